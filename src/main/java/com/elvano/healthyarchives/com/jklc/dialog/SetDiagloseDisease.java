/*
 * Bottom-anchored single-choice dialog reused for several patient questions, with the labels and
 * visible options chosen by setStyle. setStyle first preselects the answer already stored on the
 * cached patient record, then relabels the buttons. On confirm, the exercise and
 * drinking-cessation styles write the encoded answer into that record and send it to the server
 * through JsonBean. Only on success do they persist the record and post a MyHealthEntity. The
 * community-diagnosis style instead posts a BloodChooseDate event. The style field, shared by
 * setStyle, setStation and onClick, selects each of these paths.
 */
package com.elvano.healthyarchives.com.jklc.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.GetPatientInfo;
import com.elvano.healthyarchives.com.jklc.entity.MyHealthEntity;
import com.elvano.healthyarchives.com.jklc.entity.Patient;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodChooseDate;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.TextIsEmpty;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;

import de.greenrobot.event.EventBus;

public class SetDiagloseDisease extends Dialog implements View.OnClickListener {

	private final int SEX = 11;
	private final int MARRIAGE = 10;
	private final int PAY_STYLE = 12;
	private final int JOB_STYLE = 4;
	private ImageView mClose;
	private TextIsEmpty textIsEmpty;
	private OnQuickOptionformClick mListener;
	private TextView mTvMan;
	private RadioButton mCbMan;
	private RadioButton mEveryday;
	private final RadioButton mMoreThanOnce;
	private final RadioButton mSeldom;
	private final RadioButton mNever;
	private TextView mTvTitle;
	private View belowFour;
	private View belowSeldom;
	/**
	 * Stays -1 until setStyle is called, so setStation does nothing before that.
	 */
	private int style = -1;
	private final Button mConfirm;
	private Patient patientDTO;
	private GetPatientInfo getPatientInfo;
	private Patient patientInfo;
	/**
	 * Set per style by setStation and onClick, then passed to setMyselfInfo; it stays 0 for styles
	 * that never set it.
	 */
	private int mSaveType = 0;

	@SuppressLint("InflateParams")
	private SetDiagloseDisease(Context context, int defStyle) {
		super(context, defStyle);

		View v = getLayoutInflater().inflate(R.layout.dialog_exercise_frequency, null);
		// Runs before setContentView below, as a window feature request must.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		v.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
		mTvTitle = (TextView) v.findViewById(R.id.tv_title);
		mConfirm = (Button) v.findViewById(R.id.bt_confirm);
		mEveryday = (RadioButton) v.findViewById(R.id.rb_everyday);
		mMoreThanOnce = (RadioButton) v.findViewById(R.id.rb_more_than_once);
		mSeldom = (RadioButton) v.findViewById(R.id.rb_seldom);
		mNever = (RadioButton) v.findViewById(R.id.rb_never);
		belowSeldom = v.findViewById(R.id.below_seldom);
		belowFour = v.findViewById(R.id.below_four);

		mConfirm.setOnClickListener(this);

		// Guarantees that getPatientInfo and patientInfo are non-null and linked, so setStyle and
		// onClick can use patientInfo directly.
		getPatientInfo = (GetPatientInfo) PreferenceUtils.readObject(ExitApplication.context,
				OtherConstants.PATIENT_INFO);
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

		// At this point style is still -1, so no case matches and the never-assigned patientDTO is
		// not read. The real preselection happens when setStyle calls setStation.
		setStation(patientDTO);
		setContentView(v);
		WindowManager.LayoutParams p = getWindow().getAttributes();
		p.width = WindowManager.LayoutParams.MATCH_PARENT;
		getWindow().setAttributes(p);
	}

	public void setTextIsEmpty(TextIsEmpty textIsEmpty) {
		this.textIsEmpty = textIsEmpty;
	}

	/**
	 * Preselects from the stored string, which must be integer text or parseInt throws
	 * NumberFormatException. UNDRINK checks the first button for 1 and the second for 2; EXERCISE
	 * maps 1–4 onto the four buttons.
	 */
	private void setStation(Patient patientDTO) {
		switch (style) {
		case OtherConstants.UNDRINK:
			mSaveType = 30;
			String is_end_drink = patientDTO.getIs_end_drink();
			if (!TextUtils.isEmpty(is_end_drink)) {
				int i = Integer.parseInt(is_end_drink);
				if (i == 1) {
					mEveryday.setChecked(true);
				} else if (i == 2) {
					mMoreThanOnce.setChecked(true);
				}
			}
			break;
		case OtherConstants.EXERCISE:
			mSaveType = 28;
			String exercise_frequency = patientDTO.getExercise_frequency();
			if (!TextUtils.isEmpty(exercise_frequency)) {
				int i = Integer.parseInt(exercise_frequency);
				switch (i) {
				case 1:
					mEveryday.setChecked(true);
					break;
				case 2:
					mMoreThanOnce.setChecked(true);
					break;
				case 3:
					mSeldom.setChecked(true);
					break;
				case 4:
					mNever.setChecked(true);
					break;
				}
			}
			break;
		case OtherConstants.DRINK:
			mSaveType = 30;
			break;
		}
	}

