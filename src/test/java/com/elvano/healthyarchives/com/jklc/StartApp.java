/*
 * Runs the app's start flow in Robolectric. The first launch goes from start-up through all guide
 * pages to the login screen. It then creates and logs in an account, and a second launch from
 * start-up must reach MainActivity. follow and next turn the intent each screen started into the
 * next built activity. show settles the main looper, then numbers each screen and saves its
 * screenshot.
 */
package com.elvano.healthyarchives.com.jklc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.account.Accounts;
import com.elvano.healthyarchives.com.jklc.activity.StartUpActivity;
import com.elvano.healthyarchives.com.jklc.entity.Regiester;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/**
 * The start: runs the backend stand-in, launches StartUpActivity as the launcher, follows the screens it
 * opens and writes a PNG of each to target/screens/. First start: StartUp, Guide, Login. After a login:
 * StartUp, Main.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * Counter that numbers the screenshots in the order they are taken.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        // Started before the first activity is built.
        TestBackend.server();

        // 第一次启动:启动页 → 引导页 → 登录页
        Activity startUp = show(Robolectric.buildActivity(StartUpActivity.class).setup().get(), "StartUp");
        Activity guide = show(follow(startUp), "Guide");
        ViewPager pager = (ViewPager) guide.findViewById(R.id.vp_guide);
        // Page 0 is already showing. The looper is idled after each page change so it settles
        // before the next one.
        for (int page = 1; page < pager.getAdapter().getCount(); page++) {
            pager.setCurrentItem(page);
            shadowOf(Looper.getMainLooper()).idle();
        }
        guide.findViewById(R.id.bt_next).performClick();
        Activity login = show(next(guide), "Login");

        // 一个有昵称的用户在登录页登录
        String phone = "13900000001";
        // The account is created through Accounts before the form is filled, and
        // completePersonInfo gives it the nickname shown later.
        Regiester account = Accounts.registerAndLogIn(phone, "start123");
        new JsonBean().completePersonInfo(null, "小明", "1990-01-01", "1", null, null, "1", phone);
        ((EditText) login.findViewById(R.id.et_login_account)).setText(phone);
        ((EditText) login.findViewById(R.id.et_login_password)).setText("start123");
        login.findViewById(R.id.tv_login).performClick();
        // A one-element array, because the lambda cannot assign a local variable. The condition
        // stores the started intent as it checks for it.
        Intent[] main = new Intent[1];
        TestBackend.waitFor(() -> (main[0] = shadowOf(login).getNextStartedActivity()) != null);
        // Fails with a message if waiting ended without a new screen.
        assertNotNull("login opened no screen", main[0]);
        System.out.println("logged in as " + phone + " (user " + account.getUser().getUser_id() + "), opening "
                + main[0].getComponent().getShortClassName());

        // 登录之后再启动:启动页 → 主页
        Activity again = show(Robolectric.buildActivity(StartUpActivity.class).setup().get(), "StartUp");
        Activity home = show(follow(again), "Main");
        assertEquals("MainActivity", home.getClass().getSimpleName());
    }

    /** Lets the start-up delay pass and opens the screen it starts. */
    private Activity follow(Activity startUp) throws InterruptedException {
        // the start-up screen reads the stored login on its own thread while it waits
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return next(startUp);
    }

    private Activity next(Activity from) {
        // Reading the next started intent also consumes it, so each screen's intent is followed
        // once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " opened no screen", intent);
        // Building from the intent hands its extras to the new activity.
        return Robolectric.buildActivity(classOf(intent), intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // The target class is looked up from the intent's component name. An unknown class
            // stops the test with IllegalStateException.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private Activity show(Activity activity, String name) throws Exception {
        // Idling first runs posted work, so the screenshot shows the settled screen.
        shadowOf(Looper.getMainLooper()).idle();
        shot++;
        System.out.println("screen " + shot + ": " + name + " -> "
                + TestBackend.screenshot(activity, shot + "-" + name).getPath());
        return activity;
    }
}
