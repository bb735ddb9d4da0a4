/*
 * Shows blood transfusion records in a RecyclerView, one row per record with a numbered label, the
 * record's name and its start date. getItemViewType returns the same type for every position, so
 * onCreateViewHolder always builds a OnePictureHolder from item_disease, and onBindViewHolder
 * fills it from the list entry at that position. The list passed to the constructor is kept by
 * reference and counted directly by getItemCount. Taps on a row go, as its position, to the single
 * listener set through addOnRecyclerItemClickListener.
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
import com.elvano.healthyarchives.com.jklc.entity.BloodTransfusion;

import java.util.ArrayList;

public class RecyclerAdapterBloodTransfusionNew extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type ids; getItemViewType returns only TYPE_ONE.
     */
    private static final int TYPE_ONE = 111;
    private static final int TYPE_TWO = 112;

    /**
     * Only one listener is held: a later addOnRecyclerItemClickListener call replaces it, and null
     * stops click reporting.
     */
    private OnRecyclerItemClickListener mListener;
    Resources mResources;
    private Activity context;
    public ArrayList<BloodTransfusion> surgeries = new ArrayList<>();

    /**
     * Keeps the caller's list itself rather than a copy, so changes to it appear after a notify
     * call. It must not be null, because getItemCount calls size() on it. activity supplies the
     * resources for the colours read in onBindViewHolder.
     */
    public RecyclerAdapterBloodTransfusionNew(ArrayList<BloodTransfusion> bloodGlucoseList, Resources resources, Activity activity) {

        surgeries = bloodGlucoseList;
        mResources = resources;
        this.context = activity;
    }

    @Override
    public int getItemViewType(int position) {
        int type;
        type = TYPE_ONE;
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if(viewType==TYPE_ONE){
            // Inflated from the static context held in ExitApplication, with no parent; the holder
            // constructor then runs the ButterKnife binding.
            holder = new OnePictureHolder(View.inflate(ExitApplication.context, R.layout.item_disease, null));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof OnePictureHolder){
            // Every row is a data row, so position indexes surgeries directly. Labels count from
            // 1: position 0 shows "1." before the name label, and position 4 shows "5.".
            BloodTransfusion surgery = surgeries.get(position);
            String disease_name = surgery.getBlood_transfusion_name();
            String disease_start_date = surgery.getBlood_transfusion_start_date();
            // color is applied to a filled date and color2 to an empty one.
            int color = ResourcesCompat.getColor(context.getResources(), R.color.black333,null);
            int color2 = ResourcesCompat.getColor(context.getResources(), R.color.black91,null);
            ((OnePictureHolder)holder).tvName1.setText((position+1)+".输血名称："+"");
            ((OnePictureHolder)holder).tvDate1.setText("时间："+"");
            // The name field is cleared when this record has no name, so a recycled holder does
            // not keep its old text.
            if(!TextUtils.isEmpty(disease_name)){
                ((OnePictureHolder)holder).etName2.setText(disease_name);
            }else{
                ((OnePictureHolder)holder).etName2.setText("");
            }
            // When the date is empty, the text is cleared and its colour switches to grey.
            if(!TextUtils.isEmpty(disease_start_date)){
                ((OnePictureHolder)holder).tvDate2.setText(disease_start_date);
                ((OnePictureHolder)holder).tvDate2.setTextColor(color);
            }else{
                ((OnePictureHolder)holder).tvDate2.setText("");
                ((OnePictureHolder)holder).tvDate2.setTextColor(color2);
            }

            ((OnePictureHolder)holder).llContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read when the tap happens, so one registered after binding
                    // still receives clicks. The position reported is the one captured when this
                    // row was last bound.
                    if(mListener!=null){
                        mListener.onItemClicked(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The row count equals the list size, so an empty list shows no rows.
        int itemCount = 0;
        itemCount = surgeries.size();
        return itemCount;
    }

    public void addOnRecyclerItemClickListener(OnRecyclerItemClickListener listener){
        mListener = listener;
    }

    /**
     * Callback for row taps, given the list position of the tapped record.
     */
    public interface OnRecyclerItemClickListener{
        void onItemClicked(int position);
    }

    /**
     * Holder for a record row; ButterKnife fills these package-private fields from the inflated
     * view in the constructor.
     */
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

        public OnePictureHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Holder for a row with a single text at the bottom, bound from tv_bottom.
     */
    public static class TwoPictureHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_bottom)
        TextView tvBottom;

        public TwoPictureHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
