/*
 * Checks the three drug-use scales (knowledge, belief, adherence), which are all run on
 * HealthTestNew and listed on HealthTestDetails. The "health_test_type" extra selects the scale.
 * Each answer opens a dialog whose checked radio sets the item's score, and submit shows the total
 * and saves it to the test server. The saved record is then read back on a fresh list screen, and
 * the list of another scale stays empty.
 */
package com.elvano.healthyarchives.com.jklc.assessment;

import static com.elvano.healthyarchives.com.jklc.TestBackend.server;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.HealthTestDetails;
import com.elvano.healthyarchives.com.jklc.activity.HealthTestNew;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The drug-use knowledge, belief and adherence tests. */
@RunWith(RobolectricTestRunner.class)
public class DrugUseTestTest {

    /** Opens the answer dialog of a question row, ticks an answer and confirms. */
    private static void answer(HealthTestNew test, int row, int radio) {
        // The row click opens the dialog; the shadow's latest dialog is that one.
        test.findViewById(row).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RadioButton) dialog.findViewById(radio)).setChecked(true);
        dialog.findViewById(R.id.bt_confirm).performClick();
        // Idle so the confirmed answer is applied before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void knowledgeTestIsScoredSavedAndListed() {
        // The user id returned here is the key the server files the saved records under.
        int user = Session.login("13904300021");
        Intent entry = new Intent(RuntimeEnvironment.getApplication(), HealthTestDetails.class)
                .putExtra("health_test_type", "health_test_knowledge");
        HealthTestDetails details = ScaleTest.start(HealthTestDetails.class, entry);
        assertEquals("老年人合理用药知识掌握情况", ScaleTest.text(details, R.id.title_text));
        // A new user has no saved tests, so the list starts empty.
        assertEquals(0, ((ListView) details.findViewById(R.id.lv_details)).getAdapter().getCount());

        HealthTestNew test = ScaleTest.start(HealthTestNew.class, ScaleTest.open(details, R.id.bt_create));
        answer(test, R.id.A1, R.id.rb_never);
        // an item answered again counts once, with its last answer: 3 + 1, the other items unanswered
        answer(test, R.id.A2, R.id.rb_seldom);
        // A2 is answered twice; only the later answer counts toward the 4 points.
        answer(test, R.id.A2, R.id.rb_more_than_once);
        test.findViewById(R.id.bt_submit).performClick();
        assertEquals("4分", ScaleTest.text(test, R.id.tv_score));
        // Records are fetched by table name and the user id as a string.
        List<JsonObject> saved = server().records("drugUseTest", "" + user);
        assertEquals(1, saved.size());
        assertEquals(4, saved.get(0).get("score").getAsInt());
        assertEquals("DRUG_USE_KNOWLEDGE", saved.get(0).get("test_type").getAsString());
        assertEquals("完全了解,了解部分,了解一点", saved.get(0).get("serial_field").getAsString());

        // A new details screen loads the list again and now finds the one saved test.
        details = ScaleTest.start(HealthTestDetails.class, entry);
        ListView list = (ListView) details.findViewById(R.id.lv_details);
        assertEquals(1, list.getAdapter().getCount());
        // getView with no recycled view builds a fresh row, whose name field shows the score.
        TextView score = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_name_detail);
        assertEquals("4分", score.getText().toString());
        // the other tests keep their own lists
        HealthTestDetails belief = ScaleTest.start(HealthTestDetails.class, new Intent(entry).putExtra("health_test_type", "health_test_belief"));
        assertEquals(0, ((ListView) belief.findViewById(R.id.lv_details)).getAdapter().getCount());
    }

    @Test
    public void beliefAndAdherenceScoreTheirItemsByTheirOwnRules() {
        Session.login("13904300022");
        Intent belief = new Intent(RuntimeEnvironment.getApplication(), HealthTestNew.class)
                .putExtra("health_test_type", "health_test_belief");
        HealthTestNew test = ScaleTest.start(HealthTestNew.class, belief);
        // The belief scale has fewer items, so row A6 is hidden.
        assertEquals(android.view.View.GONE, test.findViewById(R.id.A6).getVisibility());
        // agreeing scores 0, except on B3 where it scores 1; disagreeing the other way round
        answer(test, R.id.A1, R.id.rb_everyday);
        answer(test, R.id.A2, R.id.rb_more_than_once);
        answer(test, R.id.A3, R.id.rb_everyday);
        answer(test, R.id.A4, R.id.rb_seldom);
        test.findViewById(R.id.bt_submit).performClick();
        assertEquals("2分", ScaleTest.text(test, R.id.tv_score));

        // adherence: "rarely" scores 3 on C1-C3 and 1 on C4-C6
        HealthTestNew adherence = ScaleTest.start(HealthTestNew.class,
                new Intent(belief).putExtra("health_test_type", "health_test_dependence"));
        // Per the note above, rb_everyday is the "rarely" answer here: 3 on A1 plus 1 on A6 makes
        // 4.
        answer(adherence, R.id.A1, R.id.rb_everyday);
        answer(adherence, R.id.A6, R.id.rb_everyday);
        adherence.findViewById(R.id.bt_submit).performClick();
        assertEquals("4分", ScaleTest.text(adherence, R.id.tv_score));
    }
}
