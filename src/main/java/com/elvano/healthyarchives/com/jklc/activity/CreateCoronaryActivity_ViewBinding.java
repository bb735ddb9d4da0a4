/*
 * Binds the view fields of CreateCoronaryActivity to views found under a root view, and sends
 * clicks on ten of them to target.onViewClicked. The constructor looks up each id with
 * ButterKnife's Utils helpers and casts the result to the field's widget type. Each clickable view
 * is also kept in a field of this binding, so unbind can later detach its listener. unbind must
 * run once after binding; it clears every target field and listener and leaves target null, so a
 * second call throws.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvano.healthyarchives.R;

public class CreateCoronaryActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it stays set until unbind, and null here marks the bindings
   * as already cleared.
   */
  private CreateCoronaryActivity target;

  /**
   * This and the other View fields hold only the clickable views, each assigned once in the
   * constructor, so that unbind can remove their listeners.
   */
  private View view2131755700;

  private View view2131755702;

  private View view2131758207;

  private View view2131755362;

  private View view2131755519;

  private View view2131755857;

  private View view2131755860;

  private View view2131755862;

  private View view2131755865;

  private View view2131755461;

  @UiThread
  public CreateCoronaryActivity_ViewBinding(CreateCoronaryActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window; the content view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateCoronaryActivity_ViewBinding(final CreateCoronaryActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds ButterKnife's error message when the id is missing from
    // the layout, naming both the field and the click method bound to it.
    view = Utils.findRequiredView(source, R.id.title_img_back, "field 'titleImgBack' and method 'onViewClicked'");
    // castView fails if the found view is not an ImageView, so changing this widget type in the
    // layout also requires changing the field type.
    target.titleImgBack = Utils.castView(view, R.id.title_img_back, "field 'titleImgBack'", ImageView.class);
    view2131755700 = view;
    // The debouncing listener drops extra clicks until it re-enables itself on the main thread, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten listeners call the same method, and target tells them apart by the id of p0; the
        // anonymous class keeps a reference to target.
        target.onViewClicked(p0);
      }
    });
    // Views bound without a listener need no binding field, so unbind only nulls their target
    // field.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_entry, "field 'titleEntry' and method 'onViewClicked'");
    target.titleEntry = Utils.castView(view, R.id.title_entry, "field 'titleEntry'", ImageView.class);
    view2131755702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_new, "field 'titleNew' and method 'onViewClicked'");
    target.titleNew = Utils.castView(view, R.id.title_new, "field 'titleNew'", TextView.class);
    view2131758207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each row follows one pattern: an icon or label, an input or value text, then the containing
    // RelativeLayout, and only the container gets a click listener.
    target.imAge = Utils.findRequiredViewAsType(source, R.id.im_age, "field 'imAge'", ImageView.class);
    target.etAge = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'etAge'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rv_age, "field 'rvAge' and method 'onViewClicked'");
    target.rvAge = Utils.castView(view, R.id.rv_age, "field 'rvAge'", RelativeLayout.class);
    view2131755362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imSex = Utils.findRequiredViewAsType(source, R.id.im_sex, "field 'imSex'", ImageView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_sex, "field 'rvSex' and method 'onViewClicked'");
    target.rvSex = Utils.castView(view, R.id.rv_sex, "field 'rvSex'", RelativeLayout.class);
    view2131755519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTcho = Utils.findRequiredViewAsType(source, R.id.tv_tcho, "field 'tvTcho'", TextView.class);
    target.etTcho = Utils.findRequiredViewAsType(source, R.id.et_tcho, "field 'etTcho'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rv_tcho, "field 'rvTcho' and method 'onViewClicked'");
    target.rvTcho = Utils.castView(view, R.id.rv_tcho, "field 'rvTcho'", RelativeLayout.class);
    view2131755857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSystolicPressure = Utils.findRequiredViewAsType(source, R.id.tv_systolic_pressure, "field 'tvSystolicPressure'", TextView.class);
    target.etSystolicPressure = Utils.findRequiredViewAsType(source, R.id.et_systolic_pressure, "field 'etSystolicPressure'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rv_systolic_pressure, "field 'rvSystolicPressure' and method 'onViewClicked'");
    target.rvSystolicPressure = Utils.castView(view, R.id.rv_systolic_pressure, "field 'rvSystolicPressure'", RelativeLayout.class);
    view2131755860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imSmoke = Utils.findRequiredViewAsType(source, R.id.im_smoke, "field 'imSmoke'", ImageView.class);
    target.tvSmoke = Utils.findRequiredViewAsType(source, R.id.tv_smoke, "field 'tvSmoke'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_smoke, "field 'rvSmoke' and method 'onViewClicked'");
    target.rvSmoke = Utils.castView(view, R.id.rv_smoke, "field 'rvSmoke'", RelativeLayout.class);
    view2131755862 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHdl = Utils.findRequiredViewAsType(source, R.id.tv_hdl, "field 'tvHdl'", TextView.class);
    target.etHdl = Utils.findRequiredViewAsType(source, R.id.et_hdl, "field 'etHdl'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rv_hdl, "field 'rvHdl' and method 'onViewClicked'");
    target.rvHdl = Utils.castView(view, R.id.rv_hdl, "field 'rvHdl'", RelativeLayout.class);
    view2131755865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imDrug = Utils.findRequiredViewAsType(source, R.id.im_drug, "field 'imDrug'", ImageView.class);
    target.tvDrug = Utils.findRequiredViewAsType(source, R.id.tv_drug, "field 'tvDrug'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_drug, "field 'rvDrug' and method 'onViewClicked'");
    target.rvDrug = Utils.castView(view, R.id.rv_drug, "field 'rvDrug'", RelativeLayout.class);
    view2131755461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The result, loading and content views, plus tvNone, tvTitle and tt, are looked up for
    // display only and get no listeners.
    target.imResult = Utils.findRequiredViewAsType(source, R.id.im_result, "field 'imResult'", ImageView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.rvResult = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'rvResult'", RelativeLayout.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    target.rvLoading = Utils.findRequiredViewAsType(source, R.id.rv_loading, "field 'rvLoading'", RelativeLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvNone = Utils.findRequiredViewAsType(source, R.id.tv_none, "field 'tvNone'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tt = Utils.findRequiredViewAsType(source, R.id.tt, "field 'tt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and nulled before any other work, so a repeated call hits the
    // check and throws instead of clearing twice.
    CreateCoronaryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target fields stops the activity from holding views after unbind.
    target.titleImgBack = null;
    target.titleText = null;
    target.titleEntry = null;
    target.titleNew = null;
    target.imAge = null;
    target.etAge = null;
    target.rvAge = null;
    target.imSex = null;
    target.tvSex = null;
    target.rvSex = null;
    target.tvTcho = null;
    target.etTcho = null;
    target.rvTcho = null;
    target.tvSystolicPressure = null;
    target.etSystolicPressure = null;
    target.rvSystolicPressure = null;
    target.imSmoke = null;
    target.tvSmoke = null;
    target.rvSmoke = null;
    target.tvHdl = null;
    target.etHdl = null;
    target.rvHdl = null;
    target.imDrug = null;
    target.tvDrug = null;
    target.rvDrug = null;
    target.imResult = null;
    target.tvResult = null;
    target.rvResult = null;
    target.ivLoading = null;
    target.rvLoading = null;
    target.llContent = null;
    target.tvNone = null;
    target.tvTitle = null;
    target.tt = null;

    // Listeners are removed because each one captures target; a view that outlives the activity
    // would otherwise keep the activity reachable through them.
    view2131755700.setOnClickListener(null);
    view2131755700 = null;
    view2131755702.setOnClickListener(null);
    view2131755702 = null;
    view2131758207.setOnClickListener(null);
    view2131758207 = null;
    view2131755362.setOnClickListener(null);
    view2131755362 = null;
    view2131755519.setOnClickListener(null);
    view2131755519 = null;
    view2131755857.setOnClickListener(null);
    view2131755857 = null;
    view2131755860.setOnClickListener(null);
    view2131755860 = null;
    view2131755862.setOnClickListener(null);
    view2131755862 = null;
    view2131755865.setOnClickListener(null);
    view2131755865 = null;
    view2131755461.setOnClickListener(null);
    view2131755461 = null;
  }
}
