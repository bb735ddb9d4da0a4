/*
 * Shows a doctor's profile (round avatar, name, job title, sex icon) and lets the user act on that
 * doctor with one confirm button. The doctor arrives in the launching intent as either a
 * SignInfoDto under "doctor_information" or a SignFriendDTO under "doctor_information_item".
 * initView copies the chosen source into member fields, and mIsFromList records which source was
 * applied. onViewClicked reads those fields to pick a chat, an accept-application call or a sign
 * request. Each network method builds a JsonBean, registers its listener, runs the call on a new
 * thread, and posts the result back to the UI thread, where it hides the loading overlay and shows
 * a toast.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import com.elvano.healthyarchives.com.jklc.entity.CommonNetEntity;
import com.elvano.healthyarchives.com.jklc.entity.SignFriendDTO;
import com.elvano.healthyarchives.com.jklc.entity.SignInfoDto;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodChooseDate;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import io.rong.imkit.RongIM;

/**
 * Profile screen whose confirm action depends on the friend state carried in the intent.
 */
public class DoctorInfoActivity extends AppCompatActivity {
    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.sdv_head)
    SimpleDraweeView sdvHead;
    @BindView(R.id.tv_name_detail)
    TextView tvName;
    @BindView(R.id.tv_profession)
    TextView tvProfession;
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;
    @BindView(R.id.rv_name)
    RelativeLayout rvName;
    @BindView(R.id.bt_confirm)
    Button btConfirm;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.rv_loading)
    RelativeLayout rvLoading;
    @BindView(R.id.iv_sex)
    ImageView ivSex;

    /**
     * Set when opened with a SignInfoDto; its query user id is the target of a sign request.
     */
    private SignInfoDto mDoctorInfos;
    /**
     * Set when opened from a friend-list item; its friend_state decides what the confirm button
     * does.
     */
    private SignFriendDTO mDoctorInfosItem;

    /**
     * Target id for addSignDoctor; it stays 0 unless a SignInfoDto is present or friend_state 3
     * copies friend_id into it.
     */
    private int mQueryUserId;
    private String mImage_url = "";
    private String mReal_name = "";
    private String mJob_title="";
    private String mSex;
    /**
     * True only when the list item was applied; onViewClicked then dereferences mDoctorInfosItem,
     * so both must stay in step.
     */
    private boolean mIsFromList = false;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDoctorInfos = getIntent().getParcelableExtra("doctor_information");
        Bundle extras = getIntent().getExtras();
        // Both parcelables come from the same extras bundle, and either one may be absent.
        mDoctorInfosItem = extras.getParcelable("doctor_information_item");
        String style = extras.getString("style");
        setContentView(R.layout.activity_doctor_info);
        // Binding has to follow setContentView so the views exist; initView relies on every bound
        // field, so it runs after this.
        unbinder = ButterKnife.bind(this);
        initView();
        // With style "myFamily" the confirm button is hidden. INVISIBLE keeps its layout space, so
        // the screen does not reflow.
        if (style != null) {
            if (style.equals("myFamily")) {
                btConfirm.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void initView() {
        titleText.setText("医师信息");

        //预设图片
        GenericDraweeHierarchyBuilder genericDraweeHierarchyBuilder = new
                GenericDraweeHierarchyBuilder(getResources());
        // Crops the avatar to a circle.
        RoundingParams roundingParams = new RoundingParams();
        roundingParams.setRoundAsCircle(true);

        // The same drawable serves as placeholder and failure image, so an empty or broken URL
        // looks the same as one still loading; images fade in over 300 ms.
        GenericDraweeHierarchy hierarchy = genericDraweeHierarchyBuilder
                .setFadeDuration(300)
                .setPlaceholderImage(R.drawable.meiyoujiazaiqian, ScalingUtils.ScaleType.FOCUS_CROP)
                .setActualImageScaleType(ScalingUtils.ScaleType.FOCUS_CROP)
                .setFailureImage(R.drawable.meiyoujiazaiqian, ScalingUtils.ScaleType.FOCUS_CROP)
                .setRoundingParams(roundingParams)
                .build();
        sdvHead.setHierarchy(hierarchy);

        if (mDoctorInfos != null) {
            mQueryUserId = mDoctorInfos.getQueryUserId();
            mIsFromList = false;
            mImage_url = mDoctorInfos.getImage_url();
            mReal_name = mDoctorInfos.getReal_name();
            mJob_title=mDoctorInfos.getJob_title();
            //头像
            if (!TextUtils.isEmpty(mImage_url)) {
                // The URL is rewritten by replaceImageUrl before loading; an empty URL skips
                // loading and leaves the placeholder.
                String s = CommonUtils.replaceImageUrl(mImage_url);
                sdvHead.setImageURI(s);
            }
            //姓名
            if (!TextUtils.isEmpty(mReal_name)) {
                tvName.setText(mReal_name);
            } else {
                // Clears the field explicitly, so a null or empty name shows blank text.
                tvName.setText("");
            }
            //职称
            if (!TextUtils.isEmpty(mJob_title)) {
                tvProfession.setText(mJob_title);
            } else {
                tvProfession.setText("");
            }


            // Sex codes: "1" shows the male icon, "2" the female icon, an empty value hides the
            // view, and any other value (for example "3") leaves the ImageView untouched.
            mSex = mDoctorInfos.getSex();
            if (TextUtils.isEmpty(mSex)) {
                ivSex.setVisibility(View.GONE);
            } else if (TextUtils.equals("1", mSex)) {
                ivSex.setImageResource(R.drawable.man);
            } else if (TextUtils.equals("2", mSex)) {
                ivSex.setImageResource(R.drawable.female);
            }
        }

        // Runs after the SignInfoDto block, so if both extras are present the list item overwrites
        // the fields and sets mIsFromList to true.
        if (mDoctorInfosItem != null) {
            mIsFromList = true;
            mImage_url = mDoctorInfosItem.getFriend_image();
            mReal_name = mDoctorInfosItem.getFriend_name();
            mJob_title=mDoctorInfosItem.getJob_title();
            mDoctorInfosItem.getMedical_institution_name();
            mDoctorInfosItem.getFriend_state();
            //头像
            if (!TextUtils.isEmpty(mImage_url)) {
                String s = CommonUtils.replaceImageUrl(mImage_url);
                sdvHead.setImageURI(s);
            }
            //姓名
            if (!TextUtils.isEmpty(mReal_name)) {
                tvName.setText(mReal_name);
            } else {
                tvName.setText("");
            }
            //职称
            if (!TextUtils.isEmpty(mJob_title)) {
                tvProfession.setText(mJob_title);
            } else {
                tvProfession.setText("");
            }

            //好友类型为2时不显示性别
            if (mDoctorInfosItem.getFriend_type() == 2){
                ivSex.setVisibility(View.GONE);
            }
            mSex = mDoctorInfosItem.getSex();
            if (TextUtils.isEmpty(mSex)) {
                ivSex.setVisibility(View.GONE);
            } else if (TextUtils.equals("1", mSex)) {
                ivSex.setImageResource(R.drawable.man);
            } else if (TextUtils.equals("2", mSex)) {
                ivSex.setImageResource(R.drawable.female);
            }

        }
    }

    @OnClick({R.id.bt_confirm, R.id.title_img_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_back:
                finish();
                break;
            case R.id.bt_confirm:
                //分析两种来源
                if (mIsFromList) {
                    int friend_state = mDoctorInfosItem.getFriend_state();
                    //已添加,直接聊天
                    if (friend_state == 2) {
                        RongIM.getInstance().startPrivateChat(getApplicationContext(), "" + mDoctorInfosItem.getFriend_id(), mDoctorInfosItem.getFriend_name());
                    } else if (friend_state == 1) { //接受申请
                        AcceptApplication();
                    } else if (friend_state == 3) {
                        mQueryUserId = mDoctorInfosItem.getFriend_id();
                        ApplyForFriend();
                    }
                } else {
                    // Uses the mQueryUserId taken from the SignInfoDto.
                    ApplyForFriend();
                }
                break;
            default:
                break;
        }
    }

    //接受申请
    private void AcceptApplication() {
        // Shows the blocking overlay and starts the spinner; every callback path below hides it
        // again.
        rvLoading.setVisibility(View.VISIBLE);
        CommonUtils.setRotateAnimation(ivLoading);
        // Captured as a final local because the anonymous Runnable on the worker thread reads it.
        final int friend_id = mDoctorInfosItem.getFriend_id();
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(final String response) {
                // The request runs on the worker thread started below, so view updates are posted
                // back to the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The null check guards against a callback arriving after onDestroy, once
                        // unbind has cleared the view fields.
                        if (rvLoading != null) {
                            rvLoading.setVisibility(View.GONE);
                            ivLoading.clearAnimation();
                        }
                        CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(response, CommonNetEntity.class);
                        if (commonNetEntity != null) {
                            if (commonNetEntity.getErrorCode() == 0) {
                                // Tells EventBus subscribers to refresh their signed-doctor data,
                                // using the tag "refresh_sign_doctor" and code 111.
                                EventBus.getDefault().post(new BloodChooseDate("refresh_sign_doctor",111));
                                ToastUtil.showToast("通过好友申请");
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
        // The listener is set before the thread starts, so the response cannot arrive before a
        // handler exists.
        new Thread(new Runnable() {
            @Override
            public void run() {
                jsonBean.acceptApplication(friend_id);
            }
        }).start();

    }

    //申请医生
    private void ApplyForFriend() {
        rvLoading.setVisibility(View.VISIBLE);
        CommonUtils.setRotateAnimation(ivLoading);
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(final String response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (rvLoading != null) {
                            rvLoading.setVisibility(View.GONE);
                            ivLoading.clearAnimation();
                        }
                        CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(response,
                                CommonNetEntity.class);
                        if (commonNetEntity != null) {
                            int errorCode = commonNetEntity.getErrorCode();
                            if (errorCode == 0) {
                                // A beFriendsNow of 0 means the request is only pending, so the
                                // screen just closes. Any other value means the friendship is
                                // already in place, so SignDoctorActivity opens with doctor_type
                                // 6.
                                int beFriendsNow = commonNetEntity.getBeFriendsNow();
                                if (beFriendsNow == 0) {
                                    ToastUtil.showToast("请求添加签约医生发送成功");
                                    finish();
                                } else {
                                    ToastUtil.showToast("添加好友成功");
                                    Intent intent = new Intent(DoctorInfoActivity.this,
                                            SignDoctorActivity.class);
                                    intent.putExtra("doctor_type", 6);
                                    startActivity(intent);
                                    finish();
                                }
                            } else {
                                // Appends the server's error message to the failure toast when
                                // errorCode is non-zero.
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
                        if (rvLoading != null) {
                            rvLoading.setVisibility(View.GONE);
                            ivLoading.clearAnimation();
                        }
                        ToastUtil.showToast("请求发送失败");
                    }
                });
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                //性别为3时按空值提交
                if (TextUtils.equals("3", mSex)) {
                    mSex = "";
                }
                // The third argument is always sent as an empty string.
                jsonBean.addSignDoctor(mQueryUserId, mReal_name, "", mImage_url,mSex);
            }
        }).start();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder is null if onCreate failed before binding; unbind releases the view references.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * 统计
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Starts the Umeng session and page timing, paired with the onPageEnd call in onPause.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("DoctorInfoActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("DoctorInfoActivity");
    }
}
