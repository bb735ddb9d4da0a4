/*
 * Shows one full-width, bottom-anchored dialog with up to four radio buttons. The same dialog
 * serves several single-choice questions, selected by setStyle: exercise frequency, smoking
 * status, drinking frequency, whether drinking has stopped, and a treatment result. setStyle
 * relabels and hides buttons, then setStation pre-checks the button that matches the code stored
 * in the cached Patient. On confirm, onClick maps the checked button back to a code for the
 * current style and clears dependent Patient fields for some answers. setInfoToNet then sends the
 * profile through JsonBean and, on success, saves it locally and posts a MyHealthEntity. For the
 * treatment result, the code is only posted as a BloodChooseDate event.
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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.GetPatientInfo;
import com.elvano.healthyarchives.com.jklc.entity.MyHealthEntity;
import com.elvano.healthyarchives.com.jklc.entity.Patient;
import com.elvano.healthyarchives.com.jklc.entity.entityEnum.DrinkAmount;
import com.elvano.healthyarchives.com.jklc.entity.entityEnum.SmokeAmount;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodChooseDate;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.TextIsEmpty;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 *
 * 运动频率选择
 */
public class SetExerciseFrequency extends Dialog implements View.OnClickListener {

    private TextIsEmpty textIsEmpty;
    private OnQuickOptionformClick mListener;
    private ImageView mClose;
    private RadioButton mCbMan;
    private TextView mTvMan;
    private Patient patientDTO;

    private final int SEX= 11;
    private final int MARRIAGE = 10;
    private final int PAY_STYLE = 12;
    private final int JOB_STYLE =4;
    /**
     * style starts at -1, meaning no question has been chosen yet. Only setStyle assigns it, and
     * setStation, onClick and setInfoToNet all branch on it.
     */
    private int style = -1;
    /**
     * This is the save-type value passed to setMyselfInfo. It stays 0 until setStation or onClick
     * sets it for the current style; drinking frequency and quitting both use 30.
     */
    private int mSaveType = 0;
    private TextView mTvTitle;
    private final Button mConfirm;
    private RadioButton mEveryday;
    private final RadioButton mMoreThanOnce;
    private final RadioButton mSeldom;
    private final RadioButton mNever;
    private final View belowFour;
    private View belowSeldom;
    private GetPatientInfo getPatientInfo;
    private Patient patientInfo;

    @SuppressLint("InflateParams")
    private SetExerciseFrequency(Context paramContext, int paramInt) {
        super(paramContext, paramInt);
        View contentView = getLayoutInflater().inflate(R.layout.dialog_exercise_frequency, null);
        // This request still comes before setContentView, which is what requestWindowFeature
        // requires.
        requestWindowFeature(1);
        // Returning true consumes touches that reach the panel itself, so they stop there.
        contentView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        mTvTitle = (TextView)contentView.findViewById(R.id.tv_title);
        mConfirm = (Button) contentView.findViewById(R.id.bt_confirm);
        mEveryday =  (RadioButton) contentView.findViewById(R.id.rb_everyday);
        mMoreThanOnce = (RadioButton) contentView.findViewById(R.id.rb_more_than_once);
        mSeldom = (RadioButton) contentView.findViewById(R.id.rb_seldom);
        mNever= (RadioButton) contentView.findViewById(R.id.rb_never);
        belowSeldom = contentView.findViewById(R.id.below_seldom);
        belowFour = contentView.findViewById(R.id.below_four);

        mConfirm.setOnClickListener(this);
        // When nothing is cached or the wrapper holds no Patient, an empty one is created and
        // attached. Edits to patientInfo then show up in getPatientInfo when it is saved.
        getPatientInfo = (GetPatientInfo)PreferenceUtils.readObject(ExitApplication.context, OtherConstants.PATIENT_INFO);
        if(getPatientInfo == null){
            getPatientInfo = new GetPatientInfo();
            patientInfo = new Patient();
            getPatientInfo.setPatientInfo(patientInfo);
        }else{
            patientInfo = getPatientInfo.getPatientInfo();
            if(patientInfo == null){
                patientInfo = new Patient();
                getPatientInfo.setPatientInfo(patientInfo);
            }
        }
        // style is still -1 at this point, so this call matches no case and pre-checks nothing.
        // The prefill that matters runs at the end of setStyle.
        setStation(patientDTO);

        setContentView(contentView);
        WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
        localLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(localLayoutParams);
    }

