/*
 * Exercises the guide search screen reached from the home entry 指南. Typing filters the catalogued
 * guides and updates the found-count text, and a result opens its details. Reopening the search
 * screen then shows the opened guide in a local history list.
 */
package com.elvano.healthyarchives.com.jklc.community;

import static com.elvano.healthyarchives.com.jklc.community.Session.next;
import static com.elvano.healthyarchives.com.jklc.community.Session.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.TestBackend;
import com.elvano.healthyarchives.com.jklc.activity.FingerpostActivity;
import com.elvano.healthyarchives.com.jklc.activity.GuideForDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuideTest {

    @Test
    public void searchOpenAndKeepHistory() throws Exception {
        Session.login("13800008201");
        // Two guides are catalogued, and only the first title contains 高血压.
        TestBackend.catalog("guideInquiry", "[{\"id\":1,\"title\":\"高血压防治指南\",\"content\":\"<p>每日限盐</p>\"},"
                + "{\"id\":2,\"title\":\"糖尿病诊疗指南\",\"content\":\"<p>控糖</p>\"}]");
        Intent intent = Session.fromHome("指南");
        FingerpostActivity a = Robolectric.buildActivity(FingerpostActivity.class, intent).setup().get();
        final TextView found = (TextView) a.findViewById(R.id.tv_medical_title);
        final ListView list = (ListView) a.findViewById(R.id.lv_medical_name);

        ((EditText) a.findViewById(R.id.et_medical_text)).setText("没有这种病");
        // Setting the text alone starts the search, with no submit click. A query matching nothing
        // shows a count of 0.
        assertTrue(waitFor(() -> "找到指南约0条".equals(found.getText().toString())));

        ((EditText) a.findViewById(R.id.et_medical_text)).setText("高血压");
        assertTrue(waitFor(() -> "找到指南约1条".equals(found.getText().toString())));
        assertEquals(1, list.getAdapter().getCount());
        // performItemClick with a null view is enough to start the details Intent.
        list.performItemClick(null, 0, 0);
        Intent detail = next(a);
        assertEquals(GuideForDetailsActivity.class.getName(), detail.getComponent().getClassName());
        GuideForDetailsActivity d = Robolectric.buildActivity(GuideForDetailsActivity.class, detail).setup().get();
        final TextView title = (TextView) d.findViewById(R.id.tv_title);
        assertTrue(waitFor(() -> "高血压防治指南".equals(title.getText().toString())));

        // the local history lists the guide opened, and opens it again
        FingerpostActivity again = Robolectric.buildActivity(FingerpostActivity.class, intent).setup().get();
        final ListView history = (ListView) again.findViewById(R.id.lv_search_history);
        // A fresh screen built from the same Intent reads the history, which holds the one guide
        // opened. Clicking it passes that guide's id, 1, as detailsId.
        assertTrue(waitFor(() -> history.getAdapter() != null && history.getAdapter().getCount() == 1));
        history.performItemClick(null, 0, 0);
        assertEquals(1, next(again).getIntExtra("detailsId", 0));
    }
}
