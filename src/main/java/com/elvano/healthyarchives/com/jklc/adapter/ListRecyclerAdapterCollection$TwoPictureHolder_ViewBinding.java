/*
 * Connects a TwoPictureHolder to its seven views, the avatar and the post picture among them, and
 * later detaches them. The constructor must run before any field is used. unbind nulls the same
 * seven fields, and a second call throws because target is already gone.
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

public class ListRecyclerAdapterCollection$TwoPictureHolder_ViewBinding implements Unbinder {
  private ListRecyclerAdapterCollection.TwoPictureHolder target;

  @UiThread
  public ListRecyclerAdapterCollection$TwoPictureHolder_ViewBinding(
      ListRecyclerAdapterCollection.TwoPictureHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type in source makes the lookup throw with the quoted
    // field name, so the item layout for this holder needs all seven ids.
    target.sdvHead = Utils.findRequiredViewAsType(source, R.id.sdv_head, "field 'sdvHead'", SimpleDraweeView.class);
    target.sdvPic = Utils.findRequiredViewAsType(source, R.id.sdv_pic, "field 'sdvPic'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_detail, "field 'tvName'", TextView.class);
    target.ivRole = Utils.findRequiredViewAsType(source, R.id.iv_role, "field 'ivRole'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
    target.rvAllData = Utils.findRequiredViewAsType(source, R.id.rv_all_data, "field 'rvAllData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListRecyclerAdapterCollection.TwoPictureHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields keeps a repeat unbind from passing the check above.
    this.target = null;

    target.sdvHead = null;
    target.sdvPic = null;
    target.tvName = null;
    target.ivRole = null;
    target.tvTime = null;
    target.tvData = null;
    target.rvAllData = null;
  }
}
