/*
 * Keeps its own Matrix and applies it around the normal drawing in onDraw. Both gesture detectors
 * update that matrix from onTouchEvent. Pinches and double taps go through zoomBy. Scrolls
 * translate the matrix only while zoomed in. Every change ends with keepInside, which moves the
 * picture back over the view. mScale tracks the total zoom separately, so the limits can be
 * checked without reading it back from the matrix.
 */
package com.elvano.healthyarchives.com.jklc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * SimpleDraweeView that can be zoomed by pinching (1x to 4x) or double tapping (1x/2x) and moved
 * while zoomed. While zoomed it keeps the touches from a parent pager.
 */
public class ZoomableDraweeView extends SimpleDraweeView {
    private static final float MAX_SCALE = 4f;
    private final Matrix mMatrix = new Matrix();
    /**
     * Total zoom applied to mMatrix, kept between 1 and MAX_SCALE by the gesture callbacks.
     */
    private float mScale = 1f;
    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mGestureDetector;

    public ZoomableDraweeView(Context context) {
        super(context);
        init();
    }

    public ZoomableDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ZoomableDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mScaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The new total is clamped first and only the ratio is applied. Example: mScale 3
                // and a factor of 1.5 would give 4.5, which is cut to 4, so zoomBy receives 4/3.
                float scale = Math.max(1f, Math.min(mScale * detector.getScaleFactor(), MAX_SCALE));
                zoomBy(scale / mScale, detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (mScale > 1f) {
                    // At 1x, scrolls change nothing. The detector's distances are previous minus
                    // current, hence the negation.
                    mMatrix.postTranslate(-distanceX, -distanceY);
                    keepInside();
                    invalidate();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A zoomed view returns to 1x (factor 1/mScale); an unzoomed one goes to 2x around
                // the tap.
                zoomBy((mScale > 1f ? 1f : 2f) / mScale, e.getX(), e.getY());
                return true;
            }
        });
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        mScale *= factor;
        // Scaling about the focus point keeps the spot under the fingers in place.
        mMatrix.postScale(factor, factor, focusX, focusY);
        keepInside();
        invalidate();
    }

    // Moves the zoomed picture back so it always covers the whole view.
    private void keepInside() {
        RectF rect = new RectF(0, 0, getWidth(), getHeight());
        mMatrix.mapRect(rect);
        // The view's rect is mapped through the matrix. Because the scale is at least 1, the
        // result is at least as large as the view, and a gap is closed by shifting to the nearest
        // edge. Example: width 100 at 2x, mapped to left 20 and right 220, gives dx -20.
        float dx = rect.left > 0 ? -rect.left : Math.max(getWidth() - rect.right, 0);
        float dy = rect.top > 0 ? -rect.top : Math.max(getHeight() - rect.bottom, 0);
        mMatrix.postTranslate(dx, dy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        // Decided on every event: the parent may take the touch only at 1x with a single finger.
        getParent().requestDisallowInterceptTouchEvent(mScale > 1f || event.getPointerCount() > 1);
        // The base class still sees the event, but true is always returned, so this view keeps the
        // gesture.
        super.onTouchEvent(event);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Saving and restoring limits the matrix to this view's own drawing.
        int saveCount = canvas.save();
        canvas.concat(mMatrix);
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }
}
