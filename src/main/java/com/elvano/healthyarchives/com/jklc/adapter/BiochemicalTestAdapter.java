/*
 * Lists biochemistry test entries in one fixed row layout showing a specimen source, an indicator
 * name and a result with its unit. onBindViewHolder fills each row from the backing list and
 * forwards taps, long presses and taps on a text area to one ClickListener, along with the view
 * and the position.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.BiochemistryAuditing;

import java.util.ArrayList;

public class BiochemicalTestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private ArrayList<BiochemistryAuditing> biochemistryAuditingList;
    private Context mContext;
    /**
     * Each click handler calls this directly, so it has to be set through setOnClickListener
     * before the user can tap a row.
     */
    public BiochemicalTestAdapter.ClickListener clickListener;

    /**
     * A row tap, a tap on the text area and a long press on the row each go to their own callback,
     * and each gets the tapped view and the row position.
     */
    public interface ClickListener{
        void rvTimeClickListener(View view,int position);
        void tvWenbenClickListener(View view,int position);
        void rvTimeLongClickListener(View view,int position);
    }
    // 设置监听接口
    public void setOnClickListener(BiochemicalTestAdapter.ClickListener clickListener) {
        this.clickListener = clickListener;
    }


    public BiochemicalTestAdapter(ArrayList<BiochemistryAuditing> biochemistryAuditingList, Context mContext){
        this.biochemistryAuditingList=biochemistryAuditingList;
        this.mContext=mContext;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so the view type is not used.
        View inflate = View.inflate(mContext, R.layout.item_biochemical_test, null);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myViewHolder=(MyViewHolder) holder;
        // The number is 1-based: position 2 is shown as "3. 标本来源".
        myViewHolder.tv_nub_jishu.setText(position+1 + ". 标本来源");
        myViewHolder.tv_biaobenlaiyuan.setText(biochemistryAuditingList.get(position).getSpecimen_source());
        myViewHolder.tv_jianyanzhibiaomingcheng.setText(biochemistryAuditingList.get(position).getName());
        // The unit is checked first, so the "无" value placeholder can only appear when a unit
        // exists. Empty strings count as present here, and only null triggers a placeholder: value
        // "5.6" with no unit shows "5.6  无".
        if(biochemistryAuditingList.get(position).getUnit()==null){
            myViewHolder.tv_jianyanjieguo.setText(biochemistryAuditingList.get(position).getValue()+"  无");
        }else if(biochemistryAuditingList.get(position).getValue()==null){
            myViewHolder.tv_jianyanjieguo.setText("无  "+biochemistryAuditingList.get(position).getUnit());
        } else {
            myViewHolder.tv_jianyanjieguo.setText(biochemistryAuditingList.get(position).getValue()+"  "+biochemistryAuditingList.get(position).getUnit());
        }
        // The listeners capture the position from this bind and are replaced each time the holder
        // is bound again.
        myViewHolder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.rvTimeClickListener(v,position);

            }
        });
        myViewHolder.tv_wenben.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.tvWenbenClickListener(v,position);
            }
        });
        myViewHolder.item.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true marks the long press as handled, so the row's normal click does
                // not also fire.
                clickListener.rvTimeLongClickListener(v,position);
                return true;
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty list instead of being dereferenced.
        return biochemistryAuditingList==null?0:biochemistryAuditingList.size();
    }
    static class MyViewHolder extends RecyclerView.ViewHolder{
        private final TextView tv_nub_jishu;
        private final TextView tv_biaobenlaiyuan;
        private final TextView tv_jianyanzhibiaomingcheng;
        private final TextView tv_jianyanjieguo;
        private final RelativeLayout tv_wenben;
        private final RelativeLayout rv_time;
        private final LinearLayout item;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_nub_jishu = (TextView) itemView.findViewById(R.id.tv_nub_jishu);
            tv_biaobenlaiyuan = (TextView) itemView.findViewById(R.id.tv_biaobenlaiyuan);
            tv_jianyanzhibiaomingcheng = (TextView) itemView.findViewById(R.id.tv_jianyanzhibiaomingcheng);
            tv_jianyanjieguo = (TextView) itemView.findViewById(R.id.tv_jianyanjieguo);
            // The field name tv_wenben is bound to the view with id rv_wenben, which receives the
            // text-area tap callback.
            tv_wenben = (RelativeLayout) itemView.findViewById(R.id.rv_wenben);
            rv_time = (RelativeLayout) itemView.findViewById(R.id.rv_time);
            item = (LinearLayout) itemView.findViewById(R.id.item);
        }
    }
}
