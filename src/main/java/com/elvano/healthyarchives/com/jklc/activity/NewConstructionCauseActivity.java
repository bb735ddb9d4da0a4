/*
 * Shows the per-question results of one test record, fetched from the server, and lets the user
 * open each question's follow-up screens. The record id and time come from the launching Intent.
 * doBusiness starts a background request through JsonBean, and the success callback parses the
 * JSON into OneDayAllDataModel, stores its entries in list and hands them to setInformation on the
 * UI thread. setInformation reveals one colored section per answered question and picks which of
 * its two links to show, while onViewClicked reads the same list by fixed position to launch
 * GreenTest1Activity, PutIntoPracticeActivity or ComparedActivity. Posting an
 * AddOrAmendModel.DataBean through EventBus replaces mId and reloads the screen.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.AddOrAmendModel;
import com.elvano.healthyarchives.com.jklc.entity.OneDayAllDataModel;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 注释：就是寻找原因
 */

public class NewConstructionCauseActivity extends BaseActivity {

    /**
     * Back arrow of the title bar; its click closes the screen through onViewClicked.
     */
    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    /**
     * Title text, set once in doBusiness.
     */
    @BindView(R.id.title_text)
    TextView titleText;
    /**
     * Containers of the 11 question sections, one color name each. setInformation makes a
     * container visible once its question has a non-empty result.
     */
    @BindView(R.id.layout_cyan1)
    LinearLayout layoutCyan1;
    @BindView(R.id.layout_red1)
    LinearLayout layoutRed1;
    @BindView(R.id.layout_blue)
    LinearLayout layoutBlue;
    @BindView(R.id.layout_yellow)
    LinearLayout layoutYellow;
    @BindView(R.id.layout_purple)
    LinearLayout layoutPurple;
    @BindView(R.id.layout_cyan)
    LinearLayout layoutCyan;
    @BindView(R.id.layout_gray)
    LinearLayout layoutGray;
    @BindView(R.id.layout_green)
    LinearLayout layoutGreen;
    @BindView(R.id.layout_green1)
    LinearLayout layoutGreen1;
    @BindView(R.id.layout_green2)
    LinearLayout layoutGreen2;
    @BindView(R.id.layout_red)
    LinearLayout layoutRed;
    @BindView(R.id.title_entry)
    TextView tvEntry;
    /**
     * Score labels are numbered by screen position, not by question number: tvScore1 to tvScore4
     * belong to questions 1 to 4, tvScore5 to question 11, and tvScore6 to tvScore11 to questions
     * 5 to 10.
     */
    @BindView(R.id.tv_score1)
    TextView tvScore1;
    @BindView(R.id.tv_score2)
    TextView tvScore2;
    @BindView(R.id.tv_score3)
    TextView tvScore3;
    @BindView(R.id.tv_score4)
    TextView tvScore4;
    @BindView(R.id.tv_score5)
    TextView tvScore5;
    @BindView(R.id.tv_score6)
    TextView tvScore6;
    @BindView(R.id.tv_score7)
    TextView tvScore7;
    @BindView(R.id.tv_score8)
    TextView tvScore8;
    @BindView(R.id.tv_score9)
    TextView tvScore9;
    @BindView(R.id.tv_score10)
    TextView tvScore10;
    @BindView(R.id.tv_score11)
    TextView tvScore11;
    /**
     * For each section, the *_result view shows the entry's result text, *_text1 is the link to
     * PutIntoPracticeActivity and *_text2 the link to ComparedActivity. setInformation decides
     * which of the two links is visible.
     */
    @BindView(R.id.blue_result)
    TextView tvBlueResult;
    @BindView(R.id.yellow_result)
    TextView tvYellowResult;
    @BindView(R.id.purple_result)
    TextView tvPurpleResult;
    @BindView(R.id.blue_text1)
    TextView tvBlueText1;
    @BindView(R.id.blue_text2)
    TextView tvBlueText2;
    @BindView(R.id.yellow_text1)
    TextView tvYellowText1;
    @BindView(R.id.yellow_text2)
    TextView tvYellowText2;
    @BindView(R.id.purple_text1)
    TextView tvPurpleText1;
    @BindView(R.id.purple_text2)
    TextView tvPurpleText2;
    @BindView(R.id.green_result)
    TextView tvGreenResult;
    @BindView(R.id.green1_result)
    TextView tvGreen1Result;
    @BindView(R.id.green2_result)
    TextView tvGreen2Result;
    @BindView(R.id.red_result)
    TextView tvRedResult;
    @BindView(R.id.green_text1)
    TextView tvGreenText1;
    @BindView(R.id.green1_text1)
    TextView tvGreen1Text1;
    @BindView(R.id.green2_text1)
    TextView tvGreen2Text1;
    @BindView(R.id.red_text1)
    TextView tvRedText1;
    @BindView(R.id.green_text2)
    TextView tvGreenText2;
    @BindView(R.id.green1_text2)
    TextView tvGreen1Text2;
    @BindView(R.id.green2_text2)
    TextView tvGreen2Text2;
    @BindView(R.id.red_text2)
    TextView tvRedText2;
    @BindView(R.id.cyan_result)
    TextView tvCyanResult;
    @BindView(R.id.cyan_text1)
    TextView tvCyanText1;
    @BindView(R.id.cyan_text2)
    TextView tvCyanText2;
    @BindView(R.id.gray_result)
    TextView tvGrayResult;
    @BindView(R.id.gray_text1)
    TextView tvGrayText1;
    @BindView(R.id.gray_text2)
    TextView tvGrayText2;
    @BindView(R.id.red1_result)
    TextView tvRed1Result;
    @BindView(R.id.red1_text1)
    TextView tvRed1Text1;
    @BindView(R.id.red1_text2)
    TextView tvRed1Text2;
    @BindView(R.id.cyan1_result)
    TextView tvCyan1Result;
    @BindView(R.id.cyan1_text1)
    TextView tvCyan1Text1;
    @BindView(R.id.cyan1_text2)
    TextView tvCyan1Text2;

