/*
 * Shows a side-by-side comparison of two test results chosen by the launching Intent, and on
 * leaving reports the score back over EventBus. onCreate makes the status bar transparent and
 * full-screen, binds the views and calls doBusiness, which reads the extras, colours and titles
 * the header from which, attaches an adapter over mDataList and starts the background load. The
 * load runs the request on a new thread, and its success callback parses the JSON, then switches
 * to the UI thread to fill the score labels and the list. Both the back icon and the back key post
 * the same two events when canIn is true, then finish.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.adapter.DataComparisonItemAdapter;
import com.elvano.healthyarchives.com.jklc.entity.AddOrAmendModel;
import com.elvano.healthyarchives.com.jklc.entity.DataComparisonModel;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.view.NoScrollListView;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Sets its own layout in onCreate; bindLayout, initParms and initView are left empty here, and
 * doBusiness is called directly.
 */
public class ComparedActivity extends BaseActivity {


    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    /**
     * The title bar, bound as rlBg; selectiveType replaces its background.
     */
    @BindView(R.id.title)
    RelativeLayout rlBg;
    @BindView(R.id.img_hint)
    ImageView imgHint;
    @BindView(R.id.tv_check_blue)
    TextView tvCheckBlue;
    @BindView(R.id.tv_name)
    TextView tvText;
    @BindView(R.id.tv_first)
    TextView tvFirst;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.tv_first_score)
    TextView tvFirstScore;
    @BindView(R.id.tv_second_score)
    TextView tvSecondScore;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.listview)
    NoScrollListView listview;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    /**
     * Intent extras passed to the comparison request; each is -1 when the extra is missing.
     */
    private int mTestId;
    private int mFrontId;
    private int mType;
    /**
     * Chooses the header colour and title, and is also passed to the adapter; only the values 1 to
     * 11 are handled.
     */
    private int which;
    /**
     * The last parsed list; it is assigned inside the network callback and read by the UI
     * runnable.
     */
    private List<DataComparisonModel.DataBean> data;
    private DataComparisonItemAdapter dataComparisonItemAdapter;
    /**
     * The list the adapter was built with; it is updated in place with clear and addAll so the
     * adapter's reference stays valid.
     */
    private List<DataComparisonModel.DataBean> mDataList = new ArrayList<>();
    private AddOrAmendModel.DataBean mData;
    private int mScore;
    /**
     * Defaults to true; when the extra sets it false, leaving the screen posts nothing.
     */
    private boolean canIn = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStatusBarColor exists only from API 21; the layout flags let content draw under the
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_compare);
        // Binding must come before doBusiness, which uses the views at once.
        ButterKnife.bind(this);
        doBusiness(getApplicationContext());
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

    @Override
    public void doBusiness(Context mContext) {
        imgHint.setVisibility(View.GONE);
        tvCheckBlue.setVisibility(View.VISIBLE);
        mTestId = getIntent().getIntExtra("mTestId", -1);
        mFrontId = getIntent().getIntExtra("mFrontId", -1);
        mType = getIntent().getIntExtra("mType", -1);
        which = getIntent().getIntExtra("which", -1);
        mData = (AddOrAmendModel.DataBean) getIntent().getSerializableExtra("mData");
        mScore = getIntent().getIntExtra("mScore", -1);
        canIn = getIntent().getBooleanExtra("canIn", true);
        selectiveType();
        // The adapter starts over an empty list; the request callback fills it later.
        dataComparisonItemAdapter = new DataComparisonItemAdapter(mDataList, this, which);
        listview.setAdapter(dataComparisonItemAdapter);
        getDataComparison(mTestId, mFrontId, mType);
    }

    /**
     * Two separate if-chains set the colour and the title. For example, which = 5 gives the red
     * background and the fifth title, while which = 0 or 12 changes neither and keeps the layout
     * defaults.
     */
    private void selectiveType() {
        if (which == 1 || which == 2 || which == 3) {
            rlBg.setBackground(getResources().getDrawable(R.drawable.bg_gradual_change_green));
        } else if (which == 4 || which == 5) {
            rlBg.setBackground(getResources().getDrawable(R.drawable.bg_gradual_change_red));
        } else if (which == 6) {
            rlBg.setBackground(getResources().getDrawable(R.drawable.bg_gradual_change_blue));
        } else if (which == 7) {
            rlBg.setBackground(getResources().getDrawable(R.drawable.bg_gradual_change_yellow));
        } else if (which == 8) {
            rlBg.setBackground(getResources().getDrawable(R.drawable.bg_gradual_change_purple));
        } else if (which == 9 || which == 10) {
            rlBg.setBackground(getResources().getDrawable(R.drawable.bg_gradual_change_cyan));
        } else if (which == 11) {
            rlBg.setBackground(getResources().getDrawable(R.drawable.bg_gradual_change_gray));
        }
        if (which == 1) {
            tvText.setText("镁测验");
        } else if (which == 2){
            tvText.setText("维生素D测验");
        } else if (which == 3){
            tvText.setText("OMEGA-3脂肪酸测验");
        } else if (which == 4){
            tvText.setText("甲状腺测验");
        } else if (which == 5){
            tvText.setText("性激素失衡测验");
        }else if (which==6){
            tvText.setText("炎症测验");
        }else if (which==7){
            tvText.setText("消化测验");
        }else if (which==8){
            tvText.setText("毒素测验");
        }else if (which==9){
            tvText.setText("能量新陈代谢测验");
        }else if (which==10){
            tvText.setText("氧化压力或生锈测验");
        }else if (which==11){
            tvText.setText("压力和肾上腺疲劳测验");
        }

    }

    @OnClick(R.id.title_img_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_back:
                // When allowed, stamps mScore into mData and posts the refresh string before the
                // record, so subscribers see them in that order.
                if (canIn) {
                    mData.setScore(mScore);
                    EventBus.getDefault().post("refresh_monitor");
                    EventBus.getDefault().post(mData);
                }
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Mirrors the back icon, so both ways out report the same events.
        if (canIn) {
            mData.setScore(mScore);
            EventBus.getDefault().post("refresh_monitor");
            EventBus.getDefault().post(mData);
        }
        finish();
    }

    /**
     * Loads the comparison between the two tests on a background thread and shows it.
     */

    private boolean getDataComparison(int testId, int frontId, int type) {
        final JsonBean jsonBean = new JsonBean();
        // The listener is registered on a fresh JsonBean before the request thread starts.
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String data) {
                DataComparisonModel dataComparisonModel = GsonUtil.parseJsonToBean(data,
                        DataComparisonModel.class);
                // A null model or a non-zero error code leaves the screen unchanged.
                if (dataComparisonModel != null) {
                    if (0 == dataComparisonModel.getErrorCode()) {
                        // Stored before posting so that the runnable reads the parsed list.
                        ComparedActivity.this.data = dataComparisonModel.getData();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (ComparedActivity.this.data != null && ComparedActivity.this.data.size() > 0) {
                                    // Overall scores come from the last entry and the header
                                    // values from the first; with entries [A, …, Z], tvFirst shows
                                    // A's front score and tvFirstScore shows Z's.
                                    String firstScore = ComparedActivity.this.data.get(ComparedActivity.this.data.size() - 1).getFrontScore();
                                    String scondScore = ComparedActivity.this.data.get(ComparedActivity.this.data.size() - 1).getTestScore();
                                    tvFirst.setText(ComparedActivity.this.data.get(0).getFrontScore());
                                    tvSecond.setText(ComparedActivity.this.data.get(0).getTestScore());
                                    tvFirstScore.setText(firstScore);
                                    tvSecondScore.setText(scondScore);

                                    // A tie counts as the first branch: 40 against 55 or 55
                                    // against 55 shows text1 and llLayout, while 60 against 55
                                    // shows text2 and hides llLayout.
                                    if (Integer.parseInt(firstScore) <= Integer.parseInt(scondScore)) {
                                        text1.setVisibility(View.VISIBLE);
                                        text2.setVisibility(View.GONE);
                                        llLayout.setVisibility(View.VISIBLE);
                                    } else {
                                        text1.setVisibility(View.GONE);
                                        text2.setVisibility(View.VISIBLE);
                                        llLayout.setVisibility(View.GONE);
                                    }
                                    mDataList.clear();
                                    for (int i = 0; i < ComparedActivity.this.data.size(); i++) {
                                        // Drops the entries named "测试题" or "score". The i-- makes
                                        // the element that shifts into slot i get checked too: if
                                        // slots 2 and 3 both match, removing slot 2 moves the
                                        // other into 2, and the loop revisits it.
                                        if("测试题".equals(ComparedActivity.this.data.get(i).getName())
                                                || "score".equals(ComparedActivity.this.data.get(i).getName())){
                                             ComparedActivity.this.data.remove(i);
                                             i--;
                                        }
                                    }
                                    // This runs after the scores were read above, so the last
                                    // entry was used before the filtering.
                                    mDataList.addAll(ComparedActivity.this.data);
                                    dataComparisonItemAdapter.notifyDataSetChanged();
                                }
                            }
                        });
                    }
                }
            }

            @Override
            public void isFailure(String message) {

            }
        });
        // The request runs off the main thread; the method returns true at once, on every path,
        // before any result arrives.
        new Thread(new Runnable() {
            @Override
            public void run() {
                jsonBean.obtainDataComparison(testId, frontId, type);
            }
        }).start();
        return true;
    }


    @Override
    protected void onResume() {
        super.onResume();
        //友盟页面统计开始
        MobclickAgent.onResume(this);
        // Page tracking starts here and ends in onPause under the same name, so each visible
        // period is paired.
        MobclickAgent.onPageStart("ComparedActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        //友盟页面统计结束
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("ComparedActivity");
    }
}
