/*
 * Lists adverse-reaction records as rows of the item_myhealth_production layout, each showing a
 * fixed label followed by the record's create date. Views are inflated once per row and cached in
 * a ViewHolder tag, and the list given to the constructor is read by reference.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.entity.Adverse;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;

import java.util.ArrayList;

public class DrugUntowardEffectListAdapter extends BaseAdapter {

	
	private ArrayList<Adverse> adverseList ;
	
	public DrugUntowardEffectListAdapter() {
	}
	
	public DrugUntowardEffectListAdapter(ArrayList<Adverse> arrayList) {
		adverseList = arrayList;
	}
	
	@Override
	public int getCount() {
		
		return adverseList.size();
	}

	@Override
	public Adverse getItem(int position) {
		return adverseList.get(position);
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
			convertView = View.inflate(ExitApplication.context, R.layout.item_myhealth_production, null);
			viewHolder.tvNumber = (TextView) convertView.findViewById(R.id.tv_name);
			viewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_name_detail);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		Adverse adverse = adverseList.get(position);
		String createDate = adverse.getCreateDate();
		// The label and date are joined with three spaces. Because this is string concatenation, a
		// null date appears as the text "null".
		viewHolder.tvNumber.setText("不良反应记录" + "   " + createDate);
		// Left padding comes from the padding_10 dimension via CommonUtils.getDimens; the top,
		// right and bottom padding are set to zero.
		viewHolder.tvNumber.setPadding(CommonUtils.getDimens(R.dimen.padding_10), 0, 0, 0);
		// The second text view is hidden on every bind, so each row shows a single line.
		viewHolder.tvName.setVisibility(View.GONE);
		return convertView;
	}

	static class ViewHolder {
		TextView tvNumber;
		TextView tvName;
	}

}
