/*
 * Robolectric tests that drive the health-scale screens from start to finish against the test
 * backend. The scale menu opens either a web page or a list of saved scales. The list opens a
 * creation form, and each form recomputes its risk or score as fields change, saves to the server
 * and appears again in the list. The helpers open, start, type and text handle clicking, launching
 * from an intent, typing and reading views. scaleList and firstRow wait for work the screens
 * finish off the main thread. Activities are built one at a time from the intent the previous
 * screen started, so each chain must be followed in order.
 */
package com.elvano.healthyarchives.com.jklc.assessment;

import static com.elvano.healthyarchives.com.jklc.TestBackend.server;
import static com.elvano.healthyarchives.com.jklc.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.comm.Constant;
import com.elvano.healthyarchives.com.jklc.TestBackend;
import com.elvano.healthyarchives.com.jklc.activity.AddOSTAActivity;
import com.elvano.healthyarchives.com.jklc.activity.BoneResultActivity;
import com.elvano.healthyarchives.com.jklc.activity.BoneTest1Activity;
import com.elvano.healthyarchives.com.jklc.activity.CreateCerebralStroke1Activity;
import com.elvano.healthyarchives.com.jklc.activity.CreateCerebralStroke2Activity;
import com.elvano.healthyarchives.com.jklc.activity.CreateCerebralStroke3Activity;
import com.elvano.healthyarchives.com.jklc.activity.CreateCoronaryActivity;
import com.elvano.healthyarchives.com.jklc.activity.CreateOsteDiseaseActivity;
import com.elvano.healthyarchives.com.jklc.activity.H5Activity;
import com.elvano.healthyarchives.com.jklc.activity.ResultShowActivity;
import com.elvano.healthyarchives.com.jklc.activity.ResultSupportActivity;
import com.elvano.healthyarchives.com.jklc.activity.SelfCareAbilityActivity;
import com.elvano.healthyarchives.com.jklc.activity.SelfCareAbilityListActivity;
import com.elvano.healthyarchives.com.jklc.activity.TestActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Locale;

/** The scale menu and the risk scales it opens. */
@RunWith(RobolectricTestRunner.class)
public class ScaleTest {

