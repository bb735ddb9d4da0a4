/*
 * Builds the outer list of a two-level temperature or heart-rate view: each Temperature is a dated
 * group. Its header shows the create date followed by "体温" or "心率", and its nested RecyclerView
 * gets a new TiWenOrXinLvListAdapter over the group's TemperatureInside readings. mStyle is passed
 * through unchanged, so the inner adapter formats rows the same way as the outer header. Each bind
 * gives the recycled row a fresh LinearLayoutManager and inner adapter, or clears the adapter when
 * the group has no readings. The count is the list size only for the two style values; any other
 * value yields 0.
 */
package com.elvano.healthyarchives.com.jklc.activity.health_assessment.health_assessment_adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.Temperature;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.TemperatureInside;

import java.util.List;

public class TiWenOrXinLvDateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<Temperature> mTemperatureList;
    /**
     * Must equal "体温" or "心率"; it selects the header suffix and is handed to each inner adapter as
     * its own style.
     */
    private String mStyle;

    public TiWenOrXinLvDateAdapter(Context mContext, List<Temperature> mTemperatureList, String mStyle) {
        this.mContext = mContext;
        this.mTemperatureList = mTemperatureList;
        this.mStyle = mStyle;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This row layout, with tv_date and rc_item, is also inflated by XueTangDataAdapter.
        View viewTiWen = View.inflate(mContext, R.layout.item_monitor_sick_law, null);
        return new MyViewHolderTiWen(viewTiWen);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolderTiWen myViewHolderTiWen = (MyViewHolderTiWen) holder;
        switch (mStyle) {
            case "体温":
                // The element is dereferenced directly, so every entry in the list must be
                // non-null.
                Temperature tiwen = mTemperatureList.get(position);
                if (!TextUtils.isEmpty(tiwen.getCreateDate())) {
                    // Color and text are set only when the date is non-empty; a date "D" is shown
                    // as "D   体温", with three spaces before the suffix.
                    myViewHolderTiWen.tv_date.setTextColor(mContext.getResources().getColor(R.color.AF45523));
                    myViewHolderTiWen.tv_date.setText(tiwen.getCreateDate() + "   体温");
                }
                List<TemperatureInside> tiwenlist = tiwen.getList();
                // For an empty or null inner list, the nested RecyclerView's adapter is cleared.
                if (tiwenlist != null && tiwenlist.size() > 0) {
                    // A new manager is created on each bind, replacing whatever the recycled row's
                    // nested list held before.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                    myViewHolderTiWen.rc_item.setLayoutManager(layoutManager);
                    TiWenOrXinLvListAdapter tiWenListAdapter = new TiWenOrXinLvListAdapter(mContext, tiwenlist, "体温");
                    myViewHolderTiWen.rc_item.setAdapter(tiWenListAdapter);
                } else {
                    myViewHolderTiWen.rc_item.setAdapter(null);
                }
                break;
            case "心率":
                // Mirrors the temperature branch; only the header suffix and the style passed to
                // the inner adapter differ.
                Temperature xinlv = mTemperatureList.get(position);
                if (!TextUtils.isEmpty(xinlv.getCreateDate())) {
                    myViewHolderTiWen.tv_date.setTextColor(mContext.getResources().getColor(R.color.AF45523));
                    myViewHolderTiWen.tv_date.setText(xinlv.getCreateDate() + "   心率");
                }
                List<TemperatureInside> xinlvList = xinlv.getList();
                if (xinlvList != null && xinlvList.size() > 0) {
                    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                    myViewHolderTiWen.rc_item.setLayoutManager(layoutManager);
                    TiWenOrXinLvListAdapter tiWenListAdapter = new TiWenOrXinLvListAdapter(mContext, xinlvList, "心率");
                    myViewHolderTiWen.rc_item.setAdapter(tiWenListAdapter);
                } else {
                    myViewHolderTiWen.rc_item.setAdapter(null);
                }

                break;
        }
    }

    @Override
    public int getItemCount() {
        // Stays 0 when the list is null or the style matches neither case.
        int i = 0;
        switch (mStyle) {
            case "体温":
                if (mTemperatureList != null) {
                    i = mTemperatureList.size();
                }
                break;
            case "心率":
                if (mTemperatureList != null) {
                    i = mTemperatureList.size();
                }
                break;
        }
        return i;
    }

    class MyViewHolderTiWen extends RecyclerView.ViewHolder {

        /**
         * tv_date is the group header and rc_item the nested list of readings for that date.
         */
        private final TextView tv_date;
        private final RecyclerView rc_item;

        public MyViewHolderTiWen(View itemView) {
            super(itemView);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
            rc_item = (RecyclerView) itemView.findViewById(R.id.rc_item);
        }
    }

}
