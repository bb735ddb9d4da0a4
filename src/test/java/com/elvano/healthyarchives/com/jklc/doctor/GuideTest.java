/*
 * Checks the screens where a user reads and answers the guides doctors wrote: diet, smoking,
 * drinking, obesity and drug use. The check runs under Robolectric against TestBackend. seed()
 * registers four users and fills every guide catalog with records owned by them. Each test then
 * picks a user with Users.prefs, builds a guide or history activity, and waits for its text with
 * TestBackend.waitFor. It clicks buttons or answers an effect dialog through chooseEffect, then
 * reads the server-side record back with stored(). Screens open the current guide by default, and
 * an older one when the Intent carries a guide_history id.
 */
package com.elvano.healthyarchives.com.jklc.doctor;

import static com.elvano.healthyarchives.com.jklc.TestBackend.server;
import static com.elvano.healthyarchives.com.jklc.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.TestBackend;
import com.elvano.healthyarchives.com.jklc.activity.DietGuideActivity;
import com.elvano.healthyarchives.com.jklc.activity.DrugGuideHistoryListActivity;
import com.elvano.healthyarchives.com.jklc.activity.DrugInterventionActivity;
import com.elvano.healthyarchives.com.jklc.activity.DrugInterventionNewActivity;
import com.elvano.healthyarchives.com.jklc.activity.DrugInterventionHistoryActivity;
import com.elvano.healthyarchives.com.jklc.activity.DrunkGuideActivity;
import com.elvano.healthyarchives.com.jklc.activity.FatGuideActivity;
import com.elvano.healthyarchives.com.jklc.activity.SmokeGuideActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;

/** The guides a doctor wrote for the user, accepted and rated on their screens. */
@RunWith(RobolectricTestRunner.class)
public class GuideTest {
    /** The guides are what doctors write: seeded once (a collection reads its catalog on first use). */
    private static int withGuides;
    /**
     * User ids kept in static fields so that every test in the class acts on the same seeded
     * users.
     */
    private static int withoutGuides;
    private static int withDrugGuides;
    private static int withUnfilledDrinking;

