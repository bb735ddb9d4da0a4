/*
 * A bottom-anchored dialog lets the user pick one coded value for a patient profile field (sex, ID
 * type, marriage, medical payment, job, living arrangement, blood type or education) and sends it
 * to the server. A caller constructs it, calls setStyle with one of the style constants, then
 * shows it. setStyle relabels the shared radio buttons, shows or hides them, and pre-checks the
 * value stored in the cached patient record. On confirm, onClick reloads that record from
 * preferences, maps the checked button back to a numeric code, writes the code into the shared
 * Patient object and passes the profile to JsonBean.setMyselfInfo. The record is republished on
 * EventBus and written back to preferences only when the server replies with error code 0.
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
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;

import de.greenrobot.event.EventBus;

/**
 * 选择性别婚姻支付方式职业
 *
 */
public class SetSexMarriagePayJob extends Dialog implements
        View.OnClickListener {
    /**
     * Style codes that setStyle stores in styles and that onClick switches on again. They must
     * stay distinct, and a code missing from either switch falls to that switch's default and does
     * nothing there.
     */
    private final int SEX = 11;
    private final int ID_TYPE = 22;
    private final int MARRIAGE = 10;
    private final int PAY_STYLE = 12;
    private final int JOB_STYLE = 4;
    private final int LIVE_WITH = 6;
    private final int BLOOD_TYPE = 14;
    private final int EDUCATION_LEVEL = 15;
    /**
     * Holds the style chosen by setStyle. The default 0 matches none of the constants, so
     * confirming before setStyle writes no field and submits with saveType 0.
     */
    private int styles = 0;
    /**
     * When false, onClick skips the server call. Only the ID_TYPE branch of onClick assigns it:
     * false when the chosen ID type equals the stored one, true otherwise.
     */
    private boolean chooseIdCard = true;
    private TextView mTvTitle;
    /**
     * The ten options are reused by every style, which changes only their labels and visibility.
     * onClick tests them in order, so the first checked button in its if-else chain decides the
     * code.
     */
    private RadioButton mCb1, mCb2, mCb3, mCb4, mCb5, mCb6, mCb7, mCb8, mCb9, mCb10;
    private final Button mConfirm;
    private final View vvOther;
    private final View vvPublic;
    private final View vvMarriage;
    private final View vvNew;
    private final View vvPoverty;
    private final View vvCommercial;
    private final View vv9;
    private final View vv10;

    private ImageView mClose;
    private TextView mTvMan;
    private OnQuickOptionformClick mListener;
    private String mHeadIcon;
    /**
     * Cached profile wrapper read from preferences under OtherConstants.PATIENT_INFO. After the
     * constructor or onClick runs, patientInfo is the Patient inside it, so edits made through
     * patientInfo reach both the server call and the save on success.
     */
    private GetPatientInfo getPatientInfo;
    private Patient patientInfo;
    private TextIsEmpty textIsEmpty;

    public void setTextIsEmpty(TextIsEmpty textIsEmpty) {
        this.textIsEmpty = textIsEmpty;
    }

    @SuppressLint("InflateParams")
    private SetSexMarriagePayJob(Context context, int theme) {
        super(context, theme);
        // The layout is inflated with a null parent because the dialog window becomes its root.
        // Every view is looked up once here and reused by each later setStyle call.
        final View contentView = getLayoutInflater().inflate(R.layout.dialog_sex_marriage_pay2, null);
        mTvTitle = (TextView) contentView.findViewById(R.id.tv_title);
        mCb1 = (RadioButton) contentView.findViewById(R.id.cb_1);
        mCb2 = (RadioButton) contentView.findViewById(R.id.cb_2);
        mCb3 = (RadioButton) contentView.findViewById(R.id.cb_3);
        mCb4 = (RadioButton) contentView.findViewById(R.id.cb_4);
        mCb5 = (RadioButton) contentView.findViewById(R.id.cb_5);
        mCb6 = (RadioButton) contentView.findViewById(R.id.cb_6);
        mCb7 = (RadioButton) contentView.findViewById(R.id.cb_7);
        mCb8 = (RadioButton) contentView.findViewById(R.id.cb_8);
        mCb9 = (RadioButton) contentView.findViewById(R.id.cb_9);
        mCb10 = (RadioButton) contentView.findViewById(R.id.cb_10);
        mConfirm = (Button) contentView.findViewById(R.id.bt_confirm);
        vvOther = contentView.findViewById(R.id.vv_other);
        vvPublic = contentView.findViewById(R.id.vv_public);
        vvMarriage = contentView.findViewById(R.id.vv_marriage);
        vvNew = contentView.findViewById(R.id.vv_new);
        vvPoverty = contentView.findViewById(R.id.vv_poverty);
        vvCommercial = contentView.findViewById(R.id.vv_commercial);
        vv9 = contentView.findViewById(R.id.vv_9);
        vv10 = contentView.findViewById(R.id.vv_10);
        mConfirm.setOnClickListener(this);
        mHeadIcon = PreferenceUtils.getString(ExitApplication.context, "head_icon", "null");
        // This must run before setContentView, because Android refuses window feature requests
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                /** 消费掉触摸事件 */
                return true;
            }
        });

        setContentView(contentView);
        // Changing the width after setContentView makes the panel span the full screen width
        // instead of the theme's default dialog width.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);
        // Loading the cached record here lets setStyle pre-check the stored value. When no record,
        // or no Patient inside it, is cached, empty ones are created and linked, so the
        // getPatientInfo().getPatientInfo() calls in setStyle never meet a null Patient.
        getPatientInfo = (GetPatientInfo) PreferenceUtils.readObject(ExitApplication.context, OtherConstants.PATIENT_INFO);
        if (getPatientInfo == null){
            getPatientInfo=new GetPatientInfo();
            patientInfo=new Patient();
            getPatientInfo.setPatientInfo(patientInfo);

        }else{
            patientInfo=getPatientInfo.getPatientInfo();
           if (patientInfo==null){
               patientInfo=new Patient();
               getPatientInfo.setPatientInfo(patientInfo);
           }
        }
    }

    /**
     * Public entry point: it builds the dialog with the quick_option_dialog theme and pins the
     * window to the bottom of the screen.
     */
    public SetSexMarriagePayJob(Context context) {
        this(context,R.style.quick_option_dialog);

        final Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    public void setOnQuickOptionformClickListener(OnQuickOptionformClick listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Stays 0 unless a style branch below sets it. Whatever number a branch chooses is passed
        // unchanged to setMyselfInfo.
        int saveType = 0;
        JsonBean js = new JsonBean();
        // Re-reading preferences on every click means each submission starts from the record last
        // saved there. The same null handling as in the constructor ensures patientInfo is
        // non-null before any branch writes into it.
        getPatientInfo = (GetPatientInfo) PreferenceUtils.readObject(ExitApplication.context, OtherConstants.PATIENT_INFO);
        if (getPatientInfo == null){
            getPatientInfo=new GetPatientInfo();
            patientInfo=new Patient();
            getPatientInfo.setPatientInfo(patientInfo);

        }else{
            patientInfo=getPatientInfo.getPatientInfo();
            if (patientInfo==null){
                patientInfo=new Patient();
                getPatientInfo.setPatientInfo(patientInfo);
            }
        }
        // Only the confirm button registers this listener in the shown code. Any other id skips
        // the branches but still reaches the submit step below.
        switch (v.getId()) {
            case R.id.bt_confirm:

                switch (styles) {
                    // Button order differs from code order here: mCb1 gives 2, mCb2 gives 3 and
                    // mCb3 gives 1, while mCb4 and mCb5 keep 4 and 5. setStyle applies the reverse
                    // of this map, so the two must change together. With nothing checked, the
                    // field is written as "0".
                    case LIVE_WITH:
                        saveType = 25;
                        int liveWith = 0;
                        if (mCb1.isChecked()) {
                            liveWith = 2;
                        }else if (mCb2.isChecked()) {
                            liveWith = 3;
                        }else if (mCb3.isChecked()) {
                            liveWith = 1;
                        }else if (mCb4.isChecked()) {
                            liveWith = 4;
                        }else if (mCb5.isChecked()) {
                            liveWith = 5;
                        }
                        patientInfo.setLive_with(""+liveWith);
                        break;
                    // Codes are scattered across the buttons; for example, checking mCb3 stores
                    // "1" and checking mCb1 stores "7". The PAY_STYLE case in setStyle maps 1 back
                    // to mCb3 and 7 back to mCb1, so both tables must stay in step.
                    case PAY_STYLE:
                        int medicalPayment = 0;
                        saveType = 26;
                        if (mCb1.isChecked()) {
                            medicalPayment = 7;
                        }else if (mCb2.isChecked()) {
                            medicalPayment = 2;
                        }else if (mCb3.isChecked()) {
                            medicalPayment = 1;
                        }else if (mCb4.isChecked()) {
                            medicalPayment = 6;
                        }else if (mCb5.isChecked()) {
                            medicalPayment = 3;
                        }else if (mCb6.isChecked()) {
                            medicalPayment = 8;
                        }else if (mCb7.isChecked()) {
                            medicalPayment = 4;
                        }else if (mCb8.isChecked()) {
                            medicalPayment = 5;
                        }
                        patientInfo.setMedical_payment(""+medicalPayment);
                        break;

                    // The buttons map directly to codes 1 to 8 in order; with none checked the job
                    // is written as "0".
                    case JOB_STYLE:

                        int job = 0;
                        saveType = 23;
                        if (mCb1.isChecked()) {
                            job = 1;
                        }else if (mCb2.isChecked()) {
                            job = 2;
                        }else if (mCb3.isChecked()) {
                            job = 3;
                        }else if (mCb4.isChecked()) {
                            job = 4;
                        }else if (mCb5.isChecked()) {
                            job = 5;
                        }else if (mCb6.isChecked()) {
                            job = 6;
                        }else if (mCb7.isChecked()) {
                            job = 7;
                        }else if (mCb8.isChecked()) {
                            job = 8;
                        }
                        patientInfo.setJob(""+job);
                        break;

                    // Codes 1 to 4 follow button order.
                    case ID_TYPE:
                        int idStyle = 0;
                        saveType = 10;
                        if (mCb1.isChecked()) {
                            idStyle = 1;
                        }else if (mCb2.isChecked()) {
                            idStyle = 2;
                        }else if (mCb3.isChecked()) {
                            idStyle = 3;
                        }else if (mCb4.isChecked()) {
                            idStyle = 4;
                        }
                        // 证件类别未改变时不提交
                        if (!TextUtils.isEmpty(patientInfo.getId_card_type())&&Integer.parseInt(patientInfo.getId_card_type())==idStyle){
                           chooseIdCard=false;
                        }else{
                            chooseIdCard=true;
                            patientInfo.setId_card_type(""+idStyle);
                        }
                        break;
                    // Ten buttons map to codes 1 to 10 in order. This is the only style whose
                    // branch reads mCb9 and mCb10.
                    case EDUCATION_LEVEL:

                        saveType = 22;
                        int educationalLevel = 0;
                        if (mCb1.isChecked()) {
                            educationalLevel = 1;
                        }else if (mCb2.isChecked()) {
                            educationalLevel = 2;
                        }else if (mCb3.isChecked()) {
                            educationalLevel = 3;
                        }else if (mCb4.isChecked()) {
                            educationalLevel = 4;
                        }else if (mCb5.isChecked()) {
                            educationalLevel = 5;
                        }else if (mCb6.isChecked()) {
                            educationalLevel =6;
                        }else if (mCb7.isChecked()) {
                            educationalLevel =7;
                        }else if (mCb8.isChecked()) {
                            educationalLevel =8;
                        }else if (mCb9.isChecked()) {
                            educationalLevel =9;
                        }else if (mCb10.isChecked()){
                            educationalLevel =10;
                        }
                        patientInfo.setEducational_level(""+educationalLevel);
                        break;
                    // Codes 1 to 5 follow button order.
                    case MARRIAGE:
                        int marriage = 0;
                        saveType = 24;
                        if (mCb1.isChecked()) {
                            marriage = 1;
                        }else if (mCb2.isChecked()) {
                            marriage = 2;
                        }else if (mCb3.isChecked()) {
                            marriage = 3;
                        }else if (mCb4.isChecked()) {
                            marriage = 4;
                        }else if (mCb5.isChecked()) {
                            marriage = 5;
                        }
                        patientInfo.setMarriage(""+marriage);
                        break;
                    // Only the first two buttons take part; if neither is checked, sex is written
                    // as "0".
                    case SEX:
                        int sex = 0;
                        if (mCb1.isChecked()) {
                            sex = 1;
                        }else if (mCb2.isChecked()) {
                            sex = 2;
                        }
                        patientInfo.setSex(""+sex);
                        saveType = 5;
                        break;

                }
                break;
            default:
                break;
        }
        // The listener is set before setMyselfInfo is called, so it is in place whenever a reply
        // arrives. It reads the getPatientInfo field at that moment, and that field's Patient
        // already holds the edit.
        js.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String json) {
                // The reply is parsed as a GetPatientInfo only to read its error code. A null
                // parse result is ignored silently, with no toast and no save.
                GetPatientInfo infoBean = GsonUtil.parseJsonToBean(json, GetPatientInfo.class);
                if (infoBean != null){
                    int errorCode = infoBean.getErrorCode();
                    if (errorCode == 0){
                        // Posting the local record lets EventBus subscribers refresh. Saving it
                        // afterwards means the next constructor or onClick reads the edited value,
                        // and the sex code is also kept under its own "sex" preference key.
                        EventBus.getDefault().post(getPatientInfo);
                        PreferenceUtils.saveObject(ExitApplication.context,OtherConstants.PATIENT_INFO,getPatientInfo);
                        PreferenceUtils.putString(getContext(),"sex",getPatientInfo.getPatientInfo().getSex());
                    }else {
                        // A non-zero error code leaves preferences untouched and shows the
                        // server's own message.
                        ToastUtil.showToast(infoBean.getErrorMessage());
                    }
                }
            }

            @Override
            public void isFailure(String msg) {
                ToastUtil.showToast("保存信息失败");
            }

        });
        // The request carries the whole Patient together with the contact and region fields from
        // the wrapper, so the full profile is sent with one field changed. The trailing 0 and
        // empty string are passed as given.
        if (chooseIdCard) {
            js.setMyselfInfo(patientInfo, getPatientInfo.getNick_name(), getPatientInfo.getImage(), getPatientInfo.getPhone_number(), getPatientInfo.getProvince_id(),
                    getPatientInfo.getCity_id(), getPatientInfo.getDistrict_id(), getPatientInfo.getTown_id(), getPatientInfo.getCommunity_id(), getPatientInfo.getHome_address(), saveType, 0, "");
        }
        // The dialog closes at the end of every click, whether or not a request was made. Any
        // outcome is therefore reported only through a toast or the EventBus post.
        dismiss();
    }

    /**
     * 设置弹框类型：SEX、ID_TYPE、MARRIAGE、PAY_STYLE、JOB_STYLE、LIVE_WITH、BLOOD_TYPE、EDUCATION_LEVEL
     *
     * @param which 弹框类型
     */

    public void setStyle(int which) {
        // These locals hold the stored code for each field; each branch reads only its own.
        String marriage,job,medical_payment,sex,live_with,educational_level,id_card_type;
        // Saved so that onClick knows which field the checked button belongs to, which is why this
        // must be called before the user can confirm.
        styles = which;
        switch (styles) {
            // All ten buttons and every vv view are made visible here, because an earlier setStyle
            // call on the same dialog may have hidden some of them.
            case EDUCATION_LEVEL:
                mCb6.setVisibility(View.VISIBLE);
                mCb5.setVisibility(View.VISIBLE);
                mCb4.setVisibility(View.VISIBLE);
                mCb3.setVisibility(View.VISIBLE);
                mCb9.setVisibility(View.VISIBLE);
                mCb8.setVisibility(View.VISIBLE);
                mCb7.setVisibility(View.VISIBLE);
                vv9.setVisibility(View.VISIBLE);
                vvMarriage.setVisibility(View.VISIBLE);
                vvNew.setVisibility(View.VISIBLE);
                vvOther.setVisibility(View.VISIBLE);
                vvPublic.setVisibility(View.VISIBLE);
                vvPoverty.setVisibility(View.VISIBLE);
                vvCommercial.setVisibility(View.VISIBLE);
                mTvTitle.setText("文化程度");
                mCb1.setText("文盲及半文盲");
                mCb2.setText("小学");
                mCb3.setText("初中");
                mCb4.setText("高中");
                mCb5.setText("中专");
                mCb6.setText("大专");
                mCb7.setText("本科");
                mCb8.setText("硕士");
                mCb9.setText("博士");
                mCb10.setText("其他");
                mCb10.setVisibility(View.VISIBLE);
                // Pre-checks the button for the stored code. An empty or unlisted code leaves
                // every button as it was, and a non-numeric one would make parseInt throw.
                educational_level=getPatientInfo.getPatientInfo().getEducational_level();
                if (!TextUtils.isEmpty(educational_level)){
                    int i=Integer.parseInt(educational_level);
                    switch (i) {
                        case 1:
                            mCb1.setChecked(true);
                            break;
                        case 2:
                            mCb2.setChecked(true);
                            break;
                        case 3:
                            mCb3.setChecked(true);
                            break;
                        case 4:
                            mCb4.setChecked(true);
                            break;
                        case 5:
                            mCb5.setChecked(true);
                            break;
                        case 6:
                            mCb6.setChecked(true);
                            break;
                        case 7:
                            mCb7.setChecked(true);
                            break;
                        case 8:
                            mCb8.setChecked(true);
                            break;
                        case 9:
                            mCb9.setChecked(true);
                            break;
                        case 10:
                            mCb10.setChecked(true);
                            break;
                    }
                }

                break;
            // Eight buttons and the six named vv views are shown. mCb9 and mCb10 are not touched
            // by this branch.
            case PAY_STYLE:
                mCb6.setVisibility(View.VISIBLE);
                mCb5.setVisibility(View.VISIBLE);
                mCb4.setVisibility(View.VISIBLE);
                mCb3.setVisibility(View.VISIBLE);
                mTvTitle.setText("医疗付款方式");
                mCb1.setText("全自费");
                mCb2.setText("城镇居民基本医疗保险");
                mCb3.setText("城镇职工基本医疗保险");
                mCb4.setText("全公费");
                mCb5.setText("新型农村合作医疗");
                mCb7.setText("贫困救助");
                mCb8.setText("商业医疗保险");
                mCb6.setText("其他医保");
                vvMarriage.setVisibility(View.VISIBLE);
                vvNew.setVisibility(View.VISIBLE);
                vvOther.setVisibility(View.VISIBLE);
                vvPublic.setVisibility(View.VISIBLE);
                vvPoverty.setVisibility(View.VISIBLE);
                vvCommercial.setVisibility(View.VISIBLE);
                mCb8.setVisibility(View.VISIBLE);
                mCb7.setVisibility(View.VISIBLE);

                // This is the reverse of the PAY_STYLE map in onClick: stored "3" checks mCb5, "6"
                // checks mCb4 and "8" checks mCb6.
                medical_payment=getPatientInfo.getPatientInfo().getMedical_payment();
                if (!TextUtils.isEmpty(medical_payment)){
                    int i=Integer.parseInt(medical_payment);
                    switch (i) {
                        case 1:
                            mCb3.setChecked(true);
                            break;
                        case 2:
                            mCb2.setChecked(true);
                            break;
                        case 3:
                            mCb5.setChecked(true);
                            break;
                        case 4:
                            mCb7.setChecked(true);
                            break;
                        case 5:
                            mCb8.setChecked(true);
                            break;
                        case 6:
                            mCb4.setChecked(true);
                            break;
                        case 7:
                            mCb1.setChecked(true);
                            break;
                        case 8:
                            mCb6.setChecked(true);
                            break;
                    }
                }

                break;
            // Five buttons stay visible; mCb6 to mCb8 are hidden, along with the vvOther,
            // vvCommercial and vvPoverty views.
            case LIVE_WITH:
                mCb6.setVisibility(View.GONE);
                mCb5.setVisibility(View.VISIBLE);
                mCb4.setVisibility(View.VISIBLE);
                mCb3.setVisibility(View.VISIBLE);
                vvMarriage.setVisibility(View.VISIBLE);
                vvNew.setVisibility(View.VISIBLE);
                vvOther.setVisibility(View.GONE);
                vvPublic.setVisibility(View.VISIBLE);
                mCb8.setVisibility(View.GONE);
                mCb7.setVisibility(View.GONE);
                vvCommercial.setVisibility(View.GONE);
                vvPoverty.setVisibility(View.GONE);
                mTvTitle.setText("居住情况");
                mCb1.setText("与子女同住");
                mCb2.setText("与保姆住");
                mCb3.setText("与配偶住");
                mCb4.setText("独住");
                mCb5.setText("与配偶及子女住");
                // This is the reverse of the LIVE_WITH map in onClick: for example, stored "1"
                // checks mCb3 and "2" checks mCb1.
                live_with=getPatientInfo.getPatientInfo().getLive_with();
                if (!TextUtils.isEmpty(live_with)){
                   int i=Integer.parseInt(live_with);
                    switch (i) {
                        case 1:
                            mCb3.setChecked(true);
                            break;
                        case 2:
                            mCb1.setChecked(true);
                            break;

                        case 3:
                            mCb2.setChecked(true);
                            break;
                        case 4:
                            mCb4.setChecked(true);
                            break;
                        case 5:
                            mCb5.setChecked(true);
                            break;
                    }
                }
                break;
            // Only mCb1 and mCb2 remain visible, and all six named vv views are hidden. No title
            // or labels are set in this branch.
            case SEX:
                mCb6.setVisibility(View.GONE);
                mCb5.setVisibility(View.GONE);
                mCb4.setVisibility(View.GONE);
                mCb3.setVisibility(View.GONE);
                mCb8.setVisibility(View.GONE);
                mCb7.setVisibility(View.GONE);
                vvMarriage.setVisibility(View.GONE);
                vvNew.setVisibility(View.GONE);
                vvOther.setVisibility(View.GONE);
                vvPublic.setVisibility(View.GONE);
                vvPoverty.setVisibility(View.GONE);
                vvCommercial.setVisibility(View.GONE);
                sex=getPatientInfo.getPatientInfo().getSex();
                if (!TextUtils.isEmpty(sex)){
                    int i=Integer.parseInt(sex);
                    switch (i) {
                        // Both buttons are set explicitly, so the displayed state does not depend
                        // on the two buttons sharing one radio group.
                        case 1:
                            mCb1.setChecked(true);
                            mCb2.setChecked(false);
                            break;
                        case 2:
                            mCb2.setChecked(true);
                            mCb1.setChecked(false);
                            break;
                    }
                }
                break;
            case MARRIAGE:
                mCb6.setVisibility(View.GONE);
                mCb5.setVisibility(View.VISIBLE);
                mCb4.setVisibility(View.VISIBLE);
                mCb3.setVisibility(View.VISIBLE);
                vvMarriage.setVisibility(View.VISIBLE);
                vvNew.setVisibility(View.VISIBLE);
                vvOther.setVisibility(View.GONE);
                vvPublic.setVisibility(View.VISIBLE);
                mTvTitle.setText("婚姻");
                mCb1.setText("未婚");
                mCb2.setText("已婚");
                mCb3.setText("丧偶");
                mCb4.setText("离异");
                mCb5.setText("未说明婚姻状况");
                // Stored codes 1 to 5 check the buttons in order, matching the MARRIAGE branch of
                // onClick.
                marriage = getPatientInfo.getPatientInfo().getMarriage();
                if (!TextUtils.isEmpty(marriage)) {
                    int i = Integer.parseInt(marriage);
                    switch (i) {
                        case 1:
                            mCb1.setChecked(true);
                            break;
                        case 2:
                            mCb2.setChecked(true);
                            break;
                        case 3:
                            mCb3.setChecked(true);
                            break;
                        case 4:
                            mCb4.setChecked(true);
                            break;
                        case 5:
                            mCb5.setChecked(true);
                            break;
                    }
                }

                break;
            case BLOOD_TYPE:


                // Four labelled options are shown, and this branch reads no stored value to
                // pre-check.
                mCb6.setVisibility(View.GONE);
                mCb5.setVisibility(View.GONE);
                mCb4.setVisibility(View.VISIBLE);
                mCb3.setVisibility(View.VISIBLE);
                vvMarriage.setVisibility(View.VISIBLE);
                vvNew.setVisibility(View.GONE);
                vvOther.setVisibility(View.GONE);
                vvPublic.setVisibility(View.VISIBLE);
                mTvTitle.setText("血型");
                mCb1.setText("A型");
                mCb2.setText("B型");
                mCb3.setText("AB型");
                mCb4.setText("O型");

                break;

            case ID_TYPE:
                mCb6.setVisibility(View.GONE);
                mCb5.setVisibility(View.GONE);
                mCb4.setVisibility(View.VISIBLE);
                mCb3.setVisibility(View.VISIBLE);
                vvMarriage.setVisibility(View.VISIBLE);
                vvNew.setVisibility(View.GONE);
                vvOther.setVisibility(View.GONE);
                vvPublic.setVisibility(View.VISIBLE);
                mTvTitle.setText("证件类别");
                mCb1.setText("居民身份证");
                mCb2.setText("港澳居民来往内地通行证");
                mCb3.setText("台湾居民来往内地通行证");
                mCb4.setText("其他法定有效证件");
                // The code pre-checked here is the same stored value that onClick compares against
                // to decide whether to submit.
                id_card_type=getPatientInfo.getPatientInfo().getId_card_type();
                if (!TextUtils.isEmpty(id_card_type)){
                    int i=Integer.parseInt(id_card_type);
                    if (i==1){
                        mCb1.setChecked(true);
                    }else if (i==2){
                        mCb2.setChecked(true);
                    }else if (i==3){
                        mCb3.setChecked(true);
                    }else if (i==4){
                        mCb4.setChecked(true);
                    }
                }
                break;
            case JOB_STYLE:
                mCb6.setVisibility(View.VISIBLE);
                mCb5.setVisibility(View.VISIBLE);
                mCb4.setVisibility(View.VISIBLE);
                mCb3.setVisibility(View.VISIBLE);
                vvMarriage.setVisibility(View.VISIBLE);
                vvNew.setVisibility(View.VISIBLE);
                vvOther.setVisibility(View.VISIBLE);
                vvPublic.setVisibility(View.VISIBLE);
                vvPoverty.setVisibility(View.VISIBLE);
                vvCommercial.setVisibility(View.VISIBLE);
                mCb8.setVisibility(View.VISIBLE);
                mCb7.setVisibility(View.VISIBLE);
                mTvTitle.setText("职业");
                mCb1.setText("国家机关负责人");
                // Only mCb1 gets a label in this branch, and stored codes 1 to 8 check the buttons
                // in order.
                job = getPatientInfo.getPatientInfo().getJob();
                if (!TextUtils.isEmpty(job)) {
                    int i = Integer.parseInt(job);
                    switch (i) {
                        case 1:
                            mCb1.setChecked(true);
                            break;
                        case 2:
                            mCb2.setChecked(true);
                            break;
                        case 3:
                            mCb3.setChecked(true);
                            break;
                        case 4:
                            mCb4.setChecked(true);
                            break;
                        case 5:
                            mCb5.setChecked(true);
                            break;
                        case 6:
                            mCb6.setChecked(true);
                            break;
                        case 7:
                            mCb7.setChecked(true);
                            break;
                        case 8:
                            mCb8.setChecked(true);
                            break;
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * Callback type taking an int type code. setOnQuickOptionformClickListener stores an instance
     * of it in mListener.
     */
    public interface OnQuickOptionformClick {
        void onQuickOptionClick(int type);
    }
}
