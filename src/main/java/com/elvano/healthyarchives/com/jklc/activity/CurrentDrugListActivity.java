/*
 * Shows the user's current medications and their diagnoses grouped by where the care came from. On
 * the first resume it starts a spinning loader and requests one reply from a background thread.
 * The reply's diagnosis map fills four header rows, and the drug records are regrouped by source
 * type and handed to an adapter whose rows expand and collapse. The adapter and the activity share
 * positionExtended, the list of expanded row positions, which getView reads and the row click
 * handler toggles. The activity also reports page time to Umeng analytics, can convert the loaded
 * records into a check request, and posts a selected record on EventBus when it stops.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.CheckDrugEntity;
import com.elvano.healthyarchives.com.jklc.entity.CurrentDrugListEntity;
import com.elvano.healthyarchives.com.jklc.entity.CurrentDrugUse;
import com.elvano.healthyarchives.com.jklc.entity.DrugUseInformation;
import com.elvano.healthyarchives.com.jklc.entity.Message;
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
 * 功能:展示目前用药情况及诊断信息
 */
public class CurrentDrugListActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView mTvTitle;
    private ImageView mIvBack;
    private ListView mLvList;
    private View mListHead;
    private RelativeLayout mRvSelfDrug;
    private RelativeLayout mRvCommunityClinic;
    private RelativeLayout mRvHospitalClinic;
    private RelativeLayout mRvHospitalStay;
    private TextView mTvSelfContent;
    private TextView mTvCommunityContent;
    private TextView mTvHospitalContent;
    private TextView mTvHospitalStayContent;
    private ImageView mIvLoading;
    private TextView mTvNone;
    /**
     * Raw drug records from the last successful reply, in server order. They are assigned inside
     * the success callback and read again by the submit branch of onClick, which shows an "add
     * drug information" toast while this is null or empty.
     */
    private ArrayList<DrugUseInformation> list;
    private CurrentDrugUseAdapter1 currentDrugUseAdapter;
    private TextView mTvDiagnoseNone;

    /**
     * Converted records for the check request, filled by the submit branch of onClick.
     */
    ArrayList<CurrentDrugUse> currentDrugUseArrayList = new ArrayList<CurrentDrugUse>();
    private RelativeLayout mRvCheckResult;
    /**
     * Public flag read in onStop. When it is true and mUseInformation is non-null, that record is
     * posted once on the event bus.
     */
    public boolean mToDetails;
    private DrugUseInformation mUseInformation;
    /**
     * Limits loading to the first onResume, so coming back to this screen keeps the loaded list
     * instead of requesting it again.
     */
    private boolean mIsFirstIn = true;
    /**
     * Read from the is_first_in extra, and false when the extra is absent.
     */
    private boolean mIsFromMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_current_drug_list);
        mIsFromMain = getIntent().getBooleanExtra("is_first_in", false);
        initView();
        // Runs after setContentView so the window and decor view exist. The white color pairs with
        // the light status bar flag set in that method.
        setWindowStatusBarColor(this, R.color.white);
    }


    /**
     * Sets the color of the status bar to the color resource <var>colorResId</var>.
     *
     */
    public void setWindowStatusBarColor(Activity activity, int colorResId) {
        // Any exception from the window calls is printed and swallowed, which leaves the bar as it
        // was.
        try {
            // The status bar color can only be set from API 21 on, and it needs the
            // system-bar-backgrounds flag added first.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(activity.getResources().getColor(colorResId));
            }

            // From API 23 the light flag turns the status icons dark so they stay visible on the
            // white bar passed in from onCreate.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // The title, loader, empty text and list come from the activity layout. The four diagnosis
        // rows come from a separately inflated header, which is attached to the list only after
        // data arrives.
        mTvTitle = (TextView) findViewById(R.id.title_text);
        mTvNone = (TextView) findViewById(R.id.tv_none);
        mIvBack = (ImageView) findViewById(R.id.title_img_back);
        mIvLoading = (ImageView) findViewById(R.id.iv_loading);
        mTvTitle.setText("目前用药情况");
        mLvList = (ListView) findViewById(R.id.lv_list);
        // Inflated with no parent so it can later be passed to addHeaderView.
        mListHead = View.inflate(this, R.layout.head_current_drug, null);
        mRvSelfDrug = (RelativeLayout) mListHead.findViewById(R.id.rv_self_drug);
        mRvCommunityClinic = (RelativeLayout) mListHead.findViewById(R.id.rv_community_clinic);
        mRvHospitalClinic = (RelativeLayout) mListHead.findViewById(R.id.rv_hospital_clinic);
        mRvHospitalStay = (RelativeLayout) mListHead.findViewById(R.id.rv_hospital_stay);
        mTvSelfContent = (TextView) mListHead.findViewById(R.id.diagnose_from_self_content);
        mTvCommunityContent = (TextView) mListHead.findViewById(R.id.diagnose_from_community_content);
        mTvHospitalContent = (TextView) mListHead.findViewById(R.id.diagnose_from_hospital_content);
        mTvHospitalStayContent = (TextView) mListHead.findViewById(R.id.diagnose_from_hospital_stay_content);
        mTvDiagnoseNone = (TextView) mListHead.findViewById(R.id.tv_diagnose_none);

        // Only the back button gets a listener here.
        mIvBack.setOnClickListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Umeng session and page tracking. The page name must match the one passed to onPageStart
        // in onResume so the durations pair up.
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("CurrentDrugListActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("CurrentDrugListActivity");
        // Shows the spinning loader and hides both the empty text and the list until the first
        // reply arrives.
        if (mIsFirstIn) {
            mTvNone.setVisibility(View.GONE);
            mIvLoading.setVisibility(View.VISIBLE);
            mLvList.setVisibility(View.GONE);
            setRotateAnimation(mIvLoading);
            mIsFirstIn = false;
            // The request runs on a new thread. Every view change in its callbacks goes through
            // runOnUiThread, whichever thread delivers the callback.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    requestData();
                }
            }).start();
        }
    }


    /**
     * Fetches the current drug list and the diagnoses in one request. The reply ends in one of
     * three UI states: a filled list, an empty state with the server's message, or an empty state
     * with a network-failure message.
     */
    private void requestData() {
        JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {

            @Override
            public void isSuccess(String json) {
                // The loading state is torn down before the reply is checked. The error branch
                // below then hides the list again and shows the empty text.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mIvLoading.clearAnimation();
                        mTvNone.setVisibility(View.GONE);
                        mIvLoading.setVisibility(View.GONE);
                        mLvList.setVisibility(View.VISIBLE);
                    }
                });
                // Parsing and the field reads happen on the callback thread, and only view work is
                // posted. list is assigned here before errorCode is checked, so it holds this
                // reply's records even on a server error.
                final CurrentDrugListEntity listEntity = GsonUtil.parseJsonToBean(json, CurrentDrugListEntity.class);
                int errorCode = listEntity.getErrorCode();
                list = listEntity.getList();
                final Map<String, Set<String>> diagnosis = listEntity.getDiagnosis();
                if (errorCode == 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String selfDiagnose = "";
                            String communityDiagnose = "";
                            String hospitalDiagnose = "";
                            String inhospitalDiagnose = "";
                            // Each diagnosis key names a care source and maps to a set of
                            // diagnosis names. Keys other than the four cases are skipped and
                            // leave their row untouched.
                            Iterator<Map.Entry<String, Set<String>>> iterator = diagnosis.entrySet().iterator();
                            while (iterator.hasNext()) {

                                Map.Entry<String, Set<String>> entry = iterator.next();

                                String key = entry.getKey();
                                Set<String> mSet = entry.getValue();
                                Iterator<String> iteratorContent = mSet.iterator();

                                // Switches on the Chinese source label: self medication, community
                                // clinic visit, hospital outpatient, and inpatient medication.
                                switch (key) {
                                    case "自行用药":
                                        // Joins the set with commas in the set's iteration order.
                                        // A set of A and B gives "A,B", and an empty set leaves ""
                                        // so the row is hidden.
                                        while (iteratorContent.hasNext()) {
                                            String content = iteratorContent.next();
                                            if (TextUtils.isEmpty(selfDiagnose)) {
                                                selfDiagnose = content;
                                            } else {
                                                selfDiagnose = selfDiagnose + "," + content;
                                            }
                                        }
                                        // Shows this row with the joined text, or hides the row
                                        // when the text is empty.
                                        setDiagnoseContent(selfDiagnose, mRvSelfDrug, mTvSelfContent);
                                        break;
                                    case "社区就诊":
                                        while (iteratorContent.hasNext()) {
                                            String content = iteratorContent.next();
                                            if (TextUtils.isEmpty(communityDiagnose)) {
                                                communityDiagnose = content;
                                            } else {
                                                communityDiagnose = communityDiagnose + "," + content;
                                            }
                                        }
                                        setDiagnoseContent(communityDiagnose, mRvCommunityClinic, mTvCommunityContent);
                                        break;
                                    case "医院门诊":
                                        while (iteratorContent.hasNext()) {
                                            String content = iteratorContent.next();
                                            if (TextUtils.isEmpty(hospitalDiagnose)) {
                                                hospitalDiagnose = content;
                                            } else {
                                                hospitalDiagnose = hospitalDiagnose + "," + content;
                                            }
                                        }
                                        setDiagnoseContent(hospitalDiagnose, mRvHospitalClinic, mTvHospitalContent);
                                        break;
                                    case "住院用药":
                                        while (iteratorContent.hasNext()) {
                                            String content = iteratorContent.next();
                                            if (TextUtils.isEmpty(inhospitalDiagnose)) {
                                                inhospitalDiagnose = content;
                                            } else {
                                                inhospitalDiagnose = inhospitalDiagnose + "," + content;
                                            }
                                        }
                                        setDiagnoseContent(inhospitalDiagnose, mRvHospitalStay, mTvHospitalStayContent);
                                        break;
                                }
                            }

                            // Must run after all keys are handled, because it reads the row
                            // visibility that setDiagnoseContent just set.
                            diagnoseIsNone();

                            // An empty list shows the empty text and leaves the header unattached,
                            // so the diagnosis rows are not displayed either.
                            if (list.size() > 0) {

                                mTvNone.setVisibility(View.GONE);
                                mIvLoading.setVisibility(View.GONE);

                                mLvList.setVisibility(View.VISIBLE);

                                // Buckets the records by drug_source_type. The list then shows the
                                // self, community, outpatient and inpatient groups in that order,
                                // each group keeping server order. For example, types 1, 0, 3, 0
                                // at indexes 0 to 3 come out as indexes 1, 3, 2, 0. Records of any
                                // other type are left out.
                                ArrayList<DrugUseInformation> self = new ArrayList<>();
                                ArrayList<DrugUseInformation> community = new ArrayList<>();
                                ArrayList<DrugUseInformation> hospital = new ArrayList<>();
                                ArrayList<DrugUseInformation> inhospital = new ArrayList<>();

                                for (int i = 0; i < list.size(); i++) {

                                    DrugUseInformation useInformation = list.get(i);
                                    int drug_source_type = useInformation.getDrug_source_type();
                                    // TYPE1 goes to the inpatient bucket and TYPE2 to the
                                    // outpatient bucket, which matches the labels the adapter
                                    // draws for those types.
                                    switch (drug_source_type) {
                                        case OtherConstants.DRUG_SOURCE_TYPE0:
                                            self.add(useInformation);
                                            break;

                                        case OtherConstants.DRUG_SOURCE_TYPE1:
                                            inhospital.add(useInformation);
                                            break;

                                        case OtherConstants.DRUG_SOURCE_TYPE2:
                                            hospital.add(useInformation);
                                            break;

                                        case OtherConstants.DRUG_SOURCE_TYPE3:
                                            community.add(useInformation);
                                            break;

                                        default:
                                            break;
                                    }
                                }

                                // The size checks only skip empty addAll calls. The order of these
                                // four blocks sets the display order.
                                ArrayList<DrugUseInformation> mAllInfo = new ArrayList<DrugUseInformation>();
                                if (self.size() > 0) {
                                    mAllInfo.addAll(self);
                                }

                                if (community.size() > 0) {
                                    mAllInfo.addAll(community);
                                }

                                if (hospital.size() > 0) {
                                    mAllInfo.addAll(hospital);
                                }

                                if (inhospital.size() > 0) {
                                    mAllInfo.addAll(inhospital);
                                }

                                currentDrugUseAdapter = new CurrentDrugUseAdapter1(mAllInfo);
                                // On older platforms addHeaderView only works before setAdapter,
                                // so this order holds on all versions. The block runs once,
                                // because loading is gated by mIsFirstIn.
                                mLvList.addHeaderView(mListHead);
                                mLvList.setAdapter(currentDrugUseAdapter);
                                // A divider height of 0 removes the gaps between rows.
                                mLvList.setDividerHeight(0);

                            } else {
                                mTvNone.setVisibility(View.VISIBLE);
                                mIvLoading.setVisibility(View.GONE);
                                mLvList.setVisibility(View.GONE);
                            }
                        }
                    });
                } else {
                    // A nonzero errorCode shows the empty text and the server's own error message.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mIvLoading.clearAnimation();
                            mTvNone.setVisibility(View.VISIBLE);
                            mIvLoading.setVisibility(View.GONE);
                            mLvList.setVisibility(View.GONE);
                            ToastUtil.showToast(listEntity.getErrorMessage());
                        }
                    });
                }
            }

            @Override
            public void isFailure(String json) {
                // A transport failure gives the same empty state as a server error, with a fixed
                // network-failure message.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mIvLoading.clearAnimation();
                        mTvNone.setVisibility(View.VISIBLE);
                        mIvLoading.setVisibility(View.GONE);
                        mLvList.setVisibility(View.GONE);
                        ToastUtil.showToast("网络请求失败");
                    }
                });

            }
        });
        // Starts the request against this relative action path. The listener is set first so it is
        // in place when the reply arrives.
        jsonBean.getInfo("/currentDrugUse/currentUseList.action");
    }

    /**
     * Shows the row and its text only for non-empty content. Null or empty content hides the whole
     * row and leaves its earlier text in place.
     */
    private void setDiagnoseContent(String content, View view, TextView textView) {
        if (!TextUtils.isEmpty(content)) {
            view.setVisibility(View.VISIBLE);
            textView.setText(content);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the no-diagnosis text only when all four section rows are GONE. An INVISIBLE row
     * counts as present.
     */
    private void diagnoseIsNone() {
        int visibilityCommunity = mRvCommunityClinic.getVisibility();
        int visibilitySelf = mRvSelfDrug.getVisibility();
        int visibilityHospital = mRvHospitalClinic.getVisibility();
        int visibilityInhospital = mRvHospitalStay.getVisibility();

        if (visibilitySelf == View.GONE && visibilityCommunity == View.GONE && visibilityHospital == View.GONE && visibilityInhospital == View.GONE) {
            mTvDiagnoseNone.setVisibility(View.VISIBLE);
        } else {
            mTvDiagnoseNone.setVisibility(View.GONE);
        }
    }


    /**
     * 重新计算ListView的高度
     *
     * @param listView
     */
    public void setListViewHeightBasedOnChildren(View listView) {
        // Sums measured child heights into a fixed layout height. The order of the instanceof
        // checks matters: ListView and GridView are ViewGroups too, so the generic branch must
        // stay last. Any other kind of view is left unchanged.
        if (listView instanceof ListView) {
            ListView listView1 = (ListView) listView;
            ListAdapter listAdapter = listView1.getAdapter();
            if (listAdapter == null) {
                // pre-condition
                return;
            }

            int totalHeight = 0;
            int len = listAdapter.getCount();
            for (int i = 0; i < len; i++) {
                // Each row is built fresh, with no recycled view, and measured with spec 0, which
                // is UNSPECIFIED, so it reports its natural height.
                View listItem = listAdapter.getView(i, null, listView1);
                listItem.measure(0, 0);
                // Each row also adds a fixed 27 * 30 = 810 px. Three rows of 100 px with a divider
                // of 0 give 3 * 910 = 2730.
                totalHeight += listItem.getMeasuredHeight() + 27 * 30;
            }

            ViewGroup.LayoutParams params = listView.getLayoutParams();
            // Dividers sit only between rows, which is why the divider height is multiplied by
            // count - 1.
            params.height = totalHeight
                    + (listView1.getDividerHeight() * (listAdapter.getCount() - 1));

            listView.setLayoutParams(params);
        } else if (listView instanceof GridView) {
            GridView listView1 = (GridView) listView;
            ListAdapter listAdapter = listView1.getAdapter();
            if (listAdapter == null) {
                // pre-condition
                return;
            }

            int totalHeight = 0;
            int len = listAdapter.getCount();
            // Rows are the item count divided by three, rounded up. For example, 7 items give 2
            // with a remainder of 1, so 3 rows.
            int rows = len / 3;
            if (len % 3 > 0) {
                rows++;
            }
            for (int i = 0; i < rows; i++) {

                // Heights come from the first rows items, one item standing in for each row.
                // padding_10 is then added once per row below.
                View listItem = listAdapter.getView(i, null, listView1);
                listItem.measure(0, 0);
                totalHeight += listItem.getMeasuredHeight();
            }

            ViewGroup.LayoutParams params = listView.getLayoutParams();
            params.height = totalHeight
                    + (CommonUtils.getDimens(R.dimen.padding_10) * rows);

            listView.setLayoutParams(params);
        } else if (listView instanceof ViewGroup) {

            // For a plain group, measures its direct children instead of going through an adapter.
            ViewGroup listView1 = (ViewGroup) listView;

            int totalHeight = 0;
            int childCount = listView1.getChildCount();
            for (int i = 0; i < childCount; i++) {

                View listItem = listView1.getChildAt(i);
                // A nested group adds to the total once per grandchild in this inner loop, and
                // then once more for itself below.
                if (listItem instanceof ViewGroup) {
                    int childCount1 = ((ViewGroup) listItem).getChildCount();
                    for (int j = 0; j < childCount1; j++) {
                        View childAt = ((ViewGroup) listItem).getChildAt(j);
                        childAt.measure(0, View.MeasureSpec.EXACTLY);
                        totalHeight += listItem.getMeasuredHeight();
                    }
                }

                listItem.measure(0, View.MeasureSpec.EXACTLY);
                totalHeight += listItem.getMeasuredHeight();
            }

            ViewGroup.LayoutParams params = listView.getLayoutParams();
            // Adds padding_10 once per direct child.
            params.height = totalHeight
                    + (CommonUtils.getDimens(R.dimen.padding_10) * childCount);

            listView.setLayoutParams(params);
        }
    }


    @Override
    public void onClick(View v) {
        // Dispatches by view id; only the back button is wired in initView.
        switch (v.getId()) {
            case R.id.bt_entry_submit:
                // Submitting needs loaded records; otherwise a toast asks the user to add drug
                // information.
                if (null != list && list.size() > 0) {

                    // Copies each record field by field into a CurrentDrugUse, the shape the check
                    // request takes.
                    for (int i = 0; i < list.size(); i++) {
                        DrugUseInformation drugUseInformation = list.get(i);
                        CurrentDrugUse currentDrugUse = new CurrentDrugUse();
                        currentDrugUse.setUser_id(drugUseInformation.getUser_id());
                        currentDrugUse.setDrug_id(drugUseInformation.getDrug_id());
                        currentDrugUse.setDrug_name(drugUseInformation.getDrug_name());
                        currentDrugUse.setProduct_name(drugUseInformation.getProduct_name());
                        currentDrugUse.setEnterprise_name(drugUseInformation.getEnterprise_name());
                        currentDrugUse.setTake_medicine_cause(drugUseInformation.getTake_medicine_cause());
                        currentDrugUse.setDrug_source(drugUseInformation.getDrug_source());
                        currentDrugUse.setTake_medicine_frequency(drugUseInformation.getTake_medicine_frequency());
                        // The dose arrives as a string and is parsed here. A null or non-numeric
                        // dose throws and ends the handler before any request is sent.
                        currentDrugUse.setTake_medicine_dose(Double.parseDouble(drugUseInformation.getTake_medicine_dose()));
                        currentDrugUse.setTake_medicine_period(drugUseInformation.getTake_medicine_period());
                        currentDrugUse.setTake_medicine_strdate(drugUseInformation.getTake_medicine_strdate());
                        currentDrugUse.setTake_medicine_enddate(drugUseInformation.getTake_medicine_enddate());
                        currentDrugUse.setDrug_specification(drugUseInformation.getDrug_specification());
                        currentDrugUse.setDrug_source_type(drugUseInformation.getDrug_source_type());
                        currentDrugUse.setAdministration(drugUseInformation.getAdministration());
                        currentDrugUse.setUnit(drugUseInformation.getUnit());

                        currentDrugUseArrayList.add(currentDrugUse);
                    }

                    if (currentDrugUseArrayList.size() > 0) {
                        JsonBean jsonBean = new JsonBean();
                        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {

                            @Override
                            public void isSuccess(String json) {

                                // A successful call still needs message.errorCode to be 0. Any
                                // other code shows the server's message.
                                CheckDrugEntity checkDrugEntity = GsonUtil.parseJsonToBean(json, CheckDrugEntity.class);
                                Message message = checkDrugEntity.getMessage();
                                int errorCode = message.getErrorCode();
                                if (errorCode == 0) {
                                    ToastUtil.showToast("请求成功");
                                } else {
                                    ToastUtil.showToast(message.getErrorMessage());
                                }
                            }

                            @Override
                            public void isFailure(String json) {
                                ToastUtil.showToast("网络请求失败");
                            }

                        });
                        // Sends the whole converted list in one request.
                        jsonBean.submitDrugCheck(currentDrugUseArrayList);
                    }
                } else {
                    ToastUtil.showToast("请添加药品信息");
                }
                break;

            case R.id.title_img_back:
                finish();
                break;

            default:
                break;
        }
    }


    /**
     * 设置动画
     *
     * @param mImageLightList
     */
    private void setRotateAnimation(View mImageLightList) {
        // The loaded rotation gets a linear interpolator so the loader turns at a constant speed.
        // Callers stop it with clearAnimation.
        Animation operatingAnim = AnimationUtils.loadAnimation(this, R.anim.anim_rotate_long);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        mImageLightList.startAnimation(operatingAnim);
    }

    /**
     * Formats the current time as a date only, with the pattern yyyy-MM-dd, in the default time
     * zone.
     */
    private String getCurrentTime() {
        long currentTimeMillis = System.currentTimeMillis();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(new Date(currentTimeMillis));
    }

    /**
     * Holds a row's child views so getView looks them up once per inflated row. It is stored as
     * the row's tag and reused when the row is recycled.
     */
    static class ViewHolder {
        private LinearLayout llContent;
        private RelativeLayout rvDrug;
        private TextView tvDrugName;

        private TextView tvDrugName2;
        private TextView tvDrugFrom;
        private TextView tvCommercialName;
        private TextView tvProductionFactory;
        private TextView tvStartTime;
        private TextView tvEndTime;
        private TextView tvTakeReason;
        private TextView tvTakeMethod;
        private TextView tvTakeDose;
        private TextView tvTakeFrequency;
        private ImageView imageView;
    }

    /**
     * Posts the chosen record on the default EventBus. The flag is cleared first, so later stops
     * do not post again until the flag is set anew.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (mToDetails && mUseInformation != null) {
            mToDetails = false;
            EventBus.getDefault().post(mUseInformation);
        }
    }

    /**
     * Adapter over the grouped records. Expanded rows are tracked by position in the activity's
     * positionExtended list, so expansion survives view recycling.
     */
    public class CurrentDrugUseAdapter1 extends BaseAdapter {
        private ArrayList<DrugUseInformation> bloodGlucoseList;
        /**
         * Set per adapter instance. It lets the first getView call, whichever position that call
         * is for, seed position 0 as expanded.
         */
        private boolean isFirst = true;

        public CurrentDrugUseAdapter1() {
        }

        public CurrentDrugUseAdapter1(ArrayList<DrugUseInformation> bloodGlucoseList) {
            super();
            this.bloodGlucoseList = bloodGlucoseList;
        }

        @Override
        public int getCount() {
            return bloodGlucoseList.size();
        }

        @Override
        public DrugUseInformation getItem(int position) {
            return bloodGlucoseList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions double as ids, so ids are not stable if the list changes.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // New rows are inflated with ExitApplication.context and get a new ViewHolder.
            // Recycled rows reuse the holder from their tag.
            if (null == convertView) {
                holder = new ViewHolder();
                // 生成 view
                convertView = View.inflate(ExitApplication.context, R.layout.item_current_drug_info1, null);
                holder.tvDrugName = (TextView) convertView.findViewById(R.id.tv_drug_name);
                holder.tvDrugName2 = (TextView) convertView.findViewById(R.id.tv_drug_name1_des);
                holder.tvDrugFrom = (TextView) convertView.findViewById(R.id.drug_from);
                holder.tvCommercialName = (TextView) convertView.findViewById(R.id.tv_commercial_name);
                holder.tvProductionFactory = (TextView) convertView.findViewById(R.id.tv_product_factory);
                holder.tvStartTime = (TextView) convertView.findViewById(R.id.tv_start_time);
                holder.tvEndTime = (TextView) convertView.findViewById(R.id.tv_end_time);
                holder.tvTakeReason = (TextView) convertView.findViewById(R.id.tv_take_reason);
                holder.tvTakeMethod = (TextView) convertView.findViewById(R.id.tv_take_method);
                holder.tvTakeDose = (TextView) convertView.findViewById(R.id.tv_take_dose);
                holder.tvTakeFrequency = (TextView) convertView.findViewById(R.id.tv_take_frequency);

                holder.rvDrug = (RelativeLayout) convertView.findViewById(R.id.rv_drug);
                holder.llContent = (LinearLayout) convertView.findViewById(R.id.ll_content);
                holder.imageView = (ImageView) convertView.findViewById(R.id.im);
                // 将 view 设置给 holder
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            final DrugUseInformation item = getItem(position);
            final String factory = item.getEnterprise_name();
            final String drug_name = item.getDrug_name();
            final String product_name = item.getProduct_name();
            final String take_medicine_strDate = item.getTake_medicine_strdate();
            final String take_medicine_endDate = item.getTake_medicine_enddate();
            final String take_medicine_cause = item.getTake_medicine_cause();
            final String take_medicine_dose = item.getTake_medicine_dose();
            final int drug_source_type = item.getDrug_source_type();
            final String take_medicine_frequency = item.getTake_medicine_frequency();
            // Every text goes through setStringText, which turns null or empty into "".
            String method = item.getAdministration();
            setStringText(holder.tvTakeMethod, method);
            final String unit = item.getUnit();
            /*0:自行用药 1:住院用药 2：门诊用药 3：社区就诊 */
            setStringText(holder.tvDrugName, drug_name);
            setStringText(holder.tvDrugName2, drug_name);
            setStringText(holder.tvCommercialName, product_name);
            setStringText(holder.tvProductionFactory, factory);
            // Start and end times are cleared when they are empty. replaceFirst removes only the first ":00", so
            // "2020-01-01 08:00:00" becomes "2020-01-01 08:00".
            if (!TextUtils.isEmpty(take_medicine_strDate)) {
                setStringText(holder.tvStartTime, take_medicine_strDate.replaceFirst(":00", ""));
            } else {
                setStringText(holder.tvStartTime, take_medicine_strDate);
            }

            if (!TextUtils.isEmpty(take_medicine_endDate)) {
                setStringText(holder.tvEndTime, take_medicine_endDate.replaceFirst(":00", ""));
            } else {
                setStringText(holder.tvEndTime, take_medicine_endDate);
            }

            setStringText(holder.tvTakeReason, take_medicine_cause);
            // The string is built before setStringText sees it, so it is never empty. For example,
            // dose "2" and unit "mg" give "2 mg", and a frequency of 3 gives "一日 3 次".
            setStringText(holder.tvTakeDose, take_medicine_dose + " " + unit);
            setStringText(holder.tvTakeFrequency, "一日 " + take_medicine_frequency + " 次");
            holder.tvDrugName2.setText(drug_name);

            //默认展开第一个
            if (position != 0) {
                holder.llContent.setVisibility(View.GONE);
                holder.imageView.setImageResource(R.drawable.to_left);
            } else {
                holder.imageView.setImageResource(R.drawable.to_down);
                holder.rvDrug.setBackgroundColor(Color.parseColor("#f3f3f3"));
            }

            // Sets the source badge text and color by type. The type-4 case sets no background,
            // and the default case sets nothing, so both leave whatever a recycled row had before.
            switch (drug_source_type) {
                case OtherConstants.DRUG_SOURCE_TYPE0:
                    holder.tvDrugFrom.setText("自行用药");
                    holder.tvDrugFrom.setBackgroundResource(R.color.self_drug);
                    break;
                case OtherConstants.DRUG_SOURCE_TYPE1:
                    holder.tvDrugFrom.setText("医院住院");
                    holder.tvDrugFrom.setBackgroundResource(R.color.inhospital);
                    break;
                case OtherConstants.DRUG_SOURCE_TYPE2:
                    holder.tvDrugFrom.setText("医院门诊");
                    holder.tvDrugFrom.setBackgroundResource(R.color.hospital_clinic);
                    break;
                case OtherConstants.DRUG_SOURCE_TYPE3:
                    holder.tvDrugFrom.setText("社区就诊");
                    holder.tvDrugFrom.setBackgroundResource(R.color.community_clinic);
                    break;

                case OtherConstants.DRUG_SOURCE_TYPE4:
                    holder.tvDrugFrom.setText("不良反应");
                    break;
                default:
                    break;
            }

            // Index 0 is added once, on the first bind, so the first row starts expanded.
            if (isFirst) {
                isFirst = false;
                positionExtended.add(0);
            }

            // The loop leaves the row expanded only if its position is in the list: each miss
            // collapses the row, and a match expands it and stops. With the list [0, 3], position
            // 3 is collapsed at i = 0 and then expanded at i = 1.
            if (positionExtended.size() > 0) {
                for (int i = 0; i < positionExtended.size(); i++) {
                    if (position == positionExtended.get(i)) {
                        holder.llContent.setVisibility(View.VISIBLE);
                        holder.imageView.setImageResource(R.drawable.to_down);
                        holder.rvDrug.setBackgroundColor(Color.parseColor("#f3f3f3"));
                        break;
                    } else {
                        holder.llContent.setVisibility(View.GONE);
                        holder.imageView.setImageResource(R.drawable.to_left);
                        holder.rvDrug.setBackgroundColor(Color.parseColor("#ffffff"));
                    }
                }
            } else {
                holder.llContent.setVisibility(View.GONE);
                holder.imageView.setImageResource(R.drawable.to_left);
                holder.rvDrug.setBackgroundColor(Color.parseColor("#ffffff"));
            }

            final ViewHolder finalHolder = holder;
            // The listener captures this bind's final position and holder and is replaced on every
            // bind, so a recycled view always toggles its current row.
            holder.rvDrug.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Toggles membership: a listed position is removed, and an unlisted one is
                    // added.
                    if (positionExtended.size() > 0) {
                        boolean isAdded = false;
                        for (int i = 0; i < positionExtended.size(); i++) {
                            if (position == positionExtended.get(i)) {
                                // Boxing to Integer makes remove act on the value. remove(int)
                                // would instead drop the entry at that index.
                                positionExtended.remove(new Integer(position));
                                isAdded = true;
                                break;
                            }
                        }
                        if (!isAdded) {
                            positionExtended.add(new Integer(position));
                        }
                    } else {
                        positionExtended.add(new Integer(position));
                    }

                    // Flips this row's views in place without notifyDataSetChanged. Membership and
                    // visibility flip together, so they stay in step.
                    showOrNot(finalHolder.llContent, finalHolder.imageView, finalHolder.rvDrug);
                }
            });

            return convertView;
        }

        //控制收缩
        private void showOrNot(View content, ImageView imageView, RelativeLayout rvDrug) {
            // Only VISIBLE and GONE are handled; INVISIBLE content is left unchanged.
            int visibility = content.getVisibility();
            switch (visibility) {
                case View.VISIBLE:
                    content.setVisibility(View.GONE);
                    imageView.setImageResource(R.drawable.to_left);
                    rvDrug.setBackgroundColor(Color.WHITE);
                    break;
                case View.GONE:
                    content.setVisibility(View.VISIBLE);
                    rvDrug.setBackgroundColor(Color.parseColor("#f3f3f3"));
                    imageView.setImageResource(R.drawable.to_down);
                    break;
            }
        }

        /**
         * Null and empty both become "", so a recycled row never keeps text from its previous
         * item.
         */
        private void setStringText(TextView textView, String info) {
            if (!TextUtils.isEmpty(info)) {
                textView.setText(info);
            } else {
                textView.setText("");
            }
        }
    }

    /**
     * Expanded row positions, shared by getView and the row click handlers. It holds positions,
     * not records, and it starts empty until the adapter's isFirst seed adds 0.
     */
    private ArrayList<Integer> positionExtended = new ArrayList<>();
}
