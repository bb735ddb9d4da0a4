/*
 * Lets the user enter or edit one imaging exam record (date, free-text result, optional pictures,
 * and a name for the "other" category), with the category taken from the monitor_type extra.
 * doBusiness fills in the title, the date picker and any existing record from the intent. The text
 * watchers and picture events set mCanBack to false, and backTips checks that flag before leaving.
 * Saving validates the fields and fills an ImagingExam. With no self_diagnose_mt_id it posts the
 * record on EventBus straight away; otherwise it merges the record into the full list, sends that
 * list on a background thread, and posts and finishes only after the server reports error code 0.
 * Pictures are chosen in AddPictureActivity45, and the chosen URLs come back as a
 * CheckPictureEntity1 event.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.adapter.GrideRecyclerAdapterLoad;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.CheckPictureEntity1;
import com.elvano.healthyarchives.com.jklc.entity.CommonNetEntity;
import com.elvano.healthyarchives.com.jklc.entity.ImagingExam;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.CustomDatePicker;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.elvano.healthyarchives.com.jklc.utils.XunFeiUtils;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class AddXCheckActivity extends BaseActivity {
    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.rv_date)
    RelativeLayout rvDate;
    @BindView(R.id.et_result)
    EditText etResult;
    @BindView(R.id.ib_voice)
    ImageButton ibVoice;
    @BindView(R.id.iv_add_image)
    ImageView ivAddImage;
    @BindView(R.id.gv_image)
    RecyclerView gvImage;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.rv_loading)
    RelativeLayout rvLoading;
    @BindView(R.id.ns)
    NestedScrollView ns;
    @BindView(R.id.et_name)
    EditText etName;
    private CustomDatePicker customDatePicker;
    /**
     * Current time from CommonUtils.getCurrentTimes. It is the value the picker shows when it
     * opens and, when no birthday is stored, the base for the start of the picker range.
     */
    private String mCurrentTime;
    /**
     * Record being edited, or null for a new entry. On save it is created if needed and then
     * filled in place, so the same object is both posted on EventBus and stored in
     * mChangeInfoListAll.
     */
    private ImagingExam mChangeInfo;
    /**
     * Picture URLs for the record. Once setChangeInfos has run, later updates change this same
     * object through clear/addAll before notifyDataSetChanged is called; it is not reassigned.
     */
    private ArrayList<String> mCheckResultPics = new ArrayList<>();
    /**
     * Category constant from monitor_type, or -1 when the extra is missing. It picks the title,
     * the stored exam name and exam_type, and whether the name field is shown and required.
     */
    private int mType;
    /**
     * Record id from self_diagnose_mt_id. The default of -1 makes a save purely local: an EventBus
     * post and finish, with no network call.
     */
    private int mMtId;
    /**
     * Chooses the save call on the network path: "is_hospital_clinic" or "is_in_hospital"; with
     * any other value no request is started.
     */
    private String mStringType;
    /**
     * All exam entries of the record; this is the list sent to the server on the network path.
     */
    private ArrayList<ImagingExam> mChangeInfoListAll;
    private GrideRecyclerAdapterLoad mAdapter;
    /**
     * True until the user types in a text field or a picture event arrives; when false, backTips
     * asks for confirmation before finishing.
     */
    private boolean mCanBack=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mType = getIntent().getIntExtra("monitor_type",-1);
        mMtId = getIntent().getIntExtra("self_diagnose_mt_id",-1);
        mChangeInfo= getIntent().getParcelableExtra("change_monitor");
        mStringType= getIntent().getStringExtra("is_self_medical");
        mChangeInfoListAll = getIntent().getParcelableArrayListExtra("hospital_image_check_s_all");
        // The list is changed on save, so a missing extra becomes an empty list instead of staying
        // null.
        if(mChangeInfoListAll==null){
            mChangeInfoListAll = new ArrayList<>();
        }
        setContentView(R.layout.activity_add_xcheck);
        ButterKnife.bind(this);
        // doBusiness uses the views bound by ButterKnife, so it has to run after setContentView
        // and bind. The EventBus registration that follows is paired with the unregister in
        // onDestroy.
        doBusiness(getApplicationContext());
        EventBus.getDefault().register(this);
    }

    @Override
    public void initParms(Bundle parms) {

    }

    /**
     * The layout is set directly in onCreate with setContentView rather than through this value.
     */
    @Override
    public int bindLayout() {
        return 0;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void doBusiness(Context mContext) {
        // An unknown mType, including the default -1, leaves the title text as the layout defines
        // it.
        if(mType==OtherConstants.HOSPITAL_IMAGE_CHECK_X){
            titleText.setText("X光");
        }else if(mType==OtherConstants.HOSPITAL_IMAGE_CHECK_CT){
            titleText.setText("CT");
        }else if(mType==OtherConstants.HOSPITAL_IMAGE_CHECK_NMR){
            titleText.setText("核磁");
        }else if(mType==OtherConstants.HOSPITAL_IMAGE_CHECK_B_ULTRASONIC){
            titleText.setText("B超");
        }else if(mType==OtherConstants.HOSPITAL_IMAGE_CHECK_OTHER){
            titleText.setText("其他");
        }
        titleEntry.setVisibility(View.VISIBLE);
        titleEntry.setText("保存");
        String birhtday = PreferenceUtils.getString(getApplicationContext(), "birthday", null);
        mCurrentTime = CommonUtils.getCurrentTimes();
        String startTime;
        // Without a stored birthday, the earliest pickable time is 120 years back. The first four
        // characters are read as the year, 120 is subtracted, and String.replace swaps every
        // occurrence of that year text before "00:00" is appended; for example, a leading year Y
        // becomes Y - 120.
        if (TextUtils.isEmpty(birhtday)) {
            String currentYear = mCurrentTime.substring(0, 4);
            int i = Integer.parseInt(currentYear) - 120;
            String s = mCurrentTime.replace(currentYear, i + "") + "00:00";
            startTime = s;
        } else {
            // With a birthday, the range starts at midnight of that day, so an exam cannot be
            // dated before birth.
            startTime = birhtday + " 00:00";
        }
        // now uses the same yyyy-MM-dd HH:mm shape and is passed as the latest selectable time, so
        // future exam dates cannot be picked.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String now = sdf.format(new Date());
        int year = (Integer.parseInt(now.substring(0, 4)) + 3);
        String endTime = year + now.substring(4);
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                // Only the part before the first space is kept, because the picker is set to
                // date-only mode below.
                tvDate.setText(time.split(" ")[0]);
            }
        }, startTime, now);
        customDatePicker.showSpecificTime(false);
        customDatePicker.setIsLoop(true);
        // The free-text name is only shown for the "other" category; the fixed categories get a
        // built-in name on save.
        if(mType==OtherConstants.HOSPITAL_IMAGE_CHECK_OTHER){
            etName.setVisibility(View.VISIBLE);
        }
        // Prefilling happens before the text watchers are attached below, so loading an existing
        // record does not set mCanBack to false.
        if (mChangeInfo != null) {
            String exam_date = mChangeInfo.getExam_date();
            String exam_image = mChangeInfo.getExam_image();
            String exam_result = mChangeInfo.getExam_result();
            if (!TextUtils.isEmpty(exam_date)) {
                tvDate.setText(exam_date);
            }
            if (!TextUtils.isEmpty(exam_result)) {
                etResult.setText(exam_result);
                etResult.setSelection(exam_result.length());
            }
            if (!TextUtils.isEmpty(exam_image)) {
                // CommonUtils.dealWithPics splits the stored image string into URLs; its list
                // overload joins them back into a string on save.
                mCheckResultPics = CommonUtils.dealWithPics(exam_image);
                setChangeInfos();
            }
            if(mType==OtherConstants.HOSPITAL_IMAGE_CHECK_OTHER){
                String exam_name = mChangeInfo.getExam_name();
                if(!TextUtils.isEmpty(exam_name)){
                    etName.setText(exam_name);
                    etName.setSelection(exam_name.length());
                }
            }
        }
        // Any change in the name or result field marks the form as unsaved. Nothing sets mCanBack
        // back to true, even if the original text is typed back in.
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mCanBack = false;
            }

            @Override
            public void afterTextChanged(Editable s) {
                mCanBack = false;
            }
        });
        etResult.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mCanBack = false;
            }

            @Override
            public void afterTextChanged(Editable s) {
                mCanBack = false;
            }
        });
    }

    /**
     * One handler covers the date row, voice input, the add-picture button, the back arrow and the
     * save button.
     */
    @OnClick({R.id.rv_date, R.id.ib_voice, R.id.iv_add_image,R.id.title_img_back,R.id.title_entry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rv_date:
                // The picker opens on the current time, not on a date already shown in tvDate.
                customDatePicker.show(mCurrentTime);
                break;
            case R.id.ib_voice:
                // Voice input is handed to XunFeiUtils with etResult as the target field.
                XunFeiUtils.startHearing(this, etResult, true);
                break;
            case R.id.iv_add_image:
                goChangePic();
                break;
            case R.id.title_img_back:
                backTips();
                break;
            case R.id.title_entry:
                String date = tvDate.getText().toString().trim();
                String result = etResult.getText().toString().trim();
                String name = etName.getText().toString().trim();
                if(mType==OtherConstants.HOSPITAL_IMAGE_CHECK_OTHER){
                    // "未填写" is treated the same as empty. The checks run in order (name, then
                    // date, then result), and the first failure shows its toast and stops the
                    // save.
                    if(TextUtils.isEmpty(name)||TextUtils.equals("未填写",name)){
                        ToastUtil.showToast("请填写名称");
                        return;
                    }
                }
                if (TextUtils.isEmpty(date)||TextUtils.equals("未填写",date)) {
                    ToastUtil.showToast("请填写日期");
                    return;
                }
                if (TextUtils.isEmpty(result)||TextUtils.equals("未填写",result)) {
                    ToastUtil.showToast("请填写结果");
                    return;
                }
                // A new record gets a fresh ImagingExam. When an existing record of a fixed
                // category is edited, the full list is emptied first, so the merge below leaves it
                // holding only this entry.
                if (mChangeInfo == null) {
                    mChangeInfo = new ImagingExam();
                } else if(mChangeInfoListAll.size()>0&&mType!=OtherConstants.HOSPITAL_IMAGE_CHECK_OTHER) {
                    mChangeInfoListAll.clear();
                }
                mChangeInfo.setExam_date(date);
                // exam_type codes are X-ray 1, CT 2, NMR 3, B-ultrasound 4 and other 5; the merge
                // below matches list entries on these codes.
                if(mType==OtherConstants.HOSPITAL_IMAGE_CHECK_X){
                    mChangeInfo.setExam_name("X光");
                    mChangeInfo.setExam_type(1);
                }else if(mType==OtherConstants.HOSPITAL_IMAGE_CHECK_CT){
                    mChangeInfo.setExam_name("CT");
                    mChangeInfo.setExam_type(2);
                }else if(mType==OtherConstants.HOSPITAL_IMAGE_CHECK_NMR){
                    mChangeInfo.setExam_name("核磁");
                    mChangeInfo.setExam_type(3);
                }else if(mType==OtherConstants.HOSPITAL_IMAGE_CHECK_B_ULTRASONIC){
                    mChangeInfo.setExam_name("B超");
                    mChangeInfo.setExam_type(4);
                }else if(mType==OtherConstants.HOSPITAL_IMAGE_CHECK_OTHER){
                    mChangeInfo.setExam_name(name);
                    mChangeInfo.setExam_type(5);
                }
                mChangeInfo.setExam_result(result);
                // With no pictures, exam_image is left as it was, so an edited record keeps the
                // image string it arrived with.
                if (mCheckResultPics.size() > 0) {
                    mChangeInfo.setExam_image(CommonUtils.dealWithPics(mCheckResultPics));
                }
                // No record id: the record goes straight back to the subscriber and nothing is
                // sent to the server.
                if (mMtId == -1) {
                    EventBus.getDefault().post(mChangeInfo);
                    finish();
                } else {
                    final JsonBean jsonBean = new JsonBean();
                    jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                        @Override
                        public void isSuccess(String response) {
                            // View changes and toasts in these callbacks go through runOnUiThread;
                            // the loading overlay is hidden and the save button re-enabled before
                            // the response is checked.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ivLoading.clearAnimation();
                                    rvLoading.setVisibility(View.GONE);
                                    titleEntry.setClickable(true);
                                }
                            });
                            // Parsing runs on the callback thread. A null parse result and a
                            // non-zero errorCode both show the failure toast and leave the screen
                            // open.
                            final CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(response, CommonNetEntity.class);
                            if (commonNetEntity != null) {
                                int errorCode = commonNetEntity.getErrorCode();
                                if (errorCode == 0) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Only errorCode 0 posts the updated record and closes
                                            // the screen, so subscribers never receive a record
                                            // the server rejected.
                                            EventBus.getDefault().post(mChangeInfo);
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
                    // The save button stays disabled while the spinner shows, which blocks a
                    // second request until a callback turns it back on.
                    titleEntry.setClickable(false);
                    ivLoading.setVisibility(View.VISIBLE);
                    rvLoading.setVisibility(View.VISIBLE);
                    CommonUtils.setRotateAnimation(ivLoading);
                    // mType holds 186..190, so this check is always true here. The loop replaces an
                    // entry with the same stored exam_type (1..4); type 5 entries are appended.
                    if (mType != 5) {
                        int positon = -1;
                        for (int i = 0; i < mChangeInfoListAll.size(); i++) {
                            int exam_type = mChangeInfoListAll.get(i).getExam_type();
                            if (mChangeInfo.getExam_type() != 5 && mChangeInfo.getExam_type() == exam_type) {
                                positon = i;
                                mChangeInfoListAll.set(i, mChangeInfo);
                                break;
                            }
                        }
                        // Example: saving a new CT record (type 2) into a list holding types 1 and
                        // 5 finds no match and appends, giving 1, 5, 2; saving a new X-ray (type
                        // 1) into that list replaces the first entry instead.
                        if (positon == -1) {
                            mChangeInfoListAll.add(mChangeInfo);
                        }
                        // The request runs on a new thread started after the merge above, and that
                        // thread reads mChangeInfoListAll.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                                    jsonBean.saveHospitalClinic13(getApplicationContext(), mMtId, mChangeInfoListAll);
                                } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                                    jsonBean.saveInHospital19(getApplicationContext(), mMtId, mChangeInfoListAll);
                                }
                            }
                        }).start();
                    }
                }
                break;
        }
    }

    /**
     * Shared by the back arrow and the system back button. With unsaved edits it asks first: only
     * the positive button finishes, and the negative one just closes the dialog.
     */
    private void backTips() {
        if(!mCanBack){
            android.support.v7.app.AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setMessage("您还未保存，返回会导致录入信息丢失，确认返回吗？");
            dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            dialog.show();
        }else {
            finish();
        }
    }

    private void goChangePic() {
        // Opens the picture editor with the current URLs. No result is read from it here; new URLs
        // arrive later as a CheckPictureEntity1 event.
        Intent intent51 = new Intent(this, AddPictureActivity45.class);
        intent51.putStringArrayListExtra("medical_pic_big", mCheckResultPics);
        intent51.putExtra("monitor_type", OtherConstants.HOSPITAL_IMAGE_CHECK_PIC);
        startActivity(intent51);
    }
    /**
     * EventBus calls this on the main thread, so it can touch views directly. A null or empty URL
     * list keeps the previous pictures, but still marks the form as changed and refreshes the
     * grid.
     */
    public void onEventMainThread(CheckPictureEntity1 entity) {
        mCanBack=false;
        ArrayList<String> imageUrls = entity.getImageUrls();
        if(imageUrls!=null&&imageUrls.size()>0){
            mCheckResultPics.clear();
            mCheckResultPics.addAll(imageUrls);
        }
        setChangeInfos();
    }

    /**
     * The first time pictures exist, builds a three-column grid and hides the add button, because
     * tapping any picture then opens the editor; later calls only refresh the adapter. With no
     * pictures nothing changes, so the add button stays visible.
     */
    private void setChangeInfos() {
        if (mCheckResultPics.size() > 0) {
            if (mAdapter == null) {
                GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
                gvImage.setLayoutManager(gridLayoutManager);
                gvImage.setVisibility(View.VISIBLE);
                ivAddImage.setVisibility(View.GONE);
                mAdapter = new GrideRecyclerAdapterLoad(mCheckResultPics, getResources(), OtherConstants.HOSPITAL_IMAGE_CHECK_PIC);
                gvImage.setAdapter(mAdapter);
                mAdapter.addOnRecyclerItemClickListener(new GrideRecyclerAdapterLoad.OnRecyclerItemClickListener() {
                    @Override
                    public void onClicked(View view, int position) {
                        // Clicks at positions past the end of the picture list are ignored.
                        if (position < mCheckResultPics.size()){
                            goChangePic();
                        }
                    }

                    @Override
                    public void onDeleteClicked(View view, int position) {

                    }
                });

            } else {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Analytics page timing: the page start here is paired with the page end in onPause under
        // the same name.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("AddXCheckActivity");
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("AddXCheckActivity");
    }

    @Override
    public void onBackPressed() {
        // The system back key goes through the same unsaved-changes prompt as the title back
        // arrow.
        backTips();
    }
}
