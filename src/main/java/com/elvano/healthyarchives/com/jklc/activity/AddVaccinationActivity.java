/*
 * Lets the user enter a new vaccination record, or edit an existing one, with a vaccine name, an
 * inoculation date and an institution. When the intent carries a VaccineHistory, the fields are
 * prefilled and saving changes that same object; otherwise saving builds a new one. Either way,
 * the record is posted on the default EventBus and the screen closes. A dirty flag is cleared by
 * typing or picking a date, and it decides whether leaving the screen asks for confirmation. The
 * activity also listens on the bus for BloodChooseDate events while it is between onCreate and
 * onDestroy.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.VaccineHistory;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodChooseDate;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.CustomDatePicker;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AddVaccinationActivity extends AppCompatActivity implements View.OnClickListener{
    private ImageView mIvBack;
    private TextView mTvTitle;
    private TextView mTvSave;
    private View mRvName;
    private View mRvTime;
    private View mRvInstitution;
    private EditText mEtName;
    private EditText mEtInstitution;
    private TextView mTvTime;
    private CustomDatePicker customDatePicker;
    private String mCurrentTime;
    private InputMethodManager inputMethodManager;
    /**
     * Stays true until an edit happens. When it is false, backTips shows a confirmation dialog
     * instead of closing at once.
     */
    private boolean mCanBack = true;
    /**
     * Null means a new record is being added.
     */
    private VaccineHistory mChangeInfos;   //要修改的数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_vaccination);
        // Yields null when the extra is absent, which puts the screen in add mode.
        mChangeInfos  =  getIntent().getParcelableExtra("druguseinformation");
        initView();
        // Registered after the views exist, because onEventMainThread writes to mTvTime.
        EventBus.getDefault().register(this);
        setWindowStatusBarColor(this, R.color.white);
        inputMethodManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
    }
    /**
     * Uses a coloured status bar on API 21 and up, and dark status bar icons on API 23 and up. Any
     * exception is printed and swallowed, so a styling failure does not stop onCreate.
     */
    public void setWindowStatusBarColor(Activity activity, int colorResId) {
        try {
             /*设置状态栏颜色*/
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(activity.getResources().getColor(colorResId));
            }
            /*Android 6.0 以上就用下面这个*/
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//设置白底黑字
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        mTvSave = (TextView)findViewById(R.id.title_entry);
        mTvTitle = (TextView)findViewById(R.id.title_text);
        mIvBack = (ImageView)findViewById(R.id.title_img_back);
        mTvSave.setVisibility(View.VISIBLE);
        mTvSave.setText("保存");
        mTvTitle.setText("添加疫苗接种史");
        mRvName = findViewById(R.id.rv_name);
        mRvTime = findViewById(R.id.rv_time);
        mRvInstitution = findViewById(R.id.rv_institution);
        mEtName = (EditText)findViewById(R.id.et_name);
        mTvTime = (TextView)findViewById(R.id.tv_time);
        mEtInstitution = (EditText)findViewById(R.id.et_institution);
        mTvSave.setOnClickListener(this);
        mRvInstitution.setOnClickListener(this);
        mIvBack.setOnClickListener(this);
        mRvTime.setOnClickListener(this);
        mRvName.setOnClickListener(this);
        // Must run before any click, because the rv_time handler uses customDatePicker and
        // mCurrentTime, which are both built here.
        setDate();
        if(mChangeInfos!=null){
            String vaccination_name =  mChangeInfos.getVaccine_name();
            if(!TextUtils.isEmpty(vaccination_name)){
                mEtName.setText(vaccination_name);
                mEtName.setSelection(vaccination_name.length());
            }else{
                // The hint only shows while the field is empty, so this does not count as content.
                mEtName.setHint("请输入");
            }

            String time =  mChangeInfos.getInoculating_date();
            if(!TextUtils.isEmpty(time)){
                mTvTime.setText(time);
            }else{
                // The placeholder is written as real text, not as a hint. This is why the save
                // branch rejects the literal "请输入" as a date.
                mTvTime.setText("请输入");
                mTvTime.setTextColor(Color.parseColor("#919191"));
            }

            String vaccination_oragnization =  mChangeInfos.getInstitution();
            if(!TextUtils.isEmpty(vaccination_oragnization)){
                mEtInstitution.setText(vaccination_oragnization);
                mEtInstitution.setSelection(vaccination_oragnization.length());
            }else{
                mEtInstitution.setHint("请输入");
            }
        }

        // Both watchers are attached after the prefill above, so the setText calls there do not
        // mark the form as changed.
        mEtInstitution.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                mCanBack = false;
            }
            @Override
            public void afterTextChanged(Editable editable) {
                mCanBack = false;
            }
        });

        mEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                mCanBack = false;
            }
            @Override
            public void afterTextChanged(Editable editable) {
                mCanBack = false;
            }
        });
    }

    /**
     * Builds the date picker. Its earliest date is the stored birthday at midnight; with no
     * birthday, it is the current time with its year moved back 120 years, so year Y becomes
     * Y-120. It expects mCurrentTime to start with a four-digit year, because substring(0,4) is
     * parsed as an int.
     */
    private void setDate() {
        String birhtday = PreferenceUtils.getString(getApplicationContext(), "birthday",null);
        mCurrentTime =  CommonUtils.getCurrentTime();
        String startYear;
        if(TextUtils.isEmpty(birhtday)){
            String currentYear = mCurrentTime.substring(0,4);
            String s = ""+(Integer.parseInt(currentYear)-120);
            String currentDate = mCurrentTime.replace(currentYear,s);
            startYear = currentDate+"00:00";
        }else{
             startYear = birhtday+" 00:00";
        }

        // The latest selectable date is the present moment, so the picker cannot offer a future
        // date.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String now = formatter.format(new Date());
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                mCanBack = false;
                // The picker returns a value of the form "yyyy-MM-dd HH:mm". Splitting on the
                // space keeps only the date part for display.
                String[] s = time.split(" ");
                mTvTime.setText(s[0]);


            }
        }, startYear, now); // 日期格式：yyyy-MM-dd HH:mm
        customDatePicker.showSpecificTime(false); // 不显示时和分
        customDatePicker.setIsLoop(true); // 允许循环滚动
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rv_name: //疫苗名字
                // Making the row's EditText focusable first lets requestFocus succeed before the
                // keyboard is shown for it.
                mEtName.setFocusable(true);
                mEtName.setFocusableInTouchMode(true);
                mEtName.requestFocus();
                CommonUtils.showKeyboard(mEtName,this);
                break;
            case R.id.rv_time: //接种时间
                // Always opens at mCurrentTime, which was captured once in setDate, not at the
                // date already shown.
                customDatePicker.show(mCurrentTime);
                break;
            case R.id.rv_institution: //接种机关
                mEtInstitution.setFocusable(true);
                mEtInstitution.setFocusableInTouchMode(true);
                mEtInstitution.requestFocus();
                CommonUtils.showKeyboard(mEtInstitution,this);
                break;
            case R.id.title_img_back:  //返回上一页
                backTips();
                break;
            case R.id.title_entry: //保存
                // Hides the keyboard before validating, so a toast or finish is not left behind an
                // open keyboard.
                hideKeyBoard();
                String name = mEtName.getText().toString().trim();
                String time = mTvTime.getText().toString().trim();
                String institution = mEtInstitution.getText().toString().trim();;
                // The name is the only required field. An empty or whitespace-only name shows a
                // toast and leaves the screen open.
                if(TextUtils.isEmpty(name)){
                    ToastUtil.showToast("请填写接种疫苗名称");
                    return;
                }
                 // In edit mode, the date and institution are overwritten only when they are
                 // non-empty. If the institution field is cleared, the object keeps its earlier
                 // institution rather than becoming empty.
                 if(mChangeInfos!=null){
                     mChangeInfos.setVaccine_name(name);
                     if(!TextUtils.isEmpty(time)&&!TextUtils.equals("请输入",time)){
                         mChangeInfos.setInoculating_date(time);
                     }
                     if(!TextUtils.isEmpty(institution)){
                         mChangeInfos.setInstitution(institution);
                     }
                     // The edited instance itself is posted, and the activity finishes only after
                     // posting.
                     EventBus.getDefault().post(mChangeInfos);
                }else{
                     VaccineHistory infos = new VaccineHistory();
                     infos.setVaccine_name(name);
                     if(!TextUtils.isEmpty(time)&&!TextUtils.equals("请输入",time)){
                         infos.setInoculating_date(time);
                     }
                     if(!TextUtils.isEmpty(institution)){
                         infos.setInstitution(institution);
                     }
                     EventBus.getDefault().post(infos);
                 }
                finish();
                break;
        }
    }
    /**
     * Hides the keyboard, then closes at once if nothing changed. Otherwise, "确定" finishes the
     * activity and "取消" only dismisses the dialog, keeping the input.
     */
    private void backTips() {
        hideKeyBoard();
        if(!mCanBack){
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setMessage("您还未保存，返回会导致录入信息丢失，确认返回吗？");
            dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int arg1) {
                    finish();
                }
            });
            dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int arg1) {
                }
            });
            dialog.show();
        }else{
            finish();
        }
    }
    /**
     * EventBus calls this method on the main thread for each posted BloodChooseDate. Only style 99
     * is handled; events with any other style are ignored. This path does not clear mCanBack.
     */
    public void onEventMainThread(BloodChooseDate bloodChooseDate){
        int style  = bloodChooseDate.getStyle();
        String time = bloodChooseDate.getTime();
        switch (style){
            case 99:
                int result = CommonUtils.compare_date(time, CommonUtils.getCurrentTime());
                // A compare_date result of 2 is rejected with a toast saying the date cannot be
                // after today. Any other result is accepted.
                if(result==2){
                    ToastUtil.showToast("接种时间不能在今天之后");
                }else{
                    mTvTime.setText(time);
                    // Switches from the grey placeholder colour to the normal text colour once a
                    // real date is shown.
                    mTvTime.setTextColor(Color.parseColor("#333333"));
                }
                break;
        }
    }
    /**
     * Hides the keyboard through both fields' window tokens, since either one may hold focus. The
     * flag 0 means no special hide behaviour.
     */
    public void hideKeyBoard(){
        inputMethodManager.hideSoftInputFromWindow(mEtInstitution.getWindowToken(), 0);
        inputMethodManager.hideSoftInputFromWindow(mEtName.getWindowToken(), 0);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the destroyed activity no longer receives
        // bus events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Umeng page tracking is started here and ended in onPause under the same page name, so
        // each visible period is recorded as one page view.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("AddVaccinationActivity");

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("AddVaccinationActivity");
    }

    @Override
    public void onBackPressed() {
        backTips();
    }
}
