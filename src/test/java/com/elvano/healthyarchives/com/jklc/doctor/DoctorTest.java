/*
 * Robolectric tests for the patient's doctor screens, run against `TestBackend`. Each test opens
 * activities with `setup()`, clicks views, and waits on toasts or started intents with
 * `TestBackend.waitFor`. It then checks the records the backend kept in its "friend" and "users"
 * collections. `seed` fills the doctor and expert catalogs before every test and creates two
 * shared users once. Their friend records feed the list, accept and end-of-signing tests. Other
 * tests log in a fresh user with their own phone so their records do not mix.
 */
package com.elvano.healthyarchives.com.jklc.doctor;

import static com.elvano.healthyarchives.com.jklc.TestBackend.server;
import static com.elvano.healthyarchives.com.jklc.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.TestBackend;
import com.elvano.healthyarchives.com.jklc.activity.AddSignDoctorActivity;
import com.elvano.healthyarchives.com.jklc.activity.AllExpertActivity;
import com.elvano.healthyarchives.com.jklc.activity.CommunityDoctorActivity;
import com.elvano.healthyarchives.com.jklc.activity.DoctorInfoActivity;
import com.elvano.healthyarchives.com.jklc.activity.DoctorInfoActivity2;
import com.elvano.healthyarchives.com.jklc.activity.ExpertDetailsActivity;
import com.elvano.healthyarchives.com.jklc.activity.MyMessage;
import com.elvano.healthyarchives.com.jklc.activity.SearchedDoctListActivity;
import com.elvano.healthyarchives.com.jklc.activity.SignDoctor1Activity;
import com.elvano.healthyarchives.com.jklc.activity.SignDoctor2Activity;
import com.elvano.healthyarchives.com.jklc.activity.SignDoctor3Activity;
import com.elvano.healthyarchives.com.jklc.activity.SignDoctor4Activity;
import com.elvano.healthyarchives.com.jklc.activity.SignDoctorActivity;
import com.elvano.healthyarchives.com.jklc.entity.SignFriendDTO;
import com.elvano.healthyarchives.com.jklc.utils.AssetsDbHelp;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import io.rong.imkit.ConversationActivity;

/** Signed doctors, friend requests, finding and signing doctors, experts and chat. */
@RunWith(RobolectricTestRunner.class)
public class DoctorTest {
    /** Friend requests and signings come from doctors: seeded once (a collection reads its catalog on first use). */
    private static int requests;
    /**
     * Both hold user ids from `Users.login`; 0 means not seeded yet, which is what the guard in
     * `seed` checks.
     */
    private static int signed;

    /**
     * Runs before each test: the two catalogs are written every time, while the shared users and
     * the friend catalog are set up only on the first run.
     */
    @Before
    public void seed() throws Exception {
        // Doctors 503 and 504 share one phone, so a search by that number finds two people and the
        // app asks which one is meant.
        TestBackend.catalog("doctors", "[{user_id:501,real_name:'钱医生',phone:'13900000501',job_title:'主治医师',"
                + "medical_institution_name:'市一院',doctor_hospital_name:'市一院',friend_type:4,sex:'1'},"
                + "{user_id:502,real_name:'冯医生',phone:'13900000502',job_title:'主任医师',friend_type:10,"
                + "doctor_hospital_name:'市二院',doctor_positional_title:'4'},"
                + "{user_id:503,real_name:'陈医生',phone:'13900000509',job_title:'医师'},"
                + "{user_id:504,real_name:'陈药师',phone:'13900000509',job_title:'药师'}]");
        TestBackend.catalog("experts", "[{id:801,name:'王专家',img:'',academic:'教授',expertise:'心血管',"
                + "technicalTitle:'主任医师',introduce:'从医三十年'}]");
        // Skips re-creating the shared users, whose ids are already inside the friend catalog.
        if (requests != 0) {
            return;
        }
        requests = Users.login("13970000041", "周一");
        signed = Users.login("13970000042", "周二");
        // The friend catalog needs the two user ids, so it comes after both logins. For
        // `requests`: 601 has state 1 (a request still open), while 602 (type 10) and 603 (type 8)
        // are already signed.
        TestBackend.catalog("friend", "[{id:9601,user_id:" + requests + ",friend_id:601,friend_name:'周医生',friend_type:4,friend_state:1},"
                + "{id:9602,user_id:" + requests + ",friend_id:602,friend_name:'吴医生',friend_type:10,friend_state:2},"
                + "{id:9603,user_id:" + requests + ",friend_id:603,friend_name:'郑药师',friend_type:8,friend_state:2},"
                + "{id:9604,user_id:" + signed + ",friend_id:602,friend_name:'吴医生',friend_type:10,friend_state:2,job_title:'主任医师',"
                + "medical_institution_name:'市二院',good_at_disease:'高血压',province_id:440000,city_id:440100}]");
    }

