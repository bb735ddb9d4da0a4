/*
 * Shows the "other" self-monitoring checks, one row per check with its name, result and optional
 * photo grid. A heading can appear above the first row, and the date field is always hidden. Each
 * row with photos builds a non-scrolling three-column inner grid. Photo taps are reported as the
 * outer row plus the inner photo index, and row taps as the outer row only.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.SelfCheckOther;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;

import java.util.ArrayList;

/**
 * 自我监测中其他检查的展示：名称、结果、照片
 */
public class ListRecyclerAdapterMonitorOtherShow extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Replaced only when the constructor gets the SELF_MONITOR_OTHER type. Any other type leaves
     * this empty list, so the adapter shows no rows.
     */
    private ArrayList<SelfCheckOther> mDatas = new ArrayList<SelfCheckOther>();
    private Activity context;
    Resources mResources;
    private OnRecyclerItemClickListener mListener;
    //是否显示大标题
    private boolean mHideTitle = true;

    public ListRecyclerAdapterMonitorOtherShow(Object datas, Resources resources, Activity context, int mType) {
        if (mType == OtherConstants.SELF_MONITOR_OTHER) {
            mDatas = (ArrayList<SelfCheckOther>) datas;
        }
        this.mResources = resources;
        this.context = context;
    }

    public void setHideTitle(boolean hideTitle) {
        mHideTitle = hideTitle;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OnePictureHolder(View.inflate(context, R.layout.item__image_check_show2, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        OnePictureHolder holder = (OnePictureHolder) viewHolder;
        // The heading appears only on row 0, and only when it is not hidden. The else branch
        // resets recycled rows that showed the heading before.
        if (position == 0 && !mHideTitle) {
            holder.tvTitle.setText("其他");
            holder.tvTitle.setVisibility(View.VISIBLE);
            holder.viewTitle.setVisibility(View.VISIBLE);
        } else {
            holder.tvTitle.setVisibility(View.GONE);
            holder.viewTitle.setVisibility(View.GONE);
        }
        holder.tvDate.setVisibility(View.GONE);

        SelfCheckOther mData = mDatas.get(position);
        String name = mData.getOther_check_name();
        String result = mData.getOther_check_content();
        // An empty name or result is shown as "未填写" rather than left blank.
        holder.tvName.setText((position + 1) + " . 检查名称 : " + (TextUtils.isEmpty(name) ? "未填写" : name));
        holder.tvResult.setText("检查结果 : " + (TextUtils.isEmpty(result) ? "未填写" : result));

        String img_urls = mData.getImg_urls();
        // Both the container and the grid are hidden when there are no image URLs, and both are
        // shown again in the other branch for recycled rows.
        if (TextUtils.isEmpty(img_urls)) {
            holder.rvImage.setVisibility(View.GONE);
            holder.gvImage.setVisibility(View.GONE);
        } else {
            holder.rvImage.setVisibility(View.VISIBLE);
            holder.gvImage.setVisibility(View.VISIBLE);
            // The stored URL string is turned into a list by CommonUtils.dealWithPics before it is
            // handed to the inner adapter.
            ArrayList<String> images = CommonUtils.dealWithPics(img_urls);
            // Vertical scrolling is disabled so the grid does not scroll inside the outer list. A
            // new layout manager and adapter are created on every bind.
            holder.gvImage.setLayoutManager(new GridLayoutManager(context, 3) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            GrideRecyclerAdapterMonitorOtherPic picAdapter = new GrideRecyclerAdapterMonitorOtherPic(images, mResources, context);
            holder.gvImage.setAdapter(picAdapter);
            picAdapter.addOnRecyclerItemClickListener(new GrideRecyclerAdapterMonitorOtherPic.OnRecyclerItemClickListener() {
                @Override
                public void onClicked(View v, int sonPosition) {
                    if (mListener != null) {
                        // Reports the outer row from this bind together with the photo index
                        // within the inner grid.
                        mListener.clickeddPic(position, sonPosition);
                    }
                }

                @Override
                public void onDeleteClicked(View v, int sonPosition) {

                }
            });
        }

        // A tap on the row outside the grid is reported with the outer row position only.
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
        return mDatas.size();
    }

    public void addOnRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * clickeddPic receives the outer row and inner photo index, and onItemClicked receives the
     * outer row only.
     */
    public interface OnRecyclerItemClickListener {
        void clickeddPic(int position, int sonPosition);

        void onItemClicked(int position);
    }

    public static class OnePictureHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        View viewTitle;
        TextView tvName;
        TextView tvResult;
        TextView tvDate;
        RecyclerView gvImage;
        View rvImage;

        public OnePictureHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            viewTitle = itemView.findViewById(R.id.view_title);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvResult = (TextView) itemView.findViewById(R.id.tv_result);
            tvDate = (TextView) itemView.findViewById(R.id.tv_date);
            gvImage = (RecyclerView) itemView.findViewById(R.id.gv_image);
            rvImage = itemView.findViewById(R.id.rv_image);
        }
    }
}
