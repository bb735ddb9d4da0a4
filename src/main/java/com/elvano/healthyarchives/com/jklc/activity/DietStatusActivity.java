/*
 * Lets the user edit one section of a health record on a single reusable form. The caller passes
 * the section and sub-page as "monitor_type" and "monitor_details_type", plus any existing values
 * as parcelable DTOs. doBusiness relabels the shared rows rv1–rv4, the checkbox pool cb1–cb26 and
 * the text box for that section. It then restores the stored codes, parsing each into an int
 * field. Single choices arrive later through the onEventMainThread handlers, which update those
 * fields and labels, while checkboxes are read only at save time. The save entry builds a DTO,
 * posts it on the default EventBus and finishes, and leaving with unsaved changes asks for
 * confirmation first.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.dialog.ChooseAllergyType;
import com.elvano.healthyarchives.com.jklc.dialog.SetLifeMulty;
import com.elvano.healthyarchives.com.jklc.entity.ColdHotDto;
import com.elvano.healthyarchives.com.jklc.entity.DietDto;
import com.elvano.healthyarchives.com.jklc.entity.DomesticInstallation;
import com.elvano.healthyarchives.com.jklc.entity.LaborDto;
import com.elvano.healthyarchives.com.jklc.entity.LunariaDto;
import com.elvano.healthyarchives.com.jklc.entity.PainDto;
import com.elvano.healthyarchives.com.jklc.entity.SleepDto;
import com.elvano.healthyarchives.com.jklc.entity.StoolPeeDto;
import com.elvano.healthyarchives.com.jklc.entity.TongueDto;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodChooseDate;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

/**
 * 饮食状态与口感
 */
public class DietStatusActivity extends BaseActivity {

