/*
 * On each down event the row under the finger is looked up and its SlideView remembered. That view
 * then gets every event of the gesture before the list handles it as usual.
 */
package com.elvano.healthyarchives.com.jklc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * ListView whose rows are SlideViews: each touch is also passed to the SlideView of the row it
 * started on, so that row can be slid open. The adapter's items are MessageItems.
 */
public class ListViewCompat extends ListView {
    private SlideView mFocusedItemView;

    public ListViewCompat(Context context) {
        super(context);
    }

    public ListViewCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListViewCompat(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int position = pointToPosition((int) event.getX(), (int) event.getY());
            // A down outside any row clears the remembered view, so no row receives the rest of
            // that gesture.
            mFocusedItemView = position == INVALID_POSITION ? null : getSlideView(getItemAtPosition(position));
        }
        if (mFocusedItemView != null) {
            mFocusedItemView.onRequireTouchEvent(event);
        }
        // ListView still handles every event after the row view has seen it.
        return super.onTouchEvent(event);
    }

    protected SlideView getSlideView(Object item) {
        // Each adapter item must be a MessageItem. If its slideView is null, the gesture is simply
        // not forwarded.
        return ((MessageItem) item).slideView;
    }
}
