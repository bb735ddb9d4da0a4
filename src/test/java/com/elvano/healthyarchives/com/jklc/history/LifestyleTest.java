/*
 * Robolectric tests for the lifestyle part of the health profile. Each test logs in a new phone
 * number through HistoryLogin, seeds the profile, opens MyHealth and taps a row to reach the
 * Exercise screen. It then enters values and taps the title button to save. A refused entry is
 * read from the latest toast and leaves the screen open. A successful save finishes the screen,
 * and the test then reads the user's stored patientInfo from the TestBackend server. The same
 * Exercise class serves both the exercise form and the smoking form, depending on which MyHealth
 * row opened it.
 */
package com.elvano.healthyarchives.com.jklc.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.TestBackend;
import com.elvano.healthyarchives.com.jklc.activity.Exercise;
import com.elvano.healthyarchives.com.jklc.activity.MyHealth;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LifestyleTest {

    /**
     * setup() runs create, start and resume, so the screen's views can be clicked as soon as this
     * returns.
     */
    private static MyHealth openMyHealth() {
        return Robolectric.buildActivity(MyHealth.class,
                new Intent(RuntimeEnvironment.getApplication(), MyHealth.class)).setup().get();
    }

    /** Exercise habits entered from MyHealth are checked against a day and the user's age, then saved with the profile. */
    @Test
    public void exerciseHabitsAreCheckedThenSaved() throws Exception {
        // The birthday is stored first because the years-kept check compares against the age that
        // birthday gives.
        int user = HistoryLogin.login("13800030011");
        HistoryLogin.profile(user, "\"birthday\":\"1980-05-01\"");
        MyHealth health = openMyHealth();
        HistoryLogin.click(health, R.id.rv_exercise);
        Exercise exercise = HistoryLogin.next(health, Exercise.class);
        EditText once = exercise.findViewById(R.id.et_time1);
        EditText years = exercise.findViewById(R.id.et_time2);

        // The first attempt has a session length of 1500, which is refused with the one-day toast.
        // The second keeps a valid 30 but claims 80 years of exercise, which is more than the
        // stored birthday's age, so the age toast appears instead.
        once.setText("1500");
        years.setText("5");
        HistoryLogin.click(exercise, R.id.title_entry);
        assertEquals("每次锻炼时间不能超过一天", ShadowToast.getTextOfLatestToast());
        once.setText("30");
        years.setText("80");
        HistoryLogin.click(exercise, R.id.title_entry);
        assertEquals("坚持锻炼时间不能大于您的年龄", ShadowToast.getTextOfLatestToast());
        // Neither refusal closes the screen; only a save that passes both checks finishes it.
        assertTrue(!exercise.isFinishing());

        years.setText("5");
        HistoryLogin.click(exercise, R.id.title_entry);
        // The save completes after the click returns, so isFinishing is polled before the server
        // is read. The stored values come back as numbers, 30 and 5.
        assertTrue(TestBackend.waitFor(exercise::isFinishing));
        JsonObject patient = TestBackend.server().records("users", String.valueOf(user)).get(0).getAsJsonObject("patientInfo");
        assertEquals(30, patient.get("once_time").getAsInt());
        assertEquals(5, patient.get("exercise_year").getAsInt());
    }

    /** Clearing every exercise method saves the cleared choice instead of resending the old one. */
    @Test
    public void clearingEveryExerciseMethodIsSaved() throws Exception {
        int user = HistoryLogin.login("13800034002");
        // Seeds a frequency and a six-flag method string whose first flag is set; the method
        // dialog shows that flag as cb_walk checked.
        HistoryLogin.profile(user, "\"patient\":{\"exercise_frequency\":\"1\",\"exercise_method\":\"1,0,0,0,0,0\"}");
        MyHealth health = openMyHealth();
        HistoryLogin.click(health, R.id.rv_exercise);
        Exercise exercise = HistoryLogin.next(health, Exercise.class);
        HistoryLogin.click(exercise, R.id.rv_exercise_method);
        Dialog methods = ShadowDialog.getLatestDialog();
        CheckBox walk = methods.findViewById(R.id.cb_walk);
        assertTrue(walk.isChecked());
        walk.setChecked(false);
        methods.findViewById(R.id.bt_confirm).performClick();
        // With the only set flag cleared, all six flags are stored as 0. The stored value is
        // polled because it is written after the click returns.
        assertTrue(TestBackend.waitFor(() -> "0,0,0,0,0,0".equals(TestBackend.server().records("users", String.valueOf(user))
                .get(0).getAsJsonObject("patientInfo").get("exercise_method").getAsString())));
    }

    /** Quitting before starting to smoke is refused; a consistent smoking record is saved. */
    @Test
    public void smokingAgesMustBeConsistent() throws Exception {
        int user = HistoryLogin.login("13800030012");
        HistoryLogin.profile(user, "\"birthday\":\"1980-05-01\"");
        MyHealth health = openMyHealth();
        HistoryLogin.click(health, R.id.rv_cigarette);
        // The same Exercise class is opened here from the cigarette row. Its et_time1 and et_time2
        // hold the daily amount and the starting age, stored as smoke_number 10 and
        // smoke_start_age 20.
        Exercise smoking = HistoryLogin.next(health, Exercise.class);
        ((EditText) smoking.findViewById(R.id.et_time1)).setText("10");
        ((EditText) smoking.findViewById(R.id.et_time2)).setText("20");
        EditText quit = smoking.findViewById(R.id.et_unsmoke);
        // A quit age of 15 is below the start age of 20, so it is refused; 30 passes on the retry.
        quit.setText("15");
        HistoryLogin.click(smoking, R.id.title_entry);
        assertEquals("戒烟年龄不能小于开始吸烟年龄", ShadowToast.getTextOfLatestToast());

        quit.setText("30");
        HistoryLogin.click(smoking, R.id.title_entry);
        assertTrue(TestBackend.waitFor(smoking::isFinishing));
        JsonObject patient = TestBackend.server().records("users", String.valueOf(user)).get(0).getAsJsonObject("patientInfo");
        // smoke_number comes back as a string, while both ages come back as numbers.
        assertEquals("10", patient.get("smoke_number").getAsString());
        assertEquals(20, patient.get("smoke_start_age").getAsInt());
        assertEquals(30, patient.get("smoke_end_age").getAsInt());
    }

    /** A user who has quit smoking is saved with no daily amount. */
    @Test
    public void quitSmokerIsSavedWithNoDailyAmount() throws Exception {
        int user = HistoryLogin.login("13800034001");
        HistoryLogin.profile(user, "\"birthday\":\"1980-05-01\"");
        MyHealth health = openMyHealth();
        HistoryLogin.click(health, R.id.rv_cigarette);
        Exercise smoking = HistoryLogin.next(health, Exercise.class);
        // rb_more_than_once in the status dialog sets the description to 已戒烟 (has quit). The test
        // waits for that text before filling the form.
        HistoryLogin.click(smoking, R.id.rv_is_undrink);
        Dialog status = ShadowDialog.getLatestDialog();
        ((RadioButton) status.findViewById(R.id.rb_more_than_once)).setChecked(true);
        status.findViewById(R.id.bt_confirm).performClick();
        TextView situation = smoking.findViewById(R.id.tv_is_undrink_des);
        assertTrue(TestBackend.waitFor(() -> "已戒烟".equals(situation.getText().toString())));
        ((EditText) smoking.findViewById(R.id.et_time1)).setText("10");
        ((EditText) smoking.findViewById(R.id.et_time2)).setText("20");
        ((EditText) smoking.findViewById(R.id.et_unsmoke)).setText("30");
        HistoryLogin.click(smoking, R.id.title_entry);
        assertTrue(TestBackend.waitFor(smoking::isFinishing));
        JsonObject patient = TestBackend.server().records("users", String.valueOf(user)).get(0).getAsJsonObject("patientInfo");
        // Although 10 was typed into the daily-amount field, a quit smoker is saved with
        // smoke_number 0, and the quit age is kept.
        assertEquals("0", patient.get("smoke_number").getAsString());
        assertEquals(30, patient.get("smoke_end_age").getAsInt());
    }
}
