/*
 * Robolectric tests for rows of the main screen's 我的 tab and for the push receivers: feedback
 * submission, a content setting switch, opening a JPush notification into the message list, and
 * HMS token and message handling. Screens are reached by clicking through MainActivity and
 * building the activity each click starts, and saved data is checked through the test backend's
 * records for the logged-in session.
 */
package com.elvano.healthyarchives.com.jklc.meeting;

import static com.elvano.healthyarchives.com.jklc.TestBackend.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.ContentSettingsActivity;
import com.elvano.healthyarchives.com.jklc.activity.MainActivity;
import com.elvano.healthyarchives.com.jklc.activity.MessageAlarmActivity;
import com.elvano.healthyarchives.com.jklc.receiver.HMSReceiver;
import com.elvano.healthyarchives.com.jklc.receiver.MyJPushReceiver2;
import com.elvano.healthyarchives.com.jklc.TestBackend;
import com.elvano.healthyarchives.com.jklc.activity.SuggestionActivity;
import com.elvano.healthyarchives.com.jklc.community.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** Opens the 我的 tab of the main screen and clicks one of its rows; answers the Intent it starts. */
    static Intent fromMyself(int rowId) {
        // Builds a fresh MainActivity each call; idling after the tab switch lets the 我的 page
        // attach before rowId is looked up. getNextStartedActivity also removes the Intent from
        // the queue.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_myself).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        main.findViewById(rowId).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void feedbackIsSentAndAnEmptyOneRefused() {
        Session s = Session.login("13800008101");
        Intent intent = fromMyself(R.id.rv_my_feedback);
        assertEquals(SuggestionActivity.class.getName(), intent.getComponent().getClassName());
        SuggestionActivity a = Robolectric.buildActivity(SuggestionActivity.class, intent).setup().get();
        ((EditText) a.findViewById(R.id.et_suggestion)).setText("   ");
        // Text of only spaces counts as empty: it is refused with a toast and nothing is stored.
        a.findViewById(R.id.tv_submit).performClick();
        assertEquals("请填写意见反馈", Session.toast());
        assertEquals(0, server().records("suggestion", s.id()).size());

        ((EditText) a.findViewById(R.id.et_suggestion)).setText("字体再大一些");
        a.findViewById(R.id.tv_submit).performClick();
        // Idling runs the queued work that posts the success toast and finishes the screen.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("反馈成功", Session.toast());
        assertTrue(a.isFinishing());
        // The stored suggestions field holds the text as typed.
        assertEquals("字体再大一些", server().records("suggestion", s.id()).get(0).get("suggestions").getAsString());
    }

    /** The content settings screen from the 我的 tab, its switches loaded. */
    private static ContentSettingsActivity settings() {
        Intent intent = fromMyself(R.id.rv_my_setting);
        assertEquals(ContentSettingsActivity.class.getName(), intent.getComponent().getClassName());
        ContentSettingsActivity a = Robolectric.buildActivity(ContentSettingsActivity.class, intent).setup().get();
        // rv_loading is hidden once the switch values arrive, so callers get loaded switches.
        final View loading = a.findViewById(R.id.rv_loading);
        assertTrue(Session.waitFor(() -> loading.getVisibility() == View.GONE));
        return a;
    }

    private static int adverseReaction(Session s) {
        // Reads the session's first users record and its settings.setting_adverse_reaction value.
        return server().records("users", s.id()).get(0).getAsJsonObject("settings").get("setting_adverse_reaction").getAsInt();
    }

    @Test
    public void contentSettingIsSavedAndShownAgain() {
        Session s = Session.login("13800008102");
        settings().findViewById(R.id.switchButton_blfy).performClick();
        assertTrue(Session.waitFor(() -> "设置成功".equals(Session.toast())));
        // The first tap stores 0, so the switch was loaded as on.
        assertEquals(0, adverseReaction(s));

        // shown off when opened again: the next tap turns it back on
        View again = settings().findViewById(R.id.switchButton_blfy);
        // Clears the earlier 设置成功 toast, so the wait below passes only on the toast from this
        // second tap.
        ShadowToast.reset();
        again.performClick();
        assertTrue(Session.waitFor(() -> "设置成功".equals(Session.toast())));
        assertEquals(1, adverseReaction(s));
    }

    @Test
    public void openedNotificationShowsTheMessagesAndMarksOneRead() throws Exception {
        Session s = Session.login("13800008103");
        // Seeds one unread type-11 message for this user; its list row is expected to join
        // sign_type and sign_name with a space.
        TestBackend.catalog("message", "[{\"user_id\":" + s.userId + ",\"type\":\"11\",\"operation_time\":\"2027-01-02 10:00\","
                + "\"content\":{\"sign_name\":\"张医生\",\"sign_type\":\"签约申请\"}}]");
        Application app = RuntimeEnvironment.getApplication();
        // Opening a notification makes the receiver start MessageAlarmActivity from the
        // application context.
        new MyJPushReceiver2().onReceive(app, new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED"));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MessageAlarmActivity.class.getName(), opened.getComponent().getClassName());
        MessageAlarmActivity a = Robolectric.buildActivity(MessageAlarmActivity.class, opened).setup().get();
        final ListView list = (ListView) a.findViewById(R.id.lv_data);
        assertTrue(Session.waitFor(() -> list.getAdapter().getCount() == 1));
        // tv_none stays hidden when the list has a row.
        assertEquals(View.GONE, a.findViewById(R.id.tv_none).getVisibility());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("签约申请 张医生", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());

        list.performItemClick(row, 0, 0);
        // Tapping the row marks it read: the server record gains a state field set to 1; the wait
        // is on the field appearing because the update is asynchronous.
        assertTrue(Session.waitFor(() -> server().records("message", s.id()).get(0).has("state")));
        assertEquals(1, server().records("message", s.id()).get(0).get("state").getAsInt());
    }

    @Test
    public void hmsPushTokenIsKeptAndItsMessagesBroadcastInsideTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        HMSReceiver receiver = new HMSReceiver();
        // No login is needed: the token is kept in the RongPushAppConfig preferences with push
        // type HW.
        receiver.onToken(app, "tok1", null);
        SharedPreferences push = app.getSharedPreferences("RongPushAppConfig", Context.MODE_PRIVATE);
        assertEquals("HW", push.getString("pushType", ""));
        assertEquals("tok1", push.getString("token", ""));

        receiver.onPushMsg(app, "{\"title\":\"用药提醒\",\"content\":\"该吃药了\"}".getBytes(StandardCharsets.UTF_8), null);
        // The last broadcast sent is the one onPushMsg made; it is limited to this app's package
        // and carries the content field of the JSON payload.
        Intent arrived = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals("io.rong.push.intent.MESSAGE_ARRIVED", arrived.getAction());
        assertEquals(app.getPackageName(), arrived.getPackage());
        assertEquals("该吃药了", arrived.getStringExtra("content"));

        // a payload that is not JSON sends nothing
        int sent = shadowOf(app).getBroadcastIntents().size();
        // The count taken just before shows the bad payload added no broadcast.
        receiver.onPushMsg(app, "not json".getBytes(StandardCharsets.UTF_8), null);
        assertEquals(sent, shadowOf(app).getBroadcastIntents().size());
    }
}
