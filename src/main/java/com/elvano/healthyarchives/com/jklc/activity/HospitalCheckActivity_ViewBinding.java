/*
 * Binds the views of HospitalCheckActivity's layout to the activity's fields and sends clicks on
 * four of them to the activity's onViewClicked. The constructor looks up each required view under
 * the source view and assigns it to the target's field. For a clickable view it also keeps a
 * private reference here, so unbind can later detach that view's listener. unbind reverses
 * everything once: it nulls the activity's fields and removes the listeners, and a second call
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

import com.elvano.healthyarchives.R;

public class HospitalCheckActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings have already
   * been released.
   */
  private HospitalCheckActivity target;

  /**
   * Kept only so unbind can remove the listener from the back image; the next three fields do the
   * same for the three clickable RelativeLayouts.
   */
  private View view7f0b01af;

  private View view7f0b04b6;

  private View view7f0b04a6;

  private View view7f0b04c6;

  @UiThread
  public HospitalCheckActivity_ViewBinding(HospitalCheckActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set,
    // or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitalCheckActivity_ViewBinding(final HospitalCheckActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the field in its message, if the id is
    // not under source; castView fails the same way if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.title_img_back, "field 'titleImgBack' and method 'onViewClicked'");
    target.titleImgBack = Utils.castView(view, R.id.title_img_back, "field 'titleImgBack'", ImageView.class);
    view7f0b01af = view;
    // All four listeners call the same onViewClicked, so the activity tells them apart by the
    // passed view. DebouncingOnClickListener lets only one click through until it resets on the
    // main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step and are not kept here,
    // since unbind has no listener to remove from them.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.titleEntry = Utils.findRequiredViewAsType(source, R.id.title_entry, "field 'titleEntry'", TextView.class);
    target.imImageCheck = Utils.findRequiredViewAsType(source, R.id.im_image_check, "field 'imImageCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rv_image_check, "field 'rvImageCheck' and method 'onViewClicked'");
    target.rvImageCheck = Utils.castView(view, R.id.rv_image_check, "field 'rvImageCheck'", RelativeLayout.class);
    view7f0b04b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcImageCheck = Utils.findRequiredViewAsType(source, R.id.rc_image_check, "field 'rcImageCheck'", RecyclerView.class);
    target.imChemistryCheck = Utils.findRequiredViewAsType(source, R.id.im_chemistry_check, "field 'imChemistryCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rv_chemistry_check, "field 'rvChemistryCheck' and method 'onViewClicked'");
    target.rvChemistryCheck = Utils.castView(view, R.id.rv_chemistry_check, "field 'rvChemistryCheck'", RelativeLayout.class);
    view7f0b04a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcChemistryCheck = Utils.findRequiredViewAsType(source, R.id.rc_chemistry_check, "field 'rcChemistryCheck'", RecyclerView.class);
    target.imCheckOther = Utils.findRequiredViewAsType(source, R.id.im_check_other, "field 'imCheckOther'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rv_check_other, "field 'rvCheckOther' and method 'onViewClicked'");
    target.rvCheckOther = Utils.castView(view, R.id.rv_check_other, "field 'rvCheckOther'", RelativeLayout.class);
    view7f0b04c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcCheckOther = Utils.findRequiredViewAsType(source, R.id.rc_check_other, "field 'rcCheckOther'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalCheckActivity target = this.target;
    // Clearing target before anything else makes a repeated unbind fail at once instead of calling
    // methods on already nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleImgBack = null;
    target.titleText = null;
    target.titleEntry = null;
    target.imImageCheck = null;
    target.rvImageCheck = null;
    target.rcImageCheck = null;
    target.imChemistryCheck = null;
    target.rvChemistryCheck = null;
    target.rcChemistryCheck = null;
    target.imCheckOther = null;
    target.rvCheckOther = null;
    target.rcCheckOther = null;

    // Removing each listener drops the anonymous listener, which holds the activity through the
    // captured target.
    view7f0b01af.setOnClickListener(null);
    view7f0b01af = null;
    view7f0b04b6.setOnClickListener(null);
    view7f0b04b6 = null;
    view7f0b04a6.setOnClickListener(null);
    view7f0b04a6 = null;
    view7f0b04c6.setOnClickListener(null);
    view7f0b04c6 = null;
  }
}
