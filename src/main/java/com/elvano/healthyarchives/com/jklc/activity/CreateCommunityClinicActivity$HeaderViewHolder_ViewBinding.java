/*
 * Binds ninety views from a header row's layout into the fields of
 * CreateCommunityClinicActivity.HeaderViewHolder, and releases them on request. The constructor
 * resolves every field in one pass over the source view, so a holder that finishes construction
 * has all ninety references set. unbind nulls the same ninety fields, in the same order, through a
 * local copy of the target. The target field doubles as a flag: it is non-null while bound and
 * null after release, so unbind can run only once per binding object. The widget types here are
 * TextView, ImageView, RelativeLayout, RecyclerView and LinearLayout, and each is checked when it
 * is looked up.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvano.healthyarchives.R;

/**
 * Kept as an Unbinder, so the owner can release the header views without holding a
 * HeaderViewHolder-typed reference.
 */
public class CreateCommunityClinicActivity$HeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and cleared only by unbind. While it is non-null, the holder's
   * fields point at live views inside source.
   */
  private CreateCommunityClinicActivity.HeaderViewHolder target;

  /**
   * Annotated for the UI thread because it reads the view hierarchy under source, which Android
   * views expect to be touched only on the main thread.
   */
  @UiThread
  public CreateCommunityClinicActivity$HeaderViewHolder_ViewBinding(
      CreateCommunityClinicActivity.HeaderViewHolder target, View source) {
    // Stored before any lookup, so the reference is in place even while the binding loop below
    // runs.
    this.target = target;

    // Each call finds the id under source and casts it to the named class. It throws
    // IllegalStateException with the quoted field text if the id is absent, or if the view is not
    // of that class. One missing id therefore aborts construction, and the fields bound before it
    // stay set.
    target.tv15 = Utils.findRequiredViewAsType(source, R.id.tv15, "field 'tv15'", TextView.class);
    // Many sections follow an image, text and RelativeLayout trio, for example imTakeTime,
    // tvTakeTime and rvTakeTime. Every member of a trio is required, so dropping just the icon
    // from the layout still fails here.
    target.imTakeTime = Utils.findRequiredViewAsType(source, R.id.im_take_time, "field 'imTakeTime'", ImageView.class);
    target.tvTakeTime = Utils.findRequiredViewAsType(source, R.id.tv_take_time, "field 'tvTakeTime'", TextView.class);
    target.rvTakeTime = Utils.findRequiredViewAsType(source, R.id.rv_take_time, "field 'rvTakeTime'", RelativeLayout.class);
    target.tv116 = Utils.findRequiredViewAsType(source, R.id.tv116, "field 'tv116'", TextView.class);
    target.imArea = Utils.findRequiredViewAsType(source, R.id.im_area, "field 'imArea'", ImageView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.rvArea = Utils.findRequiredViewAsType(source, R.id.rv_area, "field 'rvArea'", RelativeLayout.class);
    target.tv117 = Utils.findRequiredViewAsType(source, R.id.tv117, "field 'tv117'", TextView.class);
    target.imCommunity = Utils.findRequiredViewAsType(source, R.id.im_community, "field 'imCommunity'", ImageView.class);
    target.tvCommunity = Utils.findRequiredViewAsType(source, R.id.tv_community, "field 'tvCommunity'", TextView.class);
    target.rvCommunity = Utils.findRequiredViewAsType(source, R.id.rv_community, "field 'rvCommunity'", RelativeLayout.class);
    target.imClinicCode = Utils.findRequiredViewAsType(source, R.id.im_clinic_code, "field 'imClinicCode'", ImageView.class);
    target.tvClinicCode = Utils.findRequiredViewAsType(source, R.id.tv_clinic_code, "field 'tvClinicCode'", TextView.class);
    target.rvClinicCode = Utils.findRequiredViewAsType(source, R.id.rv_clinic_code, "field 'rvClinicCode'", RelativeLayout.class);
    target.imDoctor = Utils.findRequiredViewAsType(source, R.id.im_doctor, "field 'imDoctor'", ImageView.class);
    target.tvDoctor = Utils.findRequiredViewAsType(source, R.id.tv_doctor, "field 'tvDoctor'", TextView.class);
    target.rvDoctor = Utils.findRequiredViewAsType(source, R.id.rv_doctor, "field 'rvDoctor'", RelativeLayout.class);
    // Each measurement section adds a RecyclerView after its trio, as rcBloodPressure does. The
    // layout must therefore contain a list widget for every measurement section, even if the list
    // is empty.
    target.imBloodPressure = Utils.findRequiredViewAsType(source, R.id.im_blood_pressure, "field 'imBloodPressure'", ImageView.class);
    target.tvBloodPressure = Utils.findRequiredViewAsType(source, R.id.tv_blood_pressure, "field 'tvBloodPressure'", TextView.class);
    target.rvBloodPressure = Utils.findRequiredViewAsType(source, R.id.rv_blood_pressure, "field 'rvBloodPressure'", RelativeLayout.class);
    target.rcBloodPressure = Utils.findRequiredViewAsType(source, R.id.rc_blood_pressure, "field 'rcBloodPressure'", RecyclerView.class);
    target.imBloodGlucose = Utils.findRequiredViewAsType(source, R.id.im_blood_glucose, "field 'imBloodGlucose'", ImageView.class);
    target.tvBloodGlucose = Utils.findRequiredViewAsType(source, R.id.tv_blood_glucose, "field 'tvBloodGlucose'", TextView.class);
    target.rvBloodGlucose = Utils.findRequiredViewAsType(source, R.id.rv_blood_glucose, "field 'rvBloodGlucose'", RelativeLayout.class);
    // The RecyclerView ids here are abbreviated (rc_blood_glu, rc_tem), and the field names match
    // those shortened ids, not the longer section names.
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
    // Text-only description views such as tvMainSuitDes sit outside the trio pattern, so they need
    // their own null handling in unbind.
    target.tvMainSuitDes = Utils.findRequiredViewAsType(source, R.id.tv_main_suit_des, "field 'tvMainSuitDes'", TextView.class);
    target.imHistory = Utils.findRequiredViewAsType(source, R.id.im_history, "field 'imHistory'", ImageView.class);
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tvHistory'", TextView.class);
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RelativeLayout.class);
    target.tvHistoryDes = Utils.findRequiredViewAsType(source, R.id.tv_history_des, "field 'tvHistoryDes'", TextView.class);
    target.imCheck = Utils.findRequiredViewAsType(source, R.id.im_check, "field 'imCheck'", ImageView.class);
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheck'", TextView.class);
    target.rvCheck = Utils.findRequiredViewAsType(source, R.id.rv_check, "field 'rvCheck'", RelativeLayout.class);
    // rcCheckChemistry is bound to rc_image_chemistry, so the field and id names differ. Searching
    // for the field name in the layout will not locate its id.
    target.rcCheckChemistry = Utils.findRequiredViewAsType(source, R.id.rc_image_chemistry, "field 'rcCheckChemistry'", RecyclerView.class);
    target.tv16 = Utils.findRequiredViewAsType(source, R.id.tv16, "field 'tv16'", TextView.class);
    target.imSelfDiagnose = Utils.findRequiredViewAsType(source, R.id.im_self_diagnose, "field 'imSelfDiagnose'", ImageView.class);
    target.tvSelfDiagnose = Utils.findRequiredViewAsType(source, R.id.tv_self_diagnose, "field 'tvSelfDiagnose'", TextView.class);
    target.rvSelfDiagnose = Utils.findRequiredViewAsType(source, R.id.rv_self_diagnose, "field 'rvSelfDiagnose'", RelativeLayout.class);
    target.rcSelfDiagnose = Utils.findRequiredViewAsType(source, R.id.rc_self_diagnose, "field 'rcSelfDiagnose'", RecyclerView.class);
    target.tv17 = Utils.findRequiredViewAsType(source, R.id.tv17, "field 'tv17'", TextView.class);
    target.imBloodSugar = Utils.findRequiredViewAsType(source, R.id.im_blood_sugar, "field 'imBloodSugar'", ImageView.class);
    target.tvSelfDeal = Utils.findRequiredViewAsType(source, R.id.tv_self_deal, "field 'tvSelfDeal'", TextView.class);
    target.rvSelfDeal = Utils.findRequiredViewAsType(source, R.id.rv_self_deal, "field 'rvSelfDeal'", RelativeLayout.class);
    // Five numbered name and details pairs follow, 1 through 5. Each is a separate required id, so
    // a layout offering only three pairs fails at tv_deal_name4.
    target.tvDealName1 = Utils.findRequiredViewAsType(source, R.id.tv_deal_name1, "field 'tvDealName1'", TextView.class);
    target.tvDealDetails1 = Utils.findRequiredViewAsType(source, R.id.tv_deal_details1, "field 'tvDealDetails1'", TextView.class);
    target.tvDealName2 = Utils.findRequiredViewAsType(source, R.id.tv_deal_name2, "field 'tvDealName2'", TextView.class);
    target.tvDealDetails2 = Utils.findRequiredViewAsType(source, R.id.tv_deal_details2, "field 'tvDealDetails2'", TextView.class);
    target.tvDealName3 = Utils.findRequiredViewAsType(source, R.id.tv_deal_name3, "field 'tvDealName3'", TextView.class);
    target.tvDealDetails3 = Utils.findRequiredViewAsType(source, R.id.tv_deal_details3, "field 'tvDealDetails3'", TextView.class);
    target.tvDealName4 = Utils.findRequiredViewAsType(source, R.id.tv_deal_name4, "field 'tvDealName4'", TextView.class);
    target.tvDealDetails4 = Utils.findRequiredViewAsType(source, R.id.tv_deal_details4, "field 'tvDealDetails4'", TextView.class);
    target.tvDealName5 = Utils.findRequiredViewAsType(source, R.id.tv_deal_name5, "field 'tvDealName5'", TextView.class);
    target.tvDealDetails5 = Utils.findRequiredViewAsType(source, R.id.tv_deal_details5, "field 'tvDealDetails5'", TextView.class);
    // Two further lists belong to the same section as the numbered pairs, and llSelfDeal below is
    // bound as a LinearLayout rather than a RelativeLayout.
    target.rcDrug = Utils.findRequiredViewAsType(source, R.id.rc_drug, "field 'rcDrug'", RecyclerView.class);
    target.rcHealthProduction = Utils.findRequiredViewAsType(source, R.id.rc_health_production, "field 'rcHealthProduction'", RecyclerView.class);
    target.llSelfDeal = Utils.findRequiredViewAsType(source, R.id.ll_self_deal, "field 'llSelfDeal'", LinearLayout.class);
    // The detail-address group is bound in the order RelativeLayout, text, image, which is the
    // reverse of the other trios. Order here has no effect, since each lookup is independent.
    target.tvOperationName = Utils.findRequiredViewAsType(source, R.id.tv_operation_name, "field 'tvOperationName'", TextView.class);
    target.rvDetailAddress = Utils.findRequiredViewAsType(source, R.id.rv_detail_address, "field 'rvDetailAddress'", RelativeLayout.class);
    target.tvDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_detail_address, "field 'tvDetailAddress'", TextView.class);
    target.imDetailAddress = Utils.findRequiredViewAsType(source, R.id.im_detail_address, "field 'imDetailAddress'", ImageView.class);
    target.tv1100 = Utils.findRequiredViewAsType(source, R.id.tv1100, "field 'tv1100'", TextView.class);
    target.tvAddressDes = Utils.findRequiredViewAsType(source, R.id.tv_address_des, "field 'tvAddressDes'", TextView.class);
    // Four check names are bound, but only one details view (tvCheckDetails1). The name and detail
    // counts therefore differ, unlike the five matched pairs above.
    target.tvCheckName1 = Utils.findRequiredViewAsType(source, R.id.tv_check_name1, "field 'tvCheckName1'", TextView.class);
    target.tvCheckName2 = Utils.findRequiredViewAsType(source, R.id.tv_check_name2, "field 'tvCheckName2'", TextView.class);
    target.tvCheckName3 = Utils.findRequiredViewAsType(source, R.id.tv_check_name3, "field 'tvCheckName3'", TextView.class);
    target.tvCheckName4 = Utils.findRequiredViewAsType(source, R.id.tv_check_name4, "field 'tvCheckName4'", TextView.class);
    target.tvCheckDetails1 = Utils.findRequiredViewAsType(source, R.id.tv_check_details1, "field 'tvCheckDetails1'", TextView.class);
    // rcImageCheck and rcCheckOther join rcCheckChemistry as the check section's lists. llCheck is
    // another LinearLayout container.
    target.rcImageCheck = Utils.findRequiredViewAsType(source, R.id.rc_image_check, "field 'rcImageCheck'", RecyclerView.class);
    target.rcCheckOther = Utils.findRequiredViewAsType(source, R.id.rc_check_other, "field 'rcCheckOther'", RecyclerView.class);
    target.llCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
    // Three more lists follow, for operation, injury and blood transfusion. Their name TextViews
    // are bound afterward, separately, not next to their lists.
    target.rcOperation = Utils.findRequiredViewAsType(source, R.id.rc_operation, "field 'rcOperation'", RecyclerView.class);
    target.rcInjury = Utils.findRequiredViewAsType(source, R.id.rc_injury, "field 'rcInjury'", RecyclerView.class);
    target.rcBloodTransfusion = Utils.findRequiredViewAsType(source, R.id.rc_blood_transfusion, "field 'rcBloodTransfusion'", RecyclerView.class);
    target.tvInjuryName = Utils.findRequiredViewAsType(source, R.id.tv_injury_name, "field 'tvInjuryName'", TextView.class);
    target.tvDrugName = Utils.findRequiredViewAsType(source, R.id.tv_drug_name, "field 'tvDrugName'", TextView.class);
    target.tvHospitalDes = Utils.findRequiredViewAsType(source, R.id.tv_hospital_des, "field 'tvHospitalDes'", TextView.class);
    target.tvBloodTransfusionName = Utils.findRequiredViewAsType(source, R.id.tv_blood_transfusion_name, "field 'tvBloodTransfusionName'", TextView.class);
    // The last lookup. Once it returns, all ninety header fields are set, and the constructor has
    // no other side effects.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the method clear this.target first and still reach the holder to null its
    // fields.
    CreateCommunityClinicActivity.HeaderViewHolder target = this.target;
    // The guard turns a second unbind into an IllegalStateException instead of a null dereference
    // on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the binding is marked released even if a later step were
    // interrupted.
    this.target = null;

    // Field resets mirror the constructor's binding order one to one. Keep the two lists in sync
    // when adding or removing a view, or a stale reference will outlive unbind.
    target.tv15 = null;
    target.imTakeTime = null;
    target.tvTakeTime = null;
    target.rvTakeTime = null;
    target.tv116 = null;
    target.imArea = null;
    target.tvArea = null;
    target.rvArea = null;
    target.tv117 = null;
    target.imCommunity = null;
    target.tvCommunity = null;
    target.rvCommunity = null;
    target.imClinicCode = null;
    target.tvClinicCode = null;
    target.rvClinicCode = null;
    target.imDoctor = null;
    target.tvDoctor = null;
    target.rvDoctor = null;
    target.imBloodPressure = null;
    target.tvBloodPressure = null;
    target.rvBloodPressure = null;
    // Measurement-section lists are released along with their trios, so the holder's adapter code
    // must not touch these RecyclerViews after unbind.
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
    target.imCheck = null;
    target.tvCheck = null;
    target.rvCheck = null;
    target.rcCheckChemistry = null;
    target.tv16 = null;
    target.imSelfDiagnose = null;
    target.tvSelfDiagnose = null;
    target.rvSelfDiagnose = null;
    target.rcSelfDiagnose = null;
    target.tv17 = null;
    target.imBloodSugar = null;
    target.tvSelfDeal = null;
    target.rvSelfDeal = null;
    // The five numbered deal pairs are cleared in the same alternating name and details order in
    // which they were bound.
    target.tvDealName1 = null;
    target.tvDealDetails1 = null;
    target.tvDealName2 = null;
    target.tvDealDetails2 = null;
    target.tvDealName3 = null;
    target.tvDealDetails3 = null;
    target.tvDealName4 = null;
    target.tvDealDetails4 = null;
    target.tvDealName5 = null;
    target.tvDealDetails5 = null;
    target.rcDrug = null;
    target.rcHealthProduction = null;
    // Both LinearLayout containers are nulled in their positions within the sequence, llSelfDeal
    // here and llCheck further down.
    target.llSelfDeal = null;
    target.tvOperationName = null;
    target.rvDetailAddress = null;
    target.tvDetailAddress = null;
    target.imDetailAddress = null;
    target.tv1100 = null;
    target.tvAddressDes = null;
    target.tvCheckName1 = null;
    target.tvCheckName2 = null;
    target.tvCheckName3 = null;
    target.tvCheckName4 = null;
    target.tvCheckDetails1 = null;
    target.rcImageCheck = null;
    target.rcCheckOther = null;
    // After these lines, only the transfusion, drug, hospital and title text fields remain to be
    // cleared.
    target.llCheck = null;
    target.rcOperation = null;
    target.rcInjury = null;
    target.rcBloodTransfusion = null;
    target.tvInjuryName = null;
    target.tvDrugName = null;
    target.tvHospitalDes = null;
    target.tvBloodTransfusionName = null;
    // The final reset. From here on, every one of the ninety holder fields is null, and this
    // binding object cannot be reused.
    target.tvTitle = null;
  }
}
