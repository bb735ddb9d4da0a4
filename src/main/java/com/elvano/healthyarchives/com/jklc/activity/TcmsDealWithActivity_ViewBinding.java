/*
 * Looks up the views of TcmsDealWithActivity by id, stores them in the activity's fields, and
 * routes clicks on thirteen of them to target.onViewClicked, passing the clicked view. The
 * two-argument constructor does all the binding and must run before the activity uses those
 * fields. unbind reverses it once, nulling every field it set and removing every click listener.
 * The clickable views are also kept here, because after unbind clears the activity's fields they
 * are the only remaining handles for detaching listeners.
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

public class TcmsDealWithActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; set to null by unbind, which is how a second unbind is detected.
   */
  private TcmsDealWithActivity target;

  /**
   * One field per view that received a click listener, kept only so unbind can clear that
   * listener.
   */
  private View titleImgBackView;
  private View titleEntryView;
  private View rvMassageView;
  private View tvMassageView;
  private View rvAcupunctureView;
  private View tvAcupunctureView;
  private View rvMoxibustionView;
  private View tvMoxibustionView;
  private View rvCuppingView;
  private View tvCuppingView;
  private View rvPrescriptionsView;
  private View tvPrescriptionsView;
  private View rvOtherView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's whole hierarchy
   * can be found.
   */
  @UiThread
  public TcmsDealWithActivity_ViewBinding(TcmsDealWithActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TcmsDealWithActivity_ViewBinding(final TcmsDealWithActivity target, View source) {
    this.target = target;

    // findRequiredView throws with the given description if the id is missing, and castView throws
    // if the view is not of the stated class, so a layout lacking any of these views fails here
    // rather than later.
    View view;
    view = Utils.findRequiredView(source, R.id.title_img_back, "field 'titleImgBack' and method 'onViewClicked'");
    target.titleImgBack = Utils.castView(view, R.id.title_img_back, "field 'titleImgBack'", ImageView.class);
    titleImgBackView = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself through a post
    // to the view, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click handler in this constructor calls the same method, so onViewClicked must
        // tell views apart by the id of p0.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which finds and casts in one step
    // and keeps no separate reference here.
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
    // Each treatment row binds an icon, a row layout and a text label; both the layout and the
    // label get click handlers, so a tap on either reaches onViewClicked with a different view id.
    target.ivMassage = Utils.findRequiredViewAsType(source, R.id.iv_massage, "field 'ivMassage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rv_massage, "field 'rvMassage' and method 'onViewClicked'");
    target.rvMassage = Utils.castView(view, R.id.rv_massage, "field 'rvMassage'", RelativeLayout.class);
    rvMassageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_massage, "field 'tvMassage' and method 'onViewClicked'");
    target.tvMassage = Utils.castView(view, R.id.tv_massage, "field 'tvMassage'", TextView.class);
    tvMassageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The acupuncture, moxibustion, cupping and prescriptions rows repeat the same icon, layout
    // and label pattern as the massage row.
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
    target.ivCupping = Utils.findRequiredViewAsType(source, R.id.iv_cupping, "field 'ivCupping'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rv_cupping, "field 'rvCupping' and method 'onViewClicked'");
    target.rvCupping = Utils.castView(view, R.id.rv_cupping, "field 'rvCupping'", RelativeLayout.class);
    rvCuppingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cupping, "field 'tvCupping' and method 'onViewClicked'");
    target.tvCupping = Utils.castView(view, R.id.tv_cupping, "field 'tvCupping'", TextView.class);
    tvCuppingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.tv_prescriptions, "field 'tvPrescriptions' and method 'onViewClicked'");
    target.tvPrescriptions = Utils.castView(view, R.id.tv_prescriptions, "field 'tvPrescriptions'", TextView.class);
    tvPrescriptionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last row binds its icon and a clickable row layout, but unlike the rows above it has no
    // clickable text label.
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
    // The list, scroll container and loading views are bound for display only; none gets a click
    // handler.
    target.rcOther = Utils.findRequiredViewAsType(source, R.id.rc_other, "field 'rcOther'", RecyclerView.class);
    target.ns = Utils.findRequiredViewAsType(source, R.id.ns, "field 'ns'", NestedScrollView.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    target.rvLoading = Utils.findRequiredViewAsType(source, R.id.rv_loading, "field 'rvLoading'", RelativeLayout.class);
  }

  /**
   * Subclasses overriding unbind must call this version, since only it clears these bindings.
   */
  @Override
  @CallSuper
  public void unbind() {
    TcmsDealWithActivity target = this.target;
    // Calling unbind a second time throws IllegalStateException rather than repeating the
    // clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is copied to a local first so the field can be cleared here while the lines below
    // still reach the activity.
    this.target = null;

    // Nulling the activity's view fields removes its references to these views once unbound.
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
    target.ivCupping = null;
    target.rvCupping = null;
    target.tvCupping = null;
    target.ivPrescriptions = null;
    target.rvPrescriptions = null;
    target.tvPrescriptions = null;
    target.ivOther = null;
    target.rvOther = null;
    target.rcOther = null;
    target.ns = null;
    target.ivLoading = null;
    target.rvLoading = null;

    // Listeners are removed through the references saved in the constructor, then those references
    // are dropped; views bound without a handler need no step here.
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
    rvCuppingView.setOnClickListener(null);
    rvCuppingView = null;
    tvCuppingView.setOnClickListener(null);
    tvCuppingView = null;
    rvPrescriptionsView.setOnClickListener(null);
    rvPrescriptionsView = null;
    tvPrescriptionsView.setOnClickListener(null);
    tvPrescriptionsView = null;
    rvOtherView.setOnClickListener(null);
    rvOtherView = null;
  }
}
