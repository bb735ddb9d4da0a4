/*
 * Fills the fourteen annotated view fields of the adapter's row holder from one row view, and
 * later clears them. The constructor looks up each view by id in the row and casts it to the
 * field's type. unbind first drops its own reference to the holder and then nulls every field, so
 * it works once per binding.
 */
package com.elvano.healthyarchives.com.jklc.activity.health_assessment.health_assessment_adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvano.healthyarchives.R;

public class XueTangListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private XueTangListAdapter.MyViewHolder target;

  @UiThread
  public XueTangListAdapter$MyViewHolder_ViewBinding(XueTangListAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tvMonitorType = Utils.findRequiredViewAsType(source, R.id.tv_monitor_type, "field 'tvMonitorType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDetails1 = Utils.findRequiredViewAsType(source, R.id.tv_details1, "field 'tvDetails1'", TextView.class);
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RelativeLayout.class);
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

  @Override
  @CallSuper
  public void unbind() {
    XueTangListAdapter.MyViewHolder target = this.target;
    // A second call finds target already null and throws IllegalStateException, so unbind must not
    // be called twice on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before nulling the fields is what marks the binding as used, and it
    // releases the holder even if a later line were to fail.
    this.target = null;

    target.tvMonitorType = null;
    target.tvTime = null;
    target.tvDetails1 = null;
    target.rv1 = null;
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
