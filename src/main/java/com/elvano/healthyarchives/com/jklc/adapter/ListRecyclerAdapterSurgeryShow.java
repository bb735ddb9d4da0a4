/*
 * Displays surgery, injury or blood-transfusion records in one shared row layout, with the record
 * kind fixed by the type given to the constructor. The constructor stores the incoming list in the
 * field for that kind, and onBindViewHolder and getItemCount then read only that field. Each row
 * shows a numbered name line, with the start date appended when present, and a labeled content
 * line. A tap reports the row position to the listener.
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
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.BloodTransfusion;
import com.elvano.healthyarchives.com.jklc.entity.Injury;
import com.elvano.healthyarchives.com.jklc.entity.Surgery;

import java.util.ArrayList;

/**
 * 手术（171）、外伤（202）、输血（203）的展示
 */
public class ListRecyclerAdapterSurgeryShow extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity context;
    private ArrayList<Surgery> mOperationList;
    private ArrayList<Injury> mInjuryList;
    private ArrayList<BloodTransfusion> mBloodTransfusionList;
    /**
     * Starts at -1 but is always overwritten by the constructor argument.
     */
    private int mType = -1;
    Resources mResources;
    private ContentChange mListener;

    public ListRecyclerAdapterSurgeryShow(Object list, Resources resources, Activity context, int type) {
        mType = type;
        // The untyped list is cast to the element type that mType implies, so callers must pass
        // the list kind that matches the type.
        switch (mType) {
            case OtherConstants.COMMUNITY_OPERATION:
                mOperationList = (ArrayList<Surgery>) list;
                break;
            case OtherConstants.COMMUNITY_HURT:
                mInjuryList = (ArrayList<Injury>) list;
                break;
            case OtherConstants.COMMUNITY_BLOOD_TRANSFUSION:
                mBloodTransfusionList = (ArrayList<BloodTransfusion>) list;
                break;
        }
        this.mResources = resources;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OnePictureHolder(View.inflate(context, R.layout.item_self_deal_other, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        OnePictureHolder holder = (OnePictureHolder) viewHolder;
        // The title row and its divider in the shared layout are hidden on every bind.
        holder.tvTitle.setVisibility(View.GONE);
        holder.viewTitle.setVisibility(View.GONE);
        String nameLabel;
        String contentLabel;
        String name;
        String time;
        String content;
        // Any type other than injury or transfusion is treated as surgery, which matches the
        // choice in getItemCount.
        if (mType == OtherConstants.COMMUNITY_HURT) {
            Injury injury = mInjuryList.get(position);
            nameLabel = "外伤名称";
            contentLabel = "处理措施";
            name = injury.getInjury_name();
            time = injury.getInjury_start_date();
            content = injury.getContent();
        } else if (mType == OtherConstants.COMMUNITY_BLOOD_TRANSFUSION) {
            BloodTransfusion bloodTransfusion = mBloodTransfusionList.get(position);
            nameLabel = "输血名称";
            contentLabel = "处理方案";
            name = bloodTransfusion.getBlood_transfusion_name();
            time = bloodTransfusion.getBlood_transfusion_start_date();
            content = bloodTransfusion.getContent();
        } else {
            Surgery surgery = mOperationList.get(position);
            nameLabel = "手术名称";
            contentLabel = "手术方案";
            name = surgery.getSurgery_name();
            time = surgery.getSurgery_start_date();
            content = surgery.getContent();
        }
        // Numbering is one-based. For example, position 0 with name "X" and time "T" gives "1 .
        // <label> : X   T"; an empty name leaves nothing after the colon.
        String nameText = (position + 1) + " . " + nameLabel + " : " + (TextUtils.isEmpty(name) ? "" : name);
        if (!TextUtils.isEmpty(time)) {
            nameText = nameText + "   " + time;
        }
        holder.tvName.setText(nameText);
        // Empty content still shows the label followed by " : ".
        holder.tvContent.setText(contentLabel + " : " + (TextUtils.isEmpty(content) ? "" : content));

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
        // This makes the same three-way choice as onBindViewHolder, so the count and the binding
        // always use one list.
        return mType == OtherConstants.COMMUNITY_HURT ? mInjuryList.size() : (
                mType == OtherConstants.COMMUNITY_BLOOD_TRANSFUSION ? mBloodTransfusionList.size() : mOperationList.size());
    }

    public void addItemClickedListener(ContentChange listener) {
        // Replaces any earlier listener; null stops click reporting.
        this.mListener = listener;
    }

    public interface ContentChange {
        void onItemClicked(int position);
    }

    public static class OnePictureHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        View viewTitle;
        TextView tvName;
        TextView tvContent;

        public OnePictureHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            viewTitle = itemView.findViewById(R.id.view_title);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }
}
