/*
 * Edits one blood-pressure and heart-rate record (Bloodpressure) passed in under "monitor_type".
 * On confirm it posts the same object over EventBus and finishes; nothing is stored here.
 * doBusiness loads the three rulers from the record and turns the pose, posture and device code
 * strings into 1-based option indexes. It also fills the date text and builds a date picker whose
 * range starts at 00:00 on the start date and ends now. Option dialogs, the picker and ruler
 * changes all clear mCanBack, so leaving by either back path then asks before discarding. When
 * "is_self_medical" equals "is_in_hospital", the date is handled as full date and time; otherwise
 * only the time part is kept.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.Bloodpressure;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.CustomDatePicker;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.elvano.healthyarchives.com.jklc.view.MyRulerView2;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 修改一条血压、心率记录，修改结果通过 EventBus 返回
 */
public class ChangeBloodPressureActivity extends BaseActivity {
    /**
     * Position plus one is the code stored in the record; for example "右臂" is code 2 and "水银血压计"
     * is code 2. Reordering these arrays would change what stored codes mean.
     */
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
    /**
     * Never null after doBusiness, because a blank Bloodpressure is created when the extra is
     * missing.
     */
    private Bloodpressure mChangeInfos;
    private String mStringType;
    /**
     * From "is_from_drug_check_date". Its part before the first space is the earliest day the
     * picker allows. The current time is used when it is empty.
     */
    private String mCreateDate;
    /**
     * -1 means not chosen yet. Confirm refuses to post until all three hold a code of 1 or more.
     */
    private int mPose = -1;
    private int mSitLie = -1;
    private int mTonometer = -1;
    private CustomDatePicker customDatePicker;
    /**
     * Starts true and is only ever set to false. Moving a ruler back to its old value still
     * triggers the discard prompt.
     */
    private boolean mCanBack = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCreateDate = getIntent().getStringExtra("is_from_drug_check_date");
        mChangeInfos = getIntent().getParcelableExtra("monitor_type");
        mStringType = getIntent().getStringExtra("is_self_medical");
        setContentView(R.layout.activity_change_blood_pressure);
        ButterKnife.bind(this);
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
        titleText.setText("修改血压、心率");
        titleEntry.setVisibility(View.VISIBLE);
        titleEntry.setText("确定");
        if (mChangeInfos == null) {
            mChangeInfos = new Bloodpressure();
        }
        rulerView1.setDeviderType(50, 200, 120, 1, "mmHg", "收缩压（高压）");
        rulerView1.setPaintColor(getResources().getColor(R.color.view_create_pressure1));
        rulerView2.setDeviderType(50, 200, 80, 1, "mmHg", "舒张压（低压）");
        rulerView2.setPaintColor(getResources().getColor(R.color.view_create_pressure2));
        rulerView3.setDeviderType(0, 200, 65, 1, "次/分", "心率");
        rulerView3.setPaintColor(getResources().getColor(R.color.view_create_pressure3));
        rulerView1.setCurrentValue(mChangeInfos.getSystolic_pressure());
        rulerView2.setCurrentValue(mChangeInfos.getDiastolic_pressure());
        rulerView3.setCurrentValue(mChangeInfos.getHeart_rate());
        // One listener is shared by all three rulers. It reacts only to a reported change and
        // never restores mCanBack.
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
        // For example "2" gives 2 and " 1 " gives 1 after trim, while null, "" or "x" give -1 and
        // leave the option unset.
        mPose = parseCode(mChangeInfos.getPose());
        mSitLie = parseCode(mChangeInfos.getSit_lie());
        mTonometer = parseCode(mChangeInfos.getTonometer_type());
        // setOption ignores -1 and any out-of-range code, so an unset or unknown stored code
        // leaves the text view as laid out.
        setOption(tv1, POSES, mPose);
        setOption(tv2, SIT_LIES, mSitLie);
        setOption(tv3, TONOMETERS, mTonometer);
        String time = mChangeInfos.getCheck_time_bp();
        // In hospital, with both a create date and a time, the text shows "date time". Otherwise
        // only the time is shown, and when the time is empty the text is left untouched.
        if (isInHospital() && !TextUtils.isEmpty(mChangeInfos.getCreate_date()) && !TextUtils.isEmpty(time)) {
            tvDate.setText(mChangeInfos.getCreate_date() + " " + time);
        } else if (!TextUtils.isEmpty(time)) {
            tvDate.setText(time);
        }
        // 住院选择日期和时间，其他只取时间
        String startDate = TextUtils.isEmpty(mCreateDate) ? CommonUtils.getCurrentTime() : mCreateDate;
        // The upper bound uses the same "yyyy-MM-dd HH:mm" shape as the lower bound, so the picker
        // can compare them. The lower bound is midnight of startDate's date part.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String now = sdf.format(new Date());
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                mCanBack = false;
                if (isInHospital()) {
                    tvDate.setText(time);
                } else {
                    // Keeps only the part after the first space, which relies on the picker
                    // handing back "date time". Outside hospital, only the clock time is stored.
                    tvDate.setText(time.split(" ")[1]);
                }
            }
        }, startDate.split(" ")[0] + " 00:00", now);
        customDatePicker.showSpecificTime(true);
        customDatePicker.setIsLoop(true);
    }

    /**
     * True only for the exact string "is_in_hospital"; a null mode counts as not in hospital.
     */
    private boolean isInHospital() {
        return TextUtils.equals("is_in_hospital", mStringType);
    }

    /**
     * Turns a stored option code into an int, with -1 for anything empty or non-numeric, which the
     * confirm checks treat as unchosen.
     */
    private int parseCode(String code) {
        if (TextUtils.isEmpty(code)) {
            return -1;
        }
        try {
            return Integer.parseInt(code.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private void setOption(TextView view, String[] items, int code) {
        // The range check keeps items[code - 1] inside the array; code 0 or a code past the end
        // shows nothing.
        if (code >= 1 && code <= items.length) {
            view.setText(items[code - 1]);
        }
    }

    /**
     * which is 1 for pose and 2 for posture; any other value updates the tonometer type.
     */
    private void chooseOption(final int which, String title, final String[] items) {
        new AlertDialog.Builder(this).setTitle(title).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {
                mCanBack = false;
                // Dialog positions are 0-based, while stored codes are 1-based.
                int code = position + 1;
                if (which == 1) {
                    mPose = code;
                    setOption(tv1, POSES, code);
                } else if (which == 2) {
                    mSitLie = code;
                    setOption(tv2, SIT_LIES, code);
                } else {
                    mTonometer = code;
                    setOption(tv3, TONOMETERS, code);
                }
            }
        }).show();
    }

    @OnClick({R.id.title_img_back, R.id.title_entry, R.id.rv_date, R.id.rv_1, R.id.rv_2, R.id.rv_3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_back:
                backTips();
                break;
            case R.id.rv_date:
                customDatePicker.show(CommonUtils.getCurrentTimes());
                break;
            case R.id.rv_1:
                chooseOption(1, "测量位置", POSES);
                break;
            case R.id.rv_2:
                chooseOption(2, "测量体位", SIT_LIES);
                break;
            case R.id.rv_3:
                chooseOption(3, "血压计类型", TONOMETERS);
                break;
            case R.id.title_entry:
                // Checks run in the order date, position, posture, device. The first missing one
                // shows a toast and returns without posting anything.
                String date = tvDate.getText().toString().trim();
                if (TextUtils.isEmpty(date)) {
                    ToastUtil.showToast("请选择日期");
                    return;
                }
                if (mPose == -1) {
                    ToastUtil.showToast("请选择测量位置");
                    return;
                }
                if (mSitLie == -1) {
                    ToastUtil.showToast("请选择测量体位");
                    return;
                }
                if (mTonometer == -1) {
                    ToastUtil.showToast("请选择血压计类型");
                    return;
                }
                // Codes are written back as strings, the same form parseCode reads on the next
                // edit.
                mChangeInfos.setPose("" + mPose);
                mChangeInfos.setSit_lie("" + mSitLie);
                mChangeInfos.setTonometer_type("" + mTonometer);
                mChangeInfos.setSystolic_pressure(rulerView1.getValueInt() + "");
                mChangeInfos.setDiastolic_pressure(rulerView2.getValueInt() + "");
                mChangeInfos.setHeart_rate(rulerView3.getValueInt() + "");
                // In hospital, "date time" is split so the date goes to create_date and the time
                // goes to both time fields. A text without a space, or any text outside hospital,
                // is stored whole as both times.
                if (isInHospital() && date.contains(" ")) {
                    mChangeInfos.setCreate_date(date.split(" ")[0]);
                    mChangeInfos.setCheck_time_bp(date.split(" ")[1]);
                    mChangeInfos.setCheck_time_hr(date.split(" ")[1]);
                } else {
                    mChangeInfos.setCheck_time_bp(date);
                    mChangeInfos.setCheck_time_hr(date);
                }
                // The posted object is the instance taken from the Intent, with every edit
                // applied.
                EventBus.getDefault().post(mChangeInfos);
                finish();
                break;
        }
    }

    /**
     * Finishes at once when nothing has changed; otherwise it finishes only after the user
     * confirms in the dialog.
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
    protected void onResume() {
        super.onResume();
        // MobclickAgent page start here pairs with page end under the same name in onPause.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("ChangeBloodPressureActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("ChangeBloodPressureActivity");
    }
}
