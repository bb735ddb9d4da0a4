/*
 * Lists disease records as rows of five text fields: name, symptoms, auxiliary examination,
 * biochemical test and other notes. Each field falls back to "无" when empty. Because all five
 * views are written in both branches, a recycled row never shows text left over from the entry it
 * displayed before. Rows are inflated with ExitApplication.context and reused through a ViewHolder
 * stored as the view's tag.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.entity.DiseaseOccurence;

import java.util.ArrayList;

public class OccurenceAdapter extends BaseAdapter {

	private ArrayList<DiseaseOccurence> occurences;
	private LinearLayout linearLayout;

	/**
	 * Keeps the caller's list reference rather than a copy; it must not be null because getCount
	 * calls size on it.
	 */
	public OccurenceAdapter(ArrayList<DiseaseOccurence> occurences) {
		this.occurences = occurences;
	}

	@Override
	public int getCount() {
		return occurences.size();
	}

	@Override
	public DiseaseOccurence getItem(int position) {
		return occurences.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position is returned as the id, so ids follow slots rather than records.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder viewHolder;
		// Child views are looked up only when a row is first inflated; later binds take them from
		// the tag.
		if (null == convertView) {
			viewHolder = new ViewHolder();
			convertView = View.inflate(ExitApplication.context, R.layout.item_occurence, null);
			viewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_disease_name1);
			viewHolder.tvFeature = (TextView) convertView.findViewById(R.id.tv_disease_feature1);
			viewHolder.tvAssistant = (TextView) convertView.findViewById(R.id.tv_assistant1);
			viewHolder.tvChemical = (TextView) convertView.findViewById(R.id.tv_disease_chemical1);
			viewHolder.tvOther = (TextView) convertView.findViewById(R.id.tv_disease_other1);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// Each getter result is checked with TextUtils.isEmpty, so both null and "" lead to the
		// "无" placeholder.
		DiseaseOccurence surgery = occurences.get(position);
		String name = surgery.getDisease_name();
		if (!TextUtils.isEmpty(name)) {
			viewHolder.tvName.setText(name);
		} else {
			viewHolder.tvName.setText("无");
		}

		String feature = surgery.getSymptom();
		if (!TextUtils.isEmpty(feature)) {
			viewHolder.tvFeature.setText(feature);
		} else {
			viewHolder.tvFeature.setText("无");
		}

		String assistant = surgery.getAuxiliary_examination();
		if (!TextUtils.isEmpty(assistant)) {
			viewHolder.tvAssistant.setText(assistant);
		} else {
			viewHolder.tvAssistant.setText("无");
		}

		String chemical = surgery.getBiochemical_test();
		if (!TextUtils.isEmpty(chemical)) {
			viewHolder.tvChemical.setText(chemical);
		} else {
			viewHolder.tvChemical.setText("无");
		}
		String other = surgery.getOther();
		if(!TextUtils.isEmpty(other)){
			viewHolder.tvOther.setText(other);
		}else {
			viewHolder.tvOther.setText("无");
		}
		return convertView;
	}

	/**
	 * Caches the five text views of one row so binding skips findViewById.
	 */
	static class ViewHolder {
		TextView tvName;
		TextView tvFeature;
		TextView tvAssistant;
		TextView tvChemical;
		TextView tvOther;
	}
}
