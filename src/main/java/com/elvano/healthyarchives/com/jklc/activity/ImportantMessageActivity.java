/*
 * Lets the user tick which of seven numbered important-information items apply to a record, shows
 * the stored allergy list when item 6 is ticked, and takes typed or dictated free text for item 7.
 * onCreate reads the passed record and reaction id from the intent, loads and groups the allergies
 * from preferences, then doBusiness wires the checkbox listeners and restores earlier choices from
 * the record. Saving in onViewClicked writes the ticked item numbers as a comma list onto the same
 * Adverse object. With no reaction id the record is posted on EventBus at once. Otherwise it is
 * first sent to the server on a background thread and posted only when the reply's error code is
 * 0.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.adapter.ListRecyclerAdapterAllergyUntoward;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.Adverse;
import com.elvano.healthyarchives.com.jklc.entity.Allergy;
import com.elvano.healthyarchives.com.jklc.entity.CommonNetEntity;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.elvano.healthyarchives.com.jklc.utils.XunFeiUtils;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class ImportantMessageActivity extends BaseActivity {
    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.aa)
    View aa;
    @BindView(R.id.rb_1)
    CheckBox rb1;
    @BindView(R.id.rb_2)
    CheckBox rb2;
    @BindView(R.id.rb_3)
    CheckBox rb3;
    @BindView(R.id.rb_4)
    CheckBox rb4;
    @BindView(R.id.rb_5)
    CheckBox rb5;
    @BindView(R.id.rb_6)
    CheckBox rb6;
    @BindView(R.id.tv_allergy_des)
    TextView tvAllergyDes;
    @BindView(R.id.rc_allergy)
    RecyclerView rcAllergy;
    @BindView(R.id.tv_message_tips)
    TextView tvMessageTips;
    @BindView(R.id.rb_7)
    CheckBox rb7;
    @BindView(R.id.et_monitor_other)
    EditText etMonitorOther;
    @BindView(R.id.rv_voice_other)
    RelativeLayout rvVoiceOther;
    @BindView(R.id.rv_other)
    RelativeLayout rvOther;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.rv_loading)
    RelativeLayout rvLoading;
    @BindView(R.id.ns)
    NestedScrollView ns;
    @BindView(R.id.ll_allergy)
    LinearLayout llAllergy;
    /**
     * Reaction id from the intent; -1, the default when the extra is absent, makes saving skip the
     * network and only post the record.
     */
    private int mId = -1;
    /**
     * Filled once in onCreate in group order drug, food, environment, mixture, other; it must be
     * filled before setAllergyAdapter builds the adapter over it.
     */
    private ArrayList<Allergy> mAllAllergies = new ArrayList<>();//所有过敏数据
    private ListRecyclerAdapterAllergyUntoward mAllergyAdapter;
    /**
     * Record being edited; null when the caller passes none, in which case save creates a new
     * Adverse. Its importantInfo holds the ticked item numbers as a comma list such as "1,6,7".
     */
    private Adverse mChangeInfos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mChangeInfos = (Adverse) getIntent().getParcelableExtra("druguseinformation");
        mId = getIntent().getIntExtra("reaction_id", -1);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_important_message);
        ButterKnife.bind(this);
        // Allergy list cached in preferences under ALL_ALLERGY; a null or empty parse result skips
        // the grouping, leaving mAllAllergies empty.
        String allergyJson = PreferenceUtils.getString(getApplicationContext(), "ALL_ALLERGY", "");
        ArrayList<Allergy> allergies = (ArrayList<Allergy>) GsonUtil.parseJsonToList(allergyJson, new TypeToken<ArrayList<Allergy>>() {
        }.getType());//拿到过敏症状列表
        if (allergies != null && allergies.size() > 0) {
            ArrayList<Allergy> mDrugAllergies = new ArrayList<>();
            ArrayList<Allergy> mFoodAllergies = new ArrayList<>();
            ArrayList<Allergy> mEnvironmentAllergies = new ArrayList<>();
            ArrayList<Allergy> mBlendAllergies = new ArrayList<>();
            ArrayList<Allergy> mOtherAllergies = new ArrayList<>();
            // Buckets each allergy by its code so the list shows drugs first, then food,
            // environment, mixture and other; an allergy whose code matches none of the five cases
            // is left out.
            for (int i = 0; i < allergies.size(); i++) {
                Allergy allergy = allergies.get(i);
                switch (allergy.getAllergy_code()) {
                    case OtherConstants.ALLERGY_TYPE_DRUG:
                        mDrugAllergies.add(allergy);
                        break;
                    case OtherConstants.ALLERGY_TYPE_FOOD:
                        mFoodAllergies.add(allergy);
                        break;
                    case OtherConstants.ALLERGY_TYPE_ENVIRONMENT:
                        mEnvironmentAllergies.add(allergy);
                        break;
                    case OtherConstants.ALLERGY_TYPE_MIXSURE:
                        mBlendAllergies.add(allergy);
                        break;
                    case OtherConstants.ALLERGY_TYPE_OTHER:
                        mOtherAllergies.add(allergy);
                        break;
                }
            }//分类
            mAllAllergies.addAll(mDrugAllergies);
            mAllAllergies.addAll(mFoodAllergies);
            mAllAllergies.addAll(mEnvironmentAllergies);
            mAllAllergies.addAll(mBlendAllergies);
            mAllAllergies.addAll(mOtherAllergies);
        }
        // The first call builds the adapter and makes the list and tips visible; the next two
        // lines hide them again, so the list shows only once item 6 is ticked and the tips text
        // stays hidden.
        setAllergyAdapter();
        rcAllergy.setVisibility(View.GONE);
        tvMessageTips.setVisibility(View.GONE);
        // Runs after ButterKnife.bind because it sets texts, listeners and checked states on the
        // bound views.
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

    /**
     * Sets the title bar, registers listeners for items 6 and 7, then restores the passed record.
     * The listeners are added before the restore loop, so each setChecked(true) below also fires
     * them and shows the matching section.
     */
    @Override
    public void doBusiness(Context mContext) {
        titleEntry.setText("保存");
        titleEntry.setVisibility(View.VISIBLE);
        titleText.setText("相关重要信息");
        rb7.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rvOther.setVisibility(View.VISIBLE);
                } else {
                    // Unticking item 7 hides the text area and clears the typed text, so a later
                    // save cannot pick up stale text.
                    rvOther.setVisibility(View.GONE);
                    etMonitorOther.setText("");
                }
            }
        });
        rb6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    llAllergy.setVisibility(View.VISIBLE);
                    rcAllergy.setVisibility(View.VISIBLE);
                } else {
                    // Only the outer container is hidden; rcAllergy keeps the visibility it had.
                    llAllergy.setVisibility(View.GONE);
                }
            }
        });
        if (mChangeInfos != null) {
            final String importantInfo = mChangeInfos.getImportantInfo();
            // An empty importantInfo returns here, so the other-info text further down is not
            // restored either.
            if (TextUtils.isEmpty(importantInfo)) {
                return;
            }
            // Each token must equal a digit exactly; for example "2,6" ticks boxes 2 and 6, and
            // any other token is ignored.
            String[] split = importantInfo.split(",");
            for (int i = 0; i < split.length; i++) {
                if (TextUtils.equals("1", split[i])) {
                    rb1.setChecked(true);
                }
                if (TextUtils.equals("2", split[i])) {
                    rb2.setChecked(true);
                }
                if (TextUtils.equals("3", split[i])) {
                    rb3.setChecked(true);
                }
                if (TextUtils.equals("4", split[i])) {
                    rb4.setChecked(true);
                }
                if (TextUtils.equals("5", split[i])) {
                    rb5.setChecked(true);
                }
                if (TextUtils.equals("6", split[i])) {
                    rb6.setChecked(true);
                    // The adapter already exists from onCreate, so this call only refreshes it.
                    setAllergyAdapter();
                }
                if (TextUtils.equals("7", split[i])) {
                    rb7.setChecked(true);
                }
            }
            // Tests the raw string rather than the tokens, so any "6" in it shows the allergy
            // section.
            if (importantInfo.contains("6")) {
                llAllergy.setVisibility(View.VISIBLE);
            } else {
                llAllergy.setVisibility(View.GONE);
            }
            String otherImportantInfoContent = mChangeInfos.getOtherImportantInfoContent();
            if (!TextUtils.isEmpty(otherImportantInfoContent)) {
                // Text alone ticks item 7 even when "7" is absent from importantInfo; the cursor
                // is then moved to the end of the restored text.
                rb7.setChecked(true);
                etMonitorOther.setText(otherImportantInfoContent);
                etMonitorOther.setSelection(otherImportantInfoContent.length());
            }
        }
    }

    /**
     * Builds the list on the first call and only refreshes it afterwards. The layout manager
     * refuses vertical scrolling, leaving scrolling to the enclosing NestedScrollView.
     */
    private void setAllergyAdapter() {
        if (mAllergyAdapter == null) {
            rcAllergy.setVisibility(View.VISIBLE);
            tvMessageTips.setVisibility(View.VISIBLE);
            rcAllergy.setLayoutManager(new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            mAllergyAdapter = new ListRecyclerAdapterAllergyUntoward(mAllAllergies, getResources(), this);
            rcAllergy.setAdapter(mAllergyAdapter);
        } else {
            mAllergyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Handles the three views bound for clicks: voice input, back and save.
     */
    @OnClick({R.id.title_img_back, R.id.title_entry, R.id.rv_voice_other})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rv_voice_other:
                String datas = etMonitorOther.getText().toString();
                // Dictation is refused once the field already holds more than 300 characters.
                if (!TextUtils.isEmpty(datas) && datas.length() > 300) {
                    ToastUtil.showToast("输入已达上限");
                    return;
                }
                // From Android 6.0 the recording permission is checked at run time; 0 is
                // PERMISSION_GRANTED. When it is missing, recording and both storage permissions
                // are requested with code 222, and dictation starts from
                // onRequestPermissionsResult instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int checkCallPhonePermission = ContextCompat.checkSelfPermission(ImportantMessageActivity.this, "android.permission.RECORD_AUDIO");
                    if (checkCallPhonePermission != 0) {
                        ActivityCompat.requestPermissions(ImportantMessageActivity.this, new String[]{"android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE",
                                "android.permission.READ_EXTERNAL_STORAGE"}, 222);
                    } else {
                        XunFeiUtils.startHearing(ImportantMessageActivity.this, etMonitorOther, true);
                    }
                } else {
                    XunFeiUtils.startHearing(ImportantMessageActivity.this, etMonitorOther, true);
                }
                break;
            case R.id.title_img_back:
                finish();
                break;
            case R.id.title_entry:
                // With nothing checked and no record passed in, the screen closes without posting
                // or saving an empty one. A passed record with no box checked is saved cleared.
                if (!rb1.isChecked() && !rb2.isChecked() && !rb3.isChecked() && !rb4.isChecked() && !rb5.isChecked() && !rb6.isChecked() && !rb7.isChecked() && mChangeInfos == null) {
                    finish();
                    return;
                }
                if (mChangeInfos == null) {
                    mChangeInfos = new Adverse();
                }
                // Joins the ticked item numbers in order 1 to 7, adding a comma only once
                // something is present; for example boxes 2, 5 and 7 give "2,5,7".
                StringBuffer stringBuffer = new StringBuffer();
                if (rb1.isChecked()) {
                    stringBuffer.append("1");
                }
                if (rb2.isChecked()) {
                    if (stringBuffer.length() > 0) {
                        stringBuffer.append(",2");
                    } else {
                        stringBuffer.append("2");
                    }
                }
                if (rb3.isChecked()) {
                    if (stringBuffer.length() > 0) {
                        stringBuffer.append(",3");
                    } else {
                        stringBuffer.append("3");
                    }
                }
                if (rb4.isChecked()) {
                    if (stringBuffer.length() > 0) {
                        stringBuffer.append(",4");
                    } else {
                        stringBuffer.append("4");
                    }
                }
                if (rb5.isChecked()) {
                    if (stringBuffer.length() > 0) {
                        stringBuffer.append(",5");
                    } else {
                        stringBuffer.append("5");
                    }
                }
                if (rb6.isChecked()) {
                    if (stringBuffer.length() > 0) {
                        stringBuffer.append(",6");
                    } else {
                        stringBuffer.append("6");
                    }
                }
                if (rb7.isChecked()) {
                    if (stringBuffer.length() > 0) {
                        stringBuffer.append(",7");
                    } else {
                        stringBuffer.append("7");
                    }
                    // Empty text leaves the record's earlier other-info content as it was, while
                    // unticking item 7 clears it in the else branch.
                    String data = etMonitorOther.getText().toString();
                    if (!TextUtils.isEmpty(data)) {
                        mChangeInfos.setOtherImportantInfoContent(data);
                    }
                } else {
                    mChangeInfos.setOtherImportantInfoContent("");
                }
                mChangeInfos.setImportantInfo(stringBuffer.toString());
                // With no reaction id the edited record is only handed back over EventBus;
                // otherwise it is saved to the server first.
                if (mId == -1) {
                    EventBus.getDefault().post(mChangeInfos);
                    finish();
                } else {
                    // Marks the record with type 6 before sending; the loading overlay and its
                    // rotating image stay visible until one of the callbacks hides them.
                    mChangeInfos.setType(6);
                    rvLoading.setVisibility(View.VISIBLE);
                    CommonUtils.setRotateAnimation(ivLoading);
                    final JsonBean jsonBean = new JsonBean();
                    jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                        @Override
                        public void isSuccess(String response) {
                            // Error code 0 means success: the record is posted and the screen
                            // closes. Any other code, or a request failure, leaves the screen open
                            // with a failure toast.
                            CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(response, CommonNetEntity.class);
                            int errorCode = commonNetEntity.getErrorCode();
                            if (errorCode == 0) {
                                // runOnUiThread keeps the view changes and finish on the main
                                // thread whichever thread delivers the callback.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ivLoading.clearAnimation();
                                        rvLoading.setVisibility(View.GONE);
                                        titleEntry.setClickable(true);
                                        EventBus.getDefault().post(mChangeInfos);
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
                                        ToastUtil.showToast("保存疾病信息失败");
                                    }
                                });
                            }
                        }

                        @Override
                        public void isFailure(String errorMsg) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ivLoading.clearAnimation();
                                    rvLoading.setVisibility(View.GONE);
                                    titleEntry.setClickable(true);
                                    ToastUtil.showToast("保存疾病信息失败");
                                }
                            });
                        }
                    });
                    // The request runs on a new thread, keeping network work off the main thread;
                    // results come back through the listener set above.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            jsonBean.addAdverse(getApplicationContext(), mChangeInfos, 2);
                        }
                    }).start();
                }
                break;
        }
    }

    /**
     * Only the first result, the recording permission, is checked; if it is 0 (granted), dictation
     * starts at once, otherwise a toast reports the denial. Other request codes go to the
     * superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permission, int[] grantResult) {
        switch (requestCode) {
            case 222:
                if (grantResult.length > 0 && grantResult[0] == 0) {
                    ToastUtil.showToast("媒体权限ok");
                    XunFeiUtils.startHearing(ImportantMessageActivity.this, etMonitorOther, true);
                } else
                    Toast.makeText(this, "很遗憾你把媒体权限禁用了。请务必开启媒体权限享受我们提供的服务吧。", Toast.LENGTH_SHORT).show();
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permission, grantResult);
                break;

        }
    }

    /**
     * Umeng analytics: onResume and onPageStart here pair with onPause and onPageEnd below under
     * the same page name, so each visit is tracked as one page session.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("ImportantMessageActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("ImportantMessageActivity");
    }
}
