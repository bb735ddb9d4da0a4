/*
 * Drives the adverse-reaction screens under Robolectric by clicking through real activities and
 * checking what the test backend stored. Each test logs in with its own phone number, seeds
 * records with Session.post, and reads them back from server().records by the returned user id.
 * openReport files a 皮疹 report and opens it from the list, so the edit tests start from a loaded
 * report. drug(uid) reads back the user's first stored drug. The final test files a report from
 * scratch and checks that each required field is enforced in turn.
 */
package com.elvano.healthyarchives.com.jklc.drugs;

import static com.elvano.healthyarchives.com.jklc.TestBackend.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.ChangeDrugActivity;
import com.elvano.healthyarchives.com.jklc.activity.CheckResultActivity;
import com.elvano.healthyarchives.com.jklc.activity.ChooseDrugUntowardListActivity;
import com.elvano.healthyarchives.com.jklc.activity.CreateUntowarEffectActivity;
import com.elvano.healthyarchives.com.jklc.activity.DrugUntowardShowListActivity;
import com.elvano.healthyarchives.com.jklc.activity.EatDialogActivity;
import com.elvano.healthyarchives.com.jklc.activity.ImportantMessageActivity;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.DrugUseInformation;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Robolectric runs the activities on the JVM, and ShadowDialog and ShadowToast expose the latest
 * dialog and toast for the assertions.
 */
@RunWith(RobolectricTestRunner.class)
public class AdverseReactionTest {

