/*
 * Wires the fifteen view fields of a ScaleAssessmentFragment: seven RecyclerViews, the seven
 * LinearLayouts that wrap them and the no-data TextView. The constructor looks up each id under
 * the source view and stores the typed view into the fragment. unbind nulls the same fields and
 * the target, and can run only once. The fragment's setData relies on these fields being set,
 * since it calls them without null checks.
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

public class ScaleAssessmentFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what makes a second unbind throw.
   */
  private ScaleAssessmentFragment target;

  @UiThread
  public ScaleAssessmentFragment_ViewBinding(ScaleAssessmentFragment target, View source) {
    this.target = target;

    target.rcZiwopinggu = Utils.findRequiredViewAsType(source, R.id.rc_ziwopinggu, "field 'rcZiwopinggu'", RecyclerView.class);
    target.llZiwopinggu = Utils.findRequiredViewAsType(source, R.id.ll_ziwopinggu, "field 'llZiwopinggu'", LinearLayout.class);
    target.rcGongnengceping = Utils.findRequiredViewAsType(source, R.id.rc_gongnengceping, "field 'rcGongnengceping'", RecyclerView.class);
    target.llGongnengceping = Utils.findRequiredViewAsType(source, R.id.ll_gongnengceping, "field 'llGongnengceping'", LinearLayout.class);
    target.rcZhuangtaiceping = Utils.findRequiredViewAsType(source, R.id.rc_zhuangtaiceping, "field 'rcZhuangtaiceping'", RecyclerView.class);
    target.llZhuangtaiceping = Utils.findRequiredViewAsType(source, R.id.ll_zhuangtaiceping, "field 'llZhuangtaiceping'", LinearLayout.class);
    target.rcFengxianyuce = Utils.findRequiredViewAsType(source, R.id.rc_fengxianyuce, "field 'rcFengxianyuce'", RecyclerView.class);
    target.llFengxianyuce = Utils.findRequiredViewAsType(source, R.id.ll_fengxianyuce, "field 'llFengxianyuce'", LinearLayout.class);
    target.rcCuzhongfengxian = Utils.findRequiredViewAsType(source, R.id.rc_cuzhongfengxian, "field 'rcCuzhongfengxian'", RecyclerView.class);
    target.llCuzhongfengxian = Utils.findRequiredViewAsType(source, R.id.ll_cuzhongfengxian, "field 'llCuzhongfengxian'", LinearLayout.class);
    target.rcGuzhishusong = Utils.findRequiredViewAsType(source, R.id.rc_guzhishusong, "field 'rcGuzhishusong'", RecyclerView.class);
    target.llGuzhishusong = Utils.findRequiredViewAsType(source, R.id.ll_guzhishusong, "field 'llGuzhishusong'", LinearLayout.class);
    target.rcYongyaoxinian = Utils.findRequiredViewAsType(source, R.id.rc_yongyaoxinian, "field 'rcYongyaoxinian'", RecyclerView.class);
    target.llYongyaoxinian = Utils.findRequiredViewAsType(source, R.id.ll_yongyaoxinian, "field 'llYongyaoxinian'", LinearLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScaleAssessmentFragment target = this.target;
    // Clearing twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is nulled here. A new field added to the constructor
    // needs a matching line here, or its view stays referenced after unbind.
    target.rcZiwopinggu = null;
    target.llZiwopinggu = null;
    target.rcGongnengceping = null;
    target.llGongnengceping = null;
    target.rcZhuangtaiceping = null;
    target.llZhuangtaiceping = null;
    target.rcFengxianyuce = null;
    target.llFengxianyuce = null;
    target.rcCuzhongfengxian = null;
    target.llCuzhongfengxian = null;
    target.rcGuzhishusong = null;
    target.llGuzhishusong = null;
    target.rcYongyaoxinian = null;
    target.llYongyaoxinian = null;
    target.tvNoData = null;
  }
}
