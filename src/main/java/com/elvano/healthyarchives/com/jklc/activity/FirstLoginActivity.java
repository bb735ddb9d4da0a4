/*
 * Runs the profile form that either leads on to MainActivity or, when opened with is_from_my set
 * to yes, edits existing data. It loads the patient record into getPatientDTO and patientDTO2
 * through JsonBean and caches it in preferences under PATIENT_INFO. It also lets the user take or
 * pick a picture, crop it as a round avatar and upload it. It checks each doctor, pharmacist,
 * nurse and therapist name-and-phone pair a second after typing stops, then submits the form.
 * Submission, upload and staff checks run on worker threads and return with runOnUiThread, while
 * avatar actions arrive as EventBus Camera events and come back through permission and activity
 * results handled by CropImageUtils.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.comm.Constant;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.dialog.CheckDoctorInfosDialogRight;
import com.elvano.healthyarchives.com.jklc.dialog.CheckDoctorInfosDialogWrong;
import com.elvano.healthyarchives.com.jklc.dialog.GetHeadIcon;
import com.elvano.healthyarchives.com.jklc.entity.CheckDoctorsResultEntity;
import com.elvano.healthyarchives.com.jklc.entity.CommonNetEntity;
import com.elvano.healthyarchives.com.jklc.entity.GetPatientInfo;
import com.elvano.healthyarchives.com.jklc.entity.Patient;
import com.elvano.healthyarchives.com.jklc.entity.PerfectMyInfoEntity;
import com.elvano.healthyarchives.com.jklc.entity.UpLoadList;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.Camera;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.CropImageUtils;
import com.elvano.healthyarchives.com.jklc.utils.CustomDatePicker;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.squareup.okhttp.OkHttpClient;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import de.greenrobot.event.EventBus;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Implements View.OnClickListener so one onClick serves the avatar, the submit button and the
 * birthday field; the BaseActivity hooks below stay empty because onCreate does the setup itself.
 */
public class FirstLoginActivity extends BaseActivity implements View.OnClickListener {
    public static final int NONE = 0;
    /**
     * Request codes for startActivityForResult: PHOTOHRAPH is used by invokeCamera, PHOTOZOOM by
     * invokeAlbum, and PHOTORESOULT by both crop methods.
     */
    public static final int PHOTOHRAPH = 1;// 拍照
    public static final int PHOTOZOOM = 2; // 缩放
    public static final int PHOTORESOULT = 3;// 结果
    /**
     * Built once when the class loads, from the external storage root plus a formats folder; it is
     * static but not final, so other code may reassign it.
     */
    public static String SDPATH = Environment.getExternalStorageDirectory()
            + File.separator + "formats" ;
    /**
     * MIME type for the pick intent in invokeAlbum, so an image of any type may be chosen.
     */
    public static final String IMAGE_UNSPECIFIED = "image/*";
    /**
     * Request codes given to AndPermission in checkPermission and matched again in
     * onRequestPermissionsResult; the album request uses the literal 222 instead.
     */
    public static final int REQUEST_CODE_PERMISSION_STORAGE = 100;
    public static final int REQUEST_CODE_PERMISSION_CAMERA = 101;
    @BindView(R.id.iv_head)
    SimpleDraweeView ivHead;
    private SimpleDraweeView headIcon1;
    private SimpleDraweeView headIcon2;
    private SimpleDraweeView headIcon3;
    private SimpleDraweeView headIcon;
    private OkHttpClient okHttpClient;
    private Uri imageUri;
    private Uri imagePhotoUri;
    private String nickName;
    @BindView(R.id.user_nickname)
    EditText userNickname;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private TextView login_btn;
    @BindView(R.id.login_btn1)
    TextView loginBtn1;
    /**
     * Same view as the bound userNickname field, looked up again by id in initView; the submit
     * handler and onResume use this reference.
     */
    private EditText user_nickname;
    @BindView(R.id.rv_bottom)
    RelativeLayout rvBottom;
    @BindView(R.id.et_nurse_name)
    EditText etNurseName;
    @BindView(R.id.et_nurse_number)
    EditText etNurseNumber;
    @BindView(R.id.et_recover_name)
    EditText etRecoverName;
    @BindView(R.id.et_recover_number)
    EditText etRecoverNumber;
    @BindView(R.id.et_apothecary)
    EditText etApothecary;
    @BindView(R.id.et_apothecary_number)
    EditText etApothecaryNumber;


