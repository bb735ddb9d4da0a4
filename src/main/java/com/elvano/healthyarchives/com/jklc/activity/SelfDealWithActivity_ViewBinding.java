/*
 * Connects the views of a SelfDealWithActivity layout to that activity's fields and routes their
 * clicks to it, using the ButterKnife library's helpers. The constructor looks up each view by
 * resource id under a root view, checks its type, stores it on the target, and attaches a
 * debounced click listener to eighteen of them; each listener calls the target's single
 * onViewClicked handler. Every clickable view is also kept in a private field, so that unbind can
 * later detach its listener after the target's own fields have been nulled. Construction has to
 * happen once the layout exists, and unbind may run only once per binding.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvano.healthyarchives.R;

/**
 * Holds the binding between one activity instance and its views; the activity keeps it as an
 * Unbinder so it can release the views later.
 */
public class SelfDealWithActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs; unbind uses null here to detect a second call.
   */
  private SelfDealWithActivity target;

  /**
   * This field and the seventeen below it each keep a clickable view, because unbind nulls the
   * target's fields before it detaches the listeners and still needs these references to do so.
   */
  private View titleImgBackView;

  private View titleEntryView;

  private View rvMassageView;

  private View tvMassageView;

  private View rvAcupunctureView;

  private View tvAcupunctureView;

  private View rvMoxibustionView;

  private View tvMoxibustionView;

  private View rvPhysiotherapyView;

  private View tvPhysiotherapyView;

  private View rvDrugView;

  private View rvHealthProductionView;

  private View rvOtherView;

  private View rvOperationView;

  private View rvHurtView;

  private View rvBloodTransfusionView;

  private View rvPrescriptionsView;

  private View tvPrescriptionsView;

  /**
   * Convenience form that binds against the activity's whole window.
   */
  @UiThread
  public SelfDealWithActivity_ViewBinding(SelfDealWithActivity target) {
    // The decor view is the root of the window, so every id is searched across the whole activity;
    // if setContentView has not run yet, the lookups find nothing and the first required view
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view; target is final because the anonymous click listeners
   * below capture it.
   */
  @UiThread
  public SelfDealWithActivity_ViewBinding(final SelfDealWithActivity target, View source) {
    // Stored first so that unbind can find the activity again and check whether it has already
    // run.
    this.target = target;

    // Reused for each clickable view so the raw View can be kept for unbinding after it has been
    // cast and assigned to the target.
    View view;
    // findRequiredView throws an IllegalStateException whose message includes this description if
    // the id is missing under source, so a layout without this view fails here rather than with a
    // null field later.
    view = Utils.findRequiredView(source, R.id.title_img_back, "field 'titleImgBack' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws with the field description if
    // the layout declares a different type.
    target.titleImgBack = Utils.castView(view, R.id.title_img_back, "field 'titleImgBack'", ImageView.class);
    titleImgBackView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // being handled, so a quick double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, which is the only way the one shared handler can
        // tell which of the eighteen sources fired.
        target.onViewClicked(p0);
      }
    });
    // Views bound with findRequiredViewAsType only fill a field; no listener is attached and no
    // reference is kept here, so unbind only nulls them on the target.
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
    // Each treatment section follows the same pattern: an icon field, a clickable RelativeLayout
    // row, and either a clickable text or a RecyclerView.
    target.ivMassage = Utils.findRequiredViewAsType(source, R.id.iv_massage, "field 'ivMassage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rv_massage, "field 'rvMassage' and method 'onViewClicked'");
    // Despite the rv prefix these are RelativeLayout rows, not lists; the RecyclerViews in this
    // layout use the rc prefix.
    target.rvMassage = Utils.castView(view, R.id.rv_massage, "field 'rvMassage'", RelativeLayout.class);
    rvMassageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text beside the row is clickable as well and reaches the same handler, so a tap on
    // either the row or the text calls onViewClicked, each with its own view.
    view = Utils.findRequiredView(source, R.id.tv_massage, "field 'tvMassage' and method 'onViewClicked'");
    target.tvMassage = Utils.castView(view, R.id.tv_massage, "field 'tvMassage'", TextView.class);
    tvMassageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAcupuncture = Utils.findRequiredViewAsType(source, R.id.iv_acupuncture, "field 'ivAcupuncture'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rv_acupuncture, "field 'rvAcupuncture' and method 'onViewClicked'");
    target.rvAcupuncture = Utils.castView(view, R.id.rv_acupuncture, "field 'rvAcupuncture'", RelativeLayout.class);
    rvAcupunctureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_acupuncture, "field 'tvAcupuncture' and method 'onViewClicked'");
    target.tvAcupuncture = Utils.castView(view, R.id.tv_acupuncture, "field 'tvAcupuncture'", TextView.class);
    tvAcupunctureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMoxibustion = Utils.findRequiredViewAsType(source, R.id.iv_moxibustion, "field 'ivMoxibustion'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rv_moxibustion, "field 'rvMoxibustion' and method 'onViewClicked'");
    target.rvMoxibustion = Utils.castView(view, R.id.rv_moxibustion, "field 'rvMoxibustion'", RelativeLayout.class);
    rvMoxibustionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_moxibustion, "field 'tvMoxibustion' and method 'onViewClicked'");
    target.tvMoxibustion = Utils.castView(view, R.id.tv_moxibustion, "field 'tvMoxibustion'", TextView.class);
    tvMoxibustionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPhysiotherapy = Utils.findRequiredViewAsType(source, R.id.iv_physiotherapy, "field 'ivPhysiotherapy'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rv_physiotherapy, "field 'rvPhysiotherapy' and method 'onViewClicked'");
    target.rvPhysiotherapy = Utils.castView(view, R.id.rv_physiotherapy, "field 'rvPhysiotherapy'", RelativeLayout.class);
    rvPhysiotherapyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_physiotherapy, "field 'tvPhysiotherapy' and method 'onViewClicked'");
    target.tvPhysiotherapy = Utils.castView(view, R.id.tv_physiotherapy, "field 'tvPhysiotherapy'", TextView.class);
    tvPhysiotherapyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From this section on, each row is followed by a RecyclerView instead of a clickable text, so
    // only the row gets a listener.
    target.ivDrug = Utils.findRequiredViewAsType(source, R.id.iv_drug, "field 'ivDrug'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rv_drug, "field 'rvDrug' and method 'onViewClicked'");
    target.rvDrug = Utils.castView(view, R.id.rv_drug, "field 'rvDrug'", RelativeLayout.class);
    rvDrugView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list is only assigned here; its adapter and layout manager are left to the activity.
    target.rcDrug = Utils.findRequiredViewAsType(source, R.id.rc_drug, "field 'rcDrug'", RecyclerView.class);
    target.ivHealthProduction = Utils.findRequiredViewAsType(source, R.id.iv_health_production, "field 'ivHealthProduction'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rv_health_production, "field 'rvHealthProduction' and method 'onViewClicked'");
    target.rvHealthProduction = Utils.castView(view, R.id.rv_health_production, "field 'rvHealthProduction'", RelativeLayout.class);
    rvHealthProductionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcHealthProduction = Utils.findRequiredViewAsType(source, R.id.rc_health_production, "field 'rcHealthProduction'", RecyclerView.class);
    target.ivOther = Utils.findRequiredViewAsType(source, R.id.iv_other, "field 'ivOther'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rv_other, "field 'rvOther' and method 'onViewClicked'");
    target.rvOther = Utils.castView(view, R.id.rv_other, "field 'rvOther'", RelativeLayout.class);
    rvOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcOther = Utils.findRequiredViewAsType(source, R.id.rc_other, "field 'rcOther'", RecyclerView.class);
    // The scroll container is bound by id like the others and gets no listener.
    target.ns = Utils.findRequiredViewAsType(source, R.id.ns, "field 'ns'", NestedScrollView.class);
    target.ivOperation = Utils.findRequiredViewAsType(source, R.id.iv_operation, "field 'ivOperation'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rv_operation, "field 'rvOperation' and method 'onViewClicked'");
    target.rvOperation = Utils.castView(view, R.id.rv_operation, "field 'rvOperation'", RelativeLayout.class);
    rvOperationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The loading icon and its container sit inside the operation section but take no clicks, so
    // they are assigned only.
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    target.rvLoading = Utils.findRequiredViewAsType(source, R.id.rv_loading, "field 'rvLoading'", RelativeLayout.class);
    target.rcOperation = Utils.findRequiredViewAsType(source, R.id.rc_operation, "field 'rcOperation'", RecyclerView.class);
    target.ivHurt = Utils.findRequiredViewAsType(source, R.id.iv_hurt, "field 'ivHurt'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rv_hurt, "field 'rvHurt' and method 'onViewClicked'");
    target.rvHurt = Utils.castView(view, R.id.rv_hurt, "field 'rvHurt'", RelativeLayout.class);
    rvHurtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcHurt = Utils.findRequiredViewAsType(source, R.id.rc_hurt, "field 'rcHurt'", RecyclerView.class);
    target.ivBloodTransfusion = Utils.findRequiredViewAsType(source, R.id.iv_blood_transfusion, "field 'ivBloodTransfusion'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rv_blood_transfusion, "field 'rvBloodTransfusion' and method 'onViewClicked'");
    target.rvBloodTransfusion = Utils.castView(view, R.id.rv_blood_transfusion, "field 'rvBloodTransfusion'", RelativeLayout.class);
    rvBloodTransfusionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcBloodTransfusion = Utils.findRequiredViewAsType(source, R.id.rc_blood_transfusion, "field 'rcBloodTransfusion'", RecyclerView.class);
    target.ivPrescriptions = Utils.findRequiredViewAsType(source, R.id.iv_prescriptions, "field 'ivPrescriptions'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rv_prescriptions, "field 'rvPrescriptions' and method 'onViewClicked'");
    target.rvPrescriptions = Utils.castView(view, R.id.rv_prescriptions, "field 'rvPrescriptions'", RelativeLayout.class);
    rvPrescriptionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last of the eighteen clickable views; its listener is the final one that unbind detaches.
    view = Utils.findRequiredView(source, R.id.tv_prescriptions, "field 'tvPrescriptions' and method 'onViewClicked'");
    target.tvPrescriptions = Utils.castView(view, R.id.tv_prescriptions, "field 'tvPrescriptions'", TextView.class);
    tvPrescriptionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * CallSuper requires any subclass overriding unbind to call this version, or the listeners stay
   * attached and the fields stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared at once while the activity is still reachable
    // for the steps below.
    SelfDealWithActivity target = this.target;
    // A second unbind call finds the field null and fails fast with an IllegalStateException
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even if a later step throws, this binding counts as
    // unbound.
    this.target = null;

    // Every field that the constructor assigned on the target is nulled, clickable or not, so the
    // activity holds no view after unbinding; a field added to the constructor needs a matching
    // line here.
    target.titleImgBack = null;
    target.titleText = null;
    target.titleEntry = null;
    target.ivMassage = null;
    target.rvMassage = null;
    target.tvMassage = null;
    target.ivAcupuncture = null;
    target.rvAcupuncture = null;
    target.tvAcupuncture = null;
    target.ivMoxibustion = null;
    target.rvMoxibustion = null;
    target.tvMoxibustion = null;
    target.ivPhysiotherapy = null;
    target.rvPhysiotherapy = null;
    target.tvPhysiotherapy = null;
    target.ivDrug = null;
    target.rvDrug = null;
    target.rcDrug = null;
    target.ivHealthProduction = null;
    target.rvHealthProduction = null;
    target.rcHealthProduction = null;
    target.ivOther = null;
    target.rvOther = null;
    target.rcOther = null;
    // The views that only received fields are cleared here too, even though no listener was set on
    // them.
    target.ns = null;
    target.ivOperation = null;
    target.rvOperation = null;
    target.ivLoading = null;
    target.rvLoading = null;
    target.rcOperation = null;
    target.ivHurt = null;
    target.rvHurt = null;
    target.rcHurt = null;
    target.ivBloodTransfusion = null;
    target.rvBloodTransfusion = null;
    target.rcBloodTransfusion = null;
    target.ivPrescriptions = null;
    target.rvPrescriptions = null;
    target.tvPrescriptions = null;

    // Listeners are removed through the saved views, because the anonymous listeners hold the
    // activity and would otherwise keep it reachable from the view tree.
    titleImgBackView.setOnClickListener(null);
    titleImgBackView = null;
    titleEntryView.setOnClickListener(null);
    titleEntryView = null;
    rvMassageView.setOnClickListener(null);
    rvMassageView = null;
    tvMassageView.setOnClickListener(null);
    tvMassageView = null;
    rvAcupunctureView.setOnClickListener(null);
    rvAcupunctureView = null;
    tvAcupunctureView.setOnClickListener(null);
    tvAcupunctureView = null;
    rvMoxibustionView.setOnClickListener(null);
    rvMoxibustionView = null;
    tvMoxibustionView.setOnClickListener(null);
    tvMoxibustionView = null;
    rvPhysiotherapyView.setOnClickListener(null);
    rvPhysiotherapyView = null;
    tvPhysiotherapyView.setOnClickListener(null);
    tvPhysiotherapyView = null;
    rvDrugView.setOnClickListener(null);
    rvDrugView = null;
    rvHealthProductionView.setOnClickListener(null);
    rvHealthProductionView = null;
    rvOtherView.setOnClickListener(null);
    rvOtherView = null;
    rvOperationView.setOnClickListener(null);
    rvOperationView = null;
    rvHurtView.setOnClickListener(null);
    rvHurtView = null;
    rvBloodTransfusionView.setOnClickListener(null);
    rvBloodTransfusionView = null;
    rvPrescriptionsView.setOnClickListener(null);
    rvPrescriptionsView = null;
    // The pairing holds for each clickable view: one saved field, one listener detached, one field
    // cleared; adding a clickable view means adding all three.
    tvPrescriptionsView.setOnClickListener(null);
    tvPrescriptionsView = null;
  }
}
