/*
 * Collects attendee details for one meeting (read from the "mData" argument) and turns them into a
 * paid or free booking. The add button checks the form with yesOrNoAdd and moves it into mList
 * through addInformation, and the list view shows the result. The payment button chooses a channel
 * from the meeting price and the selected image button (0 free, 1 Alipay, 2 WeChat), builds the
 * names and total, and opens the isHint dialog. Confirming appends the form entry to mList and
 * calls getMeetingsPay on a worker thread. The reply either starts an Alipay PayTask, whose result
 * comes back through mHandler, sends a WeChat PayReq, or opens ApplyResultActivity for free
 * bookings.
 */
package com.elvano.healthyarchives.com.jklc.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.ApplyResultActivity;
import com.elvano.healthyarchives.com.jklc.adapter.MeetingItemAdapter;
import com.elvano.healthyarchives.com.jklc.alipay.AuthResult;
import com.elvano.healthyarchives.com.jklc.alipay.PayResult;
import com.elvano.healthyarchives.com.jklc.comm.Constant;
import com.elvano.healthyarchives.com.jklc.dialog.SelfDialog;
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

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EnterprisesFragment extends Fragment implements View.OnClickListener{
    /**
     * Message code that the Alipay worker thread posts to mHandler with the payV2 result map.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Message code that mHandler handles as an authorization result; nothing in this class posts
     * it.
     */
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * rb1 checked gives sex 1 on a new Personnel; any other state gives 2.
     */
    private RadioButton rb1, rb2;
    /**
     * A two-way selector for paid meetings: img2 selected means WeChat, otherwise Alipay is used.
     */
    private ImageButton img1, img2;
    private EditText etUnit, etName, etPhone, etIdNumber;
    private TextView tvAdd, tvPayment, tvPhone;
    private LinearLayout llUnit;
    private ScrollView scrollView;
    /**
     * Meeting details whose price picks the free or paid path and whose id is sent as the
     * commodity id.
     */
    private MeetingDetailsModel.DataBean mData;
    private NoScrollListView noScrollListView;
    /**
     * Attendees added so far; the adapter is built from this list and refreshed after each add,
     * and the same list object is sent with the order.
     */
    private List<Personnel> mList = new ArrayList<>();
    private MeetingItemAdapter meetingItemAdapter;
    /**
     * WeChat handle used in the payment reply to check API support and send the PayReq.
     */
    private IWXAPI api;
    private SelfDialog selfDialog;
    /**
     * Set to true when Alipay reports status 9000.
     */
    private boolean canIn = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is built from the fragment_personage layout, and all fields are looked up in
        // initView.
        View view = inflater.inflate(R.layout.fragment_personage, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        rb1 = view.findViewById(R.id.rb_1);
        rb2 = view.findViewById(R.id.rb_2);
        img1 = view.findViewById(R.id.imgView1);
        img2 = view.findViewById(R.id.imgView2);
        etUnit = view.findViewById(R.id.et_unit);
        etName = view.findViewById(R.id.et_name);
        etPhone = view.findViewById(R.id.et_phone_number);
        etIdNumber = view.findViewById(R.id.et_id_number);
        tvAdd = view.findViewById(R.id.tv_add);
        llUnit = view.findViewById(R.id.ll_unit);
        tvPayment = view.findViewById(R.id.tv_payment);
        tvPhone = view.findViewById(R.id.tv_phone);
        scrollView = view.findViewById(R.id.scroll_view);
        // Shows the add button and the company row, which this screen needs for group bookings.
        tvAdd.setVisibility(View.VISIBLE);
        llUnit.setVisibility(View.VISIBLE);


        // The fragment must be created with arguments holding a parcelable under "mData"; the
        // payment click reads its price and id.
        mData = getArguments().getParcelable("mData");

        // If no "servicePhone" is stored, string concatenation shows the text null after the
        // label.
        String phone = PreferenceUtils.getString(getContext(),"servicePhone",null);
        tvPhone.setText("客服电话："+ phone);

        noScrollListView =  view.findViewById(R.id.listview);

        img1.setOnClickListener(this);
        img2.setOnClickListener(this);
        tvAdd.setOnClickListener(this);
        tvPayment.setOnClickListener(this);

        // Starts with img1 selected, so Alipay is the default channel for paid meetings.
        img1.setSelected(true);

        meetingItemAdapter = new MeetingItemAdapter(mList,getActivity());
        noScrollListView.setAdapter(meetingItemAdapter);

        // Asks for storage write permission when the view is created.
        checkPermission();

        api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID",false);
    }

    /**
     * Opens the apply result screen; called after Alipay returns success.
     */
    private void toActivity() {
        Intent intent =  new Intent(getActivity(),ApplyResultActivity.class);
        startActivity(intent);
    }

    /**
     * Checks, in order, company name, attendee name, phone present, phone format, then the ID
     * number only when one was typed. Only the first failure is shown as a toast. Returns true
     * only when every check passes.
     */
    private boolean yesOrNoAdd(){
        boolean bool = false;
        if (TextUtils.isEmpty(etUnit.getText().toString().trim())){
            ToastUtil.showToast("请输入单位名称");
        }else if (TextUtils.isEmpty(etName.getText().toString().trim())){
            ToastUtil.showToast("请输入姓名");
        }else if (TextUtils.isEmpty(etPhone.getText().toString().trim())){
            ToastUtil.showToast("请准确输入您的手机号码，以便我们联系您");
        }else if (!Validator.isMobile(etPhone.getText().toString().trim())){
            ToastUtil.showToast("请输入正确的手机号");
        }else if (!TextUtils.isEmpty(etIdNumber.getText().toString().trim()) && !IdCardUtil.IDCardValidate(etIdNumber.getText().toString().trim())) {
            ToastUtil.showToast(getContext(), "身份证号码格式错误");
        }else {
            bool = true;
        }
        return bool;
    }

    /**
     * Builds a Personnel from the form, appends it to mList, refreshes the adapter and shows the
     * list if it was hidden. The caller validates the form before this runs.
     */
    private void addInformation(){
        Personnel personnel = new Personnel();
        personnel.setName(etName.getText().toString().trim());
        if (rb1.isChecked()){
            personnel.setSex(1);
        }else {
            personnel.setSex(2);
        }
        personnel.setPhone(etPhone.getText().toString().trim());
        personnel.setIdCard(etIdNumber.getText().toString().trim());
        mList.add(personnel);
        meetingItemAdapter.notifyDataSetChanged();
        if (noScrollListView.getVisibility() == View.GONE){
            noScrollListView.setVisibility(View.VISIBLE);
        }


        // Name, phone and ID are cleared, but company and sex are kept, so the next attendee joins
        // the same company. The empty fields also tell the payment click that the form is unused.
        etName.setText("");
        etName.setHint("请输入姓名");
        etPhone.setText("");
        etPhone.setHint("请准确输入您的手机号码，以便我们联系您");
        etIdNumber.setText("");
        etIdNumber.setHint("请您输入身份证号（选填，帮忙预定住宿使用）");
    }

    /**
     * Same Personnel build as addInformation but without refreshing the adapter or clearing
     * fields. The confirm dialog uses it so the form entry goes out with the order.
     */
    private void addList(){
        Personnel personnel = new Personnel();
        personnel.setName(etName.getText().toString().trim());
        if (rb1.isChecked()){
            personnel.setSex(1);
        }else {
            personnel.setSex(2);
        }
        personnel.setPhone(etPhone.getText().toString().trim());
        personnel.setIdCard(etIdNumber.getText().toString().trim());
        mList.add(personnel);
    }


    /**
     * Returns true without any checks when name and phone are both empty, which means the form is
     * not part of the booking. Otherwise it runs the same ordered checks as yesOrNoAdd. For
     * example, a name with no phone shows the phone prompt and returns false.
     */
    private boolean listIsNull(){
        boolean bool = true;
        if (!TextUtils.isEmpty(etName.getText().toString().trim()) || !TextUtils.isEmpty(etPhone.getText().toString().trim())){
            if (TextUtils.isEmpty(etUnit.getText().toString().trim())){
                ToastUtil.showToast("请输入单位名称");
                bool = false;
            }else if (TextUtils.isEmpty(etName.getText().toString().trim())){
                ToastUtil.showToast("请输入姓名");
                bool = false;
            }else if (TextUtils.isEmpty(etPhone.getText().toString().trim())){
                ToastUtil.showToast("请准确输入您的手机号码，以便我们联系您");
                bool = false;
            }else if (!Validator.isMobile(etPhone.getText().toString().trim())){
                ToastUtil.showToast("请输入正确的手机号");
                bool = false;
            }else if (!TextUtils.isEmpty(etIdNumber.getText().toString().trim()) && !IdCardUtil.IDCardValidate(etIdNumber.getText().toString().trim())) {
                ToastUtil.showToast(getContext(), "身份证号码格式错误");
                bool = false;
            }
        }
        return bool;
    }

    /**
     * Request code for the storage permission prompt.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Checks if the app has permission to write to device storage
     * If the app does not has permission then the user will be prompted to grant permissions
     */
    private void checkPermission() {
        // Check if we have write permission
        int permission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Prompts only when the permission is not yet granted.
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                    getActivity(),
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST_EXTERNAL_STORAGE
            );
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches the add button, the two channel buttons and the payment button.
        switch (view.getId()){
            case R.id.tv_add:
                if (yesOrNoAdd()){
                    addInformation();
                }
                break;
            // Clicking an already selected img1 does nothing. Otherwise the inner check is false,
            // so img1 becomes selected and img2 is cleared, which keeps exactly one channel
            // selected.
            case R.id.imgView1:
                if (img1.isSelected()) {

                }else{
                    if(img1.isSelected()){
                        img1.setSelected(false);
                        img2.setSelected(true);
                    }else{
                        img1.setSelected(true);
                        img2.setSelected(false);
                    }
                }
                break;
            // Mirror of the img1 case: img2 becomes selected and img1 is cleared unless img2 was
            // already selected.
            case R.id.imgView2:
                if (img2.isSelected()) {

                }else{
                    if(img2.isSelected()){
                        img1.setSelected(true);
                        img2.setSelected(false);
                    }else{
                        img1.setSelected(false);
                        img2.setSelected(true);
                    }
                }
                break;
            case R.id.tv_payment:
                // Only the exact price text "免费" (free) takes the free path. An empty price or any
                // other value goes through paid checkout.
                if (TextUtils.isEmpty(mData.getPrice()) || !"免费".equals(mData.getPrice())){
                    if (img2.isSelected()){
                        // Stops before any dialog if WeChat is not installed; this check uses a
                        // separate handle built with Constant.WE_CHAT_APP_ID.
                        if (!WXAPIFactory.createWXAPI(getActivity(), Constant.WE_CHAT_APP_ID).isWXAppInstalled()){
                            ToastUtil.showToast("尚未安装微信");
                            return;
                        }
                        // With attendees already listed, the total covers the list plus the form
                        // entry. The form entry counts only if name or phone is filled in, and it
                        // must then pass listIsNull. With an empty list, the form alone must pass
                        // yesOrNoAdd.
                        if (mList.size() > 0){
                            // Form unused: the booking is just the listed attendees.
                            if (TextUtils.isEmpty(etName.getText().toString().trim()) && TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                                String prompt = "";
                                // Joins names with "、", then drops the trailing separator. For
                                // example, A and B give "A、B、" and then "A、B". The list is
                                // non-empty here, so the substring is never negative.
                                for (int i = 0; i < mList.size(); i++) {
                                    prompt += mList.get(i).getName() + "、";
                                }
                                prompt = prompt.substring(0,prompt.length()-1);
                                // An empty price has no total to show. Any other price must be
                                // numeric. The per-person price is multiplied by the head count,
                                // e.g. "12.5" for 3 people gives 37.5.
                                float price = TextUtils.isEmpty(mData.getPrice()) ? 0 : Float.parseFloat(mData.getPrice()) * mList.size();
                                // The float total is rounded half up to two places through
                                // BigDecimal. For example, a price of "0.1" for 3 people gives
                                // about 0.30000001 as a float, which rounds to 0.30 and is shown
                                // as "0.3".
                                BigDecimal b = new BigDecimal(price);
                                float f1 = b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                                // With an empty price the dialog shows that empty text; otherwise
                                // it shows the rounded total.
                                isHint(2,prompt, TextUtils.isEmpty(mData.getPrice()) ? mData.getPrice() : "" + f1);
                            }else if (listIsNull()) {
                                String prompt = "";
                                for (int i = 0; i < mList.size(); i++) {
                                    prompt += mList.get(i).getName() + "、";
                                }
                                prompt += etName.getText().toString().trim();
                                // Head count includes the form entry. For example, price "10" with
                                // 2 listed attendees plus the form gives 30.
                                float price = TextUtils.isEmpty(mData.getPrice()) ? 0 : Float.parseFloat(mData.getPrice()) * (mList.size()+1);
                                BigDecimal b = new BigDecimal(price);
                                float f1 = b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                                isHint(2,prompt,TextUtils.isEmpty(mData.getPrice()) ? mData.getPrice() : ""+f1);
                            }
                        }else {
                            // With no listed attendees, the form alone must be valid, and the
                            // shown price is the single per-person price as received.
                            if (yesOrNoAdd()){
                                isHint(2,etName.getText().toString().trim(),mData.getPrice());
                            }
                        }
                    }else if (!isAliPayInstalled(getContext())){
                        ToastUtil.showToast("尚未安装支付宝");
                        return;
                    }else {
                        // Same three cases as the WeChat branch, but they open the dialog with
                        // channel 1.
                        if (mList.size() > 0){
                            if (TextUtils.isEmpty(etName.getText().toString().trim()) && TextUtils.isEmpty(etPhone.getText().toString().trim())){
                                String prompt = "";
                                for (int i = 0; i < mList.size(); i++) {
                                    prompt += mList.get(i).getName() + "、";
                                }
                                prompt = prompt.substring(0,prompt.length()-1);
                                float price = TextUtils.isEmpty(mData.getPrice()) ? 0 : Float.parseFloat(mData.getPrice()) * mList.size();
                                BigDecimal b = new BigDecimal(price);
                                float f1 = b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                                isHint(1,prompt,TextUtils.isEmpty(mData.getPrice()) ? mData.getPrice() : ""+f1);
                            }else if (listIsNull()) {
                                String prompt = "";
                                for (int i = 0; i < mList.size(); i++) {
                                    prompt += mList.get(i).getName() + "、";
                                }
                                prompt += etName.getText().toString().trim();
                                float price = TextUtils.isEmpty(mData.getPrice()) ? 0 : Float.parseFloat(mData.getPrice()) * (mList.size()+1);
                                BigDecimal b = new BigDecimal(price);
                                float f1 = b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                                isHint(1,prompt,TextUtils.isEmpty(mData.getPrice()) ? mData.getPrice() : ""+f1);
                            }
                        }else {
                            if (yesOrNoAdd()){
                                isHint(1,etName.getText().toString().trim(),mData.getPrice());
                            }
                        }
                    }
                }else {
                    // Free meeting: same attendee cases with no total, and the dialog uses channel
                    // 0.
                    if (mList.size() > 0){
                        if (TextUtils.isEmpty(etName.getText().toString().trim()) && TextUtils.isEmpty(etPhone.getText().toString().trim())){
                            String prompt = "";
                            for (int i = 0; i < mList.size(); i++) {
                                prompt += mList.get(i).getName() + "、";
                            }
                            prompt = prompt.substring(0,prompt.length()-1);
                            isHint(0,prompt,"免费");
                        }else if (listIsNull()) {
                            String prompt = "";
                            for (int i = 0; i < mList.size(); i++) {
                                prompt += mList.get(i).getName() + "、";
                            }
                            prompt += etName.getText().toString().trim();
                            isHint(0,prompt,"免费");
                        }
                    }else {
                        if (yesOrNoAdd()){
                            // mData.getPrice() is "免费" here, because only that text reaches this
                            // branch.
                            isHint(0,etName.getText().toString().trim(),mData.getPrice());
                        }
                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * Sends the order on a new thread. The reply handler undoes the form entry that the confirm
     * dialog appended, then acts by channelId.
     */
    private void getMeetingsPay(final int commodityId, final int type, final String teamName, final int channelId, final List<Personnel> personnelList) {
        new Thread(new Runnable() {
            @Override
            public void run() {

                JsonBean jsonBean = new JsonBean();
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(String state) {
                        // A null activity means the fragment is no longer attached, so the reply
                        // is ignored.
                        final Activity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        // && binds tighter than ||. The test matches the one in onYesClick, so the
                        // form entry appended there is taken off the end of mList again and the
                        // list holds only the attendees added with the add button.
                        if (mList.size() > 0 && !TextUtils.isEmpty(etName.getText().toString().trim()) && !TextUtils.isEmpty(etPhone.getText().toString().trim())|| mList.size() == 0 ){
                            mList.remove(mList.size()-1);
                        }
                        // For Alipay, errorCode 0 means getData() holds the order string for
                        // PayTask.
                        if (channelId == 1) {
                            final MeetingsPayModel meetingsPayModel = GsonUtil.parseJsonToBean(state, MeetingsPayModel.class);
                            if (meetingsPayModel != null) {
                                if (meetingsPayModel.getErrorCode() == 0) {
                                    // payV2 blocks until the user finishes, so it runs on its own
                                    // thread and hands the result map to mHandler instead of
                                    // touching views.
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
                            final MeetingsWXPayModel meetingsWXPayModel = GsonUtil.parseJsonToBean(state, MeetingsWXPayModel.class);
                            if (meetingsWXPayModel != null) {
                                if (meetingsWXPayModel.getErrorCode() == 0) {

                                    MeetingsWXPayModel.DataBean data = meetingsWXPayModel.getData();

                                    // Copies the server-supplied prepay fields and signature into
                                    // the WeChat request unchanged.
                                    PayReq request = new PayReq();
                                    request.appId = data.getAppid();
                                    request.partnerId = data.getPartnerid();
                                    request.prepayId = data.getPrepayid();
                                    request.packageValue = data.getPackageX();
                                    request.nonceStr = data.getNoncestr();
                                    request.timeStamp = data.getTimestamp();
                                    request.sign = data.getSign();
                                    // Sends the request only when the installed WeChat reports at
                                    // least this API level; otherwise a toast is shown.
                                    if(api.getWXAppSupportAPI() >= 0x25010500) {
                                        api.sendReq(request);
                                    } else {
                                        Toast.makeText(activity, "not supported", Toast.LENGTH_LONG).show();
                                    }
                                } else {
                                    ToastUtil.showToast(meetingsWXPayModel.getErrorMessage());
                                }
                            }
                        } else {
                            //免费支付
                            final MeetingsPayModel meetingsPayModel = GsonUtil.parseJsonToBean(state, MeetingsPayModel.class);
                            if (meetingsPayModel != null) {
                                if (meetingsPayModel.getErrorCode() == 0) {
                                    // A free booking opens the result screen only when the server
                                    // data is exactly "FREE".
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
                    public void isFailure(String errMessage) {
                        // On failure, runs on the UI thread, removes the form entry from the list
                        // with the same test as the success path, and shows a network error toast.
                        Activity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mList.size() > 0 && !TextUtils.isEmpty(etName.getText().toString().trim()) && !TextUtils.isEmpty(etPhone.getText().toString().trim()) || mList.size() == 0){
                                    mList.remove(mList.size()-1);
                                }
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
     * Counts Alipay as installed when some activity can handle an "alipays" scheme URI.
     */
    public static boolean isAliPayInstalled(Context context) {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    /**
     * 处理支付宝支付与授权的结果
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // msg.obj holds the result map for the message code.
            switch (msg.what) {
                // 9000 marks success and opens the result screen; 6001 shows the cancelled text;
                // any other status shows the failure text.
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        canIn = true;
                        toActivity();
                    } else {
                        if (TextUtils.equals(resultStatus, "6001")) {
                            showAlert(getActivity(), getString(R.string.pay_cancel));
                        }else {
                            showAlert(getActivity(), getString(R.string.pay_failed));
                        }
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        showAlert(getActivity(), getString(R.string.auth_success) + authResult);
                    } else {
                        // 其他状态值则为授权失败
                        showAlert(getActivity(), getString(R.string.auth_failed) + authResult);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Shows the message with no dismiss callback.
     */
    private static void showAlert(Context ctx, String info) {
        showAlert(ctx, info, null);
    }

    /**
     * One confirm button that only closes the dialog; onDismiss, when given, runs after it closes.
     */
    private static void showAlert(Context ctx, String info, DialogInterface.OnDismissListener onDismiss) {
        new AlertDialog.Builder(ctx)
                .setMessage(info)
                .setPositiveButton(R.string.confirm, null)
                .setOnDismissListener(onDismiss)
                .show();
    }



    /**
     * Confirmation step shared by all three channels. The caller has already validated any form
     * entry, so both buttons can add it without checking again.
     */
    public void isHint(final int channelId,String names,String price){
        selfDialog = new SelfDialog(getContext());
        selfDialog.setTitle("提示");
        // The message names the attendees and the total text passed in.
        selfDialog.setMessage("确定为"+names+"预定次会议吗？\n总价："+price);
        selfDialog.setYesOnclickListener("确定支付", new SelfDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // && binds tighter than ||. With an empty list the validated form is always added.
                // With a non-empty list it is added only when name and phone are both filled.
                if (mList.size() > 0 && !TextUtils.isEmpty(etName.getText().toString().trim()) && !TextUtils.isEmpty(etPhone.getText().toString().trim())|| mList.size() == 0 ){
                    addList();
                }
                // Type is always 1, and the company field is the team name. mList itself is
                // passed, so the reply handler later removes the entry added just above.
                getMeetingsPay(mData.getId(), 1, etUnit.getText().toString().trim(), channelId, mList);
                selfDialog.dismiss();
            }
        });
        selfDialog.setNoOnclickListener("继续添加", new SelfDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                // "Continue adding" with an empty form just scrolls near the top so another
                // attendee can be entered.
                if (TextUtils.isEmpty(etName.getText().toString().trim()) && TextUtils.isEmpty(etPhone.getText().toString().trim())){
                    selfDialog.dismiss();
                    scrollView.smoothScrollTo(0,20);
                }else {
                    // A filled form becomes a list entry and the fields are cleared for the next
                    // attendee.
                    addInformation();
                    selfDialog.dismiss();
                }
            }
        });
        selfDialog.show();
    }


}
