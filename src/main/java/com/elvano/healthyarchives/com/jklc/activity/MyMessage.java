/*
 * Shows and edits a patient's basic profile on one Android screen. On the first resume it loads
 * the profile over the network, caches it in preferences and fills every row through showText,
 * which turns numeric codes into labels and blank values into placeholders. Tapping a row opens an
 * editor screen or a dialog, and their results come back as EventBus events to the
 * onEventMainThread overloads. Some of those handlers write the changed Patient back through
 * setDataToNet on a worker thread. Changing the avatar runs camera or album, then crop, then
 * upload, then a profile save, with the rows disabled until the upload ends. The shared
 * getPatientInfo and patientInfo fields are read by click and event handlers, so the first load
 * must finish before they run.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.comm.Constant;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.dialog.ChooseAllergyType;
import com.elvano.healthyarchives.com.jklc.dialog.ChooseNation;
import com.elvano.healthyarchives.com.jklc.dialog.GetHeadIcon;
import com.elvano.healthyarchives.com.jklc.dialog.SetBloodType;
import com.elvano.healthyarchives.com.jklc.dialog.SetEatHabit;
import com.elvano.healthyarchives.com.jklc.dialog.SetSexMarriagePayJob;
import com.elvano.healthyarchives.com.jklc.entity.AreaEntity;
import com.elvano.healthyarchives.com.jklc.entity.DocInfoDto;
import com.elvano.healthyarchives.com.jklc.entity.GetPatientInfo;
import com.elvano.healthyarchives.com.jklc.entity.Patient;
import com.elvano.healthyarchives.com.jklc.entity.UpLoadList;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodChooseDate;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.Camera;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.HideKeyboard;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.SexMarriagePay;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.TextIsEmpty;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.WeightAndHeight;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.CropImageUtils;
import com.elvano.healthyarchives.com.jklc.utils.CustomDatePicker;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import de.greenrobot.event.EventBus;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * 我的信息页面
 */

public class MyMessage extends Activity implements View.OnClickListener {
    /**
     * Besides handling back, this view's window token is used by hideInput to close the soft
     * keyboard.
     */
    private ImageView mTitleBack;
    private TextView mTitleName;
    private TextView mEntry;

    private View mScContent;
    private TextView mTvBmi;

    private TextView mTvName;
    private TextView mTvSex;
    private TextView mTvBirthday;
    private TextView mTvHeight;
    private TextView mTvWeight;
    private TextView mTvNation;
    private TextView mTvProfession;
    private TextView mTvIdNumber;
    private TextView mTvMarriage;
    private TextView mTvLivePlace;
    private TextView mTvMedicalPayStyle;
    private RelativeLayout mRvSex;
    private RelativeLayout mRvBirthday;
    private RelativeLayout mRvHeight;
    private RelativeLayout mRvWeight;
    private RelativeLayout mRvNation;
    private RelativeLayout mRvProfession;
    private RelativeLayout mRvIdNumber;
    private RelativeLayout mRvMarriage;
    private RelativeLayout mRvLivePlace;
    private RelativeLayout mRvMedicalPayStyle;
    private RelativeLayout mRvDoctor;
    private TextView mTvDoctor;
    private TextView mTvNickName;
    private RelativeLayout mRvIdType;
    private TextView mTvIdType;
    private RelativeLayout mRvBmi;
    private RelativeLayout mRvCompany;
    private TextView mTvBloodType;
    private TextView mTvCompany;
    private RelativeLayout mRvBloodType;
    private RelativeLayout mRvEducationLevel;
    private TextView mTvEducation;
    private RelativeLayout mRvEatHabit;
    private RelativeLayout mRvSport;
    private TextView mTvEatHabit;
    private RelativeLayout mRvSmoke;
    private RelativeLayout mRvDrink;
    private TextView mTvAddress;
    private RelativeLayout mRvAddress;
    private TextView mTvAddressDetails;
    private RelativeLayout mRvAddressDetails;
    private TextView mTvLiveType;
    private TextView mTvZipCode;
    private RelativeLayout mRvLiveType;
    private RelativeLayout mRvZipCode;
    private TextView mTvEmergencyPerson;
    private RelativeLayout mRvEmergencyPerson;
    private TextView mTvEmergencyPersonNumber;
    private RelativeLayout mRvEmergencyPersonNumber;
    private TextView mTvRelationship;
    private RelativeLayout mRvRelationship;
    /**
     * Loading overlay shown while the avatar uploads; every upload outcome in jsbeanUpLoad hides
     * it again.
     */
    private View mRvLoading;
    private ImageView mIvLoading;
    /**
     * Holds the cropped avatar path for upload; cropPictureFinish clears it before adding, so it
     * carries at most one entry.
     */
    private ArrayList<String> imagePath = new ArrayList<>();
    /**
     * Passed to the upload call together with imagePath; this class adds nothing to it.
     */
    private ArrayList<String> filePath = new ArrayList<>();
    private RelativeLayout mRvNickName;
    private RelativeLayout mRvName;
    /**
     * The Patient held inside getPatientInfo. requestFromNet and showDatas keep the two pointing
     * at the same object, and setDataToNet sends this one as the edited record.
     */
    private Patient patientInfo;
    /**
     * Type tag passed to upLoadImgAndFileNew along with the image list.
     */
    private String IMAGE = "image";
    /**
     * Whole profile wrapper (patient record plus nickname, image, phone, region ids and names,
     * doctor list). Null until requestFromNet runs, and onClick and the event handlers dereference
     * it without a check.
     */
    private GetPatientInfo getPatientInfo;
    /**
     * Read in onCreate with -1 as the default; stamped onto a freshly built Patient when the
     * server returns no profile.
     */
    private int mUserId;
    /**
     * The four intent extras are used only together: requestFromNet takes the token lookup only
     * when all four are non-empty.
     */
    private String mAccessToken;
    private String mUid;
    private String mUserName;
    private String mRealName;
    /**
     * Row that holds the joined region names; shown when a province name is present.
     */
    private RelativeLayout rlNew;
    private TextView mTvAddress1;
    private RelativeLayout mRvHeadIcon;
    private RelativeLayout mRvPhoneNumber;
    private TextView mTvPhoneNumber;
    private CustomDatePicker customDatePicker;
    /**
     * Current time text from CommonUtils; its first four characters are taken as the year when the
     * birthday range is built, and it is the picker's initial selection.
     */
    private String mCurrentTime;

