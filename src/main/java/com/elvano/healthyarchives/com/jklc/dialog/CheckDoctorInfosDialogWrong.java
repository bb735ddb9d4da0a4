/*
 * A centred notice dialog that tells the user the signed-contact details they entered are wrong,
 * using two lines of text chosen by contact type or set directly. The confirm button, or any touch
 * on the content view, closes it. Window size is applied in onCreate when the dialog is first
 * shown.
 */
package com.elvano.healthyarchives.com.jklc.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvano.healthyarchives.R;

public class CheckDoctorInfosDialogWrong extends Dialog implements View.OnTouchListener, View.OnClickListener{
	private TouchListener mListener;
	private TextView mTvConfirm,mTvDes,mTvDes2;
	private int mType=-1;
	private String name="", phone="";
	private Context context;

	public CheckDoctorInfosDialogWrong(Context context) {
		super(context, R.style.quick_option_dialog);
		this.context = context;
		View view = LayoutInflater.from(context).inflate(
				R.layout.dialog_chek_doctor_infos_wrong, null);
		// Window features have to be requested before setContentView, or Android rejects the
		// request.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(view);
		// A touch anywhere on the content calls onTouch, which dismisses the dialog and consumes
		// the event.
		view.setOnTouchListener(this);
		mTvConfirm =(TextView) view.findViewById(R.id.tv_confirm);
		mTvDes =(TextView) view.findViewById(R.id.tv_description);
		mTvDes2 =(TextView) view.findViewById(R.id.tv_description2);
		// Only the confirm view gets this click listener.
		mTvConfirm.setOnClickListener(this);
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init();
	}

	/**
	 * The height of 500 is in pixels, so the dialog's physical size varies with screen density;
	 * width wraps the content and the window is centred.
	 */
	private void init() {
		Window dialogWindow = getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.width = LinearLayout.LayoutParams.WRAP_CONTENT;
		lp.height = 500;
		lp.gravity = Gravity.CENTER;
		dialogWindow.setAttributes(lp);
	}

	public void setOnTouchListener(TouchListener listener){
		this.mListener = listener;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		dismiss();
		return true;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_cancer:
			dismiss();
			break;
		case R.id.tv_confirm:
			dismiss();
			break;
		}

	}

//type   0：社区签约医生
//    1：签约药师
//    2：签约护师
//    3：签约康复师
	public void  setTypeAndData(int type ){
		this.mType=type;
		switch (mType) {
		case 0:
			mTvDes.setText("您添加的签约医生信息有误");
			mTvDes2.setText("请与签约医生核对确认过再次添加");
			break;
		case 1:
			mTvDes.setText("您添加的签约药师信息有误");
			mTvDes2.setText("请与签约药师核对确认过再次添加");
			break;
		case 2:
			mTvDes.setText("您添加的签约护师信息有误");
			mTvDes2.setText("请与签约护师核对确认过再次添加");
			break;
		case 3:
			mTvDes.setText("您添加的签约康复师信息有误");
			mTvDes2.setText("请与签约康复师核对确认过再次添加");
			break;
		}
	}
	
	/**
	 * Sets both lines directly, for messages outside the four types.
	 */
	public void setText(String str1,String str2){
		mTvDes.setText(str1);
		mTvDes2.setText(str2);
	}

	public interface TouchListener{
		void onTouched();
	}
}
