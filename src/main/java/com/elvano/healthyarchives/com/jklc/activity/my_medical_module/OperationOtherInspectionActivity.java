/*
 * Lets the user add one "other examination" entry (a name and a result) or edit an existing one,
 * and returns the updated list as the activity result. When "upDateSign" is true, onCreate takes
 * "position" and the "updateItem" list from the Intent and pre-fills the two fields from that
 * entry. Saving requires both trimmed fields, then swaps the entry at position or appends to the
 * caller's list, and finishes with result code 1 and the list under
 * "newOtherMedicalExaminationListQc". Both back paths share isBack's unsaved-input check, and each
 * voice button checks microphone permission before dictating into its field.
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
import com.elvano.healthyarchives.com.jklc.entity.MyMedicalEntity.OtherMedicalExamination;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.elvano.healthyarchives.com.jklc.utils.XunFeiUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 其他检查 -- 添加或编辑
 */
public class OperationOtherInspectionActivity extends BaseActivity {

    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.et_qtjc_mingcheng)
    EditText etQtjcMingcheng;
    @BindView(R.id.et_qtjc_jieguo)
    EditText etQtjcJieguo;
    @BindView(R.id.ib_voice_one)
    ImageButton ibVoiceOne;
    @BindView(R.id.ib_voice_two)
    ImageButton ibVoiceTwo;

    /**
     * Trimmed field values, refreshed on each save or back attempt; they carry no state between
     * those calls.
     */
    private String jcMingcheng,jcJieguo;
    /**
     * The initial empty list is replaced by the caller's list at save time in add mode.
     */
    private ArrayList<OtherMedicalExamination> newOtherMedicalExaminationList=new ArrayList<>();
    private SelfDialog selfDialog;
    /**
     * updateItem and position matter only in edit mode; position is the index of the entry being
     * edited.
     */
    private ArrayList<OtherMedicalExamination> updateItem;
    private int position;
    /**
     * Set once in onCreate from the Intent; it chooses between replacing and appending on save.
     */
    private boolean upDateSign;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operation_other_inspection);
        // Binding must follow setContentView, since the annotated views are found in the inflated
        // layout.
        ButterKnife.bind(this);
        titleText.setText("其他检查");
        titleEntry.setVisibility(View.VISIBLE);
        titleEntry.setText("保存");

        // A launch without this extra defaults to add mode.
        upDateSign = getIntent().getBooleanExtra("upDateSign",false);
        if(upDateSign){
            position = getIntent().getIntExtra("position", -1);
            updateItem =getIntent().getParcelableArrayListExtra("updateItem");
            // The selected entry's name and result are shown so the user edits the current values.
            OtherMedicalExamination otherMedicalExamination = updateItem.get(position);
            etQtjcMingcheng.setText(otherMedicalExamination.getTest_name());
            etQtjcJieguo.setText(otherMedicalExamination.getTest_result());
        }
    }

    /**
     * The BaseActivity hooks here stay empty because onCreate does all the setup.
     */
    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_operation_other_inspection;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    /**
     * Routes the system back key through the same confirmation as the title back icon.
     */
    @Override
    public void onBackPressed() {
        isBack();
    }

    /**
     * Each of the four listed ids has a matching case in the switch.
     */
    @OnClick({R.id.title_img_back, R.id.title_entry, R.id.ib_voice_one, R.id.ib_voice_two})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_back:
                isBack();
                break;
            case R.id.title_entry:
                // Trimmed, so an entry of only spaces is rejected the same way as an empty one.
                jcMingcheng = etQtjcMingcheng.getText().toString().trim();
                jcJieguo = etQtjcJieguo.getText().toString().trim();
                // The name is validated before the result, so only one prompt is shown per tap.
                if(jcMingcheng.equals("")){
                    ToastUtil.showToast("请填写其他检查名称");
                }else if(jcJieguo.equals("")){
                    ToastUtil.showToast("请填写其他检查结果");
                }else{
                    if(upDateSign){
                        Intent intent = new Intent();
                        // Remove and then insert at the same index replaces the entry without
                        // shifting the others; in a 3-item list with position 1, the result is
                        // still 3 items, with the new entry second.
                        updateItem.remove(position);
                        OtherMedicalExamination otherMedicalExamination = new OtherMedicalExamination(jcMingcheng,jcJieguo);
                        updateItem.add(position,otherMedicalExamination);
                        // The same result key is used in edit and add mode.
                        intent.putParcelableArrayListExtra("newOtherMedicalExaminationListQc", updateItem);
                        setResult(1, intent);
                        finish();
                    }else{
                        Intent intent = new Intent();
                        // The caller's list is fetched only now, and the new entry is appended
                        // after its items.
                        newOtherMedicalExaminationList = getIntent().getParcelableArrayListExtra("newOtherMedicalExaminationList");
                        OtherMedicalExamination otherMedicalExamination = new OtherMedicalExamination(jcMingcheng,jcJieguo);
                        newOtherMedicalExaminationList.add(otherMedicalExamination);
                        intent.putParcelableArrayListExtra("newOtherMedicalExaminationListQc", newOtherMedicalExaminationList);
                        setResult(1, intent);
                        finish();
                    }
                }
                break;
            case R.id.ib_voice_one:
                // Below API 23 (M) there is no runtime permission check, so dictation starts at
                // once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        int myHasPermit = ContextCompat.checkSelfPermission(this,
                                Manifest.permission.RECORD_AUDIO);

                        // Only RECORD_AUDIO is checked, but storage read and write are requested
                        // with it under code 222. A tap that triggers the request starts no
                        // dictation.
                        if (myHasPermit != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(this,
                                    new String[]{Manifest.permission.RECORD_AUDIO,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                            Manifest.permission.READ_EXTERNAL_STORAGE},
                                    222);
                        }else {
                            XunFeiUtils.startHearing(this,etQtjcMingcheng,true);
                        }
                    } else {
                        //直接调用录音功能
                        XunFeiUtils.startHearing(this,etQtjcMingcheng,true);
                    }
                break;
            // Same as ib_voice_one, except dictation targets the result field.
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
                        }else {
                            XunFeiUtils.startHearing(this,etQtjcJieguo,true);
                        }
                    } else {
                        //直接调用录音功能
                        XunFeiUtils.startHearing(this,etQtjcJieguo,true);
                    }
                break;

        }
    }

    //返回提示框
    private void isBack() {
        // Both fields empty means there is nothing to lose, so the activity finishes with no
        // result set; otherwise the user must confirm.
        jcMingcheng = etQtjcMingcheng.getText().toString().trim();
        jcJieguo = etQtjcJieguo.getText().toString().trim();
        if (jcMingcheng.equals("") && jcJieguo.equals("")) {
            finish();
        } else {
            // Each call builds a fresh dialog, and the field holds it so the listeners below can
            // dismiss it.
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
                    // Cancel keeps the activity and its typed text.
                    selfDialog.dismiss();
                }
            });
            selfDialog.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name must match the one in onPageEnd so analytics can pair the start and end
        // events.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("OperationOtherInspectionActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("OperationOtherInspectionActivity");
    }

}
