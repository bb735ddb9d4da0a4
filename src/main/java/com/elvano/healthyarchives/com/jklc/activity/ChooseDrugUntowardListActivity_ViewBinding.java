/*
 * Finds each bound view by ID in the activity's view tree and stores it in the matching activity
 * field. It also routes clicks on the back button and the bottom bar to onViewClicked through a
 * debouncing listener. Those two views are kept in fields so that unbind can detach their
 * listeners. unbind clears every field, and a second call throws.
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

public class ChooseDrugUntowardListActivity_ViewBinding implements Unbinder {
  /**
   * A null value after unbind marks the bindings as already cleared.
   */
  private ChooseDrugUntowardListActivity target;

  /**
   * Keeps the back button so unbind can remove its click listener.
   */
  private View view2131755700;

  /**
   * Keeps the bottom bar so unbind can remove its click listener.
   */
  private View view2131755255;

  @UiThread
  public ChooseDrugUntowardListActivity_ViewBinding(ChooseDrugUntowardListActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseDrugUntowardListActivity_ViewBinding(final ChooseDrugUntowardListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is absent, and the description names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.title_img_back, "field 'titleImgBack' and method 'onViewClicked'");
    target.titleImgBack = Utils.castView(view, R.id.title_img_back, "field 'titleImgBack'", ImageView.class);
    view2131755700 = view;
    // The debouncing listener ignores a rapid repeat click before it reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_bottom, "field 'rvBottom' and method 'onViewClicked'");
    target.rvBottom = Utils.castView(view, R.id.rv_bottom, "field 'rvBottom'", RelativeLayout.class);
    view2131755255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcData = Utils.findRequiredViewAsType(source, R.id.rc_data, "field 'rcData'", RecyclerView.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    target.rvLoading = Utils.findRequiredViewAsType(source, R.id.rv_loading, "field 'rvLoading'", RelativeLayout.class);
    target.titleEntry = Utils.findRequiredViewAsType(source, R.id.title_entry, "field 'titleEntry'", TextView.class);
    target.tvNone = Utils.findRequiredViewAsType(source, R.id.tv_none, "field 'tvNone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseDrugUntowardListActivity target = this.target;
    // Guards against clearing twice, since target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleImgBack = null;
    target.titleText = null;
    target.rvBottom = null;
    target.rcData = null;
    target.ivLoading = null;
    target.rvLoading = null;
    target.titleEntry = null;
    target.tvNone = null;

    // The listeners are removed so the views no longer hold references to the activity.
    view2131755700.setOnClickListener(null);
    view2131755700 = null;
    view2131755255.setOnClickListener(null);
    view2131755255 = null;
  }
}
