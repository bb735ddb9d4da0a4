/*
 * Feeds a RecyclerView with one of six kinds of list, chosen by the style string given at
 * construction. The same string drives the switch in onCreateViewHolder, onBindViewHolder and
 * getItemCount, so all three must keep the same set of cases. "药品诊断" shows numbered disease names
 * from diseaseList. Four styles show numbered drug rows, each from its own DrugUseInformation
 * list. "医院住院" shows a single row that holds a nested RecyclerView built from inpatientDrugMap,
 * and ZhenDuanYuYongYaoInsideYiYuanZhuYuanAdapter lays that map out as one group per key.
 */
package com.elvano.healthyarchives.com.jklc.activity.health_assessment.health_assessment_adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.DrugUseInformation;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.DrugMap4;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class YongYaoYuZhenDuanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Selects the row layout, the holder type and the data source. It must be non-null, because a
     * switch on a null String throws NullPointerException, and a value outside the six cases gives
     * a count of zero.
     */
    private String style;
    private List<String> diseaseList;
    /**
     * Data for the "自我诊疗", "社区诊疗", "医院门诊" and "其他诊疗" styles respectively; a null list gives zero
     * rows rather than an error.
     */
    private List<DrugUseInformation> selfTreatmentList;
    private List<DrugUseInformation> communityList;
    private List<DrugUseInformation> clinicList;
    /**
     * Drug entries grouped by key for the "医院住院" style; each entry becomes one DrugMap4 in the
     * nested list, in the map's own iteration order.
     */
    private Map<String, List<DrugUseInformation>> inpatientDrugMap;
    private List<DrugUseInformation> otherTreatmentList;

    /**
     * Only diseaseList is taken here; the other lists and the map start null, so their styles
     * report zero items while they stay null.
     */
    public YongYaoYuZhenDuanAdapter(Context mContext, String style, List<String> diseaseList) {
        this.mContext = mContext;
        this.style = style;
        this.diseaseList = diseaseList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null when style matches no case, but RecyclerView does not ask for a holder then,
        // because getItemCount returns 0 for such a style.
        RecyclerView.ViewHolder holder=null;
        switch (style) {
            case "药品诊断":
                View view = View.inflate(mContext, R.layout.item_jkpg_yaopinzhenduan, null);
                holder=new MyViewHolder(view);
                break;
            case "自我诊疗":
                View ziWoZhenLiao = View.inflate(mContext, R.layout.item_jkpg_ziwozhenliao, null);
                holder=new MyViewHolderZiWoZhenLiao(ziWoZhenLiao);
                break;
            // "社区诊疗", "医院门诊" and "其他诊疗" reuse the item_jkpg_ziwozhenliao layout and holder of
            // "自我诊疗", since each row shows a drug name and a dosage line.
            case "社区诊疗":
                View sheQuZhenLiao = View.inflate(mContext, R.layout.item_jkpg_ziwozhenliao, null);
                holder=new MyViewHolderZiWoZhenLiao(sheQuZhenLiao);

                break;
            case "医院门诊":
                View menZhen = View.inflate(mContext, R.layout.item_jkpg_ziwozhenliao, null);
                holder=new MyViewHolderZiWoZhenLiao(menZhen);

                break;
            case "医院住院":
                // The inpatient row uses the same layout as the nested adapter; the only view
                // looked up in it is the rc_yiyuazhuayaun RecyclerView.
                View yiyuanzhuayuan = View.inflate(mContext, R.layout.item_jkpg_zdyyy_yyzy, null);
                holder=new MyViewHolderYiYuanZhuYuan(yiyuanzhuayuan);

                break;
            case "其他诊疗":
                View qiTaZhenLiao = View.inflate(mContext, R.layout.item_jkpg_ziwozhenliao, null);
                holder=new MyViewHolderZiWoZhenLiao(qiTaZhenLiao);

                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (style) {
            case "药品诊断":
                // Each cast relies on onCreateViewHolder having built the holder for the same
                // style; if style changed after holders exist, these casts would throw
                // ClassCastException.
                MyViewHolder myViewHolder= (MyViewHolder) holder;
                String obj = diseaseList.get(position);
                // Numbering starts at 1: position 0 holding disease "X" shows "1.X".
                myViewHolder.tv_text1.setText((position+1)+"."+obj);
                break;
            case "自我诊疗":
                MyViewHolderZiWoZhenLiao zh= (MyViewHolderZiWoZhenLiao) holder;
                DrugUseInformation zzz = selfTreatmentList.get(position);
                zh.tv_text1.setText((position+1)+"."+zzz.getDrug_name());
                // Builds the dosage line by plain concatenation: dose 2, unit "mg", frequency F,
                // administration A, start S and end E give "一次2mg,F,A,S~E"; a null value appears
                // as the text null.
                zh.tv_text2.setText("一次"+zzz.getTake_medicine_dose()+zzz.getUnit()+","+zzz.getTake_medicine_frequency()
                        +","+zzz.getAdministration()+","+zzz.getTake_medicine_strdate()+"~"+zzz.getTake_medicine_enddate());
                break;
            case "社区诊疗":
                MyViewHolderZiWoZhenLiao ss= (MyViewHolderZiWoZhenLiao) holder;
                DrugUseInformation ccc = communityList.get(position);
                ss.tv_text1.setText((position+1)+"."+ccc.getDrug_name());
                ss.tv_text2.setText("一次"+ccc.getTake_medicine_dose()+ccc.getUnit()+","+ccc.getTake_medicine_frequency()
                        +","+ccc.getAdministration()+","+ccc.getTake_medicine_strdate()+"~"+ccc.getTake_medicine_enddate());

                break;
            case "医院门诊":
                MyViewHolderZiWoZhenLiao hh= (MyViewHolderZiWoZhenLiao) holder;
                DrugUseInformation bbb = clinicList.get(position);
                hh.tv_text1.setText((position+1)+"."+bbb.getDrug_name());
                hh.tv_text2.setText("一次"+bbb.getTake_medicine_dose()+bbb.getUnit()+","+bbb.getTake_medicine_frequency()
                        +","+bbb.getAdministration()+","+bbb.getTake_medicine_strdate()+"~"+bbb.getTake_medicine_enddate());
                break;
            case "医院住院":
                MyViewHolderYiYuanZhuYuan myViewHolderYiYuanZhuYuan= (MyViewHolderYiYuanZhuYuan) holder;
                // Rebuilt on every bind: each map entry becomes a DrugMap4 of its key and drug
                // list, so the nested view shows the map's contents as they are at bind time.
                List<DrugMap4> drugMapList=new ArrayList<>();

                for (Map.Entry<String,List<DrugUseInformation>> en:inpatientDrugMap.entrySet()) {
                    DrugMap4 drugMap4 = new DrugMap4(en.getKey(), en.getValue());
                    drugMapList.add(drugMap4);
                }

                // A new LayoutManager and inner adapter are made on each bind, because a
                // LayoutManager can be attached to only one RecyclerView at a time.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                myViewHolderYiYuanZhuYuan.rc_yiyuazhuayaun.setLayoutManager(linearLayoutManager);
                ZhenDuanYuYongYaoInsideYiYuanZhuYuanAdapter zhenDuanYuYongYaoInsideYiYuanZhuYuanAdapter = new ZhenDuanYuYongYaoInsideYiYuanZhuYuanAdapter(mContext, drugMapList);
                myViewHolderYiYuanZhuYuan.rc_yiyuazhuayaun.setHasFixedSize(true);
                // Nested scrolling is off so the inner list does not scroll on its own and the
                // outer list handles scrolling gestures.
                myViewHolderYiYuanZhuYuan.rc_yiyuazhuayaun.setNestedScrollingEnabled(false);
                myViewHolderYiYuanZhuYuan.rc_yiyuazhuayaun.setAdapter(zhenDuanYuYongYaoInsideYiYuanZhuYuanAdapter);
                break;
            case "其他诊疗":
                MyViewHolderZiWoZhenLiao aa= (MyViewHolderZiWoZhenLiao) holder;
                DrugUseInformation drugUseInformation = otherTreatmentList.get(position);
                // Same 1-based numbering and dosage format as the other drug styles.
                aa.tv_text1.setText((position+1)+"."+drugUseInformation.getDrug_name());
                aa.tv_text2.setText("一次"+drugUseInformation.getTake_medicine_dose()+drugUseInformation.getUnit()+","+drugUseInformation.getTake_medicine_frequency()
                        +","+drugUseInformation.getAdministration()+","+drugUseInformation.getTake_medicine_strdate()+"~"+drugUseInformation.getTake_medicine_enddate());

                break;
        }

    }

    @Override
    public int getItemCount() {
        // Starts at 0, so an unknown style or a null source gives an empty list.
        int count=0;
        switch (style) {
            case "药品诊断":
                if(diseaseList!=null)
                    count=diseaseList.size();
                break;
            case "自我诊疗":
                if(selfTreatmentList!=null)
                    count=selfTreatmentList.size();
                break;
            case "社区诊疗":
                if(communityList!=null)
                    count=communityList.size();
                break;
            case "医院门诊":
                if(clinicList!=null)
                    count=clinicList.size();
                break;
            case "医院住院":
                // a single row that hosts the nested inpatient list
                if(inpatientDrugMap!=null)
                    count=1;
                break;
            case "其他诊疗":
                if(otherTreatmentList!=null)
                    count=otherTreatmentList.size();
                break;
        }
        return count;
    }
    class MyViewHolder extends RecyclerView.ViewHolder {


        private final TextView tv_text1;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_text1=itemView.findViewById(R.id.tv_text1);
        }
    }
    /**
     * Shared by all four drug styles: tv_text1 takes the numbered drug name and tv_text2 the
     * dosage line.
     */
    class MyViewHolderZiWoZhenLiao extends RecyclerView.ViewHolder {


        private final TextView tv_text1;
        private final TextView tv_text2;

        public MyViewHolderZiWoZhenLiao(View itemView) {
            super(itemView);
            tv_text1=itemView.findViewById(R.id.tv_text1);
            tv_text2=itemView.findViewById(R.id.tv_text2);
        }
    }
    /**
     * Wraps the nested RecyclerView that shows the inpatient groups.
     */
    class MyViewHolderYiYuanZhuYuan extends RecyclerView.ViewHolder {


        private final RecyclerView rc_yiyuazhuayaun;

        public MyViewHolderYiYuanZhuYuan(View itemView) {
            super(itemView);
            rc_yiyuazhuayaun=itemView.findViewById(R.id.rc_yiyuazhuayaun);
        }
    }
}
