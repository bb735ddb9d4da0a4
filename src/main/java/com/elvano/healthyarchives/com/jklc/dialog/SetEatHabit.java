/*
 * Shows a full-width dialog anchored to the bottom of the screen. The user picks one diet pattern
 * from three radio buttons and any of three taste preferences (salt, oil, sugar) from check boxes.
 * Construction loads the cached patient record from preferences, makes sure a Patient object
 * exists, and pre-checks the controls from its comma-separated codes. Confirming writes new codes
 * into that same Patient object and sends the whole profile through JsonBean.setMyselfInfo. Only a
 * reply with error code 0 makes it re-save the record locally and post it on EventBus.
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.GetPatientInfo;
import com.elvano.healthyarchives.com.jklc.entity.Patient;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 *
 * 饮食习惯
 */
public class SetEatHabit extends Dialog implements View.OnClickListener {

    private OnQuickOptionformClick mListener;
    private ImageView mClose;
    private Button mConfirm;
    private TextView mTvOther;
    private CheckBox mWalk;
    private ArrayList<String> exerciseMethod = new ArrayList<>();
    private ArrayList<String> exercise_method_list;
    private int isCreateOrModify = -1;
    private int styles = -1;
    private RadioButton mRbFirst;
    private final RadioButton mRbSecond;
    private final RadioButton mRbThird;
    private CheckBox mCbSalt;
    private final CheckBox mCbOil;
    private final CheckBox mCbSugar;
    private Button mBtConfirm;
    /**
     * This is the cached profile wrapper, and patientInfo is the Patient object it holds. Edits
     * made to patientInfo are therefore what gets saved and posted.
     */
    private GetPatientInfo getPatientInfo;
    private Patient patientInfo;

    /**
     * The constructor is private; the public one supplies the dialog theme. Steps run in this
     * order: inflate the view, wire only the confirm button, size the window, load the cached
     * patient, then pre-check the controls. The last step needs both the views and patientInfo to
     * exist already.
     */
    @SuppressLint("InflateParams")
    private SetEatHabit(Context paramContext, int paramInt) {
        super(paramContext, paramInt);
        // A window feature has to be requested before setContentView is called below.
        requestWindowFeature(1);
        View contentView = getLayoutInflater().inflate(R.layout.dialog_eat_habit, null);
        mRbFirst = (RadioButton) contentView.findViewById(R.id.rb_first);
        mRbSecond = (RadioButton) contentView.findViewById(R.id.rb_second);
        mRbThird = (RadioButton) contentView.findViewById(R.id.rb_third);

        mCbSalt = (CheckBox) contentView.findViewById(R.id.cb_salt);
        mCbOil = (CheckBox) contentView.findViewById(R.id.cb_oil);
        mCbSugar = (CheckBox) contentView.findViewById(R.id.cb_sugar);

        mBtConfirm = (Button)contentView.findViewById(R.id.bt_eat_confirm);
        mBtConfirm.setOnClickListener(this);
        // Returning true consumes touches that reach the panel itself, so they are not handled any
        // further.
        contentView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        setContentView(contentView);
        // The window is widened to full screen width once the content view is set.
        WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
        localLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(localLayoutParams);
        // readObject may return null when nothing is cached. Both branches below leave patientInfo
        // non-null and attached to getPatientInfo, so setClickStation and onClick can use it
        // without null checks.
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

        setClickStation();
    }
    @Override
    public void show() {
        super.show();
    }

