/*
 * Connects the activity's view fields to the views found by id under a root view, and sends clicks
 * on the back icon, the title entry and both test rows to onViewClicked. Each required lookup
 * fails with an exception if the id is missing or the view has the wrong type. The four clickable
 * views are kept in fields so that unbind can detach their listeners after clearing every view
 * field on the activity.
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

public class CreateCerebralStroke1Activity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value means the bindings are already
   * released.
   */
  private CreateCerebralStroke1Activity target;

  /**
   * This field and the three after it hold only the clickable views, so unbind can remove their
   * listeners without looking them up again.
   */
  private View view2131755700;

  private View view2131755702;

  private View view2131755847;

  private View view2131755851;

  @UiThread
  public CreateCerebralStroke1Activity_ViewBinding(CreateCerebralStroke1Activity target) {
    // Searches from the window's decor view, which covers the whole content view, so
    // setContentView must already have run, as it does in onCreate before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateCerebralStroke1Activity_ViewBinding(CreateCerebralStroke1Activity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_img_back, "field 'titleImgBack' and method 'onViewClicked'");
    target.titleImgBack = Utils.castView(view, R.id.title_img_back, "field 'titleImgBack'", ImageView.class);
    view2131755700 = view;
    // The debouncing listener ignores a burst of rapid repeat taps, so a double tap does not open
    // two screens or two delete dialogs.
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
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.tvResult00 = Utils.findRequiredViewAsType(source, R.id.tv_result00, "field 'tvResult00'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_test1, "field 'tvTest1' and method 'onViewClicked'");
    target.tvTest1 = Utils.castView(view, R.id.tv_test1, "field 'tvTest1'", TextView.class);
    view2131755847 = view;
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
    view2131755851 = view;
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
    CreateCerebralStroke1Activity target = this.target;
    // A second call to unbind fails here instead of working on a detached activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleImgBack = null;
    target.titleText = null;
    target.titleEntry = null;
    target.tv1 = null;
    target.tvResult = null;
    target.tvResult00 = null;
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

    // Removing the listeners drops each view's link back to the activity through the anonymous
    // click handlers.
    view2131755700.setOnClickListener(null);
    view2131755700 = null;
    view2131755702.setOnClickListener(null);
    view2131755702 = null;
    view2131755847.setOnClickListener(null);
    view2131755847 = null;
    view2131755851.setOnClickListener(null);
    view2131755851 = null;
  }
}
