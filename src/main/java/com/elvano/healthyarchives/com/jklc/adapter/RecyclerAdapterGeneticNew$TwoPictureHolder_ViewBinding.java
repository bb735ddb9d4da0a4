package com.elvano.healthyarchives.com.jklc.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvano.healthyarchives.R;

/**
 * Binding for TwoPictureHolder; the layout must contain tv_bottom as a TextView.
 */
public class RecyclerAdapterGeneticNew$TwoPictureHolder_ViewBinding implements Unbinder {
  private RecyclerAdapterGeneticNew.TwoPictureHolder target;

  @UiThread
  public RecyclerAdapterGeneticNew$TwoPictureHolder_ViewBinding(RecyclerAdapterGeneticNew.TwoPictureHolder target,
      View source) {
    this.target = target;

    target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerAdapterGeneticNew.TwoPictureHolder target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBottom = null;
  }
}
