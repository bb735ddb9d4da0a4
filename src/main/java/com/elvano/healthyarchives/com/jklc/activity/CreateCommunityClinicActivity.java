package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.adapter.BiochemicalShowAdapter;
import com.elvano.healthyarchives.com.jklc.adapter.DealWithOtherAdapter;
import com.elvano.healthyarchives.com.jklc.adapter.DiagnoseAdapter;
import com.elvano.healthyarchives.com.jklc.adapter.ListRecyclerAdapterBloodPressureNew;
import com.elvano.healthyarchives.com.jklc.adapter.ListRecyclerAdapterMonitorOtherShow;
import com.elvano.healthyarchives.com.jklc.adapter.ListRecyclerAdapterSelfDiagnose;
import com.elvano.healthyarchives.com.jklc.adapter.ListRecyclerAdapterSurgeryShow;
import com.elvano.healthyarchives.com.jklc.entity.AreaEntity;
import com.elvano.healthyarchives.com.jklc.entity.BiochemistryAuditing;
import com.elvano.healthyarchives.com.jklc.entity.BloodTransfusion;
import com.elvano.healthyarchives.com.jklc.entity.Bloodglucose;
import com.elvano.healthyarchives.com.jklc.entity.Bloodpressure;
import com.elvano.healthyarchives.com.jklc.entity.CommonNetEntity;
import com.elvano.healthyarchives.com.jklc.entity.CommunityCare;
import com.elvano.healthyarchives.com.jklc.entity.Disease;
import com.elvano.healthyarchives.com.jklc.entity.DrugUseInformation;
import com.elvano.healthyarchives.com.jklc.entity.HeartRate;
import com.elvano.healthyarchives.com.jklc.entity.ImagingExam;
import com.elvano.healthyarchives.com.jklc.entity.Injury;
import com.elvano.healthyarchives.com.jklc.entity.Nutritionuseinformation;
import com.elvano.healthyarchives.com.jklc.entity.OtherDealWith;
import com.elvano.healthyarchives.com.jklc.entity.OtherTreatment;
import com.elvano.healthyarchives.com.jklc.entity.PhysicalCheck;
import com.elvano.healthyarchives.com.jklc.entity.SelfCheckOther;
import com.elvano.healthyarchives.com.jklc.entity.Surgery;
import com.elvano.healthyarchives.com.jklc.entity.Temperature;
import com.elvano.healthyarchives.com.jklc.entity.WordAndPdf;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.CustomDatePicker;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Screen for one community or other clinic record; "is_self_medical" selects which, and a
 * self_drug_id other than -1 means an existing record whose date edits are sent to the server at
 * once instead of being held locally.
 */
public class CreateCommunityClinicActivity extends BaseActivity implements View.OnClickListener {

    private ArrayList<Disease> mSelfDiagnoses = new ArrayList<>();

    private ArrayList<DrugUseInformation> mAllDrugInfos = new ArrayList<>();
    private ArrayList<OtherDealWith> mAllOtherDealWiths = new ArrayList<>();
    private ArrayList<BiochemistryAuditing> mAllChemistryCheck = new ArrayList<>();
    private ArrayList<Nutritionuseinformation> mAllNutrition = new ArrayList<>();
    private ArrayList<String> mSelfPics = new ArrayList<>();
    private String mDealWiths = "";

    private DealWithOtherAdapter mOtherDealWithAdapter;
    private ListRecyclerAdapterSelfDiagnose mAdapterSelfDiagnose;
    private ListRecyclerAdapterSelfDiagnose mDrugAdapter;
    private ListRecyclerAdapterSelfDiagnose mOtherNutritionAdapter;
    private OtherTreatment mOtherTreament;
    private DiagnoseAdapter mPicAdapter;
    private ListRecyclerAdapterMonitorOtherShow mAdapterSelfCheckOther;
    private BiochemicalShowAdapter mAdapterChemistryCheck;
    private ListRecyclerAdapterSelfDiagnose mAdapterImageCheck;
    private ListRecyclerAdapterSurgeryShow mHurtAdapter;
    private ListRecyclerAdapterSurgeryShow mOperationAdapter;
    private ListRecyclerAdapterSurgeryShow mBloodAdapter;


    private ListRecyclerAdapterBloodPressureNew mAdapterSelfPressure;
    private ListRecyclerAdapterSelfDiagnose mAdapterSelfGlucose;
    private ListRecyclerAdapterSelfDiagnose mAdapterSelfTem;
    private ListRecyclerAdapterSelfDiagnose mAdapterSelfHeartRate;


