/*
 * A centred dialog showing the dialog_checking layout that closes when the user taps outside it.
 * The public constructor goes through the private one, which inflates the layout, drops the title
 * bar and makes the window wrap its content; it then centres the window and turns on cancel on
 * outside touch. Touches on the content itself are consumed, so they neither close the dialog nor
 * reach anything behind it. A click listener can be stored through the setter.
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
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvano.healthyarchives.R;

public class CheckingDialog extends Dialog {
	private OnQuickOptionformClick mListener;
	private TextView tv_title;
	private InputMethodManager imm;

	public interface OnQuickOptionformClick {
		void onQuickOptionClick(int option);
	}

	/**
	 * Requests no title before setContentView, since Android needs window features requested
	 * before content is added.
	 */
	@SuppressLint("InflateParams") private CheckingDialog(Context context, int defStyle) {
		super(context, defStyle);
		View contentView = this.getLayoutInflater().inflate(
				R.layout.dialog_checking, null);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// consume touches so taps on the content do not fall through
		contentView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
		setContentView(contentView);
		WindowManager.LayoutParams p = getWindow().getAttributes();
		p.width = LinearLayout.LayoutParams.WRAP_CONTENT;
		getWindow().setAttributes(p);
	}

	/**
	 * Uses the quick_option_dialog style, then centres the window and lets a touch outside it
	 * cancel the dialog.
	 */
	public CheckingDialog(Context context) {
		this(context, R.style.quick_option_dialog);
		getWindow().setGravity(Gravity.CENTER);
		setCanceledOnTouchOutside(true);
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
	}

	public void setOnQuickOptionformClickListener(
			OnQuickOptionformClick lis) {
		this.mListener = lis;
	}
}