    /**
     * Turns stored codes into checked controls. Each field is split on commas and every non-empty
     * piece is parsed as an int, so a piece that is not a number makes parseInt throw. Codes
     * outside 1 to 3, such as the 0 placeholders that onClick writes, check nothing. For example,
     * eating_type "1,0,3" checks salt and sugar and leaves oil clear.
     */
    private void setClickStation(){
        String eating_habit = patientInfo.getEating_habit();//1 荤素均衡  2 荤食为主   3 素食为主
        if(!TextUtils.isEmpty(eating_habit)){
            String[] split = eating_habit.split(",");
            for(int i = 0;i<split.length;i++){
                String s = split[i];
                if(!TextUtils.isEmpty(s)){
                    int id = Integer.parseInt(s);
                    if(id ==1){
                        mRbFirst.setChecked(true);
                    }else if(id ==2){
                        mRbSecond.setChecked(true);
                    }else if(id ==3){
                        mRbThird.setChecked(true);
                    }
                }
            }
        }
        String eating_type = patientInfo.getEating_type();//1 嗜盐 2 嗜油 3 嗜糖
        if(!TextUtils.isEmpty(eating_type)){
            String[] split = eating_type.split(",");
            for(int i = 0;i<split.length;i++){
                String s = split[i];      //1 嗜盐 2 嗜油 3 嗜糖
                if(!TextUtils.isEmpty(s)){
                    int typeId = Integer.parseInt(s);
                    if(typeId ==1){
                        mCbSalt.setChecked(true);
                    }if(typeId ==2){
                        mCbOil.setChecked(true);
                    }
                    if(typeId ==3){
                        mCbSugar.setChecked(true);
                    }
                }

            }
        }
    }
    /**
     * Chains to the private constructor with the quick_option_dialog theme, then pins the window
     * to the bottom of the screen.
     */
    public SetEatHabit(Context paramContext) {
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
     * Only the confirm button is given this listener, so its id is the only case handled. dismiss
     * runs after the switch for any click.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.bt_eat_confirm:
                StringBuffer stringBuffer = new StringBuffer();
               String eat =  "";
               String type = "";
                // When no radio button is checked, eat stays empty and the stored habit is left
                // unchanged.
                if(mRbFirst.isChecked()){
                    stringBuffer.append("荤素均衡,");
                    eat ="1";
                }else  if(mRbSecond.isChecked()){
                    eat ="2";
                    stringBuffer.append("荤食为主,");
                }else  if(mRbThird.isChecked()){
                    stringBuffer.append("素食为主,");
                    eat ="3";
                }


                // type always gets three comma-separated slots, holding the box's code when
                // checked and 0 when not. For example, salt unchecked with oil and sugar checked
                // gives "0,2,3". Because type is never empty, the stored taste codes are replaced
                // on every confirm.
                if(mCbSalt  .isChecked()){
                    stringBuffer.append("嗜盐,");
                    type ="1";
                }else{
                    type +="0";
                }

                if(mCbOil  .isChecked()){
                    stringBuffer.append("嗜油,");
                    type +=",2";
                }
                   else{
                    type += ",0";
                }

                if(mCbSugar  .isChecked()){
                    stringBuffer.append("嗜糖,");
                    type +=",3";
                }else{
                    type += ",0";
                }

               if(!TextUtils.isEmpty(eat)){
                    patientInfo.setEating_habit(eat);
                }
                if(!TextUtils.isEmpty(type)){
                    patientInfo.setEating_type(type);
                }
                // The values are already written into patientInfo before the request. The
                // in-memory object keeps them even if the server rejects the save.
                setToNet();

                break;

        }
        dismiss();
    }

    /**
     * Sends the edited profile, then handles the reply asynchronously through the listener
     * registered before the request is made.
     */
    private void setToNet() {
        JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String data) {
                // The reply is parsed as a GetPatientInfo only to read its error code and message.
                // The local getPatientInfo, not the parsed one, is what gets saved and posted.
                // When the parsed result is null, nothing is shown.
                GetPatientInfo getPatientInfo1 = GsonUtil.parseJsonToBean(data, GetPatientInfo.class);
                if(getPatientInfo1 != null){
                    int i = getPatientInfo1.getErrorCode();
                    if(i== 0){
                        // Re-attaching patientInfo keeps the wrapper pointing at the edited object
                        // before it is stored under PATIENT_INFO and broadcast.
                        getPatientInfo.setPatientInfo(patientInfo);
                        PreferenceUtils.saveObject(ExitApplication.context, OtherConstants.PATIENT_INFO, getPatientInfo);
                        EventBus.getDefault().post(getPatientInfo);
                    }else {
                        ToastUtil.showToast(getPatientInfo1.getErrorMessage());
                    }
                }
            }

            @Override
            public void isFailure(String error) {
                ToastUtil.showToast("保存失败");
            }
        });
        // Sends the edited Patient together with the profile fields already cached in the wrapper,
        // so those fields go out unchanged. 27 is the save-type value this dialog passes.
        jsonBean.setMyselfInfo(patientInfo, getPatientInfo.getNick_name(),getPatientInfo.getImage(),getPatientInfo.getPhone_number(),getPatientInfo.getProvince_id(),getPatientInfo.getCity_id(),getPatientInfo.getDistrict_id(),getPatientInfo.getTown_id(),getPatientInfo.getCommunity_id(),getPatientInfo.getHome_address(),27, 0, "");
        dismiss();
    }

}
