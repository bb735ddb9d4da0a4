/*
 * Shows seven groups of scale-assessment results for the current user over a date range, each
 * group in its own RecyclerView inside a section that is hidden when the group is empty.
 * onCreateView builds the range from saved preferences, falling back to the last month, and starts
 * a fetch. A date-selector event received over EventBus replaces the range and fetches again.
 * obtainHeight runs the request on a new thread, parses the reply into seven lists and hands them
 * to setData through runOnUi, which drops the work once the fragment has no activity.
 */
package com.elvano.healthyarchives.com.jklc.activity.health_assessment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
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
import com.elvano.healthyarchives.com.jklc.activity.health_assessment.health_assessment_adapter.LiangBiaoCePingAdapter;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.HealthAssessmentDateSelectorEb;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.GaugeEvaluation;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.GaugeEvaluationRes;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 量表评测
 * Using RecyclerView to display scale evaluation
 */
public class ScaleAssessmentFragment extends Fragment {
    /**
     * Each section pairs a RecyclerView with the LinearLayout that wraps it. setData toggles the
     * layout's visibility and fills the RecyclerView, and tvNoData is shown only when all seven
     * groups are empty or null.
     */
    @BindView(R.id.rc_ziwopinggu)
    RecyclerView rcZiwopinggu;
    @BindView(R.id.ll_ziwopinggu)
    LinearLayout llZiwopinggu;
    @BindView(R.id.rc_gongnengceping)
    RecyclerView rcGongnengceping;
    @BindView(R.id.ll_gongnengceping)
    LinearLayout llGongnengceping;
    @BindView(R.id.rc_zhuangtaiceping)
    RecyclerView rcZhuangtaiceping;
    @BindView(R.id.ll_zhuangtaiceping)
    LinearLayout llZhuangtaiceping;
    @BindView(R.id.rc_fengxianyuce)
    RecyclerView rcFengxianyuce;
    @BindView(R.id.ll_fengxianyuce)
    LinearLayout llFengxianyuce;
    @BindView(R.id.rc_cuzhongfengxian)
    RecyclerView rcCuzhongfengxian;
    @BindView(R.id.ll_cuzhongfengxian)
    LinearLayout llCuzhongfengxian;
    @BindView(R.id.rc_guzhishusong)
    RecyclerView rcGuzhishusong;
    @BindView(R.id.ll_guzhishusong)
    LinearLayout llGuzhishusong;
    @BindView(R.id.rc_yongyaoxinian)
    RecyclerView rcYongyaoxinian;
    @BindView(R.id.ll_yongyaoxinian)
    LinearLayout llYongyaoxinian;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    Unbinder unbinder;

    /**
     * Holds only the adapter built last in setData. Each non-empty section gets its own adapter,
     * and this field is overwritten by each one in turn.
     */
    private LiangBiaoCePingAdapter liangBiaoCePingAdapter;

    // 开始时间
    private String startTime = "";
    // 结束时间
    private String endTime = "";

    /**
     * User id read from preferences under uID in onCreateView, or an empty string if none is
     * saved. It is reused by every later fetch triggered by a date event.
     */
    private String myId;

    public ScaleAssessmentFragment() {
        // Required empty public constructor
    }

