/*
 * Lets the user enter or edit one health-monitoring record. The kind of record comes from the
 * monitor_type extra and is one of stool and urine, sleep, menstruation and discharge, labour and
 * mood, sweating, tongue, cold and heat, pain, or disease pattern. onCreate reads the kind and any
 * existing record from the intent, then doBusiness relabels up to four rows and fills them from
 * that record. Tapping a row opens a picker dialog or an editor screen, and chosen values come
 * back as EventBus events. Each onEventMainThread handler merges its event into the matching
 * mChangeInfos* object, redraws the row and clears mCanBack. Saving validates the date and
 * content, then calls JsonBean.saveMonitor on a worker thread and handles the result on the UI
 * thread.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.dialog.ChooseAllergyType;
import com.elvano.healthyarchives.com.jklc.dialog.SetLifeMulty;
import com.elvano.healthyarchives.com.jklc.entity.ColdHotDto;
import com.elvano.healthyarchives.com.jklc.entity.CommonNetEntity;
import com.elvano.healthyarchives.com.jklc.entity.DiagnoseICDDto;
import com.elvano.healthyarchives.com.jklc.entity.DomesticInstallation;
import com.elvano.healthyarchives.com.jklc.entity.LaborDto;
import com.elvano.healthyarchives.com.jklc.entity.LunariaDto;
import com.elvano.healthyarchives.com.jklc.entity.PainDto;
import com.elvano.healthyarchives.com.jklc.entity.SickLaw;
import com.elvano.healthyarchives.com.jklc.entity.SleepDto;
import com.elvano.healthyarchives.com.jklc.entity.StoolPeeDto;
import com.elvano.healthyarchives.com.jklc.entity.SweatDto;
import com.elvano.healthyarchives.com.jklc.entity.TongueDto;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodChooseDate;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.CustomDatePicker;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * @desc : 录入二便等监测信息
 */
public class ShitAndPeeRecordActivity extends BaseActivity {


