/*
 * Fills a ListView with a person's vaccination history, one row per VaccineHistory, read straight
 * from the caller's list. getView recycles rows through a ViewHolder stored in the row's tag. It
 * writes a numbered label, the vaccine name, the date and the institution, and puts "无" in any
 * field that is null or empty.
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
import com.elvano.healthyarchives.com.jklc.entity.VaccineHistory;

import java.util.ArrayList;

//我的--查看健康档案【接种疫苗史】
public class VaccinationAdapter extends BaseAdapter {

	private Context mContext;
	private LinearLayout linearLayout;
	//接种疫苗中包含的属性：疫苗名称，日期，机构名称
	private ArrayList<VaccineHistory> bloodGlucoseList;

	/**
	 * Cached child views of one row; they are filled once when item_vaccination is inflated and
	 * read back from the tag afterwards.
	 */
	static class ViewHolder  //定义类似于一个容器，存储显示的内容
	{
		TextView tvName1;
		TextView tvName;
		TextView tvInstruction;
		TextView tvTime;

	}

	/**
	 * Keeps the caller's list itself, so items added to it show up once the list view refreshes.
	 */
	public VaccinationAdapter(ArrayList<VaccineHistory> bloodGlucoseList, Context context) {
		this.bloodGlucoseList = bloodGlucoseList;
		mContext = context;

	}

	@Override
	public int getCount() {
		return bloodGlucoseList.size();
	}

	@Override
	public VaccineHistory getItem(int position) {
		return bloodGlucoseList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null; //先赋空，让它不指向任何对象。

		// Only a brand-new row looks up its views; a recycled row takes the same holder back from
		// its tag, which keeps scrolling cheap.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = View.inflate(ExitApplication.context, R.layout.item_vaccination, null);
			viewHolder.tvName1 = (TextView) convertView
					.findViewById(R.id.tv_name1);
			viewHolder.tvName = (TextView) convertView
					.findViewById(R.id.tv_name_detail);
			viewHolder.tvTime = (TextView) convertView
					.findViewById(R.id.tv_time1);
			viewHolder.tvInstruction = (TextView) convertView
					.findViewById(R.id.tv_instruction_name);
			convertView.setTag(viewHolder); //contentview先存放ViewHolder的内容
		}else {
			viewHolder =(ViewHolder) convertView.getTag();
		}

		VaccineHistory vaccinationHistory = bloodGlucoseList.get(position);

		//获取item中的值,并显示在item布局中
		String vaccination_name      = vaccinationHistory.getVaccine_name(); //接种疫苗名称
		String time   = vaccinationHistory.getInoculating_date();             //日期
		String vaccination_oragnization  = vaccinationHistory.getInstitution(); //机构名称

		// The numbered label goes into the view bound to tv_name_detail and the vaccine name into
		// tv_name1; for position 2 the label reads "3. 名称 :".
		viewHolder.tvName.setText(position + 1 + ". 名称 :");
		if (!TextUtils.isEmpty(vaccination_name)) {  //TextUtils.isEmpty()方法专门用来判断String类型是否为空
			viewHolder.tvName1.setText(vaccination_name);  //这里是获取到数据后，设置在该item布局中的对应标签中
		} else {
			viewHolder.tvName1.setText( "无");  //如果返回的数据为空，那么该标签内设置为无
		}

		// 日期（time）
		if (!TextUtils.isEmpty(time)) {
			viewHolder.tvTime.setText(time);
		} else {
			viewHolder.tvTime.setText("无");
		}
		//机构名称（instruction）
		if (!TextUtils.isEmpty(vaccination_oragnization)) {
			viewHolder.tvInstruction.setText(vaccination_oragnization);
		} else {
			viewHolder.tvInstruction.setText("无");
		}


		return convertView; //这里其实也是一个View的对象
	}


}
