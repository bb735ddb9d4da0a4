/*
 * Shows the detail screen for one medication reconciliation (用药重整). Its main ListView has a header
 * with per-source diagnoses and a nested drug list, body rows of check results, and footers for a
 * "safe" notice and, in detail mode, a change log. Data comes from one of two places: a JSON
 * DrugEntity passed in the Intent, or, when the "disease_id" extra is non-empty, a network fetch
 * started from onResume. Both paths split server maps by drug source type into self, community,
 * hospital clinic and in-hospital order. Edits returned from AddDrugActivity over EventBus are
 * tracked in create, update and delete lists, which are then sent for a recheck, saved, or posted
 * back to the caller.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.adapter.CheckMedicalInfoAdapter;
import com.elvano.healthyarchives.com.jklc.adapter.CheckResultDetailsAdapter;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.dialog.SaveOrChangeDialog;
import com.elvano.healthyarchives.com.jklc.entity.AddDrugEntity;
import com.elvano.healthyarchives.com.jklc.entity.CheckResultEntity;
import com.elvano.healthyarchives.com.jklc.entity.CheckResultEntry;
import com.elvano.healthyarchives.com.jklc.entity.CheckResultHelp;
import com.elvano.healthyarchives.com.jklc.entity.CheckResultToOrigEntity;
import com.elvano.healthyarchives.com.jklc.entity.DrugEntity;
import com.elvano.healthyarchives.com.jklc.entity.DrugUseInformation;
import com.elvano.healthyarchives.com.jklc.entity.GetCheckResultById;
import com.elvano.healthyarchives.com.jklc.entity.ReformDetail;
import com.elvano.healthyarchives.com.jklc.entity.ReformLog;
import com.elvano.healthyarchives.com.jklc.entity.ReformMaster;
import com.elvano.healthyarchives.com.jklc.entity.TestReformContainer;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodChooseDate;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 用药重整详情
 */
public class CheckResultDetails extends AppCompatActivity implements View.OnClickListener {
    private ImageView mIvBack;
    private TextView mTvTitle;
    private ListView mLvResultDetails;
    private CheckResultDetailsAdapter checkResultDetailsAdapter;
    private View mFoot;
    /**
     * Source type from the "drug_source_type" extra, -1 when absent. Rows whose drug_source_type
     * equals it are treated as this screen's own source when lists are classified and when rows
     * are flagged for deletion.
     */
    private int mDrugType;

    private ArrayList<CheckResultHelp> alHelp = new ArrayList<>();
    private View mTvSafe;
    private boolean isResult = false;

