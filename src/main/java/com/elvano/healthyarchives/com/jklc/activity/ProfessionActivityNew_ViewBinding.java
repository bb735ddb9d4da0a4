/*
 * Binds fifteen views of ProfessionActivityNew's layout to its fields by resource id, and clears
 * them again. The constructor looks up each view once, casts it to the field's type and writes it
 * straight into the target's fields, so those fields must be visible to this class. unbind nulls
 * the same fields and drops the target. Build this only after the activity's content view is set,
 * and call unbind at most once.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvano.healthyarchives.R;

public class ProfessionActivityNew_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private ProfessionActivityNew target;

  @UiThread
  public ProfessionActivityNew_ViewBinding(ProfessionActivityNew target) {
    // Searches from the window's decor view, so setContentView must already have run or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfessionActivityNew_ViewBinding(ProfessionActivityNew target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the quoted field if the id is missing from
    // the layout or the view has another type.
    target.titleImgBack = Utils.findRequiredViewAsType(source, R.id.title_img_back, "field 'titleImgBack'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.titleEntry = Utils.findRequiredViewAsType(source, R.id.title_entry, "field 'titleEntry'", TextView.class);
    target.ivNone = Utils.findRequiredViewAsType(source, R.id.iv_none, "field 'ivNone'", ImageView.class);
    target.rvNone = Utils.findRequiredViewAsType(source, R.id.rv_none, "field 'rvNone'", RelativeLayout.class);
    target.ivHave = Utils.findRequiredViewAsType(source, R.id.iv_have, "field 'ivHave'", ImageView.class);
    target.rvHave = Utils.findRequiredViewAsType(source, R.id.rv_have, "field 'rvHave'", RelativeLayout.class);
    // Bound as a plain View with no cast, so any widget type under this id is accepted.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.rvvvv = Utils.findRequiredViewAsType(source, R.id.rvvvv, "field 'rvvvv'", RelativeLayout.class);
    target.rvAdd = Utils.findRequiredViewAsType(source, R.id.rv_add, "field 'rvAdd'", RelativeLayout.class);
    target.rvBottom = Utils.findRequiredViewAsType(source, R.id.rv_bottom, "field 'rvBottom'", RelativeLayout.class);
    target.rcData = Utils.findRequiredViewAsType(source, R.id.rc_data, "field 'rcData'", RecyclerView.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    target.rvLoading = Utils.findRequiredViewAsType(source, R.id.rv_loading, "field 'rvLoading'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfessionActivityNew target = this.target;
    // A second call fails here, because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be collected even if the activity object lives on.
    target.titleImgBack = null;
    target.titleText = null;
    target.titleEntry = null;
    target.ivNone = null;
    target.rvNone = null;
    target.ivHave = null;
    target.rvHave = null;
    target.view = null;
    target.iv1 = null;
    target.rvvvv = null;
    target.rvAdd = null;
    target.rvBottom = null;
    target.rcData = null;
    target.ivLoading = null;
    target.rvLoading = null;
  }
}
