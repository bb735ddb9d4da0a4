/*
 * Shows one obesity-intervention record with its follow-up visits, and lets the user accept the
 * intervention or report how well it worked. onResume shows a spinner and sends one of two
 * requests. With no "guide_history" extra (-1) it loads the most recent record; otherwise it loads
 * the detail of that record id. The success callbacks fill the views through setData and setState,
 * and bind the follow-ups to a ListView stretched to its full height. The loaded record is kept in
 * info, whose id the accept button and the EventBus effect handler both read, so they rely on a
 * load having finished first.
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

import com.alibaba.fastjson.JSON;
import com.google.gson.reflect.TypeToken;
import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.adapter.FatFollowAdapter;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.dialog.GuideEffectDialog;
import com.elvano.healthyarchives.com.jklc.entity.CheckDrugEntity;
import com.elvano.healthyarchives.com.jklc.entity.GetFatGuideEntity;
import com.elvano.healthyarchives.com.jklc.entity.QuitObesity;
import com.elvano.healthyarchives.com.jklc.entity.QuitObesityFollow;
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
import java.util.Map;

/**
 * 肥胖干预
 */

public class FatGuideActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView mTitleBack;
    private TextView mTitleName;
    /**
     * Title-bar entry that opens the intervention history; hidden whenever a specific record id
     * was passed in.
     */
    private TextView mTitleHistory;
    private TextView mTvNone;
    // 查看或者历史
    private int mGuideId;
    /**
     * Display fields of a QuitObesity record, filled by setData; mTvEffect is also written by the
     * detail-load callback and by the effect event handler.
     */
    private TextView mTvCreateTime,mTvReactionTime,mTvAdvice,mTvEffect,mTvAcceptDrink,mTvStartTime,mTvFirstGoal,mTvFirstMethod,mTvVisitTime,mTvVisitStyle,mTvBodyBMI,mTvBodySize,mTvBodyFat;
    /**
     * Effect-feedback row. setState shows it for states 4 to 6, and the load callbacks may show or
     * hide it again afterwards.
     */
    private  LinearLayout mLvEffect;
    /**
     * Accept button; every place that changes it sets its background drawable and its clickability
     * together.
     */
    private  Button mBtAccept;
    /**
     * Row that opens GuideEffectDialog; it is made unclickable when a specific past record is
     * shown.
     */
    private RelativeLayout mRvEffect;

    /**
     * Main content, hidden while loading and replaced by mTvNone when no record is available.
     */
    private LinearLayout mLlContent;
    // 随访记录列表
    private ListView mLvFollowVisit;
    /**
     * Starts true and turns false once any loaded follow-up has is_meddle_finished == 1; nothing
     * in this class sets it back to true.
     */
    private boolean mIsHide=true;

    /**
     * Last loaded record, null until a load succeeds; onClick and onEventMainThread read its id
     * for the save request.
     */
    public QuitObesity info;

    /**
     * Effect code sent to saveResult; taken from info on accept and from the dialog event when
     * feedback is chosen.
     */
    private int mEffectStyle;

    /**
     * Spinner shown during each load; the callbacks stop its animation with clearAnimation.
     */
    private ImageView mIvLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fat_guide);

        // -1 means no record id was supplied, which makes onResume request the latest record and
        // keeps the history entry visible.
        mGuideId = getIntent().getIntExtra("guide_history", -1);
        // The views must be found here, before onResume uses them to show the spinner and send the
        // request.
        initView();
        //注册事件
        EventBus.getDefault().register(this);
        setWindowStatusBarColor(this, R.color.white);
    }
    /**
     * Colours the status bar on API 21 and up, and on API 23 and up switches to dark status-bar
     * icons so they stay readable on the white bar set in onCreate; any exception is printed and
     * ignored.
     */
    public void setWindowStatusBarColor(Activity activity, int colorResId){
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                // setStatusBarColor only takes effect while the window draws the system bar
                // backgrounds, so this flag is added first.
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
    private void initView() {
        mTitleBack = (ImageView)findViewById(R.id.title_img_back);
        mTitleName = (TextView)findViewById(R.id.title_text);
        mTitleHistory = (TextView)findViewById(R.id.title_entry);
        mTitleName.setText("肥胖干预");
        mTitleHistory.setText("干预历史");
        mTitleHistory.setVisibility(View.VISIBLE);

        // A passed record id means a single past record is being viewed, so the history link is
        // hidden.
        if (mGuideId != -1){//查看
            mTitleHistory.setVisibility(View.GONE);
        }

        mIvLoading = (ImageView) findViewById(R.id.iv_loading);
        mLlContent = (LinearLayout)findViewById(R.id.ll_content);
        mTvNone = (TextView)findViewById(R.id.tv_none);
        mTvNone.setVisibility(View.GONE);
        mTvCreateTime = (TextView) findViewById(R.id.tv_time);
        mTvReactionTime = (TextView)findViewById(R.id.tv_reaction_time);
        mTvAdvice  =(TextView)findViewById(R.id.tv_advice);
        mTvEffect =(TextView)findViewById(R.id.tv_effect);
        mTvAcceptDrink = (TextView)findViewById(R.id.tv_accept_drink);
        mTvStartTime = (TextView)findViewById(R.id.tv_start_time);
        mTvFirstGoal=(TextView)findViewById(R.id.tv_first_goal);
        mTvFirstMethod=(TextView)findViewById(R.id.tv_method);
        mTvVisitTime =(TextView)findViewById(R.id.tv_suifang_time);
        mTvVisitStyle =(TextView)findViewById(R.id.tv_suifang_style);
        mTvBodyBMI=(TextView)findViewById(R.id.tv_body);
        mTvBodySize=(TextView)findViewById(R.id.tv_body_size);
        mTvBodyFat=(TextView)findViewById(R.id.tv_body_fat);
        mLvEffect=(LinearLayout) findViewById(R.id.lv_effect);

        mLvFollowVisit = (ListView)findViewById(R.id.lv_suifang);

        mBtAccept=(Button)findViewById(R.id.bt_accept);
        mRvEffect=(RelativeLayout) findViewById(R.id.rv_effect);

        // The four listeners all route to onClick, which switches on the view id.
        mTitleBack.setOnClickListener(this);
        mTitleHistory.setOnClickListener(this);
        mRvEffect.setOnClickListener(this);
        mBtAccept.setOnClickListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Ends the analytics session and page that onResume opened, keeping the two calls paired.
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("FatGuideActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();

        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("FatGuideActivity");

        // Each resume hides the content, shows the spinner and sends the request again, so
        // returning to this screen reloads the data.
        mIvLoading.setVisibility(View.VISIBLE);
        mLlContent.setVisibility(View.GONE);
        setRotateAnimation(mIvLoading);

        // The "latest record" request is used only when no id was passed.
        if (mGuideId == -1) {
            JsonBean jsonBean = new JsonBean();
            jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                @Override
                public void isSuccess(String json) {
                    mIvLoading.clearAnimation();
                    mIvLoading.setVisibility(View.GONE);
                    mLlContent.setVisibility(View.VISIBLE);

                    // The body is parsed twice: Gson builds the entity for isNULL, and fastjson
                    // gives a raw map for errorCode, list and info.
                    GetFatGuideEntity detailsEntity = GsonUtil.parseJsonToBean(json, GetFatGuideEntity.class);

                    Map<String, Object> maps = JSON.parseObject(json);
                    // errorCode is read as an Integer from the map and unboxed in the comparison
                    // below.
                    Integer errorCode = (Integer) maps.get("errorCode");
                    String create_date = (String) maps.get("create_date");

                    Object list = maps.get("list");
                    Object infoJson = maps.get("info");

                    int isNULL = detailsEntity.getIsNULL();
                    // A nonzero error code, or a body without a list, shows the "none" text even
                    // when a record is present.
                    if (errorCode == 0 && list != null) {
                        // The raw list value is turned back into JSON text with toString and then
                        // parsed by Gson into follow-up entities.
                        ArrayList<QuitObesityFollow> followEntities = (ArrayList<QuitObesityFollow>) GsonUtil.parseJsonToList(list.toString(), new TypeToken<ArrayList<QuitObesityFollow>>() {
                        }.getType());

                        // isNULL is 0 when the server returned a record; info is then parsed from
                        // the raw "info" value and stored in the field before setData runs.
                        if (isNULL == 0){//有数据
                            info = GsonUtil.parseJsonToBean(infoJson.toString(), QuitObesity.class);
                            setData(info);
                        }else{//无数据
                            mTvNone.setVisibility(View.VISIBLE);
                            mLlContent.setVisibility(View.GONE);
                        }

                        if (followEntities.size() > 0) {//随访记录不为空,判断是否完成
                            FatFollowAdapter dietFollowAdapter = new FatFollowAdapter(followEntities);
                            mLvFollowVisit.setAdapter(dietFollowAdapter);
                            mLvFollowVisit.setDividerHeight(0);

                            // Runs after setAdapter because it measures the rows through the
                            // adapter; it gives the ListView the summed height of all rows.
                            setListViewHeightBasedOnChildren(mLvFollowVisit);
                            // Stops at the first finished follow-up, since one is enough to show
                            // the effect row.
                            for (int i = 0; i < followEntities.size(); i++) {
                                if (followEntities.get(i).getIs_meddle_finished() == 1) {//如果已经完成随访计划,显示随访随访内容
                                    mIsHide = false;
                                    break;
                                }
                            }

                            // The effect row is only shown here, never hidden, so when no
                            // follow-up is finished it keeps the visibility setState gave it.
                            if (!mIsHide) {
                                mLvEffect.setVisibility(View.VISIBLE);
                            }
                        }else {
                            mLvEffect.setVisibility(View.GONE);
                        }
                    }else{
                        mTvNone.setVisibility(View.VISIBLE);
                        mLlContent.setVisibility(View.GONE);
                    }
                }

                @Override
                public void isFailure(String failure) {

                    // On a failed request the spinner stops, the failure text is shown and the
                    // screen closes.
                    mIvLoading.clearAnimation();
                    ToastUtil.showToast(failure);
                    finish();
                }
            });
            jsonBean.getInfo("/quitObesity/recentInfo.action");
        } else {
            // Viewing one record: the history link is hidden again and the detail for mGuideId is
            // requested.
            mTitleHistory.setVisibility(View.GONE);
            JsonBean jsonBean =new JsonBean();
            jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                @Override
                public void isSuccess(String json) {
                    mIvLoading.clearAnimation();
                    mIvLoading.setVisibility(View.GONE);
                    mLlContent.setVisibility(View.VISIBLE);

                    GetFatGuideEntity detailsEntity=GsonUtil.parseJsonToBean(json, GetFatGuideEntity.class);
                    // A nonzero error code shows the server's message and closes the screen
                    // instead of showing partial data.
                    if (detailsEntity.getErrorCode()==0){
                        info=detailsEntity.getInfo();
                        if (info!=null) {
                            setData(info);
                        }else{
                            mTvNone.setVisibility(View.VISIBLE);
                            mLlContent.setVisibility(View.GONE);
                        }
                        ArrayList<QuitObesityFollow> followEntities = detailsEntity.getList();

                        if (followEntities != null && followEntities.size() > 0) {
                            FatFollowAdapter dietFollowAdapter = new FatFollowAdapter(followEntities);
                            mLvFollowVisit.setAdapter(dietFollowAdapter);
                            mLvFollowVisit.setDividerHeight(0);

                            setListViewHeightBasedOnChildren(mLvFollowVisit);

                            // The effect row is forced visible here, overriding setState, and the
                            // dialog row is made unclickable, so feedback for this record is shown
                            // read-only.
                            mLvEffect.setVisibility(View.VISIBLE);
                            mRvEffect.setClickable(false);
                            // info can be null here if the server sent follow-ups without a guide,
                            // in which case no feedback is shown.
                            int effect = info != null ? info.getEffect() : 0;
                            // Only codes 0 to 4 set a text; any other value leaves the effect text
                            // unchanged.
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
                        }else {
                            mLvEffect.setVisibility(View.GONE);
                        }
                    }else{
                        ToastUtil.showToast(detailsEntity.getErrorMessage());
                        finish();
                    }
                }

                @Override
                public void isFailure(String failure) {
                    mIvLoading.clearAnimation();
                    ToastUtil.showToast(failure);
                    finish();
                }
            });
            // The same detail call as other guide screens, with the obesity path and the record
            // id.
            jsonBean.getDietDetails("/quitObesity/infoDetail.action", mGuideId);
        }

    }

    /**
     * Copies a record into the views. A coded field whose value matches no case leaves that view's
     * previous text; for example, obesity_judge 3 changes nothing.
     */
    private void setData(QuitObesity info) {
        String advise = info.getAdvise();
        String create_date = info.getCreate_date();
        int feedback_interval = info.getFeedback_interval();
        int state = info.getMeddle_status();
        int bmi = info.getBmi();
        // BMI is an int, so it is shown without decimals: 24 becomes "24kg/m²".
        mTvBodyBMI.setText(bmi + "kg/m²");

        int waist_circumference = info.getWaist_circumference();
        mTvBodySize.setText(waist_circumference + "cm");

        int obesity_judge=info.getObesity_judge();
        if (obesity_judge==1){
            mTvBodyFat.setText("正常体重");
        }else if (obesity_judge==2){
            mTvBodyFat.setText("超重或肥胖");
        }
        // setState runs before onResume binds the follow-ups, so the visibility it sets can be
        // overridden afterwards by the load callback.
        setState(state);
        int qd_will = info.getLose_weight();
        if (qd_will==2) {
            mTvAcceptDrink.setText("我不愿意减肥");
        }else if (qd_will==1) {
            mTvAcceptDrink.setText("我愿意减肥");
        }
        String qd_start_date = info.getQo_start_date();
        // Empty or null start dates, goals and methods all show "未填写".
        if (TextUtils.isEmpty(qd_start_date)){
            mTvStartTime.setText("未填写");
        }else
            mTvStartTime.setText(qd_start_date);

        String first_goal = info.getFirst_goal();
        if (TextUtils.isEmpty(first_goal)){
            mTvFirstGoal.setText("未填写");
        }else
            mTvFirstGoal.setText(first_goal);

        String method = info.getMethod();
        if (TextUtils.isEmpty(method)){
            mTvFirstMethod.setText("未填写");
        }else
            mTvFirstMethod.setText(method);
        // next_follow_date is an interval code from 1 to 6, not a date; it selects a text from
        // weekly to yearly.
        int next_follow_date = info.getNext_follow_date();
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
        if (next_follow_method == 1) {
            mTvVisitStyle.setText("电话随访");
        } else if (next_follow_method == 2) {
            mTvVisitStyle.setText("面谈");
        }

        // An empty advice string keeps whatever text the view already has.
        if (!TextUtils.isEmpty(advise)) {
            mTvAdvice.setText(advise);
        }
        mTvCreateTime.setText(create_date);

        // For example, a record created 2 days ago with an interval of 7 gives 5, shown as
        // "5天后反馈"; with an interval of 2 it gives 0, shown as "今天反馈"; an overdue record gives a
        // negative value and the line is hidden.
        int restTime = calculateReactionDay(create_date, feedback_interval);
        if (restTime > 0) {
            mTvReactionTime.setText(restTime + "天后反馈");
        } else if (restTime == 0) {
            mTvReactionTime.setText("今天反馈");
        } else {
            // Nothing here makes this view visible again, so it stays hidden for later loads in
            // the same screen.
            mTvReactionTime.setVisibility(View.GONE);
        }
    }

    /**
     * Maps meddle_status to the layout. States 1 and 3 hide the follow-ups and the effect row and
     * disable accept; state 2 hides them and enables accept; states 4 to 6 show both and disable
     * accept. Other values change nothing, and the separate if chains never match more than once
     * because the values are distinct.
     */
    private void setState(int state) {
        if (state == 1) {
            mLvFollowVisit.setVisibility(View.GONE);
            mLvEffect.setVisibility(View.GONE);

            // The button_accept_guide background goes with clickable false; the accept callback
            // uses the same pair after a successful accept.
            mBtAccept.setBackgroundResource(R.drawable.button_accept_guide);
            mBtAccept.setClickable(false);
        } else if (state == 2) {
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
        }if (state == 5) {
            mLvFollowVisit.setVisibility(View.VISIBLE);
            mLvEffect.setVisibility(View.VISIBLE);

            mBtAccept.setBackgroundResource(R.drawable.button_accept_guide);
            mBtAccept.setClickable(false);
        }if (state == 6) {
            mLvFollowVisit.setVisibility(View.VISIBLE);
            mLvEffect.setVisibility(View.VISIBLE);

            mBtAccept.setBackgroundResource(R.drawable.button_accept_guide);
            mBtAccept.setClickable(false);
        }
    }

    /**
     * Returns the feedback interval minus the days elapsed since create_date. Both dates are
     * sliced by position as yyyy-MM-dd, so anything other than digits at those offsets, or extra
     * text after the day, makes parseInt throw.
     */
    private int calculateReactionDay(String create_date, int feedback_interval) {
        int startYear = Integer.parseInt(create_date.substring(0, 4));
        int startMonth = Integer.parseInt(create_date.substring(5, 7));
        int startDay = Integer.parseInt(create_date.substring(8));

        // getCurrentTime uses the same yyyy-MM-dd pattern, so the same substring offsets apply.
        String currentTime = getCurrentTime();
        int currentMonth = Integer.parseInt(currentTime.substring(5, 7));
        int currentDay = Integer.parseInt(currentTime.substring(8));
        int currentYear = Integer.parseInt(currentTime.substring(0, 4));

        int lostTime;
        // Within the same month of the same year the day numbers are subtracted directly;
        // otherwise the calendar dates are compared across any number of months and years.
        if (startYear == currentYear && startMonth == currentMonth) {
            // In the same month the days are subtracted directly: a start on day 3 and today on
            // day 10 gives 7 days elapsed.
            lostTime = currentDay - startDay;
        } else {
            lostTime = CommonUtils.daysBetween(startYear, startMonth, startDay, currentYear, currentMonth, currentDay);
        }

        // For example, an interval of 7 with 7 days elapsed gives 0, which is the "today" case in
        // setData.
        return feedback_interval - lostTime;
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.title_img_back:
                finish();
                break;
            case R.id.title_entry:
                // Opens the history screen in fat-guide mode and closes this one, so Back does not
                // return here.
                Intent intent=new Intent(this,DrugInterventionHistoryActivity.class);
                intent.putExtra("guide_history", OtherConstants.FAT_GUIDE);
                startActivity(intent);
                finish();
                break;
            case R.id.rv_effect:
                // The effect chosen in the dialog is applied in onEventMainThread, which accepts
                // BloodChooseDate events with the FAT_GUIDE style.
                GuideEffectDialog guideEffectDialog=new GuideEffectDialog(FatGuideActivity.this);
                guideEffectDialog.setStyle(OtherConstants.FAT_GUIDE);
                guideEffectDialog.show();
                break;
            case R.id.bt_accept:
                JsonBean jsonBean=new JsonBean();
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(String json) {
                        CheckDrugEntity entity=GsonUtil.parseJsonToBean(json, CheckDrugEntity.class);
                        int errorCode=entity.getErrorCode();
                        if (errorCode==0){
                            ToastUtil.showToast("成功接受干预");
                            // On success the button gets its disabled look locally, without
                            // reloading the record.
                            mBtAccept.setClickable(false);
                            mBtAccept.setBackgroundResource(R.drawable.button_accept_guide);
                        }else{
                            ToastUtil.showToast(entity.getErrorMessage());
                        }
                    }

                    @Override
                    public void isFailure(String failure) {
                        ToastUtil.showToast("网络请求失败");
                    }
                });
                // Reads the id and the current effect from info, so this relies on a record having
                // been loaded.
                int id=info.getId();
                mEffectStyle=info.getEffect();
                // Passes 1 as the second argument, where the effect handler passes 0 to the same
                // saveResult path.
                jsonBean.setReaction(id,1,mEffectStyle,"/quitObesity/saveResult.action");
                break;
        }
    }

    private void setRotateAnimation(View v) {
        // The rotation animation is loaded from a resource and given a linear interpolator so the
        // spinner turns at a constant speed.
        Animation operatingAnim = AnimationUtils.loadAnimation(this, R.anim.anim_rotate_long);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        v.startAnimation(operatingAnim);
    }

    /**
     * Sets a fixed height that fits all items. For a ListView it sums the height of every row plus
     * the dividers. For a GridView it assumes three columns and adds padding_10 for each row. For
     * another ViewGroup it adds up the measured heights of the children and their children. This
     * screen only passes a ListView.
     */
    public void setListViewHeightBasedOnChildren(View view) {
        if (view instanceof ListView) {
            // 获取ListView对应的Adapter
            ListView listView = (ListView) view;
            ListAdapter listAdapter = listView.getAdapter();
            // Without an adapter there is nothing to measure, so the height is left as it is.
            if (listAdapter == null) {
                return;
            }

            int totalHeight = 0;
            for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
                View listItem = listAdapter.getView(i, null, listView);
                // A zero spec is UNSPECIFIED in both directions, so each row reports its natural
                // size.
                listItem.measure(0, 0); // 计算子项View 的宽高
                totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
            }

            ViewGroup.LayoutParams params = view.getLayoutParams();
            // count rows have count - 1 dividers between them: 3 rows of 100px with the divider
            // height set to 0 in onResume gives 300.
            params.height = totalHeight + listView.getDividerHeight() * (listAdapter.getCount() - 1);
            // listView.getDividerHeight()获取子项间分隔符占用的高度
            // params.height最后得到整个ListView完整显示需要的高度
            view.setLayoutParams(params);
        } else if (view instanceof GridView) {
            GridView listView = (GridView) view;
            ListAdapter listAdapter = listView.getAdapter();
            if (listAdapter == null) {
                return;
            }
            int totalHeight = 0;
            int count = listAdapter.getCount();
            // 每行3项,计算行数
            int row = count / 3;
            // A remainder adds a partial row: 7 items make 2 full rows plus 1, so 3 rows.
            int rest = count % 3;
            if (rest > 0) {
                row += 1;
            }

            for (int i = 0; i < row; i++) {
                // Measures items 0 to row - 1, one per row, as the height of each row.
                View listItem = listAdapter.getView(i, null, listView);
                listItem.measure(0, 0); // 计算子项View 的宽高
                totalHeight += listItem.getMeasuredHeight();
            }

            ViewGroup.LayoutParams params = view.getLayoutParams();
            // Adds one padding_10 per row, so 3 rows of 80px with 10px padding give 270.
            params.height = totalHeight + CommonUtils.getDimens(R.dimen.padding_10) * row;
            view.setLayoutParams(params);
        } else if (view instanceof ViewGroup) {
            ViewGroup listView = (ViewGroup) view;
            int totalHeight = 0;
            int count = listView.getChildCount();
            for (int i = 0; i < count; i++) {
                View childAt = listView.getChildAt(i);
                if (childAt instanceof ViewGroup) {
                    int childCount = ((ViewGroup) childAt).getChildCount();
                    for (int j = 0; j < childCount; j++) {
                        View childAt2 = ((ViewGroup) childAt).getChildAt(j);
                        childAt2.measure(0, View.MeasureSpec.EXACTLY); // 计算子项View 的宽高
                        totalHeight += childAt.getMeasuredHeight();
                    }
                }
                childAt.measure(0, View.MeasureSpec.EXACTLY); // 计算子项View 的宽高
                totalHeight += childAt.getMeasuredHeight();
            }

            ViewGroup.LayoutParams params = view.getLayoutParams();
            // Adds one padding_10 for each direct child to the summed heights.
            params.height = totalHeight + CommonUtils.getDimens(R.dimen.padding_10) * count;
            view.setLayoutParams(params);
        }
    }

    /**
     * Formats today's date in the device's default time zone as yyyy-MM-dd, the layout
     * calculateReactionDay slices.
     */
    private String getCurrentTime() {
        long time = System.currentTimeMillis();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String d = simpleDateFormat.format(new Date(time));

        return d;

    }

    /**
     * EventBus calls this on the main thread by its method name. Events with another style are
     * ignored, and the time field is parsed as an effect code from 1 to 4.
     */
    public void onEventMainThread(BloodChooseDate bloodChooseDate) {

        if (bloodChooseDate != null) {
            if (bloodChooseDate.getStyle() == OtherConstants.FAT_GUIDE) {
                String time = bloodChooseDate.getTime();
                // A non-numeric time makes parseInt throw; codes outside 1 to 4 are still sent but
                // leave the text unchanged.
                mEffectStyle=Integer.parseInt(time);
                // The text changes at once, before the server answers, and is not changed back if
                // the save fails.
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

                JsonBean jsonBean=new JsonBean();
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(String json) {
                        CheckDrugEntity entity=GsonUtil.parseJsonToBean(json, CheckDrugEntity.class);
                        int errorCode=entity.getErrorCode();
                        if (errorCode==0){
                            ToastUtil.showToast("保存成功");
                        }else{
                            ToastUtil.showToast(entity.getErrorMessage());
                        }
                    }

                    @Override
                    public void isFailure(String failure) {
                        ToastUtil.showToast("网络请求失败");
                    }
                });
                // Uses the id of the loaded record and sends 0 as the second argument, with the
                // effect code just chosen.
                int id=info.getId();
                jsonBean.setReaction(id,0,mEffectStyle,"/quitObesity/saveResult.action");
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering pairs with the registration in onCreate, so the bus stops delivering to
        // this screen once it is destroyed.
        super.onDestroy();
        //注销事件
        EventBus.getDefault().unregister(this);
    }
}
