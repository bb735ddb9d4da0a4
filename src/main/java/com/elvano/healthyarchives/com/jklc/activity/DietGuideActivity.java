/*
 * Screen that shows one diet intervention guide. With no "guide_history" extra it loads the most
 * recent guide; with an id it loads that guide's details. Each onResume shows a spinning loader,
 * sends a request through JsonBean and, on success, fills the views through setData and setState
 * and lists follow-up visits with DietFollowAdapter. The accept button and the effect dialog both
 * save a reaction for the loaded guide. The dialog's choice comes back as an EventBus event. Both
 * saves read the shared field info, so they need a successful load before they run.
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
import android.widget.ScrollView;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.adapter.DietFollowAdapter;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.dialog.GuideEffectDialog;
import com.elvano.healthyarchives.com.jklc.entity.CheckDrugEntity;
import com.elvano.healthyarchives.com.jklc.entity.DietGuide;
import com.elvano.healthyarchives.com.jklc.entity.DietGuideFollow;
import com.elvano.healthyarchives.com.jklc.entity.GetDietGuideDetailsEntity;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodChooseDate;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.LogUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class DietGuideActivity extends AppCompatActivity implements View.OnClickListener{

    /**
     * Holds -1 when the intent carries no "guide_history" extra, which selects the recent-guide
     * request; any other value is sent as the guide id to the detail request. It is set only in
     * onCreate.
     */
    private int mGuideId;
    private TextView mTvNone;
    private ScrollView mSvContent;
    private ImageView mIvLoading;
    private LinearLayout mLlContent;
    private TextView mTvCreateTime,mTvReactionTime,mTvAdvice,mTvEffect,mTvReason;
    private LinearLayout mLvEffect;
    private ListView mLvFollowVisit;
    private Button mBtAccept;
    private RelativeLayout mRvEffect;
    /**
     * Starts true and is only ever set to false, once the recent-guide response contains at least
     * one finished follow-up; after that the effect row is shown.
     */
    private boolean mIsHide = true;
    /**
     * Last guide returned by the server; the accept click and the effect event both read its id,
     * so it must be non-null before either fires.
     */
    private DietGuide info;
    /**
     * Effect value sent with a reaction: copied from info on accept, or parsed from the dialog
     * event.
     */
    private int mEffectStyle;
    private ImageView mTitleBack;
    private TextView mTitleName,mTitleHistory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diet_guide);
        // The same extra key is written by the history entry in onClick, with
        // OtherConstants.DIET_GUIDE as its value.
        mGuideId = getIntent().getIntExtra("guide_history",-1);
        initview();
        // Registered after initview so onEventMainThread can touch the views; it is unregistered
        // in onDestroy to stop events reaching a finished screen.
        EventBus.getDefault().register(this);
        setWindowStatusBarColor(DietGuideActivity.this,R.color.white);
    }
    /**
     * Colours the status bar from a colour resource on API 21 and up, and on API 23 and up asks
     * for dark status bar icons so they stay visible on the white bar. Any exception is printed
     * and ignored, leaving the default bar.
     */
    public void setWindowStatusBarColor(Activity activity, int colorResId){
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                // setStatusBarColor only takes effect when the window draws the system bar
                // backgrounds itself, so this flag is added first.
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
     * Looks up every view, sets the title to "diet intervention" and the entry to "intervention
     * history", and wires all four clickable views to onClick. The history entry is hidden when a
     * specific guide id was passed.
     */
    private void initview() {
        mTitleBack = (ImageView)findViewById(R.id.title_img_back);
        mTitleName = (TextView)findViewById(R.id.title_text);
        mTitleHistory = (TextView)findViewById(R.id.title_entry);
        mTitleName.setText("饮食干预");
        mTitleHistory.setText("干预历史");
        mTitleHistory.setVisibility(View.VISIBLE);
        if (mGuideId != -1){
            mTitleHistory.setVisibility(View.GONE);
        }
        mTvNone = (TextView)findViewById(R.id.tv_none);
        mSvContent = (ScrollView)findViewById(R.id.sv_container);
        // Stays hidden unless the recent-guide response reports that there is no data.
        mTvNone.setVisibility(View.GONE);
        mIvLoading = (ImageView)findViewById(R.id.iv_loading);
        mLlContent = (LinearLayout)findViewById(R.id.ll_content);

        mTvCreateTime = (TextView)findViewById(R.id.tv_time);
        mTvReactionTime = (TextView)findViewById(R.id.tv_reaction_time);
        mTvAdvice = (TextView)findViewById(R.id.tv_advice);
        mTvEffect = (TextView)findViewById(R.id.tv_effect);
        mTvReason = (TextView)findViewById(R.id.tv_reason);
        mLvEffect = (LinearLayout)findViewById(R.id.lv_effect);
        mLvFollowVisit = (ListView)findViewById(R.id.lv_suifang);
        mBtAccept = (Button)findViewById(R.id.bt_accept);
        mRvEffect = (RelativeLayout)findViewById(R.id.rv_effect);

        mTitleBack.setOnClickListener(this);
        mTitleHistory.setOnClickListener(this);
        mRvEffect.setOnClickListener(this);
        mBtAccept.setOnClickListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("DietGuideActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("DietGuideActivity");
        // Runs on every resume, so the guide is fetched again whenever the user returns. Content
        // stays hidden until a response arrives, and both callbacks stop the spinner.
        mIvLoading.setVisibility(View.VISIBLE);
        mLlContent.setVisibility(View.GONE);
        setRotateAnimation(mIvLoading);

        // -1 means no guide id was passed, so the newest guide is requested instead of a specific
        // one.
        if (mGuideId == -1){
            JsonBean jsonBean = new JsonBean();
            jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                @Override
                public void isSuccess(String data) {
                    mIvLoading.clearAnimation();
                    mIvLoading.setVisibility(View.GONE);
                    mLlContent.setVisibility(View.VISIBLE);
                    // A non-zero errorCode shows the server's message and closes the screen, so
                    // the user never sees a half-filled page.
                    GetDietGuideDetailsEntity detailsEntity = GsonUtil.parseJsonToBean(data, GetDietGuideDetailsEntity.class);
                    int errorCode = detailsEntity.getErrorCode();
                    if (errorCode == 0) {
                        ArrayList<DietGuideFollow> list = detailsEntity.getList();
                        info = detailsEntity.getInfo();
                        int isNULL = detailsEntity.getIsNULL();
                        if (isNULL == 0) {
                            setData(info);
                        } else if (isNULL == 1) {    //是否有数据,0有，1没有
                            mTvNone.setVisibility(View.VISIBLE);
                            mSvContent.setVisibility(View.GONE);
                        }
                        // Runs after setData, so it can show the effect row again even when
                        // setState hid it for states 1 to 3.
                        if (list != null && list.size() > 0){
                            DietFollowAdapter dietFollowAdapter = new DietFollowAdapter(list);
                            mLvFollowVisit.setAdapter(dietFollowAdapter);
                            mLvFollowVisit.setDividerHeight(0);
                            setListViewHeightBasedOnChildren(mLvFollowVisit);
                            // Stops at the first follow-up whose finished flag is 1. For example,
                            // flags [0, 1, 0] clear mIsHide at index 1.
                            for (int i = 0; i < list.size(); i++) {
                                int is_finished = list.get(i).getIs_meddle_finished();
                                if (is_finished == 1) {
                                    mIsHide = false;
                                    break;
                                }
                            }
                            if (!mIsHide){
                                mLvEffect.setVisibility(View.VISIBLE);
                            }
                        }else {
                            // With no follow-ups the effect row is hidden whatever setState
                            // decided.
                            mLvEffect.setVisibility(View.GONE);
                        }
                    } else {
                        ToastUtil.showToast(detailsEntity.getErrorMessage());
                        finish();
                    }
                }

                @Override
                public void isFailure(String error) {
                    // On network failure the spinner is stopped and the screen closes after a
                    // toast.
                    mIvLoading.clearAnimation();
                    ToastUtil.showToast(error);
                    finish();
                }
            });
            jsonBean.getInfo("/dietGuide/recentInfo.action");

        }else {
            // This is the history view of one guide, so the history entry is hidden again here as
            // well as in initview.
            mTitleHistory.setVisibility(View.GONE);
            JsonBean jsonBean = new JsonBean();
            jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                @Override
                public void isSuccess(String data) {
                    mIvLoading.clearAnimation();
                    mIvLoading.setVisibility(View.GONE);
                    mLlContent.setVisibility(View.VISIBLE);
                    GetDietGuideDetailsEntity detailsEntity = GsonUtil.parseJsonToBean(data, GetDietGuideDetailsEntity.class);
                    // The parsed response is logged only in debug builds.
                    if (ExitApplication.isDebug) {
                        LogUtil.e("GetDietGuideDetailsEntity = ", detailsEntity.toString());
                    }
                    int errorCode = detailsEntity.getErrorCode();
                    if (errorCode == 0) {
                        info = detailsEntity.getInfo();
                        // Unlike the recent branch, a null info is tolerated here. setData is
                        // skipped and the effect falls back to -1 below.
                        if (info != null) {
                            setData(info);
                        }
                        ArrayList<DietGuideFollow> list = detailsEntity.getList();
                        if (list != null && list.size() > 0) {
                            DietFollowAdapter dietFollowAdapter = new DietFollowAdapter(list);
                            mLvFollowVisit.setAdapter(dietFollowAdapter);
                            mLvFollowVisit.setDividerHeight(0);
                            setListViewHeightBasedOnChildren(mLvFollowVisit);
                            mLvEffect.setVisibility(View.VISIBLE);
                            // The effect of a past guide is shown read-only, so the row no longer
                            // opens the effect dialog.
                            mRvEffect.setClickable(false);
                            // Effect codes 0 to 4 map to "no feedback yet", "good", "fairly good",
                            // "average" and "ineffective". Any other value, including the -1 used
                            // for a null info, leaves the text unchanged.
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

                @Override
                public void isFailure(String error) {
                    mIvLoading.clearAnimation();
                    ToastUtil.showToast(error);
                    finish();
                }
            });
            jsonBean.getDietDetails("/dietGuide/infoDetail.action", mGuideId);
        }
    }

    /**
     * Fills the guide views from info: setState first sets visibility and the accept button, then
     * the advice, the creation date, the days left until feedback and the reasons. info must not
     * be null.
     */
    private void setData(DietGuide info) {
        String advise = info.getAdvise();
        String create_date = info.getCreate_date();
        int feedback_interval = info.getFeedback_interval();
        int state = info.getMeddle_status();
        // setState runs before the text fields are filled, and the callers can still override the
        // visibility it sets.
        setState(state);
        if (!TextUtils.isEmpty(advise)) {
            mTvAdvice.setText(advise);
        }
        mTvCreateTime.setText(create_date);
        // For example, an interval of 10 days on a guide created 4 days ago in the same month
        // gives 6, shown as "feedback in 6 days". A result of 0 shows "feedback today", and an
        // overdue date hides the row.
        int restTime = calculateReactionDay(create_date, feedback_interval);
        if (restTime > 0) {
            mTvReactionTime.setText(restTime + "天后反馈");
        } else if (restTime == 0) {
            mTvReactionTime.setText("今天反馈");
        } else {
            mTvReactionTime.setVisibility(View.GONE);
        }
        String reason = info.getReason();
        if (!TextUtils.isEmpty(reason)) {
            // The reason string is a comma list of flags by position: hypertension, diabetes,
            // hyperlipidemia, obesity, malnutrition, other. Any value other than "0" counts as
            // set, and positions past the sixth are ignored. For example, "1,0,1" gives "高血压 ,
            // 高血脂".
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
                                reasons = "其他";
                            } else {
                                reasons = reasons + " , 其他";
                            }
                        }
                        break;
                }
            }
            mTvReason.setText(reasons);
        }
    }


    /**
     * Maps the intervention status to the accept button and follow-up views. Only status 2 leaves
     * the button clickable with the active drawable. Statuses 1 and 3 hide the follow-up list and
     * effect row, statuses 4 to 6 show them, and any other value leaves every view as it was.
     */
    private void setState(int state){
        if (state == 1){
            mLvFollowVisit.setVisibility(View.GONE);
            mLvEffect.setVisibility(View.GONE);
            mBtAccept.setBackgroundResource(R.drawable.button_accept_guide);
            mBtAccept.setClickable(false);
        }else if (state == 2){
            mLvFollowVisit.setVisibility(View.GONE);
            mLvEffect.setVisibility(View.GONE);
            mBtAccept.setBackgroundResource(R.drawable.button_accept);
            mBtAccept.setClickable(true);
        }else if (state == 3){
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
     * Returns the days left until feedback is due: the interval minus the days since creation.
     * Both dates are read by fixed positions in "yyyy-MM-dd", and the day is everything from index
     * 8, so a create_date with extra text after the day throws NumberFormatException.
     */
    private int calculateReactionDay(String create_date, int feedback_interval){
        int create_Year = Integer.parseInt(create_date.substring(0,4));
        int create_Month = Integer.parseInt(create_date.substring(5, 7));;
        int create_Day = Integer.parseInt(create_date.substring(8));;
        String currentTime = getCurrentTime();
        int current_Year = Integer.parseInt(currentTime.substring(0,4));
        int current_Month = Integer.parseInt(currentTime.substring(5,7));
        int current_Day = Integer.parseInt(currentTime.substring(8));
        int day;
        // Within the same month of the same year the days are subtracted directly. Otherwise the
        // whole-day difference between the two dates is used. For example, created 2020-02-25,
        // today 2020-03-03 and interval 14 give day = 7, so rest_time is 7.
        if (create_Year == current_Year && create_Month == current_Month){
            day = current_Day - create_Day;
        }else {
            day = CommonUtils.daysBetween(create_Year, create_Month, create_Day, current_Year, current_Month, current_Day);
        }
        // A negative result means the feedback date has passed, which setData uses to hide the
        // reaction time.
        return feedback_interval-day;
    }

    /**
     * 设置动画
     * @param view
     */
    private void setRotateAnimation(View view) {
        // The loader keeps spinning until a response callback calls clearAnimation on it.
        Animation animationRotate = AnimationUtils
                .loadAnimation(this, R.anim.anim_rotate_long);
        // 设置匀速旋转
        LinearInterpolator lin = new LinearInterpolator();
        animationRotate.setInterpolator(lin);
        view.startAnimation(animationRotate);
    }

    /**
     * 切换item动态计算ListView高度
     * @param view
     */
    public void setListViewHeightBasedOnChildren(View view) {
        if (view instanceof ListView){
            ListView listView = (ListView) view;
            // 获取ListView对应的Adapter
            ListAdapter listAdapter = listView.getAdapter();
            if (listAdapter == null) {
                return;
            }
            int totalHeight = 0;
            int len = listAdapter.getCount();
            for (int i = 0; i < len; i++) { // listAdapter.getCount()返回数据项的数目
                // measure(0, 0) passes UNSPECIFIED specs, so each row reports its natural height
                // rather than one limited by a parent.
                View listItem = listAdapter.getView(i, null, listView);
                listItem.measure(0, 0); // 计算子项View 的宽高
                totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
            }
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // For example, three rows of 120px with the divider height of 0 that the callers set
            // give 360px. With a 2px divider it would be 364px.
            params.height = totalHeight + listView.getDividerHeight() * (listAdapter.getCount() - 1);
            // listView.getDividerHeight()获取子项间分隔符占用的高度
            // params.height最后得到整个ListView完整显示需要的高度
            view.setLayoutParams(params);
        }else if (view instanceof GridView){
            GridView listView = (GridView) view;
            ListAdapter listAdapter = listView.getAdapter();
            if (listAdapter == null) {
                return;
            }
            int totalHeight = 0;
            int totalCount = listAdapter.getCount();
            // Rows are computed for three columns. For example, 7 items give 2 full rows plus 1
            // for the remainder, so 3 rows. The items at positions 0 to 2 are measured, and one
            // padding_10 gap is added per row.
            int rows = totalCount / 3;
            int mod = totalCount % 3;
            if (mod > 0) {
                rows = rows + 1;
            }
            for (int i = 0; i < rows; i++) {
                View listItem = listAdapter.getView(i, null, listView);
                listItem.measure(0, 0); // 计算子项View 的宽高
                totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
            }
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = totalHeight + CommonUtils.getDimens(R.dimen.padding_10) * rows;
            // params.height最后得到整个ListView完整显示需要的高度
            view.setLayoutParams(params);
        }
        else if (view instanceof ViewGroup) {
            // For other containers the height is the measured height of each direct child, plus
            // that child's own height again once per grandchild, plus one padding_10 per direct
            // child.
            ViewGroup listView = (ViewGroup) view;
            int totalHeight = 0;
            int count = listView.getChildCount();
            for (int i = 0; i < count; i++) {
                View listItem = listView.getChildAt(i);
                if (listItem instanceof ViewGroup) {
                    for (int j = 0; j < ((ViewGroup) listItem).getChildCount(); j++) {
                        View childView = ((ViewGroup) listItem).getChildAt(j);
                        childView.measure(0,
                                View.MeasureSpec.EXACTLY);
                        totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
                    }
                }
                listItem.measure(0, View.MeasureSpec.EXACTLY);
                totalHeight += listItem.getMeasuredHeight();
            }
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = totalHeight + CommonUtils.getDimens(R.dimen.padding_10) * count;
            // params.height最后得到整个ListView完整显示需要的高度
            view.setLayoutParams(params);
        }
    }

    private String getCurrentTime(){
        // 设置日期格式
        long timeMillis = System.currentTimeMillis();
        // Produces "yyyy-MM-dd" in the default time zone, matching the fixed substring positions
        // used in calculateReactionDay.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return sDateFormat.format(new Date(timeMillis));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_img_back:
                finish();
                break;
            case R.id.title_entry:
                // Opens the intervention history list for diet guides and closes this screen, so
                // going back from the history does not return here.
                Intent intent = new Intent(this, DrugInterventionHistoryActivity.class);
                intent.putExtra("guide_history",OtherConstants.DIET_GUIDE);
                startActivity(intent);
                finish();
                break;
            case R.id.rv_effect:
                // The dialog is tagged with the DIET_GUIDE style; onEventMainThread accepts only
                // events with that style, which keeps choices from other guide types out.
                GuideEffectDialog guideEffectDialog = new GuideEffectDialog(DietGuideActivity.this);
                guideEffectDialog.setStyle(OtherConstants.DIET_GUIDE);
                guideEffectDialog.show();
                break;
            case R.id.bt_accept:
                // Saves the acceptance. On success the button is made unclickable with the same
                // drawable setState uses for non-acceptable states, and a server error only shows
                // its message.
                JsonBean jsonBean = new JsonBean();
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(String data) {
                        CheckDrugEntity entity = GsonUtil.parseJsonToBean(data, CheckDrugEntity.class);
                        int errorCode = entity.getErrorCode();
                        if (errorCode == 0){
                            ToastUtil.showToast("成功接受干预");
                            mBtAccept.setClickable(false);
                            mBtAccept.setBackgroundResource(R.drawable.button_accept_guide);
                        }else {
                            ToastUtil.showToast(entity.getErrorMessage());
                        }
                    }

                    @Override
                    public void isFailure(String error) {
                        ToastUtil.showToast("网络请求失败");
                    }
                });
                // The current effect of the loaded guide is sent unchanged, and 1 is passed as the
                // second argument, where the effect save below passes 0.
                int id = info.getId();
                mEffectStyle = info.getEffect();
                jsonBean.setReaction(id,1,mEffectStyle,"/dietGuide/saveResult.action");
                break;
        }
    }
    /**
     * EventBus calls methods named onEventMainThread on the main thread, so the views can be
     * updated directly here. The event's time field carries the chosen effect as a number string,
     * and parseInt throws if it is not numeric.
     */
    public void onEventMainThread(BloodChooseDate date){
        if (date != null && date.getStyle() == OtherConstants.DIET_GUIDE){
            mEffectStyle = Integer.parseInt(date.getTime());
            // Only values 1 to 4 change the label; any other number is still saved below.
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

            // The choice is shown at once and then saved; a failed save only shows a toast and
            // leaves the new label displayed.
            JsonBean jsonBean = new JsonBean();
            jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                @Override
                public void isSuccess(String data) {
                    CheckDrugEntity entity = GsonUtil.parseJsonToBean(data, CheckDrugEntity.class);
                    int errorCode = entity.getErrorCode();
                    if (errorCode == 0){
                        ToastUtil.showToast("保存成功");
                    }else {
                        ToastUtil.showToast(entity.getErrorMessage());
                    }
                }

                @Override
                public void isFailure(String error) {
                    ToastUtil.showToast("网络请求失败");
                }
            });
            int id = info.getId();
            jsonBean.setReaction(id,0,mEffectStyle,"/dietGuide/saveResult.action");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from being delivered to this instance after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
