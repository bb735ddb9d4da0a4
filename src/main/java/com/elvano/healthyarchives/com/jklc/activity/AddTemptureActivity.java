/*
 * Lets the user build a list of temperature readings, each a time plus a value from the ruler
 * view, then hands the list back or saves it to the server. onCreate reads the record id, the
 * visit-type string, the base date and any existing readings from the intent, copies the readings
 * into mDatas and calls doBusiness to set up the title, the date picker and the ruler. Add and
 * save turn the chosen time and ruler value into a Temperature appended to mDatas, and
 * setTemperatureAdapter builds or refreshes the list. Editing happens on another screen, and its
 * result comes back as an EventBus event. mCanBack records unsaved changes, and backTips uses it
 * to ask before leaving.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.adapter.ListRecyclerAdapterSelfDiagnose;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.dialog.ChooseTimeHour;
import com.elvano.healthyarchives.com.jklc.entity.CommonNetEntity;
import com.elvano.healthyarchives.com.jklc.entity.Temperature;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodChooseDate;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.TemperatureEntity;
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

/**
 * 添加体温
 */
public class AddTemptureActivity extends BaseActivity {
    @BindView(R.id.title_img_back)
    ImageView titleImgBack;          //返回
    @BindView(R.id.title_text)
    TextView titleText;             //title文字
    @BindView(R.id.title_entry)
    TextView titleEntry;             //保存
    @BindView(R.id.rv_add)
    RelativeLayout rvAdd;           //添加
    @BindView(R.id.rv_date)
    RelativeLayout rvDate;          //日期选择
    @BindView(R.id.iv1)
    ImageView iv1;                  //箭头
    @BindView(R.id.tv_date)
    TextView tvDate;                    //日期
    @BindView(R.id.tv_name_date)
    TextView tvNameDate;                     //日期名字
    @BindView(R.id.rv_bottom)
    RelativeLayout rvBottom;            //底部视图
    @BindView(R.id.ruler_view1)
    MyRulerView2 rulerView1;             //体温
    @BindView(R.id.rvvvv)
    RelativeLayout rvvvv;            //体温父布局数据
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;            //滚动布局
    @BindView(R.id.rc_data)
    RecyclerView rcData;              //添加的记录
    @BindView(R.id.rv_loading)
    RelativeLayout rvLoading;           //加载页面
    @BindView(R.id.iv_loading)
    ImageView ivLoading;            //加载图标
    /**
     * Record id from the intent. -1 means there is no record, so saving only posts the list over
     * EventBus and does not call the server.
     */
    private int mMtId = -1;
    /**
     * Compared against values such as is_in_hospital to choose the date picker, how the time text
     * is split and which save call runs.
     */
    private String mStringType;     //传递过来的具体哪一种情况
    private ListRecyclerAdapterSelfDiagnose mAdapter;
    /**
     * The adapter holds this same list, so every change here must be followed by
     * setTemperatureAdapter to show it.
     */
    private ArrayList<Temperature> mDatas = new ArrayList<>();       //添加到adapter中
    /**
     * In the in-hospital case, " 00:00" is appended to form the earliest time the picker allows.
     * It is also passed on to the edit screen.
     */
    private String mCreateDate;                                       //日期
    private ArrayList<Temperature> mChangeTemperatureLists;          //编辑的时候数据
    /**
     * Built in doBusiness only for the in-hospital case, and used by the date row only in that
     * same case.
     */
    private CustomDatePicker customDatePicker1;
    /**
     * Starts true and only ever turns false. Picking a date, moving the ruler, an edit result or a
     * date event each clear it, and nothing sets it back.
     */
    private boolean mCanBack = true;        //是否可以返回
    /**
     * Set when a list item is clicked for editing, so the edit result can replace the entry at
     * this index. Stays -1 until the first click.
     */
    private int mChangePosition = -1;         //编辑的位置
    /**
     * Captured once in doBusiness and used as the time the in-hospital picker opens on.
     */
    private String mCurrentTime;
    /**
     * Passed to ChooseTimeHour and matched against the style of BloodChooseDate events, so only
     * date events carrying this tag change the date text.
     */
    private int mType = 6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All four extras are read before the layout is set. A missing list leaves
        // mChangeTemperatureLists null, which the check below allows for.
        mMtId = getIntent().getIntExtra("self_diagnose_mt_id", -1);
        mStringType = getIntent().getStringExtra("is_self_medical");
        mCreateDate = getIntent().getStringExtra("is_from_drug_check_date");
        mChangeTemperatureLists = getIntent().getParcelableArrayListExtra("self_monitor_temperature");
        setContentView(R.layout.activity_add_tempture);
        EventBus.getDefault().register(this);
        // Views must be bound before doBusiness runs, because it writes to the title, the ruler
        // and the list.
        ButterKnife.bind(this);
        // Existing readings are copied into mDatas first so doBusiness can show them at once. A
        // null or empty list leaves the adapter unbuilt until the first add.
        if (mChangeTemperatureLists != null && mChangeTemperatureLists.size() > 0) {
            mDatas.addAll(mChangeTemperatureLists);
        }
        doBusiness(getApplicationContext());
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int bindLayout() {
        // The layout is set directly in onCreate with setContentView, so this returns 0.
        return 0;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void doBusiness(Context mContext) {
        titleText.setText("体温");
        titleEntry.setVisibility(View.VISIBLE);
        titleEntry.setText("保存");
        // Only in-hospital visits get the full date-and-time picker. Other types use
        // ChooseTimeHour when the date row is tapped.
        if (TextUtils.equals(mStringType, "is_in_hospital")) {
            mCurrentTime = CommonUtils.getCurrentTimes();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
            String now = sdf.format(new java.util.Date());
            // The picker range runs from midnight of the base date up to the current minute, both
            // in yyyy-MM-dd HH:mm form. Add and save later split this form on the space.
            customDatePicker1 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
                @Override
                public void handle(String time) { // 回调接口，获得选中的时间
                    mCanBack = false;
                    tvDate.setText(time);
                }
            }, mCreateDate + " 00:00", now);
            customDatePicker1.setIsLoop(false); // 不允许循环滚动
            customDatePicker1.showSpecificTime(true); // 显示时和分
        }
        // Sets the ruler's starting state. The same call after each add or save resets it for the
        // next reading.
        rulerView1.setDeviderType(35,42,36.8,0.1,"℃","体温");
        if (mDatas.size() > 0) {
            setTemperatureAdapter();
        }
        // Ruler changes are combined into mCanBack with AND, so once any change is reported the
        // flag stays false even if a later callback reports none.
        rulerView1.addHasResultChangedListener(new MyRulerView2.HasResultChangedListener() {
            @Override
            public void onResultChanged(boolean hasChanged) {
                mCanBack = mCanBack && !hasChanged;
            }
        });
    }

    /**
     * Builds the list on the first call and afterwards only notifies the adapter, which reads
     * mDatas directly. Adds, deletes and edits all use this one refresh path.
     */
    private void setTemperatureAdapter() {
        if (mAdapter == null) {
            // Vertical scrolling is turned off on the list itself, leaving scrolling to the
            // enclosing NestedScrollView.
            LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getApplicationContext(),
                    LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            rcData.setLayoutManager(linearLayoutManager1);
            mAdapter = new ListRecyclerAdapterSelfDiagnose(mDatas, OtherConstants.SELF_MONITOR_TEMPERATURE, getResources(), getApplicationContext());
            rcData.setAdapter(mAdapter);
            // Tells the adapter whether this is an in-hospital visit, the case in which entries
            // also carry a create date.
            if (TextUtils.equals("is_in_hospital", mStringType)) {
                mAdapter.isInhospital(true);
            } else {
                mAdapter.isInhospital(false);
            }
            mAdapter.addOnRecyclerItemClickListener(new ListRecyclerAdapterSelfDiagnose.OnRecyclerItemClickListener() {
                @Override
                public void onItemClicked(Object object, int position) {
                    Temperature temperature = (Temperature) object;
                    // Remembers the index so the Temperature handled in onEventMainThread can
                    // replace this entry. The reading, monitor_type 111, the base date and the
                    // visit type go to the edit screen.
                    mChangePosition = position;
                    Intent intent = new Intent(AddTemptureActivity.this, CreateTempteratureActivity.class);
                    intent.putExtra("change_monitor_temperature", temperature);
                    intent.putExtra("monitor_type", 111);
                    intent.putExtra("is_from_drug_check_date", mCreateDate);
                    intent.putExtra("is_self_medical", mStringType);
                    startActivity(intent);
                }

                @Override
                public void onItemLongClicked(Object object, int position) {


                    android.support.v7.app.AlertDialog.Builder dialog = new android.support.v7.app.AlertDialog.Builder(AddTemptureActivity.this);
                    dialog.setMessage("确定删除吗？");
                    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Removes by the position captured when the item was long-clicked,
                            // then refreshes through the shared path.
                            mDatas.remove(position);
                            setTemperatureAdapter();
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
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 编辑响应
     * @param temperature
     */
    public void onEventMainThread(Temperature temperature) {
        // EventBus runs this on the main thread. If no item was clicked, mChangePosition is -1, so
        // the list is only refreshed and not changed.
        mCanBack = false;
        if (mChangePosition != -1){
            mDatas.set(mChangePosition,temperature);
        }
        setTemperatureAdapter();
    }

    public void onEvent(BloodChooseDate bloodChooseDate) {
        // mCanBack is cleared for every event, but the text is set only when the event's style
        // equals mType (6). Date events carrying another style leave the date unchanged.
        mCanBack = false;
        if (bloodChooseDate != null && bloodChooseDate.getStyle() == mType) {
            String time = bloodChooseDate.getTime();
            tvDate.setText(time);
        }
    }

    @OnClick({R.id.rv_add, R.id.rv_date, R.id.title_img_back, R.id.title_entry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //日期
            case R.id.rv_date:
                if (TextUtils.equals(mStringType, "is_in_hospital")) {
                    customDatePicker1.show(mCurrentTime);
                } else {
                    ChooseTimeHour chooseTimeHour = new ChooseTimeHour(this);
                    chooseTimeHour.setType(mType);
                    chooseTimeHour.show();
                }
                break;
            //返回
            case R.id.title_img_back:
                backTips();
                break;
            //保存
            case R.id.title_entry:
                // A filled-in date means a reading is still pending, so it is appended the same
                // way as on add before saving. An empty date saves only the existing list.
                String time1 = tvDate.getText().toString().trim();
                if (!TextUtils.isEmpty(time1)) {
                    Temperature temperature = new Temperature();
                    if (TextUtils.equals("is_in_hospital", mStringType)) {
                        // In-hospital times are split on the space: yyyy-MM-dd HH:mm gives
                        // yyyy-MM-dd to create_date and HH:mm to check_time. Other types store the
                        // whole text as check_time.
                        temperature.setCheck_time(time1.split(" ")[1]);
                        temperature.setCreate_date(time1.split(" ")[0]);
                    } else {
                        temperature.setCheck_time(time1);
                    }
                    double value = rulerView1.getValueDouble();
                    // The double is turned into text by string concatenation, so a ruler value of
                    // 36.8 is stored as "36.8".
                    temperature.setTempareture(value + "");
                    mDatas.add(temperature);
                    setTemperatureAdapter();
                    rulerView1.setDeviderType(35, 42, 36.8, 0.1, "℃", "体温");
                    tvDate.setText("");
                }

                // With a record id, the list is sent to the server. Without one, it is posted as a
                // TemperatureEntity and the screen closes.
                if (mMtId != -1){

                    JsonBean jsonBean = new JsonBean();
                    // The request runs on a background thread, so every view change and finish in
                    // these callbacks is wrapped in runOnUiThread.
                    jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                        @Override
                        public void isSuccess(String response) {
                            // The loading overlay is hidden for any response. This includes one
                            // that Gson cannot parse into a CommonNetEntity, which then leads to
                            // no further action.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ivLoading.clearAnimation();
                                    rvLoading.setVisibility(View.GONE);
                                    titleEntry.setClickable(true);
                                }
                            });

                            CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(response, CommonNetEntity.class);
                            if (commonNetEntity != null){
                                int errorCode = commonNetEntity.getErrorCode();
                                // Error code 0 counts as success: the list is posted over EventBus
                                // and the screen closes. Any other code shows a save-failed toast.
                                if (errorCode == 0){
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            TemperatureEntity nutritionListEntity = new TemperatureEntity();
                                            nutritionListEntity.setList(mDatas);
                                            EventBus.getDefault().post(nutritionListEntity);
                                            finish();
                                        }
                                    });
                                }else{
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
                    // The overlay and the disabled save button block repeat taps while the request
                    // runs. The callbacks above restore them.
                    rvLoading.setVisibility(View.VISIBLE);
                    CommonUtils.setRotateAnimation(ivLoading);
                    titleEntry.setClickable(false);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // The visit-type string picks which save call receives the record id
                            // and the list. Each call is made from this background thread.
                            if (TextUtils.equals("is_self_medical",mStringType)){
                                jsonBean.saveSelfDiagnose6(getApplicationContext(),mMtId,mDatas);
                            }else if (TextUtils.equals("is_community_clinic",mStringType)){
                                jsonBean.saveCommunity7(getApplicationContext(),mMtId,mDatas);
                            }else if (TextUtils.equals("is_other_clinic",mStringType)){
                                jsonBean.saveOtherClinic7(getApplicationContext(),mMtId,mDatas);
                            }else if (TextUtils.equals("is_hospital_clinic",mStringType)){
                                jsonBean.saveHospitalClinic8(getApplicationContext(),mMtId,mDatas);
                            }else if (TextUtils.equals("is_in_hospital",mStringType)){
                                jsonBean.saveInHospital14(getApplicationContext(),mMtId,mDatas);
                            }
                        }
                    }).start();
                }else{
                    TemperatureEntity nutritionListEntity = new TemperatureEntity();
                    nutritionListEntity.setList(mDatas);
                    EventBus.getDefault().post(nutritionListEntity);
                    finish();
                }
                break;
            //添加
            case R.id.rv_add:
                // Once seven readings are in the list, add is refused with a toast.
                if (mDatas.size() >= 7) {
                    ToastUtil.showToast("体温最多8条");
                } else {
                    String time = tvDate.getText().toString().trim();
                    // A time must be chosen first. After a successful add the date text is
                    // cleared, so each new reading needs a new time.
                    if (TextUtils.isEmpty(time)) {
                        ToastUtil.showToast("请选择时间");
                    } else {
                        Temperature temperature = new Temperature();
                        if (TextUtils.equals("is_in_hospital", mStringType)) {
                            temperature.setCheck_time(time.split(" ")[1]);
                            temperature.setCreate_date(time.split(" ")[0]);
                        } else {
                            temperature.setCheck_time(time);
                        }
                        double value = rulerView1.getValueDouble();
                        temperature.setTempareture(value + "");
                        mDatas.add(temperature);
                        setTemperatureAdapter();
                        rulerView1.setDeviderType(35,42,36.8,0.1,"℃","体温");
                        tvDate.setText("");
                    }
                }
                break;
        }
    }

    /**
     * With unsaved changes, a confirm dialog asks before closing, and cancelling keeps the screen
     * open. With no changes, the screen closes at once.
     */
    private void backTips() {
        if (!mCanBack) {
            android.support.v7.app.AlertDialog.Builder dialog = new android.support.v7.app.AlertDialog.Builder(this);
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
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so events stop reaching this screen once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // Sends system back through the same unsaved-changes check as the title back button.
        backTips();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end are reported in onResume and onPause with the same page name, so the
        // analytics agent can time each visit.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("AddTemptureActivity");
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("AddTemptureActivity");
    }

}
