/*
 * Lets the user pick a drug dosage unit from nineteen fixed options or type a custom one, then
 * hands the choice back through the EventBus. onCreate reads the current unit from the
 * "monitor_type" extra, and doBusiness preselects the matching radio button, falling back to the
 * custom field for anything else. Tapping save maps the checked button back to its unit string,
 * posts a BloodChooseDate tagged with OtherConstants.DRUG_DOSAGE_UNIT and finishes. The voice
 * button fills etData through XunFeiUtils.startHearing once audio permission is held, and
 * onRequestPermissionsResult resumes that path after the request with code 222.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodChooseDate;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.elvano.healthyarchives.com.jklc.utils.XunFeiUtils;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

public class DrugUnitActivity extends BaseActivity {
    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.vv_marriage)
    View vvMarriage;
    @BindView(R.id.vv_public)
    View vvPublic;
    @BindView(R.id.vv_new)
    View vvNew;
    @BindView(R.id.vv_other)
    View vvOther;
    @BindView(R.id.vv_poverty)
    View vvPoverty;
    @BindView(R.id.vv_commercial)
    View vvCommercial;
    @BindView(R.id.cb_1)
    RadioButton cb1;
    @BindView(R.id.cb_2)
    RadioButton cb2;
    @BindView(R.id.cb_3)
    RadioButton cb3;
    @BindView(R.id.cb_4)
    RadioButton cb4;
    @BindView(R.id.cb_5)
    RadioButton cb5;
    @BindView(R.id.cb_6)
    RadioButton cb6;
    @BindView(R.id.cb_7)
    RadioButton cb7;
    @BindView(R.id.cb_8)
    RadioButton cb8;
    @BindView(R.id.cb_9)
    RadioButton cb9;
    @BindView(R.id.cb_10)
    RadioButton cb10;
    @BindView(R.id.cb_11)
    RadioButton cb11;
    @BindView(R.id.cb_12)
    RadioButton cb12;
    @BindView(R.id.cb_13)
    RadioButton cb13;
    @BindView(R.id.cb_14)
    RadioButton cb14;
    @BindView(R.id.cb_15)
    RadioButton cb15;
    @BindView(R.id.cb_16)
    RadioButton cb16;
    @BindView(R.id.cb_17)
    RadioButton cb17;
    @BindView(R.id.cb18)
    RadioButton cb18;
    @BindView(R.id.cb_19)
    RadioButton cb19;
    @BindView(R.id.cb_20)
    RadioButton cb20;

    @BindView(R.id.ib_medical_voice)
    ImageButton ibMedicalVoice;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.et_data)
    EditText etData;
    @BindView(R.id.rv_other)
    RelativeLayout rvOther;
    /**
     * Unit passed in by the caller. It is written once in onCreate and read only by doBusiness;
     * null or empty leaves every button unchecked.
     */
    private String mOldUnit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drug_unit);
        // Binding must come before doBusiness, which dereferences the bound views.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        mOldUnit = intent.getStringExtra("monitor_type");
        // Runs after mOldUnit is read, since doBusiness uses it to preselect a button.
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
        titleEntry.setText("保存");
        titleEntry.setVisibility(View.VISIBLE);
        titleText.setText("剂量单位");
        // The listener is attached before any preselection below, so checking cb20 for a custom
        // unit also makes rvOther visible.
        cb20.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rvOther.setVisibility(View.VISIBLE);
                } else {
                    rvOther.setVisibility(View.GONE);
                }
            }
        });
        // Matching is exact and case-sensitive via TextUtils.equals. For example, "mg" checks cb3,
        // while "MG" or any unlisted text such as "tsp" falls through to the last branch.
        if (!TextUtils.isEmpty(mOldUnit)) {
            if (TextUtils.equals(mOldUnit, "kg")) {
                cb1.setChecked(true);
            } else if (TextUtils.equals(mOldUnit, "g")) {
                cb2.setChecked(true);
            } else if (TextUtils.equals(mOldUnit, "mg")) {
                cb3.setChecked(true);
            } else if (TextUtils.equals(mOldUnit, "μg")) {
                cb4.setChecked(true);
            } else if (TextUtils.equals(mOldUnit, "L")) {
                cb5.setChecked(true);
            } else if (TextUtils.equals(mOldUnit, "ml")) {
                cb6.setChecked(true);
            } else if (TextUtils.equals(mOldUnit, "U")) {
                cb7.setChecked(true);
            } else if (TextUtils.equals(mOldUnit, "万U")) {
                cb8.setChecked(true);
            } else if (TextUtils.equals(mOldUnit, "千克")) {
                cb9.setChecked(true);
            } else if (TextUtils.equals(mOldUnit, "克")) {
                cb10.setChecked(true);
            } else if (TextUtils.equals(mOldUnit, "毫克")) {
                cb11.setChecked(true);
            } else if (TextUtils.equals(mOldUnit, "微克")) {
                cb12.setChecked(true);
            } else if (TextUtils.equals(mOldUnit, "升")) {
                cb13.setChecked(true);
            } else if (TextUtils.equals(mOldUnit, "毫升")) {
                cb14.setChecked(true);
            } else if (TextUtils.equals(mOldUnit, "片")) {
                cb15.setChecked(true);
            } else if (TextUtils.equals(mOldUnit, "粒")) {
                cb16.setChecked(true);
            } else if (TextUtils.equals(mOldUnit, "袋")) {
                cb17.setChecked(true);
            } else if (TextUtils.equals(mOldUnit, "丸")) {
                cb18.setChecked(true);
            } else if (TextUtils.equals(mOldUnit, "锭")) {
                cb19.setChecked(true);
            } else {
                // Anything outside the fixed list is treated as custom: cb20 is checked, the text
                // goes into etData, and the cursor is placed after it, so "tsp" leaves the
                // selection at 3.
                cb20.setChecked(true);
                etData.setText(mOldUnit);
                etData.setSelection(mOldUnit.length());
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 222, issued by the voice button, is handled here; other codes go to
        // the superclass.
        switch (requestCode) {
            case 222:
                // Three permissions were requested, but only grantResults[0], the RECORD_AUDIO
                // result, decides whether listening starts.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.showToast("媒体权限ok");
                    XunFeiUtils.startHearing(DrugUnitActivity.this, etData, true);

                } else {
                    Toast.makeText(this, "很遗憾你把媒体权限禁用了。请务必开启媒体权限享受我们提供的服务吧。", Toast.LENGTH_SHORT).show();
                }

                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Single handler for back, save and voice; the binding class routes clicks on these three
     * views here.
     */
    @OnClick({R.id.title_img_back, R.id.title_entry, R.id.ib_medical_voice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_back:
                finish();
                break;
            case R.id.ib_medical_voice:
                String datas = etData.getText().toString();
                // Text of exactly 30 characters blocks voice input with a limit toast. Any other
                // length, including empty, goes on to the permission check.
                if (!TextUtils.isEmpty(datas) && datas.length() == 30) {
                    ToastUtil.showToast("输入已达上限");
                } else {
                    // Runtime permission checks apply from Android M; on older versions
                    // permissions are granted at install, so listening starts directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        int checkCallPhonePermission = ContextCompat.checkSelfPermission(DrugUnitActivity.this, Manifest.permission.RECORD_AUDIO);
                        if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                            // When RECORD_AUDIO is missing, the storage permissions are requested
                            // along with it, and listening waits for onRequestPermissionsResult
                            // with code 222.
                            ActivityCompat.requestPermissions(DrugUnitActivity.this, new String[]{Manifest.permission.RECORD_AUDIO,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 222);

                        } else {
                            XunFeiUtils.startHearing(DrugUnitActivity.this, etData, true);
                        }
                    } else {
                        XunFeiUtils.startHearing(DrugUnitActivity.this, etData, true);
                    }

                }
                break;
            case R.id.title_entry:
                // The first checked button in order from cb1 to cb20 wins. If none is checked,
                // unit stays empty and the empty string is still posted.
                String unit = "";
                if (cb1.isChecked()) {
                    unit = "kg";
                } else if (cb2.isChecked()) {
                    unit = "g";
                } else if (cb3.isChecked()) {
                    unit = "mg";
                } else if (cb4.isChecked()) {
                    unit = "μg";
                } else if (cb5.isChecked()) {
                    unit = "L";
                } else if (cb6.isChecked()) {
                    unit = "ml";
                } else if (cb7.isChecked()) {
                    unit = "U";
                } else if (cb8.isChecked()) {
                    unit = "万U";
                } else if (cb9.isChecked()) {
                    unit = "千克";
                } else if (cb10.isChecked()) {
                    unit = "克";
                } else if (cb11.isChecked()) {
                    unit = "毫克";
                } else if (cb12.isChecked()) {
                    unit = "微克";
                } else if (cb13.isChecked()) {
                    unit = "升";
                } else if (cb14.isChecked()) {
                    unit = "毫升";
                } else if (cb15.isChecked()) {
                    unit = "片";
                } else if (cb16.isChecked()) {
                    unit = "粒";
                } else if (cb17.isChecked()) {
                    unit = "袋";
                } else if (cb18.isChecked()) {
                    unit = "丸";
                } else if (cb19.isChecked()) {
                    unit = "锭";
                } else if (cb20.isChecked()) {
                    // The custom text is trimmed, so input of only spaces counts as empty and
                    // keeps the screen open with a prompt.
                    unit = etData.getText().toString().trim();
                    if(TextUtils.isEmpty(unit)){
                        ToastUtil.showToastCenter("请填写剂量单位");
                        return;
                    }
                }

                // Subscribers tell this result apart by the DRUG_DOSAGE_UNIT tag. finish comes
                // after the post, so the screen closes only once the unit is sent.
                EventBus.getDefault().post(new BloodChooseDate(unit, OtherConstants.DRUG_DOSAGE_UNIT));
                finish();
                break;
            default:
        }
    }

    /**
     * Analytics page tracking: onPageStart here pairs with onPageEnd in onPause under the same
     * page name.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("DrugUnitActivity");
    }

    /**
     * Mirrors onResume, so each tracked page session ends when the screen leaves the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("DrugUnitActivity");
    }
}
