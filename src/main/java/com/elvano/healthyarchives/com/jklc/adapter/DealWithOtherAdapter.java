/*
 * Binds a list of OtherDealWith records to numbered rows that show a handling name and a handling
 * result. getView reuses inflated rows through the ViewHolder stored as each view's tag and fills
 * both texts from the item at that position. It also sets a click handler on the row body that
 * passes the item and position to the single listener registered through
 * addOnRecyclerItemClickListener. The background and title visibility depend on whether the row is
 * first, last, both or neither. The caller's list is read directly, so its size at bind time
 * decides which row counts as last.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.entity.OtherDealWith;

import java.util.ArrayList;

public class DealWithOtherAdapter extends BaseAdapter {
    private Context context ;
    /**
     * Held by reference, not copied: getCount, getItem and getView all read the caller's list, so
     * edits made by the caller show up once the list view is told the data changed.
     */
    private ArrayList<OtherDealWith> dtoArrayList;
    public DealWithOtherAdapter(Context context,ArrayList<OtherDealWith> list) {
        this.dtoArrayList = list;
        this.context=context;
    }

    @Override
    public int getCount() {
        return dtoArrayList.size();
    }

    @Override
    public OtherDealWith getItem(int position) {
        return dtoArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so a given item's id changes when items before it are
        // inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder=null;
        // A row is inflated only when there is no view to recycle; on reuse, the holder kept in
        // the tag avoids repeated findViewById calls.
        if(convertView==null){
            viewHolder=new ViewHolder();
            convertView =View.inflate(ExitApplication.context, R.layout.item_self_deal_other1,null);
            viewHolder.tvName=(TextView)convertView.findViewById(R.id.tv_name);
            viewHolder.tvContent=(TextView)convertView.findViewById(R.id.tv_content);
            viewHolder.tvTitle=(TextView)convertView.findViewById(R.id.tv_title);
            viewHolder.viewTitle=convertView.findViewById(R.id.view_title);
            viewHolder.llContent= (LinearLayout) convertView.findViewById(R.id.ll_content);
            convertView.setTag(viewHolder);
        }else{
            viewHolder=(ViewHolder)convertView.getTag();
        }
        final OtherDealWith otherDealWith = dtoArrayList.get(position);
        String other_diagnosis_name = otherDealWith.getOther_diagnosis_name();
        String other_diagnosis_content = otherDealWith.getOther_diagnosis_content();
        if(!TextUtils.isEmpty(other_diagnosis_name)){
            // Rows are numbered from one, so position 0 with name X shows "1 . 处理名称 : X". A null
            // or empty name keeps the number and label with nothing after them, which still
            // overwrites the text of a recycled row.
            viewHolder.tvName.setText((position+1)+" . 处理名称 : "+ other_diagnosis_name);
        }else{
            viewHolder.tvName.setText((position+1)+" . 处理名称 : "+ "");
        }
        if(!TextUtils.isEmpty(other_diagnosis_content)){
            viewHolder.tvContent.setText("处理结果 : "+other_diagnosis_content);
        }else{
            viewHolder.tvContent.setText("处理结果 : "+"");
        }
        //点击事件
        viewHolder.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new handler is attached on every bind, so a recycled row reports its current
                // item and position rather than those of its earlier use. Clicks do nothing until
                // a listener has been registered.
                if (null != mListener) {
                    mListener.onItemClicked(otherDealWith, position);
                }
            }

        });
        //第一条和最后一条特殊处理
        if(position==0){
            // A one-item list is both first and last, so its only row gets the fully rounded
            // background; otherwise the first row is rounded on top only. For three items the
            // backgrounds are top-rounded, plain and bottom-rounded, and only the first row shows
            // tv_title and view_title.
            if(position==dtoArrayList.size()-1){
                viewHolder.llContent.setBackgroundResource(R.drawable.selector_white_corner_10);
            }else{
                viewHolder.llContent.setBackgroundResource(R.drawable.selector_white_corner_10_up);
            }
            viewHolder.tvTitle.setVisibility(View.VISIBLE);
            viewHolder.viewTitle.setVisibility(View.VISIBLE);
        }else if(position==dtoArrayList.size()-1){
            viewHolder.llContent.setBackgroundResource(R.drawable.selector_white_corner_10_down);
            // Visibility is set in every branch because a recycled first row would otherwise keep
            // its title showing.
            viewHolder.tvTitle.setVisibility(View.GONE);
            viewHolder.viewTitle.setVisibility(View.GONE);
        }else{
            viewHolder.llContent.setBackgroundResource(R.drawable.selector_white);
            viewHolder.tvTitle.setVisibility(View.GONE);
            viewHolder.viewTitle.setVisibility(View.GONE);
        }
        return convertView;
    }

    static class ViewHolder {
        TextView tvName;
        TextView tvContent;
        TextView tvTitle;
        View viewTitle;
        LinearLayout llContent;

    }
    public interface OnRecyclerItemClickListener {
        void onItemClicked(Object data, int position);
    }
    private OnRecyclerItemClickListener mListener;
    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void addOnRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        mListener = listener;
    }
}
