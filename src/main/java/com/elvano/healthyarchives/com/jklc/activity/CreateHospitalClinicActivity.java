/*
 * Shows one hospital clinic visit record and lets the user create or edit it. With no record id in
 * the intent, the screen gathers every field in memory and saveHospital posts them together. With
 * an id, onResume loads the record from the server, and the visit date, turn-back date and area
 * are sent to the server as soon as they change. Child screens send their results back as EventBus
 * events; most onEventMainThread handlers replace the matching in-memory list or the
 * HospitalClinicOut object, set mCanBack to false and call a set…Adapter method or
 * setHospitalClinic to redraw. The form lives in the header and footer of lvSelfDealOther, so the
 * whole page scrolls as that one list. When opened from the all-records list, the header and
 * footer rows get no click listeners and setGone hides the edit arrows and the title button.
 */
package com.elvano.healthyarchives.com.jklc.activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.AdapterView;
import com.elvano.healthyarchives.com.jklc.entity.CommonNetEntity;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import com.elvano.healthyarchives.com.jklc.activity.load_docx.LoadDocxActivity;
import com.elvano.healthyarchives.com.jklc.adapter.WordAndPdfAdapter;
import com.elvano.healthyarchives.com.jklc.comm.Constant;
import com.elvano.healthyarchives.com.jklc.entity.GetAllHospitalClinicEntity;
import com.umeng.analytics.MobclickAgent;
import java.util.Iterator;
import pub.devrel.easypermissions.EasyPermissions;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import com.elvano.healthyarchives.com.jklc.adapter.AllergyAdapter;
import com.elvano.healthyarchives.com.jklc.entity.AllergyHistoryDto;
import com.elvano.healthyarchives.com.jklc.utils.LogUtil;
import android.support.v7.widget.LinearLayoutManager;
import com.elvano.healthyarchives.com.jklc.entity.PictureEntity;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodGlucoseEntity;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodPressureEntity;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.HeartRateEntity;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.TemperatureEntity;
import com.elvano.healthyarchives.com.jklc.entity.HasDrugCheckedEntity;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.ImageCheckOtherEntity;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.OtherDealListEntity;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.OtherDealListEntity2;
import com.elvano.healthyarchives.com.jklc.entity.AreaEntity;
import com.elvano.healthyarchives.com.jklc.entity.HospitalDto;
import com.elvano.healthyarchives.com.jklc.entity.OperationEntity;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.ChemistryCheckEntity;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.SelfCheckEntity;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import com.elvano.healthyarchives.com.jklc.entity.BloodTransfusionEntity;
import com.elvano.healthyarchives.com.jklc.entity.InjuryEntity;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.UrlGetRes;
import com.elvano.healthyarchives.com.jklc.view.MyGridView;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.adapter.BiochemicalShowAdapter;
import com.elvano.healthyarchives.com.jklc.adapter.DealWithOtherAdapter;
import com.elvano.healthyarchives.com.jklc.adapter.DiagnoseAdapter;
import com.elvano.healthyarchives.com.jklc.adapter.ListRecyclerAdapterBloodPressureNew;
import com.elvano.healthyarchives.com.jklc.adapter.ListRecyclerAdapterMonitorOtherShow;
import com.elvano.healthyarchives.com.jklc.adapter.ListRecyclerAdapterSelfDiagnose;
import com.elvano.healthyarchives.com.jklc.adapter.ListRecyclerAdapterSurgeryShow;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.Allergy;
import com.elvano.healthyarchives.com.jklc.entity.BiochemistryAuditing;
import com.elvano.healthyarchives.com.jklc.entity.BloodTransfusion;
import com.elvano.healthyarchives.com.jklc.entity.Bloodglucose;
import com.elvano.healthyarchives.com.jklc.entity.Bloodpressure;
import com.elvano.healthyarchives.com.jklc.entity.Disease;
import com.elvano.healthyarchives.com.jklc.entity.DrugUseInformation;
import com.elvano.healthyarchives.com.jklc.entity.HeartRate;
import com.elvano.healthyarchives.com.jklc.entity.HospitalClinicOut;
import com.elvano.healthyarchives.com.jklc.entity.ImagingExam;
import com.elvano.healthyarchives.com.jklc.entity.Injury;
import com.elvano.healthyarchives.com.jklc.entity.OtherDealWith;
import com.elvano.healthyarchives.com.jklc.entity.PhysicalCheck;
import com.elvano.healthyarchives.com.jklc.entity.SelfCheckOther;
import com.elvano.healthyarchives.com.jklc.entity.Surgery;
import com.elvano.healthyarchives.com.jklc.entity.Temperature;
import com.elvano.healthyarchives.com.jklc.entity.WordAndPdf;
import com.elvano.healthyarchives.com.jklc.utils.CustomDatePicker;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;

import de.greenrobot.event.EventBus;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Handles the click actions and the save flow for a hospital clinic record.
 */
/**
 * 创建就诊记录页面(住院)
 */
/**
 * 创建一个就诊记录
 * 从全部就诊记录进入时 (mIsFromAllClinic) 点击条目不进入编辑
 */
