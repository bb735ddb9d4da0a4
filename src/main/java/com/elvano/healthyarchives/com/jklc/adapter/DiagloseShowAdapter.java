/*
 * Shows a list of DiagnoseICDDto entries as rows that display only the disease name, reusing row
 * views through a ViewHolder kept in each view's tag.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.DiagnoseICDDto;

import java.util.ArrayList;

public class DiagloseShowAdapter extends BaseAdapter {
    private Context context ;
    /**
     * The caller's list is held by reference and read directly by getCount, getItem and getView.
     */
    private ArrayList<DiagnoseICDDto> dtoArrayList;
    public DiagloseShowAdapter(Context context,ArrayList<DiagnoseICDDto> list) {
        this.dtoArrayList = list;
        this.context=context;
    }

    @Override
    public int getCount() {
        return dtoArrayList.size();
    }

    @Override
    public DiagnoseICDDto getItem(int position) {
        return dtoArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it is not stable across insertions or removals.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder=null;
        // Rows are inflated with the adapter's own context, and only when the list view passes no
        // view to recycle.
        if(convertView==null){
            viewHolder=new ViewHolder();
            convertView =View.inflate(context, R.layout.item_diaglose_show1,null);
            viewHolder.tvName=(TextView)convertView.findViewById(R.id.tv_name_detail);
            viewHolder.tvTime=(TextView)convertView.findViewById(R.id.tv_time);
            viewHolder.rvTime= (RelativeLayout) convertView.findViewById(R.id.rv_content);
            convertView.setTag(viewHolder);
        }else{
            viewHolder=(ViewHolder)convertView.getTag();
        }
        DiagnoseICDDto diagnoseICDDto = dtoArrayList.get(position);
        String disease_name = diagnoseICDDto.getDisease_name();
        // A null or empty disease name shows the placeholder "无", so a recycled row never keeps
        // the previous entry's name.
        if(!TextUtils.isEmpty(disease_name)){
            viewHolder.tvName.setText(disease_name);
        }else{
            viewHolder.tvName.setText("无");
        }
        return convertView;
    }

    static class ViewHolder {
        TextView tvName;
        TextView tvTime;
        RelativeLayout rvTime;
    }
}
