/*
 * Shows a list of height, weight or waist records in a RecyclerView, and the style string given to
 * the constructor picks which of three ways each row is filled. onCreateViewHolder inflates one
 * shared row layout, and MyViewHolder looks up its six text views once. onBindViewHolder blanks
 * all six views, then fills the ones that style uses from the list item at that position.
 * getItemCount gives the list size only for the three known styles, so any other style gives an
 * empty list and no row is ever bound.
 */
package com.elvano.healthyarchives.com.jklc.activity.health_assessment.health_assessment_adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.HeightOrWeightOrWaist;

import java.util.List;

/**
 *身高或体重或腰围  日期记录布局适配器
 */
public class HeightOrWeightOrWaistDateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Held as passed in and may be null, which getItemCount treats as no rows.
     */
    private List<HeightOrWeightOrWaist> heightOrWeightOrWaistList;
    /**
     * Must be 身高, 体重 or 腰围 for any rows to show, and must not be null, because getItemCount and
     * onBindViewHolder call equals on it.
     */
    private String mStyle;

    public HeightOrWeightOrWaistDateAdapter(Context context, List<HeightOrWeightOrWaist> heightOrWeightOrWaistList, String style) {
        mContext = context;
        this.heightOrWeightOrWaistList = heightOrWeightOrWaistList;
        mStyle = style;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every style uses the same row layout; the unit labels and date colors set in
        // onBindViewHolder are what tell the styles apart.
        View inflate = View.inflate(mContext, R.layout.item_monitor_sick_law_qc, null);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder temperatureRecordViewHolder = (MyViewHolder) holder;
        // Holders are reused across positions, so all six views are blanked before binding;
        // without this a row could keep text from an earlier row.
        temperatureRecordViewHolder.tv_date.setText("");
        temperatureRecordViewHolder.tv_monitor_type.setText("");
        temperatureRecordViewHolder.tv_details1.setText("");
        temperatureRecordViewHolder.tv_details11.setText("");
        temperatureRecordViewHolder.tv_time.setText("");
        temperatureRecordViewHolder.tv_time1.setText("");
        if (mStyle.equals("身高")) {
            HeightOrWeightOrWaist heightOrWeightOrWaist = heightOrWeightOrWaistList.get(position);
            // Each field is set only when non-empty; all fields are cleared above, so any empty
            // field shows blank.
            if (!TextUtils.isEmpty(heightOrWeightOrWaist.getData())) {
                // The date line gets a color for its style and has the style name appended, so a
                // getData value v shows as v, three spaces, then 身高.
                temperatureRecordViewHolder.tv_date.setTextColor(mContext.getResources().getColor(R.color.left_high));
                temperatureRecordViewHolder.tv_date.setText(heightOrWeightOrWaist.getData()+"   身高");
            }
            if (!TextUtils.isEmpty(heightOrWeightOrWaist.getName())) {
                temperatureRecordViewHolder.tv_monitor_type.setText(heightOrWeightOrWaist.getName());
            }
            // Height puts its number in the details pair with a cm unit, and the time pair stays
            // blank for this style.
            if (!TextUtils.isEmpty(heightOrWeightOrWaist.getNumber())) {
                temperatureRecordViewHolder.tv_details1.setText(heightOrWeightOrWaist.getNumber());
                temperatureRecordViewHolder.tv_details11.setText("cm");
            }
        }else if (mStyle.equals("体重")){
            HeightOrWeightOrWaist heightOrWeightOrWaist = heightOrWeightOrWaistList.get(position);
            if (!TextUtils.isEmpty(heightOrWeightOrWaist.getData())){
                temperatureRecordViewHolder.tv_date.setTextColor(mContext.getResources().getColor(R.color.AFF9144));
                temperatureRecordViewHolder.tv_date.setText(heightOrWeightOrWaist.getData()+"   体重");
            }
            if (!TextUtils.isEmpty(heightOrWeightOrWaist.getName())){
                temperatureRecordViewHolder.tv_monitor_type.setText(heightOrWeightOrWaist.getName());
            }
            // Weight is the only style that fills both pairs: the number goes into the time pair
            // with kg, and the getIndexa value goes into the details pair with kg/m².
            if (!TextUtils.isEmpty(heightOrWeightOrWaist.getNumber())){
                temperatureRecordViewHolder.tv_time.setText(heightOrWeightOrWaist.getNumber());
                temperatureRecordViewHolder.tv_time1.setText("kg");
            }
            // Each pair is checked on its own, so a record with a weight but no index shows kg and
            // leaves the details pair blank.
            if (!TextUtils.isEmpty(heightOrWeightOrWaist.getIndexa())){
                temperatureRecordViewHolder.tv_details1.setText(heightOrWeightOrWaist.getIndexa());
                temperatureRecordViewHolder.tv_details11.setText("kg/m²");
            }

        }else if (mStyle.equals("腰围")){
            HeightOrWeightOrWaist heightOrWeightOrWaist = heightOrWeightOrWaistList.get(position);
            if (!TextUtils.isEmpty(heightOrWeightOrWaist.getData())){
                temperatureRecordViewHolder.tv_date.setTextColor(mContext.getResources().getColor(R.color.A36C174));
                temperatureRecordViewHolder.tv_date.setText(heightOrWeightOrWaist.getData()+"   腰围");
            }
            if (!TextUtils.isEmpty(heightOrWeightOrWaist.getName())) {
                temperatureRecordViewHolder.tv_monitor_type.setText(heightOrWeightOrWaist.getName());
            }
            // Waist is laid out like height, with the number and cm in the details pair.
            if (!TextUtils.isEmpty(heightOrWeightOrWaist.getNumber())) {
                temperatureRecordViewHolder.tv_details1.setText(heightOrWeightOrWaist.getNumber());
                temperatureRecordViewHolder.tv_details11.setText("cm");
            }
        }
    }

    @Override
    public int getItemCount() {
        // Starts at 0, so an unmatched style or a null list both give no rows; with a three-item
        // list, style 体重 returns 3, while any other string returns 0.
        int count = 0;
        if (mStyle.equals("身高")){
            if (heightOrWeightOrWaistList != null) {
                count = heightOrWeightOrWaistList.size();
            }
        }else if (mStyle.equals("体重")){
            if (heightOrWeightOrWaistList != null) {
                count = heightOrWeightOrWaistList.size();
            }
        }else if (mStyle.equals("腰围") && heightOrWeightOrWaistList != null){
            count = heightOrWeightOrWaistList.size();
        }
        return count;
    }

    /**
     * Finds the six text views by id in the inflated row once, so binding reuses them; the layout
     * must contain all six ids.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_date;
        private final TextView tv_monitor_type;
        private final TextView tv_details1;
        private final TextView tv_details11;
        private final TextView tv_time;
        private final TextView tv_time1;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
            tv_monitor_type = (TextView) itemView.findViewById(R.id.tv_monitor_type);
            tv_details1 = (TextView) itemView.findViewById(R.id.tv_details1);
            tv_details11 = (TextView) itemView.findViewById(R.id.tv_details11);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_time1 = (TextView) itemView.findViewById(R.id.tv_time1);
        }
    }
}
