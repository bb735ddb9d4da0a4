/*
 * Edits one community clinic visit: date, clinic, region, vital signs, complaint, checks,
 * tentative diagnosis, disposal, outcome, photos and drugs taken. With a record id it loads the
 * record on a background thread from onResume and fills the header and footer rows of the drug
 * ListView. Values from child screens and dialogs come back as EventBus events handled by the
 * onEventMainThread overloads, which set both the labels and fields such as mTemperature or
 * mCityId. Saving validates the labels, uploads new local images first, then sends the record with
 * reform detail lists or with the plain drug list, depending on mRecheck.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.comm.Constant;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.dialog.DeleteOrChangeDialog;
import com.elvano.healthyarchives.com.jklc.dialog.DiagnoseBloodPressureDialog;
import com.elvano.healthyarchives.com.jklc.dialog.SetCurrentSituationDialog;
import com.elvano.healthyarchives.com.jklc.entity.AreaEntity;
import com.elvano.healthyarchives.com.jklc.entity.CheckDrugEntity;
import com.elvano.healthyarchives.com.jklc.entity.CheckResultEntity;
import com.elvano.healthyarchives.com.jklc.entity.CheckResultToOrigEntity;
import com.elvano.healthyarchives.com.jklc.entity.CommunityDiagnose;
import com.elvano.healthyarchives.com.jklc.entity.DiagloseCheckEntity;
import com.elvano.healthyarchives.com.jklc.entity.DrugUpdateListEntity;
import com.elvano.healthyarchives.com.jklc.entity.DrugUseInformation;
import com.elvano.healthyarchives.com.jklc.entity.GetCheckResultById;
import com.elvano.healthyarchives.com.jklc.entity.GetCommunityDetailsEntity;
import com.elvano.healthyarchives.com.jklc.entity.GetFileList;
import com.elvano.healthyarchives.com.jklc.entity.NameValueItem;
import com.elvano.healthyarchives.com.jklc.entity.PictureEntity;
import com.elvano.healthyarchives.com.jklc.entity.ReformDetail;
import com.elvano.healthyarchives.com.jklc.entity.SavedInhospitalEntity;
import com.elvano.healthyarchives.com.jklc.entity.TestReformContainer;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodChooseDate;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.AssetsDbHelp;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.CropImageUtils;
import com.elvano.healthyarchives.com.jklc.utils.CustomDatePicker;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.ImageLoader;
import com.elvano.healthyarchives.com.jklc.utils.LogUtil;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.elvano.healthyarchives.com.jklc.view.MyGridView;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Acts as its own View.OnClickListener, so the header, footer and title views registered in
 * initView all go through the single onClick switch, which ignores taps while mIsAllCanClick is
 * false.
 */
public class CreateCommunityDiagnoseActivity extends AppCompatActivity implements View.OnClickListener{


