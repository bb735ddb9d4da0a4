/*
 * Shows a care provider's profile and lets the user start a private chat with them or end the
 * signing with them. onCreate reads two optional parcelable profiles and two ints from the
 * launching intent, binds the views, then calls initView to fill the screen. The list-item profile
 * is applied after the search-result profile, so when both are present its values win, and only it
 * fills area, institution, disease and sex. Ending the signing goes through a confirm dialog into
 * deleteRelationship. That method runs the request on a new thread and returns to the UI thread to
 * hide the spinner, broadcast a refresh event, store a lowered count under a preference key chosen
 * by provider type, and close the screen. ApplyForFriend and AcceptApplication follow the same
 * pattern of a JsonBean callback plus a background thread.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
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
import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.comm.Constant;
import com.elvano.healthyarchives.com.jklc.entity.CommonNetEntity;
import com.elvano.healthyarchives.com.jklc.entity.SignFriendDTO;
import com.elvano.healthyarchives.com.jklc.entity.SignInfoDto;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodChooseDate;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.AssetsDbHelp;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import io.rong.imkit.RongIM;

public class DoctorInfoActivity2 extends AppCompatActivity {

    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_name_detail)
    TextView tvName;
    @BindView(R.id.sdv_head)
    SimpleDraweeView sdvHead;
    @BindView(R.id.tv_profession)
    TextView tvProfession;
    @BindView(R.id.tv_institution)
    TextView tvInstitution;
    @BindView(R.id.tv_disease)
    TextView tvDisease;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.rv_name)
    RelativeLayout rvName;
    @BindView(R.id.rv_area)
    RelativeLayout rvArea;
    @BindView(R.id.bt_consult)
    TextView btConsult;
    @BindView(R.id.bt_terminate_contract)
    TextView btTerminate;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.rv_loading)
    RelativeLayout rvLoading;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.rv_myself_info)
    RelativeLayout rvMyselfInfo;

    private String mImage_url = "";
    private String mReal_name = "";
    private String mJob_title = "";
    private Unbinder unbinder;
    private SignInfoDto mDoctorInfos;

    private int mCityId;
    private int mProvinceId;
    private int mCountyId;
    private String mSex;
    private SignFriendDTO mDoctorInfosItem;
    private boolean mIsFromList = false;
    private int mNumbers;
    private int mDoctorType = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Either profile extra may be absent, and initView null-checks each one separately before
        // using it.
        mDoctorInfos = getIntent().getParcelableExtra("doctor_information");
        Bundle bundle = getIntent().getExtras();
        mDoctorInfosItem = bundle.getParcelable("doctor_information_item");
        String style = bundle.getString("style");
        // mNumbers is the current count of signed providers of this type, read under the key
        // "monitor_type". Bundle.getInt returns 0 for a missing key, so a missing "doctor_type"
        // replaces the -1 initializer with 0, and no count is saved after unsigning.
        mNumbers = bundle.getInt("monitor_type");
        mDoctorType = bundle.getInt("doctor_type");
        // The layout must be inflated before ButterKnife.bind, because binding looks the views up
        // in it, and initView needs the bound fields.
        setContentView(R.layout.activity_doctor_info2);
        unbinder = ButterKnife.bind(this);
        initView();

        //如果是从我的家庭成员进来的,就不能进行操作
        if (style != null && style.equals("myFamily")) {
            // INVISIBLE rather than GONE keeps the button's space, so the consult button does not
            // shift.
            btTerminate.setVisibility(View.INVISIBLE);
        }
    }

    private void initView() {
        titleText.setText("医师信息");
        GenericDraweeHierarchyBuilder builder =
                new GenericDraweeHierarchyBuilder(getResources());

        // Fresco takes the corner radius in pixels, so these are 12px corners, not 12dp.
        RoundingParams roundingParams = new RoundingParams();
        roundingParams.setRoundAsCircle(false);//不显示为圆形
        //设置圆角半径
        roundingParams.setCornersRadius(12f);
        GenericDraweeHierarchy hierarchy = builder
                .setFadeDuration(300)   //一般设置一个淡入淡出的动画持续时间（ms）
                .setPlaceholderImage(R.drawable.meiyoujiazaiqian, ScalingUtils.ScaleType.FOCUS_CROP)  //占位符图片,既加载过程中显示的图片
                .setActualImageScaleType(ScalingUtils.ScaleType.FOCUS_CROP)
                .setFailureImage(R.drawable.meiyoujiazaiqian, ScalingUtils.ScaleType.FOCUS_CROP)  //加载失败是显示的图片
                .setRoundingParams(roundingParams)
                .build();
        sdvHead.setHierarchy(hierarchy);

        // Search-result path: the avatar URL is built as DOWNLOAD_URL_B + rewritten path +
        // IMAGE_APP. The list-item path below uses the rewritten value directly, with no prefix or
        // suffix.
        if (mDoctorInfos != null) {
            mIsFromList = false;
            mImage_url = mDoctorInfos.getImage_url();
            mReal_name = mDoctorInfos.getReal_name();
            mJob_title = mDoctorInfos.getJob_title();

            if (!TextUtils.isEmpty(mImage_url)) {
                String s = CommonUtils.replaceImageUrl(mImage_url);
                sdvHead.setImageURI(Constant.DOWNLOAD_URL_B + s + Constant.IMAGE_APP);
            }

            if (!TextUtils.isEmpty(mReal_name)) {
                tvName.setText(mReal_name);
            } else {
                // An empty or null name shows the "未知" placeholder instead of a blank field.
                tvName.setText("未知");
            }

            if (!TextUtils.isEmpty(mJob_title)) {
                tvProfession.setText(mJob_title);
            } else {
                tvProfession.setText("未知");
            }
        }

        // mIsFromList records which source filled the screen; consult and unsign read
        // mDoctorInfosItem and do nothing if only the search-result extra was given.
        if (mDoctorInfosItem != null) {
            mIsFromList = true;
            mImage_url = mDoctorInfosItem.getFriend_image();
            mReal_name = mDoctorInfosItem.getFriend_name();
            mJob_title = mDoctorInfosItem.getJob_title();
            String goodAtDisease = mDoctorInfosItem.getGood_at_disease();
            mDoctorInfosItem.getMedical_institution_address();
            String medicalInstitutionName = mDoctorInfosItem.getMedical_institution_name();
            mDoctorInfosItem.getFriend_state();

            mCityId = mDoctorInfosItem.getCity_id();
            mProvinceId = mDoctorInfosItem.getProvince_id();
            mCountyId = mDoctorInfosItem.getArea_id();

            // A province or city id of 0 or -1 counts as unknown and hides the whole area row. The
            // county is optional and is only looked up when it is neither 0 nor -1.
            if (mCityId == 0 || mProvinceId == 0 || mCityId == -1 || mProvinceId == -1) {
                tvArea.setText("未知");
                rvArea.setVisibility(View.GONE);
            } else {
                AssetsDbHelp assetsDbHelp = new AssetsDbHelp();
                String cityName = assetsDbHelp.searchNameByID("" + mCityId);
                String provinceName = assetsDbHelp.searchNameByID("" + mProvinceId);
                String conName = "";
                if (mCountyId != 0 && mCountyId != -1) {
                    conName = assetsDbHelp.searchNameByID("" + mCountyId);
                }
                // Names are joined with two spaces. Example: province 11, city 1101 and county 0
                // give "P  C"; a county of 110101 gives "P  C  K", provided the lookup returns a
                // non-empty name.
                if (TextUtils.isEmpty(conName)) {
                    tvArea.setText(provinceName + "  " + cityName);
                } else {
                    tvArea.setText(provinceName + "  " + cityName + "  " + conName);
                }
            }

            if (!TextUtils.isEmpty(mImage_url)) {
                String s = CommonUtils.replaceImageUrl(mImage_url);
                // Unlike the search-result path above, the rewritten URL is passed as-is.
                sdvHead.setImageURI(s);
            }

            if (!TextUtils.isEmpty(mReal_name)) {
                tvName.setText(mReal_name);
            } else {
                tvName.setText("未知");
            }

            if (!TextUtils.isEmpty(mJob_title)) {
                tvProfession.setText(mJob_title);
            } else {
                tvProfession.setText("未知");
            }

            if (!TextUtils.isEmpty(medicalInstitutionName)) {
                tvInstitution.setText(medicalInstitutionName);
            } else {
                tvInstitution.setText("未知");
            }

            if (!TextUtils.isEmpty(goodAtDisease)) {
                tvDisease.setText(goodAtDisease);
            } else {
                tvDisease.setText("未知");
            }

            mSex = mDoctorInfosItem.getSex();
            // "1" shows the male icon and "2" the female icon. Any other non-empty value
            // (ApplyForFriend treats "3" as not disclosed) leaves the icon visible with whatever
            // image the layout gives it.
            if (!TextUtils.isEmpty(mSex)) {
                ivSex.setVisibility(View.VISIBLE);
                if (TextUtils.equals("1", mSex)) {
                    ivSex.setImageResource(R.drawable.man);
                } else if (TextUtils.equals("2", mSex)) {
                    ivSex.setImageResource(R.drawable.female);
                }
            } else {
                ivSex.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Back finishes the screen. Each action button first restyles itself as the highlighted
     * gradient and the other button as plain, so the last button pressed stays highlighted.
     */
    @OnClick({R.id.title_img_back, R.id.bt_terminate_contract, R.id.bt_consult})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_back:
                finish();
                break;
            case R.id.bt_terminate_contract:
                //终止契约
                btTerminate.setTextColor(getResources().getColor(R.color.white));
                btTerminate.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_blue_qian));
                btConsult.setTextColor(getResources().getColor(R.color.blue0e));
                btConsult.setBackgroundColor(getResources().getColor(R.color.black_white));
                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setMessage("确定跟此医生解除签约吗？");//设置提示框内容
                dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {//添加按钮
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //解除签约
                        deleteRelationship();
                    }
                });
                // Cancel does nothing beyond the dialog's own dismissal, so no request is sent.
                dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                dialog.show();//显示提示框
                break;

            case R.id.bt_consult:
                //咨询医生
                btConsult.setTextColor(getResources().getColor(R.color.white));
                btConsult.setBackground(getResources().getDrawable(R.drawable.bg_answer_gradual_change_blue_qian));
                btTerminate.setTextColor(getResources().getColor(R.color.red_ff));
                btTerminate.setBackgroundColor(getResources().getColor(R.color.black_white));

                // Chat needs the list-item profile. The friend id, converted to a string, is the
                // conversation target, and the friend name is the title.
                if (mDoctorInfosItem != null) {
                    RongIM.getInstance().startPrivateChat(this, mDoctorInfosItem.getFriend_id() + "", mDoctorInfosItem.getFriend_name());
                }

                break;
            default:
                break;
        }
    }

    /**
     * 解除关系
     */
    private void deleteRelationship() {
        // Only the list-item profile carries the friend id that the delete request needs.
        if (mDoctorInfosItem == null) {
            return;
        }
        // The spinner stays visible until one of the two callbacks hides it.
        rvLoading.setVisibility(View.VISIBLE);
        CommonUtils.setRotateAnimation(ivLoading);
        JsonBean jsonBean = new JsonBean();
        // The request runs on a background thread, so each callback posts to the UI thread before
        // it touches any view.
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // unbind in onDestroy sets the bound fields to null, so this check skips
                        // the view work if the screen closed while the request was in flight.
                        if (rvLoading != null) {
                            rvLoading.setVisibility(View.GONE);
                            ivLoading.clearAnimation();
                        }
                        CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(response, CommonNetEntity.class);
                        if (commonNetEntity != null) {
                            int errorCode = commonNetEntity.getErrorCode();
                            if (errorCode == 0) {
                                //通知刷新签约列表
                                EventBus.getDefault().post(new BloodChooseDate("refresh_sign_doctor", 111));
                                ToastUtil.showToast(getApplicationContext(), "解除签约成功");
                                // Example: with 3 signed doctors and doctor_type 1,
                                // "doctor_numbers" becomes 2. Types outside 1 to 4 change nothing
                                // in preferences.
                                mNumbers--;
                                switch (mDoctorType) {
                                    case 1:
                                        PreferenceUtils.putInt(getApplicationContext(), "doctor_numbers", mNumbers);
                                        break;
                                    case 2:
                                        PreferenceUtils.putInt(getApplicationContext(), "apothecary_numbers", mNumbers);
                                        break;
                                    case 3:
                                        PreferenceUtils.putInt(getApplicationContext(), "nurse_numbers", mNumbers);
                                        break;
                                    case 4:
                                        PreferenceUtils.putInt(getApplicationContext(), "recover_numbers", mNumbers);
                                        break;
                                }
                                // Finishing only on success leaves the screen open, so the user
                                // can retry after a failure toast.
                                finish();
                            } else {
                                ToastUtil.showToast("请求发送失败");
                            }
                        } else {
                            ToastUtil.showToast("请求发送失败");
                        }
                    }
                });
            }

            @Override
            public void isFailure(String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (rvLoading != null) {
                            rvLoading.setVisibility(View.GONE);
                            ivLoading.clearAnimation();
                        }
                        ToastUtil.showToast("请求发送失败");
                    }
                });
            }
        });
        // A new thread is started for each request; the listener set above receives its result.
        new Thread(new Runnable() {
            @Override
            public void run() {
                jsonBean.deleteFriendType(mDoctorInfosItem.getFriend_id());
            }
        }).start();
    }

    /**
     * Sends an accept request for the list-item profile's friend id, so mDoctorInfosItem must be
     * non-null. A response with error code 0 shows a toast and closes the screen.
     */
    private void AcceptApplication() {
        final int friend_id = mDoctorInfosItem.getFriend_id();
        JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String response) {
                CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(response, CommonNetEntity.class);
                if (commonNetEntity != null) {
                    int errorCode = commonNetEntity.getErrorCode();
                    if (errorCode == 0) {
                        ToastUtil.showToast("通过好友申请");
                        finish();
                    }
                }
            }

            @Override
            public void isFailure(String error) {

            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                jsonBean.acceptApplication(friend_id);
            }
        }).start();
    }

    /**
     * Sends a signing request built from the search-result profile's query user id and the name,
     * image and sex cached by initView, so mDoctorInfos must be non-null.
     */
    private void ApplyForFriend() {
        final int queryUserId = mDoctorInfos.getQueryUserId();
        JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(final String response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(response, CommonNetEntity.class);
                        if (commonNetEntity != null) {
                            int errorCode = commonNetEntity.getErrorCode();
                            if (errorCode == 0) {
                                ToastUtil.showToast("请求添加签约医生发送成功");
                                finish();
                            } else {
                                // The server's error message is appended so the user sees why the
                                // request was rejected.
                                ToastUtil.showToast("请求发送失败 : " + commonNetEntity.getErrorMessage());
                            }
                        } else {
                            ToastUtil.showToast("请求发送失败");
                        }
                    }
                });
            }

            @Override
            public void isFailure(String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast("请求发送失败");
                    }
                });
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                // This mapping runs on the worker thread and overwrites the mSex field itself, not
                // just the value that is sent.
                if (TextUtils.equals("3", mSex)) {
                    //保密的传给后台""
                    mSex = "";
                }
                jsonBean.addSignDoctor(queryUserId, mReal_name, "", mImage_url, mSex);
            }
        }).start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view bindings; callbacks that arrive later see null view fields.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name given to onPageStart must match the one given to onPageEnd in onPause, so
        // the page's duration is counted.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("DoctorInfoActivity2"); //统计页面
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("DoctorInfoActivity2");
    }
}
