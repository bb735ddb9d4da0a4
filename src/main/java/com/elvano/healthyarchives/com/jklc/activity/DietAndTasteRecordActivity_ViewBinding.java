/*
 * Binds DietAndTasteRecordActivity's fields to its layout: a title bar, a date row, four record
 * rows for dietary, taste, thirst and palate status, and a loading overlay. unbind detaches them
 * again. Each record row supplies a label, an icon, a status text and a clickable container,
 * looked up by ids numbered per row. Ten views get a debouncing listener that forwards to the
 * activity's single onViewClicked, so that method must dispatch on the view id; the same ten views
 * are remembered for unbind. Every lookup is required, so a layout missing any id fails at
 * construction.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvano.healthyarchives.R;

public class DietAndTasteRecordActivity_ViewBinding implements Unbinder {
  private DietAndTasteRecordActivity target;

  /**
   * One field per view that received a click listener, ten in all, kept only so unbind can detach
   * them.
   */
  private View view2131755700;

  private View view2131755702;

  private View view2131755260;

  private View view2131755264;

  private View view2131755594;

  private View view2131755595;

  private View view2131755992;

  private View view2131755985;

  private View view2131755991;

  private View view2131755995;

  @UiThread
  public DietAndTasteRecordActivity_ViewBinding(DietAndTasteRecordActivity target) {
    // Uses the window's decor view as root, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DietAndTasteRecordActivity_ViewBinding(final DietAndTasteRecordActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup: if title_img_back is absent this throws, using the quoted description in
    // its message.
    view = Utils.findRequiredView(source, R.id.title_img_back, "field 'titleImgBack' and method 'onViewClicked'");
    target.titleImgBack = Utils.castView(view, R.id.title_img_back, "field 'titleImgBack'", ImageView.class);
    view2131755700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The title text is bound without a listener, unlike the back button and the save text around
    // it.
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
    // The quoted 'tv15' is only the name shown if the lookup fails; the view goes to extraLabel.
    // The same holds wherever a later description differs from the field it fills.
    target.extraLabel = Utils.findRequiredViewAsType(source, R.id.tv15, "field 'tv15'", TextView.class);
    target.imTakeTime = Utils.findRequiredViewAsType(source, R.id.im_take_time, "field 'imTakeTime'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // The date row container takes the clicks, while tvDate inside it only shows the value.
    view = Utils.findRequiredView(source, R.id.rv_date, "field 'rvDate' and method 'onViewClicked'");
    target.rvDate = Utils.castView(view, R.id.rv_date, "field 'rvDate'", RelativeLayout.class);
    view2131755260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // First record row: label tv1_name, icon im_take_time1, status tv_1, and clickable container
    // rv_1.
    target.dietaryLabel = Utils.findRequiredViewAsType(source, R.id.tv1_name, "field 'tv14'", TextView.class);
    target.imTakeTime1 = Utils.findRequiredViewAsType(source, R.id.im_take_time1, "field 'imTakeTime1'", ImageView.class);
    // The status texts are display-only; clicks on a row are caught by its rv_ container.
    target.tvDietaryStatus = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tvDietaryStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_1, "field 'rvDietaryStatus' and method 'onViewClicked'");
    target.rvDietaryStatus = Utils.castView(view, R.id.rv_1, "field 'rvDietaryStatus'", RelativeLayout.class);
    view2131755264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The second row uses tv2_name, im_take_time2, tv_2 and rv_2 for the taste fields.
    target.tasteLabel = Utils.findRequiredViewAsType(source, R.id.tv2_name, "field 'tv13'", TextView.class);
    target.imTakeTime2 = Utils.findRequiredViewAsType(source, R.id.im_take_time2, "field 'imTakeTime2'", ImageView.class);
    target.tvTasteStatus = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tvTasteStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_2, "field 'rvTasteStatus' and method 'onViewClicked'");
    target.rvTasteStatus = Utils.castView(view, R.id.rv_2, "field 'rvTasteStatus'", RelativeLayout.class);
    view2131755594 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The third row pairs tv3_name and tv_3 with imTakeTime4, so icon field numbers do not follow
    // row numbers from here on.
    target.thirstLabel = Utils.findRequiredViewAsType(source, R.id.tv3_name, "field 'tv12'", TextView.class);
    target.imTakeTime4 = Utils.findRequiredViewAsType(source, R.id.im_take_time4, "field 'imTakeTime4'", ImageView.class);
    target.tvThirstStatus = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tvThirstStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_3, "field 'rvThirstStatus' and method 'onViewClicked'");
    target.rvThirstStatus = Utils.castView(view, R.id.rv_3, "field 'rvThirstStatus'", RelativeLayout.class);
    view2131755595 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The fourth row feeds the palate fields from tv4_name, im_take_time5, tv_4 and rv_4, with
    // im_take_time5 going to imTakeTime5.
    target.palateLabel = Utils.findRequiredViewAsType(source, R.id.tv4_name, "field 'tv10'", TextView.class);
    target.imTakeTime5 = Utils.findRequiredViewAsType(source, R.id.im_take_time5, "field 'imTakeTime5'", ImageView.class);
    target.tvPalateStatus = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tvPalateStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_4, "field 'rvPalateStatus' and method 'onViewClicked'");
    target.rvPalateStatus = Utils.castView(view, R.id.rv_4, "field 'rvPalateStatus'", RelativeLayout.class);
    view2131755992 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The description texts for rows 1, 3 and 4 are clickable and forward to onViewClicked; the
    // one for row 2 is bound without a listener.
    view = Utils.findRequiredView(source, R.id.tv_1_des, "field 'tv1Des' and method 'onViewClicked'");
    target.tv1Des = Utils.castView(view, R.id.tv_1_des, "field 'tv1Des'", TextView.class);
    view2131755985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // No click listener here, so a tap on tv_2_des reaches nothing through this binding.
    target.tv2Des = Utils.findRequiredViewAsType(source, R.id.tv_2_des, "field 'tv2Des'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_3_des, "field 'tv3Des' and method 'onViewClicked'");
    target.tv3Des = Utils.castView(view, R.id.tv_3_des, "field 'tv3Des'", TextView.class);
    view2131755991 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_4_des, "field 'tv4Des' and method 'onViewClicked'");
    target.tv4Des = Utils.castView(view, R.id.tv_4_des, "field 'tv4Des'", TextView.class);
    view2131755995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The iv_loading id binds to mImClickLoading and rv_loading to rvLoading; neither gets a
    // listener.
    target.mImClickLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    target.rvLoading = Utils.findRequiredViewAsType(source, R.id.rv_loading, "field 'rvLoading'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DietAndTasteRecordActivity target = this.target;
    // target is cleared on the next line, so a second unbind throws instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in binding order. Any field bound above must also be nulled here, or the
    // activity keeps that view after unbind.
    target.titleImgBack = null;
    target.titleText = null;
    target.titleEntry = null;
    target.extraLabel = null;
    target.imTakeTime = null;
    target.tvDate = null;
    target.rvDate = null;
    target.dietaryLabel = null;
    target.imTakeTime1 = null;
    target.tvDietaryStatus = null;
    target.rvDietaryStatus = null;
    target.tasteLabel = null;
    target.imTakeTime2 = null;
    target.tvTasteStatus = null;
    target.rvTasteStatus = null;
    target.thirstLabel = null;
    target.imTakeTime4 = null;
    target.tvThirstStatus = null;
    target.rvThirstStatus = null;
    target.palateLabel = null;
    target.imTakeTime5 = null;
    target.tvPalateStatus = null;
    target.rvPalateStatus = null;
    target.tv1Des = null;
    target.tv2Des = null;
    target.tv3Des = null;
    target.tv4Des = null;
    target.mImClickLoading = null;
    target.rvLoading = null;

    // Detaches all ten listeners; each anonymous listener holds the activity, so skipping one
    // would keep the activity reachable from that view.
    view2131755700.setOnClickListener(null);
    view2131755700 = null;
    view2131755702.setOnClickListener(null);
    view2131755702 = null;
    view2131755260.setOnClickListener(null);
    view2131755260 = null;
    view2131755264.setOnClickListener(null);
    view2131755264 = null;
    view2131755594.setOnClickListener(null);
    view2131755594 = null;
    view2131755595.setOnClickListener(null);
    view2131755595 = null;
    view2131755992.setOnClickListener(null);
    view2131755992 = null;
    view2131755985.setOnClickListener(null);
    view2131755985 = null;
    view2131755991.setOnClickListener(null);
    view2131755991 = null;
    view2131755995.setOnClickListener(null);
    view2131755995 = null;
  }
}
