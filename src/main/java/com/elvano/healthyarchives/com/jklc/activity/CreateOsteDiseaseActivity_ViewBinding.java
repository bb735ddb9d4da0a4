/*
 * Connects CreateOsteDiseaseActivity's annotated fields and click handler to the views in its
 * layout, and later undoes that link. The constructor looks up each id under a source view and
 * stores it in the target's field. For the four clickable views it also keeps a reference and sets
 * a debouncing listener that forwards to onViewClicked. unbind clears the fields and those
 * listeners. The one-argument constructor searches the window's decor view, so it must run after
 * setContentView, as ButterKnife.bind(this) does in onCreate.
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

public class CreateOsteDiseaseActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks bindings that are already cleared.
   */
  private CreateOsteDiseaseActivity target;

  /**
   * Kept so unbind can detach the back button's listener; view1125, view1126 and view1127 do the
   * same for the delete entry and the two test buttons.
   */
  private View view1124;

  private View view1125;

  private View view1126;

  private View view1127;

  @UiThread
  public CreateOsteDiseaseActivity_ViewBinding(CreateOsteDiseaseActivity target) {
    // Looks views up under the decor view, which contains the content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateOsteDiseaseActivity_ViewBinding(final CreateOsteDiseaseActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent, so a layout missing a
    // bound view is reported at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.title_img_back, "field 'titleImgBack' and method 'onViewClicked'");
    target.titleImgBack = Utils.castView(view, R.id.title_img_back, "field 'titleImgBack'", ImageView.class);
    view1124 = view;
    // DebouncingOnClickListener ignores clicks that arrive in a quick burst, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast together, for views that have no click
    // handler.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_entry, "field 'titleEntry' and method 'onViewClicked'");
    target.titleEntry = Utils.castView(view, R.id.title_entry, "field 'titleEntry'", TextView.class);
    view1125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.tvResultDes = Utils.findRequiredViewAsType(source, R.id.tv_result_des, "field 'tvResultDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_test1, "field 'tvTest1' and method 'onViewClicked'");
    target.tvTest1 = Utils.castView(view, R.id.tv_test1, "field 'tvTest1'", TextView.class);
    view1126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llContent1 = Utils.findRequiredViewAsType(source, R.id.ll_content1, "field 'llContent1'", LinearLayout.class);
    target.tv11 = Utils.findRequiredViewAsType(source, R.id.tv11, "field 'tv11'", TextView.class);
    target.tvResult2 = Utils.findRequiredViewAsType(source, R.id.tv_result2, "field 'tvResult2'", TextView.class);
    target.tvResult3 = Utils.findRequiredViewAsType(source, R.id.tv_result3, "field 'tvResult3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_test2, "field 'tvTest2' and method 'onViewClicked'");
    target.tvTest2 = Utils.castView(view, R.id.tv_test2, "field 'tvTest2'", TextView.class);
    view1127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llContent2 = Utils.findRequiredViewAsType(source, R.id.ll_content2, "field 'llContent2'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    target.rvLoading = Utils.findRequiredViewAsType(source, R.id.rv_loading, "field 'rvLoading'", RelativeLayout.class);
    target.tvNone = Utils.findRequiredViewAsType(source, R.id.tv_none, "field 'tvNone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateOsteDiseaseActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleImgBack = null;
    target.titleText = null;
    target.titleEntry = null;
    target.tv1 = null;
    target.tvResult = null;
    target.tvResultDes = null;
    target.tvTest1 = null;
    target.llContent1 = null;
    target.tv11 = null;
    target.tvResult2 = null;
    target.tvResult3 = null;
    target.tvTest2 = null;
    target.llContent2 = null;
    target.llContent = null;
    target.ivLoading = null;
    target.rvLoading = null;
    target.tvNone = null;

    // Listeners are removed so these views no longer hold a reference back to the activity.
    view1124.setOnClickListener(null);
    view1124 = null;
    view1125.setOnClickListener(null);
    view1125 = null;
    view1126.setOnClickListener(null);
    view1126 = null;
    view1127.setOnClickListener(null);
    view1127 = null;
  }
}
