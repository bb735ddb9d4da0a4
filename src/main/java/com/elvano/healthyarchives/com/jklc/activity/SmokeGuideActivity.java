/*
 * Shows one quit-smoking intervention record and lets the user accept it or rate its effect. The
 * intent extra read in onCreate decides whether onResume loads the latest record or one record by
 * id. Both paths show a spinning loader, parse the response into GetSmokeGuideEntity, fill the
 * views through setData and setState, and size the follow-up list with
 * setListViewHeightBasedOnChildren. The loaded record is kept in the info field, and the accept
 * click and the EventBus effect handler both read its id when they post a result. The activity is
 * registered with EventBus from onCreate to onDestroy, so effect choices arrive on the main thread
 * while it exists.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.adapter.SmokeFollowAdapter;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.dialog.GuideEffectDialog;
import com.elvano.healthyarchives.com.jklc.entity.CheckDrugEntity;
import com.elvano.healthyarchives.com.jklc.entity.GetSmokeGuideEntity;
import com.elvano.healthyarchives.com.jklc.entity.QuitSmoking;
import com.elvano.healthyarchives.com.jklc.entity.QuitsmokingFollow;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodChooseDate;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Implements OnClickListener so a single onClick switch on the view id serves the back arrow, the
 * history entry, the effect row and the accept button.
 */
