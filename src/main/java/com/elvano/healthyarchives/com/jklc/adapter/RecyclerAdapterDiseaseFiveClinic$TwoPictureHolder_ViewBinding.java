/*
 * ButterKnife binder for RecyclerAdapterDiseaseFiveClinic.TwoPictureHolder. The constructor finds
 * the required tv_bottom TextView under source and assigns it to the holder, and unbind clears it
 * once, throwing on any later call.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvano.healthyarchives.R;

public class RecyclerAdapterDiseaseFiveClinic$TwoPictureHolder_ViewBinding implements Unbinder {
    private RecyclerAdapterDiseaseFiveClinic.TwoPictureHolder target;

    @UiThread
    public RecyclerAdapterDiseaseFiveClinic$TwoPictureHolder_ViewBinding(RecyclerAdapterDiseaseFiveClinic.TwoPictureHolder target, View source) {
        this.target = target;

        // Throws if tv_bottom is missing from source or is not a TextView.
        target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecyclerAdapterDiseaseFiveClinic.TwoPictureHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBottom = null;
    }
}
