/*
 * Connects SickLawActivity's annotated fields to the views of its layout and routes clicks on the
 * back arrow and save entry to onViewClicked. The constructor looks up each view by ID, checks its
 * type and stores it on the activity, keeping the two clickable views so unbind can detach their
 * listeners. unbind nulls every bound field and both listeners, and a second call throws because
 * target was cleared by the first.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvano.healthyarchives.R;

public class SickLawActivity_ViewBinding implements Unbinder {
  private SickLawActivity target;

  private View titleImgBackView;
  private View titleEntryView;

  /**
   * Searches from the window's decor view, so setContentView must already have run;
   * SickLawActivity calls ButterKnife.bind only after it.
   */
  @UiThread
  public SickLawActivity_ViewBinding(SickLawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SickLawActivity_ViewBinding(final SickLawActivity target, View source) {
    this.target = target;

    // findRequiredView fails with an exception naming the given description if the ID is absent
    // under source, and castView fails if the view is not of the stated class.
    View view;
    view = Utils.findRequiredView(source, R.id.title_img_back, "field 'titleImgBack' and method 'onViewClicked'");
    target.titleImgBack = Utils.castView(view, R.id.title_img_back, "field 'titleImgBack'", ImageView.class);
    titleImgBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive before a runnable posted after the
    // previous click has run, which damps rapid repeated taps on back or save.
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
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'rb1'", RadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'rb2'", RadioButton.class);
    target.rb3 = Utils.findRequiredViewAsType(source, R.id.rb_3, "field 'rb3'", RadioButton.class);
    target.rb4 = Utils.findRequiredViewAsType(source, R.id.rb_4, "field 'rb4'", RadioButton.class);
    target.rb5 = Utils.findRequiredViewAsType(source, R.id.rb_5, "field 'rb5'", RadioButton.class);
    target.rb6 = Utils.findRequiredViewAsType(source, R.id.rb_6, "field 'rb6'", RadioButton.class);
    target.rb7 = Utils.findRequiredViewAsType(source, R.id.rb_7, "field 'rb7'", RadioButton.class);
    target.rb8 = Utils.findRequiredViewAsType(source, R.id.rb_8, "field 'rb8'", RadioButton.class);
    target.rb9 = Utils.findRequiredViewAsType(source, R.id.rb_9, "field 'rb9'", RadioButton.class);
    target.rb10 = Utils.findRequiredViewAsType(source, R.id.rb_10, "field 'rb10'", RadioButton.class);
    target.rb11 = Utils.findRequiredViewAsType(source, R.id.rb_11, "field 'rb11'", RadioButton.class);
    target.rb12 = Utils.findRequiredViewAsType(source, R.id.rb_12, "field 'rb12'", RadioButton.class);
    target.rb13 = Utils.findRequiredViewAsType(source, R.id.rb_13, "field 'rb13'", RadioButton.class);
    target.rb14 = Utils.findRequiredViewAsType(source, R.id.rb_14, "field 'rb14'", RadioButton.class);
    target.rb15 = Utils.findRequiredViewAsType(source, R.id.rb_15, "field 'rb15'", RadioButton.class);
    target.rb16 = Utils.findRequiredViewAsType(source, R.id.rb_16, "field 'rb16'", RadioButton.class);
    // rb17 is looked up as a CheckBox, so the layout must give rb_17 that type or the cast fails
    // when binding.
    target.rb17 = Utils.findRequiredViewAsType(source, R.id.rb_17, "field 'rb17'", CheckBox.class);
    target.rgGroup = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'rgGroup'", RadioGroup.class);
    target.llSick = Utils.findRequiredViewAsType(source, R.id.ll_sick, "field 'llSick'", LinearLayout.class);
  }

  /**
   * Clears target first and throws on a repeat call. The stored click views let both listeners be
   * removed so they no longer reference the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    SickLawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleImgBack = null;
    target.titleText = null;
    target.titleEntry = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rb3 = null;
    target.rb4 = null;
    target.rb5 = null;
    target.rb6 = null;
    target.rb7 = null;
    target.rb8 = null;
    target.rb9 = null;
    target.rb10 = null;
    target.rb11 = null;
    target.rb12 = null;
    target.rb13 = null;
    target.rb14 = null;
    target.rb15 = null;
    target.rb16 = null;
    target.rb17 = null;
    target.rgGroup = null;
    target.llSick = null;

    titleImgBackView.setOnClickListener(null);
    titleImgBackView = null;
    titleEntryView.setOnClickListener(null);
    titleEntryView = null;
  }
}
