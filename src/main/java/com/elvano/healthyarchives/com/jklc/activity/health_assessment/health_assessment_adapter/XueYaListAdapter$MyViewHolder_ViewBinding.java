/*
 * Fills the nineteen annotated view fields of the blood-pressure row holder with views found under
 * a row, and clears them again on unbind. The constructor keeps the holder in target and assigns
 * each field by id lookup under the source view. unbind reads target, fails if it is already null,
 * then nulls target and every field. Binding therefore happens once in the constructor and can be
 * undone at most once.
 */
package com.elvano.healthyarchives.com.jklc.activity.health_assessment.health_assessment_adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvano.healthyarchives.R;

public class XueYaListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are written; it becomes null after unbind, and that null is how a second
   * unbind is detected.
   */
  private XueYaListAdapter.MyViewHolder target;

  /**
   * Every lookup below searches under source, so source must be the inflated row that holds all
   * nineteen ids.
   */
  @UiThread
  public XueYaListAdapter$MyViewHolder_ViewBinding(XueYaListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the found view is not of the given
    // class, with the quoted field name in the message; fields assigned before a failing lookup
    // stay set.
    target.tvCheckTime = Utils.findRequiredViewAsType(source, R.id.tv_check_time, "field 'tvCheckTime'", TextView.class);
    target.tvArm = Utils.findRequiredViewAsType(source, R.id.tv_arm, "field 'tvArm'", TextView.class);
    target.tvHigh = Utils.findRequiredViewAsType(source, R.id.tv_high, "field 'tvHigh'", TextView.class);
    target.tvHighDetails = Utils.findRequiredViewAsType(source, R.id.tv_high_details, "field 'tvHighDetails'", TextView.class);
    target.tvLow = Utils.findRequiredViewAsType(source, R.id.tv_low, "field 'tvLow'", TextView.class);
    target.tvLowDetails = Utils.findRequiredViewAsType(source, R.id.tv_low_details, "field 'tvLowDetails'", TextView.class);
    target.tvHeartRate = Utils.findRequiredViewAsType(source, R.id.tv_heart_rate, "field 'tvHeartRate'", TextView.class);
    target.tvHeartRateDetails = Utils.findRequiredViewAsType(source, R.id.tv_heart_rate_details, "field 'tvHeartRateDetails'", TextView.class);
    target.llDatas = Utils.findRequiredViewAsType(source, R.id.ll_datas, "field 'llDatas'", LinearLayout.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.tvDrugDetails = Utils.findRequiredViewAsType(source, R.id.tv_drug_details, "field 'tvDrugDetails'", TextView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    target.tvDietDetails = Utils.findRequiredViewAsType(source, R.id.tv_diet_details, "field 'tvDietDetails'", TextView.class);
    target.tvName3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tvName3'", TextView.class);
    target.tvSportDetails = Utils.findRequiredViewAsType(source, R.id.tv_sport_details, "field 'tvSportDetails'", TextView.class);
    target.tvName4 = Utils.findRequiredViewAsType(source, R.id.tv_name4, "field 'tvName4'", TextView.class);
    target.tvEmotionDetails = Utils.findRequiredViewAsType(source, R.id.tv_emotion_details, "field 'tvEmotionDetails'", TextView.class);
    target.llAbnormal = Utils.findRequiredViewAsType(source, R.id.ll_abnormal, "field 'llAbnormal'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  /**
   * Drops the holder's references to the row views; calling it a second time throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    XueYaListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind stop at the check above instead of
    // touching the holder again.
    this.target = null;

    target.tvCheckTime = null;
    target.tvArm = null;
    target.tvHigh = null;
    target.tvHighDetails = null;
    target.tvLow = null;
    target.tvLowDetails = null;
    target.tvHeartRate = null;
    target.tvHeartRateDetails = null;
    target.llDatas = null;
    target.tvName1 = null;
    target.tvDrugDetails = null;
    target.tvName2 = null;
    target.tvDietDetails = null;
    target.tvName3 = null;
    target.tvSportDetails = null;
    target.tvName4 = null;
    target.tvEmotionDetails = null;
    target.llAbnormal = null;
    target.llContent = null;
  }
}
