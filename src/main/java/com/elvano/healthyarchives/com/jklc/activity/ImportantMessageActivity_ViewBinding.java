/*
 * ButterKnife binding for ImportantMessageActivity: the constructor looks up every annotated view
 * by id under a root view, casts it to the field's type and stores it on the activity, and hooks
 * the back, save and voice views to onViewClicked. It keeps those three views so unbind can detach
 * their listeners and clear every field, after which the binding cannot be unbound again.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvano.healthyarchives.R;

public class ImportantMessageActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private ImportantMessageActivity target;

  /**
   * Kept only so unbind can remove the click listeners attached in the constructor.
   */
  private View titleImgBackView;
  private View titleEntryView;
  private View rvVoiceOtherView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's layout can be
   * found; ButterKnife.bind(this) in onCreate takes this path.
   */
  @UiThread
  public ImportantMessageActivity_ViewBinding(ImportantMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImportantMessageActivity_ViewBinding(final ImportantMessageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is missing from the layout, and
    // castView does the same if the view has another type, so a layout mismatch fails here rather
    // than at first use.
    view = Utils.findRequiredView(source, R.id.title_img_back, "field 'titleImgBack' and method 'onViewClicked'");
    target.titleImgBack = Utils.castView(view, R.id.title_img_back, "field 'titleImgBack'", ImageView.class);
    titleImgBackView = view;
    // Forwards the click to onViewClicked; ButterKnife's debouncing base class drops further
    // clicks until its re-enable task runs on the main thread.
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
    // Views with no click handler are found and cast in one step.
    target.aa = Utils.findRequiredView(source, R.id.aa, "field 'aa'");
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'rb1'", CheckBox.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'rb2'", CheckBox.class);
    target.rb3 = Utils.findRequiredViewAsType(source, R.id.rb_3, "field 'rb3'", CheckBox.class);
    target.rb4 = Utils.findRequiredViewAsType(source, R.id.rb_4, "field 'rb4'", CheckBox.class);
    target.rb5 = Utils.findRequiredViewAsType(source, R.id.rb_5, "field 'rb5'", CheckBox.class);
    target.rb6 = Utils.findRequiredViewAsType(source, R.id.rb_6, "field 'rb6'", CheckBox.class);
    target.tvAllergyDes = Utils.findRequiredViewAsType(source, R.id.tv_allergy_des, "field 'tvAllergyDes'", TextView.class);
    target.rcAllergy = Utils.findRequiredViewAsType(source, R.id.rc_allergy, "field 'rcAllergy'", RecyclerView.class);
    target.tvMessageTips = Utils.findRequiredViewAsType(source, R.id.tv_message_tips, "field 'tvMessageTips'", TextView.class);
    target.rb7 = Utils.findRequiredViewAsType(source, R.id.rb_7, "field 'rb7'", CheckBox.class);
    target.etMonitorOther = Utils.findRequiredViewAsType(source, R.id.et_monitor_other, "field 'etMonitorOther'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rv_voice_other, "field 'rvVoiceOther' and method 'onViewClicked'");
    target.rvVoiceOther = Utils.castView(view, R.id.rv_voice_other, "field 'rvVoiceOther'", RelativeLayout.class);
    rvVoiceOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvOther = Utils.findRequiredViewAsType(source, R.id.rv_other, "field 'rvOther'", RelativeLayout.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    target.rvLoading = Utils.findRequiredViewAsType(source, R.id.rv_loading, "field 'rvLoading'", RelativeLayout.class);
    target.ns = Utils.findRequiredViewAsType(source, R.id.ns, "field 'ns'", NestedScrollView.class);
    target.llAllergy = Utils.findRequiredViewAsType(source, R.id.ll_allergy, "field 'llAllergy'", LinearLayout.class);
  }

  /**
   * May run only once: a second call throws IllegalStateException. It nulls every view field on
   * the activity so it no longer holds the views, then detaches the three click listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    ImportantMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleImgBack = null;
    target.titleText = null;
    target.titleEntry = null;
    target.aa = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rb3 = null;
    target.rb4 = null;
    target.rb5 = null;
    target.rb6 = null;
    target.tvAllergyDes = null;
    target.rcAllergy = null;
    target.tvMessageTips = null;
    target.rb7 = null;
    target.etMonitorOther = null;
    target.rvVoiceOther = null;
    target.rvOther = null;
    target.ivLoading = null;
    target.rvLoading = null;
    target.ns = null;
    target.llAllergy = null;

    // Removing the listeners drops the reference to the activity that each anonymous listener
    // holds through target.
    titleImgBackView.setOnClickListener(null);
    titleImgBackView = null;
    titleEntryView.setOnClickListener(null);
    titleEntryView = null;
    rvVoiceOtherView.setOnClickListener(null);
    rvVoiceOtherView = null;
  }
}
