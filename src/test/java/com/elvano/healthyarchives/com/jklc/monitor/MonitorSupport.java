/*
 * Helpers for the monitoring tests, which drive Robolectric screens through the main looper. login
 * prepares an account. loaded, click, clickStarts and the dialog helpers each drain queued
 * main-thread work, so the next assertion sees the handled result. chartData and laidOut poll with
 * TestBackend.waitFor, because chart data arrives after a backend reply and list rows appear only
 * after a layout pass.
 */
package com.elvano.healthyarchives.com.jklc.monitor;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.TestBackend;
import com.elvano.healthyarchives.com.jklc.account.Accounts;

import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

/** Shared steps of the monitoring tests: a registered, logged-in user and the screens' pickers. */
final class MonitorSupport {
    private MonitorSupport() {
    }

    /**
     * Registers the phone, logs in and stores what Login_Activity stores; returns the user id.
     */
    static String login(String phone) {
        // The user id is turned into a string because the tests look up server records by that
        // text key.
        return String.valueOf(Accounts.registerAndLogIn(phone, "123456").getUser().getUser_id());
    }

    /** Lets the screen's delayed first load start and waits until the view shows. */
    static void loaded(Activity activity, int id) {
        // Advancing the looper clock by three seconds runs tasks posted with a delay up to then.
        // Without it the first load never starts and the wait below fails.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(TestBackend.waitFor(() -> activity.findViewById(id).getVisibility() == View.VISIBLE));
    }

    /** Clicks the view as a user would: one tap, after the previous one has been handled. */
    static void click(Activity activity, int id) {
        // Draining first makes any earlier queued click finish before this one, so taps stay in
        // order. Draining after lets the click's posted work run before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view and returns the activity it starts. */
    static Intent clickStarts(Activity activity, int id) {
        click(activity, id);
        // Robolectric returns the oldest queued start intent and removes it, so each call sees a
        // new one. Null means the click started nothing.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    /** Confirms the date picker dialog that is showing (keeps its preset time). */
    static void confirmPicker() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // Only the select button is pressed, so the picker keeps the values it opened with.
        dialog.findViewById(R.id.core_tv_select).performClick();
    }

    /** Picks a row of the list dialog that is showing. */
    static void chooseItem(int position) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        ListView items = dialog.getListView();
        // The row view is built through the adapter because the dialog's rows may not be laid out
        // yet. The position is also passed as the item id.
        items.performItemClick(items.getAdapter().getView(position, null, items), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the chart view's data field holds the given number of entries and returns them. */
    static List<?> chartData(Object chart, String field, int size) throws Exception {
        // getDeclaredField searches only the chart's runtime class, so the field must be declared
        // there and not in a superclass.
        Field f = chart.getClass().getDeclaredField(field);
        f.setAccessible(true);
        assertTrue(TestBackend.waitFor(() -> {
            try {
                List<?> list = (List<?>) f.get(chart);
                return list != null && list.size() == size;
            } catch (IllegalAccessException e) {
                // The checked exception is rethrown unchecked because the lambda passed to waitFor
                // cannot throw it.
                throw new IllegalStateException(e);
            }
        }));
        return (List<?>) f.get(chart);
    }

    /** Lays the screen out at phone size (lists place their rows only then) and returns the first view with the id. */
    static View laidOut(Activity activity, int id) {
        View root = activity.getWindow().getDecorView();
        assertTrue(TestBackend.waitFor(() -> {
            // Measuring and laying out at 1080 by 1920 on every poll gives lists a size, so they
            // create their rows once the data has arrived.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            return root.findViewById(id) != null;
        }));
        return root.findViewById(id);
    }
}
