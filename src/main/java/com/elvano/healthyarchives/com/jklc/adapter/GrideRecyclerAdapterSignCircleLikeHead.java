/*
 * Shows each liked user from a list of TopicLike entries as a circular avatar loaded through
 * Fresco, and passes taps on an avatar to one registered listener with the row position. Every row
 * has the same view type and layout. Each bind builds a fresh image request, a circle-rounded
 * hierarchy and a controller that takes over the view's old controller. The list is kept by
 * reference, so edits to it show up at the next count or bind.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.TopicLike;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;

import java.util.ArrayList;

/**
 * RecyclerView 适配器：以圆形头像显示点赞的用户
 */

public class GrideRecyclerAdapterSignCircleLikeHead extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_NONE = 110;
    private static final int TYPE_ONE = 111;
    private static final int TYPE_THREE = 112;

    private Context context;
    /**
     * Replaced by the constructor with the caller's own list, not a copy, so the initial empty
     * list is never read.
     */
    private ArrayList<TopicLike> topicLike = new ArrayList<>();
    Resources mResources;

    private OnRecyclerItemClickListener mListener;
    private boolean isLike;

    /**
     * Stores the caller's list, resources and context directly. The resources feed the hierarchy
     * builder and the context inflates rows.
     */
    public GrideRecyclerAdapterSignCircleLikeHead(ArrayList<TopicLike> topicLikes, Resources resources, Context context) {
        this.topicLike = topicLikes;
        this.mResources = resources;
        this.context = context;
        isLike=isLike;
    }

    @Override
    public int getItemViewType(int position) {
        // -1 can only come back for an empty list, and then getItemCount is 0, so RecyclerView
        // never asks for a type. For any real row the result is TYPE_ONE.
        int type = -1;

        int size = topicLike.size();

        if (size > 0) {
            type = TYPE_ONE;
        }

        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view = null;

        // Only TYPE_ONE gets a holder, which matches the only type getItemViewType gives for
        // existing rows.
        if (viewType == TYPE_ONE) {

            view = View.inflate(context,R.layout.item_signcircle_like_head, null);
            viewHolder = new OnePictureHolder(view);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {

        if (viewHolder instanceof OnePictureHolder) {

            // Guards the list lookup, so a position past the end leaves the holder as it is.
            if (position < topicLike.size()) {
                TopicLike topicLike1 = topicLike.get(position);
                String uriString = topicLike1.getImage();
                Uri uri = null;
                ImageRequest request ;
                // Both branches build the same request and differ only in the source. A non-empty
                // image string is first rewritten by CommonUtils.replaceImageUrl, while a null or
                // empty string gives an empty Uri.
                if (!TextUtils.isEmpty(uriString)) {
                    uri = Uri.parse(CommonUtils.replaceImageUrl(uriString));
                    // ResizeOptions asks the pipeline to decode toward 140 by 140 pixels, which
                    // keeps each avatar bitmap small whatever the source size.
                    request = ImageRequestBuilder.newBuilderWithSource(uri)
                            .setLocalThumbnailPreviewsEnabled(true)
                            .setResizeOptions(new ResizeOptions(140, 140))
                            .build();
                } else {
                    uri = Uri.parse("");
                    request = ImageRequestBuilder.newBuilderWithSource(uri)
                            .setLocalThumbnailPreviewsEnabled(true)
                            .setResizeOptions(new ResizeOptions(140, 140))
                            .build();
                }
                // The hierarchy is rebuilt on every bind: circular rounding, a 100 ms fade, and
                // the default head icon shown until the image arrives.
                GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(mResources);
                GenericDraweeHierarchy hierarchy;
                RoundingParams roundingParams = new RoundingParams();
                roundingParams.setRoundAsCircle(true);
                hierarchy = builder.setFadeDuration(100)
                        .setRoundingParams(roundingParams)
                        .setPlaceholderImage(R.drawable.head_icon_default)
                        .build();
                // CENTER_CROP fills the circle, cropping the longer side of non-square photos.
                hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
                ((OnePictureHolder) viewHolder).ivPic.setHierarchy(hierarchy);
                // Passing the view's current controller lets Fresco reuse it when a recycled row
                // is rebound. Tap-to-retry lets a failed load be restarted by tapping the image.
                DraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setImageRequest(request)
                        .setOldController(((OnePictureHolder) viewHolder).ivPic.getController())
                        .setTapToRetryEnabled(true)
                        .build();
                ((OnePictureHolder) viewHolder).ivPic.setController(controller);
                ((OnePictureHolder) viewHolder).ivPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is read at tap time, so one registered after binding still
                        // receives clicks. The position reported is the one given to this bind.
                        if (mListener != null) {
                            mListener.onClicked(v, position);
                        }
                    }
                });
            }

        }
    }

    @Override
    public int getItemCount() {
        return topicLike.size();
    }

    /**
     * Keeps only one listener; a second call replaces the first.
     */
    public void addOnRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        this.mListener = listener;
    }

    public interface OnRecyclerItemClickListener {
        public void onClicked(View v, int position);
    }

    /**
     * Holds the SimpleDraweeView found by id iv_pic in the item_signcircle_like_head layout.
     */
    public static class OnePictureHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView ivPic;

        public OnePictureHolder(View itemView) {
            super(itemView);
            ivPic = (SimpleDraweeView) itemView.findViewById(R.id.iv_pic);
        }
    }

}
