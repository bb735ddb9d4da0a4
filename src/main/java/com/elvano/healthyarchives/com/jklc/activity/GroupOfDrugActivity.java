/*
 * Lets the user review, add, edit, delete and group the drugs of one medical record, then save
 * them. The working state is mAllDrugMap, keyed by group number as a string, with "0" holding
 * ungrouped drugs. It is seeded from a JSON Intent extra and shown through
 * ListRecyclerAdapterSelfDiagnose. Each change to the map ends in setDrugAdapter, which rebuilds
 * the list and clears the current selection. Added or edited drugs arrive as DrugUseInfoEntity
 * EventBus events. Saving either posts the map straight back over EventBus, or sends it to the
 * server first and then posts the updated record object.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.adapter.ListRecyclerAdapterSelfDiagnose;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.CommonNetEntity;
import com.elvano.healthyarchives.com.jklc.entity.CommunityCare;
import com.elvano.healthyarchives.com.jklc.entity.DrugUseInfoEntity;
import com.elvano.healthyarchives.com.jklc.entity.DrugUseInformation;
import com.elvano.healthyarchives.com.jklc.entity.HasDrugCheckedEntity;
import com.elvano.healthyarchives.com.jklc.entity.HospitalClinicOut;
import com.elvano.healthyarchives.com.jklc.entity.HospitalInpatient;
import com.elvano.healthyarchives.com.jklc.entity.OtherTreatment;
import com.elvano.healthyarchives.com.jklc.entity.SelfDiagnosisTreatment;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class GroupOfDrugActivity extends BaseActivity {
    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.tv_none)
    TextView tvNone;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.rv_diagnose_add)
    RelativeLayout rvDiagnoseAdd;
    @BindView(R.id.tv_group)
    TextView tvGroup;
    @BindView(R.id.rv_group)
    RelativeLayout rvGroup;
    @BindView(R.id.rc_diagnose)
    RecyclerView rcDiagnose;
    @BindView(R.id.rv_content)
    RelativeLayout rvContent;
    /**
     * Keys must parse as integers, because new group numbers are found with Integer.parseInt on
     * every key. A drug's group_num matches the key of the list it sits in; "0" or empty means
     * ungrouped.
     */
    private Map<String, ArrayList<DrugUseInformation>> mAllDrugMap = new HashMap<>();//所有的通用名都在这里
    /**
     * -1 means no saved record id was passed; the save button then returns the map over EventBus
     * without a network call.
     */
    private int mId;
    private String mTakeDrugTime;
    private int mDrugSourceType;
    private ListRecyclerAdapterSelfDiagnose mAdapterSelfDiagnose;
    /**
     * Drugs ticked in the current list. The grouping button turns on only while two or more are
     * ticked. setDrugAdapter replaces this with a fresh list, so a list stored into the map as a
     * new group is no longer changed by later ticks.
     */
    private ArrayList<DrugUseInformation> mChoosedDrugs = new ArrayList<>();
    private boolean mChangeSelfDrug;//是否是在编辑以前保存过的自诊情况下的用药情况
    private String mAllDrugString;
    /**
     * Compared against fixed strings such as "is_self_medical" to pick both the server save call
     * and which record object is updated and posted after saving.
     */
    private String mStringType;//在哪种病历里面用药
    /**
     * This field and the four below it hold the record being edited, if one was passed in. After a
     * successful save the matching one gets its deal_with codes updated and is posted over
     * EventBus.
     */
    private SelfDiagnosisTreatment mChangeSelfDiagnoise;
    private CommunityCare mChangeCommunity;
    private OtherTreatment mChangeOtherClinic;
    private HospitalClinicOut mChangeHospitalClinic;
    private HospitalInpatient mChangeInHospital;
    /**
     * -1 marks an add; any other value is the row index inside a group's list, used by
     * onEventMainThread to replace that row.
     */
    private int mChangePosition;//添加数据还是更改数据
    /**
     * Only onEventMainThread sets this to false, after which back or the title back icon asks for
     * confirmation before finishing.
     */
    private boolean mCanBack = true;//点击返回

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // All extras are read before setContentView and doBusiness, because doBusiness draws the
        // list from mAllDrugMap straight away.
        super.onCreate(savedInstanceState);
        mTakeDrugTime = getIntent().getStringExtra("take_drug_time");//服药时间点
        mDrugSourceType = getIntent().getIntExtra("drug_source_type", -1);
        mId = getIntent().getIntExtra("self_diagnose_mt_id", -1);
        mChangeSelfDrug = getIntent().getBooleanExtra("change_self_drug", false);
        mStringType = getIntent().getStringExtra("is_self_medical");
        mAllDrugString = getIntent().getStringExtra("all_drug_map");
        // The map is replaced only when the JSON parses to a non-null map; otherwise the empty
        // HashMap from the field initialiser stays.
        if (!TextUtils.isEmpty(mAllDrugString)) {//非空，说明有草拟用药，编辑已经有的用药
            Map<String, ArrayList<DrugUseInformation>> stringArrayListMap = GsonUtil.parseJsonToMapObj(mAllDrugString);
            if (stringArrayListMap != null) {
                mAllDrugMap = stringArrayListMap;
            }
        }
        mChangeSelfDiagnoise = getIntent().getParcelableExtra("change_self_diagnosis_treatment");
        mChangeCommunity = getIntent().getParcelableExtra("change_communitycare");
        mChangeOtherClinic = getIntent().getParcelableExtra("change_other_treatment");
        mChangeHospitalClinic = getIntent().getParcelableExtra("change_hospital_clinic_out");
        mChangeInHospital = getIntent().getParcelableExtra("change_hospital_inpatient");
        setContentView(R.layout.activity_group_of_drug);
        // Binding must come before doBusiness, which writes to the bound title and group views.
        ButterKnife.bind(this);
        doBusiness(getApplicationContext());
        // Registering enables the onEventMainThread handler; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initParms(Bundle parms) {

    }

    /**
     * The layout is set directly in onCreate through setContentView, so this hook returns 0.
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
        titleText.setText("药品详情");
        titleEntry.setVisibility(View.VISIBLE);
        titleEntry.setText("保存");
        // With an empty map no adapter is attached, so the list stays empty until the first drug
        // event arrives.
        if (mAllDrugMap.size() > 0) {
            setDrugAdapter();
        }
        // The grouping button starts disabled and greyed, since nothing is ticked yet.
        rvGroup.setClickable(false);
        tvGroup.setTextColor(getResources().getColor(R.color.black91));
    }

    /**
     * Rebuilds the list from scratch. A new adapter is built over the current map, new listeners
     * are attached, and the selection and grouping button are reset. Every edit to mAllDrugMap
     * calls this afterwards so the screen matches the map.
     */
    private void setDrugAdapter() {
        mChoosedDrugs = new ArrayList<>();
        rvGroup.setClickable(false);
        tvGroup.setTextColor(getResources().getColor(R.color.black91));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        rcDiagnose.setLayoutManager(linearLayoutManager);
        mAdapterSelfDiagnose = new ListRecyclerAdapterSelfDiagnose(mAllDrugMap,
                OtherConstants.ALL_DRUG_MAP, getResources(), getApplicationContext());
        rcDiagnose.setAdapter(mAdapterSelfDiagnose);
        mAdapterSelfDiagnose.addOnDrugChoosedListener(new ListRecyclerAdapterSelfDiagnose.OnDrugChoosedListener() {
            @Override
            public void onDrugChoosed(Object object, int sonItemPosition, boolean hasChoosed) {
                // remove uses equals, so unticking drops the same DrugUseInformation that ticking
                // added.
                if (hasChoosed) {
                    mChoosedDrugs.add((DrugUseInformation) object);
                } else {
                    mChoosedDrugs.remove((DrugUseInformation) object);
                }
                // Example: ticking A then B makes the size 2 and enables the button; unticking B
                // drops it to 1 and disables it again.
                if (mChoosedDrugs.size() >= 2) {//两个或者以上被选择，才能组方
                    rvGroup.setClickable(true);
                    tvGroup.setTextColor(getResources().getColor(R.color.blue0e));
                } else {
                    rvGroup.setClickable(false);
                    tvGroup.setTextColor(getResources().getColor(R.color.black91));
                }
            }
        });
        mAdapterSelfDiagnose.addOnRecyclerItemClickListener(new ListRecyclerAdapterSelfDiagnose.OnRecyclerItemClickListener() {
            @Override
            public void onItemClicked(Object object, int position) {
                DrugUseInformation drugUseInfo = (DrugUseInformation) object;
                // Saved so that the DrugUseInfoEntity handled later in onEventMainThread replaces
                // the row at this index.
                mChangePosition = position;
                Intent intent = new Intent(GroupOfDrugActivity.this, UsageOfDrugActivity.class);
                // Marks the opened screen as editing an existing drug, which is what makes
                // onEventMainThread take its change branch.
                intent.putExtra("is_change_data", true);//表示是修改里面的数据
                intent.putExtra("drug_source_type", mDrugSourceType);
                Bundle bundle = new Bundle();
                bundle.putParcelable("druguseinformation", drugUseInfo);
                intent.putExtras(bundle);
                if (!TextUtils.isEmpty(mTakeDrugTime)) {//服药时间点
                    intent.putExtra("take_drug_time", mTakeDrugTime);
                }
                startActivity(intent);
            }

            @Override
            public void onItemLongClicked(Object object, int position) {
                DrugUseInformation drugUseInfo = (DrugUseInformation) object;
                String group_num = drugUseInfo.getGroup_num();
                // An ungrouped drug only offers delete, after a confirmation dialog; a drug inside
                // a group gets the popup, which also offers dissolving the group.
                if (TextUtils.isEmpty(group_num) || TextUtils.equals("0", group_num)) {
                    //1 是删除
                    AlertDialog.Builder dialog = new AlertDialog.Builder(GroupOfDrugActivity.this);
                    dialog.setMessage("确定删除吗？");
                    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        // Mirrors the annotation on onViewClicked; deletDrug itself uses no newer
                        // API.
                        @RequiresApi(api = Build.VERSION_CODES.N)
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            deletDrug((DrugUseInformation) object, position);
                        }
                    });
                    dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    dialog.show();
                } else {
                    showPopWindow(drugUseInfo, position);
                }
            }
        });
    }

    /**
     * Removes the row at position from the drug's group list. When exactly one drug remains, that
     * group is dissolved and its last drug moves into group "0". Example: group "2" is [A, B] and
     * B at index 1 is deleted. That leaves [A], so key "2" is removed, A gets group_num "0" and is
     * appended to group "0".
     */
    private void deletDrug(DrugUseInformation object, int position) {
        String group_num = object.getGroup_num();
        // An empty group number is treated as ungrouped, the same rule used in onItemLongClicked.
        if (TextUtils.isEmpty(group_num)) {
            group_num = "0";
        }
        ArrayList<DrugUseInformation> drugUseInformations = mAllDrugMap.get(group_num);//所有的通用名都在这里
        if (drugUseInformations == null) {
            drugUseInformations = new ArrayList<>();
        }
        drugUseInformations.remove(position);
        //要是删除之后，只剩下一种药了
        if (drugUseInformations.size() == 1) {
            Set<String> strings = mAllDrugMap.keySet();
            // Removing from the key set removes the whole entry from the backing map.
            strings.remove(group_num);//移除组别
            ArrayList<DrugUseInformation> drugUseInformations1 = mAllDrugMap.get("0");
            if (drugUseInformations1 == null) {
                drugUseInformations1 = new ArrayList<>();
            }
            DrugUseInformation information = drugUseInformations.get(0);
            information.setGroup_num("0");
            drugUseInformations1.add(information);
            mAllDrugMap.put("0", drugUseInformations1);
        } else {
            mAllDrugMap.put(group_num, drugUseInformations);
        }
        // Rebuilds the list and clears any ticked drugs, since their positions may have changed.
        setDrugAdapter();
    }

    /**
     * List.sort, used in the regrouping branch, needs API level 24, hence the annotation on the
     * whole handler.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @OnClick({R.id.title_img_back, R.id.rv_diagnose_add, R.id.rv_group, R.id.title_entry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_back:
                backTips();
                break;
            case R.id.title_entry:
                // No server record to update: the map is returned to the subscriber and the screen
                // closes at once.
                if (mId == -1) {
                    HasDrugCheckedEntity hasDrugCheckedEntity = new HasDrugCheckedEntity();
                    hasDrugCheckedEntity.setHasDrugChecked(true);
                    hasDrugCheckedEntity.setAllDrugMap(mAllDrugMap);
                    EventBus.getDefault().post(hasDrugCheckedEntity);
                    finish();
                } else {
                    // The grouped map is flattened into one list for the request body before any
                    // thread starts.
                    ArrayList<DrugUseInformation> mapArrayList = CommonUtils.parseDrugMapToList(mAllDrugMap);
                    JsonBean jsonBean = new JsonBean();
                    // The callbacks are set before the request thread starts. All view changes are
                    // wrapped in runOnUiThread, so they run on the main thread whichever thread
                    // delivers the response.
                    jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                        @Override
                        public void isSuccess(String response) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ivLoading.clearAnimation();
                                    ivLoading.setVisibility(View.GONE);
                                    titleEntry.setClickable(true);
                                }
                            });
                            // A null parse and a non-zero errorCode both end in the same failure
                            // path. It re-enables the save button, stops the spinner and shows a
                            // failure toast.
                            CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(response, CommonNetEntity.class);

                            if (commonNetEntity != null) {
                                int master_id = commonNetEntity.getMaster_id();
                                int errorCode = commonNetEntity.getErrorCode();
                                if (errorCode == 0) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUtil.showToast("保存成功");
                                            HasDrugCheckedEntity hasDrugCheckedEntity = new HasDrugCheckedEntity();
                                            hasDrugCheckedEntity.setId(master_id);
                                            // A returned master_id of 0 is reported as no drug
                                            // checked; any other id is reported as checked. Both
                                            // carry the id and the map.
                                            if (master_id == 0) {
                                                hasDrugCheckedEntity.setHasDrugChecked(false);
                                            } else {
                                                hasDrugCheckedEntity.setHasDrugChecked(true);
                                            }
                                            hasDrugCheckedEntity.setAllDrugMap(mAllDrugMap);
                                            EventBus.getDefault().post(hasDrugCheckedEntity);
                                            // Each record type works the same way. An edited
                                            // record is reused, or a new one is created, and new
                                            // community, other and hospital clinic records are
                                            // tagged as patient-created. One type-specific code is
                                            // then added to its comma-separated deal_with list,
                                            // and the record is posted before the screen finishes.
                                            if (TextUtils.equals(mStringType, "is_self_medical")) {
                                                //自诊病历类型
                                                if (mChangeSelfDiagnoise == null) {
                                                    mChangeSelfDiagnoise = new SelfDiagnosisTreatment();
                                                }
                                                String deal_with = mChangeSelfDiagnoise.getDeal_with();
                                                // Example: empty deal_with becomes "5"; "1,3"
                                                // becomes "1,3,5"; a value already containing "5" is
                                                // left as is.
                                                if (TextUtils.isEmpty(deal_with)) {
                                                    mChangeSelfDiagnoise.setDeal_with("5");
                                                } else {
                                                    if (!deal_with.contains("5")) {
                                                        mChangeSelfDiagnoise.setDeal_with(deal_with + ",5");
                                                    }
                                                }
                                                EventBus.getDefault().post(mChangeSelfDiagnoise);
                                            } else if (TextUtils.equals(mStringType, "is_community_clinic")) {
                                                if (mChangeCommunity == null) {
                                                    mChangeCommunity = new CommunityCare();
                                                    mChangeCommunity.setJudge_role("病人创建");
                                                }
                                                String deal_with = mChangeCommunity.getDeal_with();
                                                if (TextUtils.isEmpty(deal_with)) {
                                                    mChangeCommunity.setDeal_with("8");
                                                } else {
                                                    if (!deal_with.contains("8")) {
                                                        mChangeCommunity.setDeal_with(deal_with + ",8");
                                                    }
                                                }
                                                EventBus.getDefault().post(mChangeCommunity);
                                            } else if (TextUtils.equals(mStringType, "is_other_clinic")) {
                                                if (mChangeOtherClinic == null) {
                                                    mChangeOtherClinic = new OtherTreatment();
                                                    mChangeOtherClinic.setJudge_role("病人创建");
                                                }
                                                String deal_with = mChangeOtherClinic.getDeal_with();
                                                if (TextUtils.isEmpty(deal_with)) {
                                                    mChangeOtherClinic.setDeal_with("8");
                                                } else {
                                                    if (!deal_with.contains("8")) {
                                                        mChangeOtherClinic.setDeal_with(deal_with + ",8");
                                                    }
                                                }
                                                EventBus.getDefault().post(mChangeOtherClinic);
                                            } else if (TextUtils.equals(mStringType, "is_hospital_clinic")) {
                                                if (mChangeHospitalClinic == null) {
                                                    mChangeHospitalClinic = new HospitalClinicOut();
                                                    mChangeHospitalClinic.setJudge_role("病人创建");
                                                }
                                                String deal_with = mChangeHospitalClinic.getDeal_with();
                                                if (TextUtils.isEmpty(deal_with)) {
                                                    mChangeHospitalClinic.setDeal_with("9");
                                                } else {
                                                    if (!deal_with.contains("9")) {
                                                        mChangeHospitalClinic.setDeal_with(deal_with + ",9");
                                                    }
                                                }
                                                EventBus.getDefault().post(mChangeHospitalClinic);
                                            } else if (TextUtils.equals(mStringType, "is_in_hospital")) {
                                                if (mChangeInHospital == null) {
                                                    mChangeInHospital = new HospitalInpatient();
                                                }
                                                String deal_with = mChangeInHospital.getDeal_with();
                                                if (TextUtils.isEmpty(deal_with)) {
                                                    mChangeInHospital.setDeal_with("9");
                                                } else {
                                                    if (!deal_with.contains("9")) {
                                                        mChangeInHospital.setDeal_with(deal_with + ",9");
                                                    }
                                                }
                                                EventBus.getDefault().post(mChangeInHospital);
                                            }
                                            finish();
                                        }
                                    });
                                } else {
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
                            } else {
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
                    // Disabling the button while the spinner turns stops a second tap from sending
                    // a duplicate save; every callback path re-enables it.
                    titleEntry.setClickable(false);
                    ivLoading.setVisibility(View.VISIBLE);
                    CommonUtils.setRotateAnimation(ivLoading);
                    // The network call runs off the main thread. The branch calls the one save
                    // method for mStringType with the record id and the flattened list.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            if (TextUtils.equals("is_self_medical", mStringType)) {
                                //自诊病历类型
                                jsonBean.saveSelfDiagnose13(getApplicationContext(), mId, mapArrayList);
                            } else if (TextUtils.equals("is_community_clinic", mStringType)) {
                                jsonBean.saveCommunity18(getApplicationContext(), mId, mapArrayList);
                            } else if (TextUtils.equals("is_other_clinic", mStringType)) {
                                jsonBean.saveOtherClinic18(getApplicationContext(), mId, mapArrayList);
                            } else if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                                jsonBean.saveHospitalClinic26(getApplicationContext(), mId, mapArrayList);
                            } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                                jsonBean.saveInHospital32(getApplicationContext(), mId, mapArrayList);
                            }
                        }
                    }).start();
                }
                break;


            case R.id.rv_diagnose_add:
                // -1 makes the next DrugUseInfoEntity count as an add rather than a replacement.
                mChangePosition = -1;//表示是添加数据
                Intent intent = new Intent(this, UsageOfDrugActivity.class);
                intent.putExtra("drug_source_type", mDrugSourceType);
                if (!TextUtils.isEmpty(mTakeDrugTime)) {//服药时间点
                    intent.putExtra("take_drug_time", mTakeDrugTime);
                }
                startActivity(intent);
                break;

            case R.id.rv_group:
                // Turns false when ticked drugs have differing start or end dates. Grouping still
                // goes ahead, and only a warning toast is shown.
                boolean isDateEquels = true;
                Set<String> strings = mAllDrugMap.keySet();
                // A single key means nothing is grouped yet, so the ticked drugs become group "1".
                if (strings.size() == 1) {//初次组方
                    //在group0中新建组，将所有的选择的都移到移到改组下
                    //先将group——num改为1
                    for (int i = 0; i < mChoosedDrugs.size(); i++) {
                        DrugUseInformation information = mChoosedDrugs.get(i);
                        information.setGroup_num("1");
                        mChoosedDrugs.set(i, information);
                    }
                    // The ticked list object itself is stored as the group; setDrugAdapter later
                    // swaps mChoosedDrugs for a new list so the group is not altered by later
                    // ticks.
                    mAllDrugMap.put("1", mChoosedDrugs);
                    for (int i = 0; i < mChoosedDrugs.size(); i++) {
                        DrugUseInformation information = mChoosedDrugs.get(i);
                        if (i != (mChoosedDrugs.size() - 1)) {
                            DrugUseInformation information1 = mChoosedDrugs.get(i + 1);
                            String take_medicine_strdate = information.getTake_medicine_strdate();
                            String take_medicine_enddate = information.getTake_medicine_enddate();
                            String take_medicine_strdate1 = information1.getTake_medicine_strdate();
                            String take_medicine_enddate1 = information1.getTake_medicine_enddate();
                            if (TextUtils.equals(take_medicine_strdate, take_medicine_strdate1) && TextUtils.equals(take_medicine_enddate, take_medicine_enddate1)) {

                            } else {
                                break;
                            }

                        }
                    }
                    // Removal from group "0" must happen before setDrugAdapter, because the
                    // rebuild clears mChoosedDrugs.
                    resetGroup0();
                    setDrugAdapter();
                } else {
                    //先找出最大的组别，在此基础上加1
                    Iterator<Map.Entry<String, ArrayList<DrugUseInformation>>> iterator = mAllDrugMap.entrySet().iterator();
                    ArrayList<Integer> integers = new ArrayList<>();
                    while (iterator.hasNext()) {
                        //求出最大值
                        String key = iterator.next().getKey();
                        integers.add(Integer.parseInt(key));
                    }
                    integers.sort(new Comparator<Integer>() {
                        @Override
                        public int compare(Integer o1, Integer o2) {
                            return o2 - o1;
                        }
                    });
                    int newGroupNumber = integers.get(0) + 1;

                    for (int i = 0; i < mChoosedDrugs.size(); i++) {
                        DrugUseInformation information = mChoosedDrugs.get(i);
                        information.setGroup_num(newGroupNumber + "");
                        mChoosedDrugs.set(i, information);
                    }
                    mAllDrugMap.put(newGroupNumber + "", mChoosedDrugs);
                    // Compares each adjacent pair of ticked drugs on both start and end date
                    // strings, stopping at the first mismatch. Example: for A, B and C, a mismatch
                    // between A and B ends the check without looking at C.
                    for (int i = 0; i < mChoosedDrugs.size(); i++) {
                        DrugUseInformation information = mChoosedDrugs.get(i);
                        if (i != (mChoosedDrugs.size() - 1)) {
                            DrugUseInformation information1 = mChoosedDrugs.get(i + 1);
                            String take_medicine_strdate = information.getTake_medicine_strdate();
                            String take_medicine_enddate = information.getTake_medicine_enddate();
                            String take_medicine_strdate1 = information1.getTake_medicine_strdate();
                            String take_medicine_enddate1 = information1.getTake_medicine_enddate();
                            if (TextUtils.equals(take_medicine_strdate, take_medicine_strdate1) && TextUtils.equals(take_medicine_enddate, take_medicine_enddate1)) {

                            } else {
                                isDateEquels = false;
                                break;
                            }

                        }
                    }
                    resetGroup0();
                    setDrugAdapter();
                    if (!isDateEquels) {
                        ToastUtil.showToastCenter("组方处方中的药品的起止时间不一致");
                    }
                }
                break;
        }
    }

    private void backTips() {
        // Before any drug event has arrived there is nothing unsaved, so back finishes without
        // asking.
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
     * 将选中的组方的药从Group_0中移除
     */
    private void resetGroup0() {
        ArrayList<DrugUseInformation> drugUseInformations = mAllDrugMap.get("0");
        for (DrugUseInformation information : mChoosedDrugs) {
            drugUseInformations.remove(information);
        }
        mAllDrugMap.put("0", drugUseInformations);
    }

    /**
     * EventBus calls methods with this name on the main thread, so the map and adapter can be
     * changed here directly. Any incoming drug counts as unsaved work for backTips.
     */
    public void onEventMainThread(DrugUseInfoEntity infosEntity) {
        mCanBack = false;
        //更改数据还是添加数据？true是更改数据，false是添加数据
        if (infosEntity == null || infosEntity.isChange()) {
            // An edit replaces the row at mChangePosition inside the list of the drug's own group,
            // with an empty group number treated as "0". If mChangePosition is -1 nothing is
            // changed.
            if (mChangePosition != -1) {//更改数据
                DrugUseInformation drugUseInfo = infosEntity.getDrugUseInfo();
                drugUseInfo.getId();
                String group_num = drugUseInfo.getGroup_num();
                if (TextUtils.isEmpty(group_num)) {
                    group_num = "0";
                }
                ArrayList<DrugUseInformation> drugUseInformations = mAllDrugMap.get(group_num);//所有的通用名都在这里
                if (drugUseInformations == null) {
                    drugUseInformations = new ArrayList<>();
                }
                drugUseInformations.set(mChangePosition, drugUseInfo);
                mAllDrugMap.put(group_num, drugUseInformations);
                setDrugAdapter();
            }
        } else {
            // A new drug always joins group "0" at the end, ungrouped, until the user groups it.
            DrugUseInformation infos = infosEntity.getDrugUseInfo();
            ArrayList<DrugUseInformation> drugUseInformations = mAllDrugMap.get("0");
            if (drugUseInformations == null) {
                drugUseInformations = new ArrayList<>();
            }
            drugUseInformations.add(infos);
            mAllDrugMap.put("0", drugUseInformations);
            setDrugAdapter();
        }
    }

    /**
     * 长按更改数据的时候弹出PopWindow
     */
    @SuppressLint("NewApi")
    private void showPopWindow(DrugUseInformation drugUseInformation, int position) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.drug_pop_window, null);
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // The popup is a third of the screen width; on a 1080-pixel-wide display it is 360 pixels
        // wide.
        int width = size.x;
        int y = size.y;

        //创建一个PopupWindow

        // 参数1:contentView 指定PopupWindow的内容
        // 参数2:width 指定PopupWindow的width
        // 参数3:height 指定PopupWindow的height
        final PopupWindow popWindow = new PopupWindow(view,
                width / 3, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // 设置PopupWindow的背景
        popWindow.setBackgroundDrawable(new BitmapDrawable());

        // 设置PopupWindow是否能响应外部点击事件
        popWindow.setOutsideTouchable(true);


        // Dims the activity window to 0.8 while the popup shows; the dismiss listener restores 1,
        // so any dismissal path brings back full brightness.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.8f;
        getWindow().setAttributes(params);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        // Only the window token of the activity's decor view is used to anchor the popup at the
        // screen centre.
        View contentView = getWindow().getDecorView();
        popWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);


        //2 将长按事件转变为删除事件


        View tvDelete = view.findViewById(R.id.tv_delete);
        View tvDissolution = view.findViewById(R.id.tv_dissolution);

        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through the same removal as the ungrouped delete, including dissolving a
                // group that drops to one drug.
                deletDrug(drugUseInformation, position);
                popWindow.dismiss();
            }
        });
        tvDissolution.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dissolving sets every drug of the group to group_num "0", appends it to group
                // "0", and then removes the group's key from the map.
                String group_num = drugUseInformation.getGroup_num();
                ArrayList<DrugUseInformation> drugUseInformations = mAllDrugMap.get(group_num);
                ArrayList<DrugUseInformation> drugUseInformations1 = mAllDrugMap.get("0");
                if (drugUseInformations1 == null) {
                    drugUseInformations1 = new ArrayList<>();
                }
                for (DrugUseInformation information : drugUseInformations) {
                    information.setGroup_num("0");
                    drugUseInformations1.add(information);
                }
                mAllDrugMap.put("0", drugUseInformations1);
                Set<String> strings = mAllDrugMap.keySet();
                strings.remove(group_num);

                setDrugAdapter();
                popWindow.dismiss();
            }

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the destroyed activity stops getting drug
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // Routes the system back button through the same unsaved-changes check as the title back
        // icon.
        backTips();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the resume and this page's start to the analytics SDK; onPause ends the page
        // with the same name.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("GroupOfDrugActivity");
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("GroupOfDrugActivity");
    }
}
