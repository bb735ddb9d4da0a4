/*
 * Lets the user edit a list of "other check" rows, each with a name, a result and uploaded picture
 * URLs, then hands the list back to the screen that opened it. onCreate seeds the list and the
 * parent record from Intent extras. ListRecyclerAdapterMonitorOther2 reports each row edit, delete
 * and picture tap through a listener. The album picker, the camera and CropImageUtils results all
 * end in uploadImages, which writes the returned URLs into the row remembered in
 * mChangeSelfCheckOther and mChangePosition. Saving validates the rows, stores them on the server
 * when a record id was passed, then posts the list and updated check flags on EventBus and
 * finishes; mCanBack tracks unsaved edits for the leave confirmation.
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
import com.elvano.healthyarchives.com.jklc.adapter.ListRecyclerAdapterMonitorOther2;
import com.elvano.healthyarchives.com.jklc.comm.Constant;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.dialog.GetHeadIcon;
import com.elvano.healthyarchives.com.jklc.entity.CommonNetEntity;
import com.elvano.healthyarchives.com.jklc.entity.CommunityCare;
import com.elvano.healthyarchives.com.jklc.entity.GetFileList;
import com.elvano.healthyarchives.com.jklc.entity.HospitalClinicOut;
import com.elvano.healthyarchives.com.jklc.entity.HospitalInpatient;
import com.elvano.healthyarchives.com.jklc.entity.OtherTreatment;
import com.elvano.healthyarchives.com.jklc.entity.SelfCheckOther;
import com.elvano.healthyarchives.com.jklc.entity.SelfDiagnosisTreatment;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.Camera;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.SelfCheckEntity;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.CropImageUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.elvano.healthyarchives.com.jklc.utils.XunFeiUtils;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * Extends BaseActivity but does its own setup in onCreate; of the BaseActivity hooks below, only
 * doBusiness has a body, and onCreate calls it directly.
 */
public class AddMonitorOtherActivity extends BaseActivity {

    /**
     * Request code for the pre-API-24 camera Intent; onActivityResult matches it to read back the
     * captured temp1.jpg.
     */
    public static final int PHOTOHRAPH = 1;
    public static final int PHOTOZOOM = 2;

