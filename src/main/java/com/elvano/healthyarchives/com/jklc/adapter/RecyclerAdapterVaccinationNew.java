/*
 * Lists vaccination records read-only: each row shows a numbered vaccine name, with the
 * institution appended when there is one, and the vaccination date. A tap on a row is passed by
 * position to the registered listener, which decides what to do, such as opening an editor. The
 * list object passed in is kept by reference, so the caller changes it and then notifies the
 * adapter.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.entity.VaccineHistory;

import java.util.ArrayList;

/**
 * desc   : 疫苗接种史适配器
 */
public class RecyclerAdapterVaccinationNew extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Resources mResources;
    /**
     * Public and replaced by the constructor's argument, so the starting empty list is used only
     * if someone reads the field before construction ends.
     */
    public ArrayList<VaccineHistory> vaccineHistories = new ArrayList<>();
    private OnRecyclerItemClickListener mListener;
    private Activity context;

    public RecyclerAdapterVaccinationNew(ArrayList<VaccineHistory> vaccineHistories, Resources resources, Activity context) {
        this.vaccineHistories = vaccineHistories;
        this.mResources = resources;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates from the application-wide context in ExitApplication rather than the activity,
        // with no parent view.
        return new OnePictureHolder(View.inflate(ExitApplication.context, R.layout.item_disease, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        VaccineHistory vaccineHistory = vaccineHistories.get(position);
        String name = vaccineHistory.getVaccine_name();
        String institution = vaccineHistory.getInstitution();
        String date = vaccineHistory.getInoculating_date();
        // Dark color for a row that has a date, lighter color for a row without one; both are read
        // again on every bind.
        int color = ResourcesCompat.getColor(context.getResources(), R.color.black333, null);
        int color2 = ResourcesCompat.getColor(context.getResources(), R.color.black91, null);
        ((OnePictureHolder) holder).tvName1.setText(position + 1 + ".疫苗名称：");
        ((OnePictureHolder) holder).tvDate1.setText("时间：");
        // With an institution the row reads as the name followed by the institution in full-width
        // brackets, for example a name and clinic shown as name（clinic）.
        if (TextUtils.isEmpty(institution)) {
            ((OnePictureHolder) holder).etName2.setText(name);
        } else {
            ((OnePictureHolder) holder).etName2.setText(name + "（" + institution + "）");
        }
        // Both branches set the text and the color, so a recycled row never keeps the previous
        // record's date or color.
        if (!TextUtils.isEmpty(date)) {
            ((OnePictureHolder) holder).tvDate2.setText(date);
            ((OnePictureHolder) holder).tvDate2.setTextColor(color);
        } else {
            ((OnePictureHolder) holder).tvDate2.setText("");
            ((OnePictureHolder) holder).tvDate2.setTextColor(color2);
        }

        // The click listener is replaced on every bind and reports the position captured at bind
        // time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onItemClicked(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the shared list directly, so it changes as soon as the caller
        // edits the list.
        return vaccineHistories.size();
    }

    /**
     * Static, since it needs nothing from the adapter; the field named etName2 is a plain
     * TextView, so names cannot be edited here.
     */
    public static class OnePictureHolder extends RecyclerView.ViewHolder {
        TextView tvName1;
        TextView etName2;
        TextView tvDate1;
        TextView tvDate2;

        public OnePictureHolder(View itemView) {
            super(itemView);
            tvName1 = (TextView) itemView.findViewById(R.id.tv_name1);
            etName2 = (TextView) itemView.findViewById(R.id.et_name2);
            tvDate1 = (TextView) itemView.findViewById(R.id.tv_date1);
            tvDate2 = (TextView) itemView.findViewById(R.id.tv_date2);
        }
    }

    public void addOnRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        this.mListener = listener;
    }

    public interface OnRecyclerItemClickListener {
        void onItemClicked(int position);
    }
}
