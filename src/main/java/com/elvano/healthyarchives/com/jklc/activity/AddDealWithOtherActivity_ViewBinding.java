/*
 * Connects AddDealWithOtherActivity's view fields to views found by id under a root view, and
 * sends clicks on the back, save and add views to its onViewClicked. The constructor stores the
 * three clickable views; unbind nulls all ten fields, removes those listeners, and may run once
 * only.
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

public class AddDealWithOtherActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; its null value is how a repeated unbind is detected.
   */
  private AddDealWithOtherActivity target;

  /**
   * Kept only so unbind can remove the click listeners from these three views.
   */
  private View view2131755700;
  private View view2131755702;
  private View view2131755256;

  @UiThread
  public AddDealWithOtherActivity_ViewBinding(AddDealWithOtherActivity target) {
    // Binds against the activity's decor view, so all ids are looked up in its window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDealWithOtherActivity_ViewBinding(final AddDealWithOtherActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_img_back, "field 'titleImgBack' and method 'onViewClicked'");
    target.titleImgBack = Utils.castView(view, R.id.title_img_back, "field 'titleImgBack'", ImageView.class);
    view2131755700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_entry, "field 'titleEntry' and method 'onViewClicked'");
    target.titleEntry = Utils.castView(view, R.id.title_entry, "field 'titleEntry'", TextView.class);
    view2131755702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Display-only views are looked up and cast in one call and need no cleanup beyond nulling the
    // field.
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.rvvvv = Utils.findRequiredViewAsType(source, R.id.rvvvv, "field 'rvvvv'", RelativeLayout.class);
    // rv_add is the third clickable view and shares the single onViewClicked handler with back and
    // save.
    view = Utils.findRequiredView(source, R.id.rv_add, "field 'rvAdd' and method 'onViewClicked'");
    target.rvAdd = Utils.castView(view, R.id.rv_add, "field 'rvAdd'", RelativeLayout.class);
    view2131755256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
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
    AddDealWithOtherActivity target = this.target;
    // Throws on a second call so bindings are never cleared twice.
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

    // Removes each listener before dropping the stored view so no click reaches the unbound
    // activity.
    view2131755700.setOnClickListener(null);
    view2131755700 = null;
    view2131755702.setOnClickListener(null);
    view2131755702 = null;
    view2131755256.setOnClickListener(null);
    view2131755256 = null;
  }
}