	public SetDiagloseDisease(Context context) {
		this(context, R.style.quick_option_dialog);
		getWindow().setGravity(Gravity.BOTTOM);
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
	}

	public void setOnQuickOptionformClickListener(OnQuickOptionformClick l) {
		mListener = l;
	}

	@Override
	public void onClick(View view) {
		String frequencyString;
		switch (view.getId()) {
		case R.id.bt_confirm:
			switch (style) {
			case OtherConstants.EXERCISE:
				mSaveType = 28;
				// Stays 0 if nothing is checked, and "0" is still saved and sent.
				int e = 0;
				if (mEveryday.isChecked()) {
					e = 1;
				} else if (mMoreThanOnce.isChecked()) {
					e = 2;
				} else if (mSeldom.isChecked()) {
					e = 3;
				} else if (mNever.isChecked()) {
					e = 4;
				}
				frequencyString = "" + e;
				patientInfo.setExercise_frequency(frequencyString);
				setInfoToNet();
				dismiss();
				break;
			case OtherConstants.UNDRINK:
				// The first option encodes as "1" and the second as "0". If neither is checked,
				// the method returns without saving or dismissing.
				int dri = 0;
				mSaveType = 30;
				if (mEveryday.isChecked()) {
					dri = 1;
				} else if (mMoreThanOnce.isChecked()) {
					dri = 0;
				} else {
					return;
				}
				frequencyString = "" + dri;
				patientInfo.setIs_end_drink(frequencyString);
				setInfoToNet();
				dismiss();
				break;
			case OtherConstants.COMMUNITY_DIAGNOSE_DISEASE:
				int disease = 0;
				if (mEveryday.isChecked()) {
					disease = 1;
				} else if (mMoreThanOnce.isChecked()) {
					disease = 2;
				} else if (mSeldom.isChecked()) {
					disease = 3;
				} else if (mNever.isChecked()) {
					disease = 4;
				}
				// With nothing checked, nothing is posted and the dialog stays open.
				if (disease != 0) {
					EventBus.getDefault().post(new BloodChooseDate(disease + "", OtherConstants.COMMUNITY_DIAGNOSE_DISEASE));
					dismiss();
				}
				break;
			// Styles without a save path, such as SMOKE and DRINK, just close without storing
			// anything.
			default:
				dismiss();
				break;
			}
			return;
		}
		// Reached only by views other than the confirm button.
		dismiss();
	}

	private void setInfoToNet() {
		// The community-diagnosis style is reported through EventBus instead, so it never reaches
		// the server here.
		if (style != OtherConstants.COMMUNITY_DIAGNOSE_DISEASE) {
			JsonBean js = new JsonBean();
			js.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {

				@Override
				public void isSuccess(String result) {
					// Saving getPatientInfo also stores the edited answer, because patientInfo is
					// the object it holds, linked in the constructor.
					PreferenceUtils.saveObject(ExitApplication.context, OtherConstants.PATIENT_INFO,
							getPatientInfo);
					ToastUtil.showToast("信息保存成功");
					EventBus.getDefault().post(new MyHealthEntity(style, patientInfo));
				}

				@Override
				public void isFailure(String error) {
					ToastUtil.showToast("信息保存失败");
				}
			});
			// Sends the whole patient record together with account and address fields taken from
			// the cached object, plus mSaveType as set for the current style.
			js.setMyselfInfo(patientInfo, getPatientInfo.getNick_name(), getPatientInfo.getImage(),
					getPatientInfo.getPhone_number(), getPatientInfo.getProvince_id(), getPatientInfo.getCity_id(), getPatientInfo.getDistrict_id(),
					getPatientInfo.getTown_id(), getPatientInfo.getCommunity_id(), getPatientInfo.getHome_address(), mSaveType ,0,""
			);
		}
	}

	public void setStyle(int style) {
		this.style = style;
		// Runs before relabelling so the stored answer is checked. patientInfo is never null here,
		// because the constructor created it.
		setStation(patientInfo);
		switch (style) {
		// SMOKE offers three choices, hiding the fourth button and its separator.
		case OtherConstants.SMOKE:
			mNever.setVisibility(View.GONE);
			mEveryday.setText("从不吸烟");
			mMoreThanOnce.setText("已戒烟");
			mSeldom.setText("吸烟");
			belowFour.setVisibility(View.GONE);
			break;
		case OtherConstants.DRINK:
			mEveryday.setText("每天");
			mMoreThanOnce.setText("经常");
			mSeldom.setText("偶尔");
			mNever.setText("从不");
			break;
		// UNDRINK offers two choices, hiding the last two buttons and both of their separators.
		case OtherConstants.UNDRINK:
			mEveryday.setText("已戒酒");
			mMoreThanOnce.setText("未戒酒");
			mNever.setVisibility(View.GONE);
			mSeldom.setVisibility(View.GONE);
			belowFour.setVisibility(View.GONE);
			belowSeldom.setVisibility(View.GONE);
			break;
		case OtherConstants.COMMUNITY_DIAGNOSE_DISEASE:
			mEveryday.setText("痊愈");
			mMoreThanOnce.setText("好转");
			mSeldom.setText("转上级医院门诊");
			mNever.setText("转上级医院住院");
			break;
		}
	}

	public interface OnQuickOptionformClick {
		public void onQuickOptionClick(int option);
	}
}
