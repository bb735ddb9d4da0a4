/*
 * Binds TheGeneralSituationActivity's title views and its five ruler views from the layout, and
 * routes clicks on the back image and the save entry to onViewClicked. Each lookup throws an
 * exception naming the field if its id is missing or its view has another type, so a layout edit
 * that drops or changes a ruler breaks the screen as soon as it opens. The two clickable views are
 * kept here so unbind can remove their listeners after clearing every bound field on the activity.
 */
package com.elvano.healthyarchives.com.jklc.activity.my_medical_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.view.MyRulerView;

public class TheGeneralSituationActivity_ViewBinding implements Unbinder {
    private TheGeneralSituationActivity target;

    private View titleImgBackView;
    private View titleEntryView;

    @UiThread
    public TheGeneralSituationActivity_ViewBinding(TheGeneralSituationActivity target) {
        // The decor view is the root of the whole window, so every id in the content layout can be
        // found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TheGeneralSituationActivity_ViewBinding(final TheGeneralSituationActivity target,
                                                   View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.title_img_back, "field 'titleImgBack' and method 'onViewClicked'");
        target.titleImgBack = Utils.castView(view, R.id.title_img_back, "field 'titleImgBack'", ImageView.class);
        titleImgBackView = view;
        // Rapid repeat taps are filtered before reaching onViewClicked, which builds a new
        // confirmation dialog on each back tap.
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
        target.rulerHeight = Utils.findRequiredViewAsType(source, R.id.ruler_height, "field 'rulerHeight'", MyRulerView.class);
        target.rulerWeight = Utils.findRequiredViewAsType(source, R.id.ruler_weight, "field 'rulerWeight'", MyRulerView.class);
        target.rulerSystolicBloodPressure = Utils.findRequiredViewAsType(source, R.id.ruler_systolic_blood_pressure, "field 'rulerSystolicBloodPressure'", MyRulerView.class);
        target.rulerDiastolicBloodPressure = Utils.findRequiredViewAsType(source, R.id.ruler_diastolic_blood_pressure, "field 'rulerDiastolicBloodPressure'", MyRulerView.class);
        target.rulerHeartRate = Utils.findRequiredViewAsType(source, R.id.ruler_heart_rate, "field 'rulerHeartRate'", MyRulerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TheGeneralSituationActivity target = this.target;
        // target is cleared before the fields, so a repeated unbind fails here instead of touching
        // views that are already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleImgBack = null;
        target.titleText = null;
        target.titleEntry = null;
        target.rulerHeight = null;
        target.rulerWeight = null;
        target.rulerSystolicBloodPressure = null;
        target.rulerDiastolicBloodPressure = null;
        target.rulerHeartRate = null;

        // The anonymous listeners capture the activity, so removing them keeps the views from
        // holding it after unbind.
        titleImgBackView.setOnClickListener(null);
        titleImgBackView = null;
        titleEntryView.setOnClickListener(null);
        titleEntryView = null;
    }
}
