/*
 * Connects views from a layout to a BloodFatFragment's fields and later disconnects them. The
 * constructor looks up each required view by id inside source, checks its class, and stores it on
 * target. unbind sets the same fields back to null, so the fragment keeps no reference to the view
 * tree once its layout is gone. Each instance expects one construction followed by at most one
 * unbind call.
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
import butterknife.internal.Utils;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.view.MonitorViewLipids;
import com.elvano.healthyarchives.com.jklc.view.VerticalSetLipids;

public class BloodFatFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being filled in. unbind sets this to null, and that null also marks the binding
     * as already cleared.
     */
    private BloodFatFragment target;

    /**
     * Each lookup throws IllegalStateException if source has no view with that id or the view is
     * not of the given class. The quoted text only names the field in that error message. Because
     * every view here is required, the layout must contain every id listed.
     */
    @UiThread
    public BloodFatFragment_ViewBinding(BloodFatFragment target, View source) {
        this.target = target;

        target.monitor = Utils.findRequiredViewAsType(source, R.id.monitor, "field 'monitor'", MonitorViewLipids.class);
        target.rcSpecificDate = Utils.findRequiredViewAsType(source, R.id.rc_specific_date, "field 'rcSpecificDate'", RecyclerView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.v1 = Utils.findRequiredViewAsType(source, R.id.v1, "field 'v1'", ImageView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
        target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'iv4'", ImageView.class);
        target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
        target.iv5 = Utils.findRequiredViewAsType(source, R.id.iv5, "field 'iv5'", ImageView.class);
        target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
        // vertical and monitor are cast to custom view classes, so the layout must declare those
        // exact classes or subclasses of them at these ids.
        target.vertical = Utils.findRequiredViewAsType(source, R.id.vertical, "field 'vertical'", VerticalSetLipids.class);
        // rcView and rcSpecificDate are two separate RecyclerViews looked up by different ids.
        target.rcView = Utils.findRequiredViewAsType(source, R.id.rc_view, "field 'rcView'", RecyclerView.class);
        target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RelativeLayout.class);
        target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RelativeLayout.class);
        target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", RelativeLayout.class);
        target.rv3 = Utils.findRequiredViewAsType(source, R.id.rv3, "field 'rv3'", RelativeLayout.class);
        target.rv4 = Utils.findRequiredViewAsType(source, R.id.rv4, "field 'rv4'", RelativeLayout.class);
        target.rv5 = Utils.findRequiredViewAsType(source, R.id.rv5, "field 'rv5'", RelativeLayout.class);
        target.llTips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'llTips'", LinearLayout.class);
    }

    /**
     * Releases every field the constructor set. Any field added to the constructor must also be
     * nulled here, or the fragment keeps that view alive after its layout is destroyed.
     */
    @Override
    @CallSuper
    public void unbind() {
        BloodFatFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding's own reference is cleared before the field resets, so a second unbind call
        // fails at the null check instead of running again.
        this.target = null;

        target.monitor = null;
        target.rcSpecificDate = null;
        target.tvNoData = null;
        target.v1 = null;
        target.tv1 = null;
        target.iv2 = null;
        target.tv2 = null;
        target.iv3 = null;
        target.tv3 = null;
        target.iv4 = null;
        target.tv4 = null;
        target.iv5 = null;
        target.tv5 = null;
        target.vertical = null;
        target.rcView = null;
        target.rvView = null;
        target.rv1 = null;
        target.rv2 = null;
        target.rv3 = null;
        target.rv4 = null;
        target.rv5 = null;
        target.llTips = null;
    }
}
