/*
 * Connects a OnePictureHolder to its six child views by id and later detaches them. The
 * constructor must run first, filling the holder's fields from the row view. unbind then nulls
 * those same fields, and it may run only once, since a second call throws.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elvano.healthyarchives.R;

public class ListRecyclerAdapterCollection$OnePictureHolder_ViewBinding implements Unbinder {
  private ListRecyclerAdapterCollection.OnePictureHolder target;

  @UiThread
  public ListRecyclerAdapterCollection$OnePictureHolder_ViewBinding(
      ListRecyclerAdapterCollection.OnePictureHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field when the id is missing from source
    // or the view has another type. A layout without one of these six ids therefore fails as soon
    // as the holder is created.
    target.sdvHead = Utils.findRequiredViewAsType(source, R.id.sdv_head, "field 'sdvHead'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_detail, "field 'tvName'", TextView.class);
    target.ivRole = Utils.findRequiredViewAsType(source, R.id.iv_role, "field 'ivRole'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
    target.rvAllData = Utils.findRequiredViewAsType(source, R.id.rv_all_data, "field 'rvAllData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListRecyclerAdapterCollection.OnePictureHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeat call hit the exception above.
    this.target = null;

    target.sdvHead = null;
    target.tvName = null;
    target.ivRole = null;
    target.tvTime = null;
    target.tvData = null;
    target.rvAllData = null;
  }
}
