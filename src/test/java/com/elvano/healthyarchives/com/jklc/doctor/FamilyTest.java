/*
 * Robolectric tests for the family screens, run against `TestBackend`. Members are linked by phone
 * plus a verification code, or by ID number plus the member's password, and the test checks the
 * records kept in the "family" collection. Verification codes are read back from the backend with
 * `lastCode`. Some setup goes straight to the backend through `Users.post`, so each test starts
 * only from the screen it checks. The member screens build page URLs from a catalog template, open
 * the signed-doctor list, and remove the link.
 */
package com.elvano.healthyarchives.com.jklc.doctor;

import static com.elvano.healthyarchives.com.jklc.TestBackend.server;
import static com.elvano.healthyarchives.com.jklc.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.comm.Constant;
import com.elvano.healthyarchives.com.jklc.TestBackend;
import com.elvano.healthyarchives.com.jklc.activity.SignDoctorActivity;
import com.elvano.healthyarchives.com.jklc.activity.my_family_module.AddFamilyPhoneActivity;
import com.elvano.healthyarchives.com.jklc.activity.my_family_module.HealthInformationForMembersActivity;
import com.elvano.healthyarchives.com.jklc.activity.my_family_module.MyFamilyActivity;
import com.elvano.healthyarchives.com.jklc.activity.my_family_module.MyFamilyRegisterActivity;
import com.elvano.healthyarchives.com.jklc.activity.my_family_module.ShowUrlMessageActivity;
import com.elvano.healthyarchives.com.jklc.activity.my_family_module.TheDoctorInterventionActivity;
import com.elvano.healthyarchives.com.jklc.utils.MD51;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Family members linked, looked at and unlinked; a new member is followed up to the registration screens. */
@RunWith(RobolectricTestRunner.class)
public class FamilyTest {

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** A click, then the main looper runs (ButterKnife takes one click per frame). */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * `waitFor`'s result is ignored; the assertion after it reports the actual text when the toast
     * never comes.
     */
    private static void expectToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    private static <T extends Activity> T open(Class<T> c, Intent intent) {
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    private static Intent intent(Class<?> c) {
        return new Intent(RuntimeEnvironment.getApplication(), c);
    }

    /**
     * Measures and lays the list out at 1080×1920 so view holders exist before one is looked up by
     * position.
     */
    private static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void memberLinkedByPhoneJoinsTheList() throws Exception {
        // The member needs an account before it can be linked by phone.
        Users.register("13970000012", "王父");
        int me = Users.login("13970000011", "王五");
        MyFamilyActivity family = open(MyFamilyActivity.class, intent(MyFamilyActivity.class));
        RecyclerView rv = family.findViewById(R.id.rv_myFamilyList);
        // nobody linked yet: the two invitations 老爸 and 老妈
        assertTrue(waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 3));
        assertEquals("老爸", ((TextView) row(rv, 1).findViewById(R.id.tv_mather)).getText().toString());

        click(family, R.id.rl_add_one_family);
        Intent next = shadowOf(family).getNextStartedActivity();
        AddFamilyPhoneActivity add = open(AddFamilyPhoneActivity.class, next);
        type(add, R.id.et_name, "爷爷");
        type(add, R.id.et_phone_number, "13970000012");
        click(add, R.id.tv_send_verification_code);
        expectToast("验证码已发送成功,请注意查收");
        // Types the code the backend last issued for this phone, so the check passes without
        // reading an SMS.
        type(add, R.id.et_verification_code, server().lastCode("13970000012"));
        click(add, R.id.tv_guanlian);
        expectToast("添加成功");
        // A successful link closes the add screen.
        assertTrue(add.isFinishing());
        List<JsonObject> stored = server().records("family", String.valueOf(me));
        assertEquals(1, stored.size());
        assertEquals("爷爷", stored.get(0).get("appellation").getAsString());

        // the list reloads on the refresh event: the member, then the 老妈 invitation
        assertTrue(waitFor(() -> "爷爷".equals(((TextView) row(rv, 1).findViewById(R.id.tv_mather)).getText().toString())));
        row(rv, 1).findViewById(R.id.tv_chakan).performClick();
        Intent member = shadowOf(family).getNextStartedActivity();
        assertEquals(HealthInformationForMembersActivity.class.getName(), member.getComponent().getClassName());
        // The member screen gets the linked account's id from the family record.
        assertEquals(stored.get(0).get("fam_user_id").getAsInt(), member.getIntExtra("fam_user_id", -1));
        assertEquals("爷爷", member.getStringExtra("appellation"));
    }

