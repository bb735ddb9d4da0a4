/*
 * Robolectric tests that seed one saved record straight into TestBackend, open it from the record
 * list, change a single section through its child screen, then check both the record screen and
 * the stored main object. openSaved does the seeding and opening, and VitalSignsTest uses it too.
 * Each test then drives the child screens with click, type and next, and reads the server's copy
 * through main. Saves finish later than the click that starts them, so results are polled with
 * await instead of being asserted at once. Every test logs in a new user first, and main reads
 * records for that user only.
 */
package com.elvano.healthyarchives.com.jklc.records;

import static com.elvano.healthyarchives.com.jklc.records.RecordsTestSupport.await;
import static com.elvano.healthyarchives.com.jklc.records.RecordsTestSupport.click;
import static com.elvano.healthyarchives.com.jklc.records.RecordsTestSupport.next;
import static com.elvano.healthyarchives.com.jklc.records.RecordsTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.TestBackend;
import com.elvano.healthyarchives.com.jklc.activity.CreateHospitalClinicActivity;
import com.elvano.healthyarchives.com.jklc.activity.CreateInHospitalActivity;
import com.elvano.healthyarchives.com.jklc.activity.CreateMassageActivity;
import com.elvano.healthyarchives.com.jklc.activity.EatDialogActivity;
import com.elvano.healthyarchives.com.jklc.activity.HospitalDealWithActivity;
import com.elvano.healthyarchives.com.jklc.activity.SelfDiagnoseListActivity;
import com.elvano.healthyarchives.com.jklc.activity.TcmsDealWithActivity;
import com.elvano.healthyarchives.com.jklc.activity.TurnBackActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A saved outpatient or inpatient record edited one section at a time (saveByType). */
@RunWith(RobolectricTestRunner.class)
public class SectionEditTest {

    /**
     * Runs after every test, failed ones included, so closeAll shuts the activities one test
     * opened before the next test starts.
     */
    @After
    public void tearDown() {
        RecordsTestSupport.closeAll();
    }

    /** Seeds one record of the module, opens its list and the record from the first row. */
    static <T extends Activity> T openSaved(int user, String module, String newPath, String mainKey,
                                                   String mode, Class<T> screen) throws Exception {
        // Seeds with an empty moreMain, so the main object carries only the create date, hospital
        // name and judge_role.
        return openSaved(user, module, newPath, mainKey, mode, screen, "");
    }

    /**
     * moreMain is pasted as it is at the front of the main object, so it must be whole JSON
     * members that each end in a comma, as the outcome-date test passes; an empty string adds
     * nothing.
     */
    static <T extends Activity> T openSaved(int user, String module, String newPath, String mainKey,
                                                   String mode, Class<T> screen, String moreMain) throws Exception {
        // Posts to the backend directly, not through the app. For the outpatient case the path is
        // /hospitalClinic/newHospitalClinic.action and the body is
        // {"user_id":<user>,"hospitalClinicOut":{...}}, so mainKey must name the object that
        // module expects.
        TestBackend.post("/" + module + "/" + newPath + ".action", "{\"user_id\":" + user + ",\"" + mainKey
                + "\":{" + moreMain + "\"create_date\":\"2026-04-01 08:00\",\"hospital_name\":\"市一医院\",\"judge_role\":\"病人创建\"}}");
        // mode is the list flag, such as is_hospital_clinic, that picks which kind of record the
        // list shows.
        final SelfDiagnoseListActivity list = RecordListTest.open(mode);
        final RecyclerView rows = (RecyclerView) list.findViewById(R.id.rc_data);
        // The list counts as ready only once its adapter reports two items for the single seeded
        // record; the record is then opened by clicking the rv_drug_end_time view inside row 0.
        assertTrue(await(() -> rows.getAdapter().getItemCount() == 2));
        click(RecordsTestSupport.inRow(rows, 0, R.id.rv_drug_end_time));
        // next gives the activity of the given class that the list started, so screen must match
        // what that row opens.
        final T record = next(list, screen);
        // Returns only after the record screen shows the seeded create date, so callers never
        // click on a screen that is still loading; the prefix match holds whether or not the time
        // part is shown.
        assertTrue(await(() -> text(record, R.id.tv_take_time).startsWith("2026-04-01")));
        return record;
    }

