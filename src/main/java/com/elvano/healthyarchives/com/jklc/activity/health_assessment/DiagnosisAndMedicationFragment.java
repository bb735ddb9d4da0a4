/*
 * Shows a list of diagnoses and five grouped drug-use sections for the current user and a date
 * range, all fetched in one request. onCreateView picks the range, using stored preferences or
 * else the last month up to now. It then registers for EventBus date events and starts
 * obtainHeight. A HealthAssessmentDateSelectorEb with post count 100 replaces the range and
 * fetches again. obtainHeight runs the request on a new thread through JsonBean, and its callback
 * moves to the UI thread to show or hide each section, attach a fresh adapter per drug map and
 * finally call setData with the diagnoses.
 */
package com.elvano.healthyarchives.com.jklc.activity.health_assessment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.activity.health_assessment.health_assessment_adapter.YongYaoYuZhenDuanAdapter;
import com.elvano.healthyarchives.com.jklc.adapter.ListRecyclerAdapterSelfDiagnose;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.DrugUseInformation;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.HealthAssessmentDateSelectorEb;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.DiagnosisAndMedicationRes;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 诊断与用药
 */

public class DiagnosisAndMedicationFragment extends Fragment {
    Unbinder unbinder;
    @BindView(R.id.ll_zhenduan)
    LinearLayout llZhenduan;
    @BindView(R.id.rc_zhenduan)
    RecyclerView rcZhenduan;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_yongyaoqingkuan)
    LinearLayout llYongyaoqingkuan;
    @BindView(R.id.ll_yiyuanzhuyuan)
    LinearLayout llYiyuanzhuyuan;
    @BindView(R.id.rc_yiyuanzhuyuan)
    RecyclerView rcYiyuanzhuyuan;
    @BindView(R.id.ll_yiyuanmenzhen)
    LinearLayout llYiyuanmenzhen;
    @BindView(R.id.rc_yiyuanmenzhen)
    RecyclerView rcYiyuanmenzhen;
    @BindView(R.id.ll_shequzhenliao)
    LinearLayout llShequzhenliao;
    @BindView(R.id.rc_shequzhenliao)
    RecyclerView rcShequzhenliao;
    @BindView(R.id.ll_ziwozhenliao)
    LinearLayout llZiwozhenliao;
    @BindView(R.id.rc_ziwozhenliao)
    RecyclerView rcZiwozhenliao;
    @BindView(R.id.ll_qitazhenliao)
    LinearLayout llQitazhenliao;
    @BindView(R.id.rc_qitazhenliao)
    RecyclerView rcQitazhenliao;
    /**
     * Range bounds sent with each request; date events overwrite them, so the next fetch uses the
     * latest range. The default start is formatted yyyy-MM-dd.
     */
    private String startTime;
    private String endTime;
    /**
     * User id read from the uID preference. It is an empty string when nothing is stored, and it
     * is still sent as is.
     */
    private String myId;
    /**
     * Adapters are rebuilt on every successful reply. drugMap4 goes into mDrugAdapter and drugMap5
     * into mDrugAdapter5, so the adapter numbers do not match the map numbers one to one.
     */
    private ListRecyclerAdapterSelfDiagnose mDrugAdapter;
    private ListRecyclerAdapterSelfDiagnose mDrugAdapter1;
    private ListRecyclerAdapterSelfDiagnose mDrugAdapter2;
    private ListRecyclerAdapterSelfDiagnose mDrugAdapter3;
    private ListRecyclerAdapterSelfDiagnose mDrugAdapter4;
    private ListRecyclerAdapterSelfDiagnose mDrugAdapter5;

    /**
     * Inflates and binds the layout, chooses the date range, then starts the first fetch and
     * returns the view while the request is still running.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_diagnosis_medication, container, false);
        // Binding must follow inflation so that every BindView field points into this view tree
        // before the fetch callback can touch it.
        unbinder = ButterKnife.bind(this, v);
        // Registered here and unregistered in onDestroyView, so date events reach the fragment
        // only while its view exists.
        EventBus.getDefault().register(this);
        // The default start is one calendar month before today. Calendar clamps the day, so a 31st
        // steps back to the last day of a shorter month.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();// 获得一个日历的实例
        c.setTime(new Date());
        c.add(Calendar.MONTH, -1);// 月份减一
        Date m = c.getTime();
        String mon = format.format(m);
        startTime = mon;
        endTime = CommonUtils.getCurrentTime();
        // A range stored under START_TIME and END_TIME overrides the defaults just computed; the
        // defaults apply only when a key is absent.
        startTime = PreferenceUtils.getString(ExitApplication.context, "START_TIME", startTime);
        endTime = PreferenceUtils.getString(ExitApplication.context, "END_TIME", endTime);
        // Read from the activity, whereas the range keys above are read from the application
        // context.
        myId = PreferenceUtils.getString(getActivity(), "uID", "");
        obtainHeight(myId, startTime, endTime);
        return v;
    }

    // 日期范围变化时重新加载数据
    public void onEventMainThread(HealthAssessmentDateSelectorEb healthAssessmentDateSelectorEb) {
        // By EventBus's onEventMainThread naming, this runs on the main thread. Events with any
        // other post count are ignored. The new range is kept only in fields and this method does
        // not write it to preferences, so a recreated view starts again from the stored range.
        if (healthAssessmentDateSelectorEb.getPostCount() == 100) {
            //开始时间
            startTime = healthAssessmentDateSelectorEb.getLeftDate();
            endTime = healthAssessmentDateSelectorEb.getRightDate();
            obtainHeight(myId, startTime, endTime);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Each call starts its own worker thread. The listener is set before obtainBasic so that a
     * reply always has a handler. Results reach the views only through runOnUiThread, because
     * views may be touched only on the main thread.
     */
    private void obtainHeight(final String id, final String startTime, final String finshTime) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                JsonBean jsonBean = new JsonBean();
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(String result) {
                        final DiagnosisAndMedicationRes diagnosisAndMedicationRes = GsonUtil.parseJsonToBean(result, DiagnosisAndMedicationRes.class);
                        // getActivity() returns null once the fragment is detached, so a late
                        // reply is dropped here.
                        final Activity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        // When parsing yields null, the reply is dropped silently, without a
                        // toast.
                        if (diagnosisAndMedicationRes != null) {
                            // Error code 0 is the only success case; any other code shows the
                            // server's error message as a toast.
                            if (diagnosisAndMedicationRes.getErrorCode() == 0) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Checked again because the fragment can detach between
                                        // the posting of this runnable and its run.
                                        if (getActivity() == null) {
                                            return;
                                        }
                                        // Copying the set into a list gives the adapter indexed
                                        // access; the order is whatever order the set iterates in.
                                        final Set<String> diseaseSet = diagnosisAndMedicationRes.getDiseaseList();
                                        Iterator<String> it = diseaseSet.iterator();
                                        final ArrayList<String> diseaseList = new ArrayList<>();
                                        while (it.hasNext()) {
                                            String disease = it.next();
                                            diseaseList.add(disease);
                                        }
                                        // Each drug map toggles its own section container by size
                                        // and then binds its list. An empty map hides the
                                        // container, even though the list inside is still set
                                        // visible.
                                        final Map<String, List<DrugUseInformation>> drugMap1 = diagnosisAndMedicationRes.getDrugMap1();
                                        if (drugMap1.size() > 0) {
                                            llZiwozhenliao.setVisibility(View.VISIBLE);
                                        } else {
                                            llZiwozhenliao.setVisibility(View.GONE);
                                        }
                                        // This code is already on the main thread, so
                                        // Activity.runOnUiThread runs the block at once, before
                                        // the next map is read. The five blocks and setData
                                        // therefore run in order within this single pass.
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Vertical scrolling is turned off so that this list
                                                // never scrolls on its own inside the surrounding
                                                // layout.
                                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
                                                    @Override
                                                    public boolean canScrollVertically() {
                                                        return false;
                                                    }
                                                };
                                                rcZiwozhenliao.setLayoutManager(linearLayoutManager);
                                                // A new adapter replaces any adapter from an earlier
                                                // range. Every section is paired with the shared
                                                // OtherConstants.ALL_DRUG_MAP.
                                                mDrugAdapter1 = new ListRecyclerAdapterSelfDiagnose(drugMap1, OtherConstants.ALL_DRUG_MAP, getResources(), getActivity());
                                                rcZiwozhenliao.setAdapter(mDrugAdapter1);
                                                mDrugAdapter1.canChangeDrug(false);
                                                mDrugAdapter1.setHideTitle(false);
                                                rcZiwozhenliao.setVisibility(View.VISIBLE);
                                            }
                                        });
                                        final Map<String, List<DrugUseInformation>> drugMap2 = diagnosisAndMedicationRes.getDrugMap2();
                                        if (drugMap2.size() > 0) {
                                            llShequzhenliao.setVisibility(View.VISIBLE);
                                        } else {
                                            llShequzhenliao.setVisibility(View.GONE);
                                        }
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
                                                    @Override
                                                    public boolean canScrollVertically() {
                                                        return false;
                                                    }
                                                };
                                                rcShequzhenliao.setLayoutManager(linearLayoutManager);
                                                mDrugAdapter2 = new ListRecyclerAdapterSelfDiagnose(drugMap2, OtherConstants.ALL_DRUG_MAP, getResources(), getActivity());
                                                rcShequzhenliao.setAdapter(mDrugAdapter2);
                                                mDrugAdapter2.canChangeDrug(false);
                                                mDrugAdapter2.setHideTitle(false);
                                                rcShequzhenliao.setVisibility(View.VISIBLE);
                                            }
                                        });
                                        final Map<String, List<DrugUseInformation>> drugMap3 = diagnosisAndMedicationRes.getDrugMap3();
                                        if (drugMap3.size() > 0) {
                                            llYiyuanmenzhen.setVisibility(View.VISIBLE);
                                        } else {
                                            llYiyuanmenzhen.setVisibility(View.GONE);
                                        }
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
                                                    @Override
                                                    public boolean canScrollVertically() {
                                                        return false;
                                                    }
                                                };
                                                rcYiyuanmenzhen.setLayoutManager(linearLayoutManager);
                                                mDrugAdapter3 = new ListRecyclerAdapterSelfDiagnose(drugMap3, OtherConstants.ALL_DRUG_MAP, getResources(), getActivity());
                                                rcYiyuanmenzhen.setAdapter(mDrugAdapter3);
                                                mDrugAdapter3.canChangeDrug(false);
                                                mDrugAdapter3.setHideTitle(false);
                                                rcYiyuanmenzhen.setVisibility(View.VISIBLE);
                                            }
                                        });

                                        final Map<String, List<DrugUseInformation>> drugMap4 = diagnosisAndMedicationRes.getDrugMap4();
                                        if (drugMap4.size() > 0) {
                                            llYiyuanzhuyuan.setVisibility(View.VISIBLE);
                                        } else {
                                            llYiyuanzhuyuan.setVisibility(View.GONE);
                                        }
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
                                                    @Override
                                                    public boolean canScrollVertically() {
                                                        return false;
                                                    }
                                                };
                                                rcYiyuanzhuyuan.setLayoutManager(linearLayoutManager);
                                                // drugMap4, the hospital-stay section's data, is
                                                // held in the unnumbered mDrugAdapter field.
                                                mDrugAdapter = new ListRecyclerAdapterSelfDiagnose(drugMap4, OtherConstants.ALL_DRUG_MAP, getResources(), getActivity());
                                                rcYiyuanzhuyuan.setAdapter(mDrugAdapter);
                                                mDrugAdapter.canChangeDrug(false);
                                                mDrugAdapter.setHideTitle(false);
                                                rcYiyuanzhuyuan.setVisibility(View.VISIBLE);
                                            }
                                        });

                                        final Map<String, List<DrugUseInformation>> drugMap5 = diagnosisAndMedicationRes.getDrugMap5();
                                        if (drugMap5.size() > 0) {
                                            llQitazhenliao.setVisibility(View.VISIBLE);
                                        } else {
                                            llQitazhenliao.setVisibility(View.GONE);
                                        }
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
                                                    @Override
                                                    public boolean canScrollVertically() {
                                                        return false;
                                                    }
                                                };
                                                rcQitazhenliao.setLayoutManager(linearLayoutManager);
                                                mDrugAdapter5 = new ListRecyclerAdapterSelfDiagnose(drugMap5, OtherConstants.ALL_DRUG_MAP, getResources(), getActivity());
                                                rcQitazhenliao.setAdapter(mDrugAdapter5);
                                                mDrugAdapter5.canChangeDrug(false);
                                                mDrugAdapter5.setHideTitle(false);
                                                rcQitazhenliao.setVisibility(View.VISIBLE);
                                            }
                                        });
                                        // Diagnoses are applied last. An empty disease list makes
                                        // setData show the no-data text and hide
                                        // llYongyaoqingkuan, whatever the drug maps contained.
                                        setData( diseaseList);
                                    }
                                });

                            } else {
                                // The reply's own error message is shown as the toast text.
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtil.showToast(ExitApplication.context, diagnosisAndMedicationRes.getErrorMessage());
                                    }
                                });

                            }
                        }
                    }

                    @Override
                    public void isFailure(String result) {
                        final Activity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast(ExitApplication.context, "服务器异常，请求错误");
                            }
                        });

                    }
                });
                // Called on the worker thread after the listener is in place; the id and the
                // current range are passed through unchanged.
                jsonBean.obtainBasic(id, startTime, finshTime, "15", 0);
            }
        }).start();

    }

    /**
     * Shows the diagnosis list or, when it is empty, shows the no-data text in place of both the
     * diagnosis section and llYongyaoqingkuan. It touches views, so it must run on the main
     * thread.
     */
    public void setData(ArrayList<String> diseaseList) {
        if (diseaseList.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
            llZhenduan.setVisibility(View.GONE);

            llYongyaoqingkuan.setVisibility(View.GONE);
        } else {
            tvNoData.setVisibility(View.GONE);
            llYongyaoqingkuan.setVisibility(View.VISIBLE);
            if (diseaseList.size() > 0) {
                llZhenduan.setVisibility(View.VISIBLE);

                // Unlike the drug lists, this list keeps a normal layout manager.
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                rcZhenduan.setLayoutManager(layoutManager);
                //设置适配器数据
                YongYaoYuZhenDuanAdapter yongYaoYuZhenDuanAdapter = new YongYaoYuZhenDuanAdapter(getActivity(), "药品诊断", diseaseList);
                // A fixed size lets the RecyclerView skip measuring itself again when the adapter
                // content changes. Turning nested scrolling off leaves scroll gestures to the
                // enclosing scrolling layout.
                rcZhenduan.setHasFixedSize(true);
                rcZhenduan.setNestedScrollingEnabled(false);
                rcZhenduan.setAdapter(yongYaoYuZhenDuanAdapter);
            } else {
                llZhenduan.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering here, before the views go away, stops date events from reaching views that
        // no longer exist. The next onCreateView registers again.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
