/*
 * Edits one vital-sign reading on a single screen; monitor_type decides which rulers, option rows
 * and extra-lipid list are shown. doBusiness sets up the rulers and pre-fills them from whichever
 * record object came in the intent. After that, the date picker, the option dialogs, the ruler
 * listeners and EventBus results update the screen and clear mCanBack. save checks the required
 * options and splits the shown date text, and buildRecord writes the ruler values back into the
 * record object. Types below 100 are uploaded through saveMonitor; for all other types the object
 * itself is posted on EventBus and the screen closes with no network call.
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
import com.elvano.healthyarchives.com.jklc.adapter.ListRecyclerAdapterLipidElse;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.Bloodglucose;
import com.elvano.healthyarchives.com.jklc.entity.Bloodpressure;
import com.elvano.healthyarchives.com.jklc.entity.CommonNetEntity;
import com.elvano.healthyarchives.com.jklc.entity.HeartRate;
import com.elvano.healthyarchives.com.jklc.entity.HeightDto;
import com.elvano.healthyarchives.com.jklc.entity.LipidsDto;
import com.elvano.healthyarchives.com.jklc.entity.LipidsElseEntity;
import com.elvano.healthyarchives.com.jklc.entity.Temperature;
import com.elvano.healthyarchives.com.jklc.entity.WaistlineDto;
import com.elvano.healthyarchives.com.jklc.entity.WeightDto;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.CustomDatePicker;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.elvano.healthyarchives.com.jklc.view.MyRulerView2;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 新建或修改一条体征记录。
 * monitor_type 1 体温、2 血糖、3 血压心率、4 血脂、19 身高、20 体重、21 腰围：保存到健康监测；
 * 111 体温、112 血糖、113 血压心率、114 心率：诊疗记录中的一条，通过 EventBus 交回上一页
 */
