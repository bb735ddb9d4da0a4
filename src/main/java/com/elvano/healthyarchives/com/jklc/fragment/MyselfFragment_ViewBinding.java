/*
 * Binds the inflated "myself" layout to a MyselfFragment instance. Each id is found in the given
 * root view and cast into the fragment's matching field. Eight of the bound views get a debounced
 * click listener that calls the fragment's single onViewClicked handler, and the binding keeps its
 * own raw reference to each of them. unbind may run once: it clears the fragment's fields, removes
 * those listeners and drops the raw references.
 */
package com.elvano.healthyarchives.com.jklc.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elvano.healthyarchives.R;

public class MyselfFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind uses null here to reject a second call.
   */
  private MyselfFragment target;

  /**
   * These raw view fields are kept apart from the fragment's typed fields so unbind can detach
   * listeners after nulling the fragment's fields.
   */
  private View rvNameView;

  private View rvMyselfInfoView;

  private View rvMyInteractionView;

  private View rvMyCollectionView;

  private View rvMyFeedbackView;

  private View rvMyDisclaimerView;

  private View rvMyAboutUsView;

  private View rvMySettingView;

  /**
   * Must run on the UI thread. A missing id or wrong view class throws IllegalStateException,
   * naming the field from the description string.
   */
  @UiThread
  public MyselfFragment_ViewBinding(final MyselfFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, so one lookup serves the typed field, the raw reference and
    // the listener.
    View view;
    target.sdvHead = Utils.findRequiredViewAsType(source, R.id.sdv_head, "field 'sdvHead'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_detail, "field 'tvName'", TextView.class);
    // In this binding iv is display-only and gets no listener, unlike the binding for
    // MyselfFragment2.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv_, "field 'iv'", SimpleDraweeView.class);
    // The name row is clickable here and sends its taps to the same handler as the other rows.
    view = Utils.findRequiredView(source, R.id.rv_name, "field 'rvName' and method 'onViewClicked'");
    target.rvName = Utils.castView(view, R.id.rv_name, "field 'rvName'", RelativeLayout.class);
    rvNameView = view;
    // The shared debouncing flag makes a tap on any debounced view block further taps until a
    // posted reset runs, so double taps do not fire twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through, giving the single handler the view that was tapped.
        target.onViewClicked(p0);
      }
    });
    target.tvDoctorNumber = Utils.findRequiredViewAsType(source, R.id.tv_doctor_number, "field 'tvDoctorNumber'", TextView.class);
    target.tvMedicalNumber = Utils.findRequiredViewAsType(source, R.id.tv_medical_number, "field 'tvMedicalNumber'", TextView.class);
    target.tvNurseNumber = Utils.findRequiredViewAsType(source, R.id.tv_nurse_number, "field 'tvNurseNumber'", TextView.class);
    target.tvStudyNumber = Utils.findRequiredViewAsType(source, R.id.tv_study_number, "field 'tvStudyNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_myself_info, "field 'rvMyselfInfo' and method 'onViewClicked'");
    target.rvMyselfInfo = Utils.castView(view, R.id.rv_myself_info, "field 'rvMyselfInfo'", RelativeLayout.class);
    rvMyselfInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.rv_my_setting, "field 'rvMySetting' and method 'onViewClicked'");
    // Here rvMySetting is cast to RelativeLayout, so this layout's view for this id must be a
    // RelativeLayout or subclass.
    target.rvMySetting = Utils.castView(view, R.id.rv_my_setting, "field 'rvMySetting'", RelativeLayout.class);
    rvMySettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears target first, so a repeated call throws IllegalStateException before any field is
   * touched.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyselfFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields read null, letting the old view tree be collected
    // while the fragment itself survives.
    target.sdvHead = null;
    target.tvName = null;
    target.iv = null;
    target.rvName = null;
    target.tvDoctorNumber = null;
    target.tvMedicalNumber = null;
    target.tvNurseNumber = null;
    target.tvStudyNumber = null;
    target.rvMyselfInfo = null;
    target.rvMyInteraction = null;
    target.rvMyCollection = null;
    target.rvMyFeedback = null;
    target.rvMyDisclaimer = null;
    target.rvMyAboutUs = null;
    target.rvMySetting = null;

    // Listeners capture target, so each is removed before its raw reference is dropped, freeing
    // the fragment from the views.
    rvNameView.setOnClickListener(null);
    rvNameView = null;
    rvMyselfInfoView.setOnClickListener(null);
    rvMyselfInfoView = null;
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
    rvMySettingView.setOnClickListener(null);
    rvMySettingView = null;
  }
}
