/*
 * Connects DiagloseActivity's view fields and click handler to the views of a layout, and later
 * disconnects them. The constructor finds each required id under a root view, casts it and stores
 * it on the activity. The back button, add row and save text also get a debouncing listener that
 * forwards to onViewClicked, and those three views are kept here so unbind can detach them. unbind
 * clears everything once; a second call throws.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvano.healthyarchives.R;

public class DiagloseActivity_ViewBinding implements Unbinder {
  private DiagloseActivity target;

  /**
   * Kept only so unbind can remove the listener; there is one such field per clickable view.
   */
  private View view2131755700;

  private View view2131755702;

  private View view2131755256;

  @UiThread
  public DiagloseActivity_ViewBinding(DiagloseActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiagloseActivity_ViewBinding(final DiagloseActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from source; the quoted text names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.title_img_back, "field 'titleImgBack' and method 'onViewClicked'");
    target.titleImgBack = Utils.castView(view, R.id.title_img_back, "field 'titleImgBack'", ImageView.class);
    view2131755700 = view;
    // The debouncing listener drops clicks that arrive before the main thread re-enables it, so a
    // fast double tap reaches onViewClicked once.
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
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rv_add, "field 'rvAdd' and method 'onViewClicked'");
    target.rvAdd = Utils.castView(view, R.id.rv_add, "field 'rvAdd'", RelativeLayout.class);
    view2131755256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.lvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lvData'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiagloseActivity target = this.target;
    // target is nulled just below, so unbind works once and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbind.
    target.titleImgBack = null;
    target.titleText = null;
    target.titleEntry = null;
    target.iv1 = null;
    target.rvAdd = null;
    target.lvData = null;

    // Each anonymous listener holds the activity as target, so it is removed to let the view drop
    // that reference.
    view2131755700.setOnClickListener(null);
    view2131755700 = null;
    view2131755702.setOnClickListener(null);
    view2131755702 = null;
    view2131755256.setOnClickListener(null);
    view2131755256 = null;
  }
}
