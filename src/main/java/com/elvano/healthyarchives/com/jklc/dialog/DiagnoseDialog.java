/*
 * Shows a full-width, bottom-anchored single-field input dialog whose title, hint, unit label and
 * line limits are chosen by setStyle. On confirm, it posts the trimmed text with the matching
 * style constant on the default EventBus. onClick checks the text against per-style format and
 * range rules: on failure it shows a toast and keeps the dialog open, otherwise it hides the
 * keyboard and dismisses. onCreate focuses the field and forces the soft keyboard up, and
 * onTouchEvent hides it again when a press lands outside the window. The styles field links
 * setStyle to the validation in onClick.
 */
package com.elvano.healthyarchives.com.jklc.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.GetPatientInfo;
import com.elvano.healthyarchives.com.jklc.entity.Patient;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodChooseDate;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.TextIsEmpty;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;

import de.greenrobot.event.EventBus;

public class DiagnoseDialog extends Dialog implements OnClickListener {

	private OnQuickOptionformClick mListener;

	private GetPatientInfo getPatientInfo;
	private Patient patientInfo;
	private TextView tv_title;
	private final TextView tvUnit;
	private final EditText et_nick_name;
	private final Button bt_confirm;
	private ImageView mClose;
	/**
	 * onClick posts -1 as the style whenever this value matches none of its cases.
	 */
	private int styles = 0; // 该dialog的情况
	private String mHeadIcon;
	private InputMethodManager imm;

