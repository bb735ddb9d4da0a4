/*
 * A bottom-anchored, full-width dialog lets the user pick one option for a patient profile field
 * from a shared set of radio buttons, then saves the choice to a server. setStyle chooses the
 * field being edited, relabels and shows or hides the buttons, and for blood type pre-checks the
 * stored codes. onClick maps the checked button to a numeric code, writes it into the cached
 * Patient, and sends it through JsonBean.setMyselfInfo with a save-type code. The record is read
 * from PreferenceUtils under PATIENT_INFO. On server success it is posted on EventBus and written
 * back, so setStyle must run before the dialog is shown for styles and labels to agree.
 */
package com.elvano.healthyarchives.com.jklc.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.GetPatientInfo;
import com.elvano.healthyarchives.com.jklc.entity.Patient;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.TextIsEmpty;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.LogUtil;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;

import de.greenrobot.event.EventBus;

/**
 * 选择自定义对话框
 */
public class SetBloodType extends Dialog implements View.OnClickListener {
        /**
         * Style codes given to setStyle; each one decides which profile field the generic radio
         * buttons edit, and onClick switches on the same values.
         */
        private final int SEX = 11;
        private final int MARRIAGE = 10;
        private final int PAY_STYLE = 12;

        private final int JOB_STYLE = 4;
        private final int LIVE_WITH = 6;
        private final int BLOOD_TYPE = 14;
        private final int EDUCATION_LEVEL = 15;
        /**
         * Current style, set only by setStyle; at 0 it matches no case in onClick, so a confirm
         * changes no patient field.
         */
        private int styles = 0;
        /**
         * Save-type code sent with the request; only the style cases in onClick change it, so
         * otherwise it keeps its last value (initially 0).
         */
        private int mSaveType = 0;
        /**
         * The buttons cb_1..cb_8 are generic slots whose meaning depends on the style: in blood
         * type mode mCbMan is A, while in pay style the same button maps to code 7.
         */
        private TextView mTvTitle, mTvMan;
        private RadioButton mCbMan;
        private final RadioButton mCbWomen, mCbMarriage, mCbPayPublic, mCbPayNew, mCbOther,mCbPoverty,mCbCommercial;
        /**
         * Rh buttons are read only in the BLOOD_TYPE branch of onClick and pre-checked only in
         * setStyle's BLOOD_TYPE case.
         */
        private final RadioButton mRhYing, mRhYang, mRhUnknow;
        private final Button mConfirm;
        private View vvOther;
        /**
         * These views are shown or hidden in setStyle together with the buttons they sit beside.
         */
        private final View vvPublic ,vvMarriage,vvNew,vvPoverty,vvCommercial;
        private String mHeadIcon;
        private ImageView mClose;
        private TextIsEmpty textIsEmpty;
        /**
         * Cached wrapper and its Patient; after the constructor and at the start of onClick both
         * are non-null and patientInfo is the wrapper's own Patient, so edits to it travel with
         * getPatientInfo.
         */
        private GetPatientInfo getPatientInfo;
        private Patient patientInfo;

        public void setTextIsEmpty(TextIsEmpty textIsEmpty) {
                this.textIsEmpty = textIsEmpty;
        }

