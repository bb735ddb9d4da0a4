/*
 * Shows a list of in-memory bitmaps as a grid of thumbnails followed by one extra add cell, and
 * forwards taps to a single listener. getItemCount reports one more than the bitmap count, so
 * onBindViewHolder tells a picture cell from the trailing add cell by comparing the position with
 * the list size. Every position uses one view type and one holder class, inflated from the same
 * layout. The constructor stores the caller's list itself, so a caller that changes that list must
 * notify the adapter.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;

import java.util.ArrayList;

/**
 * 说明:  九宫格RecyclerView Adapter
 */
public class GrideRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/** Item Type - 无图 */
	private static final int TYPE_NONE = 110;
	/** Item Type - 一张图 */
	private static final int TYPE_ONE = 111;
	/** Item Type - 三张图 */
	private static final int TYPE_THREE = 112;


	/** 数据源 - 图片 */
	private ArrayList<Bitmap> mImageString = new ArrayList<Bitmap>();
	Resources mResources;

	/** Item 点击监听 */
	private OnRecyclerItemClickListener mListener;

	/**
	 * The list is stored as given, not copied, so later adds or removes on the caller's list
	 * appear after the next notify call.
	 */
	public GrideRecyclerAdapter(ArrayList<Bitmap> bloodGlucoseList, Resources mResources) {
		this.mImageString = bloodGlucoseList;
		this.mResources = mResources;
	}

	@Override
	public int getItemViewType(int position) {
		// Every position returns TYPE_ONE, so onCreateViewHolder only needs its TYPE_ONE branch.
		return TYPE_ONE;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		RecyclerView.ViewHolder holder = null;
		switch (viewType) {
			case TYPE_ONE:
				// Inflates with a null parent, using the static ExitApplication.context rather
				// than the parent's context.
				holder = new OnePictureHolder(View.inflate(ExitApplication.context, R.layout.item_out_patient45, null));
				break;
		}
		return holder;
	}


	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

		if (holder instanceof OnePictureHolder) {
			// Positions below the size are pictures. With three bitmaps, positions 0 to 2 show
			// images and position 3 is the add cell.
			if (position < mImageString.size()) {
				final Bitmap uriString = mImageString.get(position);
				((OnePictureHolder) holder).ivDelete.setVisibility(View.VISIBLE);
				((OnePictureHolder) holder).ivPic.setImageBitmap(uriString);

				((OnePictureHolder) holder).ivPic.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (mListener != null) {
							// position is captured at bind time, so the listener receives the
							// index this cell had when it was last bound.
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
		// The extra one is the trailing add cell, so an empty list still yields one cell.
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

}