    /**
     * Reads a view's text by id; the id must belong to a TextView or a subclass of it, or the cast
     * throws.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Takes the first record the server holds for this module and user, with the user id passed as
     * a string, and returns its main object.
     */
    private static JsonObject main(String module, int user) {
        return TestBackend.server().records(module, "" + user).get(0).getAsJsonObject("main");
    }

    @Test
    public void outpatientDoctorIsSavedAsItsOwnSection() throws Exception {
        final int user = RecordsTestSupport.loginNewUser();
        final CreateHospitalClinicActivity record = openSaved(user, "hospitalClinic", "newHospitalClinic",
                "hospitalClinicOut", "is_hospital_clinic", CreateHospitalClinicActivity.class);
        // The seeded hospital name shows on screen, so the screen has loaded the server's record
        // and not an empty form.
        assertEquals("市一医院", text(record, R.id.tv_hospital));

        click(record, R.id.rv_doctor);
        final EatDialogActivity doctor = next(record, EatDialogActivity.class);
        type(doctor, R.id.et_data, "李医生");
        click(doctor, R.id.title_entry);
        // title_entry confirms the dialog; the new name shows on the record screen only after a
        // delay, hence the wait.
        assertTrue(await(() -> "李医生".equals(text(record, R.id.tv_doctor))));
        // The section save writes diagnosis_doctor and leaves hospital_name as it was seeded, so
        // saving one section does not blank the others.
        assertEquals("李医生", main("hospitalClinic", user).get("diagnosis_doctor").getAsString());
        assertEquals("市一医院", main("hospitalClinic", user).get("hospital_name").getAsString());
        assertTrue(doctor.isFinishing());
    }

    @Test
    public void inpatientSectionSaveFailsOnceTheRecordIsGone() throws Exception {
        final int user = RecordsTestSupport.loginNewUser();
        final CreateInHospitalActivity record = openSaved(user, "inHospital", "newHospitalInpatient",
                "hospitalInpatient", "is_in_hospital", CreateInHospitalActivity.class);

        click(record, R.id.rv_doctor);
        final EatDialogActivity doctor = next(record, EatDialogActivity.class);
        type(doctor, R.id.et_data, "王医生");
        click(doctor, R.id.title_entry);
        assertTrue(await(() -> "王医生".equals(text(record, R.id.tv_doctor))));
        assertEquals("王医生", main("inHospital", user).get("diagnosis_doctor").getAsString());

        // Reads the record's server-side id so the record can be deleted while its screen stays
        // open.
        long id = TestBackend.server().records("inHospital", "" + user).get(0).get("id").getAsLong();
        // Deletes through the backend directly; the open record screen still holds its old data.
        TestBackend.post("/inHospital/deleteRecord.action", "{\"user_id\":" + user + ",\"mid\":" + id + "}");
        click(record, R.id.rv_doctor);
        final EatDialogActivity again = next(record, EatDialogActivity.class);
        type(again, R.id.et_data, "赵医生");
        click(again, R.id.title_entry);
        // The second section save is refused with the failure toast, and the screen keeps the
        // earlier doctor name, not the one just typed.
        assertTrue(await(() -> "保存失败".equals(RecordsTestSupport.toast())));
        assertEquals("王医生", text(record, R.id.tv_doctor));
    }