public class SmokeGuideActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Record id from the "guide_history" extra, or -1 when the extra is absent. -1 selects the
     * latest-record request and keeps the history entry. Any other value loads that one record and
     * hides the entry.
     */
    private int mGuideId;
    private ImageView mTitleBack;
    private TextView mTitleName;
    private TextView mTitleHistory;
    private ImageView mIvLoading;
    private LinearLayout mLlContent;
    private TextView mTvCreateTime;
    private TextView mTvReactionTime;
    private TextView mTvAdvice;
    private TextView mTvEffect;
    private TextView mTvReason;
    private TextView mTvAcceptDrink;
    private TextView mTvStartTime;
    private TextView mTvFirstGoal;
    private TextView mTvFirstMethod;
    private TextView mTvVisitTime;
    private TextView mTvVisitStyle;
    //随访页
    private LinearLayout mLvEffect;
    private ListView mLvFollowVisit;
    //接受干预
    private Button mBtAccept;
    /**
     * Starts true and is set false once any follow-up in the latest-record list is marked
     * finished. Only then does that path make the effect row visible.
     */
    public boolean mIsHide = true;
    private RelativeLayout mRvEffect;
    /**
     * Record from the last successful load. The accept click and the effect event both read its
     * id, so a load must have filled it before either runs.
     */
    private QuitSmoking info;
    /**
     * Effect value sent with the next result post. It is taken from info when accepting, or from
     * the chosen value when an effect event arrives.
     */
    private int mEffectStyle;
    private TextView mTvNone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smoke_guide);
        // getIntExtra returns the -1 default when the starter passed no "guide_history" value.
        mGuideId = getIntent().getIntExtra("guide_history", -1);
        initView();
        // Registered here and unregistered in onDestroy, so effect choices are delivered for the
        // whole life of the activity.
        EventBus.getDefault().register(this);
        setWindowStatusBarColor(this, R.color.white);
    }

    /**
     * On Lollipop and later this draws the status bar in the given colour. On Marshmallow and
     * later it also asks for dark status bar icons, so they stay visible on the white bar used
     * here. Any exception is printed and ignored, so styling never stops the screen from opening.
     */
    public void setWindowStatusBarColor(Activity activity, int colorResId) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(activity.getResources().getColor(colorResId));
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // setSystemUiVisibility replaces the decor view's flags with only the
                // light-status-bar flag.
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Binds the views and wires four of them to onClick. It must run before onResume, which uses
     * the loader and content views.
     */
    private void initView() {
        mTitleBack = (ImageView) findViewById(R.id.title_img_back);
        mTitleName = (TextView) findViewById(R.id.title_text);
        mTitleHistory = (TextView) findViewById(R.id.title_entry);
        mTitleName.setText("戒烟干预");
        mTitleHistory.setText("干预历史");
        // The history entry is offered only when the latest record is shown; opening a specific
        // record by id hides it.
        mTitleHistory.setVisibility(View.VISIBLE);
        if (mGuideId != -1) {
            mTitleHistory.setVisibility(View.GONE);
        }

        mIvLoading = (ImageView) findViewById(R.id.iv_loading);
        mLlContent = (LinearLayout) findViewById(R.id.ll_content);
        mTvNone = (TextView) findViewById(R.id.tv_none);
        // The empty-state text stays hidden until a latest-record response reports isNULL as 1.
        mTvNone.setVisibility(View.GONE);

        mTvCreateTime = (TextView) findViewById(R.id.tv_time);
        mTvReactionTime = (TextView) findViewById(R.id.tv_reaction_time);
        mTvAdvice = (TextView) findViewById(R.id.tv_advice);
        mTvEffect = (TextView) findViewById(R.id.tv_effect);
        mTvReason = (TextView) findViewById(R.id.tv_reason);
        mTvAcceptDrink = (TextView) findViewById(R.id.tv_accept_drink);
        mTvStartTime = (TextView) findViewById(R.id.tv_start_time);
        mTvFirstGoal = (TextView) findViewById(R.id.tv_first_goal);
        mTvFirstMethod = (TextView) findViewById(R.id.tv_method);
        mTvVisitTime = (TextView) findViewById(R.id.tv_suifang_time);
        mTvVisitStyle = (TextView) findViewById(R.id.tv_suifang_style);

        mLvEffect = (LinearLayout) findViewById(R.id.lv_effect);
        mLvFollowVisit = (ListView) findViewById(R.id.lv_suifang);
        mBtAccept = (Button) findViewById(R.id.bt_accept);
        mRvEffect = (RelativeLayout) findViewById(R.id.rv_effect);
        mTitleBack.setOnClickListener(this);
        mTitleHistory.setOnClickListener(this);
        mRvEffect.setOnClickListener(this);
        mBtAccept.setOnClickListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the calls in onResume, so the analytics library counts the time spent on
        // this page.
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("SmokeGuideActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("SmokeGuideActivity");
        // Each resume shows the spinner and hides the content before requesting again, so
        // returning to the screen reloads the record.
        mIvLoading.setVisibility(View.VISIBLE);
        mLlContent.setVisibility(View.GONE);
        setRotateAnimation(mIvLoading);
        // -1 means no record id was passed, so the most recent record is requested. Otherwise the
        // detail of mGuideId is fetched.
        if (mGuideId == -1) {
            JsonBean jsonBean = new JsonBean();
            jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    mIvLoading.clearAnimation();
                    mIvLoading.setVisibility(View.GONE);
                    mLlContent.setVisibility(View.VISIBLE);
                    GetSmokeGuideEntity detailsEntity = GsonUtil.parseJsonToBean(response, GetSmokeGuideEntity.class);
                    // A zero errorCode fills the screen. Any other code shows the server message
                    // and closes the activity.
                    if (detailsEntity.getErrorCode() == 0) {
                        ArrayList<QuitsmokingFollow> list = detailsEntity.getList();
                        info = detailsEntity.getInfo();
                        int isNULL = detailsEntity.getIsNULL();
                        // isNULL 0 means a record exists and fills the views. 1 shows the empty
                        // text in place of the content. Any other value changes neither.
                        if (isNULL == 0){
                            //正常
                            setData(info);
                        }else if (isNULL == 1){
                            //为空
                            mTvNone.setVisibility(View.VISIBLE);
                            mLlContent.setVisibility(View.GONE);
                        }

                        // The follow-up list is handled even when isNULL is 1. With entries, it is
                        // bound, drawn without dividers and stretched to its full height, so it
                        // does not scroll inside the page.
                        if (list != null && list.size() > 0) {
                            SmokeFollowAdapter dietFollowAdapter = new SmokeFollowAdapter(list);
                            mLvFollowVisit.setAdapter(dietFollowAdapter);
                            mLvFollowVisit.setDividerHeight(0);
                            setListViewHeightBasedOnChildren(mLvFollowVisit);
                            // Stops at the first follow-up whose is_meddle_finished is 1. For
                            // example, flags 0, 1, 0 break at index 1 and reveal the effect row.
                            for (int i = 0; i < list.size(); i++) {
                                int finished = list.get(i).getIs_meddle_finished();
                                if (finished == 1) {
                                    mIsHide = false;
                                    break;
                                }
                            }
                            // If no entry is finished, the effect row keeps the visibility that
                            // setState gave it.
                            if (!mIsHide) {
                                mLvEffect.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // An empty or missing follow-up list hides the effect row whatever the
                            // record state is.
                            mLvEffect.setVisibility(View.GONE);
                        }
                    } else {
                        ToastUtil.showToast(detailsEntity.getErrorMessage());
                        finish();
                    }
                }

                @Override
                public void isFailure(String error) {
                    mIvLoading.clearAnimation();
                    ToastUtil.showToast(error);
                    SmokeGuideActivity.this.finish();
                }
            });
            jsonBean.getInfo("/quitSmoking/recentInfo.action");
        } else {
            mTitleHistory.setVisibility(View.GONE);
            JsonBean jsonBean = new JsonBean();
            jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    mIvLoading.clearAnimation();
                    mIvLoading.setVisibility(View.GONE);
                    mLlContent.setVisibility(View.VISIBLE);
                    GetSmokeGuideEntity detailsEntity = GsonUtil.parseJsonToBean(response, GetSmokeGuideEntity.class);
                    if (detailsEntity.getErrorCode() == 0) {
                        info = detailsEntity.getInfo();
                        // setData is skipped when info is null, and the effect switch below then
                        // leaves the effect text as it is.
                        if (info != null) {
                            setData(info);
                        }
                        ArrayList<QuitsmokingFollow> list = detailsEntity.getList();
                        // A record with follow-ups shows the effect row read-only. The row is made
                        // non-clickable so the effect dialog cannot be opened for a record reached
                        // by id.
                        if (list.size() > 0) {
                            SmokeFollowAdapter dietFollowAdapter = new SmokeFollowAdapter(list);
                            mLvFollowVisit.setAdapter(dietFollowAdapter);
                            mLvFollowVisit.setDividerHeight(0);
                            setListViewHeightBasedOnChildren(mLvFollowVisit);
                            mLvEffect.setVisibility(View.VISIBLE);
                            mRvEffect.setClickable(false);
                            int effect = info != null ? info.getEffect() : -1;
                            switch (effect) {
                                // 0 means no feedback yet. 1 to 4 are the same ratings that the
                                // effect event handler shows, from good to ineffective.
                                case 0:
                                    mTvEffect.setText("暂无反馈");
                                    break;
                                case 1:
                                    mTvEffect.setText("好");
                                    break;
                                case 2:
                                    mTvEffect.setText("较好");
                                    break;
                                case 3:
                                    mTvEffect.setText("一般");
                                    break;
                                case 4:
                                    mTvEffect.setText("无效");
                                    break;
                            }
                        } else {
                            mLvEffect.setVisibility(View.GONE);
                        }
                    } else {
                        ToastUtil.showToast(detailsEntity.getErrorMessage());
                        finish();
                    }
                }

                @Override
                public void isFailure(String error) {
                    mIvLoading.clearAnimation();
                    ToastUtil.showToast(error);
                    SmokeGuideActivity.this.finish();
                }
            });
            // Uses the same listener shape as the latest-record request, but posts the record id
            // with it.
            jsonBean.getDietDetails("/quitSmoking/infoDetail.action", mGuideId);
        }
    }

    /**
     * Fills every detail field from one record. setState runs first, so visibility and button
     * state are settled before the texts. Codes with no match leave their view's previous text,
     * and empty strings show the not-filled label.
     */
    private void setData(QuitSmoking info) {
        String advise = info.getAdvise();
        String create_date = info.getCreate_date();
        int feedback_interval = info.getFeedback_interval();
        int state = info.getMeddle_status();
        setState(state);
        int qd_will = info.getQs_will();
        // qs_will 0 and 1 pick the unwilling and willing texts. Any other value leaves the view
        // untouched.
        if (qd_will == 0) {
            mTvAcceptDrink.setText("我不愿意戒烟");
        } else if (qd_will == 1) {
            mTvAcceptDrink.setText("我愿意戒烟");
        }
        String qd_start_date = info.getQs_start_date();
        if (TextUtils.isEmpty(qd_start_date)) {
            mTvStartTime.setText("未填写");
        } else {
            mTvStartTime.setText(qd_start_date);
        }
        String first_goal = info.getFirst_goal();
        if (TextUtils.isEmpty(first_goal)) {
            mTvFirstGoal.setText("未填写");
        } else {
            mTvFirstGoal.setText(first_goal);
        }
        String first_method = info.getMethod();
        if (TextUtils.isEmpty(first_method)) {
            mTvFirstMethod.setText("未填写");
        } else {
            mTvFirstMethod.setText(first_method);
        }
        int next_follow_date = info.getNext_follow_date();
        // Codes 1 to 6 map to weekly, half-monthly, monthly, quarterly, half-yearly and yearly
        // follow-ups. Any other code leaves the text unchanged.
        switch (next_follow_date) {
            case 1:
                mTvVisitTime.setText("每一周随访一次");
                break;
            case 2:
                mTvVisitTime.setText("每半个月随访一次");
                break;
            case 3:
                mTvVisitTime.setText("每一个月随访一次");
                break;
            case 4:
                mTvVisitTime.setText("每三个月随访一次");
                break;
            case 5:
                mTvVisitTime.setText("每半年随访一次");
                break;
            case 6:
                mTvVisitTime.setText("每一年随访一次");
                break;
        }
        int next_follow_method = info.getNext_follow_method();
        // 1 is a phone follow-up and 2 a face-to-face one. Other values keep the previous text.
        if (next_follow_method == 1) {
            mTvVisitStyle.setText("电话随访");
        } else if (next_follow_method == 2) {
            mTvVisitStyle.setText("面谈");
        }

        if (!TextUtils.isEmpty(advise)) {
            mTvAdvice.setText(advise);
        }
        // create_date must have the yyyy-MM-dd shape, because calculateReactionDay slices it at
        // fixed positions.
        mTvCreateTime.setText(create_date);
        int restTime = calculateReactionDay(create_date, feedback_interval);
        // A positive remainder shows how many days are left until feedback, and zero shows that
        // feedback is due today. A negative remainder means the due day has passed and hides the
        // label. For example, an interval of 7 with 5 days gone shows 2 days.
        if (restTime > 0) {
            mTvReactionTime.setText(restTime + "天后反馈");
        } else if (restTime == 0) {
            mTvReactionTime.setText("今天反馈");
        } else {
            mTvReactionTime.setVisibility(View.GONE);
        }
        String reason = info.getReason();
        if (!TextUtils.isEmpty(reason)) {
            // reason is a comma-separated flag list in which position i stands for one condition:
            // 0 high blood pressure, 1 diabetes, 2 heart disease, 3 cardio-cerebrovascular, 4 lung
            // cancer, 5 asthma, 6 COPD, 7 respiratory infection, 8 other. Any entry other than "0"
            // selects its label, and labels are joined with " , ". For example, "1,0,1" gives 高血压
            // , 心脏病. Entries past index 8 are ignored.
            String[] split = reason.split(",");
            String str = "";
            for (int i = 0; i < split.length; i++) {
                switch (i) {
                    case 0:
                        if (!TextUtils.equals("0", split[i])) {
                            str = "高血压";
                        }
                        break;
                    case 1:
                        if (!TextUtils.equals("0", split[i])) {
                            if (TextUtils.isEmpty(str)) {
                                str = "糖尿病";
                            } else {
                                str = str + " , " + "糖尿病";
                            }
                        }
                        break;
                    case 2:
                        if (!TextUtils.equals("0", split[i])) {
                            if (TextUtils.isEmpty(str)) {
                                str = "心脏病";
                            } else {
                                str = str + " , " + "心脏病";
                            }
                        }
                        break;
                    case 3:
                        if (!TextUtils.equals("0", split[i])) {
                            if (TextUtils.isEmpty(str)) {
                                str = "心脑血管";
                            } else {
                                str = str + " , " + "心脑血管";
                            }
                        }
                        break;
                    case 4:
                        if (!TextUtils.equals("0", split[i])) {
                            if (TextUtils.isEmpty(str)) {
                                str = "肺癌";
                            } else {
                                str = str + " , " + "肺癌";
                            }
                        }
                        break;
                    case 5:
                        if (!TextUtils.equals("0", split[i])) {
                            if (TextUtils.isEmpty(str)) {
                                str = "哮喘";
                            } else {
                                str = str + " , " + "哮喘";
                            }
                        }
                        break;
                    case 6:
                        if (!TextUtils.equals("0", split[i])) {
                            if (TextUtils.isEmpty(str)) {
                                str = "慢性阻塞性肺气肿";
                            } else {
                                str = str + " , " + "慢性阻塞性肺气肿";
                            }
                        }
                        break;
                    case 7:
                        if (!TextUtils.equals("0", split[i])) {
                            if (TextUtils.isEmpty(str)) {
                                str = "呼吸道感染";
                            } else {
                                str = str + " , " + "呼吸道感染";
                            }
                        }
                        break;
                    case 8:
                        if (!TextUtils.equals("0", split[i])) {
                            if (TextUtils.isEmpty(str)) {
                                str = "其他";
                            } else {
                                str = str + " , " + "其他";
                            }
                        }
                        break;
                }
            }
            // The free-text reason is appended after the flagged labels with the same separator.
            String reason_other = info.getReason_other();
            if (!TextUtils.isEmpty(reason_other)) {
                str = str + " , " + reason_other;
            }
            mTvReason.setText(str);
        }
    }

    /**
     * 根据干预状态设置随访列表、疗效栏和接受按钮
     */
    private void setState(int state) {
        // States 1 and 3 hide the follow-up list and the effect row and disable the button. State
        // 2 also hides them but enables accepting. States 4 to 6 show both and disable the button.
        // Any other state changes nothing, so the views keep their current settings.
        if (state == 1) {
            mLvFollowVisit.setVisibility(View.GONE);
            mLvEffect.setVisibility(View.GONE);
            mBtAccept.setBackgroundResource(R.drawable.button_accept_guide);
            mBtAccept.setClickable(false);
        } else if (state == 2) {//可接受干预
            mLvFollowVisit.setVisibility(View.GONE);
            mLvEffect.setVisibility(View.GONE);
            mBtAccept.setBackgroundResource(R.drawable.button_accept);
            mBtAccept.setClickable(true);
        } else if (state == 3) {
            mLvFollowVisit.setVisibility(View.GONE);
            mLvEffect.setVisibility(View.GONE);
            mBtAccept.setBackgroundResource(R.drawable.button_accept_guide);
            mBtAccept.setClickable(false);
        }
        if (state == 4) {
            mLvFollowVisit.setVisibility(View.VISIBLE);
            mLvEffect.setVisibility(View.VISIBLE);
            mBtAccept.setBackgroundResource(R.drawable.button_accept_guide);
            mBtAccept.setClickable(false);
        }
        if (state == 5) {
            mLvFollowVisit.setVisibility(View.VISIBLE);
            mLvEffect.setVisibility(View.VISIBLE);
            mBtAccept.setBackgroundResource(R.drawable.button_accept_guide);
            mBtAccept.setClickable(false);
        }
        if (state == 6) {
            mLvFollowVisit.setVisibility(View.VISIBLE);
            mLvEffect.setVisibility(View.VISIBLE);
            mBtAccept.setBackgroundResource(R.drawable.button_accept_guide);
            mBtAccept.setClickable(false);
        }
    }

    /**
     * 还有多少天后反馈疗效
     */
    private int calculateReactionDay(String create_date, int feedback_interval) {
        // The fixed slices assume yyyy-MM-dd: characters 0 to 3 are the year, 5 and 6 the month,
        // and 8 onward the day. A shorter or differently shaped string throws from substring or
        // parseInt.
        int startYear = Integer.parseInt(create_date.substring(0, 4));
        int startMonth = Integer.parseInt(create_date.substring(5, 7));
        int startDay = Integer.parseInt(create_date.substring(8));
        String currentTime = getCurrentTime();
        int currentYear = Integer.parseInt(currentTime.substring(0, 4));
        int currentMonth = Integer.parseInt(currentTime.substring(5, 7));
        int currentDay = Integer.parseInt(currentTime.substring(8));
        int lostTime;
        // Within the same month of the same year the days are subtracted directly. Otherwise the
        // whole-day difference between the two dates is used. For example, start day 28 in a
        // 31-day month and today on day 3 of the next month gives 6 days passed. With an interval
        // of 7 that leaves 1 day.
        if (startYear == currentYear && startMonth == currentMonth) {
            lostTime = currentDay - startDay;
        } else {
            lostTime = CommonUtils.daysBetween(startYear, startMonth, startDay, currentYear, currentMonth, currentDay);
        }
        // The result turns negative once more days have passed than the interval. For example,
        // interval 7 in the same month with start day 5 and today 14 gives 7 - 9 = -2, which
        // setData handles by hiding the label.
        return feedback_interval - lostTime;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_img_back:
                finish();
                break;
            case R.id.title_entry:
                // Opens the shared history list with the smoke type as its extra. It then closes
                // this screen, so going back from the history does not return to this record.
                Intent intent = new Intent(this, DrugInterventionHistoryActivity.class);
                intent.putExtra("guide_history", OtherConstants.SMOKE_GUIDE);
                startActivity(intent);
                finish();
                break;
            case R.id.rv_effect://疗效选择
                // The style set on the dialog is the same SMOKE_GUIDE value that onEventMainThread
                // checks before it handles a BloodChooseDate event.
                GuideEffectDialog guideEffectDialog = new GuideEffectDialog(SmokeGuideActivity.this);
                guideEffectDialog.setStyle(OtherConstants.SMOKE_GUIDE);
                guideEffectDialog.show();
                break;
            case R.id.bt_accept:
                // Accepting posts the record id, 1 as the second argument and the record's current
                // effect to the save path. On success the button is disabled and given the
                // accepted background, matching the look setState uses for states that cannot be
                // accepted.
                JsonBean jsonBean = new JsonBean();
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(String response) {
                        CheckDrugEntity entity = GsonUtil.parseJsonToBean(response, CheckDrugEntity.class);
                        int errorCode = entity.getErrorCode();
                        if (errorCode == 0) {
                            ToastUtil.showToast("成功接受干预");
                            mBtAccept.setClickable(false);
                            mBtAccept.setBackgroundResource(R.drawable.button_accept_guide);
                        } else {
                            ToastUtil.showToast(entity.getErrorMessage());
                        }
                    }

                    @Override
                    public void isFailure(String error) {
                        ToastUtil.showToast("网络请求失败");
                    }
                });
                // info comes from the last load. The button is only clickable after setState saw
                // state 2.
                int id = info.getId();
                mEffectStyle = info.getEffect();
                jsonBean.setReaction(id, 1, mEffectStyle, "/quitSmoking/saveResult.action");
                break;
        }
    }

    /**
     * 设置转盘转动
     */
    private void setRotateAnimation(View view) {
        // Applies the long rotate animation with a linear interpolator, so the loader turns at a
        // constant speed until a load result clears it.
        Animation animationRotate = AnimationUtils.loadAnimation(this, R.anim.anim_rotate_long);
        LinearInterpolator lin = new LinearInterpolator();
        animationRotate.setInterpolator(lin);
        view.startAnimation(animationRotate);
    }

    /**
     * 按子项高度计算并设置控件高度
     */
    public void setListViewHeightBasedOnChildren(View listView) {
        // Sets the view's height to the full height of its content, so it can sit inside a
        // scrolling parent without scrolling itself.
        if (listView instanceof ListView) {
            ListView mListView = (ListView) listView;
            // 获取ListView对应的Adapter
            ListAdapter listAdapter = mListView.getAdapter();
            if (listAdapter != null) {
                int totalHeight = 0;
                int len = listAdapter.getCount();
                for (int i = 0; i < len; i++) {
                    // getView with a null convertView builds a fresh item each time, and
                    // measure(0, 0) measures it unconstrained to get its natural height.
                    View listItem = listAdapter.getView(i, null, mListView);
                    listItem.measure(0, 0);
                    totalHeight += listItem.getMeasuredHeight();
                }

                ViewGroup.LayoutParams params = listView.getLayoutParams();
                // Adds one divider between each pair of items. For example, three items of 100 px
                // with divider 0, as the callers here set it, give 300 px.
                params.height = totalHeight + mListView.getDividerHeight() * (listAdapter.getCount() - 1);
                listView.setLayoutParams(params);
            }
        } else if (listView instanceof GridView) {
            GridView mListView = (GridView) listView;
            ListAdapter listAdapter = mListView.getAdapter();
            if (listAdapter != null) {
                int totalHeight = 0;
                int len = listAdapter.getCount();
                // Rows are the item count divided by three and rounded up, so 7 items give 2 full
                // rows plus 1 partial, which makes 3 rows. The first rows-many items are measured,
                // one per row, and one padding_10 gap is added per row.
                int colNums = len / 3;
                int colRows = len % 3;
                if (colRows > 0) {
                    colNums = colNums + 1;
                }
                for (int i = 0; i < colNums; i++) {
                    View listItem = listAdapter.getView(i, null, mListView);
                    listItem.measure(0, 0);
                    totalHeight += listItem.getMeasuredHeight();
                }

                ViewGroup.LayoutParams params = listView.getLayoutParams();
                params.height = totalHeight + CommonUtils.getDimens(R.dimen.padding_10) * colNums;
                listView.setLayoutParams(params);
            }
        } else if (listView instanceof ViewGroup) {
            // For any other container, the height is summed from measurements of each direct child
            // and its own children, each measured with width spec 0. One padding_10 gap is added
            // per direct child.
            ViewGroup listItem = (ViewGroup) listView;
            int totalHeight = 0;
            int childCount = listItem.getChildCount();
            for (int a = 0; a < childCount; a++) {
                View childView = listItem.getChildAt(a);
                if (childView instanceof ViewGroup) {
                    int childCount1 = ((ViewGroup) childView).getChildCount();
                    for (int b = 0; b < childCount1; b++) {
                        View childView1 = ((ViewGroup) childView).getChildAt(b);
                        childView1.measure(0, View.MeasureSpec.EXACTLY);
                        totalHeight += childView.getMeasuredHeight();
                    }
                }
                childView.measure(0, View.MeasureSpec.EXACTLY);
                totalHeight += childView.getMeasuredHeight();
            }
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            params.height = totalHeight + CommonUtils.getDimens(R.dimen.padding_10) * childCount;
            listView.setLayoutParams(params);
        }
    }

    /**
     * 获取系统时间
     */
    private String getCurrentTime() {
        long currentTimeMillis = System.currentTimeMillis();
        // Formats today in the same yyyy-MM-dd shape that calculateReactionDay slices, using the
        // device's default time zone.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return sDateFormat.format(new Date(currentTimeMillis));
    }

    /**
     * 疗效选择
     */
    public void onEventMainThread(BloodChooseDate chooseDate) {
        // Only events tagged SMOKE_GUIDE are handled. getTime carries the chosen effect as a
        // number string, which is shown as 1 good through 4 ineffective and then saved at once. A
        // non-numeric string makes parseInt throw.
        if (null != chooseDate && chooseDate.getStyle() == OtherConstants.SMOKE_GUIDE) {
            mEffectStyle = Integer.parseInt(chooseDate.getTime());
            switch (mEffectStyle) {
                case 1:
                    mTvEffect.setText("好");
                    break;
                case 2:
                    mTvEffect.setText("较好");
                    break;
                case 3:
                    mTvEffect.setText("一般");
                    break;
                case 4:
                    mTvEffect.setText("无效");
                    break;
            }
            JsonBean jsonBean = new JsonBean();
            jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    CheckDrugEntity entity = GsonUtil.parseJsonToBean(response, CheckDrugEntity.class);
                    int errorCode = entity.getErrorCode();
                    if (errorCode == 0) {
                        ToastUtil.showToast("保存成功");
                    } else {
                        ToastUtil.showToast(entity.getErrorMessage());
                    }
                }

                @Override
                public void isFailure(String error) {
                    ToastUtil.showToast("网络请求失败");
                }
            });
            int id = info.getId();
            // Saves the effect with 0 as the second argument, where the accept click sends 1. info
            // must have been loaded so that its id is available.
            jsonBean.setReaction(id, 0, mEffectStyle, "/quitSmoking/saveResult.action");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops EventBus from delivering effect events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }


}
