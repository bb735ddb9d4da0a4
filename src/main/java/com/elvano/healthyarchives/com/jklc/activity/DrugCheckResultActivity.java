/*
 * Shows a medication-reconciliation result loaded from the server and lets the user accept it,
 * request a recheck, save it, send it to a doctor, or report how the treatment worked. onCreate
 * reads the intent extras, binds views and calls doBusiness, which sets up layout managers and the
 * acceptance labels. onResume then calls getDataFromNet once; it sorts the response into
 * per-category maps and fills the RecyclerViews on the UI thread. Every request is a JsonBean
 * whose listener is set before the call runs on a new Thread, and its callbacks update views
 * through runOnUiThread. EventBus events from dialogs trigger save, send and feedback requests;
 * registration in onCreate is paired with unregistration in onDestroy.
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
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.adapter.ListRecyclerAdapterDrugCheckDiseaseHistory;
import com.elvano.healthyarchives.com.jklc.adapter.ListRecyclerAdapterSelfDiagnose;
import com.elvano.healthyarchives.com.jklc.adapter.ListRecyclerAdapterSelfDiagnoseGuide;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.dialog.ChooseAllergyType;
import com.elvano.healthyarchives.com.jklc.dialog.SaveOrChangeDialog;
import com.elvano.healthyarchives.com.jklc.entity.CheckResultEntry;
import com.elvano.healthyarchives.com.jklc.entity.CommonNetEntity;
import com.elvano.healthyarchives.com.jklc.entity.DrugGuideDetail;
import com.elvano.healthyarchives.com.jklc.entity.DrugGuideRemarkDto;
import com.elvano.healthyarchives.com.jklc.entity.DrugUseGuide;
import com.elvano.healthyarchives.com.jklc.entity.GetDrugCheckDetails;
import com.elvano.healthyarchives.com.jklc.entity.ReformDetail;
import com.elvano.healthyarchives.com.jklc.entity.ReformLog;
import com.elvano.healthyarchives.com.jklc.entity.ReformMaster;
import com.elvano.healthyarchives.com.jklc.entity.ReformPathology;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodChooseDate;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.LogUtil;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class DrugCheckResultActivity extends BaseActivity {
    @BindView(R.id.title_img_back)
    ImageView                  titleImgBack;
    @BindView(R.id.title_text)
    TextView                   titleText;
    @BindView(R.id.title_save_image)
    ImageView                  titleSaveImage;
    @BindView(R.id.rv_title)
    RelativeLayout             rvTitle;
    @BindView(R.id.iv_loading)
    ImageView                  ivLoading;
    @BindView(R.id.rv_loading)
    RelativeLayout             rvLoading;
    @BindView(R.id.rc_self_diagnose)
    RecyclerView               rcSelfDiagnose;
    @BindView(R.id.rc_community_clinic)
    RecyclerView               rcCommunityClinic;
    @BindView(R.id.rc_hospital_clinic)
    RecyclerView               rcHospitalClinic;
    @BindView(R.id.rc_in_hospital)
    RecyclerView               rcInHospital;
    @BindView(R.id.rc_other_clinic)
    RecyclerView               rcOtherClinic;
    @BindView(R.id.rc_check_log)
    RecyclerView               rcCheckLog;
    @BindView(R.id.rc_check_result)
    RecyclerView               rcCheckResult;
    @BindView(R.id.ns)
    NestedScrollView           ns;
    @BindView(R.id.tv_accept)
    TextView                   tvAccept;
    @BindView(R.id.tv_recheck)
    TextView                   tvRecheck;
    @BindView(R.id.tv_check_log)
    TextView                   tvCheckLog;
    @BindView(R.id.rc_disease_history_date)
    RecyclerView               rcDiseaseHistoryDate;
    @BindView(R.id.rc_disease_history_check_detail)
    RecyclerView               rcDiseaseHistoryCheckDetails;
    @BindView(R.id.rc_disease_history_monitor_detail)
    RecyclerView               rcDiseaseHistoryMonitorDetails;
    @BindView(R.id.tv_hint)
    TextView                   tvHint;
    @BindView(R.id.rv_bottom)
    RelativeLayout             rvBottom;
    @BindView(R.id.tv_current)
    TextView                   tvCurrent;
    @BindView(R.id.ll_content)
    LinearLayout               llContent;
    @BindView(R.id.tv_diagnose)
    TextView                   tvDiagnose;
    @BindView(R.id.tv_diagnose_detail)
    TextView                   tvDiagnoseDetail;
    @BindView(R.id.tv_type1)
    TextView                   tvType1;
    @BindView(R.id.tv_type2)
    TextView                   tvType2;
    @BindView(R.id.tv_type3)
    TextView                   tvType3;
    @BindView(R.id.tv_type4)
    TextView                   tvType4;
    @BindView(R.id.tv_type5)
    TextView                   tvType5;
    @BindView(R.id.rv_type1)
    RelativeLayout             rvType1;
    @BindView(R.id.rv_type2)
    RelativeLayout             rvType2;
    @BindView(R.id.rv_type3)
    RelativeLayout             rvType3;
    @BindView(R.id.rv_type4)
    RelativeLayout             rvType4;
    @BindView(R.id.rv_type5)
    RelativeLayout             rvType5;
    @BindView(R.id.tv_safe)
    TextView                   tvSafe;
    @BindView(R.id.tv_accept_type)
    TextView                   tvAcceptType;
    @BindView(R.id.iv_first)
    ImageView                  ivFirst;
    @BindView(R.id.tv_disease_null)
    TextView                   tvDiseaseNull;
    @BindView(R.id.tv_feed_back)
    TextView                   tvFeedBack;
    @BindView(R.id.rv_feed_back)
    RelativeLayout             rvFeedBack;
    @BindView(R.id.tv_none)
    TextView                   tvNone;
    @BindView(R.id.rc_drug_tips)
    RecyclerView               rcDrugTips;
    @BindView(R.id.tv1)
    TextView                   tv1;
    @BindView(R.id.im)
    ImageView                  im;
    @BindView(R.id.im2)
    ImageView                  im2;
    @BindView(R.id.im3)
    ImageView                  im3;
    @BindView(R.id.im4)
    ImageView                  im4;
    @BindView(R.id.im5)
    ImageView                  im5;
    @BindView(R.id.ll_drug_guide)
    LinearLayout               llDrugGuide;
    @BindView(R.id.rc_drug_guide)
    RecyclerView               rcDrugGuide;
    @BindView(R.id.rv_add_drug_guide)
    RelativeLayout             rvAddDrugGuide;
    @BindView(R.id.iv1)
    ImageView                  iv1;
    /**
     * Source marker read from "is_self_medical". It is compared with "is_from_drug_check_date"
     * both when choosing the load request and when deciding whether "delete" saves before sending
     * to a doctor.
     */
    private String                                                    mStringType;
    /**
     * Stays -1 when the extra is missing. Values 2 and 3 hide the save icon and set the acceptance
     * label in doBusiness. Value 2 also switches the date-list source to the detail request.
     */
    private int                                                       mCheckResultType     = -1;
    /**
     * Stays -1 when the extra is missing. Any positive value hides tvHint when check results are
     * shown, and doBusiness uses it to pick the acceptance label text when mCheckResultType is 2.
     */
    private int                                                       mAcceptedType        = -1;
    /**
     * Trimmed, this date is sent with the load request, shown in tvCurrent and compared with
     * today's date. The save icon is hidden when the two differ.
     */
    private String                                                    mDate;
    /**
     * Starts from the intent (0 when absent) and is overwritten by the server's master id after a
     * successful load. The feedback request and GetDoctorListActivity therefore get the server
     * value.
     */
    private int                                                       mMtId;
    /**
     * Null until a load succeeds with error code 0. The accept and recheck handlers do nothing
     * while it is null.
     */
    private ReformMaster                                              mReformMaster;
    /**
     * Replaced by the server maps on load, with null maps swapped for empty HashMaps. Because of
     * that, the size checks in the UI runnable always have a receiver.
     */
    private Map<String, ArrayList<ReformDetail>>                      mSelfDiagnose        = new HashMap<>();
    private Map<String, ArrayList<ReformDetail>>                      mCommunityClinic     = new HashMap<>();
    private Map<String, ArrayList<ReformDetail>>                      mHospitalClinic      = new HashMap<>();
    private Map<String, ArrayList<ReformDetail>>                      mInHospital          = new HashMap<>();
    private Map<String, ArrayList<ReformDetail>>                      mOtherClinic         = new HashMap<>();
    /**
     * Collects the numbered diagnosis lines built from selected_diag. tvDiagnoseDetail shows "无"
     * when it is empty.
     */
    private StringBuffer                                              mDiagnoseStringBuffer= new StringBuffer();
    /**
     * Cleared by the first success or failure callback, so later onResume calls do not reload the
     * data.
     */
    private boolean                                                   mFirstIn             = true;
    /**
     * Set by the "delete" choice. When true, a successful saveCheckResult clears it and opens the
     * doctor list instead of finishing.
     */
    private boolean                                                   mClickedSendToDoctor = false;
    /**
     * Filled with the first non-empty problem name found among the check results and passed to
     * GetDoctorListActivity as "monitor_details_type".
     */
    private String                                                    mCheckItem           = ""; //检查项目名称
    /**
     * Read from preferences in onCreate; while true, the ivFirst overlay is shown after loading.
     * Tapping the overlay stores false under the same key.
     */
    private boolean                                                   mIsFirstIn           = true;
    /**
     * Created lazily by setDrugGuideRemarkAdapter and backed by mDrugGuideRemarkDtos itself.
     * Adding to that list and then notifying is how new rows appear.
     */
    private ListRecyclerAdapterSelfDiagnoseGuide mDrugGuideRemarkAdapter;
    private ArrayList<DrugGuideRemarkDto>                             mDrugGuideRemarkDtos = new ArrayList<>();
    /**
     * One single-entry map per tips key, so the tips adapter gets one row per key.
     */
    ArrayList<Map<String, ArrayList<String>>>     mAllTips             = new ArrayList<>();
    private ListRecyclerAdapterSelfDiagnoseGuide mDrugTipsAdapter;
    /**
     * Holds DrugUseGuide.getState(), or -1 when there is no usage guide. Only the value 6 shows
     * the feedback row.
     */
    private int                                                       mTypeGuide           = -1;
    /**
     * Sent with the feedback request. It is 0 until a feedback event sets it to 2.
     */
    private int                                                       mHasAccepted;
    /**
     * Effect code: 1 healed, 2 improved, 3 worsened, 4 unchanged. It is -1 until the server's
     * effect or the user's choice sets it, and it is sent unchanged with the feedback request.
     */
    private int mFeedBack = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //type1:从用药重整日期列表过来 type2 ：从重整日志过来
        mStringType = getIntent().getStringExtra("is_self_medical");
        //查询用药重整结果的返回值 0-正常，2-全部项目已接受，3-重整建议已接受 5-已发送给此人重整 6-检查疾病时的病理状态出错，用药分析出错
        mCheckResultType = getIntent().getIntExtra("check_result_type", -1);
        //用药重整，1-未接收 2-已接收此重整结果 3-已接收他人重整结果 0-已发送自己
        mAcceptedType = getIntent().getIntExtra("check_accepted_type", -1);
        //用药重整日期列表——重整日期
        mDate = getIntent().getStringExtra("monitor_type");
        //用药重整的主键ID
        mMtId = getIntent().getIntExtra("self_diagnose_mt_id", 0);
        // The preference is read before the layout so mIsFirstIn is ready when the load callback
        // decides on the overlay.
        mIsFirstIn = PreferenceUtils.getBoolean(getApplicationContext(), "is_first_in_check_result", true);
        setContentView(R.layout.activity_drug_check_result);
        // Binding must come before doBusiness, because doBusiness sets layout managers and
        // visibilities on the bound views.
        ButterKnife.bind(this);
        doBusiness(getApplicationContext());
        // Registers the two onEventMainThread handlers for dialog results and the finish request.
        // It is paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("DrugCheckResultActivity");
        // Only resumes that happen before any load callback has run start a request. After that,
        // mFirstIn is false and returning to this screen keeps the views as they are.
        if (mFirstIn) {
            getDataFromNet();
        }
    }

    private void getDataFromNet() {
        // The listener is set before the request thread starts, so the response can reach
        // isSuccess or isFailure. Parsing runs in the callback, and view work goes through
        // runOnUiThread.
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String response) {
                // Cleared before parsing, so a response with an error code also counts as the
                // single load attempt.
                mFirstIn = false;
                final GetDrugCheckDetails getDrugCheckDetails = GsonUtil.parseJsonToBean(response, GetDrugCheckDetails
                        .class);
                int errorCode = getDrugCheckDetails.getErrorCode();
                // Only error code 0 fills the page. Any other code falls through to the tvNone
                // empty state.
                if (errorCode == 0) {
                    mReformMaster = getDrugCheckDetails.getReformMaster();
                    // The server id replaces the intent id, so later feedback and send-to-doctor
                    // calls use the master record actually loaded.
                    mMtId = mReformMaster.getId();
                    if (ExitApplication.isDebug) {
                        LogUtil.e("v mReformMaster = ", mReformMaster.toString() + "");
                    }
                    String selected_diag = mReformMaster.getSelected_diag();
                    StringBuffer allDiagnose = new StringBuffer();
                    if (!TextUtils.isEmpty(selected_diag)) {
                        allDiagnose.append(selected_diag);
                    }
                    // selected_diag is pipe-separated, and split takes a regex, so the pipe is
                    // escaped. Example: "A|B" becomes "1. A" then "\r\n2. B". The line break is
                    // added only when the buffer already has text.
                    if (allDiagnose.length() > 0) {
                        String[] split = allDiagnose.toString().split("\\|");
                        for (int i = 0; i < split.length; i++) {
                            String s = split[i];
                            //添加序号
                            if (mDiagnoseStringBuffer.length() > 0) {
                                mDiagnoseStringBuffer.append("\r\n" + (i + 1) + ". " + s + "");
                            } else {
                                mDiagnoseStringBuffer.append(i + 1 + ". " + s + "");
                            }
                        }
                    }
                    Map<String, ArrayList<ReformDetail>> drugMap1 = getDrugCheckDetails.getDrugMap1();
                    Map<String, ArrayList<ReformDetail>> drugMap2 = getDrugCheckDetails.getDrugMap2();
                    Map<String, ArrayList<ReformDetail>> drugMap3 = getDrugCheckDetails.getDrugMap3();
                    Map<String, ArrayList<ReformDetail>> drugMap4 = getDrugCheckDetails.getDrugMap4();
                    Map<String, ArrayList<ReformDetail>> drugMap5 = getDrugCheckDetails.getDrugMap5();
                    // A missing category arrives as null. Replacing it with an empty map makes the
                    // later size() checks hide that section instead of throwing.
                    if (drugMap1 == null) {
                        drugMap1 = new HashMap<>();
                    }
                    if (drugMap2 == null) {
                        drugMap2 = new HashMap<>();
                    }
                    if (drugMap3 == null) {
                        drugMap3 = new HashMap<>();
                    }
                    if (drugMap4 == null) {
                        drugMap4 = new HashMap<>();
                    }
                    if (drugMap5 == null) {
                        drugMap5 = new HashMap<>();
                    }
                    mSelfDiagnose = drugMap1;
                    mCommunityClinic = drugMap2;
                    mHospitalClinic = drugMap3;
                    mInHospital = drugMap4;
                    mOtherClinic = drugMap5;
                    ArrayList<ReformLog> reformLogList = getDrugCheckDetails.getReformLogList();
                    Map<String, ArrayList<CheckResultEntry>> checkResultMap = getDrugCheckDetails.getCheckResultMap();
                    ArrayList<Map<String, ArrayList<CheckResultEntry>>> drugCheckResult = new ArrayList<>();
                    // Sorts the check-result entries into one map per known category key ("0",
                    // "1", "2", "3", "6"). Entries with other keys are not displayed. Each group
                    // map can hold at most one entry, because each key occurs once in
                    // checkResultMap.
                    if (checkResultMap.size() > 0) {
                        //分类，查询有几个分类
                        Iterator<Map.Entry<String, ArrayList<CheckResultEntry>>> it = checkResultMap.entrySet()
                                .iterator();
                        Map<String, ArrayList<CheckResultEntry>> stringArrayListMap1 = new HashMap<>();
                        Map<String, ArrayList<CheckResultEntry>> stringArrayListMap2 = new HashMap<>();
                        Map<String, ArrayList<CheckResultEntry>> stringArrayListMap3 = new HashMap<>();
                        Map<String, ArrayList<CheckResultEntry>> stringArrayListMap4 = new HashMap<>();
                        Map<String, ArrayList<CheckResultEntry>> stringArrayListMap5 = new HashMap<>();
                        while (it.hasNext()) {
                            Map.Entry<String, ArrayList<CheckResultEntry>> next = it.next();
                            ArrayList<CheckResultEntry> value = next.getValue();
                            String key = next.getKey();
                            //分类 0—疾病诊疗指南,1-基层诊疗指南,2-医院诊疗指南,3-住院期间诊疗指南,6-专家共识
                            if (TextUtils.equals("0", key)) {
                                stringArrayListMap1.put(key, value);
                            } else if (TextUtils.equals("1", key)) {
                                stringArrayListMap2.put(key, value);
                            } else if (TextUtils.equals("2", key)) {
                                stringArrayListMap3.put(key, value);
                            } else if (TextUtils.equals("3", key)) {
                                stringArrayListMap4.put(key, value);
                            } else if (TextUtils.equals("6", key)) {
                                stringArrayListMap5.put(key, value);
                            }
                            // Outside the key chain, so entries with any key can supply
                            // mCheckItem. The scan follows checkResultMap's iteration order and
                            // stops at the first non-empty problem.
                            if (TextUtils.isEmpty(mCheckItem)) {
                                for (CheckResultEntry checkResult : value) {
                                    //名称
                                    String problem = checkResult.getProblem();
                                    if (!TextUtils.isEmpty(problem)) {
                                        mCheckItem = problem;
                                        break;
                                    }
                                }
                            }
                        }
                        // Display order is 0, 3, 2, 1, 6, not key order. Example: keys {"1","3"}
                        // give [{3}, {1}].
                        if (stringArrayListMap1.size() > 0) {
                            drugCheckResult.add(stringArrayListMap1);
                        }
                        if (stringArrayListMap4.size() > 0) {
                            drugCheckResult.add(stringArrayListMap4);
                        }
                        if (stringArrayListMap3.size() > 0) {
                            drugCheckResult.add(stringArrayListMap3);
                        }
                        if (stringArrayListMap2.size() > 0) {
                            drugCheckResult.add(stringArrayListMap2);
                        }
                        if (stringArrayListMap5.size() > 0) {
                            drugCheckResult.add(stringArrayListMap5);
                        }
                    }
                    mReformMaster.getOperator_type();
                    mReformMaster.getSend_flag();
                    // Captured as finals for the UI runnable, which decides whether to show the
                    // save icon from them.
                    final String operator_name = mReformMaster.getOperator_name();
                    final String accept_flag = mReformMaster.getAccept_flag();
                    final Map<String, Map<Integer, Object>> reformPathologyMap = getDrugCheckDetails
                            .getReformPathologyMap();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Shows the first-visit overlay until the user taps it once.
                            if (mIsFirstIn) {
                                ivFirst.setVisibility(View.VISIBLE);
                            }
                            //用药指南
                            DrugGuideDetail drugGuideDetail = getDrugCheckDetails.getDrugGuideDetail();
                            // The whole drug-guide block, including the title header, runs only
                            // when the response has a drug guide. Without one, the section is
                            // hidden and the title keeps its layout text.
                            if (drugGuideDetail != null) {
                                llDrugGuide.setVisibility(View.VISIBLE);
                                ArrayList<DrugGuideRemarkDto> remarkDtoList = drugGuideDetail.getRemarkDtoList();
                                Map<String, ArrayList<String>> tipsMap = drugGuideDetail.getTipsMap();
                                DrugUseGuide drugUseGuide = drugGuideDetail.getDrugUseGuide();
                                if (remarkDtoList != null && remarkDtoList.size() > 0) {
                                    // Remarks go into the list the adapter already holds, so
                                    // setDrugGuideRemarkAdapter either builds the adapter over it
                                    // or just notifies.
                                    mDrugGuideRemarkDtos.addAll(remarkDtoList);
                                }
                                setDrugGuideRemarkAdapter();
                                // 添加用药指南下的疾病名称
                                if (tipsMap != null && tipsMap.size() > 0) {
                                    Iterator<Map.Entry<String, ArrayList<String>>> iterator = tipsMap.entrySet()
                                            .iterator();
                                    while (iterator.hasNext()) {
                                        Map.Entry<String, ArrayList<String>> next = iterator.next();
                                        String key = next.getKey();
                                        ArrayList<String> value = next.getValue();
                                        Map<String, ArrayList<String>> map = new HashMap<>();
                                        map.put(key, value);
                                        mAllTips.add(map);
                                    }
                                }
                                setDrugTipsAdapter();
                                //效果反馈
                                if (drugUseGuide != null) {
                                    mTypeGuide = drugUseGuide.getState();
                                }
                                //head
                                if (mReformMaster != null) {
                                    String doctor_name = mReformMaster.getOperator_name();
                                    String doctor_type = mReformMaster.getOperator_type();
                                    if (TextUtils.equals("1", doctor_type)) {
                                        doctor_name = "";
                                    }
                                    if (TextUtils.equals("2", doctor_type)) {
                                        doctor_name = "社区签约医生  " + doctor_name;
                                    } else if (TextUtils.equals("4", doctor_type)) {
                                        doctor_name = "签约医生  " + doctor_name;
                                    } else if (TextUtils.equals("5", doctor_type)) {
                                        doctor_name = "签约药师  " + doctor_name;
                                    } else if (TextUtils.equals("8", doctor_type)) {
                                        doctor_name = "医院药师  " + doctor_name;
                                    } else if (TextUtils.equals("10", doctor_type)) {
                                        doctor_name = "医院医生  " + doctor_name;
                                    } else if (TextUtils.equals("12", doctor_type)) {
                                        doctor_name = "机构人员  " + doctor_name;
                                    }
                                    if (TextUtils.isEmpty(doctor_name)) {
                                        titleText.setText("用药重整结果");
                                    } else {
                                        titleText.setText(doctor_name + " - " + "用药重整结果");
                                    }
                                }
                                // State 6 shows the recorded effect read-only. The row is made
                                // non-clickable, so the feedback chooser wired to rv_feed_back
                                // does not open. Effect codes outside 1–4 leave the label text as
                                // it was.
                                if (mTypeGuide == 6) {
                                    rvFeedBack.setVisibility(View.VISIBLE);
                                    rvFeedBack.setClickable(false);
                                    mFeedBack = drugUseGuide.getEffect();
                                    if (mFeedBack == 1) {
                                        tvFeedBack.setText("病情痊愈");
                                    } else if (mFeedBack == 2) {
                                        tvFeedBack.setText("病情好转");
                                    } else if (mFeedBack == 3) {
                                        tvFeedBack.setText("病情恶化");
                                    } else if (mFeedBack == 4) {
                                        tvFeedBack.setText("病情无明显变化");
                                    }
                                }
                            } else {
                                llDrugGuide.setVisibility(View.GONE);
                            }
                            //疾病历史
                            if (reformPathologyMap != null && reformPathologyMap.size() > 0) {
                                rcDiseaseHistoryDate.setVisibility(View.VISIBLE);
                                tvDiseaseNull.setVisibility(View.GONE);
                                ArrayList<Map<String, Map<Integer, Object>>> allPathologyMaps = new ArrayList<>();
                                Iterator<Map.Entry<String, Map<Integer, Object>>> iterator = reformPathologyMap
                                        .entrySet().iterator();
                                //按日期比较结果插入到列表中的对应位置
                                outer:
                                while (iterator.hasNext()) {
                                    Map.Entry<String, Map<Integer, Object>> next = iterator.next();
                                    String key = next.getKey();
                                    Map<Integer, Object> value = next.getValue();
                                    Map<String, Map<Integer, Object>> newMap = new HashMap<>();
                                    newMap.put(key, value);
                                    // The first key has nothing to compare against, so it is added
                                    // directly.
                                    if (allPathologyMaps.size() == 0) {
                                        allPathologyMaps.add(newMap);
                                        continue;
                                    }
                                    for (int i = 0; i < allPathologyMaps.size(); i++) {
                                        Iterator<Map.Entry<String, Map<Integer, Object>>> iterator1 =
                                                allPathologyMaps.get(i).entrySet().iterator();
                                        while (iterator1.hasNext()) {
                                            Map.Entry<String, Map<Integer, Object>> next1 = iterator1.next();
                                            String key1 = next1.getKey();
                                            int i1 = CommonUtils.compare_date(key, key1);
                                            // After an insert, "continue outer" moves to the next
                                            // date. Continuing the for loop over the list just
                                            // modified would revisit entries and could insert the
                                            // same map again.
                                            if (i1 == 1) {
                                                allPathologyMaps.add(i, newMap);
                                                continue outer;
                                            }
                                            // Reaching the last position without a match appends,
                                            // which also ends the scan for this key.
                                            if ((i) == allPathologyMaps.size() - 1) {
                                                allPathologyMaps.add(newMap);
                                                continue outer;
                                            }
                                            Iterator<Map.Entry<String, Map<Integer, Object>>> iterator2 =
                                                    allPathologyMaps.get((i) + 1).entrySet().iterator();
                                            while (iterator2.hasNext()) {
                                                Map.Entry<String, Map<Integer, Object>> next2 =
                                                        iterator2.next();
                                                String key2 = next2.getKey();
                                                int i2 = CommonUtils.compare_date(key, key2);
                                                if (i2 == 1) {
                                                    allPathologyMaps.add(i + 1, newMap);
                                                    continue outer;
                                                }
                                            }
                                        }
                                    }
                                }

                                // The date strip gets a click listener that passes the chosen
                                // date's inner map to setDiseaseHisotyDetails.
                                final ListRecyclerAdapterDrugCheckDiseaseHistory dateAdapter = new
                                        ListRecyclerAdapterDrugCheckDiseaseHistory(allPathologyMaps, OtherConstants.DRUG_CHECK_DISEASE_HISTORY_DATE,
                                        getResources(), getApplicationContext());
                                rcDiseaseHistoryDate.setAdapter(dateAdapter);
                                dateAdapter.setOnDateCheckedListener(new ListRecyclerAdapterDrugCheckDiseaseHistory
                                        .DateCheckedListener() {
                                    @Override
                                    public void onDateCheckedListener(Object object) {
                                        setDiseaseHisotyDetails((Map<Integer, Object>) object);
                                    }
                                });
                                // Index 0 exists here because reformPathologyMap was non-empty.
                                // The details of the first ordered date are shown before any
                                // click.
                                Iterator<Map.Entry<String, Map<Integer, Object>>> iterator1 = allPathologyMaps.get(0)
                                        .entrySet().iterator();
                                while (iterator1.hasNext()) {
                                    Map.Entry<String, Map<Integer, Object>> next = iterator1.next();
                                    Map<Integer, Object> value = next.getValue();
                                    setDiseaseHisotyDetails(value);
                                }
                            } else {
                                tvDiseaseNull.setVisibility(View.VISIBLE);
                                rcDiseaseHistoryDate.setVisibility(View.GONE);
                            }
                            //不是从用药重检选择了重整界面过来并且接受结果为空，代表是当前一次的用药重检接受状态是空，显示保存按钮
                            if (TextUtils.isEmpty(operator_name) && TextUtils.isEmpty(accept_flag) &&
                                    mCheckResultType != 3 && mCheckResultType != 2) {
                                titleSaveImage.setVisibility(View.VISIBLE);
                            }
                            //诊断
                            if (mDiagnoseStringBuffer.length() > 0) {
                                tvDiagnoseDetail.setText(mDiagnoseStringBuffer.toString());
                            } else {
                                tvDiagnoseDetail.setText("无");
                            }
                            //根据不同的类型设置显示不同的分类栏目
                            if (mSelfDiagnose.size() > 0) {
                                rcSelfDiagnose.setVisibility(View.VISIBLE);
                                rvType1.setVisibility(View.VISIBLE);
                                ListRecyclerAdapterSelfDiagnose adapter = new ListRecyclerAdapterSelfDiagnose
                                        (mSelfDiagnose, OtherConstants.ALL_DRUG_MAP_CHECK, DrugCheckResultActivity.this.getResources(),
                                                DrugCheckResultActivity.this.getApplicationContext());
                                rcSelfDiagnose.setAdapter(adapter);
                                adapter.canChangeDrug(false);
                            } else {
                                rcSelfDiagnose.setVisibility(View.GONE);
                                rvType1.setVisibility(View.GONE);
                            }
                            if (mCommunityClinic.size() > 0) {
                                rcCommunityClinic.setVisibility(View.VISIBLE);
                                rvType2.setVisibility(View.VISIBLE);
                                // Only the community list under key "0" is deduplicated by drug
                                // name. Each pass of getSingle drops later items sharing the
                                // head's name, and the head moves to list1. Example: names
                                // [A,B,A,B,C] give [A,B,C], keeping the first of each.
                                ArrayList<ReformDetail> aList = mCommunityClinic.get("0");
                                ArrayList<ReformDetail> list = aList == null ? new ArrayList<ReformDetail>() : getSingle(aList);
                                ArrayList<ReformDetail> list1 = new ArrayList<>();
                                while (true) {
                                    if (!list.isEmpty()) {
                                        list = getSingle(list);
                                        ReformDetail reformDetail = list.get(0);
                                        list1.add(reformDetail);
                                        list.remove(0);
                                    } else {
                                        break;
                                    }
                                }

                                // getSingle edits aList in place, leaving it empty after the loop,
                                // so the deduplicated list1 is stored back under "0". Nothing is
                                // written when the key was absent.
                                if (aList != null) {
                                    mCommunityClinic.put("0", list1);
                                }

                                ListRecyclerAdapterSelfDiagnose adapter = new ListRecyclerAdapterSelfDiagnose
                                        (mCommunityClinic, OtherConstants.ALL_DRUG_MAP_CHECK, DrugCheckResultActivity.this.getResources(),
                                                DrugCheckResultActivity.this.getApplicationContext());
                                rcCommunityClinic.setAdapter(adapter);
                                adapter.canChangeDrug(false);
                            } else {
                                rcCommunityClinic.setVisibility(View.GONE);
                                rvType2.setVisibility(View.GONE);
                            }
                            if (mHospitalClinic.size() > 0) {
                                rcHospitalClinic.setVisibility(View.VISIBLE);
                                rvType3.setVisibility(View.VISIBLE);
                                ListRecyclerAdapterSelfDiagnose adapter = new ListRecyclerAdapterSelfDiagnose
                                        (mHospitalClinic, OtherConstants.ALL_DRUG_MAP_CHECK, DrugCheckResultActivity.this.getResources(),
                                                DrugCheckResultActivity.this.getApplicationContext());
                                rcHospitalClinic.setAdapter(adapter);
                                adapter.canChangeDrug(false);
                            } else {
                                rcHospitalClinic.setVisibility(View.GONE);
                                rvType3.setVisibility(View.GONE);
                            }
                            if (mInHospital.size() > 0) {
                                rcInHospital.setVisibility(View.VISIBLE);
                                rvType4.setVisibility(View.VISIBLE);
                                ListRecyclerAdapterSelfDiagnose adapter = new ListRecyclerAdapterSelfDiagnose
                                        (mInHospital, OtherConstants.ALL_DRUG_MAP_CHECK, DrugCheckResultActivity.this.getResources(),
                                                DrugCheckResultActivity.this.getApplicationContext());
                                rcInHospital.setAdapter(adapter);
                                adapter.canChangeDrug(false);
                            } else {
                                rcInHospital.setVisibility(View.GONE);
                                rvType4.setVisibility(View.GONE);
                            }
                            if (mOtherClinic.size() > 0) {
                                rcOtherClinic.setVisibility(View.VISIBLE);
                                rvType5.setVisibility(View.VISIBLE);
                                ListRecyclerAdapterSelfDiagnose adapter = new ListRecyclerAdapterSelfDiagnose
                                        (mOtherClinic, OtherConstants.ALL_DRUG_MAP_CHECK, DrugCheckResultActivity.this.getResources(),
                                                DrugCheckResultActivity.this.getApplicationContext());
                                rcOtherClinic.setAdapter(adapter);
                                adapter.canChangeDrug(false);
                            } else {
                                rcOtherClinic.setVisibility(View.GONE);
                                rvType5.setVisibility(View.GONE);
                            }
                            // The reformation log list and its heading appear only when the server
                            // sent at least one log entry.
                            if (reformLogList != null && reformLogList.size() > 0) {
                                rcCheckLog.setVisibility(View.VISIBLE);
                                tvCheckLog.setVisibility(View.VISIBLE);
                                ListRecyclerAdapterSelfDiagnose adapter = new ListRecyclerAdapterSelfDiagnose
                                        (reformLogList, OtherConstants.DRUG_CHECK_LOG_LIST, DrugCheckResultActivity.this.getResources(),
                                                DrugCheckResultActivity.this.getApplicationContext());
                                rcCheckLog.setAdapter(adapter);
                            } else {
                                rcCheckLog.setVisibility(View.GONE);
                                tvCheckLog.setVisibility(View.GONE);
                            }
                            // tvSafe is shown instead of the list when no check result matched a
                            // known category.
                            if (drugCheckResult.size() > 0) {
                                rcCheckResult.setVisibility(View.VISIBLE);
                                final ListRecyclerAdapterSelfDiagnose adapter = new ListRecyclerAdapterSelfDiagnose
                                        (drugCheckResult, OtherConstants.DRUG_CHECK_RESULT_LIST, DrugCheckResultActivity.this.getResources(),
                                                DrugCheckResultActivity.this.getApplicationContext());
                                rcCheckResult.setAdapter(adapter);
                                tvSafe.setVisibility(View.GONE);
                                // The hint appears only for result types 1–3 with no positive
                                // accepted type. Example: type 2 with accepted -1 (extra missing)
                                // shows it, and accepted 2 hides it.
                                if (mCheckResultType == 1 || mCheckResultType ==
                                        2 || mCheckResultType == 3) //0-正常，2-全部项目已接受，3-重整建议已接受
                                {
                                    if (mAcceptedType > 0) {
                                        tvHint.setVisibility(View.GONE);
                                    } else {
                                        tvHint.setVisibility(View.VISIBLE);
                                    }

                                } else {
                                    tvHint.setVisibility(View.GONE);
                                }
                                // The adapter reports a hide state, and the bottom part is
                                // extended when isHide is false and collapsed when it is true.
                                adapter.addOnRecyclerItemHideOrExtendListener(new ListRecyclerAdapterSelfDiagnose
                                        .OnRecyclerItemHideListener() {
                                    @Override
                                    public void hide(boolean isHide) {
                                        adapter.setBottomHideOrExtend(!isHide);
                                    }
                                });
                            } else {
                                tvHint.setVisibility(View.GONE);
                                tvSafe.setVisibility(View.VISIBLE);
                                rcCheckResult.setVisibility(View.GONE);
                            }
                            // The part of getCurrentTime() before the first space is compared with
                            // the trimmed mDate. Any difference hides the save icon, even if the
                            // earlier check showed it.
                            if (!TextUtils.isEmpty(mDate)) {
                                tvCurrent.setText("您" + mDate.trim() + "的用药情况");
                                String currentTime = CommonUtils.getCurrentTime();
                                String blood_date = currentTime.split(" ")[0];
                                if (!TextUtils.equals(blood_date, mDate.trim())) {
                                    titleSaveImage.setVisibility(View.GONE);
                                }

                            }
                            // Content is revealed and the spinner stopped only after every section
                            // is set up.
                            rvLoading.setVisibility(View.GONE);
                            ivLoading.clearAnimation();
                            llContent.setVisibility(View.VISIBLE);
                            tvNone.setVisibility(View.GONE);
                        }
                    });
                } else {
                    // A non-zero error code shows the empty state. mFirstIn is already false, so
                    // resuming does not retry.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            rvLoading.setVisibility(View.GONE);
                            ivLoading.clearAnimation();
                            llContent.setVisibility(View.GONE);
                            tvNone.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }

            @Override
            public void isFailure(String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The failure path also ends the single load attempt, so the screen stays
                        // on tvNone until it is reopened.
                        mFirstIn = false;
                        rvLoading.setVisibility(View.GONE);
                        ivLoading.clearAnimation();
                        llContent.setVisibility(View.GONE);
                        tvNone.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
        // The spinner is shown and the content hidden before the thread starts. One of the
        // callbacks above hides the spinner again.
        rvLoading.setVisibility(View.VISIBLE);
        CommonUtils.setRotateAnimation(ivLoading);
        llContent.setVisibility(View.GONE);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Picks the request. From the date list with type 2, it asks for details by mMtId
                // and mDate. From the date list with any other type, it asks by date only. From
                // any other source, it asks for details by mMtId and mDate.
                if (TextUtils.equals("is_from_drug_check_date", mStringType)) {
                    if (mCheckResultType == 2) {//2-全部项目已接受，3-重整建议已接受
                        jsonBean.getCheckResultDetails(getApplicationContext(), mMtId, mDate);
                    } else {
                        //从DrugCheckDatesActivity界面过来的
                        jsonBean.getCheckResultDateList(getApplicationContext(), mDate);
                    }
                } else {
                    //从DrugCheckLogsActivity界面过来
                    jsonBean.getCheckResultDetails(getApplicationContext(), mMtId, mDate);
                }
            }
        }).start();
    }

    /**
     * Inner map key 0 holds monitor data and key 1 holds check data. A missing key hides the
     * matching list. It is called from the initial load and on each date click, and every call
     * replaces both adapters.
     */
    private void setDiseaseHisotyDetails(Map<Integer, Object> object) {
        Object monitor = object.get(0);
        if (monitor != null) {
            rcDiseaseHistoryMonitorDetails.setVisibility(View.VISIBLE);
            // The value is an untyped Object from generic deserialization. Serializing it and
            // parsing again with a TypeToken turns it into a typed ArrayList<ReformPathology> for
            // the adapter.
            Gson gson = new Gson();
            String toJson = gson.toJson(monitor);
            ArrayList<ReformPathology> reformPathologies = gson.fromJson(toJson, new TypeToken<ArrayList<ReformPathology>>() {}.getType());
            ListRecyclerAdapterDrugCheckDiseaseHistory ad = new
                    ListRecyclerAdapterDrugCheckDiseaseHistory(reformPathologies,
                    OtherConstants.DRUG_CHECK_DISEASE_HISTORY_MONITOR_DETAILS, getResources(), getApplicationContext());
            rcDiseaseHistoryMonitorDetails.setAdapter(ad);
        } else {
            rcDiseaseHistoryMonitorDetails.setVisibility(View.GONE);
        }

        Object check = object.get(1);
        if (check != null) {
            rcDiseaseHistoryCheckDetails.setVisibility(View.VISIBLE);
            //解析 Integer 到检查结果列表的映射关系
            String jsonObject = GsonUtil.parseToJson(check);
            Map<Integer, ArrayList<ReformPathology>> integerArrayListMap = GsonUtil.parseJsonToMapPathology
                    (jsonObject);
            // The Integer-to-list map is split into single-entry maps, one adapter row per key, in
            // the map's iteration order.
            ArrayList<Map<Integer, ArrayList<ReformPathology>>> maps = new ArrayList<>();
            Iterator<Map.Entry<Integer, ArrayList<ReformPathology>>> iterator = integerArrayListMap
                    .entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Integer, ArrayList<ReformPathology>> next = iterator.next();
                Integer key = next.getKey();
                ArrayList<ReformPathology> value = next.getValue();
                Map<Integer, ArrayList<ReformPathology>> newMap = new HashMap<>();
                newMap.put(key, value);
                maps.add(newMap);

            }
            ListRecyclerAdapterDrugCheckDiseaseHistory ad = new ListRecyclerAdapterDrugCheckDiseaseHistory
                    (maps, OtherConstants.DRUG_CHECK_DISEASE_HISTORY_CHECK_DETAILS, getResources(), getApplicationContext());
            rcDiseaseHistoryCheckDetails.setAdapter(ad);
        } else {
            rcDiseaseHistoryCheckDetails.setVisibility(View.GONE);
        }
    }

    @Override
    public void initParms(Bundle parms) {

    }

    /**
     * Returns 0 because the layout is set in onCreate through setContentView.
     */
    @Override
    public int bindLayout() {
        return 0;
    }

    @Override
    public void initView(View view) {

    }

    /**
     * Each RecyclerView gets its own LinearLayoutManager, since a manager can be attached to only
     * one RecyclerView. The vertical ones refuse vertical scrolling, so the lists lay out fully
     * and the page scrolls as one inside the NestedScrollView.
     */
    @Override
    public void doBusiness(Context mContext) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(DrugCheckResultActivity.this,
                LinearLayoutManager.HORIZONTAL, false);
        // This horizontal manager is later replaced on the same view by linearLayoutManager8,
        // which is the one in effect.
        rcDiseaseHistoryDate.setLayoutManager(linearLayoutManager);

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getApplicationContext(),
                LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getApplicationContext(),
                LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(getApplicationContext(),
                LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        LinearLayoutManager linearLayoutManager4 = new LinearLayoutManager(getApplicationContext(),
                LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        LinearLayoutManager linearLayoutManager5 = new LinearLayoutManager(getApplicationContext(),
                LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        LinearLayoutManager linearLayoutManager6 = new LinearLayoutManager(getApplicationContext(),
                LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        LinearLayoutManager linearLayoutManager7 = new LinearLayoutManager(getApplicationContext(),
                LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // The only horizontal manager left scrollable; it is used for the disease-history date
        // strip.
        LinearLayoutManager linearLayoutManager8 = new LinearLayoutManager(getApplicationContext(),
                LinearLayoutManager.HORIZONTAL, false);

        LinearLayoutManager linearLayoutManager9 = new LinearLayoutManager(getApplicationContext(),
                LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        LinearLayoutManager linearLayoutManager10 = new LinearLayoutManager(getApplicationContext(),
                LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rcSelfDiagnose.setLayoutManager(linearLayoutManager1);

        rcCommunityClinic.setLayoutManager(linearLayoutManager2);

        rcHospitalClinic.setLayoutManager(linearLayoutManager3);

        rcInHospital.setLayoutManager(linearLayoutManager4);

        rcOtherClinic.setLayoutManager(linearLayoutManager5);

        rcCheckLog.setLayoutManager(linearLayoutManager6);

        rcCheckResult.setLayoutManager(linearLayoutManager7);

        rcDiseaseHistoryDate.setLayoutManager(linearLayoutManager8);

        rcDiseaseHistoryCheckDetails.setLayoutManager(linearLayoutManager9);

        rcDiseaseHistoryMonitorDetails.setLayoutManager(linearLayoutManager10);
        // Result types 2 and 3 hide the save icon before any data loads. The load callback keeps
        // it hidden for these types too.
        if (mCheckResultType == 3 || mCheckResultType == 2) {
            titleSaveImage.setVisibility(View.GONE);
        }
        if (mCheckResultType == 3) {
            tvAcceptType.setVisibility(View.VISIBLE);
            tvAcceptType.setText("已发送给医生");
        } else if (mCheckResultType == 2) {
            titleSaveImage.setVisibility(View.GONE);
            if (mAcceptedType == 1) {
                rvBottom.setVisibility(View.VISIBLE);
                tvAcceptType.setVisibility(View.GONE);
            } else if (mAcceptedType == 3) {
                rvBottom.setVisibility(View.GONE);
                tvAcceptType.setVisibility(View.VISIBLE);
                tvAcceptType.setText("已接受他人重整结果");
            } else if (mAcceptedType == 2) {
                rvBottom.setVisibility(View.GONE);
                tvAcceptType.setVisibility(View.VISIBLE);
                tvAcceptType.setText("已接受此重整结果");
            } else if (mAcceptedType == 0) {
                tvAcceptType.setText("已发送给医生");
            }
            // Forces the label visible for every type-2 case, including accepted 1, where the
            // first chain had hidden it.
            tvAcceptType.setVisibility(View.VISIBLE);
            if (mAcceptedType == 1) {
                tvAcceptType.setText("已发送给医生");
            } else if (mAcceptedType == 2) {
                tvAcceptType.setText("已接受此医生重整");
            } else if (mAcceptedType == 3) {
                tvAcceptType.setText("已接受他人重整");
            }
        }
    }

    @OnClick({R.id.title_img_back, R.id.tv_accept, R.id.tv_recheck, R.id.title_save_image, R.id.iv_first, R.id.rv_feed_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_back:
                finish();
                break;
            case R.id.tv_accept:
                // Ignored until a successful load has set mReformMaster, whose id the accept
                // request needs.
                if (mReformMaster == null) {
                    break;
                }
                final JsonBean jsonBean = new JsonBean();
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(String response) {
                        final CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(response, CommonNetEntity.class);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Runs for any parsed response, restoring the content before the
                                // error code is checked. A non-zero code therefore ends with the
                                // content visible and no toast.
                                rvLoading.setVisibility(View.GONE);
                                ivLoading.clearAnimation();
                                llContent.setVisibility(View.VISIBLE);
                            }
                        });
                        int errorCode = commonNetEntity.getErrorCode();
                        if (errorCode == 0) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    rvLoading.setVisibility(View.GONE);
                                    ivLoading.clearAnimation();
                                    llContent.setVisibility(View.VISIBLE);
                                    ToastUtil.showToast("保存成功");
                                    // Tells other screens that the result was accepted before
                                    // closing this one.
                                    EventBus.getDefault().post(new BloodChooseDate("", OtherConstants.ACCEPTED_CHECK_RESULT));
                                    finish();
                                }
                            });
                        }
                    }

                    @Override
                    public void isFailure(String error) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                rvLoading.setVisibility(View.GONE);
                                ivLoading.clearAnimation();
                                ToastUtil.showToast("保存失败");
                                llContent.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                });
                // The content is hidden and the spinner started on the UI thread before the
                // background request begins.
                llContent.setVisibility(View.GONE);
                rvLoading.setVisibility(View.VISIBLE);
                CommonUtils.setRotateAnimation(ivLoading);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        jsonBean.acceptCheckResult(getApplicationContext(), mReformMaster.getId());
                    }
                }).start();
                break;
            case R.id.tv_recheck:
                // Same shape as accept, but it sends a recheck request and posts
                // RECHECK_CHECK_RESULT without a success toast.
                if (mReformMaster == null) {
                    break;
                }
                final JsonBean jsonBean1 = new JsonBean();
                jsonBean1.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(String response) {
                        final CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(response, CommonNetEntity.class);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                rvLoading.setVisibility(View.GONE);
                                ivLoading.clearAnimation();
                                llContent.setVisibility(View.VISIBLE);
                            }
                        });
                        int errorCode = commonNetEntity.getErrorCode();
                        if (errorCode == 0) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    rvLoading.setVisibility(View.GONE);
                                    ivLoading.clearAnimation();
                                    llContent.setVisibility(View.VISIBLE);
                                    EventBus.getDefault().post(new BloodChooseDate("", OtherConstants.RECHECK_CHECK_RESULT));
                                    finish();
                                }
                            });
                        }
                    }

                    @Override
                    public void isFailure(String error) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                rvLoading.setVisibility(View.GONE);
                                ivLoading.clearAnimation();
                                ToastUtil.showToast("保存失败");
                                llContent.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                });
                llContent.setVisibility(View.GONE);
                rvLoading.setVisibility(View.VISIBLE);
                CommonUtils.setRotateAnimation(ivLoading);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        jsonBean1.sendToReCheckResult(getApplicationContext(), mReformMaster.getId());
                    }
                }).start();
                break;
            case R.id.title_save_image:
                // The dialog is offset by half the screen size minus a margin. Example: a
                // 1080-pixel width with margin_48 resolving to 96 gives x = 444, and a 1920-pixel
                // height with margin_100 resolving to 200 gives y = -760.
                WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
                int width = wm.getDefaultDisplay().getWidth();
                int height = wm.getDefaultDisplay().getHeight();
                SaveOrChangeDialog dialog = new SaveOrChangeDialog(this, R.style.dialogDelete);
                Window win = dialog.getWindow();
                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                params.x = width / 2 - CommonUtils.getDimens(R.dimen.margin_48);
                params.y = -(height / 2 - CommonUtils.getDimens(R.dimen.margin_100));
                win.setAttributes(params);
                dialog.setCanceledOnTouchOutside(true);
                // The onEventMainThread case keyed on this same constant handles a save or delete
                // choice.
                dialog.setStyle(OtherConstants.DELETE_OR_SAVE_CHECK_RESULT);
                dialog.show();
                break;
            case R.id.iv_first:
                ivFirst.setVisibility(View.GONE);
                // Stores false so the overlay stays hidden on later visits, because onCreate reads
                // this key into mIsFirstIn.
                PreferenceUtils.putBoolean(getApplicationContext(), "is_first_in_check_result", false);
                break;
            case R.id.rv_feed_back:
                // The chooser is set to the feedback style. The choice is handled in
                // onEventMainThread under the time value "405".
                ChooseAllergyType chooseAllergyType = new ChooseAllergyType(this);
                chooseAllergyType.setStyle(OtherConstants.DRUG_GUIDE_FEED_BACK, false);
                chooseAllergyType.show();
                break;
        }
    }

    // 效果反馈
    private void acceptedOrFeedBack() {
        // Sends mMtId, mHasAccepted and mFeedBack. Only the spinner is shown, and the content
        // stays visible. The label set beforehand is not reverted when the request fails or
        // returns a non-zero code; those cases only toast "请求失败".
        JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String response) {
                CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(response, CommonNetEntity.class);
                int errorCode = commonNetEntity.getErrorCode();
                if (errorCode == 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            rvLoading.setVisibility(View.GONE);
                            ivLoading.clearAnimation();
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            rvLoading.setVisibility(View.GONE);
                            ivLoading.clearAnimation();
                            ToastUtil.showToast(getApplicationContext(), "请求失败");
                        }
                    });

                }
            }

            @Override
            public void isFailure(String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        rvLoading.setVisibility(View.GONE);
                        ivLoading.clearAnimation();
                        ToastUtil.showToast(getApplicationContext(), "请求失败");
                    }
                });
            }
        });
        rvLoading.setVisibility(View.VISIBLE);
        CommonUtils.setRotateAnimation(ivLoading, getApplicationContext());
        new Thread(new Runnable() {
            @Override
            public void run() {
                jsonBean.accepteDrugGuide(getApplicationContext(), mMtId, mHasAccepted, mFeedBack);
            }
        }).start();
    }
    /**
     * Handles BloodChooseDate events on the main thread. A time of "405" carries a feedback choice
     * in style. Any other time is matched on style, with the time holding the save or delete
     * label.
     */
    public void onEventMainThread(BloodChooseDate date) {
        if (date != null) {
            int style = date.getStyle();
            if (TextUtils.equals(date.getTime(), "405")) {
                // Records the chosen effect code and marks the guide as accepted (2) before
                // sending. Example: style 2 sets the label to "病情好转" and sends effect 2.
                mFeedBack = style;
                mHasAccepted = 2;//2-接受
                if (style == 1) {
                    tvFeedBack.setText("病情痊愈");
                } else if (style == 2) {
                    tvFeedBack.setText("病情好转");
                } else if (style == 3) {
                    tvFeedBack.setText("病情恶化");
                } else if (style == 4) {
                    tvFeedBack.setText("病情无明显变化");
                }
                acceptedOrFeedBack();
            } else {
                switch (style) {
                    case OtherConstants.DELETE_OR_SAVE_CHECK_RESULT:
                        String saveOrDelete = date.getTime();
                        // Saving asks for confirmation first. Cancel does nothing, and confirm
                        // calls saveCheckResult.
                        if (TextUtils.equals("保存", saveOrDelete)) {
                            AlertDialog.Builder dialog = new AlertDialog.Builder(this);//创建对话框
                            dialog.setMessage("确定保存吗？");
                            dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    saveCheckResult();
                                }
                            });
                            dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                            dialog.show();//显示对话框
                        } else if (TextUtils.equals("删除", saveOrDelete)) {
                            // From any source other than the date list, "delete" saves first and
                            // relies on the flag to chain into sendToDoctor. From the date list,
                            // it opens the doctor list directly.
                            mClickedSendToDoctor = true;
                            if (!TextUtils.equals("is_from_drug_check_date", mStringType)) {
                                saveCheckResult();
                            } else {
                                sendToDoctor();
                            }
                        }
                        break;
                }
            }
        }
    }

    /**
     * Saves the loaded master record by id. On error code 0 it either chains into sendToDoctor
     * (flag set) or toasts and finishes. A non-zero code only restores the content.
     */
    private void saveCheckResult() {
        JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String response) {
                final CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(response, CommonNetEntity.class);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        rvLoading.setVisibility(View.GONE);
                        ivLoading.clearAnimation();
                        llContent.setVisibility(View.VISIBLE);
                    }
                });
                int errorCode = commonNetEntity.getErrorCode();
                if (errorCode == 0) {
                    // The flag is cleared before sending, so a later plain save finishes normally
                    // instead of opening the doctor list again.
                    if (mClickedSendToDoctor) {
                        mClickedSendToDoctor = false;
                        sendToDoctor();
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                rvLoading.setVisibility(View.GONE);
                                ivLoading.clearAnimation();
                                llContent.setVisibility(View.VISIBLE);
                                ToastUtil.showToast("保存成功");
                                finish();
                            }
                        });
                    }
                }
            }

            @Override
            public void isFailure(String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        rvLoading.setVisibility(View.GONE);
                        ivLoading.clearAnimation();
                        ToastUtil.showToast("保存失败");
                        llContent.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
        llContent.setVisibility(View.GONE);
        rvLoading.setVisibility(View.VISIBLE);
        CommonUtils.setRotateAnimation(ivLoading);
        new Thread(new Runnable() {
            @Override
            public void run() {
                jsonBean.saveCheckResultDetails(getApplicationContext(), mReformMaster.getId());
            }
        }).start();
    }

    private void sendToDoctor() {
        // Passes the first check problem name and the server master id. "monitor_type" carries an
        // int here, while this activity reads that key as a String date.
        Intent intent = new Intent(DrugCheckResultActivity.this, GetDoctorListActivity.class);
        intent.putExtra("monitor_details_type", mCheckItem);
        intent.putExtra("monitor_type", mMtId);
        startActivity(intent);
    }

    /**
     * Builds the remark list once over mDrugGuideRemarkDtos. Later calls only notify, because the
     * adapter shares that list.
     */
    private void setDrugGuideRemarkAdapter() {
        if (mDrugGuideRemarkAdapter == null) {
            rcDrugGuide.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager6 = new LinearLayoutManager(getApplicationContext(),
                    LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            rcDrugGuide.setLayoutManager(linearLayoutManager6);
            mDrugGuideRemarkAdapter = new ListRecyclerAdapterSelfDiagnoseGuide(mDrugGuideRemarkDtos, OtherConstants.DRUG_GUIDE_TIME, getResources(), getApplicationContext());
            mDrugGuideRemarkAdapter.addOnRecyclerItemHideOrExtendListener(new ListRecyclerAdapterSelfDiagnoseGuide
                    .OnRecyclerItemHideListener() {
                @Override
                public void hide(boolean isHide) {
                    mDrugGuideRemarkAdapter.setBottomHideOrExtend(!isHide);
                }
            });
            rcDrugGuide.setAdapter(mDrugGuideRemarkAdapter);
        } else {
            mDrugGuideRemarkAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same lazy pattern as the remark adapter, but over mAllTips with the DRUG_GUIDE_TIPS2 style.
     */
    private void setDrugTipsAdapter() {
        if (mDrugTipsAdapter == null) {
            rcDrugTips.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager7 = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            rcDrugTips.setLayoutManager(linearLayoutManager7);
            mDrugTipsAdapter = new ListRecyclerAdapterSelfDiagnoseGuide(mAllTips, OtherConstants.DRUG_GUIDE_TIPS2, getResources(), getApplicationContext());
            mDrugTipsAdapter.addOnRecyclerItemHideOrExtendListener(new ListRecyclerAdapterSelfDiagnoseGuide
                    .OnRecyclerItemHideListener() {
                @Override
                public void hide(boolean isHide) {
                    mDrugTipsAdapter.setBottomHideOrExtend(!isHide);
                }
            });
            rcDrugTips.setAdapter(mDrugTipsAdapter);
        } else {
            mDrugTipsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Lets another screen close this one by posting the string "finish_check_result" on the bus.
     */
    public void onEventMainThread(String finish) {
        if (TextUtils.equals("finish_check_result", finish)) {
            finish();
        }
    }

    /*
    * 通过迭代器移除列表中与第一个药品同名的后续项，返回同一个列表*/
    public static ArrayList<ReformDetail> getSingle(ArrayList<ReformDetail> list) {
        // The returned list is the argument itself, edited in place. The outer loop runs only once
        // because the inner loop exhausts the iterator. Example: names [A,B,A,C] become [A,B,C],
        // while [A,B,B] stays unchanged because only the head's duplicates are removed.
        ArrayList<ReformDetail> reForestList = list;
        Iterator<ReformDetail> it = reForestList.iterator();
        while (it.hasNext()) {
            ReformDetail x = it.next();
            while (it.hasNext()) {
                ReformDetail y = it.next();
                if (x.getDrug_name().equals(y.getDrug_name())) {
                    it.remove();
                }
            }
        }
        return reForestList;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the analytics page started in onResume, keeping the two calls paired.
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("DrugCheckResultActivity");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate, so a finished activity no longer receives bus events.
        EventBus.getDefault().unregister(this);
    }
}
