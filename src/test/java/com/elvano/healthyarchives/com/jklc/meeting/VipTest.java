/*
 * Drives the membership application screens. The first case opens ApplyForVipActivity from
 * MyselfFragment2 and submits it one field at a time. Each missing or bad field must stop the
 * submit with its own toast, and nothing may reach the backend's membership records until every
 * check passes. The second case adds a resume entry through AddResumeActivity and checks that a
 * long press on its row raises a delete dialog instead of opening it. Session provides login,
 * next() for the last started intent and toast() for the latest toast text.
 */
package com.elvano.healthyarchives.com.jklc.meeting;

import static android.os.Looper.getMainLooper;
import static com.elvano.healthyarchives.com.jklc.TestBackend.server;
import static com.elvano.healthyarchives.com.jklc.community.Session.next;
import static com.elvano.healthyarchives.com.jklc.community.Session.toast;
import static com.elvano.healthyarchives.com.jklc.community.Session.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.AddResumeActivity;
import com.elvano.healthyarchives.com.jklc.activity.ApplyForVipActivity;
import com.elvano.healthyarchives.com.jklc.community.Session;
import com.elvano.healthyarchives.com.jklc.fragment.MyselfFragment2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class VipTest {

    @Test
    public void applyForMembership() {
        Session s = Session.login("13800008305");
        // the fuller 我的 page, where 申请会员 sits
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so tv_vip can be found on the very next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyselfFragment2()).commitNow();
        host.findViewById(R.id.tv_vip).performClick();
        // next() returns the intent the click started; its component shows which screen would
        // open.
        Intent intent = next(host);
        assertEquals(ApplyForVipActivity.class.getName(), intent.getComponent().getClassName());
        ApplyForVipActivity a = Robolectric.buildActivity(ApplyForVipActivity.class, intent).setup().get();

        // Submitting with every field empty. The toasts that follow show the order the screen
        // checks in: name, sex, birthday, then phone.
        a.findViewById(R.id.title_entry).performClick();
        assertEquals("请输入姓名", toast());
        ((EditText) a.findViewById(R.id.et_name)).setText("赵敏");
        a.findViewById(R.id.title_entry).performClick();
        assertEquals("请选择性别", toast());

        a.findViewById(R.id.rv_sex).performClick();
        // The sex picker is the newest dialog. Checking cb_2 and confirming writes the chosen
        // label back into tv_sex.
        Dialog sex = ShadowDialog.getLatestDialog();
        ((RadioButton) sex.findViewById(R.id.cb_2)).setChecked(true);
        sex.findViewById(R.id.bt_confirm).performClick();
        assertEquals("女", ((TextView) a.findViewById(R.id.tv_sex)).getText().toString());
        a.findViewById(R.id.title_entry).performClick();
        assertEquals("请选择出生年月", toast());

        a.findViewById(R.id.rv_birthday).performClick();
        // Accepts the birthday picker's default selection, which is enough to clear the birthday
        // check.
        ShadowDialog.getLatestDialog().findViewById(R.id.core_tv_select).performClick();
        ((EditText) a.findViewById(R.id.et_phone_number)).setText("1390000");
        // A seven-digit number fails the phone check, so this submit must be refused.
        a.findViewById(R.id.title_entry).performClick();
        assertEquals("请输入正确的手机号", toast());
        // Still no membership record, which shows the failed checks stop the request before
        // anything is sent.
        assertEquals(0, server().records("membership", s.id()).size());

        ((EditText) a.findViewById(R.id.et_phone_number)).setText("13900001111");
        a.findViewById(R.id.title_entry).performClick();
        // The accepted submit is answered asynchronously, so the success toast is polled for
        // rather than read at once.
        assertTrue(waitFor(() -> "提交成功".equals(toast())));
        assertEquals(1, server().records("membership", s.id()).size());
        // A successful submit closes the screen.
        assertTrue(a.isFinishing());
    }

    @Test
    public void longPressOnResumeAsksToDeleteWithoutOpeningIt() {
        Session.login("13984000001");
        // Built without an intent right after login, because only its resume list is under test
        // here.
        ApplyForVipActivity a = Robolectric.buildActivity(ApplyForVipActivity.class).setup().get();
        a.findViewById(R.id.tv_add).performClick();
        // next(a) is the intent the add button started, so AddResumeActivity opens exactly as the
        // list screen launched it.
        AddResumeActivity add = Robolectric.buildActivity(AddResumeActivity.class, next(a)).setup().get();
        add.findViewById(R.id.tv_start_time).performClick();
        // Both the start and end time pickers are accepted with their defaults.
        ShadowDialog.getLatestDialog().findViewById(R.id.core_tv_select).performClick();
        add.findViewById(R.id.tv_end_time).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.core_tv_select).performClick();
        ((EditText) add.findViewById(R.id.et_unit_address)).setText("市第一医院");
        ((EditText) add.findViewById(R.id.et_duty)).setText("护士");
        add.findViewById(R.id.title_entry).performClick();
        // Lets the saved resume reach the list screen, so the RecyclerView has a first child to
        // read.
        shadowOf(getMainLooper()).idle();
        View row = ((RecyclerView) a.findViewById(R.id.rc_comment)).getChildAt(0).findViewById(R.id.rv_all_data);

        // a press held past the long-press timeout, then released
        long down = SystemClock.uptimeMillis();
        // Down and up share one downTime so the row treats them as a single gesture.
        row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Between down and up the looper is advanced past the long-press timeout, plus 200 ms
        // margin, so the pending long-press callback fires before the release.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        row.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        // Runs anything the release posted, so a click that the release might trigger would
        // already show up in next().
        shadowOf(getMainLooper()).idle();

        assertTrue(((AlertDialog) ShadowDialog.getLatestDialog()).isShowing());
        // A null next() means the release after the long press did not also count as a click that
        // opens the resume.
        assertNull(next(a));
    }
}
