/*
 * Turns a horizontal drag into a value on a ruler. onTouchEvent adds each move into totalDix
 * within fixed limits, onDraw shifts every tick by that offset, and getCurrentValue2 converts the
 * offset back into a value. The listener is called on every move, so it can read getCurrentValue2
 * from the view it receives.
 */
package com.elvano.healthyarchives.com.jklc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Horizontal ruler of urination counts from 0 to 20, read against a fixed red centre line. It
 * starts at 6; dragging moves the scale and reports each move to the listener.
 */
public class EntryPeeView extends View {
    private static final int MIN_VALUE = 0;
    private static final int MAX_VALUE = 20;
    private static final int START_VALUE = 6;
    private Paint paint;
    /**
     * Pixel distance between two whole values: 50 dp.
     */
    private float averageViewWidth;
    /**
     * Height of the ruler body, which is half the measured height; the lower half stays empty.
     */
    private float viewHeight;
    private float downX;
    // Distance the scale has been dragged; positive is to the right.
    private float totalDix = 0;
    private OnPositionChanged mListener;

    public EntryPeeView(Context context) {
        this(context, null);
    }

    public EntryPeeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        averageViewWidth = 50 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // This is integer division, so an odd measured height of 101 gives 50.
        viewHeight = getMeasuredHeight() / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        float centre = width / 2;
        // 外层背景
        paint.setColor(Color.parseColor("#000000"));
        canvas.drawRoundRect(new RectF(width / 16, 0, width * 15 / 16, viewHeight), 40, 40, paint);
        paint.setColor(Color.parseColor("#ffffff"));
        canvas.drawRoundRect(new RectF(width / 16 + 2, 2, width * 15 / 16 - 2, viewHeight - 2), 38, 38, paint);
        // 刻度和数字
        paint.setColor(Color.parseColor("#000000"));
        paint.setTextSize(viewHeight / 4);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = MIN_VALUE; i <= MAX_VALUE; i++) {
            // Whole value i sits (i - 6) steps from the centre, shifted by the drag. For example,
            // with 150 px steps and no drag, value 8 is drawn 300 px right of the centre.
            float startX = centre + (i - START_VALUE) * averageViewWidth + totalDix;
            // Each whole value gets five ticks a fifth of a step apart. The condition stops after
            // j = 0 for value 20, so the scale ends on its major tick.
            for (int j = 0; j < 5 && i + j / 5f <= MAX_VALUE; j++) {
                float tickX = startX + j * averageViewWidth / 5;
                // Ticks and numbers are drawn only inside the rounded frame, keeping a fifth of a
                // step clear of each side.
                if (tickX > width / 16 + averageViewWidth / 5 && tickX < width * 15 / 16 - averageViewWidth / 5) {
                    paint.setStrokeWidth(2);
                    // Lines run up from the body's bottom edge. Major ticks reach half the body
                    // height and carry the number; minor ticks stop at three quarters, so they are
                    // shorter.
                    canvas.drawLine(tickX, viewHeight, tickX, j == 0 ? viewHeight / 2 : viewHeight * 3 / 4, paint);
                    if (j == 0) {
                        canvas.drawText(String.valueOf(i), tickX, viewHeight / 2 - 10, paint);
                    }
                }
            }
        }
        // 中线
        paint.setColor(Color.parseColor("#e43d3d"));
        paint.setStrokeWidth(4);
        canvas.drawLine(centre, viewHeight, centre, viewHeight / 3, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                // Touches below the ruler body are left to the parent.
                if (event.getY() > viewHeight) {
                    return super.onTouchEvent(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX();
                // The scale stops when its first or last value reaches the centre line.
                totalDix = Math.max((START_VALUE - MAX_VALUE) * averageViewWidth,
                        Math.min(totalDix + moveX - downX, (START_VALUE - MIN_VALUE) * averageViewWidth));
                // Resetting downX means each move adds only its own delta.
                downX = moveX;
                if (mListener != null) {
                    mListener.onBaseLinePositionChanged(this);
                }
                break;
        }
        // Apart from a down below the body, which returns whatever View's own handling returns,
        // every event redraws and returns true, so this view receives the rest of the gesture.
        invalidate();
        return true;
    }

    /**
     * The value under the centre line, rounded to two decimals.
     */
    public float getCurrentValue2() {
        // The value is 6 - totalDix / step. With a 150 px step, a drag of -150 px gives 7.0 and a
        // drag of -225 px gives 7.5.
        return Math.round((START_VALUE - totalDix / averageViewWidth) * 100) / 100f;
    }

    public void setOnPositionChangedListener(OnPositionChanged l) {
        mListener = l;
    }

    public interface OnPositionChanged {
        void onBaseLinePositionChanged(EntryPeeView view);
    }
}