    /**
     * Title-bar back arrow. Its click goes through backTips, so leaving after any received edit
     * asks for confirmation instead of finishing at once.
     */
    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    /**
     * Title-bar right-hand action. doBusiness shows it as the save button. It is made unclickable
     * while a save is running, and both the success and the failure callbacks of the request make
     * it clickable again.
     */
    @BindView(R.id.title_entry)
    TextView titleEntry;
    /**
     * Each row N has two text views. tvN is a short single-value view; tvN_des shows long joined
     * descriptions. When a helper builds a non-empty description, it shows tvN_des and hides tvN.
     * Some single-choice values, such as tongue body, tongue colour and discharge, are written
     * straight into tvN.
     */
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_1_des)
    TextView tv1Des;
    /**
     * Row containers. doBusiness hides the rows the current record kind does not use; for sweating
     * only row 1 and the date row stay. Taps on a container and on its description view go to the
     * same case in onViewClicked.
     */
    @BindView(R.id.rv_1)
    RelativeLayout rv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_2_des)
    TextView tv2Des;
    @BindView(R.id.rv_2)
    RelativeLayout rv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_3_des)
    TextView tv3Des;
    @BindView(R.id.rv_3)
    RelativeLayout rv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_4_des)
    TextView tv4Des;
    @BindView(R.id.rv_4)
    RelativeLayout rv4;
    /**
     * Row that holds the record date. Tapping it opens customDatePicker at the current time, and
     * the chosen date is written into tvDate, which the save action reads.
     */
    @BindView(R.id.rv_date)
    RelativeLayout rvDate;
    @BindView(R.id.tv15)
    TextView tv15;
    /**
     * 选择日期
     */
    @BindView(R.id.tv_date)
    TextView tvDate;
    /**
     * Row labels. They start with the layout text and are renamed per record kind in doBusiness;
     * the stool and urine kind keeps the layout labels.
     */
    @BindView(R.id.tv1_name)
    TextView tv1Name;
    @BindView(R.id.tv2_name)
    TextView tv2Name;
    @BindView(R.id.tv3_name)
    TextView tv3Name;
    @BindView(R.id.tv4_name)
    TextView tv4Name;
    @BindView(R.id.im_take_time)
    ImageView imTakeTime;
    @BindView(R.id.im_take_time1)
    ImageView imTakeTime1;
    @BindView(R.id.im_take_time2)
    ImageView imTakeTime2;
    @BindView(R.id.im_take_time4)
    ImageView imTakeTime4;
    @BindView(R.id.im_take_time5)
    ImageView imTakeTime5;

    /**
     * 记录类型
     */
    private int mType;
    /**
     * 修改的日期
     */
    private String mOldDate;
    /**
     * 修改的位置
     */
    private int mChangePosition;
    /**
     * Working copy of the stool and urine record. The working copies for all kinds follow the same
     * rules. Each starts as the parcelable extra from the intent, where non-null means an existing
     * record is being edited. The event handlers create it when it is first needed, and save
     * uploads the copy that matches mType.
     */
    private StoolPeeDto mChangeInfosStool;
    /**
     * Current time string from CommonUtils, set in setTime. Both date pickers are opened at this
     * value.
     */
    private String mCurrentTime;
    /**
     * Date part, before the first space, of the last date chosen in either picker.
     */
    private String mCreateTime;
    /**
     * Picker for the record date. It is built in setTime, which doBusiness runs during onCreate,
     * so it exists before any tap can reach it.
     */
    private CustomDatePicker customDatePicker;
    private SleepDto mChangeInfosSleep;
    private LunariaDto mChangeInfosLunaria;
    private LaborDto mChangeInfosLabor;
    private SweatDto mChangeInfosSweat;
    private TongueDto mChangeInfosTongue;
    private ColdHotDto mChangeInfosColdHot;
    private PainDto mChangeInfosPain;
    private SickLaw mChangeInfosSickLaw;
    /**
     * Disease-name row, shown only for the disease-pattern kind. At save time its trimmed text is
     * checked against the placeholder prompt and then copied into mChangeInfosSickLaw.
     */
    @BindView(R.id.tv_sick_name)
    TextView tvSickName;
    /**
     * 是否修改了日期
     */
    private int isEditDate = 0;
    /**
     * 新建记录-0 编辑记录-1
     */
    private int newOrEdit = 0;
    /**
     * 保存正在加载
     */
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    /**
     * Overlay with a spinning image, shown between the start of a save and its callback.
     */
    @BindView(R.id.rv_loading)
    RelativeLayout rvLoading;
    /**
     * Picker for the diagnosis date shown in tv1. setTime creates it only when mType is SICKLAW,
     * and onViewClicked shows it only in that case.
     */
    private CustomDatePicker customDatePicker2;
    /**
     * 判断是否可以返回
     */
    private boolean mCanBack = true;
    /**
     * Extras are read before the layout is inflated, because doBusiness relies on mType and the
     * mChangeInfos* fields already being set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored from the extra change_data_position; -1 when the extra is absent.
        mChangePosition = getIntent().getIntExtra("change_data_position",-1);
        // 记录类型
        mType = getIntent().getIntExtra("monitor_type",-1);
        // 选择的日期
        mOldDate = getIntent().getStringExtra("change_monitor_time");
        // Each record kind uses its own extra key. An absent extra leaves the field null, and the
        // checks below then treat that kind as a new record.
        mChangeInfosStool = getIntent().getParcelableExtra("change_monitor_stool");
        mChangeInfosSleep = getIntent().getParcelableExtra("change_monitor_sleep");
        // 月经的
        mChangeInfosLunaria = getIntent().getParcelableExtra("change_monitor_lunariadto");
        // 劳逸的
        mChangeInfosLabor = getIntent().getParcelableExtra("change_monitor_labor");
        // 汗出的
        mChangeInfosSweat = getIntent().getParcelableExtra("change_monitor_sweat");
        // 舌诊的
        mChangeInfosTongue = getIntent().getParcelableExtra("change_monitor_tongue");
        // 寒热相关
        mChangeInfosColdHot = getIntent().getParcelableExtra("change_monitor_cold_hot");
        // 疼痛的
        mChangeInfosPain = getIntent().getParcelableExtra("change_monitor_pain");
        // 疾病规律的
        mChangeInfosSickLaw = getIntent().getParcelableExtra("change_monitor_sick_law");
        setContentView(R.layout.activity_shit_and_pee_record);
        // ButterKnife.bind must follow setContentView and come before doBusiness. doBusiness
        // writes to the bound views and would hit null fields if binding had not happened.
        ButterKnife.bind(this);
        doBusiness(this.getApplicationContext());


        // Any non-null record from the intent marks the screen as an edit (newOrEdit = 1). The
        // save passes newOrEdit and mOldDate along with the record, and newOrEdit also decides
        // whether isEditDate can become 1.
        if(mChangeInfosStool != null){
            newOrEdit = 1;
        }
        if(mChangeInfosSleep != null){
            newOrEdit = 1;
        }
        if(mChangeInfosLunaria != null){
            newOrEdit = 1;
        }
        if(mChangeInfosLabor != null){
            newOrEdit = 1;
        }

        if(mChangeInfosSweat != null){
            newOrEdit = 1;
        }

        if(mChangeInfosTongue != null){
            newOrEdit = 1;
        }

        if(mChangeInfosColdHot != null){
            newOrEdit = 1;
        }

        if(mChangeInfosPain != null){
            newOrEdit = 1;
        }

        // After these checks the activity registers with the default EventBus. Registering last
        // means no picker result can arrive before doBusiness has filled the rows. onDestroy
        // unregisters.
        if(mChangeInfosSickLaw != null){
            newOrEdit = 1;
        }
        // 注册eventbus
        EventBus.getDefault().register(this);
    }
    /**
     * Left empty. This activity takes its inputs from the intent in onCreate.
     */
    @Override
    public void initParms(Bundle parms) {

    }


    /**
     * Returns 0. This activity inflates its layout itself with setContentView in onCreate.
     */
    @Override
    public int bindLayout() {
        return 0;
    }

    /**
     * Left empty. View setup happens in doBusiness after ButterKnife has bound the fields.
     */
    @Override
    public void initView(View view) {

    }

    /**
     * Sets up the screen for mType. Each branch sets the title, renames the row labels and hides
     * unused rows. When a record came in the intent, the branch renders its coded fields into the
     * rows. After the branches it shows the original date, if there is one, and builds the pickers
     * through setTime. An mType that matches no branch gets only the save button and the pickers.
     */
    @Override
    public void doBusiness(Context mContext) {

        // 右侧保存
        titleEntry.setVisibility(View.VISIBLE);
        titleEntry.setText("保存");
        // Branches compare mType against OtherConstants codes. Sleep explicitly shows row 3 and
        // hides row 4. Tongue hides only row 4, sweating also hides row 2, and every other kind
        // hides rows 3 and 4.
        if(mType == OtherConstants.STOOLPEEDTO){
            // 二便
            titleText.setText("二便情况");
            setStoolAndPee();
        }else if(mType == OtherConstants.SLEEPDTO){
            titleText.setText("睡眠情况");
            // Sleep uses three rows: insomnia and dreams in row 1, the state after waking in row
            // 2, and daytime sleepiness in row 3.
            rv3.setVisibility(View.VISIBLE);
            rv4.setVisibility(View.GONE);
            tv1Name.setText("失眠情况");
            tv2Name.setText("晨醒后");
            tv3Name.setText("嗜睡情况");
            // Each sleep helper is called only for non-empty input. setGetUp and setSleepCondition
            // call split on their argument directly, so a null value would throw.
            if(mChangeInfosSleep != null){
                String insomnia_condition = mChangeInfosSleep.getInsomnia_condition();
                String dream_condition = mChangeInfosSleep.getDream_condition();
                String getup_condition = mChangeInfosSleep.getGetup_condition();
                String sleep_condition = mChangeInfosSleep.getSleep_condition();
                if(!TextUtils.isEmpty(getup_condition)){
                    setGetUp(getup_condition);
                }
                if(!TextUtils.isEmpty(sleep_condition)){
                    setSleepCondition(sleep_condition);
                }

                // Row 1 is drawn when either the insomnia or the dream value is present.
                // setSleepInsomnia checks each one for emptiness on its own.
                if(!TextUtils.isEmpty(insomnia_condition) || !TextUtils.isEmpty(dream_condition)){
                    setSleepInsomnia(dream_condition,insomnia_condition);
                }

            }

        }else if(mType == OtherConstants.LUNARIADTO){
            titleText.setText("月经带下");
            rv3.setVisibility(View.GONE);
            rv4.setVisibility(View.GONE);
            tv1Name.setText("月经情况");
            tv2Name.setText("带下情况");
            // setLunaria copies the fields into mChangeInfosLunaria. Here that is the same object,
            // so its values stay the same. The discharge code is a separate single choice that
            // goes to tv2.
            if(mChangeInfosLunaria != null){

                setLunaria(mChangeInfosLunaria);
                // 获取白带的信息
                setLeucorrhea(mChangeInfosLunaria.getLeucorrhea());
            }

        }else if(mType == OtherConstants.LABORDTO){
            titleText.setText("劳逸、情志");
            rv3.setVisibility(View.GONE);
            rv4.setVisibility(View.GONE);
            tv1Name.setText("劳逸情况");
            tv2Name.setText("情志情况");
            // Mood text goes to row 2 and body-shape and labour text to row 1. Both helpers write
            // into mChangeInfosLabor, which is non-null inside this check.
            if(mChangeInfosLabor != null){
                setCharacter(mChangeInfosLabor);
                setLaborCondition(mChangeInfosLabor);

            }

        }else if(mType == OtherConstants.SWEATDTO){
            titleText.setText("汗出情况");
            rv3.setVisibility(View.GONE);
            rv4.setVisibility(View.GONE);
            // Sweating has only one editable row, so row 2 is hidden along with rows 3 and 4.
            rv2.setVisibility(View.GONE);
            tv1Name.setText("汗出情况");

            if(mChangeInfosSweat != null){
                setSweat(mChangeInfosSweat.getSweat());
            }

        }else if(mType == OtherConstants.TONGUEDTO){
            titleText.setText("舌诊情况");
            rv4.setVisibility(View.GONE);
            tv1Name.setText("舌体情况");
            tv2Name.setText("舌质情况");
            tv3Name.setText("舌苔情况");
            // Tongue body and tongue colour are single codes shown in the short tv1 and tv2. The
            // three coating fields are joined into row 3.
            if(mChangeInfosTongue != null){


                String fur_color = mChangeInfosTongue.getFur_color();
                String fur_state = mChangeInfosTongue.getFur_state();
                String fur_condition = mChangeInfosTongue.getFur_condition();

                setTongue1(mChangeInfosTongue.getTongue_shape());
                setTongue2(mChangeInfosTongue.getTongue_color());
                setFur(fur_color,fur_state,fur_condition);
            }

        }else if(mType == OtherConstants.COLDHOTDTO){
            titleText.setText("寒热情况");
            rv4.setVisibility(View.GONE);
            rv3.setVisibility(View.GONE);
            tv1Name.setText("恶寒情况");
            tv2Name.setText("发热情况");
            if(mChangeInfosColdHot != null){
                setColdAndHot(mChangeInfosColdHot);
            }

        }else if(mType == OtherConstants.PAINDTO){
            titleText.setText("疼痛情况");
            rv4.setVisibility(View.GONE);
            rv3.setVisibility(View.GONE);
            tv1Name.setText("疼痛的部位");
            tv2Name.setText("疼痛的性质");
            if(mChangeInfosPain != null){
                setPain(mChangeInfosPain);
            }

        }else if(mType == OtherConstants.SICKLAW){
            titleText.setText("发病规律");
            rv4.setVisibility(View.GONE);
            rv3.setVisibility(View.GONE);
            tv1Name.setText("确诊时间");
            tv2Name.setText("发病规律");
            // The disease-name row is shown only for this kind. Its text stays as the layout
            // placeholder until a name is loaded or chosen.
            tvSickName.setVisibility(View.VISIBLE);
            // The name and the diagnosis time fill their views directly. The other pattern fields
            // are joined by setSickLaw, which reads mChangeInfosSickLaw itself and so is called
            // only inside this non-null check.
            if(mChangeInfosSickLaw != null){

                // 疾病名称
                String disease_name = mChangeInfosSickLaw.getDisease_name();
                if(!TextUtils.isEmpty(disease_name)){
                    tvSickName.setText(disease_name);
                    // Dark text is applied whenever a real name is put into the row. The
                    // BloodChooseDate and DiagnoseICDDto handlers do the same.
                    tvSickName.setTextColor(Color.parseColor("#333333"));
                }

                // 确诊时间 先设置默认设值
                String diagnose_time = mChangeInfosSickLaw.getDiagnose_time();
                // The diagnosis date goes into the short tv1. customDatePicker2 later overwrites
                // tv1 when the user picks a date.
                if(!TextUtils.isEmpty(diagnose_time)){
                    tv1.setText(diagnose_time);
                }

                setSickLaw();
            }

        }

        // An edited record opens with its original date. Otherwise the date row keeps its layout
        // text, which save rejects if it is empty or the placeholder 未填写.
        if(!TextUtils.isEmpty(mOldDate)){
            tvDate.setText(mOldDate);
        }

        // setTime runs last because it reads mType to decide whether the second picker is needed.
        setTime();

    }

    /**
     * Renders an existing stool and urine record: stool fields are joined with "/" into row 1, and
     * urine fields into row 2. Each coded field is parsed with Integer.parseInt and mapped to a
     * fixed label, so a non-numeric code would throw NumberFormatException. Codes outside the
     * listed cases add nothing. Example: stool_num "2", stool_shape "1" and stool_speed "3" give
     * 每天两次/偏干/排解困难.
     */
    private void setStoolAndPee() {

        rv3.setVisibility(View.GONE);
        rv4.setVisibility(View.GONE);

        if(mChangeInfosStool != null){

            // The separator here is "/" with no spaces, while the other helpers in this class use
            // " / ".
            StoolPeeDto stoolPeeDto = mChangeInfosStool;
            String stool_num = stoolPeeDto.getStool_num();
            String stool_shape = stoolPeeDto.getStool_shape();
            String stool_speed = stoolPeeDto.getStool_speed();
            // Accumulator for row 1. Every later step appends with "/" only when it is already
            // non-empty, so the text never starts with a separator.
            String stoolDes = "";

            // 大便
            if(!TextUtils.isEmpty(stool_num)){
                // Frequency code 1-6. This is the first stool field, so a match simply assigns the
                // label.
                switch (Integer.parseInt(stool_num)){
                    case 1:
                        stoolDes = "每天一次";
                        break;
                    case 2:
                        stoolDes = "每天两次";
                        break;
                    case 3:
                        stoolDes = "每天两次以上";
                        break;
                    case 4:
                        stoolDes = "两天一次";
                        break;
                    case 5:
                        stoolDes = "三天一次";
                        break;
                    case 6:
                        stoolDes = "4-10天一次";
                        break;

                }
            }

            // 大便性质
            if(!TextUtils.isEmpty(stool_shape)){
                // Stool consistency code 1-5, added after the frequency if one was found.
                switch (Integer.parseInt(stool_shape)){
                    case 1:
                        if(TextUtils.isEmpty(stoolDes)){
                            stoolDes = "偏干";
                        }else {
                            stoolDes = stoolDes + "/" + "偏干";
                        }
                        break;
                    case 2:
                        if(TextUtils.isEmpty(stoolDes)){
                            stoolDes = "稀溏或完谷不化";
                        }else {
                            stoolDes = stoolDes + "/" + "稀溏或完谷不化";
                        }
                        break;
                    case 3:
                        if(TextUtils.isEmpty(stoolDes)){
                            stoolDes = "先干后稀";
                        }else {
                            stoolDes = stoolDes + "/" + "先干后稀";
                        }
                        break;
                    case 4:
                        if(TextUtils.isEmpty(stoolDes)){
                            stoolDes = "硬如算盘子呈颗粒状";
                        }else {
                            stoolDes = stoolDes + "/" + "硬如算盘子呈颗粒状";
                        }
                        break;
                    case 5:
                        if(TextUtils.isEmpty(stoolDes)){
                            stoolDes = "软而呈条形";
                        }else {
                            stoolDes = stoolDes + "/" + "软而呈条形";
                        }
                        break;
                }
            }

            // 排时
            if(!TextUtils.isEmpty(stool_speed)){
                // Speed of passing stool, codes 1-3, added after the consistency.
                switch (Integer.parseInt(stool_speed)){
                    case 1:
                        if(TextUtils.isEmpty(stoolDes)){
                            stoolDes = "排解迅速";
                        }else {
                            stoolDes = stoolDes + "/" + "排解迅速";
                        }
                        break;
                    case 2:
                        if(TextUtils.isEmpty(stoolDes)){
                            stoolDes = "排解正常";
                        }else {
                            stoolDes = stoolDes + "/" + "排解正常";
                        }
                        break;
                    case 3:
                        if(TextUtils.isEmpty(stoolDes)){
                            stoolDes = "排解困难";
                        }else {
                            stoolDes = stoolDes + "/" + "排解困难";
                        }
                        break;

                }
            }

            // 大便排时时候的特点
            String stool_condition = stoolPeeDto.getStool_condition();
            // stool_condition is a comma-separated list. Each "1" or "2" adds its label in list
            // order, and other entries are skipped. The label for code 1 itself contains a "/", so
            // it reads like two items on screen.
            if(!TextUtils.isEmpty(stool_condition)){
                String[] split = stool_condition.split(",");
                if(split != null && split.length > 0){
                    for (int i = 0; i < split.length; i++) {
                        // Entries are compared as whole strings, so spaces around the commas would
                        // stop them from matching.
                        if(TextUtils.equals("1",split[i])){
                            if(TextUtils.isEmpty(stoolDes)){
                                stoolDes = "大便排解粘腻/下坠";
                            }else {
                                stoolDes = stoolDes + "/" + "大便排解粘腻/下坠";
                            }
                        }else if(TextUtils.equals("2",split[i])){
                            if(TextUtils.isEmpty(stoolDes)){
                                stoolDes = "大便排解是肛门灼热";
                            }else {
                                stoolDes = stoolDes + "/" + "大便排解是肛门灼热";
                            }
                        }
                    }
                }
            }

            // 补充
            String stool_else = stoolPeeDto.getStool_else();
            // The free-text supplement is appended last, exactly as typed.
            if(!TextUtils.isEmpty(stool_else)){
                if(TextUtils.isEmpty(stoolDes)){
                    stoolDes = stool_else;
                }else {
                    stoolDes = stoolDes + "/" + stool_else;
                }
            }

            // The row switches to the description view only when something was produced. An
            // all-empty record leaves the plain tv1 visible.
            if(!TextUtils.isEmpty(stoolDes)){
                tv1Des.setText(stoolDes);
                tv1Des.setVisibility(View.VISIBLE);
                tv1.setVisibility(View.GONE);
            }

            // 小便相关
            String pee_color = stoolPeeDto.getPee_color();
            String pee_num = stoolPeeDto.getPee_num();
            String pee_else = stoolPeeDto.getPee_else();
            String pee_condition = stoolPeeDto.getPee_condition();
            // Accumulator for row 2, filled in the order colour, night-time count, condition list,
            // then free text.
            String peeDes = "";
            // 颜色
            if(!TextUtils.isEmpty(pee_color)){
                // Urine colour code 1-5. As the first urine field it always starts the text.
                switch (Integer.parseInt(pee_color)){
                    case 1:
                        if(TextUtils.isEmpty(peeDes)){
                            peeDes = "清淡";
                        }else {
                            peeDes = peeDes + "/" + "清淡";
                        }

                        break;
                    case 2:
                        if(TextUtils.isEmpty(peeDes)){
                            peeDes = "色黄";
                        }else {
                            peeDes = peeDes + "/" + "色黄";
                        }
                        break;
                    case 3:
                        if(TextUtils.isEmpty(peeDes)){
                            peeDes = "茶色";
                        }else {
                            peeDes = peeDes + "/" + "茶色";
                        }
                        break;
                    case 4:
                        if(TextUtils.isEmpty(peeDes)){
                            peeDes = "暗红";
                        }else {
                            peeDes = peeDes + "/" + "暗红";
                        }
                        break;
                    case 5:
                        if(TextUtils.isEmpty(peeDes)){
                            peeDes = "鲜红";
                        }else {
                            peeDes = peeDes + "/" + "鲜红";
                        }
                        break;

                }
            }

            // 夜尿多少次
            if(!TextUtils.isEmpty(pee_num)){
                // Night-time urination code 1-5, from none up to more than three times.
                switch (Integer.parseInt(pee_num)){
                    case 1:
                        if(TextUtils.isEmpty(peeDes)){
                            peeDes = "无夜起";
                        }else {
                            peeDes = peeDes + "/" + "无夜起";
                        }

                        break;
                    case 2:

                        if(TextUtils.isEmpty(peeDes)){
                            peeDes = "夜起一次";
                        }else {
                            peeDes = peeDes + "/" + "夜起一次";
                        }
                        break;
                    case 3:
                        if(TextUtils.isEmpty(peeDes)){
                            peeDes = "夜起两次";
                        }else {
                            peeDes = peeDes + "/" + "夜起两次";
                        }
                        break;
                    case 4:
                        if(TextUtils.isEmpty(peeDes)){
                            peeDes = "夜起三次";
                        }else {
                            peeDes = peeDes + "/" + "夜起三次";
                        }
                        break;
                    case 5:
                        if(TextUtils.isEmpty(peeDes)){
                            peeDes = "夜起三次以上";
                        }else {
                            peeDes = peeDes + "/" + "夜起三次以上";
                        }
                        break;

                }
            }

            // 小便是否顺畅
            if(!TextUtils.isEmpty(pee_condition)){
                // pee_condition is comma-separated with codes 1-5, appended in list order.
                // Example: pee_color "2", pee_num "3" and pee_condition "1,5" give
                // 色黄/夜起两次/小便不畅/小便泡沫多.
                String[] split = pee_condition.split(",");
                if(split != null && split.length > 0){
                    for (int i = 0; i < split.length; i++) {
                        if(TextUtils.equals("1",split[i])){
                            if(TextUtils.isEmpty(peeDes)){
                                peeDes = "小便不畅";
                            }else {
                                peeDes = peeDes + "/" + "小便不畅";
                            }
                        }else if(TextUtils.equals("2",split[i])){
                            if(TextUtils.isEmpty(peeDes)){
                                peeDes = "喝完水后很快就想小便";
                            }else {
                                peeDes = peeDes + "/" + "喝完水后很快就想小便";
                            }
                        }else if(TextUtils.equals("3",split[i])){
                            if(TextUtils.isEmpty(peeDes)){
                                peeDes = "小便淋漓不尽,刚解完又想再解";
                            }else {
                                peeDes = peeDes + "/" + "小便淋漓不尽,刚解完又想再解";
                            }
                        }else if(TextUtils.equals("4",split[i])){
                            if(TextUtils.isEmpty(peeDes)){
                                peeDes = "小便涩痛或余沥不尽";
                            }else {
                                peeDes = peeDes + "/" + "小便涩痛或余沥不尽";
                            }
                        }else if(TextUtils.equals("5",split[i])){
                            if(TextUtils.isEmpty(peeDes)){
                                peeDes = "小便泡沫多";
                            }else {
                                peeDes = peeDes + "/" + "小便泡沫多";
                            }
                        }
                    }
                }
            }

            // 补充
            if(!TextUtils.isEmpty(pee_else)){
                if(TextUtils.isEmpty(peeDes)){
                    peeDes = pee_else;
                }else {
                    peeDes = peeDes + "/" + pee_else;
                }
            }

            // Row 2 changes only if at least one urine field produced text.
            if(!TextUtils.isEmpty(peeDes)){
                tv2Des.setText(peeDes);
                tv2Des.setVisibility(View.VISIBLE);
                tv2.setVisibility(View.GONE);
            }
        }

    }

    /**
     *   dialog回传的数据
     */
    public void onEventMainThread(DomesticInstallation entity){
        // Takes multi-select results carried in a DomesticInstallation. getKitchen_exauhst holds a
        // style code, and getFuel_type holds the comma-separated selected codes. The style codes
        // tested below are the same ones this activity sets on its SetLifeMulty dialogs. Any event
        // of this type clears mCanBack, even one whose style matches no branch.
        mCanBack = false;
        int type = entity.getKitchen_exauhst();
        String chooseType = entity.getFuel_type();
        // Each branch creates the DTO if needed, stores the raw code string and redraws its row.
        // The stored string is what the dialog gets back through setSate the next time it opens.
        if(type == OtherConstants.SLEPP_GETUP_CONDITION){
            if(mChangeInfosSleep == null){
                mChangeInfosSleep = new SleepDto();
            }
            // Only the wake-up field changes, so insomnia, dream and sleepiness values already in
            // mChangeInfosSleep are kept.
            mChangeInfosSleep.setGetup_condition(chooseType);
            setGetUp(chooseType);

        }else if(type == OtherConstants.SLEEP_CONDITION){
            if(mChangeInfosSleep == null){
                mChangeInfosSleep = new SleepDto();
            }
            mChangeInfosSleep.setSleep_condition(chooseType);
            setSleepCondition(chooseType);

        }else if(type == OtherConstants.SWEAT){   // 汗的选择
            if(mChangeInfosSweat == null){
                mChangeInfosSweat = new SweatDto();
            }
            // The sweat string replaces the stored value as a whole, so unselected codes are
            // dropped.
            mChangeInfosSweat.setSweat(chooseType);
            setSweat(chooseType);
        }
    }

    /**
     * Joins sweat codes 1-7 with " / " into row 1. Code 1 assigns its label instead of appending,
     * so anything collected before a 1 in the list is replaced. Example: "3,1,6" gives 平时易汗出，活动后尤甚
     * / 手足心汗出, and "1,3" gives 平时易汗出，活动后尤甚 / 睡时汗出.
     */
    private void setSweat(String chooseType) {
        // Null or empty input returns without touching the row, so earlier text stays on screen.
        if(!TextUtils.isEmpty(chooseType)){
            String[] split = chooseType.split(",");
            if(split != null && split.length > 0){
                String getUp = "";
                for (int i = 0; i < split.length; i++) {
                    if(TextUtils.equals("1",split[i])){
                        getUp = "平时易汗出，活动后尤甚";
                    }else if(TextUtils.equals("2",split[i])){
                        if(TextUtils.isEmpty(getUp)){
                            getUp = "平时不出汗";
                        }else {
                            getUp = getUp + " / " + "平时不出汗";
                        }
                    }else if(TextUtils.equals("3",split[i])){
                        if(TextUtils.isEmpty(getUp)){
                            getUp = "睡时汗出";
                        }else {
                            getUp = getUp + " / " + "睡时汗出";
                        }
                    }else if(TextUtils.equals("4",split[i])){
                        if(TextUtils.isEmpty(getUp)){
                            getUp = "醒后汗出";
                        }else {
                            getUp = getUp + " / " + "醒后汗出";
                        }
                    }else if(TextUtils.equals("5",split[i])){
                        if(TextUtils.isEmpty(getUp)){
                            getUp = "单头汗出";
                        }else {
                            getUp = getUp + " / " + "单头汗出";
                        }
                    }else if(TextUtils.equals("6",split[i])){
                        if(TextUtils.isEmpty(getUp)){
                            getUp = "手足心汗出";
                        }else {
                            getUp = getUp + " / " + "手足心汗出";
                        }
                    }else if(TextUtils.equals("7",split[i])){
                        if(TextUtils.isEmpty(getUp)){
                            getUp = "半身出汗";
                        }else {
                            getUp = getUp + " / " + "半身出汗";
                        }
                    }
                }
                // If no listed code matched, row 1 keeps whatever it showed before.
                if(!TextUtils.isEmpty(getUp)){
                    tv1Des.setText(getUp);
                    tv1Des.setVisibility(View.VISIBLE);
                    tv1.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 设置起身情况
     * @param chooseType
     */
    private void setGetUp(String chooseType) {
        // Fills row 2 with the state after waking. The argument must be non-null, since split is
        // called at once. Code 1 assigns and code 2 appends: "1,2" gives 精力充沛 / 早晨醒后意犹未尽还想多躺一会儿,
        // while "2,1" gives only 精力充沛.
        String[] split = chooseType.split(",");
        if (split != null && split.length > 0) {
            String getUp = "";
            for (int i = 0; i < split.length; i++) {
                if (TextUtils.equals("1", split[i])) {
                    getUp = "精力充沛";
                } else if (TextUtils.equals("2", split[i])) {
                    if (TextUtils.isEmpty(getUp)) {
                        getUp = "早晨醒后意犹未尽还想多躺一会儿";
                    } else {
                        getUp = getUp + " / " + "早晨醒后意犹未尽还想多躺一会儿";
                    }
                }
            }
            // With no recognised code, row 2 is left as it was.
            if (!TextUtils.isEmpty(getUp)) {
                tv2Des.setText(getUp);
                tv2Des.setVisibility(View.VISIBLE);
                tv2.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置精神情况
     */
    private void setSleepCondition(String chooseType) {
        // Fills row 3 with daytime sleepiness codes 1-3. Code 1 assigns rather than appends.
        // Example: "2,3" gives 朦胧不清醒 / 饭后神疲困倦易睡. The argument must be non-null.
        String[] split = chooseType.split(",");
        if (split != null && split.length > 0) {
            String getUp = "";
            for (int i = 0; i < split.length; i++) {
                if (TextUtils.equals("1", split[i])) {
                    getUp = "困倦易睡";
                } else if (TextUtils.equals("2", split[i])) {
                    if (TextUtils.isEmpty(getUp)) {
                        getUp = "朦胧不清醒";
                    } else {
                        getUp = getUp + " / " + "朦胧不清醒";
                    }
                } else if (TextUtils.equals("3", split[i])) {
                    if (TextUtils.isEmpty(getUp)) {
                        getUp = "饭后神疲困倦易睡";
                    } else {
                        getUp = getUp + " / " + "饭后神疲困倦易睡";
                    }
                }
            }
            if (!TextUtils.isEmpty(getUp)) {
                tv3Des.setText(getUp);
                tv3Des.setVisibility(View.VISIBLE);
                tv3.setVisibility(View.GONE);
            }
        }
    }

    /**
     *   设置月经情况
     *
     */
    public void onEventMainThread(LunariaDto entity){
        // Result from the menstruation editor. The working object must exist before setLunaria,
        // because setLunaria writes the event's fields into it. Discharge is not part of this
        // event; it arrives through the BloodChooseDate handler.
        mCanBack = false;
        if(mChangeInfosLunaria == null){
            mChangeInfosLunaria = new LunariaDto();
        }
        setLunaria(entity);
    }

    /**
     *   设置月经情况
     *
     */
    private void setLunaria(LunariaDto entity){
        // 可选多选的
        String lunaria_time = entity.getLunaria_time();
        String lunaria_quantity = entity.getLunaria_quantity();
        String lunaria_color = entity.getLunaria_color();
        String lunaria_pain = entity.getLunaria_pain();
        // 单选的
        String lunaria_condition = entity.getLunaria_condition();

        // Only these five fields are copied, so the discharge code already stored stays. Null
        // values in the event overwrite stored ones.
        mChangeInfosLunaria.setLunaria_time(lunaria_time);
        mChangeInfosLunaria.setLunaria_quantity(lunaria_quantity);
        mChangeInfosLunaria.setLunaria_color(lunaria_color);
        mChangeInfosLunaria.setLunaria_condition(lunaria_condition);
        mChangeInfosLunaria.setLunaria_pain(lunaria_pain);
        // Each field is compared whole, not split, so a value such as "1,2" matches no branch.
        // Example: time "2", quantity "3" and colour "5" give 提前7天 / 偏少 / 紫黑色块状.
        String datas = "";

        // 周期类型判断
        if(TextUtils.equals("1",lunaria_time)){
            datas = "月经时间准时";
        }else if(TextUtils.equals("2",lunaria_time)){
            if(TextUtils.isEmpty(datas)){
                datas = "提前7天";
            }else {
                datas = datas + " / " + "提前7天";
            }
        }else if(TextUtils.equals("3",lunaria_time)){
            if(TextUtils.isEmpty(datas)){
                datas = "推后7天";
            }else {
                datas = datas + " / " + "推后7天";
            }
        }else if(TextUtils.equals("4",lunaria_time)){
            if(TextUtils.isEmpty(datas)){
                datas = "时间不定";
            }else {
                datas = datas + " / " + "时间不定";
            }
        }

        // 经量
        if(TextUtils.equals("1",lunaria_quantity)){
            if(TextUtils.isEmpty(datas)){
                datas = "量正常";
            }else {
                datas = datas + " / " + "量正常";
            }
        }else if(TextUtils.equals("2",lunaria_quantity)){
            if(TextUtils.isEmpty(datas)){
                datas = "偏多";
            }else {
                datas = datas + " / " + "偏多";
            }
        }else if(TextUtils.equals("3",lunaria_quantity)){
            if(TextUtils.isEmpty(datas)){
                datas = "偏少";
            }else {
                datas = datas + " / " + "偏少";
            }
        }

        // 经色
        if(TextUtils.equals("1",lunaria_color)){
            if(TextUtils.isEmpty(datas)){
                datas = "淡红";
            }else {
                datas = datas + " / " + "淡红";
            }
        }else if(TextUtils.equals("2",lunaria_color)){
            if(TextUtils.isEmpty(datas)){
                datas = "鲜红";
            }else {
                datas = datas + " / " + "鲜红";
            }
        }else if(TextUtils.equals("3",lunaria_color)){
            if(TextUtils.isEmpty(datas)){
                datas = "污黯";
            }else {
                datas = datas + " / " + "污黯";
            }
        }else if(TextUtils.equals("4",lunaria_color)){
            if(TextUtils.isEmpty(datas)){
                datas = "黑色";
            }else {
                datas = datas + " / " + "黑色";
            }
        }else if(TextUtils.equals("5",lunaria_color)){
            if(TextUtils.isEmpty(datas)){
                datas = "紫黑色块状";
            }else {
                datas = datas + " / " + "紫黑色块状";
            }
        }

        // 月经疼痛部位
        if(TextUtils.equals("1",lunaria_pain)){
            if(TextUtils.isEmpty(datas)){
                datas = "胸胁胀痛";
            }else {
                datas = datas + " / " + "胸胁胀痛";
            }
        }else if(TextUtils.equals("2",lunaria_pain)){
            if(TextUtils.isEmpty(datas)){
                datas = "小腹胀痛";
            }else {
                datas = datas + " / " + "小腹胀痛";
            }
        }

        // 单选
        if(TextUtils.equals("1",lunaria_condition)){
            if(TextUtils.isEmpty(datas)){
                datas = "月经淋漓不尽";
            }else {
                datas = datas + " / " + "月经淋漓不尽";
            }
        }
        // Row 1 switches to the description only if at least one field matched.
        if(!TextUtils.isEmpty(datas)){
            tv1Des.setVisibility(View.VISIBLE);
            tv1Des.setText(datas);
            tv1.setVisibility(View.GONE);
        }

    }

    /**
     *   设置白带、舌体、舌质及疾病名称
     *
     */
    public void onEventMainThread(BloodChooseDate entity){
        // Single-choice results arrive as a BloodChooseDate. getTime holds a routing string and
        // getStyle the chosen code. Three fixed routing strings send the code to discharge (tv2),
        // tongue body (tv1) or tongue colour (tv2). Otherwise, when style equals EDIT_DRUG_NAME,
        // getTime carries a disease name instead.
        mCanBack = false;
        String time = entity.getTime();
        int style = entity.getStyle();
        if(TextUtils.equals("134",time)){
            if(mChangeInfosLunaria == null){
                mChangeInfosLunaria = new LunariaDto();
            }
            // The style is stored as its decimal string, the same form the render helpers and the
            // save compare against.
            mChangeInfosLunaria.setLeucorrhea(style+"");
            setLeucorrhea(style+"");
        }else if(TextUtils.equals("141",time)){
            if(mChangeInfosTongue == null){
                mChangeInfosTongue = new TongueDto();
            }
            // Only the tongue-body field changes; coating values set by the TongueDto handler
            // stay.
            mChangeInfosTongue.setTongue_shape(style+"");
            setTongue1(style+"");
        }else if(TextUtils.equals("142",time)){
            if(mChangeInfosTongue == null){
                mChangeInfosTongue = new TongueDto();
            }
            mChangeInfosTongue.setTongue_color(style+"");
            setTongue2(style+"");
        }else if(style == OtherConstants.EDIT_DRUG_NAME){

            // 疾病名称
            if(!TextUtils.isEmpty(time)){
                // An empty name is ignored. A non-empty name updates both the row and
                // mChangeInfosSickLaw, creating the object if needed.
                tvSickName.setText(time);
                tvSickName.setTextColor(Color.parseColor("#333333"));
                if(mChangeInfosSickLaw == null){
                    mChangeInfosSickLaw = new SickLaw();
                }
                mChangeInfosSickLaw.setDisease_name(time);
            }
        }

    }

    /**
     *  设置舌质
     */
    private void setTongue2(String style){
        // Maps tongue colour codes 1-7 to a label in the short tv2, not the description view.
        // Unknown or null codes leave tv2 unchanged. Appending "" to a String leaves its value as
        // it is.
        if(TextUtils.equals("1",style+"")){
            // 舌质
            tv2.setText("舌质正常");
        }else if(TextUtils.equals("2",style+"")){
            tv2.setText("舌质淡");
        }else if(TextUtils.equals("3",style+"")){
            tv2.setText("舌质红");
        }else if(TextUtils.equals("4",style+"")){
            tv2.setText("舌青紫");
        }else if(TextUtils.equals("5",style+"")){
            tv2.setText("舌绛红");
        }else if(TextUtils.equals("6",style+"")){
            tv2.setText("舌尖红");
        }else if(TextUtils.equals("7",style+"")){
            tv2.setText("舌边尖红");
        }
    }


    /**
     *  设置舌体
     */
    private void setTongue1(String style){
        // Maps tongue body codes 1-3 to a label in tv1. Any other value leaves tv1 unchanged.
        if(TextUtils.equals("1",style+"")){
            // 舌体
            tv1.setText("舌体正常");
        }else if(TextUtils.equals("2",style+"")){
            tv1.setText("舌体肥大或满口有齿痕");
        }else if(TextUtils.equals("3",style+"")){
            tv1.setText("舌体瘦小");
        }
    }

    /**
     *  设置白带颜色
     */
    private void setLeucorrhea(String style){
        // 白带选项
        if(TextUtils.equals("1",style+"")){
            // Discharge codes 1-3 map to labels written into the short tv2. Null or other codes
            // leave it unchanged.
            tv2.setText("色白量多");
        }else if(TextUtils.equals("2",style+"")){
            tv2.setText("色黄量多");
        }else if(TextUtils.equals("3",style+"")){
            tv2.setText("色红微臭");
        }
    }

    /**
     *   设置舌诊情况
     *
     */
    public void onEventMainThread(TongueDto entity){
        // Tongue-coating result. The three coating fields replace those in mChangeInfosTongue,
        // null values included. Tongue body and colour, which come through BloodChooseDate, stay
        // as they were.
        mCanBack = false;
        if(mChangeInfosTongue == null){
            mChangeInfosTongue = new TongueDto();
        }
        String fur_color = entity.getFur_color();
        String fur_state = entity.getFur_state();
        String fur_condition = entity.getFur_condition();
        mChangeInfosTongue.setFur_state(fur_state);
        mChangeInfosTongue.setFur_condition(fur_condition);
        mChangeInfosTongue.setFur_color(fur_color);

        // The row is redrawn from the event values, which now equal the stored ones.
        setFur(fur_color,fur_state,fur_condition);

    }

    /**
     *   设置舌苔
     *
     */
    private void setFur(String fur_color,String fur_state,String fur_condition){
        // Joins three single-valued fields in the order state, colour, condition. Example: state
        // "2", colour "2" and condition "3" give 舌苔厚 / 舌苔黄 / 舌苔腐腻. If none of them matches, row 3
        // is not touched.
        String datas = "";
        // 苔质
        if(TextUtils.equals("1",fur_state)){
            if(TextUtils.isEmpty(datas)){
                datas = "无舌苔";
            }else {
                datas = datas + " / " + "无舌苔";
            }
        }else if(TextUtils.equals("2",fur_state)){
            if(TextUtils.isEmpty(datas)){
                datas = "舌苔厚";
            }else {
                datas = datas + " / " + "舌苔厚";
            }
        }else if(TextUtils.equals("3",fur_state)){
            if(TextUtils.isEmpty(datas)){
                datas = "舌苔薄";
            }else {
                datas = datas + " / " + "舌苔薄";
            }
        }

        // 苔色
        if(TextUtils.equals("1",fur_color)){
            if(TextUtils.isEmpty(datas)){
                datas = "舌苔白";
            }else {
                datas = datas + " / " + "舌苔白";
            }
        }else if(TextUtils.equals("2",fur_color)){
            if(TextUtils.isEmpty(datas)){
                datas = "舌苔黄";
            }else {
                datas = datas + " / " + "舌苔黄";
            }
        }else if(TextUtils.equals("3",fur_color)){
            if(TextUtils.isEmpty(datas)){
                datas = "舌苔灰";
            }else {
                datas = datas + " / " + "舌苔灰";
            }
        }else if(TextUtils.equals("4",fur_color)){
            if(TextUtils.isEmpty(datas)){
                datas = "舌苔黑";
            }else {
                datas = datas + " / " + "舌苔黑";
            }
        }

        // 舌苔的状态，1为水滑 2为干燥 3为腐腻 4为花剥苔
        if(TextUtils.equals("1",fur_condition)){
            if(TextUtils.isEmpty(datas)){
                datas = "舌苔水滑";
            }else {
                datas = datas + " / " + "舌苔水滑";
            }
        }else if(TextUtils.equals("2",fur_condition)){
            if(TextUtils.isEmpty(datas)){
                datas = "舌苔干燥";
            }else {
                datas = datas + " / " + "舌苔干燥";
            }
        }else if(TextUtils.equals("3",fur_condition)){
            if(TextUtils.isEmpty(datas)){
                datas = "舌苔腐腻";
            }else {
                datas = datas + " / " + "舌苔腐腻";
            }
        }else if(TextUtils.equals("4",fur_condition)){
            if(TextUtils.isEmpty(datas)){
                datas = "花剥苔";
            }else {
                datas = datas + " / " + "花剥苔";
            }
        }

        if(!TextUtils.isEmpty(datas)){
            // The short tv3 is hidden and the joined description shown in its place.
            tv3.setVisibility(View.GONE);
            tv3Des.setText(datas);
            tv3Des.setVisibility(View.VISIBLE);
        }
    }

    /**
     *   设置睡眠情况
     *
     */
    public void onEventMainThread(SleepDto entity){
        // Insomnia and dream result. Only those two fields are replaced, so the wake-up and
        // sleepiness values that came through the DomesticInstallation handler stay.
        mCanBack = false;
        if(mChangeInfosSleep == null){
            mChangeInfosSleep = new SleepDto();
        }
        String dream_condition = entity.getDream_condition();
        String insomnia_condition = entity.getInsomnia_condition();
        mChangeInfosSleep.setInsomnia_condition(insomnia_condition);
        mChangeInfosSleep.setDream_condition(dream_condition);
        setSleepInsomnia(dream_condition,insomnia_condition);
    }

    /**
     * 设置睡眠失眠、梦的情况
     */
    private void setSleepInsomnia(String dream_condition, String insomnia_condition) {
        // insomnia_condition is a comma list of codes 1-5, and dream_condition is a single code
        // 1-3 that is appended last. Code 1 in the insomnia list assigns rather than appends.
        // Example: insomnia "2,4" and dream "3" give 睡后易醒，醒后再难入睡 / 时时惊醒 / 多梦(梦寐纷纭).
        String datas = "";
        // 失眠情况
        if(!TextUtils.isEmpty(insomnia_condition)){
            String[] split = insomnia_condition.split(",");
            if(split != null && split.length > 0){

                for (int i = 0; i < split.length; i++) {
                    if(TextUtils.equals("1",split[i])){
                        datas = "不易入睡";

                    }else if(TextUtils.equals("2",split[i])){
                        if(TextUtils.isEmpty(datas)){
                            datas = "睡后易醒，醒后再难入睡";
                        }else {
                            datas = datas + " / " + "睡后易醒，醒后再难入睡";
                        }

                    }else if(TextUtils.equals("3",split[i])){
                        if(TextUtils.isEmpty(datas)){
                            datas = "醒后能迅速再次入睡";
                        }else {
                            datas = datas + " / " + "醒后能迅速再次入睡";
                        }

                    }else if(TextUtils.equals("4",split[i])){
                        if(TextUtils.isEmpty(datas)){
                            datas = "时时惊醒";
                        }else {
                            datas = datas + " / " + "时时惊醒";
                        }

                    }else if(TextUtils.equals("5",split[i])){
                        if(TextUtils.isEmpty(datas)){
                            datas = "噩梦（有时会从梦中惊醒）";
                        }else {
                            datas = datas + " / " + "噩梦（有时会从梦中惊醒）";
                        }

                    }
                }
            }
        }
        // 多梦
        if(!TextUtils.isEmpty(dream_condition)){
            // The dream value is compared whole, so a list value here would match nothing.
            if(TextUtils.equals("1",dream_condition)){
                if(TextUtils.isEmpty(datas)){
                    datas = "无梦";
                }else {
                    datas = datas + " / " + "无梦";
                }
            }else if(TextUtils.equals("2",dream_condition)){
                if(TextUtils.isEmpty(datas)){
                    datas = "少梦(偶而做梦、醒后记不清楚)";
                }else {
                    datas = datas + " / " + "少梦(偶而做梦、醒后记不清楚)";
                }
            }else if(TextUtils.equals("3",dream_condition)){
                if(TextUtils.isEmpty(datas)){
                    datas = "多梦(梦寐纷纭)";
                }else {
                    datas = datas + " / " + "多梦(梦寐纷纭)";
                }
            }
        }

        // Row 1 changes only if at least one insomnia or dream code was recognised.
        if(!TextUtils.isEmpty(datas)){
            tv1Des.setVisibility(View.VISIBLE);
            tv1Des.setText(datas);
            tv1.setVisibility(View.GONE);
        }
    }

    /**
     *   设置劳逸相关情况
     *
     */
    public void onEventMainThread(LaborDto entity){
        // The labour editor serves two rows. getDetailsType says which one answered, and only that
        // half is copied and redrawn. Any other detail type still creates the object and clears
        // mCanBack but changes no row.
        mCanBack = false;
        if(mChangeInfosLabor == null){
            mChangeInfosLabor = new LaborDto();
        }
        int detailsType = entity.getDetailsType();
        if(detailsType == OtherConstants.LABOR_CONDITION){
            setLaborCondition(entity);
        }else if(detailsType ==  OtherConstants.LABOR_CHARACTER_CONDITION){  // 情志情况
            setCharacter(entity);
        }
    }

    /**
     * 设置劳逸情况
     */
    private void setLaborCondition(LaborDto entity) {
        // Body shape, a single code, comes first; then the comma-separated labour codes 1-6 are
        // appended in list order. Example: fat_slim "2" and labour "1,3" give 身体肥胖 / 容易疲劳 / 腰膝酸软.
        // Both fields are copied into mChangeInfosLabor even when null, replacing older values.
        String datas = "";
        String fat_slim = entity.getFat_slim();
        String labor_condition = entity.getLabor_condition();
        mChangeInfosLabor.setFat_slim(fat_slim);
        mChangeInfosLabor.setLabor_condition(labor_condition);
        // 身胖身瘦
        if(TextUtils.equals("1",fat_slim)){
            if(TextUtils.isEmpty(datas)){
                datas = "身体消瘦";
            }else {
                datas = datas + " / " + "身体消瘦";
            }
        }else if(TextUtils.equals("2",fat_slim)){
            if(TextUtils.isEmpty(datas)){
                datas = "身体肥胖";
            }else {
                datas = datas + " / " + "身体肥胖";
            }
        }
        if(!TextUtils.isEmpty(labor_condition)){
            String[] split = labor_condition.split(",");
            if(split != null && split.length > 0){
                for (int i = 0; i < split.length; i++) {
                    // Whole-string comparison, so each list entry must be exactly one of "1" to
                    // "6".
                    if(TextUtils.equals("1",split[i])){ // 1

                        if(TextUtils.isEmpty(datas)){
                            datas = "容易疲劳";
                        }else {
                            datas = datas + " / " + "容易疲劳";
                        }
                    }else if(TextUtils.equals("2",split[i])){ // 2
                        if(TextUtils.isEmpty(datas)){
                            datas = "困倦乏力";
                        }else {
                            datas = datas + " / " + "困倦乏力";
                        }
                    }else if(TextUtils.equals("3",split[i])){ // 3
                        if(TextUtils.isEmpty(datas)){
                            datas = "腰膝酸软";
                        }else {
                            datas = datas + " / " + "腰膝酸软";
                        }
                    }else if(TextUtils.equals("4",split[i])){ // 4
                        if(TextUtils.isEmpty(datas)){
                            datas = "动则喘气";
                        }else {
                            datas = datas + " / " + "动则喘气";
                        }
                    }else if(TextUtils.equals("5",split[i])){ // 5
                        if(TextUtils.isEmpty(datas)){
                            datas = "平时不爱活动";
                        }else {
                            datas = datas + " / " + "平时不爱活动";
                        }
                    }else if(TextUtils.equals("6",split[i])){ // 6
                        if(TextUtils.isEmpty(datas)){
                            datas = "喜欢坐着或躺着";
                        }else {
                            datas = datas + " / " + "喜欢坐着或躺着";
                        }
                    }
                }
            }
        }

        // Row 1 changes only when some text was built.
        if(!TextUtils.isEmpty(datas)){
            tv1.setVisibility(View.GONE);
            tv1Des.setVisibility(View.VISIBLE);
            tv1Des.setText(datas);
        }
    }

    /**
     * 设置情志情况
     */
    private void setCharacter(LaborDto entity) {
        // Self-control, character and mood sign are each single codes, joined in that order into
        // row 2. Example: "2", "1", "1" gives 自制力弱 / 开朗 / 爱叹息则舒. All three values are written into
        // mChangeInfosLabor, nulls included.
        String self_control = entity.getSelf_control();
        String sign_condition = entity.getSign_condition();
        String character_condition = entity.getCharacter_condition();
        mChangeInfosLabor.setSign_condition(sign_condition);
        mChangeInfosLabor.setSelf_control(self_control);
        mChangeInfosLabor.setCharacter_condition(character_condition);
        String datas = "";
        // 自制力
        if(TextUtils.equals("1",self_control)){
            if(TextUtils.isEmpty(datas)){
                datas = "自制力强";
            }else {
                datas = datas + " / " + "自制力强";
            }
        }else if(TextUtils.equals("2",self_control)){
            if(TextUtils.isEmpty(datas)){
                datas = "自制力弱";
            }else {
                datas = datas + " / " + "自制力弱";
            }
        }
        // 性格
        if(TextUtils.equals("1",character_condition)){
            if(TextUtils.isEmpty(datas)){
                datas = "开朗";
            }else {
                datas = datas + " / " + "开朗";
            }
        }else if(TextUtils.equals("2",character_condition)){
            if(TextUtils.isEmpty(datas)){
                datas = "抑郁";
            }else {
                datas = datas + " / " + "抑郁";
            }
        }
        // 情绪
        if(TextUtils.equals("1",sign_condition)){
            if(TextUtils.isEmpty(datas)){
                datas = "爱叹息则舒";
            }else {
                datas = datas + " / " + "爱叹息则舒";
            }
        }

        // Row 2 changes only when at least one of the three codes matched.
        if(!TextUtils.isEmpty(datas)){
            tv2.setVisibility(View.GONE);
            tv2Des.setVisibility(View.VISIBLE);
            tv2Des.setText(datas);
        }
    }


    /**
     *   设置疼痛情况
     *
     */
    public void onEventMainThread(PainDto entity){
        // The working object must exist before setPain, because setPain writes the non-empty
        // fields into it.
        mCanBack = false;
        if(mChangeInfosPain == null){
            mChangeInfosPain = new PainDto();
        }
        setPain(entity);
    }

    /**
     * Renders pain. pain_feeling codes 1-11 are joined into row 2, and pain_joint codes 1-26 into
     * row 1, each comma-separated and appended in list order with " / ". A field is copied into
     * mChangeInfosPain only when non-empty, so an empty field in an event keeps the earlier value
     * and its row keeps its old text. Example: joint "1,21,22" gives 头顶 / 左膝关节 / 右膝关节.
     */
    private void setPain(PainDto entity) {
        // 疼痛情况
        String pain_feeling = entity.getPain_feeling();
        String pain_joint = entity.getPain_joint();

        if(!TextUtils.isEmpty(pain_feeling)){
            mChangeInfosPain.setPain_feeling(pain_feeling);
            String feelingDes = "";
            String[] split = pain_feeling.split(",");
            if(split != null && split.length > 0){
                for (int i = 0; i < split.length; i++) {
                    // Entries are compared as whole strings, so "1" never matches "10" or "11".
                    if(TextUtils.equals("1",split[i])){
                        if(TextUtils.isEmpty(feelingDes)){
                            feelingDes = "胀痛";
                        }else {
                            feelingDes = feelingDes + " / " + "胀痛";
                        }
                    }else if(TextUtils.equals("2",split[i])){
                        if(TextUtils.isEmpty(feelingDes)){
                            feelingDes = "刺痛";
                        }else {
                            feelingDes = feelingDes + " / " + "刺痛";
                        }
                    }else if(TextUtils.equals("3",split[i])){
                        if(TextUtils.isEmpty(feelingDes)){
                            feelingDes = "冷痛";
                        }else {
                            feelingDes = feelingDes + " / " + "冷痛";
                        }
                    }else if(TextUtils.equals("4",split[i])){
                        if(TextUtils.isEmpty(feelingDes)){
                            feelingDes = "灼痛";
                        }else {
                            feelingDes = feelingDes + " / " + "灼痛";
                        }
                    }else if(TextUtils.equals("5",split[i])){
                        if(TextUtils.isEmpty(feelingDes)){
                            feelingDes = "隐痛";
                        }else {
                            feelingDes = feelingDes + " / " + "隐痛";
                        }
                    }else if(TextUtils.equals("6",split[i])){
                        if(TextUtils.isEmpty(feelingDes)){
                            feelingDes = "绞痛";
                        }else {
                            feelingDes = feelingDes + " / " + "绞痛";
                        }
                    }else if(TextUtils.equals("7",split[i])){
                        if(TextUtils.isEmpty(feelingDes)){
                            feelingDes = "重痛";
                        }else {
                            feelingDes = feelingDes + " / " + "重痛";
                        }
                    }else if(TextUtils.equals("8",split[i])){
                        if(TextUtils.isEmpty(feelingDes)){
                            feelingDes = "空痛";
                        }else {
                            feelingDes = feelingDes + " / " + "空痛";
                        }
                    }else if(TextUtils.equals("9",split[i])){
                        if(TextUtils.isEmpty(feelingDes)){
                            feelingDes = "酸痛";
                        }else {
                            feelingDes = feelingDes + " / " + "酸痛";
                        }
                    }else if(TextUtils.equals("10",split[i])){
                        if(TextUtils.isEmpty(feelingDes)){
                            feelingDes = "固定痛";
                        }else {
                            feelingDes = feelingDes + " / " + "固定痛";
                        }
                    }else if(TextUtils.equals("11",split[i])){
                        if(TextUtils.isEmpty(feelingDes)){
                            feelingDes = "走窜痛";
                        }else {
                            feelingDes = feelingDes + " / " + "走窜痛";
                        }
                    }
                }

                // Row 2 is updated only when the feeling list produced text.
                if(!TextUtils.isEmpty(feelingDes)){
                    tv2.setVisibility(View.GONE);
                    tv2Des.setVisibility(View.VISIBLE);
                    tv2Des.setText(feelingDes);
                }
            }
        }
        // Location codes use the same whole-string matching. Two-digit codes such as "13" to "26"
        // need exact matches.
        if(!TextUtils.isEmpty(pain_joint)){
            mChangeInfosPain.setPain_joint(pain_joint);
            String jointDes = "";
            String[] split = pain_joint.split(",");
            if(split != null && split.length > 0){
                for (int i = 0; i < split.length; i++) {
                    if(TextUtils.equals("1",split[i])){
                        if(TextUtils.isEmpty(jointDes)){
                            jointDes = "头顶";
                        }else {
                            jointDes = jointDes + " / " + "头顶";
                        }
                    }else if(TextUtils.equals("2",split[i])){
                        if(TextUtils.isEmpty(jointDes)){
                            jointDes = "头左侧";
                        }else {
                            jointDes = jointDes + " / " + "头左侧";
                        }
                    }else if(TextUtils.equals("3",split[i])){
                        if(TextUtils.isEmpty(jointDes)){
                            jointDes = "头右侧";
                        }else {
                            jointDes = jointDes + " / " + "头右侧";
                        }
                    }else if(TextUtils.equals("4",split[i])){
                        if(TextUtils.isEmpty(jointDes)){
                            jointDes = "前额部";
                        }else {
                            jointDes = jointDes + " / " + "前额部";
                        }
                    }else if(TextUtils.equals("5",split[i])){
                        if(TextUtils.isEmpty(jointDes)){
                            jointDes = "头后部";
                        }else {
                            jointDes = jointDes + " / " + "头后部";
                        }
                    }else if(TextUtils.equals("6",split[i])){
                        if(TextUtils.isEmpty(jointDes)){
                            jointDes = "胸骨后痛";
                        }else {
                            jointDes = jointDes + " / " + "胸骨后痛";
                        }
                    }else if(TextUtils.equals("7",split[i])){
                        if(TextUtils.isEmpty(jointDes)){
                            jointDes = "左肋痛";
                        }else {
                            jointDes = jointDes + " / " + "左肋痛";
                        }
                    }else if(TextUtils.equals("8",split[i])){
                        if(TextUtils.isEmpty(jointDes)){
                            jointDes = "右肋痛";
                        }else {
                            jointDes = jointDes + " / " + "右肋痛";
                        }
                    }else if(TextUtils.equals("9",split[i])){
                        if(TextUtils.isEmpty(jointDes)){
                            jointDes = "上腹部(左中右)";
                        }else {
                            jointDes = jointDes + " / " + "上腹部(左中右)";
                        }
                    }else if(TextUtils.equals("10",split[i])){
                        if(TextUtils.isEmpty(jointDes)){
                            jointDes = "下腹部(左中右)";
                        }else {
                            jointDes = jointDes + " / " + "下腹部(左中右)";
                        }
                    }else if(TextUtils.equals("11",split[i])){
                        if(TextUtils.isEmpty(jointDes)){
                            jointDes = "腰(左中右)";
                        }else {
                            jointDes = jointDes + " / " + "腰(左中右)";
                        }
                    }else if(TextUtils.equals("12",split[i])){
                        if(TextUtils.isEmpty(jointDes)){
                            jointDes = "浑身痛";
                        }else {
                            jointDes = jointDes + " / " + "浑身痛";
                        }
                    }else if(TextUtils.equals("13",split[i])){
                        if(TextUtils.isEmpty(jointDes)){
                            jointDes = "左肩关节";
                        }else {
                            jointDes = jointDes + " / " + "左肩关节";
                        }
                    }else if(TextUtils.equals("14",split[i])){
                        if(TextUtils.isEmpty(jointDes)){
                            jointDes = "右肩关节";
                        }else {
                            jointDes = jointDes + " / " + "右肩关节";
                        }
                    }else if(TextUtils.equals("15",split[i])){
                        if(TextUtils.isEmpty(jointDes)){
                            jointDes = "左肘关节";
                        }else {
                            jointDes = jointDes + " / " + "左肘关节";
                        }
                    }else if(TextUtils.equals("16",split[i])){
                        if(TextUtils.isEmpty(jointDes)){
                            jointDes = "右肘关节";
                        }else {
                            jointDes = jointDes + " / " + "右肘关节";
                        }
                    }else if(TextUtils.equals("17",split[i])){
                        if(TextUtils.isEmpty(jointDes)){
                            jointDes = "左腕关节";
                        }else {
                            jointDes = jointDes + " / " + "左腕关节";
                        }
                    }else if(TextUtils.equals("18",split[i])){
                        if(TextUtils.isEmpty(jointDes)){
                            jointDes = "右腕关节";
                        }else {
                            jointDes = jointDes + " / " + "右腕关节";
                        }
                    }else if(TextUtils.equals("19",split[i])){
                        if(TextUtils.isEmpty(jointDes)){
                            jointDes = "左胯关节";
                        }else {
                            jointDes = jointDes + " / " + "左胯关节";
                        }
                    }else if(TextUtils.equals("20",split[i])){
                        if(TextUtils.isEmpty(jointDes)){
                            jointDes = "右跨关节";
                        }else {
                            jointDes = jointDes + " / " + "右跨关节";
                        }
                    }else if(TextUtils.equals("21",split[i])){
                        if(TextUtils.isEmpty(jointDes)){
                            jointDes = "左膝关节";
                        }else {
                            jointDes = jointDes + " / " + "左膝关节";
                        }
                    }else if(TextUtils.equals("22",split[i])){
                        if(TextUtils.isEmpty(jointDes)){
                            jointDes = "右膝关节";
                        }else {
                            jointDes = jointDes + " / " + "右膝关节";
                        }
                    }else if(TextUtils.equals("23",split[i])){
                        if(TextUtils.isEmpty(jointDes)){
                            jointDes = "左踝关节";
                        }else {
                            jointDes = jointDes + " / " + "左踝关节";
                        }
                    }else if(TextUtils.equals("24",split[i])){
                        if(TextUtils.isEmpty(jointDes)){
                            jointDes = "右踝关节";
                        }else {
                            jointDes = jointDes + " / " + "右踝关节";
                        }
                    }else if(TextUtils.equals("25",split[i])){
                        if(TextUtils.isEmpty(jointDes)){
                            jointDes = "手指关节";
                        }else {
                            jointDes = jointDes + " / " + "手指关节";
                        }
                    }else if(TextUtils.equals("26",split[i])){
                        if(TextUtils.isEmpty(jointDes)){
                            jointDes = "脚趾关节";
                        }else {
                            jointDes = jointDes + " / " + "脚趾关节";
                        }
                    }
                }
                // Row 1 is updated only when at least one location code was recognised.
                if(!TextUtils.isEmpty(jointDes)){
                    tv1.setVisibility(View.GONE);
                    tv1Des.setText(jointDes);
                    tv1Des.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     *   设置寒热相关情况
     *
     */
    public void onEventMainThread(ColdHotDto entity){
        // The working object must exist before setColdAndHot, which writes the non-empty fields
        // into it. Empty event fields do not clear stored ones.
        mCanBack = false;
        if(mChangeInfosColdHot == null){
            mChangeInfosColdHot = new ColdHotDto();
        }
        setColdAndHot(entity);
    }

    /**
     * 设置恶寒、发热的情况
     */
    private void setColdAndHot(ColdHotDto entity) {
        // Row 1 takes one cold_condition code 1-4, followed by cold_joint codes 1-2. Row 2 takes
        // one hot_summer code 1-2, followed by hot_condition codes 1-7. Example: cold "2" and
        // joint "2" give 畏寒，近火、加衣被可缓其寒 / 手脚冰凉、怕冷; hot_summer "1" and hot "3,5" give 夏天特别怕热 /
        // 午后或入夜自觉热感 / 五心烦热.
        String cold_condition = entity.getCold_condition();
        String cold_joint = entity.getCold_joint();
        String hot_condition = entity.getHot_condition();
        String hot_summer = entity.getHot_summer();
        // Each field is stored only when non-empty, but the labels below are always built from the
        // event values.
        if(!TextUtils.isEmpty(cold_condition)){
            mChangeInfosColdHot.setCold_condition(cold_condition);
        }

        // 恶寒的描述
        String coldDes = "";
        // A single cold code sets the start of row 1; it is not split.
        if(TextUtils.equals("1",cold_condition)){
             coldDes = "虽近火、加衣被不可缓其寒";
        }else if(TextUtils.equals("2",cold_condition)){
             coldDes = "畏寒，近火、加衣被可缓其寒";
        }else if(TextUtils.equals("3",cold_condition)){
             coldDes = "夏天特别怕冷";
        }else if(TextUtils.equals("4",cold_condition)){
             coldDes = "冬天特别怕冷";
        }
        if(!TextUtils.isEmpty(cold_joint)){
            mChangeInfosColdHot.setCold_joint(cold_joint);
            String[] split = cold_joint.split(",");
            if(split != null && split.length > 0){
                for (int i = 0; i < split.length; i++) {
                    if(TextUtils.equals("1",split[i])){
                        if(TextUtils.isEmpty(coldDes)){
                            coldDes = "小腿至膝盖发凉、湿冷的感觉";
                        }else {
                            coldDes = coldDes + " / " + "小腿至膝盖发凉、湿冷的感觉";
                        }
                    }else if(TextUtils.equals("2",split[i])){
                        if(TextUtils.isEmpty(coldDes)){
                            coldDes = "手脚冰凉、怕冷";
                        }else {
                            coldDes = coldDes + " / " + "手脚冰凉、怕冷";
                        }
                    }
                }
            }
        }
        // Row 1 changes only when some cold text was built.
        if(!TextUtils.isEmpty(coldDes)){
            tv1.setVisibility(View.GONE);
            tv1Des.setVisibility(View.VISIBLE);
            tv1Des.setText(coldDes);
        }

        String hotDes = "";
        if(!TextUtils.isEmpty(hot_summer)){
            mChangeInfosColdHot.setHot_summer(hot_summer);
        }
        // The summer-heat code starts row 2, and the hot_condition list is appended after it.
        if(TextUtils.equals("1",hot_summer)){
            hotDes = "夏天特别怕热";
        }else if(TextUtils.equals("2",hot_summer)){
            hotDes = "夏天不怕热";
        }

        if(!TextUtils.isEmpty(hot_condition)){
            mChangeInfosColdHot.setHot_condition(hot_condition);
            String[] split = hot_condition.split(",");
            if(split != null && split.length > 0){

                for (int i = 0; i < split.length; i++) {
                    if(TextUtils.equals("1",split[i])){
                        if(TextUtils.isEmpty(hotDes)){
                            hotDes = "体温升高";
                        }else {
                            hotDes = hotDes + " / " + "体温升高";
                        }
                    }else if(TextUtils.equals("2",split[i])){
                        if(TextUtils.isEmpty(hotDes)){
                            hotDes = "体温不高自觉热感";
                        }else {
                            hotDes = hotDes + " / " + "体温不高自觉热感";
                        }
                    }else if(TextUtils.equals("3",split[i])){
                        if(TextUtils.isEmpty(hotDes)){
                            hotDes = "午后或入夜自觉热感";
                        }else {
                            hotDes = hotDes + " / " + "午后或入夜自觉热感";
                        }
                    }else if(TextUtils.equals("4",split[i])){
                        if(TextUtils.isEmpty(hotDes)){
                            hotDes = "发热下午为甚";
                        }else {
                            hotDes = hotDes + " / " + "发热下午为甚";
                        }
                    }else if(TextUtils.equals("5",split[i])){
                        if(TextUtils.isEmpty(hotDes)){
                            hotDes = "五心烦热";
                        }else {
                            hotDes = hotDes + " / " + "五心烦热";
                        }
                    }else if(TextUtils.equals("6",split[i])){
                        if(TextUtils.isEmpty(hotDes)){
                            hotDes = "高热不退";
                        }else {
                            hotDes = hotDes + " / " + "高热不退";
                        }
                    }else if(TextUtils.equals("7",split[i])){
                        if(TextUtils.isEmpty(hotDes)){
                            hotDes = "低热持续";
                        }else {
                            hotDes = hotDes + " / " + "低热持续";
                        }
                    }
                }
            }
        }
        // Row 2 changes only when some heat text was built.
        if(!TextUtils.isEmpty(hotDes)){
            tv2.setVisibility(View.GONE);
            tv2Des.setVisibility(View.VISIBLE);
            tv2Des.setText(hotDes);
        }
    }

    /**
     * 设置疾病规律的情况
     */
    private void setSickLaw(){
       // Reads nine pattern fields straight from mChangeInfosSickLaw, so callers must make sure it
       // is non-null. Each field is a single code where 1 and 2 name opposite effects, except
       // emotion, which only has 1. The labels are joined with " / ". Example: regularity "1",
       // winter "1" and move "2" give 病情有规律 / 病情冬季加重 / 病情运动后减轻.
       String datas = "";

       String disease_regularity = mChangeInfosSickLaw.getDisease_regularity();
       if(TextUtils.equals("1",disease_regularity)){
           datas = "病情有规律";
       }else if(TextUtils.equals("2",disease_regularity)){
           datas = "病情无规律";
       }

       String disease_winter = mChangeInfosSickLaw.getDisease_winter();
       if(TextUtils.equals("1",disease_winter)){
           if(TextUtils.isEmpty(datas)){
               datas = "病情冬季加重";
           }else {
               datas = datas + " / " + "病情冬季加重";
           }
       }else if(TextUtils.equals("2",disease_winter)){

           if(TextUtils.isEmpty(datas)){
               datas = "病情冬季减轻";
           }else {
               datas = datas + " / " + "病情冬季减轻";
           }
       }

       String disease_summer = mChangeInfosSickLaw.getDisease_summer();
       if(TextUtils.equals("1",disease_summer)){
           if(TextUtils.isEmpty(datas)){
               datas = "病情夏季加重";
           }else {
               datas = datas + " / " + "病情夏季加重";
           }
       }else if(TextUtils.equals("2",disease_summer)){
           if(TextUtils.isEmpty(datas)){
               datas = "病情夏季减轻";
           }else {
               datas = datas + " / " + "病情夏季减轻";
           }
       }

       String disease_daily = mChangeInfosSickLaw.getDisease_daily();
       if(TextUtils.equals("1",disease_daily)){
           if(TextUtils.isEmpty(datas)){
               datas = "病情下午加重";
           }else {
               datas = datas + " / " + "病情下午加重";
           }
       }else if(TextUtils.equals("2",disease_daily)){
           if(TextUtils.isEmpty(datas)){
               datas = "病情夜晚加重";
           }else {
               datas = datas + " / " + "病情夜晚加重";
           }
       }

       // Heat-or-cold code: 1 means worse with heat, 2 worse with cold.
       String disease_hc = mChangeInfosSickLaw.getDisease_hc();
       if(TextUtils.equals("1",disease_hc)){
           if(TextUtils.isEmpty(datas)){
               datas = "病情遇热加重";
           }else {
               datas = datas + " / " + "病情遇热加重";
           }
       }else if(TextUtils.equals("2",disease_hc)){
           if(TextUtils.isEmpty(datas)){
               datas = "病情遇冷加重";
           }else {
               datas = datas + " / " + "病情遇冷加重";
           }
       }

       String disease_move = mChangeInfosSickLaw.getDisease_move();
       if(TextUtils.equals("1",disease_move)){
           if(TextUtils.isEmpty(datas)){
               datas = "病情运动后加重";
           }else {
               datas = datas + " / " + "病情运动后加重";
           }
       }else if(TextUtils.equals("2",disease_move)){
           if(TextUtils.isEmpty(datas)){
               datas = "病情运动后减轻";
           }else {
               datas = datas + " / " + "病情运动后减轻";
           }
       }

        String disease_rest = mChangeInfosSickLaw.getDisease_rest();
        if(TextUtils.equals("1",disease_rest)){
            if(TextUtils.isEmpty(datas)){
                datas = "病情休息后加重";
            }else {
                datas = datas + " / " + "病情休息后加重";
            }
        }else if(TextUtils.equals("2",disease_rest)){
            if(TextUtils.isEmpty(datas)){
                datas = "病情休息后减轻";
            }else {
                datas = datas + " / " + "病情休息后减轻";
            }
        }

        String disease_drink = mChangeInfosSickLaw.getDisease_drink();
        if(TextUtils.equals("1",disease_drink)){
            if(TextUtils.isEmpty(datas)){
                datas = "病情饮酒后加重";
            }else {
                datas = datas + " / " + "病情饮酒后加重";
            }
        }else if(TextUtils.equals("2",disease_drink)){
            if(TextUtils.isEmpty(datas)){
                datas = "病情饮酒后减轻";
            }else {
                datas = datas + " / " + "病情饮酒后减轻";
            }
        }

        String disease_emotion = mChangeInfosSickLaw.getDisease_emotion();
        if(TextUtils.equals("1",disease_emotion)){
            if(TextUtils.isEmpty(datas)){
                datas = "病情与情绪有明显关系";
            }else {
                datas = datas + " / " + "病情与情绪有明显关系";
            }
        }

        // Row 2 is updated only when at least one field matched; otherwise it keeps its previous
        // text.
        if(!TextUtils.isEmpty(datas)){
            tv2.setVisibility(View.GONE);
            tv2Des.setVisibility(View.VISIBLE);
            tv2Des.setText(datas);
        }

    }

    /**
     *   疾病名称
     *
     */
    public void onEventMainThread(DiagnoseICDDto entity){
        // Disease-name result delivered as a DiagnoseICDDto. It is handled the same way as the
        // EDIT_DRUG_NAME branch of the BloodChooseDate handler, and an empty name changes nothing.
        mCanBack = false;
        // 疾病名称
        String disease_name = entity.getDisease_name();
        if(!TextUtils.isEmpty(disease_name)){
            tvSickName.setText(disease_name);
            tvSickName.setTextColor(Color.parseColor("#333333"));
            if(mChangeInfosSickLaw == null){
                mChangeInfosSickLaw = new SickLaw();
            }
            mChangeInfosSickLaw.setDisease_name(disease_name);
        }

    }

    /**
     *   二便情况
     *
     */
    public void onEventMainThread(StoolPeeDto entity){
        // The stool and urine editor sends one half per event, identified by getDetailsType. Only
        // that half's fields are copied, so editing urine keeps the stool data and the other way
        // round. Row text is taken ready-made from the event's description getters rather than
        // rebuilt by setStoolAndPee.
        mCanBack = false;
        int detailsType = entity.getDetailsType();
        if(mChangeInfosStool == null){
            mChangeInfosStool = new StoolPeeDto();
        }
        if (detailsType == OtherConstants.PEE_STATUS_DES) {
            mChangeInfosStool.setPee_condition(entity.getPee_condition());
            mChangeInfosStool.setPee_else(entity.getPee_else());
            mChangeInfosStool.setPee_num(entity.getPee_num());
            mChangeInfosStool.setPee_color(entity.getPee_color());

        } else if (detailsType == OtherConstants.SHIT_STATUS_DES) {
            mChangeInfosStool.setStool_condition(entity.getStool_condition());
            mChangeInfosStool.setStool_else(entity.getStool_else());
            mChangeInfosStool.setStool_speed(entity.getStool_speed());
            mChangeInfosStool.setStool_shape(entity.getStool_shape());
            mChangeInfosStool.setStool_num(entity.getStool_num());
        }

        // Either description may be empty, and then its row is left as it is.
        String pee_status_des = entity.getPEE_STATUS_DES();
        String shit_status_des = entity.getSHIT_STATUS_DES();
        if(!TextUtils.isEmpty(pee_status_des)){
            tv2Des.setText(pee_status_des);
            tv2.setVisibility(View.GONE);
            tv2Des.setVisibility(View.VISIBLE);
        }

        if(!TextUtils.isEmpty(shit_status_des)){
            tv1Des.setText(shit_status_des);
            tv1.setVisibility(View.GONE);
            tv1Des.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 选择日期
     */
    private void setTime(){

        // 获取生日
        String birhtday = PreferenceUtils.getString(this.getApplicationContext(), "birthday", null);
        // mCurrentTime is also the value both pickers open at in onViewClicked.
        mCurrentTime = CommonUtils.getCurrentTime();
        String startYear;
        // With no stored birthday, the picker range starts 120 years back. The first four
        // characters of the current time are taken as the year and replaced with the year minus
        // 120, then 00:00 is appended. With a birthday, the range starts at 00:00 on that day.
        if(TextUtils.isEmpty(birhtday)){
            String currentYear = mCurrentTime.substring(0,4);
            String s = "" + (Integer.parseInt(currentYear) - 120);
            startYear = mCurrentTime.replace(currentYear,s) + "00:00";
        }else {
            startYear = birhtday + " " + "00:00";
        }

        // 日期格式为yyyy-MM-dd HH:mm
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        // now is formatted in the yyyy-MM-dd HH:mm pattern the picker requires and passed as its
        // last bound alongside startYear.
        String now = sdf.format(new Date());

        // 选择日期
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                // Only the part before the first space, the date, is kept, since the pickers hide
                // hours and minutes.
                mCreateTime = time.split(" ")[0];
                tvDate.setText(time.split(" ")[0]);
            }
        }, startYear, now); // 初始化日期格式请用：yyyy-MM-dd HH:mm，否则不能正常运行
        // Hour and minute columns are hidden, and the wheels loop.
        customDatePicker.showSpecificTime(false); // 不显示时和分
        customDatePicker.setIsLoop(true); // 允许循环滚动

        // The second picker writes the diagnosis date into tv1 instead of the record date. It is
        // built only for SICKLAW.
        if(mType == OtherConstants.SICKLAW){
            customDatePicker2 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
                @Override
                public void handle(String time) { // 回调接口，获得选中的时间
                    mCreateTime = time.split(" ")[0];
                    tv1.setText(time.split(" ")[0]);
                }
            }, startYear, now); // 初始化日期格式请用：yyyy-MM-dd HH:mm，否则不能正常运行
            customDatePicker2.showSpecificTime(false); // 不显示时和分
            customDatePicker2.setIsLoop(true); // 允许循环滚动

        }
    }

    /**
     * Sends taps by view id. Row taps open the editor that fits mType, handing over the current
     * working object so the editor starts from it. The back arrow goes through backTips, and the
     * save action validates and uploads.
     */
    @OnClick({R.id.rv_date, R.id.rv_1,R.id.rv_2,
            R.id.tv_1_des,
            R.id.tv_2_des,
            R.id.tv_3_des,
            R.id.rv_3,
            R.id.title_img_back,
            R.id.title_entry,
            R.id.tv_sick_name
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rv_date:
                // 选择日期
                customDatePicker.show(mCurrentTime);
                break;

            case R.id.tv_sick_name:
                // 疾病名称,跳转指定的界面
                Intent intent = new Intent(ShitAndPeeRecordActivity.this, AddDiagloseActivity.class);
                // startActivity is used without a result callback. The screen only receives a name
                // through its event handlers.
                intent.putExtra("disease_history_type",3);
                startActivity(intent);
                break;

            case R.id.rv_1:
            case R.id.tv_1_des:     // 第一项，按记录类型分别处理

                // Most kinds open DietStatusActivity with monitor_type and a monitor_details_type
                // naming the sub-form. The working object is attached under the same key onCreate
                // reads, so the editor can prefill it.
                Intent dietIntent = new Intent(ShitAndPeeRecordActivity.this, DietStatusActivity.class);
                dietIntent.putExtra("monitor_type", mType);

                if(mType == OtherConstants.STOOLPEEDTO){
                    dietIntent.putExtra("monitor_details_type", OtherConstants.SHIT_STATUS_DES);
                    if(mChangeInfosStool != null){
                        dietIntent.putExtra("change_monitor_stool", mChangeInfosStool);
                    }
                    startActivity(dietIntent);

                }else if(mType == OtherConstants.SLEEPDTO){
                    // Sleep row 1 covers insomnia and dreams, and the result comes back as a
                    // SleepDto event.
                    dietIntent.putExtra("monitor_details_type", OtherConstants.SLEPP_INSOMNIA_CONDITION);
                    if(mChangeInfosSleep != null){
                        dietIntent.putExtra("change_monitor_sleep", mChangeInfosSleep);
                    }
                    startActivity(dietIntent);

                }else if(mType == OtherConstants.LUNARIADTO){
                    dietIntent.putExtra("monitor_details_type", OtherConstants.LUNARIADTO);
                    if(mChangeInfosLunaria != null){
                        dietIntent.putExtra("change_monitor_lunariadto", mChangeInfosLunaria);
                    }
                    startActivity(dietIntent);
                }else if(mType == OtherConstants.LABORDTO){
                    dietIntent.putExtra("monitor_details_type", OtherConstants.LABOR_CONDITION);
                    if(mChangeInfosLabor != null){
                        dietIntent.putExtra("change_monitor_labor", mChangeInfosLabor);
                    }
                    startActivity(dietIntent);
                }else if(mType == OtherConstants.SWEATDTO){
                    // Sweating uses an in-screen multi-select dialog. It gets the stored sweat
                    // codes through setSate, and its style matches the SWEAT branch of the
                    // DomesticInstallation handler.
                    SetLifeMulty setSkinSmall = new SetLifeMulty(ShitAndPeeRecordActivity.this);
                    setSkinSmall.setStyle(OtherConstants.SWEAT);
                    if(mChangeInfosSweat != null){
                        setSkinSmall.setSate(mChangeInfosSweat.getSweat());
                    }
                    setSkinSmall.show();

                }else if(mType == OtherConstants.TONGUEDTO){
                    // 选择类型
                    ChooseAllergyType setEatType = new ChooseAllergyType(ShitAndPeeRecordActivity.this);
                    // Tongue body is a single choice. No current value is passed to this dialog,
                    // unlike the SetLifeMulty ones.
                    setEatType.setStyle(OtherConstants.TONGUE_SHAPE, false);
                    setEatType.show();
                }else if(mType == OtherConstants.COLDHOTDTO){
                    dietIntent.putExtra("monitor_details_type", OtherConstants.COLD_CONDITION);
                    if(mChangeInfosColdHot != null){
                        dietIntent.putExtra("change_monitor_cold_hot", mChangeInfosColdHot);
                    }
                    startActivity(dietIntent);

                }else if(mType == OtherConstants.PAINDTO){
                    dietIntent.putExtra("monitor_details_type", OtherConstants.PAIN_JOINT);
                    if(mChangeInfosPain != null){
                        dietIntent.putExtra("change_monitor_pain", mChangeInfosPain);
                    }
                    startActivity(dietIntent);

                }else if(mType == OtherConstants.SICKLAW){

                    // 时间
                    customDatePicker2.show(mCurrentTime);
                }

                break;

            case R.id.rv_2:
            case R.id.tv_2_des:


                // Row 2 uses the second sub-form of each kind. Stool and urine reuse the same
                // editor with PEE_STATUS_DES, so the reply updates only the urine half.
                if(mType == OtherConstants.STOOLPEEDTO){
                    Intent xiaobian = new Intent(ShitAndPeeRecordActivity.this, DietStatusActivity.class);
                    xiaobian.putExtra("monitor_details_type",OtherConstants.PEE_STATUS_DES);
                    xiaobian.putExtra("monitor_type", mType);
                    if(mChangeInfosStool != null){
                        xiaobian.putExtra("change_monitor_stool", mChangeInfosStool);
                    }

                    startActivity(xiaobian);
                }else if(mType == OtherConstants.SLEEPDTO){
                    // 起身情况
                    SetLifeMulty getupStatus = new SetLifeMulty(ShitAndPeeRecordActivity.this);
                    // The wake-up state is a SetLifeMulty dialog whose style matches the
                    // SLEPP_GETUP_CONDITION branch of the DomesticInstallation handler.
                    getupStatus.setStyle(OtherConstants.SLEPP_GETUP_CONDITION);
                    if(mChangeInfosSleep != null){
                        getupStatus.setSate(mChangeInfosSleep.getGetup_condition());
                    }
                    getupStatus.show();
                }else if(mType == OtherConstants.LUNARIADTO){
                    // 月经，带下
                    ChooseAllergyType lunariaType = new ChooseAllergyType(this);
                    // Discharge is a single choice; the reply is handled by the BloodChooseDate
                    // handler.
                    lunariaType.setStyle(OtherConstants.LEUCORRHEA, false);
                    lunariaType.show();
                }else if(mType == OtherConstants.LABORDTO){
                    // 情志情况
                    Intent dietIntent2 = new Intent(ShitAndPeeRecordActivity.this, DietStatusActivity.class);
                    dietIntent2.putExtra("monitor_type", mType);
                    // Mood uses LABOR_CHARACTER_CONDITION, the detail type that the LaborDto
                    // handler sends to setCharacter.
                    dietIntent2.putExtra("monitor_details_type", OtherConstants.LABOR_CHARACTER_CONDITION);
                    if(mChangeInfosLabor != null){
                        dietIntent2.putExtra("change_monitor_labor", mChangeInfosLabor);
                    }
                    startActivity(dietIntent2);
                }else if(mType == OtherConstants.TONGUEDTO){
                    // 选择类型
                    ChooseAllergyType setEatType = new ChooseAllergyType(ShitAndPeeRecordActivity.this);
                    setEatType.setStyle(OtherConstants.TONGUE_COLOR, false);
                    setEatType.show();
                }else if(mType == OtherConstants.COLDHOTDTO){

                    Intent dietIntent2 = new Intent(ShitAndPeeRecordActivity.this, DietStatusActivity.class);
                    dietIntent2.putExtra("monitor_type", mType);
                    dietIntent2.putExtra("monitor_details_type", OtherConstants.HOT_CONDITION);
                    if(mChangeInfosColdHot != null){
                        dietIntent2.putExtra("change_monitor_cold_hot", mChangeInfosColdHot);
                    }
                    startActivity(dietIntent2);

                }else if(mType == OtherConstants.PAINDTO){

                    Intent dietIntent2 = new Intent(ShitAndPeeRecordActivity.this, DietStatusActivity.class);
                    dietIntent2.putExtra("monitor_type", mType);
                    dietIntent2.putExtra("monitor_details_type", OtherConstants.PAIN_FEELING);
                    if(mChangeInfosPain != null){
                        dietIntent2.putExtra("change_monitor_pain", mChangeInfosPain);
                    }
                    startActivity(dietIntent2);

                }else if(mType == OtherConstants.SICKLAW){

                    // 疾病规律

                    Intent sickIntent = new Intent(ShitAndPeeRecordActivity.this, SickLawActivity.class);
                    // The disease-pattern screen gets the working object when one exists. Its
                    // SickLaw reply replaces the nine pattern fields.
                    if(mChangeInfosSickLaw != null){
                        sickIntent.putExtra("change_monitor_sick_law", mChangeInfosSickLaw);
                    }
                    startActivity(sickIntent);
                }

                break;

            case R.id.rv_3:
            case R.id.tv_3_des:
                // 嗜睡情况或舌苔情况
                if(mType == OtherConstants.STOOLPEEDTO){

                }else if(mType == OtherConstants.SLEEPDTO){
                    // Daytime sleepiness uses the SLEEP_CONDITION style, handled in the
                    // DomesticInstallation handler.
                    SetLifeMulty sleepCondition = new SetLifeMulty(ShitAndPeeRecordActivity.this);
                    sleepCondition.setStyle(OtherConstants.SLEEP_CONDITION);
                    if(mChangeInfosSleep != null){
                        sleepCondition.setSate(mChangeInfosSleep.getSleep_condition());
                    }

                    sleepCondition.show();
                }else if(mType == OtherConstants.TONGUEDTO){

                    // Tongue coating opens the editor with TONGUEDTO as its detail type, and the
                    // reply comes back as a TongueDto event.
                    Intent tongueIntent = new Intent(ShitAndPeeRecordActivity.this, DietStatusActivity.class);
                    tongueIntent.putExtra("monitor_details_type", OtherConstants.TONGUEDTO);
                    tongueIntent.putExtra("monitor_type", mType);
                    if(mChangeInfosTongue != null){
                        tongueIntent.putExtra("change_monitor_tongue", mChangeInfosTongue);
                    }
                    startActivity(tongueIntent);
                }

                break;


            case R.id.title_img_back:
                // 左侧返回键
                backTips();
                break;

            case R.id.title_entry:
                // 右侧保存

                final String date = tvDate.getText().toString().trim();
                // Validation runs in order: date, then content for the current kind, then, for
                // SICKLAW, disease name and diagnosis date. The placeholder 未填写 counts as empty,
                // and each failure shows a toast and returns before anything is disabled.
                if(TextUtils.isEmpty(date) || TextUtils.equals("未填写",date)){
                    ToastUtil.showToast("请填写日期");
                    return ;
                }
                // For these kinds, a null working object means nothing was loaded or entered.
                // SICKLAW is not checked here and goes through the name and time checks below.
                if(mType == OtherConstants.STOOLPEEDTO){
                    if(mChangeInfosStool == null){
                        ToastUtil.showToast("请填写内容");
                        return ;
                    }
                }else if(mType == OtherConstants.SLEEPDTO){
                    if(mChangeInfosSleep == null){
                        ToastUtil.showToast("请填写内容");
                        return ;
                    }
                }else if(mType == OtherConstants.LUNARIADTO){
                    if(mChangeInfosLunaria == null){
                        ToastUtil.showToast("请填写内容");
                        return ;
                    }
                }else if(mType == OtherConstants.LABORDTO){
                    if(mChangeInfosLabor == null){
                        ToastUtil.showToast("请填写内容");
                        return ;
                    }
                }else if(mType == OtherConstants.SWEATDTO){
                    if(mChangeInfosSweat == null){
                        ToastUtil.showToast("请填写内容");
                        return ;
                    }
                }else if(mType == OtherConstants.TONGUEDTO){
                    if(mChangeInfosTongue == null){
                        ToastUtil.showToast("请填写内容");
                        return ;
                    }
                }else if(mType == OtherConstants.COLDHOTDTO){
                    if(mChangeInfosColdHot == null){
                        ToastUtil.showToast("请填写内容");
                        return ;
                    }
                }else if(mType == OtherConstants.PAINDTO){
                    if(mChangeInfosPain == null){
                        ToastUtil.showToast("请填写内容");
                        return ;
                    }
                }
                // The listener is attached before the request starts on the worker thread. Its
                // callbacks wrap all view work in runOnUiThread, so they may run off the main
                // thread. Both success and failure hide the spinner and make save clickable again.
                final JsonBean jsonBean = new JsonBean();
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(String response) {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                rvLoading.setVisibility(View.GONE);
                                ivLoading.clearAnimation();
                                titleEntry.setClickable(true);
                            }
                        });
                        final CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(response, CommonNetEntity.class);
                        // errorCode 0 means success. The string refresh_monitor is posted on the
                        // default bus, then the activity finishes. Otherwise a toast shows a
                        // generic failure if parsing gave null, or the returned error message.
                        if(commonNetEntity != null && commonNetEntity.getErrorCode() == 0){

                            // 保存成功，刷新数据
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    EventBus.getDefault().post("refresh_monitor");
                                    finish();
                                    ToastUtil.showToast("保存成功");
                                }
                            });
                        }else {
                            // On a server-side error the screen stays open with the entered data,
                            // so the user can try again.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.showToast(commonNetEntity == null ? "保存失败"
                                            : "保存失败：" + commonNetEntity.getErrorMessage());

                                }
                            });
                        }
                    }

                    @Override
                    public void isFailure(String error) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                rvLoading.setVisibility(View.GONE);
                                ivLoading.clearAnimation();
                                ToastUtil.showToast("保存失败");
                                titleEntry.setClickable(true);
                            }
                        });
                    }

                });

                // isEditDate becomes 1 only when editing and the shown date differs from mOldDate.
                // For example, an existing record whose date was changed in the picker is sent
                // with the new date, mOldDate and isEditDate = 1; a new record always keeps 0.
                if(newOrEdit == 1){
                    if(!TextUtils.equals(date,mOldDate)){
                        isEditDate = 1;
                    }
                }

                // SICKLAW's own checks come after the listener and isEditDate are set up, but
                // still before the button is disabled, so a return here leaves the screen usable.
                if(mType == OtherConstants.SICKLAW){

                    // 疾病名称
                    String sickName = tvSickName.getText().toString().trim();
                    // The row's placeholder prompt counts as no name.
                    if(TextUtils.isEmpty(sickName) || TextUtils.equals("请输入疾病名称",sickName)){
                        ToastUtil.showToast("请填写疾病名称");
                        return ;
                    }
                    // The trimmed row text is copied into the record before upload, so the name
                    // shown on screen is the one saved.
                    mChangeInfosSickLaw.setDisease_name(sickName);

                    // 确诊时间
                    String checkTime = tv1.getText().toString().trim();
                    if(TextUtils.isEmpty(checkTime) || TextUtils.equals("未填写",checkTime)){
                        ToastUtil.showToast("请填写诊断时间");
                        return ;
                    }
                    // The diagnosis date is taken from tv1, where customDatePicker2 or the loaded
                    // record put it.
                    mChangeInfosSickLaw.setDiagnose_time(checkTime);
                }

                // 加载动画
                titleEntry.setClickable(false);
                // Save is disabled and the spinner started only after every validation has passed,
                // so a rejected save never leaves the button disabled.
                rvLoading.setVisibility(View.VISIBLE);
                CommonUtils.setRotateAnimation(ivLoading);
                // Every branch passes the same arguments except the working object for mType. Each
                // request runs on a new Thread so the UI thread is not blocked, and date is a
                // final local so the Runnable can capture it.
                if(mType == OtherConstants.STOOLPEEDTO){
                    new Thread(new Runnable() {
                        @Override
                        public void run() {

                            jsonBean.saveMonitor(getApplicationContext(),date,mType,mChangeInfosStool,isEditDate,newOrEdit,mOldDate);
                        }
                    }).start();

                }else if(mType == OtherConstants.SLEEPDTO){
                    new Thread(new Runnable() {
                        @Override
                        public void run() {

                            jsonBean.saveMonitor(getApplicationContext(),date,mType,mChangeInfosSleep,isEditDate,newOrEdit,mOldDate);
                        }
                    }).start();

                }else if(mType == OtherConstants.LUNARIADTO){
                    new Thread(new Runnable() {
                        @Override
                        public void run() {

                            jsonBean.saveMonitor(getApplicationContext(),date,mType,mChangeInfosLunaria,isEditDate,newOrEdit,mOldDate);
                        }
                    }).start();

                }else if(mType == OtherConstants.LABORDTO){
                    new Thread(new Runnable() {
                        @Override
                        public void run() {

                            jsonBean.saveMonitor(getApplicationContext(),date,mType,mChangeInfosLabor,isEditDate,newOrEdit,mOldDate);
                        }
                    }).start();

                }else if(mType == OtherConstants.SWEATDTO){
                    new Thread(new Runnable() {
                        @Override
                        public void run() {

                            jsonBean.saveMonitor(getApplicationContext(),date,mType,mChangeInfosSweat,isEditDate,newOrEdit,mOldDate);
                        }
                    }).start();

                }else if(mType == OtherConstants.TONGUEDTO){
                    new Thread(new Runnable() {
                        @Override
                        public void run() {

                            jsonBean.saveMonitor(getApplicationContext(),date,mType,mChangeInfosTongue,isEditDate,newOrEdit,mOldDate);
                        }
                    }).start();

                }else if(mType == OtherConstants.COLDHOTDTO){
                    new Thread(new Runnable() {
                        @Override
                        public void run() {

                            jsonBean.saveMonitor(getApplicationContext(),date,mType,mChangeInfosColdHot,isEditDate,newOrEdit,mOldDate);
                        }
                    }).start();

                }else if(mType == OtherConstants.PAINDTO){
                    new Thread(new Runnable() {
                        @Override
                        public void run() {

                            jsonBean.saveMonitor(getApplicationContext(),date,mType,mChangeInfosPain,isEditDate,newOrEdit,mOldDate);
                        }
                    }).start();

                }else if(mType == OtherConstants.SICKLAW){
                    new Thread(new Runnable() {
                        @Override
                        public void run() {

                            jsonBean.saveMonitor(getApplicationContext(),date,mType,mChangeInfosSickLaw,isEditDate,newOrEdit,mOldDate);
                        }
                    }).start();
                }
                break;
        }
    }

    /**
     * Finishes at once while no editor result has arrived. Once an event has cleared mCanBack, it
     * asks for confirmation and finishes only on the positive button; the negative button just
     * closes the dialog.
     */
    private void backTips(){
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
     *   设置疾病规律的情况
     *
     */
    public void onEventMainThread(SickLaw entity){
        // Pattern result. All nine pattern fields are replaced, while disease name and diagnosis
        // time stay as they were, then row 2 is rebuilt from the stored object.
        mCanBack = false;
        if(mChangeInfosSickLaw == null){
            mChangeInfosSickLaw = new SickLaw();
        }
        mChangeInfosSickLaw.setDisease_regularity(entity.getDisease_regularity());
        mChangeInfosSickLaw.setDisease_winter(entity.getDisease_winter());
        mChangeInfosSickLaw.setDisease_summer(entity.getDisease_summer());
        mChangeInfosSickLaw.setDisease_daily(entity.getDisease_daily());
        mChangeInfosSickLaw.setDisease_hc(entity.getDisease_hc());
        mChangeInfosSickLaw.setDisease_rest(entity.getDisease_rest());
        mChangeInfosSickLaw.setDisease_move(entity.getDisease_move());
        mChangeInfosSickLaw.setDisease_drink(entity.getDisease_drink());
        mChangeInfosSickLaw.setDisease_emotion(entity.getDisease_emotion());
        setSickLaw();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration at the end of onCreate, so no further events reach this
        // activity after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // System back shares the confirmation of the title-bar back arrow.
        backTips();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics session and page tracking. onPause ends the same page name started here.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("ShitAndPeeRecordActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the onResume calls so each visible period is recorded once.
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("ShitAndPeeRecordActivity");
    }
}
