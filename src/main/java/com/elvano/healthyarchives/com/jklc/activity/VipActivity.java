/*
 * Shows a sign-up form for the meeting passed in through the intent, fills it from the stored
 * patient profile, and sends it to the server as a one-person list through
 * JsonBean.getMeetingsPay. On submit, the form is validated (yesOrNoAdd), copied into the shared
 * Personnel and list (addInformation), and sent as channel 0 for a free meeting, 2 for WeChat or 1
 * for Alipay. The request runs on a worker thread. An Alipay order string goes to PayTask on a
 * further thread, whose result comes back through mHandler; a WeChat order is sent as a PayReq
 * through the api handle. A paid Alipay order, or a free sign-up answered with "FREE", opens
 * ApplyResultActivity, and an EventBus string "refresh_monitor" closes this screen.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.alipay.AuthResult;
import com.elvano.healthyarchives.com.jklc.alipay.PayResult;
import com.elvano.healthyarchives.com.jklc.comm.Constant;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.GetPatientInfo;
import com.elvano.healthyarchives.com.jklc.entity.Personnel;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.MeetingDetailsModel;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.MeetingsPayModel;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.MeetingsWXPayModel;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.IdCardUtil;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.elvano.healthyarchives.com.jklc.utils.Validator;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VipActivity extends BaseActivity {
    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.rb_1)
    RadioButton rb1;
    @BindView(R.id.rb_2)
    RadioButton rb2;
    @BindView(R.id.et_phone_number)
    EditText etPhone;
    @BindView(R.id.et_id_number)
    EditText etIdNumber;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_payment)
    TextView tvPayMent;
    @BindView(R.id.imgView1)
    ImageButton img1;
    @BindView(R.id.imgView2)
    ImageButton img2;
    @BindView(R.id.layout_pay)
    LinearLayout layoutPay;

    private IWXAPI api;
    /**
     * Read from preferences in doBusiness; its nested patient info is used without a check, so the
     * stored object must contain it.
     */
    private GetPatientInfo getPatientinfo;//拿到姓名  性别   电话
    /**
     * Meeting received as the "mData" parcelable extra; its price decides free versus paid, and
     * its id is the commodity id sent to the server.
     */
    private MeetingDetailsModel.DataBean mData;
    /**
     * One Personnel reused on every submit; addInformation overwrites its fields instead of
     * creating a new one.
     */
    private Personnel meetingPeopleModel;
    /**
     * Cleared and refilled by addInformation, so after a submit it holds exactly one entry, and
     * the size checks in onViewClicked pass whenever validation has passed.
     */
    private List<Personnel> mList = new ArrayList<>();
    /**
     * When true, the next onStart opens the result page once and then clears the flag.
     */
    private boolean canIn = false;

    /**
     * Message codes for mHandler: 1 carries the Alipay pay result map, 2 an auth result map.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Created with the activity on the main thread, so the pay thread can post the SDK result here
     * and the toasts and navigation run on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // Status "9000" opens the result page, "6001" shows a cancel toast, and any
                    // other status shows a failure toast.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        // canIn is cleared as the result page is opened now, so the next onStart
                        // does not open it again.
                        canIn = false;
                        toActivity();
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        ToastUtil.showToast(getString(R.string.pay_cancel));
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        ToastUtil.showToast(getString(R.string.pay_failed));
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    // Success needs both status "9000" and result code "200"; in either case the
                    // toast appends the AuthResult itself to the message.
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功，具体状态码代表含义可参考授权接口文档
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        ToastUtil.showToast(getString(R.string.auth_success)
                                + authResult);
                    } else {
                        // 其他状态值则为授权失败
                        ToastUtil.showToast(getString(R.string.auth_failed)
                                + authResult);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set and bound here rather than through bindLayout and initView, which do
        // nothing, so the views are ready before doBusiness uses them.
        setContentView(R.layout.activity_vip);
        ButterKnife.bind(this);
        doBusiness(getApplicationContext());
        // Registered after the form is filled and unregistered in onDestroy, pairing with
        // onEventMainThread.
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
        // Expects the caller to put a MeetingDetailsModel.DataBean under "mData"; every later
        // price check and the commodity id come from it.
        mData = (MeetingDetailsModel.DataBean) getIntent().getParcelableExtra("mData");
        getPatientinfo = (GetPatientInfo) PreferenceUtils.readObject(ExitApplication.context, OtherConstants.PATIENT_INFO);
        String phone = PreferenceUtils.getString(this, "servicePhone", null);
        tvPhone.setText("客服电话：" + phone);
        titleText.setText("在线报名");
        // Phone and sex come from the stored profile and can't be edited: the phone field takes no
        // focus and both radio buttons ignore clicks.
        etPhone.setFocusable(false);
        etPhone.setFocusableInTouchMode(false);
        rb1.setClickable(false);
        rb2.setClickable(false);
        // The price text "免费" (free) marks a free meeting: the pay choice is hidden and the button
        // becomes a plain sign-up; the same test in onViewClicked selects channel 0.
        if (!TextUtils.isEmpty(mData.getPrice()) && "免费".equals(mData.getPrice())) {
            layoutPay.setVisibility(View.GONE);
            tvPayMent.setText("确认报名");
        } else {
            layoutPay.setVisibility(View.VISIBLE);
            tvPayMent.setText("提交并支付");
        }

        // Falls back to the nickname when the profile has no real name.
        if (TextUtils.isEmpty(getPatientinfo.getPatientInfo().getReal_name())) {
            etName.setText(getPatientinfo.getNick_name());
        } else {
            etName.setText(getPatientinfo.getPatientInfo().getReal_name());
        }

        // Sex "1" checks rb1; any other value, including an empty one, checks rb2, which
        // addInformation later sends as 2.
        if (!TextUtils.isEmpty(getPatientinfo.getPatientInfo().getSex())) {
            if ("1".equals(getPatientinfo.getPatientInfo().getSex())) {
                rb1.setChecked(true);
            } else {
                rb2.setChecked(true);
            }
        } else {
            rb2.setChecked(true);
        }
        etPhone.setText(getPatientinfo.getPhone_number());
        // Alipay is the default choice; from here on onViewClicked keeps exactly one of img1 and
        // img2 selected.
        img1.setSelected(true);
        meetingPeopleModel = new Personnel();
        // Asks for storage permission without waiting; the answer only shows up in
        // onRequestPermissionsResult and does not gate the form.
        checkPermission();
        // Handle used by the WeChat branch of getMeetingsPay to read the installed app's supported
        // API level and to send the PayReq.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
    }

    private void toActivity() {  //支付成功跳转页面
        Intent intent = new Intent(this, ApplyResultActivity.class);
        startActivity(intent);
    }

    /**
     * EventBus delivers String events here on the main thread because of this method name; only
     * "refresh_monitor" closes the screen, and other strings are ignored.
     */
    public void onEventMainThread(String isFinish) {  //接收EventBus消息
        if (TextUtils.equals("refresh_monitor", isFinish)) {
            finish();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Clears the flag before navigating, so coming back to this screen later does not open the
        // result page again.
        if (canIn) {
            canIn = false;
            toActivity();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Returns false and shows a toast at the first rule that fails: the name is required, and the
     * phone is required and must pass Validator.isMobile. The ID number is optional and is checked
     * with IdCardUtil only when it is not empty, so "" passes but a malformed number blocks the
     * submit.
     */
    private boolean yesOrNoAdd() {
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            ToastUtil.showToast("请输入姓名");
            return false;
        } else if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
            ToastUtil.showToast("请准确输入您的手机号码，以便我们联系您");
            return false;
        } else if (!Validator.isMobile(etPhone.getText().toString().trim())) {
            ToastUtil.showToast("请输入正确的手机号");
            return false;
        } else {
            if (TextUtils.isEmpty(etIdNumber.getText().toString().trim())) {
            } else {
                if (!IdCardUtil.IDCardValidate(etIdNumber.getText().toString().trim())) {
                    ToastUtil.showToast(this, "身份证号码格式错误");
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Runs only after yesOrNoAdd succeeds. It trims every field, maps rb1 to sex 1 and anything
     * else to 2, and stores an empty ID number as "" rather than null.
     */
    private void addInformation() {
        mList.clear();
        meetingPeopleModel.setName(etName.getText().toString().trim());
        if (rb1.isChecked()) {
            meetingPeopleModel.setSex(1);
        } else {
            meetingPeopleModel.setSex(2);
        }
        meetingPeopleModel.setPhone(etPhone.getText().toString().trim());
        meetingPeopleModel.setIdCard(etIdNumber.getText().toString().trim());
        mList.add(meetingPeopleModel);
    }

    @OnClick({R.id.title_img_back, R.id.imgView1, R.id.imgView2, R.id.tv_payment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_back:
                finish();
                break;
            case R.id.imgView1:     //支付宝
                // Tapping the button that is already selected does nothing; tapping the other one
                // selects it and clears its partner, so one method always stays selected.
                if (!img1.isSelected()) {
                    if (img1.isSelected()) {
                        img1.setSelected(false);
                        img2.setSelected(true);
                    } else {
                        img1.setSelected(true);
                        img2.setSelected(false);
                    }
                }
                break;
            case R.id.imgView2:     //微信
                if (!img2.isSelected()) {
                    if (img2.isSelected()) {
                        img1.setSelected(true);
                        img2.setSelected(false);
                    } else {
                        img1.setSelected(false);
                        img2.setSelected(true);
                    }
                }
                break;
            // Checks run in this order: form validity, then a free price, then whether the
            // selected pay app is installed, then a non-empty list. Each failure ends with a toast
            // and sends no request.
            case R.id.tv_payment:
                if (yesOrNoAdd()) {
                    addInformation();
                    if (!TextUtils.isEmpty(mData.getPrice()) && "免费".equals(mData.getPrice())) {
                        // Free meeting: channel 0 with type 1 and an empty team name; only a
                        // server answer of "FREE" leads on to the result page.
                        getMeetingsPay(mData.getId(), 1, "", 0, mList);
                    } else {
                        if (img2.isSelected()) {
                            // WeChat selected: stops with a toast if the WeChat app is not
                            // installed, otherwise requests channel 2.
                            if (!WXAPIFactory.createWXAPI(this, Constant.WE_CHAT_APP_ID).isWXAppInstalled()) {
                                ToastUtil.showToast("尚未安装微信");
                            } else {
                                if (mList.size() > 0) {
                                    getMeetingsPay(mData.getId(), 1, "", 2, mList);
                                } else {
                                    ToastUtil.showToast("请先添加信息");
                                }
                            }

                        } else {
                            // Alipay is used whenever img2 is not selected; installation is
                            // detected through isAliPayInstalled.
                            if (!isAliPayInstalled(this)) {
                                ToastUtil.showToast("尚未安装支付宝");
                            } else {
                                if (mList.size() > 0) {
                                    getMeetingsPay(mData.getId(), 1, "", 1, mList);
                                } else {
                                    ToastUtil.showToast("请先添加信息");
                                }
                            }
                        }
                    }
                }

                break;
        }
    }

    /**
     * Runs the request on a new thread; the listener is set before jsonBean.getMeetingsPay is
     * called so the response reaches isSuccess or isFailure. channelId, captured by the callback,
     * decides how the body is parsed: 1 as a MeetingsPayModel whose data is an Alipay order
     * string, 2 as MeetingsWXPayModel, and anything else as the free sign-up answer.
     */
    private void getMeetingsPay(final int commodityId, final int type, final String teamName, final int channelId,
                                final List<Personnel> personnelList) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final JsonBean jsonBean = new JsonBean();
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(String data) {
                        // In every branch a null parse result ends the callback with no message,
                        // and a non-zero error code shows the server's error message.
                        if (channelId == 1) {
                            final MeetingsPayModel meetingsPayModel = GsonUtil.parseJsonToBean(
                                    data, MeetingsPayModel.class);
                            if (meetingsPayModel != null) {
                                if (meetingsPayModel.getErrorCode() == 0) {
                                    Runnable payRunnable = new Runnable() {

                                        @Override
                                        public void run() {
                                            PayTask alipay = new PayTask(VipActivity.this);
                                            // payV2 blocks until the user is done in Alipay and
                                            // then returns the result map, which is passed to
                                            // mHandler as SDK_PAY_FLAG.
                                            Map<String, String> result = alipay.payV2(meetingsPayModel.getData(), true);
                                            Message msg = new Message();
                                            msg.what = SDK_PAY_FLAG;
                                            msg.obj = result;
                                            mHandler.sendMessage(msg);
                                        }
                                    };
                                    // 必须异步调用
                                    Thread payThread = new Thread(payRunnable);
                                    payThread.start();
                                } else {
                                    ToastUtil.showToast(meetingsPayModel.getErrorMessage());
                                }
                            }
                        } else if (channelId == 2) {
                            MeetingsWXPayModel meetingsWXPayModel = GsonUtil.parseJsonToBean(
                                    data, MeetingsWXPayModel.class);
                            if (meetingsWXPayModel != null) {
                                if (meetingsWXPayModel.getErrorCode() == 0) {
                                    MeetingsWXPayModel.DataBean dataBean = meetingsWXPayModel.getData();
                                    // Every PayReq field, the sign included, is copied exactly as
                                    // the server returned it; nothing is computed here.
                                    PayReq request = new PayReq();
                                    request.appId = dataBean.getAppid();
                                    request.partnerId = dataBean.getPartnerid();
                                    request.prepayId = dataBean.getPrepayid();
                                    request.packageValue = dataBean.getPackageX();
                                    request.nonceStr = dataBean.getNoncestr();
                                    request.timeStamp = dataBean.getTimestamp();
                                    request.sign = dataBean.getSign();
                                    // The request is sent only when the installed app reports an
                                    // API level at or above this constant. A WeChat payment never
                                    // opens the result page from this method.
                                    if (api.getWXAppSupportAPI() >= 620823808) {
                                        api.sendReq(request);
                                    } else {
                                        Toast.makeText(VipActivity.this, "not supported", Toast.LENGTH_LONG).show();
                                    }
                                } else {
                                    ToastUtil.showToast(meetingsWXPayModel.getErrorMessage());
                                }
                            }
                        } else {
                            final MeetingsPayModel meetingsPayModel = GsonUtil.parseJsonToBean(
                                    data, MeetingsPayModel.class);
                            if (meetingsPayModel != null) {
                                if (0 == meetingsPayModel.getErrorCode()) {
                                    // Any other data value with error code 0 leaves the user on
                                    // this screen with no message.
                                    if (!TextUtils.isEmpty(meetingsPayModel.getData()) && "FREE".equals(meetingsPayModel.getData())) {
                                        Intent intent = new Intent(VipActivity.this, ApplyResultActivity.class);
                                        startActivity(intent);
                                    }
                                } else {
                                    ToastUtil.showToast(meetingsPayModel.getErrorMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void isFailure(String exception) {
                        // Posted to the UI thread so the toast shows whatever thread reports the
                        // failure.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast("网络异常，请求失败");
                            }
                        });
                    }
                });

                jsonBean.getMeetingsPay(commodityId, type, teamName, channelId, personnelList);
            }
        }).start();

    }

    /**
     * 检测支付宝是否安装
     *
     * @param context
     * @return true 为已经安装
     */
    public static boolean isAliPayInstalled(Context context) {
        // Detects Alipay by asking the package manager for an activity that handles this alipays:
        // URI; if none resolves, the result is false.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    private void checkPermission() {
        // Request code 1 ties this request to the matching case in onRequestPermissionsResult.
        int permission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat
                    .requestPermissions(
                            this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            case 1:
                // An empty results array, which Android returns when the request is interrupted,
                // is treated the same as a denial.
                if (grantResults.length <= 0
                        || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "Please give me storage permission!", Toast.LENGTH_LONG).show();
                }
                break;
            default:
                break;
        }
    }
}
