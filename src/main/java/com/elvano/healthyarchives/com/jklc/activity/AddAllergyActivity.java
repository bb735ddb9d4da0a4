/*
 * Screen for adding or editing one allergy record, then handing it back through EventBus. Intent
 * extras decide whether an existing Allergy is prefilled for editing, and which allergy category
 * (mTypes) sets the titles and which rows show. A BloodChooseDate event delivered on the main
 * thread supplies the chosen subtype, and a date picker fills the start date. The confirm button
 * checks the input, posts an AddAllergyEntity and finishes. mCanBack turns false on any edit so
 * that leaving asks for confirmation, and EventBus registration lasts from onCreate to onDestroy.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.dialog.ChooseAllergyType;
import com.elvano.healthyarchives.com.jklc.entity.Allergy;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.AddAllergyEntity;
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

public class AddAllergyActivity extends BaseActivity {

    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.rv_name)
    RelativeLayout rvName;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rv_content)
    RelativeLayout rvContent;
    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.rv_time)
    RelativeLayout rvTime;
    @BindView(R.id.tv_name_detail)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Allergy category code, -1 when the intent has no "doctor_type" extra; when editing, the
     * record's own code replaces it.
     */
    private int mTypes = -1;
    private Unbinder bind;
    private BloodChooseDate mEntity;
    private String mName;
    private String mDate;
    /**
     * Subtype as a 1-based index into the OtherConstants type arrays; 0 (the int default) means
     * none chosen yet.
     */
    private int mDesType;
    /**
     * Although it starts at 0, onCreate sets it to -1 when the "change_data_position" extra is
     * absent.
     */
    private int mClickPosition = 0;
    private boolean mIsChangeData;
    private Allergy mChangeInfos;
    private CustomDatePicker customDatePicker;
    private String mCurrentTime;
    /**
     * Stays true until the text, subtype or date changes; backTips shows a discard dialog only
     * once it is false.
     */
    private boolean mCanBack = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mClickPosition = this.getIntent().getIntExtra("change_data_position", -1);
        mIsChangeData = this.getIntent().getBooleanExtra("is_change_data", false);
        mChangeInfos = this.getIntent().getParcelableExtra("arrergy_drug");
        mTypes = this.getIntent().getIntExtra("doctor_type", -1);
        // The key "arrergy_drug" must match the caller's key exactly; a non-null record means edit
        // mode and its fields win over the separate extras.
        if (mChangeInfos != null) {
            mName = mChangeInfos.getAllergy_name();
            mDate = mChangeInfos.getAllergy_start_date();
            mTypes = mChangeInfos.getAllergy_code();
            mDesType = mChangeInfos.getAllergy_type();
        }
        // The layout must be set before ButterKnife.bind, and binding must come before doBusiness,
        // which writes to the bound views.
        setContentView(R.layout.activity_add_allergy);
        EventBus.getDefault().register(this);
        bind = ButterKnife.bind(this);
        doBusiness(getApplicationContext());
        setWindowStatusBarColor(this, R.color.white);
    }

    /**
     * On Lollipop and later this colours the status bar; on Marshmallow and later the light flag
     * switches to dark icons so they stay visible on the white bar. Any exception is only printed.
     */
    public void setWindowStatusBarColor(Activity activity, int colorResId){
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(activity.getResources().getColor(colorResId));
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.getWindow().getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR );//设置状态栏黑色字体
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void initParms(Bundle parms) {

    }

    /**
     * Returns 0 because the layout is set directly with setContentView in onCreate.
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
        // Builds the date picker first, so the time row already has a picker when it is tapped.
        setDate();
        titleEntry.setVisibility(View.VISIBLE);
        titleEntry.setText("确定");
        // Mixture and other categories have no subtype list, so the name row is hidden for them.
        switch (mTypes) {
            case OtherConstants.ALLERGY_TYPE_DRUG:
                titleText.setText("药物过敏");
                tvName.setText("药物类型");
                break;
            case OtherConstants.ALLERGY_TYPE_FOOD:
                titleText.setText("食物过敏");
                tvName.setText("食物类型");
                break;
            case OtherConstants.ALLERGY_TYPE_ENVIRONMENT:
                titleText.setText("环境过敏");
                tvName.setText("环境类型");
                break;
            case OtherConstants.ALLERGY_TYPE_MIXSURE:
                titleText.setText("混合过敏");
                rvName.setVisibility(View.GONE);
                break;
            case OtherConstants.ALLERGY_TYPE_OTHER:
                titleText.setText("其他过敏");
                rvName.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // Edit mode prefills the views; mDesType 1 reads index 0 of the category's array. For
        // mixture or other the inner switch matches nothing and an empty label is shown.
        if (mIsChangeData) {
            if (mDesType != 0) {
                String allergyDrugType = "";
                switch (mTypes) {
                    case OtherConstants.ALLERGY_TYPE_DRUG:
                        allergyDrugType = OtherConstants.ALLERGY_DRUG_TYPES[mDesType - 1];
                        break;
                    case OtherConstants.ALLERGY_TYPE_FOOD:
                        allergyDrugType = OtherConstants.ALLERGY_FOOD_TYPES[mDesType - 1];
                        break;
                    case OtherConstants.ALLERGY_TYPE_ENVIRONMENT:
                        allergyDrugType = OtherConstants.ALLERGY_ENVIRONMENT_TYPES[mDesType - 1];
                        break;
                }
                tvName1.setText(allergyDrugType);
                tvName1.setTextColor(Color.parseColor("#333333"));
            }
            etContent.setText(mName);
            // An empty or blank stored date leaves the time label untouched.
            if (!TextUtils.isEmpty(mDate)&&!TextUtils.isEmpty(mDate.trim())) {
                tvTime1.setText(mDate);
            }
        }
        // The watcher is added after the prefill above, so filling etContent from the record does
        // not count as an unsaved edit.
        etContent.addTextChangedListener(new TextWatcher() {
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
     * The picker range runs from the saved "birthday" preference, or from 120 years before now
     * when none is saved, up to the current minute.
     */
    private void setDate() {
        String birhtday = PreferenceUtils.getString(getApplicationContext(), "birthday", null);
        mCurrentTime = CommonUtils.getCurrentTime();
        String startYear;
        if (TextUtils.isEmpty(birhtday)) {
            // Assumes the current time string begins with a four-digit year; year Y becomes Y-120
            // in the start bound.
            String currentYear = mCurrentTime.substring(0, 4);
            String newYear = (Integer.parseInt(currentYear) - 120) + "";
            startYear = mCurrentTime.replace(currentYear, newYear) + "00:00";
        } else {
            startYear = birhtday + " 00:00";
        }

        // Formats the upper bound in the same yyyy-MM-dd HH:mm layout the picker expects.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String now = sdf.format(new Date());
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口
                mCanBack = false;
                // Only the date part before the first space is kept, because hours and minutes are
                // hidden.
                String value = time.split(" ")[0];
                tvTime1.setText(value);
                tvTime1.setTextColor(getResources().getColor(R.color.black333));
            }
        }, startYear, now); // 日期格式：yyyy-MM-dd HH:mm
        customDatePicker.showSpecificTime(false); // 不显示时和分
        customDatePicker.setIsLoop(true); // 允许循环滚动
    }

    @OnClick({R.id.title_img_back, R.id.title_entry, R.id.rv_name, R.id.rv_content, R.id.rv_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rv_name:
                // Opens the subtype dialog for the current category; the choice comes back through
                // onEventMainThread.
                ChooseAllergyType chooseAllergyType = new ChooseAllergyType(AddAllergyActivity.this);
                chooseAllergyType.setStyle(mTypes, true);
                chooseAllergyType.show();
                break;
            case R.id.rv_content:
                // Makes the field focusable and then toggles the soft keyboard, so tapping
                // anywhere on the row starts typing.
                etContent.setFocusable(true);
                etContent.setFocusableInTouchMode(true);
                etContent.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            case R.id.rv_time:
                // Opens the picker positioned at the time read when setDate ran.
                customDatePicker.show(mCurrentTime);
                break;
            case R.id.title_img_back:
                backTips();
                break;
            case R.id.title_entry:
                hideKeyBoard();
                String name = etContent.getText().toString().trim();
                // When adding, a fresh Allergy is created; when editing, the passed record is
                // changed in place.
                if (mChangeInfos == null) {
                    mChangeInfos = new Allergy();
                }
                AddAllergyEntity addAllergyEntity = new AddAllergyEntity();
                mChangeInfos.setAllergy_name(name);
                // A subtype is required except for mixture and other. The break leaves the switch
                // without posting, so the screen stays open.
                if (mDesType == 0 || mDesType == -1) {
                    if (mTypes != OtherConstants.ALLERGY_TYPE_MIXSURE && mTypes != OtherConstants.ALLERGY_TYPE_OTHER) {
                        ToastUtil.showToast("请选择过敏类型");
                        break;
                    }
                } else {
                    mChangeInfos.setAllergy_type(mDesType);
                }
                String time = tvTime1.getText().toString().trim();
                // The placeholder "请选择" counts as no date; the date is stored as empty, and it is
                // required except for mixture and other.
                if (TextUtils.isEmpty(time) || TextUtils.equals("请选择", time)) {
                    mChangeInfos.setAllergy_start_date("");
                    if(mTypes != OtherConstants.ALLERGY_TYPE_MIXSURE && mTypes != OtherConstants.ALLERGY_TYPE_OTHER){
                        ToastUtil.showToast("请填写时间");
                        break;
                    }
                } else {
                    mChangeInfos.setAllergy_start_date(time);
                }
                mChangeInfos.setAllergy_code(mTypes);
                // The change flag and list position are set only in edit mode, so an added record
                // goes out without them.
                if (mIsChangeData) {
                    addAllergyEntity.setChange(mIsChangeData);
                    addAllergyEntity.setChangePosition(mClickPosition);
                }
                addAllergyEntity.setAllergy(mChangeInfos);
                // The result is posted before finish, so any subscriber gets it while this screen
                // is closing.
                EventBus.getDefault().post(addAllergyEntity);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Hides the keyboard first so the dialog or the previous screen is not covered. With unsaved
     * edits, "确定" discards and closes, and "取消" just dismisses.
     */
    private void backTips() {
        hideKeyBoard();
        if (!mCanBack) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(AddAllergyActivity.this);
            dialog.setMessage("您还未保存，返回会导致录入信息丢失，确认返回吗？");
            dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            dialog.show();
        } else {
            finish();
        }
    }

    /**
     * Picked up by EventBus through the onEventMainThread naming and run on the main thread. It
     * stores the chosen subtype index and time, shows the name and marks the form as edited.
     */
    public void onEventMainThread(BloodChooseDate entity) {
        mCanBack = false;
        mEntity = entity;
        mDesType = mEntity.getStyle();
        mDate = mEntity.getTime();
        String name = entity.getName();
        tvName1.setText(name);
        tvName1.setTextColor(Color.parseColor("#333333"));
    }

    /**
     * Unregistering stops events from reaching this destroyed activity; unbind releases the view
     * references.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (bind != null) {
            bind.unbind();
        }
    }

    /**
     * Uses etContent's window token, so the keyboard is hidden whichever view opened it.
     */
    public void hideKeyBoard() {
        InputMethodManager mInputMethodManager = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        mInputMethodManager.hideSoftInputFromWindow(etContent.getWindowToken(), 0);
        mInputMethodManager.hideSoftInputFromWindow(etContent.getWindowToken(), 0);
    }


    /**
     * The system back key goes through the same unsaved-changes check as the title back arrow.
     */
    @Override
    public void onBackPressed() {
        backTips();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session and page tracking; the page name must match the one passed to onPageEnd in
        // onPause.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("AddAllergyActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("AddAllergyActivity");
    }
}
