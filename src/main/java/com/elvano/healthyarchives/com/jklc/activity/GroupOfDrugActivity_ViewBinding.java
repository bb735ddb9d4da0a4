/*
 * Binds GroupOfDrugActivity's views. The constructor finds each view by id in the source view,
 * casts it to the field's type and stores it on the target. Four of them get a click listener that
 * forwards to target.onViewClicked. Those four views are also kept here, so unbind can detach
 * their listeners after clearing every bound field on the target. unbind may run once, with the
 * target reference acting as the marker for that.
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

public class GroupOfDrugActivity_ViewBinding implements Unbinder {
  private GroupOfDrugActivity target;

  private View titleImgBackView;

  private View titleEntryView;

  private View rvDiagnoseAddView;

  private View rvGroupView;

  @UiThread
  public GroupOfDrugActivity_ViewBinding(GroupOfDrugActivity target) {
    // Uses the activity's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupOfDrugActivity_ViewBinding(final GroupOfDrugActivity target, View source) {
    this.target = target;

    View view;
    // A missing id fails here with an exception whose message includes the given description,
    // instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.title_img_back, "field 'titleImgBack' and method 'onViewClicked'");
    target.titleImgBack = Utils.castView(view, R.id.title_img_back, "field 'titleImgBack'", ImageView.class);
    titleImgBackView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a fast double
    // tap reaches onViewClicked once. All four clickable views share that handler, which tells
    // them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are only looked up and cast, so no reference to them is kept
    // for unbind.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_entry, "field 'titleEntry' and method 'onViewClicked'");
    target.titleEntry = Utils.castView(view, R.id.title_entry, "field 'titleEntry'", TextView.class);
    titleEntryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_diagnose_add, "field 'rvDiagnoseAdd' and method 'onViewClicked'");
    target.rvDiagnoseAdd = Utils.castView(view, R.id.rv_diagnose_add, "field 'rvDiagnoseAdd'", RelativeLayout.class);
    rvDiagnoseAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tvGroup'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_group, "field 'rvGroup' and method 'onViewClicked'");
    target.rvGroup = Utils.castView(view, R.id.rv_group, "field 'rvGroup'", RelativeLayout.class);
    rvGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcDiagnose = Utils.findRequiredViewAsType(source, R.id.rc_diagnose, "field 'rcDiagnose'", RecyclerView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RelativeLayout.class);
    target.tvNone = Utils.findRequiredViewAsType(source, R.id.tv_none, "field 'tvNone'", TextView.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupOfDrugActivity target = this.target;
    // A null target marks bindings already cleared, so a second unbind throws instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleImgBack = null;
    target.titleText = null;
    target.titleEntry = null;
    target.iv1 = null;
    target.tvAdd = null;
    target.rvDiagnoseAdd = null;
    target.tvGroup = null;
    target.rvGroup = null;
    target.rcDiagnose = null;
    target.rvContent = null;
    target.tvNone = null;
    target.ivLoading = null;

    // Listeners are removed from the kept views so that those views stop holding the anonymous
    // listeners, which reference the target.
    titleImgBackView.setOnClickListener(null);
    titleImgBackView = null;
    titleEntryView.setOnClickListener(null);
    titleEntryView = null;
    rvDiagnoseAddView.setOnClickListener(null);
    rvDiagnoseAddView = null;
    rvGroupView.setOnClickListener(null);
    rvGroupView = null;
  }
}
