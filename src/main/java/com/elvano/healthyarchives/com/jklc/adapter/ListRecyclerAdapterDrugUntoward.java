/*
 * Lets the user tick drugs from a list for one of two groups. A drug is shown checked if an
 * earlier choice points to it, and greyed out if the other group already holds it. The owner
 * supplies both lists through the setters, and each setter redraws the list. A tap reports only
 * the row position and the new checked state, so the owner has to update its own lists and call
 * the setters again.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.DrugUseInformation;

import java.util.ArrayList;

/**
 * 选择怀疑药品/并用药品：之前选过的勾上，另一类已选的不可选
 */
public class ListRecyclerAdapterDrugUntoward extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity context;
    Resources mResources;
    /**
     * The source list is kept by reference and indexed directly by row position.
     */
    private ArrayList<DrugUseInformation> mDrugs;
    //之前选过的药品
    private ArrayList<DrugUseInformation> mChoosedDrugs = new ArrayList<>();
    //不可选的药品
    private ArrayList<DrugUseInformation> mUnchoosableDrugs = new ArrayList<>();
    private onItemClicked mListener;

    public ListRecyclerAdapterDrugUntoward(ArrayList<DrugUseInformation> drugs, Resources resources, Activity context) {
        this.mDrugs = drugs;
        this.mResources = resources;
        this.context = context;
    }

    /**
     * Replaces the reference rather than copying it, then redraws so the checked states follow the
     * new list.
     */
    public void setChoosedDrugs(ArrayList<DrugUseInformation> choosedDrugs) {
        mChoosedDrugs = choosedDrugs;
        notifyDataSetChanged();
    }

    public void setUnchoosableDrugs(ArrayList<DrugUseInformation> unchoosableDrugs) {
        mUnchoosableDrugs = unchoosableDrugs;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(View.inflate(context, R.layout.item_choose_disease, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        // The label joins distinct names with " — ". For example, drug "X", product "Y" and
        // enterprise "Z" give "X — Y — Z". If the drug and product names are equal, the label is
        // "X — Z", and the enterprise part is dropped when it is empty.
        DrugUseInformation drug = mDrugs.get(position);
        String name;
        if (TextUtils.equals(drug.getDrug_name(), drug.getProduct_name())) {
            name = drug.getDrug_name();
        } else {
            name = drug.getDrug_name() + " — " + drug.getProduct_name();
        }
        if (!TextUtils.isEmpty(drug.getEnterprise_name())) {
            name = name + " — " + drug.getEnterprise_name();
        }
        holder.cb.setText((position + 1) + " . " + name);
        // Checked and enabled states are set on every bind, because recycled rows still hold the
        // previous drug's states.
        holder.cb.setChecked(contains(mChoosedDrugs, drug));
        holder.cb.setEnabled(!contains(mUnchoosableDrugs, drug));
        // CheckBox toggles itself before onClick runs, so isChecked() here is already the state
        // after the tap. A disabled box never reaches this listener.
        holder.cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClicked(position, holder.cb.isChecked());
                }
            }
        });
    }

    /**
     * 选过的药品记着来源药品的id（drug_info_source_id）
     */
    private boolean contains(ArrayList<DrugUseInformation> drugs, DrugUseInformation drug) {
        for (DrugUseInformation choosed : drugs) {
            if (TextUtils.equals(choosed.getDrug_info_source_id(), drug.getId() + "")) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return mDrugs.size();
    }

    /**
     * Only one listener is kept, and a later call replaces the earlier one.
     */
    public void addOnItemClickedListener(onItemClicked listener) {
        mListener = listener;
    }

    public interface onItemClicked {
        void onItemClicked(int position, boolean isChecked);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox cb;

        public ViewHolder(View itemView) {
            super(itemView);
            cb = (CheckBox) itemView.findViewById(R.id.cb);
        }
    }
}
