/*
 * Shows a read-only page of current drug use, filled by one request: a numbered list of diagnoses
 * plus five drug sections, each a map from a string key to a list of DrugUseInformation. onCreate
 * inflates the layout, binds the views and calls doBusiness. doBusiness sets up five vertical
 * lists that do not scroll on their own, hides the content and starts getDataFromNet.
 * getDataFromNet shows a rotating loading image and runs JsonBean.getInfo on a new thread. The
 * request callbacks parse the reply and swap in the five map fields, then on the UI thread show or
 * hide each section and the empty-state text; every outcome hides the loader and stops its
 * animation.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.adapter.ListRecyclerAdapterSelfDiagnose;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.DrugUseInformation;
import com.elvano.healthyarchives.com.jklc.entity.GetNewCurrentDrugEntity;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 目前用药详情的Activity
 */

public class CurrentDrugListNewActivity extends BaseActivity {

    /**
     * Filled by the generated binding class when ButterKnife.bind runs in onCreate; these fields
     * are null before that call and after unbind.
     */
    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.aa)
    View aa;
    @BindView(R.id.tv_none)
    TextView tvNone;
    @BindView(R.id.tv_diagnose)
    TextView tvDiagnose;
    @BindView(R.id.tv_diagnose_detail)
    TextView tvDiagnoseDetail;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Each section N has a header layout rvTypeN and its own RecyclerView; the reply handling
     * always shows or hides the two together.
     */
    @BindView(R.id.tv_type1)
    TextView tvType1;
    @BindView(R.id.im)
    ImageView im;
    @BindView(R.id.rv_type1)
    RelativeLayout rvType1;
    @BindView(R.id.rc_self_diagnose)
    RecyclerView rcSelfDiagnose;
    @BindView(R.id.tv_type2)
    TextView tvType2;
    @BindView(R.id.im2)
    ImageView im2;
    @BindView(R.id.rv_type2)
    RelativeLayout rvType2;
    @BindView(R.id.rc_community_clinic)
    RecyclerView rcCommunityClinic;
    @BindView(R.id.tv_type3)
    TextView tvType3;
    @BindView(R.id.im3)
    ImageView im3;
    @BindView(R.id.rv_type3)
    RelativeLayout rvType3;
    @BindView(R.id.rc_hospital_clinic)
    RecyclerView rcHospitalClinic;
    @BindView(R.id.tv_type4)
    TextView tvType4;
    @BindView(R.id.im4)
    ImageView im4;
    @BindView(R.id.rv_type4)
    RelativeLayout rvType4;
    @BindView(R.id.rc_in_hospital)
    RecyclerView rcInHospital;
    @BindView(R.id.tv_type5)
    TextView tvType5;
    @BindView(R.id.im5)
    ImageView im5;
    @BindView(R.id.rv_type5)
    RelativeLayout rvType5;
    @BindView(R.id.rc_other_clinic)
    RecyclerView rcOtherClinic;
    /**
     * llContent holds the diagnosis text and all five sections, and tvNone is the empty-state text
     * shown in its place; the callbacks keep exactly one of them visible once a reply is handled.
     */
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.ns)
    NestedScrollView ns;
    /**
     * Loading overlay; it is visible, with ivLoading rotating, only while the request runs.
     */
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.rv_loading)
    RelativeLayout rvLoading;

    /**
     * Section data in the order drugMap1 to drugMap5 and sections 1 to 5. The constructor gives
     * each field an empty map, so size() is safe before any reply; a successful reply replaces all
     * five references.
     */
    private Map<String,ArrayList<DrugUseInformation>> mSelfDiagnose;
    private Map<String,ArrayList<DrugUseInformation>> mCommunityClinic;
    private Map<String,ArrayList<DrugUseInformation>> mHospitalClinic;
    private Map<String,ArrayList<DrugUseInformation>> mInHospital;
    private Map<String,ArrayList<DrugUseInformation>> mOtherClinic;
    private boolean mIsLoading;

    public CurrentDrugListNewActivity(){
        mSelfDiagnose = new HashMap<>();
        mCommunityClinic = new HashMap<>();
        mHospitalClinic = new HashMap<>();
        mInHospital = new HashMap<>();
        mOtherClinic = new HashMap<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_current_drug_list_new);

        // Order matters: the content view must exist before ButterKnife.bind looks up ids in it,
        // and doBusiness uses bound views, so it must run after bind.
        ButterKnife.bind(this);

        doBusiness(getApplicationContext());
    }

    /**
     * Reads nothing from parms.
     */
    @Override
    public void initParms(Bundle parms) {

    }

    /**
     * onCreate sets the layout itself with setContentView rather than through this value.
     */
    @Override
    public int bindLayout() {
        return 0;
    }

    @Override
    public void initView(View view) {

    }

    /**
     * Titles the page, gives each section list its layout manager, hides both the content and the
     * empty text, then starts the request.
     */
    @Override
    public void doBusiness(Context mContext) {
        titleText.setText("目前用药详情");
        // 设置竖直方向
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this.getApplicationContext(), LinearLayoutManager.VERTICAL, false ){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this.getApplicationContext(), LinearLayoutManager.VERTICAL, false ){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(this.getApplicationContext(), LinearLayoutManager.VERTICAL, false ){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        LinearLayoutManager linearLayoutManager4 = new LinearLayoutManager(this.getApplicationContext(), LinearLayoutManager.VERTICAL, false ){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        LinearLayoutManager linearLayoutManager5 = new LinearLayoutManager(this.getApplicationContext(), LinearLayoutManager.VERTICAL, false ){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rcSelfDiagnose.setLayoutManager(linearLayoutManager1);
        rcCommunityClinic.setLayoutManager(linearLayoutManager2);
        rcHospitalClinic.setLayoutManager(linearLayoutManager3);
        rcInHospital.setLayoutManager(linearLayoutManager4);
        rcOtherClinic.setLayoutManager(linearLayoutManager5);

        // Only the loader is visible until a callback decides whether the content or the empty
        // text is shown.
        llContent.setVisibility(View.GONE);
        tvNone.setVisibility(View.GONE);
        getDataFromNet();
    }

    /**
     * Registers the success and failure callbacks first, then shows the loader, then starts the
     * request thread. The callbacks must be set before getInfo runs, or a reply would have no
     * listener.
     */
    private void getDataFromNet() {
        JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String s) {
                // Turns the raw reply string into GetNewCurrentDrugEntity; errorCode then picks
                // the branch.
                GetNewCurrentDrugEntity entity = GsonUtil.parseJsonToBean(s, GetNewCurrentDrugEntity.class);
                int errorCode = entity.getErrorCode();
                // errorCode 0 is the success case. Any other code goes to the else branch, which
                // shows the empty state without a toast.
                if (errorCode == 0) {
                    // This first post hides the loader and shows tvNone. The later post below runs
                    // after it and sets the final visibility of tvNone and llContent.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            rvLoading.setVisibility(View.GONE);
                            tvNone.setVisibility(View.VISIBLE);
                            ivLoading.clearAnimation();
                        }
                    });

                    Set<String> diseaseList = entity.getDiseaseList();
                    Map<String, ArrayList<DrugUseInformation>> drugMap1 = entity.getDrugMap1();
                    Map<String, ArrayList<DrugUseInformation>> drugMap2 = entity.getDrugMap2();
                    Map<String, ArrayList<DrugUseInformation>> drugMap3 = entity.getDrugMap3();
                    Map<String, ArrayList<DrugUseInformation>> drugMap4 = entity.getDrugMap4();
                    Map<String, ArrayList<DrugUseInformation>> drugMap5 = entity.getDrugMap5();

                    // A map missing from the reply becomes an empty one, so its size check below
                    // reads 0 and that section is hidden.
                    if (drugMap1 == null){
                        drugMap1 = new HashMap<>();
                    }
                    if (drugMap2 == null){
                        drugMap2 = new HashMap<>();
                    }
                    if (drugMap3 == null){
                        drugMap3 = new HashMap<>();
                    }
                    if (drugMap4 == null){
                        drugMap4 = new HashMap<>();
                    }
                    if (drugMap5 == null){
                        drugMap5 = new HashMap<>();
                    }

                    // Assigned on the callback thread before the UI runnable is posted; the
                    // runnable then reads these fields.
                    mSelfDiagnose = drugMap1;
                    mCommunityClinic = drugMap2;
                    mHospitalClinic = drugMap3;
                    mInHospital = drugMap4;
                    mOtherClinic = drugMap5;

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The same pattern repeats for all five sections. A non-empty map
                            // shows the header and list and attaches a new adapter over that map,
                            // with OtherConstants.ALL_DRUG_MAP and canChangeDrug(false). An empty
                            // map hides both views.
                            if (mSelfDiagnose.size() > 0){
                                rcSelfDiagnose.setVisibility(View.VISIBLE);
                                rvType1.setVisibility(View.VISIBLE);
                                ListRecyclerAdapterSelfDiagnose adapter = new ListRecyclerAdapterSelfDiagnose(mSelfDiagnose, OtherConstants.ALL_DRUG_MAP, getResources(), getApplicationContext());
                                rcSelfDiagnose.setAdapter(adapter);
                                adapter.canChangeDrug(false);
                            }else {
                                rcSelfDiagnose.setVisibility(View.GONE);
                                rvType1.setVisibility(View.GONE);
                            }

                            if (mCommunityClinic.size() > 0){
                                rcCommunityClinic.setVisibility(View.VISIBLE);
                                rvType2.setVisibility(View.VISIBLE);
                                ListRecyclerAdapterSelfDiagnose adapter = new ListRecyclerAdapterSelfDiagnose(mCommunityClinic, OtherConstants.ALL_DRUG_MAP, getResources(), getApplicationContext());
                                rcCommunityClinic.setAdapter(adapter);
                                adapter.canChangeDrug(false);
                            }else {
                                rcCommunityClinic.setVisibility(View.GONE);
                                rvType2.setVisibility(View.GONE);
                            }

                            if (mHospitalClinic.size() > 0){
                                rcHospitalClinic.setVisibility(View.VISIBLE);
                                rvType3.setVisibility(View.VISIBLE);
                                ListRecyclerAdapterSelfDiagnose adapter = new ListRecyclerAdapterSelfDiagnose(mHospitalClinic, OtherConstants.ALL_DRUG_MAP, getResources(), getApplicationContext());
                                rcHospitalClinic.setAdapter(adapter);
                                adapter.canChangeDrug(false);
                            }else {
                                rcHospitalClinic.setVisibility(View.GONE);
                                rvType3.setVisibility(View.GONE);
                            }

                            if (mInHospital.size() > 0){
                                rcInHospital.setVisibility(View.VISIBLE);
                                rvType4.setVisibility(View.VISIBLE);
                                ListRecyclerAdapterSelfDiagnose adapter = new ListRecyclerAdapterSelfDiagnose(mInHospital, OtherConstants.ALL_DRUG_MAP, getResources(), getApplicationContext());
                                rcInHospital.setAdapter(adapter);
                                adapter.canChangeDrug(false);
                            }else {
                                rcInHospital.setVisibility(View.GONE);
                                rvType4.setVisibility(View.GONE);
                            }

                            if (mOtherClinic.size() > 0){
                                rcOtherClinic.setVisibility(View.VISIBLE);
                                rvType5.setVisibility(View.VISIBLE);
                                ListRecyclerAdapterSelfDiagnose adapter = new ListRecyclerAdapterSelfDiagnose(mOtherClinic, OtherConstants.ALL_DRUG_MAP, getResources(), getApplicationContext());
                                rcOtherClinic.setAdapter(adapter);
                                adapter.canChangeDrug(false);
                            }else {
                                rcOtherClinic.setVisibility(View.GONE);
                                rvType5.setVisibility(View.GONE);
                            }

                            // The page counts as empty only when the disease set and all five maps
                            // are empty. For example, no diseases but two entries in mInHospital
                            // still shows llContent, with only section 4 visible.
                            if (diseaseList.size() <= 0 && mOtherClinic.size() <= 0 && mSelfDiagnose.size() <= 0 && mInHospital.size() <= 0 && mCommunityClinic.size() <= 0 && mHospitalClinic.size() <= 0) {
                                llContent.setVisibility(View.GONE);
                                tvNone.setVisibility(View.VISIBLE);
                            } else {
                                llContent.setVisibility(View.VISIBLE);
                                tvNone.setVisibility(View.GONE);
                                // Builds a numbered list in the set's iteration order, one entry
                                // per line joined by \r\n: diseases {A, B} give "1. A", then "1.
                                // A\r\n2. B". The isEmpty test marks the first entry, which gets
                                // no leading separator.
                                String allDiagnose = "";
                                int i = 1;
                                for (String diease : diseaseList) {
                                    if (TextUtils.isEmpty(allDiagnose)) {
                                        allDiagnose = i + ". " + diease;
                                    } else {
                                        allDiagnose = allDiagnose + "\r\n" + i + ". " + diease;
                                    }
                                    i++;
                                }
                                // With no diseases the string stays empty, and tvDiagnoseDetail
                                // keeps whatever text the layout gave it.
                                if (!TextUtils.isEmpty(allDiagnose)) {
                                    tvDiagnoseDetail.setText(allDiagnose);
                                }
                            }
                        }
                    });
                } else {
                    // A server error code gets the same final screen as a failed request, minus
                    // the toast.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            llContent.setVisibility(View.GONE);
                            rvLoading.setVisibility(View.GONE);
                            tvNone.setVisibility(View.VISIBLE);
                            ivLoading.clearAnimation();
                        }
                    });
                }
            }

            @Override
            public void isFailure(String s) {
                // Shows a toast and the empty state, and stops the loader; view work is posted to
                // the UI thread like the other paths.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast("请求失败");
                        llContent.setVisibility(View.GONE);
                        rvLoading.setVisibility(View.GONE);
                        tvNone.setVisibility(View.VISIBLE);
                        ivLoading.clearAnimation();
                    }
                });

            }
        });
        // The loader is shown and its rotation started before the thread begins, so it stays
        // visible for the whole request; every callback path undoes both steps.
        rvLoading.setVisibility(View.VISIBLE);
        CommonUtils.setRotateAnimation(ivLoading);

        // Runs getInfo on a plain new thread to keep the request off the main thread. All view
        // changes in the callbacks go through runOnUiThread for this reason.
        new Thread(new Runnable() {
            @Override
            public void run() {
                jsonBean.getInfo("/currentDrugUse/currentDrugList.action");
            }
        }).start();
    }

    /**
     * Paired with onPause so the analytics page timing for this screen starts and ends with
     * visibility.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("CurrentDrugListNewActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("CurrentDrugListNewActivity");
    }

    /**
     * The back arrow in the title bar closes this screen.
     */
    @OnClick(R.id.title_img_back)
    public void onViewClicked() {
        finish();
    }
}
