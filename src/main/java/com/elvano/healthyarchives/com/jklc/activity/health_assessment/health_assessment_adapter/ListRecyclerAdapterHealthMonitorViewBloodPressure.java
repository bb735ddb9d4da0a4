/*
 * Feeds blood pressure chart pages to a RecyclerView, with one MonitorViewBloodPressure per page.
 * Five parallel lists each hold one curve, already split into pages. The page count is the longest
 * of the five, and a curve with fewer pages is drawn from an empty list on the later pages. The
 * scale from setMaxMin and the four visibility flags apply to every page, so each setter redraws
 * all bound pages through notifyDataSetChanged. Taps on abnormal points inside any page are passed
 * on to the single listener set on the adapter.
 */
package com.elvano.healthyarchives.com.jklc.activity.health_assessment.health_assessment_adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.BloodPressurePgData;
import com.elvano.healthyarchives.com.jklc.view.MonitorViewBloodPressure;

import java.util.ArrayList;

/**
 * 健康评估-血压曲线图，每一页一个MonitorViewBloodPressure
 */
public class ListRecyclerAdapterHealthMonitorViewBloodPressure extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    Resources mResources;
    private int mType;
    private double mMax;
    private double mMin;
    private boolean mShowLeftHigh = true;
    private boolean mShowLeftLow = true;
    private boolean mShowRightHigh = true;
    private boolean mShowRightLow = true;
    /**
     * Set by the constructor and read by getItemCount before setDatas is ever called, so it must
     * be non-null.
     */
    private ArrayList<ArrayList<BloodPressurePgData>> mDatas;
    /**
     * The other four curves start as empty lists so the page count is defined before setDatas
     * supplies them.
     */
    private ArrayList<ArrayList<BloodPressurePgData>> mDatas1 = new ArrayList<>();
    private ArrayList<ArrayList<BloodPressurePgData>> mDatas2 = new ArrayList<>();
    private ArrayList<ArrayList<BloodPressurePgData>> mDatas3 = new ArrayList<>();
    private ArrayList<ArrayList<BloodPressurePgData>> mDatas4 = new ArrayList<>();
    private AbnormalPointClickedListener mAbnormalListener;

    public ListRecyclerAdapterHealthMonitorViewBloodPressure(ArrayList<ArrayList<BloodPressurePgData>> datas, int type, Resources resources, Context context) {
        mDatas = datas;
        mType = type;
        mResources = resources;
        mContext = context;
    }

    public void setMaxMin(double max, double min) {
        mMax = max;
        mMin = min;
        notifyDataSetChanged();
    }

    /**
     * 左高压、左低压、右高压、右低压是否显示
     */
    public void setShowLines(boolean leftHigh, boolean leftLow, boolean rightHigh, boolean rightLow) {
        mShowLeftHigh = leftHigh;
        mShowLeftLow = leftLow;
        mShowRightHigh = rightHigh;
        mShowRightLow = rightLow;
        notifyDataSetChanged();
    }

    /**
     * Replaces all five curve lists at once; each must be non-null because getItemCount reads
     * every size.
     */
    public void setDatas(String tag, ArrayList<ArrayList<BloodPressurePgData>> datas, ArrayList<ArrayList<BloodPressurePgData>> datas1,
                         ArrayList<ArrayList<BloodPressurePgData>> datas2, ArrayList<ArrayList<BloodPressurePgData>> datas3,
                         ArrayList<ArrayList<BloodPressurePgData>> datas4) {
        mDatas = datas;
        mDatas1 = datas1;
        mDatas2 = datas2;
        mDatas3 = datas3;
        mDatas4 = datas4;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(View.inflate(mContext, R.layout.item_monitor_view_blood_pressure, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MonitorViewBloodPressure monitorView = ((ViewHolder) holder).monitor;
        // The flags are adapter-wide, so they are applied again on every bind; a recycled holder
        // would otherwise keep the previous page's settings.
        monitorView.setShowLines(mShowLeftHigh, mShowLeftLow, mShowRightHigh, mShowRightLow);
        // The first and last flags use the padded count, so the last page sits at the final index
        // of the longest curve.
        monitorView.setBloodPressureData(page(mDatas, position), page(mDatas1, position), page(mDatas2, position),
                page(mDatas3, position), page(mDatas4, position), mMax, mMin,
                position == 0, position == getItemCount() - 1, mType, 3);
        // A fresh listener is set on each bind so a recycled view always forwards to this adapter.
        // mAbnormalListener is read only when the tap happens, so it may be set after binding.
        monitorView.setOnAbnormalPointClickedListener(new MonitorViewBloodPressure.AbnormalPointClickedListener() {
            @Override
            public void onAbnormalPointClicked(Object point) {
                if (mAbnormalListener != null) {
                    mAbnormalListener.onAbnormalPointClicked(point);
                }
            }
        });
    }

    /**
     * 各条曲线分页数不同，取最多的
     */
    @Override
    public int getItemCount() {
        // Example: curves with 3, 5, 0, 0 and 2 pages give 5 pages, and positions 3 and 4 show
        // only the second curve.
        return Math.max(mDatas.size(), Math.max(mDatas1.size(), Math.max(mDatas2.size(), Math.max(mDatas3.size(), mDatas4.size()))));
    }

    private ArrayList<BloodPressurePgData> page(ArrayList<ArrayList<BloodPressurePgData>> lists, int position) {
        // A position past a curve's end returns a new empty list instead of throwing; this is how
        // the shorter curves are padded.
        return position < lists.size() ? lists.get(position) : new ArrayList<BloodPressurePgData>();
    }

    public interface AbnormalPointClickedListener {
        void onAbnormalPointClicked(Object object);
    }

    public void setOnAbnormalPointClickedListener(AbnormalPointClickedListener listener) {
        mAbnormalListener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        MonitorViewBloodPressure monitor;

        public ViewHolder(View itemView) {
            super(itemView);
            monitor = (MonitorViewBloodPressure) itemView.findViewById(R.id.monitor);
        }
    }
}
