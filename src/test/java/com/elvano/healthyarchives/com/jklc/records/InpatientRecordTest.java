/*
 * Builds inpatient records from an empty list. Saving is refused, with a toast, until the
 * hospital, the admission diagnosis and a treatment are set, in that order. Each field is filled
 * on its own screen, reached from the intent the record screen just started. The tests then read
 * the saved record back from the backend's inHospital records. The second test takes the treatment
 * through the Chinese-medicine branch and checks that the prescription text and dose land in the
 * record's main object.
 */
package com.elvano.healthyarchives.com.jklc.records;

import static com.elvano.healthyarchives.com.jklc.records.RecordsTestSupport.await;
import static com.elvano.healthyarchives.com.jklc.records.RecordsTestSupport.click;
import static com.elvano.healthyarchives.com.jklc.records.RecordsTestSupport.next;
import static com.elvano.healthyarchives.com.jklc.records.RecordsTestSupport.toast;
import static com.elvano.healthyarchives.com.jklc.records.RecordsTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.TestBackend;
import com.elvano.healthyarchives.com.jklc.activity.CreateInHospitalActivity;
import com.elvano.healthyarchives.com.jklc.activity.CreateMassageActivity;
import com.elvano.healthyarchives.com.jklc.activity.EatDialogActivity;
import com.elvano.healthyarchives.com.jklc.activity.HospitalDealWithActivity;
import com.elvano.healthyarchives.com.jklc.activity.MonitorOtherActivity;
import com.elvano.healthyarchives.com.jklc.activity.SelfDiagnoseListActivity;
import com.elvano.healthyarchives.com.jklc.activity.TcmsDealWithActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A new inpatient record with admission diagnosis and a diet treatment. */
@RunWith(RobolectricTestRunner.class)
public class InpatientRecordTest {

    @After
    public void tearDown() {
        RecordsTestSupport.closeAll();
    }

    @Test
    public void newInpatientRecordNeedsHospitalAdmissionDiagnosisAndTreatment() throws Exception {
        final int user = RecordsTestSupport.loginNewUser();
        SelfDiagnoseListActivity list = RecordListTest.open("is_in_hospital");
        click(list, R.id.title_entry);
        // The list's confirm entry starts a new, empty record screen.
        CreateInHospitalActivity record = next(list, CreateInHospitalActivity.class);

        click(record, R.id.rv_take_time);
        // The visit date is picked first, so the first refusal is for the hospital.
        RecordsTestSupport.pickShownDate();
        click(record, R.id.title_entry);
        assertEquals("请填写就诊医院", toast());
        click(record, R.id.rv_hospital);
        EatDialogActivity hospital = next(record, EatDialogActivity.class);
        type(hospital, R.id.et_data, "省人民医院");
        // The hospital name is typed into a free-text screen, and its confirm hands the name back
        // to the record.
        click(hospital, R.id.title_entry);

        click(record, R.id.title_entry);
        assertEquals("请填写入院诊断", toast());
        // addDiagnosis opens the diagnosis list from the admission-diagnosis entry, types one name
        // and confirms the list.
        RecordsTestSupport.addDiagnosis(record, R.id.rv_admitting_diagnosis, "肺炎");

        click(record, R.id.title_entry);
        assertEquals("请填写处理", toast());
        click(record, R.id.rv_self_deal);
        HospitalDealWithActivity deal = next(record, HospitalDealWithActivity.class);
        click(deal, R.id.rv_diet);
        MonitorOtherActivity diet = next(deal, MonitorOtherActivity.class);
        type(diet, R.id.et_monitor_other, "清淡流食");
        click(diet, R.id.title_entry);
        // The deal screen is left by its back button rather than a confirm, yet the diet still
        // reaches the saved record, as the last assertions show.
        click(deal, R.id.title_img_back);

        click(record, R.id.title_entry);
        // A new record has nothing to poll until it exists, so the wait is for the user's record
        // list to stop being empty.
        assertTrue(await(() -> !TestBackend.server().records("inHospital", "" + user).isEmpty()));
        JsonObject saved = TestBackend.server().records("inHospital", "" + user).get(0);
        assertEquals("省人民医院", saved.getAsJsonObject("main").get("hospital_name").getAsString());
        assertEquals("清淡流食", saved.getAsJsonObject("main").get("diet_content").getAsString());
        // The admission diagnosis is kept in diseaseList1, not in main.
        assertEquals("肺炎", saved.getAsJsonArray("diseaseList1").get(0).getAsJsonObject().get("disease_name").getAsString());
    }

    @Test
    public void prescriptionKeepsItsContentAndDoseOnANewRecord() throws Exception {
        final int user = RecordsTestSupport.loginNewUser();
        SelfDiagnoseListActivity list = RecordListTest.open("is_in_hospital");
        click(list, R.id.title_entry);
        CreateInHospitalActivity record = next(list, CreateInHospitalActivity.class);
        click(record, R.id.rv_take_time);
        RecordsTestSupport.pickShownDate();
        click(record, R.id.rv_hospital);
        EatDialogActivity hospital = next(record, EatDialogActivity.class);
        type(hospital, R.id.et_data, "省人民医院");
        click(hospital, R.id.title_entry);
        // The hospital and diagnosis are set without asserting toasts, so only the treatment
        // branch differs from the first test.
        RecordsTestSupport.addDiagnosis(record, R.id.rv_admitting_diagnosis, "感冒");

        click(record, R.id.rv_self_deal);
        HospitalDealWithActivity deal = next(record, HospitalDealWithActivity.class);
        click(deal, R.id.rv_tcms);
        TcmsDealWithActivity tcms = next(deal, TcmsDealWithActivity.class);
        click(tcms, R.id.rv_prescriptions);
        CreateMassageActivity prescription = next(tcms, CreateMassageActivity.class);
        // et_position holds the prescription, et_method the dose count and et_time the way to take
        // it; only the first two are asserted.
        type(prescription, R.id.et_position, "麻黄汤");
        type(prescription, R.id.et_method, "3剂");
        type(prescription, R.id.et_time, "水煎服");
        click(prescription, R.id.title_entry);
        // Both screens are left by back, and the prescription still shows up in main after the
        // record is saved.
        click(tcms, R.id.title_img_back);
        click(deal, R.id.title_img_back);

        click(record, R.id.title_entry);
        assertTrue(await(() -> !TestBackend.server().records("inHospital", "" + user).isEmpty()));
        JsonObject main = TestBackend.server().records("inHospital", "" + user).get(0).getAsJsonObject("main");
        assertEquals("麻黄汤", main.get("chinese_medical_content").getAsString());
        assertEquals("3剂", main.get("chinese_medical_num").getAsString());
    }
}
