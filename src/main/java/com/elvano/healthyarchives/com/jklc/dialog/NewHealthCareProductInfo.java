/*
 * Collects one text field of a health-care product record (name, maker, size, dose, frequency,
 * effect or reason) in a full-width dialog at the bottom of the screen. setStyle picks the field
 * with a code that sets the title and hint. On confirm, the trimmed text is posted with that code
 * as a HealthCareProductionTakeTime event on the default EventBus; empty input keeps the dialog
 * open. The keyboard is raised in onCreate and hidden either on confirm or on a touch outside the
 * window, which also cancels the dialog. setTextData can prefill the field for editing.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.HealthCareProductionTakeTime;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.TextIsEmpty;

import de.greenrobot.event.EventBus;

/**
 * 描述:自定义的对话框，保健品名称、生产厂家、产品规格、服用剂量、频率、效果、服用原因等...
 */
public class NewHealthCareProductInfo extends Dialog implements View.OnClickListener {
	private OnQuickOptionformClick mListener;
	private final EditText et_nick_name;
	private final Button bt_confirm;
	private TextIsEmpty textIsEmpty;
	/**
	 * Style codes passed in through setStyle. Only the seven handled there are copied into the
	 * event; any other code, including the two _SUM codes, gives -1.
	 */
	private final int PRODUCTION_NAME = 7779,PRODUCTION_FACTORY = 7780,PRODUCTION_SIZE = 7781,
			PRODUCTION_COLUMN = 7782,PRODUCTION_FREQUENCY = 7783,PRODUCTION_EFFECT = 7784,
			PRODUCTION_REASON = 7786,PRODUCTION_REASON_SUM = 7787,PRODUCTION_EFFECT_SUM = 7785;
	private ImageView mClose;
	private TextView tv_title;
	private InputMethodManager imm;
	/**
	 * Stays 0 until setStyle is called, and 0 matches no case.
	 */
	private int styles = 0;

	public void setTextIsEmpty(TextIsEmpty textIsEmpty) {
		this.textIsEmpty = textIsEmpty;
	}

	public NewHealthCareProductInfo(Context context) {
		this(context, R.style.quick_option_dialog);
		this.getWindow().setGravity(Gravity.BOTTOM);
		// An outside touch cancels the dialog, and onTouchEvent hides the keyboard on the same
		// touch.
		setCanceledOnTouchOutside(true);
	}

	@SuppressLint("InflateParams")
	private NewHealthCareProductInfo(Context context, int defStyle) {
		super(context, defStyle);
		View contentView = getLayoutInflater().inflate(R.layout.dialog_set_nick_name,
				null);
		tv_title = (TextView) contentView.findViewById(R.id.tv_title);
		et_nick_name = (EditText) contentView.findViewById(R.id.et_nick_name);
		bt_confirm = (Button) contentView.findViewById(R.id.bt_confirm);
		bt_confirm.setOnClickListener(this);

		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		contentView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
		this.setContentView(contentView);
		android.view.WindowManager.LayoutParams params =this
				.getWindow().getAttributes();
		params.width=WindowManager.LayoutParams.MATCH_PARENT;
		this.getWindow().setAttributes(params);
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		et_nick_name.requestFocus();
		imm = (InputMethodManager) ExitApplication.context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Focus is requested first so the input method has a view to attach to; then a forced show
		// is requested and the input is toggled with forced and implicit-only flags.
		imm.showSoftInput(et_nick_name, InputMethodManager.SHOW_FORCED);  
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
	}

	public void setOnQuickOptionformClickListener(
			OnQuickOptionformClick lis) {
		this.mListener = lis;
	}

	@Override
	public void onClick(View v) {
		String data = et_nick_name.getText().toString().trim();
		int style = -1;
		// Empty or whitespace-only text returns without posting or dismissing, so the dialog stays
		// open.
		if(!TextUtils.isEmpty(data)){
			switch (v.getId()) {
			case R.id.bt_confirm:
				// Example: after setStyle(7781) the event carries 7781; with styles still 0, or
				// set to 7785 or 7787, it carries -1.
				switch (styles) {
				case PRODUCTION_NAME:
					style = PRODUCTION_NAME;
					break;
				case PRODUCTION_FACTORY:
					style = PRODUCTION_FACTORY;
					break;
				case PRODUCTION_SIZE:
					style = PRODUCTION_SIZE;
					break;
				case PRODUCTION_COLUMN:
					style = PRODUCTION_COLUMN;
					break;
				case PRODUCTION_FREQUENCY:
					style = PRODUCTION_FREQUENCY;
					break;
				case PRODUCTION_EFFECT:
					style = PRODUCTION_EFFECT;
					break;
				case PRODUCTION_REASON:
					style = PRODUCTION_REASON;
					break;
				}
				EventBus.getDefault().post(new HealthCareProductionTakeTime(data,style));
				break;
			}
			// The keyboard is hidden while the field still has a window token, before dismiss
			// removes the window.
			hideKeyBoard();
			dismiss();
		}
	}

