/*
 * Connects the views of a DietStatusActivity layout to that activity's fields and sends clicks on
 * six of them to its onViewClicked method. The constructor finds each view by resource id under a
 * root view and stores it in the matching field of the target. For each clickable view it also
 * attaches a listener and keeps the view in a private field of this binder. unbind reverses both
 * steps: it clears the target's fields and detaches every stored listener, after which this binder
 * cannot be used again. Construction must run on the UI thread before the activity reads any bound
 * field.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvano.healthyarchives.R;

public class DietStatusActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect that the bindings were
   * already cleared.
   */
  private DietStatusActivity target;

  /**
   * Each of these six fields keeps a view that got a click listener, so unbind can remove exactly
   * those listeners; views bound without a listener are not kept here.
   */
  private View view2131755700;

  private View view2131755702;

  private View view2131755264;

  private View view2131755594;

  private View view2131755595;

  private View view2131755992;

  @UiThread
  public DietStatusActivity_ViewBinding(DietStatusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DietStatusActivity_ViewBinding(final DietStatusActivity target, View source) {
    this.target = target;

    // Reused as scratch for each view that needs both a field and a listener.
    View view;
    // findRequiredView then castView is used here instead of findRequiredViewAsType because the
    // untyped view is also needed for the listener and the saved field.
    view = Utils.findRequiredView(source, R.id.title_img_back, "field 'titleImgBack' and method 'onViewClicked'");
    target.titleImgBack = Utils.castView(view, R.id.title_img_back, "field 'titleImgBack'", ImageView.class);
    view2131755700 = view;
    // DebouncingOnClickListener ignores a click that arrives before an earlier debounced click's
    // re-enable post has run, so a double tap reaches onViewClicked once; doClick passes the
    // clicked view so the activity can tell the six sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field-only binding: no listener, so nothing is saved for unbind.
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
    target.tv3Name = Utils.findRequiredViewAsType(source, R.id.tv3_name, "field 'tv3Name'", TextView.class);
    target.imTakeTime4 = Utils.findRequiredViewAsType(source, R.id.im_take_time4, "field 'imTakeTime4'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    // rv_1 through rv_4 are clickable rows that all share onViewClicked, which receives the row
    // itself as p0.
    view = Utils.findRequiredView(source, R.id.rv_1, "field 'rv1' and method 'onViewClicked'");
    target.rv1 = Utils.castView(view, R.id.rv_1, "field 'rv1'", RelativeLayout.class);
    view2131755264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv2Name = Utils.findRequiredViewAsType(source, R.id.tv2_name, "field 'tv2Name'", TextView.class);
    target.imTakeTime5 = Utils.findRequiredViewAsType(source, R.id.im_take_time5, "field 'imTakeTime5'", ImageView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_2, "field 'rv2' and method 'onViewClicked'");
    target.rv2 = Utils.castView(view, R.id.rv_2, "field 'rv2'", RelativeLayout.class);
    view2131755594 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv1Name = Utils.findRequiredViewAsType(source, R.id.tv1_name, "field 'tv1Name'", TextView.class);
    target.imTakeTime14 = Utils.findRequiredViewAsType(source, R.id.im_take_time14, "field 'imTakeTime14'", ImageView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_3, "field 'rv3' and method 'onViewClicked'");
    target.rv3 = Utils.castView(view, R.id.rv_3, "field 'rv3'", RelativeLayout.class);
    view2131755595 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cb1 to cb26 are bound as CheckBox with no listener from this binder, so any reaction to
    // their checked state must be set up by the activity.
    target.cb1 = Utils.findRequiredViewAsType(source, R.id.cb_1, "field 'cb1'", CheckBox.class);
    target.cb2 = Utils.findRequiredViewAsType(source, R.id.cb_2, "field 'cb2'", CheckBox.class);
    target.cb3 = Utils.findRequiredViewAsType(source, R.id.cb_3, "field 'cb3'", CheckBox.class);
    target.cb4 = Utils.findRequiredViewAsType(source, R.id.cb_4, "field 'cb4'", CheckBox.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.etOther = Utils.findRequiredViewAsType(source, R.id.et_other, "field 'etOther'", EditText.class);
    target.cb5 = Utils.findRequiredViewAsType(source, R.id.cb_5, "field 'cb5'", CheckBox.class);
    target.tv4Name = Utils.findRequiredViewAsType(source, R.id.tv4_name, "field 'tv4Name'", TextView.class);
    target.imTakeTime144 = Utils.findRequiredViewAsType(source, R.id.im_take_time144, "field 'imTakeTime144'", ImageView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_4, "field 'rv4' and method 'onViewClicked'");
    target.rv4 = Utils.castView(view, R.id.rv_4, "field 'rv4'", RelativeLayout.class);
    view2131755992 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cb6 = Utils.findRequiredViewAsType(source, R.id.cb_6, "field 'cb6'", CheckBox.class);
    target.cb7 = Utils.findRequiredViewAsType(source, R.id.cb_7, "field 'cb7'", CheckBox.class);
    target.cb8 = Utils.findRequiredViewAsType(source, R.id.cb_8, "field 'cb8'", CheckBox.class);
    target.cb9 = Utils.findRequiredViewAsType(source, R.id.cb_9, "field 'cb9'", CheckBox.class);
    target.cb10 = Utils.findRequiredViewAsType(source, R.id.cb_10, "field 'cb10'", CheckBox.class);
    target.cb11 = Utils.findRequiredViewAsType(source, R.id.cb_11, "field 'cb11'", CheckBox.class);
    target.cb12 = Utils.findRequiredViewAsType(source, R.id.cb_12, "field 'cb12'", CheckBox.class);
    target.cb13 = Utils.findRequiredViewAsType(source, R.id.cb_13, "field 'cb13'", CheckBox.class);
    target.cb14 = Utils.findRequiredViewAsType(source, R.id.cb_14, "field 'cb14'", CheckBox.class);
    target.cb15 = Utils.findRequiredViewAsType(source, R.id.cb_15, "field 'cb15'", CheckBox.class);
    target.cb16 = Utils.findRequiredViewAsType(source, R.id.cb_16, "field 'cb16'", CheckBox.class);
    target.cb17 = Utils.findRequiredViewAsType(source, R.id.cb_17, "field 'cb17'", CheckBox.class);
    target.cb18 = Utils.findRequiredViewAsType(source, R.id.cb_18, "field 'cb18'", CheckBox.class);
    target.cb19 = Utils.findRequiredViewAsType(source, R.id.cb_19, "field 'cb19'", CheckBox.class);
    target.cb20 = Utils.findRequiredViewAsType(source, R.id.cb_20, "field 'cb20'", CheckBox.class);
    target.cb21 = Utils.findRequiredViewAsType(source, R.id.cb_21, "field 'cb21'", CheckBox.class);
    target.cb22 = Utils.findRequiredViewAsType(source, R.id.cb_22, "field 'cb22'", CheckBox.class);
    target.cb23 = Utils.findRequiredViewAsType(source, R.id.cb_23, "field 'cb23'", CheckBox.class);
    target.cb24 = Utils.findRequiredViewAsType(source, R.id.cb_24, "field 'cb24'", CheckBox.class);
    target.cb25 = Utils.findRequiredViewAsType(source, R.id.cb_25, "field 'cb25'", CheckBox.class);
    target.cb26 = Utils.findRequiredViewAsType(source, R.id.cb_26, "field 'cb26'", CheckBox.class);
    // The last two views are bound without listeners, which is why the saved-view list ends at
    // rv_4.
    target.rvMulti = Utils.findRequiredViewAsType(source, R.id.rv_multi, "field 'rvMulti'", RelativeLayout.class);
    target.tv2Des = Utils.findRequiredViewAsType(source, R.id.tv_2_des, "field 'tv2Des'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared, so the lines below still reach the activity
    // after this binder has dropped it.
    DietStatusActivity target = this.target;
    // A second call throws instead of silently succeeding, so unbind must be called at most once
    // per binder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views from the activity; any activity code that touches
    // these fields after unbind sees null.
    target.titleImgBack = null;
    target.titleText = null;
    target.titleEntry = null;
    target.tv3Name = null;
    target.imTakeTime4 = null;
    target.tv1 = null;
    target.rv1 = null;
    target.tv2Name = null;
    target.imTakeTime5 = null;
    target.tv2 = null;
    target.rv2 = null;
    target.tv1Name = null;
    target.imTakeTime14 = null;
    target.tv3 = null;
    target.rv3 = null;
    target.cb1 = null;
    target.cb2 = null;
    target.cb3 = null;
    target.cb4 = null;
    target.llContent = null;
    target.etOther = null;
    target.cb5 = null;
    target.tv4Name = null;
    target.imTakeTime144 = null;
    target.tv4 = null;
    target.rv4 = null;
    target.cb6 = null;
    target.cb7 = null;
    target.cb8 = null;
    target.cb9 = null;
    target.cb10 = null;
    target.cb11 = null;
    target.cb12 = null;
    target.cb13 = null;
    target.cb14 = null;
    target.cb15 = null;
    target.cb16 = null;
    target.cb17 = null;
    target.cb18 = null;
    target.cb19 = null;
    target.cb20 = null;
    target.cb21 = null;
    target.cb22 = null;
    target.cb23 = null;
    target.cb24 = null;
    target.cb25 = null;
    target.cb26 = null;
    target.rvMulti = null;
    target.tv2Des = null;

    // Listeners are removed through the saved views because the target fields are already null;
    // each listener holds the target, so leaving one would keep the activity reachable from its
    // view.
    view2131755700.setOnClickListener(null);
    view2131755700 = null;
    view2131755702.setOnClickListener(null);
    view2131755702 = null;
    view2131755264.setOnClickListener(null);
    view2131755264 = null;
    view2131755594.setOnClickListener(null);
    view2131755594 = null;
    view2131755595.setOnClickListener(null);
    view2131755595 = null;
    view2131755992.setOnClickListener(null);
    view2131755992 = null;
  }
}
