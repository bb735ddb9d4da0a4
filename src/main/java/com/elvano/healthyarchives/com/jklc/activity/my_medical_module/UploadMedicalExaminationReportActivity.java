/*
 * Lets the user build a physical-examination record from a test date, a conclusion, uploaded
 * report images and three lists of results (biochemical, imaging and other tests), then save it as
 * a new record; when opened with a positive mt_id it loads an existing record and offers to delete
 * it instead. Section screens all share one request code and hand their lists back through
 * onActivityResult, where the result code tells them apart; images and the conclusion arrive
 * instead as EventBus events. Each returned list replaces a field, and that section's row switches
 * between its placeholder text and a RecyclerView with a rotated arrow. The title-bar button acts
 * as Save or Delete according to its label, and the same label decides how back navigation
 * behaves. Network calls run on new threads through JsonBean callbacks, and their view updates are
 * posted back with runOnUiThread.
 */
package com.elvano.healthyarchives.com.jklc.activity.my_medical_module;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.BaseActivity;
import com.elvano.healthyarchives.com.jklc.adapter.BiochemicalTestAdapter;
import com.elvano.healthyarchives.com.jklc.adapter.ImageologicalExaminationAdapter;
import com.elvano.healthyarchives.com.jklc.adapter.OtherInspectionAdapter;
import com.elvano.healthyarchives.com.jklc.adapter.PhysicalExaminationImageAdapter;
import com.elvano.healthyarchives.com.jklc.dialog.SelfDialog;
import com.elvano.healthyarchives.com.jklc.entity.BiochemistryAuditing;
import com.elvano.healthyarchives.com.jklc.entity.MyMedicalEntity.ImagingExaminationV2;
import com.elvano.healthyarchives.com.jklc.entity.MyMedicalEntity.OtherMedicalExamination;
import com.elvano.healthyarchives.com.jklc.entity.MyMedicalEntity.PeReport;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.RefreshMyMedicalEb;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.RefreshUploadingReportEb;
import com.elvano.healthyarchives.com.jklc.entity.mymedical.ImagingExam;
import com.elvano.healthyarchives.com.jklc.entity.mymedical.OtherExamDto;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.AddMyFamilyByIdcardRes;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.DeleteRecordReq;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.InfoDetailRes;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.UrlGetRes;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.CustomDatePicker;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Does its own layout, view binding and event-bus registration in onCreate; the base-class hooks
 * below are left empty.
 */
public class UploadMedicalExaminationReportActivity extends BaseActivity {

