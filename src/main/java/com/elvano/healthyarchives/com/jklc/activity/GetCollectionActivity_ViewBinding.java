/*
 * ButterKnife binding for GetCollectionActivity. It assigns the back image, title text, collection
 * list and pull-to-refresh layout from a source view, and sends clicks on the back image to
 * target.onViewClicked(). The view that carries the listener is kept in a field so unbind can
 * detach it after clearing the activity's fields.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.elvano.healthyarchives.R;

public class GetCollectionActivity_ViewBinding implements Unbinder {
  private GetCollectionActivity target;

  private View view2131755700;

  @UiThread
  public GetCollectionActivity_ViewBinding(GetCollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetCollectionActivity_ViewBinding(final GetCollectionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_img_back, "field 'titleImgBack' and method 'onViewClicked'");
    target.titleImgBack = Utils.castView(view, R.id.title_img_back, "field 'titleImgBack'", ImageView.class);
    view2131755700 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.rcCollection = Utils.findRequiredViewAsType(source, R.id.rc_collection, "field 'rcCollection'", RecyclerView.class);
    target.ptrRefresh = Utils.findRequiredViewAsType(source, R.id.ptr_refresh, "field 'ptrRefresh'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetCollectionActivity target = this.target;
    // A second unbind throws instead of repeating silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleImgBack = null;
    target.titleText = null;
    target.rcCollection = null;
    target.ptrRefresh = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view2131755700.setOnClickListener(null);
    view2131755700 = null;
  }
}
