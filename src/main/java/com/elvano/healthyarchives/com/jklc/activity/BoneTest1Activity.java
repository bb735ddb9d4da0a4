/*
 * Runs a yes/no osteoporosis-risk questionnaire with one question per page, then either opens a
 * result screen or saves the answers to the server. onCreate takes an answer record and a record
 * id from the Intent, and doBusiness reads the patient's sex from stored preferences before
 * attaching the inner pager adapter. The adapter builds one page per question: the male list (16
 * pages) for sex "1", the female list (18 pages) for "2", and 5 pages without question text for
 * any other value. Every page writes its answer into one shared OsteDisease record. The last
 * page's Next button passes that record to BoneResultActivity, and the title-bar save action sends
 * it through JsonBean on a worker thread. A successful save posts "refresh_monitor" and the record
 * on EventBus and closes the screen, and the activity also closes itself whenever it receives that
 * string.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.content.Intent;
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
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.CommonNetEntity;
import com.elvano.healthyarchives.com.jklc.entity.GetPatientInfo;
import com.elvano.healthyarchives.com.jklc.entity.OsteDisease;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.elvano.healthyarchives.com.jklc.view.NoPreloadViewPager;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

/**
 * 类描述：骨疾病评估
 */
public class BoneTest1Activity extends BaseActivity {

