/*
 * Binds the single tvBottom view of a TwoPictureHolder by resource id in the constructor and sets
 * it back to null in unbind. A second unbind call throws IllegalStateException, because the first
 * call clears the target reference.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvano.healthyarchives.R;

public class RecyclerAdapterHurtNew$TwoPictureHolder_ViewBinding implements Unbinder {
  private RecyclerAdapterHurtNew.TwoPictureHolder target;

  @UiThread
  public RecyclerAdapterHurtNew$TwoPictureHolder_ViewBinding(RecyclerAdapterHurtNew.TwoPictureHolder target,
      View source) {
    this.target = target;

    target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerAdapterHurtNew.TwoPictureHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBottom = null;
  }
}
