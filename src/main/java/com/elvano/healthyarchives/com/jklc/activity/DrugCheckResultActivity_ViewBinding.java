/*
 * Connects a DrugCheckResultActivity to its layout. Each view is looked up by id under a source
 * view, checked for the expected class and stored in the matching field of the activity. Six of
 * these views also get click listeners that all forward to the single target.onViewClicked, which
 * has to tell them apart from the view passed in. The raw clickable views are kept here so that
 * unbind can detach their listeners. Binding must happen after the activity's content view is set,
 * and unbind may be called only once; afterwards the target's fields are null again.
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

/**
 * Holds the bound activity until unbind, plus the clickable views whose listeners must be removed
 * then.
 */
public class DrugCheckResultActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared, and unbind checks
   * this to reject a second call.
   */
  private DrugCheckResultActivity target;

  /**
   * The clickable views are kept apart from the target's fields because unbind nulls those fields
   * first but still has to reach the views to remove their listeners.
   */
  private View titleImgBackView;

  private View titleSaveImageView;

  private View tvAcceptView;

  private View tvRecheckView;

  private View ivFirstView;

  private View rvFeedBackView;

  @UiThread
  public DrugCheckResultActivity_ViewBinding(DrugCheckResultActivity target) {
    // Uses the window's decor view as the root so that any id in the activity's content can be
    // found; setContentView must already have run, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrugCheckResultActivity_ViewBinding(final DrugCheckResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException that quotes this description when the id is
    // absent, so a layout missing any of these ids fails at bind time rather than later through a
    // null field.
    view = Utils.findRequiredView(source, R.id.title_img_back, "field 'titleImgBack' and method 'onViewClicked'");
    // The cast is done apart from the lookup because the same untyped view is also needed for the
    // listener; a view of another class fails here, and the message names the field.
    target.titleImgBack = Utils.castView(view, R.id.title_img_back, "field 'titleImgBack'", ImageView.class);
    titleImgBackView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call this same method, so the activity must branch on the clicked
        // view, typically by its id.
        target.onViewClicked(p0);
      }
    });
    // Views that take no click are found and cast in one step, since nothing else here needs the
    // raw view.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_save_image, "field 'titleSaveImage' and method 'onViewClicked'");
    target.titleSaveImage = Utils.castView(view, R.id.title_save_image, "field 'titleSaveImage'", ImageView.class);
    titleSaveImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvTitle = Utils.findRequiredViewAsType(source, R.id.rv_title, "field 'rvTitle'", RelativeLayout.class);
    target.tvNone = Utils.findRequiredViewAsType(source, R.id.tv_none, "field 'tvNone'", TextView.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    target.rvLoading = Utils.findRequiredViewAsType(source, R.id.rv_loading, "field 'rvLoading'", RelativeLayout.class);
    target.tvDiagnose = Utils.findRequiredViewAsType(source, R.id.tv_diagnose, "field 'tvDiagnose'", TextView.class);
    target.tvDiagnoseDetail = Utils.findRequiredViewAsType(source, R.id.tv_diagnose_detail, "field 'tvDiagnoseDetail'", TextView.class);
    target.rcDiseaseHistoryDate = Utils.findRequiredViewAsType(source, R.id.rc_disease_history_date, "field 'rcDiseaseHistoryDate'", RecyclerView.class);
    target.rcDiseaseHistoryMonitorDetails = Utils.findRequiredViewAsType(source, R.id.rc_disease_history_monitor_detail, "field 'rcDiseaseHistoryMonitorDetails'", RecyclerView.class);
    target.rcDiseaseHistoryCheckDetails = Utils.findRequiredViewAsType(source, R.id.rc_disease_history_check_detail, "field 'rcDiseaseHistoryCheckDetails'", RecyclerView.class);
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
    target.rcCheckResult = Utils.findRequiredViewAsType(source, R.id.rc_check_result, "field 'rcCheckResult'", RecyclerView.class);
    target.rcCheckLog = Utils.findRequiredViewAsType(source, R.id.rc_check_log, "field 'rcCheckLog'", RecyclerView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.ns = Utils.findRequiredViewAsType(source, R.id.ns, "field 'ns'", NestedScrollView.class);
    // The same sequence of lookup, cast, keeping the view and adding a listener repeats for each
    // clickable view further down.
    view = Utils.findRequiredView(source, R.id.tv_accept, "field 'tvAccept' and method 'onViewClicked'");
    target.tvAccept = Utils.castView(view, R.id.tv_accept, "field 'tvAccept'", TextView.class);
    tvAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recheck, "field 'tvRecheck' and method 'onViewClicked'");
    target.tvRecheck = Utils.castView(view, R.id.tv_recheck, "field 'tvRecheck'", TextView.class);
    tvRecheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvBottom = Utils.findRequiredViewAsType(source, R.id.rv_bottom, "field 'rvBottom'", RelativeLayout.class);
    target.tvCheckLog = Utils.findRequiredViewAsType(source, R.id.tv_check_log, "field 'tvCheckLog'", TextView.class);
    target.tvSafe = Utils.findRequiredViewAsType(source, R.id.tv_safe, "field 'tvSafe'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.tvAcceptType = Utils.findRequiredViewAsType(source, R.id.tv_accept_type, "field 'tvAcceptType'", TextView.class);
    target.tvDiseaseNull = Utils.findRequiredViewAsType(source, R.id.tv_disease_null, "field 'tvDiseaseNull'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_first, "field 'ivFirst' and method 'onViewClicked'");
    target.ivFirst = Utils.castView(view, R.id.iv_first, "field 'ivFirst'", ImageView.class);
    ivFirstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.rvAddDrugGuide = Utils.findRequiredViewAsType(source, R.id.rv_add_drug_guide, "field 'rvAddDrugGuide'", RelativeLayout.class);
    target.rcDrugGuide = Utils.findRequiredViewAsType(source, R.id.rc_drug_guide, "field 'rcDrugGuide'", RecyclerView.class);
    target.llDrugGuide = Utils.findRequiredViewAsType(source, R.id.ll_drug_guide, "field 'llDrugGuide'", LinearLayout.class);
    target.rcDrugTips = Utils.findRequiredViewAsType(source, R.id.rc_drug_tips, "field 'rcDrugTips'", RecyclerView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.tvFeedBack = Utils.findRequiredViewAsType(source, R.id.tv_feed_back, "field 'tvFeedBack'", TextView.class);
    // A RelativeLayout is made clickable here, so the whole row, not a single child, acts as the
    // tap target.
    view = Utils.findRequiredView(source, R.id.rv_feed_back, "field 'rvFeedBack' and method 'onViewClicked'");
    target.rvFeedBack = Utils.castView(view, R.id.rv_feed_back, "field 'rvFeedBack'", RelativeLayout.class);
    rvFeedBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last required lookup. If any id above is missing, construction stops at the
    // first one with an exception, and fields assigned before it stay set.
    target.tvCurrent = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'tvCurrent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the field be cleared before the target's fields are nulled.
    DrugCheckResultActivity target = this.target;
    // A second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to views so the view tree can be
    // released; activity code that runs after this must expect these fields to be null.
    target.titleImgBack = null;
    target.titleText = null;
    target.titleSaveImage = null;
    target.rvTitle = null;
    target.tvNone = null;
    target.ivLoading = null;
    target.rvLoading = null;
    target.tvDiagnose = null;
    target.tvDiagnoseDetail = null;
    target.rcDiseaseHistoryDate = null;
    target.rcDiseaseHistoryMonitorDetails = null;
    target.rcDiseaseHistoryCheckDetails = null;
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
    target.rcCheckResult = null;
    target.rcCheckLog = null;
    target.llContent = null;
    target.ns = null;
    target.tvAccept = null;
    target.tvRecheck = null;
    target.rvBottom = null;
    target.tvCheckLog = null;
    target.tvSafe = null;
    target.tvHint = null;
    target.tvAcceptType = null;
    target.tvDiseaseNull = null;
    target.ivFirst = null;
    target.tv1 = null;
    target.rvAddDrugGuide = null;
    target.rcDrugGuide = null;
    target.llDrugGuide = null;
    target.rcDrugTips = null;
    target.iv1 = null;
    target.tvFeedBack = null;
    target.rvFeedBack = null;
    target.tvCurrent = null;

    // The listeners hold the activity through the captured target, so removing them is what stops
    // the views from keeping the activity reachable.
    titleImgBackView.setOnClickListener(null);
    titleImgBackView = null;
    titleSaveImageView.setOnClickListener(null);
    titleSaveImageView = null;
    tvAcceptView.setOnClickListener(null);
    tvAcceptView = null;
    tvRecheckView.setOnClickListener(null);
    tvRecheckView = null;
    ivFirstView.setOnClickListener(null);
    ivFirstView = null;
    rvFeedBackView.setOnClickListener(null);
    // After this the binder keeps no references to the activity or its views.
    rvFeedBackView = null;
  }
}
