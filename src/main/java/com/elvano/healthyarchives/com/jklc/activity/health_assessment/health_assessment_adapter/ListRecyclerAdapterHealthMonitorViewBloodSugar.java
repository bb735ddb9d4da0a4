/*
 * Feeds blood glucose chart pages to a RecyclerView, with one MonitorViewBloodSugar per page. Two
 * curves, each already split into pages, are read in parallel. The page count is the longer of the
 * two, and a page missing from the shorter curve is drawn from an empty list. setMaxMin sets one
 * scale for every page, and taps on abnormal points go to the adapter's listener.
 */
package com.elvano.healthyarchives.com.jklc.activity.health_assessment.health_assessment_adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.BloodSugarDate;
import com.elvano.healthyarchives.com.jklc.view.MonitorViewBloodSugar;

import java.util.ArrayList;

/**
 * 健康评估-血糖曲线图，每一页一个MonitorViewBloodSugar（餐前、餐后两条曲线）
 */
public class ListRecyclerAdapterHealthMonitorViewBloodSugar extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    Resources mResources;
    private int mType;
    private double mMax;
    private double mMin;
    /**
     * Set by the constructor and read by getItemCount, so it must be non-null before the adapter
     * is attached.
     */
    private ArrayList<ArrayList<BloodSugarDate>> mDatas;
    private ArrayList<ArrayList<BloodSugarDate>> mDatas1 = new ArrayList<>();
    private AbnormalPointClickedListener mAbnormalListener;

    public ListRecyclerAdapterHealthMonitorViewBloodSugar(ArrayList<ArrayList<BloodSugarDate>> datas, int type, Resources resources, Context context) {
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
     * Only datas and datas1 are kept. Both must be non-null because their sizes decide the page
     * count.
     */
    public void setDatas(String tag, ArrayList<ArrayList<BloodSugarDate>> datas, ArrayList<ArrayList<BloodSugarDate>> datas1,
                         ArrayList<ArrayList<BloodSugarDate>> datas2, ArrayList<ArrayList<BloodSugarDate>> datas3,
                         ArrayList<ArrayList<BloodSugarDate>> datas4) {
        mDatas = datas;
        mDatas1 = datas1;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(View.inflate(mContext, R.layout.item_monitor_view_blood_sugar, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MonitorViewBloodSugar monitorView = ((ViewHolder) holder).monitor;
        // First and last are judged against the padded count. Example: curves of 2 and 4 pages
        // give 4 pages, and position 3 is the last.
        monitorView.setBloodglucoseData(page(mDatas, position), page(mDatas1, position), mMax, mMin,
                position == 0, position == getItemCount() - 1, mType);
        // Set again on every bind for recycled holders. The adapter listener is looked up only at
        // tap time, so it can be set after binding.
        monitorView.setOnAbnormalPointClickedListener(new MonitorViewBloodSugar.AbnormalPointClickedListener() {
            @Override
            public void onAbnormalPointClicked(Object object) {
                if (mAbnormalListener != null) {
                    mAbnormalListener.onAbnormalPointClicked(object);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return Math.max(mDatas.size(), mDatas1.size());
    }

    private ArrayList<BloodSugarDate> page(ArrayList<ArrayList<BloodSugarDate>> lists, int position) {
        // Past the end of a curve this returns an empty list, so that curve simply has no points
        // on those pages.
        return position < lists.size() ? lists.get(position) : new ArrayList<BloodSugarDate>();
    }

    public interface AbnormalPointClickedListener {
        void onAbnormalPointClicked(Object object);
    }

    public void setOnAbnormalPointClickedListener(AbnormalPointClickedListener listener) {
        mAbnormalListener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        MonitorViewBloodSugar monitor;

        public ViewHolder(View itemView) {
            super(itemView);
            monitor = (MonitorViewBloodSugar) itemView.findViewById(R.id.monitor);
        }
    }
}
