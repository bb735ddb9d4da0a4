/*
 * Lets the user record whether they have a history in one category (disease, surgery, injury,
 * blood transfusion or genetic disease) and, if so, build a list of entries that is then submitted
 * through JsonBean. The category comes from the intent extra "disease_history_type" (2, 3, 4, 5 or
 * 8). onCreate reads the incoming lists, binds views and calls doBusiness, which sets labels and
 * adapters for that one type and swaps the other four lists for empty ones. Entries come from the
 * inline form, from row-adapter callbacks and from EventBus events, all changing the list objects
 * the adapters show. mCanBack decides whether leaving asks for confirmation.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.adapter.RecyclerAdapterDiseaseFiveClinic;
import com.elvano.healthyarchives.com.jklc.adapter.RecyclerAdapterDiseaseNew;
import com.elvano.healthyarchives.com.jklc.adapter.RecyclerAdapterOperationNew;
import com.elvano.healthyarchives.com.jklc.entity.BloodTransfusion;
import com.elvano.healthyarchives.com.jklc.entity.BloodTransfusionHistoryDto;
import com.elvano.healthyarchives.com.jklc.entity.CheckDrugEntity;
import com.elvano.healthyarchives.com.jklc.entity.DiagnoseICDDto;
import com.elvano.healthyarchives.com.jklc.entity.Disease;
import com.elvano.healthyarchives.com.jklc.entity.DiseaseHistoryDto;
import com.elvano.healthyarchives.com.jklc.entity.DiseaseNameDate;
import com.elvano.healthyarchives.com.jklc.entity.GeneticHistory;
import com.elvano.healthyarchives.com.jklc.entity.GeneticHistoryDto;
import com.elvano.healthyarchives.com.jklc.entity.Injury;
import com.elvano.healthyarchives.com.jklc.entity.InjuryHistoryDto;
import com.elvano.healthyarchives.com.jklc.entity.JkDrugMap;
import com.elvano.healthyarchives.com.jklc.entity.SuInBlDto;
import com.elvano.healthyarchives.com.jklc.entity.Surgery;
import com.elvano.healthyarchives.com.jklc.entity.SurgeryHistoryDto;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.AddAllergyEntity;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodChooseDate;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.CustomDatePicker;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * 疾病史、手术史、外伤史、输血史、遗传病史 有无选择、添加页面
 */
