/*
 * Lets the user enter or edit a name and a detail text for an "other" entry, either a diagnosis
 * record or a self-check result, and passes the result back through EventBus. onCreate reads the
 * entry type and any existing record from the Intent, then doBusiness prefills the two fields and
 * starts watching them for edits. Title-bar clicks save or leave, asking for confirmation when
 * there are unsaved edits. The two voice buttons start speech input into one field, going through
 * a runtime permission request whose result resumes the same field.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.OtherDealWith;
import com.elvano.healthyarchives.com.jklc.entity.SelfCheckOther;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.elvano.healthyarchives.com.jklc.utils.XunFeiUtils;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

public class SelfDealWithOtherActivity extends BaseActivity {
    /**
     * Picks which entity a save builds; it is -1 when the Intent has no "monitor_type" extra.
     */
    private int mType;
    /**
     * Diagnosis record passed in for editing, or null; on save it is created if needed, then
     * filled and posted.
     */
    private OtherDealWith mChangeInfos;//修改的信息
    /**
     * Self-check record passed in for editing, or null; it is handled like mChangeInfos but only
     * when mType selects self-monitoring.
     */
    private SelfCheckOther mChangeSelfOthers;//修改的自检结果内容
    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_details)
    EditText etDetails;
    /**
     * Stays true until either field's text changes after the prefill; false makes the back button
     * ask before discarding input.
     */
    private boolean mCanBack = true;
    /**
     * Field that a pending voice request targets: 1 for the name, 2 for the details, -1 before any
     * voice click; it is read again after the permission result arrives.
     */
    private int mVoiceType = -1;

    /**
     * Returns 0 because onCreate sets the layout itself with setContentView.
     */
    @Override
    public int bindLayout() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mType = getIntent().getIntExtra("monitor_type", -1);
        mChangeInfos = getIntent().getParcelableExtra("change_monitor");
        mChangeSelfOthers = getIntent().getParcelableExtra("self_monitor_other");
        // ButterKnife.bind must follow setContentView so the annotated views exist, and doBusiness
        // runs only after both because it writes into those views.
        setContentView(R.layout.activity_self_deal_with_other);
        ButterKnife.bind(this);
        doBusiness(getApplicationContext());

    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void initView(View view) {


    }

    @Override
    public void doBusiness(Context mContext) {
        titleEntry.setText("保存");
        titleEntry.setVisibility(View.VISIBLE);
        titleText.setText("其他");
        // A diagnosis record takes precedence, and the self-check record is used only when no
        // diagnosis record was passed.
        if (mChangeInfos != null) {
            String other_diagnosis_name = mChangeInfos.getOther_diagnosis_name();
            String other_diagnosis_content = mChangeInfos.getOther_diagnosis_content();
            if (!TextUtils.isEmpty(other_diagnosis_name)) {
                etName.setText(other_diagnosis_name);
                // Moves the cursor to the end of the prefilled text.
                etName.setSelection(other_diagnosis_name.length());
            }
            if (!TextUtils.isEmpty(other_diagnosis_content)) {
                etDetails.setText(other_diagnosis_content);
                etDetails.setSelection(other_diagnosis_content.length());
            }
        } else if (mChangeSelfOthers != null) {
            String other_check_name = mChangeSelfOthers.getOther_check_name();
            String other_check_content = mChangeSelfOthers.getOther_check_content();
            if (!TextUtils.isEmpty(other_check_name)) {
                etName.setText(other_check_name);
                etName.setSelection(other_check_name.length());
            }
            if (!TextUtils.isEmpty(other_check_content)) {
                etDetails.setText(other_check_content);
                etDetails.setSelection(other_check_content.length());
            }
        }

        // The watchers are added after the prefill above, so loading existing values does not
        // count as an edit, while any later change clears mCanBack.
        etDetails.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                mCanBack = false;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                mCanBack = false;
            }
        });
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                mCanBack = false;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                mCanBack = false;
            }
        });


    }

    /**
     * One handler serves the back image, the save entry and the two voice buttons, dispatching on
     * the clicked view's id.
     */
    @OnClick({R.id.title_img_back, R.id.title_entry, R.id.rv_voice_name, R.id.rv_voice_result})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rv_voice_name:
                String name = etName.getText().toString();
                // Speech is refused only when the name holds exactly 100 characters, which shows a
                // limit toast; empty or shorter text goes on to voice input.
                if (!TextUtils.isEmpty(name) && name.length() == 100) {
                    ToastUtil.showToast("输入已达上限");
                    return;
                }
                // Set before the permission check so onRequestPermissionsResult knows which field
                // to resume.
                mVoiceType = 1;
                // Below Android 6.0 permissions are granted at install time, so speech starts
                // directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int checkCallPhonePermission = ContextCompat.checkSelfPermission(SelfDealWithOtherActivity.this, Manifest.permission.RECORD_AUDIO);
                    if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                        // Requests audio and storage together under code 222 and returns; speech
                        // starts later from onRequestPermissionsResult if the request is granted.
                        ActivityCompat.requestPermissions(SelfDealWithOtherActivity.this, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 222);
                        return;
                    } else {
                        XunFeiUtils.startHearing(this, etName, true);
                    }
                } else {
                    XunFeiUtils.startHearing(this, etName, true);
                }
                break;
            case R.id.rv_voice_result:
                String datas = etDetails.getText().toString();
                // Same flow as the name button, with a 300-character threshold for the details
                // field.
                if (!TextUtils.isEmpty(datas) && datas.length() == 300) {
                    ToastUtil.showToast("输入已达上限");
                    return;
                }
                mVoiceType = 2;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int checkCallPhonePermission = ContextCompat.checkSelfPermission(SelfDealWithOtherActivity.this, Manifest.permission.RECORD_AUDIO);
                    if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(SelfDealWithOtherActivity.this, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 222);
                        return;
                    } else {
                        XunFeiUtils.startHearing(this, etDetails, true);
                    }
                } else {
                    XunFeiUtils.startHearing(this, etDetails, true);
                }
                break;
            case R.id.title_img_back:
                if (!mCanBack) {
                    // Confirm closes the screen, while cancel only dismisses the dialog and keeps
                    // the edits.
                    AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                    dialog.setMessage("您还未保存，返回会导致录入信息丢失，确认返回吗？");
                    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            finish();
                        }
                    });
                    dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    });
                    dialog.show();
                } else {
                    finish();
                }
                break;
            case R.id.title_entry:
                // Both values are trimmed, so whitespace-only input counts as empty and blocks
                // saving with a toast.
                String datasName = etName.getText().toString().trim();
                String datasDetails = etDetails.getText().toString().trim();
                if (!TextUtils.isEmpty(datasName) && !TextUtils.isEmpty(datasDetails)) {
                    // An existing record is reused, so any of its other fields are kept, or a new
                    // one is created; the filled object is then posted to any EventBus subscriber.
                    if (mType == OtherConstants.DIAGNOSE_DEAL_OTHER_LIST) {
                        if (mChangeInfos == null) {
                            mChangeInfos = new OtherDealWith();
                        }
                        mChangeInfos.setOther_diagnosis_name(datasName);
                        mChangeInfos.setOther_diagnosis_content(datasDetails);
                        EventBus.getDefault().post(mChangeInfos);
                    } else if (mType == OtherConstants.SELF_MONITOR_OTHER) {
                        if (mChangeSelfOthers == null) {
                            mChangeSelfOthers = new SelfCheckOther();
                        }
                        mChangeSelfOthers.setOther_check_name(datasName);
                        mChangeSelfOthers.setOther_check_content(datasDetails);
                        EventBus.getDefault().post(mChangeSelfOthers);
                    }
                    // The screen closes after any save with two non-empty fields, even when mType
                    // matches neither constant and nothing was posted.
                    finish();
                } else {
                    ToastUtil.showToast("请完善其他信息");
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Both voice buttons share request code 222, and other codes are passed to the superclass.
        switch (requestCode) {
            case 222:
                // Only the first result is checked, and that is RECORD_AUDIO because it comes
                // first in the requested array; for example, audio granted with storage denied
                // still starts speech.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.showToast("媒体权限ok");
                    if (mVoiceType == 1) {
                        XunFeiUtils.startHearing(this, etName, true);
                    } else if (mVoiceType == 2) {
                        XunFeiUtils.startHearing(this, etDetails, true);
                    }
                } else {
                    Toast.makeText(this, "很遗憾你把媒体权限禁用了。请务必开启媒体权限享受我们提供的服务吧。", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    //友盟统计
    @Override
    protected void onResume() {
        // Paired with onPause so the analytics session and page timing for this screen open and
        // close together.
        super.onResume();
        MobclickAgent.onResume(this);
        // The page name must match the one passed to onPageEnd for the visit to be timed as one
        // page.
        MobclickAgent.onPageStart("SelfDealWithOtherActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("SelfDealWithOtherActivity");
    }
}
