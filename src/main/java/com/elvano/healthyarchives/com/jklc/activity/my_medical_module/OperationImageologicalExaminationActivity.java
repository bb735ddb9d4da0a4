/*
 * Lets the user add one imaging-examination entry (a name and a result) or edit an existing one,
 * then returns the whole list to the caller as the activity result. onCreate reads "upDateSign"
 * from the launching Intent, and in edit mode also reads "position" and the "updateItem" list and
 * pre-fills both fields from that entry. Saving checks both trimmed fields, then either replaces
 * the entry at position or appends a new one, and finishes with result code 1 and the list under
 * "newOtherMedicalExaminationListQc". The system back key and the title back icon both go through
 * isBack, which asks for confirmation when either field holds text. Each voice button checks the
 * microphone permission before starting dictation into its own field.
 */
package com.elvano.healthyarchives.com.jklc.activity.my_medical_module;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.BaseActivity;
import com.elvano.healthyarchives.com.jklc.dialog.SelfDialog;
import com.elvano.healthyarchives.com.jklc.entity.MyMedicalEntity.ImagingExaminationV2;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.elvano.healthyarchives.com.jklc.utils.XunFeiUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 影像学检查 -- 添加或编辑
 */
public class OperationImageologicalExaminationActivity extends BaseActivity {

    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.et_yxxjc_mingcheng)
    EditText etYxxjcMingcheng;
    @BindView(R.id.et_yxxjc_jieguo)
    EditText etYxxjcJieguo;
    @BindView(R.id.ib_voice_one)
    ImageButton ibVoiceOne;
    @BindView(R.id.ib_voice_two)
    ImageButton ibVoiceTwo;

    /**
     * Trimmed copies of the two fields, re-read on every save attempt and every back attempt;
     * nothing depends on them between those calls.
     */
    private String jcMingcheng, jcJieguo;
    /**
     * Used only in add mode; it is read from the caller's "newOtherMedicalExaminationList" extra
     * at save time, not in onCreate.
     */
    private ArrayList<ImagingExaminationV2> newOtherMedicalExaminationList;
    private SelfDialog selfDialog;
    /**
     * True when launched to edit an existing entry; it makes save replace the entry in place
     * instead of appending.
     */
    private boolean upDateSign;
    /**
     * updateItem and position are read only in edit mode, and position indexes into updateItem.
     */
    private ArrayList<ImagingExaminationV2> updateItem;
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operation_imageological_examination);
        // Bind after setContentView, because the bound views are looked up in the layout that call
        // inflates.
        ButterKnife.bind(this);
        titleText.setText("影像学检查");
        titleEntry.setVisibility(View.VISIBLE);
        titleEntry.setText("保存");

        // Defaults to false, so a launch without this extra is treated as adding a new entry.
        upDateSign = getIntent().getBooleanExtra("upDateSign", false);
        if (upDateSign) {
            position = getIntent().getIntExtra("position", -1);
            updateItem = getIntent().getParcelableArrayListExtra("updateItem");
            // The entry at position supplies the text that is pre-filled into the name and result
            // fields.
            ImagingExaminationV2 imagingExaminationV2 = updateItem.get(position);
            etYxxjcMingcheng.setText(imagingExaminationV2.getTest_name());
            etYxxjcJieguo.setText(imagingExaminationV2.getTest_result());
        }
    }

    /**
     * The BaseActivity hooks below are left empty; setup happens directly in onCreate.
     */
    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_operation_imageological_examination;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    /**
     * Sends the system back key through the same unsaved-input check as the title back icon.
     */
    @Override
    public void onBackPressed() {
        isBack();
    }

    /**
     * Only four ids in this list have a case in the switch below; clicks from the other ids match
     * no case and do nothing.
     */
    @OnClick({R.id.title_img_back, 2131755701, R.id.title_entry, 2131756961, 2131755354, 2131756963, R.id.ib_voice_one, R.id.ib_voice_two})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_back:
                isBack();
                break;
            case R.id.title_entry:
                // Trimming makes whitespace-only input count as empty; for example, "  " becomes
                // "" and triggers the name prompt.
                jcMingcheng = etYxxjcMingcheng.getText().toString().trim();
                jcJieguo = etYxxjcJieguo.getText().toString().trim();
                // The name is checked first, so when both fields are empty only the name prompt is
                // shown.
                if (jcMingcheng.equals("")) {
                    ToastUtil.showToast("请填写影像学检查名称");
                } else if (jcJieguo.equals("")) {
                    ToastUtil.showToast("请填写影像学检查结果");
                } else {
                    if (upDateSign) {
                        Intent intent = new Intent();
                        // Removing and then adding at the same index keeps the list's size and
                        // order; editing index 2 of a 5-item list still gives 5 items, with a new
                        // object at index 2 built from the trimmed texts.
                        updateItem.remove(position);
                        ImagingExaminationV2 imagingExaminationV2 = new ImagingExaminationV2(jcMingcheng, jcJieguo);
                        updateItem.add(position, imagingExaminationV2);
                        // Both branches use the same result key, so the caller reads one extra in
                        // either mode.
                        intent.putParcelableArrayListExtra("newOtherMedicalExaminationListQc", updateItem);
                        setResult(1, intent);
                        finish();
                    } else {
                        Intent intent = new Intent();
                        // In add mode the new entry is appended after the entries the caller
                        // passed in.
                        newOtherMedicalExaminationList = getIntent().getParcelableArrayListExtra("newOtherMedicalExaminationList");
                        ImagingExaminationV2 imagingExaminationV2 = new ImagingExaminationV2(jcMingcheng, jcJieguo);
                        newOtherMedicalExaminationList.add(imagingExaminationV2);
                        intent.putParcelableArrayListExtra("newOtherMedicalExaminationListQc", newOtherMedicalExaminationList);
                        setResult(1, intent);
                        finish();
                    }
                }
                break;
            case R.id.ib_voice_one:
                // Runtime permission checks apply only from API 23 (M) on; on older versions
                // dictation starts directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int myHasPermit = ContextCompat.checkSelfPermission(this,
                            Manifest.permission.RECORD_AUDIO);

                    // Only RECORD_AUDIO is checked, but the request also asks for storage read and
                    // write with request code 222. A tap that triggers the request starts no
                    // dictation, so the user must tap again after granting.
                    if (myHasPermit != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this,
                                new String[]{Manifest.permission.RECORD_AUDIO,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_EXTERNAL_STORAGE},
                                222);
                    } else {
                        XunFeiUtils.startHearing(this, etYxxjcMingcheng, true);
                    }
                } else {
                    //直接调用录音功能
                    XunFeiUtils.startHearing(this, etYxxjcMingcheng, true);
                }
                break;
            // Same flow as ib_voice_one, but dictation goes to the result field.
            case R.id.ib_voice_two:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int myHasPermit = ContextCompat.checkSelfPermission(this,
                            Manifest.permission.RECORD_AUDIO);

                    if (myHasPermit != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this,
                                new String[]{Manifest.permission.RECORD_AUDIO,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_EXTERNAL_STORAGE},
                                222);
                    } else {
                        XunFeiUtils.startHearing(this, etYxxjcJieguo, true);
                    }
                } else {
                    //直接调用录音功能
                    XunFeiUtils.startHearing(this, etYxxjcJieguo, true);
                }
                break;

        }
    }

    //返回提示框
    private void isBack() {
        // If both trimmed fields are empty, the activity finishes at once without setting a
        // result; otherwise a dialog asks the user to confirm.
        jcMingcheng = etYxxjcMingcheng.getText().toString().trim();
        jcJieguo = etYxxjcJieguo.getText().toString().trim();
        if (jcMingcheng.equals("") && jcJieguo.equals("")) {
            finish();
        } else {
            // A new dialog is built on each call, and the field keeps the latest one so both
            // listeners can dismiss it.
            selfDialog = new SelfDialog(this);
            selfDialog.setTitle("提示");
            selfDialog.setMessage("您还未保存，返回会导致录入信息丢失，确认返回吗？");
            selfDialog.setYesOnclickListener("继续退出", new SelfDialog.onYesOnclickListener() {
                @Override
                public void onYesClick() {
                    finish();
                    selfDialog.dismiss();
                }
            });
            selfDialog.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
                @Override
                public void onNoClick() {
                    // Cancel only closes the dialog, so the typed text stays in the fields.
                    selfDialog.dismiss();
                }
            });
            selfDialog.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name must match the one passed to onPageEnd in onPause so the analytics start
        // and end events pair up.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("OperationImageologicalExaminationActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("OperationImageologicalExaminationActivity");
    }

}
