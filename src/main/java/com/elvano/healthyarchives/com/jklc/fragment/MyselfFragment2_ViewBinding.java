/*
 * Binds the inflated "myself" layout to a MyselfFragment2 instance and routes taps on its
 * clickable views to the fragment. The constructor looks up each id in the given root view, casts
 * it and stores it in the fragment's matching field. Six views are display-only. Eleven get a
 * debounced click listener that calls the fragment's single onViewClicked handler. The binding
 * keeps its own raw reference to each clickable view. unbind must be called at most once: it
 * clears the fragment's fields, removes those listeners and drops every reference the binding
 * holds.
 */
package com.elvano.healthyarchives.com.jklc.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elvano.healthyarchives.R;

public class MyselfFragment2_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; a null value marks the bindings as cleared, which is
   * how unbind detects a second call.
   */
  private MyselfFragment2 target;

  /**
   * Each of these raw view fields holds the view a listener was put on, apart from the fragment's
   * typed field, so unbind can still detach the listener after it has nulled the fragment's
   * fields.
   */
  private View ivView;

  private View rvMyInteractionView;

  private View rvMyCollectionView;

  private View rvMyFeedbackView;

  private View rvMyDisclaimerView;

  private View rvMyAboutUsView;

  private View rvOrdersView;

  private View rvMySettingView;

  private View rlTitleView;

  private View rvMyAskView;

  private View tvVipView;

  /**
   * Must run on the UI thread. source is the root searched for every id; a missing id, or a view
   * of the wrong class, throws IllegalStateException with the description string naming the field,
   * so the layout and the fragment's fields must stay in step.
   */
  @UiThread
  public MyselfFragment2_ViewBinding(final MyselfFragment2 target, View source) {
    this.target = target;

    // Reused for each clickable view: one lookup feeds the typed field, the raw reference and the
    // listener.
    View view;
    // Display-only views are found and cast in one call and get no listener and no raw reference.
    target.sdvHead = Utils.findRequiredViewAsType(source, R.id.sdv_head, "field 'sdvHead'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_detail, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_, "field 'iv' and method 'onViewClicked'");
    target.iv = Utils.castView(view, R.id.iv_, "field 'iv'", SimpleDraweeView.class);
    ivView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances.
    // After a click it ignores further clicks on any debounced view until a reset it posts has
    // run, so a quick double tap triggers one action rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view here calls the same handler, passing the tapped view, so the
        // fragment receives which view was tapped.
        target.onViewClicked(p0);
      }
    });
    target.tvDoctorNumber = Utils.findRequiredViewAsType(source, R.id.tv_doctor_number, "field 'tvDoctorNumber'", TextView.class);
    target.tvMedicalNumber = Utils.findRequiredViewAsType(source, R.id.tv_medical_number, "field 'tvMedicalNumber'", TextView.class);
    target.tvNurseNumber = Utils.findRequiredViewAsType(source, R.id.tv_nurse_number, "field 'tvNurseNumber'", TextView.class);
    target.tvStudyNumber = Utils.findRequiredViewAsType(source, R.id.tv_study_number, "field 'tvStudyNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_my_interaction, "field 'rvMyInteraction' and method 'onViewClicked'");
    target.rvMyInteraction = Utils.castView(view, R.id.rv_my_interaction, "field 'rvMyInteraction'", RelativeLayout.class);
    rvMyInteractionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_my_collection, "field 'rvMyCollection' and method 'onViewClicked'");
    target.rvMyCollection = Utils.castView(view, R.id.rv_my_collection, "field 'rvMyCollection'", RelativeLayout.class);
    rvMyCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_my_feedback, "field 'rvMyFeedback' and method 'onViewClicked'");
    target.rvMyFeedback = Utils.castView(view, R.id.rv_my_feedback, "field 'rvMyFeedback'", RelativeLayout.class);
    rvMyFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_my_disclaimer, "field 'rvMyDisclaimer' and method 'onViewClicked'");
    target.rvMyDisclaimer = Utils.castView(view, R.id.rv_my_disclaimer, "field 'rvMyDisclaimer'", RelativeLayout.class);
    rvMyDisclaimerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_my_about_us, "field 'rvMyAboutUs' and method 'onViewClicked'");
    target.rvMyAboutUs = Utils.castView(view, R.id.rv_my_about_us, "field 'rvMyAboutUs'", RelativeLayout.class);
    rvMyAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_orders, "field 'rvOrders' and method 'onViewClicked'");
    target.rvOrders = Utils.castView(view, R.id.rv_orders, "field 'rvOrders'", RelativeLayout.class);
    rvOrdersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_my_setting, "field 'rvMySetting' and method 'onViewClicked'");
    // rvMySetting is cast to ImageView although most siblings here are RelativeLayouts; the layout
    // must declare an ImageView or subclass for this id, or binding throws.
    target.rvMySetting = Utils.castView(view, R.id.rv_my_setting, "field 'rvMySetting'", ImageView.class);
    rvMySettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The whole title bar is clickable and shares the same handler as the list rows.
    view = Utils.findRequiredView(source, R.id.rl_title, "field 'rlTitle' and method 'onViewClicked'");
    target.rlTitle = Utils.castView(view, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    rlTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_my_ask, "field 'rvMyAsk' and method 'onViewClicked'");
    target.rvMyAsk = Utils.castView(view, R.id.rv_my_ask, "field 'rvMyAsk'", RelativeLayout.class);
    rvMyAskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vip, "field 'tvVip' and method 'onViewClicked'");
    target.tvVip = Utils.castView(view, R.id.tv_vip, "field 'tvVip'", TextView.class);
    tvVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reads and clears target before anything else, so a second call fails the null check and throws
   * instead of touching the views twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyselfFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the old view tree be collected while the fragment
    // lives on; code that reads these fields after unbind sees null.
    target.sdvHead = null;
    target.tvName = null;
    target.iv = null;
    target.tvDoctorNumber = null;
    target.tvMedicalNumber = null;
    target.tvNurseNumber = null;
    target.tvStudyNumber = null;
    target.rvMyInteraction = null;
    target.rvMyCollection = null;
    target.rvMyFeedback = null;
    target.rvMyDisclaimer = null;
    target.rvMyAboutUs = null;
    target.rvOrders = null;
    target.rvMySetting = null;
    target.rlTitle = null;
    target.rvMyAsk = null;
    target.tvVip = null;

    // Each anonymous listener captures target, so leaving it on a view would keep the fragment
    // reachable from that view; the raw reference is then dropped too.
    ivView.setOnClickListener(null);
    ivView = null;
    rvMyInteractionView.setOnClickListener(null);
    rvMyInteractionView = null;
    rvMyCollectionView.setOnClickListener(null);
    rvMyCollectionView = null;
    rvMyFeedbackView.setOnClickListener(null);
    rvMyFeedbackView = null;
    rvMyDisclaimerView.setOnClickListener(null);
    rvMyDisclaimerView = null;
    rvMyAboutUsView.setOnClickListener(null);
    rvMyAboutUsView = null;
    rvOrdersView.setOnClickListener(null);
    rvOrdersView = null;
    rvMySettingView.setOnClickListener(null);
    rvMySettingView = null;
    rlTitleView.setOnClickListener(null);
    rlTitleView = null;
    rvMyAskView.setOnClickListener(null);
    rvMyAskView = null;
    tvVipView.setOnClickListener(null);
    tvVipView = null;
  }
}
