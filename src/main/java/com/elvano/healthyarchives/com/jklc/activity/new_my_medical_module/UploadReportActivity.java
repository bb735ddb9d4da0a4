/*
 * Shows and edits one physical-exam report. The report is made of a date, an institution, general
 * measurements, lists of biochemical, imaging and other tests, a conclusion, a suggestion and
 * images. All of it lives in peReport and three lists, plus the image list. showReport redraws
 * every section from that shared state after each change. Without MT_ID, each editor screen
 * returns its section through a distinct result code, and newRecord later submits everything in
 * one request. With MT_ID, the report is loaded by infoDetail and reloaded when a refresh event
 * arrives, and the title button deletes the report. Network calls run on new threads and return to
 * views through runOnUiThread.
 */
package com.elvano.healthyarchives.com.jklc.activity.new_my_medical_module;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.BaseActivity;
import com.elvano.healthyarchives.com.jklc.activity.my_medical_module.TheGeneralSituationActivity;
import com.elvano.healthyarchives.com.jklc.adapter.BiochemicalShowAdapter;
import com.elvano.healthyarchives.com.jklc.adapter.ImagingExamAdpterShow;
import com.elvano.healthyarchives.com.jklc.adapter.OtherExamAdapterShow;
import com.elvano.healthyarchives.com.jklc.adapter.PhysicalExaminationImageAdapter;
import com.elvano.healthyarchives.com.jklc.dialog.SelfDialog;
import com.elvano.healthyarchives.com.jklc.entity.BiochemistryAuditing;
import com.elvano.healthyarchives.com.jklc.entity.CommonNetEntity;
import com.elvano.healthyarchives.com.jklc.entity.MyMedicalEntity.PeReport;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.RefreshMyMedicalEb;
import com.elvano.healthyarchives.com.jklc.entity.mymedical.ImagingExam;
import com.elvano.healthyarchives.com.jklc.entity.mymedical.OtherExamDto;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.InfoDetailRes;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.CustomDatePicker;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.elvano.healthyarchives.com.jklc.utils.WeakDataHolderManager;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 上传体检报告：新报告在本页收集各项后一次保存；已有报告（MT_ID）由各编辑页按类型直接保存后刷新本页
 */