	public interface OnQuickOptionformClick {
		void onQuickOptionClick(int option);
	}

	/**
	 * 点击对话框以外的地方时，自动关闭软键盘
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if(this.isShowing()
				&& shouldCloseOnTouch(this.getContext(), event)){
			this.hideKeyBoard();
		}
		// The superclass handles cancel-on-outside-touch afterwards, so the keyboard is hidden
		// before the dialog closes.
		return super.onTouchEvent(event);
	}

	public boolean shouldCloseOnTouch(Context context, MotionEvent event) {
		// True only for an ACTION_DOWN outside the window bounds while a decor view exists.
		return event.getAction() == MotionEvent.ACTION_DOWN
				&& isOutOfBounds(context, event)
				&& getWindow().peekDecorView() != null;
	}

	private boolean isOutOfBounds(Context context, MotionEvent event) {
		final int x = (int) event.getX();
		final int y = (int) event.getY();
		final int slop = ViewConfiguration.get(context)
				.getScaledWindowTouchSlop();
		final View decorView = getWindow().getDecorView();

		// Event coordinates are relative to the window, and the slop widens the bounds. Example
		// with slop 16 and a decor width of 1080: x = 1090 counts as inside, while x = 1100 and x
		// = -20 count as outside.
		return (x < -slop) || (y < -slop)
				|| (x > (decorView.getWidth() + slop))
				|| (y > (decorView.getHeight() + slop));
	}

	/**
	 * 关闭软键盘
	 */
	public void hideKeyBoard() {
		InputMethodManager imm = (InputMethodManager) this.getContext().
				getSystemService(Context.INPUT_METHOD_SERVICE);
		// The window token comes from the input field, so the field must be attached to a window.
		imm.hideSoftInputFromWindow(et_nick_name.getWindowToken(), 0);
	}
	/*定义方法设置Dialog的显示样式*/
	public void setStyle(int whichStyle){
		this.styles = whichStyle;
		// Codes other than the seven keep the layout's default title and hint, but styles still
		// records them.
		switch (styles) {
		case PRODUCTION_NAME:
			tv_title.setText("名称");
			et_nick_name.setHint("请输入保健品名称");
			break;
		case PRODUCTION_FACTORY:
			tv_title.setText("生产厂家");
			et_nick_name.setHint("请输入保健品生产厂家");
			break;
		case PRODUCTION_SIZE:
			tv_title.setText("产品规格");
			et_nick_name.setHint("请输入保健品规格");
			break;
		case PRODUCTION_COLUMN:
			tv_title.setText("服用剂量");
			et_nick_name.setHint("请输入您的服用剂量");
			break;
		case PRODUCTION_FREQUENCY:
			tv_title.setText("服用频率");
			et_nick_name.setHint("请输入您的服用频率(一天几次)");
			break;
		case PRODUCTION_EFFECT:
			tv_title.setText("服用效果");
			et_nick_name.setHint("请输入您服用后的效果");
			break;
		case PRODUCTION_REASON:
			tv_title.setText("服用原因");
			et_nick_name.setHint("请输入您服用的原因");
			break;
		}
	}

	/**
	 * 给输入框赋值，并把光标移到末尾
	 */
	public void setTextData(String data) {
		// A null or empty value leaves the current text untouched; otherwise the cursor moves to
		// the end, so "abc" gives selection 3.
		if(!TextUtils.isEmpty(data)){
			et_nick_name.setText(data);
			et_nick_name.setSelection(data.length());
		}
	}
	
	/**
	 * 正则表达式验证
	 */
	private boolean isMatch(String data){
		// Accepts one to three digits only: "7" and "120" pass, while "1234", "" and "1.5" fail.
		String pattern = "^\\d{1,3}$";
		return data.matches(pattern);
	}
}
