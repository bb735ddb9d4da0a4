/*
 * Shared steps for the account tests, built on Robolectric shadows and the TestBackend polling
 * helper. Clicks and typing act on views found by id. `waitForNext` and `open` poll the shadow
 * activity for the intent the screen starts and then build the target screen from that intent.
 * `waitForToast` polls the latest toast in the same way.
 */
package com.elvano.healthyarchives.com.jklc.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.elvano.healthyarchives.com.jklc.TestBackend;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Small steps the account tests share: type, wait for the next screen, open it, read the last toast. */
final class Screens {
    private Screens() {
    }

    /** Taps a view and lets the main looper run (ButterKnife takes one tap per frame). */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling runs the work the click posted, so the caller sees its effect right away.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Assumes the id belongs to an EditText; any other view type throws ClassCastException.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Waits until the activity starts another one and returns its intent (null when none came). */
    static Intent waitForNext(Activity activity) {
        // A one-slot array lets the lambda store the intent it polled, since a lambda cannot
        // assign a local variable.
        Intent[] next = new Intent[1];
        TestBackend.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Waits for the next screen, checks its class and opens it with its intent. */
    static <T extends Activity> T open(Activity from, Class<T> expected) {
        Intent intent = waitForNext(from);
        // Putting the latest toast in the message shows why no screen opened, for example a
        // refusal from the server.
        assertNotNull(from.getClass().getSimpleName() + " opened no screen; toast: " + ShadowToast.getTextOfLatestToast(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // setup() runs the create, start and resume steps with the started intent, so its extras
        // reach the new screen.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Waits until a toast with this text shows. */
    static void waitForToast(String text) {
        // The wait returns once the texts match, or when it gives up; the assert then turns a
        // time-out into a failure with both texts shown.
        TestBackend.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }
}
