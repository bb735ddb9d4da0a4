/*
 * Exercises the personal-information screen: the real-name editor, the weight dialog, both
 * birthday pickers, and the head-icon album path under mixed permissions. Each test logs in a new
 * account, opens the profile, and waits until the patient info is cached in preferences before
 * doing anything else. A change is then checked twice. The first check reads the backend's users
 * record, where real_name is top-level and weight and birthday sit under patientInfo. The second
 * reads the locally cached copy or the preference, polled with TestBackend.waitFor.
 */
package com.elvano.healthyarchives.com.jklc.account;

import static com.elvano.healthyarchives.com.jklc.account.Screens.click;
import static com.elvano.healthyarchives.com.jklc.account.Screens.open;
import static com.elvano.healthyarchives.com.jklc.account.Screens.type;
import static com.elvano.healthyarchives.com.jklc.account.Screens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.TestBackend;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.activity.MainActivity;
import com.elvano.healthyarchives.com.jklc.activity.MyMessage;
import com.elvano.healthyarchives.com.jklc.activity.SetNickNameActivity;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.dialog.ChooseDate;
import com.elvano.healthyarchives.com.jklc.dialog.ChooseDateEnd;
import com.elvano.healthyarchives.com.jklc.dialog.SetWeightAndHeight;
import com.elvano.healthyarchives.com.jklc.entity.GetPatientInfo;
import com.elvano.healthyarchives.com.jklc.entity.Patient;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** 我的 › 个人信息 (MyMessage) › the real-name editor, saved to the server and shown back. */
@RunWith(RobolectricTestRunner.class)
public class MyMessageTest {

    @Test
    public void realNameIsSavedAndShownOnTheProfile() {
        Accounts.registerAndLogIn("13900001101", "msg1101");
        // Built with is_first_in false. The taps on the myself tab and then the title row must
        // lead to MyMessage, which open() returns.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("is_first_in", false)).setup().get();
        click(main, R.id.tv_tab_myself);
        click(main, R.id.rl_title);
        MyMessage message = open(main, MyMessage.class);
        TestBackend.waitFor(() -> PreferenceUtils.readObject(ExitApplication.context, OtherConstants.PATIENT_INFO) != null);

        // Child 0 of the name row holds its label. The test checks it before tapping the row.
        assertEquals("姓名", ((TextView) ((ViewGroup) message.findViewById(R.id.rv_name)).getChildAt(0)).getText().toString());
        click(message, R.id.rv_name);
        SetNickNameActivity editor = open(message, SetNickNameActivity.class);
        // An empty confirm must show the toast and leave the editor open.
        click(editor, R.id.title_entry);
        waitForToast("输入内容不能为空");
        assertFalse(editor.isFinishing());

        type(editor, R.id.et_data, "王小明");
        click(editor, R.id.title_entry);
        // The editor finishing is the signal that the save has gone through. After it, three
        // places must agree: the server record, the real_name preference, and the detail text on
        // the already built MyMessage, which is updated without being recreated.
        TestBackend.waitFor(editor::isFinishing);
        assertTrue(editor.isFinishing());
        JsonObject user = TestBackend.server().records("users", null).stream()
                .filter(u -> "13900001101".equals(u.get("username").getAsString())).findFirst().get();
        assertEquals("王小明", user.get("real_name").getAsString());
        assertEquals("王小明", PreferenceUtils.getString(ExitApplication.context, "real_name", null));
        assertEquals("王小明", ((TextView) message.findViewById(R.id.tv_name_detail)).getText().toString());
    }

