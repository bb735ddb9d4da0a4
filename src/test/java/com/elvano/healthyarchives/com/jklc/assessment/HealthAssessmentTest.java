/*
 * Drives the health-assessment report. Records are saved first, either through JsonBean as the
 * entry screens save them or posted straight to the test backend. Then the report is built and its
 * ViewPager moved to a tab. Each tab's list is filled only after its answer arrives, so the
 * helpers poll for the adapter and then bind row 0 by hand through createViewHolder and
 * bindViewHolder. Text is read from that holder, not from laid-out children. The last tests step
 * through all 15 tabs, pick a new date range, and check that a destroyed report can be
 * garbage-collected after its drugs tab has loaded.
 */
package com.elvano.healthyarchives.com.jklc.assessment;

import static com.elvano.healthyarchives.com.jklc.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.TestBackend;
import com.elvano.healthyarchives.com.jklc.activity.BoneResultActivity;
import com.elvano.healthyarchives.com.jklc.activity.BoneTest1Activity;
import com.elvano.healthyarchives.com.jklc.activity.CreateOsteDiseaseActivity;
import com.elvano.healthyarchives.com.jklc.activity.SelfCareAbilityListActivity;
import com.elvano.healthyarchives.com.jklc.activity.health_assessment.HealthAssessmentActivity;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.Bloodglucose;
import com.elvano.healthyarchives.com.jklc.entity.Bloodpressure;
import com.elvano.healthyarchives.com.jklc.entity.LipidsDto;
import com.elvano.healthyarchives.com.jklc.entity.OsteDisease;
import com.elvano.healthyarchives.com.jklc.entity.SelfCareAbility;
import com.elvano.healthyarchives.com.jklc.entity.Temperature;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.ref.WeakReference;
import java.time.LocalDate;

/** The health-assessment report: its scales, temperature, blood-pressure, heart-rate, blood-sugar and blood-fat tabs, and every tab opening. */
@RunWith(RobolectricTestRunner.class)
public class HealthAssessmentTest {

    /** The first day of a monitor tab's date list, once its answer is shown. */
    private static RecyclerView.ViewHolder firstDay(ViewPager tabs, int tab) {
        // Moves to the tab without animation, finds the date list in the view of the tab's
        // fragment, polls until the list has an adapter, and returns its bound row 0.
        tabs.setCurrentItem(tab, false);
        RecyclerView days = ((FragmentPagerAdapter) tabs.getAdapter()).getItem(tab).getView().findViewById(R.id.rc_specific_date);
        assertTrue(waitFor(() -> days.getAdapter() != null));
        return row(days);
    }

    /** Row 0 of a list of a tab, as the list draws it. */
    private static RecyclerView.ViewHolder row(RecyclerView rc) {
        RecyclerView.Adapter adapter = rc.getAdapter();
        // Row 0 is created with position 0's own view type and bound by the adapter, so it reads
        // as drawn even when the RecyclerView has laid out no children.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rc, adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        return holder;
    }

