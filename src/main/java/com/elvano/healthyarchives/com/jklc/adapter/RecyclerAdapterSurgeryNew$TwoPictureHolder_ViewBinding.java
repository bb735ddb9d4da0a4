/*
 * Binds the single bottom text view of the two-picture holder from the inflated row, and clears it
 * again on unbind. Construction must come first, and unbind may run only once.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvano.healthyarchives.R;

public class RecyclerAdapterSurgeryNew$TwoPictureHolder_ViewBinding implements Unbinder {
  private RecyclerAdapterSurgeryNew.TwoPictureHolder target;

  @UiThread
  public RecyclerAdapterSurgeryNew$TwoPictureHolder_ViewBinding(
      RecyclerAdapterSurgeryNew.TwoPictureHolder target, View source) {
    this.target = target;

    target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerAdapterSurgeryNew.TwoPictureHolder target = this.target;
    // Null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBottom = null;
  }
}
