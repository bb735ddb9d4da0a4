/*
 * Lists blood-pressure records. Each row shows a detail line built from device, arm and posture
 * codes, a numbered time line, a pressure reading in mmHg and a separate heart rate. Unless
 * white-background mode is on, the first and last rows get different background shapes from the
 * middle rows. isInhospital and setWhiteBackgrouond change a flag and rebind every row at once.
 * Clicks and long clicks both go to one listener, with the record and its position.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.Bloodpressure;

import java.util.ArrayList;

/**
 * 血压记录列表（自我监测、门诊、住院中的血压）
 */
public class ListRecyclerAdapterBloodPressureNew extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    Resources mResources;
    private ArrayList<Bloodpressure> mDatasPressure;
    private OnRecyclerItemClickListener mListener;
    // 住院或者门诊显示检查日期
    private boolean mIsInhospital = false;
    /**
     * When true, every row gets the plain selector_white background whatever its position.
     */
    private boolean mWhiteBackground = false;

    public ListRecyclerAdapterBloodPressureNew(ArrayList<Bloodpressure> datas, Resources resources, Context context) {
        mDatasPressure = datas;
        mResources = resources;
        mContext = context;
    }

    /**
     * Calls notifyDataSetChanged so rows already on screen pick up the new time format.
     */
    public void isInhospital(boolean isInhospital) {
        mIsInhospital = isInhospital;
        notifyDataSetChanged();
    }

    /**
     * Also rebinds every row, so existing rows switch backgrounds at once.
     */
    public void setWhiteBackgrouond(boolean whiteBackground) {
        mWhiteBackground = whiteBackground;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(View.inflate(mContext, R.layout.item_self_monitor_bloodglucose, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // The title and consult views in the inflated layout are hidden on every bind, whatever
        // state a recycled holder had.
        holder.tvTitle.setVisibility(View.GONE);
        holder.viewTitle.setVisibility(View.GONE);
        holder.rvConsult.setVisibility(View.GONE);
        // With three records, positions 0, 1 and 2 get corner_10_up, selector_white and
        // corner_10_down_sss. A single record, which is both first and last, gets
        // selector_white_corner_10.
        if (mWhiteBackground) {
            holder.itemView.setBackgroundResource(R.drawable.selector_white);
        } else if (position == 0) {
            if (position == mDatasPressure.size() - 1) {
                holder.itemView.setBackgroundResource(R.drawable.selector_white_corner_10);
            } else {
                holder.itemView.setBackgroundResource(R.drawable.selector_white_corner_10_up);
            }
        } else if (position == mDatasPressure.size() - 1) {
            holder.itemView.setBackgroundResource(R.drawable.selector_white_corner_10_down_sss);
        } else {
            holder.itemView.setBackgroundResource(R.drawable.selector_white);
        }

        final Bloodpressure bloodpressure = mDatasPressure.get(position);
        String time = bloodpressure.getCheck_time_bp();
        String type = bloodpressure.getTonometer_type();
        String pose = bloodpressure.getPose();
        String sitLie = bloodpressure.getSit_lie();

        String detail = "";
        // Only "1" and "2" add text for each code. Type "1", pose "2" and sitLie "1" give
        // "电子血压计、右臂、坐位". A missing type with pose "1" gives "、左臂".
        if (TextUtils.equals("1", type)) {
            detail = "电子血压计";
        } else if (TextUtils.equals("2", type)) {
            detail = "水银血压计";
        }
        if (TextUtils.equals("1", pose)) {
            detail = detail + "、左臂";
        } else if (TextUtils.equals("2", pose)) {
            detail = detail + "、右臂";
        }
        if (TextUtils.equals("1", sitLie)) {
            detail = detail + "、坐位";
        } else if (TextUtils.equals("2", sitLie)) {
            detail = detail + "、躺位";
        }
        holder.tvDetail.setText(detail);

        // An empty check time blanks the line completely, with no row number.
        if (TextUtils.isEmpty(time)) {
            holder.tvMonitorTime.setText("");
        } else if (mIsInhospital) {
            // Numbers count from 1, so in hospital mode position 0 reads "1 . <create_date>
            // <time>".
            holder.tvMonitorTime.setText((position + 1) + " . " + bloodpressure.getCreate_date() + " " + time);
        } else {
            holder.tvMonitorTime.setText((position + 1) + " . " + time);
        }

        // 收缩压 / 舒张压，心率另起
        String data = "";
        // Systolic "120" with diastolic "80" gives "120 / 80  mmHg". Only "80" gives "80  mmHg".
        // Neither gives an empty line.
        if (!TextUtils.isEmpty(bloodpressure.getSystolic_pressure())) {
            data = bloodpressure.getSystolic_pressure();
        }
        if (!TextUtils.isEmpty(bloodpressure.getDiastolic_pressure())) {
            data = TextUtils.isEmpty(data) ? bloodpressure.getDiastolic_pressure() : data + " / " + bloodpressure.getDiastolic_pressure();
        }
        holder.tvData.setText(TextUtils.isEmpty(data) ? "" : data + "  mmHg");
        String heartRate = bloodpressure.getHeart_rate();
        // Heart rate goes in its own view and is left empty when missing.
        holder.tvData1.setText(TextUtils.isEmpty(heartRate) ? "" : "心率 " + heartRate + " 次/分");

        // The record and position are captured at bind time and handed to the listener as Object
        // and int.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClicked(bloodpressure, position);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mListener != null) {
                    mListener.onLongClicked(bloodpressure, position);
                }
                // Returning true consumes the long press, so no click is fired after it.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatasPressure.size();
    }

    /**
     * Keeps one listener for both click kinds; a later call replaces it.
     */
    public void addOnRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        mListener = listener;
    }

    public interface OnRecyclerItemClickListener {
        void onClicked(Object object, int position);

        void onLongClicked(Object object, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvDetail;
        TextView tvData;
        TextView tvData1;
        TextView tvMonitorTime;
        View viewTitle;
        View rvConsult;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvDetail = (TextView) itemView.findViewById(R.id.tv_detail);
            tvData = (TextView) itemView.findViewById(R.id.tv_data);
            tvData1 = (TextView) itemView.findViewById(R.id.tv_data1);
            tvMonitorTime = (TextView) itemView.findViewById(R.id.tv_monitor_time);
            viewTitle = itemView.findViewById(R.id.view_title);
            rvConsult = itemView.findViewById(R.id.rv_consult);
        }
    }
}
