package com.elvano.healthyarchives.com.jklc.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.TestBackend;
import com.elvano.healthyarchives.com.jklc.activity.Exercise;
import com.elvano.healthyarchives.com.jklc.activity.MyMessage;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LifestyleTest {

    /** Job 22: exercise habits entered from MyMessage are checked against a day and the user's age, then saved with the profile. */
    @Test
    public void exerciseHabitsAreCheckedThenSaved() throws Exception {
        int user = HistoryLogin.login("13800030011");
        HistoryLogin.profile(user, "\"birthday\":\"1980-05-01\"");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyMessage.class);
        intent.putExtra("uID", String.valueOf(user));
        MyMessage message = Robolectric.buildActivity(MyMessage.class, intent).setup().get();
        HistoryLogin.click(message, R.id.rv_sport_exercise);
        Exercise exercise = HistoryLogin.next(message, Exercise.class);
        EditText once = exercise.findViewById(R.id.et_time1);
        EditText years = exercise.findViewById(R.id.et_time2);

        once.setText("1500");
        years.setText("5");
        HistoryLogin.click(exercise, R.id.title_entry);
        assertEquals("每次锻炼时间不能超过一天", ShadowToast.getTextOfLatestToast());
        once.setText("30");
        years.setText("80");
        HistoryLogin.click(exercise, R.id.title_entry);
        assertEquals("坚持锻炼时间不能大于您的年龄", ShadowToast.getTextOfLatestToast());
        assertTrue(!exercise.isFinishing());

        years.setText("5");
        HistoryLogin.click(exercise, R.id.title_entry);
        assertTrue(TestBackend.waitFor(exercise::isFinishing));
        JsonObject patient = TestBackend.server().records("users", String.valueOf(user)).get(0).getAsJsonObject("patientInfo");
        assertEquals(30, patient.get("once_time").getAsInt());
        assertEquals(5, patient.get("exercise_year").getAsInt());
    }
}
