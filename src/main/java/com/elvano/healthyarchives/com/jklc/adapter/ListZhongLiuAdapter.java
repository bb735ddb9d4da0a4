/*
 * Lists case articles with an optional image, a title and a like count, and lets the host react to
 * taps. Binding picks the like icon and text color from each entry's like flag. In view-only mode
 * the like tap is removed, so only the content tap remains. Both callbacks go through one
 * listener, which receives the entry itself rather than its position.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.ListBeanModel;
import com.elvano.healthyarchives.com.jklc.utils.ImageLoader;

import java.util.List;

/**
 * 典型案例（肿瘤、糖尿病）及搜索结果列表：图片、标题、点赞数
 */
public class ListZhongLiuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity context;
    private List<ListBeanModel> data;
    /**
     * 只能查看，点赞不可点（搜索结果）
     */
    private boolean canSee;
    private OnRecyclerItemClickListener mListener;

    public interface OnRecyclerItemClickListener {
        /**
         * Also receives the count view, so the host can change the shown count and icon directly.
         */
        void onThumbUp(TextView textView, ListBeanModel listBean);

        void onContentClicked(ListBeanModel listBean);
    }

    public void addOnRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        mListener = listener;
    }

    public ListZhongLiuAdapter(List<ListBeanModel> data, Activity context, boolean canSee) {
        this.data = data;
        this.context = context;
        this.canSee = canSee;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(View.inflate(context, R.layout.item_zhong_liu, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ListBeanModel listBean = data.get(position);
        final MyHolder myHolder = (MyHolder) holder;
        myHolder.tvTitle.setText(listBean.getTitle());
        // An empty image URL hides the image view; otherwise the view is made visible again,
        // because a recycled row may have been hidden.
        if (TextUtils.isEmpty(listBean.getImgUrl())) {
            myHolder.image.setVisibility(View.GONE);
        } else {
            myHolder.image.setVisibility(View.VISIBLE);
            ImageLoader.loadBitmap(context, listBean.getImgUrl(), myHolder.image, R.drawable.img_new_default_little, "");
        }
        // 1 已点赞；2 没点赞
        myHolder.tvPraise.setText(listBean.getThumbupNum() + "");
        Drawable drawable;
        // Only flag 1 shows the highlighted icon and color; any other value, including 2, shows
        // the plain one.
        if (listBean.getIsNotThumbupNum() == 1) {
            drawable = context.getResources().getDrawable(R.drawable.zan_high);
            myHolder.tvPraise.setTextColor(context.getResources().getColor(R.color.blue22));
        } else {
            drawable = context.getResources().getDrawable(R.drawable.zan_low);
            myHolder.tvPraise.setTextColor(context.getResources().getColor(R.color.black888));
        }
        // setCompoundDrawables uses the drawable's bounds, so they are set to its minimum width
        // and height first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        myHolder.tvPraise.setCompoundDrawables(drawable, null, null, null);
        if (canSee) {
            // In view-only mode the listener is set to null, so taps on the count do nothing.
            myHolder.tvPraise.setOnClickListener(null);
        } else {
            myHolder.tvPraise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // The captured holder's count view is passed, together with the entry this
                        // bind captured.
                        mListener.onThumbUp(myHolder.tvPraise, listBean);
                    }
                }
            });
        }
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
        return data.size();
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView tvTitle;
        TextView tvPraise;

        public MyHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.iv_image);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_info_text);
            tvPraise = (TextView) itemView.findViewById(R.id.tv_praise);
        }
    }
}
