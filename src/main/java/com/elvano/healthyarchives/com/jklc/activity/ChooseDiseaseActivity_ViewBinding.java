/*
 * Connects ChooseDiseaseActivity to its layout by looking up each view by id and writing it into
 * the matching activity field. The back and save views also get debouncing click listeners that
 * forward to onViewClicked. The two clickable views are kept in fields so unbind can detach their
 * listeners and clear every field.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvano.healthyarchives.R;

public class ChooseDiseaseActivity_ViewBinding implements Unbinder {
  private ChooseDiseaseActivity target;

  private View view2131755700;

  private View view2131755702;

  @UiThread
  public ChooseDiseaseActivity_ViewBinding(ChooseDiseaseActivity target) {
    // Uses the window's decor view as the root, so all views are looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseDiseaseActivity_ViewBinding(final ChooseDiseaseActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method for the error raised when the id is not
    // found in the layout.
    view = Utils.findRequiredView(source, R.id.title_img_back, "field 'titleImgBack' and method 'onViewClicked'");
    target.titleImgBack = Utils.castView(view, R.id.title_img_back, "field 'titleImgBack'", ImageView.class);
    view2131755700 = view;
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
    target.rcData = Utils.findRequiredViewAsType(source, R.id.rc_data, "field 'rcData'", RecyclerView.class);
    target.tvMessageTips = Utils.findRequiredViewAsType(source, R.id.tv_message_tips, "field 'tvMessageTips'", TextView.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    target.rvLoading = Utils.findRequiredViewAsType(source, R.id.rv_loading, "field 'rvLoading'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseDiseaseActivity target = this.target;
    // A second call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleImgBack = null;
    target.titleText = null;
    target.titleEntry = null;
    target.rcData = null;
    target.tvMessageTips = null;
    target.ivLoading = null;
    target.rvLoading = null;

    view2131755700.setOnClickListener(null);
    view2131755700 = null;
    view2131755702.setOnClickListener(null);
    view2131755702 = null;
  }
}