    @Test
    public void linkingChecksItsFields() throws Exception {
        Users.register("13970000022", "赵母");
        JsonObject card = new JsonObject();
        card.addProperty("idCard", "11010519491231002X");
        // the registration screens send the password's digest, as the linking screen does
        card.addProperty("password", MD51.getMD51("654321"));
        JsonObject r = Users.post("/user/registByIdcard.action", card);
        JsonObject nick = new JsonObject();
        nick.addProperty("accessToken", r.get("accessToken").getAsString());
        nick.addProperty("nick_name", "赵父");
        Users.post("/patient/saveOrModifyInfo.action", nick);
        int me = Users.login("13970000021", "赵六");

        AddFamilyPhoneActivity add = open(AddFamilyPhoneActivity.class, intent(AddFamilyPhoneActivity.class));
        click(add, R.id.tv_guanlian);
        expectToast("请输入姓名");
        type(add, R.id.et_name, "我的老父亲");
        click(add, R.id.tv_guanlian);
        // "我的老父亲" has five characters, over the limit of 4.
        expectToast("姓名长度大于4");
        type(add, R.id.et_name, "老妈");
        // A number starting with 2 fails the phone format check.
        type(add, R.id.et_phone_number, "23970000022");
        click(add, R.id.tv_guanlian);
        expectToast("手机号码格式错误");
        type(add, R.id.et_phone_number, "13970000022");
        // A 3-digit code is rejected on the screen before any request.
        type(add, R.id.et_verification_code, "123");
        click(add, R.id.tv_guanlian);
        expectToast("验证码有误");
        // a code the server never sent
        type(add, R.id.et_verification_code, "0000");
        click(add, R.id.tv_guanlian);
        expectToast("验证码错误");
        // one's own phone
        JsonObject code = new JsonObject();
        code.addProperty("phone", "13970000021");
        // A real code is sent to one's own phone first, so the self check is reached instead of a
        // code error.
        Users.post("/user/sendVerifyCode.action", code);
        type(add, R.id.et_phone_number, "13970000021");
        type(add, R.id.et_verification_code, server().lastCode("13970000021"));
        click(add, R.id.tv_guanlian);
        expectToast("不能添加自己");

        // by ID number and the member's password
        click(add, R.id.tv_identity_card_register);
        assertEquals(View.GONE, add.findViewById(R.id.tv_send_verification_code).getVisibility());
        type(add, R.id.et_name, "老爸");
        // This number differs from the registered one only in its last character and fails the
        // format check.
        type(add, R.id.et_phone_number, "110105194912310021");
        type(add, R.id.et_verification_code, "654321");
        click(add, R.id.tv_guanlian);
        expectToast("身份证号码格式错误");
        type(add, R.id.et_phone_number, "11010519491231002X");
        type(add, R.id.et_verification_code, "111111");
        click(add, R.id.tv_guanlian);
        expectToast("密码错误");
        // A wrong password stores no link.
        assertTrue(server().records("family", String.valueOf(me)).isEmpty());
        type(add, R.id.et_verification_code, "654321");
        click(add, R.id.tv_guanlian);
        expectToast("添加成功");
        // The link points at the account registered by ID number above.
        assertEquals(r.get("uID").getAsInt(), server().records("family", String.valueOf(me)).get(0).get("fam_user_id").getAsInt());
        // The same ID and password again hit the duplicate check, and the record count stays at 1.
        click(add, R.id.tv_guanlian);
        expectToast("该用户已是您的家人");
        assertEquals(1, server().records("family", String.valueOf(me)).size());

        // a member without an account is registered first (the registration screens are FamilyRegisterTest's)
        AddFamilyPhoneActivity again = open(AddFamilyPhoneActivity.class, intent(AddFamilyPhoneActivity.class));
        click(again, R.id.tv_register);
        assertEquals(MyFamilyRegisterActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void membersRecordsInterventionsAndUnlinking() throws Exception {
        // The URL template's `{user_id}`, `{rank}` and `{type}` are filled in per page, e.g. basic
        // info gives rank=1&type=1 for this member.
        TestBackend.catalog("urls", "{urlGet:'" + Constant.HOST + "/h5/member.html?user_id={user_id}&rank={rank}&type={type}'}");
        int member = Users.register("13970000032", "孙父").get("uID").getAsInt();
        int me = Users.login("13970000031", "孙七");
        JsonObject link = new JsonObject();
        link.addProperty("accessToken", PreferenceUtils.getString(RuntimeEnvironment.getApplication(), "accessToken", ""));
        link.addProperty("phone", "13970000032");
        // Sends a code to the member's phone first; the same object then gets the link fields and
        // that code.
        Users.post("/user/sendVerifyCode.action", link);
        link.addProperty("phone_num", "13970000032");
        link.addProperty("appellation", "爸爸");
        link.addProperty("verifyCode", server().lastCode("13970000032"));
        Users.post("/myFamily/addMyFamilyByPhone.action", link);

        // Opened as the family list would open it, with the member's id and name.
        Intent in = intent(HealthInformationForMembersActivity.class).putExtra("fam_user_id", member).putExtra("appellation", "爸爸");
        HealthInformationForMembersActivity info = open(HealthInformationForMembersActivity.class, in);
        assertEquals("爸爸的健康信息", ((TextView) info.findViewById(R.id.title_text)).getText().toString());

        click(info, R.id.ll_jbxx);
        assertTrue(waitFor(() -> shadowOf(info).peekNextStartedActivity() != null));
        Intent page = shadowOf(info).getNextStartedActivity();
        assertEquals("基本信息", page.getStringExtra("itemName"));
        // Built by hand from the template with this member's id to compare with the intent's URL.
        String url = Constant.HOST + "/h5/member.html?user_id=" + member + "&rank=1&type=1";
        assertEquals(url, page.getStringExtra("url"));
        ShowUrlMessageActivity show = open(ShowUrlMessageActivity.class, page);
        assertEquals("基本信息", ((TextView) show.findViewById(R.id.title_text)).getText().toString());
        // The web page screen loads exactly the URL it was given.
        assertEquals(url, shadowOf((WebView) show.findViewById(R.id.webview)).getLastLoadedUrl());

        click(info, R.id.ll_ysgy);
        assertTrue(waitFor(() -> shadowOf(info).peekNextStartedActivity() != null));
        assertEquals(ShowUrlMessageActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        // nothing in the app opens the doctor-intervention screen: it is built as its caller would
        TheDoctorInterventionActivity guides = open(TheDoctorInterventionActivity.class,
                intent(TheDoctorInterventionActivity.class).putExtra("fam_user_id", member));
        click(guides, R.id.iv_eat);
        assertTrue(waitFor(() -> shadowOf(guides).peekNextStartedActivity() != null));
        Intent diet = shadowOf(guides).getNextStartedActivity();
        assertEquals("饮食干预", diet.getStringExtra("itemName"));
        // The diet page uses rank 2 and type 2 with the same member id.
        assertEquals(Constant.HOST + "/h5/member.html?user_id=" + member + "&rank=2&type=2", diet.getStringExtra("url"));

        click(info, R.id.ll_qyyishe);
        Intent signed = shadowOf(info).getNextStartedActivity();
        assertEquals(SignDoctorActivity.class.getName(), signed.getComponent().getClassName());
        // The member's signed doctors open the shared list with `doctor_type` 11 and the member's
        // id.
        assertEquals(11, signed.getIntExtra("doctor_type", -1));
        assertEquals(member, signed.getIntExtra("fam_user_id", -1));

        click(info, R.id.title_entry);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirm message includes the member's name.
        assertEquals("解除与爸爸的关联?", ((TextView) confirm.findViewById(R.id.core_dialog_message)).getText().toString());
        confirm.findViewById(R.id.core_dialog_yes).performClick();
        expectToast("解约成功");
        assertTrue(info.isFinishing());
        // Unlinking deletes the family record and closes the member screen.
        assertTrue(server().records("family", String.valueOf(me)).isEmpty());
    }
}
