/*
 * A full-width choice dialog, anchored to the bottom, used for two questions: sex or identity
 * document type, picked by setStyle. setStyle must be called before the user confirms, because it
 * records the mode and shows, hides and relabels the radio buttons the constructor bound. On
 * confirm, the dialog reads the first checked button and posts its position as a BloodChooseDate
 * tagged "sex" or "id_card" on the default EventBus, then dismisses. With no mode set, confirm
 * only dismisses.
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
import android.widget.RadioButton;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodChooseDate;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.TextIsEmpty;

import de.greenrobot.event.EventBus;

public class SetVipSexIdCard extends Dialog implements
		android.view.View.OnClickListener {

	private RadioButton mCb1;
	private final RadioButton mCb2;
	private final RadioButton mCb3;
	private final Button mConfirm;
	private int styles = 0;// 风格，用来显示不同的对话框
	/**
	 * These are the mode codes setStyle accepts and onClick matches. Any other value leaves the
	 * layout as inflated and makes confirm post nothing.
	 */
	private final int SEX = 11;
	private final int ID_TYPE = 22;
	private final RadioButton mCb8;
	private final RadioButton mCb7;
	private final RadioButton mCb5;
	private final RadioButton mCb6;
	private final RadioButton mCb4;
	private View vvOther;
	private final View vvPublic;
	private final View vvMarriage;
	private final View vvNew;
	private final View vvPoverty;
	private final View vvCommercial;
	private TextView mTvTitle;
	private final View vv9;
	private final View vv10;
	private final RadioButton mCb9;
	private final RadioButton mCb10;

	/**
	 * The constructor binds every radio button and divider once, so setStyle can toggle them
	 * later. requestWindowFeature comes before setContentView because Android refuses feature
	 * requests after content is set.
	 */
	@SuppressLint("InflateParams")
	private SetVipSexIdCard(Context context, int defStyle) {
		super(context, defStyle);
		View contentView = getLayoutInflater().inflate(
				R.layout.dialog_sex_marriage_pay2, null);
		mTvTitle = (TextView) contentView.findViewById(R.id.tv_title);
		mCb1 = (RadioButton) contentView.findViewById(R.id.cb_1);
		mCb2 = (RadioButton) contentView.findViewById(R.id.cb_2);
		mCb3 = (RadioButton) contentView.findViewById(R.id.cb_3);
		mCb4 = (RadioButton) contentView.findViewById(R.id.cb_4);
		mCb5 = (RadioButton) contentView.findViewById(R.id.cb_5);
		mCb6 = (RadioButton) contentView.findViewById(R.id.cb_6);
		mCb7 = (RadioButton) contentView.findViewById(R.id.cb_7);
		mCb8 = (RadioButton) contentView.findViewById(R.id.cb_8);
		mCb9 = (RadioButton) contentView.findViewById(R.id.cb_9);
		mCb10 = (RadioButton) contentView.findViewById(R.id.cb_10);
		mConfirm = (Button) contentView.findViewById(R.id.bt_confirm);
		vvOther = contentView.findViewById(R.id.vv_other);
		vvPublic = contentView.findViewById(R.id.vv_public);
		vvMarriage = contentView.findViewById(R.id.vv_marriage);
		vvNew = contentView.findViewById(R.id.vv_new);
		vvPoverty = contentView.findViewById(R.id.vv_poverty);
		vvCommercial = contentView.findViewById(R.id.vv_commercial);
		vv9 = contentView.findViewById(R.id.vv_9);
		vv10 = contentView.findViewById(R.id.vv_10);

		mConfirm.setOnClickListener(this);

		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Every touch on the content is consumed here and goes no further.
		contentView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});

		setContentView(contentView);
		WindowManager.LayoutParams p = getWindow().getAttributes();
		p.width = WindowManager.LayoutParams.MATCH_PARENT;
		getWindow().setAttributes(p);
	}

	private TextIsEmpty textIsEmpty;

	public void setTextIsEmpty(TextIsEmpty textIsEmpty) {

		this.textIsEmpty = textIsEmpty;
	}

	/**
	 * This public constructor supplies the quick option style and anchors the window to the
	 * bottom.
	 */
	public SetVipSexIdCard(Context context) {

		this(context, R.style.quick_option_dialog);
		getWindow().setGravity(Gravity.BOTTOM);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Confirm the OnClick of View
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.bt_confirm:
			// The mode stored by setStyle decides the event's tag and how its number is counted.
			switch (styles) {
			case ID_TYPE:
				// The checks run in order and stop at the first checked button, giving 1 to 4 by
				// position, or 0 when none of them is checked. A checked cb_5 to cb_10 also yields
				// 0.
				int idType = 0;
				if (mCb1.isChecked()) {
					idType = 1;
				} else if (mCb2.isChecked()) {
					idType = 2;
				} else if (mCb3.isChecked()) {
					idType = 3;
				} else if (mCb4.isChecked()) {
					idType = 4;
				}
				BloodChooseDate bloodChooseDate = new BloodChooseDate();
				bloodChooseDate.setTime("id_card");
				bloodChooseDate.setStyle(idType);
				EventBus.getDefault().post(bloodChooseDate);
				break;
			case SEX:
				// Only the first two buttons count: cb_1 gives 1, cb_2 gives 2, and anything else
				// gives 0.
				int data = 0;
				if (mCb1.isChecked()) {
					data = 1;
				} else if (mCb2.isChecked()) {
					data = 2;
				}
				BloodChooseDate bloodChooseDate1 = new BloodChooseDate();
				bloodChooseDate1.setTime("sex");
				bloodChooseDate1.setStyle(data);
				EventBus.getDefault().post(bloodChooseDate1);
				break;

			}
			// The dialog dismisses after confirm in every mode, even when no event was posted.
			dismiss();
			break;

		}
	}

	/**
	 * The views are bound in the constructor, so this can run before show(). Each branch changes
	 * only the views it names, and any other view keeps its earlier visibility.
	 */
	public void setStyle(int whichStyle) {
		this.styles = whichStyle;
		switch (styles) {
		case ID_TYPE:

			// Document mode shows four choices and overwrites the title and the first four labels.
			mCb3.setVisibility(View.VISIBLE);
			mCb4.setVisibility(View.VISIBLE);
			mCb5.setVisibility(View.GONE);
			mCb6.setVisibility(View.GONE);
			vvPublic.setVisibility(View.VISIBLE);
			vvMarriage.setVisibility(View.VISIBLE);
			vvNew.setVisibility(View.GONE);
			vvOther.setVisibility(View.GONE);
			mTvTitle.setText("证件类别");
			mCb1.setText("居民身份证");
			mCb2.setText("港澳居民来往内地通行证");
			mCb3.setText("台湾居民来往内地通行证");
			mCb4.setText("其他法定有效证件");
			break;
		case SEX:
			// Sex mode hides cb_3 to cb_8 and all six named dividers. The title and the first two
			// labels stay as the layout defines them.
			mCb3.setVisibility(View.GONE);
			mCb4.setVisibility(View.GONE);
			mCb5.setVisibility(View.GONE);
			mCb6.setVisibility(View.GONE);
			mCb7.setVisibility(View.GONE);
			mCb8.setVisibility(View.GONE);
			vvCommercial.setVisibility(View.GONE);
			vvMarriage.setVisibility(View.GONE);
			vvNew.setVisibility(View.GONE);
			vvPoverty.setVisibility(View.GONE);
			vvOther.setVisibility(View.GONE);
			vvPublic.setVisibility(View.GONE);
			break;

		}
	}
}
