package com.elvano.healthyarchives.com.jklc.meeting;

import static com.elvano.healthyarchives.com.jklc.TestBackend.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.MainActivity;
import com.elvano.healthyarchives.com.jklc.activity.SuggestionActivity;
import com.elvano.healthyarchives.com.jklc.community.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** Opens the 我的 tab of the main screen and clicks one of its rows; answers the Intent it starts. */
    static Intent fromMyself(int rowId) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_myself).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        main.findViewById(rowId).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void feedbackIsSentAndAnEmptyOneRefused() {
        Session s = Session.login("13800008101");
        Intent intent = fromMyself(R.id.rv_my_feedback);
        assertEquals(SuggestionActivity.class.getName(), intent.getComponent().getClassName());
        SuggestionActivity a = Robolectric.buildActivity(SuggestionActivity.class, intent).setup().get();
        ((EditText) a.findViewById(R.id.et_suggestion)).setText("   ");
        a.findViewById(R.id.tv_submit).performClick();
        assertEquals("请填写意见反馈", Session.toast());
        assertEquals(0, server().records("suggestion", s.id()).size());

        ((EditText) a.findViewById(R.id.et_suggestion)).setText("字体再大一些");
        a.findViewById(R.id.tv_submit).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("反馈成功", Session.toast());
        assertTrue(a.isFinishing());
        assertEquals("字体再大一些", server().records("suggestion", s.id()).get(0).get("suggestions").getAsString());
    }
}
