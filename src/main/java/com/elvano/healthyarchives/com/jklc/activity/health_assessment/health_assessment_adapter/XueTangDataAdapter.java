/*
 * Builds the outer list of a two-level blood-sugar view: each BloodSugarDate is a dated group. Its
 * header shows the create date in color A0E69FF, and its nested RecyclerView gets a new
 * XueTangListAdapter over the group's BloodSugar entries. The Resources given to the constructor
 * are only passed on to each inner adapter; the header color comes from the context's own
 * resources. There is no style switch; the count is the list size, or 0 for a null list.
 */
package com.elvano.healthyarchives.com.jklc.activity.health_assessment.health_assessment_adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.BloodSugar;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.BloodSugarDate;

import java.util.List;

public class XueTangDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private Context mContext;
        private List<BloodSugarDate> bloodSugarDateList;
        /**
         * Not used by this class itself; each inner XueTangListAdapter receives it.
         */
        private Resources mResources;

        public XueTangDataAdapter(Context mContext, List<BloodSugarDate> bloodSugarDateList, Resources resources) {
                this.mContext = mContext;
                this.bloodSugarDateList = bloodSugarDateList;
                mResources = resources;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Uses the same row layout as TiWenOrXinLvDateAdapter, so tv_date and rc_item must
                // exist in it.
                View viewTiWen = View.inflate(mContext, R.layout.item_monitor_sick_law, null);
                return new MyViewHolder(viewTiWen);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                MyViewHolder myViewHolder = (MyViewHolder) holder;
                // The element is dereferenced directly, so every entry must be non-null.
                BloodSugarDate bloodSugarDate = bloodSugarDateList.get(position);
                // The header color and text are set only when the date is non-empty; the date is
                // shown without any suffix.
                if (!TextUtils.isEmpty(bloodSugarDate.getCreateDate())) {
                        myViewHolder.tv_date.setTextColor(mContext.getResources().getColor(R.color.A0E69FF));
                        myViewHolder.tv_date.setText(bloodSugarDate.getCreateDate());
                }
                List<BloodSugar> list = bloodSugarDate.getList();
                // When the group's list is null or empty, nothing is set on rc_item in this bind.
                if (list != null && list.size() > 0) {
                        // A fresh manager and inner adapter are built on every bind of the row.
                        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                        myViewHolder.rc_item.setLayoutManager(layoutManager);
                        XueTangListAdapter xueTangListAdapter = new XueTangListAdapter(mContext, list, mResources);
                        myViewHolder.rc_item.setAdapter(xueTangListAdapter);
                }
        }

        @Override
        public int getItemCount() {
                // Returns 0 for a null list, so no row is bound.
                return
                        bloodSugarDateList == null ? 0 : bloodSugarDateList.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {

                private final TextView tv_date;
                private final RecyclerView rc_item;

                public MyViewHolder(View itemView) {
                        super(itemView);
                        tv_date = (TextView) itemView.findViewById(R.id.tv_date);
                        rc_item = (RecyclerView) itemView.findViewById(R.id.rc_item);
                }
        }

}
