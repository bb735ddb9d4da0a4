/*
 * Lets the user set height, weight, systolic and diastolic pressure and heart rate on five ruler
 * views. The values are then either saved to the server for an existing record or handed back to
 * the calling screen. onCreate reads the record id and an optional PeReport from the launching
 * intent and seeds the rulers from that report or from fixed defaults. Save copies every ruler
 * into detailHealthDto when the id is positive and into peReport otherwise. It refuses a diastolic
 * value above the systolic one, then calls saveByType or returns the report with result code 201.
 */
package com.elvano.healthyarchives.com.jklc.activity.my_medical_module;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.BaseActivity;
import com.elvano.healthyarchives.com.jklc.dialog.SelfDialog;
import com.elvano.healthyarchives.com.jklc.entity.MyMedicalEntity.PeReport;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.RefreshMyMedicalEb;
import com.elvano.healthyarchives.com.jklc.entity.mymedical.DetailHealthDto;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.DeleteRecordReq;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.elvano.healthyarchives.com.jklc.view.MyRulerView;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

public class TheGeneralSituationActivity extends BaseActivity {
    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.ruler_height)
    MyRulerView rulerHeight;
    @BindView(R.id.ruler_weight)
    MyRulerView rulerWeight;
    @BindView(R.id.ruler_systolic_blood_pressure)
    MyRulerView rulerSystolicBloodPressure;
    @BindView(R.id.ruler_diastolic_blood_pressure)
    MyRulerView rulerDiastolicBloodPressure;
    @BindView(R.id.ruler_heart_rate)
    MyRulerView rulerHeartRate;
    private PeReport theGeneralSituation, peReport;//一般情况的对象接收
    /**
     * Filled on save only when mt_id is positive; it is the payload sent to the server.
     */
    private DetailHealthDto detailHealthDto;
    /**
     * Kept in a field so the dialog's button callbacks can dismiss the same instance.
     */
    private SelfDialog selfDialog;
    private int mt_id;//病例id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_the_general_situation);
        ButterKnife.bind(this);
        // -1 marks a screen opened without a record id; any value of 0 or below takes the local
        // return path on save instead of the server call.
        mt_id = getIntent().getIntExtra("MT_ID", -1);
        titleText.setText("一般情况");
        titleEntry.setVisibility(View.VISIBLE);
        titleEntry.setText("保存");
        // Both fields start null on a new instance, so these checks always create fresh empty
        // objects here.
        if (peReport == null) {
            peReport = new PeReport();
        }

        if (detailHealthDto == null) {
            detailHealthDto = new DetailHealthDto();
        }

        theGeneralSituation = getIntent().getParcelableExtra("THE_GENERAL_SITUATION");
        if (theGeneralSituation != null) {
            // Both branches pass the same first, second and fourth arguments, unit and label to
            // each ruler; only the third, the starting value, differs. A change to one ruler's
            // setup must be made in both branches.
            rulerHeight.setDeviderType(40, 250, Double.valueOf(theGeneralSituation.getHeight()), 10, "cm", "身高");
            rulerHeight.setPaintColor(getResources().getColor(R.color.view_create_height));
            rulerWeight.setDeviderType(1, 500, Double.valueOf(theGeneralSituation.getWeight()), 1, "kg", "体重");
            rulerWeight.setPaintColor(getResources().getColor(R.color.view_create_weight));
            rulerSystolicBloodPressure.setDeviderType(50, 200, Double.valueOf(theGeneralSituation.getSystolic_pressure()), 10, "mmHg", "收缩压（高压）");
            rulerSystolicBloodPressure.setPaintColor(getResources().getColor(R.color.view_create_pressure1));
            rulerDiastolicBloodPressure.setDeviderType(50, 200, Double.valueOf(theGeneralSituation.getDiastolic_pressure()), 10, "mmHg", "舒张压（低压）");
            rulerDiastolicBloodPressure.setPaintColor(getResources().getColor(R.color.view_create_pressure2));
            rulerHeartRate.setDeviderType(0, 200, Double.valueOf(theGeneralSituation.getHeart_rate()), 10, "次/分", "心率");
            rulerHeartRate.setPaintColor(getResources().getColor(R.color.view_create_pressure3));
        } else {
            // 无传入数据时使用默认值
            rulerHeight.setDeviderType(40, 250, 155.0, 10, "cm", "身高");
            rulerHeight.setPaintColor(getResources().getColor(R.color.view_create_height));
            rulerWeight.setDeviderType(1, 500, 60.0, 1, "kg", "体重");
            rulerWeight.setPaintColor(getResources().getColor(R.color.view_create_weight));
            rulerSystolicBloodPressure.setDeviderType(50, 200, 120.0, 10, "mmHg", "收缩压（高压）");
            rulerSystolicBloodPressure.setPaintColor(getResources().getColor(R.color.view_create_pressure1));
            rulerDiastolicBloodPressure.setDeviderType(50, 200, 80.0, 10, "mmHg", "舒张压（低压）");
            rulerDiastolicBloodPressure.setPaintColor(getResources().getColor(R.color.view_create_pressure2));
            rulerHeartRate.setDeviderType(0, 200, 65.0, 10, "次/分", "心率");
            rulerHeartRate.setPaintColor(getResources().getColor(R.color.view_create_pressure3));
        }
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_the_general_situation;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    /**
     * Asks before leaving with unsaved input. A new dialog is built on each call: confirming
     * finishes the activity, and cancelling only dismisses the dialog, so the rulers keep their
     * values.
     */
    public void isBack() {
        selfDialog = new SelfDialog(this);
        selfDialog.setTitle("提示");
        selfDialog.setMessage("您还未保存,返回会导致录入数据丢失，确认返回吗?");
        selfDialog.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                finish();
                selfDialog.dismiss();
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
     * super is not called, so the back key never closes the screen directly; it only opens the
     * confirmation dialog.
     */
    @Override
    public void onBackPressed() {
        isBack();
    }

    @OnClick({R.id.title_img_back, R.id.title_entry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_back:
                isBack();
                break;
            case R.id.title_entry:

                if (mt_id > 0) {
                    // Each value becomes a string by concatenation with an empty string. Height,
                    // both pressures and heart rate come from getValueInt and weight from
                    // getValueDouble, so an int 155 becomes "155" and a double 60.0 becomes
                    // "60.0".
                    detailHealthDto.setHeight(rulerHeight.getValueInt() + "");

                    detailHealthDto.setWeight(rulerWeight.getValueDouble() + "");

                    detailHealthDto.setSystolic_pressure(rulerSystolicBloodPressure.getValueInt() + "");

                    detailHealthDto.setDiastolic_pressure(rulerDiastolicBloodPressure.getValueInt() + "");

                    detailHealthDto.setHeart_rate(rulerHeartRate.getValueInt() + "");

                    // The check runs after the DTO is filled, so a rejected save still leaves the
                    // new values in detailHealthDto. Equal pressures pass: 80 over 80 saves, while
                    // diastolic 90 with systolic 85 only shows a toast and keeps the screen open.
                    if (rulerDiastolicBloodPressure.getValueInt() > rulerSystolicBloodPressure.getValueInt()) {
                        ToastUtil.showToast(getApplication(), "舒张压不能大于收缩压");
                    } else {
                        saveByType(mt_id, 3, detailHealthDto);
                    }
                } else {
                    // Same fields as the server path, but written to peReport, which is handed
                    // back whole to the caller.
                    peReport.setHeight(rulerHeight.getValueInt() + "");

                    peReport.setWeight(rulerWeight.getValueDouble() + "");

                    peReport.setSystolic_pressure(rulerSystolicBloodPressure.getValueInt() + "");

                    peReport.setDiastolic_pressure(rulerDiastolicBloodPressure.getValueInt() + "");

                    peReport.setHeart_rate(rulerHeartRate.getValueInt() + "");

                    if (rulerDiastolicBloodPressure.getValueInt() > rulerSystolicBloodPressure.getValueInt()) {
                        ToastUtil.showToast(getApplication(), "舒张压不能大于收缩压");
                    } else {
                        Intent intent = new Intent();
                        if (peReport != null) {
                            intent.putExtra("PeReport", peReport);
                        }
                        // The caller receives result code 201 with the report under the "PeReport"
                        // key. Finishing here skips the leave confirmation.
                        setResult(201, intent);
                        finish();
                    }
                }
                break;

        }
    }

    /**
     * 按类型保存一般情况
     *
     * @param mt_id           病例id
     * @param type            保存类型
     * @param detailHealthDto 一般情况描述，生命体征
     */
    private void saveByType(final int mt_id, final int type, final DetailHealthDto detailHealthDto) {
        // The request runs on a new thread. Each callback switches back with runOnUiThread before
        // showing toasts, posting the event or calling finish.
        Thread loadDataThread = new Thread(new Runnable() {
            @Override
            public void run() {
                JsonBean jsonBean = new JsonBean();
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(final String response) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The reply is parsed as a DeleteRecordReq only for its error code
                                // and message. If parsing yields null, nothing is shown and the
                                // screen stays open.
                                DeleteRecordReq resultBase = GsonUtil.parseJsonToBean(response, DeleteRecordReq.class);
                                if (resultBase != null) {
                                    if (resultBase.getErrorCode() == 0) {
                                        ToastUtil.showToast(resultBase.getErrorMessage());
                                        // Posted before finish; any subscriber to
                                        // RefreshMyMedicalEb receives it with the values 300 and
                                        // true.
                                        RefreshMyMedicalEb refreshMyMedicalEb = new RefreshMyMedicalEb(300, true);
                                        EventBus.getDefault().post(refreshMyMedicalEb);
                                        finish();
                                    } else {
                                        ToastUtil.showToast(resultBase.getErrorMessage());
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
                                // A failed request shows one fixed message and leaves the screen
                                // open, so save can be tapped again.
                                ToastUtil.showToast("服务器异常，请求错误");
                            }
                        });
                    }
                });
                // Type is 3 as passed from the save click; detailHealthDto is the only non-null
                // payload argument.
                jsonBean.saveByType(mt_id, type, null, null, null, null,
                        null, null, null, detailHealthDto, null);
            }
        });
        loadDataThread.start();
    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // The page name must match the one passed to onPageEnd in onPause.
        MobclickAgent.onPageStart("TheGeneralSituationActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("TheGeneralSituationActivity");
    }
}
