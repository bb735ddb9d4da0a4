/*
 * Exercises the in-app update flow against the test backend. A version entry is published in the
 * catalog and MainActivity is started. The test then follows its update dialog, the hand-off to
 * DownloadApkActivity and the final install intent, and compares the downloaded file byte for byte
 * with what the backend served. A second case publishes version 1.0 and checks that no dialog ends
 * up showing.
 */
package com.elvano.healthyarchives.com.jklc.meeting;

import static com.elvano.healthyarchives.com.jklc.community.Session.next;
import static com.elvano.healthyarchives.com.jklc.community.Session.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import com.elvano.healthyarchives.com.jklc.TestBackend;
import com.elvano.healthyarchives.com.jklc.activity.DownloadApkActivity;
import com.elvano.healthyarchives.com.jklc.activity.MainActivity;
import com.elvano.healthyarchives.com.jklc.community.Session;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    /**
     * Runs after every test, passed or failed, so a version entry one test published does not make
     * the next test's MainActivity offer an update on startup.
     */
    @After
    public void noNewVersion() throws Exception {
        TestBackend.catalog("version", "{}");
    }

    @Test
    public void newVersionIsOfferedDownloadedAndInstalled() throws Exception {
        Session.login("13800008104");
        // Index i is cast to a byte, so the values wrap every 256. This repeating pattern lets the
        // final comparison catch truncated or reordered bytes, not only a wrong length.
        byte[] apk = new byte[3000];
        for (int i = 0; i < apk.length; i++) apk[i] = (byte) i;
        // The advertised apk_size equals the file length; the test later checks that this same
        // number travels in the intent extra.
        TestBackend.catalog("version", "{\"version\":\"9.9\",\"apk_size\":" + apk.length + "}");
        // catalogDir is private in TestBackend, so it is read by reflection. get(null) works
        // because the field is static.
        Field dir = TestBackend.class.getDeclaredField("catalogDir");
        dir.setAccessible(true);
        Files.write(new File((File) dir.get(null), "jiankanglicheng.apk").toPath(), apk);
        // Reports external storage as mounted, because the downloaded file is read back from
        // getExternalStorageDirectory() at the end.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The dialog depends on the version reply, which arrives off the main thread, so the test
        // polls for a showing AlertDialog instead of asserting at once.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the button click posted to the main looper before next() reads the
        // activity it started.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = next(main);
        assertEquals(DownloadApkActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(apk.length, intent.getLongExtra("apk_size", 0));

        // Built with the exact intent MainActivity sent, so the download screen sees the same
        // apk_size extra.
        DownloadApkActivity d = Robolectric.buildActivity(DownloadApkActivity.class, intent).setup().get();
        assertTrue(waitFor(() -> shadowOf(d).peekNextStartedActivity() != null));
        Intent install = next(d);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertArrayEquals(apk, Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), "jklc/jiankanglicheng.apk").toPath()));
    }

    @Test
    public void sameVersionIsNotOffered() throws Exception {
        Session.login("13800008105");
        TestBackend.catalog("version", "{\"version\":\"1.0\",\"apk_size\":10}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the version answer arrives on its own thread
        Thread.sleep(1500);
        // After the wait, idling delivers whatever the reply posted to the main thread. The check
        // passes whether no dialog was ever created or one exists but is not showing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }
}
