/*
 * Opens MainActivity on the 我的 tab for a logged-in account and checks the screens reached from it.
 * The QR business card shows the stored nickname and sex. The disclaimer and about-us pages share
 * DisclaimerActivity. The test also checks that the service agreement opened while registering
 * shows the same text as the disclaimer.
 */
package com.elvano.healthyarchives.com.jklc.account;

import static com.elvano.healthyarchives.com.jklc.account.Screens.click;
import static com.elvano.healthyarchives.com.jklc.account.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.DisclaimerActivity;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.activity.MainActivity;
import com.elvano.healthyarchives.com.jklc.activity.QrCodeActivity;
import com.elvano.healthyarchives.com.jklc.activity.Regiest_activity;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The 我的 tab's QR business card, and the disclaimer from 我的 and from registering. */
@RunWith(RobolectricTestRunner.class)
public class MeTest {

    private static MainActivity meTab() {
        // Passes is_first_in as false; the tab is then chosen by clicking its label.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("is_first_in", false)).setup().get();
        click(main, R.id.tv_tab_myself);
        return main;
    }

    @Test
    public void qrIconShowsTheBusinessCardWithTheNickName() {
        Accounts.registerAndLogIn("13900001201", "qr1201");
        // These preferences are written after login and before MainActivity is built, so the tab
        // and the card read them; sex "1" is shown as "男".
        PreferenceUtils.putString(ExitApplication.context, "nick_name", "阿明");
        PreferenceUtils.putString(ExitApplication.context, "sex", "1");
        MainActivity main = meTab();
        assertEquals("阿明", ((TextView) main.findViewById(R.id.tv_name_detail)).getText().toString());
        click(main, R.id.iv_);
        QrCodeActivity card = open(main, QrCodeActivity.class);
        assertEquals("我的二维码名片", ((TextView) card.findViewById(R.id.title_text)).getText().toString());
        assertEquals("阿明", ((TextView) card.findViewById(R.id.tv_name_detail)).getText().toString());
        assertEquals("男", ((TextView) card.findViewById(R.id.tv_profession)).getText().toString());
    }

    @Test
    public void disclaimerAndAboutUsOpenFromMeAndTheAgreementFromRegistering() {
        Accounts.registerAndLogIn("13900011901", "dis1901");
        MainActivity main = meTab();
        click(main, R.id.rv_my_disclaimer);
        DisclaimerActivity disclaimer = open(main, DisclaimerActivity.class);
        assertEquals("免责声明", ((TextView) disclaimer.findViewById(R.id.title_text)).getText().toString());
        String text = ((TextView) disclaimer.findViewById(R.id.tv_disclaimer_content)).getText().toString();
        // Only a minimum length is checked here; the exact text is compared later with the
        // agreement page.
        assertTrue(text, text.length() > 50);
        // The main screen is still usable after opening the disclaimer, so the second entry is
        // clicked on it directly.
        click(main, R.id.rv_my_about_us);
        DisclaimerActivity about = open(main, DisclaimerActivity.class);
        assertEquals("关于我们", ((TextView) about.findViewById(R.id.title_text)).getText().toString());

        // Type "0" is the register flow, and its agreement link opens DisclaimerActivity.
        Regiest_activity regiest = Robolectric.buildActivity(Regiest_activity.class,
                new Intent().putExtra("type", "0")).setup().get();
        click(regiest, R.id.tv_service_protocol);
        DisclaimerActivity agreement = open(regiest, DisclaimerActivity.class);
        // The agreement page shows exactly the disclaimer text read above.
        assertEquals(text, ((TextView) agreement.findViewById(R.id.tv_disclaimer_content)).getText().toString());
    }
}
