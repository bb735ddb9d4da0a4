/*
 * Builds a horizontal row in code: a frame for the caller's content, followed by a fixed-width red
 * holder carrying a delete label. The row is opened by scrolling the view itself, and scrollX
 * ranges from 0 (closed) to the holder width (fully open). onRequireTouchEvent moves scrollX with
 * the finger. On release it animates to fully open or fully closed through a Scroller, which
 * computeScroll advances frame by frame. The slide listener hears when a touch starts and where
 * the row ends up.
 */
package com.elvano.healthyarchives.com.jklc.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.elvano.healthyarchives.R;

/**
 * List row that slides left under the finger to show a delete button (the view with id holder)
 * at its right edge. The touches come from ListViewCompat through onRequireTouchEvent.
 */
public class SlideView extends LinearLayout {
    private FrameLayout mViewContent;
    private RelativeLayout mHolder;
    private Scroller mScroller;
    private OnSlideListener mOnSlideListener;
    /**
     * The holder width is also the largest scrollX a drag or animation can reach.
     */
    private int mHolderWidth;
    /**
     * Position of the previous touch event passed in; every event overwrites it at the end of
     * onRequireTouchEvent, DOWN included.
     */
    private int mLastX;
    private int mLastY;

    public interface OnSlideListener {
        int SLIDE_STATUS_OFF = 0;
        int SLIDE_STATUS_START_SCROLL = 1;
        int SLIDE_STATUS_ON = 2;

        void onSlide(View view, int status);
    }

    public SlideView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        mScroller = new Scroller(context);
        // 80 dp, e.g. 240 px at density 3.
        mHolderWidth = (int) (80 * getResources().getDisplayMetrics().density);

        mViewContent = new FrameLayout(context);
        addView(mViewContent, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mHolder = new RelativeLayout(context);
        mHolder.setId(R.id.holder);
        mHolder.setBackgroundColor(Color.parseColor("#e43d3d"));
        TextView delete = new TextView(context);
        delete.setText("删除");
        delete.setTextColor(Color.WHITE);
        delete.setGravity(Gravity.CENTER);
        mHolder.addView(delete, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(mHolder, new LayoutParams(mHolderWidth, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setContentView(View view) {
        // The content goes into the frame, not the row, so it always sits left of the holder.
        mViewContent.addView(view);
    }

    public void setOnSlideListener(OnSlideListener onSlideListener) {
        mOnSlideListener = onSlideListener;
    }

    /**
     * Closes the row.
     */
    public void shrink() {
        // A closed row starts no animation.
        if (getScrollX() != 0) {
            smoothScrollTo(0);
        }
    }

    public void onRequireTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        int scrollX = getScrollX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!mScroller.isFinished()) {
                    // A new touch stops a running open or close animation where it is, so the drag
                    // continues from there.
                    mScroller.abortAnimation();
                }
                if (mOnSlideListener != null) {
                    mOnSlideListener.onSlide(this, OnSlideListener.SLIDE_STATUS_START_SCROLL);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int deltaX = x - mLastX;
                int deltaY = y - mLastY;
                // A mostly vertical move belongs to the list.
                if (Math.abs(deltaX) < Math.abs(deltaY) * 2) {
                    break;
                }
                // Moving the finger left (negative deltaX) scrolls right and shows more of the
                // holder. Example with a 240 px holder: scrollX 200 and deltaX -60 would give 260,
                // which is capped at 240.
                int newScrollX = Math.max(0, Math.min(scrollX - deltaX, mHolderWidth));
                scrollTo(newScrollX, 0);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Past three quarters of the button the row opens, otherwise it closes.
                int target = scrollX - mHolderWidth * 0.75 > 0 ? mHolderWidth : 0;
                smoothScrollTo(target);
                if (mOnSlideListener != null) {
                    // The status reports the target, which is sent at once while the animation is
                    // still running.
                    mOnSlideListener.onSlide(this, target == 0 ? OnSlideListener.SLIDE_STATUS_OFF : OnSlideListener.SLIDE_STATUS_ON);
                }
                break;
        }
        mLastX = x;
        mLastY = y;
    }

    private void smoothScrollTo(int destX) {
        int scrollX = getScrollX();
        int delta = destX - scrollX;
        // The animation takes 3 ms per pixel, e.g. closing from 240 px takes 720 ms; a distance of
        // 0 gives a zero-length scroll.
        mScroller.startScroll(scrollX, 0, delta, 0, Math.abs(delta) * 3);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Each frame applies the Scroller's position and asks for another draw until the Scroller
        // reports it is finished.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            postInvalidate();
        }
    }
}
