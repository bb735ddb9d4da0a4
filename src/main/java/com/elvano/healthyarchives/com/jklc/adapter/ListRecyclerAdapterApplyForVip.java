/*
 * Lists resume entries in a RecyclerView with one row layout, numbering rows from 01 and showing
 * the date range, the unit name and the post. Taps and long presses go to two optional listeners
 * set through the add methods. Each listener is checked for null when the event fires, so either
 * may be set or changed after rows are bound.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.Resume;

import java.util.ArrayList;
import java.util.List;

public class ListRecyclerAdapterApplyForVip extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The empty default is replaced by the constructor's list, so the adapter shows and counts the
     * caller's list itself.
     */
    private List<Resume> mlist = new ArrayList<>();//列表对象
    private OnRecyclerItemClickListener mListener;
    Resources mResources;
    private Context context;
    private OnRecyclerItemLongClickListener mLongListener;

    public ListRecyclerAdapterApplyForVip(List<Resume> mlist, Context context){
        this.mlist = mlist;
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // All rows share one layout, so viewType is ignored; inflating with no parent leaves out
        // the row root's layout params.
        return new OnePictureHolder(View.inflate(context, R.layout.item_apply_for_vip, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof OnePictureHolder) {
            Resume resume = mlist.get(position);
            //时序
            int number = position + 1;
            // Pads one-digit numbers with a leading zero: position 0 shows "01", position 8 shows
            // "09", and position 9 gives number 10, shown as "10".
            if (number > 9) {
                ((OnePictureHolder) holder).tvLab.setText(number + "");
            } else {
                ((OnePictureHolder) holder).tvLab.setText("0" + number);
            }
            //起止日期
            ((OnePictureHolder) holder).tvTime.setText(resume.getDate());
            //工作位置
            ((OnePictureHolder) holder).tvAddress.setText(resume.getUnitName());
            //担任职务
            ((OnePictureHolder) holder).tvDuty.setText(resume.getPost());

            ((OnePictureHolder) holder).rvAllData.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (mLongListener != null) {
                        // The listener gets the whole list and the position captured when this row
                        // was last bound.
                        mLongListener.onItemLongClicked(mlist, position);
                    }
                    // The long press is consumed only when a long-press listener handled it,
                    // so a tap callback does not also run on release.
                    return mLongListener != null;
                }
            });
            ((OnePictureHolder) holder).rvAllData.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        // A tap with no listener set does nothing.
                        mListener.onClicked(view, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    /**
     * Views are looked up once per holder; rvAllData takes both the tap and the long press.
     */
    public static class OnePictureHolder extends RecyclerView.ViewHolder {
        TextView tvLab;
        TextView tvTime;
        TextView tvAddress;
        RelativeLayout rvAllData;
        TextView tvDuty;


        public OnePictureHolder(View itemView) {
            super(itemView);
            tvLab = itemView.findViewById(R.id.tv_lab);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvAddress = itemView.findViewById(R.id.tv_address);
            rvAllData = itemView.findViewById(R.id.rv_all_data);
            tvDuty = itemView.findViewById(R.id.tv_duty);
        }
    }

    public interface OnRecyclerItemClickListener{
        void onClicked(View view, int position);
    }

    /**
     * Keeps one tap listener; calling this again replaces it.
     */
    public void addOnRecyclerItemClickListener(OnRecyclerItemClickListener listener){
        this.mListener = listener;
    }

    public interface OnRecyclerItemLongClickListener{
        void onItemLongClicked(List<Resume> appointmentsList, int position);
    }

    /**
     * Keeps one long-press listener; calling this again replaces it, and the return value in
     * onLongClick follows whether one is set.
     */
    public void addOnRecyclerItemLongClickListener(OnRecyclerItemLongClickListener listener){
        this.mLongListener = listener;
    }

}