    public void setTextIsEmpty(TextIsEmpty textIsEmpty){
        this.textIsEmpty = textIsEmpty;
    }

    /**
     * Pre-checks the button for the stored code of the current style and records its save type.
     * The button-to-code mapping differs per style and must mirror onClick. For drinking frequency
     * the order is reversed: stored "4" checks mEveryday and "1" checks mNever. Stored codes must
     * be numeric strings or parseInt throws, and unknown codes, including "0", check nothing. The
     * treatment-result style has no case, so it opens with nothing checked.
     */
    private void setStation(Patient patientDTO) {
        switch (style){

            case OtherConstants.EXERCISE  ://运动频率

                mSaveType =28;
                String frequency = patientDTO.getExercise_frequency();
                if(!TextUtils.isEmpty(frequency)){
                    int frequencyId = Integer.parseInt(frequency);
                    switch (frequencyId){

                        case 1:
                            mEveryday.setChecked(true);
                            break;
                        case 2:
                            mMoreThanOnce.setChecked(true);
                            break;
                        case 3:
                            mSeldom.setChecked(true);
                            break;
                        case 4:
                            mNever.setChecked(true);
                            break;
                    }
                }
                break;
            case OtherConstants.SMOKE  ://吸烟情况
                mSaveType =29;
                // Smoking uses only the first three buttons, for codes 1 to 3, matching the three
                // labels setStyle leaves visible.
                String smoke_amount = patientDTO.getSmoke_situation();    //1 从不吸烟 2已戒烟 3 吸烟
                if(!TextUtils.isEmpty(smoke_amount)){
                    int smoke_amountId = Integer.parseInt(smoke_amount);
                    switch (smoke_amountId){

                        case 1:
                            mEveryday.setChecked(true);
                            break;
                        case 2:
                            mMoreThanOnce.setChecked(true);
                            break;
                        case 3:
                            mSeldom.setChecked(true);
                            break;
                    }
                }
                break;
            case OtherConstants.DRINK  ://饮酒情况
                mSaveType =30;
                String drink_amount = patientDTO.getDrink_frequency();    //1 从不喝酒  2偶尔    3经常   4 每天
                if(!TextUtils.isEmpty(drink_amount)){
                    int drink_amountId = Integer.parseInt(drink_amount);
                    switch (drink_amountId){

                        case 1:
                            mNever.setChecked(true);
                            break;
                        case 2:
                            mSeldom.setChecked(true);
                            break;
                        case 3:
                            mMoreThanOnce.setChecked(true);
                            break;
                        case 4:
                            mEveryday.setChecked(true);
                            break;
                    }
                }
                break;
            // Stored "1" (not quit) checks the second button and "2" (quit) checks the first,
            // matching the labels setStyle gives them.
            case OtherConstants.UNDRINK  ://是否戒酒
                mSaveType =30;
                String is_end_drink = patientDTO.getIs_end_drink();    //是否戒酒 1 未戒酒   2 已戒酒
                if(!TextUtils.isEmpty(is_end_drink)){
                    int is_end_drinkId = Integer.parseInt(is_end_drink);
                    switch (is_end_drinkId){
                        case 1:
                            mMoreThanOnce.setChecked(true);
                            break;
                        case 2:
                            mEveryday.setChecked(true);
                            break;
                    }
                }
                break;
        }
    }



    /**
     * Chains to the private constructor with the quick_option_dialog theme and anchors the window
     * to the bottom of the screen.
     */
    public SetExerciseFrequency(Context paramContext) {
        this(paramContext, R.style.quick_option_dialog);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
    }

    public void setOnQuickOptionformClickListener(
            OnQuickOptionformClick paramOnQuickOptionformClick) {
        mListener = paramOnQuickOptionformClick;
    }

    public interface OnQuickOptionformClick {
        void onQuickOptionClick(int paramInt);
    }

