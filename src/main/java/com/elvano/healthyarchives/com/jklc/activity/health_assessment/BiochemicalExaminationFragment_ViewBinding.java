/*
 * Connects the view fields of BiochemicalExaminationFragment to the views of an inflated layout,
 * and disconnects them again. The constructor looks up each of the sixteen ids in the given source
 * view and assigns the result to the matching fragment field. unbind sets those fields to null and
 * drops the fragment. The fragment's onCreateView gets an instance through ButterKnife.bind and
 * keeps it as its Unbinder.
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

public class BiochemicalExaminationFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private BiochemicalExaminationFragment target;

  @UiThread
  public BiochemicalExaminationFragment_ViewBinding(BiochemicalExaminationFragment target,
      View source) {
    this.target = target;

    // Each lookup is required: ButterKnife throws if the id is missing from the layout or the view
    // has a different type, and the quoted field name appears in that message. All sixteen fields
    // are set before the constructor returns.
    target.tvQitazhenliao = Utils.findRequiredViewAsType(source, R.id.tv_qitazhenliao, "field 'tvQitazhenliao'", TextView.class);
    target.rcQitazhenliao = Utils.findRequiredViewAsType(source, R.id.rc_qitazhenliao, "field 'rcQitazhenliao'", RecyclerView.class);
    target.tvShequzhenliao = Utils.findRequiredViewAsType(source, R.id.tv_shequzhenliao, "field 'tvShequzhenliao'", TextView.class);
    target.rcShequzhenliao = Utils.findRequiredViewAsType(source, R.id.rc_shequzhenliao, "field 'rcShequzhenliao'", RecyclerView.class);
    target.tvYiyuanmenzhen = Utils.findRequiredViewAsType(source, R.id.tv_yiyuanmenzhen, "field 'tvYiyuanmenzhen'", TextView.class);
    target.rcYiyuanmenzhen = Utils.findRequiredViewAsType(source, R.id.rc_yiyuanmenzhen, "field 'rcYiyuanmenzhen'", RecyclerView.class);
    target.tvYiyuanzhuyuan = Utils.findRequiredViewAsType(source, R.id.tv_yiyuanzhuyuan, "field 'tvYiyuanzhuyuan'", TextView.class);
    target.rcYiyuanzhuyuan = Utils.findRequiredViewAsType(source, R.id.rc_yiyuanzhuyuan, "field 'rcYiyuanzhuyuan'", RecyclerView.class);
    target.tvWodetijian = Utils.findRequiredViewAsType(source, R.id.tv_wodetijian, "field 'tvWodetijian'", TextView.class);
    target.rcWodetijian = Utils.findRequiredViewAsType(source, R.id.rc_wodetijian, "field 'rcWodetijian'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.llQitazhenliao = Utils.findRequiredViewAsType(source, R.id.ll_qitazhenliao, "field 'llQitazhenliao'", LinearLayout.class);
    target.llShequzhenliao = Utils.findRequiredViewAsType(source, R.id.ll_shequzhenliao, "field 'llShequzhenliao'", LinearLayout.class);
    target.llYiyuanmenzhen = Utils.findRequiredViewAsType(source, R.id.ll_yiyuanmenzhen, "field 'llYiyuanmenzhen'", LinearLayout.class);
    target.llYiyuanzhuyuan = Utils.findRequiredViewAsType(source, R.id.ll_yiyuanzhuyuan, "field 'llYiyuanzhuyuan'", LinearLayout.class);
    target.llWodetijian = Utils.findRequiredViewAsType(source, R.id.ll_wodetijian, "field 'llWodetijian'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BiochemicalExaminationFragment target = this.target;
    // A second unbind throws instead of doing nothing, because the first one already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the views, so they are not kept alive
    // after the view hierarchy is discarded.
    target.tvQitazhenliao = null;
    target.rcQitazhenliao = null;
    target.tvShequzhenliao = null;
    target.rcShequzhenliao = null;
    target.tvYiyuanmenzhen = null;
    target.rcYiyuanmenzhen = null;
    target.tvYiyuanzhuyuan = null;
    target.rcYiyuanzhuyuan = null;
    target.tvWodetijian = null;
    target.rcWodetijian = null;
    target.tvNoData = null;
    target.llQitazhenliao = null;
    target.llShequzhenliao = null;
    target.llYiyuanmenzhen = null;
    target.llYiyuanzhuyuan = null;
    target.llWodetijian = null;
  }
}
