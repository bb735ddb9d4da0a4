/*
 * Drives registration and password recovery through Login_Activity, Regiest_activity,
 * GetVerification and SetPassword, against the running BackendServer. askCode opens the flow from
 * one of the login screen's links and reaches the code screen. setPassword reads the issued code
 * from the server, enters it and sets the password. canLogIn then tests credentials straight
 * through JsonBean, so its result depends on no screen and no stored login.
 */
package com.elvano.healthyarchives.com.jklc.account;

import static com.elvano.healthyarchives.com.jklc.account.Screens.click;
import static com.elvano.healthyarchives.com.jklc.account.Screens.open;
import static com.elvano.healthyarchives.com.jklc.account.Screens.type;
import static com.elvano.healthyarchives.com.jklc.account.Screens.waitForNext;
import static com.elvano.healthyarchives.com.jklc.account.Screens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.TestBackend;
import com.elvano.healthyarchives.com.jklc.activity.GetVerification;
import com.elvano.healthyarchives.com.jklc.activity.Login_Activity;
import com.elvano.healthyarchives.com.jklc.activity.Regiest_activity;
import com.elvano.healthyarchives.com.jklc.activity.SetPassword;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.net.ResultObject;
import com.elvano.healthyarchives.com.jklc.utils.MD51;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Register by phone, recover a forgotten password; Login › Regiest › GetVerification › SetPassword. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    private static boolean canLogIn(String phone, String password) {
        // Sends the same MD51 digest the app sends and stores nothing, so the check leaves no
        // login behind.
        return ((ResultObject) new JsonBean().Login(phone, MD51.getMD51(password))).result;
    }

    /** From the login screen's link to the code screen, for type "0" (register) or "1" (forgot). */
    private static GetVerification askCode(int link, String phone) {
        TestBackend.server();
        Login_Activity login = Robolectric.buildActivity(Login_Activity.class).setup().get();
        // link is the id of the view clicked: tv_login_register starts registration and
        // tv_login_forget starts recovery.
        login.findViewById(link).performClick();
        Regiest_activity regiest = open(login, Regiest_activity.class);
        type(regiest, R.id.regiest_phoneNumber, phone);
        ((CheckBox) regiest.findViewById(R.id.cb_accept)).setChecked(true);
        click(regiest, R.id.next_step);
        return open(regiest, GetVerification.class);
    }

    private static void setPassword(GetVerification verification, String phone, String password) {
        // The code is read back from the server for this phone, so no message has to reach the
        // test.
        type(verification, R.id.Verification, TestBackend.server().lastCode(phone));
        click(verification, R.id.next_step);
        SetPassword setPassword = open(verification, SetPassword.class);
        type(setPassword, R.id.et_set_password, password);
        type(setPassword, R.id.et_set_password_again, password);
        click(setPassword, R.id.tv_set_password_complete);
        // waitFor's result is not used; the assert on the next line reports a screen that never
        // closed.
        TestBackend.waitFor(setPassword::isFinishing);
        assertTrue(setPassword.isFinishing());
    }

    @Test
    public void registersByPhoneThroughTheCodeAndPasswordScreens() {
        setPassword(askCode(R.id.tv_login_register, "13900000201"), "13900000201", "reg201");
        // Exactly one record for the number shows that registration neither failed nor made a
        // duplicate.
        assertEquals(1, TestBackend.server().records("users", null).stream()
                .filter(u -> "13900000201".equals(u.get("username").getAsString())).count());
        assertTrue(canLogIn("13900000201", "reg201"));
    }

    @Test
    public void forgottenPasswordIsReplacedThroughTheCodeScreen() {
        Accounts.register("13900000202", "old202");
        setPassword(askCode(R.id.tv_login_forget, "13900000202"), "13900000202", "new202");
        assertTrue(canLogIn("13900000202", "new202"));
        // The old password must fail, showing the record was changed rather than a second account
        // added.
        assertFalse(canLogIn("13900000202", "old202"));
    }

    @Test
    public void agreementWrongCodeAndDifferentPasswordsStopTheFlow() {
        TestBackend.server();
        Accounts.register("13900000204", "reg204");
        Regiest_activity regiest = Robolectric.buildActivity(Regiest_activity.class,
                new android.content.Intent().putExtra("type", "0")).setup().get();
        // An unregistered number with the agreement left unticked is refused before any code
        // request.
        type(regiest, R.id.regiest_phoneNumber, "13900000203");
        click(regiest, R.id.next_step);
        waitForToast("请阅读服务协议");
        type(regiest, R.id.regiest_phoneNumber, "13900000204");
        ((CheckBox) regiest.findViewById(R.id.cb_accept)).setChecked(true);
        click(regiest, R.id.next_step);
        // The second attempt uses the number registered above, and for it the flow does not move
        // on to the code screen.
        assertNull("a registered number gets no code", waitForNext(regiest));

        // The unregistered number, taken through the normal path, does reach the code screen.
        GetVerification verification = askCode(R.id.tv_login_register, "13900000203");
        String code = TestBackend.server().lastCode("13900000203");
        // "4321" only when the real code is "1234", so the entry always differs from the real
        // code.
        type(verification, R.id.Verification, code.equals("1234") ? "4321" : "1234");
        click(verification, R.id.next_step);
        waitForToast("请输入正确的验证码");
        assertNull(waitForNext(verification));

        type(verification, R.id.Verification, code);
        click(verification, R.id.next_step);
        SetPassword setPassword = open(verification, SetPassword.class);
        type(setPassword, R.id.et_set_password, "abc123");
        // The repeat differs from the first entry only in its last character.
        type(setPassword, R.id.et_set_password_again, "abc124");
        click(setPassword, R.id.tv_set_password_complete);
        waitForToast("两次输入密码不一致");
        // The mismatch stopped the flow before any password was set, so login with the first entry
        // fails.
        assertFalse(canLogIn("13900000203", "abc123"));
    }
}
