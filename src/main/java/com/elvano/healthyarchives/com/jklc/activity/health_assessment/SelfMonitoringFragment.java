/*
 * Loads a user's self-monitoring records for a date range and shows them as up to eleven category
 * sections. When the view is created, the range defaults to one month ago through today, and
 * stored preference values override those defaults. A date-selector event carrying a post count of
 * 100 sets a new range and reloads. Each load runs a JsonBean request on a new worker thread and
 * parses the reply into OtherTesting. The eleven lists are then handed to setData on the UI
 * thread, which shows or hides each section's container and gives it a fresh adapter.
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
import com.elvano.healthyarchives.com.jklc.activity.health_assessment.health_assessment_adapter.ZiWoJianCeAdapter;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.HealthAssessmentDateSelectorEb;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.ColdAndHeat;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.Emotion;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.FallIll;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.Other;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.OtherTesting;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.Pain;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.Shit;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.Sleep;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.Sweat;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.Tongue;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.WorkAndRest;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.YinDiet;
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
 * The fragment's state is the bound views plus the user id and the current start and end dates,
 * which every reload reads or replaces.
 */
public class SelfMonitoringFragment extends Fragment {
    /**
     * The categories use a parallel set of views: a LinearLayout container, a RecyclerView and a
     * TextView header each. setData only switches the containers and fills the RecyclerViews; the
     * headers are not changed here.
     */
    @BindView(R.id.rc_yinshikouwei)
    RecyclerView rcYinshikouwei;
    Unbinder unbinder;
    @BindView(R.id.tv_shuimain)
    TextView tvShuimain;
    @BindView(R.id.rc_erbianqingkuang)
    RecyclerView rcErbianqingkuang;
    @BindView(R.id.rc_shuimian)
    RecyclerView rcShuimian;
    @BindView(R.id.rc_laoyiqingzhi)
    RecyclerView rcLaoyiqingzhi;
    @BindView(R.id.rc_qingxuhuojingshenzhuangtai)
    RecyclerView rcQingxuhuojingshenzhuangtai;
    @BindView(R.id.rc_hanchuqingkaung)
    RecyclerView rcHanchuqingkaung;
    @BindView(R.id.rc_shezhen)
    RecyclerView rcShezhen;
    @BindView(R.id.rc_hanre)
    RecyclerView rcHanre;
    @BindView(R.id.rc_tengtong)
    RecyclerView rcTengtong;
    @BindView(R.id.rc_fabingguilv)
    RecyclerView rcFabingguilv;
    @BindView(R.id.rc_qita)
    RecyclerView rcQita;
    @BindView(R.id.tv_yinshikouwei)
    TextView tvYinshikouwei;
    @BindView(R.id.tv_erbianqingkuang)
    TextView tvErbianqingkuang;
    @BindView(R.id.tv_laoyiqingzhi)
    TextView tvLaoyiqingzhi;
    @BindView(R.id.tv_qingxuhuojingshenzhuangtai)
    TextView tvQingxuhuojingshenzhuangtai;
    @BindView(R.id.tv_hanchuqingkaung)
    TextView tvHanchuqingkaung;
    @BindView(R.id.tv_shezhen)
    TextView tvShezhen;
    @BindView(R.id.tv_hanre)
    TextView tvHanre;
    @BindView(R.id.tv_tengtong)
    TextView tvTengtong;
    @BindView(R.id.tv_fabingguilv)
    TextView tvFabingguilv;
    @BindView(R.id.tv_qita)
    TextView tvQita;
    /**
     * Holds the ButterKnife binding made in onCreateView and released in onDestroyView. After that
     * release the bound view fields are null again, which the UI callback in obtainHeight checks
     * for.
     */
    Unbinder unbinder1;
    @BindView(R.id.ll_yinshikouwei)
    LinearLayout llYinshikouwei;
    @BindView(R.id.ll_erbianqingkuang)
    LinearLayout llErbianqingkuang;
    @BindView(R.id.ll_shuimian)
    LinearLayout llShuimian;
    @BindView(R.id.ll_laoyiqingzhi)
    LinearLayout llLaoyiqingzhi;
    @BindView(R.id.ll_qingxuhuojingshenzhuangtai)
    LinearLayout llQingxuhuojingshenzhuangtai;
    @BindView(R.id.ll_hanchuqingkaung)
    LinearLayout llHanchuqingkaung;
    @BindView(R.id.ll_shezhen)
    LinearLayout llShezhen;
    @BindView(R.id.ll_hanre)
    LinearLayout llHanre;
    @BindView(R.id.ll_tengtong)
    LinearLayout llTengtong;
    @BindView(R.id.ll_fabingguilv)
    LinearLayout llFabingguilv;
    @BindView(R.id.ll_qita)
    LinearLayout llQita;
    /**
     * Shown only when all eleven category lists come back empty. The UI callback also checks it
     * for null to tell whether the views are currently bound.
     */
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * Range start. It is empty until onCreateView fills it, and later replaced by a selector
     * event.
     */
    private String startTime = "";
    /**
     * Range end, filled from CommonUtils.getCurrentTime or the END_TIME preference, then replaced
     * by selector events.
     */
    private String endTime = "";
    /**
     * User id sent with every request. It is an empty string when no "uID" preference is stored.
     */
    private String myId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_selfmonitoring, container, false);
        // Registration happens on every view creation and is undone in onDestroyView. Keep these
        // two calls paired so that creating the view a second time does not register again without
        // unregistering.
        EventBus.getDefault().register(this);

        // The default start date is built as a yyyy-MM-dd string using the device's default locale
        // and time zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        // Calendar.add clamps the day of the month when the target month is shorter. For example,
        // from the 31st of a month whose previous month has 30 days, the result is the 30th of
        // that month.
        c.add(Calendar.MONTH, -1);
        Date m = c.getTime();
        String mon = dateFormat.format(m);
        startTime = mon;
        // The computed dates below are only fallbacks: they matter only when the preference keys
        // are absent.
        endTime = CommonUtils.getCurrentTime();
        // A stored START_TIME or END_TIME wins over the computed default, so a range saved
        // elsewhere in the app is reused here.
        startTime = PreferenceUtils.getString(ExitApplication.context, "START_TIME", startTime);
        endTime = PreferenceUtils.getString(ExitApplication.context, "END_TIME", endTime);

        myId =
                PreferenceUtils.getString(
                        getActivity(), "uID", "");
        // The request starts before ButterKnife.bind on the next line. The UI work is posted with
        // runOnUiThread from the worker thread, so it cannot run until onCreateView has returned
        // and the views are bound.
        obtainHeight(myId, startTime, endTime);
        unbinder1 = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * EventBus calls this on the main thread for every posted HealthAssessmentDateSelectorEb. Only
     * events whose post count is exactly 100 change the range; all others are ignored. The new
     * dates live only in the fields: they are not written back to preferences, so a fresh view
     * starts again from the stored or default range. The user id read in onCreateView is reused.
     */
    public void onEventMainThread(HealthAssessmentDateSelectorEb healthAssessmentDateSelectorEb) {
        if (healthAssessmentDateSelectorEb.getPostCount() == 100) {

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
     * Each call starts its own thread and request, and nothing here cancels an earlier one. If two
     * ranges are requested close together, whichever response reaches the UI thread last decides
     * what is shown. The parameters shadow the fields, so the thread uses the values captured at
     * call time.
     */
    private void obtainHeight(final String id, final String startTime, final String endTime) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                JsonBean jsonBean = new JsonBean();
                // Views are only touched inside runOnUiThread, so nothing in these callbacks
                // depends on which thread JsonBean invokes them on.
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(final String response) {
                        // When parsing yields null, nothing happens at all: no sections change and
                        // no toast appears.
                        final OtherTesting otherTestings = GsonUtil.parseJsonToBean(response, OtherTesting.class);
                        if (otherTestings != null) {
                            // Error code 0 means the payload is shown. Any other code shows the
                            // server's own error message instead and leaves the current sections
                            // as they are.
                            if (otherTestings.getErrorCode() == 0) {
                                // getActivity returns null once the fragment is detached. In that
                                // case the result is dropped rather than posted.
                                final Activity activity = getActivity();
                                if (activity == null) {
                                    return;
                                }
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The view may have been destroyed and unbound between
                                        // posting and running. A null tvNoData means the bound
                                        // fields are gone, so setData must not run.
                                        if (tvNoData == null) {
                                            return;
                                        }
                                        // Each category list is read from the response map.
                                        // setData calls size on every one of them, so all eleven
                                        // must be non-null.
                                        List<YinDiet> yinDiet = otherTestings.getMap().getYinDiet();
                                        List<Shit> shit = otherTestings.getMap().getShit();
                                        List<Sleep> sleep = otherTestings.getMap().getSleep();
                                        List<WorkAndRest> workAndRest = otherTestings.getMap().getWorkAndRest();
                                        List<Emotion> emotion = otherTestings.getMap().getEmotion();
                                        List<Sweat> sweat = otherTestings.getMap().getSweat();
                                        List<Tongue> tongue = otherTestings.getMap().getTongue();
                                        List<ColdAndHeat> coldAndHeat = otherTestings.getMap().getColdAndHeat();
                                        List<Pain> pain = otherTestings.getMap().getPain();
                                        List<FallIll> fallIll = otherTestings.getMap().getFallIll();
                                        List<Other> other = otherTestings.getMap().getOther();
                                        setData(yinDiet, shit, sleep, workAndRest, emotion, sweat, tongue, coldAndHeat, pain, fallIll, other);
                                    }
                                });
                            } else {
                                // The same detachment check guards the error toast, because
                                // runOnUiThread needs a live Activity.
                                final Activity activity = getActivity();
                                if (activity == null) {
                                    return;
                                }
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtil.showToast(
                                                ExitApplication.context, otherTestings.getErrorMessage());
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void isFailure(String error) {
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
                // The listener is registered above before this call, so whichever callback fires
                // has a handler in place.
                jsonBean.obtainBasic(id, startTime, endTime, "13", 0);
            }
        }).start();
    }

    /**
     * The eleven lists have to be passed in the fixed order that each ZiWoJianCeAdapter
     * constructor expects. Every section gets all eleven lists plus its own title string. Sections
     * are rebuilt from scratch on every call, so a reload for a new range replaces the previous
     * adapters.
     */
    private void setData(List<YinDiet> yinDiet, List<Shit> shit, List<Sleep> sleep, List<WorkAndRest> workAndRest, List<Emotion> emotion, List<Sweat> sweat, List<Tongue> tongue, List<ColdAndHeat> coldAndHeat, List<Pain> pain, List<FallIll> fallIll, List<Other> other) {
        // The whole result counts as empty only if every list is empty. For example, if only the
        // sleep list has entries, tvNoData is hidden, llShuimian is shown and the other ten
        // containers are set to GONE by their else branches.
        if (yinDiet.size() == 0 &&
                shit.size() == 0 &&
                sleep.size() == 0 &&
                workAndRest.size() == 0 &&
                emotion.size() == 0 &&
                sweat.size() == 0 &&
                tongue.size() == 0 &&
                coldAndHeat.size() == 0 &&
                pain.size() == 0 &&
                fallIll.size() == 0 &&
                other.size() == 0) {
            // In the empty case all eleven containers are hidden as well. Otherwise sections left
            // over from an earlier, non-empty range would stay on screen next to the no-data text.
            tvNoData.setVisibility(View.VISIBLE);
            llYinshikouwei.setVisibility(View.GONE);
            llErbianqingkuang.setVisibility(View.GONE);
            llShuimian.setVisibility(View.GONE);
            llLaoyiqingzhi.setVisibility(View.GONE);
            llQingxuhuojingshenzhuangtai.setVisibility(View.GONE);
            llHanchuqingkaung.setVisibility(View.GONE);
            llShezhen.setVisibility(View.GONE);
            llHanre.setVisibility(View.GONE);
            llTengtong.setVisibility(View.GONE);
            llFabingguilv.setVisibility(View.GONE);
            llQita.setVisibility(View.GONE);
        } else {
            // At least one list has entries here, so the no-data text is hidden and each section
            // is decided on its own.
            tvNoData.setVisibility(View.GONE);
            if (yinDiet.size() > 0) {
                llYinshikouwei.setVisibility(View.VISIBLE);
                // A new LinearLayoutManager and adapter are created for each section on every
                // load, rather than reusing the earlier ones.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                rcYinshikouwei.setLayoutManager(linearLayoutManager);
                ZiWoJianCeAdapter ziWoJianCeAdapter = new ZiWoJianCeAdapter(yinDiet, shit, sleep, workAndRest, emotion, sweat, tongue, coldAndHeat, pain, fallIll, other, getContext(), "饮食口味");
                // Fixed size tells RecyclerView that adapter content changes do not resize it.
                // Disabling nested scrolling means the list does not take part in nested
                // scrolling, so scrolling is left to the surrounding layout.
                rcYinshikouwei.setHasFixedSize(true);
                rcYinshikouwei.setNestedScrollingEnabled(false);
                rcYinshikouwei.setAdapter(ziWoJianCeAdapter);
            } else {
                // Each section is hidden again when its list is empty, so a range with fewer
                // categories than the last one does not leave stale sections visible.
                llYinshikouwei.setVisibility(View.GONE);
            }
            // The remaining sections follow the same pattern: the container is shown and given a
            // new adapter only when its own list is non-empty.
            if (shit.size() > 0) {
                llErbianqingkuang.setVisibility(View.VISIBLE);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                rcErbianqingkuang.setLayoutManager(linearLayoutManager);
                ZiWoJianCeAdapter ziWoJianCeAdapter = new ZiWoJianCeAdapter(yinDiet, shit, sleep, workAndRest, emotion, sweat, tongue, coldAndHeat, pain, fallIll, other, getContext(), "二便情况");
                rcErbianqingkuang.setHasFixedSize(true);
                rcErbianqingkuang.setNestedScrollingEnabled(false);
                rcErbianqingkuang.setAdapter(ziWoJianCeAdapter);
            } else {
                llErbianqingkuang.setVisibility(View.GONE);
            }
            // The sleep section is decided by the sleep list alone; the other lists only travel
            // along into its adapter.
            if (sleep.size() > 0) {
                llShuimian.setVisibility(View.VISIBLE);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                rcShuimian.setLayoutManager(linearLayoutManager);
                ZiWoJianCeAdapter ziWoJianCeAdapter = new ZiWoJianCeAdapter(yinDiet, shit, sleep, workAndRest, emotion, sweat, tongue, coldAndHeat, pain, fallIll, other, getContext(), "睡眠");
                rcShuimian.setHasFixedSize(true);
                rcShuimian.setNestedScrollingEnabled(false);
                rcShuimian.setAdapter(ziWoJianCeAdapter);
            } else {
                llShuimian.setVisibility(View.GONE);
            }
            if (workAndRest.size() > 0) {
                llLaoyiqingzhi.setVisibility(View.VISIBLE);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                rcLaoyiqingzhi.setLayoutManager(linearLayoutManager);
                ZiWoJianCeAdapter ziWoJianCeAdapter = new ZiWoJianCeAdapter(yinDiet, shit, sleep, workAndRest, emotion, sweat, tongue, coldAndHeat, pain, fallIll, other, getContext(), "劳逸情志");
                rcLaoyiqingzhi.setHasFixedSize(true);
                rcLaoyiqingzhi.setNestedScrollingEnabled(false);
                rcLaoyiqingzhi.setAdapter(ziWoJianCeAdapter);
            } else {
                llLaoyiqingzhi.setVisibility(View.GONE);
            }
            // The emotion section depends solely on the emotion list being non-empty.
            if (emotion.size() > 0) {
                llQingxuhuojingshenzhuangtai.setVisibility(View.VISIBLE);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                rcQingxuhuojingshenzhuangtai.setLayoutManager(linearLayoutManager);
                ZiWoJianCeAdapter ziWoJianCeAdapter = new ZiWoJianCeAdapter(yinDiet, shit, sleep, workAndRest, emotion, sweat, tongue, coldAndHeat, pain, fallIll, other, getContext(), "情绪或精神状态");
                rcQingxuhuojingshenzhuangtai.setHasFixedSize(true);
                rcQingxuhuojingshenzhuangtai.setNestedScrollingEnabled(false);
                rcQingxuhuojingshenzhuangtai.setAdapter(ziWoJianCeAdapter);
            } else {
                llQingxuhuojingshenzhuangtai.setVisibility(View.GONE);
            }
            if (sweat.size() > 0) {
                llHanchuqingkaung.setVisibility(View.VISIBLE);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                rcHanchuqingkaung.setLayoutManager(linearLayoutManager);
                ZiWoJianCeAdapter ziWoJianCeAdapter = new ZiWoJianCeAdapter(yinDiet, shit, sleep, workAndRest, emotion, sweat, tongue, coldAndHeat, pain, fallIll, other, getContext(), "汗出情况");
                rcHanchuqingkaung.setHasFixedSize(true);
                rcHanchuqingkaung.setNestedScrollingEnabled(false);
                rcHanchuqingkaung.setAdapter(ziWoJianCeAdapter);
            } else {
                llHanchuqingkaung.setVisibility(View.GONE);
            }
            // The tongue section is shown only for a non-empty tongue list, with its own title
            // string for the adapter.
            if (tongue.size() > 0) {
                llShezhen.setVisibility(View.VISIBLE);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                rcShezhen.setLayoutManager(linearLayoutManager);
                ZiWoJianCeAdapter ziWoJianCeAdapter = new ZiWoJianCeAdapter(yinDiet, shit, sleep, workAndRest, emotion, sweat, tongue, coldAndHeat, pain, fallIll, other, getContext(), "舌诊");
                rcShezhen.setHasFixedSize(true);
                rcShezhen.setNestedScrollingEnabled(false);
                rcShezhen.setAdapter(ziWoJianCeAdapter);
            } else {
                llShezhen.setVisibility(View.GONE);
            }
            if (coldAndHeat.size() > 0) {
                llHanre.setVisibility(View.VISIBLE);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                rcHanre.setLayoutManager(linearLayoutManager);
                ZiWoJianCeAdapter ziWoJianCeAdapter = new ZiWoJianCeAdapter(yinDiet, shit, sleep, workAndRest, emotion, sweat, tongue, coldAndHeat, pain, fallIll, other, getContext(), "寒热");
                rcHanre.setHasFixedSize(true);
                rcHanre.setNestedScrollingEnabled(false);
                rcHanre.setAdapter(ziWoJianCeAdapter);
            } else {
                llHanre.setVisibility(View.GONE);
            }
            // The pain section follows the same show-or-hide rule using the pain list.
            if (pain.size() > 0) {
                llTengtong.setVisibility(View.VISIBLE);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                rcTengtong.setLayoutManager(linearLayoutManager);
                ZiWoJianCeAdapter ziWoJianCeAdapter = new ZiWoJianCeAdapter(yinDiet, shit, sleep, workAndRest, emotion, sweat, tongue, coldAndHeat, pain, fallIll, other, getContext(), "疼痛");
                rcTengtong.setHasFixedSize(true);
                rcTengtong.setNestedScrollingEnabled(false);
                rcTengtong.setAdapter(ziWoJianCeAdapter);
            } else {
                llTengtong.setVisibility(View.GONE);
            }
            if (fallIll.size() > 0) {
                llFabingguilv.setVisibility(View.VISIBLE);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                rcFabingguilv.setLayoutManager(linearLayoutManager);
                ZiWoJianCeAdapter ziWoJianCeAdapter = new ZiWoJianCeAdapter(yinDiet, shit, sleep, workAndRest, emotion, sweat, tongue, coldAndHeat, pain, fallIll, other, getContext(), "发病规律");
                rcFabingguilv.setHasFixedSize(true);
                rcFabingguilv.setNestedScrollingEnabled(false);
                rcFabingguilv.setAdapter(ziWoJianCeAdapter);
            } else {
                llFabingguilv.setVisibility(View.GONE);
            }
            // The last section is decided by the other list. Every container has now been set
            // explicitly to VISIBLE or GONE in this branch.
            if (other.size() > 0) {
                llQita.setVisibility(View.VISIBLE);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                rcQita.setLayoutManager(linearLayoutManager);
                ZiWoJianCeAdapter ziWoJianCeAdapter = new ZiWoJianCeAdapter(yinDiet, shit, sleep, workAndRest, emotion, sweat, tongue, coldAndHeat, pain, fallIll, other, getContext(), "其他");
                rcQita.setHasFixedSize(true);
                rcQita.setNestedScrollingEnabled(false);
                rcQita.setAdapter(ziWoJianCeAdapter);
            } else {
                llQita.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Once unregistered, no further selector events start new requests. Requests already in
        // flight still finish, and their UI callbacks are stopped by the tvNoData null check after
        // the unbind below.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        // Bindings and the EventBus registration are both released when the view goes away.
        unbinder1.unbind();
    }

}
