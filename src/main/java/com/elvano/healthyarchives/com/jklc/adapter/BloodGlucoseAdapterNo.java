/*
 * Binds blood-glucose MessageItem2 entries to swipeable rows, wrapping each item_blood_glucose
 * layout in a SlideView. The adapter removes nothing itself. A tap on a row's holder view calls
 * the registered ClickedDelete with the row position, and a slide calls the registered
 * SlideListener with that row's SlideView. Both listeners are optional and can be set at any time,
 * because they are read only when an event fires. getView also stores the row view in each item,
 * so the item can reach the view that currently shows it.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.entity.entityEnum.CheckItem;
import com.elvano.healthyarchives.com.jklc.view.MessageItem2;
import com.elvano.healthyarchives.com.jklc.view.SlideView;

import java.util.ArrayList;

public class BloodGlucoseAdapterNo extends BaseAdapter {
	private ArrayList<MessageItem2> messageItemList;
	private Context context;

	public BloodGlucoseAdapterNo(ArrayList<MessageItem2> messageItemList,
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
	public MessageItem2 getItem(int position) {
		return messageItemList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// The recycled view is cast straight to SlideView; this holds because getView returns only
		// SlideViews.
		SlideView slideView = (SlideView) convertView;
		final SlideView itemSlideView;
		if (slideView == null) {
			View itemView = View.inflate(ExitApplication.context,
					R.layout.item_blood_glucose, null);
			// The SlideView is built with the constructor's context, while the inner layout is
			// inflated with ExitApplication.context.
			slideView = new SlideView(context);
			slideView.setContentView(itemView);
			viewHolder = new ViewHolder(slideView);
			// The anonymous listener needs a final copy. The listener belongs to this view, so it
			// reports the same view however often the view is reused.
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
		if (messageItemList.get(position) != null) {
			MessageItem2 item = messageItemList.get(position);
			// The item is pointed at the row now showing it, and shrink() is then called on that
			// row on every bind, including reuse.
			item.slideView = slideView;
			item.slideView.shrink();

			viewHolder.tvData.setText(item.tvGlucose);
			viewHolder.tvHour.setText(item.tvCheckTime);

			CheckItem check_item = item.tvTime;
			String checkTime = "";
			switch (check_item) {
			case BLOODGLUCOSE_0:
				checkTime = "空腹血糖";
				break;
			case BLOODGLUCOSE_1:
				checkTime = "餐后一小时血糖";
				break;
			case BLOODGLUCOSE_2:
				checkTime = "餐后俩小时血糖";
				break;
			case BLOODGLUCOSE_3:
				checkTime = "餐后三小时血糖";
				break;

			}
			// A new click listener is set on each bind so that the captured position is the row's
			// current one. A listener kept from an earlier bind would report the position of
			// whatever the view showed before.
			viewHolder.deleteHolder.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (mClickedDelete != null) {
						mClickedDelete.onClickedDelete(position);
					}
				}
			});
			viewHolder.tvTime.setText(checkTime);
		}
		return slideView;
	}

	static class ViewHolder {

		public TextView tvData;
		public TextView tvTime;
		public TextView tvHour;
		public ViewGroup deleteHolder;

		/**
		 * The ids are looked up through the SlideView that holds the inflated layout; findViewById
		 * searches its descendants.
		 */
		ViewHolder(View view) {
			tvData = (TextView) view.findViewById(R.id.tv_glucose);
			tvTime = (TextView) view.findViewById(R.id.tv_glucose_time);
			tvHour = (TextView) view.findViewById(R.id.tv_time2);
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
	 * Both stay null until set, and the null checks in the row listeners make each callback
	 * optional.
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
