/*
 * Shows a grid of pictures that are either network addresses loaded through Fresco or local file
 * paths decoded with BitmapFactory, and passes taps on a picture to one registered listener with
 * its position. A single view type is chosen for the whole list from its first entry alone. If
 * that entry contains "http", every row uses the Fresco holder with the delete icon hidden.
 * Otherwise every row uses the plain ImageView holder with the delete icon shown. getItemViewType,
 * onCreateViewHolder and onBindViewHolder stay in step through that type, and the list is read by
 * reference, so edits to it apply at the next count or bind.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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

import java.util.ArrayList;

/**
 * RecyclerView 多条目适配器
 * - 网络图片：用 Fresco 加载
 * - 本地图片：从文件解码显示
 */

public class GrideRecyclerAdapterSignCirclePic extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_NONE = 110;
    private static final int TYPE_ONE = 111;
    private static final int TYPE_THREE = 112;

    private Context context;
    private ArrayList<String> mImageString = new ArrayList<>();
    Resources mResources;

    private OnRecyclerItemClickListener mListener;

    public GrideRecyclerAdapterSignCirclePic(ArrayList<String> imageStrings, Resources resources, Context context) {
        // Keeps the caller's list itself; later changes to it are seen without a new adapter.
        this.mImageString = imageStrings;
        this.mResources = resources;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Starting at TYPE_ONE gives a valid type even when the list is empty.
        int type = TYPE_ONE;

        int size = mImageString.size();

        if (size > 0) {
            // Only element 0 is tested, and contains matches "http" anywhere in the string. A list
            // whose first entry is a URL and whose second is a file path therefore makes both rows
            // network rows, and the path is handed to Uri.parse.
            boolean isHttp = mImageString.get(0).contains("http");
            if (isHttp) {
                type = TYPE_ONE;
            } else {
                type = TYPE_NONE;
            }
        }

        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view = null;

        // Network rows inflate item_out_patient45 and local rows item_out_patient46. Both layouts
        // must provide iv_pic and iv_delete, with iv_pic a SimpleDraweeView in the first.
        if (viewType == TYPE_ONE) {

            view = View.inflate(context,R.layout.item_out_patient45, null);
            viewHolder = new OnePictureHolder(view);

        } else if (viewType == TYPE_NONE) {

            view = View.inflate(context,R.layout.item_out_patient46, null);
            viewHolder = new NonePictureHolder(view);

        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {

        if (viewHolder instanceof OnePictureHolder) {

            if (position < mImageString.size()) {
                String uriString = mImageString.get(position);
                // The whole stored string is used as the image source; decoding is resized toward
                // 140 by 140 pixels.
                Uri uri = Uri.parse(uriString);
                ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                        .setLocalThumbnailPreviewsEnabled(true)
                        .setResizeOptions(new ResizeOptions(140, 140))
                        .build();
                // Built fresh on each bind with a 100 ms fade and a small default placeholder.
                // Rounding is applied afterwards as 4-pixel corners rather than a circle.
                GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(mResources).setFadeDuration(100)
                        .setPlaceholderImage(R.drawable.img_new_default_little)
                        .build();
                hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
                RoundingParams roundingParams = new RoundingParams();
                roundingParams.setRoundAsCircle(false);
                roundingParams.setCornersRadius(4);
               hierarchy.setRoundingParams(roundingParams);
                ((OnePictureHolder) viewHolder).ivPic.setHierarchy(hierarchy);
                // Reusing the old controller suits recycled views, and tap-to-retry lets a failed
                // download be restarted by tapping.
                DraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setImageRequest(request)
                        .setOldController(((OnePictureHolder) viewHolder).ivPic.getController())
                        .setTapToRetryEnabled(true)
                        .build();
                ((OnePictureHolder) viewHolder).ivPic.setController(controller);
                ((OnePictureHolder) viewHolder).ivPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is looked up when tapped, and the position is the one
                        // passed to this bind.
                        if (mListener != null) {
                            mListener.onClicked(v, position);
                        }
                    }
                });
                ((OnePictureHolder) viewHolder).ivDelete.setVisibility(View.GONE);
            }

        } else if (viewHolder instanceof NonePictureHolder) {

            // In local mode the delete icon is shown on every existing picture.
            if (position < mImageString.size()) {
                ((NonePictureHolder) viewHolder).ivDelete.setVisibility(View.VISIBLE);
                String uri = mImageString.get(position);
                // decodeFile returns null when the path is missing or not a decodable image, and
                // setting a null bitmap leaves the view empty.
                Bitmap bitmap = BitmapFactory.decodeFile(uri);
                ((NonePictureHolder) viewHolder).ivPic.setImageBitmap(bitmap);
                ((NonePictureHolder) viewHolder).ivPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onClicked(v, position);
                        }
                    }
                });
            }else {
                    ((NonePictureHolder) viewHolder).ivDelete.setVisibility(View.GONE);
                    ((NonePictureHolder) viewHolder).ivPic.setImageResource(R.drawable.add_picture);
                    ((NonePictureHolder) viewHolder).ivPic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mListener != null) {
                                mListener.onClicked(v, position);
                            }
                        }
                    });
                }
        }
    }

    /**
     * The count equals the list size, so each row maps to one stored string.
     */
    @Override
    public int getItemCount() {
        return mImageString.size();
    }

    /**
     * Only one listener is kept; a later call replaces an earlier one.
     */
    public void addOnRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        this.mListener = listener;
    }

    public interface OnRecyclerItemClickListener {
        public void onClicked(View v, int position);
    }

    /**
     * Holder for network pictures: a Fresco view plus a delete icon.
     */
    public static class OnePictureHolder extends RecyclerView.ViewHolder {

        ImageView ivDelete;
        SimpleDraweeView ivPic;

        public OnePictureHolder(View itemView) {
            super(itemView);
            ivDelete = (ImageView) itemView.findViewById(R.id.iv_delete);
            ivPic = (SimpleDraweeView) itemView.findViewById(R.id.iv_pic);
        }
    }

    /**
     * Holder for local pictures: a plain ImageView plus a delete icon.
     */
    public static class NonePictureHolder extends RecyclerView.ViewHolder {

        ImageView ivDelete;
        ImageView ivPic;

        public NonePictureHolder(View itemView) {
            super(itemView);
            ivDelete = (ImageView) itemView.findViewById(R.id.iv_delete);
            ivPic = (ImageView) itemView.findViewById(R.id.iv_pic);
        }
    }
}
