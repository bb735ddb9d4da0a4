/*
 * Binds blood-pressure MessageItem entries to swipeable rows, wrapping each item_blood_pressure
 * layout in a SlideView built from the constructor's context. Row views are created only when
 * there is none to recycle, and their ViewHolder is kept as the SlideView's tag. On each bind the
 * item is linked to its row and the readings are written, with "0" for missing ones. A fresh
 * delete listener then captures the current position. Deleting and sliding are left to the
 * ClickedDelete and SlideListener callbacks, and either may be absent.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.view.MessageItem;
import com.elvano.healthyarchives.com.jklc.view.SlideView;

import java.util.ArrayList;

public class BloodPressureAdapterNo extends BaseAdapter {
	private ArrayList<MessageItem> messageItemList;
	private Context context;

	public BloodPressureAdapterNo(ArrayList<MessageItem> messageItemList,
			Context context) {
		super();
		this.messageItemList = messageItemList;
		this.context = context;
	}

	@Override
	public int getCount() {
		return messageItemList.size();
	}

	@Override
	public MessageItem getItem(int position) {
		return messageItemList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Recycled views must be SlideViews; this holds because this method returns only
		// SlideViews.
		SlideView slideView = (SlideView) convertView;
		ViewHolder viewHolder;
		final SlideView itemSlideView;
		if (slideView == null) {
			View itemView = View.inflate(ExitApplication.context,
					R.layout.item_blood_pressure, null);
			slideView = new SlideView(context);
			slideView.setContentView(itemView);
			viewHolder = new ViewHolder(slideView);
			// The slide listener is attached once per row view and reports that view rather than a
			// position, so it stays correct after reuse.
			itemSlideView = slideView;
			slideView.setOnSlideListener(new SlideView.OnSlideListener() {

				@Override
				public void onSlide(View view, int status) {
					if (mSlideListener != null) {
						mSlideListener.onSlide(itemSlideView);
					}
				}
			});
			slideView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) slideView.getTag();
		}
		MessageItem item = messageItemList.get(position);
		// The item keeps a reference to the row now showing it, and shrink() is then called on
		// that row on each bind.
		item.slideView = slideView;
		item.slideView.shrink();
		String check_time = item.tvTime;
		String heartRate = item.tvHeartRate;
		String highBloodPressure = item.tvHigh;
		String lowBloodPressure = item.tvLow;
		// Null strings become "0", so a reused row never keeps the previous item's reading.
		if (highBloodPressure != null) {
			viewHolder.tvHigh.setText(highBloodPressure);
		} else {
			viewHolder.tvHigh.setText("0");
		}
		if (lowBloodPressure != null) {
			viewHolder.tvLow.setText(lowBloodPressure);

		} else {
			viewHolder.tvLow.setText("0");
		}
		if (heartRate != null) {
			viewHolder.tvHeart.setText(heartRate);
		} else {
			viewHolder.tvHeart.setText("0");
		}
		viewHolder.tvTime.setText(check_time);
		// The listener is replaced on every bind so that onClickedDelete receives this row's
		// current position.
		viewHolder.deleteHolder.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mClickedDelete != null) {
					mClickedDelete.onClickedDelete(position);
				}
			}
		});
		return slideView;
	}

	static class ViewHolder {

		public TextView tvHigh;
		public TextView tvLow;
		public TextView tvArm;
		public TextView tvHeart;
		public TextView tvTime;
		public ViewGroup deleteHolder;

		/**
		 * Each id is found inside the SlideView that wraps the inflated layout.
		 */
		ViewHolder(View view) {
			tvHeart = (TextView) view.findViewById(R.id.tv_heart_rate);
			tvTime = (TextView) view.findViewById(R.id.tv_time);
			tvHigh = (TextView) view.findViewById(R.id.tv_high_pressure);
			tvLow = (TextView) view.findViewById(R.id.tv_low_pressure);
			tvArm = (TextView) view.findViewById(R.id.tv_arm);
			deleteHolder = (ViewGroup) view.findViewById(R.id.holder);
		}
	}

	// 回调接口，删除按钮监听事件
	public interface ClickedDelete {
		public void onClickedDelete(int position);
	}

	// 回调接口，滑动监听
	public interface SlideListener {
		public void onSlide(View view);
	}

	/**
	 * Both stay null until set. Each callback site checks for null, so the adapter works without
	 * listeners.
	 */
	private ClickedDelete mClickedDelete = null;
	private SlideListener mSlideListener = null;

	// 创建删除按钮操作事件
	public void setOnClickedDeleteListener(ClickedDelete clickedDelete) {
		mClickedDelete = clickedDelete;
	}

	// 创建滑动监听事件
	public void setOnSlideListener(SlideListener slideListener) {
		mSlideListener = slideListener;
	}
}
