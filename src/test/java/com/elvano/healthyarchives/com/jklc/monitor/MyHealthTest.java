/*
 * Checks the 我的健康 hub end to end. Its rows start the blood pressure and glucose screens, and its
 * eating-habit dialog writes into the logged-in user's record on the server.
 */
package com.elvano.healthyarchives.com.jklc.monitor;

import static com.elvano.healthyarchives.com.jklc.TestBackend.server;
import static com.elvano.healthyarchives.com.jklc.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.BloodGlouseActivity;
import com.elvano.healthyarchives.com.jklc.activity.BloodPressureActivity;
import com.elvano.healthyarchives.com.jklc.activity.MyHealth;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyHealthTest {

    /** 我的健康 opens the BP and glucose screens and saves the eating habit. */
    @Test
    public void hubOpensChartsAndSavesEatingHabit() throws Exception {
        String userId = MonitorSupport.login("13700000221");
        MyHealth hub = Robolectric.buildActivity(MyHealth.class,
                new Intent(RuntimeEnvironment.getApplication(), MyHealth.class)).setup().get();
        // The label is read as the row's first child, so this holds only while the text stays
        // first in the row layout.
        assertEquals("血压", ((TextView) ((ViewGroup) hub.findViewById(R.id.rv_blood_pressure)).getChildAt(0)).getText().toString());
        assertEquals(BloodPressureActivity.class.getName(),
                MonitorSupport.clickStarts(hub, R.id.rv_blood_pressure).getComponent().getClassName());
        assertEquals(BloodGlouseActivity.class.getName(),
                MonitorSupport.clickStarts(hub, R.id.rv_blood_glu).getComponent().getClassName());

        MonitorSupport.click(hub, R.id.rv_medical);
        // The habit dialog is taken as the latest dialog shown, which is the one the rv_medical
        // click opened.
        Dialog habit = ShadowDialog.getLatestDialog();
        ((RadioButton) habit.findViewById(R.id.rb_third)).setChecked(true);
        ((CheckBox) habit.findViewById(R.id.cb_salt)).setChecked(true);
        habit.findViewById(R.id.bt_eat_confirm).performClick();
        // The save is asynchronous, so the test waits until the server's user record gains a
        // patientInfo object before reading it.
        waitFor(() -> server().records("users", userId).get(0).has("patientInfo"));
        JsonObject user = server().records("users", userId).get(0).getAsJsonObject("patientInfo");
        // The third radio button is saved as "3". With only the salt box ticked, eating_type is
        // "1,0,0", so salt is the first of three flags.
        assertEquals("3", user.get("eating_habit").getAsString());
        assertEquals("1,0,0", user.get("eating_type").getAsString());
    }
}