    /**
     * Only bt_confirm is given this listener. The inner switch picks the code for the current
     * style. The two return statements exit before sending and before dismiss, so the dialog stays
     * open when nothing is chosen for the treatment result or for quitting.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_confirm:

                switch (style) {
                    case OtherConstants.COMMUNITY_DIAGNOSE_DISEASE  :
                        int disease = 0;
                        // Buttons map to 1 to 4 from top to bottom. The value is posted as a
                        // string tagged with the style; for example, the third button posts "3".
                        if(mEveryday.isChecked()){
                            disease = 1;
                        }else if(mMoreThanOnce.isChecked()){
                            disease = 2;
                        }else if(mSeldom.isChecked()){
                            disease = 3;
                        }else if(mNever.isChecked()){
                            disease = 4;
                        }
                        if(disease == 0){
                            return;
                        }
                        EventBus.getDefault().post(new BloodChooseDate(""+disease, OtherConstants.COMMUNITY_DIAGNOSE_DISEASE));
                        break;
                    case OtherConstants.EXERCISE  :

                        mSaveType =28;
                        // With nothing checked, frequency stays 0 and "0" is stored as the
                        // exercise frequency.
                        int frequency = 0;
                        if(mEveryday.isChecked()){
                            frequency = 1;
                        }else if(mMoreThanOnce.isChecked()){
                            frequency = 2;
                        }else if(mSeldom.isChecked()){
                            frequency = 3;
                        }else if(mNever.isChecked()){
                            // The fourth button also clears the stored exercise method, years,
                            // other method, method list and session time. The profile then keeps
                            // no exercise details alongside that answer.
                            frequency= 4;
                            patientInfo.setExercise_method("");
                            patientInfo.setExercise_year(0.0);
                            patientInfo.setExercise_year(0.0);
                            patientInfo.setOther_exercise_method("");
                            patientInfo.setExercise_methodList(new ArrayList<String>());
                            patientInfo.setOnce_time(0.0);
                        }
                        patientInfo.setExercise_frequency(""+frequency);
                        break;
                    case OtherConstants.SMOKE  :
                        mSaveType =29;
                        String smoke = "";
                        // The first button, labelled as never smoking, resets the count and both
                        // ages. The third, for a current smoker, clears only the end age. With
                        // nothing checked, an empty situation string is stored.
                        if(mEveryday.isChecked()){
                            SmokeAmount smokeAmount = SmokeAmount.FIRST_LEVEL;
                            smoke = "1";
                            patientInfo.setSmoke_number("0");
                            patientInfo.setSmoke_start_age(0);
                            patientInfo.setSmoke_end_age(0);
                        }else if(mMoreThanOnce.isChecked()){
                            SmokeAmount smokeAmount = SmokeAmount.SECOND_LEVEL;
                            smoke = "2";
                        }else if(mSeldom.isChecked()){
                            SmokeAmount smokeAmount = SmokeAmount.THIRD_LEVEL;
                            smoke= "3";
                            patientInfo.setSmoke_end_age(0);
                        }
                        patientInfo.setSmoke_situation(smoke);
                        break;
                    case OtherConstants.DRINK  :
                        mSaveType =30;
                        String drink = "";
                        // Codes run opposite to the button order, matching setStation: every day
                        // is 4, often 3, seldom 2, never 1. With nothing checked, an empty string
                        // is stored.
                        if(mEveryday.isChecked()){
                            DrinkAmount drinkAmount = DrinkAmount.EVERYDAY;
                            drink = "4";
                        }else if(mMoreThanOnce.isChecked()){
                            DrinkAmount drinkAmount = DrinkAmount.OFTEN;
                            drink ="3";
                        }else if(mSeldom.isChecked()){
                            DrinkAmount drinkAmount = DrinkAmount.SELDOM;
                            drink ="2";
                        }else if(mNever.isChecked()){
                            // Never drinking also resets the quit status to "0" and clears the
                            // ages, wine types, other wine type and daily amount.
                            DrinkAmount drinkAmount = DrinkAmount.NONE;
                            drink =  "1";
                            patientInfo.setIs_end_drink("0");
                            patientInfo.setDrink_start_age(0);    //开始饮酒
                            patientInfo.setDrink_end_age(0);       //结束饮酒
                            patientInfo.setWine_type("");        //饮酒种类
                            patientInfo.setDrink_everyday(0);
                            patientInfo.setWine_type("");
                            patientInfo.setWine_typeList(new ArrayList<String>());
                            patientInfo.setOther_wine_type("");
                            patientInfo.setDrink_everyday(0);
                        }
                        patientInfo.setDrink_frequency(drink);
                        break;
                    case OtherConstants.UNDRINK:  //是否戒酒

                        mSaveType =30;
                        int drinkEnd = 0;
                        // Only two buttons are visible in this style. The first stores 2 (quit);
                        // the second stores 1 (not quit) and clears the end age.
                        if(mEveryday.isChecked()){
                            drinkEnd = 2;
                        }else if(mMoreThanOnce.isChecked()){
                            drinkEnd =1;
                            patientInfo.setDrink_end_age(0);
                        }else{
                            return;
                        }

                        patientInfo.setIs_end_drink(""+drinkEnd);
                        break;

                }
                // Runs for every style once the inner switch finishes. setInfoToNet itself skips
                // the network for the treatment-result style, whose answer has already gone out as
                // an event.
                setInfoToNet();
                break;
        }
        dismiss();
    }

    /**
     * Sends the edited Patient with the wrapper's other profile fields and the save type chosen
     * above. The success callback does not read the reply body; any success saves the wrapper,
     * which still references the edited patientInfo. It then posts a MyHealthEntity carrying the
     * style, so listeners can tell which answer changed.
     */
    private void setInfoToNet() {
        if(style != OtherConstants.COMMUNITY_DIAGNOSE_DISEASE){
            JsonBean js = new JsonBean();
            js.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                @Override
                public void isSuccess(String data) {
                    PreferenceUtils.saveObject(ExitApplication.context, OtherConstants.PATIENT_INFO, getPatientInfo);
                    ToastUtil.showToast("信息保存成功");
                    EventBus.getDefault().post(new MyHealthEntity(style, patientInfo));

                }

                @Override
                public void isFailure(String error) {
                    ToastUtil.showToast("信息保存失败");
                }
            });
            js.setMyselfInfo(patientInfo, getPatientInfo.getNick_name(),getPatientInfo.getImage(),getPatientInfo.getPhone_number(),getPatientInfo.getProvince_id(),getPatientInfo.getCity_id(),getPatientInfo.getDistrict_id(),getPatientInfo.getTown_id(),getPatientInfo.getCommunity_id(),getPatientInfo.getHome_address(),mSaveType, 0, "");
        }


    }
    /**
     * Must be called after construction and before the user confirms. It records the style, adapts
     * the labels and visibility of the four buttons, then pre-checks from patientInfo. Exercise
     * frequency and any other style keep the layout's own labels. Each style's visible buttons
     * line up with the codes setStation maps; for example, smoking shows three buttons for codes 1
     * to 3.
     */
    public void setStyle(int style){
        this.style = style;
        switch (style){

            case OtherConstants.DRINK  :   //饮酒频率
                mEveryday.setText("每天");
                mMoreThanOnce.setText("经常");
                mSeldom.setText("偶尔");
                mNever.setText("从不");
                break;
            case OtherConstants.UNDRINK  :  //是否戒酒

                mEveryday.setText("已戒酒");
                mMoreThanOnce.setText("未戒酒");
                // Quitting shows only two buttons, so the third and fourth buttons are hidden
                // together with belowFour and belowSeldom.
                mNever.setVisibility(View.GONE);
                mSeldom.setVisibility(View.GONE);
                belowFour.setVisibility(View.GONE);
                belowSeldom.setVisibility(View.GONE);
                break;
            case OtherConstants.SMOKE  :  //吸烟
                mNever.setVisibility(View.GONE);
                mEveryday.setText("从不吸烟");
                mMoreThanOnce.setText("已戒烟");
                mSeldom.setText("吸烟");
                belowFour.setVisibility(View.GONE);
                break;
            case OtherConstants.COMMUNITY_DIAGNOSE_DISEASE  :  //治疗结果
                mEveryday.setText("痊愈");
                mMoreThanOnce.setText("好转");
                mSeldom.setText("转上级医院门诊");
                mNever.setText("转上级医院住院");
                break;

        }

        // Uses patientInfo, which the constructor has already made non-null, so the prefill always
        // has a patient to read from.
        setStation(patientInfo);
    }
}
