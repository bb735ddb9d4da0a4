/*
 * Binds blood-pressure and heart-rate records to rows of item_blood_pressure. getView inflates a
 * row only when no view is recycled and keeps its four text views in a ViewHolder held in the
 * view's tag. It then writes the high pressure, low pressure, heart rate and check time into those
 * views.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.entity.BloodPressureAndHeartRate;

import java.util.ArrayList;

public class BloodPressureAdapter extends BaseAdapter {
	private ArrayList<BloodPressureAndHeartRate> bloodPressureList;

	public BloodPressureAdapter(
			ArrayList<BloodPressureAndHeartRate> bloodPressureList) {
		super();
		this.bloodPressureList = bloodPressureList;
	}

	@Override
	public int getCount() {
		return bloodPressureList.size();
	}

	@Override
	public BloodPressureAndHeartRate getItem(int position) {
		return bloodPressureList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id equals the position.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = View.inflate(ExitApplication.context,
					R.layout.item_blood_pressure, null);
			viewHolder.tvHeart = (TextView) convertView
					.findViewById(R.id.tv_heart_rate);
			viewHolder.tvTime = (TextView) convertView
					.findViewById(R.id.tv_time);
			viewHolder.tvHigh = (TextView) convertView
					.findViewById(R.id.tv_high_pressure);
			viewHolder.tvLow = (TextView) convertView
					.findViewById(R.id.tv_low_pressure);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// Every field is written on each bind, so no value from the row's previous record stays
		// visible.
		BloodPressureAndHeartRate pressure = bloodPressureList.get(position);
		String check_time = pressure.getCheck_time();
		String heartRate = pressure.getHeartRate();
		String highBloodPressure = pressure.getHighBloodPressure();
		String lowBloodPressure = pressure.getLowBloodPressure();
		// A missing reading shows as the text "0" instead of being left blank; for example, a null
		// heart rate displays 0.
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
		// The check time is set even when it is null, which leaves the text view empty.
		viewHolder.tvTime.setText(check_time);
		return convertView;
	}

	static class ViewHolder {
		TextView tvHigh;
		TextView tvLow;
		TextView tvHeart;
		TextView tvTime;

	}
}
