/*
 * Walks the prescription entry flow. EntryPrescription checks the birth date, the diagnosis and
 * the drugs in that order. MedicalInfo collects drugs picked through the GetMedicalName search,
 * each with a route chosen in GetMedicalMethod, and on finishing writes a summary back to the
 * entry screen. A second test checks that the birth date picker clamps the day to a shorter month.
 */
package com.elvano.healthyarchives.com.jklc.drugs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.ListView;
import android.widget.RadioButton;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.TestBackend;
import com.elvano.healthyarchives.com.jklc.activity.EntryPrescription;
import com.elvano.healthyarchives.com.jklc.activity.GetMedicalMethod;
import com.elvano.healthyarchives.com.jklc.activity.GetMedicalName;
import com.elvano.healthyarchives.com.jklc.activity.MedicalInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Home › 输入处方审核: birth date, diagnosis and the drugs entered through 药品信息. */
@RunWith(RobolectricTestRunner.class)
public class PrescriptionTest {

    @Test
    public void enterPrescription() throws Exception {
        Session.login("13900000631");
        // Two catalog drugs; only one name contains the keyword searched below, and its dose unit
        // fills the unit field.
        TestBackend.catalog("drugs", "[{drug_id:'9001',drug_name_local:'阿司匹林肠溶片',drug_spec:'100mg',dose_units:'mg'},"
                + "{drug_id:'9002',drug_name_local:'二甲双胍缓释片',drug_spec:'0.5g',dose_units:'g'}]");
        EntryPrescription entry = Screens.open(EntryPrescription.class, null);
        // Each submit reports the first missing field, so the toasts follow the order birth date,
        // diagnosis, drugs.
        Screens.click(entry, R.id.bt_entry_submit);
        assertEquals("请输入出生日期", ShadowToast.getTextOfLatestToast());
        Screens.click(entry, R.id.et_entry_age);
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        assertTrue(!Screens.text(entry, R.id.et_entry_age).isEmpty());
        Screens.click(entry, R.id.bt_entry_submit);
        assertEquals("请填写好诊断信息", ShadowToast.getTextOfLatestToast());
        Screens.type(entry, R.id.et_entry_prescription, "2型糖尿病");
        Screens.click(entry, R.id.bt_entry_submit);
        assertEquals("请填写好药品信息", ShadowToast.getTextOfLatestToast());

        Screens.click(entry, R.id.tv_entry_medical);
        MedicalInfo info = Screens.next(entry, MedicalInfo.class);
        // Finishing the drug screen with no drug added is refused with a toast.
        Screens.click(info, R.id.title_entry);
        assertEquals("请添加药品", ShadowToast.getTextOfLatestToast());

        Screens.click(info, R.id.tv_medical_name);
        GetMedicalName names = Screens.next(info, GetMedicalName.class);
        Screens.type(names, R.id.et_medical_text, "二甲双胍");
        Screens.click(names, R.id.bt_medical_cancel);
        ListView found = names.findViewById(R.id.lv_medical_name);
        assertTrue(Screens.await(() -> found.getAdapter().getCount() == 1));
        found.performItemClick(null, 0, 0);
        // The pick is applied on a later turn, so pending work is allowed to run before the fields
        // are read.
        Screens.await(() -> true);
        assertEquals("二甲双胍缓释片", Screens.text(info, R.id.tv_medical_name));
        assertEquals("g", Screens.text(info, R.id.et_medical_units));

        // The value 1000 has four digits, which the rule of at most three digits for frequency
        // rejects.
        Screens.type(info, R.id.et_medical_frequency, "1000");
        Screens.type(info, R.id.et_medical_usage, "0.5");
        Screens.click(info, R.id.bt_medical_add);
        assertEquals("请输入不大于三位的整数(用药频率)", ShadowToast.getTextOfLatestToast());
        Screens.type(info, R.id.et_medical_frequency, "2");
        Screens.click(info, R.id.bt_medical_add);
        // With a valid frequency, the next check is the route, which is still empty.
        assertEquals("药品给药途径不能为空", ShadowToast.getTextOfLatestToast());
        Screens.click(info, R.id.tv_medical_method);
        GetMedicalMethod method = Screens.next(info, GetMedicalMethod.class);
        ((RadioButton) method.findViewById(R.id.cb_kq)).setChecked(true);
        Screens.click(method, R.id.title_entry);
        assertEquals("口腔", Screens.text(info, R.id.tv_medical_method));
        Screens.click(info, R.id.bt_medical_add);
        assertEquals(1, ((ListView) info.findViewById(R.id.lv_medical_info)).getAdapter().getCount());

        Screens.click(info, R.id.title_entry);
        assertTrue(info.isFinishing());
        // The summary line holds the name, a newline, then the frequency per day, the dose per
        // time with the catalog unit, and the route.
        assertEquals("二甲双胍缓释片\n  2次/日,0.5g/次,口腔", Screens.text(entry, R.id.tv_entry_medical));
    }

    /** 出生日期: day 31 picked, then February; the date confirmed is February's last day. */
    @Test
    public void birthDayFitsShorterMonth() {
        Session.login("13986000002");
        EntryPrescription entry = Screens.open(EntryPrescription.class, null);
        Screens.click(entry, R.id.et_entry_age);
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView years = picker.findViewById(R.id.lv_year);
        ListView months = picker.findViewById(R.id.lv_month);
        int y2000 = 0;
        // The year list's range is not fixed, so the position of the target year is found by
        // scanning the adapter.
        while (!Integer.valueOf(2000).equals(years.getAdapter().getItem(y2000))) {
            y2000++;
        }
        years.performItemClick(null, y2000, y2000);
        // Month position 0 has 31 days, so day position 30, the 31st, can be picked.
        months.performItemClick(null, 0, 0);
        ((ListView) picker.findViewById(R.id.lv_day)).performItemClick(null, 30, 30);
        // Switching to February in a leap year leaves no 31st, so the confirmed day is expected to
        // be the month's last, the 29th.
        months.performItemClick(null, 1, 1);
        Screens.click(picker.findViewById(R.id.tv_confirm));
        assertEquals("2000-02-29", Screens.text(entry, R.id.et_entry_age));
    }
}
