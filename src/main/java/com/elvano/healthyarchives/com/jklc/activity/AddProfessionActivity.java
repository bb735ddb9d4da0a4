/*
 * Collects one record of occupational hazard exposure: a job, start and end dates, and up to five
 * hazard categories, each with a name, a protection switch and a protection-measure text. When the
 * launching intent carries a parcelable entity, initView fills the form from its factors and uses
 * the comma-separated poison_type codes 1 to 5 to reveal each category. The shared state that
 * marks a category as selected is the visibility of its icon: setStation toggles it on taps, and
 * each switch drives its measure field through setProtectorState. On confirm, the form is read
 * back into a new entity, which is posted on the default EventBus before the activity finishes.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.OccupationalRiskFactors;
import com.elvano.healthyarchives.com.jklc.entity.Occupational_RiskEntity;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.CustomDatePicker;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The five hazard groups all use the same set of views: an icon and a layout shown while the group
 * is selected, a name field, a protection switch, a row whose tap flips that switch, and a measure
 * field that is visible only while the switch is on.
 */
public class AddProfessionActivity extends AppCompatActivity {

    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.iv_fenchen)
    ImageView ivFenchen;
    @BindView(R.id.et_fenchen)
    EditText etFenchen;
    @BindView(R.id.et_fanghu_fenchen)
    EditText etFanghuFenchen;
    @BindView(R.id.rv_fanghu_fenchen)
    RelativeLayout rvFanghuFenchen;
    @BindView(R.id.rv_fenchen)
    RelativeLayout rvFenchen;
    @BindView(R.id.switch_dust)
    Switch switchDust;
    @BindView(R.id.iv_fangshe)
    ImageView ivFangshe;
    @BindView(R.id.et_fangshe)
    EditText etFangshe;
    @BindView(R.id.et_fanghu_fangshe)
    EditText etFanghuFangshe;
    @BindView(R.id.rv_fanghu_fangshe)
    RelativeLayout rvFanghuFangshe;
    @BindView(R.id.rv_fangshe)
    RelativeLayout rvFangshe;
    @BindView(R.id.switch_radio)
    Switch switchRadio;
    @BindView(R.id.iv_wuli)
    ImageView ivWuli;
    @BindView(R.id.et_wuli)
    EditText etWuli;
    @BindView(R.id.et_fanghu_wuli)
    EditText etFanghuWuli;
    @BindView(R.id.rv_fanghu_wuli)
    RelativeLayout rvFanghuWuli;
    @BindView(R.id.rv_wuli)
    RelativeLayout rvWuli;
    @BindView(R.id.switch_physical)
    Switch switchPhysical;
    @BindView(R.id.iv_huaxue)
    ImageView ivHuaxue;
    @BindView(R.id.et_huaxue)
    EditText etHuaxue;
    @BindView(R.id.et_fanghu_huaxue)
    EditText etFanghuHuaxue;
    @BindView(R.id.rv_fanghu_huaxue)
    RelativeLayout rvFanghuHuaxue;
    @BindView(R.id.rv_huaxue)
    RelativeLayout rvHuaxue;
    @BindView(R.id.switch_chemistry)
    Switch switchChemistry;
    @BindView(R.id.iv_qita)
    ImageView ivQita;
    @BindView(R.id.et_qita)
    EditText etQita;
    @BindView(R.id.et_fanghu_qita)
    EditText etFanghuQita;
    @BindView(R.id.rv_fanghu_qita)
    RelativeLayout rvFanghuQita;
    @BindView(R.id.rv_qita)
    RelativeLayout rvQita;
    @BindView(R.id.switch_other)
    Switch switchOther;
    @BindView(R.id.ll_fenchen)
    LinearLayout llFenchen;
    @BindView(R.id.ll_fangshe)
    LinearLayout llFangshe;
    @BindView(R.id.ll_wuli)
    LinearLayout llWuli;
    @BindView(R.id.ll_huaxue)
    LinearLayout llHuaxue;
    @BindView(R.id.ll_qita)
    LinearLayout llQita;
    @BindView(R.id.tv_job_first)
    TextView etJobFirst;
    @BindView(R.id.tv_job_last)
    TextView etJobLast;
    @BindView(R.id.et_job)
    EditText etJob;
    @BindView(R.id.rv_job)
    RelativeLayout rvJob;
    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy, after which the bound
     * view fields must not be used.
     */
    private Unbinder bind;
    /**
     * Set by setDate from CommonUtils.getCurrentTime; its first four characters are treated as the
     * year, and it is also the time each picker opens at.
     */
    private String mCurrentTime;
    /**
     * Picker for the start date; its handler writes only the date part into etJobFirst.
     */
    private CustomDatePicker customDatePicker1;
    /**
     * Picker for the end date, with the same range and settings as the start picker, writing into
     * etJobLast.
     */
    private CustomDatePicker customDatePicker2;
    /**
     * The entity being edited, or null when a new record is added; on confirm only its change
     * position is carried into the result.
     */
    private Occupational_RiskEntity mChangeInfos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_profession);
        // getParcelableExtra returns null when the extra is absent, and that null selects the add
        // path in initView and on confirm.
        mChangeInfos = getIntent().getParcelableExtra("disease_history_info");
        // Binding has to happen before initView, because initView and the listeners it installs
        // use the bound fields.
        bind = ButterKnife.bind(this);
        initView();
    }


    private void initView() {
        // The pickers are built first so they exist before any tap on a date label can call show.
        setDate();
        titleText.setText("添加职业病危害因素接触史");
        titleEntry.setVisibility(View.VISIBLE);
        titleEntry.setText("确定");
        // Each listener is installed before the prefill below, so the setChecked calls in
        // setProtectorType fire it and hide or show the matching measure field; Android calls the
        // listener only when the checked state really changes.
        switchDust.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                setProtectorState(switchDust, etFanghuFenchen);
            }
        });
        switchRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                setProtectorState(switchRadio, etFanghuFangshe);
            }
        });
        switchPhysical.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                setProtectorState(switchPhysical, etFanghuWuli);
            }
        });
        switchChemistry.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                setProtectorState(switchChemistry, etFanghuHuaxue);
            }
        });
        switchOther.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                setProtectorState(switchOther, etFanghuQita);
            }
        });
        // Runs only when editing; a new record keeps the layout's initial state.
        if (mChangeInfos != null) {
            OccupationalRiskFactors factors = mChangeInfos.getFactors();
            String job_type = factors.getJob();
            // etJob is an EditText, so this resolves to the EditText overload, which also moves
            // the cursor to the end; empty values leave the field as it is.
            setStringData(job_type, etJob);
            String work_start_year = factors.getStart_date();
            String work_end_year = factors.getEnd_date();
            // The date labels are TextViews, so the colour-changing overload is used; an empty
            // stored date keeps the label's default text.
            setStringData(work_start_year, etJobFirst);
            setStringData(work_end_year, etJobLast);
            String poison_type = factors.getPoison_type();
            if (!TextUtils.isEmpty(poison_type)) {
                // For example, a poison_type of "1,4" splits into "1" and "4" and reveals the dust
                // and chemistry groups; codes other than 1 to 5 match no branch and are ignored.
                String[] flags = poison_type.split(",");
                for (int i = 0; i < flags.length; i++) {
                    if (TextUtils.equals("1", flags[i])) {
                        // Passing 2 makes setType show the group's icon and layout, which marks
                        // the group as selected for the save path.
                        setType(2, ivFenchen, llFenchen);

                        int hasProtectionDust = factors.getIs_poison1_preventive();
                        // The stored flag 2 turns the switch on and any other value turns it off,
                        // which fires the listener and sets the measure field's visibility.
                        setProtectorType(hasProtectionDust, switchDust, rvFanghuFenchen);

                        String protectionDust = factors.getPoison1_preventive();
                        // The measure text is filled after the switch state is set, so the
                        // clearing the listener does when the switch turns off cannot erase the
                        // stored text.
                        setStringData(protectionDust, etFanghuFenchen);

                        String poison1_name = factors.getPoison1_name();
                        // An empty stored name is written into the field as literal text, not as a
                        // hint, so on confirm it is read back like a typed name.
                        if (TextUtils.isEmpty(poison1_name)) {
                            etFenchen.setText("未填写");
                        } else {
                            etFenchen.setText(poison1_name);
                        }
                    } else if (TextUtils.equals("2", flags[i])) {
                        setType(2, ivFangshe, llFangshe);

                        int hasProtectionRadio = factors.getIs_poison2_preventive();
                        setProtectorType(hasProtectionRadio, switchRadio, rvFanghuFangshe);

                        String protectionRadio = factors.getPoison2_preventive();
                        setStringData(protectionRadio, etFanghuFangshe);

                        String poison1_name = factors.getPoison2_name();
                        if (TextUtils.isEmpty(poison1_name)) {
                            etFangshe.setText("未填写");
                        } else {
                            etFangshe.setText(poison1_name);
                        }
                    } else if (TextUtils.equals("3", flags[i])) {
                        setType(2, ivWuli, llWuli);

                        int hasProtectionPhysic = factors.getIs_poison3_preventive();
                        setProtectorType(hasProtectionPhysic, switchPhysical, rvFanghuWuli);

                        String protectionPhysic = factors.getPoison3_preventive();
                        setStringData(protectionPhysic, etFanghuWuli);

                        String poison1_name = factors.getPoison3_name();
                        if (TextUtils.isEmpty(poison1_name)) {
                            etWuli.setText("未填写");
                        } else {
                            etWuli.setText(poison1_name);
                        }
                    } else if (TextUtils.equals("4", flags[i])) {
                        setType(2, ivHuaxue, llHuaxue);

                        int hasProtectionChemistry = factors.getIs_poison4_preventive();
                        setProtectorType(hasProtectionChemistry, switchChemistry, rvFanghuHuaxue);

                        String protectionChemistry = factors.getPoison4_preventive();
                        setStringData(protectionChemistry, etFanghuHuaxue);

                        String poison1_name = factors.getPoison4_name();
                        if (TextUtils.isEmpty(poison1_name)) {
                            etHuaxue.setText("未填写");
                        } else {
                            etHuaxue.setText(poison1_name);
                        }
                    } else if (TextUtils.equals("5", flags[i])) {
                        setType(2, ivQita, llQita);

                        int hasProtectionOther = factors.getIs_poison5_preventive();
                        setProtectorType(hasProtectionOther, switchOther, rvFanghuQita);

                        String protectionOther = factors.getPoison5_preventive();
                        setStringData(protectionOther, etFanghuQita);

                        String poison1_name = factors.getPoison5_name();
                        if (TextUtils.isEmpty(poison1_name)) {
                            etQita.setText("未填写");
                        } else {
                            etQita.setText(poison1_name);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds both pickers with a range that runs from a start bound to the present minute. The
     * start bound is the stored birthday at midnight, or, without a birthday, the current time
     * with its year Y replaced by Y minus 120.
     */
    private void setDate() {
        String birhtday = PreferenceUtils.getString(getApplicationContext(), "birthday", null);
        mCurrentTime = CommonUtils.getCurrentTime();
        String startYear;
        if (TextUtils.isEmpty(birhtday)) {
            String currentYear = mCurrentTime.substring(0, 4);
            startYear = (Integer.parseInt(currentYear) - 120) + "";
            // String.replace swaps every occurrence of the year substring in mCurrentTime, not
            // only the leading one.
            startYear = mCurrentTime.replace(currentYear, startYear) + "00:00";
        } else {
            startYear = birhtday + " " + "00:00";
        }
        // The end bound uses the yyyy-MM-dd HH:mm pattern with the China locale, so the pickers
        // cannot go past the present minute.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String now = sdf.format(new Date());
        customDatePicker1 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                // The picker returns date and time separated by a space, and only the part before
                // the first space is kept.
                etJobFirst.setText(time.split(" ")[0]);
            }
        }, startYear, now);
        // Both pickers are set to hide the time part and to loop, so the same settings apply to
        // the start and end dates.
        customDatePicker1.showSpecificTime(false);
        customDatePicker1.setIsLoop(true);
        customDatePicker2 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                etJobLast.setText(time.split(" ")[0]);
            }
        }, startYear, now);
        customDatePicker2.showSpecificTime(false);
        customDatePicker2.setIsLoop(true);
    }

    // type 2 means protective measures are taken
    public void setProtectorType(int type, Switch protectorSwitch, View layout) {
        if (type == 2) {
            protectorSwitch.setChecked(true);
        } else {
            protectorSwitch.setChecked(false);
        }
    }

    /**
     * The value 2 shows both the icon and the layout, and any other value hides both with GONE,
     * which also clears the group's selection marker.
     */
    public void setType(int type, ImageView icon, View layout) {
        if (type == 2) {
            icon.setVisibility(View.VISIBLE);
            layout.setVisibility(View.VISIBLE);
        } else {
            icon.setVisibility(View.GONE);
            layout.setVisibility(View.GONE);
        }
    }

    /**
     * Java picks this overload for EditText arguments because it is more specific than the
     * TextView one. Null or empty data leaves the current text or hint in place; otherwise the
     * cursor is put at the end of the new text.
     */
    public void setStringData(String data, EditText textView) {
        if (!TextUtils.isEmpty(data)) {
            textView.setText(data);
            textView.setSelection(data.length());
        }
    }

    /**
     * Used for the date labels: a non-empty value replaces the label text and sets its colour to a
     * fixed dark grey, while null or empty data changes nothing.
     */
    public void setStringData(String data, TextView textView) {
        if (!TextUtils.isEmpty(data)) {
            textView.setText(data);
            textView.setTextColor(Color.parseColor("#333333"));
        }
    }

    /**
     * Dispatches the taps on the job row, the date labels, the group rows, the protection rows,
     * the back arrow and the confirm entry to the steps below.
     */
    @OnClick({R.id.rv_job, R.id.tv_job_last, R.id.tv_job_first, R.id.rv_fenchen, R.id.rv_fanghu_fenchen, R.id.rv_fangshe, R.id.rv_fanghu_fangshe,
            R.id.rv_wuli, R.id.rv_fanghu_wuli, R.id.rv_huaxue, R.id.rv_fanghu_huaxue, R.id.rv_qita, R.id.rv_fanghu_qita,
            R.id.title_img_back, R.id.title_entry})
    public void onViewClicked(View view) {
        boolean b;
        switch (view.getId()) {
            case R.id.rv_job:
                // The row makes etJob focusable and moves focus to it, so a tap anywhere on the
                // row goes to the text field.
                etJob.setFocusable(true);
                etJob.setFocusableInTouchMode(true);
                etJob.requestFocus();
                break;
            case R.id.tv_job_last:
                // Both pickers open at mCurrentTime, whatever date is already shown in the label.
                customDatePicker2.show(mCurrentTime);
                break;
            case R.id.tv_job_first:
                customDatePicker1.show(mCurrentTime);
                break;
            case R.id.rv_fenchen:
                // Toggles the dust group between selected and cleared; the other group rows do the
                // same with their own views.
                setStation(ivFenchen, etFenchen, etFanghuFenchen, llFenchen, switchDust);
                break;
            case R.id.rv_fanghu_fenchen:
                // The state is applied before the flip, and then the flip fires the switch
                // listener, which calls setProtectorState again with the new state, so the measure
                // field ends up matching the flipped switch.
                setProtectorState(switchDust, etFanghuFenchen);
                b = switchDust.isChecked();
                if (b) {
                    switchDust.setChecked(false);
                } else {
                    switchDust.setChecked(true);
                }
                break;
            case R.id.rv_fangshe:
                setStation(ivFangshe, etFangshe, etFanghuFangshe, llFangshe, switchRadio);
                break;
            case R.id.rv_fanghu_fangshe:
                setProtectorState(switchRadio, etFanghuFangshe);
                b = switchRadio.isChecked();
                if (b) {
                    switchRadio.setChecked(false);
                } else {
                    switchRadio.setChecked(true);
                }
                break;
            case R.id.rv_wuli:
                setStation(ivWuli, etWuli, etFanghuWuli, llWuli, switchPhysical);
                break;
            case R.id.rv_fanghu_wuli:
                setProtectorState(switchPhysical, etFanghuWuli);
                b = switchPhysical.isChecked();
                if (b) {
                    switchPhysical.setChecked(false);
                } else {
                    switchPhysical.setChecked(true);
                }
                break;
            case R.id.rv_huaxue:
                setStation(ivHuaxue, etHuaxue, etFanghuHuaxue, llHuaxue, switchChemistry);
                break;
            case R.id.rv_fanghu_huaxue:
                setProtectorState(switchChemistry, etFanghuHuaxue);
                b = switchChemistry.isChecked();
                if (b) {
                    switchChemistry.setChecked(false);
                } else {
                    switchChemistry.setChecked(true);
                }
                break;
            case R.id.rv_qita:
                setStation(ivQita, etQita, etFanghuQita, llQita, switchOther);
                break;
            case R.id.rv_fanghu_qita:
                setProtectorState(switchOther, etFanghuQita);
                b = switchOther.isChecked();
                if (b) {
                    switchOther.setChecked(false);
                } else {
                    switchOther.setChecked(true);
                }
                break;
            case R.id.title_img_back:
                // Back hides the soft keyboard through one of the form's fields and finishes
                // without posting anything, so all edits are dropped.
                CommonUtils.hideKeyBoard(getApplicationContext(), etFanghuFangshe);
                finish();
                break;
            case R.id.title_entry:
                // Confirm always builds a fresh entity and factors object; the edited entity
                // contributes only its change position.
                Occupational_RiskEntity occupational_riskEntity = new Occupational_RiskEntity();
                OccupationalRiskFactors occupational_risk = new OccupationalRiskFactors();
                String job = etJob.getText().toString().trim();
                if (!TextUtils.isEmpty(job)) {
                    occupational_risk.setJob(job);
                }
                String first = etJobFirst.getText().toString().trim();
                String last = etJobLast.getText().toString().trim();
                // The label's prompt text counts as no date, so a start or end date is set only
                // after a real pick.
                boolean b1 = !TextUtils.isEmpty(first) && !TextUtils.equals("请选择", first);
                if (b1) {
                    occupational_risk.setStart_date(first);
                }
                boolean b2 = !TextUtils.isEmpty(last) && !TextUtils.equals("请选择", last);
                if (b2) {
                    occupational_risk.setEnd_date(last);
                }
                // The order check runs only when both dates are set. A compare_date result of 2 is
                // treated as the start being after the end, and the early return keeps the
                // activity open with nothing posted.
                if (b1 && b2) {
                    int i = CommonUtils.compare_date(first, last);
                    if (i == 2) {
                        ToastUtil.showToast("开始时间不能在结束时间之后");
                        return;
                    }
                }
                // The selected groups are encoded in fixed order 1 to 5, joined by commas: for
                // example, dust and chemistry selected give "1,4", and no group selected gives an
                // empty string.
                String flags = "";
                // A group counts as selected when its icon is VISIBLE, the same marker that
                // setType and setStation maintain.
                if (ivFenchen.getVisibility() == View.VISIBLE) {
                    flags = "1";
                    String name = etFenchen.getText().toString().trim();
                    if (!TextUtils.isEmpty(name)) {
                        occupational_risk.setPoison1_name(name);
                    }
                    // With the switch on, the non-empty measure text is stored along with flag 2;
                    // with it off, only flag 1 is stored and any text is ignored.
                    if (switchDust.isChecked()) {
                        String protectorName = etFanghuFenchen.getText().toString().trim();
                        if (!TextUtils.isEmpty(protectorName)) {
                            occupational_risk.setPoison1_preventive(protectorName);
                        }
                        occupational_risk.setIs_poison1_preventive(2);
                    } else {
                        occupational_risk.setIs_poison1_preventive(1);
                    }
                }
                if (ivFangshe.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(flags)) {
                        flags = "2";
                    } else {
                        flags = flags + ",2";
                    }
                    String name = etFangshe.getText().toString().trim();
                    if (!TextUtils.isEmpty(name)) {
                        occupational_risk.setPoison2_name(name);
                    }
                    // Unlike the dust group, the remaining groups read the measure text before
                    // checking the switch, but they still store it only when the switch is on.
                    String protectorName = etFanghuFangshe.getText().toString().trim();
                    if (switchRadio.isChecked()) {
                        if (!TextUtils.isEmpty(protectorName)) {
                            occupational_risk.setPoison2_preventive(protectorName);
                        }
                        occupational_risk.setIs_poison2_preventive(2);
                    } else {
                        occupational_risk.setIs_poison2_preventive(1);
                    }
                }
                if (ivWuli.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(flags)) {
                        flags = "3";
                    } else {
                        flags = flags + ",3";
                    }
                    String name = etWuli.getText().toString().trim();
                    if (!TextUtils.isEmpty(name)) {
                        occupational_risk.setPoison3_name(name);
                    }
                    String protectorName = etFanghuWuli.getText().toString().trim();
                    if (switchPhysical.isChecked()) {
                        if (!TextUtils.isEmpty(protectorName)) {
                            occupational_risk.setPoison3_preventive(protectorName);
                        }
                        occupational_risk.setIs_poison3_preventive(2);
                    } else {
                        occupational_risk.setIs_poison3_preventive(1);
                    }
                }
                if (ivHuaxue.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(flags)) {
                        flags = "4";
                    } else {
                        flags = flags + ",4";
                    }
                    String chemistry = etHuaxue.getText().toString().trim();
                    if (!TextUtils.isEmpty(chemistry)) {
                        occupational_risk.setPoison4_name(chemistry);
                    }
                    String protectorName = etFanghuHuaxue.getText().toString().trim();
                    if (switchChemistry.isChecked()) {
                        if (!TextUtils.isEmpty(protectorName)) {
                            occupational_risk.setPoison4_preventive(protectorName);
                        }
                        occupational_risk.setIs_poison4_preventive(2);
                    } else {
                        occupational_risk.setIs_poison4_preventive(1);
                    }
                }
                if (ivQita.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(flags)) {
                        flags = "5";
                    } else {
                        flags = flags + ",5";
                    }
                    String name = etQita.getText().toString().trim();
                    if (!TextUtils.isEmpty(name)) {
                        occupational_risk.setPoison5_name(name);
                    }
                    String protectorName = etFanghuQita.getText().toString().trim();
                    if (switchOther.isChecked()) {
                        if (!TextUtils.isEmpty(protectorName)) {
                            occupational_risk.setPoison5_preventive(protectorName);
                        }
                        occupational_risk.setIs_poison5_preventive(2);
                    } else {
                        occupational_risk.setIs_poison5_preventive(1);
                    }
                }
                // poison_type is always set, even to an empty string when no group is selected.
                occupational_risk.setPoison_type(flags);
                occupational_riskEntity.setFactors(occupational_risk);
                // When editing, the incoming change position is copied over; a new record keeps
                // whatever default the entity has.
                if (mChangeInfos != null) {
                    occupational_riskEntity.setChangePosition(mChangeInfos.getChangePosition());
                }
                // Every subscriber registered for this entity type on the default EventBus
                // receives the record; the activity then closes.
                EventBus.getDefault().post(occupational_riskEntity);
                finish();
                break;
        }
    }

    /**
     * Applies the switch state to the given measure field, which for this method is named
     * etFanghuFangshe in every group. Turning off hides the field, discards its text and resets
     * its hint, so typed measures are lost; turning on only shows the field again.
     */
    private void setProtectorState(Switch protectorSwitch, EditText etFanghuFangshe) {
        boolean b = protectorSwitch.isChecked();
        if (b) {
            etFanghuFangshe.setVisibility(View.VISIBLE);
        } else {
            etFanghuFangshe.setVisibility(View.GONE);
            etFanghuFangshe.setText("");
            etFanghuFangshe.setHint("请输入具体防护措施");
        }
    }

    /**
     * Toggles one group's selection. Clearing a selected group hides the icon and layout, empties
     * the name and measure fields, resets the name hint by view id, and puts the switch back on.
     * Selecting a cleared group only shows the icon and layout and keeps any field contents; an
     * INVISIBLE icon matches neither branch.
     */
    private void setStation(View icon, EditText et, EditText etFanghu, View layout, Switch switchRadio) {
        if (icon.getVisibility() == View.VISIBLE) {
            icon.setVisibility(View.GONE);
            layout.setVisibility(View.GONE);
            et.setText("");
            int id = et.getId();
            etFanghu.setText("");
            etFanghu.setHint("请输入具体防护措施");
            // Resetting to on fires the switch listener if the switch was off, and the explicit
            // setVisibility below also shows the measure field when no change fires.
            switchRadio.setChecked(true);
            etFanghu.setVisibility(View.VISIBLE);
            // Each name field gets a hint that fits its category; only the name-field ids are
            // passed in by the callers shown.
            switch (id) {
                case R.id.et_fenchen:
                    et.setHint("请输入具体粉尘名称");
                    break;
                case R.id.et_fanghu_fenchen:
                    et.setHint("请输入具体防护措施");
                    break;
                case R.id.et_fangshe:
                    et.setHint("请输入具体放射物质");
                    break;
                case R.id.et_fanghu_fangshe:
                    et.setHint("请输入具体防护措施");
                    break;
                case R.id.et_wuli:
                    et.setHint("请输入具体物理因素");
                    break;
                case R.id.et_fanghu_wuli:
                    et.setHint("请输入具体防护措施");
                    break;
                case R.id.et_huaxue:
                    et.setHint("请输入具体化学因素");
                    break;
                case R.id.et_fanghu_huaxue:
                    et.setHint("请输入具体防护措施");
                    break;
                case R.id.et_qita:
                    et.setHint("请输入具体因素名称");
                    break;
                case R.id.et_fanghu_qita:
                    et.setHint("请输入具体防护措施");
                    break;
            }
        } else if (icon.getVisibility() == View.GONE) {
            icon.setVisibility(View.VISIBLE);
            layout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before onCreate finished binding.
        if (bind != null) {
            bind.unbind();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each Umeng page-start and resume call here is matched by the page-end and pause calls in
        // onPause, under the same page name.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("AddProfessionActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("AddProfessionActivity");
    }
}
