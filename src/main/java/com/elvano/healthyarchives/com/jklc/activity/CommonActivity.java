/*
 * Lets the user pick height and weight on two ruler views, shows the BMI computed from them, and
 * on save hands the values back as a HospitalInpatient posted on the EventBus. onCreate reads an
 * id and an optional existing record from the Intent and binds the views; doBusiness then
 * configures the rulers, wires their change listeners to showBmi and preloads any existing values.
 * On save, an id of -1 posts the record at once; any other id first sends a BasicInfoDto through
 * JsonBean on a worker thread and posts only when the response's error code is 0. The BMI text in
 * tvBmi is the source of the saved bmi, so a computed or preset value must be showing before a
 * save is accepted.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.os.Bundle;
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
import com.elvano.healthyarchives.com.jklc.entity.BasicInfoDto;
import com.elvano.healthyarchives.com.jklc.entity.CommonNetEntity;
import com.elvano.healthyarchives.com.jklc.entity.HospitalInpatient;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.elvano.healthyarchives.com.jklc.view.MyRulerView2;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;

public class CommonActivity extends BaseActivity {

    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.ruler_height)
    MyRulerView2 rulerHeight;
    @BindView(R.id.ruler_weight)
    MyRulerView2 rulerWeight;
    @BindView(R.id.tv_name_bmi)
    TextView tvNameBmi;
    @BindView(R.id.tv_bmi)
    TextView tvBmi;
    @BindView(R.id.rv_bmi)
    RelativeLayout rvBmi;
    @BindView(R.id.ll_common)
    LinearLayout llCommon;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.rv_loading)
    RelativeLayout rvLoading;


    @Override
    public int bindLayout() {
        return 0;
    }

    @Override
    public void initParms(Bundle parms) {


    }

    @Override
    public void initView(View view) {

    }

    /**
     * Record passed in by the caller for editing, or null when starting fresh, in which case a new
     * one is created on save; it is filled with the chosen values and posted on the EventBus.
     */
    private HospitalInpatient mChangeInHospital;
    /**
     * Id from the Intent; -1, which is also the default when the extra is absent, selects the
     * local save path with no network request.
     */
    private int mId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read before doBusiness runs, so both mId and mChangeInHospital are ready when
        // the views are set up and when presets are applied.
        mId = getIntent().getIntExtra("self_diagnose_mt_id", -1);
        mChangeInHospital = getIntent().getParcelableExtra("change_hospital_inpatient");
        setContentView(R.layout.activity_common);
        // Binding must come before doBusiness, since every view field is null until then.
        ButterKnife.bind(this);
        doBusiness(getApplicationContext());

    }


    @Override
    public void doBusiness(Context mContext) {
        titleText.setText("一般情况");
        titleEntry.setVisibility(View.VISIBLE);
        titleEntry.setText("保存");
        // Both rulers are configured before the preset values further down are applied through
        // setCurrentValue.
        rulerHeight.setDeviderType(40, 250, 155, 1.0, "cm", "身高");
        rulerHeight.setPaintColor(getResources().getColor(R.color.view_create_height));
        rulerWeight.setDeviderType(1, 500, 60, 1.0, "kg", "体重");
        rulerWeight.setPaintColor(getResources().getColor(R.color.view_create_weight));
        // Each ruler's listener reads both rulers, so a change on either one recomputes BMI from
        // the current pair; the resultChanged flag is ignored.
        rulerHeight.addHasResultChangedListener(new MyRulerView2.HasResultChangedListener() {
            @Override
            public void onResultChanged(boolean resultChanged) {
                double valueDoubleH = rulerHeight.getValueDouble();
                double valueDoubleW = rulerWeight.getValueDouble();
                showBmi(valueDoubleH,valueDoubleW);
            }
        });
        rulerWeight.addHasResultChangedListener(new MyRulerView2.HasResultChangedListener() {
            @Override
            public void onResultChanged(boolean resultChanged) {
                double valueDoubleH = rulerHeight.getValueDouble();
                double valueDoubleW = rulerWeight.getValueDouble();
                showBmi(valueDoubleH,valueDoubleW);
            }
        });
        // Empty preset strings leave a ruler at its configured value. A stored bmi is shown as it
        // is, with the unit appended, so saving is possible even before any ruler moves.
        if (mChangeInHospital!=null){
            String height = mChangeInHospital.getHeight();
            String weight = mChangeInHospital.getWeight();
            String bmi = mChangeInHospital.getBmi();
            if (!TextUtils.isEmpty(height)){
                rulerHeight.setCurrentValue(height);
            }
            if (!TextUtils.isEmpty(weight)){
                rulerWeight.setCurrentValue(weight);
            }
            if (!TextUtils.isEmpty(bmi)){
                tvBmi.setText(bmi+"kg/m²");
            }

        }

    }
    /**
     * Computes BMI as weight in kg over height in metres squared and shows it with one decimal and
     * the unit. A value of -1 or 0 from either ruler leaves the current text untouched, which also
     * avoids dividing by zero. Example: 155 cm and 60 kg give 1.55, then 2.4025, then 60 / 2.4025
     * ≈ 24.97, shown as "25.0kg/m²".
     */
    private void showBmi(double valueDoubleH, double valueDoubleW) {
        if (valueDoubleW==-1||valueDoubleW==0||valueDoubleH==-1||valueDoubleH==0){
            return;
        }
        double v = valueDoubleH / 100;
        double bmi = valueDoubleW / (v * v);
        // "#.0" always prints one fractional digit but no leading zero for values under 1, so 0.5
        // prints as ".5".
        DecimalFormat decimalFormat=new DecimalFormat("#.0");
        String value = decimalFormat.format(bmi);
        tvBmi.setText(value+"kg/m²");
    }

    /**
     * Both title controls reach this method through the click listeners set at binding time.
     */
    @OnClick({R.id.title_img_back, R.id.title_entry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_back:
                finish();
                break;
            case R.id.title_entry:
                // An empty BMI text means neither a preset bmi nor a computed value exists yet, so
                // the save is refused with a prompt to complete the form.
                String bmi = tvBmi.getText().toString().trim();
                if (TextUtils.isEmpty(bmi)){
                    ToastUtil.showToastCenter("请填写完整信息");
                    return;
                }
              double valueDoubleH = rulerHeight.getValueDouble();
              double valueDoubleW = rulerWeight.getValueDouble();

                if (mId==-1){//本地转院记录添加，没有网络请求
                   if (mChangeInHospital==null){
                        mChangeInHospital = new HospitalInpatient();
                    }
                    // Values are stored as strings built from doubles, so 155 becomes "155.0"; the
                    // unit is stripped from the bmi text so only the number remains.
                    mChangeInHospital.setHeight(valueDoubleH+"");
                    mChangeInHospital.setWeight(valueDoubleW+"");
                    mChangeInHospital.setBmi(bmi.replaceAll("kg/m²",""));
                    // Posting the record is how the result reaches HospitalInpatient subscribers
                    // on the EventBus; the activity then closes without setting an Intent result.
                    EventBus.getDefault().post(mChangeInHospital);
                    finish();
                    return;
                }


                // The listener is registered before the worker thread starts the request, so no
                // response can arrive without a handler.
                final JsonBean jsonBean = new JsonBean();
                // Every callback switches to the UI thread through runOnUiThread before touching
                // views, since it may run off the main thread.
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(final String success) {
                        // The loading overlay is cleared and the save button re-enabled before the
                        // response is parsed, so every outcome starts with the spinner gone.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ivLoading.clearAnimation();
                                rvLoading.setVisibility(View.GONE);
                                titleEntry.setClickable(true);
                            }
                        });
                        final CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(success, CommonNetEntity.class);
                        if (commonNetEntity != null) {
                            int errorCode = commonNetEntity.getErrorCode();
                            // Error code 0 is the only success; the record is then rebuilt from
                            // the rulers' current values, posted and the activity finished, as on
                            // the local path.
                            if (errorCode == 0) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (mChangeInHospital==null){
                                            mChangeInHospital = new HospitalInpatient();
                                        }
                                        double valueDoubleH = rulerHeight.getValueDouble();
                                        double valueDoubleW = rulerWeight.getValueDouble();
                                        mChangeInHospital.setHeight(valueDoubleH+"");
                                        mChangeInHospital.setWeight(valueDoubleW+"");
                                        String bmi = tvBmi.getText().toString().trim();
                                        mChangeInHospital.setBmi(bmi.replaceAll("kg/m²",""));
                                        EventBus.getDefault().post( mChangeInHospital);
                                        finish();
                                    }
                                });
                            } else {
                                // A nonzero code shows the server's error message after the
                                // failure text.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ivLoading.clearAnimation();
                                        rvLoading.setVisibility(View.GONE);
                                        titleEntry.setClickable(true);
                                        ToastUtil.showToast("保存失败:"+commonNetEntity.getErrorMessage());
                                    }
                                });
                            }
                        } else {
                            // A response that does not parse into a CommonNetEntity is treated as
                            // a failure.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ivLoading.clearAnimation();
                                    rvLoading.setVisibility(View.GONE);
                                    titleEntry.setClickable(true);
                                    ToastUtil.showToast("保存失败");
                                }
                            });
                        }
                    }
                    @Override
                    public void isFailure(String failure) {
                        // On a transport failure the text passed in is not shown, only a generic
                        // failure toast.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ivLoading.clearAnimation();
                                rvLoading.setVisibility(View.GONE);
                                titleEntry.setClickable(true);
                                ToastUtil.showToast("保存失败");
                            }
                        });
                    }

                });


                // The save button is disabled and the spinner started before the thread runs, so
                // repeated taps cannot start a second request while one is pending; every callback
                // branch enables it again.
                titleEntry.setClickable(false);
                ivLoading.setVisibility(View.VISIBLE);
                rvLoading.setVisibility(View.VISIBLE);
                CommonUtils.setRotateAnimation(ivLoading);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        double valueDoubleH = rulerHeight.getValueDouble();
                        double valueDoubleW = rulerWeight.getValueDouble();
                        String bmi = tvBmi.getText().toString().trim();
                        BasicInfoDto basicInfoDto = new BasicInfoDto();
                        basicInfoDto.setBmi(bmi.replaceAll("kg/m²",""));
                        basicInfoDto.setHeight(valueDoubleH+"");
                        basicInfoDto.setWeight(valueDoubleW+"");
                        // The DTO carries the same three strings as the local path and is sent
                        // together with mId.
                        jsonBean.saveInHospital44(getApplicationContext(), mId, basicInfoDto);
                    }
                }).start();
                break;
                default:

        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        /**
         * 友盟总时长数据统计
         */
        MobclickAgent.onResume(this);
        // Session timing starts here and ends in onPause under the same page name, so the two
        // calls must stay paired.
        MobclickAgent.onPageStart("CommonActivity");
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("CommonActivity");
    }
}