        @SuppressLint("InflateParams")
        private SetBloodType(Context context, int defStyle) {
                super(context, defStyle);
                // 获取Layout填充器
                final View contentView = this.getLayoutInflater().inflate(R.layout.dialog_set_blood_type, null);
                // 指定自定义对话框控件
                mTvTitle = (TextView) contentView.findViewById(R.id.tv_title);
                mCbMan = (RadioButton) contentView.findViewById(R.id.cb_1);
                mCbWomen = (RadioButton) contentView.findViewById(R.id.cb_2);
                mCbMarriage = (RadioButton) contentView.findViewById(R.id.cb_3);
                mCbPayPublic = (RadioButton) contentView.findViewById(R.id.cb_4);
                mCbPayNew = (RadioButton) contentView.findViewById(R.id.cb_5);
                mCbOther = (RadioButton) contentView.findViewById(R.id.cb_6);
                mCbPoverty = (RadioButton) contentView.findViewById(R.id.cb_7);
                mCbCommercial = (RadioButton) contentView.findViewById(R.id.cb_8);

                mRhYing = (RadioButton) contentView.findViewById(R.id.rh_yin);
                mRhYang  = (RadioButton) contentView.findViewById(R.id.rh_yang);
                mRhUnknow = (RadioButton) contentView.findViewById(R.id.rh_unknow);
                mConfirm  = (Button) contentView.findViewById(R.id.bt_confirm);
                vvOther  = contentView.findViewById(R.id.vv_other);
                vvPublic = contentView.findViewById(R.id.vv_public);
                vvMarriage = contentView.findViewById(R.id.vv_marriage);
                vvNew = contentView.findViewById(R.id.vv_new);
                vvPoverty = contentView.findViewById(R.id.vv_poverty);
                vvCommercial = contentView.findViewById(R.id.vv_commercial);

                mConfirm.setOnClickListener(this);
                mHeadIcon = PreferenceUtils.getString(ExitApplication.context, "head_icon", "null");
                // 设置内容区域
                this.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Returning true consumes every touch the content view receives, so touches on its
                // empty areas stop here instead of being passed further.
                contentView.setOnTouchListener(new View.OnTouchListener() {

                        @SuppressWarnings("ClickableViewAccessibility")
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                                return true;
                        }
                });
                setContentView(contentView);
                // 指定内容控件的参数
                WindowManager.LayoutParams p = getWindow().getAttributes();
                p.width = WindowManager.LayoutParams.MATCH_PARENT;
                getWindow().setAttributes(p);
                // If nothing is stored, or the stored wrapper has no Patient, empty objects are
                // created so setStyle and onClick can dereference them without null checks.
                getPatientInfo = (GetPatientInfo) PreferenceUtils.readObject(ExitApplication.context, OtherConstants.PATIENT_INFO);
                if(getPatientInfo==null){
                        getPatientInfo = new GetPatientInfo();
                        patientInfo = new Patient();
                        getPatientInfo.setPatientInfo(patientInfo);
                }else {
                        patientInfo = getPatientInfo.getPatientInfo();
                        if(patientInfo==null){
                                patientInfo = new Patient();
                                getPatientInfo.setPatientInfo(patientInfo);
                        }
                }
        }

        private OnQuickOptionformClick mListener;

        /**
         * Public entry point: applies the quick_option_dialog theme and anchors the window to the
         * bottom of the screen.
         */
        public SetBloodType(Context context) {
                this(context, R.style.quick_option_dialog);
                getWindow().setGravity(Gravity.BOTTOM);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
        }

        /**
         * 自定义对话框选项按钮点击触发接口
         */
        public interface OnQuickOptionformClick {
                void onQuickOptionClick(int optionType);
        }

        /**
         * 设置监听器
         * @param lis 监听器实例
         */
        public void setOnQuickOptionformClickListener(OnQuickOptionformClick lis) {
                mListener = lis;
        }

        @Override
        public void onClick(View v) {
                String md5Key = "";
                JsonBean js = new JsonBean();
                // Re-read the stored record so the edit starts from the latest saved copy rather
                // than the one loaded at construction; the null handling matches the constructor.
                getPatientInfo = (GetPatientInfo) PreferenceUtils.readObject(ExitApplication.context, OtherConstants.PATIENT_INFO);
                if(getPatientInfo==null){
                        getPatientInfo = new GetPatientInfo();
                        patientInfo = new Patient();
                        getPatientInfo.setPatientInfo(patientInfo);
                }else {
                        patientInfo = getPatientInfo.getPatientInfo();
                        if(patientInfo==null){
                                patientInfo = new Patient();
                                getPatientInfo.setPatientInfo(patientInfo);
                        }
                }
                // Only bt_confirm has this listener; whatever the id, the request below is still
                // sent and the dialog dismissed.
                switch (v.getId()) {
                case R.id.bt_confirm:
                        // Each case sets the save-type code and maps the checked button to a field
                        // code; the if-chain tests buttons in order, so the first checked one
                        // wins, and with none checked the code stays 0 and "0" is stored.
                        switch (styles) {
                        // Live-with codes are not in button order: cb_1 gives 2, cb_2 gives 3,
                        // cb_3 gives 1 and cb_4 gives 4.
                        case LIVE_WITH:
                                mSaveType = 25;
                                int liveWith = 0;
                                if (mCbMan.isChecked()) {
                                        liveWith = 2;
                                } else if (mCbWomen.isChecked()) {
                                        liveWith = 3;
                                } else if (mCbMarriage.isChecked()) {
                                        liveWith = 1;
                                } else if (mCbPayPublic.isChecked()) {
                                        liveWith = 4;
                                }
                                patientInfo.setLive_with(liveWith+"");
                                break;
                        // Marriage codes follow button order, e.g. cb_3 (mCbMarriage) checked
                        // gives "3" saved with mSaveType 24.
                        case MARRIAGE:
                                int isMarried = 0;
                                mSaveType = 24;
                                if (mCbMan.isChecked()) {
                                        isMarried = 1;
                                } else if (mCbWomen.isChecked()) {
                                        isMarried = 2;
                                } else if (mCbMarriage.isChecked()) {
                                        isMarried = 3;
                                } else if (mCbPayPublic.isChecked()) {
                                        isMarried = 4;
                                } else if (mCbPayNew.isChecked()){
                                        isMarried = 5;
                                }
                                patientInfo.setMarriage(isMarried+"");
                                break;
                        // Pay-style codes are scattered across eight buttons, e.g. cb_1 gives 7,
                        // cb_6 (mCbOther) gives 8 and cb_8 gives 5, all sent with mSaveType 26.
                        case PAY_STYLE:
                                mSaveType = 26;
                                int medicalPayment = 0;
                                if (mCbMan.isChecked()) {
                                        medicalPayment = 7;
                                } else if (mCbWomen.isChecked()) {
                                        medicalPayment = 2;
                                } else if (mCbMarriage.isChecked()) {
                                        medicalPayment = 1;
                                } else if (mCbPayPublic.isChecked()) {
                                        medicalPayment = 6;
                                } else if (mCbPayNew.isChecked()) {
                                        medicalPayment = 3;
                                }else if (mCbOther.isChecked()) {
                                        medicalPayment = 8;
                                }else if (mCbPoverty.isChecked()) {
                                        medicalPayment = 4;
                                }else if (mCbCommercial.isChecked()) {
                                        medicalPayment = 5;
                                }
                                patientInfo.setMedical_payment(medicalPayment + "");
                                break;
                        // Blood type codes 1-5 are the same values setStyle reads back to
                        // pre-check buttons, so a saved choice reappears when the dialog is next
                        // opened.
                        case BLOOD_TYPE:
                                mSaveType = 21;
                                int bloodType = 0;
                                if (mCbMan.isChecked()) {// A
                                        bloodType = 1;
                                } else if (mCbWomen.isChecked()) {// B
                                        bloodType = 2;
                                } else if (mCbMarriage.isChecked()) {// ab
                                        bloodType = 3;
                                } else if (mCbPayPublic.isChecked()) {// O
                                        bloodType = 4;
                                } else if(mCbPayNew.isChecked()){//不详
                                        bloodType = 5;
                                }

                                // Rh codes are 1 for negative, 2 for positive and 3 for unknown,
                                // matching the switch in setStyle; the positive button is tested
                                // first.
                                int bloodTypeYin = 0;
                                if (mRhYang.isChecked()) {// 阳  Rh阳性，
                                        bloodTypeYin = 2;
                                }else if(mRhYing.isChecked()){ //阴
                                        bloodTypeYin = 1;
                                }else if(mRhUnknow.isChecked()){//不详
                                        bloodTypeYin = 3;
                                }

                                // Codes are stored as strings, and setStyle parses them back with
                                // Integer.parseInt.
                                patientInfo.setBlood_type(bloodType+"");
                                patientInfo.setRh_type(bloodTypeYin+"");

                                break;
                        default:
                                break;
                        }
                        break;


                default:
                        break;
                }

                // The listener must be registered before setMyselfInfo sends the request. The
                // local getPatientInfo shadows the field and is used only for errorCode and
                // errorMessage; what gets posted and saved is the dialog's own record holding the
                // edit. A null parse result does nothing.
                js.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                        @Override
                        public void isSuccess(String json) {
                                GetPatientInfo getPatientInfo = GsonUtil.parseJsonToBean(json, GetPatientInfo.class);
                                if (getPatientInfo != null) {
                                        int errorCode = getPatientInfo.getErrorCode();
                                        // errorCode 0 means success: subscribers receive the
                                        // edited record on EventBus and preferences get the same
                                        // object, so later dialogs read the new value.
                                        if (errorCode == 0) {
                                                EventBus.getDefault().post(SetBloodType.this.getPatientInfo);


                                                PreferenceUtils.saveObject(ExitApplication.context, OtherConstants.PATIENT_INFO,
                                                        SetBloodType.this.getPatientInfo);// 保存信息

                                        }else {
                                                // Any other code is logged only in debug builds, and
                                                // the server's own message is shown to the user.
                                                if(ExitApplication.isDebug){
                                                        LogUtil.e("errorCode = ",errorCode+"");
                                                }
                                                ToastUtil.showToast(getPatientInfo.getErrorMessage());
                                        }
                                }

                        }

                        @Override
                        public void isFailure(String json) {
                                // Failure only shows a toast; the in-memory edit is not written to
                                // preferences, and the next onClick reloads the stored copy.
                                ToastUtil.showToast("保存信息失败");
                        }
                });
                // Sends the edited Patient along with the wrapper's nickname, image, phone, region
                // ids and address as currently stored, plus the save-type code picked above (21,
                // 24, 25 or 26).
                js.setMyselfInfo(patientInfo, getPatientInfo.getNick_name(), getPatientInfo.getImage(),
                        getPatientInfo.getPhone_number(), getPatientInfo.getProvince_id(), getPatientInfo.getCity_id(),
                        getPatientInfo.getDistrict_id(), getPatientInfo.getTown_id(), getPatientInfo.getCommunity_id(),
                        getPatientInfo.getHome_address(), mSaveType, 0, md5Key);
                // The dialog closes right away without waiting for the response; the callbacks
                // still run later against this instance's fields.
                this.dismiss();
        }

        /**
         * Records the style for onClick, then adjusts labels and visibility. Only EDUCATION_LEVEL,
         * SEX and BLOOD_TYPE have cases here; any other style keeps the layout as it stands.
         */
        public void setStyle(int whichStyle) {
                this.styles = whichStyle;
                switch (whichStyle) {
                // Education shows slots cb_1..cb_6 with their separators and relabels them; cb_7
                // and cb_8 keep whatever visibility they already had.
                case EDUCATION_LEVEL:// 文化程度

                        mCbOther.setVisibility(View.VISIBLE);
                        mCbPayNew.setVisibility(View.VISIBLE);
                        mCbPayPublic.setVisibility(View.VISIBLE);
                        mCbMarriage.setVisibility(View.VISIBLE);
                        vvMarriage.setVisibility(View.VISIBLE);
                        vvNew.setVisibility(View.VISIBLE);
                        vvOther.setVisibility(View.VISIBLE);
                        vvPublic.setVisibility(View.VISIBLE);
                        mTvTitle.setText("文化程度");
                        mCbMan.setText("文盲及半文盲");
                        mCbWomen.setText("小学");
                        mCbMarriage.setText("初中");
                        mCbPayPublic.setText("高中");
                        mCbPayNew.setText("本科");
                        mCbOther.setText("其他");
                        break;

                // Sex hides cb_3..cb_8 and their separators, leaving only cb_1 and cb_2 with their
                // layout labels.
                case SEX:// 性别

                        mCbOther.setVisibility(View.GONE);
                        mCbPayNew.setVisibility(View.GONE);
                        mCbPayPublic.setVisibility(View.GONE);
                        mCbMarriage.setVisibility(View.GONE);
                        mCbCommercial.setVisibility(View.GONE);
                        mCbPoverty.setVisibility(View.GONE);
                        vvMarriage.setVisibility(View.GONE);
                        vvNew.setVisibility(View.GONE);
                        vvOther.setVisibility(View.GONE);
                        vvPublic.setVisibility(View.GONE);
                        vvPoverty.setVisibility(View.GONE);
                        vvCommercial.setVisibility(View.GONE);

                        break;

                // Blood type uses five slots, with cb_5 relabelled as unknown; cb_6 and its
                // separator are hidden, and cb_7 and cb_8 are left as they were.
                case BLOOD_TYPE:// 血型

                        mCbOther.setVisibility(View.GONE);
                        mCbPayNew.setVisibility(View.VISIBLE);
                        mCbPayPublic.setVisibility(View.VISIBLE);
                        mCbMarriage.setVisibility(View.VISIBLE);
                        vvMarriage.setVisibility(View.VISIBLE);
                        vvNew.setVisibility(View.VISIBLE);
                        vvOther.setVisibility(View.GONE);
                        vvPublic.setVisibility(View.VISIBLE);
                        mCbPayNew.setText("不详");
                        mTvTitle.setText("血型");
                        mCbMan.setText("A型");
                        mCbWomen.setText("B型");
                        mCbMarriage.setText("AB型");
                        mCbPayPublic.setText("O型");
                        int blood_type = 0;
                        int rh_type = 0;
                        // The wrapper's Patient is non-null by the constructor's rule. An empty or
                        // null string leaves the code at 0, meaning nothing gets pre-checked; a
                        // non-numeric string would make parseInt throw NumberFormatException.
                        String blood_type1 = getPatientInfo.getPatientInfo().getBlood_type();
                        if(!TextUtils.isEmpty(blood_type1)){
                                blood_type = Integer.parseInt(blood_type1);
                        }
                         String rh_type1 = getPatientInfo.getPatientInfo().getRh_type();
                        if(!TextUtils.isEmpty(rh_type1)){
                                rh_type = Integer.parseInt(rh_type1);
                        }
                        // Turns the stored code back into a checked button, e.g. stored "4" checks
                        // mCbPayPublic (O); values outside 1-5 match no case and leave the
                        // selection unchanged.
                        if (blood_type != 0) {
                               switch (blood_type){
                                       case 1://A型
                                               mCbMan.setChecked(true);
                                               break;
                                       case 2://B型
                                               mCbWomen.setChecked(true);
                                               break;
                                       case 3://AB型
                                               mCbMarriage.setChecked(true);
                                               break;
                                       case 4://O型
                                               mCbPayPublic.setChecked(true);
                                               break;
                                       case 5://不详
                                               mCbPayNew.setChecked(true);
                                               break;
                               }
                        }
                        // Same pattern for Rh: "1" checks negative, "2" positive, "3" unknown, and
                        // anything else checks nothing.
                        if(rh_type!=0){
                                switch (rh_type){
                                        case 1://阴
                                                mRhYing.setChecked(true);
                                                break;
                                        case 2://阳性
                                                mRhYang.setChecked(true);
                                                break;
                                        case 3://不详
                                                mRhUnknow.setChecked(true);
                                                break;
                                }
                        }
                        break;
                }
        }
}
