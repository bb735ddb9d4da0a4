/*
 * Connects CommonActivity's annotated fields to the views in its layout and routes clicks on the
 * back image and the save text to onViewClicked. The constructor looks up each id under the given
 * root view, throwing if one is missing or has the wrong type, and keeps the two clickable views
 * so unbind can detach their listeners. unbind then nulls every field and may run only once.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.view.MyRulerView2;

public class CommonActivity_ViewBinding implements Unbinder {
  private CommonActivity target;

  /**
   * Held only so unbind can remove the back image's click listener.
   */
  private View view2131755700;

  /**
   * Held only so unbind can remove the save text's click listener.
   */
  private View view2131755702;

  @UiThread
  public CommonActivity_ViewBinding(CommonActivity target) {
    // The activity's decor view is the search root, so the layout must already be set by
    // setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonActivity_ViewBinding(final CommonActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_img_back, "field 'titleImgBack' and method 'onViewClicked'");
    target.titleImgBack = Utils.castView(view, R.id.title_img_back, "field 'titleImgBack'", ImageView.class);
    view2131755700 = view;
    // DebouncingOnClickListener drops clicks that follow one another too closely, a first guard
    // against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    target.rulerHeight = Utils.findRequiredViewAsType(source, R.id.ruler_height, "field 'rulerHeight'", MyRulerView2.class);
    target.rulerWeight = Utils.findRequiredViewAsType(source, R.id.ruler_weight, "field 'rulerWeight'", MyRulerView2.class);
    target.tvNameBmi = Utils.findRequiredViewAsType(source, R.id.tv_name_bmi, "field 'tvNameBmi'", TextView.class);
    target.tvBmi = Utils.findRequiredViewAsType(source, R.id.tv_bmi, "field 'tvBmi'", TextView.class);
    target.rvBmi = Utils.findRequiredViewAsType(source, R.id.rv_bmi, "field 'rvBmi'", RelativeLayout.class);
    target.llCommon = Utils.findRequiredViewAsType(source, R.id.ll_common, "field 'llCommon'", LinearLayout.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    target.rvLoading = Utils.findRequiredViewAsType(source, R.id.rv_loading, "field 'rvLoading'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleImgBack = null;
    target.titleText = null;
    target.titleEntry = null;
    target.rulerHeight = null;
    target.rulerWeight = null;
    target.tvNameBmi = null;
    target.tvBmi = null;
    target.rvBmi = null;
    target.llCommon = null;
    target.ivLoading = null;
    target.rvLoading = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners after unbinding.
    view2131755700.setOnClickListener(null);
    view2131755700 = null;
    view2131755702.setOnClickListener(null);
    view2131755702 = null;
  }
}