    /**
     * Idles the main looper after the click, so work the click posted has run before the test
     * checks anything.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Reads the latest toast without idling, so it is meant to be polled inside `waitFor`.
     */
    private static boolean toast(String text) {
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    private static Intent intent(Class<?> c) {
        return new Intent(RuntimeEnvironment.getApplication(), c);
    }

    private static <T extends Activity> T open(Class<T> c, Intent intent) {
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /**
     * Scans the user's friend records for `friend_id`; answers `null` when none exists, which is
     * how a removed signing is checked.
     */
    private static JsonObject friend(int user, int friendId) {
        for (JsonObject o : server().records("friend", String.valueOf(user))) {
            if (o.get("friend_id").getAsInt() == friendId) {
                return o;
            }
        }
        return null;
    }

    /**
     * Rows are cast to `SignFriendDTO` and matched by friend name; the first match wins, and a
     * missing name fails the test with that name.
     */
    private static int row(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(((SignFriendDTO) list.getAdapter().getItem(i)).getFriend_name())) {
                return i;
            }
        }
        throw new AssertionError(name);
    }

    @Test
    public void signedDoctorsListsAndAcceptsRequests() throws Exception {
        // Acts as the seeded `requests` user, whose phone this is.
        Users.prefs("13970000041");
        SignDoctorActivity doctors = open(SignDoctorActivity.class, intent(SignDoctorActivity.class).putExtra("doctor_type", 1));
        ListView list = doctors.findViewById(R.id.lv_doctor);
        // The adapter is set only once the list response arrives, so its presence marks the load
        // as done.
        assertTrue(waitFor(() -> list.getAdapter() != null));
        assertEquals("签约医生", text(doctors, R.id.title_text));
        // doctors only: the pharmacist's signing is on its own list
        assertEquals(2, list.getAdapter().getCount());
        // Only 602 is signed (state 2) among the doctors, so the count starts at 1.
        assertEquals(1, PreferenceUtils.getInt(doctors, "doctor_numbers", -1));

        // Builds the row view through the adapter, so its buttons can be clicked without a
        // laid-out list.
        View request = list.getAdapter().getView(row(list, "周医生"), null, list);
        assertEquals("申请成为您的医师", ((TextView) request.findViewById(R.id.tv_profession)).getText().toString());
        request.findViewById(R.id.bt_accept).performClick();
        assertTrue(waitFor(() -> toast("成功通过好友申请")));
        // Accepting turns 601 from state 1 to state 2, which raises the stored count from 1 to 2.
        assertEquals(2, friend(requests, 601).get("friend_state").getAsInt());
        assertEquals(2, PreferenceUtils.getInt(doctors, "doctor_numbers", -1));

        // Type 15 lists every friend record of the user regardless of type, so all three appear.
        SignDoctorActivity all = open(SignDoctorActivity.class, intent(SignDoctorActivity.class).putExtra("doctor_type", 15));
        ListView allList = all.findViewById(R.id.lv_doctor);
        assertTrue(waitFor(() -> allList.getAdapter() != null));
        assertEquals("我的互动", text(all, R.id.title_text));
        assertEquals("添加签约", text(all, R.id.title_entry));
        assertEquals(3, allList.getAdapter().getCount());
    }