    @Test
    public void outpatientOutcomeIsChosenAndSaved() throws Exception {
        final int user = RecordsTestSupport.loginNewUser();
        final CreateHospitalClinicActivity record = openSaved(user, "hospitalClinic", "newHospitalClinic",
                "hospitalClinicOut", "is_hospital_clinic", CreateHospitalClinicActivity.class);
        click(record, R.id.rv_turn_back);
        TurnBackActivity turnBack = next(record, TurnBackActivity.class);
        assertEquals(4, ((RadioGroup) turnBack.findViewById(R.id.rg_turn_back)).getChildCount());
        // Confirming with no outcome chosen is refused with a toast.
        click(turnBack, R.id.title_entry);
        assertEquals("请选择疾病转归", RecordsTestSupport.toast());
        ((RadioGroup) turnBack.findViewById(R.id.rg_turn_back)).check(4);
        // check(4) above selects the button whose view id is 4, not the fifth child; that id is
        // what the server stores as disease_turn_back, and the screen shows the button's label.
        click(turnBack, R.id.title_entry);
        assertTrue(await(() -> "转住院".equals(text(record, R.id.tv_turn_back))));
        assertEquals("4", main("hospitalClinic", user).get("disease_turn_back").getAsString());
    }

    @Test
    public void visitDateAfterTheOutcomeDateIsRefused() throws Exception {
        final int user = RecordsTestSupport.loginNewUser();
        final CreateHospitalClinicActivity record = openSaved(user, "hospitalClinic", "newHospitalClinic",
                "hospitalClinicOut", "is_hospital_clinic", CreateHospitalClinicActivity.class,
                "\"disease_turn_back_date\":\"2026-04-10\",");
        // The seeded outcome date loads into its own field, which sets the limit for the visit
        // date.
        assertEquals("2026-04-10", text(record, R.id.tv_turn_back_time));
        click(record, R.id.rv_take_time);
        // pickShownDate confirms the date the picker shows; the refusal toast shows that this date
        // falls after the seeded outcome date.
        RecordsTestSupport.pickShownDate();
        assertEquals("就诊日期不能在转归日期之后", RecordsTestSupport.toast());
        // After the refusal, neither the stored create_date nor the shown visit date has changed.
        assertEquals("2026-04-01 08:00", main("hospitalClinic", user).get("create_date").getAsString());
        assertTrue(text(record, R.id.tv_take_time).startsWith("2026-04-01"));
    }

    @Test
    public void outpatientPrescriptionOpenedAgainKeepsContentAndDose() throws Exception {
        final int user = RecordsTestSupport.loginNewUser();
        final CreateHospitalClinicActivity record = openSaved(user, "hospitalClinic", "newHospitalClinic",
                "hospitalClinicOut", "is_hospital_clinic", CreateHospitalClinicActivity.class,
                "\"deal_with\":\"8\",\"chinese_medical_deal_with\":\"5\",\"chinese_medical_content\":\"麻黄汤\",\"chinese_medical_num\":\"3剂\",");
        // Seeds deal_with, chinese_medical_deal_with and the two prescription fields, then walks
        // from the record through the deal-with and TCM screens down to the prescription editor.
        click(record, R.id.rv_self_deal);
        HospitalDealWithActivity deal = next(record, HospitalDealWithActivity.class);
        click(deal, R.id.rv_tcms);
        TcmsDealWithActivity tcms = next(deal, TcmsDealWithActivity.class);
        click(tcms, R.id.tv_prescriptions);
        final CreateMassageActivity prescription = next(tcms, CreateMassageActivity.class);
        // The editor shows the stored content in et_position and the dose in et_method, so
        // reopening it reloads both fields instead of clearing them.
        assertEquals("麻黄汤", text(prescription, R.id.et_position));
        assertEquals("3剂", text(prescription, R.id.et_method));
        // Confirming without changes finishes the editor and leaves both stored values as they
        // were seeded.
        click(prescription, R.id.title_entry);
        assertTrue(await(prescription::isFinishing));
        assertEquals("麻黄汤", main("hospitalClinic", user).get("chinese_medical_content").getAsString());
        assertEquals("3剂", main("hospitalClinic", user).get("chinese_medical_num").getAsString());
    }
}
