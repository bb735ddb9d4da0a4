/*
 * Screen for entering a list of imaging-exam records (name, result, date and up to a few pictures)
 * attached to one clinic or hospital visit. The records arrive as an intent extra, are edited in
 * place through callbacks from a RecyclerView adapter, and are then saved either to the server
 * (when a visit id was passed) or only locally. Pictures come from the camera or a multi-image
 * picker, chosen through an EventBus Camera event, are shrunk when large, uploaded, and their
 * returned URLs are merged into the record being edited. On a successful save the activity posts
 * the updated visit record with adjusted check flags and the full exam list over EventBus, then
 * finishes.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.adapter.ListRecyclerAdapterImageCheckNew;
import com.elvano.healthyarchives.com.jklc.comm.Constant;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.dialog.GetHeadIcon;
import com.elvano.healthyarchives.com.jklc.entity.CommonNetEntity;
import com.elvano.healthyarchives.com.jklc.entity.CommunityCare;
import com.elvano.healthyarchives.com.jklc.entity.GetFileList;
import com.elvano.healthyarchives.com.jklc.entity.HospitalClinicOut;
import com.elvano.healthyarchives.com.jklc.entity.HospitalInpatient;
import com.elvano.healthyarchives.com.jklc.entity.ImagingExam;
import com.elvano.healthyarchives.com.jklc.entity.OtherTreatment;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.Camera;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.ImageCheckOtherEntity;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.CropImageUtils;
import com.elvano.healthyarchives.com.jklc.utils.CustomDatePicker;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.elvano.healthyarchives.com.jklc.utils.XunFeiUtils;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * 检查化验，影像学检查功能
 */
public class ImageCheckNewActivity extends BaseActivity {
    /**
     * 调用照相机返回图片文件
     */
    public final static int PHOTOHRAPH = 1;
    /**
     * Request code for the multi-image picker; its result lands in the REQUEST_IMAGE branch of
     * onActivityResult.
     */
    private static final int REQUEST_IMAGE = 999;

