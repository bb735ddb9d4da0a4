/*
 * Bottom-anchored choice dialog that relabels up to four radio buttons and a free-text field
 * according to the style passed to setStyle. On confirm it posts a BloodChooseDate event on the
 * default EventBus carrying the checked option and, for most styles, the trimmed text. Callers
 * construct it, call setStyle, optionally preselect with setState and prefill with setStringState,
 * then show it. The styles field drives both the checked-change listeners on the first two buttons
 * and the encoding chosen in onClick. Touching outside the window hides the soft keyboard, and
 * every click hides the keyboard and closes the dialog.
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
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.GetPatientInfo;
import com.elvano.healthyarchives.com.jklc.entity.Patient;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodChooseDate;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class SetCurrentSituationDialog extends Dialog implements View.OnClickListener {

	private ImageView mClose;
	private OnQuickOptionformClick mListener;
	private RadioButton mRb1;
	private final RadioButton mRb2;
	private final RadioButton mRb3;
	private final RadioButton mRb4;
	private TextView mTvTitle;
	private TextView mTvOther;
	private CheckBox mWalk;
	private EditText mEtSituation;
	private View mRvView,mView;
	private final View mView2;
	private final View mView4;
	private ArrayList<String> exerciseMethod = new ArrayList<String>();
	private int isCreateOrModify = -1;
	/**
	 * Holds -1 until setStyle stores one of the OtherConstants styles; onClick and the first two
	 * buttons' listeners read it at the moment they run.
	 */
	private int styles = -1;
	private final Button mConfirm;
	private ArrayList<String> exercise_method_list;
	private GetPatientInfo getPatientInfo;
	private Patient patientInfo;

	@SuppressLint("InflateParams")
	private SetCurrentSituationDialog(Context context, int defStyle) {
		super(context, defStyle);
		// Must come before setContentView below, because a window feature cannot be requested once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		View v = getLayoutInflater().inflate(R.layout.dialog_current_situation, null);
		mRb1 = (RadioButton) v.findViewById(R.id.rb_1);
		mRb2 = (RadioButton) v.findViewById(R.id.rb_2);
		mRb3 = (RadioButton) v.findViewById(R.id.rb_3);
		mRb4 = (RadioButton) v.findViewById(R.id.rb_4);
		mEtSituation = (EditText) v.findViewById(R.id.et_current_situation);
		mRvView = v.findViewById(R.id.rv_exercise_time1);
		mView = v.findViewById(R.id.vvv);
		mView2 = v.findViewById(R.id.view);
		mView4 = v.findViewById(R.id.view4);
		mTvTitle = (TextView) v.findViewById(R.id.tv_title);
		mConfirm = (Button) v.findViewById(R.id.bt_confirm);
		mConfirm.setOnClickListener(this);
		// Consuming every touch on the content view means Dialog.onTouchEvent only receives
		// touches that no view inside the dialog took, such as those landing outside it.
		v.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
		setContentView(v);
		WindowManager.LayoutParams p = getWindow().getAttributes();
		// Combined with the bottom gravity set by the public constructor, this makes the dialog a
		// full-width panel along the bottom edge.
		p.width = WindowManager.LayoutParams.MATCH_PARENT;
		getWindow().setAttributes(p);
		// Whether the cached object is missing or lacks a patient, both fields end up non-null and
		// linked, so later calls need no null checks.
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
		// Only in the COMMUNITY_DIAGNOSE_DISPOSE style, checking the second option reveals the
		// text block that setStyle hid. Because styles is read when the check happens, setStyle
		// must run before setState(2), or the block stays hidden.
		mRb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					if (styles == OtherConstants.COMMUNITY_DIAGNOSE_DISPOSE) {
						mEtSituation.setHint("请详细填写其他处理情况");
						mRvView.setVisibility(View.VISIBLE);
						mView.setVisibility(View.VISIBLE);
					}
				}
			}
		});
		// Checking the first option in that style hides the text block again; unchecking either
		// button changes nothing.
		mRb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					if (styles == OtherConstants.COMMUNITY_DIAGNOSE_DISPOSE) {
						mEtSituation.setHint("请详细填写其他处理情况");
						mRvView.setVisibility(View.GONE);
						mView.setVisibility(View.GONE);
					}
				}
			}
		});
	}

	public boolean onTouchEvent(MotionEvent event) {
		if (isShowing()) {
			// Only an ACTION_DOWN outside the window hides the keyboard; the event still goes on
			// to the default Dialog handling.
			if (shouldCloseOnTouch(getContext(), event)) {
				hideKeyBoard();
			}
		}
		return super.onTouchEvent(event);
	}

	public boolean shouldCloseOnTouch(Context context, MotionEvent event) {
		return (event.getAction() == MotionEvent.ACTION_DOWN
				&& isOutOfBounds(context, event) && getWindow().peekDecorView() != null);
	}

	private boolean isOutOfBounds(Context context, MotionEvent event) {
		final int x = (int) event.getX();
		final int y = (int) event.getY();
		// The slop widens the window's edges. For example, with a slop of 16 and a decor width of
		// 1080, x = 1090 still counts as inside, while x = 1100 is outside.
		final int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
		final View decorView = getWindow().getDecorView();
		return (x < -slop) || (y < -slop) || (x > (decorView.getWidth() + slop))
				|| (y > (decorView.getHeight() + slop));
	}

	public void hideKeyBoard() {
		InputMethodManager  inputMethodManager=(InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		inputMethodManager.hideSoftInputFromWindow(mEtSituation.getWindowToken(), 0);
	}

	@Override
	public void show() {
		super.show();
	}

	public SetCurrentSituationDialog(Context context) {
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
		switch (view.getId()) {
		case R.id.bt_confirm:
			// In this style only the second option carries text. If the first option is checked,
			// any typed text is dropped.
			if (styles == OtherConstants.COMMUNITY_DIAGNOSE_DISPOSE) {
				BloodChooseDate bloodChooseDate = new BloodChooseDate();
				// Stays 0 when no button is checked, and the event is still posted with style 0.
				int s = 0;
				if (mRb1.isChecked()) {
					s = 1;
				} else if (mRb2.isChecked()) {
					s = 2;
					String trim = mEtSituation.getText().toString().trim();
					if (!TextUtils.isEmpty(trim)) {
						bloodChooseDate.setTime(trim);
					}
				}
				bloodChooseDate.setStyle(s);
				EventBus.getDefault().post(bloodChooseDate);
			} else if (styles == OtherConstants.CURE_RESULT) {
				// 治疗结果
				BloodChooseDate bloodChooseDate = new BloodChooseDate();
				// Maps the checked button to 1–4, or 0 if none is checked.
				int s = 0;
				if (mRb1.isChecked()) {
					s = 1;
				} else if (mRb2.isChecked()) {
					s = 2;
				} else if (mRb3.isChecked()) {
					s = 3;
				} else if (mRb4.isChecked()) {
					s = 4;
				}
				// Here the text is sent whichever option is checked, but only when it is not blank
				// after trimming.
				String trim = mEtSituation.getText().toString().trim();
				if (!TextUtils.isEmpty(trim)) {
					bloodChooseDate.setTime(trim);
				}
				bloodChooseDate.setStyle(s);
				EventBus.getDefault().post(bloodChooseDate);
			} else if (styles == OtherConstants.HOSPITAL_CURE_RESULT) {
				BloodChooseDate bloodChooseDate = new BloodChooseDate();
				int s = 0;
				if (mRb1.isChecked()) {
					s = 1;
				} else if (mRb2.isChecked()) {
					s = 2;
				} else if (mRb3.isChecked()) {
					s = 3;
				}
				String trim = mEtSituation.getText().toString().trim();
				if (!TextUtils.isEmpty(trim)) {
					bloodChooseDate.setTime(trim);
				}
				bloodChooseDate.setStyle(s);
				EventBus.getDefault().post(bloodChooseDate);
			} else if (styles == OtherConstants.HOSPITAL_CURE_METHOD) {
				BloodChooseDate bloodChooseDate = new BloodChooseDate();
				int s = 0;
				if (mRb1.isChecked()) {
					s = 1;
				} else if (mRb2.isChecked()) {
					s = 2;
				} else if (mRb3.isChecked()) {
					s = 3;
				} else if (mRb4.isChecked()) {
					s = 4;
				}
				// Unlike the other branches, the selection travels as a string in the time field
				// (rb3 gives "3"), and style carries the constant itself. The edit text is hidden
				// in this style and is not read.
				bloodChooseDate.setTime(s + "");
				bloodChooseDate.setStyle(OtherConstants.HOSPITAL_CURE_METHOD);
				EventBus.getDefault().post(bloodChooseDate);
			} else {
				// Covers any style without its own branch, including a dialog shown before
				// setStyle was called: two options plus optional text.
				BloodChooseDate bloodChooseDate = new BloodChooseDate();
				int s = 0;
				if (mRb1.isChecked()) {
					s = 1;
				} else if (mRb2.isChecked()) {
					s = 2;
				}
				String trim = mEtSituation.getText().toString().trim();
				bloodChooseDate.setStyle(s);
				if (!TextUtils.isEmpty(trim)) {
					bloodChooseDate.setTime(trim);
				}
				EventBus.getDefault().post(bloodChooseDate);
			}
			break;
		}
        // Runs for whichever view was clicked, after the event has been posted.
        hideKeyBoard();
		dismiss();
	}

	/**
	 * Only the four listed styles relabel the dialog. This method never hides the third and fourth
	 * buttons, so for other styles their visibility is whatever the layout gives.
	 */
	public void setStyle(int style) {
		this.styles = style;
		switch (styles) {
		case OtherConstants.COMMUNITY_DIAGNOSE_DISPOSE:
			//选择处理情况
			mRb1.setText("药物处方");
			mRb2.setText("其他");
			mRvView.setVisibility(View.GONE);
			mView.setVisibility(View.GONE);
			mTvTitle.setText("处理");
			break;
		case OtherConstants.CURE_RESULT:
			//选择治疗结果
			mTvTitle.setText("治疗结果");
			mRb1.setText("痊愈");
			mRb2.setText("好转");
			mRb3.setText("转其他医院门诊");
			mRb4.setText("转住院");
			mEtSituation.setHint("治疗结果详情描述");
			// CURE_RESULT is the only style that shows all four options while also keeping the
			// text field.
			mRb3.setVisibility(View.VISIBLE);
			mView2.setVisibility(View.VISIBLE);
			mRb4.setVisibility(View.VISIBLE);
			mView4.setVisibility(View.VISIBLE);
			break;
		case OtherConstants.HOSPITAL_CURE_METHOD:
			// 治疗方式
			mTvTitle.setText("治疗方式");
			mRb1.setText("手术");
			mRb2.setText("药物");
			mRb3.setText("放疗");
			mEtSituation.setHint("其他");
			mRb4.setVisibility(View.VISIBLE);
			mRb3.setVisibility(View.VISIBLE);
			mView4.setVisibility(View.VISIBLE);
			mView2.setVisibility(View.VISIBLE);
			mRb4.setText("其他");
			// The fourth option, labelled as "other", replaces the free-text field, which is
			// hidden together with its container.
			mEtSituation.setVisibility(View.GONE);
			mRvView.setVisibility(View.GONE);
			break;
		case OtherConstants.HOSPITAL_CURE_RESULT:
			// 治疗情况
			mTvTitle.setText("治疗情况");
			mRb1.setText("病情好转");
			mRb2.setText("转院");
			mEtSituation.setHint("治疗结果详情描述");
			// Shows a third option but leaves the fourth button as the layout has it.
			mRb3.setVisibility(View.VISIBLE);
			mRb3.setText("死亡");
			mView2.setVisibility(View.VISIBLE);
			break;
		}
	}

	/**
	 * Values 1–4 check the matching button; any other value leaves the selection unchanged.
	 */
	public void setState(int state) {
		switch (state) {
		case 1:
			mRb1.setChecked(true);
			break;
		case 2:
			mRb2.setChecked(true);
			break;
		case 3:
			mRb3.setChecked(true);
			break;
		case 4:
			mRb4.setChecked(true);
			break;
		}
	}

	public void setStringState(String x) {
		mEtSituation.setText(x);
	}

	public interface OnQuickOptionformClick {
		public void onQuickOptionClick(int option);
	}

}
