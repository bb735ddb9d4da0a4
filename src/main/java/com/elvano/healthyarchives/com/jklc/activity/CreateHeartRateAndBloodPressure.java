/*
 * Collects a list of blood-pressure and heart-rate readings for one record and hands that list
 * back to the screen that opened it. The starting list comes in as an Intent extra. Each new
 * reading is built from three ruler values plus arm, posture and device choices, and the list is
 * shown in a RecyclerView where a tap opens an edit screen and a long press deletes. Choices and
 * edited readings arrive through EventBus onEvent handlers, so the activity registers in onCreate
 * and unregisters in onDestroy. Saving posts the list as a BloodPressureEntity, either at once or,
 * when a record id was passed, only after a background request returns error code 0.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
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
import com.elvano.healthyarchives.com.jklc.adapter.ListRecyclerAdapterBloodPressureNew;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.dialog.ChooseAllergyType;
import com.elvano.healthyarchives.com.jklc.dialog.ChooseTimeHour;
import com.elvano.healthyarchives.com.jklc.entity.Bloodpressure;
import com.elvano.healthyarchives.com.jklc.entity.CommonNetEntity;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodChooseDate;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodPressureEntity;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.CustomDatePicker;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.elvano.healthyarchives.com.jklc.view.MyRulerView2;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class CreateHeartRateAndBloodPressure extends BaseActivity {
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
    /**
     * Date-and-time picker, shown only when mStringType is "is_in_hospital"; every other type
     * picks its time through a ChooseTimeHour dialog instead.
     */
    private CustomDatePicker customDatePicker1;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_name_date)
    TextView tvNameDate;
    @BindView(R.id.rv_date)
    RelativeLayout rvDate;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.rv_1)
    RelativeLayout rv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.rv_2)
    RelativeLayout rv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.iv_3)
    ImageView iv3;
    @BindView(R.id.rv_3)
    RelativeLayout rv3;
    @BindView(R.id.iv_4)
    ImageView iv4;
    /**
     * Stays true until the user picks a time, moves a ruler or makes any choice; backTips only
     * asks for confirmation once it is false, and nothing sets it back to true.
     */
    private boolean mCanBack = true;

    @BindView(R.id.tv_bmi)
    TextView tvBmi;
    @BindView(R.id.tv_name_bmi)
    TextView tvNameBmi;
    @BindView(R.id.rv_bmi)
    RelativeLayout rvBmi;
    @BindView(R.id.rv_add)
    RelativeLayout rvAdd;
    @BindView(R.id.rc_data)
    RecyclerView rcData;
    @BindView(R.id.ruler_view1)
    MyRulerView2 rulerView1;
    @BindView(R.id.ruler_view2)
    MyRulerView2 rulerView2;
    @BindView(R.id.ruler_view3)
    MyRulerView2 rulerView3;
    /**
     * Earliest selectable day for the date picker, also forwarded to the edit screen; it is read
     * from the Intent and never changed here.
     */
    private String mCreateDate = "";
    /**
     * Only used to seed mDatas in onCreate; later edits go to mDatas, not to this list.
     */
    private ArrayList<Bloodpressure> mChangePressureLists;
    /**
     * Record type from the Intent; it picks the date format of saved readings, the adapter's
     * display mode and which JsonBean save method runs.
     */
    private String mStringType;
    /**
     * -1 means no arm chosen yet; onEvent stores the option code from the choice dialog, and
     * setPose shows a label only for codes 1 and 2. mTonometer and mSitLie below follow the same
     * rule.
     */
    private int mPose=-1;
    private int mTonometer=-1;
    private int mSitLie=-1;
    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.ll_common)
    LinearLayout llCommon;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    /**
     * The list that is shown, edited and finally posted back; the adapter is built over this same
     * instance, so changes show up after notifyDataSetChanged.
     */
    private ArrayList<Bloodpressure> mDatas = new ArrayList<>();
    /**
     * Index of the last tapped row, used by onEvent(Bloodpressure) to know which entry an edited
     * reading replaces; -1 means no row was tapped yet.
     */
    private int mChangePosition=-1;
    /**
     * Holds the reading built from the form when saving. It is created once and then reused, so a
     * second save tap after a failed request rewrites the same object instead of adding a new one.
     */
    private Bloodpressure mChangeInfosPressure;
    private ListRecyclerAdapterBloodPressureNew mAdapter;
    @BindView(R.id.ruler_height)
    MyRulerView2 rulerHeight;
    @BindView(R.id.ruler_weight)
    MyRulerView2 rulerWeight;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    /**
     * Server record id; -1 means the list is only handed back through EventBus, while any other
     * value makes save send it to the server first.
     */
    private int mMtId=-1;
    @BindView(R.id.tv_name3)
    TextView tvName3;
    @BindView(R.id.rv_loading)
    RelativeLayout rvLoading;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras are read before setContentView, but the views can only be used after
        // ButterKnife.bind, which needs the layout to be set first.
        mStringType = getIntent().getStringExtra("is_self_medical");
        mCreateDate = getIntent().getStringExtra("is_from_drug_check_date");
        mMtId = getIntent().getIntExtra("self_diagnose_mt_id", -1);
        setContentView(R.layout.activity_create_heart_rate_and_blood_pressure);
        mChangePressureLists = getIntent().getParcelableArrayListExtra("self_monitor_pressure");
        ButterKnife.bind(this);
        // The incoming list is copied into mDatas rather than used directly, so a null or empty
        // extra leaves an empty list.
        if (mChangePressureLists!=null&&mChangePressureLists.size()>0){
            mDatas.addAll(mChangePressureLists);
        }
        // doBusiness uses the bound views, so it must run after ButterKnife.bind; registering with
        // EventBus afterwards lets the dialogs and the edit screen deliver results to the onEvent
        // handlers.
        doBusiness(getApplicationContext());
        EventBus.getDefault().register(this);//订阅事件，用于收集返回参数

    }

    /**
     * Style code marking a BloodChooseDate event as the time result from ChooseTimeHour; onEvent
     * compares against it to tell a time result from an option choice.
     */
    private int mType=113;//时间选择回调的类型
    @Override
    public void doBusiness(Context mContext) {
        titleText.setText("血压、心率");
        titleEntry.setVisibility(View.VISIBLE);
        titleEntry.setText("保存");
        // The picker only allows times from midnight of mCreateDate up to the current minute, both
        // formatted as "yyyy-MM-dd HH:mm" as the picker needs.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String now = sdf.format(new Date());
        customDatePicker1 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                mCanBack=false;
                tvDate.setText(time);
            }
        }, mCreateDate+" 00:00", now); // 初始化日期格式请用：yyyy-MM-dd HH:mm，否则不能正常运行
        customDatePicker1.setIsLoop(true);// 允许循环滚动
        customDatePicker1.showSpecificTime(true); // 显示时和分
        // The third argument of each ruler (120, 80, 65) matches the value the form is reset to
        // after each add in onViewClicked.
        rulerView1.setDeviderType(50, 200, 120, 1, "mmHg", "收缩压（高压）");
        rulerView1.setPaintColor(getResources().getColor(R.color.view_create_pressure1));
        rulerView2.setDeviderType(50, 200, 80, 1, "mmHg", "舒张压（低压）");
        rulerView2.setPaintColor(getResources().getColor(R.color.view_create_pressure2));
        rulerView3.setDeviderType(0, 200, 65, 1, "次/分", "心率");
        rulerView3.setPaintColor(getResources().getColor(R.color.view_create_pressure3));
        // Each ruler reports whether its value moved; a moved ruler marks the form as unsaved, and
        // a ruler back at its start value does not clear that mark.
        rulerView1.addHasResultChangedListener(new MyRulerView2.HasResultChangedListener() {
            @Override
            public void onResultChanged(boolean hasChanged) {
                if (hasChanged) mCanBack = false;
            }
        });
        rulerView2.addHasResultChangedListener(new MyRulerView2.HasResultChangedListener() {
            @Override
            public void onResultChanged(boolean hasChanged) {
                if (hasChanged) mCanBack = false;
            }
        });
        rulerView3.addHasResultChangedListener(new MyRulerView2.HasResultChangedListener() {
            @Override
            public void onResultChanged(boolean hasChanged) {
                if (hasChanged) mCanBack = false;
            }
        });
        // Captured once here and passed to the date picker each time it opens.
        mCurrentTime = CommonUtils.getCurrentTimes();
        // A list passed in through the Intent is shown at once; with no incoming readings the
        // RecyclerView stays without an adapter until the first add.
        if (mDatas.size()>0){
            setAdapter();
        }
    }

    /**
     * Single click handler for the form rows, the add button, the back arrow and the title-bar
     * save button, dispatched by view id.
     */
    @OnClick({R.id.rv_add, R.id.rv_date, R.id.rv_1, R.id.rv_2, R.id.rv_3, R.id.title_img_back,R.id.title_entry})
    public void onViewClicked(View view) {
        ChooseAllergyType chooseAllergyType;
        switch (view.getId()) {
            case R.id.rv_add:
                // Adding is refused once mDatas already holds seven readings, whether they came
                // from the Intent or were added here.
                if (mDatas.size() >= 7) {
                    ToastUtil.showToast("血压最多8条");
                    return;
                }
                String date = tvDate.getText().toString().trim();
                // "请选择" is treated like an empty date, so a row still showing that text cannot be
                // added.
                if (TextUtils.isEmpty(date)||TextUtils.equals("请选择",date)){
                    ToastUtil.showToast("请填写日期");
                    return;
                }
                // Checks run in the order arm, posture, device, and only the first missing choice
                // is reported. Each check also hides the loading overlay and re-enables the save
                // button, so an earlier save that is still showing its spinner becomes usable
                // again.
                if (mPose==-1){
                    ToastUtil.showToast("请选择测量位置");
                    titleEntry.setClickable(true);
                    ivLoading.clearAnimation();
                    rvLoading.setVisibility(View.GONE);
                    return;
                }
                if (mSitLie==-1){
                    ToastUtil.showToast("请选择测量体位");
                    titleEntry.setClickable(true);
                    ivLoading.clearAnimation();
                    rvLoading.setVisibility(View.GONE);
                    return;
                }
                if (mTonometer==-1){
                    ToastUtil.showToast("请选择血压计类型");
                    titleEntry.setClickable(true);
                    ivLoading.clearAnimation();
                    rvLoading.setVisibility(View.GONE);
                    return;
                }
                // Choice codes and ruler readings are stored as strings, e.g. systolic 120 becomes
                // "120".
                Bloodpressure bloodpressure =new Bloodpressure();
                bloodpressure.setPose(""+mPose);
                bloodpressure.setTonometer_type(""+mTonometer);
                bloodpressure.setSit_lie(""+mSitLie);
                int value1 = rulerView1.getValueInt();
                bloodpressure.setSystolic_pressure(value1 + "");
                int value2 = rulerView2.getValueInt();
                int value3 = rulerView3.getValueInt();
                bloodpressure.setDiastolic_pressure(value2+"");
                bloodpressure.setHeart_rate(value3+"");
                // For in-hospital records a picked value such as "yyyy-MM-dd HH:mm" is split on
                // the space: the "HH:mm" part becomes both check times and the day part becomes
                // the create date. Other types keep the whole text as the check time.
                if (TextUtils.equals(mStringType,"is_in_hospital")){
                    bloodpressure.setCheck_time_hr(date.split(" ")[1]);
                    bloodpressure.setCheck_time_bp(date.split(" ")[1]);
                    bloodpressure.setCreate_date(date.split(" ")[0]);
                }else {
                    bloodpressure.setCheck_time_hr(date);
                    bloodpressure.setCheck_time_bp(date);
                }
                // After the reading is appended, the date, the three choices and the rulers are
                // cleared to their start values so the next reading starts from a blank form;
                // mCanBack is left as it is.
                mDatas.add(bloodpressure);
                tvDate.setText("");
                tv1.setText("");
                tv2.setText("");
                tv3.setText("");
                mPose=-1;
                mTonometer=-1;
                mSitLie=-1;
                rulerView1.setCurrentValue("120");
                rulerView2.setCurrentValue("80");
                rulerView3.setCurrentValue("65");
                if (mDatas.size()>0){
                    setAdapter();
                }
                // Scrolls the page up by 500 pixels so the updated list near the top comes back
                // into view.
                scrollView.scrollBy(0,-500);
                break;
            case R.id.rv_date:
                // Only in-hospital records need a full date, so they get the date picker; other
                // types get the ChooseTimeHour dialog, whose result arrives through onEvent with
                // style mType.
                if (TextUtils.equals(mStringType,"is_in_hospital")){
                    customDatePicker1.show(mCurrentTime);
                }else {
                    ChooseTimeHour chooseTimeHour = new ChooseTimeHour(this);
                    chooseTimeHour.setType(mType);
                    chooseTimeHour.show();
                }
                break;
            case R.id.rv_1:
                // The three rows open the same dialog class with a different constant;
                // onEvent(BloodChooseDate) recognizes the result by that same constant in the
                // event's time field.
                chooseAllergyType=new ChooseAllergyType(this);
                chooseAllergyType.setStyle(OtherConstants.MONITOR_POSE_NEW,false);
                chooseAllergyType.show();
                break;
            case R.id.rv_2:
                chooseAllergyType=new ChooseAllergyType(this);
                chooseAllergyType.setStyle(OtherConstants.MONITOR_SIT_LIE_NEW,false);
                chooseAllergyType.show();
                break;
            case R.id.rv_3:
                chooseAllergyType=new ChooseAllergyType(this);
                chooseAllergyType.setStyle(OtherConstants.MONITOR_TONOMETER_TYPE_NEW,false);
                chooseAllergyType.show();
                break;
            case R.id.title_img_back:
                backTips();
                break;
            case R.id.title_entry:
                // Save: if any part of the form is filled, that pending reading is validated and
                // added to the list before the whole list is saved. An empty form saves the list
                // as it is.
                String date3 = tvDate.getText().toString().trim();
                // The form counts as filled when the date text is non-empty or any choice is set,
                // so a form with only one choice still requires a date here.
                if (!TextUtils.isEmpty(date3)||(mPose!=-1||mSitLie!=-1||mTonometer!=-1)){
                    if (TextUtils.isEmpty(date3)||TextUtils.equals("请选择",date3)){
                        ToastUtil.showToast("请选择日期");
                        return;
                    }
                    // The pending form is written into mChangeInfosPressure and then appended to
                    // mDatas unless it is already there.
                    if (mChangeInfosPressure==null){
                        mChangeInfosPressure=new Bloodpressure();
                    }
                    if (mPose==-1){
                        ToastUtil.showToast("请选择测量位置");
                        titleEntry.setClickable(true);
                        ivLoading.clearAnimation();
                        rvLoading.setVisibility(View.GONE);
                        return;
                    }
                    if (mSitLie==-1){
                        ToastUtil.showToast("请选择测量体位");
                        titleEntry.setClickable(true);
                        ivLoading.clearAnimation();
                        rvLoading.setVisibility(View.GONE);
                        return;
                    }
                    if (mTonometer==-1){
                        ToastUtil.showToast("请选择血压计类型");
                        titleEntry.setClickable(true);
                        ivLoading.clearAnimation();
                        rvLoading.setVisibility(View.GONE);
                        return;
                    }
                    mChangeInfosPressure.setPose(""+mPose);
                    mChangeInfosPressure.setTonometer_type(""+mTonometer);
                    mChangeInfosPressure.setSit_lie(""+mSitLie);
                    int value4 = rulerView1.getValueInt();
                    mChangeInfosPressure.setSystolic_pressure(value4 + "");
                    int value5 = rulerView2.getValueInt();
                    int value6 = rulerView3.getValueInt();
                    mChangeInfosPressure.setDiastolic_pressure(value5+"");
                    mChangeInfosPressure.setHeart_rate(value6+"");
                    if (TextUtils.equals(mStringType,"is_in_hospital")){
                        mChangeInfosPressure.setCheck_time_hr(date3.split(" ")[1]);
                        mChangeInfosPressure.setCheck_time_bp(date3.split(" ")[1]);
                        mChangeInfosPressure.setCreate_date(date3.split(" ")[0]);
                    }else {
                        mChangeInfosPressure.setCheck_time_hr(date3);
                        mChangeInfosPressure.setCheck_time_bp(date3);
                    }
                    // containsSame compares by reference, so only the exact mChangeInfosPressure
                    // object from an earlier tap is skipped; a different reading with equal values
                    // is still appended.
                    if (!containsSame(mChangeInfosPressure)) {
                        mDatas.add(mChangeInfosPressure);
                    }
                }
                // With a record id the list goes to the server first, and the caller gets it only
                // after error code 0.
                if (mMtId != -1) {
                    final JsonBean jsonBean=new JsonBean();
                    // Both callbacks switch to the UI thread with runOnUiThread before touching
                    // views, because they may be called from the worker thread started below.
                    jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                        @Override
                        public void isSuccess(String response) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ivLoading.clearAnimation();
                                    rvLoading.setVisibility(View.GONE);
                                    titleEntry.setClickable(true);
                                }
                            });
                            // If the response does not parse into a CommonNetEntity, only the
                            // overlay is hidden and the button re-enabled; no toast is shown and
                            // the screen stays open.
                            CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(response, CommonNetEntity.class);
                            if (commonNetEntity!=null){
                                int errorCode = commonNetEntity.getErrorCode();
                                if (errorCode==0){
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            BloodPressureEntity bloodPressureEntity = new BloodPressureEntity();
                                            bloodPressureEntity.setDatas(mDatas);
                                            EventBus.getDefault().post(bloodPressureEntity);
                                            finish();
                                        }
                                    });
                                }else {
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
                        }

                        @Override
                        public void isFailure(String error) {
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
                    // The spinner is shown and the save button disabled before the request starts,
                    // so repeated taps cannot start a second request while one is running.
                    rvLoading.setVisibility(View.VISIBLE);
                    CommonUtils.setRotateAnimation(ivLoading);
                    titleEntry.setClickable(false);
                    // The save method is picked by mStringType; each type sends mDatas and mMtId
                    // to its own JsonBean method, off the UI thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            if (TextUtils.equals("is_self_medical",mStringType)){
                                jsonBean.saveSelfDiagnose4(getApplicationContext(),mMtId,mDatas);
                            }else if (TextUtils.equals("is_community_clinic",mStringType)){
                                jsonBean.saveCommunity5(getApplicationContext(),mMtId,mDatas);
                            }else if (TextUtils.equals("is_other_clinic",mStringType)){
                                jsonBean.saveOtherClinic5(getApplicationContext(),mMtId,mDatas);
                            }else if (TextUtils.equals("is_hospital_clinic",mStringType)){
                                jsonBean.saveHospitalClinic6(getApplicationContext(),mMtId,mDatas);
                            }else if (TextUtils.equals("is_in_hospital",mStringType)){
                                jsonBean.saveInHospital12(getApplicationContext(),mMtId,mDatas);
                            }
                        }
                    }).start();
                }else {
                    // Without a record id the list is posted to EventBus and the screen closes at
                    // once, without a server call.
                    BloodPressureEntity bloodPressureEntity = new BloodPressureEntity();
                    bloodPressureEntity.setDatas(mDatas);
                    EventBus.getDefault().post(bloodPressureEntity);
                    finish();
                }
                break;

        }
    }

    /**
     * Identity check only: returns true when this exact object is already in mDatas, regardless of
     * the field values.
     */
    private boolean containsSame(Bloodpressure item) {
        for (Bloodpressure b : mDatas) {
            if (b == item) {
                return true;
            }
        }
        return false;
    }

    /**
     * On the first call it builds the adapter and wires the row clicks; every later call only
     * refreshes it, because the adapter already shares mDatas.
     */
    private void setAdapter() {
        if (mAdapter==null){
            mAdapter = new ListRecyclerAdapterBloodPressureNew(mDatas,getResources(),getApplicationContext() );
            // Vertical scrolling is turned off so the list lays out fully and scrolls together
            // with the enclosing NestedScrollView instead of on its own.
            LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            rcData.setLayoutManager(linearLayoutManager1);
            rcData.setAdapter(mAdapter);
            // Tells the adapter whether rows hold in-hospital readings, which store the day and
            // the time separately.
            if (TextUtils.equals("is_in_hospital",mStringType)){
                mAdapter.isInhospital(true);
            }else {
                mAdapter.isInhospital(false);
            }
            mAdapter.addOnRecyclerItemClickListener(new ListRecyclerAdapterBloodPressureNew.OnRecyclerItemClickListener() {
                @Override
                public void onClicked(Object object, int position) {
                    // The tapped index is saved so the edited reading can replace this row when it
                    // comes back through onEvent(Bloodpressure); the position is also stored on
                    // the object sent to the edit screen.
                    mChangePosition=position;
                    Bloodpressure bloodpressure= (Bloodpressure) object;
                    bloodpressure.setOriginalListPosition(position);
                    Intent intent = new Intent(CreateHeartRateAndBloodPressure.this, ChangeBloodPressureActivity.class);
                    intent.putExtra("is_from_drug_check_date",mCreateDate);
                    intent.putExtra("monitor_type",bloodpressure);
                    intent.putExtra("is_self_medical",mStringType);
                    startActivity(intent);
                }

                @Override
                public void onLongClicked(Object object, final int position) {
                    AlertDialog.Builder dialog = new  AlertDialog.Builder(CreateHeartRateAndBloodPressure.this);
                    dialog.setMessage("确定删除吗？");
                    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Removes by the position captured at the long press and refreshes the
                            // whole list; mChangePosition is not adjusted.
                            mDatas.remove(position);
                            mAdapter.notifyDataSetChanged();
                        }
                    });
                    dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    dialog.show();
                }
            });
        }else {
            mAdapter.notifyDataSetChanged();
        }
    }
    /** 修改后的血压数据回调 */
    public void onEvent(Bloodpressure bloodpressure) {
        // A Bloodpressure event is ignored until some row has been tapped; otherwise it replaces
        // the entry at the last tapped index.
        if (mChangePosition==-1){
            return;
        }
        mDatas.set(mChangePosition,bloodpressure);
        setAdapter();
    }
    private String mCurrentTime;
    /**
     * 时间及选项回调
     * @param bloodChooseDate
     */
    public void onEvent(BloodChooseDate bloodChooseDate) {
        // Any time or option event counts as an unsaved change. Style mType carries the picked
        // time as text; any other style, except TIME_CHOOSE_HOUR_MINUTE, is an option code, and
        // its time field names the dialog it came from.
        mCanBack=false;
        if (bloodChooseDate.getStyle()==mType){
            String time = bloodChooseDate.getTime();
            tvDate.setText(time);
        }else if (bloodChooseDate!=null&&bloodChooseDate.getStyle()!=mType&&bloodChooseDate.getStyle()!=OtherConstants.TIME_CHOOSE_HOUR_MINUTE){
            int style = bloodChooseDate.getStyle();
            String timeStrng=bloodChooseDate.getTime();
            // For option events the time field must hold a number, as it is parsed with
            // Integer.parseInt and compared against the three dialog constants.
            int time=Integer.parseInt(timeStrng);
            if (time==OtherConstants.MONITOR_POSE_NEW){
                mPose=style;
                setPose();
            }else if (time==OtherConstants.MONITOR_TONOMETER_TYPE_NEW){
                mTonometer=style;
                setTonometer();
            }else if (time==OtherConstants.MONITOR_SIT_LIE_NEW){
                mSitLie=style;
                setSitLie();
            }
        }
    }

    /**
     * Maps posture code 1 to sitting and 2 to lying; any other code leaves the current label
     * unchanged. setTonometer and setPose below work the same way.
     */
    private void setSitLie() {
        if (mSitLie==1){
            tv2.setText("坐位");
        }else if (mSitLie==2){
            tv2.setText("躺位");
        }
    }

    private void setTonometer() {
        if (mTonometer==1){
            tv3.setText("电子血压计");
        }else if (mTonometer==2){
            tv3.setText("水银血压计");
        }
    }

    private void setPose() {
        if (mPose==1){
            tv1.setText("左臂");
        }else if (mPose==2){
            tv1.setText("右臂");
        }
    }
    /**
     * Closes at once when nothing changed; otherwise asks first, and "取消" keeps the user on the
     * screen with the form intact.
     */
    private void backTips() {
        if (!mCanBack){
            AlertDialog.Builder dialog = new  AlertDialog.Builder(this);
            dialog.setMessage("您还未保存，返回会导致录入信息丢失，确认返回吗？");
            dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            dialog.show();
        }else {
            finish();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the subscriber added in onCreate so no further events reach this activity
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // 友盟统计
        MobclickAgent.onResume(this);
        // MobclickAgent records this screen as a page; the onPageStart here and the onPageEnd in
        // onPause must stay paired.
        MobclickAgent.onPageStart("CreateHeartRateAndBloodPressure");
    }
    @Override
    protected void onPause() {
        super.onPause();
        // 友盟统计
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("CreateHeartRateAndBloodPressure");
    }
    @Override
    public void onBackPressed() {
        // The system back button goes through the same unsaved-changes check as the title-bar back
        // arrow.
        backTips();
    }
}
