/*
 * Shows a numbered list of surgery records in a RecyclerView, one row per Surgery with its name
 * and start date, and reports row clicks to one optional listener. getItemViewType always answers
 * TYPE_ONE, so onCreateViewHolder inflates the disease row layout and wraps it in
 * OnePictureHolder. onBindViewHolder then fills that holder from the surgery at the same position.
 * The list passed in is kept by reference, so changes made to it by the caller appear after the
 * next notify.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.entity.Surgery;

import java.util.ArrayList;

/**
 * desc   : Surgery适配器
 */

public class RecyclerAdapterSurgeryNew extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes compared in onCreateViewHolder; only their difference matters, not their
     * values.
     */
    private static final int TYPE_ONE = 111;
    private static final int TYPE_TWO = 112;
    Resources mResources;
    /**
     * The initializer is replaced by the constructor argument, so a null argument leaves this null
     * and getItemCount would throw.
     */
    public ArrayList<Surgery> surgeries = new ArrayList<>();
    private OnRecyclerItemClickListener mListener;
    private Activity context;

    public RecyclerAdapterSurgeryNew(ArrayList<Surgery> surgeries, Resources resources, Activity context) {
        this.surgeries = surgeries;
        this.mResources = resources;
        this.context = context;
    }

    /**
     * Every position reports TYPE_ONE, so every row is bound as an OnePictureHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return TYPE_ONE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_ONE) {
            // Inflated with the application context and no parent, so the row's own layout
            // parameters are not applied from the RecyclerView.
            View view = View.inflate(ExitApplication.context, R.layout.item_disease, null);
            holder = new OnePictureHolder(view);
        }
        // Any view type other than TYPE_ONE returns null here.
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Rows not built as OnePictureHolder are left unfilled.
        if (!(holder instanceof OnePictureHolder)) {
            return;
        }
        Surgery surgery = surgeries.get(position);
        String disease_name = surgery.getSurgery_name();
        String disease_start_date = surgery.getSurgery_start_date();
        // Dark text marks a date that is present, and the lighter color is used when the date is
        // empty. The label before it is numbered from 1 because position + 1 is added before the
        // string is appended, so position 0 shows "1.".
        int color = ResourcesCompat.getColor(context.getResources(), R.color.black333, null);
        int color2 = ResourcesCompat.getColor(context.getResources(), R.color.black91, null);
        ((OnePictureHolder) holder).tvName1.setText(position + 1 + ".手术名称：");
        ((OnePictureHolder) holder).tvDate1.setText("时间：");
        // An empty name clears whatever text the recycled row already had in etName2.
        if (!TextUtils.isEmpty(disease_name)) {
            ((OnePictureHolder) holder).etName2.setText(disease_name);
        } else {
            ((OnePictureHolder) holder).etName2.setText("");
        }
        // Both branches set text and color, so a recycled row never keeps the previous record's
        // date or its color.
        if (!TextUtils.isEmpty(disease_start_date)) {
            ((OnePictureHolder) holder).tvDate2.setText(disease_start_date);
            ((OnePictureHolder) holder).tvDate2.setTextColor(color);
        } else {
            ((OnePictureHolder) holder).tvDate2.setText("");
            ((OnePictureHolder) holder).tvDate2.setTextColor(color2);
        }

        ((OnePictureHolder) holder).llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at click time, so one set after binding still receives
                // clicks. The position reported is the one captured when this row was last bound.
                if (mListener != null) {
                    mListener.onItemClicked(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return surgeries.size();
    }

    public static class OnePictureHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name1)
        TextView tvName1;
        @BindView(R.id.et_name2)
        TextView etName2;
        @BindView(R.id.rv_type)
        RelativeLayout rvType;
        @BindView(R.id.tv_date1)
        TextView tvDate1;
        @BindView(R.id.tv_date2)
        TextView tvDate2;
        @BindView(R.id.rv_time)
        RelativeLayout rvTime;
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        /**
         * Binding here fills the annotated fields through the generated ViewBinding class, so they
         * are usable as soon as the constructor returns.
         */
        public OnePictureHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public static class TwoPictureHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_bottom)
        TextView tvBottom;

        public TwoPictureHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    public void addOnRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        this.mListener = listener;
    }

    public interface OnRecyclerItemClickListener {
        void onItemClicked(int position);
    }
}
