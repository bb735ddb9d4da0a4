/*
 * Draws a title bar, the current value with its unit, and a coloured tick scale centred on
 * SHOW_VALUE, all in one onDraw pass. Horizontal drags in onTouchEvent shift SHOW_VALUE by one
 * STEP per DEVIDER_VALUE pixels and clamp it to the range. Lifting the finger snaps it to a
 * multiple of STEP. The range, step, unit and title come from setDeviderType. Callers read the
 * result through getValueDouble or getValueInt, which round SHOW_VALUE rather than return it raw.
 * The listener only learns that a drag changed the value, not the value itself.
 */
package com.elvano.healthyarchives.com.jklc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.elvano.healthyarchives.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Coloured ruler like MyRulerView, but with a free step: each tick is one step (0.1 or 1),
 * every tenth tick is labelled, and the value under the centre snaps to a whole step when the
 * finger lifts.
 */
public class MyRulerView2 extends View {
    private String mTitle = "";
    private String mUnit = "";
    /**
     * Range and current value in ruler units, not pixels; SHOW_VALUE is the value under the centre
     * line and may sit between steps while a drag is in progress.
     */
    private double MIN_VALUE = 0;
    private double MAX_VALUE = 100;
    private double SHOW_VALUE = 60;
    private double STEP = 1;
    private float mDensity;
    // Pixels from one tick to the next
    private float DEVIDER_VALUE;
    private Paint mColorPaint;
    private Paint paint;
    /**
     * Position of the previous touch event; each MOVE measures from here and then overwrites it.
     */
    private float mDownX;
    private float mDownY;
    private HasResultChangedListener mOnResultChangedListener;

    public MyRulerView2(Context context) {
        this(context, null);
    }

