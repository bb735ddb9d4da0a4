/*
 * Lists the doctors chosen for signing. Each row shows an avatar with slightly rounded corners and
 * a placeholder, a type badge whose text and background come from doc_type, the name, and a line
 * joining title and hospital. The accept status and accept button in the shared row layout are
 * always hidden here. A row tap reports its bound position to the listener.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.DocInfoDto;

import java.util.ArrayList;

/**
 * 签约时已选的医生（社区医生、医院医生、医院药师、机构人员）
 */
public class ListRecyclerAdapterChooseDoctors extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity context;
    Resources mResources;
    private ArrayList<DocInfoDto> mDoctors;
    private OnRecyclerItemClickListener mListener;

    public ListRecyclerAdapterChooseDoctors(ArrayList<DocInfoDto> doctors, Resources resources, Activity context) {
        this.mDoctors = doctors;
        this.mResources = resources;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(View.inflate(context, R.layout.item_new_doctor_list, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        DocInfoDto doctor = mDoctors.get(position);

        RoundingParams roundingParams = new RoundingParams();
        // A 4-pixel corner radius gives slightly rounded corners instead of a circle.
        roundingParams.setCornersRadius(4.0f);
        // Rebuilt on every bind. Only the hierarchy is set here and no image source is attached,
        // so the view shows icon_default_doctor cropped with FOCUS_CROP.
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(mResources)
                .setFadeDuration(300)
                .setPlaceholderImage(R.drawable.icon_default_doctor, ScalingUtils.ScaleType.FOCUS_CROP)
                .setRoundingParams(roundingParams)
                .build();
        holder.sdvHead.setHierarchy(hierarchy);

        // Only doc_type values 2, 8, 10 and 12 get a label and a background. Any other value
        // leaves the badge untouched by this method.
        switch (doctor.getDoc_type()) {
            case 2:
                holder.tvDoctorType.setText("社区签约医生");
                holder.tvDoctorType.setBackgroundResource(R.drawable.shape_coner_up_two);
                break;
            case 8:
                holder.tvDoctorType.setText("医院签约药师");
                holder.tvDoctorType.setBackgroundResource(R.drawable.shape_coner_up_four);
                break;
            case 10:
                holder.tvDoctorType.setText("医院签约医生");
                holder.tvDoctorType.setBackgroundResource(R.drawable.shape_coner_up_one);
                break;
            case 12:
                holder.tvDoctorType.setText("签约机构人员");
                holder.tvDoctorType.setBackgroundResource(R.drawable.shape_coner_up_five);
                break;
        }
        holder.tvName.setText(doctor.getDoc_name());
        String title = doctor.getPositional_title();
        String hospital = doctor.getHospital_name();
        String jobs = "";
        // Title and hospital are joined with two spaces, so "A" and "B" give "A  B". If only one
        // is present, it is shown alone. If neither is, the line is empty.
        if (!TextUtils.isEmpty(title)) {
            jobs = title;
        }
        if (!TextUtils.isEmpty(hospital)) {
            jobs = TextUtils.isEmpty(jobs) ? hospital : jobs + "  " + hospital;
        }
        holder.tvJob.setText(jobs);
        // These views belong to the inflated layout and are hidden on every bind.
        holder.tvAccepted.setVisibility(View.GONE);
        holder.btAccept.setVisibility(View.GONE);

        // The position is captured at bind time and passed to the listener unchanged.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClicked(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDoctors.size();
    }

    /**
     * Keeps one listener; a later call replaces it.
     */
    public void addOnRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        mListener = listener;
    }

    public interface OnRecyclerItemClickListener {
        void onItemClicked(int position);
    }

    /**
     * Looks up each child view once per inflated row. tvJob points at the view with id
     * tv_profession.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView sdvHead;
        TextView tvName;
        TextView tvAccepted;
        TextView btAccept;
        TextView tvJob;
        TextView tvDoctorType;

        public ViewHolder(View itemView) {
            super(itemView);
            sdvHead = (SimpleDraweeView) itemView.findViewById(R.id.sdv_head);
            tvName = (TextView) itemView.findViewById(R.id.tv_name_detail);
            tvAccepted = (TextView) itemView.findViewById(R.id.tv_accepted);
            btAccept = (TextView) itemView.findViewById(R.id.bt_accept);
            tvJob = (TextView) itemView.findViewById(R.id.tv_profession);
            tvDoctorType = (TextView) itemView.findViewById(R.id.tv_doctor_type);
        }
    }
}
