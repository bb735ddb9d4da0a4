/*
 * Binds the six views of HeartRateFragment by id and clears them again. The constructor looks up
 * each view in source and casts it to the field's type; ButterKnife's findRequiredViewAsType
 * throws if a view is missing. unbind nulls the same six fields and drops its target.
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
import com.elvano.healthyarchives.com.jklc.view.MonitorViewTemperature;
import com.elvano.healthyarchives.com.jklc.view.VerticalSetTemperature;

public class HeartRateFragment_ViewBinding implements Unbinder {
  private HeartRateFragment target;

  @UiThread
  public HeartRateFragment_ViewBinding(HeartRateFragment target, View source) {
    this.target = target;

    // The description string names the field in the error thrown when the id is missing or has the
    // wrong type.
    target.rcSpecificDate = Utils.findRequiredViewAsType(source, R.id.rc_specific_date, "field 'rcSpecificDate'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RelativeLayout.class);
    target.verticalView = Utils.findRequiredViewAsType(source, R.id.vertical, "field 'verticalView'", VerticalSetTemperature.class);
    target.monitorView = Utils.findRequiredViewAsType(source, R.id.monitor, "field 'monitorView'", MonitorViewTemperature.class);
    target.rcView = Utils.findRequiredViewAsType(source, R.id.rc_view, "field 'rcView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeartRateFragment target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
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
