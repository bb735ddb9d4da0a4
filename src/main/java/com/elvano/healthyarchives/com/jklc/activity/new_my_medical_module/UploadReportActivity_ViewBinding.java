/*
 * Connects the upload-report screen's layout to UploadReportActivity. The constructor finds each
 * required view under a root view, stores it in the matching activity field and checks its type.
 * Fifteen of those views also get a click listener, and every one of them forwards the click to
 * the activity's single onViewClicked method. The binding keeps its own reference to each
 * clickable view. unbind() can then clear the activity's 44 view fields, detach the listeners and
 * drop those references. The binding must be unbound once, on the UI thread, before the activity's
 * views are thrown away.
 */
package com.elvano.healthyarchives.com.jklc.activity.new_my_medical_module;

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
 * Implements ButterKnife's Unbinder, so the owner keeps this object from construction and calls
 * unbind() exactly once when its views are torn down.
 */
public class UploadReportActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). unbind() reads null here as proof that the bindings
   * were already cleared.
   */
  private UploadReportActivity target;

  /**
   * The fields named view followed by digits each hold one view that was given a click listener,
   * so unbind() can detach it later. Display-only views need no such field because they have no
   * listener to remove.
   */
  private View view2131755700;

  private View view2131755702;

  private View view2131757273;

  private View view2131757049;

  private View view2131757274;

  private View view2131757278;

  private View view2131757282;

  private View view2131757286;

  private View view2131757291;

  private View view2131757295;

  private View view2131757296;

  private View view2131757299;

  private View view2131757300;

  private View view2131757307;

  private View view2131757308;

  /**
   * Uses the window's decor view as the search root. The activity must already have set its
   * content view, or the required lookups below find nothing and throw.
   */
  @UiThread
  public UploadReportActivity_ViewBinding(UploadReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is final so the anonymous listeners below can capture it. Any root view works as
   * source as long as every id below exists somewhere under it.
   */
  @UiThread
  public UploadReportActivity_ViewBinding(final UploadReportActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not under source. The quoted description becomes part
    // of that exception's message, naming the field and method that needed the view.
    view = Utils.findRequiredView(source, R.id.title_img_back, "field 'titleImgBack' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView and throws a descriptive exception if
    // the layout holds some other type.
    target.titleImgBack = Utils.castView(view, R.id.title_img_back, "field 'titleImgBack'", ImageView.class);
    // Kept so unbind() can remove the listener set on the next line.
    view2131755700 = view;
    // Each listener keeps a reference to the activity through the captured target. The debouncing
    // base class drops rapid repeat clicks, so one tap leads to one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views use findRequiredViewAsType, which does the lookup and the type check in
    // one call and attaches no listener.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_entry, "field 'titleEntry' and method 'onViewClicked'");
    target.titleEntry = Utils.castView(view, R.id.title_entry, "field 'titleEntry'", TextView.class);
    view2131755702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imHealthExamTime = Utils.findRequiredViewAsType(source, R.id.im_health_exam_time, "field 'imHealthExamTime'", ImageView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    // The whole RelativeLayout row is the click target here, not the icon or label inside it. A
    // tap anywhere in the row therefore reaches onViewClicked with the row as the argument.
    view = Utils.findRequiredView(source, R.id.rv_health_exam_time, "field 'rvHealthExamTime' and method 'onViewClicked'");
    target.rvHealthExamTime = Utils.castView(view, R.id.rv_health_exam_time, "field 'rvHealthExamTime'", RelativeLayout.class);
    view2131757273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_medical_institution, "field 'rvMedicalInstitution' and method 'onViewClicked'");
    target.rvMedicalInstitution = Utils.castView(view, R.id.rv_medical_institution, "field 'rvMedicalInstitution'", RelativeLayout.class);
    view2131757049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imGeneralSituation = Utils.findRequiredViewAsType(source, R.id.im_general_situation, "field 'imGeneralSituation'", ImageView.class);
    target.tvGeneralSituation = Utils.findRequiredViewAsType(source, R.id.tv_general_situation, "field 'tvGeneralSituation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_general_situation, "field 'rvGeneralSituation' and method 'onViewClicked'");
    target.rvGeneralSituation = Utils.castView(view, R.id.rv_general_situation, "field 'rvGeneralSituation'", RelativeLayout.class);
    view2131757274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imBiochemicalTest = Utils.findRequiredViewAsType(source, R.id.im_biochemical_test, "field 'imBiochemicalTest'", ImageView.class);
    target.tvBiochemicalTest = Utils.findRequiredViewAsType(source, R.id.tv_biochemical_test, "field 'tvBiochemicalTest'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_biochemical_test, "field 'rvBiochemicalTest' and method 'onViewClicked'");
    target.rvBiochemicalTest = Utils.castView(view, R.id.rv_biochemical_test, "field 'rvBiochemicalTest'", RelativeLayout.class);
    view2131757278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the RecyclerView reference is bound here. No adapter or layout manager is set in this
    // class.
    target.rcBiochemicalTest = Utils.findRequiredViewAsType(source, R.id.rc_biochemical_test, "field 'rcBiochemicalTest'", RecyclerView.class);
    target.imPainImaging = Utils.findRequiredViewAsType(source, R.id.im_pain_imaging, "field 'imPainImaging'", ImageView.class);
    target.tvPainImaging = Utils.findRequiredViewAsType(source, R.id.tv_pain_imaging, "field 'tvPainImaging'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_pain_imaging, "field 'rvPainImaging' and method 'onViewClicked'");
    target.rvPainImaging = Utils.castView(view, R.id.rv_pain_imaging, "field 'rvPainImaging'", RelativeLayout.class);
    view2131757282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcPainImaging = Utils.findRequiredViewAsType(source, R.id.rc_pain_imaging, "field 'rcPainImaging'", RecyclerView.class);
    target.imOtherTests = Utils.findRequiredViewAsType(source, R.id.im_other_tests, "field 'imOtherTests'", ImageView.class);
    target.tvOtherTests = Utils.findRequiredViewAsType(source, R.id.tv_other_tests, "field 'tvOtherTests'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_other_tests, "field 'rvOtherTests' and method 'onViewClicked'");
    target.rvOtherTests = Utils.castView(view, R.id.rv_other_tests, "field 'rvOtherTests'", RelativeLayout.class);
    view2131757286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcRvOtherTests = Utils.findRequiredViewAsType(source, R.id.rc_rv_other_tests, "field 'rcRvOtherTests'", RecyclerView.class);
    target.imPhysicalConclusion = Utils.findRequiredViewAsType(source, R.id.im_physical_conclusion, "field 'imPhysicalConclusion'", ImageView.class);
    target.tvPhysicalConclusion = Utils.findRequiredViewAsType(source, R.id.tv_physical_conclusion, "field 'tvPhysicalConclusion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_physical_conclusion, "field 'rvPhysicalConclusion' and method 'onViewClicked'");
    target.rvPhysicalConclusion = Utils.castView(view, R.id.rv_physical_conclusion, "field 'rvPhysicalConclusion'", RelativeLayout.class);
    view2131757291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The conclusion text view gets its own listener besides its row above. A tap on the text
    // sends this TextView, not the row, to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_physical_conclusion_text, "field 'tvPhysicalConclusionText' and method 'onViewClicked'");
    target.tvPhysicalConclusionText = Utils.castView(view, R.id.tv_physical_conclusion_text, "field 'tvPhysicalConclusionText'", TextView.class);
    view2131757295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imProcessingOpinion = Utils.findRequiredViewAsType(source, R.id.im_processing_opinion, "field 'imProcessingOpinion'", ImageView.class);
    target.tvProcessingOpinion = Utils.findRequiredViewAsType(source, R.id.tv_processing_opinion, "field 'tvProcessingOpinion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_processing_opinion, "field 'rvProcessingOpinion' and method 'onViewClicked'");
    target.rvProcessingOpinion = Utils.castView(view, R.id.rv_processing_opinion, "field 'rvProcessingOpinion'", RelativeLayout.class);
    view2131757296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as the conclusion text: the opinion text view is clickable in its own right,
    // apart from rvProcessingOpinion.
    view = Utils.findRequiredView(source, R.id.tv_processing_opinion_text, "field 'tvProcessingOpinionText' and method 'onViewClicked'");
    target.tvProcessingOpinionText = Utils.castView(view, R.id.tv_processing_opinion_text, "field 'tvProcessingOpinionText'", TextView.class);
    view2131757299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imUploadInformation = Utils.findRequiredViewAsType(source, R.id.im_upload_information, "field 'imUploadInformation'", ImageView.class);
    target.tvUploadInformation = Utils.findRequiredViewAsType(source, R.id.tv_upload_information, "field 'tvUploadInformation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_upload_information, "field 'rvUploadInformation' and method 'onViewClicked'");
    target.rvUploadInformation = Utils.castView(view, R.id.rv_upload_information, "field 'rvUploadInformation'", RelativeLayout.class);
    view2131757300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The next three views only show state, so none of them gets a listener.
    target.rcShowImage = Utils.findRequiredViewAsType(source, R.id.rc_show_image, "field 'rcShowImage'", RecyclerView.class);
    target.tvNone = Utils.findRequiredViewAsType(source, R.id.tv_none, "field 'tvNone'", TextView.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    // tvOrganization is a clickable TextView, unlike tvHeight, tvWeight and the other measurement
    // labels bound after it.
    view = Utils.findRequiredView(source, R.id.tv_organization, "field 'tvOrganization' and method 'onViewClicked'");
    target.tvOrganization = Utils.castView(view, R.id.tv_organization, "field 'tvOrganization'", TextView.class);
    view2131757307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvBloodPressure = Utils.findRequiredViewAsType(source, R.id.tv_blood_pressure, "field 'tvBloodPressure'", TextView.class);
    target.tvHeartRate = Utils.findRequiredViewAsType(source, R.id.tv_heart_rate, "field 'tvHeartRate'", TextView.class);
    // The only LinearLayout in the binding. If the layout declares this id as another view type,
    // castView throws.
    view = Utils.findRequiredView(source, R.id.ll_the_general_situation, "field 'llTheGeneralSituation' and method 'onViewClicked'");
    target.llTheGeneralSituation = Utils.castView(view, R.id.ll_the_general_situation, "field 'llTheGeneralSituation'", LinearLayout.class);
    view2131757308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWeightCount = Utils.findRequiredViewAsType(source, R.id.tv_weight_count, "field 'tvWeightCount'", TextView.class);
    // The last required lookup. If any lookup fails, the constructor throws partway through.
    // Fields already assigned on the activity stay set, and no binding object is returned for
    // unbind().
    target.rcWordPdf = Utils.findRequiredViewAsType(source, R.id.rc_word_pdf, "field 'rcWordPdf'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadReportActivity target = this.target;
    // A second call throws instead of quietly doing nothing. The caller must keep track of whether
    // it has already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are reset, so even a call that fails later is treated as
    // already cleared.
    this.target = null;

    // Resetting every bound field to null stops the activity from holding its old views. Any code
    // that touches these fields after unbind() gets a NullPointerException.
    target.titleImgBack = null;
    target.titleText = null;
    target.titleEntry = null;
    target.imHealthExamTime = null;
    target.tvSource = null;
    target.rvHealthExamTime = null;
    target.rvMedicalInstitution = null;
    target.imGeneralSituation = null;
    target.tvGeneralSituation = null;
    target.rvGeneralSituation = null;
    target.imBiochemicalTest = null;
    target.tvBiochemicalTest = null;
    target.rvBiochemicalTest = null;
    target.rcBiochemicalTest = null;
    target.imPainImaging = null;
    target.tvPainImaging = null;
    target.rvPainImaging = null;
    target.rcPainImaging = null;
    target.imOtherTests = null;
    target.tvOtherTests = null;
    target.rvOtherTests = null;
    target.rcRvOtherTests = null;
    target.imPhysicalConclusion = null;
    target.tvPhysicalConclusion = null;
    target.rvPhysicalConclusion = null;
    target.tvPhysicalConclusionText = null;
    target.imProcessingOpinion = null;
    target.tvProcessingOpinion = null;
    target.rvProcessingOpinion = null;
    target.tvProcessingOpinionText = null;
    target.imUploadInformation = null;
    target.tvUploadInformation = null;
    target.rvUploadInformation = null;
    target.rcShowImage = null;
    target.tvNone = null;
    target.ivLoading = null;
    target.tvOrganization = null;
    target.tvHeight = null;
    target.tvWeight = null;
    target.tvBloodPressure = null;
    target.tvHeartRate = null;
    target.llTheGeneralSituation = null;
    target.tvWeightCount = null;
    target.rcWordPdf = null;

    // Setting each listener to null breaks the link from the view back to the activity that the
    // anonymous listener captured. The field is then cleared so this binding holds no view either.
    view2131755700.setOnClickListener(null);
    view2131755700 = null;
    view2131755702.setOnClickListener(null);
    view2131755702 = null;
    view2131757273.setOnClickListener(null);
    view2131757273 = null;
    view2131757049.setOnClickListener(null);
    view2131757049 = null;
    view2131757274.setOnClickListener(null);
    view2131757274 = null;
    view2131757278.setOnClickListener(null);
    view2131757278 = null;
    view2131757282.setOnClickListener(null);
    view2131757282 = null;
    view2131757286.setOnClickListener(null);
    view2131757286 = null;
    // Each of the 15 listener views is detached and cleared the same way, including the two
    // clickable text views inside the conclusion and opinion sections.
    view2131757291.setOnClickListener(null);
    view2131757291 = null;
    view2131757295.setOnClickListener(null);
    view2131757295 = null;
    view2131757296.setOnClickListener(null);
    view2131757296 = null;
    view2131757299.setOnClickListener(null);
    view2131757299 = null;
    view2131757300.setOnClickListener(null);
    view2131757300 = null;
    view2131757307.setOnClickListener(null);
    view2131757307 = null;
    // The last listener view released. After this, the binding refers to neither the activity nor
    // any of its views.
    view2131757308.setOnClickListener(null);
    view2131757308 = null;
  }
}