    private static String text(RecyclerView.ViewHolder holder, int id) {
        // Every id read through this helper must be a TextView in the row.
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void scalesTabShowsTheSavedScalesInTheirBands() {
        int user = Session.login("13904300041");
        Context context = RuntimeEnvironment.getApplication();
        // a self-care score of 4 and an OSTA index of -4, both on a band bound, saved as their screens save them
        SelfCareAbility selfCare = new SelfCareAbility();
        selfCare.setA1Meal("3");
        selfCare.setA2FreshenUp("1");
        selfCare.setScore("4");
        selfCare.setJudgeRole("病人创建");
        selfCare.setPatientId(user);
        new JsonBean().addSelfCareAbility(context, selfCare, 1);
        OsteDisease osta = new OsteDisease();
        osta.setAge("65");
        osta.setWeight("45");
        osta.setOstaValue("-4");
        osta.setJudgeRole("病人创建");
        osta.setPatientId(user);
        new JsonBean().addOsteDisease(context, osta, 1);

        HealthAssessmentActivity report = ScaleTest.start(HealthAssessmentActivity.class, new Intent());
        assertEquals("健康评估", ScaleTest.text(report, R.id.title_text));
        ((ViewPager) report.findViewById(R.id.viewPager)).setCurrentItem(13, false);
        RecyclerView selfCareList = (RecyclerView) report.findViewById(R.id.rc_ziwopinggu);
        assertTrue(waitFor(() -> selfCareList.getAdapter() != null));
        RecyclerView.ViewHolder selfCareRow = row(selfCareList);
        assertEquals("4", text(selfCareRow, R.id.tv_score));
        // A score of 4 must fall in the 轻度依赖 band. The OSTA row shows its value and risk run
        // together.
        assertEquals("轻度依赖", text(selfCareRow, R.id.tv_zhuangtai));
        RecyclerView.ViewHolder ostaRow = row((RecyclerView) report.findViewById(R.id.rc_guzhishusong));
        assertEquals("-4中风险", text(ostaRow, R.id.tv_difengxian));

        // a range that ends a year ago holds none of them
        report.findViewById(R.id.tv_date_right).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker year = (NumberPicker) picker.findViewById(R.id.core_np_year);
        // The end year is moved back by one before selecting, so the end date falls a year
        // earlier. For example, if today's year is Y, tv_date_right must start with Y-1.
        year.setValue(year.getValue() - 1);
        picker.findViewById(R.id.core_tv_select).performClick();
        String end = ScaleTest.text(report, R.id.tv_date_right);
        assertEquals(LocalDate.now().minusYears(1).getYear(), Integer.parseInt(end.substring(0, 4)));
        View tab = selfCareList;
        // Walks up from the self-care list to the first ancestor that holds a no-data view. That
        // view must become visible, and the self-care section must be gone.
        while (tab.findViewById(R.id.tv_no_data) == null) {
            tab = (View) tab.getParent();
        }
        View noData = tab.findViewById(R.id.tv_no_data);
        assertTrue(waitFor(() -> noData.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, report.findViewById(R.id.ll_ziwopinggu).getVisibility());
    }

    @Test
    public void scalesTabShowsANegativeOneMinuteTestWithoutRisk() {
        Session.loginWithProfile("13982000001", "2");
        // a woman answers no to all 18 questions of the one-minute osteoporosis test and saves it
        SelfCareAbilityListActivity list = ScaleTest.scaleList(R.id.iv_osteoporosis);
        CreateOsteDiseaseActivity overview = ScaleTest.start(CreateOsteDiseaseActivity.class, ScaleTest.open(list, R.id.title_entry));
        BoneTest1Activity test = ScaleTest.start(BoneTest1Activity.class, ScaleTest.open(overview, R.id.tv_test1));
        // Answers no and then next on each of the 18 pages, using the same page lookup as the quiz
        // tests. After the last next, the result screen is the next started activity.
        for (int i = 0; i < 18; i++) {
            View page = FindCauseTest.page((ViewPager) test.findViewById(R.id.vp));
            page.findViewById(R.id.rb_2).performClick();
            page.findViewById(R.id.tv_next).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        BoneResultActivity result = ScaleTest.start(BoneResultActivity.class, shadowOf(test).getNextStartedActivity());
        // Confirm saves the result and closes it. The report is built only afterwards, so it loads
        // the saved test.
        result.findViewById(R.id.tv_confirm).performClick();
        assertTrue(waitFor(result::isFinishing));

        HealthAssessmentActivity report = ScaleTest.start(HealthAssessmentActivity.class, new Intent());
        ((ViewPager) report.findViewById(R.id.viewPager)).setCurrentItem(13, false);
        RecyclerView osteoporosis = (RecyclerView) report.findViewById(R.id.rc_guzhishusong);
        assertTrue(waitFor(() -> osteoporosis.getAdapter() != null));
        assertEquals("阴性，您不存在骨质疏松症的风险", text(row(osteoporosis), R.id.tv_yinyangxing));
    }

    @Test
    public void temperatureTabListsTheDaysReading() {
        Session.login("13904300043");
        // a temperature this morning, built and saved as the monitor entry screen does
        String today = LocalDate.now().toString();
        Temperature temperature = new Temperature();
        temperature.setTempareture("37.8");
        temperature.setCheck_time("08:30");
        temperature.setCreate_date(today);
        new JsonBean().saveMonitor(RuntimeEnvironment.getApplication(), today, OtherConstants.TEMPERATURE, temperature, 0, 0, "");

        HealthAssessmentActivity report = ScaleTest.start(HealthAssessmentActivity.class, new Intent());
        ViewPager tabs = (ViewPager) report.findViewById(R.id.viewPager);
        // The day row's text is the date, three spaces, then 体温.
        RecyclerView.ViewHolder day = firstDay(tabs, 5);
        assertEquals(today + "   体温", text(day, R.id.tv_date));
        // Each day row holds its own nested list of readings, and its row 0 is this morning's
        // reading.
        RecyclerView.ViewHolder reading = row((RecyclerView) day.itemView.findViewById(R.id.rc_item));
        assertEquals("37.8", text(reading, R.id.tv_details1));
        assertEquals("08:30", text(reading, R.id.tv_time));
        assertEquals("健康监测", text(reading, R.id.tv_monitor_type));
    }

    @Test
    public void selfMonitoringTabNamesSourAndSpicyTastes() {
        int user = Session.login("13660440002");
        // a diet record of today with the sour and spicy tastes (codes 3 and 4), in the fields the tab reads
        TestBackend.post("/healthMonitor/saveMonitor.action", "{\"user_id\":" + user + ",\"type\":6,\"date\":\""
                + LocalDate.now() + "\",\"dietDto\":{\"dietTaste\":\"3,4\"}}");

        HealthAssessmentActivity report = ScaleTest.start(HealthAssessmentActivity.class, new Intent());
        ((ViewPager) report.findViewById(R.id.viewPager)).setCurrentItem(12, false);
        RecyclerView diet = (RecyclerView) report.findViewById(R.id.rc_yinshikouwei);
        assertTrue(waitFor(() -> diet.getAdapter() != null));
        assertEquals("饮食喜酸/饮食喜辣", text(row(diet), R.id.tv_text1));
    }

    @Test
    public void bloodPressureTabListsTheDaysReadingAndHeartRate() {
        Session.login("13904300044");
        // a left-arm pressure with its heart rate this morning, built and saved as the monitor entry screen does
        String today = LocalDate.now().toString();
        Bloodpressure pressure = new Bloodpressure();
        pressure.setSystolic_pressure("150");
        pressure.setDiastolic_pressure("95");
        pressure.setHeart_rate("72");
        pressure.setPose("1");
        pressure.setSit_lie("1");
        pressure.setTonometer_type("1");
        pressure.setCheck_time_bp("08:30");
        pressure.setCheck_time_hr("08:30");
        pressure.setCreate_date(today);
        new JsonBean().saveMonitor(RuntimeEnvironment.getApplication(), today, OtherConstants.BLOODPRESSURE, pressure, 0, 0, "");

        HealthAssessmentActivity report = ScaleTest.start(HealthAssessmentActivity.class, new Intent());
        ViewPager tabs = (ViewPager) report.findViewById(R.id.viewPager);
        // The pose of "1" saved above must show as 左臂 on the reading row.
        RecyclerView.ViewHolder day = firstDay(tabs, 6);
        assertEquals(today, text(day, R.id.tv_date));
        RecyclerView.ViewHolder reading = row((RecyclerView) day.itemView.findViewById(R.id.rc_item));
        assertEquals("08:30", text(reading, R.id.tv_check_time));
        assertEquals("左臂", text(reading, R.id.tv_arm));
        assertEquals("150", text(reading, R.id.tv_high_details));
        assertEquals("95", text(reading, R.id.tv_low_details));
        assertEquals("72", text(reading, R.id.tv_heart_rate_details));
        assertEquals("健康监测", text(reading, R.id.tv_from));

        // The heart-rate tab is filled from the same pressure record; no separate heart-rate save
        // is made.
        RecyclerView.ViewHolder rateDay = firstDay(tabs, 7);
        assertEquals(today + "   心率", text(rateDay, R.id.tv_date));
        assertEquals("72", text(row((RecyclerView) rateDay.itemView.findViewById(R.id.rc_item)), R.id.tv_details1));
    }

    @Test
    public void bloodSugarAndFatTabsListTheDaysReadings() {
        Session.login("13904300045");
        // a fasting glucose this morning and a blood fat, built and saved as the monitor entry screen does
        String today = LocalDate.now().toString();
        Bloodglucose glucose = new Bloodglucose();
        glucose.setGlucose("5.6");
        glucose.setMeals_before_after("1");
        glucose.setCheck_time("07:15");
        glucose.setCreate_date(today);
        new JsonBean().saveMonitor(RuntimeEnvironment.getApplication(), today, OtherConstants.BLOODGLUCOSE, glucose, 0, 0, "");
        LipidsDto lipids = new LipidsDto();
        lipids.setChol("4.5");
        lipids.setTg("1.5");
        lipids.setHdl("1.2");
        lipids.setLdl("3.0");
        lipids.setLipids_else("");
        new JsonBean().saveMonitor(RuntimeEnvironment.getApplication(), today, OtherConstants.LIPIDSDTO, lipids, 0, 0, "");

        HealthAssessmentActivity report = ScaleTest.start(HealthAssessmentActivity.class, new Intent());
        ViewPager tabs = (ViewPager) report.findViewById(R.id.viewPager);
        // A meals value of "1" must show as 空腹, and the source as 健康监测.
        RecyclerView.ViewHolder day = firstDay(tabs, 8);
        assertEquals(today, text(day, R.id.tv_date));
        RecyclerView.ViewHolder reading = row((RecyclerView) day.itemView.findViewById(R.id.rc_item));
        assertEquals("空腹", text(reading, R.id.tv_monitor_type));
        assertEquals("07:15", text(reading, R.id.tv_time));
        assertEquals("5.6", text(reading, R.id.tv_details1));
        assertEquals("健康监测", text(reading, R.id.tv_from));

        // The blood-fat day row ends with " 健康监测", and row 0 of its rv_other list is total
        // cholesterol in mmol/L.
        RecyclerView.ViewHolder fatDay = firstDay(tabs, 9);
        assertEquals(today + " 健康监测", text(fatDay, R.id.tv_date));
        RecyclerView.ViewHolder chol = row((RecyclerView) fatDay.itemView.findViewById(R.id.rv_other));
        assertEquals("总胆固醇", text(chol, R.id.tv1));
        assertEquals("4.5", text(chol, R.id.tv_details1));
        assertEquals("mmol/L", text(chol, R.id.tv_details11));
    }

    @Test
    public void pressureAndSugarChartsOfSevenDaysFitOnOnePage() {
        Session.login("13660440001");
        // a left-arm pressure and a fasting glucose on each of the last seven days, saved as the monitor entry screen does
        for (int d = 0; d < 7; d++) {
            String day = LocalDate.now().minusDays(d).toString();
            Bloodpressure pressure = new Bloodpressure();
            pressure.setSystolic_pressure("130");
            pressure.setDiastolic_pressure("85");
            pressure.setHeart_rate("70");
            pressure.setPose("1");
            pressure.setSit_lie("1");
            pressure.setTonometer_type("1");
            pressure.setCheck_time_bp("08:30");
            pressure.setCheck_time_hr("08:30");
            pressure.setCreate_date(day);
            new JsonBean().saveMonitor(RuntimeEnvironment.getApplication(), day, OtherConstants.BLOODPRESSURE, pressure, 0, 0, "");
            Bloodglucose glucose = new Bloodglucose();
            glucose.setGlucose("5.6");
            glucose.setMeals_before_after("1");
            glucose.setCheck_time("07:15");
            glucose.setCreate_date(day);
            new JsonBean().saveMonitor(RuntimeEnvironment.getApplication(), day, OtherConstants.BLOODGLUCOSE, glucose, 0, 0, "");
        }

        HealthAssessmentActivity report = ScaleTest.start(HealthAssessmentActivity.class, new Intent());
        ViewPager tabs = (ViewPager) report.findViewById(R.id.viewPager);
        // Seven days of data must fit on one chart page in both the pressure tab and the sugar
        // tab.
        assertEquals(1, chartPages(tabs, 6));
        assertEquals(1, chartPages(tabs, 8));
    }

    /** The number of chart pages of a monitor tab, once its answer is drawn. */
    private static int chartPages(ViewPager tabs, int tab) {
        tabs.setCurrentItem(tab, false);
        // The count is polled until it is above zero. The main looper is then idled once more so
        // that updates already posted are applied before the final count.
        RecyclerView charts = ((FragmentPagerAdapter) tabs.getAdapter()).getItem(tab).getView().findViewById(R.id.rc_view);
        assertTrue(waitFor(() -> charts.getAdapter().getItemCount() > 0));
        shadowOf(Looper.getMainLooper()).idle();
        return charts.getAdapter().getItemCount();
    }

    @Test
    public void everyTabOpensOnItsAnswers() throws InterruptedException {
        Session.login("13904300042");
        HealthAssessmentActivity report = ScaleTest.start(HealthAssessmentActivity.class, new Intent());
        ViewPager tabs = (ViewPager) report.findViewById(R.id.viewPager);
        // The loop moves to each of the 15 tabs in turn, lets it settle, and checks that the pager
        // stayed where it was put.
        assertEquals(15, tabs.getAdapter().getCount());
        for (int i = 0; i < 15; i++) {
            tabs.setCurrentItem(i, false);
            settle();
            assertEquals(i, tabs.getCurrentItem());
        }
        // back to the first tabs, whose views were let go, then a new date range reaches every tab
        tabs.setCurrentItem(0, false);
        settle();
        report.findViewById(R.id.tv_date_left).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.core_tv_select).performClick();
        settle();
        assertEquals(0, tabs.getCurrentItem());
    }

    @Test
    public void leavingTheReportAfterItsDrugsTabLetsTheScreenGo() throws InterruptedException {
        Session.login("13660460006");
        // a drug taken today, kept as the self-treatment record screen keeps it
        TestBackend.post("/selfDrugUse/newSelfDiagnosis.action", "{create_date:'" + LocalDate.now() + "',accessToken:'"
                + PreferenceUtils.getString(RuntimeEnvironment.getApplication(), "accessToken", null)
                + "',drugUseInformationList:[{drug_name:'硝苯地平控释片',group_num:'0',"
                + "take_medicine_strdate:'2026-01-01 00:00:00',take_medicine_enddate:'2099-12-31 00:00:00'}]}");
        // Opening and leaving happen in a separate method, so no local in this frame still refers
        // to the activity. gc and settle are repeated up to 50 times, until the weak reference
        // clears.
        WeakReference<HealthAssessmentActivity> left = drugsTabOpenedAndLeft();
        for (int i = 0; i < 50 && left.get() != null; i++) {
            System.gc();
            settle();
        }
        assertNull(left.get());
    }

    /** Opens the report on its diagnosis-and-drugs tab until the drug list is shown, then leaves the report. */
    private static WeakReference<HealthAssessmentActivity> drugsTabOpenedAndLeft() {
        // The drug list must get an adapter and exactly one child, the drug posted above, before
        // the screen is paused, stopped and destroyed. The weak reference is taken from the
        // controller only after destroy.
        ActivityController<HealthAssessmentActivity> screen = Robolectric.buildActivity(HealthAssessmentActivity.class, new Intent()).setup();
        ViewPager tabs = (ViewPager) screen.get().findViewById(R.id.viewPager);
        tabs.setCurrentItem(14, false);
        RecyclerView drugs = ((FragmentPagerAdapter) tabs.getAdapter()).getItem(14).getView().findViewById(R.id.rc_ziwozhenliao);
        assertTrue(waitFor(() -> drugs.getAdapter() != null && drugs.getChildCount() == 1));
        screen.pause().stop().destroy();
        return new WeakReference<>(screen.get());
    }

    /** Lets the tabs' answers, each on its own thread, be drawn on the main one. */
    private static void settle() throws InterruptedException {
        // 20 rounds of idling and a 25 ms sleep, about half a second in all, give answers from
        // other threads time to post to the main looper and be drawn.
        for (int k = 0; k < 20; k++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }
}
