/*
 * Shows a bottom-anchored, full-width dialog whose list is filled by ChooseMoodAdapter. Tapping a
 * row posts that row's item as a plain String on the default EventBus and closes the dialog, so
 * callers learn the choice by subscribing to String events rather than through a return value. The
 * cancel and confirm buttons only dismiss. Callers use the public constructor, which runs the
 * private one to build and attach the view and then moves the window to the bottom. onCreate
 * records the current year, month and day from a formatted clock string.
 */
package com.elvano.healthyarchives.com.jklc.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.adapter.ChooseMoodAdapter;
import com.elvano.healthyarchives.com.jklc.entity.GetPatientInfo;
import com.elvano.healthyarchives.com.jklc.entity.Patient;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.TextIsEmpty;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ChooseMood extends Dialog implements View.OnClickListener{
	
	private OnQuickOptionformClick mListener;
	private Integer year;
	private String month;
	private String day;
	private static final int TAKE_MEDICAL_START_TIME = 100;
	private static final int TAKE_MEDICAL_END_TIME =101;
	private Patient patientInfo;
	private GetPatientInfo getPatientInfo;
	private TextIsEmpty textIsEmpty;
	private ImageView mClose;
	private ListView mLvMood;
	private String mood;
	private TextView cancer;
	private final TextView confirm;
	private int style = 0;
	private final String mHeadIcon;
	private final int BIRTHDAY = 7;
	private ListView lv_year;
	private ListView lv_month;
	private ListView lv_day;
	private final int BLOOD_TIME = 99;
	
	public void setTextIsEmpty(TextIsEmpty textIsEmpty) {
		this.textIsEmpty = textIsEmpty;
	}

	/**
	 * The yyyy field fills the first four characters of getCurrentTime, so indices 0 to 3 hold the
	 * year.
	 */
	private int getCurrentYear() {
		String substring = getCurrentTime().substring(0, 4);
		return Integer.parseInt(substring);
	}
	/**
	 * Returns indices 5 to 6, the MM field, as text so that a leading zero such as in 03 is kept.
	 */
	private String  getCurrentMonth() {
		return getCurrentTime().substring(5, 7);
	}
	private int getCurrentDay() {

		
		// Indices 8 to 9 hold the dd field; parsing to int drops any leading zero, which onCreate
		// adds back.
		String substring = getCurrentTime().substring(8, 10);
		return Integer.parseInt(substring);
	}
	/**
	 * Each call formats a fresh instant, so the year, month and day helpers each read the clock
	 * separately.
	 */
	private String getCurrentTime(){
		long currentTimeMillis = System.currentTimeMillis();
		//2. 将毫秒值转换成 自己需要的时间格式
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd    hh:mm:ss");
		return sDateFormat.format(new Date(currentTimeMillis));
	}
	
	public ChooseMood(Context context) {
		// The private constructor has already created the window, so gravity can be set on it here
		// to pin the dialog to the lower edge.
		this(context, R.style.quick_option_dialog);
		getWindow().setGravity(Gravity.BOTTOM);
	}
	
	@SuppressLint("InflateParams")
	private ChooseMood(Context context, int defStyle) {
		super(context, defStyle);
		View contentView = getLayoutInflater().inflate(R.layout.dialog_choose_mood, null);
		cancer = (TextView) contentView.findViewById(R.id.tv_cancer);
		confirm = (TextView) contentView.findViewById(R.id.tv_confirm);
		cancer.setOnClickListener(this);
		confirm.setOnClickListener(this);
		TextView tvTitle = (TextView) contentView.findViewById(R.id.tv_title);
		tvTitle.setText("情绪");
		
		
		mLvMood = (ListView) contentView.findViewById(R.id.lv_choose_mood);
		ChooseMoodAdapter chooseMoodAdapter = new ChooseMoodAdapter();
		mLvMood.setAdapter(chooseMoodAdapter);
		mLvMood.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The adapter's items are cast to String, so its getItem must return a String or
				// this throws ClassCastException.
				mood=(String) mLvMood.getAdapter().getItem(position);
				// Every subscriber to String events on the default bus receives this value,
				// including those that also receive the Strings that ChooseShitTimes posts.
				EventBus.getDefault().post(mood);
				ChooseMood.this.dismiss();
			}
		});
		mHeadIcon = PreferenceUtils.getString(ExitApplication.context, "head_icon", null);

		// This must come before setContentView, because Android rejects window features that are
		// requested after content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		contentView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning true consumes touches that reach the root view without being taken by
				// a child, so they go no further.
				return true;
			}
		});

		setContentView(contentView);

		WindowManager.LayoutParams p = getWindow().getAttributes();
		// Applied after setContentView so that the dialog spans the full screen width instead of
		// the style's default width.
		p.width = WindowManager.LayoutParams.MATCH_PARENT;
		getWindow().setAttributes(p);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		year = getCurrentYear();
		month = getCurrentMonth() + "";
		int currentDay = getCurrentDay();
		// Re-pads the parsed day: 7 becomes 07 while 12 stays 12, giving the same two-digit form
		// as month.
		day =  (currentDay < 10? ("0" + currentDay): ("" + currentDay));
	}

	public void setOnQuickOptionformClickListener(OnQuickOptionformClick lis) {
		mListener = lis;
	}



	@Override
	public void onClick(View v) {
		// No case matches any id, so both buttons fall through to dismiss; the choice is delivered
		// only by the row click.
		switch (v.getId()) {
		default:
			break;
		}
		ChooseMood.this.dismiss();
	}
	public void setStyles(int styles) {
		style = styles;
	}
	public static interface OnQuickOptionformClick {
		public void onQuickOptionClick(int position);
	}
}
