package com.elvano.healthyarchives.com.jklc.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.ApplyForVipActivity;
import com.elvano.healthyarchives.com.jklc.activity.ContentSettingsActivity;
import com.elvano.healthyarchives.com.jklc.activity.DisclaimerActivity;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.activity.GetCollectionActivity;
import com.elvano.healthyarchives.com.jklc.activity.MyMessage;
import com.elvano.healthyarchives.com.jklc.activity.OrdersActivity;
import com.elvano.healthyarchives.com.jklc.activity.QrCodeActivity;
import com.elvano.healthyarchives.com.jklc.activity.SignDoctorActivity;
import com.elvano.healthyarchives.com.jklc.activity.SuggestionActivity;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.GetPatientInfo;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.analytics.MobclickAgent;

/**
 * 我的(标题栏样式):头像昵称、二维码名片、签约人数和各功能入口
 */
public class MyselfFragment2 extends Fragment {
    @BindView(R.id.sdv_head)
    SimpleDraweeView sdvHead;
    @BindView(R.id.tv_name_detail)
    TextView tvName;
    @BindView(R.id.iv_)
    SimpleDraweeView iv;
    @BindView(R.id.tv_doctor_number)
    TextView tvDoctorNumber;
    @BindView(R.id.tv_medical_number)
    TextView tvMedicalNumber;
    @BindView(R.id.tv_nurse_number)
    TextView tvNurseNumber;
    @BindView(R.id.tv_study_number)
    TextView tvStudyNumber;
    @BindView(R.id.rv_my_interaction)
    RelativeLayout rvMyInteraction;
    @BindView(R.id.rv_my_collection)
    RelativeLayout rvMyCollection;
    @BindView(R.id.rv_my_feedback)
    RelativeLayout rvMyFeedback;
    @BindView(R.id.rv_my_disclaimer)
    RelativeLayout rvMyDisclaimer;
    @BindView(R.id.rv_my_about_us)
    RelativeLayout rvMyAboutUs;
    @BindView(R.id.rv_orders)
    RelativeLayout rvOrders;
    @BindView(R.id.rv_my_setting)
    ImageView rvMySetting;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rv_my_ask)
    RelativeLayout rvMyAsk;
    @BindView(R.id.tv_vip)
    TextView tvVip;
    Unbinder unbinder;
    private String mHeadImage;
    private String mQrImage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_myself2, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MyselfFragment2");
        showUserInfo();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MyselfFragment2");
    }

    /**
     * 昵称、头像、二维码和签约人数都取自本地保存的数据
     */
    private void showUserInfo() {
        Context context = ExitApplication.context;
        tvName.setText(PreferenceUtils.getString(context, "nick_name", ""));
        GetPatientInfo patientInfo = (GetPatientInfo) PreferenceUtils.readObject(context, OtherConstants.PATIENT_INFO);
        if (patientInfo != null && !TextUtils.isEmpty(patientInfo.getImage())) {
            mHeadImage = CommonUtils.replaceImageUrl(patientInfo.getImage());
            sdvHead.setImageURI(mHeadImage);
        }
        String qrImage = PreferenceUtils.getString(context, "qr_image", null);
        if (!TextUtils.isEmpty(qrImage)) {
            mQrImage = CommonUtils.replaceImageUrl(qrImage);
            iv.setImageURI(mQrImage);
        }
        tvDoctorNumber.setText(String.valueOf(PreferenceUtils.getInt(context, "doctor_numbers", 0)));
        tvMedicalNumber.setText(String.valueOf(PreferenceUtils.getInt(context, "apothecary_numbers", 0)));
        tvNurseNumber.setText(String.valueOf(PreferenceUtils.getInt(context, "nurse_numbers", 0)));
        tvStudyNumber.setText(String.valueOf(PreferenceUtils.getInt(context, "recover_numbers", 0)));
    }

    /**
     * 带上登录信息打开页面
     */
    private Intent getUserIntent(Class<?> cls) {
        Context context = ExitApplication.context;
        Intent intent = new Intent(getActivity(), cls);
        intent.putExtra("accessToken", PreferenceUtils.getString(context, "accessToken", null));
        intent.putExtra("uID", PreferenceUtils.getString(context, "uID", null));
        intent.putExtra("username", PreferenceUtils.getString(context, "username", null));
        intent.putExtra("real_name", PreferenceUtils.getString(context, "real_name", null));
        return intent;
    }

    @OnClick({R.id.iv_, R.id.rl_title, R.id.rv_my_interaction, R.id.rv_my_collection, R.id.rv_my_ask, R.id.rv_my_feedback,
            R.id.rv_my_disclaimer, R.id.rv_my_about_us, R.id.rv_orders, R.id.rv_my_setting, R.id.tv_vip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_:
                //我的二维码名片
                Context context = ExitApplication.context;
                Intent qrCode = new Intent(getActivity(), QrCodeActivity.class);
                qrCode.putExtra("nick_name", PreferenceUtils.getString(context, "nick_name", null));
                qrCode.putExtra("qr_image", mQrImage);
                qrCode.putExtra("head_icon", mHeadImage);
                qrCode.putExtra("sex", PreferenceUtils.getString(context, "sex", null));
                startActivity(qrCode);
                break;
            case R.id.rl_title:
                startActivity(getUserIntent(MyMessage.class));
                break;
            case R.id.rv_my_interaction:
                Intent interaction = new Intent(getActivity(), SignDoctorActivity.class);
                interaction.putExtra("doctor_type", 15);
                startActivity(interaction);
                break;
            case R.id.rv_my_collection:
                Intent collection = new Intent(getActivity(), GetCollectionActivity.class);
                collection.putExtra("is_collection", true);
                startActivity(collection);
                break;
            case R.id.rv_my_ask:
                Intent ask = new Intent(getActivity(), GetCollectionActivity.class);
                ask.putExtra("is_collection", false);
                startActivity(ask);
                break;
            case R.id.rv_my_feedback:
                startActivity(new Intent(getActivity(), SuggestionActivity.class));
                break;
            case R.id.rv_my_disclaimer:
                startActivity(new Intent(getActivity(), DisclaimerActivity.class));
                break;
            case R.id.rv_my_about_us:
                Intent aboutUs = new Intent(getActivity(), DisclaimerActivity.class);
                aboutUs.putExtra("is_about_us", true);
                startActivity(aboutUs);
                break;
            case R.id.rv_my_setting:
                startActivity(new Intent(getActivity(), ContentSettingsActivity.class));
                break;
            case R.id.rv_orders:
                startActivity(new Intent(getActivity(), OrdersActivity.class));
                break;
            case R.id.tv_vip:
                startActivity(new Intent(getActivity(), ApplyForVipActivity.class));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