    private ArrayList<Bloodpressure> mDatasPressure = new ArrayList<>();
    private ArrayList<Bloodglucose> mDatasGlucose = new ArrayList<>();
    private ArrayList<Temperature> mDatasTemperature = new ArrayList<>();

    private ArrayList<HeartRate> mDatasHeartRate = new ArrayList<>();

    private ArrayList<Bitmap> viewsShow = new ArrayList<>();
    private boolean mIsFirstIn = true;//判断是不是第一次进入
    private String mCreateDate;
    private Map<String, ArrayList<DrugUseInformation>> mAllDrugMap = new HashMap<>();
    private int mCheckResultId;
    private boolean mToCheckResult = false;
    private boolean mCanBack = true;
    String area = "";
    private ArrayList<SelfCheckOther> mDatasCheckOther = new ArrayList<>();
    private ArrayList<ImagingExam> mAllImagingExam = new ArrayList<>();
    private ArrayList<Surgery> mAllSurgery = new ArrayList<>();
    private ArrayList<Injury> mAllInjury = new ArrayList<>();
    private ArrayList<BloodTransfusion> mAllBloodTransfusion = new ArrayList<>();
    private PhysicalCheck mPhysicalCheck = new PhysicalCheck();

    @BindView(R.id.iv_loading)
    ImageView ivLoading;

    private FooterViewHolder mFooterViewHolder;
    private HeaderViewHolder mHeaderViewHolder;

    private CommunityCare mCommunityCare;

    private String mStringType;
    private CustomDatePicker customDatePicker ,//时间选择器
            customDatePicker2;//时间选择器

