/*
 * Shows a full-width sheet pinned to the bottom of the screen, with camera, photo-album and cancel
 * options. It reports the user's choice by posting a Camera event on the default EventBus, not
 * through a callback. The layout is built in onCreate, so the option views exist only once the
 * dialog has been shown. Every option click dismisses the dialog, and so does any touch on the
 * sheet that no option consumes.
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
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.Camera;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;

import de.greenrobot.event.EventBus;

/**
 * 描述:自定义的对话框
 */
public class GetHeadIcon extends Dialog implements View.OnTouchListener,View.OnClickListener {
	private Context context;
	private TouchListener mListener;
	private TextView tv_camera,tv_cancer,tv_photo_album; 
	
	public GetHeadIcon(Context context) {
		super(context, R.style.quick_option_dialog);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init();
	}

	private void init() {
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_quick_option, null);
		// The title feature must be requested before setContentView, because Android refuses
		// window features once content has been added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(view);
		view.setOnTouchListener(this);

		tv_camera = (TextView) view.findViewById(R.id.tv_camera);
		tv_cancer = (TextView) view.findViewById(R.id.tv_cancer);
		tv_photo_album = (TextView) view.findViewById(R.id.tv_photo_album);

		tv_camera.setOnClickListener(this);
		tv_cancer.setOnClickListener(this);
		tv_photo_album.setOnClickListener(this);

		Window dialogwindow = this.getWindow();
		WindowManager.LayoutParams lp = dialogwindow.getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		// The height is a fixed 400 pixels with no density scaling, so the sheet covers a
		// different share of the screen on each device.
		lp.height = 400;
		lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		dialogwindow.setAttributes(lp);
	}

	

	public void setOnTouchListener(TouchListener l){
		this.mListener=l;
	}
	
	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_cancer:
			ToastUtil.showToast("取消");
			break;
		case R.id.tv_camera:
			// The two Camera arguments mark the source: the camera puts its constant in the first
			// slot and 0 in the second, and the album does the reverse.
			EventBus.getDefault().post(new Camera(OtherConstants.CAMERA,0));
			break;
		case R.id.tv_photo_album:
			EventBus.getDefault().post(new Camera(0,OtherConstants.ALBUM));
			break;
		default:
			break;
		}
		// Dismissal follows every click, including cancel, which only shows a toast.
		dismiss();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		//监听Dialog的触屏事件，点击Dialog后消失
		this.dismiss();
		// Returning true consumes the touch; touches taken by the clickable option views go to
		// onClick and never reach this listener.
		return true;
	}
	
	//声明接口
	public interface TouchListener{
		void onTouched();
	}
}
