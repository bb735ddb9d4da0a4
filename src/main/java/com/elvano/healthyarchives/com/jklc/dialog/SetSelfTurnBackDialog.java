/*
 * A full-width dialog, anchored to the bottom, where the user picks a date from three scrolling
 * year, month and day lists and one of two radio options. The constructor builds the views and
 * sets the header labels from the clock. It also wires item clicks that overwrite the year, month
 * and day fields. onCreate seeds those fields, so confirming without touching a list sends today.
 * Confirming posts two BloodChooseDate events on the default EventBus, the date and then the radio
 * choice, and any click closes the dialog. Construction also loads the stored patient record.
 */
package com.elvano.healthyarchives.com.jklc.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.adapter.ChooseDateDayAdapter;
import com.elvano.healthyarchives.com.jklc.adapter.ChooseDateMonthAdapter;
import com.elvano.healthyarchives.com.jklc.adapter.ChooseDateYearAdapter;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.GetPatientInfo;
import com.elvano.healthyarchives.com.jklc.entity.Patient;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodChooseDate;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class SetSelfTurnBackDialog extends Dialog implements
		android.view.View.OnClickListener {

	private ArrayList<String> exercise_method_list;
	private CheckBox mWalk;
	private EditText mEtSituation;
	private Button mConfirm;
	private TextView mTvOther;
	private View mRvView;
	private ArrayList<String> exerciseMethod = new ArrayList<String>();
	private int isCreateOrModify = -1;
	private int styles = -1;
	private RadioButton mRbOk;
	private RadioButton mRbHospital;
	private ImageView mClose;
	private TextView mTvTitle;
	private LinearLayout mLlFirst;
	private LinearLayout mLlSecond;
	private TextView cancel;
	private TextView confirm;
	private ListView lv_year;
	private TextView tv_year;
	private TextView tv_month;
	private TextView tv_day;
	private ListView lv_month;
	private ListView lv_day;
	/**
	 * These hold the selected year, month and day. They are null until onCreate seeds them from
	 * the clock, and list clicks replace them. They are seeded as two-digit strings, so day 7
	 * becomes "07".
	 */
	private Integer year;
	private String month;
	private String day;
	private GetPatientInfo getPatientInfo;
	private Patient patientInfo;

	/**
	 * This constructor is private, so callers go through the one-argument constructor, which
	 * supplies the style and bottom gravity. requestWindowFeature runs before setContentView
	 * because Android rejects feature requests once content is set.
	 */
	@SuppressLint("InflateParams")
	private SetSelfTurnBackDialog(Context context, int defStyle) {
		super(context, defStyle);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		View contentView = getLayoutInflater().inflate(
				R.layout.dialog_self_turn_back1, null);
		mRbOk = (RadioButton) contentView.findViewById(R.id.rb_1);
		mRbHospital = (RadioButton) contentView.findViewById(R.id.rb_2);
		mTvTitle=(TextView) contentView.findViewById(R.id.tv_title);
		mLlFirst=(LinearLayout) contentView.findViewById(R.id.ll_first);
		mLlSecond=(LinearLayout) contentView.findViewById(R.id.ll_second);
		mLlSecond.setVisibility(View.VISIBLE);
		// 取消和确定按钮
		cancel = (TextView) contentView.findViewById(R.id.tv_cancer);
		confirm = (TextView) contentView.findViewById(R.id.tv_confirm);
		cancel.setOnClickListener(this);
		confirm.setOnClickListener(this);
		// 年月日的三个listview
		lv_year = (ListView) contentView.findViewById(R.id.lv_year);
		// 当前年月日
		tv_year = (TextView) contentView.findViewById(R.id.tv_year);
		tv_year.setText(getCurrentYear() + "年");
		tv_month = (TextView) contentView.findViewById(R.id.tv_month);

		tv_month.setText(getCurrentMonth() + "月");
		tv_day = (TextView) contentView.findViewById(R.id.tv_day);
		int currentDay = getCurrentDay();
		// Days below 10 get a leading zero to match the two-digit month, so 7 shows as 07日.
		if (currentDay < 10) {
			tv_day.setText("0" + currentDay + "日");
		} else {
			tv_day.setText(currentDay + "日");
		}
		lv_month = (ListView) contentView.findViewById(R.id.lv_month);
		lv_day = (ListView) contentView.findViewById(R.id.lv_day);
		ChooseDateYearAdapter chooseDateYearAdapter = new ChooseDateYearAdapter(
				getCurrentYear());
		ChooseDateMonthAdapter chooseDateMonthAdapter = new ChooseDateMonthAdapter();
		ChooseDateDayAdapter chooseDateDayAdapter = new ChooseDateDayAdapter(
				getCurrentYear(), Integer.parseInt(getCurrentMonth()));
		lv_year.setAdapter(chooseDateYearAdapter);
		lv_month.setAdapter(chooseDateMonthAdapter);
		lv_day.setAdapter(chooseDateDayAdapter);
		lv_year.setSelection(118);
		// This scrolls the month list to start three entries before the current month, clamped at
		// the first entry. Month 05 gives position 2, and months 01 and 02 give 0.
		if (Integer.parseInt(getCurrentMonth()) >= 3) {
			lv_month.setSelection(Integer.parseInt(getCurrentMonth()) - 3);

		} else {
			lv_month.setSelection(0);
		}
		// The day list gets the same offset: day 12 scrolls to position 9, and days 1 to 3 clamp
		// to 0.
		if ((getCurrentDay() - 3) >= 0) {
			lv_day.setSelection(getCurrentDay() - 3);

		} else {
			lv_day.setSelection(0);
		}
		lv_year.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// These casts require the year adapter to hold Integer items and the month and day
				// adapters to hold String items. Any other type throws ClassCastException on
				// click.
				year = (Integer) parent.getAdapter().getItem(position);
				tv_year.setText(parent.getAdapter().getItem(position) + "年");
			}
		});
		lv_month.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				month = (String) parent.getAdapter().getItem(position);
				tv_month.setText(parent.getAdapter().getItem(position) + "月");
			}
		});
		lv_day.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				day = (String) parent.getAdapter().getItem(position);
				tv_day.setText(parent.getAdapter().getItem(position) + "日");
			}
		});

		// Touches on the content are consumed here, so the onTouchEvent override only sees touches
		// the content does not take.
		contentView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});

		setContentView(contentView);
		WindowManager.LayoutParams p = getWindow().getAttributes();
		p.width = WindowManager.LayoutParams.MATCH_PARENT;
		getWindow().setAttributes(p);

		// Both null branches leave getPatientInfo and patientInfo non-null, with the patient
		// attached to the holder.
		getPatientInfo = (GetPatientInfo) PreferenceUtils.readObject(
				ExitApplication.context, OtherConstants.PATIENT_INFO);
		if (getPatientInfo == null) {
			getPatientInfo = new GetPatientInfo();
			patientInfo = new Patient();
			getPatientInfo.setPatientInfo(patientInfo);
		} else {
			patientInfo = getPatientInfo.getPatientInfo();
			if (patientInfo == null) {
				patientInfo = new Patient();
				getPatientInfo.setPatientInfo(patientInfo);
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// On a down press outside the window, this hides the keyboard first and then passes the
		// event to Dialog's own handling.
		if (isShowing()
				&& shouldCloseOnTouch(getContext(), event)) {
			hideKeyBoard();
		}
		return super.onTouchEvent(event);

	}

	/**
	 * This is true only for ACTION_DOWN outside the window while a decor view exists.
	 * peekDecorView returns null rather than creating one.
	 */
	public boolean shouldCloseOnTouch(Context context, MotionEvent event) {
		return event.getAction() == MotionEvent.ACTION_DOWN
				&& isOutOfBounds(context, event)
				&& getWindow().peekDecorView() != null;
	}

	/**
	 * Coordinates are relative to the window, so anything below zero or past the decor view's
	 * size, widened by the touch slop, counts as outside. With a slop of 8, x = -5 is inside and x
	 * = -9 is outside.
	 */
	private boolean isOutOfBounds(Context context, MotionEvent event) {
		final int x = (int) event.getX();
		final int y = (int) event.getY();
		final int slop = ViewConfiguration.get(context)
				.getScaledWindowTouchSlop();
		final View decorView = getWindow().getDecorView();
		return (x < -slop) || (y < -slop)
				|| (x > (decorView.getWidth() + slop))
				|| (y > (decorView.getHeight() + slop));
	}

	public void hideKeyBoard() {
		InputMethodManager imm = (InputMethodManager) getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	@Override
	public void show() {
		super.show();

	}

	/**
	 * This is the public entry point. It applies the quick option style through the private
	 * constructor, then anchors the window to the bottom of the screen.
	 */
	public SetSelfTurnBackDialog(Context context) {

		this(context, R.style.quick_option_dialog);
		getWindow().setGravity(Gravity.BOTTOM);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The same zero padding as the constructor's header label, so the sent day matches the
		// displayed one.
		year = getCurrentYear();
		month = getCurrentMonth() + "";
		int currentDay = getCurrentDay();
		if (currentDay < 10) {

			day = "0" + currentDay + "";
		} else {
			day = currentDay + "";
		}
	}

	/**
	 * Confirm the OnClick of View
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_confirm:

			// The first event carries "year-month-day" built from the selection fields, tagged
			// with the SELF_TURN_BACK_DATE constant.
			BloodChooseDate bloodChooseDate = new BloodChooseDate(
					year + "-" + month + "-" + day, OtherConstants.SELF_TURN_BACK_DATE);
			EventBus.getDefault().post(bloodChooseDate);
			// A second, separate event carries only the radio choice: 1 for rb_1, 2 for rb_2, and
			// 0 when neither is checked.
			bloodChooseDate = new BloodChooseDate();
			int s=0;
			if(mRbOk.isChecked()){
				s=1;
			}else if(mRbHospital.isChecked()){
				s=2;
			}
			bloodChooseDate.setStyle(s);
			EventBus.getDefault().post(bloodChooseDate);
			break;

		default:
			break;
		}
		// This runs for every click, so cancel and confirm both close the dialog; only confirm
		// posts events.
		hideKeyBoard();
		dismiss();
	}

	public void setStyle(int whichStyle) {
		this.styles = whichStyle;
	}

	public interface OnQuickOptionformClick {
		public void onQuickOptionClick(int option);
	}

	/**
	 * 获取当前年份
	 */
	private int getCurrentYear() {
		// getCurrentTime starts with a zero-padded yyyy-MM-dd, so characters 0–4 are the year, 5–7
		// the month and 8–10 the day. Each getter formats the clock again.
		String year = getCurrentTime().substring(0, 4);
		return Integer.parseInt(year);
	}

	/**
	 * 获取当前月份
	 */
	private String getCurrentMonth() {
		// The month stays a two-digit string such as "03"; callers parse it when they need a
		// number.
		return getCurrentTime().substring(5, 7);
	}

	/**
	 * 获取当前天
	 */
	private int getCurrentDay() {
		String day = getCurrentTime().substring(8, 10);
		return Integer.parseInt(day);
	}

	/**
	 * 获取当前时间字符串
	 */
	private String getCurrentTime() {
		long sysTime = System.currentTimeMillis();
		SimpleDateFormat sDateFormat = new SimpleDateFormat(
				"yyyy-MM-dd    hh:mm:ss");
		return sDateFormat.format(new Date(sysTime));
	}

}
