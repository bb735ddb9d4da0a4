/*
 * Screen for creating or editing one hospital outpatient visit record: visit date, hospital and
 * department, area, complaint, check results, diagnoses, treatment effect, pictures and the drugs
 * taken. The form is a single ListView: its header and footer hold the fields, and its rows are
 * the drugs. When a record id is passed in, the record is loaded in the background and its
 * response fills the fields; without an id the form starts empty. Sub-screens and dialogs report
 * back through EventBus events handled by the onEventMainThread overloads, which update shared
 * state such as infos, viewsShow, mDiagnose and the drug diff lists. Changing diagnoses or drugs
 * sends a drug check whose counts appear as a tip, and saving validates the form, copies it into a
 * HospitalClinic and submits it through one of two calls chosen by whether a check result came
 * back.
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
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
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
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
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
import com.elvano.healthyarchives.com.jklc.dialog.GetHeadIcon;
import com.elvano.healthyarchives.com.jklc.dialog.SetCurrentSituationDialog;
import com.elvano.healthyarchives.com.jklc.entity.AreaEntity;
import com.elvano.healthyarchives.com.jklc.entity.CheckDrugEntity;
import com.elvano.healthyarchives.com.jklc.entity.CheckResultEntity;
import com.elvano.healthyarchives.com.jklc.entity.CheckResultToOrigEntity;
import com.elvano.healthyarchives.com.jklc.entity.DiagloseCheckEntity;
import com.elvano.healthyarchives.com.jklc.entity.DrugUpdateListEntity;
import com.elvano.healthyarchives.com.jklc.entity.DrugUseInformation;
import com.elvano.healthyarchives.com.jklc.entity.GetHospitalClinicDetails;
import com.elvano.healthyarchives.com.jklc.entity.HospitalClinic;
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
import com.elvano.healthyarchives.com.jklc.view.FlowLayout;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

/**
 * 医院门诊页面
 */
