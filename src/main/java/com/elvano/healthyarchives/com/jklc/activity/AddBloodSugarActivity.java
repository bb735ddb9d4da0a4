/*
 * Screen for entering a list of blood-glucose readings and returning it to the caller. onCreate
 * seeds the list from any readings passed in and wires the views. Entries are added from the
 * ruler, the time picker and the meal-timing picker, whose choices come back as EventBus events;
 * readings edited in CreateTempteratureActivity also come back through EventBus. Saving either
 * calls one of several JsonBean save methods on a background thread when a record id was supplied,
 * or posts the list at once. In both cases the list goes out as a BloodGlucoseEntity event before
 * the screen finishes.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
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
import com.elvano.healthyarchives.com.jklc.dialog.ChooseAllergyType;
import com.elvano.healthyarchives.com.jklc.dialog.ChooseTimeHour;
import com.elvano.healthyarchives.com.jklc.entity.Bloodglucose;
import com.elvano.healthyarchives.com.jklc.entity.CommonNetEntity;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodChooseDate;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodGlucoseEntity;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.elvano.healthyarchives.com.jklc.view.MyRulerView2;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 新建血糖
 */
public class AddBloodSugarActivity extends BaseActivity {
    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.ruler_view1)
    MyRulerView2 rulerView1;
    @BindView(R.id.rv_loading)
    RelativeLayout rvLoading;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    /**
     * Stays true until any input changes; once false it is never set back to true, so leaving the
     * screen asks for confirmation.
     */
    private boolean mCanBack = true;
    /**
     * Type code passed to the time picker; a BloodChooseDate whose style equals 112 carries a
     * chosen time rather than a meal-timing choice.
     */
    private int mType = 112;
    @BindView(R.id.rv_add)
    RelativeLayout rvAdd;
    /**
     * Meal-timing code from the picker, 1 to 5, or -1 when nothing is chosen; stored as text in
     * each new reading.
     */
    private int mMonitorPlanSon = -1;

    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_name_date)
    TextView tvNameDate;
    @BindView(R.id.rvvvv)
    RelativeLayout rvvvv;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.rv_1)
    RelativeLayout rv1;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.iv_3)
    ImageView iv3;
    @BindView(R.id.rv_date)
    RelativeLayout rvDate;
    @BindView(R.id.rc_data)
    RecyclerView rcData;
    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.rv_bottom)
    RelativeLayout rvBottom;

    /**
     * Readings shown in the list and sent on save; every change to it is followed by
     * setGlucoseAdapter or notifyDataSetChanged so the list redraws.
     */
    private ArrayList<Bloodglucose> mData = new ArrayList<>();
    private ArrayList<Bloodglucose> mChangeGlucoseLists;
    /**
     * Index of the reading last opened for editing, or -1; onEventMainThread uses it to replace
     * that reading instead of appending.
     */
    private int mChangePosition = -1;
    /**
     * Record id from the caller; -1 means no network save, so the list is only posted back
     * locally.
     */
    private int mMtId;
    /**
     * Selects which JsonBean save method is used: is_self_medical, is_community_clinic,
     * is_other_clinic, is_hospital_clinic or is_in_hospital.
     */
    private String mStringType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMtId = getIntent().getIntExtra("self_diagnose_mt_id", -1);
        mStringType = getIntent().getStringExtra("is_self_medical");
        mChangeGlucoseLists = getIntent().getParcelableArrayListExtra("self_monitor_glucose");
        // ButterKnife.bind must follow setContentView and come before doBusiness, which writes to
        // the bound views.
        setContentView(R.layout.activity_add_blood_sugar);
        ButterKnife.bind(this);
        EventBus.getDefault().register(AddBloodSugarActivity.this);
        // Readings passed in are copied before doBusiness runs, so the list is built at once when
        // there are any.
        if (mChangeGlucoseLists != null && mChangeGlucoseLists.size() > 0) {
            mData.addAll(mChangeGlucoseLists);
        }
        doBusiness(getApplicationContext());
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
        titleText.setText("血糖");
        titleEntry.setVisibility(View.VISIBLE);
        titleEntry.setText("保存");
        // The 4.5 here matches the value the ruler is reset to after each reading is added.
        rulerView1.setDeviderType(2, 30, 4.5, 0.1, "mmol/L", "血糖");
        rulerView1.setPaintColor(getResources().getColor(R.color.view_create_glucose1));
        tvNameDate.setText("测量时间");
        if (mData.size() > 0) {
            setGlucoseAdapter();
        }
        rulerView1.addHasResultChangedListener(new MyRulerView2.HasResultChangedListener() {
            @Override
            public void onResultChanged(boolean hasChanged) {
                // AND-ing keeps the flag false once any change is reported: true && !true gives
                // false, and a later false report leaves it false.
                mCanBack = mCanBack && !hasChanged;
            }
        });
    }

    private ListRecyclerAdapterSelfDiagnose mAdapterGlucose;

    /**
     * Builds the layout manager and adapter only on the first call; later calls only refresh the
     * existing adapter after mData has changed.
     */
    private void setGlucoseAdapter() {
        if (mAdapterGlucose == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false) {
                //禁止竖向滑动
                @Override
                public boolean canScrollVertically() {
                    // Vertical scrolling is disabled, so the list does not scroll on its own
                    // within the screen.
                    return false;
                }
            };
            rcData.setLayoutManager(linearLayoutManager);
            mAdapterGlucose = new ListRecyclerAdapterSelfDiagnose(mData, OtherConstants.SELF_MONITOR_GLUCOSE, getResources(), getApplicationContext());
            rcData.setAdapter(mAdapterGlucose);
            mAdapterGlucose.addOnRecyclerItemClickListener(new ListRecyclerAdapterSelfDiagnose.OnRecyclerItemClickListener() {
                @Override
                public void onItemClicked(Object object, int position) {
                    Bloodglucose bloodglucose = (Bloodglucose) object;
                    // Remembered so the edited reading that comes back as an event overwrites this
                    // row.
                    mChangePosition = position;
                    Intent intent = new Intent(AddBloodSugarActivity.this, CreateTempteratureActivity.class);
                    intent.putExtra("change_monitor_gloouse", bloodglucose);
                    // 112 tells the editing screen that the record is a blood-glucose reading.
                    intent.putExtra("monitor_type", 112);
                    startActivity(intent);
                }

                @Override
                public void onItemLongClicked(Object object, final int position) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(AddBloodSugarActivity.this);
                    dialog.setMessage("确定删除吗？");
                    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The position was captured when the long press happened; the row at
                            // that index is removed and the list redrawn.
                            mData.remove(position);
                            mAdapterGlucose.notifyDataSetChanged();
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
            mAdapterGlucose.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.rv_add, R.id.rv_date, R.id.rv_1, R.id.title_img_back, R.id.title_entry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rv_add:
                // Adding is refused once 7 readings are held.
                if (mData.size() >= 7) {
                    ToastUtil.showToast("血糖最多8条");
                } else {
                    String time = tvDate.getText().toString().trim();
                    String plan = tv2.getText().toString().trim();
                    // The time and meal-timing labels must be neither empty nor the 未填写
                    // placeholder before a reading can be built.
                    if (TextUtils.isEmpty(time) || TextUtils.equals("未填写", time)) {
                        ToastUtil.showToast("请填写时间");
                    } else if (TextUtils.isEmpty(plan) || TextUtils.equals("未填写", plan)) {
                        ToastUtil.showToast("请选择时间节点");
                    } else {
                        Bloodglucose bloodglucose = new Bloodglucose();
                        bloodglucose.setCheck_time(time);
                        // Stored as text, so an unchosen timing would be written as "-1"; the
                        // checks above stop that case.
                        bloodglucose.setMeals_before_after("" + mMonitorPlanSon);
                        double value = rulerView1.getValueDouble();
                        bloodglucose.setGlucose("" + value);
                        mData.add(bloodglucose);
                        setGlucoseAdapter();
                        // Inputs are cleared and the ruler reset so the next reading starts from
                        // empty fields and 4.5.
                        tv2.setText("");
                        mMonitorPlanSon = -1;
                        tvDate.setText("");
                        rulerView1.setCurrentValue("4.5");
                    }
                }
                break;
            case R.id.rv_date:
                // The chosen time comes back as a BloodChooseDate event with style 112, handled in
                // onEvent.
                ChooseTimeHour chooseTimeHour = new ChooseTimeHour(this);
                chooseTimeHour.setType(mType);
                chooseTimeHour.show();
                break;
            case R.id.rv_1:
                ChooseAllergyType allergyType = new ChooseAllergyType(this);
                // The chosen timing comes back as a BloodChooseDate whose time field holds this
                // type code as text and whose style holds the timing code.
                allergyType.setStyle(OtherConstants.BLOODGLUCOSE_CHANGE112, false);
                allergyType.show();
                break;
            case R.id.title_img_back:
                backTips();
                break;
            case R.id.title_entry:
                String date = tvDate.getText().toString().trim();
                String plan1 = tv2.getText().toString().trim();
                // When either field holds input, the pending reading must be complete and is
                // appended before saving; with both empty the save goes ahead with the list as it
                // is. This path has no 7-reading cap.
                if (!TextUtils.isEmpty(date) || !TextUtils.isEmpty(plan1)) {
                    if (TextUtils.isEmpty(date) || TextUtils.equals("未填写", date)) {
                        ToastUtil.showToast("请填写时间");
                        return;
                    } else if (TextUtils.isEmpty(plan1) || TextUtils.equals("未填写", plan1)) {
                        ToastUtil.showToast("请选择时间节点");
                        return;
                    } else {
                        Bloodglucose bloodglucose = new Bloodglucose();
                        bloodglucose.setCheck_time(date);
                        bloodglucose.setMeals_before_after("" + mMonitorPlanSon);
                        double value = rulerView1.getValueDouble();
                        bloodglucose.setGlucose("" + value);
                        mData.add(bloodglucose);
                        setGlucoseAdapter();
                        tv2.setText("");
                        mMonitorPlanSon = -1;
                        tvDate.setText("");
                        rulerView1.setCurrentValue("4.5");
                    }
                }
                // A record id means the list is saved over the network first and is only posted
                // back if the server answers with error code 0.
                if (mMtId != -1) {
                    final JsonBean jsonBean = new JsonBean();
                    jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                        @Override
                        public void isSuccess(String result) {
                            // The callback's UI work is posted to the main thread; the loading
                            // overlay is hidden and the save button re-enabled before the response
                            // is parsed.
                            AddBloodSugarActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ivLoading.clearAnimation();
                                    rvLoading.setVisibility(View.GONE);
                                    titleEntry.setClickable(true);
                                }
                            });
                            // If parsing gives null, nothing further happens: the overlay is
                            // already hidden and no message is shown.
                            CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(result, CommonNetEntity.class);
                            if (commonNetEntity != null) {
                                int errorCode = commonNetEntity.getErrorCode();
                                if (errorCode == 0) {
                                    AddBloodSugarActivity.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Posts the whole list to the caller and closes the
                                            // screen only after a successful save.
                                            BloodGlucoseEntity nutritionListEntity = new BloodGlucoseEntity();
                                            nutritionListEntity.setDatas(mData);
                                            EventBus.getDefault().post(nutritionListEntity);
                                            finish();
                                        }
                                    });
                                } else {
                                    AddBloodSugarActivity.this.runOnUiThread(new Runnable() {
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
                        public void isFailure(String result) {
                            AddBloodSugarActivity.this.runOnUiThread(new Runnable() {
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
                    // The overlay is shown and the save button disabled before the thread starts,
                    // so a second tap cannot start a second save; each callback path re-enables
                    // it.
                    rvLoading.setVisibility(View.VISIBLE);
                    CommonUtils.setRotateAnimation(ivLoading);
                    titleEntry.setClickable(false);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Exactly one save method runs, picked by mStringType; a value
                            // matching none of the five makes no save call.
                            if (TextUtils.equals("is_self_medical", mStringType)) {
                                jsonBean.saveSelfDiagnose5(getApplicationContext(), mMtId, mData);
                            } else if (TextUtils.equals("is_community_clinic", mStringType)) {
                                jsonBean.saveCommunity6(getApplicationContext(), mMtId, mData);
                            } else if (TextUtils.equals("is_other_clinic", mStringType)) {
                                jsonBean.saveOtherClinic6(getApplicationContext(), mMtId, mData);
                            } else if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                                jsonBean.saveHospitalClinic7(getApplicationContext(), mMtId, mData);
                            } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                                jsonBean.saveInHospital13(getApplicationContext(), mMtId, mData);
                            }
                        }
                    }).start();
                } else {
                    // With no record id the list is handed back at once without any network call.
                    BloodGlucoseEntity nutritionListEntity = new BloodGlucoseEntity();
                    nutritionListEntity.setDatas(mData);
                    EventBus.getDefault().post(nutritionListEntity);
                    finish();
                }
                break;
        }
    }

    /**
     * Handles both picker results, told apart by style: style 112 carries a time string, any other
     * style is a meal-timing code with the picker type in the time field. Any such event marks the
     * screen as changed.
     */
    public void onEvent(BloodChooseDate bloodChooseDate) {
        mCanBack = false;
        if (bloodChooseDate != null && bloodChooseDate.getStyle() != mType) {
            int style = bloodChooseDate.getStyle();
            String time = bloodChooseDate.getTime();
            // The time field must be numeric here; for example time "112" with style 3 sets the
            // label to 餐后两小时.
            int type = Integer.parseInt(time);
            // Set before the type check, so the code is stored even when the label is not updated.
            mMonitorPlanSon = style;
            if (type == OtherConstants.BLOODGLUCOSE_CHANGE112) {
                String monitorsss = "";
                switch (style) {
                    case 1:
                        monitorsss = "空腹";
                        break;
                    case 2:
                        monitorsss = "餐前";
                        break;
                    case 3:
                        monitorsss = "餐后两小时";
                        break;
                    case 4:
                        monitorsss = "睡前";
                        break;
                    case 5:
                        monitorsss = "随机";
                        break;
                }
                // Styles outside 1 to 5 leave the current label unchanged.
                if (!TextUtils.isEmpty(monitorsss)) {
                    tv2.setText(monitorsss);
                }
            }
        } else if (bloodChooseDate.getStyle() == mType) {
            String time = bloodChooseDate.getTime();
            tvDate.setText(time);
        }
    }

    /**
     * Asks for confirmation only when mCanBack is false; otherwise closes straight away.
     */
    private void backTips() {
        if (!mCanBack) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(AddBloodSugarActivity.this);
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

    /**
     * Receives an edited or newly created reading on the main thread; it replaces the row at
     * mChangePosition, or is appended when that is -1.
     */
    public void onEventMainThread(Bloodglucose bloodglucose) {
        mCanBack = false;
        if (mChangePosition == -1) {
            mData.add(bloodglucose);
        } else {
            mData.set(mChangePosition, bloodglucose);
        }
        setGlucoseAdapter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so events stop reaching the finished screen.
        EventBus.getDefault().unregister(AddBloodSugarActivity.this);
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same unsaved-changes check as the title back button instead of
        // closing directly.
        backTips();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Page name must match the one passed to onPageEnd in onPause so Umeng pairs the start and
        // end of the visit.
        MobclickAgent.onPageStart("AddBloodSugarActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("AddBloodSugarActivity");
    }
}
