/*
 * Binds twenty views from an activity's layout into the activity's fields and routes clicks on
 * eight of them to the activity's single `onViewClicked` handler. The constructor looks up each
 * required view, stores plain or cast references, and attaches a debouncing listener to the
 * clickable ones. It also keeps those eight views in its own fields. `unbind` nulls the activity's
 * fields, then detaches each listener through those kept views and releases them. It must be
 * called at most once.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvano.healthyarchives.R;

public class CreateMassageActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. It is null after `unbind`, which is how a repeated call is detected.
     */
    private CreateMassageActivity target;

    /**
     * These eight fields keep the clickable views so `unbind` can still reach them to remove
     * listeners after the activity's own fields have been nulled.
     */
    private View titleImgBackView;
    private View titleEntryView;
    private View ibVoicePositionView;
    private View ibVoiceMethodView;
    private View rvVoicePartView;
    private View rvVoiceMethodView;
    private View ibVoiceTimeView;
    private View rvVoiceTimeView;

    /**
     * Searches the window's decor view, which holds the content set on the activity. Call this
     * only after the content view is in place, otherwise the required lookups throw.
     */
    @UiThread
    public CreateMassageActivity_ViewBinding(CreateMassageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * `target` is final because each anonymous listener below captures it. While those listeners
     * stay attached, they hold a reference to the activity.
     */
    @UiThread
    public CreateMassageActivity_ViewBinding(final CreateMassageActivity target, View source) {
        this.target = target;

        View view;
        // For clickable views, the plain `View` is fetched first and then cast separately. The
        // uncast view is what gets stored and given the listener. The message string names both
        // the field and the method so a missing id reports both.
        view = Utils.findRequiredView(source, R.id.title_img_back, "field 'titleImgBack' and method 'onViewClicked'");
        target.titleImgBack = Utils.castView(view, R.id.title_img_back, "field 'titleImgBack'", ImageView.class);
        titleImgBackView = view;
        // `DebouncingOnClickListener` ignores repeat clicks that arrive before the main thread
        // re-enables it. It then passes the clicked view to `onViewClicked`, which is that
        // handler's only way to tell the eight clickable views apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Plain fields such as the title text get no listener, so they are nulled in `unbind` but
        // never detached.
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
        // Each edit field is bound without a listener; only the voice button next to it (bound
        // just after) forwards clicks.
        target.etPosition = Utils.findRequiredViewAsType(source, R.id.et_position, "field 'etPosition'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ib_voice_position, "field 'ibVoicePosition' and method 'onViewClicked'");
        target.ibVoicePosition = Utils.castView(view, R.id.ib_voice_position, "field 'ibVoicePosition'", ImageButton.class);
        ibVoicePositionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvPosition = Utils.findRequiredViewAsType(source, R.id.rv_position, "field 'rvPosition'", RelativeLayout.class);
        target.etMethod = Utils.findRequiredViewAsType(source, R.id.et_method, "field 'etMethod'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ib_voice_method, "field 'ibVoiceMethod' and method 'onViewClicked'");
        target.ibVoiceMethod = Utils.castView(view, R.id.ib_voice_method, "field 'ibVoiceMethod'", ImageButton.class);
        ibVoiceMethodView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvMethod = Utils.findRequiredViewAsType(source, R.id.rv_method, "field 'rvMethod'", RelativeLayout.class);
        target.etTime = Utils.findRequiredViewAsType(source, R.id.et_time, "field 'etTime'", EditText.class);
        // `ivLoading` and `rvLoading` are looked up like the rest. A layout without these ids
        // fails binding even if the loading views are never shown.
        target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
        target.rvLoading = Utils.findRequiredViewAsType(source, R.id.rv_loading, "field 'rvLoading'", RelativeLayout.class);
        target.tvPart = Utils.findRequiredViewAsType(source, R.id.tv_part, "field 'tvPart'", TextView.class);
        // Here a whole `RelativeLayout` row, not a button, is made clickable. A tap anywhere on
        // the row that a child does not consume reaches `onViewClicked` with the row as the view.
        view = Utils.findRequiredView(source, R.id.rv_voice_part, "field 'rvVoicePart' and method 'onViewClicked'");
        target.rvVoicePart = Utils.castView(view, R.id.rv_voice_part, "field 'rvVoicePart'", RelativeLayout.class);
        rvVoicePartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMethod = Utils.findRequiredViewAsType(source, R.id.tv_method, "field 'tvMethod'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rv_voice_method, "field 'rvVoiceMethod' and method 'onViewClicked'");
        target.rvVoiceMethod = Utils.castView(view, R.id.rv_voice_method, "field 'rvVoiceMethod'", RelativeLayout.class);
        rvVoiceMethodView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        // Both `ib_voice_time` and `rv_voice_time` below send clicks to the same handler. A tap on
        // either one arrives with its own view, so they can be handled alike or apart.
        view = Utils.findRequiredView(source, R.id.ib_voice_time, "field 'ibVoiceTime' and method 'onViewClicked'");
        target.ibVoiceTime = Utils.castView(view, R.id.ib_voice_time, "field 'ibVoiceTime'", ImageButton.class);
        ibVoiceTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rv_voice_time, "field 'rvVoiceTime' and method 'onViewClicked'");
        target.rvVoiceTime = Utils.castView(view, R.id.rv_voice_time, "field 'rvVoiceTime'", RelativeLayout.class);
        rvVoiceTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Last lookup. The click wiring ends with `rv_voice_time`, so exactly eight kept views
        // need detaching in `unbind`.
        target.rvTime = Utils.findRequiredViewAsType(source, R.id.rv_time, "field 'rvTime'", RelativeLayout.class);
    }

    /**
     * Clears the activity's fields first, then detaches the listeners. Each kept view is read
     * before it is nulled, so the order within each pair matters.
     */
    @Override
    @CallSuper
    public void unbind() {
        CreateMassageActivity target = this.target;
        // Example: a second call finds `this.target` already null and throws rather than calling
        // `setOnClickListener` on views that were released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these nulls the activity no longer references its views through the bound fields.
        // Any code that reads them later gets null.
        target.titleImgBack = null;
        target.titleText = null;
        target.titleEntry = null;
        target.etPosition = null;
        target.ibVoicePosition = null;
        target.rvPosition = null;
        target.etMethod = null;
        target.ibVoiceMethod = null;
        target.rvMethod = null;
        target.etTime = null;
        target.ivLoading = null;
        target.rvLoading = null;
        target.tvPart = null;
        target.rvVoicePart = null;
        target.tvMethod = null;
        target.rvVoiceMethod = null;
        target.tvTime = null;
        target.ibVoiceTime = null;
        target.rvVoiceTime = null;
        target.rvTime = null;

        // Removing each listener breaks the link from the view back to the activity captured by
        // the anonymous class. After this, clicks on these views no longer reach `onViewClicked`.
        titleImgBackView.setOnClickListener(null);
        titleImgBackView = null;
        titleEntryView.setOnClickListener(null);
        titleEntryView = null;
        ibVoicePositionView.setOnClickListener(null);
        ibVoicePositionView = null;
        ibVoiceMethodView.setOnClickListener(null);
        ibVoiceMethodView = null;
        rvVoicePartView.setOnClickListener(null);
        rvVoicePartView = null;
        rvVoiceMethodView.setOnClickListener(null);
        rvVoiceMethodView = null;
        ibVoiceTimeView.setOnClickListener(null);
        ibVoiceTimeView = null;
        rvVoiceTimeView.setOnClickListener(null);
        rvVoiceTimeView = null;
    }
}
