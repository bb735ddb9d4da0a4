/*
 * Drives StartUpActivity through Robolectric and checks where it sends the user. On a fresh
 * install it goes to the guide, and leaving the guide records that the first start is over. Later
 * starts skip the guide, going to login, or to the main screen once a login is stored. The second
 * test registers against TestBackend's server, logs in through the UI, and reads the completed
 * profile back on the profile screen.
 */
package com.elvano.healthyarchives.com.jklc.account;

import static com.elvano.healthyarchives.com.jklc.account.Screens.click;
import static com.elvano.healthyarchives.com.jklc.account.Screens.open;
import static com.elvano.healthyarchives.com.jklc.account.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.TestBackend;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.activity.GuideActivity;
import com.elvano.healthyarchives.com.jklc.activity.Login_Activity;
import com.elvano.healthyarchives.com.jklc.activity.MainActivity;
import com.elvano.healthyarchives.com.jklc.activity.MyMessage;
import com.elvano.healthyarchives.com.jklc.activity.StartUpActivity;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;

/** The launcher routes to the guide (first start only), the login screen or the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Starts the launcher and lets its 2 s pass. */
    private static StartUpActivity start() throws InterruptedException {
        StartUpActivity startUp = Robolectric.buildActivity(StartUpActivity.class).setup().get();
        // Real time passes first, then two seconds of looper time, so the launcher's delayed
        // routing runs before the next screen is looked for.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return startUp;
    }

    @Test
    public void firstStartShowsTheGuideThenLoginAndLaterStartsSkipIt() throws Exception {
        GuideActivity guide = open(start(), GuideActivity.class);
        View next = guide.findViewById(R.id.bt_next);
        ViewPager pager = (ViewPager) guide.findViewById(R.id.vp_guide);
        // Pages 1 to 3 keep the next button hidden; only page 4, reached below, shows it.
        for (int page = 1; page < 4; page++) {
            pager.setCurrentItem(page);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.INVISIBLE, next.getVisibility());
        }
        pager.setCurrentItem(4);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, next.getVisibility());
        click(guide, R.id.bt_next);
        open(guide, Login_Activity.class);
        // Leaving the guide clears the first-start flag (its default here is true) and writes the
        // marker file, so the later start in this test skips the guide.
        assertFalse(PreferenceUtils.getBoolean(ExitApplication.context, "is_first_in_program", true));
        assertTrue(new File(ExitApplication.context.getFilesDir(), "first_login_file.txt").isFile());

        // Same application, second start: the guide is skipped and login opens.
        open(start(), Login_Activity.class);
    }

    @Test
    public void afterALoginTheLauncherOpensTheMainScreen() throws Exception {
        TestBackend.server();
        Accounts.registerAndLogIn("13900000011", "start11");
        // Sex code "2" is stored here; the profile screen later shows it as "女".
        new JsonBean().completePersonInfo(null, "小红", "1991-02-03", "2", null, null, "1", "13900000011");
        Login_Activity login = Robolectric.buildActivity(Login_Activity.class).setup().get();
        type(login, R.id.et_login_account, "13900000011");
        type(login, R.id.et_login_password, "start11");
        click(login, R.id.tv_login);
        open(login, MainActivity.class);
        // The login stores the nick name from the profile completed above.
        assertEquals("小红", PreferenceUtils.getString(ExitApplication.context, "nick_name", null));

        // With the login stored, the launcher goes straight to the main screen and marks it as not
        // a first entry.
        MainActivity main = open(start(), MainActivity.class);
        assertFalse(main.getIntent().getBooleanExtra("is_first_in", true));

        // 我的 › 个人资料 shows the sex and birthday the profile was completed with
        click(main, R.id.tv_tab_myself);
        click(main, R.id.rl_title);
        MyMessage message = open(main, MyMessage.class);
        TextView sex = (TextView) message.findViewById(R.id.tv_sex);
        // The profile loads from the server off the main thread, so the sex text is polled until
        // it arrives.
        TestBackend.waitFor(() -> "女".contentEquals(sex.getText()));
        assertEquals("女", sex.getText().toString());
        assertEquals("1991-02-03", ((TextView) message.findViewById(R.id.tv_birthday)).getText().toString());
    }
}
