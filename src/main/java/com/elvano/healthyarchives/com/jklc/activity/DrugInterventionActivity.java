/*
 * Shows one medication intervention. On every resume it fetches either the most recent guide or,
 * when an id came in the intent, that guide's details. It then fills a drug ListView whose header
 * carries the creation time and whose footer carries usage remarks, risk tips, an accept button
 * and an effect row. The network callbacks store the parsed lists and the DrugUseGuide in fields
 * that the two inner adapters and the click and event handlers read later, so those handlers rely
 * on a load having finished. Accepting sends one reaction for the guide, and an effect choice
 * arriving as an EventBus event updates the label and sends another.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.dialog.GuideEffectDialog;
import com.elvano.healthyarchives.com.jklc.entity.CheckDrugEntity;
import com.elvano.healthyarchives.com.jklc.entity.DrugGuideInfo;
import com.elvano.healthyarchives.com.jklc.entity.DrugUseGuide;
import com.elvano.healthyarchives.com.jklc.entity.DrugUseGuideRemark;
import com.elvano.healthyarchives.com.jklc.entity.GetDrugInterventionDetailsEntity;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodChooseDate;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.LogUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 用药干预
 */
public class DrugInterventionActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Guide id from the intent extra "guide_history". -1, the default when the extra is absent,
     * selects the most recent guide; any other value loads that guide's details and hides the
     * history link.
     */
    private int mGuideId;
    private ImageView mTitleBack;
    private TextView mTitleName;
    private TextView mTitleHistory;
    private LinearLayout mLl;
    /**
     * Drug rows read by DrugAdapter. Set from each successful response and replaced with an empty
     * list when the response has none, so getCount does not read a null list.
     */
    private ArrayList<DrugGuideInfo> mDrugList;
    /**
     * Remark rows read by RemarkAdapter, with the same null-to-empty replacement as mDrugList
     * before the adapter is attached.
     */
    private ArrayList<DrugUseGuideRemark> mRemarkList;
    /**
     * Footer of mLvDrug. The accept button, effect row, risk text and remark list are all looked
     * up inside it rather than in the activity layout.
     */
    private View mFootView;
    private View mHeadView;
    private ListView mLvDrug;
    private TextView mTvTime;
    private int mHeaderViewHeight;
    private ListView mLvDrugUsage;
    private TextView mTvRisk;
    /**
     * Guide from the last successful load. The accept click and the effect event both read its id,
     * so they need a load to have set it first.
     */
    private DrugUseGuide info;
    private Button mBtAccept;
    private RelativeLayout mRvEffect;
    private TextView mTvEffect;
    private ImageView mIvLoading;
    private LinearLayout mLlContent;
    /**
     * Effect code sent with a reaction. It is taken from the guide on accept, or parsed from the
     * event payload; codes 1 to 4 have labels.
     */
    private int mEffectStyle;
    /**
     * Placeholder shown instead of mLlContent when there is nothing to display.
     */
    private View mTvNone;
    private ScrollView mSc;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();

        // Must be read before initView, which uses it to decide whether the history link is shown.
        mGuideId = intent.getIntExtra("guide_history", -1);
        setContentView(R.layout.activity_drug_intervention3);
        initView();
        // Registered here and unregistered in onDestroy, so effect events are received for the
        // whole life of the activity, including while it is paused.
        EventBus.getDefault().register(this);
        // White status bar; on Marshmallow and later the icons also turn dark so they stay
        // visible.
        setWindowStatusBarColor(this, R.color.white);
    }

    /**
     * 更改状态栏颜色。
     *
     * @param activity Activity执行
     * @param colorId  颜色
     */
    public void setWindowStatusBarColor(Activity activity, int colorId) {
        try {
            // Status bar coloring exists from Lollipop on; the flag lets the window draw the bar
            // background, which setStatusBarColor needs to take effect.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(activity.getResources().getColor(colorId));
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // From Marshmallow on, the light-status-bar flag switches the bar icons to dark so
                // they remain visible on a light color.
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } catch (Exception e) {
            // Failures are only printed, and the screen keeps the default bar.
            e.printStackTrace();
        }
    }


    private void initView() {
        mLl = (LinearLayout) findViewById(R.id.ll);
        int height1 = mLl.getHeight();
        ViewTreeObserver viewTreeObserver1 = mLl.getViewTreeObserver();
        // After the first layout pass, the container's measured height is written back into its
        // layout params, fixing it at that size. The listener then removes itself so this happens
        // only once.
        viewTreeObserver1.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                int measuredHeight = mLl.getHeight();
                ViewGroup.LayoutParams layoutParams = mLl.getLayoutParams();
                layoutParams.height = measuredHeight;
                mLl.setLayoutParams(layoutParams);
                mLl.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        mLvDrug = (ListView) findViewById(R.id.lv_drug);
        // Header and footer are inflated with ExitApplication.context and added before any adapter
        // is set. The footer widgets below are found inside mFootView, not through the activity's
        // findViewById.
        mFootView = View.inflate(ExitApplication.context, R.layout.drug_foot, null);

        mHeadView = View.inflate(ExitApplication.context, R.layout.drug_head, null);
        mLvDrug.addFooterView(mFootView);
        mLvDrug.addHeaderView(mHeadView);
        //标题
        mTitleBack = (ImageView) findViewById(R.id.title_img_back);
        mTvNone = findViewById(R.id.tv_none);
        // Stays hidden until a load reports that there is nothing to show.
        mTvNone.setVisibility(View.GONE);
        mTitleName = (TextView) findViewById(R.id.title_text);
        mTitleHistory = (TextView) findViewById(R.id.title_entry);
        mTitleName.setText("用药干预");
        mTitleHistory.setText("干预历史");
        // The history link is shown only in recent mode; a specific guide opened by id hides it.
        if (mGuideId != -1) {
            mTitleHistory.setVisibility(View.GONE);
        } else {
            mTitleHistory.setVisibility(View.VISIBLE);
        }
        mBtAccept = (Button) mFootView.findViewById(R.id.bt_entry_add);
        mRvEffect = (RelativeLayout) mFootView.findViewById(R.id.rv_effect);
        mTvEffect = (TextView) mFootView.findViewById(R.id.tv_effect);
        // Spinner and content container are toggled by onResume and by the load callbacks.
        mIvLoading = (ImageView) findViewById(R.id.iv_loading);
        mLlContent = (LinearLayout) findViewById(R.id.ll_content);
        mTvTime = (TextView) mHeadView.findViewById(R.id.tv_time);

        mTvRisk = (TextView) mFootView.findViewById(R.id.tv_risk);
        mLvDrugUsage = (ListView) mFootView.findViewById(R.id.lv_drug_usage);


        //标题栏点击事件
        mTitleBack.setOnClickListener(this);
        mTitleHistory.setOnClickListener(this);
        //接受该干预
        mBtAccept.setOnClickListener(this);
        //用药效果
        mRvEffect.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The page name matches the onPageStart call in onResume, so the analytics library can
        // pair the two calls.
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("DrugInterventionActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("DrugInterventionActivity");

        // Every resume shows the spinner, hides the content and reloads, so returning from the
        // history screen or the effect dialog refreshes the data.
        mIvLoading.setVisibility(View.VISIBLE);
        mLlContent.setVisibility(View.GONE);
        setRotateAnimation(mIvLoading);
        // -1 fetches the latest guide; any other id fetches that guide's details.
        if (mGuideId == -1) {
            final JsonBean jsonBean = new JsonBean();
            jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {

                @Override
                public void isSuccess(String str) {
                    mIvLoading.clearAnimation();
                    mIvLoading.setVisibility(View.GONE);
                    mLlContent.setVisibility(View.VISIBLE);

                    GetDrugInterventionDetailsEntity detailsEntity = GsonUtil.parseJsonToBean(str, GetDrugInterventionDetailsEntity.class);
                    //1.获取错误码
                    int errorCode = detailsEntity.getErrorCode();
                    //2.判断错误码，成功的处理
                    if (errorCode == 0) {
                        mDrugList = detailsEntity.getDrugList();
                        mRemarkList = detailsEntity.getRemarkList();
                        // isNULL equal to 1 means no guide exists. The placeholder replaces the
                        // content and no adapters are attached.
                        if (detailsEntity.getIsNULL() == 1) {
                            mTvNone.setVisibility(View.VISIBLE);
                            mLlContent.setVisibility(View.GONE);
                        } else {
                            DrugAdapter drugAdapter = new DrugAdapter();

                            info = detailsEntity.getDrugUseGuide();

                            // Without a guide object the lists stay unbound and the content area
                            // is shown empty.
                            if (info != null) {
                                String create_date = info.getCreate_date();
                                if (!TextUtils.isEmpty(create_date)) {
                                    mTvTime.setText(create_date);
                                }
                                // The adapters read these lists directly, so null lists become
                                // empty ones before setAdapter.
                                if (mDrugList == null) {
                                    mDrugList = new ArrayList<DrugGuideInfo>();
                                }
                                if (mRemarkList == null) {
                                    mRemarkList = new ArrayList<DrugUseGuideRemark>();
                                }
                                int state = info.getState();
                                // The button state and the effect row are set before the drug list
                                // is bound.
                                setState(state);
                                mLvDrug.setAdapter(drugAdapter);
                                ViewTreeObserver viewTreeObserver = mLvDrug.getViewTreeObserver();
                                // Once the drug list has been laid out, its current height is
                                // pinned into its layout params and the listener removes itself.
                                // Each successful load adds a new one-shot listener.
                                viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                                    public int HeaderViewHeight;

                                    @Override
                                    public void onGlobalLayout() {
                                        HeaderViewHeight = mLvDrug.getHeight();
                                        ViewGroup.LayoutParams layoutParams = mLvDrug.getLayoutParams();
                                        layoutParams.height = HeaderViewHeight;
                                        mLvDrug.setLayoutParams(layoutParams);
                                        mLvDrug.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                                    }
                                });
                                RemarkAdapter remarkAdapter = new RemarkAdapter();
                                mLvDrugUsage.setAdapter(remarkAdapter);
                                // The remark list sits inside the drug list's footer, so its
                                // height is set to the sum of all its rows to show them without
                                // inner scrolling. This needs the adapter to be set first.
                                setListViewHeightBasedOnChildren(mLvDrugUsage);
                                //风险提示

                                String tips = detailsEntity.getDrugUseGuide().getTips();
                                // Empty or missing tips show " 无 ".
                                if (TextUtils.isEmpty(tips)) {
                                    mTvRisk.setText(" 无 ");
                                } else {
                                    // Tips are split on the HTML break tag. Each non-empty piece
                                    // has "2、" removed and is prefixed with its index plus one, so
                                    // numbering follows the position in the split, not the count
                                    // of pieces kept. For example, "a<br />2、b" gives
                                    // "1.a\n2.b\n", and "<br />c" gives "2.c\n".
                                    String[] split = tips.split("<br />");
                                    String data = "";
                                    for (int i = 0; i < split.length; i++) {
                                        String str1 = split[i];
                                        if (!TextUtils.isEmpty(str1)) {
                                            String replaceAll = str1.replaceAll("2、", "");
                                            if (!TextUtils.isEmpty(data)) {
                                                data += "" + (i + 1) + "." + replaceAll + "\n";
                                            } else {
                                                data += "" + (i + 1) + "." + replaceAll + "\n";
                                            }
                                        }
                                    }
                                    mTvRisk.setText(data);
                                }

                            }
                        }
                    } else {
                        // A nonzero error code shows the server message and closes the screen.
                        ToastUtil.showToast(detailsEntity.getErrorMessage());
                        finish();
                    }
                }

                @Override
                public void isFailure(String str) {
                    // On failure the spinner stops, the placeholder is shown and the activity
                    // closes after a toast.
                    mIvLoading.clearAnimation();
                    ToastUtil.showToast(str);
                    mTvNone.setVisibility(View.VISIBLE);
                    finish();
                }
            });
            jsonBean.getInfo("/drugUseGuide/recentInfo.action");
        } else {
            // Repeats the hiding that initView already did for this mode.
            mTitleHistory.setVisibility(View.GONE);
            final JsonBean jsonBean = new JsonBean();
            jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {

                @Override
                public void isSuccess(String str) {
                    mIvLoading.clearAnimation();
                    mIvLoading.setVisibility(View.GONE);
                    mLlContent.setVisibility(View.VISIBLE);
                    // A body that is the literal text null means there is no guide for this id.
                    // The placeholder is shown and nothing is parsed.
                    if (TextUtils.equals("null", str)) {
                        mTvNone.setVisibility(View.VISIBLE);
                        mLlContent.setVisibility(View.GONE);
                    } else {

                        GetDrugInterventionDetailsEntity detailsEntity = GsonUtil.parseJsonToBean(str, GetDrugInterventionDetailsEntity.class);
                        //1.获取错误码
                        LogUtil.e("detailsEntity = ", detailsEntity.toString());
                        int errorCode = detailsEntity.getErrorCode();
                        //2.判断错误码，成功的处理
                        if (errorCode == 0) {
                            mDrugList = detailsEntity.getDrugList();
                            mRemarkList = detailsEntity.getRemarkList();
                            DrugAdapter drugAdapter = new DrugAdapter();

                            info = detailsEntity.getDrugUseGuide();

                            if (info != null) {
                                String create_date = info.getCreate_date();
                                if (!TextUtils.isEmpty(create_date)) {
                                    mTvTime.setText(create_date);
                                }
                                // The placeholder is shown only when both the drug list and the
                                // remark list are empty or missing. Adapters are still attached
                                // below, so missing lists are replaced with empty ones.
                                if ((mDrugList == null || mDrugList.size() == 0) &&
                                        (mRemarkList == null || mRemarkList.size() == 0)) {
                                    mTvNone.setVisibility(View.VISIBLE);
                                    mLlContent.setVisibility(View.GONE);
                                }
                                if (mDrugList == null) {
                                    mDrugList = new ArrayList<DrugGuideInfo>();
                                }
                                if (mRemarkList == null) {
                                    mRemarkList = new ArrayList<DrugUseGuideRemark>();
                                }
                                int state = info.getState();
                                setState(state);
                                mLvDrug.setAdapter(drugAdapter);
                                ViewTreeObserver viewTreeObserver = mLvDrug.getViewTreeObserver();
                                viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                                    public int HeaderViewHeight;

                                    @Override
                                    public void onGlobalLayout() {
                                        HeaderViewHeight = mLvDrug.getHeight();
                                        ViewGroup.LayoutParams layoutParams = mLvDrug.getLayoutParams();
                                        layoutParams.height = HeaderViewHeight;
                                        mLvDrug.setLayoutParams(layoutParams);
                                        mLvDrug.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                                    }
                                });
                                RemarkAdapter remarkAdapter = new RemarkAdapter();
                                mLvDrugUsage.setAdapter(remarkAdapter);
                                setListViewHeightBasedOnChildren(mLvDrugUsage);
                                //风险提示

                                String tips = detailsEntity.getDrugUseGuide().getTips();
                                if (TextUtils.isEmpty(tips)) {
                                    mTvRisk.setText(" 无 ");
                                } else {
                                    // Same numbering as the recent branch: each non-empty piece is
                                    // numbered by its split index plus one, with "2、" removed.
                                    String[] split = tips.split("<br />");
                                    String data = "";
                                    for (int i = 0; i < split.length; i++) {
                                        String str1 = split[i];
                                        if (!TextUtils.isEmpty(str1)) {
                                            String replaceAll = str1.replaceAll("2、", "");
                                            if (!TextUtils.isEmpty(data)) {
                                                data += "" + (i + 1) + "." + replaceAll + "\n";
                                            } else {
                                                data += "" + (i + 1) + "." + replaceAll + "\n";
                                            }
                                        }
                                    }
                                    mTvRisk.setText(data);
                                }
                            }
                        } else {
                            ToastUtil.showToast(detailsEntity.getErrorMessage());
                            finish();
                        }
                    }
                }

                @Override
                public void isFailure(String str) {
                    mIvLoading.clearAnimation();
                    ToastUtil.showToast(str);
                    // Unlike the recent branch, failure here closes the screen without showing the
                    // placeholder first.
                    finish();
                }
            });
            // Requests the details of the guide whose id came in the intent.
            jsonBean.getDietDetails("/drugUseGuide/infoDetail.action", mGuideId);
        }


    }

    /**
     * 根据状态码设置视图效果
     *
     * @param state
     */
    private void setState(int state) {
        // States 1 and 3 hide the effect row and disable the button with the guide background.
        // State 2 enables it with the accept background. States 4, 5 and 6 disable it and show the
        // effect row. Any other value changes nothing, leaving the footer as inflated or as a
        // previous call set it.
        if (state == 1) {
            mRvEffect.setVisibility(View.GONE);
            mBtAccept.setBackgroundResource(R.drawable.button_accept_guide);
            // setOnClickListener in initView made the button clickable; this call stops taps on it
            // until state 2 enables it again.
            mBtAccept.setClickable(false);
        } else if (state == 2) {
            mRvEffect.setVisibility(View.GONE);
            mBtAccept.setBackgroundResource(R.drawable.button_accept);
            mBtAccept.setClickable(true);
        } else if (state == 3) {
            mRvEffect.setVisibility(View.GONE);
            mBtAccept.setBackgroundResource(R.drawable.button_accept_guide);
            mBtAccept.setClickable(false);
        }

        if (state == 4) {
            mRvEffect.setVisibility(View.VISIBLE);
            mBtAccept.setBackgroundResource(R.drawable.button_accept_guide);
            mBtAccept.setClickable(false);
        }

        if (state == 5) {
            mRvEffect.setVisibility(View.VISIBLE);
            mBtAccept.setBackgroundResource(R.drawable.button_accept_guide);
            mBtAccept.setClickable(false);
        }
        if (state == 6) {
            mRvEffect.setVisibility(View.VISIBLE);
            mBtAccept.setBackgroundResource(R.drawable.button_accept_guide);
            mBtAccept.setClickable(false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_entry_add:
                //接受该干预
                JsonBean jsonBean = new JsonBean();
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(String s) {
                        CheckDrugEntity entity = GsonUtil.parseJsonToBean(s, CheckDrugEntity.class);

                        int errorCode = entity.getErrorCode();
                        if (errorCode == 0) {

                            ToastUtil.showToast("保存成功");
                        } else {
                            ToastUtil.showToast(entity.getErrorMessage());
                        }
                    }

                    @Override
                    public void isFailure(String s) {
                        ToastUtil.showToast("网络请求失败");
                    }
                });
                // info comes from the last load, and mEffectStyle is overwritten with the guide's
                // stored effect before sending.
                int id = info.getId();
                mEffectStyle = info.getEffect();
                jsonBean.setReaction(id, 1, mEffectStyle, "/drugUseGuide/saveResult.action");
                break;
            case R.id.title_img_back:
                finish();
                break;
            case R.id.title_entry:
                //跳到历史活动页面
                Intent intent = new Intent(this, DrugInterventionHistoryActivity.class);
                intent.putExtra("guide_history", OtherConstants.DRUG_GUIDE);
                startActivity(intent);
                break;
            case R.id.rv_effect:
                // The dialog is given the DRUG_GUIDE style. onEventMainThread handles only events
                // carrying that same style.
                GuideEffectDialog guideEffectDialog = new GuideEffectDialog(this);
                guideEffectDialog.setStyle(OtherConstants.DRUG_GUIDE);
                guideEffectDialog.show();
                break;

        }
    }

    private void setRotateAnimation(View rotation) {
        Animation mRotateAnimation;
        // A linear interpolator keeps the spin at a constant speed; the animation runs until a
        // load callback clears it.
        mRotateAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_rotate_long);
        LinearInterpolator lin = new LinearInterpolator();
        mRotateAnimation.setInterpolator(lin);
        rotation.startAnimation(mRotateAnimation);
    }


    /**
     * Binds mDrugList into the rows of mLvDrug, between the header and the footer. Empty text
     * fields show "无", and each row has a header area that opens and closes its detail panel.
     */
    public class DrugAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mDrugList.size();
        }

        @Override
        public DrugGuideInfo getItem(int position) {
            return mDrugList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder2 viewHolder;
            // New rows inflate the layout and cache their child views in a ViewHolder2 tag;
            // recycled rows reuse that tag.
            if (convertView == null) {
                viewHolder = new ViewHolder2();
                convertView = View.inflate(ExitApplication.context, R.layout.item_intervention_drug_info, null);
                viewHolder.medicalName = (TextView) convertView.findViewById(R.id.tv_drug_name);
                viewHolder.medicalProductName = (TextView) convertView.findViewById(R.id.tv_product_name);
                viewHolder.medicalProductFactory = (TextView) convertView.findViewById(R.id.tv_product_factory);
                viewHolder.medicalProductSpecification = (TextView) convertView.findViewById(R.id.tv_product_specification);
                viewHolder.medicalProductMethod = (TextView) convertView.findViewById(R.id.tv_product_use_method);
                viewHolder.medicalProductDosage = (TextView) convertView.findViewById(R.id.tv_product_dosage);
                viewHolder.medicalProductWay = (TextView) convertView.findViewById(R.id.tv_product_way);
                viewHolder.rvDrug = (RelativeLayout) convertView.findViewById(R.id.rv_drug);
                viewHolder.rvContent = (LinearLayout) convertView.findViewById(R.id.rv_content);
                viewHolder.ivArrow = (ImageView) convertView.findViewById(R.id.im);
                viewHolder.tvDrugFrom = (TextView) convertView.findViewById(R.id.drug_from);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder2) convertView.getTag();
            }
            DrugGuideInfo drugGuideInfo = getItem(position);
            String drug_name = drugGuideInfo.getDrug_name();
            if (TextUtils.isEmpty(drug_name)) {
                viewHolder.medicalName.setText("无");
            } else {
                viewHolder.medicalName.setText(drug_name);
            }
            String product_name = drugGuideInfo.getProduct_name();
            if (TextUtils.isEmpty(product_name)) {
                viewHolder.medicalProductName.setText("无");
            } else {
                viewHolder.medicalProductName.setText(product_name);
            }

            String enterprise_name = drugGuideInfo.getManufacturer();
            if (TextUtils.isEmpty(enterprise_name)) {
                viewHolder.medicalProductFactory.setText("无");
            } else {
                viewHolder.medicalProductFactory.setText(enterprise_name);
            }
            Double take_medicine_dose = drugGuideInfo.getDrug_dose();
            String unit = drugGuideInfo.getDose_unit();
            // Dose and unit are joined with a space, so 0.5 and "mg" give "0.5 mg". A null dose or
            // unit appears in the text as null.
            String str = take_medicine_dose + " " + unit;
            if (TextUtils.isEmpty(str)) {
                viewHolder.medicalProductSpecification.setText("无");
            } else {
                viewHolder.medicalProductSpecification.setText(str);
            }

            String take_medicine_frequency = drugGuideInfo.getFreq();
            if (TextUtils.isEmpty(take_medicine_frequency)) {
                viewHolder.medicalProductMethod.setText("无");
            } else {
                // Frequency is shown as a daily count, so "3" becomes "每日3次".
                viewHolder.medicalProductMethod.setText("每日" + take_medicine_frequency + "次");
            }


            if (TextUtils.isEmpty(unit) && TextUtils.isEmpty(take_medicine_dose+"")) {
                viewHolder.medicalProductDosage.setText("无");
            } else {
                // The per-dose text uses the same dose and unit, for example "每次0.5 mg".
                viewHolder.medicalProductDosage.setText("每次" + take_medicine_dose + " " + unit);
            }

            String administration = drugGuideInfo.getAdministration();
            if (TextUtils.isEmpty(administration)) {
                viewHolder.medicalProductWay.setText("无");
            } else {
                viewHolder.medicalProductWay.setText(administration);
            }

            int drug_source_type = drugGuideInfo.getDrug_source_type();
            // Source codes 0 to 4 pick a label and a color, and codes 0 and 4 share a color. Other
            // codes set neither, so a recycled row keeps its previous label and color.
            switch (drug_source_type) {
                case 0:
                    viewHolder.tvDrugFrom.setText("自行用药");
                    viewHolder.tvDrugFrom.setBackgroundResource(R.color.self_drug);
                    break;
                case 1:
                    viewHolder.tvDrugFrom.setText("医院住院");
                    viewHolder.tvDrugFrom.setBackgroundResource(R.color.inhospital);
                    break;
                case 2:
                    viewHolder.tvDrugFrom.setText("医院门诊");
                    viewHolder.tvDrugFrom.setBackgroundResource(R.color.hospital_clinic);
                    break;
                case 3:
                    viewHolder.tvDrugFrom.setText("社区门诊");
                    viewHolder.tvDrugFrom.setBackgroundResource(R.color.community_clinic);
                    break;
                case 4:
                    viewHolder.tvDrugFrom.setText("不良反应");
                    viewHolder.tvDrugFrom.setBackgroundResource(R.color.self_drug);
                    break;

            }
            // The listener is replaced on every bind and captures this row's holder, so a recycled
            // view opens and closes its own panel.
            final ViewHolder2 holder = viewHolder;
            viewHolder.rvDrug.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    showOrNot(holder.rvContent, holder.ivArrow);

                }
            });
            return convertView;
        }
    }

    /**
     * Cached child views of one drug row, stored as the row's tag.
     */
    static class ViewHolder2 {
        RelativeLayout rvDrug;
        TextView medicalName;
        TextView medicalProductName;
        TextView medicalProductFactory;
        TextView medicalProductSpecification;
        TextView medicalProductMethod;
        TextView medicalProductDosage;
        TextView medicalProductWay;
        ImageView ivArrow;
        LinearLayout rvContent;
        TextView tvDrugFrom;
    }

    /**
     * Sets an explicit height so a list nested in a scrolling parent shows every row. For a
     * ListView it measures each row unconstrained and adds a divider between rows, so three rows
     * of 40 px with a 2 px divider give 124 px. It returns early when no adapter is set.
     */
    public void setListViewHeightBasedOnChildren(View mListView) {
        if (mListView instanceof ListView) {
            ListView listView = (ListView) mListView;
            ListAdapter listAdapter = listView.getAdapter();
            if (listAdapter == null) {
                return;
            }

            int totalHeight = 0;
            final int len = listAdapter.getCount(); // listAdapter.getCount()返回数据项的数目  
            for (int i = 0; i < len; i++) {
                // Each row is created fresh, without a convertView, only to be measured.
                // measure(0, 0) passes unspecified specs, so each row reports its natural size.
                View listViewItem = listAdapter.getView(i, null, listView);
                listViewItem.measure(0, 0); // 计算子项View的宽高  
                totalHeight += listViewItem.getMeasuredHeight(); // 统计所有子项的总高度  
            }
            ViewGroup.LayoutParams params = mListView.getLayoutParams();
            params.height = totalHeight + ((listView.getDividerHeight() * (listAdapter.getCount() - 1)));// listView.getDividerHeight()获取子项间分隔符的高度  
            mListView.setLayoutParams(params);
        } else if (mListView instanceof GridView) {//创建自定义GridView或GridView时使用  
            GridView listView = (GridView) mListView;
            ListAdapter listAdapter = listView.getAdapter();
            if (listAdapter == null) {
                return;
            }

            int totalHeight = 0;
            int count = listAdapter.getCount();
            // For a grid the column count is fixed at 3 and rows = ceil(count / 3), so 7 items
            // give 3 rows. It measures the first rows-many items and adds padding_10 per row.
            int columns = 3;
            int size = count / columns;
            int surplus = count % columns;
            if (surplus > 0) {
                size++;
            }
            for (int i = 0; i < size; i++) {
                View listViewItem = listAdapter.getView(i, null, listView);
                listViewItem.measure(0, 0); // 计算子项View的宽高  
                totalHeight += listViewItem.getMeasuredHeight(); // 统计所有子项的总高度  
            }
            ViewGroup.LayoutParams params = mListView.getLayoutParams();
            params.height = totalHeight + CommonUtils.getDimens(R.dimen.padding_10) * size;
            mListView.setLayoutParams(params);
        } else if (mListView instanceof ViewGroup) {
            // For other ViewGroups it adds each child's measured height once. When the child is
            // itself a ViewGroup, that child's height is added again once for each of its own
            // children. padding_10 is added per child.
            ViewGroup viewGroup = (ViewGroup) mListView;
            int totalHeight = 0;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {

                View child = viewGroup.getChildAt(i);
                if(child instanceof  ViewGroup){
                    int childCount1 = ((ViewGroup) child).getChildCount();
                    for (int j = 0; j < childCount1; j++) {
                        View childAt = ((ViewGroup) child).getChildAt(j);
                        childAt.measure(0, View.MeasureSpec.EXACTLY);
                        totalHeight += child.getMeasuredHeight();
                    }
                }
                child.measure(0,View.MeasureSpec.EXACTLY);

                totalHeight += child.getMeasuredHeight();

            }
            ViewGroup.LayoutParams params = mListView.getLayoutParams();
            params.height = totalHeight + CommonUtils.getDimens(R.dimen.padding_10) * childCount;
            mListView.setLayoutParams(params);
        }
    }

    /**
     * ，显示或隐藏内容
     */
    private void showOrNot(View view, ImageView imageView) {

        // Switches between VISIBLE and GONE and swaps the arrow: an open panel shows to_down and a
        // closed one shows to_left. An INVISIBLE view is left as it is.
        int visibility = view.getVisibility();
        if (visibility == view.VISIBLE) {
            view.setVisibility(View.GONE);
            imageView.setImageResource(R.drawable.to_left);
        } else if (visibility == view.GONE) {
            view.setVisibility(view.VISIBLE);
            imageView.setImageResource(R.drawable.to_down);
        }

    }


    /**
     * EventBus calls this method on the main thread for BloodChooseDate events. Only events whose
     * style is DRUG_GUIDE are handled. Their time field carries the effect code as a decimal
     * string, so a non-numeric value throws NumberFormatException.
     */
    public void onEventMainThread(BloodChooseDate bloodChooseDate) {
        if (bloodChooseDate != null) {
            int style = bloodChooseDate.getStyle();
            if (style == OtherConstants.DRUG_GUIDE) {

                mEffectStyle = Integer.parseInt(bloodChooseDate.getTime());

                // Codes 1 to 4 set a label; other codes leave the label unchanged but are still
                // sent.
                switch (mEffectStyle) {
                    case 1:
                        mTvEffect.setText("病情痊愈");
                        break;
                    case 2:
                        mTvEffect.setText("病情好转");
                        break;
                    case 3:
                        mTvEffect.setText("病情恶化");
                        break;
                    case 4:
                        mTvEffect.setText("病情无太大变化");
                        break;
                    default:
                        break;
                }

                // Posts a reaction with flag 0 and the chosen effect for the current guide. On
                // success it disables the accept button with the guide background, the same look
                // setState gives state 1.
                JsonBean jsonBean = new JsonBean();
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(String s) {
                        CheckDrugEntity entity = GsonUtil.parseJsonToBean(s, CheckDrugEntity.class);
                        int errorCode = entity.getErrorCode();
                        if (errorCode == 0) {
                            ToastUtil.showToast("接受干预成功");
                            mBtAccept.setBackgroundResource(R.drawable.button_accept_guide);
                            mBtAccept.setClickable(false);
                        } else {
                            ToastUtil.showToast(entity.getErrorMessage());
                        }
                    }

                    @Override
                    public void isFailure(String s) {
                        ToastUtil.showToast("网络请求失败");
                    }
                });
                // Needs info from a finished load to supply the guide id.
                int id = info.getId();
                jsonBean.setReaction(id, 0, mEffectStyle, "/drugUseGuide/saveResult.action");

            }
        }
    }


    /**
     * Binds mRemarkList into the footer's usage list, one time and remark per row. Values are set
     * as given, with no "无" fallback.
     */
    public class RemarkAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mRemarkList.size();
        }

        @Override
        public DrugUseGuideRemark getItem(int position) {
            return mRemarkList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder3 viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder3();
                convertView = View.inflate(ExitApplication.context, R.layout.item_remark_info, null);
                viewHolder.mTvTime = (TextView) convertView.findViewById(R.id.tv_time);
                viewHolder.mTvName = (TextView) convertView.findViewById(R.id.tv_name_detail);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder3) convertView.getTag();
            }

            DrugUseGuideRemark drugUseGuideRemark = getItem(position);

            String remark = drugUseGuideRemark.getRemark();
            String drug_use_time = drugUseGuideRemark.getDrug_use_time();
            viewHolder.mTvTime.setText(drug_use_time);
            viewHolder.mTvName.setText(remark);
            return convertView;
        }
    }

    /**
     * Cached time and remark views of one remark row, stored as the row's tag.
     */
    static class ViewHolder3 {
        TextView mTvTime;
        TextView mTvName;
    }
}
