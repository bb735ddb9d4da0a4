/*
 * A form for the name and mobile number of the person to sign with. Input is checked locally and
 * then sent to the server on a worker thread via JsonBean.checkDoctors. If the details match, a
 * DocInfoDto built from the input and the reply is passed to SignDoctor3Activity; if not, an error
 * dialog opens. While the request runs, a spinning overlay is shown and the confirm button is
 * disabled; both callbacks undo this on the UI thread. Like the entry screen, it closes on a
 * GetPatientInfo event.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.dialog.CheckDoctorInfosDialogWrong;
import com.elvano.healthyarchives.com.jklc.entity.CheckDoctorsResultEntity;
import com.elvano.healthyarchives.com.jklc.entity.DocInfoDto;
import com.elvano.healthyarchives.com.jklc.entity.GetPatientInfo;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

/**
 * 填写签约对象的姓名和手机号,经服务器核对无误后进入确认页 SignDoctor3Activity
 */
public class SignDoctor2Activity extends BaseActivity implements View.OnClickListener {
    private ImageView titleImgBack;
    private TextView titleText;
    private TextView tvType;
    private EditText etName;
    private EditText etPhoneNumber;
    private TextView tvConfirm;
    private RelativeLayout rvLoading;
    private ImageView ivLoading;

    /**
     * -1 when the extra is missing, which gives an empty type label and a check type of 0.
     */
    private int mType;
    /**
     * This screen never reads this list; it passes it unchanged to SignDoctor3Activity under the
     * same key.
     */
    private String mDoctorList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read before the views are set up, because doBusiness uses mType for the
        // label.
        mType = getIntent().getIntExtra("monitor_type", -1);
        mDoctorList = getIntent().getStringExtra("druguseinformation_list");
        setContentView(R.layout.activity_sign_doctor2);
        titleImgBack = (ImageView) findViewById(R.id.title_img_back);
        titleText = (TextView) findViewById(R.id.title_text);
        tvType = (TextView) findViewById(R.id.tv_type);
        etName = (EditText) findViewById(R.id.et_name);
        etPhoneNumber = (EditText) findViewById(R.id.et_phone_number);
        tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        rvLoading = (RelativeLayout) findViewById(R.id.rv_loading);
        ivLoading = (ImageView) findViewById(R.id.iv_loading);
        // The views must already be found, because doBusiness fills and wires them.
        doBusiness(getApplicationContext());
        EventBus.getDefault().register(this);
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
        titleText.setText("签约");
        tvType.setText(getTypeName());
        // 从已签约列表进入时带着原来的姓名和手机号
        String name = getIntent().getStringExtra("doctor_name");
        String phone = getIntent().getStringExtra("doctor_phone");
        // Prefilled values stay editable and go through the same checks as typed input when
        // confirmed.
        if (!TextUtils.isEmpty(name)) {
            etName.setText(name);
        }
        if (!TextUtils.isEmpty(phone)) {
            etPhoneNumber.setText(phone);
        }
        titleImgBack.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    /**
     * These codes match those sent by SignDoctor1Activity; any other value, including -1, gives an
     * empty label.
     */
    private String getTypeName() {
        switch (mType) {
            case 2:
                return "社区签约医师";
            case 10:
                return "医院医生";
            case 8:
                return "医院药师";
            case 12:
                return "机构人员";
        }
        return "";
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_img_back:
                finish();
                break;
            case R.id.tv_confirm:
                // Trimming makes input of only spaces count as empty.
                String name = etName.getText().toString().trim();
                String phone = etPhoneNumber.getText().toString().trim();
                // Checks run in order (name present, phone present, phone format via
                // CommonUtils.checkCellphoneQc), and only the first failure is shown.
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showToast("请输入姓名");
                } else if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showToast("请输入手机号");
                } else if (!CommonUtils.checkCellphoneQc(phone)) {
                    ToastUtil.showToast("手机格式不正确");
                } else {
                    checkDoctorsInfos(name, phone);
                }
                break;
        }
    }

    /**
     * 核对姓名和手机号;核对类型:药师为 1,其余按医生 0
     */
    private void checkDoctorsInfos(final String name, final String phone) {
        // Pharmacist (8) is checked as 1, and every other type, such as 2, 10, 12 or -1, as 0; the
        // value is final because the callbacks and the worker thread capture it.
        final int signType = mType == 8 ? 1 : 0;
        final JsonBean jsonBean = new JsonBean();
        // The listener is attached before the worker thread starts, so it is in place whenever the
        // reply arrives.
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String result) {
                final CheckDoctorsResultEntity entity = GsonUtil.parseJsonToBean(result, CheckDoctorsResultEntity.class);
                // Views may only be changed on the main thread, and the reply can arrive on the
                // worker thread started below.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Every branch first clears the overlay and turns the button back on, so
                        // the user can retry after any outcome.
                        ivLoading.clearAnimation();
                        rvLoading.setVisibility(View.GONE);
                        tvConfirm.setClickable(true);
                        // A reply that cannot be parsed (null) and a nonzero error code are both
                        // shown as a failed request, not as wrong details.
                        if (entity == null || entity.getErrorCode() != 0) {
                            ToastUtil.showToast("请求失败");
                        } else if (entity.getIs_right() == 1) {
                            DocInfoDto doctor = new DocInfoDto();
                            // The id is the server's sign_id; name and phone are the user's input,
                            // and the hospital details come from the reply.
                            doctor.setDoc_id(entity.getSign_id());
                            doctor.setDoc_type(mType);
                            doctor.setDoc_name(name);
                            doctor.setPhone_num(phone);
                            doctor.setHospital_name(entity.getDoctor_hospital_name());
                            doctor.setAdept_disease(entity.getDoctor_adept_disease());
                            doctor.setEmployment_time(entity.getDoctor_employment_time());
                            doctor.setPositional_title(entity.getDoctor_positional_title());
                            Intent intent = new Intent(SignDoctor2Activity.this, SignDoctor3Activity.class);
                            intent.putExtra("monitor_type", mType);
                            intent.putExtra("druguseinformation", doctor);
                            intent.putExtra("druguseinformation_list", mDoctorList);
                            startActivity(intent);
                        } else {
                            CheckDoctorInfosDialogWrong dialog = new CheckDoctorInfosDialogWrong(SignDoctor2Activity.this);
                            dialog.setTypeAndData(signType);
                            // Only the institution-staff type gets its own dialog text; other
                            // types keep the dialog's default wording.
                            if (mType == 12) {
                                dialog.setText("您添加的机构人员信息有误", "请与机构人员核对确认过再次添加");
                            }
                            dialog.show();
                        }
                    }
                });
            }

            @Override
            public void isFailure(String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ivLoading.clearAnimation();
                        rvLoading.setVisibility(View.GONE);
                        tvConfirm.setClickable(true);
                        ToastUtil.showToast("请求失败");
                    }
                });
            }
        });
        // The button is disabled before the thread starts, so a second tap cannot start a second
        // check.
        tvConfirm.setClickable(false);
        rvLoading.setVisibility(View.VISIBLE);
        CommonUtils.setRotateAnimation(ivLoading);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The network call runs off the main thread; its result comes back only through
                // the listener set above.
                jsonBean.checkDoctors(name, phone, signType);
            }
        }).start();
    }

    /**
     * 签约保存成功后 SignDoctor3Activity 发出新的资料并打开签约列表,这里随之关闭
     */
    public void onEventMainThread(GetPatientInfo getPatientInfo) {
        // Closing here keeps this form from reappearing after the signing list opens.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("SignDoctor2Activity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("SignDoctor2Activity");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