    /**
     * Registers with EventBus on every view creation; onDestroyView unregisters it again.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_scale_assessment, container, false);
        // Paired with the unregister in onDestroyView, so date events are handled only while this
        // fragment has a view. Registering again on a recreated view works because the earlier
        // registration was removed.
        EventBus.getDefault().register(this);
        unbinder = ButterKnife.bind(this, v);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        // The default start is one month before today, formatted yyyy-MM-dd. Calendar clamps the
        // day, so a 31st becomes the last day of a shorter previous month.
        cal.add(Calendar.MONTH, -1);
        Date m = cal.getTime();
        String mon = sdf.format(m);
        // 第一次进入默认显示的开始时间
        startTime = mon;
        // 第一次进入默认显示的结束时间
        endTime = CommonUtils.getCurrentTime();
        // Saved values under START_TIME and END_TIME win over the defaults; the computed dates are
        // used only when a key is missing.
        startTime = PreferenceUtils.getString(ExitApplication.context, "START_TIME", startTime);
        endTime = PreferenceUtils.getString(ExitApplication.context, "END_TIME", endTime);
        myId = PreferenceUtils.getString(getActivity(), "uID", "");
        // Fetches at once for the resolved range, so the sections fill without waiting for a date
        // event.
        obtainHeight(myId, startTime, endTime);
        return v;
    }

    /**
     * EventBus delivers this on the main thread. Only events whose post count is 100 are acted on;
     * others are ignored. The new range is kept in the fields and fetched, but it is not written
     * back to preferences here.
     */
    public void onEventMainThread(HealthAssessmentDateSelectorEb healthAssessmentDateSelectorEb) {
        if (healthAssessmentDateSelectorEb.getPostCount() == 100) {
            startTime = healthAssessmentDateSelectorEb.getLeftDate();
            endTime = healthAssessmentDateSelectorEb.getRightDate();
            obtainHeight(myId, startTime, endTime);
        }
    }

