/*
 * Binds an AddMonitorOtherActivity's view fields to views found under a root view, and routes taps
 * on seven of them (the back image, title entry, rvAdd, etName, rvVoiceName, etResult and
 * rvVoiceResult) to the activity's single onViewClicked handler. The constructor looks up each id,
 * casts it to the widget type the field expects, and keeps each clickable view in a private field.
 * unbind uses those fields to detach the listeners, then clears every bound field on the activity.
 * unbind works only once, because it nulls target and a second call throws.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvano.healthyarchives.R;

public class AddMonitorOtherActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields get filled. It is set to null by unbind, and that null is how a
     * repeated unbind is detected.
     */
    private AddMonitorOtherActivity target;

    /**
     * This and the next six fields each hold one view that received a click listener. They exist
     * only so unbind can remove those listeners later.
     */
    private View view2131755700;
    private View view2131755702;
    private View view2131755256;
    private View view2131755293;
    private View view2131755353;
    private View view2131755276;
    private View view2131755357;

    @UiThread
    public AddMonitorOtherActivity_ViewBinding(AddMonitorOtherActivity target) {
        // Uses the window's decor view as the lookup root, so ids are searched across the whole
        // window. It must run after the activity's content view is set, or the required lookups
        // fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddMonitorOtherActivity_ViewBinding(final AddMonitorOtherActivity target, View source) {
        this.target = target;

        View view;
        // ButterKnife's findRequiredView throws when the id is absent from the tree. The
        // description string names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.title_img_back, "field 'titleImgBack' and method 'onViewClicked'");
        target.titleImgBack = Utils.castView(view, R.id.title_img_back, "field 'titleImgBack'", ImageView.class);
        view2131755700 = view;
        // ButterKnife's DebouncingOnClickListener suppresses rapid repeat clicks. doClick then
        // hands the clicked view to the activity, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler use findRequiredViewAsType, which finds and casts in one
        // call. No extra reference is kept, since there is no listener to detach.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_entry, "field 'titleEntry' and method 'onViewClicked'");
        target.titleEntry = Utils.castView(view, R.id.title_entry, "field 'titleEntry'", TextView.class);
        view2131755702 = view;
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
        view2131755256 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvBottom = Utils.findRequiredViewAsType(source, R.id.rv_bottom, "field 'rvBottom'", RelativeLayout.class);
        target.rcData = Utils.findRequiredViewAsType(source, R.id.rc_data, "field 'rcData'", RecyclerView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        // The EditText is also wired to onViewClicked, so taps on the text field reach the same
        // handler as the buttons.
        view = Utils.findRequiredView(source, R.id.et_name, "field 'etName' and method 'onViewClicked'");
        target.etName = Utils.castView(view, R.id.et_name, "field 'etName'", EditText.class);
        view2131755293 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound as a plain View with no cast, so any widget type with this id is accepted.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        view = Utils.findRequiredView(source, R.id.rv_voice_name, "field 'rvVoiceName' and method 'onViewClicked'");
        target.rvVoiceName = Utils.castView(view, R.id.rv_voice_name, "field 'rvVoiceName'", RelativeLayout.class);
        view2131755353 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvPosition = Utils.findRequiredViewAsType(source, R.id.rv_position, "field 'rvPosition'", RelativeLayout.class);
        target.tvMethod = Utils.findRequiredViewAsType(source, R.id.tv_method, "field 'tvMethod'", TextView.class);
        view = Utils.findRequiredView(source, R.id.et_result, "field 'etResult' and method 'onViewClicked'");
        target.etResult = Utils.castView(view, R.id.et_result, "field 'etResult'", EditText.class);
        view2131755276 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rv_voice_result, "field 'rvVoiceResult' and method 'onViewClicked'");
        target.rvVoiceResult = Utils.castView(view, R.id.rv_voice_result, "field 'rvVoiceResult'", RelativeLayout.class);
        view2131755357 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // These last three views only fill fields and get no listener.
        target.rvMethod = Utils.findRequiredViewAsType(source, R.id.rv_method, "field 'rvMethod'", RelativeLayout.class);
        target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
        target.rvLoading = Utils.findRequiredViewAsType(source, R.id.rv_loading, "field 'rvLoading'", RelativeLayout.class);
    }

    @Override
    @CallSuper public void unbind() {
        AddMonitorOtherActivity target = this.target;
        // Capturing target locally and then nulling the field makes any later unbind hit this
        // guard.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity from holding views after unbinding. Code that
        // reads these fields after unbind sees null.
        target.titleImgBack = null;
        target.titleText = null;
        target.titleEntry = null;
        target.iv1 = null;
        target.rvvvv = null;
        target.rvAdd = null;
        target.rvBottom = null;
        target.rcData = null;
        target.tvName = null;
        target.etName = null;
        target.view = null;
        target.rvVoiceName = null;
        target.rvPosition = null;
        target.tvMethod = null;
        target.etResult = null;
        target.rvVoiceResult = null;
        target.rvMethod = null;
        target.ivLoading = null;
        target.rvLoading = null;

        // Each listener is an anonymous class that captures the activity. Removing it breaks the
        // view-to-activity reference before the stored view is dropped.
        view2131755700.setOnClickListener(null);
        view2131755700 = null;
        view2131755702.setOnClickListener(null);
        view2131755702 = null;
        view2131755256.setOnClickListener(null);
        view2131755256 = null;
        view2131755293.setOnClickListener(null);
        view2131755293 = null;
        view2131755353.setOnClickListener(null);
        view2131755353 = null;
        view2131755276.setOnClickListener(null);
        view2131755276 = null;
        view2131755357.setOnClickListener(null);
        view2131755357 = null;
    }
}
