/*
 * Asks for feedback on a guidance plan (medication, diet, drinking, weight loss or smoking)
 * through up to four radio options, and posts the answer as a BloodChooseDate event on the default
 * EventBus when confirm is pressed. Views are inflated in the constructor, so setStyle can be
 * called before show(). setStyle stores the style code and relabels the title and options. onClick
 * reads that stored code to decide which options count and which style to stamp on the event, then
 * closes the dialog.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.GetPatientInfo;
import com.elvano.healthyarchives.com.jklc.entity.Patient;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodChooseDate;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.TextIsEmpty;

import de.greenrobot.event.EventBus;

/**
 * 描述:自定义的对话框（指导性意见反馈对话框）...
 */
public class GuideEffectDialog extends Dialog implements View.OnClickListener {
	private OnQuickOptionformClick mListener;
	private RadioButton mOne,mTwo,mThree,mFour;
	/**
	 * Assigned once in the private constructor; it is the only view whose clicks are routed to
	 * onClick.
	 */
	private final Button mConfirm;
	private final int SEX = 11,MARRIAGE = 10,PAY_STYLE = 12,JOB_STYLE = 4;
	private TextIsEmpty textIsEmpty;  
	private RadioButton mCbMan;
	private TextView mTvMan;
	private View belowFour;
	private ImageView mClose;
	private TextView mTvTitle;
	private Patient patientDTO;
	private GetPatientInfo getPatientInfo;
	private Patient patientInfo;
	/**
	 * Stays -1 until setStyle is called; a confirm click in that state still posts an event, but
	 * with neither style nor time set.
	 */
	private int style = -1;

	public void setTextIsEmpty(TextIsEmpty textIsEmpty) {
		this.textIsEmpty = textIsEmpty;
	}

	public GuideEffectDialog(Context context) {
		this(context, R.style.quick_option_dialog);
		// The chained constructor runs first, so the window already holds the content when gravity
		// pins it to the bottom.
		this.getWindow().setGravity(Gravity.BOTTOM);
	}

