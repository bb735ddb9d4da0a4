/*
 * Holds the steps every record test repeats. Screens are built only through open() or next(),
 * which record their controllers in OPEN. closeAll(), run after each test, can then wait for HTTP
 * calls and destroy every screen in one place. click() and await() both drive the main looper, so
 * code posted by a tap or a response runs before the test looks at views, toasts or the backend.
 */
package com.elvano.healthyarchives.com.jklc.records;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elvano.healthyarchives.com.jklc.activity.AddDiagloseActivity;
import com.elvano.healthyarchives.com.jklc.activity.AddDiagnoiseListActivity;
import com.elvano.healthyarchives.com.jklc.account.Accounts;

import butterknife.internal.DebouncingOnClickListener;

import com.squareup.okhttp.ConnectionPool;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Shared steps of the record tests: a registered, logged-in user and the screens' usual moves. */
final class RecordsTestSupport {
    /**
     * Holds every controller from open(); closeAll() empties it after destroying them, so it only
     * ever holds the current test's screens.
     */
    private static final List<ActivityController<?>> OPEN = new ArrayList<>();
    /**
     * Counts users across the whole run, so each loginNewUser call gets a fresh phone number.
     */
    private static int sPhone = 0;

    private RecordsTestSupport() {
    }

    /** Registers a new phone user on the stand-in and stores what Login_Activity stores; returns the user id. */
    static int loginNewUser() throws Exception {
        // The counter is padded to four digits, so the first call gives 13900050001.
        String phone = "1390005" + String.format("%04d", ++sPhone);
        return Accounts.registerAndLogIn(phone, "pw").getUser().getUser_id();
    }

    /** Builds and shows a screen; closeAll() destroys it so it leaves the event bus. */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the screen through create, start and resume and makes it visible.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        OPEN.add(controller);
        return controller.get();
    }

    /** The activity the given one started last, built and shown. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity takes the intent off the started queue, so each started screen
        // can be opened only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails when nothing was started or when a different screen was started.
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " but got " + intent);
        }
        return open(type, intent);
    }

    static void closeAll() {
        // calls the screens started last (a list reload after a save) finish before the screens go
        await(() -> !requestRunning());
        for (ActivityController<?> controller : OPEN) {
            // Going through pause and stop before destroy gives each screen the usual shutdown
            // order.
            controller.pause().stop().destroy();
        }
        OPEN.clear();
        // a connection left half-read by a call cut off with its screen must not serve the next test
        ConnectionPool.getDefault().evictAll();
    }

    private static boolean requestRunning() {
        // A call counts as running while any thread has a JsonRequest frame on its stack; no other
        // bookkeeping is kept.
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement e : stack) {
                if (e.getClassName().endsWith(".net.JsonRequest")) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Lays the list out and returns the view with the id in its row at the position. */
    static View inRow(RecyclerView list, int position, int id) {
        // An exact 1080 by 4000 measure and layout make the RecyclerView bind its rows; a position
        // must fall inside that area to get a view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** A user's tap: ButterKnife's one-tap-per-frame guard is let go first, as a frame passes between taps. */
    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    static void click(View view) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The field is static, so null stands for no instance; setting it to true lets the tap
            // through even if another tap just ran.
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        view.performClick();
        // Idling runs whatever the tap posted, such as starting a screen or showing a toast,
        // before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Accepts the date picker dialog on its shown (current) time. */
    static void pickShownDate() {
        // core_tv_select is the dialog's accept button.
        ShadowDialog.getLatestDialog().findViewById(com.elvano.healthyarchives.R.id.core_tv_select).performClick();
    }

    /** Adds one typed diagnosis through the record's diagnosis list (AddDiagnoiseList › AddDiaglose). */
    static void addDiagnosis(Activity record, String name) {
        addDiagnosis(record, com.elvano.healthyarchives.R.id.rv_self_diagnose, name);
    }

    static void addDiagnosis(Activity record, int entry, String name) {
        // The steps go: list screen, add button, first row of the shown choices, typing screen,
        // add, then the list's confirm, which hands the diagnosis back to the record.
        click(record, entry);
        AddDiagnoiseListActivity diagnoses = next(record, AddDiagnoiseListActivity.class);
        click(diagnoses, com.elvano.healthyarchives.R.id.rv_add);
        click(inRow((RecyclerView) diagnoses.findViewById(com.elvano.healthyarchives.R.id.rc_data), 0,
                com.elvano.healthyarchives.R.id.tv_name));
        AddDiagloseActivity diagnose = next(diagnoses, AddDiagloseActivity.class);
        click(diagnose, com.elvano.healthyarchives.R.id.rv_bottom);
        type(diagnose, com.elvano.healthyarchives.R.id.et_name, name);
        click(diagnose, com.elvano.healthyarchives.R.id.rv_drug_add);
        click(diagnoses, com.elvano.healthyarchives.R.id.title_entry);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static String text(TextView view) {
        return view.getText().toString();
    }

    /** Lets the main looper's clock run (posted delays, animations) while HTTP calls finish. */
    static boolean await(BooleanSupplier condition) {
        // Allows up to 200 rounds of 50 ms looper time plus a 20 ms real sleep, so about 10 s of
        // looper time and 4 s of real time pass before it gives up with false.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // a stray interrupt left on the test thread by an earlier screen: keep waiting
            }
        }
        return false;
    }
}
