/*
 * Shows and edits one clinic visit record, either a community clinic visit or an other clinic
 * visit, chosen by the "is_self_medical" extra. Most fields sit in header and footer views wrapped
 * around a ListView whose body lists other treatment items. Sub-editor activities return their
 * results through EventBus onEventMainThread handlers, which refresh the in-memory lists and call
 * the matching set…Adapter method. A new record (id -1) lives only in memory until the title
 * button saves everything in one background call. For an existing record, onResume loads it once,
 * single fields such as the dates and area are saved as soon as they change, and the title button
 * deletes it. Network callbacks move all view work onto the main thread with runOnUiThread, and a
 * spinning ivLoading plus a disabled title button mark each request in flight.
 */
package com.elvano.healthyarchives.com.jklc.activity;
import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import com.elvano.healthyarchives.com.jklc.activity.load_docx.LoadDocxActivity;
import com.elvano.healthyarchives.com.jklc.adapter.WordAndPdfAdapter;
import com.elvano.healthyarchives.com.jklc.comm.Constant;
import com.elvano.healthyarchives.com.jklc.entity.GetAllCommunityEntity;
import com.elvano.healthyarchives.com.jklc.entity.GetAllOtherClinicEntity;
import com.umeng.analytics.MobclickAgent;
import pub.devrel.easypermissions.EasyPermissions;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import com.elvano.healthyarchives.com.jklc.entity.HasDrugCheckedEntity;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.OtherDealListEntity;
import android.widget.AdapterView;
import com.elvano.healthyarchives.com.jklc.entity.NutritionListEntity;
import com.elvano.healthyarchives.com.jklc.entity.PictureEntity;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodGlucoseEntity;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodPressureEntity;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.ChemistryCheckEntity;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.HeartRateEntity;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.TemperatureEntity;
import com.elvano.healthyarchives.com.jklc.entity.HospitalDto;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.SelfCheckEntity;
import android.support.v7.widget.RecyclerView;
import com.elvano.healthyarchives.com.jklc.entity.BloodTransfusionEntity;
import com.elvano.healthyarchives.com.jklc.entity.InjuryEntity;
import com.elvano.healthyarchives.com.jklc.entity.OperationEntity;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.ImageCheckOtherEntity;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.UrlGetRes;
import com.elvano.healthyarchives.com.jklc.view.MyGridView;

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
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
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
 * Handlers named onEventMainThread are found by EventBus by name and parameter type and run on the
 * main thread. They only work between register in onCreate and unregister in onDestroy. Each
 * handler listens for one result type from a sub-editor, except the ArrayList<Disease> handler,
 * which matches any ArrayList posted on the default bus because dispatch goes by runtime class.
 * Every list field below is shared by reference with its adapter, so handlers clear and refill
 * lists in place instead of replacing them.
 */
