/*
 * Exercises the medical-exam report screens in both lists: the newer MedicallistActivity with
 * UploadReportActivity, and the older MyMedicalActivity with
 * UploadMedicalExaminationReportActivity. Tests either seed reports with Session.post or fill them
 * in through the upload screens. The upload sub-screens return their results through
 * Screens.giveBack, apart from the older conclusion screen. Assertions compare the backend's
 * peReport records, whose fields sit under main, with the list adapter's item count. Paging tests
 * seed 21, 25 or 41 reports and scroll to the end so that each further page is fetched. Rows exist
 * only after an explicit measure and layout, which scrollToEnd and firstRow perform before
 * reaching into them.
 */
package com.elvano.healthyarchives.com.jklc.drugs;

import static com.elvano.healthyarchives.com.jklc.TestBackend.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.TestBackend;
import com.elvano.healthyarchives.com.jklc.activity.my_medical_module.MyMedicalActivity;
import com.elvano.healthyarchives.com.jklc.activity.my_medical_module.OperationOtherInspectionActivity;
import com.elvano.healthyarchives.com.jklc.activity.my_medical_module.OtherInspectionActivity;
import com.elvano.healthyarchives.com.jklc.activity.my_medical_module.PhysicalExaminationActivity;
import com.elvano.healthyarchives.com.jklc.activity.my_medical_module.UploadMedicalExaminationInformationActivity;
import com.elvano.healthyarchives.com.jklc.activity.my_medical_module.UploadMedicalExaminationReportActivity;
import com.elvano.healthyarchives.com.jklc.activity.new_my_medical_module.BiochemicalActivity;
import com.elvano.healthyarchives.com.jklc.activity.new_my_medical_module.InspectionIndicatorCheckoutActivity;
import com.elvano.healthyarchives.com.jklc.activity.new_my_medical_module.MedicalConclusionActivity;
import com.elvano.healthyarchives.com.jklc.activity.new_my_medical_module.MedicalInstitutionActivity;
import com.elvano.healthyarchives.com.jklc.activity.new_my_medical_module.MedicallistActivity;
import com.elvano.healthyarchives.com.jklc.activity.new_my_medical_module.UploadReportActivity;
import com.elvano.healthyarchives.com.jklc.comm.Constant;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MedicalReportTest {

    /** Home › 我的体检 › 上传体检报告: date, institution and conclusion saved as a new report. */
    private static void upload(MedicallistActivity list, String institution, String conclusion) {
        // title_entry on the list opens the upload screen.
        Screens.click(list, R.id.title_entry);
        UploadReportActivity upload = Screens.next(list, UploadReportActivity.class);
        Screens.click(upload, R.id.rv_health_exam_time);
        // The date picker is confirmed at its default; newReportNeedsDateAndContent shows the date
        // is required.
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.core_tv_select));

        Screens.click(upload, R.id.rv_medical_institution);
        MedicalInstitutionActivity org = Screens.next(upload, MedicalInstitutionActivity.class);
        Screens.type(org, R.id.et_suggestion, institution);
        Screens.click(org, R.id.title_entry);
        // Returns the institution screen's result to the upload screen before the next field is
        // filled.
        Screens.giveBack(org, upload);

        Screens.click(upload, R.id.rv_physical_conclusion);
        MedicalConclusionActivity conc = Screens.next(upload, MedicalConclusionActivity.class);
        Screens.type(conc, R.id.et_monitor_other, conclusion);
        Screens.click(conc, R.id.title_entry);
        Screens.giveBack(conc, upload);

        Screens.click(upload, R.id.title_entry);
        // Waiting for the upload screen to close keeps two upload calls in a row from overlapping.
        assertTrue(Screens.await(upload::isFinishing));
    }

    /**
     * Both list screens use the rv_my_medical_list id. The adapter is looked up on every call, so
     * polling sees a replaced adapter.
     */
    private static RecyclerView.Adapter<?> adapter(Activity list) {
        return ((RecyclerView) list.findViewById(R.id.rv_my_medical_list)).getAdapter();
    }

    /** Reports already on the server, as earlier uploads left them. */
    private static void reports(int count) {
        // Institutions are numbered from 1, so reports(41) stores 体检中心1 through 体检中心41.
        for (int i = 1; i <= count; i++) {
            JsonObject report = new JsonObject();
            report.addProperty("pe_institution", "体检中心" + i);
            Session.post("/peReport/newRecord.action", report);
        }
    }

    /** The user pulls the list up to its end, where the next page loads. */
    private static void scrollToEnd(Activity list) {
        RecyclerView rv = list.findViewById(R.id.rv_my_medical_list);
        // A fixed 1080×400 size makes the list shorter than its content, leaving room to scroll.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 400);
        // A scroll of 100000 px overshoots any page, and RecyclerView stops at the last row, which
        // is the end where the next page is requested.
        rv.scrollBy(0, 100000);
    }

    @Test
    public void uploadReportNewFlow() {
        int uid = Session.login("13900000601");
        MedicallistActivity list = Screens.open(MedicallistActivity.class, null);
        // A user with no reports sees tv_no_data before the first upload.
        assertTrue(Screens.await(() -> list.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE));

        upload(list, "人民医院体检中心", "未见明显异常");

        List<JsonObject> saved = server().records("peReport", String.valueOf(uid));
        assertEquals(1, saved.size());
        // Saved reports nest their form fields under main.
        JsonObject main = saved.get(0).getAsJsonObject("main");
        assertEquals("人民医院体检中心", main.get("pe_institution").getAsString());
        assertEquals("未见明显异常", main.get("pe_conclusion").getAsString());
        // the list reloads on the saved event and shows the report
        assertTrue(Screens.await(() -> adapter(list) != null && adapter(list).getItemCount() == 1));
    }

    @Test
    public void listAndDeleteReports() {
        int uid = Session.login("13900000602");
        MedicallistActivity list = Screens.open(MedicallistActivity.class, null);
        assertTrue(Screens.await(() -> list.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE));
        upload(list, "社区卫生服务中心", "血脂偏高");
        upload(list, "市第一医院", "正常");
        assertTrue(Screens.await(() -> adapter(list) != null && adapter(list).getItemCount() == 2));

        RecyclerView rv = list.findViewById(R.id.rv_my_medical_list);
        // A MeasureSpec of 0 is UNSPECIFIED, so the list measures tall enough to lay out both
        // rows.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        View row = rv.getChildAt(0);
        // The title confirms the list is the 我的体检 screen before the delete.
        assertTrue(Screens.text(list, R.id.title_text).contains("我的体检"));
        // A long press asks for confirmation in a dialog, and core_dialog_yes accepts the delete.
        row.findViewById(R.id.rv_my_medical).performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        Screens.click(dialog.findViewById(R.id.core_dialog_yes));
        // The server count drops from 2 to 1 first, then the adapter follows.
        assertTrue(Screens.await(() -> server().records("peReport", String.valueOf(uid)).size() == 1));
        assertTrue(Screens.await(() -> adapter(list).getItemCount() == 1));
    }

    @Test
    public void newReportNeedsDateAndContent() {
        Session.login("13900000603");
        UploadReportActivity upload = Screens.open(UploadReportActivity.class, null);
        // Saving with nothing filled in fails on the date first.
        Screens.click(upload, R.id.title_entry);
        assertEquals("请填写体检时间", ShadowToast.getTextOfLatestToast());
        Screens.click(upload, R.id.rv_health_exam_time);
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.core_tv_select));
        Screens.click(upload, R.id.title_entry);
        // With only the date set, the content check fails and the screen stays open.
        assertEquals("您还有内容未填写~", ShadowToast.getTextOfLatestToast());
        assertTrue(!upload.isFinishing());
    }

    /** 41 reports: pages of 20 load one after another, up to the last. */
    @Test
    public void loadMoreShowsEveryPage() {
        Session.login("13983000002");
        reports(41);
        MedicallistActivity list = Screens.open(MedicallistActivity.class, null);
        // The first page shows 20 of the 41 reports.
        assertTrue(Screens.await(() -> adapter(list) != null && adapter(list).getItemCount() == 20));
        scrollToEnd(list);
        // The second page brings 20 + 20 = 40.
        assertTrue(Screens.await(() -> adapter(list).getItemCount() == 40));
        // the second page ended its loading, so the third one loads too
        scrollToEnd(list);
        // The third page adds the last one: 40 + 1 = 41.
        assertTrue(Screens.await(() -> adapter(list).getItemCount() == 41));
    }

    /** 21 reports: after the second page has loaded, a report of the first page is deleted. */
    @Test
    public void deleteAfterSecondPage() {
        int uid = Session.login("13983000007");
        reports(21);
        MedicallistActivity list = Screens.open(MedicallistActivity.class, null);
        // With 21 reports, page one holds 20 and page two holds 1.
        assertTrue(Screens.await(() -> adapter(list) != null && adapter(list).getItemCount() == 20));
        scrollToEnd(list);
        assertTrue(Screens.await(() -> adapter(list).getItemCount() == 21));
        RecyclerView rv = list.findViewById(R.id.rv_my_medical_list);
        // Scrolling back to the top and laying out at 400 px gives position 1 a view holder to
        // long-press.
        rv.scrollToPosition(0);
        rv.layout(0, 0, 1080, 400);
        // Position 1 is a first-page report; deleting it after page two loaded must drop only that
        // row, taking the count from 21 to 20.
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rv_my_medical).performLongClick();
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.core_dialog_yes));
        assertTrue(Screens.await(() -> server().records("peReport", String.valueOf(uid)).size() == 20));
        assertTrue(Screens.await(() -> adapter(list).getItemCount() == 20));
    }

    /** The older list (我的体检): each page is added once, in turn. */
    @Test
    public void olderListLoadsEachPageOnce() {
        Session.login("13983000001");
        reports(25);
        MyMedicalActivity list = Screens.open(MyMedicalActivity.class, null);
        assertTrue(Screens.await(() -> adapter(list) != null && adapter(list).getItemCount() > 0));
        // pages 2 and 3 of 10
        for (int i = 0; i < 2; i++) {
            // shown is captured on each pass, so await waits for this scroll's page and not a
            // count reached earlier.
            int shown = adapter(list).getItemCount();
            scrollToEnd(list);
            assertTrue(Screens.await(() -> adapter(list).getItemCount() != shown));
        }
        // Exactly 25 shows that no page was added twice.
        assertEquals(25, adapter(list).getItemCount());
    }

    /** 我的体检 (older list) › 上传体检报告: date, another test and conclusion saved as a new report. */
    @Test
    public void uploadReportOlderFlow() {
        int uid = Session.login("13983000005");
        MyMedicalActivity list = Screens.open(MyMedicalActivity.class, null);
        Screens.click(list, R.id.title_entry);
        UploadMedicalExaminationReportActivity upload = Screens.next(list, UploadMedicalExaminationReportActivity.class);
        Screens.click(upload, R.id.rv_health_exam_time);
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.core_tv_select));

        Screens.click(upload, R.id.rv_other_tests);
        OtherInspectionActivity others = Screens.next(upload, OtherInspectionActivity.class);
        // rv_new_add opens a blank entry for another test.
        Screens.click(others, R.id.rv_new_add);
        OperationOtherInspectionActivity other = Screens.next(others, OperationOtherInspectionActivity.class);
        Screens.type(other, R.id.et_qtjc_mingcheng, "心电图");
        Screens.type(other, R.id.et_qtjc_jieguo, "窦性心律");
        Screens.click(other, R.id.title_entry);
        // Each sub-screen hands back one level: the entry to the list of other tests, then that
        // list to the upload screen.
        Screens.giveBack(other, others);
        Screens.click(others, R.id.title_entry);
        Screens.giveBack(others, upload);

        Screens.click(upload, R.id.rv_physical_conclusion);
        PhysicalExaminationActivity conclusion = Screens.next(upload, PhysicalExaminationActivity.class);
        Screens.type(conclusion, R.id.et_monitor_other, "未见明显异常");
        Screens.click(conclusion, R.id.title_entry);

        Screens.click(upload, R.id.title_entry);
        assertTrue(Screens.await(upload::isFinishing));
        JsonObject saved = server().records("peReport", String.valueOf(uid)).get(0);
        assertEquals("未见明显异常", saved.getAsJsonObject("main").get("pe_conclusion").getAsString());
        // Other tests are stored in selfCheckOtherList, beside main.
        JsonObject test = saved.getAsJsonArray("selfCheckOtherList").get(0).getAsJsonObject();
        assertEquals("心电图", test.get("exam_name").getAsString());
        assertEquals("窦性心律", test.get("exam_result").getAsString());
    }

    /** 我的体检 (older list) › a report already on the server: its screen with the report loaded. */
    private static UploadMedicalExaminationReportActivity openOlder(JsonObject report) {
        // Seeds a single report, which the next line expects to be the list's only row.
        Session.post("/peReport/newRecord.action", report);
        MyMedicalActivity list = Screens.open(MyMedicalActivity.class, null);
        assertTrue(Screens.await(() -> adapter(list) != null && adapter(list).getItemCount() == 1));
        Screens.click(firstRow(list.findViewById(R.id.rv_my_medical_list)).findViewById(R.id.rv_my_medical));
        UploadMedicalExaminationReportActivity upload = Screens.next(list, UploadMedicalExaminationReportActivity.class);
        // The title button reads 删除 only once an existing report has loaded into the screen.
        assertTrue(Screens.await(() -> Screens.text(upload, R.id.title_entry).equals("删除")));
        return upload;
    }

    private static JsonObject savedReport(int uid) {
        return server().records("peReport", String.valueOf(uid)).get(0).getAsJsonObject("main");
    }

    /** The older report: a picture removed from its pictures stays removed. */
    @Test
    public void olderReportPicturesAreSaved() {
        int uid = Session.login("13983000004");
        JsonObject report = new JsonObject();
        // Two comma-separated pictures; removing the first should leave p2.jpg.
        report.addProperty("img_urls", "p1.jpg,p2.jpg");
        UploadMedicalExaminationReportActivity upload = openOlder(report);
        // Tapping the first thumbnail opens the pictures screen.
        Screens.click(firstRow(upload.findViewById(R.id.rc_show_image)).findViewById(R.id.iv_pic));
        UploadMedicalExaminationInformationActivity pictures = Screens.next(upload, UploadMedicalExaminationInformationActivity.class);
        Screens.click(firstRow(pictures.findViewById(R.id.gv_image)).findViewById(R.id.iv_delete));
        Screens.click(pictures, R.id.title_entry);
        assertTrue(Screens.await(pictures::isFinishing));
        // The remaining pictures are saved back in the same comma-separated form, here just
        // p2.jpg.
        assertEquals("p2.jpg", savedReport(uid).get("img_urls").getAsString());
    }

    /** The older report: its conclusion, changed on the conclusion screen, is saved. */
    @Test
    public void olderReportConclusionIsSaved() {
        int uid = Session.login("13983000003");
        JsonObject report = new JsonObject();
        report.addProperty("pe_conclusion", "血脂偏高");
        UploadMedicalExaminationReportActivity upload = openOlder(report);
        // Tapping the conclusion text reopens the conclusion screen for the loaded report.
        Screens.click(upload, R.id.tv_physical_conclusion_text);
        PhysicalExaminationActivity conclusion = Screens.next(upload, PhysicalExaminationActivity.class);
        Screens.type(conclusion, R.id.et_monitor_other, "血脂正常");
        Screens.click(conclusion, R.id.title_entry);
        // The conclusion screen saves the report itself, so the backend has changed by the time it
        // finishes.
        assertTrue(Screens.await(conclusion::isFinishing));
        assertEquals("血脂正常", savedReport(uid).get("pe_conclusion").getAsString());
    }

    /** The older report: tapping a lab item's name opens its explanation. */
    @Test
    public void olderReportLabItemOpensItsExplanation() throws Exception {
        Session.login("13983000006");
        // Serves the urls catalog with an explanation address built on Constant.HOST and an
        // {itemName} placeholder.
        TestBackend.catalog("urls", "{urlOfAuditing:'" + Constant.HOST + "/files/{itemName}.html'}");
        UploadMedicalExaminationReportActivity upload = openOlder(JsonParser.parseString(
                "{biochemistryAuditingList:[{name:'尿酸',value:'400',unit:'umol/L'}]}").getAsJsonObject());
        // rv_wenben is the tapped name view on the lab row.
        Screens.click(firstRow(upload.findViewById(R.id.rc_biochemical_test)).findViewById(R.id.rv_wenben));
        // The explanation appears as a popup window, which the application shadow records.
        assertTrue(Screens.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null));
    }

    private static View firstRow(RecyclerView rv) {
        Screens.await(() -> true);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        // findViewHolderForAdapterPosition returns null when position 0 has no holder, for example
        // in an empty list, and .itemView then throws.
        return rv.findViewHolderForAdapterPosition(0).itemView;
    }

    /** 化验检查: an item measured by a chosen method keeps the method picked on the wheel. */
    @Test
    public void labCheckMethodIsKept() throws Exception {
        Session.login("13986000001");
        // The examinations catalog lets the name search find 尿酸.
        TestBackend.catalog("examinations", "[{itemName:'尿酸'}]");
        // Listing checkMethod in auditing_conditions with a methodSet of two gives the row a
        // method picker whose first entry is 酶法.
        TestBackend.catalog("examAllInfo", "[{itemName:'尿酸',inputNum:3,auditing_conditions:'parameterValue,checkMethod',methodSet:['酶法','化学法']}]");
        UploadReportActivity upload = Screens.open(UploadReportActivity.class, null);
        Screens.click(upload, R.id.rv_biochemical_test);
        BiochemicalActivity lab = Screens.next(upload, BiochemicalActivity.class);
        Screens.click(lab, R.id.rv_new_add);
        RecyclerView rows = lab.findViewById(R.id.rc_biochemical);
        Screens.click(firstRow(rows).findViewById(R.id.tv_jianchamingcheng));

        InspectionIndicatorCheckoutActivity names = Screens.next(lab, InspectionIndicatorCheckoutActivity.class);
        Screens.type(names, R.id.et_medical_text, "尿酸");
        // Clicking bt_medical_cancel after typing is what fills lv_medical_name with the one
        // match.
        Screens.click(names, R.id.bt_medical_cancel);
        ListView found = names.findViewById(R.id.lv_medical_name);
        assertTrue(Screens.await(() -> found.getAdapter() != null && found.getAdapter().getCount() == 1));
        found.performItemClick(null, 0, 0);
        // Picking the match closes the name screen.
        assertTrue(Screens.await(names::isFinishing));
        Screens.giveBack(names, lab);

        // The row is fetched again after the name was set, since the earlier view may have been
        // rebound.
        View row = firstRow(rows);
        Screens.click(row.findViewById(R.id.tv_jianchafangfa));
        // Confirming the picker without moving it keeps its first method, 酶法.
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm));
        assertEquals("酶法", ((TextView) row.findViewById(R.id.tv_jianchafangfa)).getText().toString());
    }
}
