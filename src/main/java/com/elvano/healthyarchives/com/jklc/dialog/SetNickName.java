/*
 * Shows a bottom-anchored, full-width dialog with one text field that edits a single profile or
 * drug-form value, chosen by an integer style. The caller builds it, calls setStyle to set the
 * title, hint and input rules, optionally prefills with setText, then shows it. On confirm,
 * onClick validates the text. Profile values (nickname, real name, nation, ID number, phone) are
 * written into the patient object stored in preferences and sent through JsonBean.setMyselfInfo.
 * Drug-form values are posted on EventBus as a BloodChooseDate carrying the text and the style
 * code. The patient object is saved and posted only after the network call reports success.
 */
package com.elvano.healthyarchives.com.jklc.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.GetPatientInfo;
import com.elvano.healthyarchives.com.jklc.entity.Patient;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodChooseDate;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.TextIsEmpty;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * 此Dialog主要作用是设置用户的：昵称、真实姓名、民族、身份证号、居住地、电话号码，以及药品相关的文字信息
 */
public class SetNickName extends Dialog implements View.OnClickListener {


    /**
     * The single input field shared by every style; its hint and input type are set per style in
     * setStyle.
     */
    private final EditText et_nick_name;
    private final Button bt_confirm;
    private OnQuickOptionformClick mListener;
    private final int REAL_NAME = 2;
    private final int NATION = 3;
    private final int PROFESSION = 4;
    private final int ID_CARD_NUMBER = 5;
    private final int LIVE_PLACE = 6;
    private final int PHONE_NUMBER = 13;
    private static final int MEDICAL_FACTORY = 19;// 生产厂家
    private static final int MEDICAL_TAKE_DOSAGE = 20;// 剂量
    private final int NICK_NAME = 1;
    private ImageView mClose;
    private GetPatientInfo getPatientInfo;
    private Patient patientInfo;
    /**
     * The active style code. It starts at 0, which matches no case in setStyle or onClick, so
     * confirming before setStyle only passes the empty check, hides the keyboard and dismisses.
     */
    private int styles = 0;
    private String mHeadIcon;
    private InputMethodManager imm;
    private TextView tv_title;
    private TextIsEmpty textIsEmpty;

    @SuppressLint("InflateParams")
    private SetNickName(Context context, int theme) {
        // The theme passed in from the public constructor controls the dialog's look; the content
        // view is inflated without a parent and attached by setContentView below.
        super(context, theme);
        View contentView = this.getLayoutInflater().inflate(
                R.layout.dialog_set_nick_name, null);
        tv_title = (TextView) contentView.findViewById(R.id.tv_title);
        et_nick_name = (EditText) contentView.findViewById(R.id.et_nick_name);
        bt_confirm = (Button) contentView.findViewById(R.id.bt_confirm);
        bt_confirm.setOnClickListener(this);
        // Dialog requires window features to be requested before content is added, so this must
        // stay ahead of setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Returning true consumes every touch on the content view, so only touches it does not
        // handle, such as those outside the window, reach onTouchEvent.
        contentView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        mHeadIcon = PreferenceUtils
                .getString(ExitApplication.context, "head_icon", null);
        this.setContentView(contentView);
        // Widening the window to MATCH_PARENT works together with the BOTTOM gravity set in the
        // public constructor to give a full-width panel at the screen's bottom edge.
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        this.getWindow().setAttributes(params);
        // Guarantees both getPatientInfo and patientInfo are non-null, with patientInfo linked as
        // the nested object. setStyle relies on this when it reads getPatientInfo().getReal_name()
        // and similar without null checks.
        getPatientInfo = (GetPatientInfo) PreferenceUtils.readObject(ExitApplication.context, OtherConstants.PATIENT_INFO);
        if (getPatientInfo == null) {
            getPatientInfo = new GetPatientInfo();
            patientInfo = new Patient();
            getPatientInfo.setPatientInfo(patientInfo);
        } else {
            patientInfo = getPatientInfo.getPatientInfo();
            if (patientInfo == null) {
                patientInfo = new Patient();
                getPatientInfo.setPatientInfo(patientInfo);
            }
        }
    }

    /**
     * The only public entry point; gravity is applied after the private constructor has set the
     * content and width.
     */
    public SetNickName(Context context) {
        this(context, R.style.quick_option_dialog);
        this.getWindow().setGravity(Gravity.BOTTOM);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forces the soft keyboard open as the dialog is created, so the user can type at once;
        // hideKeyBoard closes it again on confirm or on an outside touch.
        imm = (InputMethodManager) ExitApplication.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(et_nick_name, InputMethodManager.SHOW_FORCED);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

    }

    public void setOnQuickOptionformClickListener(OnQuickOptionformClick l) {
        this.mListener = l;
    }

