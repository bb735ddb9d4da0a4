/*
 * Runs one of three medication questionnaires (knowledge, belief or dependence), chosen by the
 * "health_test_type" intent extra, and submits the result. Tapping a question row opens a
 * SetHealthTest dialog. Answers come back as HealthTestEntity events and are stored per test type,
 * as a score map and a comma-joined answer string. Submit packs the summed score, answer string,
 * test type, user id and today's date into a DrugUseTest and hands it to JsonBean. Its success
 * callback then reveals the score and scoring notes and saves the date string that submit set in
 * the shared field.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.dialog.SetHealthTest;
import com.elvano.healthyarchives.com.jklc.entity.DrugUseTest;
import com.elvano.healthyarchives.com.jklc.entity.entityEnum.TestType;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.HealthTestEntity;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Registers itself with EventBus in onCreate and unregisters in onDestroy, so it receives answer
 * events only while it exists.
 */
public class HealthTestNew extends Activity implements View.OnClickListener {

    private ImageView mTitleBack;
    private TextView mTitleName;
    /**
     * Text of the six question rows; initView fills it according to the test type.
     */
    private TextView mTvA1,mTvA2,mTvA3,mTvA4,mTvA5,mTvA6;
    private RelativeLayout mRvA6;
    private RelativeLayout mRvA5;
    private RelativeLayout mRvA4;
    private RelativeLayout mRvA3;
    private RelativeLayout mRvA2;
    private RelativeLayout mRvA1;
    private Button mBtSubmit;
    /**
     * Each image is swapped for the description view of the same number once its question gets an
     * answer (see showChoie).
     */
    private ImageView mIv1,mIv2,mIv3,mIv4,mIv5,mIv6;
    private TextView mTvScore;
    private TextView mTvDes1,mTvDes2,mTvDes3,mTvDes4,mTvDes5,mTvDes6;

    /**
     * Read from the intent in initView and used by every switch below; it must be non-null,
     * because switching on a null String throws NullPointerException in initView.
     */
    private String mType;
    /**
     * Answer scores keyed by the item string carried in each event; a repeated key replaces the
     * earlier score, so getScore counts each question once.
     */
    private HashMap<String,Integer> knowledge;
    private HashMap<String,Integer> belief;
    private HashMap<String,Integer> dependence;

    /**
     * Answer texts joined by commas in arrival order; getSerial sends the one matching mType.
     */
    private String knowledgeSeri ="";
    private String beliefSeri="";
    private String dependenceSeri="";

