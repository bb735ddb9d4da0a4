/*
 * Builds the home screen as a grid of text entries, one per feature screen. initEntries fills two
 * parallel lists: labels shown by an ArrayAdapter and Intents started on tap. Both lists are
 * filled in the same order, so the tapped grid position picks the matching Intent. Several entries
 * open the same activity and differ only in an extra (health_addition, health_test_type or
 * is_self_medical), which that activity reads to choose what it shows. onResume and onPause report
 * the page to MobclickAgent analytics as a matched start/end pair.
 */
package com.elvano.healthyarchives.com.jklc.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.BloodGlouseActivity;
import com.elvano.healthyarchives.com.jklc.activity.CheckResultActivity;
import com.elvano.healthyarchives.com.jklc.activity.CurrentDrugListActivity;
import com.elvano.healthyarchives.com.jklc.activity.CurrentDrugListNewActivity;
import com.elvano.healthyarchives.com.jklc.activity.DietGuideActivity;
import com.elvano.healthyarchives.com.jklc.activity.DrugInterventionActivity;
import com.elvano.healthyarchives.com.jklc.activity.HealthInformationSortActivity;
import com.elvano.healthyarchives.com.jklc.activity.DrugInterventionNewActivity;
import com.elvano.healthyarchives.com.jklc.activity.DrunkGuideActivity;
import com.elvano.healthyarchives.com.jklc.activity.EntryPrescription;
import com.elvano.healthyarchives.com.jklc.activity.FatGuideActivity;
import com.elvano.healthyarchives.com.jklc.activity.FindCauseActivity;
import com.elvano.healthyarchives.com.jklc.activity.FingerpostActivity;
import com.elvano.healthyarchives.com.jklc.activity.HealthMonitorActivity;
import com.elvano.healthyarchives.com.jklc.activity.HealthTestDetails;
import com.elvano.healthyarchives.com.jklc.activity.MedicalSpecification;
import com.elvano.healthyarchives.com.jklc.activity.MeetingActivity;
import com.elvano.healthyarchives.com.jklc.activity.MyHealthCareProduct;
import com.elvano.healthyarchives.com.jklc.activity.MyHealth;
import com.elvano.healthyarchives.com.jklc.activity.SelfDiagnoseListActivity;
import com.elvano.healthyarchives.com.jklc.activity.ShitAndPeeActivity;
import com.elvano.healthyarchives.com.jklc.activity.SmokeGuideActivity;
import com.elvano.healthyarchives.com.jklc.activity.TakeDoctorInfo;
import com.elvano.healthyarchives.com.jklc.activity.TestActivity;
import com.elvano.healthyarchives.com.jklc.activity.TypicalCaseActivity;
import com.elvano.healthyarchives.com.jklc.activity.health_assessment.HealthAssessmentActivity;
import com.elvano.healthyarchives.com.jklc.activity.my_family_module.MyFamilyActivity;
import com.elvano.healthyarchives.com.jklc.activity.new_my_medical_module.MedicallistActivity;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 首页:各功能模块的入口,每个入口用所开页面的标题命名
 */
