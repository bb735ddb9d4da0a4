package com.elvano.healthyarchives.com.jklc.assessment;

import static com.elvano.healthyarchives.com.jklc.TestBackend.server;
import static com.elvano.healthyarchives.com.jklc.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.TestBackend;
import com.elvano.healthyarchives.com.jklc.activity.CreateCoronaryActivity;
import com.elvano.healthyarchives.com.jklc.activity.H5Activity;
import com.elvano.healthyarchives.com.jklc.activity.SelfCareAbilityListActivity;
import com.elvano.healthyarchives.com.jklc.activity.TestActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Jobs 43-47: the scale menu and the risk scales it opens. */
@RunWith(RobolectricTestRunner.class)
public class ScaleTest {

    /** Clicks a view of the activity and answers the intent of the screen it started. */
    static Intent open(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The list of saved scales of one type, opened from the scale menu, once its first load is in. */
    static SelfCareAbilityListActivity scaleList(int menuId) {
        TestActivity menu = start(TestActivity.class, new Intent());
        SelfCareAbilityListActivity list = start(SelfCareAbilityListActivity.class, open(menu, menuId));
        View none = list.findViewById(R.id.tv_none);
        RecyclerView rc = (RecyclerView) list.findViewById(R.id.rc_data);
        assertTrue(waitFor(() -> none.getVisibility() == View.VISIBLE || rc.getAdapter().getItemCount() > 0));
        return list;
    }

    @Test
    public void menuOpensWebScaleWithItsUrl() throws Exception {
        Session.login("13904300001");
        TestBackend.catalog("urls", "{\"urlOfScaleAssess\":\"http://127.0.0.1:8090/files/scale{type}.html\"}");
        TestActivity menu = start(TestActivity.class, new Intent());
        Intent intent = open(menu, R.id.iv_emotion);
        assertEquals(H5Activity.class.getName(), intent.getComponent().getClassName());
        H5Activity h5 = start(H5Activity.class, intent);
        assertEquals("情绪", text(h5, R.id.title_text));
        WebView web = (WebView) h5.findViewById(R.id.webview);
        assertTrue(waitFor(() -> shadowOf(web).getLastLoadedUrl() != null));
        assertEquals("http://127.0.0.1:8090/files/scale2.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void coronaryRiskIsComputedSavedAndListed() {
        int user = Session.login("13904300002");
        SelfCareAbilityListActivity list = scaleList(R.id.iv_heart_disease);
        assertEquals("冠心病患病风险预测", text(list, R.id.title_text));
        CreateCoronaryActivity create = start(CreateCoronaryActivity.class, open(list, R.id.title_entry));
        // the documented example: a non-smoking man of 50, cholesterol 5.0, HDL 1.2, untreated 135 → 6%
        type(create, R.id.et_age, "50");
        create.findViewById(R.id.rv_sex).performClick();
        Session.choose(0);
        create.findViewById(R.id.rv_drug).performClick();
        Session.choose(1);
        create.findViewById(R.id.rv_smoke).performClick();
        Session.choose(1);
        type(create, R.id.et_systolic_pressure, "135");
        type(create, R.id.et_tcho, "5.0");
        type(create, R.id.et_hdl, "1.2");
        assertEquals("男", text(create, R.id.tv_sex));
        assertEquals("6%", text(create, R.id.tv_result));
        create.findViewById(R.id.title_new).performClick();
        assertTrue(waitFor(create::isFinishing));
        List<JsonObject> saved = server().records("coronaryDisease", "" + user);
        assertEquals(1, saved.size());
        assertEquals("6%", saved.get(0).get("likelihoodOfIllness").getAsString());
        assertEquals("病人创建", saved.get(0).get("judgeRole").getAsString());

        RecyclerView rc = (RecyclerView) list.findViewById(R.id.rc_data);
        assertTrue(waitFor(() -> rc.getAdapter().getItemCount() == 1));
        // one scale a day: today's record blocks a new one
        list.findViewById(R.id.title_entry).performClick();
        assertEquals("一天只能测评一次", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(list).getNextStartedActivity());
    }
}
