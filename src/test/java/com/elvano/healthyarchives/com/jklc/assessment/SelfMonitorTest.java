/*
 * Drives the self-treatment record's self-monitoring screens end to end under Robolectric against
 * the test backend. The first test creates a record through the app's own request and opens the
 * monitoring screen on it. It then enters a blood-pressure reading and checks both the stored
 * reading and the list that shows it. The second test sets the storage and camera permissions and
 * follows the other-check screen's picture option as far as the album picker. Every UI step goes
 * through the click helper, so queued main-looper work has run before the next assertion.
 */
package com.elvano.healthyarchives.com.jklc.assessment;

import static com.elvano.healthyarchives.com.jklc.TestBackend.server;
import static com.elvano.healthyarchives.com.jklc.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.AddMonitorOtherActivity;
import com.elvano.healthyarchives.com.jklc.activity.CreateHeartRateAndBloodPressure;
import com.elvano.healthyarchives.com.jklc.activity.SelfMonitorActivity;
import com.elvano.healthyarchives.com.jklc.entity.CommonNetEntity;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Self-monitoring inside a self-treatment record. */
@RunWith(RobolectricTestRunner.class)
public class SelfMonitorTest {

    /**
     * Clicks the view, then drains the main looper, so that dialogs, toasts and started activities
     * from the click exist before the caller looks for them.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pressureReadingIsSavedIntoTheRecord() {
        // The returned id keys this user's records on the backend and is used below to read back
        // the saved reading.
        int user = Session.login("13904300051");
        // the self-treatment record, dated as its screen dates it
        String today = CommonUtils.getCurrentTime().trim();
        // The record has to exist on the server before the monitoring screen can be opened with
        // its id, so it is created first with the same request the app sends.
        JsonBean bean = new JsonBean();
        // A one-element array lets the anonymous listener hand the response back, because a local
        // captured by an inner class must be effectively final.
        String[] answer = new String[1];
        bean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String s) {
                answer[0] = s;
            }

            @Override
            public void isFailure(String s) {
            }
        });
        // The date is today's, read with the same helper the screen uses, so the record and the
        // reading fall on the same day.
        bean.saveSelfDiagnose1(RuntimeEnvironment.getApplication(), -1, today);
        // The request answers asynchronously; the test waits until the success callback has filled
        // the slot and fails if it never does.
        assertTrue(waitFor(() -> answer[0] != null));
        // The id the server gave the new record is taken from its JSON answer and passed to the
        // screen, so the reading is saved into this record.
        int recordId = GsonUtil.parseJsonToBean(answer[0], CommonNetEntity.class).getId();

        // The extras mark the screen as opened from a self-treatment record and give it the record
        // id and its date.
        Intent caller = new Intent(RuntimeEnvironment.getApplication(), SelfMonitorActivity.class)
                .putExtra("is_self_medical", "is_self_medical")
                .putExtra("self_diagnose_mt_id", recordId)
                .putExtra("is_from_drug_check_date", today);
        SelfMonitorActivity monitor = ScaleTest.start(SelfMonitorActivity.class, caller);
        assertEquals("自我检测", ScaleTest.text(monitor, R.id.title_text));
        CreateHeartRateAndBloodPressure pressure = ScaleTest.start(CreateHeartRateAndBloodPressure.class,
                ScaleTest.open(monitor, R.id.rv_pressure));
        // Opens the date dialog; confirming it at once keeps the preset time.
        click(pressure.findViewById(R.id.rv_date));
        Dialog time = ShadowDialog.getLatestDialog();
        click(time.findViewById(R.id.tv_select));
        // a reading without the arm it was taken on is refused
        click(pressure.findViewById(R.id.title_entry));
        assertEquals("请选择测量位置", ShadowToast.getTextOfLatestToast());
        // Each row is answered with its first choice; the assertions below expect these to give a
        // reading of 120 over 80.
        click(pressure.findViewById(R.id.rv_1));
        Session.choose(0);
        click(pressure.findViewById(R.id.rv_2));
        Session.choose(0);
        click(pressure.findViewById(R.id.rv_3));
        Session.choose(0);
        click(pressure.findViewById(R.id.title_entry));
        // A successful save closes the entry screen, so waiting for it to finish means the request
        // has completed.
        assertTrue(waitFor(pressure::isFinishing));

        // The reading is stored under the user's first record of this kind, in its blood-pressure
        // list, which must hold exactly this one entry.
        JsonArray saved = server().records("selfDrugUse", "" + user).get(0).getAsJsonArray("bloodpressureList");
        assertEquals(1, saved.size());
        JsonObject reading = saved.get(0).getAsJsonObject();
        assertEquals("120", reading.get("systolic_pressure").getAsString());
        assertEquals("80", reading.get("diastolic_pressure").getAsString());
        RecyclerView shown = (RecyclerView) monitor.findViewById(R.id.rc_pressure);
        // The monitoring screen reloads its own list after the entry screen closes, so the test
        // waits until the adapter shows the one reading.
        assertTrue(waitFor(() -> shown.getAdapter() != null && shown.getAdapter().getItemCount() == 1));
    }

    /** 其他 › a row's picture › 相册 on a phone that allows storage but not the camera: the album opens. */
    @Test
    public void otherCheckPictureFromTheAlbumWithoutCameraPermission() {
        Session.login("13660460005");
        // Storage is allowed and the camera refused, so the album option must still open without
        // asking for the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        Intent caller = new Intent(RuntimeEnvironment.getApplication(), SelfMonitorActivity.class)
                .putExtra("is_self_medical", "is_self_medical");
        SelfMonitorActivity monitor = ScaleTest.start(SelfMonitorActivity.class, caller);
        AddMonitorOtherActivity other = ScaleTest.start(AddMonitorOtherActivity.class, ScaleTest.open(monitor, R.id.rv_other));
        // A new row has to be added before its picture button can be found in the list.
        click(other.findViewById(R.id.rv_add));
        View row = ScaleTest.firstRow((RecyclerView) other.findViewById(R.id.rc_data));
        click(row.findViewById(R.id.iv_add_path));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo_album));
        // The album choice starts the multi-image picker instead of asking for a permission, so
        // the next started activity is that picker.
        Intent picker = shadowOf(other).getNextStartedActivity();
        assertEquals(new ComponentName(other, MultiImageSelectorActivity.class), picker.getComponent());
    }
}
