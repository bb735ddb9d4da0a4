/*
 * Shows a full-width dialog docked at the bottom where the user types a weight or a height;
 * setStyle(8 or 9) picks which one and sets the title, unit and hint. On confirm, onClick loads
 * the cached patient record from preferences and writes the parsed number into it. It then calls
 * setInfoToNet, which sends the whole profile through JsonBean; on success it posts the record on
 * EventBus and saves it back to preferences. The keyboard is shown in onCreate and hidden on
 * confirm, on outside presses and, through a posted HideKeyboard event, on dismiss.
 */
package com.elvano.healthyarchives.com.jklc.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.GetPatientInfo;
import com.elvano.healthyarchives.com.jklc.entity.Patient;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.HideKeyboard;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.TextIsEmpty;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;

import de.greenrobot.event.EventBus;

public class SetWeightAndHeight extends Dialog implements View.OnClickListener {
	private OnQuickOptionformClick mListener;
	private final Button bt_confirm;
	private GetPatientInfo getPatientInfo;
	private Patient patientInfo;
	private final EditText et_nick_name;
	private InputMethodManager imm;
	private ImageView mClose;
	private TextView tv_title;
	private final TextView tv_unit;
	/**
	 * These are the codes setStyle accepts. styles stays 0 until setStyle is called, and with 0 a
	 * confirm changes and sends nothing but still closes the dialog.
	 */
	private final int WEIGHT = 8;
	private final int HEIGHT = 9;
	private int styles = 0;
	private TextIsEmpty textIsEmpty;

	/**
	 * This constructor does the setup shared with the public one. The no-title feature is
	 * requested before setContentView, as Dialog requires, and the window width is forced to
	 * MATCH_PARENT after the content is set.
	 */
	@SuppressLint("InflateParams")
	private SetWeightAndHeight(Context context, int defStyle) {
		super(context, defStyle);
		View view = getLayoutInflater().inflate(R.layout.dialog_set_height_weight, null);
		tv_title = (TextView) view.findViewById(R.id.tv_title);
		tv_unit = (TextView) view.findViewById(R.id.tv_unit);
		et_nick_name = (EditText) view.findViewById(R.id.et_nick_name);
		bt_confirm = (Button) view.findViewById(R.id.bt_confirm);
		bt_confirm.setOnClickListener(this);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Consuming every touch on the content keeps presses inside the dialog from reaching
		// onTouchEvent, so only outside presses hide the keyboard there.
		view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
		setContentView(view);
		WindowManager.LayoutParams p = getWindow().getAttributes();
		p.width = WindowManager.LayoutParams.MATCH_PARENT;
		getWindow().setAttributes(p);
	}

