/*
 * Covers the typical-case articles: the tabbed case list, the detail page with likes, comments and
 * voice recording, link handling in the page's web view, and keyword search. Each test logs in a
 * fresh phone number, opens the case screen from home and builds the next activity from the intent
 * the previous screen started. The catalog seeded before each test holds two cases and one
 * natural-therapy article, and most tests assume this data. Lists are waited for and then laid out
 * by hand, because view holders exist only after layout.
 */
package com.elvano.healthyarchives.com.jklc.community;

import static com.elvano.healthyarchives.com.jklc.TestBackend.server;
import static com.elvano.healthyarchives.com.jklc.community.Session.next;
import static com.elvano.healthyarchives.com.jklc.community.Session.toast;
import static com.elvano.healthyarchives.com.jklc.community.Session.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.TestBackend;
import com.elvano.healthyarchives.com.jklc.comm.Constant;
import com.elvano.healthyarchives.com.jklc.activity.NaturopathyDetailsActivity;
import com.elvano.healthyarchives.com.jklc.activity.SearchListActivity;
import com.elvano.healthyarchives.com.jklc.activity.TypicalCaseActivity;
import com.elvano.healthyarchives.com.jklc.entity.ListBeanModel;
import com.elvano.healthyarchives.com.jklc.fragment.ManXingBingFragment;
import com.elvano.healthyarchives.com.jklc.fragment.ZhongLiuFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ArticleTest {

    /**
     * The first case's own page; its host is the app's host, which the link test relies on.
     */
    private static final String PAGE = Constant.HOST + "/article/31.html";

    @Before
    public void articles() throws Exception {
        // Case 31 carries a page URL and is expected in the tumour tab, case 32 in the chronic
        // tab; the natural-therapy entry exists only to show that search keeps it out of the case
        // results.
        TestBackend.catalog("classicCase", "["
                + "{\"id\":31,\"categoryType\":2,\"type\":1,\"title\":\"肺癌术后康复\",\"content\":\"<p>术后护理</p>\",\"url\":\"" + PAGE + "\"},"
                + "{\"id\":32,\"categoryType\":2,\"type\":2,\"title\":\"慢阻肺管理案例\",\"content\":\"<p>长期管理</p>\"}]");
        TestBackend.catalog("naturalTherapy", "[{\"id\":41,\"categoryType\":1,\"type\":1,\"title\":\"康复按摩疗法\",\"content\":\"<p>按摩</p>\"}]");
    }

    /**
     * The home entry must start the case screen; the activity is then built and run through its
     * full start-up by hand.
     */
    private static TypicalCaseActivity cases() {
        Intent intent = Session.fromHome("典型案例");
        assertEquals(TypicalCaseActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(TypicalCaseActivity.class, intent).setup().get();
    }

    /**
     * Waits for more than count items because the adapter adds a footer row: a count of 1 means at
     * least two items, one case plus the footer. The fixed 1080 by 4000 layout makes the list bind
     * its holders, so lookups by position return rows and not null.
     */
    private static RecyclerView laidOut(final RecyclerView rv, int count) {
        assertTrue(waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > count)); // and the footer
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    /** The case list of one tab's fragment. */
    private static RecyclerView tab(TypicalCaseActivity a, Class<? extends Fragment> page, int count) {
        // The tab's list is found by fragment class, so the tab has to be attached before this
        // runs; no match is an assertion failure.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) return laidOut((RecyclerView) f.getView().findViewById(R.id.rc_data), count);
        }
        throw new AssertionError("no tab " + page);
    }

    /**
     * Reads a row's title; the position must already be laid out, or the holder lookup yields
     * null.
     */
    private static String title(RecyclerView rv, int position) {
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_info_text)).getText().toString();
    }

    /** The case list of the 慢性病 tab. */
    private static RecyclerView chronic(TypicalCaseActivity a) {
        // Switching to the chronic tab attaches its fragment before the list is searched.
        a.findViewById(R.id.rlLayout2).performClick();
        return tab(a, ManXingBingFragment.class, 1);
    }

    /**
     * The praise count of the first row in the given list.
     */
    private static TextView praise(RecyclerView rv) {
        return (TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_praise);
    }

    @Test
    public void typicalCasesByDisease() {
        Session s = Session.login("13800008601");
        TypicalCaseActivity a = cases();
        RecyclerView tumours = tab(a, ZhongLiuFragment.class, 1);
        assertEquals("肺癌术后康复", title(tumours, 0));
        // The tab label is the first child of the tab's layout.
        assertEquals("慢性病", ((TextView) ((ViewGroup) a.findViewById(R.id.rlLayout2)).getChildAt(0)).getText().toString());
        RecyclerView chronic = chronic(a);
        assertEquals("慢阻肺管理案例", title(chronic, 0));

        // a like in the list is counted, and the list shows it again
        TextView praise = praise(chronic);
        praise.performClick();
        // The count changes only after the like request answers, so the test waits for it.
        assertTrue(waitFor(() -> "1".equals(praise.getText().toString())));
        // The like is stored against case 32, the chronic-tab case.
        assertEquals(32, server().records("like", s.id()).get(0).get("topic_id").getAsInt());
        // A new case screen is built and the chronic list loaded again, so the count of one must
        // come from the server rather than from the first list.
        assertEquals("1", praise(chronic(cases())).getText().toString());
    }

    @Test
    public void readACaseLikeAndComment() {
        // The nick name set here is the one the comment row must show.
        Session s = Session.login("13800008602").nick("读者");
        TypicalCaseActivity a = cases();
        RecyclerView tumours = tab(a, ZhongLiuFragment.class, 1);
        tumours.findViewHolderForAdapterPosition(0).itemView.performClick();
        NaturopathyDetailsActivity d = open(a);
        final TextView praise = (TextView) d.findViewById(R.id.tv_praise);
        // The detail page loads its count asynchronously; it must read 0 before the like.
        assertTrue(waitFor(() -> "0".equals(praise.getText().toString())));

        d.findViewById(R.id.zan_layout).performClick();
        assertTrue(waitFor(() -> "1".equals(praise.getText().toString())));
        // The like is stored with the case catalog as its target.
        assertEquals("classicCase", server().records("like", s.id()).get(0).get("target").getAsString());

        EditText comment = (EditText) d.findViewById(R.id.et_comment);
        comment.setText("很有帮助");
        comment.onEditorAction(EditorInfo.IME_ACTION_DONE); // the keyboard's action button
        // The comment is sent on the editor action or the enter key; both are delivered so either
        // path posts it once.
        comment.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // Exactly one comment must reach the server, tied to case 31.
        assertTrue(waitFor(() -> server().records("articleComment", s.id()).size() == 1));
        assertEquals("很有帮助", server().records("articleComment", s.id()).get(0).get("content").getAsString());
        assertEquals(31, server().records("articleComment", s.id()).get(0).get("article_id").getAsInt());

        // the comment shows its writer, and its writer may delete it
        View row = laidOut((RecyclerView) d.findViewById(R.id.rc_comment), 0).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("读者", ((TextView) row.findViewById(R.id.tv_name_detail)).getText().toString());
        // A long press on the writer's own comment opens the delete dialog; confirming it removes
        // the stored comment.
        row.findViewById(R.id.rv_all_data).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> server().records("articleComment", s.id()).isEmpty()));
    }

    /** A link in the case to another site opens in the browser; a link to the case's own site opens in place. */
    @Test
    public void aLinkToAnotherSiteOpensInTheBrowser() {
        Session.login("13800008604");
        TypicalCaseActivity a = cases();
        tab(a, ZhongLiuFragment.class, 1).findViewHolderForAdapterPosition(0).itemView.performClick();
        NaturopathyDetailsActivity d = open(a);
        WebView web = (WebView) d.findViewById(R.id.webview);
        // The page URL from the catalog is loaded into the web view on open.
        assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());

        // For a link to another host the loaded URL stays the same and an outside view intent with
        // that address is started instead.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://www.example.com/news.html");
        assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());
        Intent browser = next(d);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.example.com/news.html", browser.getDataString());

        // A link under the app's host is loaded inside the same web view.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, Constant.HOST + "/article/32.html");
        assertEquals(Constant.HOST + "/article/32.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void sharingACaseThatFailedToLoadDoesNothing() throws Exception {
        Session.login("13800008605");
        TypicalCaseActivity a = cases();
        RecyclerView tumours = tab(a, ZhongLiuFragment.class, 1);
        // The catalog is emptied after the list has loaded but before the detail opens, so the
        // detail page gets no case to show.
        TestBackend.catalog("classicCase", "[]"); // withdrawn before it is opened
        tumours.findViewHolderForAdapterPosition(0).itemView.performClick();
        NaturopathyDetailsActivity d = open(a);
        d.findViewById(R.id.img_weixin).performClick();
        // With nothing loaded, the share button shows no toast.
        assertEquals(null, toast());
    }

    @Test
    public void likingACaseThatFailedToLoadDoesNothing() throws Exception {
        Session s = Session.login("13660410006");
        TypicalCaseActivity a = cases();
        RecyclerView tumours = tab(a, ZhongLiuFragment.class, 1);
        TestBackend.catalog("classicCase", "[]"); // withdrawn before it is opened
        tumours.findViewHolderForAdapterPosition(0).itemView.performClick();
        NaturopathyDetailsActivity d = open(a);
        d.findViewById(R.id.zan_layout).performClick();
        // With nothing loaded, a like click sends no like to the server.
        assertTrue(server().records("like", s.id()).isEmpty());
    }

    /** 按住录音 held for two seconds: on release the recording is kept, to be played or sent. */
    @Test
    public void holdToRecordAVoiceComment() throws Exception {
        Session.login("13660460003");
        TypicalCaseActivity a = cases();
        tab(a, ZhongLiuFragment.class, 1).findViewHolderForAdapterPosition(0).itemView.performClick();
        // The detail screen is opened inside the recording helper, which holds the record button
        // around it.
        NaturopathyDetailsActivity d = Session.holdToRecord(() -> open(a));
        // The timer reads two seconds, matching the hold.
        assertEquals("00:00:02", ((TextView) d.findViewById(R.id.timer)).getText().toString());
        // The play row appears and the record icon is hidden once a recording is kept.
        assertEquals(View.VISIBLE, d.findViewById(R.id.rl_play).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.iv_voice1).getVisibility());
    }

    /** 按住录音 held while the app still asks for the microphone: nothing was recorded, so nothing is kept. */
    @Test
    public void holdToRecordWhileThePermissionIsAsked() throws Exception {
        Session.login("13660410002");
        // The microphone is refused, so the hold happens while the permission is still being asked
        // for.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        TypicalCaseActivity a = cases();
        tab(a, ZhongLiuFragment.class, 1).findViewHolderForAdapterPosition(0).itemView.performClick();
        NaturopathyDetailsActivity d = Session.holdToRecord(() -> open(a));
        // The record icon is still shown, so no recording was kept.
        assertEquals(View.VISIBLE, d.findViewById(R.id.iv_voice1).getVisibility());
    }

    /**
     * The last started intent must be for the detail screen, which is then built from it.
     */
    private static NaturopathyDetailsActivity open(Activity from) {
        Intent intent = next(from);
        assertEquals(NaturopathyDetailsActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(NaturopathyDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void searchCasesByKeyword() {
        Session.login("13800008603");
        TypicalCaseActivity a = cases();
        a.findViewById(R.id.img_search).performClick();
        Intent intent = next(a);
        assertEquals(SearchListActivity.class.getName(), intent.getComponent().getClassName());
        SearchListActivity search = Robolectric.buildActivity(SearchListActivity.class, intent).setup().get();
        EditText keyword = (EditText) search.findViewById(R.id.et_medical_text);

        // An empty keyword only gives a toast.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("输入搜索内容", toast());
        keyword.setText("骨折");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A keyword matching no case gives the no-result toast once the search answers.
        assertTrue(waitFor(() -> "没有带这个关键字的文章，请换个关键字试试~".equals(toast())));

        // the natural-therapy article with the same word is not a case
        keyword.setText("康复");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Both case 31 and the natural-therapy article hold this word, yet only the case may be
        // listed; one result plus the footer is waited for.
        RecyclerView rv = laidOut((RecyclerView) search.findViewById(R.id.rc_data), 1);
        assertEquals("肺癌术后康复", title(rv, 0));
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The chosen row is passed on to the next screen as a parcelable extra carrying case 31.
        assertEquals(31, ((ListBeanModel) next(search).getParcelableExtra("sign_circle")).getId());
    }
}
