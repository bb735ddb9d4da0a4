/*
 * Creates or edits one emotion record. When the Intent carries an EmotionInfo, the form is
 * prefilled from it. The user then sets the date, time, mood, cause, recovery time and recovery
 * cause through pickers, dialogs and EventBus events. The save branch of onClick reads those
 * values back from the TextViews, checks them, and submits them through JsonBean.saveMonitor on a
 * background thread; the network callbacks return to the UI thread to hide the loading overlay and
 * re-enable Save. Every edit or pick clears mCanBack, which backTips checks to decide whether
 * leaving needs a confirmation dialog.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.dialog.ChooseTimeHour;
import com.elvano.healthyarchives.com.jklc.entity.CommonNetEntity;
import com.elvano.healthyarchives.com.jklc.entity.EmotionInfo;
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

public class CreateMoodActivity extends AppCompatActivity implements View.OnClickListener {
    private TextView mTitleText;
    private ImageView mTitleBack;
    private TextView mTitleSave;
    private RelativeLayout mRvDate;
    private RelativeLayout mRvTime;
    private RelativeLayout mRvMood;
    private RelativeLayout mRvRecoverTime;
    private RelativeLayout mRvRecoverReason;
    private RelativeLayout rvLoading;
    private TextView mTvTime;
    private TextView mTvDate;
    private TextView mTvMood;
    private TextView mTvRecoverTime;
    private EditText mEtRecoverReason;
    private int mCreateOrModify = -1;
    private CustomDatePicker customDatePicker;
    private CustomDatePicker customDatePicker2;
    private CustomDatePicker customDatePicker3;
    /**
     * Filled from CommonUtils.getCurrentTimes() in initView. It is the initial selection of the
     * date picker, and its first four characters give the fallback lower bound for the pickers.
     */
    private String mCurrentTime;
    private EmotionInfo mChangeInfos;
    private int mChangePosition;
    /**
     * Date of the record being edited, from the Intent. It is shown in the date field, compared
     * with the chosen date at save to set isEditDate, and passed unchanged to saveMonitor.
     */
    private String mOldDate;
    /**
     * Monitor type from the Intent, -1 when absent. It is only forwarded to saveMonitor.
     */
    private int mType;
    private int isEditDate = 0; //如果是修改日期，那么该参数需要传1
    /**
     * 0 for a new record. onCreate sets it to 1 when the Intent carried an EmotionInfo, and it is
     * never changed after that, even though save creates mChangeInfos for new records.
     */
    private int newOrEdit = 0;
    /**
     * Numeric mood code from 1 to 22. It stays -1 until it is parsed from the edited record or
     * resolved from the chosen label at save.
     */
    private int mMood = -1;
    private EditText mEtReason;
    /**
     * Starts true and becomes false on any pick, text change or event. While it is false, backTips
     * asks before discarding the form.
     */
    private boolean mCanBack = true;
    private ImageView ivLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_mood);
        // Null for a new record. initView tests this field directly, so initView can run before
        // newOrEdit is set below.
        mChangeInfos = getIntent().getParcelableExtra("druguseinformation");
        mChangePosition = getIntent().getIntExtra("change_data_position", -1);
        mOldDate = getIntent().getStringExtra("change_monitor_time");
        mType = getIntent().getIntExtra("monitor_type", -1);
        initView();
        // Registered after initView, because the handlers below write into the views that initView
        // looks up. The matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        setWindowStatusBarColor(CreateMoodActivity.this, R.color.white);
        if (mChangeInfos != null) {
            newOrEdit = 1;
        }
    }
    /**
     * On API 21 and later this draws the status bar background in the given colour resource. On
     * API 23 and later it also asks for dark status icons, so they stay visible on the white bar.
     * Any exception is printed and swallowed, so a failure only leaves the default bar.
     */
    public void setWindowStatusBarColor(Activity activity, int colorResId) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(activity.getResources().getColor(colorResId));
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        mTitleBack = (ImageView) findViewById(R.id.title_img_back);
        mTitleText = (TextView) findViewById(R.id.title_text);
        mTitleText.setText("情绪记录");
        mTitleSave = (TextView) findViewById(R.id.title_entry);
        mTitleSave.setText("保存");
        mTitleSave.setVisibility(View.VISIBLE);
        mRvDate = (RelativeLayout) findViewById(R.id.rv_date);
        mRvTime = (RelativeLayout) findViewById(R.id.rv_time);
        mRvMood = (RelativeLayout) findViewById(R.id.rv_mood);
        mRvRecoverTime = (RelativeLayout) findViewById(R.id.rv_recover_time);
        mRvRecoverReason = (RelativeLayout) findViewById(R.id.rv_recover_reason);
        rvLoading = (RelativeLayout) findViewById(R.id.rv_loading);
        mTvTime = (TextView) findViewById(R.id.tv_time);
        mTvDate = (TextView) findViewById(R.id.tv_date);
        mTvMood = (TextView) findViewById(R.id.tv_mood);
        mTvRecoverTime = (TextView) findViewById(R.id.tv_recover_time);
        mEtRecoverReason = (EditText) findViewById(R.id.et_recover_reason);
        ivLoading = (ImageView) findViewById(R.id.iv_loading);
        mEtReason = (EditText) findViewById(R.id.et_reason);
        mTitleBack.setOnClickListener(this);
        mTitleSave.setOnClickListener(this);
        mRvTime.setOnClickListener(this);
        mRvMood.setOnClickListener(this);
        mRvRecoverTime.setOnClickListener(this);
        mRvRecoverReason.setOnClickListener(this);
        mRvDate.setOnClickListener(this);

        mCreateOrModify = 1;
        if (mChangeInfos != null) {
            // The date field is overwritten only when the Intent supplied a date; otherwise the
            // layout's default text stays.
            if (!TextUtils.isEmpty(mOldDate)){
                mTvDate.setText(mOldDate);
            }
            String timeAll = mChangeInfos.getEmotion_time();
            // Stored times can carry a seconds suffix; for example "08:30:00.0" is shown as
            // "08:30", which matches the HH:mm text the pickers produce.
            mTvTime.setText(timeAll.replace(":00.0", ""));
            String emotion_state = mChangeInfos.getEmotion_state();
            if (!TextUtils.isEmpty(emotion_state)) {
                // The state is held as a numeric string. An empty state leaves mMood at -1, so the
                // switch below matches nothing.
                mMood = Integer.parseInt(emotion_state);
            }
            String state_cause = mChangeInfos.getState_cause();
            if (!TextUtils.isEmpty(state_cause)) {
                mEtReason.setText(state_cause);
                // Moves the cursor to the end of the prefilled text.
                mEtReason.setSelection(state_cause.length());
            }
            mCreateOrModify = 2;
            String recover_time = mChangeInfos.getRecover_time();
            if (!TextUtils.isEmpty(recover_time)) {
                recover_time = recover_time.replace(":00.0", "");
                mTvRecoverTime.setText(recover_time);
            }
            String recover_cause = mChangeInfos.getRecover_cause();
            if (!TextUtils.isEmpty(recover_cause)) {
                mEtRecoverReason.setText(recover_cause);
                mEtRecoverReason.setSelection(recover_cause.length());
            }
            // Turns the stored code into the label shown to the user; the save branch maps the
            // label back to a code. A code with no case leaves the mood field empty.
            String mood = "";
            switch (mMood) {
                case 1:
                    mood = "快乐";
                    break;
                case 2:
                    mood = "愤怒";
                    break;
                case 3:
                    mood = "悲哀";
                    break;
                case 4:
                    mood = "恐惧";
                    break;
                case 5:
                    mood = "思念";
                    break;
                case 6:
                    mood = "安静";
                    break;
                case 7:
                    mood = "羞愧";
                    break;
                case 8:
                    mood = "羡慕";
                    break;
                case 9:
                    mood = "厌恶";
                    break;
                case 10:
                    mood = "担忧";
                    break;
                case 11:
                    mood = "失望";
                    break;
                case 12:
                    mood = "不安";
                    break;
                case 13:
                    mood = "哀怜";
                    break;
                case 14:
                    mood = "后悔";
                    break;
                case 15:
                    mood = "嫉妒";
                    break;
                case 16:
                    mood = "不耐烦";
                    break;
                case 17:
                    mood = "烦躁";
                    break;
                case 18:
                    mood = "无聊";
                    break;
                case 19:
                    mood = "焦虑、抑郁";
                    break;
                case 20:
                    mood = "苦闷";
                    break;
                case 21:
                    mood = "压抑";
                    break;
                case 22:
                    mood = "委屈";
                    break;
            }
            mTvMood.setText(mood);
        }
        // The birthday stored in preferences, when present, is the earliest selectable moment for
        // all three pickers.
        String birhtday = PreferenceUtils.getString(getApplicationContext(), "birthday", null);
        mCurrentTime = CommonUtils.getCurrentTimes();
        String startTime;
        // Without a birthday, the earliest moment is 120 years before now, made by swapping the
        // year prefix of mCurrentTime for that year minus 120.
        if (TextUtils.isEmpty(birhtday)) {
            String currentYear = mCurrentTime.substring(0, 4);
            String s = (Integer.parseInt(currentYear) - 120) + "";
            startTime = mCurrentTime.replace(currentYear, s) + "00:00";
        } else {
            startTime = birhtday + " 00:00";
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String now = sdf.format(new Date());
        // Upper bound for the recovery-time picker: the current "yyyy-MM-dd HH:mm" with only the
        // year raised by 3, so recovery may be chosen later than now.
        String endNow = (Integer.parseInt(now.substring(0, 4)) + 3) + now.substring(4);
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { //回调接口，获得选中的时间
                mCanBack = false;
                // Picker results come as "date time"; index 1 keeps only the time part.
                mTvTime.setText(time.split(" ")[1]);
            }
        }, startTime, now);
        customDatePicker.showSpecificTime(true); // 显示时和分
        customDatePicker.setIsLoop(true); // 允许循环滚动

        customDatePicker2 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { //回调接口，获得选中的时间
                mCanBack = false;
                mTvRecoverTime.setText(time.split(" ")[1]);
            }
        }, startTime, endNow);
        customDatePicker2.showSpecificTime(true); // 显示时和分
        customDatePicker2.setIsLoop(true); // 允许循环滚动

        customDatePicker3 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { //回调接口，获得选中的时间
                mCanBack = false;
                // Index 0 keeps only the date part, because this picker hides hours and minutes.
                mTvDate.setText(time.split(" ")[0]);
            }
        }, startTime, now);
        customDatePicker3.showSpecificTime(false); // 不显示时和分
        customDatePicker3.setIsLoop(true); // 允许循环滚动
        // The watchers are attached after the prefill above, so filling in an edited record does
        // not mark the form as changed.
        mEtRecoverReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                mCanBack = false;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                mCanBack = false;
            }
        });
        mEtReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                mCanBack = false;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                mCanBack = false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rv_time:
                // The type tag tells the dialog which field the pick is for. The result comes back
                // as an event whose style routes it to mTvTime.
                ChooseTimeHour chooseTimeHour2 = new ChooseTimeHour(this);
                chooseTimeHour2.setType(OtherConstants.TIME_CHOOSE_HOUR_MINUTE2);
                chooseTimeHour2.show();
                break;
            case R.id.rv_date:
                // Opens the date-only picker with the current time as its initial selection.
                customDatePicker3.show(mCurrentTime);
                break;
            case R.id.title_img_back:
                backTips();
                break;
            case R.id.title_entry: //保存.
                // The form is read back from the views, not from fields. "未填写" is the placeholder
                // for an unfilled value, and each check breaks out before anything is submitted.
                String time = mTvTime.getText().toString().trim();
                final String date = mTvDate.getText().toString().trim();
                String mood = mTvMood.getText().toString().trim();
                if (TextUtils.equals("未填写", date)) {
                    ToastUtil.showToast("请填写日期");
                    break;
                }
                if (TextUtils.equals("未填写", time)) {
                    ToastUtil.showToast("请填写时间");
                    break;
                }
                if (TextUtils.equals("未填写", mood)) {
                    ToastUtil.showToast("请选择情绪");
                    break;
                }
                // A new record gets its EmotionInfo only once validation has passed.
                if (mChangeInfos == null) {
                    mChangeInfos = new EmotionInfo();
                }
                // Maps the visible label back to its code. A label with no branch leaves mMood as
                // it was, for example the code parsed from the edited record.
                if (TextUtils.equals(mood, "快乐")) {
                    mMood = 1;
                } else if (TextUtils.equals(mood, "愤怒")) {
                    mMood = 2;
                } else if (TextUtils.equals(mood, "悲哀")) {
                    mMood = 3;
                } else if (TextUtils.equals(mood, "恐惧")) {
                    mMood = 4;
                } else if (TextUtils.equals(mood, "思恋")) {
                    mMood = 5;
                } else if (TextUtils.equals(mood, "安静")) {
                    mMood = 6;
                } else if (TextUtils.equals(mood, "羞愧")) {
                    mMood = 7;
                } else if (TextUtils.equals(mood, "羡慕")) {
                    mMood = 8;
                } else if (TextUtils.equals(mood, "担忧")) {
                    mMood = 10;
                } else if (TextUtils.equals(mood, "厌恶")) {
                    mMood = 9;
                } else if (TextUtils.equals(mood, "失望")) {
                    mMood = 11;
                } else if (TextUtils.equals(mood, "不安")) {
                    mMood = 12;
                } else if (TextUtils.equals(mood, "哀怜")) {
                    mMood = 13;
                } else if (TextUtils.equals(mood, "后悔")) {
                    mMood = 14;
                } else if (TextUtils.equals(mood, "嫉妒")) {
                    mMood = 15;
                } else if (TextUtils.equals(mood, "不耐烦")) {
                    mMood = 16;
                } else if (TextUtils.equals(mood, "烦躁")) {
                    mMood = 17;
                } else if (TextUtils.equals(mood, "无聊")) {
                    mMood = 18;
                } else if (TextUtils.equals(mood, "焦虑、抑郁")) {
                    mMood = 19;
                } else if (TextUtils.equals(mood, "苦闷")) {
                    mMood = 20;
                } else if (TextUtils.equals(mood, "压抑")) {
                    mMood = 21;
                } else if (TextUtils.equals(mood, "委屈")) {
                    mMood = 22;
                }
                mChangeInfos.setEmotion_time(time);
                mChangeInfos.setEmotion_state(mMood + "");
                String reason = mEtReason.getText().toString().trim();
                String recoverReason = mEtRecoverReason.getText().toString().trim();
                String recoverTime = mTvRecoverTime.getText().toString().trim();
                // Empty optional fields are skipped, so when editing, the record keeps its earlier
                // cause and recovery values.
                if (!TextUtils.isEmpty(reason)) {
                    mChangeInfos.setState_cause(reason);
                }
                if (!TextUtils.equals("未填写", recoverTime)) {
                    // A compare_date result of 2 is treated as a recovery time that is not after
                    // the emotion time; this aborts the save and leaves Save enabled. Any other
                    // result stores the recovery time.
                    if (CommonUtils.compare_date(time, recoverTime) == 2) {
                        ToastUtil.showToast("情绪恢复时间得在发生情绪时间之后");
                        break;
                    } else {
                        mChangeInfos.setRecover_time(recoverTime);
                    }
                }
                if (!TextUtils.isEmpty(recoverReason)) {
                    mChangeInfos.setRecover_cause(recoverReason);
                }

                // The user id comes from preferences, -1 if it was never stored.
                int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
                mChangeInfos.setUser_id(user_id);
                final JsonBean jsonBean = new JsonBean();
                // The callbacks may run off the main thread, so every view change is wrapped in
                // runOnUiThread.
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(String josn) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                rvLoading.setVisibility(View.GONE);
                                ivLoading.clearAnimation();
                                mTitleSave.setClickable(true);
                            }
                        });
                        // Success requires a parseable response with errorCode 0. A null parse
                        // takes the failure toast with an empty message.
                        final CommonNetEntity o = GsonUtil.parseJsonToBean(josn, CommonNetEntity.class);
                        if (o != null && o.getErrorCode() == 0) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Tells EventBus subscribers to reload before this screen
                                    // closes.
                                    EventBus.getDefault().post("refresh_monitor");
                                    finish();
                                    ToastUtil.showToast("保存成功");
                                }
                            });

                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.showToast("保存失败：" + (o != null ? o.getErrorMessage() : ""));
                                }
                            });
                        }
                    }

                    @Override
                    public void isFailure(String head) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                rvLoading.setVisibility(View.GONE);
                                ivLoading.clearAnimation();
                                ToastUtil.showToast("保存失败");
                                mTitleSave.setClickable(true);
                            }
                        });
                    }
                });
                // isEditDate becomes 1 only when an existing record is saved under a different
                // date than the one it was opened with.
                if (newOrEdit == 1 && !TextUtils.equals(date, mOldDate)) {
                    isEditDate = 1;
                }
                // Save is disabled and the spinner shown before the request starts, so it cannot
                // be submitted twice. Both callbacks turn the spinner off and re-enable Save.
                mTitleSave.setClickable(false);
                rvLoading.setVisibility(View.VISIBLE);
                CommonUtils.setRotateAnimation(ivLoading);
                // saveMonitor runs on a fresh thread so the request stays off the UI thread. It
                // reads mChangeInfos and isEditDate as set just above.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        jsonBean.saveMonitor(getApplicationContext(), date,
                                mType, mChangeInfos, isEditDate, newOrEdit, mOldDate);
                    }
                }).start();
                break;
            case R.id.rv_mood:
                // The chosen label comes back as a String event handled by
                // onEventMainThread(String).
                startActivity(new Intent(this, ChooseMoodActivity.class));
                break;
            case R.id.rv_recover_time:
                // No type is set here, unlike the emotion-time dialog; the picked recovery time
                // comes back through one of the event handlers below.
                ChooseTimeHour chooseTimeHour = new ChooseTimeHour(this);
                chooseTimeHour.show();
                break;
        }
    }

    /**
     * Asks for confirmation only when something changed; with no changes it finishes at once. The
     * negative button just closes the dialog and keeps the form.
     */
    private void backTips() {
        if (mCanBack == false) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setMessage("您还未保存，返回会导致录入信息丢失，确认返回吗？");
            dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    finish();
                }
            });
            dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                }
            });
            dialog.show();
        } else {
            finish();
        }
    }

    /**
     * Every String event while registered is taken as the chosen mood label and shown as it is.
     */
    public void onEventMainThread(String mood) {
        mCanBack = false;
        mTvMood.setVisibility(View.VISIBLE);
        mTvMood.setText(mood);
    }

    /**
     * The style picks the target field: 1220 fills the emotion time and 1221 the recovery time.
     * Any other style only marks the form as changed.
     */
    public void onEventMainThread(com.elvano.healthyarchives.com.jklc.entity.ChooseTimeHour time) {
        mCanBack = false;
        int style = time.getStyle();
        switch (style) {
            case 1220:
                mTvTime.setVisibility(View.VISIBLE);
                mTvTime.setText(time.getTime());
                break;
            case 1221:
                mTvRecoverTime.setVisibility(View.VISIBLE);
                mTvRecoverTime.setText(time.getTime());
                break;
        }
    }

    /**
     * TIME_CHOOSE_HOUR_MINUTE fills the recovery time and TIME_CHOOSE_HOUR_MINUTE2 the emotion
     * time. Under greenrobot EventBus naming, onEvent runs on the posting thread, not necessarily
     * the main one.
     */
    public void onEvent(BloodChooseDate bloodChooseDate) {
        mCanBack = false;
        if (bloodChooseDate.getStyle() == OtherConstants.TIME_CHOOSE_HOUR_MINUTE) {
            String time = bloodChooseDate.getTime();
            mTvRecoverTime.setText(time);
        } else if (bloodChooseDate.getStyle() == OtherConstants.TIME_CHOOSE_HOUR_MINUTE2) {
            String time = bloodChooseDate.getTime();
            mTvTime.setText(time);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops event delivery, so no handler writes to the views of a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session and page statistics; the page start here is paired with onPageEnd in
        // onPause.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("CreateMoodActivity"); //统计页面
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("CreateMoodActivity");
    }

    @Override
    public void onBackPressed() {
        // The system back key goes through the same unsaved-changes check as the title back arrow.
        backTips();
    }
}
