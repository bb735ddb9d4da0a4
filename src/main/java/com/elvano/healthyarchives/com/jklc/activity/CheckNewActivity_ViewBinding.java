/*
 * Binds the views of CheckNewActivity's layout to its fields and routes clicks on six of them to
 * its onViewClicked method, then undoes all of it in unbind. The two-argument constructor finds
 * each id under a source view, casts it to the field's type and stores it on the target. The
 * clickable views are also kept in this object's own fields so their listeners can be removed
 * later. The layout must already be set when the binding is created, since every lookup is
 * required, and unbind may be called only once.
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

public class CheckNewActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private CheckNewActivity target;

  /**
   * The clickable views are held here as well as on the target, so unbind can still reach them
   * after it has nulled the target's fields.
   */
  private View view2131755700;

  private View view2131755663;

  private View view2131755665;

  private View view2131755666;

  private View view2131755669;

  private View view2131755511;

  @UiThread
  public CheckNewActivity_ViewBinding(CheckNewActivity target) {
    // Uses the window's decor view as the root to search, so ids anywhere in the activity's
    // content are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckNewActivity_ViewBinding(final CheckNewActivity target, View source) {
    this.target = target;

    // view is reused for each clickable lookup: the untyped view is found first, then cast for the
    // target, kept in a field here and given a listener.
    View view;
    // The description string names the field and method and appears in the error Butter Knife
    // raises when this id is missing from the layout, so a layout lacking any required id fails
    // here in the constructor.
    view = Utils.findRequiredView(source, R.id.title_img_back, "field 'titleImgBack' and method 'onViewClicked'");
    target.titleImgBack = Utils.castView(view, R.id.title_img_back, "field 'titleImgBack'", ImageView.class);
    view2131755700 = view;
    // A DebouncingOnClickListener drops a rapid repeat click; all six listeners forward the
    // clicked view to onViewClicked, which has to tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Non-clickable views are found and cast in one step, with no listener and no reference kept
    // in this object.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.titleEntry = Utils.findRequiredViewAsType(source, R.id.title_entry, "field 'titleEntry'", TextView.class);
    target.ivPhysicalCheck = Utils.findRequiredViewAsType(source, R.id.iv_physical_check, "field 'ivPhysicalCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rv_physical_check, "field 'rvPhysicalCheck' and method 'onViewClicked'");
    target.rvPhysicalCheck = Utils.castView(view, R.id.rv_physical_check, "field 'rvPhysicalCheck'", RelativeLayout.class);
    view2131755663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_physical_check, "field 'tvPhysicalCheck' and method 'onViewClicked'");
    target.tvPhysicalCheck = Utils.castView(view, R.id.tv_physical_check, "field 'tvPhysicalCheck'", TextView.class);
    view2131755665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivChemistryCheck = Utils.findRequiredViewAsType(source, R.id.iv_chemistry_check, "field 'ivChemistryCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rv_chemistry_check, "field 'rvChemistryCheck' and method 'onViewClicked'");
    target.rvChemistryCheck = Utils.castView(view, R.id.rv_chemistry_check, "field 'rvChemistryCheck'", RelativeLayout.class);
    view2131755666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcChemistryCheck = Utils.findRequiredViewAsType(source, R.id.rc_chemistry_check, "field 'rcChemistryCheck'", RecyclerView.class);
    target.ivImageCheck = Utils.findRequiredViewAsType(source, R.id.iv_image_check, "field 'ivImageCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rv_image_check, "field 'rvImageCheck' and method 'onViewClicked'");
    target.rvImageCheck = Utils.castView(view, R.id.rv_image_check, "field 'rvImageCheck'", RelativeLayout.class);
    view2131755669 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcImageCheck = Utils.findRequiredViewAsType(source, R.id.rc_image_check, "field 'rcImageCheck'", RecyclerView.class);
    target.ivOther = Utils.findRequiredViewAsType(source, R.id.iv_other, "field 'ivOther'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rv_other, "field 'rvOther' and method 'onViewClicked'");
    target.rvOther = Utils.castView(view, R.id.rv_other, "field 'rvOther'", RelativeLayout.class);
    view2131755511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcOtherCheck = Utils.findRequiredViewAsType(source, R.id.rc_other_check, "field 'rcOtherCheck'", RecyclerView.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    target.rvLoading = Utils.findRequiredViewAsType(source, R.id.rv_loading, "field 'rvLoading'", RelativeLayout.class);
    target.ns = Utils.findRequiredViewAsType(source, R.id.ns, "field 'ns'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckNewActivity target = this.target;
    // target is copied to a local before the field is cleared; a second call finds null and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds the views after unbind.
    target.titleImgBack = null;
    target.titleText = null;
    target.titleEntry = null;
    target.ivPhysicalCheck = null;
    target.rvPhysicalCheck = null;
    target.tvPhysicalCheck = null;
    target.ivChemistryCheck = null;
    target.rvChemistryCheck = null;
    target.rcChemistryCheck = null;
    target.ivImageCheck = null;
    target.rvImageCheck = null;
    target.rcImageCheck = null;
    target.ivOther = null;
    target.rvOther = null;
    target.rcOtherCheck = null;
    target.ivLoading = null;
    target.rvLoading = null;
    target.ns = null;

    // Each listener captures the final target, so removing the listeners before dropping the
    // references stops the views from keeping the activity reachable.
    view2131755700.setOnClickListener(null);
    view2131755700 = null;
    view2131755663.setOnClickListener(null);
    view2131755663 = null;
    view2131755665.setOnClickListener(null);
    view2131755665 = null;
    view2131755666.setOnClickListener(null);
    view2131755666 = null;
    view2131755669.setOnClickListener(null);
    view2131755669 = null;
    view2131755511.setOnClickListener(null);
    view2131755511 = null;
  }
}
