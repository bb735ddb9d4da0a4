/*
 * Binds the activity's annotated fields to views looked up by id under a root view. Clicks on the
 * back arrow, save text and bottom add bar are routed to onViewClicked through debouncing
 * listeners, and unbind later clears the fields and detaches those listeners.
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

public class DrugUntowardShowListActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private DrugUntowardShowListActivity target;

  /**
   * Only the three clickable views are kept, so that unbind can remove their listeners.
   */
  private View titleImgBackView;
  private View titleEntryView;
  private View rvBottomView;

  @UiThread
  public DrugUntowardShowListActivity_ViewBinding(DrugUntowardShowListActivity target) {
    // The window's decor view is used as the root, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrugUntowardShowListActivity_ViewBinding(final DrugUntowardShowListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.title_img_back, "field 'titleImgBack' and method 'onViewClicked'");
    target.titleImgBack = Utils.castView(view, R.id.title_img_back, "field 'titleImgBack'", ImageView.class);
    titleImgBackView = view;
    // ButterKnife's debouncing listener ignores a repeat click that arrives before the previous
    // one has been handled, which guards against double saves or double screen launches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_entry, "field 'titleEntry' and method 'onViewClicked'");
    target.titleEntry = Utils.castView(view, R.id.title_entry, "field 'titleEntry'", TextView.class);
    titleEntryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.rvvvv = Utils.findRequiredViewAsType(source, R.id.rvvvv, "field 'rvvvv'", RelativeLayout.class);
    target.rvAdd = Utils.findRequiredViewAsType(source, R.id.rv_add, "field 'rvAdd'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rv_bottom, "field 'rvBottom' and method 'onViewClicked'");
    target.rvBottom = Utils.castView(view, R.id.rv_bottom, "field 'rvBottom'", RelativeLayout.class);
    rvBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcData = Utils.findRequiredViewAsType(source, R.id.rc_data, "field 'rcData'", RecyclerView.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    target.rvLoading = Utils.findRequiredViewAsType(source, R.id.rv_loading, "field 'rvLoading'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrugUntowardShowListActivity target = this.target;
    // A second unbind fails fast here instead of dereferencing a cleared binding.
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

    // Detaching the listeners drops their references to the activity, along with the nulled fields
    // above.
    titleImgBackView.setOnClickListener(null);
    titleImgBackView = null;
    titleEntryView.setOnClickListener(null);
    titleEntryView = null;
    rvBottomView.setOnClickListener(null);
    rvBottomView = null;
  }
}
