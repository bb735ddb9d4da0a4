/*
 * Lists the DrugUseInformation entries of one inpatient group, one row per drug. Each row shows
 * the drug name in tv_text1 and a dosage line in tv_text2, using the same layout as the outer
 * adapter's drug styles.
 */
package com.elvano.healthyarchives.com.jklc.activity.health_assessment.health_assessment_adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.DrugUseInformation;

import java.util.List;

public class ZhenDuanYuYongYaoInsideYiYuanZhuYuanItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private String drugKey;
    private List<DrugUseInformation> drugValue;

    public ZhenDuanYuYongYaoInsideYiYuanZhuYuanItemAdapter(Context mContext, String drugKey, List<DrugUseInformation> drugValue) {
        this.mContext = mContext;
        this.drugKey = drugKey;
        this.drugValue = drugValue;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View yyzy = View.inflate(mContext, R.layout.item_jkpg_ziwozhenliao, null);
        return new MyViewHolder(yyzy);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder= (MyViewHolder) holder;
        DrugUseInformation zzz = drugValue.get(position);
        // Unlike the outer adapter, drug names here carry no 1-based index prefix.
        myViewHolder.tv_text1.setText(zzz.getDrug_name());
        // Same format as the outer adapter: dose 2, unit "mg", frequency F, administration A,
        // start S and end E give "一次2mg,F,A,S~E"; a null value appears as the text null.
        myViewHolder.tv_text2.setText("一次"+zzz.getTake_medicine_dose()+zzz.getUnit()+","+zzz.getTake_medicine_frequency()
                +","+zzz.getAdministration()+","+zzz.getTake_medicine_strdate()+"~"+zzz.getTake_medicine_enddate());

    }

    @Override
    public int getItemCount() {
        // A null drug list gives zero rows, so drugValue.get is never reached with it.
        return drugValue==null?0:drugValue.size();
    }
    class MyViewHolder extends RecyclerView.ViewHolder {


        private final TextView tv_text1;
        private final TextView tv_text2;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_text1=itemView.findViewById(R.id.tv_text1);
            tv_text2=itemView.findViewById(R.id.tv_text2);
        }
    }
}
