/*
 * Shows a self-monitoring summary with five sections: blood pressure, blood glucose, temperature,
 * heart rate and other checks. Records arrive as parcelable lists in the launching Intent and are
 * copied into per-section field lists, which each non-scrolling RecyclerView renders. Tapping a
 * section header or one of its rows opens that section's editor with the current list, the monitor
 * type and the optional diagnose id. Replacement lists come back through EventBus events, which
 * refill the same field lists in place and refresh the matching section. Glucose rows can also
 * request a consult URL on a worker thread, and the result is shown on the UI thread.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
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
import com.elvano.healthyarchives.com.jklc.adapter.ListRecyclerAdapterBloodPressureNew;
import com.elvano.healthyarchives.com.jklc.adapter.ListRecyclerAdapterMonitorOtherShow;
import com.elvano.healthyarchives.com.jklc.adapter.ListRecyclerAdapterSelfDiagnose;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.Bloodglucose;
import com.elvano.healthyarchives.com.jklc.entity.Bloodpressure;
import com.elvano.healthyarchives.com.jklc.entity.HeartRate;
import com.elvano.healthyarchives.com.jklc.entity.SelfCheckOther;
import com.elvano.healthyarchives.com.jklc.entity.Temperature;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodGlucoseEntity;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodPressureEntity;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.HeartRateEntity;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.SelfCheckEntity;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.TemperatureEntity;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.UrlGetRes;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/*
* 自我监测
* */
public class SelfMonitorActivity extends BaseActivity {

    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.rv_pressure)
    RelativeLayout rvPressure;
    @BindView(R.id.rc_pressure)
    RecyclerView rcPressure;
    @BindView(R.id.rv_glucose)
    RelativeLayout rvGlucose;
    @BindView(R.id.rc_glucose)
    RecyclerView rcGlucose;
    @BindView(R.id.iv_temperature)
    ImageView ivTemperature;
    @BindView(R.id.rc_temperature)
    RecyclerView rcTemperature;
    @BindView(R.id.iv_heart_rate)
    ImageView ivHeartRate;
    @BindView(R.id.rc_heart_rate)
    RecyclerView rcHeartRate;
    @BindView(R.id.iv_pressure)
    ImageView ivPressure;
    @BindView(R.id.iv_glucose)
    ImageView ivGlucose;
    @BindView(R.id.rv_other)
    RelativeLayout rvOther;
    @BindView(R.id.rc_other)
    RecyclerView rcOther;
    @BindView(R.id.iv_other)
    ImageView ivOther;
    @BindView(R.id.rv_temperature)
    RelativeLayout rvTemperature;
    @BindView(R.id.rv_heart_rate)
    RelativeLayout rvHeartRate;
    @BindView(R.id.ns)
    NestedScrollView ns;
    /**
     * The five mDatas lists are created once and never reassigned. Each adapter is built on one of
     * these list objects, and the event handlers clear and refill them in place, so a later
     * notifyDataSetChanged acts on the same list the adapter was given.
     */
    private ArrayList<Bloodpressure> mDatasPressure = new ArrayList<>();
    private ArrayList<Bloodglucose> mDatasGlucose = new ArrayList<>();
    private ArrayList<Temperature> mDatasTemperature = new ArrayList<>();
    private ArrayList<HeartRate> mDatasHeartRate = new ArrayList<>();
    private ArrayList<SelfCheckOther> mDatasCheckOther = new ArrayList<>();
    private int mType;
    /**
     * Diagnose id passed through to every editor Intent. -1 means the extra was absent, and in
     * that case the id is not forwarded at all.
     */
    private int mMtId;
    private ListRecyclerAdapterBloodPressureNew mAdapterSelfPressure;
    private ListRecyclerAdapterSelfDiagnose mAdapterSelfGlucose;
    private ListRecyclerAdapterSelfDiagnose mAdapterSelfTem;
    private ListRecyclerAdapterSelfDiagnose mAdapterSelfHeartRate;
    private ListRecyclerAdapterMonitorOtherShow mAdapterSelfCheckOther;
    /**
     * These hold the raw Intent lists. Any of them may be null when the caller did not send that
     * section. They are used only to seed the mDatas lists in onCreate.
     */
    private ArrayList<Bloodpressure> mChangePressureLists;
    private ArrayList<Bloodglucose> mChangeGlucoseLists;
    private ArrayList<Temperature> mChangeTemperatureLists;
    private ArrayList<HeartRate> mChangeHeartRateLists;
    private ArrayList<SelfCheckOther> mChangeCheckOtherLists;
    private String mStringType;
    /**
     * Date string forwarded unchanged to the temperature and pressure editors. It may be null if
     * the launching Intent did not carry it.
     */
    private String mCreateDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All extras are read before the layout is inflated. Only the later adapter setup touches
        // views, so the order of these reads does not matter.
        Intent intent = getIntent();
        //类型
        mType = intent.getIntExtra("monitor_type", -1);
        mMtId = intent.getIntExtra("self_diagnose_mt_id", -1);
        mChangePressureLists = intent.getParcelableArrayListExtra("self_monitor_pressure");
        mChangeGlucoseLists = intent.getParcelableArrayListExtra("self_monitor_glucose");
        mChangeTemperatureLists = intent.getParcelableArrayListExtra("self_monitor_temperature");
        mChangeHeartRateLists = intent.getParcelableArrayListExtra("self_monitor_heart_rate");
        mChangeCheckOtherLists = intent.getParcelableArrayListExtra("self_monitor_other");
        mStringType = getIntent().getStringExtra("is_self_medical");
        mCreateDate = getIntent().getStringExtra("is_from_drug_check_date");
        // setContentView and ButterKnife.bind must both run before any setXAdapter call, because
        // those methods dereference the bound views (iv*, rc*). Moving the seeding blocks above
        // this point would hit unbound, null fields.
        setContentView(R.layout.activity_self_monitor);
        ButterKnife.bind(this);
        // A section whose extra is null is skipped entirely. Its adapter stays null and its views
        // keep the visibility set in the layout until an event for that section arrives;
        // setXAdapter then creates the adapter on that first call.
        if (mChangePressureLists != null) {
            mDatasPressure.addAll(mChangePressureLists);
            setPressureAdapter();
        }
        if (mChangeGlucoseLists != null) {
            mDatasGlucose.addAll(mChangeGlucoseLists);
            setGlucoseAdapter();
        }
        if (mChangeTemperatureLists != null) {
            mDatasTemperature.addAll(mChangeTemperatureLists);
            setTemperatureAdapter();
        }
        if (mChangeHeartRateLists != null) {
            mDatasHeartRate.addAll(mChangeHeartRateLists);
            setHeartRateAdapter();
        }
        if (mChangeCheckOtherLists != null) {
            mDatasCheckOther.addAll(mChangeCheckOtherLists);
            setSelfMonitorOtherAdapter();
        }
        // doBusiness is called directly here, not through a base-class lifecycle hook, so the
        // title is set only after binding.
        doBusiness(getApplicationContext());
        // Registration comes last, so no event can reach the handlers before the views and
        // adapters exist. onDestroy unregisters it to keep the pair balanced.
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
        //设置标头
        titleText.setText("自我检测");

    }

    @OnClick({2131755700, 2131755702, 2131757036, 2131757039, 2131756466, 2131757043, 2131755511})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_back:
                finish();
                break;
            //血压
            case R.id.rv_pressure:
                goChangeSelfPressure();
                break;
            //血糖
            case R.id.rv_glucose:
                goChangeSelfGlucose();
                break;
            //体温
            case R.id.rv_temperature:
                goChangeSelfTem();
                break;
            //心率
            case R.id.rv_heart_rate:
                goChangeSelfHeart();
                break;
            //其他
            case R.id.rv_other:
                goChangeSelfOther();
                break;
        }
    }

    /**
     * Opens the other-checks editor with the current list, the SELF_MONITOR_OTHER type and the
     * self-medical marker. Unlike temperature and pressure, no date is forwarded.
     */
    private void goChangeSelfOther() {
        //其他添加
        Intent other = new Intent(SelfMonitorActivity.this, AddMonitorOtherActivity.class);
        // The -1 guard is repeated in every goChange method, so the editor sees the extra only
        // when a real id was received.
        if (mMtId != -1) {
            other.putExtra("self_diagnose_mt_id", mMtId);
        }
        // The field list itself is handed to putParcelableArrayListExtra. The editor gets its own
        // parcelled copy, and changes come back only through events.
        other.putParcelableArrayListExtra("self_monitor_other", mDatasCheckOther);
        other.putExtra("monitor_type", OtherConstants.SELF_MONITOR_OTHER);
        other.putExtra("is_self_medical", "is_self_medical");
        startActivity(other);
    }

    /**
     * Heart rate opens DiagnoseListActivity rather than a dedicated add screen, carrying the
     * heart-rate list and the SELF_MONITOR_HEART_RATE type.
     */
    private void goChangeSelfHeart() {
        //心率添加
        Intent heart = new Intent(SelfMonitorActivity.this, DiagnoseListActivity.class);
        if (mMtId != -1) {
            heart.putExtra("self_diagnose_mt_id", mMtId);
        }
        heart.putParcelableArrayListExtra("self_monitor_heart_rate", mDatasHeartRate);
        heart.putExtra("monitor_type", OtherConstants.SELF_MONITOR_HEART_RATE);
        heart.putExtra("is_self_medical", "is_self_medical");
        startActivity(heart);
    }

    /**
     * The temperature editor gets the list, the type and the optional id, plus the date and the
     * self-medical marker.
     */
    private void goChangeSelfTem() {
        //体温
        Intent tem = new Intent(SelfMonitorActivity.this, AddTemptureActivity.class);
        tem.putParcelableArrayListExtra("self_monitor_temperature", mDatasTemperature);
        tem.putExtra("monitor_type", OtherConstants.SELF_MONITOR_TEMPERATURE);
        if (mMtId != -1) {
            tem.putExtra("self_diagnose_mt_id", mMtId);
        }
        // Forwards mCreateDate even when it is null. Only temperature and pressure pass this
        // extra.
        tem.putExtra("is_from_drug_check_date", mCreateDate);
        tem.putExtra("is_self_medical", "is_self_medical");
        startActivity(tem);
    }

    /**
     * Opens the blood-sugar editor with the glucose list and the SELF_MONITOR_GLUCOSE type. No
     * date is forwarded.
     */
    private void goChangeSelfGlucose() {
        //去血糖
        Intent glucose = new Intent(SelfMonitorActivity.this, AddBloodSugarActivity.class);
        glucose.putExtra("is_self_medical", "is_self_medical");
        glucose.putParcelableArrayListExtra("self_monitor_glucose", mDatasGlucose);
        glucose.putExtra("monitor_type", OtherConstants.SELF_MONITOR_GLUCOSE);
        if (mMtId != -1) {
            glucose.putExtra("self_diagnose_mt_id", mMtId);
        }
        startActivity(glucose);
    }

    /**
     * Shared by the header click and the row-click listener. Opens the pressure editor with the
     * list, the type, the date and the optional id.
     */
    private void goChangeSelfPressure() {
        //点击去血压
        Intent pressure = new Intent(SelfMonitorActivity.this, CreateHeartRateAndBloodPressure.class);
        pressure.putExtra("is_self_medical", "is_self_medical");
        pressure.putParcelableArrayListExtra("self_monitor_pressure", mDatasPressure);
        pressure.putExtra("monitor_type", OtherConstants.SELF_MONITOR_PRESSURE);
        pressure.putExtra("is_from_drug_check_date", mCreateDate);
        if (mMtId != -1) {
            pressure.putExtra("self_diagnose_mt_id", mMtId);
        }
        startActivity(pressure);
    }

    @Override
    protected void onDestroy() {
        // Unregistering balances the register call at the end of onCreate, so events posted after
        // destruction no longer reach this instance.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called both at startup and after each pressure event. The first call builds the adapter, and
     * later calls only refresh it and toggle visibility.
     */
    private void setPressureAdapter() {
        // Both the section icon and the list are hidden when the list is empty. For example, an
        // event carrying zero records hides them, and a later event with two records shows them
        // again.
        if (mDatasPressure.size() > 0) {
            ivPressure.setVisibility(View.VISIBLE);
            rcPressure.setVisibility(View.VISIBLE);
        } else {
            ivPressure.setVisibility(View.GONE);
            rcPressure.setVisibility(View.GONE);
        }
        // A null adapter means this is the first call for the section. The layout manager and
        // listener are attached only once, so repeated refreshes don't stack listeners.
        if (mAdapterSelfPressure == null) {
            // The anonymous manager returns false from canScrollVertically, so this RecyclerView
            // never scrolls by itself and its rows move with the rest of the page. The same
            // pattern appears in all five sections.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    //禁止滑动
                    return false;
                }
            };
            rcPressure.setLayoutManager(layoutManager);
            // The adapter receives the mDatasPressure field. Later in-place clear and addAll calls
            // on it, followed by notifyDataSetChanged, keep the rows in step.
            mAdapterSelfPressure = new ListRecyclerAdapterBloodPressureNew(mDatasPressure, getResources(), getApplicationContext());
            rcPressure.setAdapter(mAdapterSelfPressure);
            // A tap on any row opens the same editor as the header. The position and object are
            // ignored, and long-press does nothing.
            mAdapterSelfPressure.addOnRecyclerItemClickListener(new ListRecyclerAdapterBloodPressureNew.OnRecyclerItemClickListener() {
                @Override
                public void onClicked(Object object, int position) {
                    goChangeSelfPressure();
                }

                @Override
                public void onLongClicked(Object object, int position) {

                }
            });
        } else {
            // Refresh path used after an event has replaced the list contents.
            mAdapterSelfPressure.notifyDataSetChanged();
        }
    }

    /**
     * Same structure as the pressure section, plus a consult action that is turned on for glucose
     * rows only.
     */
    private void setGlucoseAdapter() {
        if (mDatasGlucose.size() > 0) {
            ivGlucose.setVisibility(View.VISIBLE);
            rcGlucose.setVisibility(View.VISIBLE);
        } else {
            ivGlucose.setVisibility(View.GONE);
            rcGlucose.setVisibility(View.GONE);
        }
        if (mAdapterSelfGlucose == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    //禁止滑动
                    return false;
                }
            };
            rcGlucose.setLayoutManager(layoutManager);
            mAdapterSelfGlucose = new ListRecyclerAdapterSelfDiagnose(mDatasGlucose, OtherConstants.SELF_MONITOR_GLUCOSE, getResources(), getApplicationContext());
            rcGlucose.setAdapter(mAdapterSelfGlucose);
            // Consult is enabled here only. The temperature and heart-rate adapters of the same
            // class leave it at its default.
            mAdapterSelfGlucose.setIsShowConsult(true);
            // Builds the item and parameter names for the tapped glucose record from its meal flag
            // and check time, then sends them with the reading to urlOfAuditing.
            mAdapterSelfGlucose.addCheckConsultListener(new ListRecyclerAdapterSelfDiagnose.CheckConsultListener() {
                @Override
                public void checkConsult(int position) {
                    String parameterName = "";
                    String itemName = "";
                    // position comes from the adapter and indexes mDatasGlucose directly, so it
                    // must stay within the list the adapter is showing.
                    Bloodglucose itemBean = mDatasGlucose.get(position);
                    String meals_before_after = itemBean.getMeals_before_after();
                    // An empty or null meal flag sends nothing, so the tap has no effect. A
                    // non-empty flag must be an integer string, because Integer.parseInt throws on
                    // anything else.
                    if (!TextUtils.isEmpty(meals_before_after)) {
                        int mealsType = Integer.parseInt(meals_before_after);
                        if (mealsType == 1) {
                            itemName = "空腹血清葡萄糖";
                        } else if (mealsType == 3) {
                            itemName = "餐后2小时血清葡萄糖";
                            parameterName = "餐后血清葡萄糖(PPG)(餐后2小时)";
                        } else {
                            // For flag 5 the parameter name depends on the hour of check_time, and
                            // itemName stays empty. Flag 1 leaves parameterName empty; flag 3 sets
                            // both names.
                            if (mealsType == 5) {
                                String check_time = itemBean.getCheck_time();
                                if (!TextUtils.isEmpty(check_time)) {
                                    // A leading zero means an hour from 00 to 09. Only the second
                                    // character is read, so "06:30" gives hour 6, which is below
                                    // 7, so the reading counts as fasting (FPG). "08:15" gives
                                    // hour 8, so it counts as after-meal (PPG).
                                    if (check_time.startsWith("0")) {
                                        //00-06.59
                                        String substring = check_time.substring(1, 2);
                                        int hour = Integer.parseInt(substring);
                                        if (hour < 7) {
                                            parameterName = "空腹血清葡萄糖(FPG)";
                                        } else {
                                            parameterName = "餐后血清葡萄糖(PPG)(餐后2小时)";
                                        }
                                    } else {
                                        // Hours 10 to 23 are read from the first two characters.
                                        // For example, "10:45" gives 10, which falls in the 10–11
                                        // window, so it counts as fasting (FPG).
                                        String substring = check_time.substring(0, 2);
                                        int hour = Integer.parseInt(substring);
                                        //10-11.59
                                        if (hour >= 10 && hour < 12) {
                                            parameterName = "空腹血清葡萄糖(FPG)";
                                            //16-17.59
                                        } else if (hour >= 16 && hour < 18) {
                                            parameterName = "空腹血清葡萄糖(FPG)";
                                        } else {
                                            parameterName = "餐后血清葡萄糖(PPG)(餐后2小时)";
                                        }
                                    }
                                }

                            } else {
                                // Any flag other than 1, 3 or 5 (for example 2) uses the generic
                                // item name and defaults to fasting.
                                itemName = "血清葡萄糖";
                                parameterName = "空腹血清葡萄糖(FPG)";
                            }
                        }

                        //检测单位
                        String checkUnit = "mmol/L";
                        //参考范围
                        String unitScope = "";
                        //检测方式
                        String checkMethod = "";
                        // The glucose value goes through as text. The unit is fixed to mmol/L, and
                        // the last two arguments are empty strings.
                        String check_value = itemBean.getGlucose();
                        urlOfAuditing(itemName, parameterName, check_value, checkUnit, unitScope, checkMethod);
                    }

                }
            });
            // A tap on a glucose row outside the consult control opens the glucose editor, the
            // same as the header does.
            mAdapterSelfGlucose.addOnRecyclerItemClickListener(new ListRecyclerAdapterSelfDiagnose.OnRecyclerItemClickListener() {
                @Override
                public void onItemClicked(Object object, int position) {
                    goChangeSelfGlucose();
                }

                @Override
                public void onItemLongClicked(Object object, int position) {

                }
            });
        } else {
            // Refresh path after a glucose event. The consult listener set at creation stays
            // attached.
            mAdapterSelfGlucose.notifyDataSetChanged();
        }
    }

    /**
     * Temperature rows use the shared self-diagnose adapter with the SELF_MONITOR_TEMPERATURE type
     * and no consult action. A row tap opens the temperature editor.
     */
    private void setTemperatureAdapter() {
        if (mDatasTemperature.size() > 0) {
            ivTemperature.setVisibility(View.VISIBLE);
            rcTemperature.setVisibility(View.VISIBLE);
        } else {
            ivTemperature.setVisibility(View.GONE);
            rcTemperature.setVisibility(View.GONE);
        }
        if (mAdapterSelfTem == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    //禁止滑动
                    return false;
                }
            };
            rcTemperature.setLayoutManager(layoutManager);
            mAdapterSelfTem = new ListRecyclerAdapterSelfDiagnose(mDatasTemperature, OtherConstants.SELF_MONITOR_TEMPERATURE, getResources(), getApplicationContext());
            rcTemperature.setAdapter(mAdapterSelfTem);
            mAdapterSelfTem.addOnRecyclerItemClickListener(new ListRecyclerAdapterSelfDiagnose.OnRecyclerItemClickListener() {
                @Override
                public void onItemClicked(Object object, int position) {
                    goChangeSelfTem();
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
     * Heart-rate rows use the same adapter class keyed by SELF_MONITOR_HEART_RATE. A row tap opens
     * DiagnoseListActivity through goChangeSelfHeart.
     */
    private void setHeartRateAdapter() {
        if (mDatasHeartRate.size() > 0) {
            ivHeartRate.setVisibility(View.VISIBLE);
            rcHeartRate.setVisibility(View.VISIBLE);
        } else {
            ivHeartRate.setVisibility(View.GONE);
            rcHeartRate.setVisibility(View.GONE);
        }
        if (mAdapterSelfHeartRate == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    //禁止滑动
                    return false;
                }
            };
            rcHeartRate.setLayoutManager(layoutManager);
            mAdapterSelfHeartRate = new ListRecyclerAdapterSelfDiagnose(mDatasHeartRate, OtherConstants.SELF_MONITOR_HEART_RATE, getResources(), getApplicationContext());
            rcHeartRate.setAdapter(mAdapterSelfHeartRate);
            mAdapterSelfHeartRate.addOnRecyclerItemClickListener(new ListRecyclerAdapterSelfDiagnose.OnRecyclerItemClickListener() {
                @Override
                public void onItemClicked(Object object, int position) {
                    goChangeSelfHeart();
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
     * The other-checks section uses its own adapter, whose listener tells a tap on a photo apart
     * from a tap on the row.
     */
    private void setSelfMonitorOtherAdapter() {
        if (mDatasCheckOther.size() > 0) {
            ivOther.setVisibility(View.VISIBLE);
            rcOther.setVisibility(View.VISIBLE);
        } else {
            ivOther.setVisibility(View.GONE);
            rcOther.setVisibility(View.GONE);
        }
        if (mAdapterSelfCheckOther == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    //禁止滑动
                    return false;
                }
            };
            rcOther.setLayoutManager(layoutManager);
            // This adapter is given the activity itself as its context, where the other four
            // sections pass the application context.
            mAdapterSelfCheckOther = new ListRecyclerAdapterMonitorOtherShow(mDatasCheckOther,
                    getResources(), this, OtherConstants.SELF_MONITOR_OTHER);
            rcOther.setAdapter(mAdapterSelfCheckOther);
            mAdapterSelfCheckOther.addOnRecyclerItemClickListener(new ListRecyclerAdapterMonitorOtherShow.OnRecyclerItemClickListener() {
                @Override
                public void clickeddPic(int larger_position, int position) {
                    //点击的是照片
                    SelfCheckOther item = mDatasCheckOther.get(larger_position);
                    String img_urls = item.getImg_urls();

                    // Turns the record's img_urls string into the URL list for the full-size
                    // viewer. The viewer opens at the tapped photo's index.
                    ArrayList<String> render_url_list = CommonUtils.dealWithPics(img_urls);
                    //拉起照片大图

                    Intent photo = new Intent(SelfMonitorActivity.this, ShowBigPicPhoto.class);
                    photo.putStringArrayListExtra("medical_pic_big", render_url_list);
                    //点击的那一张
                    photo.putExtra("medical_pic_big_position", position);
                    startActivity(photo);
                }

                @Override
                public void onItemClicked(int position) {
                    goChangeSelfOther();
                }
            });
        } else {
            mAdapterSelfCheckOther.notifyDataSetChanged();
        }
    }

    //血压
    public void onEventMainThread(BloodPressureEntity bearingEvent) {
        // The handler name follows the greenrobot EventBus convention for delivery on the main
        // thread, so touching views here is allowed. A null or empty list clears the section,
        // which then becomes hidden.
        ArrayList<Bloodpressure> datas = bearingEvent.getDatas();
        // Both branches clear the list. Non-empty data then replaces it, so the contents are
        // swapped rather than merged.
        if (datas != null && datas.size() > 0) {
            mDatasPressure.clear();
            mDatasPressure.addAll(datas);
        } else {
            mDatasPressure.clear();

        }
        // Called even when the adapter was never built, because the pressure extra was absent at
        // launch. In that case the section is created now.
        setPressureAdapter();
    }

    //血糖
    public void onEventMainThread(BloodGlucoseEntity event) {
        // Glucose counterpart of the pressure handler. It replaces the list in place and then runs
        // setGlucoseAdapter to refresh or create the section.
        ArrayList<Bloodglucose> datas = event.getDatas();
        if (datas != null && datas.size() > 0) {
            mDatasGlucose.clear();
            mDatasGlucose.addAll(datas);
        } else {
            mDatasGlucose.clear();

        }
        setGlucoseAdapter();
    }

    //体温
    public void onEventMainThread(TemperatureEntity event) {
        // Temperature and the two sections below read their lists through getList, while pressure
        // and glucose use getDatas. The replace-then-refresh logic is the same.
        ArrayList<Temperature> datas = event.getList();
        if (datas != null && datas.size() > 0) {
            mDatasTemperature.clear();
            mDatasTemperature.addAll(datas);
        } else {
            mDatasTemperature.clear();

        }
        setTemperatureAdapter();
    }

    //心率
    public void onEventMainThread(HeartRateEntity event) {
        // Replaces the heart-rate rows in place. An empty or null list hides the heart-rate icon
        // and list.
        ArrayList<HeartRate> datas = event.getList();
        if (datas != null && datas.size() > 0) {
            mDatasHeartRate.clear();
            mDatasHeartRate.addAll(datas);
        } else {
            mDatasHeartRate.clear();

        }
        setHeartRateAdapter();
    }

    //其他
    public void onEventMainThread(SelfCheckEntity event) {
        // Replaces the other-check records. Photo taps after this resolve against the new list,
        // because the listener reads mDatasCheckOther when the tap happens.
        ArrayList<SelfCheckOther> datas = event.getList();
        if (datas != null && datas.size() > 0) {
            mDatasCheckOther.clear();
            mDatasCheckOther.addAll(datas);
        } else {
            mDatasCheckOther.clear();

        }
        setSelfMonitorOtherAdapter();
    }

    /**
     * The six strings are passed in order to JsonBean.urlOfAuditing. The request runs on a new
     * thread, and results reach the screen through runOnUiThread.
     */
    public void urlOfAuditing(final String itemName, final String parameterName, final String value, final String unit, final String check_method, final String drug_usage) {
        // A new raw Thread is started for each consult tap, so several taps in a row start several
        // requests, and each result is handled on its own.
        new Thread(new Runnable() {
            @Override
            public void run() {
                JsonBean jsonBean = new JsonBean();
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(String str) {
                        // Parsing runs on the callback's thread. Only the parsed result is handed
                        // to the UI thread.
                        final UrlGetRes urlGetRes = GsonUtil.parseJsonToBean(str, UrlGetRes.class);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The popup opens only for a non-null parse with error code 0. Any
                                // other success response shows nothing, not even the failure
                                // toast.
                                if (urlGetRes != null && urlGetRes.getErrorCode() == 0) {
                                    CommonUtils.showPopWindow(urlGetRes.getUrl(), SelfMonitorActivity.this, R.layout.activity_biochemical_test);
                                }
                            }
                        });


                    }

                    @Override
                    public void isFailure(String error) {
                        // A failure shows a fixed toast, posted to the UI thread. The error text
                        // is not displayed.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast("服务器异常,请求失败");
                            }
                        });

                    }
                });
                // The listener is set before this call so the response can reach the callbacks.
                jsonBean.urlOfAuditing(itemName, parameterName, value, unit, check_method, drug_usage);

            }
        }).start();

    }

    @Override
    protected void onResume() {
        // Starts the analytics session timing and the named page. The page name must match the one
        // ended in onPause so the page time is paired.
        super.onResume();
        //统计时长
        MobclickAgent.onResume(this);
        //友盟注册采集使用时长的页面
        MobclickAgent.onPageStart("SelfMonitorActivity");
    }

    @Override
    protected void onPause() {
        // Closes the analytics session and page opened in onResume, using the same page name
        // string.
        super.onPause();
        MobclickAgent.onPause(this);
        //友盟注册采集使用时长的页面
        MobclickAgent.onPageEnd("SelfMonitorActivity");
    }
}
