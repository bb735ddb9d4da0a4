/*
 * Bottom dialog that edits one multi-choice field of the stored patient profile: the exercise
 * methods, or, after setStyls(DRINK), the kinds of alcohol drunk. The constructor loads the
 * profile wrapper from preferences. show() ticks boxes from the comma-separated codes kept on the
 * Patient. The confirm button rebuilds that code string, writes it onto the same Patient and sends
 * the profile through JsonBean; on success the wrapper is saved back to preferences and a
 * MyHealthEntity is posted on EventBus. setStyls must run before show(), since show(), onClick and
 * setToNet branch on styles.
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
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.GetPatientInfo;
import com.elvano.healthyarchives.com.jklc.entity.MyHealthEntity;
import com.elvano.healthyarchives.com.jklc.entity.Patient;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class SetExerciseMethod extends Dialog implements View.OnClickListener{

    private OnQuickOptionformClick mListener;
    private TextView mTvTitle;
    private ImageView                  mClose;
    private CheckBox                   mWalk;
    private CheckBox mSwimming;
    private CheckBox mPlayball;
    private CheckBox mDancing;
    private CheckBox mTravel;
    private TextView mTvOther;
    private EditText mOther;
    private Button  mConfirm;
    private ArrayList<String>          exerciseMethod      = new ArrayList<String>();
    private ArrayList<String>          exercise_method_list;
    private int                        isCreateOrModify    = -1;
    /**
     * Mode selector set by setStyls and read by show(), onClick and setToNet; it stays -1 until
     * setStyls is called.
     */
    private int                        styles              = -1;
    /**
     * Save-type code handed to JsonBean.setMyselfInfo; onClick sets 28 for exercise and 30 for
     * drink before calling setToNet, and it is 0 before any confirm.
     */
    private int                        mSaveType = 0;
    private View                       mViewTravel;

    /**
     * Profile wrapper read from preferences; patientInfo is the Patient held inside it, so edits
     * made to patientInfo travel with this object when setToNet saves it.
     */
    private GetPatientInfo getPatientInfo;
    private Patient patientInfo;

    @SuppressLint("InflateParams")
	private SetExerciseMethod(Context context, int defStyle) {
        super(context, defStyle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View contentView = getLayoutInflater().inflate(R.layout.dialog_exercise_method, null);
        mTvTitle = (TextView) contentView.findViewById(R.id.tv_title);
        mTvOther = (TextView) contentView.findViewById(R.id.tv_exercise_other);
        mConfirm = (Button) contentView.findViewById(R.id.bt_confirm);
        mWalk = (CheckBox) contentView.findViewById(R.id.cb_walk);
        mSwimming = (CheckBox) contentView.findViewById(R.id.cb_swimming);
        mDancing = (CheckBox) contentView.findViewById(R.id.cb_dancing);
        mTravel = (CheckBox) contentView.findViewById(R.id.cb_travel);
        mPlayball = (CheckBox) contentView.findViewById(R.id.cb_playball);
        mOther = (EditText) contentView.findViewById(R.id.et_exercise_other);
        mViewTravel = contentView.findViewById(R.id.view_travel);

        mConfirm.setOnClickListener(this);
        // Consuming every touch on the content view keeps touches inside the sheet from reaching
        // onTouchEvent, so only touches outside the content can trigger the keyboard hiding there.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        setContentView(contentView);

        // Stretches the window to the full screen width; the public constructor then pins it to
        // the bottom edge.
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(p);


        // After this block patientInfo is never null: a missing wrapper, or a wrapper without a
        // Patient, gets a fresh empty Patient attached, so show() and onClick can dereference
        // patientInfo without checks.
        getPatientInfo = (GetPatientInfo) PreferenceUtils.readObject(ExitApplication.context, OtherConstants.PATIENT_INFO);
        if (getPatientInfo == null) {
            getPatientInfo = new GetPatientInfo();
            patientInfo = new Patient();
            getPatientInfo.setPatientInfo(patientInfo);
        }else{
            patientInfo = getPatientInfo.getPatientInfo();
            if (patientInfo == null){
                patientInfo = new Patient();
                getPatientInfo.setPatientInfo(patientInfo);
            }
        }

    }
    @Override
    public void show() {
        // Ticks the boxes after the dialog is shown, reading whichever stored field matches
        // styles; any other styles value shows the dialog unchanged.
        super.show();
        switch (styles) {
            case OtherConstants.EXERCISE:
                    getExerciseStation();
                break;
            case OtherConstants.DRINK:
                    // Drink codes are positional: 1 to 4 tick the four relabelled boxes and 5
                    // means other, while 0 placeholders match no branch. For example "1,0,3,0,5"
                    // ticks the first and third boxes and restores the stored other text. A
                    // non-numeric entry makes Integer.parseInt throw NumberFormatException.
                    String wine_type = patientInfo.getWine_type();
                    if (!TextUtils.isEmpty(wine_type)){
                        String[] split = wine_type.split(",");
                        for (int i = 0; i < split.length; i++) {
                            String s = split[i].trim();
                            if (!TextUtils.isEmpty(s)){
                                if (Integer.parseInt(s) == 1){
                                    mWalk.setChecked(true);
                                }else if (Integer.parseInt(s) == 2){
                                    mSwimming.setChecked(true);
                                }else if (Integer.parseInt(s) == 3){
                                    mPlayball.setChecked(true);
                                }else if (Integer.parseInt(s) == 4){
                                    mDancing.setChecked(true);
                                }else if (Integer.parseInt(s) == 5){//其他
                                    String other_wine_type = patientInfo.getOther_wine_type();
                                    if (!TextUtils.isEmpty(other_wine_type)){
                                        mOther.setText(other_wine_type);
                                        mOther.setSelection(other_wine_type.length());
                                    }else{
                                        mOther.setHint("其他饮酒");
                                    }
                                }
                            }
                        }
                    }else {
                        // With no stored value only the hint is set, and every box keeps its
                        // current state.
                        mOther.setHint("其他饮酒");
                    }
                break;
        }
    }
    /**
     * 锻炼方式
     */
    private void getExerciseStation(){
        // Same decoding as the drink branch but with six slots: 5 ticks travel and 6 restores the
        // other text. For instance "1,2,0,0,0,6" ticks walk and swimming and fills the text field;
        // the 0 placeholders and any value outside 1 to 6 match no case.
        String exercise_method = patientInfo.getExercise_method();
        if (!TextUtils.isEmpty(exercise_method)){
            String[] method = exercise_method.split(",");
            for (int i = 0; i < method.length; i++) {
                String s = method[i].trim();
                if (!TextUtils.isEmpty(s)){
                    int method1 = Integer.parseInt(s);
                    switch (method1){
                        case 1:
                            mWalk.setChecked(true);
                            break;
                        case 2:
                            mSwimming.setChecked(true);
                            break;
                        case 3:
                            mPlayball.setChecked(true);
                            break;
                        case 4:
                            mDancing.setChecked(true);
                            break;
                        case 5:
                            mTravel.setChecked(true);
                            break;
                        case 6://其他
                            String other_exercise_method= patientInfo.getOther_exercise_method();
                            if (!TextUtils.isEmpty(other_exercise_method)){
                                mOther.setText(other_exercise_method);
                                // Puts the cursor after the restored text.
                                mOther.setSelection(other_exercise_method.length());
                            }else {
                                mOther.setHint("其他锻炼方式");
                            }
                            break;
                    }
                }
            }
        }else {
            mOther.setHint("其他锻炼方式");
        }
    }
    /**
     * 设置checkbox的选中状态
     * @param exerciseMethod1
     */
    private void setClickStation(ArrayList<String> exerciseMethod1) {
        // Maps key strings like those onClick gathers into exercise_method_list back to boxes; any
        // unrecognised string is treated as free text, so when there are several, the last one
        // ends up in the field.
        for (int i = 0; i < exerciseMethod1.size(); i++) {
            String s = exerciseMethod1.get(i);
            if (TextUtils.equals("exercise_method_walk", s)){
                mWalk.setChecked(true);
            }else if (TextUtils.equals("exercise_method_swim", s)){
                mSwimming.setChecked(true);
            }else if (TextUtils.equals("exercise_method_travel", s)){
                mTravel.setChecked(true);
            }else if (TextUtils.equals("exercise_method_basketball", s)){
                mPlayball.setChecked(true);
            }else if (TextUtils.equals("exercise_method_dance", s)){
                mDancing.setChecked(true);
            }else{
                mOther.setText(s);
            }
        }
    }

    /**
     * Public entry point: applies the quick_option_dialog style and anchors the window to the
     * bottom of the screen.
     */
    public SetExerciseMethod(Context context) {
        this(context, R.style.quick_option_dialog);
        this.getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setOnQuickOptionformClickListener(OnQuickOptionformClick lis) {
        mListener = lis;
    }

    @Override
    public void onClick(View v) {
        // Only the confirm button is registered with this listener in the constructor.
        switch (v.getId()) {
            case R.id.bt_confirm:
                switch (styles) {
                    case OtherConstants.EXERCISE://锻炼方式
                        // Save type passed to setMyselfInfo for this field.
                        mSaveType = 28;
                        exercise_method_list = new ArrayList<String>();
                        // Builds a fixed six-slot code string in box order, each slot holding the
                        // box's code when ticked and 0 otherwise. With walk and dancing ticked and
                        // the other field empty, the result is "1,0,0,4,0,0". Because method is a
                        // String, method += 1 appends the character 1.
                        String method = "";
                        if (mWalk.isChecked()){
                            exercise_method_list.add("exercise_method_walk");
                            method += 1;
                        }else{
                            method += 0;
                        }
                        if (mSwimming.isChecked()){
                            exercise_method_list.add("exercise_method_swim");
                            method += ",2";
                        }else{
                            method += ",0";
                        }
                        if (mPlayball.isChecked()){
                            exercise_method_list.add("exercise_method_basketball");
                            method += ",3";
                        }else{
                            method += ",0";
                        }
                        if (mDancing.isChecked()){
                            exercise_method_list.add("exercise_method_dance");
                            method += ",4";
                        }else{
                            method += ",0";
                        }
                        if (mTravel.isChecked()){
                            exercise_method_list.add("exercise_method_travel");
                            method += ",5";
                        }else{
                            method += ",0";
                        }
                        String other = mOther.getText().toString().trim();
                        if (!TextUtils.isEmpty(other)){
                            exercise_method_list.add(other);
                            method += ",6";

                            // The free text is written only when non-empty, so clearing the field
                            // leaves the previous other_exercise_method on the Patient while the
                            // sixth slot becomes 0.
                            patientInfo.setOther_exercise_method(other);
                        }else {
                            method += ",0";
                        }
                        // True only when the list holds no non-empty entry; every entry added
                        // above is a literal or trimmed non-empty text, so this is true exactly
                        // when nothing was ticked or typed.
                        boolean isNull = exerciseMethodIsNull(exercise_method_list);
                        String[] s = null;
                        // The method string is stored even when every box is clear, which saves
                        // "0,0,0,0,0,0". The joined string aa and the array s are not used.
                        if (!isNull){
                            String aa = "";
                            s = new String[exercise_method_list.size()];
                            for (int i = 0; i < exercise_method_list.size(); i++) {
                                if (i == 0){
                                    aa = exercise_method_list.get(i);
                                }else{
                                    aa += "," + exercise_method_list.get(i);
                                }
                            }
                        }
                        // Set before setToNet because the request reads patientInfo; the in-memory
                        // Patient keeps the change even if the request later fails.
                        patientInfo.setExercise_method(method);
                        setToNet();
                        hideKeyBoard();
                        dismiss();
                        return;
                    case OtherConstants.DRINK:
                        // Save type passed to setMyselfInfo for the drink field.
                        mSaveType = 30;
                        // Five slots: the four boxes, then other. With only the second box ticked
                        // and no text, the result is "0,2,0,0,0".
                        String wineType = "";
                        if (mWalk.isChecked()){
                            wineType += 1;
                        }else{
                            wineType += 0;
                        }
                        if (mSwimming.isChecked()){
                            wineType += ",2";
                        }else{
                            wineType += ",0";
                        }
                        if (mPlayball.isChecked()){
                            wineType += ",3";
                        }else{
                            wineType += ",0";
                        }
                        if (mDancing.isChecked()){
                            wineType += ",4";
                        }else{
                            wineType += ",0";
                        }
                        String data = mOther.getText().toString().trim();
                        if (!TextUtils.isEmpty(data)){
                            wineType += ",5";
                            // As in the exercise branch, an empty field leaves the previous
                            // other_wine_type in place.
                            patientInfo.setOther_wine_type(data);
                        }else{
                            wineType += ",0";
                        }
                        patientInfo.setWine_type(wineType);
                        setToNet();
                        hideKeyBoard();
                        dismiss();
                        return;
                    // Any other style sends the profile unchanged, with mSaveType still holding
                    // its last value.
                    default:
                        setToNet();
                        hideKeyBoard();
                        dismiss();
                        return;
                }
        }
        // Reached only for a click from a view other than the confirm button, since each branch
        // above returns.
        setToNet();
        hideKeyBoard();
        dismiss();

    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Hides the keyboard when a press lands outside the window; super still receives the event
        // and decides whether the dialog is cancelled.
        if (isShowing()) {
            boolean shouldCloseOnTouch = shouldCloseOnTouch(getContext(), event);
            if (shouldCloseOnTouch) {
                hideKeyBoard();
            }
        }
        return super.onTouchEvent(event);
    }

    public boolean shouldCloseOnTouch(Context context, MotionEvent event) {
        // Requires a press (ACTION_DOWN) outside the window and an existing decor view, so moves
        // and releases never count.
        return event.getAction() == MotionEvent.ACTION_DOWN && isOutOfBounds(context, event)
                && getWindow().peekDecorView() != null;
    }

    private boolean isOutOfBounds(Context context, MotionEvent event) {
        // Event coordinates are relative to the window, so inside means 0 to width and 0 to
        // height, widened by the touch slop. With a 1080-pixel-wide decor view and a slop of 16, x
        // = 1090 counts as inside and x = 1100 as outside.
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        final int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        final View decorView = getWindow().getDecorView();
        return (x < -slop) || (y < -slop) || (x > (decorView.getWidth() + slop))
                || (y > (decorView.getHeight() + slop));
    }

    public void hideKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the token of the window that contains the text field, which is this dialog's
        // window.
        imm.hideSoftInputFromWindow(mOther.getWindowToken(), 0);
    }


    private void setToNet(){
        // Sends the whole profile: the edited Patient plus the wrapper's name, image, phone and
        // address fields, with mSaveType as chosen in onClick.
        JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String data) {
                // The wrapper is persisted only after the server reports success, so on failure
                // preferences keep the old values.
                PreferenceUtils.saveObject(ExitApplication.context, OtherConstants.PATIENT_INFO, getPatientInfo);
                ToastUtil.showToast("保存成功");

                // The event type is SMOKE or DRINK when styles is one of those, and 0 otherwise,
                // so the exercise mode posts 0.
                int type = 0;
                switch (styles){
                    case OtherConstants.SMOKE:
                        type = OtherConstants.SMOKE;
                        break;
                    case OtherConstants.DRINK:
                        type = OtherConstants.DRINK;
                        break;
                }
                //存在EventBus
                MyHealthEntity healthEntity = new MyHealthEntity(type, patientInfo);
                EventBus.getDefault().post(healthEntity);
            }
            @Override
            public void isFailure(String data) {
                ToastUtil.showToast("保存失败");
            }

        });
        jsonBean.setMyselfInfo(patientInfo,getPatientInfo.getNick_name() , getPatientInfo.getImage(), getPatientInfo.getPhone_number(), getPatientInfo.getProvince_id(),
                getPatientInfo.getCity_id(), getPatientInfo.getDistrict_id(), getPatientInfo.getTown_id(), getPatientInfo.getCommunity_id(),
                getPatientInfo.getHome_address(),mSaveType,0,"");
    }
    /**
     * 判断数组是否为空
     * @return
     */
    private boolean exerciseMethodIsNull(ArrayList<String> exercise_method_list){
        // Counts leading empty entries and stops at the first non-empty one; the list counts as
        // empty when that count equals its size, which also holds for a list of size 0. A null
        // list counts as empty too.
        if (exercise_method_list != null){
            int num = 0;
            for (int i = 0; i < exercise_method_list.size(); i++) {
                if (TextUtils.isEmpty(exercise_method_list.get(i))){
                    num++;
                }else{
                    break;
                }
            }
            if (num == exercise_method_list.size()){
                return true ;
            }else{
                return false;
            }
        }else{
            return true;
        }
    }
    public void setStyls(int styles) {
        // Must be called after construction, since it changes views the constructor binds, and
        // before show().
        this.styles = styles;
        switch (styles) {
            case OtherConstants.DRINK:// 饮酒
                // Drink mode relabels the first four boxes and hides travel and its divider view,
                // leaving the other field as the fifth choice; any other style keeps the exercise
                // layout as inflated.
                mTravel.setVisibility(View.GONE);
                mTvTitle.setText("饮酒种类");
                mWalk.setText("白酒");
                mSwimming.setText("啤酒");
                mPlayball.setText("红酒");
                mDancing.setText("黄酒");
                mTvOther.setText("其他");
                mOther.setHint("其他酒类");
                mOther.setSelection(0);
                mViewTravel.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Callback type for the listener stored by setOnQuickOptionformClickListener.
     */
    public interface OnQuickOptionformClick {
        void onQuickOptionClick(int flag);
    }
}