public class CreateTempteratureActivity extends BaseActivity {
    /**
     * Option label tables. A stored option code n selects element n-1; for example, glucose code 3
     * picks the third entry of PLANS.
     */
    private static final String[] PLANS = {"空腹", "餐前", "餐后两小时", "睡前", "随机"};
    private static final String[] POSES = {"左臂", "右臂"};
    private static final String[] SIT_LIES = {"坐位", "躺位"};
    private static final String[] TONOMETERS = {"电子血压计", "水银血压计"};
    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.rv_date)
    RelativeLayout rvDate;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.rv_1)
    RelativeLayout rv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.rv_2)
    RelativeLayout rv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.rv_3)
    RelativeLayout rv3;
    @BindView(R.id.ruler_view1)
    MyRulerView2 rulerView1;
    @BindView(R.id.ruler_view2)
    MyRulerView2 rulerView2;
    @BindView(R.id.ruler_view3)
    MyRulerView2 rulerView3;
    @BindView(R.id.ruler_view4)
    MyRulerView2 rulerView4;
    @BindView(R.id.rv_add)
    RelativeLayout rvAdd;
    @BindView(R.id.rc_data)
    RecyclerView rcData;
    @BindView(R.id.rv_loading)
    RelativeLayout rvLoading;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    /**
     * monitor_type from the intent, or -1 if it is absent. -1 matches no case, so only the first
     * ruler stays visible and no title is set.
     */
    private int mType;
    /**
     * Date of the reading being edited. When it is empty the reading is new, and saveMonitor
     * compares it with the date being saved.
     */
    private String mOldDate;
    /**
     * Only the value "is_in_hospital" changes behaviour, through isInHospital.
     */
    private String mStringType;
    /**
     * For record types 100 and above, its day part becomes the earliest date the picker allows.
     */
    private String mCreateDate;
    /**
     * The record being edited for the matching type, or null for a new one. buildRecord updates
     * this same object, so fields it never sets keep their incoming values.
     */
    private Temperature mTemperature;
    private Bloodglucose mGlucose;
    private Bloodpressure mPressure;
    private HeartRate mHeartRate;
    private LipidsDto mLipids;
    private HeightDto mHeight;
    private WeightDto mWeight;
    private WaistlineDto mWaistline;
    // 1 到 3 三个选项的编码，-1 为未选择
    private int[] mOptions = {-1, -1, -1};
    /**
     * Extra lipid items as name/value pairs in display order. buildRecord turns them into a JSON
     * object.
     */
    private ArrayList<LipidsElseEntity> mLipidsElse = new ArrayList<>();
    private ListRecyclerAdapterLipidElse mLipidsElseAdapter;
    /**
     * Position of the extra item being edited, or -1 when the next result should be appended.
     */
    private int mChangeLipidsElse = -1;
    private CustomDatePicker customDatePicker;
    private boolean mCanBack = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        mType = intent.getIntExtra("monitor_type", -1);
        mOldDate = intent.getStringExtra("change_monitor_time");
        mStringType = intent.getStringExtra("is_self_medical");
        mCreateDate = intent.getStringExtra("is_from_drug_check_date");
        mTemperature = intent.getParcelableExtra("change_monitor_temperature");
        mGlucose = intent.getParcelableExtra("change_monitor_gloouse");
        mPressure = intent.getParcelableExtra("change_monitor_pressure");
        mHeartRate = intent.getParcelableExtra("self_monitor_heart_rate");
        mLipids = intent.getParcelableExtra("change_monitor_lipids");
        mHeight = intent.getParcelableExtra("change_monitor_height");
        mWeight = intent.getParcelableExtra("change_monitor_weight");
        mWaistline = intent.getParcelableExtra("change_monitor_waistline");
        setContentView(R.layout.activity_create_tempterature);
        // Intent extras are read and views bound before doBusiness, since it depends on both.
        ButterKnife.bind(this);
        doBusiness(getApplicationContext());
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
        titleEntry.setVisibility(View.VISIBLE);
        titleEntry.setText("保存");
        // Every optional view starts hidden, and each case below reveals only the rows and rulers
        // its type uses.
        rv1.setVisibility(View.GONE);
        rv2.setVisibility(View.GONE);
        rv3.setVisibility(View.GONE);
        rulerView2.setVisibility(View.GONE);
        rulerView3.setVisibility(View.GONE);
        rulerView4.setVisibility(View.GONE);
        rvAdd.setVisibility(View.GONE);
        rcData.setVisibility(View.GONE);
        String time = null;
        String date = mOldDate;
        switch (mType) {
            case OtherConstants.TEMPERATURE:
            case 111:
                titleText.setText("体温");
                rulerView1.setDeviderType(34, 43, 36.5, 0.1, "℃", "体温");
                rulerView1.setPaintColor(getResources().getColor(R.color.view_create_tem));
                if (mTemperature != null) {
                    rulerView1.setCurrentValue(mTemperature.getTempareture());
                    time = mTemperature.getCheck_time();
                    // For an in-hospital temperature record, the shown date comes from the
                    // record's own create_date and not from change_monitor_time; other types keep
                    // mOldDate.
                    if (mType == 111 && isInHospital()) {
                        date = mTemperature.getCreate_date();
                    }
                }
                break;
            case OtherConstants.BLOODGLUCOSE:
            case 112:
                titleText.setText("血糖");
                rulerView1.setDeviderType(2, 30, 4.5, 0.1, "mmol/L", "血糖");
                rulerView1.setPaintColor(getResources().getColor(R.color.view_create_glucose1));
                showOption(rv1, 1, "时间节点");
                if (mGlucose != null) {
                    rulerView1.setCurrentValue(mGlucose.getGlucose());
                    time = mGlucose.getCheck_time();
                    // parseCode gives -1 for a missing or non-numeric code, and setOption ignores
                    // codes out of range, so a bad stored value leaves the option unselected.
                    setOption(0, parseCode(mGlucose.getMeals_before_after()));
                }
                break;
            case OtherConstants.BLOODPRESSURE:
            case 113:
                titleText.setText("血压、心率");
                rulerView1.setDeviderType(50, 200, 120, 1, "mmHg", "收缩压（高压）");
                rulerView1.setPaintColor(getResources().getColor(R.color.view_create_pressure1));
                rulerView2.setDeviderType(50, 200, 80, 1, "mmHg", "舒张压（低压）");
                rulerView2.setPaintColor(getResources().getColor(R.color.view_create_pressure2));
                rulerView3.setDeviderType(0, 200, 65, 1, "次/分", "心率");
                rulerView3.setPaintColor(getResources().getColor(R.color.view_create_pressure3));
                rulerView2.setVisibility(View.VISIBLE);
                rulerView3.setVisibility(View.VISIBLE);
                showOption(rv1, 1, "测量位置");
                showOption(rv2, 2, "测量体位");
                showOption(rv3, 3, "血压计类型");
                if (mPressure != null) {
                    rulerView1.setCurrentValue(mPressure.getSystolic_pressure());
                    rulerView2.setCurrentValue(mPressure.getDiastolic_pressure());
                    rulerView3.setCurrentValue(mPressure.getHeart_rate());
                    time = mPressure.getCheck_time_bp();
                    setOption(0, parseCode(mPressure.getPose()));
                    setOption(1, parseCode(mPressure.getSit_lie()));
                    setOption(2, parseCode(mPressure.getTonometer_type()));
                }
                break;
            case 114:
                titleText.setText("心率");
                rulerView1.setDeviderType(0, 200, 65, 1, "次/分", "心率");
                rulerView1.setPaintColor(getResources().getColor(R.color.view_create_pressure3));
                if (mHeartRate != null) {
                    rulerView1.setCurrentValue(mHeartRate.getHeart_rate());
                    time = mHeartRate.getCheck_time();
                }
                break;
            case OtherConstants.LIPIDSDTO:
                titleText.setText("血脂");
                rulerView1.setDeviderType(0, 20, 4.5, 0.1, "mmol/L", "总胆固醇");
                rulerView2.setDeviderType(0, 20, 1.5, 0.1, "mmol/L", "甘油三酯");
                rulerView3.setDeviderType(0, 10, 1.2, 0.1, "mmol/L", "高密度脂蛋白");
                rulerView4.setDeviderType(0, 10, 3.0, 0.1, "mmol/L", "低密度脂蛋白");
                rulerView2.setVisibility(View.VISIBLE);
                rulerView3.setVisibility(View.VISIBLE);
                rulerView4.setVisibility(View.VISIBLE);
                rvAdd.setVisibility(View.VISIBLE);
                if (mLipids != null) {
                    rulerView1.setCurrentValue(mLipids.getChol());
                    rulerView2.setCurrentValue(mLipids.getTg());
                    rulerView3.setCurrentValue(mLipids.getHdl());
                    rulerView4.setCurrentValue(mLipids.getLdl());
                    // Extra lipids are stored as a JSON object; each key/value pair becomes one
                    // list entry, in the map's iteration order. A null result from parsing is
                    // skipped.
                    if (!TextUtils.isEmpty(mLipids.getLipids_else())) {
                        Map<String, String> map = GsonUtil.parseJsonToMap(mLipids.getLipids_else());
                        if (map != null) {
                            for (Map.Entry<String, String> entry : map.entrySet()) {
                                mLipidsElse.add(new LipidsElseEntity(entry.getKey(), entry.getValue()));
                            }
                        }
                    }
                }
                // Called even when nothing was loaded, so the adapter exists before
                // onEventMainThread adds items to the list.
                setLipidsElseAdapter();
                break;
            case OtherConstants.HEIGHTDTO:
                titleText.setText("身高");
                rulerView1.setDeviderType(50, 250, 170, 1, "cm", "身高");
                if (mHeight != null) {
                    rulerView1.setCurrentValue(mHeight.getHeight());
                }
                break;
            case OtherConstants.WEIGHTDTO:
                titleText.setText("体重");
                rulerView1.setDeviderType(2, 200, 60, 0.1, "kg", "体重");
                if (mWeight != null) {
                    rulerView1.setCurrentValue(mWeight.getWeight());
                }
                break;
            case OtherConstants.WAISTLINEDTO:
                titleText.setText("腰围");
                rulerView1.setDeviderType(30, 200, 80, 1, "cm", "腰围");
                if (mWaistline != null) {
                    rulerView1.setCurrentValue(mWaistline.getWaistline());
                }
                break;
            default:
                break;
        }
        // Attached to all four rulers, hidden ones included. Any reported change marks the screen
        // as edited.
        MyRulerView2.HasResultChangedListener listener = new MyRulerView2.HasResultChangedListener() {
            @Override
            public void onResultChanged(boolean hasChanged) {
                if (hasChanged) {
                    mCanBack = false;
                }
            }
        };
        rulerView1.addHasResultChangedListener(listener);
        rulerView2.addHasResultChangedListener(listener);
        rulerView3.addHasResultChangedListener(listener);
        rulerView4.addHasResultChangedListener(listener);
        // Monitor types with a time show "date time" when both parts exist and otherwise only the
        // date. In-hospital records also show "date time", and other records show only the time.
        // The picker handler and save use the same formats.
        if (isMonitor()) {
            if (hasTime() && !TextUtils.isEmpty(date) && !TextUtils.isEmpty(time)) {
                tvDate.setText(date + " " + time);
            } else if (!TextUtils.isEmpty(date)) {
                tvDate.setText(date);
            }
        } else if (isInHospital() && !TextUtils.isEmpty(date) && !TextUtils.isEmpty(time)) {
            tvDate.setText(date + " " + time);
        } else if (!TextUtils.isEmpty(time)) {
            tvDate.setText(time);
        }
        setDatePicker();
    }

    /**
     * 健康监测记录（保存到服务器）；其余为诊疗记录中的一条
     */
    private boolean isMonitor() {
        // Monitor codes are below 100 and record codes are 111 to 114, so 100 separates them.
        return mType < 100;
    }

    private boolean isInHospital() {
        return TextUtils.equals("is_in_hospital", mStringType);
    }

    /**
     * 体温、血糖、血压需要具体时间
     */
    private boolean hasTime() {
        // Every record type also counts, because record entries always carry a time of day.
        return mType == OtherConstants.TEMPERATURE || mType == OtherConstants.BLOODGLUCOSE || mType == OtherConstants.BLOODPRESSURE || !isMonitor();
    }

    private void setDatePicker() {
        String birthday = PreferenceUtils.getString(getApplicationContext(), "birthday", null);
        String start;
        // For record types the earliest date is the day part of mCreateDate at midnight. Otherwise
        // it is the birthday, or 120 years before today taken from the year-first current time
        // string.
        if (!isMonitor() && !TextUtils.isEmpty(mCreateDate)) {
            start = mCreateDate.split(" ")[0] + " 00:00";
        } else if (TextUtils.isEmpty(birthday)) {
            String now = CommonUtils.getCurrentTimes();
            start = (Integer.parseInt(now.substring(0, 4)) - 120) + now.substring(4, 10) + " 00:00";
        } else {
            start = birthday + " 00:00";
        }
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                mCanBack = false;
                if (isMonitor()) {
                    // Monitor types without a time keep only the date part. Records that are not
                    // in-hospital keep only the text after the space, which is the time.
                    tvDate.setText(hasTime() ? time : time.split(" ")[0]);
                } else if (isInHospital()) {
                    tvDate.setText(time);
                } else {
                    tvDate.setText(time.split(" ")[1]);
                }
            }
        }, start, CommonUtils.getCurrentTimes());
        customDatePicker.showSpecificTime(hasTime());
        customDatePicker.setIsLoop(true);
    }

    /**
     * Makes the row visible and sets its first child, which must be a TextView, to the label;
     * index is not used.
     */
    private void showOption(RelativeLayout layout, int index, String name) {
        layout.setVisibility(View.VISIBLE);
        ((TextView) layout.getChildAt(0)).setText(name);
    }

    /**
     * Glucose types ignore index and always return PLANS. For other types, index 0 gives POSES, 1
     * gives SIT_LIES and any other value gives TONOMETERS.
     */
    private String[] getOptionItems(int index) {
        if (mType == OtherConstants.BLOODGLUCOSE || mType == 112) {
            return PLANS;
        }
        return index == 0 ? POSES : index == 1 ? SIT_LIES : TONOMETERS;
    }

    /**
     * Codes are 1-based. A code outside 1..items.length, -1 included, changes neither mOptions nor
     * the text. For example, setOption(1, 2) on a pressure type stores 2 and shows the second
     * entry of SIT_LIES.
     */
    private void setOption(int index, int code) {
        String[] items = getOptionItems(index);
        if (code < 1 || code > items.length) {
            return;
        }
        mOptions[index] = code;
        TextView[] views = {tv1, tv2, tv3};
        views[index].setText(items[code - 1]);
    }

    private void chooseOption(final int index) {
        new AlertDialog.Builder(this).setItems(getOptionItems(index), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mCanBack = false;
                // Dialog positions start at 0, so which + 1 gives the stored code.
                setOption(index, which + 1);
            }
        }).show();
    }

    /**
     * Returns -1 for null, empty or non-digit text, after trimming surrounding spaces. A minus
     * sign fails isDigitsOnly, so "-1" also gives -1.
     */
    private int parseCode(String code) {
        if (TextUtils.isEmpty(code) || !TextUtils.isDigitsOnly(code.trim())) {
            return -1;
        }
        return Integer.parseInt(code.trim());
    }

    /**
     * The first call creates the layout manager, the adapter and the click handlers. Later calls
     * only notify, since the adapter was given this same mLipidsElse list object. The list view is
     * hidden whenever the list is empty.
     */
    private void setLipidsElseAdapter() {
        rcData.setVisibility(mLipidsElse.size() > 0 ? View.VISIBLE : View.GONE);
        if (mLipidsElseAdapter == null) {
            rcData.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            mLipidsElseAdapter = new ListRecyclerAdapterLipidElse(mLipidsElse, 0, getResources(), getApplicationContext());
            rcData.setAdapter(mLipidsElseAdapter);
            mLipidsElseAdapter.addOnRecyclerItemClickListener(new ListRecyclerAdapterLipidElse.OnRecyclerItemClickListener() {
                @Override
                public void onClicked(Object object, int position) {
                    LipidsElseEntity entity = (LipidsElseEntity) object;
                    // Remembered so that the result event replaces this entry instead of adding a
                    // new one.
                    mChangeLipidsElse = position;
                    Intent intent = new Intent(CreateTempteratureActivity.this, AddLipidsElseActivity.class);
                    intent.putExtra("lipids_else_name", entity.getName());
                    intent.putExtra("lipids_else_value", entity.getValue());
                    startActivity(intent);
                }

                @Override
                public void onLongClicked(Object object, final int position) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(CreateTempteratureActivity.this);
                    dialog.setMessage("确定删除吗？");
                    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mCanBack = false;
                            // Removing an item shifts the later ones up; the adapter is refreshed
                            // right after.
                            mLipidsElse.remove(position);
                            setLipidsElseAdapter();
                        }
                    });
                    dialog.setNegativeButton("取消", null);
                    dialog.show();
                }
            });
        } else {
            mLipidsElseAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 其他血脂项目的添加或修改结果
     */
    public void onEventMainThread(LipidsElseEntity entity) {
        mCanBack = false;
        // An index in range replaces the edited item; -1 or an out-of-range index appends. The
        // index is then reset, so the next event counts as an add.
        if (mChangeLipidsElse >= 0 && mChangeLipidsElse < mLipidsElse.size()) {
            mLipidsElse.set(mChangeLipidsElse, entity);
        } else {
            mLipidsElse.add(entity);
        }
        mChangeLipidsElse = -1;
        setLipidsElseAdapter();
    }

    @OnClick({R.id.title_img_back, R.id.title_entry, R.id.rv_date, R.id.rv_1, R.id.rv_2, R.id.rv_3, R.id.rv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_back:
                backTips();
                break;
            case R.id.rv_date:
                customDatePicker.show(CommonUtils.getCurrentTimes());
                break;
            case R.id.rv_1:
                chooseOption(0);
                break;
            case R.id.rv_2:
                chooseOption(1);
                break;
            case R.id.rv_3:
                chooseOption(2);
                break;
            case R.id.rv_add:
                // Resets the edit position so the returned item is appended.
                mChangeLipidsElse = -1;
                startActivity(new Intent(this, AddLipidsElseActivity.class));
                break;
            case R.id.title_entry:
                save();
                break;
        }
    }

    private void save() {
        String dateTime = tvDate.getText().toString().trim();
        if (TextUtils.isEmpty(dateTime)) {
            ToastUtil.showToast(hasTime() ? "请选择测量时间" : "请选择日期");
            return;
        }
        // Only glucose and pressure types have required options; the others need only the date
        // text.
        if (mType == OtherConstants.BLOODGLUCOSE || mType == 112) {
            if (mOptions[0] == -1) {
                ToastUtil.showToast("请选择时间节点");
                return;
            }
        } else if (mType == OtherConstants.BLOODPRESSURE || mType == 113) {
            if (mOptions[0] == -1) {
                ToastUtil.showToast("请选择测量位置");
                return;
            }
            if (mOptions[1] == -1) {
                ToastUtil.showToast("请选择测量体位");
                return;
            }
            if (mOptions[2] == -1) {
                ToastUtil.showToast("请选择血压计类型");
                return;
            }
        }
        // 健康监测和住院记录的时间为 "日期 时间"，其他诊疗记录只有时间
        String date = null;
        // With a space, the text before and after it becomes date and time. Without one, a monitor
        // type uses the whole text as the date (and time keeps it too). Any other type gets a null
        // date and the whole text as the time, so buildRecord leaves create_date unchanged.
        String time = dateTime;
        if (dateTime.contains(" ")) {
            date = dateTime.split(" ")[0];
            time = dateTime.split(" ")[1];
        } else if (isMonitor()) {
            date = dateTime;
        }
        Object record = buildRecord(date, time);
        // Record types never touch the network: the updated object itself is the EventBus event
        // for the previous screen.
        if (!isMonitor()) {
            EventBus.getDefault().post(record);
            finish();
        } else {
            saveMonitor(date, record);
        }
    }

    /**
     * Writes values as strings. Decimal rulers use getValueDouble (36.5 gives "36.5") and integer
     * rulers use getValueInt. Options are written as their codes, which save has already checked
     * are set. Height, weight and waistline ignore date and time, and any other type returns null.
     */
    private Object buildRecord(String date, String time) {
        switch (mType) {
            case OtherConstants.TEMPERATURE:
            case 111:
                if (mTemperature == null) {
                    mTemperature = new Temperature();
                }
                mTemperature.setTempareture("" + rulerView1.getValueDouble());
                mTemperature.setCheck_time(time);
                if (date != null) {
                    mTemperature.setCreate_date(date);
                }
                return mTemperature;
            case OtherConstants.BLOODGLUCOSE:
            case 112:
                if (mGlucose == null) {
                    mGlucose = new Bloodglucose();
                }
                mGlucose.setGlucose("" + rulerView1.getValueDouble());
                mGlucose.setMeals_before_after("" + mOptions[0]);
                mGlucose.setCheck_time(time);
                if (date != null) {
                    mGlucose.setCreate_date(date);
                }
                return mGlucose;
            case OtherConstants.BLOODPRESSURE:
            case 113:
                if (mPressure == null) {
                    mPressure = new Bloodpressure();
                }
                mPressure.setSystolic_pressure("" + rulerView1.getValueInt());
                mPressure.setDiastolic_pressure("" + rulerView2.getValueInt());
                mPressure.setHeart_rate("" + rulerView3.getValueInt());
                mPressure.setPose("" + mOptions[0]);
                mPressure.setSit_lie("" + mOptions[1]);
                mPressure.setTonometer_type("" + mOptions[2]);
                mPressure.setCheck_time_bp(time);
                // One chosen time is used for both the blood pressure and the heart rate fields.
                mPressure.setCheck_time_hr(time);
                if (date != null) {
                    mPressure.setCreate_date(date);
                }
                return mPressure;
            case 114:
                if (mHeartRate == null) {
                    mHeartRate = new HeartRate();
                }
                mHeartRate.setHeart_rate("" + rulerView1.getValueInt());
                mHeartRate.setCheck_time(time);
                if (date != null) {
                    mHeartRate.setCreate_date(date);
                }
                return mHeartRate;
            case OtherConstants.LIPIDSDTO:
                if (mLipids == null) {
                    mLipids = new LipidsDto();
                }
                mLipids.setChol("" + rulerView1.getValueDouble());
                mLipids.setTg("" + rulerView2.getValueDouble());
                mLipids.setHdl("" + rulerView3.getValueDouble());
                mLipids.setLdl("" + rulerView4.getValueDouble());
                if (mLipidsElse.size() > 0) {
                    // LinkedHashMap keeps the list order. A repeated name stays at its first
                    // position but takes the last value.
                    Map<String, String> map = new LinkedHashMap<>();
                    for (LipidsElseEntity entity : mLipidsElse) {
                        map.put(entity.getName(), entity.getValue());
                    }
                    mLipids.setLipids_else(GsonUtil.parseToJson(map));
                } else {
                    // With no extras left an empty string is sent rather than null, so an edited
                    // record no longer carries the old JSON.
                    mLipids.setLipids_else("");
                }
                return mLipids;
            case OtherConstants.HEIGHTDTO:
                if (mHeight == null) {
                    mHeight = new HeightDto();
                }
                mHeight.setHeight("" + rulerView1.getValueInt());
                return mHeight;
            case OtherConstants.WEIGHTDTO:
                if (mWeight == null) {
                    mWeight = new WeightDto();
                }
                mWeight.setWeight("" + rulerView1.getValueDouble());
                return mWeight;
            case OtherConstants.WAISTLINEDTO:
                if (mWaistline == null) {
                    mWaistline = new WaistlineDto();
                }
                mWaistline.setWaistline("" + rulerView1.getValueInt());
                return mWaistline;
            default:
                return null;
        }
    }

    private void saveMonitor(final String date, final Object record) {
        // newOrEdit is 0 for a new reading and 1 for an edit. isEditDate is 1 only when editing
        // and the saved date differs from mOldDate. For example, editing a reading from day A and
        // saving it on day B sends 1 and 1 with mOldDate A; saving it on day A sends 1 and 0.
        final int newOrEdit = TextUtils.isEmpty(mOldDate) ? 0 : 1;
        final int isEditDate = newOrEdit == 1 && !TextUtils.equals(date, mOldDate) ? 1 : 0;
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String response) {
                final CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(response, CommonNetEntity.class);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ivLoading.clearAnimation();
                        rvLoading.setVisibility(View.GONE);
                        titleEntry.setClickable(true);
                        if (commonNetEntity != null && commonNetEntity.getErrorCode() == 0) {
                            ToastUtil.showToast("保存成功");
                            // The string event "refresh_monitor" goes out just before this screen
                            // closes.
                            EventBus.getDefault().post("refresh_monitor");
                            finish();
                        } else if (commonNetEntity != null && !TextUtils.isEmpty(commonNetEntity.getErrorMessage())) {
                            ToastUtil.showToast("保存失败：" + commonNetEntity.getErrorMessage());
                        } else {
                            ToastUtil.showToast("保存失败");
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
                        rvLoading.setVisibility(View.GONE);
                        titleEntry.setClickable(true);
                        ToastUtil.showToast("保存失败");
                    }
                });
            }
        });
        // Disabled until a callback enables it again, which prevents duplicate uploads.
        titleEntry.setClickable(false);
        rvLoading.setVisibility(View.VISIBLE);
        CommonUtils.setRotateAnimation(ivLoading);
        new Thread(new Runnable() {
            @Override
            public void run() {
                jsonBean.saveMonitor(getApplicationContext(), date, mType, record, isEditDate, newOrEdit, mOldDate);
            }
        }).start();
    }

    /**
     * Used by both the title back icon and the back key; the dialog appears only after an edit has
     * cleared mCanBack.
     */
    private void backTips() {
        if (!mCanBack) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setMessage("您还未保存，返回会导致录入信息丢失，确认返回吗？");
            dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            dialog.setNegativeButton("取消", null);
            dialog.show();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        backTips();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("CreateTempteratureActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("CreateTempteratureActivity");
    }
}
