/*
 * Collects a diastolic and a systolic reading in a full-width dialog anchored to the bottom of the
 * screen. Once both values pass validation, it posts them as one "systolic/diastolic" string on
 * the default EventBus, tagged with the blood pressure constant, then hides the keyboard and
 * closes. The constructor builds the views and window, onCreate focuses the diastolic field and
 * forces the soft keyboard up, and onTouchEvent with its two helpers hides the keyboard when a
 * press lands outside the window. Invalid input only shows a toast and leaves the dialog open.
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
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodChooseDate;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.TextIsEmpty;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;

import de.greenrobot.event.EventBus;

public class DiagnoseBloodPressureDialog extends Dialog implements
		OnClickListener {

	private OnQuickOptionformClick mListener;

	private TextView tv_title;
	private final TextView tvUnit;
	private final EditText mEtLow; // 舒张压
	private final EditText mEtHigh; // 收缩压
	private final Button bt_confirm;
	private int styles = 0;
	private InputMethodManager imm;

	/**
	 * Reached only through the public constructor, which adds bottom gravity and
	 * cancel-on-outside-touch on top of this setup.
	 */
	@SuppressLint("InflateParams")
	private DiagnoseBloodPressureDialog(Context context, int defStyle) {
		super(context, defStyle);

		View contentView = getLayoutInflater().inflate(
				R.layout.dialog_diagnose_pressure, null);
		tv_title = (TextView) contentView.findViewById(R.id.tv_title);
		tvUnit = (TextView) contentView.findViewById(R.id.tv_unit);
		mEtLow = (EditText) contentView.findViewById(R.id.et_low);
		mEtHigh = (EditText) contentView.findViewById(R.id.et_high);
		bt_confirm = (Button) contentView.findViewById(R.id.bt_confirm);
		bt_confirm.setOnClickListener(this);
		// This focus does not last, because onCreate runs on the first show, after construction,
		// and moves focus to mEtLow.
		mEtHigh.requestFocus();

		// Window features must be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Consuming every touch on the content keeps presses inside the dialog from falling
		// through to onTouchEvent, so the keyboard-hiding check there only sees presses that no
		// view handled.
		contentView.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
		setContentView(contentView);
		// Stretches the window to the full screen width; the height stays as the style and layout
		// give it.
		WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
		p.width = WindowManager.LayoutParams.MATCH_PARENT;
		getWindow().setAttributes(p);
	}

	public DiagnoseBloodPressureDialog(Context context) {
		this(context, R.style.quick_option_dialog);
		getWindow().setGravity(Gravity.BOTTOM);
		setCanceledOnTouchOutside(true);
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		mEtLow.requestFocus();
		imm = (InputMethodManager) ExitApplication.context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// showSoftInput and toggleSoftInput are both forced so the keyboard opens together with
		// the dialog.
		imm.showSoftInput(mEtLow, InputMethodManager.SHOW_FORCED);// 强制显示软键盘
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
				InputMethodManager.HIDE_IMPLICIT_ONLY);
	}

	public void setOnQuickOptionformClickListener(OnQuickOptionformClick lis) {
		this.mListener = lis;
	}

	public interface OnQuickOptionformClick {
		public void onQuickOptionClick(int option);
	}

	@Override
	public void onClick(View v) {
		String low = mEtLow.getText().toString().trim();
		String high = mEtHigh.getText().toString().trim();
		if (TextUtils.isEmpty(low)) {
			ToastUtil.showToast("请输入舒张压");
			return;
		} else if (TextUtils.isEmpty(high)) {
			ToastUtil.showToast("请输入收缩压");
			return;
		}
		// matches() must cover the whole string, so each value must be one to three digits with no
		// sign or decimal point, which also keeps the parseInt calls below from throwing or
		// overflowing.
		boolean matches1 = low.matches("\\d{1,3}$");
		boolean matches2 = high.matches("\\d{1,3}$");
		// The || short-circuits on a failed format check, so parseInt only sees digit strings; the
		// accepted range is 50 to 200 inclusive, and systolic is checked before diastolic.
		if (!matches2 || Integer.parseInt(high) > 200 || Integer.parseInt(high)< 50) {
			ToastUtil.showToast("收缩压是50-200的整数");
			return;
		}
		if (!matches1 || Integer.parseInt(low) > 200 || Integer.parseInt(low)< 50) {
			ToastUtil.showToast("舒张压是50-200的整数");
			return;
		}
		// Equal values pass, and only a diastolic strictly above the systolic is refused; for
		// example high "120" and low "80" pass every check and are posted as "120/80".
		if (Integer.parseInt(low) > Integer.parseInt(high)) {
			ToastUtil.showToast("舒张压不能大于收缩压");
			return;
		}
		// bt_confirm is the only view this class registers itself on as click listener.
		switch (v.getId()) {
		case R.id.bt_confirm:
			String data = high + "/" + low;
			EventBus.getDefault().post(
					new BloodChooseDate(data, OtherConstants.COMMUNITY_DIAGNOSE_BLOOD_PRESSURE));
			break;
		}
		// The keyboard is hidden before dismiss, while mEtLow is still attached and has a window
		// token.
		hideKeyBoard();
		dismiss();
	}

	public void setTextIsEmpty(TextIsEmpty textIsEmpty) {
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

	public boolean shouldCloseOnTouch(Context context, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN
				&& isOutOfBounds(context, event)
				&& getWindow().peekDecorView() != null) {
			return true;
		}
		return false;
	}

	/**
	 * Event coordinates are relative to the dialog window, so a point counts as outside only when
	 * it is more than the window touch slop past an edge; with a slop of 16 and a 1080-pixel-wide
	 * decor view, x = 1090 is inside and x = 1100 is outside.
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
		imm.hideSoftInputFromWindow(mEtLow.getWindowToken(), 0);
	}

	/**
	 * Only stores the value, since the one case changes no views, and onClick posts the blood
	 * pressure constant whatever is stored here.
	 */
	public void setStyle(int whichStyle) {
		this.styles = whichStyle;
		switch (styles) {
		case OtherConstants.COMMUNITY_DIAGNOSE_BLOOD_PRESSURE:
			break;
		}
	}

}
