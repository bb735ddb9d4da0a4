/*
 * Shows a user's examination records for a date range, split into five sections that each have
 * their own RecyclerView and the label 影像学检查. onCreateView picks the range from saved
 * START_TIME/END_TIME preferences, else one month back to now, and calls obtainHeight. A
 * HealthAssessmentDateSelectorEb with post count 100 fetches again for the new range. obtainHeight
 * sends the request from a new thread, parses the reply into five lists and posts them through
 * runOnUi to setData, which shows or hides each section. All view work runs on the main thread,
 * and nothing is posted once the fragment has no activity.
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
 * 影像学检查
 */
public class ImagingExaminationFragment extends Fragment {

    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.rc_qitazhenliao)
    RecyclerView rcQitazhenliao;
    @BindView(R.id.tv_qitazhenliao)
    TextView tvQitazhenliao;
    @BindView(R.id.ll_qitazhenliao)
    LinearLayout llQitazhenliao;
    @BindView(R.id.rc_shequzhenliao)
    RecyclerView rcShequzhenliao;
    @BindView(R.id.tv_shequzhenliao)
    TextView tvShequzhenliao;
    @BindView(R.id.ll_shequzhenliao)
    LinearLayout llShequzhenliao;
    @BindView(R.id.rc_yiyuanmenzhen)
    RecyclerView rcYiyuanmenzhen;
    @BindView(R.id.tv_yiyuanmenzhen)
    TextView tvYiyuanmenzhen;
    @BindView(R.id.ll_yiyuanmenzhen)
    LinearLayout llYiyuanmenzhen;
    @BindView(R.id.rc_yiyuanzhuyuan)
    RecyclerView rcYiyuanzhuyuan;
    @BindView(R.id.tv_yiyuanzhuyuan)
    TextView tvYiyuanzhuyuan;
    @BindView(R.id.ll_yiyuanzhuyuan)
    LinearLayout llYiyuanzhuyuan;
    @BindView(R.id.rc_wodetijian)
    RecyclerView rcWodetijian;
    @BindView(R.id.tv_wodetijian)
    TextView tvWodetijian;
    @BindView(R.id.ll_wodetijian)
    LinearLayout llWodetijian;
    Unbinder unbinder;
    /**
     * Range bounds from preferences, replaced by accepted date events; obtainHeight receives them
     * as arguments that shadow these fields.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * Read once from the "uID" preference, empty string if absent, and reused for every fetch.
     */
    private String myId;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_imagingexamination, container, false);
        // Registered here and unregistered in onDestroyView.
        EventBus.getDefault().register(this);
        unbinder = ButterKnife.bind(this, v);

        //时间默认开始结束时间
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        c.add(Calendar.MONTH, -1);
        Date m = c.getTime();
        String mon = format.format(m);
        startTime = mon;
        endTime = CommonUtils.getCurrentTime();
        // Stored preference values override both defaults; the computed pair only applies when
        // nothing is stored under these keys.
        startTime = PreferenceUtils.getString(ExitApplication.context, "START_TIME", startTime);
        endTime = PreferenceUtils.getString(ExitApplication.context, "END_TIME", endTime);

        myId = PreferenceUtils.getString(getActivity(), "uID", "");
        // No RecyclerView is configured here; setData gives each section its layout manager and
        // adapter when that section has data, and the posted reply cannot run before this method
        // returns.
        obtainHeight(myId, startTime, endTime);
        return v;
    }

    /**
     * EventBus delivers this on the main thread. Events with a post count other than 100 are
     * ignored; an accepted one overwrites the range and starts a new fetch, and the reply applied
     * last decides what is shown.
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
        // Matches the register in onCreateView, so a recreated view can register again and no
        // event reaches this fragment after its view is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void obtainHeight(final String id, final String startTime, final String endTime) {

        // The listener is set on a new JsonBean before obtainBasic runs with "12" as its fourth
        // argument. A reply that parses to null is ignored, and a non-zero error code shows the
        // server message as a toast and leaves the sections unchanged.
        new Thread(new Runnable() {
            @Override
            public void run() {
                JsonBean jsonBean = new JsonBean();
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(String response) {
                        final BiochemistryRes biochemistryRes = GsonUtil.parseJsonToBean(response, BiochemistryRes.class);
                        if (biochemistryRes != null) {
                            if (biochemistryRes.getErrorCode() == 0) {
                                // getActivity() is null after detach, so a reply that arrives late
                                // is dropped.
                                runOnUi(new Runnable() {
                                    @Override
                                    public void run() {
                                        // setData takes its lists in the order qita, sequ, yiyuan,
                                        // zhuyuan, tijian, which differs from the order read here,
                                        // so any change must keep the arguments matched by name.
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
                    public void isFailure(String error) {
                        // Failures also go through runOnUi, so a failure after detach shows no
                        // toast.
                        runOnUi(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast(ExitApplication.context, "服务器异常，请求错误");
                            }
                        });
                    }
                });
                jsonBean.obtainBasic(id, startTime, endTime, "12", 0);
            }
        }).start();
    }

    /**
     * Posts to the activity's UI thread only while the fragment is attached; with no activity the
     * runnable is dropped, not queued for later.
     */
    private void runOnUi(Runnable runnable) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(runnable);
        }
    }

    public void setData(List<Biochemistry> qita, List<Biochemistry> sequ, List<Biochemistry> yiyuan, List<Biochemistry> zhuyuan, List<Biochemistry> tijian) {
        // The empty state is shown only when all five lists are null or empty, e.g. qita null and
        // the other four empty; it shows tvNoData and hides every section.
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
            // A null list skips its block, so that section keeps its visibility from the previous
            // reply, while an empty list hides it. A reply with qita filled followed by one with
            // qita null and tijian filled leaves the old qita section shown.
            if (qita != null) {
                if (qita.size() > 0) {
                    llQitazhenliao.setVisibility(View.VISIBLE);
                    // Each non-empty section gets a fresh layout manager and a new adapter on
                    // every reply.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                    rcQitazhenliao.setLayoutManager(layoutManager);
                    ShengHuaOrYingXiangAdapter shengHuaOrYingXiangAdapter = new ShengHuaOrYingXiangAdapter(getActivity(), qita, "影像学检查");
                    // setHasFixedSize tells the RecyclerView that adapter changes do not alter its
                    // own size; disabling nested scrolling keeps the list out of nested scrolling,
                    // leaving that to its container.
                    rcQitazhenliao.setHasFixedSize(true);
                    rcQitazhenliao.setNestedScrollingEnabled(false);
                    rcQitazhenliao.setAdapter(shengHuaOrYingXiangAdapter);
                } else {
                    llQitazhenliao.setVisibility(View.GONE);
                }
            }
            // sequ drives the llShequzhenliao section with the same steps.
            if (sequ != null) {
                if (sequ.size() > 0) {
                    llShequzhenliao.setVisibility(View.VISIBLE);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                    rcShequzhenliao.setLayoutManager(layoutManager);
                    ShengHuaOrYingXiangAdapter shengHuaOrYingXiangAdapter = new ShengHuaOrYingXiangAdapter(getActivity(), sequ, "影像学检查");
                    rcShequzhenliao.setHasFixedSize(true);
                    rcShequzhenliao.setNestedScrollingEnabled(false);
                    rcShequzhenliao.setAdapter(shengHuaOrYingXiangAdapter);
                } else {
                    llShequzhenliao.setVisibility(View.GONE);
                }
            }
            // yiyuan drives the llYiyuanmenzhen section.
            if (yiyuan != null) {
                if (yiyuan.size() > 0) {
                    llYiyuanmenzhen.setVisibility(View.VISIBLE);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                    rcYiyuanmenzhen.setLayoutManager(layoutManager);
                    ShengHuaOrYingXiangAdapter shengHuaOrYingXiangAdapter = new ShengHuaOrYingXiangAdapter(getActivity(), yiyuan, "影像学检查");
                    rcYiyuanmenzhen.setHasFixedSize(true);
                    rcYiyuanmenzhen.setNestedScrollingEnabled(false);
                    rcYiyuanmenzhen.setAdapter(shengHuaOrYingXiangAdapter);
                } else {
                    llYiyuanmenzhen.setVisibility(View.GONE);
                }
            }
            // zhuyuan drives the llYiyuanzhuyuan section.
            if (zhuyuan != null) {
                if (zhuyuan.size() > 0) {
                    llYiyuanzhuyuan.setVisibility(View.VISIBLE);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                    rcYiyuanzhuyuan.setLayoutManager(layoutManager);
                    ShengHuaOrYingXiangAdapter shengHuaOrYingXiangAdapter = new ShengHuaOrYingXiangAdapter(getActivity(), zhuyuan, "影像学检查");
                    rcYiyuanzhuyuan.setHasFixedSize(true);
                    rcYiyuanzhuyuan.setNestedScrollingEnabled(false);
                    rcYiyuanzhuyuan.setAdapter(shengHuaOrYingXiangAdapter);
                } else {
                    llYiyuanzhuyuan.setVisibility(View.GONE);
                }
            }
            // tijian drives llWodetijian, the last section checked.
            if (tijian != null) {
                if (tijian.size() > 0) {
                    llWodetijian.setVisibility(View.VISIBLE);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                    rcWodetijian.setLayoutManager(layoutManager);
                    ShengHuaOrYingXiangAdapter shengHuaOrYingXiangAdapter = new ShengHuaOrYingXiangAdapter(getActivity(), tijian, "影像学检查");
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
