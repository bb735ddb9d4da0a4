/*
 * Binds the views of AddLipidsElseActivity to its fields and sends clicks on the back icon and
 * confirm text to its onViewClicked. The constructor looks up each view by id in a root view,
 * casts it and stores it on the activity, keeping the two clickable views so their listeners can
 * be removed later. unbind clears those fields and listeners, and it may run only once per
 * binding.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvano.healthyarchives.R;

public class AddLipidsElseActivity_ViewBinding implements Unbinder {
  private AddLipidsElseActivity target;

  private View viewTitleImgBack;

  private View viewTitleEntry;

  /**
   * Uses the window's decor view as the root, so the activity's content must be set before this is
   * built.
   */
  @UiThread
  public AddLipidsElseActivity_ViewBinding(AddLipidsElseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddLipidsElseActivity_ViewBinding(final AddLipidsElseActivity target, View source) {
    this.target = target;

    View view;
    // The description text names the field and method in the error that ButterKnife raises when
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.title_img_back, "field 'titleImgBack' and method 'onViewClicked'");
    target.titleImgBack = Utils.castView(view, R.id.title_img_back, "field 'titleImgBack'", ImageView.class);
    viewTitleImgBack = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_entry, "field 'titleEntry' and method 'onViewClicked'");
    target.titleEntry = Utils.castView(view, R.id.title_entry, "field 'titleEntry'", TextView.class);
    viewTitleEntry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.etDetails1 = Utils.findRequiredViewAsType(source, R.id.et_details1, "field 'etDetails1'", EditText.class);
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RelativeLayout.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.etDetails2 = Utils.findRequiredViewAsType(source, R.id.et_details2, "field 'etDetails2'", EditText.class);
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddLipidsElseActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleImgBack = null;
    target.titleText = null;
    target.titleEntry = null;
    target.tv1 = null;
    target.etDetails1 = null;
    target.rv1 = null;
    target.tv2 = null;
    target.etDetails2 = null;
    target.rv2 = null;

    // The listeners are removed as well, so the views no longer refer back to the activity.
    viewTitleImgBack.setOnClickListener(null);
    viewTitleImgBack = null;
    viewTitleEntry.setOnClickListener(null);
    viewTitleEntry = null;
  }
}
