/*
 * Connects the activity's fields and click handling to the views in its layout. The constructor
 * looks up each required view under the given root, which is the window decor view when only the
 * activity is passed, and stores it in the matching activity field. The back, save and add views
 * get debouncing listeners that all forward to onViewClicked. Those three views are also kept here
 * so unbind can later detach their listeners and clear the activity's view fields.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvano.healthyarchives.R;

public class AddDiagnoiseListActivity_ViewBinding implements Unbinder {
  private AddDiagnoiseListActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View view2131755700;

  private View view2131755702;

  private View view2131755256;

  @UiThread
  public AddDiagnoiseListActivity_ViewBinding(AddDiagnoiseListActivity target) {
    // Uses the activity's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDiagnoiseListActivity_ViewBinding(final AddDiagnoiseListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description names the field and method, for
    // use in that error.
    view = Utils.findRequiredView(source, R.id.title_img_back, "field 'titleImgBack' and method 'onViewClicked'");
    target.titleImgBack = Utils.castView(view, R.id.title_img_back, "field 'titleImgBack'", ImageView.class);
    view2131755700 = view;
    // The debouncing listener filters out repeated clicks that come in quick succession, so a
    // double tap does not save or add twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in a single step.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_entry, "field 'titleEntry' and method 'onViewClicked'");
    target.titleEntry = Utils.castView(view, R.id.title_entry, "field 'titleEntry'", TextView.class);
    view2131755702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.rvvvv = Utils.findRequiredViewAsType(source, R.id.rvvvv, "field 'rvvvv'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rv_add, "field 'rvAdd' and method 'onViewClicked'");
    target.rvAdd = Utils.castView(view, R.id.rv_add, "field 'rvAdd'", RelativeLayout.class);
    view2131755256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvBottom = Utils.findRequiredViewAsType(source, R.id.rv_bottom, "field 'rvBottom'", RelativeLayout.class);
    target.rcData = Utils.findRequiredViewAsType(source, R.id.rc_data, "field 'rcData'", RecyclerView.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    target.rvLoading = Utils.findRequiredViewAsType(source, R.id.rv_loading, "field 'rvLoading'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDiagnoiseListActivity target = this.target;
    // The target is cleared first, so a second call to unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleImgBack = null;
    target.titleText = null;
    target.titleEntry = null;
    target.iv1 = null;
    target.rvvvv = null;
    target.rvAdd = null;
    target.rvBottom = null;
    target.rcData = null;
    target.ivLoading = null;
    target.rvLoading = null;

    // Detaching the listeners stops the views from keeping a reference to the finished activity.
    view2131755700.setOnClickListener(null);
    view2131755700 = null;
    view2131755702.setOnClickListener(null);
    view2131755702 = null;
    view2131755256.setOnClickListener(null);
    view2131755256 = null;
  }
}
