/*
 * Collects a prescription check: a birth date, a sex, a diagnosis text and a list of drugs. The
 * birth date arrives as a BloodChooseDate event of style 99 after the ChooseDate dialog is shown.
 * The drug list arrives as an ArrayList of DrugUseInfo event; it is kept and rendered as one text
 * block, with route codes turned into readable labels. Tapping the drug field opens MedicalInfo,
 * and if a list already exists it is posted back on EventBus when this screen stops. Submitting
 * checks the fields in a fixed order, then assembles a DrugCheck and a JsonBean with a result
 * listener.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.dialog.ChooseDate;
import com.elvano.healthyarchives.com.jklc.entity.DrugCheck;
import com.elvano.healthyarchives.com.jklc.entity.DrugSubmitResult;
import com.elvano.healthyarchives.com.jklc.entity.DrugUseInfo;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodChooseDate;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class EntryPrescription extends Activity implements View.OnClickListener{

    private TextView mTitle;
    private ImageView mTitleBack;
    private TextView mAge;
    private RadioButton mRbBoy;
    private RadioButton mRbGirl;
    private EditText mEtPre;
    private TextView mTvMed;
    private Button mBtSubmit;
    /**
     * Sex read at submit time; it stays null if neither radio button was ever checked.
     */
    private String mSex;
    private String mCheckInfo;
    /**
     * Read once in onCreate. When no user name is stored, the four-letter text "null" is used, not
     * a null reference.
     */
    private String mUserName;
    /**
     * Drug list received through EventBus; null until the first non-empty list arrives.
     */
    private ArrayList<DrugUseInfo> infos;
    /**
     * Set when MedicalInfo is opened while a list exists, which tells onStop to post that list;
     * cleared again after posting.
     */
    private boolean isGo = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entry_prescription);
        initView();
        EventBus.getDefault().register(this);
        mUserName = PreferenceUtils.getString(ExitApplication.context, "username", "null");
        setWindowStatusBarColor(this,R.color.white);
    }
    /**
     * Status bar setup: the color is applied on API 21 and up and dark icons are requested on API
     * 23 and up; errors are printed and ignored.
     */
    public void setWindowStatusBarColor(Activity activity, int colorResId){
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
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
    private void initView() {
        mTitle = (TextView) findViewById(R.id.title_text);
        mTitleBack = (ImageView) findViewById(R.id.title_img_back);

        mTitle.setText("输入处方审核");

        mAge = (TextView) findViewById(R.id.et_entry_age);
        mRbBoy = (RadioButton) findViewById(R.id.rb_boy);
        mRbGirl = (RadioButton) findViewById(R.id.rb_girl);
        mEtPre = (EditText) findViewById(R.id.et_entry_prescription);
        mTvMed = (TextView) findViewById(R.id.tv_entry_medical);
        mBtSubmit = (Button) findViewById(R.id.bt_entry_submit);

        mTitleBack.setOnClickListener(this);
        mBtSubmit.setOnClickListener(this);
        mTvMed.setOnClickListener(this);
        // The age field is a TextView that acts as a button; its text is only written by the
        // BloodChooseDate handler.
        mAge.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_img_back:
                finish();
                break;
            case R.id.et_entry_age:
                ChooseDate chooseDate = new ChooseDate(EntryPrescription.this);
                // Style 99 tags the chosen date so that only handlers checking for 99 take it; the
                // handler below then writes it into the age field.
                chooseDate.setStyles(99);
                chooseDate.show();
                break;
            case R.id.tv_entry_medical:
                // The flag is raised only for a non-empty list, so opening MedicalInfo before any
                // drugs exist posts nothing when this screen stops.
                if(infos != null && infos.size()>0){
                    isGo = true;
                }
                startActivity(new Intent(this, MedicalInfo.class));
                break;
            case R.id.bt_entry_submit:
                // Fields are checked in the order birth date, diagnosis, drug list. The first
                // missing one shows its toast and returns before anything is built.
                String age = mAge.getText().toString().trim();
                if (TextUtils.isEmpty(age)) {
                    ToastUtil.showToast("请输入出生日期");
                    return;
                }

                // If neither button is checked, mSex keeps its earlier value, which is null on a
                // first submit.
                if (mRbBoy.isChecked()) {
                    mSex = "男";
                } else if (mRbGirl.isChecked()) {
                    mSex = "女";
                }
                // The diagnosis is not trimmed, so text made only of spaces passes the emptiness
                // check.
                mCheckInfo = mEtPre.getText().toString();

                if (TextUtils.isEmpty(mCheckInfo)) {
                    ToastUtil.showToast("请填写好诊断信息");
                    return;
                }

                if(infos == null || infos.size() == 0){
                    ToastUtil.showToast("请填写好药品信息");
                    return;
                }

                DrugCheck drugCheck = new DrugCheck();
                drugCheck.setBirth(age);
                drugCheck.setSex(mSex);
                drugCheck.setDiagnosis(mCheckInfo);
                // The drug list is the one last received through EventBus, with the route codes
                // still in coded form.
                drugCheck.setDrugUseList(infos);
                drugCheck.setUser_name(mUserName);
                JsonBean jsonBean = new JsonBean();
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(String str) {
                        // The parse result is checked for null before use. Within this listener,
                        // only the failure path shows a toast.
                        DrugSubmitResult drugSubmitResult = GsonUtil.parseJsonToBean(str, DrugSubmitResult.class);
                        if (drugSubmitResult != null) {

                            int disease_id = drugSubmitResult.getDisease_id();
                        }


                    }

                    @Override
                    public void isFailure(String str) {
                        ToastUtil.showToast("提交失败，请重试");
                    }
                });
                if(ExitApplication.isDebug){
                }

                break;
        }
    }
    /**
     * A null or empty list is ignored, so such an event leaves the previous list and the displayed
     * text in place.
     */
    public void onEventMainThread(ArrayList<DrugUseInfo> infos) {

        if (infos != null && infos.size() > 0) {
            this.infos = infos;
            String stringInfos = "";
            for (int i = 0; i < infos.size(); i++) {

                DrugUseInfo mInfos = infos.get(i);

                String medication_route = mInfos.getMedication_route();
                String gytj = "";
                // A null route leaves the label empty. Any code not listed in the switch also
                // leaves it empty rather than failing.
                if (medication_route != null) {


                    switch (medication_route) {
                        case "BB":
                            gytj = "鼻部";
                            break;
                        case "YH":
                            gytj = "咽喉";
                            break;
                        case "KQ":
                            gytj = "口腔";
                            break;
                        case "ZC":
                            gytj = "直肠";
                            break;
                        case "YD":
                            gytj = "阴道";
                            break;
                        case "YB":
                            gytj = "眼部";
                            break;
                        case "HC":
                            gytj = "患处";
                            break;
                        case "SZQ":
                            gytj = "生殖器";
                            break;
                        case "IM":
                            gytj = "肌肉注射";
                            break;
                        case "IV":
                            gytj = "静脉注射";
                            break;
                        case "SC":
                            gytj = "皮下注射";
                            break;
                        case "JD":
                            gytj = "静滴";
                            break;
                        case "ZYYF":
                            gytj = "造影用法";
                            break;
                        case "XR":
                            gytj = "吸入";
                            break;
                        case "WH":
                            gytj = "雾化";
                            break;
                        case "CX":
                            gytj = "冲洗";
                            break;
                        case "KF":
                            gytj = "口服";
                            break;
                        case "JBZS":
                            gytj = "局部注射";
                            break;
                        case "DMZS":
                            gytj = "动脉注射";
                            break;
                        case "XGNGY":
                            gytj = "血管内给药";
                            break;
                        case "GDMGY":
                            gytj = "肝动脉给药";
                            break;
                        case "BZNGY":
                            gytj = "病灶内给药";
                            break;
                        case "PGGZ":
                            gytj = "膀胱灌注";
                            break;
                        case "QFNZS":
                            gytj = "前房内注射";
                            break;
                        case "XQZS":
                            gytj = "胸腔注射";
                            break;
                        case "XNZS":
                            gytj = "心内注射";
                            break;
                        case "FQZS":
                            gytj = "腹腔注射";
                            break;
                        case "FQNGY":
                            gytj = "腹腔内给药";
                            break;
                        case "QNGY":
                            gytj = "鞘内给药";
                            break;
                        case "YMQNZS":
                            gytj = "羊膜腔内注射";
                            break;
                        case "GJQNZS":
                            gytj = "关节腔内注射";
                            break;
                        case "QGNCGGY":
                            gytj = "气管内插管给药";
                            break;
                        case "QT":
                            gytj = "其他";
                            break;

                    }

                }


                // Each drug is written as its name, then a newline with a two-space indent, then
                // frequency per day, usage with units per dose and the route label. Entries are
                // joined by newlines, with none after the last. For name A, frequency 3, usage 10,
                // units mg and route KF, the entry reads "A", then "  3次/日,10mg/次,口服".
                if (i == infos.size()-1) {
                    stringInfos = stringInfos + mInfos.getDrug_name() + "\n  " + mInfos.getDrugTakeFrequency() + "次/日," +
                            mInfos.getUsage() + mInfos.getDose_units() + "/次," + gytj ;
                } else {
                    stringInfos = stringInfos + mInfos.getDrug_name() + "\n  " + mInfos.getDrugTakeFrequency() + "次/日," +
                            mInfos.getUsage() + mInfos.getDose_units() + "/次," + gytj + "\n";
                }

            }

            if (stringInfos.length() > 0) {
                mTvMed.setText(stringInfos);
            }
        }
    }


    /**
     * Only dates tagged with style 99, as requested by the age field click, are written into the
     * age field.
     */
    public void onEventMainThread(BloodChooseDate bloodChooseDate) {

        if (bloodChooseDate.getStyle() == 99) {
            mAge.setText(bloodChooseDate.getTime());
        }

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so that EventBus stops delivering events to
        // this activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     *
     * 判断是否为1到3位数字
     *
     * @param data
     * @return
     */
    private boolean isMatch3(String data) {
        String m = "^\\d{1,3}$";
        return data.matches(m);
    }

    /**
     * The whole string must be exactly eight digits: "12345678" matches, while "1234567" and
     * "123456789" do not.
     */
    private boolean isMatch8(String data) {
        String m = "^\\d{8}$";
        return data.matches(m);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Reached when this screen stops, for example after MedicalInfo has been opened from the
        // drug field. This activity is still registered at that point, so its own ArrayList
        // handler also receives the post and redraws the same text.
        if(isGo && infos!=null){
            EventBus.getDefault().post(infos);
            isGo = false;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The analytics page "EntryPrescription" starts here and ends in onPause, so each period
        // on screen counts once.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("EntryPrescription");
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("EntryPrescription");
    }
}
