/*
 * Feeds a list widget with one row per Disease, built from the item_disease layout. getView
 * inflates a row only when none is offered for reuse and caches its views in a ViewHolder stored
 * as the row's tag. On every call it then writes a numbered label, the disease name, and the
 * create date, whose colour depends on whether a date is present.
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
import com.elvano.healthyarchives.com.jklc.entity.Disease;

import java.util.ArrayList;

public class DiseaseAdapter extends BaseAdapter{
	
	/**
	 * Replaced by the constructor's list, which is kept by reference: changes to it appear only
	 * after notifyDataSetChanged.
	 */
	public ArrayList<Disease> diseaseList = new ArrayList<>();

	private Context context;

	public DiseaseAdapter(ArrayList<Disease> date, Context context) {
		this.diseaseList = date;
		this.context = context;
	}

	@Override
	public int getCount() {
		return diseaseList.size();
	}

	@Override
	public Disease getItem(int position) {
		return diseaseList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	private int mType;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// A null convertView means there is no row to recycle, so one is inflated and its views
		// are looked up once; later calls reuse the tag and skip findViewById.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = View.inflate(ExitApplication.context,
					R.layout.item_disease, null);
			viewHolder.tvName1 = (TextView) convertView.findViewById(R.id.tv_name1);
			viewHolder.tvName2 = (TextView) convertView.findViewById(R.id.et_name2);
			viewHolder.tvTime2 = (TextView) convertView.findViewById(R.id.tv_date2);
			viewHolder.tvTime1 = (TextView) convertView.findViewById(R.id.tv_date1);
			viewHolder.rvTime = (RelativeLayout)convertView.findViewById(R.id.rv_time);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		Disease disease = diseaseList.get(position);
		String disease_name = disease.getDisease_name();
		String disease_start_date = disease.getCreate_date();

		int black333 = ResourcesCompat.getColor(context.getResources(), R.color.black333, null);
		int black91 = ResourcesCompat.getColor(context.getResources(), R.color.black91, null);

		// Numbering starts at 1, so position 0 shows "1.疾病名称：" and position 4 shows "5.疾病名称：".
		viewHolder.tvName1.setText((position + 1) + ".疾病名称：");

		if (!TextUtils.isEmpty(disease_name)) {
			viewHolder.tvName2.setText(disease_name);
		}else
		{
			// Cleared explicitly, because a recycled row would otherwise keep the previous
			// disease's name.
			viewHolder.tvName2.setText("");
		}
		if (!TextUtils.isEmpty(disease_start_date)) {
			viewHolder.tvTime2.setText(disease_start_date);
			viewHolder.tvTime2.setTextColor(black333);
		}else
		{
			// With no date, the text is cleared and drawn in black91 instead of black333. Both
			// branches set a colour, so a recycled row never keeps the other case's colour.
			viewHolder.tvTime2.setText("");
			viewHolder.tvTime2.setTextColor(black91);
		}


		return convertView;
	}

	static class ViewHolder {
		TextView tvName1;
		TextView tvName2;
		TextView tvTime1;
		TextView tvTime2;
		RelativeLayout rvTime;
	}
}
