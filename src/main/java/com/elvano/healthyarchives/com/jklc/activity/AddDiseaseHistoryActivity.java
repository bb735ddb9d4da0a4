/*
 * Provides one add-or-edit form for a medical-history entry, where the int extra
 * "disease_history_type" selects the kind: 2 disease, 3 surgery, 4 injury, 5 blood transfusion, 8
 * genetic history. onCreate reads that type and any existing record, binds the views, then runs
 * doBusiness, which sets up the date picker, labels and prefill. The confirm button validates the
 * name and time, writes them into the record, posts it inside an AddAllergyEntity on the default
 * EventBus and finishes. EventBus also carries names back from other screens into tvName2.
 * mCanBack tracks unsaved input so that leaving can ask for confirmation.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.BloodTransfusion;
import com.elvano.healthyarchives.com.jklc.entity.DiagnoseICDDto;
import com.elvano.healthyarchives.com.jklc.entity.Disease;
import com.elvano.healthyarchives.com.jklc.entity.GeneticHistory;
import com.elvano.healthyarchives.com.jklc.entity.Injury;
import com.elvano.healthyarchives.com.jklc.entity.JkDrugMap;
import com.elvano.healthyarchives.com.jklc.entity.Surgery;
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

public class AddDiseaseHistoryActivity extends BaseActivity{

    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.et_name2)
    EditText etName2;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.tv_time2)
    TextView etTime2;
    @BindView(R.id.rv_time)
    RelativeLayout rvTime;
    @BindView(R.id.rv_name)
    RelativeLayout rvName;
    /**
     * Type code taken from the intent, or -1 when the extra is missing; for codes outside 2, 3, 4,
     * 5 and 8 no switch branch matches.
     */
    private int mType;
    /**
     * onCreate reads only the record field that matches mType; it stays null when adding, and the
     * confirm handler then creates it.
     */
    private Surgery mChangeInfosSurgery;
    private Injury mChangeInfosInjury;
    private Disease mChangeInfosDisease;
    private BloodTransfusion mChangeInfosBlood;
    /**
     * Position of the entry being edited, copied unchanged into the posted event; it is -1 when
     * the extra is absent.
     */
    private int mChangePosition = -1;
    private GeneticHistory mChangeInfosInheritance;
    /**
     * Set in setDate from CommonUtils.getCurrentTime; the picker's lower bound is derived from it
     * and the picker opens on it.
     */
    private String mCurrentTime;
    private CustomDatePicker customDatePicker;
    /**
     * True until the user changes something; once false, backTips shows a confirm dialog before
     * finishing.
     */
    private boolean mCanBack = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // Both extras fall back to -1 when absent, so a plain start with no extras gives an add
        // form with no matching type.
        mType = getIntent().getIntExtra("disease_history_type", -1);
        mChangePosition = getIntent().getIntExtra("change_data_position", -1);
        switch (mType){
            case 2://疾病
                mChangeInfosDisease = getIntent().getParcelableExtra("disease_history_info");
                break;
            case 3://手术
                mChangeInfosSurgery = getIntent().getParcelableExtra("disease_history_info");
                break;
            case 4://外伤
                mChangeInfosInjury = getIntent().getParcelableExtra("disease_history_info");
                break;
            case 5://输血
                mChangeInfosBlood = getIntent().getParcelableExtra("disease_history_info");
                break;
            case 8://遗传
                mChangeInfosInheritance = getIntent().getParcelableExtra("disease_history_info");
                break;
        }
        // The layout must be set before ButterKnife.bind, and the bound views must exist before
        // doBusiness uses them.
        setContentView(R.layout.activity_add_disease_historu);
        ButterKnife.bind(this);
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
     * Builds the date picker with a range from a lower bound up to the current minute, so no
     * future date can be chosen.
     */
    private void setDate() {
        // The stored birthday, when present, becomes the earliest date that can be picked.
        String birhtday = PreferenceUtils.getString(getApplicationContext(), "birthday", null);
        mCurrentTime = CommonUtils.getCurrentTime();
        String startYear;
        if(TextUtils.isEmpty(birhtday)){
            // Assumes getCurrentTime starts with a four-digit year; with "2024-05-01 " (it ends in
            // a space) the lower bound becomes "1904-05-01 00:00". replace swaps every occurrence
            // of the year text, not only the first.
            String currentYear = mCurrentTime.substring(0, 4);
            String yearText = "" + (Integer.parseInt(currentYear) - 120);
            startYear = mCurrentTime.replace(currentYear, yearText) + "00:00";
        }else{
            // The birthday is expected in date-only form, so " 00:00" completes the yyyy-MM-dd
            // HH:mm format the picker uses.
            startYear = birhtday + " 00:00";
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        // Upper bound in the same format, for example "2024-05-01 14:30".
        String now = sdf.format(new Date());
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                // Only the date part is kept: "2024-05-01 00:00" splits on the space into
                // "2024-05-01".
                etTime2.setText(time.split(" ")[0]);
                etTime2.setTextColor(getResources().getColor(R.color.black333));
                // Any picked date counts as unsaved input, even when it matches the value that was
                // shown.
                mCanBack = false;
            }
        }, startYear, now); // 日期格式：yyyy-MM-dd HH:mm
        customDatePicker.showSpecificTime(false); // 不显示时和分
        customDatePicker.setIsLoop(true); // 允许循环滚动
    }

    @Override
    public void doBusiness(Context mContext) {
        setDate();
        titleEntry.setVisibility(View.VISIBLE);
        titleEntry.setText("确定");
        // The watcher is attached before the prefill steps below, so setText on etName2 during
        // prefill also clears mCanBack.
        etName2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mCanBack = false;
            }

            @Override
            public void afterTextChanged(Editable s) {
                mCanBack = false;
            }
        });
        // Adjusts labels per type; type 2 swaps the editable name for tvName2, which is filled
        // from another screen, and type 8 hides the time row.
        switch (mType) {
            case 2://疾病
                titleText.setText("添加疾病");
                tvName2.setVisibility(View.VISIBLE);
                etName2.setVisibility(View.GONE);
                break;
            case 3://手术
                titleText.setText("添加手术");
                tvName1.setText("手术名称");
                tvTime1.setText("时间");
                break;
            case 4://外伤
                titleText.setText("添加外伤");
                tvName1.setText("外伤名称");
                tvTime1.setText("时间");
                break;
            case 5://输血
                titleText.setText("添加输血");
                tvName1.setText("输血名称");
                tvTime1.setText("时间");
                break;
            case 8://遗传病史
                titleText.setText("添加遗传");
                tvName1.setText("遗传名称");
                rvTime.setVisibility(View.GONE);
                break;
        }

        // Each prefill block runs only for its own type with a non-null record, and empty values
        // leave the layout defaults in place.
        if(mType == 2 && mChangeInfosDisease!= null){
            String name = mChangeInfosDisease.getDisease_name();
            String time = mChangeInfosDisease.getDisease_start_date();
            if(!TextUtils.isEmpty(name)){
                tvName2.setText(name);
            }
            if (!TextUtils.isEmpty(time)){
                etTime2.setText(time);
            }

        }

        if(mType == 3 && mChangeInfosSurgery != null){
            String name = mChangeInfosSurgery.getSurgery_name();
            String time = mChangeInfosSurgery.getSurgery_start_date();
            if(!TextUtils.isEmpty(name)){
                etName2.setText(name);
                // Puts the cursor after the prefilled text so typing continues at the end.
                etName2.setSelection(name.length());

            }
            if(!TextUtils.isEmpty(time)){
                etTime2.setText(time);
            }
        }

        if(mType == 4 && mChangeInfosInjury != null){
            String name = mChangeInfosInjury.getInjury_name();
            String time = mChangeInfosInjury.getInjury_start_date();
            if(!TextUtils.isEmpty(name)){
                etName2.setText(name);
                etName2.setSelection(name.length());
            }
            if(!TextUtils.isEmpty(time)){
                etTime2.setText(time);
            }
        }

        if(mType == 5 && mChangeInfosBlood != null){
            String name = mChangeInfosBlood.getBlood_transfusion_name();
            String time = mChangeInfosBlood.getBlood_transfusion_start_date();
            if(!TextUtils.isEmpty(name)){
                etName2.setText(name);
                etName2.setSelection(name.length());
            }
            if(!TextUtils.isEmpty(time)){
                etTime2.setText(time);
            }
        }

        if(mType == 8 && mChangeInfosInheritance != null){
            String name = mChangeInfosInheritance.getGenetic_history_name();
            if(!TextUtils.isEmpty(name)){
                etName2.setText(name);
                etName2.setSelection(name.length());
            }
        }
    }

    @OnClick({R.id.rv_name, R.id.rv_time, R.id.title_img_back, R.id.title_entry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rv_name:
                // A disease name is not typed in: this opens another screen with type 3, and the
                // name comes back through the onEventMainThread handlers below.
                if(mType == 2){//疾病
                    Intent intent = new Intent(this, AddDiagloseActivity.class);
                    intent.putExtra("disease_history_type", 3);
                    this.startActivity(intent);
                }else{
                    // Focus is forced and the keyboard opened so that tapping anywhere on the row
                    // edits the name.
                    etName2.setFocusable(true);
                    etName2.setFocusableInTouchMode(true);
                    etName2.requestFocus();
                    CommonUtils.showKeyboard(etName2, this);

                }

                break;
            case R.id.rv_time:
                // The keyboard from the name field is closed before the picker opens on
                // mCurrentTime.
                CommonUtils.hideKeyBoard(getApplicationContext(), etName2);
                customDatePicker.show(mCurrentTime);

                break;
            case R.id.title_img_back:
                backTips();
                break;
            case R.id.title_entry:
                // Type 2 reads its name from tvName2; every other type reads it from etName2.
                String name = etName2.getText().toString().trim();
                String diseaseName = tvName2.getText().toString().trim();
                String time = etTime2.getText().toString().trim();
                if(mType == 2){//疾病
                    // "请填写" is compared as the unfilled placeholder, so the default text counts as
                    // empty.
                    if(TextUtils.isEmpty(diseaseName) || TextUtils.equals("请填写",diseaseName)){
                        ToastUtil.showToast("请填写名称");
                        break;
                    }
                }else{
                    if(TextUtils.isEmpty(name)){
                        ToastUtil.showToast("请填写名称");
                        break;
                    }
                }

                // A time is required for every type except 8, whose time row is hidden.
                if(mType != 8 && (TextUtils.isEmpty(time) || TextUtils.equals("请填写", time))){
                    ToastUtil.showToast("请填写时间");
                    break;
                }

                // The event carries the name, the position and, only when one was given, the time;
                // for type 8 with no time, setTime is skipped.
                AddAllergyEntity aae = new AddAllergyEntity();
                aae.setChangePosition(mChangePosition);
                if(!TextUtils.isEmpty(time) && !TextUtils.equals("请填写", time)){
                    aae.setTime(time);
                }
                if(mType == 2){//疾病
                    aae.setName(diseaseName);
                }else{
                    aae.setName(name);
                }

                aae.setType(mType);

                // Updates the existing record, or a new one, so fields this screen does not show
                // keep their values when editing.
                switch (mType){
                    case 2://疾病
                        if(mChangeInfosDisease == null){
                            mChangeInfosDisease = new Disease();
                        }

                        mChangeInfosDisease.setDisease_name(diseaseName);
                        if(!TextUtils.isEmpty(time) && !TextUtils.equals("请填写", time))
                            mChangeInfosDisease.setDisease_start_date(time);
                        
                        aae.setDisease(mChangeInfosDisease);
                        break;
                    case 3://手术
                        if(mChangeInfosSurgery == null){
                            mChangeInfosSurgery = new Surgery();
                        }

                        mChangeInfosSurgery.setSurgery_name(name);
                        if(!TextUtils.isEmpty(time) && !TextUtils.equals("请填写", time))
                            mChangeInfosSurgery.setSurgery_start_date(time);
                        aae.setSurgery(mChangeInfosSurgery);
                        break;
                    case 4://外伤
                        if(mChangeInfosInjury == null){
                            mChangeInfosInjury = new Injury();
                        }
                        mChangeInfosInjury.setInjury_name(name);
                        if(!TextUtils.isEmpty(time) && !TextUtils.equals("请填写", time))
                            mChangeInfosInjury.setInjury_start_date(time);
                        aae.setInjury(mChangeInfosInjury);
                        break;
                    case 5://输血
                        if(mChangeInfosBlood == null){
                            mChangeInfosBlood = new BloodTransfusion();
                        }
                        mChangeInfosBlood.setBlood_transfusion_name(name);
                        if(!TextUtils.isEmpty(time) && !TextUtils.equals("请填写", time))
                            mChangeInfosBlood.setBlood_transfusion_start_date(time);
                        aae.setBloodTransfusion(mChangeInfosBlood);
                        break;
                    case 8://遗传
                        if(mChangeInfosInheritance == null){
                            mChangeInfosInheritance = new GeneticHistory();
                        }
                        mChangeInfosInheritance.setGenetic_history_name(name);
                        aae.setGeneticHistory(mChangeInfosInheritance);
                        break;
                }

                // Posting comes before finish, so listeners get the entry while this screen is
                // still open; a type with no case above is still posted, with only name, time,
                // type and position set.
                EventBus.getDefault().post(aae);
                finish();

                break;
        }
    }

    /**
     * Shared by the back icon and the system back key.
     */
    private void backTips() {
        CommonUtils.hideKeyBoard(getApplicationContext(), etName2);
        // With unsaved input, the confirm button finishes and the cancel button only closes the
        // dialog, which leaves the form as it is.
        if(!mCanBack){
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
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
        }else {
            finish();
        }
    }


    /**
     * 接受EventBus消息
     *
     * @param entity
     */
    public void onEventMainThread(JkDrugMap entity) {
        // mCanBack is cleared before the null check, so even an empty event counts as an edit;
        // EventBus calls these methods on the main thread by their name.
        mCanBack = false;
        if (entity != null) {
            tvName2.setText(entity.getDrug_name());
        }
    }

    public void onEventMainThread(DiagnoseICDDto entity) {
        mCanBack = false;
        if (entity != null) {
            tvName2.setText(entity.getDisease_name());
        }
    }

    public void onEventMainThread(BloodChooseDate entity) {
        mCanBack = false;
        if (entity != null) {
            // Only events with style EDIT_DRUG_NAME change the name; they also switch the row to
            // show tvName2 in place of etName2.
            if (entity.getStyle() == OtherConstants.EDIT_DRUG_NAME) {
                tvName2.setText(entity.getTime());
                tvName2.setVisibility(View.VISIBLE);
                etName2.setVisibility(View.GONE);
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with register in onCreate so that events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the analytics page under a name that must match the one passed to onPageEnd in
        // onPause.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("AddDiseaseHistoryActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("AddDiseaseHistoryActivity");
    }

    @Override
    public void onBackPressed() {
        backTips();
    }
}