    /** Clicks a view of the activity and answers the intent of the screen it started. */
    static Intent open(Activity activity, int id) {
        // Idling the main looper runs whatever the click posted, so a screen started from posted
        // work is recorded before the intent is read. getNextStartedActivity removes the intent it
        // returns and gives null when nothing was started, which the tests use to check a refused
        // entry.
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * setup() takes the activity through create, start, post-create and resume and makes it
     * visible, so its views exist and are laid out before the test touches them.
     */
    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * setText runs the field's text watchers at once, so assertions that read a result straight
     * after typing depend on the form recomputing on each change; a view that is not an EditText
     * fails with a ClassCastException.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * An id missing from the layout makes findViewById return null and this call fail, and a view
     * that is not a TextView fails the cast.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The list's first row once it is laid out: the reply fills the list off the main thread and lays it out later. */
    static View firstRow(RecyclerView rc) {
        // Each evaluation of the check advances the main looper by 50 ms so posted adapter updates
        // and layout passes run; a child exists only after the list has been laid out with at
        // least one item.
        assertTrue(waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return rc.getChildAt(0) != null;
        }));
        // Nothing runs the looper between the check and this read, so the row returned is the one
        // the check saw.
        return rc.getChildAt(0);
    }

    /** The list of saved scales of one type, opened from the scale menu, once its first load is in. */
    static SelfCareAbilityListActivity scaleList(int menuId) {
        // The list screen is started from the intent the menu click produced, so it carries
        // whatever the menu put there to pick the scale type, as the list's title shows in the
        // tests.
        TestActivity menu = start(TestActivity.class, new Intent());
        SelfCareAbilityListActivity list = start(SelfCareAbilityListActivity.class, open(menu, menuId));
        // the first load starts 150 ms after the screen opens and shows or hides the empty text when it is in
        View none = list.findViewById(R.id.tv_none);
        // INVISIBLE works as a marker: the wait below ends only once the load sets the empty text
        // to something other than INVISIBLE, which tells a finished first load apart from a screen
        // still waiting on it.
        none.setVisibility(View.INVISIBLE);
        // 200 ms of looper time passes the 150 ms delay, so the delayed load has been posted
        // before the wait begins.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(waitFor(() -> none.getVisibility() != View.INVISIBLE));
        return list;
    }

    @Test
    public void menuOpensWebScaleWithItsUrl() throws Exception {
        Session.login("13904300001");
        // The catalog entry is a URL template; as the assertion below shows, the emotion scale
        // substitutes 2 for {type}.
        TestBackend.catalog("urls", "{\"urlOfScaleAssess\":\"" + Constant.HOST + "/files/scale{type}.html\"}");
        TestActivity menu = start(TestActivity.class, new Intent());
        // The label is the second child of the icon's parent, so the web screen's title is checked
        // against the menu's own text.
        assertEquals("情绪", ((TextView) ((ViewGroup) menu.findViewById(R.id.iv_emotion).getParent()).getChildAt(1)).getText().toString());
        Intent intent = open(menu, R.id.iv_emotion);
        assertEquals(H5Activity.class.getName(), intent.getComponent().getClassName());
        H5Activity h5 = start(H5Activity.class, intent);
        assertEquals("情绪", text(h5, R.id.title_text));
        WebView web = (WebView) h5.findViewById(R.id.webview);
        // The URL is set only once the catalog reply has arrived, hence the wait before comparing
        // it.
        assertTrue(waitFor(() -> shadowOf(web).getLastLoadedUrl() != null));
        assertEquals(Constant.HOST + "/files/scale2.html", shadowOf(web).getLastLoadedUrl());
        // a scale the server offers no page for: its message, and no page
        TestBackend.catalog("urls", "{}");
        // With an empty catalog object the key is absent, so the screen has no template to fill.
        H5Activity none = start(H5Activity.class, open(menu, R.id.iv_cognitive_ability));
        assertEquals("认知能力", text(none, R.id.title_text));
        // The toast follows the asynchronous catalog reply, so it is waited for; getLastLoadedUrl
        // staying null shows the WebView was never given a URL.
        assertTrue(waitFor(() -> "暂无链接".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(null, shadowOf((WebView) none.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void coronaryRiskIsComputedSavedAndListed() {
        // login returns the user id, turned into a string key when the saved records are read back
        // from the server.
        int user = Session.login("13904300002");
        SelfCareAbilityListActivity list = scaleList(R.id.iv_heart_disease);
        assertEquals("冠心病患病风险预测", text(list, R.id.title_text));
        CreateCoronaryActivity create = start(CreateCoronaryActivity.class, open(list, R.id.title_entry));
        // the documented example: a non-smoking man of 50, cholesterol 5.0, HDL 1.2, untreated 135 → 6%
        type(create, R.id.et_age, "50");
        // Clicking a picker row and then calling Session.choose with an index selects an option;
        // per the assertion below, index 0 on sex gives 男, and this example uses index 1 for
        // untreated and for non-smoking.
        create.findViewById(R.id.rv_sex).performClick();
        Session.choose(0);
        create.findViewById(R.id.rv_drug).performClick();
        Session.choose(1);
        create.findViewById(R.id.rv_smoke).performClick();
        Session.choose(1);
        type(create, R.id.et_systolic_pressure, "135");
        type(create, R.id.et_tcho, "5.0");
        type(create, R.id.et_hdl, "1.2");
        assertEquals("男", text(create, R.id.tv_sex));
        // The risk shows as soon as the last field is typed, before any save, because each field
        // change recomputes it.
        assertEquals("6%", text(create, R.id.tv_result));
        // title_new saves; waiting for the form to finish lets the save reach the server before
        // the records are read.
        create.findViewById(R.id.title_new).performClick();
        assertTrue(waitFor(create::isFinishing));
        List<JsonObject> saved = server().records("coronaryDisease", "" + user);
        assertEquals(1, saved.size());
        assertEquals("6%", saved.get(0).get("likelihoodOfIllness").getAsString());
        assertEquals("病人创建", saved.get(0).get("judgeRole").getAsString());

        RecyclerView rc = (RecyclerView) list.findViewById(R.id.rc_data);
        // The list reloads after the form finishes, so its adapter count is polled rather than
        // read once.
        assertTrue(waitFor(() -> rc.getAdapter().getItemCount() == 1));
        // one scale a day: today's record blocks a new one
        list.findViewById(R.id.title_entry).performClick();
        assertEquals("一天只能测评一次", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(list).getNextStartedActivity());

        // the saved record opens with its answers, and is deleted from there
        firstRow(rc).performClick();
        // The row click's intent names the saved record, so this form loads it from the server;
        // the wait on the age shows the load has filled the fields.
        CreateCoronaryActivity saved1 = start(CreateCoronaryActivity.class, shadowOf(list).getNextStartedActivity());
        assertTrue(waitFor(() -> text(saved1, R.id.et_age).equals("50")));
        assertEquals("6%", text(saved1, R.id.tv_result));
        assertEquals("男", text(saved1, R.id.tv_sex));
        // In a saved record title_entry opens a dialog whose delete item opens an AlertDialog to
        // confirm; idling in between lets that second dialog appear before its button is pressed.
        saved1.findViewById(R.id.title_entry).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(saved1::isFinishing));
        // After deletion the server holds none of this user's coronary records, and the reloaded
        // list is empty.
        assertEquals(0, server().records("coronaryDisease", "" + user).size());
        assertTrue(waitFor(() -> rc.getAdapter().getItemCount() == 0));
    }

    @Test
    public void coronaryRulesAtTheirBounds() {
        Session.login("13904300003");
        // A bare Intent gives a new, empty form with no list screen behind it.
        CreateCoronaryActivity create = start(CreateCoronaryActivity.class, new Intent());
        // a form not filled in gives no risk and is not sent
        type(create, R.id.et_age, "79");
        // With only the age entered there is no risk yet, so saving is refused with the prompt.
        create.findViewById(R.id.title_new).performClick();
        assertEquals("请完善信息", ShadowToast.getTextOfLatestToast());
        // Idling drains what the refused save posted before the rest of the form is filled.
        shadowOf(Looper.getMainLooper()).idle();
        create.findViewById(R.id.rv_sex).performClick();
        Session.choose(0);
        create.findViewById(R.id.rv_drug).performClick();
        Session.choose(1);
        create.findViewById(R.id.rv_smoke).performClick();
        Session.choose(1);
        type(create, R.id.et_systolic_pressure, "135");
        type(create, R.id.et_tcho, "5.0");
        type(create, R.id.et_hdl, "1.2");
        // 79, the oldest age the scale takes, scores as the last age band
        assertEquals("25%", text(create, R.id.tv_result));
        // 80 is one past 79, so typing it shows the range message at once.
        type(create, R.id.et_age, "80");
        assertEquals("年龄不在可预测范围内", ShadowToast.getTextOfLatestToast());
        type(create, R.id.et_age, "50");
        // The age is set back to 50 first, so only the pressure of 201 is out of range when its
        // message appears.
        type(create, R.id.et_systolic_pressure, "201");
        assertEquals("收缩压不在可预测范围内", ShadowToast.getTextOfLatestToast());
        // a record the server does not have: nothing to show
        CreateCoronaryActivity gone = start(CreateCoronaryActivity.class, new Intent().putExtra("reaction_id", 999999));
        assertTrue(waitFor(() -> gone.findViewById(R.id.rv_loading).getVisibility() == View.GONE));
        assertEquals(View.VISIBLE, gone.findViewById(R.id.tv_none).getVisibility());
        assertEquals(View.INVISIBLE, gone.findViewById(R.id.ll_content).getVisibility());
    }

    @Test
    public void coronarySmokerAtAnAgeBandEnd() {
        int user = Session.login("13904300009");
        CreateCoronaryActivity create = start(CreateCoronaryActivity.class, new Intent());
        create.findViewById(R.id.rv_sex).performClick();
        Session.choose(0);
        create.findViewById(R.id.rv_drug).performClick();
        Session.choose(1);
        // Choice 0 on smoking marks a smoker, against choice 1 in the non-smoking examples.
        create.findViewById(R.id.rv_smoke).performClick();
        Session.choose(0);
        type(create, R.id.et_age, "49");
        // 135.5 shows the pressure field accepts a decimal value.
        type(create, R.id.et_systolic_pressure, "135.5");
        type(create, R.id.et_tcho, "4.0");
        type(create, R.id.et_hdl, "1.2");
        // a smoking man of 49, cholesterol under 160 mg/dL, untreated 135.5: 3 + 0 + 5 smoking + 1 + 1 → 6%
        assertEquals("6%", text(create, R.id.tv_result));
        // an age out of range leaves no result to save
        type(create, R.id.et_age, "80");
        // Age 80 leaves no result, so saving falls back to the incomplete-form prompt and sends
        // nothing, as the zero count confirms.
        create.findViewById(R.id.title_new).performClick();
        assertEquals("请完善信息", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server().records("coronaryDisease", "" + user).size());
    }

    @Test
    public void strokeScoresAbcd2ThenTenYearRisk() {
        int user = Session.login("13904300004");
        SelfCareAbilityListActivity list = scaleList(R.id.iv_apoplexy);
        // The overview holds the two parts of one stroke record: tv_test1 opens the ABCD2 form and
        // tv_test2 the 10-year risk form.
        CreateCerebralStroke1Activity overview = start(CreateCerebralStroke1Activity.class, open(list, R.id.title_entry));
        CreateCerebralStroke2Activity abcd = start(CreateCerebralStroke2Activity.class, open(overview, R.id.tv_test1));
        // A age >= 60 yes (1), B pressure no (0), C speech only (1), D 10-59 min (1): saving now is refused
        abcd.findViewById(R.id.rv1).performClick();
        Session.choose(0);
        abcd.findViewById(R.id.rv2).performClick();
        Session.choose(1);
        abcd.findViewById(R.id.rv3).performClick();
        Session.choose(2);
        abcd.findViewById(R.id.rv4).performClick();
        Session.choose(2);
        // With rv5 unanswered the form is incomplete; the idle clears what the refusal posted
        // before rv5 is answered.
        abcd.findViewById(R.id.title_new).performClick();
        assertEquals("请填写完此量表评测", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        // D2 diabetes drugs yes (1)
        abcd.findViewById(R.id.rv5).performClick();
        Session.choose(0);
        // 4 is the sum 1 + 0 + 1 + 1 + 1 of the five answers, shown before saving.
        assertEquals("4", text(abcd, R.id.tv_score));
        abcd.findViewById(R.id.title_new).performClick();
        assertTrue(waitFor(abcd::isFinishing));
        // The overview already shows the saved score once the form has finished, without being
        // restarted.
        assertEquals("4", text(overview, R.id.tv_result));

        // the 10-year risk of the same record: a non-smoking man of 70, untreated 130 → 5 + 3 points → 7%
        CreateCerebralStroke3Activity framingham = start(CreateCerebralStroke3Activity.class, open(overview, R.id.tv_test2));
        framingham.findViewById(R.id.rv_sex).performClick();
        Session.choose(0);
        framingham.findViewById(R.id.rv_smoke).performClick();
        Session.choose(1);
        framingham.findViewById(R.id.rv_drug).performClick();
        Session.choose(1);
        type(framingham, R.id.et_age, "53");
        type(framingham, R.id.et_systolic_pressure, "130");
        // The range message is read after the pressure is typed, so it is the latest toast left by
        // recomputing with age 53.
        assertEquals("年龄不在可预测范围内", ShadowToast.getTextOfLatestToast());
        type(framingham, R.id.et_age, "70");
        // This form prefixes its label to the percentage, while the overview and the server hold
        // the bare 7%.
        assertEquals("10年患病风险：7%", text(framingham, R.id.tv_result));
        // The 10-year form saves from title_entry, not title_new.
        framingham.findViewById(R.id.title_entry).performClick();
        assertTrue(waitFor(framingham::isFinishing));
        List<JsonObject> saved = server().records("cerebralStrokePrediction", "" + user);
        assertEquals(1, saved.size());
        // Both results sit in one record: the ABCD2 score and the 10-year risk are read from the
        // same saved entry.
        assertEquals("4", saved.get(0).get("score").getAsString());
        assertEquals("7%", saved.get(0).get("likelihoodOfIllness").getAsString());
        assertEquals("7%", text(overview, R.id.tv_result2));

        // one record in the list, reopened with both results
        RecyclerView rc = (RecyclerView) list.findViewById(R.id.rc_data);
        assertTrue(waitFor(() -> rc.getAdapter().getItemCount() == 1));
        firstRow(rc).performClick();
        CreateCerebralStroke1Activity reopened = start(CreateCerebralStroke1Activity.class, shadowOf(list).getNextStartedActivity());
        // The reopened overview fills both results from the server, and the wait on tv_result2
        // covers that load.
        assertTrue(waitFor(() -> text(reopened, R.id.tv_result2).equals("7%")));
        assertEquals("4", text(reopened, R.id.tv_result));
    }

    @Test
    public void strokeTenYearRiskReopensWithAgeAndPressure() {
        Session.login("13660470001");
        SelfCareAbilityListActivity list = scaleList(R.id.iv_apoplexy);
        CreateCerebralStroke1Activity overview = start(CreateCerebralStroke1Activity.class, open(list, R.id.title_entry));
        // Only the 10-year form is filled here; the ABCD2 part stays unanswered when the record is
        // saved.
        CreateCerebralStroke3Activity framingham = start(CreateCerebralStroke3Activity.class, open(overview, R.id.tv_test2));
        framingham.findViewById(R.id.rv_sex).performClick();
        Session.choose(0);
        framingham.findViewById(R.id.rv_smoke).performClick();
        Session.choose(1);
        framingham.findViewById(R.id.rv_drug).performClick();
        Session.choose(1);
        type(framingham, R.id.et_age, "70");
        type(framingham, R.id.et_systolic_pressure, "130");
        framingham.findViewById(R.id.title_entry).performClick();
        assertTrue(waitFor(framingham::isFinishing));

        // reopened from the list, the 10-year risk shows what was entered
        RecyclerView rc = (RecyclerView) list.findViewById(R.id.rc_data);
        assertTrue(waitFor(() -> rc.getAdapter().getItemCount() == 1));
        firstRow(rc).performClick();
        CreateCerebralStroke1Activity reopened = start(CreateCerebralStroke1Activity.class, shadowOf(list).getNextStartedActivity());
        assertTrue(waitFor(() -> text(reopened, R.id.tv_result2).equals("7%")));
        // Opened from the reloaded overview, the form restores the typed values as entered, 130
        // with no decimal part, and recomputes the same label.
        CreateCerebralStroke3Activity again = start(CreateCerebralStroke3Activity.class, open(reopened, R.id.tv_test2));
        assertEquals("70", text(again, R.id.et_age));
        assertEquals("130", text(again, R.id.et_systolic_pressure));
        assertEquals("10年患病风险：7%", text(again, R.id.tv_result));
    }

    @Test
    public void ostaIndexAtTheMediumHighBound() {
        // loginWithProfile also sets a profile value; the one-minute tests below pass 1 with a
        // 16-question sheet and 2 with an 18-question sheet.
        int user = Session.loginWithProfile("13904300005", "2");
        SelfCareAbilityListActivity list = scaleList(R.id.iv_osteoporosis);
        CreateOsteDiseaseActivity overview = start(CreateOsteDiseaseActivity.class, open(list, R.id.title_entry));
        // tv_test2 on this overview opens the OSTA form, and tv_test1 the one-minute test.
        AddOSTAActivity osta = start(AddOSTAActivity.class, open(overview, R.id.tv_test2));
        type(osta, R.id.et_age, "39");
        type(osta, R.id.et_weight, "45");
        // 39 is below the accepted ages, so saving is refused with the range message.
        osta.findViewById(R.id.title_entry).performClick();
        assertEquals("年龄不在可预测范围内", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        // (45 - 65) x 0.2 = -4: still medium risk
        type(osta, R.id.et_age, "65");
        // The label joins the index and its level with a space, and a whole index shows with no
        // decimal part.
        assertEquals("-4 中风险", text(osta, R.id.tv_result));
        osta.findViewById(R.id.title_entry).performClick();
        assertTrue(waitFor(osta::isFinishing));
        // The server keeps the bare index under ostaValue, and the overview shows value and level
        // in separate views.
        assertEquals("-4", server().records("osteDisease", "" + user).get(0).get("ostaValue").getAsString());
        assertEquals("-4", text(overview, R.id.tv_result2));
        assertEquals("中风险", text(overview, R.id.tv_result3));
    }

    @Test
    public void ostaIndexWithACommaDecimalLocale() {
        Locale before = Locale.getDefault();
        // Locale.GERMANY writes decimals with a comma, so this checks that the dot in 52.5 still
        // parses and that the index is shown with a dot.
        Locale.setDefault(Locale.GERMANY);
        try {
            Session.loginWithProfile("13904300010", "2");
            SelfCareAbilityListActivity list = scaleList(R.id.iv_osteoporosis);
            CreateOsteDiseaseActivity overview = start(CreateOsteDiseaseActivity.class, open(list, R.id.title_entry));
            AddOSTAActivity osta = start(AddOSTAActivity.class, open(overview, R.id.tv_test2));
            type(osta, R.id.et_age, "60");
            // (52.5 - 60) x 0.2 = -1.5
            type(osta, R.id.et_weight, "52.5");
            assertEquals("-1.5 中风险", text(osta, R.id.tv_result));
        } finally {
            // Restoring the default in finally keeps the locale from leaking into other tests in
            // the same JVM, even when an assertion fails.
            Locale.setDefault(before);
        }
    }

    @Test
    public void selfCareAnswersAreScoredAndSaved() {
        int user = Session.login("13904300006");
        SelfCareAbilityListActivity list = scaleList(R.id.iv_self_care_ability);
        SelfCareAbilityActivity test = start(SelfCareAbilityActivity.class, open(list, R.id.title_entry));
        ViewPager vp = (ViewPager) test.findViewById(R.id.vp);
        // FindCauseTest.page gives the pager's page in view; pressing next on an unanswered
        // question is refused with the prompt.
        FindCauseTest.page(vp).findViewById(R.id.tv_next).performClick();
        assertEquals("请完成此题", ShadowToast.getTextOfLatestToast());
        // meal 3 + washing 1, the rest 0: 4 points, the first score of light dependence
        int[] answers = {R.id.rb_2, R.id.rb_2, R.id.rb_1, R.id.rb_1, R.id.rb_1};
        // Each pass answers the page in view and moves on, and idling lets the page change run
        // before the next page is fetched.
        for (int answer : answers) {
            View page = FindCauseTest.page(vp);
            page.findViewById(answer).performClick();
            page.findViewById(R.id.tv_next).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // After the fifth answer the form starts the result screen instead of another page.
        ResultSupportActivity result = start(ResultSupportActivity.class, shadowOf(test).getNextStartedActivity());
        // The shown score carries the 分 unit, while the server stores the bare number.
        assertEquals("4分", text(result, R.id.tv_score));
        assertEquals("轻度依赖", text(result, R.id.tv_result));
        // tv_confirm saves the assessment, and waiting for the screen to finish lets the save
        // reach the server.
        result.findViewById(R.id.tv_confirm).performClick();
        assertTrue(waitFor(result::isFinishing));
        assertEquals("4", server().records("selfCareAbility", "" + user).get(0).get("score").getAsString());
        RecyclerView rc = (RecyclerView) list.findViewById(R.id.rc_data);
        assertTrue(waitFor(() -> rc.getAdapter().getItemCount() == 1));
        // the saved assessment opens with its score and its answers
        firstRow(rc).performClick();
        // A saved self-care row opens the result screen rather than the question pager.
        ResultShowActivity shown = start(ResultShowActivity.class, shadowOf(list).getNextStartedActivity());
        assertTrue(waitFor(() -> text(shown, R.id.tv_score).equals("4分")));
        assertEquals("轻度依赖", text(shown, R.id.tv_result));
    }

    @Test
    public void selfCareAnswerChangedOnASavedAssessmentIsSavedWithItsNewScore() {
        int user = Session.login("13660420001");
        SelfCareAbilityListActivity list = scaleList(R.id.iv_self_care_ability);
        SelfCareAbilityActivity test = start(SelfCareAbilityActivity.class, open(list, R.id.title_entry));
        ViewPager vp = (ViewPager) test.findViewById(R.id.vp);
        // rb_1 on every page scores 0, so the first saved score is 0.
        for (int i = 0; i < 5; i++) {
            View page = FindCauseTest.page(vp);
            page.findViewById(R.id.rb_1).performClick();
            page.findViewById(R.id.tv_next).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        ResultSupportActivity result = start(ResultSupportActivity.class, shadowOf(test).getNextStartedActivity());
        result.findViewById(R.id.tv_confirm).performClick();
        assertTrue(waitFor(result::isFinishing));
        RecyclerView rc = (RecyclerView) list.findViewById(R.id.rc_data);
        assertTrue(waitFor(() -> rc.getAdapter().getItemCount() == 1));
        firstRow(rc).performClick();
        ResultShowActivity shown = start(ResultShowActivity.class, shadowOf(list).getNextStartedActivity());
        assertTrue(waitFor(() -> text(shown, R.id.tv_score).equals("0分")));
        // meal changed to needing full help: 5 points
        SelfCareAbilityActivity edit = start(SelfCareAbilityActivity.class, open(shown, R.id.rv1));
        FindCauseTest.page((ViewPager) edit.findViewById(R.id.vp)).findViewById(R.id.rb_3).performClick();
        edit.findViewById(R.id.title_entry).performClick();
        assertTrue(waitFor(edit::isFinishing));
        // The first record for this user now holds 5, the meal answer alone, since every other
        // answer is still 0.
        assertEquals("5", server().records("selfCareAbility", "" + user).get(0).get("score").getAsString());
    }

    @Test
    public void selfCareNextOnAnAnsweredQuestionAfterGoingBack() {
        Session.login("13660440005");
        SelfCareAbilityListActivity list = scaleList(R.id.iv_self_care_ability);
        ViewPager vp = (ViewPager) start(SelfCareAbilityActivity.class, open(list, R.id.title_entry)).findViewById(R.id.vp);
        // After FindCauseTest.answerGoBackAndOn the pager must stand on index 1, the second
        // question.
        FindCauseTest.answerGoBackAndOn(vp);
        assertEquals(1, vp.getCurrentItem());
    }

    @Test
    public void oneMinuteTestNextOnAnAnsweredQuestionAfterGoingBack() {
        Session.loginWithProfile("13660440006", "1");
        SelfCareAbilityListActivity list = scaleList(R.id.iv_osteoporosis);
        CreateOsteDiseaseActivity overview = start(CreateOsteDiseaseActivity.class, open(list, R.id.title_entry));
        // The same check runs on the one-minute test, reached through the osteoporosis overview
        // with profile 1.
        ViewPager vp = (ViewPager) start(BoneTest1Activity.class, open(overview, R.id.tv_test1)).findViewById(R.id.vp);
        FindCauseTest.answerGoBackAndOn(vp);
        assertEquals(1, vp.getCurrentItem());
    }

    @Test
    public void oneMinuteTestIsPositiveOnItsLastQuestion() {
        int user = Session.loginWithProfile("13904300007", "1");
        SelfCareAbilityListActivity list = scaleList(R.id.iv_osteoporosis);
        CreateOsteDiseaseActivity overview = start(CreateOsteDiseaseActivity.class, open(list, R.id.title_entry));
        BoneTest1Activity test = start(BoneTest1Activity.class, open(overview, R.id.tv_test1));
        ViewPager vp = (ViewPager) test.findViewById(R.id.vp);
        // As in the self-care pager, next without an answer is refused.
        FindCauseTest.page(vp).findViewById(R.id.tv_next).performClick();
        assertEquals("请完成此题", ShadowToast.getTextOfLatestToast());
        // a man answers 16 questions: no to the first 15, yes to the last
        for (int i = 0; i < 16; i++) {
            View page = FindCauseTest.page(vp);
            // rb_2 is no and rb_1 is yes; a single yes on the last question is enough for 阳性.
            page.findViewById(i < 15 ? R.id.rb_2 : R.id.rb_1).performClick();
            page.findViewById(R.id.tv_next).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        BoneResultActivity result = start(BoneResultActivity.class, shadowOf(test).getNextStartedActivity());
        assertEquals("阳性", text(result, R.id.tv_result));
        result.findViewById(R.id.tv_confirm).performClick();
        assertTrue(waitFor(result::isFinishing));
        JsonObject saved = server().records("osteDisease", "" + user).get(0);
        // The last answer of this 16-question sheet is stored under q16 as 1.
        assertEquals("1", saved.get("q16").getAsString());
        // The overview shows the result once the result screen has finished.
        assertEquals("阳性", text(overview, R.id.tv_result));
    }

    @Test
    public void oneMinuteTestOfAWomanTurnsPositiveWhenHerLastAnswerIsChanged() {
        int user = Session.loginWithProfile("13904300008", "2");
        SelfCareAbilityListActivity list = scaleList(R.id.iv_osteoporosis);
        CreateOsteDiseaseActivity overview = start(CreateOsteDiseaseActivity.class, open(list, R.id.title_entry));
        BoneTest1Activity test = start(BoneTest1Activity.class, open(overview, R.id.tv_test1));
        // a woman answers no to all 18 questions: negative
        for (int i = 0; i < 18; i++) {
            // The pager is looked up on each pass; after the eighteenth next the form starts the
            // result screen.
            View page = FindCauseTest.page((ViewPager) test.findViewById(R.id.vp));
            page.findViewById(R.id.rb_2).performClick();
            page.findViewById(R.id.tv_next).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        BoneResultActivity result = start(BoneResultActivity.class, shadowOf(test).getNextStartedActivity());
        assertEquals("阴性", text(result, R.id.tv_result));
        result.findViewById(R.id.tv_confirm).performClick();
        assertTrue(waitFor(result::isFinishing));
        // reopened from the list, her last answer becomes yes and the sheet is saved from the title bar
        RecyclerView rc = (RecyclerView) list.findViewById(R.id.rc_data);
        assertTrue(waitFor(() -> rc.getAdapter().getItemCount() == 1));
        firstRow(rc).performClick();
        CreateOsteDiseaseActivity saved = start(CreateOsteDiseaseActivity.class, shadowOf(list).getNextStartedActivity());
        // The reopened overview loads the saved sheet, and 阴性 showing there means the load is in.
        assertTrue(waitFor(() -> text(saved, R.id.tv_result).equals("阴性")));
        BoneTest1Activity edit = start(BoneTest1Activity.class, open(saved, R.id.tv_test1));
        ViewPager vp = (ViewPager) edit.findViewById(R.id.vp);
        // Seventeen presses of next with no new answers reach the eighteenth question; they are
        // not refused because the saved answers are loaded into each page.
        for (int i = 0; i < 17; i++) {
            FindCauseTest.page(vp).findViewById(R.id.tv_next).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        FindCauseTest.page(vp).findViewById(R.id.rb_1).performClick();
        // Saving from the title bar sends the edited sheet without passing through the result
        // screen.
        edit.findViewById(R.id.title_entry).performClick();
        assertTrue(waitFor(edit::isFinishing));
        JsonObject sheet = server().records("osteDisease", "" + user).get(0);
        // The eighteenth question of this sheet is stored under q19, and testResult becomes 1 now
        // that that answer is yes.
        assertEquals("1", sheet.get("q19").getAsString());
        assertEquals(1, sheet.get("testResult").getAsInt());
    }
}