public class CreateCommunityClinicActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Diagnoses for the visit. A save is refused while this list is empty. The list is shared with
     * mAdapterSelfDiagnose and is forwarded to the diagnosis editor as "change_self_diagnose".
     */
    private ArrayList<Disease> mSelfDiagnoses = new ArrayList<>();

    /**
     * Forwarded under "druguseinformation" to SelfDealWithActivity. This class itself only reads
     * the list. Saved drugs come from mAllDrugMap instead.
     */
    private ArrayList<DrugUseInformation> mAllDrugInfos = new ArrayList<>();
    /**
     * Other treatment items shown in the ListView body through mOtherDealWithAdapter. A non-empty
     * list counts as a treatment during save validation when the record's deal_with string is
     * empty.
     */
    private ArrayList<OtherDealWith> mAllOtherDealWiths = new ArrayList<>();
    /**
     * Biochemistry results, shown by BiochemicalShowAdapter and sent to the check editor and the
     * save call.
     */
    private ArrayList<BiochemistryAuditing> mAllChemistryCheck = new ArrayList<>();
    /**
     * Health product entries, replaced whenever a NutritionListEntity arrives. They are forwarded
     * to the deal-with editors but are not passed to the save calls shown here.
     */
    private ArrayList<Nutritionuseinformation> mAllNutrition = new ArrayList<>();
    /**
     * Picture URLs for the visit. On save they are joined into the record's img_urls with
     * CommonUtils.dealWithPics. On load they are split back out of img_urls with the same helper.
     */
    private ArrayList<String> mSelfPics = new ArrayList<>();
    /**
     * Comma-separated codes for treatment measures, mirrored from the record's deal_with.
     * setDealWithTitle turns codes "1" to "9" into labels. The drug-check handler adds or removes
     * code "8" here and writes the result back into the record.
     */
    private String mDealWiths = "";

    private DealWithOtherAdapter mOtherDealWithAdapter;
    private ListRecyclerAdapterSelfDiagnose mAdapterSelfDiagnose;
    private ListRecyclerAdapterSelfDiagnose mDrugAdapter;
    private ListRecyclerAdapterSelfDiagnose mOtherNutritionAdapter;
    /**
     * Other clinic record. It stays null until it is loaded, posted back by an editor, or created
     * on demand with the "病人创建" role. Only one of this and mCommunityCare is expected to be set,
     * but onClick and canDoNext check both.
     */
    private OtherTreatment mOtherTreament;
    private DiagnoseAdapter mPicAdapter;
    private ListRecyclerAdapterMonitorOtherShow mAdapterSelfCheckOther;
    private BiochemicalShowAdapter mAdapterChemistryCheck;
    private ListRecyclerAdapterSelfDiagnose mAdapterImageCheck;
    private ListRecyclerAdapterSurgeryShow mHurtAdapter;//外伤
    private ListRecyclerAdapterSurgeryShow mOperationAdapter;//手术
    private ListRecyclerAdapterSurgeryShow mBloodAdapter;//输血


    private ListRecyclerAdapterBloodPressureNew mAdapterSelfPressure;
    private ListRecyclerAdapterSelfDiagnose mAdapterSelfGlucose;
    private ListRecyclerAdapterSelfDiagnose mAdapterSelfTem;
    private ListRecyclerAdapterSelfDiagnose mAdapterSelfHeartRate;


    private ArrayList<Bloodpressure> mDatasPressure = new ArrayList<>();
    private ArrayList<Bloodglucose> mDatasGlucose = new ArrayList<>();
    private ArrayList<Temperature> mDatasTemperature = new ArrayList<>();

    private ArrayList<HeartRate> mDatasHeartRate = new ArrayList<>();

    /**
     * Bitmap list passed to DiagnoseAdapter together with mSelfPics. This class never fills it
     * itself.
     */
    private ArrayList<Bitmap> viewsShow = new ArrayList<>();
    /**
     * Guards onResume so the record loads only once. Returning from a sub-editor also calls
     * onResume, and a second load would append every list again because loading uses addAll. Load
     * callbacks and a successful community save clear it.
     */
    private boolean mIsFirstIn = true;//判断是不是第一次进入
    /**
     * Visit date with time, in the picker's "date time" format. A save is refused while it is
     * empty. It is set by the first date picker for new records and from create_date when a record
     * loads.
     */
    private String mCreateDate;
    /**
     * Drug entries grouped by key. This field is replaced with a new map object instead of being
     * cleared, which is why setDrugAdapter builds a new adapter on every call. It is sent to the
     * deal-with editor as JSON and flattened into a list by CommonUtils.parseDrugMapToList on
     * save.
     */
    private Map<String, ArrayList<DrugUseInformation>> mAllDrugMap = new HashMap<>();
    /**
     * Id handed to DrugCheckResultActivity. It comes from a HasDrugCheckedEntity event, or from
     * the save response's master id when a save was triggered by the check-result button.
     */
    private int mCheckResultId;
    /**
     * 是否要去查看用药指导 true：去查看  false：不查看
     */
    private boolean mToCheckResult = false;
    /**
     * Becomes false after any edit. backTips only asks for confirmation when this is false and the
     * record is still new, because existing records are saved field by field.
     */
    private boolean mCanBack = true;
    /**
     * Area text built by the AreaEntity handler. It is a field rather than a local because the
     * network success callback for an existing record reads it later on the main thread.
     */
    String area = "";
    private ArrayList<SelfCheckOther> mDatasCheckOther = new ArrayList<>();
    private ArrayList<ImagingExam> mAllImagingExam = new ArrayList<>();//影像学检查
    private ArrayList<Surgery> mAllSurgery = new ArrayList<>();
    private ArrayList<Injury> mAllInjury = new ArrayList<>();
    private ArrayList<BloodTransfusion> mAllBloodTransfusion = new ArrayList<>();
    /**
     * Starts as an empty object but can become null when a loaded record has no physical check.
     * Both save paths replace null with an empty PhysicalCheck before sending.
     */
    private PhysicalCheck mPhysicalCheck = new PhysicalCheck();

    @BindView(R.id.iv_loading)
    ImageView ivLoading;

    /**
     * Holder for the footer view: pictures, attached documents, turn-back result and turn-back
     * date.
     */
    private FooterViewHolder mFooterViewHolder;
    /**
     * Holds the header views whose text is read back when launching editors such as doctor, clinic
     * code and visit time.
     */
    // 表头viewholder
    private HeaderViewHolder mHeaderViewHolder;

    /**
     * Community clinic record. It is null until it is loaded, posted by an editor, or created on
     * demand with the "病人创建" role, and it is passed to almost every editor as
     * "change_communitycare".
     */
    private CommunityCare mCommunityCare;

    /**
     * Record kind from the intent: "is_community_clinic" or "is_other_clinic". Titles, endpoints,
     * editor source codes and which record field is used all branch on these two exact strings.
     */
    private String mStringType;
    /**
     * customDatePicker picks the visit date with hours and minutes. customDatePicker2 picks the
     * turn-back date without time. Each checks its value against the other date before accepting
     * it.
     */
    private CustomDatePicker customDatePicker ,//时间选择器
            customDatePicker2;//时间选择器

    /**
     * Current time strings from CommonUtils. mCurrentTime1 is also where the picker's start year
     * is read from (its first four characters), and both are used as the position each picker
     * opens at.
     */
    private String mCurrentTime, mCurrentTime1;
    /**
     * Logged-in user id from preferences key "userId", or -1 when missing. It is written into the
     * record just before saving.
     */
    private int mUserId;
    /**
     * Dates of the user's existing records, passed by the caller. A new record cannot take a visit
     * date that equals any entry exactly.
     */
    private ArrayList<String> dateList;
    /**
     * Attached Word and PDF files of a loaded record. Each map entry becomes one WordAndPdf, and
     * its getStyle value is used as the file location when opened.
     */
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
    /**
     * Area ids from the last AreaEntity event. mProvinceId picks the area text format. The ids
     * actually saved are parsed from the event's allId string.
     */
    private int mProvinceId, mCityId, mCountyId;
    private AreaEntity areaEntity;
    /**
     * Server id of the record, or -1 for a new one. It switches the title button between save and
     * delete, chooses between local and immediate saving, and becomes the returned id after a save
     * started from the drug check button.
     */
    private int mID = -1;
    /**
     * Row position in the calling list, posted back as an Integer event after a successful delete
     * so the caller can drop that row.
     */
    private int mChangePosition = -1;
    /**
     * True when opened from the full clinic list. The screen is then read-only: onClick ignores
     * everything but back, and the item click listeners check this flag too.
     */
    private boolean mIsFromAllClinic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Intent extras are read before setContentView because doBusiness, called below, depends
        // on mID, mStringType and mIsFromAllClinic.
        mID = getIntent().getIntExtra("self_drug_id", -1);
        mChangePosition = getIntent().getIntExtra("change_data_position", -1);
        mStringType = getIntent().getStringExtra("is_self_medical");
        mIsFromAllClinic = getIntent().getBooleanExtra("is_from_all_clinic_list",false);
        dateList = getIntent().getStringArrayListExtra("clinical_date_list");
        setContentView(R.layout.activity_create_community_clinic);
        // ButterKnife must bind the activity's views before doBusiness touches titleEntry,
        // lvSelfDealOther or ivLoading.
        ButterKnife.bind(this);
        // Setup runs here directly. The base hooks initParms, bindLayout (which returns 0) and
        // initView are left empty.
        doBusiness(getApplicationContext()) ;
        // Registered after doBusiness has created both view holders, because every event handler
        // writes into mHeaderViewHolder or mFooterViewHolder.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int bindLayout() {
        return 0;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void doBusiness(Context mContext) {
        mUserId = PreferenceUtils.getInt(getApplicationContext(), "userId", -1);
        // The title button is "删除" (delete) for an existing record and "保存" (save) for a new one.
        // onClick uses the same mID test to pick the action.
        titleEntry.setVisibility(View.VISIBLE);
        if (mID != -1) {
            titleEntry.setText("删除");
        }else {
            titleEntry.setText("保存");
        }
        // Header and footer are inflated without a parent and bound into their own holders. They
        // become part of the screen only when they are added to lvSelfDealOther below.
        View footer = View.inflate(getApplicationContext(), R.layout.foot_self_diagnose_list, null);
        View header = View.inflate(getApplicationContext(), R.layout.head_community_new, null);
        mFooterViewHolder = new FooterViewHolder(footer);
        mHeaderViewHolder = new HeaderViewHolder(header);
        //处理相关的点击事件
        titleImgBack.setOnClickListener(this);

        // Only a new, editable record is wired for clicks at once. Loaded records get their
        // listeners in setCommunity or setOtherTreament, depending on judge_role. Read-only mode
        // only hides the edit indicators.
        if (!mIsFromAllClinic){
            if (mID == -1) {
                setClickListoner();
            }
        }else {
            //不让修改和新增
            setGone();
        }
        // Labels depend on the record kind. The other clinic variant renames the header's
        // institution, region and address rows.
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
        // The body list adapter shares mAllOtherDealWiths. Later events only notify it, so the
        // same adapter stays in place for the life of the screen.
        mOtherDealWithAdapter = new DealWithOtherAdapter(getApplicationContext(), mAllOtherDealWiths);

        lvSelfDealOther.setAdapter(mOtherDealWithAdapter);
        lvSelfDealOther.addHeaderView(header);
        lvSelfDealOther.addFooterView(footer);
        // A tap on any other treatment row opens the deal-with editor. This listener does not
        // check canDoNext or read-only mode itself; onClick's guard does not apply to adapter
        // callbacks.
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
        // Without a stored birthday the picker starts 120 years back. The four-digit year at the
        // front of mCurrentTime1 is replaced with that year minus 120, then "00:00" is appended. A
        // year of N therefore becomes N − 120.
        if (TextUtils.isEmpty(birhtday)) {//没有同步到生日时
            String currentYear = mCurrentTime1.substring(0, 4);
            String s1 = currentYear;
            String s = s1 + "";
            int year = Integer.parseInt(currentYear);
            String startTime = year - 120 + "";
            sreadTime = mCurrentTime1.replace(s, startTime);
            sreadTime += "00:00";
        } else {
            // With a birthday, the earliest selectable time is midnight on the birthday.
            sreadTime = birhtday + " " + "00:00";
        }
        //时间选择器
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        // 获取当前时间
        String now = sdf.format(new Date());
        // Visit date handler. It first rejects a date after the turn-back date, then either stores
        // the value locally for a new record or saves it to the server at once for an existing
        // one.
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                // Only the date part before the first space is compared. The placeholder text
                // "未填写" in the turn-back view is treated like an empty value.
                String inTime = time.split(" ")[0];
                if (!TextUtils.isEmpty(inTime)) {
                    String turbackTime = mFooterViewHolder.tvTurnBackTime.getText().toString().trim();
                    if (!TextUtils.isEmpty(turbackTime) &&!TextUtils.equals("未填写",turbackTime)){
                       // compare_date2 returning 1 is taken to mean the turn-back date lies before
                       // this visit date, so the choice is rejected and nothing changes.
                       int i =  CommonUtils.compare_date2(turbackTime, inTime) ;
                       if (i == 1){
                           ToastUtil.showToast("就诊日期不能在转归日期之后");
                           return;
                       }
                    }
                }
                // From here on, the screen counts as edited for backTips.
                mCanBack = false;
                if (mID == -1){
                    // Duplicate check for new records compares the full picked string, date and
                    // time, with each existing record's date using equals.
                    if (dateList!= null){
                        for (int i  = 0 ;i < dateList.size();i++){
                            if (dateList.get(i).equals(time)){
                                ToastUtil.showToast("该日期记录已存在");
                                return;
                            }
                        }
                    }

                    mHeaderViewHolder.tvTakeTime.setText(time);
                    mHeaderViewHolder.imTakeTime.setVisibility(View.GONE);
                    // mCreateDate is what the save path checks. The text view only displays it.
                    mCreateDate = time;
                }else {
//                    /******************************* 网络部分 *****************************************/
                    JsonBean jsonBean = new JsonBean();
                    jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                        @Override
                        public void isSuccess(String response) {
                            // The spinner is cleared first on every response, whatever the
                            // outcome.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ivLoading.clearAnimation();
                                    ivLoading.setVisibility(View.GONE);
                                    titleEntry.setClickable(true);

                                }
                            });

                            // errorCode 0 means saved. -1 shows the server's own message. Any
                            // other code, or an unparsable body, shows a generic failure toast.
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
                    // The title button is disabled and the spinner started before the request
                    // thread begins. Every callback path turns them back.
                    titleEntry.setClickable(false);
                    ivLoading.setVisibility(View.VISIBLE);
                    CommonUtils.setRotateAnimation(ivLoading);
                    // The request runs on a plain worker thread. The callbacks above therefore do
                    // all view work inside runOnUiThread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // The record kind chooses the endpoint. Both endpoints receive the
                            // full picked string, time included.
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
        customDatePicker.showSpecificTime(true);
        customDatePicker.setIsLoop(true);
        CommonUtils.add100Year();
        // Turn-back date handler. It has the same structure as the visit date handler, with the
        // check reversed so the turn-back date cannot fall before the visit date. It keeps only
        // the date part.
        customDatePicker2 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                String turbackTime = time.split(" ")[0];
                if (!TextUtils.isEmpty(turbackTime)){
                    String inTime = mHeaderViewHolder.tvTakeTime.getText().toString().trim();
                    if (!TextUtils.isEmpty(inTime) &&!TextUtils.equals("未填写",inTime)){
                        // Arguments are passed in the same order as in the visit picker (turn-back
                        // first), so 1 again means the turn-back date precedes the visit.
                        int i =  CommonUtils.compare_date2(turbackTime, inTime) ;
                        if (i == 1){
                            ToastUtil.showToast("转归日期不能在就诊日期之前");
                            return;
                        }
                    }
                }
                mCanBack = false;
                // For a new record the footer text itself is the store. The save methods read the
                // turn-back date back from tvTurnBackTime.
                if (mID == -1){
                    mFooterViewHolder.tvTurnBackTime.setText(time.split(" ")[0]);
                    mFooterViewHolder.imTurnBackTime.setVisibility(View.GONE);

                }else {
//                    /******************************* 网络部分 *****************************************/
                    JsonBean jsonBean = new JsonBean();
                    // Unlike the visit date save, every non-zero errorCode shows the same generic
                    // failure message here.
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
        customDatePicker2.showSpecificTime(false); // 不显示时和分
        customDatePicker2.setIsLoop(true);
        // Divider height 0 removes the separators ListView draws between the header, body rows and
        // footer.
        lvSelfDealOther.setDividerHeight(0);
        // Needed again here because the title button was made visible at the top of this method.
        if (mIsFromAllClinic){
            titleEntry.setVisibility(View.GONE);
        }
    }

    /**
     * Routes every editable row in the header and footer to onClick. It is called for new records
     * from doBusiness, and for loaded records whose judge_role allows editing. Setting a listener
     * again only replaces it, so repeated calls are harmless.
     */
    private void setClickListoner() {
        mFooterViewHolder.rvSelfDealPic.setOnClickListener(this);
        mFooterViewHolder.rvTurnBack.setOnClickListener(this);
        mFooterViewHolder.rvTurnBackTime.setOnClickListener(this);
        mFooterViewHolder.rvSelfDealPic.setOnClickListener(this);
        mFooterViewHolder.rvPicGrid.setOnClickListener(this);

        // The title button gets its listener only here. A locked record therefore never wires save
        // or delete.
        titleEntry.setOnClickListener(this);

        mHeaderViewHolder.rvTakeTime.setOnClickListener(this);
        mHeaderViewHolder.rvCommunity.setOnClickListener(this);
        mHeaderViewHolder.rvArea.setOnClickListener(this);
        mHeaderViewHolder.rvClinicCode.setOnClickListener(this);
        mHeaderViewHolder.rvDoctor.setOnClickListener(this);
        mHeaderViewHolder.rvBloodGlucose.setOnClickListener(this);
        mHeaderViewHolder.rvBloodPressure.setOnClickListener(this);
        mHeaderViewHolder.rvTemperature.setOnClickListener(this);
        mHeaderViewHolder.rvHeartRate.setOnClickListener(this);
        mHeaderViewHolder.rvMainSuit.setOnClickListener(this);
        mHeaderViewHolder.rvHistory.setOnClickListener(this);
        mHeaderViewHolder.rvCheck.setOnClickListener(this);
        mHeaderViewHolder.rvSelfDiagnose.setOnClickListener(this);
        mHeaderViewHolder.rvSelfDeal.setOnClickListener(this);
        mHeaderViewHolder.tvMainSuitDes.setOnClickListener(this);
        mHeaderViewHolder.tvHistoryDes.setOnClickListener(this);
        mHeaderViewHolder.tvDealDetails1.setOnClickListener(this);
        mHeaderViewHolder.tvDealDetails2.setOnClickListener(this);
        mHeaderViewHolder.tvDealDetails3.setOnClickListener(this);
        mHeaderViewHolder.tvDealDetails4.setOnClickListener(this);
        mHeaderViewHolder.tvDealDetails5.setOnClickListener(this);

        mHeaderViewHolder.tvDealName1.setOnClickListener(this);
        mHeaderViewHolder.tvDealName2.setOnClickListener(this);
        mHeaderViewHolder.tvDealName3.setOnClickListener(this);
        mHeaderViewHolder.tvDealName4.setOnClickListener(this);
        mHeaderViewHolder.tvDealName5.setOnClickListener(this);

        mHeaderViewHolder.tvOperationName.setOnClickListener(this);
        mHeaderViewHolder.tvAddressDes.setOnClickListener(this);
        mHeaderViewHolder.rvDetailAddress.setOnClickListener(this);
        mHeaderViewHolder.llCheck.setOnClickListener(this);
        mHeaderViewHolder.tvHospitalDes.setOnClickListener(this);
        mHeaderViewHolder.tvHistoryDes.setOnClickListener(this);
        mHeaderViewHolder.tvMainSuitDes.setOnClickListener(this);
    }

    /**
     * Makes the screen look read-only by hiding the title button and the edit indicator images in
     * the header and footer. It does not detach click listeners; onClick's own guard and canDoNext
     * decide whether a tap does anything.
     */
    private void setGone() {
        titleEntry.setVisibility(View.GONE);

        mHeaderViewHolder.imHistory.setVisibility(View.GONE);
        mHeaderViewHolder.imMainSuit.setVisibility(View.GONE);
        mHeaderViewHolder.imDoctor.setVisibility(View.GONE);
        mHeaderViewHolder.imCommunity.setVisibility(View.GONE);
        mHeaderViewHolder.imClinicCode.setVisibility(View.GONE);
        mHeaderViewHolder.imBloodSugar.setVisibility(View.GONE);
        mHeaderViewHolder.imCheck.setVisibility(View.GONE);
        mHeaderViewHolder.imBloodGlucose.setVisibility(View.GONE);
        mHeaderViewHolder.imTemperature.setVisibility(View.GONE);
        mHeaderViewHolder.imHeartRate.setVisibility(View.GONE);
        mHeaderViewHolder.imArea.setVisibility(View.GONE);
        mHeaderViewHolder.imBloodPressure.setVisibility(View.GONE);
        mHeaderViewHolder.imSelfDiagnose.setVisibility(View.GONE);
        mHeaderViewHolder.imTakeTime.setVisibility(View.GONE);
        mHeaderViewHolder.imDetailAddress.setVisibility(View.GONE);

        mFooterViewHolder.imSelfDealPic.setVisibility(View.GONE);
        mFooterViewHolder.imTurnBack.setVisibility(View.GONE);
        mFooterViewHolder.imTurnBackTime.setVisibility(View.GONE);
    }

    // On the first resume with a record id, loads the record's details in the background and fills the screen.
    @Override
    protected void onResume() {
        super.onResume();
        // Page-level analytics start. They are paired with onPageEnd in onPause.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("CreateCommunityClinicActivity");
        // Both early returns keep later resumes, such as coming back from a sub-editor, from
        // reloading over local edits.
        if (!mIsFirstIn) {
            return;
        }
        if (mID == -1) {
            return;
        }
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String string) {
                // The flag is cleared on any response body, including ones that fail to parse, so
                // a broken load is not retried on the next resume.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mIsFirstIn = false;
                    }
                });
                // The response is parsed into a different entity class for each record kind. Both
                // entities expose the same list getters.
                if (TextUtils.equals("is_community_clinic", mStringType)) {
                    final GetAllCommunityEntity commonNetEntity = GsonUtil.parseJsonToBean(string, GetAllCommunityEntity.class);
                    if (commonNetEntity != null) {
                        int errorCode = commonNetEntity.getErrorCode();
                        if (errorCode == 0) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mCommunityCare = commonNetEntity.getCommunityCare();
                                    // mCreateDate must come from the loaded record, or a later
                                    // save from the check-result path would fail the date check.
                                    mCreateDate = mCommunityCare.getCreate_date();

                                    String province_name = commonNetEntity.getProvince_name();
                                    String city_name = commonNetEntity.getCity_name();
                                    String district_name = commonNetEntity.getDistrict_name();
                                    String town_name = commonNetEntity.getTown_name();
                                    String community_name = commonNetEntity.getCommunity_name();
                                    // The region line is the five names joined with no separator,
                                    // and it is written only when a province name exists.
                                    if (!TextUtils.isEmpty(province_name)) {
                                        String area = province_name + city_name + district_name + town_name + community_name;
                                        setTextData(mHeaderViewHolder.tvArea, area, mHeaderViewHolder.imArea);
                                    }
                                    // Attached files appear as a three-column grid in the footer.
                                    // The click listener reads entries from wordAndPdfs by
                                    // position.
                                    Map<String, String> pdf_wordMap = commonNetEntity.getFilesMap();
                                    if (pdf_wordMap != null) {
                                        for (Map.Entry<String, String> entry : pdf_wordMap.entrySet()) {
                                            WordAndPdf wordAndPdf = new WordAndPdf(entry.getKey(), entry.getValue());
                                            wordAndPdfs.add(wordAndPdf);

                                        }

                                        GridLayoutManager layoutManager = new GridLayoutManager(CreateCommunityClinicActivity.this, 3);
                                        mFooterViewHolder.rcWordPdf.setLayoutManager(layoutManager);
                                        final WordAndPdfAdapter pdfAdapter = new WordAndPdfAdapter(wordAndPdfs, CreateCommunityClinicActivity.this);
                                        mFooterViewHolder.rcWordPdf.setAdapter(pdfAdapter);
                                        pdfAdapter.setWordOrPdfClickListener(new WordAndPdfAdapter.WordOrPdfClickListener() {
                                            @Override
                                            public void llWordOrPdfOnClickListener(int position, String style) {
                                                // Word files need storage permissions. When they are
                                                // missing, only the request (code 10086) is made and
                                                // the file does not open in the same tap.
                                                if (TextUtils.equals("WORD", style)) {
                                                    String[] permissions = new String[]{
                                                            Manifest.permission.READ_EXTERNAL_STORAGE,
                                                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                    };
                                                    if (!EasyPermissions.hasPermissions(CreateCommunityClinicActivity.this, permissions)) {
                                                        EasyPermissions.requestPermissions(CreateCommunityClinicActivity.this, "需要访问手机存储权限！", 10086, permissions);
                                                    } else {
                                                        // Word files are opened by joining
                                                        // Constant.IMAGE_URL with the stored value. PDFs
                                                        // below pass the stored value on its own.
                                                        LoadDocxActivity.show(CreateCommunityClinicActivity.this, Constant.IMAGE_URL + wordAndPdfs.get(position).getStyle());
                                                    }
                                                } else if (TextUtils.equals("PDF", style)) {
                                                    Intent intentOne = new Intent(CreateCommunityClinicActivity.this, ShowPdfUrlActivity.class);
                                                    intentOne.putExtra("url", wordAndPdfs.get(position).getStyle());
                                                    String title = "社区诊疗";
                                                    intentOne.putExtra("title", title);
                                                    startActivity(intentOne);
                                                }
                                            }
                                        });
                                    }


                                    // Each list is appended only when the response holds it. A
                                    // null list leaves the field empty, and its section keeps the
                                    // default placeholder.
                                    ArrayList<OtherDealWith> otherDealWithList = commonNetEntity.getOtherDealWithList();
                                    if (otherDealWithList != null) {
                                        mAllOtherDealWiths.addAll(otherDealWithList);
                                    }
                                    ArrayList<Bloodglucose> bloodglucoseList = commonNetEntity.getBloodglucoseList();
                                    if (bloodglucoseList != null) {
                                        mDatasGlucose.addAll(bloodglucoseList);
                                    }
                                    ArrayList<Bloodpressure> bloodpressureList = commonNetEntity.getBloodpressureList();
                                    if (bloodpressureList != null) {
                                        mDatasPressure.addAll(bloodpressureList);
                                    }
                                    ArrayList<HeartRate> heartRateList = commonNetEntity.getHeartRateList();
                                    if (heartRateList != null) {
                                        mDatasHeartRate.addAll(heartRateList);
                                    }
                                    ArrayList<Temperature> temperatureList = commonNetEntity.getTemperatureList();
                                    if (temperatureList != null) {
                                        mDatasTemperature.addAll(temperatureList);
                                    }
                                    ArrayList<Disease> diseaseList = commonNetEntity.getDiseaseList();
                                    if (diseaseList != null) {
                                        mSelfDiagnoses.addAll(diseaseList);
                                    }
                                    ArrayList<BiochemistryAuditing> biochemistryAuditingList = commonNetEntity.getBiochemistryAuditingList();
                                    if (biochemistryAuditingList != null) {
                                        mAllChemistryCheck.addAll(biochemistryAuditingList);
                                    }
                                    ArrayList<SelfCheckOther> selfCheckOtherList = commonNetEntity.getSelfCheckOtherList();
                                    if (selfCheckOtherList != null) {
                                        mDatasCheckOther.addAll(selfCheckOtherList);
                                    }
                                    ArrayList<ImagingExam> imagingExamList = commonNetEntity.getImagingExamList();
                                    if (imagingExamList != null) {
                                        mAllImagingExam.addAll(imagingExamList);
                                    }
                                    Map<String, ArrayList<DrugUseInformation>> drugListMap = commonNetEntity.getDrugListMap();
                                    if (drugListMap != null) {
                                        // The drug map replaces the field outright because it is
                                        // not bound to an adapter yet. setDrugAdapter builds a new
                                        // adapter from whatever map is current.
                                        mAllDrugMap = drugListMap;
                                    }


                                    ArrayList<Surgery> surgeryList = commonNetEntity.getSurgeryList();
                                    ArrayList<BloodTransfusion> bloodTransfusionList = commonNetEntity.getBloodTransfusionList();
                                    ArrayList<Injury> injuryList = commonNetEntity.getInjuryList();

                                    if (surgeryList != null) {
                                        mAllSurgery.addAll(surgeryList);
                                    }
                                    if (injuryList != null) {
                                        mAllInjury.addAll(injuryList);
                                    }
                                    if (bloodTransfusionList != null) {
                                        mAllBloodTransfusion.addAll(bloodTransfusionList);
                                    }

                                    PhysicalCheck physicalCheck = commonNetEntity.getPhysicalCheck();
                                    // A missing physical check sets mPhysicalCheck to null. The
                                    // save paths and goChangeCheck all test for null.
                                    mPhysicalCheck=physicalCheck;
                                    if (mPhysicalCheck != null) {
                                        mHeaderViewHolder.tvCheckName1.setText("物理检查");
                                        mHeaderViewHolder.llCheck.setVisibility(View.VISIBLE);
                                        mHeaderViewHolder.tvCheckName1.setVisibility(View.VISIBLE);
                                        mHeaderViewHolder.tvCheckDetails1.setVisibility(View.VISIBLE);
                                        mHeaderViewHolder.tvCheckDetails1.setText(mPhysicalCheck.getContent());
                                    }
                                    // deal_with is normalized to "" so later code can call
                                    // contains and concatenate on mDealWiths without a null check.
                                    mDealWiths = mCommunityCare.getDeal_with();
                                    if (TextUtils.isEmpty(mDealWiths)) {
                                        mDealWiths = "";
                                    }

                                    String img_urls = mCommunityCare.getImg_urls();
                                    if (!TextUtils.isEmpty(img_urls)) {
                                        // dealWithPics splits the stored string into single URLs
                                        // for the picture grid.
                                        ArrayList<String> strings = CommonUtils.dealWithPics(img_urls);
                                        if (strings != null) {
                                            mSelfPics.addAll(strings);
                                            setPicAdapter();
                                        }
                                    }


                                    // Each section adapter is set only when its list is non-empty,
                                    // so empty sections keep their default state.
                                    if (mDatasGlucose.size() > 0) {
                                        setGlucoseAdapter();
                                    }
                                    if (mAllSurgery.size() > 0) {
                                        setOperationAdapter();
                                    }
                                    if (mAllInjury.size() > 0) {
                                        setInjuryAdapter();
                                    }
                                    if (mAllBloodTransfusion.size() > 0) {
                                        setBloodTransfusionAdapter();
                                    }
                                    if (mSelfDiagnoses.size() > 0) {
                                        setDiseaseAdapter();
                                    }
                                    if (mDatasPressure.size() > 0) {
                                        setPressureAdapter();
                                    }
                                    if (mDatasHeartRate.size() > 0) {
                                        setHeartRateAdapter();
                                    }
                                    if (mDatasTemperature.size() > 0) {
                                        setTemperatureAdapter();
                                    }
                                    if (mAllDrugMap.size() > 0) {
                                        setDrugAdapter();
                                    }
                                    // The nutrition section is built even when its list is empty,
                                    // which also makes the health product list and the treatment
                                    // block visible.
                                    setNutritionAdapter();
                                    if (mAllOtherDealWiths.size() > 0) {
                                        setOtherDealWithAdapter();
                                    }
                                    if (mAllChemistryCheck.size() > 0) {
                                        setChemistryCheckAdapter();
                                    }
                                    if (mAllImagingExam.size() > 0) {
                                        setImageCheckAdapter();
                                    }
                                    if (mDatasCheckOther.size() > 0) {
                                        setSelfMonitorOtherAdapter();
                                    }
                                    ivLoading.clearAnimation();
                                    ivLoading.setVisibility(View.GONE);
                                    titleEntry.setClickable(true);
                                    // Content is shown only after every adapter is set, and
                                    // setCommunity runs last because it reads the loaded record
                                    // and decides, by judge_role, whether clicks get wired.
                                    llContent.setVisibility(View.VISIBLE);
                                    setCommunity();

                                }
                            });
                        } else {
                            // A server error code only reveals the empty form. No message is shown
                            // in this case.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ivLoading.clearAnimation();
                                    ivLoading.setVisibility(View.GONE);
                                    titleEntry.setClickable(true);
                                    llContent.setVisibility(View.VISIBLE);
                                    mIsFirstIn = false;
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
                                llContent.setVisibility(View.VISIBLE);
                                mIsFirstIn = false;
                            }
                        });
                    }

                } else if (TextUtils.equals("is_other_clinic", mStringType)) {
                    // Same flow as the community branch, using the other clinic entity; its
                    // getCommunityCare returns an OtherTreatment.
                    final GetAllOtherClinicEntity commonNetEntity = GsonUtil.parseJsonToBean(string, GetAllOtherClinicEntity.class);
                    if (commonNetEntity != null) {
                        int errorCode = commonNetEntity.getErrorCode();
                        if (errorCode == 0) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mOtherTreament = commonNetEntity.getCommunityCare();

                                    String province_name = commonNetEntity.getProvince_name();
                                    String city_name = commonNetEntity.getCity_name();
                                    String district_name = commonNetEntity.getDistrict_name();
                                    String town_name = commonNetEntity.getTown_name();
                                    String community_name = commonNetEntity.getCommunity_name();
                                    if (!TextUtils.isEmpty(province_name)) {
                                        String area = province_name + city_name + district_name + town_name + community_name;
                                        setTextData(mHeaderViewHolder.tvArea, area, mHeaderViewHolder.imArea);
                                    }
                                    Map<String, String> pdf_wordMap = commonNetEntity.getFilesMap();
                                    if (pdf_wordMap != null) {
                                        for (Map.Entry<String, String> entry : pdf_wordMap.entrySet()) {
                                            WordAndPdf wordAndPdf = new WordAndPdf(entry.getKey(), entry.getValue());
                                            wordAndPdfs.add(wordAndPdf);

                                        }

                                        GridLayoutManager layoutManager = new GridLayoutManager(CreateCommunityClinicActivity.this, 3);
                                        mFooterViewHolder.rcWordPdf.setLayoutManager(layoutManager);
                                        final WordAndPdfAdapter pdfAdapter = new WordAndPdfAdapter(wordAndPdfs, CreateCommunityClinicActivity.this);
                                        mFooterViewHolder.rcWordPdf.setAdapter(pdfAdapter);
                                        pdfAdapter.setWordOrPdfClickListener(new WordAndPdfAdapter.WordOrPdfClickListener() {
                                            @Override
                                            public void llWordOrPdfOnClickListener(int position, String style) {
                                                if (TextUtils.equals("WORD", style)) {
                                                    String[] permissions = new String[]{
                                                            Manifest.permission.READ_EXTERNAL_STORAGE,
                                                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                    };
                                                    if (!EasyPermissions.hasPermissions(CreateCommunityClinicActivity.this, permissions)) {
                                                        EasyPermissions.requestPermissions(CreateCommunityClinicActivity.this, "需要访问手机存储权限！", 10086, permissions);
                                                    } else {
                                                        LoadDocxActivity.show(CreateCommunityClinicActivity.this, Constant.IMAGE_URL + wordAndPdfs.get(position).getStyle());
                                                    }
                                                } else if (TextUtils.equals("PDF", style)) {
                                                    Intent intentOne = new Intent(CreateCommunityClinicActivity.this, ShowPdfUrlActivity.class);
                                                    intentOne.putExtra("url", wordAndPdfs.get(position).getStyle());
                                                    // The PDF viewer title differs by record kind.
                                                    String title = "其他诊疗";
                                                    intentOne.putExtra("title", title);
                                                    startActivity(intentOne);
                                                }
                                            }
                                        });
                                    }


                                    mCreateDate = mOtherTreament.getCreate_date();

                                    ArrayList<OtherDealWith> otherDealWithList = commonNetEntity.getOtherDealWithList();
                                    if (otherDealWithList != null) {
                                        mAllOtherDealWiths.addAll(otherDealWithList);
                                    }
                                    ArrayList<Bloodglucose> bloodglucoseList = commonNetEntity.getBloodglucoseList();
                                    if (bloodglucoseList != null) {
                                        mDatasGlucose.addAll(bloodglucoseList);
                                    }
                                    ArrayList<Bloodpressure> bloodpressureList = commonNetEntity.getBloodpressureList();
                                    if (bloodpressureList != null) {
                                        mDatasPressure.addAll(bloodpressureList);
                                    }
                                    ArrayList<HeartRate> heartRateList = commonNetEntity.getHeartRateList();
                                    if (heartRateList != null) {
                                        mDatasHeartRate.addAll(heartRateList);
                                    }
                                    ArrayList<Temperature> temperatureList = commonNetEntity.getTemperatureList();
                                    if (temperatureList != null) {
                                        mDatasTemperature.addAll(temperatureList);
                                    }
                                    ArrayList<Disease> diseaseList = commonNetEntity.getDiseaseList();
                                    if (diseaseList != null) {
                                        mSelfDiagnoses.addAll(diseaseList);
                                    }
                                    ArrayList<BiochemistryAuditing> biochemistryAuditingList = commonNetEntity.getBiochemistryAuditingList();
                                    if (biochemistryAuditingList != null) {
                                        mAllChemistryCheck.addAll(biochemistryAuditingList);
                                    }
                                    ArrayList<SelfCheckOther> selfCheckOtherList = commonNetEntity.getSelfCheckOtherList();
                                    if (selfCheckOtherList != null) {
                                        mDatasCheckOther.addAll(selfCheckOtherList);
                                    }
                                    ArrayList<ImagingExam> imagingExamList = commonNetEntity.getImagingExamList();
                                    if (imagingExamList != null) {
                                        mAllImagingExam.addAll(imagingExamList);
                                    }
                                    Map<String, ArrayList<DrugUseInformation>> drugListMap = commonNetEntity.getDrugListMap();
                                    if (drugListMap != null) {
                                        mAllDrugMap = drugListMap;
                                    }


                                    ArrayList<Surgery> surgeryList = commonNetEntity.getSurgeryList();
                                    ArrayList<BloodTransfusion> bloodTransfusionList = commonNetEntity.getBloodTransfusionList();
                                    ArrayList<Injury> injuryList = commonNetEntity.getInjuryList();

                                    if (surgeryList != null) {
                                        mAllSurgery.addAll(surgeryList);
                                    }
                                    if (injuryList != null) {
                                        mAllInjury.addAll(injuryList);
                                    }
                                    if (bloodTransfusionList != null) {
                                        mAllBloodTransfusion.addAll(bloodTransfusionList);
                                    }

                                    PhysicalCheck physicalCheck = commonNetEntity.getPhysicalCheck();
                                    mPhysicalCheck=physicalCheck;
                                    if (mPhysicalCheck != null) {
                                        mHeaderViewHolder.tvCheckName1.setText("物理检查");
                                        mHeaderViewHolder.llCheck.setVisibility(View.VISIBLE);
                                        mHeaderViewHolder.tvCheckName1.setVisibility(View.VISIBLE);
                                        mHeaderViewHolder.tvCheckDetails1.setVisibility(View.VISIBLE);
                                        mHeaderViewHolder.tvCheckDetails1.setText(mPhysicalCheck.getContent());
                                    }
                                    mDealWiths = mOtherTreament.getDeal_with();
                                    if (TextUtils.isEmpty(mDealWiths)) {
                                        mDealWiths = "";
                                    }

                                    String img_urls = mOtherTreament.getImg_urls();
                                    if (!TextUtils.isEmpty(img_urls)) {
                                        ArrayList<String> strings = CommonUtils.dealWithPics(img_urls);
                                        if (strings != null) {
                                            mSelfPics.addAll(strings);
                                            setPicAdapter();
                                        }
                                    }


                                    if (mAllSurgery.size() > 0) {
                                        setOperationAdapter();
                                    }
                                    if (mAllInjury.size() > 0) {
                                        setInjuryAdapter();
                                    }
                                    if (mAllBloodTransfusion.size() > 0) {
                                        setBloodTransfusionAdapter();
                                    }
                                    if (mSelfDiagnoses.size() > 0) {
                                        setDiseaseAdapter();
                                    }
                                    if (mDatasPressure.size() > 0) {
                                        setPressureAdapter();
                                    }
                                    if (mDatasHeartRate.size() > 0) {
                                        setHeartRateAdapter();
                                    }
                                    if (mDatasGlucose.size() > 0) {
                                        setGlucoseAdapter();
                                    }
                                    if (mAllDrugMap.size() > 0) {
                                        setDrugAdapter();
                                    }
                                    setNutritionAdapter();
                                    if (mAllOtherDealWiths.size() > 0) {
                                        setOtherDealWithAdapter();
                                    }
                                    if (mAllChemistryCheck.size() > 0) {
                                        setChemistryCheckAdapter();
                                    }

                                    if (mDatasTemperature.size() > 0) {
                                        setTemperatureAdapter();
                                    }
                                    if (mDatasCheckOther.size() > 0) {
                                        setSelfMonitorOtherAdapter();
                                    }
                                    if (mAllImagingExam.size() > 0) {
                                        setImageCheckAdapter();
                                    }

                                    ivLoading.clearAnimation();
                                    ivLoading.setVisibility(View.GONE);
                                    titleEntry.setClickable(true);
                                    llContent.setVisibility(View.VISIBLE);
                                    // Rendering and listener wiring for other clinic records
                                    // happen in setOtherTreament.
                                    setOtherTreament();

                                }
                            });
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ivLoading.clearAnimation();
                                    ivLoading.setVisibility(View.GONE);
                                    titleEntry.setClickable(true);
                                    llContent.setVisibility(View.VISIBLE);
                                    mIsFirstIn = false;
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
                                llContent.setVisibility(View.VISIBLE);
                                mIsFirstIn = false;
                            }
                        });
                    }

                }


            }

            @Override
            public void isFailure(String string) {
                // Load failure still reveals the form so the user is not left with a permanent
                // spinner.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mIsFirstIn = false;
                        ivLoading.clearAnimation();
                        ivLoading.setVisibility(View.GONE);
                        llContent.setVisibility(View.VISIBLE);
                        titleEntry.setClickable(true);
                        ToastUtil.showToast("获取失败");
                    }
                });
            }
        });
        // The content is hidden while loading, so the user cannot interact with a half-filled
        // form.
        titleEntry.setClickable(false);
        ivLoading.setVisibility(View.VISIBLE);
        CommonUtils.setRotateAnimation(ivLoading);
        llContent.setVisibility(View.GONE);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // One request fetches the whole record. mStringType tells the server which kind to
                // return.
                jsonBean.getSelfDiagnoseDetails(getApplicationContext(), mID, mStringType);
            }
        }).start();

    }

    @Override
    public void onClick(View v) {
        // Opened from the full clinic list: only the back button reacts
        if (mIsFromAllClinic && v.getId() != R.id.title_img_back) {
            return;
        }
        // Every editor below receives the record kind, and for existing records the id as
        // "self_diagnose_mt_id". It then reports back through an EventBus event handled further
        // down.
        switch (v.getId()) {
            case R.id.title_img_back:
                backTips();
                break;
            case R.id.title_entry:
                // For a new record the title button saves by record kind. For an existing one it
                // asks for confirmation and then deletes.
                if (mID == -1) {
                    if (TextUtils.equals("is_community_clinic", mStringType)) {
                        createNewCommunity();
                    } else if (TextUtils.equals("is_other_clinic", mStringType)) {
                        createNewOtherClinic();
                    }
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("确定删除吗？");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            deleteItSelf();
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    builder.show();

                }
                break;
            // Hospital name editor. When both records exist the other clinic name wins, because it
            // is read second. A real value (not "未填写") is passed under the key "荤素均衡" so the
            // editor can start from it.
            case R.id.rv_community:
            case R.id.tv_hospital_des:
                Intent intent1 = new Intent(CreateCommunityClinicActivity.this, EatDialogActivity.class);
                intent1.putExtra("drug_source_type", OtherConstants.COMMUNITY_DIAGNOSE_HOSPITAL);
                String hospital_name = "";
                if (mCommunityCare != null) {
                    intent1.putExtra("change_communitycare", mCommunityCare);
                    hospital_name = mCommunityCare.getHospital_name();
                }
                if (mOtherTreament != null) {
                    hospital_name = mOtherTreament.getHospital_name();
                    intent1.putExtra("change_other_treatment", mOtherTreament);
                }
                if (!TextUtils.isEmpty(hospital_name) && !TextUtils.equals("未填写", hospital_name)) {
                    intent1.putExtra("荤素均衡", hospital_name);
                }
                if (mID != -1) {
                    intent1.putExtra("self_diagnose_mt_id", mID);
                }
                intent1.putExtra("is_self_medical", mStringType);
                startActivity(intent1);
                break;
            case R.id.rv_pic_grid:
            case R.id.rv_self_deal_pic:
                goChangePic();
                break;
            // This listener is attached only for locked records whose turn-back result or date is
            // still missing. It opens the turn-back editor in its "is_feed_back_new" mode.
            case R.id.rv_feed_back:
                Intent activityPic = new Intent(this, TurnBackActivity.class);
                activityPic.putExtra("monitor_type", 3);
                if (mID != -1) {
                    activityPic.putExtra("self_diagnose_mt_id", mID);
                }
                if (mCommunityCare != null) {
                    activityPic.putExtra("change_communitycare", mCommunityCare);
                }
                if (mOtherTreament != null) {
                    activityPic.putExtra("change_other_treatment", mOtherTreament);
                }
                // The source type is fixed at 2 here, while the rv_turn_back case picks 2 or 5 by
                // record kind.
                activityPic.putExtra("drug_source_type", 2);
                activityPic.putExtra("is_self_medical", mStringType);
                activityPic.putExtra("is_feed_back_new", true);
                startActivity(activityPic);
                break;
            case R.id.rv_doctor:
                Intent interDoctor = new Intent(CreateCommunityClinicActivity.this, EatDialogActivity.class);
                interDoctor.putExtra("drug_source_type", OtherConstants.COMMUNITY_DIAGNOSE_DOCTOR);
                interDoctor.putExtra("is_self_medical", mStringType);

                // The doctor's current value comes from the displayed text. Empty and the "未填写"
                // placeholder are not passed on.
                String charString = mHeaderViewHolder.tvDoctor.getText().toString().trim();
                if (!TextUtils.isEmpty(charString) && !TextUtils.equals("未填写", charString)) {
                    interDoctor.putExtra("荤素均衡", charString);
                }
                if (mCommunityCare != null) {
                    interDoctor.putExtra("change_communitycare", mCommunityCare);
                }
                if (mID != -1) {
                    interDoctor.putExtra("self_diagnose_mt_id", mID);
                }
                if (mOtherTreament != null) {
                    interDoctor.putExtra("change_other_treatment", mOtherTreament);
                }
                startActivity(interDoctor);
                break;
            case R.id.rv_detail_address:
            case R.id.tv_address_des:
                Intent movebaby = new Intent(CreateCommunityClinicActivity.this, EatDialogActivity.class);
                movebaby.putExtra("drug_source_type", OtherConstants.COMMUNITY_DIAGNOSE_DETAIL_ADDRESS);
                movebaby.putExtra("is_self_medical", mStringType);
                // The address prefill is read from the record rather than from a view, because
                // long addresses are shown in tvAddressDes instead of tvDetailAddress.
                String detail_address = "";
                if (TextUtils.equals(mStringType, "is_community_clinic")) {
                    if (mCommunityCare != null) {
                        detail_address = mCommunityCare.getDetail_address();
                    }
                } else if (TextUtils.equals(mStringType, "is_other_clinic")) {
                    if (mOtherTreament != null) {
                        detail_address = mOtherTreament.getDetail_address();
                    }
                }
                if (!TextUtils.isEmpty(detail_address) && !TextUtils.equals("未填写", detail_address)) {
                    movebaby.putExtra("荤素均衡", detail_address);
                }
                if (mID != -1) {
                    movebaby.putExtra("self_diagnose_mt_id", mID);
                }
                if (mCommunityCare != null) {
                    movebaby.putExtra("change_communitycare", mCommunityCare);
                }
                if (mOtherTreament != null) {
                    movebaby.putExtra("change_other_treatment", mOtherTreament);
                }
                startActivity(movebaby);
                break;
            case R.id.rv_area:
                // The province picker reports its choice through an AreaEntity event.
                startActivity(new Intent(CreateCommunityClinicActivity.this, ProvinceActivity.class));
                break;
            case R.id.rv_self_diagnose:
                Intent self = new Intent(CreateCommunityClinicActivity.this, AddDiagnoiseListActivity.class);
                self.putExtra("monitor_type", OtherConstants.DIAGNOSE_DETAIL_LIST);
                self.putExtra("is_self_medical", mStringType);
                if (mID != -1) {
                    self.putExtra("self_diagnose_mt_id", mID);
                }
                // The diagnosis list goes along only when it has entries. An empty list opens the
                // editor fresh.
                if (mSelfDiagnoses.size() > 0) {
                    self.putParcelableArrayListExtra("change_self_diagnose", mSelfDiagnoses);
                }
                startActivity(self);
                break;
            // Every treatment row and name in the header opens the same deal-with editor, which
            // edits all measures together.
            case R.id.rv_self_deal:
            case R.id.tv_deal_name1:
            case R.id.tv_deal_details1:
            case R.id.tv_deal_name2:
            case R.id.tv_deal_details2:
            case R.id.tv_deal_name3:
            case R.id.tv_deal_details3:
            case R.id.tv_deal_name4:
            case R.id.tv_deal_details4:
            case R.id.tv_deal_name5:
            case R.id.tv_deal_details5:
            case R.id.tv_operation_name:
                goChangeDealWith();
                break;
            case R.id.rv_take_time:
                // Each picker opens at the current time, not at the value already chosen.
                customDatePicker.show(mCurrentTime1);
                break;
            case R.id.rv_turn_back_time:
                customDatePicker2.show(mCurrentTime);
                break;
            case R.id.rv_check:
            case R.id.ll_check:
                goChangeCheck();
                break;
            case R.id.rv_turn_back:
                Intent zhongjian = new Intent(this, TurnBackActivity.class);
                zhongjian.putExtra("monitor_type", 3);
                if (mID != -1) {
                    zhongjian.putExtra("self_diagnose_mt_id", mID);
                }
                if (mCommunityCare != null) {
                    zhongjian.putExtra("change_communitycare", mCommunityCare);
                }
                if (mOtherTreament != null) {
                    zhongjian.putExtra("change_other_treatment", mOtherTreament);
                }
                // Editor source code by kind: 2 for community and 5 for other clinic. Other kinds
                // send no source type.
                int source = 0;
                if (TextUtils.equals("is_community_clinic", mStringType)) {
                    source = 2;
                    zhongjian.putExtra("drug_source_type", source);
                } else if (TextUtils.equals("is_other_clinic", mStringType)) {
                    source = 5;
                    zhongjian.putExtra("drug_source_type", source);
                }
                zhongjian.putExtra("is_self_medical", mStringType);
                startActivity(zhongjian);
                break;
            case R.id.rv_blood_pressure:
                // Blood pressure needs the visit date text because goChangePressure forwards it.
                // Only an empty view is rejected; the "未填写" placeholder passes.
                String time = mHeaderViewHolder.tvTakeTime.getText().toString();
                if (TextUtils.isEmpty(time)) {
                    ToastUtil.showToastCenter("请填写就诊时间");
                    return;
                }
                goChangePressure();
                break;
            // Glucose and heart rate open without the visit date check that pressure and
            // temperature have.
            case R.id.rv_blood_glucose:
                goChangeGlucose();
                break;
            case R.id.rv_temperature:
                String time1 = mHeaderViewHolder.tvTakeTime.getText().toString();
                if (TextUtils.isEmpty(time1)) {
                    ToastUtil.showToastCenter("请填写就诊时间");
                    return;
                }
                goChangeTemperature();
                break;
            case R.id.rv_heart_rate:
                goChangeHeartRate();
                break;
            case R.id.rv_history:
            case R.id.tv_history_des:
                // History and main complaint share MonitorOtherActivity, told apart by
                // monitor_type.
                Intent history = new Intent(CreateCommunityClinicActivity.this, MonitorOtherActivity.class);
                history.putExtra("monitor_type", OtherConstants.COMMUNITY_HISTORY);
                history.putExtra("is_self_medical", mStringType);
                if (mCommunityCare != null) {
                    history.putExtra("change_communitycare", mCommunityCare);
                }
                if (mOtherTreament != null) {
                    history.putExtra("change_other_treatment", mOtherTreament);
                }
                if (mID != -1) {
                    history.putExtra("self_diagnose_mt_id", mID);
                }
                startActivity(history);
                break;
            case R.id.rv_clinic_code:
                Intent intent = new Intent(CreateCommunityClinicActivity.this, EatDialogActivity.class);
                intent.putExtra("drug_source_type", OtherConstants.COMMUNITY_ID);
                intent.putExtra("is_self_medical", mStringType);

                String clinic_code = mHeaderViewHolder.tvClinicCode.getText().toString().trim();
                if (!TextUtils.isEmpty(clinic_code) && !TextUtils.equals("未填写", clinic_code)) {
                    intent.putExtra("荤素均衡", clinic_code);
                }
                if (mID != -1) {
                    intent.putExtra("self_diagnose_mt_id", mID);
                }
                if (mCommunityCare != null) {
                    intent.putExtra("change_communitycare", mCommunityCare);
                }
                if (mOtherTreament != null) {
                    intent.putExtra("change_other_treatment", mOtherTreament);
                }
                startActivity(intent);
                break;
            case R.id.rv_main_suit:
            case R.id.tv_main_suit_des:
                Intent main = new Intent(CreateCommunityClinicActivity.this, MonitorOtherActivity.class);
                main.putExtra("monitor_type", OtherConstants.COMMUNITY_MAIN_SUIT);
                if (mCommunityCare != null) {
                    main.putExtra("change_communitycare", mCommunityCare);
                }
                if (mOtherTreament != null) {
                    main.putExtra("change_other_treatment", mOtherTreament);
                }
                if (mID != -1) {
                    main.putExtra("self_diagnose_mt_id", mID);
                }
                main.putExtra("is_self_medical", mStringType);
                startActivity(main);
                break;

        }

    }

    /**
     * Confirmation is asked only for a new record that has been edited. Existing records already
     * persist each change, so leaving loses nothing. Both the title back button and the system
     * back button come here.
     */
    private void backTips() {
        if (!mCanBack && mID == -1) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("您还未保存，返回会导致录入信息丢失，确认返回吗？");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            builder.show();
        } else {
            finish();
        }
    }

    /**
     * Opens the editor for all treatment measures. It refuses without a visit date (empty or
     * "未填写") because the editor needs it as "take_drug_time". Source code 3 means community and 6
     * means other clinic.
     */
    private void goChangeDealWith() {
        Intent zhongliao = new Intent(CreateCommunityClinicActivity.this, SelfDealWithActivity.class);
        String takedaytime = mHeaderViewHolder.tvTakeTime.getText().toString().trim();
        if (!TextUtils.isEmpty(takedaytime) && !TextUtils.equals("未填写", takedaytime)) {
            zhongliao.putExtra("take_drug_time", takedaytime);
            if (mCommunityCare != null) {
                zhongliao.putExtra("change_communitycare", mCommunityCare);
            }
            if (mOtherTreament != null) {
                zhongliao.putExtra("change_other_treatment", mOtherTreament);
            }
            if (mID != -1) {
                zhongliao.putExtra("self_diagnose_mt_id", mID);
            }
            int source = 0;
            if (TextUtils.equals("is_community_clinic", mStringType)) {
                source = 3;
                zhongliao.putExtra("drug_source_type", source);
            } else if (TextUtils.equals("is_other_clinic", mStringType)) {
                source = 6;
                zhongliao.putExtra("drug_source_type", source);
            }
            // Every treatment list goes along so the editor can show and change all measures at
            // once. Its results come back through the matching events below.
            zhongliao.putParcelableArrayListExtra("druguseinformation", mAllDrugInfos);
            zhongliao.putParcelableArrayListExtra("change_health_production", mAllNutrition);
            zhongliao.putParcelableArrayListExtra("change_other_deal_with", mAllOtherDealWiths);
            zhongliao.putParcelableArrayListExtra("COMMUNITY_OPERATION_S", mAllSurgery);
            zhongliao.putParcelableArrayListExtra("COMMUNITY_HURT_S", mAllInjury);
            zhongliao.putParcelableArrayListExtra("COMMUNITY_BLOOD_TRANSFUSION_S", mAllBloodTransfusion);
            zhongliao.putExtra("is_self_medical", mStringType);
            if (mAllDrugMap != null) {
                // The drug map travels as a JSON string rather than as a parcelable extra.
                String s = GsonUtil.parseToJson(mAllDrugMap);
                zhongliao.putExtra("all_drug_map", s);
            }
            startActivity(zhongliao);
        } else {
            ToastUtil.showToast("请填写诊疗日期");
        }
    }

    /**
     * The picture editor receives the current URLs. The result returns as a PictureEntity event.
     */
    private void goChangePic() {
        Intent activityPic = new Intent(CreateCommunityClinicActivity.this, AddPictureActivity45.class);
        activityPic.putStringArrayListExtra("medical_pic_big", mSelfPics);
        activityPic.putExtra("monitor_type", OtherConstants.COMMUNITY_PIC);
        activityPic.putExtra("is_self_medical", mStringType);
        if (mID != -1) {
            activityPic.putExtra("self_diagnose_mt_id", mID);
        }
        startActivity(activityPic);
    }

    /**
     * Heart rate editor. The current list goes along and the result returns as a HeartRateEntity
     * event.
     */
    private void goChangeHeartRate() {
        Intent activity2 = new Intent(CreateCommunityClinicActivity.this, DiagnoseListActivity.class);
        if (mID != -1) {
            activity2.putExtra("self_diagnose_mt_id", mID);
        }
        activity2.putExtra("is_self_medical", mStringType);
        activity2.putParcelableArrayListExtra("self_monitor_heart_rate", mDatasHeartRate);
        activity2.putExtra("monitor_type", OtherConstants.SELF_MONITOR_HEART_RATE);
        startActivity(activity2);
    }

    private void goChangeTemperature() {
        Intent activity2 = new Intent(CreateCommunityClinicActivity.this, AddTemptureActivity.class);
        activity2.putParcelableArrayListExtra("self_monitor_temperature", mDatasTemperature);
        activity2.putExtra("monitor_type", OtherConstants.SELF_MONITOR_TEMPERATURE);
        activity2.putExtra("is_self_medical", mStringType);
        if (mID != -1) {
            activity2.putExtra("self_diagnose_mt_id", mID);
        }

        // The temperature editor also receives the visit date text under
        // "is_from_drug_check_date", presumably to date its entries.
        String loginfromWhere = mHeaderViewHolder.tvTakeTime.getText().toString();
        activity2.putExtra("is_from_drug_check_date", loginfromWhere);
        startActivity(activity2);
    }

    /**
     * Glucose editor. It gets no visit date, unlike pressure and temperature.
     */
    private void goChangeGlucose() {
        Intent activity2 = new Intent(CreateCommunityClinicActivity.this, DiagnoseListActivity.class);
        activity2.putParcelableArrayListExtra("self_monitor_glucose", mDatasGlucose);
        activity2.putExtra("monitor_type", OtherConstants.SELF_MONITOR_GLUCOSE);
        activity2.putExtra("is_self_medical", mStringType);
        if (mID != -1) {
            activity2.putExtra("self_diagnose_mt_id", mID);
        }
        startActivity(activity2);
    }

    /**
     * The pressure editor gets the visit date under the same key as temperature.
     */
    private void goChangePressure() {
        Intent activity2 = new Intent(CreateCommunityClinicActivity.this, CreateHeartRateAndBloodPressure.class);
        activity2.putParcelableArrayListExtra("self_monitor_pressure", mDatasPressure);
        activity2.putExtra("monitor_type", OtherConstants.SELF_MONITOR_PRESSURE);
        if (mID != -1) {
            activity2.putExtra("self_diagnose_mt_id", mID);
        }
        String loginfromWhere = mHeaderViewHolder.tvTakeTime.getText().toString();
        activity2.putExtra("is_from_drug_check_date", loginfromWhere);
        activity2.putExtra("is_self_medical", mStringType);
        startActivity(activity2);
    }

    /**
     * Saves a new other clinic record in one request. Checks run in order — date, institution, at
     * least one diagnosis, at least one treatment — and the first failure shows a toast and stops.
     * The record object is created on demand with the "病人创建" role, so the checks can read it.
     */
    private void createNewOtherClinic() {
        if(mOtherTreament == null){
            mOtherTreament = new OtherTreatment();
            mOtherTreament.setJudge_role("病人创建");
        }
        if(TextUtils.isEmpty(mCreateDate)){
            ToastUtil.showToast("请填写日期");
        }else{
            // Date and user id are written into the record before the remaining checks, so they
            // stay on the object even when a later check fails.
            mOtherTreament.setCreate_date(mCreateDate);
            mOtherTreament.setUser_id(mUserId);
            String hospital_name = mOtherTreament.getHospital_name();
            if(TextUtils.isEmpty(hospital_name)){
                ToastUtil.showToast("请填写就诊机构");
            }else{
                if(mSelfDiagnoses.size()== 0){
                    ToastUtil.showToast("请填写诊断");
                }else {
                    String deal_with = mOtherTreament.getDeal_with();
                    if(TextUtils.isEmpty(deal_with) && mAllOtherDealWiths.size()==0){
                        ToastUtil.showToast("请填写处理");
                    }else{
                        // Empty items are dropped from the comma list. For example, "1,,3," splits
                        // into "1", "", "3" (trailing empties are removed by split) and is rebuilt
                        // as "1,3", while ",8" becomes "8".
                        if(!TextUtils.isEmpty(deal_with)){
                            StringBuffer stringBuffer = new StringBuffer();
                            String[] split = deal_with.split(",");
                            for (int i = 0; i < split.length; i++) {
                                if(stringBuffer.length()>0){
                                    if(!TextUtils.isEmpty(split[i])){
                                        stringBuffer.append("," + split[i]);
                                    }
                                }else{
                                    if(!TextUtils.isEmpty(split[i])){
                                        stringBuffer.append(split[i]);
                                    }
                                }
                            }
                            mOtherTreament.setDeal_with(stringBuffer.toString());
                        }
                        if(mSelfPics.size()>0){
                            mOtherTreament.setImg_urls(CommonUtils.dealWithPics(mSelfPics));
                        }
                        // The turn-back date is read back from the footer text, since new records
                        // store it only there. The "未填写" placeholder is skipped.
                        String turnBackDate = mFooterViewHolder.tvTurnBackTime.getText().toString().trim();
                        if(!TextUtils.isEmpty(turnBackDate) && !TextUtils.equals("未填写",turnBackDate)){
                            mOtherTreament.setDisease_turn_back_date(turnBackDate);
                        }
                        final  JsonBean jsonBean = new JsonBean();
                        jsonBean.setIsNetOkForStringListener(
                                new JsonBean.IsJsonBeanNetOkForString() {
                                    @Override
                                    public void isSuccess(String data) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ivLoading.clearAnimation();
                                                ivLoading.setVisibility(View.GONE);
                                                titleEntry.setClickable(true);
                                            }
                                        });
                                        final CommonNetEntity common = GsonUtil.parseJsonToBean(data, CommonNetEntity.class);
                                        if(common != null){
                                            int errorCode = common.getErrorCode();
                                            if(errorCode == 0){
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {

                                                        // When the save was started by the drug check
                                                        // button, the screen stays open and switches to
                                                        // existing-record mode with the returned id. It then
                                                        // opens the results for the returned master id,
                                                        // passing the current time as "monitor_type".
                                                        // Otherwise it tells listeners to refresh and
                                                        // closes.
                                                        if(mToCheckResult){
                                                            titleEntry.setText("删除");
                                                            mID = common.getId();
                                                            mCheckResultId = common.getMaster_id();
                                                            Intent intent = new Intent(
                                                                    CreateCommunityClinicActivity.this,
                                                                    DrugCheckResultActivity.class);
                                                            intent.putExtra("self_diagnose_mt_id",mCheckResultId);
                                                            String monitorType = CommonUtils.getCurrentTime();
                                                            intent.putExtra("monitor_type",monitorType);
                                                            startActivity(intent);
                                                            EventBus.getDefault().post("refresh_monitor");
                                                        }else{
                                                            EventBus.getDefault().post("refresh_monitor");
                                                            finish();
                                                        }
                                                    }
                                                });
                                            }else{
                                                // An empty server message falls back to the generic
                                                // failure text.
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        String errorMessage = common.getErrorMessage();
                                                        if(TextUtils.isEmpty(errorMessage)){
                                                            errorMessage = "保存失败";
                                                        }
                                                        ToastUtil.showToast(errorMessage);
                                                    }
                                                });
                                            }
                                        }

                                    }
                                    @Override
                                    public void isFailure(String msg) {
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
                        // The drug map is flattened on the main thread before the worker starts,
                        // so the worker sends a list built from the map as it is at this moment.
                        final ArrayList<DrugUseInformation> drugUseInformations = CommonUtils.parseDrugMapToList(mAllDrugMap);
                        titleEntry.setClickable(false);
                        ivLoading.setVisibility(View.VISIBLE);
                        CommonUtils.setRotateAnimation(ivLoading);
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // The save call always receives a non-null physical check, even
                                // when none was entered or loaded.
                                if(mPhysicalCheck == null){
                                    mPhysicalCheck = new  PhysicalCheck();
                                }
                                 jsonBean.saveOtherClinic(
                                         CreateCommunityClinicActivity.this.getApplicationContext(),
                                         mOtherTreament,
                                         mSelfDiagnoses,
                                         mDatasHeartRate,
                                         mAllOtherDealWiths,
                                         mDatasGlucose,
                                         mDatasPressure,
                                         mDatasTemperature,
                                         drugUseInformations,
                                         mAllChemistryCheck,
                                         mAllSurgery,
                                         mAllInjury,
                                         mAllBloodTransfusion,
                                         mPhysicalCheck,
                                         mAllImagingExam,
                                         mDatasCheckOther
                                 );
                            }
                        }).start();
                    }
                }
            }
        }
    }

    /**
     * Community version of the save. It has the same checks and request flow as
     * createNewOtherClinic, except that user id is set only after the hospital check passes and a
     * successful response also clears mIsFirstIn.
     */
    private void createNewCommunity() {
        if(mCommunityCare == null){
            mCommunityCare = new CommunityCare();
            mCommunityCare.setJudge_role("病人创建");
        }
        if(TextUtils.isEmpty(mCreateDate)){
            ToastUtil.showToast("请填写日期");
        }else{
            mCommunityCare.setCreate_date(mCreateDate);
            String hospital_name = mCommunityCare.getHospital_name();
            if(TextUtils.isEmpty(hospital_name)){
                ToastUtil.showToast("请填写就诊社区");
            }else{
                mCommunityCare.setUser_id(mUserId);
                if(mSelfDiagnoses.size()== 0){
                    ToastUtil.showToast("请填写诊断");
                }else {
                    String deal_with = mCommunityCare.getDeal_with();
                    if(TextUtils.isEmpty(deal_with) && mAllOtherDealWiths.size()==0){
                        ToastUtil.showToast("请填写处理");
                    }else{
                        if(!TextUtils.isEmpty(deal_with)){
                            StringBuffer stringBuffer = new StringBuffer();
                            String[] split = deal_with.split(",");
                            for (int i = 0; i < split.length; i++) {
                               if(stringBuffer.length()>0){
                                   if(!TextUtils.isEmpty(split[i])){
                                       stringBuffer.append("," + split[i]);
                                   }
                               }else{
                                   if(!TextUtils.isEmpty(split[i])){
                                       stringBuffer.append(split[i]);
                                   }
                               }
                            }
                            mCommunityCare.setDeal_with(stringBuffer.toString());
                        }
                        if(mSelfPics.size()>0){
                            mCommunityCare.setImg_urls(CommonUtils.dealWithPics(mSelfPics));
                        }
                        String turnBackDate = mFooterViewHolder.tvTurnBackTime.getText().toString().trim();
                        if(!TextUtils.isEmpty(turnBackDate) && !TextUtils.equals("未填写",turnBackDate)){
                            mCommunityCare.setDisease_turn_back_date(turnBackDate);
                        }
                        final  JsonBean jsonBean = new JsonBean();
                        jsonBean.setIsNetOkForStringListener(
                                new JsonBean.IsJsonBeanNetOkForString() {
                                    @Override
                                    public void isSuccess(String data) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ivLoading.clearAnimation();
                                                ivLoading.setVisibility(View.GONE);
                                                titleEntry.setClickable(true);
                                                mIsFirstIn = false;
                                            }
                                        });
                                        final CommonNetEntity common = GsonUtil.parseJsonToBean(data, CommonNetEntity.class);
                                        if(common != null){
                                            int errorCode = common.getErrorCode();
                                            if(errorCode == 0){
                                                 runOnUiThread(new Runnable() {
                                                     @Override
                                                     public void run() {
                                                         if(mToCheckResult){
                                                             titleEntry.setText("删除");
                                                             mID = common.getId();
                                                             mCheckResultId = common.getMaster_id();
                                                             Intent intent = new Intent(
                                                                     CreateCommunityClinicActivity.this,
                                                                     DrugCheckResultActivity.class);
                                                             intent.putExtra("self_diagnose_mt_id",mCheckResultId);
                                                             String monitorType = CommonUtils.getCurrentTime();
                                                             intent.putExtra("monitor_type",monitorType);
                                                             startActivity(intent);
                                                             EventBus.getDefault().post("refresh_monitor");
                                                         }else{
                                                             EventBus.getDefault().post("refresh_monitor");
                                                             finish();
                                                         }
                                                     }
                                                 });
                                            }else{
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        String errorMessage = common.getErrorMessage();
                                                        if(TextUtils.isEmpty(errorMessage)){
                                                            errorMessage = "保存失败";
                                                        }
                                                        ToastUtil.showToast(errorMessage);
                                                    }
                                                });
                                            }
                                        }

                                    }
                                    @Override
                                    public void isFailure(String msg) {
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
                        final ArrayList<DrugUseInformation> drugUseInformations = CommonUtils.parseDrugMapToList(mAllDrugMap);
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                if(mPhysicalCheck == null){
                                    mPhysicalCheck = new  PhysicalCheck();
                                }
                                 jsonBean.saveCommunity(CreateCommunityClinicActivity.this.getApplicationContext(),
                                         mCommunityCare,
                                         mSelfDiagnoses,
                                         mDatasHeartRate,
                                         mAllOtherDealWiths,
                                         mDatasGlucose,
                                         mDatasPressure,
                                         mDatasTemperature,
                                         drugUseInformations,
                                         mAllChemistryCheck,
                                         mAllSurgery,
                                         mAllInjury,
                                         mAllBloodTransfusion,
                                         mPhysicalCheck,
                                         mAllImagingExam,
                                         mDatasCheckOther
                                 );
                            }
                        }).start();
                    }
                }
            }
        }
    }

    /**
     * An editor posts the updated community record. It replaces the local one, gets the page name
     * "社区诊疗", and the header and footer are re-rendered from it.
     */
    public void onEventMainThread(CommunityCare treatment) {
        mCanBack = false;
        mCommunityCare = treatment;
        mCommunityCare.setPage_name("社区诊疗");
        setCommunity();
    }

    /**
     * Other clinic counterpart of the handler above, with page name "其他诊疗".
     */
    public void onEventMainThread(OtherTreatment treatment) {
        mCanBack = false;
        mOtherTreament = treatment;
        mOtherTreament.setPage_name("其他诊疗");
        setOtherTreament();
    }

    /**
     * Fills the treatment summary row from the comma code list. Codes map to massage (1),
     * acupuncture (2), moxibustion (3), physiotherapy (4), surgery (5), injury (6), transfusion
     * (7), medication (8) and other (9). For example, "2,8" shows "针灸,用药". Unknown codes are
     * skipped.
     */
    private void setDealWithTitle(String deal_with) {
        if(TextUtils.isEmpty(deal_with)){
            mHeaderViewHolder.imBloodSugar.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvSelfDeal.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvSelfDeal.setText("");
            // With no codes but some other treatment rows, the summary row is hidden because those
            // rows already show the treatments.
            if(mAllOtherDealWiths.size()>0){
                mHeaderViewHolder.imBloodSugar.setVisibility(View.GONE);
                mHeaderViewHolder.tvSelfDeal.setVisibility(View.GONE);
            }
        }else{
            String[] split = deal_with.split(",");
            StringBuffer deal = new StringBuffer();
            for (int i = 0;i < split.length;i++){
                String s = split[i];
                if(TextUtils.equals("1",s)){
                    if(deal.length()> 0){
                        deal.append(",按摩");
                    }else{
                        deal.append("按摩");
                    }
                }else if(TextUtils.equals("2",s)){
                    if(deal.length()> 0){
                        deal.append(",针灸");
                    }else{
                        deal.append("针灸");
                    }
                }else if(TextUtils.equals("3",s)){
                    if(deal.length()> 0){
                        deal.append(",艾灸");
                    }else{
                        deal.append("艾灸");
                    }
                }else if(TextUtils.equals("4",s)){
                    if(deal.length()> 0){
                        deal.append(",理疗");
                    }else{
                        deal.append("理疗");
                    }
                }else if(TextUtils.equals("5",s)){
                    if(deal.length()> 0){
                        deal.append(",手术");
                    }else{
                        deal.append("手术");
                    }
                }else if(TextUtils.equals("6",s)){
                    if(deal.length()> 0){
                        deal.append(",外伤");
                    }else{
                        deal.append("外伤");
                    }
                }else if(TextUtils.equals("7",s)){
                    if(deal.length()> 0){
                        deal.append(",输血");
                    }else{
                        deal.append("输血");
                    }
                }else if(TextUtils.equals("8",s)){
                    if(deal.length()> 0){
                        deal.append(",用药");
                    }else{
                        deal.append("用药");
                    }
                }else if(TextUtils.equals("9",s)){
                    if(deal.length()> 0){
                        deal.append(",其他");
                    }else{
                        deal.append("其他");
                    }
                }
            }
            // When no code was recognized the text is cleared and the indicator image shown again,
            // as for an empty list.
            if(TextUtils.isEmpty(deal)){
                mHeaderViewHolder.tvSelfDeal.setText("");
                mHeaderViewHolder.imBloodSugar.setVisibility(View.VISIBLE);
            }else{
                mHeaderViewHolder.tvSelfDeal.setText(deal.toString());
                mHeaderViewHolder.imBloodSugar.setVisibility(View.GONE);
                mHeaderViewHolder.tvSelfDeal.setVisibility(View.VISIBLE);
            }
        }
    }

	/**
	 * Renders a community record into the header and footer. It must run after mCommunityCare is
	 * set. judge_role decides the mode: "病人创建", "病人添加" or any role containing "补增" is editable and
	 * gets click listeners. Any other role locks the record and shows the role as a title.
	 */
	private void setCommunity() {
		String judge_role = mCommunityCare.getJudge_role();
		if (TextUtils.equals("病人创建", judge_role) || judge_role.contains("补增")
				|| TextUtils.equals("病人添加", judge_role)) {
			setClickListoner();
			rvFeedBack.setVisibility(View.GONE);
		} else {
			setGone();
			titleEntry.setVisibility(View.GONE);
			mHeaderViewHolder.tvTitle.setVisibility(View.VISIBLE);
			mHeaderViewHolder.tvTitle.setText(judge_role);
			String turn_back = mCommunityCare.getDisease_turn_back();
			String disease_turn_back_date = mCommunityCare
					.getDisease_turn_back_date();
			// A locked record still offers the turn-back row when either the result or its date is
			// missing.
			if (TextUtils.isEmpty(turn_back)
					|| TextUtils.isEmpty(disease_turn_back_date)) {
				rvFeedBack.setVisibility(View.VISIBLE);
				rvFeedBack.setOnClickListener(this);
			} else {
				rvFeedBack.setVisibility(View.GONE);
			}
		}
		setDealWithTitle(mCommunityCare.getDeal_with());
		String diagnosis_doctor = mCommunityCare.getDiagnosis_doctor();
		String hospital_name = mCommunityCare.getHospital_name();
		String clinic_number = mCommunityCare.getClinic_number();
		String main_suit = mCommunityCare.getMain_suit();
		String disease_history = mCommunityCare.getDisease_history();
		setTextData(mHeaderViewHolder.tvDoctor, diagnosis_doctor,
				mHeaderViewHolder.imDoctor);
		if (!TextUtils.isEmpty(hospital_name)) {
			// Names over 15 characters go to the wider tvHospitalDes view. For example, a
			// 16-character name uses tvHospitalDes and hides tvCommunity, while a 15-character one
			// stays in tvCommunity.
			if (hospital_name.length() > 15) {
				mHeaderViewHolder.tvHospitalDes.setText(hospital_name);
				mHeaderViewHolder.tvHospitalDes.setVisibility(View.VISIBLE);
				mHeaderViewHolder.tvCommunity.setVisibility(View.GONE);
				mHeaderViewHolder.imCommunity.setVisibility(View.GONE);
			} else {
				mHeaderViewHolder.tvCommunity.setVisibility(View.VISIBLE);
				mHeaderViewHolder.tvHospitalDes.setVisibility(View.GONE);
				mHeaderViewHolder.imCommunity.setVisibility(View.GONE);
				setTextData(mHeaderViewHolder.tvCommunity, hospital_name,
						mHeaderViewHolder.imCommunity);
			}
		} else {
			mHeaderViewHolder.tvCommunity.setVisibility(View.VISIBLE);
			mHeaderViewHolder.imCommunity.setVisibility(View.VISIBLE);
			mHeaderViewHolder.tvHospitalDes.setVisibility(View.GONE);
			mHeaderViewHolder.tvCommunity.setText("");
		}
		// setTextData only writes non-empty values, so the blocks further down clear empty fields
		// explicitly. Otherwise text from a previous render would stay.
		setTextData(mHeaderViewHolder.tvMainSuitDes, main_suit,
				mHeaderViewHolder.imMainSuit);
		setTextData(mHeaderViewHolder.tvClinicCode, clinic_number,
				mHeaderViewHolder.imClinicCode);
		setTextData(mHeaderViewHolder.tvHistoryDes, disease_history,
				mHeaderViewHolder.imHistory);

		String create_date = mCommunityCare.getCreate_date();
		String detail_address = mCommunityCare.getDetail_address();
		// A missing visit date keeps the indicator image that invites picking one.
		if (!TextUtils.isEmpty(create_date)) {
			mHeaderViewHolder.imTakeTime.setVisibility(View.GONE);
			mHeaderViewHolder.tvTakeTime.setText(create_date);
		} else {
			mHeaderViewHolder.imTakeTime.setVisibility(View.VISIBLE);
		}
		if (!TextUtils.isEmpty(detail_address)) {
			mHeaderViewHolder.imDetailAddress.setVisibility(View.GONE);
			// Addresses follow the same 15-character rule as hospital names, switching between
			// tvDetailAddress and tvAddressDes.
			if (detail_address.length() > 15) {
				mHeaderViewHolder.tvAddressDes.setText(detail_address);
				mHeaderViewHolder.tvDetailAddress.setVisibility(View.GONE);
				mHeaderViewHolder.tvAddressDes.setVisibility(View.VISIBLE);
			} else {
				mHeaderViewHolder.tvDetailAddress.setText(detail_address);
				mHeaderViewHolder.tvDetailAddress.setVisibility(View.VISIBLE);
				mHeaderViewHolder.tvAddressDes.setVisibility(View.GONE);
			}
		} else {
			mHeaderViewHolder.imDetailAddress.setVisibility(View.VISIBLE);
			mHeaderViewHolder.tvDetailAddress.setText("");
			mHeaderViewHolder.tvDetailAddress.setHint("");
			mHeaderViewHolder.tvAddressDes.setVisibility(View.GONE);
		}
		String disease_turn_back_date = mCommunityCare
				.getDisease_turn_back_date();
		setTextData(mFooterViewHolder.tvTurnBackTime, disease_turn_back_date,
				mFooterViewHolder.imTurnBackTime);
		if (!TextUtils.isEmpty(disease_turn_back_date)) {
			mFooterViewHolder.imTurnBackTime.setVisibility(View.GONE);
		} else {
			mFooterViewHolder.imTurnBackTime.setVisibility(View.VISIBLE);
		}

		if (TextUtils.isEmpty(clinic_number)) {
			mHeaderViewHolder.tvClinicCode.setText("");
			mHeaderViewHolder.imClinicCode.setVisibility(View.VISIBLE);
		}
		if (TextUtils.isEmpty(hospital_name)) {
			mHeaderViewHolder.tvCommunity.setText("");
			mHeaderViewHolder.imCommunity.setVisibility(View.VISIBLE);
		}
		if (TextUtils.isEmpty(diagnosis_doctor)) {
			mHeaderViewHolder.tvDoctor.setText("");
			mHeaderViewHolder.imDoctor.setVisibility(View.VISIBLE);
		}
		// The title row is hidden when a description exists, because the description view takes
		// its place.
		if (!TextUtils.isEmpty(main_suit)) {
			mHeaderViewHolder.tvMainSuit.setVisibility(View.GONE);
		} else {
			mHeaderViewHolder.tvMainSuit.setVisibility(View.VISIBLE);
			mHeaderViewHolder.tvMainSuitDes.setText("");
			mHeaderViewHolder.tvMainSuitDes.setVisibility(View.GONE);
			mHeaderViewHolder.imMainSuit.setVisibility(View.VISIBLE);
		}
		if (!TextUtils.isEmpty(disease_history)) {
			mHeaderViewHolder.tvHistory.setVisibility(View.GONE);
		} else {
			mHeaderViewHolder.tvHistory.setVisibility(View.VISIBLE);
			mHeaderViewHolder.tvHistoryDes.setText("");
			mHeaderViewHolder.tvHistoryDes.setVisibility(View.GONE);
			mHeaderViewHolder.imHistory.setVisibility(View.VISIBLE);
		}
		// Community turn-back codes: 1 recovered, 2 improved, 3 referred to a higher hospital's
		// outpatient service, 4 referred for inpatient care. Other values leave the row unchanged.
		// The other clinic labels for 3 and 4 differ.
		String disease_turn_back = mCommunityCare.getDisease_turn_back();
		if (!TextUtils.isEmpty(disease_turn_back)) {
			int data = Integer.parseInt(disease_turn_back);
			if (data == 1) {
				mFooterViewHolder.tvTurnBack.setText("痊愈");
				mFooterViewHolder.tvTurnBack.setVisibility(View.VISIBLE);
				mFooterViewHolder.imTurnBack.setVisibility(View.GONE);
			} else if (data == 2) {
				mFooterViewHolder.tvTurnBack.setText("好转");
				mFooterViewHolder.tvTurnBack.setVisibility(View.VISIBLE);
				mFooterViewHolder.imTurnBack.setVisibility(View.GONE);
			} else if (data == 3) {
				mFooterViewHolder.tvTurnBack.setText("转上级医院门诊");
				mFooterViewHolder.tvTurnBack.setVisibility(View.VISIBLE);
				mFooterViewHolder.imTurnBack.setVisibility(View.GONE);
			} else if (data == 4) {
				mFooterViewHolder.tvTurnBack.setText("转上级医院住院");
				mFooterViewHolder.tvTurnBack.setVisibility(View.VISIBLE);
				mFooterViewHolder.imTurnBack.setVisibility(View.GONE);
			}
		}
		// check_flags is a comma list of check kinds shown as one line joined by "/". For example,
		// "1,3" becomes "物理检查/影像学检查" (physical / imaging). Blank items are skipped and unknown
		// numbers are ignored.
		String check_flags = mCommunityCare.getCheck_flags();
		if (TextUtils.isEmpty(check_flags)) {
			mHeaderViewHolder.llCheck.setVisibility(View.GONE);
			mHeaderViewHolder.tvCheck.setText("");
			mHeaderViewHolder.imCheck.setVisibility(View.VISIBLE);
		} else {
			mHeaderViewHolder.llCheck.setVisibility(View.VISIBLE);
			mHeaderViewHolder.imCheck.setVisibility(View.GONE);
			String[] c = check_flags.split(",");
			StringBuffer sb = new StringBuffer();
			for (int j = 0; j < c.length; j++) {
				if (!TextUtils.isEmpty(c[j]) && !TextUtils.isEmpty(c[j].trim())) {
					int aa = Integer.parseInt(c[j]);
					switch (aa) {
					case 1:
						if (sb.length() > 0) {
							sb.append("/物理检查");
						} else {
							sb.append("物理检查");
						}
						break;
					case 2:
						if (sb.length() > 0) {
							sb.append("/生化检查");
						} else {
							sb.append("生化检查");
						}
						break;
					case 3:
						if (sb.length() > 0) {
							sb.append("/影像学检查");
						} else {
							sb.append("影像学检查");
						}
						break;
					case 4:
						if (sb.length() > 0) {
							sb.append("/其他检查");
						} else {
							sb.append("其他检查");
						}
						break;
					}
				}
			}
			if (sb.length() > 0) {
				mHeaderViewHolder.tvCheck.setText(sb.toString());
			} else {
				mHeaderViewHolder.tvCheck.setText("");
			}
		}
		// Treatment detail blocks come last, after the summary row has been set by
		// setDealWithTitle.
		setCommunityDealWith();
		// Read-only mode hides the indicators again, since the branches above may have made some
		// visible.
		if (mIsFromAllClinic) {
			setGone();
		}
	}

	/**
	 * Reads the fifteen treatment detail fields from the community record and hands them to
	 * setDealWithDetails in its parameter order.
	 */
	private void setCommunityDealWith() {
		String massage_position = mCommunityCare.getMassage_position();
		String massage_content = mCommunityCare.getMassage_content();
		String massage_time = mCommunityCare.getMassage_time();
		String acupuncture_content = mCommunityCare.getAcupuncture_content();
		String acupuncture_position = mCommunityCare
				.getAcupuncture_position();
		String acupuncture_time = mCommunityCare.getAcupuncture_time();
		String moxibustion_content = mCommunityCare.getMoxibustion_content();
		String moxibustion_position = mCommunityCare.getMoxibustion_position();
		String moxibustion_time = mCommunityCare.getMoxibustion_time();
		String physiotherapy_content = mCommunityCare
				.getPhysiotherapy_content();
		String physiotherapy_position = mCommunityCare
				.getPhysiotherapy_position();
		String physiotherapy_time = mCommunityCare.getPhysiotherapy_time();
		String chinese_medical_content = mCommunityCare
				.getChinese_medical_content();
		String chinese_medical_num = mCommunityCare.getChinese_medical_num();
		String chinese_medical_method = mCommunityCare
				.getChinese_medical_method();
		setDealWithDetails(massage_position, massage_content, massage_time,
				acupuncture_content, acupuncture_position, acupuncture_time,
				moxibustion_content, moxibustion_position, moxibustion_time,
				physiotherapy_content, physiotherapy_position,
				physiotherapy_time, chinese_medical_content,
				chinese_medical_num, chinese_medical_method);
	}

	/**
	 * Other clinic counterpart of setCommunity. An empty judge_role skips both the editable and
	 * the locked branch, so no listeners are wired. Turn-back labels 3 and 4 use this kind's own
	 * texts.
	 */
	private void setOtherTreament() {
		String judge_role = mOtherTreament.getJudge_role();
		if (!TextUtils.isEmpty(judge_role)) {
			if (TextUtils.equals("病人创建", judge_role)
					|| judge_role.contains("补增")
					|| TextUtils.equals("病人添加", judge_role)) {
				setClickListoner();
			} else {
				setGone();
				titleEntry.setVisibility(View.GONE);
				mHeaderViewHolder.tvTitle.setVisibility(View.VISIBLE);
				mHeaderViewHolder.tvTitle.setText(judge_role);
				String turn_back = mOtherTreament.getDisease_turn_back();
				String disease_turn_back_date = mOtherTreament
						.getDisease_turn_back_date();
				if (TextUtils.isEmpty(turn_back)
						|| TextUtils.isEmpty(disease_turn_back_date)) {
					rvFeedBack.setVisibility(View.VISIBLE);
					rvFeedBack.setOnClickListener(this);
				} else {
					rvFeedBack.setVisibility(View.GONE);
				}
			}
		}
		setDealWithTitle(mOtherTreament.getDeal_with());
		String diagnosis_doctor = mOtherTreament.getDiagnosis_doctor();
		String hospital_name = mOtherTreament.getHospital_name();
		String clinic_number = mOtherTreament.getClinic_number();
		String main_suit = mOtherTreament.getMain_suit();
		String disease_history = mOtherTreament.getDisease_history();
		setTextData(mHeaderViewHolder.tvDoctor, diagnosis_doctor,
				mHeaderViewHolder.imDoctor);
		if (!TextUtils.isEmpty(hospital_name)) {
			if (hospital_name.length() > 15) {
				mHeaderViewHolder.tvHospitalDes.setText(hospital_name);
				mHeaderViewHolder.tvHospitalDes.setVisibility(View.VISIBLE);
				mHeaderViewHolder.tvCommunity.setVisibility(View.GONE);
				mHeaderViewHolder.imCommunity.setVisibility(View.GONE);
			} else {
				mHeaderViewHolder.tvCommunity.setVisibility(View.VISIBLE);
				mHeaderViewHolder.tvHospitalDes.setVisibility(View.GONE);
				mHeaderViewHolder.imCommunity.setVisibility(View.GONE);
				setTextData(mHeaderViewHolder.tvCommunity, hospital_name,
						mHeaderViewHolder.imCommunity);
			}
		} else {
			mHeaderViewHolder.tvCommunity.setVisibility(View.VISIBLE);
			mHeaderViewHolder.imCommunity.setVisibility(View.VISIBLE);
			mHeaderViewHolder.tvHospitalDes.setVisibility(View.GONE);
			mHeaderViewHolder.tvCommunity.setText("");
		}
		setTextData(mHeaderViewHolder.tvMainSuitDes, main_suit,
				mHeaderViewHolder.imMainSuit);
		setTextData(mHeaderViewHolder.tvClinicCode, clinic_number,
				mHeaderViewHolder.imClinicCode);
		setTextData(mHeaderViewHolder.tvHistoryDes, disease_history,
				mHeaderViewHolder.imHistory);

		String create_date = mOtherTreament.getCreate_date();
		String detail_address = mOtherTreament.getDetail_address();
		if (!TextUtils.isEmpty(detail_address)) {
			mHeaderViewHolder.imDetailAddress.setVisibility(View.GONE);
			if (detail_address.length() > 15) {
				mHeaderViewHolder.tvAddressDes.setText(detail_address);
				mHeaderViewHolder.tvDetailAddress.setVisibility(View.GONE);
				mHeaderViewHolder.tvAddressDes.setVisibility(View.VISIBLE);
			} else {
				mHeaderViewHolder.tvDetailAddress.setText(detail_address);
				mHeaderViewHolder.tvDetailAddress.setVisibility(View.VISIBLE);
				mHeaderViewHolder.tvAddressDes.setVisibility(View.GONE);
			}
		} else {
			mHeaderViewHolder.imDetailAddress.setVisibility(View.VISIBLE);
			mHeaderViewHolder.tvDetailAddress.setText("");
			mHeaderViewHolder.tvDetailAddress.setHint("");
			mHeaderViewHolder.tvAddressDes.setVisibility(View.GONE);
		}

		if (TextUtils.isEmpty(clinic_number)) {
			mHeaderViewHolder.tvClinicCode.setText("");
			mHeaderViewHolder.imClinicCode.setVisibility(View.VISIBLE);
		}
		if (TextUtils.isEmpty(hospital_name)) {
			mHeaderViewHolder.tvCommunity.setText("");
			mHeaderViewHolder.imCommunity.setVisibility(View.VISIBLE);
		}
		if (TextUtils.isEmpty(diagnosis_doctor)) {
			mHeaderViewHolder.tvDoctor.setText("");
			mHeaderViewHolder.imDoctor.setVisibility(View.VISIBLE);
		}
		if (!TextUtils.isEmpty(create_date)) {
			mHeaderViewHolder.imTakeTime.setVisibility(View.GONE);
			mHeaderViewHolder.tvTakeTime.setText(create_date);
		} else {
			mHeaderViewHolder.imTakeTime.setVisibility(View.VISIBLE);
		}
		String disease_turn_back_date = mOtherTreament
				.getDisease_turn_back_date();
		setTextData(mFooterViewHolder.tvTurnBackTime, disease_turn_back_date,
				mFooterViewHolder.imTurnBackTime);
		if (!TextUtils.isEmpty(disease_turn_back_date)) {
			mFooterViewHolder.imTurnBackTime.setVisibility(View.GONE);
		} else {
			mFooterViewHolder.imTurnBackTime.setVisibility(View.VISIBLE);
		}
		if (!TextUtils.isEmpty(main_suit)) {
			mHeaderViewHolder.tvMainSuit.setVisibility(View.GONE);
		} else {
			mHeaderViewHolder.tvMainSuit.setVisibility(View.VISIBLE);
			mHeaderViewHolder.tvMainSuitDes.setText("");
			mHeaderViewHolder.tvMainSuitDes.setVisibility(View.GONE);
			mHeaderViewHolder.imMainSuit.setVisibility(View.VISIBLE);
		}
		if (!TextUtils.isEmpty(disease_history)) {
			mHeaderViewHolder.tvHistory.setVisibility(View.GONE);
		} else {
			mHeaderViewHolder.tvHistory.setVisibility(View.VISIBLE);
			mHeaderViewHolder.tvHistoryDes.setText("");
			mHeaderViewHolder.tvHistoryDes.setVisibility(View.GONE);
			mHeaderViewHolder.imHistory.setVisibility(View.VISIBLE);
		}
		String disease_turn_back = mOtherTreament.getDisease_turn_back();
		if (!TextUtils.isEmpty(disease_turn_back)) {
			int num = Integer.parseInt(disease_turn_back);
			if (num == 1) {
				mFooterViewHolder.tvTurnBack.setText("痊愈");
				mFooterViewHolder.tvTurnBack.setVisibility(View.VISIBLE);
				mFooterViewHolder.imTurnBack.setVisibility(View.GONE);
			} else if (num == 2) {
				mFooterViewHolder.tvTurnBack.setText("好转");
				mFooterViewHolder.tvTurnBack.setVisibility(View.VISIBLE);
				mFooterViewHolder.imTurnBack.setVisibility(View.GONE);
			} else if (num == 3) {
				mFooterViewHolder.tvTurnBack.setText("转社区医院");
				mFooterViewHolder.tvTurnBack.setVisibility(View.VISIBLE);
				mFooterViewHolder.imTurnBack.setVisibility(View.GONE);
			} else if (num == 4) {
				mFooterViewHolder.tvTurnBack.setText("转医院门诊");
				mFooterViewHolder.tvTurnBack.setVisibility(View.VISIBLE);
				mFooterViewHolder.imTurnBack.setVisibility(View.GONE);
			}
		}
		String check_flags = mOtherTreament.getCheck_flags();
		if (TextUtils.isEmpty(check_flags)) {
			mHeaderViewHolder.llCheck.setVisibility(View.GONE);
			mHeaderViewHolder.tvCheck.setText("");
			mHeaderViewHolder.imCheck.setVisibility(View.VISIBLE);
		} else {
			mHeaderViewHolder.llCheck.setVisibility(View.VISIBLE);
			mHeaderViewHolder.imCheck.setVisibility(View.GONE);
			String[] c = check_flags.split(",");
			StringBuffer sb = new StringBuffer();
			for (int j = 0; j < c.length; j++) {
				if (!TextUtils.isEmpty(c[j]) && !TextUtils.isEmpty(c[j].trim())) {
					int aa = Integer.parseInt(c[j]);
					switch (aa) {
					case 1:
						if (sb.length() > 0) {
							sb.append("/物理检查");
						} else {
							sb.append("物理检查");
						}
						break;
					case 2:
						if (sb.length() > 0) {
							sb.append("/生化检查");
						} else {
							sb.append("生化检查");
						}
						break;
					case 3:
						if (sb.length() > 0) {
							sb.append("/影像学检查");
						} else {
							sb.append("影像学检查");
						}
						break;
					case 4:
						if (sb.length() > 0) {
							sb.append("/其他检查");
						} else {
							sb.append("其他检查");
						}
						break;
					}
				}
			}
			if (sb.length() > 0) {
				mHeaderViewHolder.tvCheck.setText(sb.toString());
			} else {
				mHeaderViewHolder.tvCheck.setText("");
			}
		}
		setOtherDealWith();
		if (mIsFromAllClinic) {
			setGone();
		}
	}

	/**
	 * Other clinic counterpart of setCommunityDealWith, reading the same fifteen fields from
	 * mOtherTreament.
	 */
	private void setOtherDealWith() {
		String massage_position = mOtherTreament.getMassage_position();
		String massage_content = mOtherTreament.getMassage_content();
		String massage_time = mOtherTreament.getMassage_time();
		String acupuncture_content = mOtherTreament.getAcupuncture_content();
		String acupuncture_position = mOtherTreament
				.getAcupuncture_position();
		String acupuncture_time = mOtherTreament.getAcupuncture_time();
		String moxibustion_content = mOtherTreament.getMoxibustion_content();
		String moxibustion_position = mOtherTreament.getMoxibustion_position();
		String moxibustion_time = mOtherTreament.getMoxibustion_time();
		String physiotherapy_content = mOtherTreament
				.getPhysiotherapy_content();
		String physiotherapy_position = mOtherTreament
				.getPhysiotherapy_position();
		String physiotherapy_time = mOtherTreament.getPhysiotherapy_time();
		String chinese_medical_content = mOtherTreament
				.getChinese_medical_content();
		String chinese_medical_num = mOtherTreament.getChinese_medical_num();
		String chinese_medical_method = mOtherTreament
				.getChinese_medical_method();
		setDealWithDetails(massage_position, massage_content, massage_time,
				acupuncture_content, acupuncture_position, acupuncture_time,
				moxibustion_content, moxibustion_position, moxibustion_time,
				physiotherapy_content, physiotherapy_position,
				physiotherapy_time, chinese_medical_content,
				chinese_medical_num, chinese_medical_method);
	}

    /**
     * 设置治疗措施的详情
     */
    private void setDealWithDetails(String massage_position, String massage_content, String massage_time, String acupuncture_content, String acupuncture_position, String acupuncture_time, String moxibustion_content, String moxibustion_position, String moxibustion_time, String physiotherapy_content, String physiotherapy_position, String physiotherapy_time, String chinese_medical_content, String chinese_medical_num, String chinese_medical_method) {
        //处理按摩的详情
        String massage = "";
        // Builds up to five detail blocks: massage, acupuncture, moxibustion, physiotherapy and a
        // herbal prescription. Each block joins its non-empty parts with "\r\n". A block with
        // content is shown with its name and makes llSelfDeal visible. An empty block is cleared
        // and hidden. llSelfDeal itself is never hidden here.
        if (!TextUtils.isEmpty(massage_position)) {
            massage = "按摩部位 : " + massage_position;
        }
        // Each part starts the block if nothing came before, and otherwise goes on a new line.
        // With only a time given, the block is just "按摩时长 : value".
        if (!TextUtils.isEmpty(massage_content)) {
            if (TextUtils.isEmpty(massage)) {
                massage = "按摩方法 : " + massage_content;
            } else {
                massage = massage + "\r\n按摩方法 : " + massage_content;
            }
        }
        if (!TextUtils.isEmpty(massage_time)) {
            if (TextUtils.isEmpty(massage)) {
                massage = "按摩时长 : " + massage_time;
            } else {
                massage = massage + "\r\n按摩时长 : " + massage_time;
            }
        }
        if (!TextUtils.isEmpty(massage)) {
            mHeaderViewHolder.tvDealDetails1.setText(massage);
            mHeaderViewHolder.tvDealDetails1.setVisibility(View.VISIBLE);
            mHeaderViewHolder.llSelfDeal.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvDealName1.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvDealName1.setText("按摩");
        } else {
            mHeaderViewHolder.tvDealDetails1.setText("");
            mHeaderViewHolder.tvDealDetails1.setVisibility(View.GONE);
            mHeaderViewHolder.tvDealName1.setVisibility(View.GONE);
            mHeaderViewHolder.tvDealName1.setText("");
        }
        //处理针灸的详情
        String acupuncture = "";
        if (!TextUtils.isEmpty(acupuncture_position)) {
            acupuncture = "针灸部位 : " + acupuncture_position;
        }
        if (!TextUtils.isEmpty(acupuncture_content)) {
            if (TextUtils.isEmpty(acupuncture)) {
                acupuncture = "针灸方法 : " + acupuncture_content;
            } else {
                acupuncture = acupuncture + "\r\n针灸方法 : " + acupuncture_content;
            }
        }
        if (!TextUtils.isEmpty(acupuncture_time)) {
            if (TextUtils.isEmpty(acupuncture)) {
                acupuncture = "针灸时长 : " + acupuncture_time;
            } else {
                acupuncture = acupuncture + "\r\n针灸时长 : " + acupuncture_time;
            }
        }
        if (!TextUtils.isEmpty(acupuncture)) {
            mHeaderViewHolder.tvDealDetails2.setText(acupuncture);
            mHeaderViewHolder.tvDealDetails2.setVisibility(View.VISIBLE);
            mHeaderViewHolder.llSelfDeal.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvDealName2.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvDealName2.setText("针灸");
        } else {
            mHeaderViewHolder.tvDealDetails2.setText("");
            mHeaderViewHolder.tvDealDetails2.setVisibility(View.GONE);
            mHeaderViewHolder.tvDealName2.setVisibility(View.GONE);
            mHeaderViewHolder.tvDealName2.setText("");
        }
        //处理艾灸的详情
        String moxibustion = "";
        if (!TextUtils.isEmpty(moxibustion_position)) {
            moxibustion = "艾灸部位 : " + moxibustion_position;
        }
        if (!TextUtils.isEmpty(moxibustion_content)) {
            if (TextUtils.isEmpty(moxibustion)) {
                moxibustion = "艾灸方法 : " + moxibustion_content;
            } else {
                moxibustion = moxibustion + "\r\n艾灸方法 : " + moxibustion_content;
            }
        }
        if (!TextUtils.isEmpty(moxibustion_time)) {
            if (TextUtils.isEmpty(moxibustion)) {
                moxibustion = "艾灸时长 : " + moxibustion_time;
            } else {
                moxibustion = moxibustion + "\r\n艾灸时长 : " + moxibustion_time;
            }
        }
        if (!TextUtils.isEmpty(moxibustion)) {
            mHeaderViewHolder.tvDealDetails3.setText(moxibustion);
            mHeaderViewHolder.tvDealDetails3.setVisibility(View.VISIBLE);
            mHeaderViewHolder.llSelfDeal.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvDealName3.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvDealName3.setText("艾灸");
        } else {
            mHeaderViewHolder.tvDealDetails3.setText("");
            mHeaderViewHolder.tvDealDetails3.setVisibility(View.GONE);
            mHeaderViewHolder.tvDealName3.setVisibility(View.GONE);
            mHeaderViewHolder.tvDealName3.setText("");
        }
        //处理理疗的详情
        String physiotherapy = "";
        if (!TextUtils.isEmpty(physiotherapy_position)) {
            physiotherapy = "理疗部位 : " + physiotherapy_position;
        }
        if (!TextUtils.isEmpty(physiotherapy_content)) {
            if (TextUtils.isEmpty(physiotherapy)) {
                physiotherapy = "理疗方法 : " + physiotherapy_content;
            } else {
                physiotherapy = physiotherapy + "\r\n理疗方法 : " + physiotherapy_content;
            }
        }
        if (!TextUtils.isEmpty(physiotherapy_time)) {
            if (TextUtils.isEmpty(physiotherapy)) {
                physiotherapy = "理疗时长 : " + physiotherapy_time;
            } else {
                physiotherapy = physiotherapy + "\r\n理疗时长 : " + physiotherapy_time;
            }
        }
        if (!TextUtils.isEmpty(physiotherapy)) {
            mHeaderViewHolder.tvDealDetails4.setText(physiotherapy);
            mHeaderViewHolder.tvDealDetails4.setVisibility(View.VISIBLE);
            mHeaderViewHolder.llSelfDeal.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvDealName4.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvDealName4.setText("理疗");
        } else {
            mHeaderViewHolder.tvDealDetails4.setText("");
            mHeaderViewHolder.tvDealDetails4.setVisibility(View.GONE);
            mHeaderViewHolder.tvDealName4.setVisibility(View.GONE);
            mHeaderViewHolder.tvDealName4.setText("");
        }
        //处理中药处方的详情
        String mPhysiotherapy = "";
        // In the prescription block a value longer than 15 characters goes on its own line under
        // its label. A 16-character content gives "处方内容 : \r\n" followed by the value, while a
        // 15-character one stays on the label's line.
        if (!TextUtils.isEmpty(chinese_medical_content)) {
            if (chinese_medical_content.length() > 15) {
                mPhysiotherapy = "处方内容 : " + "\r\n" + chinese_medical_content;
            } else {
                mPhysiotherapy = "处方内容 : " + chinese_medical_content;
            }
        }
        if (!TextUtils.isEmpty(chinese_medical_num)) {
            if (TextUtils.isEmpty(mPhysiotherapy)) {
                if (chinese_medical_num.length() > 15) {
                    mPhysiotherapy = "服用剂量 : " + "\r\n" + chinese_medical_num;
                } else {
                    mPhysiotherapy = "服用剂量 : " + chinese_medical_num;
                }
            } else {
                if (chinese_medical_num.length() > 15) {
                    mPhysiotherapy = mPhysiotherapy + "\r\n服用剂量 : " + "\r\n" + chinese_medical_num;
                } else {
                    mPhysiotherapy = mPhysiotherapy + "\r\n服用剂量 : " + chinese_medical_num;
                }
            }
        }
        if (!TextUtils.isEmpty(chinese_medical_method)) {
            if (TextUtils.isEmpty(mPhysiotherapy)) {
                if (chinese_medical_method.length() > 15) {
                    mPhysiotherapy = "服用方法 : " + "\r\n" + chinese_medical_method;
                } else {
                    mPhysiotherapy = "服用方法 : " + chinese_medical_method;
                }
            } else {
                if (chinese_medical_method.length() > 15) {
                    mPhysiotherapy = mPhysiotherapy + "\r\n服用方法 : " + "\r\n" + chinese_medical_method;
                } else {
                    mPhysiotherapy = mPhysiotherapy + "\r\n服用方法 : " + chinese_medical_method;
                }
            }
        }

        if (!TextUtils.isEmpty(mPhysiotherapy)) {
            mHeaderViewHolder.tvDealDetails5.setText(mPhysiotherapy);
            mHeaderViewHolder.tvDealDetails5.setVisibility(View.VISIBLE);
            mHeaderViewHolder.llSelfDeal.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvDealName5.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvDealName5.setText("中药处方");
        } else {
            mHeaderViewHolder.tvDealDetails5.setText("");
            mHeaderViewHolder.tvDealDetails5.setVisibility(View.GONE);
            mHeaderViewHolder.tvDealName5.setVisibility(View.GONE);
            mHeaderViewHolder.tvDealName5.setText("");
        }
    }


    /**
     * 接收症状分析得到的自诊症状
     *
     * @param diseases
     */

    public void onEventMainThread(ArrayList<Disease> diseases) {
        // The diagnosis editor posts its full new list. The shared list is refilled in place so
        // the existing adapter sees the change.
        mCanBack = false;
        mSelfDiagnoses.clear();
        mSelfDiagnoses.addAll(diseases);
        //设置自诊疾病的适配器
        setDiseaseAdapter();
    }

    /**
     * 设置自诊疾病的适配器
     */
    private void setDiseaseAdapter() {
        // Diagnoses show as a list when present, and as the placeholder text and image when empty.
        if (mSelfDiagnoses.size() > 0) {
            mHeaderViewHolder.tvSelfDiagnose.setVisibility(View.GONE);
            mHeaderViewHolder.imSelfDiagnose.setVisibility(View.GONE);
        } else {
            mHeaderViewHolder.tvSelfDiagnose.setVisibility(View.VISIBLE);
            mHeaderViewHolder.imSelfDiagnose.setVisibility(View.VISIBLE);
        }
        if (mSelfDiagnoses.size() > 0) {
            // The adapter is created once and shares mSelfDiagnoses. Later calls only notify it.
            if (mAdapterSelfDiagnose == null) {
                //创建一个线性布局管理器
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
                mHeaderViewHolder.rcSelfDiagnose.setLayoutManager(linearLayoutManager);
                mAdapterSelfDiagnose = new ListRecyclerAdapterSelfDiagnose(mSelfDiagnoses, OtherConstants.DIAGNOSE_DETAIL_LIST, getResources(), getApplicationContext());
                mHeaderViewHolder.rcSelfDiagnose.setAdapter(mAdapterSelfDiagnose);
                //条目点击的回调接口
                mAdapterSelfDiagnose.addOnRecyclerItemClickListener(new ListRecyclerAdapterSelfDiagnose.OnRecyclerItemClickListener() {
                    @Override
                    public void onItemClicked(Object object, int postion) {
                        // Item taps lead to editing only for roles that canDoNext accepts, and
                        // never in read-only mode. For a new record with no record object yet,
                        // canDoNext returns false.
                        if (canDoNext() && !mIsFromAllClinic) {
                            Intent intent = new Intent(CreateCommunityClinicActivity.this, AddDiagnoiseListActivity.class);
                            intent.putExtra("monitor_type", OtherConstants.DIAGNOSE_DETAIL_LIST);
                            if (mID != -1) {
                                intent.putExtra("self_diagnose_mt_id", mID);
                            }
                            if (mSelfDiagnoses.size() > 0) {
                                intent.putParcelableArrayListExtra("change_self_diagnose", mSelfDiagnoses);
                            }
                            intent.putExtra("is_self_medical", mStringType);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onItemLongClicked(Object o, int postion) {
                    }
                });
            } else {
                mAdapterSelfDiagnose.notifyDataSetChanged();
            }
            mHeaderViewHolder.rcSelfDiagnose.setVisibility(View.VISIBLE);
        } else {
            mHeaderViewHolder.rcSelfDiagnose.setVisibility(View.GONE);
        }
    }

    /**
     * 接受药物检查结果的事件总线
     *
     * @param hasDrugCheckedEntity
     */

    public void onEventMainThread(HasDrugCheckedEntity hasDrugCheckedEntity) {
        // Result of the drug editor. It syncs code "8" (medication) in the treatment codes with
        // whether any drugs exist, then rebuilds the drug list. A record object is created on
        // demand so the codes can be written into it.
        mCanBack = false;
        if (TextUtils.equals("is_community_clinic", mStringType)) {
            if (mCommunityCare == null) {
                mCommunityCare = new CommunityCare();
                mCommunityCare.setJudge_role("病人创建");
            }
            mDealWiths = mCommunityCare.getDeal_with();
        } else if (TextUtils.equals("is_other_clinic", mStringType)) {
            if (mOtherTreament == null) {
                mOtherTreament = new OtherTreatment();
                mOtherTreament.setJudge_role("病人创建");
            }
            mDealWiths = mOtherTreament.getDeal_with();
        }

        boolean hasDrugChecked = hasDrugCheckedEntity.isHasDrugChecked();
        mCheckResultId = hasDrugCheckedEntity.getId();
        Map<String, ArrayList<DrugUseInformation>> allDrugMaps = hasDrugCheckedEntity.getAllDrugMap();
        if (TextUtils.equals("is_other_clinic", mStringType)) {
            if (mOtherTreament == null) {
                mOtherTreament = new OtherTreatment();
                mOtherTreament.setJudge_role("病人创建");
            }
            mDealWiths = mOtherTreament.getDeal_with();
        } else if (TextUtils.equals("is_community_clinic", mStringType)) {
            if (mCommunityCare == null) {
                mCommunityCare = new CommunityCare();
                mCommunityCare.setJudge_role("病人创建");
            }
            mDealWiths = mCommunityCare.getDeal_with();
        }

        // A non-null map means the drug editor returned data. An empty code list becomes "8" if
        // the map has entries, or stays "", and a list without "8" gets ",8" appended. For
        // example, "2" becomes "2,8". The record is updated and re-rendered only when the codes
        // changed.
        if (allDrugMaps != null) {
            //之前没有存在过一种治疗措施
            if (TextUtils.isEmpty(mDealWiths)) {
                if (allDrugMaps.size() > 0) {
                    mDealWiths = "8";
                } else {
                    mDealWiths = "";
                }
                if (TextUtils.equals("is_other_clinic", mStringType)) {
                    mOtherTreament.setDeal_with(mDealWiths);
                    setOtherTreament();
                } else if (TextUtils.equals("is_community_clinic", mStringType)) {
                    mCommunityCare.setDeal_with(mDealWiths);
                    setCommunity();
                }
            } else {
                if (!mDealWiths.contains("8")) {
                    if (TextUtils.isEmpty(mDealWiths)) {
                        mDealWiths = "8";
                    } else {
                        mDealWiths = mDealWiths + ",8";
                    }
                    if (TextUtils.equals("is_other_clinic", mStringType)) {
                        mOtherTreament.setDeal_with(mDealWiths);
                        setOtherTreament();
                    } else if (TextUtils.equals("is_community_clinic", mStringType)) {
                        mCommunityCare.setDeal_with(mDealWiths);
                        setCommunity();
                    }
                }
            }
            // The new map replaces the field, and setDrugAdapter below builds a fresh adapter from
            // it.
            if (allDrugMaps != null) {
                mAllDrugMap = allDrugMaps;
            }

            //设置其自诊异常药物的适配器
            setDrugAdapter();
        } else {
            // A null drug map means the drug measure has no data. Code "8" is taken out of the
            // stored list, and the record and page are refreshed only when something was
            // actually removed.
            if (!TextUtils.isEmpty(mDealWiths)) {
                if (mDealWiths.contains("8")) {
                    mDealWiths = CommonUtils.removeDealWith(mDealWiths, "8");
                    if (TextUtils.equals("is_other_clinic", mStringType)) {
                        mOtherTreament.setDeal_with(mDealWiths);
                        setOtherTreament();
                    } else if (TextUtils.equals("is_community_clinic", mStringType)) {
                        mCommunityCare.setDeal_with(mDealWiths);
                        setCommunity();
                    }
                }
            }
        }
        // The adapter is told to show its checked state only when the event reports a completed
        // check.
        if (hasDrugChecked) {
            mDrugAdapter.hasCheckedDrug(hasDrugChecked);
        }
        // Asks the drug list to measure again, since its content can change size inside the
        // header.
        mHeaderViewHolder.rcDrug.requestLayout();
    }

    /**
     * 设置自身异常药物的适配器
     */
    private void setDrugAdapter() {
        // Unlike the other section setters, this builds a new adapter every time, because
        // mAllDrugMap may now be a different map object. The adapter is set to read-only for drug
        // changes and shows its titles.
        if (mAllDrugMap.size() > 0) {
            mHeaderViewHolder.rcDrug.setVisibility(View.VISIBLE);
            mHeaderViewHolder.imBloodSugar.setVisibility(View.GONE);
            mHeaderViewHolder.llSelfDeal.setVisibility(View.VISIBLE);
            //设置标题
            mHeaderViewHolder.tvDrugName.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvDrugName.setText("药品");
        } else {
            mHeaderViewHolder.rcDrug.setVisibility(View.GONE);
            mHeaderViewHolder.imBloodSugar.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvDrugName.setVisibility(View.GONE);
        }
        //创建一个线性布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        mHeaderViewHolder.rcDrug.setLayoutManager(linearLayoutManager);
        mDrugAdapter = new ListRecyclerAdapterSelfDiagnose(mAllDrugMap, OtherConstants.ALL_DRUG_MAP, getResources(), getApplicationContext());
        mHeaderViewHolder.rcDrug.setAdapter(mDrugAdapter);
        mDrugAdapter.canChangeDrug(false);
        mDrugAdapter.setHideTitle(false);
        mDrugAdapter.addOnCheckResultClickedListener(new ListRecyclerAdapterSelfDiagnose.onCheckResultClickedListener() {


            @Override
            public void onCheckResultClicked(Object o, int postion) {
                // For a new record the check-result button first saves the whole record with
                // mToCheckResult set. The save's success handler then opens the results. An
                // existing record opens the results straight away with mCheckResultId.
                if (mID == -1) {
                    mToCheckResult = true;
                    if (TextUtils.equals("is_community_clinic", mStringType)) {
                        createNewCommunity();
                    } else if (TextUtils.equals("is_other_clinic", mStringType)) {
                        createNewOtherClinic();
                    }
                } else {
                    Intent intent = new Intent(CreateCommunityClinicActivity.this, DrugCheckResultActivity.class);
                    intent.putExtra("self_diagnose_mt_id", mCheckResultId);
                    String currentTime = CommonUtils.getCurrentTime();
                    intent.putExtra("monitor_type", currentTime);
                    startActivity(intent);
                }
            }
        });
        //条目点击的回调接口
        mDrugAdapter.addOnRecyclerItemClickListener(new ListRecyclerAdapterSelfDiagnose.OnRecyclerItemClickListener() {
            @Override
            public void onItemClicked(Object object, int postion) {
                if (canDoNext() && !mIsFromAllClinic) {
                    goChangeDealWith();
                }
            }

            @Override
            public void onItemLongClicked(Object o, int postion) {
            }
        });
    }

    /**
     * 判断能否进行下一步,只有可以进行下一步才能进行添加诊疗的内容
     */

    private boolean canDoNext() {
        // True only when the record's judge_role is "病人创建", "病人添加" or contains "补增". If both
        // records exist the community role decides, and an empty role returns false.
        String judge_role = "";
        if (mOtherTreament != null) {
            judge_role = mOtherTreament.getJudge_role();
        }
        if (mCommunityCare != null) {
            judge_role = mCommunityCare.getJudge_role();
        }
        boolean flag = false;
        if (!TextUtils.isEmpty(judge_role)) {
            if (TextUtils.equals(judge_role, "病人创建") || judge_role.contains("补增") || TextUtils.equals(judge_role, "病人添加")) {
                flag = true;
            }
        }
        return flag;
    }

    /**
     * 接受社区诊所或者其他诊所中的其他异常分析的接口
     *
     * @param list
     */

    public void onEventMainThread(OtherDealListEntity list) {
        // Other treatment editor result. The shared list is refilled in place. An empty or missing
        // list clears it and notifies the adapter so the rows disappear.
        mCanBack = false;
        ArrayList<OtherDealWith> list1 = list.getList();
        if (list1 != null && list1.size() > 0) {
            mAllOtherDealWiths.clear();
            mAllOtherDealWiths.addAll(list1);
            setOtherDealWithAdapter();
        } else {
            mAllOtherDealWiths.clear();
            if (mOtherDealWithAdapter != null) {
                mOtherDealWithAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 设置适配器
     */
    private void setOtherDealWithAdapter() {
        // The adapter was created in doBusiness before events could arrive, so this normally only
        // notifies it of the refilled shared list.
        if (mAllOtherDealWiths != null) {
            lvSelfDealOther.setVisibility(View.VISIBLE);
            if (mOtherDealWithAdapter == null) {
                mOtherDealWithAdapter = new DealWithOtherAdapter(getApplicationContext(), mAllOtherDealWiths);
                lvSelfDealOther.setAdapter(mOtherDealWithAdapter);
                mOtherDealWithAdapter.addOnRecyclerItemClickListener(new DealWithOtherAdapter.OnRecyclerItemClickListener() {


                    @Override
                    public void onItemClicked(Object o, int postion) {
                        if (canDoNext() && !mIsFromAllClinic) {
                            goChangeDealWith();
                        }
                    }
                });
            } else {
                mOtherDealWithAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 这个事件是修改个人健康产品使用后接收到的
     *
     * @param event
     */
    public void onEventMainThread(NutritionListEntity event) {
        // A health product result adds code "6" to mDealWiths when it is absent. For example, ""
        // becomes "6" and "2" becomes "2,6". Only the field changes here; the record's deal_with
        // is not updated.
        mCanBack = false;
        if (mDealWiths == null || !mDealWiths.contains("6")) {
            if (TextUtils.isEmpty(mDealWiths)) {
                mDealWiths = "6";
            } else {
                mDealWiths = mDealWiths + ",6";
            }
        }
        ArrayList<Nutritionuseinformation> list = event.getList();
        mAllNutrition.clear();
        mAllNutrition.addAll(list);
        if (mAllNutrition != null && mAllNutrition.size() > 0) {
            setNutritionAdapter();
        } else {
            mHeaderViewHolder.rcHealthProduction.setVisibility(View.GONE);
        }
    }

    /**
     * Creates the health product adapter once, sharing mAllNutrition, and always makes the list
     * and the treatment block visible afterwards. Taps open the deal-with editor with source type
     * DRUG_SOURCE_TYPE0.
     */
    private void setNutritionAdapter() {
        if (mOtherNutritionAdapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            mHeaderViewHolder.rcHealthProduction.setLayoutManager(linearLayoutManager);
            mOtherNutritionAdapter = new ListRecyclerAdapterSelfDiagnose(mAllNutrition, OtherConstants.DIAGNOSE_HEALTH_PRODUCTION_LIST, getResources(),
                    getApplicationContext());
            mHeaderViewHolder.rcHealthProduction.setAdapter(mOtherNutritionAdapter);
            mOtherNutritionAdapter.addOnRecyclerItemClickListener(new ListRecyclerAdapterSelfDiagnose.OnRecyclerItemClickListener() {
                @Override
                public void onItemClicked(Object data, int position) {
                    if (canDoNext()) {
                        if (!mIsFromAllClinic) {
                            Intent intent = new Intent(CreateCommunityClinicActivity.this, SelfDealWithActivity.class);
                            intent.putParcelableArrayListExtra("change_health_production", mAllNutrition);
                            intent.putParcelableArrayListExtra("druguseinformation", mAllDrugInfos);
                            if (mID != -1) {
                                intent.putExtra("self_diagnose_mt_id", mID);
                            }
                            if (mCommunityCare != null) {
                                intent.putExtra("change_communitycare", mCommunityCare);
                            }
                            if (mOtherTreament != null) {
                                intent.putExtra("change_other_treatment", mOtherTreament);
                            }
                            intent.putExtra("is_self_medical", mStringType);
                            intent.putParcelableArrayListExtra("change_other_deal_with", mAllOtherDealWiths);
                            intent.putExtra("drug_source_type", OtherConstants.DRUG_SOURCE_TYPE0);
                            startActivity(intent);
                        }
                    }
                }

                @Override
                public void onItemLongClicked(Object data, int position) {

                }
            });
        } else {
            mOtherNutritionAdapter.notifyDataSetChanged();
        }
        mHeaderViewHolder.rcHealthProduction.setVisibility(View.VISIBLE);
        mHeaderViewHolder.llSelfDeal.setVisibility(View.VISIBLE);
    }

    /**
     * 这个方法是修改自检图片后接收到的，然后刷新图片
     *
     * @param event
     */
    public void onEventMainThread(PictureEntity event) {
        // Picture editor result. An empty or missing list clears the pictures, and setPicAdapter
        // then shows the placeholder again.
        mCanBack = false;
        ArrayList<String> imageUrls = event.getImageUrls();
        if (imageUrls != null && imageUrls.size() > 0) {
            mSelfPics.clear();
            mSelfPics.addAll(imageUrls);
        } else {
            mSelfPics.clear();
        }
        setPicAdapter();
    }

    /**
     * Shows the picture grid when URLs exist, and the placeholder row otherwise. The adapter is
     * created once and shares mSelfPics, so later changes only need a notify.
     */
    private void setPicAdapter() {
        if (mSelfPics != null && mSelfPics.size() > 0) {
            if (mPicAdapter == null) {
                mPicAdapter = new DiagnoseAdapter(mSelfPics, viewsShow, mFooterViewHolder.gvSelfPic, getApplicationContext());
                mFooterViewHolder.gvSelfPic.setAdapter(mPicAdapter);
                mFooterViewHolder.gvSelfPic.setVisibility(View.VISIBLE);
                mFooterViewHolder.rvPicGrid.setVisibility(View.VISIBLE);
                mFooterViewHolder.imSelfDealPic.setVisibility(View.GONE);
                mFooterViewHolder.tvSelfDealPic.setVisibility(View.GONE);
                mFooterViewHolder.gvSelfPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Opens the full-size viewer at the tapped picture, passing the whole URL
                        // list.
                        Intent intent3 = new Intent(CreateCommunityClinicActivity.this, ShowBigPicPhoto.class);
                        intent3.putStringArrayListExtra("medical_pic_big", mSelfPics);
                        intent3.putExtra("medical_pic_big_position", position);
                        startActivity(intent3);
                    }
                });
            } else {
                mPicAdapter.notifyDataSetChanged();
            }
        } else {
            mFooterViewHolder.gvSelfPic.setVisibility(View.GONE);
            mFooterViewHolder.rvPicGrid.setVisibility(View.GONE);
            mFooterViewHolder.imSelfDealPic.setVisibility(View.VISIBLE);
            mFooterViewHolder.tvSelfDealPic.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 自检血压适配器，如果有血压，RecyclerView，否则就是TextView+ImageView;
     */
    private void setPressureAdapter() {
        // Each measurement setter follows the same pattern: toggle between the list and the
        // placeholder by list size, then create the adapter once or notify it. Taps lead to the
        // editor only when canDoNext passes and the screen is not read-only.
        if (mDatasPressure.size() > 0) {
            mHeaderViewHolder.tvBloodPressure.setVisibility(View.GONE);
            mHeaderViewHolder.imBloodPressure.setVisibility(View.GONE);
            mHeaderViewHolder.rcBloodPressure.setVisibility(View.VISIBLE);
        } else {
            mHeaderViewHolder.tvBloodPressure.setVisibility(View.VISIBLE);
            mHeaderViewHolder.imBloodPressure.setVisibility(View.VISIBLE);
            mHeaderViewHolder.rcBloodPressure.setVisibility(View.GONE);
        }
        if (mAdapterSelfPressure == null) {
            LinearLayoutManager linearLayoutManagerPressure =
                    new LinearLayoutManager(getApplicationContext());
            mHeaderViewHolder.rcBloodPressure.setLayoutManager(linearLayoutManagerPressure);
            mAdapterSelfPressure =
                    new ListRecyclerAdapterBloodPressureNew(mDatasPressure,
                            getResources(), getApplicationContext());
            mHeaderViewHolder.rcBloodPressure.setAdapter(mAdapterSelfPressure);
            // The pressure adapter is asked for a white background, which the other measurement
            // adapters are not.
            mAdapterSelfPressure.setWhiteBackgrouond(true);
            mAdapterSelfPressure.addOnRecyclerItemClickListener(new ListRecyclerAdapterBloodPressureNew.OnRecyclerItemClickListener() {
                @Override
                public void onClicked(Object data, int position) {
                    if (canDoNext()) {
                        if (!mIsFromAllClinic) {
                            goChangePressure();
                        }
                    }
                }

                @Override
                public void onLongClicked(Object data, int position) {

                }
            });
        } else {
            mAdapterSelfPressure.notifyDataSetChanged();
        }
    }

    /**
     * 血糖适配器，有血糖，就显示RecyclerView,否则显示TextView+ImageView;
     */
    private void setGlucoseAdapter() {
        if (mDatasGlucose.size() > 0) {
            mHeaderViewHolder.tvBloodGlucose.setVisibility(View.GONE);
            mHeaderViewHolder.imBloodGlucose.setVisibility(View.GONE);
            mHeaderViewHolder.rcBloodGlu.setVisibility(View.VISIBLE);
        } else {
            mHeaderViewHolder.tvBloodGlucose.setVisibility(View.VISIBLE);
            mHeaderViewHolder.imBloodGlucose.setVisibility(View.VISIBLE);
            mHeaderViewHolder.rcBloodGlu.setVisibility(View.GONE);
        }
        if (mAdapterSelfGlucose == null) {
            LinearLayoutManager linearLayoutManagerGlucose =
                    new LinearLayoutManager(getApplicationContext());
            mHeaderViewHolder.rcBloodGlu.setLayoutManager(linearLayoutManagerGlucose);
            mAdapterSelfGlucose =
                    new ListRecyclerAdapterSelfDiagnose(mDatasGlucose, OtherConstants.SELF_MONITOR_GLUCOSE,
                            getResources(), getApplicationContext());
            mHeaderViewHolder.rcBloodGlu.setAdapter(mAdapterSelfGlucose);
            mAdapterSelfGlucose.addOnRecyclerItemClickListener(new ListRecyclerAdapterSelfDiagnose.OnRecyclerItemClickListener() {
                @Override
                public void onItemClicked(Object data, int position) {
                    if (canDoNext()) {
                        if (!mIsFromAllClinic) {
                            goChangeGlucose();
                        }
                    }
                }

                @Override
                public void onItemLongClicked(Object data, int position) {

                }
            });
        } else {
            mAdapterSelfGlucose.notifyDataSetChanged();
        }
    }

    /**
     * 体温适配器，有体温信息就显示RecyclerView,没有显示TextView+ImageView
     */
    private void setTemperatureAdapter() {
        if (mDatasTemperature.size() > 0) {
            mHeaderViewHolder.tvTemperature.setVisibility(View.GONE);
            mHeaderViewHolder.imTemperature.setVisibility(View.GONE);
            mHeaderViewHolder.rcTem.setVisibility(View.VISIBLE);
        } else {
            mHeaderViewHolder.tvTemperature.setVisibility(View.VISIBLE);
            mHeaderViewHolder.imTemperature.setVisibility(View.VISIBLE);
            mHeaderViewHolder.rcTem.setVisibility(View.GONE);
        }
        if (mAdapterSelfTem == null) {
            LinearLayoutManager linearLayoutManagerTem =
                    new LinearLayoutManager(getApplicationContext());
            mHeaderViewHolder.rcTem.setLayoutManager(linearLayoutManagerTem);
            mAdapterSelfTem =
                    new ListRecyclerAdapterSelfDiagnose(mDatasTemperature, OtherConstants.SELF_MONITOR_TEMPERATURE,
                            getResources(), getApplicationContext());
            mHeaderViewHolder.rcTem.setAdapter(mAdapterSelfTem);
            mAdapterSelfTem.addOnRecyclerItemClickListener(new ListRecyclerAdapterSelfDiagnose.OnRecyclerItemClickListener() {
                @Override
                public void onItemClicked(Object data, int position) {
                    if (canDoNext()) {
                        if (!mIsFromAllClinic) {
                            goChangeTemperature();
                        }
                    }
                }

                @Override
                public void onItemLongClicked(Object data, int position) {

                }
            });
        } else {
            mAdapterSelfTem.notifyDataSetChanged();
        }
    }

    /**
     * 心率适配器，有心率信息就显示RecyclerView,没有显示TextView+ImageView
     */
    private void setHeartRateAdapter() {
        if (mDatasHeartRate.size() > 0) {
            mHeaderViewHolder.tvHeartRate.setVisibility(View.GONE);
            mHeaderViewHolder.imHeartRate.setVisibility(View.GONE);
            mHeaderViewHolder.rcHeartRate.setVisibility(View.VISIBLE);
        } else {
            mHeaderViewHolder.tvHeartRate.setVisibility(View.VISIBLE);
            mHeaderViewHolder.imHeartRate.setVisibility(View.VISIBLE);
            mHeaderViewHolder.rcHeartRate.setVisibility(View.GONE);
        }
        if (mAdapterSelfHeartRate == null) {
            LinearLayoutManager linearLayoutManagerHeartRate =
                    new LinearLayoutManager(getApplicationContext());
            mHeaderViewHolder.rcHeartRate.setLayoutManager(linearLayoutManagerHeartRate);
            mAdapterSelfHeartRate =
                    new ListRecyclerAdapterSelfDiagnose(mDatasHeartRate, OtherConstants.SELF_MONITOR_HEART_RATE,
                            getResources(), getApplicationContext());
            mHeaderViewHolder.rcHeartRate.setAdapter(mAdapterSelfHeartRate);
            mAdapterSelfHeartRate.addOnRecyclerItemClickListener(new ListRecyclerAdapterSelfDiagnose.OnRecyclerItemClickListener() {
                @Override
                public void onItemClicked(Object data, int position) {
                    if (canDoNext()) {
                        if (!mIsFromAllClinic) {
                            goChangeHeartRate();
                        }
                    }
                }

                @Override
                public void onItemLongClicked(Object data, int position) {

                }
            });
        } else {
            mAdapterSelfHeartRate.notifyDataSetChanged();
        }
    }

    /**
     * Each measurement handler refills its shared list in place and re-runs its setter. An empty
     * or missing list clears the section and brings back its placeholder.
     */
    public void onEventMainThread(BloodPressureEntity event) {
        mCanBack = false;
        ArrayList<Bloodpressure> data = event.getDatas();
        if (data != null && data.size() > 0) {
            mDatasPressure.clear();
            mDatasPressure.addAll(data);
            setPressureAdapter();
        } else {
            mDatasPressure.clear();
            setPressureAdapter();
        }
    }

    public void onEventMainThread(BloodGlucoseEntity event) {
        mCanBack = false;
        ArrayList<Bloodglucose> data = event.getDatas();
        if (data != null && data.size() > 0) {
            mDatasGlucose.clear();
            mDatasGlucose.addAll(data);
            setGlucoseAdapter();
        } else {
            mDatasGlucose.clear();
            setGlucoseAdapter();
        }
    }

    public void onEventMainThread(TemperatureEntity event) {
        mCanBack = false;
        ArrayList<Temperature> data = event.getList();
        if (data != null && data.size() > 0) {
            mDatasTemperature.clear();
            mDatasTemperature.addAll(data);
            setTemperatureAdapter();
        } else {
            mDatasTemperature.clear();
            setTemperatureAdapter();
        }
    }

    public void onEventMainThread(HeartRateEntity event) {
        mCanBack = false;
        ArrayList<HeartRate> data = event.getList();
        if (data != null && data.size() > 0) {
            mDatasHeartRate.clear();
            mDatasHeartRate.addAll(data);
            setHeartRateAdapter();
        } else {
            mDatasHeartRate.clear();
            setHeartRateAdapter();
        }
    }

    /**
     * Writes only non-empty values and then hides the indicator image. On empty input it does
     * nothing, so callers must clear old text themselves.
     */
    private void setTextData(TextView view, String data, ImageView imView) {
        if (!TextUtils.isEmpty(data)) {
            view.setText(data);
            view.setVisibility(View.VISIBLE);
            imView.setVisibility(View.GONE);
        }
    }

    /**
     * Deletes the current record on a worker thread. On errorCode 0 it posts mChangePosition as an
     * Integer event for the calling list and closes. Other codes only clear the spinner.
     */
    private void deleteItSelf() {
        JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ivLoading.clearAnimation();
                        ivLoading.setVisibility(View.GONE);
                        titleEntry.setClickable(true);
                    }
                });
                CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(result, CommonNetEntity.class);
                if (commonNetEntity != null) {
                    int errorCode = commonNetEntity.getErrorCode();
                    if (errorCode == 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                EventBus.getDefault().post(new Integer(mChangePosition));
                                finish();
                            }
                        });
                    }
                }
            }

            @Override
            public void isFailure(String result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ivLoading.clearAnimation();
                        ivLoading.setVisibility(View.GONE);
                        titleEntry.setClickable(true);
                        ToastUtil.showToast("删除失败");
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
                    jsonBean.deleteCommunity(getApplicationContext(), mID);
                } else if (TextUtils.equals("is_other_clinic", mStringType)) {
                    jsonBean.deleteOtherClinic(getApplicationContext(), mID);
                }
            }
        }).start();
    }

    /**
     * Biochemistry result from the check editor. The shared list is refilled in place, or cleared
     * when the event brings nothing.
     */
    public void onEventMainThread(ChemistryCheckEntity event) {
        mCanBack = false;
        ArrayList<BiochemistryAuditing> list = event.getList();
        if (list != null && list.size() > 0) {
            mAllChemistryCheck.clear();
            mAllChemistryCheck.addAll(list);
            setChemistryCheckAdapter();
        } else {
            mAllChemistryCheck.clear();
            setChemistryCheckAdapter();
        }
    }

    /**
     * Shows the biochemistry section with its "生化检查" label when entries exist. The adapter is
     * created once. All four row-type listeners do the same lookup: the item name is split on "—",
     * and one part requests a reference for the item alone while two parts pass item and
     * parameter. Any other part count requests nothing.
     */
    private void setChemistryCheckAdapter() {
        if (mAllChemistryCheck.size() > 0) {
            mHeaderViewHolder.imCheck.setVisibility(View.GONE);
            mHeaderViewHolder.rcCheckChemistry.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvCheckName2.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvCheckName2.setText("生化检查");
        } else {
            mHeaderViewHolder.tvCheckName2.setVisibility(View.GONE);
            mHeaderViewHolder.rcCheckChemistry.setVisibility(View.GONE);
        }
        if (mAdapterChemistryCheck == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
            mHeaderViewHolder.rcCheckChemistry.setLayoutManager(linearLayoutManager);
            mAdapterChemistryCheck = new BiochemicalShowAdapter(mAllChemistryCheck, this, getResources());
            mHeaderViewHolder.rcCheckChemistry.setAdapter(mAdapterChemistryCheck);
            mAdapterChemistryCheck.setOnItemClickListener(new BiochemicalShowAdapter.OnItemClickListener() {
                @Override
                public void ItemClick(int position, ArrayList<BiochemistryAuditing> biochemistryAuditingList) {
                    if (canDoNext()) {
                        if (!mIsFromAllClinic) {
                            goChangeCheck();
                        }

                    }
                }


            });
            mAdapterChemistryCheck.setMyViewHolderOneListener(new BiochemicalShowAdapter.MyViewHolderOneListener() {
                @Override
                public void cankaoListenner(int position, ArrayList<BiochemistryAuditing> biochemistryAuditingList) {
                    if (biochemistryAuditingList != null) {
                        BiochemistryAuditing biochemistryAuditing1 = biochemistryAuditingList.get(position);
                        String name = biochemistryAuditing1.getName();
                        // For example, a name "X—Y" gives item X and parameter Y, while a plain
                        // "X" gives item X with a null parameter.
                        String s[] = name.split("—");
                        if (s.length == 1) {
                            urlOfAuditing(s[0], null, biochemistryAuditing1.getParameter_value(), biochemistryAuditing1.getParameter_unit(), biochemistryAuditing1.getCheck_method(), biochemistryAuditing1.getDrug_usage());
                        } else if (s.length == 2) {
                            urlOfAuditing(s[0], s[1], biochemistryAuditing1.getParameter_value(), biochemistryAuditing1.getParameter_unit(), biochemistryAuditing1.getCheck_method(), biochemistryAuditing1.getDrug_usage());
                        }
                    }
                }
            });
            mAdapterChemistryCheck.setMyViewHolderTwoListener(new BiochemicalShowAdapter.MyViewHolderTwoListener() {
                @Override
                public void cankaoListenner(int position, ArrayList<BiochemistryAuditing> biochemistryAuditingList) {
                    if (biochemistryAuditingList != null) {
                        BiochemistryAuditing biochemistryAuditing1 = biochemistryAuditingList.get(position);
                        String name = biochemistryAuditing1.getName();
                        String s[] = name.split("—");
                        if (s.length == 1) {
                            urlOfAuditing(s[0], null, biochemistryAuditing1.getParameter_value(), biochemistryAuditing1.getParameter_unit(), biochemistryAuditing1.getCheck_method(), biochemistryAuditing1.getDrug_usage());
                        } else if (s.length == 2) {
                            urlOfAuditing(s[0], s[1], biochemistryAuditing1.getParameter_value(), biochemistryAuditing1.getParameter_unit(), biochemistryAuditing1.getCheck_method(), biochemistryAuditing1.getDrug_usage());
                        }
                    }
                }
            });
            mAdapterChemistryCheck.setMyViewHolderThreeListener(new BiochemicalShowAdapter.MyViewHolderThreeListener() {
                @Override
                public void cankaoListenner(int position, ArrayList<BiochemistryAuditing> biochemistryAuditingList) {
                    if (biochemistryAuditingList != null) {
                        BiochemistryAuditing biochemistryAuditing1 = biochemistryAuditingList.get(position);
                        String name = biochemistryAuditing1.getName();
                        String s[] = name.split("—");
                        if (s.length == 1) {
                            urlOfAuditing(s[0], null, biochemistryAuditing1.getParameter_value(), biochemistryAuditing1.getParameter_unit(), biochemistryAuditing1.getCheck_method(), biochemistryAuditing1.getDrug_usage());
                        } else if (s.length == 2) {
                            urlOfAuditing(s[0], s[1], biochemistryAuditing1.getParameter_value(), biochemistryAuditing1.getParameter_unit(), biochemistryAuditing1.getCheck_method(), biochemistryAuditing1.getDrug_usage());
                        }
                    }
                }
            });
            mAdapterChemistryCheck.setMyViewHolderFourListener(new BiochemicalShowAdapter.MyViewHolderFourListener() {
                @Override
                public void cankaoListenner(int position, ArrayList<BiochemistryAuditing> biochemistryAuditingList) {
                    if (biochemistryAuditingList != null) {
                        BiochemistryAuditing biochemistryAuditing1 = biochemistryAuditingList.get(position);
                        String name = biochemistryAuditing1.getName();
                        String s[] = name.split("—");
                        if (s.length == 1) {
                            urlOfAuditing(s[0], null, biochemistryAuditing1.getParameter_value(), biochemistryAuditing1.getParameter_unit(), biochemistryAuditing1.getCheck_method(), biochemistryAuditing1.getDrug_usage());
                        } else if (s.length == 2) {
                            urlOfAuditing(s[0], s[1], biochemistryAuditing1.getParameter_value(), biochemistryAuditing1.getParameter_unit(), biochemistryAuditing1.getCheck_method(), biochemistryAuditing1.getDrug_usage());
                        }
                    }
                }

            });
        } else {
            mAdapterChemistryCheck.notifyDataSetChanged();
        }
    }

    /**
     * Opens the combined check editor with biochemistry, other checks, imaging and the physical
     * check text. Each result comes back as its own event.
     */
    private void goChangeCheck() {
        Intent intentChangeCheck = new Intent(CreateCommunityClinicActivity.this, CheckNewActivity.class);
        intentChangeCheck.putParcelableArrayListExtra("community_chemistry_check_s", mAllChemistryCheck);
        intentChangeCheck.putParcelableArrayListExtra("self_monitor_other", mDatasCheckOther);
        intentChangeCheck.putExtra("is_self_medical", mStringType);
        if (mID != -1) {
            intentChangeCheck.putExtra("self_diagnose_mt_id", mID);
        }
        if (mCommunityCare != null) {
            intentChangeCheck.putExtra("change_communitycare", mCommunityCare);
        }
        if (mOtherTreament != null) {
            intentChangeCheck.putExtra("change_other_treatment", mOtherTreament);
        }

        intentChangeCheck.putParcelableArrayListExtra("hospital_image_check_s", mAllImagingExam);
        // The physical check text goes along only when it is non-empty.
        if (mPhysicalCheck != null && mPhysicalCheck.getContent() != null && !TextUtils.isEmpty(mPhysicalCheck.getContent())) {
            intentChangeCheck.putExtra("physical_check", mPhysicalCheck.getContent());
        }
        startActivity(intentChangeCheck);
    }

    /**
     * Area picker result. allId is split on "-" into up to five ids: province, city, district,
     * town and community. For example, "11-22-33" sets only the first three. New records keep the
     * ids on the record object. Existing records send them at once in a HospitalDto.
     */
    public void onEventMainThread(AreaEntity event) {
        area="";
        areaEntity = event;
        mCityId = event.getCityId();
        mCountyId = event.getCountyId();
        mProvinceId = event.getProvinceId();
        String mProvinceName = event.getProvinceName();
        String allId = event.getAllId();
        String ids[] = allId.split("-");
        // these province ids show the province name only
        if (mProvinceId == 900000) {
            area = mProvinceName;
        } else if (mProvinceId == 8848) {
            area = mProvinceName;
        } else {
            String mCityName = event.getCityName();
            String mCountyName = event.getCountyName();
            if (!TextUtils.isEmpty(mCountyName)) {

                area = mProvinceName + "  " + mCityName + "  " + mCountyName;
            } else {
                area = mProvinceName + "  " + mCityName;
            }
        }
        // New records show the text at once. Existing records show it only after the server
        // accepts the change.
        if (mID == -1) {
            setTextData(mHeaderViewHolder.tvArea, area, mHeaderViewHolder.imArea);
            if (TextUtils.equals(mStringType, "is_community_clinic")) {//社区
                if (mCommunityCare == null) {
                    mCommunityCare = new CommunityCare();
                    mCommunityCare.setJudge_role("病人创建");
                }
                if (ids.length == 1) {
                    mCommunityCare.setProvince_id(Integer.valueOf(ids[0]));
                } else if (ids.length == 2) {
                    mCommunityCare.setProvince_id(Integer.valueOf(ids[0]));
                    mCommunityCare.setCity_id(Integer.valueOf(ids[1]));
                } else if (ids.length == 3) {
                    mCommunityCare.setProvince_id(Integer.valueOf(ids[0]));
                    mCommunityCare.setCity_id(Integer.valueOf(ids[1]));
                    mCommunityCare.setDistrict_id(Integer.valueOf(ids[2]));
                } else if (ids.length == 4) {
                    mCommunityCare.setProvince_id(Integer.valueOf(ids[0]));
                    mCommunityCare.setCity_id(Integer.valueOf(ids[1]));
                    mCommunityCare.setDistrict_id(Integer.valueOf(ids[2]));
                    mCommunityCare.setTown_id(Integer.valueOf(ids[3]));
                } else if (ids.length == 5) {
                    mCommunityCare.setProvince_id(Integer.valueOf(ids[0]));
                    mCommunityCare.setCity_id(Integer.valueOf(ids[1]));
                    mCommunityCare.setDistrict_id(Integer.valueOf(ids[2]));
                    mCommunityCare.setTown_id(Integer.valueOf(ids[3]));
                    mCommunityCare.setCommunity_id(Integer.valueOf(ids[4]));
                }
            } else if (TextUtils.equals(mStringType, "is_other_clinic")) {
                if (mOtherTreament == null) {
                    mOtherTreament = new OtherTreatment();
                    mOtherTreament.setJudge_role("病人创建");
                }
                if (ids.length == 1) {
                    mOtherTreament.setProvince_id(Integer.valueOf(ids[0]));
                } else if (ids.length == 2) {
                    mOtherTreament.setProvince_id(Integer.valueOf(ids[0]));
                    mOtherTreament.setCity_id(Integer.valueOf(ids[1]));
                } else if (ids.length == 3) {
                    mOtherTreament.setProvince_id(Integer.valueOf(ids[0]));
                    mOtherTreament.setCity_id(Integer.valueOf(ids[1]));
                    mOtherTreament.setDistrict_id(Integer.valueOf(ids[2]));
                } else if (ids.length == 4) {
                    mOtherTreament.setProvince_id(Integer.valueOf(ids[0]));
                    mOtherTreament.setCity_id(Integer.valueOf(ids[1]));
                    mOtherTreament.setDistrict_id(Integer.valueOf(ids[2]));
                    mOtherTreament.setTown_id(Integer.valueOf(ids[3]));
                } else if (ids.length == 5) {
                    mOtherTreament.setProvince_id(Integer.valueOf(ids[0]));
                    mOtherTreament.setCity_id(Integer.valueOf(ids[1]));
                    mOtherTreament.setDistrict_id(Integer.valueOf(ids[2]));
                    mOtherTreament.setTown_id(Integer.valueOf(ids[3]));
                    mOtherTreament.setCommunity_id(Integer.valueOf(ids[4]));
                }
            }
        } else {
            HospitalDto hospitalDto = new HospitalDto();
            if (ids.length == 1) {
                hospitalDto.setProvince_id(Integer.valueOf(ids[0]));
            } else if (ids.length == 2) {
                hospitalDto.setProvince_id(Integer.valueOf(ids[0]));
                hospitalDto.setCity_id(Integer.valueOf(ids[1]));
            } else if (ids.length == 3) {
                hospitalDto.setProvince_id(Integer.valueOf(ids[0]));
                hospitalDto.setCity_id(Integer.valueOf(ids[1]));
                hospitalDto.setDistrict_id(Integer.valueOf(ids[2]));
            } else if (ids.length == 4) {
                hospitalDto.setProvince_id(Integer.valueOf(ids[0]));
                hospitalDto.setCity_id(Integer.valueOf(ids[1]));
                hospitalDto.setDistrict_id(Integer.valueOf(ids[2]));
                hospitalDto.setTown_id(Integer.valueOf(ids[3]));
            } else if (ids.length == 5) {
                hospitalDto.setProvince_id(Integer.valueOf(ids[0]));
                hospitalDto.setCity_id(Integer.valueOf(ids[1]));
                hospitalDto.setDistrict_id(Integer.valueOf(ids[2]));
                hospitalDto.setTown_id(Integer.valueOf(ids[3]));
                hospitalDto.setCommunity_id(Integer.valueOf(ids[4]));
            }
            JsonBean jsonBean = new JsonBean();
            jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                @Override
                public void isSuccess(String result) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ivLoading.clearAnimation();
                            ivLoading.setVisibility(View.GONE);
                            titleEntry.setClickable(true);
                        }
                    });
                    CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(result, CommonNetEntity.class);
                    if (commonNetEntity != null) {
                        int errorCode = commonNetEntity.getErrorCode();
                        if (errorCode == 0) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    setTextData(mHeaderViewHolder.tvArea, area, mHeaderViewHolder.imArea);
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
                public void isFailure(String anomalyReason) {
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
                    // Besides the two kinds this screen sets up, two more type strings are mapped
                    // to their own endpoints. Other strings send nothing.
                    if (TextUtils.equals("is_community_clinic", mStringType)) {//社区
                        jsonBean.saveCommunity2(getApplicationContext(), mID, hospitalDto);
                    } else if (TextUtils.equals("is_other_clinic", mStringType)) {//其他
                        jsonBean.saveOtherClinic2(getApplicationContext(), mID, hospitalDto);
                    } else if (TextUtils.equals("is_hospital_clinic", mStringType)) {//门诊
                        jsonBean.saveHospitalClinic2(getApplicationContext(), mID, hospitalDto);
                    } else if (TextUtils.equals("is_in_hospital", mStringType)) {//住院
                        jsonBean.saveInHospital3(getApplicationContext(), mID, hospitalDto);
                    }

                }
            }).start();
        }
    }
    /**
     * Other checks list. Its layout manager refuses vertical scrolling so the rows move with the
     * surrounding ListView instead of scrolling on their own. Making the list visible also reveals
     * the whole check block.
     */
    private void setSelfMonitorOtherAdapter() {
        if (mDatasCheckOther.size() > 0) {
            mHeaderViewHolder.rcCheckOther.setVisibility(View.VISIBLE);
            mHeaderViewHolder.llCheck.setVisibility(View.VISIBLE);
        } else {
            mHeaderViewHolder.rcCheckOther.setVisibility(View.GONE);
        }

        if (mAdapterSelfCheckOther == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mHeaderViewHolder.rcCheckOther.setLayoutManager(linearLayoutManager);
            mAdapterSelfCheckOther = new ListRecyclerAdapterMonitorOtherShow(mDatasCheckOther, getResources(), this, OtherConstants.SELF_MONITOR_OTHER);
            mHeaderViewHolder.rcCheckOther.setAdapter(mAdapterSelfCheckOther);
            mAdapterSelfCheckOther.setHideTitle(false);
            mAdapterSelfCheckOther.addOnRecyclerItemClickListener(new ListRecyclerAdapterMonitorOtherShow.OnRecyclerItemClickListener() {
                @Override
                public void clickeddPic(int clickedItemPosition, int clickedPhotoPosition) {
                    // Picture taps open the images of that check item, split from its img_urls, at
                    // the tapped photo.
                    SelfCheckOther selfCheckOther = mDatasCheckOther.get(clickedItemPosition);
                    String picUrls = selfCheckOther.getImg_urls();
                    ArrayList<String> arrayPath = CommonUtils.dealWithPics(picUrls);
                    Intent intent = new Intent(CreateCommunityClinicActivity.this, ShowBigPicPhoto.class);
                    intent.putStringArrayListExtra("medical_pic_big", arrayPath);
                    intent.putExtra("medical_pic_big_position", clickedPhotoPosition);
                    startActivity(intent);
                }

                @Override
                public void onItemClicked(int position) {
                    if (canDoNext()) {
                        if (!mIsFromAllClinic) {
                            goChangeCheck();
                        }
                    }
                }
            });
        } else {
            mAdapterSelfCheckOther.notifyDataSetChanged();
        }
    }

    /**
     * Other checks result. The shared list is refilled in place, or cleared when the event brings
     * nothing.
     */
    public void onEventMainThread(SelfCheckEntity selfCheckEntity) {
        mCanBack = false;
        ArrayList<SelfCheckOther> eventSelfCheckOthers = selfCheckEntity.getList();
        if (eventSelfCheckOthers != null && eventSelfCheckOthers.size() > 0) {
            mDatasCheckOther.clear();
            mDatasCheckOther.addAll(eventSelfCheckOthers);
        } else {
            mDatasCheckOther.clear();
        }
        setSelfMonitorOtherAdapter();
    }
    /**
     * 接收体格检查
     */
    public void onEventMainThread(PhysicalCheck event) {
        // The physical check replaces the field. An empty text hides the row but keeps its "物理检查"
        // label set for the next time it is shown.
        mPhysicalCheck = event;
        String check = event.getContent();
        if (!TextUtils.isEmpty(check)) {
            mHeaderViewHolder.llCheck.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvCheckName1.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvCheckDetails1.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvCheckName1.setText("物理检查");
            mHeaderViewHolder.tvCheckDetails1.setText(check);
        } else {
            mHeaderViewHolder.tvCheckName1.setVisibility(View.GONE);
            mHeaderViewHolder.tvCheckDetails1.setVisibility(View.GONE);
            mHeaderViewHolder.tvCheckName1.setText("物理检查");
            mHeaderViewHolder.tvCheckDetails1.setText("");
        }
    }

    /**
     * 接收影像学检查
     *
     * @param event 影像学检查
     */
    public void onEventMainThread(ImageCheckOtherEntity event) {
        // Imaging result. The shared list is refilled in place, or cleared when the event brings
        // nothing.
        ArrayList<ImagingExam> list = event.getList();
        if (list != null && list.size() > 0) {
            mAllImagingExam.clear();
            mAllImagingExam.addAll(list);
        } else {
            mAllImagingExam.clear();
        }
        setImageCheckAdapter();
    }

    /**
     * Shows imaging exams with their label when present. The adapter is created once, in a
     * non-scrolling layout like the other nested lists.
     */
    private void setImageCheckAdapter() {
        if (mAllImagingExam.size() > 0) {
            mHeaderViewHolder.rcImageCheck.setVisibility(View.VISIBLE);
            mHeaderViewHolder.rcImageCheck.setVisibility(View.VISIBLE);
            mHeaderViewHolder.llCheck.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvCheckName3.setText("影像学检查");
            mHeaderViewHolder.tvCheckName3.setVisibility(View.VISIBLE);
        } else {
            mHeaderViewHolder.rcImageCheck.setVisibility(View.GONE);
            mHeaderViewHolder.rcImageCheck.setVisibility(View.GONE);
            mHeaderViewHolder.tvCheckName3.setVisibility(View.GONE);
        }
        if (mAdapterImageCheck == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mHeaderViewHolder.rcImageCheck.setLayoutManager(linearLayoutManager);
            mAdapterImageCheck = new ListRecyclerAdapterSelfDiagnose(mAllImagingExam, OtherConstants.HOSPITAL_IMAGE_CHECK_OTHER, getResources(), getApplicationContext());
            mHeaderViewHolder.rcImageCheck.setAdapter(mAdapterImageCheck);
            mAdapterImageCheck.addOnImageClickedListener(new ListRecyclerAdapterSelfDiagnose.onImageClickedListener() {
                @Override
                public void onImageClicked(Object object, int pos) {
                    // Image taps split the exam's exam_image string into URLs and open the viewer
                    // at the tapped one.
                    ImagingExam imagingExam = (ImagingExam) object;
                    String exam_image = imagingExam.getExam_image();
                    ArrayList<String> strings = CommonUtils.dealWithPics(exam_image);
                    Intent intent3 = new Intent(CreateCommunityClinicActivity.this, ShowBigPicPhoto.class);
                    intent3.putStringArrayListExtra("medical_pic_big", strings);
                    intent3.putExtra("medical_pic_big_position", pos);
                    CreateCommunityClinicActivity.this.startActivity(intent3);
                }
            });
            mAdapterImageCheck.addOnRecyclerItemClickListener(new ListRecyclerAdapterSelfDiagnose.OnRecyclerItemClickListener() {
                @Override
                public void onItemClicked(Object object, int pos) {
                    if (canDoNext() && !mIsFromAllClinic) {
                        goChangeImageCheck();
                    }
                }

                @Override
                public void onItemLongClicked(Object object, int pos) {

                }
            });
        } else {
            mAdapterImageCheck.notifyDataSetChanged();
        }
    }

    /**
     * 更改影像学检查
     */
    private void goChangeImageCheck() {
        // Opens the same check editor as goChangeCheck. Here imaging is passed only when non-empty
        // and only the community record goes along.
        Intent intent = new Intent(this, CheckNewActivity.class);
        if (mID != -1) {
            intent.putExtra("self_diagnose_mt_id", mID);
        }
        intent.putExtra("is_self_medical", mStringType);
        if (mAllImagingExam.size() > 0) {
            intent.putParcelableArrayListExtra("hospital_image_check_s", mAllImagingExam);
        }
        intent.putParcelableArrayListExtra("community_chemistry_check_s", mAllChemistryCheck);
        intent.putParcelableArrayListExtra("self_monitor_other", mDatasCheckOther);
        if (mPhysicalCheck != null && !TextUtils.isEmpty(mPhysicalCheck.getContent())) {
            intent.putExtra("physical_check", mPhysicalCheck.getContent());
        }
        if (mCommunityCare != null) {
            intent.putExtra("change_communitycare", mCommunityCare);
        }
        startActivity(intent);
    }

    /**
     * 接收手术
     *
     * @param event 手术
     */
    public void onEventMainThread(OperationEntity event) {
        // Surgery result. The shared list is refilled in place and the section re-rendered.
        ArrayList<Surgery> list = event.getList();
        if (list != null && list.size() > 0) {
            mAllSurgery.clear();
            mAllSurgery.addAll(list);
        } else {
            mAllSurgery.clear();
        }
        setOperationAdapter();
    }

    /**
     * 外伤
     *
     * @param event 外伤
     */
    public void onEventMainThread(InjuryEntity event) {
        // Injury result. The shared list is refilled in place and the section re-rendered.
        ArrayList<Injury> list = event.getList();
        if (list != null && list.size() > 0) {
            mAllInjury.clear();
            mAllInjury.addAll(list);
        } else {
            mAllInjury.clear();
        }
        setInjuryAdapter();
    }

    /**
     * 输血
     *
     * @param event 输血
     */
    public void onEventMainThread(BloodTransfusionEntity event) {
        // Transfusion result. The shared list is refilled in place and the section re-rendered.
        ArrayList<BloodTransfusion> list = event.getList();
        if (list != null && list.size() > 0) {
            mAllBloodTransfusion.clear();
            mAllBloodTransfusion.addAll(list);
        } else {
            mAllBloodTransfusion.clear();
        }
        setBloodTransfusionAdapter();
    }


    /**
     * 手术
     */
    private void setOperationAdapter() {
        // The surgery, injury and transfusion sections share ListRecyclerAdapterSurgeryShow, told
        // apart by a type constant. Each shows its label and list when non-empty, and taps open
        // the deal-with editor that edits all three.
        if (mAllSurgery.size() > 0) {
            mHeaderViewHolder.llSelfDeal.setVisibility(View.VISIBLE);
            mHeaderViewHolder.rcOperation.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvOperationName.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvOperationName.setText("手术");
        } else {
            mHeaderViewHolder.tvOperationName.setVisibility(View.GONE);
            mHeaderViewHolder.rcOperation.setVisibility(View.GONE);
        }
        if (mOperationAdapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mHeaderViewHolder.rcOperation.setLayoutManager(linearLayoutManager);
            mOperationAdapter = new ListRecyclerAdapterSurgeryShow(mAllSurgery, getResources(), this, OtherConstants.COMMUNITY_OPERATION);
            mHeaderViewHolder.rcOperation.setAdapter(mOperationAdapter);
            mOperationAdapter.addItemClickedListener(new ListRecyclerAdapterSurgeryShow.ContentChange() {
                @Override
                public void onItemClicked(int mPos) {
                    if (canDoNext() && !mIsFromAllClinic) {
                        goChangeDealWith();
                    }
                }
            });
        } else {
            mOperationAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 外伤的adapter
     */
    private void setInjuryAdapter() {
        if (mAllInjury.size() > 0) {
            mHeaderViewHolder.llSelfDeal.setVisibility(View.VISIBLE);
            mHeaderViewHolder.rcInjury.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvInjuryName.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvInjuryName.setText("外伤");
        } else {
            mHeaderViewHolder.rcInjury.setVisibility(View.GONE);
            mHeaderViewHolder.tvInjuryName.setVisibility(View.GONE);
        }
        if (mHurtAdapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mHeaderViewHolder.rcInjury.setLayoutManager(linearLayoutManager);
            mHurtAdapter = new ListRecyclerAdapterSurgeryShow(mAllInjury, getResources(), this, OtherConstants.COMMUNITY_HURT);
            mHeaderViewHolder.rcInjury.setAdapter(mHurtAdapter);
            mHurtAdapter.addItemClickedListener(new ListRecyclerAdapterSurgeryShow.ContentChange() {
                @Override
                public void onItemClicked(int mPos) {
                    if (canDoNext() && !mIsFromAllClinic) {
                        goChangeDealWith();
                    }
                }
            });
        } else {
            mHurtAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 输血的adapter
     */
    private void setBloodTransfusionAdapter() {
        if (mAllBloodTransfusion.size() > 0) {
            mHeaderViewHolder.llSelfDeal.setVisibility(View.VISIBLE);
            mHeaderViewHolder.rcBloodTransfusion.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvBloodTransfusionName.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvBloodTransfusionName.setText("输血");
        } else {
            mHeaderViewHolder.rcBloodTransfusion.setVisibility(View.GONE);
            mHeaderViewHolder.tvBloodTransfusionName.setVisibility(View.GONE);
        }
        if (mBloodAdapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mHeaderViewHolder.rcBloodTransfusion.setLayoutManager(linearLayoutManager);
            mBloodAdapter = new ListRecyclerAdapterSurgeryShow(mAllBloodTransfusion, getResources(), this, OtherConstants.COMMUNITY_BLOOD_TRANSFUSION);
            mHeaderViewHolder.rcBloodTransfusion.setAdapter(mBloodAdapter);
            mBloodAdapter.addItemClickedListener(new ListRecyclerAdapterSurgeryShow.ContentChange() {
                @Override
                public void onItemClicked(int mPos) {
                    if (canDoNext() && !mIsFromAllClinic) {
                        goChangeDealWith();
                    }
                }
            });
        } else {
            mBloodAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 请求化验单的网络请求
     *
     * @param itemName      化验项目
     * @param parameterName 化验参数
     * @param value         异常值
     * @param unit          异常值的单位
     */
    public void urlOfAuditing(final String itemName, final String parameterName, final String value, final String unit, final String check_method, final String drug_usage) {
        // Asks the server for a reference page about one abnormal lab value on a worker thread.
        // Only a response with errorCode 0 opens the popup with the returned URL; a parse failure
        // or error code shows nothing.
        new Thread(new Runnable() {
            @Override
            public void run() {
                JsonBean jsonBean = new JsonBean();
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(String success) {
                        final UrlGetRes urlGetRes = GsonUtil.parseJsonToBean(success, UrlGetRes.class);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (urlGetRes != null && urlGetRes.getErrorCode() == 0) {
                                    CommonUtils.showPopWindow(urlGetRes.getUrl(), CreateCommunityClinicActivity.this, R.layout.activity_biochemical_test);
                                }
                            }
                        });

                    }

                    @Override
                    public void isFailure(String failure) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast("服务器异常,请求失败");

                            }
                        });
                    }
                });
                jsonBean.urlOfAuditing(itemName, parameterName, value, unit, check_method, drug_usage);
            }
        }).start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the analytics page started in onResume.
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("CreateCommunityClinicActivity");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events from reaching a destroyed activity and its views.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // System back goes through the same unsaved-changes check as the title back button.
        backTips();
    }

    /**
     * Plain holder bound by ButterKnife against the inflated header view, not the activity. Its
     * fields are package-private because ButterKnife cannot inject into private fields.
     */
    static class HeaderViewHolder {
        /**
         * Wide view for hospital names over 15 characters, used instead of tvCommunity.
         */
        @BindView(R.id.tv_hospital_des)
        TextView tvHospitalDes;
        /**
         * Shows the judge_role of locked records.
         */
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_community)
        TextView tvCommunity;
        @BindView(R.id.rv_community)
        RelativeLayout rvCommunity;//社区
        @BindView(R.id.tv_doctor)
        TextView tvDoctor;
        @BindView(R.id.rv_doctor)
        RelativeLayout rvDoctor;//社工/医生
        @BindView(R.id.tv_clinic_code)
        TextView tvClinicCode;
        @BindView(R.id.rv_clinic_code)
        RelativeLayout rvClinicCode;//诊疗编号
        @BindView(R.id.tv_detail_address)
        TextView tvDetailAddress;
        @BindView(R.id.rv_detail_address)
        RelativeLayout rvDetailAddress;//详细地址
        /**
         * Region line, filled from loaded names or from the area picker.
         */
        @BindView(R.id.tv_area)
        TextView tvArea;
        @BindView(R.id.rv_area)
        RelativeLayout rvArea;//所在社区
        @BindView(R.id.tv_address_des)
        TextView tvAddressDes;//地址一栏下的已到达，继续追踪那一行文字
        @BindView(R.id.tv_main_suit)
        TextView tvMainSuit;
        @BindView(R.id.rv_main_suit)
        RelativeLayout rvMainSuit;//主诉
        @BindView(R.id.tv_main_suit_des)
        TextView tvMainSuitDes;//主诉那一行下的描述文字
        @BindView(R.id.tv_history)
        TextView tvHistory;
        @BindView(R.id.rv_history)
        RelativeLayout rvHistory;//现病史
        @BindView(R.id.tv_history_des)
        TextView tvHistoryDes;//现病史下面的话
        @BindView(R.id.tv_check)
        TextView tvCheck;
        @BindView(R.id.rv_check)
        RelativeLayout rvCheck;//化验和检查
        @BindView(R.id.rc_image_check)
        RecyclerView rcImageCheck;//影像学检查
        @BindView(R.id.tv_check_name3)
        TextView tvCheckName3;//影像学
        @BindView(R.id.tv_check_name4)
        TextView tvCheckName4;
        @BindView(R.id.ll_check)
        LinearLayout llCheck;//放置检查
        /**
         * Biochemistry results list.
         */
        @BindView(R.id.rc_image_chemistry)
        RecyclerView rcCheckChemistry;//化验项
        /**
         * The code shows the "物理检查" label here.
         */
        @BindView(R.id.tv_check_name1)
        TextView tvCheckName1;//化验项
        /**
         * The code shows the physical check text here.
         */
        @BindView(R.id.tv_check_details1)
        TextView tvCheckDetails1;//化验项的描述
        @BindView(R.id.rv_heart_rate)
        RelativeLayout rvHeartRate;
        @BindView(R.id.tv_heart_rate)
        TextView tvHeartRate;
        @BindView(R.id.im_heart_rate)
        ImageView imHeartRate;
        @BindView(R.id.rc_heart_rate)
        RecyclerView rcHeartRate;
        @BindView(R.id.rv_temperature)
        RelativeLayout rvTemperature;
        @BindView(R.id.tv_temperature)
        TextView tvTemperature;
        @BindView(R.id.im_temperature)
        ImageView imTemperature;
        @BindView(R.id.rc_tem)
        RecyclerView rcTem;
        @BindView(R.id.rv_blood_pressure)
        RelativeLayout rvBloodPressure;
        @BindView(R.id.tv_blood_pressure)
        TextView tvBloodPressure;
        @BindView(R.id.im_blood_pressure)
        ImageView imBloodPressure;
        @BindView(R.id.rc_blood_pressure)
        RecyclerView rcBloodPressure;
        @BindView(R.id.rv_blood_glucose)
        RelativeLayout rvBloodGlucose;
        @BindView(R.id.tv_blood_glucose)
        TextView tvBloodGlucose;
        @BindView(R.id.im_blood_glucose)
        ImageView imBloodGlucose;
        @BindView(R.id.rc_blood_glu)
        RecyclerView rcBloodGlu;
        @BindView(R.id.rv_take_time)
        RelativeLayout rvTakeTime;
        /**
         * Visit date as displayed. It is read back to gate the pressure and temperature editors
         * and the deal-with editor.
         */
        @BindView(R.id.tv_take_time)
        TextView tvTakeTime;
        @BindView(R.id.im_take_time)
        ImageView imTakeTime;
        @BindView(R.id.tv_check_name2)
        TextView tvCheckName2;
        /**
         * Health product list inside the treatment block.
         */
        @BindView(R.id.rc_health_production)
        RecyclerView rcHealthProduction;
        @BindView(R.id.tv_self_diagnose)
        TextView tvSelfDiagnose;
        @BindView(R.id.rv_self_diagnose)
        RelativeLayout rvSelfDiagnose;
        @BindView(R.id.rc_self_diagnose)
        RecyclerView rcSelfDiagnose;
        /**
         * Treatment summary text built by setDealWithTitle.
         */
        @BindView(R.id.tv_self_deal)
        TextView tvSelfDeal;
        @BindView(R.id.rv_self_deal)
        RelativeLayout rvSelfDeal;
        @BindView(R.id.ll_self_deal)
        LinearLayout llSelfDeal;//放置处理
        @BindView(R.id.rc_operation)
        RecyclerView rcOperation;//手术
        @BindView(R.id.tv_operation_name)
        TextView tvOperationName;//手术这一行
        @BindView(R.id.rc_injury)
        RecyclerView rcInjury;//外伤
        @BindView(R.id.tv_injury_name)
        TextView tvInjuryName;//外伤
        @BindView(R.id.rc_blood_transfusion)
        RecyclerView rcBloodTransfusion;//输血
        @BindView(R.id.tv_blood_transfusion_name)
        TextView tvBloodTransfusionName;//输血
        @BindView(R.id.tv_deal_name1)
        TextView tvDealName1;//处理1
        @BindView(R.id.tv_deal_details1)
        TextView tvDealDetails1;//处理1的描述
        @BindView(R.id.tv_deal_name2)
        TextView tvDealName2;//处理2
        @BindView(R.id.tv_deal_details2)
        TextView tvDealDetails2;//处理2的描述
        @BindView(R.id.tv_deal_name3)
        TextView tvDealName3;//处理3
        @BindView(R.id.tv_deal_details3)
        TextView tvDealDetails3;//处理3的描述
        @BindView(R.id.tv_deal_name4)
        TextView tvDealName4;//处理4
        @BindView(R.id.tv_deal_details4)
        TextView tvDealDetails4;//处理4的描述
        @BindView(R.id.tv_deal_name5)
        TextView tvDealName5;//处理5
        @BindView(R.id.tv_deal_details5)
        TextView tvDealDetails5;//处理5的描述
        @BindView(R.id.tv_drug_name)
        TextView tvDrugName;//所用药品的描述
        @BindView(R.id.rc_drug)
        RecyclerView rcDrug;//所用药品
        @BindView(R.id.rc_check_other)
        RecyclerView rcCheckOther;//其他检查
        @BindView(R.id.im_main_suit)
        ImageView imMainSuit;//主诉
        /**
         * Relabelled as the detail address row title for other clinic records.
         */
        @BindView(R.id.tv1100)
        TextView tv1100;
        @BindView(R.id.tv15)
        TextView tv15;
        @BindView(R.id.tv16)
        TextView tv16;
        /**
         * Relabelled as the institution region row title for other clinic records.
         */
        @BindView(R.id.tv116)
        TextView tv116;
        /**
         * Relabelled as the institution row title for other clinic records.
         */
        @BindView(R.id.tv117)
        TextView tv117;
        @BindView(R.id.tv17)
        TextView tv17;
        @BindView(R.id.im_clinic_code)
        ImageView imClinicCode;
        @BindView(R.id.im_community)
        ImageView imCommunity;
        @BindView(R.id.im_doctor)
        ImageView imDoctor;
        @BindView(R.id.im_detail_address)
        ImageView imDetailAddress;
        @BindView(R.id.im_area)
        ImageView imArea;
        @BindView(R.id.im_check)
        ImageView imCheck;
        @BindView(R.id.im_history)
        ImageView imHistory;
        @BindView(R.id.im_self_diagnose)
        ImageView imSelfDiagnose;
        /**
         * Indicator image of the treatment row. setDealWithTitle and setDrugAdapter show and hide
         * it.
         */
        @BindView(R.id.im_blood_sugar)
        ImageView imBloodSugar;

        /**
         * Binds every field above against the given header view. It must be called before any
         * field is used.
         */
        public HeaderViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Plain holder bound by ButterKnife against the inflated footer view: documents, pictures,
     * turn-back result and turn-back date.
     */
    static class FooterViewHolder {
        @BindView(R.id.rc_word_pdf)
        RecyclerView rcWordPdf;//相关资料
        @BindView(R.id.tv_self_judgement)
        TextView tvSelfJudgement;
        @BindView(R.id.tv_self_deal_pic)
        TextView tvSelfDealPic;
        @BindView(R.id.im_self_deal_pic)
        ImageView imSelfDealPic;
        @BindView(R.id.rv_self_deal_pic)
        RelativeLayout rvSelfDealPic;
        /**
         * Turn-back result label, set from codes 1 to 4 by the render methods.
         */
        @BindView(R.id.tv_turn_back)
        TextView tvTurnBack;
        @BindView(R.id.im_turn_back)
        ImageView imTurnBack;
        @BindView(R.id.rv_turn_back)
        RelativeLayout rvTurnBack;
        /**
         * Turn-back date as displayed. It is checked by the visit date picker and read back by the
         * save methods for new records.
         */
        @BindView(R.id.tv_turn_back_time)
        TextView tvTurnBackTime;
        @BindView(R.id.im_turn_back_time)
        ImageView imTurnBackTime;
        @BindView(R.id.rv_turn_back_time)
        RelativeLayout rvTurnBackTime;
        /**
         * Picture section title, which depends on the record kind.
         */
        @BindView(R.id.tv_1)
        TextView tv1;
        /**
         * Picture grid filled by setPicAdapter.
         */
        @BindView(R.id.gv_image)
        MyGridView gvSelfPic;
        @BindView(R.id.rv_pic_grid)
        RelativeLayout rvPicGrid;
        /**
         * Binds every footer field against the given view. It must be called before any field is
         * used.
         */
        public FooterViewHolder(View footerView) {
            ButterKnife.bind(this, footerView);
        }
    }
}
