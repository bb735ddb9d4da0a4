/*
 * Lists blood-transfusion records as numbered rows of item_disease, each showing a name and a
 * date. getView inflates a row only when none is recycled and caches its text views in a
 * ViewHolder held in the view's tag. It then writes fixed captions, the record's name and its
 * start date. The constructor's context supplies the text colours, while inflation uses
 * ExitApplication.context.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.content.Context;
import android.support.v4.content.res.ResourcesCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.entity.BloodTransfusion;

import java.util.ArrayList;

public class BloodTransfusionAdapter extends BaseAdapter {
	/**
	 * The field is public and starts as a new empty list, but the constructor replaces it with the
	 * caller's list. Changes the caller makes to that list therefore appear after the adapter is
	 * notified.
	 */
	public ArrayList<BloodTransfusion> diseaseList = new ArrayList<BloodTransfusion>();

	public BloodTransfusionAdapter(ArrayList<BloodTransfusion> date,
			Context context) {
		super();
		diseaseList = date;
		this.context = context;
	}

	private Context context;
	private int mType;

	@Override
	public int getCount() {
		return diseaseList.size();
	}

	@Override
	public BloodTransfusion getItem(int position) {
		return diseaseList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = View.inflate(ExitApplication.context,
					R.layout.item_disease, null);
			viewHolder.tvName1 = (TextView) convertView
					.findViewById(R.id.tv_name1);
			viewHolder.tvName2 = (TextView) convertView
					.findViewById(R.id.et_name2);
			viewHolder.tvTime2 = (TextView) convertView
					.findViewById(R.id.tv_date2);
			viewHolder.tvTime1 = (TextView) convertView
					.findViewById(R.id. tv_date1);
			viewHolder.rvTime=(RelativeLayout) convertView.findViewById(R.id. rv_time);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		BloodTransfusion disease = diseaseList.get(position);
		String disease_name = disease.getBlood_transfusion_name();
		String disease_start_date = disease.getBlood_transfusion_start_date();

		// Both colours are resolved on every bind: black333 for a date that is present, black91
		// for an empty one.
		int color = ResourcesCompat.getColor(context.getResources(),R.color.black333, null);
		int color2 = ResourcesCompat.getColor(context.getResources(),R.color.black91, null);
		// Java evaluates position+1 as an integer sum before joining it to the string, so position
		// 0 shows "1.输血名称：" rather than "01.".
		viewHolder.tvName1.setText(position+1 + ".输血名称：");
		// The captions are rewritten on every bind, so reused rows keep the same fixed text.
		viewHolder.tvTime1.setText("时间：");
		// An empty name clears tvName2, so a recycled row shows no earlier text.
		if (!TextUtils.isEmpty(disease_name)) {
			viewHolder.tvName2.setText(disease_name);
		} else {
			viewHolder.tvName2.setText("");
		}
		// The time text is set only when present; otherwise it is cleared and its colour changes
		// to the lighter one.
		if (!TextUtils.isEmpty(disease_start_date)) {
			viewHolder.tvTime2.setText(disease_start_date);
			viewHolder.tvTime2.setTextColor(color);
		} else {
			viewHolder.tvTime2.setText("");
			viewHolder.tvTime2.setTextColor(color2);
		}
		return convertView;
	}

	static class ViewHolder {
		/**
		 * This is the numbered caption, filled in fresh on each bind.
		 */
		TextView tvName1;
		// 输血名称
		TextView tvName2;
		TextView tvTime1;
		TextView tvTime2;
		RelativeLayout rvTime;

	}
}
