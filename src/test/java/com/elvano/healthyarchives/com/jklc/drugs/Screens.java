/*
 * Drives Robolectric activities for the drug tests the way the system would. open builds and sets
 * up an activity and records its controller in OPEN, so closeAll can later pause, stop and destroy
 * every screen opened so far. next takes the intent an activity started and opens the matching
 * screen. giveBack hands an editor's result code and data to the screen that started it. click
 * idles the main looper around a click, and await repeats TestBackend.waitFor. Screens stay alive
 * until closeAll runs, which Session.login does before each login.
 */
package com.elvano.healthyarchives.com.jklc.drugs;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.elvano.healthyarchives.com.jklc.TestBackend;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Opening the screens an activity starts, and handing an editor's result back, as the system does. */
final class Screens {
    private Screens() {
    }

    /**
     * Holds every controller that open built, in order. Because the field is static it outlives a
     * single test, and only closeAll empties it.
     */
    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    /** Starts a screen with the Intent its caller builds (null: none). */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        OPEN.add(controller);
        // setup takes the activity through create, start, resume and visible, so the returned
        // activity is already resumed with its views laid out.
        return controller.setup().get();
    }

    /** Ends the screens of an earlier test, so they no longer take EventBus events. */
    static void closeAll() {
        for (ActivityController<?> controller : OPEN) {
            controller.pause().stop().destroy();
        }
        OPEN.clear();
    }

    /** Builds the activity that the given one started last. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // The intent is peeked first so that the assertion message can name the caller.
        // getNextStartedActivity then consumes it, so a later next call sees the following start.
        Intent intent = shadowOf(from).peekNextStartedActivity();
        assertNotNull("nothing started from " + from, intent);
        shadowOf(from).getNextStartedActivity();
        // Compares class names from the component, so a screen started under another class fails
        // here instead of being built as the wrong type.
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        return open(type, intent);
    }

    /** Gives the editor's result to the screen that started it for a result. */
    static void giveBack(Activity editor, Activity to) {
        ShadowActivity s = shadowOf(editor);
        // The editor's own Intent is passed as the request so the shadow can match it to the
        // startActivityForResult call that opened the editor. The code and data are whatever the
        // editor passed to setResult.
        shadowOf(to).receiveResult(editor.getIntent(), s.getResultCode(), s.getResultIntent());
    }

    /** A click as a user makes it: ButterKnife ignores further clicks until the main looper has run. */
    static void click(View view) {
        // Idling before the click runs anything still queued from an earlier click, so this one is
        // not swallowed.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** TestBackend.waitFor with room for a loaded machine. */
    static boolean await(BooleanSupplier condition) {
        // Gives up to four full TestBackend.waitFor periods. It returns true as soon as one
        // succeeds and returns false only when all four time out.
        for (int i = 0; i < 4; i++) {
            if (TestBackend.waitFor(condition)) {
                return true;
            }
        }
        return false;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }
}
