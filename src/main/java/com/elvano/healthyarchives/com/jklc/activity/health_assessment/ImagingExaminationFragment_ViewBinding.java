/*
 * Binds the sixteen views of a fragment layout into fields of an ImagingExaminationFragment and
 * clears them again. The constructor stores the target and fills its heading TextViews, list
 * RecyclerViews, section LinearLayouts and the no-data TextView from the given root view. unbind()
 * later sets the same fields back to null. The two calls must come in that order, and unbind() may
 * run only once per binding.
 */
package com.elvano.healthyarchives.com.jklc.activity.health_assessment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvano.healthyarchives.R;

/**
 * Holds the fragment whose fields are filled. It is non-null from construction until unbind(),
 * which uses null to mark the bindings as cleared.
 */
public class ImagingExaminationFragment_ViewBinding implements Unbinder {
    private ImagingExaminationFragment target;

    /**
     * Must run on the UI thread. Each lookup finds the view by id under source and casts it to the
     * given class. Per ButterKnife's Utils, a missing id or a wrong type throws an
     * IllegalStateException whose message quotes the field name string, so a layout change breaks
     * binding here rather than later.
     */
    @UiThread
    public ImagingExaminationFragment_ViewBinding(ImagingExaminationFragment target, View source) {
        this.target = target;

        target.tvQitazhenliao = Utils.findRequiredViewAsType(source, R.id.tv_qitazhenliao, "field 'tvQitazhenliao'", TextView.class);
        target.rcQitazhenliao = Utils.findRequiredViewAsType(source, R.id.rc_qitazhenliao, "field 'rcQitazhenliao'", RecyclerView.class);
        target.tvShequzhenliao = Utils.findRequiredViewAsType(source, R.id.tv_shequzhenliao, "field 'tvShequzhenliao'", TextView.class);
        target.rcShequzhenliao = Utils.findRequiredViewAsType(source, R.id.rc_shequzhenliao, "field 'rcShequzhenliao'", RecyclerView.class);
        target.tvYiyuanmenzhen = Utils.findRequiredViewAsType(source, R.id.tv_yiyuanmenzhen, "field 'tvYiyuanmenzhen'", TextView.class);
        target.rcYiyuanmenzhen = Utils.findRequiredViewAsType(source, R.id.rc_yiyuanmenzhen, "field 'rcYiyuanmenzhen'", RecyclerView.class);
        target.tvYiyuanzhuyuan = Utils.findRequiredViewAsType(source, R.id.tv_yiyuanzhuyuan, "field 'tvYiyuanzhuyuan'", TextView.class);
        target.rcYiyuanzhuyuan = Utils.findRequiredViewAsType(source, R.id.rc_yiyuanzhuyuan, "field 'rcYiyuanzhuyuan'", RecyclerView.class);
        target.tvWodetijian = Utils.findRequiredViewAsType(source, R.id.tv_wodetijian, "field 'tvWodetijian'", TextView.class);
        target.rcWodetijian = Utils.findRequiredViewAsType(source, R.id.rc_wodetijian, "field 'rcWodetijian'", RecyclerView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.llQitazhenliao = Utils.findRequiredViewAsType(source, R.id.ll_qitazhenliao, "field 'llQitazhenliao'", LinearLayout.class);
        target.llShequzhenliao = Utils.findRequiredViewAsType(source, R.id.ll_shequzhenliao, "field 'llShequzhenliao'", LinearLayout.class);
        target.llYiyuanmenzhen = Utils.findRequiredViewAsType(source, R.id.ll_yiyuanmenzhen, "field 'llYiyuanmenzhen'", LinearLayout.class);
        target.llYiyuanzhuyuan = Utils.findRequiredViewAsType(source, R.id.ll_yiyuanzhuyuan, "field 'llYiyuanzhuyuan'", LinearLayout.class);
        target.llWodetijian = Utils.findRequiredViewAsType(source, R.id.ll_wodetijian, "field 'llWodetijian'", LinearLayout.class);
    }

    /**
     * Subclasses that override this must call super. The target is read and nulled before its
     * fields are cleared, so a second call finds null and throws instead of clearing twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        ImagingExaminationFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvQitazhenliao = null;
        target.rcQitazhenliao = null;
        target.tvShequzhenliao = null;
        target.rcShequzhenliao = null;
        target.tvYiyuanmenzhen = null;
        target.rcYiyuanmenzhen = null;
        target.tvYiyuanzhuyuan = null;
        target.rcYiyuanzhuyuan = null;
        target.tvWodetijian = null;
        target.rcWodetijian = null;
        target.tvNoData = null;
        target.llQitazhenliao = null;
        target.llShequzhenliao = null;
        target.llYiyuanmenzhen = null;
        target.llYiyuanzhuyuan = null;
        target.llWodetijian = null;
    }
}