    /**
     * Each flag is true when its view's text was blank just before showText last wrote to it (see
     * setModifyOrCreate). Some are handed to the selection dialogs through TextIsEmpty.
     */
    private boolean mRealNameIsEmpty;
    private boolean mProfessionIsEmpty;
    private boolean mBirthdayIsEmpty;
    private boolean mSexIsEmpty;
    private boolean mNationIsEmpty;
    private boolean mNickNameIsEmpty;
    private boolean mHeightIsEmpty;
    private boolean mWeightIsEmpty;
    private boolean mIdNumberIsEmpty;
    private boolean mMarriageIsEmpty;
    private boolean mLivePlaceIsEmpty;
    private boolean mMedicalPayStyleIsEmpty;
    /**
     * Region ids copied from the last AreaEntity event; the ids that are sent are written into
     * getPatientInfo instead.
     */
    private int mProvinceId;
    private int mCityId;
    private int mCountyId;
    private SimpleDraweeView mSdvHeadIcon;
    /**
     * Numeric id type code as a string, taken from the profile in showDatas. The id-number row
     * refuses to open while it is empty or "0".
     */
    private String mId_card_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_message);
        mAccessToken = getIntent().getStringExtra("accessToken");
        mUid = getIntent().getStringExtra("uID");
        mUserName = getIntent().getStringExtra("username");
        mRealName = getIntent().getStringExtra("real_name");
        //注册EventBus
        EventBus.getDefault().register(this);
        // Makes the first onResume load the profile; getSpData clears it so later resumes keep
        // what is on screen.
        isFirst = true;
        // Views must be bound before any showText call, and the date picker built here must exist
        // before the birthday row can be tapped.
        initView();
        // Read here, before onResume calls requestFromNet, which can stamp this id onto an empty
        // Patient.
        mUserId = PreferenceUtils.getInt(getApplicationContext(), "userId", -1);
        setWindowStatusBarColor(this ,R.color.white);
    }

    /**
     * 设置状态栏颜色
     */
    public void setWindowStatusBarColor(Activity activity, int colorResId) {
        // Exceptions from theme or resource lookups are caught and only logged, so a failure
        // leaves the default status bar.
        try {
            // Status bar colouring needs Lollipop or later; the flag lets the window draw the
            // bar's background.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(activity.getResources().getColor(colorResId));
            }
            // From Marshmallow the light flag turns the status bar icons dark so they stay visible
            // on the white bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True from onCreate until the first onResume has loaded the profile.
     */
    private boolean isFirst;

    /**
     * 获取sp中的数据
     */
    private void getSpData() {
        // Cleared before loading so only the first resume after creation triggers this.
        isFirst = false;
        // requestFromNet returns with the field filled (never null afterwards), and showDatas then
        // renders that same object.
        requestFromNet();
        showDatas(getPatientInfo);
    }

    /**
     * 设置修改的生日
     *
     * @param time 设置的时间
     */
    private void setInfoToNet(String time) {
        // Fed with the date part of the picker result, for example "yyyy-MM-dd" text; type 6 is
        // the code this class uses for birthday saves.
        patientInfo.setBirthday(time);
        setDataToNet(6);
    }

    /**
     * 联网
     *
     * @param type 类型
     */
    private void setDataToNet(final int type) {
        // Sends patientInfo plus the profile's nickname, image, phone, region ids and home address
        // to the server, tagged with a type code. The callbacks arrive off the UI thread, so the
        // success path hops to it before touching views.
        final JsonBean js = new JsonBean();
        // The listener is attached before the worker thread starts, so it is in place when
        // setMyselfInfo reports back.
        js.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String str) {
                MyMessage.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On success the birthday and the whole profile are cached again, so the
                        // stored copy matches what was just sent.
                        PreferenceUtils.putString(getApplicationContext(), "birthday", getPatientInfo.getPatientInfo().getBirthday());
                        PreferenceUtils.saveObject(ExitApplication.context, OtherConstants.PATIENT_INFO, getPatientInfo);
                        // Type 14 comes from the region handler, which sets only the ids locally.
                        // Fetching the profile again brings the region names that showDatas
                        // displays.
                        if (type == 14) {
                            requestFromNet();
                            showDatas(getPatientInfo);
                        } else {
                            showDatas(getPatientInfo);
                        }
                    }
                });


            }

            @Override
            public void isFailure(String str) {
                // Only a toast is shown on failure; the edited values stay in patientInfo and on
                // screen.
                ToastUtil.showToast("保存失败");
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The type code is forwarded as given. Callers in this class use 6 for birthday, 9
                // for nation, 20 for live type and 14 for region; the avatar save uses 1.
                js.setMyselfInfo(patientInfo, getPatientInfo.getNick_name(), getPatientInfo.getImage(), getPatientInfo.getPhone_number(), getPatientInfo.getProvince_id(), getPatientInfo.getCity_id(), getPatientInfo.getDistrict_id(), getPatientInfo.getTown_id(), getPatientInfo.getCommunity_id(), getPatientInfo.getHome_address(), type, 0, "");
            }
        }).start();
    }

    /**
     * 设用户设置的职业
     *
     * @param mTvProfession 职业view
     * @param sp            职业
     */
    private void setJob(TextView mTvProfession, int sp) {
        // Codes 1 to 16 map to occupation labels. A code of 0 or one outside that range calls
        // nothing, so both the old text and the empty flag for the view stay as they were.
        switch (sp) {
            case 0:
                //未设定
                break;
            case 1:
                showText(mTvProfession, "国家机关负责人");
                break;
            case 2:
                showText(mTvProfession, "党群组织负责人");
                break;
            case 3:
                showText(mTvProfession, "企业负责人");
                break;
            case 4:
                showText(mTvProfession, "事业单位负责人");
                break;
            case 5:
                showText(mTvProfession, "办事人员和有关人员");
                break;
            case 6:
                showText(mTvProfession, "专业技术人员");
                break;
            case 7:
                showText(mTvProfession, "商业、服务业人员");
                break;
            case 8:
                showText(mTvProfession, "生产人员及有关人员");
                break;
            case 9:
                showText(mTvProfession, "运输设备操作人员及有关人员");
                break;
            case 10:
                showText(mTvProfession, "农业生产人员");
                break;
            case 11:
                showText(mTvProfession, "林业生产人员");
                break;
            case 12:
                showText(mTvProfession, "牧业生产人员");
                break;
            case 13:
                showText(mTvProfession, "渔业生产人员");
                break;
            case 14:
                showText(mTvProfession, "水利生产人员");
                break;
            case 15:
                showText(mTvProfession, "军人");
                break;
            case 16:
                showText(mTvProfession, "不便分类的其他从业人员");
                break;
        }
    }

    /**
     * 设置血型
     *
     * @param blood_type
     * @param rh_type
     * @return
     */
    private String setBloodType2(int blood_type, int rh_type) {
        // Builds an "ABO/Rh" label from two codes. A code outside its switch counts as unselected.
        // For example, blood 3 with Rh 2 gives "AB型/阳性", blood 3 with Rh 0 gives "AB型/未选择", and 0
        // with 0 gives "未选择".
        String type1 = "";
        switch (blood_type) {
            case 0:
                //未选择
                break;
            case 1:
                type1 = "A型";
                break;
            case 2:
                type1 = "B型";
                break;
            case 3:
                type1 = "AB型";
                break;
            case 4:
                type1 = "O型";
                break;
            case 5:
                type1 = "不详";
                break;
        }
        String type2 = "";
        switch (rh_type) {
            case 0:
                //未选择
                break;
            case 1:
                type2 = "阴性";
                break;
            case 2:
                type2 = "阳性";
                break;
            case 3:
                type2 = "不祥";
                break;

        }
        // The four branches cover every combination of empty and non-empty parts, so one of them
        // always returns.
        if (TextUtils.isEmpty(type1) && TextUtils.isEmpty(type2)) {
            return "未选择";
        } else if (TextUtils.isEmpty(type1) && !TextUtils.isEmpty(type2)) {
            return "未选择/" + type2;
        } else if (!TextUtils.isEmpty(type1) && TextUtils.isEmpty(type2)) {
            return type1 + "/未选择";
        } else if (!TextUtils.isEmpty(type1) && !TextUtils.isEmpty(type2)) {
            return type1 + "/" + type2;
        }
        return "";
    }

    /**
     * 用户设置的性别 1、男，2、女，0 不做处理
     *
     * @param sp
     */
    private void setSex(int sp) {
        // Only codes 1 and 2 change the label; any other code leaves the previous text. The label
        // is written directly, so mSexIsEmpty is not updated here.
        if (sp != 0) {
            switch (sp) {
                case 0:
                    mTvSex.setText("未选择");
                    break;
                case 1:
                    mTvSex.setText("男");
                    break;
                case 2:
                    mTvSex.setText("女");
                    break;
            }
        }
    }

    @NonNull
    private String setBloodType(String blood_type, String rh_type) {

        // String version of the blood label. An empty blood type with a given Rh returns the Rh
        // alone, both empty give "未选择", and both given give for example "A型/阳性".
        if (TextUtils.isEmpty(blood_type)) {
            if (!TextUtils.isEmpty(rh_type)) {
                blood_type = rh_type;
            } else {
                blood_type = "未选择";
            }
        } else {
            if (!TextUtils.isEmpty(rh_type)) {
                blood_type = blood_type + "/" + rh_type;
            }
        }
        return blood_type;
    }

    /**
     * 从网络请求基本信息
     */
    private void requestFromNet() {
        // getMyInfo returns the profile directly, so the fields set below are ready when this
        // method returns.
        JsonBean jsonBean = new JsonBean();
        // The token lookup needs all four intent extras; missing any one of them falls back to the
        // stored user id.
        if (!TextUtils.isEmpty(mAccessToken)
                && !TextUtils.isEmpty(mUid)
                && !TextUtils.isEmpty(mUserName)
                && !TextUtils.isEmpty(mRealName)) {
            getPatientInfo = jsonBean.getMyInfo(mAccessToken, mUid, mUserName, mRealName);
        } else {
            // With no stored id the preference default gives the string "-1".
            String userId = "" + PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
            getPatientInfo = jsonBean.getMyInfo(userId);
        }
        // When no profile comes back, an empty one carrying mUserId is built and cached, so later
        // code always finds a GetPatientInfo with a Patient inside.
        if (getPatientInfo == null) {
            getPatientInfo = new GetPatientInfo();
            getPatientInfo.setPatientInfo(new Patient());
            patientInfo = getPatientInfo.getPatientInfo();
            patientInfo.setUser_id(mUserId);
            if (patientInfo == null) {
                patientInfo = new Patient();
                patientInfo.setUser_id(mUserId);
                getPatientInfo.setPatientInfo(patientInfo);
            }
            PreferenceUtils.saveObject(ExitApplication.context, OtherConstants.PATIENT_INFO, getPatientInfo);
        } else {
            // The server may return a wrapper without a patient record; a new Patient is attached
            // so patientInfo is never null after this branch.
            patientInfo = getPatientInfo.getPatientInfo();
            if (patientInfo == null) {
                patientInfo = new Patient();
                patientInfo.setUser_id(mUserId);
                getPatientInfo.setPatientInfo(patientInfo);
            }
            String birthday = patientInfo.getBirthday();
            if (!TextUtils.isEmpty(birthday)) {
                PreferenceUtils.putString(getApplicationContext(), "birthday", birthday);
            }
            PreferenceUtils.saveObject(ExitApplication.context, OtherConstants.PATIENT_INFO, getPatientInfo);
        }
        // Birthday and sex are copied to their own preference keys whenever they are non-empty,
        // whichever branch ran above.
        String birthday = patientInfo.getBirthday();
        String sex = patientInfo.getSex();
        if (!TextUtils.isEmpty(birthday)) {
            PreferenceUtils.putString(getApplicationContext(), "birthday", birthday);
        }
        if (!TextUtils.isEmpty(sex)) {
            PreferenceUtils.putString(getApplicationContext(), "sex", sex);
        }
    }

    /**
     * 医保的类型
     *
     * @param sp
     */
    private void setPayStyle(int sp) {
        // Maps stored payment codes 0 to 8 to labels. Code 0 passes "" to showText, which shows
        // "未选择" for this view. These codes differ from the 201 to 208 values the SexMarriagePay
        // handler receives.
        switch (sp) {
            case 0:
                //未设置
                showText(mTvMedicalPayStyle, "");
                break;
            case 1:
                showText(mTvMedicalPayStyle, "城镇职工基本医疗保险");
                break;
            case 2:
                showText(mTvMedicalPayStyle, "城镇居民基本医疗保险");
                break;
            case 3:
                showText(mTvMedicalPayStyle, "新型农村合作医疗");
                break;
            case 4:
                showText(mTvMedicalPayStyle, "贫困救助");
                break;
            case 5:
                showText(mTvMedicalPayStyle, "商业医疗保险");
                break;
            case 6:
                showText(mTvMedicalPayStyle, "全公费");
                break;
            case 7:
                showText(mTvMedicalPayStyle, "全自费");
                break;
            case 8:
                showText(mTvMedicalPayStyle, "其他医保");
                break;
        }
    }

    /**
     * 与什么人住
     *
     * @param sp
     */
    private void setLive_with(int sp) {
        // Maps stored codes 0 to 5 to household labels. Code 0 becomes "未选择" through showText;
        // other codes leave the text unchanged.
        switch (sp) {
            case 0:
                //未设置
                showText(mTvLivePlace, "");
                break;
            case 1:
                showText(mTvLivePlace, "与配偶住");
                break;
            case 2:
                showText(mTvLivePlace, "与子女同住");
                break;
            case 3:
                showText(mTvLivePlace, "与保姆住");
                break;
            case 4:
                showText(mTvLivePlace, "独住");
                break;
            case 5:
                showText(mTvLivePlace, "与配偶及子女住");
                break;
        }
    }

    /**
     * 用户的婚姻状况
     *
     * @param sp
     */
    private void setMarriage(int sp) {
        // Maps stored marriage codes 0 to 5 to labels. The selection dialog reports 196 to 200
        // instead, which are handled in the SexMarriagePay handler.
        switch (sp) {
            case 0:
                //未设置
                showText(mTvMarriage, "");
                break;
            case 1:
                showText(mTvMarriage, "未婚");
                break;
            case 2:
                showText(mTvMarriage, "已婚");
                break;
            case 3:
                showText(mTvMarriage, "丧偶");
                break;
            case 4:
                showText(mTvMarriage, "离异");
                break;
            case 5:
                showText(mTvMarriage, "未说明婚姻状况");
                break;
        }
    }

    /**
     * tv
     *
     * @param text 指向tv
     * @param data 设置的数据
     */
    private void showText(TextView text, String data) {
        // The empty flag is recorded before the text changes, so it describes the view as it was
        // before this write.
        setModifyOrCreate(text);
        // Blank data becomes a placeholder chosen by view id: "未选择" for picked fields and "未填写"
        // for typed ones. For example, showText(mTvHeight, "") shows "未填写". Views not listed, such
        // as company, zip code, emergency contact, address, BMI and live type, keep their previous
        // text.
        if (!TextUtils.isEmpty(data)) {
            text.setText(data);
        } else {
            switch (text.getId()) {
                case R.id.tv_profession: //职业
                case R.id.tv_birthday: //生日
                case R.id.tv_sex://性别
                case R.id.tv_nation: //民族
                case R.id.tv_blood_type: //血型
                case R.id.tv_education_level: //文化程度
                case R.id.tv_marriage: //婚姻
                case R.id.tv_live_place: //与谁同住
                case R.id.tv_medical_pay_style://医疗支付方式
                    text.setText("未选择");
                    break;
                case R.id.tv_name_detail://姓名
                case R.id.tv_nick_name: //昵称
                case R.id.tv_height: //身高
                case R.id.tv_weight: //体重
                case R.id.tv_id_number://身份证号
                case R.id.tv_phone_number: //手机号
                    text.setText("未填写");
                    break;
            }

        }
    }


    /**
     * 保存info
     */
    private void saveInfo(String saveName, String data) {
        // The key is always "nick_name"; the saveName argument is not read.
        PreferenceUtils.putString(ExitApplication.context, "nick_name", data);
    }

    /**
     * 设定view设定数据之后的状态
     *
     * @param text
     */
    private void setModifyOrCreate(TextView text) {
        // The flag is true when the view's trimmed text is empty. On a first render over blank
        // views the flags come out true. Placeholders count as text, so on later renders they come
        // out false even when the value is still unset.
        boolean createOrModify = false;
        if (TextUtils.isEmpty(text.getText().toString().trim())) {
            createOrModify = true;
        } else {
            createOrModify = false;
        }
        // Only views listed here have a flag; other views pass through with no effect.
        switch (text.getId()) {
            case R.id.tv_name_detail://姓名
                mRealNameIsEmpty = createOrModify;
                break;
            case R.id.tv_profession: //职业
                mProfessionIsEmpty = createOrModify;
                break;
            case R.id.tv_birthday: //生日
                mBirthdayIsEmpty = createOrModify;
                break;
            case R.id.tv_sex://性别
                mSexIsEmpty = createOrModify;
                break;
            case R.id.tv_nation: //民族
                mNationIsEmpty = createOrModify;
                break;
            case R.id.tv_nick_name: //昵称
                mNickNameIsEmpty = createOrModify;
                break;
            case R.id.tv_height: //身高
                mHeightIsEmpty = createOrModify;
                break;
            case R.id.tv_weight: //体重
                mWeightIsEmpty = createOrModify;
                break;
            case R.id.tv_id_number://身份证号
                mIdNumberIsEmpty = createOrModify;
                break;
            case R.id.tv_marriage: //婚姻
                mMarriageIsEmpty = createOrModify;
                break;
            case R.id.tv_live_place: //与谁同住
                mLivePlaceIsEmpty = createOrModify;
                break;
            case R.id.tv_medical_pay_style://医疗支付方式
                mMedicalPayStyleIsEmpty = createOrModify;
                break;
        }
    }

    /**
     * 初始化布局
     */
    private void initView() {
        mTitleBack = (ImageView) findViewById(R.id.title_img_back);
        mTitleName = (TextView) findViewById(R.id.title_text);
        mEntry = (TextView) findViewById(R.id.title_entry);

        mTitleName.setText("基本信息");
        mEntry.setText("保存");
        mEntry.setBackgroundColor(Color.WHITE);
        mRvLoading = findViewById(R.id.rv_loading);
        mIvLoading = (ImageView) findViewById(R.id.iv_loading);

        mScContent = findViewById(R.id.sv_content);
        // Taps on the scroll container do nothing; only the rows registered below respond.
        mScContent.setClickable(false);

        mRvNickName = (RelativeLayout) findViewById(R.id.rv_nick_name);
        mRvDoctor = (RelativeLayout) findViewById(R.id.rv_doctor);

        mRvName = (RelativeLayout) findViewById(R.id.rv_name);
        mRvSex = (RelativeLayout) findViewById(R.id.rv_sex);
        mRvBirthday = (RelativeLayout) findViewById(R.id.rv_birthday);
        mRvHeight = (RelativeLayout) findViewById(R.id.rv_height);
        mRvWeight = (RelativeLayout) findViewById(R.id.rv_weight);
        mRvNation = (RelativeLayout) findViewById(R.id.rv_nation);
        mRvProfession = (RelativeLayout) findViewById(R.id.rv_profession);
        mRvIdNumber = (RelativeLayout) findViewById(R.id.rv_id_number);
        mRvMarriage = (RelativeLayout) findViewById(R.id.rv_marriage);
        mRvLivePlace = (RelativeLayout) findViewById(R.id.rv_live_place);
        mRvMedicalPayStyle = (RelativeLayout) findViewById(R.id.rv_medical_pay_style);
        mRvIdType = (RelativeLayout) findViewById(R.id.rv_id_type);
        mRvBmi = (RelativeLayout) findViewById(R.id.rv_bmi);
        mRvCompany = (RelativeLayout) findViewById(R.id.rv_company);
        mRvAddress = (RelativeLayout) findViewById(R.id.rv_address);
        mRvAddressDetails = (RelativeLayout) findViewById(R.id.rv_address_details);
        mRvLiveType = (RelativeLayout) findViewById(R.id.rv_live_type);
        mRvZipCode = (RelativeLayout) findViewById(R.id.rv_zip_code);
        mRvEmergencyPerson = (RelativeLayout) findViewById(R.id.rv_emergency_person);
        mRvEmergencyPersonNumber = (RelativeLayout) findViewById(R.id.rv_emergency_person_number);
        mRvRelationship = (RelativeLayout) findViewById(R.id.rv_relationship);
        mRvHeadIcon = (RelativeLayout) findViewById(R.id.rv_head_icon);
        mRvPhoneNumber = (RelativeLayout) findViewById(R.id.rv_phone_number);
        mRvBloodType = (RelativeLayout) findViewById(R.id.rv_blood_type);
        mRvEducationLevel = (RelativeLayout) findViewById(R.id.rv_education_level);
        mRvEatHabit = (RelativeLayout) findViewById(R.id.rv_eat_habit);
        mRvSport = (RelativeLayout) findViewById(R.id.rv_sport_exercise);
        mRvSmoke = (RelativeLayout) findViewById(R.id.rv_smoke);
        mRvDrink = (RelativeLayout) findViewById(R.id.rv_drink);
        mSdvHeadIcon = (SimpleDraweeView) findViewById(R.id.sdv_head);

        // Each row sends its click to onClick, which switches on the view id.
        mRvEatHabit.setOnClickListener(this);
        mRvDrink.setOnClickListener(this);
        mRvSmoke.setOnClickListener(this);
        mRvSport.setOnClickListener(this);
        mRvEducationLevel.setOnClickListener(this);
        mRvBloodType.setOnClickListener(this);
        mRvHeadIcon.setOnClickListener(this);

        mTitleBack.setOnClickListener(this);
        mEntry.setOnClickListener(this);

        mRvNickName.setOnClickListener(this);
        mRvName.setOnClickListener(this);
        mRvSex.setOnClickListener(this);
        mRvHeight.setOnClickListener(this);
        mRvWeight.setOnClickListener(this);
        mRvNation.setOnClickListener(this);
        mRvProfession.setOnClickListener(this);
        mRvIdNumber.setOnClickListener(this);
        mRvMarriage.setOnClickListener(this);
        mRvLivePlace.setOnClickListener(this);
        mRvBirthday.setOnClickListener(this);
        mRvMedicalPayStyle.setOnClickListener(this);
        mRvDoctor.setOnClickListener(this);
        mRvIdType.setOnClickListener(this);
        mRvAddress.setOnClickListener(this);
        mRvAddressDetails.setOnClickListener(this);
        mRvLiveType.setOnClickListener(this);
        mRvRelationship.setOnClickListener(this);
        mRvEmergencyPerson.setOnClickListener(this);
        mRvEmergencyPersonNumber.setOnClickListener(this);
        mRvZipCode.setOnClickListener(this);
        mRvBmi.setOnClickListener(this);
        mRvCompany.setOnClickListener(this);
        // The community-doctor entry is a text view, not a row, but uses the same dispatcher.
        findViewById(R.id.tv_community_doctor).setOnClickListener(this);

        mTvNickName = (TextView) findViewById(R.id.tv_nick_name);
        mTvDoctor = (TextView) findViewById(R.id.tv_doctor);
        mTvName = (TextView) findViewById(R.id.tv_name_detail);
        mTvSex = (TextView) findViewById(R.id.tv_sex);
        mTvBirthday = (TextView) findViewById(R.id.tv_birthday);
        mTvHeight = (TextView) findViewById(R.id.tv_height);
        mTvWeight = (TextView) findViewById(R.id.tv_weight);
        mTvNation = (TextView) findViewById(R.id.tv_nation);
        mTvProfession = (TextView) findViewById(R.id.tv_profession);
        mTvIdNumber = (TextView) findViewById(R.id.tv_id_number);
        mTvMarriage = (TextView) findViewById(R.id.tv_marriage);
        mTvLivePlace = (TextView) findViewById(R.id.tv_live_place);
        mTvMedicalPayStyle = (TextView) findViewById(R.id.tv_medical_pay_style);
        mTvBloodType = (TextView) findViewById(R.id.tv_blood_type);
        mTvEducation = (TextView) findViewById(R.id.tv_education_level);
        mTvPhoneNumber = (TextView) findViewById(R.id.tv_phone_number);
        mTvEatHabit = (TextView) findViewById(R.id.tv_eat_habit);
        mTvIdType = (TextView) findViewById(R.id.tv_id_type);
        mTvBmi = (TextView) findViewById(R.id.tv_bmi);
        mTvCompany = (TextView) findViewById(R.id.tv_company);
        mTvAddress = (TextView) findViewById(R.id.tv_address);
        mTvAddress1 = (TextView) findViewById(R.id.tv_address1);
        rlNew = (RelativeLayout) findViewById(R.id.rl_new);
        mTvAddressDetails = (TextView) findViewById(R.id.tv_address_details);
        mTvLiveType = (TextView) findViewById(R.id.tv_live_type);
        mTvZipCode = (TextView) findViewById(R.id.tv_zip_code);
        mTvEmergencyPerson = (TextView) findViewById(R.id.tv_emergency_person);
        mTvEmergencyPersonNumber = (TextView) findViewById(R.id.tv_emergency_person_number);
        mTvRelationship = (TextView) findViewById(R.id.tv_relationship);

        //生日选择的范围：120年前至今
        mCurrentTime = CommonUtils.getCurrentTime();
        // Assumes the time text starts with a four-digit year. For a year Y the earliest
        // selectable year is Y minus 120.
        final String currentYear = mCurrentTime.substring(0, 4);
        String endYear = "" + (Integer.parseInt(currentYear) - 120);
        // String.replace swaps every occurrence of the year text for the earlier year.
        String endTime = mCurrentTime.replace(currentYear, endYear);
        String lastTime = endTime + "00:00";


        // The picker's upper bound is now, in the picker's "yyyy-MM-dd HH:mm" format.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String now = sdf.format(new Date());
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                // The picker returns "date time"; only the part before the space is saved as the
                // birthday.
                String date = time.split(" ")[0];
                setInfoToNet(date);
            }
        }, lastTime, now);
        customDatePicker.showSpecificTime(false); // 不显示时和分
        customDatePicker.setIsLoop(true); // 允许循环滚动
    }

    @Override
    public void onClick(View v) {
        // Text fields open SetNickNameActivity with a my_message_style code and, when present, the
        // current value in my_message_DATA. Choice fields open dialogs whose results come back as
        // events. Most cases dereference getPatientInfo, so a tap before the first load would
        // fail.
        switch (v.getId()) {
            case R.id.rv_name: //姓名
                Intent intent1 = new Intent(this, SetNickNameActivity.class);
                intent1.putExtra("my_message_style", 2);
                String real_name = getPatientInfo.getPatientInfo().getReal_name();
                if (!TextUtils.isEmpty(real_name)) {
                    intent1.putExtra("my_message_DATA", real_name);
                }
                startActivity(intent1);
                break;
            case R.id.rv_weight: //体重（weight）
                Intent intent6 = new Intent(this, SetNickNameActivity.class);
                intent6.putExtra("my_message_style", 8);
                double weight = getPatientInfo.getPatientInfo().getWeight();
                // Weight -1 is treated as unset and sent without the extra; 0 is passed through.
                if (weight != -1) {
                    intent6.putExtra("my_message_data_weight", weight);
                }
                startActivity(intent6);
                break;
            case R.id.rv_birthday://生日
                customDatePicker.show(mCurrentTime);
                break;
            case R.id.rv_sex: //性别（sex）
                SetSexMarriagePayJob setSexMarriagePayJob = new SetSexMarriagePayJob(this);
                setSexMarriagePayJob.setStyle(11);
                // The third of the twelve flags carries whether sex was blank before its last
                // render.
                setSexMarriagePayJob.setTextIsEmpty(new TextIsEmpty(false, false, mSexIsEmpty, false, false, false, false, false, false, false, false, false));
                setSexMarriagePayJob.show();
                break;
            case R.id.rv_nation: //民族（nation）
                new ChooseNation(this).show();
                break;
            case R.id.rv_profession: //职业（job）
                ChooseAllergyType chooseAllergyType1 = new ChooseAllergyType(this);
                chooseAllergyType1.setStyle(OtherConstants.JOB_FIRST,false);
                chooseAllergyType1.show();
                break;
            case R.id.rv_id_type: //身份证类型（id_card_type）
                SetSexMarriagePayJob setSexMarriagePayJob11 = new SetSexMarriagePayJob(this);
                setSexMarriagePayJob11.setStyle(22);
                // The id-type dialog receives the occupation flag in the eighth position.
                setSexMarriagePayJob11.setTextIsEmpty(new TextIsEmpty(false, false, false, false, false, false, false, mProfessionIsEmpty, false, false, false, false));
                setSexMarriagePayJob11.show();
                break;
            case R.id.rv_id_number: //身份证号（id_card_number）
                // Without an id type the editor has no format to use, so the user is asked to
                // choose one first.
                if (TextUtils.isEmpty(mId_card_type)) {
                    ToastUtil.showToast("请选择证件类型");
                    break;
                }
                // Throws if the stored type is not numeric.
                int type = Integer.parseInt(mId_card_type);
                if (type == 0) {
                    ToastUtil.showToast("请选择证件类型");
                    break;
                }
                Intent intent3 = new Intent(this, SetNickNameActivity.class);
                // Id types 1 to 4 map to editor styles 5, 23, 24 and 25. Any other non-zero type
                // opens the editor with no style extra.
                if (type == 1) {
                    intent3.putExtra("my_message_style", 5);
                } else if (type == 2) {
                    intent3.putExtra("my_message_style", 23);
                } else if (type == 3) {
                    intent3.putExtra("my_message_style", 24);
                } else if (type == 4) {
                    intent3.putExtra("my_message_style", 25);
                }
                String id_card_number = getPatientInfo.getPatientInfo().getId_card_number();
                if (!TextUtils.isEmpty(id_card_number)) {
                    intent3.putExtra("my_message_DATA", id_card_number);
                }
                startActivity(intent3);
                break;
            case R.id.rv_company://工作单位（company）
                Intent intent47 = new Intent(this, SetNickNameActivity.class);
                intent47.putExtra("my_message_style", 31);
                String company = patientInfo.getCompany();
                if (!TextUtils.isEmpty(company)) {
                    intent47.putExtra("my_message_DATA", company);
                }
                startActivity(intent47);
                break;
            case R.id.rv_zip_code://邮编（post_code）
                Intent intent45 = new Intent(this, SetNickNameActivity.class);
                intent45.putExtra("my_message_style", 29);
                String post_code = patientInfo.getPost_code();
                if (!TextUtils.isEmpty(post_code)) {
                    intent45.putExtra("my_message_DATA", post_code);
                }
                startActivity(intent45);
                break;
            case R.id.rv_phone_number: //手机号（phone_number）
                Intent intent4 = new Intent(this, SetNickNameActivity.class);
                intent4.putExtra("my_message_style", 13);
                String phone_number = getPatientInfo.getPhone_number();
                if (!TextUtils.isEmpty(phone_number)) {
                    intent4.putExtra("my_message_DATA", phone_number);
                }
                startActivity(intent4);
                break;
            case R.id.title_img_back: //返回
                finish();
                break;
            // Save only closes the screen like back; this class sends no batch of edits here.
            case R.id.title_entry: //保存
                finish();
                break;
            case R.id.rv_smoke: //吸烟
                Intent intent20 = new Intent(this, Exercise.class);
                intent20.putExtra("my_health", OtherConstants.SMOKE);
                startActivity(intent20);
                break;
            case R.id.rv_height: //身高（height）
                Intent intent7 = new Intent(this, SetNickNameActivity.class);
                intent7.putExtra("my_message_style", 9);
                // As with weight, -1 means unset, and the value travels under the same
                // "my_message_data_weight" key.
                double height = getPatientInfo.getPatientInfo().getHeight();
                if (height != -1) {
                    intent7.putExtra("my_message_data_weight", height);
                }
                startActivity(intent7);
                break;
            case R.id.rv_drink://饮酒
                Intent intent40 = new Intent(this, Exercise.class);
                intent40.putExtra("my_health", OtherConstants.DRINK);
                startActivity(intent40);
                break;
            case R.id.rv_head_icon://头像
                new GetHeadIcon(this).show();
                break;
            case R.id.rv_doctor://关注的医生
                // A non-empty followed-doctor list is passed on as a JSON string; a null or empty
                // one opens the other doctor screen instead.
                ArrayList<DocInfoDto> docInfoDtoList = getPatientInfo.getDocInfoDtoList();
                if (docInfoDtoList != null && docInfoDtoList.size() > 0) {
                    Intent intent2 = new Intent(this, SignDoctor4Activity.class);
                    String druguseinformation_list = GsonUtil.parseToJson(docInfoDtoList);
                    intent2.putExtra("druguseinformation_list", druguseinformation_list);
                    startActivity(intent2);
                } else {
                    startActivity(new Intent(this, SignDoctor1Activity.class));
                }
                break;
            case R.id.tv_community_doctor://社区签约医生
                Intent intent46 = new Intent(this, CommunityDoctorActivity.class);
                // The whole profile object is passed as the extra under the PATIENT_INFO key.
                intent46.putExtra(OtherConstants.PATIENT_INFO, getPatientInfo);
                startActivity(intent46);
                break;
            case R.id.rv_nick_name://昵称
                Intent intent = new Intent(this, SetNickNameActivity.class);
                intent.putExtra("my_message_style", 1);
                String nick_name = getPatientInfo.getNick_name();
                if (!TextUtils.isEmpty(nick_name)) {
                    intent.putExtra("my_message_DATA", nick_name);
                }
                startActivity(intent);
                break;
            case R.id.rv_address:
                startActivity(new Intent(this, ProvinceActivity.class));
                break;
            case R.id.rv_address_details:
                Intent intent41 = new Intent(this, SetNickNameActivity.class);
                intent41.putExtra("my_message_style", 32);
                String home_address = getPatientInfo.getHome_address();
                if (!TextUtils.isEmpty(home_address)) {
                    intent41.putExtra("my_message_DATA", home_address);
                }
                startActivity(intent41);
                break;
            case R.id.rv_emergency_person:
                Intent intent43 = new Intent(this, SetNickNameActivity.class);
                intent43.putExtra("my_message_style", 26);
                String emergency_name = patientInfo.getEmergency_name();
                if (!TextUtils.isEmpty(emergency_name)) {
                    intent43.putExtra("my_message_DATA", emergency_name);
                }
                startActivity(intent43);
                break;
            case R.id.rv_relationship:
                Intent intent42 = new Intent(this, SetNickNameActivity.class);
                intent42.putExtra("my_message_style", 27);
                String relationship = patientInfo.getEmergency_relationship();
                if (!TextUtils.isEmpty(relationship)) {
                    intent42.putExtra("my_message_DATA", relationship);
                }
                startActivity(intent42);
                break;
            case R.id.rv_emergency_person_number:
                Intent intent44 = new Intent(this, SetNickNameActivity.class);
                intent44.putExtra("my_message_style", 28);
                String number = patientInfo.getEmergency_number();
                if (!TextUtils.isEmpty(number)) {
                    intent44.putExtra("my_message_DATA", number);
                }
                startActivity(intent44);
                break;
            case R.id.rv_live_type:
                ChooseAllergyType chooseAllergyType = new ChooseAllergyType(this);
                chooseAllergyType.setStyle(OtherConstants.LIVE_TYPE,false);
                chooseAllergyType.show();
                break;
            case R.id.rv_blood_type:
                SetBloodType setBloodType = new SetBloodType(this);
                // Blood type uses its own dialog class with style 14.
                setBloodType.setStyle(14);
                setBloodType.show();
                break;
            case R.id.rv_education_level:
                SetSexMarriagePayJob setSexMarriagePayJob7 = new SetSexMarriagePayJob(this);
                setSexMarriagePayJob7.setStyle(15);
                setSexMarriagePayJob7.show();
                break;
            case R.id.rv_marriage:
                SetSexMarriagePayJob setSexMarriagePayJob1 = new SetSexMarriagePayJob(this);
                setSexMarriagePayJob1.setStyle(10);
                setSexMarriagePayJob1.setTextIsEmpty(new TextIsEmpty(false, false, false, false, false, false, false, false, false, mMarriageIsEmpty, false, false));
                setSexMarriagePayJob1.show();
                break;
            case R.id.rv_live_place:
                SetSexMarriagePayJob setSexMarriagePayJob5 = new SetSexMarriagePayJob(this);
                setSexMarriagePayJob5.setStyle(6);
                setSexMarriagePayJob5.show();
                break;
            case R.id.rv_medical_pay_style:
                SetSexMarriagePayJob setSexMarriagePayJob2 = new SetSexMarriagePayJob(this);
                setSexMarriagePayJob2.setStyle(12);
                // The medical-payment dialog receives both the sex flag and the payment flag.
                setSexMarriagePayJob2.setTextIsEmpty(new TextIsEmpty(false, false, mSexIsEmpty, false, false, false, false, false, false, false, false, mMedicalPayStyleIsEmpty));
                setSexMarriagePayJob2.show();
                break;
            case R.id.rv_eat_habit:
                SetEatHabit setEatHabit = new SetEatHabit(this);
                setEatHabit.show();
                break;
            case R.id.rv_sport_exercise: //运动
                Intent intent10 = new Intent(this, Exercise.class);
                intent10.putExtra("my_health", OtherConstants.EXERCISE);
                startActivity(intent10);
                break;

        }
    }


    /**
     * Eventbus注册的事件
     *
     * @param getPatientInfo
     */
    public void onEventMainThread(GetPatientInfo getPatientInfo) {
        // The event's payload is ignored: the profile is fetched again and the refreshed field is
        // rendered.
        requestFromNet();
        showDatas(this.getPatientInfo);

    }

    /**
     * 显示基本信息
     *
     * @param getPatientInfo
     */
    private void showDatas(GetPatientInfo getPatientInfo) {
        // A null argument renders nothing. Otherwise the argument replaces the field, and
        // patientInfo is re-pointed at its Patient so later edits go to the displayed object.
        if (getPatientInfo != null) {
            this.getPatientInfo = getPatientInfo;
            patientInfo = getPatientInfo.getPatientInfo();
            if (patientInfo != null) {
                showText(mTvNickName, getPatientInfo.getNick_name());
                showText(mTvPhoneNumber, getPatientInfo.getPhone_number());
                //显示图像的
                String image = getPatientInfo.getImage();
                // An empty real name becomes "" so both the name row and the chat user entry get a
                // non-null string.
                String real_name1 = patientInfo.getReal_name();
                if (TextUtils.isEmpty(real_name1)) {
                    real_name1 = "";
                }
                // With an image path, the URL is rewritten by CommonUtils, loaded into the avatar
                // view and pushed to the RongIM user cache under the user id as text. Without one,
                // the avatar and the cache are left alone.
                if (!TextUtils.isEmpty(image)) {
                    String s = CommonUtils.replaceImageUrl(image);
                    mSdvHeadIcon.setImageURI(s);
                    int user_id = patientInfo.getUser_id();
                    if (!TextUtils.isEmpty(s)) {
                        RongIM.getInstance().refreshUserInfoCache(new UserInfo(user_id + "", real_name1, Uri.parse(s)));
                    } else {

                        RongIM.getInstance().refreshUserInfoCache(new UserInfo(user_id + "", real_name1, Uri.parse("")));

                    }
                }
                //证件类型
                mId_card_type = patientInfo.getId_card_type();
                setIdCardType(mId_card_type);
                //单位
                showText(mTvCompany, patientInfo.getCompany());
                showText(mTvEmergencyPerson, patientInfo.getEmergency_name());
                showText(mTvEmergencyPersonNumber, patientInfo.getEmergency_number());
                //紧急联系人关系
                showText(mTvRelationship, patientInfo.getEmergency_relationship());
                //邮编
                showText(mTvZipCode, patientInfo.getPost_code());
                //bmi,身高，体重
                double height = patientInfo.getHeight();
                double weight = patientInfo.getWeight();
                // BMI is shown only when both values are known; see showBmi.
                showBmi(height, weight);
                showText(mTvName, real_name1);
                // Sex may be stored as a label or as a code. For example "女" maps to 2 and "1"
                // stays 1; any other non-numeric text throws NumberFormatException.
                String sex = patientInfo.getSex();
                if (!TextUtils.isEmpty(sex)) {
                    //性别可能是‘男’、‘女’,因此换成数字
                    if (sex.equals("男")) {
                        setSex(Integer.parseInt("1"));
                    } else if (sex.equals("女")) {
                        setSex(Integer.parseInt("2"));
                    } else {
                        //设置sex
                        setSex(Integer.parseInt(sex));
                    }

                }
                showText(mTvBirthday, patientInfo.getBirthday());
                //身高（height）
                setHeight(patientInfo);
                setWeight(patientInfo);
                //与定义的数组的值对应即可（info_nation）
                String nation = patientInfo.getNation();
                // "0" means no nation chosen. Code n indexes NATIONS[n - 1], so "1" shows
                // NATIONS[0].
                if (!TextUtils.isEmpty(nation)) {
                    if (!TextUtils.equals("0", nation)) {
                        int i = Integer.parseInt(nation) - 1;
                        showText(mTvNation, OtherConstants.NATIONS[i]);
                    }
                }
                //用户设定的职业
                String job = patientInfo.getJob();
                if (!TextUtils.isEmpty(job)) {
                    setJob(mTvProfession, Integer.parseInt(job));
                }
                //身份证号
                String id_card_number = patientInfo.getId_card_number();
                showText(mTvIdNumber, id_card_number);

                //血型（）
                String blood_type_s = patientInfo.getBlood_type();
                // Missing codes default to 0, which setBloodType2 renders as unselected.
                int blood_type = 0;
                if (!TextUtils.isEmpty(blood_type_s)) {
                    blood_type = Integer.parseInt(blood_type_s);
                }

                String rh_type_s = patientInfo.getRh_type();
                int rh_type = 0;
                if (!TextUtils.isEmpty(rh_type_s)) {
                    rh_type = Integer.parseInt(rh_type_s);
                }
                //血型2
                String blood_type1 = setBloodType2(blood_type, rh_type);
                // Written with setText rather than showText, so the blood-type empty flag is not
                // updated here.
                mTvBloodType.setText(blood_type1);

                //文化程度 educational_level
                String educational_level = patientInfo.getEducational_level();
                if (!TextUtils.isEmpty(educational_level)) {
                    setEducationalLevel(mTvEducation, Integer.parseInt(educational_level));
                }

                //类型
                String live_type = patientInfo.getLive_type();
                if (!TextUtils.isEmpty(live_type)) {
                    setLiveType(Integer.parseInt(live_type));

                }

                //（婚姻状况）
                String marriage = patientInfo.getMarriage();
                if (!TextUtils.isEmpty(marriage)) {
                    setMarriage(Integer.parseInt(marriage));
                }
                //与什么同住
                String live_with = patientInfo.getLive_with();
                if (!TextUtils.isEmpty(live_with)) {
                    setLive_with(Integer.parseInt(live_with));
                }
                //（医疗保险的付款方式）
                String medical_payment = patientInfo.getMedical_payment();
                if (!TextUtils.isEmpty(medical_payment)) {
                    setPayStyle(Integer.parseInt(medical_payment));
                }
                // setEatHabit reads eating_type from the getPatientInfo field, which was just set
                // to this same object above.
                String eating_habit = getPatientInfo.getPatientInfo().getEating_habit();
                setEatHabit(eating_habit);


                String province_name = getPatientInfo.getProvince_name();
                String city_name = getPatientInfo.getCity_name();
                String district_name = getPatientInfo.getDistrict_name();
                String town_name = getPatientInfo.getTown_name();
                String community_name = getPatientInfo.getCommunity_name();
                // Region names are shown only when a province name exists. The joined string is
                // then non-empty, so the row is always made visible in this branch.
                if (!TextUtils.isEmpty(province_name)) {
                    String address = province_name + city_name + district_name + town_name + community_name;
                    if (TextUtils.isEmpty(address)) {
                        rlNew.setVisibility(View.GONE);
                    } else {
                        rlNew.setVisibility(View.VISIBLE);
                    }
                    mTvAddress.setText("");
                    showText(mTvAddress1, address);
                }
                String home_address = getPatientInfo.getHome_address();
                showText(mTvAddressDetails, home_address);
                //关注的医生
                mTvDoctor.setVisibility(View.GONE);
            }

        }
    }

    /**
     * 设置bmi
     *
     * @param height h
     * @param weight w
     */
    private void showBmi(double height, double weight) {
        // Height is in centimetres and weight in kilograms; -1 and 0 mean unknown and skip the
        // row. For example 170 cm and 65 kg give 65 / (1.7 × 1.7) ≈ 22.49, formatted as
        // "22.5kg/m²". The "#.0" pattern prints values below 1 without a leading zero.
        if (weight != -1 && weight != 0 && height != -1 && height != 0) {
            height = height / 100;
            double bmi = weight / (height * height);
            DecimalFormat df = new DecimalFormat("#.0");
            String format = df.format(bmi);
            showText(mTvBmi, format + "kg/m²");
        }
    }

    /**
     * 设置证件类型
     *
     * @param id_card_type
     */
    private void setIdCardType(String id_card_type) {
        // Types 1 to 4 map to document names; other codes leave the label as it was. setText is
        // used directly, so there is no placeholder and no empty flag.
        if (!TextUtils.isEmpty(id_card_type)) {
            int type = Integer.parseInt(id_card_type);
            if (type == 1) {
                mTvIdType.setText("居民身份证");
            } else if (type == 2) {
                mTvIdType.setText("港澳居民来往内地通行证");
            } else if (type == 3) {
                mTvIdType.setText("台湾居民来往内地通行证");
            } else if (type == 4) {
                mTvIdType.setText("其他法定有效证件");
            }
        }
    }

    /**
     * 配置文化程度 educational_level
     *
     * @param mTvEducation
     * @param educational_level
     */
    private void setEducationalLevel(TextView mTvEducation, int educational_level) {
        // Codes 1 to 10 map to education labels; 0 and unknown codes leave the view untouched.
        switch (educational_level) {
            case 0:
                //未设定
                break;
            case 1:
                showText(mTvEducation, "文盲及半文盲");
                break;
            case 2:
                showText(mTvEducation, "小学");
                break;
            case 3:
                showText(mTvEducation, "初中");
                break;
            case 4:
                showText(mTvEducation, "高中");
                break;
            case 5:
                showText(mTvEducation, "中专");
                break;
            case 6:
                showText(mTvEducation, "大专");
                break;
            case 7:
                showText(mTvEducation, "本科");
                break;
            case 8:
                showText(mTvEducation, "硕士");
                break;
            case 9:
                showText(mTvEducation, "博士");
                break;
            case 10:
                showText(mTvEducation, "其他");
                break;
        }
    }

    /**
     * 饮食习惯
     *
     * @param eating_habit
     */
    private void setEatHabit(String eating_habit) {
        // Joins the main habit (1 to 3) with the comma-separated preferences in eating_type (1
        // salt, 2 oil, 3 sugar). For example habit "2" with type "1, 3" gives "荤食为主,嗜盐,嗜糖".
        String habit = "";

        if (!TextUtils.isEmpty(eating_habit)) {
            int i1 = Integer.parseInt(eating_habit);
            switch (i1) {
                case 0:
                    //未设置

                    break;
                case 1:
                    habit = "荤素均衡";
                    break;
                case 2:
                    habit = "荤食为主";
                    break;
                case 3:
                    habit = "素食为主";
                    break;
            }
        }
        String eating_type = getPatientInfo.getPatientInfo().getEating_type();
        if (!TextUtils.isEmpty(eating_type)) {
            String[] split = eating_type.split(",");
            for (int i = 0; i < split.length; i++) {
                // Tokens are trimmed, so spaces after commas are allowed; a non-numeric token
                // throws.
                String s = split[i].toString().trim();
                if (Integer.parseInt(s) == 1) {
                    if (TextUtils.isEmpty(habit)) {
                        habit = "嗜盐";
                    } else {
                        habit = habit + "," + "嗜盐";
                    }
                } else if (Integer.parseInt(s) == 2) {
                    if (TextUtils.isEmpty(habit)) {
                        habit = "嗜油";
                    } else {
                        habit = habit + "," + "嗜油";
                    }
                } else if (Integer.parseInt(s) == 3) {
                    if (TextUtils.isEmpty(habit)) {
                        habit = "嗜糖";
                    } else {
                        habit = habit + "," + "嗜糖";
                    }
                }
            }
        }
        // The label is updated only when something was found, so a profile with no habits leaves
        // the earlier text in place.
        if (!TextUtils.isEmpty(habit)) {
            mTvEatHabit.setVisibility(View.VISIBLE);
            mTvEatHabit.setText(habit);
        }

    }

    private void setHeight(Patient patientInfo) {
        // Zero renders as the "未填写" placeholder. Otherwise the double is joined as text, so 170
        // shows "170.0cm".
        double height = patientInfo.getHeight();
        if (height == 0) {
            showText(mTvHeight, "");
        } else {
            showText(mTvHeight, height + "cm");
        }
    }

    private void setWeight(Patient patientInfo) {
        // Same rule as height: 0 shows "未填写", and 65 shows "65.0kg".
        double weight = patientInfo.getWeight();
        if (weight == 0) {
            showText(mTvWeight, "");
        } else {
            showText(mTvWeight, weight + "kg");
        }

    }

    /**
     * EventBus 隐藏软键盘事件的监听
     *
     * @param hideKeyboard
     */
    public void onEventMainThread(HideKeyboard hideKeyboard) {
        // Any attached view in this window gives a usable token; the title back button is always
        // present.
        hideInput(this, mTitleBack);
    }

    /**
     * 隐藏软键盘的方法
     *
     * @param context
     * @param view
     */
    private void hideInput(Context context, View view) {
        // hideSoftInputFromWindow with flags 0 closes the keyboard for that window whatever way it
        // was opened.
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 监听选择的生日、民族和类型
     *
     * @param time 选择的结果
     */
    public void onEventMainThread(BloodChooseDate time) {
        // Style 7 carries the birthday text. For the other styles the time field acts as a tag:
        // "nation" carries a nation code in the style, and "177" carries a live-type code. Each
        // path saves with its own type code.
        if (time.getStyle() == 7) {
            String time1 = time.getTime();
            mTvBirthday.setText(time1);
            setDataToNet(6);
        } else {
            if (TextUtils.equals("nation", time.getTime())) {
                showText(mTvNation, time.getName());
                // The style number is stored as the nation code and later shown as NATIONS[code -
                // 1].
                patientInfo.setNation(time.getStyle() + "");
                setDataToNet(9);
            } else if (TextUtils.equals("177", time.getTime())) {
                int style = time.getStyle();
                setLiveType(style);
                patientInfo.setLive_type(time.getStyle() + "");
                setDataToNet(20);
            }

        }

    }

    /**
     * 设置类型
     *
     * @param style
     */
    private void setLiveType(int style) {
        // 1 is "户籍" and 2 is "非户籍". Any other code passes "", and showText has no placeholder for
        // this view, so the old text stays.
        String name = "";
        if (style == 1) {
            name = "户籍";
        } else if (style == 2) {
            name = "非户籍";
        }
        showText(mTvLiveType, name);
    }


    /**
     * 监听修改身高和体重的监听
     *
     * @param weightAndHeight
     */
    public void onEventMainThread(WeightAndHeight weightAndHeight) {

        // Only the label changes here, in capitals ("KG", "CM"); nothing is saved and the BMI row
        // is not recomputed.
        if (weightAndHeight.getStyle() == 8) {
            mTvWeight.setText(weightAndHeight.getWeight() + "KG");
        } else if (weightAndHeight.getStyle() == 9) {
            mTvHeight.setText(weightAndHeight.getHeight() + "CM");
        }

    }


    /**
     * 监听设置性别、婚姻、医保时的选择
     *
     * @param sexMarriagePay 选择的结果
     */
    public void onEventMainThread(SexMarriagePay sexMarriagePay) {
        // Labels only; nothing is saved here. Style 11 is sex (true means 男), style 10 is marriage
        // with codes 196 to 200, and style 12 is payment with codes 201 to 208.
        if (sexMarriagePay.getStyles() == 11) {
            if (sexMarriagePay.isSex()) {
                mTvSex.setText("男");
            } else {
                mTvSex.setText("女");
            }
        } else if (sexMarriagePay.getStyles() == 10) {
            switch (sexMarriagePay.getMarriage()) {
                case 196:
                    mTvMarriage.setText("未说明婚姻状况");
                    break;
                case 197:
                    mTvMarriage.setText("已婚");
                    break;
                case 198:
                    mTvMarriage.setText("未婚");
                    break;
                case 199:
                    mTvMarriage.setText("丧偶");
                    break;
                case 200:
                    mTvMarriage.setText("离异");
                    break;
            }
        } else if (sexMarriagePay.getStyles() == 12) {
            switch (sexMarriagePay.getMedicalPayStyle()) {
                case 201:
                    mTvMedicalPayStyle.setText("全自费");
                    break;
                case 202:
                    mTvMedicalPayStyle.setText("城镇居民基本医疗保险");
                    break;
                case 203:
                    mTvMedicalPayStyle.setText("城镇职工基本医疗保险");
                    break;
                case 204:
                    mTvMedicalPayStyle.setText("全公费");
                    break;
                case 205:
                    mTvMedicalPayStyle.setText("新型农村合作医疗");
                    break;
                case 206:
                    mTvMedicalPayStyle.setText("其他医保");
                    break;
                case 207:
                    mTvMedicalPayStyle.setText("贫困救助");
                    break;
                case 208:
                    mTvMedicalPayStyle.setText("商业医疗保险");
                    break;
            }
        } else if (sexMarriagePay.getStyles() == 4) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering ends event delivery to this destroyed activity, matching the register in
        // onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics session and page timing; onPause closes both.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("MyMessage"); //统计页面
        // The profile loads only on the first resume after creation; later edits refresh through
        // events and saves.
        if (isFirst) {
            getSpData();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("MyMessage");
    }

    /**
     * 打开相机或者是相册
     *
     * @param camera
     */
    public void onEventMainThread(Camera camera) {
        // The camera path checks only CAMERA but asks for four permissions under code 223. The
        // album path checks READ_EXTERNAL_STORAGE and asks under 222. Both wait for
        // onRequestPermissionsResult when a permission is missing. Below Marshmallow, permissions
        // come with installation, so the action starts at once.
        if (camera.getCamera() == OtherConstants.CAMERA) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int checkCallPhonePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
                if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS}, 223);
                    return;
                } else {
                    CropImageUtils.getInstance().takePhoto(this);
                }
            } else {
                CropImageUtils.getInstance().takePhoto(this);
            }
        } else if (camera.getAlbum() == OtherConstants.ALBUM) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int checkCallPhonePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
                if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 222);
                    return;
                } else {
                    CropImageUtils.getInstance().openAlbum(this);
                }
            } else {
                CropImageUtils.getInstance().openAlbum(this);
            }
        }
    }

    /**
     * 存储权限的请求code
     */
    public static final int REQUEST_CODE_PERMISSION_STORAGE = 100;
    /**
     * 相机权限的请求code
     */
    public static final int REQUEST_CODE_PERMISSION_CAMERA = 101;

    /**
     * 权限返回结构的回调
     *
     * @param requestCode  请求码
     * @param permissions  权限
     * @param grantResults 结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Codes 100 and 101 come from AndPermission requests in checkPermission, while 222 and 223
        // come from the camera event. Any other code goes to the default handler.
        switch (requestCode) {
            case REQUEST_CODE_PERMISSION_STORAGE:
                // 请求码是 REQUEST_CODE_PERMISSION_STORAGE 则处理存储权限相关
                AndPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
                break;
            // On success the photo starts. On a permanent denial a dialog points the user to
            // settings, and its cancel button closes this screen.
            case REQUEST_CODE_PERMISSION_CAMERA:
                // 请求码是 REQUEST_CODE_PERMISSION_CAMERA 则处理照相机权限相关
                AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults,
                        new PermissionListener() {
                            @Override
                            public void onSucceed(int requestCode, List<String> grantPermissions) {
                                // 权限申请成功回调。
                                CropImageUtils.getInstance().takePhoto(MyMessage.this);
                            }

                            @Override
                            public void onFailed(int requestCode, List<String> deniedPermissions) {
                                // 权限申请失败回调。
                                // 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权。
                                if (AndPermission.hasAlwaysDeniedPermission(MyMessage.this, deniedPermissions)) {
                                    // 用自定义的提示语。
                                    AndPermission.defaultSettingDialog(MyMessage.this, REQUEST_CODE_PERMISSION_CAMERA)
                                            .setTitle(getString(R.string.permission_request_error))
                                            .setMessage(getString(R.string.permission_avatar))
                                            .setNegativeButton(getString(R.string.cancel_value), new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    finish();
                                                }
                                            })
                                            .show();
                                }
                            }
                        });
                break;
            case 222:
                // Only the first result is read: READ_EXTERNAL_STORAGE for 222 and
                // CAMERA for 223, as in the arrays sent above. An empty result array counts as a refusal.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    CropImageUtils.getInstance().openAlbum(this);

                } else {
                    Toast.makeText(this, "很遗憾你把相机权限禁用了。请务必开启相机权限享受我们提供的服务吧。", Toast.LENGTH_SHORT).show();
                }
                break;
            case 223:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    CropImageUtils.getInstance().takePhoto(this);

                } else {
                    Toast.makeText(this, "很遗憾你把相机权限禁用了。请务必开启相机权限享受我们提供的服务吧。", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                // Unknown codes are passed to the platform handler.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * 有使用检查是否有权限，没有就提示
     *
     * @param permissionType 请求
     */
    public void checkPermission(int permissionType) {
        // Below Marshmallow this does nothing, not even start the camera.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            switch (permissionType) {
                case REQUEST_CODE_PERMISSION_STORAGE:// 存储权限
                    // The storage request is always sent, even when the permission is already
                    // held.
                    AndPermission.with(this)
                            .requestCode(REQUEST_CODE_PERMISSION_STORAGE)
                            .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .send();
                    break;
                case REQUEST_CODE_PERMISSION_CAMERA: // 相机权限
                    // The photo starts at once only when both CAMERA and WRITE_EXTERNAL_STORAGE
                    // are already held; otherwise a request goes out under code 101.
                    if (!AndPermission.hasPermission(this, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        AndPermission.with(this)
                                .requestCode(REQUEST_CODE_PERMISSION_CAMERA)
                                .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                                .send();
                    } else {
                        CropImageUtils.getInstance().takePhoto(this);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CropImageUtils reads the request code to choose the callback: a camera or album result
        // leads to cropping, and the crop result leads to upload.
        CropImageUtils instance = CropImageUtils.getInstance();
        instance.onActivityResult(this, requestCode, resultCode, data, new CropImageUtils.OnResultListener() {
            /**
             * 拍照完成
             *
             * @param path 文件路径
             */
            @Override
            public void takePhotoFinish(String path) {
                CropImageUtils.getInstance().cropPicture(MyMessage.this, path);
            }

            @Override
            public void selectPictureFinish(String path) {
                CropImageUtils.getInstance().cropPicture(MyMessage.this, path);
            }

            /**
             * 拍照或打开相册截图结果监听
             *
             * @param path 文件路径
             */
            @Override
            public void cropPictureFinish(final String path) {
                //刷新数据
                if (imagePath.size() > 0) {
                    imagePath.clear();
                }
                // The single cropped path replaces any earlier one.
                imagePath.add(path);
                // The rows are disabled so no edit starts while the avatar uploads. The save and
                // failure paths below enable them again.
                mRvLoading.setVisibility(View.VISIBLE);
                mRvEatHabit.setClickable(false);
                mRvDrink.setClickable(false);
                mRvSmoke.setClickable(false);
                mRvSport.setClickable(false);
                mRvEducationLevel.setClickable(false);
                mRvHeadIcon.setClickable(false);
                mEntry.setClickable(false);
                mRvNickName.setClickable(false);
                mRvName.setClickable(false);
                mRvSex.setClickable(false);
                mRvHeight.setClickable(false);
                mRvWeight.setClickable(false);
                mRvNation.setClickable(false);
                mRvProfession.setClickable(false);
                mRvIdNumber.setClickable(false);
                mRvMarriage.setClickable(false);
                mRvLivePlace.setClickable(false);
                mRvBirthday.setClickable(false);
                mRvMedicalPayStyle.setClickable(false);
                mRvPhoneNumber.setClickable(false);
                mRvBloodType.setClickable(false);
                //设置动画
                CommonUtils.setRotateAnimation(mIvLoading);
                // jsbeanUpLoad makes the upload call and the follow-up profile save directly, so
                // it runs on its own thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        jsbeanUpLoad();
                    }
                }).start();

            }
        });
    }

    @Nullable
    private Object prepareForParse(JSONObject res) {
        // Expects a "dataMap" key at the top level; if it is missing, dataMap is null and toString
        // throws. Returns the "response" value from inside dataMap.
        String resString = res.toString();
        Object dataMap = JSON.parseObject(resString).get("dataMap");
        Map<String, Object> dataMapObject = JSON.parseObject(dataMap.toString());
        Object response = dataMapObject.get("response");
        String dataMapString = dataMapObject.toString();
        Map<String, Object> reparsed = JSON.parseObject(dataMapString);
        return response;
    }

    private void jsbeanUpLoad() {
        // Two steps: upload the image, then save the profile with the returned path using type 1.
        // The branches below hide the loader and call enableRows on the UI thread when they
        // finish.
        JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            public ArrayList<String> arrayList;

            @Override
            public void isSuccess(String str) {
                UpLoadList upLoadList = GsonUtil.parseJsonToBean(str, UpLoadList.class);
                if (upLoadList != null) {
                    ArrayList<String> pathArray = upLoadList.getPathArray();
                    arrayList = upLoadList.getPathArray();
                    if (pathArray != null && pathArray.size() > 0) {
                        // The first returned path is the new avatar. Prefixed with
                        // Constant.IMAGE_URL it gives the full URL for the chat cache and the
                        // avatar view.
                        String s = pathArray.get(0);
                        final String msg = Constant.IMAGE_URL + s;

                        int user_id = patientInfo.getUser_id();
                        RongIM.getInstance().refreshUserInfoCache(new UserInfo(user_id + "", mUserName, Uri.parse(msg)));
                        MyMessage.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // View updates must run on the UI thread; this callback does not.
                                mSdvHeadIcon.setImageURI(msg);
                            }
                        });
                    }
                    // Saving the profile with the new image needs at least one path, so an empty
                    // list skips the save and gives the page back.
                    if (arrayList != null && arrayList.size() > 0) {
                        Patient patientDTO;
                        // With a loaded profile, the stored image is the path converted by
                        // CommonUtils.replaceImageUpload1. A new Patient is used for the send if
                        // the record is missing, but it is not attached to getPatientInfo.
                        if (getPatientInfo != null) {
                            patientDTO = getPatientInfo.getPatientInfo();
                            getPatientInfo.setImage(CommonUtils.replaceImageUpload1(arrayList.get(0)));
                            if (patientDTO == null) {
                                patientDTO = new Patient();
                            }
                        } else {
                            // Without a loaded profile one is fetched (or built empty) by the
                            // token lookup, and the raw path is stored as the image.
                            JsonBean jsonBean = new JsonBean();
                            getPatientInfo = jsonBean.getMyInfo(mAccessToken, mUid, mUserName, mRealName);
                            if (getPatientInfo == null) {
                                getPatientInfo = new GetPatientInfo();
                                getPatientInfo.setPatientInfo(new Patient());
                                patientDTO = getPatientInfo.getPatientInfo();
                            } else {
                                patientDTO = getPatientInfo.getPatientInfo();
                            }
                            getPatientInfo.setImage(arrayList.get(0));
                        }
                        JsonBean jsonBean1 = new JsonBean();
                        jsonBean1.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                            @Override
                            public void isSuccess(String str) {
                                // This local is the save response and shadows the patientInfo
                                // field. Only its error code, message and QR picture are read.
                                final GetPatientInfo patientInfo = GsonUtil.parseJsonToBean(str, GetPatientInfo.class);
                                if (patientInfo != null) {
                                    int errorCode = patientInfo.getErrorCode();
                                    // Error code 0 means the save succeeded. The locally edited
                                    // getPatientInfo, not the response, is cached.
                                    if (errorCode == 0) {
                                        PreferenceUtils.saveObject(ExitApplication.context, OtherConstants.PATIENT_INFO, getPatientInfo);
                                        String qr_pic = patientInfo.getQr_pic();
                                        if (!TextUtils.isEmpty(qr_pic)) {
                                            // A returned QR picture is stored under "qr_image".
                                            PreferenceUtils.putString(getApplicationContext(), "qr_image", qr_pic);
                                        }
                                        MyMessage.this.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                mIvLoading.clearAnimation();
                                                mRvLoading.setVisibility(View.GONE);
                                                ToastUtil.showToast("头像保存成功");
                                                enableRows();
                                            }
                                        });

                                    } else {
                                        MyMessage.this.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ToastUtil.showToast(patientInfo.getErrorMessage());
                                                mIvLoading.clearAnimation();
                                                mRvLoading.setVisibility(View.GONE);
                                                enableRows();
                                            }
                                        });

                                    }
                                }
                            }

                            @Override
                            public void isFailure(String str) {
                                MyMessage.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtil.showToast("请求网络失败");
                                        mIvLoading.clearAnimation();
                                        mRvLoading.setVisibility(View.GONE);
                                        enableRows();
                                    }
                                });
                            }
                        });
                        // Called on the upload thread after the listener above is attached; type 1
                        // marks the avatar save.
                        jsonBean1.setMyselfInfo(patientDTO, getPatientInfo.getNick_name(), getPatientInfo.getImage(), getPatientInfo.getPhone_number(), getPatientInfo.getProvince_id(), getPatientInfo.getCity_id(), getPatientInfo.getDistrict_id(), getPatientInfo.getTown_id(), getPatientInfo.getCommunity_id(), getPatientInfo.getHome_address(), 1, 0, "");
                    } else {
                        MyMessage.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast("头像保存失败");
                                mIvLoading.clearAnimation();
                                mRvLoading.setVisibility(View.GONE);
                                enableRows();
                            }
                        });
                    }
                } else {
                    MyMessage.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showToast("请求网络失败");
                            mIvLoading.clearAnimation();
                            mRvLoading.setVisibility(View.GONE);
                            enableRows();
                        }
                    });
                }
            }

            @Override
            public void isFailure(String str) {
                MyMessage.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast("请求网络失败");
                        mIvLoading.clearAnimation();
                        mRvLoading.setVisibility(View.GONE);
                        enableRows();
                    }
                });
            }
        });
        // Starts the upload with the listener already attached, so every result reaches the
        // callbacks above.
        jsonBean.upLoadImgAndFileNew(imagePath, filePath, IMAGE, getApplicationContext());
    }

    private void enableRows() {
        // Must list the same rows that cropPictureFinish disables; a row left out would stay
        // disabled after an upload.
        mRvEatHabit.setClickable(true);
        mRvDrink.setClickable(true);
        mRvSmoke.setClickable(true);
        mRvSport.setClickable(true);
        mRvEducationLevel.setClickable(true);
        mRvHeadIcon.setClickable(true);
        mEntry.setClickable(true);
        mRvNickName.setClickable(true);
        mRvName.setClickable(true);
        mRvSex.setClickable(true);
        mRvHeight.setClickable(true);
        mRvWeight.setClickable(true);
        mRvNation.setClickable(true);
        mRvProfession.setClickable(true);
        mRvIdNumber.setClickable(true);
        mRvMarriage.setClickable(true);
        mRvLivePlace.setClickable(true);
        mRvBirthday.setClickable(true);
        mRvMedicalPayStyle.setClickable(true);
        mRvPhoneNumber.setClickable(true);
        mRvBloodType.setClickable(true);
    }

    @NonNull
    private String getStringDown1111(InputStream inputStream) {
        // Copies the stream into a fixed file under external storage in 1 KB chunks. The same path
        // is returned whether or not writing succeeded, so the result shows no failure.
        String filepath = Environment.getExternalStorageDirectory() + "/jklc/touxiang";
        try {
            //写文件
            File file = new File(filepath);
            FileOutputStream fos = new FileOutputStream(file);
            byte[] buffer = new byte[1024];
            int len;
            // read returns -1 at end of stream; each chunk writes only the len bytes actually
            // read.
            while ((len = inputStream.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
            fos.flush();
            fos.close();
            inputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return filepath;
    }

    /**
     * 区域信息
     *
     * @param areaEntity 区域信息
     */
    public void onEventMainThread(AreaEntity areaEntity) {
        // Copies the chosen region's ids and name into the profile, then saves with type 14. The
        // success callback for that type fetches and renders the profile again.
        mCityId = areaEntity.getCityId();
        mCountyId = areaEntity.getCountyId();
        mProvinceId = areaEntity.getProvinceId();
        final String provinceName = areaEntity.getProvinceName();
        String allId = areaEntity.getAllId();
        Log.e("ssssss", allId);
        // allId holds up to five ids in "-" form, in the order province, city, district, town and
        // community. A value like "a-b-c" sets the first three levels. Levels past the given count
        // keep their earlier ids, and more than five parts set none.
        final String[] split = allId.split("-");
        if (split.length == 1) {
            getPatientInfo.setProvince_id(Integer.valueOf(split[0]));
        } else if (split.length == 2) {
            getPatientInfo.setProvince_id(Integer.valueOf(split[0]));
            getPatientInfo.setCity_id(Integer.valueOf(split[1]));
        } else if (split.length == 3) {
            getPatientInfo.setProvince_id(Integer.valueOf(split[0]));
            getPatientInfo.setCity_id(Integer.valueOf(split[1]));
            getPatientInfo.setDistrict_id(Integer.valueOf(split[2]));
        } else if (split.length == 4) {
            getPatientInfo.setProvince_id(Integer.valueOf(split[0]));
            getPatientInfo.setCity_id(Integer.valueOf(split[1]));
            getPatientInfo.setDistrict_id(Integer.valueOf(split[2]));
            getPatientInfo.setTown_id(Integer.valueOf(split[3]));
        } else if (split.length == 5) {
            Integer integer = Integer.valueOf(split[0]);
            getPatientInfo.setProvince_id(integer);
            Integer integer1 = Integer.valueOf(split[1]);
            getPatientInfo.setCity_id(integer1);
            Integer integer2 = Integer.valueOf(split[2]);
            getPatientInfo.setDistrict_id(integer2);
            Integer integer3 = Integer.valueOf(split[3]);
            getPatientInfo.setTown_id(integer3);
            Integer integer4 = Integer.valueOf(split[4]);
            getPatientInfo.setCommunity_id(integer4);
        }
        // Only the province name comes with the event, so it is shown alone until the refetch
        // after the save brings the full names.
        if (!TextUtils.isEmpty(provinceName)) {
            rlNew.setVisibility(View.VISIBLE);
            mTvAddress.setText("");
            mTvAddress1.setText(provinceName);
        } else {
            rlNew.setVisibility(View.GONE);
        }
        setDataToNet(14);
    }

}