public class CreateHospitalClinicActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Loading spinner. Before each request it is made visible and animated with
     * CommonUtils.setRotateAnimation; the reply callbacks call clearAnimation and hide it again on
     * the UI thread.
     */
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    /**
     * Holds the page body. onResume hides it while the record loads, and every reply path of that
     * load makes it visible again, including the failure path.
     */
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * Visit-date picker built in doBusiness. It shows date and time, accepts values from startYear
     * up to the moment doBusiness ran, and opens at mCurrentTime1.
     */
    private CustomDatePicker customDatePicker;
    /**
     * Turn-back date picker built in doBusiness. It shows the date only, its upper bound is
     * mCurrentTime plus " 00:00", and it opens at mCurrentTime.
     */
    private CustomDatePicker customDatePicker2;
    /**
     * Visit times of the user's existing records, from the "clinical_date_list" extra. It may be
     * null. In create mode the visit picker rejects any pick equal to one of these strings.
     */
    private ArrayList<String> dateList;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    /**
     * Title button. doBusiness labels it 删除 (delete) in edit mode and 保存 (save) in create mode. It
     * is made unclickable while a request runs, and read-only mode hides it.
     */
    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.tv_none)
    TextView tvNone;
    /**
     * The outer list. Its header and footer views hold the whole form, and its own rows are the
     * other-treatment items in mAllOtherDealWiths.
     */
    @BindView(R.id.lv_self_deal_other)
    ListView lvSelfDealOther;
    /**
     * The set…Adapter methods create these adapters on first use and afterwards only call
     * notifyDataSetChanged after changing the list fields in place with clear and addAll.
     * mDrugAdapter is the exception, because setDrugAdapter builds a new one on every call.
     */
    private ListRecyclerAdapterBloodPressureNew mAdapterSelfPressure;
    private ListRecyclerAdapterMonitorOtherShow mAdapterSelfCheckOther;
    private ListRecyclerAdapterSelfDiagnose mAdapterSelfGlucose;
    private ListRecyclerAdapterSelfDiagnose mAdapterSelfTem;
    private ListRecyclerAdapterSelfDiagnose mAdapterSelfHeartRate;
    private BiochemicalShowAdapter mAdapterChemistryCheck;
    private ListRecyclerAdapterSelfDiagnose mAdapterImageCheck;
    private ListRecyclerAdapterSelfDiagnose mAdapterSelfDiagnose;
    private ListRecyclerAdapterSelfDiagnose mOtherDealWithAdapter2;
    private ListRecyclerAdapterSelfDiagnose mDrugAdapter;
    /**
     * The chosen visit time, copied from the visit picker or from the loaded record. saveHospital
     * refuses to save while it is empty and writes it into create_date.
     */
    private String mCreateDate;
    //自诊项 手术 外伤
    private ListRecyclerAdapterSurgeryShow mOperationAdapter;
    //输血
    private ListRecyclerAdapterSurgeryShow mBloodAdapter;
    private ListRecyclerAdapterSurgeryShow mHurtAdapter;
    private DiagnoseAdapter mPicAdapter;
    private DealWithOtherAdapter mOtherDealWithAdapter;
    /**
     * Area ids copied from the last AreaEntity event. The ids actually stored or sent are parsed
     * from the event's allId string, not taken from these fields.
     */
    private int mProvinceId;
    private int mCityId;
    private int mCountyId;
    /**
     * Set from CommonUtils.getCurrentTime in doBusiness. It is the turn-back picker's starting
     * value, and with " 00:00" appended it is that picker's upper bound.
     */
    private String mCurrentTime;
    /**
     * Set from CommonUtils.getCurrentTimes in doBusiness. It is the visit picker's starting value,
     * and its first four characters supply the year for the fallback lower bound.
     */
    private String mCurrentTime1;
    /**
     * Attached files of the loaded record. There is one WordAndPdf per filesMap entry, and the
     * entry's getStyle value supplies the file location when a file is opened.
     */
    private ArrayList<WordAndPdf> wordAndPdfs = new ArrayList<>();
    private ArrayList<OtherDealWith> mOtherDealWiths = new ArrayList<>();
    private ArrayList<Disease> mSelfDiagnoses = new ArrayList<>();
    /**
     * Other-treatment items shown as the outer list's own rows. They come from the response's
     * getOtherDealWithList2 or from an OtherDealListEntity event. saveHospital accepts a non-empty
     * list in place of a deal_with code.
     */
    private ArrayList<OtherDealWith> mAllOtherDealWiths = new ArrayList<>();
    /**
     * Picture URLs of the record. They are replaced from img_urls on load or from a non-empty
     * PictureEntity, passed to the picture picker and viewer, and joined into img_urls on save.
     */
    private ArrayList<String> mSelfPics = new ArrayList<>();
    /**
     * Working copy of the record's comma-separated deal_with codes. The HasDrugCheckedEntity
     * handler adds code "9" to it and writes it back to the record.
     */
    private String mDealWiths = "";
    /**
     * Bitmap list handed to DiagnoseAdapter together with mSelfPics when the picture grid is first
     * built.
     */
    private ArrayList<Bitmap> viewsShow = new ArrayList<>();
    /**
     *血压、血糖、体温、心率
     */
    private ArrayList<Bloodpressure> mDatasPressure = new ArrayList<>();
    private ArrayList<Bloodglucose> mDatasGlucose = new ArrayList<>();
    private ArrayList<Temperature> mDatasTemperature = new ArrayList<>();
    private ArrayList<HeartRate> mDatasHeartRate = new ArrayList<>();
    /**
     * Gates the server load in onResume. Every reply to the load and every save reply sets it to
     * false. onActivityResult sets it back to true when the check screen is cancelled, so the next
     * onResume loads the record again.
     */
    private boolean mIsFirstIn = true;
    /**
     * Per-category views of mAllAllergies, rebuilt by setAllergies from each entry's allergy_code.
     * They go to AllergyActivity as five separate extras; saving sends mAllAllergies instead.
     */
    private ArrayList<Allergy> mDrugAllergies = new ArrayList<>();
    private ArrayList<Allergy> mFoodAllergies = new ArrayList<>();
    private ArrayList<Allergy> mEnvironmentAllergies = new ArrayList<>();
    private ArrayList<Allergy> mBlendAllergies = new ArrayList<>();
    private ArrayList<Allergy> mOtherAllergies = new ArrayList<>();
    /*
    过敏史
     */
    private ArrayList<Allergy> mAllAllergies = new ArrayList<>();
    /**
     * Scalar fields of the record. It stays null until the load, a HospitalClinicOut event, an
     * area pick, a drug event or a save creates it. Code that has to create it also sets judge
     * role 病人创建 (created by patient), so later reads can test it for null first.
     */
    private HospitalClinicOut mHospitalClinicOut;
    private FooterViewHolder mFooterViewHolder;
    private HeaderViewHolder mHeaderViewHolder;
    /**
     * Second treatment list, shown in rcTcmsOtherDeal. The response's getOtherDealWithList1 fills
     * this field, while list 2 fills mAllOtherDealWiths. An OtherDealListEntity2 event replaces
     * it.
     */
    private ArrayList<OtherDealWith> mAllOtherDealWiths2 = new ArrayList<>();
    private ArrayList<ImagingExam> mAllImagingExam = new ArrayList<>();
    private ArrayList<BiochemistryAuditing> mAllBiochemistryAuditing = new ArrayList<>();
    private ArrayList<SelfCheckOther> mAllCheckOther = new ArrayList<>();
    /**
     * Drugs grouped under string keys. On save, CommonUtils.parseDrugMapToList flattens it into
     * one list, and it goes to HospitalDealWithActivity as JSON. The load and the drug event may
     * point the field at a different map object, so code must not keep an old reference to it.
     */
    private Map<String, ArrayList<DrugUseInformation>> mAllDrugMap = new HashMap<>();
    /**
     * Set only by the drug check-result click in create mode. It makes a successful save stay on
     * the screen, take the new ids and open DrugCheckResultActivity instead of finishing.
     */
    private boolean mToCheckResult = false;
    /**
     * 返回逻辑
     */
    private boolean mCanBack = true;
    /**
     * The "is_self_medical" extra. It is forwarded to most child screens and picks which save
     * method the AreaEntity handler calls in edit mode.
     */
    private String mStringType;
    /**
     * Area text built by the AreaEntity handler. It is kept in a field so the edit-mode success
     * callback can show it after the server accepts the change.
     */
    private String area = "";
    /**
     * -1, the default when the extra is missing, means create mode: a save button, no server load,
     * and every edit kept locally until saveHospital. Any other value means edit mode. A
     * successful save with mToCheckResult replaces it with the new id.
     */
    private int mID;//当前就诊记录的ID
    /**
     * Position passed in by the opener. After a successful delete it is posted on EventBus as an
     * Integer.
     */
    private int mChangePosition;
    /**
     * True when opened from the all-records list. Clicks then do not open editors, and setGone
     * hides every edit arrow.
     */
    private boolean mIsFromAllClinic;
    /**
     * Read from the "userId" preference with -1 as the default, and written into the record by
     * saveHospital.
     */
    private int mUserId;
    /**
     * Record id opened in DrugCheckResultActivity. It comes from a HasDrugCheckedEntity event or
     * from getMaster_id of a save reply.
     */
    private int mCheckResultId;
    private ArrayList<Surgery> mAllSurgery = new ArrayList<>();
    private ArrayList<Injury> mAllInjury = new ArrayList<>();
    private ArrayList<BloodTransfusion> mAllBloodTransfusion = new ArrayList<>();
    private PhysicalCheck mPhysicalCheck = new PhysicalCheck();
    /**
     * The layout is set directly with setContentView in onCreate, so this returns no layout id.
     */
    @Override
    public int bindLayout() {
        return 0;
    }

    /**
     * The extras are read before doBusiness because doBusiness branches on mID and
     * mIsFromAllClinic. ButterKnife.bind must run before doBusiness, which touches bound views.
     * EventBus is registered here and released only in onDestroy, so results posted by child
     * screens still reach this one while it sits under them in the back stack.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // -1 is the create-mode marker that the rest of the class tests.
        mID = getIntent().getIntExtra("self_drug_id", -1);
        mChangePosition = getIntent().getIntExtra("change_data_position", -1);
        mStringType = getIntent().getStringExtra("is_self_medical");
        mIsFromAllClinic = getIntent().getBooleanExtra("is_from_all_clinic_list", false);
        dateList = getIntent().getStringArrayListExtra("clinical_date_list");
        setContentView(R.layout.activity_create_hospital_clinic);
        ButterKnife.bind(this);
        doBusiness(getApplicationContext());

        EventBus.getDefault().register(this);
        // Only a new record starts from the allergies saved in preferences as JSON. A null or
        // empty parse result leaves the allergy section as the layout draws it.
        if (mID == -1) {
            String allergies = PreferenceUtils.getString(getApplicationContext(), "ALL_ALLERGY", "");
            ArrayList<Allergy> allergies1 = (ArrayList<Allergy>) GsonUtil.parseJsonToList(allergies, new TypeToken<ArrayList<Allergy>>() {
            }.getType());
            if (allergies1 != null && allergies1.size() > 0) {
                mAllAllergies.addAll(allergies1);
                setAllergies(mAllAllergies);
            }
        }
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view) {

    }

	/**
	 * Sets up the title, inflates the form's header and footer, attaches click listeners unless
	 * the screen is read-only, and builds the two date pickers with their ranges and save
	 * callbacks. onCreate calls it directly after binding views.
	 */
	@Override
	public void doBusiness(Context mContext) {

		// -1 is stored if the user id was never saved; saveHospital writes whatever value is here
		// into the record.
		mUserId = PreferenceUtils.getInt(getApplicationContext(), "userId",
				-1);
		titleEntry.setVisibility(View.VISIBLE);

		if (mID != -1) {
			titleEntry.setText("删除");
		} else {
			titleEntry.setText("保存");
		}

		titleText.setText("医院门诊详情");

		// Header and footer are inflated with no parent and added to lvSelfDealOther further down,
		// so the whole form scrolls as part of that list. Their ViewHolders bind the fields with
		// ButterKnife.
		View footer_self_diagnose = View.inflate(
				getApplicationContext(), R.layout.foot_self_diagnose_list,
				null);

		View header_self_diagnose = View.inflate(
				getApplicationContext(),
				R.layout.head_hospital_clinic_new, null);


		mFooterViewHolder = new FooterViewHolder(footer_self_diagnose);
		mHeaderViewHolder = new HeaderViewHolder(header_self_diagnose);

		// Field rows open editors only when the screen is editable; in read-only mode setGone
		// hides the title button and arrows instead.
		if (!mIsFromAllClinic) {
			mFooterViewHolder.rvSelfDealPic.setOnClickListener(this);
			mFooterViewHolder.rvTurnBack.setOnClickListener(this);
			mFooterViewHolder.rvTurnBackTime.setOnClickListener(this);
			mFooterViewHolder.rvSelfDealPic.setOnClickListener(this);

			mFooterViewHolder.rvPicGrid.setOnClickListener(this);

			mHeaderViewHolder.rvTakeTime.setOnClickListener(this);
			mHeaderViewHolder.rvArea.setOnClickListener(this);

			mHeaderViewHolder.rvHospital.setOnClickListener(this);
			mHeaderViewHolder.rvDepartment.setOnClickListener(this);
			mHeaderViewHolder.rvClinicCode.setOnClickListener(this);
			mHeaderViewHolder.rvDoctor.setOnClickListener(this);
			mHeaderViewHolder.rvBloodPressure.setOnClickListener(this);
			mHeaderViewHolder.rvBloodGlucose.setOnClickListener(this);
			mHeaderViewHolder.rvTemperature.setOnClickListener(this);
			mHeaderViewHolder.rvHeartRate.setOnClickListener(this);
			mHeaderViewHolder.rvMainSuit.setOnClickListener(this);
			mHeaderViewHolder.rvHistory.setOnClickListener(this);
			mHeaderViewHolder.rvAllergy.setOnClickListener(this);
			mHeaderViewHolder.rvCheck.setOnClickListener(this);
			mHeaderViewHolder.rvSelfDiagnose.setOnClickListener(this);
			mHeaderViewHolder.rvSelfDeal.setOnClickListener(this);
			mHeaderViewHolder.llSelfDeal.setOnClickListener(this);
			mHeaderViewHolder.tvAddressDes.setOnClickListener(this);
			mHeaderViewHolder.rvDetailAddress.setOnClickListener(this);

			mHeaderViewHolder.tvCheckName2.setOnClickListener(this);
			mHeaderViewHolder.tvHistoryDes.setOnClickListener(this);
			mHeaderViewHolder.tvMainSuitDes.setOnClickListener(this);
		} else {

			setGone();
		}

		// The five allergy lists share one behaviour: tapping any row opens the allergy editor
		// with all five categories, unless the screen is read-only.
		mHeaderViewHolder.lvAllergyDrug
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
											int position, long id) {
						if (!mIsFromAllClinic) {
							goChangeAllergy();
						}
					}
				});
		mHeaderViewHolder.lvAllergyBlend
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
											int position, long id) {
						if (!mIsFromAllClinic) {
							goChangeAllergy();
						}
					}
				});
		mHeaderViewHolder.lvAllergyEnvironment
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
											int position, long id) {
						if (!mIsFromAllClinic) {
							goChangeAllergy();
						}
					}
				});
		mHeaderViewHolder.lvAllergyFood
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
											int position, long id) {
						if (!mIsFromAllClinic) {
							goChangeAllergy();
						}
					}
				});
		mHeaderViewHolder.lvAllergyOther
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
											int position, long id) {
						if (!mIsFromAllClinic) {
							goChangeAllergy();
						}
					}
				});

		// The title button and back arrow get listeners in both modes. Read-only mode hides the
		// title button, so there only back works.
		titleEntry.setOnClickListener(this);
		titleImgBack.setOnClickListener(this);
		mFooterViewHolder.tv1.setText("医院门诊病历图片");
		// The other-treatment adapter is created here over mAllOtherDealWiths, so
		// setOtherDealWithAdapter later only has to refresh it.
		mOtherDealWithAdapter = new DealWithOtherAdapter(
				getApplicationContext(), mAllOtherDealWiths);

		lvSelfDealOther.setAdapter(mOtherDealWithAdapter);

		mOtherDealWithAdapter
				.addOnRecyclerItemClickListener(new DealWithOtherAdapter.OnRecyclerItemClickListener() {
					@Override
					public void onItemClicked(Object content, int position) {

						if (!mIsFromAllClinic) {
							goChangeDealWith();
						}
					}
				});

		lvSelfDealOther.addHeaderView(header_self_diagnose);
		lvSelfDealOther.addFooterView(footer_self_diagnose);

		// mCurrentTime and mCurrentTime1 come from two different CommonUtils formats and seed the
		// turn-back picker and the visit picker respectively.
		mCurrentTime = CommonUtils.getCurrentTime();
		String birhtday = PreferenceUtils.getString(this, "birthday", null);
		mCurrentTime1 = CommonUtils.getCurrentTimes();
		// Lower bound for both pickers. Without a saved birthday, the first four characters of
		// mCurrentTime1 are read as the year, a year text N becomes N−120, and replace swaps every
		// occurrence of those four characters before "00:00" is appended with no space. With a
		// birthday the bound is that birthday plus " 00:00".
		String startYear;
		if (TextUtils.isEmpty(birhtday)) {
			String currentYear = mCurrentTime1.substring(0, 4);
			String s = "" + (Integer.parseInt(currentYear) - 120);
			String replace = mCurrentTime1.replace(currentYear, s);
			startYear = replace + "00:00";
		} else {
			startYear = birhtday + " 00:00";
		}
		// Upper bound of the visit picker, formatted as "yyyy-MM-dd HH:mm" with the China locale.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

		String now = sdf.format(new Date());

		// 就诊时间
		customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
			@Override
			public void handle(final String time) { // 回调接口，获得选中的时间
				// The picked value is date and time separated by a space; only the date part is
				// checked against the turn-back date.
				String inTime = time.split(" ")[0];
				// 就诊日期不能在转归日期之后
				if (!TextUtils.isEmpty(inTime)) {
					String turbackTime = mFooterViewHolder.tvTurnBackTime.getText().toString().trim();
					// The check is skipped when no turn-back date is shown or the view holds the
					// placeholder 未填写 (not filled in).
					if (!(TextUtils.isEmpty(turbackTime) || TextUtils.equals("未填写", turbackTime))) {
						// A result of 1 from compare_date2 rejects the pick with a toast and
						// leaves the visit time unchanged.
						int i = CommonUtils.compare_date2(turbackTime, inTime);
						if (i == 1) {
							ToastUtil.showToast("就诊日期不能在转归日期之后");
							return;
						}
					}
				}
				// Reached only after the turn-back check passes. From here the form counts as
				// changed for backTips.
				mCanBack = false;
				// In create mode the new time stays local and goes to the server later with
				// saveHospital.
				if (mID == -1) {

					// A null list means no check. Each entry is compared with the whole picked
					// string, date and time together.
					if (dateList != null) {
						for (int i = 0; i < dateList.size(); i++) {
							String s = dateList.get(i);
							if (s.equals(time)) {
								ToastUtil.showToast("该日期记录已存在");
								return;
							}
						}
					}
					mHeaderViewHolder.tvTakeTime.setText(time);
					mHeaderViewHolder.imTakeTime.setVisibility(View.GONE);
					mCreateDate = time;
				} else {


					// In edit mode only the visit time is sent, through saveHospital1 with mID.
					// The view and mCreateDate change only after a reply with errorCode 0.
					JsonBean jsonBean = new JsonBean();
					jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
						@Override
						public void isSuccess(String json) {
							// The first runnable resets the spinner and title button before the
							// reply is parsed, so they are restored whatever the outcome.
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									ivLoading.clearAnimation();
									ivLoading.setVisibility(View.GONE);
									titleEntry.setClickable(true);
								}
							});
							final CommonNetEntity commonNetEntity = GsonUtil
									.parseJsonToBean(json, CommonNetEntity.class);
							if (commonNetEntity != null) {
								int errorCode = commonNetEntity.getErrorCode();
								if (errorCode == 0) {
									// 请求成功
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
									// 请求失败
									runOnUiThread(new Runnable() {
										@Override
										public void run() {
											ivLoading.clearAnimation();
											ivLoading.setVisibility(View.GONE);
											titleEntry.setClickable(true);
											// errorCode -1 shows the server's own message; any
											// other nonzero code shows the generic 保存失败 (save
											// failed).
											if (commonNetEntity.getErrorCode() == -1) {
												ToastUtil.showToast(commonNetEntity.getErrorMessage());
											} else {
												ToastUtil.showToast("保存失败");
											}

										}
									});
								}
							} else {
								// 请求失败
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
					// The title button is disabled and the spinner started before the thread runs,
					// so the title button cannot start a delete while this save is in flight.
					titleEntry.setClickable(false);
					ivLoading.setVisibility(View.VISIBLE);
					CommonUtils.setRotateAnimation(ivLoading);

					// The request runs on a new thread, and every reply hops back to the main
					// thread through runOnUiThread before touching views.
					new Thread(new Runnable() {
						@Override
						public void run() {
							jsonBean.saveHospitalClinic1(getApplicationContext(), mID, time);
						}
					}).start();


				}
			}
		}, startYear, now);
		// 显示时和日期
		customDatePicker.showSpecificTime(true);
		// 允许循环滚动
		customDatePicker.setIsLoop(true);

		CommonUtils.add100Year();

		// Turn-back date picker callback. It mirrors the visit picker: it checks the order of the
		// two dates, then saves locally in create mode or on the server in edit mode.
		customDatePicker2 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
			@Override
			public void handle(final String time) { // 回调接口，获得选中的时间

				// Only the date part is used for the order check and for display.
				String turbackTime = time.split(" ")[0];
				// 转归日期不能在就诊日期之前
				if (!TextUtils.isEmpty(turbackTime)) {
					String inTime = mHeaderViewHolder.tvTakeTime.getText().toString().trim();
					// The check is skipped when no visit time is shown or the view holds the
					// placeholder 未填写.
					if (!(TextUtils.isEmpty(inTime) || TextUtils.equals("未填写", inTime))) {
						// Same call and argument order as in the visit picker; a result of 1
						// rejects the pick and leaves the shown date unchanged.
						int i = CommonUtils.compare_date2(turbackTime, inTime);
						if (i == 1) {
							ToastUtil.showToast("转归日期不能在就诊日期之前");
							return;
						}
					}
				}


				mCanBack = false;
				// In create mode only the date part is shown. saveHospital later reads it back
				// from tvTurnBackTime.
				if (mID == -1) {
					mFooterViewHolder.tvTurnBackTime.setText(time.split(" ")[0]);
					mFooterViewHolder.imTurnBackTime.setVisibility(View.GONE);
				} else {
					// In edit mode the full picked string goes to saveHospital31 with mID. The
					// view shows the date part only after a reply with errorCode 0.
					JsonBean jsonBean = new JsonBean();
					jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
						@Override
						public void isSuccess(String json) {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									ivLoading.clearAnimation();
									ivLoading.setVisibility(View.GONE);
									titleEntry.setClickable(true);
								}
							});
							final CommonNetEntity commonNetEntity = GsonUtil
									.parseJsonToBean(json, CommonNetEntity.class);
							if (commonNetEntity != null) {
								int errorCode = commonNetEntity.getErrorCode();
								if (errorCode == 0) {
									// 请求成功
									runOnUiThread(new Runnable() {
										@Override
										public void run() {
											ToastUtil.showToast("保存成功");

											mFooterViewHolder.tvTurnBackTime.setText(time.split(" ")[0]);
											mFooterViewHolder.imTurnBackTime.setVisibility(View.GONE);

										}
									});

								} else {
									// 请求失败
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
								// 请求失败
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
							jsonBean.saveHospitalClinic31(getApplicationContext(), mID, time);
						}
					}).start();

				}
			}
		}, startYear, mCurrentTime + " 00:00");
		// 只显示日期
		customDatePicker2.showSpecificTime(false);
		// 允许循环滚动
		customDatePicker2.setIsLoop(true);
		// Divider height 0 keeps the header, rows and footer visually continuous.
		lvSelfDealOther.setDividerHeight(0);

		// Hides the title button in read-only mode; setGone also does this when doBusiness calls
		// it.
		if (mIsFromAllClinic) {
			titleEntry.setVisibility(View.GONE);
		}


	}

	/**
	 * Hides every edit arrow and the title button for read-only mode. setHospitalClinic calls it
	 * again at its end because that method turns several arrows back on.
	 */
	private void setGone() {
		titleEntry.setVisibility(View.GONE);

		mHeaderViewHolder.imCheck.setVisibility(View.GONE);
		mHeaderViewHolder.imBloodSugar.setVisibility(View.GONE);

		mHeaderViewHolder.imAllergy.setVisibility(View.GONE);
		mHeaderViewHolder.imArea.setVisibility(View.GONE);
		mHeaderViewHolder.imBloodGlucose.setVisibility(View.GONE);
		mHeaderViewHolder.imBloodSugar.setVisibility(View.GONE);
		mHeaderViewHolder.imBloodPressure.setVisibility(View.GONE);
		mHeaderViewHolder.imClinicCode.setVisibility(View.GONE);
		mHeaderViewHolder.imDepartment.setVisibility(View.GONE);
		mHeaderViewHolder.imDoctor.setVisibility(View.GONE);
		mHeaderViewHolder.imHeartRate.setVisibility(View.GONE);
		mHeaderViewHolder.imHistory.setVisibility(View.GONE);
		mHeaderViewHolder.imHospital.setVisibility(View.GONE);
		mHeaderViewHolder.imMainSuit.setVisibility(View.GONE);
		mHeaderViewHolder.imSelfDiagnose.setVisibility(View.GONE);
		mHeaderViewHolder.imTakeTime.setVisibility(View.GONE);
		mHeaderViewHolder.imTemperature.setVisibility(View.GONE);
		mHeaderViewHolder.imDetailAddress.setVisibility(View.GONE);

		mFooterViewHolder.imSelfDealPic.setVisibility(View.GONE);

		mFooterViewHolder.imTurnBack.setVisibility(View.GONE);
		mFooterViewHolder.imTurnBackTime.setVisibility(View.GONE);
	}

    /**
     * MobclickAgent.onPageStart here pairs with onPageEnd under the same page name in onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("CreateHospitalClinicActivity");
        // mIsFirstIn is cleared only in the network callbacks, never here. If onResume runs again
        // before a reply arrives, a second request starts and both replies refill wordAndPdfs.
        if(mIsFirstIn){
            // Only edit mode loads: a record without an id has nothing on the server yet.
            if(mID != -1){
                final JsonBean jsonBean = new JsonBean();
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(String s) {
                        // Every reply path clears mIsFirstIn on the main thread, so later resumes
                        // do not reload unless onActivityResult sets it again.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mIsFirstIn = false;
                            }
                        });
                        // A null parse result or a nonzero errorCode skips the data and only shows
                        // the page again.
                        final GetAllHospitalClinicEntity commonNetEntity = GsonUtil.parseJsonToBean(s, GetAllHospitalClinicEntity.class);
                        if(commonNetEntity != null){
                            int errorCode = commonNetEntity.getErrorCode();
                            if(errorCode ==0){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The loaded record replaces the whole object, and
                                        // mCreateDate takes its date so saves and date checks see
                                        // the loaded value.
                                        mHospitalClinicOut = commonNetEntity.getHospitalClinicOut();

                                        // 更新已创建日期
                                        mCreateDate = mHospitalClinicOut.getCreate_date();

                                        String province_name = commonNetEntity.getProvince_name();
                                        String city_name = commonNetEntity.getCity_name();
                                        String district_name = commonNetEntity.getDistrict_name();
                                        String town_name = commonNetEntity.getTown_name();
                                        String community_name = commonNetEntity.getCommunity_name();
                                        // The area line is set only when a province name came
                                        // back. The five names are joined with no separator,
                                        // unlike the AreaEntity handler, which separates them with
                                        // two spaces.
                                        if(!TextUtils.isEmpty(province_name)){
                                            String address = province_name  + city_name + district_name + town_name + community_name;
                                            CommonUtils.setTextData(mHeaderViewHolder.tvArea, address,mHeaderViewHolder.imArea);
                                        }

                                        Map<String, String> filesMap = commonNetEntity.getFilesMap();
                                        if(filesMap != null){
                                            Iterator<Map.Entry<String, String>> iterator = filesMap.entrySet().iterator();
                                            // wordAndPdfs is cleared before this loop, so entries
                                            // from any earlier load are dropped.
                                            wordAndPdfs.clear();
                                            while (iterator.hasNext()){
                                                Map.Entry<String, String> next = iterator.next();
                                                WordAndPdf wordAndPdf = new WordAndPdf(next.getKey(), next.getValue());
                                                wordAndPdfs.add(wordAndPdf);
                                            }

                                            // A new three-column adapter is built on each load
                                            // over wordAndPdfs.
                                            GridLayoutManager gridLayoutManager = new GridLayoutManager(CreateHospitalClinicActivity.this, 3);
                                            mFooterViewHolder.rcWordPdf.setLayoutManager(gridLayoutManager);
                                            WordAndPdfAdapter wordAndPdfAdapter = new WordAndPdfAdapter(wordAndPdfs, CreateHospitalClinicActivity.this);
                                            mFooterViewHolder.rcWordPdf.setAdapter(wordAndPdfAdapter);
                                            wordAndPdfAdapter.setWordOrPdfClickListener(new WordAndPdfAdapter.WordOrPdfClickListener() {
                                                @Override
                                                public void llWordOrPdfOnClickListener(int position, String imageList) {
                                                    if(TextUtils.equals("WORD", imageList)){
                                                        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                                                        if (!EasyPermissions.hasPermissions(CreateHospitalClinicActivity.this, perms)) {
                                                            EasyPermissions.requestPermissions(CreateHospitalClinicActivity.this, "需要访问手机存储权限！", 10086, perms);
                                                        }else{
                                                            LoadDocxActivity.show(CreateHospitalClinicActivity.this, Constant.IMAGE_URL + wordAndPdfs.get(position).getStyle());
                                                        }
                                                    }else if(TextUtils.equals("PDF", imageList)){
                                                        Intent intent = new Intent(CreateHospitalClinicActivity.this, ShowPdfUrlActivity.class);
                                                        intent.putExtra("url", wordAndPdfs.get(position).getStyle());
                                                        intent.putExtra("title", "医院门诊");
                                                        startActivity(intent);
                                                    }
                                                }
                                            });
                                        }


                                        // Each list is replaced only when the response carries it;
                                        // a null list from the server keeps the current contents.
                                        ArrayList<OtherDealWith> otherDealWithList2 = commonNetEntity.getOtherDealWithList2();
                                        if(otherDealWithList2 != null){
                                            mAllOtherDealWiths.clear();
                                            mAllOtherDealWiths.addAll(otherDealWithList2);
                                        }

                                        ArrayList<OtherDealWith> otherDealWithList1 = commonNetEntity.getOtherDealWithList1();
                                        if(otherDealWithList1 != null){
                                            mAllOtherDealWiths2.clear();
                                            mAllOtherDealWiths2.addAll(otherDealWithList1);
                                        }

                                        ArrayList<SelfCheckOther> selfCheckOtherList = commonNetEntity.getSelfCheckOtherList();
                                        if(selfCheckOtherList != null){
                                            mAllCheckOther.clear();
                                            mAllCheckOther.addAll(selfCheckOtherList);
                                        }

                                        ArrayList<Bloodglucose> bloodglucoseList = commonNetEntity.getBloodglucoseList();
                                        if(bloodglucoseList != null){
                                            mDatasGlucose.clear();
                                            mDatasGlucose.addAll(bloodglucoseList);
                                        }

                                        ArrayList<Bloodpressure> bloodpressureList = commonNetEntity.getBloodpressureList();
                                        if(bloodpressureList != null){
                                            mDatasPressure.clear();
                                            mDatasPressure.addAll(bloodpressureList);
                                        }

                                        ArrayList<HeartRate> heartRateList = commonNetEntity.getHeartRateList();
                                        if(heartRateList != null){
                                            mDatasHeartRate.clear();
                                            mDatasHeartRate.addAll(heartRateList);
                                        }

                                        ArrayList<Temperature> temperatureList = commonNetEntity.getTemperatureList();
                                        if(temperatureList != null){
                                            mDatasTemperature.clear();
                                            mDatasTemperature.addAll(temperatureList);
                                        }

                                        ArrayList<Disease> diseaseList = commonNetEntity.getDiseaseList();
                                        if(diseaseList != null){
                                            mSelfDiagnoses.clear();
                                            mSelfDiagnoses.addAll(diseaseList);
                                        }

                                        // 检查
                                        ArrayList<ImagingExam> imagingExamList = commonNetEntity.getImagingExamList();
                                        if(imagingExamList != null){
                                            mAllImagingExam.clear();
                                            mAllImagingExam.addAll(imagingExamList);
                                        }

                                        // 检验
                                        ArrayList<BiochemistryAuditing> biochemistryAuditingList = commonNetEntity.getBiochemistryAuditingList();
                                        if(biochemistryAuditingList != null){
                                            mAllBiochemistryAuditing.clear();
                                            mAllBiochemistryAuditing.addAll(biochemistryAuditingList);
                                        }

                                        // 药物
                                        Map<String, ArrayList<DrugUseInformation>> drugListMap = commonNetEntity.getDrugListMap();
                                        // The field ends up referring to the response's own map
                                        // object.
                                        if(drugListMap != null){
                                            mAllDrugMap.clear();
                                            mAllDrugMap = drugListMap;
                                        }

                                        ArrayList<Surgery> surgeryList = commonNetEntity.getSurgeryList();
                                        ArrayList<BloodTransfusion> bloodTransfusionList = commonNetEntity.getBloodTransfusionList();
                                        ArrayList<Injury> injuryList = commonNetEntity.getInjuryList();

                                        if(surgeryList != null){
                                            mAllSurgery.clear();
                                            mAllSurgery.addAll(surgeryList);
                                        }

                                        if(injuryList != null){
                                            mAllInjury.clear();
                                            mAllInjury.addAll(injuryList);
                                        }

                                        if(bloodTransfusionList != null){
                                            mAllBloodTransfusion.clear();
                                            mAllBloodTransfusion.addAll(bloodTransfusionList);
                                        }


                                        // 过敏史
                                        ArrayList<Allergy> allergyList = commonNetEntity.getAllergyList();

                                        // An empty allergy list from the server leaves
                                        // mAllAllergies and the allergy views as they were.
                                        if(allergyList != null && allergyList.size() > 0){
                                            mAllAllergies.clear();


                                            mAllAllergies.addAll(allergyList);

                                            setAllergies(mAllAllergies);
                                        }

                                        // Sections are redrawn only for non-empty lists; an empty
                                        // list leaves that section as the layout drew it.
                                        if(mAllSurgery.size() > 0){
                                            setOperationAdapter();
                                        }

                                        if(mAllInjury.size() > 0){
                                            setInjuryAdapter();
                                        }

                                        if(mAllBloodTransfusion.size() > 0){
                                            setBloodTransfusionAdapter();
                                        }

                                        if(mSelfDiagnoses.size() > 0){
                                            setDiseaseAdapter();
                                        }

                                        if(mDatasPressure.size() > 0){
                                            setPressureAdapter();
                                        }

                                        if(mDatasGlucose.size() > 0){
                                            setGlucoseAdapter();
                                        }

                                        if(mDatasHeartRate.size() > 0){
                                            setHeartRateAdapter();
                                        }

                                        if(mDatasTemperature.size() > 0){
                                            setTemperatureAdapter();
                                        }

                                        if(mAllDrugMap.size() > 0){
                                            setDrugAdapter();
                                        }

                                        if(mAllOtherDealWiths.size() > 0){
                                            setOtherDealWithAdapter();
                                        }

                                        if(mAllOtherDealWiths2.size() > 0){
                                            setOtherDealAdapter2();
                                        }

                                        if(mAllBiochemistryAuditing.size() > 0){
                                            setChemistryCheckAdapter();
                                        }

                                        if(mAllImagingExam.size() > 0){
                                            setImageCheckAdapter();
                                        }

                                        if(mAllCheckOther.size() > 0){
                                            setSelfMonitorOtherAdapter();
                                        }

                                        // A null or empty deal_with is kept as "" so later
                                        // contains checks in the drug handler never see null.
                                        mDealWiths = mHospitalClinicOut.getDeal_with();

                                        if(TextUtils.isEmpty(mDealWiths)){
                                            mDealWiths = "";
                                        }

                                        // img_urls is split into URLs by CommonUtils.dealWithPics;
                                        // a null result leaves mSelfPics unchanged.
                                        String img_urls = mHospitalClinicOut.getImg_urls();
                                        if(!TextUtils.isEmpty(img_urls)){
                                            ArrayList<String> strings = CommonUtils.dealWithPics(img_urls);
                                            if(strings != null){
                                                mSelfPics.clear();
                                                mSelfPics.addAll(strings);
                                                setPicAdapter();
                                            }
                                        }


                                        titleEntry.setClickable(true);
                                        ivLoading.clearAnimation();
                                        ivLoading.setVisibility(View.GONE);
                                        llContent.setVisibility(View.VISIBLE);

                                        // Any check entry hides the empty-state arrow of the check
                                        // row; setHospitalClinic below then sets it again from
                                        // check_flags.
                                        if((mAllCheckOther.size() > 0 ||
                                                mAllImagingExam.size() > 0 ||
                                                mAllBiochemistryAuditing.size() > 0 )){
                                            mHeaderViewHolder.imCheck.setVisibility(View.GONE);
                                        }

                                        // Runs last because setDealWithTitle, called inside it,
                                        // reads mAllOtherDealWiths.size(), which must already hold
                                        // the loaded items.
                                        setHospitalClinic();

                                    }
                                });

                            }else{
                                // A nonzero errorCode shows the page without a toast.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        titleEntry.setClickable(true);
                                        ivLoading.clearAnimation();
                                        ivLoading.setVisibility(View.GONE);
                                        llContent.setVisibility(View.VISIBLE);

                                        mIsFirstIn = false;
                                    }
                                });

                            }
                        }else{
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

                    @Override
                    public void isFailure(String s) {
                        // A network failure shows 获取失败 (fetch failed) and an otherwise empty page.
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


                // The content is hidden and the spinner started before the request, so no stale or
                // empty form is shown while it loads.
                titleEntry.setClickable(false);
                ivLoading.setVisibility(View.VISIBLE);
                CommonUtils.setRotateAnimation(ivLoading);
                llContent.setVisibility(View.GONE);

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The type string "is_hospital_clinic" is sent together with mID.
                        jsonBean.getSelfDiagnoseDetails(getApplicationContext(), mID, "is_hospital_clinic");
                    }
                }).start();

            }
        }
    }

    /**
     * Routes every header, footer and title click. In read-only mode most of these listeners were
     * never attached.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.title_img_back:
                backTips();
                break;
            // In create mode the title button saves. In edit mode it asks for confirmation and
            // deletes only on 确定 (confirm).
            case R.id.title_entry:
                if (mID == -1) {
                    saveHospital();
                }else{
                    AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                    dialog.setMessage("确定删除吗？");
                    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            deleteItSelf();
                        }
                    });
                    dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    });
                    dialog.show();
                }
                break;
            // The check row and the biochemistry title both open the combined check editor.
            case R.id.rv_check:
            case R.id.tv_check_name2:
                goChangeCheck();
                break;
            case R.id.rv_history:
            case R.id.tv_history_des:
                // The record is passed only once it exists and the id only in edit mode, so the
                // child screen can tell a new record from a stored one.
                intent = new Intent(this, MonitorOtherActivity.class);
                intent.putExtra("monitor_type", OtherConstants.COMMUNITY_HISTORY);
                intent.putExtra("is_self_medical", mStringType);
                if (mHospitalClinicOut!=null) {
                    intent.putExtra("change_hospital_clinic_out", mHospitalClinicOut);
                }
                if (mID!=-1) {
                    intent.putExtra("self_diagnose_mt_id", mID);
                }
                startActivity(intent);
                break;
            case R.id.rv_main_suit:
            case R.id.tv_main_suit_des:
                intent = new Intent(this, MonitorOtherActivity.class);
                intent.putExtra("monitor_type", OtherConstants.COMMUNITY_MAIN_SUIT);
                if (mHospitalClinicOut!=null) {
                    intent.putExtra("change_hospital_clinic_out", mHospitalClinicOut);
                }
                if (mID!=-1) {
                    intent.putExtra("self_diagnose_mt_id", mID);
                }
                intent.putExtra("is_self_medical", mStringType);
               startActivity(intent);
                break;
            case R.id.rv_pic_grid:
            case R.id.rv_self_deal_pic:
                goChangePic();
                break;
            case R.id.rv_blood_glucose:
                goChangeGlucose();
                break;
            // The blood pressure editor needs a visit time because goChangePressure hands it the
            // visit time text; an empty view shows a centred toast instead.
            case R.id.rv_blood_pressure:
                if (TextUtils.isEmpty(mHeaderViewHolder.tvTakeTime.getText().toString())) {
                    ToastUtil.showToastCenter("请填写就诊时间");
                }else{
                    goChangePressure();
                }
                break;
            case R.id.rv_temperature:
                if (TextUtils.isEmpty(mHeaderViewHolder.tvTakeTime.getText().toString())) {
                    ToastUtil.showToastCenter("请填写就诊时间");
                }else{
                    goChangeTemperature();
                }
                break;
            case R.id.rv_heart_rate:
                goChangeHeartRate();
                break;
            case R.id.rv_turn_back_time:
                customDatePicker2.show(mCurrentTime); break;
            case R.id.rv_turn_back:
                // Opens the turn-back editor with the fixed values 3 for both monitor_type and
                // drug_source_type.
                intent = new Intent(this, TurnBackActivity.class);
                intent.putExtra("monitor_type", 3);
                if (mHospitalClinicOut!=null) {
                    intent.putExtra("change_hospital_clinic_out", mHospitalClinicOut);
                }
                if (mID!=-1) {
                    intent.putExtra("self_diagnose_mt_id", mID);
                }
                intent.putExtra("drug_source_type", 3);
                intent.putExtra("is_self_medical", mStringType);
                startActivity(intent);
                break;
            // The current diagnoses are passed only when there are any; otherwise the editor
            // starts empty.
            case R.id.rv_self_diagnose:
                intent = new Intent(CreateHospitalClinicActivity.this, AddDiagnoiseListActivity.class);
                intent.putExtra("monitor_type", OtherConstants.DIAGNOSE_DETAIL_LIST);
                intent.putExtra("is_self_medical", mStringType);
                if (mID!=-1) {
                    intent.putExtra("self_diagnose_mt_id", mID);
                }
                if (mSelfDiagnoses.size()>0) {
                    intent.putParcelableArrayListExtra("change_self_diagnose", mSelfDiagnoses);
                }
                startActivity(intent);
                break;
            // The doctor shown in the view is passed as the starting value unless it is empty or
            // the 未填写 placeholder.
            case R.id.rv_doctor:
                intent = new Intent(this, EatDialogActivity.class);
                intent.putExtra("drug_source_type", OtherConstants.COMMUNITY_DIAGNOSE_DOCTOR);
                intent.putExtra("is_self_medical", mStringType);
                String doctor = mHeaderViewHolder.tvDoctor.getText().toString().trim();
                if (!TextUtils.isEmpty(doctor)&&!TextUtils.equals("未填写",doctor)) {
                    intent.putExtra("荤素均衡", doctor);
                }
                if (mID!=-1) {
                    intent.putExtra("self_diagnose_mt_id", mID);
                }
                if (mHospitalClinicOut != null) {
                    intent.putExtra("change_hospital_clinic_out", mHospitalClinicOut);
                }
                startActivity(intent);
                break;
            // The starting value is read from the record rather than a view, because a long name
            // is shown in tvHospitalDes instead of tvHospital.
            case R.id.rv_hospital:
                intent = new Intent(this, EatDialogActivity.class);
                intent.putExtra("drug_source_type", OtherConstants.COMMUNITY_DIAGNOSE_HOSPITAL);
                String hospital="";
                if (mHospitalClinicOut != null) {
                    intent.putExtra("change_hospital_clinic_out", mHospitalClinicOut);
                    hospital = mHospitalClinicOut.getHospital_name();
                }
                if (!TextUtils.isEmpty(hospital)&&!TextUtils.equals("未填写",hospital)) {
                    intent.putExtra("荤素均衡", hospital);
                }
                if (mID!=-1) {
                    intent.putExtra("self_diagnose_mt_id", mID);
                }
                intent.putExtra("is_self_medical", mStringType);
                startActivity(intent);
                break;
            // Unlike most rows, this one sends mID even when it is -1.
            case R.id.rv_detail_address:
            case R.id.tv_address_des:
                intent = new Intent(this, EatDialogActivity.class);
                intent.putExtra("drug_source_type", OtherConstants.COMMUNITY_DIAGNOSE_DETAIL_ADDRESS);
                if (mHospitalClinicOut != null) {
                    String address = mHospitalClinicOut.getDetail_address();
                    if (!TextUtils.isEmpty(address)&&!TextUtils.equals("未填写",address)) {
                        intent.putExtra("荤素均衡", address);
                    }
                    intent.putExtra("change_hospital_clinic_out", mHospitalClinicOut);
                }
                intent.putExtra("is_self_medical", mStringType);
                intent.putExtra("self_diagnose_mt_id", mID);
                startActivity(intent);
                break;
            case R.id.rv_clinic_code:
                intent = new Intent(this, EatDialogActivity.class);
                intent.putExtra("drug_source_type", OtherConstants.COMMUNITY_ID);
                intent.putExtra("is_self_medical", mStringType);
                String code = mHeaderViewHolder.tvClinicCode.getText().toString().trim();
                if (!TextUtils.isEmpty(code)&&!TextUtils.equals("未填写",code)) {
                    intent.putExtra("荤素均衡", code);
                }
                if (mID!=-1) {
                    intent.putExtra("self_diagnose_mt_id", mID);
                }
                if (mHospitalClinicOut != null) {
                    intent.putExtra("change_hospital_clinic_out", mHospitalClinicOut);
                }
                startActivity(intent);
                break;
            case R.id.rv_department:
                intent = new Intent(this, EatDialogActivity.class);
                intent.putExtra("drug_source_type", OtherConstants.HOSPITAL_DEPARTMENT);
                String department = mHeaderViewHolder.tvDepartmentDetail.getText().toString().trim();
                if (!TextUtils.isEmpty(department)&&!TextUtils.equals("未填写",department)) {
                    intent.putExtra("荤素均衡", department);
                }
                if (mHospitalClinicOut != null) {
                    intent.putExtra("change_hospital_clinic_out", mHospitalClinicOut);
                }
                intent.putExtra("is_self_medical", mStringType);
                intent.putExtra("self_diagnose_mt_id", mID);
                startActivity(intent);
                break;
            // The chosen area comes back as an AreaEntity event, not as an activity result.
            case R.id.rv_area:
                intent = new Intent(this, ProvinceActivity.class);
                startActivity(intent);
                break;
            // Opens the visit picker at mCurrentTime1; the callback built in doBusiness handles
            // the result.
            case R.id.rv_take_time:
                customDatePicker.show(mCurrentTime1);
                break;
            case R.id.ll_self_deal:
            case R.id.rv_self_deal:
                goChangeDealWith();
                break;
            case R.id.rv_allergy:
                goChangeAllergy();
                break;
            default: break;
        }
    }
    /**
     * Asks before leaving only in create mode with unsaved edits. Edit mode saves most changes as
     * they happen, or its child screens do, so it always finishes at once.
     */
    private void backTips() {
        if (!mCanBack&&mID==-1) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setMessage("您还未保存，返回会导致录入信息丢失，确认返回吗？");
            dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    finish();
                }
            });
            dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                }
            });
            dialog.show();
        }else{
            finish();
        }
    }

    /**
     * 保存逻辑
     */
    private void saveHospital() {
        // A record object is created if nothing else made one yet. The checks then run in order:
        // date, hospital name, at least one diagnosis, and deal_with or other-treatment items.
        // Only the first missing item is toasted, and nothing is sent until all pass.
        if (mHospitalClinicOut == null) {
            mHospitalClinicOut = new HospitalClinicOut();
            mHospitalClinicOut.setJudge_role("病人创建");
        }
        if (TextUtils.isEmpty(mCreateDate)) {
            ToastUtil.showToast("请填写日期");
        }else{
            mHospitalClinicOut.setCreate_date(mCreateDate);

            /*就诊医院*/
            String hospital_name = mHospitalClinicOut.getHospital_name();
            if (TextUtils.isEmpty(hospital_name)) {
                ToastUtil.showToast("请填写就诊医院");
            }else{

            // The user id from preferences is stamped on the record just before saving, even when
            // it is the -1 default.
            mHospitalClinicOut.setUser_id(mUserId);
            /*诊断*/
            if (mSelfDiagnoses.size() == 0) {
                ToastUtil.showToast("请填写诊断");
            }else{

            /*处理*/
                String deal_with = mHospitalClinicOut.getDeal_with();
            if (TextUtils.isEmpty(deal_with) && mAllOtherDealWiths.size() == 0) {
                ToastUtil.showToast("请填写处理");
            }else{
                // Empty pieces are dropped from the comma list before saving. For example ",9,,1"
                // splits into "", "9", "", "1": both empty pieces are skipped, "9" starts the
                // buffer and "1" is appended with a comma, giving "9,1".
                if (!TextUtils.isEmpty(deal_with)) {
                    StringBuffer dealWith = new StringBuffer();
                    String[] splitChar = deal_with.split(",");
                    for (int i = 0; i < splitChar.length; i++) {
                        if (dealWith.length()>0) {
                            if(!TextUtils.isEmpty(splitChar[i])){
                                dealWith.append("," + splitChar[i]);
                            }
                        }else{
                            if (!TextUtils.isEmpty(splitChar[i])) {
                                dealWith.append(splitChar[i]);
                            }
                        }
                    }
                    mHospitalClinicOut.setDeal_with(dealWith.toString());
                }

            /*处理图片*/
            if (mSelfPics.size()>0) {
               mHospitalClinicOut.setImg_urls(CommonUtils.dealWithPics(mSelfPics));
            }

            /*复诊时间*/
            String trim = mFooterViewHolder.tvTurnBackTime.getText().toString().trim();
            if (!TextUtils.isEmpty(trim)&&!TextUtils.equals("未填写",trim)) {
               mHospitalClinicOut.setDisease_turn_back_date(trim);
            }

            /*后台保存*/
           final JsonBean jsonBean = new JsonBean();
            jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                @Override
                public void isSuccess(final String json) {
                    // The first runnable always restores the title button and spinner and clears
                    // mIsFirstIn, whatever the reply says.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ivLoading.clearAnimation();
                            ivLoading.setVisibility(View.GONE);
                            titleEntry.setClickable(true);
                            mIsFirstIn = false;
                        }
                    });
                    final CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(json, CommonNetEntity.class);
                    if (commonNetEntity != null) {
                        int code = commonNetEntity.getErrorCode();
                        if (code == 0) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // A save started from the drug check-result button keeps the
                                    // screen open in edit mode with the new id, then opens that
                                    // result. A plain save posts "refresh_monitor" and closes the
                                    // screen.
                                    if (mToCheckResult) {
                                        titleEntry.setText("删除");
                                        mID = commonNetEntity.getId();
                                        mCheckResultId = commonNetEntity.getMaster_id();
                                        Intent intent = new Intent(CreateHospitalClinicActivity.this, DrugCheckResultActivity.class);
                                        intent.putExtra("self_diagnose_mt_id", mCheckResultId);
                                        String currentTime = CommonUtils.getCurrentTime();
                                        intent.putExtra("monitor_type", currentTime);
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
                                    // The server's message is shown when there is one, otherwise
                                    // the generic 保存失败.
                                    String toastMessage = commonNetEntity.getErrorMessage();
                                    if (TextUtils.isEmpty(toastMessage)) {
                                        toastMessage = "保存失败";
                                    }
                                    ToastUtil.showToast(toastMessage);
                                }
                            });
                        }
                    }
                }

                @Override
                public void isFailure(String json) {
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
                // The drug map is flattened on the main thread before the request thread starts.
                final ArrayList<DrugUseInformation> drugUseInformations = CommonUtils.parseDrugMapToList(mAllDrugMap);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The record and every in-memory list go out in one request.
                        jsonBean.saveHospitalClinic(getApplicationContext(), mHospitalClinicOut, mSelfDiagnoses,
                                mDatasHeartRate, mAllOtherDealWiths2,
                                mAllOtherDealWiths, mDatasGlucose,
                                mDatasPressure, mDatasTemperature,
                                drugUseInformations, mAllAllergies,
                                mAllCheckOther, mAllImagingExam,
                                mAllBiochemistryAuditing,mAllSurgery,mAllInjury,mAllBloodTransfusion);
                    }
                }).start();
            }
        }
        }
        }
    }

    /*去往照片选择界面*/
    private void goChangePic() {
       // Unlike most editors, this one always sends the type "is_hospital_clinic" rather than
       // mStringType.
       Intent intent  = new Intent(this, AddPictureActivity45.class);
        intent.putStringArrayListExtra("medical_pic_big",mSelfPics);
        intent.putExtra("monitor_type", OtherConstants.COMMUNITY_PIC);
        intent.putExtra("is_self_medical", "is_hospital_clinic");
       if (mID!=-1) {
           intent.putExtra("self_diagnose_mt_id", mID);
       }
       startActivity(intent);
    }

    /**
     * Opens the combined check editor with all three check lists and waits for a result under
     * request code 888.
     */
    private void goChangeCheck() {
        Intent intent = new Intent(this, CheckNewActivity.class);

        if (mID != -1) {
            intent.putExtra("self_diagnose_mt_id", mID);
        }

        intent.putExtra("is_self_medical", mStringType);

        // Imaging exams are passed only when there are some; biochemistry and other checks are
        // always passed, even when empty.
        if (mAllImagingExam.size() > 0) {
            intent.putParcelableArrayListExtra("hospital_image_check_s", mAllImagingExam);

        }

        intent.putParcelableArrayListExtra("community_chemistry_check_s", mAllBiochemistryAuditing);

        intent.putParcelableArrayListExtra("self_monitor_other", mAllCheckOther);

        if (mHospitalClinicOut != null) {
            intent.putExtra("change_hospital_clinic_out", mHospitalClinicOut);
        }

        startActivityForResult(intent, 888);

    }

    /**
     * When the check editor returns cancelled, mIsFirstIn is set again. Android delivers
     * onActivityResult before onResume, so in edit mode that onResume reloads the record from the
     * server.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_CANCELED && requestCode == 888) {
            mIsFirstIn = true;
        }

    }

    /**
     * The allergy editor gets the five category lists and always gets mID, even the -1 of create
     * mode.
     */
    private void goChangeAllergy() {
        Intent intent = new Intent(this, AllergyActivity.class);

        intent.putExtra("is_self_medical", "is_hospital_clinic");
        intent.putParcelableArrayListExtra("arrergy_drug", mDrugAllergies);
        intent.putParcelableArrayListExtra("arrergy_food", mFoodAllergies);
        intent.putParcelableArrayListExtra("arrergy_environment", mEnvironmentAllergies);
        intent.putParcelableArrayListExtra("arrergy_blend", mBlendAllergies);
        intent.putParcelableArrayListExtra("arrergy_other", mOtherAllergies);

        intent.putExtra("self_diagnose_mt_id", mID);
        startActivity(intent);

    }

    /**
     * A record sent back by a field editor replaces the whole object. It is stamped with page name
     * 医院门诊 (hospital clinic) and judge role 病人创建, then every field view is redrawn.
     */
    public void onEventMainThread(HospitalClinicOut treatment) {
        mCanBack = false;

        mHospitalClinicOut = treatment;
        mHospitalClinicOut.setPage_name("医院门诊");
        mHospitalClinicOut.setJudge_role("病人创建");
        LogUtil.e("HospitalClinicOut ", treatment.toString());
        setHospitalClinic();

    }

    /**
     * Turns the comma-separated deal_with codes into a readable line in tvSelfDeal. An empty value
     * shows the empty-state arrow, unless other-treatment items exist, in which case the line and
     * the arrow are both hidden.
     */
    private void setDealWithTitle(String deal_with) {
        if (TextUtils.isEmpty(deal_with)) {
            mHeaderViewHolder.imBloodSugar.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvSelfDeal.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvSelfDeal.setText("");
            if (mAllOtherDealWiths.size() > 0) {
                mHeaderViewHolder.imBloodSugar.setVisibility(View.GONE);
                mHeaderViewHolder.tvSelfDeal.setVisibility(View.GONE);
            }

        } else {
            String[] split = deal_with.split(",");
            StringBuffer deal = new StringBuffer();
            for (int i = 0; i < split.length; i++) {
                String s = split[i];

                // Codes map 1 饮食 (diet), 2 护理 (nursing), 3 生活方式 (lifestyle), 4 理疗 (physiotherapy),
                // 5 手术 (surgery), 6 外伤 (injury), 7 输血 (transfusion), 8 中医 (Chinese medicine), 9
                // 西药/中成药 (drugs) and 10 其他 (other). Unknown codes are skipped, so "9,1" shows as
                // "西药/中成药,饮食".
                if (TextUtils.equals("1", s)) {
                    if (deal.length() > 0) {
                        deal.append(",饮食");
                    } else {
                        deal.append("饮食");

                    }
                } else if (TextUtils.equals("2", s)) {
                    if (deal.length() > 0) {
                        deal.append(",护理");
                    } else {
                        deal.append("护理");
                    }
                } else if (TextUtils.equals("3", s)) {
                    if (deal.length() > 0) {
                        deal.append(",生活方式");
                    } else {
                        deal.append("生活方式");
                    }
                } else if (TextUtils.equals("4", s)) {
                    if (deal.length() > 0) {
                        deal.append(",理疗");
                    } else {
                        deal.append("理疗");
                    }
                } else if (TextUtils.equals("5", s)) {
                    if (deal.length() > 0) {
                        deal.append(",手术");
                    } else {
                        deal.append("手术");
                    }
                } else if (TextUtils.equals("6", s)) {
                    if (deal.length() > 0) {
                        deal.append(",外伤");
                    } else {
                        deal.append("外伤");
                    }
                } else if (TextUtils.equals("7", s)) {
                    if (deal.length() > 0) {
                        deal.append(",输血");
                    } else {
                        deal.append("输血");
                    }
                } else if (TextUtils.equals("8", s)) {
                    if (deal.length() > 0) {
                        deal.append(",中医");
                    } else {
                        deal.append("中医");
                    }
                } else if (TextUtils.equals("9", s)) {
                    if (deal.length() > 0) {
                        deal.append(",西药/中成药");
                    } else {
                        deal.append("西药/中成药");
                    }
                } else if (TextUtils.equals("10", s)) {
                    if (deal.length() > 0) {
                        deal.append(",其他");
                    } else {
                        deal.append("其他");
                    }
                }
            }
            // If no code was recognised, the line is blanked and the empty-state arrow shown, the
            // same as for an empty value.
            if (TextUtils.isEmpty(deal.toString())) {
                mHeaderViewHolder.tvSelfDeal.setText("");
                mHeaderViewHolder.imBloodSugar.setVisibility(View.VISIBLE);
                mHeaderViewHolder.tvSelfDeal.setVisibility(View.VISIBLE);
            } else {
                mHeaderViewHolder.tvSelfDeal.setText(deal.toString());
                mHeaderViewHolder.imBloodSugar.setVisibility(View.GONE);
                mHeaderViewHolder.tvSelfDeal.setVisibility(View.VISIBLE);

            }
        }
    }

    /**
     * The edited allergy list replaces mAllAllergies entirely and is split again into the five
     * categories.
     */
    public void onEventMainThread(AllergyHistoryDto allergyHistoryDto) {
        mCanBack = false;

        mAllAllergies.clear();
        mAllAllergies.addAll(allergyHistoryDto.getAllergyList());

        setAllergies(mAllAllergies);

    }

    /**
     * Rebuilds the five category lists from the full list and shows one small ListView per
     * non-empty category.
     */
    private void setAllergies(ArrayList<Allergy> allAllergies) {
        mDrugAllergies.clear();
        mEnvironmentAllergies.clear();
        mBlendAllergies.clear();
        mOtherAllergies.clear();
        mFoodAllergies.clear();

        if (null != allAllergies && allAllergies.size() > 0) {

            for (int i = 0; i < allAllergies.size(); i++) {
                Allergy allergy = allAllergies.get(i);

                // Entries whose allergy_code matches none of the five constants are dropped from
                // every category.
                switch (allergy.getAllergy_code()) {
                    case OtherConstants.ALLERGY_TYPE_DRUG:

                        mDrugAllergies.add(allergy);
                        break;
                    case OtherConstants.ALLERGY_TYPE_FOOD:
                        mFoodAllergies.add(allergy);
                        break;
                    case OtherConstants.ALLERGY_TYPE_ENVIRONMENT:
                        mEnvironmentAllergies.add(allergy);
                        break;
                    case OtherConstants.ALLERGY_TYPE_MIXSURE:
                        mBlendAllergies.add(allergy);
                        break;
                    case OtherConstants.ALLERGY_TYPE_OTHER:
                        mOtherAllergies.add(allergy);
                        break;
                }

            }

        } else {
            // An empty input hides the whole allergy block. A non-empty input whose codes all fall
            // outside the five constants leaves the block's visibility as it was.
            mHeaderViewHolder.llAllergyHas.setVisibility(View.GONE);

        }

        // Any non-empty category shows the block and hides the empty-state text and arrow. Each
        // category gets a new adapter on every call.
        if (mDrugAllergies.size() > 0) {
            mHeaderViewHolder.llAllergyHas.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvAllergy.setVisibility(View.GONE);
            mHeaderViewHolder.imAllergy.setVisibility(View.GONE);
            mHeaderViewHolder.lvAllergyDrug.setVisibility(View.VISIBLE);
            mHeaderViewHolder.lvAllergyDrug.setDividerHeight(0);
            mHeaderViewHolder.lvAllergyDrug.setAdapter(new AllergyAdapter(mDrugAllergies, getApplicationContext()));
            // The list is sized to all its rows because it sits inside the outer list's header
            // rather than scrolling on its own.
            CommonUtils.setListViewHeightBasedOnChildren(mHeaderViewHolder.lvAllergyDrug);
        } else {
            mHeaderViewHolder.lvAllergyDrug.setVisibility(View.GONE);
        }

        if (mFoodAllergies.size() > 0) {
            mHeaderViewHolder.llAllergyHas.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvAllergy.setVisibility(View.GONE);
            mHeaderViewHolder.imAllergy.setVisibility(View.GONE);
            mHeaderViewHolder.lvAllergyFood.setVisibility(View.VISIBLE);
            mHeaderViewHolder.lvAllergyFood.setDividerHeight(0);
            mHeaderViewHolder.lvAllergyFood.setAdapter(new AllergyAdapter(mFoodAllergies, getApplicationContext()));
            CommonUtils.setListViewHeightBasedOnChildren(mHeaderViewHolder.lvAllergyFood);
        } else {
            mHeaderViewHolder.lvAllergyFood.setVisibility(View.GONE);
        }

        if (mEnvironmentAllergies.size() > 0) {
            mHeaderViewHolder.llAllergyHas.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvAllergy.setVisibility(View.GONE);
            mHeaderViewHolder.imAllergy.setVisibility(View.GONE);
            mHeaderViewHolder.lvAllergyEnvironment.setVisibility(View.VISIBLE);
            mHeaderViewHolder.lvAllergyEnvironment.setDividerHeight(0);
            mHeaderViewHolder.lvAllergyEnvironment.setAdapter(new AllergyAdapter(mEnvironmentAllergies, getApplicationContext()));
            CommonUtils.setListViewHeightBasedOnChildren(mHeaderViewHolder.lvAllergyEnvironment);
        } else {
            mHeaderViewHolder.lvAllergyEnvironment.setVisibility(View.GONE);
        }

        if (mBlendAllergies.size() > 0) {
            mHeaderViewHolder.llAllergyHas.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvAllergy.setVisibility(View.GONE);
            mHeaderViewHolder.imAllergy.setVisibility(View.GONE);
            mHeaderViewHolder.lvAllergyBlend.setVisibility(View.VISIBLE);
            mHeaderViewHolder.lvAllergyBlend.setDividerHeight(0);
            mHeaderViewHolder.lvAllergyBlend.setAdapter(new AllergyAdapter(mBlendAllergies, getApplicationContext()));
            CommonUtils.setListViewHeightBasedOnChildren(mHeaderViewHolder.lvAllergyBlend);
        } else {
            mHeaderViewHolder.lvAllergyBlend.setVisibility(View.GONE);
        }

        if (mOtherAllergies.size() > 0) {
            mHeaderViewHolder.llAllergyHas.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvAllergy.setVisibility(View.GONE);
            mHeaderViewHolder.imAllergy.setVisibility(View.GONE);
            mHeaderViewHolder.lvAllergyOther.setVisibility(View.VISIBLE);
            mHeaderViewHolder.lvAllergyOther.setDividerHeight(0);
            mHeaderViewHolder.lvAllergyOther.setAdapter(new AllergyAdapter(mOtherAllergies, getApplicationContext()));
            CommonUtils.setListViewHeightBasedOnChildren(mHeaderViewHolder.lvAllergyOther);
        } else {
            mHeaderViewHolder.lvAllergyOther.setVisibility(View.GONE);
        }

    }

    /**
     * Copies every scalar field of mHospitalClinicOut into the header and footer, switching
     * between empty-state arrows and values. It then fills the treatment details and the deal
     * title, and reapplies read-only hiding last.
     */
    private void setHospitalClinic() {
        String check_flags = mHospitalClinicOut.getCheck_flags();
        if (TextUtils.isEmpty(check_flags)) {
            mHeaderViewHolder.tvCheck.setText("");
            mHeaderViewHolder.imCheck.setVisibility(View.VISIBLE);
        } else {
            mHeaderViewHolder.imCheck.setVisibility(View.GONE);
            // Each non-blank code is parsed as an int: 1 生化检查 (biochemistry), 2 影像学检查 (imaging), 3
            // 其他检查 (other), joined with "/". So "1,3" shows "生化检查/其他检查", and other numbers add
            // nothing.
            String[] split = check_flags.split(",");
            StringBuffer flags = new StringBuffer();
            for (int i = 0;i < split.length;i++) {
                if (!TextUtils.isEmpty(split[i]) && !TextUtils.isEmpty(split[i].trim())) {
                    switch (Integer.parseInt(split[i])) {
                        case 1:
                            if (flags.length() > 0) {
                                flags.append("/生化检查");
                            } else {
                                flags.append("生化检查");
                            }
                            break;
                        case 2:
                            if (flags.length() > 0) {
                                flags.append("/影像学检查");
                            } else {
                                flags.append("影像学检查");
                            }
                            break;
                        case 3:
                            if (flags.length() > 0) {
                                flags.append("/其他检查");
                            } else {
                                flags.append("其他检查");
                            }
                            break;
                    }
                }
            }
            if (flags.length() > 0) {
                mHeaderViewHolder.tvCheck.setText(flags.toString());
            } else {
                mHeaderViewHolder.tvCheck.setText("");
            }
        }
        String create_date = mHospitalClinicOut.getCreate_date();
        String diagnosis_doctor = mHospitalClinicOut.getDiagnosis_doctor();
        String hospital_name = mHospitalClinicOut.getHospital_name();
        String clinic_number = mHospitalClinicOut.getClinic_number();
        String main_suit = mHospitalClinicOut.getMain_suit();
        String disease_history = mHospitalClinicOut.getDisease_history();
        String dept_name = mHospitalClinicOut.getDept_name();
        String nursing_content = mHospitalClinicOut.getNursing_content();
        String diet_content = mHospitalClinicOut.getDiet_content();
        String life_style_content = mHospitalClinicOut.getLife_style_content();
        // Nursing, diet and lifestyle all pass imBloodSugar, the treatment section's single arrow,
        // to CommonUtils.setTextData.
        CommonUtils.setTextData(mHeaderViewHolder.tvNuringContent, nursing_content, mHeaderViewHolder.imBloodSugar);
        CommonUtils.setTextData(mHeaderViewHolder.tvDietContent, diet_content, mHeaderViewHolder.imBloodSugar);
        CommonUtils.setTextData(mHeaderViewHolder.tvLifeContent, life_style_content, mHeaderViewHolder.imBloodSugar);
        String detail_address = mHospitalClinicOut.getDetail_address();
        // Addresses longer than 15 characters go to the multi-line tvAddressDes; shorter ones go
        // to tvDetailAddress.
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
            mHeaderViewHolder.tvDetailAddress.setHint("未填写");
            mHeaderViewHolder.tvAddressDes.setVisibility(View.GONE);
        }
        // A filled nursing, diet or lifestyle text shows its label and the treatment block. An
        // empty one hides both its label and its text.
        if (!TextUtils.isEmpty(nursing_content)) {
            mHeaderViewHolder.tvNuringName.setVisibility(View.VISIBLE);
            mHeaderViewHolder.llSelfDeal.setVisibility(View.VISIBLE);
        } else {
            mHeaderViewHolder.tvNuringName.setVisibility(View.GONE);
            mHeaderViewHolder.tvNuringContent.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(diet_content)) {
            mHeaderViewHolder.tvDietName.setVisibility(View.VISIBLE);
            mHeaderViewHolder.llSelfDeal.setVisibility(View.VISIBLE);
        } else {
            mHeaderViewHolder.tvDietName.setVisibility(View.GONE);
            mHeaderViewHolder.tvDietContent.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(life_style_content)) {
            mHeaderViewHolder.tvLifeName.setVisibility(View.VISIBLE);
            mHeaderViewHolder.llSelfDeal.setVisibility(View.VISIBLE);
        } else {
            mHeaderViewHolder.tvLifeName.setVisibility(View.GONE);
            mHeaderViewHolder.tvLifeContent.setVisibility(View.GONE);
        }
        CommonUtils.setTextData(mHeaderViewHolder.tvDoctor, diagnosis_doctor, mHeaderViewHolder.imDoctor);
        // Hospital names longer than 15 characters use tvHospitalDes instead of tvHospital; either
        // way the arrow is hidden.
        if (!TextUtils.isEmpty(hospital_name)) {
            if (hospital_name.length() > 15) {
                mHeaderViewHolder.tvHospitalDes.setText(hospital_name);
                mHeaderViewHolder.tvHospitalDes.setVisibility(View.VISIBLE);
                mHeaderViewHolder.tvHospital.setVisibility(View.GONE);
                mHeaderViewHolder.imHospital.setVisibility(View.GONE);
            } else {
                mHeaderViewHolder.tvHospital.setVisibility(View.VISIBLE);
                mHeaderViewHolder.tvHospitalDes.setVisibility(View.GONE);
                mHeaderViewHolder.imHospital.setVisibility(View.GONE);
                CommonUtils.setTextData(mHeaderViewHolder.tvHospital, hospital_name, mHeaderViewHolder.imHospital);
            }
        } else {
            mHeaderViewHolder.tvHospital.setVisibility(View.VISIBLE);
            mHeaderViewHolder.imHospital.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvHospitalDes.setVisibility(View.GONE);
            mHeaderViewHolder.tvHospital.setText("");
        }
        CommonUtils.setTextData(mHeaderViewHolder.tvMainSuitDes, main_suit, mHeaderViewHolder.imMainSuit);
        CommonUtils.setTextData(mHeaderViewHolder.tvClinicCode, clinic_number, mHeaderViewHolder.imClinicCode);
        CommonUtils.setTextData(mHeaderViewHolder.tvHistoryDes, disease_history, mHeaderViewHolder.imHistory);
        CommonUtils.setTextData(mHeaderViewHolder.tvDepartmentDetail, dept_name, mHeaderViewHolder.imDepartment);
        // Each empty field is blanked again and its arrow shown, so values left over from an
        // earlier record object do not stay on screen.
        if (TextUtils.isEmpty(diagnosis_doctor)) {
            mHeaderViewHolder.tvDoctor.setText("");
            mHeaderViewHolder.imDoctor.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(hospital_name)) {
            mHeaderViewHolder.tvHospital.setText("");
            mHeaderViewHolder.imHospital.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(main_suit)) {
            mHeaderViewHolder.tvMainSuitDes.setText("");
            mHeaderViewHolder.tvMainSuit.setVisibility(View.VISIBLE);
            mHeaderViewHolder.imMainSuit.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(clinic_number)) {
            mHeaderViewHolder.tvClinicCode.setText("");
            mHeaderViewHolder.imClinicCode.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(disease_history)) {
            mHeaderViewHolder.tvHistoryDes.setText("");
            mHeaderViewHolder.imHistory.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(dept_name)) {
            mHeaderViewHolder.tvDepartmentDetail.setText("");
            mHeaderViewHolder.imDepartment.setVisibility(View.VISIBLE);
        }
        // With no create date, the visit time view keeps its current text and only its arrow is
        // shown.
        if (!TextUtils.isEmpty(create_date)) {
            mHeaderViewHolder.imTakeTime.setVisibility(View.GONE);
            mHeaderViewHolder.tvTakeTime.setText(create_date);
        } else {
            mHeaderViewHolder.imTakeTime.setVisibility(View.VISIBLE);
        }
        String disease_turn_back_date = mHospitalClinicOut.getDisease_turn_back_date();
        CommonUtils.setTextData(mFooterViewHolder.tvTurnBackTime, disease_turn_back_date, mFooterViewHolder.imTurnBackTime);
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
        // Outcome codes 1 痊愈 (cured), 2 好转 (improved), 3 转其他医院门诊 (transferred to another clinic)
        // and 4 转住院 (admitted). Other numbers leave the view unchanged, and a non-numeric value
        // makes Integer.parseInt throw.
        String disease_turn_back = mHospitalClinicOut.getDisease_turn_back();
        if (!TextUtils.isEmpty(disease_turn_back)) {
            int parseInt = Integer.parseInt(disease_turn_back);
            if (parseInt == 1) {
                mFooterViewHolder.tvTurnBack.setText("痊愈");
                mFooterViewHolder.tvTurnBack.setVisibility(View.VISIBLE);
                mFooterViewHolder.imTurnBack.setVisibility(View.GONE);
            } else if (parseInt == 2) {
                mFooterViewHolder.tvTurnBack.setText("好转");
                mFooterViewHolder.tvTurnBack.setVisibility(View.VISIBLE);
                mFooterViewHolder.imTurnBack.setVisibility(View.GONE);
            } else if (parseInt == 3) {
                mFooterViewHolder.tvTurnBack.setText("转其他医院门诊");
                mFooterViewHolder.tvTurnBack.setVisibility(View.VISIBLE);
                mFooterViewHolder.imTurnBack.setVisibility(View.GONE);
            } else if (parseInt == 4) {
                mFooterViewHolder.tvTurnBack.setText("转住院");
                mFooterViewHolder.tvTurnBack.setVisibility(View.VISIBLE);
                mFooterViewHolder.imTurnBack.setVisibility(View.GONE);
            }
        }
        // The treatment details go before the deal title, so the treatment arrow is settled by
        // setDealWithTitle last.
        setChineseDealWith();
        setDealWithTitle(mHospitalClinicOut.getDeal_with());
        // setGone runs after everything above because several steps above set arrows back to
        // visible.
        if (mIsFromAllClinic) {
            setGone();
        }
    }

    /**
     * Builds the cupping and physiotherapy text blocks from the record, then hands massage,
     * acupuncture, moxibustion and Chinese medicine fields to setDealDetails.
     */
    private void setChineseDealWith() {
        String massage_position = mHospitalClinicOut.getMassage_position();
        String massage_content = mHospitalClinicOut.getMassage_content();
        String massage_time = mHospitalClinicOut.getMassage_time();

        String acupuncture_content = mHospitalClinicOut.getAcupuncture_content();
        String acupuncture_position = mHospitalClinicOut.getAcupuncture_position();
        String acupuncture_time = mHospitalClinicOut.getAcupuncture_time();

        String moxibustion_content = mHospitalClinicOut.getMoxibustion_content();
        String moxibustion_position = mHospitalClinicOut.getMoxibustion_position();
        String moxibustion_time = mHospitalClinicOut.getMoxibustion_time();

        String chinese_medical_content = mHospitalClinicOut.getChinese_medical_content();
        String chinese_medical_num = mHospitalClinicOut.getChinese_medical_num();
        String chinese_medical_method = mHospitalClinicOut.getChinese_medical_method();

        String cupping_content = mHospitalClinicOut.getCupping_content();
        String cupping_position = mHospitalClinicOut.getCupping_position();
        String cupping_time = mHospitalClinicOut.getCupping_time();

        // Join the filled-in cupping fields, one per line
        String chineseDeals = "";
        // For example, a cupping position "A" with no method and a time "10" produce "拔罐位置 : A"
        // then "\r\n拔罐时长 : 10". Only filled fields add a line, and the first filled one has no
        // leading line break.
        if (!TextUtils.isEmpty(cupping_position)) {
            chineseDeals = "拔罐位置 : "+cupping_position;
        }
        if (!TextUtils.isEmpty(cupping_content)) {
            if (TextUtils.isEmpty(chineseDeals)) {
                chineseDeals = "拔罐方法 : "+cupping_content;
            } else {
                chineseDeals = chineseDeals+"\r\n拔罐方法 : "+cupping_content;
            }
        }
        if (!TextUtils.isEmpty(cupping_time)) {
            if (TextUtils.isEmpty(chineseDeals)) {
                chineseDeals = "拔罐时长 : "+cupping_time;
            } else {
                chineseDeals = chineseDeals+"\r\n拔罐时长 : "+cupping_time;
            }
        }
        // Any cupping text shows its label and the treatment block and hides the treatment arrow;
        // no text hides both label and text.
        if (!TextUtils.isEmpty(chineseDeals)) {
            mHeaderViewHolder.tvCuppingContent.setText(chineseDeals);
            mHeaderViewHolder.tvCuppingContent.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvCuppingName.setVisibility(View.VISIBLE);
            mHeaderViewHolder.llSelfDeal.setVisibility(View.VISIBLE);
            mHeaderViewHolder.imBloodSugar.setVisibility(View.GONE);
        } else {
            mHeaderViewHolder.tvCuppingContent.setText("");
            mHeaderViewHolder.tvCuppingContent.setVisibility(View.GONE);
            mHeaderViewHolder.tvCuppingName.setVisibility(View.GONE);
        }

        String physiotherapy_content = mHospitalClinicOut.getPhysiotherapy_content();
        String physiotherapy_position = mHospitalClinicOut.getPhysiotherapy_position();
        String physiotherapy_time = mHospitalClinicOut.getPhysiotherapy_time();

        // Join the filled-in physiotherapy fields, one per line
        String physiotherapyDeals = "";
        // Physiotherapy lines are built in the same order: 部位 (site), then 方法 (method), then 时长
        // (duration).
        if (!TextUtils.isEmpty(physiotherapy_position)) {
            physiotherapyDeals = "理疗部位 : "+physiotherapy_position;
        }
        if (!TextUtils.isEmpty(physiotherapy_content)) {
            if (TextUtils.isEmpty(physiotherapyDeals)) {
                physiotherapyDeals = "理疗方法 : "+physiotherapy_content;
            } else {
                physiotherapyDeals = physiotherapyDeals+"\r\n理疗方法 : "+physiotherapy_content;
            }
        }
        if (!TextUtils.isEmpty(physiotherapy_time)) {
            if (TextUtils.isEmpty(physiotherapyDeals)) {
                physiotherapyDeals = "理疗时长 : "+physiotherapy_time;
            } else {
                physiotherapyDeals = physiotherapyDeals+"\r\n理疗时长 : "+physiotherapy_time;
            }
        }
        if (!TextUtils.isEmpty(physiotherapyDeals)) {
            mHeaderViewHolder.tvPhysiotherapyDetails.setText(physiotherapyDeals);
            mHeaderViewHolder.tvPhysiotherapyDetails.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvPhysiotherapyName.setVisibility(View.VISIBLE);
            mHeaderViewHolder.llSelfDeal.setVisibility(View.VISIBLE);
            mHeaderViewHolder.imBloodSugar.setVisibility(View.GONE);
        } else {
            mHeaderViewHolder.tvPhysiotherapyDetails.setText("");
            mHeaderViewHolder.tvPhysiotherapyDetails.setVisibility(View.GONE);
            mHeaderViewHolder.tvPhysiotherapyName.setVisibility(View.GONE);
        }
        // The Chinese medicine number, content and method are passed in the last three slots,
        // which setDealDetails reads as physiotherapy_content, physiotherapy_position and
        // physiotherapy_time.
        setDealDetails(massage_position, massage_content, massage_time, acupuncture_content, acupuncture_position, acupuncture_time, moxibustion_content, moxibustion_position, moxibustion_time, chinese_medical_num, chinese_medical_content, chinese_medical_method);
    }




    /**
     * Builds one text block per treatment, with lines for the filled fields only and joined by
     * "\r\n". A non-empty block shows its label and the treatment block and hides the treatment
     * arrow; an empty one hides its label and text.
     */
    private void setDealDetails(String massage_position,String massage_content, String massage_time,
                                String acupuncture_content, String acupuncture_position, String acupuncture_time,
                                String moxibustion_content, String moxibustion_position, String moxibustion_time,
                                String physiotherapy_content, String physiotherapy_position, String physiotherapy_time){
        String massage = "";
        // Massage lines in order: 按摩部位 (site), 按摩方法 (method), 按摩时长 (duration).
        if(!TextUtils.isEmpty(massage_position)){
            massage = "按摩部位 : " + massage_position;
        }
        if(!TextUtils.isEmpty(massage_content)){
            if(TextUtils.isEmpty(massage)){
                massage = "按摩方法 : " + massage_content;
            }else{
                massage = massage + "\r\n按摩方法 : " + massage_content;
            }
        }
        if(!TextUtils.isEmpty(massage_time)){
            if(TextUtils.isEmpty(massage)){
                massage = "按摩时长 : " + massage_time;
            }else{
                massage = massage + "\r\n按摩时长 : " + massage_time;
            }
        }
        if(!TextUtils.isEmpty(massage)){
            mHeaderViewHolder.tvMassageContent.setText(massage);
            mHeaderViewHolder.tvMassageContent.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvMassageName.setVisibility(View.VISIBLE);
            mHeaderViewHolder.llSelfDeal.setVisibility(View.VISIBLE);
            mHeaderViewHolder.imBloodSugar.setVisibility(View.GONE);
        }else{
            mHeaderViewHolder.tvMassageContent.setText("");
            mHeaderViewHolder.tvMassageContent.setVisibility(View.GONE);
            mHeaderViewHolder.tvMassageName.setVisibility(View.GONE);
        }

        // Acupuncture follows the same site, method, duration order.
        String acupuncture = "";
        if(!TextUtils.isEmpty(acupuncture_position)){
            acupuncture = "针灸部位 : " + acupuncture_position;
        }
        if(!TextUtils.isEmpty(acupuncture_content)){
            if(TextUtils.isEmpty(acupuncture)){
                acupuncture = "针灸方法 : " + acupuncture_content;
            }else{
                acupuncture = acupuncture + "\r\n针灸方法 : " + acupuncture_content;
            }
        }
        if(!TextUtils.isEmpty(acupuncture_time)){
            if(TextUtils.isEmpty(acupuncture)){
                acupuncture = "针灸时长 : " + acupuncture_time;
            }else{
                acupuncture = acupuncture + "\r\n针灸时长 : " + acupuncture_time;
            }
        }
        if(!TextUtils.isEmpty(acupuncture)){
            mHeaderViewHolder.tvAcupunctureContent.setText(acupuncture);
            mHeaderViewHolder.tvAcupunctureContent.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvAcupunctureName.setVisibility(View.VISIBLE);
            mHeaderViewHolder.llSelfDeal.setVisibility(View.VISIBLE);
            mHeaderViewHolder.imBloodSugar.setVisibility(View.GONE);
        }else{
            mHeaderViewHolder.tvAcupunctureContent.setText("");
            mHeaderViewHolder.tvAcupunctureContent.setVisibility(View.GONE);
            mHeaderViewHolder.tvAcupunctureName.setVisibility(View.GONE);
        }


        // Moxibustion follows the same site, method, duration order.
        String moxibustion = "";
        if(!TextUtils.isEmpty(moxibustion_position)){
            moxibustion = "艾灸部位 : " + moxibustion_position;
        }
        if(!TextUtils.isEmpty(moxibustion_content)){
            if(TextUtils.isEmpty(moxibustion)){
                moxibustion = "艾灸方法 : " + moxibustion_content;
            }else{
                moxibustion = moxibustion + "\r\n艾灸方法 : " + moxibustion_content;
            }
        }
        if(!TextUtils.isEmpty(moxibustion_time)){
            if(TextUtils.isEmpty(moxibustion)){
                moxibustion = "艾灸时长 : " + moxibustion_time;
            }else{
                moxibustion = moxibustion + "\r\n艾灸时长 : " + moxibustion_time;
            }
        }
        if(!TextUtils.isEmpty(moxibustion)){
            mHeaderViewHolder.tvMoxibustionContent.setText(moxibustion);
            mHeaderViewHolder.tvMoxibustionContent.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvMoxibustionName.setVisibility(View.VISIBLE);
            mHeaderViewHolder.llSelfDeal.setVisibility(View.VISIBLE);
            mHeaderViewHolder.imBloodSugar.setVisibility(View.GONE);
        }else{
            mHeaderViewHolder.tvMoxibustionContent.setText("");
            mHeaderViewHolder.tvMoxibustionContent.setVisibility(View.GONE);
            mHeaderViewHolder.tvMoxibustionName.setVisibility(View.GONE);
        }

        // With the caller's arguments, Chinese medicine content shows as 处方内容 (prescription),
        // number as 服用剂量 (dose) and method as 服用方法 (how taken), in tvPrescriptionContent.
        String physiotherapy = "";
        if(!TextUtils.isEmpty(physiotherapy_position)){
            physiotherapy = "处方内容 : " + physiotherapy_position;
        }
        if(!TextUtils.isEmpty(physiotherapy_content)){
            if(TextUtils.isEmpty(physiotherapy)){
                physiotherapy = "服用剂量 : " + physiotherapy_content;
            }else{
                physiotherapy = physiotherapy + "\r\n服用剂量 : " + physiotherapy_content;
            }
        }
        if(!TextUtils.isEmpty(physiotherapy_time)){
            if(TextUtils.isEmpty(physiotherapy)){
                physiotherapy = "服用方法 : " + physiotherapy_time;
            }else{
                physiotherapy = physiotherapy + "\r\n服用方法 : " + physiotherapy_time;
            }
        }
        if(!TextUtils.isEmpty(physiotherapy)){
            mHeaderViewHolder.tvPrescriptionContent.setText(physiotherapy);
            mHeaderViewHolder.tvPrescriptionContent.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvTcmsPrescription.setVisibility(View.VISIBLE);
            mHeaderViewHolder.llSelfDeal.setVisibility(View.VISIBLE);
            mHeaderViewHolder.imBloodSugar.setVisibility(View.GONE);
        }else{
            mHeaderViewHolder.tvPrescriptionContent.setText("");
            mHeaderViewHolder.tvPrescriptionContent.setVisibility(View.GONE);
            mHeaderViewHolder.tvTcmsPrescription.setVisibility(View.GONE);
        }

    }







    /**
     * Only a non-empty picture list replaces mSelfPics. An empty or null list keeps the current
     * pictures, though the form still counts as changed.
     */
    public void onEventMainThread(PictureEntity entity) {
        mCanBack = false;
        ArrayList<String> imageUrls = entity.getImageUrls();
        if (imageUrls != null && imageUrls.size() > 0) {
            mSelfPics.clear();
            mSelfPics.addAll(imageUrls);
        }
        setPicAdapter();
    }

    /**
     * The grid adapter is created on the first non-empty call and later only refreshed. With no
     * pictures the grid is hidden and the add row shown instead.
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

                // Tapping a picture opens the full-size viewer over the whole mSelfPics list at
                // that index.
                mFooterViewHolder.gvSelfPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        Intent intent = new Intent(CreateHospitalClinicActivity.this, ShowBigPicPhoto.class);
                        intent.putStringArrayListExtra("medical_pic_big", mSelfPics);
                        intent.putExtra("medical_pic_big_position", i);
                        startActivity(intent);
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
     * Shows the pressure list or its empty row, then creates the adapter on first use or refreshes
     * it.
     */
    private void setPressureAdapter() {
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
            // Vertical scrolling is switched off so this list, inside the outer list's header,
            // does not scroll on its own.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mHeaderViewHolder.rcBloodPressure.setLayoutManager(linearLayoutManager);
            mAdapterSelfPressure = new ListRecyclerAdapterBloodPressureNew(mDatasPressure, getResources(), getApplicationContext());
            mHeaderViewHolder.rcBloodPressure.setAdapter(mAdapterSelfPressure);
            // White row backgrounds are switched on for this adapter only.
            mAdapterSelfPressure.setWhiteBackgrouond(true);
            mAdapterSelfPressure.addOnRecyclerItemClickListener(new ListRecyclerAdapterBloodPressureNew.OnRecyclerItemClickListener() {

                @Override
                public void onClicked(Object object, int position) {
                    if(!mIsFromAllClinic) {
                        goChangePressure();
                    }
                }

                @Override
                public void onLongClicked(Object object, int position) {

                }
            });

        } else {
            mAdapterSelfPressure.notifyDataSetChanged();
        }
    }

    /**
     * Same pattern as the pressure section, for blood glucose.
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
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mHeaderViewHolder.rcBloodGlu.setLayoutManager(linearLayoutManager);
            mAdapterSelfGlucose = new ListRecyclerAdapterSelfDiagnose(mDatasGlucose, OtherConstants.SELF_MONITOR_GLUCOSE, getResources(), getApplicationContext());
            mHeaderViewHolder.rcBloodGlu.setAdapter(mAdapterSelfGlucose);
            mAdapterSelfGlucose.addOnRecyclerItemClickListener(new ListRecyclerAdapterSelfDiagnose.OnRecyclerItemClickListener() {
                @Override
                public void onItemClicked(Object object, int position) {
                    if(!mIsFromAllClinic) {
                        goChangeGlucose();
                    }
                }

                @Override
                public void onItemLongClicked(Object object, int position) {

                }
            });

        } else {
            mAdapterSelfGlucose.notifyDataSetChanged();
        }
    }

    /**
     * Same pattern as the pressure section, for temperature.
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
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mHeaderViewHolder.rcTem.setLayoutManager(linearLayoutManager);
            mAdapterSelfTem = new ListRecyclerAdapterSelfDiagnose(mDatasTemperature, OtherConstants.SELF_MONITOR_TEMPERATURE, getResources(), getApplicationContext());
            mHeaderViewHolder.rcTem.setAdapter(mAdapterSelfTem);
            mAdapterSelfTem.addOnRecyclerItemClickListener(new ListRecyclerAdapterSelfDiagnose.OnRecyclerItemClickListener() {
                @Override
                public void onItemClicked(Object object, int position) {
                    if(!mIsFromAllClinic) {
                        goChangeTemperature();
                    }
                }

                @Override
                public void onItemLongClicked(Object object, int position) {

                }
            });

        } else {
            mAdapterSelfTem.notifyDataSetChanged();
        }
    }

    /**
     * Same pattern for heart rate, except its layout manager keeps vertical scrolling enabled.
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
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
            mHeaderViewHolder.rcHeartRate.setLayoutManager(linearLayoutManager);
            mAdapterSelfHeartRate = new ListRecyclerAdapterSelfDiagnose(mDatasHeartRate, OtherConstants.SELF_MONITOR_HEART_RATE, getResources(), getApplicationContext());
            mHeaderViewHolder.rcHeartRate.setAdapter(mAdapterSelfHeartRate);
            mAdapterSelfHeartRate.addOnRecyclerItemClickListener(new ListRecyclerAdapterSelfDiagnose.OnRecyclerItemClickListener() {
                @Override
                public void onItemClicked(Object object, int position) {
                    if(!mIsFromAllClinic) {
                        goChangeHeartRate();
                    }
                }

                @Override
                public void onItemLongClicked(Object object, int position) {
                }
            });

        } else {
            mAdapterSelfHeartRate.notifyDataSetChanged();
        }
    }

    /**
     * A null or empty list from the pressure editor clears the section; otherwise it replaces it.
     */
    public void onEventMainThread(BloodPressureEntity entity){
        mCanBack = false;
        ArrayList<Bloodpressure> datas = entity.getDatas();
        if(datas != null && datas.size() > 0){
            mDatasPressure.clear();
            mDatasPressure.addAll(datas);
        }else{
            mDatasPressure.clear();
        }
        setPressureAdapter();
    }

    /**
     * The glucose list is always cleared first, so an empty result empties the section.
     */
    public void onEventMainThread(BloodGlucoseEntity entity){
        mCanBack = false;
        ArrayList<Bloodglucose> datas = entity.getDatas();
        mDatasGlucose.clear();
        if(datas != null && datas.size() > 0){
            mDatasGlucose.addAll(datas);
        }
        setGlucoseAdapter();
    }

    /**
     * The temperature list is always cleared first, so an empty result empties the section.
     */
    public void onEventMainThread(TemperatureEntity entity){
        mCanBack = false;
        ArrayList<Temperature> list = entity.getList();
        mDatasTemperature.clear();
        if(list != null && list.size() > 0){
            mDatasTemperature.addAll(list);
        }
        setTemperatureAdapter();
    }

    /**
     * The heart rate list is always cleared first, so an empty result empties the section.
     */
    public void onEventMainThread(HeartRateEntity entity){
        mCanBack = false;
        ArrayList<HeartRate> list = entity.getList();
        mDatasHeartRate.clear();
        if(list != null && list.size() > 0){
            mDatasHeartRate.addAll(list);
        }
        setHeartRateAdapter();
    }

    /**
     * EventBus dispatches by the event's runtime class, which for this handler is ArrayList; the
     * posted list replaces the diagnoses.
     */
    public void onEventMainThread(ArrayList<Disease> diseases) {
        mCanBack = false;
        mSelfDiagnoses.clear();
        mSelfDiagnoses.addAll(diseases);
        setDiseaseAdapter();
    }

    /**
     * With diagnoses, the empty text and arrow are hidden and the list is shown. The adapter is
     * created on first use and refreshed afterwards.
     */
    private void setDiseaseAdapter() {
        if (mSelfDiagnoses.size() > 0) {
            mHeaderViewHolder.tvSelfDiagnose.setVisibility(View.GONE);
            mHeaderViewHolder.imSelfDiagnose.setVisibility(View.GONE);
        } else {
            mHeaderViewHolder.tvSelfDiagnose.setVisibility(View.VISIBLE);
            mHeaderViewHolder.imSelfDiagnose.setVisibility(View.VISIBLE);
        }
        if (mSelfDiagnoses.size() > 0) {
            if (mAdapterSelfDiagnose == null) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
                mHeaderViewHolder.rcSelfDiagnose.setLayoutManager(linearLayoutManager);
                mAdapterSelfDiagnose = new ListRecyclerAdapterSelfDiagnose(mSelfDiagnoses, OtherConstants.DIAGNOSE_DETAIL_LIST, getResources(), getApplicationContext());
                mHeaderViewHolder.rcSelfDiagnose.setAdapter(mAdapterSelfDiagnose);
                mAdapterSelfDiagnose.addOnRecyclerItemClickListener(new ListRecyclerAdapterSelfDiagnose.OnRecyclerItemClickListener() {
                    // Tapping a diagnosis reopens the diagnosis editor with the whole list, the
                    // same as the header row.
                    @Override
                    public void onItemClicked(Object object, int position) {
                        if(!mIsFromAllClinic) {
                            Intent intent = new Intent(CreateHospitalClinicActivity.this, AddDiagnoiseListActivity.class);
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
                    public void onItemLongClicked(Object object, int position) {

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
	 * Takes the drug editor's result. Whenever a drug map arrives, it makes sure deal_with
	 * contains code "9", stores the map, redraws the drug list and the record, and marks the list
	 * as checked when the event says so.
	 */
	public void onEventMainThread(HasDrugCheckedEntity hasDrugCheckedEntity)
	{
		if (mHospitalClinicOut == null)
		{
			mHospitalClinicOut = new HospitalClinicOut();
			mHospitalClinicOut.setJudge_role("病人创建");
		}
		mDealWiths = mHospitalClinicOut.getDeal_with();
		mCanBack = false;
		boolean hasDrugChecked = hasDrugCheckedEntity.isHasDrugChecked();
		mCheckResultId = hasDrugCheckedEntity.getId();
		Map<String, ArrayList<DrugUseInformation>> allDrugMaps = hasDrugCheckedEntity.getAllDrugMap();
		if (allDrugMaps != null)
		{
			// For example, an empty deal_with becomes "9" if the map has drugs, or stays "" if it
			// does not. "1,4" becomes "1,4,9", and a value already containing "9" is left as it
			// is.
			if (TextUtils.isEmpty(mDealWiths))
			{
				if (allDrugMaps.size() > 0)
				{
					mDealWiths = "9";
				} else
				{
					mDealWiths = "";
				}
				if (mHospitalClinicOut == null)
				{
					mHospitalClinicOut = new HospitalClinicOut();
					mHospitalClinicOut.setJudge_role("病人创建");
				}
				mHospitalClinicOut.setDeal_with(mDealWiths);
			} else
			{
				if (!mDealWiths.contains("9"))
				{
					if (TextUtils.isEmpty(mDealWiths))
					{
						mDealWiths = "9";
					}else
					{
						mDealWiths = mDealWiths + ",9";
					}
					if (mHospitalClinicOut == null)
					{
						mHospitalClinicOut = new HospitalClinicOut();
						mHospitalClinicOut.setJudge_role("病人创建");
					}
					mHospitalClinicOut.setDeal_with(mDealWiths);
				}
			}
			// A non-empty map becomes mAllDrugMap itself. An empty one clears the current map, so
			// the field keeps its own object.
			if (allDrugMaps != null)
			{
				if (allDrugMaps.size() > 0)
				{
					mAllDrugMap = allDrugMaps;
				} else
				{
					mAllDrugMap.clear();
				}

			}
			setDrugAdapter();
		}

		// The record is redrawn even when no drug map came with the event.
		setHospitalClinic();
		// hasCheckedDrug is called on the adapter that setDrugAdapter has just built.
		if (hasDrugChecked)
		{
			mDrugAdapter.hasCheckedDrug(hasDrugChecked);
		}
	}

	/**
	 * Shows the drug section or hides it, and builds a new adapter over mAllDrugMap on every call.
	 * Drugs cannot be changed from this list; tapping a row opens the treatment editor.
	 */
	private void setDrugAdapter()
	{
		if (mAllDrugMap.size() > 0)
		{
			mHeaderViewHolder.rcDrug.setVisibility(View.VISIBLE);
			mHeaderViewHolder.imBloodSugar.setVisibility(View.GONE);
			mHeaderViewHolder.llSelfDeal.setVisibility(View.VISIBLE);
			mHeaderViewHolder.tvDrugName.setVisibility(View.VISIBLE);
			mHeaderViewHolder.tvDrugName.setText("药品");
		} else
		{
			mHeaderViewHolder.rcDrug.setVisibility(View.GONE);
			mHeaderViewHolder.tvDrugName.setVisibility(View.GONE);
			mHeaderViewHolder.imBloodSugar.setVisibility(View.VISIBLE);

		}
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext())
		{
			@Override
			public boolean canScrollVertically()
			{
				return false;
			}
		};
		mHeaderViewHolder.rcDrug.setLayoutManager(linearLayoutManager);
		mDrugAdapter = new ListRecyclerAdapterSelfDiagnose(
				mAllDrugMap,
				OtherConstants.ALL_DRUG_MAP,
				getResources(),
				getApplicationContext());
		mHeaderViewHolder.rcDrug.setAdapter(mDrugAdapter);
		mDrugAdapter.canChangeDrug(false);
		mDrugAdapter.setHideTitle(false);
		mDrugAdapter.addOnCheckResultClickedListener(new ListRecyclerAdapterSelfDiagnose.onCheckResultClickedListener()
		{
			// In create mode the record must be saved first: mToCheckResult makes the save reply
			// open the check result. In edit mode the result for mCheckResultId opens at once.
			@Override
			public void onCheckResultClicked(Object object, int position)
			{
				if (mID == -1)
				{
					mToCheckResult = true;
					saveHospital();
				} else
				{

					Intent intent = new Intent(CreateHospitalClinicActivity.this, DrugCheckResultActivity.class);
					intent.putExtra("self_diagnose_mt_id", mCheckResultId);
					String currentTime = CommonUtils.getCurrentTime();
					intent.putExtra("monitor_type", currentTime);
					startActivity(intent);
				}
			}
		});
		mDrugAdapter.addOnRecyclerItemClickListener(new ListRecyclerAdapterSelfDiagnose.OnRecyclerItemClickListener()
		{
			@Override
			public void onItemClicked(Object object, int position)
			{
				if (!mIsFromAllClinic)
				{
					goChangeDealWith();
				}
			}

			@Override
			public void onItemLongClicked(Object object, int position)
			{

			}
		});
	}

	/**
	 * The other-treatment list is always cleared first, so an empty result empties the outer
	 * list's rows.
	 */
	public void onEventMainThread(OtherDealListEntity entity)
	{
		mCanBack = false;
		ArrayList<OtherDealWith> list = entity.getList();
		mAllOtherDealWiths.clear();
		if (list != null && list.size() > 0)
		{
			mAllOtherDealWiths.addAll(list);
		}
		setOtherDealWithAdapter();
	}

	/**
	 * Shows the outer list when it has items, otherwise only refreshes the adapter. The adapter
	 * normally already exists from doBusiness, so the creation branch runs only if it is missing.
	 */
	private void setOtherDealWithAdapter()
	{
		if (mAllOtherDealWiths != null && mAllOtherDealWiths.size() > 0)
		{
			lvSelfDealOther.setVisibility(View.VISIBLE);
			mHeaderViewHolder.imBloodSugar.setVisibility(View.GONE);
			if (mOtherDealWithAdapter == null)
			{
				mOtherDealWithAdapter = new DealWithOtherAdapter(getApplicationContext(), mAllOtherDealWiths);
				lvSelfDealOther.setAdapter(mOtherDealWithAdapter);
				mOtherDealWithAdapter.addOnRecyclerItemClickListener(new DealWithOtherAdapter.OnRecyclerItemClickListener()
				{
					@Override
					public void onItemClicked(Object object, int position)
					{
						if (!mIsFromAllClinic)
						{
							goChangeDealWith();
						}
					}
				});
			} else
			{
				mOtherDealWithAdapter.notifyDataSetChanged();
			}
		} else
		{
			if (mOtherDealWithAdapter != null)
			{
				mOtherDealWithAdapter.notifyDataSetChanged();
			}
		}

	}

	/**
	 * Heart rate goes to the shared list editor with its current readings; the id is sent only in
	 * edit mode.
	 */
	private void goChangeHeartRate()
	{
		Intent intent = new Intent(this, DiagnoseListActivity.class);
		if (mID != -1)
		{
			intent.putExtra("self_diagnose_mt_id", mID);
		}
		intent.putExtra("is_self_medical", mStringType);
		intent.putParcelableArrayListExtra("self_monitor_heart_rate", mDatasHeartRate);
		intent.putExtra("monitor_type", OtherConstants.SELF_MONITOR_HEART_RATE);
		startActivity(intent);
	}

	/**
	 * The visit time text goes along so the temperature editor can use the visit date; onClick
	 * allows this only once that text is non-empty.
	 */
	private void goChangeTemperature()
	{
		Intent intent = new Intent(this, AddTemptureActivity.class);
		intent.putParcelableArrayListExtra("self_monitor_temperature", mDatasTemperature);
		intent.putExtra("monitor_type", OtherConstants.SELF_MONITOR_TEMPERATURE);
		intent.putExtra("is_self_medical", mStringType);
		if (mID != -1)
		{
			intent.putExtra("self_diagnose_mt_id", mID);
		}
		String time = mHeaderViewHolder.tvTakeTime.getText().toString();
		intent.putExtra("is_from_drug_check_date", time);
		startActivity(intent);
	}

	/**
	 * Glucose goes to the shared list editor with its current readings; the id is sent only in
	 * edit mode.
	 */
	private void goChangeGlucose()
	{
		Intent intent = new Intent(this, DiagnoseListActivity.class);
		intent.putParcelableArrayListExtra("self_monitor_glucose", mDatasGlucose);
		intent.putExtra("monitor_type", OtherConstants.SELF_MONITOR_GLUCOSE);
		intent.putExtra("is_self_medical", mStringType);
		if (mID != -1)
		{
			intent.putExtra("self_diagnose_mt_id", mID);
		}
		startActivity(intent);
	}

	/**
	 * Like temperature, the pressure editor receives the visit time text shown in the header.
	 */
	private void goChangePressure()
	{
		Intent intent = new Intent(this, CreateHeartRateAndBloodPressure.class);
		intent.putParcelableArrayListExtra("self_monitor_pressure", mDatasPressure);
		intent.putExtra("monitor_type", OtherConstants.SELF_MONITOR_PRESSURE);
		if (mID != -1)
		{
			intent.putExtra("self_diagnose_mt_id", mID);
		}
		String time = mHeaderViewHolder.tvTakeTime.getText().toString();
		intent.putExtra("is_from_drug_check_date", time);
		intent.putExtra("is_self_medical", mStringType);
		startActivity(intent);
	}


	/**
	 * A non-empty list replaces and shows the second treatment list; an empty one clears it and
	 * hides its view.
	 */
	public void onEventMainThread(OtherDealListEntity2 entity)
	{
		mCanBack = false;

		ArrayList<OtherDealWith> list = entity.getList();
		mAllOtherDealWiths2.clear();
		if (list != null && list.size() > 0)
		{
			mAllOtherDealWiths2.addAll(list);
			setOtherDealAdapter2();
		} else
		{
			mHeaderViewHolder.rcTcmsOtherDeal.setVisibility(View.GONE);
		}
	}


	/**
	 * Creates the second treatment adapter on first use or refreshes it, then shows the list and
	 * the treatment block.
	 */
	private void setOtherDealAdapter2()
	{
		if (mOtherDealWithAdapter2 == null)
		{
			LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
			mHeaderViewHolder.rcTcmsOtherDeal.setLayoutManager(linearLayoutManager);
			mOtherDealWithAdapter2 = new ListRecyclerAdapterSelfDiagnose(mAllOtherDealWiths2,
					OtherConstants.HOSPITAL_TCMS_DEAL_OTHER_LIST,
					getResources(),
					getApplicationContext());
			mHeaderViewHolder.rcTcmsOtherDeal.setAdapter(mOtherDealWithAdapter2);

			mOtherDealWithAdapter2.addOnRecyclerItemClickListener(new ListRecyclerAdapterSelfDiagnose.OnRecyclerItemClickListener()
			{
				@Override
				public void onItemClicked(Object object, int position)
				{
					if (!mIsFromAllClinic)
					{
						goChangeDealWith();
					}
				}

				@Override
				public void onItemLongClicked(Object object, int position)
				{

				}
			});
		} else
		{
			mOtherDealWithAdapter2.notifyDataSetChanged();
		}
		mHeaderViewHolder.rcTcmsOtherDeal.setVisibility(View.VISIBLE);
		mHeaderViewHolder.imBloodSugar.setVisibility(View.VISIBLE);
		mHeaderViewHolder.llSelfDeal.setVisibility(View.VISIBLE);
		mOtherDealWithAdapter2.setHideTitle(false);
	}

	/**
	 * The treatment editor needs a visit date; without one shown (empty or 未填写) it only toasts. It
	 * receives the record, both treatment lists, surgery, injury and transfusion lists, and the
	 * drug map as JSON.
	 */
	private void goChangeDealWith()
	{
		Intent intent = new Intent(this, HospitalDealWithActivity.class);
		String takeDrugTime = mHeaderViewHolder.tvTakeTime.getText().toString().trim();
		if (!TextUtils.isEmpty(takeDrugTime) && !TextUtils.equals("未填写", takeDrugTime))
		{
			intent.putExtra("take_drug_time", takeDrugTime);
			if (mHospitalClinicOut != null)
			{
				intent.putExtra("change_hospital_clinic_out", mHospitalClinicOut);
			}
			if (mID != -1)
			{
				intent.putExtra("self_diagnose_mt_id", mID);
			}

			intent.putExtra("drug_source_type", OtherConstants.DRUG_SOURCE_TYPE2);
			intent.putParcelableArrayListExtra("change_other_deal_with", mAllOtherDealWiths);
			intent.putParcelableArrayListExtra("hospital_clinic_tcms_deal_other_list_s", mAllOtherDealWiths2);
			intent.putExtra("is_self_medical", mStringType);

			intent.putParcelableArrayListExtra("COMMUNITY_OPERATION_S",mAllSurgery);
			intent.putParcelableArrayListExtra("COMMUNITY_HURT_S",mAllInjury);
			intent.putParcelableArrayListExtra("COMMUNITY_BLOOD_TRANSFUSION_S",mAllBloodTransfusion);


			if (mAllDrugMap != null)
			{
				// The drug map is sent as a JSON string made by GsonUtil.parseToJson.
				String s = GsonUtil.parseToJson(mAllDrugMap);
				intent.putExtra("all_drug_map", s);
			}
			startActivity(intent);
		} else
		{
			ToastUtil.showToast("请填写诊疗日期");
		}

	}

	/**
	 * Deletes the record with mID on a background thread. On a reply with errorCode 0 it posts
	 * mChangePosition and closes the screen.
	 */
	private void deleteItSelf()
	{
		JsonBean jsonBean = new JsonBean();
		jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString()
		{
			@Override
			public void isSuccess(String response)
			{
				runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						ivLoading.clearAnimation();
						ivLoading.setVisibility(View.GONE);
						titleEntry.setClickable(true);
					}
				});
				CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(response, CommonNetEntity.class);
				if (commonNetEntity != null)
				{
					int errorCode = commonNetEntity.getErrorCode();
					if (errorCode == 0)
					{
						runOnUiThread(new Runnable()
						{
							@Override
							public void run()
							{
								// The position is boxed into an Integer so subscribers for Integer
								// events receive it.
								EventBus.getDefault().post(new Integer(mChangePosition));
								finish();
							}
						});

					}
				}
			}

			@Override
			public void isFailure(String error)
			{
				runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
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

		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				jsonBean.deleteHospitalClinic(getApplicationContext(), mID);
			}
		}).start();
	}

	/**
	 * A non-empty list replaces the imaging exams, an empty list clears them, and a null list
	 * keeps them.
	 */
	public void onEventMainThread(ImageCheckOtherEntity entity)
	{

		mCanBack = false;
		ArrayList<ImagingExam> list = entity.getList();
		if (list != null && list.size() > 0)
		{
			mAllImagingExam.clear();
			mAllImagingExam.addAll(list);
		} else
		{
			if (list != null && list.size() == 0)
			{
				mAllImagingExam.clear();
			}
		}
		setImageCheckAdapter();
	}

	/**
	 * Shows the imaging list, or the empty check row when there are no exams. The adapter is
	 * created once with row and image click handlers and refreshed afterwards.
	 */
	private void setImageCheckAdapter()
	{
		if (mAllImagingExam.size() > 0)
		{
			mHeaderViewHolder.rcImageCheck.setVisibility(View.VISIBLE);
		} else
		{
			mHeaderViewHolder.rcImageCheck.setVisibility(View.GONE);
			mHeaderViewHolder.tvCheck.setVisibility(View.VISIBLE);
			mHeaderViewHolder.imCheck.setVisibility(View.VISIBLE);
			mHeaderViewHolder.tvCheck.setText("");
		}
		if (mAdapterImageCheck == null)
		{
			LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext())
			{
				@Override
				public boolean canScrollVertically()
				{
					return false;
				}
			};
			mHeaderViewHolder.rcImageCheck.setLayoutManager(linearLayoutManager);
			mAdapterImageCheck = new ListRecyclerAdapterSelfDiagnose(mAllImagingExam,
					OtherConstants.HOSPITAL_IMAGE_CHECK_OTHER,
					getResources(),
					getApplicationContext());
			mHeaderViewHolder.rcImageCheck.setAdapter(mAdapterImageCheck);
			mAdapterImageCheck.setHideTitle(false);
			mAdapterImageCheck.addOnRecyclerItemClickListener(new ListRecyclerAdapterSelfDiagnose.OnRecyclerItemClickListener()
			{
				@Override
				public void onItemClicked(Object object, int position)
				{
					if (!mIsFromAllClinic)
					{
						goChangeCheck();
					}

				}

				@Override
				public void onItemLongClicked(Object object, int position)
				{

				}
			});
			mAdapterImageCheck.addOnImageClickedListener(new ListRecyclerAdapterSelfDiagnose.onImageClickedListener()
			{
				@Override
				public void onImageClicked(Object object, int position)
				{
					// Tapping an exam image opens the viewer over that exam's own pictures, split
					// from exam_image, at the tapped position.
					ImagingExam imagingExam = (ImagingExam) object;
					String exam_image = imagingExam.getExam_image();
					ArrayList<String> strings = CommonUtils.dealWithPics(exam_image);
					Intent intent = new Intent(CreateHospitalClinicActivity.this, ShowBigPicPhoto.class);
					intent.putStringArrayListExtra("medical_pic_big", strings);
					intent.putExtra("medical_pic_big_position", position);
					startActivity(intent);
				}
			});
		} else
		{
			mAdapterImageCheck.notifyDataSetChanged();
		}
	}

    /**
     * Applies a single imaging exam from the imaging editor, keeping at most one entry per exam
     * type in mAllImagingExam.
     */
    public void onEventMainThread(final ImagingExam imagingExam) {//影像检查页面得到的检查数据
        mCanBack = false;
        int positon = -1;
        int exam_type = imagingExam.getExam_type();
        // Exams of type 5 are ignored by this handler.
        if (exam_type != 5) {
            if (imagingExam.isEmpty()) {//清空时移除同类型的检查
                // Only the first entry of the same type is removed. The break right after remove
                // stops the for-each loop before it advances its iterator again.
                for (ImagingExam item : mAllImagingExam) {
                    int exam_type1 = item.getExam_type();
                    if (exam_type == exam_type1) {
                        mAllImagingExam.remove(item);
                        break;
                    }
                }
            } else {//替换同类型的检查,没有则添加
                // For example, with types [1, 3] in the list, an incoming type 3 replaces index 1
                // and an incoming type 2 is appended, giving [1, 3, 2].
                for (int i = 0; i < mAllImagingExam.size(); i++) {
                    int exam_type1 = mAllImagingExam.get(i).getExam_type();
                    if (exam_type == exam_type1) {
                        positon = i;
                        mAllImagingExam.set(i, imagingExam);
                        break;
                    }
                }
                if (positon == -1) {
                    mAllImagingExam.add(imagingExam);
                }
            }

            // An empty list shows the empty check row directly instead of going through the
            // adapter.
            if (mAllImagingExam.size() > 0) {
                setImageCheckAdapter();
            } else {
                mHeaderViewHolder.rcImageCheck.setVisibility(View.GONE);
                mHeaderViewHolder.tvCheck.setVisibility(View.VISIBLE);
                mHeaderViewHolder.imCheck.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The biochemistry list is always cleared first, so an empty result empties the section.
     */
    public void onEventMainThread(ChemistryCheckEntity entity) {
        mCanBack = false;
        ArrayList<BiochemistryAuditing> list = entity.getList();
        mAllBiochemistryAuditing.clear();
        if (list != null && list.size() > 0) {
            mAllBiochemistryAuditing.addAll(list);
        }
        setChemistryCheckAdapter();
    }


    /**
     * Shows the biochemistry title and list or hides both. The adapter is created once with a row
     * click and four reference-link listeners, and refreshed afterwards.
     */
    private void setChemistryCheckAdapter() {
        if (mAllBiochemistryAuditing.size() > 0) {
            mHeaderViewHolder.imCheck.setVisibility(View.GONE);
            mHeaderViewHolder.rcChemistryCheck.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvCheckName2.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvCheckName2.setText("生化检查");
        } else {
            mHeaderViewHolder.tvCheckName2.setVisibility(View.GONE);
            mHeaderViewHolder.rcChemistryCheck.setVisibility(View.GONE);
        }

        if (mAdapterChemistryCheck == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mHeaderViewHolder.rcChemistryCheck.setLayoutManager(linearLayoutManager);
            mAdapterChemistryCheck = new BiochemicalShowAdapter(mAllBiochemistryAuditing, this, getResources());
            mHeaderViewHolder.rcChemistryCheck.setAdapter(mAdapterChemistryCheck);
            mAdapterChemistryCheck.setOnItemClickListener(new BiochemicalShowAdapter.OnItemClickListener() {
                @Override
                public void ItemClick(int position, ArrayList<BiochemistryAuditing> biochemistryAuditingList) {
                    if (!mIsFromAllClinic) {
                        goChangeCheck();
                    }
                }
            });
            mAdapterChemistryCheck.setMyViewHolderOneListener(new BiochemicalShowAdapter.MyViewHolderOneListener() {
                @Override
                public void cankaoListenner(int position, ArrayList<BiochemistryAuditing> biochemistryAuditingList) {
                    // Names are split on "—". "A—B" looks up item "A" with parameter "B", a single
                    // part looks up the item with a null parameter, and three or more parts look
                    // up nothing.
                    if (biochemistryAuditingList != null) {
                        BiochemistryAuditing biochemistryAuditing = biochemistryAuditingList.get(position);
                        String[] split = biochemistryAuditing.getName().split("—");
                        if (split.length == 1) {
                            urlOfAuditing(split[0], null, biochemistryAuditing.getParameter_value(), biochemistryAuditing.getParameter_unit(),
                                    biochemistryAuditing.getCheck_method(), biochemistryAuditing.getDrug_usage());
                        } else if (split.length == 2) {
                            urlOfAuditing(split[0], split[1], biochemistryAuditing.getParameter_value(), biochemistryAuditing.getParameter_unit(),
                                    biochemistryAuditing.getCheck_method(), biochemistryAuditing.getDrug_usage());
                        }
                    }


                }
            });
            mAdapterChemistryCheck.setMyViewHolderTwoListener(new BiochemicalShowAdapter.MyViewHolderTwoListener() {
                @Override
                public void cankaoListenner(int position, ArrayList<BiochemistryAuditing> biochemistryAuditingList) {
                    if (biochemistryAuditingList != null) {
                        BiochemistryAuditing biochemistryAuditing = biochemistryAuditingList.get(position);
                        String[] split = biochemistryAuditing.getName().split("—");
                        if (split.length == 1) {
                            urlOfAuditing(split[0], null, biochemistryAuditing.getParameter_value(), biochemistryAuditing.getParameter_unit(),
                                    biochemistryAuditing.getCheck_method(), biochemistryAuditing.getDrug_usage());
                        } else if (split.length == 2) {
                            urlOfAuditing(split[0], split[1], biochemistryAuditing.getParameter_value(), biochemistryAuditing.getParameter_unit(),
                                    biochemistryAuditing.getCheck_method(), biochemistryAuditing.getDrug_usage());
                        }
                    }
                }
            });
            mAdapterChemistryCheck.setMyViewHolderThreeListener(new BiochemicalShowAdapter.MyViewHolderThreeListener() {
                @Override
                public void cankaoListenner(int position, ArrayList<BiochemistryAuditing> biochemistryAuditingList) {
                    if (biochemistryAuditingList != null) {
                        BiochemistryAuditing biochemistryAuditing = biochemistryAuditingList.get(position);
                        String[] split = biochemistryAuditing.getName().split("—");
                        if (split.length == 1) {
                            urlOfAuditing(split[0], null, biochemistryAuditing.getParameter_value(), biochemistryAuditing.getParameter_unit(),
                                    biochemistryAuditing.getCheck_method(), biochemistryAuditing.getDrug_usage());
                        } else if (split.length == 2) {
                            urlOfAuditing(split[0], split[1], biochemistryAuditing.getParameter_value(), biochemistryAuditing.getParameter_unit(),
                                    biochemistryAuditing.getCheck_method(), biochemistryAuditing.getDrug_usage());
                        }
                    }
                }
            });
            mAdapterChemistryCheck.setMyViewHolderFourListener(new BiochemicalShowAdapter.MyViewHolderFourListener() {
                @Override
                public void cankaoListenner(int position, ArrayList<BiochemistryAuditing> biochemistryAuditingList) {
                    if (biochemistryAuditingList != null) {
                        BiochemistryAuditing biochemistryAuditing = biochemistryAuditingList.get(position);
                        String[] split = biochemistryAuditing.getName().split("—");
                        if (split.length == 1) {
                            urlOfAuditing(split[0], null, biochemistryAuditing.getParameter_value(), biochemistryAuditing.getParameter_unit(),
                                    biochemistryAuditing.getCheck_method(), biochemistryAuditing.getDrug_usage());
                        } else if (split.length == 2) {
                            urlOfAuditing(split[0], split[1], biochemistryAuditing.getParameter_value(), biochemistryAuditing.getParameter_unit(),
                                    biochemistryAuditing.getCheck_method(), biochemistryAuditing.getDrug_usage());
                        }
                    }
                }
            });
        } else {
            mAdapterChemistryCheck.notifyDataSetChanged();
        }
    }

    /**
     * A non-empty list replaces the other checks; a null or empty one clears them. Both paths
     * redraw.
     */
    public void onEventMainThread(SelfCheckEntity entity) {
        mCanBack = false;
        ArrayList<SelfCheckOther> list = entity.getList();
        if (list != null && list.size() > 0) {
            mAllCheckOther.clear();
            mAllCheckOther.addAll(list);
            setSelfMonitorOtherAdapter();
        } else {
            mAllCheckOther.clear();
            setSelfMonitorOtherAdapter();
        }
    }


    /**
     * Shows or hides the other-check list, then creates its adapter once or refreshes it.
     */
    private void setSelfMonitorOtherAdapter() {
        if (mAllCheckOther.size() > 0) {
            mHeaderViewHolder.rcOtherCheck.setVisibility(View.VISIBLE);
        } else {
            mHeaderViewHolder.rcOtherCheck.setVisibility(View.GONE);
        }
        if (mAdapterSelfCheckOther == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mHeaderViewHolder.rcOtherCheck.setLayoutManager(linearLayoutManager);
            mAdapterSelfCheckOther = new ListRecyclerAdapterMonitorOtherShow(mAllCheckOther, getResources(), this, OtherConstants.SELF_MONITOR_OTHER);
            mHeaderViewHolder.rcOtherCheck.setAdapter(mAdapterSelfCheckOther);
            mAdapterSelfCheckOther.setHideTitle(false);
            mAdapterSelfCheckOther.addOnRecyclerItemClickListener(new ListRecyclerAdapterMonitorOtherShow.OnRecyclerItemClickListener() {
                @Override
                public void clickeddPic(int fatherPosition, int sonPosition) {
                    String img_urls = mAllCheckOther.get(fatherPosition).getImg_urls();
                    ArrayList<String> strings = CommonUtils.dealWithPics(img_urls);
                    Intent intent3 = new Intent(CreateHospitalClinicActivity.this, ShowBigPicPhoto.class);
                    intent3.putStringArrayListExtra("medical_pic_big", strings);
                    intent3.putExtra("medical_pic_big_position", sonPosition);
                    startActivity(intent3);
                }

                @Override
                public void onItemClicked(int fatherPosition) {
                    if (!mIsFromAllClinic) {
                        goChangeCheck();
                    }
                }
            });
        } else {
            mAdapterSelfCheckOther.notifyDataSetChanged();
        }
    }

    /**
     * Unregistering here ends the EventBus registration made in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Builds the area text, then stores the ids in the record in create mode or saves them to the
     * server at once in edit mode.
     */
    public void onEventMainThread(AreaEntity entity) {//其他页面返回的地区坐标
        area = "";
        mCityId = entity.getCityId();
        mCountyId = entity.getCountyId();
        mProvinceId = entity.getProvinceId();
        String provinceName = entity.getProvinceName();
        String allId = entity.getAllId();
        String[] split = allId.split("-");
        // For province ids 900000 and 8848 only the province name is shown.
        if (mProvinceId == 900000) {
            area = provinceName;
        } else if (mProvinceId == 8848) {
            area = provinceName;
        } else {
            String cityName = entity.getCityName();
            String countyName = entity.getCountyName();
            if (!TextUtils.isEmpty(countyName)) {
                // Other areas join province, city and, when present, county with two spaces.
                area = provinceName + "  " + cityName + "  " + countyName;
            } else {
                area = provinceName + "  " + cityName;
            }
        }
        // In create mode the text is shown at once and the ids go into the record for the later
        // save.
        if (mID == -1) {
            CommonUtils.setTextData(mHeaderViewHolder.tvArea, area, mHeaderViewHolder.imArea);
            if (mHospitalClinicOut == null) {
                mHospitalClinicOut = new HospitalClinicOut();
                mHospitalClinicOut.setJudge_role("病人创建");
            }
            // allId holds up to five ids joined by "-", read in order as province, city, district,
            // town and community. "a-b-c" sets only the first three, and any other count of parts
            // sets none.
            if (split.length == 1) {
                mHospitalClinicOut.setProvince_id(Integer.valueOf(split[0]));
            } else if (split.length == 2) {
                mHospitalClinicOut.setProvince_id(Integer.valueOf(split[0]));
                mHospitalClinicOut.setCity_id(Integer.valueOf(split[1]));
            } else if (split.length == 3) {
                mHospitalClinicOut.setProvince_id(Integer.valueOf(split[0]));
                mHospitalClinicOut.setCity_id(Integer.valueOf(split[1]));
                mHospitalClinicOut.setDistrict_id(Integer.valueOf(split[2]));
            } else if (split.length == 4) {
                mHospitalClinicOut.setProvince_id(Integer.valueOf(split[0]));
                mHospitalClinicOut.setCity_id(Integer.valueOf(split[1]));
                mHospitalClinicOut.setDistrict_id(Integer.valueOf(split[2]));
                mHospitalClinicOut.setTown_id(Integer.valueOf(split[3]));
            } else if (split.length == 5) {
                mHospitalClinicOut.setProvince_id(Integer.valueOf(split[0]));
                mHospitalClinicOut.setCity_id(Integer.valueOf(split[1]));
                mHospitalClinicOut.setDistrict_id(Integer.valueOf(split[2]));
                mHospitalClinicOut.setTown_id(Integer.valueOf(split[3]));
                mHospitalClinicOut.setCommunity_id(Integer.valueOf(split[4]));
            }
        } else {
            // In edit mode the ids go into a HospitalDto. The area text changes only after a reply
            // with errorCode 0.
            final HospitalDto hospitalDto = new HospitalDto();
            if (split.length == 1) {
                hospitalDto.setProvince_id(Integer.valueOf(split[0]));
            } else if (split.length == 2) {
                hospitalDto.setProvince_id(Integer.valueOf(split[0]));
                hospitalDto.setCity_id(Integer.valueOf(split[1]));
            } else if (split.length == 3) {
                hospitalDto.setProvince_id(Integer.valueOf(split[0]));
                hospitalDto.setCity_id(Integer.valueOf(split[1]));
                hospitalDto.setDistrict_id(Integer.valueOf(split[2]));
            } else if (split.length == 4) {
                hospitalDto.setProvince_id(Integer.valueOf(split[0]));
                hospitalDto.setCity_id(Integer.valueOf(split[1]));
                hospitalDto.setDistrict_id(Integer.valueOf(split[2]));
                hospitalDto.setTown_id(Integer.valueOf(split[3]));
            } else if (split.length == 5) {
                hospitalDto.setProvince_id(Integer.valueOf(split[0]));
                hospitalDto.setCity_id(Integer.valueOf(split[1]));
                hospitalDto.setDistrict_id(Integer.valueOf(split[2]));
                hospitalDto.setTown_id(Integer.valueOf(split[3]));
                hospitalDto.setCommunity_id(Integer.valueOf(split[4]));
            }
            final JsonBean jsonBean = new JsonBean();
            jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                @Override
                public void isSuccess(String resJson) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ivLoading.clearAnimation();
                            ivLoading.setVisibility(View.GONE);
                            titleEntry.setClickable(true);
                        }
                    });
                    CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(resJson, CommonNetEntity.class);
                    if (commonNetEntity != null) {
                        int errorCode = commonNetEntity.getErrorCode();
                        if (errorCode == 0) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    CommonUtils.setTextData(mHeaderViewHolder.tvArea, area, mHeaderViewHolder.imArea);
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
                    // mStringType chooses among the community, other-clinic, hospital-clinic and
                    // in-hospital save calls; any other value sends nothing.
                    if (TextUtils.equals("is_community_clinic", mStringType)) {//社区就诊记录
                        jsonBean.saveCommunity2(getApplicationContext(), mID, hospitalDto);
                    } else if (TextUtils.equals("is_other_clinic", mStringType)) {
                        jsonBean.saveOtherClinic2(getApplicationContext(), mID, hospitalDto);
                    } else if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                        jsonBean.saveHospitalClinic2(getApplicationContext(), mID, hospitalDto);
                    } else if (TextUtils.equals("is_in_hospital", mStringType)) {//住院就诊记录
                        jsonBean.saveInHospital3(getApplicationContext(), mID, hospitalDto);
                    }

                }
            }).start();
        }
    }

    /**
     * Surgery results replace or clear the list and redraw it.
     */
    public void onEventMainThread(OperationEntity entity) {//手术数据返回
        ArrayList<Surgery> list = entity.getList();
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
     */
    public void onEventMainThread(InjuryEntity injuryEntity) {
        // Injury results replace or clear the list and redraw it.
        ArrayList<Injury> list = injuryEntity.getList();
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
     */
    public void onEventMainThread(BloodTransfusionEntity bloodTransfusionEntity) {
        // Transfusion results replace or clear the list and redraw it.
        ArrayList<BloodTransfusion> list = bloodTransfusionEntity.getList();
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
        // Shows the surgery title and list or hides both, then creates the adapter once or
        // refreshes it. A row tap opens the treatment editor unless the screen is read-only.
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
                public void onItemClicked(int position) {
                    if (!mIsFromAllClinic) {
                        goChangeDealWith();
                    }
                }
            });
        } else {
            mOperationAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 外伤
     */
    private void setInjuryAdapter() {
        // Same pattern as surgery, for injuries.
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
                public void onItemClicked(int position) {
                    if (!mIsFromAllClinic) {
                        goChangeDealWith();
                    }
                }
            });
        } else {
            mHurtAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 输血
     */
    private void setBloodTransfusionAdapter() {
        // Same pattern as surgery, for blood transfusions.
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
                public void onItemClicked(int position) {
                    if (!mIsFromAllClinic) {
                        goChangeDealWith();
                    }
                }
            });
        } else {
            mBloodAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 网络获取url地址并弹窗显示
     */
    public void urlOfAuditing(final String itemName, final String parameterName, final String value, final String unit, final String check_method, final String drug_usage) {
        // Looks up a reference link for one biochemistry value on a new thread. A reply with
        // errorCode 0 opens it in a popup; a network failure toasts 服务器异常,请求失败 (server error,
        // request failed).
        new Thread(new Runnable() {
            @Override
            public void run() {
                JsonBean jsonBean = new JsonBean();
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(String result) {
                        // A null parse result or a nonzero errorCode shows nothing at all.
                        final UrlGetRes urlGetRes = GsonUtil.parseJsonToBean(result, UrlGetRes.class);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (urlGetRes != null && urlGetRes.getErrorCode() == 0) {
                                    CommonUtils.showPopWindow(urlGetRes.getUrl(), CreateHospitalClinicActivity.this, R.layout.activity_biochemical_test);
                                }
                            }
                        });
                    }

                    @Override
                    public void isFailure(String error) {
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

    /**
     * The hardware back key goes through the same unsaved-changes prompt as the title back arrow.
     */
    @Override
    public void onBackPressed() {
        backTips();
    }


    /**
     * Ends the analytics page started in onResume, under the same page name.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("CreateHospitalClinicActivity");
    }

    /**
     * Fields of the header view, bound by ButterKnife in the constructor, holding the visit
     * details, vitals, checks, diagnoses, allergies and treatments. imBloodSugar serves as the
     * treatment section's single empty-state arrow: setDealWithTitle, setChineseDealWith,
     * setDealDetails, setDrugAdapter and the treatment list setters all toggle it.
     */
    static class HeaderViewHolder {
        @BindView(R.id.im_hospital)
        ImageView imHospital;
        @BindView(R.id.tv_hospital)
        TextView tvHospital;
        @BindView(R.id.rv_hospital)
        RelativeLayout rvHospital;
        @BindView(R.id.im_doctor)
        ImageView imDoctor;
        @BindView(R.id.tv_doctor)
        TextView tvDoctor;
        @BindView(R.id.rv_doctor)
        RelativeLayout rvDoctor;
        @BindView(R.id.im_check)
        ImageView imCheck;
        @BindView(R.id.tv_check)
        TextView tvCheck;
        @BindView(R.id.rv_check)
        RelativeLayout rvCheck;
        @BindView(R.id.im_area)
        ImageView imArea;
        @BindView(R.id.tv_area)
        TextView tvArea;
        @BindView(R.id.rv_area)
        RelativeLayout rvArea;
        @BindView(R.id.im_detail_address)
        ImageView imDetailAddress;
        @BindView(R.id.tv_detail_address)
        TextView tvDetailAddress;
        @BindView(R.id.rv_detail_address)
        RelativeLayout rvDetailAddress;
        @BindView(R.id.im_self_diagnose)
        ImageView imSelfDiagnose;
        @BindView(R.id.tv_self_diagnose)
        TextView tvSelfDiagnose;
        @BindView(R.id.rv_self_diagnose)
        RelativeLayout rvSelfDiagnose;
        @BindView(R.id.im_main_suit)
        ImageView imMainSuit;
        @BindView(R.id.tv_main_suit)
        TextView tvMainSuit;
        @BindView(R.id.rv_main_suit)
        RelativeLayout rvMainSuit;
        @BindView(R.id.im_history)
        ImageView imHistory;
        @BindView(R.id.tv_history)
        TextView tvHistory;
        @BindView(R.id.rv_history)
        RelativeLayout rvHistory;
        @BindView(R.id.im_clinic_code)
        ImageView imClinicCode;
        @BindView(R.id.tv_clinic_code)
        TextView tvClinicCode;
        @BindView(R.id.rv_clinic_code)
        RelativeLayout rvClinicCode;
        @BindView(R.id.im_department)
        ImageView imDepartment;
        @BindView(R.id.tv_department_name)
        TextView tvDepartmentName;
        @BindView(R.id.tv_department_detail)
        TextView tvDepartmentDetail;
        @BindView(R.id.rv_department)
        RelativeLayout rvDepartment;
        @BindView(R.id.tv15)
        TextView tv15;
        @BindView(R.id.tv_hospital_des)
        TextView tvHospitalDes;
        @BindView(R.id.tv_address_des)
        TextView tvAddressDes;
        @BindView(R.id.tv16)
        TextView tv16;
        @BindView(R.id.tv_main_suit_des)
        TextView tvMainSuitDes;
        @BindView(R.id.tv17)
        TextView tv17;
        @BindView(R.id.tv_history_des)
        TextView tvHistoryDes;
        @BindView(R.id.im_take_time)
        ImageView imTakeTime;
        @BindView(R.id.tv_take_time)
        TextView tvTakeTime;
        @BindView(R.id.rv_take_time)
        RelativeLayout rvTakeTime;
        @BindView(R.id.rc_tcms_other_deal)
        RecyclerView rcTcmsOtherDeal;
        @BindView(R.id.tv_tcms_prescription)
        TextView tvTcmsPrescription;
        @BindView(R.id.tv_acupuncture_name)
        TextView tvAcupunctureName;
        @BindView(R.id.tv_acupuncture_content)
        TextView tvAcupunctureContent;
        @BindView(R.id.tv_moxibustion_name)
        TextView tvMoxibustionName;
        @BindView(R.id.tv_moxibustion_content)
        TextView tvMoxibustionContent;
        @BindView(R.id.tv_cupping_name)
        TextView tvCuppingName;
        @BindView(R.id.tv_cupping_content)
        TextView tvCuppingContent;
        @BindView(R.id.tv_massage_name)
        TextView tvMassageName;
        @BindView(R.id.tv_massage_content)
        TextView tvMassageContent;
        @BindView(R.id.tv_physiotherapy_name)
        TextView tvPhysiotherapyName;
        @BindView(R.id.tv_physiotherapy_details)
        TextView tvPhysiotherapyDetails;
        @BindView(R.id.tv_diet_name)
        TextView tvDietName;
        @BindView(R.id.tv_diet_content)
        TextView tvDietContent;
        @BindView(R.id.tv_life_name)
        TextView tvLifeName;
        @BindView(R.id.tv_life_content)
        TextView tvLifeContent;
        @BindView(R.id.tv_nuring_name)
        TextView tvNuringName;
        @BindView(R.id.tv_nuring_content)
        TextView tvNuringContent;
        @BindView(R.id.im_heart_rate)
        ImageView imHeartRate;
        @BindView(R.id.tv_heart_rate)
        TextView tvHeartRate;
        @BindView(R.id.rv_heart_rate)
        RelativeLayout rvHeartRate;
        @BindView(R.id.rc_heart_rate)
        RecyclerView rcHeartRate;
        @BindView(R.id.im_blood_pressure)
        ImageView imBloodPressure;
        @BindView(R.id.tv_blood_pressure)
        TextView tvBloodPressure;
        @BindView(R.id.rv_blood_pressure)
        RelativeLayout rvBloodPressure;
        @BindView(R.id.rc_blood_pressure)
        RecyclerView rcBloodPressure;
        @BindView(R.id.im_blood_glucose)
        ImageView imBloodGlucose;
        @BindView(R.id.im_blood_sugar)
        ImageView imBloodSugar;
        @BindView(R.id.tv_blood_glucose)
        TextView tvBloodGlucose;
        @BindView(R.id.rv_blood_glucose)
        RelativeLayout rvBloodGlucose;
        @BindView(R.id.rc_blood_glu)
        RecyclerView rcBloodGlu;
        @BindView(R.id.tv116)
        TextView tv116;
        @BindView(R.id.im_temperature)
        ImageView imTemperature;
        @BindView(R.id.tv_temperature)
        TextView tvTemperature;
        @BindView(R.id.rv_temperature)
        RelativeLayout rvTemperature;
        @BindView(R.id.rc_tem)
        RecyclerView rcTem;
        @BindView(R.id.tv117)
        TextView tv117;
        @BindView(R.id.ll_self_deal)
        LinearLayout llSelfDeal;
        @BindView(R.id.tv_self_deal)
        TextView tvSelfDeal;
        @BindView(R.id.rv_self_deal)
        RelativeLayout rvSelfDeal;
        @BindView(R.id.rc_operation)
        RecyclerView rcOperation;
        @BindView(R.id.rc_injury)
        RecyclerView rcInjury;
        @BindView(R.id.rc_blood_transfusion)
        RecyclerView rcBloodTransfusion;
        @BindView(R.id.rc_self_diagnose)
        RecyclerView rcSelfDiagnose;
        @BindView(R.id.im_allergy)
        ImageView imAllergy;
        @BindView(R.id.tv_allergy)
        TextView tvAllergy;
        @BindView(R.id.rv_allergy)
        RelativeLayout rvAllergy;
        @BindView(R.id.lv_allergy_food)
        ListView lvAllergyFood;
        @BindView(R.id.lv_allergy_drug)
        ListView lvAllergyDrug;
        @BindView(R.id.lv_allergy_environment)
        ListView lvAllergyEnvironment;
        @BindView(R.id.lv_allergy_other)
        ListView lvAllergyOther;
        @BindView(R.id.lv_allergy_blend)
        ListView lvAllergyBlend;
        @BindView(R.id.ll_allergy_has)
        LinearLayout llAllergyHas;
        @BindView(R.id.tv_operation_name)
        TextView tvOperationName;
        @BindView(R.id.tv_injury_name)
        TextView tvInjuryName;
        @BindView(R.id.tv_blood_transfusion_name)
        TextView tvBloodTransfusionName;
        @BindView(R.id.rc_drug)
        RecyclerView rcDrug;
        @BindView(R.id.rc_health_production)
        RecyclerView rcHealthProduction;

        @BindView(R.id.rc_chemistry_check)
        RecyclerView rcChemistryCheck;
        @BindView(R.id.rc_image_check)
        RecyclerView rcImageCheck;
        @BindView(R.id.rc_other_check)
        RecyclerView rcOtherCheck;
        @BindView(R.id.tv_check_name2)
        TextView tvCheckName2;
        @BindView(R.id.tv_prescription_content)
        TextView tvPrescriptionContent;
        @BindView(R.id.tv_drug_name)
        TextView tvDrugName;
        @BindView(R.id.tv1100)
        TextView tv1100;

        /**
         * Binds the annotated fields to the views inside the inflated header.
         */
        public HeaderViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Fields of the footer view, bound by ButterKnife in the constructor, holding record pictures,
     * attached files, the turn-back outcome and the turn-back date.
     */
    static class FooterViewHolder {
        @BindView(R.id.im_self_deal_pic)
        ImageView imSelfDealPic;
        @BindView(R.id.tv_self_deal_pic)
        TextView tvSelfDealPic;
        @BindView(R.id.rv_self_deal_pic)
        RelativeLayout rvSelfDealPic;
        @BindView(R.id.tv_1)
        TextView tv1;
        @BindView(R.id.im_turn_back_time)
        ImageView imTurnBackTime;
        @BindView(R.id.tv_turn_back_time)
        TextView tvTurnBackTime;
        @BindView(R.id.rv_turn_back_time)
        RelativeLayout rvTurnBackTime;
        @BindView(R.id.im_turn_back)
        ImageView imTurnBack;
        @BindView(R.id.tv_turn_back)
        TextView tvTurnBack;
        @BindView(R.id.rv_turn_back)
        RelativeLayout rvTurnBack;
        @BindView(R.id.tv_self_judgement)
        TextView tvSelfJudgement;
        @BindView(R.id.rc_word_pdf)
        RecyclerView rcWordPdf;
        /**
         * Picture grid filled by setPicAdapter from mSelfPics.
         */
        @BindView(R.id.gv_image)
        MyGridView gvSelfPic;
        @BindView(R.id.rv_pic_grid)
        RelativeLayout rvPicGrid;

        /**
         * Binds the annotated fields to the views inside the inflated footer.
         */
        public FooterViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
