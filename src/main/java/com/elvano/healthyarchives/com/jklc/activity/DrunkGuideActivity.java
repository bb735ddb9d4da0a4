/*
 * Loads and shows one excessive-drinking intervention record with its follow-up list, and lets the
 * user accept the intervention or rate its effect. When the "guide_history" extra is -1, the most
 * recent record is fetched from "/quitDrinking/recentInfo.action". Otherwise the record with that
 * id is fetched from "/quitDrinking/infoList.action". Each onResume refetches, and the callbacks
 * fill the views through setData, which calls setState and calculateReactionDay. The loaded
 * QuitDrinking is kept in info, which both the accept click and the EventBus rating handler read
 * to post a result to "/quitDrinking/saveResult.action".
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
import com.elvano.healthyarchives.com.jklc.adapter.DrunkFollowAdapter;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.dialog.GuideEffectDialog;
import com.elvano.healthyarchives.com.jklc.entity.CheckDrugEntity;
import com.elvano.healthyarchives.com.jklc.entity.GetDrunkGuideEntity;
import com.elvano.healthyarchives.com.jklc.entity.QuitDrinking;
import com.elvano.healthyarchives.com.jklc.entity.QuitDrinkingFollow;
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
 * 过量饮酒干预页面
 */

public class DrunkGuideActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Title bar views; the history entry is shown only when the page displays the latest record,
     * not one opened from history.
     */
    private ImageView mTitleBack;
    private TextView mTitleName;
    private TextView mTitleHistory;

    /**
     * mIvLoading spins while a request is pending, mLlContent holds the loaded record, and mTvNone
     * replaces the content when the server reports no record.
     */
    private ImageView mIvLoading;
    private LinearLayout mLlContent;
    private TextView mTvNone;
    /*反应时间*/
    private TextView mTvCreateTime;
    private TextView mTvReactionTime;
    private TextView mTvAdvice;
    /*干预效果*/
    private TextView mTvEffect;
    /*饮酒原因*/
    private TextView mTvReason;
    /*是否接受干预*/
    private TextView mTvAcceptDrink;
    /*开始减酒时间*/
    private TextView mTvStartTime;
    /*首个阶段目标*/
    private TextView mTvFirstGoal;
    /*实现该目标的方法*/
    private TextView mTvFirstMethod;
    /*再次随访时间*/
    private TextView mTvVisitTime;
    /*随访方式*/
    private TextView mTvVisitStyle;

    /*干预效果*/
    private LinearLayout mLvEffect;
    /*随访列表*/
    private ListView mLvFollowVisit;
    /*接受干预按钮*/
    private Button mBtAccept;
    /*干预效果布局*/
    private RelativeLayout mRvEffect;

    /*判断是否显示干预效果*/
    private boolean mIsHide = true;
    /*传递过来的干预id*/
    private int mGuideId;
    /**
     * Record from the last successful load. The accept click and the rating handler read its id,
     * so both need a load to have filled it first.
     */
    private QuitDrinking info;
    /**
     * Effect code most recently sent to the server: copied from info when accepting, or set from
     * the rated value in onEventMainThread.
     */
    private int mEffectStyle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drunk_guide);
        // A missing extra yields -1, which initView and onResume read as "show the latest record";
        // any other value is the id of a history record to show.
        mGuideId = getIntent().getIntExtra("guide_history", -1);
        initView();

        // Registered here and unregistered in onDestroy, so rating events reach onEventMainThread
        // for the whole life of the activity, including while it is paused.
        EventBus.getDefault().register(this);
        setWindowStatusBarColor(this, R.color.white);
    }

    /**
     * 设置状态栏字体颜色（和透明状态栏颜色）
     */
    public void setWindowStatusBarColor(Activity activity, int colorResId) {
        // Any failure while styling the window is only printed, so the page still opens with the
        // default status bar.
        try {
            // setStatusBarColor exists from API 21; the flag before it lets the window paint the
            // bar background itself.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(activity.getResources().getColor(colorResId));
            }
            // From API 23 the light-status-bar flag draws dark icons, which keeps them visible on
            // the white bar colour that onCreate passes in.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 控件初始化
     */
    private void initView() {
        mTitleBack = (ImageView) findViewById(R.id.title_img_back);
        mTitleName = (TextView) findViewById(R.id.title_text);
        mTitleHistory = (TextView) findViewById(R.id.title_entry);
        mTitleName.setText("过量饮酒干预");
        mTitleHistory.setText("干预历史");
        mTitleHistory.setVisibility(View.VISIBLE);
        // A record opened from history has no link back to the history list; onResume hides the
        // entry again in that branch.
        if (mGuideId != -1) {
            mTitleHistory.setVisibility(View.GONE);
        }

        mIvLoading = (ImageView) findViewById(R.id.iv_loading);
        mLlContent = (LinearLayout) findViewById(R.id.ll_content);

        mTvNone = (TextView) findViewById(R.id.tv_none);
        // Starts hidden; only the load callbacks show it, and only when the server reports no
        // record.
        mTvNone.setVisibility(View.GONE);
        /*反应时间*/
        mTvCreateTime = (TextView) findViewById(R.id.tv_time);
        mTvReactionTime = (TextView) findViewById(R.id.tv_reaction_time);
        mTvAdvice = (TextView) findViewById(R.id.tv_advice);
        /*干预效果*/
        mTvEffect = (TextView) findViewById(R.id.tv_effect);

        /*饮酒原因*/
        mTvReason = (TextView) findViewById(R.id.tv_reason);
        /*是否接受干预*/
        mTvAcceptDrink = (TextView) findViewById(R.id.tv_accept_drink);
        /*开始减酒时间*/
        mTvStartTime = (TextView) findViewById(R.id.tv_start_time);
        /*首个阶段目标*/
        mTvFirstGoal = (TextView) findViewById(R.id.tv_first_goal);
        /*实现该目标的方法*/
        mTvFirstMethod = (TextView) findViewById(R.id.tv_method);
        /*再次随访时间*/
        mTvVisitTime = (TextView) findViewById(R.id.tv_suifang_time);
        /*随访方式*/
        mTvVisitStyle = (TextView) findViewById(R.id.tv_suifang_style);

        /*干预效果*/
        mLvEffect = (LinearLayout) findViewById(R.id.lv_effect);
        /*随访列表*/
        mLvFollowVisit = (ListView) findViewById(R.id.lv_suifang);
        /*接受干预*/
        mBtAccept = (Button) findViewById(R.id.bt_accept);
        mRvEffect = (RelativeLayout) findViewById(R.id.rv_effect);


        // Every click is routed to onClick, which dispatches on the view id.
        mTitleBack.setOnClickListener(this);
        mTitleHistory.setOnClickListener(this);
        mRvEffect.setOnClickListener(this);
        mBtAccept.setOnClickListener(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the Umeng page under the same name that onResume starts, so each visit is recorded
        // as one page view.
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("DrunkGuideActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("DrunkGuideActivity");

        // Runs on every resume, so the record is fetched again each time the page returns to the
        // foreground, with the spinner shown and the content hidden until an answer arrives.
        mIvLoading.setVisibility(View.VISIBLE);
        mLlContent.setVisibility(View.GONE);
        setRotateAnimation(mIvLoading);
        // -1 selects the latest record; the else branch loads the record whose id came in the
        // intent.
        if (mGuideId == -1) {
            JsonBean jsonBean = new JsonBean();
            jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                @Override
                public void isSuccess(String date) {
                    // The spinner is stopped before parsing, so it stops even when the answer
                    // carries an error code.
                    mIvLoading.clearAnimation();
                    mIvLoading.setVisibility(View.GONE);
                    mLlContent.setVisibility(View.VISIBLE);
                    GetDrunkGuideEntity detailsEntity = GsonUtil.parseJsonToBean(date, GetDrunkGuideEntity.class);
                    // errorCode 0 is success; any other code shows the server message and closes
                    // the page.
                    if (detailsEntity.getErrorCode() == 0) {
                        ArrayList<QuitDrinkingFollow> list = detailsEntity.getList();
                        info = detailsEntity.getInfo();
                        // isNULL 0 means a record is present and 1 means none. Any other value
                        // leaves the content visible but unfilled.
                        int isNULL = detailsEntity.getIsNULL();
                        if (isNULL == 0) {
                            setData(info);
                        } else if (isNULL == 1) {
                            mTvNone.setVisibility(View.VISIBLE);
                            mLlContent.setVisibility(View.GONE);
                        }
                        // Runs after setData, so the mLvEffect visibility chosen here overrides
                        // the one setState chose.
                        if (list != null && list.size() > 0) {
                            //有数据，动态显示干预结果
                            DrunkFollowAdapter dietFollowAdapter = new DrunkFollowAdapter(list);
                            mLvFollowVisit.setAdapter(dietFollowAdapter);
                            mLvFollowVisit.setDividerHeight(0);
                            setListViewHeightBasedOnChildren(mLvFollowVisit);
                            // The scan stops at the first follow-up with is_meddle_finished equal
                            // to 1. Nothing in this class sets mIsHide back to true, so later
                            // reloads keep showing the effect layout once it has been shown.
                            for (int i = 0; i < list.size(); i++) {
                                //判断干预是否结束，如果结束显示干预效果
                                int finished = list.get(i).getIs_meddle_finished();
                                if (finished == 1) {
                                    mIsHide = false;
                                    break;
                                }
                            }
                            // When no follow-up is finished, mLvEffect keeps whatever visibility
                            // setState gave it.
                            if (!mIsHide) {
                                mLvEffect.setVisibility(View.VISIBLE);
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
                public void isFailure(String errorMsg) {
                    // On failure the message is shown and the page closes, so no half-loaded page
                    // stays open.
                    mIvLoading.clearAnimation();
                    ToastUtil.showToast(errorMsg);
                    finish();
                }
            });
            // The recent endpoint takes no id; the server picks the record.
            jsonBean.getInfo("/quitDrinking/recentInfo.action");
        } else {
            // Hidden again here, so a record opened from history never shows the history entry,
            // whatever initView did.
            mTitleHistory.setVisibility(View.GONE);
            JsonBean jsonBean = new JsonBean();
            jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                @Override
                public void isSuccess(String data) {
                    mIvLoading.clearAnimation();
                    mIvLoading.setVisibility(View.GONE);
                    mLlContent.setVisibility(View.VISIBLE);
                    // A body that is the literal text "null" means no record exists for this id,
                    // and it is not parsed.
                    if (TextUtils.equals("null", data)) {
                        mTvNone.setVisibility(View.VISIBLE);
                        mLlContent.setVisibility(View.GONE);
                    } else {
                        GetDrunkGuideEntity detailsEntity = GsonUtil.parseJsonToBean(data, GetDrunkGuideEntity.class);
                        if (detailsEntity.getErrorCode() == 0) {
                            /*干预详情*/
                            info = detailsEntity.getInfo();
                            // With no info the detail views keep their layout text, and the effect
                            // switch below falls to its no-match case.
                            if (info != null) {
                                setData(info);
                            }

                            //随访列表数据
                            ArrayList<QuitDrinkingFollow> list = detailsEntity.getList();
                            // Follow-ups exist, so the list and the effect layout are shown
                            // together.
                            if (list.size() > 0) {
                                //有数据，动态显示干预结果
                                DrunkFollowAdapter dietFollowAdapter = new DrunkFollowAdapter(list);
                                mLvFollowVisit.setAdapter(dietFollowAdapter);
                                mLvFollowVisit.setDividerHeight(0);
                                setListViewHeightBasedOnChildren(mLvFollowVisit);
                                mLvEffect.setVisibility(View.VISIBLE);
                                // Makes the effect row inert, so a record viewed from history
                                // cannot be rated again from this page.
                                mRvEffect.setClickable(false);
                                // A null info, like effect codes outside 0 to 4, leaves the text
                                // unchanged.
                                int effect = info != null ? info.getEffect() : -1;
                                switch (effect) {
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
                }

                @Override
                public void isFailure(String errorMsg) {
                    mIvLoading.clearAnimation();
                    ToastUtil.showToast(errorMsg);
                    finish();
                }
            });
            // Same callback shape as the recent branch, but the request carries mGuideId.
            jsonBean.getDietDetails("/quitDrinking/infoList.action", mGuideId);

        }

    }

    /**
     * 设置展示的数据
     */
    private void setData(QuitDrinking info) {

        // Only called with a non-null record; every view below is filled from info.
        String advise = info.getAdvise();
        String create_date = info.getCreate_date();
        int feedback_interval = info.getFeedback_interval();
        int state = info.getMeddle_status();
        // setState runs first, so the button and list visibility follow the intervention status
        // before any text is filled.
        setState(state);
        //是否接受戒酒
        int qd_will = info.getQd_will();
        // qd_will values other than 0 and 1 leave the text unchanged.
        if (qd_will == 0) {
            mTvAcceptDrink.setText("我不愿意戒酒");
        } else if (qd_will == 1) {
            mTvAcceptDrink.setText("我愿意戒酒");
        }
        String qd_start_date = info.getQd_start_date();
        // Null or empty start dates show "未填写" rather than a blank field.
        if (TextUtils.isEmpty(qd_start_date)) {
            mTvStartTime.setText("未填写");
        } else {
            //开始时间
            mTvStartTime.setText(qd_start_date);
        }

        //首个阶段目标
        String first_goal = info.getFirst_goal();
        if (TextUtils.isEmpty(first_goal)) {
            mTvFirstGoal.setText("未填写");
        } else {
            mTvFirstGoal.setText(first_goal);
        }
        //实现目标的方法
        String method = info.getMethod();
        // method is a comma-separated list of flags. Position 0 to 3 each maps to one fixed
        // method, "0" means not chosen, and any other value means chosen. Positions past 3 are
        // ignored. For example, "1,0,1" gives "不去酒吧等饮酒场所 ; 家中不放多余酒精饮品". A missing value shows
        // "未填写".
        String[] split1 = TextUtils.isEmpty(method) ? new String[0] : method.split(",");
        String methods = "";
        for (int i = 0; i < split1.length; i++) {
            switch (i) {
                case 0:
                    if (!TextUtils.equals("0", split1[i])) {
                        methods = "不去酒吧等饮酒场所";
                    }
                    break;
                case 1:
                    if (!TextUtils.equals("0", split1[i])) {
                        if (TextUtils.isEmpty(methods)) {
                            methods = "严格控制每日酒量";
                        } else {
                            // Methods are joined with " ; ", while the drinking reasons below use
                            // " , ".
                            methods = methods + " ; " + "严格控制每日酒量";
                        }
                    }
                    break;
                case 2:
                    if (!TextUtils.equals("0", split1[i])) {
                        if (TextUtils.isEmpty(methods)) {
                            methods = "家中不放多余酒精饮品";
                        } else {
                            methods = methods + " ; " + "家中不放多余酒精饮品";
                        }
                    }
                    break;
                case 3:
                    if (!TextUtils.equals("0", split1[i])) {
                        if (TextUtils.isEmpty(methods)) {
                            methods = "让不饮酒的亲戚朋友监督";
                        } else {
                            methods = methods + " ; " + "让不饮酒的亲戚朋友监督";
                        }
                    }
                    break;
            }
        }
        // An empty method string, or one whose first four flags are all "0", shows "未填写".
        if (TextUtils.isEmpty(methods)) {
            mTvFirstMethod.setText("未填写");
        } else {
            mTvFirstMethod.setText(methods);
        }

        //再次随访时间  方式
        int next_follow_date = info.getNext_follow_date();
        // Codes 1 to 6 map to intervals from weekly to yearly; any other code leaves the text as
        // it was.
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
        // Only 1 (phone) and 2 (face to face) are mapped; other codes leave the text as it was.
        if (next_follow_method == 1) {
            mTvVisitStyle.setText("电话随访");
        } else if (next_follow_method == 2) {
            mTvVisitStyle.setText("面谈");
        }
        //建议
        if (!TextUtils.isEmpty(advise)) {
            mTvAdvice.setText(advise);
        }

        //时间
        mTvCreateTime.setText(create_date);

        //反馈时间
        int restTime = calculateReactionDay(create_date, feedback_interval);
        if (restTime > 0) {
            mTvReactionTime.setText(restTime + "天后反馈");
        } else if (restTime == 0) {
            mTvReactionTime.setText("今天反馈");
        } else {
            mTvReactionTime.setVisibility(View.GONE);
        }
        //饮酒原因
        String reason = info.getReason();
        // reason is a comma-separated list of flags for positions 0 to 8, where "0" means not
        // chosen. For example, "1,0,1" gives "高血压 , 高血脂". other_reason is shown only when reason
        // is non-empty, and is appended after " , " whether or not any flag produced a label. An
        // empty reason leaves the view unchanged.
        if (!TextUtils.isEmpty(reason)) {
            String[] split = reason.split(",");
            String reasons = "";
            for (int i = 0; i < split.length; i++) {
                switch (i) {
                    case 0:
                        if (!TextUtils.equals("0", split[i])) {
                            reasons = "高血压";
                        }
                        break;
                    case 1:
                        if (!TextUtils.equals("0", split[i])) {
                            if (TextUtils.isEmpty(reasons)) {
                                reasons = "糖尿病";
                            } else {
                                reasons = reasons + " , 糖尿病";
                            }
                        }
                        break;
                    case 2:
                        if (!TextUtils.equals("0", split[i])) {
                            if (TextUtils.isEmpty(reasons)) {
                                reasons = "高血脂";
                            } else {
                                reasons = reasons + " , 高血脂";
                            }
                        }
                        break;
                    case 3:
                        if (!TextUtils.equals("0", split[i])) {
                            if (TextUtils.isEmpty(reasons)) {
                                reasons = "肥胖";
                            } else {
                                reasons = reasons + " , 肥胖";
                            }
                        }
                        break;
                    case 4:
                        if (!TextUtils.equals("0", split[i])) {
                            if (TextUtils.isEmpty(reasons)) {
                                reasons = "营养不良";
                            } else {
                                reasons = reasons + " , 营养不良";
                            }
                        }
                        break;
                    case 5:
                        if (!TextUtils.equals("0", split[i])) {
                            if (TextUtils.isEmpty(reasons)) {
                                reasons = "肝病";
                            } else {
                                reasons = reasons + " , 肝病";
                            }
                        }
                        break;
                    case 6:
                        if (!TextUtils.equals("0", split[i])) {
                            if (TextUtils.isEmpty(reasons)) {
                                reasons = "摔倒";
                            } else {
                                reasons = reasons + " , 摔倒";
                            }
                        }
                        break;
                    case 7:
                        if (!TextUtils.equals("0", split[i])) {
                            if (TextUtils.isEmpty(reasons)) {
                                reasons = "骨质疏松";
                            } else {
                                reasons = reasons + " , 骨质疏松";
                            }
                        }
                        break;
                    case 8:
                        if (!TextUtils.equals("0", split[i])) {
                            if (TextUtils.isEmpty(reasons)) {
                                reasons = "其他";
                            } else {
                                reasons = reasons + " , 其他";
                            }
                        }
                        break;
                }
            }
            String other_reason = info.getOther_reason();
            if (!TextUtils.isEmpty(other_reason)) {
                reasons = reasons + " , " + other_reason;
            }
            mTvReason.setText(reasons);
        }


    }

    /**
     * 设置干预的状态
     */
    private void setState(int state) {
        // Status 1 and 3 hide both lists and make the accept button inert, and 2 hides them but
        // enables accepting. Statuses 4, 5 and 6 show the follow-up list and effect layout with
        // the button inert. Any other status changes nothing.
        if (state == 1) {
            //待填写
            mLvFollowVisit.setVisibility(View.GONE);
            mLvEffect.setVisibility(View.GONE);
            mBtAccept.setBackgroundResource(R.drawable.button_accept_guide);
            mBtAccept.setClickable(false);
        } else if (state == 2) {
            //待接受干预
            mLvFollowVisit.setVisibility(View.GONE);
            mLvEffect.setVisibility(View.GONE);
            mBtAccept.setBackgroundResource(R.drawable.button_accept);
            mBtAccept.setClickable(true);
        } else if (state == 3) {
            //已接受干预未使用
            mLvFollowVisit.setVisibility(View.GONE);
            mLvEffect.setVisibility(View.GONE);
            mBtAccept.setBackgroundResource(R.drawable.button_accept_guide);
            mBtAccept.setClickable(false);
        }
        if (state == 4) {
            //正常使用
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
     * 计算距离下次反馈时间
     */
    private int calculateReactionDay(String create_date, int feedback_interval) {
        //根据当前系统时间计算出反馈的时间
        int startYear = Integer.parseInt(create_date.substring(0, 4));
        // Relies on the yyyy-MM-dd layout: year from characters 0 to 3, month from 5 to 6, and day
        // from 8 to the end of the string.
        int startMonth = Integer.parseInt(create_date.substring(5, 7));
        int startDay = Integer.parseInt(create_date.substring(8));
        int lostTime = 0;
        // Today is formatted with the same pattern, so the same substring positions apply to both
        // dates.
        String currentTime = getCurrentTime();
        int currentYear = Integer.parseInt(currentTime.substring(0, 4));
        int currentMonth = Integer.parseInt(currentTime.substring(5, 7));
        int currentDay = Integer.parseInt(currentTime.substring(8));
        // Within the same month of the same year the days are subtracted directly. Otherwise the
        // whole-day difference between the two dates is used.
        if (startYear == currentYear && startMonth == currentMonth) {
            lostTime = currentDay - startDay;
        } else {
            lostTime = CommonUtils.daysBetween(startYear, startMonth, startDay, currentYear, currentMonth, currentDay);
        }

        // Returns the days left before feedback is due. For example, with a record created on day
        // 10, today on day 13 of the same month and an interval of 7, lostTime is 3 and the result
        // is 4.
        return feedback_interval - lostTime;

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_img_back:
                finish();
                break;
            case R.id.title_entry:
                // The history page gets DRUNK_GUIDE under the same "guide_history" key this page
                // reads. This page finishes, so going back from history skips it.
                Intent intent = new Intent(this, DrugInterventionHistoryActivity.class);
                intent.putExtra("guide_history", OtherConstants.DRUNK_GUIDE);
                startActivity(intent);
                finish();
                break;
            case R.id.rv_effect:
                // The dialog is styled as DRUNK_GUIDE; onEventMainThread acts only on
                // BloodChooseDate events carrying that same style.
                GuideEffectDialog guideEffectDialog = new GuideEffectDialog(DrunkGuideActivity.this);
                guideEffectDialog.setStyle(OtherConstants.DRUNK_GUIDE);
                guideEffectDialog.show();
                break;
            case R.id.bt_accept:
                // Posts the reaction with 1 as the second argument and the record's current effect
                // code. On success the button becomes inert and takes the same drawable setState
                // uses for non-accepting states, so accepting cannot be repeated.
                JsonBean jsonBean = new JsonBean();
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(String data) {
                        CheckDrugEntity entity = GsonUtil.parseJsonToBean(data, CheckDrugEntity.class);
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
                    public void isFailure(String errorMsg) {
                        // Only a toast; the button stays clickable, so the user can try again.
                        ToastUtil.showToast("网络请求失败");
                    }
                });
                // Needs info from a completed load; the id ties the reaction to the shown record.
                int id = info.getId();
                mEffectStyle = info.getEffect();
                jsonBean.setReaction(id, 1, mEffectStyle, "/quitDrinking/saveResult.action");
                break;
        }
    }


    /**
     * 无限旋转动画
     */
    private void setRotateAnimation(View view) {
        // The linear interpolator keeps the spinner at a constant speed, with no easing at the
        // start or end of each turn.
        Animation animationRotate = AnimationUtils.loadAnimation(this, R.anim.anim_rotate_long);
        LinearInterpolator lin = new LinearInterpolator();
        animationRotate.setInterpolator(lin);
        view.startAnimation(animationRotate);
    }

    /**
     * 动态设置listview高度
     */
    public void setListViewHeightBasedOnChildren(View view) {
        if (view instanceof ListView) {
            // Sums the natural height of every row so the ListView is sized to show all rows
            // without scrolling internally.
            ListView listView = (ListView) view;
            // 获取ListView对应的Adapter
            ListAdapter listAdapter = listView.getAdapter();
            if (listAdapter == null) {
                return;
            }

            int totalHeight = 0;
            for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
                // Each row is built without a recycled view. measure(0, 0) passes UNSPECIFIED
                // specs, so the row reports its natural height.
                View listItem = listAdapter.getView(i, null, listView);
                listItem.measure(0, 0); // 计算子项View 的宽高
                totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
            }

            ViewGroup.LayoutParams params = view.getLayoutParams();
            // For example, 3 rows of 120 px with the divider height of 0 that onResume sets first
            // give 360 px. An empty adapter with that divider gives 0.
            params.height = totalHeight + listView.getDividerHeight() * (listAdapter.getCount() - 1);
            view.setLayoutParams(params);

        } else if (view instanceof GridView) {
            GridView listView = (GridView) view;
            // 获取GridView对应的Adapter
            ListAdapter listAdapter = listView.getAdapter();
            if (listAdapter == null) {
                return;
            }
            int totalHeight = 0;
            int count = listAdapter.getCount();
            // 每行3个，有余数时多加一行
            int rows = count/3;
            int remainder = count%3;
            if (remainder > 0){
                rows += 1;
            }

            for (int i = 0; i < rows; i++){
                // Item i is measured as the height sample for row i, and padding_10 per row is
                // added below for spacing.
                View listItem = listAdapter.getView(i, null, listView);
                listItem.measure(0, 0); // 计算子项View 的宽高
                totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度

            }

            ViewGroup.LayoutParams params = view.getLayoutParams();
            float twoSize = CommonUtils.getDimens(R.dimen.padding_10);
            params.height = (int) (rows * twoSize) + totalHeight;
            view.setLayoutParams(params);

        } else if (view instanceof ViewGroup) {
            // For any other container, the measured heights of its children are summed, plus one
            // padding_10 per direct child.
            ViewGroup listView = (ViewGroup) view;

            int totalHeight = 0;
            int count = listView.getChildCount();
            for (int i = 0; i < count; i++) {
                // 计算子项View 的宽高
                View childAt = listView.getChildAt(i);
                if (childAt instanceof ViewGroup) {
                    int count1 = ((ViewGroup) childAt).getChildCount();
                    for (int j = 0; j < count1; j++) {
                        // 计算 内层子项View 的宽高
                        View childAt1 = ((ViewGroup) childAt).getChildAt(j);
                        childAt1.measure(0, View.MeasureSpec.EXACTLY);
                        // 统计所有子项的总高度
                        totalHeight += childAt.getMeasuredHeight();
                    }
                }
                childAt.measure(0, View.MeasureSpec.EXACTLY);
                // 统计所有子项的总高度
                totalHeight += childAt.getMeasuredHeight();
            }

            ViewGroup.LayoutParams params = view.getLayoutParams();
            float twoSize = CommonUtils.getDimens(R.dimen.padding_10);
            params.height = (int) (count * twoSize) + totalHeight;
            view.setLayoutParams(params);
        }
    }

    /**
     * 获取当前时间
     */
    private String getCurrentTime() {
        long time = System.currentTimeMillis();
        // Uses the default locale and time zone; the output has the layout calculateReactionDay
        // parses.
        SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return mDateFormat.format(new Date(time));
    }

    /**
     * greenrobot EventBus calls methods named onEventMainThread on the main thread, so the views
     * can be updated directly. getTime carries the effect code as text and is parsed as an int, so
     * non-numeric text throws NumberFormatException. Codes 1 to 4 set the label; other codes leave
     * it as it was but are still posted.
     */
    public void onEventMainThread(BloodChooseDate date) {
        if (date != null) {
            if (date.getStyle() == OtherConstants.DRUNK_GUIDE) {
                mEffectStyle = Integer.parseInt(date.getTime());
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
                    public void isSuccess(String data) {
                        CheckDrugEntity entity = GsonUtil.parseJsonToBean(data, CheckDrugEntity.class);
                        int errorCode = entity.getErrorCode();
                        if (errorCode == 0) {
                            ToastUtil.showToast("保存成功");
                        } else {
                            ToastUtil.showToast(entity.getErrorMessage());
                        }
                    }

                    @Override
                    public void isFailure(String errorMsg) {
                        ToastUtil.showToast("网络请求失败");
                    }
                });
                int id = info.getId();
                // Posts with 0 as the second argument, where the accept click posts 1. Like the
                // accept click, it needs info from a completed load.
                jsonBean.setReaction(id, 0, mEffectStyle, "/quitDrinking/saveResult.action");
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