    private String mCurrentTime, mCurrentTime1;
    private int mUserId;
    private ArrayList<String> dateList;
    private ArrayList<WordAndPdf> wordAndPdfs = new ArrayList<>();

    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.lv_self_deal_other)
    ListView lvSelfDealOther;
    @BindView(R.id.tv_none)
    TextView tvNone;
    @BindView(R.id.rv_feed_back)
    RelativeLayout rvFeedBack;
    private int mProvinceId, mCityId, mCountyId;
    private AreaEntity areaEntity;
    private int mID = -1;
    private int mChangePosition = -1;
    private boolean mIsFromAllClinic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // -1 is the "new record" marker tested throughout; it decides the title button text,
        // whether click listeners are set, and whether date picks save locally or over the
        // network.
        mID = getIntent().getIntExtra("self_drug_id", -1);
        mChangePosition = getIntent().getIntExtra("change_data_position", -1);
        mStringType = getIntent().getStringExtra("is_self_medical");
        mIsFromAllClinic = getIntent().getBooleanExtra("is_from_all_clinic_list",false);
        // May be null when the extra is absent; the duplicate-date check in the first picker
        // guards against that.
        dateList = getIntent().getStringArrayListExtra("clinical_date_list");
        setContentView(R.layout.activity_create_community_clinic);
        ButterKnife.bind(this);
        // Called directly here because bindLayout returns 0, so the layout is set in onCreate and
        // views must be bound before doBusiness touches titleEntry or the header and footer.
        doBusiness(getApplicationContext()) ;
        // Registered last so no event can arrive before the views and holders exist.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int bindLayout() {
        // Returns 0 since setContentView is called directly in onCreate.
        return 0;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void doBusiness(Context mContext) {
        mUserId = PreferenceUtils.getInt(getApplicationContext(), "userId", -1);
        titleEntry.setVisibility(View.VISIBLE);
        // For an existing record the title button reads as delete, for a new one as save.
        if (mID != -1) {
            titleEntry.setText("删除");
        }else {
            titleEntry.setText("保存");
        }
        View footer = View.inflate(getApplicationContext(), R.layout.foot_self_diagnose_list, null);
        View header = View.inflate(getApplicationContext(), R.layout.head_community_new, null);
        mFooterViewHolder = new FooterViewHolder(footer);
        mHeaderViewHolder = new HeaderViewHolder(header);
        //处理相关的点击事件
        titleImgBack.setOnClickListener(this);

        // Records opened from the full clinic list are read-only: setGone hides the edit entry
        // points and the title button is hidden at the end of doBusiness. Existing records also
        // skip setClickListoner, so only new records get the full set of listeners.
        if (!mIsFromAllClinic){
            if (mID == -1) {
                setClickListoner();
            }
        }else {
            //不让修改和新增
            setGone();
        }
        // Any other type value keeps the layout's default labels; only the two known types retitle
        // the screen and the institution fields.
        if (TextUtils.equals("is_community_clinic", mStringType)) {
            titleText.setText("社区诊疗详情");
            mFooterViewHolder.tv1.setText("社区病历图片");
        } else if (TextUtils.equals("is_other_clinic", mStringType)) {
            titleText.setText("其他诊疗详情");
            mFooterViewHolder.tv1.setText("其他诊疗图片");
            mHeaderViewHolder.tv117.setText("就诊机构");
            mHeaderViewHolder.tv116.setText("机构所在地区");
            mHeaderViewHolder.tv1100.setText("机构详细地址");
        }
        mOtherDealWithAdapter = new DealWithOtherAdapter(getApplicationContext(), mAllOtherDealWiths);

        lvSelfDealOther.setAdapter(mOtherDealWithAdapter);
        // Header and footer are added after setAdapter; the list shows them around the deal-with
        // rows either way, and item positions from the adapter listener do not count them.
        lvSelfDealOther.addHeaderView(header);
        lvSelfDealOther.addFooterView(footer);
        mOtherDealWithAdapter.addOnRecyclerItemClickListener(new DealWithOtherAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClicked(Object object, int position) {
                goChangeDealWith();
            }
        });
        mCurrentTime = CommonUtils.getCurrentTime();
        String birhtday = PreferenceUtils.getString(this, "birthday", null);
        mCurrentTime1 = CommonUtils.getCurrentTimes();
        String sreadTime;
        // Without a synced birthday the earliest selectable time is the current time moved back
        // 120 years. The first four characters are taken as the year and every match of that text
        // is replaced, so a current time of "2024-05-06 " gives a start of "1904-05-06 00:00".
        // "00:00" is appended with no space, so mCurrentTime1 has to end in a separator for the
        // picker's format to hold.
        if (TextUtils.isEmpty(birhtday)) {//没有同步到生日时
            String currentYear = mCurrentTime1.substring(0, 4);
            String s1 = currentYear;
            String s = s1 + "";
            int year = Integer.parseInt(currentYear);
            String startTime = year - 120 + "";
            sreadTime = mCurrentTime1.replace(s, startTime);
            sreadTime += "00:00";
        } else {
            // With a birthday the picker starts at midnight on that day.
            sreadTime = birhtday + " " + "00:00";
        }
        //时间选择器
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        // 获取当前时间
        String now = sdf.format(new Date());
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                // Only the date part is compared with the turn-back date, so time of day never
                // blocks a pick. compare_date2 returning 1 rejects a visit date later than the
                // turn-back date; "未填写" is the placeholder for an unset date and skips the check.
                String inTime = time.split(" ")[0];
                if (!TextUtils.isEmpty(inTime)) {
                    String turbackTime = mFooterViewHolder.tvTurnBackTime.getText().toString().trim();
                    if (!TextUtils.isEmpty(turbackTime) &&!TextUtils.equals("未填写",turbackTime)){
                       int i =  CommonUtils.compare_date2(turbackTime, inTime) ;
                       if (i == 1){
                           ToastUtil.showToast("就诊日期不能在转归日期之后");
                           return;
                       }
                    }
                }
                // Any accepted pick marks the page changed, even when the duplicate check below
                // then rejects it.
                mCanBack = false;
                if (mID == -1){
                    // The full "date time" string must equal an existing entry exactly to count as
                    // a duplicate; this check runs only for new records.
                    if (dateList!= null){
                        for (int i  = 0 ;i < dateList.size();i++){
                            if (dateList.get(i).equals(time)){
                                ToastUtil.showToast("该日期记录已存在");
                                return;
                            }
                        }
                    }

                    // New records only hold the date locally; it is saved later with the rest of
                    // the form.
                    mHeaderViewHolder.tvTakeTime.setText(time);
                    mHeaderViewHolder.imTakeTime.setVisibility(View.GONE);
                    mCreateDate = time;
                }else {
//                    /******************************* 网络部分 *****************************************/
                    JsonBean jsonBean = new JsonBean();
                    jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                        @Override
                        public void isSuccess(String response) {
                            // Callbacks may come from the worker thread, so every view change is
                            // posted to the UI thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ivLoading.clearAnimation();
                                    ivLoading.setVisibility(View.GONE);
                                    titleEntry.setClickable(true);

                                }
                            });

                            CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(response, CommonNetEntity.class);
                            if (commonNetEntity != null) {
                                int errorCode = commonNetEntity.getErrorCode();
                                if (errorCode == 0) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUtil.showToast("保存成功");
                                            mHeaderViewHolder.tvTakeTime.setText(time);
                                            mHeaderViewHolder.imTakeTime.setVisibility(View.GONE);
                                            mCreateDate = time;
                                        }
                                    });
                                } else {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ivLoading.clearAnimation();
                                            ivLoading.setVisibility(View.GONE);
                                            titleEntry.setClickable(true);
                                            // errorCode -1 carries a message from the server that
                                            // is shown as is; any other nonzero code shows the
                                            // generic failure text.
                                            if(commonNetEntity.getErrorCode() == -1) {
                                                ToastUtil.showToast(commonNetEntity.getErrorMessage());
                                            }
                                            else {
                                                ToastUtil.showToast("保存失败");
                                            }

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
                    // The title button stays disabled while a request is running so it cannot fire
                    // a second action. Every callback path turns it back on.
                    titleEntry.setClickable(false);
                    ivLoading.setVisibility(View.VISIBLE);
                    CommonUtils.setRotateAnimation(ivLoading);
                    // The request runs on a new thread and its result comes back through the
                    // listener set above. An unknown type sends no request and leaves the spinner
                    // running.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            if (TextUtils.equals("is_community_clinic", mStringType)) {
                                jsonBean.saveCommunity1(getApplicationContext(), mID, time);
                            } else if (TextUtils.equals("is_other_clinic", mStringType)) {
                                jsonBean.saveOtherClinic1(getApplicationContext(), mID, time);
                            }
                        }
                    }).start();
                }

            }
        }, sreadTime, now);
        // The visit picker shows hours and minutes and its upper bound is now, so no future visit
        // time can be picked.
        customDatePicker.showSpecificTime(true);
        customDatePicker.setIsLoop(true);
        // Called before the second picker is built. Its effect on the turn-back range depends on
        // CommonUtils.
        CommonUtils.add100Year();
        customDatePicker2 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                // The turn-back picker works with dates only and is checked against the visit date
                // shown in the header. compare_date2 returning 1 rejects a turn-back date that
                // comes before the visit date.
                String turbackTime = time.split(" ")[0];
                if (!TextUtils.isEmpty(turbackTime)){
                    String inTime = mHeaderViewHolder.tvTakeTime.getText().toString().trim();
                    if (!TextUtils.isEmpty(inTime) &&!TextUtils.equals("未填写",inTime)){
                        int i =  CommonUtils.compare_date2(turbackTime, inTime) ;
                        if (i == 1){
                            ToastUtil.showToast("转归日期不能在就诊日期之前");
                            return;
                        }
                    }
                }
                mCanBack = false;
                // New records only keep the turn-back date in the footer label; existing records
                // save it to the server first.
                if (mID == -1){
                    mFooterViewHolder.tvTurnBackTime.setText(time.split(" ")[0]);
                    mFooterViewHolder.imTurnBackTime.setVisibility(View.GONE);

                }else {
//                    /******************************* 网络部分 *****************************************/
                    JsonBean jsonBean = new JsonBean();
                    // Unlike the visit-date save, any nonzero errorCode shows only the generic
                    // failure text.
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

                            CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(response, CommonNetEntity.class);
                            if (commonNetEntity != null) {
                                int errorCode = commonNetEntity.getErrorCode();
                                if (errorCode == 0) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUtil.showToast("保存成功");
                                            mFooterViewHolder.tvTurnBackTime.setText(time.split(" ")[0]);
                                            mFooterViewHolder.imTurnBackTime.setVisibility(View.GONE);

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

                    titleEntry.setClickable(false);
                    ivLoading.setVisibility(View.VISIBLE);
                    CommonUtils.setRotateAnimation(ivLoading);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            if (TextUtils.equals("is_community_clinic", mStringType)) {
                                // Only the date part is sent, matching what the footer shows after
                                // a successful save.
                                jsonBean.saveCommunity21(getApplicationContext(), mID, time.split(" ")[0]);
                            }
                            else if (TextUtils.equals("is_other_clinic", mStringType)) {
                                jsonBean.saveOtherClinic21(getApplicationContext(), mID, time.split(" ")[0]);
                            }
                        }
                    }).start();
                }

            }
        }, sreadTime, mCurrentTime + " 00:00");
        // Date only, with an upper bound of today at 00:00, so today is the latest turn-back date.
        customDatePicker2.showSpecificTime(false); // 不显示时和分
        customDatePicker2.setIsLoop(true);
        lvSelfDealOther.setDividerHeight(0);
        // Done last so the title button made visible at the top ends up hidden for read-only
        // records.
        if (mIsFromAllClinic){
            titleEntry.setVisibility(View.GONE);
        }
    }
}
