/*
 * Feeds a ListView of diseases, one row per DiseaseNameDate, from the list handed to the
 * constructor. getCount and getItem read that same list, so the caller's list is what gets shown,
 * and changes to it appear once the list view refreshes. getView reuses rows through a ViewHolder
 * kept in each row's tag. It then fills a one-based numbered label, the disease name and the start
 * date, and shows empty values as blank text.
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
import com.elvano.healthyarchives.com.jklc.entity.DiseaseNameDate;

import java.util.ArrayList;

//疾病名称及日期——组件适配器
public class TreatmentDiseaseAdapter extends BaseAdapter {

	private int mType;
	private Context context;

	/**
	 * Holds one row's child views so that a recycled row skips the findViewById lookups; it is
	 * stored in the row's tag when the row is first inflated.
	 */
	static class ViewHolder {
		TextView tvName1;   //几.疾病名称：
		TextView tvName2;   //疾病名称（具体）
		TextView tvTime2;
		TextView tvTime1;
		RelativeLayout rvTime;
	}

	public ArrayList<DiseaseNameDate> diseaseList = new ArrayList<>();

	public TreatmentDiseaseAdapter(ArrayList<DiseaseNameDate> date, Context context) {
		// Keeps the caller's list object itself rather than a copy, replacing the empty list the
		// field started with.
		diseaseList = date;
		this.context = context;

	}

	@Override
	public int getCount() {
		return diseaseList.size();
	}

	@Override
	public DiseaseNameDate getItem(int position) {
		return diseaseList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id follows the row's place in the list rather than
		// the item.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// A null convertView means there is no row to recycle, so item_disease is inflated and its
		// views are cached; otherwise the holder is taken back from the tag.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = View.inflate(ExitApplication.context, R.layout.item_disease, null);
			viewHolder.tvName1 = (TextView) convertView.findViewById(R.id.tv_name1);
			viewHolder.tvName2 = (TextView) convertView.findViewById(R.id.et_name2);
			viewHolder.tvTime2 = (TextView) convertView.findViewById(R.id.tv_date2);
			viewHolder.tvTime1 = (TextView) convertView.findViewById(R.id.tv_date1);
			viewHolder.rvTime = (RelativeLayout) convertView.findViewById(R.id.rv_time);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		DiseaseNameDate disease= diseaseList.get(position);   //从列表中取出item中的值


		String disease_name=disease.getDisease_name();
		String disease_start_date=disease.getDisease_start_date();

		final int black333 = ResourcesCompat.getColor(context.getResources(), R.color.black333, null);
		final int black91 = ResourcesCompat.getColor(context.getResources(), R.color.black91, null);

		// Numbering is one-based: position 0 reads "1.疾病名称：" and position 4 reads "5.疾病名称：".
		viewHolder.tvName1.setText((position + 1) + ".疾病名称：");
		viewHolder.tvName1.setTextColor(context.getResources().getColor(R.color.black91));
		viewHolder.tvName2.setTextColor(context.getResources().getColor(R.color.black91));

		// Both branches set text because a recycled row would otherwise keep the previous item's
		// name; a null or empty name clears it.
		if (!TextUtils.isEmpty(disease_name)) {
			viewHolder.tvName2.setText(disease_name);
		} else {
			viewHolder.tvName2.setText("");
		}

		if (!TextUtils.isEmpty(disease_start_date)) {
			viewHolder.tvTime2.setText(disease_start_date);
			viewHolder.tvTime2.setTextColor(black333);
		} else {
			viewHolder.tvTime2.setText("");
			viewHolder.tvTime2.setTextColor(black91);
		}
		viewHolder.tvTime2.setTextColor(context.getResources().getColor(R.color.black91));
		viewHolder.tvTime1.setTextColor(context.getResources().getColor(R.color.black91));

		return convertView;
	}
}
