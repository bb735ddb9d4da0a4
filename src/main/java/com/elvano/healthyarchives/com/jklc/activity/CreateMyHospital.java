/*
 * Lets the user create or edit one hospital-stay record on a single scrolling form: a ListView
 * whose header holds the stay fields, whose rows list the drugs taken and whose footer holds the
 * outcome, the drug-check notice and a picture grid. With a self_drug_id extra the record is
 * fetched in onResume and copied into the form by setChangeInfos; without it the form starts
 * empty. Edits come back as EventBus events (BloodChooseDate, AreaEntity, PictureEntity,
 * DrugUpdateListEntity, CheckResultToOrigEntity) that write into shared fields such as views,
 * infos, mDiagnose and the area ids. Drug changes trigger a server drug check, and saveOrCreate
 * validates the form, builds an InHospitalInformation and sends it with either the rebuilt or the
 * local drug list.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.app.Activity;
import android.content.ContentResolver;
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
import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.comm.Constant;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.dialog.DeleteOrChangeDialog;
import com.elvano.healthyarchives.com.jklc.dialog.GetHeadIcon;
import com.elvano.healthyarchives.com.jklc.dialog.SetCurrentSituationDialog;
import com.elvano.healthyarchives.com.jklc.entity.AreaEntity;
import com.elvano.healthyarchives.com.jklc.entity.CheckDrugEntity;
import com.elvano.healthyarchives.com.jklc.entity.CheckResultEntity;
import com.elvano.healthyarchives.com.jklc.entity.CheckResultToOrigEntity;
import com.elvano.healthyarchives.com.jklc.entity.DrugUpdateListEntity;
import com.elvano.healthyarchives.com.jklc.entity.DrugUseInformation;
import com.elvano.healthyarchives.com.jklc.entity.GetHospitalDetails;
import com.elvano.healthyarchives.com.jklc.entity.InHospitalInformation;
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
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * 创建我的住院
 * 
 */
public class CreateMyHospital extends AppCompatActivity implements View.OnClickListener {

