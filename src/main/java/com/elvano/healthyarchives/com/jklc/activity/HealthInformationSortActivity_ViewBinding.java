/*
 * Looks up the HealthInformationSortActivity's title image, title and entry texts, the tv_wancheng
 * text and the rc_health_information SwipeMenuRecyclerView inside a source view, and stores them
 * in the activity's fields. The back image and tv_wancheng each get a DebouncingOnClickListener
 * that passes the clicked view to target.onViewClicked, so that one method has to tell the two
 * apart by the view it receives. Both clickable views are kept in fields so unbind can remove
 * their listeners after it nulls the activity's fields, and unbind works only once.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvano.healthyarchives.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class HealthInformationSortActivity_ViewBinding implements Unbinder {
    private HealthInformationSortActivity target;

    private View view2131755700;
    private View view2131756464;

    @UiThread
    public HealthInformationSortActivity_ViewBinding(HealthInformationSortActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set before this runs, or the required lookups find nothing and throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HealthInformationSortActivity_ViewBinding(final HealthInformationSortActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the exception message when the id is missing; the
        // view that is found becomes both the field value and the click source.
        view = Utils.findRequiredView(source, R.id.title_img_back, "field 'titleImgBack' and method 'onViewClicked'");
        target.titleImgBack = Utils.castView(view, R.id.title_img_back, "field 'titleImgBack'", ImageView.class);
        view2131755700 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        target.titleEntry = Utils.findRequiredViewAsType(source, R.id.title_entry, "field 'titleEntry'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_wancheng, "field 'tvWancheng' and method 'onViewClicked'");
        target.tvWancheng = Utils.castView(view, R.id.tv_wancheng, "field 'tvWancheng'", TextView.class);
        view2131756464 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rcHealthInformation = Utils.findRequiredViewAsType(source, R.id.rc_health_information, "field 'rcHealthInformation'", SwipeMenuRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HealthInformationSortActivity target = this.target;
        // Setting target to null first makes a second unbind throw, instead of touching views that
        // are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleImgBack = null;
        target.titleText = null;
        target.titleEntry = null;
        target.tvWancheng = null;
        target.rcHealthInformation = null;

        // Removing the listeners drops the anonymous classes' hold on the activity, which they
        // keep through the captured final target parameter.
        view2131755700.setOnClickListener(null);
        view2131755700 = null;
        view2131756464.setOnClickListener(null);
        view2131756464 = null;
    }
}
