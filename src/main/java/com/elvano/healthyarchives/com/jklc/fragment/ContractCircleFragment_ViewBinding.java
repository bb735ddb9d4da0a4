/*
 * Binds four views of a ContractCircleFragment's layout to its fields and clears them again, in
 * ButterKnife's Unbinder style. The constructor looks each view up by id in source, and
 * ButterKnife's required lookup throws if a view is missing or has another type. unbind sets the
 * fields back to null.
 */
package com.elvano.healthyarchives.com.jklc.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.elvano.healthyarchives.R;

public class ContractCircleFragment_ViewBinding implements Unbinder {
  private ContractCircleFragment target;

  @UiThread
  public ContractCircleFragment_ViewBinding(ContractCircleFragment target, View source) {
    this.target = target;

    target.rcImage = Utils.findRequiredViewAsType(source, R.id.rc_image, "field 'rcImage'", RecyclerView.class);
    target.ptrRefresh = Utils.findRequiredViewAsType(source, R.id.ptr_refresh, "field 'ptrRefresh'", PtrClassicFrameLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'titleText'", TextView.class);
    target.titleNew = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'titleNew'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractCircleFragment target = this.target;
    // target is nulled before the fields are cleared, so a second call to unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcImage = null;
    target.ptrRefresh = null;
    target.titleText = null;
    target.titleNew = null;
  }
}
