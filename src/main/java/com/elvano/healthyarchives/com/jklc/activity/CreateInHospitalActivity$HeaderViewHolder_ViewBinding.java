/*
 * Connects the view fields of CreateInHospitalActivity.HeaderViewHolder to the views inside one
 * inflated layout, and later disconnects them. The constructor takes the holder and a root view,
 * looks up each child by its resource id, checks it against the requested widget class and stores
 * it straight into the holder's field. unbind is the only other entry point: it drops this
 * object's hold on the holder and sets each of those fields back to null. Calls must come in
 * order, construction first and then a single unbind, since a second unbind throws. A field added
 * to the holder needs both a lookup line and a null line here.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvano.healthyarchives.R;

/**
 * Implements ButterKnife's Unbinder, so whoever keeps this object can release the holder's view
 * references in one call without knowing the holder's fields. This class keeps no view references
 * of its own, only the holder.
 */
public class CreateInHospitalActivity$HeaderViewHolder_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared to null by unbind. While it is non-null the binding
     * counts as live, and a null value is how unbind detects a repeated call.
     */
    private CreateInHospitalActivity.HeaderViewHolder target;

    /**
     * Must run on the UI thread, as the annotation declares, because it reads the view hierarchy.
     * Each lookup searches source and its descendants for the id. A missing view, or one whose
     * class does not fit the requested type, stops the constructor with an exception, so no
     * binding object exists to unbind. Assignments run top to bottom, so fields before the failing
     * line are already set on the holder while later ones keep their earlier values.
     */
    @UiThread
    public CreateInHospitalActivity$HeaderViewHolder_ViewBinding(CreateInHospitalActivity.HeaderViewHolder target, View source) {
        // Stored before any lookup so that unbind can reach the holder. If a lookup below throws,
        // this object is never handed out and the reference is simply dropped.
        this.target = target;

        // The third argument plays no part in finding the view. It only names the field in the
        // exception text when the view is missing or has the wrong type, so an absent tv15, for
        // example, is reported as field 'tv15'.
        target.tv15 = Utils.findRequiredViewAsType(source, R.id.tv15, "field 'tv15'", TextView.class);
        // Most topics bind as a group of an im field as ImageView, a tv field as TextView and an
        // rv field as RelativeLayout, as for take time here and out time below. Removing a single
        // id from the layout breaks only its own line, but that failure still aborts the whole
        // constructor.
        target.imTakeTime = Utils.findRequiredViewAsType(source, R.id.im_take_time, "field 'imTakeTime'", ImageView.class);
        target.tvTakeTime = Utils.findRequiredViewAsType(source, R.id.tv_take_time, "field 'tvTakeTime'", TextView.class);
        // Fields with the rv prefix are bound as RelativeLayout, not RecyclerView. The
        // RecyclerView instances in this holder use the rc prefix, as at rcBloodPressure below. A
        // layout change that swaps one container type for the other must also change the class
        // literal here and the field type in the holder.
        target.rvTakeTime = Utils.findRequiredViewAsType(source, R.id.rv_take_time, "field 'rvTakeTime'", RelativeLayout.class);
        target.imOutTime = Utils.findRequiredViewAsType(source, R.id.im_out_time, "field 'imOutTime'", ImageView.class);
        target.tvOutTime = Utils.findRequiredViewAsType(source, R.id.tv_out_time, "field 'tvOutTime'", TextView.class);
        target.rvOutTime = Utils.findRequiredViewAsType(source, R.id.rv_out_time, "field 'rvOutTime'", RelativeLayout.class);
        target.tv116 = Utils.findRequiredViewAsType(source, R.id.tv116, "field 'tv116'", TextView.class);
        target.imArea = Utils.findRequiredViewAsType(source, R.id.im_area, "field 'imArea'", ImageView.class);
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
        target.rvArea = Utils.findRequiredViewAsType(source, R.id.rv_area, "field 'rvArea'", RelativeLayout.class);
        target.tv117 = Utils.findRequiredViewAsType(source, R.id.tv117, "field 'tv117'", TextView.class);
        target.imHospital = Utils.findRequiredViewAsType(source, R.id.im_hospital, "field 'imHospital'", ImageView.class);
        target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
        target.rvHospital = Utils.findRequiredViewAsType(source, R.id.rv_hospital, "field 'rvHospital'", RelativeLayout.class);
        target.imIdNumber = Utils.findRequiredViewAsType(source, R.id.im_id_number, "field 'imIdNumber'", ImageView.class);
        target.tvIdNumber = Utils.findRequiredViewAsType(source, R.id.tv_id_number, "field 'tvIdNumber'", TextView.class);
        target.rvIdNumber = Utils.findRequiredViewAsType(source, R.id.rv_id_number, "field 'rvIdNumber'", RelativeLayout.class);
        target.tvDepartmentName = Utils.findRequiredViewAsType(source, R.id.tv_department_name, "field 'tvDepartmentName'", TextView.class);
        target.imDepartment = Utils.findRequiredViewAsType(source, R.id.im_department, "field 'imDepartment'", ImageView.class);
        target.tvDepartmentDetail = Utils.findRequiredViewAsType(source, R.id.tv_department_detail, "field 'tvDepartmentDetail'", TextView.class);
        target.rvDepartment = Utils.findRequiredViewAsType(source, R.id.rv_department, "field 'rvDepartment'", RelativeLayout.class);
        target.imAdmissionNumber = Utils.findRequiredViewAsType(source, R.id.im_admission_number, "field 'imAdmissionNumber'", ImageView.class);
        target.tvAdmissionNumber = Utils.findRequiredViewAsType(source, R.id.tv_admission_number, "field 'tvAdmissionNumber'", TextView.class);
        target.rvAdmissionNumber = Utils.findRequiredViewAsType(source, R.id.rv_admission_number, "field 'rvAdmissionNumber'", RelativeLayout.class);
        target.imLesion = Utils.findRequiredViewAsType(source, R.id.im_lesion, "field 'imLesion'", ImageView.class);
        target.tvLesion = Utils.findRequiredViewAsType(source, R.id.tv_lesion, "field 'tvLesion'", TextView.class);
        target.rvLesion = Utils.findRequiredViewAsType(source, R.id.rv_lesion, "field 'rvLesion'", RelativeLayout.class);
        target.imBedNumber = Utils.findRequiredViewAsType(source, R.id.im_bed_number, "field 'imBedNumber'", ImageView.class);
        target.tvBedNumber = Utils.findRequiredViewAsType(source, R.id.tv_bed_number, "field 'tvBedNumber'", TextView.class);
        target.rvBedNumber = Utils.findRequiredViewAsType(source, R.id.rv_bed_number, "field 'rvBedNumber'", RelativeLayout.class);
        target.imDoctor = Utils.findRequiredViewAsType(source, R.id.im_doctor, "field 'imDoctor'", ImageView.class);
        target.tvDoctor = Utils.findRequiredViewAsType(source, R.id.tv_doctor, "field 'tvDoctor'", TextView.class);
        target.rvDoctor = Utils.findRequiredViewAsType(source, R.id.rv_doctor, "field 'rvDoctor'", RelativeLayout.class);
        target.imDoctorNumber = Utils.findRequiredViewAsType(source, R.id.im_doctor_number, "field 'imDoctorNumber'", ImageView.class);
        target.tvDoctorNumber = Utils.findRequiredViewAsType(source, R.id.tv_doctor_number, "field 'tvDoctorNumber'", TextView.class);
        target.rvDoctorNumber = Utils.findRequiredViewAsType(source, R.id.rv_doctor_number, "field 'rvDoctorNumber'", RelativeLayout.class);
        target.imNurseNumber = Utils.findRequiredViewAsType(source, R.id.im_nurse_number, "field 'imNurseNumber'", ImageView.class);
        target.tvNurseNumber = Utils.findRequiredViewAsType(source, R.id.tv_nurse_number, "field 'tvNurseNumber'", TextView.class);
        target.rvNurseNumber = Utils.findRequiredViewAsType(source, R.id.rv_nurse_number, "field 'rvNurseNumber'", RelativeLayout.class);
        target.imBloodPressure = Utils.findRequiredViewAsType(source, R.id.im_blood_pressure, "field 'imBloodPressure'", ImageView.class);
        target.tvBloodPressure = Utils.findRequiredViewAsType(source, R.id.tv_blood_pressure, "field 'tvBloodPressure'", TextView.class);
        target.rvBloodPressure = Utils.findRequiredViewAsType(source, R.id.rv_blood_pressure, "field 'rvBloodPressure'", RelativeLayout.class);
        // First RecyclerView lookup. The layout must hold a RecyclerView, or a subclass of it,
        // under this id. Requesting the type only checks the cast; it attaches neither an adapter
        // nor a layout manager.
        target.rcBloodPressure = Utils.findRequiredViewAsType(source, R.id.rc_blood_pressure, "field 'rcBloodPressure'", RecyclerView.class);
        target.imBloodGlucose = Utils.findRequiredViewAsType(source, R.id.im_blood_glucose, "field 'imBloodGlucose'", ImageView.class);
        target.tvBloodGlucose = Utils.findRequiredViewAsType(source, R.id.tv_blood_glucose, "field 'tvBloodGlucose'", TextView.class);
        target.rvBloodGlucose = Utils.findRequiredViewAsType(source, R.id.rv_blood_glucose, "field 'rvBloodGlucose'", RelativeLayout.class);
        target.rcBloodGlu = Utils.findRequiredViewAsType(source, R.id.rc_blood_glu, "field 'rcBloodGlu'", RecyclerView.class);
        target.imTemperature = Utils.findRequiredViewAsType(source, R.id.im_temperature, "field 'imTemperature'", ImageView.class);
        target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
        target.rvTemperature = Utils.findRequiredViewAsType(source, R.id.rv_temperature, "field 'rvTemperature'", RelativeLayout.class);
        target.rcTem = Utils.findRequiredViewAsType(source, R.id.rc_tem, "field 'rcTem'", RecyclerView.class);
        target.imHeartRate = Utils.findRequiredViewAsType(source, R.id.im_heart_rate, "field 'imHeartRate'", ImageView.class);
        target.tvHeartRate = Utils.findRequiredViewAsType(source, R.id.tv_heart_rate, "field 'tvHeartRate'", TextView.class);
        target.rvHeartRate = Utils.findRequiredViewAsType(source, R.id.rv_heart_rate, "field 'rvHeartRate'", RelativeLayout.class);
        target.rcHeartRate = Utils.findRequiredViewAsType(source, R.id.rc_heart_rate, "field 'rcHeartRate'", RecyclerView.class);
        target.imMainSuit = Utils.findRequiredViewAsType(source, R.id.im_main_suit, "field 'imMainSuit'", ImageView.class);
        target.tvMainSuit = Utils.findRequiredViewAsType(source, R.id.tv_main_suit, "field 'tvMainSuit'", TextView.class);
        target.rvMainSuit = Utils.findRequiredViewAsType(source, R.id.rv_main_suit, "field 'rvMainSuit'", RelativeLayout.class);
        // Not every group follows the three-part pattern. The main suit group adds a fourth
        // TextView with the _des suffix, and the history group does the same, so both extra ids
        // must also be present in the layout.
        target.tvMainSuitDes = Utils.findRequiredViewAsType(source, R.id.tv_main_suit_des, "field 'tvMainSuitDes'", TextView.class);
        target.imHistory = Utils.findRequiredViewAsType(source, R.id.im_history, "field 'imHistory'", ImageView.class);
        target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tvHistory'", TextView.class);
        target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RelativeLayout.class);
        target.tvHistoryDes = Utils.findRequiredViewAsType(source, R.id.tv_history_des, "field 'tvHistoryDes'", TextView.class);
        target.imAllergy = Utils.findRequiredViewAsType(source, R.id.im_allergy, "field 'imAllergy'", ImageView.class);
        target.tvAllergy = Utils.findRequiredViewAsType(source, R.id.tv_allergy, "field 'tvAllergy'", TextView.class);
        target.rvAllergy = Utils.findRequiredViewAsType(source, R.id.rv_allergy, "field 'rvAllergy'", RelativeLayout.class);
        // The allergy section binds five separate ListView widgets, one per id. Each is required,
        // so the layout must include all of them even when a list would show nothing.
        target.lvAllergyDrug = Utils.findRequiredViewAsType(source, R.id.lv_allergy_drug, "field 'lvAllergyDrug'", ListView.class);
        target.lvAllergyFood = Utils.findRequiredViewAsType(source, R.id.lv_allergy_food, "field 'lvAllergyFood'", ListView.class);
        target.lvAllergyEnvironment = Utils.findRequiredViewAsType(source, R.id.lv_allergy_environment, "field 'lvAllergyEnvironment'", ListView.class);
        target.lvAllergyBlend = Utils.findRequiredViewAsType(source, R.id.lv_allergy_blend, "field 'lvAllergyBlend'", ListView.class);
        target.lvAllergyOther = Utils.findRequiredViewAsType(source, R.id.lv_allergy_other, "field 'lvAllergyOther'", ListView.class);
        // Bound as a LinearLayout. A layout that used another ViewGroup class under ll_allergy_has
        // would fail the type check here.
        target.llAllergyHas = Utils.findRequiredViewAsType(source, R.id.ll_allergy_has, "field 'llAllergyHas'", LinearLayout.class);
        // The check group binds three RecyclerView instances: rcImageCheck and rcChemistryCheck
        // just below, and rcCheckOther much further down. They are not next to each other in this
        // list.
        target.imCheck = Utils.findRequiredViewAsType(source, R.id.im_check, "field 'imCheck'", ImageView.class);
        target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheck'", TextView.class);
        target.rvCheck = Utils.findRequiredViewAsType(source, R.id.rv_check, "field 'rvCheck'", RelativeLayout.class);
        target.rcImageCheck = Utils.findRequiredViewAsType(source, R.id.rc_image_check, "field 'rcImageCheck'", RecyclerView.class);
        target.rcChemistryCheck = Utils.findRequiredViewAsType(source, R.id.rc_chemistry_check, "field 'rcChemistryCheck'", RecyclerView.class);
        target.imAdmittingDiagnosis = Utils.findRequiredViewAsType(source, R.id.im_admitting_diagnosis, "field 'imAdmittingDiagnosis'", ImageView.class);
        target.tvAdmittingDiagnosis = Utils.findRequiredViewAsType(source, R.id.tv_admitting_diagnosis, "field 'tvAdmittingDiagnosis'", TextView.class);
        target.rvAdmittingDiagnosis = Utils.findRequiredViewAsType(source, R.id.rv_admitting_diagnosis, "field 'rvAdmittingDiagnosis'", RelativeLayout.class);
        target.rcAdmittingDiagnosis = Utils.findRequiredViewAsType(source, R.id.rc_admitting_diagnosis, "field 'rcAdmittingDiagnosis'", RecyclerView.class);
        target.tv17 = Utils.findRequiredViewAsType(source, R.id.tv17, "field 'tv17'", TextView.class);
        target.imBloodSugar = Utils.findRequiredViewAsType(source, R.id.im_blood_sugar, "field 'imBloodSugar'", ImageView.class);
        target.tvSelfDeal = Utils.findRequiredViewAsType(source, R.id.tv_self_deal, "field 'tvSelfDeal'", TextView.class);
        target.rvSelfDeal = Utils.findRequiredViewAsType(source, R.id.rv_self_deal, "field 'rvSelfDeal'", RelativeLayout.class);
        target.tvDietName = Utils.findRequiredViewAsType(source, R.id.tv_diet_name, "field 'tvDietName'", TextView.class);
        target.tvDietContent = Utils.findRequiredViewAsType(source, R.id.tv_diet_content, "field 'tvDietContent'", TextView.class);
        target.tvNuringName = Utils.findRequiredViewAsType(source, R.id.tv_nuring_name, "field 'tvNuringName'", TextView.class);
        target.tvNuringContent = Utils.findRequiredViewAsType(source, R.id.tv_nuring_content, "field 'tvNuringContent'", TextView.class);
        target.tvLifeName = Utils.findRequiredViewAsType(source, R.id.tv_life_name, "field 'tvLifeName'", TextView.class);
        target.tvLifeContent = Utils.findRequiredViewAsType(source, R.id.tv_life_content, "field 'tvLifeContent'", TextView.class);
        target.tvAcupunctureName = Utils.findRequiredViewAsType(source, R.id.tv_acupuncture_name, "field 'tvAcupunctureName'", TextView.class);
        target.tvAcupunctureContent = Utils.findRequiredViewAsType(source, R.id.tv_acupuncture_content, "field 'tvAcupunctureContent'", TextView.class);
        target.tvCuppingName = Utils.findRequiredViewAsType(source, R.id.tv_cupping_name, "field 'tvCuppingName'", TextView.class);
        target.tvCuppingContent = Utils.findRequiredViewAsType(source, R.id.tv_cupping_content, "field 'tvCuppingContent'", TextView.class);
        target.tvMassageName = Utils.findRequiredViewAsType(source, R.id.tv_massage_name, "field 'tvMassageName'", TextView.class);
        target.tvMassageContent = Utils.findRequiredViewAsType(source, R.id.tv_massage_content, "field 'tvMassageContent'", TextView.class);
        target.tvMoxibustionName = Utils.findRequiredViewAsType(source, R.id.tv_moxibustion_name, "field 'tvMoxibustionName'", TextView.class);
        target.tvMoxibustionContent = Utils.findRequiredViewAsType(source, R.id.tv_moxibustion_content, "field 'tvMoxibustionContent'", TextView.class);
        // rcTcmsOtherDeal is the only RecyclerView among these name and content TextViews. The
        // pairs from diet down to moxibustion are plain TextView lookups with no list container of
        // their own.
        target.tvTcmsPrescription = Utils.findRequiredViewAsType(source, R.id.tv_tcms_prescription, "field 'tvTcmsPrescription'", TextView.class);
        target.tvPrescriptionContent = Utils.findRequiredViewAsType(source, R.id.tv_prescription_content, "field 'tvPrescriptionContent'", TextView.class);
        target.rcTcmsOtherDeal = Utils.findRequiredViewAsType(source, R.id.rc_tcms_other_deal, "field 'rcTcmsOtherDeal'", RecyclerView.class);
        target.tvOperationName = Utils.findRequiredViewAsType(source, R.id.tv_operation_name, "field 'tvOperationName'", TextView.class);
        target.tvPhysiotherapyName = Utils.findRequiredViewAsType(source, R.id.tv_physiotherapy_name, "field 'tvPhysiotherapyName'", TextView.class);
        target.tvPhysiotherapyDetails = Utils.findRequiredViewAsType(source, R.id.tv_physiotherapy_details, "field 'tvPhysiotherapyDetails'", TextView.class);
        target.rcDrug = Utils.findRequiredViewAsType(source, R.id.rc_drug, "field 'rcDrug'", RecyclerView.class);
        target.llSelfDeal = Utils.findRequiredViewAsType(source, R.id.ll_self_deal, "field 'llSelfDeal'", LinearLayout.class);
        // The field name and the resource id differ here: rcCheckOther is filled from
        // rc_other_check. Renaming either one in the holder or in the layout will not carry over
        // to the other by matching names. The exception text still quotes the field name
        // 'rcCheckOther'.
        target.rcCheckOther = Utils.findRequiredViewAsType(source, R.id.rc_other_check, "field 'rcCheckOther'", RecyclerView.class);
        target.rvDetailAddress = Utils.findRequiredViewAsType(source, R.id.rv_detail_address, "field 'rvDetailAddress'", RelativeLayout.class);
        target.tvDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_detail_address, "field 'tvDetailAddress'", TextView.class);
        target.imDetailAddress = Utils.findRequiredViewAsType(source, R.id.im_detail_address, "field 'imDetailAddress'", ImageView.class);
        target.tv1100 = Utils.findRequiredViewAsType(source, R.id.tv1100, "field 'tv1100'", TextView.class);
        target.tvAddressDes = Utils.findRequiredViewAsType(source, R.id.tv_address_des, "field 'tvAddressDes'", TextView.class);
        target.rcOperation = Utils.findRequiredViewAsType(source, R.id.rc_operation, "field 'rcOperation'", RecyclerView.class);
        target.rcInjury = Utils.findRequiredViewAsType(source, R.id.rc_injury, "field 'rcInjury'", RecyclerView.class);
        target.rcBloodTransfusion = Utils.findRequiredViewAsType(source, R.id.rc_blood_transfusion, "field 'rcBloodTransfusion'", RecyclerView.class);
        target.tvInjuryName = Utils.findRequiredViewAsType(source, R.id.tv_injury_name, "field 'tvInjuryName'", TextView.class);
        target.tvBloodTransfusionName = Utils.findRequiredViewAsType(source, R.id.tv_blood_transfusion_name, "field 'tvBloodTransfusionName'", TextView.class);
        target.tvCheckName2 = Utils.findRequiredViewAsType(source, R.id.tv_check_name2, "field 'tvCheckName2'", TextView.class);
        target.tvDrugName = Utils.findRequiredViewAsType(source, R.id.tv_drug_name, "field 'tvDrugName'", TextView.class);
        target.tvHospitalDes = Utils.findRequiredViewAsType(source, R.id.tv_hospital_des, "field 'tvHospitalDes'", TextView.class);
        target.rvCommon = Utils.findRequiredViewAsType(source, R.id.rv_common, "field 'rvCommon'", RelativeLayout.class);
        // Weight, height and BMI each get a RelativeLayout and a TextView but, unlike the groups
        // above, no ImageView. The only ImageView near them is imCommon at the end.
        target.rvWeight = Utils.findRequiredViewAsType(source, R.id.rv_weight, "field 'rvWeight'", RelativeLayout.class);
        target.rvHeight = Utils.findRequiredViewAsType(source, R.id.rv_height, "field 'rvHeight'", RelativeLayout.class);
        target.rvBmi = Utils.findRequiredViewAsType(source, R.id.rv_bmi, "field 'rvBmi'", RelativeLayout.class);
        target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
        target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
        target.tvBmi = Utils.findRequiredViewAsType(source, R.id.tv_bmi, "field 'tvBmi'", TextView.class);
        target.tvCommon = Utils.findRequiredViewAsType(source, R.id.tv_common, "field 'tvCommon'", TextView.class);
        // Last lookup. If every line above succeeded, each field assigned in this constructor is
        // non-null once it returns, because a required lookup never yields null.
        target.imCommon = Utils.findRequiredViewAsType(source, R.id.im_common, "field 'imCommon'", ImageView.class);
    }

    /**
     * Releases the holder's view references so the views can be collected once nothing else holds
     * them. CallSuper obliges any override to call this version, or the holder's fields would stay
     * set. A second call throws IllegalStateException, so callers must track whether they already
     * unbound, for example by dropping their Unbinder reference after the first call.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be cleared first while the holder stays reachable for
        // the lines below.
        CreateInHospitalActivity.HeaderViewHolder target = this.target;
        // Guards against a second call. After the first unbind this.target is null, so the next
        // call fails here before it touches any field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this reference means the binding object no longer keeps the holder alive. It
        // also marks the binding as used, which is what the guard above checks.
        this.target = null;

        // Each field set in the constructor is set back to null in the same order. After this the
        // holder no longer keeps those views alive, and holder code that reads these fields later
        // gets null.
        target.tv15 = null;
        target.imTakeTime = null;
        target.tvTakeTime = null;
        target.rvTakeTime = null;
        target.imOutTime = null;
        target.tvOutTime = null;
        target.rvOutTime = null;
        target.tv116 = null;
        target.imArea = null;
        target.tvArea = null;
        target.rvArea = null;
        target.tv117 = null;
        target.imHospital = null;
        target.tvHospital = null;
        target.rvHospital = null;
        target.imIdNumber = null;
        target.tvIdNumber = null;
        target.rvIdNumber = null;
        target.tvDepartmentName = null;
        target.imDepartment = null;
        target.tvDepartmentDetail = null;
        target.rvDepartment = null;
        target.imAdmissionNumber = null;
        target.tvAdmissionNumber = null;
        target.rvAdmissionNumber = null;
        target.imLesion = null;
        target.tvLesion = null;
        target.rvLesion = null;
        target.imBedNumber = null;
        target.tvBedNumber = null;
        target.rvBedNumber = null;
        target.imDoctor = null;
        target.tvDoctor = null;
        target.rvDoctor = null;
        target.imDoctorNumber = null;
        target.tvDoctorNumber = null;
        target.rvDoctorNumber = null;
        target.imNurseNumber = null;
        target.tvNurseNumber = null;
        target.rvNurseNumber = null;
        target.imBloodPressure = null;
        target.tvBloodPressure = null;
        target.rvBloodPressure = null;
        target.rcBloodPressure = null;
        target.imBloodGlucose = null;
        target.tvBloodGlucose = null;
        target.rvBloodGlucose = null;
        target.rcBloodGlu = null;
        target.imTemperature = null;
        target.tvTemperature = null;
        target.rvTemperature = null;
        target.rcTem = null;
        target.imHeartRate = null;
        target.tvHeartRate = null;
        target.rvHeartRate = null;
        target.rcHeartRate = null;
        target.imMainSuit = null;
        target.tvMainSuit = null;
        target.rvMainSuit = null;
        target.tvMainSuitDes = null;
        target.imHistory = null;
        target.tvHistory = null;
        target.rvHistory = null;
        target.tvHistoryDes = null;
        target.imAllergy = null;
        target.tvAllergy = null;
        target.rvAllergy = null;
        target.lvAllergyDrug = null;
        target.lvAllergyFood = null;
        target.lvAllergyEnvironment = null;
        target.lvAllergyBlend = null;
        target.lvAllergyOther = null;
        target.llAllergyHas = null;
        target.imCheck = null;
        target.tvCheck = null;
        target.rvCheck = null;
        target.rcImageCheck = null;
        target.rcChemistryCheck = null;
        target.imAdmittingDiagnosis = null;
        target.tvAdmittingDiagnosis = null;
        target.rvAdmittingDiagnosis = null;
        target.rcAdmittingDiagnosis = null;
        target.tv17 = null;
        target.imBloodSugar = null;
        target.tvSelfDeal = null;
        target.rvSelfDeal = null;
        target.tvDietName = null;
        target.tvDietContent = null;
        target.tvNuringName = null;
        target.tvNuringContent = null;
        target.tvLifeName = null;
        target.tvLifeContent = null;
        target.tvAcupunctureName = null;
        target.tvAcupunctureContent = null;
        target.tvCuppingName = null;
        target.tvCuppingContent = null;
        target.tvMassageName = null;
        target.tvMassageContent = null;
        target.tvMoxibustionName = null;
        target.tvMoxibustionContent = null;
        target.tvTcmsPrescription = null;
        target.tvPrescriptionContent = null;
        target.rcTcmsOtherDeal = null;
        target.tvOperationName = null;
        target.tvPhysiotherapyName = null;
        target.tvPhysiotherapyDetails = null;
        target.rcDrug = null;
        target.llSelfDeal = null;
        target.rcCheckOther = null;
        target.rvDetailAddress = null;
        target.tvDetailAddress = null;
        target.imDetailAddress = null;
        target.tv1100 = null;
        target.tvAddressDes = null;
        target.rcOperation = null;
        target.rcInjury = null;
        target.rcBloodTransfusion = null;
        target.tvInjuryName = null;
        target.tvBloodTransfusionName = null;
        target.tvCheckName2 = null;
        target.tvDrugName = null;
        target.tvHospitalDes = null;
        target.rvCommon = null;
        target.rvWeight = null;
        target.rvHeight = null;
        target.rvBmi = null;
        target.tvHeight = null;
        target.tvWeight = null;
        target.tvBmi = null;
        target.tvCommon = null;
        // Last cleared field, matching the last lookup in the constructor. A lookup added there
        // without a matching line here leaves that view referenced from the holder after unbind.
        target.imCommon = null;
    }
}
