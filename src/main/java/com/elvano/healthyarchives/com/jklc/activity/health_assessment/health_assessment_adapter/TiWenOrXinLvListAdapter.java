/*
 * Renders the readings inside one dated group as temperature or heart-rate rows, selected by
 * mStyle. Each row shows a category label mapped from the integer type (1 to 7), the check time,
 * the reading text and a unit. In "体温" mode the reading is parsed as a number and drawn in #FF6E6E
 * when it falls outside 36 to 37.3. Otherwise the holder's saved original color is restored. In
 * "心率" mode the value is shown as given with the unit "次/分钟" and no color change. The row count
 * depends only on the list, not on the style.
 */
package com.elvano.healthyarchives.com.jklc.activity.health_assessment.health_assessment_adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.TemperatureInside;

import java.util.List;

public class TiWenOrXinLvListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Bound by position; each element must be non-null because it is read before the style switch.
     */
    private List<TemperatureInside> mTemperatureList;
    /**
     * Must be "体温" or "心率"; any other value binds nothing while getItemCount still reports the
     * full list size.
     */
    private String mStyle;

    public TiWenOrXinLvListAdapter(Context mContext, List<TemperatureInside> mTemperatureList, String mStyle) {
        this.mContext = mContext;
        this.mTemperatureList = mTemperatureList;
        this.mStyle = mStyle;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.item_monitor_item_bloodglucose, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        TemperatureInside temperatureInside = mTemperatureList.get(position);
        switch (mStyle) {
            case "体温":
                //类别: 1：健康监测 2.自我诊疗 3.社区诊疗 4.医院门诊 5.医院住院 6.其他诊疗 7.我的体检
                int type = temperatureInside.getType();
                if (type == 1) {
                    myViewHolder.tv_monitor_type.setText("健康监测");
                } else if (type == 2) {
                    myViewHolder.tv_monitor_type.setText("自我诊疗");
                } else if (type == 3) {
                    myViewHolder.tv_monitor_type.setText("社区诊疗");
                } else if (type == 4) {
                    myViewHolder.tv_monitor_type.setText("医院门诊");
                } else if (type == 5) {
                    myViewHolder.tv_monitor_type.setText("医院住院");
                } else if (type == 6) {
                    myViewHolder.tv_monitor_type.setText("其他诊疗");
                } else if (type == 7) {
                    myViewHolder.tv_monitor_type.setText("我的体检");
                }
                // The check time is shown as given, with no formatting.
                myViewHolder.tv_time.setText(temperatureInside.getCheckTime());
                String tempareture = temperatureInside.getTempareture();
                // The reading is stored as a String. A non-numeric value throws here, before
                // anything in this row is drawn; an empty one is shown blank in the normal color.
                Double aDouble = TextUtils.isEmpty(tempareture) ? null : Double.valueOf(tempareture);
                // The range 36 to 37.3 is inclusive at both ends, e.g. 37.3 takes the first branch
                // and 37.4 the second. Only the second branch uses the warning text color.
                if (aDouble == null || (36 <= aDouble && 37.3 >= aDouble)) {
                    // The unit text is the same in both branches; only the reading's color
                    // differs.
                    myViewHolder.tv_details11.setText("℃");
                    myViewHolder.tv_details1.setText(tempareture);
                    // Rows are recycled, so the original color is restored explicitly; otherwise a
                    // row that once showed an out-of-range reading would keep the warning color.
                    myViewHolder.tv_details1.setTextColor(myViewHolder.defaultDetailsColor);
                } else {
                    myViewHolder.tv_details11.setText("℃");
                    myViewHolder.tv_details1.setText(tempareture);
                    // For example, 35.8 or 38.0 reaches this branch.
                    myViewHolder.tv_details1.setTextColor(Color.parseColor("#FF6E6E"));
                }
                break;
            case "心率":

                //类别: 1：健康监测 2.自我诊疗 3.社区诊疗 4.医院门诊 5.医院住院 6.其他诊疗 7.我的体检
                int type1 = temperatureInside.getType();
                // Same type-to-label mapping as the temperature branch, and the same result for
                // values outside 1 to 7.
                if (type1 == 1) {
                    myViewHolder.tv_monitor_type.setText("健康监测");
                } else if (type1 == 2) {
                    myViewHolder.tv_monitor_type.setText("自我诊疗");
                } else if (type1 == 3) {
                    myViewHolder.tv_monitor_type.setText("社区诊疗");
                } else if (type1 == 4) {
                    myViewHolder.tv_monitor_type.setText("医院门诊");
                } else if (type1 == 5) {
                    myViewHolder.tv_monitor_type.setText("医院住院");
                } else if (type1 == 6) {
                    myViewHolder.tv_monitor_type.setText("其他诊疗");
                } else if (type1 == 7) {
                    myViewHolder.tv_monitor_type.setText("我的体检");
                }
                myViewHolder.tv_time.setText(temperatureInside.getCheckTime());
                // The heart-rate value is read through the same getTempareture accessor. It is not
                // parsed, so any string is shown as given, and the color is never changed.
                myViewHolder.tv_details11.setText("次/分钟");
                myViewHolder.tv_details1.setText(temperatureInside.getTempareture());


                break;
        }
    }

    @Override
    public int getItemCount() {
        // Unlike the outer adapter, the count ignores mStyle and is 0 only for a null list.
        return mTemperatureList == null ? 0 : mTemperatureList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private final TextView tv_monitor_type;
        private final TextView tv_time;
        private final TextView tv_details1;
        private final TextView tv_details11;
        /**
         * Holds the text colors tv_details1 had when inflated, before any bind changed them; the
         * temperature branch uses it to reset in-range rows.
         */
        private final ColorStateList defaultDetailsColor;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_monitor_type = (TextView) itemView.findViewById(R.id.tv_monitor_type);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_details1 = (TextView) itemView.findViewById(R.id.tv_details1);
            // Must be read here in the constructor, before the first bind sets a color, so that it
            // reflects the layout's own value.
            defaultDetailsColor = tv_details1.getTextColors();
            tv_details11 = (TextView) itemView.findViewById(R.id.tv_details11);
        }
    }
}
