/*
 * Renders blood pressure records as groups. Each outer row shows one BloodPressurePgData's create
 * date in blue and hosts a nested vertical RecyclerView, whose XueYaListAdapter draws that group's
 * BloodPressurePg entries. The Resources given to the constructor are only passed on to each inner
 * adapter. The outer list is held as passed, and getItemCount treats a null list as empty.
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
import com.elvano.healthyarchives.com.jklc.entity.responsebean.BloodPressurePg;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.BloodPressurePgData;

import java.util.List;

/**
 * 功能：血压适配器
 */
public class XueYaDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * The same list object the caller passed in. The adapter only reads it by position and never
     * changes it, so after editing it the caller must notify the adapter.
     */
    private List<BloodPressurePgData> heightOrWeightOrWaistList;
    private Resources mResources;
    public XueYaDataAdapter(Context mContext,List<BloodPressurePgData> heightOrWeightOrWaistDataList,Resources resources) {
        this.mContext = mContext;
        this.heightOrWeightOrWaistList = heightOrWeightOrWaistDataList;
        mResources=resources;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout_ attributes on the item root are not
        // applied as RecyclerView layout params.
        View viewTiWen = View.inflate(mContext, R.layout.item_monitor_sick_law, null);
        return new MyViewHolder(viewTiWen);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        BloodPressurePgData bloodPressurePgData = heightOrWeightOrWaistList.get(position);
        // A null element is skipped, so neither the date nor the inner list of the holder is
        // touched.
        if (bloodPressurePgData != null) {
            String createDate = bloodPressurePgData.getCreateDate();
            // A null or empty date leaves the text and colour of tv_date as they were.
            if (!TextUtils.isEmpty(createDate)) {
                myViewHolder.tv_date.setTextColor(mContext.getResources().getColor(R.color.blue0e));
                myViewHolder.tv_date.setText(bloodPressurePgData.getCreateDate());
            }
            List<BloodPressurePg> list = bloodPressurePgData.getList();
            // A fresh layout manager and inner adapter are built on every bind. A group whose list
            // is null or empty clears the adapter of rc_item.
            if (list != null && list.size() > 0) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                myViewHolder.rc_item.setLayoutManager(layoutManager);
                XueYaListAdapter xueYaListAdapter = new XueYaListAdapter(mContext, list,mResources);
                myViewHolder.rc_item.setAdapter(xueYaListAdapter);
            } else {
                myViewHolder.rc_item.setAdapter(null);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows rather than throwing.
        return heightOrWeightOrWaistList == null ? 0 : heightOrWeightOrWaistList.size();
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
