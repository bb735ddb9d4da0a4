/*
 * Shows a grid of picture paths plus a trailing add cell, and forwards picture, delete and add
 * taps to one listener. The first path in the list decides how every cell loads. If it contains
 * "http", all cells use OnePictureHolder and load through Fresco with rounded corners; otherwise
 * all cells use NonePictureHolder and decode their image from a local file. getItemViewType
 * returns the same type for every position. onBindViewHolder branches on the holder class, then on
 * whether the position is a picture or the add cell. The list is kept by reference, so the caller
 * must notify the adapter after changing it.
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
 * 说明:  九宫格RecyclerView Adapter
 */
public class GrideRecyclerAdapterPic extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/** Item Type - 无图 */
	private static final int TYPE_NONE = 110;
	/** Item Type - 一张图 */
	private static final int TYPE_ONE = 111;
	/** Item Type - 三张图 */
	private static final int TYPE_THREE = 112;


	/** 数据源 - 图片地址 */
	private ArrayList<String> mImageString = new ArrayList<String>();

	/** Item 点击监听 */
	private OnRecyclerItemClickListener mListener;
	/**
	 * Context used to inflate both holder layouts.
	 */
	private Context context;
	Resources mResources;



	public GrideRecyclerAdapterPic(ArrayList<String> bloodGlucoseList, Resources mResources,Context context ) {
		this.mImageString = bloodGlucoseList;
		this.mResources= mResources;
		this.context = context;
	}

	@Override
	public int getItemViewType(int position) {
		// 首张为网络图片时用Fresco加载，否则按本地文件加载
		int temp = 0;
		if(mImageString.size()>0) {
			boolean containHttp = mImageString.get(0).contains("http");
			temp = containHttp ? TYPE_ONE : TYPE_NONE;
		}else{
			// An empty list shows only the add cell, which the Fresco holder can display.
			temp = TYPE_ONE;
		}
		return temp;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder  holder = null;
		// Only TYPE_ONE and TYPE_NONE come from getItemViewType. Any other value would leave
		// holder null.
		if (viewType == TYPE_ONE) {
			holder = new OnePictureHolder(View.inflate(context, R.layout.item_out_patient45, null));
		}else if (viewType == TYPE_NONE) {
			holder = new NonePictureHolder(View.inflate(context, R.layout.item_out_patient46, null));
		}
		return holder;
	}


	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

		if (holder instanceof OnePictureHolder) {
			if (position < mImageString.size()) {
				((OnePictureHolder) holder).ivDelete.setVisibility(View.VISIBLE);
				// The path is parsed into a URI as-is, with no rewriting, and decoded at 140x140.
				String uriString = mImageString.get(position);
				ImageRequest requestHigh =
						ImageRequestBuilder.newBuilderWithSource(Uri.parse(uriString))
								.setLocalThumbnailPreviewsEnabled(true)
								.setResizeOptions(new ResizeOptions(140, 140))
								.build();
				GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(mResources)
						.setFadeDuration(100)
						.setPlaceholderImage(R.drawable.meiyoujiazaiqian)
						.build();
				hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
				// Rounding is applied to the built hierarchy: corners with a 4-pixel radius rather
				// than a circle.
				RoundingParams roundingParams = new RoundingParams();
				roundingParams.setRoundAsCircle(false);
				roundingParams.setCornersRadius(4);
				hierarchy.setRoundingParams(roundingParams);

				((OnePictureHolder) holder).ivPic.setHierarchy(hierarchy);

				// Reusing the holder's old controller lets Fresco recycle it on rebind.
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
		}else if (holder instanceof NonePictureHolder) {
			// Local-file branch, with the same split as the Fresco branch: positions below the
			// size are pictures and the last position is the add cell.
			if (position < mImageString.size()) {
				((NonePictureHolder) holder).ivDelete.setVisibility(View.VISIBLE);
				String uriString = mImageString.get(position);
				// Decodes the whole file at full size each time the cell is bound. A path that
				// cannot be decoded yields null from BitmapFactory, leaving the cell blank.
				Bitmap bitmap = BitmapFactory.decodeFile(uriString);
				((NonePictureHolder) holder).ivPic.setImageBitmap(bitmap);
				((NonePictureHolder) holder).ivPic.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (mListener != null) {
							mListener.onClicked(v, position);
						}
					}
				});

				((NonePictureHolder) holder).ivDelete.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (mListener != null) {
							mListener.onDeleteClicked(v, position);
						}
					}
				});
			} else {
				((NonePictureHolder) holder).ivDelete.setVisibility(View.GONE);
				((NonePictureHolder) holder).ivPic.setImageResource(R.drawable.add_picture);
				((NonePictureHolder) holder).ivPic.setOnClickListener(new View.OnClickListener() {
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
		// One extra cell for adding. With two paths, positions 0 and 1 are pictures and position 2
		// is the add cell.
		return mImageString.size() + 1;
	}

	/**
	 * 添加Item点击监听
	 *
	 * @param listener 监听器
	 */
	public void addOnRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
		// Replaces any earlier listener. While it is null, taps are ignored.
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
	 * Holder for the local-file layout. Its ivPic is a plain ImageView filled with a decoded
	 * Bitmap.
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
