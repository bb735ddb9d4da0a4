/*
 * Shows the drugs already picked for an adverse-reaction report, one row per drug with its name
 * line and usage line. The shared drug-info layout is trimmed by hiding its title, remark and
 * check-result parts. Taps and long taps are passed to separate listeners as row positions, so the
 * owner looks the drug up in the same list it passed to the constructor.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.DrugUseInformation;

import java.util.ArrayList;

/**
 * 不良反应中已选的怀疑药品/并用药品
 */
public class ListRecyclerAdapterDrugUntowardShow extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity context;
    Resources mResources;
    private ArrayList<DrugUseInformation> mDrugs;
    private onItemClicked mListener;
    private onItemLongClicked mLongListener;

    public ListRecyclerAdapterDrugUntowardShow(ArrayList<DrugUseInformation> drugs, Resources resources, Activity context) {
        this.mDrugs = drugs;
        this.mResources = resources;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(View.inflate(context, R.layout.item_drug_info, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // The layout is shared with other screens, so the unused sections are hidden on every
        // bind.
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.tvTitle.setVisibility(View.GONE);
        holder.viewTitle.setVisibility(View.GONE);
        holder.rvRemark.setVisibility(View.GONE);
        holder.tvCheckResult.setVisibility(View.GONE);

        DrugUseInformation drug = mDrugs.get(position);
        // Drug and product names are merged when equal, and the enterprise is appended only when
        // it is present. For example, "X", "Y", "Z" gives "X — Y — Z", while "X", "X", "" gives
        // "X".
        String name;
        if (TextUtils.equals(drug.getDrug_name(), drug.getProduct_name())) {
            name = drug.getDrug_name();
        } else {
            name = drug.getDrug_name() + " — " + drug.getProduct_name();
        }
        if (!TextUtils.isEmpty(drug.getEnterprise_name())) {
            name = name + " — " + drug.getEnterprise_name();
        }
        holder.tvNameDetail.setText((position + 1) + " . " + name);

        // Frequency, dose and unit are concatenated as they are. For example, 3, 2 and "mg" give
        // "一日3次 , 一次2mg". A null getter value appears as the text "null".
        String usage = "一日" + drug.getTake_medicine_frequency() + "次 , 一次" + drug.getTake_medicine_dose() + drug.getUnit();
        if (!TextUtils.isEmpty(drug.getAdministration())) {
            usage = usage + " , " + drug.getAdministration();
        }
        // replaceFirst removes only the first ":00", so a time of "10:30:00" becomes "10:30". The
        // end date is shown only when a start date is present.
        String start = drug.getTake_medicine_strdate();
        if (!TextUtils.isEmpty(start)) {
            usage = usage + "   " + start.replaceFirst(":00", "");
            String end = drug.getTake_medicine_enddate();
            if (!TextUtils.isEmpty(end)) {
                usage = usage + " — " + end.replaceFirst(":00", "");
            }
        }
        holder.tvUsage.setText(usage);

        // Both listeners are read when the event fires, so a listener added after binding still
        // receives events.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClicked(position);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mLongListener != null) {
                    mLongListener.onItemLongClicked(position);
                }
                // Returning true consumes the long press, so the plain click listener does not
                // fire after it.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDrugs.size();
    }

    public void addOnItemClickedListener(onItemClicked listener) {
        mListener = listener;
    }

    public void addOnItemLongClickedListener(onItemLongClicked listener) {
        mLongListener = listener;
    }

    /**
     * Receives the tapped row's position in the list given to the constructor.
     */
    public interface onItemClicked {
        void onItemClicked(int position);
    }

    public interface onItemLongClicked {
        void onItemLongClicked(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        View viewTitle;
        TextView tvNameDetail;
        TextView tvUsage;
        View rvRemark;
        View tvCheckResult;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            viewTitle = itemView.findViewById(R.id.view_title);
            tvNameDetail = (TextView) itemView.findViewById(R.id.tv_name_detail);
            tvUsage = (TextView) itemView.findViewById(R.id.tv_usage);
            rvRemark = itemView.findViewById(R.id.rv_remark);
            tvCheckResult = itemView.findViewById(R.id.tv_check_result);
        }
    }
}
