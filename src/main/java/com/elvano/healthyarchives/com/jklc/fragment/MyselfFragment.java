package com.elvano.healthyarchives.com.jklc.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.ContentSettingsActivity;
import com.elvano.healthyarchives.com.jklc.activity.DisclaimerActivity;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.activity.FirstLoginActivity;
import com.elvano.healthyarchives.com.jklc.activity.GetCollectionActivity;
import com.elvano.healthyarchives.com.jklc.activity.MyMessage;
import com.elvano.healthyarchives.com.jklc.activity.SignDoctorActivity;
import com.elvano.healthyarchives.com.jklc.activity.SuggestionActivity;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.GetPatientInfo;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.analytics.MobclickAgent;

/**
 * 我的:头像昵称、签约人数和各功能入口
 */
public class MyselfFragment extends Fragment {
    @BindView(R.id.sdv_head)
    SimpleDraweeView sdvHead;
    @BindView(R.id.tv_name_detail)
    TextView tvName;
    @BindView(R.id.iv_)
    SimpleDraweeView iv;
    @BindView(R.id.rv_name)
    RelativeLayout rvName;
    @BindView(R.id.tv_doctor_number)
    TextView tvDoctorNumber;
    @BindView(R.id.tv_medical_number)
    TextView tvMedicalNumber;
    @BindView(R.id.tv_nurse_number)
    TextView tvNurseNumber;
    @BindView(R.id.tv_study_number)
    TextView tvStudyNumber;
    @BindView(R.id.rv_myself_info)
    RelativeLayout rvMyselfInfo;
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
    @BindView(R.id.rv_my_setting)
    RelativeLayout rvMySetting;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_myself, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MyselfFragment");
        showUserInfo();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MyselfFragment");
    }

    /**
     * 昵称、头像、二维码和签约人数都取自本地保存的数据
     */
    private void showUserInfo() {
        Context context = ExitApplication.context;
        tvName.setText(PreferenceUtils.getString(context, "nick_name", ""));
        GetPatientInfo patientInfo = (GetPatientInfo) PreferenceUtils.readObject(context, OtherConstants.PATIENT_INFO);
        if (patientInfo != null && !TextUtils.isEmpty(patientInfo.getImage())) {
            sdvHead.setImageURI(CommonUtils.replaceImageUrl(patientInfo.getImage()));
        }
        String qrImage = PreferenceUtils.getString(context, "qr_image", null);
        if (!TextUtils.isEmpty(qrImage)) {
            iv.setImageURI(CommonUtils.replaceImageUrl(qrImage));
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

    @OnClick({R.id.rv_name, R.id.rv_myself_info, R.id.rv_my_interaction, R.id.rv_my_collection, R.id.rv_my_feedback,
            R.id.rv_my_disclaimer, R.id.rv_my_about_us, R.id.rv_my_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rv_name:
                //修改昵称、头像和签约人
                Intent firstLogin = getUserIntent(FirstLoginActivity.class);
                firstLogin.putExtra("is_from_my", "yes");
                startActivity(firstLogin);
                break;
            case R.id.rv_myself_info:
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
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
