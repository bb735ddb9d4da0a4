package com.elvano.healthyarchives.com.jklc.drugs;

import static com.elvano.healthyarchives.com.jklc.TestBackend.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.CheckResultActivity;
import com.elvano.healthyarchives.com.jklc.activity.CreateUntowarEffectActivity;
import com.elvano.healthyarchives.com.jklc.activity.EatDialogActivity;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdverseReactionTest {

    /** 不良反应 › a report › 发生时间: the changed date is saved to the report at once. */
    @Test
    public void editReportDate() {
        int uid = Session.login("13900000651");
        JsonObject report = JsonParser.parseString("{adverse:{adverseEventName:'皮疹',adverseReactionDate:'2026-11-02',"
                + "drugUseInformationList:[{drug_name:'头孢克肟分散片',drug_source_type:4}]}}").getAsJsonObject();
        Session.post("/adverseReactionApp_addAdverseReactionDetails.action", report);

        CheckResultActivity list = Screens.open(CheckResultActivity.class,
                new Intent().putExtra("is_untoward_effect", true));
        ListView lv = list.findViewById(R.id.lv_check_result);
        assertTrue(Screens.await(() -> lv.getAdapter() != null));
        lv.performItemClick(null, 1, 1);
        CreateUntowarEffectActivity edit = Screens.next(list, CreateUntowarEffectActivity.class);
        assertTrue(Screens.await(() -> "皮疹".equals(Screens.text(edit, R.id.tv_name))));
        assertEquals("2026-11-02", Screens.text(edit, R.id.tv_time));

        Screens.click(edit, R.id.rv_time);
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.core_tv_select));
        String today = CommonUtils.getCurrentTime().trim();
        assertTrue(Screens.await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast())));
        JsonObject saved = server().records("adverse", String.valueOf(uid)).get(0);
        assertEquals(today, saved.get("adverseReactionDate").getAsString());
        assertEquals("皮疹", saved.get("adverseEventName").getAsString());
    }

    /** 不良反应 › 新建: a report needs a suspected drug, an event name and a date before it is sent. */
    @Test
    public void newReportNeedsDrugNameAndDate() {
        int uid = Session.login("13900000652");
        CheckResultActivity list = Screens.open(CheckResultActivity.class,
                new Intent().putExtra("is_untoward_effect", true));
        Screens.click(list, R.id.title_entry);
        CreateUntowarEffectActivity create = Screens.next(list, CreateUntowarEffectActivity.class);
        Screens.click(create, R.id.title_entry);
        assertEquals("请选择怀疑药品", ShadowToast.getTextOfLatestToast());

        Screens.click(create, R.id.rv_name);
        EatDialogActivity name = Screens.next(create, EatDialogActivity.class);
        ((EditText) name.findViewById(R.id.et_data)).setText("恶心呕吐");
        Screens.click(name, R.id.title_entry);
        assertEquals("恶心呕吐", Screens.text(create, R.id.tv_name));
        assertEquals(0, server().records("adverse", String.valueOf(uid)).size());
        assertEquals(View.VISIBLE, create.findViewById(R.id.title_entry).getVisibility());
    }
}