    /**
     * Whole patient profile, returned by JsonBean.getMyInfo or read from preferences; onResume
     * makes sure it is non-null and holds a Patient before the form is used.
     */
    private GetPatientInfo getPatientDTO;
    private Patient patientDTO;
    private String nickName1;
    private String imagePhotoUri1;
    /**
     * The Patient inside getPatientDTO; the submit handler writes the doctor name and phone into
     * it, so onResume must have set it before the button is pressed.
     */
    private Patient patientDTO2;
    private TextView mTvTitle;
    /**
     * Server paths from the last avatar upload; once set, onStop posts them over EventBus as an
     * UpLoadList.
     */
    private ArrayList<String> arrayList;
    /**
     * Local path of the avatar to upload; it is cleared before each add, so it holds at most one
     * entry.
     */
    private ArrayList<String> imagePath = new ArrayList();
    /**
     * Passed as the file list to upLoadImgAndFileNew; this class never adds to it, so only the
     * image goes up.
     */
    private ArrayList<String> filePath = new ArrayList();
    private boolean iconStation = false;
    private String headIconPath;
    /**
     * Set to true by setResultUri once a photo has been saved locally; after that, onResume only
     * refreshes the cached profile and leaves the nickname field and avatar alone.
     */
    private boolean isPicFirst = false;
    /**
     * Temp JPEG written by setResultUri; the previous one is deleted before a new one is created.
     */
    private File file;
    /**
     * Read once when the activity object is created; invokeCamera compares it with 24.
     */
    private int currentapiVersion = android.os.Build.VERSION.SDK_INT;
    private File picture;
    private CustomDatePicker customDatePicker;
    private String mCurrentTime;
    /**
     * The is_from_my extra; the literal yes switches the screen to edit mode, while an empty or
     * missing value means MainActivity is opened after a successful save.
     */
    private String mIsFromMy;
    private String mAccessToken;
    private String mUid;
    private String mUserName;
    private String mRealName;
    private String mFromMyAndLogin;
    /**
     * Last avatar URL given to setHeadIcon, reused for the chat user info when the form is saved.
     */
    private String mHeadImage;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.doctor_name)
    EditText doctorName;
    private EditText mEtDoctorname;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tv6)
    TextView tv6;
    @BindView(R.id.tv7)
    TextView tv7;
    @BindView(R.id.tv8)
    TextView tv8;
    @BindView(R.id.tv9)
    TextView tv9;
    @BindView(R.id.doctor_phone_number)
    EditText doctorPhoneNumber;
    private EditText mEtDoctorNumber;
    @BindView(R.id.tv4_name)
    TextView tv10;
    @BindView(R.id.view11)
    View view11;
    private String mDoctorNumber;
    private String mDoctorName;

    /**
     * Role codes for checkDoctorsInfos; each is also the what of that role's delayed Handler
     * message, so the four values must stay distinct.
     */
    private int TYPE_SIGN_DOCTTOR = 0;
    private int TYPE_SIGN_APOTHECARY = 1;
    private int TYPE_SIGN_NURSE = 2;
    private int TYPE_SIGN_THERAPISTS = 3;

    /**
     * Read from preferences in onCreate, -1 when absent, and set on every new Patient created in
     * onResume.
     */
    private int mUserId;
    /**
     * Created with the activity on the main thread, so its delayed checks run on the main looper;
     * onDestroy drops any that are still pending.
     */
    private Handler mCheckHandler = new Handler();

    @Override
    public int bindLayout() {
        return 0;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);
        Intent information = getIntent();
        information.getStringExtra("informationStyle");
        mIsFromMy = information.getStringExtra("is_from_my");
        // Login details from the caller; they go to getMyInfo in onResume and are passed on to
        // MainActivity after a save.
        mAccessToken = getIntent().getStringExtra("accessToken");
        mUid = getIntent().getStringExtra("uID");
        mUserName = getIntent().getStringExtra("username");
        mRealName = getIntent().getStringExtra("real_name");
        setContentView(R.layout.activity_first);

        // Binding must come before initView, which adds listeners to bound fields such as
        // tvBirthday and etNurseName and would throw on null views otherwise.
        ButterKnife.bind(this);
        // Registering lets onEventMainThread receive Camera events; the matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);
        initView();
        setWindowStatusBarColor(this, R.color.white);
        // Read before onResume, the first place that needs it.
        mUserId = PreferenceUtils.getInt(getApplicationContext(),"userId",-1);
    }


    /**
     * Colours the status bar from a colour resource on API 21 and up, and on API 23 and up
     * switches to dark status-bar icons so they stay visible on the white bar used here; any
     * exception is printed and ignored.
     */
    public void setWindowStatusBarColor(Activity activity, int colorResId) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(activity.getResources().getColor(colorResId));
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finds views by id, sets the click targets, styles the avatar, builds the birthday picker and
     * adds a text watcher to each of the eight staff name and phone fields.
     */
    private void initView() {
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        login_btn = (TextView) findViewById(R.id.login_btn1);
        user_nickname = (EditText) findViewById(R.id.user_nickname);
        mEtDoctorname = (EditText) findViewById(R.id.doctor_name);
        mEtDoctorNumber = (EditText) findViewById(R.id.doctor_phone_number);
        headIcon = (SimpleDraweeView) findViewById(
                R.id.iv_head);
        headIcon.setOnClickListener(this);
        login_btn.setOnClickListener(this);
        tvBirthday.setOnClickListener(this);

        // Placeholder and failure image are the same drawable, focus-cropped, with a 300 ms
        // fade-in.
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources())
                .setFadeDuration(300)
                .setPlaceholderImage(R.drawable.meiyoujiazaiqian, ScalingUtils.ScaleType.FOCUS_CROP)
                .setActualImageScaleType(ScalingUtils.ScaleType.FOCUS_CROP)
                .setFailureImage(R.drawable.meiyoujiazaiqian, ScalingUtils.ScaleType.FOCUS_CROP)
                .build();
        // Round-as-circle makes every avatar load show as a circle without changing the image file
        // itself.
        RoundingParams roundingParams = new RoundingParams();
        roundingParams.setRoundAsCircle(true);
        hierarchy.setRoundingParams(roundingParams);
        headIcon.setHierarchy(hierarchy);
        if (TextUtils.equals("yes", mIsFromMy)) {
            mTvTitle.setText("修改信息");
        }
        // In edit mode the doctor name and phone fields are hidden, so the user cannot fill them
        // and the submit handler skips both.
        if (!TextUtils.isEmpty(mIsFromMy) && TextUtils.equals(mIsFromMy, "yes")) {
            login_btn.setText("完成");
            login_btn.setTextColor(Color.parseColor("#ffffff"));
            login_btn.setBackgroundResource(R.drawable.selector_background_finish);
            mEtDoctorNumber.setVisibility(View.GONE);
            mEtDoctorname.setVisibility(View.GONE);
        }
        // The picker range starts 120 years back. The first four characters of the current time
        // are parsed as the year Y, and every occurrence of that four-character string is replaced
        // by Y minus 120. The range ends at the current minute.
        mCurrentTime = CommonUtils.getCurrentTime();
        String currentYear = mCurrentTime.substring(0, 4);
        int i = Integer.parseInt(currentYear);
        String s1 = (i - 120) + "";
        String s = mCurrentTime.replace(currentYear, s1);
        String startTime = s + "00:00";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String endTime = sdf.format(new Date());
        // Only the part before the first space is shown, and the text turns #333333 once a date
        // has been chosen.
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                tvBirthday.setText(time.split(" ")[0]);
                tvBirthday.setTextColor(Color.parseColor("#333333"));
            }
        }, startTime, endTime);
        customDatePicker.showSpecificTime(false);
        customDatePicker.setIsLoop(true);

        // Both fields of a pair get a watcher that reads both values, so editing either the name
        // or the phone restarts that pair's check through checkDoctorsInfos.
        mEtDoctorname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String name = mEtDoctorname.getText().toString().trim();
                String phone = mEtDoctorNumber.getText().toString().trim();
                checkDoctorsInfos(name, phone, TYPE_SIGN_DOCTTOR);
            }
        });
        mEtDoctorNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String name = mEtDoctorname.getText().toString().trim();
                String phone = mEtDoctorNumber.getText().toString().trim();

                checkDoctorsInfos(name, phone, TYPE_SIGN_DOCTTOR);
            }
        });
        // The pharmacist, therapist and nurse pairs repeat the same pattern, each with its own
        // role code.
        etApothecaryNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String name = etApothecary.getText().toString().trim();
                String phone = etApothecaryNumber.getText().toString().trim();
                checkDoctorsInfos(name, phone, TYPE_SIGN_APOTHECARY);
            }
        });
        etApothecary.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String name = etApothecary.getText().toString().trim();
                String phone = etApothecaryNumber.getText().toString().trim();
                checkDoctorsInfos(name, phone, TYPE_SIGN_APOTHECARY);
            }
        });
        etRecoverNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String name = etRecoverName.getText().toString().trim();
                String phone = etRecoverNumber.getText().toString().trim();
                checkDoctorsInfos(name, phone, TYPE_SIGN_THERAPISTS);
            }
        });
        etRecoverName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String name = etRecoverName.getText().toString().trim();
                String phone = etRecoverNumber.getText().toString().trim();
                checkDoctorsInfos(name, phone, TYPE_SIGN_THERAPISTS);
            }
        });
        etNurseName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String name = etNurseName.getText().toString().trim();
                String phone = etNurseNumber.getText().toString().trim();
                checkDoctorsInfos(name, phone, TYPE_SIGN_NURSE);
            }
        });
        etNurseNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String name = etNurseName.getText().toString().trim();
                String phone = etNurseNumber.getText().toString().trim();
                checkDoctorsInfos(name, phone, TYPE_SIGN_NURSE);
            }
        });
    }


    @Override
    protected void onPause() {
        // Ends the Umeng page visit with the same page name that onResume passes to onPageStart,
        // so the two calls pair up.
        super.onPause();
        // 友盟统计自定义页面Activity
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("FirstLoginActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 友盟统计自定义页面Activity
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("FirstLoginActivity");
        // Any resume before a photo has been saved locally fills the form from the profile in
        // memory, or fetches the profile when there is none.
        if (!isPicFirst) {
            // A profile already in memory is reused without a new request; a missing Patient is
            // replaced by an empty one carrying mUserId.
            if (getPatientDTO != null) {
                patientDTO2 = getPatientDTO.getPatientInfo();
                headIconPath = getPatientDTO.getImage();
                nickName = getPatientDTO.getNick_name();
                if(patientDTO2 == null){
                    patientDTO2 = new Patient();
                    patientDTO2.setUser_id(mUserId);
                    getPatientDTO.setPatientInfo(patientDTO2);
                }
            } else {
                //获取患者信息
                JsonBean jsonBean = new JsonBean();
                // getMyInfo returns the profile as its result; a null result means nothing was
                // obtained, and an empty profile is built below.
                getPatientDTO = jsonBean.getMyInfo(mAccessToken, mUid, mUserName, mRealName);
                if (getPatientDTO != null) {
                    patientDTO2 = getPatientDTO.getPatientInfo();
                    headIconPath = getPatientDTO.getImage();
                    nickName = getPatientDTO.getNick_name();
                    if(patientDTO2 == null){
                        patientDTO2 = new Patient();
                        patientDTO2.setUser_id(mUserId);
                        getPatientDTO.setPatientInfo(patientDTO2);
                    }
                } else {
                    // When nothing can be fetched, an empty profile with an empty Patient is built
                    // so later code never finds either of them null.
                    getPatientDTO = new GetPatientInfo();
                    patientDTO2 = new Patient();
                    patientDTO2.setUser_id(mUserId);
                    getPatientDTO.setPatientInfo(patientDTO2);
                    nickName = getPatientDTO.getNick_name();
                }
                // Only a freshly fetched or created profile is written under PATIENT_INFO;
                // jsbeanUpLoad later reads it back from there.
                PreferenceUtils.saveObject(ExitApplication.context, OtherConstants.PATIENT_INFO, getPatientDTO);
            }
            // A null nickname leaves the field empty with a hint, so the required-nickname check
            // on submit catches it.
            if (nickName != null) {
                user_nickname.setText(nickName);
            } else {
                user_nickname.setHint("请输入昵称");
            }

            // The stored image path is turned into a full URL: CommonUtils.replaceImageUrl
            // rewrites it, the Image/ segment is removed, and DOWNLOAD_URL_B and IMAGE_APP are
            // added before and after it.
            if (headIconPath != null) {
                if (!isPicFirst) {
                    String a = CommonUtils.replaceImageUrl(headIconPath);
                    String substring = a.replace("Image/", "");
                    String idnex1 = Constant.DOWNLOAD_URL_B + substring + Constant.IMAGE_APP;
                    setHeadIcon(idnex1);
                    iconStation = true;
                }
            }

        } else {
            //获取患者信息
            JsonBean jsonBean = new JsonBean();
            // After a local photo, only the cached profile is refreshed; the form keeps what the
            // user typed and the new avatar stays.
            getPatientDTO = jsonBean.getMyInfo(mAccessToken, mUid, mUserName, mRealName);
            PreferenceUtils.saveObject(ExitApplication.context, OtherConstants.PATIENT_INFO, getPatientDTO);
        }
    }


    /**
     * 设置头像
     *
     * @param idnex1
     */
    private void setHeadIcon(String idnex1) {
        // Stores the URL, loads it into the avatar with Fresco while reusing the old controller
        // and allowing tap-to-retry, and pushes the same URL into the RongIM user cache so chat
        // shows the new avatar.
        mHeadImage = idnex1;
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setLowResImageRequest(ImageRequest.fromUri(idnex1))
                .setImageRequest(ImageRequest.fromUri(idnex1))
                .setOldController(headIcon.getController())
                .setUri(idnex1)
                .setTapToRetryEnabled(true)
                .build();
        headIcon.setController(controller);
        // The cache entry keeps mUserName here; the nickname is put into the chat user info only
        // after a successful save.
        RongIM.getInstance().refreshUserInfoCache(new UserInfo(mUid, mUserName, Uri.parse(idnex1)));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_birthday:
                // Opens the picker preselected at the current time string computed in initView.
                customDatePicker.show(mCurrentTime);
                break;
            case R.id.login_btn1:

                // All fields are read and trimmed first; the nickname and doctor values go into
                // class fields because the success callback and jsbeanUpLoad read them later.
                nickName1 = user_nickname.getText().toString().trim();
                mDoctorName = mEtDoctorname.getText().toString().trim();
                mDoctorNumber = mEtDoctorNumber.getText().toString().trim();
                String birthday = tvBirthday.getText().toString().trim();//出生日期
                String nurseName = etNurseName.getText().toString().trim();
                String nurseNumber = etNurseNumber.getText().toString().trim();
                String apothecaryName = etApothecary.getText().toString().trim();
                String apothecaryNumber = etApothecaryNumber.getText().toString().trim();
                String recoverName = etRecoverName.getText().toString().trim();
                String recoverNumber = etRecoverNumber.getText().toString().trim();

                PerfectMyInfoEntity perfectMyInfoEntity = new PerfectMyInfoEntity();
                //1.昵称
                if (TextUtils.isEmpty(nickName1)) {
                    ToastUtil.showToast("请填写昵称");
                    break;
                }
                perfectMyInfoEntity.setNick_name(nickName1);

                //2.生日
                if (!TextUtils.isEmpty(birthday) && !TextUtils.equals("请选择您的出生日期", birthday)) {
                    perfectMyInfoEntity.setBirthday(birthday);
                }

                //3.患者的医生的姓名
                if (!TextUtils.isEmpty(mDoctorName)) {
                    patientDTO2.setDoctor_name(mDoctorName);
                    perfectMyInfoEntity.setDoctor_name(mDoctorName);
                }
                //4.患者的医生的电话
                if (!TextUtils.isEmpty(mDoctorNumber)) {
                    boolean chinaPhoneLegal = isChinaPhoneLegal(mDoctorNumber);
                    if (chinaPhoneLegal) {
                        perfectMyInfoEntity.setDoctor_phone(mDoctorNumber);
                        patientDTO2.setDoctor_userNum(mDoctorNumber);
                    } else {
                        ToastUtil.showToast("请输入正确的手机号码");
                        break;
                    }
                }
                //5.护士姓名
                if (!TextUtils.isEmpty(nurseName)) {
                    perfectMyInfoEntity.setNurse_name(nurseName);
                }
                //6.护士手机号码
                if (!TextUtils.isEmpty(nurseNumber)) {
                    perfectMyInfoEntity.setNurse_phone(nurseNumber);
                }
                //7.康复师姓名
                if (!TextUtils.isEmpty(recoverName)) {
                    perfectMyInfoEntity.setRehabilitative_name(recoverName);
                }
                //8.康复师电话号码
                if (!TextUtils.isEmpty(recoverNumber)) {
                    perfectMyInfoEntity.setRehabilitative_phone(recoverNumber);
                }
                //9.药剂师姓名
                if (!TextUtils.isEmpty(apothecaryName)) {
                    perfectMyInfoEntity.setApothecary_name(apothecaryName);
                }
                //10.药剂师电话号码
                if (!TextUtils.isEmpty(apothecaryNumber)) {
                    perfectMyInfoEntity.setApothecary_phone(apothecaryNumber);
                }


                // The listener is set before the worker thread starts, so a reply always finds it;
                // both callbacks post their UI work with runOnUiThread.
                final JsonBean jsonBean = new JsonBean();
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(String string) {
                        CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(string, CommonNetEntity.class);
                        if (commonNetEntity != null) {
                            int errorCode = commonNetEntity.getErrorCode();
                            // errorCode 0 counts as success; a null parse result shows nothing at
                            // all.
                            if (errorCode == 0) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtil.showToast(getApplicationContext(),"完善信息成功");

                                        // The nickname is also kept in preferences under
                                        // nick_name.
                                        PreferenceUtils.putString(getApplicationContext(), "nick_name", nickName1);
                                        // An empty is_from_my means setup rather than editing, so
                                        // MainActivity is opened with the same login extras; in
                                        // edit mode the activity just closes.
                                        if (TextUtils.isEmpty(mIsFromMy)) {
                                            Intent intent = new Intent(FirstLoginActivity.this, MainActivity.class);
                                            intent.putExtra("accessToken", mAccessToken);
                                            intent.putExtra("uID", mUid);
                                            intent.putExtra("username", mUserName);
                                            intent.putExtra("real_name", mRealName);
                                            startActivity(intent);
                                        }
                                        // The chat user info gets the new nickname; with no avatar
                                        // URL an empty Uri is passed.
                                        if (!TextUtils.isEmpty(mHeadImage)) {
                                            RongIM.getInstance().refreshUserInfoCache(new UserInfo(mUid, nickName1,Uri.parse(mHeadImage)));
                                        } else {
                                            RongIM.getInstance().refreshUserInfoCache(new UserInfo(mUid, nickName1,Uri.parse("")));
                                        }
                                        // Runs in both modes, so a successful save always closes
                                        // this screen.
                                        finish();
                                    }
                                });
                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtil.showToast(getApplicationContext(),"完善信息失败:" + commonNetEntity.getErrorMessage());
                                    }
                                });

                            }
                        }
                    }

                    @Override
                    public void isFailure(String error) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast(getApplicationContext(),"完善信息失败");
                            }
                        });
                    }
                });
                // perfectMyInfo runs on a new thread with the entity built above, which holds only
                // the fields that were filled in.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        jsonBean.perfectMyInfo(getApplicationContext(),perfectMyInfoEntity);
                    }
                }).start();
                break;
            case R.id.iv_head:
                // Shows the GetHeadIcon dialog; camera and album handling starts in
                // onEventMainThread when a Camera event is posted.
                GetHeadIcon tenDialog = new GetHeadIcon(this);
                tenDialog.show();
                break;
            default:
                break;
        }
    }


    /**
     * Sets a listener that, on errorCode 0, puts patientDTO2 back into the profile, saves it,
     * opens MainActivity when not in edit mode, posts the profile over EventBus and closes the
     * screen; other codes toast the server message.
     */
    private void setNickNameToNet() {
        JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String string) {
                GetPatientInfo patientInfo = GsonUtil.parseJsonToBean(string, GetPatientInfo.class);
                if (patientInfo != null) {
                    int errorCode = patientInfo.getErrorCode();
                    if (errorCode == 0) {
                        getPatientDTO.setPatientInfo(patientDTO2);
                        PreferenceUtils.saveObject(ExitApplication.context, OtherConstants.PATIENT_INFO, getPatientDTO);
                        if (TextUtils.isEmpty(mIsFromMy)) {
                            Intent intent = new Intent(FirstLoginActivity.this, MainActivity.class);
                            intent.putExtra("accessToken", mAccessToken);
                            intent.putExtra("uID", mUid);
                            intent.putExtra("username", mUserName);
                            intent.putExtra("real_name", mRealName);
                            startActivity(intent);
                        }
                        EventBus.getDefault().post(getPatientDTO);
                        finish();
                    } else {
                        ToastUtil.showToast(patientInfo.getErrorMessage());
                    }
                }
            }

            @Override
            public void isFailure(String error) {
                ToastUtil.showToast("请求网络失败");
            }
        });
        String image = getPatientDTO.getImage();
        if (TextUtils.isEmpty(image)) {
        }
        String phone_number = getPatientDTO.getPhone_number();
        if (TextUtils.isEmpty(phone_number)) {
        }
        // Copies the submitted nickname into the in-memory profile.
        getPatientDTO.setNick_name(nickName1);
    }

    /**
     * Uploads the avatar path in imagePath and parses the reply as an UpLoadList; it is called on
     * a worker thread from cropPictureFinish.
     */
    private void jsbeanUpLoad() {
        JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String string) {
                UpLoadList upLoadList = GsonUtil.parseJsonToBean(string, UpLoadList.class);

                if (upLoadList != null) {
                    // Only the first returned path is used; a null or empty list leaves the avatar
                    // and profile unchanged.
                    arrayList = upLoadList.getPathArray();
                    if (arrayList != null && arrayList.size() > 0) {
                        String s = CommonUtils.replaceImageUrl(arrayList.get(0));
                        // The Fresco view must be updated on the UI thread, so setHeadIcon is
                        // posted, while the profile update below continues on the worker thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String idnex1 = Constant.DOWNLOAD_URL_B + s + Constant.IMAGE_APP;
                                setHeadIcon(idnex1);
                            }
                        });

                        // The cached profile is read back from preferences in place of the
                        // in-memory one, then given the new image, the nickname and any doctor
                        // name and phone from the last submit.
                        getPatientDTO = (GetPatientInfo) PreferenceUtils.readObject(ExitApplication.context, OtherConstants.PATIENT_INFO);
                        if (getPatientDTO != null) {
                            patientDTO2 = getPatientDTO.getPatientInfo();
                            // This branch stores the path through replaceImageUpload1, and the
                            // fallback branch below stores the returned path as is.
                            getPatientDTO.setImage(CommonUtils.replaceImageUpload1(arrayList.get(0)));
                            getPatientDTO.setNick_name(nickName1);
                            if (!TextUtils.isEmpty(mDoctorName)) {
                                patientDTO2.setDoctor_name(mDoctorName);
                            }
                            if (!TextUtils.isEmpty(mDoctorNumber)) {
                                patientDTO2.setDoctor_userNum(mDoctorNumber);
                            }
                        } else {
                            // With no cached profile, it is fetched again on this worker thread; a
                            // null result becomes an empty profile with an empty Patient, so the
                            // setters below have objects to work on.
                            JsonBean jsonBean = new JsonBean();
                            getPatientDTO = jsonBean.getMyInfo(mAccessToken, mUid, mUserName, mRealName);
                            if (getPatientDTO == null) {
                                getPatientDTO = new GetPatientInfo();
                                getPatientDTO.setPatientInfo(new Patient());
                                patientDTO2 = getPatientDTO.getPatientInfo();
                            } else {
                                patientDTO2 = getPatientDTO.getPatientInfo();
                            }
                            getPatientDTO.setImage(arrayList.get(0));
                            getPatientDTO.setNick_name(nickName1);
                            if (!TextUtils.isEmpty(mDoctorName)) {
                                patientDTO2.setDoctor_name(mDoctorName);
                            }
                            if (!TextUtils.isEmpty(mDoctorNumber)) {
                                patientDTO2.setDoctor_userNum(mDoctorNumber);
                            }
                        }
                    }
                }
            }

            @Override
            public void isFailure(String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast( "请求 网络失败");
                    }
                });

            }
        });

        // Sends imagePath with the empty filePath under the Constant.IMAGE kind; the listener
        // above must already be in place.
        jsonBean.upLoadImgAndFileNew(imagePath, filePath, Constant.IMAGE, getApplicationContext());
    }

    /**
     * 设置完善信息的回调，成功后保存病人信息.
     */
    private void savePatientInfo() {
        // Builds a listener that, on errorCode 0, saves the in-memory profile to preferences and
        // opens MainActivity when not in edit mode, then closes the screen and posts the profile
        // over EventBus on the UI thread; non-zero codes and null parses do nothing.
        JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String string) {
                GetPatientInfo patientInfo = GsonUtil.parseJsonToBean(string, GetPatientInfo.class);
                if (patientInfo != null) {
                    int errorCode = patientInfo.getErrorCode();
                    if (errorCode == 0) {
                        //保存到本地.
                        PreferenceUtils.saveObject(ExitApplication.context, OtherConstants.PATIENT_INFO, getPatientDTO);
                        if (TextUtils.isEmpty(mIsFromMy)) {
                            Intent intent = new Intent(FirstLoginActivity.this, MainActivity.class);
                            intent.putExtra("accessToken", mAccessToken);
                            intent.putExtra("uID", mUid);
                            intent.putExtra("username", mUserName);
                            intent.putExtra("real_name", mRealName);
                            startActivity(intent);
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                    finish();
                                    EventBus.getDefault().post(getPatientDTO);
                            }
                        });

                    }
                }
            }

            @Override
            public void isFailure(String error) {
                ToastUtil.showToast("请求网络失败");
            }
        });
    }


    /**
     * 333 in getCamera selects the camera and 332 in getAlbum selects the album. From API 23 the
     * camera goes through checkPermission, which then always takes the M branch.
     */
    public void onEventMainThread(Camera camera) {
        if (camera.getCamera() == OtherConstants.CAMERA) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermission(REQUEST_CODE_PERMISSION_CAMERA);
        }else{
            // Before API 23 there are no runtime permissions, so the photo is taken directly.
            CropImageUtils.getInstance().takePhoto(this);
        }
        } else if (camera.getAlbum() == OtherConstants.ALBUM) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //判断是否有存储权限
                int checkCallPhonePermission = ContextCompat.checkSelfPermission(FirstLoginActivity.this,Manifest.permission.READ_EXTERNAL_STORAGE);
                // The check is for read storage, and the request asks for audio and storage; result
                // code 222 is handled in onRequestPermissionsResult.
                if(checkCallPhonePermission != PackageManager.PERMISSION_GRANTED){
                    //请求权限
                    ActivityCompat.requestPermissions(FirstLoginActivity.this,new String[]{Manifest.permission.RECORD_AUDIO,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE},222);

                }else{
                    CropImageUtils.getInstance().openAlbum(this);
                }
            }else{
                // Below API 23 the album opens without any check.
                CropImageUtils.getInstance().openAlbum(this);
            }


        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Routes the storage, camera and album request codes; any other code goes to the base
        // class.
        switch (requestCode) {
            case REQUEST_CODE_PERMISSION_STORAGE: {
                // AndPermission receives the storage result with this activity as the target.
                AndPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
            }
            break;
            case REQUEST_CODE_PERMISSION_CAMERA: {
                AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, List<String> grantPermissions) {
                        // A granted camera request starts the photo at once.
                        CropImageUtils.getInstance().takePhoto(FirstLoginActivity.this);
                    }

                    @Override
                    public void onFailed(int requestCode, List<String> deniedPermissions) {
                        // Only a permission denied permanently shows the settings dialog, whose
                        // cancel button closes this screen; a plain denial does nothing.
                        if (AndPermission.hasAlwaysDeniedPermission(FirstLoginActivity.this, deniedPermissions)) {
                            AndPermission.defaultSettingDialog(FirstLoginActivity.this, REQUEST_CODE_PERMISSION_CAMERA)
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
            }
            break;
            case 222:{
                // Only the third result is looked at, which is READ_EXTERNAL_STORAGE in the 222 request.
                if (grantResults.length > 2 && grantResults[2] == PackageManager.PERMISSION_GRANTED){
                    CropImageUtils.getInstance().openAlbum(this);
                }else{
                    Toast.makeText(this,"很遗憾你把存储权限禁用了。请务必开启存储权限享受我们提供的服务吧。",Toast.LENGTH_SHORT).show();
                }
            }
            break;
            default:{
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    /**
     * Check the permission.
     *
     * @param permissionType request code.
     */
    public void checkPermission(int permissionType) {
        // Does nothing below API 23, or for codes other than the storage and camera ones.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            switch (permissionType) {
                case REQUEST_CODE_PERMISSION_STORAGE: {
                    // The storage request asks only for write access; its result returns through
                    // onRequestPermissionsResult under REQUEST_CODE_PERMISSION_STORAGE.
                    AndPermission.with(this).requestCode(REQUEST_CODE_PERMISSION_STORAGE)
                            .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .send();

                }
                break;
                case REQUEST_CODE_PERMISSION_CAMERA: {
                    // The check and the request are both for CAMERA plus write storage. When both
                    // are already held the photo starts right
                    // away.
                    if (!AndPermission.hasPermission(this, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        AndPermission.with(this).requestCode(REQUEST_CODE_PERMISSION_CAMERA)
                                .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).send();
                    }else{
                        CropImageUtils.getInstance().takePhoto(this);
                    }
                }
                break;
            }
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, including the crop result, goes to CropImageUtils, which calls back the
        // matching step below.
        CropImageUtils.getInstance().onActivityResult(this, requestCode, resultCode, data, new CropImageUtils.OnResultListener() {
            @Override
            public void takePhotoFinish(String imgPath) {
                // A taken photo and a picked picture both go on to cropping, so the avatar is
                // always cropped before upload.
                CropImageUtils.getInstance().cropPicture(FirstLoginActivity.this,imgPath);
            }

            @Override
            public void selectPictureFinish(String imgPath) {
                CropImageUtils.getInstance().cropPicture(FirstLoginActivity.this,imgPath);
            }

            @Override
            public void cropPictureFinish( String headIconPath) {
                // The cropped file replaces any earlier path and is shown at once from a decoded
                // bitmap, then uploaded on a new thread through jsbeanUpLoad, whose success
                // handler swaps in the server URL.
                if (imagePath.size() > 0) imagePath.clear();
                imagePath.add(headIconPath);
                headIcon.setImageBitmap(BitmapFactory.decodeFile(headIconPath));
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        jsbeanUpLoad();
                    }
                }).start();
            }
        });
    }


    /**
     * 选择系统相册，进行图片选择
     */
    private void invokeAlbum() {
        // From API 24 the album goes through CropImageUtils; older versions send a plain pick
        // intent with PHOTOZOOM as the request code.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            CropImageUtils.getInstance().openAlbum(this);
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_UNSPECIFIED);
            startActivityForResult(intent, PHOTOZOOM);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending staff checks are dropped so no request or dialog starts after the screen is
        // gone, and EventBus stops delivering Camera events here.
        mCheckHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }


    /**
     * 打开相机，拍摄照片
     */
    private void invokeCamera() {
        // From API 24 file URIs can no longer be handed to other apps, so the photo goes through
        // CropImageUtils; older versions pass temp.jpg at the storage root as EXTRA_OUTPUT so the
        // full-size picture is kept.
        if (currentapiVersion >= 24) {
            CropImageUtils.getInstance().takePhoto(this);
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            //指定存储路径，这样就可以保存原图了
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "temp.jpg")));
            startActivityForResult(intent, PHOTOHRAPH);
        }
    }

    private void setResultUri(Intent picdata) {
        // Reads the bitmap returned in the data extra, which startPhotoZoom asks for with
        // return-data; with no extras nothing happens.
        Bundle bundle = picdata.getExtras();
        if (bundle != null) {
            Bitmap photo = bundle.getParcelable("data");
            // Only one temp file is kept: the previous one is deleted before a new name is built
            // from getCurrentTime.
            if (null != file && file.exists()) {
                file.delete();
            }
            file = new File(Environment.getExternalStorageDirectory() + "/ph_temp" + getCurrentTime() + ".jpeg");
            FileOutputStream out;
            try {
                out = new FileOutputStream(file);
                // 判断文件是否清理
                if (imagePath.size() > 0) imagePath.clear();
                // The path is registered for upload and saved under head_icon in preferences
                // before the bitmap is written.
                imagePath.add(file.toString());
                PreferenceUtils.putString(ExitApplication.context, "head_icon", file.toString());
                // Written as JPEG at quality 75; the stream is flushed and closed before the view
                // loads the file, so the picture is complete when shown.
                photo.compress(Bitmap.CompressFormat.JPEG, 75, out);
                Uri url = Uri.fromFile(file);
                out.flush();
                out.close();
                if (file.exists()) {
                    headIcon.setImageURI(url);
                }
                // Reached only when no IO exception was thrown above, and marks that a local photo
                // exists so later onResume calls keep it.
                isPicFirst = true;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void startPhotoZoomFor7(Uri uri) {
        // Crop output goes to temp7.jpg in an ss folder on external storage; the folder is created
        // when missing.
        File temp = new File(Environment.getExternalStorageDirectory(), "/ss/temp7.jpg");
        new File(Environment.getExternalStorageDirectory(), "/temp7.jpg");

        if (!temp.getParentFile().exists()) {
            temp.getParentFile().mkdirs();
        }
        Uri outputUri = Uri.fromFile(temp);
        // The crop input is a content URI from FileProvider for a fixed temp5.jpg file under the
        // ss folder.
        Uri imageUri = FileProvider.getUriForFile(FirstLoginActivity.this, "com.jph.takephoto.fileprovider", new File("/storage/emulated/0/ss/temp5.jpg"));

        Intent intent = new Intent("com.android.camera.action.CROP");
        List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        // Other apps can open content URIs only with an explicit grant, so each activity that
        // handles the crop action gets read and write access to both input and output.
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            grantUriPermission(packageName, imageUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            grantUriPermission(packageName, outputUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        intent.setDataAndType(imageUri, "image/*");
        intent.putExtra("crop", "true");
// aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
// outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", headIcon.getWidth());
        intent.putExtra("outputY", headIcon.getHeight());
        intent.putExtra("scale", true);

        // The result is written to outputUri as JPEG rather than returned inside the intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection
        startActivityForResult(intent, PHOTORESOULT);

    }

    public void startPhotoZoom(Uri uri) {
        // Crop path for a given uri: because return-data is true, the cropped bitmap comes back in
        // the result extras, where setResultUri reads it.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
// 下面这个crop = true是设置在开启的Intent中设置显示的VIEW可裁剪
        intent.putExtra("crop", "true");
// aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
// outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", headIcon.getWidth());
        intent.putExtra("outputY", headIcon.getHeight());
        intent.putExtra("return-data", true);
        intent.putExtra("url", uri);

        startActivityForResult(intent, PHOTORESOULT);
    }


    @Override
    protected void onStop() {
        super.onStop();
        // arrayList exists only after a successful upload; from then on every stop posts its paths
        // with code 0 and the string null.
        if (arrayList != null) {
            EventBus.getDefault().post(new UpLoadList(arrayList, 0, "null"));
        }
    }

    private String getCurrentTime() {
        // Timestamp for temp file names, using a 12-hour hour field and the default locale.
        long currentTime = System.currentTimeMillis();
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        return sDateFormat.format(new Date(currentTime));
    }

    /**
     * 判断是否为手机号码
     * @param str 需要验证的号码
     */
    public static boolean isChinaPhoneLegal(String str) throws PatternSyntaxException {
        // matches() needs the whole string: a prefix of 13 plus any digit, 15 plus any character
        // but 4, 18 with 0, 2, 3 or 5 to 9, 17 with 0 to 8, or 147, then exactly 8 digits. For
        // example 13812345678 passes as 138 plus 12345678, while 15412345678 fails.
        String regExp = "^((13[0-9])|(15[^4])|(18[0,2,3,5-9])|(17[0-8])|(147))\\d{8}$";
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(str);
        return m.matches();
    }

    /**
     * 检测 药剂师 护士 康复师信息是否正确
     *
     * type:0.表示医生信息，1.表示药剂师信息，2.表示护士信息，3.表示康复师信息
     */
    private void checkDoctorsInfos(final String name, String phone, final int type) {
        // Each change drops the pair's pending check, so the pair is checked once, a second after
        // the typing stops, and not once per keystroke.
        mCheckHandler.removeMessages(type);
        // An empty name or phone, or a phone that CommonUtils.checkCellphone rejects, schedules
        // nothing; since the pending check was already removed, clearing a field cancels it.
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(phone)) {
            boolean b = CommonUtils.checkCellphone(phone);
            if (b) {
                final JsonBean jsonBean = new JsonBean();
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(String string) {
                        CheckDoctorsResultEntity resultEntity = GsonUtil.parseJsonToBean(string, CheckDoctorsResultEntity.class);
                        if(resultEntity != null){
                            int errorCode = resultEntity.getErrorCode();
                            if (errorCode == 0) {
                                // is_right 0 shows the mismatch dialog with the role code, and 1
                                // shows the match dialog with role, name and phone; other values,
                                // non-zero error codes and failures show nothing.
                                int is_right = resultEntity.getIs_right();
                                if (is_right == 0) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            CheckDoctorInfosDialogWrong wrong = new CheckDoctorInfosDialogWrong(FirstLoginActivity.this);
                                            wrong.setTypeAndData(type);
                                            wrong.show();
                                        }
                                    });
                                } else if (is_right == 1) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            CheckDoctorInfosDialogRight right = new CheckDoctorInfosDialogRight(FirstLoginActivity.this);
                                            right.setTypeAndData(type,name,phone);
                                            right.show();
                                        }
                                    });
                                }
                            }
                        }
                    }

                    @Override
                    public void isFailure(String error) {

                    }
                });


                // The Runnable is the message callback, so when the delay ends it runs on the main
                // looper and only starts a worker thread for the request.
                Message check = Message.obtain(mCheckHandler, new Runnable() {
                    @Override
                    public void run() {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                jsonBean.checkDoctors(name,phone, type);
                            }
                        }).start();
                    }
                });
                // what carries the role code, so removeMessages(type) cancels only this role's
                // pending check; editing the nurse fields leaves a pending pharmacist check in
                // place.
                check.what = type;
                // Waits 1000 ms; for example, two keystrokes 400 ms apart leave a single check,
                // sent 1000 ms after the second.
                mCheckHandler.sendMessageDelayed(check, 1000);
            }

        }
    }
}
