/*
 * Covers phone-and-password login on Login_Activity. The first test registers an account, logs in,
 * and checks what the screen stored in preferences and passed to FirstLoginActivity. The second
 * test walks through each refusal on the same screen. Accounts are created through
 * Accounts.register, so only the login screen itself runs through the UI.
 */
package com.elvano.healthyarchives.com.jklc.account;

import static com.elvano.healthyarchives.com.jklc.account.Screens.click;
import static com.elvano.healthyarchives.com.jklc.account.Screens.open;
import static com.elvano.healthyarchives.com.jklc.account.Screens.type;
import static com.elvano.healthyarchives.com.jklc.account.Screens.waitForNext;
import static com.elvano.healthyarchives.com.jklc.account.Screens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.activity.FirstLoginActivity;
import com.elvano.healthyarchives.com.jklc.activity.Login_Activity;
import com.elvano.healthyarchives.com.jklc.entity.Regiester;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Log in with phone and password (the ID-card login runs in FamilyRegisterTest). */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void phoneLoginStoresTheAccountAndOpensTheFirstLoginProfile() {
        Regiester registered = Accounts.register("13900000101", "pass101");
        Login_Activity login = Robolectric.buildActivity(Login_Activity.class).setup().get();
        type(login, R.id.et_login_account, "13900000101");
        type(login, R.id.et_login_password, "pass101");
        click(login, R.id.tv_login);

        FirstLoginActivity first = open(login, FirstLoginActivity.class);
        Context context = ExitApplication.context;
        // The stored user id, the username and the uID extra all come from the login reply and are
        // matched against the registration reply.
        assertEquals(registered.getUser().getUser_id(), PreferenceUtils.getInt(context, "userId", -1));
        assertEquals("13900000101", PreferenceUtils.getString(context, "username", null));
        assertEquals(String.valueOf(registered.getUser().getUser_id()), first.getIntent().getStringExtra("uID"));
        // Only the token's length of 32 characters is checked, not its value.
        assertEquals(32, PreferenceUtils.getString(context, "accessToken", "").length());
    }

    @Test
    public void wrongPasswordBadNumberAndEmptyFieldsStayOnTheLoginScreen() {
        Accounts.register("13900000102", "pass102");
        Login_Activity login = Robolectric.buildActivity(Login_Activity.class).setup().get();
        // The checks run in order: empty phone, phone format, empty password, then the server's
        // password check.
        click(login, R.id.tv_login);
        waitForToast("请输入手机号");
        // Ten digits fail the format check.
        type(login, R.id.et_login_account, "1390000010");
        type(login, R.id.et_login_password, "pass102");
        click(login, R.id.tv_login);
        waitForToast("手机号码格式错误");
        type(login, R.id.et_login_account, "13900000102");
        type(login, R.id.et_login_password, "");
        click(login, R.id.tv_login);
        waitForToast("请输入密码");

        type(login, R.id.et_login_password, "wrong");
        click(login, R.id.tv_login);
        // This refusal needs the server, since the number and the password are both well formed by
        // now.
        waitForToast("密码错误");
        assertNull(waitForNext(login));
        // The failed login left the preferences without an access token.
        assertNull(PreferenceUtils.getString(ExitApplication.context, "accessToken", null));
    }
}
