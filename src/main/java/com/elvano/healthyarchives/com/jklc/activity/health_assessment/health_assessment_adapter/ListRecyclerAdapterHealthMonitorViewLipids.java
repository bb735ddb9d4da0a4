/*
 * Feeds lipid chart pages to a RecyclerView, with one MonitorViewLipids per page, each drawn from
 * four curves already split into pages. The page count is the longest of the four curves. A curve
 * with no page at some position is drawn from an empty list there. setMaxMin and setDatas change
 * state shared by every page and redraw all of them.
 */
package com.elvano.healthyarchives.com.jklc.activity.health_assessment.health_assessment_adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.BloodFatDataNew;
import com.elvano.healthyarchives.com.jklc.view.MonitorViewLipids;

import java.util.ArrayList;

/**
 * 健康评估-血脂曲线图，每一页一个MonitorViewLipids（总胆固醇、甘油三酯、高密度、低密度四条曲线）
 */
public class ListRecyclerAdapterHealthMonitorViewLipids extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    Resources mResources;
    private int mType;
    private double mMax;
    private double mMin;
    /**
     * Set by the constructor and read by getItemCount, so it must be non-null.
     */
    private ArrayList<ArrayList<BloodFatDataNew>> mDatas;
    /**
     * These start empty so the page count is defined before setDatas is called.
     */
    private ArrayList<ArrayList<BloodFatDataNew>> mDatas1 = new ArrayList<>();
    private ArrayList<ArrayList<BloodFatDataNew>> mDatas2 = new ArrayList<>();
    private ArrayList<ArrayList<BloodFatDataNew>> mDatas3 = new ArrayList<>();

    public ListRecyclerAdapterHealthMonitorViewLipids(ArrayList<ArrayList<BloodFatDataNew>> datas, int type, Resources resources, Context context) {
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
     * Keeps datas through datas3. All four must be non-null since their sizes set the page count.
     */
    public void setDatas(String tag, ArrayList<ArrayList<BloodFatDataNew>> datas, ArrayList<ArrayList<BloodFatDataNew>> datas1,
                         ArrayList<ArrayList<BloodFatDataNew>> datas2, ArrayList<ArrayList<BloodFatDataNew>> datas3,
                         ArrayList<ArrayList<BloodFatDataNew>> datas4) {
        mDatas = datas;
        mDatas1 = datas1;
        mDatas2 = datas2;
        mDatas3 = datas3;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(View.inflate(mContext, R.layout.item_monitor_view_lipids, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).monitor.setLipidData(page(mDatas, position), page(mDatas1, position), page(mDatas2, position),
                page(mDatas3, position), mMax, mMin, position == 0, position == getItemCount() - 1, mType);
    }

    @Override
    public int getItemCount() {
        // Example: curves of 2, 2, 3 and 1 pages give 3 pages, and the fourth curve is empty on
        // pages 1 and 2.
        return Math.max(mDatas.size(), Math.max(mDatas1.size(), Math.max(mDatas2.size(), mDatas3.size())));
    }

    private ArrayList<BloodFatDataNew> page(ArrayList<ArrayList<BloodFatDataNew>> lists, int position) {
        // Returns an empty page for positions past a curve's end.
        return position < lists.size() ? lists.get(position) : new ArrayList<BloodFatDataNew>();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        MonitorViewLipids monitor;

        public ViewHolder(View itemView) {
            super(itemView);
            monitor = (MonitorViewLipids) itemView.findViewById(R.id.monitor);
        }
    }
}
