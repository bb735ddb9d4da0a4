/*
 * Shows and edits one self-treatment record. The ListView header holds the treatment time, self
 * diagnoses, description, self-monitoring readings and self-handling entries. The ListView body
 * lists the other handling items, and the footer shows the outcome, its date and the pictures.
 * With no record id, every edit stays in the in-memory fields and createNew sends the whole record
 * in one request. With an id, the details load once on the first resume, and date changes are
 * saved field by field through saveField. Child edit screens report back through EventBus events
 * to the onEventMainThread methods, which replace the shared state and call showAll to repaint.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.adapter.DealWithOtherAdapter;
import com.elvano.healthyarchives.com.jklc.adapter.DiagnoseAdapter;
import com.elvano.healthyarchives.com.jklc.adapter.ListRecyclerAdapterBloodPressureNew;
import com.elvano.healthyarchives.com.jklc.adapter.ListRecyclerAdapterMonitorOtherShow;
import com.elvano.healthyarchives.com.jklc.adapter.ListRecyclerAdapterSelfDiagnose;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.Bloodglucose;
import com.elvano.healthyarchives.com.jklc.entity.Bloodpressure;
import com.elvano.healthyarchives.com.jklc.entity.CommonNetEntity;
import com.elvano.healthyarchives.com.jklc.entity.Disease;
import com.elvano.healthyarchives.com.jklc.entity.DrugUseInformation;
import com.elvano.healthyarchives.com.jklc.entity.GetSelfDiagnoseDetailsEntity;
import com.elvano.healthyarchives.com.jklc.entity.HasDrugCheckedEntity;
import com.elvano.healthyarchives.com.jklc.entity.HeartRate;
import com.elvano.healthyarchives.com.jklc.entity.NutritionListEntity;
import com.elvano.healthyarchives.com.jklc.entity.Nutritionuseinformation;
import com.elvano.healthyarchives.com.jklc.entity.OtherDealWith;
import com.elvano.healthyarchives.com.jklc.entity.PictureEntity;
import com.elvano.healthyarchives.com.jklc.entity.SelfCheckOther;
import com.elvano.healthyarchives.com.jklc.entity.SelfDiagnosisTreatment;
import com.elvano.healthyarchives.com.jklc.entity.Temperature;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodGlucoseEntity;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodPressureEntity;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.HeartRateEntity;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.OtherDealListEntity;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.SelfCheckEntity;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.TemperatureEntity;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.CustomDatePicker;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.elvano.healthyarchives.com.jklc.view.MyGridView;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 自我诊疗记录：诊疗时间、自我诊断、病情描述、自我监测、自我处理、疾病转归和图片。
 * self_drug_id 为 -1 时新建，各项先在本页收集后一次保存；否则为已有记录，各项在编辑页直接保存
 */
public class CreateSelfDiagnoseActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Marker string passed to every child screen under the is_self_medical extra, and also passed
     * to the detail request.
     */
    private static final String SELF = "is_self_medical";
    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.lv_self_deal_other)
    ListView lvSelfDealOther;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    private HeaderViewHolder mHeaderViewHolder;
    private FooterViewHolder mFooterViewHolder;
    /**
     * The record being shown. It is replaced wholesale by the detail response and by
     * SelfDiagnosisTreatment events, so keep no other reference to it.
     */
    private SelfDiagnosisTreatment mSelfDiagnosisTreatment = new SelfDiagnosisTreatment();
    /**
     * The lists are refilled through setList, which clears and refills them in place, so any
     * holder of these exact list objects sees their current contents.
     */
    private ArrayList<Disease> mSelfDiagnoses = new ArrayList<>();
    private ArrayList<Bloodpressure> mDatasPressure = new ArrayList<>();
    private ArrayList<Bloodglucose> mDatasGlucose = new ArrayList<>();
    private ArrayList<Temperature> mDatasTemperature = new ArrayList<>();
    private ArrayList<HeartRate> mDatasHeartRate = new ArrayList<>();
    private ArrayList<SelfCheckOther> mDatasCheckOther = new ArrayList<>();
    /**
     * mOtherDealWithAdapter keeps this list from doBusiness onward. Mutate it in place; assigning
     * a new list would leave the ListView body showing the old one.
     */
    private ArrayList<OtherDealWith> mAllOtherDealWiths = new ArrayList<>();
    private ArrayList<Nutritionuseinformation> mAllNutrition = new ArrayList<>();
    /**
     * Drugs grouped under string keys. Unlike the lists, this map is reassigned by the detail load
     * and by HasDrugCheckedEntity. That works because showAll builds a new drug adapter on every
     * call.
     */
    private Map<String, ArrayList<DrugUseInformation>> mAllDrugMap = new HashMap<>();
    /**
     * Picture URLs. Once mPicAdapter exists it holds this same list, so the list must only be
     * changed in place.
     */
    private ArrayList<String> mSelfPics = new ArrayList<>();
    private ArrayList<Bitmap> viewsShow = new ArrayList<>();
    private DealWithOtherAdapter mOtherDealWithAdapter;
    private DiagnoseAdapter mPicAdapter;
    private CustomDatePicker customDatePicker, customDatePicker2;
    /**
     * Record id from the self_drug_id extra. The value -1 means a new, unsaved record. It decides
     * save versus delete, whole versus per-field saving, detail loading and the leave prompt.
     */
    private int mID;
    /**
     * Position of this record in the calling list, or -1 when none was sent. After a delete it is
     * posted so the caller can drop that row.
     */
    private int mChangePosition;
    /**
     * True when the screen is opened read-only from the all-clinic list. The title action is then
     * hidden and only the back arrow reacts.
     */
    private boolean mIsFromAllClinic;
    /**
     * Dates of records that already exist, which a new record may not reuse. May be null when the
     * caller sends none.
     */
    private ArrayList<String> dateList;
    /**
     * Lets the detail request run on the first resume only, not each time a child screen returns.
     */
    private boolean mIsFirstIn = true;
    /**
     * Cleared by any edit. While it is false on a new record, leaving asks for confirmation first.
     */
    private boolean mCanBack = true;

    /**
     * The extras are read before doBusiness because it uses mID and mIsFromAllClinic to set up the
     * title and the listeners. EventBus registration comes last, after every view exists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mID = getIntent().getIntExtra("self_drug_id", -1);
        mChangePosition = getIntent().getIntExtra("change_data_position", -1);
        mIsFromAllClinic = getIntent().getBooleanExtra("is_from_all_clinic_list", false);
        dateList = getIntent().getStringArrayListExtra("clinical_date_list");
        setContentView(R.layout.activity_create_self_diagnose);
        ButterKnife.bind(this);
        doBusiness(getApplicationContext());
        EventBus.getDefault().register(this);
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int bindLayout() {
        // The layout is set by setContentView in onCreate, not through this value.
        return 0;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void doBusiness(Context mContext) {
        titleText.setText("自我诊疗详情");
        // The title action reads save for a new record and delete for an existing one, and is
        // hidden in read-only mode.
        titleEntry.setVisibility(mIsFromAllClinic ? View.GONE : View.VISIBLE);
        titleEntry.setText(mID == -1 ? "保存" : "删除");
        titleImgBack.setOnClickListener(this);
        View header = View.inflate(getApplicationContext(), R.layout.head_create_self_diagnose, null);
        View footer = View.inflate(getApplicationContext(), R.layout.foot_self_diagnose_list, null);
        mHeaderViewHolder = new HeaderViewHolder(header);
        mFooterViewHolder = new FooterViewHolder(footer);
        mFooterViewHolder.tv1.setText("自我诊疗图片");
        mFooterViewHolder.rcWordPdf.setVisibility(View.GONE);
        mOtherDealWithAdapter = new DealWithOtherAdapter(getApplicationContext(), mAllOtherDealWiths);
        mOtherDealWithAdapter.addOnRecyclerItemClickListener(new DealWithOtherAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClicked(Object object, int position) {
                // Tapping a body item opens the self-handling editor, except in read-only mode.
                if (!mIsFromAllClinic) {
                    goChangeDealWith();
                }
            }
        });
        // Header and footer are added before setAdapter, which older ListView implementations
        // require.
        lvSelfDealOther.addHeaderView(header);
        lvSelfDealOther.addFooterView(footer);
        lvSelfDealOther.setAdapter(mOtherDealWithAdapter);
        lvSelfDealOther.setDividerHeight(0);
        // Row listeners are attached only in editable mode, so in read-only mode the rows do
        // nothing. The back arrow got its listener above in every mode.
        if (!mIsFromAllClinic) {
            View[] views = {titleEntry, mHeaderViewHolder.rvTakeTime, mHeaderViewHolder.rvSelfDiagnose,
                    mHeaderViewHolder.rvDiseaseDescription, mHeaderViewHolder.tvDiseaseDes, mHeaderViewHolder.rvSelfMonitor,
                    mHeaderViewHolder.rvSelfDeal, mHeaderViewHolder.llSelfDeal, mFooterViewHolder.rvTurnBack,
                    mFooterViewHolder.rvTurnBackTime, mFooterViewHolder.rvSelfDealPic, mFooterViewHolder.rvPicGrid};
            for (View view : views) {
                view.setOnClickListener(this);
            }
        }
        setDatePickers();
        showAll();
    }

    private void setDatePickers() {
        // Both pickers start at the stored birthday at midnight. Without a birthday they start 120
        // years before now: the first four characters of now are parsed as a year Y and become
        // Y-120, characters 4 to 9 are kept, and " 00:00" is appended.
        String birthday = PreferenceUtils.getString(getApplicationContext(), "birthday", null);
        String now = CommonUtils.getCurrentTimes();
        String start = TextUtils.isEmpty(birthday)
                ? (Integer.parseInt(now.substring(0, 4)) - 120) + now.substring(4, 10) + " 00:00"
                : birthday + " 00:00";
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(final String time) {
                // Only a new record is checked against dateList, using the full picked string. An
                // existing record may move to any date.
                if (mID == -1 && dateList != null && dateList.contains(time)) {
                    ToastUtil.showToast("该日期记录已存在");
                    return;
                }
                // For an existing record the server is updated first. The local date changes only
                // inside the success callback, so a failed save leaves the screen as it was.
                mCanBack = false;
                if (mID == -1) {
                    mSelfDiagnosisTreatment.setCreate_date(time);
                    showAll();
                } else {
                    saveField(new Runnable() {
                        @Override
                        public void run() {
                            mSelfDiagnosisTreatment.setCreate_date(time);
                            showAll();
                        }
                    }, 1, time);
                }
            }
        }, start, now);
        customDatePicker.showSpecificTime(true);
        customDatePicker.setIsLoop(true);
        customDatePicker2 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                // Only the text before the first space of the picked value is kept as the
                // turn-back date.
                final String date = time.split(" ")[0];
                String takeTime = mSelfDiagnosisTreatment.getCreate_date();
                // This check runs only when a treatment time exists. If compare_date2 returns 1
                // for the pair, the pick is rejected with a toast saying the turn-back date may
                // not come before the treatment date. With no treatment time, any pick passes.
                if (!TextUtils.isEmpty(takeTime) && CommonUtils.compare_date2(date, takeTime) == 1) {
                    ToastUtil.showToast("转归日期不能在诊疗日期之前");
                    return;
                }
                mCanBack = false;
                if (mID == -1) {
                    mSelfDiagnosisTreatment.setDisease_turn_back_date(date);
                    showAll();
                } else {
                    saveField(new Runnable() {
                        @Override
                        public void run() {
                            mSelfDiagnosisTreatment.setDisease_turn_back_date(date);
                            showAll();
                        }
                    }, 18, date);
                }
            }
        }, start, CommonUtils.add100Year());
        customDatePicker2.showSpecificTime(false);
        customDatePicker2.setIsLoop(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics page tracking; it pairs with the page-end call in onPause.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("CreateSelfDiagnoseActivity");
        // Only existing records are loaded, and only once. Later resumes keep the state built from
        // events, so the fetch cannot overwrite it.
        if (mIsFirstIn && mID != -1) {
            mIsFirstIn = false;
            getDetails();
        }
    }

    /**
     * Fetches the full record for mID on a worker thread. On the main thread it then replaces the
     * record, every list, the drug map and the picture URLs, and calls showAll once.
     */
    private void getDetails() {
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String response) {
                final GetSelfDiagnoseDetailsEntity entity = GsonUtil.parseJsonToBean(response, GetSelfDiagnoseDetailsEntity.class);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ivLoading.clearAnimation();
                        ivLoading.setVisibility(View.GONE);
                        // A null parse, a non-zero error code and a missing record all count as
                        // failure and leave the current state untouched.
                        if (entity == null || entity.getErrorCode() != 0 || entity.getSelfDiagnosisTreatment() == null) {
                            ToastUtil.showToast("获取数据失败");
                            return;
                        }
                        // The lists are refilled with setList rather than reassigned, so the
                        // adapters that keep list references stay in step.
                        mSelfDiagnosisTreatment = entity.getSelfDiagnosisTreatment();
                        setList(mSelfDiagnoses, entity.getDiseaseList());
                        setList(mDatasPressure, entity.getBloodpressureList());
                        setList(mDatasGlucose, entity.getBloodglucoseList());
                        setList(mDatasTemperature, entity.getTemperatureList());
                        setList(mDatasHeartRate, entity.getHeartRateList());
                        setList(mDatasCheckOther, entity.getSelfCheckOtherList());
                        setList(mAllOtherDealWiths, entity.getOtherDealWithList());
                        setList(mAllNutrition, entity.getNutritionuseinformationList());
                        // A null drug map in the response keeps whatever map was already held.
                        if (entity.getDrugListMap() != null) {
                            mAllDrugMap = entity.getDrugListMap();
                        }
                        // Picture URLs are split out of the record's img_urls string by
                        // CommonUtils.dealWithPics. An empty string leaves no pictures.
                        mSelfPics.clear();
                        if (!TextUtils.isEmpty(mSelfDiagnosisTreatment.getImg_urls())) {
                            mSelfPics.addAll(CommonUtils.dealWithPics(mSelfDiagnosisTreatment.getImg_urls()));
                        }
                        showAll();
                    }
                });
            }

            @Override
            public void isFailure(String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ivLoading.clearAnimation();
                        ivLoading.setVisibility(View.GONE);
                        ToastUtil.showToast("获取数据失败");
                    }
                });
            }
        });
        // The spinner starts before the worker thread, and every callback path stops and hides it
        // again.
        ivLoading.setVisibility(View.VISIBLE);
        CommonUtils.setRotateAnimation(ivLoading);
        new Thread(new Runnable() {
            @Override
            public void run() {
                jsonBean.getSelfDiagnoseDetails(getApplicationContext(), mID, SELF);
            }
        }).start();
    }

    /**
     * Copies source into target in place, so objects holding target see the new contents. A null
     * source just empties it: target [a, b] with source null ends as [].
     */
    private <T> void setList(ArrayList<T> target, ArrayList<T> source) {
        target.clear();
        if (source != null) {
            target.addAll(source);
        }
    }

    /**
     * Repaints every section from the fields and is the only place most sections are drawn, so
     * call it after any change. Each recycler gets a fresh adapter per call, while the body list
     * and picture grid reuse theirs.
     */
    private void showAll() {
        SelfDiagnosisTreatment info = mSelfDiagnosisTreatment;
        CommonUtils.setTextData(mHeaderViewHolder.tvTakeTime, info.getCreate_date(), mHeaderViewHolder.imTakeTime);
        CommonUtils.setTextData(mHeaderViewHolder.tvDiseaseDes, info.getDisease_description(), mHeaderViewHolder.imHeartRate);
        setRecycler(mHeaderViewHolder.rcSelfDiagnose, mSelfDiagnoses.size(),
                new ListRecyclerAdapterSelfDiagnose(mSelfDiagnoses, OtherConstants.DIAGNOSE_DETAIL_LIST, getResources(), getApplicationContext()));
        // The empty-state image next to the diagnosis row shows only when there are no diagnoses.
        mHeaderViewHolder.imSelfDiagnose.setVisibility(mSelfDiagnoses.size() > 0 ? View.GONE : View.VISIBLE);
        // 自我监测
        setRecycler(mHeaderViewHolder.rcBloodPressure, mDatasPressure.size(),
                new ListRecyclerAdapterBloodPressureNew(mDatasPressure, getResources(), getApplicationContext()));
        setRecycler(mHeaderViewHolder.rcBloodGlu, mDatasGlucose.size(),
                new ListRecyclerAdapterSelfDiagnose(mDatasGlucose, OtherConstants.SELF_MONITOR_GLUCOSE, getResources(), getApplicationContext()));
        setRecycler(mHeaderViewHolder.rcBloodTem, mDatasTemperature.size(),
                new ListRecyclerAdapterSelfDiagnose(mDatasTemperature, OtherConstants.SELF_MONITOR_TEMPERATURE, getResources(), getApplicationContext()));
        setRecycler(mHeaderViewHolder.rcBloodHeartRate, mDatasHeartRate.size(),
                new ListRecyclerAdapterSelfDiagnose(mDatasHeartRate, OtherConstants.SELF_MONITOR_HEART_RATE, getResources(), getApplicationContext()));
        setRecycler(mHeaderViewHolder.rcSelfMonitorOther, mDatasCheckOther.size(),
                new ListRecyclerAdapterMonitorOtherShow(mDatasCheckOther, getResources(), this, OtherConstants.SELF_MONITOR_OTHER));
        // The monitor block shows when any of the five lists has an item; sizes 0, 2, 0, 0, 0 give
        // a sum of 2, so it shows. Otherwise its empty-state image shows instead.
        boolean hasMonitor = mDatasPressure.size() + mDatasGlucose.size() + mDatasTemperature.size()
                + mDatasHeartRate.size() + mDatasCheckOther.size() > 0;
        mHeaderViewHolder.llSelfMonitor.setVisibility(hasMonitor ? View.VISIBLE : View.GONE);
        mHeaderViewHolder.imBloodPressure.setVisibility(hasMonitor ? View.GONE : View.VISIBLE);
        // 自我处理
        boolean hasDeal = setDealDetails(info);
        mHeaderViewHolder.tvDrugName.setVisibility(mAllDrugMap.size() > 0 ? View.VISIBLE : View.GONE);
        mHeaderViewHolder.tvDrugName.setText("药品");
        // The drug adapter takes the whole map, is set to disallow changing drugs here, and keeps
        // its group titles visible.
        ListRecyclerAdapterSelfDiagnose drugAdapter = new ListRecyclerAdapterSelfDiagnose(mAllDrugMap, OtherConstants.ALL_DRUG_MAP, getResources(), getApplicationContext());
        drugAdapter.canChangeDrug(false);
        drugAdapter.setHideTitle(false);
        setRecycler(mHeaderViewHolder.rcDrug, mAllDrugMap.size(), drugAdapter);
        setRecycler(mHeaderViewHolder.rcHealthProduction, mAllNutrition.size(),
                new ListRecyclerAdapterSelfDiagnose(mAllNutrition, OtherConstants.DIAGNOSE_HEALTH_PRODUCTION_LIST, getResources(), getApplicationContext()));
        // Self-handling counts as present if any of the five text rows, drugs, nutrition items or
        // other handling items exist. When it does, the block replaces its empty-state image.
        hasDeal = hasDeal || mAllDrugMap.size() > 0 || mAllNutrition.size() > 0 || mAllOtherDealWiths.size() > 0;
        mHeaderViewHolder.llSelfDeal.setVisibility(hasDeal ? View.VISIBLE : View.GONE);
        mHeaderViewHolder.imBloodSugar.setVisibility(hasDeal ? View.GONE : View.VISIBLE);
        // The body adapter already holds mAllOtherDealWiths, so a notify is enough to show the
        // current items.
        mOtherDealWithAdapter.notifyDataSetChanged();
        // 转归与图片
        int turnBack = info.getDisease_turn_back();
        // Outcome codes 1 and 2 map to the two labels. Any other value, including an unset one,
        // passes an empty string to setTextData.
        CommonUtils.setTextData(mFooterViewHolder.tvTurnBack, turnBack == 1 ? "痊愈" : turnBack == 2 ? "转医院就诊" : "",
                mFooterViewHolder.imTurnBack);
        CommonUtils.setTextData(mFooterViewHolder.tvTurnBackTime, info.getDisease_turn_back_date(), mFooterViewHolder.imTurnBackTime);
        setPicAdapter();
    }

    /**
     * Hides the recycler when size is 0 and turns off its own vertical scrolling. Its items then
     * sit inside the ListView header, and the ListView does all the scrolling.
     */
    private void setRecycler(RecyclerView recyclerView, int size, RecyclerView.Adapter adapter) {
        recyclerView.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * 按摩、针灸、艾灸、理疗、中药五项处理的详情，有内容时返回 true
     */
    private boolean setDealDetails(SelfDiagnosisTreatment info) {
        // Each row pairs a fixed name with text built from the record. The first four rows use
        // joinDeal; the fifth row uses its own labels for prescription, dose count and usage.
        String[][] deals = {
                {"按摩", joinDeal("按摩", info.getMassage_position(), info.getMassage_content(), info.getMassage_time())},
                {"针灸", joinDeal("针灸", info.getAcupuncture_position(), info.getAcupuncture_content(), info.getAcupuncture_time())},
                {"艾灸", joinDeal("艾灸", info.getMoxibustion_position(), info.getMoxibustion_content(), info.getMoxibustion_time())},
                {"理疗", joinDeal("理疗", info.getPhysiotherapy_position(), info.getPhysiotherapy_content(), info.getPhysiotherapy_time())},
                {"中药", joinLines(new String[]{"中药处方 : ", "剂数 : ", "用法 : "},
                        new String[]{info.getChinese_medical_content(), info.getChinese_medical_num(), info.getChinese_medical_method()})}};
        // The deals, names and details arrays are indexed together, so all three must keep the
        // same length. A sixth deal without a sixth pair of views would overrun the arrays.
        TextView[] names = {mHeaderViewHolder.tvDealName1, mHeaderViewHolder.tvDealName2, mHeaderViewHolder.tvDealName3,
                mHeaderViewHolder.tvDealName4, mHeaderViewHolder.tvDealName5};
        TextView[] details = {mHeaderViewHolder.tvDealDetails1, mHeaderViewHolder.tvDealDetails2, mHeaderViewHolder.tvDealDetails3,
                mHeaderViewHolder.tvDealDetails4, mHeaderViewHolder.tvDealDetails5};
        boolean hasDeal = false;
        for (int i = 0; i < deals.length; i++) {
            // A row shows only when its joined text is non-empty. A record with only acupuncture
            // fields yields true and shows just the second row.
            boolean has = !TextUtils.isEmpty(deals[i][1]);
            hasDeal = hasDeal || has;
            names[i].setText(deals[i][0]);
            details[i].setText(deals[i][1]);
            names[i].setVisibility(has ? View.VISIBLE : View.GONE);
            details[i].setVisibility(has ? View.VISIBLE : View.GONE);
        }
        return hasDeal;
    }

    /**
     * Builds position, method and duration labels from the treatment name, then joins the
     * non-empty values.
     */
    private String joinDeal(String name, String position, String content, String time) {
        return joinLines(new String[]{name + "部位 : ", name + "方法 : ", name + "时长 : "}, new String[]{position, content, time});
    }

    /**
     * For each non-empty value, appends its label and value, with CRLF between entries. Labels A,
     * B, C with values "x", "", "z" give "Ax\r\nCz", and all-empty values give "". values needs at
     * least as many entries as labels.
     */
    private String joinLines(String[] labels, String[] values) {
        String result = "";
        for (int i = 0; i < labels.length; i++) {
            if (!TextUtils.isEmpty(values[i])) {
                result += (TextUtils.isEmpty(result) ? "" : "\r\n") + labels[i] + values[i];
            }
        }
        return result;
    }

    /**
     * Switches between the grid and the empty hint. The adapter is created once, on the first call
     * that has pictures, with the same mSelfPics and viewsShow lists; later calls only notify it.
     */
    private void setPicAdapter() {
        boolean hasPic = mSelfPics.size() > 0;
        mFooterViewHolder.gvSelfPic.setVisibility(hasPic ? View.VISIBLE : View.GONE);
        mFooterViewHolder.rvPicGrid.setVisibility(hasPic ? View.VISIBLE : View.GONE);
        mFooterViewHolder.imSelfDealPic.setVisibility(hasPic ? View.GONE : View.VISIBLE);
        mFooterViewHolder.tvSelfDealPic.setVisibility(hasPic ? View.GONE : View.VISIBLE);
        // With no pictures the adapter is neither created nor notified, and the grid stays hidden
        // until pictures arrive.
        if (!hasPic) {
            return;
        }
        if (mPicAdapter == null) {
            // Created with mSelfPics itself, which is why PictureEntity events refill that list
            // through setList instead of replacing it.
            mPicAdapter = new DiagnoseAdapter(mSelfPics, viewsShow, mFooterViewHolder.gvSelfPic, getApplicationContext());
            mFooterViewHolder.gvSelfPic.setAdapter(mPicAdapter);
            // Tapping a picture opens the viewer with the full URL list and the tapped index.
            mFooterViewHolder.gvSelfPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(CreateSelfDiagnoseActivity.this, ShowBigPicPhoto.class);
                    intent.putStringArrayListExtra("medical_pic_big", mSelfPics);
                    intent.putExtra("medical_pic_big_position", position);
                    startActivity(intent);
                }
            });
        } else {
            mPicAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        // In read-only mode every view except the back arrow is ignored.
        if (mIsFromAllClinic && v.getId() != R.id.title_img_back) {
            return;
        }
        Intent intent;
        switch (v.getId()) {
            case R.id.title_img_back:
                backTips();
                break;
            case R.id.title_entry:
                // A new record is saved in one request. An existing record is deleted only after
                // the user confirms.
                if (mID == -1) {
                    createNew();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("确定删除吗？");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            deleteItSelf();
                        }
                    });
                    builder.setNegativeButton("取消", null);
                    builder.show();
                }
                break;
            case R.id.rv_take_time:
                // Both pickers open at the current time, not at the stored value.
                customDatePicker.show(CommonUtils.getCurrentTimes());
                break;
            case R.id.rv_self_diagnose:
                intent = new Intent(this, AddDiagnoiseListActivity.class);
                intent.putExtra("monitor_type", OtherConstants.DIAGNOSE_DETAIL_LIST);
                putRecordExtras(intent);
                // Current diagnoses are sent only when there are any; otherwise the extra is
                // absent.
                if (mSelfDiagnoses.size() > 0) {
                    intent.putParcelableArrayListExtra("change_self_diagnose", mSelfDiagnoses);
                }
                startActivity(intent);
                break;
            case R.id.rv_disease_description:
            case R.id.tv_disease_des:
                intent = new Intent(this, MonitorOtherActivity.class);
                intent.putExtra("monitor_type", OtherConstants.DISEASE_DESCRIPTION);
                putRecordExtras(intent);
                startActivity(intent);
                break;
            // The monitor editor receives all five reading lists and the treatment date without
            // its time part.
            case R.id.rv_self_monitor:
                intent = new Intent(this, SelfMonitorActivity.class);
                putRecordExtras(intent);
                intent.putParcelableArrayListExtra("self_monitor_pressure", mDatasPressure);
                intent.putParcelableArrayListExtra("self_monitor_glucose", mDatasGlucose);
                intent.putParcelableArrayListExtra("self_monitor_temperature", mDatasTemperature);
                intent.putParcelableArrayListExtra("self_monitor_heart_rate", mDatasHeartRate);
                intent.putParcelableArrayListExtra("self_monitor_other", mDatasCheckOther);
                intent.putExtra("is_from_drug_check_date", getTakeDate());
                startActivity(intent);
                break;
            case R.id.rv_self_deal:
            case R.id.ll_self_deal:
                goChangeDealWith();
                break;
            case R.id.rv_turn_back:
                intent = new Intent(this, TurnBackActivity.class);
                putRecordExtras(intent);
                startActivity(intent);
                break;
            case R.id.rv_turn_back_time:
                customDatePicker2.show(CommonUtils.getCurrentTimes());
                break;
            case R.id.rv_self_deal_pic:
            case R.id.rv_pic_grid:
                // The picture editor gets the current URLs, the SELF marker, and the id only for
                // an existing record.
                intent = new Intent(this, AddPictureActivity45.class);
                intent.putStringArrayListExtra("medical_pic_big", mSelfPics);
                intent.putExtra("is_self_medical", SELF);
                if (mID != -1) {
                    intent.putExtra("self_diagnose_mt_id", mID);
                }
                startActivity(intent);
                break;
        }
    }

    /**
     * Returns the text before the first space of the treatment time, so "d t" gives "d". Returns
     * "" when the time is unset.
     */
    private String getTakeDate() {
        String time = mSelfDiagnosisTreatment.getCreate_date();
        return TextUtils.isEmpty(time) ? "" : time.split(" ")[0];
    }

    /**
     * Adds the extras every child editor gets: the SELF marker, the current record object, and the
     * id for an existing record. The record is read at call time, so unsaved edits travel with it.
     */
    private void putRecordExtras(Intent intent) {
        intent.putExtra("is_self_medical", SELF);
        intent.putExtra("change_self_diagnosis_treatment", mSelfDiagnosisTreatment);
        if (mID != -1) {
            intent.putExtra("self_diagnose_mt_id", mID);
        }
    }

    private void goChangeDealWith() {
        // Self-handling needs the treatment date, which is also sent on as take_drug_time.
        if (TextUtils.isEmpty(mSelfDiagnosisTreatment.getCreate_date())) {
            ToastUtil.showToast("请填写诊疗日期");
            return;
        }
        Intent intent = new Intent(this, SelfDealWithActivity.class);
        putRecordExtras(intent);
        intent.putExtra("take_drug_time", mSelfDiagnosisTreatment.getCreate_date());
        intent.putExtra("drug_source_type", OtherConstants.DRUG_SOURCE_TYPE0);
        // Drugs go twice: flattened into a list by parseDrugMapToList, and as the JSON of the
        // whole map.
        intent.putParcelableArrayListExtra("druguseinformation", CommonUtils.parseDrugMapToList(mAllDrugMap));
        intent.putParcelableArrayListExtra("change_health_production", mAllNutrition);
        intent.putParcelableArrayListExtra("change_other_deal_with", mAllOtherDealWiths);
        intent.putExtra("all_drug_map", GsonUtil.parseToJson(mAllDrugMap));
        startActivity(intent);
    }

    /**
     * 已有记录修改诊疗时间（1）或转归日期（18）
     */
    private void saveField(final Runnable onSaved, final int type, final String value) {
        // Sends one field of an existing record: type 1 calls saveSelfDiagnose1 and any other type
        // calls saveSelfDiagnose18. onSaved runs on the main thread only when the response parses
        // with error code 0, so local state changes only after the server accepts the value.
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String response) {
                final CommonNetEntity entity = GsonUtil.parseJsonToBean(response, CommonNetEntity.class);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ivLoading.clearAnimation();
                        ivLoading.setVisibility(View.GONE);
                        if (entity != null && entity.getErrorCode() == 0) {
                            ToastUtil.showToast("保存成功");
                            onSaved.run();
                        } else {
                            ToastUtil.showToast("保存失败");
                        }
                    }
                });
            }

            @Override
            public void isFailure(String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ivLoading.clearAnimation();
                        ivLoading.setVisibility(View.GONE);
                        ToastUtil.showToast("保存失败");
                    }
                });
            }
        });
        ivLoading.setVisibility(View.VISIBLE);
        CommonUtils.setRotateAnimation(ivLoading);
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (type == 1) {
                    jsonBean.saveSelfDiagnose1(getApplicationContext(), mID, value);
                } else {
                    jsonBean.saveSelfDiagnose18(getApplicationContext(), mID, value);
                }
            }
        }).start();
    }

    /**
     * Validates the record, fills in the user id and picture string, then sends the record and
     * every list in one request. On success the caller is told to refresh and the screen closes.
     */
    private void createNew() {
        // The date is checked before the diagnoses, so when both are missing only the date toast
        // shows.
        if (TextUtils.isEmpty(mSelfDiagnosisTreatment.getCreate_date())) {
            ToastUtil.showToast("请填写日期");
            return;
        }
        if (mSelfDiagnoses.size() == 0) {
            ToastUtil.showToast("请填写诊断");
            return;
        }
        // The stored user id, or -1 when absent, is written into the record just before sending.
        mSelfDiagnosisTreatment.setUser_id(PreferenceUtils.getInt(getApplicationContext(), "userId", -1));
        if (mSelfPics.size() > 0) {
            // Pictures are joined into img_urls only when there are any. With none, any earlier
            // img_urls value stays on the record.
            mSelfDiagnosisTreatment.setImg_urls(CommonUtils.dealWithPics(mSelfPics));
        }
        // The drug map is flattened on the main thread before the worker starts, and the worker
        // sends this list.
        final ArrayList<DrugUseInformation> drugs = CommonUtils.parseDrugMapToList(mAllDrugMap);
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String response) {
                final CommonNetEntity entity = GsonUtil.parseJsonToBean(response, CommonNetEntity.class);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ivLoading.clearAnimation();
                        ivLoading.setVisibility(View.GONE);
                        // The save action is enabled again on every response path, since it was
                        // disabled before the request.
                        titleEntry.setClickable(true);
                        if (entity != null && entity.getErrorCode() == 0) {
                            ToastUtil.showToast("保存成功");
                            // The refresh_monitor string tells list screens to reload before this
                            // one closes.
                            EventBus.getDefault().post("refresh_monitor");
                            finish();
                        } else if (entity != null && !TextUtils.isEmpty(entity.getErrorMessage())) {
                            ToastUtil.showToast(entity.getErrorMessage());
                        } else {
                            ToastUtil.showToast("保存失败");
                        }
                    }
                });
            }

            @Override
            public void isFailure(String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ivLoading.clearAnimation();
                        ivLoading.setVisibility(View.GONE);
                        titleEntry.setClickable(true);
                        ToastUtil.showToast("保存失败");
                    }
                });
            }
        });
        // Disabling the action before the thread starts blocks a second save while one is running.
        titleEntry.setClickable(false);
        ivLoading.setVisibility(View.VISIBLE);
        CommonUtils.setRotateAnimation(ivLoading);
        new Thread(new Runnable() {
            @Override
            public void run() {
                jsonBean.saveSelfDiagnose(getApplicationContext(), mSelfDiagnosisTreatment, mSelfDiagnoses, mDatasHeartRate,
                        mAllOtherDealWiths, mDatasGlucose, mDatasPressure, mDatasTemperature, drugs, mAllNutrition, mDatasCheckOther);
            }
        }).start();
    }

    /**
     * Deletes the record by mID. On success it notifies the caller and closes; on failure the
     * screen stays open.
     */
    private void deleteItSelf() {
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String response) {
                final CommonNetEntity entity = GsonUtil.parseJsonToBean(response, CommonNetEntity.class);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ivLoading.clearAnimation();
                        ivLoading.setVisibility(View.GONE);
                        // Only a parsed response with error code 0 counts as deleted.
                        if (entity != null && entity.getErrorCode() == 0) {
                            ToastUtil.showToast("删除成功");
                            // 列表页按位置删除这一条；没有位置时整体刷新
                            if (mChangePosition >= 0) {
                                EventBus.getDefault().post(Integer.valueOf(mChangePosition));
                            } else {
                                EventBus.getDefault().post("refresh_monitor");
                            }
                            finish();
                        } else {
                            ToastUtil.showToast("删除失败");
                        }
                    }
                });
            }

            @Override
            public void isFailure(String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ivLoading.clearAnimation();
                        ivLoading.setVisibility(View.GONE);
                        ToastUtil.showToast("删除失败");
                    }
                });
            }
        });
        ivLoading.setVisibility(View.VISIBLE);
        CommonUtils.setRotateAnimation(ivLoading);
        new Thread(new Runnable() {
            @Override
            public void run() {
                jsonBean.deleteSelfDiagnose(getApplicationContext(), mID);
            }
        }).start();
    }

    /**
     * 病情描述、自我处理和转归的编辑结果
     */
    public void onEventMainThread(SelfDiagnosisTreatment entity) {
        // The edited record replaces the current one entirely, not field by field.
        mCanBack = false;
        mSelfDiagnosisTreatment = entity;
        showAll();
    }

    /**
     * EventBus matches events by runtime class, so this receives any ArrayList posted on the
     * default bus and treats it as the diagnosis list.
     */
    public void onEventMainThread(ArrayList<Disease> diseases) {
        mCanBack = false;
        setList(mSelfDiagnoses, diseases);
        showAll();
    }

    /**
     * Each monitor and handling event replaces one list in place and repaints. A null list in the
     * event empties the matching list through setList.
     */
    public void onEventMainThread(BloodPressureEntity entity) {
        mCanBack = false;
        setList(mDatasPressure, entity.getDatas());
        showAll();
    }

    public void onEventMainThread(BloodGlucoseEntity entity) {
        mCanBack = false;
        setList(mDatasGlucose, entity.getDatas());
        showAll();
    }

    public void onEventMainThread(TemperatureEntity entity) {
        mCanBack = false;
        setList(mDatasTemperature, entity.getList());
        showAll();
    }

    public void onEventMainThread(HeartRateEntity entity) {
        mCanBack = false;
        setList(mDatasHeartRate, entity.getList());
        showAll();
    }

    public void onEventMainThread(SelfCheckEntity entity) {
        mCanBack = false;
        setList(mDatasCheckOther, entity.getList());
        showAll();
    }

    /**
     * A null drug map becomes an empty map, so the size checks in showAll still work.
     */
    public void onEventMainThread(HasDrugCheckedEntity entity) {
        mCanBack = false;
        mAllDrugMap = entity.getAllDrugMap() == null ? new HashMap<String, ArrayList<DrugUseInformation>>() : entity.getAllDrugMap();
        showAll();
    }

    public void onEventMainThread(NutritionListEntity entity) {
        mCanBack = false;
        setList(mAllNutrition, entity.getList());
        showAll();
    }

    public void onEventMainThread(OtherDealListEntity entity) {
        mCanBack = false;
        setList(mAllOtherDealWiths, entity.getList());
        showAll();
    }

    /**
     * Picture changes repaint only the footer grid, not the whole screen.
     */
    public void onEventMainThread(PictureEntity entity) {
        mCanBack = false;
        setList(mSelfPics, entity.getImageUrls());
        setPicAdapter();
    }

    /**
     * Asks before leaving only for a new record that has been edited. Existing records and
     * untouched new ones close at once.
     */
    private void backTips() {
        if (!mCanBack && mID == -1) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setMessage("您还未保存，返回会导致录入信息丢失，确认返回吗？");
            dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Confirming discards the unsaved record by closing the screen.
                    finish();
                }
            });
            dialog.setNegativeButton("取消", null);
            dialog.show();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        backTips();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("CreateSelfDiagnoseActivity");
    }

    @Override
    protected void onDestroy() {
        // Unregistering pairs with the registration in onCreate, so events posted after
        // destruction no longer reach this screen.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Views of the list header, bound by ButterKnife to the header layout inflated in doBusiness.
     */
    static class HeaderViewHolder {
        @BindView(R.id.tv15)
        TextView tv15;
        @BindView(R.id.im_take_time)
        ImageView imTakeTime;
        @BindView(R.id.tv_take_time)
        TextView tvTakeTime;
        @BindView(R.id.rv_take_time)
        RelativeLayout rvTakeTime;
        @BindView(R.id.im_self_diagnose)
        ImageView imSelfDiagnose;
        @BindView(R.id.tv_self_diagnose)
        TextView tvSelfDiagnose;
        @BindView(R.id.rv_self_diagnose)
        RelativeLayout rvSelfDiagnose;
        @BindView(R.id.rc_self_diagnose)
        RecyclerView rcSelfDiagnose;
        @BindView(R.id.im_heart_rate)
        ImageView imHeartRate;
        @BindView(R.id.tv_disease_des)
        TextView tvDiseaseDes;
        @BindView(R.id.rv_disease_description)
        RelativeLayout rvDiseaseDescription;
        @BindView(R.id.tv_disease_description)
        TextView tvDiseaseDescription;
        @BindView(R.id.im_blood_pressure)
        ImageView imBloodPressure;
        @BindView(R.id.tv_self_monitor)
        TextView tvSelfMonitor;
        @BindView(R.id.rv_self_monitor)
        RelativeLayout rvSelfMonitor;
        @BindView(R.id.rc_blood_pressure)
        RecyclerView rcBloodPressure;
        @BindView(R.id.rc_blood_glu)
        RecyclerView rcBloodGlu;
        @BindView(R.id.rc_blood_tem)
        RecyclerView rcBloodTem;
        @BindView(R.id.rc_blood_heart_rate)
        RecyclerView rcBloodHeartRate;
        @BindView(R.id.rc_self_monitor_other)
        RecyclerView rcSelfMonitorOther;
        @BindView(R.id.ll_self_monitor)
        LinearLayout llSelfMonitor;
        @BindView(R.id.im_blood_sugar)
        ImageView imBloodSugar;
        @BindView(R.id.tv_self_deal)
        TextView tvSelfDeal;
        @BindView(R.id.rv_self_deal)
        RelativeLayout rvSelfDeal;
        @BindView(R.id.tv_deal_name1)
        TextView tvDealName1;
        @BindView(R.id.tv_deal_details1)
        TextView tvDealDetails1;
        @BindView(R.id.tv_deal_name2)
        TextView tvDealName2;
        @BindView(R.id.tv_deal_details2)
        TextView tvDealDetails2;
        @BindView(R.id.tv_deal_name3)
        TextView tvDealName3;
        @BindView(R.id.tv_deal_details3)
        TextView tvDealDetails3;
        @BindView(R.id.tv_deal_name4)
        TextView tvDealName4;
        @BindView(R.id.tv_deal_name5)
        TextView tvDealName5;
        @BindView(R.id.tv_drug_name)
        TextView tvDrugName;
        @BindView(R.id.tv_deal_details4)
        TextView tvDealDetails4;
        @BindView(R.id.tv_deal_details5)
        TextView tvDealDetails5;
        @BindView(R.id.rc_drug)
        RecyclerView rcDrug;
        @BindView(R.id.rc_health_production)
        RecyclerView rcHealthProduction;
        @BindView(R.id.ll_self_deal)
        LinearLayout llSelfDeal;
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Views of the list footer: outcome, its date and the picture area. doBusiness hides rcWordPdf
     * and retitles tv1.
     */
    static class FooterViewHolder {
        @BindView(R.id.im_turn_back)
        ImageView imTurnBack;
        @BindView(R.id.tv_turn_back)
        TextView tvTurnBack;
        @BindView(R.id.rv_turn_back)
        RelativeLayout rvTurnBack;
        @BindView(R.id.tv_self_judgement)
        TextView tvSelfJudgement;
        @BindView(R.id.im_turn_back_time)
        ImageView imTurnBackTime;
        @BindView(R.id.tv_turn_back_time)
        TextView tvTurnBackTime;
        @BindView(R.id.rv_turn_back_time)
        RelativeLayout rvTurnBackTime;
        @BindView(R.id.tv_1)
        TextView tv1;
        @BindView(R.id.im_self_deal_pic)
        ImageView imSelfDealPic;
        @BindView(R.id.tv_self_deal_pic)
        TextView tvSelfDealPic;
        @BindView(R.id.rv_self_deal_pic)
        RelativeLayout rvSelfDealPic;
        @BindView(R.id.gv_image)
        MyGridView gvSelfPic;
        @BindView(R.id.rv_pic_grid)
        RelativeLayout rvPicGrid;
        @BindView(R.id.rc_word_pdf)
        RecyclerView rcWordPdf;

        FooterViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
