/*
 * Runs a five-question self-care assessment for an elderly person, with one question per page of a
 * ViewPager, and then either passes the answers to a result screen or saves them to the server.
 * One SelfCareAbility record is shared by every page. It comes from the launching intent or is
 * created fresh. Each page's radio buttons write the chosen option's score into it as a string,
 * and each rebuilt page reads that string back to check the matching button. A record id other
 * than 0 or -1 puts the pages into edit mode: the paging buttons are hidden, and a title-bar save
 * button sends the whole record in a background request. EventBus ties this screen to others,
 * since a successful save posts the record and a "refresh_monitor" string event closes the screen.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.CommonNetEntity;
import com.elvano.healthyarchives.com.jklc.entity.SelfCareAbility;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.elvano.healthyarchives.com.jklc.view.NoPreloadViewPager;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class SelfCareAbilityActivity extends BaseActivity {

    /**
     * One question heading per page, indexed by pager position 0 to 4. VpAdapter.getCount returns
     * 5 to match, and the tab adapter uses this array's length.
     */
    private static final String[] TITLE = {"A1  进餐：使用餐具将饭菜送入口、咀嚼、吞咽等活动", "A2  梳洗：梳头、洗脸、刷牙、剃须、洗澡活动", "A3  穿衣：穿衣裤、袜子、鞋子等活动", "A4  如厕：小便、大便等活动及自控", "A5  活动：站立、室内行走、上下楼梯、户外活动"};

    /**
     * Answer texts for page 0, in radio button order. The score in brackets in each text is the
     * value that button's listener stores; for example, index 1 here is stored as "3".
     */
    private static final String[] mealOptions = {"独立完成（0分）", "需要协助、如切碎、搅拌食物等（3分）", "完全需要帮助（5分）"};
    /**
     * Pages 1, 3 and 4 (this array, toiletOptions and activityOptions) fill all four buttons.
     * Pages 0 and 2 use three and hide the fourth. For this page the buttons store 0, 1, 3 and 7.
     */
    private static final String[] freshenUpOptions = {"独立完成（0分）", "能独立梳头、洗脸、刷牙、剃须等，洗澡需要协助（1分）", "在协助下和适当的时间内，能完成部分梳洗动作（3分）", "完全需要帮助（7分）"};
    private static final String[] dressingOptions = {"独立完成（0分）", "需要协助、在适当的时间内能完成部分穿衣（3分）", "完全需要帮助（5分）"};
    /**
     * The toilet and activity pages both store 0, 1, 5 and 10 for indexes 0 to 3. The result is
     * the same string that the restore step parses back when the page is rebuilt.
     */
    private static final String[] toiletOptions = {"不需要协助、可自控（0分）", "偶尔失禁，基本上能如厕或使用便具（1分）", "经常失禁，在很多提示和协助下尚能如厕或使用便具（5分）", "完全失禁，完全需要帮助（10分）"};
    private static final String[] activityOptions = {"独立完成所有活动（0分）", "借助较小的外力或辅助装置能完成站立、行走、上下楼梯（1分）", "借助较大的外力才能完成站立、行走、不能上下楼梯（5分）", "卧床不起，活动完全需要帮助（10分）"};
    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.vp)
    NoPreloadViewPager vp;

    /**
     * The record being filled in. Radio listeners write into it, the last page passes it to the
     * result screen, and the save path recomputes its score and sends it. Its id decides between
     * create mode and edit mode on every page.
     */
    private SelfCareAbility mChangeInfo;
    /**
     * Page shown first, taken from the "change_data_position" extra, or 0 when the caller gives
     * none.
     */
    private int mPosition=0;
    private  boolean mCanNext=false;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.rv_loading)
    RelativeLayout rvLoading;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The record and start page are read before the views are bound, so doBusiness can use
        // both.
        mChangeInfo = getIntent().getParcelableExtra("druguseinformation");
        mPosition = getIntent().getIntExtra("change_data_position", 0);
        setContentView(R.layout.activity_self_care_ability);
        ButterKnife.bind(this);
        // With no incoming record, a new one is made and given the role string that lets the last
        // page open the result screen.
        if(mChangeInfo==null){
            mChangeInfo=new SelfCareAbility();
            mChangeInfo.setJudgeRole("病人创建");
        }
        // doBusiness must run after ButterKnife.bind because it uses the bound titleText and vp.
        // The EventBus registration here pairs with unregister in onDestroy.
        doBusiness(getApplicationContext());
        EventBus.getDefault().register(this);

        if(mChangeInfo!=null) {
            String role = mChangeInfo.getJudgeRole();
            // Hides the save entry for records whose role is not the patient-created role string.
            // The page adapter sets this view's visibility again from the record id each time it
            // builds a page, which happens after onCreate, and that later setting wins.
            if (!TextUtils.equals("病人创建", role)){
                titleEntry.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initParms(Bundle parms) {

    }

    /**
     * The layout is set directly with setContentView in onCreate.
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
        // Sets the screen title, builds a tab navigator with one tab per TITLE entry, and installs
        // the question page adapter.
        titleText.setText("老年人生活自理能力自我评估");

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return TITLE == null ? 0 : TITLE.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int i) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(TITLE[i]);
                simplePagerTitleView.setTextSize(12);
                simplePagerTitleView.setNormalColor(Color.parseColor("#FF4081"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#ffffff"));
                // Tapping a tab jumps the pager straight to index i, with no check that earlier
                // questions are answered.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vp.setCurrentItem(i);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(R.color.blue22));
                indicator.setBackgroundColor(getResources().getColor(R.color.black888));
                indicator.setLineHeight(10);
                indicator.setLineWidth(20);
                return indicator;
            }
        });
        // The pager opens at mPosition rather than 0, so the caller chooses the first question
        // shown.
        VpAdapter adapter = new VpAdapter();
        vp.setAdapter(adapter);
        vp.setCurrentItem(mPosition);
        vp.setNoScroll(true);
    }


    /**
     * Back closes the screen without saving anything. The title entry saves the current record to
     * the server.
     */
    @OnClick({R.id.title_img_back, R.id.title_entry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_back:
                finish();
                break;
            case R.id.title_entry:
                // The result listener is attached before the request thread starts, so both
                // outcomes reach these callbacks.
                JsonBean jsonBean = new JsonBean();
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(String json) {

                        // On a response, the body is parsed into CommonNetEntity, and an errorCode
                        // of 0 counts as saved. A null parse result or any other code only
                        // restores the button and spinner, with no message shown.
                        CommonNetEntity entity = GsonUtil.parseJsonToBean(json, CommonNetEntity.class);
                        if (entity != null) {
                            int errorCode = entity.getErrorCode();
                            if (errorCode == 0) {
                                // Views are touched only through runOnUiThread, because the
                                // request runs on the worker thread started below and its
                                // callbacks may arrive there.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        rvLoading.setVisibility(View.GONE);
                                        ivLoading.clearAnimation();
                                        titleEntry.setClickable(true);
                                        // Posting the saved record lets EventBus subscribers for
                                        // SelfCareAbility receive the updated data before this
                                        // screen finishes.
                                        EventBus.getDefault().post(mChangeInfo);
                                        finish();
                                    }
                                });

                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        titleEntry.setClickable(true);
                                        rvLoading.setVisibility(View.GONE);
                                        ivLoading.clearAnimation();
                                    }
                                });

                            }

                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    titleEntry.setClickable(true);
                                    rvLoading.setVisibility(View.GONE);
                                    ivLoading.clearAnimation();
                                }
                            });
                        }

                    }

                    @Override
                    public void isFailure(String error) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                titleEntry.setClickable(true);
                                ToastUtil.showToast("获取失败");
                                rvLoading.setVisibility(View.GONE);
                                ivLoading.clearAnimation();
                            }
                        });

                    }
                });
                // The button is disabled and the spinner shown before the request starts. Every
                // outcome below re-enables the button and hides the spinner on the UI thread, so
                // the user cannot submit twice while a request is pending.
                // The score is summed again from the edited answers, so the saved record keeps
                // its score in step with them.
                mChangeInfo.setScore(ResultSupportActivity.getScore(mChangeInfo) + "");
                titleEntry.setClickable(false);
                rvLoading.setVisibility(View.VISIBLE);
                CommonUtils.setRotateAnimation(ivLoading);
                // The request runs on a new thread, keeping network work off the UI thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        jsonBean.addSelfCareAbility(getApplicationContext(), mChangeInfo, 2);
                    }
                }).start();
                break;

            default:
                break;
        }
    }

    /**
     * Builds each of the five question pages on demand and binds its buttons to one answer field
     * of the shared record.
     */
    public class VpAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return 5;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the inflated view itself as the page key, so an identity
            // comparison is enough here.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Each call inflates a fresh page and adds it to the container before returning it, as
            // PagerAdapter expects of instantiateItem.
            View inflate = View.inflate(getApplicationContext(), R.layout.item_self_care_ability, null);
            container.addView(inflate);
            // mCanNext is a single flag shared by every page. It is cleared whenever a page is
            // built and set again when that page has a stored answer or a radio button gets
            // checked. Next takes it afresh from the buttons of its own page.
            mCanNext=false;
            final TextView tvNext = (TextView) inflate.findViewById(R.id.tv_next);
            final TextView tvLast = (TextView) inflate.findViewById(R.id.tv_last);
            TextView tvProblem = (TextView) inflate.findViewById(R.id.tv_problem);
            View view1 = inflate.findViewById(R.id.view1);
            View view2 = inflate.findViewById(R.id.view2);
            View view3 = inflate.findViewById(R.id.view3);
            View view4 = inflate.findViewById(R.id.view4);
            View view5 = inflate.findViewById(R.id.view5);
            RadioButton rb1 = (RadioButton) inflate.findViewById(R.id.rb_1);
            RadioButton rb2 = (RadioButton) inflate.findViewById(R.id.rb_2);
            RadioButton rb3 = (RadioButton) inflate.findViewById(R.id.rb_3);
            RadioButton rb4 = (RadioButton) inflate.findViewById(R.id.rb_4);
            View llPosition = inflate.findViewById(R.id.ll_position);
            // An id other than 0 and -1 marks an existing record. The step buttons and position
            // bar are hidden, and the title entry becomes the save button, so answers are changed
            // in place and saved all together.
            if(mChangeInfo.getId()!=0&&mChangeInfo.getId()!=-1){
                tvNext.setVisibility(View.GONE);
                tvLast.setVisibility(View.GONE);
                llPosition.setVisibility(View.GONE);
                titleEntry.setVisibility(View.VISIBLE);
                titleEntry.setText("保存");
            }else{
                tvNext.setVisibility(View.VISIBLE);
                tvLast.setVisibility(View.VISIBLE);
                llPosition.setVisibility(View.VISIBLE);
                titleEntry.setVisibility(View.GONE);
            }
            tvNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mCanNext=rb1.isChecked() || rb2.isChecked() || rb3.isChecked() || rb4.isChecked();
                    // Page 4 is the last of the five pages. Its next button (relabelled in the
                    // position switch) opens the result screen instead of paging, and only for the
                    // role string set in onCreate once every question has an answer, since the tabs
                    // can reach this page past unanswered ones.
                    if(position!=4){
                        // On pages 0 to 3, an answered question moves to position + 1. Otherwise a
                        // centred toast asks for this question first.
                        if(mCanNext) {
                            vp.setCurrentItem(position + 1);
                        }else{
                            ToastUtil.showToastCenter("请完成此题");
                        }
                    }else{
                        if(mCanNext) {
                            String role = mChangeInfo.getJudgeRole();
                            if (TextUtils.isEmpty(mChangeInfo.getA1Meal()) || TextUtils.isEmpty(mChangeInfo.getA2FreshenUp())
                                    || TextUtils.isEmpty(mChangeInfo.getA3Dressing()) || TextUtils.isEmpty(mChangeInfo.getA4GotoToilet())) {
                                ToastUtil.showToastCenter("请完成所有题目");
                            } else if (TextUtils.equals("病人创建", role)) {
                                // The result screen gets the record under the same
                                // "druguseinformation" key that this screen reads in onCreate.
                                Intent intent = new Intent(SelfCareAbilityActivity.this, ResultSupportActivity.class);
                                intent.putExtra("druguseinformation", mChangeInfo);
                                startActivity(intent);
                            }
                        }else{
                            ToastUtil.showToastCenter("请完成此题");
                        }
                    }
                }
            });
            tvLast.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This button is only visible on pages 1 to 4 in create mode, so position - 1
                    // stays within 0 to 3.
                    vp.setCurrentItem(position - 1);
                }
            });
            // Each button's listener writes its option score into the current page's field. For
            // example, rb2 writes "3" on page 0 but "1" on page 1, matching the number in that
            // option's text. Unchecking is ignored, so only the newly checked button writes.
            rb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        mCanNext=true;
                        switch (position) {
                            case 0:

                                mChangeInfo.setA1Meal("0");
                                break;
                            case 1:
                                mChangeInfo.setA2FreshenUp("0");

                                break;
                            case 2:
                                mChangeInfo.setA3Dressing("0");

                                break;
                            case 3:
                                mChangeInfo.setA4GotoToilet("0");

                                break;
                            case 4:
                                mChangeInfo.setA5Activity("0");

                                break;

                            default:
                                break;
                        }
                    }
                }
            });
            rb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        mCanNext=true;
                        switch (position) {
                            case 0:

                                mChangeInfo.setA1Meal("3");
                                break;
                            case 1:
                                mChangeInfo.setA2FreshenUp("1");

                                break;
                            case 2:
                                mChangeInfo.setA3Dressing("3");

                                break;
                            case 3:
                                mChangeInfo.setA4GotoToilet("1");

                                break;
                            case 4:
                                mChangeInfo.setA5Activity("1");

                                break;

                            default:
                                break;
                        }
                    }
                }
            });
            rb3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        mCanNext=true;
                        switch (position) {
                            case 0:

                                mChangeInfo.setA1Meal("5");
                                break;
                            case 1:
                                mChangeInfo.setA2FreshenUp("3");

                                break;
                            case 2:
                                mChangeInfo.setA3Dressing("5");

                                break;
                            case 3:
                                mChangeInfo.setA4GotoToilet("5");

                                break;
                            case 4:
                                mChangeInfo.setA5Activity("5");

                                break;

                            default:
                                break;
                        }
                    }
                }
            });
            // rb4 has cases only for pages 1, 3 and 4. On pages 0 and 2 it is hidden, and its
            // listener falls to default and stores nothing.
            rb4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        mCanNext=true;
                        switch (position) {
                            case 1:
                                mChangeInfo.setA2FreshenUp("7");

                                break;
                            case 3:
                                mChangeInfo.setA4GotoToilet("10");

                                break;
                            case 4:
                                mChangeInfo.setA5Activity("10");

                                break;

                            default:
                                break;
                        }
                    }
                }
            });


            // Per-page setup runs after the listeners are attached. Restoring a stored answer with
            // setChecked therefore fires that listener, which writes the same score back and sets
            // mCanNext.
            switch (position) {
                case 0:
                    rb4.setVisibility(View.GONE);
                    // view1 to view5 form a progress strip: the current page's bar gets blue0e and
                    // the others black_white.
                    view1.setBackgroundColor(getResources().getColor(R.color.blue0e));
                    view2.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view3.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view4.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view5.setBackgroundColor(getResources().getColor(R.color.black_white));
                    tvProblem.setText(TITLE[position]);
                    rb1.setText(mealOptions[0]);
                    rb2.setText(mealOptions[1]);
                    rb3.setText(mealOptions[2]);
                    // The first page has no previous question, so its back button is hidden in
                    // both modes.
                    tvLast.setVisibility(View.GONE);

                    String a1Meal = mChangeInfo.getA1Meal();
                    // -1 stands for "no stored answer". It matches no button, so a fresh record
                    // shows nothing checked.
                    int mealScore = -1;
                    if(TextUtils.isEmpty(a1Meal)){
                        mealScore=-1;
                    }else{
                        // The stored answer must be a numeric string. Integer.parseInt throws on
                        // anything else, and only 0, 3 and 5 map to a button here. Any other
                        // number leaves every button unchecked, so next asks for an answer.
                        mealScore=Integer.parseInt(a1Meal);
                        mCanNext=true;
                    }
                    if (mealScore == 0) {
                        rb1.setChecked(true);
                    } else if (mealScore == 3) {
                        rb2.setChecked(true);
                    } else if (mealScore == 5) {
                        rb3.setChecked(true);
                    }
                    break;
                case 1:
                    rb4.setVisibility(View.VISIBLE);
                    view1.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view2.setBackgroundColor(getResources().getColor(R.color.blue0e));
                    view3.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view4.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view5.setBackgroundColor(getResources().getColor(R.color.black_white));
                    tvProblem.setText(TITLE[position]);
                    rb1.setText(freshenUpOptions[0]);
                    rb2.setText(freshenUpOptions[1]);
                    rb3.setText(freshenUpOptions[2]);
                    rb4.setText(freshenUpOptions[3]);
                    // The back button is shown only in create mode, which repeats the rule applied
                    // to the step buttons above.
                    if(mChangeInfo.getId()!=-1&&mChangeInfo.getId()!=0)
                    {
                        tvLast.setVisibility(View.GONE);
                    }else{
                        tvLast.setVisibility(View.VISIBLE);
                    }
                    String a2FreshenUp = mChangeInfo.getA2FreshenUp();
                    int freshenUpScore = -1;
                    if(TextUtils.isEmpty(a2FreshenUp)){
                        freshenUpScore = -1;
                    }else{
                        // For example, a stored "3" parses to 3 and checks rb3, the third grooming
                        // option. The listener then writes "3" back.
                        freshenUpScore = Integer.parseInt(a2FreshenUp);
                        mCanNext=true;
                    }
                    if (freshenUpScore == 0) {
                        rb1.setChecked(true);
                    } else if (freshenUpScore == 1) {
                        rb2.setChecked(true);
                    } else if (freshenUpScore == 3) {
                        rb3.setChecked(true);
                    } else if (freshenUpScore == 7) {
                        rb4.setChecked(true);
                    }
                    break;
                case 2:
                    rb4.setVisibility(View.GONE);
                    view1.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view2.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view3.setBackgroundColor(getResources().getColor(R.color.blue0e));
                    view4.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view5.setBackgroundColor(getResources().getColor(R.color.black_white));
                    tvProblem.setText(TITLE[position]);
                    rb1.setText(dressingOptions[0]);
                    rb2.setText(dressingOptions[1]);
                    rb3.setText(dressingOptions[2]);
                    if(mChangeInfo.getId()!=-1&&mChangeInfo.getId()!=0)
                    {
                        tvLast.setVisibility(View.GONE);
                    }else{
                        tvLast.setVisibility(View.VISIBLE);
                    }

                    String a3Dressing = mChangeInfo.getA3Dressing();
                    int dressingScore = -1;
                    if(TextUtils.isEmpty(a3Dressing)){
                        dressingScore=-1;
                    }else{
                        dressingScore=Integer.parseInt(a3Dressing);
                        mCanNext=true;
                    }
                    if (dressingScore == 0) {
                        rb1.setChecked(true);
                    } else if (dressingScore == 3) {
                        rb2.setChecked(true);
                    } else if (dressingScore == 5) {
                        rb3.setChecked(true);
                    }
                    break;
                case 3:
                    rb4.setVisibility(View.VISIBLE);
                    view1.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view2.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view3.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view4.setBackgroundColor(getResources().getColor(R.color.blue0e));
                    view5.setBackgroundColor(getResources().getColor(R.color.black_white));
                    tvProblem.setText(TITLE[position]);
                    rb1.setText(toiletOptions[0]);
                    rb2.setText(toiletOptions[1]);
                    rb3.setText(toiletOptions[2]);
                    rb4.setText(toiletOptions[3]);
                    if(mChangeInfo.getId()!=-1&&mChangeInfo.getId()!=0)
                    {
                        tvLast.setVisibility(View.GONE);
                    }else{
                        tvLast.setVisibility(View.VISIBLE);
                    }

                    String a4GotoToilet = mChangeInfo.getA4GotoToilet();
                    int toiletScore = -1;
                    if(TextUtils.isEmpty(a4GotoToilet)){
                        toiletScore=-1;
                    }else{
                        // A stored "10" checks rb4, the last toilet option. A stored "5" checks
                        // rb3, not rb4.
                        toiletScore=Integer.parseInt(a4GotoToilet);
                        mCanNext=true;
                    }
                    if (toiletScore == 0) {
                        rb1.setChecked(true);
                    } else if (toiletScore == 1) {
                        rb2.setChecked(true);
                    } else if (toiletScore == 5) {
                        rb3.setChecked(true);
                    } else if (toiletScore == 10) {
                        rb4.setChecked(true);
                    }
                    break;
                case 4:
                    rb4.setVisibility(View.VISIBLE);
                    view1.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view2.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view3.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view4.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view5.setBackgroundColor(getResources().getColor(R.color.blue0e));
                    tvProblem.setText(TITLE[position]);
                    rb1.setText(activityOptions[0]);
                    rb2.setText(activityOptions[1]);
                    rb3.setText(activityOptions[2]);
                    rb4.setText(activityOptions[3]);
                    if(mChangeInfo.getId()!=-1&&mChangeInfo.getId()!=0)
                    {
                        tvLast.setVisibility(View.GONE);
                    }else{
                        tvLast.setVisibility(View.VISIBLE);
                    }
                    tvNext.setText("得分");

                    String a5Activity = mChangeInfo.getA5Activity();
                    int activityScore = -1;
                    if(TextUtils.isEmpty(a5Activity)){
                        activityScore=-1;
                    }else{
                        // Same restore pattern as the earlier pages, using the 0, 1, 5 and 10
                        // scores of the activity options.
                        activityScore=Integer.parseInt(a5Activity);
                        mCanNext=true;
                    }
                    if (activityScore == 0) {
                        rb1.setChecked(true);
                    } else if (activityScore == 1) {
                        rb2.setChecked(true);
                    } else if (activityScore == 5) {
                        rb3.setChecked(true);
                    } else if (activityScore == 10) {
                        rb4.setChecked(true);
                    }
                    break;
                default:
                    break;
            }
            return inflate;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removing the view pairs with addView in instantiateItem. When the page comes back
            // into range it is rebuilt, and its answer is restored from the record.
            container.removeView((View) object);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The de.greenrobot EventBus calls methods named onEventMainThread on the main thread for
     * posted events of the parameter type. Only the "refresh_monitor" string closes this screen,
     * and other strings are ignored.
     */
    public void onEventMainThread(String isFinish) {
        if (TextUtils.equals("refresh_monitor", isFinish)) {
            finish();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Analytics session and page timing. onPageStart here pairs with onPageEnd in onPause
        // under the same page name.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("SelfCareAbilityActivity");
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("SelfCareAbilityActivity");
    }
}
