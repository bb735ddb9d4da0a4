/*
 * Binds views from a drug-editing screen's layout to fields of ChangeDrugActivity and routes their
 * clicks back into that activity, using the ButterKnife Unbinder contract. The constructor looks
 * up each view by resource id, casts it to the field's declared type and stores it on the
 * activity. For every view that takes clicks, it also remembers the view locally and attaches a
 * debouncing listener that forwards the click to the activity's single onViewClicked method.
 * unbind reverses this exactly once: it nulls the activity's view fields, detaches the listeners
 * and forgets the remembered views.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvano.healthyarchives.R;

/**
 * Holds two kinds of state: the bound activity, and the subset of bound views that carry click
 * listeners. Only the clickable views are kept here, because unbind must reach them again to
 * remove their listeners; views bound without a listener are only written into the activity and
 * need no local reference.
 */
public class ChangeDrugActivity_ViewBinding
        implements Unbinder {
    /**
     * The activity whose fields this instance fills in. A non-null value means the bindings are
     * live, and unbind sets it to null to mark them cleared, which makes a second unbind call
     * fail.
     */
    private ChangeDrugActivity target;
    /**
     * Each of these fields mirrors one activity field that also got a click listener, for example
     * titleImgBack. They are assigned in the constructor and cleared in unbind after their
     * listener is set back to null.
     */
    private View titleImgBackView;
    private View titleEntryView;
    private View rv1View;
    private View rvDrugCommonNameView;
    private View rvDrugCommercialNameView;
    private View rvDrugProduceFactoryView;
    private View rvDrugDosageView;
    private View rvDrugDosageUnitView;
    private View rvTakeMedicalFrequencyView;
    private View rvDrugUseMethodView;
    private View rvDrugStartTimeView;
    private View rvDrugEndTimeView;
    private View rv2View;
    private View rv3View;
    private View tvReasonDes2View;

    /**
     * Convenience entry point that uses the window's decor view as the search root, so every id
     * under the activity's window can be found. The activity's content view must already be in
     * place, otherwise the required-view lookups below fail.
     */
    @UiThread
    public ChangeDrugActivity_ViewBinding(ChangeDrugActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangeDrugActivity_ViewBinding(final ChangeDrugActivity changeDrugActivity, View source) {
        this.target = changeDrugActivity;
        // The quoted description is only used in the exception message when the id is missing from
        // the view tree, naming both the field and the handler that depend on it.
        View view = Utils.findRequiredView(source, R.id.title_img_back, "field 'titleImgBack' and method 'onViewClicked'");
        // castView checks the found view against ImageView and throws with the same kind of
        // descriptive message when the layout declares a different widget type for this id.
        changeDrugActivity.titleImgBack = Utils.castView(view, R.id.title_img_back, "field 'titleImgBack'", ImageView.class);
        // Kept so unbind can detach the listener attached on the next line.
        this.titleImgBackView = view;
        // ButterKnife's DebouncingOnClickListener shares one enabled flag among all such listeners
        // and re-enables it by posting to the main thread. A second click on any of these views,
        // arriving before that post runs, is therefore dropped instead of reaching onViewClicked
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this constructor calls the same method with the clicked view,
                // so onViewClicked has to tell the sources apart, for instance by v.getId().
                changeDrugActivity.onViewClicked(v);
            }
        });

        // Display-only field: findRequiredViewAsType does the lookup and cast in one step, and no
        // listener or local reference is kept.
        changeDrugActivity.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_entry, "field 'titleEntry' and method 'onViewClicked'");
        changeDrugActivity.titleEntry = Utils.castView(view, R.id.title_entry, "field 'titleEntry'", TextView.class);
        this.titleEntryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                changeDrugActivity.onViewClicked(v);
            }
        });

        // Bound as a plain View with no cast, so any widget type under this id satisfies it.
        changeDrugActivity.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        changeDrugActivity.tv22 = Utils.findRequiredViewAsType(source, R.id.tv22, "field 'tv22'", TextView.class);
        changeDrugActivity.tvDes1 = Utils.findRequiredViewAsType(source, R.id.tv_des1, "field 'tvDes1'", TextView.class);
        // The same four steps repeat for each clickable row below: find the view, cast it to
        // RelativeLayout into the activity field, remember it locally, then attach the forwarding
        // listener.
        view = Utils.findRequiredView(source, R.id.rv_1, "field 'rv1' and method 'onViewClicked'");
        changeDrugActivity.rv1 = Utils.castView(view, R.id.rv_1, "field 'rv1'", RelativeLayout.class);
        this.rv1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                changeDrugActivity.onViewClicked(v);
            }
        });

        changeDrugActivity.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        changeDrugActivity.tvDrugCommonName = Utils.findRequiredViewAsType(source, R.id.tv_drug_common_name, "field 'tvDrugCommonName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rv_drug_common_name, "field 'rvDrugCommonName' and method 'onViewClicked'");
        changeDrugActivity.rvDrugCommonName = Utils.castView(view, R.id.rv_drug_common_name, "field 'rvDrugCommonName'", RelativeLayout.class);
        this.rvDrugCommonNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                changeDrugActivity.onViewClicked(v);
            }
        });

        changeDrugActivity.tvDrugCommercialName = Utils.findRequiredViewAsType(source, R.id.tv_drug_commercial_name, "field 'tvDrugCommercialName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rv_drug_commercial_name, "field 'rvDrugCommercialName' and method 'onViewClicked'");
        changeDrugActivity.rvDrugCommercialName = Utils.castView(view, R.id.rv_drug_commercial_name, "field 'rvDrugCommercialName'", RelativeLayout.class);
        this.rvDrugCommercialNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                changeDrugActivity.onViewClicked(v);
            }
        });

        changeDrugActivity.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        changeDrugActivity.tvDrugProduceFactory = Utils.findRequiredViewAsType(source, R.id.tv_drug_produce_factory, "field 'tvDrugProduceFactory'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rv_drug_produce_factory, "field 'rvDrugProduceFactory' and method 'onViewClicked'");
        changeDrugActivity.rvDrugProduceFactory = Utils.castView(view, R.id.rv_drug_produce_factory, "field 'rvDrugProduceFactory'", RelativeLayout.class);
        this.rvDrugProduceFactoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                changeDrugActivity.onViewClicked(v);
            }
        });

        changeDrugActivity.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
        changeDrugActivity.tvDrugDosage = Utils.findRequiredViewAsType(source, R.id.tv_drug_dosage, "field 'tvDrugDosage'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rv_drug_dosage, "field 'rvDrugDosage' and method 'onViewClicked'");
        changeDrugActivity.rvDrugDosage = Utils.castView(view, R.id.rv_drug_dosage, "field 'rvDrugDosage'", RelativeLayout.class);
        this.rvDrugDosageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                changeDrugActivity.onViewClicked(v);
            }
        });

        changeDrugActivity.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
        changeDrugActivity.tvDrugDosageUnit = Utils.findRequiredViewAsType(source, R.id.tv_drug_dosage_unit, "field 'tvDrugDosageUnit'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rv_drug_dosage_unit, "field 'rvDrugDosageUnit' and method 'onViewClicked'");
        changeDrugActivity.rvDrugDosageUnit = Utils.castView(view, R.id.rv_drug_dosage_unit, "field 'rvDrugDosageUnit'", RelativeLayout.class);
        this.rvDrugDosageUnitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                changeDrugActivity.onViewClicked(v);
            }
        });

        changeDrugActivity.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
        changeDrugActivity.tvFrequency = Utils.findRequiredViewAsType(source, R.id.tv_frequency, "field 'tvFrequency'", TextView.class);
        // The listener here is attached to rv_take_medical_frequency, while the matching text
        // field above comes from tv_frequency; the two ids are looked up independently.
        view = Utils.findRequiredView(source, R.id.rv_take_medical_frequency, "field 'rvTakeMedicalFrequency' and method 'onViewClicked'");
        changeDrugActivity.rvTakeMedicalFrequency = Utils.castView(view, R.id.rv_take_medical_frequency, "field 'rvTakeMedicalFrequency'", RelativeLayout.class);
        this.rvTakeMedicalFrequencyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                changeDrugActivity.onViewClicked(v);
            }
        });

        changeDrugActivity.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
        changeDrugActivity.tvDrugUseMethod = Utils.findRequiredViewAsType(source, R.id.tv_drug_use_method, "field 'tvDrugUseMethod'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rv_drug_use_method, "field 'rvDrugUseMethod' and method 'onViewClicked'");
        changeDrugActivity.rvDrugUseMethod = Utils.castView(view, R.id.rv_drug_use_method, "field 'rvDrugUseMethod'", RelativeLayout.class);
        this.rvDrugUseMethodView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                changeDrugActivity.onViewClicked(v);
            }
        });

        changeDrugActivity.tv7 = Utils.findRequiredViewAsType(source, R.id.tv7, "field 'tv7'", TextView.class);
        changeDrugActivity.tvDrugStartTime = Utils.findRequiredViewAsType(source, R.id.tv_drug_start_time, "field 'tvDrugStartTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rv_drug_start_time, "field 'rvDrugStartTime' and method 'onViewClicked'");
        changeDrugActivity.rvDrugStartTime = Utils.castView(view, R.id.rv_drug_start_time, "field 'rvDrugStartTime'", RelativeLayout.class);
        this.rvDrugStartTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                changeDrugActivity.onViewClicked(v);
            }
        });

        changeDrugActivity.tv112 = Utils.findRequiredViewAsType(source, R.id.tv112, "field 'tv112'", TextView.class);
        changeDrugActivity.tvDrugEndTime = Utils.findRequiredViewAsType(source, R.id.tv_drug_end_time, "field 'tvDrugEndTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rv_drug_end_time, "field 'rvDrugEndTime' and method 'onViewClicked'");
        changeDrugActivity.rvDrugEndTime = Utils.castView(view, R.id.rv_drug_end_time, "field 'rvDrugEndTime'", RelativeLayout.class);
        this.rvDrugEndTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                changeDrugActivity.onViewClicked(v);
            }
        });

        // The button is only bound, not given a listener by this class, so taps on it never reach
        // onViewClicked through this binding.
        changeDrugActivity.btEntryAdd = Utils.findRequiredViewAsType(source, R.id.bt_entry_add, "field 'btEntryAdd'", Button.class);
        changeDrugActivity.tv23 = Utils.findRequiredViewAsType(source, R.id.tv23, "field 'tv23'", TextView.class);
        changeDrugActivity.tvDes2 = Utils.findRequiredViewAsType(source, R.id.tv_des2, "field 'tvDes2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rv_2, "field 'rv2' and method 'onViewClicked'");
        changeDrugActivity.rv2 = Utils.castView(view, R.id.rv_2, "field 'rv2'", RelativeLayout.class);
        this.rv2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                changeDrugActivity.onViewClicked(v);
            }
        });

        changeDrugActivity.tvMessageTips = Utils.findRequiredViewAsType(source, R.id.tv_message_tips, "field 'tvMessageTips'", TextView.class);
        changeDrugActivity.tv24 = Utils.findRequiredViewAsType(source, R.id.tv24, "field 'tv24'", TextView.class);
        changeDrugActivity.tvDes3 = Utils.findRequiredViewAsType(source, R.id.tv_des3, "field 'tvDes3'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rv_3, "field 'rv3' and method 'onViewClicked'");
        changeDrugActivity.rv3 = Utils.castView(view, R.id.rv_3, "field 'rv3'", RelativeLayout.class);
        this.rv3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                changeDrugActivity.onViewClicked(v);
            }
        });

        // Unlike the other clickable views, this one is a TextView rather than a row layout, but
        // it is handled identically and its clicks reach the same onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_reason_des2, "field 'tvReasonDes2' and method 'onViewClicked'");
        changeDrugActivity.tvReasonDes2 = Utils.castView(view, R.id.tv_reason_des2, "field 'tvReasonDes2'", TextView.class);
        this.tvReasonDes2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                changeDrugActivity.onViewClicked(v);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied into a local so the target field can be cleared before the activity's fields are
        // released.
        ChangeDrugActivity changeDrugActivity = this.target;
        // A null target means unbind already ran, and execution falls through to the exception at
        // the end.
        if (changeDrugActivity != null) {
            // Cleared first, so a second call takes the throwing branch even if something below
            // fails.
            this.target = null;
            // Releases every field the constructor assigned on the activity, including the
            // display-only ones; afterwards any activity code that reads these fields sees null.
            changeDrugActivity.titleImgBack = null;
            changeDrugActivity.titleText = null;
            changeDrugActivity.titleEntry = null;
            changeDrugActivity.view = null;
            changeDrugActivity.tv22 = null;
            changeDrugActivity.tvDes1 = null;
            changeDrugActivity.rv1 = null;
            changeDrugActivity.tv1 = null;
            changeDrugActivity.tvDrugCommonName = null;
            changeDrugActivity.rvDrugCommonName = null;
            changeDrugActivity.tvDrugCommercialName = null;
            changeDrugActivity.rvDrugCommercialName = null;
            changeDrugActivity.tv2 = null;
            changeDrugActivity.tvDrugProduceFactory = null;
            changeDrugActivity.rvDrugProduceFactory = null;
            changeDrugActivity.tv3 = null;
            changeDrugActivity.tvDrugDosage = null;
            changeDrugActivity.rvDrugDosage = null;
            changeDrugActivity.tv4 = null;
            changeDrugActivity.tvDrugDosageUnit = null;
            changeDrugActivity.rvDrugDosageUnit = null;
            changeDrugActivity.tv5 = null;
            changeDrugActivity.tvFrequency = null;
            changeDrugActivity.rvTakeMedicalFrequency = null;
            changeDrugActivity.tv6 = null;
            changeDrugActivity.tvDrugUseMethod = null;
            changeDrugActivity.rvDrugUseMethod = null;
            changeDrugActivity.tv7 = null;
            changeDrugActivity.tvDrugStartTime = null;
            changeDrugActivity.rvDrugStartTime = null;
            changeDrugActivity.tv112 = null;
            changeDrugActivity.tvDrugEndTime = null;
            changeDrugActivity.rvDrugEndTime = null;
            changeDrugActivity.btEntryAdd = null;
            changeDrugActivity.tv23 = null;
            changeDrugActivity.tvDes2 = null;
            changeDrugActivity.rv2 = null;
            changeDrugActivity.tvMessageTips = null;
            changeDrugActivity.tv24 = null;
            changeDrugActivity.tvDes3 = null;
            changeDrugActivity.rv3 = null;
            changeDrugActivity.tvReasonDes2 = null;
            // Each listener captures the activity, so removing it from the view stops the view
            // from keeping the activity reachable. The local reference is then dropped.
            this.titleImgBackView.setOnClickListener(null);
            this.titleImgBackView = null;
            this.titleEntryView.setOnClickListener(null);
            this.titleEntryView = null;
            this.rv1View.setOnClickListener(null);
            this.rv1View = null;
            this.rvDrugCommonNameView.setOnClickListener(null);
            this.rvDrugCommonNameView = null;
            this.rvDrugCommercialNameView.setOnClickListener(null);
            this.rvDrugCommercialNameView = null;
            this.rvDrugProduceFactoryView.setOnClickListener(null);
            this.rvDrugProduceFactoryView = null;
            this.rvDrugDosageView.setOnClickListener(null);
            this.rvDrugDosageView = null;
            this.rvDrugDosageUnitView.setOnClickListener(null);
            this.rvDrugDosageUnitView = null;
            this.rvTakeMedicalFrequencyView.setOnClickListener(null);
            this.rvTakeMedicalFrequencyView = null;
            this.rvDrugUseMethodView.setOnClickListener(null);
            this.rvDrugUseMethodView = null;
            this.rvDrugStartTimeView.setOnClickListener(null);
            this.rvDrugStartTimeView = null;
            this.rvDrugEndTimeView.setOnClickListener(null);
            this.rvDrugEndTimeView = null;
            this.rv2View.setOnClickListener(null);
            this.rv2View = null;
            this.rv3View.setOnClickListener(null);
            this.rv3View = null;
            this.tvReasonDes2View.setOnClickListener(null);
            this.tvReasonDes2View = null;
            return;
        }
        // Reached only on a repeated call, because the first successful unbind has already set
        // target to null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