    @Override
    public void onClick(View v) {
        // Trimmed before every check, so input of only spaces counts as empty.
        String data = et_nick_name.getText().toString().trim();
        // Empty input is ignored and leaves the dialog open, except for the COMMERCIAL_NAME and
        // MEDICAL_FACTORY styles, which go on and post an empty string.
        if (TextUtils.isEmpty(data) && styles != OtherConstants.COMMERCIAL_NAME && styles != MEDICAL_FACTORY) {
            return;
        }
        // Re-reads the stored patient object instead of reusing the one loaded in the constructor.
        // The edit is applied to the latest persisted copy, and the same null repair keeps both
        // references usable.
        getPatientInfo = (GetPatientInfo) PreferenceUtils.readObject(ExitApplication.context, OtherConstants.PATIENT_INFO);
        if (getPatientInfo == null) {
            getPatientInfo = new GetPatientInfo();
            patientInfo = new Patient();
            getPatientInfo.setPatientInfo(patientInfo);
        } else {
            patientInfo = getPatientInfo.getPatientInfo();
            if (patientInfo == null) {
                patientInfo = new Patient();
                getPatientInfo.setPatientInfo(patientInfo);
            }
        }
        // The per-field value passed to setMyselfInfo as changeBack: 2 for nickname, 3 for real
        // name, 9 for nation, 11 for ID number and 13 for phone.
        int saveTimes = 0;
        switch (v.getId()) {
            case R.id.bt_confirm:
                switch (styles) {
                    // Nickname and phone number live on the outer GetPatientInfo, while real name,
                    // nation and ID number live on the nested Patient. Both objects are passed to
                    // setInfoToNet.
                    case NICK_NAME:
                        saveTimes = 2;
                        getPatientInfo.setNick_name(data);
                        setInfoToNet(saveTimes);
                        break;
                    case REAL_NAME:
                        saveTimes = 3;
                        patientInfo.setReal_name(data);
                        setInfoToNet(saveTimes);
                        break;
                    case NATION:
                        saveTimes = 9;
                        patientInfo.setNation(data);
                        setInfoToNet(saveTimes);
                        break;
                    case ID_CARD_NUMBER:
                        saveTimes = 11;
                        // String.matches needs the whole string to match. It accepts 15 digits, 18
                        // digits, or 17 digits followed by a digit, X or x. For example, seventeen
                        // digits ending in X pass, while sixteen digits fail and show the toast.
                        String sPattern = "^(\\d{15}$|^\\d{18}$|^\\d{17}(\\d|X|x))$";
                        if (data.matches(sPattern)) {
                            patientInfo.setId_card_number(data);
                            setInfoToNet(saveTimes);
                        } else {
                            ToastUtil.showToast("请输入正确的身份证号");
                            // Returning here skips hideKeyBoard and dismiss, so the dialog stays
                            // open for correction; the phone branch does the same.
                            return;
                        }
                        break;
                    case PHONE_NUMBER:
                        saveTimes = 13;
                        // For example, a value of 139 followed by eight digits passes, while one
                        // starting with 154 is rejected by the 15[^4] branch.
                        boolean chinaPhoneLegal = isChinaPhoneLegal(data);
                        if (chinaPhoneLegal) {
                            getPatientInfo.setPhone_number(data);
                            setInfoToNet(saveTimes);
                        } else {
                            ToastUtil.showToast("请输入正确的手机号");
                            return;
                        }
                        break;
                    // The drug-form styles never touch the patient object; they post the text with
                    // its own style code, so a subscriber can tell which field changed.
                    case MEDICAL_FACTORY:
                        EventBus.getDefault().post(new BloodChooseDate(data, MEDICAL_FACTORY));
                        break;
                    case MEDICAL_TAKE_DOSAGE:
                        EventBus.getDefault().post(new BloodChooseDate(data, MEDICAL_TAKE_DOSAGE));
                        break;
                    case OtherConstants.REPORT_DRUG_ID:// 怀疑药品批准文号
                        EventBus.getDefault().post(new BloodChooseDate(data, OtherConstants.REPORT_DRUG_ID));
                        break;
                    case OtherConstants.REPORT_DRUG_FACTORY_ID:// 生产批号
                        EventBus.getDefault().post(new BloodChooseDate(data, OtherConstants.REPORT_DRUG_FACTORY_ID));
                        break;
                    case OtherConstants.REPORT_DRUG_REASON:// 服药原因
                        EventBus.getDefault().post(new BloodChooseDate(data, OtherConstants.REPORT_DRUG_REASON));
                        break;
                    case OtherConstants.DRUG_TAKE_FRE:// 服药频率
                        EventBus.getDefault().post(new BloodChooseDate(data, OtherConstants.DRUG_TAKE_FRE));
                        break;
                    case OtherConstants.COMMERCIAL_NAME:
                        EventBus.getDefault().post(new BloodChooseDate(data, OtherConstants.COMMERCIAL_NAME));
                        break;
                    case OtherConstants.DRUG_DOSAGE_UNIT:// 剂量单位
                        EventBus.getDefault().post(new BloodChooseDate(data, OtherConstants.DRUG_DOSAGE_UNIT));
                        break;
                }

                break;
        }
        // Reached after any successful branch and for styles with no case here, such as
        // LIVE_PLACE, which close without saving.
        hideKeyBoard();
        this.dismiss();
    }

