/*
 * Bottom-anchored, full-width date picker dialog with three scrolling lists for year, month and
 * day, opening on today's date. The constructor builds the lists and labels from the current time,
 * and onCreate resets the year, month and day fields to today. Each list click updates one field
 * and its label; a year or month change also rebuilds the day list. On confirm the three fields
 * are joined into a dashed date string and checked against the current time. The string is then
 * routed by the style set through setStyles: a BloodChooseDate or HealthCareProductionTakeTime
 * EventBus event, or, for the birthday style, a change to the stored patient record submitted
 * through JsonBean.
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
import com.elvano.healthyarchives.com.jklc.adapter.ChooseDateDayAdapter;
import com.elvano.healthyarchives.com.jklc.adapter.ChooseDateMonthAdapter;
import com.elvano.healthyarchives.com.jklc.adapter.ChooseDateYearAdapter;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.GetPatientInfo;
import com.elvano.healthyarchives.com.jklc.entity.Patient;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodChooseDate;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.HealthCareProductionTakeTime;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.TextIsEmpty;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ChooseDate extends Dialog implements View.OnClickListener {
	private ImageView mClose;
	private TextView cancer;
	private final TextView confirm;
	/**
	 * Selected year, month and day, with month and day held as two-digit zero-padded strings. All
	 * three stay null until onCreate runs, and the click handlers, fitDayTo and onClick all read
	 * them.
	 */
	private Integer year;
	private String month;
	private String day;
	private final TextView tv_year;
	private final TextView tv_month;
	private final TextView tv_day;
	private ListView lv_year;
	private ListView lv_month;
	private ListView lv_day;
	private OnQuickOptionformClick mListener;
	/**
	 * Filled only in the birthday branch of onClick, then read by setInfoToNet and its success
	 * callback.
	 */
	private Patient patientInfo;
	private GetPatientInfo getPatientInfo;
	private final String mHeadIcon;
	private final int START_TIME = 7777;
	private final int END_TIME = 7778;
	/**
	 * Chooses which event onClick posts on confirm. It stays 0 until setStyles is called.
	 */
	private int style = 0;
	private final int BIRTHDAY = 7;
	private final int BLOOD_TIME = 99;
	private static final int TAKE_MEDICAL_START_TIME = 100;
	private static final int TAKE_MEDICAL_END_TIME = 101;
	 private TextIsEmpty textIsEmpty;
	@SuppressLint("InflateParams")
	private ChooseDate(Context context, int defStyle) {
		super(context, defStyle);
		View contentView = getLayoutInflater().inflate(R.layout.dialog_choose_date,
				null);
		cancer = (TextView) contentView.findViewById(R.id.tv_cancer);
		confirm = (TextView) contentView.findViewById(R.id.tv_confirm);
		cancer.setOnClickListener(this);
		confirm.setOnClickListener(this);

		lv_year = (ListView) contentView.findViewById(R.id.lv_year);
		tv_year = (TextView) contentView.findViewById(R.id.tv_year);
		tv_year.setText(getCurrentYear() + "年");
		tv_month = (TextView) contentView.findViewById(R.id.tv_month);
		tv_month.setText(getCurrentMonth() + "月");
		tv_day = (TextView) contentView.findViewById(R.id.tv_day);
		int currentDay = getCurrentDay();
		String stringDay;
		// getCurrentDay returns an int, so the day is padded by hand to two digits, e.g. 7 becomes
		// 07; the month already comes padded from the formatted time string.
		if (currentDay < 10) {
			stringDay = "0" + currentDay + "日";
		} else {
			stringDay = currentDay + "日";
		}
		tv_day.setText(stringDay);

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
		// Scrolls the year list to a fixed position rather than one computed from the current
		// year.
		lv_year.setSelection(118);
		// Scrolls the month list to the current month minus 3, so month 5 gives position 2; months
		// below 3 clamp to 0 to avoid a negative position.
		if (Integer.parseInt(getCurrentMonth()) >= 3) {
			lv_month.setSelection(Integer.parseInt(getCurrentMonth()) - 3);
		} else {
			lv_month.setSelection(0);
		}
		// Same offset for days: day 10 scrolls to position 7, while days 1 and 2 clamp to 0.
		if (getCurrentDay() - 3 >= 0) {
			lv_day.setSelection(getCurrentDay() - 3);
		} else {
			lv_day.setSelection(0);
		}
		lv_year.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The day adapter is rebuilt from the new year and the current month field, which
				// is parsed from its padded form, so 03 gives 3. fitDayTo then pulls the chosen
				// day back if it exceeds the new list.
				year = (Integer) parent.getAdapter().getItem(position);
				tv_year.setText(parent.getAdapter().getItem(position) + "年");
				ChooseDateDayAdapter chooseDateDayAdapter = new ChooseDateDayAdapter(
						year, Integer.parseInt(month));
				lv_day.setAdapter(chooseDateDayAdapter);
				fitDayTo(chooseDateDayAdapter);
			}
		});
		lv_month.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Month arrives as the adapter's string item and is stored as is, so the confirmed
				// date uses the adapter's own formatting.
				month = (String) parent.getAdapter().getItem(position);
				tv_month.setText(parent.getAdapter().getItem(position) + "月");
				ChooseDateDayAdapter chooseDateDayAdapter = new ChooseDateDayAdapter(
						year, Integer.parseInt(month));
				lv_day.setAdapter(chooseDateDayAdapter);
				fitDayTo(chooseDateDayAdapter);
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
		mHeadIcon = PreferenceUtils.getString(ExitApplication.context,
				"head_icon", null);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Returning true consumes touches that reach the content view itself, so they stop there
		// instead of going on to its parents.
		contentView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
		setContentView(contentView);
		// Widens the dialog window to the full width of its parent.
		WindowManager.LayoutParams p = getWindow().getAttributes();
		p.width = WindowManager.LayoutParams.MATCH_PARENT;
		getWindow().setAttributes(p);
	}
	 public void setTextIsEmpty(TextIsEmpty textIsEmpty) {
		this.textIsEmpty = textIsEmpty;
	}
	/**
	 * Year, month and day are cut from fixed positions of getCurrentTime's string: characters 0–3,
	 * 5–6 and 8–9, where the yyyy, MM and dd fields fall in its pattern.
	 */
	private int getCurrentYear() {
		String year = getCurrentTime().substring(0, 4);
		return Integer.parseInt(year);

	}

	private String getCurrentMonth() {
		return getCurrentTime().substring(5, 7);
	}

	private int getCurrentDay() {
		String day = getCurrentTime().substring(8, 10);

		return Integer.parseInt(day);

	}

	/**
	 * Formats the current instant in the default locale and time zone. Callers read only the date
	 * part, so the spaces and the hh:mm:ss part do not affect them.
	 */
	private String getCurrentTime() {
		long currentTimeMillis = System.currentTimeMillis();
		SimpleDateFormat sDateFormat = new SimpleDateFormat(
				"yyyy-MM-dd    hh:mm:ss");
		return sDateFormat.format(new Date(currentTimeMillis));
	}

	/**
	 * Clamps the chosen day to the new adapter's last item, comparing both as numbers. A chosen 31
	 * against a last item of 30 becomes 30 and the label updates; otherwise day is kept. Needs day
	 * to be non-null, which onCreate ensures.
	 */
	private void fitDayTo(ChooseDateDayAdapter adapter) {
		String lastDay = adapter.getItem(adapter.getCount() - 1);
		if (Integer.parseInt(day) > Integer.parseInt(lastDay)) {
			day = lastDay;
			tv_day.setText(lastDay + "日");
		}
	}

	/**
	 * Public entry point: applies the quick_option_dialog style and pins the window to the bottom
	 * of the screen.
	 */
	public ChooseDate(Context context) {
		this(context, R.style.quick_option_dialog);
		this.getWindow().setGravity(Gravity.BOTTOM);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 // Resets the selection to today each time the dialog is created, matching the labels the
		 // constructor set; day is padded to two digits the same way.
		 year = getCurrentYear();
		 month = getCurrentMonth() + "";
		int currentDay = getCurrentDay();
		String stringDay;
		if (currentDay < 10) {
			stringDay = 0 + "" + currentDay;
		} else {
			stringDay = currentDay + "";
		}
		day = stringDay;

	}

	public void setOnQuickOptionformClickListener(OnQuickOptionformClick lis) {
		mListener = lis;
	}

	public interface OnQuickOptionformClick {
		public void onQuickOptionClick(int option);
	}

	@Override
	public void onClick(View v) {
		// Both buttons reach dismiss at the end; cancel does nothing else.
		switch (v.getId()) {
		case R.id.tv_cancer:

			break;
		case R.id.tv_confirm:
			// Date string is year-MM-dd built from the padded fields, so month 03 and day 07 end
			// in -03-07.
			String birthday = year + "-" + month + "-" + day;
			// When compare_date returns 2 for the chosen date against the current time, a toast is
			// shown. The early return skips dismiss, so the dialog stays open for another choice.
			if (CommonUtils.compare_date(birthday, CommonUtils.getCurrentTime())== 2) {
				ToastUtil.showToast("日期选择不对");
				return;
			}
			switch (style) {
			// Each matching style posts the date string together with that same style code, so a
			// subscriber can tell which field the date belongs to.
			case BLOOD_TIME:
				EventBus.getDefault().post(new BloodChooseDate(birthday, BLOOD_TIME));
				break;

			case TAKE_MEDICAL_START_TIME:
				EventBus.getDefault().post(
						new BloodChooseDate(birthday,
								TAKE_MEDICAL_START_TIME));
				break;
			case TAKE_MEDICAL_END_TIME:
				EventBus.getDefault().post(
						new BloodChooseDate(birthday,
								TAKE_MEDICAL_END_TIME));
				break;
			// inspection check-time styles: the style code is passed on unchanged
			case OtherConstants.ALLERGY_DRUG:
				EventBus.getDefault().post(new BloodChooseDate(birthday, OtherConstants.ALLERGY_DRUG));
				break;
			case OtherConstants.ALLERGY_FLOWER:
				EventBus.getDefault().post(new BloodChooseDate(birthday, OtherConstants.ALLERGY_FLOWER));
				break;
			case OtherConstants.ALLERGY_FOOD:
				EventBus.getDefault().post(new BloodChooseDate(birthday, OtherConstants.ALLERGY_FOOD));
				break;
			case OtherConstants.ALLERGY_OTHER:
				EventBus.getDefault().post(new BloodChooseDate(birthday, OtherConstants.ALLERGY_OTHER));
				break;
			case OtherConstants.GAOXUEYA:
				EventBus.getDefault().post(new BloodChooseDate(birthday, OtherConstants.GAOXUEYA));
				break;
			case OtherConstants.TANGNIAOBING:
				EventBus.getDefault().post(new BloodChooseDate(birthday, OtherConstants.TANGNIAOBING));
				break;
			case OtherConstants.GUANXINBING:
				EventBus.getDefault().post(new BloodChooseDate(birthday, OtherConstants.GUANXINBING));
				break;
			case OtherConstants.FEIYAN:
				EventBus.getDefault().post(new BloodChooseDate(birthday, OtherConstants.FEIYAN));
				break;
			case OtherConstants.FEIJIEHE:
				EventBus.getDefault().post(new BloodChooseDate(birthday, OtherConstants.FEIJIEHE));
				break;
			case OtherConstants.ZHONGLIU:
				EventBus.getDefault().post(new BloodChooseDate(birthday, OtherConstants.ZHONGLIU));
				break;
			case OtherConstants.NAOZUZHONG:
				EventBus.getDefault().post(new BloodChooseDate(birthday, OtherConstants.NAOZUZHONG));
				break;
			case OtherConstants.PIFUBING:
				EventBus.getDefault().post(new BloodChooseDate(birthday, OtherConstants.PIFUBING));
				break;
			case OtherConstants.CHUANRANBING:
				EventBus.getDefault().post(new BloodChooseDate(birthday, OtherConstants.CHUANRANBING));
				break;
			case OtherConstants.JINGSHEN:
				EventBus.getDefault().post(new BloodChooseDate(birthday, OtherConstants.JINGSHEN));
				break;
			case OtherConstants.QITA:
				EventBus.getDefault().post(new BloodChooseDate(birthday, OtherConstants.QITA));
				break;
			case OtherConstants.ZHIYEBING:
				EventBus.getDefault().post(new BloodChooseDate(birthday, OtherConstants.ZHIYEBING));
				break;
			case OtherConstants.GANYAN:
				EventBus.getDefault().post(new BloodChooseDate(birthday, OtherConstants.GANYAN));
				break;
			case OtherConstants.SIGHT:
				EventBus.getDefault().post(new BloodChooseDate(birthday, OtherConstants.SIGHT));
				break;
			case OtherConstants.HEARING:
				EventBus.getDefault().post(new BloodChooseDate(birthday, OtherConstants.HEARING));
				break;
			case OtherConstants.BODY:
				EventBus.getDefault().post(new BloodChooseDate(birthday, OtherConstants.BODY));
				break;
			case OtherConstants.SPEAK:
				EventBus.getDefault().post(new BloodChooseDate(birthday, OtherConstants.SPEAK));
				break;
			case OtherConstants.INTELIGENCE:
				EventBus.getDefault().post(new BloodChooseDate(birthday, OtherConstants.INTELIGENCE));
				break;
			case OtherConstants.SPIRIT:
				EventBus.getDefault().post(new BloodChooseDate(birthday, OtherConstants.SPIRIT));
				break;
			case OtherConstants.DISABLE_OTHER:
				EventBus.getDefault().post(new BloodChooseDate(birthday, OtherConstants.DISABLE_OTHER));
				break;
			case OtherConstants.JOB_FIRST:
				EventBus.getDefault().post(new BloodChooseDate(birthday, OtherConstants.JOB_FIRST));
				break;
			case OtherConstants.JOB_LAST:
				EventBus.getDefault().post(new BloodChooseDate(birthday, OtherConstants.JOB_LAST));
				break;

			// The two production take-time styles use a different event type,
			// HealthCareProductionTakeTime, carrying the same date string.
			case START_TIME:
				EventBus.getDefault().post(
						new HealthCareProductionTakeTime(birthday, START_TIME));
				break;
			case END_TIME:
				EventBus.getDefault().post(
						new HealthCareProductionTakeTime(birthday, END_TIME));
				break;
			case BIRTHDAY:
				// Loads the stored patient record, creating an empty GetPatientInfo or Patient
				// where either is missing, so setInfoToNet can always read both fields.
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
				SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
				try {
					sdf.parse(year + month + day);
				} catch (ParseException e) {
					e.printStackTrace();
				}
				// Only the birthday is changed on the patient before the whole record is
				// submitted.
				patientInfo.setBirthday(birthday);
				setInfoToNet();

				break;

			// Unmatched styles post nothing, and the dialog is still dismissed.
			default:
				break;
			}
			break;
		}
		// Reached by every path except the early return for a rejected date.
		dismiss();
	}

	/**
	 * Must be called before the user confirms, since the value is read only in onClick.
	 */
	public void setStyles(int style) {
		this.style = style;

	}
	/**
	 * Submits the patient record through JsonBean, passing the rest of the profile from
	 * getPatientInfo unchanged along with fixed trailing arguments. The listener is set first,
	 * then the request is made.
	 */
	private void setInfoToNet() {
		JsonBean js = new JsonBean();
		js.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {

			@Override
			public void isSuccess(String requestString) {

				// On success the updated record is posted on EventBus and saved back under
				// PATIENT_INFO, so the stored copy changes only after success is reported. On
				// failure it is left as it was and only a toast is shown.
				EventBus.getDefault().post(getPatientInfo);
				PreferenceUtils.saveObject(ExitApplication.context,
						OtherConstants.PATIENT_INFO, getPatientInfo);

			}

			@Override
			public void isFailure(String errorString) {
				ToastUtil.showToast("保存失败!!!");

			}
		});
		js.setMyselfInfo(patientInfo, getPatientInfo.getNick_name(), getPatientInfo.getImage(), getPatientInfo.getPhone_number(),
				getPatientInfo.getProvince_id(), getPatientInfo.getCity_id(), getPatientInfo.getDistrict_id(), getPatientInfo.getTown_id(),
				getPatientInfo.getCommunity_id(), getPatientInfo.getHome_address(), 6, 0, "");
	}
	

}
