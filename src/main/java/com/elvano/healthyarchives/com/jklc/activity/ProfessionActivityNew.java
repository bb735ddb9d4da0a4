/*
 * Edits a person's list of occupational hazard exposure records and saves it to the server. The
 * screen starts from a record list and a state passed in the launching Intent. The user first
 * picks "none" or "have". With "have", records are added, edited and deleted through the list
 * adapter's callbacks, which write straight into the shared datas list. Saving checks the records,
 * builds an OccupationalRiskHIstory and posts it through JsonBean on a background thread. The
 * mCanBack flag tracks unsaved edits, so leaving the screen asks for confirmation once anything
 * has changed.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.adapter.ListRecyclerAdapterProfession;
import com.elvano.healthyarchives.com.jklc.entity.CommonNetEntity;
import com.elvano.healthyarchives.com.jklc.entity.OccupationalRiskFactors;
import com.elvano.healthyarchives.com.jklc.entity.OccupationalRiskHIstory;
import com.elvano.healthyarchives.com.jklc.entity.Occupational_RiskEntity;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.CustomDatePicker;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * 单页面职业页
 */

public class ProfessionActivityNew extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.rv_none)
    RelativeLayout rvNone;
    @BindView(R.id.iv_none)
    ImageView ivNone;
    @BindView(R.id.rv_have)
    RelativeLayout rvHave;
    @BindView(R.id.iv_have)
    ImageView ivHave;
    @BindView(R.id.rv_add)
    RelativeLayout rvAdd;
    @BindView(R.id.rc_data)
    RecyclerView rcData;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.rv_bottom)
    RelativeLayout rvBottom;
    @BindView(R.id.rvvvv)
    RelativeLayout rvvvv;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.rv_loading)
    RelativeLayout rvLoading;
    /**
     * Current time from CommonUtils.getCurrentTime(). It is taken once in setDate, supplies the
     * year used to derive startYear when no birthday is stored, and is the initial position of
     * every date picker opened from the list.
     */
    private String mCurrentTime;
    /**
     * State passed by the caller, or -1 if absent. Only the value 1 is tested: with existing
     * records it preselects "none", and any other value preselects "have".
     */
    private int selectState;
    private int mDust = 0;
    private int mPhysical = 0;
    private int mChemistry = 0;
    private int mRadiation = 0;
    private int mOther = 0;
    /**
     * Working list of records that the adapter displays and every callback mutates in place. It is
     * capped at 5 entries by the add button, emptied when "none" is chosen, and sent as-is on
     * save.
     */
    private ArrayList<OccupationalRiskFactors> datas = new ArrayList<>();
    /**
     * Records passed in by the caller, or null. They are copied into datas once in initView and
     * not read again.
     */
    private ArrayList<OccupationalRiskFactors> mChangeInfos;
    private EditText mChangeEditext;
    /**
     * True until any edit, delete or date pick happens. While true, back exits at once; once
     * false, backTips asks for confirmation.
     */
    private boolean mCanBack = true;
    /**
     * The two general pickers are built in setDate. The start and end pickers are rebuilt on each
     * date tap in the list so their handlers capture that row's position and the opposite bound.
     */
    private CustomDatePicker customDatePicker1, customDatePickerEnd, customDatePickerStart, customDatePicker2;
    /**
     * Upper bound for every date picker, formatted as yyyy-MM-dd HH:mm when setDate runs.
     */
    private String now;
    private ListRecyclerAdapterProfession mAdapter;
    /**
     * Created together with mAdapter on the first setAdapter call. rv_add uses it to scroll to a
     * newly appended record.
     */
    private LinearLayoutManager mLinearLayoutManager1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, or the @BindView fields stay
        // unbound and initView would hit null views.
        setContentView(R.layout.activity_profission_new);
        ButterKnife.bind(this);
        // The list and state must be read before initView, which copies the list and picks the
        // initial have/none marker from the state.
        mChangeInfos = getIntent().getParcelableArrayListExtra("disease_history_info_surgery");
        selectState = getIntent().getIntExtra("disease_history_state", -1);
        initView();
        setWindowStatusBarColor(this, R.color.white);
    }

    /**
     * Colours the status bar from a colour resource on API 21 and later. On API 23 and later it
     * also sets the light-status-bar flag, so the icons are drawn dark against the white bar
     * passed from onCreate. Any exception is printed and ignored, so a bad resource id does not
     * stop the screen from opening.
     */
    public void setWindowStatusBarColor(Activity activity, int colorResId) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                // setStatusBarColor only takes effect when the window draws the system bar
                // backgrounds, so this flag must be added first.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(activity.getResources().getColor(colorResId));
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets up the title bar and click listeners, builds the date range through setDate, and loads
     * the caller's records. With no records, neither marker is shown, so saving first demands a
     * have/none choice. With records, the adapter is created and one marker is preselected from
     * selectState.
     */
    private void initView() {
        titleEntry.setVisibility(View.VISIBLE);
        titleEntry.setText("保存");
        titleText.setText("职业病危害接触史");
        setDate();
        titleEntry.setOnClickListener(this);
        titleImgBack.setOnClickListener(this);
        rvAdd.setOnClickListener(this);
        rvHave.setOnClickListener(this);
        rvNone.setOnClickListener(this);
        if (mChangeInfos != null) {
            datas.addAll(mChangeInfos);
        }
        if (datas.size() > 0) {
            // The adapter is created only when there is something to show. Later code relies on
            // mAdapter being non-null whenever datas is non-empty, and every path that first fills
            // datas goes through setAdapter.
            setAdapter();
            if (selectState == 1) {
                ivNone.setVisibility(View.VISIBLE);
                ivHave.setVisibility(View.GONE);
            } else {
                ivNone.setVisibility(View.GONE);
                ivHave.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Earliest selectable date for all pickers. It is the stored birthday at midnight, or a moment
     * 120 years before the current year when no birthday is stored.
     */
    String startYear = "";

    /**
     * 选择日期
     */
    private void setDate() {
        // Works out the picker range and builds the two general pickers. If no birthday is stored,
        // the first four characters of mCurrentTime are read as the year, Y. Every occurrence of Y
        // in the time string is then replaced by Y minus 120, so a year of 2000 becomes 1880. In
        // that branch "00:00" is appended with no space, while the birthday branch adds " 00:00".
        String birhtday = PreferenceUtils.getString(getApplicationContext(), "birthday", null);
        mCurrentTime = CommonUtils.getCurrentTime();
        if (TextUtils.isEmpty(birhtday)) {
            String currentYear = mCurrentTime.substring(0, 4);
            String minYear = "" + (Integer.parseInt(currentYear) - 120);
            startYear = mCurrentTime.replace(currentYear, minYear) + "00:00";
        } else {
            startYear = birhtday + " 00:00";
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        now = sdf.format(new Date());
        customDatePicker1 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                // Picking a date only marks the screen as edited; the chosen time itself is not
                // stored.
                mCanBack = false;
            }
        }, startYear, now);
        customDatePicker1.showSpecificTime(false); // 不显示时和分
        customDatePicker1.setIsLoop(true); // 允许循环滚动
        customDatePicker2 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                mCanBack = false;
            }
        }, startYear, now);
        customDatePicker2.showSpecificTime(false); // 不显示时和分
        customDatePicker2.setIsLoop(true); // 允许循环滚动
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Adds a record. It refuses while "none" is checked and starts the list with one blank
            // record. It refuses once 5 records exist and requires the last record to have a job
            // before another is appended. For example, with 2 records where the second has an
            // empty job, the tap only shows a toast.
            case R.id.rv_add:
                if (ivNone.getVisibility() == View.VISIBLE) {
                    ToastUtil.showToast("请选择有");
                    return;
                }
                if (datas.size() == 0) {
                    OccupationalRiskFactors occupationalRiskFactors = new OccupationalRiskFactors();
                    datas.add(occupationalRiskFactors);
                    // The first record may be added before any adapter exists, so setAdapter
                    // creates it here rather than calling notifyDataSetChanged on a null mAdapter.
                    setAdapter();
                    return;
                } else if (datas.size() >= 5) {
                    ToastUtil.showToastCenter("职业病危害最多5条");
                    return;
                }
                OccupationalRiskFactors occupationalRiskFactors = datas.get(datas.size() - 1);
                String job = occupationalRiskFactors.getJob();
                if (TextUtils.isEmpty(job)) {
                    ToastUtil.showToast("请填写最后一条记录的职业");
                    return;
                }
                OccupationalRiskFactors newRiskFactors = new OccupationalRiskFactors();
                datas.add(newRiskFactors);
                // mAdapter exists here because datas was non-empty before this tap, and every path
                // that fills datas creates the adapter.
                mAdapter.notifyDataSetChanged();
                mLinearLayoutManager1.smoothScrollToPosition(rcData, null, datas.size() - 1);
                break;
            case R.id.title_img_back:
                backTips();
                break;
            case R.id.title_entry:
                // Saves the list. Status flag 1 means "none" and sends an empty list. Status flag
                // 2 means "have" and first checks every record: each record before the last must
                // have a job. The last record is dropped if it is completely blank, and otherwise
                // it also needs a job. The request then runs off the main thread while a spinner
                // covers the screen.
                if (ivNone.getVisibility() == View.GONE && ivHave.getVisibility() == View.GONE) {
                    ToastUtil.showToast("请选择有无");
                    return;
                }
                final OccupationalRiskHIstory riskHIstory = new OccupationalRiskHIstory();
                if (ivNone.getVisibility() == View.VISIBLE) {
                    riskHIstory.setOccupational_status_flag(1);
                    // Clearing here makes the "none" answer go out with an empty record list,
                    // whatever was typed before.
                    datas.clear();
                } else {
                    riskHIstory.setOccupational_status_flag(2);
                    //数据检验
                    for (int i = 0; i < datas.size(); i++) {
                        OccupationalRiskFactors occupationalRiskFactors1 = datas.get(i);
                        String job1 = occupationalRiskFactors1.getJob();
                        // Only the last record gets the blank-row allowance, because rv_add always
                        // appends an empty placeholder there.
                        if (i == datas.size() - 1) {
                            String end_date = occupationalRiskFactors1.getEnd_date();
                            String start_date = occupationalRiskFactors1.getStart_date();
                            String poison1_name = occupationalRiskFactors1.getPoison1_name();
                            String poison2_name = occupationalRiskFactors1.getPoison2_name();
                            String poison3_name = occupationalRiskFactors1.getPoison3_name();
                            String poison4_name = occupationalRiskFactors1.getPoison4_name();
                            String poison5_name = occupationalRiskFactors1.getPoison5_name();
                            String poison_type1 = occupationalRiskFactors1.getPoison_type();
                            if (TextUtils.isEmpty(end_date) && TextUtils.isEmpty(start_date)
                                    && TextUtils.isEmpty(poison1_name) && TextUtils.isEmpty(poison2_name)
                                    && TextUtils.isEmpty(poison3_name) && TextUtils.isEmpty(poison4_name)
                                    && TextUtils.isEmpty(poison5_name) && TextUtils.isEmpty(poison_type1)) {
                                if (TextUtils.isEmpty(job1)) {
                                    // Removing the last element while looping is harmless because
                                    // it is the final index, so the loop ends right after.
                                    // setAdapter refreshes the list so the dropped row disappears.
                                    datas.remove(datas.size() - 1);
                                    setAdapter();
                                }
                            } else {
                                if (TextUtils.isEmpty(job1)) {
                                    ToastUtil.showToast("请填写最后一条记录的职业");
                                    return;
                                }
                            }
                        } else {
                            // Reports positions from 1, so an empty job at index 1 shows the
                            // message for record 2.
                            int number = i + 1;
                            if (TextUtils.isEmpty(job1)) {
                                ToastUtil.showToast("请填写" + "第" + number + "条记录的职业");
                                return;
                            }
                        }
                    }
                }
                riskHIstory.setOccupationalRiskFactorsList(datas);
                final JsonBean jsonBean = new JsonBean();
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(final String s) {
                        // The callback arrives off the UI thread, so every view change and toast
                        // is posted through runOnUiThread. The spinner is hidden and the save
                        // button re-enabled first, whatever the response says.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ivLoading.clearAnimation();
                                rvLoading.setVisibility(View.GONE);
                                titleEntry.setClickable(true);
                            }
                        });
                        // A response that fails to parse into CommonNetEntity leaves the screen
                        // open with no message. Only an errorCode of 0 counts as success.
                        final CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(s, CommonNetEntity.class);
                        if (commonNetEntity != null) {
                            int errorCode = commonNetEntity.getErrorCode();
                            if (errorCode == 0) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtil.showToast("保存成功");
                                        // On success the string "9" is posted on the default
                                        // EventBus before the screen closes.
                                        EventBus.getDefault().post("9");
                                        finish();
                                    }
                                });
                            } else {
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
                    public void isFailure(String s) {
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
                // The overlay, the rotation and the disabled save button stop a second tap from
                // sending a duplicate request while one is pending. The success, error and failure
                // callbacks each undo all three.
                rvLoading.setVisibility(View.VISIBLE);
                CommonUtils.setRotateAnimation(ivLoading);
                titleEntry.setClickable(false);
                // The save call is started on a new thread so the network request does not block
                // the UI thread. The outer thread only launches the inner one.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                jsonBean.saveProfissionHistory(riskHIstory);
                            }
                        }).start();
                    }
                }).start();
                break;
            // Toggles "none". Unchecking leaves neither option chosen. Checking it calls setNone,
            // which empties the records and unchecks "have", so any records entered are lost.
            case R.id.rv_none:
                if (ivNone.getVisibility() == View.VISIBLE) {
                    ivNone.setVisibility(View.GONE);
                } else {
                    ivNone.setVisibility(View.VISIBLE);
                    setNone();
                }
                break;
            // Tapping a checked "have" unchecks it and clears the records through setNone. Tapping
            // an unchecked "have" checks it and unchecks "none", starting from an empty list,
            // because records cleared earlier are not restored.
            case R.id.rv_have:
                if (ivHave.getVisibility() == View.VISIBLE) {
                    setNone();
                } else {
                    ivHave.setVisibility(View.VISIBLE);
                    ivNone.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Closes the keyboard, then finishes at once if nothing was edited. Otherwise it shows a
     * confirm dialog in which only the positive button finishes the screen and the negative one
     * just dismisses it.
     */
    private void backTips() {
        hideKeyBoard();
        if (!mCanBack) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(ProfessionActivityNew.this);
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
     * Empties the shared record list and hides the "have" marker. It notifies the adapter only if
     * one was already created, because before any records existed there is no adapter to refresh.
     */
    private void setNone() {
        if (datas != null) {
            datas.clear();
        }
        ivHave.setVisibility(View.GONE);
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Hides the soft keyboard only when mChangeEditext is set, because its window token is needed
     * for the call.
     */
    public void hideKeyBoard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (mChangeEditext != null)
            inputMethodManager.hideSoftInputFromWindow(mChangeEditext.getWindowToken(), 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // The analytics session and page tracking are opened here and closed in onPause under the
        // same page name, so each start has a matching end.
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("ProfessionActivityNew");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("ProfessionActivityNew");
    }

    /**
     * Creates the layout manager and adapter on the first call and just refreshes on later calls,
     * so it is safe to call after any change to datas. The adapter wraps datas itself, and its
     * callbacks write straight back into that list using the row position the adapter reports.
     */
    public void setAdapter() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        } else {
            mLinearLayoutManager1 = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return true;
                }
            };
            rcData.setLayoutManager(mLinearLayoutManager1);
            mAdapter = new ListRecyclerAdapterProfession(datas, getResources(), this);
            mAdapter.addOnItemClickListener(new ListRecyclerAdapterProfession.OnItemClickListener() {
                @Override
                public void onClicked(int position) {
                    // Opens the detail editor for one record, passing the record and its index
                    // inside an Occupational_RiskEntity under "disease_history_info".
                    Intent intent = new Intent(ProfessionActivityNew.this, AddProfessionActivity.class);
                    OccupationalRiskFactors occupationalRiskFactors = datas.get(position);
                    Occupational_RiskEntity occupational_riskEntity = new Occupational_RiskEntity();
                    occupational_riskEntity.setChangePosition(position);
                    occupational_riskEntity.setFactors(occupationalRiskFactors);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("disease_history_info", occupational_riskEntity);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

                @Override
                public void onLongClicked(final int position) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(ProfessionActivityNew.this);
                    dialog.setMessage("确定删除吗？");
                    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Deletes after confirmation and redraws the whole list, since every
                            // later row shifts up by one. Marks the screen as edited.
                            datas.remove(position);
                            mAdapter.notifyDataSetChanged();
                            mCanBack = false;
                        }
                    });
                    dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    dialog.show();
                }

                @Override
                public void onPoisonTypeChanged(int position, int poisionType) {
                    mCanBack = false;
                    OccupationalRiskFactors occupationalRiskFactors = datas.get(position);
                    String poison_type = occupationalRiskFactors.getPoison_type();
                    if (TextUtils.isEmpty(poison_type)) {

                        occupationalRiskFactors.setPoison_type("" + poisionType);
                    } else {
                        if (poison_type.contains("" + poisionType)) {
                            // Removal trace: for "1,3,5" removing 3, ",3" is stripped, giving
                            // "1,5". For "1,3" removing 1, there is no ",1", so the bare "1" is
                            // stripped to leave ",3", and the leading comma is trimmed to give
                            // "3".
                            poison_type = poison_type.replaceAll("," + poisionType, "");
                            poison_type = poison_type.replaceAll("" + poisionType, "").replaceFirst("^,", "");
                            occupationalRiskFactors.setPoison_type(poison_type);

                            // When a type is removed, its protection flag is reset to 1 and its
                            // name and protection text are emptied, so no leftover details are
                            // saved for a type no longer selected.
                            switch (poisionType) {
                                case 1:
                                    occupationalRiskFactors.setIs_poison1_preventive(1);
                                    occupationalRiskFactors.setPoison1_name("");
                                    occupationalRiskFactors.setPoison1_preventive("");
                                    break;

                                case 2:
                                    occupationalRiskFactors.setIs_poison2_preventive(1);
                                    occupationalRiskFactors.setPoison2_name("");
                                    occupationalRiskFactors.setPoison2_preventive("");
                                    break;

                                case 3:
                                    occupationalRiskFactors.setIs_poison3_preventive(1);
                                    occupationalRiskFactors.setPoison3_name("");
                                    occupationalRiskFactors.setPoison3_preventive("");
                                    break;

                                case 4:
                                    occupationalRiskFactors.setIs_poison4_preventive(1);
                                    occupationalRiskFactors.setPoison4_name("");
                                    occupationalRiskFactors.setPoison4_preventive("");
                                    break;

                                case 5:
                                    occupationalRiskFactors.setIs_poison5_preventive(1);
                                    occupationalRiskFactors.setPoison5_name("");
                                    occupationalRiskFactors.setPoison5_preventive("");
                                    break;
                            }

                        } else {
                            poison_type = poison_type + "," + poisionType;
                            occupationalRiskFactors.setPoison_type(poison_type);
                        }
                    }
                    datas.set(position, occupationalRiskFactors);
                    // RecyclerView throws if it is notified while computing a layout, and these
                    // callbacks can fire during binding or scrolling. The redraw is skipped then,
                    // but the record in datas is already updated and is shown on the next bind.
                    if (rcData.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && !rcData.isComputingLayout()) {
                        mAdapter.notifyItemChanged(position);
                    }
                }

                @Override
                public void onProtectionChanged(int changeType, int position, int isProtective) {
                    mCanBack = false;
                    // A position equal to the list size is one past the last record and would make
                    // datas.get throw, so it is ignored.
                    if (position == datas.size()) {
                        return;
                    }
                    OccupationalRiskFactors occupationalRiskFactors = datas.get(position);
                    switch (changeType) {
                        case 1:
                            occupationalRiskFactors.setIs_poison1_preventive(isProtective);
                            if (isProtective == 1) {
                                occupationalRiskFactors.setPoison1_preventive("");
                            }
                            break;

                        case 2:
                            occupationalRiskFactors.setIs_poison2_preventive(isProtective);
                            if (isProtective == 1) {
                                occupationalRiskFactors.setPoison2_preventive("");
                            }
                            break;

                        case 3:
                            occupationalRiskFactors.setIs_poison3_preventive(isProtective);
                            if (isProtective == 1) {
                                occupationalRiskFactors.setPoison3_preventive("");
                            }
                            break;

                        case 4:
                            occupationalRiskFactors.setIs_poison4_preventive(isProtective);
                            if (isProtective == 1) {
                                occupationalRiskFactors.setPoison4_preventive("");
                            }
                            break;

                        case 5:
                            occupationalRiskFactors.setIs_poison5_preventive(isProtective);
                            if (isProtective == 1) {
                                occupationalRiskFactors.setPoison5_preventive("");
                            }
                            break;
                    }

                    datas.set(position, occupationalRiskFactors);
                    if (rcData.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && !rcData.isComputingLayout()) {
                        mAdapter.notifyItemChanged(position);
                    }
                }

                @Override
                public void onEdittextChanged(int changeType, int position, String data) {
                    mCanBack = false;
                    OccupationalRiskFactors occupationalRiskFactors = datas.get(position);
                    switch (changeType) {
                        case 1:
                            occupationalRiskFactors.setJob(data);
                            break;
                        case 2:
                            occupationalRiskFactors.setPoison1_name(data);
                            break;
                        case 3:
                            occupationalRiskFactors.setPoison1_preventive(data);
                            break;
                        case 4:
                            occupationalRiskFactors.setPoison2_name(data);
                            break;
                        case 5:
                            occupationalRiskFactors.setPoison2_preventive(data);
                            break;
                        case 6:
                            occupationalRiskFactors.setPoison3_name(data);
                            break;
                        case 7:
                            occupationalRiskFactors.setPoison3_preventive(data);
                            break;
                        case 8:
                            occupationalRiskFactors.setPoison4_name(data);
                            break;
                        case 9:
                            occupationalRiskFactors.setPoison4_preventive(data);
                            break;
                        case 10:
                            occupationalRiskFactors.setPoison5_name(data);
                            break;
                        case 11:
                            occupationalRiskFactors.setPoison5_preventive(data);
                            break;
                    }
                    datas.set(position, occupationalRiskFactors);
                }

                @Override
                public void onEdittextChangeFinished(int position) {
                }

                @Override
                public void onJobStartTimeChanged(final int position, final String endTime) {
                    mCanBack = false;
                    customDatePickerStart = new CustomDatePicker(ProfessionActivityNew.this, new CustomDatePicker.ResultHandler() {
                        @Override
                        public void handle(String time) { // 回调接口，获得选中的时间
                            String start = time.split(" ")[0];
                            int i = CommonUtils.compare_date2(start, endTime);
                            if (i == 2) {
                                ToastUtil.showToast("从业开始时间不能在结束时间之后");
                            } else {
                                OccupationalRiskFactors occupationalRiskFactors = datas.get(position);
                                occupationalRiskFactors.setStart_date(start);
                                datas.set(position, occupationalRiskFactors);
                                if (rcData.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && !rcData.isComputingLayout()) {
                                    mAdapter.notifyItemChanged(position);
                                }
                            }
                        }
                    }, startYear, now);
                    customDatePickerStart.showSpecificTime(false); // 不显示时和分
                    customDatePickerStart.setIsLoop(true); // 允许循环滚动
                    customDatePickerStart.show(mCurrentTime);
                }

                @Override
                public void onJobEndTimeChanged(final int position, final String startTime) {
                    mCanBack = false;
                    customDatePickerEnd = new CustomDatePicker(ProfessionActivityNew.this, new CustomDatePicker.ResultHandler() {
                        @Override
                        public void handle(String time) { // 回调接口，获得选中的时间
                            String endTime = time.split(" ")[0];
                            int i = CommonUtils.compare_date2(startTime, endTime);
                            if (i == 2) {
                                ToastUtil.showToast("从业开始时间不能在结束时间之后");
                            } else {
                                OccupationalRiskFactors occupationalRiskFactors = datas.get(position);
                                occupationalRiskFactors.setEnd_date(endTime);
                                datas.set(position, occupationalRiskFactors);
                                if (rcData.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && !rcData.isComputingLayout()) {
                                    mAdapter.notifyItemChanged(position);
                                }
                            }
                        }
                    }, startYear, now);
                    customDatePickerEnd.showSpecificTime(false); // 不显示时和分
                    customDatePickerEnd.setIsLoop(true); // 允许循环滚动
                    customDatePickerEnd.show(mCurrentTime);
                }
            });
            rcData.setAdapter(mAdapter);
        }
    }

    @Override
    public void onBackPressed() {
        // The system back button follows the same unsaved-changes check as the title bar's back
        // arrow.
        backTips();
    }
}
