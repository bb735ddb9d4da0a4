/*
 * Robolectric tests of the meeting flow: the meeting and replay lists, meeting details, individual
 * and company sign-up, payment and refunds. Each test logs in its own phone number through Session
 * and drives one screen at a time. A click starts an intent, Session.next returns it, and the test
 * builds the next activity from that intent with Robolectric. The meeting catalog on the
 * TestBackend server is reset before every test, and orders are checked afterwards through
 * server().records("order", ...). Payment is steered by registering an activity for the alipays
 * scheme and by PayTask's test result, which is cleared after every test.
 */
package com.elvano.healthyarchives.com.jklc.meeting;

import static com.elvano.healthyarchives.com.jklc.TestBackend.server;
import static com.elvano.healthyarchives.com.jklc.community.Session.next;
import static com.elvano.healthyarchives.com.jklc.community.Session.toast;
import static com.elvano.healthyarchives.com.jklc.community.Session.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.TestBackend;
import com.elvano.healthyarchives.com.jklc.activity.ApplyOnlineActivity;
import com.elvano.healthyarchives.com.jklc.activity.ApplyResultActivity;
import com.elvano.healthyarchives.com.jklc.activity.MeetingActivity;
import com.elvano.healthyarchives.com.jklc.activity.MeetingDetailsActivity;
import com.elvano.healthyarchives.com.jklc.activity.OrdersActivity;
import com.elvano.healthyarchives.com.jklc.activity.PlayBackDetailsActivity;
import com.elvano.healthyarchives.com.jklc.activity.RefundDetailsActivity;
import com.elvano.healthyarchives.com.jklc.activity.VipActivity;
import com.elvano.healthyarchives.com.jklc.community.Session;
import com.elvano.healthyarchives.com.jklc.entity.OrdersModel;
import com.elvano.healthyarchives.com.jklc.entity.Personnel;
import com.elvano.healthyarchives.com.jklc.fragment.EnterprisesFragment;
import com.elvano.healthyarchives.com.jklc.fragment.MyselfFragment2;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MeetingTest {

    /**
     * The catalog holds four meetings. Three of type 1 fill the list tab: a free one, one priced
     * 100, and one with isNotVip 2 priced 200. One of type 2 appears only under replays. Tests
     * pick the type-1 meetings by list position 0, 1 and 2, in this order.
     */
    @Before
    public void meetings() throws Exception {
        TestBackend.catalog("meetings", "["
                + "{\"id\":1,\"type\":1,\"title\":\"慢病管理年会\",\"place\":\"北京\",\"startTime\":\"2027-05-01\",\"price\":\"免费\","
                + "\"isNotVip\":1,\"isNotSignUp\":1,\"content\":\"年会议程\",\"detailedTime\":\"9:00-12:00\",\"detailedLocation\":\"国际会议中心\"},"
                + "{\"id\":2,\"type\":1,\"title\":\"高血压论坛\",\"place\":\"上海\",\"startTime\":\"2027-06-01\",\"price\":\"100\","
                + "\"isNotVip\":1,\"isNotSignUp\":1,\"content\":\"论坛\",\"detailedTime\":\"9:00\",\"detailedLocation\":\"会展中心\"},"
                + "{\"id\":3,\"type\":1,\"title\":\"会员专场\",\"place\":\"广州\",\"startTime\":\"2027-07-01\",\"price\":\"200\","
                + "\"isNotVip\":2,\"isNotSignUp\":1,\"content\":\"专场\",\"detailedTime\":\"9:00\",\"detailedLocation\":\"会堂\"},"
                + "{\"id\":4,\"type\":2,\"title\":\"去年年会回放\",\"place\":\"北京\",\"startTime\":\"2026-05-01\",\"content\":\"回放内容\"}]");
    }

    @After
    public void unpaid() {
        // Clears any payment result a test set, so that in the next test a payment again comes
        // back as cancelled.
        PayTask.setTestResult(null);
    }

    /** The meeting screen from the home page, with its list tab loaded. */
    private static MeetingActivity meetingScreen() {
        // The home entry labelled 会议 must lead to MeetingActivity; the screen is then built from
        // that same intent.
        Intent intent = Session.fromHome("会议");
        assertEquals(MeetingActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MeetingActivity.class, intent).setup().get();
    }

    private static RecyclerView list(MeetingActivity a, int tab, int count) {
        // The tab index doubles as the fragment's index in the fragment manager: 0 for meetings
        // and 1 for replays.
        Fragment f = a.getSupportFragmentManager().getFragments().get(tab);
        final RecyclerView rv = (RecyclerView) f.getView().findViewById(R.id.rc_data);
        // The count is a lower bound because the adapter also holds a footer row.
        assertTrue(waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= count));
        // RecyclerView creates view holders only during layout, and nothing in the test lays it
        // out. It is therefore measured and laid out at 1080 by 4000 pixels; without this,
        // findViewHolderForAdapterPosition returns null. The tall height leaves room for every row
        // of these short lists.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    private static String title(RecyclerView rv, int position) {
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_info_text)).getText().toString();
    }

    /**
     * Clicks the row's item view and returns the intent that the click started.
     */
    private static Intent click(Activity a, RecyclerView rv, int position) {
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        return next(a);
    }

    /** Meeting N's detail screen, opened from the list. */
    private static MeetingDetailsActivity details(int position) {
        MeetingActivity a = meetingScreen();
        // Waits for the three type-1 meetings before clicking the chosen position.
        Intent intent = click(a, list(a, 0, 3), position);
        assertEquals(MeetingDetailsActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MeetingDetailsActivity.class, intent).setup().get();
    }

    /**
     * Taps the apply button and checks which screen it starts: the VIP meeting leads to
     * VipActivity, the others to ApplyOnlineActivity.
     */
    private static <T extends Activity> T apply(MeetingDetailsActivity d, Class<T> screen) {
        d.findViewById(R.id.tv_apply).performClick();
        Intent intent = next(d);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void fill(Activity a, String name, String phone, String idCard) {
        ((EditText) a.findViewById(R.id.et_name)).setText(name);
        ((EditText) a.findViewById(R.id.et_phone_number)).setText(phone);
        ((EditText) a.findViewById(R.id.et_id_number)).setText(idCard);
    }

    private static void installAlipay() {
        // Registers an activity for the alipays scheme with Robolectric's package manager, so the
        // app's check for an installed Alipay app passes. The assertion confirms that such an
        // intent now resolves. Without this, the pay button only shows 尚未安装支付宝.
        ComponentName alipay = new ComponentName("com.eg.android.AlipayGphone", "com.alipay.Pay");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("alipays");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(alipay);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(alipay, filter);
        assertTrue(new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp"))
                .resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()) != null);
    }

    @Test
    public void browseMeetingsAndReplays() throws InterruptedException {
        Session.login("13800008301");
        MeetingActivity a = meetingScreen();
        RecyclerView meetings = list(a, 0, 3);
        // The pause and the looper idle let any later response land. The count of 4 (three
        // meetings plus the footer) therefore also shows that nothing was appended twice.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, meetings.getAdapter().getItemCount()); // each meeting once, and the footer
        assertEquals("慢病管理年会", title(meetings, 0));
        assertEquals("会员专场", title(meetings, 2));
        // rlLayout1 switches to the replay tab, whose list sits in fragment 1.
        a.findViewById(R.id.rlLayout1).performClick();
        RecyclerView replays = list(a, 1, 1);
        assertEquals("去年年会回放", title(replays, 0));
        Intent intent = click(a, replays, 0);
        assertEquals(PlayBackDetailsActivity.class.getName(), intent.getComponent().getClassName());
        PlayBackDetailsActivity p = Robolectric.buildActivity(PlayBackDetailsActivity.class, intent).setup().get();
        final TextView content = (TextView) p.findViewById(R.id.tv_content);
        // The replay content loads after the screen opens, so it is polled.
        assertTrue(waitFor(() -> content.getText().toString().contains("回放内容")));
    }

    @Test
    public void freeMeetingSignsUpWithoutPaying() {
        Session s = Session.login("13800008302");
        MeetingDetailsActivity d = details(0);
        assertEquals("慢病管理年会", ((TextView) d.findViewById(R.id.tv_title)).getText().toString());
        ApplyOnlineActivity a = apply(d, ApplyOnlineActivity.class);
        TextView submit = (TextView) a.findViewById(R.id.tv_payment);
        // A free meeting's submit button reads 确认报名 (confirm sign-up) instead of the pay label.
        assertEquals("确认报名", submit.getText().toString());

        // The checks run in order: name, then phone, then ID number. An empty name fails first, a
        // seven-digit phone fails next, and the 18-character ID number given here is rejected by
        // its format check.
        fill(a, "", "13912345678", "");
        submit.performClick();
        assertEquals("请输入姓名", toast());
        fill(a, "王芳", "1391234", "");
        submit.performClick();
        assertEquals("请输入正确的手机号", toast());
        fill(a, "王芳", "13912345678", "110101199003071234");
        submit.performClick();
        assertEquals("身份证号码格式错误", toast());
        // None of the refused attempts creates an order.
        assertEquals(0, server().records("order", s.id()).size());

        // The ID number may be left empty, so this attempt passes.
        fill(a, "王芳", "13912345678", "");
        submit.performClick();
        assertTrue(waitFor(() -> shadowOf(a).peekNextStartedActivity() != null));
        assertEquals(ApplyResultActivity.class.getName(), next(a).getComponent().getClassName());
        List<JsonObject> orders = server().records("order", s.id());
        // A free sign-up is stored in state 1, with the entered person in personnelList.
        assertEquals("1", orders.get(0).get("state").getAsString());
        assertEquals("王芳", orders.get(0).getAsJsonArray("personnelList").get(0).getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void sharingAMeetingThatFailedToLoadDoesNothing() throws Exception {
        Session.login("13800008308");
        MeetingActivity a = meetingScreen();
        RecyclerView meetings = list(a, 0, 3);
        // Empties the catalog after the list has loaded but before the detail screen opens. The
        // detail request then finds nothing and toasts 内容不存在 (content does not exist).
        TestBackend.catalog("meetings", "[]"); // withdrawn before it is opened
        MeetingDetailsActivity d = Robolectric.buildActivity(MeetingDetailsActivity.class, click(a, meetings, 0)).setup().get();
        assertEquals("内容不存在", toast());
        // Tapping img_weixin while no meeting is loaded shows the same toast instead of sharing.
        d.findViewById(R.id.img_weixin).performClick();
        assertEquals("内容不存在", toast());
    }

    @Test
    public void paidMeetingStaysUnpaid() {
        Session s = Session.login("13800008303");
        ApplyOnlineActivity a = apply(details(1), ApplyOnlineActivity.class);
        TextView submit = (TextView) a.findViewById(R.id.tv_payment);
        // Meeting position 1 costs 100, so its button reads 提交并支付 (submit and pay).
        assertEquals("提交并支付", submit.getText().toString());
        fill(a, "李雷", "13912345679", "");

        // Alipay is the default method and is not installed yet. imgView2 switches to the other
        // method, which reports that WeChat is not installed either.
        submit.performClick();
        assertEquals("尚未安装支付宝", toast());
        a.findViewById(R.id.imgView2).performClick();
        submit.performClick();
        assertEquals("尚未安装微信", toast());
        // Neither refusal creates an order.
        assertEquals(0, server().records("order", s.id()).size());

        installAlipay();
        a.findViewById(R.id.imgView1).performClick();
        // With Alipay installed and no test result set, the payment comes back as cancelled. The
        // order is still created in state 0, and no result screen starts.
        submit.performClick();
        String cancelled = a.getString(R.string.pay_cancel);
        assertTrue(waitFor(() -> cancelled.equals(toast())));
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("0", server().records("order", s.id()).get(0).get("state").getAsString());

        // With resultStatus 9000 set, the same submit reaches ApplyResultActivity.
        PayTask.setTestResult(Collections.singletonMap("resultStatus", "9000"));
        submit.performClick();
        assertTrue(waitFor(() -> shadowOf(a).peekNextStartedActivity() != null));
        assertEquals(ApplyResultActivity.class.getName(), next(a).getComponent().getClassName());
    }

    @Test
    public void vipMeetingGoesThroughTheVipSignUpAndStaysUnpaid() {
        Session s = Session.login("13800008304");
        // Meeting position 2 has isNotVip 2 and leads to VipActivity.
        VipActivity v = apply(details(2), VipActivity.class);
        fill(v, "韩梅", "13912345670", "");
        installAlipay();
        v.findViewById(R.id.tv_payment).performClick();
        String cancelled = v.getString(R.string.pay_cancel);
        assertTrue(waitFor(() -> cancelled.equals(toast())));
        assertNull(shadowOf(v).getNextStartedActivity());
        JsonObject order = server().records("order", s.id()).get(0);
        assertEquals("0", order.get("state").getAsString());
        // The order's commodityId is the meeting's id from the catalog.
        assertEquals(3, order.get("commodityId").getAsInt());
    }

    @Test
    public void refundAPaidOrderButNotAnUnpaidOne() {
        Session s = Session.login("13800008306");
        Personnel me = new Personnel();
        me.setName("周杰");
        me.setPhone("13912345671");
        // Two orders are created directly through JsonBean, for meetings 1 and 2. They differ only
        // in the fourth argument, and only the first can be refunded below.
        new JsonBean().getMeetingsPay(1, 1, "", 0, Collections.singletonList(me));
        new JsonBean().getMeetingsPay(2, 1, "", 1, Collections.singletonList(me));

        // 我的订单 on the fuller 我的 page
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // MyselfFragment2 is hosted in a bare FragmentActivity. commitNow attaches it at once, so
        // rv_orders can be found straight away.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyselfFragment2()).commitNow();
        host.findViewById(R.id.rv_orders).performClick();
        OrdersActivity orders = Robolectric.buildActivity(OrdersActivity.class, next(host)).setup().get();
        final ListView list = (ListView) orders.findViewById(R.id.lv_data);
        // Both orders must be listed before one is picked by title.
        assertTrue(waitFor(() -> list.getAdapter().getCount() == 2));

        RefundDetailsActivity unpaid = refund(orders, list, "高血压论坛");
        // Submitting without a reason is refused with a toast.
        unpaid.findViewById(R.id.tv_submit).performClick();
        assertEquals("请选择退款原因", toast());
        reason(unpaid);
        submit(unpaid);
        // Meeting 2's order gets the server answer 订单未支付 (order not paid) and stays in state 0,
        // which is checked at the end.
        assertTrue(waitFor(() -> "订单未支付".equals(toast())));

        RefundDetailsActivity paid = refund(orders, list, "慢病管理年会");
        reason(paid);
        ((EditText) paid.findViewById(R.id.et_explain)).setText("临时出差");
        submit(paid);
        // Meeting 1's order is accepted and the screen finishes. The order moves to state 2, with
        // the reason picked through text2 stored as 不想去.
        assertTrue(waitFor(() -> "退款申请已提交".equals(toast())));
        assertTrue(paid.isFinishing());
        JsonObject order = server().records("order", s.id()).stream()
                .filter(o -> o.get("commodityId").getAsInt() == 1).findFirst().get();
        assertEquals("2", order.get("state").getAsString());
        assertEquals("不想去", order.get("refund_reason").getAsString());
        assertEquals("0", server().records("order", s.id()).stream()
                .filter(o -> o.get("commodityId").getAsInt() == 2).findFirst().get().get("state").getAsString());
    }

    /**
     * Finds the row whose title matches and clicks it without a view, which reaches the list's
     * item listener. Fails the test if no row has that title.
     */
    private static RefundDetailsActivity refund(OrdersActivity orders, ListView list, String title) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (title.equals(((OrdersModel.DataBean) list.getAdapter().getItem(i)).getTitle())) {
                list.performItemClick(null, i, i);
                return Robolectric.buildActivity(RefundDetailsActivity.class, next(orders)).setup().get();
            }
        }
        throw new AssertionError("no order " + title);
    }

    /** 提交, then 确定 in the confirmation. */
    private static void submit(RefundDetailsActivity a) {
        // The latest dialog is an AppCompat AlertDialog; its positive button sends the refund
        // request.
        a.findViewById(R.id.tv_submit).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static void reason(RefundDetailsActivity a) {
        a.findViewById(R.id.rv_cause).performClick();
        // text2 in the reason dialog is the row stored as the reason 不想去.
        ShadowDialog.getLatestDialog().findViewById(R.id.text2).performClick();
    }

    @Test
    public void companySignsUpTwoPeopleAndStaysUnpaid() {
        Session s = Session.login("13800008307");
        ApplyOnlineActivity a = apply(details(1), ApplyOnlineActivity.class);
        View company = companyForm(a);

        ((EditText) company.findViewById(R.id.et_name)).setText("王五");
        // Adding a person before the unit name is filled in is refused.
        company.findViewById(R.id.tv_add).performClick();
        assertEquals("请输入单位名称", toast());
        signUpTwo(company);

        Dialog confirm = ShadowDialog.getLatestDialog();
        // The total of 200.0 is two people times the price of 100.
        assertEquals("确定为王五、赵六预定次会议吗？\n总价：200.0",
                ((TextView) confirm.findViewById(R.id.core_dialog_message)).getText().toString());
        confirm.findViewById(R.id.core_dialog_yes).performClick();
        String cancelled = a.getString(R.string.pay_cancel);
        // On the company path a cancelled payment is reported in an AlertDialog, not a toast, so
        // the latest alert dialog's message is polled.
        assertTrue(waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && cancelled.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString())));
        assertNull(shadowOf(a).getNextStartedActivity());
        JsonObject order = server().records("order", s.id()).get(0);
        // A single order holds the unit name as teamName and both people.
        assertEquals("市人民医院", order.get("teamName").getAsString());
        assertEquals(2, order.getAsJsonArray("personnelList").size());
        assertEquals("0", order.get("state").getAsString());
    }

    @Test
    public void companySignsUpTwoPeopleForAMeetingWithoutAPrice() throws Exception {
        Session s = Session.login("13987000001");
        // Replaces the catalog with a single meeting whose price is an empty string.
        TestBackend.catalog("meetings", "[{\"id\":5,\"type\":1,\"title\":\"社区医生培训\",\"place\":\"杭州\",\"startTime\":\"2027-08-01\","
                + "\"price\":\"\",\"isNotVip\":1,\"isNotSignUp\":1,\"content\":\"培训\",\"detailedTime\":\"9:00\",\"detailedLocation\":\"礼堂\"}]");
        MeetingActivity m = meetingScreen();
        Intent intent = click(m, list(m, 0, 2), 0); // the meeting and the footer
        ApplyOnlineActivity a = apply(Robolectric.buildActivity(MeetingDetailsActivity.class, intent).setup().get(), ApplyOnlineActivity.class);
        View company = companyForm(a);

        signUpTwo(company);

        // no price is not free: the paid path, with no total to show
        Dialog confirm = ShadowDialog.getLatestDialog();
        // An empty price is not treated as free: the confirmation still leads to payment, with
        // nothing after the total label.
        assertEquals("确定为王五、赵六预定次会议吗？\n总价：",
                ((TextView) confirm.findViewById(R.id.core_dialog_message)).getText().toString());
        confirm.findViewById(R.id.core_dialog_yes).performClick();
        String cancelled = a.getString(R.string.pay_cancel);
        assertTrue(waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && cancelled.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString())));
        JsonObject order = server().records("order", s.id()).get(0);
        assertEquals(2, order.getAsJsonArray("personnelList").size());
        assertEquals("0", order.get("state").getAsString());
    }

    /** The company tab of the sign-up screen, with Alipay installed. */
    private static View companyForm(ApplyOnlineActivity a) {
        a.findViewById(R.id.rlLayout1).performClick();
        // Runs pending main-looper work so the company fragment is attached before the scan.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View company = null;
        // Keeps the view of the EnterprisesFragment; company stays null if no such fragment is
        // attached.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof EnterprisesFragment) company = f.getView();
        installAlipay();
        return company;
    }

    /** 市人民医院 signs up 王五 and 赵六 and asks to pay. */
    private static void signUpTwo(View company) {
        ((EditText) company.findViewById(R.id.et_unit)).setText("市人民医院");
        // Each person is added with tv_add after their name and phone are filled, and the same
        // fields are refilled for the next person.
        fill(company, "王五", "13912345672");
        company.findViewById(R.id.tv_add).performClick();
        fill(company, "赵六", "13912345673");
        company.findViewById(R.id.tv_add).performClick();
        company.findViewById(R.id.tv_payment).performClick();
    }

    private static void fill(View form, String name, String phone) {
        ((EditText) form.findViewById(R.id.et_name)).setText(name);
        ((EditText) form.findViewById(R.id.et_phone_number)).setText(phone);
    }
}
