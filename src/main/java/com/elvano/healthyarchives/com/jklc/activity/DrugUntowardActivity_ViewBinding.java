/*
 * Looks up each annotated view of DrugUntowardActivity by id in a source view, casts it to the
 * field's type and assigns it. It also wires the back button, the save button and the voice area
 * to onViewClicked. Those three views are kept in their own fields so unbind can detach their
 * listeners later. unbind clears every bound field on the activity and then the listeners; a
 * second call throws because target is already null.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvano.healthyarchives.R;

public class DrugUntowardActivity_ViewBinding implements Unbinder {
    private DrugUntowardActivity target;

    private View view2131755700;
    private View view2131755702;
    private View view2131755357;

    @UiThread
    public DrugUntowardActivity_ViewBinding(DrugUntowardActivity target) {
        // Without an explicit root, views are searched in the window's decor view, so this must
        // run after setContentView has inflated the layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DrugUntowardActivity_ViewBinding(final DrugUntowardActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the id is missing, so every bound
        // id must exist in the activity's layout.
        view = Utils.findRequiredView(source, R.id.title_img_back, "field 'titleImgBack' and method 'onViewClicked'");
        target.titleImgBack = Utils.castView(view, R.id.title_img_back, "field 'titleImgBack'", ImageView.class);
        view2131755700 = view;
        // The debounced listener drops rapid repeat clicks before forwarding the view to
        // onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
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
        // The three radio buttons hold the answer; the activity reads their checked state on save.
        target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'rb1'", RadioButton.class);
        target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'rb2'", RadioButton.class);
        target.rb3 = Utils.findRequiredViewAsType(source, R.id.rb_3, "field 'rb3'", RadioButton.class);
        target.etHas = Utils.findRequiredViewAsType(source, R.id.et_has, "field 'etHas'", EditText.class);
        target.ibVoice = Utils.findRequiredViewAsType(source, R.id.ib_voice, "field 'ibVoice'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rv_voice_result, "field 'rvVoiceResult' and method 'onViewClicked'");
        target.rvVoiceResult = Utils.castView(view, R.id.rv_voice_result, "field 'rvVoiceResult'", RelativeLayout.class);
        view2131755357 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvBottom = Utils.findRequiredViewAsType(source, R.id.rv_bottom, "field 'rvBottom'", RelativeLayout.class);
        target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
        target.rvLoading = Utils.findRequiredViewAsType(source, R.id.rv_loading, "field 'rvLoading'", RelativeLayout.class);
        target.tvNone = Utils.findRequiredViewAsType(source, R.id.tv_none, "field 'tvNone'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DrugUntowardActivity target = this.target;
        // Guards against a second unbind: target is cleared just below, so any later call reaches
        // this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleImgBack = null;
        target.titleText = null;
        target.titleEntry = null;
        target.rb1 = null;
        target.rb2 = null;
        target.rb3 = null;
        target.etHas = null;
        target.ibVoice = null;
        target.rvVoiceResult = null;
        target.rvBottom = null;
        target.ivLoading = null;
        target.rvLoading = null;
        target.tvNone = null;

        // Listeners are removed from the kept views so they no longer reference the activity
        // through their callbacks.
        view2131755700.setOnClickListener(null);
        view2131755700 = null;
        view2131755702.setOnClickListener(null);
        view2131755702 = null;
        view2131755357.setOnClickListener(null);
        view2131755357 = null;
    }
}
