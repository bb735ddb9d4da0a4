/*
 * Attaches and later releases the check box field of
 * ListRecyclerAdapterChooseDisease.OnePictureHolder for ButterKnife.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvano.healthyarchives.R;

public class ListRecyclerAdapterChooseDisease$OnePictureHolder_ViewBinding implements Unbinder {
  private ListRecyclerAdapterChooseDisease.OnePictureHolder target;

  @UiThread
  public ListRecyclerAdapterChooseDisease$OnePictureHolder_ViewBinding(
      ListRecyclerAdapterChooseDisease.OnePictureHolder target, View source) {
    this.target = target;

    // Throws an exception that names field 'cb' when the row view has no child with id cb.
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListRecyclerAdapterChooseDisease.OnePictureHolder target = this.target;
    // unbind works only once: a second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb = null;
  }
}