	/**
	 * Reached only through the public constructor, which then sets bottom gravity and
	 * cancel-on-outside-touch.
	 */
	@SuppressLint("InflateParams")
	private DiagnoseDialog(Context context, int defStyle) {
		super(context, defStyle);

		View contentView = getLayoutInflater().inflate(
				R.layout.dialog_set_diagnose, null);
		tv_title = (TextView) contentView.findViewById(R.id.tv_title);
		tvUnit = (TextView) contentView.findViewById(R.id.tv_unit);
		et_nick_name = (EditText) contentView.findViewById(R.id.et_nick_name);
		bt_confirm = (Button) contentView.findViewById(R.id.bt_confirm);
		bt_confirm.setOnClickListener(this);

		// Must run before setContentView, since Android refuses window features requested after
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Swallows every touch on the content so that presses inside the dialog never reach
		// onTouchEvent's outside check.
		contentView.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});

		// Reads the saved head icon preference, falling back to null when nothing is stored.
		mHeadIcon = PreferenceUtils.getString(ExitApplication.context,
				"head_icon", null);
		et_nick_name.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				switch (styles) {
				}
			}
		});
		setContentView(contentView);
		// Full screen width; the height is left to the style and layout.
		WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
		p.width = WindowManager.LayoutParams.MATCH_PARENT;
		getWindow().setAttributes(p);
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// Runs on the first show, so the field already carries the hint and limits from setStyle
		// if that was called before show().
		et_nick_name.requestFocus();
		imm = (InputMethodManager) ExitApplication.context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(et_nick_name, InputMethodManager.SHOW_FORCED);// 强制显示软键盘
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
				InputMethodManager.HIDE_IMPLICIT_ONLY);
	}

	public DiagnoseDialog(Context context) {
		this(context, R.style.quick_option_dialog);
		getWindow().setGravity(Gravity.BOTTOM);
		setCanceledOnTouchOutside(true);

	}

	public void setOnQuickOptionformClickListener(OnQuickOptionformClick lis) {
		this.mListener = lis;
	}

	public interface OnQuickOptionformClick {
		public void onQuickOptionClick(int option);
	}

	@Override
	public void onClick(View v) {
		String data = et_nick_name.getText().toString().trim();
		// Blank or whitespace-only input returns silently: no toast, no post, and the dialog stays
		// open.
		if (TextUtils.isEmpty(data)) {
			return;
		}
		int thisStyle = -1;
		switch (v.getId()) {
		case R.id.bt_confirm:
			switch (styles) {
			case OtherConstants.COMMUNITY_DIAGNOSE_DOCTOR:
				thisStyle = OtherConstants.COMMUNITY_DIAGNOSE_DOCTOR;
				break;
			case OtherConstants.COMMUNITY_DIAGNOSE_HOSPITAL:
				thisStyle = OtherConstants.COMMUNITY_DIAGNOSE_HOSPITAL;
				break;
			case OtherConstants.COMMUNITY_DIAGNOSE_TEMPERATURE:
				// Reads the field again, giving the same trimmed text as data.
				String trim1 = et_nick_name.getText().toString().trim();
				// The first pattern takes one or two digits without a leading zero plus exactly
				// one decimal, such as "36.5", and the second takes a whole number of one to three
				// digits, such as "37"; "036.5" or "36.55" match neither and get the format toast.
				boolean matches1 = trim1.matches("^[1-9]\\d{0,1}\\.\\d$");
				boolean matches2 = trim1.matches("^\\d{1,3}$");
				if (matches1 || matches2) {
					Double i = Double.parseDouble(trim1);
					// The accepted range is 30 to 45 inclusive: "36.8" parses to 36.8 and passes,
					// while "45.1" or "120" is refused.
					if (i > 45 || i < 30) {
						ToastUtil.showToast("体温不能大于45或者小于30");
						return;
					} else {
						thisStyle = OtherConstants.COMMUNITY_DIAGNOSE_TEMPERATURE;
					}
				} else {
					ToastUtil.showToast("请输入正确的格式");
					return;
				}
				break;
			case OtherConstants.COMMUNITY_DIAGNOSE_MAIN_SUIT:
				thisStyle = OtherConstants.COMMUNITY_DIAGNOSE_MAIN_SUIT;
				break;
			case OtherConstants.COMMUNITY_DIAGNOSE_HEART_RATE:
				String trim = et_nick_name.getText().toString().trim();
				// One to three digits with no leading zero, so "0" and "070" fail the format
				// check, and with the limit below the accepted values are 1 to 300.
				boolean matches = trim.matches("^[1-9]\\d{0,2}$");
				if (!matches) {
					ToastUtil.showToast("请输入正确的格式");
					return;
				} else if (Integer.parseInt(trim) > 300) {
					ToastUtil.showToast("心率不能大于300");
					return;
				} else {
					thisStyle = OtherConstants.COMMUNITY_DIAGNOSE_HEART_RATE;
				}
				break;
			case OtherConstants.HOSPITAL_DEPARTMENT:
				thisStyle = OtherConstants.HOSPITAL_DEPARTMENT;
				break;
			case OtherConstants.HOSPITAL_SITUATION:
				thisStyle = OtherConstants.HOSPITAL_SITUATION;
				break;
			case OtherConstants.HOSPITAL_DISEASE_AREA:
				thisStyle = OtherConstants.HOSPITAL_DISEASE_AREA;
				break;
			case OtherConstants.HOSPITAL_BED_NUMBER:
				// matches() needs the whole string to fit, so this means one to four digits;
				// leading zeros such as "0012" are allowed, and the text is posted unchanged.
				boolean matches3 = data.matches("^\\d{1,4}");
				if (!matches3) {
					ToastUtil.showToast("请输入四位以内的数字");
					return;
				} else {
					thisStyle = OtherConstants.HOSPITAL_BED_NUMBER;
				}
				break;
			case OtherConstants.DRUG_TAKE_CAUSE:
				thisStyle = OtherConstants.DRUG_TAKE_CAUSE;
				break;
			case OtherConstants.HOSPITAL_DOCTOR_NUMBER:
				thisStyle = OtherConstants.HOSPITAL_DOCTOR_NUMBER;
				break;
			case OtherConstants.HOSPITAL_NURSE_NUMBER:
				thisStyle = OtherConstants.HOSPITAL_NURSE_NUMBER;
				break;
			case OtherConstants.HOSPITAL_DISEASE_ID:
				// One to ten digits; the value is never parsed, so a number beyond int range
				// causes no overflow.
				boolean matches4 = data.matches("^\\d{1,10}");
				if (!matches4) {
					ToastUtil.showToast("请输入10位以内的数字");
					return;
				} else {
					thisStyle = OtherConstants.HOSPITAL_DISEASE_ID;
				}
				break;
			}
			// Styles handled without a check above post any non-empty text as entered.
			EventBus.getDefault().post(new BloodChooseDate(data, thisStyle));
			break;
		}
		// Every validation failure returns before this point, so only accepted input closes the
		// dialog, and the keyboard is hidden while the field still has its window token.
		hideKeyBoard();
		this.dismiss();
	}

	// 点击其它区域，软键盘消失时
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isShowing()) {
			return super.onTouchEvent(event);
		}
		if (shouldCloseOnTouch(getContext(), event)) {
			hideKeyBoard();
		}
		return super.onTouchEvent(event);
	}

	/**
	 * True only for an initial press (ACTION_DOWN) outside the window, and only once the decor
	 * view exists.
	 */
	public boolean shouldCloseOnTouch(Context context, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN
				&& isOutOfBounds(context, event)
				&& getWindow().peekDecorView() != null) {
			return true;
		}
		return false;
	}

	/**
	 * A press counts as outside when it lies more than the system window touch slop beyond an
	 * edge; with a slop of 16 and a decor height of 600, y = 610 is inside and y = 620 is outside.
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

	// 隐藏小键盘
	public void hideKeyBoard() {
		InputMethodManager imm = (InputMethodManager) getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(et_nick_name.getWindowToken(), 0);
	}

	/**
	 * Sets both the visible labels and the state onClick validates against. Each case changes only
	 * the properties it lists, so calling it again on the same instance keeps earlier settings,
	 * such as the three-line minimum from the situation style, and an unhandled value leaves the
	 * layout defaults.
	 */
	public void setStyle(int whichStyle) {
		this.styles = whichStyle;
		switch (styles) {
		case OtherConstants.COMMUNITY_DIAGNOSE_TEMPERATURE:
			tv_title.setText("体温");
			et_nick_name.setHint("请输入测量的体温");
			// Temperature and heart rate are the two styles that show the unit label; the rest set
			// it to GONE so it takes no space.
			tvUnit.setVisibility(View.VISIBLE);
			tvUnit.setText("°C");
			et_nick_name.setMaxLines(1);
			break;
		case OtherConstants.COMMUNITY_DIAGNOSE_HEART_RATE:
			tv_title.setText("心率");
			et_nick_name.setMaxLines(1);
			et_nick_name.setHint("请输入测量的心率");
			tvUnit.setVisibility(View.VISIBLE);
			tvUnit.setText("次/分");
			break;
		case OtherConstants.COMMUNITY_DIAGNOSE_MAIN_SUIT:
			tv_title.setText("主诉");
			et_nick_name.setHint("请输入主诉");
			tvUnit.setVisibility(View.GONE);
			break;
		case OtherConstants.HOSPITAL_BED_NUMBER:
			tv_title.setText("床号");
			et_nick_name.setHint("请输入床号(数字)");
			tvUnit.setVisibility(View.GONE);
			et_nick_name.setMaxLines(1);
			break;
		case OtherConstants.HOSPITAL_SITUATION:
			tv_title.setText("情况");
			et_nick_name.setHint("请输入您入院时情况");
			// The only style that sets a minimum line count, leaving room for a longer multi-line
			// description.
			et_nick_name.setMinLines(3);
			et_nick_name.setMaxLines(5);
			tvUnit.setVisibility(View.GONE);
			break;
		case OtherConstants.COMMUNITY_DIAGNOSE_DOCTOR:
			tv_title.setText("医生");
			et_nick_name.setHint("请输入就诊医生姓名");
			tvUnit.setVisibility(View.GONE);
			et_nick_name.setMaxLines(1);
			break;
		case OtherConstants.HOSPITAL_DOCTOR_NUMBER:
			tv_title.setText("医生电话");
			et_nick_name.setHint("请输入主治医生电话");
			tvUnit.setVisibility(View.GONE);
			et_nick_name.setMaxLines(1);
			break;
		case OtherConstants.HOSPITAL_NURSE_NUMBER:
			tv_title.setText("护士电话");
			et_nick_name.setHint("请输入病区护士站电话");
			tvUnit.setVisibility(View.GONE);
			et_nick_name.setMaxLines(1);
			break;
		case OtherConstants.COMMUNITY_DIAGNOSE_HOSPITAL:
			tv_title.setText("医院");
			et_nick_name.setHint("请输入就诊医院名称");
			tvUnit.setVisibility(View.GONE);
			et_nick_name.setMaxLines(1);
			break;
		case OtherConstants.HOSPITAL_DEPARTMENT:
			tv_title.setText("医院科室");
			et_nick_name.setMaxLines(1);
			et_nick_name.setHint("请输入医院科室");
			tvUnit.setVisibility(View.GONE);
			break;
		// Like the main complaint style, this case sets no max lines, so the field keeps its
		// current limit.
		case OtherConstants.DRUG_TAKE_CAUSE:
			tv_title.setText("用药原因");
			et_nick_name.setHint("请输入您的用药原因");
			tvUnit.setVisibility(View.GONE);
			break;
		case OtherConstants.HOSPITAL_DISEASE_ID:
			tv_title.setText("病案号（ID）");
			et_nick_name.setHint("请输入您的病案号(数字)");
			et_nick_name.setMaxLines(1);
			tvUnit.setVisibility(View.GONE);
			break;
		case OtherConstants.HOSPITAL_DISEASE_AREA:
			tv_title.setText("病区");
			et_nick_name.setHint("请输入病区");
			tvUnit.setVisibility(View.GONE);
			et_nick_name.setMaxLines(1);
			break;
		}
	}

	private TextIsEmpty textIsEmpty;

	public void setTextIsEmpty(TextIsEmpty textIsEmpty) {
		this.textIsEmpty = textIsEmpty;
	}

}