    private LinearLayout mLlMedicalInfo;
    private ListView mLvMedicalInfos;
    /**
     * Shared backing list for every CheckResultDetailsAdapter built by setCheckResult, so it must
     * be refilled before that method is called.
     */
    ArrayList<CheckResultEntry> allCheckResult= new ArrayList<>();
    private View mListHead;
    private RelativeLayout mRvSelfDrug;
    private RelativeLayout mRvCommunityClinic;
    private RelativeLayout mRvHospitalClinic;
    private RelativeLayout mRvHospitalStay;
    private TextView mTvSelfContent;
    private TextView mTvCommunityContent;
    private TextView mTvHospitalContent;
    private TextView mTvHospitalStayContent;
    private View mListFoot;
    private ListView mLvRecord;
    private GetCheckResultById resultById;
    private RelativeLayout mRvContent;
    private View mIvLoading;
    private View mRvLoading;
    private RelativeLayout mRvRecheck;
    /**
     * Row currently being edited in AddDrugActivity. Null means the next AddDrugEntity event is a
     * new drug and not a replacement.
     */
    private ReformDetail mChangeDrugInfo;
    /**
     * Pending changes sent by requestRecheckDrug and saveCheckResult. setDrugInfo(Map) clears the
     * create and update lists on every render, but the delete list keeps growing across renders.
     */
    ArrayList<ReformDetail> mUpdateList = new ArrayList<>();
    ArrayList<ReformDetail> mCreateList = new ArrayList<>();
    ArrayList<ReformDetail> mDeleteList = new ArrayList<>();
    /**
     * Set when a drug row is opened for editing, so that onStop posts that row over EventBus once
     * this activity is covered.
     */
    private boolean mIsSendToChange = false;
    /**
     * Edit mode. While false, clicks and long clicks on the nested drug list do nothing. The "删除"
     * dialog action sets it and a successful recheck clears it.
     */
    private boolean isChange = false;
    /**
     * Drug usage list from the Intent payload. When it is non-empty, setDrugShowAdapter flags this
     * source's drugs that are absent from it.
     */
    private ArrayList<DrugUseInformation> mDrugUseInformation;
    private TestReformContainer mTestReformContainer;
    /**
     * True only between setDrugInfo(DrugEntity) and the first setDrugShowAdapter call, which then
     * runs its one-time comparison against mDrugUseInformation.
     */
    private boolean mIsFromOutside;
    private boolean mIsToOrig = false;
    private ImageView mTitleImage;
    private TextView mTvDrugNone;
    private CheckResultToOrigEntity mCheckResultToOrigEntity;
    private ArrayList<ReformDetail> mOlderList;
    /**
     * Master record id from the last container rendered. saveCheckResult sends it with the three
     * change lists.
     */
    private int mReformMasterId;
    private TextView mTitleChange;
    /**
     * Drug codes flagged for deletion by the first comparison. Later renders re-apply the "YES"
     * flag to rows whose code is in this list.
     */
    private ArrayList<String> mOtherDrugs = new ArrayList<>();
    private ArrayList<ReformDetail> allShowDrugInfo;
    /**
     * Keeps onResume from refetching. Both fetch callbacks clear it, whether the fetch succeeded
     * or failed.
     */
    private boolean mIsFirstIn = true;
    private DrugEntity mDrugEntity;
    private ArrayList<TestReformContainer> mAl;
    private RelativeLayout mRvCheckResult;
    /**
     * Records that a recheck was requested. sendToOther passes it to the receiver.
     */
    private boolean mIsChecked = false;
    private TextView mTvCurrentTitle;
    private TextView mTvDiagnoseNone;
    /**
     * Holds the "disease_id" extra. A non-empty value switches the screen into detail mode: the
     * log footer is added, data is fetched on resume, and saving goes to the server instead of
     * back to the caller.
     */
    private String mDate;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_result_details_list);
        // The extra is optional. Without it mDrugEntity stays null and the screen relies on the
        // date-based fetch.
        String jsonBean = getIntent().getStringExtra("druguseinformation");
        if (!TextUtils.isEmpty(jsonBean)) {
            mDrugEntity = GsonUtil.parseJsonToBean(jsonBean, DrugEntity.class);
        }
        // Registered before any data is rendered so the AddDrugEntity and BloodChooseDate handlers
        // below can receive events. onDestroy unregisters.
        EventBus.getDefault().register(this);
        mDate = getIntent().getStringExtra("disease_id");
        mDrugType = getIntent().getIntExtra("drug_source_type", -1);
        // Must run before setDrugInfo, because rendering writes into the header views created
        // here.
        initView2();

        if (mDrugEntity != null) {
            setDrugInfo(mDrugEntity);
        }
        setWindowStatusBarColor(this,R.color.white);
    }



    /**
     * From API 21 the window draws its own status bar background in the given color. From API 23
     * the light status bar flag switches the icons to dark so they stay visible on white. Any
     * exception is printed and ignored, so a styling failure never stops the screen from opening.
     */
    public  void setWindowStatusBarColor(Activity activity, int colorResId){
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(activity.getResources().getColor(colorResId));
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.getWindow().getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers the result listener first and only then issues the request for the given date id.
     * setData and the loading teardown are both sent to the UI thread, so this method can be
     * called from the worker thread started in onResume.
     */
    private void getDetailsInfos(String disease_id) {
        JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String result) {
                resultById = GsonUtil.parseJsonToBean(result, GetCheckResultById.class);
                // Rows are populated only for a parsed response with error code 0. The loading
                // overlay is still removed below in every case, so a rejected response leaves the
                // content empty, not stuck on loading.
                if (resultById!=null&&resultById.getErrorCode() == 0) {

                    setData();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mIsFirstIn = false;
                        mIvLoading.clearAnimation();
                        mRvLoading.setVisibility(View.GONE);
                        mLvResultDetails.setVisibility(View.VISIBLE);
                        mRvContent.setVisibility(View.VISIBLE);
                    }
                });

            }

            @Override
            public void isFailure(String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mIsFirstIn = false;
                        mIvLoading.clearAnimation();
                        mRvLoading.setVisibility(View.GONE);
                        mLvResultDetails.setVisibility(View.VISIBLE);
                        ToastUtil.showToast("网络请求失败");
                    }
                });
            }

        });
        jsonBean.getCheckResultByDate(disease_id);
    }

    // 实例化 View
    private void initView2() {
        // Used only below, in the date comparison that decides whether the edit image is shown.
        String currentTime = CommonUtils.getCurrentTime();
        mFoot = View.inflate(getApplicationContext(), R.layout.foot_check_result_salf, null);
        mTvSafe = mFoot.findViewById(R.id.tv_safe);
        mIvBack = (ImageView) findViewById(R.id.title_img_back);


        mTvTitle = (TextView) findViewById(R.id.title_text);
        mTvTitle.setText("用药重整详情");
        mTitleChange = (TextView) findViewById(R.id.title_entry);
        mTitleImage = (ImageView) findViewById(R.id.title_entry_image);
        mIvLoading = findViewById(R.id.iv_loading);
        mRvLoading = findViewById(R.id.rv_loading);

        // The header holds the diagnosis rows, the nested drug list and the recheck and result
        // switches. It is attached to the outer list, so its parts scroll with the check results.
        mListHead = View.inflate(this, R.layout.activity_check_result_details_head, null);
        mLvMedicalInfos = (ListView) mListHead.findViewById(R.id.lv_medical_info);
        mLvResultDetails = (ListView) findViewById(R.id.lv_details);
        mRvContent = (RelativeLayout) findViewById(R.id.rv_content);

        mRvSelfDrug = (RelativeLayout) mListHead.findViewById(R.id.rv_self_drug);
        mRvCommunityClinic = (RelativeLayout) mListHead.findViewById(R.id.rv_community_clinic);
        mRvHospitalClinic = (RelativeLayout) mListHead.findViewById(R.id.rv_hospital_clinic);
        mRvHospitalStay = (RelativeLayout) mListHead.findViewById(R.id.rv_hospital_stay);

        mTvSelfContent = (TextView) mListHead.findViewById(R.id.diagnose_from_self_content);
        mTvCurrentTitle = (TextView) mListHead.findViewById(R.id.tv_current_title);
        mTvCommunityContent = (TextView) mListHead.findViewById(R.id.diagnose_from_community_content);
        mTvHospitalContent = (TextView) mListHead.findViewById(R.id.diagnose_from_hospital_content);
        mTvHospitalStayContent = (TextView) mListHead.findViewById(R.id.diagnose_from_hospital_stay_content);
        mTvDiagnoseNone = (TextView) mListHead.findViewById(R.id.tv_diagnose_none);
        mTvDrugNone = (TextView) mListHead.findViewById(R.id.tv_drug_none);


        mRvRecheck = (RelativeLayout) mListHead.findViewById(R.id.rv_drug_recheck);
        mRvRecheck.setVisibility(View.GONE);
        mRvCheckResult = (RelativeLayout) mListHead.findViewById(R.id.rv_check_result);
        mRvCheckResult.setVisibility(View.VISIBLE);

        // Installs an adapter over the still-empty allCheckResult, so the outer list has an
        // adapter before any data arrives.
        setCheckResult();
        mLvResultDetails.addHeaderView(mListHead);
        mLvResultDetails.addFooterView(mFoot);

        mLvMedicalInfos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Works only in edit mode. The row is remembered so the AddDrugEntity that comes
                // back replaces it, and mIsSendToChange makes onStop post the row over EventBus.
                if (isChange) {
                    mChangeDrugInfo = (ReformDetail) mLvMedicalInfos.getAdapter().getItem(position);
                    mIsSendToChange = true;
                    Intent intent = new Intent(CheckResultDetails.this, AddDrugActivity.class);
                    intent.putExtra("is_change_data", mIsSendToChange);
                    startActivity(intent);
                }
            }
        });
        mLvMedicalInfos.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                if (isChange) {

                    AlertDialog.Builder dialog = new AlertDialog.Builder(CheckResultDetails.this);
                    dialog.setMessage("确定删除吗？");
                    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // The nested list has no header, so the position maps straight to the
                            // adapter item.
                            final ReformDetail item = (ReformDetail) mLvMedicalInfos.getAdapter().getItem(position);
                            String drug_code = item.getDrug_code();
                            allShowDrugInfo.remove(item);
                            item.getIsToDelete();
                            // Drops the first matching code so later renders no longer mark a drug
                            // that is already gone.
                            if (mOtherDrugs.size() > 0) {
                                for (int i = 0; i < mOtherDrugs.size(); i++) {
                                    String s = mOtherDrugs.get(i);
                                    if (TextUtils.equals(s, drug_code)) {
                                        mOtherDrugs.remove(i);
                                        break;
                                    }
                                }
                            }
                            // Rebuilds the nested adapter at once so the deleted row disappears
                            // before the change lists are updated.
                            setDrugShowAdapter();
                            int id1 = item.getId();
                            int master_id = item.getMaster_id();

                            // Only rows with a server id need bookkeeping. Rows with id 0 were
                            // never saved, so they only leave the display and the create list.
                            mCreateList.remove(item);
                            if (id1 != 0) {
                                // Rows with master_id -999 are taken out of the update list and
                                // never sent for deletion. For any other saved row, for example id
                                // 12 with master_id 5, the row is queued in mDeleteList.
                                if (master_id == -999) {
                                    mUpdateList.remove(item);
                                } else {
                                    mDeleteList.add(item);
                                }
                                if (mUpdateList.contains(item)) {
                                    mUpdateList.remove(item);
                                }
                                if (mCreateList.contains(item)) {
                                    mCreateList.remove(item);
                                }

                            }
                        }
                    });

                    dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            return;
                        }
                    });
                    dialog.show();

                }
                // Returning true consumes the long press even outside edit mode, so a normal click
                // never fires after it.
                return true;
            }
        });
        // 有详情就是详情页面 反之 详情数据从上面的activity获取
        if (!TextUtils.isEmpty(mDate)) {
            // The change-log footer exists only in detail mode. mLvRecord is only set here, and
            // setData fills it.
            mListFoot = View.inflate(this, R.layout.foot_check_result, null);
            mLvRecord = (ListView) mListFoot.findViewById(R.id.lv_monitor_record);
            mLvResultDetails.addFooterView(mListFoot);
            // The outer list stays hidden behind a spinner until getDetailsInfos finishes.
            mRvLoading.setVisibility(View.VISIBLE);
            mLvResultDetails.setVisibility(View.GONE);
            CommonUtils.setRotateAnimation(mIvLoading);

            // 详情进来的 只有今天的用药重整可以修改  其余的只能查看
            if (CommonUtils.compare_date2(mDate, currentTime) == 3) {
                mTitleImage.setVisibility(View.VISIBLE);
            } else {
                mTitleImage.setVisibility(View.GONE);
            }
        }
        mTitleChange.setOnClickListener(this);
        mIvBack.setOnClickListener(this);
        mRvRecheck.setOnClickListener(this);
        mTitleImage.setOnClickListener(this);
    }


    @Override
    protected void onResume() {
        super.onResume();

        // In detail mode the first resume fetches the record on a new thread. Later resumes, such
        // as returning from AddDrugActivity, keep the local edits instead of reloading.
        if (!TextUtils.isEmpty(mDate)) {
            // 网络请求开始刷新
            if (mIsFirstIn) {
                mRvLoading.setVisibility(View.VISIBLE);
                mRvContent.setVisibility(View.GONE);
                CommonUtils.setRotateAnimation(mIvLoading);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        getDetailsInfos(mDate);
                    }
                }).start();
            }
        }

        // Page analytics are started here and ended in onPause under the same page name.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("CheckResultDetails");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("CheckResultDetails");
    }

    /**
     * Reads the fields of resultById and updates views inside runOnUiThread, because it is called
     * from the network callback.
     */
    private void setData() {
        if (resultById != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ReformMaster reformMaster = resultById.getReformMaster();
                    setDiagnose(reformMaster);
                    String create_date = reformMaster.getCreate_date();
                    // Builds the "您 … 的用药情况" title from the master record's create date.
                    mTvCurrentTitle.setText("您 " + create_date + " 的用药情况");
                    Map<String, ArrayList<ReformDetail>> detailMap = resultById.getDetailMap();
                    setDrugInfo(detailMap);

                    Map<Integer, ArrayList<CheckResultEntry>> checkInfos = resultById.getCheckResultMap();
                    setCheckResultInfo(checkInfos);

                    ArrayList<ReformLog> reformLogList = resultById.getReformLogList();
                    // The log adapter is set only when logs exist. Resizing the nested list lets
                    // all of its rows show inside the footer.
                    if (reformLogList != null && reformLogList.size() > 0) {
                        RecordAdapter recordAdapter = new RecordAdapter(reformLogList);
                        mLvRecord.setAdapter(recordAdapter);
                        setListViewHeightBasedOnChildren(mLvRecord);
                    }
                }
            });
        }
    }

    /**
     * Groups check results by the source type of each map value's first entry, on the assumption
     * that every entry in one value shares that type. Values with another type are dropped. Groups
     * are appended in the order self (TYPE0), community (TYPE3), hospital clinic (TYPE2),
     * in-hospital (TYPE1). For example, values of types 1 and 3 come out with community first and
     * in-hospital second.
     */
    private void setCheckResultInfo(Map<Integer, ArrayList<CheckResultEntry>> checkInfos) {
        if (checkInfos != null && checkInfos.size() > 0) {

            allCheckResult.clear();
            ArrayList<CheckResultEntry> selfList = new ArrayList<>();
            ArrayList<CheckResultEntry> communityList = new ArrayList<>();
            ArrayList<CheckResultEntry> hospitalList = new ArrayList<>();
            ArrayList<CheckResultEntry> inHospitalList = new ArrayList<>();



            if (checkInfos.size() > 0) {
                Set<Map.Entry<Integer, ArrayList<CheckResultEntry>>> entries = checkInfos.entrySet();
                Iterator<Map.Entry<Integer, ArrayList<CheckResultEntry>>> iterator = entries.iterator();
                while (iterator.hasNext()) {
                    Map.Entry<Integer, ArrayList<CheckResultEntry>> next = iterator.next();
                    ArrayList<CheckResultEntry> value = next.getValue();
                    if (value != null && value.size() > 0) {
                        CheckResultEntry checkResultEntry = value.get(0);
                        int drugSourceType = checkResultEntry.getDrugSourceType();
                        switch (drugSourceType) {
                            case OtherConstants.DRUG_SOURCE_TYPE0:
                                selfList.addAll(value);
                                break;
                            case OtherConstants.DRUG_SOURCE_TYPE1:
                                inHospitalList.addAll(value);
                                break;
                            case OtherConstants.DRUG_SOURCE_TYPE2:
                                hospitalList.addAll(value);
                                break;
                            case OtherConstants.DRUG_SOURCE_TYPE3:
                                communityList.addAll(value);
                                break;
                        }
                    }
                }
                if (selfList.size() > 0) {
                    allCheckResult.addAll(selfList);
                }
                if (communityList.size() > 0) {
                    allCheckResult.addAll(communityList);
                }
                if (hospitalList.size() > 0) {
                    allCheckResult.addAll(hospitalList);
                }
                if (inHospitalList.size() > 0) {
                    allCheckResult.addAll(inHospitalList);
                }
            }
            // A fresh adapter is built over the refilled shared list. The "safe" footer is hidden
            // while results exist and shown when the map is null or empty.
            setCheckResult();
            isResult = true;
            mLvResultDetails.setVisibility(View.VISIBLE);
            mTvSafe.setVisibility(View.GONE);
        } else {
            mLvResultDetails.setVisibility(View.VISIBLE);
            mTvSafe.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces allShowDrugInfo with a new list and clears the create and update lists, so every
     * render rebuilds those two from the map. mDeleteList is left untouched.
     */
    private void setDrugInfo(Map<String, ArrayList<ReformDetail>> detailMap) {
        allShowDrugInfo = new ArrayList<>();
        mCreateList.clear();
        mUpdateList.clear();

        // Same grouping rule and order as setCheckResultInfo: self, community, hospital clinic,
        // in-hospital, with each value's first row deciding its group.
        ArrayList<ReformDetail> selfUseList = new ArrayList<>();
        ArrayList<ReformDetail> communityList = new ArrayList<>();
        ArrayList<ReformDetail> hospitalList = new ArrayList<>();
        ArrayList<ReformDetail> inHospitalList = new ArrayList<>();


        if (detailMap != null && detailMap.size() > 0) {
            Set<Map.Entry<String, ArrayList<ReformDetail>>> entries = detailMap.entrySet();
            Iterator<Map.Entry<String, ArrayList<ReformDetail>>> iterator = entries.iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, ArrayList<ReformDetail>> next = iterator.next();
                ArrayList<ReformDetail> value = next.getValue();
                if (value != null && value.size() > 0) {
                    ReformDetail reformDetail = value.get(0);
                    int drug_source_type = reformDetail.getDrug_source_type();
                    switch (drug_source_type) {
                        case OtherConstants.DRUG_SOURCE_TYPE0:
                            selfUseList.addAll(value);
                            break;
                        case OtherConstants.DRUG_SOURCE_TYPE1:
                            inHospitalList.addAll(value);
                            break;
                        case OtherConstants.DRUG_SOURCE_TYPE2:
                            hospitalList.addAll(value);
                            break;
                        case OtherConstants.DRUG_SOURCE_TYPE3:
                            communityList.addAll(value);
                            break;
                    }
                }
            }

            if (selfUseList.size() > 0) {
                allShowDrugInfo.addAll(selfUseList);
            }
            if (communityList.size() > 0) {
                allShowDrugInfo.addAll(communityList);
            }
            if (hospitalList.size() > 0) {
                allShowDrugInfo.addAll(hospitalList);
            }
            if (inHospitalList.size() > 0) {
                allShowDrugInfo.addAll(inHospitalList);
            }



            if (allShowDrugInfo.size()>0) {
                // mOlderList refers to this same list object, so later changes to allShowDrugInfo
                // also show up through it.
                mOlderList = allShowDrugInfo;
                setDrugShowAdapter();

                isResult = false;
                for (int i = 0; i < allShowDrugInfo.size(); i++) {
                    ReformDetail reformDetail = allShowDrugInfo.get(i);
                    int master_id = reformDetail.getMaster_id();
                    int drug_source_type = reformDetail.getDrug_source_type();

                    // Only rows with master_id -999 are queued. Those from another source go to
                    // the create list, and those from this screen's source go to the update list.
                    // For example, with mDrugType 2, a type-3 row goes to create and a type-2 row
                    // goes to update. Any other master_id is left out of both lists.
                    if (master_id == -999 && drug_source_type != mDrugType) {
                        mCreateList.add(reformDetail);
                    } else if (master_id == -999 && drug_source_type == mDrugType) {
                        mUpdateList.add(reformDetail);
                    }
                }
            }

        }
    }

    // 药品信息 来自 Intent 传入的数据
    private void setDrugInfo(DrugEntity listEntity) {


        // Marks the first render as coming from outside, then renders the container through the
        // same path a recheck uses.
        mDrugUseInformation = listEntity.getDrugUseInformations();
        mIsFromOutside = true;
        mTestReformContainer = listEntity.getTestReformContainer();
        Map<String, ArrayList<ReformDetail>> detailMap = mTestReformContainer.getDetailMap();
        setRequestData(mTestReformContainer);
    }

    /**
     * The flagging below runs only when the Intent supplied usage data. In all cases the nested
     * list gets a fresh adapter over allShowDrugInfo and is resized to fit every row.
     */
    private void setDrugShowAdapter() {
        if (mDrugUseInformation != null && mDrugUseInformation.size() > 0) {
            // 这个先执行一次 然后标记不执行
            if (mIsFromOutside) {
                // One-time pass: rows of this screen's source whose drug_code matches no drug_id
                // in the usage list are marked "YES", and their codes are recorded in mOtherDrugs.
                ArrayList<ReformDetail> drugInfo = allShowDrugInfo;

                for (int i = 0; i < drugInfo.size(); i++) {
                    ReformDetail reformDetail = drugInfo.get(i);
                    String drug_code = reformDetail.getDrug_code();
                    int drug_source_type = reformDetail.getDrug_source_type();
                    if (drug_source_type == mDrugType) {
                        boolean isOther = true;
                        for (int j = 0; j < mDrugUseInformation.size(); j++) {
                            DrugUseInformation useInformation = mDrugUseInformation.get(j);
                            String drug_id = useInformation.getDrug_id();
                            if (TextUtils.equals(drug_id, drug_code)) {
                                isOther = false;
                            }
                        }
                        if (isOther) {
                            mOtherDrugs.add(reformDetail.getDrug_code());
                            reformDetail.setIsToDelete("YES");
                            // Removing and re-inserting at the same index keeps the row in its
                            // original place.
                            allShowDrugInfo.remove(i);
                            allShowDrugInfo.add(i, reformDetail);
                        }
                    }
                }
                // Cleared so the one-time pass cannot run again. Later calls fall through to the
                // mOtherDrugs branch.
                mIsFromOutside = false;

            } else if (mOtherDrugs.size() > 0) {
                // Later renders mark again every row of this source whose code is in mOtherDrugs,
                // covering rows that were rebuilt or replaced since the first pass.
                ArrayList<ReformDetail> drugInfo = allShowDrugInfo;
                for (int i = 0; i < drugInfo.size(); i++) {

                    ReformDetail reformDetail = drugInfo.get(i);
                    String drug_code = reformDetail.getDrug_code();
                    int drug_source_type = reformDetail.getDrug_source_type();
                    if (drug_source_type == mDrugType) {
                        boolean isOther = true;
                        for (int j = 0; j < mOtherDrugs.size(); j++) {
                            String code = mOtherDrugs.get(j);
                            if (TextUtils.equals(code, drug_code)) {
                                isOther = false;
                            }
                        }
                        if (!isOther) {
                            reformDetail.setIsToDelete("YES");
                            allShowDrugInfo.remove(i);
                            allShowDrugInfo.add(i, reformDetail);
                        }
                    }
                }
            }

        }
        CheckMedicalInfoAdapter checkMedicalInfoAdapter = new CheckMedicalInfoAdapter(allShowDrugInfo);
        mLvMedicalInfos.setAdapter(checkMedicalInfoAdapter);
        mLvMedicalInfos.setDividerHeight(0);

        // The "no drugs" label is only ever made visible here, never hidden again.
        if (allShowDrugInfo.size() == 0) {
            mTvDrugNone.setVisibility(View.VISIBLE);
        }
        setListViewHeightBasedOnChildren(mLvMedicalInfos);
    }

    /**
     * Each diagnosis row is shown only when its text is non-empty. The "no diagnosis" label is
     * then updated from the four rows' visibility.
     */
    private void setDiagnose(ReformMaster reformMaster) {
        if (reformMaster != null) {
            String community_diag = reformMaster.getCommunity_diag();
            String out_diag = reformMaster.getOut_diag();
            String in_diag = reformMaster.getIn_diag();
            String self_diag = reformMaster.getSelf_diag();
            setDiagnoseContent(self_diag, mRvSelfDrug, mTvSelfContent);
            setDiagnoseContent(community_diag, mRvCommunityClinic, mTvCommunityContent);
            setDiagnoseContent(out_diag, mRvHospitalClinic, mTvHospitalContent);
            setDiagnoseContent(in_diag, mRvHospitalStay, mTvHospitalStayContent);
            diagnoseIsNone();
        }
    }

    /**
     * Shows the "no diagnosis" label only when all four diagnosis rows are GONE, and hides it
     * otherwise.
     */
    private void diagnoseIsNone() {
        int commVisibility = mRvCommunityClinic.getVisibility();
        int selfVisibility = mRvSelfDrug.getVisibility();
        int hosClinicVisibility = mRvHospitalClinic.getVisibility();
        int hosVisibility = mRvHospitalStay.getVisibility();

        if (selfVisibility == View.GONE && commVisibility == View.GONE && hosClinicVisibility == View.GONE && hosVisibility == View.GONE) {
            mTvDiagnoseNone.setVisibility(View.VISIBLE);
        } else {
            mTvDiagnoseNone.setVisibility(View.GONE);
        }

    }

    /**
     * The adapter reads allCheckResult, so callers refill that list first and then call this
     * method.
     */
    private void setCheckResult() {
        CheckResultDetailsAdapter checkResultDetailsAdapter = new CheckResultDetailsAdapter(allCheckResult);
        mLvResultDetails.setAdapter(checkResultDetailsAdapter);
    }

    /**
     * Empty or null text hides the whole row instead of showing a blank entry.
     */
    private void setDiagnoseContent(String content, View v, TextView view) {
        if (!TextUtils.isEmpty(content)) {
            v.setVisibility(View.VISIBLE);
            view.setText(content);
        } else {
            v.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The button is disabled while the request runs and re-enabled in every callback path,
            // which blocks duplicate requests. mIsChecked tells the caller that a recheck
            // happened.
            case R.id.rv_drug_recheck:
                mRvLoading.setVisibility(View.VISIBLE);
                mRvRecheck.setClickable(false);
                mIsChecked = true;
                CommonUtils.setRotateAnimation(mIvLoading);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        requestRecheckDrug();

                    }
                }).start();
                break;
            case R.id.title_img_back:
                finish();
                break;

            case R.id.title_entry:
                // Clearing the edited row makes the coming AddDrugEntity count as a new drug and
                // not a replacement.
                mChangeDrugInfo = null;
                Intent intent = new Intent(this, AddDrugActivity.class);
                intent.putExtra("drug_source_type",mDrugType);
                startActivity(intent);
                break;

            case R.id.title_entry_image:

                WindowManager wm = (WindowManager) this
                        .getSystemService(Context.WINDOW_SERVICE);

                // Offsets the menu dialog from the screen size. x is half the width minus one
                // dimension and y is the negated half height minus another. For example, a width
                // of 1080 and a dimension of 96 give x = 444.
                int width = wm.getDefaultDisplay().getWidth();
                int height = wm.getDefaultDisplay().getHeight();
                SaveOrChangeDialog dialog = new SaveOrChangeDialog(CheckResultDetails.this, R.style.dialogDelete);
                Window win = dialog.getWindow();

                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                params.x = width / 2 - CommonUtils.getDimens(R.dimen.margin_48);  //设置x坐标
                params.y = -(height / 2 - CommonUtils.getDimens(R.dimen.margin_100));  //设置y坐标
                win.setAttributes(params);
                dialog.setCanceledOnTouchOutside(true);
                // The style tags the dialog's choice. It comes back as a BloodChooseDate event
                // with this style and is handled in the BloodChooseDate handler.
                dialog.setStyle(OtherConstants.DELETE_OR_SAVE_CHECK_RESULT);
                dialog.show();
                break;
        }
    }

    /**
     * Sends the three change lists for a new check. On error code 0 the returned container
     * replaces mTestReformContainer and is fully rendered again, and the screen leaves edit mode.
     * Rejected responses and failures only stop the spinner, re-enable the button and show a
     * message.
     */
    private void requestRecheckDrug() {

        JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String result) {
                CheckResultEntity checkResultEntity = GsonUtil.parseJsonToBean(result, CheckResultEntity.class);
                if (checkResultEntity != null && checkResultEntity.getErrorCode() == 0) {
                    mTestReformContainer = checkResultEntity.getTestReformContainer();
                    // 静态原始数据
                    Map<String, Integer> checkResultStaticMap = mTestReformContainer.getCheckResultStaticMap();
                    // 各种规则实时返回数据
                    Map<Integer, ArrayList<CheckResultEntry>> checkResultMap = checkResultEntity.getTestReformContainer().getCheckResultMap();
                    // 记录之前删除的检查条目
                    ArrayList<ReformDetail> deleteListInFormerPage = checkResultEntity.getTestReformContainer().getDeleteListInFormerPage();
                    // 用药信息列表
                    Map<String, ArrayList<ReformDetail>> detailMap = checkResultEntity.getTestReformContainer().getDetailMap();
                    // 主表
                    ReformMaster reformMaster = checkResultEntity.getTestReformContainer().getReformMaster();
                        // Setting isChange to false turns off clicks on the drug list again, and
                        // the switches below swap the recheck row back to the results row.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mIvLoading.clearAnimation();
                                mRvLoading.setVisibility(View.GONE);
                                isChange = false;

                                setRequestData(mTestReformContainer);
                                mRvCheckResult.setVisibility(View.VISIBLE);
                                mRvRecheck.setVisibility(View.GONE);
                                mTitleChange.setVisibility(View.GONE);
                                mTitleImage.setVisibility(View.VISIBLE);

                                mRvRecheck.setClickable(true);

                            }
                        });



                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mRvRecheck.setClickable(true);
                            mIvLoading.clearAnimation();
                            mRvLoading.setVisibility(View.GONE);
                            if (checkResultEntity != null) {
                                ToastUtil.showToast(checkResultEntity.getErrorMessage());
                            }
                        }
                    });
                }
            }

            @Override
            public void isFailure(String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mIvLoading.clearAnimation();
                        mRvLoading.setVisibility(View.GONE);
                        ToastUtil.showToast(error);
                        mRvRecheck.setClickable(true);
                    }
                });

            }
        });
        // The request is sent only after the listener above is in place.
        jsonBean.requestDrugCheck2(mUpdateList, mCreateList, mDeleteList);

    }

    // 修改药品信息
    public void onEventMainThread(AddDrugEntity entity) {
        ReformDetail reformDetail = entity.getReformDetail();
        // An edited row is removed and the new one appended, so after an edit it moves to the end
        // of the list.
        if (mChangeDrugInfo != null) {
            allShowDrugInfo.remove(mChangeDrugInfo);
            allShowDrugInfo.add(reformDetail);
            setDrugShowAdapter();
        }
        // Appends the returned drug's diagnosis to its source's row before the change lists are
        // updated.
        addDiagnose(reformDetail);
        int id = reformDetail.getId();
        // A row with master_id -999 and a server id replaces the edited row in the create list. A
        // row with id 0 and master_id 0 is new: it is queued for create, shown and re-rendered.
        // Any other row goes to the update list.
        if (reformDetail.getMaster_id() == -999 && id != 0) {
            mCreateList.remove(mChangeDrugInfo);
            mCreateList.add(reformDetail);
        } else if (id == 0 && reformDetail.getMaster_id() == 0) {
            mCreateList.add(reformDetail);
            allShowDrugInfo.add(reformDetail);
            setDrugShowAdapter();
        } else {
            mUpdateList.add(reformDetail);
        }

    }

    /**
     * Appends the diagnosis to the row for its source type. If the row is hidden, the text is
     * shown alone. If visible, it is joined to the existing text with a comma, so "A" plus "B"
     * gives "A,B". Empty diagnoses and unknown source types change nothing.
     */
    private void addDiagnose(ReformDetail reformDetail) {
        String diagnosis = reformDetail.getDiagnosis();
        if (!TextUtils.isEmpty(diagnosis)) {
            int drugType = reformDetail.getDrug_source_type();
            String newDes;
            switch (drugType) {
                case OtherConstants.DRUG_SOURCE_TYPE0:
                    int selfDrug = mRvSelfDrug.getVisibility();
                    if (selfDrug == View.GONE) {
                        setDiagnoseContent(diagnosis, mRvSelfDrug, mTvSelfContent);
                    } else if (selfDrug == View.VISIBLE) {
                        String strSelf = mTvSelfContent.getText().toString().trim();
                        newDes = strSelf + "," + diagnosis;
                        setDiagnoseContent(newDes, mRvSelfDrug, mTvSelfContent);
                    }
                    break;
                case OtherConstants.DRUG_SOURCE_TYPE1:
                    int inHos = mRvHospitalStay.getVisibility();
                    if (inHos == View.GONE) {
                        setDiagnoseContent(diagnosis, mRvHospitalStay, mTvHospitalStayContent);
                    } else if (inHos == View.VISIBLE) {
                        String strInHos = mTvHospitalStayContent.getText().toString().trim();
                        newDes = strInHos + "," + diagnosis;
                        setDiagnoseContent(newDes, mRvHospitalStay, mTvHospitalStayContent);
                    }
                    break;
                case OtherConstants.DRUG_SOURCE_TYPE2:
                    int outdoor = mRvHospitalClinic.getVisibility();
                    if (outdoor == View.GONE) {
                        setDiagnoseContent(diagnosis, mRvHospitalClinic, mTvHospitalContent);
                    } else if (outdoor == View.VISIBLE) {
                        String strOutDoor = mTvHospitalContent.getText().toString().trim();
                        newDes = strOutDoor + "," + diagnosis;
                        setDiagnoseContent(newDes, mRvHospitalClinic, mTvHospitalContent);
                    }
                    break;
                case OtherConstants.DRUG_SOURCE_TYPE3:
                    int coms = mRvCommunityClinic.getVisibility();
                    if (coms == View.GONE) {
                        setDiagnoseContent(diagnosis, mRvCommunityClinic, mTvCommunityContent);
                    } else if (coms == View.VISIBLE) {
                        String strCom = mTvCommunityContent.getText().toString().trim();
                        newDes = strCom + "," + diagnosis;
                        setDiagnoseContent(newDes, mRvCommunityClinic, mTvCommunityContent);
                    }
                    break;
            }
            diagnoseIsNone();
        }

    }

    /**
     * Renders one container in the order check results, diagnoses, drugs. It then bundles the
     * three change lists into a new CheckResultToOrigEntity. Both the Intent path and a successful
     * recheck call it.
     */
    private void setRequestData(TestReformContainer mTestReformContainer) {
        // 各种规则实时返回数据
        Map<Integer, ArrayList<CheckResultEntry>> checkResultMap = mTestReformContainer.getCheckResultMap();
        // 主表
        ReformMaster reformMaster = mTestReformContainer.getReformMaster();
        // Reads the master record's id directly, so the container is expected to carry a master
        // record.
        mReformMasterId = reformMaster.getId();
        // 用药信息列表
        Map<String, ArrayList<ReformDetail>> detailMap = mTestReformContainer.getDetailMap();
        // 记录之前删除的检查条目
        ArrayList<ReformDetail> deleteListInFormerPage = mTestReformContainer.getDeleteListInFormerPage();
        // Deletions the container reports from the previous page are appended to mDeleteList. That
        // list is never cleared here, so every render adds to it.
        if (deleteListInFormerPage.size() > 0) {
            mDeleteList.addAll(deleteListInFormerPage);
        }

        // 动态检索结果
        setCheckResultInfo(checkResultMap);
        // 显示诊断信息
        setDiagnose(reformMaster);
        // 显示药品信息
        setDrugInfo(detailMap);

        // 结果数据预备 回传用
        mCheckResultToOrigEntity = new CheckResultToOrigEntity();

        mCheckResultToOrigEntity.setmCreateList(mCreateList);
        mCheckResultToOrigEntity.setmDeleteList(mDeleteList);
        mCheckResultToOrigEntity.setmUpdateList(mUpdateList);
    }

    /**
     * Pairs with the registration in onCreate so the finished activity no longer receives events.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A ListView placed inside another list's header or footer does not size itself, so its height
     * is set to the sum of every row. Each row is measured with unspecified size, and one divider
     * is added between each pair of rows. For example, 3 rows of 100 px with a 2 px divider give
     * 300 + 2 × 2 = 304 px. Without an adapter nothing changes.
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            // pre-condition
            return;
        }

        int totalHeight = 0;
        int len = listAdapter.getCount();
        for (int i = 0; i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight
                + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    /**
     * onStop runs after AddDrugActivity has started, so the edited row is posted over EventBus
     * then, and the flag is reset so it is posted only once.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (mIsSendToChange) {
            if (mChangeDrugInfo != null) {
                EventBus.getDefault().post(mChangeDrugInfo);
                mIsSendToChange = false;
            }
        }
        if (mOlderList != null && mIsSendToChange) {
            EventBus.getDefault().post(mOlderList);
        }
        if (mIsToOrig) {
        }

    }

    /**
     * Handles the choice made in SaveOrChangeDialog, where the time field carries the button
     * label. Events with other styles are ignored.
     */
    public void onEventMainThread(BloodChooseDate bcd) {
        if (bcd != null) {
            int style = bcd.getStyle();
            switch (style) {
                case OtherConstants.DELETE_OR_SAVE_CHECK_RESULT: //编辑交互按钮
                    String saveOrDelete = bcd.getTime();
                    // Saving asks for confirmation and then works on a new thread. In detail mode
                    // it saves to the server. Otherwise it posts the results back over EventBus
                    // and closes this screen.
                    if (TextUtils.equals("保存", saveOrDelete)) {
                        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                        dialog.setMessage("确定保存吗？");
                        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mRvLoading.setVisibility(View.VISIBLE);
                                CommonUtils.setRotateAnimation(mIvLoading);
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!TextUtils.isEmpty(mDate)) {
                                            saveCheckResult();
                                        } else {
                                            sendToOther();
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    finish();
                                                }
                                            });
                                        }
                                    }
                                }).start();
                            }
                        });

                        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                return;
                            }
                        });
                        dialog.show();
                    } else if (TextUtils.equals("删除", saveOrDelete)) {
                        isChange = true;
                        mIsToOrig = false;

                        mRvCheckResult.setVisibility(View.GONE);
                        mRvRecheck.setVisibility(View.VISIBLE);
                        mTitleChange.setVisibility(View.VISIBLE);
                        mTitleImage.setVisibility(View.GONE);


                        ArrayList<CheckResultEntry> entries = new ArrayList<>();
                        mLvResultDetails.setAdapter(new CheckResultDetailsAdapter(entries));
                    }
                    break;

            }

        }
    }

    /**
     * Sends the three change lists together with mReformMasterId. Only a parsed response with
     * error code 0 closes the screen. Other responses and failures remove the spinner and keep the
     * screen open.
     */
    private void saveCheckResult() {
        JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String result) {
                final GetCheckResultById byIdEntity = GsonUtil.parseJsonToBean(result, GetCheckResultById.class);
                if (byIdEntity!=null&&byIdEntity.getErrorCode() == 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mIvLoading.clearAnimation();
                            mRvLoading.setVisibility(View.GONE);
                            mIsToOrig = true;
                            ToastUtil.showToast("保存成功");
                            finish();
                        }
                    });

                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mIvLoading.clearAnimation();
                            mRvLoading.setVisibility(View.GONE);
                            if (byIdEntity != null) {
                                ToastUtil.showToast(byIdEntity.getErrorMessage());
                            }
                        }
                    });
                }
            }

            @Override
            public void isFailure(String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mIvLoading.clearAnimation();
                        mRvLoading.setVisibility(View.GONE);
                        ToastUtil.showToast(error);

                    }
                });
            }
        });

        jsonBean.saveDrugCheck(mUpdateList, mCreateList, mDeleteList, mReformMasterId);
    }

    /**
     * Does nothing without a container. Otherwise it posts the container, the three change lists,
     * the displayed drugs when any exist, and the recheck flag as one CheckResultToOrigEntity over
     * EventBus.
     */
    private void sendToOther() {
        if (mTestReformContainer != null) {
            mCheckResultToOrigEntity = new CheckResultToOrigEntity();
            mCheckResultToOrigEntity.setTestReformContainer(mTestReformContainer);
            mCheckResultToOrigEntity.setmCreateList(mCreateList);
            mCheckResultToOrigEntity.setmDeleteList(mDeleteList);
            mCheckResultToOrigEntity.setmUpdateList(mUpdateList);

            if (allShowDrugInfo != null && allShowDrugInfo.size() > 0) {
                mCheckResultToOrigEntity.setDrugUseInformations(allShowDrugInfo);
            }
            mCheckResultToOrigEntity.setReCheck(mIsChecked);

            EventBus.getDefault().post(mCheckResultToOrigEntity);

        }
    }

    /**
     * Walks the iterator until it finds the entry whose key is the label matching mDrugType, then
     * returns that entry's list. It returns an empty new list when no key matches or the type has
     * no case. The iterator is consumed up to the match.
     */
    private ArrayList<ReformDetail> getSourceReform(Iterator<Map.Entry<String, ArrayList<ReformDetail>>> iterator) {
        ArrayList<ReformDetail> sourceDetail = new ArrayList<>();
        switch (mDrugType) {
            case OtherConstants.DRUG_SOURCE_TYPE0:
                while (iterator.hasNext()) {
                    Map.Entry<String, ArrayList<ReformDetail>> next = iterator.next();
                    String key = next.getKey();
                    if (TextUtils.equals("自行用药", key)) {
                        sourceDetail = next.getValue();
                        break;
                    }
                }
                break;
            case OtherConstants.DRUG_SOURCE_TYPE1:
                while (iterator.hasNext()) {
                    Map.Entry<String, ArrayList<ReformDetail>> next = iterator.next();
                    String key = next.getKey();
                    if (TextUtils.equals("医院住院", key)) {
                        sourceDetail = next.getValue();
                        break;
                    }
                }
                break;
            case OtherConstants.DRUG_SOURCE_TYPE2:
                while (iterator.hasNext()) {
                    Map.Entry<String, ArrayList<ReformDetail>> next = iterator.next();
                    String key = next.getKey();
                    if (TextUtils.equals("医院门诊", key)) {
                        sourceDetail = next.getValue();
                        break;
                    }
                }
                break;
            case OtherConstants.DRUG_SOURCE_TYPE3:
                while (iterator.hasNext()) {
                    Map.Entry<String, ArrayList<ReformDetail>> next = iterator.next();
                    String key = next.getKey();
                    if (TextUtils.equals("社区就诊", key)) {
                        sourceDetail = next.getValue();
                        break;
                    }
                }
                break;
        }

        return sourceDetail;
    }


    /**
     * Formats the current time as "yyyy-MM-dd HH:mm:ss" and keeps the text from index 9 on, which
     * is the day's second digit followed by a space and the time.
     */
    private String getCurrentTime() {
        long timeMillis = System.currentTimeMillis();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String format = simpleDateFormat.format(new Date(timeMillis));
        return format.substring(9);
    }

    /**
     * Adapter for the change-log list in the detail footer, backed by the list handed in. Rows are
     * reused through ViewHolder tags.
     */
    class RecordAdapter extends BaseAdapter {

        private ArrayList<ReformLog> logs;

        public RecordAdapter(ArrayList<ReformLog> logs) {
            this.logs = logs;
        }

        @Override
        public int getCount() {
            return logs.size();
        }

        @Override
        public ReformLog getItem(int position) {
            return logs.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = View.inflate(ExitApplication.context, R.layout.item_check_result_log, null);
                viewHolder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
                viewHolder.tvDes = (TextView) convertView.findViewById(R.id.tv_des);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            ReformLog item = getItem(position);
            String update_date = item.getUpdate_date();
            String update_name = item.getUpdate_name();
            String operation = item.getOperation();
            viewHolder.tvTime.setText(update_date);
            // The name and the operation are joined with no separator between them.
            viewHolder.tvDes.setText(update_name + operation);
            return convertView;
        }
    }

    /**
     * Cached in each row view's tag so a recycled row skips the findViewById lookups.
     */
    static class ViewHolder {
        TextView tvTime;
        TextView tvDes;
    }
}
