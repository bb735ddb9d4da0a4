/*
 * Serves the middle level of the inpatient display: each DrugMap4 built by the outer adapter
 * becomes one row. That row's own nested RecyclerView lists the group's drugs through
 * ZhenDuanYuYongYaoInsideYiYuanZhuYuanItemAdapter, which receives the group's key and drug list.
 */
package com.elvano.healthyarchives.com.jklc.activity.health_assessment.health_assessment_adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.DrugMap4;

import java.util.List;

public class ZhenDuanYuYongYaoInsideYiYuanZhuYuanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<DrugMap4> drugMap4s;

    public ZhenDuanYuYongYaoInsideYiYuanZhuYuanAdapter(Context mContext, List<DrugMap4> drugMap4s) {
        this.mContext = mContext;
        this.drugMap4s = drugMap4s;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the layout of the outer inpatient row, so each group row is again just a
        // RecyclerView with id rc_yiyuazhuayaun.
        View yyzy = View.inflate(mContext, R.layout.item_jkpg_zdyyy_yyzy, null);
        return new MyViewHolder(yyzy);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder= (MyViewHolder) holder;
        DrugMap4 obj = drugMap4s.get(position);
        // A new LayoutManager and item adapter are made on each bind, because a LayoutManager can
        // serve only one RecyclerView and the recycled row must show the drugs of the group at
        // this position.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        myViewHolder.rc_yiyuazhuayaun.setLayoutManager(linearLayoutManager);

        ZhenDuanYuYongYaoInsideYiYuanZhuYuanItemAdapter zhenDuanYuYongYaoInsideYiYuanZhuYuanItemAdapter = new ZhenDuanYuYongYaoInsideYiYuanZhuYuanItemAdapter(mContext,obj.getDrugKey(), obj.getDrugValue());

        myViewHolder.rc_yiyuazhuayaun.setHasFixedSize(true);
        // Nested scrolling is off so the outermost list drives all scrolling.
        myViewHolder.rc_yiyuazhuayaun.setNestedScrollingEnabled(false);
        myViewHolder.rc_yiyuazhuayaun.setAdapter(zhenDuanYuYongYaoInsideYiYuanZhuYuanItemAdapter);

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never called with it.
        return drugMap4s==null?0:drugMap4s.size();

    }
    class MyViewHolder extends RecyclerView.ViewHolder {


        private final RecyclerView rc_yiyuazhuayaun;

        public MyViewHolder(View itemView) {
            super(itemView);
            rc_yiyuazhuayaun=itemView.findViewById(R.id.rc_yiyuazhuayaun);
        }
    }
}
