/*
 * Drives the lab indicator search screen against catalogs seeded in TestBackend. A keyword search
 * lists the matching names, and picking one finishes the screen with result code 211 and a
 * BiochemistryAuditing extra. An empty search is refused, and a search with no match falls back to
 * a name typed by hand.
 */
package com.elvano.healthyarchives.com.jklc.drugs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.TestBackend;
import com.elvano.healthyarchives.com.jklc.activity.new_my_medical_module.InspectionIndicatorCheckoutActivity;
import com.elvano.healthyarchives.com.jklc.entity.BiochemistryAuditing;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 体检报告 › 化验检查 › 检验指标名称 (the screen BiochemicalActivity starts for a row's name). */
@RunWith(RobolectricTestRunner.class)
public class LabIndicatorTest {

    @Before
    public void catalogs() throws Exception {
        // The search list; two of these three names contain the keyword used below, which gives
        // the expected count of 2.
        TestBackend.catalog("examinations", "[{itemName:'血红蛋白'},{itemName:'血小板计数'},{itemName:'糖化血红蛋白'}]");
        // Per-item rules looked up once a name is picked; only the first and third search names
        // have entries here.
        TestBackend.catalog("examAllInfo", "[{itemName:'血红蛋白',inputNum:2,auditing_conditions:'parameterValue,parameterUnit'},"
                + "{itemName:'糖化血红蛋白',inputNum:3,auditing_conditions:'parameterValue,parameterUnit,unit',unitSet:['%','mmol/mol']}]");
    }

    @Test
    public void searchAndPickIndicator() {
        Session.login("13900000621");
        InspectionIndicatorCheckoutActivity screen = Screens.open(InspectionIndicatorCheckoutActivity.class, null);
        Screens.type(screen, R.id.et_medical_text, "血红蛋白");
        // bt_medical_cancel is the button that runs the search on this screen, as the
        // empty-keyword toast in the next test shows.
        Screens.click(screen, R.id.bt_medical_cancel);
        ListView names = screen.findViewById(R.id.lv_medical_name);
        assertTrue(Screens.await(() -> names.getAdapter() != null));
        assertEquals("找到相关检查2条", Screens.text(screen, R.id.tv_medical_title));

        // Position 1 is the second match in list order, the entry with three inputs and a unit
        // list.
        names.performItemClick(null, 1, 1); // 糖化血红蛋白: value, unit and a unit list
        assertTrue(Screens.await(screen::isFinishing));
        assertEquals(211, shadowOf(screen).getResultCode());
        BiochemistryAuditing picked = (BiochemistryAuditing) shadowOf(screen).getResultIntent().getParcelableExtra("BIOCHEMISTRY");
        assertEquals("糖化血红蛋白", picked.getName());
        // The catalog entry with inputNum 3 is expected to come back as item type 2.
        assertEquals(2, picked.getItemType());
        assertTrue(picked.getUnitSet().contains("mmol/mol"));
    }

    @Test
    public void emptyKeywordAndNothingFound() {
        Session.login("13900000622");
        InspectionIndicatorCheckoutActivity screen = Screens.open(InspectionIndicatorCheckoutActivity.class, null);
        Screens.click(screen, R.id.bt_medical_cancel);
        assertEquals("请输入检验指标名称", ShadowToast.getTextOfLatestToast());

        Screens.type(screen, R.id.et_medical_text, "尿微量白蛋白");
        Screens.click(screen, R.id.bt_medical_cancel);
        assertTrue(Screens.await(() -> "找到相关检查0条".equals(Screens.text(screen, R.id.tv_medical_title))));
        // With no match, rv_add appears and et_name already holds the keyword, ready for manual
        // entry.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rv_add).getVisibility());
        assertEquals("尿微量白蛋白", Screens.text(screen, R.id.et_name));
        // the name typed by hand goes back with the default conditions
        Screens.click(screen, R.id.rv_drug_add);
        assertEquals(211, shadowOf(screen).getResultCode());
        BiochemistryAuditing typed = (BiochemistryAuditing) shadowOf(screen).getResultIntent().getParcelableExtra("BIOCHEMISTRY");
        assertEquals("尿微量白蛋白", typed.getName());
        assertEquals("parameterValue,parameterUnit", typed.getAuditing_conditions());
        // the look-up the manual entry starts is not awaited by the screen; its "not found" answer comes last
        assertTrue(Screens.await(() -> ShadowToast.shownToastCount() > 1));
    }
}
