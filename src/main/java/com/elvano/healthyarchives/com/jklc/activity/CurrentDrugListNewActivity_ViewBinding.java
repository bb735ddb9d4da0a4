/*
 * Connects CurrentDrugListNewActivity's annotated fields and its back-button click handler to
 * views in the inflated layout, and later releases them. The constructor looks up each id under a
 * root view, casts it to the field's type and writes it straight into the activity's
 * package-visible fields. unbind reverses this: it nulls every field and removes the click
 * listener. The constructor runs first, and unbind may run at most once after it.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvano.healthyarchives.R;

public class CurrentDrugListNewActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a second unbind call is detected.
   */
  private CurrentDrugListNewActivity target;

  /**
   * Kept so unbind can take the click listener off the back button.
   */
  private View titleImgBackView;

  /**
   * Uses the window's decor view as the search root, so ids anywhere in the activity's window are
   * found.
   */
  @UiThread
  public CurrentDrugListNewActivity_ViewBinding(CurrentDrugListNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CurrentDrugListNewActivity_ViewBinding(final CurrentDrugListNewActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent, so a layout missing
    // any of these ids fails at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.title_img_back, "field 'titleImgBack' and method 'onViewClicked'");
    target.titleImgBack = Utils.castView(view, R.id.title_img_back, "field 'titleImgBack'", ImageView.class);
    titleImgBackView = view;
    // DebouncingOnClickListener ignores clicks that come too soon after the previous one, so a
    // quick double tap calls onViewClicked, and so finish, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // findRequiredViewAsType also checks the view's class, failing if the view under that id is
    // not the stated type.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.titleEntry = Utils.findRequiredViewAsType(source, R.id.title_entry, "field 'titleEntry'", TextView.class);
    // aa is stored as a plain View, so only its presence is checked.
    target.aa = Utils.findRequiredView(source, R.id.aa, "field 'aa'");
    target.tvNone = Utils.findRequiredViewAsType(source, R.id.tv_none, "field 'tvNone'", TextView.class);
    target.tvDiagnose = Utils.findRequiredViewAsType(source, R.id.tv_diagnose, "field 'tvDiagnose'", TextView.class);
    target.tvDiagnoseDetail = Utils.findRequiredViewAsType(source, R.id.tv_diagnose_detail, "field 'tvDiagnoseDetail'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvType1 = Utils.findRequiredViewAsType(source, R.id.tv_type1, "field 'tvType1'", TextView.class);
    target.im = Utils.findRequiredViewAsType(source, R.id.im, "field 'im'", ImageView.class);
    target.rvType1 = Utils.findRequiredViewAsType(source, R.id.rv_type1, "field 'rvType1'", RelativeLayout.class);
    target.rcSelfDiagnose = Utils.findRequiredViewAsType(source, R.id.rc_self_diagnose, "field 'rcSelfDiagnose'", RecyclerView.class);
    target.tvType2 = Utils.findRequiredViewAsType(source, R.id.tv_type2, "field 'tvType2'", TextView.class);
    target.im2 = Utils.findRequiredViewAsType(source, R.id.im2, "field 'im2'", ImageView.class);
    target.rvType2 = Utils.findRequiredViewAsType(source, R.id.rv_type2, "field 'rvType2'", RelativeLayout.class);
    target.rcCommunityClinic = Utils.findRequiredViewAsType(source, R.id.rc_community_clinic, "field 'rcCommunityClinic'", RecyclerView.class);
    target.tvType3 = Utils.findRequiredViewAsType(source, R.id.tv_type3, "field 'tvType3'", TextView.class);
    target.im3 = Utils.findRequiredViewAsType(source, R.id.im3, "field 'im3'", ImageView.class);
    target.rvType3 = Utils.findRequiredViewAsType(source, R.id.rv_type3, "field 'rvType3'", RelativeLayout.class);
    target.rcHospitalClinic = Utils.findRequiredViewAsType(source, R.id.rc_hospital_clinic, "field 'rcHospitalClinic'", RecyclerView.class);
    target.tvType4 = Utils.findRequiredViewAsType(source, R.id.tv_type4, "field 'tvType4'", TextView.class);
    target.im4 = Utils.findRequiredViewAsType(source, R.id.im4, "field 'im4'", ImageView.class);
    target.rvType4 = Utils.findRequiredViewAsType(source, R.id.rv_type4, "field 'rvType4'", RelativeLayout.class);
    target.rcInHospital = Utils.findRequiredViewAsType(source, R.id.rc_in_hospital, "field 'rcInHospital'", RecyclerView.class);
    target.tvType5 = Utils.findRequiredViewAsType(source, R.id.tv_type5, "field 'tvType5'", TextView.class);
    target.im5 = Utils.findRequiredViewAsType(source, R.id.im5, "field 'im5'", ImageView.class);
    target.rvType5 = Utils.findRequiredViewAsType(source, R.id.rv_type5, "field 'rvType5'", RelativeLayout.class);
    target.rcOtherClinic = Utils.findRequiredViewAsType(source, R.id.rc_other_clinic, "field 'rcOtherClinic'", RecyclerView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.ns = Utils.findRequiredViewAsType(source, R.id.ns, "field 'ns'", NestedScrollView.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    target.rvLoading = Utils.findRequiredViewAsType(source, R.id.rv_loading, "field 'rvLoading'", RelativeLayout.class);
  }

  /**
   * Releases the bindings in place of the activity; it must be called on the UI thread and only
   * once.
   */
  @Override
  @CallSuper
  public void unbind() {
    CurrentDrugListNewActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the activity no longer holds these views.
    target.titleImgBack = null;
    target.titleText = null;
    target.titleEntry = null;
    target.aa = null;
    target.tvNone = null;
    target.tvDiagnose = null;
    target.tvDiagnoseDetail = null;
    target.tvTitle = null;
    target.tvType1 = null;
    target.im = null;
    target.rvType1 = null;
    target.rcSelfDiagnose = null;
    target.tvType2 = null;
    target.im2 = null;
    target.rvType2 = null;
    target.rcCommunityClinic = null;
    target.tvType3 = null;
    target.im3 = null;
    target.rvType3 = null;
    target.rcHospitalClinic = null;
    target.tvType4 = null;
    target.im4 = null;
    target.rvType4 = null;
    target.rcInHospital = null;
    target.tvType5 = null;
    target.im5 = null;
    target.rvType5 = null;
    target.rcOtherClinic = null;
    target.llContent = null;
    target.ns = null;
    target.ivLoading = null;
    target.rvLoading = null;

    // Removes the debounced listener so the button no longer points back through this binding to
    // the activity.
    titleImgBackView.setOnClickListener(null);
    titleImgBackView = null;
  }
}