    /**
     * Record id taken from the "reaction_id" extra, or -1 when the caller sent none. Both -1 and 0
     * count as "no id": doBusiness then falls back to the record's own id. The resulting value is
     * passed on to the result screen from the last page.
     */
    private int mId;
    /**
     * The answer record shared by every page, the save request and the result screen. It starts as
     * the "druguseinformation" extra, or as a fresh record tagged as patient-created when none was
     * passed. It is assigned only in onCreate, so it is non-null from then on.
     */
    private OsteDisease mChangeInfo;
    /**
     * Shared "answered" flag for the page in use. It is set true whenever a yes/no button becomes
     * checked or a saved answer is restored, and set false each time a page is built.
     */
    private boolean mCanNext = false;
    /**
     * Sex code from the stored patient info. "1" selects the male question list and the male
     * answer-field mapping, and "2" selects the female ones. Any other value, null included, gives
     * a five-page pager whose pages get no question text.
     */
    private String mSex;

    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.rv_loading)
    RelativeLayout rvLoading;
    @BindView(R.id.title_text)
    TextView titleText;
    /**
     * Title-bar action used as the save button. doBusiness shows it only for a record that arrived
     * with an id and was created by the patient. It is made unclickable while a save is running
     * and made clickable again in every callback branch.
     */
    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    /**
     * Displays the record's judge role in place of the save action when that role is anything
     * other than the patient-created value.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Question pager. doBusiness calls setNoScroll(true) on it, and in the shown code its page
     * changes only through setCurrentItem in the Next and Last handlers.
     */
    @BindView(R.id.vp)
    NoPreloadViewPager vp;

    /**
     * Questions for sex "1", indexed by pager position: index 0 is question 1 and index 15 is
     * question 16, so getCount gives 16 pages. Index 10 is the low-androgen question, and the
     * drinking, smoking, exercise, dairy and outdoor questions follow at indices 11 to 15.
     */
    private static final String[] TITLE_MAN = new String[]{
            "1. 父母曾被诊断有骨质疏松或曾在轻摔后骨折？",
            "2. 父母中一人有驼背？",
            "3. 实际年龄超过40岁？",
            "4. 是否成年后因为轻摔后发生骨折？",
            "5. 是否经常摔倒（去年超过一次），或因为身体较虚弱而担心摔倒？",
            "6. 40岁后的身高是否减少超过3cm以上？",
            "7. 是否体质量过轻？（BMI 值少于19 kg/m²）",
            "8. 是否曾服用类固醇激素（例如可的松、泼尼松）连续超过3个月？（可的松通常用于治疗哮喘、类风湿关节炎和某些炎症疾病）",
            "9. 是否患有类风湿关节炎？",
            "10. 是否被诊断出有甲状腺功能亢进或是甲状旁腺功能亢进、Ⅰ型糖尿病、克罗恩病或乳糜泻等胃肠疾病或营养不良？",
            "11. 是否出现过阳痿、性欲减退或其他雄激素过低的相关症状？",
            "12. 是否经常大量饮酒（每天饮用超过两单位的乙醇，相当于啤酒1斤、葡萄酒3两或烈性酒1两？）",
            "13. 目前习惯吸烟或曾经吸烟？",
            "14. 每天运动量少于30min？（包括做家务、走路和跑步等）",
            "15. 是否不能食用乳制品，又没有服用钙片？",
            "16. 每天从事户外活动时间是否少于10min，又没有服用维生素D？"
    };

    /**
     * Questions for sex "2", 18 entries. Indices 10 to 12 hold three menstrual and ovary questions
     * where the male list has one androgen question at index 10. From the drinking question
     * onward, each female index is the male index plus two: drinking is index 13 here and index 11
     * in the male list.
     */
    private static final String[] TITLE_FEMALE = new String[]{
            "1.父母曾被诊断有骨质疏松或曾在轻摔后骨折？",
            "2. 父母中一人有驼背？",
            "3. 实际年龄超过40岁？",
            "4. 是否成年后因为轻摔后发生骨折？",
            "5. 是否经常摔倒（去年超过一次），或因为身体较虚弱而担心摔倒？",
            "6. 40岁后的身高是否减少超过3cm以上？",
            "7. 是否体质量过轻？（BMI 值少于19 kg/m²）",
            "8. 是否曾服用类固醇激素（例如可的松、泼尼松）连续超过3个月？（可的松通常用于治疗哮喘、类风湿关节炎和某些炎症疾病）",
            "9. 是否患有类风湿关节炎？",
            "10. 是否被诊断出有甲状腺功能亢进或是甲状旁腺功能亢进、Ⅰ型糖尿病、克罗恩病或乳糜泻等胃肠疾病或营养不良",
            "11. 是否在45岁或以前就停经？",
            "12. 除了怀孕、绝经或子宫切除外，是否曾停经超过12个月？",
            "13. 是否在50岁前切除卵巢又没有服用雌/孕激素补充剂？",
            "14. 是否经常大量饮酒（每天饮用超过两单位的乙醇，相当于啤酒1斤、葡萄酒3两或烈性酒1两？）",
            "15. 目前习惯吸烟或曾经吸烟？",
            "16. 每天运动量少于30min？（包括做家务、走路和跑步等）",
            "17. 是否不能食用乳制品，又没有服用钙片？",
            "18. 每天从事户外活动时间是否少于10min，又没有服用维生素D？"
    };


    /**
     * Reads the record and id from the Intent, binds the views, then fills the screen. The order
     * matters: doBusiness uses the ButterKnife-bound views and relies on the fallback record, so
     * it must run after bind and after the null check below.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIntExtra returns the default of -1 when the caller supplied no id.
        mId = getIntent().getIntExtra("reaction_id", -1);
        mChangeInfo = getIntent().getParcelableExtra("druguseinformation");
        setContentView(R.layout.activity_bone_test1);
        ButterKnife.bind(this);
        // No record was passed, so this is a new test. A blank record tagged "病人创建" keeps the save
        // action available in doBusiness and lets the last page open the result screen.
        if (mChangeInfo == null) {
            mChangeInfo = new OsteDisease();
            mChangeInfo.setJudgeRole("病人创建");
        }
        // Called from here rather than left to a base-class hook, because the layout is set and
        // bound in this method.
        doBusiness(getApplicationContext());
        // Subscribes to bus events so that onEventMainThread can close this screen. onDestroy
        // removes the subscription.
        EventBus.getDefault().register(this);
    }

    /**
     * Empty base-class hook; the Intent extras are read directly in onCreate instead.
     */
    @Override
    public void initParms(Bundle parms) {

    }

    /**
     * onCreate calls setContentView itself, so no layout id is supplied here.
     */
    @Override
    public int bindLayout() {
        return 0;
    }

    /**
     * Empty hook; views are bound by ButterKnife in onCreate.
     */
    @Override
    public void initView(View view) {

    }

    /**
     * Sets up the title bar, resolves the record id and the sex, then attaches the pager. The sex
     * has to be read before the adapter is set, because getCount, the question text and the
     * answer-field mapping all read mSex.
     */
    @Override
    public void doBusiness(Context mContext) {
        titleText.setText("IOF骨质疏松风险一分钟测试");
        // The save action is made visible only when the caller supplied a real id. For example, an
        // extra of 57 shows it, while a missing extra (-1) or 0 leaves its visibility untouched
        // here.
        if (mId != -1 && mId != 0) {
            titleEntry.setText("保存");
            titleEntry.setVisibility(View.VISIBLE);
        }
        // onCreate has already filled mChangeInfo, so this block runs on every call.
        if (mChangeInfo != null) {
            String judgeRole = mChangeInfo.getJudgeRole();
            // A record made by any other role is shown read-only: the save action is hidden even
            // if the id check above showed it, and the role text is shown instead.
            if (!TextUtils.equals("病人创建", judgeRole)) {
                titleEntry.setVisibility(View.GONE);
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(judgeRole);
            }
            // This runs after the visibility check above. An id taken from the record here is
            // therefore passed to the result screen, but it does not turn the save action on.
            if (mId == 0 || mId == -1) {
                mId = mChangeInfo.getId();
            }
        }
        // If no patient info is stored, mSex stays null and the pager falls back to 5 pages
        // without question text.
        GetPatientInfo getPatientInfo = (GetPatientInfo) PreferenceUtils.readObject(getApplicationContext(), OtherConstants.PATIENT_INFO);
        if (getPatientInfo != null) {
            mSex = getPatientInfo.getPatientInfo().getSex();
        }
        // getCount reads mSex on every call, and mSex is not changed after this point in the shown
        // code, so the page count stays the same for this screen.
        VpAdapter vpAdapter = new VpAdapter();
        vp.setAdapter(vpAdapter);
        vp.setCurrentItem(0);
        vp.setNoScroll(true);
    }

    /**
     * Handles the back arrow and the save action. A save runs in three steps: a listener is
     * attached to a new JsonBean, the button is disabled, and then a worker thread completes the
     * record and sends it.
     */
    @OnClick({R.id.title_img_back, R.id.title_entry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_back:
                // Back closes the screen without saving. The answers chosen so far exist only in
                // the in-memory record.
                finish();
                break;
            case R.id.title_entry:
                // The listener is attached before the worker thread starts, so it is already in
                // place when addOsteDisease reports back.
                final JsonBean jsonBean = new JsonBean();
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(String json) {
                        // A reply that does not parse gives null and takes the outer else branch,
                        // which only re-enables the button and shows nothing.
                        CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(json, CommonNetEntity.class);
                        if (commonNetEntity != null) {
                            int errorCode = commonNetEntity.getErrorCode();
                            switch (errorCode) {
                                // Error code 0 is the success case. Any other code re-enables the
                                // button without showing a message.
                                case 0:
                                    // The returned id is stored on the record before the record is
                                    // posted, so subscribers that receive it see the new id.
                                    mChangeInfo.setId(commonNetEntity.getId());
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            titleEntry.setClickable(true);
                                            // Every subscriber for String events receives this.
                                            // That includes this activity's own onEventMainThread,
                                            // which also calls finish.
                                            EventBus.getDefault().post("refresh_monitor");
                                            // The updated record itself is posted next, for
                                            // subscribers that take OsteDisease events.
                                            EventBus.getDefault().post(mChangeInfo);
                                            finish();
                                        }
                                    });
                                    break;
                                default:
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            titleEntry.setClickable(true);
                                        }
                                    });
                                    break;
                            }
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    titleEntry.setClickable(true);
                                }
                            });
                        }

                    }

                    @Override
                    public void isFailure(String json) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                titleEntry.setClickable(true);
                                ToastUtil.showToast("保存失败");
                            }
                        });
                    }
                });
                // The button is disabled before the request starts, so a second tap cannot start
                // another save. The success, other-error-code, parse-failure and failure paths
                // each turn it back on.
                titleEntry.setClickable(false);
                // The record is completed and sent off the UI thread. The callbacks above wrap all
                // view work in runOnUiThread, so they work whichever thread JsonBean calls them
                // on.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The patient id comes from the stored "userId" preference, or -1 if none
                        // is stored.
                        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
                        mChangeInfo.setPatientId(user_id);
                        // The role is reset to the patient-created value on every save, whatever
                        // role the record arrived with.
                        mChangeInfo.setJudgeRole("病人创建");
                        // All nineteen answer fields are read, including those the current sex
                        // never fills. A field the pages never wrote can be null.
                        String q1 = mChangeInfo.getQ1();
                        String q2 = mChangeInfo.getQ2();
                        String q3 = mChangeInfo.getQ3();
                        String q4 = mChangeInfo.getQ4();
                        String q5 = mChangeInfo.getQ5();
                        String q6 = mChangeInfo.getQ6();
                        String q7 = mChangeInfo.getQ7();
                        String q8 = mChangeInfo.getQ8();
                        String q9 = mChangeInfo.getQ9();
                        String q10 = mChangeInfo.getQ10();
                        String q11 = mChangeInfo.getQ11();
                        String q12 = mChangeInfo.getQ12();
                        String q13 = mChangeInfo.getQ13();
                        String q14 = mChangeInfo.getQ14();
                        String q15 = mChangeInfo.getQ15();
                        String q16 = mChangeInfo.getQ16();
                        String q17 = mChangeInfo.getQ17();
                        String q18 = mChangeInfo.getQ18();
                        String q19 = mChangeInfo.getQ19();
                        // any "yes" answer among q1..q19 gives result 1, otherwise 2
                        if (TextUtils.equals("1", q1)||TextUtils.equals("1", q2)||TextUtils.equals("1", q3)||TextUtils.equals("1", q4)
                                ||TextUtils.equals("1", q5)||TextUtils.equals("1", q6)||TextUtils.equals("1", q7)||TextUtils.equals("1", q8)
                                ||TextUtils.equals("1", q9)||TextUtils.equals("1", q10)||TextUtils.equals("1", q11)||TextUtils.equals("1", q12)
                                ||TextUtils.equals("1", q13)||TextUtils.equals("1", q14)||TextUtils.equals("1", q15)||TextUtils.equals("1", q16)
                                ||TextUtils.equals("1", q17)||TextUtils.equals("1", q18)||TextUtils.equals("1", q19)){
                            mChangeInfo.setTestResult(1);
                        } else {
                            // Reached when no field holds "1". For example, all answers "2", or a
                            // blank record whose fields are all null, since TextUtils.equals("1",
                            // null) is false.
                            mChangeInfo.setTestResult(2);
                        }
                        // Sends the record, passing the third argument unchanged. The outcome
                        // arrives through isSuccess or isFailure above.
                        jsonBean.addOsteDisease(getApplicationContext(), mChangeInfo, 2);
                    }
                }).start();
                break;
        }
    }

    /**
     * Releases the bus subscription taken in onCreate, so the bus no longer holds or calls this
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread for each posted String. Only "refresh_monitor" closes
     * the screen, whether this screen's own save posted it or some other code did. Any other
     * string is ignored.
     */
    public void onEventMainThread(String isFinish) {
        if (TextUtils.equals("refresh_monitor", isFinish)) {
            finish();
        }
    }

    /**
     * Reports the session resume and the start of this page to the Umeng analytics agent. onPause
     * sends the matching pause and page end under the same page name.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("BoneTest1Activity");
    }

    /**
     * Closes the analytics page opened in onResume. The page name must match the one given there
     * for the two calls to pair up.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("BoneTest1Activity");
    }

    /**
     * Builds one question page per position on demand. Each page wires its own Next, Last and
     * yes/no handlers to its captured position. The widget fields below are overwritten on every
     * instantiateItem call, so outside that call they refer to the most recently built page, which
     * may not be the one on screen.
     */
    public class VpAdapter extends PagerAdapter {

        /**
         * Answer buttons. Only rb1 (yes, stored as "1") and rb2 (no, stored as "2") are used; rb3
         * and rb4 are hidden on every page.
         */
        private RadioButton rb1;
        private RadioButton rb2;
        private RadioButton rb3;
        private RadioButton rb4;
        /**
         * Progress markers, one per question. The page at position k colours view(k+1) with blue0e
         * and colours all the others black_white.
         */
        private View view1;
        private View view2;
        private View view3;
        private View view4;
        private View view5;
        private View view6;
        private View view7;
        private View view8;
        private View view9;
        private View view10;
        private View view11;
        private View view12;
        private View view13;
        private View view14;
        private View view15;
        private View view16;
        private View view17;
        private View view18;
        private View llPosition;
        /**
         * Extra layout views made visible on every page. For sex "1", vv12 and vv13 are hidden
         * together with the last two markers.
         */
        private View vv1;
        private View vv2;
        private View vv3;
        private View vv4;
        private View vv5;
        private View vv6;
        private View vv7;
        private View vv8;
        private View vv9;
        private View vv10;
        private View vv11;
        private View vv12;
        private View vv13;
        /**
         * Question text. It is left unset when the sex is neither "1" nor "2".
         */
        private TextView tvProblem;
        /**
         * Shows the total question count, "16" or "18".
         */
        private TextView tvLastProblem;
        /**
         * Back button, hidden on the first page only.
         */
        private TextView tvLast;
        /**
         * Next button. On the last page for each sex its label becomes "查看结果" and it opens the
         * result screen instead of advancing.
         */
        private TextView tvNext;

        /**
         * Page count chosen by sex: "1" gives TITLE_MAN.length, which is 16, and "2" gives
         * TITLE_FEMALE.length, which is 18. Any other value, null included, gives 5.
         */
        @Override
        public int getCount() {
            return TextUtils.equals("1", mSex) ? TITLE_MAN.length : TextUtils.equals("2", mSex) ? TITLE_FEMALE.length : 5;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            final View v = View
                    .inflate(getApplicationContext(), R.layout.item_self_care_ability, null);
            // The adapter adds the page to the container itself; destroyItem removes it again.
            container.addView(v);
            // This reset comes before the saved answer is restored further down. Next takes the flag
            // afresh from its own page's buttons.
            mCanNext = false;
            // These lookups overwrite the widget references left by any page built earlier.
            tvNext = (TextView) v.findViewById(R.id.tv_next);
            tvLast = (TextView) v.findViewById(R.id.tv_last);
            tvProblem = (TextView) v.findViewById(R.id.tv_problem);
            tvLastProblem = (TextView) v.findViewById(R.id.tv_last_problem);
            view1 = v.findViewById(R.id.view1);
            view2 = v.findViewById(R.id.view2);
            view3 = v.findViewById(R.id.view3);
            view4 = v.findViewById(R.id.view4);
            view5 = v.findViewById(R.id.view5);
            view6 = v.findViewById(R.id.view6);
            view7 = v.findViewById(R.id.view7);
            view8 = v.findViewById(R.id.view8);
            view9 = v.findViewById(R.id.view9);
            view10 = v.findViewById(R.id.view10);
            view11 = v.findViewById(R.id.view11);
            view12 = v.findViewById(R.id.view12);
            view13 = v.findViewById(R.id.view13);
            view14 = v.findViewById(R.id.view14);
            view15 = v.findViewById(R.id.view15);
            view16 = v.findViewById(R.id.view16);
            view17 = v.findViewById(R.id.view17);
            view18 = v.findViewById(R.id.view18);
            vv1 = v.findViewById(R.id.vv1);
            vv2 = v.findViewById(R.id.vv2);
            vv3 = v.findViewById(R.id.vv3);
            vv4 = v.findViewById(R.id.vv4);
            vv5 = v.findViewById(R.id.vv5);
            vv6 = v.findViewById(R.id.vv6);
            vv7 = v.findViewById(R.id.vv7);
            vv8 = v.findViewById(R.id.vv8);
            vv9 = v.findViewById(R.id.vv9);
            vv10 = v.findViewById(R.id.vv10);
            vv11 = v.findViewById(R.id.vv11);
            vv12 = v.findViewById(R.id.vv12);
            vv13 = v.findViewById(R.id.vv13);
            rb1 = (RadioButton) v.findViewById(R.id.rb_1);
            rb2 = (RadioButton) v.findViewById(R.id.rb_2);
            rb3 = (RadioButton) v.findViewById(R.id.rb_3);
            rb4 = (RadioButton) v.findViewById(R.id.rb_4);
            llPosition = v.findViewById(R.id.ll_position);
            // Every question is yes/no: rb1 is labelled yes and rb2 is labelled no.
            rb1.setText("是");
            rb2.setText("否");
            rb3.setVisibility(View.GONE);
            rb4.setVisibility(View.GONE);
            // All markers and vv views are first made visible, so that only the sex check below
            // decides which ones are hidden.
            view6.setVisibility(View.VISIBLE);
            view7.setVisibility(View.VISIBLE);
            view8.setVisibility(View.VISIBLE);
            view9.setVisibility(View.VISIBLE);
            view10.setVisibility(View.VISIBLE);
            view11.setVisibility(View.VISIBLE);
            view12.setVisibility(View.VISIBLE);
            view13.setVisibility(View.VISIBLE);
            view14.setVisibility(View.VISIBLE);
            view15.setVisibility(View.VISIBLE);
            view16.setVisibility(View.VISIBLE);
            view17.setVisibility(View.VISIBLE);
            view18.setVisibility(View.VISIBLE);
            vv1.setVisibility(View.VISIBLE);
            vv2.setVisibility(View.VISIBLE);
            vv3.setVisibility(View.VISIBLE);
            vv4.setVisibility(View.VISIBLE);
            vv5.setVisibility(View.VISIBLE);
            vv6.setVisibility(View.VISIBLE);
            vv7.setVisibility(View.VISIBLE);
            vv8.setVisibility(View.VISIBLE);
            vv9.setVisibility(View.VISIBLE);
            vv10.setVisibility(View.VISIBLE);
            vv11.setVisibility(View.VISIBLE);
            vv12.setVisibility(View.VISIBLE);
            vv13.setVisibility(View.VISIBLE);
            // Male layout: 16 questions, so the last two markers and vv12/vv13 are hidden and the
            // count reads 16.
            if (TextUtils.equals("1", mSex)) {
                tvLastProblem.setText("16");
                view17.setVisibility(View.GONE);
                view18.setVisibility(View.GONE);
                vv12.setVisibility(View.GONE);
                vv13.setVisibility(View.GONE);
            } else if (TextUtils.equals("2", mSex)) {
                tvLastProblem.setText("18");
            }
            // Next handler for this page. Until yes or no is chosen it shows the "请完成此题" toast and
            // stays put. Otherwise it moves to position + 1, except on the last page for the sex,
            // where it opens the result screen instead.
            tvNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The flag is shared by every built page, so it is taken from this page's own buttons.
                    mCanNext = ((RadioButton) v.findViewById(R.id.rb_1)).isChecked()
                            || ((RadioButton) v.findViewById(R.id.rb_2)).isChecked();
                    // Only positions 15 and 17 can be a last page: 15 for sex "1" (16 pages) and
                    // 17 for sex "2" (18 pages).
                    if (position == 15 || position == 17) {
                        if (TextUtils.equals("1", mSex)) {
                            // Male last page: index 15, question 16.
                            if (position == 15) {
                                if (!mCanNext) {
                                    ToastUtil.showToastCenter("请完成此题");
                                } else {
                                    // For a record from another role, an answered last page
                                    // returns here and does nothing, without any message.
                                    if (mChangeInfo != null) {
                                        String judgeRole = mChangeInfo.getJudgeRole();
                                        if (!TextUtils.equals("病人创建", judgeRole)) {
                                            return;
                                        }
                                    }
                                    // Passes the whole record, the id and the sex to the result
                                    // screen. This screen is not finished, so it stays open
                                    // underneath.
                                    Intent intent = new Intent(BoneTest1Activity.this, BoneResultActivity.class);
                                    intent.putExtra("druguseinformation", mChangeInfo);
                                    intent.putExtra("reaction_id", mId);
                                    intent.putExtra("sex", mSex);
                                    startActivity(intent);
                                }
                            } else {
                                if (!mCanNext) {
                                    ToastUtil.showToastCenter("请完成此题");
                                } else {
                                    vp.setCurrentItem(position + 1);
                                }
                            }
                        } else if (TextUtils.equals("2", mSex)) {
                            // Female last page: index 17, question 18. It makes the same answered
                            // and role checks as the male branch.
                            if (position == 17) {
                                if (!mCanNext) {
                                    ToastUtil.showToastCenter("请完成此题");
                                } else {
                                    if (mChangeInfo != null) {
                                        String judgeRole = mChangeInfo.getJudgeRole();
                                        if (!TextUtils.equals("病人创建", judgeRole)) {
                                            return;
                                        }
                                    }
                                    Intent intent = new Intent(BoneTest1Activity.this, BoneResultActivity.class);
                                    intent.putExtra("druguseinformation", mChangeInfo);
                                    intent.putExtra("reaction_id", mId);
                                    intent.putExtra("sex", mSex);
                                    startActivity(intent);
                                }
                            } else {
                                // For a female, index 15 is not the last page, so it advances to
                                // index 16 like any other page.
                                if (!mCanNext) {
                                    ToastUtil.showToastCenter("请完成此题");
                                } else {
                                    vp.setCurrentItem(position + 1);
                                }
                            }
                        } else {
                            if (!mCanNext) {
                                ToastUtil.showToastCenter("请完成此题");
                            } else {
                                vp.setCurrentItem(position + 1);
                            }
                        }
                    } else {
                        // Every other position advances once answered; for example, index 3 moves
                        // to index 4.
                        if (!mCanNext) {
                            ToastUtil.showToastCenter("请完成此题");
                        } else {
                            vp.setCurrentItem(position + 1);
                        }
                    }
                }
            });
            // Moves back one page. The button is hidden on index 0, so the target position is at
            // least 0 whenever it can be tapped.
            tvLast.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    vp.setCurrentItem(position - 1);
                }
            });
            // Yes handler: stores "1" in the answer field that belongs to this page's position.
            rb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // Only a change to checked writes anything. Unchecking writes nothing, so the
                    // stored answer stays the last one chosen.
                    if (b) {
                        mCanNext = true;
                        // Positions 0 to 12 map to Q1 to Q13 for every sex. From position 13 the
                        // field depends on the sex: a male stores at position + 1 (Q14 to Q16),
                        // and a female at position + 2 (Q15 to Q19). A female therefore never
                        // fills Q14, and for any other sex these positions write nothing.
                        switch (position) {
                            case 0:
                                mChangeInfo.setQ1("1");
                                break;
                            case 1:
                                mChangeInfo.setQ2("1");
                                break;
                            case 2:
                                mChangeInfo.setQ3("1");
                                break;
                            case 3:
                                mChangeInfo.setQ4("1");
                                break;
                            case 4:
                                mChangeInfo.setQ5("1");
                                break;
                            case 5:
                                mChangeInfo.setQ6("1");
                                break;
                            case 6:
                                mChangeInfo.setQ7("1");
                                break;
                            case 7:
                                mChangeInfo.setQ8("1");
                                break;
                            case 8:
                                mChangeInfo.setQ9("1");
                                break;
                            case 9:
                                mChangeInfo.setQ10("1");
                                break;
                            case 10:
                                mChangeInfo.setQ11("1");
                                break;
                            case 11:
                                mChangeInfo.setQ12("1");
                                break;
                            case 12:
                                mChangeInfo.setQ13("1");
                                break;
                            case 13:
                                // Worked case: index 13 is question 14. For a male that is the
                                // exercise question, stored in Q14. For a female it is the
                                // drinking question, stored in Q15.
                                if (TextUtils.equals("1", mSex)) {
                                    mChangeInfo.setQ14("1");
                                } else if (TextUtils.equals("2", mSex)) {
                                    mChangeInfo.setQ15("1");
                                }
                                break;
                            case 14:
                                if (TextUtils.equals("1", mSex)) {
                                    mChangeInfo.setQ15("1");
                                } else if (TextUtils.equals("2", mSex)) {
                                    mChangeInfo.setQ16("1");
                                }
                                break;
                            case 15:
                                // Index 15 is the male last question, stored in Q16. For a female
                                // the same index is question 16, stored in Q17.
                                if (TextUtils.equals("1", mSex)) {
                                    mChangeInfo.setQ16("1");
                                } else if (TextUtils.equals("2", mSex)) {
                                    mChangeInfo.setQ17("1");
                                }
                                break;
                            // For a female, indices 16 and 17 are the last two questions and go to
                            // Q18 and Q19.
                            case 16:
                                if (TextUtils.equals("1", mSex)) {
                                    mChangeInfo.setQ17("1");
                                } else if (TextUtils.equals("2", mSex)) {
                                    mChangeInfo.setQ18("1");
                                }
                                break;
                            case 17:
                                if (TextUtils.equals("1", mSex)) {
                                    mChangeInfo.setQ18("1");
                                } else if (TextUtils.equals("2", mSex)) {
                                    mChangeInfo.setQ19("1");
                                }
                                break;
                        }
                    }
                }
            });
            // No handler: same position-to-field mapping as the yes handler, but it stores "2".
            rb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        mCanNext = true;
                        // Keep this switch in step with the yes handler's switch. The save check
                        // and the restore code below read the same fields.
                        switch (position) {
                            case 0:
                                mChangeInfo.setQ1("2");
                                break;
                            case 1:
                                mChangeInfo.setQ2("2");
                                break;
                            case 2:
                                mChangeInfo.setQ3("2");
                                break;
                            case 3:
                                mChangeInfo.setQ4("2");
                                break;
                            case 4:
                                mChangeInfo.setQ5("2");
                                break;
                            case 5:
                                mChangeInfo.setQ6("2");
                                break;
                            case 6:
                                mChangeInfo.setQ7("2");
                                break;
                            case 7:
                                mChangeInfo.setQ8("2");
                                break;
                            case 8:
                                mChangeInfo.setQ9("2");
                                break;
                            case 9:
                                mChangeInfo.setQ10("2");
                                break;
                            case 10:
                                mChangeInfo.setQ11("2");
                                break;
                            case 11:
                                mChangeInfo.setQ12("2");
                                break;
                            case 12:
                                mChangeInfo.setQ13("2");
                                break;
                            // Index 13 answered no: a male gets Q14 = "2" and a female gets Q15 =
                            // "2".
                            case 13:
                                if (TextUtils.equals("1", mSex)) {
                                    mChangeInfo.setQ14("2");
                                } else if (TextUtils.equals("2", mSex)) {
                                    mChangeInfo.setQ15("2");
                                }
                                break;
                            case 14:
                                if (TextUtils.equals("1", mSex)) {
                                    mChangeInfo.setQ15("2");
                                } else if (TextUtils.equals("2", mSex)) {
                                    mChangeInfo.setQ16("2");
                                }
                                break;
                            case 15:
                                if (TextUtils.equals("1", mSex)) {
                                    mChangeInfo.setQ16("2");
                                } else if (TextUtils.equals("2", mSex)) {
                                    mChangeInfo.setQ17("2");
                                }
                                break;
                            case 16:
                                if (TextUtils.equals("1", mSex)) {
                                    mChangeInfo.setQ17("2");
                                } else if (TextUtils.equals("2", mSex)) {
                                    mChangeInfo.setQ18("2");
                                }
                                break;
                            case 17:
                                if (TextUtils.equals("1", mSex)) {
                                    mChangeInfo.setQ18("2");
                                } else if (TextUtils.equals("2", mSex)) {
                                    mChangeInfo.setQ19("2");
                                }
                                break;
                        }
                    }
                }
            });
            // Highlights this page's marker, sets its question text and restores its saved answer.
            // Each case highlights view(position + 1) and reads the same field that the answer
            // handlers write for that position.
            switch (position) {
                // First page, index 0: highlights view1 and restores Q1.
                case 0:
                    view1.setBackgroundColor(getResources().getColor(R.color.blue0e));
                    view2.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view3.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view4.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view5.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view6.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view7.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view8.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view9.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view10.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view11.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view12.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view13.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view14.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view15.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view16.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view17.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view18.setBackgroundColor(getResources().getColor(R.color.black_white));
                    if (TextUtils.equals("1", mSex)) {
                        tvProblem.setText(TITLE_MAN[position]);
                    } else if (TextUtils.equals("2", mSex)) {
                        tvProblem.setText(TITLE_FEMALE[position]);
                    }
                    // There is nothing before the first question, so the back button is hidden
                    // here only.
                    tvLast.setVisibility(View.GONE);
                    // A saved "1" checks yes and a saved "2" checks no. Null or any other value
                    // leaves both unchecked, so Next will not move on until one is chosen.
                    String q1 = mChangeInfo.getQ1();
                    if (TextUtils.equals("1", q1)) {
                        rb1.setChecked(true);
                        mCanNext = true;
                    } else if (TextUtils.equals("2", q1)) {
                        rb2.setChecked(true);
                        mCanNext = true;
                    }
                    break;
                // Index 1: highlights view2 and restores Q2.
                case 1:
                    view1.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view2.setBackgroundColor(getResources().getColor(R.color.blue0e));
                    view3.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view4.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view5.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view6.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view7.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view8.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view9.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view10.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view11.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view12.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view13.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view14.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view15.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view16.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view17.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view18.setBackgroundColor(getResources().getColor(R.color.black_white));
                    if (TextUtils.equals("1", mSex)) {
                        tvProblem.setText(TITLE_MAN[position]);
                    } else if (TextUtils.equals("2", mSex)) {
                        tvProblem.setText(TITLE_FEMALE[position]);
                    }
                    tvLast.setVisibility(View.VISIBLE);
                    String q2 = mChangeInfo.getQ2();
                    if (TextUtils.equals("1", q2)) {
                        rb1.setChecked(true);
                        mCanNext = true;
                    } else if (TextUtils.equals("2", q2)) {
                        rb2.setChecked(true);
                        mCanNext = true;
                    }
                    break;
                // Index 2: highlights view3 and restores Q3.
                case 2:
                    view1.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view3.setBackgroundColor(getResources().getColor(R.color.blue0e));
                    view2.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view4.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view5.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view6.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view7.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view8.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view9.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view10.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view11.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view12.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view13.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view14.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view15.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view16.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view17.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view18.setBackgroundColor(getResources().getColor(R.color.black_white));
                    if (TextUtils.equals("1", mSex)) {
                        tvProblem.setText(TITLE_MAN[position]);
                    } else if (TextUtils.equals("2", mSex)) {
                        tvProblem.setText(TITLE_FEMALE[position]);
                    }
                    tvLast.setVisibility(View.VISIBLE);
                    String q3 = mChangeInfo.getQ3();
                    if (TextUtils.equals("1", q3)) {
                        rb1.setChecked(true);
                        mCanNext = true;
                    } else if (TextUtils.equals("2", q3)) {
                        rb2.setChecked(true);
                        mCanNext = true;
                    }
                    break;
                // Index 3: highlights view4 and restores Q4.
                case 3:
                    view1.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view2.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view3.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view4.setBackgroundColor(getResources().getColor(R.color.blue0e));
                    view5.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view6.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view7.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view8.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view9.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view10.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view11.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view12.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view13.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view14.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view15.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view16.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view17.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view18.setBackgroundColor(getResources().getColor(R.color.black_white));
                    if (TextUtils.equals("1", mSex)) {
                        tvProblem.setText(TITLE_MAN[position]);
                    } else if (TextUtils.equals("2", mSex)) {
                        tvProblem.setText(TITLE_FEMALE[position]);
                    }
                    tvLast.setVisibility(View.VISIBLE);
                    String q4 = mChangeInfo.getQ4();
                    if (TextUtils.equals("1", q4)) {
                        rb1.setChecked(true);
                        mCanNext = true;
                    } else if (TextUtils.equals("2", q4)) {
                        rb2.setChecked(true);
                        mCanNext = true;
                    }
                    break;
                // Index 4: highlights view5 and restores Q5. This is also the last of the 5 pages
                // shown when the sex is neither value.
                case 4:
                    view1.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view2.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view3.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view4.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view5.setBackgroundColor(getResources().getColor(R.color.blue0e));
                    view6.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view7.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view8.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view9.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view10.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view11.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view12.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view13.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view14.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view15.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view16.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view17.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view18.setBackgroundColor(getResources().getColor(R.color.black_white));
                    if (TextUtils.equals("1", mSex)) {
                        tvProblem.setText(TITLE_MAN[position]);
                    } else if (TextUtils.equals("2", mSex)) {
                        tvProblem.setText(TITLE_FEMALE[position]);
                    }
                    tvLast.setVisibility(View.VISIBLE);
                    String q5 = mChangeInfo.getQ5();
                    if (TextUtils.equals("1", q5)) {
                        rb1.setChecked(true);
                        mCanNext = true;
                    } else if (TextUtils.equals("2", q5)) {
                        rb2.setChecked(true);
                        mCanNext = true;
                    }
                    break;
                // Index 5: highlights view6 and restores Q6.
                case 5:
                    view1.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view2.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view3.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view4.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view5.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view6.setBackgroundColor(getResources().getColor(R.color.blue0e));
                    view7.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view8.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view9.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view10.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view11.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view12.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view13.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view14.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view15.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view16.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view17.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view18.setBackgroundColor(getResources().getColor(R.color.black_white));
                    if (TextUtils.equals("1", mSex)) {
                        tvProblem.setText(TITLE_MAN[position]);
                    } else if (TextUtils.equals("2", mSex)) {
                        tvProblem.setText(TITLE_FEMALE[position]);
                    }
                    tvLast.setVisibility(View.VISIBLE);
                    String q6 = mChangeInfo.getQ6();
                    if (TextUtils.equals("1", q6)) {
                        rb1.setChecked(true);
                        mCanNext = true;
                    } else if (TextUtils.equals("2", q6)) {
                        rb2.setChecked(true);
                        mCanNext = true;
                    }
                    break;
                // Index 6: highlights view7 and restores Q7.
                case 6:
                    view1.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view2.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view3.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view4.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view5.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view6.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view7.setBackgroundColor(getResources().getColor(R.color.blue0e));
                    view8.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view9.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view10.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view11.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view12.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view13.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view14.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view15.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view16.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view17.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view18.setBackgroundColor(getResources().getColor(R.color.black_white));
                    if (TextUtils.equals("1", mSex)) {
                        tvProblem.setText(TITLE_MAN[position]);
                    } else if (TextUtils.equals("2", mSex)) {
                        tvProblem.setText(TITLE_FEMALE[position]);
                    }
                    tvLast.setVisibility(View.VISIBLE);
                    String q7 = mChangeInfo.getQ7();
                    if (TextUtils.equals("1", q7)) {
                        rb1.setChecked(true);
                        mCanNext = true;
                    } else if (TextUtils.equals("2", q7)) {
                        rb2.setChecked(true);
                        mCanNext = true;
                    }
                    break;
                // Index 7: highlights view8 and restores Q8.
                case 7:
                    view1.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view2.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view3.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view4.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view5.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view6.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view7.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view8.setBackgroundColor(getResources().getColor(R.color.blue0e));
                    view9.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view10.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view11.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view12.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view13.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view14.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view15.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view16.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view17.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view18.setBackgroundColor(getResources().getColor(R.color.black_white));
                    if (TextUtils.equals("1", mSex)) {
                        tvProblem.setText(TITLE_MAN[position]);
                    } else if (TextUtils.equals("2", mSex)) {
                        tvProblem.setText(TITLE_FEMALE[position]);
                    }
                    tvLast.setVisibility(View.VISIBLE);
                    String q8 = mChangeInfo.getQ8();
                    if (TextUtils.equals("1", q8)) {
                        rb1.setChecked(true);
                        mCanNext = true;
                    } else if (TextUtils.equals("2", q8)) {
                        rb2.setChecked(true);
                        mCanNext = true;
                    }
                    break;
                // Index 8: highlights view9 and restores Q9.
                case 8:
                    view1.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view2.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view3.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view4.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view5.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view6.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view7.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view8.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view9.setBackgroundColor(getResources().getColor(R.color.blue0e));
                    view10.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view11.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view12.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view13.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view14.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view15.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view16.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view17.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view18.setBackgroundColor(getResources().getColor(R.color.black_white));
                    if (TextUtils.equals("1", mSex)) {
                        tvProblem.setText(TITLE_MAN[position]);
                    } else if (TextUtils.equals("2", mSex)) {
                        tvProblem.setText(TITLE_FEMALE[position]);
                    }
                    tvLast.setVisibility(View.VISIBLE);
                    String q9 = mChangeInfo.getQ9();
                    if (TextUtils.equals("1", q9)) {
                        rb1.setChecked(true);
                        mCanNext = true;
                    } else if (TextUtils.equals("2", q9)) {
                        rb2.setChecked(true);
                        mCanNext = true;
                    }
                    break;
                // Index 9: highlights view10 and restores Q10.
                case 9:
                    view1.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view2.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view3.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view4.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view5.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view6.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view7.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view8.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view9.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view10.setBackgroundColor(getResources().getColor(R.color.blue0e));
                    view11.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view12.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view13.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view14.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view15.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view16.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view17.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view18.setBackgroundColor(getResources().getColor(R.color.black_white));
                    if (TextUtils.equals("1", mSex)) {
                        tvProblem.setText(TITLE_MAN[position]);
                    } else if (TextUtils.equals("2", mSex)) {
                        tvProblem.setText(TITLE_FEMALE[position]);
                    }
                    tvLast.setVisibility(View.VISIBLE);
                    String q10 = mChangeInfo.getQ10();
                    if (TextUtils.equals("1", q10)) {
                        rb1.setChecked(true);
                        mCanNext = true;
                    } else if (TextUtils.equals("2", q10)) {
                        rb2.setChecked(true);
                        mCanNext = true;
                    }
                    break;
                // Index 10: highlights view11 and restores Q11. This is the androgen question for
                // a male and the early-menopause question for a female, stored in the same field.
                case 10:
                    view1.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view2.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view3.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view4.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view5.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view6.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view7.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view8.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view9.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view10.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view11.setBackgroundColor(getResources().getColor(R.color.blue0e));
                    view12.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view13.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view14.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view15.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view16.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view17.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view18.setBackgroundColor(getResources().getColor(R.color.black_white));
                    if (TextUtils.equals("1", mSex)) {
                        tvProblem.setText(TITLE_MAN[position]);
                    } else if (TextUtils.equals("2", mSex)) {
                        tvProblem.setText(TITLE_FEMALE[position]);
                    }
                    tvLast.setVisibility(View.VISIBLE);
                    String q11 = mChangeInfo.getQ11();
                    if (TextUtils.equals("1", q11)) {
                        rb1.setChecked(true);
                        mCanNext = true;
                    } else if (TextUtils.equals("2", q11)) {
                        rb2.setChecked(true);
                        mCanNext = true;
                    }
                    break;
                // Index 11: highlights view12 and restores Q12. For a male this is the drinking
                // question; for a female it is the long-amenorrhea question.
                case 11:
                    view1.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view2.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view3.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view4.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view5.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view6.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view7.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view8.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view9.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view10.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view11.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view12.setBackgroundColor(getResources().getColor(R.color.blue0e));
                    view13.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view14.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view15.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view16.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view17.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view18.setBackgroundColor(getResources().getColor(R.color.black_white));
                    if (TextUtils.equals("1", mSex)) {
                        tvProblem.setText(TITLE_MAN[position]);
                    } else if (TextUtils.equals("2", mSex)) {
                        tvProblem.setText(TITLE_FEMALE[position]);
                    }
                    tvLast.setVisibility(View.VISIBLE);
                    String q12 = mChangeInfo.getQ12();
                    if (TextUtils.equals("1", q12)) {
                        rb1.setChecked(true);
                        mCanNext = true;
                    } else if (TextUtils.equals("2", q12)) {
                        rb2.setChecked(true);
                        mCanNext = true;
                    }
                    break;
                // Index 12: the last page whose field is the same for both sexes. It highlights
                // view13 and restores Q13.
                case 12:
                    view1.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view2.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view3.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view4.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view5.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view6.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view7.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view8.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view9.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view10.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view11.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view12.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view13.setBackgroundColor(getResources().getColor(R.color.blue0e));
                    view14.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view15.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view16.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view17.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view18.setBackgroundColor(getResources().getColor(R.color.black_white));
                    if (TextUtils.equals("1", mSex)) {
                        tvProblem.setText(TITLE_MAN[position]);
                    } else if (TextUtils.equals("2", mSex)) {
                        tvProblem.setText(TITLE_FEMALE[position]);
                    }
                    tvLast.setVisibility(View.VISIBLE);
                    String q13 = mChangeInfo.getQ13();
                    if (TextUtils.equals("1", q13)) {
                        rb1.setChecked(true);
                        mCanNext = true;
                    } else if (TextUtils.equals("2", q13)) {
                        rb2.setChecked(true);
                        mCanNext = true;
                    }
                    break;
                // Index 13: the first page whose answer field depends on the sex.
                case 13:
                    view1.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view2.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view3.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view4.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view5.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view6.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view7.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view8.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view9.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view10.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view11.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view12.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view13.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view14.setBackgroundColor(getResources().getColor(R.color.blue0e));
                    view15.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view16.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view17.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view18.setBackgroundColor(getResources().getColor(R.color.black_white));
                    if (TextUtils.equals("1", mSex)) {
                        tvProblem.setText(TITLE_MAN[position]);
                    } else if (TextUtils.equals("2", mSex)) {
                        tvProblem.setText(TITLE_FEMALE[position]);
                    }
                    tvLast.setVisibility(View.VISIBLE);
                    // q14 is named after the page, not the field: for a female it holds Q15. For
                    // any other sex it stays empty, so neither button is checked.
                    String q14 = "";
                    if (TextUtils.equals("1", mSex)) {
                        q14 = mChangeInfo.getQ14();
                    } else if (TextUtils.equals("2", mSex)) {
                        q14 = mChangeInfo.getQ15();
                    }
                    if (TextUtils.equals("1", q14)) {
                        rb1.setChecked(true);
                        mCanNext = true;
                    } else if (TextUtils.equals("2", q14)) {
                        rb2.setChecked(true);
                        mCanNext = true;
                    }
                    break;
                // Index 14: restores Q15 for a male and Q16 for a female.
                case 14:
                    view1.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view2.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view3.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view4.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view5.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view6.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view7.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view8.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view9.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view10.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view11.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view12.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view13.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view14.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view15.setBackgroundColor(getResources().getColor(R.color.blue0e));
                    view16.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view17.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view18.setBackgroundColor(getResources().getColor(R.color.black_white));
                    if (TextUtils.equals("1", mSex)) {
                        tvProblem.setText(TITLE_MAN[position]);
                    } else if (TextUtils.equals("2", mSex)) {
                        tvProblem.setText(TITLE_FEMALE[position]);
                    }
                    tvLast.setVisibility(View.VISIBLE);
                    String q15 = "";
                    if (TextUtils.equals("1", mSex)) {
                        q15 = mChangeInfo.getQ15();
                    } else if (TextUtils.equals("2", mSex)) {
                        q15 = mChangeInfo.getQ16();
                    }
                    if (TextUtils.equals("1", q15)) {
                        rb1.setChecked(true);
                        mCanNext = true;
                    } else if (TextUtils.equals("2", q15)) {
                        rb2.setChecked(true);
                        mCanNext = true;
                    }
                    break;
                // Index 15: restores Q16 for a male and Q17 for a female.
                case 15:
                    view1.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view2.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view3.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view4.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view5.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view6.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view7.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view8.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view9.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view10.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view11.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view12.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view13.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view14.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view15.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view16.setBackgroundColor(getResources().getColor(R.color.blue0e));
                    view17.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view18.setBackgroundColor(getResources().getColor(R.color.black_white));
                    if (TextUtils.equals("1", mSex)) {
                        tvProblem.setText(TITLE_MAN[position]);
                    } else if (TextUtils.equals("2", mSex)) {
                        tvProblem.setText(TITLE_FEMALE[position]);
                    }
                    tvLast.setVisibility(View.VISIBLE);
                    String q16 = "";
                    if (TextUtils.equals("1", mSex)) {
                        q16 = mChangeInfo.getQ16();
                    } else if (TextUtils.equals("2", mSex)) {
                        q16 = mChangeInfo.getQ17();
                    }
                    if (TextUtils.equals("1", q16)) {
                        rb1.setChecked(true);
                        mCanNext = true;
                    } else if (TextUtils.equals("2", q16)) {
                        rb2.setChecked(true);
                        mCanNext = true;
                    }
                    // Index 15 is the male last page, so Next is relabelled. A female keeps the
                    // default label on this page.
                    if (TextUtils.equals("1", mSex)) {
                        tvNext.setText("查看结果");
                    }
                    break;
                // Index 16 exists only for a female (18 pages) and restores Q18.
                case 16:
                    view1.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view2.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view3.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view4.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view5.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view6.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view7.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view8.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view9.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view10.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view11.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view12.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view13.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view14.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view15.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view16.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view17.setBackgroundColor(getResources().getColor(R.color.blue0e));
                    view18.setBackgroundColor(getResources().getColor(R.color.black_white));
                    if (TextUtils.equals("1", mSex)) {
                        tvProblem.setText(TITLE_MAN[position]);
                    } else if (TextUtils.equals("2", mSex)) {
                        tvProblem.setText(TITLE_FEMALE[position]);
                    }
                    tvLast.setVisibility(View.VISIBLE);
                    String q17 = "";
                    if (TextUtils.equals("1", mSex)) {
                        q17 = mChangeInfo.getQ17();
                    } else if (TextUtils.equals("2", mSex)) {
                        q17 = mChangeInfo.getQ18();
                    }
                    if (TextUtils.equals("1", q17)) {
                        rb1.setChecked(true);
                        mCanNext = true;
                    } else if (TextUtils.equals("2", q17)) {
                        rb2.setChecked(true);
                        mCanNext = true;
                    }
                    break;
                // Index 17, the female last page: relabels Next and restores Q19.
                case 17:
                    view1.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view2.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view3.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view4.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view5.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view6.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view7.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view8.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view9.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view10.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view11.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view12.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view13.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view14.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view15.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view16.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view17.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view18.setBackgroundColor(getResources().getColor(R.color.blue0e));
                    if (TextUtils.equals("1", mSex)) {
                        tvProblem.setText(TITLE_MAN[position]);
                    } else if (TextUtils.equals("2", mSex)) {
                        tvProblem.setText(TITLE_FEMALE[position]);
                    }
                    tvLast.setVisibility(View.VISIBLE);
                    if (TextUtils.equals("2", mSex)) {
                        tvNext.setText("查看结果");
                    }
                    String q18 = "";
                    if (TextUtils.equals("1", mSex)) {
                        q18 = mChangeInfo.getQ18();
                    } else if (TextUtils.equals("2", mSex)) {
                        q18 = mChangeInfo.getQ19();
                    }
                    if (TextUtils.equals("1", q18)) {
                        rb1.setChecked(true);
                        mCanNext = true;
                    } else if (TextUtils.equals("2", q18)) {
                        rb2.setChecked(true);
                        mCanNext = true;
                    }
                    break;
                case 18:
                    view1.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view2.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view3.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view4.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view5.setBackgroundColor(getResources().getColor(R.color.blue0e));
                    view6.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view7.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view8.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view9.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view10.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view11.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view12.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view13.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view14.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view15.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view16.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view17.setBackgroundColor(getResources().getColor(R.color.black_white));
                    view18.setBackgroundColor(getResources().getColor(R.color.black_white));
                    if (TextUtils.equals("1", mSex)) {
                        tvProblem.setText(TITLE_MAN[position]);
                    } else if (TextUtils.equals("2", mSex)) {
                        tvProblem.setText(TITLE_FEMALE[position]);
                    }
                    tvLast.setVisibility(View.VISIBLE);
                    String q19 = mChangeInfo.getQ19();
                    if (TextUtils.equals("1", q19)) {
                        rb1.setChecked(true);
                        mCanNext = true;
                    } else if (TextUtils.equals("2", q19)) {
                        rb2.setChecked(true);
                        mCanNext = true;
                    }
                    break;
            }
            // The page view itself is the key object that isViewFromObject and destroyItem
            // receive.
            return v;
        }

        /**
         * Removes the page view added in instantiateItem. The page's answer survives in
         * mChangeInfo and is restored if the page is built again.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
