/*
 * Binds the views of the medical examination report upload screen to fields on its activity,
 * attaches click handling, and later undoes both. The constructor looks up each id in the given
 * root view, casts the view to the declared widget type and assigns it to the activity. Eleven of
 * these views also get a click listener that forwards to the activity's single onViewClicked
 * method, and this class keeps its own reference to each of those views. unbind may run only once
 * after construction: it nulls the activity's fields, then detaches the listeners and drops the
 * stored views.
 */
package com.elvano.healthyarchives.com.jklc.activity.my_medical_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
 * Keeps the activity reference only from construction until unbind; a null target marks the
 * bindings as already cleared.
 */
public class UploadMedicalExaminationReportActivity_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor and nulled by unbind, which relies on that null to reject a second
   * call.
   */
  private UploadMedicalExaminationReportActivity target;

  /**
   * Each of these eleven fields holds one view that received a click listener, so that unbind can
   * detach it later; views without listeners are stored only in the activity's fields.
   */
  private View titleImgBackView;
  private View titleEntryView;
  private View rvHealthExamTimeView;
  private View rvBiochemicalTestView;
  private View rvPainImagingView;
  private View rvOtherTestsView;
  private View rvPhysicalConclusionView;
  private View rvUploadInformationView;
  private View tvPhysicalConclusionTextView;
  private View rvGeneralSituationView;
  private View rvProcessingOpinionView;

  /**
   * Uses the window's decor view as the search root, so each id is looked up across the whole
   * window; the activity's content view must already be set or the required lookups below throw.
   */
  @UiThread
  public UploadMedicalExaminationReportActivity_ViewBinding(UploadMedicalExaminationReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadMedicalExaminationReportActivity_ViewBinding(final UploadMedicalExaminationReportActivity target,
                                                            View source) {
    // Assigned before any lookup, so the target is recorded even though a failing lookup aborts
    // the rest of construction.
    this.target = target;

    // Reused for every clickable lookup: it holds the untyped view just long enough to cast it,
    // keep it in a field here and attach the listener.
    View view;
    // findRequiredView throws with this description when the id is absent from source, so a layout
    // missing any of these ids fails construction here instead of leaving a null field behind.
    view = Utils.findRequiredView(source, R.id.title_img_back, "field 'titleImgBack' and method 'onViewClicked'");
    target.titleImgBack = Utils.castView(view, R.id.title_img_back, "field 'titleImgBack'", ImageView.class);
    titleImgBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks; doClick passes the clicked view on, so
    // the activity's one onViewClicked must branch on that view's id. The anonymous listener
    // captures the final target, which is why unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which finds and casts in one call;
    // a view of another widget type in the layout raises an exception that names the field.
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
    // These three are plain lookups with no listener and no field here, so unbind only has to null
    // them on the activity.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvNone = Utils.findRequiredViewAsType(source, R.id.tv_none, "field 'tvNone'", TextView.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    target.tv15 = Utils.findRequiredViewAsType(source, R.id.tv15, "field 'tv15'", TextView.class);
    target.imHealthExamTime = Utils.findRequiredViewAsType(source, R.id.im_health_exam_time, "field 'imHealthExamTime'", ImageView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    // Each rv_ row is a RelativeLayout wired the same way as the title buttons; for example, a tap
    // on the exam-time row reaches onViewClicked with the view whose id is
    // R.id.rv_health_exam_time.
    view = Utils.findRequiredView(source, R.id.rv_health_exam_time, "field 'rvHealthExamTime' and method 'onViewClicked'");
    target.rvHealthExamTime = Utils.castView(view, R.id.rv_health_exam_time, "field 'rvHealthExamTime'", RelativeLayout.class);
    rvHealthExamTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv16 = Utils.findRequiredViewAsType(source, R.id.tv16, "field 'tv16'", TextView.class);
    target.imBiochemicalTest = Utils.findRequiredViewAsType(source, R.id.im_biochemical_test, "field 'imBiochemicalTest'", ImageView.class);
    target.tvBiochemicalTest = Utils.findRequiredViewAsType(source, R.id.tv_biochemical_test, "field 'tvBiochemicalTest'", TextView.class);
    // The same find, cast, store, listen sequence repeats for each clickable row; dropping the
    // store step would leave unbind calling setOnClickListener on a null field.
    view = Utils.findRequiredView(source, R.id.rv_biochemical_test, "field 'rvBiochemicalTest' and method 'onViewClicked'");
    target.rvBiochemicalTest = Utils.castView(view, R.id.rv_biochemical_test, "field 'rvBiochemicalTest'", RelativeLayout.class);
    rvBiochemicalTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv17 = Utils.findRequiredViewAsType(source, R.id.tv17, "field 'tv17'", TextView.class);
    target.imPainImaging = Utils.findRequiredViewAsType(source, R.id.im_pain_imaging, "field 'imPainImaging'", ImageView.class);
    target.tvPainImaging = Utils.findRequiredViewAsType(source, R.id.tv_pain_imaging, "field 'tvPainImaging'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_pain_imaging, "field 'rvPainImaging' and method 'onViewClicked'");
    target.rvPainImaging = Utils.castView(view, R.id.rv_pain_imaging, "field 'rvPainImaging'", RelativeLayout.class);
    rvPainImagingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv18 = Utils.findRequiredViewAsType(source, R.id.tv18, "field 'tv18'", TextView.class);
    target.imOtherTests = Utils.findRequiredViewAsType(source, R.id.im_other_tests, "field 'imOtherTests'", ImageView.class);
    target.tvOtherTests = Utils.findRequiredViewAsType(source, R.id.tv_other_tests, "field 'tvOtherTests'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_other_tests, "field 'rvOtherTests' and method 'onViewClicked'");
    target.rvOtherTests = Utils.castView(view, R.id.rv_other_tests, "field 'rvOtherTests'", RelativeLayout.class);
    rvOtherTestsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv19 = Utils.findRequiredViewAsType(source, R.id.tv19, "field 'tv19'", TextView.class);
    target.imPhysicalConclusion = Utils.findRequiredViewAsType(source, R.id.im_physical_conclusion, "field 'imPhysicalConclusion'", ImageView.class);
    target.tvPhysicalConclusion = Utils.findRequiredViewAsType(source, R.id.tv_physical_conclusion, "field 'tvPhysicalConclusion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_physical_conclusion, "field 'rvPhysicalConclusion' and method 'onViewClicked'");
    target.rvPhysicalConclusion = Utils.castView(view, R.id.rv_physical_conclusion, "field 'rvPhysicalConclusion'", RelativeLayout.class);
    rvPhysicalConclusionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv20 = Utils.findRequiredViewAsType(source, R.id.tv20, "field 'tv20'", TextView.class);
    target.imUploadInformation = Utils.findRequiredViewAsType(source, R.id.im_upload_information, "field 'imUploadInformation'", ImageView.class);
    target.tvUploadInformation = Utils.findRequiredViewAsType(source, R.id.tv_upload_information, "field 'tvUploadInformation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_upload_information, "field 'rvUploadInformation' and method 'onViewClicked'");
    target.rvUploadInformation = Utils.castView(view, R.id.rv_upload_information, "field 'rvUploadInformation'", RelativeLayout.class);
    rvUploadInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four RecyclerViews are bound without listeners; any adapter or layout manager has to be
    // set by the activity after binding.
    target.rcShowImage = Utils.findRequiredViewAsType(source, R.id.rc_show_image, "field 'rcShowImage'", RecyclerView.class);
    // The field name and the id differ; the lookup goes by R.id.rc_pain_imaging, so renaming the
    // field does not change which view is found.
    target.rcPainImagingText = Utils.findRequiredViewAsType(source, R.id.rc_pain_imaging, "field 'rcPainImagingText'", RecyclerView.class);
    target.rcRvOtherTests = Utils.findRequiredViewAsType(source, R.id.rc_rv_other_tests, "field 'rcRvOtherTests'", RecyclerView.class);
    // Unlike the other clickable views this one is cast to TextView, but its clicks reach the same
    // onViewClicked and are told apart only by id.
    view = Utils.findRequiredView(source, R.id.tv_physical_conclusion_text, "field 'tvPhysicalConclusionText' and method 'onViewClicked'");
    target.tvPhysicalConclusionText = Utils.castView(view, R.id.tv_physical_conclusion_text, "field 'tvPhysicalConclusionText'", TextView.class);
    tvPhysicalConclusionTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcBiochemicalTest = Utils.findRequiredViewAsType(source, R.id.rc_biochemical_test, "field 'rcBiochemicalTest'", RecyclerView.class);
    target.imGeneralSituation = Utils.findRequiredViewAsType(source, R.id.im_general_situation, "field 'imGeneralSituation'", ImageView.class);
    target.tvGeneralSituation = Utils.findRequiredViewAsType(source, R.id.tv_general_situation, "field 'tvGeneralSituation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_general_situation, "field 'rvGeneralSituation' and method 'onViewClicked'");
    target.rvGeneralSituation = Utils.castView(view, R.id.rv_general_situation, "field 'rvGeneralSituation'", RelativeLayout.class);
    rvGeneralSituationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imProcessingOpinion = Utils.findRequiredViewAsType(source, R.id.im_processing_opinion, "field 'imProcessingOpinion'", ImageView.class);
    target.tvProcessingOpinion = Utils.findRequiredViewAsType(source, R.id.tv_processing_opinion, "field 'tvProcessingOpinion'", TextView.class);
    // The last clickable binding; after it, all eleven listener fields are non-null, which unbind
    // depends on when it dereferences them.
    view = Utils.findRequiredView(source, R.id.rv_processing_opinion, "field 'rvProcessingOpinion' and method 'onViewClicked'");
    target.rvProcessingOpinion = Utils.castView(view, R.id.rv_processing_opinion, "field 'rvProcessingOpinion'", RelativeLayout.class);
    rvProcessingOpinionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local before nulling the field lets the remaining lines clear the
    // activity while this.target already reads null.
    UploadMedicalExaminationReportActivity target = this.target;
    // A second unbind finds target null and throws IllegalStateException instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields stops the activity from holding views after unbind; any
    // later activity code that reads these fields gets null.
    target.titleImgBack = null;
    target.titleText = null;
    target.titleEntry = null;
    target.llContent = null;
    target.tvNone = null;
    target.ivLoading = null;
    target.tv15 = null;
    target.imHealthExamTime = null;
    target.tvSource = null;
    target.rvHealthExamTime = null;
    target.tv16 = null;
    target.imBiochemicalTest = null;
    target.tvBiochemicalTest = null;
    target.rvBiochemicalTest = null;
    target.tv17 = null;
    target.imPainImaging = null;
    target.tvPainImaging = null;
    target.rvPainImaging = null;
    target.tv18 = null;
    target.imOtherTests = null;
    target.tvOtherTests = null;
    target.rvOtherTests = null;
    target.tv19 = null;
    target.imPhysicalConclusion = null;
    target.tvPhysicalConclusion = null;
    target.rvPhysicalConclusion = null;
    target.tv20 = null;
    target.imUploadInformation = null;
    target.tvUploadInformation = null;
    target.rvUploadInformation = null;
    target.rcShowImage = null;
    target.rcPainImagingText = null;
    target.rcRvOtherTests = null;
    target.tvPhysicalConclusionText = null;
    target.rcBiochemicalTest = null;
    target.imGeneralSituation = null;
    target.tvGeneralSituation = null;
    target.rvGeneralSituation = null;
    target.imProcessingOpinion = null;
    target.tvProcessingOpinion = null;
    target.rvProcessingOpinion = null;

    // Clearing each listener breaks the path from the view through the anonymous listener to the
    // activity, and the view field is then dropped; the calls do not check for null because the
    // constructor set every one of these fields.
    titleImgBackView.setOnClickListener(null);
    titleImgBackView = null;
    titleEntryView.setOnClickListener(null);
    titleEntryView = null;
    rvHealthExamTimeView.setOnClickListener(null);
    rvHealthExamTimeView = null;
    rvBiochemicalTestView.setOnClickListener(null);
    rvBiochemicalTestView = null;
    rvPainImagingView.setOnClickListener(null);
    rvPainImagingView = null;
    rvOtherTestsView.setOnClickListener(null);
    rvOtherTestsView = null;
    rvPhysicalConclusionView.setOnClickListener(null);
    rvPhysicalConclusionView = null;
    rvUploadInformationView.setOnClickListener(null);
    rvUploadInformationView = null;
    tvPhysicalConclusionTextView.setOnClickListener(null);
    tvPhysicalConclusionTextView = null;
    rvGeneralSituationView.setOnClickListener(null);
    rvGeneralSituationView = null;
    rvProcessingOpinionView.setOnClickListener(null);
    rvProcessingOpinionView = null;
  }
}
