/*
 * Connects TemperatureActivity's fields to the views in its window and forwards clicks on three of
 * those views to the activity's onViewClicked. Each required view is found by id, checked for its
 * expected class and assigned to the matching field. The three clickable views are also kept here
 * so that unbind can detach their listeners. The class matches the TemperatureActivity222 binding
 * except that the vertical view is typed as VerticalSet.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.view.MonitorView;
import com.elvano.healthyarchives.com.jklc.view.VerticalSet;

public class TemperatureActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; a null value means unbind has already run.
   */
  private TemperatureActivity target;

  /**
   * Kept only so unbind can remove this view's click listener, like the two fields that follow.
   */
  private View view2131755700;

  private View view2131755702;

  private View view2131755253;

  @UiThread
  public TemperatureActivity_ViewBinding(TemperatureActivity target) {
    // Binding against the decor view searches the full window, so this constructor is valid only
    // after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TemperatureActivity_ViewBinding(final TemperatureActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the layout lacks the id, which makes a layout and field
    // mismatch fail immediately.
    view = Utils.findRequiredView(source, R.id.title_img_back, "field 'titleImgBack' and method 'onViewClicked'");
    // Checks that the found view is an ImageView before storing it in the field.
    target.titleImgBack = Utils.castView(view, R.id.title_img_back, "field 'titleImgBack'", ImageView.class);
    view2131755700 = view;
    // Uses a debouncing listener, so a fast repeat tap before the first click is handled does not
    // call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound click goes to the one onViewClicked method, which has to switch on the view
        // id.
        target.onViewClicked(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // Title entry text is both a field and a click source.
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
    target.ptrRefresh = Utils.findRequiredViewAsType(source, R.id.ptr_refresh, "field 'ptrRefresh'", PtrClassicFrameLayout.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    target.rvLoading = Utils.findRequiredViewAsType(source, R.id.rv_loading, "field 'rvLoading'", RelativeLayout.class);
    target.tvNone = Utils.findRequiredViewAsType(source, R.id.tv_none, "field 'tvNone'", TextView.class);
    // Typed as VerticalSet here, so the layout's vertical view must be that class or a subclass.
    target.verticalView = Utils.findRequiredViewAsType(source, R.id.vertical, "field 'verticalView'", VerticalSet.class);
    target.monitorView = Utils.findRequiredViewAsType(source, R.id.monitor, "field 'monitorView'", MonitorView.class);
    target.rcView = Utils.findRequiredViewAsType(source, R.id.rc_view, "field 'rcView'", RecyclerView.class);
    target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tvMiddle'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.rvTimeDistance = Utils.findRequiredViewAsType(source, R.id.rv_time_distance, "field 'rvTimeDistance'", RelativeLayout.class);
    target.v1 = Utils.findRequiredViewAsType(source, R.id.v1, "field 'v1'", ImageView.class);
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RelativeLayout.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", RelativeLayout.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    target.rv3 = Utils.findRequiredViewAsType(source, R.id.rv3, "field 'rv3'", RelativeLayout.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'iv4'", ImageView.class);
    target.rv4 = Utils.findRequiredViewAsType(source, R.id.rv4, "field 'rv4'", RelativeLayout.class);
    target.iv5 = Utils.findRequiredViewAsType(source, R.id.iv5, "field 'iv5'", ImageView.class);
    target.rv5 = Utils.findRequiredViewAsType(source, R.id.rv5, "field 'rv5'", RelativeLayout.class);
    target.llTips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'llTips'", LinearLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RelativeLayout.class);
    // Time text is the third click source; it is handled like the two title views.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    view2131755253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvBottom = Utils.findRequiredViewAsType(source, R.id.rv_bottom, "field 'rvBottom'", RelativeLayout.class);
    target.rbLeft = Utils.findRequiredViewAsType(source, R.id.rb_left, "field 'rbLeft'", RadioButton.class);
    target.rbRight = Utils.findRequiredViewAsType(source, R.id.rb_right, "field 'rbRight'", RadioButton.class);
    // If any lookup above fails, construction ends there and later fields are never assigned.
    target.rbDouble = Utils.findRequiredViewAsType(source, R.id.rb_double, "field 'rbDouble'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TemperatureActivity target = this.target;
    // Guards against double unbind by throwing once the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means a failure later in unbind still leaves the binding marked as
    // used.
    this.target = null;

    // The activity's view fields become null, so any activity code that runs after unbind must not
    // touch them.
    target.titleImgBack = null;
    target.titleText = null;
    target.titleEntry = null;
    target.rcData = null;
    target.ptrRefresh = null;
    target.ivLoading = null;
    target.rvLoading = null;
    target.tvNone = null;
    target.verticalView = null;
    target.monitorView = null;
    target.rcView = null;
    target.tvMiddle = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.rvTimeDistance = null;
    target.v1 = null;
    target.rv1 = null;
    target.iv2 = null;
    target.rv2 = null;
    target.iv3 = null;
    target.rv3 = null;
    target.iv4 = null;
    target.rv4 = null;
    target.iv5 = null;
    target.rv5 = null;
    target.llTips = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.rvView = null;
    target.tvTime = null;
    target.rvBottom = null;
    target.rbLeft = null;
    target.rbRight = null;
    target.rbDouble = null;

    // Detaching each listener breaks the link from the view back to the activity; the stored view
    // field is then dropped as well.
    view2131755700.setOnClickListener(null);
    view2131755700 = null;
    view2131755702.setOnClickListener(null);
    view2131755702 = null;
    view2131755253.setOnClickListener(null);
    view2131755253 = null;
  }
}
