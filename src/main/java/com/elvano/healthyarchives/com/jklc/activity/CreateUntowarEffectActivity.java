/*
 * Shows, creates and edits one adverse drug reaction record held in mAdverse, and the reaction_id
 * extra decides the mode: -1 means a new record. Child screens and choice dialogs send values back
 * as EventBus events, which update mAdverse or the two drug lists; the rows are then redrawn
 * through setAdverse and the list adapters. An existing record loads once in onResume, and its
 * date and choice changes are uploaded at once; a new record is uploaded only from the title
 * action, after validation. Each JsonBean request runs on a new thread, shows a spinner and
 * disables the title action until a callback returns to the UI thread.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.adapter.ListRecyclerAdapterAllergyUntoward;
import com.elvano.healthyarchives.com.jklc.adapter.ListRecyclerAdapterDrugUntowardShow;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.dialog.ChooseAllergyType;
import com.elvano.healthyarchives.com.jklc.entity.Adverse;
import com.elvano.healthyarchives.com.jklc.entity.AdverseDetailsEntity;
import com.elvano.healthyarchives.com.jklc.entity.Allergy;
import com.elvano.healthyarchives.com.jklc.entity.CommonNetEntity;
import com.elvano.healthyarchives.com.jklc.entity.DrugEntity;
import com.elvano.healthyarchives.com.jklc.entity.DrugUseInformation;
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
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class CreateUntowarEffectActivity extends BaseActivity {


    /**
     * Each form row follows one pattern: an im* indicator that is visible only while the row has
     * no value (see setTextData2), a tv* label that holds the value, and a clickable rv* container
     * handled in onViewClicked. Some rows add a *_des view for long or multi-line text.
     */
    @BindView(R.id.im_situation)
    ImageView imSituation;
    @BindView(R.id.tv116)
    TextView tv116;
    @BindView(R.id.tv_situation)
    TextView tvSituation;
    @BindView(R.id.rv_situation)
    RelativeLayout rvSituation;
    @BindView(R.id.im_disease)
    ImageView imDisease;
    @BindView(R.id.tv_disease)
    TextView tvDisease;
    @BindView(R.id.rv_disease)
    RelativeLayout rvDisease;
    @BindView(R.id.im_type)
    ImageView imType;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.rv_type)
    RelativeLayout rvType;
    @BindView(R.id.im_drug_untoward)
    ImageView imDrugUntoward;
    @BindView(R.id.tv_drug_untoward)
    TextView tvDrugUntoward;
    @BindView(R.id.rv_drug_untoward)
    RelativeLayout rvDrugUntoward;
    @BindView(R.id.im_family_untoward)
    ImageView imFamilyUntoward;
    @BindView(R.id.tv_family_untoward)
    TextView tvFamilyUntoward;
    @BindView(R.id.rv_family_untoward)
    RelativeLayout rvFamilyUntoward;
    @BindView(R.id.im_important_message)
    ImageView imImportantMessage;
    @BindView(R.id.tv_important_message)
    TextView tvImportantMessage;
    @BindView(R.id.rv_important_message)
    RelativeLayout rvImportantMessage;
    @BindView(R.id.im_drug)
    ImageView imDrug;
    @BindView(R.id.tv_drug)
    TextView tvDrug;
    @BindView(R.id.rv_drug)
    RelativeLayout rvDrug;
    @BindView(R.id.im_drug2)
    ImageView imDrug2;
    @BindView(R.id.tv_drug2)
    TextView tvDrug2;
    @BindView(R.id.rv_drug2)
    RelativeLayout rvDrug2;
    @BindView(R.id.im_time)
    ImageView imTime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rv_time)
    RelativeLayout rvTime;
    @BindView(R.id.im_description)
    ImageView imDescription;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.tv_description_des)
    TextView tvDescriptionDes;
    @BindView(R.id.rv_description)
    RelativeLayout rvDescription;
    @BindView(R.id.im_result)
    ImageView imResult;
    @BindView(R.id.tv_result_des)
    TextView tvResultDes;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.rv_result)
    RelativeLayout rvResult;
    @BindView(R.id.im_is_disappear)
    ImageView imIsDisappear;
    @BindView(R.id.tv_is_disappear)
    TextView tvIsDisappear;
    @BindView(R.id.im_is_show)
    ImageView imIsShow;
    @BindView(R.id.tv_is_show)
    TextView tvIsShow;
    @BindView(R.id.im_effect)
    ImageView imEffect;
    @BindView(R.id.tv_effect)
    TextView tvEffect;
    @BindView(R.id.rv_effect)
    RelativeLayout rvEffect;
    @BindView(R.id.im_judgement)
    ImageView imJudgement;
    @BindView(R.id.tv_judgement)
    TextView tvJudgement;
    @BindView(R.id.rv_judgement)
    RelativeLayout rvJudgement;
    @BindView(R.id.rv_is_disappear)
    LinearLayout rvIsDisappear;
    @BindView(R.id.rv_is_show)
    LinearLayout rvIsShow;
    @BindView(R.id.rc_drug1)
    RecyclerView rcDrug1;
    @BindView(R.id.rc_drug2)
    RecyclerView rcDrug2;
    @BindView(R.id.tv_disease_des)
    TextView tvDiseaseDes;
    @BindView(R.id.tv_drug_untoward_des)
    TextView tvDrugUntowardDes;
    @BindView(R.id.tv_family_untoward_des)
    TextView tvFamilyUntowardDes;
    @BindView(R.id.ns)
    NestedScrollView ns;

    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.rv_loading)
    RelativeLayout rvLoading;
    @BindView(R.id.tv_important_message_des)
    TextView tvImportantMessageDes;
    @BindView(R.id.tv_important_message_other)
    TextView tvImportantMessageOther;
    /**
     * Adapter for the suspected-drug list. setAdapter1 creates it once over mDrugsList1 itself, so
     * later changes must change that list in place rather than replace it.
     */
    private ListRecyclerAdapterDrugUntowardShow mAdapter1;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_name)
    RelativeLayout rvName;
    @BindView(R.id.tv_name_des)
    TextView tvNameDes;
    @BindView(R.id.im_name)
    ImageView imName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_message_tips)
    TextView tvMessageTips;
    @BindView(R.id.rc_allergy)
    RecyclerView rcAllergy;

    /**
     * Date picker built once in doBusiness. Its callback writes the chosen day into mAdverse and,
     * for an existing record, uploads it.
     */
    private CustomDatePicker customDatePicker;
    /**
     * Adapter for the drugs used together, built by setAdapter2 over mDrugsList2 by reference.
     */
    private ListRecyclerAdapterDrugUntowardShow mAdapter2;
    /**
     * Set to false whenever the user changes something. backTips recomputes it from mReactionId
     * before reading it, so only the mode decides whether leaving asks for confirmation.
     */
    private boolean mCanBack = true;
    /**
     * Stops onResume from loading the record again. It becomes false only once one of the load
     * callbacks runs.
     */
    private boolean mIsFirstIn = true;

    /**
     * Suspected drugs. saveUntoward requires at least one before a new record is uploaded, and
     * attaches the list to mAdverse as the drug use information list.
     */
    ArrayList<DrugUseInformation> mDrugsList1 = new ArrayList<>();
    /**
     * Drugs used together. The list is optional and is attached to mAdverse as the together list
     * on upload.
     */
    ArrayList<DrugUseInformation> mDrugsList2 = new ArrayList<>();
    /**
     * Current time from CommonUtils. Its first four characters are read as the year when no
     * birthday is stored, and the string also sets where the date picker opens.
     */
    private String mCurrentTime;
    /**
     * The record being edited. Handlers that write into it create it on demand, and a loaded or
     * posted Adverse replaces it whole. setAdverse assumes it is non-null.
     */
    private Adverse mAdverse;
    /**
     * Stored allergies, reordered by type in onCreate. The allergy adapter holds this list by
     * reference.
     */
    private ArrayList<Allergy> mAllAllergies = new ArrayList<>();
    private boolean mIsCreate;
    /**
     * -1 when no reaction_id extra was passed, which means a new record. Any other value is the
     * server id used for loading, per-field uploads and deletion.
     */
    private int mReactionId;
    /**
     * Becomes false once a loaded record's judge role is not a patient role. Every edit click
     * except the back arrow checks it.
     */
    private boolean mCanChange = true;
    private ListRecyclerAdapterAllergyUntoward mAllergyAdapter;
    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.tv111)
    TextView tv111;
    @BindView(R.id.tv117)
    TextView tv117;
    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.aa)
    View placeholderView;

    @Override
    public void initParms(Bundle parms) {
    }

    /**
     * Returns 0 because onCreate sets and binds the layout itself; initParms and initView are
     * empty for the same reason.
     */
    @Override
    public int bindLayout() {
        return 0;
    }

    @Override
    public void initView(View view) {
    }

    /**
     * Binds the views before doBusiness, because doBusiness writes to titleEntry and titleText
     * straight away. Registering with EventBus here, and unregistering in onDestroy, limits the
     * onEventMainThread handlers to the activity's lifetime.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_untowar_effect);
        ButterKnife.bind(this);
        mIsCreate = getIntent().getBooleanExtra("is_create", false);
        // The -1 default is the new-record marker that the rest of the class checks.
        mReactionId = getIntent().getIntExtra("reaction_id", -1);
        EventBus.getDefault().register(this);
        setWindowStatusBarColor(this, R.color.white);

        doBusiness(getApplicationContext());
        // Allergies are cached in preferences as JSON under ALL_ALLERGY. A null or empty parse
        // result leaves mAllAllergies empty.
        String str = PreferenceUtils.getString(getApplicationContext(), "ALL_ALLERGY", "");
        ArrayList<Allergy> allergies = (ArrayList<Allergy>) GsonUtil.parseJsonToList(str, new TypeToken<ArrayList<Allergy>>() {
        }.getType());
        if (allergies != null && allergies.size() > 0) {
            ArrayList<Allergy> mDrugAllergies = new ArrayList<>();//药物
            ArrayList<Allergy> mFoodAllergies = new ArrayList<>();//食物
            ArrayList<Allergy> mEnvironmentAllergies = new ArrayList<>();//环境
            ArrayList<Allergy> mBlendAllergies = new ArrayList<>();//混合
            ArrayList<Allergy> mOtherAllergies = new ArrayList<>();//其他
            // Buckets the allergies by code, so the list shows drug, food, environment, mixed and
            // other groups in that order. Input order is kept within each group, and a code that
            // matches none of the five constants is dropped.
            for (int i = 0; i < allergies.size(); i++) {
                Allergy allergy = allergies.get(i);
                int allergy_code = allergy.getAllergy_code();
                switch (allergy_code) {
                    case OtherConstants.ALLERGY_TYPE_DRUG:
                        mDrugAllergies.add(allergy);
                        break;
                    case OtherConstants.ALLERGY_TYPE_FOOD:
                        mFoodAllergies.add(allergy);
                        break;
                    case OtherConstants.ALLERGY_TYPE_ENVIRONMENT:
                        mEnvironmentAllergies.add(allergy);
                        break;
                    case OtherConstants.ALLERGY_TYPE_MIXSURE:
                        mBlendAllergies.add(allergy);
                        break;
                    case OtherConstants.ALLERGY_TYPE_OTHER:
                        mOtherAllergies.add(allergy);
                        break;
                }
            }
            mAllAllergies.addAll(mDrugAllergies);
            mAllAllergies.addAll(mFoodAllergies);
            mAllAllergies.addAll(mEnvironmentAllergies);
            mAllAllergies.addAll(mBlendAllergies);
            mAllAllergies.addAll(mOtherAllergies);
        }
    }

    /**
     * Sets up the title bar for the current mode and builds the date picker. The picker's range
     * runs from the user's birthday, or 120 years before now, up to the current minute.
     */
    @Override
    public void doBusiness(Context mContext) {
        titleEntry.setVisibility(View.VISIBLE);
        // The title action uploads a new record and deletes an existing one, so its label follows
        // mReactionId: 上报 (report) or 删除 (delete).
        if (mReactionId == -1) {
            titleEntry.setText("上报");
        } else {
            titleEntry.setText("删除");
        }
        titleText.setText("不良反应详细");
        mCurrentTime = CommonUtils.getCurrentTime();
        String birhtday = PreferenceUtils.getString(this, "birthday", null);
        String startYear;
        // With no stored birthday, the lower bound is the current time with its four-digit year
        // swapped for one 120 lower. With a birthday, a space and 00:00 are appended so the value
        // fits the picker's yyyy-MM-dd HH:mm format.
        if (TextUtils.isEmpty(birhtday)) {
            String currentYear = mCurrentTime.substring(0, 4);
            String s = (Integer.parseInt(currentYear) - 120) + "";
            startYear = mCurrentTime.replace(currentYear, s) + "00:00";
        } else {
            startYear = birhtday + " 00:00";
        }
        // Upper bound of the picker: the current minute, in the same yyyy-MM-dd HH:mm pattern and
        // with the China locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String now = sdf.format(new Date());
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                // Only the date before the first space is kept, since the picker is set to hide
                // hours and minutes.
                String[] split = time.split(" ");
                String date = split[0];
                if (!TextUtils.isEmpty(date)) {
                    // On a new form mAdverse may still be null, so one is created before the date
                    // is stored. An empty date part skips this step.
                    if (mAdverse == null) {
                        mAdverse = new Adverse();
                    }
                    mAdverse.setAdverseReactionDate(date);
                }
                mCanBack = false;
                // A new record only shows the date. An existing record is saved at once with the
                // code 2, and its rows are redrawn from mAdverse only after the server reports
                // errorCode 0.
                if (mReactionId == -1) {
                    tvTime.setText(date);
                } else {
                    JsonBean jsonBean = new JsonBean();
                    jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                        @Override
                        public void isSuccess(String response) {
                            // Callbacks are not assumed to be on the UI thread, so every view
                            // change goes through runOnUiThread. This first post stops the spinner
                            // for every response, before the result is parsed.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ivLoading.clearAnimation();
                                    ivLoading.setVisibility(View.GONE);
                                    titleEntry.setClickable(true);
                                }
                            });
                            CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(response, CommonNetEntity.class);
                            if (commonNetEntity != null) {
                                int errorCode = commonNetEntity.getErrorCode();
                                // errorCode 0 is success. A non-zero code and an unparsable
                                // response both end in the save-failed toast.
                                if (errorCode == 0) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUtil.showToast("保存成功");
                                            setAdverse();
                                        }
                                    });
                                } else {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ivLoading.clearAnimation();
                                            ivLoading.setVisibility(View.GONE);
                                            titleEntry.setClickable(true);
                                            ToastUtil.showToast("保存失败");
                                        }
                                    });
                                }
                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ivLoading.clearAnimation();
                                        ivLoading.setVisibility(View.GONE);
                                        titleEntry.setClickable(true);
                                        ToastUtil.showToast("保存失败");
                                    }
                                });
                            }
                        }

                        @Override
                        public void isFailure(String error) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ivLoading.clearAnimation();
                                    ivLoading.setVisibility(View.GONE);
                                    titleEntry.setClickable(true);
                                    ToastUtil.showToast("保存失败");
                                }
                            });
                        }
                    });
                    // The title action is disabled and the spinner started before the worker
                    // thread begins, and every callback path enables the action again.
                    titleEntry.setClickable(false);
                    ivLoading.setVisibility(View.VISIBLE);
                    CommonUtils.setRotateAnimation(ivLoading);
                    mAdverse.setAdverseReactionDate(date);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Runs on its own thread so the network call stays off the UI thread.
                            // jsonBean is effectively final, which lets the anonymous Runnable
                            // capture it.
                            jsonBean.addAdverse(getApplicationContext(), mAdverse, 2);
                        }
                    }).start();
                }
            }
        }, startYear, now); // 初始化日期格式请用：yyyy-MM-dd HH:mm，否则不能正常运行
        customDatePicker.showSpecificTime(false); // 不显示时和分
        customDatePicker.setIsLoop(true); // 允许循环滚动
    }

    /**
     * Colours the status bar on Lollipop and later. On Marshmallow and later it also asks for dark
     * status icons, so they stay visible on the white bar that onCreate passes in. Any exception
     * is only printed.
     */
    public void setWindowStatusBarColor(Activity activity, int colorResId) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(activity.getResources().getColor(colorResId));
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Analytics page end, paired with the page start in onResume under the same page name.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("CreateUntowarEffectActivity");
    }

    /**
     * Besides analytics, this loads an existing record's details the first time the activity
     * resumes. A new record loads nothing.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("CreateUntowarEffectActivity");
        if (mIsFirstIn) {
            if (mReactionId != -1) {
                JsonBean jsonBean = new JsonBean();
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(String response) {
                        // The response is parsed as AdverseDetailsEntity. Success, an error code,
                        // a parse failure and a network failure all clear mIsFirstIn and hide the
                        // full loading overlay, but only the network failure shows a toast.
                        AdverseDetailsEntity commonNetEntity = GsonUtil.parseJsonToBean(response, AdverseDetailsEntity.class);
                        if (commonNetEntity != null) {
                            int errorCode = commonNetEntity.getErrorCode();
                            if (errorCode == 0) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mIsFirstIn = false;
                                        ivLoading.clearAnimation();
                                        rvLoading.setVisibility(View.GONE);
                                        titleEntry.setClickable(true);
                                        // A successful response with no adverse leaves the form
                                        // empty. Otherwise the record becomes mAdverse and its two
                                        // drug lists are appended to the local ones, which are
                                        // still empty because this load runs once.
                                        Adverse adverse = commonNetEntity.getAdverse();
                                        if (adverse != null) {
                                            mAdverse = adverse;
                                            setAdverse();
                                            ArrayList<DrugUseInformation> mDrugUseInformationList = adverse.getDrugUseInformationList();
                                            ArrayList<DrugUseInformation> drugUseTogetherList = adverse.getDrugUseTogetherList();
                                            if (mDrugUseInformationList != null && mDrugUseInformationList.size() > 0) {
                                                mDrugsList1.addAll(mDrugUseInformationList);
                                            }
                                            // setAdapter1 and setAdapter2 run even when their list
                                            // is empty, so both drug rows switch to their list
                                            // views after a load.
                                            setAdapter1();
                                            if (drugUseTogetherList != null && drugUseTogetherList.size() > 0) {
                                                mDrugsList2.addAll(drugUseTogetherList);
                                            }
                                            setAdapter2();

                                            // Only the three patient labels keep the record
                                            // editable. Any other role, including none, makes the
                                            // screen read-only: the title action disappears, edits
                                            // are blocked, the indicators are hidden and the role
                                            // is shown in tvTitle. setRightGone comes after
                                            // setAdverse because setAdverse shows the indicators
                                            // again for empty rows.
                                            String judgeRole = mAdverse.getJudgeRole();
                                            if (TextUtils.equals("病人创建", judgeRole) || TextUtils.equals("病人添加", judgeRole)
                                                    || TextUtils.equals("患者添加", judgeRole)) {
                                                mCanChange = true;
                                            } else {
                                                titleEntry.setVisibility(View.GONE);
                                                mCanChange = false;
                                                setRightGone();
                                                tvTitle.setVisibility(View.VISIBLE);
                                                tvTitle.setText(judgeRole);
                                            }
                                        }
                                    }
                                });
                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mIsFirstIn = false;
                                        ivLoading.clearAnimation();
                                        rvLoading.setVisibility(View.GONE);
                                        titleEntry.setClickable(true);
                                    }
                                });
                            }
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mIsFirstIn = false;
                                    ivLoading.clearAnimation();
                                    rvLoading.setVisibility(View.GONE);
                                    titleEntry.setClickable(true);
                                }
                            });
                        }
                    }

                    @Override
                    public void isFailure(String error) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mIsFirstIn = false;
                                ivLoading.clearAnimation();
                                rvLoading.setVisibility(View.GONE);
                                titleEntry.setClickable(true);
                                ToastUtil.showToast("获取失败");
                            }
                        });
                    }
                });
                // Uses the full-screen rvLoading overlay, whereas the date upload shows only the
                // spinner image.
                titleEntry.setClickable(false);
                rvLoading.setVisibility(View.VISIBLE);
                CommonUtils.setRotateAnimation(ivLoading);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Load request for this id with the code 1. saveUntoward reuses the same
                        // call with the code 4.
                        jsonBean.getAdverseDetails(getApplicationContext(), mReactionId, 1);
                    }
                }).start();
            }
        }
    }

    /**
     * Hides all sixteen row indicators, so a read-only record shows its values without the
     * editable look.
     */
    private void setRightGone() {
        imDisease.setVisibility(View.GONE);
        imDrug.setVisibility(View.GONE);
        imDrug2.setVisibility(View.GONE);
        imType.setVisibility(View.GONE);
        imSituation.setVisibility(View.GONE);
        imImportantMessage.setVisibility(View.GONE);
        imName.setVisibility(View.GONE);
        imTime.setVisibility(View.GONE);
        imDescription.setVisibility(View.GONE);
        imResult.setVisibility(View.GONE);
        imDrugUntoward.setVisibility(View.GONE);
        imEffect.setVisibility(View.GONE);
        imFamilyUntoward.setVisibility(View.GONE);
        imIsDisappear.setVisibility(View.GONE);
        imIsShow.setVisibility(View.GONE);
        imJudgement.setVisibility(View.GONE);

    }

    /**
     * Decides whether leaving needs confirmation. A new record always shows the unsaved-data
     * dialog, and an existing record finishes at once. Any earlier write to mCanBack is
     * overwritten here.
     */
    private void backTips() {
        if (mReactionId == -1) {
            mCanBack = false;
        } else {
            mCanBack = true;
        }
        if (!mCanBack) {
            // Confirming finishes the activity; cancelling only closes the dialog.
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
        } else {
            finish();
        }
    }

    /**
     * Receives results from the choice dialogs: time carries a key string and style carries the
     * chosen option number. The option is stored on mAdverse as it is, except for key 416, where
     * style 1 or 2 becomes the report text and any other style leaves it unchanged.
     */
    public void onEventMainThread(BloodChooseDate date) {
        int style = date.getStyle();
        String time = date.getTime();
        // The first choice on a new form can arrive before any Adverse exists, so one is created
        // here.
        if (mAdverse == null) {
            mAdverse = new Adverse();
        }
        if (TextUtils.equals("416", time)) {//416 是否首次
            if (style == 1) {
                mAdverse.setIsFirstReport("首次报告");
            } else if (style == 2) {
                mAdverse.setIsFirstReport("跟踪报告");
            }
        } else if (TextUtils.equals("422", time)) {//422 停药或减量后反应是否消失或减轻
            mAdverse.setDrugReactionDisappeared(style);
        } else if (TextUtils.equals("423", time)) {//423 再次使用可疑药后是否再现同样反应
            mAdverse.setDrugReactionAgain(style);
        } else if (TextUtils.equals("424", time)) {//424 对原有疾病的影响
            mAdverse.setEffectOfDiseaseBefore(style);
        } else if (TextUtils.equals("425", time)) {//425 对可疑药品关联性评价
            mAdverse.setRelationWithDrug(style);
        }
        // An existing record is saved at once with addAdverse and the code 2. The rows are redrawn
        // only after errorCode 0, so after a failure mAdverse already holds the new value while
        // the screen still shows the old one.
        if (mReactionId != -1) {
            JsonBean jsonBean = new JsonBean();
            jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(response, CommonNetEntity.class);
                    if (commonNetEntity != null) {
                        int errorCode = commonNetEntity.getErrorCode();
                        if (errorCode == 0) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ivLoading.clearAnimation();
                                    rvLoading.setVisibility(View.GONE);
                                    titleEntry.setClickable(true);
                                    setAdverse();
                                }
                            });
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ivLoading.clearAnimation();
                                    rvLoading.setVisibility(View.GONE);
                                    titleEntry.setClickable(true);
                                }
                            });
                        }
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ivLoading.clearAnimation();
                                rvLoading.setVisibility(View.GONE);
                                titleEntry.setClickable(true);
                            }
                        });
                    }
                }

                @Override
                public void isFailure(String error) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ivLoading.clearAnimation();
                            rvLoading.setVisibility(View.GONE);
                            titleEntry.setClickable(true);
                            ToastUtil.showToast("保存失败");
                        }
                    });
                }
            });
            titleEntry.setClickable(false);
            rvLoading.setVisibility(View.VISIBLE);
            CommonUtils.setRotateAnimation(ivLoading);
            // Maps the key to a type code: 416→1, 422→10, 423→11, 424→12, 425→13. An unrecognised
            // key keeps whatever type mAdverse already had.
            if (TextUtils.equals("416", time)) {
                mAdverse.setType(1);
            } else if (TextUtils.equals("422", time)) {
                mAdverse.setType(10);
            } else if (TextUtils.equals("423", time)) {
                mAdverse.setType(11);
            } else if (TextUtils.equals("424", time)) {
                mAdverse.setType(12);
            } else if (TextUtils.equals("425", time)) {
                mAdverse.setType(13);
            }
            new Thread(new Runnable() {
                @Override
                public void run() {
                    jsonBean.addAdverse(getApplicationContext(), mAdverse, 2);
                }
            }).start();
        } else {
            // A new record is only redrawn, and the value stays on mAdverse for the final upload.
            setAdverse();
        }
    }

    /**
     * Shows one row's value or its empty state. A non-empty string is shown and the indicator
     * hidden; null or empty clears the text and shows the indicator.
     */
    public void setTextData2(TextView textView, String data, ImageView imageView) {
        if (!TextUtils.isEmpty(data)) {
            textView.setText(data);
            imageView.setVisibility(View.GONE);
        } else {
            textView.setText("");
            imageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Unregistering here pairs with the registration in onCreate. Without it, EventBus would keep
     * a reference to the destroyed activity and keep delivering events to it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The system back key goes through the same confirmation as the title back arrow.
     */
    @Override
    public void onBackPressed() {
        backTips();
    }

    /**
     * Handles every row tap. Apart from the back arrow, each case does nothing when mCanChange is
     * false. Editor screens receive the whole record under druguseinformation when one exists,
     * plus the id under reaction_id or, for the name and description screens, under
     * self_diagnose_mt_id.
     */
    @OnClick({R.id.title_img_back, R.id.title_entry, R.id.rv_disease, R.id.rv_drug, R.id.rv_drug2, R.id.rv_type, R.id.rv_time, R.id.rv_description, R.id.rv_result, R.id.rv_is_disappear, R.id.rv_is_show, R.id.rv_effect, R.id.rv_judgement, R.id.rv_situation, R.id.rv_drug_untoward, R.id.rv_family_untoward, R.id.rv_important_message, R.id.rv_name, R.id.tv_disease_des, R.id.tv_description_des})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rv_name:
                if (mCanChange) {
                    // The name editor is given mReactionId even when it is -1. The other editors
                    // get the id only for an existing record.
                    Intent intent8 = new Intent(CreateUntowarEffectActivity.this, EatDialogActivity.class);
                    intent8.putExtra("drug_source_type", OtherConstants.REPORT_NAME);

                    if (mAdverse != null) {
                        intent8.putExtra("druguseinformation", mAdverse);
                    }
                    intent8.putExtra("self_diagnose_mt_id", mReactionId);
                    startActivity(intent8);
                }
                break;
            case R.id.title_img_back:
                backTips();
                break;
            case R.id.title_entry:
                if (mCanChange) {
                    // A new record is validated and uploaded with the code 1. An existing record
                    // asks for confirmation and is then deleted through saveUntoward(4).
                    if (mReactionId == -1) {
                        saveUntoward(1);
                    } else {
                        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                        dialog.setMessage("确定删除吗？");
                        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                saveUntoward(4);
                            }
                        });
                        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                        dialog.show();
                    }
                }
                break;
            case R.id.rv_situation:
                if (mCanChange) {
                    // Each choice row opens a ChooseAllergyType dialog, set up with its own
                    // REPORT_ constant.
                    ChooseAllergyType chooseAllergyType = new ChooseAllergyType(this);
                    chooseAllergyType.setStyle(OtherConstants.REPORT_SITUATION, false);
                    chooseAllergyType.show();
                }
                break;
            case R.id.rv_type:
                if (mCanChange) {
                    Intent intent = new Intent(CreateUntowarEffectActivity.this, ReportTypeActivity.class);
                    if (mAdverse != null) {
                        intent.putExtra("druguseinformation", mAdverse);
                    }
                    if (mReactionId != -1) {
                        intent.putExtra("reaction_id", mReactionId);
                    }
                    startActivity(intent);
                }
                break;
            case R.id.rv_disease:
            case R.id.tv_disease_des:
                if (mCanChange) {
                    Intent intent1 = new Intent(CreateUntowarEffectActivity.this, ChooseDiseaseActivity.class);
                    if (mAdverse != null) {
                        intent1.putExtra("druguseinformation", mAdverse);
                    }
                    if (mReactionId != -1) {
                        intent1.putExtra("reaction_id", mReactionId);
                    }
                    startActivity(intent1);
                }
                break;
            case R.id.rv_drug_untoward:
                if (mCanChange) {
                    // Past and family reaction history share DrugUntowardActivity, and
                    // monitor_type 1 or 2 tells the two apart.
                    Intent intent2 = new Intent(CreateUntowarEffectActivity.this, DrugUntowardActivity.class);
                    if (mAdverse != null) {
                        intent2.putExtra("druguseinformation", mAdverse);
                    }
                    if (mReactionId != -1) {
                        intent2.putExtra("reaction_id", mReactionId);
                    }
                    intent2.putExtra("monitor_type", 1);
                    startActivity(intent2);
                }
                break;
            case R.id.rv_family_untoward:
                if (mCanChange) {
                    Intent intent2 = new Intent(CreateUntowarEffectActivity.this, DrugUntowardActivity.class);
                    if (mAdverse != null) {
                        intent2.putExtra("druguseinformation", mAdverse);
                    }
                    if (mReactionId != -1) {
                        intent2.putExtra("reaction_id", mReactionId);
                    }
                    intent2.putExtra("monitor_type", 2);
                    startActivity(intent2);
                }
                break;
            case R.id.rv_important_message:
                if (mCanChange) {
                    goChangeImportantInfos();
                }
                break;
            case R.id.rv_drug:
                if (mCanChange) {
                    goChangeDrug1();
                }
                break;
            case R.id.rv_drug2:
                if (mCanChange) {
                    goChangeDrug2();
                }

                break;
            case R.id.rv_time:
                if (mCanChange) {
                    // The picker opens on the current time.
                    customDatePicker.show(mCurrentTime);
                }
                break;
            case R.id.rv_description:
            case R.id.tv_description_des:
                if (mCanChange) {
                    // The description editor is MonitorOtherActivity, opened with monitor_type
                    // REPORT_DESCRIPTION.
                    Intent intent4 = new Intent(CreateUntowarEffectActivity.this, MonitorOtherActivity.class);
                    intent4.putExtra("monitor_type", OtherConstants.REPORT_DESCRIPTION);
                    if (mAdverse != null) {
                        intent4.putExtra("druguseinformation", mAdverse);
                    }
                    if (mReactionId != -1) {
                        intent4.putExtra("self_diagnose_mt_id", mReactionId);
                    }
                    startActivity(intent4);
                }
                break;
            case R.id.rv_result:
                if (mCanChange) {
                    Intent intent43 = new Intent(CreateUntowarEffectActivity.this, DrugUntowardResultActivity.class);
                    if (mAdverse != null) {
                        intent43.putExtra("druguseinformation", mAdverse);
                    }
                    if (mReactionId != -1) {
                        intent43.putExtra("reaction_id", mReactionId);
                    }
                    startActivity(intent43);
                }
                break;
            case R.id.rv_is_disappear:
                if (mCanChange) {
                    ChooseAllergyType chooseAllergyType2 = new ChooseAllergyType(this);
                    chooseAllergyType2.setStyle(OtherConstants.REPORT_IS_DISAPPERA, false);
                    chooseAllergyType2.show();
                }
                break;
            case R.id.rv_is_show:
                if (mCanChange) {
                    ChooseAllergyType chooseAllergyType3 = new ChooseAllergyType(this);
                    chooseAllergyType3.setStyle(OtherConstants.REPORT_IS_SHOW_AGAIN, false);
                    chooseAllergyType3.show();
                }
                break;
            case R.id.rv_effect:
                if (mCanChange) {
                    ChooseAllergyType chooseAllergyType4 = new ChooseAllergyType(this);
                    chooseAllergyType4.setStyle(OtherConstants.REPORT_EFFECTION, false);
                    chooseAllergyType4.show();
                }
                break;
            case R.id.rv_judgement:
                if (mCanChange) {
                    ChooseAllergyType chooseAllergyType5 = new ChooseAllergyType(this);
                    chooseAllergyType5.setStyle(OtherConstants.REPORT_JUDGEMENT, false);
                    chooseAllergyType5.show();
                }
                break;
        }
    }

    /**
     * Uploads a new record (type 1) or asks for deletion of the existing one (type 4), with one
     * shared listener. On errorCode 0 it posts the string refresh_monitor on EventBus and
     * finishes. A non-zero code or an unparsable reply only hides the spinner, and a network
     * failure also shows a toast.
     */
    private void saveUntoward(final int type) {
        // A new record needs at least one suspected drug, an event name and a reaction date,
        // checked in that order. The first gap shows a centred toast and returns before any
        // spinner or request.
        if (type == 1) {
            if (mDrugsList1.size() == 0) {
                ToastUtil.showToastCenter("请选择怀疑药品");
                return;
            }
            if (mAdverse == null) {
                mAdverse = new Adverse();
            }
            String adverseEventName = mAdverse.getAdverseEventName();
            String adverseReactionDate = mAdverse.getAdverseReactionDate();
            if (TextUtils.isEmpty(adverseEventName)) {
                ToastUtil.showToastCenter("请填写不良反应事件名称");
                return;
            }
            if (TextUtils.isEmpty(adverseReactionDate)) {
                ToastUtil.showToastCenter("请填写不良反应发生时间");
                return;
            }
            // The lists are attached only now, so the upload carries whatever the drug handlers
            // last put in them.
            mAdverse.setDrugUseInformationList(mDrugsList1);
            mAdverse.setDrugUseTogetherList(mDrugsList2);
        }
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String response) {
                CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(response, CommonNetEntity.class);
                if (commonNetEntity != null) {
                    int errorCode = commonNetEntity.getErrorCode();
                    if (errorCode == 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ivLoading.clearAnimation();
                                rvLoading.setVisibility(View.GONE);
                                titleEntry.setClickable(true);
                                EventBus.getDefault().post("refresh_monitor");
                                finish();
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ivLoading.clearAnimation();
                                rvLoading.setVisibility(View.GONE);
                                titleEntry.setClickable(true);
                            }
                        });
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ivLoading.clearAnimation();
                            rvLoading.setVisibility(View.GONE);
                            titleEntry.setClickable(true);
                        }
                    });
                }
            }

            @Override
            public void isFailure(String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ivLoading.clearAnimation();
                        rvLoading.setVisibility(View.GONE);
                        titleEntry.setClickable(true);
                        ToastUtil.showToast("网络请求失败");
                    }
                });
            }
        });
        titleEntry.setClickable(false);
        rvLoading.setVisibility(View.VISIBLE);
        CommonUtils.setRotateAnimation(ivLoading);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The type picks the call: 1 adds the record, and 4 goes through getAdverseDetails
                // with the id.
                if (type == 1) {
                    jsonBean.addAdverse(getApplicationContext(), mAdverse, type);
                } else if (type == 4) {
                    jsonBean.getAdverseDetails(getApplicationContext(), mReactionId, type);
                }
            }
        }).start();
    }

    /**
     * Opens the important-information editor. Both the row tap and the allergy list's item tap use
     * it.
     */
    private void goChangeImportantInfos() {
        Intent intent3 = new Intent(CreateUntowarEffectActivity.this, ImportantMessageActivity.class);
        if (mAdverse != null) {
            intent3.putExtra("druguseinformation", mAdverse);
        }
        if (mReactionId != -1) {
            intent3.putExtra("reaction_id", mReactionId);
        }
        startActivity(intent3);
    }

    /**
     * With no suspected drugs yet, the chooser screen opens; otherwise the list screen opens. Both
     * screens receive both lists along with DRUG_SOURCE_TYPE4, while goChangeDrug2 sends
     * DRUG_SOURCE_TYPE5.
     */
    private void goChangeDrug1() {
        if (mDrugsList1.size() == 0) {
            Intent intent4 = new Intent(CreateUntowarEffectActivity.this, ChooseDrugUntowardListActivity.class);
            intent4.putExtra("drug_source_type", OtherConstants.DRUG_SOURCE_TYPE4);
            if (mReactionId != -1) {
                intent4.putExtra("reaction_id", mReactionId);
            }
            intent4.putParcelableArrayListExtra("druguseinformation_list", mDrugsList1);
            intent4.putParcelableArrayListExtra("choosed_drugs2", mDrugsList2);
            startActivity(intent4);
        } else {
            Intent intent4 = new Intent(CreateUntowarEffectActivity.this, DrugUntowardShowListActivity.class);
            if (mReactionId != -1) {
                intent4.putExtra("reaction_id", mReactionId);
            }
            intent4.putExtra("drug_source_type", OtherConstants.DRUG_SOURCE_TYPE4);
            intent4.putParcelableArrayListExtra("druguseinformation_list", mDrugsList1);
            intent4.putParcelableArrayListExtra("choosed_drugs2", mDrugsList2);
            startActivity(intent4);
        }
    }

    /**
     * Same as goChangeDrug1 for the drugs used together. It sends DRUG_SOURCE_TYPE5 and bases the
     * choice of screen on whether mDrugsList2 is empty.
     */
    private void goChangeDrug2() {
        if (mDrugsList2.size() == 0) {
            Intent intent4 = new Intent(CreateUntowarEffectActivity.this, ChooseDrugUntowardListActivity.class);
            intent4.putExtra("drug_source_type", OtherConstants.DRUG_SOURCE_TYPE5);
            if (mReactionId != -1) {
                intent4.putExtra("reaction_id", mReactionId);
            }
            intent4.putParcelableArrayListExtra("choosed_drugs2", mDrugsList2);
            intent4.putParcelableArrayListExtra("druguseinformation_list", mDrugsList1);
            startActivity(intent4);
        } else {
            Intent intent4 = new Intent(CreateUntowarEffectActivity.this, DrugUntowardShowListActivity.class);
            if (mReactionId != -1) {
                intent4.putExtra("reaction_id", mReactionId);
            }
            intent4.putExtra("drug_source_type", OtherConstants.DRUG_SOURCE_TYPE5);
            intent4.putParcelableArrayListExtra("druguseinformation_list", mDrugsList1);
            intent4.putParcelableArrayListExtra("choosed_drugs2", mDrugsList2);
            startActivity(intent4);
        }
    }

    /**
     * Takes a whole posted Adverse as the new record and replaces the previous object. A new
     * record is stamped with 病人创建 (patient created), one of the roles that onResume treats as
     * editable.
     */
    public void onEventMainThread(Adverse adverse) {
        mCanBack = false;
        mAdverse = adverse;
        if (mReactionId == -1) {
            mAdverse.setJudgeRole("病人创建");
        }
        setAdverse();
    }

    /**
     * Receives the suspected-drug list. EventBus matches events on their runtime class, so any
     * ArrayList that is posted reaches this handler. The list of drugs used together arrives
     * wrapped in DrugEntity and goes to its own handler.
     */
    public void onEventMainThread(ArrayList<DrugUseInformation> druguseinformation) {
        mCanBack = false;
        // The list is cleared and refilled rather than reassigned, because mAdapter1 holds this
        // same list. A null event list leaves it empty.
        mDrugsList1.clear();
        if (druguseinformation != null) {
            mDrugsList1.addAll(druguseinformation);
        }
        // An empty list hides the recycler and brings back the placeholder and indicator. The
        // adapter is not notified in this case.
        if (mDrugsList1.size() > 0) {
            setAdapter1();
        } else {
            rcDrug1.setVisibility(View.GONE);
            tvDrug.setVisibility(View.VISIBLE);
            imDrug.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Receives the drugs used together inside a DrugEntity and applies the same clear-and-refill
     * rules to mDrugsList2.
     */
    public void onEventMainThread(DrugEntity drugEntity) {
        mCanBack = false;
        ArrayList<DrugUseInformation> druguseinformation = drugEntity.getDrugUseInformations();
        mDrugsList2.clear();
        if (druguseinformation != null) {
            mDrugsList2.addAll(druguseinformation);
        }
        if (mDrugsList2.size() > 0) {
            setAdapter2();
        } else {
            rcDrug2.setVisibility(View.GONE);
            tvDrug2.setVisibility(View.VISIBLE);
            imDrug2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Creates the suspected-drug adapter on first use and only notifies it after that. Either way
     * the recycler takes the place of the placeholder row.
     */
    private void setAdapter1() {
        if (mAdapter1 == null) {
            rcDrug1.setVisibility(View.VISIBLE);
            tvDrug.setVisibility(View.GONE);
            imDrug.setVisibility(View.GONE);
            // Vertical scrolling is turned off so the list lays out at full height inside the
            // NestedScrollView and scrolls with the page.
            rcDrug1.setLayoutManager(new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            mAdapter1 = new ListRecyclerAdapterDrugUntowardShow(mDrugsList1, getResources(), this);
            rcDrug1.setAdapter(mAdapter1);
            mAdapter1.addOnItemClickedListener(new ListRecyclerAdapterDrugUntowardShow.onItemClicked() {
                @Override
                public void onItemClicked(int position) {
                    if (mCanChange) {
                        goChangeDrug1();
                    }
                }
            });
        } else {
            rcDrug1.setVisibility(View.VISIBLE);
            tvDrug.setVisibility(View.GONE);
            imDrug.setVisibility(View.GONE);
            mAdapter1.notifyDataSetChanged();
        }
    }

    /**
     * Builds the allergy list over mAllAllergies once and shows it with its tip text. Later calls
     * only notify the adapter and leave visibility to setAdverse.
     */
    private void setAllergyAdapter() {
        if (mAllergyAdapter == null) {
            rcAllergy.setVisibility(View.VISIBLE);
            tvMessageTips.setVisibility(View.VISIBLE);
            rcAllergy.setLayoutManager(new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            mAllergyAdapter = new ListRecyclerAdapterAllergyUntoward(mAllAllergies, getResources(), this);
            rcAllergy.setAdapter(mAllergyAdapter);
            mAllergyAdapter.addOnItemClickedListener(new ListRecyclerAdapterAllergyUntoward.onItemClicked() {
                @Override
                public void onItemClicked(int position) {
                    goChangeImportantInfos();
                }
            });
        } else {
            mAllergyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Mirrors setAdapter1 for mDrugsList2; its item taps call goChangeDrug2.
     */
    private void setAdapter2() {
        if (mAdapter2 == null) {
            rcDrug2.setVisibility(View.VISIBLE);
            tvDrug2.setVisibility(View.GONE);
            imDrug2.setVisibility(View.GONE);
            rcDrug2.setLayoutManager(new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            mAdapter2 = new ListRecyclerAdapterDrugUntowardShow(mDrugsList2, getResources(), this);
            rcDrug2.setAdapter(mAdapter2);
            mAdapter2.addOnItemClickedListener(new ListRecyclerAdapterDrugUntowardShow.onItemClicked() {
                @Override
                public void onItemClicked(int position) {
                    if (mCanChange) {
                        goChangeDrug2();
                    }
                }
            });
        } else {
            rcDrug2.setVisibility(View.VISIBLE);
            tvDrug2.setVisibility(View.GONE);
            imDrug2.setVisibility(View.GONE);
            mAdapter2.notifyDataSetChanged();
        }
    }

    /**
     * Draws every field of mAdverse into its row, so callers must set mAdverse first. An integer
     * code outside a switch's cases draws as empty, which shows that row's indicator.
     */
    private void setAdverse() {
        String adverseEventName = mAdverse.getAdverseEventName();
        if (!TextUtils.isEmpty(adverseEventName)) {
            // Names longer than 15 characters go to the multi-line tvNameDes. For example, a
            // 20-character name hides tvName and the indicator, while a 10-character name stays in
            // tvName.
            if (adverseEventName.length() > 15) {
                tvNameDes.setVisibility(View.VISIBLE);
                tvNameDes.setText(adverseEventName);
                imName.setVisibility(View.GONE);
                tvName.setVisibility(View.GONE);
            } else {
                tvName.setText(adverseEventName);
                tvName.setVisibility(View.VISIBLE);
                imName.setVisibility(View.GONE);
                tvNameDes.setVisibility(View.GONE);
            }
        } else {
            tvName.setText("");
            imName.setVisibility(View.VISIBLE);
            tvName.setVisibility(View.VISIBLE);
            tvNameDes.setVisibility(View.GONE);
        }
        String isFirstReport = mAdverse.getIsFirstReport();//是否首次
        setTextData2(tvSituation, isFirstReport, imSituation);

        String diseaseBefore = mAdverse.getDiseaseBefore();
        if (!TextUtils.isEmpty(diseaseBefore)) {
            // Semicolon-separated diseases become a numbered list: A;B gives "1. A", then ";", a
            // line break and "2. B".
            String[] split = diseaseBefore.split(";");
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < split.length; i++) {
                int i1 = i + 1;
                if (stringBuffer.length() > 0) {
                    stringBuffer.append(";\r\n" + i1 + ". " + split[i]);
                } else {
                    stringBuffer.append(i1 + ". " + split[i]);
                }
            }
            tvDisease.setVisibility(View.GONE);
            imDisease.setVisibility(View.GONE);
            tvDiseaseDes.setVisibility(View.VISIBLE);
            tvDiseaseDes.setText(stringBuffer.toString());
            tvDisease.setText("");
        } else {
            tvDisease.setVisibility(View.VISIBLE);
            imDisease.setVisibility(View.VISIBLE);
            tvDiseaseDes.setVisibility(View.GONE);
            tvDiseaseDes.setText("");
            tvDisease.setText("");
        }

        String newAdr = mAdverse.getNewAdr();
        int reportType = mAdverse.getReportType();//报告类型
        String reTypes = "";
        // Combines the new flag with the severity. newAdr 1 with reportType 1 gives 新的;严重 (new;
        // serious), reportType 2 alone gives 一般 (general), and neither gives an empty value and
        // shows the indicator.
        if (!TextUtils.isEmpty(newAdr)) {
            if (TextUtils.equals("1", newAdr)) {
                reTypes = "新的";
            }
        }
        if (reportType == 1) {
            if (TextUtils.isEmpty(reTypes)) {
                reTypes = "严重";
            } else {
                reTypes = reTypes + ";严重";
            }
        } else if (reportType == 2) {
            if (TextUtils.isEmpty(reTypes)) {
                reTypes = "一般";
            } else {
                reTypes = reTypes + ";一般";
            }
        }
        setTextData2(tvType, reTypes, imType);

        // Past reaction history codes 1, 2 and 3 map to unknown, none and yes. The extra text
        // below is shown only when there is some.
        int drugReactionBefore = mAdverse.getDrugReactionBefore();//既往药品不良反应（过敏反应）史
        String before = "";
        switch (drugReactionBefore) {
            case 1:
                before = "不详";
                break;
            case 2:
                before = "无";
                break;
            case 3:
                before = "有";
                break;
        }
        setTextData2(tvDrugUntoward, before, imDrugUntoward);
        String drugReactionBeforeText = mAdverse.getDrugReactionBeforeText();//过敏反应缺省描述
        if (!TextUtils.isEmpty(drugReactionBeforeText)) {
            tvDrugUntowardDes.setText(drugReactionBeforeText);
            tvDrugUntowardDes.setVisibility(View.VISIBLE);
        } else {
            tvDrugUntowardDes.setVisibility(View.GONE);
        }

        // Family history uses the same three codes and has its own extra text.
        int drugReactionHistory = mAdverse.getDrugReactionHistory();//家族药品不良反应（过敏反应）史
        String family = "";
        switch (drugReactionHistory) {
            case 1:
                family = "不详";
                break;
            case 2:
                family = "无";
                break;
            case 3:
                family = "有";
                break;
        }
        setTextData2(tvFamilyUntoward, family, imFamilyUntoward);
        String familyText = mAdverse.getDrugReactionFamilyText();//家族药品不良反应（过敏反应）史缺省描述
        if (!TextUtils.isEmpty(familyText)) {
            tvFamilyUntowardDes.setText(familyText);
            tvFamilyUntowardDes.setVisibility(View.VISIBLE);
        } else {
            tvFamilyUntowardDes.setVisibility(View.GONE);
        }

        String importantInfo = mAdverse.getImportantInfo();//重要信息
        // The important-information field is a comma-separated list of codes. The allergy list and
        // the other-allergy text appear when the raw string contains 6, while the summary is built
        // from the exact codes.
        if (!TextUtils.isEmpty(importantInfo)) {
            tvImportantMessage.setVisibility(View.GONE);
            imImportantMessage.setVisibility(View.GONE);
            if (importantInfo.contains("6")) {
                setAllergyAdapter();
                String otherImportantInfoContent = mAdverse.getOtherImportantInfoContent();//其他过敏信息
                if (TextUtils.isEmpty(otherImportantInfoContent)){
                    tvImportantMessageOther.setVisibility(View.GONE);
                }else {
                    tvImportantMessageOther.setVisibility(View.VISIBLE);
                    tvImportantMessageOther.setText("其他\r\n"+otherImportantInfoContent);
                }
            } else {
                rcAllergy.setVisibility(View.GONE);
                tvMessageTips.setVisibility(View.GONE);
            }

            // Codes 1 to 7 append their labels in the order they appear, joined by " / ". For
            // example, 2,6 gives 饮酒史 / 过敏史 (drinking history / allergy history). Unknown codes add
            // nothing.
            String[] split = importantInfo.split(",");
            StringBuffer importantInfos = new StringBuffer();
            for (int i = 0; i < split.length; i++) {
                if (TextUtils.equals("1", split[i])) {
                    importantInfos.append("吸烟史");
                }
                if (TextUtils.equals("2", split[i])) {
                    if (importantInfos.length() > 0) {
                        importantInfos.append(" / 饮酒史");
                    } else {
                        importantInfos.append("饮酒史");
                    }
                }
                if (TextUtils.equals("3", split[i])) {
                    if (importantInfos.length() > 0) {
                        importantInfos.append(" / 妊娠期");
                    } else {
                        importantInfos.append("妊娠期");
                    }
                }
                if (TextUtils.equals("4", split[i])) {
                    if (importantInfos.length() > 0) {
                        importantInfos.append(" / 肝病史");
                    } else {
                        importantInfos.append("肝病史");
                    }
                }
                if (TextUtils.equals("5", split[i])) {
                    if (importantInfos.length() > 0) {
                        importantInfos.append(" / 肾病史");
                    } else {
                        importantInfos.append("肾病史");
                    }
                }
                if (TextUtils.equals("6", split[i])) {
                    if (importantInfos.length() > 0) {
                        importantInfos.append(" / 过敏史");
                    } else {
                        importantInfos.append("过敏史");
                    }
                }
                if (TextUtils.equals("7", split[i])) {
                    if (importantInfos.length() > 0) {
                        importantInfos.append(" / 其他");
                    } else {
                        importantInfos.append("其他");
                    }
                }
            }

            // If no code was recognised, the row goes back to its empty state and the allergy list
            // is hidden again.
            if (importantInfos.length() > 0) {
                tvImportantMessageDes.setVisibility(View.VISIBLE);
                tvImportantMessageDes.setText(importantInfos.toString());
            } else {
                rcAllergy.setVisibility(View.GONE);
                tvMessageTips.setVisibility(View.GONE);
                tvImportantMessageDes.setVisibility(View.GONE);
                tvImportantMessage.setVisibility(View.VISIBLE);
                imImportantMessage.setVisibility(View.VISIBLE);
            }
        } else {
            rcAllergy.setVisibility(View.GONE);
            tvMessageTips.setVisibility(View.GONE);
            tvImportantMessageDes.setVisibility(View.GONE);
            tvImportantMessage.setVisibility(View.VISIBLE);
            imImportantMessage.setVisibility(View.VISIBLE);
        }

        String adverseReactionDate = mAdverse.getAdverseReactionDate();//不良反应发生时间
        setTextData2(tvTime, adverseReactionDate, imTime);

        String adverseReactionsDesc = mAdverse.getAdverseReactionsDesc();//不良事件描述
        // The reaction description uses a separate multi-line view when it is present.
        if (TextUtils.isEmpty(adverseReactionsDesc)) {
            tvDescriptionDes.setVisibility(View.GONE);
            tvDescription.setVisibility(View.VISIBLE);
            imDescription.setVisibility(View.VISIBLE);
        } else {
            tvDescription.setVisibility(View.GONE);
            imDescription.setVisibility(View.GONE);
            tvDescriptionDes.setVisibility(View.VISIBLE);
            tvDescriptionDes.setText(adverseReactionsDesc);
        }

        int drugReactionResult = mAdverse.getDrugReactionResult();//不良反应结果
        String result = "";
        // Outcome codes run from 1 to 6. Only 6 (death) also fills tvResultDes, from the death
        // date and the direct cause joined by a line break, so every other outcome leaves that
        // view as it was.
        switch (drugReactionResult) {
            case 1:
                result = "痊愈";
                break;
            case 2:
                result = "好转";
                break;
            case 3:
                result = "未好转";
                break;
            case 4:
                result = "不详";
                break;
            case 5:
                result = "有后遗症";
                break;
            case 6:
                result = "死亡";
                String deathDate = mAdverse.getDeathDate();//死亡时间
                String directDeathCause = mAdverse.getDirectDeathCause();//直接死因
                String res = "";
                if (!TextUtils.isEmpty(deathDate)) {
                    res = "死亡时间: " + deathDate;
                }
                if (!TextUtils.isEmpty(directDeathCause)) {
                    if (!TextUtils.isEmpty(res)) {
                        res = res + "\r\n" + "死亡原因: " + directDeathCause;
                    } else {
                        res = "死亡原因: " + directDeathCause;
                    }
                }
                if (!TextUtils.isEmpty(res)) {
                    tvResultDes.setVisibility(View.VISIBLE);
                    tvResultDes.setText(res);
                } else {
                    tvResultDes.setVisibility(View.GONE);
                }
                break;
        }
        setTextData2(tvResult, result, imResult);

        int drugReactionDisappeared = mAdverse.getDrugReactionDisappeared();//停药或减量后反应是否消失或减轻
        String disappear = "";
        // Codes 1 to 4 record whether the reaction eased after the drug was stopped or reduced.
        // The dialog handler stores them directly under key 422.
        switch (drugReactionDisappeared) {
            case 1:
                disappear = "是";
                break;
            case 2:
                disappear = "否";
                break;
            case 3:
                disappear = "不明";
                break;
            case 4:
                disappear = "未停药或未减量";
                break;
        }
        setTextData2(tvIsDisappear, disappear, imIsDisappear);

        int drugReactionAgain = mAdverse.getDrugReactionAgain();//再次使用可疑药后是否再现同样反应
        String again = "";
        // The same four-option scale, for whether the reaction came back on re-use (key 423); 4
        // means the drug was not used again.
        switch (drugReactionAgain) {
            case 1:
                again = "是";
                break;
            case 2:
                again = "否";
                break;
            case 3:
                again = "不明";
                break;
            case 4:
                again = "未再使用";
                break;
        }
        setTextData2(tvIsShow, again, imIsShow);

        int effectOfDiseaseBefore = mAdverse.getEffectOfDiseaseBefore();//对原有疾病的影响影响(1-5)1:不明显 2:病程延长 3:病情加重 4:导致后遗症 5:导致死亡
        String effect = "";
        // Effect on the pre-existing disease, codes 1 to 5 as listed in the inline note (key 424).
        switch (effectOfDiseaseBefore) {
            case 1:
                effect = "不明显";
                break;
            case 2:
                effect = "病程延长";
                break;
            case 3:
                effect = "病情加重";
                break;
            case 4:
                effect = "导致后遗症";
                break;
            case 5:
                effect = "导致死亡";
                break;
        }
        setTextData2(tvEffect, effect, imEffect);

        int relationWithDrug = mAdverse.getRelationWithDrug();//对可疑药品关联性评价
        String relation = "";
        // Causality assessment against the suspected drug, codes 1 to 6 (key 425).
        switch (relationWithDrug) {
            case 1:
                relation = "肯定";
                break;
            case 2:
                relation = "很可能";
                break;
            case 3:
                relation = "可能";
                break;
            case 4:
                relation = "可能无关";
                break;
            case 5:
                relation = "待评价";
                break;
            case 6:
                relation = "无法评价";
                break;
        }
        setTextData2(tvJudgement, relation, imJudgement);
    }
}
