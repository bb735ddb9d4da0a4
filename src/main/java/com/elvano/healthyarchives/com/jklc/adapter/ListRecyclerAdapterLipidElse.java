/*
 * Lists additional blood-lipid items, each as a name and a value. Taps and long taps pass the
 * row's entity and position through one listener with two callbacks, which the owner can use to
 * edit or remove the item.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.LipidsElseEntity;

import java.util.ArrayList;

/**
 * 血脂记录中其他血脂项目的列表：名称和数值
 */
public class ListRecyclerAdapterLipidElse extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<LipidsElseEntity> mDatas;
    Resources mResources;
    private Context mContext;
    private OnRecyclerItemClickListener mListener;

    /**
     * Only the list, resources and context are stored, and the list is kept by reference.
     */
    public ListRecyclerAdapterLipidElse(ArrayList<LipidsElseEntity> datas, int type, Resources resources, Context context) {
        mDatas = datas;
        mResources = resources;
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(View.inflate(mContext, R.layout.item_monitor_lipid_else, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // Final so that both click closures hand back this row's entity.
        final LipidsElseEntity entity = mDatas.get(position);
        holder.tvName.setText(entity.getName());
        holder.tvValue.setText(entity.getValue());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClicked(entity, position);
                }
            }
        });
        // Returning true consumes the long press, so onClicked does not follow it.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mListener != null) {
                    mListener.onLongClicked(entity, position);
                }
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void addOnRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        mListener = listener;
    }

    /**
     * The entity arrives as Object and has to be cast back to LipidsElseEntity.
     */
    public interface OnRecyclerItemClickListener {
        void onClicked(Object object, int position);

        void onLongClicked(Object object, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvValue;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvValue = (TextView) itemView.findViewById(R.id.tv_value);
        }
    }
}
