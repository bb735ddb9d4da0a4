/*
 * Shows a patient's biochemical test results for a date range, split into five sections, each made
 * of a title, a list and a container that is hidden when its list is empty. onCreateView binds the
 * views, registers with EventBus, works out the start and end dates and the user id, and calls
 * obtainHeight. Date-picker events received later in onEventMainThread repeat that call with new
 * dates. obtainHeight sends the request on a new thread, and its callbacks post back through
 * runOnUi, where setData fills the sections or a toast reports the error. startTime, endTime and
 * myId are the state shared between the first load and later reloads.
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
import com.elvano.healthyarchives.com.jklc.activity.health_assessment.health_assessment_adapter.ShengHuaOrYingXiangAdapter;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.HealthAssessmentDateSelectorEb;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.Biochemistry;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.BiochemistryRes;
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
 * 健康评估->生化检查
 */
public class BiochemicalExaminationFragment extends Fragment {

    /**
     * Holds the binding made in onCreateView; calling unbind on it sets every bound view field
     * back to null.
     */
    Unbinder unbinder;
    /**
     * Each of the five sections has a title text view and a RecyclerView; ButterKnife.bind assigns
     * them in onCreateView, and they are null before that.
     */
    @BindView(R.id.tv_qitazhenliao)
    TextView tvQitazhenliao;
    @BindView(R.id.rc_qitazhenliao)
    RecyclerView rcQitazhenliao;
    @BindView(R.id.tv_shequzhenliao)
    TextView tvShequzhenliao;
    @BindView(R.id.rc_shequzhenliao)
    RecyclerView rcShequzhenliao;
    @BindView(R.id.tv_yiyuanmenzhen)
    TextView tvYiyuanmenzhen;
    @BindView(R.id.rc_yiyuanmenzhen)
    RecyclerView rcYiyuanmenzhen;
    @BindView(R.id.tv_yiyuanzhuyuan)
    TextView tvYiyuanzhuyuan;
    @BindView(R.id.rc_yiyuanzhuyuan)
    RecyclerView rcYiyuanzhuyuan;
    @BindView(R.id.tv_wodetijian)
    TextView tvWodetijian;
    @BindView(R.id.rc_wodetijian)
    RecyclerView rcWodetijian;
    /**
     * Shown only when all five result lists are null or empty; setData hides it otherwise.
     */
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * Outer containers for the five sections. setData shows one when its list has items and hides
     * it when the list is empty, but leaves it unchanged when the list is null.
     */
    @BindView(R.id.ll_qitazhenliao)
    LinearLayout llQitazhenliao;
    @BindView(R.id.ll_shequzhenliao)
    LinearLayout llShequzhenliao;
    @BindView(R.id.ll_yiyuanmenzhen)
    LinearLayout llYiyuanmenzhen;
    @BindView(R.id.ll_yiyuanzhuyuan)
    LinearLayout llYiyuanzhuyuan;
    @BindView(R.id.ll_wodetijian)
    LinearLayout llWodetijian;

