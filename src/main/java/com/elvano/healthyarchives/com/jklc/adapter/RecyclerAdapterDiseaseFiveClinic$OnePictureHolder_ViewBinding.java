/*
 * ButterKnife binder that fills the seven view fields of a
 * RecyclerAdapterDiseaseFiveClinic.OnePictureHolder from its row view and releases them again. All
 * lookups happen in the constructor, so the holder is ready once it returns. unbind may be called
 * only once.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvano.healthyarchives.R;

public class RecyclerAdapterDiseaseFiveClinic$OnePictureHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound; unbind sets this to null, and that null marks the bindings as cleared.
     */
    private RecyclerAdapterDiseaseFiveClinic.OnePictureHolder target;

    /**
     * findRequiredViewAsType looks up each id under source and casts it to the named class,
     * throwing with the field name in its message when the view is missing or of another type.
     */
    @UiThread
    public RecyclerAdapterDiseaseFiveClinic$OnePictureHolder_ViewBinding(RecyclerAdapterDiseaseFiveClinic.OnePictureHolder target, View source) {
        this.target = target;

        target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
        target.etName2 = Utils.findRequiredViewAsType(source, R.id.et_name2, "field 'etName2'", TextView.class);
        target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RelativeLayout.class);
        target.tvDate1 = Utils.findRequiredViewAsType(source, R.id.tv_date1, "field 'tvDate1'", TextView.class);
        target.tvDate2 = Utils.findRequiredViewAsType(source, R.id.tv_date2, "field 'tvDate2'", TextView.class);
        target.rvTime = Utils.findRequiredViewAsType(source, R.id.rv_time, "field 'rvTime'", RelativeLayout.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecyclerAdapterDiseaseFiveClinic.OnePictureHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first means a repeated unbind throws at the check above.
        this.target = null;

        // Releases every view reference the constructor set.
        target.tvName1 = null;
        target.etName2 = null;
        target.rvType = null;
        target.tvDate1 = null;
        target.tvDate2 = null;
        target.rvTime = null;
        target.llContent = null;
    }
}
