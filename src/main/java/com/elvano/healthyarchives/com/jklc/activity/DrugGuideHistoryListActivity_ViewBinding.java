/*
 * Connects the activity's annotated fields to views looked up by id in a source view, and sends
 * clicks on the back image to onViewClicked. The one-argument constructor uses the window's decor
 * view as the source. unbind clears every bound field and the click listener. It can succeed only
 * once, because it nulls the target reference.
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

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.elvano.healthyarchives.R;

public class DrugGuideHistoryListActivity_ViewBinding implements Unbinder {
    private DrugGuideHistoryListActivity target;

    /**
     * Kept so that unbind can remove the click listener set in the constructor.
     */
    private View titleImgBackView;

    @UiThread
    public DrugGuideHistoryListActivity_ViewBinding(DrugGuideHistoryListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DrugGuideHistoryListActivity_ViewBinding(final DrugGuideHistoryListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the id is missing. The back image
        // is found as a plain view first because both a field and a click handler need it.
        view = Utils.findRequiredView(source, R.id.title_img_back, "field 'titleImgBack' and method 'onViewClicked'");
        target.titleImgBack = Utils.castView(view, R.id.title_img_back, "field 'titleImgBack'", ImageView.class);
        titleImgBackView = view;
        // DebouncingOnClickListener calls doClick only for a click it does not filter out as a
        // rapid repeat.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        target.titleEntry = Utils.findRequiredViewAsType(source, R.id.title_entry, "field 'titleEntry'", TextView.class);
        target.rcData = Utils.findRequiredViewAsType(source, R.id.rc_data, "field 'rcData'", RecyclerView.class);
        target.ptrRefresh = Utils.findRequiredViewAsType(source, R.id.ptr_refresh, "field 'ptrRefresh'", PtrClassicFrameLayout.class);
        target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
        target.rvLoading = Utils.findRequiredViewAsType(source, R.id.rv_loading, "field 'rvLoading'", RelativeLayout.class);
        target.tvNone = Utils.findRequiredViewAsType(source, R.id.tv_none, "field 'tvNone'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DrugGuideHistoryListActivity target = this.target;
        // A second call throws, because the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleImgBack = null;
        target.titleText = null;
        target.titleEntry = null;
        target.rcData = null;
        target.ptrRefresh = null;
        target.ivLoading = null;
        target.rvLoading = null;
        target.tvNone = null;

        // The listener is removed so the back image no longer keeps a reference to the activity.
        titleImgBackView.setOnClickListener(null);
        titleImgBackView = null;
    }
}