public class UploadReportActivity extends BaseActivity {
    /**
     * One request code serves every editor screen; the result code tells which section came back.
     */
    private static final int REQUESTCODE = 1;
    /**
     * ButterKnife fills these fields in onCreate after setContentView, so none of them may be used
     * before that.
     */
    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.im_health_exam_time)
    ImageView imHealthExamTime;
    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.rv_health_exam_time)
    RelativeLayout rvHealthExamTime;
    @BindView(R.id.rv_medical_institution)
    RelativeLayout rvMedicalInstitution;
    @BindView(R.id.im_general_situation)
    ImageView imGeneralSituation;
    @BindView(R.id.tv_general_situation)
    TextView tvGeneralSituation;
    @BindView(R.id.rv_general_situation)
    RelativeLayout rvGeneralSituation;
    @BindView(R.id.im_biochemical_test)
    ImageView imBiochemicalTest;
    @BindView(R.id.tv_biochemical_test)
    TextView tvBiochemicalTest;
    @BindView(R.id.rv_biochemical_test)
    RelativeLayout rvBiochemicalTest;
    @BindView(R.id.rc_biochemical_test)
    RecyclerView rcBiochemicalTest;
    @BindView(R.id.im_pain_imaging)
    ImageView imPainImaging;
    @BindView(R.id.tv_pain_imaging)
    TextView tvPainImaging;
    @BindView(R.id.rv_pain_imaging)
    RelativeLayout rvPainImaging;
    @BindView(R.id.rc_pain_imaging)
    RecyclerView rcPainImaging;
    @BindView(R.id.im_other_tests)
    ImageView imOtherTests;
    @BindView(R.id.tv_other_tests)
    TextView tvOtherTests;
    @BindView(R.id.rv_other_tests)
    RelativeLayout rvOtherTests;
    @BindView(R.id.rc_rv_other_tests)
    RecyclerView rcRvOtherTests;
    @BindView(R.id.im_physical_conclusion)
    ImageView imPhysicalConclusion;
    @BindView(R.id.tv_physical_conclusion)
    TextView tvPhysicalConclusion;
    @BindView(R.id.rv_physical_conclusion)
    RelativeLayout rvPhysicalConclusion;
    @BindView(R.id.tv_physical_conclusion_text)
    TextView tvPhysicalConclusionText;
    @BindView(R.id.im_processing_opinion)
    ImageView imProcessingOpinion;
    @BindView(R.id.tv_processing_opinion)
    TextView tvProcessingOpinion;
    @BindView(R.id.rv_processing_opinion)
    RelativeLayout rvProcessingOpinion;
    @BindView(R.id.tv_processing_opinion_text)
    TextView tvProcessingOpinionText;
    @BindView(R.id.im_upload_information)
    ImageView imUploadInformation;
    @BindView(R.id.tv_upload_information)
    TextView tvUploadInformation;
    @BindView(R.id.rv_upload_information)
    RelativeLayout rvUploadInformation;
    @BindView(R.id.rc_show_image)
    RecyclerView rcShowImage;
    @BindView(R.id.tv_none)
    TextView tvNone;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.tv_organization)
    TextView tvOrganization;
    @BindView(R.id.tv_height)
    TextView tvHeight;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_blood_pressure)
    TextView tvBloodPressure;
    @BindView(R.id.tv_heart_rate)
    TextView tvHeartRate;
    @BindView(R.id.ll_the_general_situation)
    LinearLayout llTheGeneralSituation;
    @BindView(R.id.tv_weight_count)
    TextView tvWeightCount;
    @BindView(R.id.rc_word_pdf)
    RecyclerView rcWordPdf;
    /**
     * Report id from the MT_ID extra, or -1 when the extra is absent. Any value above 0 switches
     * the page to editing an existing report.
     */
    private int mt_id;
    /**
     * Starts as an empty report for new entries and is replaced as a whole by the loaded report in
     * infoDetail.
     */
    private PeReport peReport = new PeReport();
    /**
     * Each list stays the same object and is refilled in place; showReport builds its adapters
     * over these references.
     */
    private ArrayList<BiochemistryAuditing> biochemistryAuditingList = new ArrayList<>();
    private ArrayList<ImagingExam> imagingExamList = new ArrayList<>();
    private ArrayList<OtherExamDto> otherExamDtoList = new ArrayList<>();
    private ArrayList<String> images = new ArrayList<>();
    private CustomDatePicker customDatePicker;
    /**
     * Kept in a field so the yes and no handlers can dismiss the dialog they belong to.
     */
    private SelfDialog selfDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read first because doBusiness picks the title button text and the date picker's
        // behaviour from it.
        mt_id = getIntent().getIntExtra("MT_ID", -1);
        setContentView(R.layout.activity_upload_report);
        // Binding must follow setContentView and come before doBusiness, which uses the bound
        // views.
        ButterKnife.bind(this);
        doBusiness(getApplicationContext());
        // Registered here and unregistered in onDestroy, so onEventMainThread receives refresh
        // events while the page exists.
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
        titleText.setText("体检报告");
        titleEntry.setVisibility(View.VISIBLE);
        // An existing report gets a delete button and a new one a save button; onViewClicked
        // branches on the same test.
        titleEntry.setText(mt_id > 0 ? "删除" : "保存");
        rcBiochemicalTest.setLayoutManager(new LinearLayoutManager(this));
        rcPainImaging.setLayoutManager(new LinearLayoutManager(this));
        rcRvOtherTests.setLayoutManager(new LinearLayoutManager(this));
        rcShowImage.setLayoutManager(new GridLayoutManager(this, 3));
        rcWordPdf.setVisibility(View.GONE);
        String birthday = PreferenceUtils.getString(getApplicationContext(), "birthday", null);
        String now = CommonUtils.getCurrentTimes();
        // The earliest selectable date is the stored birthday at midnight. Without a birthday it
        // is the first four characters of the current time string as a year, minus 120, followed
        // by characters 4 to 10 of that string and " 00:00".
        String start = TextUtils.isEmpty(birthday)
                ? (Integer.parseInt(now.substring(0, 4)) - 120) + now.substring(4, 10) + " 00:00"
                : birthday + " 00:00";
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                // Keeps only the part before the first space, so the time of day is dropped.
                String date = time.split(" ")[0];
                // An existing report sends the date straight to the server; a new one only stores
                // it until newRecord.
                if (mt_id > 0) {
                    saveTestDate(date);
                } else {
                    peReport.setTest_date(date);
                    showReport();
                }
            }
        }, start, now);
        customDatePicker.showSpecificTime(false);
        customDatePicker.setIsLoop(true);
        // Draws the empty state first; for an existing report, infoDetail redraws everything once
        // the load returns.
        showReport();
        if (mt_id > 0) {
            infoDetail();
        }
    }

    /**
     * Redraws every section from peReport and the lists. It runs after each local change and after
     * loading, and it builds fresh adapters for all four lists each time.
     */
    private void showReport() {
        setText(tvSource, peReport.getTest_date(), imHealthExamTime);
        setText(tvOrganization, peReport.getPe_institution(), null);
        // The measurement block appears when any of height, weight, systolic pressure or heart
        // rate is filled; diastolic pressure alone does not count.
        if (TextUtils.isEmpty(peReport.getHeight()) && TextUtils.isEmpty(peReport.getWeight())
                && TextUtils.isEmpty(peReport.getSystolic_pressure()) && TextUtils.isEmpty(peReport.getHeart_rate())) {
            llTheGeneralSituation.setVisibility(View.GONE);
            tvGeneralSituation.setVisibility(View.VISIBLE);
        } else {
            llTheGeneralSituation.setVisibility(View.VISIBLE);
            tvGeneralSituation.setVisibility(View.GONE);
            tvHeight.setText("身高：" + valueOf(peReport.getHeight()) + " cm");
            tvWeight.setText("体重：" + valueOf(peReport.getWeight()) + " kg");
            tvBloodPressure.setText("血压：" + valueOf(peReport.getSystolic_pressure()) + "/" + valueOf(peReport.getDiastolic_pressure()) + " mmHg");
            tvHeartRate.setText("心率：" + valueOf(peReport.getHeart_rate()) + " 次/分");
            // Shows the stored or computed BMI, or "--" when getBmi returns an empty string.
            tvWeightCount.setText("BMI：" + valueOf(getBmi()));
        }
        rcBiochemicalTest.setAdapter(new BiochemicalShowAdapter(biochemistryAuditingList, this, getResources()));
        showList(rcBiochemicalTest, tvBiochemicalTest, biochemistryAuditingList.size());
        rcPainImaging.setAdapter(new ImagingExamAdpterShow(imagingExamList, this, getResources(), false, false));
        showList(rcPainImaging, tvPainImaging, imagingExamList.size());
        rcRvOtherTests.setAdapter(new OtherExamAdapterShow(otherExamDtoList, this, getResources(), false, false));
        showList(rcRvOtherTests, tvOtherTests, otherExamDtoList.size());
        setText(tvPhysicalConclusionText, peReport.getPe_conclusion(), imPhysicalConclusion);
        setText(tvProcessingOpinionText, peReport.getPe_suggestion(), imProcessingOpinion);
        rcShowImage.setAdapter(new PhysicalExaminationImageAdapter(images, this, getResources()));
        showList(rcShowImage, tvUploadInformation, images.size());
    }

    /**
     * A BMI stored on the report is used first. Otherwise it is computed with height in
     * centimetres: 170 and 65 give 65 / (1.7 × 1.7) ≈ 22.49, which is formatted as "22.5".
     */
    private String getBmi() {
        if (!TextUtils.isEmpty(peReport.getBmi())) {
            return peReport.getBmi();
        }
        try {
            double height = Double.parseDouble(peReport.getHeight()) / 100;
            double weight = Double.parseDouble(peReport.getWeight());
            return String.format("%.1f", weight / (height * height));
        } catch (Exception e) {
            return "";
        }
    }

    private String valueOf(String value) {
        return TextUtils.isEmpty(value) ? "--" : value;
    }

    /**
     * An empty value shows the placeholder text and makes the optional prompt icon visible; a
     * filled value hides the icon.
     */
    private void setText(TextView view, String value, View icon) {
        view.setText(TextUtils.isEmpty(value) ? "未填写" : value);
        if (icon != null) {
            icon.setVisibility(TextUtils.isEmpty(value) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * A non-empty list shows its RecyclerView and hides its empty-state hint; a size of zero does
     * the opposite.
     */
    private void showList(RecyclerView recyclerView, TextView hint, int size) {
        recyclerView.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
        hint.setVisibility(size > 0 ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.title_img_back, R.id.title_entry, R.id.rv_health_exam_time, R.id.rv_medical_institution, R.id.tv_organization,
            R.id.rv_general_situation, R.id.ll_the_general_situation, R.id.rv_biochemical_test, R.id.rv_pain_imaging,
            R.id.rv_other_tests, R.id.rv_physical_conclusion, R.id.tv_physical_conclusion_text, R.id.rv_processing_opinion,
            R.id.tv_processing_opinion_text, R.id.rv_upload_information})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.title_img_back:
                finish();
                break;
            case R.id.title_entry:
                // Uses the same mode test as the button label: an existing report is deleted, a
                // new one is submitted.
                if (mt_id > 0) {
                    deleteTips();
                } else {
                    newRecord();
                }
                break;
            case R.id.rv_health_exam_time:
                // The picker always opens at the current time, not at the report's stored date.
                customDatePicker.show(CommonUtils.getCurrentTimes());
                break;
            case R.id.rv_medical_institution:
            case R.id.tv_organization:
                intent = new Intent(this, MedicalInstitutionActivity.class);
                intent.putExtra("JIGOU", peReport.getPe_institution());
                startEditor(intent);
                break;
            case R.id.rv_general_situation:
            case R.id.ll_the_general_situation:
                intent = new Intent(this, TheGeneralSituationActivity.class);
                // The current measurements are passed only when all five are filled; otherwise the
                // editor opens without them.
                if (!TextUtils.isEmpty(peReport.getHeight()) && !TextUtils.isEmpty(peReport.getWeight())
                        && !TextUtils.isEmpty(peReport.getSystolic_pressure()) && !TextUtils.isEmpty(peReport.getDiastolic_pressure())
                        && !TextUtils.isEmpty(peReport.getHeart_rate())) {
                    intent.putExtra("THE_GENERAL_SITUATION", peReport);
                }
                startEditor(intent);
                break;
            case R.id.rv_biochemical_test:
                // The biochemical list travels through WeakDataHolderManager under
                // "BIOCHEMICAL_TO" instead of the intent, and comes back under "BIOCHEMICAL" with
                // result code 202.
                WeakDataHolderManager.getInstance().saveData("BIOCHEMICAL_TO", new ArrayList<>(biochemistryAuditingList));
                intent = new Intent(this, BiochemicalActivity.class);
                startEditor(intent);
                break;
            case R.id.rv_pain_imaging:
                intent = new Intent(this, IconographyChecksActivity.class);
                // A copy is sent, so the editor's changes reach this page only through its
                // returned result.
                intent.putParcelableArrayListExtra("IMAGINGEXAMTOLIST_TO", new ArrayList<>(imagingExamList));
                startEditor(intent);
                break;
            case R.id.rv_other_tests:
                intent = new Intent(this, OperateOtherChecksActivity.class);
                intent.putParcelableArrayListExtra("OTHEREXAMDTOLIST_TO", new ArrayList<>(otherExamDtoList));
                startEditor(intent);
                break;
            case R.id.rv_physical_conclusion:
            case R.id.tv_physical_conclusion_text:
                intent = new Intent(this, MedicalConclusionActivity.class);
                intent.putExtra("CONCLUSION", peReport.getPe_conclusion());
                startEditor(intent);
                break;
            case R.id.rv_processing_opinion:
            case R.id.tv_processing_opinion_text:
                intent = new Intent(this, ProcessingOpinionActivity.class);
                intent.putExtra("SUGGESTION", peReport.getPe_suggestion());
                startEditor(intent);
                break;
            case R.id.rv_upload_information:
                intent = new Intent(this, UploadMedicalPictureActivity.class);
                intent.putStringArrayListExtra("ShowPictures", new ArrayList<>(images));
                startEditor(intent);
                break;
        }
    }

    /**
     * Every editor gets MT_ID alongside its own extras and is started for a result under
     * REQUESTCODE.
     */
    private void startEditor(Intent intent) {
        intent.putExtra("MT_ID", mt_id);
        startActivityForResult(intent, REQUESTCODE);
    }

    /**
     * 新报告各编辑页通过结果码交回内容
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no data changes nothing and causes no redraw.
        if (requestCode != REQUESTCODE || data == null) {
            return;
        }
        // Result codes map to sections: 201 measurements, 202 biochemical, 203 imaging, 204 other
        // tests, 205 conclusion, 206 suggestion, 207 images, 208 institution.
        switch (resultCode) {
            case 201:
                PeReport general = data.getParcelableExtra("PeReport");
                // Only the six measurement fields are copied, so the date, institution and other
                // fields of peReport stay as they were.
                if (general != null) {
                    peReport.setHeight(general.getHeight());
                    peReport.setWeight(general.getWeight());
                    peReport.setSystolic_pressure(general.getSystolic_pressure());
                    peReport.setDiastolic_pressure(general.getDiastolic_pressure());
                    peReport.setHeart_rate(general.getHeart_rate());
                    peReport.setBmi(general.getBmi());
                }
                break;
            case 202:
                ArrayList<BiochemistryAuditing> biochemical = (ArrayList<BiochemistryAuditing>) WeakDataHolderManager.getInstance().getData("BIOCHEMICAL");
                // The list is cleared before refilling, so a null result empties the section
                // instead of keeping the old entries.
                biochemistryAuditingList.clear();
                if (biochemical != null) {
                    biochemistryAuditingList.addAll(biochemical);
                }
                break;
            case 203:
                ArrayList<ImagingExam> imaging = data.getParcelableArrayListExtra("IMAGINGEXAMTOLIST");
                imagingExamList.clear();
                if (imaging != null) {
                    imagingExamList.addAll(imaging);
                }
                break;
            case 204:
                ArrayList<OtherExamDto> other = data.getParcelableArrayListExtra("OTHEREXAMDTOLIST");
                otherExamDtoList.clear();
                if (other != null) {
                    otherExamDtoList.addAll(other);
                }
                break;
            case 205:
                peReport.setPe_conclusion(data.getStringExtra("MedicalConclusion"));
                break;
            case 206:
                peReport.setPe_suggestion(data.getStringExtra("ProcessingOpinion"));
                break;
            case 207:
                ArrayList<String> pictures = data.getStringArrayListExtra("UploadMedicalPicture");
                images.clear();
                if (pictures != null) {
                    images.addAll(pictures);
                }
                // Images are kept both as the list shown here and, converted by
                // CommonUtils.dealWithPics, on peReport, which newRecord submits.
                peReport.setImg_urls(CommonUtils.dealWithPics(images));
                break;
            case 208:
                peReport.setPe_institution(data.getStringExtra("TIJIANJIGOU"));
                break;
            default:
                // Unknown codes return before showReport, so nothing is redrawn.
                return;
        }
        showReport();
    }

    /**
     * 已有报告的编辑页保存成功后刷新（类型 300）
     */
    public void onEventMainThread(RefreshMyMedicalEb refreshMyMedicalEb) {
        // EventBus calls this on the main thread. Only type 300 reloads, and only for an existing
        // report, so the type 88 events posted by saveTestDate and request never reload this page.
        if (refreshMyMedicalEb.isRefresh() && refreshMyMedicalEb.getRefreshType() == 300 && mt_id > 0) {
            infoDetail();
        }
    }

    private void infoDetail() {
        // The listener is attached before the request thread starts, and both callbacks move their
        // view work onto the UI thread.
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String response) {
                final InfoDetailRes res = GsonUtil.parseJsonToBean(response, InfoDetailRes.class);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ivLoading.clearAnimation();
                        ivLoading.setVisibility(View.GONE);
                        // Success needs a parsed body, the string error code "0" and a report;
                        // anything else shows the empty-state hint and a message.
                        if (res != null && TextUtils.equals("0", res.getErrorCode()) && res.getPeReport() != null) {
                            tvNone.setVisibility(View.GONE);
                            // The loaded report replaces peReport, and each list is cleared and
                            // refilled; a list missing from the response stays empty.
                            peReport = res.getPeReport();
                            biochemistryAuditingList.clear();
                            if (res.getBiochemistryAuditingList() != null) {
                                biochemistryAuditingList.addAll(res.getBiochemistryAuditingList());
                            }
                            imagingExamList.clear();
                            if (res.getImagingExamList() != null) {
                                imagingExamList.addAll(res.getImagingExamList());
                            }
                            otherExamDtoList.clear();
                            if (res.getSelfCheckOtherList() != null) {
                                otherExamDtoList.addAll(res.getSelfCheckOtherList());
                            }
                            images.clear();
                            if (!TextUtils.isEmpty(peReport.getImg_urls())) {
                                // The stored image string is turned back into the displayed list
                                // by CommonUtils.dealWithPics.
                                images.addAll(CommonUtils.dealWithPics(peReport.getImg_urls()));
                            }
                            showReport();
                        } else {
                            tvNone.setVisibility(View.VISIBLE);
                            ToastUtil.showToast("获取体检报告失败");
                        }
                    }
                });
            }

            @Override
            public void isFailure(String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ivLoading.clearAnimation();
                        ivLoading.setVisibility(View.GONE);
                        tvNone.setVisibility(View.VISIBLE);
                        ToastUtil.showToast("服务器异常，请求错误");
                    }
                });
            }
        });
        // The spinner starts before the thread so it covers the whole request; both callbacks stop
        // and hide it.
        ivLoading.setVisibility(View.VISIBLE);
        CommonUtils.setRotateAnimation(ivLoading);
        new Thread(new Runnable() {
            @Override
            public void run() {
                jsonBean.infoDetail(mt_id);
            }
        }).start();
    }

    /**
     * 新报告：把已填写的各项一次提交
     */
    private void newRecord() {
        // A new report needs a test date and at least one of: biochemical, imaging or other tests,
        // images, or a conclusion. Measurements, a suggestion or an institution alone are not
        // enough.
        if (TextUtils.isEmpty(peReport.getTest_date())) {
            ToastUtil.showToast("请填写体检时间");
            return;
        }
        if (biochemistryAuditingList.size() == 0 && imagingExamList.size() == 0 && otherExamDtoList.size() == 0
                && images.size() == 0 && TextUtils.isEmpty(peReport.getPe_conclusion())) {
            ToastUtil.showToast("您还有内容未填写~");
            return;
        }
        request(false, "保存成功");
    }

    private void saveTestDate(final String date) {
        // The local copy and the screen are updated before the request, so they keep the new date
        // even if saving fails.
        peReport.setTest_date(date);
        showReport();
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String response) {
                // Success only posts a type 88 refresh and shows no message.
                EventBus.getDefault().post(new RefreshMyMedicalEb(88, true));
            }

            @Override
            public void isFailure(String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast("保存失败");
                    }
                });
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                jsonBean.saveByType(mt_id, 1, date, null, null, null, null, null, null, null, null);
            }
        }).start();
    }

    private void deleteTips() {
        selfDialog = new SelfDialog(this);
        selfDialog.setTitle("提示");
        // A missing date appears as "--" in the prompt.
        selfDialog.setMessage("删除 " + valueOf(peReport.getTest_date()) + " 体检报告?");
        selfDialog.setYesOnclickListener("继续删除", new SelfDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                selfDialog.dismiss();
                // The dialog is dismissed before the delete request starts.
                request(true, "删除成功");
            }
        });
        selfDialog.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                selfDialog.dismiss();
            }
        });
        selfDialog.show();
    }

    /**
     * 新建或删除：成功后刷新体检报告列表（类型 88）并关闭本页
     */
    private void request(final boolean delete, final String success) {
        // Shared by create and delete. Delete sends only mt_id; create sends peReport with its
        // three test lists, while the images travel inside peReport.
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String response) {
                final CommonNetEntity entity = GsonUtil.parseJsonToBean(response, CommonNetEntity.class);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ivLoading.clearAnimation();
                        ivLoading.setVisibility(View.GONE);
                        titleEntry.setClickable(true);
                        // Here success is the integer error code 0, whereas infoDetail compares a
                        // string.
                        if (entity != null && entity.getErrorCode() == 0) {
                            ToastUtil.showToast(success);
                            EventBus.getDefault().post(new RefreshMyMedicalEb(88, true));
                            finish();
                        } else {
                            ToastUtil.showToast("操作失败");
                        }
                    }
                });
            }

            @Override
            public void isFailure(String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ivLoading.clearAnimation();
                        ivLoading.setVisibility(View.GONE);
                        titleEntry.setClickable(true);
                        ToastUtil.showToast("操作失败");
                    }
                });
            }
        });
        // The title button stays disabled while the request runs, so a second tap cannot send it
        // twice; both callbacks enable it again.
        titleEntry.setClickable(false);
        ivLoading.setVisibility(View.VISIBLE);
        CommonUtils.setRotateAnimation(ivLoading);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The flag captured from the caller picks the request on the worker thread, and
                // the listener set above carries the reply back.
                if (delete) {
                    jsonBean.deleteRecord(mt_id);
                } else {
                    jsonBean.newRecord(peReport, biochemistryAuditingList, imagingExamList, otherExamDtoList);
                }
            }
        }).start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus stops delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the analytics session and page timing, which onPause ends under the same page
        // name.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("UploadReportActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("UploadReportActivity");
    }
}
