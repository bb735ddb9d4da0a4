/*
 * Connects the views of a header layout to the fields of
 * CreateHospitalClinicActivity.HeaderViewHolder, and later lets them go. The constructor takes the
 * holder and the root view of the inflated header. It finds each child view by its resource id,
 * checks its type, and stores it in the matching holder field. unbind reverses this: it forgets
 * the holder and sets every bound field back to null. Create the binding once for an inflated
 * header, and call unbind at most once after the views are no longer needed.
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
 * Implements butterknife's Unbinder, so whoever creates this object can keep it and release the
 * view references later through unbind. Its only state is the holder it filled in.
 */
public class CreateHospitalClinicActivity$HeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs, and null afterwards. unbind relies on this to
   * tell live bindings from released ones, so no other code should clear or reassign it.
   */
  private CreateHospitalClinicActivity.HeaderViewHolder target;

  /**
   * The constructor touches views, so the UiThread annotation marks it for the main thread only.
   * source must be the root of the inflated header layout, because each id below is looked up
   * among source and its descendants.
   */
  @UiThread
  public CreateHospitalClinicActivity$HeaderViewHolder_ViewBinding(
      CreateHospitalClinicActivity.HeaderViewHolder target, View source) {
    // Stored before any lookups. If a lookup below throws, this object never reaches the caller
    // and so can never be unbound. Fields already assigned on the holder before the failing line
    // keep their view references.
    this.target = target;

    // Every line in this constructor follows one pattern. findRequiredViewAsType finds the view
    // with the given id under source and casts it to the given class. If the id is missing from
    // the layout, or the view has another type, it throws an IllegalStateException whose message
    // includes the quoted field text. Changing a field's declared type on the holder therefore
    // means changing the class argument here to match.
    target.tv15 = Utils.findRequiredViewAsType(source, R.id.tv15, "field 'tv15'", TextView.class);
    target.imTakeTime = Utils.findRequiredViewAsType(source, R.id.im_take_time, "field 'imTakeTime'", ImageView.class);
    target.tvTakeTime = Utils.findRequiredViewAsType(source, R.id.tv_take_time, "field 'tvTakeTime'", TextView.class);
    // In this binding the fields named rv are RelativeLayout rows, not RecyclerView lists. The
    // RecyclerView fields use the rc prefix instead, as in the blood pressure block below.
    target.rvTakeTime = Utils.findRequiredViewAsType(source, R.id.rv_take_time, "field 'rvTakeTime'", RelativeLayout.class);
    target.tv116 = Utils.findRequiredViewAsType(source, R.id.tv116, "field 'tv116'", TextView.class);
    target.imArea = Utils.findRequiredViewAsType(source, R.id.im_area, "field 'imArea'", ImageView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.rvArea = Utils.findRequiredViewAsType(source, R.id.rv_area, "field 'rvArea'", RelativeLayout.class);
    target.tv117 = Utils.findRequiredViewAsType(source, R.id.tv117, "field 'tv117'", TextView.class);
    target.imHospital = Utils.findRequiredViewAsType(source, R.id.im_hospital, "field 'imHospital'", ImageView.class);
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    target.rvHospital = Utils.findRequiredViewAsType(source, R.id.rv_hospital, "field 'rvHospital'", RelativeLayout.class);
    target.tvDepartmentName = Utils.findRequiredViewAsType(source, R.id.tv_department_name, "field 'tvDepartmentName'", TextView.class);
    target.imDepartment = Utils.findRequiredViewAsType(source, R.id.im_department, "field 'imDepartment'", ImageView.class);
    target.tvDepartmentDetail = Utils.findRequiredViewAsType(source, R.id.tv_department_detail, "field 'tvDepartmentDetail'", TextView.class);
    target.rvDepartment = Utils.findRequiredViewAsType(source, R.id.rv_department, "field 'rvDepartment'", RelativeLayout.class);
    target.imClinicCode = Utils.findRequiredViewAsType(source, R.id.im_clinic_code, "field 'imClinicCode'", ImageView.class);
    target.tvClinicCode = Utils.findRequiredViewAsType(source, R.id.tv_clinic_code, "field 'tvClinicCode'", TextView.class);
    target.rvClinicCode = Utils.findRequiredViewAsType(source, R.id.rv_clinic_code, "field 'rvClinicCode'", RelativeLayout.class);
    target.imDoctor = Utils.findRequiredViewAsType(source, R.id.im_doctor, "field 'imDoctor'", ImageView.class);
    target.tvDoctor = Utils.findRequiredViewAsType(source, R.id.tv_doctor, "field 'tvDoctor'", TextView.class);
    target.rvDoctor = Utils.findRequiredViewAsType(source, R.id.rv_doctor, "field 'rvDoctor'", RelativeLayout.class);
    target.imBloodPressure = Utils.findRequiredViewAsType(source, R.id.im_blood_pressure, "field 'imBloodPressure'", ImageView.class);
    target.tvBloodPressure = Utils.findRequiredViewAsType(source, R.id.tv_blood_pressure, "field 'tvBloodPressure'", TextView.class);
    target.rvBloodPressure = Utils.findRequiredViewAsType(source, R.id.rv_blood_pressure, "field 'rvBloodPressure'", RelativeLayout.class);
    // Binding only finds the RecyclerView. It stays empty until other code gives it an adapter and
    // a layout manager.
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
    target.tvMainSuitDes = Utils.findRequiredViewAsType(source, R.id.tv_main_suit_des, "field 'tvMainSuitDes'", TextView.class);
    target.imHistory = Utils.findRequiredViewAsType(source, R.id.im_history, "field 'imHistory'", ImageView.class);
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tvHistory'", TextView.class);
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RelativeLayout.class);
    target.tvHistoryDes = Utils.findRequiredViewAsType(source, R.id.tv_history_des, "field 'tvHistoryDes'", TextView.class);
    target.imAllergy = Utils.findRequiredViewAsType(source, R.id.im_allergy, "field 'imAllergy'", ImageView.class);
    target.tvAllergy = Utils.findRequiredViewAsType(source, R.id.tv_allergy, "field 'tvAllergy'", TextView.class);
    target.rvAllergy = Utils.findRequiredViewAsType(source, R.id.rv_allergy, "field 'rvAllergy'", RelativeLayout.class);
    // llAllergyHas is a LinearLayout container, and the five fields that follow are ListView
    // instances. Each of them needs an adapter set elsewhere before it shows anything.
    target.llAllergyHas = Utils.findRequiredViewAsType(source, R.id.ll_allergy_has, "field 'llAllergyHas'", LinearLayout.class);
    target.lvAllergyDrug = Utils.findRequiredViewAsType(source, R.id.lv_allergy_drug, "field 'lvAllergyDrug'", ListView.class);
    target.lvAllergyFood = Utils.findRequiredViewAsType(source, R.id.lv_allergy_food, "field 'lvAllergyFood'", ListView.class);
    target.lvAllergyEnvironment = Utils.findRequiredViewAsType(source, R.id.lv_allergy_environment, "field 'lvAllergyEnvironment'", ListView.class);
    target.lvAllergyBlend = Utils.findRequiredViewAsType(source, R.id.lv_allergy_blend, "field 'lvAllergyBlend'", ListView.class);
    target.lvAllergyOther = Utils.findRequiredViewAsType(source, R.id.lv_allergy_other, "field 'lvAllergyOther'", ListView.class);
    target.imCheck = Utils.findRequiredViewAsType(source, R.id.im_check, "field 'imCheck'", ImageView.class);
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheck'", TextView.class);
    target.rvCheck = Utils.findRequiredViewAsType(source, R.id.rv_check, "field 'rvCheck'", RelativeLayout.class);
    target.rcImageCheck = Utils.findRequiredViewAsType(source, R.id.rc_image_check, "field 'rcImageCheck'", RecyclerView.class);
    target.rcOtherCheck = Utils.findRequiredViewAsType(source, R.id.rc_other_check, "field 'rcOtherCheck'", RecyclerView.class);
    target.tv16 = Utils.findRequiredViewAsType(source, R.id.tv16, "field 'tv16'", TextView.class);
    target.imSelfDiagnose = Utils.findRequiredViewAsType(source, R.id.im_self_diagnose, "field 'imSelfDiagnose'", ImageView.class);
    target.tvSelfDiagnose = Utils.findRequiredViewAsType(source, R.id.tv_self_diagnose, "field 'tvSelfDiagnose'", TextView.class);
    target.rvSelfDiagnose = Utils.findRequiredViewAsType(source, R.id.rv_self_diagnose, "field 'rvSelfDiagnose'", RelativeLayout.class);
    target.rcSelfDiagnose = Utils.findRequiredViewAsType(source, R.id.rc_self_diagnose, "field 'rcSelfDiagnose'", RecyclerView.class);
    target.tv17 = Utils.findRequiredViewAsType(source, R.id.tv17, "field 'tv17'", TextView.class);
    // The id and field name here go by the names shown, even though the line sits among the
    // self-deal views. The id must exist in the header layout, or construction fails on this line.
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
    target.tvTcmsPrescription = Utils.findRequiredViewAsType(source, R.id.tv_tcms_prescription, "field 'tvTcmsPrescription'", TextView.class);
    target.tvPrescriptionContent = Utils.findRequiredViewAsType(source, R.id.tv_prescription_content, "field 'tvPrescriptionContent'", TextView.class);
    // rcTcmsOtherDeal is the one RecyclerView among the text pairs around it. Code that fills the
    // name and content TextViews does not cover this list.
    target.rcTcmsOtherDeal = Utils.findRequiredViewAsType(source, R.id.rc_tcms_other_deal, "field 'rcTcmsOtherDeal'", RecyclerView.class);
    target.tvPhysiotherapyName = Utils.findRequiredViewAsType(source, R.id.tv_physiotherapy_name, "field 'tvPhysiotherapyName'", TextView.class);
    target.tvPhysiotherapyDetails = Utils.findRequiredViewAsType(source, R.id.tv_physiotherapy_details, "field 'tvPhysiotherapyDetails'", TextView.class);
    target.tvOperationName = Utils.findRequiredViewAsType(source, R.id.tv_operation_name, "field 'tvOperationName'", TextView.class);
    // rcDrug and rcHealthProduction are separate lists. Each needs its own adapter, and binding
    // them does not link them in any way.
    target.rcDrug = Utils.findRequiredViewAsType(source, R.id.rc_drug, "field 'rcDrug'", RecyclerView.class);
    target.rcHealthProduction = Utils.findRequiredViewAsType(source, R.id.rc_health_production, "field 'rcHealthProduction'", RecyclerView.class);
    target.llSelfDeal = Utils.findRequiredViewAsType(source, R.id.ll_self_deal, "field 'llSelfDeal'", LinearLayout.class);
    target.rcChemistryCheck = Utils.findRequiredViewAsType(source, R.id.rc_chemistry_check, "field 'rcChemistryCheck'", RecyclerView.class);
    // This row is bound in the order row, text, icon, unlike the icon-first order above. Each
    // lookup is independent, so the order of these lines does not change the result.
    target.rvDetailAddress = Utils.findRequiredViewAsType(source, R.id.rv_detail_address, "field 'rvDetailAddress'", RelativeLayout.class);
    target.tvDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_detail_address, "field 'tvDetailAddress'", TextView.class);
    target.imDetailAddress = Utils.findRequiredViewAsType(source, R.id.im_detail_address, "field 'imDetailAddress'", ImageView.class);
    // If a view is removed from the header layout but its line stays here, construction throws at
    // that line. The field and its line must be removed together, here and in unbind.
    target.tv1100 = Utils.findRequiredViewAsType(source, R.id.tv1100, "field 'tv1100'", TextView.class);
    target.tvAddressDes = Utils.findRequiredViewAsType(source, R.id.tv_address_des, "field 'tvAddressDes'", TextView.class);
    target.rcOperation = Utils.findRequiredViewAsType(source, R.id.rc_operation, "field 'rcOperation'", RecyclerView.class);
    target.rcInjury = Utils.findRequiredViewAsType(source, R.id.rc_injury, "field 'rcInjury'", RecyclerView.class);
    target.rcBloodTransfusion = Utils.findRequiredViewAsType(source, R.id.rc_blood_transfusion, "field 'rcBloodTransfusion'", RecyclerView.class);
    target.tvInjuryName = Utils.findRequiredViewAsType(source, R.id.tv_injury_name, "field 'tvInjuryName'", TextView.class);
    target.tvDrugName = Utils.findRequiredViewAsType(source, R.id.tv_drug_name, "field 'tvDrugName'", TextView.class);
    target.tvBloodTransfusionName = Utils.findRequiredViewAsType(source, R.id.tv_blood_transfusion_name, "field 'tvBloodTransfusionName'", TextView.class);
    target.tvCheckName2 = Utils.findRequiredViewAsType(source, R.id.tv_check_name2, "field 'tvCheckName2'", TextView.class);
    // Last lookup of the constructor. A new holder field needs a line here to be filled in and a
    // matching line in unbind to be released. Otherwise it is either left null or keeps its view
    // alive after unbind.
    target.tvHospitalDes = Utils.findRequiredViewAsType(source, R.id.tv_hospital_des, "field 'tvHospitalDes'", TextView.class);
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this version, or the fields
   * below would never be cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The reference is copied to a local first. That way the fields can still be cleared through
    // it after this.target is set to null on the following line.
    CreateHospitalClinicActivity.HeaderViewHolder target = this.target;
    // A second call, or a call after something else cleared target, fails here with an
    // IllegalStateException. Callers must therefore unbind exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marks the binding as released before the fields are cleared, so a second call from this
    // point on is rejected by the check above.
    this.target = null;

    // Each field is set to null so the holder stops referencing the header views, which lets the
    // view tree be collected if nothing else holds it. From here on, any holder code that reads
    // these fields gets null and must handle that.
    target.tv15 = null;
    target.imTakeTime = null;
    target.tvTakeTime = null;
    target.rvTakeTime = null;
    target.tv116 = null;
    target.imArea = null;
    target.tvArea = null;
    target.rvArea = null;
    target.tv117 = null;
    target.imHospital = null;
    target.tvHospital = null;
    target.rvHospital = null;
    target.tvDepartmentName = null;
    target.imDepartment = null;
    target.tvDepartmentDetail = null;
    target.rvDepartment = null;
    target.imClinicCode = null;
    target.tvClinicCode = null;
    target.rvClinicCode = null;
    target.imDoctor = null;
    target.tvDoctor = null;
    target.rvDoctor = null;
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
    // The allergy container and all five lists are released together with the rest. Adapters set
    // on the lists are not touched here, but the holder's path to reach them goes away.
    target.llAllergyHas = null;
    target.lvAllergyDrug = null;
    target.lvAllergyFood = null;
    target.lvAllergyEnvironment = null;
    target.lvAllergyBlend = null;
    target.lvAllergyOther = null;
    target.imCheck = null;
    target.tvCheck = null;
    target.rvCheck = null;
    target.rcImageCheck = null;
    target.rcOtherCheck = null;
    target.tv16 = null;
    target.imSelfDiagnose = null;
    target.tvSelfDiagnose = null;
    target.rvSelfDiagnose = null;
    target.rcSelfDiagnose = null;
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
    target.tvPhysiotherapyName = null;
    target.tvPhysiotherapyDetails = null;
    target.tvOperationName = null;
    target.rcDrug = null;
    target.rcHealthProduction = null;
    target.llSelfDeal = null;
    target.rcChemistryCheck = null;
    target.rvDetailAddress = null;
    target.tvDetailAddress = null;
    target.imDetailAddress = null;
    target.tv1100 = null;
    target.tvAddressDes = null;
    target.rcOperation = null;
    target.rcInjury = null;
    target.rcBloodTransfusion = null;
    target.tvInjuryName = null;
    target.tvDrugName = null;
    target.tvBloodTransfusionName = null;
    target.tvCheckName2 = null;
    // Last field cleared. The list of fields here must stay the same as the one in the
    // constructor, or some view keeps being referenced after unbind.
    target.tvHospitalDes = null;
  }
}
