/*
 * Binds the views of AddOperationActivity's layout to its fields and sends clicks on the back
 * image, the title entry and the add row to the activity's onViewClicked. The constructor looks up
 * each required view by id under the source view, casts it to the field's type, and keeps the
 * three clickable views so unbind can detach their listeners. unbind nulls the activity's fields
 * and those listeners, and it may run only once.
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

public class AddOperationActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null here marks the bindings as cleared.
     */
    private AddOperationActivity target;
    /**
     * Kept only so unbind can remove the click listener set on this view.
     */
    private View titleImgBackView;
    private View titleEntryView;
    private View rvAddView;

    @UiThread
    public AddOperationActivity_ViewBinding(AddOperationActivity target) {
        // The window's decor view is the search root, so the activity must already have set its
        // content view when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddOperationActivity_ViewBinding(final AddOperationActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, naming this description, when the id is missing, so a layout
        // without any of these ids stops binding at that point.
        view = Utils.findRequiredView(source, R.id.title_img_back, "field 'titleImgBack' and method 'onViewClicked'");
        target.titleImgBack = Utils.castView(view, R.id.title_img_back, "field 'titleImgBack'", ImageView.class);
        titleImgBackView = view;
        // DebouncingOnClickListener drops rapid repeat clicks; all three listeners pass the
        // clicked view to the same onViewClicked, which must tell them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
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
        target.rvvvv = Utils.findRequiredViewAsType(source, R.id.rvvvv, "field 'rvvvv'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rv_add, "field 'rvAdd' and method 'onViewClicked'");
        target.rvAdd = Utils.castView(view, R.id.rv_add, "field 'rvAdd'", RelativeLayout.class);
        rvAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvBottom = Utils.findRequiredViewAsType(source, R.id.rv_bottom, "field 'rvBottom'", RelativeLayout.class);
        target.rcData = Utils.findRequiredViewAsType(source, R.id.rc_data, "field 'rcData'", RecyclerView.class);
        target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
        target.rvLoading = Utils.findRequiredViewAsType(source, R.id.rv_loading, "field 'rvLoading'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddOperationActivity target = this.target;
        // A second call reaches this throw because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleImgBack = null;
        target.titleText = null;
        target.titleEntry = null;
        target.iv1 = null;
        target.rvvvv = null;
        target.rvAdd = null;
        target.rvBottom = null;
        target.rcData = null;
        target.ivLoading = null;
        target.rvLoading = null;

        // Removing the listeners stops these views from holding the anonymous listeners, which
        // capture the activity.
        titleImgBackView.setOnClickListener(null);
        titleImgBackView = null;
        titleEntryView.setOnClickListener(null);
        titleEntryView = null;
        rvAddView.setOnClickListener(null);
        rvAddView = null;
    }
}
