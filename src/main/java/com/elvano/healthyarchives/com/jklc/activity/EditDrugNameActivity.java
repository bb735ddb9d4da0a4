/*
 * Lets the user type a name by hand and returns it to the calling screen through EventBus. An int
 * extra selects the title, hint and empty-input message, and a string extra is copied into the
 * event. Confirming with non-blank text posts the event and closes the screen; blank text only
 * shows a toast.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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

public class EditDrugNameActivity extends BaseActivity {

    /**
     * Copied unchanged from the "monitor_type" extra into the posted event through setName.
     */
    private String mStringType;
    /**
     * From the "disease_history_type" extra: 1, 3 and 4 choose the title and hint; 1 to 4 each
     * choose an empty-input message.
     */
    private int mType;
    @BindView(R.id.title_img_back)
    TextView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.et)
    EditText et;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_drug_name);
        // A missing extra gives -1, which matches no branch in doBusiness, so the layout's own
        // title and hint stay.
        mType = getIntent().getIntExtra("disease_history_type", -1);
        mStringType = getIntent().getStringExtra("monitor_type");
        // Binding must come before doBusiness, which writes to titleText and et.
        ButterKnife.bind(this);
        doBusiness(getApplicationContext());
    }

    @Override
    public void initParms(Bundle parms) {

    }

    /**
     * The layout is set directly in onCreate, not through this value.
     */
    @Override
    public int bindLayout() {
        return 0;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void doBusiness(Context mContext) {
        // Type 2 has no branch here, so it keeps the layout's title and hint even though it has
        // its own empty-input message below.
        if (mType == 1) {
            titleText.setText("手动输入诊断名称");
            et.setHint("请输入诊断名称");
        } else if (mType == 3) {
            titleText.setText("手动输入疾病名称");
            et.setHint("请输入疾病名称");
        } else if (mType == 4) {
            titleText.setText("手动输入检查名称");
            et.setHint("请输入检查名称");
        }
    }

    @OnClick({R.id.title_img_back, R.id.title_entry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_back:
                finish();
                break;
            case R.id.title_entry:
                // Trimming means input made only of spaces counts as empty.
                String name = et.getText().toString().trim();
                // Empty input keeps the screen open; for a type outside 1 to 4 nothing at all is
                // shown.
                if (TextUtils.isEmpty(name)) {
                    if (mType == 1) {
                        ToastUtil.showToast("请输入诊断名称");
                    }else if (mType == 3){
                        ToastUtil.showToast("请输入疾病名称");
                    }else if (mType == 2){
                        ToastUtil.showToast("请输入药品名称");
                    }else if (mType == 4){
                        ToastUtil.showToast("请输入检查名称");
                    }
                } else {
                    // The event carries the typed text and the EDIT_DRUG_NAME tag, and setName
                    // stores the monitor_type value; the screen then closes.
                    BloodChooseDate event = new BloodChooseDate(name, OtherConstants.EDIT_DRUG_NAME);
                    event.setName(mStringType);
                    EventBus.getDefault().post(event);
                    finish();
                }

                break;
            default:
                break;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("EditDrugNameActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("EditDrugNameActivity");
    }
}
