/*
 * Covers the home-screen drug features: the current drug list built from posted visit records, the
 * adverse-reaction list, health-care products and the package-insert search. Each test logs in its
 * own phone and either posts its data through Session or seeds a catalog through TestBackend. It
 * then opens the screen with Screens.open, awaits the asynchronous load, and checks both the views
 * and the backend's stored records.
 */
package com.elvano.healthyarchives.com.jklc.drugs;

import static com.elvano.healthyarchives.com.jklc.TestBackend.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.TestBackend;
import com.elvano.healthyarchives.com.jklc.activity.CheckResultActivity;
import com.elvano.healthyarchives.com.jklc.activity.CurrentDrugListNewActivity;
import com.elvano.healthyarchives.com.jklc.activity.MedicalSpecification;
import com.elvano.healthyarchives.com.jklc.activity.MyHealthCareProduct;
import com.elvano.healthyarchives.com.jklc.activity.NewHealthCareProduct;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DrugsTest {

    /** Home › 目前用药详情: drugs still taken and the diagnoses of the visit records. */
    @Test
    public void currentDrugList() {
        Session.login("13900000611");
        // A visit dated today with one diagnosis and two drugs. One drug's end date is far in the
        // future and the other's ended long ago, so only the first still counts as taken.
        JsonObject visit = JsonParser.parseString("{create_date:'" + CommonUtils.getCurrentTime().trim() + "',"
                + "diseaseList:[{disease_name:'高血压'}],"
                + "drugUseInformationList:[{drug_name:'硝苯地平控释片',group_num:'0',take_medicine_strdate:'2026-01-01 00:00:00',take_medicine_enddate:'2099-12-31 00:00:00'},"
                + "{drug_name:'阿莫西林胶囊',group_num:'0',take_medicine_strdate:'2019-12-01 00:00:00',take_medicine_enddate:'2020-01-01 00:00:00'}]}").getAsJsonObject();
        // errorCode 0 confirms the visit was stored before the screen is opened.
        assertEquals(0, Session.post("/selfDrugUse/newSelfDiagnosis.action", visit).get("errorCode").getAsInt());

        CurrentDrugListNewActivity screen = Screens.open(CurrentDrugListNewActivity.class, null);
        assertTrue(Screens.await(() -> screen.findViewById(R.id.ll_content).getVisibility() == View.VISIBLE));
        // Diagnoses are numbered, so the single one reads "1. 高血压".
        assertEquals("1. 高血压", Screens.text(screen, R.id.tv_diagnose_detail));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rv_type1).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.rv_type3).getVisibility());
        RecyclerView.Adapter<?> drugs = ((RecyclerView) screen.findViewById(R.id.rc_self_diagnose)).getAdapter();
        // Only one item is listed, because the drug whose end date has passed is left out.
        assertEquals(1, drugs.getItemCount());
    }

    @Test
    public void currentDrugListEmpty() {
        Session.login("13900000612");
        CurrentDrugListNewActivity screen = Screens.open(CurrentDrugListNewActivity.class, null);
        // Both conditions are awaited together so the check cannot pass while the loading row is
        // still showing.
        assertTrue(Screens.await(() -> screen.findViewById(R.id.tv_none).getVisibility() == View.VISIBLE
                && screen.findViewById(R.id.rv_loading).getVisibility() == View.GONE));
        assertEquals(View.GONE, screen.findViewById(R.id.ll_content).getVisibility());
    }

    /** Home › 不良反应: the user's reports, newest first, by the day they were filed. */
    @Test
    public void adverseReactionList() {
        int uid = Session.login("13900000613");
        Intent intent = new Intent().putExtra("is_untoward_effect", true);
        // With no reports, the list shows its empty text instead of rows.
        CheckResultActivity empty = Screens.open(CheckResultActivity.class, intent);
        assertTrue(Screens.await(() -> empty.findViewById(R.id.tv_none).getVisibility() == View.VISIBLE));
        assertEquals("还没有您的不良反应数据，请添加", Screens.text(empty, R.id.tv_none));

        JsonObject report = JsonParser.parseString("{adverse:{adverseEventName:'皮疹',adverseReactionDate:'2026-11-02'}}")
                .getAsJsonObject();
        Session.post("/adverseReactionApp_addAdverseReactionDetails.action", report);
        // A fresh screen is opened so that the posted report is loaded.
        CheckResultActivity list = Screens.open(CheckResultActivity.class, intent);
        assertEquals("不良反应", Screens.text(list, R.id.title_text));
        ListView lv = list.findViewById(R.id.lv_check_result);
        assertTrue(Screens.await(() -> lv.getVisibility() == View.VISIBLE && lv.getAdapter() != null));
        assertEquals(3, lv.getAdapter().getCount()); // header, one report, footer
        // Row 1 is the report; row 0 is the header.
        View row = lv.getAdapter().getView(1, null, lv);
        // The row label is "不良反应记录", three spaces, and the day the report was filed, which here is
        // today rather than the posted reaction date.
        assertEquals("不良反应记录   " + CommonUtils.getCurrentTime().trim(), ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(1, server().records("adverse", String.valueOf(uid)).size());
    }

    /**
     * The row click must open its text dialog synchronously, because the latest dialog is read
     * right after the click.
     */
    private static void enterText(NewHealthCareProduct screen, int row, String value) {
        Screens.click(screen, row);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_nick_name)).setText(value);
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm));
    }

    /** Home › 服用保健品 › 新建: name, maker and start date saved, then listed. */
    @Test
    public void healthCareProducts() {
        int uid = Session.login("13900000614");
        MyHealthCareProduct list = Screens.open(MyHealthCareProduct.class, null);
        assertTrue(Screens.await(() -> list.findViewById(R.id.tv_none).getVisibility() == View.VISIBLE));

        Screens.click(list, R.id.title_entry);
        NewHealthCareProduct create = Screens.next(list, NewHealthCareProduct.class);
        // Saving with nothing entered asks for the name; with name and maker entered, it asks for
        // the start date.
        Screens.click(create, R.id.title_entry);
        assertEquals("请输入保健品名称", ShadowToast.getTextOfLatestToast());
        enterText(create, R.id.rv_production_name, "鱼油软胶囊");
        enterText(create, R.id.rv_production_factory, "某某保健品厂");
        Screens.click(create, R.id.title_entry);
        assertEquals("请选择开始服用日期", ShadowToast.getTextOfLatestToast());
        Screens.click(create, R.id.rv_production_start);
        // Confirming the date dialog accepts its default date.
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        assertEquals("鱼油软胶囊", Screens.text(create, R.id.tv_production_name));
        Screens.click(create, R.id.title_entry);
        // A complete product finishes the screen once it is saved.
        assertTrue(Screens.await(create::isFinishing));

        // Products are stored in the backend's nutrition collection for the user.
        List<JsonObject> saved = server().records("nutrition", String.valueOf(uid));
        assertEquals(1, saved.size());
        assertEquals("某某保健品厂", saved.get(0).get("nutrition_manufacturer").getAsString());
        // A new list screen is opened so that it loads the saved product.
        MyHealthCareProduct again = Screens.open(MyHealthCareProduct.class, null);
        ListView lv = again.findViewById(R.id.lv_data);
        assertTrue(Screens.await(() -> lv.getAdapter() != null));
        View row = lv.getAdapter().getView(0, null, lv);
        // Row label example: the index 1, " . ", the name, "---", then the maker.
        assertEquals("1 . 鱼油软胶囊---某某保健品厂", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        // The detail line must not show a missing value as "null".
        assertFalse(((TextView) row.findViewById(R.id.tv_detail)).getText().toString().contains("null"));
    }

    /** Home › 药品说明书: search by keyword, open a package insert, keep and clear the search history. */
    @Test
    public void drugPackageInsert() throws Exception {
        Session.login("13900000615");
        // Two inserts; the keyword below matches only the first by name.
        TestBackend.catalog("drugInstruction", "[{id:1,name:'阿司匹林肠溶片',content:'<p>用于抗血小板聚集</p>'},"
                + "{id:2,name:'布洛芬缓释胶囊',content:'<p>用于缓解轻至中度疼痛</p>'}]");
        MedicalSpecification screen = Screens.open(MedicalSpecification.class, null);
        Screens.type(screen, R.id.et_medical_text, "阿司匹林");
        ListView names = screen.findViewById(R.id.lv_medical_name);
        // Typing triggers the search. The awaited count is the number of matching names, which the
        // title also shows as "找到药品约1条".
        assertTrue(Screens.await(() -> names.getAdapter().getCount() == 1));
        assertEquals("找到药品约1条", Screens.text(screen, R.id.tv_medical_title));

        // Opening a result shows its content in an AlertDialog, and afterwards the search history
        // holds one entry.
        names.performItemClick(null, 0, 0);
        assertTrue(Screens.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
        AlertDialog insert = (AlertDialog) ShadowDialog.getLatestDialog();
        // The content's paragraph markup is not shown, and trim() ignores whitespace around the
        // rendered text.
        assertEquals("用于抗血小板聚集", ((TextView) insert.findViewById(android.R.id.message)).getText().toString().trim());
        ListView history = screen.findViewById(R.id.lv_search_history);
        assertEquals(1, history.getAdapter().getCount());

        Screens.type(screen, R.id.et_medical_text, "青霉素");
        // A keyword with no match sets the count to zero and empties the names list.
        assertTrue(Screens.await(() -> "找到药品约0条".equals(Screens.text(screen, R.id.tv_medical_title))));
        assertEquals(0, names.getAdapter().getCount());

        // Clearing empties the history list at once and shows a toast.
        Screens.click(screen, R.id.tv_clear_all);
        assertEquals("删除所有历史信息成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, history.getAdapter().getCount());
    }
}
