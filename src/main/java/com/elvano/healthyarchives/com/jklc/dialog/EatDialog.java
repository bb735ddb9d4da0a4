/*
 * Shows a full-width, bottom-anchored free-text dialog for one meal entry. setStyle picks
 * breakfast, lunch, supper or remark by setting the title, the hint and the styles value.
 * Confirming posts the trimmed text with that constant on the default EventBus, then hides the
 * keyboard and dismisses. onCreate focuses the field and forces the soft keyboard up, and
 * onTouchEvent hides it when a press lands outside the window.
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

import de.greenrobot.event.EventBus;

public class EatDialog extends Dialog implements OnClickListener {

	private OnQuickOptionformClick mListener;

	private GetPatientInfo getPatientInfo;
	private Patient patientInfo;
	private TextView tv_title;

	private final EditText et_nick_name;
	private final Button bt_confirm;
	private ImageView mClose;
	/**
	 * Starts at -1, so if setStyle is never called, or is given a value none of the meal cases
	 * handle, onClick posts with style -1.
	 */
	private int styles = -1; // 该dialog的情况
	private String mHeadIcon;
	private InputMethodManager imm;

	/**
	 * Reached only through the public constructor, which adds bottom gravity and
	 * cancel-on-outside-touch.
	 */
	@SuppressLint("InflateParams")
	private EatDialog(Context context, int defStyle) {
		super(context, defStyle);

		View contentView = getLayoutInflater().inflate(
				R.layout.dialog_set_eat, null);
		tv_title = (TextView) contentView.findViewById(R.id.tv_title);
		et_nick_name = (EditText) contentView.findViewById(R.id.et_nick_name);
		bt_confirm = (Button) contentView.findViewById(R.id.bt_confirm);
		bt_confirm.setOnClickListener(this);

		// Has to precede setContentView, because Android rejects window features requested after
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Consumes every touch on the content so presses inside the dialog never reach
		// onTouchEvent's outside check.
		contentView.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});

		// Falls back to null when no head icon preference is stored.
		mHeadIcon = PreferenceUtils.getString(ExitApplication.context,
				"head_icon", null);
		setContentView(contentView);
		// Stretches the window across the screen width; the height follows the style and layout.
		WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
		p.width = WindowManager.LayoutParams.MATCH_PARENT;
		getWindow().setAttributes(p);
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// Runs on the first show, giving the single field focus before the keyboard is forced
		// open.
		et_nick_name.requestFocus();
		imm = (InputMethodManager) ExitApplication.context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(et_nick_name, InputMethodManager.SHOW_FORCED);// 强制显示软键盘
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
				InputMethodManager.HIDE_IMPLICIT_ONLY);
	}

	public EatDialog(Context context) {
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
		// Blank input returns silently, with no toast and no post, and the dialog stays open.
		if (TextUtils.isEmpty(data)) {
			return;
		}
		// Apart from the non-empty check, any text is accepted: with the lunch style, typing "
		// rice " posts "rice" with the lunch constant.
		int thisStyle = -1;
		switch (v.getId()) {
		case R.id.bt_confirm:
			switch (styles) {
			case OtherConstants.EAT_BREAKFAST:
				thisStyle = OtherConstants.EAT_BREAKFAST;
				break;
			case OtherConstants.EAT_LUNCH:
				thisStyle = OtherConstants.EAT_LUNCH;
				break;
			case OtherConstants.EAT_SUPPER:
				thisStyle = OtherConstants.EAT_SUPPER;
				break;
			case OtherConstants.EAT_REMARK:
				thisStyle = OtherConstants.EAT_REMARK;
				break;
			}
			EventBus.getDefault().post(new BloodChooseDate(data, thisStyle));
			break;
		}
		// Hidden before dismiss, while the field is still attached and has a window token.
		hideKeyBoard();
		this.dismiss();
	}

	// 点击其它区域，软键盘消失时
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isShowing()) {
			return super.onTouchEvent(event);
		}
		// Only hides the keyboard; super.onTouchEvent then applies the cancel-on-outside-touch
		// behaviour.
		if (shouldCloseOnTouch(getContext(), event)) {
			hideKeyBoard();
		}
		return super.onTouchEvent(event);
	}

	/**
	 * True only for an ACTION_DOWN outside the window, and only once the decor view exists.
	 */
	public boolean shouldCloseOnTouch(Context context, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN
				&& isOutOfBounds(context, event)
				&& getWindow().peekDecorView() != null) {
			return true;
		}
		return false;
	}

	private boolean isOutOfBounds(Context context, MotionEvent event) {
		// Coordinates are window-relative, so a press is outside only when it is more than the
		// touch slop past an edge; with a slop of 16, x = -10 is inside and x = -20 is outside.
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
	 * Each meal case sets only the title and the hint, and an unhandled value changes no views
	 * while still being stored for onClick.
	 */
	public void setStyle(int whichStyle) {
		this.styles = whichStyle;
		switch (styles) {
		case OtherConstants.EAT_BREAKFAST:
			tv_title.setText("早 餐");
			et_nick_name.setHint("请填写您的早餐内容");
			break;
		case OtherConstants.EAT_LUNCH:
			tv_title.setText("中 餐");
			et_nick_name.setHint("请填写您的中餐内容");
			break;
		case OtherConstants.EAT_SUPPER:
			tv_title.setText("晚 餐");
			et_nick_name.setHint("请填写您的晚餐内容");
			break;
		case OtherConstants.EAT_REMARK:
			tv_title.setText("备 注");
			et_nick_name.setHint("请填写您其他时间的饮食内容");
			break;
		}
	}

	private TextIsEmpty textIsEmpty;

	public void setTextIsEmpty(TextIsEmpty textIsEmpty) {
		this.textIsEmpty = textIsEmpty;
	}

}
