/*
 * Connects QrCodeActivity's annotated fields to the views in its layout and routes the back
 * button's clicks to onViewClicked. The constructor looks up each required view and assigns it to
 * the activity's field, keeping the back button's view so its listener can be removed later.
 * unbind reverses this: it drops every reference and detaches the listener, and it may run only
 * once.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elvano.healthyarchives.R;

public class QrCodeActivity_ViewBinding implements Unbinder {
    private QrCodeActivity target;

    /**
     * The back button's view is kept separately because unbind needs it to remove the click
     * listener after the activity's own fields are cleared.
     */
    private View titleImgBackView;

    @UiThread
    public QrCodeActivity_ViewBinding(QrCodeActivity target) {
        // With only the activity given, its window's decor view is used as the root to search for
        // every bound id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QrCodeActivity_ViewBinding(final QrCodeActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails right away when the id is missing from the layout, so a layout
        // change shows up at binding time rather than as a later null field.
        view = Utils.findRequiredView(source, R.id.title_img_back, "field 'titleImgBack' and method 'onViewClicked'");
        target.titleImgBack = Utils.castView(view, R.id.title_img_back, "field 'titleImgBack'", ImageView.class);
        titleImgBackView = view;
        // The debouncing listener passes clicks on to onViewClicked, so a rapid double tap on the
        // back button does not call finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        target.sdvHead = Utils.findRequiredViewAsType(source, R.id.sdv_head, "field 'sdvHead'", SimpleDraweeView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_detail, "field 'tvName'", TextView.class);
        target.tvProfession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'tvProfession'", TextView.class);
        target.ivSecond = Utils.findRequiredViewAsType(source, R.id.iv_second, "field 'ivSecond'", SimpleDraweeView.class);
        target.llQrCode = Utils.findRequiredViewAsType(source, R.id.ll_qr_code, "field 'llQrCode'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QrCodeActivity target = this.target;
        // A second call finds target already null and throws, so unbind must run exactly once for
        // each binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleImgBack = null;
        target.titleText = null;
        target.sdvHead = null;
        target.tvName = null;
        target.tvProfession = null;
        target.ivSecond = null;
        target.llQrCode = null;

        titleImgBackView.setOnClickListener(null);
        titleImgBackView = null;
    }
}