    @Before
    public void seed() throws Exception {
        // seed runs before each test but returns at once after the first run; the guard assumes
        // Users.login never answers 0, or the catalogs would be seeded again.
        if (withGuides != 0) {
            return;
        }
        withGuides = Users.login("13970000001", "张三");
        withoutGuides = Users.login("13970000002", "李四");
        withDrugGuides = Users.login("13970000003", "王五");
        withUnfilledDrinking = Users.login("13660410001", "赵六");
        // The guides each screen shows by default carry today's date, while those reached through
        // guide_history carry fixed earlier dates.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        int u = withGuides;
        // Guide 702 is the current diet guide. Its reason flags 1,0,1 are expected to render as
        // 高血压 , 高血脂 and its interval of 7 as 7天后反馈. Guide 701 is the older one, with effect 2 and
        // one follow-up row.
        TestBackend.catalog("dietGuide", "[{id:701,user_id:" + u + ",create_date:'2026-01-03',info:{id:701,create_date:'2026-01-03',"
                + "meddle_status:6,effect:2,advise:'旧建议'},list:[{id:1,is_meddle_finished:1,follow_date:'2026-01-08'}]},"
                + "{id:702,user_id:" + u + ",create_date:'" + today + "',info:{id:702,create_date:'" + today
                + "',feedback_interval:7,meddle_status:2,advise:'少盐少油',reason:'1,0,1'}}]");
        // Guide 711 (qs_will 1, no effect yet) is what smokeGuideTakesTheEffect rates. Guide 712
        // is the older guide with a follow-up row.
        TestBackend.catalog("quitSmoking", "[{id:711,user_id:" + u + ",create_date:'" + today + "',info:{id:711,create_date:'"
                + today + "',feedback_interval:0,meddle_status:4,qs_will:1,advise:'逐步减量'}},"
                + "{id:712,user_id:" + u + ",create_date:'2026-01-03',info:{id:712,create_date:'2026-01-03',meddle_status:6,effect:1},"
                + "list:[{id:2,is_goal_achieved:1,is_abandoned:0,is_meddle_finished:1,follow_date:'2026-01-10'}]}]");
        // Only guide 721 belongs to withGuides and has a follow-up list. Guide 722 belongs to
        // withUnfilledDrinking and has no method field.
        TestBackend.catalog("quitDrinking", "[{id:721,user_id:" + u + ",create_date:'" + today + "',info:{id:721,create_date:'"
                + today + "',feedback_interval:3,meddle_status:2,qd_will:1,method:'1,0,1',advise:'每周不超过两次'},"
                + "list:[{id:3,is_goal_achieved:1,follow_date:'2026-01-11'}]},"
                + "{id:722,user_id:" + withUnfilledDrinking + ",create_date:'" + today + "',info:{id:722,create_date:'"
                + today + "',feedback_interval:3,meddle_status:1,advise:'先填写戒酒方法'}}]");
        // Guide 731 carries bmi 29 and an empty follow-up list. Guide 732 is the older guide with
        // one follow-up row.
        TestBackend.catalog("quitObesity", "[{id:731,user_id:" + u + ",create_date:'" + today + "',info:{id:731,create_date:'"
                + today + "',feedback_interval:3,meddle_status:2,bmi:29,waist_circumference:96,advise:'每天快走'},list:[]},"
                + "{id:732,user_id:" + u + ",create_date:'2026-01-03',info:{id:732,create_date:'2026-01-03',meddle_status:6,effect:1},"
                + "list:[{id:4,is_goal_achieved:1,follow_date:'2026-01-12'}]}]");
        // Guide 741's tips hold two items split by <br />, later expected as numbered lines. Guide
        // 742 is the older drug guide. Guides 750 and 751 use the newer screen's shape and belong
        // to withDrugGuides.
        TestBackend.catalog("drugUseGuide", "[{id:741,user_id:" + u + ",create_date:'" + today + "',drugUseGuide:{id:741,create_date:'"
                + today + "',state:2,tips:'饭后服用<br />2、忌酒'},guideInfoList:[{drug_name:'阿司匹林'}],remarkList:[]},"
                + "{id:742,user_id:" + u + ",create_date:'2026-01-02',drugUseGuide:{id:742,create_date:'2026-01-02',state:4,tips:'按时服药'},"
                + "guideInfoList:[{drug_name:'二甲双胍'}],remarkList:[]},"
                // the newer screen's shape: drugs per visit kind, tips per drug
                + "{id:750,infoId:750,user_id:" + withDrugGuides + ",create_date:'2026-01-05 09:00',doctor_name:'李医生',doctor_type:1,"
                + "drugUseGuide:{id:750,state:6,create_date:'2026-01-05 09:00',doctor_name:'李医生',doctor_type:'1',effect:2},"
                + "drugMap1:{},tipsMap:{}},"
                + "{id:751,infoId:751,user_id:" + withDrugGuides + ",create_date:'" + today + " 10:00',doctor_name:'赵医生',doctor_type:1,"
                + "drugUseGuide:{id:751,state:2,create_date:'" + today + " 10:00',doctor_name:'赵医生',doctor_type:'1'},"
                + "drugMap1:{'阿莫西林':[{drug_name:'阿莫西林',start_date:'2026-12-01 08:00',end_date:'2026-12-20 08:00'}]},tipsMap:{'阿莫西林':['饭后服用']}}]");
    }

    /**
     * The cast fails with a ClassCastException if the id is not a TextView, and a missing view
     * gives a NullPointerException.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Scans every record of the collection (null owner) for a matching id. It throws an
     * AssertionError naming the collection and the id when none matches.
     */
    private static JsonObject stored(String col, int id) {
        for (JsonObject o : server().records(col, null)) {
            if (o.get("id").getAsInt() == id) {
                return o;
            }
        }
        throw new AssertionError(col + " " + id);
    }

