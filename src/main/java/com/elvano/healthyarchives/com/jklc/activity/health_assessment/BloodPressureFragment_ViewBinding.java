/*
 * Binds views from a layout into a BloodPressureFragment and sends clicks on four of those views
 * to the fragment's onViewClicked. The constructor looks up each required view by id and checks
 * its class. For the clickable views it also keeps the raw View on this binding and attaches a
 * debouncing listener that forwards to target. unbind nulls every field on target, then detaches
 * the four listeners through the saved references and drops those references. The constructor has
 * to run before unbind, and unbind can succeed only once.
 */
package com.elvano.healthyarchives.com.jklc.activity.health_assessment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.view.MonitorViewBloodPressure;
import com.elvano.healthyarchives.com.jklc.view.VerticalSetBloodPressure;

public class BloodPressureFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind sets this to null, and a later call detects that and
     * throws.
     */
    private BloodPressureFragment target;

    /**
     * These four references are the only views this binding keeps itself. unbind needs them to
     * remove the click listeners after target's own fields have already been nulled.
     */
    private View viewRvLeftHigh;
    private View viewRvLeftLow;
    private View viewRvRightHigt;
    private View viewRvRightLow;

    /**
     * target is final because the anonymous listeners below capture it and call onViewClicked on
     * it.
     */
    @UiThread
    public BloodPressureFragment_ViewBinding(final BloodPressureFragment target, View source) {
        this.target = target;

        target.rcSpecificDate = Utils.findRequiredViewAsType(source, R.id.rc_specific_date, "field 'rcSpecificDate'", RecyclerView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RelativeLayout.class);
        target.v1 = Utils.findRequiredViewAsType(source, R.id.v1, "field 'v1'", ImageView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
        target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'iv4'", ImageView.class);
        target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
        target.iv5 = Utils.findRequiredViewAsType(source, R.id.iv5, "field 'iv5'", ImageView.class);
        target.llTips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'llTips'", LinearLayout.class);
        target.verticalView = Utils.findRequiredViewAsType(source, R.id.vertical, "field 'verticalView'", VerticalSetBloodPressure.class);
        target.monitorView = Utils.findRequiredViewAsType(source, R.id.monitor, "field 'monitorView'", MonitorViewBloodPressure.class);
        target.rcView = Utils.findRequiredViewAsType(source, R.id.rc_view, "field 'rcView'", RecyclerView.class);
        target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RelativeLayout.class);
        // This variable is reused for each clickable view. Finding the view and casting it are
        // separate steps so the uncast View can be saved and given a listener. The description
        // string names both the field and the click method, so an error for a missing id mentions
        // both.
        View view;
        view = Utils.findRequiredView(source, R.id.rv_left_high, "field 'rvLeftHigh' and method 'onViewClicked'");
        target.rvLeftHigh = Utils.castView(view, R.id.rv_left_high, "field 'rvLeftHigh'", RelativeLayout.class);
        viewRvLeftHigh = view;
        // DebouncingOnClickListener passes clicks to doClick but drops rapid repeat clicks. All
        // four listeners call the same onViewClicked method, so that method must tell the views
        // apart using p0, for example by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Plain lookups are mixed in with the clickable ones. Each lookup stands on its own, so
        // their order has no effect on the result.
        target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rv_left_low, "field 'rvLeftLow' and method 'onViewClicked'");
        target.rvLeftLow = Utils.castView(view, R.id.rv_left_low, "field 'rvLeftLow'", RelativeLayout.class);
        viewRvLeftLow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rv3 = Utils.findRequiredViewAsType(source, R.id.rv3, "field 'rv3'", RelativeLayout.class);
        // The id and field spelling rv_right_higt must match the layout and the fragment field
        // exactly, or the lookup throws.
        view = Utils.findRequiredView(source, R.id.rv_right_higt, "field 'rvRightHigt' and method 'onViewClicked'");
        target.rvRightHigt = Utils.castView(view, R.id.rv_right_higt, "field 'rvRightHigt'", RelativeLayout.class);
        viewRvRightHigt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rv4 = Utils.findRequiredViewAsType(source, R.id.rv4, "field 'rv4'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rv_right_low, "field 'rvRightLow' and method 'onViewClicked'");
        target.rvRightLow = Utils.castView(view, R.id.rv_right_low, "field 'rvRightLow'", RelativeLayout.class);
        viewRvRightLow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rv5 = Utils.findRequiredViewAsType(source, R.id.rv5, "field 'rv5'", RelativeLayout.class);
        target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    }

    /**
     * Clears the fragment's fields first, then the listeners. A field added to the constructor
     * must get a matching reset here.
     */
    @Override
    @CallSuper
    public void unbind() {
        BloodPressureFragment target = this.target;
        // A repeated call throws here instead of touching views that have already been released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcSpecificDate = null;
        target.tvNoData = null;
        target.rvView = null;
        target.v1 = null;
        target.tv1 = null;
        target.iv2 = null;
        target.tv2 = null;
        target.iv3 = null;
        target.tv3 = null;
        target.iv4 = null;
        target.tv4 = null;
        target.iv5 = null;
        target.llTips = null;
        target.verticalView = null;
        target.monitorView = null;
        target.rcView = null;
        target.rv1 = null;
        target.rvLeftHigh = null;
        target.rv2 = null;
        target.rvLeftLow = null;
        target.rv3 = null;
        target.rvRightHigt = null;
        target.rv4 = null;
        target.rvRightLow = null;
        target.rv5 = null;
        target.tv5 = null;

        // Without this step the four views would keep listeners that point back at target, and the
        // fragment would stay reachable through its old views. The saved references are used here
        // because target's fields are already null at this point.
        viewRvLeftHigh.setOnClickListener(null);
        viewRvLeftHigh = null;
        viewRvLeftLow.setOnClickListener(null);
        viewRvLeftLow = null;
        viewRvRightHigt.setOnClickListener(null);
        viewRvRightHigt = null;
        viewRvRightLow.setOnClickListener(null);
        viewRvRightLow = null;
    }
}
