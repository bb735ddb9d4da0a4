package com.elvano.healthyarchives.com.jklc.community;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.MainActivity;

import com.elvano.healthyarchives.com.jklc.TestBackend;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.Regiester;
import com.elvano.healthyarchives.com.jklc.net.BasicNetInfo;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.net.ResultObject;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;


import static org.junit.Assert.assertTrue;

/**
 * A user registered and logged in through the app's own requests, with the prefs that
 * Login_Activity and FirstLoginActivity store.
 */
public final class Session {
    public final String phone;
    public final int userId;
    public final String token;

    private Session(String phone, int userId, String token) {
        this.phone = phone;
        this.userId = userId;
        this.token = token;
    }

    public static Session login(String phone) {
        TestBackend.server();
        // a device where the app's permissions were granted before
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        new JsonBean().SendCheckCode(phone, "0");
        ResultObject ro = (ResultObject) new JsonBean().Register(phone, "pw123456", TestBackend.server().lastCode(phone));
        assertTrue(String.valueOf(ro.obj), ro.result);
        ro = (ResultObject) new JsonBean().Login(phone, "pw123456");
        assertTrue(String.valueOf(ro.obj), ro.result);
        Regiester r = (Regiester) ro.obj;
        Regiester.User user = r.getUser();
        Context context = ExitApplication.context;
        PreferenceUtils.putString(context, "accessToken", r.getAccessToken());
        PreferenceUtils.putString(context, "uID", r.getuID());
        PreferenceUtils.putInt(context, "userId", user.getUser_id());
        PreferenceUtils.putString(context, "userType", "1");
        PreferenceUtils.putString(context, "username", user.getUsername());
        PreferenceUtils.putString(context, "real_name", user.getReal_name());
        PreferenceUtils.putString(context, "nick_name", user.getNick_name());
        PreferenceUtils.saveObject(context, "user_infos", user);
        PreferenceUtils.saveObject(context, OtherConstants.PATIENT_INFO,
                new JsonBean().getMyInfo(r.getAccessToken(), r.getuID(), user.getUsername(), user.getReal_name()));
        restartProcess();
        return new Session(phone, user.getUser_id(), r.getAccessToken());
    }

    /**
     * BasicNetInfo reads the login prefs once per process; the tests share one process, so it
     * starts afresh here as on a new start of the app.
     */
    private static void restartProcess() {
        Context context = ExitApplication.context;
        try {
            set("username", PreferenceUtils.getString(context, "username", null));
            set("userId", "" + PreferenceUtils.getInt(context, "userId", -1));
            set("uID", "" + PreferenceUtils.getInt(context, "userId", -1));
            set("accessToken", PreferenceUtils.getString(context, "accessToken", null));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(String field, String value) throws ReflectiveOperationException {
        Field f = BasicNetInfo.class.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** Opens the main screen and clicks the entry of its home page with this name; answers the Intent it starts. */
    public static Intent fromHome(String name) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = (GridView) main.findViewById(R.id.gv_home);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (name.equals(grid.getAdapter().getItem(i))) {
                grid.performItemClick(null, i, i);
                return shadowOf(main).getNextStartedActivity();
            }
        }
        throw new AssertionError("no home entry " + name);
    }

    /** Opens the main screen, shows tab N (0 home .. 3 me) and answers the main screen. */
    public static MainActivity mainTab(int tabId) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(tabId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The Intent the activity started last. */
    public static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /** Like TestBackend.waitFor, and lets the main looper's clock run, so delayed posts (auto refresh) come due. */
    public static boolean waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    public String id() {
        return String.valueOf(userId);
    }

    /** The text of the latest toast, once the toasts posted to the main looper are shown. */
    public static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }
}
