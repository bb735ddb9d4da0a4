/*
 * Attaches a gallery photo to a saved outpatient record. The add button opens a chooser dialog,
 * and its album option starts the image selector for a result. The test checks that intent, writes
 * a small real JPEG and hands its path back as the selector's result. The picture screen then
 * uploads the photo, and confirming stores the image address in the record's main object.
 */
package com.elvano.healthyarchives.com.jklc.records;

import static com.elvano.healthyarchives.com.jklc.records.RecordsTestSupport.await;
import static com.elvano.healthyarchives.com.jklc.records.RecordsTestSupport.click;
import static com.elvano.healthyarchives.com.jklc.records.RecordsTestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.TestBackend;
import com.elvano.healthyarchives.com.jklc.activity.AddPictureActivity45;
import com.elvano.healthyarchives.com.jklc.activity.CreateHospitalClinicActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/** A gallery photo, decoded under native graphics, uploaded and attached to a saved outpatient record. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoTest {

    @After
    public void tearDown() {
        RecordsTestSupport.closeAll();
    }

    @Test
    public void galleryPhotoIsUploadedAndSavedOnTheRecord() throws Exception {
        final int user = RecordsTestSupport.loginNewUser();
        CreateHospitalClinicActivity record = SectionEditTest.openSaved(user, "hospitalClinic", "newHospitalClinic",
                "hospitalClinicOut", "is_hospital_clinic", CreateHospitalClinicActivity.class);
        click(record, R.id.rv_self_deal_pic);
        final AddPictureActivity45 pictures = next(record, AddPictureActivity45.class);

        // Permissions are granted before tapping add, so the screen's permission check does not
        // stop the chooser from showing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(pictures, R.id.iv_add_path);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo_album));
        ShadowActivity.IntentForResult pick = shadowOf(pictures).getNextStartedActivityForResult();
        assertEquals(MultiImageSelectorActivity.class.getName(), pick.intent.getComponent().getClassName());

        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "visit.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Native graphics mode makes compress write real JPEG bytes; a 40 by 30 bitmap at
            // quality 90 keeps the file small for the upload.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(photo.getPath());
        // receiveResult delivers the list of paths to the screen as the result of the pick it
        // started, as if they were chosen in the selector.
        shadowOf(pictures).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT, chosen));
        // The loading view stays visible while the upload runs, so waiting for it to go means the
        // upload has finished before confirming.
        assertTrue(await(() -> pictures.findViewById(R.id.rv_loading).getVisibility() != android.view.View.VISIBLE));

        click(pictures, R.id.title_entry);
        assertTrue(await(() -> main(user).has("img_urls") && !main(user).get("img_urls").getAsString().isEmpty()));
        // The screen finishes after the save, and the test waits for that too.
        assertTrue(await(pictures::isFinishing));
    }

    private static JsonObject main(int user) {
        return TestBackend.server().records("hospitalClinic", "" + user).get(0).getAsJsonObject("main");
    }
}
