package com.elvano.healthyarchives.com.jklc.drugs;

import static com.elvano.healthyarchives.com.jklc.TestBackend.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.CheckResultActivity;
import com.elvano.healthyarchives.com.jklc.activity.CurrentDrugListActivity;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReconciliationTest {

    /** Home › 目前用药情况 › 提交: the drugs still taken go to reconciliation and show under 用药重整. */
    @Test
    public void submitCurrentDrugs() {
        int uid = Session.login("13900000641");
        String today = CommonUtils.getCurrentTime().trim();
        JsonObject visit = JsonParser.parseString("{create_date:'" + today + "',diseaseList:[{disease_name:'冠心病'}],"
                + "drugUseInformationList:[{drug_name:'单硝酸异山梨酯片',take_medicine_dose:'20',take_medicine_frequency:'每日2次',"
                + "take_medicine_strdate:'2026-01-01 00:00:00',take_medicine_enddate:'2099-12-31 00:00:00'}]}").getAsJsonObject();
        Session.post("/selfDrugUse/newSelfDiagnosis.action", visit);

        CurrentDrugListActivity current = Robolectric.buildActivity(CurrentDrugListActivity.class).setup().get();
        ListView lv = current.findViewById(R.id.lv_list);
        assertTrue(Screens.await(() -> lv.getVisibility() == View.VISIBLE && lv.getAdapter() != null));
        View head = lv.getAdapter().getView(0, null, lv);
        assertEquals("冠心病", ((TextView) head.findViewById(R.id.diagnose_from_self_content)).getText().toString());

        Screens.click(current, R.id.bt_entry_submit);
        assertTrue(Screens.await(() -> "请求成功".equals(ShadowToast.getTextOfLatestToast())));
        List<JsonObject> checks = server().records("reform", String.valueOf(uid));
        assertEquals(1, checks.size());
        assertEquals("单硝酸异山梨酯片", checks.get(0).getAsJsonObject("detailMap").getAsJsonArray("1")
                .get(0).getAsJsonObject().get("drug_name").getAsString());

        CheckResultActivity list = Robolectric.buildActivity(CheckResultActivity.class).setup().get();
        ListView dates = list.findViewById(R.id.lv_check_result);
        assertTrue(Screens.await(() -> dates.getVisibility() == View.VISIBLE && dates.getAdapter() != null));
        View row = dates.getAdapter().getView(1, null, dates);
        assertEquals(today + "  用药重整记录", ((TextView) row.findViewById(R.id.tv_name_detail)).getText().toString());
    }

    @Test
    public void nothingToSubmit() {
        Session.login("13900000642");
        CurrentDrugListActivity current = Robolectric.buildActivity(CurrentDrugListActivity.class).setup().get();
        assertTrue(Screens.await(() -> current.findViewById(R.id.iv_loading).getVisibility() == View.GONE));
        Screens.click(current, R.id.bt_entry_submit);
        assertEquals("请添加药品信息", ShadowToast.getTextOfLatestToast());
        CheckResultActivity list = Robolectric.buildActivity(CheckResultActivity.class).setup().get();
        assertTrue(Screens.await(() -> list.findViewById(R.id.tv_none).getVisibility() == View.VISIBLE));
        assertEquals("还没有您的用药重整数据，请添加", Screens.text(list, R.id.tv_none));
    }
}
