/*
 * Offers two choices, save and delete, and posts the choice as a BloodChooseDate event on the
 * default EventBus. The event's tag lets receivers tell a check-result prompt from the default
 * one. Unlike the other dialogs here, its views are inflated in onCreate, so setStyle has to run
 * after the dialog is shown. A click on either option posts its event and then closes the dialog.
 */
package com.elvano.healthyarchives.com.jklc.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.GetPatientInfo;
import com.elvano.healthyarchives.com.jklc.entity.Patient;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodChooseDate;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.TextIsEmpty;

import de.greenrobot.event.EventBus;

/**
 * 描述:自定义的对话框，保存or修改...
 */
public class SaveOrChangeDialog extends Dialog implements View.OnClickListener {
	private OnQuickOptionformClick mListener;
	private TextView mTvSave,mTvDelete;
	private TextIsEmpty textIsEmpty;
	private ImageView mClose;
	private TextView tv_title;
	private InputMethodManager imm;
	/**
	 * Stays 0 until setStyle is called; any value other than DELETE_OR_SAVE_CHECK_RESULT tags
	 * events DELETE_OR_SAVE.
	 */
	private int styles = 0;
	private GetPatientInfo getPatientInfo;
	private Patient patientInfo;
	private String mHeadIcon;

	@SuppressLint("InflateParams")
	public SaveOrChangeDialog(Context context, int defStyle) {
		super(context, defStyle);
	}

	public SaveOrChangeDialog(Context context) {
		this(context, R.style.dialogDelete);
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// Inflated here, when show() triggers onCreate, so mTvSave and mTvDelete are null before
		// the first show.
		View contentView = getLayoutInflater().inflate(R.layout.dialog_save_or_change,
				null);
		mTvSave = (TextView) contentView.findViewById(R.id.save);
		mTvDelete = (TextView) contentView.findViewById(R.id.delete);
		mTvSave.setOnClickListener(this);
		mTvDelete.setOnClickListener(this);
		

		this.setContentView(contentView);
	}

	public void setOnQuickOptionformClickListener(
			OnQuickOptionformClick lis) {
		this.mListener = lis;
	}

	@Override
	public void onClick(View v) {
		// The posted text depends only on which view was clicked: the delete view sends "删除" even
		// after setStyle relabels it "修改".
		String data = "";
		switch (v.getId()) {
		case R.id.save:
			data = "保存";
			// Example: after setStyle(DELETE_OR_SAVE_CHECK_RESULT), save posts ("保存",
			// DELETE_OR_SAVE_CHECK_RESULT); after setStyle(CHANGE_DRUG), or with no style set, it
			// posts ("保存", DELETE_OR_SAVE).
			if(styles == OtherConstants.DELETE_OR_SAVE_CHECK_RESULT){
				EventBus.getDefault().post(new BloodChooseDate(data,OtherConstants.DELETE_OR_SAVE_CHECK_RESULT));
			}else{
				EventBus.getDefault().post(new BloodChooseDate(data,OtherConstants.DELETE_OR_SAVE));
			}
			break;
		case R.id.delete:
			data = "删除";
			if(styles == OtherConstants.DELETE_OR_SAVE_CHECK_RESULT){
				EventBus.getDefault().post(new BloodChooseDate(data,OtherConstants.DELETE_OR_SAVE_CHECK_RESULT));
			}else{
				EventBus.getDefault().post(new BloodChooseDate(data,OtherConstants.DELETE_OR_SAVE));
			}
			break;
		}
		hideKeyBoard();
		// Only the save and delete views are registered, so every click that reaches here has
		// already posted its event.
		dismiss();
	}

	public interface OnQuickOptionformClick {
		void onQuickOptionClick(int option);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Uses the same outside-touch test as the text-entry dialog, but here the keyboard step
		// does nothing, and super.onTouchEvent decides whether the dialog cancels.
		if(this.isShowing()
				&& shouldCloseOnTouch(this.getContext(), event)){
			this.hideKeyBoard();
		}
		return super.onTouchEvent(event);
	}

	public boolean shouldCloseOnTouch(Context context, MotionEvent event) {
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

		// The slop widens the window bounds. For example, with slop 16 and a decor height of 300,
		// y = 310 still counts as inside and y = 320 as outside.
		return (x < -slop) || (y < -slop)
				|| (x > (decorView.getWidth() + slop))
				|| (y > (decorView.getHeight() + slop));
	}

	/**
	 * 此对话框没有输入框，无需关闭软键盘
	 */
	public void hideKeyBoard() {
	}
	/*定义方法设置Dialog的显示样式*/
	public void setStyle(int whichStyle){
		// The code is stored before relabelling. CHANGE_DRUG renames the delete view, and every
		// other code keeps the layout's labels. onCreate must have run first, since mTvDelete is
		// assigned there.
		this.styles = whichStyle;
		switch (styles) {
		case OtherConstants.CHANGE_DRUG:
			mTvDelete.setText("修改");
			break;
		}
	}

	public void setTextIsEmpty(TextIsEmpty textIsEmpty) {
		this.textIsEmpty = textIsEmpty;
	}
}