    @Test
    public void doctorFoundByPhoneOrCodeIsAsked() throws Exception {
        int me = Users.login("13970000043", "周三");
        SignDoctorActivity doctors = open(SignDoctorActivity.class, intent(SignDoctorActivity.class).putExtra("doctor_type", 1));
        // A fresh user has no doctors, so the empty view is what shows the load has finished.
        assertTrue(waitFor(() -> doctors.findViewById(R.id.tv_none).getVisibility() == View.VISIBLE));
        doctors.findViewById(R.id.title_entry).performClick();
        AddSignDoctorActivity add = open(AddSignDoctorActivity.class, shadowOf(doctors).getNextStartedActivity());

        // Chooses the phone lookup before confirming; the empty field fails before any request is
        // sent.
        click(add, R.id.rv_phone);
        click(add, R.id.bt_confirm);
        assertTrue(toast("手机号码不能为空"));
        ((EditText) add.findViewById(R.id.et_phone_number)).setText("13900000501");
        click(add, R.id.bt_confirm);
        // The lookup answers asynchronously; `peek` leaves the intent queued for the next line to
        // take.
        assertTrue(waitFor(() -> shadowOf(add).peekNextStartedActivity() != null));
        Intent found = shadowOf(add).getNextStartedActivity();
        assertEquals(DoctorInfoActivity.class.getName(), found.getComponent().getClassName());
        DoctorInfoActivity info = open(DoctorInfoActivity.class, found);
        assertEquals("钱医生", text(info, R.id.tv_name_detail));
        assertEquals("主治医师", text(info, R.id.tv_profession));
        click(info, R.id.bt_confirm);
        assertTrue(waitFor(() -> toast("请求添加签约医生发送成功")));
        // A request the user sends is stored with state 0 and the doctor's name copied from the
        // catalog.
        assertEquals(0, friend(me, 501).get("friend_state").getAsInt());
        assertEquals("钱医生", friend(me, 501).get("friend_name").getAsString());

        // the code a doctor shows holds their id after an 8-character prefix
        click(add, R.id.title_entry);
        // The title entry starts the QR scanner; the test answers it through `receiveResult`
        // instead of a camera.
        Intent scan = shadowOf(add).getNextStartedActivity();
        assertEquals("com.elvano.healthyarchives.com.jklc.activity.ZXingCaptureQRCodeActivity", scan.getComponent().getClassName());
        // "jklc_id=" is 8 characters, so "jklc_id=502" yields id 502, the second catalog doctor.
        shadowOf(add).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "jklc_id=502"));
        assertTrue(waitFor(() -> shadowOf(add).peekNextStartedActivity() != null));
        DoctorInfoActivity scanned = open(DoctorInfoActivity.class, shadowOf(add).getNextStartedActivity());
        assertEquals("冯医生", text(scanned, R.id.tv_name_detail));

        // "abc" after the prefix is not a number, so no lookup starts and only the toast appears.
        shadowOf(add).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "jklc_id=abc"));
        assertTrue(toast("无法识别此用户信息"));

        // one number, two doctors: the user picks one
        ((EditText) add.findViewById(R.id.et_phone_number)).setText("13900000509");
        click(add, R.id.bt_confirm);
        assertTrue(waitFor(() -> shadowOf(add).peekNextStartedActivity() != null));
        SearchedDoctListActivity choose = open(SearchedDoctListActivity.class, shadowOf(add).getNextStartedActivity());
        ListView doctorsFound = choose.findViewById(R.id.lv_data);
        // Both doctors with the shared phone (503 and 504) are listed.
        assertEquals(2, doctorsFound.getAdapter().getCount());
        // Position 1 is the second match, the pharmacist 504.
        shadowOf(doctorsFound).performItemClick(1);
        DoctorInfoActivity picked = open(DoctorInfoActivity.class, shadowOf(choose).getNextStartedActivity());
        assertEquals("陈药师", text(picked, R.id.tv_name_detail));
    }

    /** The user leaves a doctor's page while the request to sign the doctor still runs. */
    @Test
    public void leavingWhileTheSigningRequestRuns() throws Exception {
        int me = Users.login("13970000049", "周四");
        AddSignDoctorActivity add = open(AddSignDoctorActivity.class, intent(AddSignDoctorActivity.class));
        click(add, R.id.rv_phone);
        ((EditText) add.findViewById(R.id.et_phone_number)).setText("13900000501");
        click(add, R.id.bt_confirm);
        assertTrue(waitFor(() -> shadowOf(add).peekNextStartedActivity() != null));
        // Keeps the controller so the activity can be driven through its lifecycle by hand.
        ActivityController<DoctorInfoActivity> info = Robolectric.buildActivity(DoctorInfoActivity.class,
                shadowOf(add).getNextStartedActivity()).setup();
        info.get().findViewById(R.id.bt_confirm).performClick();
        // The activity is destroyed right after the click, while the request may still be running.
        info.pause().stop().destroy();
        // The toast and the record still appear, so the request's result does not depend on the
        // screen staying open.
        assertTrue(waitFor(() -> toast("请求添加签约医生发送成功")));
        assertEquals(0, friend(me, 501).get("friend_state").getAsInt());
    }

    @Test
    public void signedDoctorDetailsChatAndEnd() throws Exception {
        // Copies the app's asset database before the detail screen opens; that screen's area line
        // is checked below against the record's province and city ids.
        new AssetsDbHelp().copyDB();
        // Acts as the seeded `signed` user, who has 602 with full details.
        Users.prefs("13970000042");
        SignDoctorActivity doctors = open(SignDoctorActivity.class, intent(SignDoctorActivity.class).putExtra("doctor_type", 1));
        ListView list = doctors.findViewById(R.id.lv_doctor);
        assertTrue(waitFor(() -> list.getAdapter() != null));
        shadowOf(list).performItemClick(row(list, "吴医生"));
        Intent detail = shadowOf(doctors).getNextStartedActivity();
        assertEquals(DoctorInfoActivity2.class.getName(), detail.getComponent().getClassName());

        DoctorInfoActivity2 info = open(DoctorInfoActivity2.class, detail);
        assertEquals("吴医生", text(info, R.id.tv_name_detail));
        assertEquals("市二院", text(info, R.id.tv_institution));
        assertEquals("高血压", text(info, R.id.tv_disease));
        assertEquals("广东省  广州市", text(info, R.id.tv_area));

        click(info, R.id.bt_consult);
        // The chat starts from the application context, so it is read from the application's
        // shadow, not the activity's.
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
        // The chat target is the doctor's `friend_id` as a string.
        assertEquals("602", chat.getStringExtra("targetId"));

        click(info, R.id.bt_terminate_contract);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> toast("解除签约成功")));
        // Ending the signing deletes the friend record instead of changing its state.
        assertEquals(null, friend(signed, 602));
    }

    @Test
    public void familyDoctorTeamMemberIsSigned() throws Exception {
        int me = Users.login("13970000044", "周四");
        SignDoctor1Activity kinds = open(SignDoctor1Activity.class, intent(SignDoctor1Activity.class));
        click(kinds, R.id.tv2);
        Intent next = shadowOf(kinds).getNextStartedActivity();
        // The second kind on the first screen carries `monitor_type` 10.
        assertEquals(10, next.getIntExtra("monitor_type", -1));

        SignDoctor2Activity who = open(SignDoctor2Activity.class, next);
        assertEquals("医院医生", text(who, R.id.tv_type));
        click(who, R.id.tv_confirm);
        assertTrue(toast("请输入姓名"));
        ((EditText) who.findViewById(R.id.et_name)).setText("冯医生");
        ((EditText) who.findViewById(R.id.et_phone_number)).setText("1390000");
        click(who, R.id.tv_confirm);
        assertTrue(toast("手机格式不正确"));
        // a name and number that do not go together
        ((EditText) who.findViewById(R.id.et_phone_number)).setText("13900000501");
        // The name belongs to 502 but the phone to 501, so the backend refuses and a dialog
        // appears instead of the next screen.
        click(who, R.id.tv_confirm);
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        assertEquals(null, shadowOf(who).peekNextStartedActivity());
        // Dismissed so the next `getLatestDialog` check cannot see this one still showing.
        ShadowDialog.getLatestDialog().dismiss();

        ((EditText) who.findViewById(R.id.et_phone_number)).setText("13900000502");
        click(who, R.id.tv_confirm);
        assertTrue(waitFor(() -> shadowOf(who).peekNextStartedActivity() != null));
        SignDoctor3Activity confirm = open(SignDoctor3Activity.class, shadowOf(who).getNextStartedActivity());
        click(confirm, R.id.tv_confirm);
        assertTrue(waitFor(() -> toast("保存成功")));
        Intent done = shadowOf(confirm).getNextStartedActivity();
        assertEquals(SignDoctor4Activity.class.getName(), done.getComponent().getClassName());
        assertTrue(done.getStringExtra("druguseinformation_list").contains("冯医生"));
        JsonObject user = server().records("users", String.valueOf(me)).get(0);
        // Saving writes the doctor's id and name onto the user's own record.
        assertEquals(502, user.get("doc_id").getAsInt());
        assertEquals("冯医生", user.get("doc_name").getAsString());
    }

    @Test
    public void expertIsChosenAndAddedForChat() throws Exception {
        int me = Users.login("13970000045", "周五");
        AllExpertActivity experts = open(AllExpertActivity.class, intent(AllExpertActivity.class));
        RecyclerView rv = experts.findViewById(R.id.rc_data);
        // Lets the looper's clock run a second, so delayed posts on the expert screen come due
        // before the wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(waitFor(() -> rv.getAdapter().getItemCount() == 1));
        // A RecyclerView creates view holders only after measure and layout; without these
        // `findViewHolderForAdapterPosition` would answer `null`.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("王专家", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        row.findViewById(R.id.tv_details).performClick();
        Intent detail = shadowOf(experts).getNextStartedActivity();
        assertEquals(ExpertDetailsActivity.class.getName(), detail.getComponent().getClassName());

        ExpertDetailsActivity expert = open(ExpertDetailsActivity.class, detail);
        // The title is the expert's name followed by a fixed suffix.
        assertEquals("王专家专家介绍", text(expert, R.id.title_text));
        // The duty field fills in from a later detail request, so it is awaited, not read once.
        assertTrue(waitFor(() -> text(expert, R.id.tv_duty).equals("主任医师")));
        assertEquals("从医三十年", text(expert, R.id.tv_introduce));
        click(expert, R.id.tv_submit);
        assertTrue(waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
        // The chat target is the expert's catalog `id`, 801.
        assertEquals("801", chat.getStringExtra("targetId"));
        // Asking an expert also adds a friend record for that expert id.
        assertNotNull(friend(me, 801));
    }

    @Test
    public void communityDoctorIsDeclared() throws Exception {
        int me = Users.login("13970000046", "周六");
        // 我的 › 个人信息 › 社区签约医生
        MyMessage profile = open(MyMessage.class, intent(MyMessage.class));
        click(profile, R.id.tv_community_doctor);
        Intent next = shadowOf(profile).getNextStartedActivity();
        assertEquals(CommunityDoctorActivity.class.getName(), next.getComponent().getClassName());
        CommunityDoctorActivity a = open(CommunityDoctorActivity.class, next);
        click(a, R.id.title_entry);
        assertTrue(toast("请输入签约医生姓名"));
        ((EditText) a.findViewById(R.id.et_community_doctor_name)).setText("冯医生");
        click(a, R.id.title_entry);
        assertTrue(toast("请输入手机号"));
        ((EditText) a.findViewById(R.id.et_community_doctor_phone)).setText("13900000502");
        click(a, R.id.title_entry);
        // a right pair is kept and shown for confirming
        assertTrue(waitFor(() -> "13900000502".equals(PreferenceUtils.getString(a, "doctor_phone", null))));
        assertEquals("冯医生", PreferenceUtils.getString(a, "doctor_name", null));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertTrue(waitFor(() -> toast("保存成功")));
        JsonObject user = server().records("users", String.valueOf(me)).get(0);
        // The doctor is saved under `patientInfo`, not at the top level of the user record as in
        // the family doctor test.
        assertEquals(502, user.getAsJsonObject("patientInfo").get("doctor_id").getAsInt());
    }

    @Test
    public void communityDoctorIsSavedFromItsOwnCheck() throws Exception {
        int me = Users.login("13970000047", "周七");
        MyMessage profile = open(MyMessage.class, intent(MyMessage.class));
        click(profile, R.id.tv_community_doctor);
        CommunityDoctorActivity a = open(CommunityDoctorActivity.class, shadowOf(profile).getNextStartedActivity());
        ((EditText) a.findViewById(R.id.et_community_doctor_name)).setText("冯医生");
        ((EditText) a.findViewById(R.id.et_community_doctor_phone)).setText("13900000502");
        click(a, R.id.title_entry);
        assertTrue(waitFor(() -> "13900000502".equals(PreferenceUtils.getString(a, "doctor_phone", null))));
        // Keeps the first dialog's button, since a later check may open another dialog and change
        // what `getLatestDialog` returns.
        View doctorDialog = ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm);
        // a nurse is checked right before the doctor's dialog is confirmed
        ((EditText) a.findViewById(R.id.et_nurse_doctor_phone)).setText("13900000509");
        ((EditText) a.findViewById(R.id.et_nurse_doctor_name)).setText("陈医生");
        // The nurse check overwrites `doctor_phone` in preferences, so the stored value no longer
        // belongs to the doctor.
        assertTrue(waitFor(() -> "13900000509".equals(PreferenceUtils.getString(a, "doctor_phone", null))));
        // Confirming the doctor's own dialog after that still saves 502 and its name, so the save
        // uses the values of that dialog's check, not the shared preference.
        doctorDialog.performClick();
        assertTrue(waitFor(() -> toast("保存成功")));
        JsonObject info = server().records("users", String.valueOf(me)).get(0).getAsJsonObject("patientInfo");
        assertEquals(502, info.get("doctor_id").getAsInt());
        assertEquals("冯医生", info.get("doctor_name").getAsString());
    }
}
