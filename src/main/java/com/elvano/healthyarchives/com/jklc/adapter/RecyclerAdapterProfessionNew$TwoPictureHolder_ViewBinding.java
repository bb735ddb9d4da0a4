/*
 * Binds TwoPictureHolder's single tvBottom field to the tv_bottom view of its item view, and
 * clears it again on unbind, which may run only once after construction.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvano.healthyarchives.R;

public class RecyclerAdapterProfessionNew$TwoPictureHolder_ViewBinding implements Unbinder {
  private RecyclerAdapterProfessionNew.TwoPictureHolder target;

  @UiThread
  public RecyclerAdapterProfessionNew$TwoPictureHolder_ViewBinding(
      RecyclerAdapterProfessionNew.TwoPictureHolder target, View source) {
    this.target = target;

    // Throws at construction if source has no TextView with id tv_bottom.
    target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerAdapterProfessionNew.TwoPictureHolder target = this.target;
    // A repeated unbind throws here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBottom = null;
  }
}