    /**
     * Time string taken from the launching Intent's "mTime" extra; it is not displayed here, only
     * forwarded to GreenTest1Activity when a section header is clicked.
     */
    private String mTime;
    /**
     * Starts as the "mId" extra, or -1 when that extra is absent. It is replaced by the id of any
     * posted AddOrAmendModel.DataBean before the reload, and it is the id every load asks for.
     */
    private int mId;//每次测试的id
    private int mScore;
    /**
     * Entries of the last successful load, replaced as a whole on the UI thread. It starts empty,
     * so the list.size() checks in onViewClicked see zero before data arrives. onViewClicked reads
     * the entry for question n at index n - 1, so the screen relies on the entries coming back in
     * question order.
     */
    private List<OneDayAllDataModel.DataBean> list = new ArrayList<>();

    /**
     * ButterKnife.bind must run before doBusiness, because doBusiness writes into titleText and
     * the load it starts ends in setInformation touching bound views. Registration with EventBus
     * follows and is undone in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_construction_cause);
        ButterKnife.bind(this);
        doBusiness(getApplicationContext());
        EventBus.getDefault().register(this);
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int bindLayout() {
        return 0;
    }

    @Override
    public void initView(View view) {

    }

    /**
     * Reads the launch extras and starts the first load. It is called once from onCreate with the
     * application context, which the method body does not use.
     */
    @Override
    public void doBusiness(Context mContext) {
        titleText.setText("寻找病因");
        mTime = getIntent().getStringExtra("mTime");
        mId = getIntent().getIntExtra("mId", -1);
        getOneDayAllData();
    }

    /**
     * 接受消息操作
     *
     * @param mData    接收到的数据
     */
    public void onEventMainThread(AddOrAmendModel.DataBean mData) {
        // EventBus calls methods named onEventMainThread on the main thread for every posted event
        // of the parameter type while this activity is registered. A null event is ignored;
        // otherwise the new id and score are stored and the whole screen is reloaded for that id.
        if (mData != null) {
            mId = mData.getId();
            mScore = mData.getScore();
            getOneDayAllData();
        }
    }

