/*
 * Shows a full-width dialog docked at the bottom for picking an effect or a reason with radio
 * buttons, plus an optional free-text note. setStyle picks one of two layouts: 7785 has three
 * options, and 7787 has two with the note hidden. setInputedData preselects an earlier answer for
 * the current style. On confirm, onClick turns the checked option into a label and posts it on
 * EventBus as a HealthCareProductionTakeTime tagged with the style. If the note is not empty, it
 * is posted first, tagged with a second code.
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
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodChooseDate;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.HealthCareProductionTakeTime;

import de.greenrobot.event.EventBus;

public class TakeHealthProductionReasonDialog extends Dialog implements
		View.OnClickListener {
	private OnQuickOptionformClick mListener;
	private Button mBtConfirm;
	private EditText mEtDes;
	private RadioButton mRbForHealth;
	private final RadioButton mRbUnknow;
	private final RadioButton mRbAssistant;
	private TextView mTvTitle;
	/**
	 * This holds the label of the checked option. It stays null until onClick finds a checked
	 * option it handles for the current style.
	 */
	private String data;
	/**
	 * Both fields start at -1. style comes from setStyle; onClick sets effectStyle to 7784 for
	 * style 7785 or to 7786 for style 7787.
	 */
	private int style = -1;
	private int effectStyle = -1;
	private final View viewUnknow;
	private InputMethodManager imm;

	@SuppressLint("InflateParams")
	private TakeHealthProductionReasonDialog(Context context, int defStyle) {
		super(context, defStyle);
		View view = getLayoutInflater().inflate(
				R.layout.dialog_take_health_production_reason, null);
		mTvTitle = (TextView) view.findViewById(R.id.tv_title);
		viewUnknow = view.findViewById(R.id.view_unknow);
		mRbForHealth = (RadioButton) view.findViewById(R.id.rb_for_health);
		mRbAssistant = (RadioButton) view.findViewById(R.id.rb_assistant_cure);
		mRbUnknow = (RadioButton) view.findViewById(R.id.rb_unknow);

		mBtConfirm = (Button) view.findViewById(R.id.bt_confirm);
		mEtDes = (EditText) view.findViewById(R.id.et_des);
		mBtConfirm.setOnClickListener(this);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Consuming touches on the content means only presses outside it reach onTouchEvent.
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

	public TakeHealthProductionReasonDialog(Context context) {
		this(context, R.style.quick_option_dialog);
		getWindow().setGravity(Gravity.BOTTOM);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		imm = (InputMethodManager) ExitApplication.context
				.getSystemService(ExitApplication.context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(mEtDes, 2);
		imm.toggleSoftInput(2, InputMethodManager.HIDE_IMPLICIT_ONLY);
		// The note field shows only while the second option is checked. This fires on changes of
		// checked state, not for the initial state.
		mRbAssistant
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							mEtDes.setVisibility(View.VISIBLE);
						} else {
							mEtDes.setVisibility(View.GONE);
						}
					}
				});
	}

	public void setOnQuickOptionformClickListener(
			OnQuickOptionformClick onQuickOptionformClickListener) {
		this.mListener = onQuickOptionformClickListener;
	}

	@Override
	public void onClick(View v) {
		// This local text shadows the data field. The note goes out tagged with effectStyle, and
		// the option label tagged with style.
		String data = mEtDes.getText().toString().trim();
		switch (v.getId()) {
		case R.id.bt_confirm:
			// For any other style neither field is set here, so the posted label can be null and
			// effectStyle stays -1.
			switch (style) {
			case 7785:
				if (mRbForHealth.isChecked()) {
					this.data = "有作用";
				} else if (mRbAssistant.isChecked()) {
					this.data = "无作用";
				} else if (mRbUnknow.isChecked()) {
					this.data = "不清楚";
				}
				effectStyle = 7784;
				break;
			case 7787:
				if (mRbForHealth.isChecked()) {
					// 保健
					this.data = "保健";
				} else if (mRbAssistant.isChecked()) {
					this.data = "辅助治疗";
				}
				effectStyle = 7786;
				break;
			}
			// The label event below is posted on every confirm, even when the label is null.
			if (!TextUtils.isEmpty(data)) {
				EventBus.getDefault().post(
						new HealthCareProductionTakeTime(data, effectStyle));
			}
			EventBus.getDefault().post(
					new HealthCareProductionTakeTime(this.data, style));
			break;
		default:
			break;
		}
		// Only bt_confirm has this listener, so any confirm closes the dialog.
		hideKeyBoard();
		dismiss();
	}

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

	public boolean shouldCloseOnTouch(Context context, MotionEvent event) {
		final boolean isOutOfBounds = event.getAction() == MotionEvent.ACTION_DOWN
				&& isOutOfBounds(context, event)
				&& getWindow().peekDecorView() != null;
		return isOutOfBounds;
	}

	/**
	 * Coordinates are relative to the decor view, and the bounds are widened on every side by the
	 * window touch slop. With height 600 and slop 16, y = 610 is inside and y = 620 is outside.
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
		// 隐藏软键盘
		InputMethodManager imm = (InputMethodManager) getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(mEtDes.getWindowToken(), 0);
	}

	/**
	 * This must run before setInputedData, which branches on style. For 7787 it hides the third
	 * option together with its divider and the note.
	 */
	public void setStyle(int whichStyle) {
		this.style = whichStyle;
		switch (style) {
		case 7785:
			mTvTitle.setText("服用效果总结");
			mRbForHealth.setText("有作用");
			mRbAssistant.setText("无作用");
			break;
		case 7787:
			mRbUnknow.setVisibility(View.GONE);
			viewUnknow.setVisibility(View.GONE);
			mEtDes.setVisibility(View.GONE);
			break;
		}
	}

	/**
	 * Null input is ignored. The time string fills the note, with the cursor at its end. dataStyle
	 * then picks the option to check: 1 or 2 for either style, 3 only for 7785; other values check
	 * nothing.
	 */
	public void setInputedData(BloodChooseDate data) {
		if (data != null) {
			int dataStyle = data.getStyle();
			String time = data.getTime();
			if (!TextUtils.isEmpty(time)) {
				mEtDes.setText(time);
				mEtDes.setSelection(time.length());
			}
			switch (style) {
			case 7787:
				// This listener is set before setChecked, so checking the second option here
				// already triggers it. Setting it replaces the listener added in onCreate, or is
				// replaced by that one if onCreate runs later.
				mRbAssistant
						.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
							@Override
							public void onCheckedChanged(
									CompoundButton buttonView, boolean isChecked) {
								if (isChecked) {
									mEtDes.setVisibility(View.VISIBLE);
								} else {
									mEtDes.setVisibility(View.GONE);
								}
							}
						});
				switch (dataStyle) {
				case 1:
					// 保健
					mRbForHealth.setChecked(true);
					mEtDes.setVisibility(View.GONE);
					break;
				case 2:
					mRbAssistant.setChecked(true);
					mEtDes.setVisibility(View.VISIBLE);
					break;
				}
				break;
			case 7785:
				switch (dataStyle) {
				case 1:
					mRbForHealth.setChecked(true);
					break;
				case 2:
					mRbAssistant.setChecked(true);
					break;
				case 3:
					mRbUnknow.setChecked(true);
					break;
				}
				break;
			}
		}
	}

	public interface OnQuickOptionformClick {
		void onQuickOptionClick(int v);
	}
}
