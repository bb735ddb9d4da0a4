/*
 * Tests the medical-history editors reached from the TakeDoctorInfo summary. Most tests log in a
 * fresh user, open the summary and wait for its loading view to hide. They then click a section to
 * reach its editor, fill its views and press title_entry. Three things are checked: the editor
 * finishes, the illHistory records on TestBackend hold the saved fields, and the summary behind
 * the editor shows the new values once it reloads. Refusals are checked through the latest toast
 * and by the editor staying open. Each test uses its own phone number, so its stored records start
 * empty.
 */
package com.elvano.healthyarchives.com.jklc.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.TestBackend;
import com.elvano.healthyarchives.com.jklc.activity.AddAllergyActivity;
import com.elvano.healthyarchives.com.jklc.activity.AddDiagloseActivity;
import com.elvano.healthyarchives.com.jklc.activity.AllergyActivity;
import com.elvano.healthyarchives.com.jklc.activity.DisableActivity;
import com.elvano.healthyarchives.com.jklc.activity.LifeActivity;
import com.elvano.healthyarchives.com.jklc.activity.FamilyActivity;
import com.elvano.healthyarchives.com.jklc.activity.HistoryDiseaseActivity;
import com.elvano.healthyarchives.com.jklc.activity.ProfessionActivityNew;
import com.elvano.healthyarchives.com.jklc.activity.TakeDoctorInfo;
import com.elvano.healthyarchives.com.jklc.activity.VaccinationActivity;
import com.elvano.healthyarchives.com.jklc.activity.WomenActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MedicalHistoryTest {

    /**
     * rv_loading turning GONE means the first load has answered, whether it succeeded or was
     * refused. Tests wait for that before clicking anything.
     */
    static TakeDoctorInfo openSummary() {
        TakeDoctorInfo info = Robolectric.buildActivity(TakeDoctorInfo.class,
                new Intent(RuntimeEnvironment.getApplication(), TakeDoctorInfo.class)).setup().get();
        assertTrue(TestBackend.waitFor(() -> info.findViewById(R.id.rv_loading).getVisibility() == View.GONE));
        return info;
    }

    /** The summary opened when the login has lapsed: the server's refusal stops the spinner and shows the summary. */
    @Test
    public void refusedLoadStillShowsTheSummary() {
        // No login runs in this test, so the summary's load is refused.
        TakeDoctorInfo info = openSummary();
        // Even after the refusal, the normal summary view is shown, and the refusal is reported
        // only by the toast.
        assertEquals(View.VISIBLE, info.findViewById(R.id.infos_normal).getVisibility());
        assertEquals("请求网络失败请重新登录", ShadowToast.getTextOfLatestToast());
    }

    /** The summary opens the menstrual editor, the save goes to the server and the summary reloads it. */
    @Test
    public void menstrualHistorySavedFromSummaryShowsInIt() throws Exception {
        int user = HistoryLogin.login("13800030001");
        TakeDoctorInfo info = openSummary();

        // ll_container_woment starts WomenActivity. next fails if any other screen was started.
        HistoryLogin.click(info, R.id.ll_container_woment);
        WomenActivity women = HistoryLogin.next(info, WomenActivity.class);
        ((EditText) women.findViewById(R.id.et_chuchao)).setText("13");
        ((EditText) women.findViewById(R.id.et_yuejingzhouqi)).setText("28");
        // Ticks cb_1 and then cb_9. With these two choices the stored menses object gets
        // irregular_option "2".
        HistoryLogin.click(women, R.id.cb_1);
        HistoryLogin.click(women, R.id.cb_9);
        HistoryLogin.click(women, R.id.title_entry);

        assertTrue(TestBackend.waitFor(women::isFinishing));
        List<JsonObject> stored = TestBackend.server().records("illHistory", String.valueOf(user));
        JsonObject menses = stored.get(0).getAsJsonObject("menses");
        assertEquals(13, menses.get("menarche_age").getAsInt());
        assertEquals("2", menses.get("irregular_option").getAsString());
        // The summary shows the age followed by a space and a unit, so 13 appears as "13 岁". The
        // wait covers the reload after the editor closes.
        assertTrue(TestBackend.waitFor(() -> "13 岁".equals(((TextView) info.findViewById(R.id.tv_first)).getText().toString())));
    }

    /** A value out of range is refused before anything is sent. */
    @Test
    public void menstrualAgeOutOfRangeIsRefused() throws Exception {
        // WomenActivity is built on its own, with no summary behind it.
        int user = HistoryLogin.login("13800030002");
        WomenActivity women = Robolectric.buildActivity(WomenActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WomenActivity.class)).setup().get();
        ((EditText) women.findViewById(R.id.et_chuchao)).setText("07");
        HistoryLogin.click(women, R.id.title_entry);

        // "07" is refused with a toast. The empty records list below shows the refusal happens
        // before any request is sent.
        assertEquals("初潮年纪是不超过俩位的数字", ShadowToast.getTextOfLatestToast());
        assertTrue(!women.isFinishing());
        assertTrue(TestBackend.server().records("illHistory", String.valueOf(user)).isEmpty());
    }

    /** An allergy added on AddAllergyActivity comes back to AllergyActivity, is saved and shows on the summary. */
    @Test
    public void allergyAddedAndSavedShowsOnSummary() throws Exception {
        int user = HistoryLogin.login("13800030003");
        TakeDoctorInfo info = openSummary();
        HistoryLogin.click(info, R.id.fv_allergy_container);
        AllergyActivity allergy = HistoryLogin.next(info, AllergyActivity.class);

        // rv_add_drug opens the editor for a drug allergy. A save there without an allergy type
        // chosen is refused, and that editor is left open.
        HistoryLogin.click(allergy, R.id.rv_add_drug);
        AddAllergyActivity add = HistoryLogin.next(allergy, AddAllergyActivity.class);
        ((EditText) add.findViewById(R.id.et_content)).setText("青霉素");
        HistoryLogin.click(add, R.id.title_entry);
        assertEquals("请选择过敏类型", ShadowToast.getTextOfLatestToast());
        assertTrue(!add.isFinishing());

        // rv_add_other opens a second editor for another kind of allergy. This one needs no type,
        // so it finishes at once.
        HistoryLogin.click(allergy, R.id.rv_add_other);
        add = HistoryLogin.next(allergy, AddAllergyActivity.class);
        ((EditText) add.findViewById(R.id.et_content)).setText("尘螨");
        HistoryLogin.click(add, R.id.title_entry);
        assertTrue(add.isFinishing());
        // The entry already shows on AllergyActivity's other-allergy list without any wait.
        assertEquals(1, ((ListView) allergy.findViewById(R.id.lv_allergy_other)).getAdapter().getCount());
        // Only pressing title_entry on AllergyActivity sends the list to the server.
        HistoryLogin.click(allergy, R.id.title_entry);

        assertTrue(TestBackend.waitFor(allergy::isFinishing));
        JsonObject stored = TestBackend.server().records("illHistory", String.valueOf(user)).get(0);
        assertEquals("尘螨", stored.getAsJsonArray("allergyList").get(0).getAsJsonObject().get("allergy_name").getAsString());
        ListView other = info.findViewById(R.id.rv_other);
        assertTrue(TestBackend.waitFor(() -> other.getVisibility() == View.VISIBLE && other.getAdapter() != null));
        assertEquals(1, other.getAdapter().getCount());
        // With only an other-kind allergy saved, the summary hides its drug-allergy list.
        assertEquals(View.GONE, info.findViewById(R.id.lv_drug).getVisibility());

        // Reopening the editor reads the saved list back, so the row added above is present at
        // position 0.
        HistoryLogin.click(info, R.id.fv_allergy_container);
        allergy = HistoryLogin.next(info, AllergyActivity.class);
        ListView others = allergy.findViewById(R.id.lv_allergy_other);
        // Calls the long-click listener directly, with a freshly built row view, which opens a
        // confirm dialog. Its positive button removes the row.
        others.getOnItemLongClickListener().onItemLongClick(others, others.getAdapter().getView(0, null, others), 0, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs whatever the button click posted before the adapter count is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, others.getAdapter().getCount());
        HistoryLogin.click(allergy, R.id.title_entry);
        assertTrue(TestBackend.waitFor(allergy::isFinishing));
        TextView none = info.findViewById(R.id.tv_drug_allergy);
        // After the now-empty list is saved, the summary's drug-allergy text becomes "无".
        assertTrue(TestBackend.waitFor(() -> "无".equals(none.getText().toString())));
    }

    /** A limb disability saved from the summary shows there; ticking "none" later drops the details. */
    @Test
    public void disabilitySavedThenSetToNone() throws Exception {
        int user = HistoryLogin.login("13800030004");
        TakeDoctorInfo info = openSummary();
        HistoryLogin.click(info, R.id.fl_deformity);
        // rv_zhiti chooses the limb category, so the text in et_body is saved as
        // extremity_disablity.
        DisableActivity disable = HistoryLogin.next(info, DisableActivity.class);
        HistoryLogin.click(disable, R.id.rv_zhiti);
        ((EditText) disable.findViewById(R.id.et_body)).setText("左腿截肢");
        HistoryLogin.click(disable, R.id.title_entry);

        assertTrue(TestBackend.waitFor(disable::isFinishing));
        JsonObject stored = TestBackend.server().records("illHistory", String.valueOf(user)).get(0).getAsJsonObject("disability");
        assertEquals("左腿截肢", stored.get("extremity_disablity").getAsString());
        ListView list = info.findViewById(R.id.lv_deformity);
        // Waits for the summary's reload to list exactly one disability row.
        assertTrue(TestBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1));

        HistoryLogin.click(info, R.id.fl_deformity);
        disable = HistoryLogin.next(info, DisableActivity.class);
        // The reopened editor is filled from the saved record.
        assertEquals("左腿截肢", ((EditText) disable.findViewById(R.id.et_body)).getText().toString());
        // Choosing rv_none saves disability_status_flag "1" and drops the limb text from the
        // stored object, as asserted below.
        HistoryLogin.click(disable, R.id.rv_none);
        HistoryLogin.click(disable, R.id.title_entry);

        assertTrue(TestBackend.waitFor(disable::isFinishing));
        stored = TestBackend.server().records("illHistory", String.valueOf(user)).get(0).getAsJsonObject("disability");
        assertEquals("1", stored.get("disability_status_flag").getAsString());
        assertTrue(!stored.has("extremity_disablity"));
        TextView none = info.findViewById(R.id.tv_deformity);
        // The wait ends only when both the "无" text and the hidden list hold.
        assertTrue(TestBackend.waitFor(() -> "无".equals(none.getText().toString()) && list.getVisibility() == View.GONE));
    }

    /** A kitchen choice made in the SetLifeSingle dialog is saved and named on the summary. */
    @Test
    public void householdFacilitiesSavedShowOnSummary() throws Exception {
        int user = HistoryLogin.login("13800030005");
        TakeDoctorInfo info = openSummary();
        HistoryLogin.click(info, R.id.ll_container_life);
        LifeActivity life = HistoryLogin.next(info, LifeActivity.class);
        // rv_kitchen opens the SetLifeSingle dialog. Checking cb_2 and confirming stores
        // kitchen_exauhst 2, which the summary shows by its name.
        HistoryLogin.click(life, R.id.rv_kitchen);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RadioButton) dialog.findViewById(R.id.cb_2)).setChecked(true);
        dialog.findViewById(R.id.bt_confirm).performClick();
        HistoryLogin.click(life, R.id.title_entry);

        assertTrue(TestBackend.waitFor(life::isFinishing));
        JsonObject stored = TestBackend.server().records("illHistory", String.valueOf(user)).get(0).getAsJsonObject("domesticInstallation");
        assertEquals(2, stored.get("kitchen_exauhst").getAsInt());
        TextView kitchen = info.findViewById(R.id.tv_kitchen);
        assertTrue(TestBackend.waitFor(() -> "油烟机".equals(kitchen.getText().toString())));
    }

    /** A genetic disease (no date needed) is saved; a surgery without a date is refused, "none" is saved. */
    @Test
    public void geneticAndSurgeryHistory() throws Exception {
        int user = HistoryLogin.login("13800030006");
        TakeDoctorInfo info = openSummary();
        HistoryLogin.click(info, R.id.ll_container_inheritance);
        // ll_container_inheritance and ll_container_operation both start HistoryDiseaseActivity.
        // The genetic form saves without a date, while the surgery form below demands one.
        HistoryDiseaseActivity genetic = HistoryLogin.next(info, HistoryDiseaseActivity.class);
        ((EditText) genetic.findViewById(R.id.et_name2)).setText("血友病");
        HistoryLogin.click(genetic, R.id.title_entry);

        assertTrue(TestBackend.waitFor(genetic::isFinishing));
        JsonObject stored = TestBackend.server().records("illHistory", String.valueOf(user)).get(0);
        assertEquals("血友病", stored.getAsJsonArray("geneticHistoryList").get(0).getAsJsonObject().get("genetic_history_name").getAsString());
        RecyclerView list = info.findViewById(R.id.lv_inheritance);
        // The inheritance list is a RecyclerView, so its size comes from getItemCount instead of
        // getCount.
        assertTrue(TestBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1));

        HistoryLogin.click(info, R.id.ll_container_operation);
        HistoryDiseaseActivity surgery = HistoryLogin.next(info, HistoryDiseaseActivity.class);
        ((EditText) surgery.findViewById(R.id.et_name2)).setText("阑尾切除");
        HistoryLogin.click(surgery, R.id.title_entry);
        // The name alone is refused for surgery, and the editor stays open.
        assertEquals("请填写时间", ShadowToast.getTextOfLatestToast());
        assertTrue(!surgery.isFinishing());

        // rv_none saves surgery_status_flag 1, even though the name field still holds text.
        HistoryLogin.click(surgery, R.id.rv_none);
        HistoryLogin.click(surgery, R.id.title_entry);
        assertTrue(TestBackend.waitFor(surgery::isFinishing));
        stored = TestBackend.server().records("illHistory", String.valueOf(user)).get(0);
        assertEquals(1, stored.getAsJsonObject("illHistory").get("surgery_status_flag").getAsInt());
        TextView operation = info.findViewById(R.id.tv_operation1);
        assertTrue(TestBackend.waitFor(() -> "无".equals(operation.getText().toString())));
    }

    /** A vaccination row needs a date before it is saved; once complete it shows on the summary. */
    @Test
    public void vaccinationRowNeedsDateThenShowsOnSummary() throws Exception {
        int user = HistoryLogin.login("13800030007");
        TakeDoctorInfo info = openSummary();
        HistoryLogin.click(info, R.id.fl_vaccination);
        VaccinationActivity vaccination = HistoryLogin.next(info, VaccinationActivity.class);
        // bt_entry_add appends an empty row. getChildAt(0) is that row's view, which exists
        // because setup made the activity visible.
        HistoryLogin.click(vaccination, R.id.bt_entry_add);
        View row = ((RecyclerView) vaccination.findViewById(R.id.lv_data)).getChildAt(0);
        type(row.findViewById(R.id.et_name_detail), "乙肝疫苗");
        type(row.findViewById(R.id.et_content_detail), "社区医院");
        HistoryLogin.click(vaccination, R.id.title_entry);
        // The message names the incomplete row by its one-based position, so the first row gives
        // "第1条".
        assertEquals("请选择第1条记录的时间", ShadowToast.getTextOfLatestToast());

        // rv_time opens a date dialog, and core_tv_select confirms the date it already shows.
        row.findViewById(R.id.rv_time).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.core_tv_select).performClick();
        HistoryLogin.click(vaccination, R.id.title_entry);

        assertTrue(TestBackend.waitFor(vaccination::isFinishing));
        JsonObject stored = TestBackend.server().records("illHistory", String.valueOf(user)).get(0)
                .getAsJsonArray("vaccinationHistoryList").get(0).getAsJsonObject();
        assertEquals("乙肝疫苗", stored.get("vaccine_name").getAsString());
        assertEquals("社区医院", stored.get("institution").getAsString());
        RecyclerView list = info.findViewById(R.id.lv_vaccination);
        // Waits for the summary's reload to list exactly one vaccination.
        assertTrue(TestBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1));
    }

    /** Family diseases are saved as code lists; "none" for a relative replaces the codes picked before. */
    @Test
    public void familyHistorySavedShowsOnSummary() throws Exception {
        int user = HistoryLogin.login("13800030008");
        TakeDoctorInfo info = openSummary();
        HistoryLogin.click(info, R.id.ll_container_family);
        FamilyActivity family = HistoryLogin.next(info, FamilyActivity.class);
        // Each view toggles one code in that relative's list, and the father's picks are saved in
        // click order as "2,3". tv_first_mother is the "none" choice: it replaces the code picked
        // with tv_second_mother, so the mother's list is saved as "1".
        HistoryLogin.click(family, R.id.tv_second_father);
        HistoryLogin.click(family, R.id.tv_three_father);
        HistoryLogin.click(family, R.id.tv_second_mother);
        HistoryLogin.click(family, R.id.tv_first_mother);
        HistoryLogin.click(family, R.id.title_entry);

        assertTrue(TestBackend.waitFor(family::isFinishing));
        JsonObject stored = TestBackend.server().records("illHistory", String.valueOf(user)).get(0).getAsJsonObject("familyHistory");
        assertEquals("2,3", stored.get("father_family_history").getAsString());
        assertEquals("1", stored.get("mother_family_history").getAsString());
        TextView father = info.findViewById(R.id.tv_father);
        // The summary turns codes 2 and 3 back into disease names joined by a comma. The mother's
        // "1" shows as "无".
        assertTrue(TestBackend.waitFor(() -> "高血压,糖尿病".equals(father.getText().toString())));
        assertEquals("无", ((TextView) info.findViewById(R.id.tv_monther)).getText().toString());
    }

    /** The editor needs "have" or "none"; a job typed into a new row is saved and listed on the summary. */
    @Test
    public void occupationalHazardSavedShowsOnSummary() throws Exception {
        int user = HistoryLogin.login("13800030009");
        TakeDoctorInfo info = openSummary();
        HistoryLogin.click(info, R.id.ll_occupational);
        ProfessionActivityNew profession = HistoryLogin.next(info, ProfessionActivityNew.class);
        // Saving before choosing rv_have or rv_none is refused with a toast.
        HistoryLogin.click(profession, R.id.title_entry);
        assertEquals("请选择有无", ShadowToast.getTextOfLatestToast());

        HistoryLogin.click(profession, R.id.rv_have);
        HistoryLogin.click(profession, R.id.rv_add);
        // rv_add appends a row to rc_data. Its first child is the row just added, so its job field
        // is typed through the focus-first helper.
        View row = ((RecyclerView) profession.findViewById(R.id.rc_data)).getChildAt(0);
        type(row.findViewById(R.id.et_job), "煤矿工人");
        HistoryLogin.click(profession, R.id.title_entry);

        assertTrue(TestBackend.waitFor(profession::isFinishing));
        JsonObject stored = TestBackend.server().records("illHistory", String.valueOf(user)).get(0);
        assertEquals("煤矿工人", stored.getAsJsonArray("occupationalRiskFactorsList").get(0).getAsJsonObject().get("job").getAsString());
        // occupational_status_flag 2 records the rv_have choice, next to the job row.
        assertEquals(2, stored.getAsJsonObject("illHistory").get("occupational_status_flag").getAsInt());
        RecyclerView list = info.findViewById(R.id.rc_occupational);
        assertTrue(TestBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1));
    }

    /** Unticking the first of two poison types saves the other one alone, with no leading comma. */
    @Test
    public void firstPoisonTypeUntickedLeavesTheOtherAlone() throws Exception {
        int user = HistoryLogin.login("13800030019");
        TakeDoctorInfo info = openSummary();
        HistoryLogin.click(info, R.id.ll_occupational);
        ProfessionActivityNew profession = HistoryLogin.next(info, ProfessionActivityNew.class);
        HistoryLogin.click(profession, R.id.rv_have);
        HistoryLogin.click(profession, R.id.rv_add);
        RecyclerView rows = profession.findViewById(R.id.rc_data);
        type(rows.getChildAt(0).findViewById(R.id.et_job), "煤矿工人");
        // Clicks fenchen, then wuli, then fenchen again, which leaves only wuli selected. The
        // stored poison_type "3" is therefore wuli's code, with no comma left from the removed
        // first entry.
        for (int id : new int[]{R.id.rv_fenchen, R.id.rv_wuli, R.id.rv_fenchen}) {
            rows.getChildAt(0).findViewById(id).performClick();
            // Idles after each click so that each toggle is handled before the next one.
            shadowOf(Looper.getMainLooper()).idle();
        }
        HistoryLogin.click(profession, R.id.title_entry);

        assertTrue(TestBackend.waitFor(profession::isFinishing));
        JsonObject stored = TestBackend.server().records("illHistory", String.valueOf(user)).get(0);
        assertEquals("3", stored.getAsJsonArray("occupationalRiskFactorsList").get(0).getAsJsonObject().get("poison_type").getAsString());
    }

    /** A disease name is searched on AddDiagloseActivity, dated, saved and listed on the summary. */
    @Test
    public void diseaseFoundBySearchIsSaved() throws Exception {
        // The diagnoses catalog must be seeded before the search screen queries it.
        TestBackend.catalog("diagnoses", "[{\"id\":1,\"disease_name\":\"高血压\"},{\"id\":2,\"disease_name\":\"糖尿病\"}]");
        int user = HistoryLogin.login("13800030014");
        TakeDoctorInfo info = openSummary();
        HistoryLogin.click(info, R.id.fl_disease);
        HistoryDiseaseActivity disease = HistoryLogin.next(info, HistoryDiseaseActivity.class);
        HistoryLogin.click(disease, R.id.rv_name);
        AddDiagloseActivity search = HistoryLogin.next(disease, AddDiagloseActivity.class);
        ((EditText) search.findViewById(R.id.et_medical_text)).setText("糖尿");
        ListView found = search.findViewById(R.id.lv_medical_name);
        assertTrue(TestBackend.waitFor(() -> found.getAdapter() != null && found.getAdapter().getCount() == 1));
        found.performItemClick(found.getAdapter().getView(0, null, found), 0, 0);
        // Picking a row finishes the search and fills tv_name2 on the disease editor straight
        // away.
        assertTrue(search.isFinishing());
        assertEquals("糖尿病", ((TextView) disease.findViewById(R.id.tv_name2)).getText().toString());

        HistoryLogin.click(disease, R.id.rv_time);
        // Confirms the date dialog with the date it already shows, which satisfies the date check
        // before saving.
        ShadowDialog.getLatestDialog().findViewById(R.id.core_tv_select).performClick();
        HistoryLogin.click(disease, R.id.title_entry);
        assertTrue(TestBackend.waitFor(disease::isFinishing));
        JsonObject stored = TestBackend.server().records("illHistory", String.valueOf(user)).get(0)
                .getAsJsonArray("diseaseList").get(0).getAsJsonObject();
        assertEquals("糖尿病", stored.get("disease_name").getAsString());
        ListView list = info.findViewById(R.id.lv_disease);
        // Waits for the summary's reload to list exactly one disease.
        assertTrue(TestBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1));
    }

    /**
     * Fields inside list rows are typed through this helper, which focuses the field before
     * setting its text the way a user's typing would. Top-level fields are set directly.
     */
    private static void type(EditText field, String text) {
        field.requestFocus();
        field.setText(text);
    }
}