	/**
	 * Request codes for startActivityForResult: PHOTOHRAPH marks the camera capture into temp1.jpg
	 * below API 24, PHOTOZOOM the gallery pick below API 24, and PHOTORESOULT the crop started by
	 * startPhotoZoom; onActivityResult checks the first two itself.
	 */
	public static final int NONE = 0;// 照片结果
	public static final int PHOTOHRAPH = 1;// 拍照
	public static final int PHOTOZOOM = 2; // 选择图库照片
	public static final int PHOTORESOULT = 3;// 结果
	public static final String IMAGE_UNSPECIFIED = "image/*";// 选择图片
	private ImageView mTitleBack;
	private TextView mTitleName;
	private ImageView mTitleCreate;
	private ImageView mIvAdd;
	private GridView mGvAddPath;
	/**
	 * Picture entries in grid order: remote URLs normalised by requestData, or local file paths
	 * added by the camera and gallery flows. saveOrCreate turns them back into one comma-separated
	 * img_urls value, and a PictureEntity event replaces the whole list.
	 */
	private ArrayList<String> views = new ArrayList<String>();
	private ArrayList<String> mOldViews = new ArrayList<String>();
	private ArrayList<String> mNewViews = new ArrayList<String>();
	private ArrayList<String> files = new ArrayList<>();
	private RelativeLayout mRvTime;
	private TextView mTvTime;
	private ImageView mImTime;
	private CustomDatePicker customDatePicker;
	private File picture;
	/**
	 * Read once when the activity is constructed; invokeCamera compares it with 24 to choose the
	 * capture path.
	 */
	private int currentapiVersion = Build.VERSION.SDK_INT;
	private int count = 1;
	private HospitalAdapter mHospitalAdapter;
	private RelativeLayout mRvHospital;
	private TextView mTvCommunity;
	private ImageView mImCommunity;
	private RelativeLayout mRvDepartment;
	private TextView mTvDepartment;
	private ImageView mImDepartment;
	private RelativeLayout mRvDiseaseId;
	private TextView mTvDiseaseId;
	private ImageView mImDiseaseId;
	private RelativeLayout mRvDiseaseArea;
	private TextView mTvDiseaseArea;
	private ImageView mImDiseaseArea;
	private RelativeLayout mRvBedId;
	private TextView mTvBedId;
	private ImageView mImBedId;
	LinearLayout linearLayout;
	/**
	 * Set true in onCreate. onResume clears it when the edit-mode load starts, and the picture
	 * code clears it when it first attaches the grid adapter; while it is true, the next picture
	 * attaches the adapter instead of notifying it.
	 */
	private boolean isFirst;
	private LinearLayout mLlSituation;
	private TextView mTvSituation;
	private ImageView mImSituation;
	private ImageView mIvLoading;
	private LinearLayout mRvTentative;
	private TextView mTvTentative;
	private ImageView mImTentative;
	private TextView mTvTentativeDes;
	private RelativeLayout mRvMainDoctor;
	private TextView mTvMainDoctor;
	private ImageView mImMainDoctor;
	private RelativeLayout mRvDoctorNumber;
	private TextView mTvDoctorNumber;
	private ImageView mImDoctorNumber;
	// 护士电话
	private RelativeLayout mRvNurseNumber;
	private ImageView mImNurseNumber;
	private TextView mTvNurseNumber;
	private RelativeLayout mRvMethod;
	private TextView mTvMethod;
	private ImageView mImMethod;
	private RelativeLayout mRvDispose;
	private TextView mTvDispose;
	private ImageView mImDispose;
	private RelativeLayout mRvDrug;
	private TextView mTvDrug;
	private ImageView mImDrug;
	private RelativeLayout mRvPic;
	private TextView mTvPic;
	private ImageView mImPic;
	/**
	 * Drugs shown as list rows and sent on save. The server load, the DrugUpdateListEntity event
	 * and the check-result event each assign a new list here, and DrugInfosAdapter reads this
	 * field on every call, so the rows follow the latest assignment after setDrugList.
	 */
	private ArrayList<DrugUseInformation> infos = new ArrayList<DrugUseInformation>();
	private int llCount = 0;
	/**
	 * Decoded bitmaps appended by dealwithPath, kept by position next to the matching entries in
	 * views.
	 */
	private ArrayList<Bitmap> viewsShow = new ArrayList<>();
	private ListView mLvDrugInfo;
	private DrugInfosAdapter adapter;
	private TextView mTvSituationDes;
	private TextView mTvDisposeDes;
	private RelativeLayout mRvSituation;
	private RelativeLayout mRvHospitalArea;
	private TextView mTvHospitalArea;
	private ImageView mIvHospitalArea;
	private AreaEntity areaEntity;
	/**
	 * Record returned by the server load; when non-null, saveOrCreate copies its id and
	 * create_date into the saved record and deleteInfo deletes by its id.
	 */
	private InHospitalInformation mChangeInfos;
	private View mHeaderView;
	private View mFootView;
	private boolean mFirstIn;
	private TextView mTvClick;
	private View mRvLoad;
	private LinearLayout mLlContent;
	/**
	 * Last drug-check result, set by requestForDrugCheck or by the CheckResultToOrigEntity event;
	 * while it is null, tapping the footer notice only shows a prompt.
	 */
	private TestReformContainer testReformContainer;
	private TextView mTvNone;
	private View mTvNew;
	/**
	 * Current time string from CommonUtils; its first four characters give the year for the
	 * picker's lower bound, and the date picker opens at this value.
	 */
	private String mCurrentTime;
	private TextView mTvRemark;
	private RelativeLayout mRvRemark;
	/**
	 * Drug changes sent to the server drug check: entries updated on the drug page, entries with
	 * id 0 treated as new, and originals judged removed. onEventMainThread(DrugUpdateListEntity)
	 * fills them, and setDiagnoseToCheck reorders them.
	 */
	private ArrayList<DrugUseInformation> mUpdateList = new ArrayList<>();
	private ArrayList<DrugUseInformation> mCreateList = new ArrayList<>();
	private ArrayList<DrugUseInformation> mDeleteList = new ArrayList<>();
	/**
	 * Drugs still active today, rebuilt by hasEatDrug; a drug check is requested only when this
	 * list is non-empty.
	 */
	private ArrayList<DrugUseInformation> mHasEatDrug = new ArrayList<>();
	/**
	 * Change lists taken from the CheckResultToOrigEntity event; saveOrCreate passes them to
	 * saveOrMordifyHospital when mRecheck is true.
	 */
	ArrayList<ReformDetail> mUpdateListDetail = new ArrayList<>();
	ArrayList<ReformDetail> mCreateListDetail = new ArrayList<>();
	ArrayList<ReformDetail> mDeleteListDetail = new ArrayList<>();
	/**
	 * Admission diagnoses as one comma-separated string. The form shows them numbered one per
	 * line, and setDiagnoseToList appends them to a drug's cause before a check.
	 */
	private String mDiagnose;
	/**
	 * Treatment type 1 to 4 from the loaded record or the method dialog; 0 means unset, and
	 * saveOrCreate then leaves it out of the record.
	 */
	private int mMethod;
	/**
	 * Outcome code 1 to 3 matching the three outcome texts; saveOrCreate sends it as
	 * treatment_select.
	 */
	private int mEffect;
	/**
	 * From the change_self_drug extra; turns on the removed-drug detection in
	 * onEventMainThread(DrugUpdateListEntity), which walks mOriginDrugList.
	 */
	private boolean mChangeSelfDrug = false;
	/**
	 * Record id from the self_drug_id extra; -1 means a new record, and any other value makes
	 * onResume load the record.
	 */
	private int mId;
	/**
	 * Source type a rebuilt drug must have for the check-result handler to keep it in infos.
	 */
	private int mDrugType = OtherConstants.DRUG_SOURCE_TYPE1;
	/**
	 * The drug list as loaded from the server. It points at the same list object that infos held
	 * at load time; the later handlers assign new lists to infos, so this one keeps the loaded
	 * entries for id matching and removed-drug detection.
	 */
	private ArrayList<DrugUseInformation> mOriginDrugList;
	/**
	 * When set, onStop posts infos on EventBus once and then clears it; onCreate starts it at
	 * false.
	 */
	private boolean mIsSendToList;
	/**
	 * Gate for every tap in onClick; saveOrCreate clears it while a save is in flight, and both
	 * save callbacks set it back to true.
	 */
	private boolean mIsAllCanClick = true;
	/**
	 * Taken from the check-result event; chooses which of the two save calls saveOrCreate makes.
	 */
	private boolean mRecheck = false;
	/**
	 * Set in onCreate from mId: 0 for a new record, 1 for an edit; passed to
	 * saveOrMordifyHospital.
	 */
	private int mIsCreate = -1;
	/**
	 * Admission date as shown, set by the date picker, event 99 or the loaded record; it is passed
	 * to the drug list page as take_drug_time and checked against mTakeDrugTime on save.
	 */
	private String mCreateTime = "";
	/**
	 * Start date picked from the last DrugUpdateListEntity event; while empty, saveOrCreate skips
	 * its date-order check.
	 */
	private String mTakeDrugTime = "";
	/**
	 * Area ids stay -1 until an area is chosen or loaded. 0 also counts as unset: saveOrCreate
	 * rejects both values for city and province and does not set any id holding either.
	 */
	private int mCityId = -1;
	private int mCountyId = -1;
	private int mProvinceId = -1;
	private FlowLayout flowLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_create_my_hospital);
		// The edit extras are read before initView, because initView uses mId to decide between
		// the loading state and an empty form.
		mChangeSelfDrug = getIntent().getBooleanExtra("change_self_drug", false);
		mId = getIntent().getIntExtra("self_drug_id",-1);
		// Registers the onEventMainThread handlers below; onDestroy unregisters them.
		EventBus.getDefault().register(this);
		isFirst = true;
		mIsSendToList = false;
		initView();
		if (mId == -1) {
			mIsCreate = 0;
		}else {
			mIsCreate = 1;
		}
		//5.0以上修改状态栏
		setWindowStatusBarColor(CreateMyHospital.this, R.color.white);
	}
	/**
	 * Below API 21 nothing changes. From 21 the window draws its own system-bar background in the
	 * given color, and from 23 the light-status-bar flag turns the status bar icons dark so they
	 * stay visible on white. Any exception is printed and ignored.
	 */
	public void setWindowStatusBarColor(Activity activity, int colorResId){
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				Window window = activity.getWindow();
				window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
				window.setStatusBarColor(activity.getResources().getColor(colorResId));
			}
			// 6.0以上状态栏使用深色字体
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initView() {
		// Header and footer are inflated with the application context and no parent, so every row
		// control below is looked up in these two views rather than in the activity layout.
		mHeaderView = View.inflate(ExitApplication.context, R.layout.head_inhospital, null);
		mFootView = View.inflate(ExitApplication.context, R.layout.foot_inhospital, null);
		mTitleBack = (ImageView) findViewById(R.id.title_img_back);
		mTitleName = (TextView) findViewById(R.id.title_text);
		mTvNone = (TextView) findViewById(R.id.tv_none);
		mTvNone.setVisibility(View.GONE);
		mTitleCreate = (ImageView) findViewById(R.id.title_entry);
		mLlContent = (LinearLayout) findViewById(R.id.ll_content);
		mIvLoading = (ImageView) findViewById(R.id.iv_loading);
		mLvDrugInfo = (ListView) findViewById(R.id.lv_medical_info);
		mRvLoad = findViewById(R.id.rv_loading);
		mTvNew = findViewById(R.id.title_new);
		// 脚布局
		mIvAdd = (ImageView) mFootView.findViewById(R.id.iv_add_path);
		mGvAddPath = (GridView) mFootView.findViewById(R.id.gv_image);
		mRvRemark = (RelativeLayout) mFootView.findViewById(R.id.rv_drug_remark);
		mTvRemark = (TextView) mFootView.findViewById(R.id.tv_drug_remark);
		mTvClick = (TextView) mFootView.findViewById(R.id.tv_click);
		mRvDispose = (RelativeLayout) mFootView.findViewById(R.id.rv_dispose);
		mRvPic = (RelativeLayout) mFootView.findViewById(R.id.rv_diagnose_pic);
		mTvDispose = (TextView) mFootView.findViewById(R.id.tv_dispose);
		mTvDisposeDes = (TextView) mFootView.findViewById(R.id.tv_dispose_des);
		mTvPic = (TextView) mFootView.findViewById(R.id.tv_pic);
		mImPic = (ImageView) mFootView.findViewById(R.id.im_diagnose_pic);
		mImDispose = (ImageView) mFootView.findViewById(R.id.im_dispose);
		// The picture adapter is built here but attached to the grid only once a picture exists,
		// in setChangeInfos, the camera result, dealwithPath or the PictureEntity event.
		mHospitalAdapter = new HospitalAdapter(mGvAddPath);
		// 头布局
		mRvTime = (RelativeLayout) mHeaderView.findViewById(R.id.rv_diagnose_time);
		mRvHospital = (RelativeLayout) mHeaderView.findViewById(R.id.rv_community_clinic);
		mRvDepartment = (RelativeLayout) mHeaderView.findViewById(R.id.rv_department);
		mRvDiseaseId = (RelativeLayout) mHeaderView.findViewById(R.id.rv_disease_id);
		mRvDiseaseArea = (RelativeLayout) mHeaderView.findViewById(R.id.rv_disease_area);
		mRvBedId = (RelativeLayout) mHeaderView.findViewById(R.id.rv_bedroom_id);
		mRvSituation = (RelativeLayout) mHeaderView.findViewById(R.id.rv_situation);
		mRvTentative = (LinearLayout) mHeaderView.findViewById(R.id.ll_tentative_diagnose);
		mRvMainDoctor = (RelativeLayout) mHeaderView.findViewById(R.id.rv_main_doctor);
		mRvDoctorNumber = (RelativeLayout) mHeaderView.findViewById(R.id.rv_doctor_number);
		mRvNurseNumber = (RelativeLayout) mHeaderView.findViewById(R.id.rv_nurse_number);
		mRvMethod = (RelativeLayout) mHeaderView.findViewById(R.id.rv_cure_method);
		mRvHospitalArea = (RelativeLayout) mHeaderView.findViewById(R.id.rv_hospital_area);
		mRvDrug = (RelativeLayout) mHeaderView.findViewById(R.id.rv_usage_drug);
		mTvTime = (TextView) mHeaderView.findViewById(R.id.tv_time);
		mTvCommunity = (TextView) mHeaderView.findViewById(R.id.tv_community_clinic);
		mTvDepartment = (TextView) mHeaderView.findViewById(R.id.tv_department);
		mTvDiseaseId = (TextView) mHeaderView.findViewById(R.id.tv_disease_id);
		mTvDiseaseArea = (TextView) mHeaderView.findViewById(R.id.tv_disease_area);
		mTvBedId = (TextView) mHeaderView.findViewById(R.id.tv_bedroom_id);
		mTvSituation = (TextView) mHeaderView.findViewById(R.id.tv_situation);
		mTvSituationDes = (TextView) mHeaderView.findViewById(R.id.tv_situation_des);
		mTvSituationDes.setVisibility(View.GONE);
		mTvTentative = (TextView) mHeaderView.findViewById(R.id.tv_tentative_diagnose);
		mTvTentativeDes = (TextView) mHeaderView.findViewById(R.id.tv_tentative_diagnose_des);
		mTvMainDoctor = (TextView) mHeaderView.findViewById(R.id.tv_main_doctor);
		mTvNurseNumber = (TextView) mHeaderView.findViewById(R.id.tv_nurse_number);
		mTvDoctorNumber = (TextView) mHeaderView.findViewById(R.id.tv_doctor_number);
		mTvMethod = (TextView) mHeaderView.findViewById(R.id.tv_cure_method);
		mTvHospitalArea = (TextView) mHeaderView.findViewById(R.id.tv_hospital_area);
		mTvDrug = (TextView) mHeaderView.findViewById(R.id.tv_usage_drug);
		mTvDisposeDes.setVisibility(View.GONE);
		mImTime = (ImageView) mHeaderView.findViewById(R.id.im_diagnose_time);
		mImCommunity = (ImageView) mHeaderView.findViewById(R.id.im_diagnose_clinic);
		mImDepartment = (ImageView) mHeaderView.findViewById(R.id.im_department);
		mImDiseaseId = (ImageView) mHeaderView.findViewById(R.id.im_disease_id);
		mImDiseaseArea = (ImageView) mHeaderView.findViewById(R.id.im_disease_area);
		mImBedId = (ImageView) mHeaderView.findViewById(R.id.im_bedroom_id);
		mImSituation = (ImageView) mHeaderView.findViewById(R.id.im_situation);
		mImTentative = (ImageView) mHeaderView.findViewById(R.id.im_tentative_diagnose);
		mImMainDoctor = (ImageView) mHeaderView.findViewById(R.id.im_main_doctor);
		mImDoctorNumber = (ImageView) mHeaderView.findViewById(R.id.im_doctor_number);
		mImNurseNumber = (ImageView) mHeaderView.findViewById(R.id.im_nurse_number);
		mImMethod = (ImageView) mHeaderView.findViewById(R.id.im_cure_method);
		mIvHospitalArea = (ImageView) mHeaderView.findViewById(R.id.im_hospital_area);
		mImDrug = (ImageView) mHeaderView.findViewById(R.id.im_usage_drug);
		mLlSituation = (LinearLayout) mHeaderView.findViewById(R.id.ll_situation);
		mTitleName.setText("住院信息");
		mTitleCreate.setVisibility(View.VISIBLE);
		mTitleBack.setOnClickListener(this);
		mTitleCreate.setOnClickListener(this);
		mIvAdd.setOnClickListener(this);
		mRvPic.setOnClickListener(this);
		 // The footer's add icon is hidden; pictures are managed through the rv_diagnose_pic row,
		 // which opens AddPictureActivity45.
		 mIvAdd.setVisibility(View.GONE);
		mRvRemark.setOnClickListener(this);
		mRvTime.setOnClickListener(this);
		mRvHospital.setOnClickListener(this);
		mRvDepartment.setOnClickListener(this);
		mRvDiseaseId.setOnClickListener(this);
		mRvDiseaseArea.setOnClickListener(this);
		mRvBedId.setOnClickListener(this);
		mLlSituation.setOnClickListener(this);
		mRvTentative.setOnClickListener(this);
		mRvMainDoctor.setOnClickListener(this);
		mRvDoctorNumber.setOnClickListener(this);
		mRvNurseNumber.setOnClickListener(this);
		mRvMethod.setOnClickListener(this);
		mRvDispose.setOnClickListener(this);
		mRvDrug.setOnClickListener(this);
		mTvClick.setOnClickListener(this);
		mTvNew.setOnClickListener(this);
		mRvHospitalArea.setOnClickListener(this);
		// Header and footer are added before setDrugList attaches the adapter; before API 19,
		// ListView throws if addHeaderView comes after setAdapter.
		mLvDrugInfo.addHeaderView(mHeaderView);
		mLvDrugInfo.addFooterView(mFootView);
		setDrugList();

		// Edit mode starts on the spinner with the form hidden and the title_entry menu icon
		// shown; a new record shows the mTvNew save button instead.
		if (isFirst && mId != -1) {
			//loadFromServer
			mRvLoad.setVisibility(View.VISIBLE);
			CommonUtils.setRotateAnimation(mIvLoading);
			mLlContent.setVisibility(View.GONE);
			mTvNew.setVisibility(View.GONE);
			mTitleCreate.setVisibility(View.VISIBLE);
		} else {
			mTvNew.setVisibility(View.VISIBLE);
			mTitleCreate.setVisibility(View.GONE);
		}
		mLvDrugInfo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
				// The position is not checked, so any row that reaches this listener opens the
				// drug list page while infos has entries; with no drugs, the header drug row
				// handles the tap in onClick.
				if (infos.size() > 0) {
					// 跳转到列表界面
					Intent intent = new Intent(CreateMyHospital.this, ListSelfUsageOfDrugActivity.class);
					intent.putExtra("drug_source_type", OtherConstants.DRUG_SOURCE_TYPE1);
					//封装数据并携带到下一个页面
					Bundle bundle = new Bundle();
					// The list travels as Parcelable extras, so DrugUseInformation has to stay
					// Parcelable for this call to compile.
					bundle.putParcelableArrayList("druguseinformation", infos);
					intent.putExtras(bundle);
					if (!TextUtils.isEmpty(mCreateTime)) {
						intent.putExtra("take_drug_time", mCreateTime);
					}
					startActivity(intent);
				}
			}
		});
		// The picker's earliest date is the stored birthday at midnight. With none stored, it is
		// the current time with its year Y changed to Y-120 by a string replace, which changes
		// every occurrence of that four-digit year in the string.
		String birhtday = PreferenceUtils.getString(getApplicationContext(), "birthday", null);
		mCurrentTime = CommonUtils.getCurrentTime();
		String startYear;
		if (TextUtils.isEmpty(birhtday)) {
			String currentYear = mCurrentTime.substring(0, 4);
			String s = "" + (Integer.parseInt(currentYear) - 120);
			startYear = mCurrentTime.replace(currentYear, s) + "00:00";
		} else {
			startYear = birhtday + " 00:00";
		}
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
		String now = sdf.format(new Date());
		customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
			@Override
			public void handle(String time) { // 回调接口，获得选中的时间
				// Only the date part before the first space is shown. Like event 99, this also
				// updates mCreateTime.
				mCreateTime = time.split(" ")[0];
				setTextData(mTvTime, mCreateTime, mImTime);
			}
		}, startYear, now); // 选择区间
		customDatePicker.showSpecificTime(false); // 不显示时和分
		customDatePicker.setIsLoop(true); // 允许循环滚动
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		MobclickAgent.onPageStart("CreateMyHospital");
		if (isFirst ) {
			if (this.mId != -1){
				isFirst = false;
				mRvLoad.setVisibility(View.VISIBLE);
				mLlContent.setVisibility(View.GONE);
				CommonUtils.setRotateAnimation(mIvLoading);
				// requestData runs on a new thread; its callbacks post their view changes back
				// with runOnUiThread.
				new Thread(new Runnable() {
					@Override
					public void run() {
						requestData();
					}
				}).start();
			}
		}
	}

	/**
	 * Fetches record mId through JsonBean.getHospitalDetails and stops the spinner whatever the
	 * outcome. On errorCode 0 the record, its pictures and its drugs fill the form; otherwise the
	 * form stays hidden and mTvNone plus the server message are shown. A network failure shows the
	 * form empty with the error toast.
	 */
	private void requestData() {
		JsonBean jsonBean = new JsonBean();
		jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
			@Override
			public void isSuccess(final String response) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						mIvLoading.clearAnimation();
						mRvLoad.setVisibility(View.GONE);
						mLlContent.setVisibility(View.VISIBLE);
					}
				});
				// The response is parsed on the callback's thread; only the view updates are
				// posted to the UI thread.
				final GetHospitalDetails details = GsonUtil.parseJsonToBean(response, GetHospitalDetails.class);
				if (details.getErrorCode() == 0) {
					//获图片地址  网络  本地

					runOnUiThread(new Runnable() {//更新图片
						@Override
						public void run() {
							mChangeInfos = details.getInfo();
							String img_urls = mChangeInfos.getImg_urls();
							// Each comma-separated entry is put into one of the three forms
							// HospitalAdapter tells apart. An old web host is rewritten to
							// WEB_NEW_URL and gets IMAGE_WEB appended, a WEB_NEW_URL entry is kept
							// as is, and anything else is passed through replaceImageUrl and
							// wrapped in DOWNLOAD_URL_B and IMAGE_APP. Empty entries, such as one
							// between two adjacent commas, are skipped.
							if (!TextUtils.isEmpty(img_urls)) {
								String[] split = img_urls.split(",");
								for (int i = 0; i < split.length; i++) {
									String url = split[i];
									if (!TextUtils.isEmpty(url)) {
										if (url.contains(Constant.WEB_ORIGINAL_URL)){
											url = url.replace(Constant.WEB_ORIGINAL_URL, Constant.WEB_NEW_URL);
											url += Constant.IMAGE_WEB;
											views.add(url);
										}else if (url.contains(Constant.WEB_NEW_URL)){
											views.add(url);
										}else {
											String s = CommonUtils.replaceImageUrl(url);
											url = Constant.DOWNLOAD_URL_B + s + Constant.IMAGE_APP;
											views.add(url);
										}
									}
								}
							}
							// setChangeInfos runs after views is filled, because it attaches the
							// picture adapter only when views is non-empty.
							setChangeInfos();//设置个人信息
							infos = details.getList();
							// Both fields now reference the same list; later events assign new
							// lists to infos and leave this one as the loaded state.
							mOriginDrugList = infos;
							if (infos.size() > 0) {
								hasEatDrug(infos);
								setDrugList();
									// Once drugs are loaded, the header drug row stops taking taps
									// and the list rows open the drug page instead.
									mRvDrug.setClickable(false);
							}
						}
					});

				} else {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							mIvLoading.clearAnimation();
							mRvLoad.setVisibility(View.GONE);
							mLlContent.setVisibility(View.GONE);
							mTvNone.setVisibility(View.VISIBLE);
							ToastUtil.showToast(details.getErrorMessage());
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
						mRvLoad.setVisibility(View.GONE);
						mLlContent.setVisibility(View.VISIBLE);
						ToastUtil.showToast(error);
					}
				});
			}
		});
		jsonBean.getHospitalDetails(mId);
	}

	/**
	 * Copies mChangeInfos into the form through setTextData, so each empty value shows its row's
	 * icon instead of text. It also sets mCreateTime, mDiagnose, mMethod, mEffect and the three
	 * area ids, which saveOrCreate reads later.
	 */
	private void setChangeInfos() { //设置回显数据
		if (mChangeInfos != null) {
			mCreateTime = mChangeInfos.getIn_date();//就诊时间
			setTextData(mTvTime, mCreateTime, mImTime);
			String hospital_name = mChangeInfos.getHospital_name();//医院名称
			setTextData(mTvCommunity, hospital_name, mImCommunity);
			String dept_name = mChangeInfos.getDept_name();//门诊科室
			setTextData(mTvDepartment, dept_name, mImDepartment);
			String record_id = mChangeInfos.getRecord_id();//病历号
			// Record and bed numbers are written only when present; otherwise the row keeps its
			// current state.
			if(!TextUtils.isEmpty(record_id))setTextData(mTvDiseaseId, record_id + "", mImDiseaseId);
			String inpatient_area_name = mChangeInfos.getInpatient_area_name();//住院区域
			setTextData(mTvDiseaseArea, inpatient_area_name, mImDiseaseArea);
			String bed_num = mChangeInfos.getBed_num();
			if(!TextUtils.isEmpty(bed_num))setTextData(mTvBedId, bed_num + "", mImBedId);
			mDiagnose = mChangeInfos.getAdmission_diagnosis();
			if (!TextUtils.isEmpty(mDiagnose)) {//入院诊断
				// Example: "A,B" is shown as "1. A", a CRLF line break, then "2. B".
				String[] split1 = mDiagnose.split(",");
				String data = "";
				for (int i = 0; i < split1.length; i++) {
					if (i == 0) {
						data = 1 + ". " + split1[i];
					} else {
						data = data + "\r\n" + (i + 1) + ". " + split1[i];
					}
				}
				setTextData(mTvTentativeDes, data, mImTentative);
				mTvTentative.setVisibility(View.GONE);
			}
			String admission_situation = mChangeInfos.getAdmission_situation();//入院时身体状况
			setTextData(mTvSituationDes, admission_situation, mImSituation);
			mTvSituation.setVisibility(View.GONE);
			String doctor_name = mChangeInfos.getDoctor_name();//主治医生
			setTextData(mTvMainDoctor, doctor_name, mImMainDoctor);
			String phone_number = mChangeInfos.getPhone_number();//主治医生电话
			setTextData(mTvDoctorNumber, phone_number, mImDoctorNumber);
			String nurse_phone_number = mChangeInfos.getNurse_phone_number();
			setTextData(mTvNurseNumber, nurse_phone_number, mImNurseNumber);
			int treatment_type = mChangeInfos.getTreatment_type();
			String treatment = "";
			// A type outside 1 to 4 leaves mMethod unchanged and the text empty, so the method row
			// shows its icon.
			if (treatment_type == 1) {
				mMethod = 1;
				treatment = "手术";
			} else if (treatment_type == 2) {
				treatment = "药物";
				mMethod = 2;
			}else if (treatment_type == 3) {
				treatment = "放疗";
				mMethod = 3;
			}else if (treatment_type == 4) {
				treatment = "其他";
				mMethod = 4;
			}
			mCityId = mChangeInfos.getCity_id();
			mProvinceId = mChangeInfos.getProvince_id();
			mCountyId = mChangeInfos.getDistrict_id();
			// The area label is built only when both the city and province ids are set (neither 0
			// nor -1). Names come from AssetsDbHelp.searchNameByID, and the county is appended,
			// after two spaces, only when its id is set and a name is found.
			if(mCityId != 0 && mProvinceId  != 0 && mCityId != -1 && mProvinceId != -1){
				AssetsDbHelp assetsDbHelp = new AssetsDbHelp();
				String cityName = assetsDbHelp.searchNameByID("" + mCityId);
				String provinceName = assetsDbHelp.searchNameByID("" + mProvinceId);
				String countyName = "";
				if(mCountyId != 0 && mCountyId != -1){
					countyName = assetsDbHelp.searchNameByID("" + mCountyId);
				}
				if (TextUtils.isEmpty(countyName)) {
					setTextData(mTvHospitalArea, provinceName + "  " + cityName, mIvHospitalArea);
				}else {
					setTextData(mTvHospitalArea, provinceName + "  " + cityName + "  " + countyName, mIvHospitalArea);
				}
			}
			setTextData(mTvMethod, treatment, mImMethod);
			String treatmentSituation = mChangeInfos.getTreatment_situation();
			setTextData(mTvDisposeDes, treatmentSituation, mImDispose);
			String treatment_select = mChangeInfos.getTreatment_select();
			// The stored outcome is a numeric string. mEffect takes the number in every case,
			// while only 1 to 3 map to an outcome text; other numbers leave the text empty, so the
			// icon shows.
			if(!TextUtils.isEmpty(treatment_select)) {
				int i = Integer.parseInt(treatment_select);
				mEffect = i;
				String select = "";
				switch (i) {
					case 1:
						select = "病情好转";
						break;
					case 2:
						select = "转院";
						break;
					case 3:
						select = "死亡";
						break;
				}
				setTextData(mTvDispose, select, mImDispose);
			}
			// Attaching the adapter here also clears isFirst, so pictures added later go through
			// notifyDataSetChanged.
			if (views.size() > 0) {
				mGvAddPath.setAdapter(mHospitalAdapter);
				setListViewHeightBasedOnChildren(mGvAddPath);
				isFirst = false;
				mGvAddPath.setVisibility(View.VISIBLE);
				mIvAdd.setVisibility(View.GONE);
				mTvPic.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onClick(View v) {
		// While a save is in flight mIsAllCanClick is false, and every tap routed here is ignored.
		if (mIsAllCanClick) {
			switch (v.getId()) {
				case R.id.title_img_back:
					finish();
					break;
				case R.id.title_entry:
					// The menu dialog gets fresh layout params: x is half the screen width minus
					// margin_48, and y is the negative of half the height minus margin_100.
					WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
					int width = wm.getDefaultDisplay().getWidth();  //windown宽
					int height = wm.getDefaultDisplay().getHeight();  //windown高
					DeleteOrChangeDialog dialog = new DeleteOrChangeDialog(CreateMyHospital.this,R.style.dialogDelete);
					Window win = dialog.getWindow();
					WindowManager.LayoutParams params = new WindowManager.LayoutParams();
					params.x = width / 2 -CommonUtils.getDimens(R.dimen.margin_48);
					params.y = -(height / 2 - CommonUtils.getDimens(R.dimen.margin_100));
					win.setAttributes(params);
					dialog.setCanceledOnTouchOutside(true);
					dialog.show();
					break;
				case R.id.rv_hospital_area:
					startActivity(new Intent(this, ProvinceActivity.class));
					break;
				case R.id.rv_drug_remark:
				case R.id.tv_click:
					if (testReformContainer == null) {
						ToastUtil.showToast("请进行重整详情");
						break;
					}
					break;
				case R.id.iv_add_path:
					GetHeadIcon dialogHead = new GetHeadIcon(this);
					dialogHead.show();
					break;
				case R.id.rv_diagnose_pic:
					// Opens the picture page with the current list; any PictureEntity event
					// received later replaces views with the list it carries.
					Intent intent = new Intent(CreateMyHospital.this, AddPictureActivity45.class);//拍照页面
					intent.putStringArrayListExtra("medical_pic_big", views);
					startActivity(intent);
					break;
				case R.id.rv_dispose:
					SetCurrentSituationDialog situationDialog = new SetCurrentSituationDialog(CreateMyHospital.this);
					situationDialog.setStyle(OtherConstants.HOSPITAL_CURE_RESULT);
					situationDialog.show();
					break;
				case R.id.rv_diagnose_time:
					// The picker opens at the current time, not at an already chosen admission
					// date.
					customDatePicker.show(mCurrentTime); // 时间选择
					break;
				case R.id.ll_tentative_diagnose:
					Intent intent1 = new Intent(CreateMyHospital.this, SelfJudgementActivity.class);
					// Passes the current comma-separated diagnoses as is_change_data when there
					// are any.
					if (!TextUtils.isEmpty(mDiagnose)) {
						intent1.putExtra("is_change_data", mDiagnose);
					}
					startActivity(intent1);
					break;
				case R.id.rv_usage_drug:
					// This row acts only while there are no drugs; once infos has entries the list
					// rows open the drug page, and after a load this row is also made unclickable.
					if (infos.size() == 0) {
						Intent intent2 = new Intent(CreateMyHospital.this, ListSelfUsageOfDrugActivity.class);
						intent2.putExtra("drug_source_type", OtherConstants.DRUG_SOURCE_TYPE1);
						if (!TextUtils.isEmpty(mCreateTime)) {
							intent2.putExtra("take_drug_time", mCreateTime);
						}
						startActivity(intent2);
					}
					break;
				case R.id.rv_department:
					Intent intent3 = new Intent(CreateMyHospital.this, EatDialogActivity.class);
					intent3.putExtra("drug_source_type", OtherConstants.HOSPITAL_DEPARTMENT);
					// Each text row below opens EatDialogActivity with its own drug_source_type
					// constant and, under the "荤素均衡" key, the current text unless it is empty or
					// the "未填写" placeholder. The BloodChooseDate handler has a case for each of
					// these constants that writes the new text into the same row.
					String trim3 = mTvDepartment.getText().toString().trim();
					if (!TextUtils.isEmpty(trim3) && !TextUtils.equals("未填写", trim3))intent3.putExtra("荤素均衡", trim3);
					startActivity(intent3);
					break;
				case R.id.rv_disease_id:
					Intent intent4 = new Intent(CreateMyHospital.this, EatDialogActivity.class);
					intent4.putExtra("drug_source_type", OtherConstants.HOSPITAL_DISEASE_ID);
					String trim4 = mTvDiseaseId.getText().toString().trim();
					if (!TextUtils.isEmpty(trim4) && !TextUtils.equals("未填写", trim4))intent4.putExtra("荤素均衡", trim4);
					startActivity(intent4);
					break;

				case R.id.rv_disease_area:
					Intent intent5 = new Intent(CreateMyHospital.this, EatDialogActivity.class);
					intent5.putExtra("drug_source_type", OtherConstants.HOSPITAL_DISEASE_AREA);
					String trim5 = mTvDiseaseArea.getText().toString().trim();
					if (!TextUtils.isEmpty(trim5) && !TextUtils.equals("未填写", trim5))intent5.putExtra("荤素均衡", trim5);
					startActivity(intent5);
					break;
				case R.id.rv_community_clinic:
					Intent intent6 = new Intent(CreateMyHospital.this, EatDialogActivity.class);
					intent6.putExtra("drug_source_type", OtherConstants.COMMUNITY_DIAGNOSE_HOSPITAL);
					String trim6 = mTvCommunity.getText().toString().trim();
					if (!TextUtils.isEmpty(trim6) && !TextUtils.equals("未填写", trim6))intent6.putExtra("荤素均衡", trim6);
					startActivity(intent6);
					break;
				case R.id.rv_bedroom_id:
					Intent intent7 = new Intent(CreateMyHospital.this, EatDialogActivity.class);
					intent7.putExtra("drug_source_type", OtherConstants.HOSPITAL_BED_NUMBER);
					String trim7 = mTvBedId.getText().toString().trim();
					if (!TextUtils.isEmpty(trim7) && !TextUtils.equals("未填写", trim7))intent7.putExtra("荤素均衡", trim7);
					startActivity(intent7);
					break;
				case R.id.ll_situation:
					Intent intent8 = new Intent(CreateMyHospital.this, EatDialogActivity.class);
					intent8.putExtra("drug_source_type", OtherConstants.HOSPITAL_SITUATION);
					// The body-state value lives in mTvSituationDes; mTvSituation is only the
					// empty prompt and is hidden once a value arrives.
					String trim8 = mTvSituationDes.getText().toString().trim();
					if (!TextUtils.isEmpty(trim8) && !TextUtils.equals("未填写", trim8))intent8.putExtra("荤素均衡", trim8);
					startActivity(intent8);
					break;
				case R.id.rv_main_doctor:
					Intent intent9 = new Intent(CreateMyHospital.this, EatDialogActivity.class);
					intent9.putExtra("drug_source_type", OtherConstants.COMMUNITY_DIAGNOSE_DOCTOR);
					String trim9 = mTvMainDoctor.getText().toString().trim();
					if (!TextUtils.isEmpty(trim9) && !TextUtils.equals("未填写", trim9))intent9.putExtra("荤素均衡", trim9);
					startActivity(intent9);
					break;
				case R.id.rv_doctor_number:
					Intent intent10 = new Intent(CreateMyHospital.this, EatDialogActivity.class);
					intent10.putExtra("drug_source_type", OtherConstants.HOSPITAL_DOCTOR_NUMBER);
					String trim10 = mTvDoctorNumber.getText().toString().trim();
					if (!TextUtils.isEmpty(trim10) && !TextUtils.equals("未填写", trim10))intent10.putExtra("荤素均衡", trim10);
					startActivity(intent10);
					break;
				case R.id.rv_nurse_number:
					Intent intent11 = new Intent(CreateMyHospital.this, EatDialogActivity.class);
					intent11.putExtra("drug_source_type", OtherConstants.HOSPITAL_NURSE_NUMBER);
					String trim11 = mTvNurseNumber.getText().toString().trim();
					if (!TextUtils.isEmpty(trim11) && !TextUtils.equals("未填写", trim11))intent11.putExtra("荤素均衡", trim11);
					startActivity(intent11);
					break;
				case R.id.rv_cure_method:
					SetCurrentSituationDialog situationDialog1 = new SetCurrentSituationDialog(CreateMyHospital.this);
					situationDialog1.setStyle(OtherConstants.HOSPITAL_CURE_METHOD);
					// A method already chosen preselects the dialog; 0 means none has been chosen.
					if (mMethod != 0) situationDialog1.setState(mMethod);
					situationDialog1.show();
					break;
				case R.id.title_new:
					saveOrCreate();
					break;
			}
		}
	}

	/**
	 * Checks the form in a fixed order and toasts the first failure: date, drug-start order,
	 * hospital, city, province, diagnosis. Only when every check passes does it show the spinner,
	 * disable taps and send the record. Text rows are read from their views; the date order,
	 * diagnosis and area come from fields that the events set.
	 */
	private void saveOrCreate() {
		String time = mTvTime.getText().toString().trim();//就诊时间 1
		String hospital = mTvCommunity.getText().toString().trim();//医院名称 2
		String department = mTvDepartment.getText().toString().trim();//科室 3
		String diseaseId = mTvDiseaseId.getText().toString().trim();//病历号 4

		String diseaseArea = mTvDiseaseArea.getText().toString().trim();//住院区域 5
		String bedId = mTvBedId.getText().toString().trim();//床位号 6
		String situation = mTvSituationDes.getText().toString().trim();//入院时身体状况 7

		String doctor = mTvMainDoctor.getText().toString().trim();//主治医生 8
		String doctorNumber = mTvDoctorNumber.getText().toString().trim();//主治医生电话 9
		String nurseNumber = mTvNurseNumber.getText().toString().trim();//护士电话 10

		String disposeDes = mTvDisposeDes.getText().toString().trim();//处置 11
		String cureSituation = mTvDispose.getText().toString().trim();//治疗情况 12
		if (TextUtils.equals("未填写", time) || TextUtils.isEmpty(time)) {
			ToastUtil.showToast("请填写住院时间");
		} else if (!TextUtils.isEmpty(mTakeDrugTime) && CommonUtils.compare_date(mCreateTime, mTakeDrugTime) == 2) {
			ToastUtil.showToast("服药开始时间在住院时间之前");
		}else if (TextUtils.equals("未填写", hospital) || TextUtils.isEmpty(hospital)) {
			ToastUtil.showToast("请填写住院医院");
		} else if (mCityId == 0 || mCityId == -1) {
				ToastUtil.showToast("请填就诊地区");
		} else if (mProvinceId == 0 || mProvinceId == -1) {
			ToastUtil.showToast("请填就诊地区");
		} else if (TextUtils.equals("未填写", mDiagnose) || TextUtils.isEmpty(mDiagnose)) {
			ToastUtil.showToast("请填写入院诊断");}
			else {
				CommonUtils.setRotateAnimation(mIvLoading);
				mIvLoading.setVisibility(View.VISIBLE);
				mRvLoad.setVisibility(View.VISIBLE);
				JsonBean jsonBean = new JsonBean();
				// The listener is set on the same jsonBean that the send calls below use; both
				// callbacks stop the spinner and set mIsAllCanClick back to true.
				jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
					@Override
					public void isSuccess(final String response) {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								mIvLoading.clearAnimation();
								mRvLoad.setVisibility(View.GONE);
								mIsAllCanClick = true;
							}
						});
						// Up to API 19 the response is read with fastjson as a map: its "message"
						// value is parsed again as JSON, and errorCode and errorMessage are read
						// from that inner object. Later versions parse it with Gson into
						// SavedInhospitalEntity.
						if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
							final Map<String, Object> map = JSON.parseObject(response);
							Object o = map.get("message");
							final Map<String, Object> map1 = JSON.parseObject(o.toString());
							Object errorCode1 = map1.get("errorCode");
							int errorCode = Integer.parseInt(errorCode1.toString());
							if (errorCode == 0) {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										ToastUtil.showToast("保存成功");
										finish();
									}
								});
							} else {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										Object errorMessage = map1.get("errorMessage");
										ToastUtil.showToast(errorMessage.toString());
									}
								});
							}
						} else {
							// On a non-zero code the server message is shown only when it is
							// non-empty; on 0 the screen closes after the success toast.
							final SavedInhospitalEntity entity = GsonUtil.parseJsonToBean(response, SavedInhospitalEntity.class);
							final int errorCode = entity.getErrorCode();
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									if (errorCode == 0) {
										ToastUtil.showToast("保存成功");
										finish();
									} else {
										String errorMessage = entity.getMessage().getErrorMessage();
										if (!TextUtils.isEmpty(errorMessage))
											ToastUtil.showToast(errorMessage);
									}
								}
							});
						}
					}

					@Override
					public void isFailure(final String error) {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								mIsAllCanClick = true;
								ToastUtil.showToast(error);
								mIvLoading.clearAnimation();
								mRvLoad.setVisibility(View.GONE);
								mLlContent.setVisibility(View.VISIBLE);
							}
						});
					}
				});
				// Builds the record from the form. Rows still showing the "未填写" placeholder are
				// not set, and area ids of 0 or -1 are not set either.
				InHospitalInformation us = new InHospitalInformation();
				us.setPage_name("医院门诊");
				int userId = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
				us.setUser_id(userId);
				us.setIn_date(time);//就诊时间 1
				us.setHospital_name(hospital);//医院名称 2
				if (!TextUtils.equals("未填写", department)) {
					us.setDept_name(department);//科室 3
				}
				if (!TextUtils.equals("未填写", doctor)) {
					us.setDoctor_name(doctor);
				}if (!TextUtils.equals("未填写", doctorNumber)) {
					us.setPhone_number(doctorNumber);//主治医生电话 9
				}if (!TextUtils.equals("未填写", nurseNumber)) {
					us.setNurse_phone_number(nurseNumber);
				}if (!TextUtils.equals("未填写", diseaseArea)) {
					us.setInpatient_area_name(diseaseArea);
				}if (!TextUtils.equals("未填写", bedId)) {
					us.setBed_num(bedId);
				}if (!TextUtils.equals("未填写", diseaseId)) {
					us.setRecord_id(diseaseId);
				}if (mMethod != 0) {
					us.setTreatment_type(mMethod);
				}if (!TextUtils.equals("未填写", cureSituation)) {
					// Sends mEffect, which is set by the outcome dialog events 1 to 3 and when a
					// record is loaded. Its value of 0 is sent if the text was filled some other way.
					us.setTreatment_select(mEffect + "");
				}if (!TextUtils.isEmpty(situation)) {
					us.setAdmission_situation(situation);
				}if (!TextUtils.isEmpty(mDiagnose)) {
					us.setAdmission_diagnosis(mDiagnose);
				}if (!TextUtils.isEmpty(disposeDes)) {
					us.setTreatment_situation(disposeDes);
				}if(mCityId != -1 && mCityId != 0){
					us.setCity_id(mCityId);
				}if(mCountyId != -1 && mCountyId != 0){
					us.setDistrict_id(mCountyId);
				}if(mProvinceId != -1 && mProvinceId != 0){
					us.setProvince_id(mProvinceId);
				}
				// The local drug list is put on the record in both save paths; the rebuilt change
				// lists are passed as well only on the recheck path.
				us.setDrugUsageList(infos);

				//去服务端保存
				JsonBean jsonBeanCreate = new JsonBean();
				mIvLoading.setVisibility(View.VISIBLE);
				setRotateAnimation(mIvLoading);
				// In edit mode, the loaded id and create_date go on the record so the server
				// treats it as the same record.
				if (mChangeInfos != null) {//编辑  id不为空
					int id = mChangeInfos.getId();
					us.setId(id);
					String create_date = mChangeInfos.getCreate_date();
					us.setCreate_date(create_date);
				}
				// Each picture entry is stripped of DOWNLOAD_URL_B, IMAGE_APP and IMAGE_WEB. It is
				// then rewrapped with addAppImageUrl if it contained IMAGE_APP and with addWebUrl
				// otherwise, which includes local file paths. The results are joined with commas,
				// so three entries give "x,y,z".
				if (views.size() > 0) {
					String ss = "";
					for (int i = 0; i < views.size(); i++) {
						String s = views.get(i);
						String replace = s.replace(Constant.DOWNLOAD_URL_B, "").replace(Constant.IMAGE_APP, "").replace(Constant.IMAGE_WEB, "");
						String s1;
						if (s.contains(Constant.IMAGE_APP)) {
							s1 = CommonUtils.addAppImageUrl(replace);
						}else {
							s1 = CommonUtils.addWebUrl(replace);
						}
						if (i == 0) {
							ss = s1;
						} else {
							ss = ss + "," + s1;
						}
					}
					us.setImg_urls(ss);
					// Taps stay disabled until one of the save callbacks re-enables them.
					mIsAllCanClick = false;
						if (mRecheck) {
							//使用重整结果数据
							jsonBean.saveOrMordifyHospital(us, 1, mUpdateListDetail, mCreateListDetail, mDeleteListDetail,mIsCreate);
						}else{
							//使用本地药品数据
							jsonBean.saveOrMordifyHospitalOriginal(us, infos);
						}
				} else {
					// With no pictures, the record carries an empty img_urls and is sent from a
					// new thread.
					mIsAllCanClick = false;
					if (views.size() == 0) {
						us.setImg_urls("");
					}
					new Thread(new Runnable() {
						@Override
						public void run() {
							if (mRecheck) {
								//使用重整结果数据
								jsonBean.saveOrMordifyHospital(us, 1, mUpdateListDetail, mCreateListDetail, mDeleteListDetail,mIsCreate);
							}else{
								//使用本地药品数据
								jsonBean.saveOrMordifyHospitalOriginal(us, infos);
							}
						}
					}).start();
				}
		}
	}

	
	/**
	 * Deletes the loaded record by its id through JsonBean.deleteInfo. On errorCode 0 it toasts
	 * and closes the screen; otherwise it shows the server message. Without a loaded record
	 * nothing is sent and a toast says so.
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
				}else {
					ToastUtil.showToast(checkDrugEntity.getErrorMessage());
				}
			}

			@Override
			public void isFailure(String error) {
				ToastUtil.showToast("网络请求失败");
			}
		});
		if (mChangeInfos != null) {
			jsonBean.deleteInfo(mChangeInfos.getId(), 1, "/inHospital/deleteInfo.action");
		}else {
			ToastUtil.showToast("没找到资源");
		}
	}

	/**
	 * Replaces views with the event's list and builds a fresh adapter for it; the placeholder text
	 * shows only when the new list is empty, while the grid itself is made visible either way.
	 */
	public void onEventMainThread(PictureEntity entity) {
		views = entity.getImageUrls();
		mHospitalAdapter = new HospitalAdapter(mGvAddPath);
		mGvAddPath.setAdapter(mHospitalAdapter);
		setListViewHeightBasedOnChildren(mGvAddPath);
		mGvAddPath.setVisibility(View.VISIBLE);
		if (views.size() > 0) {
			mTvPic.setVisibility(View.GONE);
		}else {
			mTvPic.setVisibility(View.VISIBLE);
		}
	}
	
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		switch (requestCode) {
			case 222:
				// An empty grantResults array from a cancelled request counts as a refusal.
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//同意权限申请
					ToastUtil.showToast("相机权限ok");
					invokeCamera();
				} else {
					Toast.makeText(this, "很遗憾你把相机权限禁用了。请务必开启相机权限享受我们提供的服务吧。", Toast.LENGTH_SHORT).show();
				}
				break;
			// Album permission result; a refusal shows the same message text as the camera case.
			case 223:
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//同意权限申请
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
			Intent intent2 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			Uri imageUri2 = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "temp1.jpg"));
			intent2.putExtra(MediaStore.EXTRA_OUTPUT, imageUri2);// MediaStore.EXTRA_OUTPUTuri指定的路径

			startActivityForResult(intent2, PHOTOHRAPH);

		}
	}

	/**
	 * 打开本地相册
	 */
	private void invokeAlbum() {
		// From API 24 CropImageUtils opens the album; below that, ACTION_PICK on the external
		// images collection returns under PHOTOZOOM.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			CropImageUtils.getInstance().openAlbum(this);
		} else {
			Intent intent2 = new Intent(Intent.ACTION_PICK, null);
			intent2.setDataAndType(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
			startActivityForResult(intent2, PHOTOZOOM);
		}
	}

	/**
	 * 处理拍照、相册返回的图片
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled result is ignored entirely. Otherwise the pre-24 camera and gallery codes
		// are handled here, and the result is also handed to CropImageUtils, whose three callbacks
		// each add the file through dealwithPath.
		if (resultCode != RESULT_CANCELED) {
			// 拍照
			if (requestCode == PHOTOHRAPH) {
				// Re-decodes temp1.jpg, writes it back to the same file as JPEG at quality 75 and
				// adds its path. If the file cannot be decoded, the method returns at once, before
				// super and CropImageUtils run.
				picture = new File(Environment.getExternalStorageDirectory()+ "/temp1.jpg");
				Bitmap bitmap;
					bitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/temp1.jpg");
				if (bitmap == null) {
					return;
				}
				
				FileOutputStream out;
				try {
					out = new FileOutputStream(picture);
					bitmap.compress(Bitmap.CompressFormat.JPEG, 75, out);
					Uri.fromFile(picture);
					views.add(picture.toString());
					out.flush();
					out.close();
					if (isFirst) {
						mGvAddPath.setAdapter(mHospitalAdapter);
						isFirst = false;
						setListViewHeightBasedOnChildren(mGvAddPath);
					} else {
						mHospitalAdapter.notifyDataSetChanged();
						setListViewHeightBasedOnChildren(mGvAddPath);
					}
					mImPic.setVisibility(View.GONE);
					mTvPic.setVisibility(View.GONE);
					mGvAddPath.setVisibility(View.VISIBLE);
					mIvAdd.setVisibility(View.GONE);
					count++;
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			// 获取图库
			if (requestCode == PHOTOZOOM) {
				// The picked image's path comes from the MediaStore DATA column; it is re-encoded
				// as JPEG at quality 75 into a new ph_temp_ file named with the current
				// milliseconds, and that copy is what dealwithPath adds.
				Uri uri = data.getData();
				 ContentResolver contentResolver = this.getContentResolver(); //找到ContentProvider
				 Cursor cursor = contentResolver.query(uri, null, null, null, null); //查询
				 if (cursor != null && cursor.moveToFirst()) {
				 String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA)); //路径
					 File file = new File(Environment.getExternalStorageDirectory()+"/ph_temp_"+System.currentTimeMillis()+".jpg");
					 if (file.exists()) {
						 file.delete();
					 }
						Bitmap bitmap = BitmapFactory.decodeFile(path);
						FileOutputStream out;
						try {
							out = new FileOutputStream(file);
							bitmap.compress(Bitmap.CompressFormat.JPEG, 75, out);
							Uri.fromFile(file);
							out.flush();
							out.close();
							dealwithPath(file);
						} catch (FileNotFoundException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}
				 }
			}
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
	}

	/**
	 * Adds the picture to both views and viewsShow, keeping their indexes aligned. The full-size
	 * bitmap is also decoded into memory.
	 */
	private void dealwithPath(File file) {
		views.add(file.toString());
		Bitmap bitmap1 = BitmapFactory.decodeFile(file.toString());
		viewsShow.add(bitmap1);
		// Here isFirst means the grid has no adapter yet: the first picture attaches it and later
		// ones notify it. Each time the grid height is recomputed, because the grid sits inside
		// the list footer and does not size itself to all its cells there.
		if (isFirst) {
			mGvAddPath.setAdapter(mHospitalAdapter);
			isFirst = false;
			setListViewHeightBasedOnChildren(mGvAddPath);
		} else {
			mHospitalAdapter.notifyDataSetChanged();
			setListViewHeightBasedOnChildren(mGvAddPath);
		}
		mImPic.setVisibility(View.GONE);
		mTvPic.setVisibility(View.GONE);
		mGvAddPath.setVisibility(View.VISIBLE);
		mIvAdd.setVisibility(View.GONE);
		count++;
	}

	/**
	 * 开启照片的裁剪
	 * 
	 * @param uri
	 */
	public void startPhotoZoom(Uri uri) {
		// Starts the system crop activity for a square crop (aspect 1:1) sized hospital_image_size
		// on both sides, asks for the bitmap inline with return-data, and returns under
		// PHOTORESOULT.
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

	/**
	 * Cell views cached on each grid cell's tag, so recycled cells skip findViewById.
	 */
	static class ViewHolder {
		SimpleDraweeView ivPic;
		ImageView ivDelete;
	}

	/**
	 * Picture grid adapter backed directly by the outer views list; the constructor makes it the
	 * grid's scroll listener, and both scroll callbacks are empty.
	 */
	private class HospitalAdapter extends BaseAdapter implements AbsListView.OnScrollListener {

		private final ImageLoader mImageLoader;
		private int mStart;
		private int mEnd;

		public HospitalAdapter(GridView gridView) {
			mFirstIn = true;
			mImageLoader = new ImageLoader(gridView);
			gridView.setOnScrollListener(this);
		}
	
		
		@Override
		public int getCount() {
			return views.size() > 0 ? views.size() : 0;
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
		public View getView(final int position, View convertView, ViewGroup parent) {
			return getView2(position, convertView);
		}

		@NonNull
		private View getView2(final int position, View convertView) {
			final ViewHolder viewHolder;
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = View.inflate(ExitApplication.context, R.layout.item_out_patient,null);
				viewHolder.ivDelete = (ImageView) convertView.findViewById(R.id.iv_delete);
				viewHolder.ivPic = (SimpleDraweeView) convertView.findViewById(R.id.iv_pic);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			String s = views.get(position);
			viewHolder.ivPic.setTag(s);
			// Only remote URLs containing Constant.DOWNLOAD_URL_B go through the resized Fresco
			// request; anything else is loaded directly from its own URL or local file path.
			if (s.contains(Constant.DOWNLOAD_URL_B)) {
				// Remote app images are decoded at 140x140 and center-cropped, with a placeholder,
				// a 100 ms fade and tap-to-retry; passing the old controller lets Fresco reuse it
				// when the cell is rebound.
				ImageRequest request1 = ImageRequestBuilder.newBuilderWithSource(Uri.parse(s)).setLocalThumbnailPreviewsEnabled(true).setResizeOptions(new ResizeOptions(140, 140)).build();

				GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources()).setFadeDuration(100).setPlaceholderImage(R.drawable.meiyoujiazaiqian).build();
				hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);// 中心点裁剪类型
				viewHolder.ivPic.setHierarchy(hierarchy);
				DraweeController controller = Fresco.newDraweeControllerBuilder()
						.setImageRequest(request1)
						.setOldController(viewHolder.ivPic.getController())
						.setTapToRetryEnabled(true)
						.build();
				viewHolder.ivPic.setController(controller);
			} else if (s.contains(Constant.WEB_NEW_URL)) {
					viewHolder.ivPic.setImageURI(Uri.parse(s));
				} else {//本地图片加载
					viewHolder.ivPic.setImageURI(Uri.fromFile(new File(s)));
				}
			// The per-cell delete button is hidden on every bind.
			viewHolder.ivDelete.setVisibility(View.GONE);
			viewHolder.ivDelete.setOnClickListener(new View.OnClickListener() {//delete
				@Override
				public void onClick(View v) {
					views.remove(position);
					viewsShow.remove(position);
					mHospitalAdapter.notifyDataSetChanged();
				}
			});
			viewHolder.ivPic.setOnClickListener(new View.OnClickListener() {//显示大图
				@Override
				public void onClick(View v) {
					// Opens the full-size viewer with the whole list and the tapped position.
					Intent intent = new Intent(CreateMyHospital.this, ShowBigPicPhoto.class);
					intent.putStringArrayListExtra("medical_pic_big", views);//把查询得到的结果放入于intent中
					intent.putExtra("medical_pic_big_position", position);
					startActivity(intent);
				}
			});
			return convertView;
		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the register call in onCreate, so the finished activity stops receiving
		// events.
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Creates and attaches the drug adapter on the first call, made from initView, and only
	 * notifies it afterwards. Because the adapter reads infos directly, assigning a new list to
	 * infos and then calling this is enough to refresh the rows.
	 */
	private void setDrugList() {
		mImDrug.setVisibility(View.GONE);
		if (adapter == null) {
			adapter = new DrugInfosAdapter();
			mLvDrugInfo.setAdapter(adapter);
			mTvDrug.setVisibility(View.GONE);
			mLvDrugInfo.setDividerHeight(0);
		} else {
			adapter.notifyDataSetChanged();
			mLvDrugInfo.setDividerHeight(0);
		}
	}

	/**
	 * Non-empty data is shown and the row's icon hidden; null or empty data hides the text view,
	 * leaving its previous text in place, and shows the icon.
	 */
	private void setTextData(TextView textView, String data, ImageView imageView) {
		if(!TextUtils.isEmpty(data)){
			textView.setText(data);
			textView.setVisibility(View.VISIBLE);
			imageView.setVisibility(View.GONE);
		}else{
			textView.setVisibility(View.GONE);
			imageView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// The post happens at most once per setting of the flag, since it is cleared right after.
		if (mIsSendToList) {
			//把药品信息跟新发送出去
			EventBus.getDefault().post(infos);
			mIsSendToList = false;
		}
	}

	/**
	 * Fixes the height so a list or grid inside another scrolling view shows every item. A
	 * ListView gets the sum of its item heights plus dividers between items, so 4 items of 100 px
	 * with a 2 px divider give 406 px. A GridView is treated as three columns: rows = ceil(count /
	 * 3), and the first that many item heights plus padding_10 per row are added, so 7 pictures
	 * give 3 rows. Without an adapter nothing changes.
	 */
	public void setListViewHeightBasedOnChildren(View listView) {
		
ListAdapter listAdapter;
		if (listView instanceof ListView) {
			ListView l = (ListView) listView;
			listAdapter = l.getAdapter();
			if (listAdapter == null) {
				return;
			}
			int totalHeight = 0;
			int len = listAdapter.getCount();
			for (int i = 0; i < len; i++) {
				View listItem = listAdapter.getView(i, null, l);
				// measure(0, 0) passes UNSPECIFIED for both dimensions, so each item reports its
				// natural size.
				listItem.measure(0, 0);
				totalHeight += listItem.getMeasuredHeight();
			}

			ViewGroup.LayoutParams params = listView.getLayoutParams();
			params.height = totalHeight + l.getDividerHeight()
					* (listAdapter.getCount() - 1);
			// params.height最后得到整个ListView完整显示需要的高度
			listView.setLayoutParams(params);
		} else if (listView instanceof GridView) {
			GridView l = (GridView) listView;
			listAdapter = l.getAdapter();
			if (listAdapter == null) {
				return;
			}
			int totalHeight = 0; 
			int len = listAdapter.getCount();
			// Ceiling division by three: 6 items give 2 rows, 7 items give 2 rows plus 1 for the
			// remainder, so 3.
			int a = len/3;
			int b = len%3;
			if (b > 0 ) ++a;
			for (int i = 0; i < a; i++) {
				View listItem = listAdapter.getView(i, null, l);
				listItem.measure(0, 0); 
				totalHeight += listItem.getMeasuredHeight(); 
			}

			ViewGroup.LayoutParams params = listView.getLayoutParams();
			params.height = totalHeight + CommonUtils.getDimens(R.dimen.padding_10) * a;
			// params.height最后得到整个GridView完整显示需要的高度
			listView.setLayoutParams(params);
		}
	}

	/**
	 * Stores the chosen province, city and county ids for saveOrCreate and shows the three names
	 * separated by two spaces.
	 */
	public void onEventMainThread(AreaEntity entity) {
		areaEntity = entity;
		mCityId = entity.getCityId();
		mProvinceId = entity.getProvinceId();
		mCountyId = entity.getCountyId();
		String provinceName = entity.getProvinceName();
		String cityName = entity.getCityName();
		String countyName = entity.getCountyName();
		String data = provinceName + "  " + cityName + "  " + countyName;
		setTextData(mTvHospitalArea, data, mIvHospitalArea);
	}

	/**
	 * Cached row views for DrugInfosAdapter.
	 */
	static class ViewHolder2{
		TextView medicalName,medicalUsage, tvRemark;
		View lineView;
		RelativeLayout rvRemark;
	}
	
	/**
	 * Single entry for results from the dialogs and edit pages: style picks the target field, and
	 * getTime carries the value, which is a date, a text or a number depending on the style.
	 * Styles 1 to 3 set the outcome and its description, 99 the admission date, 21 the diagnoses,
	 * and the OtherConstants cases the matching rows, the method or the save/delete choice.
	 */
	public void onEventMainThread(BloodChooseDate date) {
		if (date != null) {
			int style = date.getStyle();
			if (style == 1) {
				mEffect = 1;
				setTextData(mTvDispose, "病情好转", mImDispose);
				String time = date.getTime();
				setTextData(mTvDisposeDes, date.getTime(), mImDispose);
			} else if (style == 2) {
				mEffect = 2;
				setTextData(mTvDispose, "转院", mImDispose);
				setTextData(mTvDisposeDes, date.getTime(), mImDispose);
			} else if (style == 3) {
				mEffect = 3;
				setTextData(mTvDispose, "死亡", mImDispose);
				setTextData(mTvDisposeDes, date.getTime(), mImDispose);
			} else {
				switch (style) {
					case 99:
						mCreateTime = date.getTime();
						setTextData(mTvTime, mCreateTime, mImTime);
						break;
					case 21:
						String data = "";
						// The new diagnoses are renumbered one per line as in setChangeInfos, and
						// then a drug check runs if any drug is active.
						mDiagnose = date.getTime();
						String[] split1 = mDiagnose.split(",");
						for (int i = 0; i < split1.length; i++) {
							if (i == 0) {
								data = 1 + ". " + split1[i];
							} else {
								data = data + "\r\n" + (i + 1) + ". " + split1[i];
							}
						}
						setTextData(mTvTentativeDes, data, mImTentative);
						mTvTentative.setVisibility(View.GONE);
						//入院诊断变化后重新检测活动期用药
						setDiagnoseToCheck();
						break;
					case OtherConstants.COMMUNITY_DIAGNOSE_DOCTOR:
						setTextData(mTvMainDoctor, date.getTime(), mImMainDoctor);
						break;
					case OtherConstants.COMMUNITY_DIAGNOSE_HOSPITAL:
						setTextData(mTvCommunity, date.getTime(), mImCommunity);
						break;
					case OtherConstants.HOSPITAL_DEPARTMENT:
						setTextData(mTvDepartment, date.getTime(), mImDepartment);
						break;
					case OtherConstants.HOSPITAL_DISEASE_ID:
						mTvDiseaseId.setVisibility(View.GONE);
						setTextData(mTvDiseaseId, date.getTime(), mImDiseaseId);
						break;
					case OtherConstants.HOSPITAL_DISEASE_AREA:
						setTextData(mTvDiseaseArea, date.getTime(), mImDiseaseArea);
						break;
					case OtherConstants.HOSPITAL_BED_NUMBER:
						setTextData(mTvBedId, date.getTime(), mImBedId);
						break;
					case OtherConstants.HOSPITAL_SITUATION:
						setTextData(mTvSituationDes, date.getTime(), mImSituation);
						mTvSituation.setVisibility(View.GONE);
						break;
					case OtherConstants.HOSPITAL_DOCTOR_NUMBER:
						setTextData(mTvDoctorNumber, date.getTime(), mImDoctorNumber);
						break;
					case OtherConstants.HOSPITAL_NURSE_NUMBER:
						setTextData(mTvNurseNumber, date.getTime(), mImNurseNumber);
						break;
					case OtherConstants.HOSPITAL_CURE_METHOD:
						// The value is the method number as text; it becomes mMethod, and 1 to 4
						// choose the label, while other numbers leave it empty.
						int type = Integer.parseInt(date.getTime());
						mMethod = type;
						String s = "";
						switch (type) {
							case 1:
								s = "手术";
								break;
							case 2:
								s = "药物";
								break;
							case 3:
								s = "放疗";
								break;
							case 4:
								s = "其他";
								break;
						}
						setTextData(mTvMethod, s, mImMethod);
						break;
					case OtherConstants.DELETE_OR_SAVE:
						String saveOrDelete = date.getTime();
						// "保存" runs the same validation and send as the save button; "删除" asks for
						// confirmation first, and only the positive button calls deleteInfo.
						if (TextUtils.equals("保存", saveOrDelete)) {
							saveOrCreate();
						} else if (TextUtils.equals("删除", saveOrDelete)) {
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
						}break;
				}
			}
		}
	}

	/**
	 * Drug rows numbered from 1, read straight from infos on each call.
	 */
	public class DrugInfosAdapter extends BaseAdapter {
		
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
			if (convertView == null) {
				viewHolder = new ViewHolder2();
				convertView = View.inflate(ExitApplication.context, R.layout.item_drug_info, null);
				viewHolder.medicalName = (TextView) convertView.findViewById(R.id.tv_name_detail);
				viewHolder.medicalUsage = (TextView) convertView.findViewById(R.id.tv_usage);
				viewHolder.tvRemark = (TextView) convertView.findViewById(R.id.tv_remark);
				viewHolder.rvRemark = (RelativeLayout) convertView.findViewById(R.id.rv_remark);
				viewHolder.lineView = convertView.findViewById(R.id.view);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder2) convertView.getTag();
			}
			DrugUseInformation item = getItem(position);
			// The drug_source text fills the remark line of the row, which is hidden when that
			// text is empty.
			String drug_source = item.getDrug_source();
			if(TextUtils.isEmpty(drug_source)){
				viewHolder.rvRemark.setVisibility(View.GONE);
			}else {
				viewHolder.rvRemark.setVisibility(View.VISIBLE);
				viewHolder.tvRemark.setText(drug_source);
			}
			String medication_route = "";
			if (item != null) {
				medication_route = item.getAdministration();
			}
			String name ;
			String enterprise_name = item.getEnterprise_name();// 生产企业
			// The title joins generic name, product name (only when different) and manufacturer
			// (when present) with " — ", so generic A, product B and maker C give "A — B — C".
			if (TextUtils.equals(item.getDrug_name(),item.getProduct_name())) {
				name = item.getDrug_name();
				viewHolder.lineView.setVisibility(View.VISIBLE);
			}else{
				name = item.getDrug_name() + " — "+ item.getProduct_name();
				viewHolder.lineView.setVisibility(View.VISIBLE);
			}
			if(!TextUtils.isEmpty(item.getEnterprise_name())){
				name = name + " — "+enterprise_name;
			}
			String usage;
			String take_medicine_endDate = item.getTake_medicine_enddate();
			// replaceFirst drops the first ":00", so a time written 08:00:00 shows as 08:00;
			// without an end date only the start is shown.
			String take_medicine_strdate = item.getTake_medicine_strdate().replaceFirst(":00","");
			if (!TextUtils.isEmpty(take_medicine_endDate)) {
				take_medicine_endDate = take_medicine_endDate.replaceFirst(":00","");
				// With frequency 3, dose 2 and unit mg the text starts "一日3次 , 一次2mg , ", then the
				// route, three spaces and the start and end separated by " — ".
				usage = "一日" + item.getTake_medicine_frequency() + "次 , 一次"+ item.getTake_medicine_dose()+
						item.getUnit() + " , "+ medication_route +
						"   "+ take_medicine_strdate +" — "+take_medicine_endDate;
			} else {
				usage = "一日" + item.getTake_medicine_frequency() + "次 , 一次"+ item.getTake_medicine_dose()+
						item.getUnit() +" , "+ medication_route + "   "+ take_medicine_strdate;
			}
			viewHolder.medicalName.setText((position+1)+". "+name);
			viewHolder.medicalUsage.setText(usage);
			return convertView;
		}
	}

	/**
	 * Starts anim_rotate_long on the view with a linear interpolator so the spinner turns at a
	 * steady rate; the callbacks stop it with clearAnimation.
	 */
	private void setRotateAnimation(View view) {
		Animation mRotateAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_rotate_long);
		LinearInterpolator lin = new LinearInterpolator();
		mRotateAnimation.setInterpolator(lin);
		view.startAnimation(mRotateAnimation);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Ends the analytics session and page opened in onResume; the two must stay paired.
		MobclickAgent.onPause(this);
		MobclickAgent.onPageEnd("CreateMyHospital");
	}

	/**
	 * Shows the spinner and sends mUpdateList, mCreateList and mDeleteList to the drug check on a
	 * new thread. On success it keeps the returned TestReformContainer and writes its per-category
	 * counts into the footer notice through setTips; on failure it shows the error and keeps the
	 * previous result.
	 */
	private void requestForDrugCheck() {
		final JsonBean jsonBean = new JsonBean();
		jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {

			@Override
			public void isSuccess(String response) {
				final CheckResultEntity checkResultEntity = GsonUtil.parseJsonToBean(response, CheckResultEntity.class);
				// The container is stored on the callback's thread before the UI update is posted.
				testReformContainer = checkResultEntity.getTestReformContainer();

				final Map<String, Integer> staticMap = testReformContainer.getCheckResultStaticMap();
				checkResultEntity.getTestReformContainer().getCheckResultMap();
				checkResultEntity.getTestReformContainer().getDeleteListInFormerPage();
				checkResultEntity.getTestReformContainer().getDetailMap();
				checkResultEntity.getTestReformContainer().getReformMaster();
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						mLlContent.setVisibility(View.VISIBLE);
						mIvLoading.clearAnimation();
						mRvLoad.setVisibility(View.GONE);
						setTips(staticMap);
					}
				});
			}

			@Override
			public void isFailure(final String error) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						mLlContent.setVisibility(View.VISIBLE);
						mIvLoading.clearAnimation();
						mRvLoad.setVisibility(View.GONE);
						ToastUtil.showToast(error);
					}
				});
			}
		});
		mRvLoad.setVisibility(View.VISIBLE);
		CommonUtils.setRotateAnimation(mIvLoading);
		mLlContent.setVisibility(View.GONE);
		new Thread(new Runnable() {
			@Override
			public void run() {
				jsonBean.requestDrugCheck(mUpdateList, mCreateList,mDeleteList);
			}
		}).start();
	}

	private void setDrugInfo(Map<String, ArrayList<ReformDetail>> detailMap) {
		ArrayList<ReformDetail> self = new ArrayList<>();
		ArrayList<ReformDetail> community = new ArrayList<>();
		ArrayList<ReformDetail> hospital = new ArrayList<>();
		ArrayList<ReformDetail> inhospital = new ArrayList<>();
		if (detailMap != null && detailMap.size() > 0) {
			Set<Map.Entry<String, ArrayList<ReformDetail>>> entries = detailMap.entrySet();
			Iterator<Map.Entry<String, ArrayList<ReformDetail>>> iterator = entries.iterator();
			while (iterator.hasNext()) {
				Map.Entry<String, ArrayList<ReformDetail>> next = iterator.next();
				ArrayList<ReformDetail> value = next.getValue();
				if (value != null && value.size() > 0) {
					switch (value.get(0).getDrug_source_type()) {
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
			//判断 社区创建/修改数据源数据
			if (community.size() > 0) {
				for (int i = 0; i < community.size(); i++) {
					ReformDetail reformDetail = community.get(i);
					int master_id = reformDetail.getMaster_id();
					if (master_id == -999){
						mCreateListDetail.add(reformDetail);
					}
				}
			}
			//判断 自行用药创建/修改数据源数据
			if (self.size() > 0) {
				for (int i = 0; i < self.size(); i++) {
					ReformDetail reformDetail = self.get(i);
					int master_id = reformDetail.getMaster_id();
					if (master_id == -999){
						mCreateListDetail.add(reformDetail);
					}
				}
			}
			//判断 住院创建/修改数据源数据
			if (inhospital.size() > 0) {
				for (int i = 0; i < inhospital.size(); i++) {
					ReformDetail reformDetail = inhospital.get(i);
					int master_id = reformDetail.getMaster_id();
					if (master_id == -999){
						mCreateListDetail.add(reformDetail);
					}
				}
			}
			//判断 医院门诊创建/修改数据源数据
			if (hospital.size() > 0) {
				for (int i = 0; i < hospital.size(); i++) {
					ReformDetail reformDetail = hospital.get(i);
					int master_id = reformDetail.getMaster_id();
					if (master_id == -999){
						mCreateListDetail.add(reformDetail);
					}
				}
			}
		}
	}

	/**
	 * Builds the footer notice from category counts: each entry becomes its key, its count and
	 * "条", joined with " , ", so {X=2, Y=1} gives "X2条 , Y1条" in map iteration order. A null or
	 * empty map gives "未发现用药问题". The notice row is made visible when the text is non-empty.
	 */
	private void setTips(Map<String, Integer> staticMap) {
		String notice = "";
		if (staticMap != null && staticMap.size() > 0) {
			Set<Map.Entry<String, Integer>> entries1 = staticMap.entrySet();
			Iterator<Map.Entry<String, Integer>> iterator1 = entries1.iterator();
			while (iterator1.hasNext()) {
				Map.Entry<String, Integer> next = iterator1.next();
				String key = next.getKey();
				Integer value = next.getValue();
				if (iterator1.hasNext()) {
					notice += key + value + "条 , ";
				}else {
					notice += key + value + "条";
				}
			}
		}else {
			notice = "未发现用药问题";
		}if (!TextUtils.isEmpty(notice)) {
			mTvRemark.setText(notice.substring(0,notice.length()));
			mRvRemark.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Receives the edited drug list from the drug pages. It resets the three change lists, takes
	 * the updated entries as given, treats entries with id 0 as new and, in change mode, marks
	 * originals as removed; it then refreshes the rows and runs a drug check if a drug is active.
	 */
	public void onEventMainThread(DrugUpdateListEntity listEntity) {
		mCreateList.clear();
		mDeleteList.clear();
		mUpdateList.clear();
		ArrayList<DrugUseInformation> updateList = listEntity.getUpdateList();
		//跟新数据
		if (updateList != null) {
			// The event's list object is used directly, so later reordering in setDiagnoseToCheck
			// works on that same list.
			mUpdateList = updateList;
		}
		ArrayList<DrugUseInformation> drugInfos = listEntity.getAllInfos();
		if (drugInfos != null) {
			//住院时间对比
			DrugUseInformation drugUseInformation = drugInfos.get(0);
			mTakeDrugTime = drugUseInformation.getTake_medicine_strdate();
			if (drugInfos.size() > 1) {
				for (int i = 1; i < drugInfos.size(); i++) {
					DrugUseInformation take_medicine_strdate = drugInfos.get(i);
					String take_medicine_strdate1 = take_medicine_strdate.getTake_medicine_strdate();
					int i1 = CommonUtils.compare_date(mTakeDrugTime, take_medicine_strdate1);
					if (i1 == 2){
						mTakeDrugTime = take_medicine_strdate1;
					}
				}
			}
			infos = drugInfos;
			hasEatDrug(infos);
			// Any entry whose id is 0 is counted as new and sent in the create list.
			for (int i = 0; i < infos.size(); i++) {
				DrugUseInformation useInformation = infos.get(i);
				int id = useInformation.getId();
				if (id == 0) {//新增数据
					mCreateList.add(useInformation);
				}
			}
			

			// Each original drug is marked removed unless the last entry in infos with the same
			// drug_id has a non-zero id; an original with no matching drug_id at all is marked
			// removed.
			if (mChangeSelfDrug) {
				boolean hasDeleted = false;
				for (int i = 0; i < mOriginDrugList.size(); i++) {
					DrugUseInformation useInformation = mOriginDrugList.get(i);
					String enterprise_name = useInformation.getEnterprise_name();//生产企业
					String product_name = useInformation.getProduct_name();//商品名称
					String drug_specification = useInformation.getDrug_specification();//规格
					String drug_id = useInformation.getDrug_id();//用药id
					hasDeleted = true;
					for (int j = 0; j < infos.size(); j++) {
						DrugUseInformation useInformation1 = infos.get(j);
						String drug_id2 = useInformation1.getDrug_id();//用药id
						String enterprise_name1 = useInformation1.getEnterprise_name();//生产企业
						String product_name1 = useInformation1.getProduct_name();//商品名称
						String drug_specification1 = useInformation1.getDrug_specification();//规格
						int id = useInformation1.getId();//用药id
						if (!TextUtils.isEmpty(enterprise_name) && !TextUtils.isEmpty(enterprise_name1)) {
							if (TextUtils.equals(enterprise_name, enterprise_name1)) {
							}else {
							}
						}if (!TextUtils.isEmpty(product_name) && !TextUtils.isEmpty(product_name1) ) {
							if (TextUtils.equals(product_name, product_name1)) {
							}else {
							}
						}if (!TextUtils.isEmpty(drug_specification) && !TextUtils.isEmpty(drug_specification1) ) {
							if (TextUtils.equals(drug_specification, drug_specification1)) {
							}else {
							}

						}if (TextUtils.equals(drug_id, drug_id2)) {
							if (id == 0) {
								hasDeleted = true;
							}else {
								hasDeleted = false;
							}
						}}if (hasDeleted) {
							//已删除
							mDeleteList.add(useInformation);
						}}
			}
			// The rows are refreshed before the check starts, so they already show the new list
			// while it runs.
			setDrugList();
			setDiagnoseToCheck();
		}
	}

	/**
	 * Runs a drug check only when some drug is active. The current diagnoses are appended to the
	 * cause of one carrier drug: the first updated entry, else the first new entry, which is then
	 * moved to the end of its list; with neither, the first active drug is used and added to
	 * mUpdateList. Example: updates [P, Q] become [Q, P] with P's cause extended.
	 */
	private void setDiagnoseToCheck() {
		if (mHasEatDrug.size() > 0) {
			if (mUpdateList.size()>0) {
				DrugUseInformation useInformation = mUpdateList.get(0);
				setDiagnoseToList(useInformation);
				mUpdateList.remove(0);
				mUpdateList.add(useInformation);
			} else if (mCreateList.size() > 0) {
				DrugUseInformation useInformation = mCreateList.get(0);
				setDiagnoseToList(useInformation);
				mCreateList.remove(0);
				mCreateList.add(useInformation);
			} else {
				DrugUseInformation useInformation = mHasEatDrug.get(0);
				setDiagnoseToList(useInformation);
				mUpdateList.add(useInformation);
			}
			requestForDrugCheck();
		}
	}

	/**
	 * Appends mDiagnose to the drug's cause after a comma, so cause "X" and diagnoses "D1,D2" give
	 * "X,D1,D2"; an empty cause becomes the diagnoses alone. A second check on the same drug
	 * appends them again.
	 */
	private void setDiagnoseToList( DrugUseInformation useInformation) {
		String take_medicine_cause = useInformation.getTake_medicine_cause();
		if (TextUtils.isEmpty(take_medicine_cause)) {
			take_medicine_cause = mDiagnose;
		}else {
			take_medicine_cause = take_medicine_cause+","+mDiagnose;
		}
		useInformation.setTake_medicine_cause(take_medicine_cause);
	}

	/**
	 * Collects drugs whose end date is empty or not yet past. It clears mHasEatDrug first, so
	 * the result reflects only the given list.
	 */
	private void hasEatDrug(ArrayList<DrugUseInformation> drugUseInformations) {
		mHasEatDrug.clear();
		for (int i = 0; i < drugUseInformations.size(); i++) {
			DrugUseInformation useInformation = drugUseInformations.get(i);
			String take_medicine_enddate = useInformation.getTake_medicine_enddate();
			if (TextUtils.isEmpty(take_medicine_enddate)) {
				mHasEatDrug.add(useInformation);
			}else {
				//今天<=结束时间 活动期
				String currentTime = getCurrentTime();
				int i1 = compare_date(currentTime, take_medicine_enddate);
				if (i1 == 1) {
					mHasEatDrug.add(useInformation);
				}
			}
		}
	}

	/**
	 * Compares two date strings as yyyy-MM-dd: 2 when start1 is later, 1 when it is earlier or the
	 * same day, and 0 when either is empty or cannot be parsed. DateFormat.parse reads from the
	 * start and ignores trailing text, so a value with a time part compares by its date alone.
	 */
	public int compare_date(String start1, String end1) {
		if (!TextUtils.isEmpty(start1) && !TextUtils.isEmpty(end1)) {//只要是正确的日期
			DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
			try {
				Date dt1 = df.parse(start1);
				Date dt2 = df.parse(end1);
				if (dt1.getTime() > dt2.getTime()) {
					return 2;
				} else if (dt1.getTime() < dt2.getTime()) {
					return 1;
				} else { //日期相同为合法
					return 1;
				}
			} catch (Exception exception) {
				exception.printStackTrace();
			}
		}return 0;
	}

	/**
	 * Today's date in the yyyy-MM-dd form that compare_date parses, in the default time zone.
	 */
	private String getCurrentTime() {
		long time=System.currentTimeMillis();
		SimpleDateFormat sDateFormat =  new SimpleDateFormat("yyyy-MM-dd");
		return sDateFormat.format(new java.util.Date(time));
	}

	/**
	 * Applies a drug-check result coming back from the result page. It stores the container, the
	 * recheck flag and the three change lists used on save, rebuilds infos from the detail
	 * entries, restores server ids from mOriginDrugList, refreshes the rows and rewrites the
	 * notice.
	 */
	public void onEventMainThread(CheckResultToOrigEntity toOrigEntity) {
		final TestReformContainer testReformContainer = toOrigEntity.getTestReformContainer();
		mRecheck = toOrigEntity.isReCheck();
		this.testReformContainer = testReformContainer;//重整结果
		this.mCreateListDetail = toOrigEntity.getmCreateList();
		this.mDeleteListDetail = toOrigEntity.getmDeleteList();
		this.mUpdateListDetail = toOrigEntity.getmUpdateList();
		if (testReformContainer != null) {

			Map<String, ArrayList<ReformDetail>> detailMap = testReformContainer.getDetailMap();//重整明细
			Set<Map.Entry<String, ArrayList<ReformDetail>>> entries = detailMap.entrySet();
			Iterator<Map.Entry<String, ArrayList<ReformDetail>>> iterator = entries.iterator();

			ArrayList<ReformDetail> drugUseInformations = toOrigEntity.getDrugUseInformations();
			// Only entries not marked "YES" for deletion and whose source type equals mDrugType
			// become rows, each copied field by field into a new DrugUseInformation; when the
			// event carries no entries, infos keeps its previous list.
			if ( drugUseInformations != null && drugUseInformations.size() > 0) {
				infos = new ArrayList<>();
				for (int i = 0; i < drugUseInformations.size(); i++) {
					ReformDetail reformDetail = drugUseInformations.get(i);
					int drug_source_type = reformDetail.getDrug_source_type();
					String isToDelete = reformDetail.getIsToDelete();
					if (TextUtils.isEmpty(isToDelete) || !TextUtils.equals(isToDelete, "YES")){

						if (drug_source_type == mDrugType) {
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
			// Skipped when nothing was loaded from the server, which is the case for a new record.
			if (mOriginDrugList != null) {
				for (int i = 0; i < mOriginDrugList.size(); i++) {
					DrugUseInformation useInformation = mOriginDrugList.get(i);
					String drug_id2 = useInformation.getDrug_id();//用药id
					for (int j = 0; j < infos.size(); j++) {
						DrugUseInformation useInformation1 = infos.get(j);
						String drug_id = useInformation1.getDrug_id();//用药id
						int id = useInformation1.getId();//用药id
						if (id != 0) {

						}else {
							// Matches a rebuilt drug to the original by drug_id to copy server ids
							// back. Entries that already carry an id are left as they are.
							if (TextUtils.equals(drug_id2, drug_id)) {
								useInformation1.setId(useInformation.getId());
								useInformation1.setIn_hospital(useInformation.getIn_hospital());
								useInformation1.setDrug_source(useInformation.getDrug_source());
								useInformation1.setDisease_info_id(useInformation.getDisease_info_id());
								useInformation1.setDrug_adverse_resctions_id(useInformation.getDrug_adverse_resctions_id());
								useInformation1.setCommunity_diagnose_info_id(useInformation.getCommunity_diagnose_info_id());
								useInformation1.setHospital_clinic_diag_info_id(useInformation.getHospital_clinic_diag_info_id());
								useInformation1.setCreate_date(useInformation.getCreate_date());
								infos.remove(j);
								infos.add(j, useInformation1);
								LogUtil.e("infos2 = ",infos.toString());
							}
						}
					}
				}
			}

			setDrugList();//刷新药品列表

			testReformContainer.getReformMaster();//重整主表

			Map<String, Integer> staticMap = testReformContainer.getCheckResultStaticMap();

			setTips(staticMap);
		}}

	private ArrayList<ReformDetail> getSourceReform(Iterator<Map.Entry<String, ArrayList<ReformDetail>>> iterator) {
		ArrayList<ReformDetail> sourceDetail = new ArrayList<>();
		switch (mDrugType) {
			case OtherConstants.DRUG_SOURCE_TYPE0: //自行用药
				while (iterator.hasNext()) {
					Map.Entry<String, ArrayList<ReformDetail>> next = iterator.next();
					String key = next.getKey();
					if (TextUtils.equals("自行用药",key)) {
						sourceDetail = next.getValue();
						break;
					}}
				break;
			case OtherConstants.DRUG_SOURCE_TYPE1: //住院
				while (iterator.hasNext()) {
					Map.Entry<String, ArrayList<ReformDetail>> next = iterator.next();
					String key = next.getKey();
					if (TextUtils.equals("医院住院",key)) {
						sourceDetail = next.getValue();
						break;
					}}
				break;
			case OtherConstants.DRUG_SOURCE_TYPE2: //门诊
				while (iterator.hasNext()) {
					Map.Entry<String, ArrayList<ReformDetail>> next = iterator.next();
					String key = next.getKey();
					if (TextUtils.equals("医院门诊",key)) {
						sourceDetail = next.getValue();
						break;
					}
				}break;
			case OtherConstants.DRUG_SOURCE_TYPE3: //社区
				while (iterator.hasNext()) {
					Map.Entry<String, ArrayList<ReformDetail>> next = iterator.next();
					String key = next.getKey();
					if (TextUtils.equals("社区就诊",key)) {
						sourceDetail = next.getValue();
						break;
					}}
				break;
	}return sourceDetail;
	}}
