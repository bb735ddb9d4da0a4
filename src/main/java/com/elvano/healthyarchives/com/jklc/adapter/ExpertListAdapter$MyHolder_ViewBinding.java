/*
 * Binds the six views of an ExpertListAdapter.MyHolder from its item view by id, and clears them
 * again in unbind. The constructor must run first, and unbind can succeed only once, because it
 * nulls target.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvano.healthyarchives.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ExpertListAdapter$MyHolder_ViewBinding implements Unbinder {
  private ExpertListAdapter.MyHolder target;

  @UiThread
  public ExpertListAdapter$MyHolder_ViewBinding(ExpertListAdapter.MyHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in the message, if the id is absent from
    // source or the view has a different type.
    target.tvXueLi = Utils.findRequiredViewAsType(source, R.id.tv_xueli, "field 'tvXueLi'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.imgView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imgView'", RoundedImageView.class);
    target.rvItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rvItem'", RelativeLayout.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertListAdapter.MyHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind fail fast.
    this.target = null;

    // Each field is nulled so the holder drops its references to the views.
    target.tvXueLi = null;
    target.tvName = null;
    target.tvContent = null;
    target.imgView = null;
    target.rvItem = null;
    target.tvDetails = null;
  }
}
