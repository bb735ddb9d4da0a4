/*
 * Draws the ticks around mValue, offset by mMove, the pixels dragged since the last whole tick.
 * Drags add to mMove, and changeMoveAndValue turns every full tick of it into a change of mValue.
 * On release, countMoveEnd rounds off the leftover and clamps mValue to 0..mMaxValue. A fast
 * release then starts a Scroller fling, whose positions computeScroll feeds through the same two
 * methods. So drag and fling share mMove, mLastX and the value bookkeeping.
 */
package com.elvano.healthyarchives.com.jklc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

/**
 * Horizontal dial from 0 to a maximum, read at the red centre line. One tick is one unit, every
 * model-th tick is long and labelled. It is dragged or flung and snaps to whole ticks.
 */
public class TuneWheel extends View {
    private int mValue = 50;
    private int mMaxValue = 100;
    private int mModel = 10;
    private float mDensity;
    /**
     * Pixels per tick, 8 dp.
     */
    private int mLineDivider;
    private int mLastX;
    /**
     * Pixels dragged but not yet turned into whole ticks. Positive means the scale moved right.
     */
    private int mMove;
    /**
     * The minimum speed, in pixels per second, for a release to start a fling.
     */
    private int mMinVelocity;
    private Scroller mScroller;
    private VelocityTracker mVelocityTracker;
    private Paint mLinePaint;
    private Paint mTextPaint;
    private OnValueChangeListener mListener;

    public interface OnValueChangeListener {
        void onValueChange(float value);
    }

    public TuneWheel(Context context) {
        this(context, null);
    }

    public TuneWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        mLineDivider = (int) (8 * mDensity);
        mScroller = new Scroller(context);
        mMinVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setStrokeWidth(mDensity);
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextSize(14 * mDensity);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(Color.parseColor("#333333"));
    }

    /**
     * @param defaultValue the value shown first
     * @param maxValue     the largest value
     * @param model        ticks from one labelled tick to the next
     */
    public void initViewParam(int defaultValue, int maxValue, int model) {
        // The values are not checked against each other; a default outside 0..maxValue is only
        // clamped after the next touch.
        mValue = defaultValue;
        mMaxValue = maxValue;
        mModel = model;
        invalidate();
    }

    public void setValueChangeListener(OnValueChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        int middle = width / 2;
        // Ticks drawn each side of the centre: enough to reach the edge plus one spare for the
        // partial offset. At 480 px and density 2 this is 240/16+1 = 16.
        int count = middle / mLineDivider + 1;
        mLinePaint.setColor(Color.parseColor("#666666"));
        for (int v = mValue - count; v <= mValue + count; v++) {
            if (v < 0 || v > mMaxValue) {
                continue;
            }
            // Example: value 50, mMove 5, 16 px per tick, middle 240: tick 51 is drawn at 240+16+5
            // = 261.
            float x = middle + (v - mValue) * mLineDivider + mMove;
            if (v % mModel == 0) {
                canvas.drawLine(x, 0, x, height / 3, mLinePaint);
                canvas.drawText(String.valueOf(v), x, height / 3 + mTextPaint.getTextSize() + 2 * mDensity, mTextPaint);
            } else {
                canvas.drawLine(x, 0, x, height / 5, mLinePaint);
            }
        }
        // The same paint draws the ticks, so the red centre line's width is reset to 1 dp
        // afterwards.
        mLinePaint.setColor(Color.parseColor("#e43d3d"));
        mLinePaint.setStrokeWidth(2 * mDensity);
        canvas.drawLine(middle, 0, middle, height * 2 / 5, mLinePaint);
        mLinePaint.setStrokeWidth(mDensity);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        if (mVelocityTracker == null) {
            // The tracker is created lazily on the first event and reused for later gestures.
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Touching down stops a running fling and drops any leftover offset.
                mScroller.forceFinished(true);
                mLastX = x;
                mMove = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                mMove += x - mLastX;
                mLastX = x;
                changeMoveAndValue();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // countMoveEnd sets mLastX to 0, which matches the fling's start x of 0 below.
                // computeScroll then measures each fling step from there.
                countMoveEnd();
                mVelocityTracker.computeCurrentVelocity(1000);
                float xVelocity = mVelocityTracker.getXVelocity();
                if (Math.abs(xVelocity) > mMinVelocity) {
                    // The fling has no pixel bounds of its own; changeMoveAndValue clamps the
                    // value and stops it at either end.
                    mScroller.fling(0, 0, (int) xVelocity, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
                }
                // Clearing the tracker keeps this gesture's samples out of the next one's
                // velocity.
                mVelocityTracker.clear();
                break;
        }
        return true;
    }

    // Moving right brings lower values under the centre line.
    private void changeMoveAndValue() {
        // Integer division truncates toward zero, so only whole ticks count. Example at 16 px per
        // tick: mMove 37 gives 2 ticks, mValue drops by 2 and 5 px stay in mMove.
        int ticks = mMove / mLineDivider;
        if (ticks != 0) {
            mValue -= ticks;
            mMove -= ticks * mLineDivider;
            // Reaching either end, including landing exactly on it, sets the value to that end,
            // drops the leftover and stops any fling.
            if (mValue <= 0 || mValue >= mMaxValue) {
                mValue = mValue <= 0 ? 0 : mMaxValue;
                mMove = 0;
                mScroller.forceFinished(true);
            }
            notifyValueChange();
        }
        postInvalidate();
    }

    private void countMoveEnd() {
        // The leftover is rounded, not truncated: 9 px of 16 is 0.5625, which moves the value down
        // one tick.
        mValue -= Math.round((float) mMove / mLineDivider);
        mValue = Math.max(0, Math.min(mValue, mMaxValue));
        mLastX = 0;
        mMove = 0;
        notifyValueChange();
        postInvalidate();
    }

    private void notifyValueChange() {
        if (mListener != null) {
            // The int value is passed as a float.
            mListener.onValueChange(mValue);
        }
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            // The last fling step settles the value through countMoveEnd instead of adding another
            // delta.
            if (mScroller.getCurrX() == mScroller.getFinalX()) {
                countMoveEnd();
            } else {
                int x = mScroller.getCurrX();
                mMove += x - mLastX;
                mLastX = x;
                changeMoveAndValue();
            }
        }
    }
}