public class HomeFragment extends Fragment {
    /**
     * Labels in grid order. Index i here always matches index i in mIntents, because addEntry is
     * the only code that appends to either list.
     */
    private ArrayList<String> mNames = new ArrayList<>();
    /**
     * Intents built with the hosting activity as context, in the same order as mNames.
     */
    private ArrayList<Intent> mIntents = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        TextView title = (TextView) view.findViewById(R.id.title_text);
        title.setText("首页");
        // Has to run before the adapter is created, because the adapter shows whatever mNames
        // holds at that moment.
        initEntries();
        GridView gvHome = (GridView) view.findViewById(R.id.gv_home);
        // ArrayAdapter with only a layout id requires item_home_entry to be a bare TextView. Each
        // label is shown with its toString.
        gvHome.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.item_home_entry, mNames));
        gvHome.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is used directly as an index into mIntents. Adding, removing or
                // reordering entries anywhere except through addEntry would open the wrong screen.
                startActivity(mIntents.get(position));
            }
        });
        return view;
    }

    /**
     * Clears both lists first. onCreateView can run again for the same fragment instance, for
     * example after it comes back from the back stack. Without the clear, every entry would appear
     * twice and positions would still map to the first copy.
     */
    private void initEntries() {
        mNames.clear();
        mIntents.clear();
        // Every Intent below uses this activity as its context. It assumes the fragment is
        // attached when the view is created.
        Context context = getActivity();
        addEntry("健康监测", new Intent(context, HealthMonitorActivity.class));
        addEntry("我的健康", new Intent(context, MyHealth.class));
        // Foot temperature and appetite share BloodGlouseActivity. The health_addition extra tells
        // the activity which record type to show.
        addEntry("手脚温度", new Intent(context, BloodGlouseActivity.class).putExtra("health_addition", OtherConstants.HEALTH_ADDITION_FOOT_TEMP));
        addEntry("食欲", new Intent(context, BloodGlouseActivity.class).putExtra("health_addition", OtherConstants.HEALTH_ADDITION_EAT));
        // Sleep, urine and stool share ShitAndPeeActivity and are also told apart by
        // health_addition.
        addEntry("睡眠", new Intent(context, ShitAndPeeActivity.class).putExtra("health_addition", OtherConstants.HEALTH_ADDITION_SLEEP));
        addEntry("小便", new Intent(context, ShitAndPeeActivity.class).putExtra("health_addition", OtherConstants.HEALTH_ADDITION_PEE));
        addEntry("大便", new Intent(context, ShitAndPeeActivity.class).putExtra("health_addition", OtherConstants.HEALTH_ADDITION_SHIT));
        addEntry("病史信息", new Intent(context, TakeDoctorInfo.class));
        addEntry("健康评估", new Intent(context, HealthAssessmentActivity.class));
        addEntry("量表测评", new Intent(context, TestActivity.class));
        addEntry("寻找病因", new Intent(context, FindCauseActivity.class));
        // The three medication questionnaires share HealthTestDetails. Its health_test_type extra
        // picks knowledge, belief or adherence.
        addEntry("老年人合理用药知识掌握情况", new Intent(context, HealthTestDetails.class)
                .putExtra("health_test_type", "health_test_knowledge"));
        addEntry("老年人用药信念评测", new Intent(context, HealthTestDetails.class)
                .putExtra("health_test_type", "health_test_belief"));
        addEntry("老年人合理用药依从性调查", new Intent(context, HealthTestDetails.class)
                .putExtra("health_test_type", "health_test_dependence"));
        // SelfDiagnoseListActivity serves six list kinds, chosen by the string in is_self_medical:
        // self, community, hospital outpatient, inpatient, other and health products.
        addEntry("自我诊疗", new Intent(context, SelfDiagnoseListActivity.class)
                .putExtra("is_self_medical", "is_self_medical"));
        addEntry("社区诊疗", new Intent(context, SelfDiagnoseListActivity.class)
                .putExtra("is_self_medical", "is_community_clinic"));
        addEntry("医院门诊", new Intent(context, SelfDiagnoseListActivity.class)
                .putExtra("is_self_medical", "is_hospital_clinic"));
        addEntry("医院住院", new Intent(context, SelfDiagnoseListActivity.class)
                .putExtra("is_self_medical", "is_in_hospital"));
        addEntry("其他诊疗", new Intent(context, SelfDiagnoseListActivity.class)
                .putExtra("is_self_medical", "is_other_clinic"));
        addEntry("保健品", new Intent(context, SelfDiagnoseListActivity.class)
                .putExtra("is_self_medical", "health_production_list"));
        addEntry("服用保健品", new Intent(context, MyHealthCareProduct.class));
        addEntry("我的体检", new Intent(context, MedicallistActivity.class));
        addEntry("目前用药详情", new Intent(context, CurrentDrugListNewActivity.class));
        // This label appears again two entries below for a different screen. The grid shows it
        // twice, and each copy opens its own Intent because lookup is by position, not by label.
        addEntry("用药重整", new Intent(context, CheckResultActivity.class));
        addEntry("目前用药情况", new Intent(context, CurrentDrugListActivity.class));
        // Same label as the CheckResultActivity entry above, but this one opens the list activity
        // in is_drug_check mode.
        addEntry("用药重整", new Intent(context, SelfDiagnoseListActivity.class)
                .putExtra("is_self_medical", "is_drug_check"));
        // Opens the same CheckResultActivity as the entry above, with is_untoward_effect set to
        // true to switch its mode.
        addEntry("不良反应", new Intent(context, CheckResultActivity.class)
                .putExtra("is_untoward_effect", true));
        addEntry("输入处方审核", new Intent(context, EntryPrescription.class));
        addEntry("药品说明书", new Intent(context, MedicalSpecification.class));
        addEntry("用药干预", new Intent(context, DrugInterventionActivity.class));
        addEntry("用药指导详情", new Intent(context, DrugInterventionNewActivity.class));
        addEntry("饮食干预", new Intent(context, DietGuideActivity.class));
        addEntry("戒烟干预", new Intent(context, SmokeGuideActivity.class));
        addEntry("过量饮酒干预", new Intent(context, DrunkGuideActivity.class));
        addEntry("肥胖干预", new Intent(context, FatGuideActivity.class));
        addEntry("典型案例", new Intent(context, TypicalCaseActivity.class));
        addEntry("指南", new Intent(context, FingerpostActivity.class));
        addEntry("会议", new Intent(context, MeetingActivity.class));
        addEntry("资讯分类排序", new Intent(context, HealthInformationSortActivity.class));
        addEntry("我的家人", new Intent(context, MyFamilyActivity.class));
    }

    /**
     * The only place that appends to mNames and mIntents. Keeping both appends together keeps the
     * two lists the same length and aligned.
     */
    private void addEntry(String name, Intent intent) {
        mNames.add(name);
        mIntents.add(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause, so each visible period is reported as one page view
        // named HomeFragment.
        MobclickAgent.onPageStart("HomeFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("HomeFragment");
    }
}
