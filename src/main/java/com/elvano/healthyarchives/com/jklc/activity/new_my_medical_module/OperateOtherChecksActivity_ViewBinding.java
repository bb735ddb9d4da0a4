/*
 * Connects OperateOtherChecksActivity's fields to views found by id under a source view. Clicks on
 * the back, entry and rv_new_add views are routed to the activity's onViewClicked. The binding
 * keeps those three clickable views so that unbind can detach their listeners and clear every
 * bound field.
 */
package com.elvano.healthyarchives.com.jklc.activity.new_my_medical_module;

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

public class OperateOtherChecksActivity_ViewBinding implements Unbinder {
  private OperateOtherChecksActivity target;

  /**
   * Holds a clicked view only so unbind can remove its listener. The same applies to the two
   * fields below.
   */
  private View view2131755700;

  private View view2131755702;

  private View view2131755561;

  @UiThread
  public OperateOtherChecksActivity_ViewBinding(OperateOtherChecksActivity target) {
    // Uses the window's decor view as the root, so all the ids below are looked up across the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperateOtherChecksActivity_ViewBinding(final OperateOtherChecksActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is missing, rather than leaving
    // the field null.
    view = Utils.findRequiredView(source, R.id.title_img_back, "field 'titleImgBack' and method 'onViewClicked'");
    target.titleImgBack = Utils.castView(view, R.id.title_img_back, "field 'titleImgBack'", ImageView.class);
    view2131755700 = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first has
    // been handled, then forwards the clicked view to onViewClicked.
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
    target.rcOtherInspection = Utils.findRequiredViewAsType(source, R.id.rc_other_inspection, "field 'rcOtherInspection'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rv_new_add, "field 'rvNewAdd' and method 'onViewClicked'");
    target.rvNewAdd = Utils.castView(view, R.id.rv_new_add, "field 'rvNewAdd'", RelativeLayout.class);
    view2131755561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    target.rvLoading = Utils.findRequiredViewAsType(source, R.id.rv_loading, "field 'rvLoading'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperateOtherChecksActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleImgBack = null;
    target.titleText = null;
    target.titleEntry = null;
    target.rcOtherInspection = null;
    target.rvNewAdd = null;
    target.ivLoading = null;
    target.rvLoading = null;

    // Detaching listeners drops their references to the activity, and the view fields are cleared
    // after them.
    view2131755700.setOnClickListener(null);
    view2131755700 = null;
    view2131755702.setOnClickListener(null);
    view2131755702 = null;
    view2131755561.setOnClickListener(null);
    view2131755561 = null;
  }
}
