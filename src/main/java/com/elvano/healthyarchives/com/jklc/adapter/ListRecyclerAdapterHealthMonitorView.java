/*
 * Feeds a paged chart list in which every row is one MonitorView page. Each series is a list of
 * pages, and each page is a list of point maps. The type decides how many series are drawn and
 * which MonitorView setter receives them. The setters replace the bounds, the hand choice or all
 * series and then redraw every page. Abnormal-point taps from any page are forwarded to one
 * listener.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.view.MonitorView;

import java.util.ArrayList;
import java.util.Map;

/**
 * 健康监测的曲线图，每一页一个MonitorView
 */
public class ListRecyclerAdapterHealthMonitorView extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    Resources mResources;
    private int mType;
    /**
     * The same vertical bounds are passed to every page, so all pages share one scale.
     */
    private double mMax;
    private double mMin;
    // 3:双手 2:右手 1:左手
    private int mLeftOrRight = 3;
    /**
     * Outer index is the page number and inner list is that page's points. The constructor fills
     * only this series, so the other four stay empty until setDatas.
     */
    private ArrayList<ArrayList<Map<String, Object>>> mDatas;
    private ArrayList<ArrayList<Map<String, Object>>> mDatas1 = new ArrayList<>();
    private ArrayList<ArrayList<Map<String, Object>>> mDatas2 = new ArrayList<>();
    private ArrayList<ArrayList<Map<String, Object>>> mDatas3 = new ArrayList<>();
    private ArrayList<ArrayList<Map<String, Object>>> mDatas4 = new ArrayList<>();
    private AbnormalPointClickedListener mAbnormalListener;

    public ListRecyclerAdapterHealthMonitorView(ArrayList<ArrayList<Map<String, Object>>> datas, int type, Resources resources, Context context) {
        mDatas = datas;
        mType = type;
        mResources = resources;
        mContext = context;
    }

    /**
     * Must be called before or after the data, since each page reads these values when it is
     * bound.
     */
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
     * 血脂、血糖、血压每条曲线一组分页数据
     */
    public void setDatas(String tag, ArrayList<ArrayList<Map<String, Object>>> datas, ArrayList<ArrayList<Map<String, Object>>> datas1,
                         ArrayList<ArrayList<Map<String, Object>>> datas2, ArrayList<ArrayList<Map<String, Object>>> datas3,
                         ArrayList<ArrayList<Map<String, Object>>> datas4) {
        mDatas = datas;
        mDatas1 = datas1;
        mDatas2 = datas2;
        mDatas3 = datas3;
        mDatas4 = datas4;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_monitor_view, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MonitorView monitorView = ((ViewHolder) holder).monitor;
        // The first and last flags tell the view which page sits at each end of the list.
        boolean isFirst = position == 0;
        boolean isLast = position == getItemCount() - 1;
        // Lipids draw four series, blood glucose two, and blood pressure five plus the hand
        // choice. Any other type draws only the first series.
        if (mType == OtherConstants.LIPIDSDTO) {
            monitorView.setLipidData(page(mDatas, position), page(mDatas1, position), page(mDatas2, position),
                    page(mDatas3, position), mMax, mMin, isFirst, isLast, mType);
        } else if (mType == OtherConstants.BLOODGLUCOSE) {
            monitorView.setBloodglucoseData(page(mDatas, position), page(mDatas1, position), mMax, mMin, isFirst, isLast, mType);
        } else if (mType == OtherConstants.BLOODPRESSURE) {
            monitorView.setBloodPressureData(page(mDatas, position), page(mDatas1, position), page(mDatas2, position),
                    page(mDatas3, position), page(mDatas4, position), mMax, mMin, isFirst, isLast, mType, mLeftOrRight);
        } else {
            monitorView.setData(page(mDatas, position), mMax, mMin, isFirst, isLast, mType);
        }
        // The forwarding listener is set again on every bind, and mAbnormalListener is read at tap
        // time, so a listener registered later still receives the tap.
        monitorView.setOnAbnormalPointClickedListener(new MonitorView.AbnormalPointClickedListener() {
            @Override
            public void onAbnormalPointClicked(Object abnormalPoint) {
                if (mAbnormalListener != null) {
                    mAbnormalListener.onAbnormalPointClicked(abnormalPoint);
                }
            }
        });
    }

    /**
     * 各条曲线分页数不同，取最多的
     */
    @Override
    public int getItemCount() {
        // For the three multi-series types, the page count is the longest series. For example, 3
        // pages in mDatas and 5 in mDatas1 give 5 pages. Other types count only mDatas.
        int count = mDatas.size();
        if (mType == OtherConstants.BLOODGLUCOSE || mType == OtherConstants.BLOODPRESSURE || mType == OtherConstants.LIPIDSDTO) {
            count = Math.max(count, Math.max(mDatas1.size(), Math.max(mDatas2.size(), Math.max(mDatas3.size(), mDatas4.size()))));
        }
        return count;
    }

    /**
     * A page past the end of a shorter series is returned as an empty list. With 3 pages, position
     * 4 gives an empty list, so that series draws nothing there instead of throwing.
     */
    private ArrayList<Map<String, Object>> page(ArrayList<ArrayList<Map<String, Object>>> lists, int position) {
        return position < lists.size() ? lists.get(position) : new ArrayList<Map<String, Object>>();
    }

    public interface AbnormalPointClickedListener {
        void onAbnormalPointClicked(Object object);
    }

    public void setOnAbnormalPointClickedListener(AbnormalPointClickedListener listener) {
        mAbnormalListener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        MonitorView monitor;

        public ViewHolder(View itemView) {
            super(itemView);
            monitor = (MonitorView) itemView.findViewById(R.id.monitor);
        }
    }
}
