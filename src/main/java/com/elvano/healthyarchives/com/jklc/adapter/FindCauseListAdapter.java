/*
 * Shows a list of assessment records in a RecyclerView, one row per CauseRecordModel.DataBean. The
 * caller passes in the data list and the activity, and the adapter keeps that same list by
 * reference, so its size drives getItemCount. Each bind sets the row text and a click handler,
 * which forwards the tapped view and the bound position to the one registered listener.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.CauseRecordModel;

import java.util.List;

/**
 * 寻找病因的测评记录列表，每条显示测评日期
 */
public class FindCauseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity context;
    private List<CauseRecordModel.DataBean> data;
    private OnRecyclerItemClickListener mListener;

    public interface OnRecyclerItemClickListener {
        void onClicked(View v, int position);
    }

    /**
     * Only one listener is kept, so a later call replaces the earlier one. Clicks are ignored
     * while no listener is set.
     */
    public void addOnRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        mListener = listener;
    }

    public FindCauseListAdapter(List<CauseRecordModel.DataBean> data, Activity context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(View.inflate(context, R.layout.item_myhealth_production, null));
    }

    /**
     * Rows are numbered from 1, so position 0 with date D reads "1 . D  测评记录". The detail text
     * view of the shared layout is hidden.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((MyHolder) holder).tvName.setText((position + 1) + " . " + data.get(position).getDate() + "  测评记录");
        ((MyHolder) holder).tvNameDetail.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClicked(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvNameDetail;

        public MyHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvNameDetail = (TextView) itemView.findViewById(R.id.tv_name_detail);
        }
    }
}
