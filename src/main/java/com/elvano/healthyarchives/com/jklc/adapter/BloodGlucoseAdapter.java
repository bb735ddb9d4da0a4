/*
 * Binds a list of blood-glucose records to rows of an Android list view. getView inflates
 * item_blood_glucose only when no view is offered for reuse, keeps the row's three text views in a
 * ViewHolder set as the view's tag, and reads the holder back from the tag on reuse. Each bind
 * writes the check value, the check time and a label chosen from the record's CheckItem.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.entity.BloodGlouseEn;
import com.elvano.healthyarchives.com.jklc.entity.entityEnum.CheckItem;

import java.util.ArrayList;

public class BloodGlucoseAdapter extends BaseAdapter {
	private ArrayList<BloodGlouseEn> bloodGlucoseList;

	public BloodGlucoseAdapter(ArrayList<BloodGlouseEn> bloodGlucoseList) {
		super();
		this.bloodGlucoseList = bloodGlucoseList;
	}

	@Override
	public int getCount() {
		return bloodGlucoseList.size();
	}

	@Override
	public BloodGlouseEn getItem(int position) {
		return bloodGlucoseList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position, so it names a slot in the list rather than a particular record.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			// Inflation uses the static ExitApplication.context, not the parent's context.
			convertView = View.inflate(ExitApplication.context,
					R.layout.item_blood_glucose, null);
			viewHolder.tvData = (TextView) convertView
					.findViewById(R.id.tv_glucose);
			viewHolder.tvTime = (TextView) convertView
					.findViewById(R.id.tv_glucose_time);
			viewHolder.tvHour = (TextView) convertView
					.findViewById(R.id.tv_time2);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// A null entry is skipped, so a reused row keeps whatever text it showed before.
		if (bloodGlucoseList.get(position) != null) {
			BloodGlouseEn bloodGlouse = bloodGlucoseList.get(position);
			// Joining with an empty string turns the value into text whatever its type.
			viewHolder.tvData.setText(bloodGlouse.getCheck_value() + "");
			viewHolder.tvHour.setText(bloodGlouse.getCheck_time());

			CheckItem check_item = bloodGlouse.getCheck_item();
			String checkTime = "";
			// Only the four blood-glucose constants get a label: fasting, or one, two or three
			// hours after a meal. Any other constant leaves checkTime empty, which clears the text
			// view.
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
			viewHolder.tvTime.setText(checkTime);
		}
		return convertView;
	}

	/**
	 * Caches the row's views so that findViewById runs once per inflated row.
	 */
	static class ViewHolder {
		TextView tvData;
		TextView tvTime;
		TextView tvHour;

	}
}