    /**
     * Views injected by ButterKnife.bind in onCreate; they are null before that call, so nothing
     * may touch them earlier.
     */
    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.rc_data)
    RecyclerView rcData;
    @BindView(R.id.rv_add)
    RelativeLayout rvAdd;
    @BindView(R.id.rv_bottom)
    RelativeLayout rvBottom;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.rv_loading)
    RelativeLayout rvLoading;
    /**
     * Created once by the first setAdapter call and reused afterwards; stays null while the list
     * has never held a row.
     */
    private ListRecyclerAdapterImageCheckNew mAdapter;
    /**
     * Starts true and is set false by any edit, delete or successful upload; backTips asks for
     * confirmation only when it is false.
     */
    private boolean mCanBack = true;
    /**
     * Visit id from the intent; -1 means there is no server record, so saving only posts the list
     * locally instead of calling the server.
     */
    private int mMtId = -1;
    /**
     * The single list every callback reads and writes by position; the adapter is built from it,
     * so the index of a row here is its adapter position.
     */
    private ArrayList<ImagingExam> mImageCheckListAll = new ArrayList<>();
    private int mType = -1;
    /**
     * Row index whose pictures are being added; set by clickeddPic or addPic before the photo
     * dialog opens and read when the upload returns.
     */
    private int mChangePosition = -1;
    /**
     * Remembers the field that asked for voice input, so that input can start on it once request
     * 222 is granted.
     */
    private EditText mChangeEditext;
    private CustomDatePicker mCustomDatePicker;
    /**
     * Lower bound for the date picker, built in doBusiness from the stored birthday or from the
     * current year minus 120.
     */
    private String mStartYear;
    private String mCurrentTime;
    /**
     * Upper bound and initial value for the date picker: the visit day at midnight, or the current
     * moment.
     */
    private String mEndDate;
    private CommunityCare mChangeCommunity;
    private OtherTreatment mChangeOtherClinic;
    private HospitalClinicOut mChangeHospitalClinic;
    private HospitalInpatient mChangeInHospital;
    /**
     * Visit kind from the intent; it picks the server save call in onViewClicked and the record
     * and flag digit in postToRefreshFlags.
     */
    private String mStringType;
    /**
     * Screen size in pixels, read in onCreate and passed to CommonUtils.compressImage for images
     * over one megabyte.
     */
    private int mOutputWidth;
    private int mOutputHeight;
    /**
     * Passed as the second list to upLoadImgAndFileNew; the code shown never adds to it.
     */
    private ArrayList<String> files = new ArrayList<>();
    /**
     * Scratch list used only inside a successful upload: it gathers existing plus new URLs, is
     * joined into the record, then cleared.
     */
    private ArrayList<String> views = new ArrayList<>();
    /**
     * Passed to the multi-image picker as its preselected list.
     */
    private ArrayList<String> viewsPath = new ArrayList<>();
    // 调用系统相机，判断版本
    private int currentapiVersion = android.os.Build.VERSION.SDK_INT;
    /**
     * Target of the recompressed camera shot, named temp_ plus the current milliseconds so each
     * shot gets a new file.
     */
    private File picture;
    private LinearLayoutManager mLinearLayoutManager1;
    /**
     * Row object that the returned upload URLs are written back into; paired with mChangePosition.
     */
    private ImagingExam mChangeImageCheck;
    /**
     * Visit date from the intent; when present it caps the date picker at that day.
     */
    private String mDiagnoseTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_check_new);

        // Every extra is read before ButterKnife.bind and doBusiness, because doBusiness needs
        // mDiagnoseTime and the copied list to set the date range and decide whether to build the
        // adapter.
        mType = getIntent().getIntExtra("monitor_type", -1);
        mMtId = getIntent().getIntExtra("self_diagnose_mt_id", -1);
        mStringType = getIntent().getStringExtra("is_self_medical");
        ArrayList<ImagingExam> imageList = getIntent().getParcelableArrayListExtra("hospital_image_check_s");
        mDiagnoseTime = getIntent().getStringExtra("take_drug_time");
        mChangeCommunity = getIntent().getParcelableExtra("change_communitycare");
        mChangeOtherClinic = getIntent().getParcelableExtra("change_other_treatment");
        mChangeHospitalClinic = getIntent().getParcelableExtra("change_hospital_clinic_out");
        mChangeInHospital = getIntent().getParcelableExtra("change_hospital_inpatient");

        // A missing extra leaves the list empty; the list is copied so the edits here work on this
        // activity's own list object.
        if (imageList != null) {
            mImageCheckListAll.addAll(imageList);
        }
        // Binding must come before doBusiness, which writes to titleText and titleEntry.
        ButterKnife.bind(this);
        doBusiness(getApplicationContext());
        // 注册
        EventBus.getDefault().register(this);
        // Screen width and height become the maximum output size when large photos are compressed.
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        mOutputWidth = wm.getDefaultDisplay().getWidth();
        mOutputHeight = wm.getDefaultDisplay().getHeight();
    }

    @Override
    public void initParms(Bundle parms) {

    }

    /**
     * Returns 0; the layout is set directly by setContentView in onCreate.
     */
    @Override
    public int bindLayout() {
        return 0;
    }

    @Override
    public void initView(View view) {

    }

    /**
     * Sets the title texts, computes the date picker range, and builds the list only when records
     * were passed in.
     */
    @Override
    public void doBusiness(Context mContext) {
        titleText.setText("影像学检查");
        titleEntry.setText("保存");
        titleEntry.setVisibility(View.VISIBLE);

        String birhtday = PreferenceUtils.getString(getApplicationContext(), "birthday", null);
        mCurrentTime = CommonUtils.getCurrentTime();
        // With no birthday stored, the first four characters of the current time are taken as the
        // year, and every occurrence of that text is replaced by the year minus 120 to form the
        // lower bound.
        if (TextUtils.isEmpty(birhtday)) {
            String currentYear = mCurrentTime.substring(0, 4);
            String s = currentYear + "";
            String s2 = "" + (Integer.parseInt(s) - 120);
            mStartYear = mCurrentTime.replace(currentYear, s2) + "00:00";
        } else {
            mStartYear = birhtday + " 00:00";
        }
        // Without a visit date the upper bound is now, formatted as yyyy-MM-dd HH:mm; with one it
        // is that day at 00:00, so no later date can be picked.
        if (TextUtils.isEmpty(mDiagnoseTime)) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
            mEndDate = sdf.format(new Date());
        } else {
            mEndDate = mDiagnoseTime + " 00:00";
        }

        // With an empty list no adapter exists yet; the first press of the add button creates it.
        if (mImageCheckListAll.size() > 0) {
            setAdapter();
        }

    }

    @OnClick({R.id.rv_add, R.id.title_img_back, R.id.title_entry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // A new blank row is only added once the last row has a name, a result and a date, so
            // at most one incomplete row exists at the end.
            case R.id.rv_add:
                // The first row needs no check and builds the adapter through setAdapter.
                if (mImageCheckListAll.size() == 0) {
                    ImagingExam selfCheckOther = new ImagingExam();
                    mImageCheckListAll.add(selfCheckOther);
                    setAdapter();
                    rcData.scrollToPosition(mImageCheckListAll.size() - 1);
                } else {
                    String name = mImageCheckListAll.get(mImageCheckListAll.size() - 1).getExam_name();
                    String result = mImageCheckListAll.get(mImageCheckListAll.size() - 1).getExam_result();
                    String time = mImageCheckListAll.get(mImageCheckListAll.size() - 1).getExam_date();
                    if (TextUtils.isEmpty(name) && TextUtils.isEmpty(result) && TextUtils.isEmpty(time)) {
                        ToastUtil.showToast("请完善最后一条记录后再添加");
                    } else if (TextUtils.isEmpty(name)) {
                        ToastUtil.showToast("请填写检查名称");
                    } else if (TextUtils.isEmpty(result)) {
                        ToastUtil.showToast("请填写检查结果");
                    } else if (TextUtils.isEmpty(time)) {
                        ToastUtil.showToast("请填写检查日期");
                    } else {
                        ImagingExam selfCheckOther = new ImagingExam();
                        mImageCheckListAll.add(selfCheckOther);
                        setAdapter();
                        // The layout manager exists here because a non-empty list means setAdapter
                        // has already run at least once.
                        mLinearLayoutManager1.smoothScrollToPosition(rcData, null, mImageCheckListAll.size() - 1);
                    }
                }
                break;

            case R.id.title_img_back: // 返回按钮
                backTips();
                break;
            case R.id.title_entry: // 保存按钮
                // Rows are validated in order and the first missing field stops the save with a
                // 1-based row number, e.g. a missing result in the second row reports row 2.
                for (int i = 0; i < mImageCheckListAll.size(); i++) {
                    String name = mImageCheckListAll.get(i).getExam_name();
                    String result = mImageCheckListAll.get(i).getExam_result();
                    String date = mImageCheckListAll.get(i).getExam_date();
                    // Only the last row may be fully blank, left there by the add button; it is
                    // dropped and the loop ends, so three rows whose third is blank save as two.
                    if (i == mImageCheckListAll.size() - 1) {
                        if (TextUtils.isEmpty(name) && TextUtils.isEmpty(result) && TextUtils.isEmpty(date)) {
                            mImageCheckListAll.remove(mImageCheckListAll.size() - 1);
                            setAdapter();
                            break;
                        } else if (TextUtils.isEmpty(name)) {
                            ToastUtil.showToast("请填写第" + (i + 1) + "条记录的检查名称");
                            return;
                        } else if (TextUtils.isEmpty(result)) {
                            ToastUtil.showToast("请填写第" + (i + 1) + "条记录的检查结果");
                            return;
                        } else if (TextUtils.isEmpty(date)) {
                            ToastUtil.showToast("请填写第" + (i + 1) + "条记录的检查日期");
                            return;
                        }
                    } else {
                        if (TextUtils.isEmpty(name)) {
                            ToastUtil.showToast("请填写第" + (i + 1) + "条记录的检查名称");
                            return;
                        } else if (TextUtils.isEmpty(result)) {
                            ToastUtil.showToast("请填写第" + (i + 1) + "条记录的检查结果");
                            return;
                        } else if (TextUtils.isEmpty(date)) {
                            ToastUtil.showToast("请填写第" + (i + 1) + "条记录的检查日期");
                            return;
                        }
                    }
                }

                // A real visit id means the list is sent to the server first; the flags and list
                // are posted only after the server reports success.
                if (mMtId != -1) {
                    final JsonBean jsonBean = new JsonBean();
                    jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                        @Override
                        public void isSuccess(String data) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ivLoading.clearAnimation();
                                    rvLoading.setVisibility(View.GONE);
                                    titleEntry.setClickable(true);
                                }
                            });
                            // A response that cannot be parsed leaves the screen open with nothing
                            // else shown; errorCode 0 alone counts as success.
                            CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(data, CommonNetEntity.class);
                            if (commonNetEntity != null) {
                                int errorCode = commonNetEntity.getErrorCode();
                                if (errorCode == 0) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // 调用放法保存修改标志位
                                            postToRefreshFlags();

                                            // 用于主页刷新列表
                                            ImageCheckOtherEntity nutritionListEntity = new ImageCheckOtherEntity();
                                            nutritionListEntity.setList(mImageCheckListAll);
                                            EventBus.getDefault().post(nutritionListEntity);
                                            finish();
                                        }
                                    });
                                } else {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ivLoading.clearAnimation();
                                            rvLoading.setVisibility(View.GONE);
                                            titleEntry.setClickable(true);
                                            ToastUtil.showToast("保存失败");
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
                                    ivLoading.clearAnimation();
                                    rvLoading.setVisibility(View.GONE);
                                    titleEntry.setClickable(true);

                                    ToastUtil.showToast("保存失败");
                                }
                            });
                        }
                    });
                    // The spinner is shown and save is disabled before the thread starts, which
                    // blocks a second save while one is in flight.
                    rvLoading.setVisibility(View.VISIBLE);
                    CommonUtils.setRotateAnimation(ivLoading);
                    titleEntry.setClickable(false);
                    // The network call runs on its own thread; the listener set above reports the
                    // outcome.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // mStringType picks one of four save calls, one per visit kind.
                            if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                                jsonBean.saveHospitalClinic13(getApplicationContext(),
                                        mMtId, mImageCheckListAll);
                            } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                                // 入院治疗
                                jsonBean.saveInHospital19(getApplicationContext(), mMtId, mImageCheckListAll);
                            } else if (TextUtils.equals("is_community_clinic", mStringType)) {
                                // 社区医院
                                jsonBean.saveCommunity27(getApplicationContext(), mMtId, mImageCheckListAll);
                            } else if (TextUtils.equals("is_other_clinic", mStringType)) {
                                // 其他医院
                                jsonBean.saveOtherClinic27(getApplicationContext(), mMtId, mImageCheckListAll);
                            }
                        }
                    }).start();
                } else {
                    postToRefreshFlags();
                    // 用于主页刷新列表
                    ImageCheckOtherEntity nutritionListEntity = new ImageCheckOtherEntity();
                    nutritionListEntity.setList(mImageCheckListAll);
                    EventBus.getDefault().post(nutritionListEntity);
                    finish();
                }
                break;
        }
    }

    //保存后，修改标记
    private void postToRefreshFlags() {
        if (TextUtils.equals("is_hospital_clinic", mStringType)) {
            if (mImageCheckListAll.size() > 0) {
                if (mChangeHospitalClinic == null) {
                    mChangeHospitalClinic = new HospitalClinicOut();
                    mChangeHospitalClinic.setJudge_role("病人创建");
                }
                String check_flags = mChangeHospitalClinic.getCheck_flags();
                // Adding a flag: null or empty becomes "2", "1" becomes "1,2", and "1,2" is left
                // as it is.
                if (TextUtils.isEmpty(check_flags)) {
                    check_flags = "2";
                } else {
                    if (!check_flags.contains("2")) {
                        check_flags = check_flags + ",2";
                    }
                }
                mChangeHospitalClinic.setCheck_flags(check_flags);
            } else {
                if (mChangeHospitalClinic == null) {
                    mChangeHospitalClinic = new HospitalClinicOut();
                    mChangeHospitalClinic.setJudge_role("病人创建");
                }
                String check_flags = mChangeHospitalClinic.getCheck_flags();
                // Removing a flag strips ",2" first and then any bare "2", so "1,2" becomes "1"
                // and "2" becomes an empty string.
                if (!TextUtils.isEmpty(check_flags) && check_flags.contains("2")) {
                    check_flags = check_flags.replace(",2", "").replace("2", "");
                }
                mChangeHospitalClinic.setCheck_flags(check_flags);
            }
            EventBus.getDefault().post(mChangeHospitalClinic);
        } else if (TextUtils.equals("is_in_hospital", mStringType)) {
            // Same rule for inpatient records with flag 2; a new record here gets no judge role.
            if (mImageCheckListAll.size() > 0) {
                if (mChangeInHospital == null) {
                    mChangeInHospital = new HospitalInpatient();
                }
                String check_flags = mChangeInHospital.getCheck_flags();
                if (TextUtils.isEmpty(check_flags)) {
                    check_flags = "2";
                } else {
                    if (!check_flags.contains("2")) {
                        check_flags = check_flags + ",2";
                    }
                }
                mChangeInHospital.setCheck_flags(check_flags);
            } else {
                if (mChangeInHospital == null) {
                    mChangeInHospital = new HospitalInpatient();
                }
                String check_flags = mChangeInHospital.getCheck_flags();
                if (!TextUtils.isEmpty(check_flags) && check_flags.contains("2")) {
                    check_flags = check_flags.replace(",2", "").replace("2", "");
                }
                mChangeInHospital.setCheck_flags(check_flags);
            }

            EventBus.getDefault().post(mChangeInHospital);

        } else if (TextUtils.equals("is_community_clinic", mStringType)) {
            // Community clinic records use flag 3; "1" becomes "1,3", and "1,3" becomes "1" after
            // removal.
            if (mImageCheckListAll.size() > 0) {
                if (mChangeCommunity == null) {
                    mChangeCommunity = new CommunityCare();
                    mChangeCommunity.setJudge_role("病人创建");
                }
                String check_flags = mChangeCommunity.getCheck_flags();
                if (TextUtils.isEmpty(check_flags)) {
                    check_flags = "3";
                } else {
                    if (!check_flags.contains("3")) {
                        check_flags = check_flags + ",3";
                    }
                }
                mChangeCommunity.setCheck_flags(check_flags);
            } else {
                if (mChangeCommunity == null) {
                    mChangeCommunity = new CommunityCare();
                }
                String check_flags = mChangeCommunity.getCheck_flags();
                if (!TextUtils.isEmpty(check_flags) && check_flags.contains("3")) {
                    check_flags = check_flags.replace(",3", "").replace("3", "");
                }
                mChangeCommunity.setCheck_flags(check_flags);
            }
            EventBus.getDefault().post(mChangeCommunity);

        } else if (TextUtils.equals("is_other_clinic", mStringType)) {
            // Other clinic records use flag 3, handled the same way as community records.
            if (mImageCheckListAll.size() > 0) {
                if (mChangeOtherClinic == null) {
                    mChangeOtherClinic = new OtherTreatment();
                    mChangeOtherClinic.setJudge_role("病人创建");
                }
                String check_flags = mChangeOtherClinic.getCheck_flags();
                if (TextUtils.isEmpty(check_flags)) {
                    check_flags = "3";
                } else {
                    if (!check_flags.contains("3")) {
                        check_flags = check_flags + ",3";
                    }
                }
                mChangeOtherClinic.setCheck_flags(check_flags);
            } else {
                if (mChangeOtherClinic == null) {
                    mChangeOtherClinic = new OtherTreatment();
                }
                String check_flags = mChangeOtherClinic.getCheck_flags();
                if (!TextUtils.isEmpty(check_flags) && check_flags.contains("3")) {
                    check_flags = check_flags.replace(",3", "").replace("3", "");
                }
                mChangeOtherClinic.setCheck_flags(check_flags);
            }
            EventBus.getDefault().post(mChangeOtherClinic);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Request 222 comes from the microphone prompt. A grant here always starts voice
            // input, and only the first result is checked.
            case 222:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //通过
                    ToastUtil.showToast("媒体权限ok");
                    XunFeiUtils.startHearing(this, mChangeEditext, true);
                } else {
                    //用户操作引导
                    Toast.makeText(this, "很遗憾你把媒体权限禁用了。请务必开启媒体权限享受我们提供的服务吧。", Toast.LENGTH_SHORT).show();
                }
                break;
            // Request 224 comes from the camera path and opens the camera once granted.
            case 224:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    invokeCamera();
                } else {
                    Toast.makeText(this, "很遗憾你把相机权限禁用了。请务必开启相机权限享受我们提供的服务吧。", Toast.LENGTH_SHORT).show();
                }
                break;
            // Request 223 comes from the album path and opens the multi-image picker once granted;
            // only the first result is checked.
            case 223:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //通过
                    forMultiPic();
                } else {
                    //用户操作引导
                    Toast.makeText(this, "很遗憾你把相机权限禁用了。请务必开启相机权限享受我们提供的服务吧。", Toast.LENGTH_SHORT).show();
                }
                break;
            // Unknown request codes are passed up to the base class.
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * 设置适配器
     */
    private void setAdapter() {
        if (mAdapter == null) {
            mLinearLayoutManager1 = new LinearLayoutManager(getApplicationContext(),
                    LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return true;
                }
            };
            rcData.setLayoutManager(mLinearLayoutManager1);
            mAdapter = new ListRecyclerAdapterImageCheckNew(mImageCheckListAll, getResources(), this, OtherConstants.HOSPITAL_IMAGE_CHECK);
            rcData.setAdapter(mAdapter);
            mAdapter.addOnRecyclerItemClickListener(new ListRecyclerAdapterImageCheckNew.OnRecyclerItemClickListener() {
                @Override
                public void changeName(int position, String result, int length, EditText editText) {
                    mCanBack = false;
                    ImagingExam selfCheckOther = mImageCheckListAll.get(position);
                    selfCheckOther.setExam_name(result);
                    mImageCheckListAll.set(position, selfCheckOther);
                }

                @Override
                public void changeResult(int position, String result, EditText editText) {
                    mCanBack = false;
                    ImagingExam selfCheckOther = mImageCheckListAll.get(position);
                    selfCheckOther.setExam_result(result);
                    mImageCheckListAll.set(position, selfCheckOther);
                }

                @Override
                public void changeNameVoice(EditText editText) {
                    mCanBack = false;
                    mChangeEditext = editText;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        int checkCallPhonePermission = ContextCompat.checkSelfPermission(ImageCheckNewActivity.this,
                                Manifest.permission.RECORD_AUDIO);
                        if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(ImageCheckNewActivity.this,
                                    new String[]{Manifest.permission.RECORD_AUDIO,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                            Manifest.permission.READ_EXTERNAL_STORAGE}, 222);
                        } else {
                            // Focus goes to the field and the cursor moves to the end of its
                            // trimmed text before voice input starts on it.
                            editText.setFocusable(true);
                            editText.setFocusableInTouchMode(true);
                            editText.requestFocus();
                            editText.setSelection(editText.getText().toString().trim().length());

                            XunFeiUtils.startHearing(ImageCheckNewActivity.this, editText, true);
                        }
                    } else {
                        editText.setFocusable(true);
                        editText.setFocusableInTouchMode(true);
                        editText.requestFocus();
                        editText.setSelection(editText.getText().toString().trim().length());

                        XunFeiUtils.startHearing(ImageCheckNewActivity.this, editText, true);
                    }
                }

                @Override
                public void changeResultVoice(EditText editText) {
                    mCanBack = false;
                    mChangeEditext = editText;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        int checkCallPhonePermission = ContextCompat.checkSelfPermission(ImageCheckNewActivity.this,
                                Manifest.permission.RECORD_AUDIO);
                        if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(ImageCheckNewActivity.this,
                                    new String[]{Manifest.permission.RECORD_AUDIO,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                            Manifest.permission.READ_EXTERNAL_STORAGE}, 222);
                        } else {
                            editText.setFocusable(true);
                            editText.setFocusableInTouchMode(true);
                            editText.requestFocus();
                            editText.setSelection(editText.getText().toString().trim().length());

                            XunFeiUtils.startHearing(ImageCheckNewActivity.this, editText, true);
                        }
                    } else {
                        editText.setFocusable(true);
                        editText.setFocusableInTouchMode(true);
                        editText.requestFocus();
                        editText.setSelection(editText.getText().toString().trim().length());

                        XunFeiUtils.startHearing(ImageCheckNewActivity.this, editText, true);
                    }
                }

                @Override
                public void changeEditextFinished(int position) {
                    mCanBack = false;
                    int scrollState = rcData.getScrollState();
                    boolean computingLayout = rcData.isComputingLayout();
                    if (scrollState == 0 && !computingLayout) {
                        mAdapter.notifyItemChanged(position);
                    }
                }

                @Override
                public void deletedItem(final int position) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(ImageCheckNewActivity.this);
                    dialog.setMessage("确定删除吗？");
                    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mCanBack = false;
                            mImageCheckListAll.remove(position);
                            setAdapter();
                        }
                    });
                    dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    dialog.show();
                }

                @Override
                public void deletedPic(int fatherPosition, int sonPosition) {
                    ImagingExam selfCheckOther = mImageCheckListAll.get(fatherPosition);
                    String img_urls = selfCheckOther.getExam_image();
                    ArrayList<String> strings = CommonUtils.dealWithPics(img_urls);
                    strings.remove(sonPosition);
                    selfCheckOther.setExam_image(CommonUtils.dealWithPics(strings));
                    mImageCheckListAll.set(fatherPosition, selfCheckOther);
                    setAdapter();

                }

                @Override
                public void clickeddPic(int fatherPosition, int sonPosition) {
                    //传递过来小图的位置
                    mChangeImageCheck = mImageCheckListAll.get(fatherPosition);
                    mChangePosition = fatherPosition;
                    String img_urls = mChangeImageCheck.getExam_image();
                    ArrayList<String> strings = CommonUtils.dealWithPics(img_urls);
                    if (sonPosition < strings.size()) {
                        Intent intent3 = new Intent(ImageCheckNewActivity.this, ShowBigPicPhoto.class);
                        intent3.putStringArrayListExtra("medical_pic_big", strings);
                        intent3.putExtra("medical_pic_big_position", sonPosition);
                        startActivity(intent3);
                    } else {
                        // At 10 or more pictures no new source dialog opens; below that the dialog
                        // lets the user choose camera or album.
                        if (strings.size() >= 10) {
                            ToastUtil.showToast("已达到最大图片选取数量了");
                        } else {
                            GetHeadIcon getHeadIcon = new GetHeadIcon(ImageCheckNewActivity.this);
                            getHeadIcon.show();
                        }
                    }
                }

                @Override
                public void addPic(int fatherPosition) {
                    mChangeImageCheck = mImageCheckListAll.get(fatherPosition);
                    mChangePosition = fatherPosition;
                    GetHeadIcon getHeadIcon = new GetHeadIcon(ImageCheckNewActivity.this);
                    getHeadIcon.show();
                }

                @Override
                public void changeDate(final int fatherPosition) {
                    mCustomDatePicker = new CustomDatePicker(ImageCheckNewActivity.this, new CustomDatePicker.ResultHandler() {
                        @Override
                        public void handle(String time) {
                            // Only the text before the first space is stored, so a picked value
                            // with a time keeps just its date.
                            String date = time.split(" ")[0];
                            ImagingExam selfCheckOther = mImageCheckListAll.get(fatherPosition);
                            selfCheckOther.setExam_date(date);
                            mImageCheckListAll.set(fatherPosition, selfCheckOther);
                            mAdapter.notifyDataSetChanged();
                            mLinearLayoutManager1.smoothScrollToPosition(rcData, null, fatherPosition);
                        }
                    }, mStartYear, mEndDate);
                    //不显示时和分
                    mCustomDatePicker.showSpecificTime(false);

                    mCustomDatePicker.setIsLoop(true);
                    mCustomDatePicker.show(mEndDate);
                }
            });
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    //返回提示
    private void backTips() {
        if (mCanBack) {
            finish();
        } else {
            AlertDialog.Builder dialog = new AlertDialog.Builder(ImageCheckNewActivity.this);
            dialog.setMessage("您还未保存，返回会导致录入信息丢失，确认返回吗？");
            dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            dialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //反注册
        EventBus.getDefault().unregister(this);
    }

    /**
     * Camera is checked first; the album branch runs only when the camera field does not match. On
     * API 23 and above, a missing permission triggers request 224 or 223, and the matching
     * onRequestPermissionsResult case resumes the flow.
     */
    public void onEventMainThread(Camera camera) {//这个方法名不能改变
        if (camera.getCamera() == OtherConstants.CAMERA) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int checkCallPhonePermission = ContextCompat.checkSelfPermission(ImageCheckNewActivity.this,
                        Manifest.permission.CAMERA);
                if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(ImageCheckNewActivity.this,
                            new String[]{Manifest.permission.CAMERA,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_CONTACTS}, 224);
                } else {
                    invokeCamera();
                }
            } else {
                invokeCamera();
            }
        } else if (camera.getAlbum() == OtherConstants.ALBUM) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int checkCallPhonePermission = ContextCompat.checkSelfPermission(ImageCheckNewActivity.this,
                        Manifest.permission.READ_EXTERNAL_STORAGE);
                if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(ImageCheckNewActivity.this,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 223);
                } else {
                    forMultiPic();
                }
            } else {
                forMultiPic();
            }
        }
    }

    /**
     * Opens the picker without its own camera button; mChangeImageCheck must already be set by
     * clickeddPic or addPic.
     */
    private void forMultiPic() {
        Intent intent = new Intent(ImageCheckNewActivity.this, MultiImageSelectorActivity.class);
        // 是否显示调用相机拍照
        intent.putExtra("show_camera", false);
        // 最大可选择图片数量
        int maxSelectCount = 5;
        String img_urls = mChangeImageCheck.getExam_image();
        // The limit is 5 minus the pictures the row already has, e.g. 2 existing pictures allow 3
        // more.
        intent.putExtra("max_select_count", maxSelectCount - CommonUtils.dealWithPics(img_urls).size());
        // 选择模式
        intent.putExtra("select_count_mode", 1);
        // 默认选择
        intent.putStringArrayListExtra("default_list", viewsPath);
        startActivityForResult(intent, REQUEST_IMAGE);
    }

    // 调用照相机的方法
    private void invokeCamera() {
        //判断系统版本是7.0的先用相机
        if (currentapiVersion >= 24) {
            CropImageUtils.getInstance().takePhoto(ImageCheckNewActivity.this);
        } else {
            // Below API 24 the camera writes straight to temp1.jpg in the external storage root,
            // and the result comes back under PHOTOHRAPH.
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // 将拍照结果保存至temp1.jpg中
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(new File(Environment
                            .getExternalStorageDirectory(), "temp1.jpg")));
            startActivityForResult(intent, PHOTOHRAPH);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE) {
            if (resultCode == RESULT_OK) {
                // 获取返回的图片列表
                ArrayList<String> path = data.getStringArrayListExtra("select_result");
                // Picker paths are uploaded as they are, without the size check done in
                // dealwithPath.
                uploadImages(path);
            }
        } else if (requestCode == PHOTOHRAPH) {
            if (resultCode == RESULT_OK) {
                // The shared temp1.jpg is decoded and saved again as a JPEG at quality 75 under a
                // new temp_ name, so the next shot does not overwrite it; a failed decode ends
                // silently.
                String s = "/temp_" + System.currentTimeMillis() + ".jpg";
                picture = new File(Environment.getExternalStorageDirectory() + s);
                //从相机返回的数据
                Bitmap bitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/temp1.jpg");
                if (bitmap == null) {
                    return;
                }
                try {
                    FileOutputStream out = new FileOutputStream(picture);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 75, out);
                    dealwithPath(picture);
                    out.flush();
                    out.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            CropImageUtils.getInstance().onActivityResult(this, requestCode, resultCode, data, new CropImageUtils.OnResultListener() {
                @Override
                public void takePhotoFinish(String path) {
                    dealwithPath(new File(path));
                }

                @Override
                public void selectPictureFinish(String path) {
                    dealwithPath(new File(path));
                }

                @Override
                public void cropPictureFinish(String path) {
                    dealwithPath(new File(path));
                }
            });
        }
    }

    //处理路径
    private void dealwithPath(File file) {
        ArrayList<String> strings = new ArrayList<String>();
        try {
            long image_size = CommonUtils.getFileSizes(file.toString()); //本地单位是字节
            if (image_size > 1048576) {
                //大于1M，压缩图片
                String sss = CommonUtils.compressImage(file.toString(), mOutputWidth, mOutputHeight, 500);
                strings.add(sss);
            } else if (image_size != 0) {
                //小图不变
                strings.add(file.toString());
            }
            //上传服务器
            uploadImages(strings);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the spinner and disables save, then uploads on a background thread. On success the
     * URLs already in the picked row are joined with each non-empty returned URL, in that order,
     * and written back at mChangePosition; e.g. 2 existing plus 1 new gives 3 pictures.
     */
    public void uploadImages(final ArrayList<String> images) {
        rvLoading.setVisibility(View.VISIBLE);
        CommonUtils.setRotateAnimation(ivLoading);
        titleEntry.setClickable(false);
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String data) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ivLoading.clearAnimation();
                        rvLoading.setVisibility(View.GONE);
                        titleEntry.setClickable(true);
                    }
                });
                GetFileList fileList = GsonUtil.parseJsonToBean(data, GetFileList.class);
                // A response with no path array counts as a failed save and leaves the row
                // untouched.
                if (fileList != null && fileList.getPathArray() != null) {
                    mCanBack = false;
                    ArrayList<String> pathArray = fileList.getPathArray();
                    //网络返回的路径
                    //把view添加进去，重新对mChangeImageCheck做添加
                    String img_urls = mChangeImageCheck.getExam_image();
                    ArrayList<String> strings = CommonUtils.dealWithPics(img_urls);
                    // views is filled on the callback thread and cleared on the UI thread after
                    // use, so each upload starts from an empty scratch list.
                    views.addAll(strings);
                    for (int i = 0; i < pathArray.size(); i++) {
                        String url = pathArray.get(i);
                        if (!TextUtils.isEmpty(url)) {
                            views.add(url);
                        }
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The row is written back and the list refreshed on the UI thread,
                            // then the list scrolls to the edited row.
                            titleEntry.setClickable(true);
                            mChangeImageCheck.setExam_image(CommonUtils.dealWithPics(views));
                            mImageCheckListAll.set(mChangePosition, mChangeImageCheck);
                            setAdapter();//设置并刷新适配器
                            views.clear();
                            mLinearLayoutManager1.smoothScrollToPosition(rcData, null, mChangePosition);
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            titleEntry.setClickable(true);
                            ToastUtil.showToast("保存失败");
                        }
                    });
                }

            }

            @Override
            public void isFailure(final String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ivLoading.clearAnimation();
                        rvLoading.setVisibility(View.GONE);
                        ToastUtil.showToast("保存失败 : " + error);
                        titleEntry.setClickable(true);
                    }
                });
            }
        });
        // Only the upload call runs off the UI thread; the listener set above handles its outcome.
        new Thread(new Runnable() {
            @Override
            public void run() {
                jsonBean.upLoadImgAndFileNew(images, files, Constant.IMAGE, getApplicationContext());
            }
        }).start();
    }

    /**
     * Routes the hardware back key through the same unsaved-changes check as the title back
     * button.
     */
    @Override // 返回键监听
    public void onBackPressed() {
        backTips();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking starts here and ends in onPause under the same page name, so each visible
        // period is recorded once.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("ImageCheckNewActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("ImageCheckNewActivity");
    }
}
