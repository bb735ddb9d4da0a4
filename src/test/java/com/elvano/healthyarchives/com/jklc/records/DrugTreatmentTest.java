/*
 * Drives the drug entry screen of a community record through every required field in turn. Each
 * tap on the screen's confirm entry while one field is still empty must show that field's toast,
 * and filling that field moves the check on to the next one. The path runs record, then self-deal
 * screen, then drug group, then drug entry, and each screen is taken from the intent its parent
 * just started. Once every field is set, confirming the drug and then the group sends the record,
 * and the backend's copy is polled until the drug list appears.
 */
package com.elvano.healthyarchives.com.jklc.records;

import static com.elvano.healthyarchives.com.jklc.records.RecordsTestSupport.await;
import static com.elvano.healthyarchives.com.jklc.records.RecordsTestSupport.click;
import static com.elvano.healthyarchives.com.jklc.records.RecordsTestSupport.next;
import static com.elvano.healthyarchives.com.jklc.records.RecordsTestSupport.toast;
import static com.elvano.healthyarchives.com.jklc.records.RecordsTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.TestBackend;
import com.elvano.healthyarchives.com.jklc.activity.AddDiagloseActivity;
import com.elvano.healthyarchives.com.jklc.activity.CreateCommunityClinicActivity;
import com.elvano.healthyarchives.com.jklc.activity.DrugUnitActivity;
import com.elvano.healthyarchives.com.jklc.activity.GetMedicalMethod;
import com.elvano.healthyarchives.com.jklc.activity.GroupOfDrugActivity;
import com.elvano.healthyarchives.com.jklc.activity.SelfDealWithActivity;
import com.elvano.healthyarchives.com.jklc.activity.UsageOfDrugActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A drug added to the treatment of a saved community record, with its required fields. */
@RunWith(RobolectricTestRunner.class)
public class DrugTreatmentTest {

    @After
    public void tearDown() {
        // Runs after every test, so the screens built here are destroyed and pending requests
        // settle before the next test's user logs in.
        RecordsTestSupport.closeAll();
    }

    @Test
    public void drugNeedsDoseFrequencyUnitNameAndRoute() throws Exception {
        final int user = RecordsTestSupport.loginNewUser();
        // Gives the record screen opened on a record saved for this user; the assertions at the
        // end read index 0 of the same communityDiag records.
        CreateCommunityClinicActivity record = SectionEditTest.openSaved(user, "communityDiag", "newCommuCare",
                "communityCare", "is_community_clinic", CreateCommunityClinicActivity.class);
        click(record, R.id.rv_self_deal);
        SelfDealWithActivity deal = next(record, SelfDealWithActivity.class);
        click(deal, R.id.rv_drug);
        GroupOfDrugActivity group = next(deal, GroupOfDrugActivity.class);
        click(group, R.id.rv_diagnose_add);
        UsageOfDrugActivity drug = next(group, UsageOfDrugActivity.class);

        // Nothing is filled yet and the dose is checked first, so its toast is the latest one.
        click(drug, R.id.title_entry);
        assertEquals("请输入不大于三位的整数(每次用量)", toast());
        click(drug, R.id.rv_drug_dosage);
        Dialog dose = ShadowDialog.getLatestDialog();
        ((EditText) dose.findViewById(R.id.et_nick_name)).setText("2");
        click(dose.findViewById(R.id.bt_confirm));
        click(drug, R.id.title_entry);
        assertEquals("请输入用药频率", toast());
        click(drug, R.id.rv_take_medical_frequency);
        // Confirming the frequency dialog untouched accepts its default choice, which is enough to
        // pass the frequency check.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm));
        click(drug, R.id.title_entry);
        assertEquals("药品剂量单位不能为空", toast());
        click(drug, R.id.rv_drug_dosage_unit);
        DrugUnitActivity unit = next(drug, DrugUnitActivity.class);
        click(unit, R.id.cb_1);
        // Checking one unit and confirming the unit screen returns to the drug screen with the
        // unit set.
        click(unit, R.id.title_entry);
        click(drug, R.id.title_entry);
        assertEquals("药品名不能为空", toast());
        click(drug, R.id.rv_drug_common_name);
        AddDiagloseActivity name = next(drug, AddDiagloseActivity.class);
        // rv_bottom shows the typing row; the name is typed and then added, which hands it back to
        // the drug screen.
        click(name, R.id.rv_bottom);
        type(name, R.id.et_name, "阿司匹林");
        click(name, R.id.rv_drug_add);
        click(drug, R.id.title_entry);
        assertEquals("药品给药方法不能为空", toast());
        click(drug, R.id.rv_drug_use_method);
        GetMedicalMethod method = next(drug, GetMedicalMethod.class);
        click(method, R.id.cb_kq);
        click(method, R.id.title_entry);
        click(drug, R.id.title_entry);
        assertEquals("药品服用开始时间不能为空", toast());
        click(drug, R.id.rv_drug_start_time);
        RecordsTestSupport.pickShownDate();
        // The start and end dates are both picked on the date the picker shows; only the start
        // time's toast is asserted here.
        click(drug, R.id.rv_drug_end_time);
        RecordsTestSupport.pickShownDate();
        click(drug, R.id.title_entry);
        // The drug screen's confirm hands the drug to the group list; the group's confirm is what
        // sends the record to the backend.
        click(group, R.id.title_entry);

        // The upload finishes off the main thread, so await polls until the saved record carries
        // the drug list.
        assertTrue(await(() -> TestBackend.server().records("communityDiag", "" + user).get(0).has("drugUseInformationList")));
        JsonObject saved = TestBackend.server().records("communityDiag", "" + user).get(0)
                .getAsJsonArray("drugUseInformationList").get(0).getAsJsonObject();
        assertEquals("阿司匹林", saved.get("drug_name").getAsString());
    }
}
