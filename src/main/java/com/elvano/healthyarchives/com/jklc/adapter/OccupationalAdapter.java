/*
 * Lists occupational entries as rows showing the entry's type and its prevention measures, with
 * "无" shown when the measures are empty. Rows are inflated with ExitApplication.context, not the
 * stored context, and are reused through a ViewHolder kept in the view's tag.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.entity.OccupationalEntity;

import java.util.ArrayList;

public class OccupationalAdapter extends BaseAdapter {

	private ArrayList<OccupationalEntity> occupations;
	private LinearLayout linearLayout;
	private Context mContext;

	/**
	 * Keeps the caller's list reference, so changes to it appear on the next getCount or getView;
	 * it must not be null.
	 */
	public OccupationalAdapter(ArrayList<OccupationalEntity> occupations,Context context) {
		this.occupations = occupations;
		this.mContext = context;
	}

	@Override
	public int getCount() {
		return occupations.size();
	}

	@Override
	public OccupationalEntity getItem(int position) {
		return occupations.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder viewHolder;
		// Child views are looked up only once per inflated row; recycled rows return their holder
		// through getTag.
		if (null == convertView) {
			viewHolder = new ViewHolder();
			convertView = View.inflate(ExitApplication.context, R.layout.item_occupational, null);
			viewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_occupation_name1);
			viewHolder.tvPrevention = (TextView) convertView.findViewById(R.id.tv_prevention_name1);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		OccupationalEntity surgery = occupations.get(position);
		String name = surgery.getType();
		if(!TextUtils.isEmpty(name)){
			viewHolder.tvName.setText(name);
		}
		
		String time = surgery.getPreventMeasures();
		// Empty measures are written as "无", so a recycled row never shows the previous entry's
		// measures.
		if(!TextUtils.isEmpty(time)){
			viewHolder.tvPrevention.setText(time);
		}else{
			viewHolder.tvPrevention.setText("无");
		}
		return convertView;
	}

	/**
	 * Caches the two text views of one row.
	 */
	static class ViewHolder {
		TextView tvName;
		TextView tvPrevention;
	}
}
