/*
 * Lists genetic-history entries in the item_disease row layout that diseases also use, showing a
 * numbered label and the name. Rows are inflated once and their views cached in a ViewHolder tag.
 * The date section is hidden on every bind, since no date is read for these entries.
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
import com.elvano.healthyarchives.com.jklc.entity.GeneticHistory;

import java.util.ArrayList;

public class GeneticAdapter extends BaseAdapter{
	
	/**
	 * Replaced by the constructor's list and kept by reference, so changes need
	 * notifyDataSetChanged.
	 */
	public ArrayList<GeneticHistory> diseaseList = new ArrayList<>();

	private Context context;

	public GeneticAdapter(ArrayList<GeneticHistory> date, Context context) {
		this.diseaseList = date;
		this.context = context;
	}

	@Override
	public int getCount() {
		return diseaseList.size();
	}

	@Override
	public GeneticHistory getItem(int position) {
		return diseaseList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// Only a fresh row is inflated; a recycled one brings its holder in the tag.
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
		
		GeneticHistory disease = diseaseList.get(position);
		String disease_name = disease.getGenetic_history_name();

		int black333 = ResourcesCompat.getColor(context.getResources(), R.color.black333, null);
		int black91 = ResourcesCompat.getColor(context.getResources(), R.color.black91, null);

		// Numbering is one-based: position 0 shows "1.遗传病名称：" and position 2 shows "3.遗传病名称：".
		viewHolder.tvName1.setText((position + 1) + ".遗传病名称：");
		// Hidden on each bind, so the date views in the holder never appear in these rows.
		viewHolder.rvTime.setVisibility(View.GONE);

		if (!TextUtils.isEmpty(disease_name)) {
			viewHolder.tvName2.setText(disease_name);
		} else {
			// Cleared so a recycled row does not show the previous entry's name.
			viewHolder.tvName2.setText("");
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
