/*
 * ButterKnife binder for RecyclerAdapterBloodTransfusionNew.TwoPictureHolder. Its constructor
 * finds the one required TextView under source and stores it in the holder, and unbind clears it,
 * throwing if it is called a second time.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvano.healthyarchives.R;

public class RecyclerAdapterBloodTransfusionNew$TwoPictureHolder_ViewBinding implements Unbinder {
    private RecyclerAdapterBloodTransfusionNew.TwoPictureHolder target;

    @UiThread
    public RecyclerAdapterBloodTransfusionNew$TwoPictureHolder_ViewBinding(RecyclerAdapterBloodTransfusionNew.TwoPictureHolder target, View source) {
        this.target = target;

        // Throws when tv_bottom is absent or is not a TextView.
        target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecyclerAdapterBloodTransfusionNew.TwoPictureHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBottom = null;
    }
}
