/*
 * Lists past assessment records of one kind, chosen by an integer type code. It covers self-care
 * ability (1), coronary disease (4), stroke (5) and osteoporosis (6). The constructor stores the
 * untyped list under the field for that code. Binding reads each record's date and its score, risk
 * or OSTA value into a two-line row. Taps and long taps go to one listener as row positions.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.CerebralStrokePrediction;
import com.elvano.healthyarchives.com.jklc.entity.CoronaryDisease;
import com.elvano.healthyarchives.com.jklc.entity.OsteDisease;
import com.elvano.healthyarchives.com.jklc.entity.SelfCareAbility;

import java.util.ArrayList;

/**
 * 评估记录列表：1 生活自理能力，4 冠心病，5 卒中，6 骨质疏松
 */
public class ListRecyclerAdapterSelfCareAbility extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity context;
    Resources mResources;
    private int mType;
    /**
     * Only the list for the constructor's type is replaced. The rest stay empty, so the size
     * lookup never meets null.
     */
    private ArrayList<SelfCareAbility> mSelfCareList = new ArrayList<>();
    private ArrayList<CoronaryDisease> mCoronaryDiseaseList = new ArrayList<>();
    private ArrayList<CerebralStrokePrediction> mCerebralList = new ArrayList<>();
    private ArrayList<OsteDisease> mOsteDiseaseList = new ArrayList<>();
    private OnRecyclerItemClickListener mListener;

    /**
     * The list is cast without a check, so its element type must match the code. Any other code
     * leaves every list empty.
     */
    public ListRecyclerAdapterSelfCareAbility(Object list, Resources resources, Activity context, int type) {
        mType = type;
        if (type == 1) {
            mSelfCareList = (ArrayList<SelfCareAbility>) list;
        } else if (type == 4) {
            mCoronaryDiseaseList = (ArrayList<CoronaryDisease>) list;
        } else if (type == 5) {
            mCerebralList = (ArrayList<CerebralStrokePrediction>) list;
        } else if (type == 6) {
            mOsteDiseaseList = (ArrayList<OsteDisease>) list;
        }
        this.mResources = resources;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(View.inflate(context, R.layout.item_myhealth_production, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // Default to empty text. Unknown types never reach this point, because getItemCount
        // returns 0 for them.
        String date = "";
        String result = "";
        if (mType == 1) {
            SelfCareAbility selfCareAbility = mSelfCareList.get(position);
            date = selfCareAbility.getCreateDate();
            result = "得分 : " + selfCareAbility.getScore();
        } else if (mType == 4) {
            CoronaryDisease coronaryDisease = mCoronaryDiseaseList.get(position);
            date = coronaryDisease.getCreateDate();
            result = "患病风险 : " + coronaryDisease.getLikelihoodOfIllness();
        } else if (mType == 5) {
            CerebralStrokePrediction cerebral = mCerebralList.get(position);
            date = cerebral.getCreateDate();
            result = "患病风险 : " + cerebral.getLikelihoodOfIllness();
        } else if (mType == 6) {
            OsteDisease osteDisease = mOsteDiseaseList.get(position);
            date = osteDisease.getCreateDate();
            // Osteoporosis rows show the OSTA index, while codes 4 and 5 show illness likelihood
            // and code 1 shows a score.
            result = "OSTA指数 : " + osteDisease.getOstaValue();
        }
        // Row 0 with date d reads "1 . d  评估记录".
        holder.tvName.setText((position + 1) + " . " + date + "  评估记录");
        holder.tvNameDetail.setText(result);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.OnRecyclerItemClicked(position);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mListener != null) {
                    mListener.OnRecyclerItemLongClicked(position);
                }
                // Returning true consumes the long press, so OnRecyclerItemClicked does not fire
                // after it.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        // Any code other than 1, 4 or 5 falls through to the osteoporosis list. That list is empty
        // unless the code was 6, so unknown codes show zero rows.
        return mType == 1 ? mSelfCareList.size() : (
                mType == 4 ? mCoronaryDiseaseList.size() : (
                        mType == 5 ? mCerebralList.size() : mOsteDiseaseList.size()));
    }

    public void addOnRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Both callbacks receive the row position in the list given to the constructor.
     */
    public interface OnRecyclerItemClickListener {
        void OnRecyclerItemClicked(int position);

        void OnRecyclerItemLongClicked(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvNameDetail;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvNameDetail = (TextView) itemView.findViewById(R.id.tv_name_detail);
        }
    }
}