    /**
     * Views injected by ButterKnife.bind in onCreate. doBusiness, the click handler and the event
     * handlers all write to them, so each relies on that binding having run first; before it these
     * fields are null.
     */
    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_entry)
    TextView titleEntry;
    /**
     * tv1 to tv4 show the current choice of rows rv1 to rv4. What each row means depends on the
     * section, so the same TextView can hold appetite, stool count or tongue coating. tv2Des shows
     * only the joined mouth-condition list built by setGetUp.
     */
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_2_des)
    TextView tv2Des;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.im_take_time4)
    ImageView imTakeTime4;
    /**
     * The checkboxes form one pool whose captions are set in code for each section. Every save
     * maps a ticked cbN to code N, so caption order and stored codes must stay aligned whenever
     * captions are added or reordered.
     */
    @BindView(R.id.cb_1)
    CheckBox cb1;
    @BindView(R.id.cb_2)
    CheckBox cb2;
    @BindView(R.id.cb_3)
    CheckBox cb3;
    /**
     * Rows rv1 to rv4 are the click targets that open single-choice pickers and are hidden per
     * section. setLunaria makes rv4 visible, most other sections hide it, and the tongue code
     * toggles whether rv2 and rv3 can be clicked.
     */
    @BindView(R.id.rv_1)
    RelativeLayout rv1;
    @BindView(R.id.rv_2)
    RelativeLayout rv2;
    @BindView(R.id.rv_3)
    RelativeLayout rv3;
    @BindView(R.id.tv1_name)
    TextView tv1Name;
    @BindView(R.id.tv2_name)
    TextView tv2Name;
    @BindView(R.id.tv3_name)
    TextView tv3Name;
    /**
     * llContent is made visible on the diet-status page and hidden on the thirst, palate and
     * tongue pages.
     */
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * etOther holds free text. It is hidden in most sections; only the stool and urine pages read
     * it on save, storing the trimmed text and appending it to the summary.
     */
    @BindView(R.id.et_other)
    EditText etOther;
    @BindView(R.id.rv_4)
    RelativeLayout rv4;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv4_name)
    TextView tv4Name;
    @BindView(R.id.im_take_time14)
    ImageView imTakeTime14;
    @BindView(R.id.im_take_time144)
    ImageView imTakeTime144;
    /**
     * rvMulti is hidden on the pain pages and is not touched anywhere else in this class.
     */
    @BindView(R.id.rv_multi)
    RelativeLayout rvMulti;
    @BindView(R.id.cb_4)
    CheckBox cb4;
    @BindView(R.id.cb_6)
    CheckBox cb6;
    @BindView(R.id.cb_5)
    CheckBox cb5;
    @BindView(R.id.cb_7)
    CheckBox cb7;
    @BindView(R.id.cb_8)
    CheckBox cb8;
    @BindView(R.id.cb_9)
    CheckBox cb9;
    @BindView(R.id.cb_10)
    CheckBox cb10;
    @BindView(R.id.cb_11)
    CheckBox cb11;
    @BindView(R.id.cb_12)
    CheckBox cb12;
    @BindView(R.id.cb_13)
    CheckBox cb13;
    @BindView(R.id.cb_14)
    CheckBox cb14;
    @BindView(R.id.cb_15)
    CheckBox cb15;
    @BindView(R.id.cb_16)
    CheckBox cb16;
    @BindView(R.id.cb_17)
    CheckBox cb17;
    @BindView(R.id.cb_18)
    CheckBox cb18;
    @BindView(R.id.cb_19)
    CheckBox cb19;
    @BindView(R.id.cb_20)
    CheckBox cb20;
    @BindView(R.id.cb_21)
    CheckBox cb21;
    @BindView(R.id.cb_22)
    CheckBox cb22;
    @BindView(R.id.cb_23)
    CheckBox cb23;
    @BindView(R.id.cb_24)
    CheckBox cb24;
    @BindView(R.id.cb_25)
    CheckBox cb25;
    @BindView(R.id.cb_26)
    CheckBox cb26;
    @BindView(R.id.im_take_time5)
    ImageView imTakeTime5;
    /**
     * Record section from the "monitor_type" extra. doBusiness and the save branch of
     * onViewClicked compare it with OtherConstants section codes; a value matching none leaves the
     * form as the layout defines it, and pressing save then does nothing.
     */
    private int mType;
    /**
     * Sub-page within a section, from "monitor_details_type". It chooses the layout and loaded
     * fields, which picker style each row opens, and which DTO field receives the checkbox codes
     * on save.
     */
    private int mDetailsType;
    /**
     * Like the other int choice fields, 0 means nothing loaded or picked yet. Saving writes the
     * field with "" + value, so an untouched choice is sent as the string "0".
     */
    private int mAppetite=0;//食欲 1：一般；2：不振3：较好；4:旺盛
    private int mThinOrDry=0;//稀干饮食 1喜清稀饮食；2喜干燥饮食
    private int mHotOrCold=0;//冷热饮食 1喜温热饮食；2喜冷凉饮食
    /**
     * Every DomesticInstallation event overwrites this with the event's value, including the
     * throat-condition kind, so it holds whatever the last such event carried.
     */
    private String chooseType;
    /**
     * Thirst codes, each 1 or 2. They are loaded by setDietInfos, or set by events "1214" (drink),
     * "1216" (hot/cold) and "1215" (release), and saveDiet writes them back on the thirst page.
     */
    private int mThirsty_drink;
    private int mThirsty_hc;
    private int mThirsty_release;
    /**
     * Set from "1217" events and shown by setMouthCondition. saveDiet stores the chooseType list
     * as mouth_condition, not this field.
     */
    private int mMouth_condition;
    /**
     * The mChangeInfos fields hold the DTOs passed in for editing, each null when the caller sent
     * none. Only the tongue, cold/heat and pain saves reuse their DTO; the diet, stool/urine,
     * sleep, menstruation and labor saves build a new one, so fields this screen does not set are
     * not carried over for them.
     */
    private DietDto mChangeInfosDiet;
    private int mThroat_condition;
    private StoolPeeDto mChangeInfosStool;
    /**
     * Stool and urine choice codes: stool count 1–6, shape 1–5 and speed 1–3, urine colour 1–5 and
     * night count 1–5, matching the label setters and the summary switches in saveStoolAndPee.
     */
    private int mStoolNumber;
    private int mStoolShape;
    private int mStoolSpeed;
    private int mPeeColor;
    private int mPeeNumber;
    private SleepDto mChangeInfosSleep;
    /**
     * Dream code 1–3, set by setDreamCondition when loading or by "127" events, and saved by
     * saveSleep as dream_condition.
     */
    private int mDream_condition;
    private LunariaDto mChangeInfosLunaria;
    /**
     * Menstruation codes: timing 1–4, amount 1–3, colour 1–5 and pain 1–2. They are set from the
     * DTO in setLunaria or by events "130" to "133", and their setters read these fields directly.
     */
    private int mLunariaTime;
    private int mLunariaQuantity;
    private int mLunariaColor;
    private int mLunariaPain;
    private LaborDto mChangeInfosLabor;
    /**
     * Labor codes: body shape 1–2, self-control 1–2 and character 1–2. saveLabor writes all three
     * on both labor pages.
     */
    private int mFatOrSlim;
    private int mSelfControl;
    private int mCharacterCondition;
    private TongueDto mChangeInfosTongue;
    /**
     * Tongue-coating codes: presence 1–3, colour 1–4 and state 1–4. Presence code 1 makes
     * setFurState zero the other two.
     */
    private int mFurState;
    private int mFurColor;
    private int mFurCondition;
    private ColdHotDto mChangeInfosColdHot;
    /**
     * Set only by events "146" (cold) and "149" (summer heat). doBusiness shows the stored cold
     * and hot values in tv1 without copying them into these fields.
     */
    private int mColdCondition;
    private int mHotSummer;
    /**
     * Starts true. Any checkbox change or any BloodChooseDate event sets it false, and nothing in
     * this class sets it back. Typing in etOther and DomesticInstallation events leave it
     * unchanged. backTips asks before leaving while it is false.
     */
    private boolean mCanBack=true;
    private PainDto mChangeInfosPain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every section's DTO is read whatever mType is. Extras the caller did not put in the
        // intent come back null, and each loader checks for null before reading its DTO.
        mChangeInfosDiet = getIntent().getParcelableExtra("change_monitor");
        mChangeInfosStool = getIntent().getParcelableExtra("change_monitor_stool");
        mChangeInfosSleep = getIntent().getParcelableExtra("change_monitor_sleep");
        mChangeInfosLunaria = getIntent().getParcelableExtra("change_monitor_lunariadto");
        mChangeInfosLabor = getIntent().getParcelableExtra("change_monitor_labor");
        mChangeInfosTongue = getIntent().getParcelableExtra("change_monitor_tongue");
        mChangeInfosColdHot = getIntent().getParcelableExtra("change_monitor_cold_hot");
        mChangeInfosPain = getIntent().getParcelableExtra("change_monitor_pain");
        // Both type extras default to -1 when absent. They must be read before doBusiness runs,
        // since it branches on them.
        mDetailsType = getIntent().getIntExtra("monitor_details_type", -1);
        mType = getIntent().getIntExtra("monitor_type", -1);
        // setContentView and ButterKnife.bind must come before doBusiness, which writes to the
        // bound views; binding after it would leave every view field null during setup.
        setContentView(R.layout.activity_diet_status);
        ButterKnife.bind(this);
        doBusiness(getApplicationContext());
        // Registers the onEventMainThread handlers that receive picker results. The matching
        // unregister is in onDestroy, so a finished screen stops receiving events.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initParms(Bundle parms) {

    }

    /**
     * onCreate sets the layout and binds the views itself, so this hook returns 0 and initParms
     * and initView are left empty.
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
        // The title entry doubles as the save button; onViewClicked sends its clicks to the save
        // branch chosen by mType.
        titleEntry.setVisibility(View.VISIBLE);
        titleEntry.setText("保存");
        // Every checkbox gets an identical listener that marks the form as edited by clearing
        // mCanBack. The listeners are attached before the section loaders below call setChecked,
        // so restoring stored ticks also clears mCanBack.
        cb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                mCanBack=false;
            }
        });
        cb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                mCanBack=false;
            }
        });
        cb3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                mCanBack=false;
            }
        });
        cb4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                mCanBack=false;
            }
        });
        cb5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                mCanBack=false;
            }
        });
        cb6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                mCanBack=false;
            }
        });
        cb7.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                mCanBack=false;
            }
        });
        cb8.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                mCanBack=false;
            }
        });
        cb9.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                mCanBack=false;
            }
        });
        cb10.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                mCanBack=false;
            }
        });
        cb11.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                mCanBack=false;
            }
        });
        cb12.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                mCanBack=false;
            }
        });
        cb13.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                mCanBack=false;
            }
        });
        cb14.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                mCanBack=false;
            }
        });
        cb15.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                mCanBack=false;
            }
        });
        cb16.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                mCanBack=false;
            }
        });
        cb17.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                mCanBack=false;
            }
        });
        cb18.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                mCanBack=false;
            }
        });
        cb19.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                mCanBack=false;
            }
        });
        cb20.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                mCanBack=false;
            }
        });
        cb21.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                mCanBack=false;
            }
        });
        cb22.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                mCanBack=false;
            }
        });
        cb23.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                mCanBack=false;
            }
        });
        cb24.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                mCanBack=false;
            }
        });
        cb25.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                mCanBack=false;
            }
        });
        cb26.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                mCanBack=false;
            }
        });
        // Dispatches on the section. Diet, stool/urine, sleep, menstruation (LUNARIADTO), labor
        // and tongue have their own setup methods, while cold/heat and pain are set up inline
        // below. Each branch relabels the shared rows and checkboxes and then restores the stored
        // values from its DTO.
        if (mType == OtherConstants.DIETDTO) {
            setDietInfos();
        } else if (mType == OtherConstants.STOOLPEEDTO) {
            setStoolAndPee();
        } else if (mType == OtherConstants.SLEEPDTO) {
            setSleep();
        } else if (mType == OtherConstants.LUNARIADTO) {
            //月经情况
            setLunaria();
        } else if (mType == OtherConstants.LABORDTO) {//劳逸情况
            setLabor();
        } else if (mType == OtherConstants.TONGUEDTO) {//舌苔情况
            setTongue();
        } else if (mType == OtherConstants.COLDHOTDTO) {//寒热情况
            // The cold/heat section has two sub-pages. COLD_CONDITION shows one single-choice row
            // and two checkboxes, and HOT_CONDITION shows one row and seven checkboxes. Both hide
            // rows rv2–rv4 and the text box.
            if (mDetailsType == OtherConstants.COLD_CONDITION) {
                titleText.setText("恶寒情况");
                rv4.setVisibility(View.GONE);
                rv3.setVisibility(View.GONE);
                rv2.setVisibility(View.GONE);
                tv1Name.setText("恶寒情况");
                cb1.setVisibility(View.VISIBLE);
                cb2.setVisibility(View.VISIBLE);
                cb1.setText("小腿至膝盖发凉、湿冷的感觉");
                cb2.setText("手脚冰凉、怕冷");
                cb3.setVisibility(View.GONE);
                cb4.setVisibility(View.GONE);
                cb5.setVisibility(View.GONE);
                cb6.setVisibility(View.GONE);
                etOther.setVisibility(View.GONE);
                // The stored cold_condition code 1–4 only sets the tv1 label here, and other
                // values leave tv1 unchanged. cold_joint is a comma list whose "1" and "2" tick
                // cb1 and cb2, so "2,1" ticks both.
                if (mChangeInfosColdHot != null) {
                    String cold_joint = mChangeInfosColdHot.getCold_joint();
                    String cold_condition = mChangeInfosColdHot.getCold_condition();
                    if (TextUtils.equals("1", cold_condition)) {
                        tv1.setText("虽近火、加衣被不可缓其寒");
                    } else if (TextUtils.equals("2", cold_condition)) {
                        tv1.setText("畏寒，近火、加衣被可缓其寒");
                    } else if (TextUtils.equals("3", cold_condition)) {
                        tv1.setText("夏天特别怕冷");
                    } else if (TextUtils.equals("4", cold_condition)) {
                        tv1.setText("冬天特别怕冷");
                    }

                    if (!TextUtils.isEmpty(cold_joint)) {
                        // This split-and-match pattern recurs for every stored comma list. "1,,3"
                        // splits into "1", "" and "3"; the empty piece matches no code and is
                        // skipped, as is any code with no checkbox on the page.
                        String[] split = cold_joint.split(",");
                        if (split != null && split.length > 0) {
                            for (int i = 0; i < split.length; i++) {
                                if (TextUtils.equals("1", split[i])) {
                                    cb1.setChecked(true);
                                } else if (TextUtils.equals("2", split[i])) {
                                    cb2.setChecked(true);
                                }
                            }
                        }
                    }
                }
            } else if (mDetailsType == OtherConstants.HOT_CONDITION) {
                // On the hot page the single-choice row is labelled as summer heat tolerance and
                // backed by hot_summer, while hot_condition fills cb1–cb7.
                titleText.setText("发热情况");
                rv4.setVisibility(View.GONE);
                rv3.setVisibility(View.GONE);
                rv2.setVisibility(View.GONE);
                tv1Name.setText("夏天热否");
                cb1.setVisibility(View.VISIBLE);
                cb2.setVisibility(View.VISIBLE);
                cb1.setText("体温升高");
                cb2.setText("体温不高自觉热感");
                cb3.setText("午后或入夜自觉热感");
                cb4.setText("发热下午为甚");
                cb5.setText("五心烦热");
                cb6.setText("高热不退");
                cb7.setText("低热持续");
                cb3.setVisibility(View.VISIBLE);
                cb4.setVisibility(View.VISIBLE);
                cb5.setVisibility(View.VISIBLE);
                cb6.setVisibility(View.VISIBLE);
                cb7.setVisibility(View.VISIBLE);
                etOther.setVisibility(View.GONE);
                // hot_summer codes "1" and "2" only set tv1 here, and mHotSummer stays 0 until a
                // "149" event arrives.
                if (mChangeInfosColdHot != null) {
                    String hot_summer = mChangeInfosColdHot.getHot_summer();
                    if (TextUtils.equals("1", hot_summer)) {
                        tv1.setText("夏天特别怕热");
                    } else if (TextUtils.equals("2", hot_summer)) {
                        tv1.setText("夏天不怕热");
                    }

                    // hot_condition codes "1"–"7" tick cb1–cb7 in order. saveColdAndHot writes the
                    // ticked boxes back to hot_condition using the same positions.
                    String hot_condition = mChangeInfosColdHot.getHot_condition();
                    if (!TextUtils.isEmpty(hot_condition)) {
                        String[] split = hot_condition.split(",");
                        if (split != null && split.length > 0) {
                            for (int i = 0; i < split.length; i++) {
                                if (TextUtils.equals("1", split[i])) {
                                    cb1.setChecked(true);
                                } else if (TextUtils.equals("2", split[i])) {
                                    cb2.setChecked(true);
                                } else if (TextUtils.equals("3", split[i])) {
                                    cb3.setChecked(true);
                                } else if (TextUtils.equals("4", split[i])) {
                                    cb4.setChecked(true);
                                } else if (TextUtils.equals("5", split[i])) {
                                    cb5.setChecked(true);
                                } else if (TextUtils.equals("6", split[i])) {
                                    cb6.setChecked(true);
                                } else if (TextUtils.equals("7", split[i])) {
                                    cb7.setChecked(true);
                                }
                            }
                        }
                    }
                }
            }
        } else if (mType == OtherConstants.PAINDTO) {//疼痛情况
            // The pain section uses checkboxes only: all four choice rows and rvMulti are hidden.
            // The sub-page decides whether 11 feeling captions or 26 location captions are shown.
            rv4.setVisibility(View.GONE);
            rv3.setVisibility(View.GONE);
            rv2.setVisibility(View.GONE);
            rv1.setVisibility(View.GONE);
            rvMulti.setVisibility(View.GONE);
            if (mDetailsType == OtherConstants.PAIN_FEELING) {//疼痛感受
                titleText.setText("疼痛的性质");
                cb1.setVisibility(View.VISIBLE);
                cb2.setVisibility(View.VISIBLE);
                cb3.setVisibility(View.VISIBLE);
                cb4.setVisibility(View.VISIBLE);
                cb5.setVisibility(View.VISIBLE);
                cb6.setVisibility(View.VISIBLE);
                cb7.setVisibility(View.VISIBLE);
                cb8.setVisibility(View.VISIBLE);
                cb9.setVisibility(View.VISIBLE);
                cb10.setVisibility(View.VISIBLE);
                cb11.setVisibility(View.VISIBLE);
                cb1.setText("胀痛");
                cb2.setText("刺痛");
                cb3.setText("冷痛");
                cb4.setText("灼痛");
                cb5.setText("隐痛");
                cb6.setText("绞痛");
                cb7.setText("重痛");
                cb8.setText("空痛");
                cb9.setText("酸痛");
                cb10.setText("固定痛");
                cb11.setText("走窜痛");
                // pain_feeling codes "1"–"11" tick cb1–cb11. Codes are compared as whole strings,
                // so "1" never matches "10" or "11" by prefix.
                if (mChangeInfosPain != null) {
                    String pain_feeling = mChangeInfosPain.getPain_feeling();
                    if (!TextUtils.isEmpty(pain_feeling)) {
                        String[] split = pain_feeling.split(",");
                        if (split != null && split.length > 0) {
                            for (int i = 0; i < split.length; i++) {
                                if (TextUtils.equals("1", split[i])) {
                                    cb1.setChecked(true);
                                } else if (TextUtils.equals("2", split[i])) {
                                    cb2.setChecked(true);
                                } else if (TextUtils.equals("3", split[i])) {
                                    cb3.setChecked(true);
                                } else if (TextUtils.equals("4", split[i])) {
                                    cb4.setChecked(true);
                                } else if (TextUtils.equals("5", split[i])) {
                                    cb5.setChecked(true);
                                } else if (TextUtils.equals("6", split[i])) {
                                    cb6.setChecked(true);
                                } else if (TextUtils.equals("7", split[i])) {
                                    cb7.setChecked(true);
                                } else if (TextUtils.equals("8", split[i])) {
                                    cb8.setChecked(true);
                                } else if (TextUtils.equals("9", split[i])) {
                                    cb9.setChecked(true);
                                }else if (TextUtils.equals("10", split[i])) {
                                    cb10.setChecked(true);
                                }else if (TextUtils.equals("11", split[i])) {
                                    cb11.setChecked(true);
                                }
                            }
                        }
                    }
                }
            } else if (mDetailsType == OtherConstants.PAIN_JOINT) {//疼痛部位
                // The location page shows all 26 checkboxes. Their caption order fixes codes 1–26
                // in pain_joint, so inserting a caption would shift every later saved code.
                titleText.setText("疼痛的部位");
                cb1.setVisibility(View.VISIBLE);
                cb2.setVisibility(View.VISIBLE);
                cb3.setVisibility(View.VISIBLE);
                cb4.setVisibility(View.VISIBLE);
                cb5.setVisibility(View.VISIBLE);
                cb6.setVisibility(View.VISIBLE);
                cb7.setVisibility(View.VISIBLE);
                cb8.setVisibility(View.VISIBLE);
                cb9.setVisibility(View.VISIBLE);
                cb10.setVisibility(View.VISIBLE);
                cb11.setVisibility(View.VISIBLE);
                cb12.setVisibility(View.VISIBLE);
                cb13.setVisibility(View.VISIBLE);
                cb14.setVisibility(View.VISIBLE);
                cb15.setVisibility(View.VISIBLE);
                cb16.setVisibility(View.VISIBLE);
                cb17.setVisibility(View.VISIBLE);
                cb18.setVisibility(View.VISIBLE);
                cb19.setVisibility(View.VISIBLE);
                cb20.setVisibility(View.VISIBLE);
                cb21.setVisibility(View.VISIBLE);
                cb22.setVisibility(View.VISIBLE);
                cb23.setVisibility(View.VISIBLE);
                cb24.setVisibility(View.VISIBLE);
                cb25.setVisibility(View.VISIBLE);
                cb26.setVisibility(View.VISIBLE);
                cb1.setText("头顶");
                cb2.setText("头左侧");
                cb3.setText("头右侧");
                cb4.setText("前额部");
                cb5.setText("头后部");
                cb6.setText("胸骨后痛");
                cb7.setText("左肋痛");
                cb8.setText("右肋痛");
                cb9.setText("上腹部(左中右)");
                cb10.setText("下腹部(左中右)");
                cb11.setText("腰(左中右)");
                cb12.setText("浑身痛");
                cb13.setText("左肩关节");
                cb14.setText("右肩关节");
                cb15.setText("左肘关节");
                cb16.setText("右肘关节");
                cb17.setText("左腕关节");
                cb18.setText("右腕关节");
                cb19.setText("左胯关节");
                cb20.setText("右跨关节");
                cb21.setText("左膝关节");
                cb22.setText("右膝关节");
                cb23.setText("左踝关节");
                cb24.setText("右踝关节");
                cb25.setText("手指关节");
                cb26.setText("脚趾关节");
                // pain_joint is restored with the same split-and-match loop, covering codes "1" to
                // "26".
                if (mChangeInfosPain != null) {
                    String pain_joint = mChangeInfosPain.getPain_joint();
                    if (!TextUtils.isEmpty(pain_joint)) {
                        String[] split = pain_joint.split(",");
                        if (split != null && split.length > 0) {
                            for (int i = 0; i < split.length; i++) {
                                if (TextUtils.equals("1", split[i])) {
                                    cb1.setChecked(true);
                                } else if (TextUtils.equals("2", split[i])) {
                                    cb2.setChecked(true);
                                } else if (TextUtils.equals("3", split[i])) {
                                    cb3.setChecked(true);
                                } else if (TextUtils.equals("4", split[i])) {
                                    cb4.setChecked(true);
                                } else if (TextUtils.equals("5", split[i])) {
                                    cb5.setChecked(true);
                                } else if (TextUtils.equals("6", split[i])) {
                                    cb6.setChecked(true);
                                } else if (TextUtils.equals("7", split[i])) {
                                    cb7.setChecked(true);
                                } else if (TextUtils.equals("8", split[i])) {
                                    cb8.setChecked(true);
                                } else if (TextUtils.equals("9", split[i])) {
                                    cb9.setChecked(true);
                                }else if (TextUtils.equals("10", split[i])) {
                                    cb10.setChecked(true);
                                }else if (TextUtils.equals("11", split[i])) {
                                    cb11.setChecked(true);
                                }else if (TextUtils.equals("12", split[i])) {
                                    cb12.setChecked(true);
                                }else if (TextUtils.equals("13", split[i])) {
                                    cb13.setChecked(true);
                                }else if (TextUtils.equals("14", split[i])) {
                                    cb14.setChecked(true);
                                }else if (TextUtils.equals("15", split[i])) {
                                    cb15.setChecked(true);
                                }else if (TextUtils.equals("16", split[i])) {
                                    cb16.setChecked(true);
                                }else if (TextUtils.equals("17", split[i])) {
                                    cb17.setChecked(true);
                                }else if (TextUtils.equals("18", split[i])) {
                                    cb18.setChecked(true);
                                }else if (TextUtils.equals("19", split[i])) {
                                    cb19.setChecked(true);
                                }else if (TextUtils.equals("20", split[i])) {
                                    cb20.setChecked(true);
                                }else if (TextUtils.equals("21", split[i])) {
                                    cb21.setChecked(true);
                                }else if (TextUtils.equals("22", split[i])) {
                                    cb22.setChecked(true);
                                }else if (TextUtils.equals("23", split[i])) {
                                    cb23.setChecked(true);
                                }else if (TextUtils.equals("24", split[i])) {
                                    cb24.setChecked(true);
                                }else if (TextUtils.equals("25", split[i])) {
                                    cb25.setChecked(true);
                                }else if (TextUtils.equals("26", split[i])) {
                                    cb26.setChecked(true);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets up three single-choice rows for presence, colour and state of the coating, with no
     * checkboxes, text box or llContent. The presence code decides whether the colour and state
     * rows can be clicked.
     */
    private void setTongue() {
        titleText.setText("舌苔情况");
        rv4.setVisibility(View.GONE);
        tv1Name.setText("舌苔有无");
        tv2Name.setText("舌苔颜色");
        tv3Name.setText("舌苔情况");
        cb1.setVisibility(View.GONE);
        cb2.setVisibility(View.GONE);
        cb3.setVisibility(View.GONE);
        cb4.setVisibility(View.GONE);
        cb5.setVisibility(View.GONE);
        cb6.setVisibility(View.GONE);
        etOther.setVisibility(View.GONE);
        llContent.setVisibility(View.GONE);
        // Stored codes are parsed with Integer.parseInt, which throws NumberFormatException for a
        // non-empty non-numeric string; empty or null strings are skipped and leave the field at
        // 0.
        if (mChangeInfosTongue != null) {
            String fur_state = mChangeInfosTongue.getFur_state();
            if (!TextUtils.isEmpty(fur_state)) {
                mFurState = Integer.parseInt(fur_state);
            }
            // Presence code 1, labelled as no coating by setFurState, greys tv2Name and tv3Name
            // with black888 and makes rv2 and rv3 unclickable. Any other value, including 0 when
            // nothing is stored, restores black333 and clickability. The "143" event branch
            // repeats this toggle, so the two must change together.
            if (mFurState == 1) {
                rv2.setClickable(false);
                rv3.setClickable(false);
                tv2Name.setTextColor(getResources().getColor(R.color.black888));
                tv3Name.setTextColor(getResources().getColor(R.color.black888));
            } else {
                rv2.setClickable(true);
                rv3.setClickable(true);
                tv2Name.setTextColor(getResources().getColor(R.color.black333));
                tv3Name.setTextColor(getResources().getColor(R.color.black333));
            }
            setFurState(fur_state);
            String fur_color = mChangeInfosTongue.getFur_color();
            setFurColor(fur_color);
            if (!TextUtils.isEmpty(fur_color)) {
                mFurColor = Integer.parseInt(fur_color);
            }
            String fur_condition = mChangeInfosTongue.getFur_condition();
            setFurCondition(fur_condition);
            if (!TextUtils.isEmpty(fur_condition)) {
                mFurCondition = Integer.parseInt(fur_condition);
            }
        }
    }

    /**
     * LABOR_CONDITION shows one body-shape row and six checkboxes. LABOR_CHARACTER_CONDITION shows
     * two rows, self-control and character, plus one checkbox saved as sign_condition. Any other
     * details type changes nothing.
     */
    private void setLabor() {
        if (mDetailsType == OtherConstants.LABOR_CONDITION) {//肥瘦情况
            titleText.setText("劳逸情况");
            rv4.setVisibility(View.GONE);
            rv3.setVisibility(View.GONE);
            rv2.setVisibility(View.GONE);
            tv1Name.setText("胖瘦情况");
            cb1.setVisibility(View.VISIBLE);
            cb2.setVisibility(View.VISIBLE);
            cb3.setVisibility(View.VISIBLE);
            cb4.setVisibility(View.VISIBLE);
            cb5.setVisibility(View.VISIBLE);
            cb6.setVisibility(View.VISIBLE);
            cb1.setText("容易疲劳");
            cb2.setText("困倦乏力");
            cb3.setText("腰膝酸软");
            cb4.setText("动则喘气");
            cb5.setText("平时不爱活动");
            cb6.setText("喜欢坐着或躺着");
            etOther.setVisibility(View.GONE);
            if (mChangeInfosLabor != null) {
                String labor_condition = mChangeInfosLabor.getLabor_condition();
                String fat_slim = mChangeInfosLabor.getFat_slim();
                // setFatOrSlim fills mFatOrSlim and tv1, and setLaborCondition ticks cb1–cb6 from
                // a comma list such as "2,5".
                setFatOrSlim(fat_slim);
                setLaborCondition(labor_condition);
            }
        } else if (mDetailsType == OtherConstants.LABOR_CHARACTER_CONDITION) {//情志情况
            titleText.setText("情志情况");
            rv4.setVisibility(View.GONE);
            rv3.setVisibility(View.GONE);
            rv2.setVisibility(View.VISIBLE);
            tv1Name.setText("自制力情况");
            tv2Name.setText("性格情况");
            cb1.setVisibility(View.VISIBLE);
            cb1.setText("爱叹息则舒");
            cb2.setVisibility(View.GONE);
            cb3.setVisibility(View.GONE);
            cb4.setVisibility(View.GONE);
            cb5.setVisibility(View.GONE);
            cb6.setVisibility(View.GONE);
            etOther.setVisibility(View.GONE);
            // On the character page cb1 follows sign_condition "1", while self_control and
            // character_condition fill tv1 and tv2 and their int fields.
            if (mChangeInfosLabor != null) {
                String character_condition = mChangeInfosLabor.getCharacter_condition();
                String self_control = mChangeInfosLabor.getSelf_control();
                String sign_condition = mChangeInfosLabor.getSign_condition();
                setSignCondition(sign_condition);
                setSelfControl(self_control);
                setCharacter(character_condition);
            }
        }
    }

    /**
     * Recognises only "1" and "2": either sets tv2 and stores the parsed code in
     * mCharacterCondition for saveLabor. Any other value, including null, leaves both unchanged.
     */
    private void setCharacter(String character_condition) {
        //性格 1开朗；2开朗
        if (TextUtils.equals("1", character_condition)) {
            tv2.setText("开朗");
            mCharacterCondition = Integer.parseInt(character_condition);
        } else if (TextUtils.equals("2", character_condition)) {
            tv2.setText("开朗");
            mCharacterCondition = Integer.parseInt(character_condition);
        }
    }

    /**
     * For "1" or "2", parses the code into mSelfControl and labels tv1; any other value changes
     * nothing.
     */
    private void setSelfControl(String self_control) {
        if (TextUtils.equals("1", self_control)) {
            tv1.setText("自制力强");
            mSelfControl = Integer.parseInt(self_control);
        } else if (TextUtils.equals("2", self_control)) {
            tv1.setText("自制力强");
            mSelfControl = Integer.parseInt(self_control);
        }
    }

    /**
     * Only "1" ticks cb1; other values leave it as it is. saveLabor writes "1" back only while cb1
     * is ticked.
     */
    private void setSignCondition(String sign_condition) {
        if (TextUtils.equals("1", sign_condition)) {
            cb1.setChecked(true);
        }
    }

    /**
     * Ticks cb1–cb6 for codes "1"–"6" in a comma list, so "1,6" ticks the first and last box. Null
     * or empty input leaves every box unticked.
     */
    private void setLaborCondition(String labor_condition) {
        if (!TextUtils.isEmpty(labor_condition)) {
            String[] split = labor_condition.split(",");
            if (split != null && split.length > 0) {
                for (int i = 0; i < split.length; i++) {
                    if (TextUtils.equals("1", split[i])) {
                        cb1.setChecked(true);
                    } else if (TextUtils.equals("2", split[i])) {
                        cb2.setChecked(true);
                    } else if (TextUtils.equals("3", split[i])) {
                        cb3.setChecked(true);
                    } else if (TextUtils.equals("4", split[i])) {
                        cb4.setChecked(true);
                    } else if (TextUtils.equals("5", split[i])) {
                        cb5.setChecked(true);
                    } else if (TextUtils.equals("6", split[i])) {
                        cb6.setChecked(true);
                    }
                }
            }
        }
    }

    /**
     * Codes "1" and "2" set the tv1 text and store the code in mFatOrSlim; other values change
     * neither.
     */
    private void setFatOrSlim(String fat_slim) {
        //	1；消瘦
        if (TextUtils.equals("1", fat_slim)) {
            mFatOrSlim = Integer.parseInt(fat_slim);
            tv1.setText("身体消瘦");
        } else if (TextUtils.equals("2", fat_slim)) {
            tv1.setText("身体肥胖");
            mFatOrSlim = Integer.parseInt(fat_slim);
        }
    }

    /**
     * Sets up four single-choice rows (timing, amount, colour and pain) and one checkbox. Each
     * stored code is parsed into its int field before the matching setter runs, because those
     * setters read the fields rather than taking an argument.
     */
    private void setLunaria() {
        titleText.setText("月经情况");
        rv4.setVisibility(View.VISIBLE);
        tv1Name.setText("月经时间");
        tv2Name.setText("月经量");
        tv3Name.setText("月经颜色");
        tv4Name.setText("月经疼痛");
        cb1.setVisibility(View.VISIBLE);
        cb1.setText("月经淋漓不尽");
        cb2.setVisibility(View.GONE);
        cb3.setVisibility(View.GONE);
        cb4.setVisibility(View.GONE);
        cb5.setVisibility(View.GONE);
        etOther.setVisibility(View.GONE);

        // With no DTO, every field stays 0 and the menstruation save sends "0" for all four codes.
        if (mChangeInfosLunaria != null) {
            String lunaria_time = mChangeInfosLunaria.getLunaria_time();
            if (!TextUtils.isEmpty(lunaria_time)) {
                mLunariaTime = Integer.parseInt(lunaria_time);
                setLunariaTime();
            }
            String lunaria_quantity = mChangeInfosLunaria.getLunaria_quantity();
            String lunaria_color = mChangeInfosLunaria.getLunaria_color();
            String lunaria_pain = mChangeInfosLunaria.getLunaria_pain();
            if (!TextUtils.isEmpty(lunaria_quantity)) {
                mLunariaQuantity = Integer.parseInt(lunaria_quantity);
                setLunariaQuantity();
            }

            if (!TextUtils.isEmpty(lunaria_color)) {
                mLunariaColor = Integer.parseInt(lunaria_color);
                setLunariaColor();
            }

            if (!TextUtils.isEmpty(lunaria_pain)) {
                mLunariaPain = Integer.parseInt(lunaria_pain);
                setLunariaPain();
            }

            // lunaria_condition is one flag rather than a list: only "1" ticks cb1.
            String lunaria_condition = mChangeInfosLunaria.getLunaria_condition();
            if (TextUtils.equals("1", lunaria_condition)) {
                cb1.setChecked(true);
            }
        }
    }

    /**
     * Sets up one row whose tv1 shows the dream choice, plus five insomnia checkboxes; rv2 and rv3
     * are hidden.
     */
    private void setSleep() {
        titleText.setText("失眠情况");
        tv1Name.setText("失眠情况");
        rv2.setVisibility(View.GONE);
        rv3.setVisibility(View.GONE);
        cb1.setVisibility(View.VISIBLE);
        cb2.setVisibility(View.VISIBLE);
        cb3.setVisibility(View.VISIBLE);
        cb4.setVisibility(View.VISIBLE);
        cb5.setVisibility(View.VISIBLE);
        cb1.setText("不易入睡");
        cb2.setText("睡后易醒，醒后再难入睡");
        cb3.setText("醒后能迅速再次入睡");
        cb4.setText("时时惊醒");
        cb5.setText("噩梦（有时会从梦中惊醒）");
        etOther.setVisibility(View.GONE);

        // insomnia_condition codes "1"–"5" tick cb1–cb5, which saveSleep joins back in the same
        // order.
        if (mChangeInfosSleep != null) {
            String insomnia_condition = mChangeInfosSleep.getInsomnia_condition();
            if (!TextUtils.isEmpty(insomnia_condition)) {
                String[] split = insomnia_condition.split(",");
                if (split != null && split.length > 0) {
                    for (int i = 0; i < split.length; i++) {
                        if (TextUtils.equals("1", split[i])) {
                            cb1.setChecked(true);
                        } else if (TextUtils.equals("2", split[i])) {
                            cb2.setChecked(true);
                        } else if (TextUtils.equals("3", split[i])) {
                            cb3.setChecked(true);
                        } else if (TextUtils.equals("4", split[i])) {
                            cb4.setChecked(true);
                        } else if (TextUtils.equals("5", split[i])) {
                            cb5.setChecked(true);
                        }
                    }
                }
            }
            String dream_condition = mChangeInfosSleep.getDream_condition();
            setDreamCondition(dream_condition);
        }
    }

    /**
     * Null or empty input changes nothing. For "1"–"3" it labels tv1 and stores the code in
     * mDream_condition. An unknown non-empty code still makes cb5 visible but leaves the label and
     * the field alone.
     */
    private void setDreamCondition(String dream_condition) {
        if (!TextUtils.isEmpty(dream_condition)) {
            String getUp = "";
            // Also controls cb5: shown for any non-empty code and then hidden again when the code
            // is "1".
            cb5.setVisibility(View.VISIBLE);
            if (TextUtils.equals("1", dream_condition)) {
                cb5.setVisibility(View.GONE);
                getUp = "无梦";
                mDream_condition = 1;
            } else if (TextUtils.equals("2", dream_condition)) {
                getUp = "少梦(偶而做梦、醒后记不清楚)";
                mDream_condition = 2;
            } else if (TextUtils.equals("3", dream_condition)) {
                getUp = "多梦(梦寐纷纭)";
                mDream_condition = 3;
            }
            // getUp stays empty for unknown codes, so tv1 keeps its previous text.
            if (!TextUtils.isEmpty(getUp)) {
                tv1.setText(getUp);
            }
        }
    }

    /**
     * The stool page shows three rows (count, shape, ease of passing), two checkboxes and the text
     * box. The urine page shows two rows (colour and night count), five checkboxes and the text
     * box. Any other details type leaves the layout as it was.
     */
    private void setStoolAndPee() {//大便小便情况
        switch (mDetailsType) {
            case OtherConstants.SHIT_STATUS_DES:
                titleText.setText("大便情况");
                tv1Name.setText("大便次数");
                tv2Name.setText("大便形状");
                tv3Name.setText("大便排解情况");
                etOther.setVisibility(View.VISIBLE);
                cb4.setVisibility(View.GONE);
                cb3.setVisibility(View.GONE);
                cb2.setText("大便排解是肛门灼热");
                cb1.setText("大便排解粘腻/下坠");
                if (mChangeInfosStool != null) {
                    String stool_num = mChangeInfosStool.getStool_num();
                    // The stored stool number sets the label and fills mStoolNumber, so saving
                    // without picking again keeps it. The same holds for shape and speed below.
                    if (!TextUtils.isEmpty(stool_num)) {
                        mStoolNumber = Integer.parseInt(stool_num);
                        setStoolNum(stool_num);
                    }
                    //1：偏干 2:稀溏或完谷不化 3：先干后稀 4：硬如算盘子呈颗粒状 5：软而呈条形
                    String stool_shape = mChangeInfosStool.getStool_shape();
                    if (!TextUtils.isEmpty(stool_shape)) {
                        mStoolShape = Integer.parseInt(stool_shape);
                    }
                    // setStoolShape and setStoolSpeed take the raw string and ignore null or
                    // unknown codes, so they are called outside the emptiness check that guards
                    // parsing.
                    setStoolShape(stool_shape);
                    //1：排解迅速 2:正常 3：排解困难
                    String stool_speed = mChangeInfosStool.getStool_speed();
                    if (!TextUtils.isEmpty(stool_speed)) {
                        mStoolSpeed = Integer.parseInt(stool_speed);
                    }
                    setStoolSpeed(stool_speed);
                    // stool_condition "1" and "2" tick cb1 and cb2; saveStoolAndPee writes them
                    // back in the same order.
                    String stool_condition = mChangeInfosStool.getStool_condition();
                    if (!TextUtils.isEmpty(stool_condition)) {
                        String[] split = stool_condition.split(",");
                        if (split != null && split.length > 0) {
                            for (int i = 0; i < split.length; i++) {
                                if (TextUtils.equals("1", split[i])) {
                                    cb1.setChecked(true);
                                } else if (TextUtils.equals("2", split[i])) {
                                    cb2.setChecked(true);
                                }
                            }
                        }
                    }

                    // Stored free text goes back into etOther; saving trims it and stores it again
                    // as stool_else.
                    String stool_else = mChangeInfosStool.getStool_else();
                    if (!TextUtils.isEmpty(stool_else)) {
                        etOther.setText(stool_else);
                    }
                }
                break;
            case OtherConstants.PEE_STATUS_DES:
                titleText.setText("小便情况");
                // rv3 is hidden because the urine page has only colour and count rows. cb5 is
                // shown with its own caption here and is read by the urine save.
                rv3.setVisibility(View.GONE);
                cb5.setVisibility(View.VISIBLE);
                cb5.setText("小便泡沫多");
                cb1.setText("小便不畅");
                cb2.setText("喝完水后很快就想小便");
                cb3.setText("小便淋漓不尽,刚解完又想再解");
                cb4.setText("小便涩痛或余沥不尽");
                etOther.setVisibility(View.VISIBLE);
                etOther.setHint("请输入其他小便情况（50字）");
                tv1Name.setText("小便颜色");
                tv2Name.setText("小便次数");
                if (mChangeInfosStool != null) {
                    // As with stool, the loaded colour and count set the labels and fill
                    // mPeeColor and mPeeNumber until a dialog choice replaces them.
                    String pee_color = mChangeInfosStool.getPee_color();
                    if (!TextUtils.isEmpty(pee_color)) {
                        mPeeColor = Integer.parseInt(pee_color);
                    }
                    setPeeColor(pee_color);

                    String pee_num = mChangeInfosStool.getPee_num();
                    if (!TextUtils.isEmpty(pee_num)) {
                        mPeeNumber = Integer.parseInt(pee_num);
                    }
                    setPeeNum(pee_num);

                    // pee_condition codes "1"–"5" tick cb1–cb5.
                    String pee_condition = mChangeInfosStool.getPee_condition();
                    if (!TextUtils.isEmpty(pee_condition)) {
                        String[] split = pee_condition.split(",");
                        if (split != null && split.length > 0) {
                            for (int i = 0; i < split.length; i++) {
                               if (TextUtils.equals("1", split[i])) {
                                    cb1.setChecked(true);
                                } else if (TextUtils.equals("2", split[i])) {
                                    cb2.setChecked(true);
                                } else if (TextUtils.equals("3", split[i])) {
                                    cb3.setChecked(true);
                                } else if (TextUtils.equals("4", split[i])) {
                                    cb4.setChecked(true);
                                } else if (TextUtils.equals("5", split[i])) {
                                    cb5.setChecked(true);
                                }
                            }
                        }
                    }

                    // Stored free text is restored into etOther and, on save, stored again as
                    // pee_else after trimming.
                    String pee_else = mChangeInfosStool.getPee_else();
                    if (!TextUtils.isEmpty(pee_else)) {
                        etOther.setText(pee_else);
                    }
                }
                break;
        }
    }

    /**
     * The label setters map a code string to fixed text in one row's TextView, and null or an
     * unknown code leaves the text as it was. saveStoolAndPee spells out the same texts
     * separately, so both places must change together.
     */
    private void setPeeNum(String pee_num) {
        //1 无夜起；2 夜起一次；3 夜起两次；4 夜起三次；5夜起三次以上
        if (TextUtils.equals("1", pee_num)) {
            tv2.setText("无夜起");
        } else if (TextUtils.equals("2", pee_num)) {
            tv2.setText("夜起一次");
        } else if (TextUtils.equals("3", pee_num)) {
            tv2.setText("夜起两次");
        } else if (TextUtils.equals("4", pee_num)) {
            tv2.setText("夜起三次");
        } else if (TextUtils.equals("5", pee_num)) {
            tv2.setText("夜起三次以上");
        }
    }

    /**
     * Colour codes 1–5 are shown in tv1; code 3 shows "茶色", for example.
     */
    private void setPeeColor(String pee_color) {
        //1 清淡；2 色黄；3 茶色；4 暗红；5 鲜红
        if (TextUtils.equals("1", pee_color)) {
            tv1.setText("清淡");
        } else if (TextUtils.equals("2", pee_color)) {
            tv1.setText("色黄");
        } else if (TextUtils.equals("3", pee_color)) {
            tv1.setText("茶色");
        } else if (TextUtils.equals("4", pee_color)) {
            tv1.setText("暗红");
        } else if (TextUtils.equals("5", pee_color)) {
            tv1.setText("鲜红");
        }
    }

    private void setStoolSpeed(String stool_speed) {
        if (TextUtils.equals("1", stool_speed)) {
            tv3.setText("排解迅速");
        } else if (TextUtils.equals("2", stool_speed)) {
            tv3.setText("排解正常");
        } else if (TextUtils.equals("3", stool_speed)) {
            tv3.setText("排解困难");
        }
    }

    private void setStoolShape(String stool_shape) {

        if (TextUtils.equals("1", stool_shape)) {
            tv2.setText("偏干");
        } else if (TextUtils.equals("2", stool_shape)) {
            tv2.setText("稀溏或完谷不化");
        } else if (TextUtils.equals("3", stool_shape)) {
            tv2.setText("先干后稀");
        } else if (TextUtils.equals("4", stool_shape)) {
            tv2.setText("硬如算盘子呈颗粒状");
        } else if (TextUtils.equals("5", stool_shape)) {
            tv2.setText("软而呈条形");
        }
    }

    /**
     * Count codes 1–6 are shown in tv1, and the same six texts are repeated in the mStoolNumber
     * switch of saveStoolAndPee.
     */
    private void setStoolNum(String stool_num) {
        if (TextUtils.equals("1", stool_num)) {
            tv1.setText("每天一次");
        } else if (TextUtils.equals("2", stool_num)) {
            tv1.setText("每天两次");
        } else if (TextUtils.equals("3", stool_num)) {
            tv1.setText("每天两次以上");
        } else if (TextUtils.equals("4", stool_num)) {
            tv1.setText("两天一次");
        } else if (TextUtils.equals("5", stool_num)) {
            tv1.setText("三天一次");
        } else if (TextUtils.equals("6", stool_num)) {
            tv1.setText("4-10天一次");
        }
    }

    /**
     * 饮食情况
     */
    private void setDietInfos() {
        // Three pages share DietDto. The diet-status page has rows for appetite, thin/dry and
        // hot/cold plus taste boxes cb1–cb4, and shows llContent. The thirst page has three rows.
        // The palate page has two rows, and the mouth list is shown in tv2Des.
        switch (mDetailsType) {
            case OtherConstants.DIET_STATUS_DES:
                titleText.setText("饮食情况");
                llContent.setVisibility(View.VISIBLE);
                /*食欲
                稀干饮食
                冷热饮食
                口感*/
                if (mChangeInfosDiet != null) {
                    // The stored codes are parsed into mAppetite, mThinOrDry and mHotOrCold, so
                    // saving without picking again writes the same codes back.
                    String diet_quantity = mChangeInfosDiet.getDiet_quantity();
                    String diet_dd = mChangeInfosDiet.getDiet_dd();
                    String diet_hc = mChangeInfosDiet.getDiet_hc();
                    if (!TextUtils.isEmpty(diet_quantity)) {
                        mAppetite = Integer.parseInt(diet_quantity);
                        setAppetite(mAppetite);
                    }
                    if (!TextUtils.isEmpty(diet_dd)) {
                        mThinOrDry = Integer.parseInt(diet_dd);
                        setThinOrDry(mThinOrDry);
                    }

                    if (!TextUtils.isEmpty(diet_hc)) {
                        mHotOrCold = Integer.parseInt(diet_hc);
                        setHotOrCold(mHotOrCold);
                    }

                    //1 喜甜饮食   2 喜咸饮食      3 喜酸饮食  4喜辣饮食
                    String diet_taste = mChangeInfosDiet.getDiet_taste();
                    if (!TextUtils.isEmpty(diet_taste)) {
                        String[] split = diet_taste.split(",");
                        if (split != null && split.length > 0) {
                            for (int i = 0; i < split.length; i++) {
                                // This loop parses each piece with Integer.parseInt, so diet_taste
                                // must hold only integers: a piece such as the empty one in "1,,2"
                                // throws NumberFormatException. Integers outside 1–4 are ignored.
                                switch (Integer.parseInt(split[i])) {
                                    case 1:
                                        cb1.setChecked(true);
                                        break;
                                    case 2:
                                        cb2.setChecked(true);
                                        break;
                                    case 3:
                                        cb3.setChecked(true);
                                        break;
                                    case 4:
                                        cb4.setChecked(true);
                                        break;
                                }
                            }
                        }
                    }
                }
                break;
            // The thirst page fills tv1 with drinking, tv2 with relief and tv3 with hot/cold
            // through setThirstyDrink, setThirstyRelease and setThirstyHc.
            case OtherConstants.THIRST_STATUS_DES:
                titleText.setText("口渴情况");
                llContent.setVisibility(View.GONE);
                /*口渴喝水
                口渴解渴
                冷热情况*/
                tv1Name.setText("喝水情况");
                tv2Name.setText("解渴情况");
                tv3Name.setText("冷热情况");
                // Each code is parsed into its field before labelling, so saveDiet sends the
                // loaded value when nothing new is picked.
                if (mChangeInfosDiet != null) {
                    String thirsty_drink = mChangeInfosDiet.getThirsty_drink();
                    String thirsty_hc = mChangeInfosDiet.getThirsty_hc();
                    String thirsty_release = mChangeInfosDiet.getThirsty_release();
                    if (!TextUtils.isEmpty(thirsty_drink)) {
                        mThirsty_drink = Integer.parseInt(thirsty_drink);
                        setThirstyDrink(mThirsty_drink);
                    }

                    if (!TextUtils.isEmpty(thirsty_hc)) {
                        mThirsty_hc = Integer.parseInt(thirsty_hc);
                        setThirstyHc(mThirsty_hc);
                    }

                    if (!TextUtils.isEmpty(thirsty_release)) {
                        mThirsty_release = Integer.parseInt(thirsty_release);
                        setThirstyRelease(mThirsty_release);
                    }
                }
                break;
            case OtherConstants.PALATE_STATUS_DES:
                titleText.setText("口感情况");
                llContent.setVisibility(View.GONE);
                /*口感情况
                咽喉干燥情况*/
                tv1Name.setText("口感情况");
                tv2Name.setText("咽喉干燥情况");
                // rv3 is hidden on the palate page. tv1 is not filled when loading; only "1217"
                // events write it, through setMouthCondition.
                rv3.setVisibility(View.GONE);
                if (mChangeInfosDiet != null) {
                    String mouth_condition = mChangeInfosDiet.getMouth_condition();
                    String throat_condition = mChangeInfosDiet.getThroat_condition();

                    // The mouth condition comes back as a comma list, is displayed through tv2Des
                    // and kept in chooseType until the multi-select dialog answers.
                    chooseType = mouth_condition;
                    if (!TextUtils.isEmpty(mouth_condition)) {
                        //1 口粘腻；2 口干；3 夜半时咽干
                        setGetUp(mouth_condition);
                    }

                    // The throat code is parsed into mThroat_condition and labelled in tv2.
                    if (!TextUtils.isEmpty(throat_condition)) {
                        mThroat_condition = Integer.parseInt(throat_condition);
                        setThroatCondition(mThroat_condition);
                    }
                }
                break;
        }
    }

    /**
     * 点击效果
     *
     * @param view
     */
    @OnClick({R.id.title_img_back, R.id.title_entry, R.id.rv_1, R.id.rv_2, R.id.rv_3, R.id.rv_4})
    public void onViewClicked(View view) {
        // Back asks through backTips, the title entry saves according to mType, and rows rv1–rv4
        // open a picker styled by mDetailsType. The pickers return nothing here directly; choices
        // reach this screen only through the onEventMainThread handlers.
        switch (view.getId()) {
            case R.id.title_img_back:
                backTips();
                break;
            case R.id.title_entry:
                if (mType == OtherConstants.DIETDTO) {
                    saveDiet();
                } else if (mType == OtherConstants.STOOLPEEDTO) {
                    saveStoolAndPee();
                } else if (mType == OtherConstants.SLEEPDTO) {
                    saveSleep();
                } else if (mType == OtherConstants.LUNARIADTO) {
                    // Example: if only a timing of 2 was loaded or picked, the DTO carries time
                    // "2" and quantity, colour and pain "0".
                    LunariaDto lunariaDto = new LunariaDto();
                    lunariaDto.setLunaria_time("" + mLunariaTime);
                    lunariaDto.setLunaria_quantity("" + mLunariaQuantity);
                    lunariaDto.setLunaria_color("" + mLunariaColor);
                    lunariaDto.setLunaria_pain("" + mLunariaPain);
                    // lunaria_condition is set only when cb1 is ticked; otherwise the new
                    // LunariaDto keeps whatever it starts with.
                    if (cb1.isChecked()) {
                        lunariaDto.setLunaria_condition("1");
                    }
                    // Each save posts its DTO to the default EventBus and then finishes at once,
                    // so whoever opened this screen must subscribe to that DTO type to receive the
                    // result.
                    EventBus.getDefault().post(lunariaDto);
                    finish();
                } else if (mType == OtherConstants.LABORDTO) {
                    saveLabor();
                } else if (mType == OtherConstants.TONGUEDTO) {
                    // The tongue DTO passed in is updated in place, so its other fields travel
                    // back unchanged. All three codes are overwritten from the int fields, giving
                    // "0" for any never loaded or picked.
                    if (mChangeInfosTongue == null) {
                        mChangeInfosTongue = new TongueDto();
                    }
                    mChangeInfosTongue.setFur_color("" + mFurColor);
                    mChangeInfosTongue.setFur_condition("" + mFurCondition);
                    mChangeInfosTongue.setFur_state("" + mFurState);
                    EventBus.getDefault().post(mChangeInfosTongue);
                    finish();

                }else if (mType == OtherConstants.COLDHOTDTO) {
                    saveColdAndHot();
                }else if (mType == OtherConstants.PAINDTO) {
                    // The pain DTO passed in is reused; a new one is created only when none was
                    // sent.
                    if (mChangeInfosPain == null){
                        mChangeInfosPain = new PainDto();
                    }
                   // datas joins the codes of ticked boxes in cb order, with commas and no
                   // trailing separator. With cb2, cb5 and cb10 ticked it becomes "2,5,10"; with
                   // nothing ticked it stays "".
                   String datas = "";
                    if (cb1.isChecked()) {
                        datas ="1";
                    }
                    if (cb2.isChecked()) {
                        if (TextUtils.isEmpty(datas)){
                            datas = "2";
                        }else {
                            datas = datas+",2";
                        }
                    }

                    if (cb3.isChecked()) {
                        if (TextUtils.isEmpty(datas)){
                            datas = "3";
                        }else {
                            datas = datas+",3";
                        }
                    }

                    if (cb4.isChecked()) {
                        if (TextUtils.isEmpty(datas)){
                            datas = "4";
                        }else {
                            datas = datas+",4";
                        }
                    }

                    if (cb5.isChecked()) {
                        if (TextUtils.isEmpty(datas)){
                            datas = "5";
                        }else {
                            datas = datas+",5";
                        }
                    }
                    if (cb6.isChecked()) {
                        if (TextUtils.isEmpty(datas)){
                            datas = "6";
                        }else {
                            datas = datas+",6";
                        }
                    }

                    if (cb7.isChecked()) {
                        if (TextUtils.isEmpty(datas)){
                            datas = "7";
                        }else {
                            datas = datas+",7";
                        }
                    }

                    if (cb8.isChecked()) {
                        if (TextUtils.isEmpty(datas)){
                            datas = "8";
                        }else {
                            datas = datas+",8";
                        }
                    }

                    if (cb9.isChecked()) {
                        if (TextUtils.isEmpty(datas)){
                            datas = "9";
                        }else {
                            datas = datas+",9";
                        }
                    }

                    if (cb10.isChecked()) {
                        if (TextUtils.isEmpty(datas)){
                            datas = "10";
                        }else {
                            datas = datas+",10";
                        }
                    }

                    if (cb11.isChecked()) {
                        if (TextUtils.isEmpty(datas)){
                            datas = "11";
                        }else {
                            datas = datas+",11";
                        }
                    }
                    if (cb12.isChecked()) {
                        if (TextUtils.isEmpty(datas)){
                            datas = "12";
                        }else {
                            datas = datas+",12";
                        }
                    }

                    if (cb13.isChecked()) {
                        if (TextUtils.isEmpty(datas)){
                            datas = "13";
                        }else {
                            datas = datas+",13";
                        }
                    }

                    if (cb14.isChecked()) {
                        if (TextUtils.isEmpty(datas)){
                            datas = "14";
                        }else {
                            datas = datas+",14";
                        }
                    }

                    if (cb15.isChecked()) {
                        if (TextUtils.isEmpty(datas)){
                            datas = "15";
                        }else {
                            datas = datas+",15";
                        }
                    }

                    if (cb16.isChecked()) {
                        if (TextUtils.isEmpty(datas)){
                            datas = "16";
                        }else {
                            datas = datas+",16";
                        }
                    }

                    if (cb17.isChecked()) {
                        if (TextUtils.isEmpty(datas)){
                            datas = "17";
                        }else {
                            datas = datas+",17";
                        }
                    }

                    if (cb18.isChecked()) {
                        if (TextUtils.isEmpty(datas)){
                            datas = "18";
                        }else {
                            datas = datas+",18";
                        }
                    }

                    if (cb19.isChecked()) {
                        if (TextUtils.isEmpty(datas)){
                            datas = "19";
                        }else {
                            datas = datas+",19";
                        }
                    }

                    if (cb20.isChecked()) {
                        if (TextUtils.isEmpty(datas)){
                            datas = "20";
                        }else {
                            datas = datas+",20";
                        }
                    }

                    if (cb21.isChecked()) {
                        if (TextUtils.isEmpty(datas)){
                            datas = "21";
                        }else {
                            datas = datas+",21";
                        }
                    }

                    if (cb22.isChecked()) {
                        if (TextUtils.isEmpty(datas)){
                            datas = "22";
                        }else {
                            datas = datas+",22";
                        }
                    }

                    if (cb23.isChecked()) {
                        if (TextUtils.isEmpty(datas)){
                            datas = "23";
                        }else {
                            datas = datas+",23";
                        }
                    }

                    if (cb24.isChecked()) {
                        if (TextUtils.isEmpty(datas)){
                            datas = "24";
                        }else {
                            datas = datas+",24";
                        }
                    }

                    if (cb25.isChecked()) {
                        if (TextUtils.isEmpty(datas)){
                            datas = "25";
                        }else {
                            datas = datas+",25";
                        }
                    }

                    if (cb26.isChecked()) {
                        if (TextUtils.isEmpty(datas)){
                            datas = "26";
                        }else {
                            datas = datas+",26";
                        }
                    }

                   // Only the list for the current pain page is replaced, so the other list on the
                   // reused DTO is kept. For any other details type neither field is set, but the
                   // DTO is still posted.
                   if (mDetailsType == OtherConstants.PAIN_JOINT){//疼痛部位
                       mChangeInfosPain.setPain_joint(datas);
                   }else if (mDetailsType == OtherConstants.PAIN_FEELING){//疼痛感受
                       mChangeInfosPain.setPain_feeling(datas);
                   }
                    EventBus.getDefault().post(mChangeInfosPain);
                    finish();
                }
                break;
            // Most pages get a single-choice ChooseAllergyType here, but the palate page opens
            // SetLifeMulty for the multi-select mouth list. A details type with no case builds the
            // dialog without showing it.
            case R.id.rv_1:
                ChooseAllergyType chooseAllergyType = new ChooseAllergyType(this);
                switch (mDetailsType) {
                    case OtherConstants.DIET_STATUS_DES:
                        chooseAllergyType.setStyle(OtherConstants.DIET_STATUS_APPETITE, false);
                        chooseAllergyType.show();
                        break;
                    case OtherConstants.THIRST_STATUS_DES:
                        chooseAllergyType.setStyle(OtherConstants.THIRSTY_DRINK, false);
                        chooseAllergyType.show();
                        break;
                    case OtherConstants.PALATE_STATUS_DES:
                        // The multi-select dialog is styled with MOUTH_CONDITION, the same code
                        // the DomesticInstallation handler checks to recognise its result.
                        SetLifeMulty setLifeMulty = new SetLifeMulty(this);
                        setLifeMulty.setStyle(OtherConstants.MOUTH_CONDITION);
                        if (mChangeInfosDiet != null) {
                            // Pre-selects the dialog with the mouth-condition list last chosen, or
                            // else the one stored on the loaded record, when there is one.
                            setLifeMulty.setSate(mChangeInfosDiet.getMouth_condition());
                        }
                        setLifeMulty.show();
                        break;
                    case OtherConstants.SHIT_STATUS_DES:
                        chooseAllergyType.setStyle(OtherConstants.STOOL_NUM, false);
                        chooseAllergyType.show();
                        break;
                    case OtherConstants.PEE_STATUS_DES:
                        chooseAllergyType.setStyle(OtherConstants.PEE_COLOR, false);
                        chooseAllergyType.show();
                        break;
                    // These cases compare mDetailsType with section-level constants
                    // (SLEPP_INSOMNIA_CONDITION, LUNARIADTO, TONGUEDTO), so the caller must pass
                    // those values as the details type for rv1 to open a picker on the sleep,
                    // menstruation and tongue pages.
                    case OtherConstants.SLEPP_INSOMNIA_CONDITION:
                        chooseAllergyType.setStyle(OtherConstants.SLEPP_INSOMNIA_CONDITION, false);
                        chooseAllergyType.show();
                        break;
                    case OtherConstants.LUNARIADTO:
                        chooseAllergyType.setStyle(OtherConstants.LUNARIA_TIME, false);
                        chooseAllergyType.show();
                        break;
                    case OtherConstants.LABOR_CONDITION:
                        chooseAllergyType.setStyle(OtherConstants.LABOR_FAT_OR_SLIM, false);
                        chooseAllergyType.show();
                        break;
                    case OtherConstants.LABOR_CHARACTER_CONDITION:
                        chooseAllergyType.setStyle(OtherConstants.LABOR_SELF_CONTROL, false);
                        chooseAllergyType.show();
                        break;
                    case OtherConstants.TONGUEDTO:
                        chooseAllergyType.setStyle(OtherConstants.FUR_STATE, false);
                        chooseAllergyType.show();
                        break;
                    case OtherConstants.HOT_CONDITION:
                        chooseAllergyType.setStyle(OtherConstants.HOT_SUMMER, false);
                        chooseAllergyType.show();
                        break;
                    case OtherConstants.COLD_CONDITION:
                        chooseAllergyType.setStyle(OtherConstants.COLD_CONDITION, false);
                        chooseAllergyType.show();
                        break;
                }
                break;
            // Unlike rv_1, the rv_2, rv_3 and rv_4 dialogs are shown after their switch, so a
            // details type with no case still shows a dialog on which setStyle was never called.
            case R.id.rv_2:
                ChooseAllergyType chooseAllergyType1 = new ChooseAllergyType(this);
                switch (mDetailsType) {
                    case OtherConstants.DIET_STATUS_DES:
                        chooseAllergyType1.setStyle(OtherConstants.DIET_STATUS_THIN_DRY, false);
                        break;
                    case OtherConstants.THIRST_STATUS_DES:
                        chooseAllergyType1.setStyle(OtherConstants.THIRSTY_RELEASE, false);
                        break;
                    case OtherConstants.PALATE_STATUS_DES:
                        chooseAllergyType1.setStyle(OtherConstants.THROAT_CONDITION, false);
                        break;
                    case OtherConstants.SHIT_STATUS_DES:
                        chooseAllergyType1.setStyle(OtherConstants.STOOL_SHAPE, false);
                        break;
                    case OtherConstants.PEE_STATUS_DES:
                        chooseAllergyType1.setStyle(OtherConstants.PEE_NUM, false);
                        break;
                    case OtherConstants.LUNARIADTO:
                        chooseAllergyType1.setStyle(OtherConstants.LUNARIA_QUANTITY, false);
                        break;
                    case OtherConstants.TONGUEDTO:
                        chooseAllergyType1.setStyle(OtherConstants.FUR_COLOR, false);
                        break;
                    case OtherConstants.LABOR_CHARACTER_CONDITION:
                        chooseAllergyType1.setStyle(OtherConstants.LABOR_CHARACTER_CONDITION, false);
                        break;
                }
                chooseAllergyType1.show();
                break;
            // rv_3 has cases only for pages that use a third row: diet, thirst, stool,
            // menstruation and tongue.
            case R.id.rv_3:
                ChooseAllergyType chooseAllergyType2 = new ChooseAllergyType(this);
                switch (mDetailsType) {
                    case OtherConstants.DIET_STATUS_DES:
                        chooseAllergyType2.setStyle(OtherConstants.DIET_STATUS_HOT_OR_COLD, false);
                        break;
                    case OtherConstants.THIRST_STATUS_DES:
                        chooseAllergyType2.setStyle(OtherConstants.THIRSTY_HC, false);
                        break;
                    case OtherConstants.SHIT_STATUS_DES:
                        chooseAllergyType2.setStyle(OtherConstants.STOOL_SPEED, false);
                        break;
                    case OtherConstants.LUNARIADTO:
                        chooseAllergyType2.setStyle(OtherConstants.LUNARIA_COLOR, false);
                        break;
                    case OtherConstants.TONGUEDTO:
                        chooseAllergyType2.setStyle(OtherConstants.FUR_CONDITION, false);
                        break;
                }
                chooseAllergyType2.show();
                break;
            // rv_4 is styled only for menstruation pain, the one section that makes rv4 visible.
            case R.id.rv_4:
                ChooseAllergyType chooseAllergyType4 = new ChooseAllergyType(this);
                switch (mDetailsType) {
                    case OtherConstants.LUNARIADTO:
                        chooseAllergyType4.setStyle(OtherConstants.LUNARIA_PAIN, false);
                        break;
                }
                chooseAllergyType4.show();
                break;
        }
    }

    /**
     * Used by both the title back arrow and the system back key. While mCanBack is false, a dialog
     * warns that unsaved input will be lost: confirming finishes and cancelling keeps the screen.
     * Otherwise it finishes at once.
     */
    private void backTips() {
        if (!mCanBack) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setMessage("您还未保存，返回会导致录入信息丢失，确认返回吗？");
            dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            dialog.show();
        } else {
            finish();
        }
    }

    /**
     * The incoming DTO is reused when there is one, so fields this screen does not touch reach the
     * receiver unchanged. cold_condition and hot_summer take the option chosen in this session;
     * one not chosen keeps its stored value, or is "0" when there is none.
     */
    private void saveColdAndHot() {
        if (mChangeInfosColdHot == null){
            mChangeInfosColdHot = new ColdHotDto();
        }
        if (mColdCondition != 0 || mChangeInfosColdHot.getCold_condition() == null) {
            mChangeInfosColdHot.setCold_condition(""+mColdCondition);
        }
        if (mHotSummer != 0 || mChangeInfosColdHot.getHot_summer() == null) {
            mChangeInfosColdHot.setHot_summer(""+mHotSummer);
        }
        // Only cb1–cb7 are read. With cb1 and cb3 ticked datas becomes "1,3", and with none ticked
        // "" is written to the list field.
        String datas = "";
        if (cb1.isChecked()) {
            datas ="1";
        }
        if (cb2.isChecked()) {
            if (TextUtils.isEmpty(datas)){
                datas = "2";
            }else {
                datas = datas+",2";
            }
        }

        if (cb3.isChecked()) {
            if (TextUtils.isEmpty(datas)){
                datas = "3";
            }else {
                datas = datas+",3";
            }
        }

        if (cb4.isChecked()) {
            if (TextUtils.isEmpty(datas)){
                datas = "4";
            }else {
                datas = datas+",4";
            }
        }

        if (cb5.isChecked()) {
            if (TextUtils.isEmpty(datas)){
                datas = "5";
            }else {
                datas = datas+",5";
            }
        }
        if (cb6.isChecked()) {
            if (TextUtils.isEmpty(datas)){
                datas = "6";
            }else {
                datas = datas+",6";
            }
        }

        if (cb7.isChecked()) {
            if (TextUtils.isEmpty(datas)){
                datas = "7";
            }else {
                datas = datas+",7";
            }
        }
        // The cold page stores the list in cold_joint and the hot page in hot_condition, leaving
        // the other field on the reused DTO as it was.
        if (mDetailsType == OtherConstants.HOT_CONDITION) {
            mChangeInfosColdHot.setHot_condition(datas);
        }else if (mDetailsType == OtherConstants.COLD_CONDITION) {
            mChangeInfosColdHot.setCold_joint(datas);
        }
        EventBus.getDefault().post(mChangeInfosColdHot);
        finish();

    }

    /**
     * Builds a new LaborDto tagged with mDetailsType. The three single choices are written on both
     * labor pages, each as "0" when untouched, so a character-page save also sends the body-shape
     * code held in mFatOrSlim.
     */
    private void saveLabor() {
        LaborDto laborDto = new LaborDto();
        laborDto.setDetailsType(mDetailsType);
        laborDto.setCharacter_condition("" + mCharacterCondition);
        laborDto.setFat_slim("" + mFatOrSlim);
        laborDto.setSelf_control("" + mSelfControl);
        // The body-shape page joins cb1–cb6, for example into "1,3,4"; the character page reads
        // only cb1, as sign_condition "1".
        if (mDetailsType == OtherConstants.LABOR_CONDITION) {
            String conditions = "";
            if (cb1.isChecked()) {
                conditions = "1";
            }
            if (cb2.isChecked()) {
                conditions = TextUtils.isEmpty(conditions) ? "2" : conditions + ",2";
            }
            if (cb3.isChecked()) {
                conditions = TextUtils.isEmpty(conditions) ? "3" : conditions + ",3";
            }
            if (cb4.isChecked()) {
                conditions = TextUtils.isEmpty(conditions) ? "4" : conditions + ",4";
            }
            if (cb5.isChecked()) {
                conditions = TextUtils.isEmpty(conditions) ? "5" : conditions + ",5";
            }
            if (cb6.isChecked()) {
                conditions = TextUtils.isEmpty(conditions) ? "6" : conditions + ",6";
            }
            laborDto.setLabor_condition(conditions);
        } else if (mDetailsType == OtherConstants.LABOR_CHARACTER_CONDITION) {
            if (cb1.isChecked()) {
                laborDto.setSign_condition("1");
            }
        }
        EventBus.getDefault().post(laborDto);
        finish();
    }

    /**
     * Builds a new SleepDto holding mDream_condition ("0" when none was loaded or picked) and the
     * ticked insomnia boxes cb1–cb5. The local named taste holds these insomnia codes, for example
     * "2,4".
     */
    private void saveSleep() {
        SleepDto sleepDto = new SleepDto();
        sleepDto.setDream_condition("" + mDream_condition);
        String taste = "";
        if (cb1.isChecked()) {
            taste = "1";
        }
        if (cb2.isChecked()) {
            taste = TextUtils.isEmpty(taste) ? "2" : taste + ",2";
        }

        if (cb3.isChecked()) {
            taste = TextUtils.isEmpty(taste) ? "3" : taste + ",3";
        }

        if (cb4.isChecked()) {
            taste = TextUtils.isEmpty(taste) ? "4" : taste + ",4";
        }

        if (cb5.isChecked()) {
            taste = TextUtils.isEmpty(taste) ? "5" : taste + ",5";
        }
        sleepDto.setInsomnia_condition(taste);
        EventBus.getDefault().post(sleepDto);
        finish();

    }

    /**
     * 存储小便大便情况
     **/
    private void saveStoolAndPee() {
        // Builds a new DTO tagged with mDetailsType. Each page stores its codes and also a summary
        // string joined with "/", passed to setSHIT_STATUS_DES or setPEE_STATUS_DES. Any other
        // details type posts the DTO with only the type set.
        StoolPeeDto stoolPeeDto = new StoolPeeDto();
        stoolPeeDto.setDetailsType(mDetailsType);

        if (mDetailsType == OtherConstants.SHIT_STATUS_DES) {
            stoolPeeDto.setStool_num("" + mStoolNumber);
            //1：偏干 2:稀溏或完谷不化 3：先干后稀 4：硬如算盘子呈颗粒状 5：软而呈条形;
            stoolPeeDto.setStool_shape("" + mStoolShape);
            // 1：排解迅速 2:正常 3：排解困难
            stoolPeeDto.setStool_speed("" + mStoolSpeed);
            // cb1 大便排解粘腻/下坠 cb2  大便排解是肛门灼热
            String stoolDes = "";
            // The summary runs count, shape, speed, ticked conditions, free text; a part whose
            // code is 0 or unknown is left out. Example: count 2, shape 1, speed 3, only cb2
            // ticked and text "x" give 每天两次/偏干/排解困难/大便排解是肛门灼热/x.
            switch (mStoolNumber){
                case 1:
                    stoolDes = "每天一次";
                    break;
                case 2:
                    stoolDes = "每天两次";
                    break;
                case 3:
                    stoolDes = "每天两次以上";
                    break;
                case 4:
                    stoolDes = "两天一次";
                    break;
                case 5:
                    stoolDes = "三天一次";
                    break;
                case 6:
                    stoolDes = "4-10天一次";
                    break;
            }


        switch (mStoolShape){
            case 1:
                stoolDes =TextUtils.isEmpty(stoolDes)?"偏干":stoolDes+"/偏干";
                break;
            case 2:
                stoolDes =TextUtils.isEmpty(stoolDes)?"稀溏或完谷不化":stoolDes+"/稀溏或完谷不化";
                break;
            case 3:
                stoolDes = TextUtils.isEmpty(stoolDes)?"先干后稀":stoolDes+"/先干后稀";
                break;
            case 4:
                stoolDes = TextUtils.isEmpty(stoolDes)?"硬如算盘子呈颗粒状":stoolDes+"/硬如算盘子呈颗粒状";
                break;
            case 5:
                stoolDes = TextUtils.isEmpty(stoolDes)?"软而呈条形":stoolDes+"/软而呈条形";
                break;
        }

        switch (mStoolSpeed){
            case 1:
                stoolDes =TextUtils.isEmpty(stoolDes)?"排解迅速":stoolDes+"/排解迅速";
                break;
            case 2:
                stoolDes = TextUtils.isEmpty(stoolDes)?"排解正常":stoolDes+"/排解正常";
                break;
            case 3:
                stoolDes = TextUtils.isEmpty(stoolDes)?"排解困难":stoolDes+"/排解困难";
                break;
        }

        // other collects codes such as "1,2" for stool_condition, and otherDes collects the
        // matching captions for the summary.
        String other ="";
        String otherDes = "";
            if (cb1.isChecked()) {
                other = "1";
                otherDes = "大便排解粘腻/下坠";
            }
            if (cb2.isChecked()) {
                other = TextUtils.isEmpty(other) ? "2" : other + ",2";
                otherDes = TextUtils.isEmpty(otherDes) ? "大便排解是肛门灼热" : otherDes + "/大便排解是肛门灼热";
            }
            // stool_condition is set only when at least one box is ticked, so an empty list is
            // never written.
            if (!TextUtils.isEmpty(other)) {
                stoolPeeDto.setStool_condition(other);
                stoolDes = TextUtils.isEmpty(stoolDes)?otherDes:stoolDes+"/"+otherDes;
            }

            // The text box is trimmed, and text that is empty after trimming is neither stored nor
            // added to the summary.
            String compate = etOther.getText().toString().trim();
            if (!TextUtils.isEmpty(compate)) {
                stoolPeeDto.setStool_else(compate);
                stoolDes = TextUtils.isEmpty(stoolDes)?compate:stoolDes+"/"+compate;
            }
            stoolPeeDto.setSHIT_STATUS_DES(stoolDes);
        } else if (mDetailsType == OtherConstants.PEE_STATUS_DES) {
            //1 清淡；2 色黄；3 茶色；4 暗红；5 鲜红
            stoolPeeDto.setPee_color("" + mPeeColor);
            //1 无夜起；2 夜起一次；3 夜起两次；4 夜起三次；5夜起三次以上
            stoolPeeDto.setPee_num("" + mPeeNumber);

            // The urine summary runs colour, night count, ticked conditions cb1–cb5, free text.
            // Example: colour 2, count 3, cb1 and cb5 ticked give 色黄/夜起两次/小便不畅/小便泡沫多.
            String peeDes = "";
        switch (mPeeColor){
            case 1:
                peeDes =TextUtils.isEmpty(peeDes)?"清淡":peeDes+"/清淡";
                break;
            case 2:
                peeDes = TextUtils.isEmpty(peeDes)?"色黄":peeDes+"/色黄";
                break;
            case 3:
                peeDes =TextUtils.isEmpty(peeDes)?"茶色":peeDes+"/茶色";
                break;
            case 4:
                peeDes =TextUtils.isEmpty(peeDes)?"暗红":peeDes+"/暗红";
                break;
            case 5:
                peeDes =TextUtils.isEmpty(peeDes)?"鲜红":peeDes+"/鲜红";
                break;
        }

        switch (mPeeNumber){
            case 1:
                peeDes =TextUtils.isEmpty(peeDes)?"无夜起":peeDes+"/无夜起";
                break;
            case 2:
                peeDes = TextUtils.isEmpty(peeDes)?"夜起一次":peeDes+"/夜起一次";
                break;
            case 3:
                peeDes = TextUtils.isEmpty(peeDes)?"夜起两次":peeDes+"/夜起两次";
                break;
            case 4:
                peeDes = TextUtils.isEmpty(peeDes)?"夜起三次":peeDes+"/夜起三次";
                break;
            case 5:
                peeDes = TextUtils.isEmpty(peeDes)?"夜起三次以上":peeDes+"/夜起三次以上";
                break;
        }

        // condition joins the ticked box codes, for example "1,5", while peeDes gains each caption
        // in the same order.
        String condition = "";
        if (cb1.isChecked()) {
            condition = "1";
            peeDes = TextUtils.isEmpty(peeDes)?"小便不畅":peeDes+"/小便不畅";
        }

        if (cb2.isChecked()) {
            condition = TextUtils.isEmpty(condition) ? "2" : condition + ",2";
            peeDes = TextUtils.isEmpty(peeDes)?"喝完水后很快就想小便":peeDes+"/喝完水后很快就想小便";
        }

        if (cb3.isChecked()) {
            condition = TextUtils.isEmpty(condition) ? "3" : condition + ",3";
            peeDes = TextUtils.isEmpty(peeDes)?"小便淋漓不尽,刚解完又想再解":peeDes+"/小便淋漓不尽,刚解完又想再解";
        }

        if (cb4.isChecked()) {
            condition = TextUtils.isEmpty(condition) ? "4" : condition + ",4";
            peeDes = TextUtils.isEmpty(peeDes)?"小便涩痛或余沥不尽":peeDes+"/小便涩痛或余沥不尽";
        }

        if (cb5.isChecked()) {
            condition = TextUtils.isEmpty(condition) ? "5" : condition + ",5";
            peeDes = TextUtils.isEmpty(peeDes)?"小便泡沫多":peeDes+"/小便泡沫多";
        }

            // pee_condition is set only when at least one box is ticked.
            if (!TextUtils.isEmpty(condition)) {
                stoolPeeDto.setPee_condition(condition);
            }

            String compate = etOther.getText().toString().trim();
            if (!TextUtils.isEmpty(compate)) {
                stoolPeeDto.setPee_else(compate);
                peeDes = TextUtils.isEmpty(peeDes)?compate:peeDes+"/"+compate;
            }
            stoolPeeDto.setPEE_STATUS_DES(peeDes);
        }
        EventBus.getDefault().post(stoolPeeDto);
        finish();
    }

    /**
     * 保存 饮食，口渴，口感信息
     */
    private void saveDiet() {
        // Builds a new DietDto tagged with mDetailsType through setType. Each page writes its
        // codes as "" + int along with a description joined by " / ", with spaces, unlike the bare
        // "/" in the stool summary.
        DietDto dietDto = new DietDto();
        dietDto.setType(mDetailsType);
        switch (mDetailsType) {
            case OtherConstants.DIET_STATUS_DES:
                /*
                食欲 1 一般；2不振；3：较好；4：旺盛
                饮食方面  1 喜清稀饮食； 2：喜干燥饮食
                冷热方面  1：喜温热饮食；2：喜冷凉饮食

                口味方面 1喜甜饮食   2喜咸饮食        3喜酸饮食       4喜辣饮食
                 */
                String dietStatusDes = "";
                // The description runs appetite, thin/dry, hot/cold, then tastes. Appetite 2,
                // thin/dry 0, hot/cold 1 with cb1 and cb4 ticked give "食欲不振 / 饮食喜温热 / 饮食喜甜 /
                // 饮食喜辣", and taste becomes "1,4".
                if (mAppetite == 1){
                    dietStatusDes ="食欲一般";
                }else if(mAppetite == 2){
                    dietStatusDes ="食欲不振";
                }else if(mAppetite == 3){
                    dietStatusDes ="食欲较好";
                }else if(mAppetite == 4){
                    dietStatusDes ="食欲旺盛";
                }
                if (mThinOrDry == 1) {
                    dietStatusDes = TextUtils.isEmpty(dietStatusDes)?"喜清稀饮食":
                            dietStatusDes+" / 喜清稀饮食";
                } else if (mThinOrDry== 2) {
                    dietStatusDes = TextUtils.isEmpty(dietStatusDes)?"喜干燥饮食":
                            dietStatusDes+" / 喜干燥饮食";
                }

                if (mHotOrCold== 1) {
                    dietStatusDes = TextUtils.isEmpty(dietStatusDes)?"饮食喜温热":
                            dietStatusDes+" / 饮食喜温热";
                } else if (mHotOrCold== 2) {
                    dietStatusDes = TextUtils.isEmpty(dietStatusDes)?"饮食喜冷凉":
                            dietStatusDes+" / 饮食喜冷凉";
                }
                String taste = "";
                if (cb1.isChecked()) {
                    taste = "1";
                    dietStatusDes = TextUtils.isEmpty(dietStatusDes)?"饮食喜甜":
                            dietStatusDes+" / 饮食喜甜";
                }
                if (cb2.isChecked()) {
                    dietStatusDes = TextUtils.isEmpty(dietStatusDes)?"饮食喜咸":
                            dietStatusDes+" / 饮食喜咸";
                    taste = TextUtils.isEmpty(taste) ? 2 + "" : taste + "," + 2;
                }
                if (cb3.isChecked()) {
                    dietStatusDes = TextUtils.isEmpty(dietStatusDes)?"饮食喜酸":
                            dietStatusDes+" / 饮食喜酸";
                    taste = TextUtils.isEmpty(taste) ? 3 + "" : taste + "," + 3;
                }
                if (cb4.isChecked()) {
                    dietStatusDes = TextUtils.isEmpty(dietStatusDes)?"饮食喜辣":
                            dietStatusDes+" / 饮食喜辣";
                    taste = TextUtils.isEmpty(taste) ? 4 + "" : taste + "," + 4;
                }
                // diet_status_des is set only when something was chosen, but the three codes are
                // always written, as "0" when untouched.
                if (!TextUtils.isEmpty(dietStatusDes)){
                    dietDto.setDiet_status_des(dietStatusDes);
                }
                dietDto.setDiet_quantity(mAppetite+"");
                dietDto.setDiet_hc(mHotOrCold+"");
                dietDto.setDiet_dd(mThinOrDry+"");

                dietDto.setDiet_taste(taste);
                break;
            case OtherConstants.THIRST_STATUS_DES:
                //1 口渴饮水较多；2 口渴但不想喝水
                //1 口渴喝水多不解渴；2 口渴喝水多反而解渴
                //1 口渴喜热饮；2口渴喜冷饮
                String thirsty = "";

                // The thirst description runs drinking, relief, hot/cold; codes 1, 2 and 1 give
                // "口渴饮水较多 / 口渴喝水多反而解渴 / 口渴喜热饮". Unlike the diet page, thirst_status_des is set
                // even when it is empty.
                if (mThirsty_drink == 1){
                    thirsty = TextUtils.isEmpty(thirsty)?"口渴饮水较多":
                            thirsty+" / 口渴饮水较多";
                }else if (mThirsty_drink == 2){
                    thirsty = TextUtils.isEmpty(thirsty)?"口渴但不想喝水":
                            thirsty+" / 口渴但不想喝水";
                }

                if (mThirsty_release == 1){
                    thirsty = TextUtils.isEmpty(thirsty)?"口渴喝水多不解渴":
                            thirsty+" / 口渴喝水多不解渴";
                }else if (mThirsty_release == 2){
                    thirsty = TextUtils.isEmpty(thirsty)?"口渴喝水多反而解渴":
                            thirsty+" / 口渴喝水多反而解渴";
                }

                if (mThirsty_hc == 1){
                    thirsty = TextUtils.isEmpty(thirsty)?"口渴喜热饮":
                            thirsty+" / 口渴喜热饮";
                }else if (mThirsty_hc == 2){
                    thirsty = TextUtils.isEmpty(thirsty)?"口渴喜冷饮":
                            thirsty+" / 口渴喜冷饮";
                }
                dietDto.setThirsty_drink(mThirsty_drink+"");
                dietDto.setThirsty_release(mThirsty_release+"");
                dietDto.setThirsty_hc(mThirsty_hc+"");
                dietDto.setThirst_status_des(thirsty);
                break;
            case OtherConstants.PALATE_STATUS_DES:
                //1 口粘腻；2 口干；3 夜半时咽干
                //1 偶尔咽喉干燥；2 咽喉干燥明显
                String patate = "";
                // chooseType is a comma list of mouth-condition codes, loaded from the record or
                // delivered by the DomesticInstallation event. The description uses the same "1
                // replaces, others append" joining as setGetUp, so for one list both texts agree.
                if (!TextUtils.isEmpty(chooseType)) {
                    String[] split = chooseType.split(",");
                    if (split != null && split.length > 0) {
                        for (int i = 0; i < split.length; i++) {
                            if (TextUtils.equals("1", split[i])) {
                                patate = "口粘腻";
                            } else if (TextUtils.equals("2", split[i])) {
                                patate = TextUtils.isEmpty(patate)?"口干":
                                        patate+" / 口干";
                            }else if (TextUtils.equals("3", split[i])) {
                                patate = TextUtils.isEmpty(patate)?"夜半时咽干":
                                        patate+" / 夜半时咽干";
                            }
                        }
                    }
                }
                // The throat text is appended after the mouth-list text, and mThroat_condition is
                // saved as "0" when nothing was chosen.
                if (mThroat_condition == 1) {
                    patate = TextUtils.isEmpty(patate)?"偶尔咽喉干燥":
                            patate+" / 偶尔咽喉干燥";
                } else if (mThroat_condition == 2) {
                    patate = TextUtils.isEmpty(patate)?"咽喉干燥明显":
                            patate+" / 咽喉干燥明显";
                }
                dietDto.setThroat_condition(mThroat_condition+"");
                // The raw comma list is stored as it is, and it is null only when the record had
                // none and no multi-select event arrived while this screen was open.
                dietDto.setMouth_condition(chooseType);
                dietDto.setPalate_status_des(patate);
                break;
        }
        EventBus.getDefault().post(dietDto);
        finish();
    }

    /**
     * Result of the multi-select dialog opened from rv_1 for details type 124. getKitchen_exauhst
     * carries the dialog style code (1217 or 1218), and getFuel_type carries the chosen value,
     * either as a comma list such as "1,3" or as a single number. It replaces the chooseType
     * loaded in doBusiness, so saveDiet case 124 sees whatever the last such event delivered.
     */
    public void onEventMainThread(DomesticInstallation entity) {
        chooseType = entity.getFuel_type();
        int kitchen_exauhst = entity.getKitchen_exauhst();
        if (OtherConstants.MOUTH_CONDITION == kitchen_exauhst) {
            setGetUp(chooseType);
            // Creating an empty DietDto when none was passed makes the rv_1 palate branch call
            // setSate with this list the next time the dialog opens, instead of skipping that
            // call.
            if (mChangeInfosDiet == null){
                mChangeInfosDiet = new DietDto();
            }
            mChangeInfosDiet.setMouth_condition(chooseType);
        } else if (OtherConstants.THROAT_CONDITION == kitchen_exauhst){
            // Throat results must carry a single integer, since Integer.parseInt throws
            // NumberFormatException on a comma list such as "1,2". chooseType has already been
            // overwritten with this value.
            mThroat_condition = Integer.parseInt(chooseType);
            setThroatCondition(kitchen_exauhst);
        }

    }

    /**
     * Receives single-choice results: time carries the picker's code as a string and style the
     * chosen option number. Each recognised code stores style in its int field and refreshes the
     * matching label, and unknown codes are ignored, but mCanBack is cleared for every event.
     */
    public void onEventMainThread(BloodChooseDate entity) {
        mCanBack=false;
        String time = entity.getTime();
        int style = entity.getStyle();

        // Example: time "1219" with style 4 sets mStoolNumber to 4 and tv1 to "两天一次". Each code
        // here must match the one the matching picker posts, or that row's choice will not be
        // shown or saved.
        if (TextUtils.equals("1211", time)) {
            mAppetite = style;
            setAppetite(style);
        } else if (TextUtils.equals("1212", time)) {
            mThinOrDry = style;
            setThinOrDry(style);
        } else if (TextUtils.equals("1213", time)) {//饮食，冷热方面
            mHotOrCold = style;
            setHotOrCold(style);
        } else if (TextUtils.equals("1214", time)) {
            mThirsty_drink = style;
            setThirstyDrink(style);
        } else if (TextUtils.equals("1215", time)) {
            mThirsty_release = style;
            setThirstyRelease(style);
        } else if (TextUtils.equals("1216", time)) {
            mThirsty_hc = style;
            setThirstyHc(style);
        } else if (TextUtils.equals("1217", time)) {
            mMouth_condition = style;
            setMouthCondition(mMouth_condition);
        } else if (TextUtils.equals("1218", time)) {
            mThroat_condition = style;
            setThroatCondition(style);
        } else if (TextUtils.equals("1219", time)) {
            mStoolNumber = style;
            setStoolNum(""+mStoolNumber);
        } else if (TextUtils.equals("1220", time)) {
            mStoolShape = style;
            setStoolShape(""+mStoolShape);
        } else if (TextUtils.equals("1221", time)) {
            mStoolSpeed = style;
            setStoolSpeed(""+mStoolSpeed);
        } else if (TextUtils.equals("1222", time)) {
            mPeeColor = style;
            setPeeColor(""+mPeeColor);
        } else if (TextUtils.equals("1223", time)) {
            mPeeNumber = style;
            setPeeNum(""+mPeeNumber);
        }else if (TextUtils.equals("127", time)) {
            mDream_condition = style;
            setDreamCondition(""+mDream_condition);
        }else if (TextUtils.equals("130", time)) {
            mLunariaTime = style;
            setLunariaTime();
        }else if (TextUtils.equals("131", time)) {
            mLunariaQuantity = style;
            setLunariaQuantity();
        }else if (TextUtils.equals("132", time)) {
            mLunariaColor = style;
            setLunariaColor();
        }else if (TextUtils.equals("133", time)) {
            mLunariaPain = style;
            setLunariaPain();
        }else if (TextUtils.equals("135", time)) {
            mFatOrSlim = style;
            setFatOrSlim(""+mFatOrSlim);
        }else if (TextUtils.equals("137", time)) {
            mSelfControl = style;
            setSelfControl(""+mSelfControl);
        }else if (TextUtils.equals("138", time)) {
            mCharacterCondition = style;
            setCharacter(""+mCharacterCondition);
        }else if (TextUtils.equals("143", time)) {
            // Repeats setTongue's presence toggle, so a later pick re-enables or greys the colour
            // and state rows straight away.
            mFurState = style;
            if (mFurState == 1) {
                rv2.setClickable(false);
                rv3.setClickable(false);
                tv2Name.setTextColor(getResources().getColor(R.color.black888));
                tv3Name.setTextColor(getResources().getColor(R.color.black888));
            } else {
                rv2.setClickable(true);
                rv3.setClickable(true);
                tv2Name.setTextColor(getResources().getColor(R.color.black333));
                tv3Name.setTextColor(getResources().getColor(R.color.black333));
            }
            // For style 1, setFurState also blanks tv2 and tv3 and zeroes mFurColor and
            // mFurCondition, so colour and state picked earlier are sent as "0".
            setFurState(""+style);
        }else if (TextUtils.equals("144", time)) {
            mFurColor = style;
            setFurColor(""+style);
        }else if (TextUtils.equals("145", time)) {
            mFurCondition = style;
            setFurCondition(""+style);
        }else if (TextUtils.equals("146", time)) {
            mColdCondition = style;
            setColdCondition(""+style);
        }else if (TextUtils.equals("149", time)) {
            mHotSummer = style;
            setHotSummer(""+style);
        }
    }

    /**
     * Prefixing "" to a String leaves it unchanged, except that null becomes "null", which matches
     * no code. Codes 1–4 set tv1, and any other value leaves it as it was.
     */
    private void setColdCondition(String style) {
        //1 虽近火、加衣被不可缓其寒 2 畏寒，近火、加衣被可缓其寒
        //3 夏天特别怕冷 4 冬天特别怕冷
        if (TextUtils.equals("1", ""+style)) {
            tv1.setText("虽近火、加衣被不可缓其寒");
        } else if (TextUtils.equals("2", ""+style)) {
            tv1.setText("畏寒，近火、加衣被可缓其寒");
        } else if (TextUtils.equals("3", ""+style)) {
            tv1.setText("夏天特别怕冷");
        }else if (TextUtils.equals("4", ""+style)) {
            tv1.setText("冬天特别怕冷");
        }
    }

    /**
     * Codes "1" and "2" set tv1 on the hot page; other values change nothing.
     */
    private void setHotSummer(String style) {
        //1 夏天特别怕热 2 夏天不怕热
        if (TextUtils.equals("1", ""+style)) {
            tv1.setText("夏天特别怕热");
        } else if (TextUtils.equals("2", ""+style)) {
            tv1.setText("夏天不怕热");
        }
    }

    /**
     * Codes 1–3 set tv1, and code 1 also resets the dependent colour and state choices.
     */
    private void setFurState(String style) {
        //1 无舌苔 2舌苔厚 3舌苔薄
        if (TextUtils.equals("1", ""+style)) {
            tv1.setText("无舌苔");
            tv2.setText("");
            tv3.setText("");
            // Zeroing here means the tongue save sends "0" for colour and state once no coating is
            // chosen.
            mFurColor =0;
            mFurCondition = 0;
        } else if (TextUtils.equals("2", ""+style)) {
            tv1.setText("舌苔厚");
        }else if (TextUtils.equals("3", ""+style)) {
            tv1.setText("舌苔薄");
        }
    }

    /**
     * Colour codes 1–4 are shown in tv2, and any other value leaves it as it was.
     */
    private void setFurColor(String style) {
        // 1 舌苔白 2 舌苔黄 3 舌苔灰 4舌苔黑
        if (TextUtils.equals("1", ""+style)) {
            tv2.setText("舌苔白");
        } else if (TextUtils.equals("2", ""+style)) {
            tv2.setText("舌苔黄");
        }else if (TextUtils.equals("3", ""+style)) {
            tv2.setText("舌苔灰");
        }else if (TextUtils.equals("4", ""+style)) {
            tv2.setText("舌苔黑");
        }
    }

    private void setFurCondition(String style) {
        //  1 舌苔水滑 2 舌苔干燥 3 舌苔腐腻 4 花剥苔
        if (TextUtils.equals("1", ""+style)) {
            tv3.setText("舌苔水滑");
        } else if (TextUtils.equals("2", ""+style)) {
            tv3.setText("舌苔干燥");
        } else if (TextUtils.equals("3", ""+style)) {
            tv3.setText("舌苔腐腻");
        }else if (TextUtils.equals("4", ""+style)) {
            tv3.setText("花剥苔");
        }
    }

    /**
     * This and the other menstruation setters read their int field rather than a parameter, so the
     * field must be assigned first. A value of 0 or an unknown code leaves the label unchanged.
     */
    private void setLunariaQuantity() {
        String getUp = "";
        if (TextUtils.equals("1", ""+mLunariaQuantity)) {
            getUp = "量正常";
        } else if (TextUtils.equals("2", ""+mLunariaQuantity)) {
            getUp = "偏多";
        }else if (TextUtils.equals("3", ""+mLunariaQuantity)) {
            getUp = "偏少";
        }

        if (!TextUtils.isEmpty(getUp)) {
            tv2.setText("" + getUp);
        }
    }

    /**
     * Colour codes 1–5 are shown in tv3.
     */
    private void setLunariaColor() {
        String getUp = "";
        if (TextUtils.equals("1", ""+mLunariaColor)) {
            getUp = "淡红";
        } else if (TextUtils.equals("2", ""+mLunariaColor)) {
            getUp = "鲜红";
        }else if (TextUtils.equals("3", ""+mLunariaColor)) {
            getUp = "污黯";
        }else if (TextUtils.equals("4", ""+mLunariaColor)) {
            getUp = "黑色";
        }else if (TextUtils.equals("5", ""+mLunariaColor)) {
            getUp = "紫黑色块状";
        }

        if (!TextUtils.isEmpty(getUp)) {
            tv3.setText("" + getUp);
        }
    }

    /**
     * Pain codes 1 and 2 are shown in tv4, the row setLunaria makes visible.
     */
    private void setLunariaPain() {
        //1；胸肋胀痛 2  小腹胀痛
        String getUp = "";
        if (TextUtils.equals("1", ""+mLunariaPain)) {
            getUp = "胸肋胀痛";
        } else if (TextUtils.equals("2", ""+mLunariaPain)) {
            getUp = "小腹胀痛";
        }

        if (!TextUtils.isEmpty(getUp)) {
            tv4.setText("" + getUp);
        }
    }

    /**
     * Codes 1–4 map to the tv1 label, and any other value leaves tv1 and mLunariaTime as they
     * were.
     */
    private void setLunariaTime() {
        //1 准时；2 提前7天；3 推后7天；4 时间不定
        String getUp = "";
        if (TextUtils.equals("1", ""+mLunariaTime)) {
            getUp = "月经时间准时";
            mLunariaTime = 1;
        } else if (TextUtils.equals("2", ""+mLunariaTime)) {
            getUp = "提前7天";
            mLunariaTime = 2;
        }else if (TextUtils.equals("3", ""+mLunariaTime)) {
            getUp = "推后7天";
            mLunariaTime = 3;
        }else if (TextUtils.equals("4", ""+mLunariaTime)) {
            getUp = "时间不定";
            mLunariaTime = 4;
        }

        if (!TextUtils.isEmpty(getUp)) {
            tv1.setText("" + getUp);
        }
    }

    /**
     * This and the other int-based setters ignore 0 and unknown codes, so calling one with an
     * unset field changes nothing.
     */
    private void setThroatCondition(int style) {
        //1 偶尔咽喉干燥；2 咽喉干燥明显
        if (style == 1) {
            tv2.setText("偶尔咽喉干燥");
        } else if (style == 2) {
            tv2.setText("咽喉干燥明显");
        }
    }

    /**
     * Writes tv1 on the palate page, while the loaded or multi-selected mouth list is shown in
     * tv2Des by setGetUp.
     */
    private void setMouthCondition(int style) {
        //1 口粘腻；2 口干；3 夜半时咽干
        if (style == 1) {
            tv1.setText("口粘腻");
        } else if (style == 2) {
            tv1.setText("口干");
        } else if (style == 3) {
            tv1.setText("夜半时咽干");
        }
    }

    /**
     * Hot/cold codes 1 and 2 go to tv3 on the thirst page.
     */
    private void setThirstyHc(int style) {
        //1 口渴喜热饮；2口渴喜冷饮
        if (style == 1) {
            tv3.setText("口渴喜热饮");
        } else if (style == 2) {
            tv3.setText("口渴喜冷饮");
        }
    }

    private void setThirstyRelease(int style) {
        if (style == 1) {
            tv2.setText("口渴喝水多不解渴");
        } else if (style == 2) {
            tv2.setText("口渴喝水多反而解渴");
        }
    }

    private void setThirstyDrink(int style) {
        //1 口渴饮水较多；2 口渴但不想喝水
        if (style == 1) {
            tv1.setText("口渴饮水较多");
        } else if (style == 2) {
            tv1.setText("口渴但不想喝水");
        }
    }

    /**
     * On the diet page, codes 1 and 2 go to tv3.
     */
    private void setHotOrCold(int style) {
        //冷热饮食  1：喜温热饮食；2：喜冷凉饮食
        if (style == 1) {
            tv3.setText("饮食喜温热");
        } else if (style == 2) {
            tv3.setText("饮食喜冷凉");
        }
    }

    /**
     * On the diet page, codes 1 and 2 go to tv2.
     */
    private void setThinOrDry(int style) {
        //饮食方面  1 喜清稀饮食； 2：喜干燥饮食
        if (style == 1) {
            tv2.setText("喜清稀饮食");
        } else if (style == 2) {
            tv2.setText("喜干燥饮食");
        }
    }

    /**
     * Appetite codes 1–4 go to tv1 on the diet page.
     */
    private void setAppetite(int appetite) {
        //1 一般；2不振；3较好；4旺盛
        if (appetite == 1) {
            tv1.setText("食欲一般");
        } else if (appetite == 2) {
            tv1.setText("食欲不振");
        } else if (appetite == 3) {
            tv1.setText("食欲较好");
        } else if (appetite == 4) {
            tv1.setText("食欲旺盛");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the EventBus registration made in onCreate, so no event reaches this screen once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // Routes the system back key through backTips, so unsaved edits trigger the same
        // confirmation as the title arrow.
        backTips();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng page statistics. onResume and onPageStart here pair with onPause and onPageEnd
        // below, and both must use the same page name.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("DietStatusActivity"); //统计页面
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("DietStatusActivity");
    }

    /**
     * The argument must be non-null because split is called on it directly: doBusiness checks
     * emptiness first, but the DomesticInstallation handler passes the event value unchecked.
     * "2,3" gives "口干 / 夜半时咽干" and "1,2" gives "口粘腻 / 口干", while "2,1" gives "口粘腻" because code 1
     * replaces the text built so far.
     */
    private void setGetUp(String chooseType) {
        //1 口粘腻；2 口干；3 夜半时咽干
        String[] split = chooseType.split(",");
        if (split != null && split.length > 0) {
            String getUp = "";
            for (int i = 0; i < split.length; i++) {
                if (TextUtils.equals("1", split[i])) {
                    getUp = "口粘腻";
                } else if (TextUtils.equals("2", split[i])) {
                    getUp = TextUtils.isEmpty(getUp)?"口干":
                            getUp+" / 口干";
                }else if (TextUtils.equals("3", split[i])) {
                    getUp = TextUtils.isEmpty(getUp)?"夜半时咽干":
                            getUp+" / 夜半时咽干";
                }
            }

            // When no piece matches a known code, tv2Des keeps its earlier text and visibility.
            if (!TextUtils.isEmpty(getUp)){
                tv2Des.setText(getUp);
                tv2Des.setVisibility(View.VISIBLE);
            }
        }
    }
}
