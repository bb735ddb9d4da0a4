/*
 * Edits the checks of a hospital clinic visit: a fixed liver panel, a fixed kidney panel and
 * free-form other rows. Panel values come in and go out as comma-separated strings whose positions
 * match the name arrays. addValueRows fills those rows and getValues rebuilds the strings. The
 * other rows use the same "name:value" lines as the simpler check screen. Confirm checks that
 * every filled panel entry is a number and builds the other text. It then posts three
 * BloodChooseDate events (liver, kidney, other) and finishes, and none are posted if any check
 * fails.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodChooseDate;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

/**
 * 医院门诊检查：肝功能、肾功能和其他检查
 */
public class CheckHospitalActivity extends BaseActivity {
    /**
     * Names and units are parallel arrays of equal length (8 liver, 12 kidney). Index i is also
     * field i of the comma string, so reordering them would shift the meaning of stored values.
     */
    private static final String[] LIVER_NAMES = {"总蛋白（TP）", "球蛋白（G）", "白蛋白（Alb）", "谷草转氨酶（AST）",
            "谷丙转氨酶（ALT）", "总胆红素（STB）", "直接胆红素（DBIL）", "胆碱酯酶（CHE）"};
    private static final String[] LIVER_UNITS = {"g/L", "g/L", "g/L", "μmol/L", "μmol/L", "μmol/L", "μmol/L", "U/L"};
    private static final String[] KIDNEY_NAMES = {"血尿素氮（BUN）", "血肌酐（Scr）", "血尿素", "血尿酸", "尿肌酐（Cr）",
            "尿蛋白", "选择性尿蛋白指数（SPI）", "β2-微球蛋白清除试验", "尿素清除率", "血内生肌酐清除率",
            "尿素氮/肌酐 比值", "酚红排泄试验（PSP）"};
    private static final String[] KIDNEY_UNITS = {"mmol/L", "μmol/L", "mmol/L", "μmol/L", "mmol/L", "mg", "mg",
            "μl/min", "ml/s", "ml/s", "", "min"};
    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.ll_check_liver)
    LinearLayout llCheckLiver;
    @BindView(R.id.ll_check_kidney)
    LinearLayout llCheckKidney;
    @BindView(R.id.ll_check_other)
    LinearLayout llCheckOther;
    @BindView(R.id.tv_add_check)
    TextView tvAddCheck;
    /**
     * Earlier free-form check text, in "name:value" lines joined by "\r\n".
     */
    private String mChangeData;
    /**
     * Liver values from "check_liver", one comma-separated field per LIVER_NAMES entry.
     */
    private String mLiver;
    /**
     * Kidney values from "check_kidney", one comma-separated field per KIDNEY_NAMES entry.
     */
    private String mKidney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mChangeData = getIntent().getStringExtra("is_change_data");
        mLiver = getIntent().getStringExtra("check_liver");
        mKidney = getIntent().getStringExtra("check_kidney");
        setContentView(R.layout.activity_check_hospital);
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
        titleText.setText("检查");
        titleEntry.setVisibility(View.VISIBLE);
        titleEntry.setText("确定");
        // The panels are filled first; the other section then gets at least one row, just as in
        // the simpler check screen.
        addValueRows(llCheckLiver, LIVER_NAMES, LIVER_UNITS, mLiver);
        addValueRows(llCheckKidney, KIDNEY_NAMES, KIDNEY_UNITS, mKidney);
        if (!TextUtils.isEmpty(mChangeData)) {
            String[] lines = mChangeData.split("\r\n");
            for (int i = 0; i < lines.length; i++) {
                String[] item = lines[i].split(":");
                if (item.length > 1) {
                    addCheckRow(item[0].trim(), item[1].trim());
                }
            }
        }
        if (llCheckOther.getChildCount() == 0) {
            addCheckRow("", "");
        }
    }

    /**
     * 按顺序逐项填入逗号分隔的数值，"0" 与空值都显示为空
     */
    private void addValueRows(LinearLayout container, String[] names, String[] units, String values) {
        // The -1 limit keeps empty fields, including trailing ones, so positions stay aligned:
        // ",,5" becomes three fields with "5" in the third row. With fewer fields than names the
        // later rows stay blank, and extra fields are ignored.
        String[] split = TextUtils.isEmpty(values) ? new String[0] : values.split(",", -1);
        for (int i = 0; i < names.length; i++) {
            View row = View.inflate(this, R.layout.item_check_value_row, null);
            ((TextView) row.findViewById(R.id.tv_check_label)).setText(names[i]);
            ((TextView) row.findViewById(R.id.tv_check_unit)).setText(units[i]);
            if (i < split.length && !TextUtils.isEmpty(split[i]) && !TextUtils.equals("0", split[i])) {
                ((EditText) row.findViewById(R.id.et_check_value)).setText(split[i]);
            }
            container.addView(row);
        }
    }

    /**
     * One field per row, blank where empty, so the result always has one comma fewer than the row
     * count. For example, liver with only ALT = 12 gives ",,,,12,,,". A value that came in as "0"
     * is shown blank and goes out blank.
     */
    private String getValues(LinearLayout container) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < container.getChildCount(); i++) {
            if (i > 0) {
                builder.append(",");
            }
            builder.append(((EditText) container.getChildAt(i).findViewById(R.id.et_check_value)).getText().toString().trim());
        }
        return builder.toString();
    }

    private void addCheckRow(String name, String value) {
        // row is final so its delete listener removes exactly this row.
        final View row = View.inflate(this, R.layout.item_check_name_value, null);
        ((EditText) row.findViewById(R.id.et_check_name)).setText(name);
        ((EditText) row.findViewById(R.id.et_check_value)).setText(value);
        row.findViewById(R.id.tv_check_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llCheckOther.removeView(row);
            }
        });
        llCheckOther.addView(row);
    }

    @OnClick({R.id.title_img_back, R.id.title_entry, R.id.tv_add_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_back:
                finish();
                break;
            case R.id.tv_add_check:
                addCheckRow("", "");
                break;
            case R.id.title_entry:
                String liver = getValues(llCheckLiver);
                String kidney = getValues(llCheckKidney);
                // Runs before the other rows are read, so a bad panel number stops the confirm
                // even if the other rows are fine.
                if (!isNumbers(liver) || !isNumbers(kidney)) {
                    ToastUtil.showToast("请填写正确的数值");
                    return;
                }
                String check = "";
                for (int i = 0; i < llCheckOther.getChildCount(); i++) {
                    View row = llCheckOther.getChildAt(i);
                    String name = ((EditText) row.findViewById(R.id.et_check_name)).getText().toString().trim().replace(":", "");
                    String value = ((EditText) row.findViewById(R.id.et_check_value)).getText().toString().trim().replace(":", "");
                    if (TextUtils.isEmpty(name) && TextUtils.isEmpty(value)) {
                        continue;
                    }
                    // A row with only one side filled stops the confirm before any of the three
                    // events is posted.
                    if (TextUtils.isEmpty(name) || TextUtils.isEmpty(value)) {
                        ToastUtil.showToast("请填写完整的检查项目和结果");
                        return;
                    }
                    if (TextUtils.isEmpty(check)) {
                        check = name + ":" + value;
                    } else {
                        check = check + "\r\n" + name + ":" + value;
                    }
                }
                EventBus.getDefault().post(new BloodChooseDate(liver, OtherConstants.HOSPITAL_CLINIC_LIVER));
                EventBus.getDefault().post(new BloodChooseDate(kidney, OtherConstants.HOSPITAL_CLINIC_KIDNEY));
                // Unlike the panels, the other text is replaced by "无" when no row has content.
                EventBus.getDefault().post(new BloodChooseDate(TextUtils.isEmpty(check) ? "无" : check, OtherConstants.COMMUNITY_DIAGNOSE_CHECK_OTHER));
                finish();
                break;
        }
    }

    /**
     * Empty fields pass, so an all-blank panel is valid. Anything Float.parseFloat rejects, such
     * as "1.2.3" or "abc", fails the whole string.
     */
    private boolean isNumbers(String values) {
        String[] split = values.split(",", -1);
        for (int i = 0; i < split.length; i++) {
            if (!TextUtils.isEmpty(split[i])) {
                try {
                    Float.parseFloat(split[i]);
                } catch (NumberFormatException e) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MobclickAgent page start here pairs with page end in onPause.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("CheckHospitalActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("CheckHospitalActivity");
    }
}