public class HistoryDiseaseActivity extends BaseActivity {
    /**
     * ButterKnife fills these fields in ButterKnife.bind(this) inside onCreate, which is why they
     * cannot be private; they are null before that call.
     */
    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_entry)
    TextView titleEntry;
    /**
     * The visibility of this check mark is the "has" half of the has/none choice; save, add and
     * the toggle handlers read it back as state instead of keeping a separate flag.
     */
    @BindView(R.id.iv_has)
    ImageView ivHas;
    @BindView(R.id.rv_has)
    RelativeLayout rvHas;
    /**
     * Check mark for "none"; its visibility is the other half of the choice, and onViewClicked can
     * leave both marks hidden at once.
     */
    @BindView(R.id.iv_none)
    ImageView ivNone;
    @BindView(R.id.rv_none)
    RelativeLayout rvNone;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.rv_name)
    RelativeLayout rvName;
    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.rv_time)
    RelativeLayout rvTime;
    @BindView(R.id.rv_drug_add)
    RelativeLayout rvDrugAdd;
    /**
     * Shows the entries already added for the current type; each set*Adapter method gives it a
     * layout manager and its adapter the first time it runs.
     */
    @BindView(R.id.lv_disease)
    RecyclerView lvDisease;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    /**
     * Free-text name input for every type except disease (2), where it is hidden and tvName2
     * carries the name chosen on another screen.
     */
    @BindView(R.id.et_name2)
    EditText etName2;
    /**
     * Disease name for a new entry, filled by EventBus handlers when a picker screen returns;
     * shown only for type 2.
     */
    @BindView(R.id.tv_name2)
    TextView tvName2;
    /**
     * Date of the new entry as "yyyy-MM-dd", written by customDatePicker; the save and add paths
     * read it back as text.
     */
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    /**
     * Container of the new-entry form; the save and add paths treat the form as pending input only
     * while this is VISIBLE.
     */
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    /**
     * Reference list shown above the user's own entries: the diagnosed diseases for type 2, or the
     * community records for types 3, 4 and 5.
     */
    @BindView(R.id.lv_disease_treatment)
    RecyclerView lvDiseaseTreatment;
    @BindView(R.id.tv_title_treatment)
    TextView tvTitleTreatment;
    /**
     * Wrapper around the reference list and its title, hidden whenever the reference list is empty
     * or the type is 8.
     */
    @BindView(R.id.ll_disease)
    LinearLayout llDisease;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    /**
     * Picker for the new-entry date; built in setDate, so rv_time clicks depend on doBusiness
     * having run first.
     */
    private CustomDatePicker customDatePicker;
    /**
     * After doBusiness only the list for the current mType keeps its content; the other four are
     * replaced with empty lists, and the save path relies on that.
     */
    private ArrayList<Disease> mChangeInfosDisease;//疾病 改变的数据集合
    private ArrayList<Surgery> mChangeInfosSurgery;//手术 改变的数据集合
    private ArrayList<Injury> mChangeInfosInjury;  //外伤 改变的数据集合
    private ArrayList<BloodTransfusion> mChangeInfosBlood; //输血 改变的数据集合
    private ArrayList<DiseaseNameDate> mChangeInfosDiseaseTreatment; //疾病确诊选择后 改变的数据集合
    private ArrayList<GeneticHistory> mChangeInfosInheritance; //遗传病 改变的数据集合
    /**
     * Adapter for the read-only reference list; recreated in doBusiness from whichever source list
     * matches mType.
     */
    private RecyclerAdapterDiseaseFiveClinic mTreatmentdapter;
    /**
     * One adapter class serves four types, each built over its own list; an adapter stays null
     * until its set*Adapter method first runs.
     */
    private RecyclerAdapterOperationNew mSurgeryAdapter, mInjuryAdapter, mBloodAdapter, mInheritanceAdapter;
    private RecyclerAdapterDiseaseNew mDiseaseAdapter;
    /**
     * Reused for every row date edit; each onTimeChange replaces it with a new picker bound to
     * that row's position.
     */
    private CustomDatePicker mCustomDatePickerChangeDate;

    /**
     * Category selector taken from the intent: 2 disease, 3 surgery, 4 injury, 5 transfusion, 8
     * genetic. Any other value leaves every branch in doBusiness and in the save path inert.
     */
    private int mType = -1;
    /**
     * Stays true until a date pick, a text change or any EventBus update; once false, backTips
     * asks before discarding. It is never set back to true in this class.
     */
    private boolean mCanBack = true;
    public int disease_status_flag;
    /**
     * Earliest date the pickers allow, built by setDate from the stored birthday or from 120 years
     * before now.
     */
    String mStartYear = "";
    /**
     * Latest date the pickers allow, the moment setDate ran, formatted "yyyy-MM-dd HH:mm".
     */
    private String mNow;
    /**
     * Position each date picker opens at when shown; comes from CommonUtils.getCurrentTime at
     * setDate time.
     */
    private String mCurrentTime;
    /**
     * Row whose disease name is being replaced, or -1 when a picked name belongs to the new-entry
     * form; onNameClicked sets it and rv_name resets it.
     */
    private int mChangePosition = -1;
    /**
     * Initial has/none choice from the intent: 1 means "none" and every other value, including the
     * default -1, means "has".
     */
    private int selectState;//选择的那个按钮（有、无）
    /**
     * Read-only reference records for surgery, injury and transfusion; filled once in onCreate and
     * only displayed, never submitted.
     */
    private ArrayList<SuInBlDto> mCommunityOperation = new ArrayList<>();
    private ArrayList<SuInBlDto> mCommunityHurt = new ArrayList<>();
    private ArrayList<SuInBlDto> mCommunityBlood = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // All intent data is read before setContentView so that doBusiness, which runs after
        // ButterKnife.bind, can size and fill views; EventBus registration comes last, so no event
        // arrives before the lists and adapters exist.
        super.onCreate(savedInstanceState);
        selectState = getIntent().getIntExtra("disease_history_state", -1);
        // Any of these lists may be null when the caller did not pass it; doBusiness replaces null
        // with an empty list only for the current type and for the four it clears.
        mChangeInfosDisease = getIntent().getParcelableArrayListExtra("disease_history_info_disease");
        mChangeInfosSurgery = getIntent().getParcelableArrayListExtra("disease_history_info_surgery");
        mChangeInfosInjury = getIntent().getParcelableArrayListExtra("disease_history_info_injury");
        mChangeInfosBlood = getIntent().getParcelableArrayListExtra("disease_history_info_blood");
        mChangeInfosDiseaseTreatment = getIntent().getParcelableArrayListExtra("disease_history_info_disease_treatment");
        mChangeInfosInheritance = getIntent().getParcelableArrayListExtra("disease_history_info_inheritance");
        ArrayList<SuInBlDto> operation = getIntent().getParcelableArrayListExtra("COMMUNITY_OPERATION_S");
        ArrayList<SuInBlDto> hurt = getIntent().getParcelableArrayListExtra("COMMUNITY_HURT_S");
        ArrayList<SuInBlDto> blood = getIntent().getParcelableArrayListExtra("COMMUNITY_BLOOD_TRANSFUSION_S");
        // Copied into the final field lists instead of assigned, so a missing or empty extra
        // leaves an empty, non-null list that doBusiness can test with size().
        if (operation != null && operation.size() > 0) {
            mCommunityOperation.addAll(operation);
        }
        if (hurt != null && hurt.size() > 0) {
            mCommunityHurt.addAll(hurt);
        }
        if (blood != null && blood.size() > 0) {
            mCommunityBlood.addAll(blood);
        }
        // 跳转传来的数据(判断初始类型)
        mType = getIntent().getIntExtra("disease_history_type", -1);
        // The layout is set here and not through bindLayout, which returns 0.
        setContentView(R.layout.activity_history_disease);
        // Must follow setContentView, because binding looks the ids up in the inflated layout.
        ButterKnife.bind(this);
        // Passes the application context, but doBusiness ignores its parameter and uses the
        // activity itself where a window is needed, such as for the pickers and dialogs.
        doBusiness(getApplicationContext());
        //注册EventBus
        EventBus.getDefault().register(this);
    }

    /**
     * Left empty; all setup runs in onCreate and doBusiness.
     */
    @Override
    public void initParms(Bundle parms) {

    }

    /**
     * Returns 0 because onCreate calls setContentView itself; nothing in this class reads this
     * value.
     */
    @Override
    public int bindLayout() {
        return 0;
    }

    /**
     * Left empty; view setup happens in doBusiness after ButterKnife binding.
     */
    @Override
    public void initView(View view) {

    }

    /**
     * Computes the allowed date range and builds the new-entry date picker, which must exist
     * before any rv_time click or row date edit.
     */
    private void setDate() {
        //定位展示的时间  以用户的生日到当前时间
        String birhtday = PreferenceUtils.getString(getApplicationContext(), "birthday", null);
        // The first four characters are taken as the year below, so this string is assumed to
        // begin with a four-digit year.
        mCurrentTime = CommonUtils.getCurrentTime();
        // No stored birthday: the start becomes the current time with its year lowered by 120. For
        // year Y, the text "Y" is replaced by "Y-120" everywhere it appears, and "00:00" is
        // appended.
        if (TextUtils.isEmpty(birhtday)) {
            String currentYear = mCurrentTime.substring(0, 4);
            String s = "" + (Integer.parseInt(currentYear) - 120);
            mStartYear = mCurrentTime.replace(currentYear, s) + "00:00";
        } else {
            // With a birthday, the range starts at midnight on it, so no event can be dated before
            // the user's birth.
            mStartYear = birhtday + " 00:00";
        }

        // Locale.CHINA keeps digits and separators fixed, so the string matches the "yyyy-MM-dd
        // HH:mm" form the picker is given.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        mNow = sdf.format(new Date());
        // 日期选择
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                // A picked date counts as unsaved input, so leaving afterwards asks for
                // confirmation.
                mCanBack = false;
                // Picker results carry a time part after a space; only the date before it is kept.
                // A pick of "D HH:mm" shows "D".
                tvTime2.setText(time.split(" ")[0]);
                // Switches the text from the placeholder colour to the normal colour once a real
                // value is present.
                tvTime2.setTextColor(getResources().getColor(R.color.black333));
            }
        }, mStartYear, mNow);
        customDatePicker.showSpecificTime(false); // 不显示时和分
        customDatePicker.setIsLoop(true); // 允许循环滚动
    }

    /**
     * Sets up the page for the one type in mType: title, labels, reference list and entry list. It
     * empties the lists of the other four types so later size checks look at one category only.
     */
    @Override
    public void doBusiness(Context mContext) {
        // Runs first so mStartYear, mNow and customDatePicker exist before any adapter callback or
        // click opens a picker.
        setDate();
        // Uses the toolbar's right-hand text as the Save action, handled in onViewClicked under
        // title_entry.
        titleEntry.setText("保存");
        titleEntry.setVisibility(View.VISIBLE);
        llContent.setVisibility(View.VISIBLE);
        // Only an explicit 1 shows "none"; a missing extra falls into the "has" branch.
        if (selectState == 1) { //无
            ivHas.setVisibility(View.GONE);
            ivNone.setVisibility(View.VISIBLE);
        } else { //有
            ivNone.setVisibility(View.GONE);
            ivHas.setVisibility(View.VISIBLE);
        }
        //根据跳转时类型设置一些无法在布局里直接设置的数据
        switch (mType) {
            // Disease is the only type whose name comes from another screen rather than typed
            // text.
            case 2: //疾病
                //疾病确诊选择的疾病
                tvName2.setVisibility(View.VISIBLE);
                // For type 2 the name is chosen through AddDiagloseActivity and arrives by
                // EventBus into tvName2, so the free-text field is hidden.
                etName2.setVisibility(View.GONE);
                // Shows the diagnosed diseases passed in by the caller as a reference list; with
                // none, the whole reference block is hidden.
                if (null != mChangeInfosDiseaseTreatment && mChangeInfosDiseaseTreatment.size() > 0) {
                    llDisease.setVisibility(View.VISIBLE);
                    lvDiseaseTreatment.setVisibility(View.VISIBLE);
                    // Vertical scrolling is turned off so the list lays out all its rows and the
                    // enclosing NestedScrollView does the scrolling; the same pattern is used for
                    // every list in this class.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    };
                    lvDiseaseTreatment.setLayoutManager(linearLayoutManager);

                    mTreatmentdapter = new RecyclerAdapterDiseaseFiveClinic(mChangeInfosDiseaseTreatment, getResources(), this, mType, true);
                    lvDiseaseTreatment.setAdapter(mTreatmentdapter);
                    // 设置Item点击监听
                    mTreatmentdapter.addOnRecyclerItemHideOrExtendListener(new RecyclerAdapterDiseaseFiveClinic.OnRecyclerItemHideListener() {
                        // The adapter reports the current state and the page flips it, so each tap
                        // toggles between collapsed and expanded.
                        @Override
                        public void hide(boolean isHide) {
                            mTreatmentdapter.setListHideOrExtend(!isHide);//修改信息
                        }
                    });
                } else {
                    lvDiseaseTreatment.setVisibility(View.GONE);
                    llDisease.setVisibility(View.GONE);
                }
                //疾病
                titleText.setText("疾病");
                // Both branches keep flContent visible; they differ only in whether the entry list
                // is built or hidden.
                if (null != mChangeInfosDisease && mChangeInfosDisease.size() > 0) {
                    flContent.setVisibility(View.VISIBLE);
                    setDiseaseAdapter();
                } else {
                    flContent.setVisibility(View.VISIBLE);
                    lvDisease.setVisibility(View.GONE);
                    llContent.setVisibility(View.VISIBLE);
                }
                // Guarantees a non-null list before the label below reads its size and before
                // later add and save paths use it.
                if (null == mChangeInfosDisease) mChangeInfosDisease = new ArrayList<>();
                //其他类型集合置为空集合
                mChangeInfosSurgery = new ArrayList<>();
                // Emptying the other four lists makes the save path's "all lists empty" test
                // depend only on the disease list.
                mChangeInfosInjury = new ArrayList<>();
                mChangeInfosBlood = new ArrayList<>();
                mChangeInfosInheritance = new ArrayList<>();

                // The form label shows the number the next entry would get: with 2 diseases
                // already present it reads "3.疾病名称:".
                tvName1.setText((mChangeInfosDisease.size() + 1) + ".疾病名称:");
                tvTime1.setText("疾病确诊时间:");

                break;
            // Types 3, 4 and 5 share one layout: typed name, date, and a community reference list,
            // with titles taken from string resources.
            case 3: //手术
                titleText.setText("手术");
                // Starts at "1." and is renumbered by setSurgeryAdapter when the incoming list
                // already has entries.
                tvName1.setText("1.手术名称:");
                tvTime1.setText("时间:");
                tvTitleTreatment.setText(getResources().getString(R.string.operationName));
                tvTitle2.setText(getResources().getString(R.string.operationName2));
                // The community surgery records only feed the reference list; they are never
                // copied into mChangeInfosSurgery.
                if (mCommunityOperation.size() > 0) {
                    llDisease.setVisibility(View.VISIBLE);
                    lvDiseaseTreatment.setVisibility(View.VISIBLE);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    };
                    lvDiseaseTreatment.setLayoutManager(linearLayoutManager);

                    // Same adapter class as for type 2, here fed with SuInBlDto records; mType
                    // tells it which category it shows.
                    mTreatmentdapter = new RecyclerAdapterDiseaseFiveClinic(mCommunityOperation, getResources(), this, mType, true);
                    lvDiseaseTreatment.setAdapter(mTreatmentdapter);
                    // 设置Item点击监听
                    mTreatmentdapter.addOnRecyclerItemHideOrExtendListener(new RecyclerAdapterDiseaseFiveClinic.OnRecyclerItemHideListener() {
                        @Override
                        public void hide(boolean isHide) {
                            mTreatmentdapter.setListHideOrExtend(!isHide);//修改信息
                        }
                    });
                } else {
                    lvDiseaseTreatment.setVisibility(View.GONE);
                    llDisease.setVisibility(View.GONE);
                }
                // A non-empty incoming list builds the adapter now; an empty one gets a fresh list
                // and waits for the first add to build it.
                if (null != mChangeInfosSurgery && mChangeInfosSurgery.size() > 0) {
                    flContent.setVisibility(View.VISIBLE);
                    lvDisease.setVisibility(View.VISIBLE);
                    setSurgeryAdapter();
                } else {
                    flContent.setVisibility(View.VISIBLE);
                    lvDisease.setVisibility(View.GONE);
                    llContent.setVisibility(View.VISIBLE);
                    mChangeInfosSurgery = new ArrayList<>();
                }
                // Covers a null incoming list, since the else branch above already replaced empty
                // ones.
                if (null == mChangeInfosSurgery) mChangeInfosSurgery = new ArrayList<>();
                //其他类型集合置为空集合
                mChangeInfosDisease = new ArrayList<>();
                mChangeInfosInjury = new ArrayList<>();
                mChangeInfosBlood = new ArrayList<>();
                mChangeInfosInheritance = new ArrayList<>();

                break;
            // Same setup as surgery, using the injury strings, community injury records and injury
            // list.
            case 4: //外伤
                titleText.setText("外伤");
                tvName1.setText("1.外伤名称:");
                tvTime1.setText("时间:");
                tvTitleTreatment.setText(getResources().getString(R.string.hurtName));
                tvTitle2.setText(getResources().getString(R.string.hurtName2));
                if (mCommunityHurt.size() > 0) {
                    llDisease.setVisibility(View.VISIBLE);
                    lvDiseaseTreatment.setVisibility(View.VISIBLE);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    };
                    lvDiseaseTreatment.setLayoutManager(linearLayoutManager);

                    mTreatmentdapter = new RecyclerAdapterDiseaseFiveClinic(mCommunityHurt, getResources(), this, mType, true);
                    lvDiseaseTreatment.setAdapter(mTreatmentdapter);
                    // 设置Item点击监听
                    mTreatmentdapter.addOnRecyclerItemHideOrExtendListener(new RecyclerAdapterDiseaseFiveClinic.OnRecyclerItemHideListener() {
                        @Override
                        public void hide(boolean isHide) {
                            mTreatmentdapter.setListHideOrExtend(!isHide);//修改信息
                        }
                    });
                } else {
                    lvDiseaseTreatment.setVisibility(View.GONE);
                    llDisease.setVisibility(View.GONE);
                }
                if (null != mChangeInfosInjury && mChangeInfosInjury.size() > 0) {
                    flContent.setVisibility(View.VISIBLE);
                    setInjuryAdapter();
                } else {
                    flContent.setVisibility(View.VISIBLE);
                    lvDisease.setVisibility(View.GONE);
                    llContent.setVisibility(View.VISIBLE);
                    mChangeInfosInjury = new ArrayList<>();
                }
                if (null == mChangeInfosInjury) mChangeInfosInjury = new ArrayList<>();
                //其他类型集合置为空集合
                mChangeInfosDisease = new ArrayList<>();
                mChangeInfosSurgery = new ArrayList<>();
                mChangeInfosBlood = new ArrayList<>();
                mChangeInfosInheritance = new ArrayList<>();

                break;
            // Same setup as surgery, using the transfusion strings, community transfusion records
            // and transfusion list.
            case 5: //输血
                titleText.setText("输血");
                tvName1.setText("1.输血名称:");
                tvTime1.setText("时间:");
                tvTitleTreatment.setText(getResources().getString(R.string.BloodName));
                tvTitle2.setText(getResources().getString(R.string.BloodName2));
                if (mCommunityBlood.size() > 0) {
                    llDisease.setVisibility(View.VISIBLE);
                    lvDiseaseTreatment.setVisibility(View.VISIBLE);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    };
                    lvDiseaseTreatment.setLayoutManager(linearLayoutManager);

                    mTreatmentdapter = new RecyclerAdapterDiseaseFiveClinic(mCommunityBlood, getResources(), this, mType, true);
                    lvDiseaseTreatment.setAdapter(mTreatmentdapter);
                    // 设置Item点击监听
                    mTreatmentdapter.addOnRecyclerItemHideOrExtendListener(new RecyclerAdapterDiseaseFiveClinic.OnRecyclerItemHideListener() {
                        @Override
                        public void hide(boolean isHide) {
                            mTreatmentdapter.setListHideOrExtend(!isHide);//修改信息
                        }
                    });
                } else {
                    lvDiseaseTreatment.setVisibility(View.GONE);
                    llDisease.setVisibility(View.GONE);
                }
                if (null != mChangeInfosBlood && mChangeInfosBlood.size() > 0) {
                    flContent.setVisibility(View.VISIBLE);
                    setBloodAdapter();
                } else {
                    flContent.setVisibility(View.VISIBLE);
                    lvDisease.setVisibility(View.GONE);
                    llContent.setVisibility(View.VISIBLE);
                    mChangeInfosBlood = new ArrayList<>();
                }
                if (null == mChangeInfosBlood) mChangeInfosBlood = new ArrayList<>();
                //其他类型集合置为空集合
                mChangeInfosDisease = new ArrayList<>();
                mChangeInfosSurgery = new ArrayList<>();
                mChangeInfosInjury = new ArrayList<>();
                mChangeInfosInheritance = new ArrayList<>();

                break;
            // Genetic history has only a name, so the date row and the reference block are hidden
            // and no community list is shown.
            case 8: //遗传
                titleText.setText("遗传");
                tvName1.setText("1.遗传病名称:");
                rvTime.setVisibility(View.GONE);//遗传病没有时间
                llDisease.setVisibility(View.GONE);
                if (null != mChangeInfosInheritance && mChangeInfosInheritance.size() > 0) {
                    flContent.setVisibility(View.VISIBLE);
                    setInheritanceAdapter();
                } else {
                    flContent.setVisibility(View.VISIBLE);
                    lvDisease.setVisibility(View.GONE);
                    llContent.setVisibility(View.VISIBLE);
                    mChangeInfosInheritance = new ArrayList<>();
                }
                if (null == mChangeInfosInheritance)
                    mChangeInfosInheritance = new ArrayList<>();
                //其他类型集合置为空集合
                mChangeInfosDisease = new ArrayList<>();
                mChangeInfosSurgery = new ArrayList<>();
                mChangeInfosInjury = new ArrayList<>();
                mChangeInfosBlood = new ArrayList<>();

                break;
            // Any other type leaves every list as the intent delivered it, which may be null.
            default:
                break;
        }

        // 添加监听事件  输入框改变时
        etName2.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any change to the typed name marks the page unsaved, including the setText("")
                // calls that clear the field after an add or save.
                mCanBack = false;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mCanBack = false;
            }
        });
    }

    /**
     * Builds the disease list view on first call and afterwards only refreshes it. The adapter
     * holds the same list object, so callers change mChangeInfosDisease first and then call this.
     */
    private void setDiseaseAdapter() {
        // The adapter is created once; later calls must not rebuild it, or the listeners and
        // layout manager would be set up again.
        if (mDiseaseAdapter == null) {
            lvDisease.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            lvDisease.setLayoutManager(linearLayoutManager);

            // Shares mChangeInfosDisease by reference, so adds, removes and edits made here show
            // after a notify call.
            mDiseaseAdapter = new RecyclerAdapterDiseaseNew(mChangeInfosDisease, getResources(), this, mType);
            lvDisease.setAdapter(mDiseaseAdapter);
            // 设置Item点击监听
            mDiseaseAdapter.addOnRecyclerItemClickListener(new RecyclerAdapterDiseaseNew.OnRecyclerItemClickListener() {
                @Override
                public void onNameClicked(final int position) {
                    // Stores the row so the DiagnoseICDDto or BloodChooseDate handler writes the
                    // picked name into this row instead of the new-entry form.
                    mChangePosition = position;
                    Intent intent = new Intent(HistoryDiseaseActivity.this, AddDiagloseActivity.class);
                    // The "monitor_type" tag is the value the DiagnoseICDDto and BloodChooseDate
                    // handlers compare against before they accept a result.
                    intent.putExtra("disease_history_type", 3);
                    intent.putExtra("disease_history_info", mChangeInfosDisease.get(position).getDisease_name());
                    intent.putExtra("monitor_type", "disease_history_info");
                    startActivity(intent);
                }

                @Override
                public void onDeleteClicked(final int position) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(HistoryDiseaseActivity.this);
                    dialog.setMessage("确定删除吗？");
                    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The position was captured when the dialog opened and is used as is
                            // when it is confirmed.
                            mChangeInfosDisease.remove(position);
                            // Refreshes the view and, because the adapter exists, also renumbers
                            // the form label.
                            setDiseaseAdapter();
                        }
                    });
                    dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    dialog.show();
                }

                @Override
                public void onTimeChange(final int position) {
                    mCustomDatePickerChangeDate = new CustomDatePicker(HistoryDiseaseActivity.this, new CustomDatePicker.ResultHandler() {
                        @Override
                        public void handle(String time) { // 回调接口，获得选中的时间
                            // Keeps only the date part, as the form picker does.
                            String date = time.split(" ")[0];
                            Disease disease = mChangeInfosDisease.get(position);
                            disease.setCreate_date(date);
                            mChangeInfosDisease.set(position, disease);
                            // Only the edited row is redrawn; the list size has not changed.
                            mDiseaseAdapter.notifyItemChanged(position);
                        }
                    }, mStartYear, mNow);
                    mCustomDatePickerChangeDate.showSpecificTime(false); // 不显示时和分
                    mCustomDatePickerChangeDate.setIsLoop(true); // 允许循环滚动
                    mCustomDatePickerChangeDate.show(mCurrentTime);
                }

                // Disease rows have no editable text fields, so these callbacks are left empty.
                @Override
                public void onChangeEditext(int position, EditText editext) {
                }

                @Override
                public void onChangeEditextFinished() {
                }
            });
        } else {
            // The label is renumbered only on refresh; on the first build it keeps whatever
            // doBusiness or an earlier call set.
            mDiseaseAdapter.notifyDataSetChanged();
            tvName1.setText((mChangeInfosDisease.size() + 1) + ".疾病名称:");
        }
    }

    /**
     * Same build-once, refresh-later pattern as setDiseaseAdapter, over mChangeInfosSurgery, with
     * rows whose names are typed in place.
     */
    private void setSurgeryAdapter() {
        if (mSurgeryAdapter == null) {
            lvDisease.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            lvDisease.setLayoutManager(linearLayoutManager);

            mSurgeryAdapter = new RecyclerAdapterOperationNew(mChangeInfosSurgery, getResources(), this, mType);
            lvDisease.setAdapter(mSurgeryAdapter);
            // 设置Item点击监听
            mSurgeryAdapter.addOnRecyclerItemClickListener(new RecyclerAdapterOperationNew.OnRecyclerItemClickListener() {
                @Override
                public void onTimeChange(final int position) {
                    mCustomDatePickerChangeDate = new CustomDatePicker(HistoryDiseaseActivity.this, new CustomDatePicker.ResultHandler() {
                        @Override
                        public void handle(String time) { // 回调接口，获得选中的时间
                            String date = time.split(" ")[0];
                            Surgery surgery = mChangeInfosSurgery.get(position);
                            surgery.setSurgery_start_date(date);
                            mChangeInfosSurgery.set(position, surgery);
                            // Redraws every row and then scrolls the list back to the edited one.
                            mSurgeryAdapter.notifyDataSetChanged();
                            lvDisease.scrollToPosition(position);
                        }
                    }, mStartYear, mNow);
                    mCustomDatePickerChangeDate.showSpecificTime(false); // 不显示时和分
                    mCustomDatePickerChangeDate.setIsLoop(true); // 允许循环滚动
                    mCustomDatePickerChangeDate.show(mCurrentTime);
                }

                @Override
                public void onChangeEditext(int position, String data) {
                    Surgery surgery = mChangeInfosSurgery.get(position);
                    surgery.setSurgery_name(data);
                    mChangeInfosSurgery.set(position, surgery);
                }

                @Override
                public void onDeleteClicked(final int position) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(HistoryDiseaseActivity.this);
                    dialog.setMessage("确定删除吗？");
                    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mChangeInfosSurgery.remove(position);
                            setSurgeryAdapter();
                        }
                    });
                    dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    dialog.show();
                }

            });
        } else {
            mSurgeryAdapter.notifyDataSetChanged();
        }
        // Unlike the disease version, this renumbers the label on both the first build and later
        // refreshes.
        tvName1.setText((mChangeInfosSurgery.size() + 1) + ".手术名称:");
    }

    /**
     * Injury counterpart of setSurgeryAdapter: same pattern, over mChangeInfosInjury.
     */
    private void setInjuryAdapter() {
        if (mInjuryAdapter == null) {
            lvDisease.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            lvDisease.setLayoutManager(linearLayoutManager);

            mInjuryAdapter = new RecyclerAdapterOperationNew(mChangeInfosInjury, getResources(), this, mType);
            lvDisease.setAdapter(mInjuryAdapter);
            // 设置Item点击监听
            mInjuryAdapter.addOnRecyclerItemClickListener(new RecyclerAdapterOperationNew.OnRecyclerItemClickListener() {
                @Override
                public void onTimeChange(final int position) {
                    mCustomDatePickerChangeDate = new CustomDatePicker(HistoryDiseaseActivity.this, new CustomDatePicker.ResultHandler() {
                        @Override
                        public void handle(String time) { // 回调接口，获得选中的时间
                            String date = time.split(" ")[0];
                            Injury surgery = mChangeInfosInjury.get(position);
                            // A picked date becomes the injury's start date; the list and the view
                            // are then refreshed as for surgery.
                            surgery.setInjury_start_date(date);
                            mChangeInfosInjury.set(position, surgery);
                            mInjuryAdapter.notifyDataSetChanged();
                            lvDisease.scrollToPosition(position);
                        }
                    }, mStartYear, mNow);
                    mCustomDatePickerChangeDate.showSpecificTime(false); // 不显示时和分
                    mCustomDatePickerChangeDate.setIsLoop(true); // 允许循环滚动
                    mCustomDatePickerChangeDate.show(mCurrentTime);
                }

                @Override
                public void onChangeEditext(int position, String data) {
                    Injury surgery = mChangeInfosInjury.get(position);
                    surgery.setInjury_name(data);
                    mChangeInfosInjury.set(position, surgery);
                }

                @Override
                public void onDeleteClicked(final int position) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(HistoryDiseaseActivity.this);
                    dialog.setMessage("确定删除吗？");
                    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mChangeInfosInjury.remove(position);
                            setInjuryAdapter();
                        }
                    });
                    dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    dialog.show();
                }
            });
        } else {
            mInjuryAdapter.notifyDataSetChanged();
        }
        tvName1.setText((mChangeInfosInjury.size() + 1) + ".外伤名称:");
    }

    /**
     * Transfusion counterpart of setSurgeryAdapter: same pattern, over mChangeInfosBlood.
     */
    private void setBloodAdapter() {
        if (mBloodAdapter == null) {
            lvDisease.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            lvDisease.setLayoutManager(linearLayoutManager);

            mBloodAdapter = new RecyclerAdapterOperationNew(mChangeInfosBlood, getResources(), this, mType);
            lvDisease.setAdapter(mBloodAdapter);
            // 设置Item点击监听
            mBloodAdapter.addOnRecyclerItemClickListener(new RecyclerAdapterOperationNew.OnRecyclerItemClickListener() {
                @Override
                public void onTimeChange(final int position) {
                    mCustomDatePickerChangeDate = new CustomDatePicker(HistoryDiseaseActivity.this, new CustomDatePicker.ResultHandler() {
                        @Override
                        public void handle(String time) { // 回调接口，获得选中的时间
                            String date = time.split(" ")[0];
                            BloodTransfusion bloodTransfusion = mChangeInfosBlood.get(position);
                            bloodTransfusion.setBlood_transfusion_start_date(date);
                            mChangeInfosBlood.set(position, bloodTransfusion);
                            mBloodAdapter.notifyDataSetChanged();
                            lvDisease.scrollToPosition(position);
                        }
                    }, mStartYear, mNow);
                    mCustomDatePickerChangeDate.showSpecificTime(false); // 不显示时和分
                    mCustomDatePickerChangeDate.setIsLoop(true); // 允许循环滚动
                    mCustomDatePickerChangeDate.show(mCurrentTime);
                }

                @Override
                public void onChangeEditext(int position, String data) {
                    BloodTransfusion bloodTransfusion = mChangeInfosBlood.get(position);
                    bloodTransfusion.setBlood_transfusion_name(data);
                    mChangeInfosBlood.set(position, bloodTransfusion);
                }

                @Override
                public void onDeleteClicked(final int position) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(HistoryDiseaseActivity.this);
                    dialog.setMessage("确定删除吗？");
                    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mChangeInfosBlood.remove(position);
                            setBloodAdapter();
                        }
                    });
                    dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    dialog.show();
                }
            });
        } else {
            mBloodAdapter.notifyDataSetChanged();
        }
        tvName1.setText((mChangeInfosBlood.size() + 1) + ".输血名称:");
    }

    /**
     * Genetic counterpart of setSurgeryAdapter: rows have a name but no date.
     */
    private void setInheritanceAdapter() {
        if (mInheritanceAdapter == null) {
            lvDisease.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            lvDisease.setLayoutManager(linearLayoutManager);

            mInheritanceAdapter = new RecyclerAdapterOperationNew(mChangeInfosInheritance, getResources(), this, mType);
            lvDisease.setAdapter(mInheritanceAdapter);
            // 设置Item点击监听
            mInheritanceAdapter.addOnRecyclerItemClickListener(new RecyclerAdapterOperationNew.OnRecyclerItemClickListener() {
                @Override
                public void onTimeChange(final int position) {

                }

                @Override
                public void onChangeEditext(int position, String data) {
                    GeneticHistory geneticHistory = mChangeInfosInheritance.get(position);
                    geneticHistory.setGenetic_history_name(data);
                    mChangeInfosInheritance.set(position, geneticHistory);
                }

                @Override
                public void onDeleteClicked(final int position) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(HistoryDiseaseActivity.this);
                    dialog.setMessage("确定删除吗？");
                    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mChangeInfosInheritance.remove(position);
                            setInheritanceAdapter();
                        }
                    });
                    dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    dialog.show();
                }
            });
        } else {
            mInheritanceAdapter.notifyDataSetChanged();
        }
        tvName1.setText((mChangeInfosInheritance.size() + 1) + ".遗传病名称:");
    }


    /**
     * One ButterKnife handler covers all clickable views; it branches on view id for back, save,
     * the has/none toggles, the name and date fields and the add button.
     */
    @OnClick({R.id.title_img_back, R.id.title_entry, R.id.rv_none, R.id.rv_has,
            R.id.rv_name, R.id.rv_time, R.id.rv_drug_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_back:
                // Back in the toolbar follows the same unsaved-changes rule as the system back
                // key.
                backTips();
                break;
            case R.id.title_entry://保存
                // Hides the keyboard first so the toasts and any closing of the screen are not
                // covered by it.
                hideKeyBoard();
                //先判断是否把信息保存到集合中
                if (llContent.getVisibility() == View.VISIBLE && ivHas.getVisibility() == View.VISIBLE) {
                    String sEtName = etName2.getText().toString().trim();
                    String sTvName = tvName2.getText().toString().trim();
                    String sTime2 = tvTime2.getText().toString().trim();
                    // If all three fields are empty the form is ignored and the save goes straight
                    // to the request; partly filled input must pass the checks below first.
                    if (!TextUtils.isEmpty(sEtName) || !TextUtils.isEmpty(sTvName) || !TextUtils.isEmpty(sTime2)) {
                        if (mType == 2) {//疾病
                            // For disease the name comes from tvName2, and the placeholder text
                            // "请填写" counts as no name.
                            if (TextUtils.isEmpty(sTvName) || TextUtils.equals("请填写", sTvName)) {
                                ToastUtil.showToast("请填写疾病名称");
                                // break leaves the outer switch, so a failed check sends no
                                // request.
                                break;
                            }
                        } else {
                            if (TextUtils.isEmpty(sEtName)) {
                                ToastUtil.showToast("请填写名称");
                                break;
                            }
                        }
                        // Every type except genetic (8) needs a date.
                        if (TextUtils.isEmpty(sTime2) && mType != 8) { //遗传病没有时间
                            ToastUtil.showToast("请填写时间");
                            break;
                        }

                        switch (mType) {
                            case 2://疾病
                                Disease disease = new Disease();
                                disease.setDisease_name(sTvName);
                                {
                                    // The date is always non-empty here for types 2 to 5 because
                                    // of the check above; the test only guards the assignment.
                                    if (!TextUtils.isEmpty(sTime2))
                                        disease.setCreate_date(sTime2);
                                }
                                mChangeInfosDisease.add(disease);
                                break;
                            case 3: //手术
                                Surgery surgery = new Surgery();
                                surgery.setSurgery_name(sEtName);
                                {
                                    if (!TextUtils.isEmpty(sTime2))
                                        surgery.setSurgery_start_date(sTime2);
                                }
                                mChangeInfosSurgery.add(surgery);
                                break;
                            case 4: //外伤
                                Injury injury = new Injury();
                                injury.setInjury_name(sEtName);
                                {
                                    if (!TextUtils.isEmpty(sTime2))
                                        injury.setInjury_start_date(sTime2);
                                }
                                mChangeInfosInjury.add(injury);
                                break;
                            case 5: //输血
                                BloodTransfusion bloodTransfusion = new BloodTransfusion();
                                bloodTransfusion.setBlood_transfusion_name(sEtName);
                                {
                                    if (!TextUtils.isEmpty(sTime2))
                                        bloodTransfusion.setBlood_transfusion_start_date(sTime2);
                                }
                                mChangeInfosBlood.add(bloodTransfusion);
                                break;
                            case 8: //遗传
                                GeneticHistory geneticHistory = new GeneticHistory();
                                geneticHistory.setGenetic_history_name(sEtName);
                                mChangeInfosInheritance.add(geneticHistory);
                                break;
                            default:
                                break;
                        }
                        // Clears the form so the same input is not counted twice if the save is
                        // sent again after a failure.
                        etName2.setText("");
                        tvTime2.setText("");
                        tvName2.setText("");
                    }
                }
                JsonBean jsonBean;
                //判断是直接保存一条没有的状态还是保存集合
                if (mChangeInfosInheritance.size() <= 0 && mChangeInfosBlood.size() <= 0 && mChangeInfosInjury.size() <= 0 && mChangeInfosSurgery.size() <= 0 && mChangeInfosDisease.size() <= 0) {
                    jsonBean = new JsonBean();
                    // On errorCode 0 the page reports success, posts the String "1" on the default
                    // EventBus and closes; any other code shows the server's message and keeps the
                    // page open.
                    jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                        @Override
                        public void isSuccess(String responseSql) {
                            CheckDrugEntity cde = GsonUtil.parseJsonToBean(responseSql, CheckDrugEntity.class);
                            int errorCode = cde.getErrorCode();
                            if (errorCode == 0) {
                                ToastUtil.showToast("保存成功");
                                EventBus.getDefault().post("1");
                                finish();
                            } else {
                                ToastUtil.showToast(cde.getErrorMessage());
                            }
                        }

                        @Override
                        public void isFailure(String error) {
                            ToastUtil.showToast("请求失败");
                        }
                    });
                    // Every branch sends status flag 1 with an empty list for its type.
                    switch (mType) {
                        case 2://疾病集合为空时，保存无的状态
                            DiseaseHistoryDto diseaseHistory = new DiseaseHistoryDto();
                            diseaseHistory.setDisease_status_flag(1);
                            diseaseHistory.setDiseaseList(mChangeInfosDisease);
                            jsonBean.saveDiseaseHistory(diseaseHistory);
                            break;
                        case 3: //手术
                            SurgeryHistoryDto operationHistory = new SurgeryHistoryDto();
                            operationHistory.setSurgery_status_flag(1);
                            operationHistory.setSurgeryList(mChangeInfosSurgery);
                            jsonBean.saveOperationHistory(operationHistory);
                            break;
                        case 4: //外伤
                            InjuryHistoryDto injuryHistory = new InjuryHistoryDto();
                            injuryHistory.setInjury_status_flag(1);
                            injuryHistory.setInjuryList(mChangeInfosInjury);
                            jsonBean.saveInjuryHistory(injuryHistory);
                            break;
                        case 5: //输血
                            BloodTransfusionHistoryDto transfusionHistory = new BloodTransfusionHistoryDto();
                            transfusionHistory.setBlood_transfusion_status_flag(1);
                            transfusionHistory.setBloodTransfusionList(mChangeInfosBlood);
                            jsonBean.saveTransfusionHistory(transfusionHistory);
                            break;
                        case 8: //遗传
                            GeneticHistoryDto geneticHistoryDto = new GeneticHistoryDto();
                            geneticHistoryDto.setGenetic_history_status_flag(1);
                            geneticHistoryDto.setGeneticHistoryList(mChangeInfosInheritance);
                            jsonBean.saveGeneticHistory(geneticHistoryDto);
                            break;
                        default:
                            break;
                    }
                } else {
                    jsonBean = new JsonBean();
                    jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                        @Override
                        public void isSuccess(String responseSql) {
                            CheckDrugEntity cde = GsonUtil.parseJsonToBean(responseSql, CheckDrugEntity.class);
                            int errorCode = cde.getErrorCode();
                            if (errorCode == 0) {
                                ToastUtil.showToast("保存成功");
                                EventBus.getDefault().post("1");
                                finish();
                            } else {
                                ToastUtil.showToast(cde.getErrorMessage());
                            }
                        }

                        @Override
                        public void isFailure(String error) {
                            ToastUtil.showToast("请求失败");
                        }
                    });
                    switch (mType) {
                        case 2://疾病
                            DiseaseHistoryDto diseaseHistory = new DiseaseHistoryDto();
                            diseaseHistory.setDiseaseList(mChangeInfosDisease);
                            if (mChangeInfosDisease.size() > 0) {
                                diseaseHistory.setDisease_status_flag(2);
                            } else {
                                diseaseHistory.setDisease_status_flag(1);
                            }
                            jsonBean.saveDiseaseHistory(diseaseHistory);
                            break;
                        case 3: //手术
                            SurgeryHistoryDto operationHistory = new SurgeryHistoryDto();
                            operationHistory.setSurgeryList(mChangeInfosSurgery);
                            if (mChangeInfosSurgery.size() > 0) {
                                operationHistory.setSurgery_status_flag(2);
                            } else {
                                operationHistory.setSurgery_status_flag(1);
                            }
                            jsonBean.saveOperationHistory(operationHistory);
                            break;
                        case 4: //外伤
                            InjuryHistoryDto injuryHistory = new InjuryHistoryDto();
                            injuryHistory.setInjuryList(mChangeInfosInjury);
                            if (mChangeInfosInjury.size() > 0) {
                                injuryHistory.setInjury_status_flag(2);
                            } else {
                                injuryHistory.setInjury_status_flag(1);
                            }
                            jsonBean.saveInjuryHistory(injuryHistory);
                            break;
                        case 5: //输血
                            BloodTransfusionHistoryDto transfusionHistory = new BloodTransfusionHistoryDto();
                            transfusionHistory.setBloodTransfusionList(mChangeInfosBlood);
                            if (mChangeInfosBlood.size() > 0) {
                                transfusionHistory.setBlood_transfusion_status_flag(2);
                            } else {
                                transfusionHistory.setBlood_transfusion_status_flag(1);
                            }
                            jsonBean.saveTransfusionHistory(transfusionHistory);
                            break;
                        case 8: //遗传
                            GeneticHistoryDto geneticHistoryDto = new GeneticHistoryDto();
                            geneticHistoryDto.setGeneticHistoryList(mChangeInfosInheritance);
                            if (mChangeInfosInheritance.size() > 0) {
                                geneticHistoryDto.setGenetic_history_status_flag(2);
                            } else {
                                geneticHistoryDto.setGenetic_history_status_flag(1);
                            }
                            jsonBean.saveGeneticHistory(geneticHistoryDto);
                            break;
                        default:
                            break;
                    }
                }
                break;
            // Tapping "none" toggles it: if it was selected it is cleared, leaving neither option
            // selected.
            case R.id.rv_none://无
                int isNone = ivNone.getVisibility(); //0  展示
                if (isNone == View.VISIBLE) { //none图片显示
                    ivNone.setVisibility(View.GONE);
                } else {
                    ivNone.setVisibility(View.VISIBLE);
                    ivHas.setVisibility(View.GONE);
                    flContent.setVisibility(View.GONE);
                    hideKeyBoard();
                    lvDisease.setVisibility(View.GONE);
                    llContent.setVisibility(View.VISIBLE);
                    etName2.setText("");
                    etName2.setHint("请填写");
                    tvName2.setHint("请填写");
                    tvName2.setText("");
                    tvTime2.setText("");
                    tvTime2.setHint("请填写");
                    //清空不同类型集合
                    switch (mType) {
                        case 2://疾病
                            mChangeInfosDisease.clear();
                            break;
                        case 3: //手术
                            mChangeInfosSurgery.clear();
                            break;
                        case 4: //外伤
                            mChangeInfosInjury.clear();
                            break;
                        case 5: //输血
                            mChangeInfosBlood.clear();
                            break;
                        case 8: //遗传
                            mChangeInfosInheritance.clear();
                            break;
                        default:
                            break;
                    }
                }
                break;
            // Tapping "has" toggles it too; clearing it also empties the current type's list and
            // hides the entry list, while the form stays visible.
            case R.id.rv_has://有
                int isHas = ivHas.getVisibility(); //0  展示
                if (isHas == View.VISIBLE) { //has图片显示
                    ivHas.setVisibility(View.GONE);
                    flContent.setVisibility(View.VISIBLE);
                    hideKeyBoard();
                    lvDisease.setVisibility(View.GONE);
                    llContent.setVisibility(View.VISIBLE);
                    //清空不同类型集合
                    switch (mType) {
                        case 2://疾病
                            mChangeInfosDisease.clear();
                            break;
                        case 3: //手术
                            mChangeInfosSurgery.clear();
                            break;
                        case 4: //外伤
                            mChangeInfosInjury.clear();
                            break;
                        case 5: //输血
                            mChangeInfosBlood.clear();
                            break;
                        case 8: //遗传
                            mChangeInfosInheritance.clear();
                            break;
                        default:
                            break;
                    }
                } else {
                    ivHas.setVisibility(View.VISIBLE);
                    ivNone.setVisibility(View.GONE);
                    flContent.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rv_name://名称
                // -1 sends the picked name to the new-entry form, never to an existing row.
                mChangePosition = -1;
                // Disease names come from the picker screen; the other types type the name
                // directly.
                if (mType == 2) { //疾病
                    Intent intent = new Intent(this, AddDiagloseActivity.class);
                    intent.putExtra("disease_history_type", 3);
                    intent.putExtra("monitor_type", "disease_history_info");
                    startActivity(intent);
                } else {
                    // Focusable flags are set before requestFocus so the request can succeed, and
                    // then the keyboard is opened on the field.
                    etName2.setFocusable(true);
                    etName2.setFocusableInTouchMode(true);
                    etName2.requestFocus();
                    CommonUtils.showKeyboard(etName2, HistoryDiseaseActivity.this); //弹出键盘
                }
                break;
            case R.id.rv_time://时间
                // Closes the keyboard before the date picker opens over the page.
                CommonUtils.hideKeyBoard(this.getApplicationContext(), etName2);
                customDatePicker.show(mCurrentTime);
                break;
            // Moves the form's input into the current type's list as a new entry, with the same
            // required-field rules as save plus a per-type limit.
            case R.id.rv_drug_add:
                // Adding is allowed only while "has" is selected; otherwise the user is asked to
                // choose it.
                int show = ivHas.getVisibility(); //0  展示  选择有的时候才能继续
                if (show == View.VISIBLE) {
                    if (llContent.getVisibility() == View.VISIBLE) { //有展示输入框的布局
                        String sEtName1 = etName2.getText().toString().trim();
                        String sTvName2 = tvName2.getText().toString().trim();
                        String sTime2 = tvTime2.getText().toString().trim();
                        // With all three fields empty nothing is added, but the page still scrolls
                        // to the bottom.
                        if (!TextUtils.isEmpty(sEtName1) || !TextUtils.isEmpty(sTvName2) || !TextUtils.isEmpty(sTime2)) {
                            if (mType == 2) {//疾病
                                if (TextUtils.isEmpty(sTvName2)) {
                                    ToastUtil.showToast("请填写疾病名称");
                                    break;
                                }
                            } else {
                                if (TextUtils.isEmpty(sEtName1)) {
                                    ToastUtil.showToast("请填写名称");
                                    break;
                                }
                            }
                            // Unlike the save path, this time check also treats the placeholder
                            // "请填写" as empty.
                            if (mType != 8 && (TextUtils.isEmpty(sTime2) || TextUtils.equals("请填写", sTime2))) { //遗传病没有时间
                                ToastUtil.showToast("请填写时间");
                                break;
                            }

                            switch (mType) {
                                case 2:
                                    // The add is refused when the list already holds exactly 29
                                    // entries.
                                    if (mChangeInfosDisease.size() == 29) {
                                        ToastUtil.showToastCenter("疾病上限为30");
                                        return; //达到上限时不滚动
                                    }
                                    //疾病
                                    Disease disease = new Disease();
                                    disease.setDisease_name(sTvName2);
                                    disease.setCreate_date(sTime2);
                                    mChangeInfosDisease.add(disease);
                                    // The list is updated before the adapter call, which then
                                    // builds or refreshes the view and, on refresh, renumbers the
                                    // label.
                                    setDiseaseAdapter();
                                    //清空数据
                                    etName2.setText("");
                                    tvTime2.setText("");
                                    tvName2.setText("");

                                    break;
                                case 3: //手术
                                    // Surgery, injury and transfusion refuse the add at exactly 9
                                    // entries; genetic refuses it at 4.
                                    if (mChangeInfosSurgery.size() == 9) {
                                        ToastUtil.showToastCenter("手术上限为10");
                                        return;
                                    }
                                    Surgery surgery = new Surgery();
                                    surgery.setSurgery_name(sEtName1);
                                    surgery.setSurgery_start_date(sTime2);
                                    mChangeInfosSurgery.add(surgery);
                                    setSurgeryAdapter();
                                    //清空数据
                                    etName2.setText("");
                                    tvTime2.setText("");
                                    tvName2.setText("");
                                    break;
                                case 4: //外伤
                                    if (mChangeInfosInjury.size() == 9) {
                                        ToastUtil.showToastCenter("外伤上限为10");
                                        return;
                                    }
                                    Injury injury = new Injury();
                                    injury.setInjury_name(sEtName1);
                                    injury.setInjury_start_date(sTime2);
                                    mChangeInfosInjury.add(injury);
                                    setInjuryAdapter();
                                    //清空数据
                                    etName2.setText("");
                                    tvTime2.setText("");
                                    tvName2.setText("");
                                    break;
                                case 5: //输血
                                    if (mChangeInfosBlood.size() == 9) {
                                        ToastUtil.showToastCenter("输血上限为10");
                                        return;
                                    }
                                    BloodTransfusion bloodTransfusion = new BloodTransfusion();
                                    bloodTransfusion.setBlood_transfusion_name(sEtName1);
                                    bloodTransfusion.setBlood_transfusion_start_date(sTime2);
                                    mChangeInfosBlood.add(bloodTransfusion);
                                    setBloodAdapter();
                                    //清空数据
                                    etName2.setText("");
                                    tvTime2.setText("");
                                    tvName2.setText("");
                                    break;
                                case 8: //遗传
                                    // The genetic record stores only the typed name; the date
                                    // field is cleared along with the others.
                                    if (mChangeInfosInheritance.size() == 4) {
                                        ToastUtil.showToastCenter("遗传病上限为5");
                                        return;
                                    }
                                    GeneticHistory geneticHistory = new GeneticHistory();
                                    geneticHistory.setGenetic_history_name(sEtName1);
                                    mChangeInfosInheritance.add(geneticHistory);
                                    setInheritanceAdapter();
                                    //清空数据
                                    etName2.setText("");
                                    tvTime2.setText("");
                                    tvName2.setText("");
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                    // An offset larger than the content, which NestedScrollView clamps, so the
                    // page scrolls to its end where the newest entry and the form sit.
                    scrollView.scrollTo(0, 10000);
                } else {
                    ToastUtil.showToast("请选择有");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 返回弹框提示
     */
    private void backTips() {
        // Closes the keyboard, then finishes at once if nothing changed, or asks for confirmation
        // first if mCanBack is false.
        hideKeyBoard();
        if (!mCanBack) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(HistoryDiseaseActivity.this);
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
     * 隐藏键盘
     */
    public void hideKeyBoard() {
        // Asks the input method to hide using the window tokens of both the name field and the
        // date field.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etName2.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(tvTime2.getWindowToken(), 0);
    }

    /*EventBus 更新疾病*/
    public void onEventMainThread(DiagnoseICDDto dto) {
        // EventBus 2 calls onEventMainThread methods on the main thread, so this handler may
        // update views directly; any delivery, even one ignored below, marks the page unsaved.
        mCanBack = false;
        if (dto != null) {
            String type = dto.getType();
            // Only results tagged "disease_history_info", the tag this page sends to
            // AddDiagloseActivity, are applied.
            if (!TextUtils.isEmpty(type) && TextUtils.equals("disease_history_info", type)) {
                // -1 means the name is for the new-entry form; any other value names the row
                // chosen in onNameClicked.
                if (mChangePosition == -1) {//新增时选择的确诊名称
                    tvName2.setText(dto.getDisease_name());
                } else { //修改某项记录的确诊名称
                    Disease disease = mChangeInfosDisease.get(mChangePosition);
                    disease.setDisease_name(dto.getDisease_name());
                    mChangeInfosDisease.set(mChangePosition, disease);
                    // Redraws only the row whose name changed.
                    mDiseaseAdapter.notifyItemChanged(mChangePosition);
                }
            }
        }
    }

    /*EventBus 添加*/
    public void onEventMainThread(AddAllergyEntity addAllergyEntity) {
        // Receives a whole record built on another screen; getType uses the same codes as mType,
        // and getChangePosition is -1 for a new record or a row index to replace.
        mCanBack = false;
        int type = addAllergyEntity.getType();
        int changePosition = addAllergyEntity.getChangePosition();

        // Replacing a row assumes that type's adapter already exists, that is, its list was shown
        // at least once.
        if (changePosition != -1) { //修改数据
            switch (type) {
                case 2:
                    Disease disease = addAllergyEntity.getDisease();
                    mChangeInfosDisease.set(changePosition, disease);
                    mDiseaseAdapter.notifyDataSetChanged();
                    break;
                case 3: //手术
                    Surgery surgery = addAllergyEntity.getSurgery();
                    mChangeInfosSurgery.set(changePosition, surgery);
                    mSurgeryAdapter.notifyDataSetChanged();
                    break;
                case 4: //外伤
                    Injury injury = addAllergyEntity.getInjury();
                    mChangeInfosInjury.set(changePosition, injury);
                    mInjuryAdapter.notifyDataSetChanged();
                    break;
                case 5: //输血
                    BloodTransfusion bloodTransfusion = addAllergyEntity.getBloodTransfusion();
                    mChangeInfosBlood.set(changePosition, bloodTransfusion);
                    mBloodAdapter.notifyDataSetChanged();
                    break;
                case 8: //遗传
                    GeneticHistory geneticHistory = addAllergyEntity.getGeneticHistory();
                    mChangeInfosInheritance.set(changePosition, geneticHistory);
                    mInheritanceAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        } else { //添加数据
            //检查输入框并保存
            if (llContent.getVisibility() == View.VISIBLE) { //有展示输入框的布局
                String sEtName1 = etName2.getText().toString().trim();
                String sTvName2 = tvName2.getText().toString().trim();
                String sTime2 = tvTime2.getText().toString().trim();
                //把输入框内的数据作为一条记录保存到集合
                if (!TextUtils.isEmpty(sEtName1) || !TextUtils.isEmpty(sTvName2) || !TextUtils.isEmpty(sTime2)) {
                switch (type) {
                    case 2:
                        //疾病
                        Disease disease = new Disease();
                        if (!TextUtils.isEmpty(sTvName2))
                            disease.setDisease_name(sTvName2);
                        // For disease this path stores the form date through
                        // setDisease_start_date, while the add button and save paths use
                        // setCreate_date.
                        if (!TextUtils.isEmpty(sTime2))
                            disease.setDisease_start_date(sTime2);
                        mChangeInfosDisease.add(disease);

                        break;
                    case 3: //手术
                        Surgery surgery = new Surgery();
                        if (!TextUtils.isEmpty(sEtName1))
                            surgery.setSurgery_name(sEtName1);
                        if (!TextUtils.isEmpty(sTime2))
                            surgery.setSurgery_start_date(sTime2);
                        mChangeInfosSurgery.add(surgery);

                        break;
                    case 4: //外伤
                        Injury injury = new Injury();
                        if (!TextUtils.isEmpty(sEtName1))
                            injury.setInjury_name(sEtName1);
                        if (!TextUtils.isEmpty(sTime2))
                            injury.setInjury_start_date(sTime2);
                        mChangeInfosInjury.add(injury);

                        break;
                    case 5: //输血
                        BloodTransfusion bloodTransfusion = new BloodTransfusion();
                        if (!TextUtils.isEmpty(sEtName1))
                            bloodTransfusion.setBlood_transfusion_name(sEtName1);
                        if (!TextUtils.isEmpty(sTime2))
                            bloodTransfusion.setBlood_transfusion_start_date(sTime2);
                        mChangeInfosBlood.add(bloodTransfusion);

                        break;
                    case 8: //遗传
                        GeneticHistory geneticHistory = new GeneticHistory();
                        if (!TextUtils.isEmpty(sEtName1))
                            geneticHistory.setGenetic_history_name(sEtName1);
                        mChangeInfosInheritance.add(geneticHistory);

                        break;
                    default:
                        break;
                }
                // Clears the form so its input is not added again on the next add or save.
                etName2.setText("");
                tvTime2.setText("");
                tvName2.setText("");
                }
            }
            //添加数据到集合中
            switch (type) {
                // Appends the event's record and calls the type's adapter method, which builds the
                // list view if this is the first entry.
                case 2:
                    //疾病
                    Disease disease = addAllergyEntity.getDisease();
                    mChangeInfosDisease.add(disease);

                    setDiseaseAdapter();

                    break;
                case 3: //手术
                    Surgery surgery = addAllergyEntity.getSurgery();
                    mChangeInfosSurgery.add(surgery);

                    setSurgeryAdapter();

                    break;
                case 4: //外伤
                    Injury injury = addAllergyEntity.getInjury();
                    mChangeInfosInjury.add(injury);

                    setInjuryAdapter();

                    break;
                case 5: //输血
                    BloodTransfusion bloodTransfusion = addAllergyEntity.getBloodTransfusion();
                    mChangeInfosBlood.add(bloodTransfusion);

                    setBloodAdapter();

                    break;
                case 8: //遗传
                    GeneticHistory geneticHistory = addAllergyEntity.getGeneticHistory();
                    mChangeInfosInheritance.add(geneticHistory);

                    setInheritanceAdapter();

                    break;
                default:
                    break;
            }
        }
    }

    /*EventBus 更新疾病名称*/
    public void onEventMainThread(BloodChooseDate bloodChooseDate) {
        // Same flow as the DiagnoseICDDto handler, except the name is read from the event's
        // getTime value and the whole list is redrawn.
        mCanBack = false;
        if (bloodChooseDate != null) {
            String name = bloodChooseDate.getName();
            // Shares the "disease_history_info" tag with the diagnosis handler, so either event
            // type can fill the disease name.
            if (!TextUtils.isEmpty(name) && TextUtils.equals("disease_history_info", name)) {
                if (mChangePosition == -1) { //新增时选择的名称
                    tvName2.setText(bloodChooseDate.getTime());
                } else { //修改某项记录的名称
                    Disease disease = mChangeInfosDisease.get(mChangePosition);
                    disease.setDisease_name(bloodChooseDate.getTime());
                    mChangeInfosDisease.set(mChangePosition, disease);
                    mDiseaseAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /*EventBus 药品名称*/
    public void onEventMainThread(JkDrugMap jkDrugMap) {
        // Puts a drug name into tvName2 for any type; that field is only shown for disease.
        mCanBack = false;
        if (jkDrugMap != null) {
            tvName2.setText(jkDrugMap.getDrug_name());
        }
    }

    @Override
    public void onBackPressed() {
        // Routes the system back key through the same unsaved-changes prompt as the toolbar back
        // button.
        backTips();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng analytics session and page tracking; onPageStart here pairs with onPageEnd in
        // onPause under the same page name.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("HistoryDiseaseActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("HistoryDiseaseActivity");
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the activity is torn down, so no EventBus handler runs against
        // destroyed views or adapters.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
