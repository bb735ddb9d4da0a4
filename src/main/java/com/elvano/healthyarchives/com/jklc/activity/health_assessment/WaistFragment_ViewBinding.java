/*
 * Binds six view fields of WaistFragment to views found by id in the inflated layout and sets them
 * back to null on unbind. The target is held only between construction and unbind.
 */
package com.elvano.healthyarchives.com.jklc.activity.health_assessment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.view.MonitorViewHeight;
import com.elvano.healthyarchives.com.jklc.view.VerticalSetHeight;

public class WaistFragment_ViewBinding implements Unbinder {
  private WaistFragment target;

  @UiThread
  public WaistFragment_ViewBinding(WaistFragment target, View source) {
    this.target = target;

    target.rcSpecificDate = Utils.findRequiredViewAsType(source, R.id.rc_specific_date, "field 'rcSpecificDate'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RelativeLayout.class);
    target.verticalView = Utils.findRequiredViewAsType(source, R.id.vertical, "field 'verticalView'", VerticalSetHeight.class);
    target.monitorView = Utils.findRequiredViewAsType(source, R.id.monitor, "field 'monitorView'", MonitorViewHeight.class);
    target.rcView = Utils.findRequiredViewAsType(source, R.id.rc_view, "field 'rcView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaistFragment target = this.target;
    // A second unbind throws. The target is cleared before the fields are nulled, so any repeat
    // call is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcSpecificDate = null;
    target.tvNoData = null;
    target.rvView = null;
    target.verticalView = null;
    target.monitorView = null;
    target.rcView = null;
  }
}