    /**
     * Umeng analytics records the session resume and the page start together. They pair with the
     * calls in onPause under the same page name, so the two strings must stay identical.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("NewConstructionCauseActivity");
    }

    /**
     * Closes the analytics session and page opened in onResume; the name passed to onPageEnd must
     * match the one given to onPageStart.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("NewConstructionCauseActivity");
    }

    /**
     * Balances the register call in onCreate. EventBus keeps a reference to each registered
     * subscriber, so without this it would keep delivering events to a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }


    /**
     * Loads all data for mId in two steps. The result listener is installed on a fresh JsonBean
     * first, then obtainOneDayAllData runs on a new background thread, so the listener is already
     * in place whenever that call reports back. Each call builds its own JsonBean and thread;
     * nothing is shared between loads except list and the views.
     */
    private void getOneDayAllData() {
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {

            // Failures are dropped. list and the views keep whatever the previous load left, or
            // stay empty on the first load.
            @Override
            public void isFailure(String string) {
            }

            // Only a body that parses to a non-null model with errorCode 0 reaches the screen. Any
            // other code is ignored the same way as a failure.
            @Override
            public void isSuccess(String string) {
                final OneDayAllDataModel oneDayAllDataModel = GsonUtil.parseJsonToBean(string, OneDayAllDataModel.class);
                if (oneDayAllDataModel != null) {
                    if (oneDayAllDataModel.getErrorCode() == 0) {
                        // list and the views are changed only inside runOnUiThread, because this
                        // callback is not guaranteed to run on the main thread. Posting here also
                        // keeps list writes on the same thread that onViewClicked reads them from.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // list is replaced, not merged, so after a reload it holds only
                                // the new record's entries.
                                list = oneDayAllDataModel.getData();
                                setInformation(list);
                            }
                        });

                    }
                }
            }

        });
        // The thread reads mId when it runs, so the request uses the value current at that moment,
        // including one just set by an event.
        new Thread(new Runnable() {
            @Override
            public void run() {
                jsonBean.obtainOneDayAllData(mId);
            }
        }).start();
    }

    /**
     * Walks every entry. For each one with a non-empty result, it switches on the question number
     * (1 to 11) to fill that question's section. Entries with an empty result, or with a number
     * outside 1 to 11, change nothing. Sections are only ever switched to VISIBLE here; nothing in
     * this class hides one again.
     */
    private void setInformation(List<OneDayAllDataModel.DataBean> list) {
        for (int i = 0; i < list.size(); i++) {
            if (!TextUtils.isEmpty(list.get(i).getResult())) {
                switch (list.get(i).getNumber()) {//判断 题目类型
                    // Each case follows the same pattern: show the section, set its result text
                    // and score label, then pick the link. Score "3" gives the label 测试结果3分. With
                    // frontId 0, a score above 0 shows text1 alone, and a score of 0 or below
                    // hides both links. Any nonzero frontId shows text2 alone. So score "3" with
                    // frontId 0 shows only tvGreenText1.
                    case 1:
                        layoutGreen.setVisibility(View.VISIBLE);
                        tvGreenResult.setText(list.get(i).getResult());
                        tvScore1.setText("测试结果" + list.get(i).getScore() + "分");
                        tvScore1.setVisibility(View.VISIBLE);
                        if (list.get(i).getFrontId() == 0) {
                            // getScore returns a String, so it is parsed before comparing. The
                            // test is on the integer value, so "0" and "-2" both hide the first
                            // link.
                            if (Integer.parseInt(list.get(i).getScore()) > 0) {
                                tvGreenText1.setVisibility(View.VISIBLE);//付诸实践
                                tvGreenText2.setVisibility(View.GONE);
                            } else {
                                tvGreenText1.setVisibility(View.GONE);//付诸实践
                                tvGreenText2.setVisibility(View.GONE);
                            }
                        } else {
                            tvGreenText1.setVisibility(View.GONE);//付诸实践
                            tvGreenText2.setVisibility(View.VISIBLE);
                        }
                        break;
                    // Question 2 repeats the case 1 pattern on the green1 section, using tvScore2.
                    case 2:
                        layoutGreen1.setVisibility(View.VISIBLE);
                        tvGreen1Result.setText(list.get(i).getResult());
                        tvScore2.setText("测试结果" + list.get(i).getScore() + "分");
                        tvScore2.setVisibility(View.VISIBLE);
                        if (list.get(i).getFrontId() == 0) {
                            if (Integer.parseInt(list.get(i).getScore()) > 0) {
                                tvGreen1Text1.setVisibility(View.VISIBLE);//付诸实践
                                tvGreen1Text2.setVisibility(View.GONE);
                            } else {
                                tvGreen1Text1.setVisibility(View.GONE);//付诸实践
                                tvGreen1Text2.setVisibility(View.GONE);
                            }
                        } else {
                            tvGreen1Text1.setVisibility(View.GONE);//付诸实践
                            tvGreen1Text2.setVisibility(View.VISIBLE);
                        }
                        break;
                    // Question 3 repeats the pattern on the green2 section, using tvScore3.
                    case 3:
                        layoutGreen2.setVisibility(View.VISIBLE);
                        tvGreen2Result.setText(list.get(i).getResult());
                        tvScore3.setText("测试结果" + list.get(i).getScore() + "分");
                        tvScore3.setVisibility(View.VISIBLE);
                        if (list.get(i).getFrontId() == 0) {
                            if (Integer.parseInt(list.get(i).getScore()) > 0) {
                                tvGreen2Text1.setVisibility(View.VISIBLE);//付诸实践
                                tvGreen2Text2.setVisibility(View.GONE);
                            } else {
                                tvGreen2Text1.setVisibility(View.GONE);//付诸实践
                                tvGreen2Text2.setVisibility(View.GONE);
                            }
                        } else {
                            tvGreen2Text1.setVisibility(View.GONE);//付诸实践
                            tvGreen2Text2.setVisibility(View.VISIBLE);
                        }
                        break;
                    // Question 4 fills the red section and tvScore4, the last label whose number
                    // matches its question.
                    case 4:
                        layoutRed.setVisibility(View.VISIBLE);
                        tvRedResult.setText(list.get(i).getResult());
                        tvScore4.setText("测试结果" + list.get(i).getScore() + "分");
                        tvScore4.setVisibility(View.VISIBLE);
                        if (list.get(i).getFrontId() == 0) {
                            if (Integer.parseInt(list.get(i).getScore()) > 0) {
                                tvRedText1.setVisibility(View.VISIBLE);//付诸实践
                                tvRedText2.setVisibility(View.GONE);
                            } else {
                                tvRedText1.setVisibility(View.GONE);//付诸实践
                                tvRedText2.setVisibility(View.GONE);
                            }
                        } else {
                            tvRedText1.setVisibility(View.GONE);//付诸实践
                            tvRedText2.setVisibility(View.VISIBLE);
                        }
                        break;
                    // From question 5 on, the score labels are offset by one: questions 5 to 10
                    // use tvScore6 to tvScore11. This matches the "which" value each of these
                    // sections sends on click (blue sends 6).
                    case 5:
                        layoutBlue.setVisibility(View.VISIBLE);
                        tvBlueResult.setText(list.get(i).getResult());
                        tvScore6.setText("测试结果" + list.get(i).getScore() + "分");
                        tvScore6.setVisibility(View.VISIBLE);
                        if (list.get(i).getFrontId() == 0) {
                            if (Integer.parseInt(list.get(i).getScore()) > 0) {
                                tvBlueText1.setVisibility(View.VISIBLE);//付诸实践
                                tvBlueText2.setVisibility(View.GONE);
                            } else {
                                tvBlueText1.setVisibility(View.GONE);//付诸实践
                                tvBlueText2.setVisibility(View.GONE);
                            }
                        } else {
                            tvBlueText1.setVisibility(View.GONE);//付诸实践
                            tvBlueText2.setVisibility(View.VISIBLE);
                        }
                        break;
                    // Question 6 fills the yellow section and tvScore7, with the same link rule as
                    // case 1.
                    case 6:
                        layoutYellow.setVisibility(View.VISIBLE);
                        tvYellowResult.setText(list.get(i).getResult());
                        tvScore7.setText("测试结果" + list.get(i).getScore() + "分");
                        tvScore7.setVisibility(View.VISIBLE);
                        if (list.get(i).getFrontId() == 0) {
                            if (Integer.parseInt(list.get(i).getScore()) > 0) {
                                tvYellowText1.setVisibility(View.VISIBLE);//付诸实践
                                tvYellowText2.setVisibility(View.GONE);
                            } else {
                                tvYellowText1.setVisibility(View.GONE);//付诸实践
                                tvYellowText2.setVisibility(View.GONE);
                            }
                        } else {
                            tvYellowText1.setVisibility(View.GONE);//付诸实践
                            tvYellowText2.setVisibility(View.VISIBLE);
                        }
                        break;
                    // Question 7 fills the purple section and tvScore8.
                    case 7:
                        layoutPurple.setVisibility(View.VISIBLE);
                        tvPurpleResult.setText(list.get(i).getResult());
                        tvScore8.setText("测试结果" + list.get(i).getScore() + "分");
                        tvScore8.setVisibility(View.VISIBLE);
                        if (list.get(i).getFrontId() == 0) {
                            if (Integer.parseInt(list.get(i).getScore()) > 0) {
                                tvPurpleText1.setVisibility(View.VISIBLE);//付诸实践
                                tvPurpleText2.setVisibility(View.GONE);
                            } else {
                                tvPurpleText1.setVisibility(View.GONE);//付诸实践
                                tvPurpleText2.setVisibility(View.GONE);
                            }
                        } else {
                            tvPurpleText1.setVisibility(View.GONE);//付诸实践
                            tvPurpleText2.setVisibility(View.VISIBLE);
                        }
                        break;
                    // Question 8 fills the first cyan section and tvScore9.
                    case 8:
                        layoutCyan.setVisibility(View.VISIBLE);
                        tvCyanResult.setText(list.get(i).getResult());
                        tvScore9.setText("测试结果" + list.get(i).getScore() + "分");
                        tvScore9.setVisibility(View.VISIBLE);
                        if (list.get(i).getFrontId() == 0) {
                            if (Integer.parseInt(list.get(i).getScore()) > 0) {
                                tvCyanText1.setVisibility(View.VISIBLE);//付诸实践
                                tvCyanText2.setVisibility(View.GONE);
                            } else {
                                tvCyanText1.setVisibility(View.GONE);//付诸实践
                                tvCyanText2.setVisibility(View.GONE);
                            }
                        } else {
                            tvCyanText1.setVisibility(View.GONE);//付诸实践
                            tvCyanText2.setVisibility(View.VISIBLE);
                        }
                        break;
                    // Question 9 fills the cyan1 section and tvScore10.
                    case 9:
                        layoutCyan1.setVisibility(View.VISIBLE);
                        tvCyan1Result.setText(list.get(i).getResult());
                        tvScore10.setText("测试结果" + list.get(i).getScore() + "分");
                        tvScore10.setVisibility(View.VISIBLE);
                        if (list.get(i).getFrontId() == 0) {
                            if (Integer.parseInt(list.get(i).getScore()) > 0) {
                                tvCyan1Text1.setVisibility(View.VISIBLE);//付诸实践
                                tvCyan1Text2.setVisibility(View.GONE);
                            } else {
                                tvCyan1Text1.setVisibility(View.GONE);//付诸实践
                                tvCyan1Text2.setVisibility(View.GONE);
                            }
                        } else {
                            tvCyan1Text1.setVisibility(View.GONE);//付诸实践
                            tvCyan1Text2.setVisibility(View.VISIBLE);
                        }
                        break;
                    // Question 10 fills the gray section and tvScore11, the last label.
                    case 10:
                        layoutGray.setVisibility(View.VISIBLE);
                        tvGrayResult.setText(list.get(i).getResult());
                        tvScore11.setText("测试结果" + list.get(i).getScore() + "分");
                        tvScore11.setVisibility(View.VISIBLE);
                        if (list.get(i).getFrontId() == 0) {
                            if (Integer.parseInt(list.get(i).getScore()) > 0) {
                                tvGrayText1.setVisibility(View.VISIBLE);//付诸实践
                                tvGrayText2.setVisibility(View.GONE);
                            } else {
                                tvGrayText1.setVisibility(View.GONE);//付诸实践
                                tvGrayText2.setVisibility(View.GONE);
                            }
                        } else {
                            tvGrayText1.setVisibility(View.GONE);//付诸实践
                            tvGrayText2.setVisibility(View.VISIBLE);
                        }
                        break;
                    // Question 11 fills the red1 section and tvScore5, the label left free by the
                    // offset that starts at question 5. Its section is also the fifth "which"
                    // value in onViewClicked.
                    case 11:
                        layoutRed1.setVisibility(View.VISIBLE);
                        tvRed1Result.setText(list.get(i).getResult());
                        tvScore5.setText("测试结果" + list.get(i).getScore() + "分");
                        tvScore5.setVisibility(View.VISIBLE);
                        if (list.get(i).getFrontId() == 0) {
                            if (Integer.parseInt(list.get(i).getScore()) > 0) {
                                tvRed1Text1.setVisibility(View.VISIBLE);//付诸实践
                                tvRed1Text2.setVisibility(View.GONE);
                            } else {
                                tvRed1Text1.setVisibility(View.GONE);//付诸实践
                                tvRed1Text2.setVisibility(View.GONE);
                            }
                        } else {
                            tvRed1Text1.setVisibility(View.GONE);//付诸实践
                            tvRed1Text2.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }
        }
    }

    /**
     * One handler serves the back button and the three tappable views of each of the 11 sections.
     * The header opens GreenTest1Activity, text1 opens PutIntoPracticeActivity and text2 opens
     * ComparedActivity. Each section passes "which", its position on screen (1 to 11), and
     * "mType", the question number, and reads the list entry at index mType - 1. For example, red2
     * is fifth on screen but shows question 11, so it sends which 5 and mType 11 and reads
     * list.get(10).
     */
    @OnClick({R.id.title_img_back, R.id.green1, R.id.green_text1, R.id.green_text2,
            R.id.green2, R.id.green1_text1, R.id.green1_text2,
            R.id.green3, R.id.green2_text1, R.id.green2_text2,
            R.id.red1, R.id.red_text1, R.id.red_text2,
            R.id.red2, R.id.red1_text1, R.id.red1_text2,
            R.id.blue1, R.id.blue_text1, R.id.blue_text2,
            R.id.yellow1, R.id.yellow_text1, R.id.yellow_text2,
            R.id.purple1, R.id.purple_text1, R.id.purple_text2,
            R.id.cyan1, R.id.cyan_text1, R.id.cyan_text2,
            R.id.cyan2, R.id.cyan1_text1, R.id.cyan1_text2,
            R.id.gray1, R.id.gray_text1, R.id.gray_text2,})
    public void onViewClicked(View view) {
        // Three Intent variables serve the three kinds of target; each click assigns only the one
        // its branch needs.
        Intent intent;
        Intent mIntent;
        Intent myIntent;
        switch (view.getId()) {
            // Back only closes this screen; nothing is sent back to the caller.
            case R.id.title_img_back:
                finish();
                break;
            // The header passes the record's time and id, plus the chosen entry's test id and
            // front id. The entry extras are added only when list holds data, so before the first
            // load arrives the target receives only mTime, mId, which and mType.
            case R.id.green1://第一个绿色
                intent = new Intent(this, GreenTest1Activity.class);
                intent.putExtra("which", 1);//选中的把
                intent.putExtra("mTime", mTime);
                intent.putExtra("mId", mId);
                if (list.size() > 0) {
                    intent.putExtra("mTestId", list.get(0).getTestId());
                    intent.putExtra("mFrontId", list.get(0).getFrontId());
                }
                intent.putExtra("mType", 1);
                startActivity(intent);
                break;

            // Passes the entry's score string unchanged under "mScore", together with the screen
            // position under "which". No record id or time is sent on this path.
            case R.id.green_text1:
                mIntent = new Intent(this, PutIntoPracticeActivity.class);
                mIntent.putExtra("which", 1);
                mIntent.putExtra("mScore", list.get(0).getScore());
                startActivity(mIntent);

                break;
            // Sends the entry's test and front ids when list holds data, mType as the question
            // number, and "canIn" as false.
            case R.id.green_text2:
                myIntent = new Intent(this, ComparedActivity.class);
                myIntent.putExtra("which", 1);
                if (list.size() > 0) {
                    myIntent.putExtra("mTestId", list.get(0).getTestId());
                    myIntent.putExtra("mFrontId", list.get(0).getFrontId());
                }
                myIntent.putExtra("mType", 1);
                myIntent.putExtra("canIn", false);//不让点击付诸实践
                startActivity(myIntent);

                break;

            // Second section: which 2, question 2, entry index 1.
            case R.id.green2:
                intent = new Intent(this, GreenTest1Activity.class);
                intent.putExtra("which", 2);//选中的把
                intent.putExtra("mTime", mTime);
                intent.putExtra("mId", mId);
                if (list.size() > 0) {
                    intent.putExtra("mTestId", list.get(1).getTestId());
                    intent.putExtra("mFrontId", list.get(1).getFrontId());
                }
                intent.putExtra("mType", 2);
                startActivity(intent);
                break;

            // Practice link of question 2, forwarding the score of entry index 1.
            case R.id.green1_text1:

                mIntent = new Intent(this, PutIntoPracticeActivity.class);
                mIntent.putExtra("which", 2);
                mIntent.putExtra("mScore", list.get(1).getScore());
                startActivity(mIntent);
                break;
            case R.id.green1_text2:
                myIntent = new Intent(this, ComparedActivity.class);
                myIntent.putExtra("which", 2);
                if (list.size() > 0) {
                    myIntent.putExtra("mTestId", list.get(1).getTestId());
                    myIntent.putExtra("mFrontId", list.get(1).getFrontId());
                }
                myIntent.putExtra("mType", 2);
                myIntent.putExtra("canIn", false);//不让点击付诸实践
                startActivity(myIntent);

                break;


            // Third section: which 3, question 3, entry index 2.
            case R.id.green3:
                intent = new Intent(this, GreenTest1Activity.class);
                intent.putExtra("which", 3);//选中的把
                intent.putExtra("mTime", mTime);
                intent.putExtra("mId", mId);
                if (list.size() > 0) {
                    intent.putExtra("mTestId", list.get(2).getTestId());
                    intent.putExtra("mFrontId", list.get(2).getFrontId());
                }
                intent.putExtra("mType", 3);
                startActivity(intent);
                break;

            case R.id.green2_text1:
                mIntent = new Intent(this, PutIntoPracticeActivity.class);
                mIntent.putExtra("which", 3);
                mIntent.putExtra("mScore", list.get(2).getScore());
                startActivity(mIntent);

                break;
            case R.id.green2_text2:
                myIntent = new Intent(this, ComparedActivity.class);
                myIntent.putExtra("which", 3);
                if (list.size() > 0) {
                    myIntent.putExtra("mTestId", list.get(2).getTestId());
                    myIntent.putExtra("mFrontId", list.get(2).getFrontId());
                }
                myIntent.putExtra("mType", 3);
                myIntent.putExtra("canIn", false);//不让点击付诸实践
                startActivity(myIntent);

                break;
            // Fourth section: which 4, question 4, entry index 3; the last header whose position
            // and question number agree.
            case R.id.red1:
                intent = new Intent(this, GreenTest1Activity.class);
                intent.putExtra("which", 4);//选中的把
                intent.putExtra("mTime", mTime);
                intent.putExtra("mId", mId);
                if (list.size() > 0) {
                    intent.putExtra("mTestId", list.get(3).getTestId());
                    intent.putExtra("mFrontId", list.get(3).getFrontId());
                }
                intent.putExtra("mType", 4);
                startActivity(intent);
                break;
            case R.id.red_text1:
                mIntent = new Intent(this, PutIntoPracticeActivity.class);
                mIntent.putExtra("which", 4);
                mIntent.putExtra("mScore", list.get(3).getScore());
                startActivity(mIntent);
                break;
            case R.id.red_text2:
                myIntent = new Intent(this, ComparedActivity.class);
                myIntent.putExtra("which", 4);
                if (list.size() > 0) {
                    myIntent.putExtra("mTestId", list.get(3).getTestId());
                    myIntent.putExtra("mFrontId", list.get(3).getFrontId());
                }
                myIntent.putExtra("mType", 4);
                myIntent.putExtra("canIn", false);//不让点击付诸实践
                startActivity(myIntent);
                break;
            // Fifth on screen but question 11. This branch and its two links read list.get(10),
            // and the header and comparison link send mType 11 while which stays 5.
            case R.id.red2:
                intent = new Intent(this, GreenTest1Activity.class);
                intent.putExtra("which", 5);//选中的把
                intent.putExtra("mTime", mTime);
                intent.putExtra("mId", mId);
                if (list.size() > 0) {
                    intent.putExtra("mTestId", list.get(10).getTestId());
                    intent.putExtra("mFrontId", list.get(10).getFrontId());
                }
                intent.putExtra("mType", 11);
                startActivity(intent);
                break;
            // Practice link of question 11; like every text1 branch it reads the entry without a
            // size check.
            case R.id.red1_text1:
                mIntent = new Intent(this, PutIntoPracticeActivity.class);
                mIntent.putExtra("which", 5);
                mIntent.putExtra("mScore", list.get(10).getScore());
                startActivity(mIntent);
                break;
            case R.id.red1_text2:
                myIntent = new Intent(this, ComparedActivity.class);
                myIntent.putExtra("which", 5);
                if (list.size() > 0) {
                    myIntent.putExtra("mTestId", list.get(10).getTestId());
                    myIntent.putExtra("mFrontId", list.get(10).getFrontId());
                }
                myIntent.putExtra("mType", 11);
                myIntent.putExtra("canIn", false);//不让点击付诸实践
                startActivity(myIntent);
                break;
            // From here on, position and question differ by one. Blue is sixth on screen and shows
            // question 5, so it reads list.get(4) and sends mType 5.
            case R.id.blue1:
                intent = new Intent(this, GreenTest1Activity.class);
                intent.putExtra("which", 6);//选中的把
                intent.putExtra("mTime", mTime);
                intent.putExtra("mId", mId);
                if (list.size() > 0) {
                    intent.putExtra("mTestId", list.get(4).getTestId());
                    intent.putExtra("mFrontId", list.get(4).getFrontId());
                }
                intent.putExtra("mType", 5);
                startActivity(intent);
                break;
            // Practice link of question 5, sent with screen position 6.
            case R.id.blue_text1:

                mIntent = new Intent(this, PutIntoPracticeActivity.class);
                mIntent.putExtra("which", 6);
                mIntent.putExtra("mScore", list.get(4).getScore());
                startActivity(mIntent);
                break;
            case R.id.blue_text2:
                myIntent = new Intent(this, ComparedActivity.class);
                myIntent.putExtra("which", 6);
                if (list.size() > 0) {
                    myIntent.putExtra("mTestId", list.get(4).getTestId());
                    myIntent.putExtra("mFrontId", list.get(4).getFrontId());
                }
                myIntent.putExtra("mType", 5);
                myIntent.putExtra("canIn", false);//不让点击付诸实践
                startActivity(myIntent);
                break;
            // Yellow: which 7, question 6, entry index 5.
            case R.id.yellow1:
                intent = new Intent(this, GreenTest1Activity.class);
                intent.putExtra("which", 7);//选中的把
                intent.putExtra("mTime", mTime);
                intent.putExtra("mId", mId);
                if (list.size() > 0) {
                    intent.putExtra("mTestId", list.get(5).getTestId());
                    intent.putExtra("mFrontId", list.get(5).getFrontId());
                }
                intent.putExtra("mType", 6);
                startActivity(intent);
                break;
            case R.id.yellow_text1:
                mIntent = new Intent(this, PutIntoPracticeActivity.class);
                mIntent.putExtra("which", 7);
                mIntent.putExtra("mScore", list.get(5).getScore());
                startActivity(mIntent);
                break;
            case R.id.yellow_text2:
                myIntent = new Intent(this, ComparedActivity.class);
                myIntent.putExtra("which", 7);
                if (list.size() > 0) {
                    myIntent.putExtra("mTestId", list.get(5).getTestId());
                    myIntent.putExtra("mFrontId", list.get(5).getFrontId());
                }
                myIntent.putExtra("mType", 6);
                myIntent.putExtra("canIn", false);//不让点击付诸实践
                startActivity(myIntent);
                break;
            // Purple: which 8, question 7, entry index 6.
            case R.id.purple1:
                intent = new Intent(this, GreenTest1Activity.class);
                intent.putExtra("which", 8);//选中的把
                intent.putExtra("mTime", mTime);
                intent.putExtra("mId", mId);
                if (list.size() > 0) {
                    intent.putExtra("mTestId", list.get(6).getTestId());
                    intent.putExtra("mFrontId", list.get(6).getFrontId());
                }
                intent.putExtra("mType", 7);
                startActivity(intent);
                break;
            case R.id.purple_text1:
                mIntent = new Intent(this, PutIntoPracticeActivity.class);
                mIntent.putExtra("which", 8);
                mIntent.putExtra("mScore", list.get(6).getScore());
                startActivity(mIntent);
                break;
            case R.id.purple_text2:
                myIntent = new Intent(this, ComparedActivity.class);
                myIntent.putExtra("which", 8);
                if (list.size() > 0) {
                    myIntent.putExtra("mTestId", list.get(6).getTestId());
                    myIntent.putExtra("mFrontId", list.get(6).getFrontId());
                }
                myIntent.putExtra("mType", 7);
                myIntent.putExtra("canIn", false);//不让点击付诸实践
                startActivity(myIntent);
                break;

            // First cyan section: which 9, question 8, entry index 7.
            case R.id.cyan1:
                intent = new Intent(this, GreenTest1Activity.class);
                intent.putExtra("which", 9);//选中的把
                intent.putExtra("mTime", mTime);
                intent.putExtra("mId", mId);
                if (list.size() > 0) {
                    intent.putExtra("mTestId", list.get(7).getTestId());
                    intent.putExtra("mFrontId", list.get(7).getFrontId());
                }
                intent.putExtra("mType", 8);
                startActivity(intent);
                break;
            case R.id.cyan_text1:
                mIntent = new Intent(this, PutIntoPracticeActivity.class);
                mIntent.putExtra("which", 9);
                mIntent.putExtra("mScore", list.get(7).getScore());
                startActivity(mIntent);
                break;
            case R.id.cyan_text2:
                myIntent = new Intent(this, ComparedActivity.class);
                myIntent.putExtra("which", 9);
                if (list.size() > 0) {
                    myIntent.putExtra("mTestId", list.get(7).getTestId());
                    myIntent.putExtra("mFrontId", list.get(7).getFrontId());
                }
                myIntent.putExtra("mType", 8);
                myIntent.putExtra("canIn", false);//不让点击付诸实践
                startActivity(myIntent);
                break;
            // Second cyan section: which 10, question 9, entry index 8.
            case R.id.cyan2:
                intent = new Intent(this, GreenTest1Activity.class);
                intent.putExtra("which", 10);//选中的把
                intent.putExtra("mTime", mTime);
                intent.putExtra("mId", mId);
                if (list.size() > 0) {
                    intent.putExtra("mTestId", list.get(8).getTestId());
                    intent.putExtra("mFrontId", list.get(8).getFrontId());
                }
                intent.putExtra("mType", 9);
                startActivity(intent);
                break;
            case R.id.cyan1_text1:
                mIntent = new Intent(this, PutIntoPracticeActivity.class);
                mIntent.putExtra("which", 10);
                mIntent.putExtra("mScore", list.get(8).getScore());
                startActivity(mIntent);
                break;
            case R.id.cyan1_text2:
                myIntent = new Intent(this, ComparedActivity.class);
                myIntent.putExtra("which", 10);
                if (list.size() > 0) {
                    myIntent.putExtra("mTestId", list.get(8).getTestId());
                    myIntent.putExtra("mFrontId", list.get(8).getFrontId());
                }
                myIntent.putExtra("mType", 9);
                myIntent.putExtra("canIn", false);//不让点击付诸实践
                startActivity(myIntent);
                break;
            // Gray, the last section on screen: which 11, question 10, entry index 9.
            case R.id.gray1:
                intent = new Intent(this, GreenTest1Activity.class);
                intent.putExtra("which", 11);//选中的把
                intent.putExtra("mTime", mTime);
                intent.putExtra("mId", mId);
                if (list.size() > 0) {
                    intent.putExtra("mTestId", list.get(9).getTestId());
                    intent.putExtra("mFrontId", list.get(9).getFrontId());
                }
                intent.putExtra("mType", 10);
                startActivity(intent);
                break;
            // Forwards the score of question 10 with screen position 11.
            case R.id.gray_text1:
                mIntent = new Intent(this, PutIntoPracticeActivity.class);
                mIntent.putExtra("which", 11);
                mIntent.putExtra("mScore", list.get(9).getScore());
                startActivity(mIntent);
                break;
            // Comparison link of question 10. It sends mType 10 and entry index 9's ids, with
            // "canIn" false as in every text2 branch.
            case R.id.gray_text2:
                myIntent = new Intent(this, ComparedActivity.class);
                myIntent.putExtra("which", 11);
                if (list.size() > 0) {
                    myIntent.putExtra("mTestId", list.get(9).getTestId());
                    myIntent.putExtra("mFrontId", list.get(9).getFrontId());
                }
                myIntent.putExtra("mType", 10);
                myIntent.putExtra("canIn", false);//不让点击付诸实践
                startActivity(myIntent);
                break;

        }
    }
}
