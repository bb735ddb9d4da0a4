/*
 * Puts a user in place for the assessment tests and answers the wheel-picker dialogs the forms
 * open. login goes through Accounts, while loginWithProfile also completes a profile with a sex
 * and logs in through Login_Activity's own fields. Both return the user id that the tests use to
 * read back server records. choose drives the WheelPicker inside the latest dialog with synthetic
 * drags, checks where the wheel stands, then confirms and idles the looper.
 */
package com.elvano.healthyarchives.com.jklc.assessment;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;

import com.aigestudio.wheelpicker.WheelPicker;
import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.TestBackend;
import com.elvano.healthyarchives.com.jklc.account.Accounts;
import com.elvano.healthyarchives.com.jklc.activity.Login_Activity;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.Regiester;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Test helpers of the assessment tests: a registered, logged-in user and the choice dialogs. */
final class Session {
    private Session() {
    }

    /** Registers the phone, logs in and keeps what Login_Activity keeps; answers the user id. */
    static int login(String phone) {
        Regiester.User user = Accounts.registerAndLogIn(phone, "abc123").getUser();
        // A nick name is stored in the preferences, which login_Activity's path would otherwise
        // have set.
        PreferenceUtils.putString(RuntimeEnvironment.getApplication(), "nick_name", "测试");
        return user.getUser_id();
    }

    /** Registers the phone with a profile of this sex ("1" man, "2" woman), logs in on the login screen; answers the user id. */
    static int loginWithProfile(String phone, String sex) {
        Accounts.register(phone, "abc123");
        // The profile is completed before login, so the sex it sets holds for the session that
        // follows.
        new JsonBean().completePersonInfo(null, "测试", "1970-01-01", sex, null, null, "1", phone);
        Login_Activity login = Robolectric.buildActivity(Login_Activity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_account)).setText(phone);
        ((EditText) login.findViewById(R.id.et_login_password)).setText("abc123");
        login.findViewById(R.id.tv_login).performClick();
        // A started activity marks the end of the login.
        TestBackend.waitFor(() -> shadowOf(login).getNextStartedActivity() != null);
        Accounts.startedAfterLogin();
        // The patient profile is stored later than the started activity, so this waits for it as
        // well.
        TestBackend.waitFor(() -> PreferenceUtils.readObject(RuntimeEnvironment.getApplication(), OtherConstants.PATIENT_INFO) != null);
        // The id is read back from the preferences and is -1 if none was stored.
        return PreferenceUtils.getInt(RuntimeEnvironment.getApplication(), "userId", -1);
    }

    /** In the wheel dialog on screen, turns the wheel to item index and confirms. */
    static void choose(int index) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        WheelPicker wheel = (WheelPicker) dialog.findViewById(R.id.wl);
        long t = SystemClock.uptimeMillis();
        // Each drag moves one fifth of the wheel's height, and at least 1 pixel. With a height of
        // 500, for example, the drag runs from y 1000 to 900. Index 0 makes no drags at all.
        float step = Math.max(1f, wheel.getHeight() / 5f);
        for (int i = 0; i < index; i++) {
            wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 1000, 0));
            wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 0, 1000 - step, 0));
            wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 1000 - step, 0));
        }
        // A drag may not land on exactly one item, so the final position is checked here and a
        // miss fails the test at once.
        if (wheel.getCurrentItemPosition() != index) {
            throw new AssertionError("wheel stands at " + wheel.getCurrentItemPosition() + ", not " + index);
        }
        dialog.findViewById(R.id.bt_confirm).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
