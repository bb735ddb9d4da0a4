/*
 * Binds the layout views of IconographyChecksActivity to its fields and routes taps on the back
 * image, the title entry and the add layout to one onViewClicked method. Lookups happen in the
 * two-argument constructor, which fails fast if a required id is missing or has the wrong view
 * type. The three clickable views are also kept in this object's own fields. unbind later uses
 * those fields to remove the listeners, after nulling the activity's fields. It may run only once
 * per binding.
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

/**
 * 影像检查
 */

public class IconographyChecksActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the binding as cleared.
   */
  private IconographyChecksActivity target;

  private View view2131755700;

  private View view2131755702;

  private View view2131755561;

  @UiThread
  public IconographyChecksActivity_ViewBinding(IconographyChecksActivity target) {
    // Looks views up from the decor view, so this constructor belongs after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IconographyChecksActivity_ViewBinding(final IconographyChecksActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_img_back, "field 'titleImgBack' and method 'onViewClicked'");
    // castView throws if the view found for this id is not an ImageView, naming the field in the
    // message.
    target.titleImgBack = Utils.castView(view, R.id.title_img_back, "field 'titleImgBack'", ImageView.class);
    view2131755700 = view;
    // Debounced, so rapid repeat taps across these listeners trigger the handler only once per
    // frame.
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
    // Unlike the other bound views, this RecyclerView is looked up by the rc_other_inspection id;
    // it gets no click listener and is only cleared in unbind.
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
    IconographyChecksActivity target = this.target;
    // Calling unbind twice throws here, before anything is cleared a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleImgBack = null;
    target.titleText = null;
    target.titleEntry = null;
    target.rcOtherInspection = null;
    target.rvNewAdd = null;
    target.ivLoading = null;
    target.rvLoading = null;

    // Removing listeners stops the retained views from calling back into the unbound activity.
    view2131755700.setOnClickListener(null);
    view2131755700 = null;
    view2131755702.setOnClickListener(null);
    view2131755702 = null;
    view2131755561.setOnClickListener(null);
    view2131755561 = null;
  }
}
