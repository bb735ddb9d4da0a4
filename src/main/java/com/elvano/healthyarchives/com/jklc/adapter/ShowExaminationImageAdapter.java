/*
 * Shows a list of images in a RecyclerView, one Fresco drawee per cell, loaded from URI strings.
 * onCreateViewHolder inflates a cell and caches its drawee in MyViewHolder. Each time a cell is
 * bound, onBindViewHolder builds a new request, hierarchy and controller for the string at that
 * position. A tap on a cell goes to the ItemOnClickListener passed to setItemOnClickListener. That
 * field is read only when a click happens, so the listener may be set after binding.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.elvano.healthyarchives.R;

import java.util.List;

public class ShowExaminationImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Each entry is parsed with Uri.parse when its cell is bound. getItemCount reads the list
     * live, so later changes appear once the adapter is notified.
     */
    private List<String> imageList;
    private Context mContext;
    /**
     * Used only to build the per-cell drawee hierarchy, which resolves the placeholder drawable.
     */
    private Resources mResources;

    public ShowExaminationImageAdapter(List<String> imageList, Context context, Resources resources){
        this.imageList = imageList;
        this.mContext = context;
        this.mResources = resources;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The viewType is ignored. Every cell gets the same layout, inflated without a parent.
        View view = View.inflate(mContext, R.layout.item_my_examination,null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // The cast holds because onCreateViewHolder only ever creates MyViewHolder.
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        //默认加载本地缩率图，然后网络图终止缩率图之后替换原图
        ImageRequest request1 = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageList.get(position)))
                .setLocalThumbnailPreviewsEnabled(true)
                //控制图片显示尺寸
                .setResizeOptions(new ResizeOptions(140,140))
                .build();

        //设置占位图
        GenericDraweeHierarchy hierarchy =new GenericDraweeHierarchyBuilder(mResources)
                .setFadeDuration(100) //设置图片出现动画
                .setPlaceholderImage(R.drawable.meiyoujiazaiqian) //加载完全之前默认图片
                .build();
        // Set after build, so center-crop applies to the loaded image in the 140x140-resized cell.
        hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
        // A new hierarchy is built on every bind rather than once per holder.
        myViewHolder.ivPic.setHierarchy(hierarchy);

        //构建draweecontroller
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request1) //设置加载图片的请求
                .setOldController(myViewHolder.ivPic.getController()) //设置old controller
                .setTapToRetryEnabled(true) //点击控件重新加载
                .build();

        // The view's previous controller was passed as the old controller above, which lets Fresco
        // reuse it when a recycled cell is rebound.
        myViewHolder.ivPic.setController(controller);

        //点击事件
        myViewHolder.ivPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position captured when the cell was bound, not a position looked up
                // at click time.
                itemOnClickListener.ivPicOnClickListener(view,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero cells instead of failing.
        return imageList == null ? 0 : imageList.size();
    }

    /**
     * Looks up the drawee once per inflated cell, so binding avoids repeated findViewById calls.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        private final SimpleDraweeView ivPic;

        public MyViewHolder(View itemView) {
            super(itemView);
            ivPic = (SimpleDraweeView) itemView.findViewById(R.id.iv_pic);
        }
    }

    // 监听事件
    public interface ItemOnClickListener {
        void ivPicOnClickListener(View view, int position);
    }

    /**
     * Assigned by setItemOnClickListener and read on each click.
     */
    private ItemOnClickListener itemOnClickListener;

    public void setItemOnClickListener(ItemOnClickListener onClickListener) {
        itemOnClickListener = onClickListener;
    }
}
