/*
 * Edits one health-product record held in mInfo. The record comes from the intent, is fetched from
 * the server by id, or starts empty. Tapping a row opens a dialog tagged with a style code. The
 * dialog's answer returns as a HealthCareProductionTakeTime event whose getStartOrEnd carries that
 * code. onEventMainThread writes the value into mInfo, and showInfo redraws every row from it.
 * Saving needs a name and start date, sends mInfo with the create-or-modify flag on a background
 * thread, and on success posts mInfo on EventBus and closes.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.dialog.ChooseTakeHealthCareProductionDate;
import com.elvano.healthyarchives.com.jklc.dialog.NewHealthCareProductInfo;
import com.elvano.healthyarchives.com.jklc.dialog.TakeHealthProductionReasonDialog;
import com.elvano.healthyarchives.com.jklc.entity.GetNutritionDetails;
import com.elvano.healthyarchives.com.jklc.entity.Nutritionuseinformation;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodChooseDate;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.HealthCareProductionTakeTime;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

/**
 * 新建/修改服用保健品记录：名称、厂家、规格、剂量、频率、起止日期、服用原因和效果。
 * 保存到服务器后把记录通过 EventBus 发回列表界面
 */
public class NewHealthCareProduct extends BaseActivity implements View.OnClickListener {
    /**
     * Style codes that name the field a dialog edits; they go to the dialog and come back in the
     * event, so each must be distinct because onEventMainThread switches on them. The reason and
     * effect rows send the *_SUM codes; PRODUCTION_REASON and PRODUCTION_EFFECT are only matched
     * in the event switch.
     */
    private static final int PRODUCTION_NAME = 7779, PRODUCTION_FACTORY = 7780, PRODUCTION_SIZE = 7781,
            PRODUCTION_COLUMN = 7782, PRODUCTION_FREQUENCY = 7783, PRODUCTION_EFFECT = 7784, PRODUCTION_EFFECT_SUM = 7785,
            PRODUCTION_REASON = 7786, PRODUCTION_REASON_SUM = 7787, START_TIME = 7777, END_TIME = 7778;
    /**
     * A stored choice number is the 1-based position in this array, so reordering it changes how
     * every stored number is shown and parsed.
     */
    private static final String[] REASONS = {"保健", "辅助治疗"};
    /**
     * Uses the same 1-based mapping as REASONS, for the effect choice.
     */
    private static final String[] EFFECTS = {"有作用", "无作用", "不清楚"};

