/*
 * Feeds one series, already split into page lists, to a RecyclerView with one
 * MonitorViewTemperature per page. setMaxMin sets a scale shared by every page and redraws them
 * all.
 */
package com.elvano.healthyarchives.com.jklc.activity.health_assessment.health_assessment_adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.Temperature;
import com.elvano.healthyarchives.com.jklc.view.MonitorViewTemperature;

import java.util.ArrayList;

/**
 * 健康评估-体温（1）、心率（222）曲线图，每一页一个MonitorViewTemperature
 */
public class ListRecyclerAdapterHealthMonitorViewTemperature extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    Resources mResources;
    private int mType;
    private double mMax;
    private double mMin;
    /**
     * Holds one inner list per page. It must be non-null because getItemCount returns its size.
     */
    private ArrayList<ArrayList<Temperature>> mDatas;

    public ListRecyclerAdapterHealthMonitorViewTemperature(ArrayList<ArrayList<Temperature>> datas, int type, Resources resources, Context context) {
        mDatas = datas;
        mType = type;
        mResources = resources;
        mContext = context;
    }

    /**
     * Both bounds apply to every page, so all pages share one vertical scale.
     */
    public void setMaxMin(double max, double min) {
        mMax = max;
        mMin = min;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(View.inflate(mContext, R.layout.item_monitor_view_temperature, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).monitor.setData(mDatas.get(position), mMax, mMin, position == 0, position == mDatas.size() - 1, mType);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        MonitorViewTemperature monitor;

        public ViewHolder(View itemView) {
            super(itemView);
            monitor = (MonitorViewTemperature) itemView.findViewById(R.id.monitor);
        }
    }
}