@SuppressWarnings("all")
public class CreateOutPatientActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Request codes for camera, album and crop results. NONE equals Activity.RESULT_CANCELED (0),
     * and onActivityResult compares resultCode against it so that cancelled results are ignored.
     */
    public static final int NONE = 0;
    public static final int PHOTOHRAPH = 1;// 拍照
    public static final int PHOTOZOOM = 2;
    public static final int PHOTORESOULT = 3;// 结果
    /**
     * MIME type passed with the album pick intent in invokeAlbum.
     */
    public static final String IMAGE_UNSPECIFIED = "image/*";
    private ArrayList<String> files = new ArrayList<>();
    /**
     * File that holds the recompressed camera capture; it is reassigned on each PHOTOHRAPH result.
     */
    private File picture;
    private View mHeaderView;
    private View mFootView;
    private GridView mGvImage;
    private ImageView mIvAdd;
    private TextView mTvNone;
    private OutPatientAdapter mOutPatientAdapter;
    private boolean mFirstIn;
    private int currentapiVersion = android.os.Build.VERSION.SDK_INT;
    private int count = 1;
    private RelativeLayout mRvMainSuit;
    private TextView mTvMainSuit;
    private ImageView mIvMainSuit;
    private ImageView mIvTentativeDiagnose;
    private View mRvLoad;
    private ImageView mIvLoad;
    private RelativeLayout mRvCheck;
    private ImageView mIvCheck;
    private LinearLayout mLlCheckShow;
    private LinearLayout mLlLiver;
    private LinearLayout mLlKidney;
    private LinearLayout mLlOther;
    private TextView mTvLiverName;
    private TextView mTvLiverShow;
    /**
     * Display text that setLiverShow builds from mLiver, with one "name : value unit" line for
     * each non-zero field.
     */
    private String mLiverShow;
    /**
     * Display text that setKidneyShow builds from mKidney, in the same line format as the liver
     * text.
     */
    private String mKidneyShow;
    private TextView mTvKidneyName;
    private TextView mTvKidneyShow;
    private TextView mTvEffectDes;
    private LinearLayout mLlContent;
    private RelativeLayout mRvHospital;
    private TextView mTvHospital;
    private RelativeLayout mRvTime;
    private TextView mTvDiagnoseTime;
    private RelativeLayout mRvDiagnoseTime;
    private TextView mTvDiagnoseDoctor;
    private RelativeLayout mRvDiagnoseDoctor;
    private TextView mTvMainSuitDes;
    private RelativeLayout mRvDiagnosePic;
    private RelativeLayout mRvUsageDrug;
    private LinearLayout mLlTentative;
    private EditText mEtContent;
    private RelativeLayout mRvTentativeDiagnose;
    private TextView mTvTentativeDiagnose;
    private RelativeLayout mRvEffect;
    private TextView mTvEffect;
    /**
     * Comma-separated diagnoses, set from a loaded record or from a style-21 event. saveOrCreate
     * requires it, and setDiagnoseToList appends it to a drug's cause.
     */
    private String mDiagnose;
    private TextView mTvCheck;
    private TextView mTvCheckDes;
    private TextView mTvUsageDrug;
    private ListView mLvDrugInfo;
    private DrugInfosAdapter adapter;
    private TextView mTvTentativeDiagnoseDes;
    private RelativeLayout mRvRemark;
    private TextView mTvRemark;
    private RelativeLayout mRvHospitalArea;
    private TextView mTvHospitalArea;
    private ImageView mIvHospitalArea;
    private int dateStyle = -1;
    private CustomDatePicker customDatePicker;
    private String date;
    private ImageView mIvDiagnoseTime;
    private ImageView mIvDiagnosePic;
    private ImageView mIvCommunityClinic;
    private ImageView mIvDiagnoseDoctor;
    private ImageView mIvUsageDrug;
    private ImageView mTitleBack;
    private ImageView mTitleCreate;
    private TextView mTitleName;
    private View mTvNew;
    private TextView mTvPic;
    /**
     * Drug entries that DrugInfosAdapter shows as the ListView rows and that are sent with the
     * record on save. The load response, drug-list events and check-result events each replace the
     * whole list.
     */
    private ArrayList<DrugUseInformation> infos = new ArrayList<>();
    private String mCurrentTime;
    private int mId;
    /**
     * True until the record is loaded or the first picture attaches the grid adapter. It gates the
     * reload in onResume, the first-time adapter attach in the picture handlers, and whether
     * saveOrCreate reuses mChangeInfos.
     */
    private boolean isFirst;
    private LinearLayout mLlContainer;
    private ImageView mIvEffect;
    private TextView mTvClick;
    /**
     * Record returned by the detail request. saveOrCreate edits this same object instead of a new
     * one when it is set and isFirst is false, so server fields that are not on the form keep
     * their loaded values; deleteInfo reads its id.
     */
    private HospitalClinic mChangeInfos;
    /**
     * Copy of the loaded drug list, taken before any edits. It is used to find removed drugs and
     * to restore server ids onto rebuilt entries.
     */
    private ArrayList<DrugUseInformation> mOriginDrugList;
    /**
     * Liver results are held as eight comma-separated values and kidney results as twelve, in the
     * slot order that the switch cases of setLiverShow and setKidneyShow use.
     */
    private String mLiver;
    private String mKidney;
    /**
     * Intent flag. When it is true, a drug-list event also works out which original drugs were
     * removed and puts them in the delete diff.
     */
    private boolean mChangeSelfDrug = false;
    private AreaEntity areaEntity;
    /**
     * Area ids, where -1 means not chosen. The save checks treat 0 the same way.
     */
    private int mCityId = -1;
    private int mCountyId = -1;
    private int mProvinceId = -1;
    /**
     * Picture sources for the grid: remote URLs rewritten at load time, and absolute local paths
     * added after a capture or pick. The list order is both the display order and the order of
     * img_urls on save.
     */
    private ArrayList<String> viewsShow =new ArrayList();
    private LinearLayout mLlCheck;
    /**
     * Drug diffs from the last drug-list event: updated entries, newly created entries (id 0) and
     * removed entries. requestForDrugCheck sends all three together.
     */
    private ArrayList<DrugUseInformation> mUpdateList =new ArrayList<>();
    private ArrayList<DrugUseInformation> mCreateList=new ArrayList<>();
    private ArrayList<DrugUseInformation> mDeleteList=new ArrayList<>();
    /**
     * Treatment effect code 1 to 4, taken from the effect dialog or the loaded record. 0 means
     * none, and saveOrCreate then leaves the summary unset.
     */
    private int mEffect;
    /**
     * Drug source type of this screen. Only check-result entries of this type are rebuilt into
     * infos.
     */
    private int mDrugType=OtherConstants.DRUG_SOURCE_TYPE2;
    /**
     * 0 for a new record and 1 for an edit, decided in onCreate from the id extra and passed to
     * the check-aware save call.
     */
    private int mIsCreate = -1;
    /**
     * Cleared while a save request is in flight so that onClick ignores every tap; each save
     * callback sets it back to true.
     */
    private boolean mIsAllCanClick=true;
    /**
     * Drugs still being taken, rebuilt by hasEatDrug. setDiagnoseToCheck runs a drug check only
     * when this list is non-empty.
     */
    private ArrayList<DrugUseInformation> mHasEatDrug = new ArrayList<>();
    /**
     * Visit date part (before any space) that was last picked or loaded. It is passed as
     * take_drug_time to the drug list screen and compared with mTakeDrugTime on save.
     */
    private String mCreateTime="";
    /**
     * Start date picked out of the last drug-list event. It stays empty until such an event
     * arrives, and while empty saveOrCreate skips the date-order check.
     */
    private String mTakeDrugTime="";
    private String[] picPath;
    /**
     * Result of the latest drug check. While it is null, tapping the remark row only shows a
     * prompt.
     */
    private TestReformContainer testReformContainer;
    /**
     * Detail diffs from the check-result event. The check-aware save call sends them when mReCheck
     * is true.
     */
    ArrayList<ReformDetail> mUpdateListDetail =new ArrayList<>();
    ArrayList<ReformDetail> mCreateListDetail =new ArrayList<>();
    ArrayList<ReformDetail> mDeleteListDetail=new ArrayList<>();
    /**
     * Set from the check-result event. It makes saveOrCreate call saveOrMordifyHospitalClinic
     * instead of saveOrMordifyHospitalClinicOriginal.
     */
    private boolean mReCheck=false;
    private FlowLayout flowLayout;
    private boolean mIsSendToList;
   LinearLayout linearLayout;
    private int llCount = 0;

    /**
     * Reads the record id and the self-drug flag, builds the views, registers for events and
     * records whether this is a new record or an edit. The actual load starts later, in onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_one_patientl);
        // Must be set before initView, because initView reads it together with mId to choose
        // between the loading view and the empty form.
        isFirst = true;
        mChangeSelfDrug = getIntent().getBooleanExtra("change_self_drug",false);
        // -1 when no record id was passed, which marks a new record.
        mId = getIntent().getIntExtra("community_diagnose_id",-1);
        initView();
        // Registered here and unregistered in onDestroy. All results from sub-screens arrive
        // through the onEventMainThread overloads while the activity is registered.
        EventBus.getDefault().register(this);
        if (mId==-1){
            mIsCreate =0;
        }else {
            mIsCreate =1;
        }

        // White status bar; setWindowStatusBarColor also asks for dark icons so they stay readable
        // on it.
        setWindowStatusBarColor(this, R.color.white);
    }

    /**
     * Colors the status bar on API 21 and up, and on API 23 and up requests dark status icons to
     * suit a light color. Any exception is printed and swallowed so that a styling failure does
     * not stop onCreate.
     */
    public void setWindowStatusBarColor(Activity activity, int colorResId) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for setStatusBarColor to take
                // effect.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(activity.getResources().getColor(colorResId));

            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Binds the views, wires the click listeners, attaches the drug adapter and builds the
     * visit-date picker. Header and footer views are looked up on their own inflated roots because
     * they are not part of the activity layout until they are added to the list.
     */
    private void initView() {
        // The header (top fields) and footer (effect, remark, pictures) are inflated without a
        // parent and later added around the drug rows of mLvDrugInfo, so the whole form scrolls as
        // one list.
        mHeaderView = View.inflate(ExitApplication.context, R.layout.head_hospital_clinic,null);
        mFootView = View.inflate(ExitApplication.context, R.layout.foot_hospital_clinic,null);
        mTitleBack = (ImageView) findViewById(R.id.title_img_back);
        mTitleName = (TextView) findViewById(R.id.title_text);
        mTvNone = (TextView) findViewById(R.id.tv_none);
        mTitleCreate = (ImageView) findViewById(R.id.title_entry);
        mTitleName.setText("医院门诊信息");
        mIvLoad = (ImageView) findViewById(R.id.iv_loading);
        mLvDrugInfo = (ListView) findViewById(R.id.lv_medical_info);
        mLlContent = (LinearLayout) findViewById(R.id.ll_content);
        mRvLoad = findViewById(R.id.rv_loading);
        mTvNew = findViewById(R.id.title_new);

        mGvImage = (GridView) mFootView.findViewById(R.id.gv_image);
        mIvAdd = (ImageView) mFootView.findViewById(R.id.iv_add_path);
        // The add-picture button starts hidden, and every picture handler hides it again after
        // showing the grid.
        mIvAdd.setVisibility(View.GONE);

        mRvDiagnosePic = (RelativeLayout) mFootView.findViewById(R.id.rv_diagnose_pic);
        mRvEffect = (RelativeLayout) mFootView.findViewById(R.id.rv_dispose);
        mTvEffect = (TextView) mFootView.findViewById(R.id.tv_dispose);
        mTvPic = (TextView) mFootView.findViewById(R.id.tv_pic);
        mTvEffectDes = (TextView) mFootView.findViewById(R.id.tv_dispose_des);
        mIvEffect = (ImageView) mFootView.findViewById(R.id.im_dispose);
        mIvDiagnosePic = (ImageView) mFootView.findViewById(R.id.im_diagnose_pic);
        mRvRemark = (RelativeLayout) mFootView.findViewById(R.id.rv_drug_remark);
        mTvRemark = (TextView) mFootView.findViewById(R.id.tv_drug_remark);
        mTvClick = (TextView) mFootView.findViewById(R.id.tv_click);

        mTvNew.setOnClickListener(this);
        mTitleBack.setOnClickListener(this);
        mTitleCreate.setOnClickListener(this);
        mIvAdd.setOnClickListener(this);
        // 图片列表不响应触摸
        mGvImage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the touches that reach the grid itself, so it does not
                // scroll inside the outer list. setListViewHeightBasedOnChildren sizes the grid to
                // show every row instead.
                return true;
            }
        });

        mLlCheck = (LinearLayout) mHeaderView.findViewById(R.id.ll_check);
        mLlTentative = (LinearLayout) mHeaderView.findViewById(R.id.ll_tentative_diagnose);
        mRvDiagnoseTime = (RelativeLayout) mHeaderView.findViewById(R.id.rv_diagnose_time);
        mRvDiagnoseDoctor = (RelativeLayout) mHeaderView.findViewById(R.id.rv_diagnose_doctor);
        mRvHospital = (RelativeLayout) mHeaderView.findViewById(R.id.rv_community_clinic);
        mRvMainSuit = (RelativeLayout) mHeaderView.findViewById(R.id.rv_main_suit);
        mRvCheck = (RelativeLayout) mHeaderView.findViewById(R.id.rv_check);
        mRvTentativeDiagnose = (RelativeLayout) mHeaderView.findViewById(R.id.rv_tentative_diagnose);
        mRvUsageDrug = (RelativeLayout) mHeaderView.findViewById(R.id.rv_usage_drug);
        mRvHospitalArea = (RelativeLayout) mHeaderView.findViewById(R.id.rv_hospital_area);

        mTvDiagnoseTime = (TextView) mHeaderView.findViewById(R.id.tv_time);
        mTvDiagnoseDoctor = (TextView) mHeaderView.findViewById(R.id.tv_diagnose_doctor);
        mTvHospital = (TextView) mHeaderView.findViewById(R.id.tv_community_clinic);
        mTvMainSuit = (TextView) mHeaderView.findViewById(R.id.tv_main_suit);
        mTvCheck = (TextView) mHeaderView.findViewById(R.id.tv_check);
        mTvTentativeDiagnose = (TextView) mHeaderView.findViewById(R.id.tv_tentative_diagnose);
        mTvHospitalArea = (TextView) mHeaderView.findViewById(R.id.tv_hospital_area);
        mTvUsageDrug = (TextView) mHeaderView.findViewById(R.id.tv_usage_drug);
        mTvCheckDes = (TextView) mHeaderView.findViewById(R.id.tv_check_des);
        mTvMainSuitDes = (TextView) mHeaderView.findViewById(R.id.tv_main_suit_des);
        mTvTentativeDiagnoseDes = (TextView) mHeaderView.findViewById(R.id.tv_tentative_diagnose_des);
        // The description views start hidden; setTextData shows each one once it has text.
        mTvCheckDes.setVisibility(View.GONE);
        mTvMainSuitDes.setVisibility(View.GONE);
        mTvTentativeDiagnoseDes.setVisibility(View.GONE);
        mTvEffectDes.setVisibility(View.GONE);
        mTvLiverShow = (TextView) mHeaderView.findViewById(R.id.tv_check_liver);
        mTvKidneyShow = (TextView) mHeaderView.findViewById(R.id.tv_check_kidney);
        mTvLiverName = (TextView) mHeaderView.findViewById(R.id.tv_name_liver);
        mTvKidneyName = (TextView) mHeaderView.findViewById(R.id.tv_name_kidney);
        mIvDiagnoseTime = (ImageView) mHeaderView.findViewById(R.id.im_diagnose_time);
        mIvDiagnoseDoctor = (ImageView) mHeaderView.findViewById(R.id.im_diagnose_doctor);
        mIvCommunityClinic = (ImageView) mHeaderView.findViewById(R.id.im_diagnose_clinic);
        mIvMainSuit = (ImageView) mHeaderView.findViewById(R.id.im_main_suit);
        mIvCheck = (ImageView) mHeaderView.findViewById(R.id.im_check);
        mIvTentativeDiagnose = (ImageView) mHeaderView.findViewById(R.id.im_tentative_diagnose);
        mIvHospitalArea = (ImageView) mHeaderView.findViewById(R.id.im_hospital_area);
        mIvUsageDrug = (ImageView) mHeaderView.findViewById(R.id.im_usage_drug);
        mLlCheckShow = (LinearLayout) mHeaderView.findViewById(R.id.ll_check_show);
        mLlLiver = (LinearLayout) mHeaderView.findViewById(R.id.ll_liver);
        mLlKidney = (LinearLayout) mHeaderView.findViewById(R.id.ll_kidney);
        mLlOther = (LinearLayout) mHeaderView.findViewById(R.id.ll_other);
        // The check summary block stays hidden until setLiverShow, setKidneyShow or a check event
        // makes it visible.
        mLlCheckShow.setVisibility(View.GONE);

        // Created now so that setChangeInfos and the picture handlers can attach it later. The
        // constructor also registers the adapter as the grid's scroll listener.
        mOutPatientAdapter = new OutPatientAdapter(mGvImage);
        mRvRemark.setOnClickListener(this);
        mTvMainSuitDes.setOnClickListener(this);
        mRvDiagnosePic.setOnClickListener(this);
        mRvDiagnoseTime.setOnClickListener(this);
        mRvDiagnoseDoctor.setOnClickListener(this);
        mRvHospital.setOnClickListener(this);
        mRvMainSuit.setOnClickListener(this);
        mRvEffect.setOnClickListener(this);
        mRvUsageDrug.setOnClickListener(this);
        mLlCheck.setOnClickListener(this);
        mLlTentative.setOnClickListener(this);
        mTvClick.setOnClickListener(this);
        mRvHospitalArea.setOnClickListener(this);

        // Header and footer are added before setDrugList sets the adapter, which older ListView
        // implementations require.
        mLvDrugInfo.addHeaderView(mHeaderView);
        mLvDrugInfo.addFooterView(mFootView);
        setDrugList();//设置为0 ，直接隐藏了,有数据再显示

        mTvNone.setVisibility(View.GONE);
        // isFirst is always true at this point, so the choice rests on mId alone. An existing
        // record shows the spinner and the edit-menu button and hides the content; a new record
        // shows the save button instead.
        if (isFirst&&mId!=-1){
            mRvLoad.setVisibility(View.VISIBLE);
            CommonUtils.setRotateAnimation(mIvLoad);
            mLlContent.setVisibility(View.GONE);
            mTvNew.setVisibility(View.GONE);
            mTitleCreate.setVisibility(View.VISIBLE);
        }else {
            mTvNew.setVisibility(View.VISIBLE);
            mTitleCreate.setVisibility(View.GONE);
        }

        //信息列表
        mLvDrugInfo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows open the drug editor only when there are drugs. With no drugs, the
                // rv_usage_drug case in onClick opens the same screen.
                if (infos.size()>0){
                    Intent intent = new Intent(CreateOutPatientActivity.this, ListSelfUsageOfDrugActivity.class);
                    intent.putExtra("drug_source_type",OtherConstants.DRUG_SOURCE_TYPE2);
                    Bundle bundle = new Bundle();
                    //将集合序列化，传递对象而不是地址
                    bundle.putParcelableArrayList("druguseinformation",infos);
                    //设置需要传递的参数
                    intent.putExtras(bundle);
                    if (!TextUtils.isEmpty(mCreateTime)){
                        intent.putExtra("take_drug_time",mCreateTime);
                    }
                    startActivity(intent);
                }
            }
        });
        // Sets the earliest selectable date. It is the saved birthday at midnight, or, when no
        // birthday is saved, the current time with its leading four-character year lowered by 120.
        String birhtday = PreferenceUtils.getString(getApplicationContext(), "birthday", null);
        mCurrentTime = CommonUtils.getCurrentTime();
        String staTime;
        if (TextUtils.isEmpty(birhtday)) {
            // The first four characters are read as the year. replace swaps every occurrence of
            // that substring, and "00:00" is then appended to the result.
            String substring = mCurrentTime.substring(0, 4);
            String startYear = 120+"";

            int startYearInt = Integer.parseInt(substring);
            int result = startYearInt - Integer.parseInt(startYear);
            startYear = result+"";
            String replace = mCurrentTime.replace(substring, startYear);
            staTime = replace + "00:00";
        } else {
            staTime = birhtday + " 00:00";
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        // The picker's range ends at the present minute, so later dates cannot be chosen.
        final String now = sdf.format(new Date());
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                // The picker returns "date time", and only the part before the first space is
                // kept, both as mCreateTime and as the shown visit date.
                mCreateTime = time.split(" ")[0];
                setTextData(mTvDiagnoseTime,time.split(" ")[0],mIvDiagnoseTime);
            }
        }, staTime, now);
        customDatePicker.showSpecificTime(false); // 不显示时和分
        customDatePicker.setIsLoop(true); // 允许循环滚动
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Paired with the calls in onResume to report page time to the analytics agent.
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("CreateOutPatientActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("CreateOutPatientActivity");
        // Loads the record on a worker thread on each resume while isFirst holds. Any isSuccess
        // callback clears isFirst whatever its errorCode, so returning from sub-screens does not
        // reload over the user's edits. After isFailure the flag stays true, and the next resume
        // tries again.
        if (isFirst&&mId!=-1){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    requestData();
                }
            }).start();
        }
    }

    /**
     * Fetches the record by mId and fills the form. The callbacks switch to the UI thread for
     * every view change; parsing and the image URL rewriting happen on the thread that delivers
     * the callback.
     */
    private void requestData() {
        JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {

            @Override
            public void isSuccess(String response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
                isFirst = false;
                // errorCode 0 means success. Any other value hides the form and shows the server's
                // message over the empty state.
                GetHospitalClinicDetails clinicDetails = GsonUtil.parseJsonToBean(response, GetHospitalClinicDetails.class);
                final int errorCode = clinicDetails.getErrorCode();
                if (errorCode == 0) {
                    mChangeInfos = clinicDetails.getInfo();
                    String img_urls = mChangeInfos.getImg_urls();
                    if (!TextUtils.isEmpty(img_urls)) {
                        // img_urls is comma-separated, and empty pieces (for example from a
                        // trailing comma) are skipped. Each piece is normalised into viewsShow so
                        // that the grid can load it and saveOrCreate can reverse the rewrite.
                        String[] split = img_urls.split(",");
                        for (int i = 0; i < split.length; i++) {
                            String s = split[i];
                            if (!TextUtils.isEmpty(s)) {
                                // There are three cases. A piece on the original web base is moved
                                // to the new web base and tagged with IMAGE_WEB. A piece already
                                // on the new base is kept as it is. Any other piece is rewritten
                                // by CommonUtils.replaceImageUrl and wrapped between
                                // DOWNLOAD_URL_B and IMAGE_APP.
                                if (s.contains(Constant.WEB_ORIGINAL_URL)) {
                                    String replace = s.replace(Constant.WEB_ORIGINAL_URL, Constant.WEB_NEW_URL);
                                    replace = replace+ Constant.IMAGE_WEB;
                                    viewsShow.add(replace);
                                }else if (s.contains(Constant.WEB_NEW_URL)){
                                    viewsShow.add(s);
                                } else {
                                    String replaceFirst = CommonUtils.replaceImageUrl(s);
                                    s = Constant.DOWNLOAD_URL_B + replaceFirst + Constant.IMAGE_APP;
                                    viewsShow.add(s);
                                }
                            }
                        }
                    }

                    // The fields are filled before the spinner is hidden, so the content appears
                    // complete.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setChangeInfos();
                            mIvLoad.clearAnimation();
                            mRvLoad.setVisibility(View.GONE);
                            mLlContent.setVisibility(View.VISIBLE);
                        }
                    });
                    // mOriginDrugList is a separate list, so later changes to infos do not alter
                    // the snapshot used for diffing. The entry objects themselves are shared
                    // between the two lists.
                    infos = clinicDetails.getList();
                    if (infos.size()>0){
                        mOriginDrugList = new ArrayList<>(infos);
                        hasEatDrug(infos);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                setDrugList();
                                // With drugs present, the usage row in the header stops reacting;
                                // the drug rows open the editor instead.
                                mRvUsageDrug.setClickable(false);
                            }
                        });
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mIvLoad.clearAnimation();
                            mRvLoad.setVisibility(View.GONE);
                            mLlContent.setVisibility(View.GONE);
                            mTvNone.setVisibility(View.VISIBLE);
                            ToastUtil.showToast(clinicDetails.getErrorMessage());
                        }
                    });
                }
            }

            // On a network failure the empty state is shown with the error text. isFirst stays
            // true, so onResume requests the record again.
            @Override
            public void isFailure(String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mIvLoad.clearAnimation();
                        mRvLoad.setVisibility(View.GONE);
                        mTvNone.setVisibility(View.VISIBLE);
                        mLlContent.setVisibility(View.GONE);
                        ToastUtil.showToast(error);
                    }
                });
            }
        });
        jsonBean.getHospitalClinicDetails(mId);
    }

    /**
     * Copies the loaded record into the form. Most values go through setTextData, so an empty
     * value leaves that row's placeholder icon showing.
     */
    private void setChangeInfos() {
        mCreateTime = mChangeInfos.getDiagnosis_date();
        setTextData(mTvDiagnoseTime,mCreateTime,mIvDiagnoseTime);
        String hospital_name = mChangeInfos.getHospital_name();
        mTvHospital.setText(hospital_name);
        setTextData(mTvHospital,hospital_name,mIvCommunityClinic);

        String hospital_department = mChangeInfos.getHospital_department();
        setTextData(mTvDiagnoseDoctor,hospital_department,mIvDiagnoseDoctor);
        String consult_main_suit = mChangeInfos.getConsult_main_suit();
        // A present complaint hides the complaint label; the text itself goes into mTvMainSuitDes.
        if (!TextUtils.isEmpty(consult_main_suit)){
            mTvMainSuit.setVisibility(View.GONE);
        }
        setTextData(mTvMainSuitDes,consult_main_suit,mIvMainSuit);

        // other_test_index is a JSON array of name/value pairs. Pairs with an empty name or value
        // are dropped, and the rest become "name : value" lines joined by CR LF. For example,
        // pairs (A,1), (B,empty) and (C,2) give "A : 1\r\nC : 2".
        String other_test_index = mChangeInfos.getOther_test_index();
        if (!TextUtils.isEmpty(other_test_index)) {
            Type type = new TypeToken<ArrayList<DiagloseCheckEntity>>() {
            }.getType();
            ArrayList<DiagloseCheckEntity> diagloseCheckEntities = (ArrayList<DiagloseCheckEntity>) GsonUtil.parseJsonToList(other_test_index, type);
            if (diagloseCheckEntities != null && diagloseCheckEntities.size() > 0) {
                String name = "";
                for (int i = 0; i < diagloseCheckEntities.size(); i++) {
                    DiagloseCheckEntity diagloseCheckEntity = diagloseCheckEntities.get(i);
                    String name1 = diagloseCheckEntity.getName();
                    String value = diagloseCheckEntity.getValue();
                    if (TextUtils.isEmpty(name1)||TextUtils.isEmpty(value)){
                        continue;
                    }
                    if (TextUtils.isEmpty(name)) {
                        name = diagloseCheckEntity.getName()+" : "+diagloseCheckEntity.getValue();
                    } else {
                        name += "\r\n" + diagloseCheckEntity.getName()+" : "+diagloseCheckEntity.getValue();
                    }
                }
                setTextData(mTvCheckDes,name,mIvCheck);
                // setTextData leaves the text visible only when at least one pair survived, and
                // that visibility decides whether the other-results block is shown.
                int visibility = mTvCheckDes.getVisibility();
                if (visibility==View.VISIBLE){
                    mLlOther.setVisibility(View.VISIBLE);
                    mTvCheck.setVisibility(View.GONE);
                }else {
                    mLlOther.setVisibility(View.GONE);
                }


            } else {
                mLlOther.setVisibility(View.GONE);
            }
        } else {
            // A record with no stored results shows the text 无. saveOrCreate and the check-screen
            // launch both treat 无 as empty.
            mTvCheckDes.setText("无");
            mTvCheckDes.setVisibility(View.VISIBLE);
            mLlOther.setVisibility(View.VISIBLE);
        }

        mCityId = mChangeInfos.getCity_id();
        mProvinceId = mChangeInfos.getProvince_id();
        mCountyId = mChangeInfos.getDistrict_id();
        // Area names are looked up in the bundled assets database only when both province and city
        // are set. The county is added when present, and names are separated by two spaces.
        if (mCityId!=0&&mProvinceId!=0&&mCityId!=-1&&mProvinceId!=-1){
            AssetsDbHelp assetsDbHelp = new AssetsDbHelp();
            String cityName = assetsDbHelp.searchNameByID(""+mCityId);
            String provinceName = assetsDbHelp.searchNameByID(""+mProvinceId);
            String countyName ="";
            if (mCountyId!=0&&mCountyId!=-1){
                countyName = assetsDbHelp.searchNameByID(""+mCountyId);
            }
            if (TextUtils.isEmpty(countyName)){
                setTextData(mTvHospitalArea,provinceName+"  "+cityName,mIvHospitalArea);
            }else {
                setTextData(mTvHospitalArea,provinceName+"  "+cityName+"  "+countyName,mIvHospitalArea);
            }

        }

        mDiagnose = mChangeInfos.getDiagnosis();
        if (!TextUtils.isEmpty(mDiagnose)){
            // Numbers the comma-separated diagnoses one per line. For example, "A,B" becomes "1.
            // A\r\n2. B".
            String[] split = mDiagnose.split(",");
            String des = "";
            for (int i = 0; i < split.length; i++) {
                if (i==0){
                    des = "1. "+split[i];
                }else {
                    des +="\r\n"+(i+1)+". "+split[i];
                }
            }

            setTextData(mTvTentativeDiagnoseDes,des,mIvTentativeDiagnose);
            mTvTentativeDiagnose.setVisibility(View.GONE);
        }

        int therapy_effect_summary = mChangeInfos.getTherapy_effect_summary();
        String therapy_effect_description = mChangeInfos.getTherapy_effect_description();
        // The description is filled before the summary so that the summary branches below can then
        // hide or show it.
        if (!TextUtils.isEmpty(therapy_effect_description)){
            setTextData(mTvEffectDes,therapy_effect_description,mIvEffect);
        }
        // Summary codes 1 to 4 map to the same four labels as the effect events in
        // onEventMainThread(BloodChooseDate). Code 1 hides the description and 2 shows it; 3 and 4
        // leave it as setTextData set it. Any other code leaves mEffect unchanged.
        if (therapy_effect_summary==1) {
            mEffect = 1;
            setTextData(mTvEffect,"痊愈",mIvEffect);
            mTvEffectDes.setVisibility(View.GONE);
        } else if (therapy_effect_summary==2) {
            mEffect = 2;
            setTextData(mTvEffect,"好转",mIvEffect);
            mTvEffectDes.setVisibility(View.VISIBLE);
        } else if (therapy_effect_summary==3) {
            mEffect = 3;
            setTextData(mTvEffect,"转其他医院门诊",mIvEffect);
        } else if (therapy_effect_summary==4) {
            mEffect = 4;
            setTextData(mTvEffect,"转住院",mIvEffect);
        }

        mLiver = mChangeInfos.getLiver_function();
        mKidney = mChangeInfos.getRenal_function();

        // Both calls must run after mLiver and mKidney are read above, because they parse those
        // fields.
        setLiverShow();
        setKidneyShow();

        // When the record has pictures, the grid adapter is attached here and the grid is sized to
        // its rows. isFirst is also cleared so that later picture additions only notify the
        // adapter.
        if (viewsShow.size() > 0) {
            mGvImage.setAdapter(mOutPatientAdapter);
            setListViewHeightBasedOnChildren(mGvImage);
            isFirst = false;
            mGvImage.setVisibility(View.VISIBLE);
            mIvAdd.setVisibility(View.GONE);
            mTvPic.setVisibility(View.GONE);
        }
    }

    private void creatViewByList() {
        createAddButton(mLlContainer);

    }

    private void createView1(Uri url) {
        int childCount = mLlContainer.getChildCount();
        if (isFirst) {
            mLlContainer.removeViewAt(childCount - 1);
        }
        childCount = mLlContainer.getChildCount();
        int maxChildChount = childCount % 3;
        if (linearLayout != null && (linearLayout.getChildCount() % 3 != 0 || llCount % 3 != 0)) {
            if (!isFirst) {
                linearLayout.removeViewAt(linearLayout.getChildCount() - 1);
            }

            ImageView imageView = new ImageView(this);
            imageView.setImageURI(url);
            imageView.setMaxWidth(CommonUtils.getDimens(R.dimen.view_size));
            imageView.setMinimumWidth(CommonUtils.getDimens(R.dimen.view_size));
            imageView.setMaxHeight(CommonUtils.getDimens(R.dimen.view_size));
            imageView.setMinimumHeight(CommonUtils.getDimens(R.dimen.view_size));
            LayoutParams params = new LayoutParams(CommonUtils.getDimens(R.dimen.view_size), CommonUtils.getDimens(R.dimen.view_size), 1);
            params.setMargins(CommonUtils.getDimens(R.dimen.head_height), 0, 0, 0);
            imageView.setLayoutParams(params);
            linearLayout.addView(imageView);
            // 每行三个，满了另起一行
            if (linearLayout.getChildCount() % 3 == 0) {
                linearLayout = new LinearLayout(this);
                LayoutParams params2new = new LayoutParams(MATCH_PARENT, CommonUtils.getDimens(R.dimen.view_size), 1);
                params2new.setMargins(0, 30, 0, 0);
                linearLayout.setLayoutParams(params2new);
                linearLayout.setHorizontalGravity(Gravity.NO_GRAVITY);
                createAddButton(linearLayout);
                mLlContainer.addView(linearLayout);
            } else {
                createAddButton(linearLayout);
            }
        } else {
            linearLayout = new LinearLayout(this);
            LayoutParams params1 = new LayoutParams(MATCH_PARENT, CommonUtils.getDimens(R.dimen.view_size), 1);
            linearLayout.setLayoutParams(params1);
            linearLayout.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
            final ImageView imageView = new ImageView(this);
            imageView.setImageURI(url);
            imageView.setMaxWidth(CommonUtils.getDimens(R.dimen.margin_80));
            imageView.setMinimumWidth(CommonUtils.getDimens(R.dimen.margin_80));
            imageView.setMaxHeight(CommonUtils.getDimens(R.dimen.margin_80));
            imageView.setMinimumHeight(CommonUtils.getDimens(R.dimen.margin_80
            ));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

            LayoutParams params = new LayoutParams(CommonUtils.getDimens(R.dimen.view_size), CommonUtils.getDimens(R.dimen.view_size), 1);
            params.setMargins(CommonUtils.getDimens(R.dimen.head_height), 0, 0, 0);
            imageView.setLayoutParams(params);
            linearLayout.addView(imageView);

            Log.e("aa", linearLayout.getChildCount() + "");
            mLlContainer.addView(linearLayout);

            SystemClock.sleep(1000);
            int width = imageView.getWidth();
            Log.e("width = ", width + "");
            int childCount1 = mLlContainer.getChildCount();

            createAddButton(linearLayout);
        }

        llCount++;
    }

    private void createAddButton(LinearLayout linearLayout) {
        ImageView imageView2 = new ImageView(this);
        imageView2.setImageDrawable(getResources().getDrawable(R.drawable.add_hospital));
        imageView2.setMaxWidth(CommonUtils.getDimens(R.dimen.view_size));
        imageView2.setMinimumWidth(CommonUtils.getDimens(R.dimen.view_size));
        imageView2.setMaxHeight(CommonUtils.getDimens(R.dimen.view_size));
        imageView2.setMinimumHeight(CommonUtils.getDimens(R.dimen.view_size));
        LayoutParams params1 = new LayoutParams(CommonUtils.getDimens(R.dimen.view_size), CommonUtils.getDimens(R.dimen.view_size), 1);
        params1.setMargins(CommonUtils.getDimens(R.dimen.head_height), 0, 0, 0);
        imageView2.setLayoutParams(params1);
        imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetHeadIcon icon = new GetHeadIcon(CreateOutPatientActivity.this);

                icon.show();
            }
        });

        linearLayout.addView(imageView2);
    }

    /**
     * Routes every registered click, but only while mIsAllCanClick is set. Editor screens receive
     * the field's current value under the extra key 荤素均衡, unless that value is empty or the 未填写
     * placeholder, together with a drug_source_type that names the field.
     */
    @Override
    public void onClick(View v) {
        if (mIsAllCanClick) {
            switch (v.getId()) {
                case R.id.iv_add_path:
                    GetHeadIcon icon = new GetHeadIcon(this);
                    icon.show();
                    break;
                case R.id.rv_community_clinic:
                    // The COMMUNITY_DIAGNOSE_HOSPITAL case in onEventMainThread(BloodChooseDate)
                    // is what writes a hospital name into mTvHospital.
                    Intent intent1 = new Intent(this, EatDialogActivity.class);
                    intent1.putExtra("drug_source_type", OtherConstants.COMMUNITY_DIAGNOSE_HOSPITAL);
                    String hospital = mTvHospital.getText().toString().trim();
                    if (!TextUtils.isEmpty(hospital)&&!TextUtils.equals("未填写",hospital)) {
                        intent1.putExtra("荤素均衡", hospital);
                    }
                    startActivity(intent1);
                    break;
                case R.id.title_img_back:
                    finish();
                    break;
                case R.id.title_entry:
                    // Positions the edit-menu dialog with explicit x and y offsets derived from
                    // the screen size. On a 1080 by 1920 display, x is 540 minus margin_48 and y
                    // is the negative of 960 minus margin_100. The DELETE_OR_SAVE case in
                    // onEventMainThread(BloodChooseDate) acts on the 保存 and 删除 choices.
                    WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
                    int width = wm.getDefaultDisplay().getWidth();
                    int height = wm.getDefaultDisplay().getHeight();
                    DeleteOrChangeDialog editDialog = new DeleteOrChangeDialog(this, R.style.dialogDelete);
                    Window window = editDialog.getWindow();
                    WindowManager.LayoutParams lp = new WindowManager.LayoutParams();

                    lp.x = width / 2 - CommonUtils.getDimens(R.dimen.margin_48);

                    lp.y = -(height / 2 - CommonUtils.getDimens(R.dimen.margin_100));
                    window.setAttributes(lp);

                    editDialog.setCanceledOnTouchOutside(true);
                    editDialog.show();
                    break;
                case R.id.rv_blood_pressure:
                    DiagnoseBloodPressureDialog dialog1 = new DiagnoseBloodPressureDialog(this);
                    dialog1.show();
                    break;
                case R.id.rv_hospital_area:
                    Intent areaIntent = new Intent(CreateOutPatientActivity.this, ProvinceActivity.class);
                    startActivity(areaIntent);
                    break;
                // Without a drug check result this shows a prompt; once a result exists, the tap
                // does nothing here.
                case R.id.rv_drug_remark:
                case R.id.tv_click:
                    if (testReformContainer==null){
                        ToastUtil.showToast("请进行重整详情");
                    }
                    break;
                case R.id.rv_diagnose_pic:
                    // The picture screen receives the current list.
                    // onEventMainThread(PictureEntity) later replaces viewsShow with whatever list
                    // an event carries.
                    Intent intent11 = new Intent(this, AddPictureActivity45.class);
                    intent11.putStringArrayListExtra("medical_pic_big", viewsShow);
                    startActivity(intent11);
                    break;
                case R.id.rv_dispose:
                    // Opens the effect dialog preset with the current effect code and any
                    // description text already shown.
                    SetCurrentSituationDialog dialog = new SetCurrentSituationDialog(this);
                    dialog.setStyle(OtherConstants.CURE_RESULT);
                    if (mEffect!=-1)
                    dialog.setState(mEffect);
                    String trim = mTvEffectDes.getText().toString().trim();
                    if (!TextUtils.isEmpty(trim)){
                        dialog.setStringState(trim);
                    }
                    dialog.show();

                    break;
                case R.id.rv_diagnose_time:
                    // Opens the date picker positioned at mCurrentTime.
                    customDatePicker.show(mCurrentTime);
                    break;
                case R.id.rv_diagnose_doctor:
                    Intent intent2 = new Intent(this, EatDialogActivity.class);
                    intent2.putExtra("drug_source_type", OtherConstants.HOSPITAL_DEPARTMENT);
                    String diagnose = mTvDiagnoseDoctor.getText().toString().trim();
                    if (!TextUtils.isEmpty(diagnose)&&!TextUtils.equals("未填写",diagnose)) {
                        intent2.putExtra("荤素均衡", diagnose);
                    }
                    startActivity(intent2);
                    break;
                case R.id.rv_main_suit:
                case R.id.tv_main_suit_des:
                    Intent intent3 = new Intent(this, EatDialogActivity.class);
                    intent3.putExtra("drug_source_type", OtherConstants.COMMUNITY_DIAGNOSE_MAIN_SUIT);
                    String doctor = mTvMainSuitDes.getText().toString().trim();
                    if (!TextUtils.isEmpty(doctor)&&!TextUtils.equals("未填写",doctor)) {
                        intent3.putExtra("荤素均衡", doctor);
                    }
                    startActivity(intent3);
                    break;
                case R.id.ll_check:
                    // The check screen receives the other-results text (unless it is empty or 无),
                    // plus the raw liver and kidney strings when they are set.
                    Intent intent4 = new Intent(this, CheckHospitalActivity.class);

                    String des = mTvCheckDes.getText().toString().trim();
                    if (!TextUtils.isEmpty(des)&&!TextUtils.equals("无",des)) {
                        intent4.putExtra("is_change_data", des);
                    }
                    if (!TextUtils.isEmpty(mLiver)) {
                        intent4.putExtra("check_liver", mLiver);
                    }
                    if (!TextUtils.isEmpty(mKidney)) {
                        intent4.putExtra("check_kidney", mKidney);
                    }
                    startActivity(intent4);
                    break;
                case R.id.ll_tentative_diagnose:

                    Intent intent5 = new Intent(this, SelfJudgementActivity.class);
                    // Passes the raw comma-separated diagnoses, not the numbered display text.
                    if (!TextUtils.isEmpty(mDiagnose)) {
                        intent5.putExtra("is_change_data", mDiagnose);
                    }
                    startActivity(intent5);
                    break;
                case R.id.rv_usage_drug:
                    // Opens the drug editor only while there are no drugs; once drugs exist, the
                    // list rows do this.
                    if (infos.size()==0) {
                        Intent intent = new Intent(CreateOutPatientActivity.this, ListSelfUsageOfDrugActivity.class);
                        intent.putExtra("drug_source_type", OtherConstants.DRUG_SOURCE_TYPE2);
                        if (!TextUtils.isEmpty(mCreateTime)) {
                            intent.putExtra("take_drug_time", mCreateTime);
                        }
                        startActivity(intent);
                    }
                    break;
                case R.id.title_new:
                    // Same save path as the 保存 choice in the edit menu.
                    saveOrCreate();

                    break;
            }
        }

    }


    /**
     * Validates the form and submits it. The checks run in a fixed order, and the first failure
     * shows a toast and stops: visit date, drug start date against visit date, hospital, city,
     * province, diagnosis. When all pass, the record is filled from the views and fields and sent
     * through one of two JsonBean calls chosen by mReCheck.
     */
    private void saveOrCreate() {
        String diagnoseTime = mTvDiagnoseTime.getText().toString().trim();
        // mainSuit holds the hospital name text, which the third check and setHospital_name use.
        String mainSuit = mTvHospital.getText().toString().trim();
        if (TextUtils.equals("未填写",diagnoseTime) || TextUtils.isEmpty(diagnoseTime)) {
            Toast toast = Toast.makeText(this, "请填写就诊时间", Toast.LENGTH_SHORT);
            toast.show();
        } else if (!TextUtils.isEmpty(mTakeDrugTime)&&CommonUtils.compare_date(mCreateTime,mTakeDrugTime)==2){
            ToastUtil.showToast("服药开始时间在就诊时间之前");
        } else if (TextUtils.equals("未填写",mainSuit) || TextUtils.isEmpty(mainSuit)) {
            Toast toast = Toast.makeText(this, "请填写住院医院", Toast.LENGTH_SHORT);
            toast.show();
        } else if (mCityId==0||mCityId==-1) {
            ToastUtil.showToast("请填就诊地区");
        } else if (mProvinceId==0||mProvinceId==-1) {
            ToastUtil.showToast("请填就诊地区");
        } else if (TextUtils.equals("未填写",mDiagnose) || TextUtils.isEmpty(mDiagnose)) {
            Toast.makeText(this, "请填写就诊诊断", Toast.LENGTH_SHORT).show();
        } else {
            HospitalClinic clinic;

            // An edit reuses the loaded object, so server fields that are not on the form are sent
            // back unchanged. A new record, or one whose load never succeeded, starts from a blank
            // HospitalClinic.
            if (!isFirst && mChangeInfos != null) {
                clinic = mChangeInfos;
            } else {
                clinic = new HospitalClinic();

            }
            clinic.setPage_name("医院门诊");
            mRvLoad.setVisibility(View.VISIBLE);
            CommonUtils.setRotateAnimation(mIvLoad);


            // The user id comes from preferences, and -1 is sent when none is stored.
            int userId = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
            clinic.setUser_id(userId);
            clinic.setDiagnosis_date(diagnoseTime);
            clinic.setHospital_name(mainSuit);
            clinic.setDiagnosis(mDiagnose);

            String diagnose = mTvDiagnoseDoctor.getText().toString().trim();
            if (!TextUtils.isEmpty(diagnose))
                clinic.setHospital_department(diagnose);
            String effect = mTvMainSuitDes.getText().toString().trim();
            if (!TextUtils.isEmpty(effect))
                clinic.setConsult_main_suit(effect);
            // 0 means no effect was chosen, so the summary keeps whatever value the object already
            // had.
            if (mEffect!=0) {
                clinic.setTherapy_effect_summary(mEffect);
            }
            String trim1 = mTvEffectDes.getText().toString().trim();
            if (!TextUtils.isEmpty(trim1))
                clinic.setTherapy_effect_description(trim1);
            clinic.setDrugUsageList(infos);
            if (mCityId != -1&&mCityId!=0) {
                clinic.setCity_id(mCityId);
            }
            if (mCountyId != -1&&mCountyId!=0) {
                clinic.setDistrict_id(mCountyId);
            }if (mProvinceId != -1&&mProvinceId!=0) {
                clinic.setProvince_id(mProvinceId);
            }

            // Turns the shown "name : value" lines back into JSON pairs. Splitting on ":" keeps
            // the spaces around it, so "A : 1" becomes name "A " and value " 1". A line without
            // ":" throws ArrayIndexOutOfBoundsException. The text 无 saves an empty string, and an
            // empty text leaves the field as it was.
            String trim = mTvCheckDes.getText().toString().trim();

            if (!TextUtils.isEmpty(trim)) {
                if (!TextUtils.equals("无",trim)) {

                    String[] split = trim.split("\r\n");
                    ArrayList<DiagloseCheckEntity> diagloseCheckEntities = new ArrayList<>();
                    for (int i = 0; i < split.length; i++) {
                        String s = split[i];

                        DiagloseCheckEntity diagloseCheckEntity = new DiagloseCheckEntity();
                        String[] split1 = s.split(":");
                        diagloseCheckEntity.setName(split1[0]);
                        diagloseCheckEntity.setValue(split1[1]);
                        diagloseCheckEntities.add(diagloseCheckEntity);

                    }
                    Gson gson = new Gson();
                    String s = gson.toJson(diagloseCheckEntities);
                    clinic.setOther_test_index(s);
                }else{
                    clinic.setOther_test_index("");
                }
            }
            // Empty liver or kidney data is sent as eight or twelve empty comma-separated fields.
            // These are the same strings that setLiverShow and setKidneyShow treat as no data.
            if (!TextUtils.isEmpty(mLiver))
                clinic.setLiver_function(mLiver);
            else {
                clinic.setLiver_function(",,,,,,,");
            }
            if (!TextUtils.isEmpty(mKidney))
                clinic.setRenal_function(mKidney);
            else {
                clinic.setRenal_function(",,,,,,,,,,,");
            }
            // One listener handles both submit calls. Success and failure both re-enable taps and
            // stop the spinner. An errorCode of 0 shows a toast and closes the screen; any other
            // code shows the server message.
            final JsonBean jsonBean = new JsonBean();
            JsonBean jsonBean1 = new JsonBean();
            jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                @Override
                public void isSuccess(String response) {

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mIsAllCanClick=true;
                            mIvLoad.clearAnimation();
                            mIvLoad.setVisibility(View.GONE);
                        }
                    });
                    // On API 19 and below, the response is read as a generic fastjson map, and its
                    // message value is parsed again as JSON to get errorCode and errorMessage.
                    // Newer versions parse the response straight into SavedInhospitalEntity.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                        final Map<String, Object> map = JSON.parseObject(response);
                        Object message = map.get("message");
                        String s1 = message.toString();
                        final Map<String, Object> map1 = JSON.parseObject(s1);
                        Object errorCode = map1.get("errorCode");
                        final int i = Integer.parseInt(errorCode.toString());
                        if (i == 0) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.showToast("保存成功");
                                    LogUtil.e("errorCode  ", i + "");
                                    finish();
                                }
                            });
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mIsAllCanClick=true;
                                    Object errorMessage = map1.get("errorMessage");
                                    ToastUtil.showToast(errorMessage.toString());
                                }
                            });
                        }
                    } else {
                        final SavedInhospitalEntity savedInhospitalEntity = GsonUtil.parseJsonToBean(response, SavedInhospitalEntity.class);
                        final int errorCode1 = savedInhospitalEntity.getErrorCode();
                        if (errorCode1 == 0) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mIsAllCanClick=true;
                                    ToastUtil.showToast("保存成功");
                                    finish();
                                }
                            });

                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mIsAllCanClick=true;
                                    ToastUtil.showToast(savedInhospitalEntity.getErrorMessage());
                                    LogUtil.e("getErrorMessage = ", savedInhospitalEntity.getErrorMessage());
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
                            mIsAllCanClick=true;
                            ToastUtil.showToast(error);
                            mIvLoad.clearAnimation();
                            mIvLoad.setVisibility(View.GONE);
                            mLlContent.setVisibility(View.VISIBLE);
                        }
                    });

                }
            });
            // Reverses the load-time URL rewriting. The base and tag markers are stripped; entries
            // that carried IMAGE_APP go through addAppImageUrl, and all others, including local
            // file paths, go through addWebUrl. The results are joined with commas in grid order.
            if (viewsShow.size() > 0) {
                String picture = "";
                for (int i = 0; i < viewsShow.size(); i++) {

                    String substring = viewsShow.get(i).replace(Constant.DOWNLOAD_URL_B,"")
                            .replace(Constant.IMAGE_APP,"").replace(Constant.IMAGE_WEB,"");
                    if (viewsShow.get(i).contains(Constant.IMAGE_APP)){
                        substring = CommonUtils.addAppImageUrl(substring);
                    }else {
                        substring = CommonUtils.addWebUrl(substring);
                    }

										if (i == 0) {
										    picture = substring;
										} else {
										    picture = picture + "," + substring;
										}


                }
                clinic.setImg_urls(picture);

                // Taps are blocked before submitting, and this branch submits on the calling
                // thread.
                mIsAllCanClick = false;

                    // With mReCheck set, the check-aware call sends the three detail diffs, the
                    // mode value 2 and mIsCreate. Otherwise only the clinic and infos are sent.
                    if (mReCheck){
                        jsonBean.saveOrMordifyHospitalClinic(clinic,2,mUpdateListDetail,mCreateListDetail,mDeleteListDetail,
                                mIsCreate);
                    }else {
                        jsonBean.saveOrMordifyHospitalClinicOriginal(clinic,infos);
                    }

            } else {
                // Without pictures, the submit runs on a worker thread, and img_urls is cleared so
                // that an edit which removed every picture clears them on the server too.
                final HospitalClinic finalClinic = clinic;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        mIsAllCanClick = false;
                        if (viewsShow.size() == 0) {

                            finalClinic.setImg_urls("");//为了更新重新赋值为空
                        }
                        if (mReCheck){
                            jsonBean.saveOrMordifyHospitalClinic(finalClinic,2,mUpdateListDetail,mCreateListDetail,
                                    mDeleteListDetail,mIsCreate);
                        }else {
                            jsonBean.saveOrMordifyHospitalClinicOriginal(finalClinic,infos);
                        }
                    }
                }).start();
            }
        }
    }


    /**
     * Replaces the picture list with the one carried by the event and rebuilds the grid adapter
     * around it. The new adapter re-registers the scroll listener, and the grid height is
     * recomputed for the new count. The placeholder text shows only when the list is empty.
     */
    public void onEventMainThread(PictureEntity entity) {
        viewsShow = entity.getImageUrls();
        mOutPatientAdapter = new OutPatientAdapter(mGvImage);
        mGvImage.setAdapter(mOutPatientAdapter);
        setListViewHeightBasedOnChildren(mGvImage);
        mGvImage.setVisibility(View.VISIBLE);
        if (viewsShow.size() > 0) {
            mTvPic.setVisibility(View.GONE);
        } else {
            mTvPic.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request codes 222 and 223 gate the camera and the album. When permission is granted the
        // matching picker opens at once; otherwise a toast reports the denial.
        switch (requestCode) {
            case 222:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.showToast("相机权限ok");
                    invokeCamera();
                } else {
                    Toast.makeText(this, "很遗憾你把相机权限禁用了。请务必开启相机权限享受我们提供的服务吧。", Toast.LENGTH_SHORT).show();
                }
                break;
            case 223:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    invokeAlbum();
                } else {
                    Toast.makeText(this, "很遗憾你把相机权限禁用了。请务必开启相机权限享受我们提供的服务吧。", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    private void invokeCamera() {
        if (currentapiVersion >= 24) {
            CropImageUtils.getInstance().takePhoto(this);
        } else {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File temp = new File(Environment.getExternalStorageDirectory(), "temp1.jpg");
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(temp));
            startActivityForResult(cameraIntent, PHOTOHRAPH);
        }
    }

    /**
     * Uses the same API 24 split as invokeCamera. From API 24 the helper opens the album; below
     * it, the pick goes through the media store and the path is read back under PHOTOZOOM.
     */
    private void invokeAlbum() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            CropImageUtils.getInstance().openAlbum(this);
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_UNSPECIFIED);
            startActivityForResult(intent, PHOTOZOOM);
        }

    }

    /**
     * Turns camera, album and crop results into entries of viewsShow. Every non-cancelled result,
     * whatever its request code, is also handed to CropImageUtils, whose callbacks add the file
     * they produce through dealwithPath.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode != NONE) {
            if (requestCode == PHOTOHRAPH) {

                // Reads the capture back from temp1.jpg and rewrites it to the same file as JPEG
                // at quality 75. If the file cannot be decoded, the method returns early, so the
                // super call and the helper are not reached for that result.
                picture = new File(Environment.getExternalStorageDirectory() + "/temp1.jpg");
                Bitmap bitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/temp1.jpg");
                if (bitmap == null) {
                    return;
                }
                FileOutputStream out;
                try {
                    out = new FileOutputStream(picture);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 75, out);
                    Uri.fromFile(picture);
                    viewsShow.add(picture.toString());

                    out.flush(); //刷新流数据
                    out.close();//关闭流
                    // The first picture attaches the adapter and clears isFirst; later pictures
                    // only notify it. The grid is resized in both cases.
                    if (isFirst) {
                        mGvImage.setAdapter(mOutPatientAdapter);
                        isFirst = false;
                        setListViewHeightBasedOnChildren(mGvImage);
                    } else {
                        mOutPatientAdapter.notifyDataSetChanged();
                        setListViewHeightBasedOnChildren(mGvImage);
                    }
                    mGvImage.setVisibility(View.VISIBLE);
                    mIvAdd.setVisibility(View.GONE);

                    count++;
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (requestCode == PHOTOZOOM) {
                // Resolves the picked Uri to a file path through the DATA column, then saves a
                // JPEG copy under a timestamped ph_temp_ name so that each pick gets its own file.
                Uri uri = data.getData();// 获得uri地址
                Cursor cursor = getContentResolver().query(uri, null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    String document_id = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));

                    //外存卡
                    File file = new File(Environment.getExternalStorageDirectory() + "/ph_temp_" + System.currentTimeMillis() + ".jpg");
                    if (file.exists()) {
                        file.delete();
                    }

                    Bitmap bitmap = BitmapFactory.decodeFile(document_id);
                    FileOutputStream out;
                    try {
                        out = new FileOutputStream(file);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 75, out);
                        Uri.fromFile(file);
                        viewsShow.add(file.toString());
                        out.flush(); //刷新流数据
                        out.close();//关闭流
                        if (isFirst) {
                            mGvImage.setAdapter(mOutPatientAdapter);
                            isFirst = false;
                            setListViewHeightBasedOnChildren(mGvImage);
                        } else {
                            mOutPatientAdapter.notifyDataSetChanged();
                            setListViewHeightBasedOnChildren(mGvImage);
                        }
                        mIvDiagnosePic.setVisibility(View.GONE);
                        mTvPic.setVisibility(View.GONE);
                        mGvImage.setVisibility(View.VISIBLE);
                        mIvAdd.setVisibility(View.GONE);

                        count++;
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Crop results carry the bitmap in the extras because startPhotoZoom requests
            // return-data.
            if (requestCode == PHOTORESOULT) {
                dealWithPic(data);
            }
            super.onActivityResult(requestCode, resultCode, data);
            CropImageUtils.getInstance().onActivityResult(this, requestCode, resultCode, data, new CropImageUtils.OnResultListener() {
                @Override
                public void takePhotoFinish(String path) {
                    File file1 = new File(path);
                    dealwithPath(file1);
                }

                @Override
                public void selectPictureFinish(String path) {
                    File file1 = new File(path);
                    dealwithPath(file1);
                }

                @Override
                public void cropPictureFinish(String path) {
                    File file1 = new File(path);
                    dealwithPath(file1);
                }
            });
        }


    }

    /**
     * Writes the cropped bitmap from the extras to a timestamped JPEG and adds it like any other
     * picture. If there are no extras, nothing happens.
     */
    private void dealWithPic(Intent data) {
        Bundle extras = data.getExtras();
        if (extras != null) {
            Bitmap photo = extras.getParcelable("data");
            //外存卡
            File myCaptureFile = new File(Environment.getExternalStorageDirectory() + "/ph_temp_" + System.currentTimeMillis() + ".jpg");
            if (myCaptureFile.exists()) {
                myCaptureFile.delete();
            }
            FileOutputStream out;
            try {
                out = new FileOutputStream(myCaptureFile);
                photo.compress(Bitmap.CompressFormat.JPEG, 75, out);
                Uri.fromFile(myCaptureFile); //将 File 转换为 Uri 对象
                out.flush(); //刷新流数据
                out.close();//关闭流
                dealwithPath(myCaptureFile);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Appends one local picture path and refreshes the grid. The first call attaches the adapter
     * and clears isFirst; later calls resize the grid and notify the adapter. The placeholder
     * icon, the placeholder text and the add button are hidden.
     */
    private void dealwithPath(File file1) {
        viewsShow.add(file1.toString());
        Bitmap bitmap = BitmapFactory.decodeFile(file1.toString());
        if (isFirst) {
            mGvImage.setAdapter(mOutPatientAdapter);
            isFirst = false;
            setListViewHeightBasedOnChildren(mGvImage);
        } else {

            setListViewHeightBasedOnChildren(mGvImage);
            mOutPatientAdapter.notifyDataSetChanged();
        }

        mIvDiagnosePic.setVisibility(View.GONE);
        mTvPic.setVisibility(View.GONE);
        mGvImage.setVisibility(View.VISIBLE);
        mIvAdd.setVisibility(View.GONE);

        count++;
    }

    /**
     * Starts the crop intent for a square crop of hospital_image_size pixels per side and asks for
     * the bitmap back in the result, which onActivityResult handles under PHOTORESOULT.
     */
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 设置裁剪
        intent.putExtra("crop", "true");

        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);

        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", CommonUtils.getDimens(R.dimen.hospital_image_size));
        intent.putExtra("outputY", CommonUtils.getDimens(R.dimen.hospital_image_size));
        intent.putExtra("return-data", true);
        intent.putExtra("url", uri);
        startActivityForResult(intent, PHOTORESOULT);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so that events stop reaching a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shows the drug rows. The first call creates DrugInfosAdapter and attaches it to mLvDrugInfo;
     * later calls only notify it, because the adapter reads infos on every call. The usage icon is
     * hidden every time.
     */
    private void setDrugList() {
        mIvUsageDrug.setVisibility(View.GONE);
        if (adapter == null) {
            adapter = new DrugInfosAdapter();

            mLvDrugInfo.setAdapter(adapter);
            mTvUsageDrug.setVisibility(View.GONE);
            mLvDrugInfo.setDividerHeight(0);
        } else {
            adapter.notifyDataSetChanged();
            mLvDrugInfo.setDividerHeight(0);
        }
    }

    /**
     * Applies an area chosen on the province screen. The ids are stored for saving, and the three
     * names are shown separated by two spaces.
     */
    public void onEventMainThread(AreaEntity areaEntity) {
        this.areaEntity = areaEntity;
        mCityId = areaEntity.getCityId();
        mProvinceId = areaEntity.getProvinceId();
        mCountyId = areaEntity.getCountyId();
        String provinceName = areaEntity.getProvinceName();
        String cityName = areaEntity.getCityName();
        String countyName = areaEntity.getCountyName();
        String s = provinceName+"  "+cityName+"  "+countyName;
        setTextData(mTvHospitalArea,s,mIvHospitalArea);
    }

    /**
     * Handles the values returned by dialogs and editor screens, keyed by style. Styles 1 to 4 set
     * the treatment effect with the same labels as setChangeInfos. The other cases update the
     * field whose constant they match, with the value carried in getTime.
     */
    public void onEventMainThread(BloodChooseDate date) {
        if (date != null) {
            int dateStyle = date.getStyle();
            if (dateStyle==1) {
                mEffect = 1;
                setTextData(mTvEffect,"痊愈",mIvEffect);
                mTvEffectDes.setVisibility(View.GONE);
                setTextData(mTvEffectDes,date.getTime(),mIvEffect);
            } else if (dateStyle==2) {
                mEffect = 2;
                setTextData(mTvEffect,"好转",mIvEffect);
                mTvEffectDes.setVisibility(View.VISIBLE);
                setTextData(mTvEffectDes,date.getTime(),mIvEffect);
            }else if (dateStyle==3) {
                mEffect = 3;
                setTextData(mTvEffect,"转其他医院门诊",mIvEffect);
                setTextData(mTvEffectDes,date.getTime(),mIvEffect);
            }else if (dateStyle==4) {
                mEffect = 4;
                setTextData(mTvEffect,"转住院",mIvEffect);
                setTextData(mTvEffectDes,date.getTime(),mIvEffect);
            }
            else {
                switch (dateStyle) {
                    case 21: {

                        String des="";
                        // Style 21 carries the comma-separated diagnoses. They are numbered one
                        // per line as in setChangeInfos, and setDiagnoseToCheck then copies them
                        // into a drug's cause and starts a drug check.
                        mDiagnose = date.getTime();
                        if (!TextUtils.isEmpty(mDiagnose)) {
                            String[] split = mDiagnose.split(",");
                            for (int i = 0; i < split.length; i++) {
                                if (i == 0) {
                                    des = "1. " + split[i];
                                } else {
                                    des +=  "\r\n" + (i + 1) + ". " + split[i];
                                }
                            }

                            setTextData(mTvTentativeDiagnoseDes, des, mIvTentativeDiagnose);
                            mTvTentativeDiagnose.setVisibility(View.GONE);

                            //设置诊断同步到检查报告
                            setDiagnoseToCheck();
                        }
                    }
                    break;
                    case OtherConstants.COMMUNITY_DIAGNOSE_HOSPITAL:
                        setTextData(mTvHospital,date.getTime(),mIvCommunityClinic);
                        break;
                    case OtherConstants.COMMUNITY_DIAGNOSE_MAIN_SUIT:
                        setTextData(mTvMainSuitDes,date.getTime(),mIvMainSuit);
                        mTvMainSuit.setVisibility(View.GONE);
                        break;
                    // Style 99 sets the visit date directly from the carried text.
                    case 99: {
                        mCreateTime = date.getTime();

                        setTextData(mTvDiagnoseTime,mCreateTime,mIvDiagnoseTime);
                    }
                    break;
                    // Shows the check block with the carried other-results text and hides the
                    // check label.
                    case OtherConstants.COMMUNITY_DIAGNOSE_CHECK_OTHER: {
                        mLlCheckShow.setVisibility(View.VISIBLE);
                        mTvCheck.setVisibility(View.GONE);
                        mLlOther.setVisibility(View.VISIBLE);
                        setTextData(mTvCheckDes,date.getTime(),mIvCheck);
                    }
                    break;
                    case OtherConstants.HOSPITAL_DEPARTMENT:
                        setTextData(mTvDiagnoseDoctor,date.getTime(),mIvDiagnoseDoctor);
                        break;
                    // Stores the raw liver string and rebuilds its display; the kidney case below
                    // does the same for mKidney.
                    case OtherConstants.HOSPITAL_CLINIC_LIVER: {

                        mLlCheckShow.setVisibility(View.VISIBLE);
                        mLiver = date.getTime();
                        if (ExitApplication.isDebug)
                        LogUtil.e("mLiver = ",mLiver);

                        mLiverShow = "";
                        setLiverShow();
                    }
                    break;
                    case OtherConstants.HOSPITAL_CLINIC_KIDNEY:

                        mLlCheckShow.setVisibility(View.VISIBLE);
                        mKidney = date.getTime();
                        setKidneyShow();
                        break;
                    // Result of the edit menu: 保存 saves, and 删除 asks for confirmation before
                    // deleting.
                    case OtherConstants.DELETE_OR_SAVE:
                        String isSave = date.getTime();
                        if (TextUtils.equals("保存", isSave)) {
                            saveOrCreate();
                        } else if (TextUtils.equals("删除", isSave)) {
                            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                            builder.setMessage("确定删除吗？");
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    deleteInfo();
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
                    default:
                        break;

                }
            }
        }
    }

    /**
     * Deletes the loaded record by its id; if no record is loaded, only a toast is shown. Success
     * shows a toast and closes the screen, and a server error shows its message.
     */
    private void deleteInfo() {
        JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String response) {
                CheckDrugEntity checkDrugEntity = GsonUtil.parseJsonToBean(response, CheckDrugEntity.class);
                int errorCode = checkDrugEntity.getErrorCode();
                if (errorCode == 0) {
                    ToastUtil.showToast("删除成功");
                    finish();
                } else {
                    ToastUtil.showToast(checkDrugEntity.getErrorMessage());
                }
            }

            @Override
            public void isFailure(String error) {
                ToastUtil.showToast("网络请求失败");
            }
        });
        if (mChangeInfos!=null){
            jsonBean.deleteInfo(mChangeInfos.getId(),2,"/hospitalClinic/deleteInfo.action");
        }else {
            ToastUtil.showToast("没找到资源");
        }
    }

    /**
     * Rebuilds mLiverShow from the eight comma-separated fields of mLiver and shows it. The two
     * all-empty strings hide the liver block. Otherwise each field is parsed as a float, and each
     * non-zero field adds a "name : value unit" line in slot order.
     */
    private void setLiverShow() {

        mLiverShow = "";
        mLlCheckShow.setVisibility(View.VISIBLE);
        boolean liver = TextUtils.equals(",,,,,,,", mLiver);
        if (liver) {
            mTvLiverShow.setVisibility(View.GONE);
            mTvLiverName.setVisibility(View.GONE);
            mLlLiver.setVisibility(View.GONE);

        } else if (TextUtils.equals(",,,,,,,,", mLiver)) {
            mTvLiverShow.setVisibility(View.GONE);
            mTvLiverName.setVisibility(View.GONE);
            mLlLiver.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(mLiver)) {
            mLiverShow = "";
            mLlLiver.setVisibility(View.VISIBLE);

            LogUtil.e("mLiver", mLiver);
            // Empty fields become "0" and are skipped, and a value such as "65" is shown as "65.0"
            // after the float round trip. For example, "65,,40" yields the TP line and then the
            // Alb line. String.split drops trailing empty fields, and a non-numeric field throws
            // NumberFormatException.
            String[] split = mLiver.split(",");
            for (int i = 0; i < split.length; i++) {
                String s = split[i];
                if (!TextUtils.isEmpty(s)) {
                    if (TextUtils.equals("0", s)) {
                        s = "0";
                    } else {
                        float data = Float.parseFloat(s);
                        s = data + "";
                    }
                } else {
                    s = "0";
                }

                switch (i) {
                    case 0:
                        if (!TextUtils.isEmpty(s)) {
                            if (!TextUtils.equals("0", s)) {
                                if (TextUtils.isEmpty(mLiverShow)) {
                                    mLiverShow += "总蛋白（TP） : " + s + "  g/L";
                                } else {
                                    mLiverShow += "\r\n总蛋白（TP） : " + s + "  g/L";
                                }
                            }
                        }
                        break;
                    case 1:
                        if (!TextUtils.isEmpty(s)) {
                            if (!TextUtils.equals("0", s)) {
                                if (TextUtils.isEmpty(mLiverShow)) {
                                    mLiverShow = "球蛋白（G） : " + s + "  g/L";
                                } else {
                                    mLiverShow += "\r\n球蛋白（G） : " + s + "  g/L";
                                }
                            }
                        }
                        break;
                    case 2:
                        if (!TextUtils.isEmpty(s)) {
                            if (!TextUtils.equals("0", s)) {
                                if (TextUtils.isEmpty(mLiverShow)) {
                                    mLiverShow = "白蛋白（Alb） : " + s + "  g/L";
                                } else {
                                    mLiverShow += "\r\n白蛋白（Alb） : " + s + "  g/L";
                                }
                            }
                        }
                        break;
                    case 3:
                        if (!TextUtils.isEmpty(s)) {
                            if (!TextUtils.equals("0", s)) {
                                if (TextUtils.isEmpty(mLiverShow)) {
                                    mLiverShow = "谷草转氨酶（AST） : " + s + "  μmol/L";
                                } else {
                                    mLiverShow += "\r\n谷草转氨酶（AST） : " + s + "  μmol/L";
                                }
                            }
                        }
                        break;
                    case 4:
                        if (!TextUtils.isEmpty(s)) {
                            if (!TextUtils.equals("0", s)) {
                                if (TextUtils.isEmpty(mLiverShow)) {
                                    mLiverShow = "谷丙转氨酶（ALT） : " + s + "  μmol/L";
                                } else {
                                    mLiverShow += "\r\n谷丙转氨酶（ALT） : " + s + "  μmol/L";
                                }
                            }
                        }
                        break;
                    case 5:
                        if (!TextUtils.isEmpty(s)) {
                            if (!TextUtils.equals("0", s)) {
                                if (TextUtils.isEmpty(mLiverShow)) {
                                    mLiverShow = "总胆红素（STB） : " + s + "  μmol/L";
                                } else {
                                    mLiverShow += "\r\n总胆红素（STB） : " + s + "  μmol/L";
                                }
                            }
                        }
                        break;
                    case 6:
                        if (!TextUtils.isEmpty(s)) {
                            if (!TextUtils.equals("0", s)) {
                                if (TextUtils.isEmpty(mLiverShow)) {
                                    mLiverShow = "直接胆红素（DBIL） : " + s + "  μmol/L";
                                } else {
                                    mLiverShow += "\r\n直接胆红素（DBIL） : " + s + "  μmol/L";
                                }
                            }
                        }
                        break;
                    case 7:
                        if (!TextUtils.isEmpty(s)) {
                            if (!TextUtils.equals("0", s)) {
                                if (TextUtils.isEmpty(mLiverShow)) {
                                    mLiverShow = "胆碱酯酶（CHE） : " + s + "  U/L";
                                } else {
                                    mLiverShow += "\r\n胆碱酯酶（CHE） : " + s + "  U/L";
                                }
                            }
                        }
                        break;
                }
            }

            // The text goes through setTextData with the check icon, so when no non-zero field
            // produces a line, the text is hidden and the icon shown.
            setTextData(mTvLiverShow,mLiverShow,mIvCheck);

        } else {
            mTvLiverShow.setVisibility(View.GONE);
            mTvLiverName.setVisibility(View.GONE);
        }

    }

    /**
     * Uses the same scheme as setLiverShow for the twelve fields of mKidney, in the order of the
     * cases below. Eleven commas or eight commas both mean no data.
     */
    private void setKidneyShow() {

        mLlCheckShow.setVisibility(View.VISIBLE);
        boolean kidney = TextUtils.equals(",,,,,,,,,,,", mKidney);
        if (kidney) {
            mTvKidneyShow.setVisibility(View.GONE);
            mTvKidneyName.setVisibility(View.GONE);
            mLlKidney.setVisibility(View.GONE);

        } else if (TextUtils.equals(",,,,,,,,", mKidney)) {
            mTvKidneyShow.setVisibility(View.GONE);
            mTvKidneyName.setVisibility(View.GONE);
            mLlKidney.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(mKidney)) {
            mLlKidney.setVisibility(View.VISIBLE);
            mKidneyShow = "";
            String[] split = mKidney.split(",");
            for (int i = 0; i < split.length; i++) {
                String s = split[i];
                if (!TextUtils.isEmpty(s)) {
                    if (TextUtils.equals("0", s)) {
                        s = "0";
                    } else {
                        float data = Float.parseFloat(s);
                        s = data + "";
                    }
                } else {
                    s = "0";
                }
                switch (i) {
                    case 0:
                        if (!TextUtils.isEmpty(s)) {
                            if (!TextUtils.equals("0", s)) {
                                if (TextUtils.isEmpty(mKidneyShow)) {
                                    mKidneyShow = "血尿素氮（BUN） : " + s + "  mmol/L";
                                } else {
                                    mKidneyShow += "\r\n血尿素氮（BUN） : " + s + "  mmol/L";
                                }
                            }
                        }
                        break;
                    case 1:
                        if (!TextUtils.isEmpty(s)) {
                            if (!TextUtils.equals("0", s)) {
                                if (TextUtils.isEmpty(mKidneyShow)) {
                                    mKidneyShow = "血肌酐（Scr） : " + s + "  μmol/L";
                                } else {
                                    mKidneyShow += "\r\n血肌酐（Scr） : " + s + "  μmol/L";
                                }
                            }
                        }
                        break;
                    case 2:
                        if (!TextUtils.isEmpty(s)) {
                            if (!TextUtils.equals("0", s)) {
                                if (TextUtils.isEmpty(mKidneyShow)) {
                                    mKidneyShow = "血尿素 : " + s + "  mmol/L";
                                } else {
                                    mKidneyShow += "\r\n血尿素 : " + s + "  mmol/L";
                                }
                            }
                        }
                        break;
                    case 3:
                        if (!TextUtils.isEmpty(s)) {
                            if (!TextUtils.equals("0", s)) {
                                if (TextUtils.isEmpty(mKidneyShow)) {
                                    mKidneyShow = "血尿酸 : " + s + "  μmol/L";
                                } else {
                                    mKidneyShow += "\r\n血尿酸 : " + s + "  μmol/L";
                                }
                            }
                        }
                        break;
                    case 4:
                        if (!TextUtils.isEmpty(s)) {
                            if (!TextUtils.equals("0", s)) {
                                if (TextUtils.isEmpty(mKidneyShow)) {
                                    mKidneyShow = "尿肌酐（Cr） : " + s + "  mmol/L";
                                } else {
                                    mKidneyShow += "\r\n尿肌酐（Cr） : " + s + "  mmol/L";
                                }
                            }
                        }
                        break;
                    case 5:
                        if (!TextUtils.isEmpty(s)) {
                            if (!TextUtils.equals("0", s)) {
                                if (TextUtils.isEmpty(mKidneyShow)) {
                                    mKidneyShow = "尿蛋白 : " + s + "  mg";
                                } else {
                                    mKidneyShow += "\r\n尿蛋白 : " + s + "  mg";
                                }
                            }
                        }
                        break;
                    case 6:
                        if (!TextUtils.isEmpty(s)) {
                            if (!TextUtils.equals("0", s)) {
                                if (TextUtils.isEmpty(mKidneyShow)) {
                                    mKidneyShow = "选择性尿蛋白指数（SPI） : " + s + "  mg";
                                } else {
                                    mKidneyShow += "\r\n选择性尿蛋白指数（SPI） : " + s + "  mg";
                                }
                            }
                        }
                        break;
                    case 7:
                        if (!TextUtils.isEmpty(s)) {
                            if (!TextUtils.equals("0", s)) {
                                if (TextUtils.isEmpty(mKidneyShow)) {
                                    mKidneyShow = "β2-微球蛋白清除试验 : " + s + "  μl/min";
                                } else {
                                    mKidneyShow += "\r\nβ2-微球蛋白清除试验 : " + s + "  μl/min";
                                }
                            }
                        }
                        break;
                    case 8:
                        if (!TextUtils.isEmpty(s)) {
                            if (!TextUtils.equals("0", s)) {
                                if (TextUtils.isEmpty(mKidneyShow)) {
                                    mKidneyShow = "尿素清除率 : " + s + "  ml/s";
                                } else {
                                    mKidneyShow += "\r\n尿素清除率 : " + s + "  ml/s";
                                }
                            }
                        }
                        break;
                    case 9:
                        if (!TextUtils.isEmpty(s)) {
                            if (!TextUtils.equals("0", s)) {
                                if (TextUtils.isEmpty(mKidneyShow)) {
                                    mKidneyShow = "血内生肌酐清除率 : " + s + "  ml/s";
                                } else {
                                    mKidneyShow += "\r\n血内生肌酐清除率 : " + s + "  ml/s";
                                }
                            }
                        }
                        break;
                    case 10:
                        if (!TextUtils.isEmpty(s)) {
                            if (!TextUtils.equals("0", s)) {
                                if (TextUtils.isEmpty(mKidneyShow)) {
                                    mKidneyShow = "尿素氮/肌酐 比值 : " + s + "";
                                } else {
                                    mKidneyShow += "\r\n尿素氮/肌酐 比值 : " + s + "";
                                }
                            }
                        }
                        break;
                    case 11:
                        if (!TextUtils.isEmpty(s)) {
                            if (!TextUtils.equals("0", s)) {
                                if (TextUtils.isEmpty(mKidneyShow)) {
                                    mKidneyShow = "酚红排泄试验（PSP） : " + s + "  min";
                                } else {
                                    mKidneyShow += "\r\n酚红排泄试验（PSP） : " + s + "  min";
                                }
                            }
                        }
                        break;
                }
            }
            setTextData(mTvKidneyShow,mKidneyShow,mIvCheck);
        } else {
            // An empty or null mKidney hides the whole kidney block.
            mLlKidney.setVisibility(View.GONE);
        }
    }


    /**
     * Shared helper that shows either the text or its placeholder. Non-empty text is set and shown
     * with the icon hidden. Empty or null text hides the view and shows the icon, and the view
     * keeps its old text.
     */
    private void setTextData(TextView textView, String data, ImageView ivGmt) {
        if (!TextUtils.isEmpty(data)) {
            textView.setText(data);
            textView.setVisibility(View.VISIBLE);
            ivGmt.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.GONE);
            ivGmt.setVisibility(View.VISIBLE);
        }
    }



    @Override
    protected void onStop() {
        super.onStop();
        if (mIsSendToList) {
            EventBus.getDefault().post(infos);
            mIsSendToList =false;
        }
    }

    /**
     * Sets a list's or grid's height to fit all of its content so it can sit inside the outer
     * scrolling list. The list branch sums every item's measured height plus one divider between
     * each pair of items; items of 50, 60 and 70 with a divider of 2 give 184.
     */
    public void setListViewHeightBasedOnChildren(View view) {
        if (view instanceof ListView) {
            ListView listView = (ListView) view;
            ListAdapter listAdapter = listView.getAdapter();
            if (listAdapter != null) {
                int totalHeight = 0;
                int len = listAdapter.getCount();
                for (int i = 0; i < len; i++) {
                    View listItem = listAdapter.getView(i, null, listView);
                    // measure(0, 0) measures with UNSPECIFIED width and height, which gives each
                    // item its natural size.
                    listItem.measure(0, 0);
                    totalHeight += listItem.getMeasuredHeight();
                }
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.height = totalHeight + listView.getDividerHeight() * (listAdapter.getCount() - 1);
                view.setLayoutParams(params);
            }
        } else if (view instanceof GridView) {
            GridView gridView = (GridView) view;
            ListAdapter listAdapter = gridView.getAdapter();
            if (listAdapter != null) {
                int totalHeight = 0;
                int itemCount = listAdapter.getCount();
                // 每行三列，计算行数
                int rows = itemCount / 3;
                if (itemCount % 3 > 0) {
                    rows++;
                }
                for (int i = 0; i < rows; i++) {
                    View listItem = listAdapter.getView(i, null, gridView);
                    listItem.measure(0, 0);
                    totalHeight += listItem.getMeasuredHeight();
                }
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.height = totalHeight + CommonUtils.getDimens(R.dimen.padding_10) * rows;
                view.setLayoutParams(params);
            }
        }
    }

    private void setRotateAnimation(View view) {
        Animation animationRotate = AnimationUtils.loadAnimation(this, R.anim.anim_rotate_long);
        LinearInterpolator lin = new LinearInterpolator();
        animationRotate.setInterpolator(lin);
        view.startAnimation(animationRotate);
    }

    /**
     * Row adapter over infos for the drug list. It reads the field on every call, so reassigning
     * infos and then calling notifyDataSetChanged is enough to refresh the rows.
     */
    public class DrugInfosAdapter extends BaseAdapter{
        @Override
        public int getCount() {
            return infos.size();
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
            final ViewHolder2 viewHolder;
            if (convertView==null){
                viewHolder = new ViewHolder2();
                convertView = View.inflate(ExitApplication.context,R.layout.item_drug_info,null);
                viewHolder.medicalName = (TextView) convertView.findViewById(R.id.tv_name_detail);
                viewHolder.medicalUsage = (TextView) convertView.findViewById(R.id.tv_usage);
                viewHolder.tvRemark = (TextView) convertView.findViewById(R.id.tv_remark);
                viewHolder.rvRemark = (RelativeLayout) convertView.findViewById(R.id.rv_remark);
                viewHolder.lineView = convertView.findViewById(R.id.view);
                convertView.setTag(viewHolder);
            }else {
                viewHolder = (ViewHolder2) convertView.getTag();
            }
            DrugUseInformation item = getItem(position);
            // A non-empty drug_source shows the remark row with that text; an empty one hides the
            // row.
            String drug_source = item.getDrug_source();
            if (TextUtils.isEmpty(drug_source)){
                viewHolder.rvRemark.setVisibility(View.GONE);
            }else {
                viewHolder.rvRemark.setVisibility(View.VISIBLE);
                viewHolder.tvRemark.setText(drug_source);
            }
            String Administration ="";
            if (item!=null){
                Administration = item.getAdministration();
            }
            String productName = item.getEnterprise_name();

            String name ;
            // The name is the drug name alone when it equals the product name, otherwise "drug —
            // product". A non-empty enterprise name is then appended after another dash.
            if (TextUtils.equals(item.getDrug_name(),item.getProduct_name())){
                name = item.getDrug_name();
                viewHolder.lineView.setVisibility(View.VISIBLE);
            }else {
                name = item.getDrug_name()+" — "+item.getProduct_name();
                viewHolder.lineView.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(item.getEnterprise_name())) {
                name = name + " — " + productName;
            }


            String usage ;
            String takeMedicinEndData = item.getTake_medicine_enddate();
            String takeMedicineStrData = item.getTake_medicine_strdate();
            // replaceFirst removes the first ":00", so a time part "08:00:00" becomes "08:00". The
            // end date is trimmed the same way and appended after a dash when present.
            takeMedicineStrData =takeMedicineStrData.replaceFirst(":00","");
            if (!TextUtils.isEmpty(takeMedicinEndData)) {
                takeMedicinEndData =takeMedicinEndData.replaceFirst(":00","");
                usage = "一日" + item.getTake_medicine_frequency() + "次 , " + "一次" + item.getTake_medicine_dose() + item.getUnit() + " , " + Administration+
                        "   " +takeMedicineStrData + " — " + takeMedicinEndData;
            }else {
                usage = "一日" + item.getTake_medicine_frequency() + "次 , " + "一次" + item.getTake_medicine_dose() + item.getUnit() + " , " + Administration
                        + "   " +takeMedicineStrData;
            }

            // ListView wraps this adapter for its header and footer, so position counts drug rows
            // only and the first drug is numbered 1.
            viewHolder.medicalName.setText((position+1)+". "+name);
            viewHolder.medicalUsage.setText(usage);
            return convertView;
        }
    }

    /**
     * Cached child views of one drug row, stored as the row's tag.
     */
    static class ViewHolder2{
        TextView medicalName,medicalUsage;
        TextView tvRemark;
        View lineView;
        RelativeLayout rvRemark;
    }
    /**
     * 就诊图片列表
     */
    private class OutPatientAdapter extends BaseAdapter implements AbsListView.OnScrollListener {

        /**
         * ImageLoader bound to the grid. The adapter is also the grid's scroll listener, and both
         * scroll callbacks are empty.
         */
        private final ImageLoader mImageLoader;
        private int mStart, mEnd;


        /**
         * Each new adapter instance sets mFirstIn and replaces the grid's previous scroll
         * listener.
         */
        public OutPatientAdapter(GridView gridView) {
            mFirstIn = true;
            mImageLoader = new ImageLoader(gridView);
            gridView.setOnScrollListener(this);
        }

        @Override
        public int getCount() {
            return viewsShow.size() > 0 ? viewsShow.size() : 0;
        }

        @Override
        public String getItem(int position) {
            return viewsShow.get(position);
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
			final ViewHolder viewHolder;
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = View.inflate(ExitApplication.context, R.layout.item_out_patient,null);
				viewHolder.ivDelete = (ImageView) convertView.findViewById(R.id.iv_delete);
				viewHolder.ivPic = (SimpleDraweeView) convertView.findViewById(R.id.iv_pic);
				convertView.setTag(viewHolder);
			}else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

            String item = viewsShow.get(position);
            viewHolder.ivPic.setTag(item);

                // URLs on the download base are loaded through Fresco, resized to 140x140 and
                // center-cropped. Other paths are loaded as local files.
                if (item.contains(Constant.DOWNLOAD_URL_B)) {
                    ImageRequest request1 = ImageRequestBuilder.newBuilderWithSource(Uri.parse(item))
                            .setLocalThumbnailPreviewsEnabled(true)
                            .setResizeOptions(new ResizeOptions(140, 140))
                            .build();
                    GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(CreateOutPatientActivity.this.getResources())
                            .setFadeDuration(100)

                            .setPlaceholderImage(R.drawable.meiyoujiazaiqian)
                            .build();
                    hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
                    viewHolder.ivPic.setHierarchy(hierarchy);

                    // setOldController lets the recycled view's controller be reused, and
                    // tap-to-retry reloads the image after a failed load.
                    DraweeController controller = Fresco.newDraweeControllerBuilder()
                            .setImageRequest(request1)
                            .setOldController(viewHolder.ivPic.getController())
                            .setTapToRetryEnabled(true)
                            .build();
                    viewHolder.ivPic.setController(controller);
                } else {
                    viewHolder.ivPic.setImageURI(Uri.fromFile(new File(item)));
                }

            final int clickPosition = position;
            viewHolder.ivDelete.setVisibility(View.GONE);
            viewHolder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewsShow.remove(clickPosition);
                    viewsShow.remove(clickPosition);
                    mOutPatientAdapter.notifyDataSetChanged();
                }

            });

            // Tapping a picture opens the full-size viewer on the whole list, starting at that
            // position.
            viewHolder.ivPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(CreateOutPatientActivity.this, ShowBigPicPhoto.class);
                    intent.putStringArrayListExtra("medical_pic_big", viewsShow);
                    intent.putExtra("medical_pic_big_position", clickPosition);
                    startActivity(intent);
                }
            });
			return convertView;
        }



        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                             int visibleItemCount, int totalItemCount) {
        }

    }
    /**
     * Cached picture and delete views of one grid cell.
     */
    static class ViewHolder{

        SimpleDraweeView ivPic;
        ImageView ivDelete;

    }

    /**
     * Applies the edited drug list. It rebuilds the update, create and delete diffs, picks
     * mTakeDrugTime, replaces infos and refreshes the rows, then copies the diagnosis into a
     * current drug and starts a drug check. When allInfos is null, only the diff lists change.
     */
    public void onEventMainThread(DrugUpdateListEntity listEntity) {
        mCreateList.clear();
        mDeleteList.clear();
        mUpdateList.clear();
        ArrayList<DrugUseInformation> updateList = listEntity.getUpdateList();
        if (updateList != null) {
            mUpdateList = updateList;
        }
        ArrayList<DrugUseInformation> allInfos = listEntity.getAllInfos();
        if (allInfos != null) {
            // Starts from the first entry's start date and replaces it whenever
            // CommonUtils.compare_date(current, candidate) returns 2. saveOrCreate later compares
            // the result with the visit date.
            DrugUseInformation drugUseInformation = allInfos.get(0);
            mTakeDrugTime = drugUseInformation.getTake_medicine_strdate();
            if (allInfos.size() > 1)
                for (int i = 1; i < allInfos.size(); i++) {
                    String ss = allInfos.get(i).getTake_medicine_strdate();
                    int compare_date = CommonUtils.compare_date(mTakeDrugTime, ss);
                    if (compare_date == 2) {
                        mTakeDrugTime = ss;
                    }
                }
            infos = allInfos;
            hasEatDrug(infos);
            // Entries with id 0 have no server id yet, so they go to the create list.
            for (int i = 0; i < infos.size(); i++) {
                DrugUseInformation useInformation = infos.get(i);
                int id = useInformation.getId();
                if (id==0){
                    mCreateList.add(useInformation);
                }
            }
            // Each original drug is checked against the new list by drug_id, and the last matching
            // entry decides. An original with no match, or whose last match has id 0, goes to the
            // delete list; an original whose last match has, say, id 12 is kept.
            if (mChangeSelfDrug){
                boolean isAllChanged ;
                for (int i = 0; i < mOriginDrugList.size(); i++) {
                    isAllChanged = true;
                    DrugUseInformation useInformation = mOriginDrugList.get(i);
                    String drug_id = useInformation.getDrug_id();
                    for (int j = 0; j < infos.size(); j++) {
                        DrugUseInformation useInformation2 = infos.get(j);
                        String drug_id1 = useInformation2.getDrug_id();
                        int id = useInformation2.getId();
                        if (TextUtils.equals(drug_id,drug_id1)){
                            if (id==0){
                                isAllChanged = true;
                            }else {
                                isAllChanged = false;
                            }
                        }
                    }
                    if (isAllChanged){
                        mDeleteList.add(useInformation);
                    }
                }
            }
            setDrugList();

            // Runs only after infos and the diffs are final, because the drug check sends these
            // lists.
            setDiagnoseToCheck();

        }
    }

    /**
     * Does nothing unless some drug is still being taken. Otherwise it appends the diagnosis to
     * one drug's cause, taken from the update list first, then the create list, then the current
     * drugs, and requests a drug check with the three diff lists.
     */
    private void setDiagnoseToCheck() {
        if (mHasEatDrug.size()>0){
            if (mUpdateList.size()>0){
                DrugUseInformation useInformation = mUpdateList.get(0);
                setDiagnoseToList(useInformation);
                // The chosen entry moves to the end of its list so the next call picks the
                // following one; for example, [A,B,C] becomes [B,C,A].
                mUpdateList.remove(0);
                mUpdateList.add(useInformation);
            }else if (mCreateList.size()>0){
                DrugUseInformation useInformation = mCreateList.get(0);
                setDiagnoseToList(useInformation);
                mCreateList.remove(0);
                mCreateList.add(useInformation);
            }else{
                DrugUseInformation useInformation = mHasEatDrug.get(0);
                setDiagnoseToList(useInformation);
                // When there are no update or create entries, the first current drug is added to
                // the update list so that its changed cause is sent.
                mUpdateList.add(useInformation);
            }
            requestForDrugCheck();
        }
    }

    /**
     * Sets the cause to mDiagnose when it is empty; otherwise appends "," and mDiagnose. For
     * example, cause "X" with diagnosis "A,B" becomes "X,A,B".
     */
    private void setDiagnoseToList(DrugUseInformation useInformation) {
        String take_medicine_cause = useInformation.getTake_medicine_cause();
        if (TextUtils.isEmpty(take_medicine_cause)){
            take_medicine_cause = mDiagnose;
        }else {
            take_medicine_cause += ","+mDiagnose;
        }
        useInformation.setTake_medicine_cause(take_medicine_cause);
    }

    /**
     * Collects the drugs that are still being taken into mHasEatDrug. A drug counts when it has no
     * end date, or when today is on or before its end date. The list is rebuilt on each
     * call.
     */
    private void hasEatDrug(ArrayList<DrugUseInformation> infos) {
        mHasEatDrug.clear();
        for (int i = 0; i < infos.size(); i++) {
            DrugUseInformation useInformation = infos.get(i);
            String take_medicinEndData = useInformation.getTake_medicine_enddate();
            if (TextUtils.isEmpty(take_medicinEndData)){//如果结束时间为空一直在吃药
                mHasEatDrug.add(useInformation);
            }else {
                String currentTime = getCurrentTime();
                // compare_date reads only the yyyy-MM-dd prefix, so an end date that includes a
                // time part is compared by day.
                int ss = compare_date(currentTime,take_medicinEndData);
                if (ss==1){
                    mHasEatDrug.add(useInformation);
                }
            }
        }
    }
    /*
 * 比较时间
 */
    public int compare_date(String DATE1, String DATE2) {
        // Compares two dates at day precision. It returns 2 when DATE1 is later, 1 when DATE1 is
        // earlier or on the same day, and 0 when either string is empty or fails to parse.
        // DateFormat.parse reads from the start and ignores trailing text, so "yyyy-MM-dd HH:mm"
        // values compare by date only.
        int result = 0;
        if (TextUtils.isEmpty(DATE1))
            return result;
        if (TextUtils.isEmpty(DATE2))
            return result;

        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date dt1 = df.parse(DATE1);
            Date dt2 = df.parse(DATE2);
            if (dt1.getTime() > dt2.getTime()) {
                result = 2;
            } else if (dt1.getTime() < dt2.getTime()) {
                result = 1;
            } else {
                result = 1;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return result;

    }

    /**
     * Today as yyyy-MM-dd in the device time zone, the same format compare_date parses.
     */
    private String getCurrentTime() {
        long now = System.currentTimeMillis();
        SimpleDateFormat sDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd");
        return sDateFormat.format(new Date(now));
    }

    /**
     * Applies a drug check result. The re-check flag and the detail diffs are stored for
     * saveOrCreate. infos is rebuilt from the result's entries of this screen's source type that
     * are not marked for deletion, and server ids are restored from mOriginDrugList. Finally the
     * rows and the tips are refreshed.
     */
    public void onEventMainThread(CheckResultToOrigEntity checkResultToOrig) {
        TestReformContainer testReformContainer2 = checkResultToOrig.getTestReformContainer();
        mReCheck = checkResultToOrig.isReCheck();
        testReformContainer = testReformContainer2;
        mCreateListDetail = checkResultToOrig.getmCreateList();
        mDeleteListDetail = checkResultToOrig.getmDeleteList();
        mUpdateListDetail = checkResultToOrig.getmUpdateList();
        if (testReformContainer2 != null) {
            Map<String, ArrayList<ReformDetail>> detailMap = testReformContainer2.getDetailMap();
            Iterator<Map.Entry<String, ArrayList<ReformDetail>>> iterator = detailMap.entrySet().iterator();
            ArrayList<ReformDetail> drugUseInformations = checkResultToOrig.getDrugUseInformations();
            if (drugUseInformations != null && drugUseInformations.size() > 0) {
                // infos is cleared only when the result carries entries, so an empty result keeps
                // the current drugs.
                infos.clear();
                for (int i = 0; i < drugUseInformations.size(); i++) {
                    ReformDetail reformDetail = drugUseInformations.get(i);
                    int drug_source_type = reformDetail.getDrug_source_type();
                    String isToDelete = reformDetail.getIsToDelete();
                    if (TextUtils.isEmpty(isToDelete) || !TextUtils.equals(isToDelete, "YES")) {
                        // mDrugType is DRUG_SOURCE_TYPE2 on this screen, so drugs recorded under
                        // other sources are left out of the list.
                        if (drug_source_type==mDrugType){
                            // Each ReformDetail is copied field by field into a new
                            // DrugUseInformation with id 0. drug_code becomes drug_id, which the
                            // id-matching loop below relies on.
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
            }
            // Tries to copy server-side ids and links from the original drugs onto the rebuilt
            // drugs by matching drug_id. Entries that already carry an id are skipped by the
            // continue.
            if (mOriginDrugList!=null){
                for (int i = 0; i < mOriginDrugList.size(); i++) {
                    DrugUseInformation drugUseInformation1 = mOriginDrugList.get(i);
                    String drug_id16 = drugUseInformation1.getDrug_id();
                    for (int j = 0; j < infos.size(); j++) {
                        DrugUseInformation useInformation = infos.get(j);
                        String drug_id = useInformation.getDrug_id();
                        int id1 = useInformation.getId();
                        if (id1!=0){
                            continue;
                        }else if (TextUtils.equals(drug_id16,drug_id)){
                            useInformation.setId(drugUseInformation1.getId());
                            useInformation.setIn_hospital(drugUseInformation1.getIn_hospital());
                            useInformation.setDrug_source(drugUseInformation1.getDrug_source());
                            useInformation.setDisease_info_id(drugUseInformation1.getDisease_info_id());
                            useInformation.setDrug_adverse_resctions_id(drugUseInformation1.getDrug_adverse_resctions_id());
                            useInformation.setCommunity_diagnose_info_id(drugUseInformation1.getCommunity_diagnose_info_id());
                            useInformation.setHospital_clinic_diag_info_id(drugUseInformation1.getHospital_clinic_diag_info_id());
                            useInformation.setCreate_date(drugUseInformation1.getCreate_date());
                            infos.remove(j);
                            infos.add(j,useInformation);
                            LogUtil.e("infos2 = ",infos.toString());
                        }else {
                            continue;
                        }


                    }
                }
            }
            setDrugList();
            testReformContainer2.getReformMaster();
            Map<String, Integer> checkResultStaticMap = testReformContainer2.getCheckResultStaticMap();

            // The tips come from the result's per-category counts.
            setTips(checkResultStaticMap);

        }
    }

    private ArrayList<ReformDetail> getSourceReform(Iterator<Map.Entry<String, ArrayList<ReformDetail>>> iterator) {
        ArrayList<ReformDetail> value = new ArrayList<>();

        switch (mDrugType) {
            case OtherConstants.DRUG_SOURCE_TYPE0:
                while (iterator.hasNext()) {
                    Map.Entry<String, ArrayList<ReformDetail>> entry = iterator.next();
                    String key = entry.getKey();
                    if (TextUtils.equals("自行用药", key)) {
                        value = entry.getValue();
                        break;
                    }
                }
                break;
            case OtherConstants.DRUG_SOURCE_TYPE1:
                while (iterator.hasNext()) {
                    Map.Entry<String, ArrayList<ReformDetail>> entry = iterator.next();
                    String key = entry.getKey();
                    if (TextUtils.equals("医院住院", key)) {
                        value = entry.getValue();
                        break;
                    }
                }
                break;

            case OtherConstants.DRUG_SOURCE_TYPE2:
                while (iterator.hasNext()) {
                    Map.Entry<String, ArrayList<ReformDetail>> entry = iterator.next();
                    String key = entry.getKey();
                    if (TextUtils.equals("医院门诊", key)) {
                        value = entry.getValue();
                        break;
                    }
                }
                break;
            case OtherConstants.DRUG_SOURCE_TYPE3:
                while (iterator.hasNext()) {
                    Map.Entry<String, ArrayList<ReformDetail>> entry = iterator.next();
                    String key = entry.getKey();
                    if (TextUtils.equals("社区就诊", key)) {
                        value = entry.getValue();
                        break;
                    }
                }
                break;
        }
        return value;
    }

    /**
     * Shows the spinner over the hidden content, then sends the three drug diff lists on a worker
     * thread. On success it stores the returned TestReformContainer, which enables the remark row,
     * and shows its counts as tips; on failure it shows the error. Both callbacks restore the
     * content on the UI thread.
     */
    private void requestForDrugCheck() {
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {


            @Override
            public void isSuccess(String response) {
                CheckResultEntity checkResultEntity = GsonUtil.parseJsonToBean(response, CheckResultEntity.class);
                testReformContainer = checkResultEntity.getTestReformContainer();
                final Map<String, Integer> staticMap = testReformContainer.getCheckResultStaticMap();
                checkResultEntity.getTestReformContainer().getCheckResultMap();
                checkResultEntity.getTestReformContainer().getDeleteListInFormerPage();
                checkResultEntity.getTestReformContainer().getDetailMap();
                checkResultEntity.getTestReformContainer().getReformMaster();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mRvLoad.setVisibility(View.GONE);
                        CommonUtils.setRotateAnimation(mIvLoad);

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
                        CommonUtils.setRotateAnimation(mIvLoad);

                        mLlContent.setVisibility(View.VISIBLE);
                        ToastUtil.showToast(error);
                    }
                });
            }
        });

        mIvLoad.setVisibility(View.VISIBLE);
        mRvLoad.setVisibility(View.VISIBLE);
        CommonUtils.setRotateAnimation(mIvLoad);
        mLlContent.setVisibility(View.GONE);
        new Thread(new Runnable() {
            @Override
            public void run() {
                jsonBean.requestDrugCheck(mUpdateList,mCreateList,mDeleteList);
            }
        }).start();
    }

    private void setDrugInfo(Map<String, ArrayList<ReformDetail>> detailMap) {
        ArrayList<ReformDetail> FormerBloodAuto = new ArrayList<>();
        ArrayList<ReformDetail> FormerBloodClinic = new ArrayList<>();
        ArrayList<ReformDetail> FormerBloodComing = new ArrayList<>();
        ArrayList<ReformDetail> FormerBloodInHospital = new ArrayList<>();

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
                            FormerBloodAuto.addAll(value);
                            break;
                        case OtherConstants.DRUG_SOURCE_TYPE1:
                            FormerBloodInHospital.addAll(value);
                            break;
                        case OtherConstants.DRUG_SOURCE_TYPE2:
                            FormerBloodClinic.addAll(value);
                            break;
                        case OtherConstants.DRUG_SOURCE_TYPE3:
                            FormerBloodComing.addAll(value);
                            break;
                    }
                }
            }
            if (FormerBloodComing.size() > 0) {
                for (int i = 0; i < FormerBloodComing.size(); i++) {
                    ReformDetail reformDetail = FormerBloodComing.get(i);
                    int master_id = reformDetail.getMaster_id();
                    if (master_id == -999) {
                        mCreateListDetail.add(reformDetail);
                    }
                }
            }
            if (FormerBloodAuto.size() > 0) {
                for (int i = 0; i < FormerBloodAuto.size(); i++) {
                    ReformDetail reformDetail = FormerBloodAuto.get(i);
                    int master_id = reformDetail.getMaster_id();
                    if (master_id == -999) {
                        mCreateListDetail.add(reformDetail);
                    }
                }
            }
            if (FormerBloodInHospital.size() > 0) {
                for (int i = 0; i < FormerBloodInHospital.size(); i++) {
                    ReformDetail reformDetail = FormerBloodInHospital.get(i);
                    int master_id = reformDetail.getMaster_id();
                    if (master_id == -999) {
                        mCreateListDetail.add(reformDetail);
                    }
                }
            }
            if (FormerBloodClinic.size() > 0) {
                for (int i = 0; i < FormerBloodClinic.size(); i++) {
                    ReformDetail reformDetail = FormerBloodClinic.get(i);
                    int master_id = reformDetail.getMaster_id();
                    if (master_id == -999) {
                        mCreateListDetail.add(reformDetail);
                    }
                }
            }

        }
    }

    /**
     * Builds the remark text from the check counts as key, count and 条 for each entry, separated
     * by " , " with no separator after the last. For example, {X=2, Y=1} gives "X2条 , Y1条" in the
     * map's iteration order. A null or empty map gives 未发现用药问题, and the remark row is shown in
     * every case.
     */
    private void setTips(Map<String, Integer> staticMap) {
        String notice ="";
        if (staticMap != null && staticMap.size() > 0) {
            Set<Map.Entry<String, Integer>> entries = staticMap.entrySet();
            Iterator<Map.Entry<String, Integer>> iterator = entries.iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Integer> next = iterator.next();
                String key = next.getKey();
                Integer value = next.getValue();
                if (iterator.hasNext()) {
                    notice +=key+value+"条 , ";
                } else {
                    notice +=key+value+"条";
                }
            }

        }else {
            notice = "未发现用药问题";
        }
        if (!TextUtils.isEmpty(notice)){
            mTvRemark.setText(notice.substring(0, notice.length()));
            mRvRemark.setVisibility(View.VISIBLE);
        }else {
            mTvRemark.setText("未发现用药问题");
            mRvRemark.setVisibility(View.VISIBLE);
        }
    }
}
