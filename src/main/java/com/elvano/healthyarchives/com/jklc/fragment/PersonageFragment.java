/*
 * Runs the meeting sign-up form for a single person and submits it for free entry or for payment
 * through Alipay or WeChat. The meeting details come from the fragment arguments, and their price
 * text decides whether the payment choice is shown. On submit, the form is checked, turned into a
 * one-entry Personnel list and sent on a worker thread through JsonBean. The server reply is
 * parsed by channel: an Alipay order string goes to PayTask, WeChat fields go into a PayReq, and a
 * free sign-up opens the result page. A "refresh_monitor" string event sent on EventBus closes the
 * host activity.
 */
package com.elvano.healthyarchives.com.jklc.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.ApplyResultActivity;
import com.elvano.healthyarchives.com.jklc.adapter.MeetingItemAdapter;
import com.elvano.healthyarchives.com.jklc.alipay.AuthResult;
import com.elvano.healthyarchives.com.jklc.alipay.PayResult;
import com.elvano.healthyarchives.com.jklc.comm.Constant;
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
import com.elvano.healthyarchives.com.jklc.view.NoScrollListView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

//参会报名:公众页面
public class PersonageFragment extends Fragment implements View.OnClickListener {

    /**
     * rb1 checked means sex 1 and anything else means sex 2, as set in addInformation.
     */
    private RadioButton rb1, rb2;
    /**
     * img1 picks Alipay and img2 picks WeChat; onClick keeps exactly one of them selected, and
     * img1 starts selected in initView.
     */
    private ImageButton img1, img2;
    private EditText etUnit;//单位名称
    private EditText etName, etPhone, etIdNumber;//姓名,手机号,身份证号
    private TextView tvAdd, tvPhone;//添加,客服电话
    private LinearLayout llUnit;
    private MeetingItemAdapter meetingItemAdapter;
    /**
     * Sent to the server as the attendee list; addInformation clears it first, so each submit
     * carries one entry.
     */
    private List<Personnel> mList = new ArrayList<>();
    private NoScrollListView noScrollListView;
    /**
     * Read from the "mData" argument; a price text equal to "免费" marks the meeting as free in both
     * initView and onClick.
     */
    private MeetingDetailsModel.DataBean mData;
    private TextView tvPayment;
    private LinearLayout layoutPay;
    /**
     * One Personnel object is reused and overwritten on every submit, not a fresh one each time.
     */
    private Personnel meetingPeopleModel;
    /**
     * Read in onStart; when true it is reset before the result page opens, so returning to the
     * page opens it only once.
     */
    private boolean canIn = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_personage, container, false);
        initView(inflate);
        // The guard matters because onCreateView can run again for the same fragment instance, and
        // greenrobot EventBus throws if a subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return inflate;
    }

    private void toActivity() {
        Intent intent = new Intent(getActivity(), ApplyResultActivity.class);
        startActivity(intent);
    }

    /**
     * greenrobot EventBus delivers every posted String to this method on the main thread, chosen
     * by the method name; only the exact text "refresh_monitor" has an effect.
     */
    public void onEventMainThread(String isFinish) {
        //收到刷新事件时关闭页面
        if (TextUtils.equals("refresh_monitor", isFinish)) {
            getActivity().finish();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        //支付成功后回到页面时跳转报名结果页
        if (canIn) {
            canIn = false;
            toActivity();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateView, so events stop reaching a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Needs a Parcelable "mData" argument; without it mData is null and the price check below
     * throws.
     */
    private void initView(View inflate) {
        //选择性别
        rb1 = (RadioButton) inflate.findViewById(R.id.rb_1);
        rb2 = (RadioButton) inflate.findViewById(R.id.rb_2);
        //选择支付方式
        img1 = (ImageButton) inflate.findViewById(R.id.imgView1);
        img2 = (ImageButton) inflate.findViewById(R.id.imgView2);

        //单位名称
        etUnit = (EditText) inflate.findViewById(R.id.et_unit);
        //姓名,手机号,身份证号
        etName = (EditText) inflate.findViewById(R.id.et_name);
        etPhone = (EditText) inflate.findViewById(R.id.et_phone_number);
        etIdNumber = (EditText) inflate.findViewById(R.id.et_id_number);

        tvAdd = (TextView) inflate.findViewById(R.id.tv_add);
        tvPhone = (TextView) inflate.findViewById(R.id.tv_phone);
        llUnit = (LinearLayout) inflate.findViewById(R.id.ll_unit);
        tvPayment = (TextView) inflate.findViewById(R.id.tv_payment);
        layoutPay = (LinearLayout) inflate.findViewById(R.id.layout_pay);

        tvAdd.setVisibility(View.GONE);
        llUnit.setVisibility(View.GONE);
        //会议实体类
        mData = getArguments().getParcelable("mData");
        String phone = PreferenceUtils.getString(getContext(), "servicePhone", null);
        // A missing "servicePhone" preference returns null, and string joining then shows the text
        // "null" after the label.
        tvPhone.setText("客服电话：" + phone);

        //展示添加的人员列表
        noScrollListView = (NoScrollListView) inflate.findViewById(R.id.listview);

        img1.setOnClickListener(this);
        img2.setOnClickListener(this);
        tvPayment.setOnClickListener(this);
        // Alipay is the default payment choice.
        img1.setSelected(true);

        if (!TextUtils.isEmpty(mData.getPrice()) && "免费".equals(mData.getPrice())) {
            layoutPay.setVisibility(View.GONE);//支付布局
            tvPayment.setText("确认报名");
        } else {
            layoutPay.setVisibility(View.VISIBLE);//支付布局
            tvPayment.setText("提交并支付");
        }
        meetingPeopleModel = new Personnel();
        //申请权限
        checkPermission();
        // This instance is the one the WeChat branch of getMeetingsPay uses to check the client's
        // API level and send the request.
        api = WXAPIFactory.createWXAPI(getActivity(), "WECHAT_APP_ID_PLACEHOLDER", false);

    }

    /**
     * Checks run in order and the first failure shows its toast and returns false. For example,
     * with name "张三" and an empty phone, the second message appears. The ID number is optional and
     * is validated only when it is not blank.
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
        } else if (!TextUtils.isEmpty(etIdNumber.getText().toString().trim()) && !IdCardUtil.IDCardValidate(etIdNumber.getText().toString().trim())) {
            ToastUtil.showToast(getContext(), "身份证号码格式错误");
            return false;
        } else {
            return true;
        }
    }

    /**
     * The sex code follows rb1 (1 when checked, else 2), and all text fields are trimmed before
     * they are stored.
     */
    private void addInformation() {
        mList.clear();
        meetingPeopleModel.setName(etName.getText().toString().trim());
        if (rb1.isChecked()) {//选中
            meetingPeopleModel.setSex(1);
        } else {
            meetingPeopleModel.setSex(2);
        }
        meetingPeopleModel.setPhone(etPhone.getText().toString().trim());
        meetingPeopleModel.setIdCard(etIdNumber.getText().toString().trim());
        mList.add(meetingPeopleModel);
    }

    @Override
    public void onClick(View v) {
        // The two image buttons act as a radio pair: tapping the unselected one selects it and
        // clears the other; tapping the selected one changes nothing.
        switch (v.getId()) {
            case R.id.imgView1:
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
            case R.id.imgView2:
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
            // Submitting needs the form to pass yesOrNoAdd. The channel argument is then 0 for a
            // free meeting, 2 when img2 is selected and 1 for Alipay; the unit name comes from
            // etUnit.
            case R.id.tv_payment:
                if (yesOrNoAdd()) {
                    addInformation();
                    if (!TextUtils.isEmpty(mData.getPrice()) && "免费".equals(mData.getPrice())) {
                        getMeetingsPay(mData.getId(), 1, etUnit.getText().toString().trim(), 0, mList);
                    } else {
                        if (img2.isSelected()) {
                            //微信支付
                            IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), Constant.WE_CHAT_APP_ID);
                            if (!api.isWXAppInstalled()) {
                                ToastUtil.showToast("尚未安装微信");
                            } else if (mList.size() > 0) {
                                getMeetingsPay(mData.getId(), 1, etUnit.getText().toString().trim(), 2, mList);
                            } else {
                                ToastUtil.showToast("请先添加信息");
                            }
                        } else {
                            // If no app handles the Alipay URL scheme, a toast is shown and no
                            // request is sent.
                            if (!isAliPayInstalled(getContext())) {
                                ToastUtil.showToast("尚未安装支付宝");
                            } else if (mList.size() > 0) {
                                getMeetingsPay(mData.getId(), 1, etUnit.getText().toString().trim(), 1, mList);
                            } else {
                                ToastUtil.showToast("请先添加信息");
                            }
                        }
                    }
                }
                break;
        }

    }

    /**
     * These values are used as msg.what so handleMessage can tell a payment result from an
     * authorisation result.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the Map returned by PayTask.payV2 in getMeetingsPay.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // The returned value is ignored; only the status code decides the outcome.
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // canIn is cleared as the result page is opened now, so the next onStart
                        // does not open it again.
                        canIn = false;
                        //跳转
                        toActivity();
                    } else {
                        // 6001为用户取消,其余视为支付失败
                        if (TextUtils.equals(resultStatus, "6001")) {
                            ToastUtil.showToast(getString(R.string.pay_cancel));
                        } else {
                            ToastUtil.showToast(getString(R.string.pay_failed));
                        }
                    }
                    break;
                }
                // Success needs both resultStatus "9000" and result code "200"; the toast text
                // appends the AuthResult's string form.
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        ToastUtil.showToast(getString(R.string.auth_success) + authResult);
                    } else {
                        // 其他状态值则为授权失败
                        ToastUtil.showToast(getString(R.string.auth_failed) + authResult);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Starts a worker thread, attaches the reply listener, and only then makes the request, so the
     * reply always finds the listener in place. channelId picks the reply model: 1 parses
     * MeetingsPayModel as an Alipay order, 2 parses MeetingsWXPayModel, and any other value is
     * treated as a free sign-up.
     */
    private void getMeetingsPay(final int heldId, final int variation, final String teamName, final int channelId, final List<Personnel> personnelList) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                JsonBean jsonBean = new JsonBean();
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(String data) {
                        final Activity activity = getActivity();
                        // By the time the reply arrives the fragment may be detached, in which
                        // case getActivity returns null and the reply is dropped.
                        if (activity == null) {
                            return;
                        }
                        if (channelId == 1) {
                            //支付宝支付
                            final MeetingsPayModel meetingsPayModel = GsonUtil.parseJsonToBean(data, MeetingsPayModel.class);
                            // A reply that GsonUtil cannot parse gives null and is silently
                            // ignored here and in the other two branches.
                            if (meetingsPayModel != null) {
                                if (meetingsPayModel.getErrorCode() == 0) {
                                    // payV2 blocks until the Alipay flow ends, so it runs on its
                                    // own thread, and its result map returns to the UI through
                                    // mHandler with SDK_PAY_FLAG.
                                    Runnable payRunnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            PayTask alipay = new PayTask(activity);
                                            Map<String, String> result = alipay.payV2(meetingsPayModel.getData(), true);
                                            Message msg = new Message();
                                            msg.what = SDK_PAY_FLAG;
                                            msg.obj = result;
                                            mHandler.sendMessage(msg);
                                        }
                                    };
                                    Thread payThread = new Thread(payRunnable);
                                    payThread.start();
                                } else {
                                    ToastUtil.showToast(meetingsPayModel.getErrorMessage());
                                }
                            }
                        } else if (channelId == 2) {
                            //微信支付
                            final MeetingsWXPayModel meetingsWXPayModel = GsonUtil.parseJsonToBean(data, MeetingsWXPayModel.class);
                            if (meetingsWXPayModel != null) {
                                if (meetingsWXPayModel.getErrorCode() == 0) {
                                    MeetingsWXPayModel.DataBean mWeChatPayModel = meetingsWXPayModel.getData();
                                    // Each PayReq field is copied as-is from the server's signed
                                    // WeChat order; changing any of them breaks the signature
                                    // check on the WeChat side.
                                    PayReq payReq = new PayReq();
                                    payReq.appId = mWeChatPayModel.getAppid();
                                    payReq.partnerId = mWeChatPayModel.getPartnerid();
                                    payReq.prepayId = mWeChatPayModel.getPrepayid();
                                    payReq.packageValue = mWeChatPayModel.getPackageX();
                                    payReq.nonceStr = mWeChatPayModel.getNoncestr();
                                    payReq.timeStamp = mWeChatPayModel.getTimestamp();
                                    payReq.sign = mWeChatPayModel.getSign();

                                    // 微信客户端需支持支付接口
                                    if (api.getWXAppSupportAPI() >= 620823808) {
                                        // The payment is handed to the WeChat app; its result does
                                        // not come back through this fragment's handler.
                                        api.sendReq(payReq);
                                    } else {
                                        Toast toast = Toast.makeText(activity, "not supported", Toast.LENGTH_LONG);
                                        toast.show();
                                    }
                                } else {
                                    ToastUtil.showToast(meetingsWXPayModel.getErrorMessage());
                                }
                            }
                        } else {
                            //免费
                            MeetingsPayModel meetingsPayModel = GsonUtil.parseJsonToBean(data, MeetingsPayModel.class);
                            if (meetingsPayModel != null) {
                                if (meetingsPayModel.getErrorCode() == 0) {
                                    // A free sign-up counts as done only when errorCode is 0 and
                                    // data is exactly "FREE"; any other data with code 0 does
                                    // nothing.
                                    if (!TextUtils.isEmpty(meetingsPayModel.getData()) && "FREE".equals(meetingsPayModel.getData())) {
                                        Intent intent = new Intent(activity, ApplyResultActivity.class);
                                        startActivity(intent);
                                    }
                                } else {
                                    ToastUtil.showToast(meetingsPayModel.getErrorMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void isFailure(String err) {
                        Activity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        // The failure toast is posted to the UI thread through the activity, and
                        // it is skipped when the fragment is already detached.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast("网络异常，请求失败");
                            }
                        });
                    }
                });
                // Performs the request with the parameters captured from onClick; the reply
                // arrives through the listener set above.
                jsonBean.getMeetingsPay(heldId, variation, teamName, channelId, personnelList);
            }
        }).start();
    }

    /**
     * Created in initView and read in the WeChat branch of getMeetingsPay.
     */
    private IWXAPI api;

    /**
     * Alipay counts as installed when some activity can handle the "alipays" scheme URL;
     * resolveActivity returns null when none matches.
     */
    public static boolean isAliPayInstalled(Context context) {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    /**
     * Request code 1 here must match the case in onRequestPermissionsResult.
     */
    private void checkPermission() {
        int permissionCheck = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    /**
     * A grant needs no action, while a denial or an empty result array shows a toast; any other
     * request code is ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //授权了。
                } else {
                    Toast.makeText(getActivity(), "Please give me storage permission!", Toast.LENGTH_LONG).show();
                    //用户不同意授权。
                }
                break;
            default:
                break;
        }
    }
}
