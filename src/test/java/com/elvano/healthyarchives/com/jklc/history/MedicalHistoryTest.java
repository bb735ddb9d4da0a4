package com.elvano.healthyarchives.com.jklc.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.TestBackend;
import com.elvano.healthyarchives.com.jklc.activity.TakeDoctorInfo;
import com.elvano.healthyarchives.com.jklc.activity.WomenActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MedicalHistoryTest {

    static TakeDoctorInfo openSummary() {
        TakeDoctorInfo info = Robolectric.buildActivity(TakeDoctorInfo.class,
                new Intent(RuntimeEnvironment.getApplication(), TakeDoctorInfo.class)).setup().get();
        assertTrue(TestBackend.waitFor(() -> info.findViewById(R.id.rv_loading).getVisibility() == View.GONE));
        return info;
    }

    /** Job 13 and 17: the summary opens the menstrual editor, the save goes to the server and the summary reloads it. */
    @Test
    public void menstrualHistorySavedFromSummaryShowsInIt() throws Exception {
        int user = HistoryLogin.login("13800030001");
        TakeDoctorInfo info = openSummary();

        info.findViewById(R.id.ll_container_woment).performClick();
        WomenActivity women = HistoryLogin.next(info, WomenActivity.class);
        ((EditText) women.findViewById(R.id.et_chuchao)).setText("13");
        ((EditText) women.findViewById(R.id.et_yuejingzhouqi)).setText("28");
        women.findViewById(R.id.cb_1).performClick();
        women.findViewById(R.id.cb_9).performClick();
        women.findViewById(R.id.title_entry).performClick();

        assertTrue(TestBackend.waitFor(women::isFinishing));
        List<JsonObject> stored = TestBackend.server().records("illHistory", String.valueOf(user));
        JsonObject menses = stored.get(0).getAsJsonObject("menses");
        assertEquals(13, menses.get("menarche_age").getAsInt());
        assertEquals("2", menses.get("irregular_option").getAsString());
        assertTrue(TestBackend.waitFor(() -> "13 岁".equals(((TextView) info.findViewById(R.id.tv_first)).getText().toString())));
    }

    /** A value out of range is refused before anything is sent. */
    @Test
    public void menstrualAgeOutOfRangeIsRefused() throws Exception {
        int user = HistoryLogin.login("13800030002");
        WomenActivity women = Robolectric.buildActivity(WomenActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WomenActivity.class)).setup().get();
        ((EditText) women.findViewById(R.id.et_chuchao)).setText("07");
        women.findViewById(R.id.title_entry).performClick();

        assertEquals("初潮年纪是不超过俩位的数字", ShadowToast.getTextOfLatestToast());
        assertTrue(!women.isFinishing());
        assertTrue(TestBackend.server().records("illHistory", String.valueOf(user)).isEmpty());
    }
}
