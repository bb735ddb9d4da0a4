/*
 * Screen for entering or editing one day's diet record: a date, breakfast, lunch, supper and a
 * remark. When the launching intent carries a MealsDto the fields are prefilled and the screen
 * works in edit mode. Each meal row opens EatDialogActivity, and the chosen values come back
 * through the EventBus handlers, which write into the matching TextView via setTextData. On save,
 * an mType of 11 sends a MealsDto through JsonBean.saveMonitor on a worker thread; any other mType
 * builds a DietInformation and sends it through saveEatInfo. The activity registers with EventBus
 * in onCreate and unregisters in onDestroy, and mCanBack decides whether leaving needs a
 * confirmation.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.CheckDrugEntity;
import com.elvano.healthyarchives.com.jklc.entity.CommonNetEntity;
import com.elvano.healthyarchives.com.jklc.entity.DietInformation;
import com.elvano.healthyarchives.com.jklc.entity.MealsDto;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodChooseDate;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.CustomDatePicker;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CreateEatActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView mTitleBack;
    private TextView mTitleText;
    private TextView mTitleSave;
    private RelativeLayout mRvDate;
    private RelativeLayout mRvBreakfast;
    private RelativeLayout mRvLunch;
    private RelativeLayout mRvSupper;
    private RelativeLayout mRvRemark;
    private TextView mTvDate;
    private TextView mTvBreakfast;
    private TextView mTvLunch;
    private TextView mTvSupper;
    private TextView mTvRemark;
    /**
     * Mode passed to saveEatInfo: initView sets it to 1, and it becomes 2 once a DietInformation
     * event has loaded an existing record; the starting -1 is replaced before any save can run.
     */
    private int mCreateOrSave = -1;
    private DietInformation mChangeInfos;
    private CustomDatePicker customDatePicker;
    private String mCurrentTime;
    private ImageView mIvLoading;
    private RelativeLayout mRvLoading;
    /**
     * Recomputed on every save in the mType 11 path: 1 only when an edited record's date differs
     * from mOldDate, otherwise 0.
     */
    private int isEditDate = 0;
    private MealsDto mChangeInfosNew;
    private int newOrEdit = 0;// 0 = new record, 1 = editing an existing one
    private int mChangePosition;
    private String mOldDate;
    private int mType;
    /**
     * Stays true until the date picker or any BloodChooseDate event changes a field; once false,
     * backTips asks before closing.
     */
    private boolean mCanBack = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each missing extra falls back to its default: -1 for the ints and null for the string
        // and the parcelable.
        mChangePosition = getIntent().getIntExtra("change_data_position", -1);
        mOldDate = getIntent().getStringExtra("change_monitor_time");
        mType = getIntent().getIntExtra("monitor_details_type", -1);
        mChangeInfosNew = getIntent().getParcelableExtra("change_monitor");
        // The presence of the MealsDto alone switches the screen into edit mode; the other extras
        // do not affect newOrEdit.
        if(mChangeInfosNew != null){
            newOrEdit = 1;
        }
        setContentView(R.layout.activity_create_eat);
        // Views are bound before registering with EventBus, so the event handlers, which write
        // straight into these TextViews, never see unbound fields.
        initView();
        EventBus.getDefault().register(this);
        setWindowStatusBarColor(this, R.color.white);
    }

    /**
     * On Lollipop and later it paints the status bar with the given colour; on M and later it also
     * sets the light-status-bar flag so the system icons are dark over the white bar. Any
     * exception is printed and ignored, so styling never stops the screen from opening.
     */
    public void setWindowStatusBarColor(Activity activity, int colorResId){
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(activity.getResources().getColor(colorResId));
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void initView() {
        mTitleBack = (ImageView) findViewById(R.id.title_img_back);
        mTitleText = (TextView) findViewById(R.id.title_text);
        mTitleText.setText("饮食记录");
        mTitleSave = (TextView) findViewById(R.id.title_entry);
        mTitleSave.setText("保存");
        mTitleSave.setVisibility(View.VISIBLE);
        mRvDate = (RelativeLayout) findViewById(R.id.rv_date);
        mRvBreakfast = (RelativeLayout) findViewById(R.id.rv_breakfast);
        mRvLunch = (RelativeLayout) findViewById(R.id.rv_lunch);
        mRvSupper = (RelativeLayout) findViewById(R.id.rv_supper);
        mRvRemark = (RelativeLayout) findViewById(R.id.rv_remark);
        mRvLoading = (RelativeLayout) findViewById(R.id.rv_loading);

        mTvDate = (TextView) findViewById(R.id.tv_date);
        mTvBreakfast = (TextView) findViewById(R.id.tv_breakfast_des);
        mTvLunch = (TextView) findViewById(R.id.tv_lunch_des);
        mTvSupper = (TextView) findViewById(R.id.tv_supper_des);
        mTvRemark = (TextView) findViewById(R.id.tv_other);
        mIvLoading = (ImageView) findViewById(R.id.iv_loading);

        mTitleBack.setOnClickListener(this);
        mTitleSave.setOnClickListener(this);
        mRvDate.setOnClickListener(this);
        mRvBreakfast.setOnClickListener(this);
        mRvLunch.setOnClickListener(this);
        mRvSupper.setOnClickListener(this);
        mRvRemark.setOnClickListener(this);

        // Default mode for a fresh record; onEventMainThread(DietInformation) later overrides it
        // with 2.
        mCreateOrSave = 1;

        // The picker's earliest selectable date is the stored birthday at midnight, or, with no
        // birthday, a date 120 years before now.
        String birhtday = PreferenceUtils.getString(getApplicationContext(), "birthday", null);
        mCurrentTime = CommonUtils.getCurrentTime();
        String startyear = "";
        if (TextUtils.isEmpty(birhtday)) {
            // no birthday known: allow dates up to 120 years back
            String currentYear = mCurrentTime.substring(0, 4);
            // For a current year Y the lower bound uses Y - 120, and that value is substituted
            // into the current time string in place of the year.
            int i = Integer.parseInt(currentYear) - 120;
            startyear = i + "";
            String s = mCurrentTime.replace(currentYear, startyear);
            startyear = s + "00:00";
        } else {
            startyear = birhtday + " " + "00:00";
        }
        // The upper bound is the current minute in the same "yyyy-MM-dd HH:mm" form, so future
        // dates cannot be picked.
        SimpleDateFormat sdfYMDHM = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String now = sdfYMDHM.format(new Date());
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                // Picking a date counts as an unsaved change; only the part before the first space
                // is kept, dropping any time of day.
                mCanBack = false;
                String substring = time.split(" ")[0];
                setTextData(mTvDate, substring);
            }
        }, startyear, now);
        customDatePicker.showSpecificTime(false);
        customDatePicker.setIsLoop(true);

        // In edit mode each non-empty field from the DTO replaces the view's text; empty fields
        // keep whatever text the layout already shows.
        if(mChangeInfosNew != null){
            String breakfast = mChangeInfosNew.getBreakfast();
            String dinner = mChangeInfosNew.getDinner();
            String lunch = mChangeInfosNew.getLunch();
            String snack = mChangeInfosNew.getSnack();
            if (!TextUtils.isEmpty(breakfast)) {
                mTvBreakfast.setText(breakfast);
            }
            if (!TextUtils.isEmpty(dinner)) {
                mTvSupper.setText(dinner);
            }
            if (!TextUtils.isEmpty(lunch)) {
                mTvLunch.setText(lunch);
            }
            if (!TextUtils.isEmpty(snack)) {
                mTvRemark.setText(snack);
            }
            // The original date is shown only in edit mode and is also what the save compares
            // against to set isEditDate.
            if (!TextUtils.isEmpty(mOldDate)) {
                mTvDate.setText(mOldDate);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rv_date:
                // The picker always opens positioned at the time captured in initView.
                customDatePicker.show(mCurrentTime);
                break;
            case R.id.title_img_back:
                backTips();
                break;
            case R.id.rv_breakfast:
                // The current text is handed to the dialog as the starting value unless it is the
                // "未填写" placeholder or empty; drug_source_type says which row asked, and that same
                // constant is the style onEventMainThread(BloodChooseDate) switches on to pick the
                // view to update.
                Intent breakFastin = new Intent(this,EatDialogActivity.class);
                String string = mTvBreakfast.getText().toString().trim();
                if(!"未填写".equals(string) && !TextUtils.isEmpty(string)){
                    breakFastin.putExtra("荤素均衡",string);
                }
                breakFastin.putExtra("drug_source_type", OtherConstants.EAT_BREAKFAST);
                startActivity(breakFastin);
                break;
            case R.id.rv_lunch:
                Intent lunchin = new Intent(this,EatDialogActivity.class);
                String lunchstring = mTvLunch.getText().toString().trim();
                if(!"未填写".equals(lunchstring) && !TextUtils.isEmpty(lunchstring)){
                    lunchin.putExtra("荤素均衡",lunchstring);
                }
                lunchin.putExtra("drug_source_type", OtherConstants.EAT_LUNCH);
                startActivity(lunchin);
                break;
            case R.id.rv_supper:
                Intent supperin = new Intent(this,EatDialogActivity.class);
                String supperstring = mTvSupper.getText().toString().trim();
                if(!"未填写".equals(supperstring) && !TextUtils.isEmpty(supperstring)){
                    supperin.putExtra("荤素均衡",supperstring);
                }
                supperin.putExtra("drug_source_type", OtherConstants.EAT_SUPPER);
                startActivity(supperin);
                break;
            case R.id.rv_remark:
                Intent remarkin = new Intent(this,EatDialogActivity.class);
                String remarkstring = mTvRemark.getText().toString().trim();
                if(!"未填写".equals(remarkstring) && !TextUtils.isEmpty(remarkstring)){
                    remarkin.putExtra("荤素均衡",remarkstring);
                }
                remarkin.putExtra("drug_source_type", OtherConstants.EAT_REMARK);
                startActivity(remarkin);
                break;
            case R.id.title_entry:
                // A date is required: the save stops with a toast while the date still shows the
                // "未填写" placeholder.
                final String date = mTvDate.getText().toString().trim();
                if ("未填写".equals(date)) {
                    ToastUtil.showToast("请填写日期");
                    return;
                }
                final String breakfast = mTvBreakfast.getText().toString().trim();
                final String lunch = mTvLunch.getText().toString().trim();
                final String supper = mTvSupper.getText().toString().trim();
                final String remark = mTvRemark.getText().toString().trim();
                // At least one of the four fields must hold real text; the save stops only when
                // all four still show the placeholder.
                if ("未填写".equals(breakfast) && "未填写".equals(lunch) && "未填写".equals(supper) && "未填写".equals(remark)) {
                    ToastUtil.showToast("请填写内容");
                    return;
                }
                if (mType == 11) {
                    // A new record gets a fresh DTO, while an edit changes the DTO that came in
                    // the intent. Fields still showing the placeholder are not written, so an edit
                    // keeps their earlier values.
                    if (mChangeInfosNew == null) {
                        mChangeInfosNew = new MealsDto();
                    }
                    if (!"未填写".equals(breakfast)) {
                        mChangeInfosNew.setBreakfast(breakfast);
                    }
                    if (!"未填写".equals(lunch)) {
                        mChangeInfosNew.setLunch(lunch);
                    }
                    if (!"未填写".equals(supper)) {
                        mChangeInfosNew.setDinner(supper);
                    }
                    if (!"未填写".equals(remark)) {
                        mChangeInfosNew.setSnack(remark);
                    }
                    final JsonBean jsonBean = new JsonBean();
                    // The callbacks may run off the main thread, so every view and toast change is
                    // wrapped in runOnUiThread.
                    jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                        @Override
                        public void isSuccess(final String string) {
                            // The loading state is cleared before the response is parsed, so the
                            // save button comes back whatever the parse result is.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mTitleSave.setClickable(true);
                                    mRvLoading.setVisibility(View.GONE);
                                    mIvLoading.clearAnimation();
                                }
                            });
                            final CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(string, CommonNetEntity.class);
                            // Only a parsed response with errorCode 0 counts as success; a null
                            // parse and a non-zero code both take the failure branch, and a null
                            // parse shows an empty message after the prefix.
                            if (commonNetEntity != null && commonNetEntity.getErrorCode() == 0) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The "refresh_monitor" string event is posted before
                                        // finish() so other subscribers can reload their lists.
                                        EventBus.getDefault().post("refresh_monitor");
                                        ToastUtil.showToast("保存成功");
                                        finish();
                                    }
                                });
                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtil.showToast("保存失败：" + (commonNetEntity != null ? commonNetEntity.getErrorMessage() : ""));
                                    }
                                });
                            }
                        }

                        @Override
                        public void isFailure(String string) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mTitleSave.setClickable(true);
                                    mRvLoading.setVisibility(View.GONE);
                                    mIvLoading.clearAnimation();
                                    ToastUtil.showToast("保存失败");
                                }
                            });
                        }
                    });
                    // The save button is disabled and the spinner shown before the request starts,
                    // and both callbacks turn them back, so a second tap cannot send a duplicate
                    // request while one is pending.
                    mTitleSave.setClickable(false);
                    mRvLoading.setVisibility(View.VISIBLE);
                    CommonUtils.setRotateAnimation(mIvLoading);
                    // only an edited record whose date changed counts as a date edit
                    if (newOrEdit == 0) {
                        isEditDate = 0;
                    } else {
                        if (!TextUtils.equals(date, mOldDate)) {
                            isEditDate = 1;
                        } else {
                            isEditDate = 0;
                        }
                    }
                    // saveMonitor runs on a new plain thread and reads mChangeInfosNew,
                    // isEditDate, newOrEdit and mOldDate as they stand when the thread runs.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            jsonBean.saveMonitor(getApplicationContext(), date, 7, mChangeInfosNew, isEditDate, newOrEdit, mOldDate);
                        }
                    }).start();
                } else {
                    createOldRecord(date, breakfast, lunch, supper, remark);
                }
                break;
            default:
                break;
        }
    }

    /**
     * With no changes the screen closes at once; otherwise a dialog asks first, where the positive
     * button finishes and the negative button only dismisses it.
     */
    private void backTips() {
        if(!mCanBack){
            android.support.v7.app.AlertDialog.Builder dialog = new android.support.v7.app.AlertDialog.Builder(this);
            dialog.setMessage("您还未保存，返回会导致录入信息丢失，确认返回吗？");
            dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    CreateEatActivity.this.finish();
                }
            });
            dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            dialog.show();
        }else {
            finish();
        }
    }

    /**
     * Builds the DietInformation used by the path for mType other than 11, copying only the fields
     * that are not the placeholder and stamping the user id from preferences, which is -1 when
     * none is stored.
     */
    private void createOldRecord(String date, String breakfast, String lunch, String supper, String remark) {
        DietInformation dietInformation = new DietInformation();
        dietInformation.setDiet_time(date);
        if (!"未填写".equals(breakfast)) {
            dietInformation.setBreakfast(breakfast);
        }
        if (!"未填写".equals(lunch)) {
            dietInformation.setLunch(lunch);
        }
        if (!"未填写".equals(supper)) {
            dietInformation.setDinner(supper);
        }
        if (!"未填写".equals(remark)) {
            dietInformation.setRemarks(remark);
        }
        int i = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        dietInformation.setUser_id(i);
        JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String string) {
                // A null parse is reported as a plain failure; a non-zero errorCode shows the
                // server's own message instead, and only errorCode 0 closes the screen.
                CheckDrugEntity checkDrugEntity = GsonUtil.parseJsonToBean(string, CheckDrugEntity.class);
                if (checkDrugEntity == null) {
                    ToastUtil.showToast("保存失败");
                    return;
                }
                int errorCode = checkDrugEntity.getErrorCode();
                if (errorCode == 0) {
                    ToastUtil.showToast("保存成功");
                    finish();
                } else {
                    ToastUtil.showToast(checkDrugEntity.getErrorMessage());
                }
            }

            @Override
            public void isFailure(String string) {
                ToastUtil.showToast(string);
            }
        });
        // When a DietInformation event loaded an existing record, its id and diet_emotion_id are
        // carried over so the request, sent with mCreateOrSave 2, refers to that record.
        if (mChangeInfos != null) {
            dietInformation.setId(mChangeInfos.getId());
            dietInformation.setDiet_emotion_id(mChangeInfos.getDiet_emotion_id());
        }
        jsonBean.saveEatInfo(dietInformation, mCreateOrSave);
    }

    /**
     * Any BloodChooseDate event marks the form as changed, even a null one or one whose style
     * matches no case; style 99 fills the date and each EAT_* constant fills its meal row.
     */
    public void onEventMainThread(BloodChooseDate bloodChooseDate) {
        mCanBack = false;
        if(bloodChooseDate != null){
            int style = bloodChooseDate.getStyle();
            switch (style) {
                case 99:
                    String time = bloodChooseDate.getTime();
                    setTextData(mTvDate, time);
                    break;
                case OtherConstants.EAT_BREAKFAST:
                    String breakfast = bloodChooseDate.getTime();
                    setTextData(mTvBreakfast, breakfast);
                    break;
                case OtherConstants.EAT_LUNCH:
                    String lunch = bloodChooseDate.getTime();
                    setTextData(mTvLunch, lunch);
                    break;
                case OtherConstants.EAT_SUPPER:
                    String supper = bloodChooseDate.getTime();
                    setTextData(mTvSupper, supper);
                    break;
                case OtherConstants.EAT_REMARK:
                    String remark = bloodChooseDate.getTime();
                    setTextData(mTvRemark, remark);
                    break;
            }
        }
    }

    /**
     * Empty or null data shows the "未填写" placeholder, which the save checks treat as not filled
     * in; only non-empty data makes the view visible.
     */
    private void setTextData(TextView textView, String data) {
        if (!TextUtils.isEmpty(data)) {
            textView.setText(data);
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setText("未填写");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the register in onCreate, so events sent after the screen
        // is destroyed no longer reach its views.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Loads a whole existing record at once: each empty field falls back to the placeholder, the
     * entity is kept for its id in createOldRecord, and the mode moves to 2. Unlike the
     * BloodChooseDate handler, it leaves mCanBack unchanged.
     */
    public void onEventMainThread(DietInformation dietInformation) {
        mChangeInfos = dietInformation;
        String dietTime = dietInformation.getDiet_time();
        setTextData(mTvDate, dietTime);
        String breakfast = dietInformation.getBreakfast();
        setTextData(mTvBreakfast, breakfast);
        String lunch = dietInformation.getLunch();
        setTextData(mTvLunch, lunch);
        String dinner = dietInformation.getDinner();
        setTextData(mTvSupper, dinner);
        String remarks = dietInformation.getRemarks();
        setTextData(mTvRemark, remarks);
        mCreateOrSave = 2;
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking starts here and is ended in onPause under the same page name, so each
        // visible span is counted once.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("CreateEatActivity");
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("CreateEatActivity");
    }
    @Override
    public void onBackPressed() {
        // The hardware back key goes through the same unsaved-changes check as the title bar's
        // back arrow.
        backTips();
    }
}