    public MyRulerView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        // Ticks are 6 dp apart, so at density 2 one step is 12 px.
        DEVIDER_VALUE = 6 * mDensity;
        mColorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mColorPaint.setColor(getResources().getColor(R.color.view_create_tem));
        mColorPaint.setTextSize(14 * mDensity);
        mColorPaint.setTextAlign(Paint.Align.CENTER);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(16 * mDensity);
    }

    /**
     * The bounds arrive as ints but are stored as doubles. Nothing here checks that minValue is
     * below maxValue or that currentValue lies between them.
     */
    public void setDeviderType(int minValue, int maxValue, double currentValue, double step, String unit, String title) {
        MIN_VALUE = minValue;
        MAX_VALUE = maxValue;
        SHOW_VALUE = currentValue;
        STEP = step;
        mUnit = unit;
        mTitle = title;
        postInvalidate();
    }

    public void setPaintColor(int color) {
        mColorPaint.setColor(color);
        postInvalidate();
    }

    /**
     * Text that is not a number makes Double.parseDouble throw a NumberFormatException.
     */
    public void setCurrentValue(String value) {
        // An empty or null string is ignored and the old value stays. The parsed value is not
        // clamped to MIN_VALUE..MAX_VALUE.
        if (!TextUtils.isEmpty(value)) {
            SHOW_VALUE = Double.parseDouble(value);
            postInvalidate();
        }
    }

    /**
     * Rounds to one decimal through text. The US symbols keep '.' as the separator so
     * Double.parseDouble can read it back, e.g. 59.96 gives "60.0" and then 60.0.
     */
    public double getValueDouble() {
        return Double.parseDouble(new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US)).format(SHOW_VALUE));
    }

    public int getValueInt() {
        // Same round trip with no decimals, e.g. 59.6 gives "60" and then 60.
        return Integer.parseInt(new DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.US)).format(SHOW_VALUE));
    }

    public void addHasResultChangedListener(HasResultChangedListener listener) {
        mOnResultChangedListener = listener;
    }

    public interface HasResultChangedListener {
        void onResultChanged(boolean hasChanged);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without an exact height from the parent the ruler asks for 100 dp. The width is always
        // the parent's size, whatever its mode.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : (int) (100 * mDensity);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // Integer division, so an odd width puts the centre half a pixel to the left.
        float centre = width / 2;
        float bottomLine = height - 20 * mDensity;
        // 标题栏
        paint.setColor(Color.parseColor("#EAECF0"));
        canvas.drawRect(0, 0, width, 28 * mDensity, paint);
        paint.setColor(getResources().getColor(R.color.black333));
        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(mTitle, 10 * mDensity, 20 * mDensity, paint);
        // 数值和单位
        String value = STEP < 1 ? String.valueOf(getValueDouble()) : String.valueOf(getValueInt());
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(value, centre, 50 * mDensity, paint);
        paint.setColor(Color.parseColor("#888888"));
        paint.setTextAlign(Paint.Align.LEFT);
        // The unit starts 5 dp after the right half of the centred value text, in the grey set
        // just above.
        canvas.drawText(mUnit, centre + paint.measureText(value) / 2 + 5 * mDensity, 50 * mDensity, paint);
        // 分隔条和指向中线的三角
        canvas.drawRect(new RectF(0, 60 * mDensity, width, 62 * mDensity), mColorPaint);
        Path path = new Path();
        path.moveTo(centre - 5 * mDensity, 60 * mDensity);
        path.lineTo(centre, 66 * mDensity);
        path.lineTo(centre + 5 * mDensity, 60 * mDensity);
        path.close();
        canvas.drawPath(path, mColorPaint);
        // Ticks; every tenth one is long and labelled
        long first = (long) Math.ceil(Math.max(MIN_VALUE, SHOW_VALUE - centre / DEVIDER_VALUE * STEP) / STEP - 1e-6);
        // first and last are step indices, not values: they cover the ruler's half-width on each
        // side, limited to the range. Example: 360 px wide at density 1, so 180 px from the centre
        // is 30 ticks of 6 px; with STEP 0.1 and SHOW_VALUE 5.0 the values run from 2.0 to 8.0, so
        // first=20 and last=80. The 1e-6 lets a quotient such as 19.9999999 from binary fractions
        // still count as index 20.
        long last = (long) Math.floor(Math.min(MAX_VALUE, SHOW_VALUE + centre / DEVIDER_VALUE * STEP) / STEP + 1e-6);
        for (long i = first; i <= last; i++) {
            // Tick i stands for the value i*STEP and sits as many ticks from the centre as it
            // differs from SHOW_VALUE in steps. In the example, i=20 gives (2.0-5.0)/0.1*6 = -180,
            // so x=0, the left edge.
            float x = (float) (centre + (i * STEP - SHOW_VALUE) / STEP * DEVIDER_VALUE);
            // The index, not the value, picks the long ticks. With STEP 0.1 they fall on whole
            // numbers: i=20 is labelled "2".
            if (i % 10 == 0) {
                // The stroke width is set on every tick because the same paint also draws the
                // centre line at 3 dp.
                mColorPaint.setStrokeWidth(2 * mDensity);
                canvas.drawLine(x, bottomLine, x, bottomLine - 15 * mDensity, mColorPaint);
                canvas.drawText(new DecimalFormat("0.#").format(i * STEP), x, bottomLine - 18 * mDensity, mColorPaint);
            } else {
                mColorPaint.setStrokeWidth(mDensity);
                canvas.drawLine(x, bottomLine, x, bottomLine - 8 * mDensity, mColorPaint);
            }
        }
        // 中线
        mColorPaint.setStrokeWidth(3 * mDensity);
        canvas.drawLine(centre, bottomLine, centre, bottomLine - 25 * mDensity, mColorPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX() - mDownX;
                // Only a mainly horizontal drag takes the gesture from the parent.
                if (Math.abs(moveX) > Math.abs(event.getY() - mDownY)) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    // Dragging right brings lower numbers to the centre.
                    SHOW_VALUE = Math.max(MIN_VALUE, Math.min(SHOW_VALUE - moveX / DEVIDER_VALUE * STEP, MAX_VALUE));
                    // The reference point moves with each event, so each MOVE adds only the
                    // distance since the previous one. At density 2 and STEP 1, a 12 px drag to
                    // the right lowers the value by exactly 1.
                    mDownX = event.getX();
                    mDownY = event.getY();
                    if (mOnResultChangedListener != null) {
                        // The listener is only ever told true, once per horizontal move event.
                        mOnResultChangedListener.onResultChanged(true);
                    }
                    postInvalidate();
                } else {
                    // A mostly vertical move hands interception back to the parent. Returning
                    // false leaves the value unchanged.
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps to the nearest step index, e.g. STEP 0.1 and 5.04 gives round(50.4)=50,
                // i.e. 5.0. Both bounds are whole numbers, so the snapped value stays inside the
                // range.
                SHOW_VALUE = Math.round(SHOW_VALUE / STEP) * STEP;
                postInvalidate();
                break;
        }
        return true;
    }
}
