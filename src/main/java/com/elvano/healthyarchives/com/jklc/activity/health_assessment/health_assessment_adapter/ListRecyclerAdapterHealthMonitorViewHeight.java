/*
 * Feeds chart pages to a RecyclerView, with one MonitorViewHeight per page, and chooses the data
 * source by mType. For lipids, blood glucose and blood pressure, the page count and curves come
 * from the map lists given to setDatas; these are read in parallel and padded with empty lists.
 * For every other type, only the constructor list decides the count. Each page also receives
 * setData with the constructor list's page, after any type-specific call. Scale, hand choice and
 * new data each trigger notifyDataSetChanged, and abnormal-point taps are forwarded to the
 * adapter's listener.
 */
package com.elvano.healthyarchives.com.jklc.activity.health_assessment.health_assessment_adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.HeightOrWeightOrWaist;
import com.elvano.healthyarchives.com.jklc.view.MonitorViewHeight;

import java.util.ArrayList;
import java.util.Map;

/**
 * 健康评估-身高（19）、体重（20）、腰围（21）曲线图，每一页一个MonitorViewHeight；
 * 血糖、血压、血脂按setDatas给的分页数据画
 */
public class ListRecyclerAdapterHealthMonitorViewHeight extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    Resources mResources;
    private int mType;
    private double mMax;
    private double mMin;
    // 3:双手 2:右手 1:左手
    private int mLeftOrRight = 3;
    /**
     * Read by both getItemCount and onBindViewHolder for every type, so it must be non-null even
     * when the map lists carry the data.
     */
    private ArrayList<ArrayList<HeightOrWeightOrWaist>> mDatas;
    /**
     * The map lists start empty, so the map-based types show zero pages until setDatas runs.
     */
    private ArrayList<ArrayList<Map<String, Object>>> mMapDatas = new ArrayList<>();
    private ArrayList<ArrayList<Map<String, Object>>> mMapDatas1 = new ArrayList<>();
    private ArrayList<ArrayList<Map<String, Object>>> mMapDatas2 = new ArrayList<>();
    private ArrayList<ArrayList<Map<String, Object>>> mMapDatas3 = new ArrayList<>();
    private ArrayList<ArrayList<Map<String, Object>>> mMapDatas4 = new ArrayList<>();
    private AbnormalPointClickedListener mAbnormalListener;

    public ListRecyclerAdapterHealthMonitorViewHeight(ArrayList<ArrayList<HeightOrWeightOrWaist>> datas, int type, Resources resources, Context context) {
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

    public void setLeftOrRight(int leftOrRight) {
        mLeftOrRight = leftOrRight;
        notifyDataSetChanged();
    }

    /**
     * Replaces all five map lists; each must be non-null because getItemCount reads all five sizes
     * for the map-based types.
     */
    public void setDatas(String tag, ArrayList<ArrayList<Map<String, Object>>> datas, ArrayList<ArrayList<Map<String, Object>>> datas1,
                         ArrayList<ArrayList<Map<String, Object>>> datas2, ArrayList<ArrayList<Map<String, Object>>> datas3,
                         ArrayList<ArrayList<Map<String, Object>>> datas4) {
        mMapDatas = datas;
        mMapDatas1 = datas1;
        mMapDatas2 = datas2;
        mMapDatas3 = datas3;
        mMapDatas4 = datas4;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(View.inflate(mContext, R.layout.item_monitor_view_height, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MonitorViewHeight monitorView = ((ViewHolder) holder).monitor;
        boolean isFirst = position == 0;
        boolean isLast = position == getItemCount() - 1;
        // Lipids use four map curves, glucose uses two and pressure uses five. Any other type
        // skips this block and is drawn only through setData.
        if (mType == OtherConstants.LIPIDSDTO) {
            monitorView.setLipidData(page(mMapDatas, position), page(mMapDatas1, position), page(mMapDatas2, position),
                    page(mMapDatas3, position), mMax, mMin, isFirst, isLast, mType);
        } else if (mType == OtherConstants.BLOODGLUCOSE) {
            monitorView.setBloodglucoseData(page(mMapDatas, position), page(mMapDatas1, position), mMax, mMin, isFirst, isLast, mType);
        } else if (mType == OtherConstants.BLOODPRESSURE) {
            monitorView.setBloodPressureData(page(mMapDatas, position), page(mMapDatas1, position), page(mMapDatas2, position),
                    page(mMapDatas3, position), page(mMapDatas4, position), mMax, mMin, isFirst, isLast, mType, mLeftOrRight);
        }
        // 只有setData设置类型、刻度
        monitorView.setData(position < mDatas.size() ? mDatas.get(position) : new ArrayList<HeightOrWeightOrWaist>(),
                mMax, mMin, isFirst, isLast, mType);
        // Set on every bind so a recycled view forwards to this adapter; the adapter's listener is
        // checked only when the tap happens.
        monitorView.setOnAbnormalPointClickedListener(new MonitorViewHeight.AbnormalPointClickedListener() {
            @Override
            public void onAbnormalPointClicked(Object item) {
                if (mAbnormalListener != null) {
                    mAbnormalListener.onAbnormalPointClicked(item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Example: for glucose with map curves of 4 and 6 pages, the count is 6 whatever mDatas
        // holds; for other types it is the size of mDatas.
        int count = mDatas.size();
        if (mType == OtherConstants.BLOODGLUCOSE || mType == OtherConstants.BLOODPRESSURE || mType == OtherConstants.LIPIDSDTO) {
            count = Math.max(mMapDatas.size(), Math.max(mMapDatas1.size(), Math.max(mMapDatas2.size(), Math.max(mMapDatas3.size(), mMapDatas4.size()))));
        }
        return count;
    }

    private ArrayList<Map<String, Object>> page(ArrayList<ArrayList<Map<String, Object>>> lists, int position) {
        // A position past the end of a curve yields an empty page instead of an exception.
        return position < lists.size() ? lists.get(position) : new ArrayList<Map<String, Object>>();
    }

    public interface AbnormalPointClickedListener {
        void onAbnormalPointClicked(Object object);
    }

    public void setOnAbnormalPointClickedListener(AbnormalPointClickedListener listener) {
        mAbnormalListener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        MonitorViewHeight monitor;

        public ViewHolder(View itemView) {
            super(itemView);
            monitor = (MonitorViewHeight) itemView.findViewById(R.id.monitor);
        }
    }
}