    private ImageView mTitleBack;
    private TextView mTitle;
    private TextView mTitleSave;
    private TextView mTvName;
    private TextView mTvFactory;
    private TextView mTvSize;
    private TextView mTvColumn;
    private TextView mTvFrequency;
    private TextView mTvStart;
    private TextView mTvEnd;
    private TextView mTvReason;
    private TextView mTvEffect;
    /**
     * Never null once doBusiness has run, so the click and event handlers read and write it
     * without checks.
     */
    private Nutritionuseinformation mInfo;
    /**
     * Read from the intent, defaulting to 0, and passed unchanged to the save request.
     */
    private int mCreateOrModify; // 0 新建 1 修改

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_health_care_product);
        // Must be read before initView, which uses it to pick the title.
        mCreateOrModify = getIntent().getIntExtra("health_production_create_or_modify", 0);
        // A record passed in here makes doBusiness skip the network fetch.
        mInfo = getIntent().getParcelableExtra("druguseinformation");
        initView(null);
        // EventBus only delivers to registered subscribers, so without this, dialog results would
        // never reach onEventMainThread or mInfo.
        EventBus.getDefault().register(this);
        doBusiness(this);
        setWindowStatusBarColor(this, R.color.white);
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
        mTitleBack = (ImageView) findViewById(R.id.title_img_back);
        mTitle = (TextView) findViewById(R.id.title_text);
        mTitleSave = (TextView) findViewById(R.id.title_entry);
        mTvName = (TextView) findViewById(R.id.tv_production_name);
        mTvFactory = (TextView) findViewById(R.id.tv_production_factory);
        mTvSize = (TextView) findViewById(R.id.tv_production_size);
        mTvColumn = (TextView) findViewById(R.id.tv_production_column);
        mTvFrequency = (TextView) findViewById(R.id.tv_production_frequency);
        mTvStart = (TextView) findViewById(R.id.tv_production_start);
        mTvEnd = (TextView) findViewById(R.id.tv_production_end);
        mTvReason = (TextView) findViewById(R.id.tv_production_reason);
        mTvEffect = (TextView) findViewById(R.id.tv_production_effect);
        mTitle.setText(mCreateOrModify == 1 ? "修改保健品" : "新建保健品");
        mTitleSave.setText("保存");
        mTitleSave.setVisibility(View.VISIBLE);
        mTitleBack.setOnClickListener(this);
        mTitleSave.setOnClickListener(this);
        int[] rows = {R.id.rv_production_name, R.id.rv_production_factory, R.id.rv_production_size,
                R.id.rv_production_column, R.id.rv_production_frequency, R.id.rv_production_start,
                R.id.rv_production_end, R.id.rv_production_reason, R.id.rv_production_effect};
        for (int row : rows) {
            findViewById(row).setOnClickListener(this);
        }
    }

    @Override
    public void doBusiness(Context mContext) {
        // A record supplied by the intent is shown as is, with no fetch.
        if (mInfo != null) {
            showInfo();
            return;
        }
        // Starts from an empty record so edits work even when no id was given or the fetch fails;
        // a successful fetch replaces it.
        mInfo = new Nutritionuseinformation();
        // 从诊疗列表进入时只带记录id，从服务器取详情
        final int id = getIntent().getIntExtra("self_drug_id", -1);
        // -1 is the default when no id extra was sent, meaning a new record with nothing to load.
        if (id != -1) {
            final JsonBean jsonBean = new JsonBean();
            jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                @Override
                public void isSuccess(String str) {
                    // Parsing runs on the callback's thread; only the view update is posted to the
                    // UI thread.
                    final GetNutritionDetails details = GsonUtil.parseJsonToBean(str, GetNutritionDetails.class);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A reply without a record leaves the empty record and blank rows in
                            // place.
                            if (details != null && details.getNutritionuseinformation() != null) {
                                mInfo = details.getNutritionuseinformation();
                                showInfo();
                            }
                        }
                    });
                }

                @Override
                public void isFailure(String str) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showToast("网络请求失败");
                        }
                    });
                }
            });
            // The request runs on a new thread and reports through the listener set above, which
            // is why both callbacks switch back with runOnUiThread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    jsonBean.getNutritionDetails(getApplicationContext(), id);
                }
            }).start();
        }
    }

    /**
     * Redraws every row from mInfo after loading and after each edit, so the screen always mirrors
     * the record rather than single dialog results.
     */
    private void showInfo() {
        mTvName.setText(mInfo.getNutrition_name());
        mTvFactory.setText(mInfo.getNutrition_manufacturer());
        mTvSize.setText(mInfo.getNutrition_specification());
        mTvColumn.setText(mInfo.getTake_dose());
        mTvFrequency.setText(mInfo.getTake_frequency());
        mTvStart.setText(mInfo.getTake_startdate());
        mTvEnd.setText(mInfo.getTake_enddate());
        // Reason and effect are stored as a choice number plus free text; getChoice joins them for
        // display.
        mTvReason.setText(getChoice(REASONS, mInfo.getTake_causes_sum(), mInfo.getTake_causes()));
        mTvEffect.setText(getChoice(EFFECTS, mInfo.getTake_effect_sum(), mInfo.getTake_effect()));
    }

    // 评分对应的选项，后面接填写的说明，如 "辅助治疗：高血压"
    private String getChoice(String[] choices, int sum, String des) {
        // Sums outside 1..length, including 0 for no choice, give an empty label; for example, sum
        // 2 with REASONS gives "辅助治疗".
        String text = sum >= 1 && sum <= choices.length ? choices[sum - 1] : "";
        // With no label but a description, only the description is shown; with an empty
        // description, only the label.
        if (!TextUtils.isEmpty(des)) {
            text = TextUtils.isEmpty(text) ? des : text + "：" + des;
        }
        return text;
    }

    @Override
    public void onClick(View v) {
        // Each field row opens a dialog seeded with the current value; the style code passed
        // decides which field the returned event updates.
        switch (v.getId()) {
            case R.id.title_img_back:
                finish();
                break;
            case R.id.title_entry:
                save();
                break;
            case R.id.rv_production_name:
                showInfoDialog(PRODUCTION_NAME, mInfo.getNutrition_name());
                break;
            case R.id.rv_production_factory:
                showInfoDialog(PRODUCTION_FACTORY, mInfo.getNutrition_manufacturer());
                break;
            case R.id.rv_production_size:
                showInfoDialog(PRODUCTION_SIZE, mInfo.getNutrition_specification());
                break;
            case R.id.rv_production_column:
                showInfoDialog(PRODUCTION_COLUMN, mInfo.getTake_dose());
                break;
            case R.id.rv_production_frequency:
                showInfoDialog(PRODUCTION_FREQUENCY, mInfo.getTake_frequency());
                break;
            case R.id.rv_production_start:
                showDateDialog(START_TIME);
                break;
            case R.id.rv_production_end:
                showDateDialog(END_TIME);
                break;
            case R.id.rv_production_reason:
                // The current text and choice number are wrapped in a BloodChooseDate for the
                // dialog; the _SUM style makes the returned text land in the case that turns it
                // back into a number with indexOf.
                showReasonDialog(PRODUCTION_REASON_SUM, new BloodChooseDate(mInfo.getTake_causes(), mInfo.getTake_causes_sum()));
                break;
            case R.id.rv_production_effect:
                showReasonDialog(PRODUCTION_EFFECT_SUM, new BloodChooseDate(mInfo.getTake_effect(), mInfo.getTake_effect_sum()));
                break;
        }
    }

    private void showInfoDialog(int style, String data) {
        NewHealthCareProductInfo dialog = new NewHealthCareProductInfo(this);
        dialog.setStyle(style);
        dialog.setTextData(data);
        dialog.show();
    }

    /**
     * Date dialogs get only the style code, not the current date.
     */
    private void showDateDialog(int style) {
        ChooseTakeHealthCareProductionDate dialog = new ChooseTakeHealthCareProductionDate(this);
        dialog.setStyles(style);
        dialog.show();
    }

    private void showReasonDialog(int style, BloodChooseDate data) {
        TakeHealthProductionReasonDialog dialog = new TakeHealthProductionReasonDialog(this);
        dialog.setStyle(style);
        dialog.setInputedData(data);
        dialog.show();
    }

    /**
     * 各个对话框的输入，startOrEnd 为对话框的 style
     */
    public void onEventMainThread(HealthCareProductionTakeTime data) {
        // For every field, getTime holds the returned text, not only times; getStartOrEnd carries
        // the style code that picks the field.
        String text = data.getTime();
        switch (data.getStartOrEnd()) {
            case PRODUCTION_NAME:
                mInfo.setNutrition_name(text);
                break;
            case PRODUCTION_FACTORY:
                mInfo.setNutrition_manufacturer(text);
                break;
            case PRODUCTION_SIZE:
                mInfo.setNutrition_specification(text);
                break;
            case PRODUCTION_COLUMN:
                mInfo.setTake_dose(text);
                break;
            case PRODUCTION_FREQUENCY:
                mInfo.setTake_frequency(text);
                break;
            case START_TIME:
                mInfo.setTake_startdate(text);
                break;
            case END_TIME:
                mInfo.setTake_enddate(text);
                break;
            case PRODUCTION_REASON:
                mInfo.setTake_causes(text);
                break;
            case PRODUCTION_REASON_SUM:
                // Text not found in REASONS gives 0, which getChoice shows as no choice.
                mInfo.setTake_causes_sum(indexOf(REASONS, text));
                // 选择"保健"时没有说明
                if (mInfo.getTake_causes_sum() == 1) {
                    mInfo.setTake_causes(null);
                }
                break;
            case PRODUCTION_EFFECT:
                mInfo.setTake_effect(text);
                break;
            case PRODUCTION_EFFECT_SUM:
                // Unlike the reason case, the effect description is kept whichever option is
                // chosen.
                mInfo.setTake_effect_sum(indexOf(EFFECTS, text));
                break;
        }
        // Every event triggers a full redraw, even one whose code matched no case.
        showInfo();
    }

    // 选项从 1 开始编号，未选为 0
    private int indexOf(String[] choices, String choice) {
        // The comparison is exact; for example, "无作用" sits at index 1 of EFFECTS and returns 2,
        // while a null choice never matches and gives 0.
        for (int i = 0; i < choices.length; i++) {
            if (choices[i].equals(choice)) {
                return i + 1;
            }
        }
        return 0;
    }

    private void save() {
        // Only name and start date are required; every other field may stay empty.
        if (TextUtils.isEmpty(mInfo.getNutrition_name())) {
            ToastUtil.showToast("请输入保健品名称");
            return;
        }
        if (TextUtils.isEmpty(mInfo.getTake_startdate())) {
            ToastUtil.showToast("请选择开始服用日期");
            return;
        }
        // The user id comes from preferences, -1 when none is stored, and is set on every save.
        mInfo.setUser_id(PreferenceUtils.getInt(ExitApplication.context, "userId", -1));
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String str) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast("保存成功");
                        // Posts the edited record to any EventBus subscriber of
                        // Nutritionuseinformation before this screen closes.
                        EventBus.getDefault().post(mInfo);
                        finish();
                    }
                });
            }

            @Override
            public void isFailure(String str) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast("保存失败");
                    }
                });
            }
        });
        // The request runs off the UI thread; mCreateOrModify tells it whether to create or
        // update.
        new Thread(new Runnable() {
            @Override
            public void run() {
                jsonBean.setHealthCareProductionInfo(mInfo, mCreateOrModify);
            }
        }).start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops events from reaching this activity after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The analytics page session starts here and ends in onPause under the same page name.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("NewHealthCareProduct");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("NewHealthCareProduct");
    }
}
