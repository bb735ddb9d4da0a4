/*
 * Looks up the six views ToTestActivity needs, assigns them to its fields, and clears those fields
 * again on unbind.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvano.healthyarchives.R;

public class ToTestActivity_ViewBinding implements Unbinder {
  private ToTestActivity target;

  /**
   * Uses the window's decor view as the search root, so it only finds the views after
   * setContentView has run.
   */
  @UiThread
  public ToTestActivity_ViewBinding(ToTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup needs a view with that id and of that type. Note that rlBg is found under
   * R.id.title, not an id named after the field.
   */
  @UiThread
  public ToTestActivity_ViewBinding(ToTestActivity target, View source) {
    this.target = target;

    target.titleImgBack = Utils.findRequiredViewAsType(source, R.id.title_img_back, "field 'titleImgBack'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.tvContet = Utils.findRequiredViewAsType(source, R.id.tv_contet, "field 'tvContet'", TextView.class);
    target.tvToTest = Utils.findRequiredViewAsType(source, R.id.tv_to_test, "field 'tvToTest'", TextView.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.title, "field 'rlBg'", RelativeLayout.class);
  }

  /**
   * Clears target first, so a second unbind call throws IllegalStateException instead of nulling
   * the fields twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    ToTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleImgBack = null;
    target.titleText = null;
    target.tvText = null;
    target.tvContet = null;
    target.tvToTest = null;
    target.rlBg = null;
  }
}
