/*
 * Connects a ThreePictureHolder to its three image views, two text views and the row layout, and
 * later detaches them. The constructor fills the holder's fields from the row view. unbind nulls
 * the same six fields and may run only once, since a second call throws.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elvano.healthyarchives.R;

public class ListRecyclerAdapterCollection$ThreePictureHolder_ViewBinding implements Unbinder {
  private ListRecyclerAdapterCollection.ThreePictureHolder target;

  @UiThread
  public ListRecyclerAdapterCollection$ThreePictureHolder_ViewBinding(
      ListRecyclerAdapterCollection.ThreePictureHolder target, View source) {
    this.target = target;

    target.sdvPic = Utils.findRequiredViewAsType(source, R.id.sdv_pic, "field 'sdvPic'", SimpleDraweeView.class);
    target.sdvPic1 = Utils.findRequiredViewAsType(source, R.id.sdv_pic1, "field 'sdvPic1'", SimpleDraweeView.class);
    target.sdvPic2 = Utils.findRequiredViewAsType(source, R.id.sdv_pic2, "field 'sdvPic2'", SimpleDraweeView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The field tvTitle is filled from the tv_data id, so the news layout must give its title text
    // view that id.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvTitle'", TextView.class);
    target.rvAllData = Utils.findRequiredViewAsType(source, R.id.rv_all_data, "field 'rvAllData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListRecyclerAdapterCollection.ThreePictureHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first turns any later unbind into the IllegalStateException above.
    this.target = null;

    target.sdvPic = null;
    target.sdvPic1 = null;
    target.sdvPic2 = null;
    target.tvTime = null;
    target.tvTitle = null;
    target.rvAllData = null;
  }
}
