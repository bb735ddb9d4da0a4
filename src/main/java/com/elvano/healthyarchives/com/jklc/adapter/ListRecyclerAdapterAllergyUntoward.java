/*
 * Shows allergy records. Each record's allergy_code chooses the row labels and which local name
 * array, if any, turns allergy_type into text. Drug, food and environment codes show a type row.
 * The mixed and other codes hide it. An empty name or start date is shown as "未填写". A row tap
 * reports the bound position to the onItemClicked listener.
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
import com.elvano.healthyarchives.com.jklc.entity.Allergy;

import java.util.ArrayList;

/**
 * 不良反应中显示的过敏史（药物、食物、环境、混合、其他）
 */
public class ListRecyclerAdapterAllergyUntoward extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity context;
    Resources mResources;
    private ArrayList<Allergy> allergies;
    private onItemClicked mListener;

    /**
     * Positional tables: allergy_type counts from 1, so its value minus 1 indexes these arrays,
     * and reordering an entry changes which name a stored type shows.
     */
    private String[] drug = {"青霉素类抗生素", "磺胺类抗生素", "头孢素类抗生素", "含碘药品", "酒精", "镇定剂麻醉剂", "其他药物过敏源"};
    private String[] food = {"猪肉", "羊肉", "牛肉", "牛奶", "蛋及蛋制品", "鸡、鸭等禽类食品", "鱼、虾等水产品类食品", "水果(包括带壳的果仁)", "其他食物过敏源"};
    private String[] environment = {"植物花粉", "动物皮毛", "空气粉尘", "其他环境过敏源"};

    public ListRecyclerAdapterAllergyUntoward(ArrayList<Allergy> allergies, Resources resources, Activity context) {
        this.allergies = allergies;
        this.mResources = resources;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(View.inflate(context, R.layout.item_allergy, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        Allergy allergy = allergies.get(position);
        int allergyType = allergy.getAllergy_type();
        String[] types = null;
        // A code matching none of the cases sets no label here and leaves types null, so the type
        // row is hidden.
        switch (allergy.getAllergy_code()) {
            case OtherConstants.ALLERGY_TYPE_DRUG:
                holder.tvName1.setText("过敏药物：");
                holder.tvType1.setText("药物类型：");
                types = drug;
                break;
            case OtherConstants.ALLERGY_TYPE_FOOD:
                holder.tvName1.setText("过敏食物：");
                holder.tvType1.setText("食物类型：");
                types = food;
                break;
            case OtherConstants.ALLERGY_TYPE_ENVIRONMENT:
                holder.tvName1.setText("过敏环境：");
                holder.tvType1.setText("环境类型：");
                types = environment;
                break;
            case OtherConstants.ALLERGY_TYPE_MIXSURE:
                holder.tvName1.setText("混合性过敏源：");
                break;
            case OtherConstants.ALLERGY_TYPE_OTHER:
                holder.tvName1.setText("其他过敏源：");
                break;
        }
        // 混合、其他没有类型
        if (types == null) {
            // A null types array means the code has no type list, so the whole type container is
            // hidden.
            holder.rvType.setVisibility(View.GONE);
        } else {
            holder.rvType.setVisibility(View.VISIBLE);
            // Accepts types 1 to types.length. For a drug record, type 3 shows types[2],
            // "头孢素类抗生素". Type 0 or 8 shows "未填写".
            holder.tvType2.setText(allergyType > 0 && allergyType <= types.length ? types[allergyType - 1] : "未填写");
        }
        String name = allergy.getAllergy_name();
        // Null or empty names fall back to "未填写", the same as dates below.
        holder.tvName2.setText(TextUtils.isEmpty(name) ? "未填写" : name);
        String date = allergy.getAllergy_start_date();
        holder.tvTime.setText(TextUtils.isEmpty(date) ? "未填写" : date);

        // The position is captured at bind time and passed to the listener as is.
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
        return allergies.size();
    }

    /**
     * Keeps one listener; a later call replaces it.
     */
    public void addOnItemClickedListener(onItemClicked listener) {
        mListener = listener;
    }

    public interface onItemClicked {
        void onItemClicked(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName1;
        TextView tvName2;
        TextView tvTime;
        TextView tvType1;
        TextView tvType2;
        /**
         * The container that holds both type views, so hiding it removes the label and the value
         * together.
         */
        View rvType;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName1 = (TextView) itemView.findViewById(R.id.tv_name1);
            // The name is written into the view with id et_name2.
            tvName2 = (TextView) itemView.findViewById(R.id.et_name2);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvType1 = (TextView) itemView.findViewById(R.id.tv_type1);
            tvType2 = (TextView) itemView.findViewById(R.id.tv_type2);
            rvType = itemView.findViewById(R.id.rv_type);
        }
    }
}
