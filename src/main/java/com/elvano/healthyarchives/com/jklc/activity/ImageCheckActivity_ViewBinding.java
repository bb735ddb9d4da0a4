/*
 * Binds an ImageCheckActivity's views, found by resource id under one root view, into the
 * activity's fields and wires click handling, using ButterKnife's Utils helpers. The constructor
 * fills every field and attaches a listener to ten views; unbind later reverses both. Every
 * listener forwards to the activity's single onViewClicked(View), so that method must tell the ten
 * views apart, normally by id. The layout is set out as repeated sections, one per imaging
 * category, followed by a scroll container and a loading overlay.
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

public class ImageCheckActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; once it is null the bindings count as cleared, and a
   * second unbind call throws.
   */
  private ImageCheckActivity target;

  /**
   * Each clickable view is kept in its own field, separate from the activity's copy, so unbind can
   * detach its listener after the activity's fields have been nulled.
   */
  private View titleImgBackView;

  private View rvXView;

  private View llXView;

  private View rvCTView;

  private View llCTView;

  private View rvNMRView;

  private View llNMRView;

  private View rvBUltrasoundView;

  private View llBView;

  private View rvOtherView;

  @UiThread
  public ImageCheckActivity_ViewBinding(ImageCheckActivity target) {
    // Searches the whole window's decor view. setContentView must already have run, or the
    // required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageCheckActivity_ViewBinding(final ImageCheckActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source. The description string only feeds
    // that error message.
    view = Utils.findRequiredView(source, R.id.title_img_back, "field 'titleImgBack' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView, so a layout type change fails here
    // rather than at first use.
    target.titleImgBack = Utils.castView(view, R.id.title_img_back, "field 'titleImgBack'", ImageView.class);
    titleImgBackView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one's re-enable has
    // run on the main thread, which guards against a double tap opening something twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, passed through unchanged so the shared handler can branch on its
        // id.
        target.onViewClicked(p0);
      }
    });
    // Views that need no listener use findRequiredViewAsType, which combines the lookup and the
    // type check in one call. The result is not kept in a local field here.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.titleEntry = Utils.findRequiredViewAsType(source, R.id.title_entry, "field 'titleEntry'", TextView.class);
    target.ivX = Utils.findRequiredViewAsType(source, R.id.iv_x, "field 'ivX'", ImageView.class);
    // The X section pattern recurs for CT, NMR and B ultrasound: the header RelativeLayout and the
    // LinearLayout are clickable, while the name, date, result and list views are only bound.
    view = Utils.findRequiredView(source, R.id.rv_x, "field 'rvX' and method 'onViewClicked'");
    target.rvX = Utils.castView(view, R.id.rv_x, "field 'rvX'", RelativeLayout.class);
    rvXView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.tvDateX = Utils.findRequiredViewAsType(source, R.id.tv_date_x, "field 'tvDateX'", TextView.class);
    target.rvDate = Utils.findRequiredViewAsType(source, R.id.rv_date, "field 'rvDate'", RelativeLayout.class);
    target.tvResultX = Utils.findRequiredViewAsType(source, R.id.tv_result_x, "field 'tvResultX'", TextView.class);
    // The RecyclerView is bound only; this class sets no adapter or layout manager on it.
    target.rcX = Utils.findRequiredViewAsType(source, R.id.rc_x, "field 'rcX'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_x, "field 'llX' and method 'onViewClicked'");
    target.llX = Utils.castView(view, R.id.ll_x, "field 'llX'", LinearLayout.class);
    llXView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The CT section repeats the X section with CT-suffixed ids. It has its own date container,
    // rvDateCT, where the X section uses plain rvDate.
    target.ivCT = Utils.findRequiredViewAsType(source, R.id.iv_CT, "field 'ivCT'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rv_CT, "field 'rvCT' and method 'onViewClicked'");
    target.rvCT = Utils.castView(view, R.id.rv_CT, "field 'rvCT'", RelativeLayout.class);
    rvCTView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName1CT = Utils.findRequiredViewAsType(source, R.id.tv_name1_CT, "field 'tvName1CT'", TextView.class);
    target.tvDateCT = Utils.findRequiredViewAsType(source, R.id.tv_date_CT, "field 'tvDateCT'", TextView.class);
    target.rvDateCT = Utils.findRequiredViewAsType(source, R.id.rv_date_CT, "field 'rvDateCT'", RelativeLayout.class);
    target.tvResultCT = Utils.findRequiredViewAsType(source, R.id.tv_result_CT, "field 'tvResultCT'", TextView.class);
    target.rcCT = Utils.findRequiredViewAsType(source, R.id.rc_CT, "field 'rcCT'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_CT, "field 'llCT' and method 'onViewClicked'");
    target.llCT = Utils.castView(view, R.id.ll_CT, "field 'llCT'", LinearLayout.class);
    llCTView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The NMR section follows the same layout and listener pattern.
    target.ivNMR = Utils.findRequiredViewAsType(source, R.id.iv_NMR, "field 'ivNMR'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rv_NMR, "field 'rvNMR' and method 'onViewClicked'");
    target.rvNMR = Utils.castView(view, R.id.rv_NMR, "field 'rvNMR'", RelativeLayout.class);
    rvNMRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName1NMR = Utils.findRequiredViewAsType(source, R.id.tv_name1_NMR, "field 'tvName1NMR'", TextView.class);
    target.tvDateNMR = Utils.findRequiredViewAsType(source, R.id.tv_date_NMR, "field 'tvDateNMR'", TextView.class);
    target.rvDateNMR = Utils.findRequiredViewAsType(source, R.id.rv_date_NMR, "field 'rvDateNMR'", RelativeLayout.class);
    target.tvResultNMR = Utils.findRequiredViewAsType(source, R.id.tv_result_NMR, "field 'tvResultNMR'", TextView.class);
    target.rcNMR = Utils.findRequiredViewAsType(source, R.id.rc_NMR, "field 'rcNMR'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_NMR, "field 'llNMR' and method 'onViewClicked'");
    target.llNMR = Utils.castView(view, R.id.ll_NMR, "field 'llNMR'", LinearLayout.class);
    llNMRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // In the B ultrasound section the header and list keep the long name, while the remaining ids
    // use the short B suffix, including ll_B.
    target.ivBUltrasound = Utils.findRequiredViewAsType(source, R.id.iv_B_ultrasound, "field 'ivBUltrasound'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rv_B_ultrasound, "field 'rvBUltrasound' and method 'onViewClicked'");
    target.rvBUltrasound = Utils.castView(view, R.id.rv_B_ultrasound, "field 'rvBUltrasound'", RelativeLayout.class);
    rvBUltrasoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName1B = Utils.findRequiredViewAsType(source, R.id.tv_name1_B, "field 'tvName1B'", TextView.class);
    target.tvDateB = Utils.findRequiredViewAsType(source, R.id.tv_date_B, "field 'tvDateB'", TextView.class);
    target.rvDateB = Utils.findRequiredViewAsType(source, R.id.rv_date_B, "field 'rvDateB'", RelativeLayout.class);
    target.tvResultB = Utils.findRequiredViewAsType(source, R.id.tv_result_B, "field 'tvResultB'", TextView.class);
    target.rcBUltrasound = Utils.findRequiredViewAsType(source, R.id.rc_B_ultrasound, "field 'rcBUltrasound'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_B, "field 'llB' and method 'onViewClicked'");
    target.llB = Utils.castView(view, R.id.ll_B, "field 'llB'", LinearLayout.class);
    llBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The Other section is shorter. It has only an icon, a clickable header and a list, with no
    // name, date, result or LinearLayout views.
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
    // The NestedScrollView and the loading views are bound without listeners.
    target.ns = Utils.findRequiredViewAsType(source, R.id.ns, "field 'ns'", NestedScrollView.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    target.rvLoading = Utils.findRequiredViewAsType(source, R.id.rv_loading, "field 'rvLoading'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageCheckActivity target = this.target;
    // Reading the field into a local first lets the check and the clearing happen once, so a
    // repeated call fails fast instead of dereferencing a cleared field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the remaining work, so even if a later step throws, the binding
    // is already marked released.
    this.target = null;

    // Each view field on the activity is nulled, so views from a destroyed layout are not kept
    // alive through the activity. Any activity code that reads these fields after unbind will see
    // null.
    target.titleImgBack = null;
    target.titleText = null;
    target.titleEntry = null;
    target.ivX = null;
    target.rvX = null;
    target.tvName1 = null;
    target.tvDateX = null;
    target.rvDate = null;
    target.tvResultX = null;
    target.rcX = null;
    target.llX = null;
    target.ivCT = null;
    target.rvCT = null;
    target.tvName1CT = null;
    target.tvDateCT = null;
    target.rvDateCT = null;
    target.tvResultCT = null;
    target.rcCT = null;
    target.llCT = null;
    target.ivNMR = null;
    target.rvNMR = null;
    target.tvName1NMR = null;
    target.tvDateNMR = null;
    target.rvDateNMR = null;
    target.tvResultNMR = null;
    target.rcNMR = null;
    target.llNMR = null;
    target.ivBUltrasound = null;
    target.rvBUltrasound = null;
    target.tvName1B = null;
    target.tvDateB = null;
    target.rvDateB = null;
    target.tvResultB = null;
    target.rcBUltrasound = null;
    target.llB = null;
    target.ivOther = null;
    target.rvOther = null;
    target.rcOther = null;
    target.ns = null;
    target.ivLoading = null;
    target.rvLoading = null;

    // Removing each listener breaks the link from the view back to the activity, which the
    // anonymous listeners hold through the captured target parameter.
    titleImgBackView.setOnClickListener(null);
    titleImgBackView = null;
    rvXView.setOnClickListener(null);
    rvXView = null;
    llXView.setOnClickListener(null);
    llXView = null;
    rvCTView.setOnClickListener(null);
    rvCTView = null;
    llCTView.setOnClickListener(null);
    llCTView = null;
    rvNMRView.setOnClickListener(null);
    rvNMRView = null;
    llNMRView.setOnClickListener(null);
    llNMRView = null;
    rvBUltrasoundView.setOnClickListener(null);
    rvBUltrasoundView = null;
    llBView.setOnClickListener(null);
    llBView = null;
    // The order of the ten views does not matter, but each one needs both steps. Dropping the
    // setOnClickListener(null) call would leave a live listener that can still call onViewClicked
    // on an unbound activity.
    rvOtherView.setOnClickListener(null);
    rvOtherView = null;
  }
}
