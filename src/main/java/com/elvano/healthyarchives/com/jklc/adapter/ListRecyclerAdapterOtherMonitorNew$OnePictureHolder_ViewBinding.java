/*
 * Finds each view that the holder needs in an inflated item by its resource id, casts it to the
 * widget type it expects, and stores it in the holder's package-visible fields. unbind undoes this
 * by setting those fields to null. The only state the binding keeps is its reference to the
 * holder, so unbind can run just once.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvano.healthyarchives.R;

public class ListRecyclerAdapterOtherMonitorNew$OnePictureHolder_ViewBinding implements Unbinder {
    private ListRecyclerAdapterOtherMonitorNew.OnePictureHolder target;

    @UiThread
    public ListRecyclerAdapterOtherMonitorNew$OnePictureHolder_ViewBinding(ListRecyclerAdapterOtherMonitorNew.OnePictureHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type; the quoted field
        // name is used in that error message.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.rvVoiceName = Utils.findRequiredViewAsType(source, R.id.rv_voice_name, "field 'rvVoiceName'", RelativeLayout.class);
        target.rvPosition = Utils.findRequiredViewAsType(source, R.id.rv_position, "field 'rvPosition'", RelativeLayout.class);
        target.tvMethod = Utils.findRequiredViewAsType(source, R.id.tv_method, "field 'tvMethod'", TextView.class);
        target.etResult = Utils.findRequiredViewAsType(source, R.id.et_result, "field 'etResult'", EditText.class);
        target.rvVoiceResult = Utils.findRequiredViewAsType(source, R.id.rv_voice_result, "field 'rvVoiceResult'", RelativeLayout.class);
        target.rvMethod = Utils.findRequiredViewAsType(source, R.id.rv_method, "field 'rvMethod'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ListRecyclerAdapterOtherMonitorNew.OnePictureHolder target = this.target;
        // A second unbind finds target already null and fails here instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields are, so any later call is caught by the check
        // above.
        this.target = null;

        target.tvName = null;
        target.etName = null;
        target.view = null;
        target.rvVoiceName = null;
        target.rvPosition = null;
        target.tvMethod = null;
        target.etResult = null;
        target.rvVoiceResult = null;
        target.rvMethod = null;
    }
}
