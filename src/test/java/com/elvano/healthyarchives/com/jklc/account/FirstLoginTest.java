/*
 * Drives the first-login profile screen under Robolectric, from a real login to the screen that
 * follows. Each test registers a new phone account, logs in through the login screen, and builds
 * the profile activity from the intent that the login started. It then types into the profile
 * fields, taps confirm, and checks the result in three places: the next started screen, the shared
 * preferences, and the user record held by the test backend. Each test uses its own phone number,
 * and user() finds records by that number.
 */
package com.elvano.healthyarchives.com.jklc.account;

import static com.elvano.healthyarchives.com.jklc.account.Screens.click;
import static com.elvano.healthyarchives.com.jklc.account.Screens.open;
import static com.elvano.healthyarchives.com.jklc.account.Screens.type;
import static com.elvano.healthyarchives.com.jklc.account.Screens.waitForNext;
import static com.elvano.healthyarchives.com.jklc.account.Screens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.TestBackend;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.activity.FirstLoginActivity;
import com.elvano.healthyarchives.com.jklc.activity.Login_Activity;
import com.elvano.healthyarchives.com.jklc.activity.MainActivity;
import com.elvano.healthyarchives.com.jklc.dialog.CheckDoctorInfosDialogWrong;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The profile asked for on the first login, then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class FirstLoginTest {

    /**
     * Logs in and builds the profile screen from the very intent the login started, so the screen
     * gets every extra that login put on it. The assertion runs first, so a login that leads
     * anywhere else fails here. Accounts.startedAfterLogin() is called only after that check and
     * before the build.
     */
    private static FirstLoginActivity firstLogin(String phone, String password) {
        Accounts.register(phone, password);
        Login_Activity login = Robolectric.buildActivity(Login_Activity.class).setup().get();
        type(login, R.id.et_login_account, phone);
        type(login, R.id.et_login_password, password);
        click(login, R.id.tv_login);
        Intent intent = waitForNext(login);
        assertEquals(FirstLoginActivity.class.getName(), intent.getComponent().getClassName());
        Accounts.startedAfterLogin();
        return Robolectric.buildActivity(FirstLoginActivity.class, intent).setup().get();
    }

    /**
     * Scans every users record for the one whose username equals the given phone, and returns null
     * if none matches. Callers dereference the result, so a missing record fails the test with a
     * NullPointerException, not an assertion message.
     */
    private static JsonObject user(String name) {
        return TestBackend.server().records("users", null).stream()
                .filter(u -> name.equals(u.get("username").getAsString())).findFirst().orElse(null);
    }

    @Test
    public void nickNameAndDoctorAreSavedThenTheMainScreenOpens() {
        FirstLoginActivity first = firstLogin("13900000901", "first901");
        type(first, R.id.user_nickname, "老王");
        type(first, R.id.doctor_name, "李医生");
        type(first, R.id.doctor_phone_number, "13800000901");
        click(first, R.id.login_btn1);
        // open() is given the main activity after confirm. The nickname is then checked both in
        // preferences and on the server record, so the local save and the remote save are each
        // covered.
        open(first, MainActivity.class);
        assertEquals("老王", PreferenceUtils.getString(ExitApplication.context, "nick_name", null));
        JsonObject user = user("13900000901");
        assertEquals("老王", user.get("nick_name").getAsString());
        assertEquals("李医生", user.get("doctor_name").getAsString());
    }

    @Test
    public void emptyNickNameAndBadDoctorPhoneAreRefused() {
        FirstLoginActivity first = firstLogin("13900000902", "first902");
        // With every field still empty, confirm must stop at the nickname check before any other
        // field is looked at.
        click(first, R.id.login_btn1);
        waitForToast("请填写昵称");
        type(first, R.id.user_nickname, "老李");
        // Five digits are not a valid phone number, so the second confirm is refused on the phone
        // even though a nickname is now present.
        type(first, R.id.doctor_phone_number, "12345");
        click(first, R.id.login_btn1);
        waitForToast("请输入正确的手机号码");
        // A null next intent means confirm started no screen. The missing nick_name key shows that
        // nothing reached the server.
        assertNull(waitForNext(first));
        assertEquals(false, user("13900000902").has("nick_name"));
    }

    @Test
    public void typingTheDoctorNameAfterThePhoneChecksThePairOnce() {
        FirstLoginActivity first = firstLogin("13660430001", "first001");
        // The phone is typed first and the name after it, in three growing steps, as a user types.
        type(first, R.id.doctor_phone_number, "13660430901");
        type(first, R.id.doctor_name, "赵");
        type(first, R.id.doctor_name, "赵医");
        type(first, R.id.doctor_name, "赵医生");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The condition is expected to stay false until waitFor gives up. The next assertion then
        // checks that exactly one dialog was shown for the three name edits, and that it is the
        // wrong-info dialog.
        TestBackend.waitFor(() -> ShadowDialog.getShownDialogs().size() > 1);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals(CheckDoctorInfosDialogWrong.class, ShadowDialog.getLatestDialog().getClass());
    }
}