    /**
     * Reads the most recently shown dialog, so the click on rv_effect must show its dialog before
     * this returns. Otherwise an earlier dialog would be used.
     */
    private static void chooseEffect(Activity a, int option) {
        a.findViewById(R.id.rv_effect).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RadioButton) dialog.findViewById(option)).setChecked(true);
        dialog.findViewById(R.id.bt_confirm).performClick();
    }

    @Test
    public void dietGuideIsShownAndAccepted() throws Exception {
        Users.prefs("13970000001");
        Activity a = Robolectric.buildActivity(DietGuideActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DietGuideActivity.class)).setup().get();
        // Waiting on the advice text shows that the guide has loaded before the other fields are
        // read.
        assertTrue(waitFor(() -> text(a, R.id.tv_advice).equals("少盐少油")));
        assertEquals("高血压 , 高血脂", text(a, R.id.tv_reason));
        assertEquals("7天后反馈", text(a, R.id.tv_reaction_time));

        a.findViewById(R.id.bt_accept).performClick();
        assertTrue(waitFor(() -> "成功接受干预".equals(ShadowToast.getTextOfLatestToast())));
        JsonObject info = stored("dietGuide", 702).getAsJsonObject("info");
        assertEquals(1, info.get("receiveIntervention").getAsInt());
        // Accepting moves the stored meddle_status from the seeded 2 to 3 and sets
        // receiveIntervention to 1.
        assertEquals(3, info.get("meddle_status").getAsInt());
        assertTrue(!a.findViewById(R.id.bt_accept).isClickable());
    }

    @Test
    public void smokeGuideTakesTheEffect() throws Exception {
        Users.prefs("13970000001");
        Activity a = Robolectric.buildActivity(SmokeGuideActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SmokeGuideActivity.class)).setup().get();
        assertTrue(waitFor(() -> text(a, R.id.tv_advice).equals("逐步减量")));
        assertEquals("我愿意戒烟", text(a, R.id.tv_accept_drink));
        // Guide 711 starts with no effect. Choosing rb_seldom is expected to show 一般 and store
        // effect 3.
        chooseEffect(a, R.id.rb_seldom);
        assertTrue(waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("一般", text(a, R.id.tv_effect));
        assertEquals(3, stored("quitSmoking", 711).getAsJsonObject("info").get("effect").getAsInt());
    }

    @Test
    public void guideHistoryShowsTheFollowUpDate() throws Exception {
        Users.prefs("13970000001");
        // Each row holds a screen, the guide_history id to pass and the follow-up date expected in
        // its first row. The drinking screen gets -1 and still has to show guide 721's list, the
        // only drinking guide of this user that has one.
        Object[][] guides = {{DietGuideActivity.class, 701, "2026-01-08"}, {SmokeGuideActivity.class, 712, "2026-01-10"},
                {DrunkGuideActivity.class, -1, "2026-01-11"}, {FatGuideActivity.class, 732, "2026-01-12"}};
        for (Object[] g : guides) {
            Class<? extends Activity> screen = (Class<? extends Activity>) g[0];
            Activity a = Robolectric.buildActivity(screen,
                    new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("guide_history", (int) g[1])).setup().get();
            ListView follow = a.findViewById(R.id.lv_suifang);
            assertTrue(waitFor(() -> follow.getAdapter() != null));
            // The adapter builds row 0 directly, so no measure or layout of the ListView is
            // needed.
            View row = follow.getAdapter().getView(0, null, follow);
            assertEquals(g[2], ((TextView) row.findViewById(R.id.tv_time_suifang)).getText().toString());
        }
    }

    @Test
    public void drinkingAndObesityGuidesAreAccepted() throws Exception {
        Users.prefs("13970000001");
        Activity drunk = Robolectric.buildActivity(DrunkGuideActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DrunkGuideActivity.class)).setup().get();
        assertTrue(waitFor(() -> text(drunk, R.id.tv_advice).equals("每周不超过两次")));
        assertEquals("我愿意戒酒", text(drunk, R.id.tv_accept_drink));
        drunk.findViewById(R.id.bt_accept).performClick();
        // Only the presence of receiveIntervention is checked here, not its value.
        assertTrue(waitFor(() -> stored("quitDrinking", 721).getAsJsonObject("info").has("receiveIntervention")));

        Activity fat = Robolectric.buildActivity(FatGuideActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FatGuideActivity.class)).setup().get();
        // The seeded bmi of 29 is expected to read 29kg/m².
        assertTrue(waitFor(() -> text(fat, R.id.tv_body).equals("29kg/m²")));
        fat.findViewById(R.id.bt_accept).performClick();
        assertTrue(waitFor(() -> stored("quitObesity", 731).getAsJsonObject("info").has("receiveIntervention")));
    }

    @Test
    public void drinkingGuideNotYetFilledInIsShown() throws Exception {
        Users.prefs("13660410001");
        Activity a = Robolectric.buildActivity(DrunkGuideActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DrunkGuideActivity.class)).setup().get();
        assertTrue(waitFor(() -> text(a, R.id.tv_advice).equals("先填写戒酒方法")));
        // Guide 722 has no method, which shows as 未填写; its interval of 3 gives 3天后反馈.
        assertEquals("未填写", text(a, R.id.tv_method));
        assertEquals("3天后反馈", text(a, R.id.tv_reaction_time));
    }

    @Test
    public void drugGuideIsAccepted() throws Exception {
        Users.prefs("13970000001");
        DrugInterventionActivity a = Robolectric.buildActivity(DrugInterventionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DrugInterventionActivity.class)).setup().get();
        // The wait also covers the view itself, which may not exist until the guide has loaded.
        // The two tips split at <br /> are expected back as 1. and 2.
        assertTrue(waitFor(() -> a.findViewById(R.id.tv_risk) != null && text(a, R.id.tv_risk).contains("1.饭后服用")));
        assertTrue(text(a, R.id.tv_risk).contains("2.忌酒"));
        a.findViewById(R.id.bt_entry_add).performClick();
        assertTrue(waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast())));
        // For drug guides, receiveIntervention sits at the top of the record, not under info as
        // for the other guides.
        assertEquals(1, stored("drugUseGuide", 741).get("receiveIntervention").getAsInt());

        // an older guide, opened from the history, takes the effect
        DrugInterventionActivity old = Robolectric.buildActivity(DrugInterventionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DrugInterventionActivity.class).putExtra("guide_history", 742)).setup().get();
        assertTrue(waitFor(() -> old.findViewById(R.id.rv_effect) != null && old.findViewById(R.id.rv_effect).getVisibility() == View.VISIBLE));
        // For older guide 742, rb_everyday is expected to show 病情痊愈 and store feedback 1. The
        // toast reads 接受干预成功 rather than the 保存成功 seen when accepting.
        chooseEffect(old, R.id.rb_everyday);
        assertTrue(waitFor(() -> "接受干预成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("病情痊愈", text(old, R.id.tv_effect));
        assertEquals(1, stored("drugUseGuide", 742).get("feedback").getAsInt());
    }

    @Test
    public void historyListsGuidesAndOpensOne() throws Exception {
        Users.prefs("13970000001");
        DietGuideActivity guide = Robolectric.buildActivity(DietGuideActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DietGuideActivity.class)).setup().get();
        // The diet screen's title button opens the shared DrugInterventionHistoryActivity.
        guide.findViewById(R.id.title_entry).performClick();
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(DrugInterventionHistoryActivity.class.getName(), next.getComponent().getClassName());

        Activity h = Robolectric.buildActivity(DrugInterventionHistoryActivity.class, next).setup().get();
        ListView list = h.findViewById(R.id.lv_data);
        // The count of two covers guides 701 and 702. Clicking position 1 yields 701, so the list
        // puts the newer guide first.
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2));
        assertEquals("饮食干预历史", text(h, R.id.title_text));
        shadowOf(list).performItemClick(1);
        Intent open = shadowOf(h).getNextStartedActivity();
        assertEquals(701, open.getIntExtra("guide_history", -1));

        Activity old = Robolectric.buildActivity(DietGuideActivity.class, open).setup().get();
        assertTrue(waitFor(() -> text(old, R.id.tv_advice).equals("旧建议")));
        // Guide 701's stored effect of 2 reads 较好 on the diet screen, and the title button is
        // hidden when viewing history.
        assertEquals("较好", text(old, R.id.tv_effect));
        assertEquals(View.GONE, old.findViewById(R.id.title_entry).getVisibility());
    }

    @Test
    public void noGuideShowsTheEmptyPage() throws Exception {
        Users.prefs("13970000002");
        Activity a = Robolectric.buildActivity(DietGuideActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DietGuideActivity.class)).setup().get();
        // withoutGuides owns no diet record, so the empty page replaces the scroll container.
        assertTrue(waitFor(() -> a.findViewById(R.id.tv_none).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, a.findViewById(R.id.sv_container).getVisibility());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DrugInterventionHistoryActivity.class)
                .putExtra("guide_history", 337);
        Activity h = Robolectric.buildActivity(DrugInterventionHistoryActivity.class, intent).setup().get();
        assertTrue(waitFor(() -> h.findViewById(R.id.tv_none).getVisibility() == View.VISIBLE));

        // a guide that is no longer there: the server's message, and the screen closes
        Activity gone = Robolectric.buildActivity(DietGuideActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DietGuideActivity.class).putExtra("guide_history", 799)).setup().get();
        assertTrue(waitFor(() -> "记录不存在".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(gone.isFinishing());
    }

    @Test
    public void newerDrugGuideIsAcceptedAndHistoryOpensTheOlder() throws Exception {
        Users.prefs("13970000003");
        DrugInterventionNewActivity a = Robolectric.buildActivity(DrugInterventionNewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DrugInterventionNewActivity.class)).setup().get();
        // By default this user sees guide 751, the one dated today, from 赵医生, whose state 2 reads
        // 未接受指导.
        assertTrue(waitFor(() -> text(a, R.id.tv_accept_guide).equals("未接受指导")));
        assertTrue(text(a, R.id.tv_doctor_name).contains("赵医生"));
        a.findViewById(R.id.rv_accept_guide).performClick();
        assertTrue(waitFor(() -> text(a, R.id.tv_accept_guide).equals("已接受指导")));
        assertEquals(1, stored("drugUseGuide", 751).get("receiveIntervention").getAsInt());

        // Runs the main looper's pending posts left by the accept before the title button is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.title_entry).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(DrugGuideHistoryListActivity.class.getName(), next.getComponent().getClassName());
        DrugGuideHistoryListActivity h = Robolectric.buildActivity(DrugGuideHistoryListActivity.class, next).setup().get();
        RecyclerView rv = h.findViewById(R.id.rc_data);
        // TestBackend.waitFor is not relied on to move the looper clock, so this one-second idle
        // lets delayed posts run before polling starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= 2));
        // Measuring and laying out the list creates view holders, so position 1 can be found.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        // Position 1 is expected to be guide 750, again newest first. The click goes to the
        // rv_content child of the row.
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rv_content).performClick();
        Intent old = shadowOf(h).getNextStartedActivity();
        assertEquals(750, old.getIntExtra("guide_history", -1));
        DrugInterventionNewActivity o = Robolectric.buildActivity(DrugInterventionNewActivity.class, old).setup().get();
        // Guide 750 carries effect 2, which reads 病情好转 here, while the same value reads 较好 on the
        // diet screen.
        assertTrue(waitFor(() -> text(o, R.id.tv_feed_back).equals("病情好转")));
    }
}
