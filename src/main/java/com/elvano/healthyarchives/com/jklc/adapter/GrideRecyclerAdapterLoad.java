/*
 * Displays image URLs as a grid of rounded thumbnails loaded through Fresco, optionally followed
 * by an add cell, and routes taps to one listener. Each bound URL is rewritten: the host prefix is
 * stripped and a display path is replaced by Constant.DOWNLOAD_URL_B. The result then goes through
 * CommonUtils to build a small low-resolution request and a larger final request. mType and
 * isShowDel are read by both getItemCount and onBindViewHolder. When mType equals
 * OtherConstants.HOSPITAL_IMAGE_CHECK_PIC or isShowDel is true, the add cell is dropped and delete
 * icons are hidden. setType changes the mode after construction and triggers a full rebind.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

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
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.comm.Constant;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;

import java.util.ArrayList;

/**
 * 说明:  九宫格RecyclerView Adapter
 */
public class GrideRecyclerAdapterLoad extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/** Item Type - 无图 */
	private static final int TYPE_NONE = 110;
	/** Item Type - 一张图 */
	private static final int TYPE_ONE = 111;
	/** Item Type - 三张图 */
	private static final int TYPE_THREE = 112;


	/** 数据源 - 图片地址 */
	private ArrayList<String> mImageString = new ArrayList<String>();
	private Resources mResources;

	/** Item 点击监听 */
	private OnRecyclerItemClickListener mListener;
	/**
	 * Defaults to 0 and is only compared against OtherConstants.HOSPITAL_IMAGE_CHECK_PIC.
	 */
	private int mType=0;
	/**
	 * When true, removes the trailing add cell and hides the delete icon on every picture.
	 */
	private boolean isShowDel;

	public GrideRecyclerAdapterLoad(ArrayList<String> bloodGlucoseList, Resources mResources) {
		this.mImageString = bloodGlucoseList;
		this.mResources = mResources;
	}

	/**
	 * Leaves isShowDel false, so only the mode comparison controls the add cell and the delete
	 * icons.
	 */
	public GrideRecyclerAdapterLoad(ArrayList<String> bloodGlucoseList, Resources mResources, int type) {
		this.mImageString = bloodGlucoseList;
		this.mResources = mResources;
		this.mType=type;
	}


	/**
	 * Leaves mType at 0, so isShowDel alone decides whether the add cell and delete icons appear.
	 */
	public GrideRecyclerAdapterLoad(ArrayList<String> bloodGlucoseList, Resources mResources, boolean isShowDel) {
		this.mImageString = bloodGlucoseList;
		this.mResources = mResources;
		this.isShowDel = isShowDel;
	}

	public void setType(int type) {
		this.mType = type;
		// The notify is needed because both the item count and the delete-icon visibility depend
		// on mType. Without it the grid keeps its old cells.
		notifyDataSetChanged();
	}

	@Override
	public int getItemViewType(int position) {
		return TYPE_ONE;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		RecyclerView.ViewHolder holder = null;
		switch (viewType) {
			case TYPE_ONE:
				holder = new OnePictureHolder(View.inflate(ExitApplication.context, R.layout.item_out_patient45, null));
				break;
		}
		return holder;
	}


	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

		if (holder instanceof OnePictureHolder) {
			if (position < mImageString.size()) {
				((OnePictureHolder) holder).ivDelete.setVisibility(View.VISIBLE);

				// The delete icon is made visible before the mode checks below, because a recycled
				// holder may still carry GONE from an earlier bind.
				String temp = mImageString.get(position);
				// The host prefix is removed first, leaving a path. For example, the host plus
				// "/back/simditor/displayImg.do?fileDataFileName=a.jpg" becomes the bare path, and
				// the next replace turns it into Constant.DOWNLOAD_URL_B + "a.jpg".
				boolean isHavePre = temp.contains("http://www.imagehost.example");
				if (isHavePre) {
					temp = temp.replace("http://www.imagehost.example", "");
				}
				temp = temp.replace("/back/simditor/displayImg.do?fileDataFileName=", Constant.DOWNLOAD_URL_B);

				// Fresco shows this request, decoded at 40x40, until requestHigh arrives. Both
				// requests start from the same rewritten path and differ in the CommonUtils helper
				// that builds the URI and in the decode size.
				ImageRequest requestLow =
						ImageRequestBuilder.newBuilderWithSource(Uri.parse(CommonUtils.replaceImageUrlThumbnail(temp, 100, 100)))
								.setLocalThumbnailPreviewsEnabled(true)
								.setResizeOptions(new ResizeOptions(40, 40))
								.build();
				ImageRequest requestHigh =
						ImageRequestBuilder.newBuilderWithSource(Uri.parse(CommonUtils.replaceImageUrl(temp)))
								.setLocalThumbnailPreviewsEnabled(true)
								.setResizeOptions(new ResizeOptions(140, 140))
								.build();
				// A fresh hierarchy is built on every bind, with 10-pixel corner radii and a
				// placeholder shown until an image loads.
				GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(mResources)
						.setFadeDuration(100)
						.setPlaceholderImage(R.drawable.meiyoujiazaiqian)
						.setRoundingParams(RoundingParams.fromCornersRadii(10, 10, 10, 10))
						.build();
				hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
				((OnePictureHolder) holder).ivPic.setHierarchy(hierarchy);

				// Passing the holder's current controller lets Fresco reuse it for a recycled
				// cell. Tap-to-retry lets a failed load be retried by tapping the image.
				DraweeController controller = Fresco.newDraweeControllerBuilder()
						.setLowResImageRequest(requestLow)
						.setImageRequest(requestHigh)
						.setOldController(((OnePictureHolder) holder).ivPic.getController())
						.setTapToRetryEnabled(true)
						.build();
				((OnePictureHolder) holder).ivPic.setController(controller);
				// Either read-only mode hides the delete icon. This matches getItemCount, which
				// drops the add cell in the same two cases.
				if (mType==OtherConstants.HOSPITAL_IMAGE_CHECK_PIC){
					((OnePictureHolder) holder).ivDelete.setVisibility(View.GONE);
				}
				if (isShowDel){
					((OnePictureHolder) holder).ivDelete.setVisibility(View.GONE);
				}
				((OnePictureHolder) holder).ivPic.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (mListener != null) {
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
				// 最后一项为添加按钮
				((OnePictureHolder) holder).ivDelete.setVisibility(View.GONE);
				((OnePictureHolder) holder).ivPic.setImageResource(R.drawable.add_hospital);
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
		// In either read-only mode the count is exactly the list size. Otherwise it is one more,
		// so an empty list in the default mode still shows one add cell.
		if (mType==OtherConstants.HOSPITAL_IMAGE_CHECK_PIC){
			return mImageString.size();
		}else if (isShowDel){
			return mImageString.size();
		}
		return mImageString.size() + 1;
	}

	/**
	 * 添加Item点击监听
	 *
	 * @param listener 监听器
	 */
	public void addOnRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
		// Replaces any earlier listener. While it is null, taps do nothing.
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

}
