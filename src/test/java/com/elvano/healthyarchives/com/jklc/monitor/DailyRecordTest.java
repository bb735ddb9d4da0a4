/*
 * Robolectric tests of the daily health-monitor records. Most tests log in a new phone number
 * through MonitorSupport and open HealthMonitorActivity. They follow a menu row to its record
 * list, which is MonitorDetailsActivity, or WriteOffWeightActivity for the diet log. They then
 * wait for the empty list and open the new-record form from the title button. The form's title
 * button is first pressed with fields missing, to read each validation toast in turn, and then
 * with valid values. The form then finishes, the stored record is read from the TestBackend server
 * by user id, and the list still open underneath is polled for the new row. Sub-forms are built
 * from the intents that MonitorSupport.clickStarts returns, and their choices are confirmed in the
 * latest dialog.
 */
package com.elvano.healthyarchives.com.jklc.monitor;

import static com.elvano.healthyarchives.com.jklc.TestBackend.server;
import static com.elvano.healthyarchives.com.jklc.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.ChooseMoodActivity;
import com.elvano.healthyarchives.com.jklc.activity.CreateMoodActivity;
import com.elvano.healthyarchives.com.jklc.activity.DietAndTasteRecordActivity;
import com.elvano.healthyarchives.com.jklc.activity.DietEntryActivity;
import com.elvano.healthyarchives.com.jklc.activity.DietStatusActivity;
import com.elvano.healthyarchives.com.jklc.activity.HealthMonitorActivity;
import com.elvano.healthyarchives.com.jklc.activity.MonitorDetailsActivity;
import com.elvano.healthyarchives.com.jklc.activity.MonitorOtherActivity;
import com.elvano.healthyarchives.com.jklc.activity.ShitAndPeeRecordActivity;
import com.elvano.healthyarchives.com.jklc.activity.SportEventsActivity;
import com.elvano.healthyarchives.com.jklc.activity.SportRecordActivity;
import com.elvano.healthyarchives.com.jklc.activity.WriteOffWeightActivity;
import com.elvano.healthyarchives.com.jklc.entity.MealsDto;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DailyRecordTest {

    /** Menu › 其他 › 新建: the note needs a date and text, is stored and listed. */
    @Test
    public void otherNoteNeedsDateAndTextThenIsStoredAndListed() throws Exception {
        // The returned id keys this user's records on the test server.
        String userId = MonitorSupport.login("13700000211");
        HealthMonitorActivity menu = Robolectric.buildActivity(HealthMonitorActivity.class).setup().get();
        Intent toList = MonitorSupport.clickStarts(menu, R.id.rv_other);
        MonitorDetailsActivity list = Robolectric.buildActivity(MonitorDetailsActivity.class, toList).setup().get();
        // Waits for the empty-state view, so the list's first load is done before the form opens.
        MonitorSupport.loaded(list, R.id.tv_none);
        Intent toNew = MonitorSupport.clickStarts(list, R.id.title_entry);
        MonitorOtherActivity other = Robolectric.buildActivity(MonitorOtherActivity.class, toNew).setup().get();

        // On this form the content check comes before the date check.
        MonitorSupport.click(other, R.id.title_entry);
        assertEquals("请填写内容", ShadowToast.getTextOfLatestToast());
        ((EditText) other.findViewById(R.id.et_monitor_other)).setText("今天头有点晕");
        MonitorSupport.click(other, R.id.title_entry);
        assertEquals("请填写日期", ShadowToast.getTextOfLatestToast());
        assertFalse(other.isFinishing());

        MonitorSupport.click(other, R.id.rv_date);
        // Confirms the date picker with the date it offers.
        MonitorSupport.confirmPicker();
        MonitorSupport.click(other, R.id.title_entry);
        assertTrue(waitFor(other::isFinishing));
        List<JsonObject> stored = server().records("monitor", userId);
        assertEquals(1, stored.size());
        // The note is stored under type code 18, with the typed text as comment.
        assertEquals(18, stored.get(0).get("type").getAsInt());
        assertEquals("今天头有点晕", stored.get(0).get("comment").getAsString());

        // The list screen built earlier is still open, so it reloads and shows the new record.
        RecyclerView rows = list.findViewById(R.id.rc_data);
        assertTrue(waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2)); // the record and the footer
    }

    /** Menu › 运动 › 新建: date, sport and walk distance within range, then stored. */
    @Test
    public void sportLogChecksItsFieldsThenIsStored() throws Exception {
        String userId = MonitorSupport.login("13700000212");
        HealthMonitorActivity menu = Robolectric.buildActivity(HealthMonitorActivity.class).setup().get();
        MonitorDetailsActivity list = Robolectric.buildActivity(MonitorDetailsActivity.class,
                MonitorSupport.clickStarts(menu, R.id.rv_sport)).setup().get();
        MonitorSupport.loaded(list, R.id.tv_none);
        SportRecordActivity sport = Robolectric.buildActivity(SportRecordActivity.class,
                MonitorSupport.clickStarts(list, R.id.title_entry)).setup().get();

        // The date is checked first, then the sport.
        MonitorSupport.click(sport, R.id.title_entry);
        assertEquals("请填写日期", ShadowToast.getTextOfLatestToast());
        MonitorSupport.click(sport, R.id.rv_date);
        MonitorSupport.confirmPicker();
        MonitorSupport.click(sport, R.id.title_entry);
        assertEquals("请填写运动项目", ShadowToast.getTextOfLatestToast());

        SportEventsActivity events = Robolectric.buildActivity(SportEventsActivity.class,
                MonitorSupport.clickStarts(sport, R.id.rv_sport_event)).setup().get();
        // Confirming with no sport checked is refused, and the picker stays open.
        MonitorSupport.click(events, R.id.title_entry);
        assertEquals("请选择项目", ShadowToast.getTextOfLatestToast());
        ((CheckBox) events.findViewById(R.id.cb_1)).setChecked(true);
        MonitorSupport.click(events, R.id.title_entry);
        // cb_1 appears on the form as 步行 (walking) and is stored as sports 1.
        assertTrue(events.isFinishing());
        assertEquals("步行", ((TextView) sport.findViewById(R.id.tv_sport_event)).getText().toString());

        ((EditText) sport.findViewById(R.id.tv_walk_distance)).setText("80");
        // A walk distance of 80 is refused as beyond a human range; 5 passes.
        MonitorSupport.click(sport, R.id.title_entry);
        assertEquals("步行距离不符合人类标准", ShadowToast.getTextOfLatestToast());
        ((EditText) sport.findViewById(R.id.tv_walk_distance)).setText("5");
        ((EditText) sport.findViewById(R.id.tv_walk_time)).setText("25");
        MonitorSupport.click(sport, R.id.title_entry);
        // A walk time of 25 hours is refused because it must fit within 24 hours; 1.5 passes.
        assertEquals("步行时间得在24小时内", ShadowToast.getTextOfLatestToast());
        ((EditText) sport.findViewById(R.id.tv_walk_time)).setText("1.5");
        MonitorSupport.click(sport, R.id.title_entry);
        assertTrue(waitFor(sport::isFinishing));

        JsonObject stored = server().records("monitor", userId).get(0);
        // Distance and time are stored as the strings typed, 5 and 1.5, under type code 5.
        assertEquals(5, stored.get("type").getAsInt());
        assertEquals("1", stored.get("sports").getAsString());
        assertEquals("5", stored.get("walk_distance").getAsString());
        assertEquals("1.5", stored.get("walk_time").getAsString());
    }

    /** Five other sports fill the list; one deleted, the field comes back and a new one is added. */
    @Test
    public void otherSportDeletedFromAFullListMakesRoomForAnother() {
        // Runs with no login and no menu, since nothing in this test is stored.
        SportRecordActivity sport = Robolectric.buildActivity(SportRecordActivity.class).setup().get();
        SportEventsActivity events = Robolectric.buildActivity(SportEventsActivity.class,
                MonitorSupport.clickStarts(sport, R.id.rv_sport_event)).setup().get();
        ((CheckBox) events.findViewById(R.id.cb_8)).setChecked(true);
        // cb_8 is the choice that shows the free-text field for other sports.
        EditText other = events.findViewById(R.id.et_other);
        // Each name is typed and added with rv_add. After the fifth the field is hidden, so five
        // is the limit.
        for (String name : new String[]{"太极", "跳绳", "舞蹈", "划船", "登山"}) {
            other.setText(name);
            MonitorSupport.click(events, R.id.rv_add);
        }
        assertEquals(View.GONE, other.getVisibility());
        ListView list = events.findViewById(R.id.rv_other);
        // The list has never been laid out, so a row view is taken from the adapter and the
        // long-click listener is called directly for position 0.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(0, null, list), 0, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the delete dialog is confirmed, pending main-looper work runs so that the field's
        // visibility is updated.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, other.getVisibility());
        other.setText("骑马");
        MonitorSupport.click(events, R.id.rv_add);
        // Five, minus the one deleted, plus the new one, leaves five, with the new name last at
        // position 4.
        assertEquals(5, list.getAdapter().getCount());
        assertEquals("骑马", list.getAdapter().getItem(4));
    }

    /** Tongue diary: menu › 舌象 › 新建: a date and a tongue choice are required. */
    @Test
    public void tongueRecordNeedsDateAndChoiceThenIsStored() throws Exception {
        String userId = MonitorSupport.login("13700000213");
        HealthMonitorActivity menu = Robolectric.buildActivity(HealthMonitorActivity.class).setup().get();
        MonitorDetailsActivity list = Robolectric.buildActivity(MonitorDetailsActivity.class,
                MonitorSupport.clickStarts(menu, R.id.rv_tongue)).setup().get();
        MonitorSupport.loaded(list, R.id.tv_none);
        // The same ShitAndPeeRecordActivity also serves the tongue record when opened from this
        // list.
        ShitAndPeeRecordActivity record = Robolectric.buildActivity(ShitAndPeeRecordActivity.class,
                MonitorSupport.clickStarts(list, R.id.title_entry)).setup().get();

        MonitorSupport.click(record, R.id.title_entry);
        assertEquals("请填写日期", ShadowToast.getTextOfLatestToast());
        MonitorSupport.click(record, R.id.rv_date);
        MonitorSupport.confirmPicker();
        MonitorSupport.click(record, R.id.title_entry);
        assertEquals("请填写内容", ShadowToast.getTextOfLatestToast());

        MonitorSupport.click(record, R.id.rv_1);
        // Confirming the dialog without changing anything stores tongue_shape 1.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm).performClick();
        MonitorSupport.click(record, R.id.title_entry);
        assertTrue(waitFor(record::isFinishing));
        JsonObject stored = server().records("monitor", userId).get(0);
        // The tongue record is stored under type code 14.
        assertEquals(14, stored.get("type").getAsInt());
        assertEquals("1", stored.get("tongue_shape").getAsString());
        RecyclerView rows = list.findViewById(R.id.rc_data);
        assertTrue(waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2)); // the record and the footer
    }

    /** Menu › 寒热 › 新建: the chill form, then the fever form; both choices are stored. */
    @Test
    public void chillThenFeverKeepsBothChoices() throws Exception {
        String userId = MonitorSupport.login("13700000239");
        HealthMonitorActivity menu = Robolectric.buildActivity(HealthMonitorActivity.class).setup().get();
        MonitorDetailsActivity list = Robolectric.buildActivity(MonitorDetailsActivity.class,
                MonitorSupport.clickStarts(menu, R.id.rv_chills_and_fever)).setup().get();
        MonitorSupport.loaded(list, R.id.tv_none);
        ShitAndPeeRecordActivity record = Robolectric.buildActivity(ShitAndPeeRecordActivity.class,
                MonitorSupport.clickStarts(list, R.id.title_entry)).setup().get();
        MonitorSupport.click(record, R.id.rv_date);
        MonitorSupport.confirmPicker();

        // rv_1 and rv_2 each open a DietStatusActivity. In each, the first row's dialog is
        // confirmed and the form is saved back to the record.
        for (int row : new int[]{R.id.rv_1, R.id.rv_2}) {
            DietStatusActivity form = Robolectric.buildActivity(DietStatusActivity.class,
                    MonitorSupport.clickStarts(record, row)).setup().get();
            MonitorSupport.click(form, R.id.rv_1);
            ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm).performClick();
            MonitorSupport.click(form, R.id.title_entry);
        }
        MonitorSupport.click(record, R.id.title_entry);
        assertTrue(waitFor(record::isFinishing));
        JsonObject stored = server().records("monitor", userId).get(0);
        // The fever form, saved second, does not overwrite the chill choice; both keys are stored
        // as 1.
        assertEquals("1", stored.get("cold_condition").getAsString());
        assertEquals("1", stored.get("hot_summer").getAsString());
    }

    /** Menu › 情绪 › 新建: date, time and a mood are required; the one mood chosen is stored under the code the records show it by. */
    @Test
    public void moodNeedsDateTimeAndMoodThenIsStoredAsItsCode() throws Exception {
        String userId = MonitorSupport.login("13700000238");
        HealthMonitorActivity menu = Robolectric.buildActivity(HealthMonitorActivity.class).setup().get();
        MonitorDetailsActivity list = Robolectric.buildActivity(MonitorDetailsActivity.class,
                MonitorSupport.clickStarts(menu, R.id.rv_mood)).setup().get();
        MonitorSupport.loaded(list, R.id.tv_none);
        CreateMoodActivity record = Robolectric.buildActivity(CreateMoodActivity.class,
                MonitorSupport.clickStarts(list, R.id.title_entry)).setup().get();

        MonitorSupport.click(record, R.id.rv_date);
        MonitorSupport.confirmPicker();
        // The date is already set, so the missing time is the first toast.
        MonitorSupport.click(record, R.id.title_entry);
        assertEquals("请填写时间", ShadowToast.getTextOfLatestToast());
        MonitorSupport.click(record, R.id.rv_time);
        // tv_select in the time dialog accepts the time it shows.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_select).performClick();
        MonitorSupport.click(record, R.id.title_entry);
        assertEquals("请选择情绪", ShadowToast.getTextOfLatestToast());

        ChooseMoodActivity moods = Robolectric.buildActivity(ChooseMoodActivity.class,
                MonitorSupport.clickStarts(record, R.id.rv_mood)).setup().get();
        ((RadioButton) moods.findViewById(R.id.cb_bb)).setChecked(true);
        ((RadioButton) moods.findViewById(R.id.cb_iv)).setChecked(true);
        // Both cb_bb and cb_iv have been checked. The form shows the single mood 担忧 (worry), and
        // the record stores emotion_state 10 under type code 12.
        MonitorSupport.click(moods, R.id.title_entry);
        assertTrue(moods.isFinishing());
        assertEquals("担忧", ((TextView) record.findViewById(R.id.tv_mood)).getText().toString());
        MonitorSupport.click(record, R.id.title_entry);
        assertTrue(waitFor(record::isFinishing));
        JsonObject stored = server().records("monitor", userId).get(0);
        assertEquals(12, stored.get("type").getAsInt());
        // The stored state is a numeric code, not the text the form shows.
        assertEquals("10", stored.get("emotion_state").getAsString());
        RecyclerView rows = list.findViewById(R.id.rc_data);
        assertTrue(waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2)); // the record and the footer
    }

    /** Menu › 饮食口味 › 新建: a date and at least one section are required. */
    @Test
    public void dietAndTasteNeedsDateAndContentThenIsStored() throws Exception {
        String userId = MonitorSupport.login("13700000214");
        HealthMonitorActivity menu = Robolectric.buildActivity(HealthMonitorActivity.class).setup().get();
        MonitorDetailsActivity list = Robolectric.buildActivity(MonitorDetailsActivity.class,
                MonitorSupport.clickStarts(menu, R.id.rv_diet_taste)).setup().get();
        MonitorSupport.loaded(list, R.id.tv_none);
        DietAndTasteRecordActivity record = Robolectric.buildActivity(DietAndTasteRecordActivity.class,
                MonitorSupport.clickStarts(list, R.id.title_entry)).setup().get();

        MonitorSupport.click(record, R.id.title_entry);
        assertEquals("请填写日期", ShadowToast.getTextOfLatestToast());
        MonitorSupport.click(record, R.id.rv_date);
        MonitorSupport.confirmPicker();
        MonitorSupport.click(record, R.id.title_entry);
        assertEquals("请填写内容", ShadowToast.getTextOfLatestToast());

        // rv_2 opens a dialog; confirming it as shown fills one section, stored as taste_condition
        // 1 under type code 6.
        MonitorSupport.click(record, R.id.rv_2);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm).performClick();
        MonitorSupport.click(record, R.id.title_entry);
        assertTrue(waitFor(record::isFinishing));
        JsonObject stored = server().records("monitor", userId).get(0);
        assertEquals(6, stored.get("type").getAsInt());
        assertEquals("1", stored.get("taste_condition").getAsString());
    }

    /** Menu › 饮食口味 › 新建 › 口感情况: the mouth conditions chosen stay when the section is opened again and saved unchanged. */
    @Test
    public void palateReopenedAndSavedKeepsMouthConditions() throws Exception {
        String userId = MonitorSupport.login("13660450001");
        HealthMonitorActivity menu = Robolectric.buildActivity(HealthMonitorActivity.class).setup().get();
        MonitorDetailsActivity list = Robolectric.buildActivity(MonitorDetailsActivity.class,
                MonitorSupport.clickStarts(menu, R.id.rv_diet_taste)).setup().get();
        MonitorSupport.loaded(list, R.id.tv_none);
        DietAndTasteRecordActivity record = Robolectric.buildActivity(DietAndTasteRecordActivity.class,
                MonitorSupport.clickStarts(list, R.id.title_entry)).setup().get();
        MonitorSupport.click(record, R.id.rv_date);
        MonitorSupport.confirmPicker();

        // rv_4 opens the palate section as a DietStatusActivity. Inside it, rv_1 opens the
        // mouth-condition dialog, where cb_2 is checked.
        DietStatusActivity form = Robolectric.buildActivity(DietStatusActivity.class,
                MonitorSupport.clickStarts(record, R.id.rv_4)).setup().get();
        MonitorSupport.click(form, R.id.rv_1);
        ((CheckBox) ShadowDialog.getLatestDialog().findViewById(R.id.cb_2)).setChecked(true);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm).performClick();
        MonitorSupport.click(form, R.id.title_entry);
        // Reopening the section and saving it untouched must keep the earlier choice rather than
        // clear it.
        DietStatusActivity again = Robolectric.buildActivity(DietStatusActivity.class,
                MonitorSupport.clickStarts(record, R.id.rv_4)).setup().get();
        MonitorSupport.click(again, R.id.title_entry);

        MonitorSupport.click(record, R.id.title_entry);
        assertTrue(waitFor(record::isFinishing));
        JsonObject stored = server().records("monitor", userId).get(0);
        // has() is checked first, so a dropped key fails here instead of with a null pointer on
        // get().
        assertTrue(stored.has("mouth_condition"));
        assertEquals("2", stored.get("mouth_condition").getAsString());
    }

    /** Menu › 二便 › 新建: the stool and urine choices stay when each form is opened again and saved unchanged. */
    @Test
    public void stoolAndUrineReopenedAndSavedKeepTheirChoices() throws Exception {
        String userId = MonitorSupport.login("13660420002");
        HealthMonitorActivity menu = Robolectric.buildActivity(HealthMonitorActivity.class).setup().get();
        MonitorDetailsActivity list = Robolectric.buildActivity(MonitorDetailsActivity.class,
                MonitorSupport.clickStarts(menu, R.id.rv_shit_and_pee)).setup().get();
        MonitorSupport.loaded(list, R.id.tv_none);
        ShitAndPeeRecordActivity record = Robolectric.buildActivity(ShitAndPeeRecordActivity.class,
                MonitorSupport.clickStarts(list, R.id.title_entry)).setup().get();
        MonitorSupport.click(record, R.id.rv_date);
        MonitorSupport.confirmPicker();

        // Each inner array lists the record row that opens a form, then the form rows whose
        // dialogs are confirmed. There are three for the form opened by rv_1 and two for the form
        // opened by rv_2, five choices in all.
        for (int[] rows : new int[][]{{R.id.rv_1, R.id.rv_1, R.id.rv_2, R.id.rv_3}, {R.id.rv_2, R.id.rv_1, R.id.rv_2}}) {
            DietStatusActivity form = Robolectric.buildActivity(DietStatusActivity.class,
                    MonitorSupport.clickStarts(record, rows[0])).setup().get();
            for (int i = 1; i < rows.length; i++) {
                MonitorSupport.click(form, rows[i]);
                ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm).performClick();
            }
            MonitorSupport.click(form, R.id.title_entry);
            // Each form is reopened and saved unchanged before the next one is filled.
            DietStatusActivity again = Robolectric.buildActivity(DietStatusActivity.class,
                    MonitorSupport.clickStarts(record, rows[0])).setup().get();
            MonitorSupport.click(again, R.id.title_entry);
        }

        MonitorSupport.click(record, R.id.title_entry);
        assertTrue(waitFor(record::isFinishing));
        JsonObject stored = server().records("monitor", userId).get(0);
        for (String key : new String[]{"stool_num", "stool_shape", "stool_speed", "pee_color", "pee_num"}) {
            // The key is passed as the assertion message, so a failure names the field.
            assertEquals(key, "1", stored.get(key).getAsString());
        }
    }

    /** Menu › 饮食口味 › 新建 › 口感情况: the mouth-condition dialog opened again shows the boxes already chosen, so adding one keeps both. */
    @Test
    public void mouthConditionAddedInReopenedDialogKeepsTheFirst() throws Exception {
        String userId = MonitorSupport.login("13660450002");
        HealthMonitorActivity menu = Robolectric.buildActivity(HealthMonitorActivity.class).setup().get();
        MonitorDetailsActivity list = Robolectric.buildActivity(MonitorDetailsActivity.class,
                MonitorSupport.clickStarts(menu, R.id.rv_diet_taste)).setup().get();
        MonitorSupport.loaded(list, R.id.tv_none);
        DietAndTasteRecordActivity record = Robolectric.buildActivity(DietAndTasteRecordActivity.class,
                MonitorSupport.clickStarts(list, R.id.title_entry)).setup().get();
        MonitorSupport.click(record, R.id.rv_date);
        MonitorSupport.confirmPicker();

        DietStatusActivity form = Robolectric.buildActivity(DietStatusActivity.class,
                MonitorSupport.clickStarts(record, R.id.rv_4)).setup().get();
        // The dialog is opened twice, checking cb_2 the first time and cb_1 the second; cb_2 is
        // still checked on the second opening.
        for (int box : new int[]{R.id.cb_2, R.id.cb_1}) {
            MonitorSupport.click(form, R.id.rv_1);
            ((CheckBox) ShadowDialog.getLatestDialog().findViewById(box)).setChecked(true);
            ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm).performClick();
        }
        MonitorSupport.click(form, R.id.title_entry);
        MonitorSupport.click(record, R.id.title_entry);
        assertTrue(waitFor(record::isFinishing));
        // Both boxes are stored in box order, as 1,2, not in the order they were checked.
        assertEquals("1,2", server().records("monitor", userId).get(0).get("mouth_condition").getAsString());
    }

    /** Menu › 饮食 › 新建: a date and one meal's text are required; the day then shows in the log. */
    @Test
    public void dietLogNeedsDateAndMealThenIsListed() throws Exception {
        String userId = MonitorSupport.login("13700000215");
        HealthMonitorActivity menu = Robolectric.buildActivity(HealthMonitorActivity.class).setup().get();
        // WriteOffWeightActivity is the diet log opened from rv_yinshi.
        WriteOffWeightActivity log = Robolectric.buildActivity(WriteOffWeightActivity.class,
                MonitorSupport.clickStarts(menu, R.id.rv_yinshi)).setup().get();
        DietEntryActivity entry = Robolectric.buildActivity(DietEntryActivity.class,
                MonitorSupport.clickStarts(log, R.id.title_entry)).setup().get();

        // With no date, the toast asks for a time; once the date is set, it asks for a meal.
        MonitorSupport.click(entry, R.id.title_entry);
        assertEquals("请填写时间", ShadowToast.getTextOfLatestToast());
        MonitorSupport.click(entry, R.id.rv_date);
        MonitorSupport.confirmPicker();
        MonitorSupport.click(entry, R.id.title_entry);
        assertEquals("请填写饮食记录", ShadowToast.getTextOfLatestToast());
        ((EditText) entry.findViewById(R.id.et_zaocan)).setText("小米粥、鸡蛋");
        // A single meal, breakfast typed into et_zaocan, is enough to save.
        MonitorSupport.click(entry, R.id.title_entry);
        assertTrue(waitFor(entry::isFinishing));
        JsonObject stored = server().records("monitor", userId).get(0);
        // The entry is stored under type code 7, with the typed breakfast.
        assertEquals(7, stored.get("type").getAsInt());
        assertEquals("小米粥、鸡蛋", stored.get("breakfast").getAsString());

        ExpandableListView days = log.findViewById(R.id.exl_list);
        // The saved day appears as one group in the log.
        assertTrue(waitFor(() -> days.getExpandableListAdapter() != null && days.getExpandableListAdapter().getGroupCount() == 1));
    }

    /** A new user's empty diet log is pulled up for more days; the log stays open and empty. */
    @Test
    public void emptyDietLogPulledUpStaysOpen() {
        MonitorSupport.login("13981000002");
        HealthMonitorActivity menu = Robolectric.buildActivity(HealthMonitorActivity.class).setup().get();
        WriteOffWeightActivity log = Robolectric.buildActivity(WriteOffWeightActivity.class,
                MonitorSupport.clickStarts(menu, R.id.rv_yinshi)).setup().get();
        ExpandableListView days = log.findViewById(R.id.exl_list);
        // the first page has come back, then the user pulls up
        assertTrue(waitFor(() -> ReflectionHelpers.getField(log, "mapArrayList") == null));
        // The pull-up is simulated by taking the private mOnScrollListener that the log set on its
        // list and reporting an idle scroll state to it.
        AbsListView.OnScrollListener atEnd = ReflectionHelpers.getField(days, "mOnScrollListener");
        atEnd.onScrollStateChanged(days, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // Waits until no thread has a stack frame in WriteOffWeightActivity or its inner classes,
        // which the prefix match also covers, so the load started by the pull-up has ended.
        assertTrue(waitFor(() -> Thread.getAllStackTraces().values().stream().flatMap(Arrays::stream)
                .noneMatch(e -> e.getClassName().startsWith(WriteOffWeightActivity.class.getName()))));
        // Then runs whatever that load posted to the main looper, before checking that the log is
        // still open and has no adapter.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(log.isFinishing());
        assertNull(days.getExpandableListAdapter());
    }

    /** Of two days in the diet log the first is deleted; the day left shows its own meals. */
    @Test
    public void dietDayDeletedLeavesTheOtherDaysMeals() {
        MonitorSupport.login("13981000003");
        // Two days are saved directly through JsonBean with type 7, each with a different
        // breakfast.
        for (String[] day : new String[][]{{"2024-03-01", "小米粥"}, {"2024-03-02", "豆浆油条"}}) {
            MealsDto meals = new MealsDto();
            meals.setBreakfast(day[1]);
            new JsonBean().saveMonitor(RuntimeEnvironment.getApplication(), day[0], 7, meals, 0, 0, "");
        }
        HealthMonitorActivity menu = Robolectric.buildActivity(HealthMonitorActivity.class).setup().get();
        WriteOffWeightActivity log = Robolectric.buildActivity(WriteOffWeightActivity.class,
                MonitorSupport.clickStarts(menu, R.id.rv_yinshi)).setup().get();
        ExpandableListView days = log.findViewById(R.id.exl_list);
        assertTrue(waitFor(() -> days.getExpandableListAdapter() != null && days.getExpandableListAdapter().getGroupCount() == 2));
        ExpandableListAdapter adapter = days.getExpandableListAdapter();
        // Remembers the second day and its breakfast, to compare after the first day is deleted.
        Object kept = adapter.getGroup(1);
        String keptBreakfast = breakfast(adapter, 1);

        // A long press on the first day's first meal row asks to delete that day, and
        // core_dialog_yes confirms it.
        adapter.getChildView(0, 0, false, null, days).findViewById(R.id.tv_food_name).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.core_dialog_yes).performClick();
        // the delete's reply comes back within this test, not in the next one's setup
        assertTrue(waitFor(() -> ShadowToast.shownToastCount() == 1));
        // The same adapter object, captured before the delete, now holds only the kept day, which
        // shows its own breakfast and not the deleted day's.
        assertEquals(1, adapter.getGroupCount());
        assertEquals(kept, adapter.getGroup(0));
        assertEquals(keptBreakfast, breakfast(adapter, 0));
    }

    private static String breakfast(ExpandableListAdapter adapter, int day) {
        // Builds a fresh child row with no recycled view and no parent; child 0 of a day is the
        // row whose tv_food_name holds breakfast.
        View row = adapter.getChildView(day, 0, false, null, null);
        return ((TextView) row.findViewById(R.id.tv_food_name)).getText().toString();
    }
}
