package com.elvano.healthyarchives.com.jklc.community;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.MainActivity;

import com.elvano.healthyarchives.com.jklc.TestBackend;
import com.elvano.healthyarchives.com.jklc.account.Accounts;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.Regiester;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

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
        Regiester r = Accounts.registerAndLogIn(phone, "pw123456");
        Regiester.User user = r.getUser();
        PreferenceUtils.saveObject(ExitApplication.context, OtherConstants.PATIENT_INFO,
                new JsonBean().getMyInfo(r.getAccessToken(), r.getuID(), user.getUsername(), user.getReal_name()));
        return new Session(phone, user.getUser_id(), r.getAccessToken());
    }

    /** Saves the nick name the first login asks for; answers this session. */
    public Session nick(String name) {
        TestBackend.post("/patient/saveOrModifyInfo.action", "{\"accessToken\":\"" + token + "\",\"nick_name\":\"" + name + "\"}");
        return this;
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

    /**
     * Opens a post's screen with its window shown, so its timer runs, then holds 按住录音 for two
     * seconds and lets go.
     */
    public static <T extends Activity> T holdToRecord(Supplier<T> open) throws InterruptedException {
        System.setProperty("robolectric.areWindowsMarkedVisible", "true");
        T d;
        try {
            d = open.get();
        } finally {
            System.clearProperty("robolectric.areWindowsMarkedVisible");
        }
        ShadowChoreographer.setPaused(true); // frames come with the clock
        d.findViewById(R.id.iv_microphone).performClick();
        View voice = d.findViewById(R.id.iv_voice1);
        long down = SystemClock.uptimeMillis();
        voice.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 0, 0, 0));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(1100); // the press itself is timed by the wall clock
        voice.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));
        return d;
    }

    /** The text of the latest toast, once the toasts posted to the main looper are shown. */
    public static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }
}
