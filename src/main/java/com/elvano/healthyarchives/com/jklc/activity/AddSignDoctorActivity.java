/*
 * Screen for adding a signing doctor. On first resume it loads the current user's profile in the
 * background and fills the header card. It then lets the user look up doctors either by a typed
 * phone number or by scanning a QR code. Credentials and the user's own QR image are read from
 * preferences in onCreate and passed to JsonBean requests that each run on a new thread. Every
 * request shows the rotating loading overlay, and its callbacks post view work back through
 * runOnUiThread, first checking that the views are still bound. A lookup with one match opens
 * DoctorInfoActivity, and several matches open SearchedDoctListActivity.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.AddDoctorEntity1;
import com.elvano.healthyarchives.com.jklc.entity.GetPatientInfo;
import com.elvano.healthyarchives.com.jklc.entity.Patient;
import com.elvano.healthyarchives.com.jklc.entity.SignInfoDto;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class AddSignDoctorActivity extends AppCompatActivity {


    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.tv_qr_code)
    TextView tvQrCode;
    @BindView(R.id.view_qr_code)
    View viewQrCode;
    @BindView(R.id.rv_phone)
    RelativeLayout rvPhone;
    @BindView(R.id.rv_qr_code)
    RelativeLayout rvQrCode;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.bt_confirm)
    Button btConfirm;
    @BindView(R.id.rv_phone_search_content)
    RelativeLayout rvPhoneSearchContent;
    @BindView(R.id.iv_second)
    SimpleDraweeView ivSecond;
    @BindView(R.id.ll_qr_code)
    LinearLayout llQrCode;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.view_phone)
    View viewPhone;
    @BindView(R.id.sdv_head)
    SimpleDraweeView sdvHead;
    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.rv_load)
    RelativeLayout rvLoad;
    @BindView(R.id.tv_name_detail)
    TextView tvName;
    @BindView(R.id.tv_profession)
    TextView tvProfession;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_entry)
    ImageView titleEntry;
    /**
     * Tracks which search tab is active; it is set in onViewClicked and read only by the check
     * right after each assignment.
     */
    private boolean mIsQrCode = true;
    /**
     * 判断是否是第一次进入
     */
    private boolean mIsFirstIn = true;
    /**
     * 搜索类型
     *  type : 1 手机号搜索  2 扫描二维码搜索
     */
    private int mType = 0;
    /**
     * User id sent to searchSignDoctor: reset to 0 for a phone search and set to the id parsed
     * from a scanned code for a QR search.
     */
    private int mUserId = 0;



    /**
     * Server path of the user's own QR image, read from the qr_image preference and shown in
     * ivSecond.
     */
    private String mQrImage;


    private String username;


    private String userId;



    private String accessToken;
    private GetPatientInfo getPatientInfo;
    private String realName;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_sign_doctor);
        // Binding must follow setContentView so the views exist; until then every @BindView field
        // is null.
        unbinder = ButterKnife.bind(this);
        username = PreferenceUtils.getString(ExitApplication.context, "username", null);
        // Sent as a string in the profile request; when no id is saved, the default -1 becomes
        // "-1".
        userId = PreferenceUtils.getInt(ExitApplication.context, "userId", -1) + "";
        accessToken = PreferenceUtils.getString(ExitApplication.context, "accessToken", null);
        //从sharepreference中获取数据
        realName = PreferenceUtils.getString(ExitApplication.context, "realName", null);
        mQrImage = PreferenceUtils.getString(getApplicationContext(), "qr_image", null);
        // initView needs mQrImage, so it runs after the preferences are read.
        initView();
    }

    private void initView() {

        titleText.setText("添加签约");
        // The screen opens on the QR panel with the phone search panel hidden, the same panel
        // state that a click on rv_qr_code sets.
        rvPhoneSearchContent.setVisibility(View.GONE);
        llQrCode.setVisibility(View.VISIBLE);
        //初始化图像
        //第一步 创建GenericDraweeHierarchyBuilder
        GenericDraweeHierarchyBuilder infrastructureBuilder = new GenericDraweeHierarchyBuilder(getResources());
        //第二部 创建RoundingParams
        RoundingParams roundingParams = new RoundingParams();
        // Only the avatar hierarchy gets circular rounding; the second hierarchy built below for
        // the QR image leaves it out, so the code is drawn unclipped.
        roundingParams.setRoundAsCircle(true);
        //第三步 创建GenericDraweeHierarchy
        GenericDraweeHierarchy infrastructureInstance = infrastructureBuilder.setFadeDuration(300)
                .setPlaceholderImage(R.drawable.meiyoujiazaiqian, ScalingUtils.ScaleType.FOCUS_CROP)
                .setActualImageScaleType(ScalingUtils.ScaleType.FOCUS_CROP)
                .setFailureImage(R.drawable.meiyoujiazaiqian,ScalingUtils.ScaleType.FOCUS_CROP)
                .setRoundingParams(roundingParams)
                .build();

        //第一步 创建GenericDraweeHierarchyBuilder
        GenericDraweeHierarchyBuilder infrastructureBuilder2 = new GenericDraweeHierarchyBuilder(getResources());
        //第三步 创建GenericDraweeHierarchy
        GenericDraweeHierarchy infrastructureInstance2 = infrastructureBuilder2.setFadeDuration(300)
                .setPlaceholderImage(R.drawable.meiyoujiazaiqian, ScalingUtils.ScaleType.FOCUS_CROP)
                .setActualImageScaleType(ScalingUtils.ScaleType.FOCUS_CROP)
                .setFailureImage(R.drawable.meiyoujiazaiqian,ScalingUtils.ScaleType.FOCUS_CROP)
                .build();

        //第四步 给控件设置GenericDraweeHierarchy
        sdvHead.setHierarchy(infrastructureInstance);
        //给控件设置样式
        ivSecond.setHierarchy(infrastructureInstance2);
        // Without a saved image, ivSecond keeps the placeholder from its hierarchy.
        if (!TextUtils.isEmpty(mQrImage)){
            //设置二维码图片
            String replaceUrl = CommonUtils.replaceImageUrl(mQrImage);
            ivSecond.setImageURI(Uri.parse(replaceUrl));
        }

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session timing and page tracking start here and are closed by the matching calls
        // in onPause.
        MobclickAgent.onResume(this);//统计时长
        MobclickAgent.onPageStart("AddSignDoctorActivity"); //统计页面()
        // mIsFirstIn is cleared only in the success callback. After a failed load, every later
        // resume (for example returning from the scanner or a doctor page) hides the content and
        // requests again. After a success, later resumes leave the loaded profile as it is.
        if (mIsFirstIn) {
            llContent.setVisibility(View.GONE);
            // The title bar's right icon becomes the scan button handled by the title_entry case.
            titleEntry.setImageResource(R.drawable.saoyisao);
            tvHospital.setVisibility(View.GONE);
            requestFromNet();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("AddSignDoctorActivity");
    }
    /**
     * Loads the logged-in user's profile for the header card. The overlay and spinner start before
     * the thread does, and both callbacks stop the animation, hide the overlay and reveal the
     * content.
     */
    private void requestFromNet() {
        rvLoad.setVisibility(View.VISIBLE);
        CommonUtils.setRotateAnimation(ivLoading);
        JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(final String json) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The views are unbound once the screen is destroyed.
                        if (rvLoad == null) return;
                        // Cleared here and not in isFailure, so only a successful response stops
                        // onResume from reloading.
                        mIsFirstIn = false;
                        ivLoading.clearAnimation();
                        rvLoad.setVisibility(View.GONE);
                        llContent.setVisibility(View.VISIBLE);
                        // A null parse result leaves the content visible but unfilled.
                        GetPatientInfo getPatientInfo = GsonUtil.parseJsonToBean(json, GetPatientInfo.class);
                        if (getPatientInfo != null) {
                            String name = getPatientInfo.getNick_name();
                            Patient patientInfo = getPatientInfo.getPatientInfo();
                            // Name and avatar are applied only when patient info is present, even
                            // though both are read from the outer object.
                            if (patientInfo != null) {
                                String sex = patientInfo.getSex();
                                String image = getPatientInfo.getImage();
                                // Sex may arrive as text or as a numeric code. "男" and "女" are
                                // shown directly; any other value is parsed as an integer, so "1"
                                // shows 男 and "2" or "0" shows 女. An empty value leaves the label
                                // unchanged.
                                if (!TextUtils.isEmpty(sex)){
                                    if (sex.equals("男")){
                                        tvProfession.setText("男");
                                    }else if (sex.equals("女")){
                                        tvProfession.setText("女");
                                    }else{
                                        if (Integer.parseInt(sex) == 1){
                                            tvProfession.setText("男");
                                        }else{
                                            tvProfession.setText("女");
                                        }
                                    }
                                }

                                if (!TextUtils.isEmpty(name)) {
                                    tvName.setText(name);
                                }
                                if (!TextUtils.isEmpty(image)) {
                                    String replaceUrl = CommonUtils.replaceImageUrl(image);
                                    sdvHead.setImageURI(replaceUrl);
                                }
                            }
                        }
                    }
                });
            }

            @Override
            public void isFailure(String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On failure mIsFirstIn stays true, so the next onResume retries the load.
                        if (rvLoad == null) return;
                        ivLoading.clearAnimation();
                        rvLoad.setVisibility(View.GONE);
                        llContent.setVisibility(View.VISIBLE);
                        ToastUtil.showToast("请求失败");
                    }
                });
            }
        });
        // The listener is registered before the thread starts, so it is in place before any
        // response can arrive.
        new Thread(new Runnable() {
            @Override
            public void run() {
                jsonBean.getMyInfo3(accessToken, userId, username, realName);
            }
        }).start();
    }

    /**
     * Handles the two tab headers, the search button, the back arrow and the scan icon in the
     * title bar.
     */
    @OnClick({R.id.rv_qr_code, R.id.rv_phone, R.id.bt_confirm, R.id.title_img_back, R.id.title_entry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rv_qr_code:
                // Selecting the QR tab highlights its icon, text and underline, dims the phone
                // tab, and shows the user's own QR image in place of the phone search panel.
                mIsQrCode = false;
                if (!mIsQrCode) {
                    ivPhone.setImageResource(R.drawable.moren_shouji);
                    tvPhone.setTextColor(getResources().getColor(R.color.black333));
                    viewPhone.setVisibility(View.GONE);
                    ivQrCode.setImageResource(R.drawable.erweima);
                    tvQrCode.setTextColor(getResources().getColor(R.color.blue22));
                    viewQrCode.setVisibility(View.VISIBLE);
                    llQrCode.setVisibility(View.VISIBLE);
                    rvPhoneSearchContent.setVisibility(View.GONE);
                }
                break;
            case R.id.rv_phone:
                // The mirror of the QR case: the phone tab is highlighted and the search panel
                // replaces the QR image.
                mIsQrCode = true;
                if (mIsQrCode) {
                    ivPhone.setImageResource(R.drawable.shouji);
                    tvPhone.setTextColor(getResources().getColor(R.color.blue22));
                    viewPhone.setVisibility(View.VISIBLE);
                    ivQrCode.setImageResource(R.drawable.moren_erweima);
                    tvQrCode.setTextColor(getResources().getColor(R.color.black333));
                    viewQrCode.setVisibility(View.GONE);
                    llQrCode.setVisibility(View.GONE);
                    rvPhoneSearchContent.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.bt_confirm:
                String phoneNumber = etPhoneNumber.getText().toString().trim();
                // Only emptiness is checked after trimming; the number is then searched with user
                // id 0 and type 1.
                if (!TextUtils.isEmpty(phoneNumber)) {
                    //联网查询信息
                    mUserId = 0;
                    mType = 1;
                    searchDoctorInfo(phoneNumber,mUserId,mType);
                }else{
                    ToastUtil.showToast("手机号码不能为空");
                }
                break;
            case R.id.title_img_back:
                finish();
                break;
            case R.id.title_entry:
                // Starts the ZXing scan with the app's own capture activity, for any barcode
                // format and with no beep; the decoded text comes back through onActivityResult.
                new IntentIntegrator(this).setCaptureActivity(ZXingCaptureQRCodeActivity.class)
                        .setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES)
                        .setPrompt("请对准二维码")
                        .setCameraId(0)//默认为后置
                        .setBeepEnabled(false)
                        .setBarcodeImageEnabled(true)
                        .initiateScan();
                break;
        }
    }

    /**
     * 联网查询医生信息
     * @param phoneNumber 手机号
     */
    private void searchDoctorInfo(final String phoneNumber, final int userId, final int type) {
        // Phone searches pass the trimmed number with userId 0 and type 1. QR searches pass an
        // empty number with the scanned id and type 2.
        rvLoad.setVisibility(View.VISIBLE);
        CommonUtils.setRotateAnimation(ivLoading);
        // Disabling the button stops a second tap from starting a parallel search while one is
        // pending; each response path below makes it clickable again.
        btConfirm.setClickable(false);
        JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(final String json) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (rvLoad == null) return;
                        btConfirm.setClickable(true);
                        ivLoading.clearAnimation();
                        rvLoad.setVisibility(View.GONE);
                    }
                });
                // Unlike the profile request, parsing and the navigation below run on the thread
                // that delivered the callback; only the view changes are posted to the UI thread.
                AddDoctorEntity1 addDoctorEntity = GsonUtil.parseJsonToBean(json, AddDoctorEntity1.class);
                //判断json 是否为空
                if (addDoctorEntity != null) {
                    int errorCode = addDoctorEntity.getErrorCode();
                    if (errorCode == 0) {
                        ArrayList<SignInfoDto> signInfoDtoList = addDoctorEntity.getSignInfoDtoList();
                        // A null or empty list with error code 0 only hides the overlay, and no
                        // message is shown.
                        if (signInfoDtoList != null && signInfoDtoList.size()>0) {
                              // One match opens its detail page directly and several open a list
                              // to choose from. Both use the key doctor_information, once with a
                              // single Parcelable and once with a Parcelable ArrayList, so the
                              // value's type depends on the match count.
                              if (signInfoDtoList.size() == 1){
                                  //跳转到详情页
                                  Intent intent = new Intent(AddSignDoctorActivity.this, DoctorInfoActivity.class);
                                  Bundle bundle = new Bundle();
                                  bundle.putParcelable("doctor_information",signInfoDtoList.get(0));
                                  intent.putExtras(bundle);
                                  startActivity(intent);
                              }else{
                                  //跳转到选择医生页面 已经医生列表
                                  Intent intent = new Intent(AddSignDoctorActivity.this, SearchedDoctListActivity.class);
                                  Bundle bundle = new Bundle();
                                  bundle.putParcelableArrayList("doctor_information",signInfoDtoList);
                                  intent.putExtras(bundle);
                                  startActivity(intent);
                              }
                        }
                    }else{
                        // A nonzero error code posts a second UI task that repeats the overlay
                        // teardown and adds the server's error message to the toast.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (rvLoad == null) return;
                                btConfirm.setClickable(true);
                                ivLoading.clearAnimation();
                                rvLoad.setVisibility(View.GONE);
                                ToastUtil.showToast("请求失败 : "+addDoctorEntity.getErrorMessage());
                            }
                        });
                    }
                } else {
                    // Reached when the response body cannot be parsed into AddDoctorEntity1.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (rvLoad == null) return;
                            btConfirm.setClickable(true);
                            ivLoading.clearAnimation();
                            rvLoad.setVisibility(View.GONE);
                            ToastUtil.showToast("请求失败");
                        }
                    });
                }
            }

            @Override
            public void isFailure(final String error) {
                // Network-level failures show the error text from JsonBean after the same
                // teardown.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (rvLoad == null) return;
                        btConfirm.setClickable(true);
                        ivLoading.clearAnimation();
                        rvLoad.setVisibility(View.GONE);
                        ToastUtil.showToast("请求失败 : " + error);
                    }
                });
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                jsonBean.searchSignDoctor(phoneNumber, userId, type);
            }
        }).start();
    }


    /**
     * Stops the spinner, hides the overlay and reveals the content. Posting through runOnUiThread
     * lets a background thread call it.
     */
    private void loadFinished() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ivLoading.clearAnimation();
                rvLoad.setVisibility(View.GONE);
                llContent.setVisibility(View.VISIBLE);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //处理扫描二维码的结果
        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        Bundle extras = null;
        if (data != null) {
            extras = data.getExtras();
        }
        // parseActivityResult yields null for results that did not come from the scanner, and
        // those are passed on to super. A cancelled scan gives a result with null contents and is
        // ignored.
        if (scanResult != null) {
            if (scanResult.getContents() != null) {
                String content = scanResult.getContents();
                // 前8个字符之后为用户id
                String substring = content.length() > 8 ? content.substring(8) : "";
                // Example: the content "ABCDEFGH1234" leaves "1234" and searches user id 1234.
                // Content of 8 characters or fewer leaves an empty string, and nothing happens.
                if (!TextUtils.isEmpty(substring)) {
                    try {
                        // A tail that is not a number, or is too large for an int, throws
                        // NumberFormatException and shows the toast instead of searching.
                        mUserId = Integer.parseInt(substring);
                        mType = 2;//二维码搜索
                        //联网查询信息
                        searchDoctorInfo("",mUserId,mType);
                    }catch (NumberFormatException e){
                        ToastUtil.showToast(getApplicationContext(),"无法识别此用户信息");
                    }
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding sets the bound views to null, which the rvLoad checks in the network callbacks
        // rely on; nothing here stops a request that is already running.
        if (unbinder != null){
            unbinder.unbind();
        }
    }
}
