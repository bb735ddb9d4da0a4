/*
 * Binds the fourteen views of the DiagnosisAndMedicationFragment layout to the fragment's fields,
 * and clears them again later. The constructor looks up each id under the source view and casts it
 * to the field's type. unbind sets the same fields to null and drops the target, so the fragment
 * no longer holds its views after teardown. The constructor must run before the fragment reads any
 * of these fields, and unbind may run only once.
 */
package com.elvano.healthyarchives.com.jklc.activity.health_assessment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvano.healthyarchives.R;

public class DiagnosisAndMedicationFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call detects this and fails.
   */
  private DiagnosisAndMedicationFragment target;

  @UiThread
  public DiagnosisAndMedicationFragment_ViewBinding(DiagnosisAndMedicationFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing under
    // source or has the wrong class, so a layout without any one of these ids stops binding here.
    target.rcZhenduan = Utils.findRequiredViewAsType(source, R.id.rc_zhenduan, "field 'rcZhenduan'", RecyclerView.class);
    target.llZhenduan = Utils.findRequiredViewAsType(source, R.id.ll_zhenduan, "field 'llZhenduan'", LinearLayout.class);
    target.rcZiwozhenliao = Utils.findRequiredViewAsType(source, R.id.rc_ziwozhenliao, "field 'rcZiwozhenliao'", RecyclerView.class);
    target.llZiwozhenliao = Utils.findRequiredViewAsType(source, R.id.ll_ziwozhenliao, "field 'llZiwozhenliao'", LinearLayout.class);
    target.rcShequzhenliao = Utils.findRequiredViewAsType(source, R.id.rc_shequzhenliao, "field 'rcShequzhenliao'", RecyclerView.class);
    target.llShequzhenliao = Utils.findRequiredViewAsType(source, R.id.ll_shequzhenliao, "field 'llShequzhenliao'", LinearLayout.class);
    target.rcYiyuanmenzhen = Utils.findRequiredViewAsType(source, R.id.rc_yiyuanmenzhen, "field 'rcYiyuanmenzhen'", RecyclerView.class);
    target.llYiyuanmenzhen = Utils.findRequiredViewAsType(source, R.id.ll_yiyuanmenzhen, "field 'llYiyuanmenzhen'", LinearLayout.class);
    target.rcYiyuanzhuyuan = Utils.findRequiredViewAsType(source, R.id.rc_yiyuanzhuyuan, "field 'rcYiyuanzhuyuan'", RecyclerView.class);
    target.llYiyuanzhuyuan = Utils.findRequiredViewAsType(source, R.id.ll_yiyuanzhuyuan, "field 'llYiyuanzhuyuan'", LinearLayout.class);
    target.rcQitazhenliao = Utils.findRequiredViewAsType(source, R.id.rc_qitazhenliao, "field 'rcQitazhenliao'", RecyclerView.class);
    target.llQitazhenliao = Utils.findRequiredViewAsType(source, R.id.ll_qitazhenliao, "field 'llQitazhenliao'", LinearLayout.class);
    target.llYongyaoqingkuan = Utils.findRequiredViewAsType(source, R.id.ll_yongyaoqingkuan, "field 'llYongyaoqingkuan'", LinearLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiagnosisAndMedicationFragment target = this.target;
    // A repeated call throws instead of doing nothing, so a double unbind shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any later call already sees null.
    this.target = null;

    // Clearing each field lets the old view tree be garbage collected while the fragment object
    // itself stays alive.
    target.rcZhenduan = null;
    target.llZhenduan = null;
    target.rcZiwozhenliao = null;
    target.llZiwozhenliao = null;
    target.rcShequzhenliao = null;
    target.llShequzhenliao = null;
    target.rcYiyuanmenzhen = null;
    target.llYiyuanmenzhen = null;
    target.rcYiyuanzhuyuan = null;
    target.llYiyuanzhuyuan = null;
    target.rcQitazhenliao = null;
    target.llQitazhenliao = null;
    target.llYongyaoqingkuan = null;
    target.tvNoData = null;
  }
}