    /**
     * The binding's unbinder is never released here or in onDestroyView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The parameters shadow the fields, so the request uses the values passed in even if the
     * fields change before the thread runs. A new thread is started for each call.
     */
    private void obtainHeight(final String id, final String startTime, final String endTime) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 调用网络请求
                JsonBean jsonBean = new JsonBean();
                // The callbacks may arrive off the main thread, so every UI change goes through
                // runOnUiThread. getActivity() returns null once the fragment is detached, so a
                // late response is then dropped.
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(String response) {
                        // A reply that cannot be parsed leaves gaugeEvaluationRes null, and then
                        // nothing is shown, not even a toast.
                        final GaugeEvaluationRes gaugeEvaluationRes = GsonUtil.parseJsonToBean(response, GaugeEvaluationRes.class);
                        if (gaugeEvaluationRes != null) {
                            // Error code 0 means the lists are used. Any other code shows the
                            // server's error message as a toast.
                            if (gaugeEvaluationRes.getErrorCode() == 0) {
                                runOnUi(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Checked again inside the posted runnable because the
                                        // fragment can detach between posting and running. Without
                                        // this check, getActivity and getContext in setData would
                                        // return null.
                                        if (getActivity() == null) {
                                            return;
                                        }
                                        List<GaugeEvaluation> list = gaugeEvaluationRes.getList();
                                        List<GaugeEvaluation> list1 = gaugeEvaluationRes.getList1();
                                        List<GaugeEvaluation> list2 = gaugeEvaluationRes.getList2();
                                        List<GaugeEvaluation> list3 = gaugeEvaluationRes.getList3();
                                        List<GaugeEvaluation> list4 = gaugeEvaluationRes.getList4();
                                        List<GaugeEvaluation> list5 = gaugeEvaluationRes.getList5();
                                        List<GaugeEvaluation> list6 = gaugeEvaluationRes.getList6();
                                        setData(list, list1, list2, list3, list4, list5, list6);
                                    }
                                });
                            } else {
                                runOnUi(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Uses the application context rather than the fragment's
                                        // own.
                                        ToastUtil.showToast(ExitApplication.context, gaugeEvaluationRes.getErrorMessage());
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void isFailure(String error) {
                        // Every failure shows one fixed message; the error text passed in is not
                        // shown.
                        runOnUi(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast(ExitApplication.context, "\u670d\u52a1\u5668\u5f02\u5e38\uff0c\u8bf7\u6c42\u9519\u8bef");
                            }
                        });
                    }
                });
                // Sends the user id and range to the request, together with two fixed arguments
                // that this class always passes unchanged.
                jsonBean.obtainBasic(id, startTime, endTime, "14", 0);
            }
        }).start();
    }

    /**
     * Posts the runnable to the activity's UI thread. With no activity, the runnable is discarded
     * without an error.
     */
    private void runOnUi(Runnable runnable) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(runnable);
        }
    }

    // 填充数据
    private void setData(List<GaugeEvaluation> list, List<GaugeEvaluation> list1, List<GaugeEvaluation> list2,
                         List<GaugeEvaluation> list3, List<GaugeEvaluation> list4, List<GaugeEvaluation> list5,
                         List<GaugeEvaluation> list6) {
        // A null list counts as empty here; the branches below also test for null.
        if ((list == null || list.size() == 0) && (list1 == null || list1.size() == 0)
                && (list2 == null || list2.size() == 0) && (list3 == null || list3.size() == 0)
                && (list4 == null || list4.size() == 0) && (list5 == null || list5.size() == 0)
                && (list6 == null || list6.size() == 0)) {
            // Every section is hidden so that results from an earlier range don't stay on screen
            // beside the no-data text.
            tvNoData.setVisibility(View.VISIBLE);
            llZiwopinggu.setVisibility(View.GONE);
            llGongnengceping.setVisibility(View.GONE);
            llZhuangtaiceping.setVisibility(View.GONE);
            llFengxianyuce.setVisibility(View.GONE);
            llCuzhongfengxian.setVisibility(View.GONE);
            llGuzhishusong.setVisibility(View.GONE);
            llYongyaoxinian.setVisibility(View.GONE);
        } else {
            // Each block below handles one list. A non-empty list shows its section with a fresh
            // layout manager and adapter, an empty list hides it, and a null list leaves that
            // section's visibility as it was. For example, if only list and list3 have items, the
            // first and fourth sections show, the rest hide, and the field ends holding the fourth
            // adapter.
            tvNoData.setVisibility(View.GONE);
            // 自我评估
            if (list != null) {
                if (list.size() > 0) {
                    llZiwopinggu.setVisibility(View.VISIBLE);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                    rcZiwopinggu.setLayoutManager(layoutManager);
                    // Each adapter receives all seven lists plus a title string that differs per
                    // section. Nested scrolling is turned off so this list does not scroll on its
                    // own.
                    liangBiaoCePingAdapter = new LiangBiaoCePingAdapter(getContext(), "\u8001\u5e74\u4eba\u751f\u6d3b\u81ea\u7406\u80fd\u529b\u81ea\u6211\u8bc4\u4f30", list, list1, list2, list3, list4, list5, list6);
                    rcZiwopinggu.setHasFixedSize(true);
                    rcZiwopinggu.setNestedScrollingEnabled(false);
                    rcZiwopinggu.setAdapter(liangBiaoCePingAdapter);
                } else {
                    llZiwopinggu.setVisibility(View.GONE);
                }
            }
            // 功能测评
            if (list1 != null) {
                if (list1.size() > 0) {
                    llGongnengceping.setVisibility(View.VISIBLE);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                    rcGongnengceping.setLayoutManager(layoutManager);
                    liangBiaoCePingAdapter = new LiangBiaoCePingAdapter(getContext(), "\u8001\u5e74\u4eba\u8ba4\u77e5\u529f\u80fd\u6d4b\u8bc4", list, list1, list2, list3, list4, list5, list6);
                    rcGongnengceping.setHasFixedSize(true);
                    rcGongnengceping.setNestedScrollingEnabled(false);
                    rcGongnengceping.setAdapter(liangBiaoCePingAdapter);
                } else {
                    llGongnengceping.setVisibility(View.GONE);
                }
            }
            // 情感状态
            if (list2 != null) {
                if (list2.size() > 0) {
                    llZhuangtaiceping.setVisibility(View.VISIBLE);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                    rcZhuangtaiceping.setLayoutManager(layoutManager);
                    liangBiaoCePingAdapter = new LiangBiaoCePingAdapter(getContext(), "\u8001\u5e74\u4eba\u60c5\u611f\u72b6\u6001\u6d4b\u8bc4", list, list1, list2, list3, list4, list5, list6);
                    rcZhuangtaiceping.setHasFixedSize(true);
                    rcZhuangtaiceping.setNestedScrollingEnabled(false);
                    rcZhuangtaiceping.setAdapter(liangBiaoCePingAdapter);
                } else {
                    llZhuangtaiceping.setVisibility(View.GONE);
                }
            }
            // 风险预测
            if (list3 != null) {
                if (list3.size() > 0) {
                    llFengxianyuce.setVisibility(View.VISIBLE);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                    rcFengxianyuce.setLayoutManager(layoutManager);
                    liangBiaoCePingAdapter = new LiangBiaoCePingAdapter(getContext(), "\u51a0\u5fc3\u75c510\u5e74\u60a3\u75c5\u98ce\u9669\u9884\u6d4b", list, list1, list2, list3, list4, list5, list6);
                    rcFengxianyuce.setHasFixedSize(true);
                    rcFengxianyuce.setNestedScrollingEnabled(false);
                    rcFengxianyuce.setAdapter(liangBiaoCePingAdapter);
                } else {
                    llFengxianyuce.setVisibility(View.GONE);
                }
            }
            // 卒中风险
            if (list4 != null) {
                if (list4.size() > 0) {
                    llCuzhongfengxian.setVisibility(View.VISIBLE);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                    rcCuzhongfengxian.setLayoutManager(layoutManager);
                    liangBiaoCePingAdapter = new LiangBiaoCePingAdapter(getContext(), "\u5352\u4e2d\u98ce\u9669\u9884\u6d4b", list, list1, list2, list3, list4, list5, list6);
                    rcCuzhongfengxian.setHasFixedSize(true);
                    rcCuzhongfengxian.setNestedScrollingEnabled(false);
                    rcCuzhongfengxian.setAdapter(liangBiaoCePingAdapter);
                } else {
                    llCuzhongfengxian.setVisibility(View.GONE);
                }
            }
            // 骨质疏松
            if (list5 != null) {
                if (list5.size() > 0) {
                    llGuzhishusong.setVisibility(View.VISIBLE);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                    rcGuzhishusong.setLayoutManager(layoutManager);
                    liangBiaoCePingAdapter = new LiangBiaoCePingAdapter(getContext(), "\u9aa8\u8d28\u758f\u677e\u75c7\u81ea\u6211\u98ce\u9669\u8bc4\u4f30", list, list1, list2, list3, list4, list5, list6);
                    rcGuzhishusong.setHasFixedSize(true);
                    rcGuzhishusong.setNestedScrollingEnabled(false);
                    rcGuzhishusong.setAdapter(liangBiaoCePingAdapter);
                } else {
                    llGuzhishusong.setVisibility(View.GONE);
                }
            }

            // 用药相关
            if (list6 != null) {
                if (list6.size() > 0) {
                    llYongyaoxinian.setVisibility(View.VISIBLE);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                    rcYongyaoxinian.setLayoutManager(layoutManager);
                    liangBiaoCePingAdapter = new LiangBiaoCePingAdapter(getContext(), "\u7528\u836f\u77e5\u8bc6\u3001\u4fe1\u5ff5\u3001\u4f9d\u4ece\u6027\u6d4b\u8bc4", list, list1, list2, list3, list4, list5, list6);
                    rcYongyaoxinian.setAdapter(liangBiaoCePingAdapter);
                    rcYongyaoxinian.setHasFixedSize(true);
                    rcYongyaoxinian.setNestedScrollingEnabled(false);
                } else {
                    llYongyaoxinian.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Unregisters from EventBus. The view bindings stay in place after the view is destroyed.
     */
    @Override
    public void onDestroyView() {
        // Unregistering here, not in onDestroy, matches the register in onCreateView. EventBus
        // throws when an object is registered while it is still registered, so without this a
        // recreated view would fail in onCreateView.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
