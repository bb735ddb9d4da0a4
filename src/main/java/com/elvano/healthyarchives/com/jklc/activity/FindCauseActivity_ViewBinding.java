/*
 * ButterKnife binder that fills FindCauseActivity's view fields and routes taps on the back button
 * and the title action to its onViewClicked. The two clickable views are kept in their own fields
 * so unbind can detach their listeners after clearing the activity's fields. A second unbind
 * throws.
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

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.elvano.healthyarchives.R;

public class FindCauseActivity_ViewBinding implements Unbinder {
  private FindCauseActivity target;

  /**
   * Kept so unbind can remove this view's click listener; the view is not reached through the
   * target after that.
   */
  private View view2131755700;

  private View view2131755702;

  @UiThread
  public FindCauseActivity_ViewBinding(FindCauseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindCauseActivity_ViewBinding(final FindCauseActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails immediately if the id is missing; the message names both the field and the
    // click method that depend on it.
    view = Utils.findRequiredView(source, R.id.title_img_back, "field 'titleImgBack' and method 'onViewClicked'");
    target.titleImgBack = Utils.castView(view, R.id.title_img_back, "field 'titleImgBack'", ImageView.class);
    view2131755700 = view;
    // The debouncing listener ignores a second tap that arrives before the first has been handled,
    // so one quick double tap does not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    target.rcData = Utils.findRequiredViewAsType(source, R.id.rc_data, "field 'rcData'", RecyclerView.class);
    target.ptrRefresh = Utils.findRequiredViewAsType(source, R.id.ptr_refresh, "field 'ptrRefresh'", PtrClassicFrameLayout.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    target.rvLoading = Utils.findRequiredViewAsType(source, R.id.rv_loading, "field 'rvLoading'", RelativeLayout.class);
    target.tvNone = Utils.findRequiredViewAsType(source, R.id.rv_not_have, "field 'tvNone'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindCauseActivity target = this.target;
    // Reaching here with a null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleImgBack = null;
    target.titleText = null;
    target.titleEntry = null;
    target.rcData = null;
    target.ptrRefresh = null;
    target.ivLoading = null;
    target.rvLoading = null;
    target.tvNone = null;

    // Listeners are detached last so the views no longer call back into an activity whose fields
    // are now null.
    view2131755700.setOnClickListener(null);
    view2131755700 = null;
    view2131755702.setOnClickListener(null);
    view2131755702 = null;
  }
}