    /**
     * Sends the full profile, not just the edited field: every GetPatientInfo value plus the
     * Patient object, with changeBack choosing the field. The dialog is already dismissing when
     * the callback fires.
     */
    private void setInfoToNet(int changeBack) {
        JsonBean js = new JsonBean();
        js.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String response) {
                // On success, the updated object is posted on EventBus for listeners and then
                // written back to preferences under PATIENT_INFO. On failure, neither happens and
                // only a toast is shown, so local storage changes only after the server accepts.
                EventBus.getDefault().post(getPatientInfo);
                PreferenceUtils.saveObject(ExitApplication.context, OtherConstants.PATIENT_INFO, getPatientInfo);
            }

            @Override
            public void isFailure(String error) {
                ToastUtil.showToast("保存失败");
            }
        });
        js.setMyselfInfo(patientInfo, getPatientInfo.getNick_name(),
                getPatientInfo.getImage(), getPatientInfo.getPhone_number(), getPatientInfo.getProvince_id(), getPatientInfo.getCity_id(),
                getPatientInfo.getDistrict_id(), getPatientInfo.getTown_id(), getPatientInfo.getCommunity_id(),
                getPatientInfo.getHome_address(), changeBack, 0, "");
    }

    public interface OnQuickOptionformClick {
        void onQuickOptionClick(int position);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An outside ACTION_DOWN only hides the keyboard here; whether the dialog itself cancels
        // is left to Dialog.onTouchEvent through the super call.
        if (isShowing()) {
            if (shouldCloseOnTouch(getContext(), event)) {
                hideKeyBoard();
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * return whether or not dialog should be closed when a touch event occurs outside the window
     **/
    public boolean shouldCloseOnTouch(Context context, MotionEvent event) {
        // The peekDecorView check makes sure a window view exists before isOutOfBounds reads its
        // size.
        return event.getAction() == MotionEvent.ACTION_DOWN && isOutOfBounds(context, event) && getWindow().peekDecorView() != null;
    }

    /**
     * if a touch event was done completely outside of the window
     ***/
    private boolean isOutOfBounds(Context context, MotionEvent event) {
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        // The slop widens the window bounds on every side, so a touch just past the edge still
        // counts as inside.
        final int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        final View decorView = getWindow().getDecorView();
        // Coordinates are relative to the decor view. For example, with a slop of 16 and a width
        // of 1080, x = 1090 counts as inside, while x = 1100 or x = -20 counts as outside.
        return (x < -slop) || (y < -slop) || (x > (decorView.getWidth() + slop)) || (y > (decorView.getHeight() + slop));
    }

    /**
     * Uses the field's window token, so it takes effect while the field is attached to the dialog
     * window.
     */
    public void hideKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et_nick_name.getWindowToken(), 0);
    }

    /**
     * 设置样式
     * <p>
     * 1、昵称 2、真实姓名 3、民族 5、身份证 6、居住地 13、电话号码
     * </p>
     */
    public void setStyle(int style) {
        // Must run after construction and before showing. For the profile styles, the stored value
        // is shown as the hint rather than as text, so the field starts empty and confirming
        // without typing does nothing.
        styles = style;
        switch (styles) {
            case NICK_NAME:
                tv_title.setText("昵称");
                String nick_name = getPatientInfo.getNick_name();
                if (TextUtils.isEmpty(nick_name)) {
                    et_nick_name.setHint("请输入您的昵称");
                } else {
                    et_nick_name.setHint(nick_name);
                }
                break;
            case REAL_NAME:
                tv_title.setText("真实姓名");
                String real_name = getPatientInfo.getPatientInfo().getReal_name();
                if (TextUtils.isEmpty(real_name)) {
                    et_nick_name.setHint("请输入您的真实姓名");
                } else {
                    et_nick_name.setHint(real_name);
                }
                break;
            case NATION:
                tv_title.setText("民族");
                String nation = getPatientInfo.getPatientInfo().getNation();
                if (TextUtils.isEmpty(nation)) {
                    et_nick_name.setHint("请输入您的民族");
                } else {
                    et_nick_name.setHint(nation);
                }
                break;
            case ID_CARD_NUMBER:
                tv_title.setText("身份证");
                String id_card_number = getPatientInfo.getPatientInfo().getId_card_number();
                if (TextUtils.isEmpty(id_card_number)) {
                    et_nick_name.setHint("请输入您的身份证号码");
                } else {
                    et_nick_name.setHint(id_card_number);
                }
                break;
            case LIVE_PLACE:
                tv_title.setText("居住地");
                et_nick_name.setHint("请输入您的居住地");
                break;
            case PHONE_NUMBER:
                tv_title.setText("电话号码");
                String phone_number = getPatientInfo.getPhone_number();
                if (TextUtils.isEmpty(phone_number)) {
                    et_nick_name.setHint("请输入您的电话号码");
                } else {
                    et_nick_name.setHint(phone_number);
                }
                break;
            case MEDICAL_FACTORY:
                tv_title.setText("生产厂家");
                et_nick_name.setHint("请输入药品生产厂家");
                break;
            case MEDICAL_TAKE_DOSAGE:
                tv_title.setText("剂量");
                et_nick_name.setHint("请输入给药剂量值");
                // Restricts the keyboard to digits with an optional decimal point; no other style
                // changes the input type.
                et_nick_name.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
                break;
            case OtherConstants.DRUG_DOSAGE_UNIT:
                tv_title.setText("剂量单位");
                et_nick_name.setHint("请输入药品剂量单位");
                break;
            case OtherConstants.COMMERCIAL_NAME:
                tv_title.setText("商品名");
                et_nick_name.setHint("请输入商品名");
                break;
            case OtherConstants.DRUG_TAKE_FRE:
                tv_title.setText("服药频率");
                et_nick_name.setHint("每天几次");
                break;
            case OtherConstants.REPORT_DRUG_ID:
                tv_title.setText("怀疑药品批准文号");
                et_nick_name.setHint("请输入怀疑药品批准文号");
                // Caps the approval-number field at 13 characters. The setText inside the watcher
                // fires the watcher again, but the text is then exactly 13 characters long, so the
                // recursion stops after one pass. The watchers below do the same at 20 and 50
                // characters.
                et_nick_name.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                        // Reads the whole current text rather than the changed slice. Pasting 15
                        // characters, for example, keeps the first 13 and shows the toast.
                        String data = et_nick_name.getText().toString();
                        if (!TextUtils.isEmpty(data) && data.length() > 13) {
                            et_nick_name.setText(data.substring(0, 13));
                            ToastUtil.showToastCenter("药品批准文号不会超过13位");
                        }

                    }

                    @Override
                    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

                    }

                    @Override
                    public void afterTextChanged(Editable arg0) {

                    }
                });
                break;
            case OtherConstants.REPORT_DRUG_FACTORY_ID:
                tv_title.setText("生产批号");
                et_nick_name.setHint("请输入药品生产批号");
                et_nick_name.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                        String data = et_nick_name.getText().toString();
                        if (!TextUtils.isEmpty(data) && data.length() > 20) {
                            et_nick_name.setText(data.substring(0, 20));
                            ToastUtil.showToastCenter("药品生产批号不能超过20位");
                        }

                    }

                    @Override
                    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

                    }

                    @Override
                    public void afterTextChanged(Editable arg0) {

                    }
                });
                break;
            case OtherConstants.REPORT_DRUG_REASON:
                tv_title.setText("服药原因");
                et_nick_name.setHint("请输入服药原因");
                et_nick_name.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                        String data = et_nick_name.getText().toString();
                        if (!TextUtils.isEmpty(data) && data.length() > 50) {
                            et_nick_name.setText(data.substring(0, 50));
                            ToastUtil.showToastCenter("药品服药原因不能超过50位");
                        }

                    }

                    @Override
                    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

                    }

                    @Override
                    public void afterTextChanged(Editable arg0) {

                    }
                });
                break;
        }

    }

    public void setTextIsEmpty(TextIsEmpty textIsEmpty) {
        this.textIsEmpty = textIsEmpty;
    }

    public void setText(String s) {
        // Null or empty input leaves the field unchanged. Otherwise the cursor moves to the end of
        // the new text. When called after setStyle for a capped drug style, over-long text is
        // trimmed by that style's watcher.
        if (!TextUtils.isEmpty(s)) {
            et_nick_name.setText(s);
            et_nick_name.setSelection(s.length());
        }
    }

    /**
     * 判断中国手机号码是否合法
     */
    public static boolean isChinaPhoneLegal(String str) throws PatternSyntaxException {
        // Matches 11-digit numbers whose first three digits fall in the listed ranges, followed by
        // exactly eight digits. The pattern is compiled on each call, and the input must not be
        // null.
        String regExp = "^((13[0-9])|(15[^4])|(18[0,2,3,5-9])|(17[0-8])|(147))\\d{8}$";
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(str);
        return m.matches();
    }

}
