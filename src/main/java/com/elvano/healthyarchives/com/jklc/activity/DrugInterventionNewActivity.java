/*
 * Shows one medication guidance record and lets the patient accept it or report its effect. With
 * no "guide_history" id in the intent it loads the most recent guide and offers a link to the
 * history list; otherwise it loads the guide with that id. The reply fills five category lists, a
 * remark list and a tips list, plus the date, the doctor line and a status row chosen from the
 * guide's state. Accepting, or picking an effect in a dialog that answers through an EventBus
 * event, posts mGuideId, mHasAccepted and mFeedBack back to the server on a worker thread.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.content.Intent;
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
import com.elvano.healthyarchives.com.jklc.adapter.ListRecyclerAdapterSelfDiagnoseGuide;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.dialog.ChooseAllergyType;
import com.elvano.healthyarchives.com.jklc.entity.CommonNetEntity;
import com.elvano.healthyarchives.com.jklc.entity.DrugGuideDetail;
import com.elvano.healthyarchives.com.jklc.entity.DrugGuideInfo;
import com.elvano.healthyarchives.com.jklc.entity.DrugGuideRemarkDto;
import com.elvano.healthyarchives.com.jklc.entity.DrugUseGuide;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodChooseDate;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.LogUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class DrugInterventionNewActivity extends BaseActivity {

    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.rv_time)
    RelativeLayout rvTime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @BindView(R.id.rv_accept_guide)
    RelativeLayout rvAcceptGuide;
    @BindView(R.id.tv_accept_guide)
    TextView tvAcceptGuide;
    @BindView(R.id.rv_feed_back)
    RelativeLayout rvFeedBack;
    @BindView(R.id.tv_feed_back)
    TextView tvFeedBack;
    @BindView(R.id.rv_type1)
    RelativeLayout rvType1;
    @BindView(R.id.rc_self_diagnose)
    RecyclerView rcSelfDiagnose;
    @BindView(R.id.rv_type2)
    RelativeLayout rvType2;
    @BindView(R.id.rc_community_clinic)
    RecyclerView rcCommunityClinic;
    @BindView(R.id.rv_type3)
    RelativeLayout rvType3;
    @BindView(R.id.rc_hospital_clinic)
    RecyclerView rcHospitalClinic;
    @BindView(R.id.rv_type4)
    RelativeLayout rvType4;
    @BindView(R.id.rc_in_hospital)
    RecyclerView rcInHospital;
    @BindView(R.id.rv_type5)
    RelativeLayout rvType5;
    @BindView(R.id.rc_other_clinic)
    RecyclerView rcOtherClinic;
    @BindView(R.id.rv_add_drug_guide)
    RelativeLayout rvAddDrugGuide;
    @BindView(R.id.rc_drug_tips)
    RecyclerView rcDrugTips;
    @BindView(R.id.rc_drug_guide)
    RecyclerView rcDrugGuide;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.rv_loading)
    RelativeLayout rvLoading;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.tv_none)
    TextView tvNone;

    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.ll_drug_guide)
    LinearLayout llDrugGuide;
    @BindView(R.id.tv_type1)
    TextView tvType1;
    @BindView(R.id.im)
    ImageView im;
    @BindView(R.id.tv_type2)
    TextView tvType2;
    @BindView(R.id.im2)
    ImageView im2;
    @BindView(R.id.tv_type3)
    TextView tvType3;
    @BindView(R.id.im3)
    ImageView im3;
    @BindView(R.id.tv_type4)
    TextView tvType4;
    @BindView(R.id.im4)
    ImageView im4;
    @BindView(R.id.tv_type5)
    TextView tvType5;
    @BindView(R.id.im5)
    ImageView im5;
    @BindView(R.id.ns)
    NestedScrollView ns;
    /**
     * Adapter for the remark list; built once by setDrugGuideRemarkAdapter and kept for the
     * activity's life.
     */
    private ListRecyclerAdapterSelfDiagnoseGuide mDrugGuideRemarkAdapter;
    /**
     * Adapter for the tips list; built on the first setDrugTipsAdapter call and only refreshed
     * after that.
     */
    private ListRecyclerAdapterSelfDiagnoseGuide mDrugTipsAdapter;
    /**
     * Guards onResume so the guide request runs once per activity instance.
     */
    private boolean mIsFirstIn = true;
    /**
     * The five category maps start empty and are replaced whole by the reply's maps, null ones
     * swapped for empty maps, so setDrugsGuideAdapter can call size() on them without a null
     * check.
     */
    private Map<String, ArrayList<DrugGuideInfo>> mSelfDiagnoseGuide = new HashMap<>();
    private Map<String, ArrayList<DrugGuideInfo>> mCommunityClinicGuide = new HashMap<>();
    private Map<String, ArrayList<DrugGuideInfo>> mHospitalClinicGuide = new HashMap<>();
    private Map<String, ArrayList<DrugGuideInfo>> mInHospitalGuide = new HashMap<>();
    private Map<String, ArrayList<DrugGuideInfo>> mOtherClinicGuide = new HashMap<>();
    /**
     * Remarks from the reply are appended to this list, not swapped in, so the remark adapter
     * built over it sees them.
     */
    private ArrayList<DrugGuideRemarkDto> mDrugGuideRemarkDtos = new ArrayList<>();
    /**
     * Tips flattened into one single-entry map per tip group, the shape the tips adapter is given.
     */
    ArrayList<Map<String, ArrayList<String>>> mAllTips = new ArrayList<>();

    /**
     * Guide state from the reply; -1 until a reply with a guide arrives, and no status branch
     * matches -1, so the status rows then keep their layout defaults.
     */
    private int mTypeGuide = -1;
    /**
     * -1 means "load the latest guide"; any other value is sent as the id to load, and it is the
     * id posted when accepting or giving feedback.
     */
    private int mGuideId = -1;
    /**
     * 0 until something happens, 1 once the guide is accepted (by the server state or a tap), 2
     * after any feedback event; sent as the action code of the accept/feedback request.
     */
    private int mHasAccepted = 0;
    /**
     * Chosen effect, 1 to 4 as mapped in onEventMainThread, or 0 when none; sent with every
     * accept/feedback request.
     */
    private int mFeedBack = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read before doBusiness, which decides from it whether to show the history entry.
        mGuideId = getIntent().getIntExtra("guide_history", -1);
        // The layout is set here directly; bindLayout returns 0.
        setContentView(R.layout.activity_drug_intervention_new);
        // Binding must follow setContentView so the views exist, and must precede doBusiness,
        // which touches them.
        ButterKnife.bind(this);
        doBusiness(getApplicationContext());

        // Registered here and unregistered only in onDestroy, so feedback events are received even
        // while the activity is paused.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initParms(Bundle parms) {

    }

    /**
     * Returns 0 because onCreate sets the layout itself; initParms and initView are left empty for
     * the same reason.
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

        // Checked before any reply has set mGuideId, so the history entry shows only when the
        // screen was opened without an id, even though the latest-guide reply later fills
        // mGuideId.
        if (mGuideId == -1) {
            titleEntry.setVisibility(View.VISIBLE);
        }

        titleEntry.setText("查看指导历史");
        titleText.setText("用药指导详情");
        //列表自身不滚动，由外层滚动
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        LinearLayoutManager linearLayoutManager4 = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        LinearLayoutManager linearLayoutManager5 = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        LinearLayoutManager linearLayoutManager6 = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        LinearLayoutManager linearLayoutManager7 = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Pairing of managers to lists is arbitrary; all seven behave the same.
        rcOtherClinic.setLayoutManager(linearLayoutManager1);
        rcInHospital.setLayoutManager(linearLayoutManager2);
        rcHospitalClinic.setLayoutManager(linearLayoutManager3);
        rcCommunityClinic.setLayoutManager(linearLayoutManager4);
        rcSelfDiagnose.setLayoutManager(linearLayoutManager5);
        rcDrugTips.setLayoutManager(linearLayoutManager6);
        rcDrugGuide.setLayoutManager(linearLayoutManager7);
    }

    /**
     * Loads the guide once per activity instance. mIsFirstIn is cleared before the request
     * starts, so returning from another screen, even before the reply arrives, does not fetch
     * again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("DrugInterventionNewActivity");
        // onResume runs again after every return from another screen or dialog, which is why the
        // flag is needed.
        if (mIsFirstIn) {
            mIsFirstIn = false;
            // Without an id the latest guide is requested; the else branch asks for a given id
            // through getDrugGuideById.
            if (mGuideId == -1) {
                final JsonBean jsonBean = new JsonBean();
                // The listener is set before the worker thread starts, so a reply cannot arrive
                // with no listener in place.
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(String s) {
                        mIsFirstIn = false;
                        final DrugGuideDetail entity = GsonUtil.parseJsonToBean(s, DrugGuideDetail.class);
                        // errorCode 0 means the reply carries data; any other value takes the same
                        // path as a network failure.
                        if (entity.getErrorCode() == 0) {
                            //请求成功
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Every view change is posted with runOnUiThread so it runs on
                                    // the main thread whichever thread delivers the callback.
                                    rvLoading.setVisibility(View.GONE);
                                    ivLoading.clearAnimation();
                                    llContent.setVisibility(View.VISIBLE);
                                    // getIsNull of 1 means there is no guide yet: the empty notice
                                    // replaces the content that was just made visible.
                                    if (entity.getIsNull() == 1) {
                                        tvNone.setVisibility(View.VISIBLE);

                                        llContent.setVisibility(View.GONE);
                                    } else {
                                        //解析5个map 1个list
                                        Map<String, ArrayList<DrugGuideInfo>> drugMap1 = entity.getDrugMap1();
                                        Map<String, ArrayList<DrugGuideInfo>> drugMap2 = entity.getDrugMap2();
                                        Map<String, ArrayList<DrugGuideInfo>> drugMap3 = entity.getDrugMap3();
                                        Map<String, ArrayList<DrugGuideInfo>> drugMap4 = entity.getDrugMap4();
                                        Map<String, ArrayList<DrugGuideInfo>> drugMap5 = entity.getDrugMap5();
                                        DrugUseGuide drugUseGuide = entity.getDrugUseGuide();
                                        ArrayList<DrugGuideRemarkDto> remarkDtoList = entity.getRemarkDtoList();
                                        Map<String, ArrayList<String>> tipsMap = entity.getTipsMap();
                                        // The guide's own id is kept so that accepting or giving
                                        // feedback on the latest guide posts the right id.
                                        if (drugUseGuide != null) {
                                            mGuideId = drugUseGuide.getId();
                                        }
                                        // Missing maps become empty maps, so a category absent
                                        // from the reply is hidden rather than breaking the size
                                        // checks.
                                        if (drugMap1 == null) {
                                            drugMap1 = new HashMap<>();
                                        }
                                        if (drugMap2 == null) {
                                            drugMap2 = new HashMap<>();
                                        }
                                        if (drugMap3 == null) {
                                            drugMap3 = new HashMap<>();
                                        }
                                        if (drugMap4 == null) {
                                            drugMap4 = new HashMap<>();
                                        }
                                        if (drugMap5 == null) {
                                            drugMap5 = new HashMap<>();
                                        }
                                        mSelfDiagnoseGuide = drugMap1;
                                        mCommunityClinicGuide = drugMap2;
                                        mHospitalClinicGuide = drugMap3;
                                        mInHospitalGuide = drugMap4;
                                        mOtherClinicGuide = drugMap5;
                                        // Logged and appended only when non-empty; an empty or
                                        // null remark list still gets an adapter over the empty
                                        // field.
                                        if (remarkDtoList != null && remarkDtoList.size() > 0) {
                                            LogUtil.e("remarkDtoList = ", remarkDtoList.toString());
                                            mDrugGuideRemarkDtos.addAll(remarkDtoList);
                                        }
                                        // Categories are built before the remark and tips lists;
                                        // each list is independent of the others.
                                        setDrugsGuideAdapter();
                                        setDrugGuideRemarkAdapter();
                                        // A map is flattened into a list of single-entry maps, one
                                        // per key, in the map's iteration order; for example
                                        // {A:[x, y], B:[z]} becomes [{A:[x, y]}, {B:[z]}], so the
                                        // adapter shows two groups.
                                        if (tipsMap != null && tipsMap.size() > 0) {

                                            Set<Map.Entry<String, ArrayList<String>>> entries = tipsMap.entrySet();
                                            Iterator<Map.Entry<String, ArrayList<String>>> iterator = entries.iterator();
                                            while (iterator.hasNext()) {
                                                Map.Entry<String, ArrayList<String>> next = iterator.next();
                                                String key = next.getKey();
                                                ArrayList<String> value = next.getValue();
                                                Map<String, ArrayList<String>> map5 = new HashMap<>();
                                                map5.put(key, value);
                                                mAllTips.add(map5);
                                            }


                                        }

                                        // Called even when no tips came, so the tips adapter
                                        // always exists over mAllTips.
                                        setDrugTipsAdapter();

                                        //----------时间---医生名字
                                        if (drugUseGuide != null) {
                                            // mTypeGuide is set only here, from a non-null guide,
                                            // so the state-6 branch below can read drugUseGuide
                                            // without a null check.
                                            mTypeGuide = drugUseGuide.getState();
                                            String create_date = drugUseGuide.getCreate_date();
                                            String doctor_name = drugUseGuide.getDoctor_name();
                                            String doctor_type = drugUseGuide.getDoctor_type();
                                            if (TextUtils.isEmpty(create_date)) {
                                                tvTime.setText("");
                                            } else {
                                                // Keeps only the text before the first space, so a
                                                // value with a date part and a time part shows just
                                                // the date part.
                                                tvTime.setText(create_date.split(" ")[0]);
                                            }
                                            // doctor_type "0", "1" and "2" pick a role prefix; any
                                            // other value, null included since TextUtils.equals
                                            // accepts null, leaves the bare name.
                                            if (TextUtils.equals("0", doctor_type)) {
                                                doctor_name = "社区签约医生:" + doctor_name;
                                            } else if (TextUtils.equals("1", doctor_type)) {
                                                doctor_name = "签约医生:" + doctor_name;
                                            } else if (TextUtils.equals("2", doctor_type)) {
                                                doctor_name = "签约药师:" + doctor_name;
                                            }
                                            tvDoctorName.setText(doctor_name);
                                        }
                                        //-------处理状态
                                        if (mTypeGuide == 2) {
                                            //未接受指导
                                            rvAcceptGuide.setClickable(true);
                                            // State 2: not yet accepted, so the row stays tappable
                                            // and tapping it posts acceptance; the feedback row is
                                            // hidden.
                                            rvAcceptGuide.setVisibility(View.VISIBLE);
                                            tvAcceptGuide.setText("未接受指导");
                                            rvFeedBack.setVisibility(View.GONE);
                                        } else if (mTypeGuide == 3) {
                                            //已接受指导 灰色不可点击
                                            rvAcceptGuide.setClickable(false);
                                            // State 3: already accepted, shown grey and not
                                            // tappable; the feedback row keeps its layout
                                            // visibility.
                                            rvAcceptGuide.setVisibility(View.VISIBLE);
                                            mHasAccepted = 1;
                                            tvAcceptGuide.setTextColor(getResources().getColor(R.color.black888));
                                            tvAcceptGuide.setText("已接受指导");
                                        } else if (mTypeGuide == 5) {
                                            //已接受指导 灰色不可点击 显示反馈选项
                                            rvAcceptGuide.setClickable(false);
                                            // State 5: accepted and feedback is open, so the
                                            // feedback row is shown and stays tappable for the
                                            // effect dialog.
                                            rvAcceptGuide.setVisibility(View.VISIBLE);
                                            tvAcceptGuide.setText("已接受指导");
                                            rvFeedBack.setVisibility(View.VISIBLE);
                                            mHasAccepted = 1;
                                            tvAcceptGuide.setTextColor(getResources().getColor(R.color.black888));
                                        } else if (mTypeGuide == 6) {
                                            // State 6: feedback already given, so both rows are
                                            // locked and the stored effect is shown.
                                            rvAcceptGuide.setClickable(false);
                                            rvAcceptGuide.setVisibility(View.VISIBLE);
                                            tvAcceptGuide.setText("已接受指导");
                                            rvFeedBack.setVisibility(View.VISIBLE);
                                            rvFeedBack.setClickable(false);
                                            mHasAccepted = 1;
                                            tvAcceptGuide.setTextColor(getResources().getColor(R.color.black888));
                                            // Effect codes 1 to 4 map to the same four labels used
                                            // in onEventMainThread; any other value leaves the
                                            // label as laid out.
                                            mFeedBack = drugUseGuide.getEffect();
                                            if (mFeedBack == 1) {
                                                tvFeedBack.setText("病情痊愈");
                                            } else if (mFeedBack == 2) {
                                                tvFeedBack.setText("病情好转");
                                            } else if (mFeedBack == 3) {
                                                tvFeedBack.setText("病情恶化");
                                            } else if (mFeedBack == 4) {
                                                tvFeedBack.setText("病情无明显变化");
                                            }
                                        }
                                    }
                                }
                            });
                        } else {
                            // On an error code the loader is stopped and the empty notice shown;
                            // the content stays hidden, as it was set GONE before the request.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mIsFirstIn = false;
                                    rvLoading.setVisibility(View.GONE);
                                    ivLoading.clearAnimation();
                                    ToastUtil.showToast(getApplicationContext(), "获取失败");
                                    tvNone.setVisibility(View.VISIBLE);
                                }
                            });
                            //请求失败
                        }
                    }

                    @Override
                    public void isFailure(String s) {
                        // Network failure is handled like an error code: loader off, toast, empty
                        // notice.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mIsFirstIn = false;
                                rvLoading.setVisibility(View.GONE);
                                ivLoading.clearAnimation();
                                ToastUtil.showToast(getApplicationContext(), "获取失败");
                                tvNone.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                });
                // Content is hidden and the spinner started before the request, so nothing from
                // the layout shows before the reply.
                llContent.setVisibility(View.GONE);
                rvLoading.setVisibility(View.VISIBLE);
                CommonUtils.setRotateAnimation(ivLoading, getApplicationContext());
                // The blocking request runs on a new thread so the main thread is not held by
                // network I/O.
                Thread recentInfo = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        jsonBean.getInfo("/drugUseGuide/recentInfo.action");
                    }
                });
                recentInfo.start();
            } else {
                // Same handling as the latest-guide branch, but the reply is not checked for
                // getIsNull and mGuideId is not taken from it, since the id is already known.
                final JsonBean jsonBean = new JsonBean();
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(String s) {
                        mIsFirstIn = false;
                        final DrugGuideDetail entity = GsonUtil.parseJsonToBean(s, DrugGuideDetail.class);
                        // As above, a non-zero error code falls through to the failure display.
                        if (entity.getErrorCode() == 0) {
                            //请求成功
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    rvLoading.setVisibility(View.GONE);
                                    ivLoading.clearAnimation();
                                    llContent.setVisibility(View.VISIBLE);

                                    //解析5个map 1个list
                                    Map<String, ArrayList<DrugGuideInfo>> drugMap1 = entity.getDrugMap1();
                                    Map<String, ArrayList<DrugGuideInfo>> drugMap2 = entity.getDrugMap2();
                                    Map<String, ArrayList<DrugGuideInfo>> drugMap3 = entity.getDrugMap3();
                                    Map<String, ArrayList<DrugGuideInfo>> drugMap4 = entity.getDrugMap4();
                                    Map<String, ArrayList<DrugGuideInfo>> drugMap5 = entity.getDrugMap5();
                                    DrugUseGuide drugUseGuide = entity.getDrugUseGuide();
                                    ArrayList<DrugGuideRemarkDto> remarkDtoList = entity.getRemarkDtoList();
                                    Map<String, ArrayList<String>> tipsMap = entity.getTipsMap();
                                    // Missing maps become empty maps for the same reason as in the
                                    // latest-guide path.
                                    if (drugMap1 == null) {
                                        drugMap1 = new HashMap<>();
                                    }
                                    if (drugMap2 == null) {
                                        drugMap2 = new HashMap<>();
                                    }
                                    if (drugMap3 == null) {
                                        drugMap3 = new HashMap<>();
                                    }
                                    if (drugMap4 == null) {
                                        drugMap4 = new HashMap<>();
                                    }
                                    if (drugMap5 == null) {
                                        drugMap5 = new HashMap<>();
                                    }
                                    mSelfDiagnoseGuide = drugMap1;
                                    mCommunityClinicGuide = drugMap2;
                                    mHospitalClinicGuide = drugMap3;
                                    mInHospitalGuide = drugMap4;
                                    mOtherClinicGuide = drugMap5;
                                    if (remarkDtoList != null && remarkDtoList.size() > 0) {
                                        mDrugGuideRemarkDtos.addAll(remarkDtoList);
                                    }
                                    // Same order as the other path: categories, then remarks, then
                                    // tips.
                                    setDrugsGuideAdapter();
                                    setDrugGuideRemarkAdapter();
                                    // The tips map is logged and then flattened into one
                                    // single-entry map per key, as in the latest-guide path.
                                    if (tipsMap != null && tipsMap.size() > 0) {
                                        LogUtil.e("tipsMap = ", tipsMap.toString());
                                        Set<Map.Entry<String, ArrayList<String>>> entries = tipsMap.entrySet();
                                        Iterator<Map.Entry<String, ArrayList<String>>> iterator = entries.iterator();
                                        while (iterator.hasNext()) {
                                            Map.Entry<String, ArrayList<String>> next = iterator.next();
                                            String key = next.getKey();
                                            ArrayList<String> value = next.getValue();
                                            Map<String, ArrayList<String>> map5 = new HashMap<>();
                                            map5.put(key, value);
                                            mAllTips.add(map5);
                                        }


                                    }

                                    setDrugTipsAdapter();


                                    //----------时间---医生名字
                                    if (drugUseGuide != null) {
                                        // Only a non-null guide sets mTypeGuide, so the state-6
                                        // branch below has a guide to read the effect from.
                                        mTypeGuide = drugUseGuide.getState();
                                        String create_date = drugUseGuide.getCreate_date();
                                        String doctor_name = drugUseGuide.getDoctor_name();
                                        String doctor_type = drugUseGuide.getDoctor_type();
                                        if (TextUtils.isEmpty(create_date)) {
                                            tvTime.setText("");
                                        } else {
                                            tvTime.setText(create_date.split(" ")[0]);
                                        }
                                        if (TextUtils.equals("0", doctor_type)) {
                                            doctor_name = "社区签约医生:" + doctor_name;
                                        } else if (TextUtils.equals("1", doctor_type)) {
                                            doctor_name = "签约医生:" + doctor_name;
                                        } else if (TextUtils.equals("2", doctor_type)) {
                                            doctor_name = "签约药师:" + doctor_name;
                                        }
                                        tvDoctorName.setText(doctor_name);
                                    }
                                    //-------处理状态
                                    if (mTypeGuide == 2) {
                                        //未接受指导
                                        rvAcceptGuide.setClickable(true);
                                        rvAcceptGuide.setVisibility(View.VISIBLE);
                                        tvAcceptGuide.setText("未接受指导");
                                        rvFeedBack.setVisibility(View.GONE);
                                    } else if (mTypeGuide == 3) {
                                        //已接受指导 灰色不可点击
                                        rvAcceptGuide.setClickable(false);
                                        rvAcceptGuide.setVisibility(View.VISIBLE);
                                        tvAcceptGuide.setTextColor(getResources().getColor(R.color.black888));
                                        tvAcceptGuide.setText("已接受指导");
                                        mHasAccepted = 1;
                                    } else if (mTypeGuide == 5) {
                                        //已接受指导 灰色不可点击 显示反馈选项
                                        rvAcceptGuide.setClickable(false);
                                        rvAcceptGuide.setVisibility(View.VISIBLE);
                                        tvAcceptGuide.setText("已接受指导");
                                        rvFeedBack.setVisibility(View.VISIBLE);
                                        mHasAccepted = 1;
                                        tvAcceptGuide.setTextColor(getResources().getColor(R.color.black888));
                                    } else if (mTypeGuide == 6) {
                                        rvAcceptGuide.setClickable(false);
                                        rvAcceptGuide.setVisibility(View.VISIBLE);
                                        tvAcceptGuide.setText("已接受指导");
                                        rvFeedBack.setVisibility(View.VISIBLE);
                                        rvFeedBack.setClickable(false);
                                        mHasAccepted = 1;
                                        tvAcceptGuide.setTextColor(getResources().getColor(R.color.black888));
                                        mFeedBack = drugUseGuide.getEffect();
                                        if (mFeedBack == 1) {
                                            tvFeedBack.setText("病情痊愈");
                                        } else if (mFeedBack == 2) {
                                            tvFeedBack.setText("病情好转");
                                        } else if (mFeedBack == 3) {
                                            tvFeedBack.setText("病情恶化");
                                        } else if (mFeedBack == 4) {
                                            tvFeedBack.setText("病情无明显变化");
                                        }
                                    }
                                }
                            });
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mIsFirstIn = false;
                                    // Error-code display, same as the latest-guide path.
                                    rvLoading.setVisibility(View.GONE);
                                    ivLoading.clearAnimation();
                                    ToastUtil.showToast(getApplicationContext(), "获取失败");
                                    tvNone.setVisibility(View.VISIBLE);
                                }
                            });
                            //请求失败
                        }
                    }

                    @Override
                    public void isFailure(String s) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mIsFirstIn = false;
                                // Network-failure display, same as the latest-guide path.
                                rvLoading.setVisibility(View.GONE);
                                ivLoading.clearAnimation();
                                ToastUtil.showToast(getApplicationContext(), "获取失败");
                                tvNone.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                });
                llContent.setVisibility(View.GONE);
                rvLoading.setVisibility(View.VISIBLE);
                CommonUtils.setRotateAnimation(ivLoading, getApplicationContext());
                // The request by id also runs on its own thread; mGuideId is read when the thread
                // runs, which is before any reply here.
                Thread recentInfo = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        jsonBean.getDrugGuideById(getApplicationContext(), mGuideId);
                    }
                });
                recentInfo.start();
            }
        }
    }

    /**
     * Builds the remark adapter only on the first call; later calls do nothing and do not notify
     * it, so remarks appended afterwards are not redrawn by this method.
     */
    private void setDrugGuideRemarkAdapter() {
        if (mDrugGuideRemarkAdapter == null) {
            rcDrugGuide.setVisibility(View.VISIBLE);
            mDrugGuideRemarkAdapter = new ListRecyclerAdapterSelfDiagnoseGuide(mDrugGuideRemarkDtos, OtherConstants.DRUG_GUIDE_TIME, getResources(), getApplicationContext());
            rcDrugGuide.setAdapter(mDrugGuideRemarkAdapter);
        }
    }

    /**
     * Builds the tips adapter on the first call and only notifies it on later calls, since it
     * already holds mAllTips.
     */
    private void setDrugTipsAdapter() {
        if (mDrugTipsAdapter == null) {
            rcDrugTips.setVisibility(View.VISIBLE);
            mDrugTipsAdapter = new ListRecyclerAdapterSelfDiagnoseGuide(mAllTips, OtherConstants.DRUG_GUIDE_TIPS2, getResources(), getApplicationContext());
            rcDrugTips.setAdapter(mDrugTipsAdapter);
        } else {
            mDrugTipsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * For each of the five categories, a non-empty map shows its header row and list with a new
     * read-only history adapter; an empty map hides both, so a category the reply left out never
     * shows an empty header.
     */
    private void setDrugsGuideAdapter() {
        //患者自诊
        if (mSelfDiagnoseGuide.size() > 0) {
            // A fresh adapter is built on every call, replacing any previous one.
            rcSelfDiagnose.setVisibility(View.VISIBLE);
            rvType1.setVisibility(View.VISIBLE);
            ListRecyclerAdapterSelfDiagnoseGuide selfDiagnoseAdapter = new ListRecyclerAdapterSelfDiagnoseGuide(mSelfDiagnoseGuide, OtherConstants.DRUG_GUIDE_DRUGS_HISTORY, getResources(), getApplicationContext());
            rcSelfDiagnose.setAdapter(selfDiagnoseAdapter);
            // canChangeDrug(false) is applied after setAdapter; it sets the adapter to read-only
            // mode.
            selfDiagnoseAdapter.canChangeDrug(false);
        } else {
            // Header and list are hidden together so no empty section is left.
            rcSelfDiagnose.setVisibility(View.GONE);
            rvType1.setVisibility(View.GONE);
        }

        //社区门诊
        if (mCommunityClinicGuide.size() > 0) {
            rcCommunityClinic.setVisibility(View.VISIBLE);
            rvType2.setVisibility(View.VISIBLE);
            ListRecyclerAdapterSelfDiagnoseGuide communityClinicAdapter = new ListRecyclerAdapterSelfDiagnoseGuide(mCommunityClinicGuide, OtherConstants.DRUG_GUIDE_DRUGS_HISTORY, getResources(), getApplicationContext());
            rcCommunityClinic.setAdapter(communityClinicAdapter);
            communityClinicAdapter.canChangeDrug(false);
        } else {
            rcCommunityClinic.setVisibility(View.GONE);
            rvType2.setVisibility(View.GONE);
        }

        //医院门诊
        if (mHospitalClinicGuide.size() > 0) {
            rcHospitalClinic.setVisibility(View.VISIBLE);
            rvType3.setVisibility(View.VISIBLE);
            ListRecyclerAdapterSelfDiagnoseGuide hospitalClinicAdapter = new ListRecyclerAdapterSelfDiagnoseGuide(mHospitalClinicGuide, OtherConstants.DRUG_GUIDE_DRUGS_HISTORY, getResources(), getApplicationContext());
            rcHospitalClinic.setAdapter(hospitalClinicAdapter);
            hospitalClinicAdapter.canChangeDrug(false);
        } else {
            rcHospitalClinic.setVisibility(View.GONE);
            rvType3.setVisibility(View.GONE);
        }

        //住院
        if (mInHospitalGuide.size() > 0) {
            rcInHospital.setVisibility(View.VISIBLE);
            rvType4.setVisibility(View.VISIBLE);
            ListRecyclerAdapterSelfDiagnoseGuide inHospitalClinicAdapter = new ListRecyclerAdapterSelfDiagnoseGuide(mInHospitalGuide, OtherConstants.DRUG_GUIDE_DRUGS_HISTORY, getResources(), getApplicationContext());
            rcInHospital.setAdapter(inHospitalClinicAdapter);
            inHospitalClinicAdapter.canChangeDrug(false);
        } else {
            rcInHospital.setVisibility(View.GONE);
            rvType4.setVisibility(View.GONE);
        }

        //其他门诊
        if (mOtherClinicGuide.size() > 0) {
            rcOtherClinic.setVisibility(View.VISIBLE);
            rvType5.setVisibility(View.VISIBLE);
            ListRecyclerAdapterSelfDiagnoseGuide otherClinicAdapter = new ListRecyclerAdapterSelfDiagnoseGuide(mOtherClinicGuide, OtherConstants.DRUG_GUIDE_DRUGS_HISTORY, getResources(), getApplicationContext());
            rcOtherClinic.setAdapter(otherClinicAdapter);
            otherClinicAdapter.canChangeDrug(false);
        } else {
            rcOtherClinic.setVisibility(View.GONE);
            rvType5.setVisibility(View.GONE);
        }

    }

    /**
     * ButterKnife sets click listeners on these four views; clickability set elsewhere decides
     * whether the two status rows still answer.
     */
    @OnClick({R.id.title_img_back, R.id.title_entry, R.id.rv_feed_back, R.id.rv_accept_guide})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.title_img_back:
                finish();
                //返回
                break;
            case R.id.title_entry:
                // Opens the guide history list; the link is shown only when the screen loaded the
                // latest guide.
                startActivity(new Intent(this, DrugGuideHistoryListActivity.class));
                //查看历史
                break;
            case R.id.rv_feed_back:
                //反馈用药
                ChooseAllergyType chooseAllergyType = new ChooseAllergyType(this);
                // The dialog is shown in feedback mode; its choice comes back as a BloodChooseDate
                // event handled in onEventMainThread, not as a return value.
                chooseAllergyType.setStyle(OtherConstants.DRUG_GUIDE_FEED_BACK, false);
                chooseAllergyType.show();
                break;
            case R.id.rv_accept_guide:
                //接受用药
                mHasAccepted = 1;
                // mHasAccepted is set to 1 before the request so the worker thread sends the
                // accept code.
                acceptedOrFeedBack();
                break;
        }
    }

    /**
     * Posts the current mGuideId, mHasAccepted and mFeedBack on a worker thread; the fields are
     * read when the thread runs, so they must be set before this call. On success the accept row
     * is locked, and the feedback row too when the request carried feedback.
     */
    private void acceptedOrFeedBack() {
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String s) {
                CommonNetEntity entity = GsonUtil.parseJsonToBean(s, CommonNetEntity.class);
                // errorCode 0 counts as success; anything else shows the same toast as a network
                // failure.
                if (entity.getErrorCode() == 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            rvLoading.setVisibility(View.GONE);
                            ivLoading.clearAnimation();
                            llContent.setVisibility(View.VISIBLE);
                            // The accept row is locked after any successful request, whether it
                            // carried acceptance or feedback.
                            rvAcceptGuide.setClickable(false);
                            // Only a feedback request (code 2) locks the feedback row, so after a
                            // plain acceptance it stays tappable.
                            if (mHasAccepted == 2) {
                                rvFeedBack.setClickable(false);
                            }
                            tvAcceptGuide.setTextColor(getResources().getColor(R.color.black888));
                            tvAcceptGuide.setText("已接受指导");
                        }
                    });
                    //成功

                } else {
                    // On failure only the spinner stops; the feedback label set before the request
                    // stays as chosen.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            rvLoading.setVisibility(View.GONE);
                            ivLoading.clearAnimation();
                            ToastUtil.showToast(getApplicationContext(), "请求失败");
                        }
                    });
                    //失败

                }
            }

            @Override
            public void isFailure(String s) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        rvLoading.setVisibility(View.GONE);
                        ivLoading.clearAnimation();
                        ToastUtil.showToast(getApplicationContext(), "请求失败");
                    }
                });
                //失败
            }
        });
        // The spinner is shown while the accept or feedback request runs; the content stays
        // visible.
        rvLoading.setVisibility(View.VISIBLE);
        CommonUtils.setRotateAnimation(ivLoading, getApplicationContext());
        // A new thread per request keeps network I/O off the main thread.
        Thread acceptDrugGuide = new Thread(new Runnable() {
            @Override
            public void run() {
                jsonBean.accepteDrugGuide(getApplicationContext(), mGuideId, mHasAccepted, mFeedBack);
            }
        });
        acceptDrugGuide.start();
    }

    /**
     * Named per the EventBus convention, so it runs on the main thread and may touch views
     * directly.
     */
    public void onEventMainThread(BloodChooseDate bloodChooseDate) {
        String time = bloodChooseDate.getTime();
        int style = bloodChooseDate.getStyle();
        // Set to 2 for every BloodChooseDate event, before the time check below.
        mHasAccepted = 2;
        // Only events whose time string is "405" are handled; their style is taken as the chosen
        // effect code.
        if (TextUtils.equals(time, "405")) {
            //反馈
            mFeedBack = style;
                    /*mFeedBack
                    1:病情痊愈
                    2:病情好转
                    3:病情恶化
                    4:病情无明显变化*/
            if (style == 1) {
                // The label is set at once, before the request to the server completes.
                tvFeedBack.setText("病情痊愈");
            } else if (style == 2) {
                tvFeedBack.setText("病情好转");
            } else if (style == 3) {
                tvFeedBack.setText("病情恶化");
            } else if (style == 4) {
                tvFeedBack.setText("病情无明显变化");
            }
            // The feedback request posts code 2 with the new mFeedBack and the guide's id.
            acceptedOrFeedBack();
        }
    }

    /**
     * Ends the analytics page begun in onResume; the page name must match for the pair to close.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("DrugInterventionNewActivity");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so the bus holds no reference to a destroyed activity and sends it no more
        // events.
        EventBus.getDefault().unregister(this);
    }
}
