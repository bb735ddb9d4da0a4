/*
 * Exercises the medication reconciliation screens. Current drugs posted as a self-diagnosis are
 * submitted from CurrentDrugListActivity, listed by day in CheckResultActivity, edited in
 * CheckResultDetails, and accepted or sent back in DrugCheckResultActivity. Each test logs in,
 * seeds records with Session.post and drives the screens. It then reads the stored reform record
 * for the returned uid to confirm what was saved. Dates come from CommonUtils.getCurrentTime, so
 * the seeded data falls on the day the screens query.
 */
package com.elvano.healthyarchives.com.jklc.drugs;

import static android.os.Looper.getMainLooper;
import static com.elvano.healthyarchives.com.jklc.TestBackend.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.CheckResultActivity;
import com.elvano.healthyarchives.com.jklc.activity.CheckResultDetails;
import com.elvano.healthyarchives.com.jklc.activity.CurrentDrugListActivity;
import com.elvano.healthyarchives.com.jklc.activity.DrugCheckResultActivity;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReconciliationTest {

    /**
     * Home › 目前用药情况 › 提交: the drugs still taken go to reconciliation and show under 用药重整; its date
     * opens the details, where one drug is deleted in edit mode and 保存 stores the change.
     */
    @Test
    public void submitCurrentDrugsAndEditThem() {
        int uid = Session.login("13900000641");
        // Trimmed so it matches the day label exactly; the expected row text below is built from
        // it.
        String today = CommonUtils.getCurrentTime().trim();
        // Start dates in the past and end dates far ahead keep both drugs current on the test day,
        // so both are submitted.
        JsonObject visit = JsonParser.parseString("{create_date:'" + today + "',diseaseList:[{disease_name:'冠心病'}],"
                + "drugUseInformationList:[{drug_name:'单硝酸异山梨酯片',take_medicine_dose:'20',take_medicine_frequency:'每日2次',"
                + "take_medicine_strdate:'2026-01-01 00:00:00',take_medicine_enddate:'2099-12-31 00:00:00'},"
                + "{drug_name:'阿司匹林肠溶片',take_medicine_dose:'100',take_medicine_frequency:'每日1次',"
                + "take_medicine_strdate:'2026-01-01 00:00:00',take_medicine_enddate:'2099-12-31 00:00:00'}]}").getAsJsonObject();
        Session.post("/selfDrugUse/newSelfDiagnosis.action", visit);

        CurrentDrugListActivity current = Screens.open(CurrentDrugListActivity.class, null);
        ListView lv = current.findViewById(R.id.lv_list);
        assertTrue(Screens.await(() -> lv.getVisibility() == View.VISIBLE && lv.getAdapter() != null));
        // Adapter position 0 is read as the header that carries the diagnosis.
        View head = lv.getAdapter().getView(0, null, lv);
        assertEquals("冠心病", ((TextView) head.findViewById(R.id.diagnose_from_self_content)).getText().toString());

        Screens.click(current, R.id.bt_entry_submit);
        // The success toast comes after the request completes, so it is awaited rather than read
        // at once.
        assertTrue(Screens.await(() -> "请求成功".equals(ShadowToast.getTextOfLatestToast())));
        List<JsonObject> checks = server().records("reform", String.valueOf(uid));
        assertEquals(1, checks.size());
        // The submitted drugs are stored under key "1" of detailMap, in the order they were
        // posted.
        assertEquals("单硝酸异山梨酯片", checks.get(0).getAsJsonObject("detailMap").getAsJsonArray("1")
                .get(0).getAsJsonObject().get("drug_name").getAsString());

        CheckResultActivity list = Screens.open(CheckResultActivity.class, null);
        ListView dates = list.findViewById(R.id.lv_check_result);
        assertTrue(Screens.await(() -> dates.getVisibility() == View.VISIBLE && dates.getAdapter() != null));
        // Position 1 is the row for today's record, labelled with the date followed by 用药重整记录.
        View row = dates.getAdapter().getView(1, null, dates);
        assertEquals(today + "  用药重整记录", ((TextView) row.findViewById(R.id.tv_name_detail)).getText().toString());

        dates.performItemClick(row, 1, 1);
        CheckResultDetails details = Screens.next(list, CheckResultDetails.class);
        ListView page = details.findViewById(R.id.lv_details);
        View top = page.getAdapter().getView(0, null, page);
        ListView drugs = top.findViewById(R.id.lv_medical_info);
        // The nested drug list fills later, and both seeded drugs must be present before editing
        // starts.
        assertTrue(Screens.await(() -> drugs.getAdapter() != null && drugs.getAdapter().getCount() == 2));
        Screens.click(details, R.id.title_entry_image);
        // The title menu's delete entry switches the list to edit mode, where a long press removes
        // a drug.
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.delete));
        // The listener is called directly with no view because the nested list's rows are never
        // laid out; position 0 is the first drug.
        drugs.getOnItemLongClickListener().onItemLongClick(drugs, null, 0, 0);
        Screens.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(1, drugs.getAdapter().getCount());
        Screens.click(top.findViewById(R.id.rv_drug_recheck));
        // After rv_drug_recheck, the title menu button must be visible again before 保存 can be
        // chosen.
        assertTrue(Screens.await(() -> details.findViewById(R.id.title_entry_image).getVisibility() == View.VISIBLE));
        Screens.click(details, R.id.title_entry_image);
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.save));
        // Saving asks for confirmation, and its positive button stores the change and finishes the
        // screen.
        Screens.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(Screens.await(details::isFinishing));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The first drug was deleted, so the stored list keeps just the second one.
        JsonArray kept = server().records("reform", String.valueOf(uid)).get(0).getAsJsonObject("detailMap").getAsJsonArray("1");
        assertEquals(1, kept.size());
        assertEquals("阿司匹林肠溶片", kept.get(0).getAsJsonObject().get("drug_name").getAsString());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void nothingToSubmit() {
        Session.login("13900000642");
        CurrentDrugListActivity current = Screens.open(CurrentDrugListActivity.class, null);
        // Waits until loading ends, so the submit sees the settled empty list rather than one
        // still loading.
        assertTrue(Screens.await(() -> current.findViewById(R.id.iv_loading).getVisibility() == View.GONE));
        Screens.click(current, R.id.bt_entry_submit);
        assertEquals("请添加药品信息", ShadowToast.getTextOfLatestToast());
        CheckResultActivity list = Screens.open(CheckResultActivity.class, null);
        assertTrue(Screens.await(() -> list.findViewById(R.id.tv_none).getVisibility() == View.VISIBLE));
        // With nothing submitted, the day list shows its empty message instead of rows.
        assertEquals("还没有您的用药重整数据，请添加", Screens.text(list, R.id.tv_none));
    }

    /** 用药重整 › a day › the result: the user accepts it. */
    @Test
    public void acceptReconciliationResult() {
        int uid = Session.login("13900000643");
        String today = CommonUtils.getCurrentTime().trim();
        JsonObject drugs = JsonParser.parseString("{currentDrugUse:[{drug_name:'阿托伐他汀钙片',product_name:'阿托伐他汀钙片',"
                + "take_medicine_dose:10,take_medicine_strdate:'2026-01-01 00:00:00',take_medicine_enddate:'2099-12-31 00:00:00'}]}")
                .getAsJsonObject();
        // Posting to submitCheck creates today's reconciliation directly, without going through
        // the current-drug screen.
        Session.post("/drugCheck/submitCheck.action", drugs);

        // The day to show travels in monitor_type, together with the two other extras, which this
        // test passes the same way in every case.
        Intent intent = new Intent().putExtra("monitor_type", today).putExtra("is_self_medical", "is_from_drug_check_date")
                .putExtra("check_result_type", 1);
        DrugCheckResultActivity result = Screens.open(DrugCheckResultActivity.class, intent);
        assertTrue(Screens.await(() -> result.findViewById(R.id.ll_content).getVisibility() == View.VISIBLE));
        // Idling the main looper lets the nested RecyclerViews bind, so their view holders exist
        // when they are read.
        shadowOf(getMainLooper()).idle();
        // The rows are nested: the first day holder contains its own list rc, whose first row
        // names the first drug.
        RecyclerView day = ((RecyclerView) result.findViewById(R.id.rc_self_diagnose)).findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.rc);
        assertEquals("1 . 阿托伐他汀钙片", text(day.findViewHolderForAdapterPosition(0).itemView, R.id.tv_name_detail));
        String log = text(((RecyclerView) result.findViewById(R.id.rc_check_log)).findViewHolderForAdapterPosition(0).itemView, R.id.tv_detail);
        // The log entry is expected to start with the account's login and to contain no field
        // printed as null; the log text doubles as the failure message.
        assertTrue(log, log.startsWith("13900000643") && !log.contains("null"));
        Screens.click(result, R.id.tv_accept);
        assertTrue(Screens.await(result::isFinishing));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        JsonObject master = server().records("reform", String.valueOf(uid)).get(0).getAsJsonObject("reformMaster");
        // Accepting sets intervention_state to 2 on the reform master; sending the result back
        // sets it to 3 in the next test.
        assertEquals("2", master.get("intervention_state").getAsString());
    }

    /** The user sends the result back for a recheck; a day without a reconciliation shows nothing. */
    @Test
    public void rejectResultAndMissingDay() {
        int uid = Session.login("13900000644");
        // A day with no reconciliation for this account.
        Intent missing = new Intent().putExtra("monitor_type", "2020-01-01").putExtra("is_self_medical", "is_from_drug_check_date")
                .putExtra("check_result_type", 1);
        DrugCheckResultActivity none = Screens.open(DrugCheckResultActivity.class, missing);
        assertTrue(Screens.await(() -> none.findViewById(R.id.tv_none).getVisibility() == View.VISIBLE));
        // The empty message replaces the content block, which stays hidden.
        assertEquals(View.GONE, none.findViewById(R.id.ll_content).getVisibility());

        String today = CommonUtils.getCurrentTime().trim();
        Session.post("/drugCheck/submitCheck.action", JsonParser.parseString("{currentDrugUse:[{drug_name:'氨氯地平片',take_medicine_dose:5,"
                + "take_medicine_strdate:'2026-01-01 00:00:00',take_medicine_enddate:'2099-12-31 00:00:00'}]}").getAsJsonObject());
        Intent intent = new Intent().putExtra("monitor_type", today).putExtra("is_self_medical", "is_from_drug_check_date")
                .putExtra("check_result_type", 1);
        DrugCheckResultActivity result = Screens.open(DrugCheckResultActivity.class, intent);
        assertTrue(Screens.await(() -> result.findViewById(R.id.ll_content).getVisibility() == View.VISIBLE));
        Screens.click(result, R.id.tv_recheck);
        assertTrue(Screens.await(result::isFinishing));
        JsonObject master = server().records("reform", String.valueOf(uid)).get(0).getAsJsonObject("reformMaster");
        assertEquals("3", master.get("intervention_state").getAsString());
    }
}