    /**
     * Date range of the current query, kept so the list can be reloaded; onCreateView and
     * onEventMainThread overwrite both before each request.
     */
    private String startTime = "";
    private String endTime = "";
    private String myId;//接口查询的ID

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_biochemicalexamination, container, false);
        // Registered here and unregistered in onDestroyView, so date events arrive only while the
        // fragment has a view.
        EventBus.getDefault().register(this);
        unbinder = ButterKnife.bind(this, v);


        // The default start date is one month before today in yyyy-MM-dd form. Calendar clamps the
        // day when the earlier month is shorter, so March 31 becomes the last day of February.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        c.add(Calendar.MONTH, -1);//取得一个月前的日期
        Date m = c.getTime();
        String mon = format.format(m);
        startTime = mon;

        // Both computed dates are only defaults: the saved START_TIME and END_TIME read just below
        // replace them when they are stored.
        endTime = CommonUtils.getCurrentTime();//截止日期默认是当前日期

        //读取已保存的起止日期
        startTime = PreferenceUtils.getString(ExitApplication.context, "START_TIME", startTime);
        endTime = PreferenceUtils.getString(ExitApplication.context, "END_TIME", endTime);
        // Read with an empty-string default, so a missing uID is still sent to the request as an
        // empty string.
        myId = PreferenceUtils.getString(getActivity(), "uID", "");
        // The first load uses the restored or default range; later loads come from
        // onEventMainThread.
        obtainHeight(myId, startTime, endTime);
        return v;
    }


    /**
     * Runs on the main thread and handles only events whose post count equals 100, ignoring all
     * others. A handled event replaces both dates and reloads with the same myId.
     */
    public void onEventMainThread(HealthAssessmentDateSelectorEb healthAssessmentDateSelectorEb) {
        if (healthAssessmentDateSelectorEb.getPostCount() == 100) {
            startTime = healthAssessmentDateSelectorEb.getLeftDate();
            endTime = healthAssessmentDateSelectorEb.getRightDate();
            obtainHeight(myId, startTime, endTime);
        }
    }

    @Override
    public void onDestroyView() {
        // Matches the register call in onCreateView; without it the bus would keep delivering date
        // events to this fragment after its view is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * The parameters shadow the fields of the same names and are final so the anonymous classes
     * can capture them. Each call starts its own thread, builds a JsonBean with a listener and
     * calls obtainBasic with the id, the two dates and the fixed arguments "11" and 0.
     */
    private void obtainHeight(final String id, final String startTime, final String endTime) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                JsonBean jsonBean = new JsonBean();
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {


                    @Override
                    public void isSuccess(String response) {  //成功
                        // When parsing yields null, neither branch runs, so the screen stays as it
                        // was and no message is shown.
                        final BiochemistryRes biochemistryRes = GsonUtil.parseJsonToBean(response, BiochemistryRes.class);
                        if (biochemistryRes != null) {

                            // Error code 0 is the success case; any other code shows the server's
                            // error message instead.
                            if (biochemistryRes.getErrorCode() == 0) {

                                // getActivity() is read when the response arrives; if the fragment
                                // has detached by then it returns null and the response is dropped.
                                runOnUi(new Runnable() {
                                    @Override
                                    public void run() {


                                        // The lists are read in this order but passed to setData
                                        // in its own parameter order. Each list goes to the
                                        // section with the matching name, for example tijian to
                                        // the Wodetijian views.
                                        List<Biochemistry> tijian = biochemistryRes.getTijian();
                                        List<Biochemistry> qita = biochemistryRes.getQita();
                                        List<Biochemistry> sequ = biochemistryRes.getSequ();
                                        List<Biochemistry> yiyuan = biochemistryRes.getYiyuan();
                                        List<Biochemistry> zhuyuan = biochemistryRes.getZhuyuan();

                                        setData(qita, sequ, yiyuan, zhuyuan, tijian);

                                    }
                                });

                            } else {
                                runOnUi(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtil.showToast(ExitApplication.context, biochemistryRes.getErrorMessage());
                                    }
                                });

                            }
                        }
                    }

                    @Override
                    public void isFailure(String error) { //失败
                        // A network failure ignores the error text and shows a fixed message.
                        runOnUi(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast(ExitApplication.context, "服务器异常，请求错误");
                            }
                        });

                    }
                });
                jsonBean.obtainBasic(id,
                        startTime,
                        endTime,
                        "11",
                        0);
            }
        }).start();
    }

    /**
     * Posts the runnable to the hosting activity's UI thread. When the fragment has no activity,
     * the runnable is dropped, so no view is touched and no toast is shown.
     */
    private void runOnUi(Runnable runnable) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(runnable);
        }
    }

    /**
     * Called on the UI thread. When every list is null or empty, only the no-data text is shown.
     * Otherwise each section is handled on its own: a non-empty list shows its container and gets
     * a new layout manager and adapter, an empty list hides the container, and a null list leaves
     * the container as it was. For example, with qita holding two items and the other four null,
     * the no-data text hides, qita shows two rows, and the other sections keep their earlier
     * visibility.
     */
    public void setData(List<Biochemistry> qita, List<Biochemistry> sequ, List<Biochemistry> yiyuan, List<Biochemistry> zhuyuan, List<Biochemistry> tijian) {
        if ((qita == null || qita.size() == 0) && (sequ == null || sequ.size() == 0) && (yiyuan == null || yiyuan.size() == 0)
                && (zhuyuan == null || zhuyuan.size() == 0) && (tijian == null || tijian.size() == 0)) {
            tvNoData.setVisibility(View.VISIBLE);
            llQitazhenliao.setVisibility(View.GONE);
            llShequzhenliao.setVisibility(View.GONE);
            llYiyuanmenzhen.setVisibility(View.GONE);
            llYiyuanzhuyuan.setVisibility(View.GONE);
            llWodetijian.setVisibility(View.GONE);
        } else {
            tvNoData.setVisibility(View.GONE);
            if (qita != null) {
                if (qita.size() > 0) {
                    llQitazhenliao.setVisibility(View.VISIBLE);
                    // A new layout manager and adapter replace the previous ones on every call.
                    // Nested scrolling is turned off so this list does not scroll on its own
                    // inside its parent.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                    rcQitazhenliao.setLayoutManager(layoutManager);
                    ShengHuaOrYingXiangAdapter shengHuaOrYingXiangAdapter = new ShengHuaOrYingXiangAdapter(getActivity(), qita, "生化检查");
                    rcQitazhenliao.setHasFixedSize(true);
                    rcQitazhenliao.setNestedScrollingEnabled(false);
                    rcQitazhenliao.setAdapter(shengHuaOrYingXiangAdapter);
                } else {
                    llQitazhenliao.setVisibility(View.GONE);
                }
            }
            // The next four blocks repeat the qita steps for the other lists.
            if (sequ != null) {
                if (sequ.size() > 0) {
                    llShequzhenliao.setVisibility(View.VISIBLE);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                    rcShequzhenliao.setLayoutManager(layoutManager);
                    ShengHuaOrYingXiangAdapter shengHuaOrYingXiangAdapter = new ShengHuaOrYingXiangAdapter(getActivity(), sequ, "生化检查");
                    rcShequzhenliao.setHasFixedSize(true);
                    rcShequzhenliao.setNestedScrollingEnabled(false);
                    rcShequzhenliao.setAdapter(shengHuaOrYingXiangAdapter);
                } else {
                    llShequzhenliao.setVisibility(View.GONE);
                }
            }
            if (yiyuan != null) {
                if (yiyuan.size() > 0) {
                    llYiyuanmenzhen.setVisibility(View.VISIBLE);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                    rcYiyuanmenzhen.setLayoutManager(layoutManager);
                    ShengHuaOrYingXiangAdapter shengHuaOrYingXiangAdapter = new ShengHuaOrYingXiangAdapter(getActivity(), yiyuan, "生化检查");
                    rcYiyuanmenzhen.setHasFixedSize(true);
                    rcYiyuanmenzhen.setNestedScrollingEnabled(false);
                    rcYiyuanmenzhen.setAdapter(shengHuaOrYingXiangAdapter);
                } else {
                    llYiyuanmenzhen.setVisibility(View.GONE);
                }
            }
            if (zhuyuan != null) {
                if (zhuyuan.size() > 0) {
                    llYiyuanzhuyuan.setVisibility(View.VISIBLE);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                    rcYiyuanzhuyuan.setLayoutManager(layoutManager);
                    ShengHuaOrYingXiangAdapter shengHuaOrYingXiangAdapter = new ShengHuaOrYingXiangAdapter(getActivity(), zhuyuan, "生化检查");
                    rcYiyuanzhuyuan.setHasFixedSize(true);
                    rcYiyuanzhuyuan.setNestedScrollingEnabled(false);
                    rcYiyuanzhuyuan.setAdapter(shengHuaOrYingXiangAdapter);
                } else {
                    llYiyuanzhuyuan.setVisibility(View.GONE);
                }
            }
            if (tijian != null) {
                if (tijian.size() > 0) {
                    llWodetijian.setVisibility(View.VISIBLE);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                    rcWodetijian.setLayoutManager(layoutManager);
                    ShengHuaOrYingXiangAdapter shengHuaOrYingXiangAdapter = new ShengHuaOrYingXiangAdapter(getActivity(), tijian, "生化检查");
                    rcWodetijian.setHasFixedSize(true);
                    rcWodetijian.setNestedScrollingEnabled(false);
                    rcWodetijian.setAdapter(shengHuaOrYingXiangAdapter);
                } else {
                    llWodetijian.setVisibility(View.GONE);
                }
            }
        }

    }
}
