/*
 * Edits two report-type fields of an Adverse record: a new-ADR checkbox, stored as "1" or "", and
 * a choice between report type 1 and 2. The existing record arrives as the parcelable extra
 * "druguseinformation" and an id as "reaction_id". Saving with nothing selected just closes the
 * screen. With no id (-1), the updated record is posted on EventBus and the screen closes.
 * Otherwise the record is sent through JsonBean.addAdverse on a background thread while a spinner
 * shows and Save is disabled, and it is posted and the screen closed only when the server returns
 * returnType 0.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.Adverse;
import com.elvano.healthyarchives.com.jklc.entity.CommonNetEntity;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

public class ReportTypeActivity extends BaseActivity {


    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.cb_1)
    CheckBox cb1;
    @BindView(R.id.rb_1)
    RadioButton rb1;
    @BindView(R.id.rb_2)
    RadioButton rb2;
    @BindView(R.id.rv_loading)
    RelativeLayout rvLoading;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    /**
     * Record being edited; it is null when no extra was passed, and is then created on save.
     */
    private Adverse mChangeInfos;
    /**
     * -1 means no reaction id was passed, so saving stays local and only posts on EventBus.
     */
    private int mId = -1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mChangeInfos = getIntent().getParcelableExtra("druguseinformation");
        mId = getIntent().getIntExtra("reaction_id", -1);
        setContentView(R.layout.activity_report_type);
        // Binding must follow setContentView so the views exist, and it must come before
        // doBusiness, which uses the bound fields.
        ButterKnife.bind(this);
        doBusiness(getApplicationContext());
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int bindLayout() {
        return 0;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void doBusiness(Context mContext) {
        // The context parameter is not used; the method only fills the title bar and prefills the
        // controls.
        titleText.setText("报告类型");
        titleEntry.setText("保存");
        titleEntry.setVisibility(View.VISIBLE);
        if (mChangeInfos != null) {
            String newAdr = mChangeInfos.getNewAdr();
            // Only newAdr "1" checks the box; null, empty or any other value leaves it unchecked.
            if (!TextUtils.isEmpty(newAdr) && TextUtils.equals("1", newAdr)) {
                cb1.setChecked(true);
            } else {
                cb1.setChecked(false);
            }
            int reportType = mChangeInfos.getReportType();
            // reportType 1 or 2 selects the matching radio button; any other value leaves both
            // unselected.
            if (reportType == 1) {
                rb1.setChecked(true);
            } else if (reportType == 2) {
                rb2.setChecked(true);
            }
        }

    }


    @OnClick({R.id.title_img_back, R.id.title_entry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_back:
                finish();
                break;
            case R.id.title_entry:
                // When nothing is selected the screen closes without posting or saving.
                if (!cb1.isChecked() && !rb1.isChecked() && !rb2.isChecked()) {
                    finish();
                    return;
                }
                if (mChangeInfos == null) {
                    mChangeInfos = new Adverse();
                }
                if (cb1.isChecked()) {
                    mChangeInfos.setNewAdr("1");
                } else {
                    // An empty string marks "not new", which matches the prefill rule that
                    // anything but "1" reads as unchecked.
                    mChangeInfos.setNewAdr("");
                }
                // If only the checkbox is checked, reportType keeps whatever value the record
                // already had.
                if (rb1.isChecked()) {
                    mChangeInfos.setReportType(1);
                } else if (rb2.isChecked()) {
                    mChangeInfos.setReportType(2);
                }
                if (mId == -1) {
                    EventBus.getDefault().post(mChangeInfos);
                    finish();
                } else {
                    // Declared final so the worker thread's Runnable can capture it.
                    final JsonBean jsonBean = new JsonBean();
                    jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                        @Override
                        public void isSuccess(String result) {
                            CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(result, CommonNetEntity.class);
                            if (commonNetEntity != null) {
                                int errorCode = commonNetEntity.getReturnType();
                                // Every outcome goes through runOnUiThread, so the view changes
                                // and finish happen on the main thread whichever thread the
                                // callback arrives on.
                                if (errorCode == 0) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ivLoading.clearAnimation();
                                            rvLoading.setVisibility(View.GONE);
                                            titleEntry.setClickable(true);
                                            EventBus.getDefault().post(mChangeInfos);
                                            finish();
                                        }
                                    });

                                } else {
                                    // A non-zero returnType or an unparsable response hides the
                                    // spinner and enables Save again, but keeps the screen open
                                    // with no message; only isFailure shows a toast.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ivLoading.clearAnimation();
                                            rvLoading.setVisibility(View.GONE);
                                            titleEntry.setClickable(true);
                                        }
                                    });
                                }

                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ivLoading.clearAnimation();
                                        rvLoading.setVisibility(View.GONE);
                                        titleEntry.setClickable(true);
                                    }
                                });


                            }
                        }

                        @Override
                        public void isFailure(String result) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ivLoading.clearAnimation();
                                    rvLoading.setVisibility(View.GONE);
                                    titleEntry.setClickable(true);
                                    ToastUtil.showToast("保存失败");
                                }
                            });

                        }
                    });
                    // Save is disabled and the spinner is started before the request begins, so a
                    // second tap cannot send a duplicate; every callback branch makes Save
                    // clickable again.
                    titleEntry.setClickable(false);
                    rvLoading.setVisibility(View.VISIBLE);
                    CommonUtils.setRotateAnimation(ivLoading);
                    // The record's type is set to 2, and 2 is also passed to addAdverse as its
                    // last argument.
                    mChangeInfos.setType(2);
                    // The request is started on a new thread rather than on the main thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            jsonBean.addAdverse(getApplicationContext(), mChangeInfos, 2);
                        }
                    }).start();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics session and page tracking are paired here and in onPause under the same page
        // name.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("ReportTypeActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("ReportTypeActivity");
    }
}