	public SetWeightAndHeight(Context context) {
		this(context, R.style.quick_option_dialog);
		getWindow().setGravity(Gravity.BOTTOM);
		setCanceledOnTouchOutside(true);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		et_nick_name.requestFocus();
		imm = (InputMethodManager) ExitApplication.context.getSystemService(ExitApplication.context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(et_nick_name, 2);
		imm.toggleSoftInput(2, InputMethodManager.HIDE_IMPLICIT_ONLY);
		// Any way of closing, including cancel on an outside touch, posts HideKeyboard(true) for
		// subscribers elsewhere.
		setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				EventBus.getDefault().post(new HideKeyboard(true));
			}
		});
	}

	public void setOnQuickOptionformClickListener(OnQuickOptionformClick onQuickOptionformClickListener) {
		this.mListener = onQuickOptionformClickListener;
	}

	@Override
	public void onClick(View v) {
		// Blank or whitespace-only input skips the whole block, so the dialog stays open and
		// nothing is saved or hidden.
		String data = et_nick_name.getText().toString().trim();
		if (!TextUtils.isEmpty(data)) {
			// The cached record is reused so the other profile fields sent by setInfoToNet keep
			// their stored values. A missing record or Patient is replaced by empty objects linked
			// together, so patientInfo is never null below.
			getPatientInfo = (GetPatientInfo) PreferenceUtils.readObject(ExitApplication.context, OtherConstants.PATIENT_INFO);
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
			switch (v.getId()) {
			case R.id.bt_confirm:
				switch (styles) {
				case WEIGHT:
					// isMatch allows only 1 to 3 digits, so parseInt cannot fail or overflow. For
					// example, 70 is stored, while 1750, 7.5 or -3 show the toast instead.
					boolean match = isMatch(data);
					if (match) {
						patientInfo.setWeight(Integer.parseInt(data));
						setInfoToNet();
					} else {
						ToastUtil.showToast("请输入至少1到3位的数字");
					}
					break;
				case HEIGHT:
					boolean match2 = isMatch(data);
					if (match2) {
						patientInfo.setHeight(Integer.parseInt(data));
						setInfoToNet();
					} else {
						ToastUtil.showToast("请输入至少1到3位的数字");
					}
					break;
				default:
					break;
				}
				break;
			default:
				break;
			}
			// This runs after every branch, including a rejected value, so any non-empty confirm
			// closes the dialog.
			hideKeyBoard();
			dismiss();
		}
	}

	/**
	 * The request finishes after the dialog is dismissed. Only on success is the updated record
	 * posted and written to preferences; a failure shows the toast and leaves the stored
	 * preferences as they were.
	 */
	private void setInfoToNet() {
		JsonBean js = new JsonBean();
		js.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {

			@Override
			public void isSuccess(String result) {
				EventBus.getDefault().post(getPatientInfo);
				PreferenceUtils.saveObject(ExitApplication.context, OtherConstants.PATIENT_INFO, getPatientInfo);
			}

			@Override
			public void isFailure(String bean) {
				ToastUtil.showToast("保存失败");
			}
		});
		// The third-to-last argument is 8 when editing weight and 7 for any other style.
		js.setMyselfInfo(patientInfo, getPatientInfo.getNick_name(), getPatientInfo.getImage(), getPatientInfo.getPhone_number(),
				getPatientInfo.getProvince_id(), getPatientInfo.getCity_id(), getPatientInfo.getDistrict_id(), getPatientInfo.getTown_id(),
				getPatientInfo.getCommunity_id(), getPatientInfo.getHome_address(), styles == WEIGHT ? 8 : 7, 0, "");
	}

	/**
	 * The whole string must be 1 to 3 characters from 0 to 9: "0" and "180" pass, while "1800"
	 * fails.
	 */
	private boolean isMatch(String data) {
		String m = "^\\d{1,3}$";
		return data.matches(m);
	}

	public interface OnQuickOptionformClick {
		void onQuickOptionClick(int v);
	}

	/**
	 * This hides the keyboard on an outside press before the default handling, which with
	 * cancel-on-outside-touch then closes the dialog.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// 触摸dialog之外的地方，隐藏软键盘
		if (isShowing()) {
			if (shouldCloseOnTouch(getContext(), event)) {
				hideKeyBoard();
			}
		}
		return super.onTouchEvent(event);
	}

	/**
	 * This is true only for ACTION_DOWN outside the bounds, and only once the decor view exists;
	 * peekDecorView does not create it.
	 */
	public boolean shouldCloseOnTouch(Context context, MotionEvent event) {
		return event.getAction() == MotionEvent.ACTION_DOWN && isOutOfBounds(context, event) && getWindow().peekDecorView() != null;
	}

	/**
	 * Coordinates are relative to the decor view, and the bounds are widened by the window touch
	 * slop. With width 1080 and slop 16, x = 1090 counts as inside and x = 1100 as outside.
	 */
	private boolean isOutOfBounds(Context context, MotionEvent event) {
		final int x = (int) event.getX();
		final int y = (int) event.getY();
		final int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
		final View decorView = getWindow().getDecorView();
		return (x < -slop) || (y < -slop) || (x > (decorView.getWidth() + slop)) || (y > (decorView.getHeight() + slop));
	}

	public void hideKeyBoard() {
		// 隐藏软键盘
		InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(et_nick_name.getWindowToken(), 0);
	}

	/**
	 * This must be called before confirm so onClick knows which field to set. Any other value
	 * keeps the layout's texts.
	 */
	public void setStyle(int whichStyle) {
		this.styles = whichStyle;
		switch (styles) {
		case WEIGHT:
			tv_title.setText("体重");
			tv_unit.setText("Kg");
			et_nick_name.setHint("请输入您的体重");
			break;
		case HEIGHT:
			tv_title.setText("身高");
			et_nick_name.setHint("请输入您的身高");
			tv_unit.setText("cm");
			break;

		default:
			break;
		}
	}

	public void setTextIsEmpty(TextIsEmpty textIsEmptys) {
		this.textIsEmpty = textIsEmptys;
	}
}