	@SuppressLint("InflateParams")
	private GuideEffectDialog(Context context, int defStyle) {
		super(context, defStyle);
		View contentView = getLayoutInflater().inflate(R.layout.dialog_exercise_frequency,
				null);

		mTvTitle = (TextView) contentView.findViewById(R.id.tv_title);

		mConfirm = (Button) contentView.findViewById(R.id.bt_confirm);

		mOne = (RadioButton) contentView.findViewById(R.id.rb_everyday);
		mTwo = (RadioButton) contentView
				.findViewById(R.id.rb_more_than_once);
		mThree = (RadioButton) contentView
				.findViewById(R.id.rb_seldom);
		mFour = (RadioButton) contentView
				.findViewById(R.id.rb_never);
		// setStyle makes belowFour visible together with mFour for every style except DRUG_GUIDE.
		belowFour = contentView.findViewById(R.id.below_four);

		
		mConfirm.setOnClickListener(this);

		// Must come before setContentView, since Android rejects window features requested after
		// content is added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		contentView.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				// Consuming every touch that lands on the content view keeps it from travelling
				// further; the radio buttons and the confirm button still receive their own
				// touches first.
				return true;
			}
		});
		this.setContentView(contentView);
		
		android.view.WindowManager.LayoutParams params =this
				.getWindow().getAttributes();
		params.width=WindowManager.LayoutParams.MATCH_PARENT;
		// Full width is applied after setContentView, so it updates the window that already holds
		// the content.
		this.getWindow().setAttributes(params);
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
	}

	public void setOnQuickOptionformClickListener(
			OnQuickOptionformClick lis) {
		this.mListener = lis;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_confirm:
			BloodChooseDate bloodChooseDate = new BloodChooseDate();
			switch (style) {
			// Medication guidance reads only the first three options; the fourth maps to no time
			// value.
			case OtherConstants.DRUG_GUIDE:
				bloodChooseDate.setStyle(OtherConstants.DRUG_GUIDE);
				// The time is the 1-based position of the checked option; for example, checking
				// the third gives "3". If nothing is checked, the time stays unset.
				if (mOne.isChecked()) {
					bloodChooseDate.setTime("1");
				} else if (mTwo.isChecked()) {
					bloodChooseDate.setTime("2");
				} else if (mThree.isChecked()) {
					bloodChooseDate.setTime("3");
				}
				break;
			case OtherConstants.DIET_GUIDE:
				bloodChooseDate.setStyle(OtherConstants.DIET_GUIDE);
				if (mOne.isChecked()) {
					bloodChooseDate.setTime("1");
				} else if (mTwo.isChecked()) {
					bloodChooseDate.setTime("2");
				} else if (mThree.isChecked()) {
					bloodChooseDate.setTime("3");
				}else if (mFour.isChecked()) {
					bloodChooseDate.setTime("4");
				}
				break;
			case OtherConstants.DRUNK_GUIDE:
				bloodChooseDate.setStyle(OtherConstants.DRUNK_GUIDE);
				if (mOne.isChecked()) {
					bloodChooseDate.setTime("1");
				} else if (mTwo.isChecked()) {
					bloodChooseDate.setTime("2");
				} else if (mThree.isChecked()) {
					bloodChooseDate.setTime("3");
				}else if (mFour.isChecked()) {
					bloodChooseDate.setTime("4");
				}
				break;
			case OtherConstants.FAT_GUIDE:
				bloodChooseDate.setStyle(OtherConstants.FAT_GUIDE);
				if (mOne.isChecked()) {
					bloodChooseDate.setTime("1");
				} else if (mTwo.isChecked()) {
					bloodChooseDate.setTime("2");
				} else if (mThree.isChecked()) {
					bloodChooseDate.setTime("3");
				}else if (mFour.isChecked()) {
					bloodChooseDate.setTime("4");
				}
				break;
			case OtherConstants.SMOKE_GUIDE:
				bloodChooseDate.setStyle(OtherConstants.SMOKE_GUIDE);
				if (mOne.isChecked()) {
					bloodChooseDate.setTime("1");
				} else if (mTwo.isChecked()) {
					bloodChooseDate.setTime("2");
				} else if (mThree.isChecked()) {
					bloodChooseDate.setTime("3");
				}else if (mFour.isChecked()) {
					bloodChooseDate.setTime("4");
				}
				break;

			default:
				break;
			}
			
			// The event is posted for any style, including unknown ones, in which case it carries
			// no style.
			EventBus.getDefault().post(bloodChooseDate);
			break;
		}
		dismiss();
	}

	public interface OnQuickOptionformClick {
		void onQuickOptionClick(int option);
	}

	/**
	 * Only changes labels and visibility. For DRUG_GUIDE, mFour gets text, but its visibility
	 * stays as the layout defines it. The other four styles make mFour and belowFour visible.
	 * Unknown codes are stored but change nothing on screen.
	 */
	public void setStyle(int style) {
		this.style = style;
		switch (style) {
		case OtherConstants.DRUG_GUIDE:
			mTvTitle.setText("用药干预反馈");
			mOne.setText("病情痊愈");
			mTwo.setText("病情好转");
			mThree.setText("病情恶化");
			mFour.setText("病情无太大变化");
			break;
		case OtherConstants.DIET_GUIDE:
			mTvTitle.setText("饮食指导反馈");
			belowFour.setVisibility(View.VISIBLE);
			mFour.setVisibility(View.VISIBLE);
			mOne.setText("好");
			mTwo.setText("较好");
			mThree.setText("一般");
			mFour.setText("无效");
			break;
		case OtherConstants.DRUNK_GUIDE:
			mTvTitle.setText("过量饮酒指导反馈");
			belowFour.setVisibility(View.VISIBLE);
			mFour.setVisibility(View.VISIBLE);
			mOne.setText("好");
			mTwo.setText("较好");
			mThree.setText("一般");
			mFour.setText("无效");
			break;
		case OtherConstants.FAT_GUIDE:
			mTvTitle.setText("减肥指导反馈");
			belowFour.setVisibility(View.VISIBLE);
			mFour.setVisibility(View.VISIBLE);
			mOne.setText("好");
			mTwo.setText("较好");
			mThree.setText("一般");
			mFour.setText("无效");
			break;
		case OtherConstants.SMOKE_GUIDE:
			mTvTitle.setText("戒烟指导反馈");
			belowFour.setVisibility(View.VISIBLE);
			mFour.setVisibility(View.VISIBLE);
			mOne.setText("好");
			mTwo.setText("较好");
			mThree.setText("一般");
			mFour.setText("无效");
			break;
		default:
			break;
		}
	}
}
