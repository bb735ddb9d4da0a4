/*
 * Shows a titled list of radio buttons. Tapping the save view in the title bar posts the trimmed
 * label of the first checked button to the default EventBus as a String, then closes the screen;
 * tapping the back image only closes it. initView must run before any click, because onClick reads
 * the fields it fills. The status bar is tinted white, and onResume/onPause report page start and
 * end to the analytics agent under one page name.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

public class ChooseMoodActivity extends AppCompatActivity implements View.OnClickListener {
	private ImageView mTitleBack;
	private TextView mTitleText;
	private TextView mTitleSave;
	/**
	 * One radio button per option, each bound in initView by its layout id. onClick reads only
	 * their checked state and label text.
	 */
	private RadioButton mCbBB;
	private RadioButton mCbYd;
	private RadioButton mCbYH;
	private RadioButton mCbKQ;
	private RadioButton mCbZC;
	private RadioButton mCbHC;
	private RadioButton mCbYB;
	private RadioButton mCbSZQ;
	private RadioButton mCbIV;
	private RadioButton mCbIM;
	private RadioButton mCbSC;
	private RadioButton mCbZYYF;
	private RadioButton mCbJD;
	private RadioButton mCbCX;
	private RadioButton mCbXR;
	private RadioButton mCbWH;
	private RadioButton mCbKF;
	private RadioButton mCbDMZS;
	private RadioButton mCbXGNGY;
	private RadioButton mCbGDMGY;
	private RadioButton mCbPGGZ;
	private RadioButton mCbQFNZS;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initView, because findViewById searches only the inflated
		// content view.
		setContentView(R.layout.activity_choose_mood);
		initView();
		setWindowStatusBarColor(ChooseMoodActivity.this, R.color.white);
	}

	/**
	 * Tints the activity's status bar with a colour resource on API 21 and up, and from API 23
	 * also asks for dark status-bar icons so they stay readable on a light colour. Any exception
	 * is printed and swallowed, so a styling failure does not abort onCreate.
	 */
	public void setWindowStatusBarColor(Activity activity, int colorResId) {
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				Window window = activity.getWindow();
				// setStatusBarColor only takes effect when the window draws its own system bar
				// backgrounds, so this flag comes first.
				window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
				window.setStatusBarColor(activity.getResources().getColor(colorResId));
			}
			//检验M版本以选择字体颜色
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Binds the shared title bar, puts text on it, forces the save view visible and routes both
	 * title clicks to onClick. It then binds every option button.
	 */
	private void initView() {
		mTitleBack = (ImageView) findViewById(R.id.title_img_back);
		mTitleText = (TextView) findViewById(R.id.title_text);
		mTitleText.setText("选择情绪");
		mTitleSave = (TextView) findViewById(R.id.title_entry);
		mTitleSave.setText("保存");
		mTitleSave.setVisibility(View.VISIBLE);
		mTitleBack.setOnClickListener(this);
		mTitleSave.setOnClickListener(this);

		mCbBB = (RadioButton) findViewById(R.id.cb_bb);
		mCbYd = (RadioButton) findViewById(R.id.cb_yd);
		mCbYH = (RadioButton) findViewById(R.id.cb_yh);
		mCbKQ = (RadioButton) findViewById(R.id.cb_kq);
		mCbZC = (RadioButton) findViewById(R.id.cb_zc);
		mCbHC = (RadioButton) findViewById(R.id.cb_hc);
		mCbYB = (RadioButton) findViewById(R.id.cb_yb);
		mCbSZQ = (RadioButton) findViewById(R.id.cb_szq);
		mCbIV = (RadioButton) findViewById(R.id.cb_iv);
		mCbIM = (RadioButton) findViewById(R.id.cb_im);
		mCbSC = (RadioButton) findViewById(R.id.cb_sc);
		mCbZYYF = (RadioButton) findViewById(R.id.cb_zyyf);
		mCbJD = (RadioButton) findViewById(R.id.cb_jd);
		mCbCX = (RadioButton) findViewById(R.id.cb_cx);
		mCbXR = (RadioButton) findViewById(R.id.cb_xr);
		mCbWH = (RadioButton) findViewById(R.id.cb_wh);
		mCbKF = (RadioButton) findViewById(R.id.cb_kf);
		mCbDMZS = (RadioButton) findViewById(R.id.cb_dmzs);
		mCbXGNGY = (RadioButton) findViewById(R.id.cb_xgngy);
		mCbGDMGY = (RadioButton) findViewById(R.id.cb_gdmgy);
		mCbPGGZ = (RadioButton) findViewById(R.id.cb_pggz);
		mCbQFNZS = (RadioButton) findViewById(R.id.cb_qfnzs);
	}

	@Override
	public void onClick(View v) {
		// Only the back and save ids are handled; clicks from any other view fall through and do
		// nothing.
		switch (v.getId()) {
			case R.id.title_img_back:
				finish();
				break;
			case R.id.title_entry:
				// Stays empty when no button is checked, so an empty string is still posted in
				// that case.
				String content = "";
				// Buttons are tested in a fixed order and the first checked one wins. For example,
				// with both YH and KQ checked only YH's label is taken. mCbYd is tested last even
				// though it is bound second.
				if (mCbBB.isChecked()) {
					content = mCbBB.getText().toString().trim();
				} else if (mCbYH.isChecked()) {
					content = mCbYH.getText().toString().trim();
				} else if (mCbKQ.isChecked()) {
					content = mCbKQ.getText().toString().trim();
				} else if (mCbZC.isChecked()) {
					content = mCbZC.getText().toString().trim();
				} else if (mCbYB.isChecked()) {
					content = mCbYB.getText().toString().trim();
				} else if (mCbHC.isChecked()) {
					content = mCbHC.getText().toString().trim();
				} else if (mCbSZQ.isChecked()) {
					content = mCbSZQ.getText().toString().trim();
				} else if (mCbIM.isChecked()) {
					content = mCbIM.getText().toString().trim();
				} else if (mCbIV.isChecked()) {
					content = mCbIV.getText().toString().trim();
				} else if (mCbSC.isChecked()) {
					content = mCbSC.getText().toString().trim();
				} else if (mCbJD.isChecked()) {
					content = mCbJD.getText().toString().trim();
				} else if (mCbZYYF.isChecked()) {
					content = mCbZYYF.getText().toString().trim();
				} else if (mCbXR.isChecked()) {
					content = mCbXR.getText().toString().trim();
				} else if (mCbWH.isChecked()) {
					content = mCbWH.getText().toString().trim();
				} else if (mCbCX.isChecked()) {
					content = mCbCX.getText().toString().trim();
				} else if (mCbKF.isChecked()) {
					content = mCbKF.getText().toString().trim();
				} else if (mCbDMZS.isChecked()) {
					content = mCbDMZS.getText().toString().trim();
				} else if (mCbXGNGY.isChecked()) {
					content = mCbXGNGY.getText().toString().trim();
				} else if (mCbGDMGY.isChecked()) {
					content = mCbGDMGY.getText().toString().trim();
				} else if (mCbPGGZ.isChecked()) {
					content = mCbPGGZ.getText().toString().trim();
				} else if (mCbQFNZS.isChecked()) {
					content = mCbQFNZS.getText().toString().trim();
				} else if (mCbYd.isChecked()) {
					content = mCbYd.getText().toString().trim();
				}
				// Sent as a plain String, so any subscriber on the default bus that takes String
				// events receives it.
				EventBus.getDefault().post(content);
				finish();
				break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Paired with the onPause calls below, so each visible stretch is reported as one page
		// session.
		MobclickAgent.onResume(this);//友盟
		MobclickAgent.onPageStart("ChooseMoodActivity");
	}

	@Override
	public void onPause() {
		super.onPause();//友盟
		// The page name must match the one passed to onPageStart for the session to close.
		MobclickAgent.onPause(this);
		MobclickAgent.onPageEnd("ChooseMoodActivity");
	}
}
