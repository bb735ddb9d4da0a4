/*
 * Wires the views of SearchedDoctListActivity to its fields: it looks up the back image, title
 * text and list view in a root view and stores them on the activity. It routes back-image clicks
 * to onViewClicked through a debounced listener. unbind clears those fields and the listener, and
 * it can run only once.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvano.healthyarchives.R;

public class SearchedDoctListActivity_ViewBinding implements Unbinder {
  private SearchedDoctListActivity target;

  /**
   * Kept so unbind can remove the click listener without looking the view up again.
   */
  private View titleImgBackView;

  @UiThread
  public SearchedDoctListActivity_ViewBinding(SearchedDoctListActivity target) {
    // The window's decor view is the root for the lookups, so this constructor works only after
    // the activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchedDoctListActivity_ViewBinding(final SearchedDoctListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string is used in that
    // error message.
    view = Utils.findRequiredView(source, R.id.title_img_back, "field 'titleImgBack' and method 'onViewClicked'");
    target.titleImgBack = Utils.castView(view, R.id.title_img_back, "field 'titleImgBack'", ImageView.class);
    titleImgBackView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.lvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lvData'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchedDoctListActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleImgBack = null;
    target.titleText = null;
    target.lvData = null;

    // Detaching the listener stops the view from holding the anonymous class, which holds the
    // activity.
    titleImgBackView.setOnClickListener(null);
    titleImgBackView = null;
  }
}
