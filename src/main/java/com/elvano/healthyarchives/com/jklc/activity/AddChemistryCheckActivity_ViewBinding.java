/*
 * Connects AddChemistryCheckActivity's view fields to views found by id under a root view, and
 * sends clicks on the back, save, source, name and unit views to onViewClicked. The constructor
 * finds each view, casts it to the field's type and stores the clickable ones; unbind clears every
 * field and detaches the stored listeners, and may run once only.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvano.healthyarchives.R;

public class AddChemistryCheckActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as cleared.
   */
  private AddChemistryCheckActivity target;

  /**
   * These fields hold the clickable views so unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View view2131755700;
  private View view2131755702;
  private View view2131755271;
  private View view2131755275;
  private View view2131755277;

  @UiThread
  public AddChemistryCheckActivity_ViewBinding(AddChemistryCheckActivity target) {
    // Uses the window's decor view as the root, so every bound id must be in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddChemistryCheckActivity_ViewBinding(final AddChemistryCheckActivity target,
      View source) {
    this.target = target;

    View view;
    // A required view fails the binding when the id is missing from the root; the message names
    // the field and method.
    view = Utils.findRequiredView(source, R.id.title_img_back, "field 'titleImgBack' and method 'onViewClicked'");
    target.titleImgBack = Utils.castView(view, R.id.title_img_back, "field 'titleImgBack'", ImageView.class);
    view2131755700 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so one tap on
    // save saves once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without a click handler are found and cast in one step and are not stored for unbind.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_entry, "field 'titleEntry' and method 'onViewClicked'");
    target.titleEntry = Utils.castView(view, R.id.title_entry, "field 'titleEntry'", TextView.class);
    view2131755702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tv15 = Utils.findRequiredViewAsType(source, R.id.tv15, "field 'tv15'", TextView.class);
    target.imSource = Utils.findRequiredViewAsType(source, R.id.im_source, "field 'imSource'", ImageView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    // rvSource is both bound and clickable, which lets the activity hide it while its click
    // handler stays attached.
    view = Utils.findRequiredView(source, R.id.rv_source, "field 'rvSource' and method 'onViewClicked'");
    target.rvSource = Utils.castView(view, R.id.rv_source, "field 'rvSource'", RelativeLayout.class);
    view2131755271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    view2131755275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etResult = Utils.findRequiredViewAsType(source, R.id.et_result, "field 'etResult'", EditText.class);
    target.tvUnitName = Utils.findRequiredViewAsType(source, R.id.tv_unit_name, "field 'tvUnitName'", TextView.class);
    target.imUnit = Utils.findRequiredViewAsType(source, R.id.im_unit, "field 'imUnit'", ImageView.class);
    target.tvUnitDetail = Utils.findRequiredViewAsType(source, R.id.tv_unit_detail, "field 'tvUnitDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_unit, "field 'rvUnit' and method 'onViewClicked'");
    target.rvUnit = Utils.castView(view, R.id.rv_unit, "field 'rvUnit'", RelativeLayout.class);
    view2131755277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddChemistryCheckActivity target = this.target;
    // A second call throws, since target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleImgBack = null;
    target.titleText = null;
    target.titleEntry = null;
    target.tv15 = null;
    target.imSource = null;
    target.tvSource = null;
    target.rvSource = null;
    target.tvName = null;
    target.etResult = null;
    target.tvUnitName = null;
    target.imUnit = null;
    target.tvUnitDetail = null;
    target.rvUnit = null;

    // Detaching listeners keeps the released views from still calling back into the activity.
    view2131755700.setOnClickListener(null);
    view2131755700 = null;
    view2131755702.setOnClickListener(null);
    view2131755702 = null;
    view2131755271.setOnClickListener(null);
    view2131755271 = null;
    view2131755275.setOnClickListener(null);
    view2131755275 = null;
    view2131755277.setOnClickListener(null);
    view2131755277 = null;
  }
}
