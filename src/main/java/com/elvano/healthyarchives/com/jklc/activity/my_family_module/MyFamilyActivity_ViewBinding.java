/*
 * Connects MyFamilyActivity to its layout. The constructor looks up each bound view by id under
 * the source view, stores it in the activity's fields, and wires the back button and the
 * add-family row to onViewClicked. unbind reverses this by clearing the fields and both listeners,
 * and it may be called only once.
 */
package com.elvano.healthyarchives.com.jklc.activity.my_family_module;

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

public class MyFamilyActivity_ViewBinding implements Unbinder {
  private MyFamilyActivity target;

  /**
   * Kept only so unbind can remove the click listeners set on these views.
   */
  private View titleImgBackView;
  private View rlAddOneFamilyView;

  @UiThread
  public MyFamilyActivity_ViewBinding(MyFamilyActivity target) {
    // Uses the activity's window decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFamilyActivity_ViewBinding(final MyFamilyActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the exception thrown when this id is
    // absent, so a layout missing any bound view stops binding at once.
    view = Utils.findRequiredView(source, R.id.title_img_back, "field 'titleImgBack' and method 'onViewClicked'");
    target.titleImgBack = Utils.castView(view, R.id.title_img_back, "field 'titleImgBack'", ImageView.class);
    titleImgBackView = view;
    // The debouncing listener drops rapid repeat clicks before it calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.rvMyFamilyList = Utils.findRequiredViewAsType(source, R.id.rv_myFamilyList, "field 'rvMyFamilyList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_add_one_family, "field 'rlAddOneFamily' and method 'onViewClicked'");
    target.rlAddOneFamily = Utils.castView(view, R.id.rl_add_one_family, "field 'rlAddOneFamily'", RelativeLayout.class);
    rlAddOneFamilyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYijiaren = Utils.findRequiredViewAsType(source, R.id.tv_yijiaren, "field 'tvYijiaren'", TextView.class);
    target.tvGlqj = Utils.findRequiredViewAsType(source, R.id.tv_glqj, "field 'tvGlqj'", TextView.class);
    target.rlFather = Utils.findRequiredViewAsType(source, R.id.rl_father, "field 'rlFather'", RelativeLayout.class);
    target.rlMather = Utils.findRequiredViewAsType(source, R.id.rl_mather, "field 'rlMather'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFamilyActivity target = this.target;
    // A second call throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleImgBack = null;
    target.titleText = null;
    target.rvMyFamilyList = null;
    target.rlAddOneFamily = null;
    target.tvYijiaren = null;
    target.tvGlqj = null;
    target.rlFather = null;
    target.rlMather = null;

    // Clearing the listeners removes the views' last reference to the activity through this
    // binding.
    titleImgBackView.setOnClickListener(null);
    titleImgBackView = null;
    rlAddOneFamilyView.setOnClickListener(null);
    rlAddOneFamilyView = null;
  }
}
