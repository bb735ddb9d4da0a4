/*
 * Connects the views of a BiochemicalActivity layout to the activity's fields and sends clicks on
 * three of them to the activity. The constructor looks up each view by id, checks its type and
 * stores it in the matching field on the activity. The back image, title entry text and new-add
 * layout get click listeners that call onViewClicked. unbind reverses this once, clearing the
 * fields and detaching those listeners; a second unbind throws.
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

public class BiochemicalActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; set to null by the first unbind, which is how
   * a repeat call is detected.
   */
  private BiochemicalActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View view2131755700;

  private View view2131755702;

  private View view2131755561;

  @UiThread
  public BiochemicalActivity_ViewBinding(BiochemicalActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BiochemicalActivity_ViewBinding(final BiochemicalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description text only goes into
    // that error message.
    view = Utils.findRequiredView(source, R.id.title_img_back, "field 'titleImgBack' and method 'onViewClicked'");
    target.titleImgBack = Utils.castView(view, R.id.title_img_back, "field 'titleImgBack'", ImageView.class);
    view2131755700 = view;
    // Butter Knife's debouncing listener drops further clicks on any such listener until the next
    // frame, so a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share this handler, so onViewClicked must tell them apart, for
        // example by the view's id.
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
    target.rcBiochemical = Utils.findRequiredViewAsType(source, R.id.rc_biochemical, "field 'rcBiochemical'", RecyclerView.class);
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
    BiochemicalActivity target = this.target;
    // Guards against a second unbind, which would otherwise fail on the listener views already
    // nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleImgBack = null;
    target.titleText = null;
    target.titleEntry = null;
    target.rcBiochemical = null;
    target.rvNewAdd = null;
    target.ivLoading = null;
    target.rvLoading = null;

    // Detaching the listeners drops their references to the activity held by the still-living
    // views.
    view2131755700.setOnClickListener(null);
    view2131755700 = null;
    view2131755702.setOnClickListener(null);
    view2131755702 = null;
    view2131755561.setOnClickListener(null);
    view2131755561 = null;
  }
}
