/*
 * Binds HospitalDealWithActivity's layout to the activity's fields and routes clicks on seventeen
 * of those views to its single onViewClicked method. The bound views are ImageViews,
 * RelativeLayouts, TextViews, RecyclerViews, one NestedScrollView and one LinearLayout. Each
 * clickable view gets a debounced listener and is also held in a private field here, which is the
 * only way unbind can reach it again. The constructor must run on the UI thread before any of
 * these fields is read. unbind must then be called exactly once: it nulls the activity's
 * forty-seven view fields and detaches all seventeen listeners.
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

public class HospitalDealWithActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between construction and unbind; unbind sets it to null, and that null is
   * what makes a second unbind throw.
   */
  private HospitalDealWithActivity target;

  /**
   * Each of these seventeen fields keeps one clickable view for unbind. The constructor assigns
   * them in the order they are declared, and unbind clears them in that same order.
   */
  private View view7f0b01af;

  private View view7f0b0a69;

  private View view7f0b04db;

  private View view7f0b0888;

  private View view7f0b04dd;

  private View view7f0b089b;

  private View view7f0b04e6;

  private View view7f0b08bd;

  private View view7f0b04e4;

  private View view7f0b04d2;

  private View view7f0b04d7;

  private View view7f0b0869;

  private View view7f0b04e7;

  private View view7f0b00df;

  private View view7f0b04cc;

  private View view7f0b04cf;

  private View view7f0b04e8;

  @UiThread
  public HospitalDealWithActivity_ViewBinding(HospitalDealWithActivity target) {
    // The lookups start from the window's decor view, so setContentView must already have run;
    // otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitalDealWithActivity_ViewBinding(final HospitalDealWithActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, with this field and method description in the
    // message, when the id is absent. castView throws when the view found is not the requested
    // class.
    view = Utils.findRequiredView(source, R.id.title_img_back, "field 'titleImgBack' and method 'onViewClicked'");
    target.titleImgBack = Utils.castView(view, R.id.title_img_back, "field 'titleImgBack'", ImageView.class);
    view7f0b01af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // Here titleEntry receives clicks, unlike titleText, so it goes through findRequiredView and
    // castView and is kept for unbind instead of using the one step findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.title_entry, "field 'titleEntry' and method 'onViewClicked'");
    target.titleEntry = Utils.castView(view, R.id.title_entry, "field 'titleEntry'", TextView.class);
    view7f0b0a69 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivDiet gets no listener. Both rvDiet and tvDiet forward to the same handler, so
    // onViewClicked must branch on the passed view to tell a tap on the layout from a tap on the
    // text.
    target.ivDiet = Utils.findRequiredViewAsType(source, R.id.iv_diet, "field 'ivDiet'", ImageView.class);
    // The local view variable is reused for every clickable lookup. It has to be copied into its
    // own field before the next findRequiredView overwrites it, or unbind would lose that view.
    view = Utils.findRequiredView(source, R.id.rv_diet, "field 'rvDiet' and method 'onViewClicked'");
    target.rvDiet = Utils.castView(view, R.id.rv_diet, "field 'rvDiet'", RelativeLayout.class);
    view7f0b04db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_diet, "field 'tvDiet' and method 'onViewClicked'");
    target.tvDiet = Utils.castView(view, R.id.tv_diet, "field 'tvDiet'", TextView.class);
    view7f0b0888 = view;
    // DebouncingOnClickListener passes one click and ignores the rest until it resets on the main
    // thread, so a fast double tap on a section reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivNursing = Utils.findRequiredViewAsType(source, R.id.iv_nursing, "field 'ivNursing'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rv_nursing, "field 'rvNursing' and method 'onViewClicked'");
    target.rvNursing = Utils.castView(view, R.id.rv_nursing, "field 'rvNursing'", RelativeLayout.class);
    view7f0b04dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nursing, "field 'tvNursing' and method 'onViewClicked'");
    target.tvNursing = Utils.castView(view, R.id.tv_nursing, "field 'tvNursing'", TextView.class);
    view7f0b089b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivLifeStyle = Utils.findRequiredViewAsType(source, R.id.iv_life_style, "field 'ivLifeStyle'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rv_life_style, "field 'rvLifeStyle' and method 'onViewClicked'");
    target.rvLifeStyle = Utils.castView(view, R.id.rv_life_style, "field 'rvLifeStyle'", RelativeLayout.class);
    view7f0b04e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_life_style, "field 'tvLifeStyle' and method 'onViewClicked'");
    target.tvLifeStyle = Utils.castView(view, R.id.tv_life_style, "field 'tvLifeStyle'", TextView.class);
    view7f0b08bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTcms = Utils.findRequiredViewAsType(source, R.id.iv_tcms, "field 'ivTcms'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rv_tcms, "field 'rvTcms' and method 'onViewClicked'");
    target.rvTcms = Utils.castView(view, R.id.rv_tcms, "field 'rvTcms'", RelativeLayout.class);
    view7f0b04e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvAcupunctureName is a plain lookup; its click handling, if any, is not wired here, so taps
    // on it do not reach onViewClicked.
    target.tvAcupunctureName = Utils.findRequiredViewAsType(source, R.id.tv_acupuncture_name, "field 'tvAcupunctureName'", TextView.class);
    target.ivDrug = Utils.findRequiredViewAsType(source, R.id.iv_drug, "field 'ivDrug'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rv_drug, "field 'rvDrug' and method 'onViewClicked'");
    target.rvDrug = Utils.castView(view, R.id.rv_drug, "field 'rvDrug'", RelativeLayout.class);
    view7f0b04d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // RecyclerView fields such as rcDrug only receive the view; no adapter or layout manager is
    // set here, so the activity must set both before the lists can show items.
    target.rcDrug = Utils.findRequiredViewAsType(source, R.id.rc_drug, "field 'rcDrug'", RecyclerView.class);
    target.ivOperation = Utils.findRequiredViewAsType(source, R.id.iv_operation, "field 'ivOperation'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rv_operation, "field 'rvOperation' and method 'onViewClicked'");
    target.rvOperation = Utils.castView(view, R.id.rv_operation, "field 'rvOperation'", RelativeLayout.class);
    view7f0b04d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPhysiotherapy = Utils.findRequiredViewAsType(source, R.id.iv_physiotherapy, "field 'ivPhysiotherapy'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rv_physiotherapy, "field 'rvPhysiotherapy' and method 'onViewClicked'");
    target.rvPhysiotherapy = Utils.castView(view, R.id.rv_physiotherapy, "field 'rvPhysiotherapy'", RelativeLayout.class);
    view7f0b0869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A tap on rvPhysiotherapy or on tvPhysiotherapy reaches the same handler with its own view as
    // the argument.
    view = Utils.findRequiredView(source, R.id.tv_physiotherapy, "field 'tvPhysiotherapy' and method 'onViewClicked'");
    target.tvPhysiotherapy = Utils.castView(view, R.id.tv_physiotherapy, "field 'tvPhysiotherapy'", TextView.class);
    view7f0b04e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivOther = Utils.findRequiredViewAsType(source, R.id.iv_other, "field 'ivOther'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rv_other, "field 'rvOther' and method 'onViewClicked'");
    target.rvOther = Utils.castView(view, R.id.rv_other, "field 'rvOther'", RelativeLayout.class);
    view7f0b00df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcOther = Utils.findRequiredViewAsType(source, R.id.rc_other, "field 'rcOther'", RecyclerView.class);
    // ns and the text views that follow get no listener, but each one is still required. A missing
    // id aborts construction with IllegalStateException, so the layout must contain all of them.
    target.ns = Utils.findRequiredViewAsType(source, R.id.ns, "field 'ns'", NestedScrollView.class);
    target.tvAcupunctureContent = Utils.findRequiredViewAsType(source, R.id.tv_acupuncture_content, "field 'tvAcupunctureContent'", TextView.class);
    target.tvCuppingName = Utils.findRequiredViewAsType(source, R.id.tv_cupping_name, "field 'tvCuppingName'", TextView.class);
    target.tvCuppingContent = Utils.findRequiredViewAsType(source, R.id.tv_cupping_content, "field 'tvCuppingContent'", TextView.class);
    target.tvMassageName = Utils.findRequiredViewAsType(source, R.id.tv_massage_name, "field 'tvMassageName'", TextView.class);
    target.tvMassageContent = Utils.findRequiredViewAsType(source, R.id.tv_massage_content, "field 'tvMassageContent'", TextView.class);
    target.tvMoxibustionName = Utils.findRequiredViewAsType(source, R.id.tv_moxibustion_name, "field 'tvMoxibustionName'", TextView.class);
    target.tvMoxibustionContent = Utils.findRequiredViewAsType(source, R.id.tv_moxibustion_content, "field 'tvMoxibustionContent'", TextView.class);
    target.tvTcmsPrescription = Utils.findRequiredViewAsType(source, R.id.tv_tcms_prescription, "field 'tvTcmsPrescription'", TextView.class);
    target.tvPrescriptionContent = Utils.findRequiredViewAsType(source, R.id.tv_prescription_content, "field 'tvPrescriptionContent'", TextView.class);
    target.rcTcmsOtherDeal = Utils.findRequiredViewAsType(source, R.id.rc_tcms_other_deal, "field 'rcTcmsOtherDeal'", RecyclerView.class);
    // llTcms is cast to LinearLayout, not RelativeLayout. castView checks the view's actual class,
    // so changing this container's type in the layout means changing the cast and the activity's
    // field type together.
    view = Utils.findRequiredView(source, R.id.ll_tcms, "field 'llTcms' and method 'onViewClicked'");
    target.llTcms = Utils.castView(view, R.id.ll_tcms, "field 'llTcms'", LinearLayout.class);
    view7f0b04cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivLoading and rvLoading are bound without listeners, so taps on the loading area are never
    // sent to onViewClicked.
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    target.rvLoading = Utils.findRequiredViewAsType(source, R.id.rv_loading, "field 'rvLoading'", RelativeLayout.class);
    target.rcOperation = Utils.findRequiredViewAsType(source, R.id.rc_operation, "field 'rcOperation'", RecyclerView.class);
    target.ivHurt = Utils.findRequiredViewAsType(source, R.id.iv_hurt, "field 'ivHurt'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rv_hurt, "field 'rvHurt' and method 'onViewClicked'");
    target.rvHurt = Utils.castView(view, R.id.rv_hurt, "field 'rvHurt'", RelativeLayout.class);
    view7f0b04cf = view;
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
    view7f0b04e8 = view;
    // This is the last clickable binding. If any earlier lookup throws, the fields after it stay
    // unassigned, and the listeners already set are left attached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcBloodTransfusion = Utils.findRequiredViewAsType(source, R.id.rc_blood_transfusion, "field 'rcBloodTransfusion'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalDealWithActivity target = this.target;
    // Any call after the first finds target null and throws, rather than setting activity fields
    // or view listeners that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigns has a matching line here; if a new binding is added
    // without one, the activity keeps a reference to that view after unbind.
    target.titleImgBack = null;
    target.titleText = null;
    target.titleEntry = null;
    target.ivDiet = null;
    target.rvDiet = null;
    target.tvDiet = null;
    target.ivNursing = null;
    target.rvNursing = null;
    target.tvNursing = null;
    target.ivLifeStyle = null;
    target.rvLifeStyle = null;
    target.tvLifeStyle = null;
    target.ivTcms = null;
    target.rvTcms = null;
    target.tvAcupunctureName = null;
    target.ivDrug = null;
    target.rvDrug = null;
    target.rcDrug = null;
    target.ivOperation = null;
    target.rvOperation = null;
    target.ivPhysiotherapy = null;
    target.rvPhysiotherapy = null;
    target.tvPhysiotherapy = null;
    target.ivOther = null;
    target.rvOther = null;
    target.rcOther = null;
    target.ns = null;
    target.tvAcupunctureContent = null;
    target.tvCuppingName = null;
    target.tvCuppingContent = null;
    target.tvMassageName = null;
    target.tvMassageContent = null;
    target.tvMoxibustionName = null;
    target.tvMoxibustionContent = null;
    target.tvTcmsPrescription = null;
    target.tvPrescriptionContent = null;
    target.rcTcmsOtherDeal = null;
    target.llTcms = null;
    target.ivLoading = null;
    target.rvLoading = null;
    target.rcOperation = null;
    target.ivHurt = null;
    target.rvHurt = null;
    target.rcHurt = null;
    target.ivBloodTransfusion = null;
    target.rvBloodTransfusion = null;
    target.rcBloodTransfusion = null;

    // Listeners are removed through the fields held here, because the activity's own view fields
    // were nulled just above. Clearing each listener drops the anonymous listener and, with it,
    // its captured reference to the activity.
    view7f0b01af.setOnClickListener(null);
    view7f0b01af = null;
    view7f0b0a69.setOnClickListener(null);
    view7f0b0a69 = null;
    view7f0b04db.setOnClickListener(null);
    view7f0b04db = null;
    view7f0b0888.setOnClickListener(null);
    view7f0b0888 = null;
    view7f0b04dd.setOnClickListener(null);
    view7f0b04dd = null;
    view7f0b089b.setOnClickListener(null);
    view7f0b089b = null;
    view7f0b04e6.setOnClickListener(null);
    view7f0b04e6 = null;
    view7f0b08bd.setOnClickListener(null);
    view7f0b08bd = null;
    view7f0b04e4.setOnClickListener(null);
    view7f0b04e4 = null;
    view7f0b04d2.setOnClickListener(null);
    view7f0b04d2 = null;
    view7f0b04d7.setOnClickListener(null);
    view7f0b04d7 = null;
    view7f0b0869.setOnClickListener(null);
    view7f0b0869 = null;
    view7f0b04e7.setOnClickListener(null);
    view7f0b04e7 = null;
    view7f0b00df.setOnClickListener(null);
    view7f0b00df = null;
    view7f0b04cc.setOnClickListener(null);
    view7f0b04cc = null;
    view7f0b04cf.setOnClickListener(null);
    view7f0b04cf = null;
    view7f0b04e8.setOnClickListener(null);
    view7f0b04e8 = null;
  }
}