    /** The weight dialog on the profile sends the new weight and keeps it in the cached profile. */
    @Test
    public void weightDialogSavesTheWeight() {
        // The numeric user id from the login result keys every later backend lookup in patient().
        int user = Accounts.registerAndLogIn("13900001102", "msg1102").getUser().getUser_id();
        MyMessage message = openProfile(user);
        SetWeightAndHeight dialog = new SetWeightAndHeight(message);
        // The dialog is built directly on the profile activity and given its style before show().
        dialog.setStyle(8);
        dialog.show();
        ((EditText) dialog.findViewById(R.id.et_nick_name)).setText("65");
        dialog.findViewById(R.id.bt_confirm).performClick();
        // patient(user) is read again on each poll. The has() check keeps getAsDouble from running
        // before the weight exists.
        assertTrue(TestBackend.waitFor(() -> patient(user) != null && patient(user).has("weight") && patient(user).get("weight").getAsDouble() == 65));
        assertTrue(TestBackend.waitFor(() -> cachedPatient().getWeight() == 65));
    }

    /** The birthday date picker sends the chosen birthday and keeps it in the cached profile. */
    @Test
    public void birthdayDialogSavesTheBirthday() {
        int user = Accounts.registerAndLogIn("13900001103", "msg1103").getUser().getUser_id();
        ChooseDate dialog = new ChooseDate(openProfile(user));
        dialog.setStyles(7);
        confirmsABirthday(user, dialog);
    }

    /** The same for the date picker that ends on today. */
    @Test
    public void birthdayUpToTodayDialogSavesTheBirthday() {
        int user = Accounts.registerAndLogIn("13900001104", "msg1104").getUser().getUser_id();
        ChooseDateEnd dialog = new ChooseDateEnd(openProfile(user));
        dialog.setStyles(7);
        confirmsABirthday(user, dialog);
    }

    /**
     * Shared by both pickers. It shows the dialog, clicks row 100 of the year list, and confirms.
     * The expected prefix is the adapter's item 100 plus "-": if that item were 1990, the server
     * birthday and the cached birthday must both start with "1990-". The year list must hold more
     * than 100 items.
     */
    private static void confirmsABirthday(int user, Dialog dialog) {
        dialog.show();
        ListView years = dialog.findViewById(R.id.lv_year);
        // Position 100 and id 100 are passed with a null view. That is enough for the list's
        // item-click listener to record the year.
        years.performItemClick(null, 100, 100);
        dialog.findViewById(R.id.tv_confirm).performClick();
        String year = years.getAdapter().getItem(100) + "-";
        assertTrue(TestBackend.waitFor(() -> patient(user) != null && patient(user).has("birthday")
                && patient(user).get("birthday").getAsString().startsWith(year)));
        assertTrue(TestBackend.waitFor(() -> cachedPatient().getBirthday().startsWith(year)));
    }

    /** 头像 › 相册 on a phone that allows storage but not the camera: the album opens. */
    @Test
    public void headIconFromTheAlbumWithoutCameraPermission() {
        int user = Accounts.registerAndLogIn("13660460004", "msg0004").getUser().getUser_id();
        // Storage is granted and the camera denied before the profile is built, so the screen sees
        // these permissions from the start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        MyMessage message = openProfile(user);
        click(message, R.id.rv_head_icon);
        // The latest dialog is the one the head-icon tap opened. Choosing the album there must
        // start a pick intent, even without camera permission.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo_album).performClick();
        Intent album = shadowOf(message).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, album.getAction());
    }

    /**
     * Passes the user id as a string extra "uID", then waits until the cached patient info exists.
     * cachedPatient() reads that cache and casts it to GetPatientInfo.
     */
    private static MyMessage openProfile(int user) {
        MyMessage message = Robolectric.buildActivity(MyMessage.class,
                new Intent().putExtra("uID", String.valueOf(user))).setup().get();
        TestBackend.waitFor(() -> PreferenceUtils.readObject(ExitApplication.context, OtherConstants.PATIENT_INFO) != null);
        return message;
    }

    private static JsonObject patient(int user) {
        // Takes the first users record for this id and returns its patientInfo object, or null if
        // the record has none. get(0) throws if the backend holds no record for the id.
        return TestBackend.server().records("users", String.valueOf(user)).get(0).getAsJsonObject("patientInfo");
    }

    private static Patient cachedPatient() {
        return ((GetPatientInfo) PreferenceUtils.readObject(ExitApplication.context, OtherConstants.PATIENT_INFO)).getPatientInfo();
    }
}
