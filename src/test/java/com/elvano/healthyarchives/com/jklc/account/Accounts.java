/*
 * Creates accounts through JsonBean calls against the running BackendServer and sets up the
 * logged-in state. register requests a code, reads that code back from the server and registers
 * with it. registerAndLogIn then logs in and passes the reply to keepLogin, which writes the
 * preferences and calls startedAfterLogin. startedAfterLogin copies those preferences into
 * BasicNetInfo's static fields by reflection. Every step asserts the server's result and uses the
 * reply object as the failure message.
 */
package com.elvano.healthyarchives.com.jklc.account;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.lang.reflect.Field;

import com.elvano.healthyarchives.com.jklc.TestBackend;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.entity.Regiester;
import com.elvano.healthyarchives.com.jklc.net.BasicNetInfo;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.net.ResultObject;
import com.elvano.healthyarchives.com.jklc.utils.MD51;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;

/**
 * Accounts for the tests: registered through JsonBean against the stand-in, and the logged-in state
 * stored as Login_Activity stores it.
 */
public final class Accounts {
    private Accounts() {
    }

    /** Registers the phone with the password (plain text, hashed as the app hashes it). */
    public static Regiester register(String phone, String password) {
        TestBackend.server();
        // Type "0" is sent with the code request; the code is then read from the server, so no
        // message has to be received.
        ResultObject sent = (ResultObject) new JsonBean().SendCheckCode(phone, "0");
        assertTrue(String.valueOf(sent.obj), sent.result);
        // The code the server recorded for this phone lets registration complete without an SMS.
        String code = TestBackend.server().lastCode(phone);
        // The password goes through MD51.getMD51 both here and at login, so the server compares
        // the same strings.
        ResultObject registered = (ResultObject) new JsonBean().Register(phone, MD51.getMD51(password), code);
        assertTrue(String.valueOf(registered.obj), registered.result);
        // The reply's obj is expected to be a Regiester; anything else fails with
        // ClassCastException.
        return (Regiester) registered.obj;
    }

    /** Registers and stores the logged-in state as Login_Activity does. */
    public static Regiester registerAndLogIn(String phone, String password) {
        register(phone, password);
        // The login reply is kept rather than the registration reply, because keepLogin stores the
        // access token from it.
        ResultObject login = (ResultObject) new JsonBean().Login(phone, MD51.getMD51(password));
        assertTrue(String.valueOf(login.obj), login.result);
        Regiester regiester = (Regiester) login.obj;
        keepLogin(regiester);
        return regiester;
    }

    /** Stores a login reply as Login_Activity does, and as a start after it would load it. */
    public static void keepLogin(Regiester regiester) {
        Context context = ExitApplication.context;
        Regiester.User user = regiester.getUser();
        PreferenceUtils.putString(context, "accessToken", regiester.getAccessToken());
        PreferenceUtils.putString(context, "uID", regiester.getuID());
        PreferenceUtils.putInt(context, "userId", user.getUser_id());
        // userType is always stored as "1", whatever the reply holds.
        PreferenceUtils.putString(context, "userType", "1");
        PreferenceUtils.putString(context, "username", user.getUsername());
        PreferenceUtils.putString(context, "real_name", user.getReal_name());
        PreferenceUtils.putString(context, "nick_name", user.getNick_name());
        PreferenceUtils.saveObject(context, "user_infos", user);
        startedAfterLogin();
    }

    /**
     * BasicNetInfo reads the stored login into static fields once, when the process first uses it; the
     * tests share one process, so this puts there what a process started after this login would read.
     */
    public static void startedAfterLogin() {
        Context context = ExitApplication.context;
        // A missing userId reads as -1 and becomes the string "-1".
        String userId = "" + PreferenceUtils.getInt(context, "userId", -1);
        setStatic("username", PreferenceUtils.getString(context, "username", null));
        setStatic("userId", userId);
        setStatic("accessToken", PreferenceUtils.getString(context, "accessToken", null));
        // uID is filled from the user id, not from the stored "uID" preference; LoginTest expects
        // the first-login screen's uID extra to equal the user id.
        setStatic("uID", userId);
    }

    private static void setStatic(String name, String value) {
        try {
            // Each name must be a declared field of BasicNetInfo: a missing one ends the test with
            // IllegalStateException, and a field of another type with IllegalArgumentException.
            Field field = BasicNetInfo.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