    /** 不良反应 › a report › 发生时间: the changed date is saved to the report at once. */
    @Test
    public void editReportDate() {
        int uid = Session.login("13900000651");
        // An empty fields string gives a report with only its name, date and one suspected drug.
        CreateUntowarEffectActivity edit = openReport("");
        // The seeded date shows before any edit, so the screen holds the stored report, not a
        // blank one.
        assertEquals("2026-11-02", Screens.text(edit, R.id.tv_time));

        Screens.click(edit, R.id.rv_time);
        // The picker is confirmed at its default, which the assertions below expect to be today's
        // date.
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.core_tv_select));
        String today = CommonUtils.getCurrentTime().trim();
        // The backend is read only after the success toast appears, so the save has completed
        // first.
        assertTrue(Screens.await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast())));
        JsonObject saved = server().records("adverse", String.valueOf(uid)).get(0);
        assertEquals(today, saved.get("adverseReactionDate").getAsString());
        // The name is unchanged, so the date edit updated the existing report instead of replacing
        // its fields.
        assertEquals("皮疹", saved.get("adverseEventName").getAsString());
    }

    /** 不良反应 › a report › 事件名称: the changed name is what is saved to the report. */
    @Test
    public void editReportName() {
        int uid = Session.login("13900000654");
        CreateUntowarEffectActivity edit = openReport("");

        Screens.click(edit, R.id.rv_name);
        // Screens.next returns the name editor started from the report screen.
        EatDialogActivity name = Screens.next(edit, EatDialogActivity.class);
        ((EditText) name.findViewById(R.id.et_data)).setText("荨麻疹");
        Screens.click(name, R.id.title_entry);
        // The name must reach the report screen's label before the backend is checked.
        assertTrue(Screens.await(() -> "荨麻疹".equals(Screens.text(edit, R.id.tv_name))));
        JsonObject saved = server().records("adverse", String.valueOf(uid)).get(0);
        assertEquals("荨麻疹", saved.get("adverseEventName").getAsString());
    }

    /** 不良反应 › a report › 重要信息: unticking 其他 drops its text from the saved report. */
    @Test
    public void untickedOtherImportantInfoLosesItsText() {
        int uid = Session.login("13900000655");
        // The report starts with importantInfo '1,7' and text for item 7, so rb_7 is ticked on
        // entry.
        CreateUntowarEffectActivity edit = openReport("importantInfo:'1,7',otherImportantInfoContent:'花粉',");
        Screens.click(edit, R.id.rv_important_message);
        ImportantMessageActivity important = Screens.next(edit, ImportantMessageActivity.class);
        // Clicking the ticked rb_7 unticks it, leaving only item 1.
        Screens.click(important, R.id.rb_7);
        Screens.click(important, R.id.title_entry);

        // The important-info screen finishing is the signal that its save is done.
        assertTrue(Screens.await(important::isFinishing));
        JsonObject saved = server().records("adverse", String.valueOf(uid)).get(0);
        assertEquals("1", saved.get("importantInfo").getAsString());
        // Expects an empty string rather than an absent field: a missing field makes get return
        // null and getAsString throw.
        assertEquals("", saved.get("otherImportantInfoContent").getAsString());
    }

    /** 选择怀疑药品 with a drug already chosen › 确定: the chosen drug's details are saved to the user's drug. */
    @Test
    public void confirmSavesChosenDrugs() {
        int uid = Session.login("13900000656");
        // Seeds one stored drug so that drug(uid) has an id to reuse.
        Session.post("/selfDrugUse/newSelfDiagnosis.action", JsonParser.parseString(
                "{create_date:'2026-10-01',drugUseInformationList:[{drug_name:'左氧氟沙星片'}]}").getAsJsonObject());
        DrugUseInformation chosen = new DrugUseInformation();
        // The parcelled drug reuses the id the backend gave the seeded drug, with a new
        // product_no.
        chosen.setId(drug(uid).get("id").getAsInt());
        chosen.setDrug_name("左氧氟沙星片");
        chosen.setProduct_no("20260901");
        ArrayList<DrugUseInformation> chosenDrugs = new ArrayList<>();
        chosenDrugs.add(chosen);
        ChooseDrugUntowardListActivity choose = Screens.open(ChooseDrugUntowardListActivity.class, new Intent()
                .putExtra("drug_source_type", OtherConstants.DRUG_SOURCE_TYPE4).putParcelableArrayListExtra("druguseinformation_list", chosenDrugs));
        RecyclerView drugs = choose.findViewById(R.id.rc_data);
        // Waits for the adapter so the confirm runs after the chooser has loaded.
        assertTrue(Screens.await(() -> drugs.getAdapter() != null));
        Screens.click(choose, R.id.rv_bottom);
        // The seeded drug had no product_no, so its appearance shows the save reached the backend.
        assertTrue(Screens.await(() -> drug(uid).has("product_no")));
        assertEquals("20260901", drug(uid).get("product_no").getAsString());
    }

    /**
     * Reads the first drug of the user's first self-drug-use record afresh on each call, so
     * Screens.await can poll it for changes.
     */
    private static JsonObject drug(int uid) {
        return server().records("selfDrugUse", String.valueOf(uid)).get(0).getAsJsonArray("drugUseInformationList").get(0).getAsJsonObject();
    }

    /** Saves a 皮疹 report with the given extra fields and opens it from the list. */
    private static CreateUntowarEffectActivity openReport(String fields) {
        // fields is spliced in just before drugUseInformationList, so a non-empty value must end
        // with a comma, as in "importantInfo:'1,7',". The unquoted keys and single quotes parse
        // because Gson's JsonParser reads leniently.
        Session.post("/adverseReactionApp_addAdverseReactionDetails.action", JsonParser.parseString(
                "{adverse:{adverseEventName:'皮疹',adverseReactionDate:'2026-11-02'," + fields
                + "drugUseInformationList:[{drug_name:'头孢克肟分散片',drug_source_type:4}]}}").getAsJsonObject());
        CheckResultActivity list = Screens.open(CheckResultActivity.class,
                new Intent().putExtra("is_untoward_effect", true));
        ListView lv = list.findViewById(R.id.lv_check_result);
        assertTrue(Screens.await(() -> lv.getAdapter() != null));
        // Position 1 is the seeded report. After a single report is filed, fileNewReport sees an
        // adapter count of 3, so the list holds rows other than reports.
        lv.performItemClick(null, 1, 1);
        CreateUntowarEffectActivity edit = Screens.next(list, CreateUntowarEffectActivity.class);
        // The name label must show 皮疹 before the report is returned, so callers edit a loaded
        // report.
        assertTrue(Screens.await(() -> "皮疹".equals(Screens.text(edit, R.id.tv_name))));
        return edit;
    }

    /**
     * row is the view id of one field on the drug screen. Clicking it opens a dialog whose
     * et_nick_name text is confirmed with bt_confirm.
     */
    private static void enter(ChangeDrugActivity drug, int row, String value) {
        Screens.click(drug, row);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_nick_name)).setText(value);
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm));
    }

    /** 不良反应 › 新建: suspected drug from the user's drugs, event name and date; the report is filed and listed. */
    @Test
    public void fileNewReport() {
        int uid = Session.login("13900000653");
        // One drug with its dosing details, so the chooser lists exactly one item.
        JsonObject visit = JsonParser.parseString("{create_date:'2026-10-01',drugUseInformationList:[{drug_name:'左氧氟沙星片',administration:'KF',unit:'g',take_medicine_frequency:'每日1次',"
                + "take_medicine_dose:'0.5',take_medicine_strdate:'2026-10-01 00:00:00',take_medicine_enddate:'2026-10-07 00:00:00'}]}")
                .getAsJsonObject();
        Session.post("/selfDrugUse/newSelfDiagnosis.action", visit);
        CheckResultActivity list = Screens.open(CheckResultActivity.class, new Intent().putExtra("is_untoward_effect", true));
        Screens.click(list, R.id.title_entry);
        CreateUntowarEffectActivity create = Screens.next(list, CreateUntowarEffectActivity.class);
        // Saving with nothing chosen: the checks below fail in order on drug, batch number, name
        // and time.
        Screens.click(create, R.id.title_entry);
        assertEquals("请选择怀疑药品", ShadowToast.getTextOfLatestToast());

        Screens.click(create, R.id.rv_drug);
        ChooseDrugUntowardListActivity choose = Screens.next(create, ChooseDrugUntowardListActivity.class);
        RecyclerView drugs = choose.findViewById(R.id.rc_data);
        assertTrue(Screens.await(() -> drugs.getAdapter() != null && drugs.getAdapter().getItemCount() == 1));
        // Without a measure and layout pass the RecyclerView has no child views, and getChildAt(0)
        // would return null.
        drugs.measure(0, 0);
        drugs.layout(0, 0, 1080, 1920);
        // Ticking the row's check box opens the drug detail screen for that drug.
        Screens.click(drugs.getChildAt(0).findViewById(R.id.cb));
        ChangeDrugActivity drug = Screens.next(choose, ChangeDrugActivity.class);
        Screens.click(drug, R.id.title_entry);
        assertEquals("请填写怀疑药品的生产批号", ShadowToast.getTextOfLatestToast());
        // Fills all four detail rows; rv_3 holds the batch number asserted on the saved report.
        enter(drug, R.id.rv_1, "国药准字H20010001");
        enter(drug, R.id.rv_drug_produce_factory, "某某制药有限公司");
        enter(drug, R.id.rv_3, "20260901");
        enter(drug, R.id.rv_2, "肺部感染");
        Screens.click(drug, R.id.title_entry);
        // After the details are saved, the chosen drugs are listed, and that list's confirm
        // returns to the report screen.
        DrugUntowardShowListActivity shown = Screens.next(drug, DrugUntowardShowListActivity.class);
        Screens.click(shown, R.id.title_entry);

        // Only the drug is set so far, so the event name is the next check to fail.
        Screens.click(create, R.id.title_entry);
        assertEquals("请填写不良反应事件名称", ShadowToast.getTextOfLatestToast());
        Screens.click(create, R.id.rv_name);
        EatDialogActivity name = Screens.next(create, EatDialogActivity.class);
        ((EditText) name.findViewById(R.id.et_data)).setText("皮肤瘙痒");
        Screens.click(name, R.id.title_entry);
        Screens.click(create, R.id.title_entry);
        assertEquals("请填写不良反应发生时间", ShadowToast.getTextOfLatestToast());
        Screens.click(create, R.id.rv_time);
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.core_tv_select));
        Screens.click(create, R.id.title_entry);
        // The report screen closes once the save succeeds.
        assertTrue(Screens.await(create::isFinishing));

        List<JsonObject> saved = server().records("adverse", String.valueOf(uid));
        assertEquals(1, saved.size());
        assertEquals("皮肤瘙痒", saved.get(0).get("adverseEventName").getAsString());
        JsonObject suspect = saved.get(0).getAsJsonArray("drugUseInformationList").get(0).getAsJsonObject();
        assertEquals("左氧氟沙星片", suspect.get("drug_name").getAsString());
        // The batch number typed on the detail screen travelled with the suspected drug into the
        // saved report.
        assertEquals("20260901", suspect.get("product_no").getAsString());
        ListView lv = list.findViewById(R.id.lv_check_result);
        // The list refreshes to an adapter count of 3 with the one filed report.
        assertTrue(Screens.await(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 3));
    }
}
