/*
 * Drives the 有问有答 community feed through the main screen under Robolectric against the test
 * backend: browsing, liking, asking an expert, posting with a photo, commenting, collecting,
 * sharing, voice recording, deleting and reporting. Posts by other users are made by logging in as
 * them and sending the app's publish request. The test then logs in as the acting user, so records
 * on the server can be checked per user id. Screens are reached from the main tab and built from
 * the intent the last screen started. Lists are waited for and laid out at a fixed size, so rows
 * can be looked up by position.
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
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.comm.Constant;
import com.elvano.healthyarchives.com.jklc.TestBackend;
import com.elvano.healthyarchives.com.jklc.account.Accounts;
import com.elvano.healthyarchives.com.jklc.activity.EditContractCircleActivity;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.activity.GetCollectionActivity;
import com.elvano.healthyarchives.com.jklc.activity.MainActivity;
import com.elvano.healthyarchives.com.jklc.activity.PatientInfoActivity;
import com.elvano.healthyarchives.com.jklc.activity.SignCircleDetailsActivity;
import com.elvano.healthyarchives.com.jklc.entity.ExpertModel;
import com.elvano.healthyarchives.com.jklc.entity.Regiester;
import com.elvano.healthyarchives.com.jklc.fragment.ContractCircleFragment;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.net.ResultObject;
import com.elvano.healthyarchives.com.jklc.utils.MD51;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class CircleTest {

    /** The 有问有答 tab with its feed loaded and laid out. */
    static RecyclerView feed(MainActivity main, int count) {
        // The feed tab's fragment is found by class; the tab must already be shown.
        Fragment f = null;
        for (Fragment x : main.getSupportFragmentManager().getFragments()) if (x instanceof ContractCircleFragment) f = x;
        final RecyclerView rv = (RecyclerView) f.getView().findViewById(R.id.rc_image);
        // More than count items are needed because of the footer row: feed(main, 1) waits for two
        // items, one post plus the footer.
        assertTrue(waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > count)); // and the footer
        // A fixed 1080 by 4000 measure and layout makes the list bind its holders, so lookups by
        // position return rows.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    /** Another user's public post, published through the app's request; the author's nick name is 患者 and the phone's last 4 digits. */
    static void postByAnother(String phone, String text) {
        // Takes the characters from index 7 on, which for an eleven-digit number such as
        // 13800008501 gives the last four, 8501, and the nick 患者8501.
        Session.login(phone).nick("患者" + phone.substring(7));
        // Sent while logged in as the author, so the post belongs to that user; callers log in as
        // someone else afterwards.
        new JsonBean().publishingDynamics(ExitApplication.context, "1", text, "", "", 0, 1);
    }

    @Test
    public void browseTheFeedAndLikeAPost() {
        postByAnother("13800008501", "血压偏高怎么办");
        Session s = Session.login("13800008502");
        MainActivity main = Session.mainTab(R.id.tv_tab_circle);
        RecyclerView rv = feed(main, 1);
        View item = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("血压偏高怎么办", ((TextView) item.findViewById(R.id.tv_data)).getText().toString());
        final TextView praise = (TextView) item.findViewById(R.id.tv_praise);
        // A fresh post starts with no likes.
        assertEquals("0", praise.getText().toString());
        praise.performClick();
        // One click adds a like and a second removes it; the server count follows each click.
        assertTrue(waitFor(() -> "1".equals(praise.getText().toString())));
        assertEquals(1, server().records("like", s.id()).size());
        praise.performClick();
        assertTrue(waitFor(() -> "0".equals(praise.getText().toString())));
        assertEquals(0, server().records("like", s.id()).size());

        // the author's head opens their profile
        item.findViewById(R.id.sdv_head).performClick();
        // The profile screen is built from the intent the head click started and loads the
        // author's name asynchronously.
        PatientInfoActivity info = Robolectric.buildActivity(PatientInfoActivity.class, next(main)).setup().get();
        TextView name = (TextView) info.findViewById(R.id.tv_name);
        assertTrue(waitFor(() -> "患者8501".equals(name.getText().toString())));
    }

    @Test
    public void askAQuestionOfAnExpert() {
        Session s = Session.login("13800008503");
        MainActivity main = Session.mainTab(R.id.tv_tab_circle);
        // The publish button lives outside the list, so it is found from the list's root view.
        feed(main, 0).getRootView().findViewById(R.id.tv_submit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_expert).performClick();
        Intent intent = next(main);
        // The expert choice opens the editor with the extra which set to "1".
        assertEquals("1", intent.getStringExtra("which"));
        EditContractCircleActivity a = Robolectric.buildActivity(EditContractCircleActivity.class, intent).setup().get();

        // Empty text is refused with a toast before any check on the expert.
        a.findViewById(R.id.title_entry).performClick();
        assertEquals("请输入动态内容", toast());
        ((EditText) a.findViewById(R.id.et_data)).setText("饭后血糖多少算正常？");
        a.findViewById(R.id.title_entry).performClick();
        assertEquals("请选择专家", toast());
        // Neither refused attempt sent a post.
        assertEquals(0, server().records("signCircle", s.id()).size());

        // the expert list posts the chosen expert back
        EventBus.getDefault().post(new Gson().fromJson("{\"id\":7,\"name\":\"张医生\"}", ExpertModel.DataBean.class));
        assertEquals("张医生", ((TextView) a.findViewById(R.id.tv_name)).getText().toString());
        a.findViewById(R.id.title_entry).performClick();
        // Once an expert is set the post is sent, with the text and the expert id 7.
        assertTrue(waitFor(() -> server().records("signCircle", s.id()).size() == 1));
        JsonObject topic = server().records("signCircle", s.id()).get(0);
        assertEquals("饭后血糖多少算正常？", topic.get("context").getAsString());
        assertEquals(7, topic.get("expert_id").getAsInt());
    }

    /** 有问有答 › 发布 › a post with a photo from the album: the photo is uploaded, then the post carries its path. */
    @Test
    public void publishAPostWithAPhoto() throws Exception {
        Session s = Session.login("13800008599");
        MainActivity main = Session.mainTab(R.id.tv_tab_circle);
        feed(main, 0).getRootView().findViewById(R.id.tv_submit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ordinary).performClick();
        EditContractCircleActivity a = Robolectric.buildActivity(EditContractCircleActivity.class, next(main)).setup().get();
        ((EditText) a.findViewById(R.id.et_data)).setText("看看这张化验单");

        // Camera permission is granted so the picture option goes straight to its dialog.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        a.findViewById(R.id.iv_add_path).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo_album).performClick();
        Intent picker = next(a);
        // A real 20 by 20 PNG is written to a temporary file so there is an image file to upload.
        File photo = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(photo.getPath());
        // The picker's answer is delivered as if the album returned the chosen path under
        // select_result.
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", chosen));
        // The looper is drained so the chosen photo is taken in before the post is sent.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.title_entry).performClick();

        assertTrue(waitFor(() -> server().records("signCircle", s.id()).size() == 1));
        JsonObject topic = server().records("signCircle", s.id()).get(0);
        assertEquals("看看这张化验单", topic.get("context").getAsString());
        // The post carries the path of the uploaded image, which keeps the .png ending.
        assertTrue(topic.get("publish_image").getAsString().endsWith(".png"));
    }

    @Test
    public void commentLikeAndCollectAPost() {
        postByAnother("13800008504", "运动后心慌正常吗");
        Session s = Session.login("13800008505");
        MainActivity main = Session.mainTab(R.id.tv_tab_circle);
        RecyclerView rv = feed(main, 1);
        // Clicking the post's text opens its detail screen.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_data).performClick();
        Intent intent = next(main);
        assertEquals(SignCircleDetailsActivity.class.getName(), intent.getComponent().getClassName());
        SignCircleDetailsActivity d = Robolectric.buildActivity(SignCircleDetailsActivity.class, intent).setup().get();
        // The post's id is looked up on the server by its text so that the comment and collection
        // can be matched to it.
        long topicId = server().records("signCircle", null).stream()
                .filter(t -> "运动后心慌正常吗".equals(t.get("context").getAsString())).findFirst().get().get("id").getAsLong();

        EditText comment = (EditText) d.findViewById(R.id.et_comment);
        comment.setText("建议做个心电图");
        // Both the editor action and the enter key are delivered; the comment must still be stored
        // once, tied to the post.
        comment.onEditorAction(EditorInfo.IME_ACTION_DONE); // the keyboard's action button
        comment.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertTrue(waitFor(() -> server().records("topicComment", s.id()).size() == 1));
        assertEquals("建议做个心电图", server().records("topicComment", s.id()).get(0).get("content").getAsString());
        assertEquals(topicId, server().records("topicComment", s.id()).get(0).get("topic_id").getAsLong());
        // 采纳 is the post owner's
        assertEquals(View.GONE, firstComment(d).findViewById(R.id.tv_adopt).getVisibility());

        d.findViewById(R.id.img_zan).performClick();
        assertTrue(waitFor(() -> server().records("like", s.id()).size() == 1));
        d.findViewById(R.id.img_collect).performClick();
        assertTrue(waitFor(() -> server().records("collection", s.id()).size() == 1));
        // The collection is stored with type "1" and the post's id as its theme.
        assertEquals("1", server().records("collection", s.id()).get(0).get("type").getAsString());
        assertEquals(topicId, server().records("collection", s.id()).get(0).get("theme_id").getAsLong());

        // the owner, logged in again, may adopt it
        Accounts.keepLogin((Regiester) ((ResultObject) new JsonBean().Login("13800008504", MD51.getMD51("pw123456"))).obj);
        // The post is opened again as its owner, who sees the adopt button on the comment while
        // the adopted mark stays hidden.
        View owners = firstComment(open("运动后心慌正常吗", 1));
        assertEquals(View.VISIBLE, owners.findViewById(R.id.tv_adopt).getVisibility());
        assertEquals(View.GONE, owners.findViewById(R.id.tv_isAdopt).getVisibility());
    }

    @Test
    public void sharingAPostWithoutAShareLinkDoesNothing() throws Exception {
        // The share link catalog is empty, so the post has no link to share.
        TestBackend.catalog("urls", "{}");
        postByAnother("13800008511", "头晕要查什么");
        Session.login("13800008512");
        SignCircleDetailsActivity d = open("头晕要查什么", 1);
        d.findViewById(R.id.img_weixin).performClick();
        // A share click without a link shows no toast.
        assertEquals(null, toast());
    }

    /** 按住录音 held for two seconds: on release the recording is kept, to be played or sent. */
    @Test
    public void holdToRecordAVoiceComment() throws Exception {
        postByAnother("13660460001", "说话就喘怎么回事");
        Session.login("13660460002");
        // The post's screen is opened inside the recording helper, which holds the record button
        // around it.
        SignCircleDetailsActivity d = Session.holdToRecord(() -> open("说话就喘怎么回事", 1));
        // The timer reads two seconds, and the play row replaces the record icon.
        assertEquals("00:00:02", ((TextView) d.findViewById(R.id.timer)).getText().toString());
        assertEquals(View.VISIBLE, d.findViewById(R.id.rl_play).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.iv_voice1).getVisibility());
    }

    /** 按住录音 held while the app still asks for the microphone: nothing was recorded, so nothing is kept. */
    @Test
    public void holdToRecordWhileThePermissionIsAsked() throws Exception {
        postByAnother("13660410003", "夜里咳嗽怎么办");
        Session.login("13660410004");
        // The microphone is refused, so the hold happens while the permission is still being asked
        // for.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        SignCircleDetailsActivity d = Session.holdToRecord(() -> open("夜里咳嗽怎么办", 1));
        // The record icon is still shown, so nothing was kept.
        assertEquals(View.VISIBLE, d.findViewById(R.id.iv_voice1).getVisibility());
    }

    /** The first comment row of the post's screen, once the comments are loaded. */
    private static View firstComment(SignCircleDetailsActivity d) {
        // Waits for at least one comment, then lays the list out so the first holder exists.
        final RecyclerView rv = (RecyclerView) d.findViewById(R.id.rc_comment);
        assertTrue(waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0));
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void myCollectionsListAndRemoveOne() {
        postByAnother("13800008506", "降压药什么时候吃");
        Session s = Session.login("13800008507");
        long topicId = server().records("signCircle", null).stream()
                .filter(t -> "降压药什么时候吃".equals(t.get("context").getAsString())).findFirst().get().get("id").getAsLong();
        // The post is collected through the app's own request with its id and type "1", before the
        // collection screen is opened.
        new JsonBean().collectSignCircle(ExitApplication.context, (int) topicId, "1");

        MainActivity main = Session.mainTab(R.id.tv_tab_myself);
        main.findViewById(R.id.rv_my_collection).performClick();
        Intent intent = next(main);
        assertEquals(GetCollectionActivity.class.getName(), intent.getComponent().getClassName());
        GetCollectionActivity a = Robolectric.buildActivity(GetCollectionActivity.class, intent).setup().get();
        final RecyclerView rv = (RecyclerView) a.findViewById(R.id.rc_collection);
        // More than one item means the collected post plus the footer.
        assertTrue(waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 1)); // and the footer
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        View item = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("降压药什么时候吃", ((TextView) item.findViewById(R.id.tv_data)).getText().toString());

        // A long press opens the remove dialog; confirming it removes the collection and shows the
        // success toast.
        item.performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> "取消收藏成功".equals(toast())));
        assertEquals(0, server().records("collection", s.id()).size());
    }

    /** Opens the post with this text from the feed. */
    private static SignCircleDetailsActivity open(String text, int posts) {
        // The main screen is opened on the feed tab each call, so the feed is loaded again.
        MainActivity main = Session.mainTab(R.id.tv_tab_circle);
        RecyclerView rv = feed(main, posts);
        // Only the first posts positions are checked, so posts must cover the wanted post's
        // position; no match is an assertion failure.
        for (int i = 0; i < posts; i++) {
            TextView data = (TextView) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_data);
            if (text.equals(data.getText().toString())) {
                data.performClick();
                return Robolectric.buildActivity(SignCircleDetailsActivity.class, next(main)).setup().get();
            }
        }
        throw new AssertionError("no post " + text);
    }

    /** 更多 › the one entry (delete for the author, report for others) › confirm. */
    private static void deleteOrReport(SignCircleDetailsActivity d) {
        // The title button opens the more menu, whose single entry deletes for the author and
        // reports for others.
        d.findViewById(R.id.title_entry).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_Report).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The looper is drained so the confirm's request is sent before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void deleteOwnPostAndReportAnother() throws Exception {
        // A share link template is set in the catalog before the posts are made.
        TestBackend.catalog("urls", "{\"shareTopic\":\"" + Constant.HOST + "/share.action?topic={topic_id}\"}");
        postByAnother("13800008509", "有人卖假药");
        Session s = Session.login("13800008510");
        // The acting user's own post, beside the other user's.
        new JsonBean().publishingDynamics(ExitApplication.context, "1", "我的血压记录", "", "", 0, 1);
        // The total count of posts after both are made; with two new posts, deleting one must
        // leave one less.
        long others = server().records("signCircle", null).size();

        SignCircleDetailsActivity mine = open("我的血压记录", 2);
        deleteOrReport(mine);
        // Deleting closes the post's screen and removes the user's only post.
        assertTrue(waitFor(mine::isFinishing));
        assertEquals(0, server().records("signCircle", s.id()).size());
        assertEquals(others - 1, server().records("signCircle", null).size());

        SignCircleDetailsActivity other = open("有人卖假药", 1);
        deleteOrReport(other);
        // Reporting another user's post stores one report and leaves the post count unchanged.
        assertTrue(waitFor(() -> server().records("topicReport", s.id()).size() == 1));
        assertEquals(others - 1, server().records("signCircle", null).size());
    }
}
