/*
 * Records or edits one diet-and-taste entry, made of a date and four sections: diet, taste,
 * thirst, and mouth and throat. onCreate reads the record and its old date from the launching
 * Intent. doBusiness sets up the date picker and, when a record was passed in, turns its numeric
 * codes into summaries joined with " / ". Tapping a section opens DietStatusActivity or an
 * in-place ChooseAllergyType panel. DietDto events that reach onEventMainThread are merged into
 * mChangeInfos. The save button sends mChangeInfos and the shown date through JsonBean.saveMonitor
 * on a worker thread, and canBack decides whether leaving asks for confirmation.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.elvano.healthyarchives.com.jklc.entity.CommonNetEntity;
import com.elvano.healthyarchives.com.jklc.entity.DietDto;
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
 * Works in two modes: new when no "change_monitor" extra arrives, edit when one does. The
 * newOrEdit, isEditDate and mOldDate fields are passed unchanged to saveMonitor so it can tell the
 * two modes apart.
 */
public class DietAndTasteRecordActivity extends BaseActivity {

    @BindView(R.id.im_take_time)
    ImageView imTakeTime;
    @BindView(R.id.im_take_time4)
    ImageView imTakeTime4;
    @BindView(R.id.im_take_time5)
    ImageView imTakeTime5;
    @BindView(R.id.im_take_time2)
    ImageView imTakeTime2;
    @BindView(R.id.im_take_time1)
    ImageView imTakeTime1;
    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_img_back)
    ImageView titleImgBack;

    /**
     * Built once in doBusiness. Its range runs from the birthday, or from 120 years before now, up
     * to the current minute.
     */
    private CustomDatePicker customDatePicker;
    /**
     * Set once from CommonUtils.getCurrentTime in doBusiness. It is used for the year arithmetic
     * of the picker's start and as the picker's initial selection.
     */
    private String mCurrentTime;
    /**
     * Read from the "monitor_type" extra, -1 when absent. It is only forwarded to
     * DietStatusActivity.
     */
    private int mType;
    /**
     * Holds the record being edited, or null for a new entry until the first DietDto event creates
     * one. The same object collects every section's edits and is what gets saved, so a null here
     * blocks saving.
     */
    private DietDto mChangeInfos;
    @BindView(R.id.rv_loading)
    RelativeLayout rvLoading;
    @BindView(R.id.iv_loading)
    ImageView mImClickLoading;
    /**
     * Date part of the last picker choice. The save path reads tvDate instead of this field.
     */
    private String mCreateTime;
    private int mChangePosition;
    /**
     * The record's date when the screen opened, from "change_monitor_time". On save it is compared
     * with the shown date to set isEditDate.
     */
    private String mOldDate;
    /**
     * Becomes 1 only in edit mode when the saved date differs from mOldDate, and is never reset to
     * 0 within this screen.
     */
    private int isEditDate = 0;
    /**
     * 0 for a new record, 1 once onCreate finds an incoming record. It is sent as-is to
     * saveMonitor.
     */
    private int newOrEdit = 0;
    /**
     * True until the user picks a date or a section edit arrives. While false, backTips asks
     * before discarding.
     */
    private boolean canBack = true;
    @BindView(R.id.rv_2)
    RelativeLayout rvTasteStatus;
    @BindView(R.id.rv_3)
    RelativeLayout rvThirstStatus;
    @BindView(R.id.rv_4)
    RelativeLayout rvPalateStatus;
    @BindView(R.id.tv_2)
    TextView tvTasteStatus;
    @BindView(R.id.rv_1)
    RelativeLayout rvDietaryStatus;
    @BindView(R.id.rv_date)
    RelativeLayout rvDate;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_1)
    TextView tvDietaryStatus;
    @BindView(R.id.tv_1_des)
    TextView tv1Des;
    @BindView(R.id.tv_2_des)
    TextView tv2Des;
    @BindView(R.id.tv_3_des)
    TextView tv3Des;
    @BindView(R.id.tv_4_des)
    TextView tv4Des;
    @BindView(R.id.tv_3)
    TextView tvThirstStatus;
    @BindView(R.id.tv_4)
    TextView tvPalateStatus;
    @BindView(R.id.tv1_name)
    TextView dietaryLabel;
    @BindView(R.id.tv4_name)
    TextView palateLabel;
    @BindView(R.id.tv2_name)
    TextView tasteLabel;
    @BindView(R.id.tv3_name)
    TextView thirstLabel;
    @BindView(R.id.tv15)
    TextView extraLabel;

    /**
     * Extras must be read before doBusiness runs, because doBusiness fills the edit-mode UI from
     * mChangeInfos and mOldDate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mChangePosition = getIntent().getIntExtra("change_data_position", -1);
        mType = getIntent().getIntExtra("monitor_type", -1);
        mOldDate = getIntent().getStringExtra("change_monitor_time");
        mChangeInfos = getIntent().getParcelableExtra("change_monitor");
        // The layout is inflated here directly rather than through bindLayout, which returns 0,
        // and must come before ButterKnife.bind so the annotated views exist.
        setContentView(R.layout.activity_diet_and_taste_record);
        ButterKnife.bind(this);
        doBusiness(getApplicationContext());
        // Registration pairs with the unregister in onDestroy, so DietDto events can reach
        // onEventMainThread while the screen is alive.
        EventBus.getDefault().register(this);
        // newOrEdit is decided from the incoming record only. A record created later by
        // onEventMainThread leaves the entry in new mode.
        if (mChangeInfos != null) {
            newOrEdit = 1;
        }
    }

    @Override
    public int bindLayout() {
        return 0;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void initView(View view) {

    }

    /**
     * Sets the title bar and date picker, then, in edit mode, builds a readable summary for each
     * section from the record's codes. Each summary is built by testing codes in a fixed order and
     * joining the labels with " / ", so the label order follows the code order here and not the
     * user's selection order.
     */
    @Override
    public void doBusiness(Context mContext) {
        titleText.setText("饮食、口味记录");
        titleEntry.setVisibility(View.VISIBLE);
        titleEntry.setText("保存");
        String birhtday = PreferenceUtils.getString(getApplicationContext(), "birthday", null);
        mCurrentTime = CommonUtils.getCurrentTime();
        String startTime, endTime;
        // Without a stored birthday the picker starts 120 years back. The first four characters
        // are taken as the year, so a year N becomes N - 120. String.replace swaps every
        // occurrence of that year text in the current time, not only the leading one.
        if (TextUtils.isEmpty(birhtday)) {
            String year = mCurrentTime.substring(0, 4);
            int resultYear = Integer.parseInt(year);
            String startYear = (resultYear - 120) + "";
            startTime = mCurrentTime.replace(year, startYear) + "00:00";
        } else {
            // With a birthday the picker starts at midnight of that day, so no date before birth
            // can be chosen.
            startTime = birhtday + " 00:00";
        }

        // The end bound is "now" to the minute, which keeps future dates out of the picker.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        endTime = sdf.format(new Date());

        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                // Only the text before the first space is kept, so the saved and shown value is
                // the date alone even though the picker reports a time as well.
                mCreateTime = time.split(" ")[0];
                tvDate.setText(time.split(" ")[0]);
                // Choosing a date counts as an unsaved change for the back confirmation.
                canBack = false;
            }
        }, startTime, endTime);
        customDatePicker.showSpecificTime(false); // 不显示时和分
        customDatePicker.setIsLoop(true); // 允许循环滚动

        if (mChangeInfos != null) {

            String changeTime = mOldDate;
            DietDto dietInfos = mChangeInfos;
            // An empty old date leaves tvDate with its layout text, which the save check then
            // rejects.
            if (!TextUtils.isEmpty(changeTime)) {
                tvDate.setText(changeTime);
            }
            // The diet summary starts from quantity, then adds dryness, then temperature, then
            // each comma-separated taste code. For example diet_quantity "2", diet_dd "1" and
            // diet_taste "1,4" give 食欲不振 / 喜清稀饮食 / 饮食喜甜 / 饮食喜辣.
            if (dietInfos != null) {
                // 饮食状态
                String diet_quantity = dietInfos.getDiet_quantity();
                String strDietStatus = "";
                if (TextUtils.equals("1", diet_quantity)) {
                    strDietStatus = "食欲一般";
                } else if (TextUtils.equals("2", diet_quantity)) {
                    strDietStatus = "食欲不振";
                } else if (TextUtils.equals("3", diet_quantity)) {
                    strDietStatus = "食欲较好";
                } else if (TextUtils.equals("4", diet_quantity)) {
                    strDietStatus = "食欲旺盛";
                }

                String diet_dd = dietInfos.getDiet_dd();
                // Codes other than "1" or "2", and null, add nothing here. The same holds for
                // every code check below.
                if (TextUtils.equals("1", diet_dd)) {
                    if (TextUtils.isEmpty(strDietStatus)) {
                        strDietStatus = "喜清稀饮食";
                    } else {
                        strDietStatus += " / 喜清稀饮食";
                    }
                } else if (TextUtils.equals("2", diet_dd)) {
                    if (TextUtils.isEmpty(strDietStatus)) {
                        strDietStatus = "喜干燥饮食";
                    } else {
                        strDietStatus += " / 喜干燥饮食";
                    }
                }

                String diet_hc = dietInfos.getDiet_hc();
                if (TextUtils.equals("1", diet_hc)) {
                    if (TextUtils.isEmpty(strDietStatus)) {
                        strDietStatus = "饮食喜温热";
                    } else {
                        strDietStatus += " / 饮食喜温热";
                    }
                } else if (TextUtils.equals("2", diet_hc)) {
                    if (TextUtils.isEmpty(strDietStatus)) {
                        strDietStatus = "饮食喜冷凉";
                    } else {
                        strDietStatus += " / 饮食喜冷凉";
                    }
                }

                String diet_taste = dietInfos.getDiet_taste();
                if (!TextUtils.isEmpty(diet_taste)) {
                    // Taste preferences are a comma list and each entry is matched on its own. A
                    // code that appears twice is listed twice, and unknown entries are skipped.
                    String[] split = diet_taste.split(",");
                    if (split != null && split.length > 0) {
                        for (int i = 0; i < split.length; i++) {
                            if (TextUtils.equals("1", split[i])) {
                                if (TextUtils.isEmpty(strDietStatus)) {
                                    strDietStatus = "饮食喜甜";
                                } else {
                                    strDietStatus += " / 饮食喜甜";
                                }
                            } else if (TextUtils.equals("2", split[i])) {
                                if (TextUtils.isEmpty(strDietStatus)) {
                                    strDietStatus = "饮食喜咸";
                                } else {
                                    strDietStatus += " / 饮食喜咸";
                                }
                            } else if (TextUtils.equals("3", split[i])) {
                                if (TextUtils.isEmpty(strDietStatus)) {
                                    strDietStatus = "饮食喜酸";
                                } else {
                                    strDietStatus += " / 饮食喜酸";
                                }
                            } else if (TextUtils.equals("4", split[i])) {
                                if (TextUtils.isEmpty(strDietStatus)) {
                                    strDietStatus = "饮食喜辣";
                                } else {
                                    strDietStatus += " / 饮食喜辣";
                                }
                            }
                        }
                    }
                }

                // The diet line replaces its placeholder only when a quantity code exists. Labels
                // gathered from the other diet fields are not shown if quantity is empty.
                if (!TextUtils.isEmpty(diet_quantity)) {
                    tv1Des.setText(strDietStatus);
                    tv1Des.setVisibility(View.VISIBLE);
                    tvDietaryStatus.setVisibility(View.GONE);
                }

                //口味

                String taste_condition = dietInfos.getTaste_condition();
                String strTasteStatus = "";

                // Only one taste condition is stored, so at most one label results and
                // strTasteStatus is still empty when it is tested.
                if (TextUtils.equals("1", taste_condition)) {
                    if (TextUtils.isEmpty(strTasteStatus)) {
                        strTasteStatus = "口淡乏味";
                    } else {
                        strTasteStatus += " / 口淡乏味";
                    }
                } else if (TextUtils.equals("2", taste_condition)) {
                    if (TextUtils.isEmpty(strTasteStatus)) {
                        strTasteStatus = "晨起口苦";
                    } else {
                        strTasteStatus += " / 晨起口苦";
                    }
                } else if (TextUtils.equals("3", taste_condition)) {
                    if (TextUtils.isEmpty(strTasteStatus)) {
                        strTasteStatus = "夜半口苦";
                    } else {
                        strTasteStatus += " / 夜半口苦";
                    }
                } else if (TextUtils.equals("4", taste_condition)) {
                    if (TextUtils.isEmpty(strTasteStatus)) {
                        strTasteStatus = "全天口苦";
                    } else {
                        strTasteStatus += " / 全天口苦";
                    }
                } else if (TextUtils.equals("5", taste_condition)) {
                    if (TextUtils.isEmpty(strTasteStatus)) {
                        strTasteStatus = "口甜";
                    } else {
                        strTasteStatus += " / 口甜";
                    }
                } else if (TextUtils.equals("6", taste_condition)) {
                    if (TextUtils.isEmpty(strTasteStatus)) {
                        strTasteStatus = "口咸";
                    } else {
                        strTasteStatus += " / 口咸";
                    }
                }

                // Unlike the other sections, taste writes into tvTasteStatus itself and falls back
                // to the "未填写" text when no code matched.
                if (!TextUtils.isEmpty(strTasteStatus)) {
                    tvTasteStatus.setText(strTasteStatus);
                } else {
                    tvTasteStatus.setText("未填写");
                }

                //口渴状况
                String thirsty_release = "";
                String thirsty_drink = "";
                String thirsty_hc = "";


                thirsty_release = dietInfos.getThirsty_release();
                thirsty_drink = dietInfos.getThirsty_drink();
                thirsty_hc = dietInfos.getThirsty_hc();


                // The same builder variable is reused for the thirst summary, so it must be
                // cleared first or taste labels would leak into it.
                strTasteStatus = "";
                // Thirst labels come in the order drinking, then relief by drinking, then hot or
                // cold preference. For example drink "1" and hc "2" give 口渴饮水较多 / 口渴喜冷饮.
                if (TextUtils.equals("1", thirsty_drink)) {
                    if (TextUtils.isEmpty(strTasteStatus)) {
                        strTasteStatus = "口渴饮水较多";
                    } else {
                        strTasteStatus += " / 口渴饮水较多";
                    }
                } else if (TextUtils.equals("2", thirsty_drink)) {
                    if (TextUtils.isEmpty(strTasteStatus)) {
                        strTasteStatus = "口渴但不想喝水";
                    } else {
                        strTasteStatus += " / 口渴但不想喝水";
                    }
                }


                if (TextUtils.equals("1", thirsty_release)) {
                    if (TextUtils.isEmpty(strTasteStatus)) {
                        strTasteStatus = "口渴喝水多不解渴";
                    } else {
                        strTasteStatus += " / 口渴喝水多不解渴";
                    }
                } else if (TextUtils.equals("2", thirsty_release)) {
                    if (TextUtils.isEmpty(strTasteStatus)) {
                        strTasteStatus = "口渴喝水多反而解渴";
                    } else {
                        strTasteStatus += " / 口渴喝水多反而解渴";
                    }
                }


                if (TextUtils.equals("1", thirsty_hc)) {
                    if (TextUtils.isEmpty(strTasteStatus)) {
                        strTasteStatus = "口渴喜热饮";
                    } else {
                        strTasteStatus += " / 口渴喜热饮";
                    }
                } else if (TextUtils.equals("2", thirsty_hc)) {
                    if (TextUtils.isEmpty(strTasteStatus)) {
                        strTasteStatus = "口渴喜冷饮";
                    } else {
                        strTasteStatus += " / 口渴喜冷饮";
                    }
                }

                // The thirst description replaces its placeholder only when at least one code
                // matched.
                if (!TextUtils.isEmpty(strTasteStatus)) {
                    tv3Des.setText(strTasteStatus);
                    tv3Des.setVisibility(View.VISIBLE);
                    tvThirstStatus.setVisibility(View.GONE);
                }


                //唾液
                strTasteStatus = "";
                String mouth_condition = dietInfos.getMouth_condition();
                String throat_condition = dietInfos.getThroat_condition();

                // Mouth conditions are a comma list handled like the taste preferences. The single
                // throat code is appended after them.
                if (!TextUtils.isEmpty(mouth_condition)) {
                    String[] split = mouth_condition.split(",");
                    for (int i = 0; i < split.length; i++) {
                        if (TextUtils.equals("1", split[i])) {
                            if (TextUtils.isEmpty(strTasteStatus)) {
                                strTasteStatus = "口粘腻";
                            } else {
                                strTasteStatus += " / 口粘腻";
                            }
                        } else if (TextUtils.equals("2", split[i])) {
                            if (TextUtils.isEmpty(strTasteStatus)) {
                                strTasteStatus = "口干";
                            } else {
                                strTasteStatus += " / 口干";
                            }
                        } else if (TextUtils.equals("3", split[i])) {
                            if (TextUtils.isEmpty(strTasteStatus)) {
                                strTasteStatus = "夜半时咽干";
                            } else {
                                strTasteStatus += " / 夜半时咽干";
                            }
                        }
                    }
                }

                if (TextUtils.equals("1", throat_condition)) {
                    if (TextUtils.isEmpty(strTasteStatus)) {
                        strTasteStatus = "偶尔咽喉干燥";
                    } else {
                        strTasteStatus += " / 偶尔咽喉干燥";
                    }
                } else if (TextUtils.equals("2", throat_condition)) {
                    if (TextUtils.isEmpty(strTasteStatus)) {
                        strTasteStatus = "咽喉干燥明显";
                    } else {
                        strTasteStatus += " / 咽喉干燥明显";
                    }
                }

                // The mouth and throat line replaces its placeholder only when something matched.
                if (!TextUtils.isEmpty(strTasteStatus)) {
                    tv4Des.setText(strTasteStatus);
                    tv4Des.setVisibility(View.VISIBLE);
                    tvPalateStatus.setVisibility(View.GONE);
                }

            }
        }
    }

    /**
     * Each section's row and its description text share a case, so tapping either opens the same
     * editor.
     */
    @OnClick({R.id.title_img_back, R.id.rv_date, R.id.rv_1, R.id.tv_1_des, R.id.rv_2, R.id.tv_2_des, R.id.rv_3, R.id.tv_3_des, R.id.rv_4, R.id.tv_4_des, R.id.title_entry})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.title_img_back:
                backTips();
                break;
            case R.id.rv_date:
                // The picker opens at the current time, not at the date already shown.
                customDatePicker.show(mCurrentTime);
                break;


            case R.id.rv_1:
            case R.id.tv_1_des:
                // The diet, thirst and palate editors share DietStatusActivity and differ only in
                // "monitor_details_type". The current record is attached when one exists so the
                // editor can start from its values.
                intent = new Intent(this, DietStatusActivity.class);
                intent.putExtra("monitor_details_type", OtherConstants.DIET_STATUS_DES);
                intent.putExtra("monitor_type", mType);
                if (mChangeInfos != null) {
                    intent.putExtra("change_monitor", mChangeInfos);
                }
                startActivity(intent);
                break;

            case R.id.rv_2:
            case R.id.tv_2_des:
                // Taste is edited in a panel on this screen instead of a separate activity.
                ChooseAllergyType mTastePanel = new ChooseAllergyType(this);
                mTastePanel.setStyle(OtherConstants.TASTE_STATUS_DES, false);
                mTastePanel.show();
                break;

            case R.id.rv_3:
            case R.id.tv_3_des:
                intent = new Intent(this, DietStatusActivity.class);
                intent.putExtra("monitor_details_type", OtherConstants.THIRST_STATUS_DES);
                intent.putExtra("monitor_type", mType);
                if (mChangeInfos != null) {
                    intent.putExtra("change_monitor", mChangeInfos);
                }
                startActivity(intent);
                break;

            case R.id.rv_4:
            case R.id.tv_4_des:
                intent = new Intent(this, DietStatusActivity.class);
                intent.putExtra("monitor_type", mType);
                intent.putExtra("monitor_details_type", OtherConstants.PALATE_STATUS_DES);
                if (mChangeInfos != null) {
                    intent.putExtra("change_monitor", mChangeInfos);
                }
                startActivity(intent);
                break;

            case R.id.title_entry:
                final String date = tvDate.getText().toString().trim();
                // An empty date or the placeholder text blocks saving. The break after the if
                // chain ends this case whichever branch ran.
                if (TextUtils.isEmpty(date) || TextUtils.equals("未填写", date)) {
                    ToastUtil.showToast("请填写日期");
                } else if (mChangeInfos == null) { // 内容未填写
                    ToastUtil.showToast("请填写内容");
                    return;
                } else {
                    // The listener is attached before the worker thread starts, so no result can
                    // arrive without a handler.
                    final JsonBean jsonBean = new JsonBean();
                    // Both callbacks post their view work through runOnUiThread, which keeps them
                    // correct even when JsonBean calls them off the main thread.
                    jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                        @Override
                        public void isSuccess(final String data) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    rvLoading.setVisibility(View.GONE);
                                    mImClickLoading.clearAnimation();
                                    titleEntry.setClickable(true);
                                }
                            });
                            // Parsing happens outside the UI runnables. A null result from parsing
                            // and a non-zero errorCode both lead to the failure toast, which shows
                            // the server message only when one was parsed.
                            final CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(data, CommonNetEntity.class);
                            if (commonNetEntity != null && commonNetEntity.getErrorCode() == 0) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Listeners for "refresh_monitor" are notified before this
                                        // screen finishes, so a list behind it can reload.
                                        EventBus.getDefault().post("refresh_monitor");
                                        finish();
                                        ToastUtil.showToast("保存成功");
                                    }
                                });
                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (commonNetEntity == null) {
                                            ToastUtil.showToast("保存失败");
                                        } else {
                                            ToastUtil.showToast("保存失败：" + commonNetEntity.getErrorMessage());
                                        }
                                    }
                                });
                            }
                        }

                        @Override
                        public void isFailure(String errorMsg) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    rvLoading.setVisibility(View.GONE);
                                    mImClickLoading.clearAnimation();
                                    ToastUtil.showToast("保存失败");
                                    titleEntry.setClickable(true);
                                }
                            });
                        }
                    });

                    // The date-change flag is raised only in edit mode, when the shown date
                    // differs from mOldDate.
                    if (newOrEdit == 1) {
                        if (!TextUtils.equals(date, mOldDate)) {
                            isEditDate = 1;
                        }
                    }

                    // The button stays unclickable until a callback re-enables it, which stops
                    // duplicate saves while one is running.
                    titleEntry.setClickable(false);
                    rvLoading.setVisibility(View.VISIBLE);
                    CommonUtils.setRotateAnimation(mImClickLoading);
                    // saveMonitor runs on a new plain thread so the UI thread is not blocked. The
                    // captured date and the current field values are what get sent.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            jsonBean.saveMonitor(getApplicationContext(), date, OtherConstants.DIETDTO, mChangeInfos, isEditDate, newOrEdit, mOldDate);
                        }
                    }).start();
                }
                break;
        }
    }

    /**
     * Finishes at once when nothing changed. Otherwise it shows a dialog whose confirm button
     * finishes and whose cancel button does nothing, so the dialog simply closes and the screen
     * stays.
     */
    private void backTips() {
        if (!canBack) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setMessage("您还未保存，返回会导致录入信息丢失，确认返回吗？");
            dialog.setPositiveButton("确定",
                    new DialogInterface.OnClickListener() {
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
     * Named for the greenrobot EventBus convention, so it runs on the main thread for every posted
     * DietDto. type selects which section is copied into mChangeInfos, and other fields of the
     * record are left alone. Any event also marks the screen as changed and creates a record if
     * none exists, which then allows saving.
     */
    public void onEventMainThread(DietDto entity) {
        canBack = false;
        int type = entity.getType();
        if (mChangeInfos == null) {
            mChangeInfos = new DietDto();
        }
        if (type == OtherConstants.DIET_STATUS_DES) {
            mChangeInfos.setDiet_dd(entity.getDiet_dd());
            mChangeInfos.setDiet_hc(entity.getDiet_hc());
            mChangeInfos.setDiet_taste(entity.getDiet_taste());
            mChangeInfos.setDiet_quantity(entity.getDiet_quantity());

            String diet_status_des = entity.getDiet_status_des();
            // An empty description leaves the section's previous text visible, but the codes above
            // are still copied.
            if (!TextUtils.isEmpty(diet_status_des)) {
                tv1Des.setText(diet_status_des);
                tvDietaryStatus.setVisibility(View.GONE);
                tv1Des.setVisibility(View.VISIBLE);
            }
        } else if (type == OtherConstants.TASTE_STATUS_DES) {
            // Taste sets its text even when the description is empty or null, which can blank the
            // row.
            mChangeInfos.setTaste_condition(entity.getTaste_condition());
            tvTasteStatus.setText(entity.getTaste_status_des());
        } else if (type == OtherConstants.THIRST_STATUS_DES) {
            mChangeInfos.setThirsty_hc(entity.getThirsty_hc());
            mChangeInfos.setThirsty_release(entity.getThirsty_release());
            mChangeInfos.setThirsty_drink(entity.getThirsty_drink());

            String thirst_status_des = entity.getThirst_status_des();
            if (!TextUtils.isEmpty(thirst_status_des)) {
                tvThirstStatus.setVisibility(View.GONE);
                tv3Des.setVisibility(View.VISIBLE);
                tv3Des.setText(thirst_status_des);
            }
        } else if (type == OtherConstants.PALATE_STATUS_DES) {
            mChangeInfos.setMouth_condition(entity.getMouth_condition());
            mChangeInfos.setThroat_condition(entity.getThroat_condition());
            String palate_status_des = entity.getPalate_status_des();
            if (!TextUtils.isEmpty(palate_status_des)) {
                tvPalateStatus.setVisibility(View.GONE);
                tv4Des.setText(palate_status_des);
                tv4Des.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics session and page tracking. onPageStart and onPageEnd must use the same page
        // name to be paired.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("DietAndTasteRecordActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("DietAndTasteRecordActivity");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from holding this finished activity and delivering events to
        // it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * super is not called, so leaving through the back key always goes through backTips and its
     * unsaved-changes check.
     */
    @Override
    public void onBackPressed() {
        backTips();
    }
}