    public static final int PHOTORESOULT = 3;
    /**
     * Request code for MultiImageSelectorActivity; its result is a list of local paths that are
     * uploaded as they are.
     */
    private static final int REQUEST_IMAGE = 999;

    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.rv_voice_name)
    RelativeLayout rvVoiceName;
    @BindView(R.id.et_result)
    EditText etResult;
    @BindView(R.id.rv_voice_result)
    RelativeLayout rvVoiceResult;
    @BindView(R.id.rv_add)
    RelativeLayout rvAdd;
    @BindView(R.id.rv_bottom)
    RelativeLayout rvBottom;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.rc_data)
    RecyclerView rcData;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rv_position)
    RelativeLayout rvPosition;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.tv_method)
    TextView tvMethod;
    @BindView(R.id.rv_method)
    RelativeLayout rvMethod;
    @BindView(R.id.rvvvv)
    RelativeLayout rvvvv;
    /**
     * Created once by setSelfMonitorOtherAdapter together with mLinearLayoutManager1; both stay
     * null until the first call, which doBusiness always makes.
     */
    private ListRecyclerAdapterMonitorOther2 mAdapter;
    private LinearLayoutManager mLinearLayoutManager1;


    /**
     * Working list that the adapter renders directly, so changes here show after a notify. Rows
     * are added by rv_add, edited through the adapter listener and replaced by picture uploads or
     * SelfCheckOther events.
     */
    private ArrayList<SelfCheckOther> mDatasCheckOther = new ArrayList<>();
    /**
     * The "is_self_medical" extra chooses the row limit (5 for the self-medical type, 20
     * otherwise), the server save method, and which parent record postRefreshOtherFlag updates.
     */
    private String mStringType;
    private SelfDiagnosisTreatment mChangeSelfDiagnoise;
    /**
     * Row index whose pictures are being changed; -1 until clickeddPic or addPic sets it, and
     * onEventMainThread(SelfCheckOther) skips the replacement while it is still -1.
     */
    private int mChangePosition = -1;
    /**
     * The row object being given pictures; forMultiPic and uploadImages read it, so a picture tap
     * or add must happen before any picker or camera result arrives.
     */
    private SelfCheckOther mChangeSelfCheckOther;
    /**
     * Which field a voice request targets once the audio permission is granted: 1 is etName, 2 is
     * etResult, 111 is the row editor held in mChangeEditext.
     */
    private int mVoiceType = -1;
    /**
     * Starts true and turns false on any edit, delete or picture change; backTips asks for
     * confirmation only while it is false.
     */
    private boolean mCanBack = true;
    private HospitalClinicOut mChangeHospitalClinic;
    private OtherTreatment mChangeOtherClinic;
    private CommunityCare mChangeCommunity;
    /**
     * Server record id from the "self_diagnose_mt_id" extra; -1 means saving skips the network and
     * only posts the list back.
     */
    private int mMtId = -1;
    private HospitalInpatient mChangeInHospital;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.rv_loading)
    RelativeLayout rvLoading;
    /**
     * Rows passed in for editing; their entries are added to mDatasCheckOther in onCreate, and the
     * absent extra leaves it null.
     */
    private ArrayList<SelfCheckOther> mChangeCheckOtherLists;
    /**
     * Screen size in pixels, read in onCreate and passed to CommonUtils.compressImage for pictures
     * over 1 MiB.
     */
    private int mOutputWidth;
    private int mOutputHeight;
    /**
     * Passed to the picker as its preselected list; nothing in this class adds to it, so the
     * picker opens with no selection.
     */
    private ArrayList<String> viewsPath = new ArrayList<>();


    /**
     * Captured once when the Activity is constructed; invokeCamera uses it to choose
     * CropImageUtils on API 24 and above.
     */
    private int currentapiVersion = android.os.Build.VERSION.SDK_INT;
    /**
     * Destination of the re-encoded camera shot on the pre-24 path, given a new timestamped name
     * for each result.
     */
    private File picture;

    /**
     * Reads every extra, then binds views; doBusiness must run after ButterKnife.bind because it
     * writes to titleEntry and rcData. EventBus registration follows the first adapter build, so
     * the event handlers always find mAdapter already set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_monitor_other);
        mMtId = getIntent().getIntExtra("self_diagnose_mt_id", -1);
        mStringType = getIntent().getStringExtra("is_self_medical");
        mChangeCheckOtherLists = getIntent().getParcelableArrayListExtra("self_monitor_other");
        mChangeSelfDiagnoise = getIntent().getParcelableExtra("change_self_diagnosis_treatment");
        mChangeCommunity = getIntent().getParcelableExtra("change_communitycare");
        mChangeOtherClinic = getIntent().getParcelableExtra("change_other_treatment");
        mChangeHospitalClinic = getIntent().getParcelableExtra("change_hospital_clinic_out");
        mChangeInHospital = getIntent().getParcelableExtra("change_hospital_inpatient");
        ButterKnife.bind(this);
        // For a new record the extra is absent and the list stays empty; the first rv_add tap then
        // creates the first row.
        if (mChangeCheckOtherLists != null) {
            mDatasCheckOther.addAll(mChangeCheckOtherLists);
        }
        doBusiness(getApplicationContext());
        EventBus.getDefault().register(this);
        // Display.getWidth and getHeight give the current display size in pixels; these become the
        // compression bounds used in dealwithPath.
        WindowManager wm = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);

        mOutputWidth = wm.getDefaultDisplay().getWidth();

        mOutputHeight = wm.getDefaultDisplay().getHeight();
    }

    @Override
    public void initParms(Bundle parms) {

    }

    /**
     * onCreate calls setContentView itself, and this hook returns 0.
     */
    @Override
    public int bindLayout() {
        return 0;
    }

    @Override
    public void initView(View view1) {

    }

    /**
     * Shows the title Save button, sets the title text and builds the adapter. mDatasCheckOther is
     * initialised at declaration, so the null check always passes and the adapter exists from here
     * on.
     */
    @Override
    public void doBusiness(Context mContext) {
        titleEntry.setVisibility(View.VISIBLE);
        titleEntry.setText("保存");
        titleText.setText("其他检查");

        if (mDatasCheckOther != null) {
            setSelfMonitorOtherAdapter();
        }
    }

    /**
     * ButterKnife routes clicks on these seven views here, so the title Save button and back arrow
     * share one switch with the top input controls.
     */
    @OnClick({R.id.rv_add, R.id.title_img_back, R.id.title_entry, R.id.rv_voice_name, R.id.et_name, R.id.et_result, R.id.rv_voice_result})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            // The field is made focusable on demand before focus is requested, so a tap opens the
            // keyboard through CommonUtils.showKeyboard.
            case R.id.et_result:
                etResult.setFocusable(true);
                etResult.setFocusableInTouchMode(true);
                etResult.requestFocus();
                CommonUtils.showKeyboard(etResult, this);
                break;
            case R.id.et_name:
                etName.setFocusable(true);
                etName.setFocusableInTouchMode(true);
                etName.requestFocus();
                CommonUtils.showKeyboard(etName, this);
                break;
            // Refuses a voice request when the name holds exactly 100 characters, with an
            // input-limit toast. mVoiceType is set before any permission request so that
            // onRequestPermissionsResult knows to resume on etName.
            case R.id.rv_voice_name:
                String datas = etName.getText().toString();
                if (!TextUtils.isEmpty(datas)) {
                    if (datas.length() == 100) {
                        ToastUtil.showToast("输入已达上限");
                        return;
                    }
                }
                mVoiceType = 1;
                // Runtime permissions exist only from API 23 (M); below it they are granted at
                // install, so hearing starts at once. Request code 222 brings a dialog answer back
                // to onRequestPermissionsResult.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int checkCallPhonePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
                    if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 222);
                        return;
                    } else {
                        XunFeiUtils.startHearing(this, etName, true);
                        return;
                    }

                } else {
                    XunFeiUtils.startHearing(this, etName, true);
                    return;
                }
            // Same flow as the name field, but the limit is 300 characters and mVoiceType 2
            // targets etResult.
            case R.id.rv_voice_result:
                String resultText = etResult.getText().toString();
                if (!TextUtils.isEmpty(resultText)) {
                    if (resultText.length() == 300) {
                        ToastUtil.showToast("输入已达上限");
                        return;
                    }
                }
                mVoiceType = 2;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int checkCallPhonePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
                    if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 222);
                        return;
                    } else {
                        XunFeiUtils.startHearing(this, etResult, true);
                        return;
                    }

                } else {
                    XunFeiUtils.startHearing(this, etResult, true);
                    return;
                }
            // The self-medical type allows 5 rows and the others 20; for example, with 5 rows in
            // self-medical mode the tap only shows a toast.
            case R.id.rv_add:
                if (TextUtils.equals("is_self_medical", mStringType)) {
                    if (mDatasCheckOther.size() >= 5) {
                        ToastUtil.showToast("只能添加五条其他检查");
                        return;
                    }
                } else {
                    if (mDatasCheckOther.size() >= 20) {
                        ToastUtil.showToast("只能添加20条其他检查");
                        return;
                    }
                }

                // The first row is added without checks. After that, a new row is added only when
                // the last row has both a name and a result: a fully blank last row is left in
                // place silently, and a half-filled one gets a toast naming the missing field.
                if (mDatasCheckOther.size() == 0) {
                    SelfCheckOther selfCheckOther = new SelfCheckOther();
                    mDatasCheckOther.add(selfCheckOther);
                    setSelfMonitorOtherAdapter();
                    rcData.scrollToPosition(mDatasCheckOther.size() - 1);

                } else {
                    String name = mDatasCheckOther.get(mDatasCheckOther.size() - 1).getOther_check_name();
                    String result = mDatasCheckOther.get(mDatasCheckOther.size() - 1).getOther_check_content();
                    if (TextUtils.isEmpty(name) && TextUtils.isEmpty(result)) {
                        return;
                    }
                    if (TextUtils.isEmpty(name)) {
                        ToastUtil.showToast("请填写检查名称");
                        return;
                    }
                    if (TextUtils.isEmpty(result)) {
                        ToastUtil.showToast("请填写检查结果");
                        return;
                    }

                    SelfCheckOther selfCheckOther = new SelfCheckOther();
                    mDatasCheckOther.add(selfCheckOther);
                    setSelfMonitorOtherAdapter();
                    // Scrolls to the new last index and clears the top inputs; the new row starts
                    // as an empty SelfCheckOther.
                    mLinearLayoutManager1.smoothScrollToPosition(rcData, null, mDatasCheckOther.size() - 1);
                    etName.setText("");
                    etResult.setText("");

                }

                break;

            case R.id.title_img_back:
                backTips();
                break;
            // Every row except the last must have both name and result; the last row is dropped if
            // both are blank, otherwise it must meet the same rule. For example, rows [complete,
            // complete, blank] become two rows and the save goes on, while [complete, name only]
            // stops with a toast naming record 2. An empty list passes straight through.
            case R.id.title_entry:

                for (int i = 0; i < mDatasCheckOther.size(); i++) {
                    String name = mDatasCheckOther.get(i).getOther_check_name();
                    String result = mDatasCheckOther.get(i).getOther_check_content();
                    if (i == mDatasCheckOther.size() - 1) {
                        if (TextUtils.isEmpty(name) && TextUtils.isEmpty(result)) {
                            mDatasCheckOther.remove(mDatasCheckOther.size() - 1);
                            setSelfMonitorOtherAdapter();
                            break;
                        } else {
                            if (TextUtils.isEmpty(name)) {
                                ToastUtil.showToast("请填写第" + (i + 1) + "条记录的检查名称");
                                return;
                            }

                            if (TextUtils.isEmpty(result)) {
                                ToastUtil.showToast("请填写第" + (i + 1) + "条记录的检查结果");
                                return;
                            }
                        }

                    } else {
                        if (TextUtils.isEmpty(name)) {
                            ToastUtil.showToast("请填写第" + (i + 1) + "条记录的检查名称");
                            return;
                        }
                        if (TextUtils.isEmpty(result)) {
                            ToastUtil.showToast("请填写第" + (i + 1) + "条记录的检查结果");
                            return;
                        }
                    }
                }


                // With a server id, the list is saved on a worker thread and the screen finishes
                // only after errorCode 0. Without one, the list is posted back straight away.
                if (mMtId != -1) {
                    final JsonBean jsonBean = new JsonBean();
                    // Callbacks come from the request thread, so every view change goes through
                    // runOnUiThread. The first runnable always hides the loader and re-enables
                    // Save before the response is parsed.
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
                            // A response that does not parse ends here with the loader hidden, no
                            // toast and no finish.
                            CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(data, CommonNetEntity.class);
                            if (commonNetEntity != null) {
                                int errorCode = commonNetEntity.getErrorCode();
                                if (errorCode == 0) {
                                    // postRefreshOtherFlag runs before the list event and finish,
                                    // so receivers get the updated parent record along with the
                                    // rows.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            postRefreshOtherFlag();
                                            SelfCheckEntity nutritionListEntity = new SelfCheckEntity();
                                            nutritionListEntity.setList(mDatasCheckOther);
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
                    // Shows the spinner and disables Save before the thread starts, which stops a
                    // second tap from starting a parallel save.
                    rvLoading.setVisibility(View.VISIBLE);
                    CommonUtils.setRotateAnimation(ivLoading);
                    titleEntry.setClickable(false);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // mStringType picks one of five save methods, each given the record id
                            // and the current rows; a type matching none of them sends nothing.
                            if (TextUtils.equals("is_self_medical", mStringType)) {
                                jsonBean.saveSelfDiagnose8(getApplicationContext(), mMtId, mDatasCheckOther);
                            } else if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                                jsonBean.saveHospitalClinic15(getApplicationContext(), mMtId, mDatasCheckOther);
                            } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                                jsonBean.saveInHospital21(getApplicationContext(), mMtId, mDatasCheckOther);
                            } else if (TextUtils.equals("is_community_clinic", mStringType)) {
                                jsonBean.saveCommunity28(getApplicationContext(), mMtId, mDatasCheckOther);
                            } else if (TextUtils.equals("is_other_clinic", mStringType)) {
                                jsonBean.saveOtherClinic28(getApplicationContext(), mMtId, mDatasCheckOther);
                            }
                        }
                    }).start();

                } else {
                    // Without a server id, the opening screen gets the rows and the updated parent
                    // record through EventBus only.
                    postRefreshOtherFlag();
                    SelfCheckEntity nutritionListEntity = new SelfCheckEntity();
                    nutritionListEntity.setList(mDatasCheckOther);
                    EventBus.getDefault().post(nutritionListEntity);
                    finish();
                }


                break;
        }
    }

    /**
     * Updates the check_flags text of the parent record matching mStringType and posts that record
     * on EventBus; the self-medical type posts nothing. Hospital clinic and inpatient records use
     * flag "3", community and other clinic records use "4". The flag is added when rows exist and
     * removed when none do. A missing record is created first, and in the adding branches it also
     * gets a fixed judge role.
     */
    private void postRefreshOtherFlag() {
        if (TextUtils.equals("is_hospital_clinic", mStringType)) {

            if (mDatasCheckOther.size() > 0) {
                if (mChangeHospitalClinic == null) {
                    mChangeHospitalClinic = new HospitalClinicOut();
                    mChangeHospitalClinic.setJudge_role("病人创建");
                }
                // Adding: empty flags become "3", "1,2" becomes "1,2,3", and a string that already
                // contains "3" is kept as it is.
                String check_flags = mChangeHospitalClinic.getCheck_flags();
                if (TextUtils.isEmpty(check_flags)) {
                    check_flags = "3";
                } else {
                    if (!check_flags.contains("3")) {
                        check_flags = check_flags + ",3";
                    }
                }
                mChangeHospitalClinic.setCheck_flags(check_flags);
            } else {
                if (mChangeHospitalClinic == null) {
                    mChangeHospitalClinic = new HospitalClinicOut();
                    mChangeHospitalClinic.setJudge_role("病人创建");
                }
                // Removing strips ",3" and then any remaining "3"; for example "1,3" becomes "1"
                // and "3" becomes "".
                String check_flags = mChangeHospitalClinic.getCheck_flags();
                if (!TextUtils.isEmpty(check_flags)) {
                    if (check_flags.contains("3")) {
                        check_flags = check_flags.replace(",3", "").replace("3", "");
                    }
                }
                mChangeHospitalClinic.setCheck_flags(check_flags);
            }
            EventBus.getDefault().post(mChangeHospitalClinic);
        } else if (TextUtils.equals("is_in_hospital", mStringType)) {
            // Same add and remove rules with flag "3", applied to the inpatient record.
            if (mDatasCheckOther.size() > 0) {
                if (mChangeInHospital == null) {
                    mChangeInHospital = new HospitalInpatient();
                    mChangeInHospital.setJudge_role("病人创建");
                }
                String check_flags = mChangeInHospital.getCheck_flags();
                if (TextUtils.isEmpty(check_flags)) {
                    check_flags = "3";
                } else {
                    if (!check_flags.contains("3")) {
                        check_flags = check_flags + ",3";
                    }
                }
                mChangeInHospital.setCheck_flags(check_flags);
            } else {
                if (mChangeInHospital == null) {
                    mChangeInHospital = new HospitalInpatient();
                }
                String check_flags = mChangeInHospital.getCheck_flags();
                if (!TextUtils.isEmpty(check_flags)) {
                    if (check_flags.contains("3")) {
                        check_flags = check_flags.replace(",3", "").replace("3", "");
                    }
                }
                mChangeInHospital.setCheck_flags(check_flags);
            }
            EventBus.getDefault().post(mChangeInHospital);
        } else if (TextUtils.equals("is_community_clinic", mStringType)) {
            // Community records follow the same rules with flag "4": "2" becomes "2,4" when rows
            // exist, and "2,4" becomes "2" when none do.
            if (mDatasCheckOther.size() > 0) {
                if (mChangeCommunity == null) {
                    mChangeCommunity = new CommunityCare();
                    mChangeCommunity.setJudge_role("病人创建");
                }
                String check_flags = mChangeCommunity.getCheck_flags();
                if (TextUtils.isEmpty(check_flags)) {
                    check_flags = "4";
                } else {
                    if (!check_flags.contains("4")) {
                        check_flags = check_flags + ",4";
                    }
                }
                mChangeCommunity.setCheck_flags(check_flags);
            } else {
                if (mChangeCommunity == null) {
                    mChangeCommunity = new CommunityCare();
                }
                String check_flags = mChangeCommunity.getCheck_flags();
                if (!TextUtils.isEmpty(check_flags)) {
                    if (check_flags.contains("4")) {
                        check_flags = check_flags.replace(",4", "").replace("4", "");
                    }
                }
                mChangeCommunity.setCheck_flags(check_flags);
            }
            EventBus.getDefault().post(mChangeCommunity);
        } else if (TextUtils.equals("is_other_clinic", mStringType)) {
            // Other clinic records use flag "4", like community records.
            if (mDatasCheckOther.size() > 0) {
                if (mChangeOtherClinic == null) {
                    mChangeOtherClinic = new OtherTreatment();
                    mChangeOtherClinic.setJudge_role("病人创建");
                }
                String check_flags = mChangeOtherClinic.getCheck_flags();
                if (TextUtils.isEmpty(check_flags)) {
                    check_flags = "4";
                } else {
                    if (!check_flags.contains("4")) {
                        check_flags = check_flags + ",4";
                    }
                }
                mChangeOtherClinic.setCheck_flags(check_flags);
            } else {
                if (mChangeOtherClinic == null) {
                    mChangeOtherClinic = new OtherTreatment();
                }
                String check_flags = mChangeOtherClinic.getCheck_flags();
                if (!TextUtils.isEmpty(check_flags)) {
                    if (check_flags.contains("4")) {
                        check_flags = check_flags.replace(",4", "").replace("4", "");
                    }
                }
                mChangeOtherClinic.setCheck_flags(check_flags);
            }
            EventBus.getDefault().post(mChangeOtherClinic);
        }
    }

    /**
     * Resumes whatever the permission request interrupted. Code 222 is the audio request and uses
     * mVoiceType to choose the target field; 223 opens the picker; 224 opens the camera. Only the
     * first grant result is checked, which belongs to the first permission named in each request.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 222:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.showToast("媒体权限ok");
                    if (mVoiceType == 1) {
                        XunFeiUtils.startHearing(AddMonitorOtherActivity.this, etName, true);
                    } else if (mVoiceType == 2) {
                        XunFeiUtils.startHearing(AddMonitorOtherActivity.this, etResult, true);

                    } else if (mVoiceType == 111) {
                        // 111 is set by the row voice callbacks, and mChangeEditext holds that
                        // row's EditText.
                        XunFeiUtils.startHearing(AddMonitorOtherActivity.this, mChangeEditext, true);

                    }
                } else {
                    Toast.makeText(AddMonitorOtherActivity.this, "很遗憾你把媒体权限禁用了。请务必开启媒体权限享受我们提供的服务吧。",
                            Toast.LENGTH_SHORT).show();
                }
                break;
            case 223:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    forMultiPic();


                } else {
                    Toast.makeText(AddMonitorOtherActivity.this, "很遗憾你把相机权限禁用了。请务必开启相机权限享受我们提供的服务吧。",
                            Toast.LENGTH_SHORT).show();
                }
                break;
            case 224:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    invokeCamera();
                } else {
                    Toast.makeText(AddMonitorOtherActivity.this, "很遗憾你把相机权限禁用了。请务必开启相机权限享受我们提供的服务吧。",
                            Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }

    }

    /**
     * On the first call, builds the layout manager, the adapter and the row listener; later calls
     * only run notifyDataSetChanged. Because the adapter holds mDatasCheckOther itself, callers
     * change the list first and then call this to redraw.
     */
    private void setSelfMonitorOtherAdapter() {
        if (mAdapter == null) {
            // Vertical, non-reversed layout; the override keeps vertical scrolling enabled.
            mLinearLayoutManager1 = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    //Similarly you can customize "canScrollHorizontally()" for managing horizontal scroll
                    return true;
                }
            };
            rcData.setLayoutManager(mLinearLayoutManager1);
            //列表
            mAdapter = new ListRecyclerAdapterMonitorOther2(mDatasCheckOther, getResources(), this, OtherConstants.SELF_MONITOR_OTHER);
            rcData.setAdapter(mAdapter);
            //创建监听
            mAdapter.addOnRecyclerItemClickListener(new ListRecyclerAdapterMonitorOther2.OnRecyclerItemClickListener() {


                // Edits the SelfCheckOther object in place, and the set call stores the same
                // reference back. No redraw happens here, so typing does not rebind the row being
                // edited.
                @Override
                public void changeName(int position, String name, int changeType, EditText mEt) {
                    mCanBack = false;
                    // position是第几个  name就是里面的值  changeType 1 是name 2是result  mEt是里面的编辑框
                    SelfCheckOther selfCheckOther = mDatasCheckOther.get(position);
                    switch (changeType) {
                        case 1:
                            selfCheckOther.setOther_check_name(name);
                            break;
                        case 2:
                            selfCheckOther.setOther_check_content(name);
                            break;
                    }
                    mDatasCheckOther.set(position, selfCheckOther);
                }


                @Override
                public void changeResult(int position, String name, EditText mEt) {
                    mCanBack = false;
                    // position是第几个  name就是里面的值
                    SelfCheckOther selfCheckOther = mDatasCheckOther.get(position);
                    selfCheckOther.setOther_check_content(name);
                    mDatasCheckOther.set(position, selfCheckOther);
                }

                // Stores the row EditText in mChangeEditext before asking for permission, so a
                // later grant can resume on it through mVoiceType 111. When the permission is
                // already held, focus moves to the field with the cursor at the trimmed text
                // length before hearing starts.
                @Override
                public void changeNameVoice(EditText mEt) {
                    mCanBack = false;
                    // 输入名字的语音
                    mChangeEditext = mEt;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        int checkCallPhonePermission = ContextCompat.checkSelfPermission(AddMonitorOtherActivity.this, Manifest.permission.RECORD_AUDIO);
                        if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                            mVoiceType = 111;
                            ActivityCompat.requestPermissions(AddMonitorOtherActivity.this, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 222);
                        } else {
                            mEt.setFocusable(true);
                            mEt.setFocusableInTouchMode(true);
                            mEt.requestFocus();
                            mEt.setSelection(mEt.getText().toString().trim().length());
                            XunFeiUtils.startHearing(AddMonitorOtherActivity.this, mEt, true);
                        }
                    } else {
                        mEt.setFocusable(true);
                        mEt.setFocusableInTouchMode(true);
                        mEt.requestFocus();
                        mEt.setSelection(mEt.getText().toString().trim().length());
                        XunFeiUtils.startHearing(AddMonitorOtherActivity.this, mEt, true);
                    }
                }

                // Same flow as changeNameVoice, for a row's result field.
                @Override
                public void changeResultVoice(EditText mEt) {
                    mCanBack = false;
                    // 输入结果的语音
                    mChangeEditext = mEt;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        int checkCallPhonePermission = ContextCompat.checkSelfPermission(AddMonitorOtherActivity.this, Manifest.permission.RECORD_AUDIO);
                        if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                            mVoiceType = 111;
                            ActivityCompat.requestPermissions(AddMonitorOtherActivity.this, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 222);
                        } else {
                            mEt.setFocusable(true);
                            mEt.setFocusableInTouchMode(true);
                            mEt.requestFocus();
                            mEt.setSelection(mEt.getText().toString().trim().length());
                            XunFeiUtils.startHearing(AddMonitorOtherActivity.this, mEt, true);
                        }
                    } else {
                        mEt.setFocusable(true);
                        mEt.setFocusableInTouchMode(true);
                        mEt.requestFocus();
                        mEt.setSelection(mEt.getText().toString().trim().length());
                        XunFeiUtils.startHearing(AddMonitorOtherActivity.this, mEt, true);
                    }
                }

                // RecyclerView throws IllegalStateException if notified while computing a layout.
                // The row is therefore refreshed only when scrolling is idle (state 0) and no
                // layout pass is running; otherwise the refresh is skipped.
                @Override
                public void changeEditextFinished(int position) {
                    mCanBack = false;
                    int scrollState = rcData.getScrollState();
                    boolean computingLayout = rcData.isComputingLayout();
                    if (scrollState == 0 && !computingLayout) {
                        mAdapter.notifyItemChanged(position);
                    }
                }

                // Asks for confirmation first; position is captured final for the dialog callback,
                // and the row is removed only on the positive button.
                @Override
                public void deletedItem(final int position) {
                    // 删除这一项目
                    AlertDialog.Builder dialog = new AlertDialog.Builder(AddMonitorOtherActivity.this);
                    dialog.setMessage("确定删除吗？");
                    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mCanBack = false;
                            mDatasCheckOther.remove(position);
                            setSelfMonitorOtherAdapter();
                        }
                    });
                    dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    dialog.show();
                }

                // Converts the stored URL string to a list, removes the tapped index and converts
                // back with the other dealWithPics overload; for example, three URLs with
                // sonPosition 1 leave the first and third.
                @Override
                public void deletedPic(int position, int sonPosition) {
                    // 删除图片
                    SelfCheckOther selfCheckOther = mDatasCheckOther.get(position);
                    String imgUrls = selfCheckOther.getImg_urls();
                    ArrayList<String> strings = CommonUtils.dealWithPics(imgUrls);
                    strings.remove(sonPosition);
                    selfCheckOther.setImg_urls(CommonUtils.dealWithPics(strings));
                    mDatasCheckOther.set(position, selfCheckOther);
                    setSelfMonitorOtherAdapter();
                }

                // A tap on an existing picture index opens ShowBigPicPhoto at that index. A tap
                // past the end is the add slot, which is blocked at 10 pictures. Both cases
                // remember the row first, and the later picker and upload steps rely on that.
                @Override
                public void clickeddPic(int position, int sonPosition) {
                    mChangeSelfCheckOther = mDatasCheckOther.get(position);
                    mChangePosition = position;
                    String imgUrls = mChangeSelfCheckOther.getImg_urls();
                    ArrayList<String> strings = CommonUtils.dealWithPics(imgUrls);
                    // 点击图片
                    if (sonPosition < strings.size()) {
                        Intent intent = new Intent(AddMonitorOtherActivity.this, ShowBigPicPhoto.class);
                        intent.putStringArrayListExtra("medical_pic_big", strings);
                        intent.putExtra("medical_pic_big_position", sonPosition);
                        startActivity(intent);
                    } else {

                        if (strings.size() >= 10) {
                            ToastUtil.showToast("已达到最大图片选取数量了");
                            return;
                        }

                        GetHeadIcon getHeadIcon = new GetHeadIcon(AddMonitorOtherActivity.this);
                        getHeadIcon.show();
                    }
                }

                // Remembers the row before showing the source dialog, so the upload knows where
                // the new URLs go.
                @Override
                public void addPic(int position) {
                    // 添加图片
                    mChangeSelfCheckOther = mDatasCheckOther.get(position);
                    mChangePosition = position;
                    GetHeadIcon getHeadIcon = new GetHeadIcon(AddMonitorOtherActivity.this);
                    getHeadIcon.show();
                }
            });
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * EditText of the row whose voice button was last tapped; read only when mVoiceType is 111.
     */
    private EditText mChangeEditext;

    /**
     * greenrobot EventBus calls onEventMainThread methods on the main thread. A received
     * SelfCheckOther replaces the row at mChangePosition, and the list is redrawn either way.
     */
    public void onEventMainThread(SelfCheckOther selfCheckOther) {
        mCanBack = false;
        if (mChangePosition != -1) {
            mDatasCheckOther.set(mChangePosition, selfCheckOther);
        }
        setSelfMonitorOtherAdapter();
    }

    /**
     * Unregisters to pair with the register in onCreate, so no event reaches a destroyed Activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Leaves at once when nothing changed. Otherwise a dialog warns that unsaved input will be
     * lost, and only the positive button finishes. Both the back arrow and the system back key use
     * this.
     */
    private void backTips() {
        if (!mCanBack) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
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
        } else {
            finish();
        }
    }


    public void onEventMainThread(Camera camera) {
        // 333 asks for the camera and 332 for the album. The camera case uses request code 224, so
        // its grant opens the camera.
        if (camera.getCamera() == OtherConstants.CAMERA) {
            // Only CAMERA is checked before asking, though the request also names storage and
            // contacts; the grant checked in onRequestPermissionsResult is CAMERA's, as it comes
            // first.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int checkCallPhonePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
                if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS}, 224);
                } else {

                    invokeCamera();
                }
            } else {

                invokeCamera();
            }
        } else if (camera.getAlbum() == OtherConstants.ALBUM) {
            // The album branch is tried only when the camera value does not match; it needs read
            // storage, and code 223 leads back to forMultiPic after a grant.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int checkCallPhonePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
                if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 223);
                } else {
                    forMultiPic();

                }
            } else {
                forMultiPic();
            }


        }
    }

    /**
     * Opens the multi-image picker without its own camera tile, in multi-select mode, allowing
     * only as many pictures as the current row still has room for. The chosen paths come back
     * under REQUEST_IMAGE.
     */
    private void forMultiPic() {
        Intent intent = new Intent(this, MultiImageSelectorActivity.class);
        // 是否显示拍摄图片
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, false);
        // 最大可选择图片数量
        int max_size = 10;
        // The allowance is 10 minus the existing pictures, so a row with 3 URLs may pick 7;
        // mChangeSelfCheckOther must already be set here.
        String imgUrls = mChangeSelfCheckOther.getImg_urls();
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, max_size - CommonUtils.dealWithPics(imgUrls).size());
        // 选择模式
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, MultiImageSelectorActivity.MODE_MULTI);
        // 默认选择
        intent.putStringArrayListExtra(MultiImageSelectorActivity.EXTRA_DEFAULT_SELECTED_LIST, viewsPath);
        startActivityForResult(intent, REQUEST_IMAGE);
    }


    private void invokeCamera() {
        if (currentapiVersion >= 24) {
            CropImageUtils.getInstance().takePhoto(this);
        } else {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "temp1.jpg")));
            startActivityForResult(intent, PHOTOHRAPH);
        }

    }


    /**
     * Three routes lead to an upload: picker paths go straight to uploadImages, the pre-24 camera
     * file is re-encoded and passed to dealwithPath, and every other request code goes to
     * CropImageUtils, whose callbacks each hand one file to dealwithPath.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE) {
            // data is read only after RESULT_OK, when the picker returns its selected paths.
            if (resultCode == RESULT_OK) {
                // Get the result list of select image paths
                ArrayList<String> path = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);

                uploadImages(path);

            }
        } else if (requestCode == PHOTOHRAPH) {
            if (resultCode == RESULT_OK) {
                //设置文件保存路径这里放在跟目录下
                String filename = "/temp_" + System.currentTimeMillis() + ".jpg";
                // Each result writes a new file named from the current milliseconds, while
                // temp1.jpg itself is reused by every capture.
                picture = new File(Environment.getExternalStorageDirectory()+filename);
                Bitmap bitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/temp1.jpg");
                // A missing or unreadable temp1.jpg decodes to null, which ends the result without
                // an upload.
                if (bitmap == null) {
                    return;
                }
                try {
                    FileOutputStream out = new FileOutputStream(picture);
                    // Re-encodes at JPEG quality 75 into picture, whose size dealwithPath then
                    // checks.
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
            // CropImageUtils uses requestCode to decide which of its callbacks to call, and all
            // three treat the returned path the same way.
            CropImageUtils.getInstance().onActivityResult(this, requestCode, resultCode, data, new CropImageUtils.OnResultListener() {
                @Override
                public void takePhotoFinish(String filePath) {
                    File file = new File(filePath);
                    dealwithPath(file);
                }

                @Override
                public void selectPictureFinish(String filePath) {
                    File file = new File(filePath);
                    dealwithPath(file);
                }

                @Override
                public void cropPictureFinish(String filePath) {
                    File file = new File(filePath);
                    dealwithPath(file);
                }


            });

        }

    }

    /**
     * Files above 1 MiB (1,048,576 bytes) go through CommonUtils.compressImage with the screen
     * size and 500, and the returned path is uploaded; smaller non-empty files go up unchanged.
     * For example, a 2,400,000-byte photo is compressed and a 300,000-byte one is not. A zero size
     * adds nothing, and uploadImages is still called with the empty list.
     */
    private void dealwithPath(File picture) {
        ArrayList<String> strings = new ArrayList<>();
        try {
            long fileSizes = CommonUtils.getFileSizes(picture.toString());
            if (fileSizes > (1024 * 1024)) {
                String sss = CommonUtils.compressImage(picture.toString(), mOutputWidth, mOutputHeight, 500);
                strings.add(sss);

            } else if (fileSizes != 0){

                strings.add(picture.toString());
            }
            // 调用图片上传接口
            uploadImages(strings);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Scratch list that uploadImages uses to merge old and new URLs; it is cleared after each
     * successful merge.
     */
    private ArrayList<String> views = new ArrayList<>();
    /**
     * Passed as the file list to upLoadImgAndFileNew; nothing in this class adds to it.
     */
    private ArrayList<String> files = new ArrayList<>();


    /**
     * Shows the loader, disables Save and uploads the local paths on a worker thread. When the
     * response parses with a path array, the row's existing URLs and each non-empty returned path
     * are joined, written to mChangeSelfCheckOther and put back at mChangePosition, and the list
     * then scrolls there. For example, 2 existing URLs plus returned paths [u1, "", u2] give 4
     * URLs.
     */
    public void uploadImages(ArrayList<String> strings) {
        rvLoading.setVisibility(View.VISIBLE);
        CommonUtils.setRotateAnimation(ivLoading);
        titleEntry.setClickable(false);
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String data) {
                // The loader is hidden before parsing, so every success outcome ends with it gone;
                // the branches below only restore Save and show a toast.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ivLoading.clearAnimation();
                        rvLoading.setVisibility(View.GONE);
                        titleEntry.setClickable(true);
                    }
                });
                // 图片上传成功
                GetFileList getFileList = GsonUtil.parseJsonToBean(data, GetFileList.class);
                if (getFileList != null) {
                    if (getFileList.getPathArray() != null) {
                        mCanBack = false;
                        ArrayList<String> pathArray = getFileList.getPathArray();
                        // 之前的图片地址
                        String imgUrls = mChangeSelfCheckOther.getImg_urls();
                        ArrayList<String> strings = CommonUtils.dealWithPics(imgUrls);
                        // views is filled on the callback thread and cleared inside the UI
                        // runnable after the joined string is stored, so the clear must stay after
                        // setImg_urls.
                        views.addAll(strings);
                        for (int i = 0; i < pathArray.size(); i++) {
                            String s = pathArray.get(i);
                            if (!TextUtils.isEmpty(s)) {
                                views.add(s);
                            }
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                titleEntry.setClickable(true);
                                mChangeSelfCheckOther.setImg_urls(CommonUtils.dealWithPics(views));
                                mDatasCheckOther.set(mChangePosition, mChangeSelfCheckOther);
                                setSelfMonitorOtherAdapter();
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
                // Like the save path, failure here hides the loading view and enables Save
                // again.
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

        // upLoadImgAndFileNew runs off the main thread, and its outcome arrives through the
        // listener set above.
        new Thread(new Runnable() {
            @Override
            public void run() {
                jsonBean.upLoadImgAndFileNew(strings, files, Constant.IMAGE, getApplicationContext());
            }
        }).start();
    }


    /**
     * Sends the system back key through backTips, so unsaved edits get the same confirmation as
     * the title arrow.
     */
    @Override
    public void onBackPressed() {
        backTips();
    }

    /**
     * Page tracking with MobclickAgent; onPageStart here pairs with onPageEnd in onPause under the
     * same page name.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("AddMonitorOtherActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(AddMonitorOtherActivity.this);
        MobclickAgent.onPageEnd("AddMonitorOtherActivity");
    }
}