    //请求码
    private static final int REQUESTCODE = 1;
    /**
     * Views bound by ButterKnife in onCreate. Most sections have an arrow ImageView (im...), a
     * clickable row (rv...) and a placeholder TextView (tv...); the list sections also have a
     * RecyclerView (rc...).
     */
    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.im_general_situation)
    ImageView imGeneralSituation;
    @BindView(R.id.rv_general_situation)
    RelativeLayout rvGeneralSituation;
    @BindView(R.id.tv_general_situation)
    TextView tvGeneralSituation;
    @BindView(R.id.tv15)
    TextView tv15;
    @BindView(R.id.tv16)
    TextView tv16;
    @BindView(R.id.tv17)
    TextView tv17;
    @BindView(R.id.tv18)
    TextView tv18;
    @BindView(R.id.tv19)
    TextView tv19;
    @BindView(R.id.tv20)
    TextView tv20;
    @BindView(R.id.im_biochemical_test)
    ImageView imBiochemicalTest;
    @BindView(R.id.rv_biochemical_test)
    RelativeLayout rvBiochemicalTest;
    @BindView(R.id.tv_biochemical_test)
    TextView tvBiochemicalTest;
    @BindView(R.id.im_pain_imaging)
    ImageView imPainImaging;

    @BindView(R.id.rv_pain_imaging)
    RelativeLayout rvPainImaging;
    @BindView(R.id.tv_pain_imaging)
    TextView tvPainImaging;
    @BindView(R.id.im_other_tests)
    ImageView imOtherTests;
    @BindView(R.id.rv_other_tests)
    RelativeLayout rvOtherTests;
    @BindView(R.id.tv_other_tests)
    TextView tvOtherTests;
    @BindView(R.id.im_physical_conclusion)
    ImageView imPhysicalConclusion;
    /**
     * Lists for the three result sections; each gets a fresh LinearLayoutManager and adapter
     * whenever its data changes.
     */
    @BindView(R.id.rc_biochemical_test)
    RecyclerView rcBiochemicalTest;
    @BindView(R.id.rc_pain_imaging)
    RecyclerView rcPainImagingText;
    @BindView(R.id.rc_rv_other_tests)
    RecyclerView rcRvOtherTests;
    @BindView(R.id.rv_physical_conclusion)
    RelativeLayout rvPhysicalConclusion;
    @BindView(R.id.tv_physical_conclusion)
    TextView tvPhysicalConclusion;
    @BindView(R.id.im_processing_opinion)
    ImageView imProcessingOpinion;
    @BindView(R.id.rv_processing_opinion)
    RelativeLayout rvProcessingOpinion;
    @BindView(R.id.tv_processing_opinion)
    TextView tvProcessingOpinion;
    @BindView(R.id.tv_upload_information)
    TextView tvUploadInformation;
    /**
     * Three-column thumbnail grid for uploaded report images.
     */
    @BindView(R.id.rc_show_image)
    RecyclerView rcShowImage;
    @BindView(R.id.im_upload_information)
    ImageView imUploadInformation;
    @BindView(R.id.rv_upload_information)
    RelativeLayout rvUploadInformation;
    @BindView(R.id.rv_health_exam_time)
    RelativeLayout rvHealthExamTime;
    @BindView(R.id.im_health_exam_time)
    ImageView imHealthExamTime;
    @BindView(R.id.tv_none)
    TextView tvNone;
    /**
     * Spinner shown while infoDetail loads; it is hidden on a success code or in the failure
     * callback.
     */
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    /**
     * Shows the conclusion text once one exists; for a loaded record infoDetail replaces its click
     * listener.
     */
    @BindView(R.id.tv_physical_conclusion_text)
    TextView tvPhysicalConclusionText;

    /**
     * Draft record filled in piece by piece: the date picker sets the test date, the type-1 event
     * sets the image URLs and the type-4 event sets the conclusion. Save sends it exactly as it
     * stands.
     */
    private PeReport peReport = new PeReport();
    /**
     * Image list from the latest type-1 event. It starts empty, so the save and back checks can
     * call size() before any event arrives.
     */
    private ArrayList<String> images = new ArrayList<>();
    /**
     * Created in healthTime during onCreate; the date row's click handler calls show on it, so it
     * must exist first.
     */
    private CustomDatePicker customDatePicker1;
    /**
     * Current time string from CommonUtils. It is the picker's initial value, and its year is the
     * base for the fallback earliest year.
     */
    private String mCurrentTime;
    private SelfDialog selfDialog;
    private List<BiochemistryAuditing> biochemistryAuditingList;
    private ArrayList<BiochemistryAuditing> biochemistryAuditingArrayList;
    private List<ImagingExaminationV2> imagingExaminationV2List;
    /**
     * The three result lists as last returned by the imaging, biochemical and other-test screens.
     * They start empty and are replaced wholesale by onActivityResult. Save sends them, and the
     * save and back checks test them for emptiness.
     */
    private ArrayList<ImagingExaminationV2> newImagingExaminationV2ListQc = new ArrayList<>();

    private ArrayList<BiochemistryAuditing> newBiochemistryAuditingListQc = new ArrayList<>();
    private ArrayList<OtherMedicalExamination> newOtherMedicalExaminationListQc = new ArrayList<>();
    /**
     * Parsed detail of an existing record. It is set by infoDetail, and section launches read it
     * to pass the record id only when it is non-null.
     */
    private InfoDetailRes infoDetailRes;
    /**
     * Record id from the launching intent, -1 when absent; the type-300 refresh handler reloads
     * with it.
     */
    private int mt_id;
    /**
     * Last type-4 event that carried a non-null conclusion. It is forwarded to the conclusion
     * screen under the key refreshUploadingReportEb.
     */
    private RefreshUploadingReportEb refreshUploadingReportEb_;

    /**
     * Base-class hook left empty; onCreate reads the intent itself.
     */
    @Override
    public void initParms(Bundle parms) {
    }

    /**
     * Returns the same layout that onCreate also sets directly.
     */
    @Override
    public int bindLayout() {
        return R.layout.activity_upload_medical_examination_report;
    }

    /**
     * Empty; views are bound by ButterKnife in onCreate.
     */
    @Override
    public void initView(View view) {

    }

    /**
     * Empty; loading an existing record starts from onCreate when an id is present.
     */
    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_medical_examination_report);
        // Binding comes before any view access below. Registration follows so the two event
        // handlers can reach bound views.
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy. Both onEventMainThread methods are found by this
        // EventBus version's naming convention and run on the main thread.
        EventBus.getDefault().register(this);
        titleText.setText("上传体检报告");
        titleEntry.setVisibility(View.VISIBLE);

        // Only a positive id loads an existing record. The default -1, or 0, starts a new report
        // with the Save label.
        mt_id = getIntent().getIntExtra("mt_id", -1);

        if(mt_id>0) {
            // The label becomes Delete only after the details load successfully, not at this
            // point.
            infoDetail(mt_id);
        }else{
            titleEntry.setText("保存");
        }
        if (biochemistryAuditingArrayList == null) {
            biochemistryAuditingArrayList = new ArrayList<>();
        }


        // Must run before the date row can be tapped, because it creates the picker and sets
        // mCurrentTime.
        healthTime();
        // Three columns for thumbnails. The event handler installs a fresh grid manager again
        // whenever images arrive.
        GridLayoutManager gridLayoutManager=new GridLayoutManager(this,3);
        rcShowImage.setLayoutManager(gridLayoutManager);

    }

    @Override
    public void onBackPressed() {
        // Routes the system back key through the same unsaved-data check as the title back arrow.
        isBack();
    }

    /**
     * Click dispatcher for the title bar and section rows. A section row passes the record id as
     * mt_id only once a record has been loaded, so for a new report the section screens open
     * without an id.
     */
    @OnClick({R.id.title_img_back, R.id.rv_general_situation, R.id.rv_biochemical_test, R.id.rv_pain_imaging, R.id.rv_other_tests, R.id.rv_physical_conclusion, R.id.rv_processing_opinion, R.id.rv_upload_information, R.id.rv_health_exam_time, R.id.title_entry, R.id.tv_physical_conclusion_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_back:
                isBack();
                break;
            case R.id.title_entry:
                // A Delete label means an existing record is shown. That label is set only after
                // infoDetailRes was parsed non-null, so the dialog can read its date and id.
                if(titleEntry.getText().equals("删除")){
                    //提示用户进行数据的删除,提供最后一次选项
                    selfDialog = new SelfDialog(UploadMedicalExaminationReportActivity.this);
                    selfDialog.setTitle("提示");
                    // The confirmation names the record by its test date.
                    selfDialog.setMessage("删除 "+ infoDetailRes.getPeReport().getTest_date()+" 体检报告?");
                    selfDialog.setYesOnclickListener("继续删除", new SelfDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            // Deletion starts only after confirmation. The dialog closes at once
                            // while the request continues on its own thread.
                            deleteRecord( infoDetailRes.getPeReport().getId());
                            selfDialog.dismiss();
                        }
                    });
                    selfDialog.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
                        @Override
                        public void onNoClick() {
                            // Cancelling only closes the dialog; the record and screen stay as
                            // they are.
                            selfDialog.dismiss();
                        }
                    });
                    selfDialog.show();
                }else {
                    //确认保存的操作
                    String tvSourceStr = tvSource.getText().toString().trim();
                    // A date row still showing this fixed not-filled text means no date was
                    // picked, and saving stops with a prompt.
                    if (tvSourceStr.equals("未填写")) {
                        ToastUtil.showToast("请填写体检时间");
                        return;
                    }
                    if (newBiochemistryAuditingListQc != null && newImagingExaminationV2ListQc != null && newOtherMedicalExaminationListQc != null && images != null) {
                        // Saving is blocked when all four collections are empty. A date plus a
                        // conclusion alone does not count as content.
                        if (newBiochemistryAuditingListQc.size() == 0 && newImagingExaminationV2ListQc.size() == 0 && newOtherMedicalExaminationListQc.size() == 0 && images.size() == 0) {
                            ToastUtil.showToast("您还有内容未填写~");
                            return;
                        }
                    }
                    //保存每个维度的数据
                    saveExaminationReport(peReport, newBiochemistryAuditingListQc, newImagingExaminationV2ListQc, newOtherMedicalExaminationListQc);
                }
                break;
            case R.id.rv_health_exam_time:
                // Opens the picker at the current time. Selectable times run from the start time
                // set in healthTime up to the moment healthTime ran.
                customDatePicker1.show(mCurrentTime);
                break;
            case R.id.rv_general_situation:
                // onActivityResult acts only on result codes 1, 2 and 3, so any other code this
                // screen returns changes nothing here.
                Intent goTheGeneralSituationActivity= new Intent(UploadMedicalExaminationReportActivity.this, TheGeneralSituationActivity.class);
                if(infoDetailRes!=null){
                    goTheGeneralSituationActivity.putExtra("mt_id",infoDetailRes.getPeReport().getId());
                }
                startActivityForResult(goTheGeneralSituationActivity, REQUESTCODE);
                break;
            case R.id.rv_biochemical_test:
                Intent goBiochemical = new Intent(UploadMedicalExaminationReportActivity.this, BiochemicalTestActivity.class);
                if(infoDetailRes!=null){
                    goBiochemical.putExtra("mt_id",infoDetailRes.getPeReport().getId());
                }
                // Every section screen uses REQUESTCODE. The result code names the list that comes
                // back: 3 biochemical, 2 imaging, 1 other tests.
                startActivityForResult(goBiochemical, REQUESTCODE);
                break;
            case R.id.rv_pain_imaging:
                Intent goImageologicalExaminationActivity= new Intent(UploadMedicalExaminationReportActivity.this, ImageologicalExaminationActivity.class);
                if(infoDetailRes!=null){
                    goImageologicalExaminationActivity.putExtra("mt_id",infoDetailRes.getPeReport().getId());
                }
                startActivityForResult(goImageologicalExaminationActivity, REQUESTCODE);
                break;
            case R.id.rv_other_tests:
                Intent goOtherInspectionActivity= new Intent(UploadMedicalExaminationReportActivity.this, OtherInspectionActivity.class);
                if(infoDetailRes!=null){
                    goOtherInspectionActivity.putExtra("mt_id",infoDetailRes.getPeReport().getId());
                }
                startActivityForResult(goOtherInspectionActivity,REQUESTCODE);
                break;
            case R.id.rv_physical_conclusion:
                // The conclusion screen is started without a result request. Its text reaches this
                // activity through the type-4 event, and the last such event is sent along with
                // it.
                Intent goPhysicalExaminationActivity = new Intent(UploadMedicalExaminationReportActivity.this, PhysicalExaminationActivity.class);
                if (refreshUploadingReportEb_ != null) {
                    goPhysicalExaminationActivity.putExtra("refreshUploadingReportEb", refreshUploadingReportEb_);
                }
                if(infoDetailRes!=null){
                    goPhysicalExaminationActivity.putExtra("mt_id",infoDetailRes.getPeReport().getId());
                }
                startActivity(goPhysicalExaminationActivity);
                break;
            case R.id.tv_physical_conclusion_text:
                // Same launch as the conclusion row. For a loaded record, infoDetail replaces this
                // view's click listener, so this case then no longer fires for it.
                Intent goPhysicalExaminationActivity_ = new Intent(UploadMedicalExaminationReportActivity.this, PhysicalExaminationActivity.class);
                if (refreshUploadingReportEb_ != null) {
                    goPhysicalExaminationActivity_.putExtra("refreshUploadingReportEb", refreshUploadingReportEb_);
                }
                if(infoDetailRes!=null){
                    goPhysicalExaminationActivity_.putExtra("mt_id",infoDetailRes.getPeReport().getId());
                }
                startActivity(goPhysicalExaminationActivity_);
                break;
            case R.id.rv_processing_opinion:
                // Opens the opinion screen with no id or data and expects nothing back.
                Intent goProcessingOpinionActivity = new Intent(UploadMedicalExaminationReportActivity.this, ProcessingOpinionActivity.class);
                startActivity(goProcessingOpinionActivity);
                break;
            case R.id.rv_upload_information:
                Intent goUploadMedicalExaminationInformationActivity= new Intent(UploadMedicalExaminationReportActivity.this, UploadMedicalExaminationInformationActivity.class);
                // Passes the string extra keyed 110. Images from this screen come back through the
                // type-1 event, not a result.
                goUploadMedicalExaminationInformationActivity.putExtra("110","mType");
                if(infoDetailRes!=null){
                    goUploadMedicalExaminationInformationActivity.putExtra("mt_id",infoDetailRes.getPeReport().getId());
                }
                startActivity(goUploadMedicalExaminationInformationActivity);
                break;

        }
    }

    //回退事件
    private void isBack() {
        // A Save label means a new, unsaved report: the screen closes at once if nothing was
        // entered and asks first otherwise. Any other label, such as Delete for a loaded record,
        // closes directly.
        if (titleEntry.getText().equals("保存")) {
            if (newOtherMedicalExaminationListQc != null && newImagingExaminationV2ListQc != null && newBiochemistryAuditingListQc != null && images != null) {
                // Only the four collections count as entered data. A picked date or a conclusion
                // alone lets the screen close without asking.
                if (newOtherMedicalExaminationListQc.size() <= 0 && newImagingExaminationV2ListQc.size() <= 0 && newBiochemistryAuditingListQc.size() <= 0 && images.size() <= 0) {
                    finish();
                } else {
                    selfDialog = new SelfDialog(UploadMedicalExaminationReportActivity.this);
                    selfDialog.setTitle("提示");
                    selfDialog.setMessage("您录入的数据，还未保存，是否退出？");
                    selfDialog.setYesOnclickListener("继续退出", new SelfDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            // The confirm button both finishes the activity and dismisses the
                            // dialog.
                            finish();
                            selfDialog.dismiss();
                        }
                    });
                    selfDialog.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
                        @Override
                        public void onNoClick() {
                            // Cancelling keeps the user on the screen with the entered data
                            // intact.
                            selfDialog.dismiss();
                        }
                    });
                    selfDialog.show();

                }
            }
        } else {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 1 to 3 are custom values. The standard cancelled (0) and OK (-1) codes match no
        // branch, so the screen is left unchanged.
        if (resultCode == 1) {
            if (requestCode == REQUESTCODE) {
                // The returned list replaces the section rather than merging into it.
                newOtherMedicalExaminationListQc = data.getParcelableArrayListExtra("newOtherMedicalExaminationListQc");
                if (newOtherMedicalExaminationListQc.size() > 0) {
                    // Non-empty list: the arrow turns to 90 degrees, the placeholder gives way to
                    // the list, and setClickable(false) stops the row itself from reopening the
                    // editor.
                    setAnimation(2, imOtherTests);
                    tvOtherTests.setVisibility(View.INVISIBLE);
                    rcRvOtherTests.setVisibility(View.VISIBLE);
//                    recyclerView显示内容
                    rvOtherTests.setClickable(false);
                } else {
                    // Empty list: the arrow turns back, the placeholder returns and the row
                    // becomes clickable again.
                    setAnimation(1, imOtherTests);
                    rcRvOtherTests.setVisibility(View.GONE);
                    tvOtherTests.setVisibility(View.VISIBLE);
                    rvOtherTests.setClickable(true);
//                    recycler不显示
                }
                // A new manager and adapter are built on every result, including an empty one, so
                // the list always mirrors the current field.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                rcRvOtherTests.setLayoutManager(linearLayoutManager);
                OtherInspectionAdapter otherInspectionAdapter = new OtherInspectionAdapter(newOtherMedicalExaminationListQc, getApplicationContext());
                rcRvOtherTests.setAdapter(otherInspectionAdapter);
                otherInspectionAdapter.setItemOnClickListener(new OtherInspectionAdapter.ItemOnClickListener() {
                    @Override
                    public void itemOnClickListener(View view, int position) {
                        // Tapping any item reopens the editor with the whole current list; the
                        // tapped position is not passed.
                        Intent intent = new Intent(UploadMedicalExaminationReportActivity.this, OtherInspectionActivity.class);
                        intent.putParcelableArrayListExtra("newOtherMedicalExaminationListQc", newOtherMedicalExaminationListQc);
                        startActivityForResult(intent, REQUESTCODE);
                    }

                    @Override
                    public void itemOnLongClickListener(View view, int position) {

                    }
                });

            }
        } else if (resultCode == 2) {
            if (requestCode == REQUESTCODE) {
                // Imaging results use the same extra key as other tests.
                newImagingExaminationV2ListQc = data.getParcelableArrayListExtra("newOtherMedicalExaminationListQc");
                if (newImagingExaminationV2ListQc.size() > 0) {
                    setAnimation(2, imPainImaging);
                    tvPainImaging.setVisibility(View.INVISIBLE);
                    rcPainImagingText.setVisibility(View.VISIBLE);
//                    recyclerView显示内容
                    rvPainImaging.setClickable(false);
                } else {
                    setAnimation(1, imPainImaging);
                    tvPainImaging.setVisibility(View.VISIBLE);
                    rcPainImagingText.setVisibility(View.GONE);
//                    recycler不显示
                    rvPainImaging.setClickable(true);
                }
                // Same rebuild as for other tests, but over the imaging list.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                rcPainImagingText.setLayoutManager(linearLayoutManager);
                ImageologicalExaminationAdapter imageologicalExaminationAdapter = new ImageologicalExaminationAdapter(newImagingExaminationV2ListQc, getApplicationContext());
                rcPainImagingText.setAdapter(imageologicalExaminationAdapter);
                imageologicalExaminationAdapter.setItemOnClickListener(new ImageologicalExaminationAdapter.ItemOnClickListener() {
                    @Override
                    public void itemOnClickListener(View view, int position) {
                        Intent intent = new Intent(UploadMedicalExaminationReportActivity.this, ImageologicalExaminationActivity.class);
                        // Reopens the imaging editor with the whole current list, under the shared
                        // extra key.
                        intent.putParcelableArrayListExtra("newOtherMedicalExaminationListQc", newImagingExaminationV2ListQc);
                        startActivityForResult(intent, REQUESTCODE);
                    }

                    @Override
                    public void itemOnLongClickListener(View view, int position) {

                    }
                });
            }
        } else if (resultCode == 3) {
            if (requestCode == REQUESTCODE) {
                // Biochemical results also arrive under the shared extra key.
                newBiochemistryAuditingListQc = data.getParcelableArrayListExtra("newOtherMedicalExaminationListQc");
                if (newBiochemistryAuditingListQc.size() > 0) {
                    setAnimation(2, imBiochemicalTest);
                    tvBiochemicalTest.setVisibility(View.INVISIBLE);
                    rcBiochemicalTest.setVisibility(View.VISIBLE);
//                    recyclerView显示内容
                    rvBiochemicalTest.setClickable(false);
                } else {
                    setAnimation(1, imBiochemicalTest);
                    tvBiochemicalTest.setVisibility(View.VISIBLE);
                    rcBiochemicalTest.setVisibility(View.GONE);
//                    recycler不显示
                    rvBiochemicalTest.setClickable(true);
                }
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                rcBiochemicalTest.setLayoutManager(linearLayoutManager);
                BiochemicalTestAdapter biochemicalTestAdapter = new BiochemicalTestAdapter(newBiochemistryAuditingListQc, getApplicationContext());
                rcBiochemicalTest.setAdapter(biochemicalTestAdapter);
                // This adapter reports two kinds of click: rvTime reopens the editor, and tvWenben
                // asks for an explanation of one result.
                biochemicalTestAdapter.setOnClickListener(new BiochemicalTestAdapter.ClickListener() {
                    @Override
                    public void rvTimeClickListener(View v, int position) {
                        Intent intent = new Intent(UploadMedicalExaminationReportActivity.this, BiochemicalTestActivity.class);
                        // Sends the whole current biochemical list back to the editor for further
                        // changes.
                        intent.putParcelableArrayListExtra("newOtherMedicalExaminationListQc", newBiochemistryAuditingListQc);
                        startActivityForResult(intent, REQUESTCODE);
                    }

                    @Override
                    public void tvWenbenClickListener(View v, int position) {
                        // Splits the item name on the em dash into a test name and an optional
                        // parameter. A name X—Y gives X and Y, a name with no dash gives X and
                        // null, and three or more parts send no request.
                        BiochemistryAuditing biochemistryAuditing = newBiochemistryAuditingListQc.get(position);
                        String[] split = biochemistryAuditing.getName().split("—");
                        if (split.length == 1) {
                            urlOfAuditing(split[0], null, biochemistryAuditing.getValue(), biochemistryAuditing.getUnit());
                        } else if (split.length == 2) {
                            urlOfAuditing(split[0], split[1], biochemistryAuditing.getValue(), biochemistryAuditing.getUnit());
                        }
                    }

                    @Override
                    public void rvTimeLongClickListener(View v, int position) {

                    }
                });
            }
        }
    }

    //EventBus接收消息
    public void onEventMainThread(RefreshUploadingReportEb refreshUploadingReportEb) {
        if (refreshUploadingReportEb != null) {
            if (refreshUploadingReportEb.getRefreshType() == 1) {
                // The event's list replaces the field, so the save and back checks see the new
                // images.
                images = refreshUploadingReportEb.getImages();
                if (images.size() > 0) {
                    rcShowImage.setVisibility(View.VISIBLE);
                    tvUploadInformation.setVisibility(View.INVISIBLE);
                    setAnimation(2, imUploadInformation);
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(UploadMedicalExaminationReportActivity.this, 3);
                    rcShowImage.setLayoutManager(gridLayoutManager);
                    // A new adapter over the new list replaces the previous one each time.
                    PhysicalExaminationImageAdapter physicalExaminationImageAdapter = new PhysicalExaminationImageAdapter(images, getApplicationContext(), getResources());
                    rcShowImage.setAdapter(physicalExaminationImageAdapter);
                    // CommonUtils.dealWithPics turns the list into the draft's img_urls value; an
                    // empty list clears it to the empty string below.
                    peReport.setImg_urls(CommonUtils.dealWithPics(images));
                    physicalExaminationImageAdapter.setItemOnClickListener(new PhysicalExaminationImageAdapter.ItemOnClickListener() {
                        @Override
                        public void itemForImageOnClickListener(View view, int position) {

                            // Any thumbnail reopens the upload screen with the full list and
                            // update flag 111, without a record id.
                            Intent goUploadMedicalExaminationInformationActivity = new Intent(UploadMedicalExaminationReportActivity.this, UploadMedicalExaminationInformationActivity.class);
                            goUploadMedicalExaminationInformationActivity.putExtra("updateList", 111);
                            goUploadMedicalExaminationInformationActivity.putStringArrayListExtra("images", images);
                            startActivity(goUploadMedicalExaminationInformationActivity);
                        }
                    });
                }else{
                    // Empty list: the grid is hidden and the placeholder shown, and the draft
                    // loses its image URLs.
                    rcShowImage.setVisibility(View.INVISIBLE);
                    tvUploadInformation.setVisibility(View.VISIBLE);
                    peReport.setImg_urls("");
                }
            } else if (refreshUploadingReportEb.getRefreshType() == 4) {
                // A null conclusion is ignored and not stored. A blank one is stored for
                // forwarding but changes neither the display nor the draft.
                if (refreshUploadingReportEb.getPe_conclusion() != null) {
                    refreshUploadingReportEb_ = refreshUploadingReportEb;
                    if (refreshUploadingReportEb.getPe_conclusion().toString().trim().length() > 0) {
                        setAnimation(2, imPhysicalConclusion);
                        tvPhysicalConclusion.setVisibility(View.INVISIBLE);
                        tvPhysicalConclusionText.setVisibility(View.VISIBLE);
                        rvPhysicalConclusion.setClickable(false);
                        // The text is shown and stored untrimmed; trimming is used only for the
                        // blank check.
                        tvPhysicalConclusionText.setText(refreshUploadingReportEb.getPe_conclusion());
                        peReport.setPe_conclusion(refreshUploadingReportEb.getPe_conclusion());
                    }
                }
            }
        }
    }

    //网络请求的跳转入口
    public void urlOfAuditing(String itemName, String parameterName, String value, String unit) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                //创建JsonBean对象
                JsonBean jsonBean = new JsonBean();
                // The listener must be in place before the request call at the end, since its
                // callbacks are the only way the result comes back.
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(String response) {
                        // Parsed before switching to the UI thread. A null parse or a non-zero
                        // code shows nothing.
                        final UrlGetRes urlGetRes = GsonUtil.parseJsonToBean(response, UrlGetRes.class);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (urlGetRes != null) {
                                    if (urlGetRes.getErrorCode() == 0) {
                                        // The popup is anchored with the biochemical layout id
                                        // passed to CommonUtils.showPopWindow.
                                        CommonUtils.showPopWindow(urlGetRes.getUrl(), UploadMedicalExaminationReportActivity.this, R.layout.activity_biochemical_test);
                                    }
                                }

                            }
                        });
                    }

                    @Override
                    public void isFailure(String error) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A transport failure shows a fixed server-error toast; the screen
                                // is otherwise unchanged.
                                ToastUtil.showToast("服务器异常,请求失败");
                            }
                        });
                    }
                });
                jsonBean.urlOfAuditing(itemName, parameterName, value, unit, null, null);
            }
        }).start();

    }

    /**
     * Sends the draft report and the three section lists as a new record. The lists are the ones
     * the fields referenced at tap time; later replacements in onActivityResult do not reach a
     * request already in flight.
     */
    private void saveExaminationReport(final PeReport peReport, final List<BiochemistryAuditing> biochemistryAuditingList, final List<ImagingExaminationV2> imagingExaminationV2List, final List<OtherMedicalExamination> otherMedicalExaminationList) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                JsonBean jsonBean = new JsonBean();
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(String response) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Parsed inside the UI runnable, so the toast and finish run on
                                // the main thread.
                                AddMyFamilyByIdcardRes addMyFamilyByIdcardRes = GsonUtil.parseJsonToBean(response, AddMyFamilyByIdcardRes.class);
                                if (addMyFamilyByIdcardRes.getErrorCode() == 0) {
                                    // Posts RefreshMyMedicalEb(1, true) so subscribers can reload.
                                    // This activity's own handler reacts only to type 300, so it
                                    // ignores this one.
                                    RefreshMyMedicalEb refreshMyMedicalEb = new RefreshMyMedicalEb(1, true);
                                    EventBus.getDefault().post(refreshMyMedicalEb);
                                    ToastUtil.showToast(addMyFamilyByIdcardRes.getErrorMessage());
                                    // Closing follows a successful save. A non-zero code keeps the
                                    // screen open with the server message shown.
                                    finish();
                                } else {
                                    ToastUtil.showToast(addMyFamilyByIdcardRes.getErrorMessage());
                                }


                            }
                        });
                    }

                    @Override
                    public void isFailure(String error) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Network failure leaves the screen open so the user can try
                                // again.
                                ToastUtil.showToast("服务器异常，请求错误");
                            }
                        });
                    }
                });
                // The record takes the imaging and other tests in the form of the newer screens.
                List<ImagingExam> imagingExamList = new ArrayList<>();
                // One ImagingExam per entry, in the same order, with the name and result copied
                // and the third value null.
                for (ImagingExaminationV2 exam : imagingExaminationV2List) {
                    imagingExamList.add(new ImagingExam(exam.getTest_name(), exam.getTest_result(), null));
                }
                List<OtherExamDto> selfCheckOtherList = new ArrayList<>();
                // Other tests are converted the same way into OtherExamDto, also with the third
                // value null.
                for (OtherMedicalExamination exam : otherMedicalExaminationList) {
                    selfCheckOtherList.add(new OtherExamDto(exam.getTest_name(), exam.getTest_result(), null));
                }
                // The request starts only after the listener is set and both lists are converted.
                jsonBean.newRecord(peReport, biochemistryAuditingList, imagingExamList, selfCheckOtherList);
            }
        }).start();
    }


    //健康日期设置
    private void healthTime() {
        //获取匹配的生日日期 - 获取结果格式化
        String birhtday = PreferenceUtils.getString(getApplicationContext(), "birthday", null);
        // Sets up the date picker. The earliest selectable time is the saved birthday at midnight,
        // or, with no birthday saved, the current time string with its year lowered by 120. The
        // latest is now.
        mCurrentTime = CommonUtils.getCurrentTime();
        String startTime;
        if (TextUtils.isEmpty(birhtday)) {
            // The first four characters are read as the year. String.replace then swaps every
            // occurrence of that text, not just the leading year.
            String currentYear = mCurrentTime.substring(0, 4);
            String s = "" + (Integer.parseInt(currentYear) - 120);
            String replace = mCurrentTime.replace(currentYear, s);
            // The fallback appends 00:00 directly, with no separating space, unlike the birthday
            // branch.
            startTime = replace + "00:00";
        } else {
            // A non-empty birthday preference becomes the start, with midnight appended after a
            // space.
            startTime = birhtday + " 00:00";
        }

        // The end bound is the moment healthTime runs, in yyyy-MM-dd HH:mm form, so a picker
        // opened much later cannot go past it.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String endTime = sdf.format(new Date());
        /**
         * 启动时间要在结束时间之前
         */

        customDatePicker1 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            /*
             * 时间结束监听
             * @param time
             */
            @Override
            public void handle(String time) {
                // Only the date part before the first space is kept, both on screen and in the
                // draft record.
                tvSource.setText(time.split(" ")[0]);
                peReport.setTest_date(time.split(" ")[0]);
            }
        }, startTime, endTime);
        /**
         *是否显示具体时间，true 表示显示具体时间,false 表示只显示年月日
         * 显示时分是不需要的
         */
        customDatePicker1.showSpecificTime(false);
        /**
         * 是否允许循环滚动
         */
        customDatePicker1.setIsLoop(true);
    }


    /**
     * 图片右转动画
     * animation
     */
    public void setAnimation(int count, ImageView imageView) {
        // Count 1 turns the arrow from 90 back to 0 degrees over 200 ms and clears its margins.
        // Count 2 turns it from 0 to 90 degrees over 300 ms with a right margin of 20 pixels. Any
        // other count does nothing.
        if (count == 1) {
            // New params are built from the view's current ones, then assigned back so the margin
            // change takes effect.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(imageView.getLayoutParams());
            lp.setMargins(0, 0, 0, 0);
            imageView.setLayoutParams(lp);

            // Pivots on the view's centre (0.5 relative to itself on both axes) so the arrow turns
            // in place.
            RotateAnimation rotation = new RotateAnimation(90, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            // setFillAfter keeps the final angle after the animation ends instead of snapping
            // back.
            rotation.setFillAfter(true);
            rotation.setDuration(200);
            imageView.startAnimation(rotation);// 开始动画
        }
        if (count == 2) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(imageView.getLayoutParams());
            lp.setMargins(0, 0, 20, 0);
            imageView.setLayoutParams(lp);

            // The reverse turn of the count 1 branch; repeating it on an already turned arrow
            // restarts it from 0.
            RotateAnimation rotation = new RotateAnimation(0, 90, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotation.setFillAfter(true);
            rotation.setDuration(300);
            imageView.startAnimation(rotation);// 开始动画
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate. Without it the bus would keep delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 删除体检报告
     */
    private void deleteRecord(final int mt_id){
        // Deletes the record by id on a new thread. The parameter shadows the mt_id field and
        // takes the loaded record's own id.
        new Thread(new Runnable() {
            @Override
            public void run() {
                JsonBean jsonBean = new JsonBean();
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(String response) {
                        final DeleteRecordReq deleteRecordReq = GsonUtil.parseJsonToBean(response, DeleteRecordReq.class);
                        UploadMedicalExaminationReportActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // On error code 0 it posts RefreshMyMedicalEb(1, true), shows the
                                // server message and closes. A non-zero code shows nothing.
                                if(deleteRecordReq.getErrorCode() == 0){
                                    RefreshMyMedicalEb refreshMyMedicalEb = new RefreshMyMedicalEb(1, true);
                                    EventBus.getDefault().post(refreshMyMedicalEb);
                                    ToastUtil.showToast(deleteRecordReq.getErrorMessage());
                                    finish();
                                }
                            }
                        });
                    }

                    @Override
                    public void isFailure(String error) {
                        UploadMedicalExaminationReportActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A transport failure shows a fixed failure toast and keeps the
                                // screen open.
                                ToastUtil.showToast("删除体检报告失败");
                            }
                        });

                    }
                });
                jsonBean.deleteRecord(mt_id);
            }
        }).start();
    }

    /**
     * 请求体检详情,并处理相关数据
     */
    private void infoDetail(int id){
        // Loads an existing record and fills every section from it, switching the title button to
        // Delete. It is called from onCreate and again on a type-300 refresh, and each call
        // rebuilds the adapters and listeners.
        ivLoading.setVisibility(View.VISIBLE);
        CommonUtils.setRotateAnimation(ivLoading);
        new Thread(new Runnable() {
            @Override
            public void run() {
                JsonBean jsonBean =new JsonBean();
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(String response) {
                        UploadMedicalExaminationReportActivity.this.runOnUiThread(new Runnable() {
                            // This runnable's own peReport field shadows the activity's draft, so
                            // a loaded record is shown without replacing the draft that Save would
                            // send.
                            private PeReport peReport;

                            @Override
                            public void run() {
                                infoDetailRes = GsonUtil.parseJsonToBean(response, InfoDetailRes.class);
                                if(infoDetailRes!=null){
                                    // The error code is compared as the string 0 here, while the
                                    // other responses compare it as a number.
                                    if (infoDetailRes.getErrorCode().equals("0")) {
                                        // The spinner stops only on this success path or in
                                        // isFailure.
                                        ivLoading.clearAnimation();
                                        ivLoading.setVisibility(View.GONE);
                                        if (infoDetailRes != null) {
                                            //记录显示
                                            if(infoDetailRes!=null){
                                                // From now on the title button deletes, and back
                                                // closes without asking.
                                                titleEntry.setText("删除");
                                                //体检报告显示
                                                peReport = infoDetailRes.getPeReport();
                                                if(peReport!=null){
                                                    //体检时间
                                                    if(peReport.getTest_date()!=null){
                                                        // A missing test date leaves the date row as laid
                                                        // out.
                                                        tvSource.setText(peReport.getTest_date());
                                                    }
                                                    //体检结论
                                                    if(peReport.getPe_conclusion()!=null&&peReport.getPe_conclusion().length()>0){
                                                        // A non-empty conclusion shows the text view in
                                                        // place of the placeholder and disables the row.
                                                        setAnimation(2, imPhysicalConclusion);
                                                        tvPhysicalConclusion.setVisibility(View.INVISIBLE);
                                                        tvPhysicalConclusionText.setVisibility(View.VISIBLE);
                                                        rvPhysicalConclusion.setClickable(false);
                                                        tvPhysicalConclusionText.setText(peReport.getPe_conclusion());
                                                        // Replaces the ButterKnife listener on this view.
                                                        // Taps now send the record id and the loaded
                                                        // conclusion under the key conclusion, instead of
                                                        // the stored event.
                                                        tvPhysicalConclusionText.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                if(infoDetailRes!=null){
                                                                    Intent intent = new Intent(UploadMedicalExaminationReportActivity.this, PhysicalExaminationActivity.class);
                                                                    intent.putExtra("mt_id",infoDetailRes.getPeReport().getId());
                                                                    String pe_conclusion = peReport.getPe_conclusion();
                                                                    intent.putExtra("conclusion",pe_conclusion);
                                                                    startActivity(intent);
                                                                }

                                                            }
                                                        });
                                                    }
                                                    //图片地址
                                                    final ArrayList<String> strings = CommonUtils.dealWithPics(peReport.getImg_urls());
                                                    // The grid is shown only when img_urls is non-empty
                                                    // and yields at least one path.
                                                    if(!"".equals(peReport.getImg_urls())&&strings.size()>0){
                                                        rcShowImage.setVisibility(View.VISIBLE);
                                                        tvUploadInformation.setVisibility(View.INVISIBLE);
                                                        setAnimation(2, imUploadInformation);
                                                        GridLayoutManager gridLayoutManager = new GridLayoutManager(UploadMedicalExaminationReportActivity.this, 3);
                                                        rcShowImage.setLayoutManager(gridLayoutManager);
                                                        // Unlike the event path, the upload row is also made
                                                        // unclickable here.
                                                        rvUploadInformation.setClickable(false);
                                                        PhysicalExaminationImageAdapter physicalExaminationImageAdapter = new PhysicalExaminationImageAdapter(strings, getApplicationContext(), getResources());
                                                        rcShowImage.setAdapter(physicalExaminationImageAdapter);
                                                        physicalExaminationImageAdapter.setItemOnClickListener(new PhysicalExaminationImageAdapter.ItemOnClickListener() {
                                                            @Override
                                                            public void itemForImageOnClickListener(View view, int position) {
                                                                Intent goUploadMedicalExaminationInformationActivity = new Intent(UploadMedicalExaminationReportActivity.this, UploadMedicalExaminationInformationActivity.class);
                                                                goUploadMedicalExaminationInformationActivity.putExtra("updateList", 111);
                                                                // Thumbnails reopen the upload screen with the
                                                                // loaded list and, unlike the event grid, the record
                                                                // id.
                                                                goUploadMedicalExaminationInformationActivity.putStringArrayListExtra("images", strings);
                                                                if(infoDetailRes!=null){
                                                                    goUploadMedicalExaminationInformationActivity.putExtra("mt_id",infoDetailRes.getPeReport().getId());
                                                                }
                                                                startActivity(goUploadMedicalExaminationInformationActivity);
                                                            }
                                                        });
                                                    }
                                                }
                                            }

                                            //生化检查显示
                                            if (infoDetailRes.getBiochemistryAuditingList() != null) {
                                                // A null list leaves the biochemical row as laid
                                                // out; an empty one resets it to the placeholder.
                                                if (infoDetailRes.getBiochemistryAuditingList().size() > 0) {
                                                    setAnimation(2, imBiochemicalTest);
                                                    tvBiochemicalTest.setVisibility(View.INVISIBLE);
                                                    rcBiochemicalTest.setVisibility(View.VISIBLE);
//                    recyclerView显示内容
                                                    rvBiochemicalTest.setClickable(false);
                                                } else {
                                                    setAnimation(1, imBiochemicalTest);
                                                    tvBiochemicalTest.setVisibility(View.VISIBLE);
                                                    rcBiochemicalTest.setVisibility(View.GONE);
//                    recycler不显示
                                                    rvBiochemicalTest.setClickable(true);
                                                }
                                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(UploadMedicalExaminationReportActivity.this);
                                                rcBiochemicalTest.setLayoutManager(linearLayoutManager);
                                                // The cast needs the parsed list to be an ArrayList
                                                // at runtime; any other List type would throw
                                                // ClassCastException here.
                                                BiochemicalTestAdapter biochemicalTestAdapter = new BiochemicalTestAdapter((ArrayList<BiochemistryAuditing>) infoDetailRes.getBiochemistryAuditingList(), getApplicationContext());
                                                rcBiochemicalTest.setAdapter(biochemicalTestAdapter);
                                                biochemicalTestAdapter.setOnClickListener(new BiochemicalTestAdapter.ClickListener() {
                                                    @Override
                                                    public void rvTimeClickListener(View v, int position) {
                                                        // From a loaded record the biochemical editor is
                                                        // started without a result request, so its edits do
                                                        // not return through onActivityResult.
                                                        Intent intent = new Intent(UploadMedicalExaminationReportActivity.this, BiochemicalTestActivity.class);
                                                        intent.putParcelableArrayListExtra("newOtherMedicalExaminationListQc", (ArrayList<? extends Parcelable>) infoDetailRes.getBiochemistryAuditingList());
                                                        if(infoDetailRes!=null){
                                                            intent.putExtra("mt_id",infoDetailRes.getPeReport().getId());
                                                        }
                                                        startActivity(intent);
                                                    }

                                                    @Override
                                                    public void tvWenbenClickListener(View v, int position) {
                                                        // Reads from the loaded list, not
                                                        // newBiochemistryAuditingListQc, and uses the same
                                                        // dash split as the result path.
                                                        BiochemistryAuditing biochemistryAuditing = infoDetailRes.getBiochemistryAuditingList().get(position);
                                                        String[] split = biochemistryAuditing.getName().split("—");
                                                        if (split.length == 1) {
                                                            urlOfAuditing(split[0], null, biochemistryAuditing.getValue(), biochemistryAuditing.getUnit());
                                                        } else if (split.length == 2) {
                                                            urlOfAuditing(split[0], split[1], biochemistryAuditing.getValue(), biochemistryAuditing.getUnit());
                                                        }
                                                    }

                                                    @Override
                                                    public void rvTimeLongClickListener(View v, int position) {

                                                    }
                                                });
                                            }
                                            //影像检查显示
                                            if (infoDetailRes.getImagingExaminationV2List() != null) {
                                                // Same display pattern as biochemical. Here the
                                                // editor is started for a result, so a returned code
                                                // 2 replaces newImagingExaminationV2ListQc.
                                                if (infoDetailRes.getImagingExaminationV2List().size() > 0) {
                                                    setAnimation(2, imPainImaging);
                                                    tvPainImaging.setVisibility(View.INVISIBLE);
                                                    rcPainImagingText.setVisibility(View.VISIBLE);
//                    recyclerView显示内容
                                                    rvPainImaging.setClickable(false);
                                                } else {
                                                    setAnimation(1, imPainImaging);
                                                    tvPainImaging.setVisibility(View.VISIBLE);
                                                    rcPainImagingText.setVisibility(View.GONE);
//                    recycler不显示
                                                    rvPainImaging.setClickable(true);
                                                }
                                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(UploadMedicalExaminationReportActivity.this);
                                                rcPainImagingText.setLayoutManager(linearLayoutManager);
                                                ImageologicalExaminationAdapter imageologicalExaminationAdapter = new ImageologicalExaminationAdapter(infoDetailRes.getImagingExaminationV2List(), getApplicationContext());
                                                rcPainImagingText.setAdapter(imageologicalExaminationAdapter);
                                                imageologicalExaminationAdapter.setItemOnClickListener(new ImageologicalExaminationAdapter.ItemOnClickListener() {
                                                    @Override
                                                    public void itemOnClickListener(View view, int position) {
                                                        Intent intent = new Intent(UploadMedicalExaminationReportActivity.this, ImageologicalExaminationActivity.class);
                                                        // The cast to a Parcelable list lets the loaded list
                                                        // travel under the shared extra key.
                                                        intent.putParcelableArrayListExtra("newOtherMedicalExaminationListQc", (ArrayList<? extends Parcelable>) infoDetailRes.getImagingExaminationV2List());
                                                        if(infoDetailRes!=null){
                                                            intent.putExtra("mt_id",infoDetailRes.getPeReport().getId());
                                                        }
                                                        startActivityForResult(intent, REQUESTCODE);
                                                    }

                                                    @Override
                                                    public void itemOnLongClickListener(View view, int position) {

                                                    }
                                                });
                                            }
                                            //其他检查显示
                                            if (infoDetailRes.getOtherMedicalExaminationList()!= null) {
                                                // Same pattern for other tests; a returned code 1
                                                // replaces newOtherMedicalExaminationListQc.
                                                if (infoDetailRes.getOtherMedicalExaminationList().size() > 0) {
                                                    setAnimation(2, imOtherTests);
                                                    tvOtherTests.setVisibility(View.INVISIBLE);
                                                    rcRvOtherTests.setVisibility(View.VISIBLE);
//                    recyclerView显示内容
                                                    rvOtherTests.setClickable(false);
                                                } else {
                                                    setAnimation(1, imOtherTests);
                                                    tvOtherTests.setVisibility(View.VISIBLE);
                                                    rcRvOtherTests.setVisibility(View.GONE);
//                    recycler不显示
                                                    rvOtherTests.setClickable(true);
                                                }
                                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(UploadMedicalExaminationReportActivity.this);
                                                rcRvOtherTests.setLayoutManager(linearLayoutManager);
                                                OtherInspectionAdapter otherInspectionAdapter = new OtherInspectionAdapter(infoDetailRes.getOtherMedicalExaminationList(), getApplicationContext());
                                                rcRvOtherTests.setAdapter(otherInspectionAdapter);
                                                otherInspectionAdapter.setItemOnClickListener(new OtherInspectionAdapter.ItemOnClickListener() {
                                                    @Override
                                                    public void itemOnClickListener(View view, int position) {

                                                        Intent intent = new Intent(UploadMedicalExaminationReportActivity.this, OtherInspectionActivity.class);
                                                        intent.putParcelableArrayListExtra("newOtherMedicalExaminationListQc", (ArrayList<? extends Parcelable>) infoDetailRes.getOtherMedicalExaminationList());
                                                        if(infoDetailRes!=null){
                                                            intent.putExtra("mt_id",infoDetailRes.getPeReport().getId());
                                                        }
                                                        startActivityForResult(intent, REQUESTCODE);
                                                    }

                                                    @Override
                                                    public void itemOnLongClickListener(View view, int position) {

                                                    }
                                                });
                                            }

                                        }
                                    } else {
                                        // A non-zero code shows the server's message.
                                        ToastUtil.showToast(infoDetailRes.getErrorMessage());
                                    }
                                }

                            }
                        });
                    }

                    @Override
                    public void isFailure(String error) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // On transport failure the empty-state text is shown and the
                                // spinner is removed.
                                ToastUtil.showToast("服务器异常，请求错误");
                                tvNone.setVisibility(View.VISIBLE);
                                ivLoading.clearAnimation();
                                ivLoading.setVisibility(View.GONE);
                            }
                        });
                    }
                });
                // The request runs only after the listener is set, so the callbacks above receive
                // its result.
                jsonBean.infoDetail(id);
            }
        }).start();
    }

    public void onEventMainThread(RefreshMyMedicalEb refreshMyMedicalEb) {
        // Reloads when a refresh event of type 300 arrives with its flag set. Other types are
        // ignored, including the type 1 this activity posts itself. With mt_id still -1 it calls
        // infoDetail with -1.
        if (refreshMyMedicalEb.isRefresh()) {
            if (refreshMyMedicalEb.getRefreshType() == 300) {
                infoDetail(mt_id);
            }
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // MobclickAgent page statistics: onPageStart here pairs with onPageEnd in onPause under
        // the same page name.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("UploadMedicalExaminationReportActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // Ends the page session opened in onResume, under the same name so the two pair up.
        MobclickAgent.onPageEnd("UploadMedicalExaminationReportActivity");
    }
}
