/*
 * Lets the user record the outcome of an adverse drug reaction and save it. The user picks one of
 * six radio options; the sixth reveals death-date and death-cause fields, filled through a date
 * picker and typed or dictated text. onCreate reads an Adverse record and a reaction id from the
 * Intent, and doBusiness sets up the screen and restores any earlier answer. On save the record is
 * filled from the widgets. With no reaction id it is posted on EventBus at once; otherwise it is
 * uploaded on a background thread and posted only after the server reports success.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.Adverse;
import com.elvano.healthyarchives.com.jklc.entity.CommonNetEntity;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.CustomDatePicker;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.elvano.healthyarchives.com.jklc.utils.XunFeiUtils;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 不良反应结果
 */

public class DrugUntowardResultActivity extends BaseActivity {

    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.aa)
    View placeholderView;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.rv_die)
    RelativeLayout rvDie;
    @BindView(R.id.rb_1)
    RadioButton rb1;
    @BindView(R.id.rb_2)
    RadioButton rb2;
    @BindView(R.id.rb_3)
    RadioButton rb3;
    @BindView(R.id.rb_4)
    RadioButton rb4;
    @BindView(R.id.rb_5)
    RadioButton rb5;
    @BindView(R.id.rb_6)
    RadioButton rb6;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.et_monitor_other)
    EditText etMonitorOther;
    @BindView(R.id.rv_died_time)
    RelativeLayout rvDiedTime;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.rv_loading)
    RelativeLayout rvLoading;
    @BindView(R.id.iv_voice)
    ImageView ivVoice;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.rv_voice_result)
    RelativeLayout rvVoiceResult;
    @BindView(R.id.ns)
    NestedScrollView ns;
    //Bundled
    private Adverse mChangeInfos;
    /**
     * Current time from CommonUtils, read once in doBusiness; it sets the picker's lower bound
     * when no birthday is stored and is the time the picker opens on.
     */
    private String mCurrentTime;
    private CustomDatePicker customDatePicker;
    /**
     * Stays -1 when the Intent carries no "reaction_id"; that value makes save skip the upload and
     * only post the record.
     */
    private int mId=-1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra may be missing and leave this null; save then builds a new Adverse, and
        // doBusiness skips restoring the radio buttons.
        mChangeInfos = getIntent().getParcelableExtra("druguseinformation");
        mId=getIntent().getIntExtra("reaction_id",-1);
        // The content view must exist before ButterKnife.bind, and binding must happen before
        // doBusiness, which writes to the bound views.
        setContentView(R.layout.activity_drug_untoward_result);
        //ButterKnife注入
        ButterKnife.bind(this);
        //主要业务
        doBusiness(getApplicationContext());

    }

    /**
     * 初始化传递进来的参数
     *
     * @param parms Bundle
     */
    @Override
    public void initParms(Bundle parms) {

    }

    /**
     * 绑定布局资源文件
     *
     * @return id
     */
    @Override
    public int bindLayout() {
        return 0;
    }

    /**
     * 初始化控件
     *
     * @param view 控件view
     */
    @Override
    public void initView(View view) {

    }

    /**
     * 业务操作
     *
     * @param mContext 上下文
     */
    @Override
    public void doBusiness(Context mContext) {
        titleText.setText("不良反应结果");
        titleEntry.setText("保存");
        titleEntry.setVisibility(View.VISIBLE);
        //生日
        mCurrentTime = CommonUtils.getCurrentTime();
        // Picker lower bound: the stored birthday at midnight, or, when none is saved, the current
        // time with its first four characters (the year) lowered by 120.
        String birhtday = PreferenceUtils.getString(this, "birthday", null);
        String startYear;
        if (TextUtils.isEmpty(birhtday)) {
            String currentYear = mCurrentTime.substring(0, 4);
            String s = "" + (Integer.parseInt(currentYear) - 120);
            startYear = mCurrentTime.replace(currentYear, s) + "00:00";
        } else {
            startYear = birhtday + " 00:00";
        }
        // Upper bound is the present minute in the same "yyyy-MM-dd HH:mm" shape as the lower
        // bound, so no later death date can be picked.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String now = sdf.format(new Date());
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                // The picker returns date and time split by a space; only the date part is kept,
                // and the time columns are hidden below.
                String date = time.split(" ")[0];
                if (TextUtils.isEmpty(date)) return;
                tvTime.setText(date);
            }
        }, startYear, now);
        customDatePicker.showSpecificTime(false);
        customDatePicker.setIsLoop(true);

        // Set before the saved answer is restored, so restoring option 6 fires this listener and
        // shows the death fields without extra code.
        rb6.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    rvDie.setVisibility(View.VISIBLE);
                }else{
                    rvDie.setVisibility(View.GONE);
                }
            }
        });
        // Restores a saved result code from 1 to 6 onto its radio button; any other value leaves
        // every button unchecked.
        if(mChangeInfos!=null){
        int drugReactionResult = mChangeInfos.getDrugReactionResult();
        switch(drugReactionResult){
            case 1:
                rb1.setChecked(true);
                break;
            case 2:
                rb2.setChecked(true);
                break;
            case 3:
                rb3.setChecked(true);
                break;
            case 4:
                rb4.setChecked(true);
                break;
            case 5:
                rb5.setChecked(true);
                break;
            case 6:
                rb6.setChecked(true);
                // Death date and cause are restored only for result 6, and only when non-empty, so
                // blank values never overwrite the layout's defaults.
                String deathDate = mChangeInfos.getDeathDate();
                String directDeathCause = mChangeInfos.getDirectDeathCause();
                if(!TextUtils.isEmpty(deathDate)) tvTime.setText(deathDate);
                if(!TextUtils.isEmpty(directDeathCause)){
                    etMonitorOther.setText(directDeathCause);
                    // Moves the cursor to the end of the restored cause so further typing or
                    // dictation appends to it.
                    etMonitorOther.setSelection(directDeathCause.length());
                }
                break;
            default:
                break;
        }
        }
    }


    @OnClick({R.id.title_img_back, R.id.title_entry,
            R.id.rv_died_time,R.id.rv_voice_result})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.rv_voice_result:
                String datas = etMonitorOther.getText().toString();
                // The cause is capped at 50 characters: at 50 or more, dictation does not start
                // and a limit toast is shown.
                if(!TextUtils.isEmpty(datas)&&datas.length()>=50){
                    ToastUtil.showToast("输入已达上限");
                }else{
                    // From Android 6.0 recording needs a runtime grant; on older versions the
                    // manifest grant is enough and dictation starts directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        int checkCallPhonePermission = ContextCompat.checkSelfPermission(DrugUntowardResultActivity.this, Manifest.permission.RECORD_AUDIO);
                        if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                            // Request code 222 is matched in onRequestPermissionsResult. The
                            // return stops dictation here; it starts there once the grant arrives.
                            ActivityCompat.requestPermissions(DrugUntowardResultActivity.this, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 222);
                            return;
                        }
                        XunFeiUtils.startHearing(DrugUntowardResultActivity.this,etMonitorOther, true);
                    }else{
                        XunFeiUtils.startHearing(DrugUntowardResultActivity.this,etMonitorOther, true);
                    }
                }
                break;
            case R.id.title_img_back:
                finish();
                break;
            case R.id.title_entry:
                // Saving onto the passed-in record keeps its other fields and changes only the
                // ones set below.
                if(mChangeInfos==null){
                    mChangeInfos=new Adverse();
                }
                // The first checked button wins; with none checked the result code stays as it
                // was.
                if(rb1.isChecked()){
                    mChangeInfos.setDrugReactionResult(1);
                } else if (rb2.isChecked()) {
                    mChangeInfos.setDrugReactionResult(2);
                }else if (rb3.isChecked()) {
                    mChangeInfos.setDrugReactionResult(3);
                }else if (rb4.isChecked()) {
                    mChangeInfos.setDrugReactionResult(4);
                }else if (rb5.isChecked()) {
                    mChangeInfos.setDrugReactionResult(5);
                }else if (rb6.isChecked()) {
                    mChangeInfos.setDrugReactionResult(6);
                     String date= tvTime.getText().toString().trim();
                     String reason= etMonitorOther.getText().toString().trim();
                    // Blank date or cause inputs are skipped, so they never clear values the
                    // record already held.
                    if(!TextUtils.isEmpty(date)){
                        mChangeInfos.setDeathDate(date);
                    }
                    if(!TextUtils.isEmpty(reason)){
                    mChangeInfos.setDirectDeathCause(reason);
                    }
                }
                // With no reaction id the record is only handed back through EventBus and the
                // screen closes, with no network call.
                if(mId==-1){
                    EventBus.getDefault().post(mChangeInfos);
                    finish();
                    return ;
                }
                // Uploads set type 9 on the record and show a spinning loader until a callback
                // hides it.
                mChangeInfos.setType(9);
                rvLoading.setVisibility(View.VISIBLE);
                CommonUtils.setRotateAnimation(ivLoading);
                final JsonBean jsonBean = new JsonBean();
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(String response) {
                        // Any reply that parses to errorCode 0 is treated as success; any other
                        // code shows the same failure toast as a network error.
                        CommonNetEntity getAllUserDiseaseEntity = GsonUtil.parseJsonToBean(response, CommonNetEntity.class);
                        int returnType = getAllUserDiseaseEntity.getErrorCode();
                        if (returnType == 0) {
                            // The callbacks can run off the main thread, since the upload is
                            // started on a worker thread, so view changes are posted to the UI
                            // thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ivLoading.clearAnimation();
                                    rvLoading.setVisibility(View.GONE);
                                    titleEntry.setClickable(true);
                                    // Success posts the same Adverse object as the local-only
                                    // path, so subscribers get one event type whether or not an
                                    // upload happened.
                                    EventBus.getDefault().post(mChangeInfos);
                                finish();
                                }
                            });

                        } else {
                            // On failure the screen stays open with the user's answers intact, so
                            // saving can be tried again.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ivLoading.clearAnimation();
                                    rvLoading.setVisibility(View.GONE);
                                    titleEntry.setClickable(true);
                                    ToastUtil.showToast("保存疾病信息失败");
                                }
                            });

                        }
                    }

                    @Override
                    public void isFailure(String error) {
                        // Network failures end the same way as a nonzero errorCode: the loader is
                        // hidden and a failure toast appears.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ivLoading.clearAnimation();
                                rvLoading.setVisibility(View.GONE);
                                titleEntry.setClickable(true);
                                ToastUtil.showToast("保存疾病信息失败");
                            }
                        });
                    }
                });
                //上传数据
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // addAdverse does the network call and reports back through the listener
                        // above; running it here keeps the main thread free.
                        jsonBean.addAdverse(getApplicationContext(),mChangeInfos,2);
                    }
                }).start();
                break;
            case R.id.rv_died_time:
                // The picker always opens on the current time, not on a date already shown in
                // tvTime.
                customDatePicker.show(mCurrentTime);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {
            case 222:    //录音及存储权限
                // Only the first result is checked; it belongs to RECORD_AUDIO, the first
                // permission in the request, so storage refusals do not block dictation.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.showToast("媒体权限ok");
                    XunFeiUtils.startHearing(DrugUntowardResultActivity.this,etMonitorOther, true);
                } else {
                    Toast.makeText(DrugUntowardResultActivity.this, "很遗憾你把媒体权限禁用了。请务必开启媒体权限享受我们提供的服务吧。", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                // Other request codes go to the base class unchanged.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Umeng page tracking under a fixed page name; onPageStart here must pair with onPageEnd
        // in onPause.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("DrugUntowardResultActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the page session begun in onResume, using the same name so the visit time is
        // recorded.
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("DrugUntowardResultActivity");
    }
}