    private JsonBean jsonBean;
    private TextView mTvAnnotation1;
    private TextView mTvAnnotation2;
    private TextView mTvAnnotation3;
    /**
     * Set when Submit is pressed, as yyyyMMdd; the success callback stores it, so it is only
     * filled once a submit has happened.
     */
    private String format;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_test_new);
        initView();
        // Registration runs before the three maps below are created.
        EventBus.getDefault().register(this);
        knowledge = new HashMap<String ,Integer>();
        belief = new HashMap<String ,Integer>();
        dependence = new HashMap<String ,Integer>();

        jsonBean = new JsonBean();
        // The callbacks report the network outcome of setAHealthTestInfo, which is called only
        // from the Submit branch of onClick.
        jsonBean.setIsNetOkListener(new JsonBean.IsJsonBeanNetOk() {
            @Override
            public void isSuccess() {

                // The scoring notes were hidden in initView and become visible only after a
                // successful submit, together with the score.
                mTvAnnotation1.setVisibility(View.VISIBLE);
                mTvAnnotation2.setVisibility(View.VISIBLE);
                mTvAnnotation3.setVisibility(View.VISIBLE);
                mTvScore.setVisibility(View.VISIBLE);
                // Calls getScore again instead of using the value sent, so it shows the current
                // map total followed by the unit character.
                mTvScore.setText(String.valueOf(getScore())+"分");



                // Each test type saves its last successful submit date under its own preference
                // key ("date", "date1" or "date2"); an unknown type saves nothing.
                switch (mType){
                    case "health_test_knowledge":
                        PreferenceUtils.putString(ExitApplication.context, "date", format);
                        break;
                    case "health_test_belief":
                        PreferenceUtils.putString(ExitApplication.context, "date1", format);
                        break;
                    case "health_test_dependence":
                        PreferenceUtils.putString(ExitApplication.context, "date2", format);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void isFailure() {
                ToastUtil.showToast("请求失败,由于网络原因");
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("HealthTestNew");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("HealthTestNew");
    }

    private void initView() {
        mTitleBack = (ImageView) findViewById(R.id.title_img_back);
        mTitleName = (TextView) findViewById(R.id.title_text);
        mTitleName.setText("新建测评");
        mTitleBack.setOnClickListener(this);
        mBtSubmit = (Button) findViewById(R.id.bt_submit);
        mBtSubmit.setOnClickListener(this);

        // The type is fixed for the life of the screen: the texts, the maps used and the submitted
        // type all follow it.
        mType = getIntent().getStringExtra("health_test_type");

        mTvA1 = (TextView) findViewById(R.id.tv_A1);
        mTvA2 = (TextView) findViewById(R.id.tv_A2);
        mTvA3 = (TextView) findViewById(R.id.tv_A3);
        mTvA4 = (TextView) findViewById(R.id.tv_A4);
        mTvA5 = (TextView) findViewById(R.id.tv_A5);
        mTvA6 = (TextView) findViewById(R.id.tv_A6);

        mTvDes1 = (TextView) findViewById(R.id.tv_des1);
        mTvDes2 = (TextView) findViewById(R.id.tv_des2);
        mTvDes3 = (TextView) findViewById(R.id.tv_des3);
        mTvDes4 = (TextView) findViewById(R.id.tv_des4);
        mTvDes5 = (TextView) findViewById(R.id.tv_des5);
        mTvDes6 = (TextView) findViewById(R.id.tv_des6);

        mTvAnnotation1 = (TextView) findViewById(R.id.tv_annotation1);
        mTvAnnotation2 = (TextView) findViewById(R.id.tv_annotation2);
        mTvAnnotation3 = (TextView) findViewById(R.id.tv_annotation3);

        mTvScore = (TextView) findViewById(R.id.tv_score);

        mTvAnnotation1.setVisibility(View.GONE);
        mTvAnnotation2.setVisibility(View.GONE);
        mTvAnnotation3.setVisibility(View.GONE);

        mIv1 = (ImageView) findViewById(R.id.iv_1);
        mIv2 = (ImageView) findViewById(R.id.iv_2);
        mIv3 = (ImageView) findViewById(R.id.iv_3);
        mIv4 = (ImageView) findViewById(R.id.iv_4);
        mIv5 = (ImageView) findViewById(R.id.iv_5);
        mIv6 = (ImageView) findViewById(R.id.iv_6);

        mRvA6 = (RelativeLayout) findViewById(R.id.A6);
        mRvA5 = (RelativeLayout) findViewById(R.id.A5);
        mRvA4 = (RelativeLayout) findViewById(R.id.A4);
        mRvA3 = (RelativeLayout) findViewById(R.id.A3);
        mRvA2 = (RelativeLayout) findViewById(R.id.A2);
        mRvA1 = (RelativeLayout) findViewById(R.id.A1);

        mRvA1.setOnClickListener(this);
        mRvA2.setOnClickListener(this);
        mRvA3.setOnClickListener(this);
        mRvA4.setOnClickListener(this);
        mRvA5.setOnClickListener(this);
        mRvA6.setOnClickListener(this);

        // No default branch: for an unknown type the rows keep their layout text and the notes
        // stay unset.
        switch (mType){
            case "health_test_knowledge":
                mTvA1.setText("A1 您是否知道所服用药物的名称、功能主治和用法用量");
                mTvA2.setText("A2 您是否了解所服用药物的副作用");
                mTvA3.setText("A3 您是否了解所服用药物之间的相互作用");
                mTvA4.setText("A4 忘服、漏服药物后,您是否知道如何处理");
                mTvA5.setText("A5 您是否了解老年人的生理特点及用药特殊性");
                mTvA6.setText("A6 您是否了解一日三次或一日俩次服药的具体时间");
                mTvAnnotation1.setText("注: 不了解,0分; 了解一点,1分;");
                mTvAnnotation2.setText("部分了解,2分; 完全了解,3分;");
                mTvAnnotation3.setText("用药知识评价:0-4分,差;5-9分,中;10-14分,良;15-18分,优");
                mRvA6.setVisibility(View.VISIBLE);
                break;
            case "health_test_belief":
                mTvA1.setText("B1 我认为是药三分毒,服药总是对身体有害,不严重没必要用药");
                mTvA2.setText("B2 我认为自己可以凭经验和感觉,就能管理好自己的日常生活");
                mTvA3.setText("B3 我认为新药、贵药、进口药,药效比老药、便宜药、国产药好");
                mTvA4.setText("B4 高血压等慢性病,如坚持服药和非药物治疗,是可以控制的");
                mTvA5.setText("B5 我认为中草药、中成药比西药安全,可以长期服药");
                mTvAnnotation1.setText("注:用药信念分值设定,B1,B2,B4,B5分值均依次为0,1,0");
                mTvAnnotation2.setText("B3 分值为1,0,0 ");
                mTvAnnotation3.setText("老年人合理用药信念得分:差,0-2分;优,3-5分");
                // The belief test has five questions, so row six is hidden; its score map can
                // never get a sixth entry from this screen.
                mRvA6.setVisibility(View.GONE);

                break;
            case "health_test_dependence":
                mTvA1.setText("C1 您是否有漏服、错服、忘记服药的经历?");
                mTvA2.setText("C2 您是否有为了增加疗效,自己随意增加服药量的行为?");
                mTvA3.setText("C3 您是否有因为没有效果或症状好转就自己随意停药或减量的行为?");
                mTvA4.setText("C4 当换一种新药时,您是否会主动咨询药店的执业药师?");
                mTvA5.setText("C5 服药时,您是否认真查看药品说明书?");
                mTvA6.setText("C6 您是否会主动咨询医生有关药物的用法用量和注意事项?");
                mTvAnnotation1.setText("注:问题C1-C3,“很少有时经常”对应3分,2分,1分");
                mTvAnnotation2.setText("问题C4-C6,“很少,有时,经常”对应1分,2分,3分");
                mTvAnnotation3.setText("用药依从性得分≤13分为依从性“差”; ≥14分为依从性“佳”");
                mRvA6.setVisibility(View.VISIBLE);

                break;

        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_img_back:
                finish();
                break;

            // Each row opens a new dialog with the current test type and the A-prefixed question
            // text. The same strings are passed for all three test types, and onEventMainThread
            // matches on them.
            case R.id.A1:
                SetHealthTest setHealthTest1 = new SetHealthTest(this);
                setHealthTest1.setType(mType, "A1 您是否知道所服用药物的名称、功能主治和用法用量");
                setHealthTest1.show();
                break;

            case R.id.A2:
                SetHealthTest setHealthTest2 = new SetHealthTest(this);
                setHealthTest2.setType(mType, "A2 您是否了解所服用药物的副作用");
                setHealthTest2.show();
                break;

            case R.id.A3:
                SetHealthTest setHealthTest3 = new SetHealthTest(this);
                setHealthTest3.setType(mType,"A3 您是否了解所服用药物之间的相互作用");
                setHealthTest3.show();
                break;
            case R.id.A4:
                SetHealthTest setHealthTest4 = new SetHealthTest(this);
                setHealthTest4.setType(mType, "A4 忘服、漏服药物后,您是否知道如何处理");
                setHealthTest4.show();
                break;

            case R.id.A5:
                SetHealthTest setHealthTest5 = new SetHealthTest(this);
                setHealthTest5.setType(mType, "A5 您是否了解老年人的生理特点及用药特殊性");
                setHealthTest5.show();
                break;
            case R.id.A6:
                SetHealthTest setHealthTest6 = new SetHealthTest(this);
                setHealthTest6.setType(mType, "A6 您是否了解一日三次或一日俩次服药的具体时间");
                setHealthTest6.show();

                break;

            // Submit does not check how many questions are answered; unanswered items add nothing
            // to the score and nothing to the answer string.
            case R.id.bt_submit:
                DrugUseTest drugUseTest = new DrugUseTest();
                drugUseTest.setScore(getScore());
                drugUseTest.setSerial_field(getSerial());
                drugUseTest.setTest_type(getTestType());
                // Login_Activity stores the user id as an int.
                int userId = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
                // Falls back to -1 when no user id has been stored.
                drugUseTest.setUser_id(userId);

                long date = System.currentTimeMillis();
                // The yyyyMMdd string is split by position: chars 0–4 are the year, 4–6 the month,
                // 6 to the end the day. These are rejoined with dashes into yyyy-MM-dd for the
                // record. The undashed form stays in the format field for the success callback.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                format = sdf.format((Long.valueOf(date)));
                String year = format.substring(0, 4);
                String month = format.substring(4, 6);
                String day = format.substring(6);
                String newDay = year+"-"+month+"-"+day;

                drugUseTest.setDate(newDay);

                switch (mType){
                    case "health_test_knowledge":
                        String date3 = PreferenceUtils.getString(
                                ExitApplication.context, "date", "");

                        break;
                    case "health_test_belief":
                        String date2 = PreferenceUtils.getString(
                                ExitApplication.context, "date1", "");
                        break;
                    case "health_test_dependence":
                        String date1 = PreferenceUtils.getString(
                                ExitApplication.context, "date2", "");
                        break;
                }
                // Sends the record; the result arrives asynchronously in the isSuccess or
                // isFailure callback set up in onCreate.
                jsonBean.setAHealthTestInfo(drugUseTest);
                break;
        }
    }


    /**
     * Picks the answer string of the current test type; a null or unknown type yields an empty
     * string.
     */
    private String getSerial  (){
        String serial = "";
        if(mType != null){
            switch (mType){
                case "health_test_knowledge":
                    serial = knowledgeSeri;
                    break;
                case "health_test_belief":
                    serial = beliefSeri;
                    break;
                case "health_test_dependence":
                    serial = dependenceSeri;
                    break;
            }
        }
        return serial;
    }

    /**
     * Maps the intent type to TestType; a null or unrecognised type falls through to
     * DRUG_USE_CONVICTION, the same value as the belief test.
     */
    private TestType getTestType  (){
        TestType testType = TestType.DRUG_USE_CONVICTION;
        if(mType != null){
            switch (mType){
                case "health_test_knowledge":
                    testType = TestType.DRUG_USE_KNOWLEDGE;
                    break;
                case "health_test_belief":
                    testType = TestType.DRUG_USE_CONVICTION;
                    break;
                case "health_test_dependence":
                    testType = TestType.DRUG_USE_DEPENDENCY;
                    break;
            }
        }

        return testType;
    }

    /**
     * Sums the stored scores of the current test type only. An empty map, or a null or unknown
     * type, gives 0. For example, knowledge answers 3, 2, 1 and 3 give 9, which the knowledge
     * notes rate as 中.
     */
    private int  getScore (){
        int score = 0;
        if(mType != null){
            switch (mType){
                case "health_test_knowledge":
                    Set<Map.Entry<String, Integer>> entrySet = knowledge.entrySet();
                    for (Map.Entry<String, Integer> entry : entrySet) {
                        Integer sc = entry.getValue();
                        score += sc;
                    }
                    break;
                case "health_test_belief":
                    Set<Map.Entry<String, Integer>> belief1 = belief.entrySet();
                    for (Map.Entry<String, Integer> entry : belief1) {
                        Integer sc = entry.getValue();
                        score += sc;
                    }
                    break;
                case "health_test_dependence":
                    Set<Map.Entry<String, Integer>> dependence1 = dependence.entrySet();
                    for (Map.Entry<String, Integer> entry : dependence1) {
                        Integer sc = entry.getValue();
                        score += sc;
                    }
                    break;
            }
        }

        return score;
    }

    /**
     * Following EventBus naming, this handler runs on the main thread, so it may update views
     * directly. The event's own type, not mType, decides which map and string it updates.
     */
    public void onEventMainThread(HealthTestEntity entity) {
        if(entity != null){
            switch (entity.getType()){
                case "health_test_knowledge":
                    // The score goes into the map first, then the item text is appended, with a
                    // comma only when the string already has content. The first answer "x" gives
                    // "x", and a second answer "y" gives "x,y".
                    knowledge.put(entity.getItemNumber(), entity.getScore());
                    if(TextUtils.isEmpty(knowledgeSeri)){
                        knowledgeSeri += entity.getItemInfo();
                    }else{
                        knowledgeSeri += ","+entity.getItemInfo();
                    }
                    break;
                case "health_test_belief":
                    if(TextUtils.isEmpty(beliefSeri)){
                        beliefSeri += entity.getItemInfo();
                    }else{
                        beliefSeri += ","+entity.getItemInfo();
                    }
                    // Same store-and-append steps as the knowledge branch, with the append done
                    // before the map update.
                    belief.put(entity.getItemNumber(), entity.getScore());
                    break;
                case "health_test_dependence":
                    dependence.put(entity.getItemNumber(), entity.getScore());
                    if(TextUtils.isEmpty(dependenceSeri)){
                        dependenceSeri += entity.getItemInfo();
                    }else{
                        dependenceSeri += ","+entity.getItemInfo();
                    }
                    break;
            }

            // Maps the item string to a row index for showChoie; only the six A-prefixed question
            // texts match, and any other item string changes no row.
            if (!TextUtils.isEmpty(entity.getScore()+"")) {
                switch (entity.getItemNumber()){
                    case "A1 您是否知道所服用药物的名称、功能主治和用法用量":
                        showChoie(0);
                        break;
                    case "A2 您是否了解所服用药物的副作用":
                        showChoie(1);
                        break;

                    case "A3 您是否了解所服用药物之间的相互作用":
                        showChoie(2);
                        break;

                    case "A4 忘服、漏服药物后,您是否知道如何处理":
                        showChoie(3);
                        break;

                    case "A5 您是否了解老年人的生理特点及用药特殊性":
                        showChoie(4);
                        break;

                    case "A6 您是否了解一日三次或一日俩次服药的具体时间":
                        showChoie(5);
                        break;

                    default:
                        break;
                }
            }

        }
    }

    /**
     * Hides the row's image and shows its description view for index 0 to 5; other indexes change
     * nothing, and nothing here switches a row back.
     */
    private void showChoie(int position){
        switch (position){
            case 0:
                mIv1.setVisibility(View.GONE);
                mTvDes1.setVisibility(View.VISIBLE);
                break;
            case 1:
                mIv2.setVisibility(View.GONE);
                mTvDes2.setVisibility(View.VISIBLE);
                break;

            case 2:
                mIv3.setVisibility(View.GONE);
                mTvDes3.setVisibility(View.VISIBLE);
                break;

            case 3:
                mIv4.setVisibility(View.GONE);
                mTvDes4.setVisibility(View.VISIBLE);

                break;
            case 4:
                mIv5.setVisibility(View.GONE);
                mTvDes5.setVisibility(View.VISIBLE);

                break;
            case 5:
                mIv6.setVisibility(View.GONE);
                mTvDes6.setVisibility(View.VISIBLE);

                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so no further answer events reach this instance
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
