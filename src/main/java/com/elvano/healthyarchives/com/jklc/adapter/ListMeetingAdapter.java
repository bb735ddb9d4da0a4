/*
 * Binds meeting entries into rows with a title, place and start time under fixed Chinese labels,
 * plus an image loaded through ImageLoader. Tapping a row passes that entry to the registered
 * listener's onContentClicked; nothing happens while no listener is set. The list and activity are
 * kept as passed.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.MeetingModel;
import com.elvano.healthyarchives.com.jklc.utils.ImageLoader;

import java.util.List;

/**
 * 会议列表：图片、标题、地点、开始时间
 */
public class ListMeetingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity context;
    private List<MeetingModel.DataBean.ListBean> data;
    /**
     * Null until addOnRecyclerItemClickListener is called.
     */
    private OnRecyclerItemClickListener mListener;

    public interface OnRecyclerItemClickListener {
        void onThumbUp(TextView textView, MeetingModel.DataBean.ListBean infoModel);

        void onContentClicked(MeetingModel.DataBean.ListBean listbean);
    }

    /**
     * Keeps one listener; a later call replaces it.
     */
    public void addOnRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        mListener = listener;
    }

    public ListMeetingAdapter(List<MeetingModel.DataBean.ListBean> data, Activity context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the item layout's root layout_ attributes are not
        // applied against the RecyclerView.
        return new MyHolder(View.inflate(context, R.layout.item_meeting, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MeetingModel.DataBean.ListBean listBean = data.get(position);
        MyHolder myHolder = (MyHolder) holder;
        myHolder.tvTitle.setText(listBean.getTitle());
        myHolder.tvPlace.setText("会议地点：" + listBean.getPlace());
        myHolder.tvTime.setText("开始时间：" + listBean.getStartTime());
        // Hands the image URL, the target ImageView and img_new_default_little to
        // ImageLoader.loadBitmap.
        ImageLoader.loadBitmap(context, listBean.getImg(), myHolder.image, R.drawable.img_new_default_little, "");
        // listBean is captured at bind time, so the click reports the entry this row was last
        // bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onContentClicked(listBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must not be null, because its size is read directly.
        return data.size();
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView tvTitle;
        TextView tvPlace;
        TextView tvTime;

        public MyHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.iv_image);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_info_text);
            tvPlace = (TextView) itemView.findViewById(R.id.tv_address);
            tvTime = (TextView) itemView.findViewById(R.id.tv_start_time);
        }
    }
}
