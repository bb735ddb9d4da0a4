/*
 * Shares helpers across the history tests. login registers through Accounts and stores the phone
 * as the nickname. profile writes profile fields straight to TestBackend, so a test can set data
 * without going through a screen. click performs a click and then idles the main looper. next
 * takes the intent an activity started and builds the matching activity in its resumed state.
 */
package com.elvano.healthyarchives.com.jklc.history;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.elvano.healthyarchives.com.jklc.TestBackend;
import com.elvano.healthyarchives.com.jklc.account.Accounts;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Registers a user on the stand-in and stores the prefs that Login_Activity stores. */
final class HistoryLogin {
    private HistoryLogin() {
    }

    static int login(String phone) {
        int user = Accounts.registerAndLogIn(phone, "123456").getUser().getUser_id();
        PreferenceUtils.putString(RuntimeEnvironment.getApplication(), "nick_name", phone);
        return user;
    }

    /** Saves profile fields on the stand-in as the profile screens do. */
    static void profile(int user, String fields) {
        // fields is spliced into the JSON as raw text, so it must be complete, already-quoted
        // key:value pairs. For example, "\"birthday\":\"1980-05-01\"" gives
        // {"user_id":N,"birthday":"1980-05-01"}.
        TestBackend.post("/patient/saveOrModifyInfo.action", "{\"user_id\":" + user + "," + fields + "}");
    }

    /** Clicks like a user: idles the main looper after, so ButterKnife's click debounce lets the next one through. */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Builds the activity the given one started last. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity consumes the intent, so each started screen can be taken only
        // once. A missing intent fails with null in the message instead of a NullPointerException,
        // because the null check runs first.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("did not start " + type.getSimpleName() + ": " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
