package com.elvano.healthyarchives.com.jklc.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.AddOrAmendModel;
import com.elvano.healthyarchives.com.jklc.entity.TestDetailsModel;
import com.elvano.healthyarchives.com.jklc.entity.TestResult;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.view.NoPreloadViewPager;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

public class GreenTest1Activity extends BaseActivity {

    @BindView(R.id.title)
    RelativeLayout rlBg;
    @BindView(R.id.rl_hint)
    RelativeLayout rlHint;
    @BindView(R.id.title_save)
    TextView titleSave;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.vp)
    NoPreloadViewPager vp;

    private int which;
    private int mScore = 0;
    private int mType;
    private String mTime;
    private TestResult mChangeInfo;
    private String mSex;


    /**
     * Counts the answers among Q1 to Q36 that equal "1"; a null or any other value adds nothing.
     * Each match increments the mScore field, and that field's value is returned.
     */
    private int getScore() {
        String Q1 = mChangeInfo.getQ1();
        String Q2 = mChangeInfo.getQ2();
        String Q3 = mChangeInfo.getQ3();
        String Q4 = mChangeInfo.getQ4();
        String Q5 = mChangeInfo.getQ5();
        String Q6 = mChangeInfo.getQ6();
        String Q7 = mChangeInfo.getQ7();
        String Q8 = mChangeInfo.getQ8();
        String Q9 = mChangeInfo.getQ9();
        String Q10 = mChangeInfo.getQ10();
        String Q11 = mChangeInfo.getQ11();
        String Q12 = mChangeInfo.getQ12();
        String Q13 = mChangeInfo.getQ13();
        String Q14 = mChangeInfo.getQ14();
        String Q15 = mChangeInfo.getQ15();
        String Q16 = mChangeInfo.getQ16();
        String Q17 = mChangeInfo.getQ17();
        String Q18 = mChangeInfo.getQ18();
        String Q19 = mChangeInfo.getQ19();
        String Q20 = mChangeInfo.getQ20();
        String Q21 = mChangeInfo.getQ21();
        String Q22 = mChangeInfo.getQ22();
        String Q23 = mChangeInfo.getQ23();
        String Q24 = mChangeInfo.getQ24();
        String Q25 = mChangeInfo.getQ25();
        String Q26 = mChangeInfo.getQ26();
        String Q27 = mChangeInfo.getQ27();
        String Q28 = mChangeInfo.getQ28();
        String Q29 = mChangeInfo.getQ29();
        String Q30 = mChangeInfo.getQ30();
        String Q31 = mChangeInfo.getQ31();
        String Q32 = mChangeInfo.getQ32();
        String Q33 = mChangeInfo.getQ33();
        String Q34 = mChangeInfo.getQ34();
        String Q35 = mChangeInfo.getQ35();
        String Q36 = mChangeInfo.getQ36();
        if (TextUtils.equals("1", Q1)) {
            mScore++;
        }
        if (TextUtils.equals("1", Q2)) {
            mScore++;
        }
        if (TextUtils.equals("1", Q3)) {
            mScore++;
        }
        if (TextUtils.equals("1", Q4)) {
            mScore++;
        }
        if (TextUtils.equals("1", Q5)) {
            mScore++;
        }
        if (TextUtils.equals("1", Q6)) {
            mScore++;
        }
        if (TextUtils.equals("1", Q7)) {
            mScore++;
        }
        if (TextUtils.equals("1", Q8)) {
            mScore++;
        }
        if (TextUtils.equals("1", Q9)) {
            mScore++;
        }
        if (TextUtils.equals("1", Q10)) {
            mScore++;
        }
        if (TextUtils.equals("1", Q11)) {
            mScore++;
        }
        if (TextUtils.equals("1", Q12)) {
            mScore++;
        }
        if (TextUtils.equals("1", Q13)) {
            mScore++;
        }
        if (TextUtils.equals("1", Q14)) {
            mScore++;
        }
        if (TextUtils.equals("1", Q15)) {
            mScore++;
        }
        if (TextUtils.equals("1", Q16)) {
            mScore++;
        }
        if (TextUtils.equals("1", Q17)) {
            mScore++;
        }
        if (TextUtils.equals("1", Q18)) {
            mScore++;
        }
        if (TextUtils.equals("1", Q19)) {
            mScore++;
        }
        if (TextUtils.equals("1", Q20)) {
            mScore++;
        }
        if (TextUtils.equals("1", Q21)) {
            mScore++;
        }
        if (TextUtils.equals("1", Q22)) {
            mScore++;
        }
        if (TextUtils.equals("1", Q23)) {
            mScore++;
        }
        if (TextUtils.equals("1", Q24)) {
            mScore++;
        }
        if (TextUtils.equals("1", Q25)) {
            mScore++;
        }
        if (TextUtils.equals("1", Q26)) {
            mScore++;
        }
        if (TextUtils.equals("1", Q27)) {
            mScore++;
        }
        if (TextUtils.equals("1", Q28)) {
            mScore++;
        }
        if (TextUtils.equals("1", Q29)) {
            mScore++;
        }
        if (TextUtils.equals("1", Q30)) {
            mScore++;
        }
        if (TextUtils.equals("1", Q31)) {
            mScore++;
        }
        if (TextUtils.equals("1", Q32)) {
            mScore++;
        }
        if (TextUtils.equals("1", Q33)) {
            mScore++;
        }
        if (TextUtils.equals("1", Q34)) {
            mScore++;
        }
        if (TextUtils.equals("1", Q35)) {
            mScore++;
        }
        if (TextUtils.equals("1", Q36)) {
            mScore++;
        }
        return mScore;
    }

    /**
     * 根据不同的类型，改变背景颜色
     */
    private void selectiveType() {
        // Several values of which share one colour. A value outside 1 to 11 leaves the background
        // unchanged.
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
    }

    /**
     * EventBus delivers this on the main thread. Only the "refresh_monitor" string closes the
     * screen; any other string is ignored.
     */
    public void onEventMainThread(String isFinish) {
        if (TextUtils.equals("refresh_monitor", isFinish)) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name must match the one in onPageEnd so the analytics start and end pair up.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("GreenTest1Activity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("GreenTest1Activity");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering on destroy keeps the bus from delivering events to a finished activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Starts an asynchronous load for the given id and type; the result arrives through the
     * listener.
     */
    private void getOneDayOneData(int mId, int mType) {
        JsonBean jsonBean=new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String s) {
                TestDetailsModel testDetailsModel = GsonUtil.parseJsonToBean(s, TestDetailsModel.class);
                // The pager is built only on errorCode 0. Any other reply leaves it without an
                // adapter.
                if (testDetailsModel!=null&&testDetailsModel.getErrorCode()==0){
                    // Null data keeps the previous mChangeInfo instead of clearing it.
                    if (testDetailsModel.getData()!=null){
                        mChangeInfo = testDetailsModel.getData();
                    }
                    // The listener may be called off the main thread, so views are touched only
                    // inside runOnUiThread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Save is shown only for a loaded record that already has a score.
                            // This also keeps the save handler from running with a null
                            // mChangeInfo.
                            if (mChangeInfo != null && !TextUtils.isEmpty(mChangeInfo.getScore())) {
                                titleSave.setVisibility(View.VISIBLE);
                            } else {
                                titleSave.setVisibility(View.GONE);
                            }
                            // The adapter is created only after the data arrives, so pages never
                            // show an empty record.
                            VpAdapter adapter = new VpAdapter();
                            vp.setAdapter(adapter);
                            vp.setCurrentItem(0);
                            // Swiping is turned off, so pages change only through code.
                            vp.setNoScroll(true);
                        }
                    });
                }
            }

            @Override
            public void isFailure(String s) {

            }
        });
        // The network call runs on its own thread to keep it off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                jsonBean.obtainOneDayOneData(mId,mType);
            }
        }).start();
    }


    /**
     * Returns true as soon as the request thread starts, before any reply, so the result says
     * nothing about whether the save succeeded.
     */
    private boolean getAddOrAmend(int type, Object mChangeInfo, String time) {
        JsonBean jsonBean=new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String s) {
               AddOrAmendModel addOrAmendModel = GsonUtil.parseJsonToBean(s, AddOrAmendModel.class);
               // The activity closes only on errorCode 0. A parse failure, another error code or
               // isFailure leaves the screen open with no message.
               if (addOrAmendModel!=null&&addOrAmendModel.getErrorCode()==0){
                   AddOrAmendModel.DataBean mData = addOrAmendModel.getData();
                   // The saved DataBean is posted to EventBus subscribers before this screen
                   // closes, so listeners get it while the activity still exists.
                   EventBus.getDefault().post(mData);
                   finish();
               }
            }

            @Override
            public void isFailure(String s) {

            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The lambda captures the parameter mChangeInfo, not the field of the same name.
                jsonBean.obtainAddOrAmend(type,mChangeInfo,time);
            }
        }).start();
        return true;
    }

    @Override
    public void onBackPressed() {
        // The back key goes through the same backTip path as the title back button.
        backTip();
    }

    @OnClick({R.id.title_img_back, R.id.img_close, R.id.view, R.id.title_save, R.id.img_hint})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_back:
                backTip();
                break;
            case R.id.img_close:
                rlHint.setVisibility(View.GONE);
                break;
            case R.id.view:
            case R.id.img_hint:
                // Tapping the view or the hint icon only ever shows the hint; only img_close hides
                // it.
                if (rlHint.getVisibility() == View.GONE) {
                    rlHint.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.title_save:
                int score=getScore();
                // The score is stored as a decimal string, for example 5 becomes "5".
                mChangeInfo.setScore(""+score);
                // The result text depends on which and, for which 5, on mSex.
                mChangeInfo.setResult(getResult(score));
                getAddOrAmend(mType, mChangeInfo, mTime);
                break;
        }
    }

    /**
     * Maps a score to a result sentence using bands chosen by which. For example, with which 1 a
     * score of 0 means none, 1 to 3 mild, 4 to 12 moderate and 13 or more severe. It returns an
     * empty string when which is outside 1 to 11, and for which 5 when mSex is neither "1" nor
     * "2".
     */
    private String getResult(int score) {
        String mResult="";
        if (which == 1) {//缺镁
                if(score==0){
                    mResult="未发现您缺乏镁";
                }else if(score>0&&score<=3){
                    mResult="你体内可能只是轻微缺乏镁";
                }else if(score>=4&&score<=12){
                    mResult="你体内可能中度缺乏镁";
                }else{
                    mResult="你体内可能严重缺乏镁";
                }
        } else if (which == 2) {//维生素D
                if(score==0){
                    mResult="未发现您缺乏维生素D";
                }else if(score>0&&score<=3){
                    mResult="你体内的维生素D可能过低";
                }else{
                    mResult="你可能严重缺乏维生素D";
                }
        } else if (which == 3) {//脂肪酸
                if(score==0){
                    mResult="未发现您缺乏omega-3脂肪酸";
                }else if(score>0&&score<=4){
                    mResult="你体内可能轻度缺乏脂肪酸";
                }else if(score>=5&&score<=7){
                    mResult="你体内可能中度缺乏脂肪酸";
                }else{
                    mResult="你体内可能严重缺乏脂肪酸";
                }
        } else if (which == 4) {//甲状腺功能
                if (score == 0) {
                    mResult = "未发现您甲状腺功能偏低";
                } else if (score > 0 && score <= 3) {
                    mResult = "你的甲状腺功能可能轻度偏低";
                } else if (score >= 4 && score <= 7) {
                    mResult = "你的甲状腺功能可能中度偏低";
                } else {
                    mResult = "你的甲状腺功能可能严重偏低";
                }
        } else if (which == 5) {//性激素，按性别分别计分
                // Besides choosing the text, this branch also changes the screen title.
                titleText.setText("性激素失衡测验");
                // Sex "1" uses bands that end at 4 and 6. Sex "2" uses higher bands that end at 9
                // and 14, so the same score can read milder.
                if (TextUtils.equals("1", mSex)) {
                    if (score == 0) {
                        mResult = "未发现您性激素失衡";
                    } else if (score > 0 && score <= 4) {
                        mResult = "你的性激素可能轻微失衡";
                    } else if (score >= 5 && score <= 6) {
                        mResult = "你的性激素可能中度失衡";
                    } else {
                        mResult = "你的性激素功能可能严重偏低";
                    }
                } else if (TextUtils.equals("2", mSex)) {
                    if (score == 0) {
                        mResult = "未发现您性激素失衡";
                    } else if (score > 0 && score <= 9) {
                        mResult = "你的性激素可能轻微失衡";
                    } else if (score >= 10 && score <= 14) {
                        mResult = "你的性激素可能中度失衡";
                    } else {
                        mResult = "你的性激素功能可能严重偏低";
                    }
                }
        } else if (which == 6) {//炎症
                if (score == 0) {
                    mResult = "未发现您有炎症问题";
                } else if (score > 0 && score <= 6) {
                    mResult = "你可能轻度发炎";
                } else if (score >= 7 && score <= 9) {
                    mResult = "你可能中度发炎";
                } else {
                    mResult = "你可能严重发炎";
                }
        }else if(which == 7){//肠道
                if(score==0){
                    mResult="未发现您有肠道问题";
                }else if(score>0&&score<=8){
                    mResult="你可能有轻度的肠道问题";
                }else if(score>=9&&score<=12){
                    mResult="你可能有中度的肠道问题";
                }else{
                    mResult="你可能有严重的肠道问题";
                }
        } else if (which == 8) {//中毒
                if (score == 0) {
                    mResult = "未发现您有中毒情况";
                } else if (score > 0&&score <= 6) {
                    mResult = "你可能轻微中毒";
                } else if (score>=7&&score<=9) {
                    mResult = "你可能中度中毒";
                } else {
                    mResult = "你可能严重中毒";
                }
        } else if (which == 9) {//体力
                if (score == 0) {
                    mResult = "未发现您能量新陈代谢有问题";
                } else if (score > 0&&score <= 6) {
                    mResult = "你可能只是体力有点不佳";
                } else if (score>=7&&score<=9) {
                    mResult = "你可能体力中度不佳";
                } else {
                    mResult = "你可能体力严重不佳";
                }
        } else if (which == 10) {//氧化压力
                if (score == 0) {
                    mResult = "未发现您有氧化压力";
                } else if (score >0&&score <= 9) {
                    mResult = "你可能有轻度的氧化压力";
                }  else {
                    mResult = "你可能有严重的氧化压力";
                }
        } else if (which == 11) {//肾上腺功能
                if(score==0){
                    mResult="未发现您肾上腺功能失常";
                }else if(score>0 && score<=7){
                    mResult="你的肾上腺可能轻微失常";
                }else if(score>=8 && score<=10){
                    mResult="你的肾上腺可能中度失常";
                }else{
                    mResult="你的肾上腺可能严重失常";
                }
        }
        return mResult;
    }

}
