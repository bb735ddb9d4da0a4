/*
 * Connects SearchListActivity's @BindView fields and its @OnClick handler to the views of a
 * layout, and later clears them. The one-argument constructor uses the activity's window decor
 * view as the root. The other looks up each id under the given root and fails if a required view
 * is absent or has the wrong type. The cancel button's click goes through a debouncing listener to
 * onViewClicked, and that view is kept so unbind can detach the listener. unbind nulls every bound
 * field and may run only once.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.elvano.healthyarchives.R;

public class SearchListActivity_ViewBinding implements Unbinder {
  private SearchListActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View viewBtMedicalCancel;

  @UiThread
  public SearchListActivity_ViewBinding(SearchListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchListActivity_ViewBinding(final SearchListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_medical_cancel, "field 'btMedicalCancel' and method 'onViewClicked'");
    target.btMedicalCancel = Utils.castView(view, R.id.bt_medical_cancel, "field 'btMedicalCancel'", TextView.class);
    viewBtMedicalCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etMedicalText = Utils.findRequiredViewAsType(source, R.id.et_medical_text, "field 'etMedicalText'", EditText.class);
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RelativeLayout.class);
    target.rcData = Utils.findRequiredViewAsType(source, R.id.rc_data, "field 'rcData'", RecyclerView.class);
    target.ptrRefresh = Utils.findRequiredViewAsType(source, R.id.ptr_refresh, "field 'ptrRefresh'", PtrClassicFrameLayout.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    target.rvLoading = Utils.findRequiredViewAsType(source, R.id.rv_loading, "field 'rvLoading'", RelativeLayout.class);
    target.tvNone = Utils.findRequiredViewAsType(source, R.id.rv_not_have, "field 'tvNone'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchListActivity target = this.target;
    // Clearing target first makes a second unbind fail with this exception instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btMedicalCancel = null;
    target.etMedicalText = null;
    target.rvSearch = null;
    target.rcData = null;
    target.ptrRefresh = null;
    target.ivLoading = null;
    target.rvLoading = null;
    target.tvNone = null;

    viewBtMedicalCancel.setOnClickListener(null);
    viewBtMedicalCancel = null;
  }
}
