/*
 * Fills a RecyclerView with readings, and each row shows a check time and a value whose unit
 * depends on the style string. The constructor stores the list and the style. onCreateViewHolder
 * inflates a row, MyViewHolder finds its two text views, and onBindViewHolder writes the item at
 * that position into them.
 */
package com.elvano.healthyarchives.com.jklc.activity.health_assessment.health_assessment_adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.TemperatureInside;

import java.util.List;

/**
 * 基础监测
 *体温或心率  每天记录内容布局适配器
 */

public class HeightOrWeightOrWaistListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<TemperatureInside> mTemperatureList;
    /**
     * Expected to be 体温 or 心率; a null value makes the switch in onBindViewHolder throw, since a
     * switch on a String calls hashCode on it.
     */
    private String mStyle;

    public HeightOrWeightOrWaistListAdapter(Context context, List<TemperatureInside> temperatureList, String style) {
        mContext = context;
        mTemperatureList = temperatureList;
        mStyle = style;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = View.inflate(mContext, R.layout.item_monitor_item_bloodglucose, null);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder itemViewHolder = (MyViewHolder) holder;
        TemperatureInside temperatureInside = mTemperatureList.get(position);
        // Both styles read the same getter, getTempareture, and differ only in the unit appended:
        // ℃ for 体温 and 次/分钟 for 心率, so a value 72 under 心率 shows as 72次/分钟.
        switch (mStyle) {
            case "体温":
                itemViewHolder.tv_monitor_type.setText(temperatureInside.getCheckTime());
                itemViewHolder.tv_details1.setText(temperatureInside.getTempareture()+"℃");
                break;
            case "心率":
                itemViewHolder.tv_monitor_type.setText(temperatureInside.getCheckTime());
                itemViewHolder.tv_details1.setText(temperatureInside.getTempareture()+"次/分钟");
                break;
            // Any other style writes nothing, so rows keep the layout's own text while
            // getItemCount still counts them.
            default:
                break;
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows, and here the count does not depend on the style.
        return  mTemperatureList ==null ? 0 : mTemperatureList.size();
    }
   class MyViewHolder extends RecyclerView.ViewHolder {

       private final TextView tv_monitor_type;
       private final TextView tv_details1;

       public MyViewHolder(View itemView) {
           super(itemView);
           tv_monitor_type = (TextView) itemView.findViewById(R.id.tv_monitor_type);
           tv_details1 = (TextView) itemView.findViewById(R.id.tv_details1);
       }
   }
}