    /**
     * Cached API level; invokeCamera compares it with 24 to choose between CropImageUtils and the
     * system camera intent.
     */
    private int currentapiVersion = Build.VERSION.SDK_INT;
    private View mRvLoad;
    /**
     * Set true when OutPatientAdapter is built and whenever the image grid stops scrolling, false
     * while it scrolls.
     */
    private boolean mIsLoadPic = false;
    /**
     * True until the image grid has an adapter: the picture result paths attach mOutPatientAdapter
     * on the first image and only notify it afterwards. A successful record load also clears it.
     */
    private boolean isFirst;
    private int mWidth;
    private int mHeight;
    private TextView mTvNone;
    /**
     * Drugs shown by DrugInfosAdapter1; reassigned by server loads and drug events, and sent with
     * the record on a plain save.
     */
    private ArrayList<DrugUseInformation> infos = new ArrayList<>();
    private ImageView mIvPic;
    private TextView mTvPic;
    /**
     * Record id from the intent; -1 means a new record, which skips loading and shows the create
     * button instead of the save/delete entry.
     */
    private int mDiagnoseId;
    private DrugInfosAdapter1 adapter;
    /**
     * Id already fetched; starts at 0 and is updated in onResume, so returning from a child screen
     * does not reload the record.
     */
    private int mOldId;
    /**
     * Record loaded from the server; saving an existing record edits this same object, and
     * deleteInfo reads its id from it.
     */
    private CommunityDiagnose mChangeInfos;
    private ImageView mIvLoad;
    private ImageView mIvSaveOrDelete;
    private View mTvNew;
    private RelativeLayout mRvDisease;
    private TextView mTvDisease;
    private ImageView mIvDisease;
    private TextView mTvTurnbackDate;
    private RelativeLayout mRvTemperature;
    private RelativeLayout mRvHeartRate;
    private RelativeLayout mRvBloodPressure;
    private RelativeLayout mRvMainSuit;
    private RelativeLayout mRvDispose;
    private RelativeLayout mRvUsageDrug;
    private TextView mTvTemperature;
    private TextView mTvHeartRate;
    private TextView mTvBloodPressure;
    private TextView mTvMainSuit;
    private TextView mTvDispose;
    private TextView mTvUsageDrug;
    private ImageView mIvTemperature;
    private ImageView mIvHeartRate;
    private ImageView mIvBloodPressure;
    private ImageView mIvMainSuit;
    private ImageView mIvDispose;
    private ImageView mIvUsageDrug;
    private int count =1;
    private TextView mTvRemark;
    private TextView mTvClick;
    private RelativeLayout mRvPic;
    private RelativeLayout mRvRemark;
    private RelativeLayout mRvDiagnoseTime;
    private RelativeLayout mRvDiagnoseDoctor;
    private RelativeLayout mRvCommunityClinic;
    private TextView mTvDiagnoseTime;
    private TextView mTvDiagnoseDoctor;
    private TextView mTvCommunityClinic;
    private ImageView mIvDiagnoseTime;
    private ImageView mIvDiagnoseDoctor;
    private ImageView mIvCommunityClinic;
    private LinearLayout mLlCheck;
    private LinearLayout mLlTentative;
    private TextView mTvCheckDes;
    private TextView mTvMainSuitDes;
    private TextView mTvTentativeDiagnoseDes;
    private TextView mTvDisposeDes;
    private TextView mTvCheck;
    private TextView mTvTentativeDiagnose;
    private ImageView mIvCheck;
    private ImageView mIvTentativeDiagnose;
    private ImageView mIvId;
    private TextView mTvId;
    private RelativeLayout mRvId;
    private int llCount = 0;
    private LinearLayout mLlContent;
    /**
     * Split of views made at save time: mOldViews holds entries containing DOWNLOAD_URL_B plus
     * URLs built from upload results, mNewViews holds everything else, which is uploaded.
     */
    private ArrayList<String> mNewViews = new ArrayList<>();
    private ArrayList<String> mOldViews = new ArrayList<>();
    private AreaEntity areaEntity;
    private RelativeLayout mRvHospitalArea;
    private ImageView mIvHospitalArea;
    private TextView mTvHospitalArea;
    private OutPatientAdapter mOutPatientAdapter;
    /**
     * Image sources for the grid in display order: URLs normalized in requestData and local file
     * paths from the camera or album. The adapter chooses how to load each entry by which form it
     * has.
     */
    private ArrayList<String> views = new ArrayList<>();
    /**
     * Bitmaps decoded in dealwithPath; the grid's delete handler removes from it by the same
     * position as from views.
     */
    private ArrayList<Bitmap> viewsShow = new ArrayList<>();
    /**
     * Disposal choice set by BloodChooseDate styles 1 or 2, 0 until chosen; always saved as a
     * string, and only choice 2 also saves the free-text disposal.
     */
    private int mDealWith;
    /**
     * Passed together with mNewViews to the image upload call.
     */
    private ArrayList<String> files = new ArrayList<>();
    /**
     * Latest drug-check result, set by requestForDrugCheck or by a CheckResultToOrigEntity event;
     * the remark row only proceeds when it exists, and saveCheckResult reads its reform master.
     */
    private TestReformContainer testReformContainer;
    /**
     * Drug changes for the drug-check request: mCreateList holds entries with id 0, mUpdateList
     * the updated ones and mDeleteList originals dropped from the list; all three are reset on
     * each DrugUpdateListEntity event.
     */
    private ArrayList<DrugUseInformation> mUpdateList =new ArrayList<>();
    private ArrayList<DrugUseInformation> mCreateList =new ArrayList<>();
    private ArrayList<DrugUseInformation> mDeleteList =new ArrayList<>();
    /**
     * Drugs still being taken, filled by hasEatDrug; setDiagnoseToCheck only starts a check when
     * this is not empty.
     */
    private ArrayList<DrugUseInformation> mHasEatDrug = new ArrayList<>();
    /**
     * Reform detail lists sent by the recheck save and by saveCheckResult; replaced wholesale by
     * CheckResultToOrigEntity events and appended to by setDrugInfo.
     */
    ArrayList<ReformDetail> mUpdateListDetail = new ArrayList<>();
    ArrayList<ReformDetail> mCreateListDetail = new ArrayList<>();
    ArrayList<ReformDetail> mDeleteListDetail = new ArrayList<>();
    /**
     * Drug source kept when infos is rebuilt from check results and used by getSourceReform to
     * pick a map key.
     */
    private int mDrugType =OtherConstants.DRUG_SOURCE_TYPE3;
    /**
     * Cleared while a save runs and set back by the save callbacks; onClick drops every tap while
     * it is false.
     */
    private boolean mIsAllCanClick = true;
    /**
     * Set from CheckResultToOrigEntity; picks the save that sends reform detail lists over the
     * plain save that sends infos.
     */
    private boolean mRecheck = false;
    /**
     * Compared with resultCode in onActivityResult; 0 is the value of Activity.RESULT_CANCELED, so
     * cancelled captures and picks return early.
     */
    static public final int NONE = 0;
    static public final int PHOTOHRAPH = 1;// 拍照
    static public final int PHOTORESOULT = 3;// 结果
    static public final String IMAGE_UNSPECIFIED = "image/*";
    static public final int PHOTOZOOM = 2; // 缩放
    /**
     * -1 until onCreate decides, then 0 for a new record and 1 for an existing one; sent with the
     * recheck save.
     */
    private int mIsCreate = -1;
    /**
     * Visit date text; the picker keeps only the part before the space, and it is passed as
     * take_drug_time to the drug list screen.
     */
    private String mCreateTime = "";
    private boolean mIsToCheck =false;
    private boolean mSendToCheck;
    private String mCurrentTime;
    /**
     * Start date chosen from the edited drug list; createOrSave blocks the save when
     * CommonUtils.compare_date(mCreateTime, mTakeDrugTime) returns 2.
     */
    private String mTakeDrugTime = "";
    private CustomDatePicker customDatePicker;
    private ImageView mIvAdd;
    private MyGridView mGvAdd;
    private View mHeadView;
    private View mFootView;
    private ListView mLvDrugInfo;
    private ImageView mIvBack;
    private TextView mTvTitle;
    private File picture;
    private RelativeLayout mRvTentativeDiagnose;
    private RelativeLayout mRvCheck;
    /**
     * Tentative diagnoses as one comma-separated string; displayed numbered, appended to drug
     * causes, and required for saving.
     */
    private String mDiagnose;
    /**
     * Numeric vital signs kept apart from their labels; saving sends these numbers instead of
     * parsing the label text, and 0 or -1 from the server counts as unset.
     */
    private double mTemperature;
    private int mHeartRate;
    private int mLow;
    private int mHigh;
    /**
     * When true, onStop posts infos on the EventBus and clears the flag.
     */
    private boolean mIsSendToList;
    private int mDisease;
    /**
     * Region ids where -1 or 0 means unset; province and city are required to save, the county is
     * optional.
     */
    private int mCityId = -1;
    private int mProvinceId = -1;
    private int mCountyId = -1;
    /**
     * Intent flag that makes DrugUpdateListEntity handling also collect deleted original drugs.
     */
    private boolean mChangeSelfDrug = false;
    /**
     * Drug list as loaded from the server, used to detect removed drugs and to copy server ids
     * back onto rebuilt entries.
     */
    private ArrayList<DrugUseInformation> mOriginDrugList;
    private CheckResultToOrigEntity mCheckResults;
    private int mChangePosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_community_diagnose);

        // Both extras have defaults, so an intent without them opens an empty new record.
        mChangeSelfDrug = getIntent().getBooleanExtra("change_self_drug", false);
        mDiagnoseId = getIntent().getIntExtra("community_diagnose_id",-1);
        // Full screen size in pixels; initView stretches the loading overlay to it, so it has to
        // be read before initView runs.
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        mWidth = metric.widthPixels; // 窗口的宽度
        mHeight = metric.heightPixels; // 窗口高度
        initView();
        // Registered here and unregistered in onDestroy; the onEventMainThread overloads receive
        // results from child screens and dialogs while the activity lives.
        EventBus.getDefault().register(this);
        // Set after initView; a successful record load clears it again.
        isFirst = true;
        if(mDiagnoseId==-1){
            mIsCreate = 0;
        }else {
            mIsCreate = 1;
        }
        setWindowStatusBarColor(this, R.color.white);
    }
    /**
     * Paints the status bar with the given colour from Lollipop on and, from Marshmallow on, asks
     * for dark status icons so they stay visible on a light bar; any exception is only printed.
     */
    public void setWindowStatusBarColor(Activity activity, int colorResId) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                //添加Flag把状态栏设为可绘制模式
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                //设置状态栏颜色
                window.setStatusBarColor(activity.getResources().getColor(colorResId));
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }

        } catch (Exception  e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds views from the activity layout and from the header and footer layouts attached to the
     * drug ListView, registers click handlers, sizes the loading overlay and builds the visit-date
     * picker.
     */
    private void initView() {
        // Header and footer come from separate layouts, so their children are looked up on
        // mHeadView and mFootView rather than with the activity's findViewById.
        mFootView = View.inflate(ExitApplication.context,R.layout.foot_community_,null);
        mHeadView = View.inflate(ExitApplication.context,R.layout.head_community,null);
        mRvId = (RelativeLayout) mHeadView.findViewById(R.id.rv_community_id);
        mTvId = (TextView) mHeadView.findViewById(R.id.tv_community_id);
        mTvNone = (TextView) findViewById(R.id.tv_none);
        mTvNone.setVisibility(View.GONE);
        mIvId = (ImageView) mHeadView.findViewById(R.id.im_community_id);
        mIvBack = (ImageView) findViewById(R.id.title_img_back);
        mIvSaveOrDelete = (ImageView) findViewById(R.id.title_entry);
        mTvTitle = (TextView) findViewById(R.id.title_text);
        mTvTitle.setText("社区诊疗信息");
        mLvDrugInfo = (ListView) findViewById(R.id.lv_medical_info);
        mLlContent = (LinearLayout) findViewById(R.id.ll_content);
        mIvLoad = (ImageView) findViewById(R.id.iv_loading);
        mRvLoad = findViewById(R.id.rv_loading);
        mTvNew = findViewById(R.id.title_new);
        mRvDisease = (RelativeLayout) mFootView.findViewById(R.id.rv_disease);
        mTvTurnbackDate = (TextView) mFootView.findViewById(R.id.tv_turn_back_date);
        mTvDisease = (TextView) mFootView.findViewById(R.id.tv_disease);
        mTvPic = (TextView) mFootView.findViewById(R.id.tv_pic);
        mIvDisease = (ImageView) mFootView.findViewById(R.id.im_disease);
        mIvPic = (ImageView) mFootView.findViewById(R.id.im_diagnose_pic);
        mIvAdd = (ImageView) mFootView.findViewById(R.id.iv_add_path);
        mIvAdd.setVisibility(View.GONE);
        mGvAdd = (MyGridView) mFootView.findViewById(R.id.gv_image);
        mRvRemark = (RelativeLayout) mFootView.findViewById(R.id.rv_drug_remark);
        mRvPic = (RelativeLayout) mFootView.findViewById(R.id.rv_diagnose_pic);
        mTvRemark = (TextView) mFootView.findViewById(R.id.tv_drug_remark);
        mTvClick = (TextView) mFootView.findViewById(R.id.tv_click);

        mIvSaveOrDelete.setVisibility(View.VISIBLE);
        mLlCheck = (LinearLayout) mHeadView.findViewById(R.id.ll_check);
        mLlTentative = (LinearLayout) mHeadView.findViewById(R.id.ll_tentative_diagnose);

        mRvDiagnoseTime = (RelativeLayout) mHeadView.findViewById(R.id.rv_diagnose_time);
        mRvDiagnoseDoctor = (RelativeLayout) mHeadView.findViewById(R.id.rv_diagnose_doctor);
        mRvCommunityClinic = (RelativeLayout) mHeadView.findViewById(R.id.rv_community_clinic);
        mRvTemperature = (RelativeLayout) mHeadView.findViewById(R.id.rv_temperature);
        mRvHeartRate = (RelativeLayout) mHeadView.findViewById(R.id.rv_heart_rate);
        mRvBloodPressure = (RelativeLayout) mHeadView.findViewById(R.id.rv_blood_pressure);
        mRvMainSuit = (RelativeLayout) mHeadView.findViewById(R.id.rv_main_suit);
        mRvCheck = (RelativeLayout) mHeadView.findViewById(R.id.rv_check);
        mRvTentativeDiagnose = (RelativeLayout) mHeadView.findViewById(R.id.rv_tentative_diagnose);
        mRvDispose = (RelativeLayout) mHeadView.findViewById(R.id.rv_dispose);
        mRvUsageDrug = (RelativeLayout) mHeadView.findViewById(R.id.rv_usage_drug);
        mRvHospitalArea = (RelativeLayout) mHeadView.findViewById(R.id.rv_hospital_area);
        mTvDiagnoseTime = (TextView) mHeadView.findViewById(R.id.tv_time);
        mTvDiagnoseDoctor = (TextView) mHeadView.findViewById(R.id.tv_diagnose_doctor);
        mTvCommunityClinic = (TextView) mHeadView.findViewById(R.id.tv_community_clinic);
        mTvTemperature = (TextView) mHeadView.findViewById(R.id.tv_temperature);
        mTvHeartRate = (TextView) mHeadView.findViewById(R.id.tv_heart_rate);
        mTvBloodPressure = (TextView) mHeadView.findViewById(R.id.tv_blood_pressure);
        mTvMainSuit = (TextView) mHeadView.findViewById(R.id.tv_main_suit);
        mTvCheck = (TextView) mHeadView.findViewById(R.id.tv_check);
        mTvTentativeDiagnose = (TextView) mHeadView.findViewById(R.id.tv_tentative_diagnose);
        mTvDispose = (TextView) mHeadView.findViewById(R.id.tv_dispose);
        mTvUsageDrug = (TextView) mHeadView.findViewById(R.id.tv_usage_drug);
        mTvHospitalArea = (TextView) mHeadView.findViewById(R.id.tv_hospital_area);
        mTvCheckDes = (TextView) mHeadView.findViewById(R.id.tv_check_des);
        mTvMainSuitDes = (TextView) mHeadView.findViewById(R.id.tv_main_suit_des);
        mTvTentativeDiagnoseDes = (TextView) mHeadView.findViewById(R.id.tv_tentative_diagnose_des);
        mTvDisposeDes = (TextView) mHeadView.findViewById(R.id.tv_dispose_des);
        mTvCheckDes.setVisibility(View.GONE);
        mTvMainSuitDes.setVisibility(View.GONE);
        mTvTentativeDiagnoseDes.setVisibility(View.GONE);
        mTvDisposeDes.setVisibility(View.GONE);
        mIvDiagnoseTime = (ImageView) mHeadView.findViewById(R.id.im_diagnose_time);
        mIvDiagnoseDoctor = (ImageView) mHeadView.findViewById(R.id.im_diagnose_doctor);
        mIvCommunityClinic = (ImageView) mHeadView.findViewById(R.id.im_diagnose_clinic);
        mIvTemperature = (ImageView) mHeadView.findViewById(R.id.im_temperature);
        mIvHeartRate = (ImageView) mHeadView.findViewById(R.id.im_heart_rate);
        mIvBloodPressure = (ImageView) mHeadView.findViewById(R.id.im_blood_pressure);
        mIvMainSuit = (ImageView) mHeadView.findViewById(R.id.im_main_suit);
        mIvCheck = (ImageView) mHeadView.findViewById(R.id.im_check);
        mIvTentativeDiagnose = (ImageView) mHeadView.findViewById(R.id.im_tentative_diagnose);
        mIvDispose = (ImageView) mHeadView.findViewById(R.id.im_dispose);
        mIvUsageDrug = (ImageView) mHeadView.findViewById(R.id.im_usage_drug);
        mIvHospitalArea = (ImageView) mHeadView.findViewById(R.id.im_hospital_area);
        mTvMainSuitDes.setOnClickListener(this);

        mIvBack.setOnClickListener(this);
        mIvSaveOrDelete.setOnClickListener(this);
        mIvAdd.setOnClickListener(this);
        mTvNew.setOnClickListener(this);
        mRvId.setOnClickListener(this);
        mRvRemark.setOnClickListener(this);
        mRvPic.setOnClickListener(this);
        mRvDiagnoseTime.setOnClickListener(this);
        mRvDiagnoseDoctor.setOnClickListener(this);
        mRvCommunityClinic.setOnClickListener(this);
        mRvTemperature.setOnClickListener(this);
        mRvHeartRate.setOnClickListener(this);
        mRvBloodPressure.setOnClickListener(this);
        mRvMainSuit.setOnClickListener(this);
        mRvDispose.setOnClickListener(this);
        mRvUsageDrug.setOnClickListener(this);
        mRvDisease.setOnClickListener(this);
        mLlCheck.setOnClickListener(this);
        mLlTentative.setOnClickListener(this);
        mTvClick.setOnClickListener(this);
        mRvHospitalArea.setOnClickListener(this);
        // Building the adapter registers it as the grid's scroll listener but does not attach it;
        // attaching waits for the first image, tracked by isFirst.
        mOutPatientAdapter = new OutPatientAdapter(mGvAdd);

        // The overlay is given the full screen size so it covers the list while a load or save
        // runs.
        ViewGroup.LayoutParams layoutParams = mRvLoad.getLayoutParams();
        layoutParams.width = mWidth;
        layoutParams.height = mHeight;

        mRvLoad.setLayoutParams(layoutParams);

        mLvDrugInfo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position is not used: when any drugs exist, the whole list is handed
                // to ListSelfUsageOfDrugActivity, together with the visit date if one is set.
                if (infos.size()>0){
                    Intent intent = new Intent(CreateCommunityDiagnoseActivity.this, ListSelfUsageOfDrugActivity.class);
                    intent.putExtra("drug_source_type",OtherConstants.DRUG_SOURCE_TYPE3);
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("druguseinformation", infos);
                    intent.putExtras(bundle);
                    if (!TextUtils.isEmpty(mCreateTime)){
                        intent.putExtra("take_drug_time",mCreateTime);
                    }
                    startActivity(intent);
                }
            }
        });
        // Header and footer are added before setDrugList attaches the adapter; ListView on
        // versions before KitKat throws when a header is added after the adapter.
        mLvDrugInfo.addFooterView(mFootView);
        mLvDrugInfo.addHeaderView(mHeadView);
        setDrugList();
        // An existing record shows the spinner and hides the content until requestData finishes; a
        // new record shows the create button and hides the save/delete entry.
        if (mDiagnoseId != -1 && mDiagnoseId != mOldId) {
            mRvLoad.setVisibility(View.VISIBLE);
            CommonUtils.setRotateAnimation(mIvLoad);
            mLlContent.setVisibility(View.GONE);
            mTvNew.setVisibility(View.GONE);
            mIvSaveOrDelete.setVisibility(View.VISIBLE);
        }else {
            mTvNew.setVisibility(View.VISIBLE);
            mIvSaveOrDelete.setVisibility(View.GONE);
        }

        mGvAdd.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // The picker range starts at the stored birthday, or 120 years before the current year
        // when none is stored, and ends now.
        String birhtday = PreferenceUtils.getString(getApplicationContext(), "birthday", null);
        mCurrentTime = CommonUtils.getCurrentTime();
        String startYear;
        if (TextUtils.isEmpty(birhtday)) {
            // The year is swapped with String.replace, which changes every occurrence of those
            // four digits in mCurrentTime; for a current year Y the start year becomes Y-120.
            String currentYear = mCurrentTime.substring(0, 4);
            String s = ""+(Integer.parseInt(currentYear)-120);
            startYear = mCurrentTime.replace(currentYear,s)+"00:00";
        } else {
            startYear = birhtday + " 00:00";
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm",Locale.CHINA);
        String now = sdf.format(new Date());
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                // Only the date part before the first space is kept, since the picker hides hours
                // and minutes.
                mCreateTime = time.split(" ")[0];
                setTextData(mTvDiagnoseTime, mCreateTime,mIvDiagnoseTime);
            }
        }, startYear, now);
        customDatePicker.showSpecificTime(false); // 不显示时和分
        customDatePicker.setIsLoop(true); // 允许循环滚动
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Analytics page timing; onPageEnd here pairs with onPageStart in onResume.
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("CreateCommunityDiagnoseActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("CreateCommunityDiagnoseActivity");
        // Loads once per id: mOldId is updated before the thread starts, so later resumes skip the
        // fetch.
        if (mDiagnoseId != -1 && mDiagnoseId != mOldId) {
            mOldId = mDiagnoseId;
            // The request runs off the main thread; its callbacks post all view changes through
            // runOnUiThread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    requestData();
                }
            }).start();
        }
    }

    /**
     * Fetches the record by mDiagnoseId, normalizes its image URLs into views, fills the form
     * through setChangeInfos and stores the drug list; an error code or a network failure hides
     * the content and shows the empty view.
     */
    private void requestData() {
        JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String response) {
                isFirst = false;
                final GetCommunityDetailsEntity entity = GsonUtil.parseJsonToBean(
                        response, GetCommunityDetailsEntity.class);
                if (entity.getErrorCode() == 0) {
                    mChangeInfos = entity.getInfo();
                    String img_urls = mChangeInfos.getImg_urls();
                    if (!TextUtils.isEmpty(img_urls)) {
                        String[] split = img_urls.split(",");
                        for (int i = 0; i < split.length; i++) {
                            String url = split[i];
                            if (!TextUtils.isEmpty(url)) {
                                // Each stored URL is turned into a form the grid adapter
                                // recognizes: WEB_ORIGINAL_URL is rewritten to WEB_NEW_URL with
                                // IMAGE_WEB appended, WEB_NEW_URL links are kept, and anything
                                // else goes through CommonUtils.replaceImageUrl and is wrapped as
                                // DOWNLOAD_URL_B + path + IMAGE_APP. setInfoImgUrl strips these
                                // parts again when saving.
                                if (url.contains(Constant.WEB_ORIGINAL_URL)) {
                                    String replace = url.replace(Constant.WEB_ORIGINAL_URL, Constant.WEB_NEW_URL);
                                    replace = replace + Constant.IMAGE_WEB;
                                    views.add(replace);
                                } else if (url.contains(Constant.WEB_NEW_URL)) {

                                    views.add(url);
                                } else {
                                    String s = CommonUtils.replaceImageUrl(url);
                                    url = Constant.DOWNLOAD_URL_B + s + Constant.IMAGE_APP;
                                    views.add(url);
                                }
                            }
                        }
                    }
                    // views is filled on the callback thread before this runnable reads it in
                    // setChangeInfos.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setChangeInfos();
                            mIvLoad.clearAnimation();
                            mRvLoad.setVisibility(View.GONE);
                            mLlContent.setVisibility(View.VISIBLE);
                        }
                    });

                    // The server list is remembered before infos is replaced, so later drug events
                    // can be compared against it.
                    final ArrayList<DrugUseInformation> list = entity.getList();
                    mOriginDrugList = list;
                    if (list.size() > 0) {
                        // Current drugs are collected on the callback thread, while infos itself
                        // is swapped on the UI thread where the adapter reads it.
                        hasEatDrug(list);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                infos = list;
                                setDrugList();
                                mTvUsageDrug.setClickable(false);
                                mIvLoad.clearAnimation();
                                mRvLoad.setVisibility(View.GONE);
                                mLlContent.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showToast(entity.getErrorMessage());
                            mIvLoad.clearAnimation();
                            mRvLoad.setVisibility(View.GONE);
                            mLlContent.setVisibility(View.GONE);
                            mTvNone.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }

            @Override
            public void isFailure(String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        mIvLoad.clearAnimation();
                        mRvLoad.setVisibility(View.GONE);
                        mLlContent.setVisibility(View.GONE);
                        mTvNone.setVisibility(View.VISIBLE);
                        ToastUtil.showToast("网络请求失败");
                    }
                });
            }
        });
        jsonBean.getCommunityDetails(mDiagnoseId);
    }

    /**
     * Copies mChangeInfos into the form. Numbers the server returns as 0 or -1 and empty texts are
     * left unset, so setTextData keeps their empty-state icon visible.
     */
    private void setChangeInfos() {
        // Loaded images attach the grid adapter here, which is why isFirst is cleared in this
        // branch.
        if (views.size()>0) {
            mGvAdd.setAdapter(mOutPatientAdapter);
            setListViewHeightBasedOnChildren(mGvAdd);
            isFirst = false;
            mGvAdd.setVisibility(View.VISIBLE);
            mIvAdd.setVisibility(View.GONE);
            mTvPic.setVisibility(View.GONE);
            mIvPic.setVisibility(View.GONE);
        }
        mCreateTime = mChangeInfos.getDiagnosis_date();
        setTextData(mTvDiagnoseTime,mCreateTime,mIvDiagnoseTime);
        setTextData(mTvId,mChangeInfos.getClinic_number(),mIvId);
        setTextData(mTvCommunityClinic,mChangeInfos.getDiagnosis_community(),mIvCommunityClinic);
        String diagnosis_doctor = mChangeInfos.getDiagnosis_doctor();
        if (!TextUtils.isEmpty(diagnosis_doctor)){
            setTextData(mTvDiagnoseDoctor,diagnosis_doctor,mIvDiagnoseDoctor);
        }
        mTemperature = mChangeInfos.getBody_temperature();
        if (mTemperature!=0&&mTemperature!=-1){
            setTextData(mTvTemperature,""+mTemperature+" °C",mIvTemperature);
        }
        mHeartRate = mChangeInfos.getHeart_rate();
        if (mHeartRate!=0&&mHeartRate!=-1){
            setTextData(mTvHeartRate,""+mHeartRate+" 次/分",mIvHeartRate);
        }
        String main_suit = mChangeInfos.getMain_suit();
        if (!TextUtils.isEmpty(main_suit)){
            setTextData(mTvMainSuitDes,main_suit,mIvMainSuit);
            mTvMainSuit.setVisibility(View.GONE);
        }
        mLow = mChangeInfos.getBlood_diastolic_pressure();
        mHigh = mChangeInfos.getBlood_systolic_pressure();
        // Both pressures must be set; the label reads systolic/diastolic, so 120 and 80 show as
        // "120/80 mmHg".
        if (mLow!=0&&mHigh!=0&&mLow!=-1&&mHigh!=-1){
            setTextData(mTvBloodPressure,""+mHigh+"/"+mLow+" mmHg",mIvBloodPressure);
        }

        mDiagnose = mChangeInfos.getPrimary_diagnosis();
        String data ="";
        // Comma-separated diagnoses become a numbered multi-line list: "a,b" shows as "1. a", a
        // line break, then "2. b". The BloodChooseDate handler builds the same format.
        if (!TextUtils.isEmpty(mDiagnose)){
            String[] split1 = mDiagnose.split(",");
            for (int i =0;i<split1.length;i++){
                if (i == 0){
                    data = "1. "+split1[i];
                }else {
                    data = data+"\r\n"+(i+1)+". "+split1[i];
                }
            }
            setTextData(mTvTentativeDiagnoseDes,data,mIvTentativeDiagnose);
            mTvTentativeDiagnose.setVisibility(View.GONE);
        }
        mCityId = mChangeInfos.getCity_id();
        mProvinceId = mChangeInfos.getProvince_id();
        mCountyId = mChangeInfos.getDistrict_id();
        // Region names are looked up by id in the bundled area database; the county is added only
        // when its id is set and resolves to a non-empty name.
        if (mCityId!=0&&mProvinceId!=0&&mCityId!=-1&&mProvinceId!=-1){
            AssetsDbHelp assetsDbHelp = new AssetsDbHelp();
            String cityName = assetsDbHelp.searchNameByID("" + mCityId);
            String provinceName = assetsDbHelp.searchNameByID("" + mProvinceId);
            String countyName="";
            if (mCountyId!=0&&mCountyId!=-1){
                countyName = assetsDbHelp.searchNameByID("" + mCountyId);
            }
            if (TextUtils.isEmpty(countyName)){
                setTextData(mTvHospitalArea,provinceName+"  "+cityName,mIvHospitalArea);
            }else {
                setTextData(mTvHospitalArea,provinceName+"  "+cityName+"  "+countyName,mIvHospitalArea);
            }
        }
        String disease_turn_back = mChangeInfos.getDisease_turn_back();
        if (!TextUtils.isEmpty(disease_turn_back)){
            setTextData(mTvDisease,disease_turn_back,mIvDisease);
        }

        String disease_turn_back_date = mChangeInfos.getDisease_turn_back_date();
        if (!TextUtils.isEmpty(disease_turn_back_date)){
            // The return date shares mIvDisease with the outcome text, so the last setTextData
            // call decides that icon's visibility.
            setTextData(mTvTurnbackDate,disease_turn_back_date,mIvDisease);
        }

        String check_info = mChangeInfos.getCheck_info();
        // check_info is a JSON array of name/value pairs; entries missing either part are skipped
        // and the rest become "name:value" lines joined by \r\n, the format saveOrCreateDetails
        // splits again when saving.
        if (check_info != null) {
            ArrayList<DiagloseCheckEntity> arrayList = (ArrayList) GsonUtil.parseJsonToList(check_info,
                    new TypeToken<ArrayList<DiagloseCheckEntity>>() {
                    }.getType());
            if (arrayList != null) {
                String str = "";
                for (int i =0;i<arrayList.size();i++) {
                    DiagloseCheckEntity diagloseCheckEntity = arrayList.get(i);
                    String name = diagloseCheckEntity.getName();
                    String value = diagloseCheckEntity.getValue();
                    if (TextUtils.isEmpty(name)) {
                    } else if (TextUtils.isEmpty(value)) {
                    } else {
                        if (TextUtils.isEmpty(str)) {
                            str = name + ":" + value;
                        } else {
                            str = str + "\r\n" + name + ":" + value;
                        }
                    }
                }
                setTextData(mTvCheckDes,str,mIvCheck);
                // setTextData hides mTvCheckDes when the joined text is empty, so the plain label
                // stays visible only in that case.
                int visibility = mTvCheckDes.getVisibility();
                if (visibility ==View.VISIBLE){
                    mTvCheck.setVisibility(View.GONE);
                }

            }
        }
        String judge_role = mChangeInfos.getJudge_role();
        // A record whose judge role is "医生添加" is shown read-only: the create and save/delete
        // entries are hidden, the form's click targets other than back are made unclickable, and
        // list taps get a listener that does nothing.
        if (!TextUtils.isEmpty(judge_role)) {
            if (TextUtils.equals("医生添加",judge_role)) {
                mIvSaveOrDelete.setVisibility(View.GONE);
                mTvNew.setVisibility(View.GONE);
                mTvMainSuitDes.setClickable(false);
                mIvSaveOrDelete.setClickable(false);
                mIvAdd.setClickable(false);
                mTvNew.setClickable(false);
                mRvId.setClickable(false);
                mRvRemark.setClickable(false);
                mRvPic.setClickable(false);
                mRvDiagnoseTime.setClickable(false);
                mRvDiagnoseDoctor.setClickable(false);
                mRvCommunityClinic.setClickable(false);
                mRvTemperature.setClickable(false);
                mRvHeartRate.setClickable(false);
                mRvBloodPressure.setClickable(false);
                mRvMainSuit.setClickable(false);
                mRvDispose.setClickable(false);
                mRvUsageDrug.setClickable(false);
                mRvDisease.setClickable(false);
                mLlCheck.setClickable(false);
                mLlTentative.setClickable(false);
                mTvClick.setClickable(false);
                mRvHospitalArea.setClickable(false);
                mLvDrugInfo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    }
                });
            }
        }


    }

    /**
     * Handles taps from the views registered in initView. Rows that open EatDialogActivity pass a
     * constant naming the field and, under the key "荤素均衡", the current text unless it is empty or
     * "未填写"; values coming back with those constants are applied by the BloodChooseDate handler.
     */
    @Override
    public void onClick(View v) {
        // While a save runs this flag is false and every tap is dropped.
        if (mIsAllCanClick) {
            switch (v.getId()) {
                case R.id.iv_add_path: {
                    Intent intent2 = new Intent(this, AddPictureActivity45.class);
                    startActivity(intent2);
                    break;
                }
                case R.id.rv_community_clinic:
                    Intent intent5 = new Intent(this, EatDialogActivity.class);
                    intent5.putExtra("drug_source_type", OtherConstants.COMMUNITY_DIAGNOSE_HOSPITAL);
                    String trim3 = mTvCommunityClinic.getText().toString().trim();
                    if (!TextUtils.isEmpty(trim3) && !TextUtils.equals("未填写", trim3)) {
                        intent5.putExtra("荤素均衡", trim3);
                    }
                    startActivity(intent5);
                    break;
                case R.id.title_img_back:
                    finish();
                    break;
                case R.id.title_entry:
                    // The menu dialog is moved from its default centred position: positive x
                    // shifts it right and negative y shifts it up, by half the screen size minus a
                    // margin dimension on each axis.
                    WindowManager m = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                    int width = m.getDefaultDisplay().getWidth();
                    int height = m.getDefaultDisplay().getHeight();
                    DeleteOrChangeDialog deleteDialog = new DeleteOrChangeDialog(
                            this, R.style.dialogDelete);
                    Window win = deleteDialog.getWindow();
                    WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                    params.x = width / 2 - CommonUtils.getDimens(R.dimen.margin_48);
                    params.y = -(height / 2 - CommonUtils.getDimens(R.dimen.margin_100));
                    win.setAttributes(params);
                    deleteDialog.setCanceledOnTouchOutside(true);
                    deleteDialog.show();
                    break;
                case R.id.rv_disease:
                    // An existing outcome or return date is passed as a NameValueItem with the
                    // outcome as name and the date as value; with neither filled, no item is sent.
                    String date = mTvTurnbackDate.getText().toString().trim();
                    String turnback = mTvDisease.getText().toString().trim();
                    NameValueItem item = null;
                    if (!TextUtils.isEmpty(turnback) || !TextUtils.isEmpty(date)) {
                        item = new NameValueItem();
                        if (!TextUtils.isEmpty(date)) {
                            item.setValue(date);
                        }
                        if (!TextUtils.isEmpty(turnback)) {
                            item.setName(turnback);
                        }
                    }
                    Intent intent9 = new Intent(this, TurnBackActivity.class);
                    if (item != null) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("turnback_information_community", item);
                        intent9.putExtras(bundle);
                    }
                    intent9.putExtra("drug_source_type", 2);
                    startActivity(intent9);
                    break;
                case R.id.rv_temperature:
                    Intent intent6 = new Intent(this, EatDialogActivity.class);
                    intent6.putExtra("drug_source_type", OtherConstants.COMMUNITY_DIAGNOSE_TEMPERATURE);
                    String trim4 = mTvTemperature.getText().toString().trim();
                    if (!TextUtils.isEmpty(trim4) && !TextUtils.equals("未填写", trim4)) {
                        // The label ends in a two-character unit that is cut off: "36.5°C" becomes
                        // "36.5".
                        String substring = trim4.substring(0, trim4.length() - 2);
                        intent6.putExtra("荤素均衡", substring);
                    }
                    startActivity(intent6);
                    break;
                case R.id.rv_blood_pressure:
                    new DiagnoseBloodPressureDialog(this).show();
                    break;
                case R.id.rv_hospital_area:
                    Intent intent10 = new Intent(this, ProvinceActivity.class);
                    startActivity(intent10);
                    break;
                case R.id.rv_heart_rate:
                    Intent intent7 = new Intent(this, EatDialogActivity.class);
                    intent7.putExtra("drug_source_type", OtherConstants.COMMUNITY_DIAGNOSE_HEART_RATE);
                    String trim5 = mTvHeartRate.getText().toString().trim();
                    if (!TextUtils.isEmpty(trim5) && !TextUtils.equals("未填写", trim5)) {
                        // Cuts the three-character unit: "72次/分" becomes "72".
                        String substring = trim5.substring(0, trim5.length() - 3);
                        intent7.putExtra("荤素均衡", substring);
                    }
                    startActivity(intent7);
                    break;
                case R.id.rv_drug_remark:
                case R.id.tv_click:
                    // The remark row only sets mIsToCheck once a drug-check result exists;
                    // otherwise it shows a prompt.
                    if (testReformContainer != null) {
                        mIsToCheck = true;
                    } else {
                        ToastUtil.showToast("请进行重整详情");
                    }
                    break;
                case R.id.rv_diagnose_pic:
                    Intent intent3 = new Intent(this, AddPictureActivity45.class);
                    // Passes the current image list; AddPictureActivity45's result is applied by
                    // the PictureEntity handler, which replaces views.
                    intent3.putStringArrayListExtra("medical_pic_big", views);
                    startActivity(intent3);
                    break;
                case R.id.rv_dispose:
                    SetCurrentSituationDialog situationDialog = new SetCurrentSituationDialog(this);
                    situationDialog.setStyle(OtherConstants.COMMUNITY_DIAGNOSE_DISPOSE);
                    situationDialog.show();
                    break;
                case R.id.rv_diagnose_time:
                    // The picker opens on the current time; its handler writes mCreateTime and the
                    // visit-date label.
                    customDatePicker.show(mCurrentTime);
                    break;
                case R.id.rv_community_id:
                    Intent intent99 = new Intent(this, EatDialogActivity.class);
                    intent99.putExtra("drug_source_type", OtherConstants.COMMUNITY_ID);
                    String trim21 = mTvId.getText().toString().trim();
                    if (!TextUtils.isEmpty(trim21) && !TextUtils.equals("未填写", trim21)) {
                        intent99.putExtra("荤素均衡", trim21);
                    }
                    startActivity(intent99);
                    break;
                case R.id.rv_diagnose_doctor:
                    Intent intent4 = new Intent(this, EatDialogActivity.class);
                    intent4.putExtra("drug_source_type", OtherConstants.COMMUNITY_DIAGNOSE_DOCTOR);
                    String trim2 = mTvDiagnoseDoctor.getText().toString().trim();
                    if (!TextUtils.isEmpty(trim2) && !TextUtils.equals("未填写", trim2)) {
                        intent4.putExtra("荤素均衡", trim2);
                    }
                    startActivity(intent4);
                    break;
                case R.id.rv_main_suit:
                case R.id.tv_main_suit_des:
                    Intent intent8 = new Intent(this, EatDialogActivity.class);
                    intent8.putExtra("drug_source_type", OtherConstants.COMMUNITY_DIAGNOSE_MAIN_SUIT);
                    String trim6 = mTvMainSuitDes.getText().toString().trim();// 主要症状
                    if (!TextUtils.isEmpty(trim6) && !TextUtils.equals("未填写", trim6)) {
                        intent8.putExtra("荤素均衡", trim6);
                    }
                    startActivity(intent8);
                    break;
                case R.id.ll_check:
                    Intent intent1 = new Intent(this, CheckActivity.class);
                    String trim1 = mTvCheckDes.getText().toString().trim();
                    if (!TextUtils.isEmpty(trim1)) {
                        intent1.putExtra("is_change_data", trim1);
                    }
                    startActivity(intent1);
                    break;
                case R.id.ll_tentative_diagnose:
                    Intent intent = new Intent(this, SelfJudgementActivity.class);
                    // The raw comma-separated mDiagnose is passed, not the numbered text shown.
                    if (!TextUtils.isEmpty(mDiagnose)) {
                        intent.putExtra("is_change_data", mDiagnose);
                    }
                    startActivity(intent);
                    break;
                case R.id.rv_usage_drug:
                    // Only an empty drug list opens the editor from this row; once drugs exist,
                    // the list rows open it instead.
                    if (infos.size() == 0) {
                        Intent intent2 = new Intent(this, ListSelfUsageOfDrugActivity.class);
                        intent2.putExtra("drug_source_type", OtherConstants.DRUG_SOURCE_TYPE3);
                        if (!TextUtils.isEmpty(mCreateTime)){
                            intent2.putExtra("take_drug_time",mCreateTime);
                        }
                        startActivity(intent2);
                    }
                    break;
                case R.id.title_new:
                    createOrSave();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Validates the form, then shows the spinner and runs saveOrCreateDetails on a new thread with
     * the trimmed label texts. The listener set here handles the final response of both save
     * variants: success finishes the activity, while an error code or failure hides the spinner
     * and re-enables taps.
     */
    private void createOrSave() {
        final JsonBean jsonBean = new JsonBean();

        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String response) {
            int i = Build.VERSION.SDK_INT;
                final SavedInhospitalEntity entity = GsonUtil.parseJsonToBean(
                        response, SavedInhospitalEntity.class);
                int errorCode = entity.getErrorCode();
                if (errorCode == 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mIvLoad.clearAnimation();
                            mRvLoad.setVisibility(View.GONE);
                            mIsAllCanClick = true;
                            ToastUtil.showToast("保存成功");

                            finish();
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mIvLoad.clearAnimation();
                            mRvLoad.setVisibility(View.GONE);
                            mIsAllCanClick = true;
                            String errorMessage = entity.getMessage().getErrorMessage();
                            if (!TextUtils.isEmpty(errorMessage)) {
                                ToastUtil.showToast(errorMessage);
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
                        mIsAllCanClick = true;
                        mIvLoad.clearAnimation();
                        mRvLoad.setVisibility(View.GONE);
                        ToastUtil.showToast("网络请求失败");
                    }
                });
            }
        });

        final String time = mTvDiagnoseTime.getText().toString().trim();
        final String clinic = mTvCommunityClinic.getText().toString().trim();
        final String doctor = mTvDiagnoseDoctor.getText().toString().trim();
        final String heartRate = mTvHeartRate.getText().toString().trim();
        final String bloodPressure = mTvBloodPressure.getText().toString().trim();
        final String temperature = mTvTemperature.getText().toString().trim();
        final String mainSuit = mTvMainSuitDes.getText().toString().trim();
        final String check = mTvCheckDes.getText().toString().trim();
        final String dispose = mTvDisposeDes.getText().toString().trim();
        final String disease = mTvDisease.getText().toString().trim();
        // Checks run in order and stop at the first problem: visit date, clinic, city, province,
        // diagnosis, then the drug start date against the visit date. The first two only compare
        // with "未填写", so an empty label passes them.
        if (TextUtils.equals("未填写", time)) {
            ToastUtil.showToast("请填写就诊时间");
        } else if (TextUtils.equals("未填写", clinic)) {
            ToastUtil.showToast("请填写就诊社区医院");
        } else if (mCityId==0||mCityId==-1) {
            ToastUtil.showToast("请填就诊地区");
        } else if (mProvinceId==0||mProvinceId==-1) {
            ToastUtil.showToast("请填就诊地区");
        } else if (TextUtils.isEmpty(mDiagnose)) {
            ToastUtil.showToast("请填写初步诊断");
        } else if (!TextUtils.isEmpty(mTakeDrugTime)&&CommonUtils.compare_date(mCreateTime,mTakeDrugTime)==2){
            ToastUtil.showToast("服药开始时间在就诊时间之前");
        } else {

            mRvLoad.setVisibility(View.VISIBLE);
            CommonUtils.setRotateAnimation(mIvLoad);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Taps are disabled from the worker thread just before the request is built.
                    mIsAllCanClick = false;
                    saveOrCreateDetails(jsonBean, time, clinic, doctor, heartRate, bloodPressure, mDiagnose, temperature, mainSuit, check, dispose, disease);
                }
            }).start();
        }

    }

    /**
     * Builds the CommunityDiagnose to save from the passed texts and numeric fields, then sends
     * it, uploading new local images first when there are any. Editing reuses mChangeInfos, so
     * fields not on the form keep their loaded values; a new record starts from an empty object.
     */
    private void saveOrCreateDetails(JsonBean jsonBean, String time, String clinic, String doctor, String heartRate, String bloodPressure, String tentative, String temperature, String mainSuit, String check, String dispose, String disease) {
        CommunityDiagnose communityDiagnose;
        if (mDiagnoseId != -1) {
            communityDiagnose = mChangeInfos;
        } else {
            communityDiagnose = new CommunityDiagnose();
        }
        communityDiagnose.setPage_name("社区诊疗");
        // User id from preferences, -1 when none is stored.
        int userId = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        communityDiagnose.setUser_id(userId);
        communityDiagnose.setDiagnosis_date(time);
        communityDiagnose.setDiagnosis_community(clinic);

        String id = mTvId.getText().toString().trim();
        if (!TextUtils.isEmpty(id) && !TextUtils.equals("未填写", id)) {
            communityDiagnose.setClinic_number(id);
        }
        // Optional fields are set only when their label differs from "未填写"; the numeric ones send
        // mHeartRate, mLow/mHigh and mTemperature rather than the label text.
        if (!TextUtils.equals("未填写", doctor)) {
            communityDiagnose.setDiagnosis_doctor(doctor);
        }
        if (!TextUtils.equals("未填写", heartRate)) {
            communityDiagnose.setHeart_rate(mHeartRate);
        }
        if (!TextUtils.equals("未填写", bloodPressure)) {
            communityDiagnose.setBlood_diastolic_pressure(mLow);
            communityDiagnose.setBlood_systolic_pressure(mHigh);
        }
        if (!TextUtils.equals("未填写", temperature)) {
            communityDiagnose.setBody_temperature(mTemperature);
        }
        if (!TextUtils.isEmpty(mainSuit)) {
            communityDiagnose.setMain_suit(mainSuit);
        }
        if (!TextUtils.equals("未填写", disease)) {
            communityDiagnose.setDisease_turn_back(""+disease);
        }
        communityDiagnose.setPrimary_diagnosis(tentative);
        // The disposal code is always sent, 0 when nothing was chosen; the free text goes with it
        // only for choice 2.
        communityDiagnose.setDeal_with(""+mDealWith);
        if (mDealWith == 2) {
            if (!TextUtils.equals("未填写", dispose)) {
                communityDiagnose.setDeal_with_other(dispose);
            }
        }
        if (mCityId != -1&&mCityId!=0) {
            communityDiagnose.setCity_id(mCityId);
        }
        if (mCountyId != -1&&mCountyId!=0) {
            communityDiagnose.setDistrict_id(mCountyId);
        }
        if (mProvinceId != -1&&mProvinceId!=0) {
            communityDiagnose.setProvince_id(mProvinceId);
        }
        communityDiagnose.setJudge_role("病人创建");
        String turnbackDate = mTvTurnbackDate.getText().toString().trim();
        if (!TextUtils.isEmpty(turnbackDate)){
            communityDiagnose.setDisease_turn_back_date(turnbackDate);
        }
        // Reverses the display format built in setChangeInfos: each \r\n line is split at ':' into
        // name and value, pairs with both parts are kept, and the list is stored as JSON only if
        // not empty. "a:1\r\nb:2" yields two entries.
        if (!TextUtils.isEmpty(check)){
            String[] split = check.split("\r\n");
            if (split.length>0){
                ArrayList<DiagloseCheckEntity> alCheck = new ArrayList<>();
                for (int i =0;i<split.length;i++){
                    DiagloseCheckEntity diagloseCheckEntity = new DiagloseCheckEntity();
                    String[] split1 = split[i].split(":");
                    String name = split1[0];
                    if (!TextUtils.isEmpty(name)){
                        diagloseCheckEntity.setName(name);
                        String value = split1[1];
                        if (!TextUtils.isEmpty(value)){
                            diagloseCheckEntity.setValue(value);
                            alCheck.add(diagloseCheckEntity);
                        }
                    }
                }
                if (alCheck.size()>0){
                    Gson gson = new Gson();
                    String s = gson.toJson(alCheck);
                    communityDiagnose.setCheck_info(s);
                }
            }

        }
        final CommunityDiagnose diagnose =communityDiagnose;


        final JsonBean jsonBean2 = new JsonBean();
        mOldViews.clear();
        mNewViews.clear();
        // views is split by form: entries containing DOWNLOAD_URL_B are already stored, everything
        // else, local paths and WEB_NEW_URL links alike, goes to the upload.
        if (views.size() > 0) {
            for (int i = 0; i < views.size(); i++) {
                String s = views.get(i);
                if (s.contains(Constant.DOWNLOAD_URL_B)) {
                    mOldViews.add(s);
                } else {
                    mNewViews.add(s);
                }
            }
            if (mNewViews.size() > 0) {
                if (ExitApplication.isDebug) {
                    LogUtil.e("aaaaaa = ", mNewViews.toString());
                }

                jsonBean2.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(String response) {
                        // Each returned path is wrapped the way requestData wraps stored URLs and
                        // appended after the kept ones, so uploaded images follow the existing
                        // ones in the saved order.
                        GetFileList getFileList = GsonUtil.parseJsonToBean(response, GetFileList.class);
                        if (getFileList.getPathArray() != null) {
                            ArrayList<String> fileNameList = getFileList.getPathArray();
                            for (int i = 0; i < fileNameList.size(); i++) {
                                String s = fileNameList.get(i);
                                String s1 = CommonUtils.replaceImageUrl(s);
                                mOldViews.add(Constant.DOWNLOAD_URL_B + s1 + Constant.IMAGE_APP);
                            }

                            setInfoImgUrl(diagnose,mOldViews);
                            // Both save variants report through the listener createOrSave set on
                            // jsonBean.
                            if(mRecheck){
                                jsonBean.saveOrMordifyCommunityClinic(diagnose, 3,
                                    mUpdateListDetail, mCreateListDetail, mDeleteListDetail, mIsCreate);
                            }else{
                                jsonBean.saveOrMordifyCommunityClinicOriginal(diagnose, infos);
                            }

                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mIsAllCanClick = true;
                                    mIvLoad.clearAnimation();
                                    mRvLoad.setVisibility(View.GONE);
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
                                mIsAllCanClick = true;
                                ToastUtil.showToast(error);
                                mIvLoad.clearAnimation();
                                mRvLoad.setVisibility(View.GONE);
                                mLlContent.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                });
                // jsonBean2 only carries the upload; its success callback is what starts the real
                // save on jsonBean.
                jsonBean2.upLoadImgAndFileNew(mNewViews, files, Constant.IMAGE, getApplicationContext());
            } else {
                // Nothing new to upload, so views is saved as it is.
                setInfoImgUrl(communityDiagnose,views);
                if(mRecheck){
                jsonBean.saveOrMordifyCommunityClinic(communityDiagnose, 3,
                        mUpdateListDetail, mCreateListDetail, mDeleteListDetail, mIsCreate);
                }else{
                jsonBean.saveOrMordifyCommunityClinicOriginal(communityDiagnose, infos);
                }

            }
        } else {
            setInfoImgUrl(communityDiagnose,views);
            if(mRecheck){
                jsonBean.saveOrMordifyCommunityClinic(communityDiagnose, 3,
                        mUpdateListDetail, mCreateListDetail, mDeleteListDetail, mIsCreate);
            }else{
                jsonBean.saveOrMordifyCommunityClinicOriginal(communityDiagnose, infos);
            }
        }
    }

    /**
     * Turns display URLs back into the stored comma-separated form: the DOWNLOAD_URL_B prefix and
     * the IMAGE_APP and IMAGE_WEB suffixes are removed, then entries that had IMAGE_APP go through
     * CommonUtils.addAppImageUrl and the rest through addWebUrl. An empty list stores an empty
     * string, clearing img_urls.
     */
    private void setInfoImgUrl(CommunityDiagnose communityDiagnose, ArrayList<String> arrayList) {
        String s = "";
        if (arrayList.size()>0) {
            for (int i = 0; i < arrayList.size(); i++) {
                String s2 = arrayList.get(i);
                String replace = s2.replace(Constant.DOWNLOAD_URL_B, "")
                        .replace(Constant.IMAGE_APP, "")
                        .replace(Constant.IMAGE_WEB, "");
                String s1 = "";
                if (s2.contains(Constant.IMAGE_APP)) {
                    s1 = CommonUtils.addAppImageUrl(replace);
                } else {
                    s1 = CommonUtils.addWebUrl(replace);
                }
                if (i == 0) {
                    s = s1;
                } else {
                    s = s + "," + s1;
                }
            }
            communityDiagnose.setImg_urls(s);
        }else {
            communityDiagnose.setImg_urls(s);
        }
    }
    //用药情况
    private void setDrugList() {
        // The first call attaches DrugInfosAdapter1 and hides the empty-state label; later calls
        // only notify, because the adapter reads the infos field directly and so sees a reassigned
        // list.
        mIvUsageDrug.setVisibility(View.GONE);
        if (adapter == null) {
            adapter = new DrugInfosAdapter1();
            mLvDrugInfo.setAdapter(adapter);
            mTvUsageDrug.setVisibility(View.GONE);
            mLvDrugInfo.setDividerHeight(0);
        } else {
            adapter.notifyDataSetChanged();
            mLvDrugInfo.setDividerHeight(0);
        }
    }
    /**
     * Applies a chosen area: stores the three ids that saving checks and sends, and shows the
     * names joined by two spaces.
     */
    public void onEventMainThread(AreaEntity entity) {
        areaEntity = entity;
        mCityId = entity.getCityId();
        mCountyId = entity.getCountyId();
        mProvinceId = entity.getProvinceId();
        String provinceName = entity.getProvinceName();
        String cityName = entity.getCityName();
        String countyName = entity.getCountyName();
        String area = provinceName + "  " + cityName + "  " + countyName;
        setTextData(mTvHospitalArea,area,mIvHospitalArea);

    }
    /**
     * The item's value becomes the return-date text and its name the outcome text.
     */
    public void onEventMainThread(NameValueItem item) {
        String name = item.getName();
        String value = item.getValue();
        setTextData(mTvTurnbackDate,value,mIvDisease);
        setTextData(mTvDisease, name,mIvDisease);
    }
    /**
     * Replaces the image list with the event's list and attaches a fresh adapter, which also
     * covers a grid that had no adapter yet.
     */
    public void onEventMainThread(PictureEntity entity) {
        views = entity.getImageUrls();
        mOutPatientAdapter = new OutPatientAdapter(mGvAdd);
        mGvAdd.setAdapter(mOutPatientAdapter);
        setListViewHeightBasedOnChildren(mGvAdd);
        mGvAdd.setVisibility(View.VISIBLE);
        mIvPic.setVisibility(View.GONE);
        mTvPic.setVisibility(View.GONE);
    }
    /**
     * Single handler for values from the field dialogs, keyed by getStyle(); getTime() carries the
     * value as text, parsed into numbers where a field stores one.
     */
    public void onEventMainThread(BloodChooseDate date) {
        if (date != null) {

            int style = date.getStyle();
            switch (style) {
                // Style 21 sets the tentative diagnosis, shows it numbered and then lets
                // setDiagnoseToCheck add it to a current drug and start a check.
                case 21:
                    String data ="";
                    mDiagnose = date.getTime();
                    if (!TextUtils.isEmpty(mDiagnose)){
                        String[] split1 = mDiagnose.split(",");
                        for (int i =0;i<split1.length;i++){
                            if (i == 0){
                                data = "1. "+split1[i];
                            }else {
                                data = data+"\r\n"+(i+1)+". "+split1[i];
                            }
                        }
                        setTextData(mTvTentativeDiagnoseDes,data,mIvTentativeDiagnose);
                        mTvTentativeDiagnose.setVisibility(View.GONE);
                    }
                    setDiagnoseToCheck();
                    break;
                case OtherConstants.COMMUNITY_DIAGNOSE_DOCTOR:
                    setTextData(mTvDiagnoseDoctor,date.getTime(),mIvDiagnoseDoctor);
                    break;
                case OtherConstants.COMMUNITY_DIAGNOSE_HOSPITAL:
                    setTextData(mTvCommunityClinic,date.getTime(),mIvCommunityClinic);
                    break;
                case OtherConstants.COMMUNITY_DIAGNOSE_TEMPERATURE:
                    // Parsed with Double.parseDouble, so text that is not a number throws here.
                    mTemperature = Double.parseDouble(date.getTime());
                    setTextData(mTvTemperature,date.getTime()+"°C",mIvTemperature);
                    break;
                case OtherConstants.COMMUNITY_DIAGNOSE_BLOOD_PRESSURE:
                    // Expects "high/low": "120/80" sets mHigh to 120 and mLow to 80.
                    String[] split = date.getTime().split("/");
                    mHigh = Integer.parseInt(split[0]);
                    mLow = Integer.parseInt(split[1]);
                    setTextData(mTvBloodPressure,date.getTime()+"  mmHg",mIvBloodPressure);
                    break;
                case OtherConstants.COMMUNITY_DIAGNOSE_MAIN_SUIT:
                    setTextData(mTvMainSuitDes,date.getTime(),mIvMainSuit);
                    mTvMainSuit.setVisibility(View.GONE);
                    break;
                case OtherConstants.COMMUNITY_DIAGNOSE_HEART_RATE:
                    mHeartRate = Integer.parseInt(date.getTime());
                    setTextData(mTvHeartRate,date.getTime()+"次/分",mIvHeartRate);
                    break;
                case OtherConstants.COMMUNITY_DIAGNOSE_DISEASE:
                    // Outcome codes 1 to 4 map to fixed labels; any other code leaves the label
                    // empty, which setTextData shows as unset while mDisease keeps the code.
                    mDisease = Integer.parseInt(date.getTime());
                    String disease="";
                    if (mDisease==1){
                        disease ="痊愈";
                    }else if (mDisease==2){
                        disease ="好转";
                    }else if (mDisease==3){
                        disease ="转上级医院门诊";
                    }else if (mDisease==4){
                        disease ="转上级医院住院";
                    }
                    setTextData(mTvDisease,disease,mIvDisease);
                    break;
                case OtherConstants.COMMUNITY_DIAGNOSE_CHECK_OTHER:
                    mTvCheck.setVisibility(View.GONE);
                    setTextData(mTvCheckDes,date.getTime(),mIvCheck);
                    break;
                case OtherConstants.COMMUNITY_ID:
                    setTextData(mTvId,date.getTime(),mIvId);
                    break;
                // The menu dialog reports its choice as text: "保存" saves like the create button,
                // "删除" asks for confirmation before deleteInfo runs.
                case OtherConstants.DELETE_OR_SAVE:
                    String saveOrDelete = date.getTime();
                    if (TextUtils.equals("保存",saveOrDelete)){
                        createOrSave();
                    }else if (TextUtils.equals("删除",saveOrDelete)) {
                        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                        dialog.setMessage("确定删除吗？");
                        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                deleteInfo();
                            }
                        });
                        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                        dialog.show();
                    }
                    break;
                // Style 99 replaces the visit date with the given text.
                case 99:
                    mCreateTime = date.getTime();
                    setTextData(mTvDiagnoseTime,mCreateTime,mIvDiagnoseTime);
                    break;
                // Styles 1 and 2 set the disposal; only 2 shows the free-text line, and only then
                // does saving send it.
                case 1:
                    mDealWith = 1;
                    setTextData(mTvDispose,"药物处方",mIvDispose);
                    mTvDisposeDes.setVisibility(View.GONE);
                    break;
                case 2:
                    mDealWith = 2;
                    setTextData(mTvDispose,"其他",mIvDispose);
                    mTvDisposeDes.setVisibility(View.VISIBLE);
                    setTextData(mTvDisposeDes,date.getTime(),mIvDispose);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Deletes the loaded record by its id, passing 3 and the delete endpoint path, and finishes on
     * success; a new record has no mChangeInfos, so only a toast is shown.
     */
    private void deleteInfo() {
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String response) {
                CheckDrugEntity entity = GsonUtil.parseJsonToBean(response, CheckDrugEntity.class);
                int errorCode = entity.getErrorCode();
                if (errorCode == 0) {
                    ToastUtil.showToast("删除成功");
                    finish();
                } else {
                    ToastUtil.showToast(entity.getErrorMessage());
                }
            }

            @Override
            public void isFailure(String error) {
                ToastUtil.showToast("网络请求失败");
            }
        });
        if (mChangeInfos != null) {
            int id = mChangeInfos.getId();
            jsonBean.deleteInfo(id, 3, "/communityDiagnose/deleteInfo.action");
        } else {
            ToastUtil.showToast("没找到资源");
        }
    }

    /**
     * Shows data and hides the paired icon, or for null or empty data hides the text and shows the
     * icon; field rows use this pair to mark unset values.
     */
    private void setTextData(TextView textView, String data, ImageView imageView) {
        if (!TextUtils.isEmpty(data)){
            textView.setText(data);
            textView.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
        }else {
            textView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
        }
    }

    //运行时权限检测
    @Override
    public void onRequestPermissionsResult(int requestCode,String[] permissions,int[] grantResults){
        // Code 222 continues to invokeCamera and 223 to invokeAlbum when the first permission is
        // granted; other codes go to the superclass.
        switch (requestCode){
            case 222:
                if(grantResults.length>0 && grantResults[0]== PackageManager.PERMISSION_GRANTED){
                    invokeCamera();
                }else{
                    Toast.makeText(this,"很遗憾你把相机权限禁用了。请务必开启相机权限享受我们提供的服务吧。",Toast.LENGTH_SHORT).show();
                }
                break;
            case 223:
                if(grantResults.length>0 && grantResults[0]==PackageManager.PERMISSION_GRANTED){
                    invokeAlbum();
                }else{
                    Toast.makeText(this,"很遗憾你把相机权限禁用了。请务必开启相机权限享受我们提供的服务吧。",Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode,permissions,grantResults);
                break;
        }
    }

    //拍照获取图片
    private void invokeCamera(){
        // From API 24 capture goes through CropImageUtils, whose result arrives in its callback in
        // onActivityResult; below that the system camera writes temp1.jpg on external storage and
        // returns with PHOTOHRAPH.
        if(currentapiVersion >= 24){
            CropImageUtils.getInstance().takePhoto(this);
        }
        else
        {
            //用于保存调用相机拍照后所生成的文件
            //跳转到调用系统相机
            Intent intent=new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT,Uri.fromFile(new File(Environment.getExternalStorageDirectory(),"temp1.jpg")));
            startActivityForResult(intent,PHOTOHRAPH);
        }
    }

    //从相册选取图片
    private void invokeAlbum(){
        // From API 24 the album opens through CropImageUtils; below that a pick intent returns
        // with PHOTOZOOM and is resolved through the content resolver.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
            CropImageUtils.getInstance().openAlbum(this);
        }
        else
        {
            Intent intent2=new Intent (Intent.ACTION_PICK,null);
            intent2.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,IMAGE_UNSPECIFIED);
            startActivityForResult(intent2,PHOTOZOOM);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result leaves before CropImageUtils is given it too.
        if (resultCode == NONE)
            return;

        // 拍照
        if (requestCode ==PHOTOHRAPH) {
            // 设置文件保存路径这里放在跟目录下
            picture = new File(Environment.getExternalStorageDirectory() + "/temp1.jpg");

            // The photo is decoded and recompressed as JPEG at quality 75 over the same temp1.jpg
            // file.
            Bitmap bitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/temp1.jpg");
            if (bitmap == null) {
                return;
            }
            try {
                FileOutputStream out = new FileOutputStream(picture);
                bitmap.compress(Bitmap.CompressFormat.JPEG,75,out);
                Uri uri1 = Uri.fromFile(picture);
                views.add(picture.toString());
                out.flush();
                out.close();
                // Same attach-or-notify step as dealwithPath, chosen by isFirst.
                if (isFirst) {
                    mGvAdd.setAdapter(mOutPatientAdapter);
                    isFirst = false;
                    setListViewHeightBasedOnChildren(mGvAdd);
                } else {
                    mOutPatientAdapter.notifyDataSetChanged();
                    setListViewHeightBasedOnChildren(mGvAdd);
                }
                mIvPic.setVisibility(View.GONE);
                mTvPic.setVisibility(View.GONE);
                mGvAdd.setVisibility(View.VISIBLE);
                mIvAdd.setVisibility(View.GONE);
                count++;

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // 读取相册缩放图片
        if (requestCode == PHOTOZOOM) {
            // The picked image's file path is read from the DATA column, then the image is
            // rewritten as JPEG into a new file named with the current time before being added.
            Uri uri = data.getData();

            Cursor cursor = getContentResolver().query(uri, null, null,
                    null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    String imagePath = cursor.getString(cursor
                            .getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA));

                    File picture = new File(Environment.getExternalStorageDirectory() + "/ph_temp_"+System.currentTimeMillis()+".jpg");
                    if(picture.exists()){
                        picture.delete();
                    }
                    Bitmap bitmap1 = BitmapFactory.decodeFile(imagePath);

                    FileOutputStream out = null;
                    try {
                        out = new FileOutputStream(picture);
                        bitmap1.compress(Bitmap.CompressFormat.JPEG,75,out);
                        Uri uri1 = Uri.fromFile(picture);
                        out.flush();
                        out.close();
                        dealwithPath(picture);

                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            }
        }
        // CropImageUtils also receives every result that was not cancelled, after the older
        // request codes are handled; each of its finish callbacks adds the resulting file through
        // dealwithPath.
        super.onActivityResult(requestCode, resultCode, data);
        CropImageUtils.getInstance().onActivityResult(this, requestCode, resultCode, data, new CropImageUtils.OnResultListener() {
            @Override
            public void takePhotoFinish(String path) {
                dealwithPath(new File(path));
            }
            @Override
            public void selectPictureFinish(String path) {
                dealwithPath(new File(path));
            }
            @Override
            public void cropPictureFinish(String path) {
                dealwithPath(new File(path));
            }
        });
    }

    /**
     * Adds one local image: appends its path to views and its decoded bitmap to viewsShow,
     * attaches or refreshes the grid adapter, re-measures the grid height and hides the
     * empty-state picture hint.
     */
    private void dealwithPath(File file) {
        views.add(file.toString());
        Bitmap bitmap = BitmapFactory.decodeFile(file.toString());
        viewsShow.add(bitmap);
        if (isFirst) {
            mGvAdd.setAdapter(mOutPatientAdapter);
            isFirst = false;
            setListViewHeightBasedOnChildren(mGvAdd);
        } else {
            mOutPatientAdapter.notifyDataSetChanged();
            setListViewHeightBasedOnChildren(mGvAdd);
        }
        mIvPic.setVisibility(View.GONE);
        mTvPic.setVisibility(View.GONE);
        mGvAdd.setVisibility(View.VISIBLE);
        mIvAdd.setVisibility(View.GONE);
        count++;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The flag is reset after posting, so the list is sent once per set.
        if(mIsSendToList){
            EventBus.getDefault().post(infos);
            mIsSendToList =false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Starts the long rotation animation with a linear interpolator, so the spinner turns at
     * constant speed.
     */
    private void setRotateAnimation(View view) {
        Animation animationRotate = AnimationUtils.loadAnimation(this, R.anim.anim_rotate_long);
        LinearInterpolator lin = new LinearInterpolator();
        animationRotate.setInterpolator(lin);
        view.startAnimation(animationRotate);
    }
    /**
     * Sets a list's or grid's height to the sum of its measured rows, so it shows every row inside
     * the scrolling footer. Items are measured with measure(0, 0), that is with unspecified size.
     */
    public void setListViewHeightBasedOnChildren(View view) {
        if(view instanceof ListView) {
            ListView listView = (ListView) view;
            ListAdapter listAdapter = listView.getAdapter();
            if (listAdapter == null) {
// pre-condition
                return;
            }
            int totalHeight = 0;
            int len = listAdapter.getCount();
            for (int i = 0; i < len; i++) {
// listAdapter.getCount()返回数据项的数目
                View listItem = listAdapter.getView(i, null, listView);
                listItem.measure(0, 0);
// 计算子项View 的宽高
                totalHeight += listItem.getMeasuredHeight();
// 统计所有子项的总高度
            }
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // Adds one divider per gap: 4 items of 100 px with 2 px dividers give 400 + 2 * 3 =
            // 406.
            params.height = totalHeight + listView.getDividerHeight() * (listAdapter.getCount() - 1);
//listView.getDividerHeight()获取子项间分隔符占用的高度
//params.height最后得到整个ListView完整显示需要的高度
            view.setLayoutParams(params);
        }else if(view instanceof GridView){

            GridView listView = (GridView) view;
            ListAdapter listAdapter = listView.getAdapter();
            if (listAdapter == null) {
// pre-condition
                return;
            }
            int totalHeight = 0;
            int len = listAdapter.getCount();

            // 每行 3 项，换算成行数
            if (len%3 >0){
                // Rows are the item count divided by 3, rounded up: 7 images give 3 rows, 6 give
                // 2. One item per row, items 0 to rows-1, is measured, and each row adds one
                // padding_10.
                len = (len/3 +1);
            }else {
                len = len/3 ;
            }
            for (int i = 0; i < len; i++) {
                View listItem = listAdapter.getView(i, null, listView);
                listItem.measure(0, 0);
// 计算子项View 的宽高
                totalHeight += listItem.getMeasuredHeight();
// 统计所有行的总高度
            }
            ViewGroup.LayoutParams params = view.getLayoutParams();
            int dimens = CommonUtils.getDimens(R.dimen.padding_10);
            params.height =totalHeight+dimens*len;
            view.setLayoutParams(params);

        }

    }

    /**
     * Cached child views of one grid cell.
     */
    static class ViewHolder1 {
        SimpleDraweeView ivPic;
        ImageView ivDelete;
    }
    /**
     * Grid adapter over views; each cell loads its image according to the URL form and opens the
     * full-size viewer when tapped.
     */
    public class OutPatientAdapter extends BaseAdapter implements
            AbsListView.OnScrollListener {

        private final ImageLoader mImageLoader;
        private int mStart, mEnd;
        /**
         * Registers itself as the grid's scroll listener, replacing any earlier one.
         */
        public OutPatientAdapter(GridView gridView ) {
            mIsLoadPic = true;
            mImageLoader = new ImageLoader(gridView);
            gridView.setOnScrollListener(this);
        }

        @Override
        public int getCount() {
            // The count follows views at call time, so views has to be changed before
            // notifyDataSetChanged.
            return views.size()>0?views.size():0;
        }


        @Override
        public String getItem(int position) {
            return views.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return getView2(position,convertView);
        }

        @NonNull
        private View getView2(int position, View convertView) {
            final ViewHolder1 viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder1();
                convertView = View.inflate(ExitApplication.context, R.layout.item_out_patient, null);
                viewHolder.ivDelete = (ImageView) convertView.findViewById(R.id.iv_delete);
                viewHolder.ivPic = (SimpleDraweeView) convertView.findViewById(R.id.iv_pic);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder1) convertView.getTag();
            }

            String url = views.get(position);

            viewHolder.ivPic.setTag(url);

            // Remote app images load through a Fresco controller resized to 140x140 with a
            // placeholder, a 100 ms fade, centre crop and tap-to-retry; WEB_NEW_URL links use a
            // plain URI load.
            if (url.contains(Constant.DOWNLOAD_URL_B)){
                ImageRequest imageRequest1 = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                    .setLocalThumbnailPreviewsEnabled(true)
                    .setResizeOptions(new ResizeOptions(140, 140))
                    .build();
                GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources())
                    .setFadeDuration(100)
                    .setPlaceholderImage(R.drawable.meiyoujiazaiqian)
                    .build();
                hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
                viewHolder.ivPic.setHierarchy(hierarchy);
                DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(imageRequest1)
                    .setOldController(viewHolder.ivPic.getController())
                    .setTapToRetryEnabled(true)
                    .build();
                viewHolder.ivPic.setController(controller);
            }else if (url.contains(Constant.WEB_NEW_URL)){
                viewHolder.ivPic.setImageURI(Uri.parse(url));
            }else {
                // Local images are loaded from their own file path.
                viewHolder.ivPic.setImageURI(Uri.fromFile(new File(url)));
            }


            // The position is captured at bind time, so the handlers act on the item the cell
            // showed when it was last bound.
            final int clickPosition = position;
            // The delete button is hidden on every cell; its handler would remove the item from
            // both views and viewsShow.
            viewHolder.ivDelete.setVisibility(View.GONE);

            viewHolder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    views.remove(clickPosition);
                    viewsShow.remove(clickPosition);
                    mOutPatientAdapter.notifyDataSetChanged();
                }
            });

            viewHolder.ivPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent3 = new Intent(CreateCommunityDiagnoseActivity.this, ShowBigPicPhoto.class);
                    intent3.putStringArrayListExtra("medical_pic_big", views);
                    intent3.putExtra("medical_pic_big_position", clickPosition);
                    startActivity(intent3);
                }
            });
            return convertView;
        }


        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // mIsLoadPic is true only while the grid is idle.
            if (scrollState == SCROLL_STATE_IDLE) {
                mIsLoadPic = true;
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                             int visibleItemCount, int totalItemCount) {
            mIsLoadPic = false;
        }
    }

    /**
     * Renders infos as numbered drug rows with name, dose, route and date range.
     */
    public class DrugInfosAdapter1 extends BaseAdapter {
        @Override
        public int getCount() {

            return infos.size()>0?infos.size():0;
        }

        @Override
        public DrugUseInformation getItem(int position) {
            return infos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = View.inflate(ExitApplication.context, R.layout.item_drug_info, null);
                viewHolder.medicalName = (TextView) convertView.findViewById(R.id.tv_name_detail);
                viewHolder.medicalUsage = (TextView) convertView.findViewById(R.id.tv_usage);
                viewHolder.tvRemark = (TextView) convertView.findViewById(R.id.tv_remark);
                viewHolder.rvRemark = (RelativeLayout) convertView.findViewById(R.id.rv_remark);
                viewHolder.lineView = convertView.findViewById(R.id.view);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }


            DrugUseInformation item = getItem(position);
            String drug_source = item.getDrug_source();
            // The source remark row is shown only when drug_source has text.
            if (TextUtils.isEmpty(drug_source)) {
                viewHolder.rvRemark.setVisibility(View.GONE);

            } else {
                viewHolder.rvRemark.setVisibility(View.VISIBLE);
                viewHolder.tvRemark.setText(drug_source);
            }
            String name = "";
            String medication_route = "";
            if (item != null) {
                medication_route = item.getAdministration();
            }
            String enterprise_name = item.getEnterprise_name();
            // The name line joins the drug name, the product name when it differs, and the
            // manufacturer when present: "A", "B", "C" give "1. A — B — C", while "A", "A" and no
            // manufacturer give "1. A".
            if (TextUtils.equals(item.getDrug_name(), item.getProduct_name())) {
                name = item.getDrug_name();
                viewHolder.lineView.setVisibility(View.VISIBLE);
            } else {
                name = item.getDrug_name() + " — " + item.getProduct_name();
                viewHolder.lineView.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(item.getEnterprise_name())) {
                name = name + " — " + enterprise_name;
            }
            String take_medicine_endDate = item.getTake_medicine_enddate();
            // replaceFirst removes only the first ":00", so "08:00:00" becomes "08:00"; the end
            // date is added after a dash only when present.
            String take_medicine_strdate = item.getTake_medicine_strdate().replaceFirst(":00","");
            String usage ="";
            if (!TextUtils.isEmpty(take_medicine_endDate)) {
                take_medicine_endDate = take_medicine_endDate.replaceFirst(":00","");
                // Frequency 3, dose 2 and unit "mg" give "一日3次 , 一次2mg , " followed by the route
                // and the dates.
                usage = "一日" + item.getTake_medicine_frequency() + "次 , 一次" + item.getTake_medicine_dose() + item.getUnit()
                    + " , " + medication_route
                    + "   " + take_medicine_strdate + " — " + take_medicine_endDate;
            }else {
                usage = "一日" + item.getTake_medicine_frequency() + "次 , 一次" + item.getTake_medicine_dose() + item.getUnit()
                    + " , " + medication_route
                    + "   " + take_medicine_strdate;
            }


            viewHolder.medicalName.setText((position + 1) + ". " + name);
            viewHolder.medicalUsage.setText(usage);

            return convertView;
        }

    }

    /**
     * Cached child views of one drug row.
     */
    static class ViewHolder {
        TextView medicalName;
        TextView medicalUsage;
        TextView tvRemark;
        RelativeLayout rvRemark;
        View lineView;
    }

    /**
     * Sends mUpdateList, mCreateList and mDeleteList for a drug check on a new thread when any of
     * them has entries, stores the returned container and shows its summary in the remark row.
     */
    private void requestForDrugCheck() {
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String response) {
                CheckResultEntity checkResultEntity = GsonUtil.parseJsonToBean(response, CheckResultEntity.class);
                if (checkResultEntity != null) {
                    testReformContainer = checkResultEntity.getTestReformContainer();
                }else {
                    // When the typed parse yields null, the container is read from the raw JSON's
                    // testReformContainer key instead.
                    Object dataMap = JSON.parseObject(response).get("testReformContainer");
                    TestReformContainer testReformContainer1 = GsonUtil.parseJsonToBean(dataMap.toString(), TestReformContainer.class);
                    testReformContainer=testReformContainer1;
                }
                final Map<String, Integer> staticMap = testReformContainer.getCheckResultStaticMap();

                testReformContainer.getCheckResultMap();
                testReformContainer.getDeleteListInFormerPage();
                testReformContainer.getDetailMap();
                testReformContainer.getReformMaster();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mRvLoad.setVisibility(View.GONE);
                        mIvLoad.clearAnimation();
                        mLlContent.setVisibility(View.VISIBLE);
                        setTips(staticMap);
                    }
                });
            }

            @Override
            public void isFailure(String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mRvLoad.setVisibility(View.GONE);
                        mIvLoad.clearAnimation();
                        mLlContent.setVisibility(View.VISIBLE);
                        ToastUtil.showToast(error);
                    }
                });
            }
        });
        // With all three lists empty nothing is sent and the spinner stays hidden.
        if (mUpdateList.size() > 0 || mCreateList.size() > 0 || mDeleteList.size() > 0) {
            mRvLoad.setVisibility(View.VISIBLE);
            mIvLoad.clearAnimation();
            CommonUtils.setRotateAnimation(mIvLoad);

            mLlContent.setVisibility(View.GONE);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    jsonBean.requestDrugCheck(mUpdateList, mCreateList, mDeleteList);
                }
            }).start();
        }

    }

    /**
     * Groups detail lists by the drug_source_type of each list's first entry, then appends entries
     * whose master_id is -999 to mCreateListDetail in the order community, self, inhospital,
     * hospital. Null or empty lists and other types are ignored.
     */
    private void setDrugInfo(Map<String, ArrayList<ReformDetail>> detailMap) {
        ArrayList<ReformDetail> self = new ArrayList<>();
        ArrayList<ReformDetail> community = new ArrayList<>();
        ArrayList<ReformDetail> inhospital = new ArrayList<>();
        ArrayList<ReformDetail> hospital = new ArrayList<>();
        if (detailMap!=null&&detailMap.size()>0){
            Set<Map.Entry<String, ArrayList<ReformDetail>>> entries = detailMap.entrySet();
            for (Iterator<Map.Entry<String, ArrayList<ReformDetail>>> iterator = entries.iterator(); iterator.hasNext(); ) {
                final Map.Entry<String, ArrayList<ReformDetail>> next = iterator.next();
                final ArrayList<ReformDetail> value = next.getValue();
                if (value != null && value.size() > 0) {
                    ReformDetail reformDetail = value.get(0);
                    int drug_source_type = reformDetail.getDrug_source_type();
                    switch (drug_source_type) {
                        case OtherConstants.DRUG_SOURCE_TYPE0:
                            self.addAll(value);
                            break;
                        case OtherConstants.DRUG_SOURCE_TYPE1:
                            inhospital.addAll(value);
                            break;
                        case OtherConstants.DRUG_SOURCE_TYPE2:
                            hospital.addAll(value);
                            break;
                        case OtherConstants.DRUG_SOURCE_TYPE3:
                            community.addAll(value);
                            break;
                    }
                }
            }
            if (community.size() > 0) {
                for (int i = 0; i < community.size(); i++) {
                    ReformDetail reformDetail = community.get(i);
                    int master_id = reformDetail.getMaster_id();
                    if (master_id == -999) {
                        mCreateListDetail.add(reformDetail);
                    }
                }
            }
            if (self.size() > 0) {
                for (int i = 0; i < self.size(); i++) {
                    ReformDetail reformDetail = self.get(i);
                    int master_id = reformDetail.getMaster_id();
                    if (master_id == -999) {
                        mCreateListDetail.add(reformDetail);
                    }
                }
            }
            if (inhospital.size() > 0) {
                for (int i = 0; i < inhospital.size(); i++) {
                    ReformDetail reformDetail = inhospital.get(i);
                    int master_id = reformDetail.getMaster_id();
                    if (master_id == -999) {
                        mCreateListDetail.add(reformDetail);
                    }
                }
            }
            if (hospital.size() > 0) {
                for (int i = 0; i < hospital.size(); i++) {
                    ReformDetail reformDetail = hospital.get(i);
                    int master_id = reformDetail.getMaster_id();
                    if (master_id == -999) {
                        mCreateListDetail.add(reformDetail);
                    }
                }
            }
        }

    }

    /**
     * Builds the check summary from the count map: each entry gives key, count and "条", joined by
     * " , ", so {A=2, B=1} reads "A2条 , B1条" in the map's iteration order. A null or empty map
     * shows "未发现用药问题"; the remark row is made visible in both cases.
     */
    private void setTips(Map<String, Integer> staticMap) {
        String notice ="";
        if (staticMap!=null&&staticMap.size()>0) {
            Set<Map.Entry<String, Integer>> entries1 = staticMap.entrySet();
            for (Iterator<Map.Entry<String, Integer>> iterator = entries1.iterator(); iterator.hasNext(); ) {
                Map.Entry<String, Integer> next1 = iterator.next();

                String key = next1.getKey();
                final Integer value1 = next1.getValue();
                if (iterator.hasNext()){
                    notice = notice  + key + value1 + "条" + " , ";
                }else {
                    notice = notice  + key + value1 + "条";
                }
            }
        }else {
            notice ="未发现用药问题";
        }
        if (!TextUtils.isEmpty(notice)){
            mTvRemark.setText(notice.substring(0,notice.length()));
            mRvRemark.setVisibility(View.VISIBLE);
        }

    }
    /**
     * Takes an edited drug list: resets the three change lists, adopts the event's update list,
     * picks the start date, marks id-0 drugs as created, optionally collects deleted originals,
     * refreshes the list and starts a check.
     */
    public void onEventMainThread(DrugUpdateListEntity listEntity) {
        mCreateList.clear();
        mDeleteList.clear();
        mUpdateList.clear();
        ArrayList<DrugUseInformation> updateList = listEntity.getUpdateList();
        if (updateList!=null) {
            // The event's list itself is kept, so setDiagnoseToCheck reorders that same list.
            mUpdateList = updateList;
        }

        ArrayList<DrugUseInformation> drugInfos = listEntity.getAllInfos();
        if (drugInfos!=null) {
            // drugInfos has to be non-empty here, since entry 0 is read directly.
            DrugUseInformation drugUseInformation = drugInfos.get(0);
            mTakeDrugTime = drugUseInformation.getTake_medicine_strdate();
            // mTakeDrugTime moves to each later entry's start date for which
            // CommonUtils.compare_date(current, candidate) returns 2.
            if (drugInfos.size()>1){
                for (int i =1;i<drugInfos.size();i++){
                    String take_medicine_strdate = drugInfos.get(i).getTake_medicine_strdate();
                    if (CommonUtils.compare_date(mTakeDrugTime,take_medicine_strdate)==2){
                        mTakeDrugTime = take_medicine_strdate;
                    }
                }
            }
            infos = drugInfos;
            hasEatDrug(infos);
            int j;
            // An id of 0 marks a drug that has no server row yet.
            for (j = 0; j < infos.size(); j++) {
                DrugUseInformation useInformation = infos.get(j);
                int id =  useInformation.getId();
                if (id==0){
                    mCreateList.add(useInformation);
                }
            }
            // For each original drug the last entry with the same drug_id decides: a match with a
            // server id keeps it, while a match with id 0 or no match at all puts it in
            // mDeleteList.
            if (mChangeSelfDrug){
                for (int i = 0;i<mOriginDrugList.size();i++){
                    DrugUseInformation useInformation = mOriginDrugList.get(i);
                    String drug_id = useInformation.getDrug_id();
                    boolean hasDeleted = true;
                    for (j = 0; j < infos.size(); j++) {
                        DrugUseInformation useInformation1 = infos.get(j);
                        String drug_id1 = useInformation1.getDrug_id();
                        int id =  useInformation1.getId();
                        if (TextUtils.equals(drug_id,drug_id1)){
                            if (id == 0) {
                                hasDeleted =true;
                            }else {
                                hasDeleted =false;
                            }
                        }
                    }
                    if (hasDeleted){
                        mDeleteList.add(useInformation);
                        LogUtil.e("mDeleteList ",mDeleteList.toString());
                    }
                }
            }
            setDrugList();
            setDiagnoseToCheck();
        }
    }
    /**
     * Only when a drug is still taken: appends the diagnosis to one drug's cause, taking the first
     * updated drug, else the first created one, else the first current drug, and moves it to the
     * end of its list or adds it to mUpdateList in the last case. That list is then non-empty, so
     * requestForDrugCheck always sends.
     */
    private void setDiagnoseToCheck (){
        DrugUseInformation useInformation;
        if (mHasEatDrug.size()>0){
            if(mUpdateList.size() > 0){
                useInformation = mUpdateList.get(0);
                setDiagnoseToList(useInformation);
                mUpdateList.remove(0);
                mUpdateList.add(useInformation);
            }else if(mCreateList.size() > 0){
                useInformation = mCreateList.get(0);
                setDiagnoseToList(useInformation);
                mCreateList.remove(0);
                mCreateList.add(useInformation);
            }else {
                useInformation = mHasEatDrug.get(0);
                setDiagnoseToList(useInformation);
                mUpdateList.add(useInformation);
            }
            requestForDrugCheck();
        }
    }

    /**
     * Appends mDiagnose to the drug's cause with a comma: cause "a" and diagnosis "b" give "a,b";
     * an empty cause becomes just the diagnosis.
     */
    private void setDiagnoseToList(DrugUseInformation useInformation) {
        String take_medicine_cause = useInformation.getTake_medicine_cause();
        if (TextUtils.isEmpty(take_medicine_cause)){
            take_medicine_cause = mDiagnose;
        }else {
            take_medicine_cause = take_medicine_cause+","+mDiagnose;
        }
        useInformation.setTake_medicine_cause(take_medicine_cause);
    }

    /**
     * Collects the drugs still being taken: those with no end date, or whose end date is today or
     * later. mHasEatDrug is cleared first, so it holds only drugs of the given list.
     */
    private void hasEatDrug(ArrayList<DrugUseInformation> drugUseInformations) {
        mHasEatDrug.clear();
        for (int i = 0;i<drugUseInformations.size();i++){
            DrugUseInformation useInformation = drugUseInformations.get(i);
            String take_medicine_enddate = useInformation.getTake_medicine_enddate();
            if (TextUtils.isEmpty(take_medicine_enddate)){
                mHasEatDrug.add(useInformation);
            }else {
                // compare_date returns 1 for an earlier or equal date, which is what makes an end
                // date of today count as current.
                String currentTime = getCurrentTime();
                if (compare_date(currentTime,take_medicine_enddate)==1){
                    mHasEatDrug.add(useInformation);
                }
            }
        }
    }

    /**
     * Returns 2 when the first yyyy-MM-dd date is later, 1 when it is earlier or the same day, and
     * 0 when either is empty or fails to parse. DateFormat.parse ignores text after the date, such
     * as a time.
     */
    public int compare_date(String start1, String end1) {

        if(TextUtils.isEmpty(start1) || TextUtils.isEmpty(end1)){
            return 0;
        }else{
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date dt1 = df.parse(start1);
                Date dt2 = df.parse(end1);
                if (dt1.getTime() > dt2.getTime()) {
                    return 2;
                } else if (dt1.getTime() < dt2.getTime()) {
                    return 1;
                } else {
                    return 1;
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        return 0;
    }
    /**
     * Today's date as yyyy-MM-dd in the default time zone, the format compare_date parses.
     */
    private String getCurrentTime() {
        long currentTimeMillis = System.currentTimeMillis();
        SimpleDateFormat sDateFormat    =   new SimpleDateFormat("yyyy-MM-dd");
        return sDateFormat.format(new Date(currentTimeMillis));
    }
    /**
     * Applies a drug-check result: stores the recheck flag and reform detail lists, rebuilds infos
     * from the result's details of this screen's drug type, copies server ids back from
     * mOriginDrugList, refreshes the list and shows the summary.
     */
    public void onEventMainThread(CheckResultToOrigEntity toOrigEntity) {
        mRecheck = toOrigEntity.isReCheck();
        mCheckResults = toOrigEntity;
        TestReformContainer container = toOrigEntity.getTestReformContainer();
        mCreateListDetail = toOrigEntity.getmCreateList();
        mDeleteListDetail = toOrigEntity.getmDeleteList();
        mUpdateListDetail = toOrigEntity.getmUpdateList();
        testReformContainer = container;
        if (container != null) {
            Map<String, ArrayList<ReformDetail>> detailMap = container.getDetailMap();
            Set<Map.Entry<String, ArrayList<ReformDetail>>> entries = detailMap.entrySet();
            Iterator<Map.Entry<String, ArrayList<ReformDetail>>> iterator = entries.iterator();

            ArrayList<ReformDetail> drugUseInformations = toOrigEntity.getDrugUseInformations();
            if (drugUseInformations != null && drugUseInformations.size() > 0) {
                // infos is rebuilt only when the result has details; otherwise the current list
                // stays and only the id merge below runs.
                infos = new ArrayList<>();
                for (int i = 0; i < drugUseInformations.size(); i++) {
                    ReformDetail reformDetail = drugUseInformations.get(i);

                    int drug_source_type = reformDetail.getDrug_source_type();
                    String isToDelete = reformDetail.getIsToDelete();
                    // Details marked "YES" for deletion are left out of the rebuilt list.
                    if (!TextUtils.isEmpty(isToDelete)&&TextUtils.equals(isToDelete,"YES")){
                        continue;
                    }
                    if (drug_source_type == mDrugType) {
                        // Fields are mapped from ReformDetail: drug_code becomes drug_id,
                        // manufacturer becomes enterprise_name and diagnosis becomes the cause;
                        // the id stays 0 until the merge below.
                        DrugUseInformation useInformation = new DrugUseInformation();
                        useInformation.setDrug_source_type(reformDetail.getDrug_source_type());
                        useInformation.setDrug_name(reformDetail.getDrug_name());
                        useInformation.setDrug_specification(reformDetail.getDrug_spec());
                        useInformation.setTake_medicine_frequency(reformDetail.getFreq());
                        useInformation.setTake_medicine_dose(reformDetail.getDrug_dose() + "");
                        useInformation.setUnit(reformDetail.getDose_unit());
                        useInformation.setAdministration(reformDetail.getAdministration());
                        useInformation.setTake_medicine_strdate(reformDetail.getStart_date());
                        useInformation.setTake_medicine_enddate(reformDetail.getEnd_date());
                        useInformation.setProduct_name(reformDetail.getProduct_name());
                        useInformation.setEnterprise_name(reformDetail.getManufacturer());
                        useInformation.setDrug_id(reformDetail.getDrug_code());
                        useInformation.setTake_medicine_cause(reformDetail.getDiagnosis());
                        infos.add(useInformation);

                    }
                }
            }
            if (mOriginDrugList!=null){
                for (int i = 0;i<mOriginDrugList.size();i++){
                    DrugUseInformation useInformation = mOriginDrugList.get(i);
                    String drug_id = useInformation.getDrug_id();
                    for (int j = 0; j < infos.size(); j++) {
                        DrugUseInformation useInformation1 = infos.get(j);
                        String drug_id1 = useInformation1.getDrug_id();
                        int id =  useInformation1.getId();
                        // A rebuilt entry matching an original by drug_id takes the original's id
                        // and link fields when its id is 0; an entry that already has an id is
                        // removed instead.
                        if (TextUtils.equals(drug_id,drug_id1)){
                            if (id==0){
                                useInformation1.setId(useInformation.getId());
                                useInformation1.setIn_hospital(useInformation.getIn_hospital());
                                useInformation1.setDrug_source(useInformation.getDrug_source());
                                useInformation1.setDisease_info_id(useInformation.getDisease_info_id());
                                useInformation1.setDrug_adverse_resctions_id(useInformation.getDrug_adverse_resctions_id());
                                useInformation1.setCommunity_diagnose_info_id(useInformation.getCommunity_diagnose_info_id());
                                useInformation1.setHospital_clinic_diag_info_id(useInformation.getHospital_clinic_diag_info_id());
                                useInformation1.setCreate_date(useInformation.getCreate_date());
                                infos.remove(j);
                                infos.add(j,useInformation1);
                                LogUtil.e("infos2 = ",infos.toString());
                            }else {
                                infos.remove(j);
                            }

                        }
                    }
                }
            }

            setDrugList();
            container.getReformMaster();
            Map<String, Integer> checkResultStaticMap = container.getCheckResultStaticMap();
            setTips(checkResultStaticMap);

        }
    }

    /**
     * Returns the detail list under the map key that matches mDrugType, or an empty list when that
     * key is absent; the iterator is consumed up to the matching entry.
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
     * Saves the three reform detail lists against the reform master of testReformContainer and
     * finishes on success, so it needs a container from an earlier check.
     */
    private void saveCheckResult(int infoId) {
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String response) {
                final GetCheckResultById result = GsonUtil.parseJsonToBean(response, GetCheckResultById.class);
                if (result != null && result.getErrorCode() == 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mIsAllCanClick = true;
                            mIvLoad.clearAnimation();
                            mRvLoad.setVisibility(View.GONE);
                            finish();
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showToast(result.getErrorMessage());
                        }
                    });
                }
            }
            @Override
            public void isFailure(String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(error);
                    }
                });
            }
        });
        int reformMasterId = testReformContainer.getReformMaster().getId();
        jsonBean.saveDrugCheck(mUpdateListDetail, mCreateListDetail, mDeleteListDetail, reformMasterId);
    }

}
