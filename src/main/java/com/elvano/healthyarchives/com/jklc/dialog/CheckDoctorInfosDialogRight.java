/*
 * A centred confirmation dialog that shows a doctor's name and phone, with a prompt chosen by
 * contract type, and offers cancel and confirm. setTypeAndData fills the views and stores the type
 * that confirm later sends on the EventBus. Confirm posts a BloodChooseDate carrying that type,
 * then a refresh event for the signed-doctor list, then closes; cancel and any touch on the
 * content just close it. Window size is applied in onCreate, so it takes effect when the dialog is
 * first shown.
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
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodChooseDate;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.RefreshMySignDoctorEb;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;

import de.greenrobot.event.EventBus;

public class CheckDoctorInfosDialogRight extends Dialog implements View.OnTouchListener, View.OnClickListener{
	private TouchListener mListener;
	private TextView mTvDoctorName,mTvDoctorNumber,mTvDescription,mTvCancer,mTvConfirm;
	/**
	 * Stays -1 until setTypeAndData runs, so confirming before that posts -1 as the type.
	 */
	private int mType=-1;
	private String name="", phone="";
	private Context context;

	public CheckDoctorInfosDialogRight(Context context) {
		super(context, R.style.quick_option_dialog);
		this.context = context;
		View view = LayoutInflater.from(context).inflate(
				R.layout.dialog_chek_doctor_infos, null);
		// Android requires window features to be requested before content is set, so this call
		// must come before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(view);
		// Any touch on the content view reaches onTouch, which closes the dialog and consumes the
		// event.
		view.setOnTouchListener(this);
		mTvDoctorName =(TextView) view.findViewById(R.id.tv_doctor_name);
		mTvDoctorNumber =(TextView) view.findViewById(R.id.tv_doctor_number);
		mTvDescription =(TextView) view.findViewById(R.id.tv_description);
		mTvCancer =(TextView) view.findViewById(R.id.tv_cancer);
		mTvConfirm =(TextView) view.findViewById(R.id.tv_confirm);
		mTvCancer.setOnClickListener(this);
		mTvConfirm.setOnClickListener(this);
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init();
	}

	/**
	 * Width wraps the content, height comes from the margin_200 dimension resource, and the window
	 * is centred.
	 */
	private void init() {
		Window dialogWindow = getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.width = LinearLayout.LayoutParams.WRAP_CONTENT;
		int margin_200 = CommonUtils.getDimens(R.dimen.margin_200);
		lp.height = margin_200;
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

	/**
	 * Confirm posts the selection event first and the refresh event second, and only then closes
	 * the dialog.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_cancer:
			dismiss();
			break;
		case R.id.tv_confirm:
			EventBus.getDefault().post(new BloodChooseDate("doctor_information",mType));

			RefreshMySignDoctorEb refreshMySignDoctorEb = new RefreshMySignDoctorEb();
			refreshMySignDoctorEb.setRefresh(true);
			EventBus.getDefault().post(refreshMySignDoctorEb);
			dismiss();
			break;
		}
		
	}

//type   0：社区签约医生
//    1：医院签约药师(Pharmacist)
//    2：医院签约护士
//    3：签约康复师
	public void  setTypeAndData(int type, String mName, String mPhone ){
		this.mType=type;
		this.name = mName;
		this.phone = mPhone;
		switch (mType) {
		case 0:
			mTvDescription.setText("您确定添加该医生为您的社区签约医生吗？");
			break;
		case 1:
			mTvDescription.setText("您确定添加该医生为您的医院签约药师吗？");
			break;
		case 2:
			mTvDescription.setText("您确定添加该医生为您的医院签约医生吗？");
			break;
		case 3:
			mTvDescription.setText("您确定添加该医生为您的签约康复师吗？");
			break;

		}
		mTvDoctorName.setText(mName);
		mTvDoctorNumber.setText(mPhone);
	}
	
	/**
	 * Replaces the description with free text, overriding whatever setTypeAndData chose.
	 */
	public void setText(String text1){
		mTvDescription.setText(text1);
	}

	public interface TouchListener{
		void onTouched();
	}
}
