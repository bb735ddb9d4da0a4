/*
 * Keeps ListViewCompat's touch forwarding and changes only the cast used to find each row's
 * SlideView.
 */
package com.elvano.healthyarchives.com.jklc.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * ListViewCompat for adapters whose items are MessageItem2s.
 */
public class ListViewCompat2 extends ListViewCompat {

    public ListViewCompat2(Context context) {
        super(context);
    }

    public ListViewCompat2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListViewCompat2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected SlideView getSlideView(Object item) {
        // Every adapter item must be a MessageItem2, or this cast throws on the first touch of a
        // row.
        return ((MessageItem2) item).slideView;
    }
}
