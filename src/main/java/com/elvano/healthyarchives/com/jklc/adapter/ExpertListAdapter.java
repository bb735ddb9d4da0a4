/*
 * Shows a RecyclerView list of ExpertModel.DataBean entries, filling each row with the name,
 * academic text, expertise and image. MyHolder's fields are filled by ButterKnife.bind, which uses
 * ExpertListAdapter$MyHolder_ViewBinding. Taps on a row's details view or on the whole row go to a
 * single listener set through addOnRecyclerItemClickListener; before one is set, taps do nothing.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.ExpertModel;
import com.elvano.healthyarchives.com.jklc.utils.ImageLoader;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class ExpertListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity context;

    /**
     * Only one listener is held, so each call to addOnRecyclerItemClickListener replaces the
     * previous one.
     */
    private OnRecyclerItemClickListener mListener;


    public interface OnRecyclerItemClickListener {
        public void onContentClicked(ExpertModel.DataBean value, int position);

        public void onChooseClicked(int position);
    }

    public void addOnRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Replaced by the constructor's list, which is kept by reference and read on every bind and
     * count.
     */
    private List<ExpertModel.DataBean> data = new ArrayList<>();


    public ExpertListAdapter(List<ExpertModel.DataBean> data, Activity context) {
        this.data = data;
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Every row is inflated as a MyHolder no matter the viewType, using the adapter's Activity
        // as context.
        return new MyHolder(View.inflate(context, R.layout.item_expert_adapter, null));
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // onCreateViewHolder only produces MyHolder, so this check passes for every holder this
        // adapter creates.
        if (holder instanceof MyHolder) {
            ((MyHolder) holder).tvName.setText(data.get(position).getName());
            ((MyHolder) holder).tvXueLi.setText(data.get(position).getAcademic());
            ((MyHolder) holder).tvContent.setText(data.get(position).getExpertise());
            // The row's image value, the target view and the img_new_default_little drawable are
            // handed to ImageLoader.loadBitmap.
            ImageLoader.loadBitmap(context, data.get(position).getImg(), ((MyHolder) holder).imgView, R.drawable.img_new_default_little, "");


            ((MyHolder) holder).tvDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {

                        // The entry is fetched at tap time, using the position captured when this
                        // row was last bound.
                        ExpertModel.DataBean management = data.get(position);

                        mListener.onContentClicked(management, position);
                    }
                }
            });

            ((MyHolder) holder).rvItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A tap on the whole row reports only the position, not the entry.
                    if (mListener != null) {
                        mListener.onChooseClicked(position);
                    }

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_xueli)
        TextView tvXueLi;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.image)
        RoundedImageView imgView;
        @BindView(R.id.rl_item)
        RelativeLayout rvItem;
        @BindView(R.id.tv_details)
        TextView tvDetails;

        public MyHolder(View itemView) {
            super(itemView);
            // Binding in the constructor fills the @BindView fields before onBindViewHolder reads
            // them.
            ButterKnife.bind(this, itemView);
        }
    }
}
