/*
 * Displays image URLs as a grid of Fresco-loaded thumbnails with the delete icons hidden, and
 * forwards taps to one listener. getItemCount returns exactly the list size and getItemViewType
 * always returns TYPE_ONE, so each cell is bound through OnePictureHolder. Holders are inflated
 * with the context passed to the constructor. Each URL goes through CommonUtils.replaceImageUrl
 * and is then parsed into a single request resized to 140x140.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;

import java.util.ArrayList;

/**
 * 说明:  九宫格RecyclerView Adapter
 */
public class GrideRecyclerAdapterMonitorOtherPic extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/** Item Type - 无图 */
	private static final int TYPE_NONE = 110;
	/** Item Type - 一张图 */
	private static final int TYPE_ONE = 111;
	/** Item Type - 三张图 */
	private static final int TYPE_THREE = 112;


	/** 数据源 - 图片地址 */
	private ArrayList<String> mImageString = new ArrayList<String>();
	Resources mResources;

	/** Item 点击监听 */
	private OnRecyclerItemClickListener mListener;
	/**
	 * Context used to inflate cell layouts in onCreateViewHolder.
	 */
	private Context context;


	public GrideRecyclerAdapterMonitorOtherPic(ArrayList<String> bloodGlucoseList, Resources mResources, Context context) {
		this.mImageString = bloodGlucoseList;
		this.mResources = mResources;
		this.context = context;
	}

	@Override
	public int getItemViewType(int position) {
		// Every position uses the picture holder backed by a SimpleDraweeView.
		return TYPE_ONE;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		RecyclerView.ViewHolder holder = null;
		switch (viewType) {
			case TYPE_ONE:
				// Inflated with a null parent, using the constructor's context.
				holder = new OnePictureHolder(View.inflate(context, R.layout.item_out_patient45, null));
				break;
			case TYPE_NONE:
				holder = new NonePictureHolder(View.inflate(context, R.layout.item_out_patient46, null));
				break;
		}
		return holder;
	}


	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

		if (holder instanceof OnePictureHolder) {
			if (position < mImageString.size()) {
				((OnePictureHolder) holder).ivDelete.setVisibility(View.GONE);
				// The stored string is passed through CommonUtils.replaceImageUrl before parsing,
				// and the list entry itself is left unchanged.
				String uriString = mImageString.get(position);
				Uri uri = Uri.parse(CommonUtils.replaceImageUrl(uriString));

				// A single request decoded at 140x140 with no low-resolution preview. The
				// placeholder shows until it loads.
				ImageRequest requestHigh =
						ImageRequestBuilder.newBuilderWithSource(uri)
								.setLocalThumbnailPreviewsEnabled(true)
								.setResizeOptions(new ResizeOptions(140, 140))
						.build();
				// No rounding params are set, so the cropped images keep square corners.
				GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(mResources)
						.setFadeDuration(100)
						.setPlaceholderImage(R.drawable.meiyoujiazaiqian)
						.build();
				hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
				((OnePictureHolder) holder).ivPic.setHierarchy(hierarchy);

				// Passing the existing controller lets Fresco reuse it when the holder is rebound.
				// Tap-to-retry allows a failed load to be retried.
				DraweeController controller = Fresco.newDraweeControllerBuilder()
						.setImageRequest(requestHigh)
						.setOldController(((OnePictureHolder) holder).ivPic.getController())
						.setTapToRetryEnabled(true)
						.build();
				((OnePictureHolder) holder).ivPic.setController(controller);

				((OnePictureHolder) holder).ivPic.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (mListener != null) {
							// position is the index this cell had at its last bind.
							mListener.onClicked(v, position);
						}
					}
				});
				((OnePictureHolder) holder).ivDelete.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (mListener != null) {
							mListener.onDeleteClicked(v, position);
						}
					}
				});
			} else {
				((OnePictureHolder) holder).ivDelete.setVisibility(View.GONE);
				((OnePictureHolder) holder).ivPic.setImageResource(R.drawable.add_picture);
				((OnePictureHolder) holder).ivPic.setOnClickListener(new View.OnClickListener() {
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

	@Override
	public int getItemCount() {
		// The count equals the number of URLs with no extra cell, so an empty list shows nothing.
		return mImageString.size();
	}

	/**
	 * 添加Item点击监听
	 *
	 * @param listener 监听器
	 */
	public void addOnRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
		// Replaces any previous listener. Taps do nothing while it is null.
		this.mListener = listener;
	}


	public interface OnRecyclerItemClickListener {
		void onClicked(View v, int position);

		void onDeleteClicked(View v, int position);
	}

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
	 * Holder for layout item_out_patient46, whose picture is a plain ImageView.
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
