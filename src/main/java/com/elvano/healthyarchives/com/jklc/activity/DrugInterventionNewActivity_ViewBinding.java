/*
 * Connects DrugInterventionNewActivity's layout views to the activity's fields and sends clicks on
 * four of them to its onViewClicked. The two-argument constructor looks up every id under the
 * source view, requiring each to exist with the given type. It keeps the four clickable views in
 * its own fields so their listeners can be removed later. unbind must be called at most once. It
 * nulls every field it set on the activity, detaches the four listeners and drops its own
 * references.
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

public class DrugInterventionNewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared and makes a second unbind throw.
   */
  private DrugInterventionNewActivity target;

  /**
   * The four clickable views are held here as well as on the target, so unbind can still detach
   * their listeners after the target's fields are nulled.
   */
  private View viewTitleImgBack;

  private View viewTitleEntry;

  private View viewRvAcceptGuide;

  private View viewRvFeedBack;

  @UiThread
  public DrugInterventionNewActivity_ViewBinding(DrugInterventionNewActivity target) {
    // Uses the activity's decor view as the root, so every id in the window's view tree can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrugInterventionNewActivity_ViewBinding(final DrugInterventionNewActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException when the id is not present; the description string is used only
    // in that message.
    view = Utils.findRequiredView(source, R.id.title_img_back, "field 'titleImgBack' and method 'onViewClicked'");
    target.titleImgBack = Utils.castView(view, R.id.title_img_back, "field 'titleImgBack'", ImageView.class);
    viewTitleImgBack = view;
    // The debouncing listener ignores a click that arrives before the previous click's posted
    // reset, a state shared by all such listeners; the view itself is passed on so onViewClicked
    // can tell the four sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling are looked up and cast in one step.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_entry, "field 'titleEntry' and method 'onViewClicked'");
    target.titleEntry = Utils.castView(view, R.id.title_entry, "field 'titleEntry'", TextView.class);
    viewTitleEntry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
    target.rvTime = Utils.findRequiredViewAsType(source, R.id.rv_time, "field 'rvTime'", RelativeLayout.class);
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
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.rvAddDrugGuide = Utils.findRequiredViewAsType(source, R.id.rv_add_drug_guide, "field 'rvAddDrugGuide'", RelativeLayout.class);
    target.rcDrugGuide = Utils.findRequiredViewAsType(source, R.id.rc_drug_guide, "field 'rcDrugGuide'", RecyclerView.class);
    target.llDrugGuide = Utils.findRequiredViewAsType(source, R.id.ll_drug_guide, "field 'llDrugGuide'", LinearLayout.class);
    target.rcDrugTips = Utils.findRequiredViewAsType(source, R.id.rc_drug_tips, "field 'rcDrugTips'", RecyclerView.class);
    target.tvAcceptGuide = Utils.findRequiredViewAsType(source, R.id.tv_accept_guide, "field 'tvAcceptGuide'", TextView.class);
    // The accept-guide row is bound both as a field and as a click source for onViewClicked.
    view = Utils.findRequiredView(source, R.id.rv_accept_guide, "field 'rvAcceptGuide' and method 'onViewClicked'");
    target.rvAcceptGuide = Utils.castView(view, R.id.rv_accept_guide, "field 'rvAcceptGuide'", RelativeLayout.class);
    viewRvAcceptGuide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvNone = Utils.findRequiredViewAsType(source, R.id.tv_none, "field 'tvNone'", TextView.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    target.rvLoading = Utils.findRequiredViewAsType(source, R.id.rv_loading, "field 'rvLoading'", RelativeLayout.class);
    target.ns = Utils.findRequiredViewAsType(source, R.id.ns, "field 'ns'", NestedScrollView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.tvFeedBack = Utils.findRequiredViewAsType(source, R.id.tv_feed_back, "field 'tvFeedBack'", TextView.class);
    // The feedback row is the last click source and is also kept for listener removal in unbind.
    view = Utils.findRequiredView(source, R.id.rv_feed_back, "field 'rvFeedBack' and method 'onViewClicked'");
    target.rvFeedBack = Utils.castView(view, R.id.rv_feed_back, "field 'rvFeedBack'", RelativeLayout.class);
    viewRvFeedBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DrugInterventionNewActivity target = this.target;
    // Guards against a second unbind, since target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled on the activity, so it holds no view references
    // after unbinding.
    target.titleImgBack = null;
    target.titleText = null;
    target.titleEntry = null;
    target.tvTime = null;
    target.tvDoctorName = null;
    target.rvTime = null;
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
    target.tv1 = null;
    target.rvAddDrugGuide = null;
    target.rcDrugGuide = null;
    target.llDrugGuide = null;
    target.rcDrugTips = null;
    target.tvAcceptGuide = null;
    target.rvAcceptGuide = null;
    target.llContent = null;
    target.tvNone = null;
    target.ivLoading = null;
    target.rvLoading = null;
    target.ns = null;
    target.iv1 = null;
    target.tvFeedBack = null;
    target.rvFeedBack = null;

    // Listeners are removed from the saved views so they no longer hold the activity through their
    // click handlers.
    viewTitleImgBack.setOnClickListener(null);
    viewTitleImgBack = null;
    viewTitleEntry.setOnClickListener(null);
    viewTitleEntry = null;
    viewRvAcceptGuide.setOnClickListener(null);
    viewRvAcceptGuide = null;
    viewRvFeedBack.setOnClickListener(null);
    viewRvFeedBack = null;
  }
}
