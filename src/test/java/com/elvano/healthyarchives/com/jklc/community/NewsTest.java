/*
 * Drives the app's health-news screens under Robolectric against the fake backend, checking both
 * the views and the records the fake server stored. Each test logs a user in through Session,
 * seeds the catalogs it needs with TestBackend.catalog, then clicks through the screens as a user
 * would. news() supplies two articles and a share-URL template. newsList finds the news tab's
 * RecyclerView, waits for it to fill and lays it out. open chains both to reach InformationDetails
 * for one list position. Login comes before any seeding, because Session.login is what first calls
 * TestBackend.server().
 */
package com.elvano.healthyarchives.com.jklc.community;

import static com.elvano.healthyarchives.com.jklc.TestBackend.server;
import static com.elvano.healthyarchives.com.jklc.community.Session.next;
import static com.elvano.healthyarchives.com.jklc.community.Session.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.comm.Constant;
import com.elvano.healthyarchives.com.jklc.TestBackend;
import com.elvano.healthyarchives.com.jklc.activity.HealthInformationSortActivity;
import com.elvano.healthyarchives.com.jklc.activity.InformationDetails;
import com.elvano.healthyarchives.com.jklc.activity.MainActivity;
import com.elvano.healthyarchives.com.jklc.fragment.HealthyInformationFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    /**
     * Seeds two articles, ids 11 and 12, in that order; commentAndCollectANewsItem relies on
     * position 1 being the one with id 12.
     */
    private static void news() throws Exception {
        TestBackend.catalog("news", "["
                + "{\"id\":11,\"title\":\"春季养生要点\",\"context\":\"<p>多喝水</p>\",\"summary\":\"养生\",\"publish_time\":\"2027-03-01 08:00:00\",\"article_type\":\"1\"},"
                + "{\"id\":12,\"title\":\"控糖饮食\",\"context\":\"<p>少吃甜食</p>\",\"summary\":\"饮食\",\"publish_time\":\"2027-03-02 08:00:00\",\"article_type\":\"2\"}]");
        // The share template keeps a literal {newsId} placeholder after Constant.HOST for the app
        // to fill in.
        TestBackend.catalog("urls", "{\"shareNews\":\"" + Constant.HOST + "/share.action?id={newsId}\"}");
    }

    /** The 健康资讯 tab of the main screen, its list loaded and laid out. */
    private static RecyclerView newsList(MainActivity main) {
        // The loop keeps the last matching fragment rather than the first; if none matches, f
        // stays null and the next line fails the test with a NullPointerException.
        Fragment f = null;
        for (Fragment x : main.getSupportFragmentManager().getFragments()) if (x instanceof HealthyInformationFragment) f = x;
        final RecyclerView rv = (RecyclerView) f.getView().findViewById(R.id.lv_information);
        // The count is only a lower bound: browseNews sees three items for two seeded articles, so
        // the adapter holds more than the articles alone.
        assertTrue(waitFor(() -> rv.getVisibility() == View.VISIBLE && rv.getAdapter().getItemCount() >= 2));
        // A fixed 1080x4000 measure and layout makes the RecyclerView bind its view holders;
        // without it, findViewHolderForAdapterPosition would answer null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    private static InformationDetails open(int position) {
        MainActivity main = Session.mainTab(R.id.tv_tab_information);
        RecyclerView rv = newsList(main);
        // The click goes to the rv_none_pic child inside the row, not to the row's itemView.
        View item = rv.findViewHolderForAdapterPosition(position).itemView;
        item.findViewById(R.id.rv_none_pic).performClick();
        Intent intent = next(main);
        assertEquals(InformationDetails.class.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so the details screen has
        // loaded its views before the test uses them.
        return Robolectric.buildActivity(InformationDetails.class, intent).setup().get();
    }

    @Test
    public void browseNews() throws Exception {
        Session.login("13800008401");
        news();
        MainActivity main = Session.mainTab(R.id.tv_tab_information);
        RecyclerView rv = newsList(main);
        // Two seeded articles yield three adapter items, so this pins the extra item as well.
        assertEquals(3, rv.getAdapter().getItemCount());
        TextView first = (TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_info_text);
        assertEquals("春季养生要点", first.getText().toString());
    }

    @Test
    public void newsWithoutTextAfterPictureNews() throws Exception {
        Session.login("13985000001");
        // The Java escape \\\" puts \" into the JSON text, so the stored context holds ordinary
        // quotes around each src.
        String img = "<img src=\\\"/back/simditor/displayImg.do?fileDataFileName=";
        // Article 21 is three images with no text; article 22 has no context or summary at all,
        // and its title must still show in the row after it.
        TestBackend.catalog("news", "["
                + "{\"id\":21,\"title\":\"体检图解\",\"context\":\"<p>" + img + "a.png\\\">" + img + "b.png\\\">" + img + "c.png\\\"></p>\",\"publish_time\":\"2027-03-03 08:00:00\",\"article_type\":\"1\"},"
                + "{\"id\":22,\"title\":\"门诊停诊通知\",\"publish_time\":\"2027-03-04 08:00:00\",\"article_type\":\"1\"}]");
        RecyclerView rv = newsList(Session.mainTab(R.id.tv_tab_information));
        View second = rv.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("门诊停诊通知", ((TextView) second.findViewById(R.id.tv_info_text)).getText().toString());
    }

    @Test
    public void commentAndCollectANewsItem() throws Exception {
        Session s = Session.login("13800008402");
        news();
        InformationDetails d = open(1);
        assertEquals("控糖饮食", ((TextView) d.findViewById(R.id.tv_info_detail_title)).getText().toString());

        EditText comment = (EditText) d.findViewById(R.id.et_comment);
        // A whitespace-only comment must not be stored. The check runs right after the click,
        // without waitFor.
        comment.setText("  ");
        d.findViewById(R.id.ib_send).performClick();
        assertEquals(0, server().records("newsComment", s.id()).size());

        comment.setText("很实用");
        d.findViewById(R.id.ib_send).performClick();
        final ListView comments = (ListView) d.findViewById(R.id.lv_information_details);
        // The list's adapter may still be null right after the send, hence the null check before
        // counting.
        assertTrue(waitFor(() -> comments.getAdapter() != null && comments.getAdapter().getCount() == 1));
        assertEquals("很实用", server().records("newsComment", s.id()).get(0).get("context").getAsString());
        // news_id 12 ties the stored comment to the article opened at position 1.
        assertEquals(12, server().records("newsComment", s.id()).get(0).get("news_id").getAsInt());

        d.findViewById(R.id.title_entry).performClick();
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup's first child is taken to be the grid of share targets.
        GridView platforms = (GridView) ((ViewGroup) share.getContentView()).getChildAt(0);
        // An item click at position 4 is expected to store exactly one collection record whose
        // type is "0".
        platforms.performItemClick(null, 4, 4);
        assertTrue(waitFor(() -> server().records("collection", s.id()).size() == 1));
        assertEquals("0", server().records("collection", s.id()).get(0).get("type").getAsString());
    }

    /** 按住录音 held while the app still asks for the microphone: nothing was recorded, so nothing is kept. */
    @Test
    public void holdToRecordWhileThePermissionIsAsked() throws Exception {
        Session.login("13660410005");
        // The denial has to follow Session.login, since login grants RECORD_AUDIO and would
        // otherwise undo it.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        news();
        InformationDetails d = Session.holdToRecord(() -> open(1));
        // After the two-second hold with the permission still being asked, the record button
        // iv_voice1 is expected to stay visible.
        assertEquals(View.VISIBLE, d.findViewById(R.id.iv_voice1).getVisibility());
    }

    @Test
    public void orderNewsCategories() throws Exception {
        Session s = Session.login("13800008403");
        // Seeds three category names; the stored order is later compared with this same list,
        // since nothing is reordered.
        TestBackend.catalog("newsSort", "[\"养生\",\"饮食\",\"运动\"]");
        Intent intent = Session.fromHome("资讯分类排序");
        assertEquals(HealthInformationSortActivity.class.getName(), intent.getComponent().getClassName());
        HealthInformationSortActivity a = Robolectric.buildActivity(HealthInformationSortActivity.class, intent).setup().get();
        final RecyclerView rv = (RecyclerView) a.findViewById(R.id.rc_health_information);
        assertTrue(waitFor(() -> rv.getAdapter().getItemCount() == 3));

        a.findViewById(R.id.tv_wancheng).performClick();
        assertTrue(waitFor(() -> server().records("newsSort", s.id()).size() == 1));
        // Gson prints the stored array as compact JSON, which is why it equals this literal
        // exactly.
        assertEquals("[\"养生\",\"饮食\",\"运动\"]", server().records("newsSort", s.id()).get(0).get("sortList").toString());
        // Saving the order is expected to close the screen.
        assertTrue(waitFor(a::isFinishing));
    }
}
