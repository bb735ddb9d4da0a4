/*
 * A horizontal ruler picker for one numeric reading: a card showing a title, the current value
 * with its unit, a coloured bar with a pointer, tick marks either side of a fixed centre line, and
 * number labels that slide as the value changes. The tick marks never move; only SHOW_VALUE
 * changes, and drawLines places each label at a distance from the centre proportional to its gap
 * from SHOW_VALUE. Horizontal drags reach changeMoveAndValue, which converts each pixel step into
 * a value step; release runs countMoveEnd and clamps the value to MIN_VALUE..MAX_VALUE. Two scales
 * exist (DEVIDER_TYPE 1 or 10), and several draw helpers share the mutable paint objects, so their
 * call order in onDraw matters.
 */
package com.elvano.healthyarchives.com.jklc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.utils.LogUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 带有明显颜色变化的尺子
 */

public class MyRulerView extends View {



    private String mTitle = "体温";
    //数值
    private String mValue = "122";
    //单位
    private String mUnit = "℃";
    //屏幕当前view的宽和高
    private int viewWidth;
    private int viewHeight;
    /**
     * Screen density, set in init(); every dp-based size below is multiplied by it.
     */
    private float mDensity;
    private int TEXT_SIZE = 16;
    private int TEXT_SIZE_SMALL = 14;
    /**
     * Active scale: 1 means each tick is 0.1 and labels fall on whole units; 10 means each tick is
     * 1 and labels fall on multiples of 10. The setters accept only these two values.
     */
    private int DEVIDER_TYPE = 1;
    private int DEVIDER_TYPE_1 = 1;
    private int DEVIDER_TYPE_10 = 10;
    /**
     * Bounds checked by the setters; a drag can push SHOW_VALUE past them until the touch is
     * released and it is clamped.
     */
    private double MAX_VALUE = 100;
    private double MIN_VALUE = 0;
    private double SHOW_VALUE = 60;
    private VelocityTracker mVelocityTracker;
    /**
     * mDensity is still 0 when these initializers run, so these start at 0 and get their real
     * heights in init().
     */
    float lineHeightNomal = 10 * mDensity;
    float lineHeightLong = 20 * mDensity;
    float lineHeightLong1 = 30 * mDensity;
    float lineHeightLong2 = 40 * mDensity;
    private Paint mColorPaint;
    private int mLastX;
    private int mMinVelocity;
    private Scroller mScroller;
    private double mAllMoveValue;
    private int measureWidth;
    private int measureHeight;
    private int baseCenterLine;
    private int averageViewWidth;
    /**
     * Y of the lower end of every tick, 20dp above the bottom edge; set in onMeasure.
     */
    private float mBottomLine;
    /**
     * Spacing between neighbouring ticks (6dp), which is also the drag distance for one value
     * step.
     */
    private float DEVIDER_VALUE;
    /**
     * Created anew in drawBackground on each draw and reused by the title, value, unit and grey
     * ticks, so it is null until the first draw.
     */
    private Paint paint;


    /**
     * The other two constructors chain here (defStyleAttr -1), so init() runs once whatever
     * constructor is used.
     */
    public MyRulerView(Context context ,@Nullable AttributeSet attrs ,int defStyleAttr) {
        super(context ,attrs ,defStyleAttr);
        init();
    }

    public MyRulerView(Context context) {
        this(context ,null);

    }

    public MyRulerView(Context context ,@Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * Accepts any string Color.parseColor understands; other strings make it throw. The colour
     * covers the bar, pointer, centre line, the three ticks nearest the centre on each side, and
     * the labels.
     */
    public void setPaintColor(String colorStr){
        mColorPaint.setColor(Color.parseColor(colorStr));
        postInvalidate();
    }

    public void setPaintColor(int color){
        mColorPaint.setColor(color);
        postInvalidate();
    }

    /**
     * Not range-checked, unlike the Double overload; a non-numeric string makes Double.parseDouble
     * throw, and null or empty only shows a toast.
     */
    public void setCurrentValue(String value){
        if (!TextUtils.isEmpty(value)){
            double v = Double.parseDouble(value);
            SHOW_VALUE=v;
            postInvalidate();
        }else {
            ToastUtil.showToast("设置格式错误");
        };
    }

    /**
     * Both bounds are inclusive, e.g. with 0..100 both 0 and 100 are accepted and 100.5 is
     * rejected with a toast.
     */
    public void setCurrentValue(Double value){
        if (value>MAX_VALUE){
            ToastUtil.showToast("设置格式错误");
        }else if (value<MIN_VALUE){
            ToastUtil.showToast("设置格式错误");
        }else{
            SHOW_VALUE=value;
            postInvalidate();
        }
    }

    /**
     * Rounds to one decimal by formatting and parsing back; Locale.US keeps '.' as the separator
     * so parseDouble can read it, e.g. 36.46 becomes "36.5" and then 36.5.
     */
    public double getValueDouble(){
        DecimalFormat df = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
        return Double.parseDouble(df.format(SHOW_VALUE));
    }

    /**
     * Rounds to a whole number the same way, e.g. 59.6 formats as "60" and returns 60.
     */
    public int getValueInt(){
        DecimalFormat df = new DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.US));
        return Integer.parseInt(df.format(SHOW_VALUE));
    }

    /**
     * The parameters shadow the bound fields, so the range check uses the new bounds. Title and
     * value are stored before the type is checked, so an unsupported type still changes those two
     * but leaves range, scale and unit as they were. For type 10, drawLines also needs both bounds
     * to be multiples of 10.
     */
    public void setDeviderType( int MIN_VALUE, int MAX_VALUE,double currentValue,int type,String unit ,String title){
        if (currentValue>MAX_VALUE){
            ToastUtil.showToast("设置格式错误");
        }else if (currentValue<MIN_VALUE){
            ToastUtil.showToast("设置格式错误");
        }else{
            mTitle = title;
            SHOW_VALUE=currentValue;
            if (type==DEVIDER_TYPE_1){
                DEVIDER_TYPE = DEVIDER_TYPE_1;
                this.MIN_VALUE = MIN_VALUE;
                this.MAX_VALUE = MAX_VALUE;
                mUnit = unit;
                postInvalidate();
            }else if (type==DEVIDER_TYPE_10){
                DEVIDER_TYPE = DEVIDER_TYPE_10;
                this.MIN_VALUE = MIN_VALUE;
                this.MAX_VALUE = MAX_VALUE;
                mUnit = unit;
                postInvalidate();
            }else {
                ToastUtil.showToast("设置格式错误");
            };
        }
    }

    public void setUnit(String unit){
        mUnit = unit;
        postInvalidate();
    }

    /**
     * Sets up paints, scrollers and every density-scaled size; it must run before the first
     * measure or draw because these values feed every layout and draw computation.
     */
    private void init() {
        valueList = new ArrayList<Integer>();
        for (int i = 2; i <= 30; i++) {
            valueList.add(i);
        }
         mColorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mColorPaint.setColor(getResources().getColor(R.color.view_create_tem));
        scroller = new Scroller(getContext());
        position = new HashMap<String, String>();
        mDensity = getContext().getResources().getDisplayMetrics().density;
        mMinVelocity = ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity();
        mScroller = new Scroller(getContext());
        // Example: at density 2.0 ticks sit 12px apart, so a 12px drag changes the value by 0.1 in
        // scale 1 and by 1 in scale 10.
        DEVIDER_VALUE = 6*mDensity;
        lineHeightNomal = 35 * mDensity;
        lineHeightLong = 40 * mDensity;
        lineHeightLong1 = 45 * mDensity;
        lineHeightLong2 = 50 * mDensity;
        mColorPaint.setTextSize(TEXT_SIZE_SMALL*mDensity);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The raw spec sizes are kept in measureWidth and measureHeight and used by all drawing,
        // whatever mode the spec has.
        measureWidth = MeasureSpec.getSize(widthMeasureSpec);
        measureHeight = MeasureSpec.getSize(heightMeasureSpec);
        viewWidth = measureWidth * 7 / 8;
        viewHeight = measureHeight / 5;
        averageViewWidth = (int) (80 * mDensity);
        baseCenterLine = measureWidth / 2;
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Only an exact height is used; any other mode gives height 0, so the view needs a fixed
        // or match_parent height to show.
        if (heightMode == MeasureSpec.EXACTLY) {
            viewHeight = heightSize;
        } else {
            viewHeight = 0;
        }
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(viewWidth, viewHeight);
        // Ticks rise from this line, so it is computed only after the final viewHeight is known.
        mBottomLine = viewHeight - 20 * mDensity;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Picks up the size actually assigned by the parent, which drawBackground uses for the
        // card height.
        viewWidth = getWidth();
        viewHeight = getHeight();
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // drawBackground must come first because it creates the paint that drawLines later uses
        // for the grey ticks.
        drawBackground(canvas);
        drawMiddleLine(canvas);
        drawLines(canvas);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int xPosition;
        xPosition = (int) event.getX();
        if (mVelocityTracker == null) {
            // One tracker is obtained lazily and kept; every event is added to it.
            mVelocityTracker = mVelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any running scroller motion and records the starting point
                // that later move offsets are measured from.
                mScroller.forceFinished(true);
                mDownX = (int) event.getX();
                mDownY = (int) event.getY();
                mLastX = xPosition;
                mMoveX = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // The listener hears true on every move event, and nothing shown resets the flag.
                mHasChanged =true;
                if (mOnResultChangedListener!=null){
                    mOnResultChangedListener.onResultChanged(mHasChanged);
                }
                mMovePositionX = (int) event.getX();
                mMovePositionY = (int) event.getY();
                // Because changeMoveAndValue moves mDownX to the latest position after each
                // applied step, this is the pixel distance since the last step, not since the
                // touch began.
                mMoveX = mMovePositionX - mDownX;
                int moveY = mMovePositionY - mDownY;
                // Only a mainly horizontal move is applied, and the parent is then told not to
                // steal the gesture; moveY is still measured from the first touch point.
                if (Math.abs(mMoveX)>Math.abs(moveY)){
                    getParent().requestDisallowInterceptTouchEvent(true);
                    changeMoveAndValue();
                }else{
                    // A mainly vertical move lets the parent intercept, for example to scroll a
                    // list, and the event is reported unhandled.
                    getParent().requestDisallowInterceptTouchEvent(false);return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Applies any leftover offset and then clamps, since moves may have carried the
                // value past either bound.
                countMoveEnd();
                if (SHOW_VALUE <= MIN_VALUE) {
                    SHOW_VALUE = MIN_VALUE;
                    postInvalidate();
                }
                if (SHOW_VALUE >= MAX_VALUE) {
                    SHOW_VALUE = MAX_VALUE;
                    postInvalidate();
                }
                break;
            default:
                break;
        }
        mLastX = mMovePositionX;
        return true;
    }


    /**
     * Velocity is in pixels per second; a fling starts only above the system minimum, from 0 with
     * an unbounded range, and its progress is read back in computeScroll.
     */
    private void countVelocityTracker(MotionEvent event) {
        mVelocityTracker.computeCurrentVelocity(1000);
        float xVelocity = mVelocityTracker.getXVelocity();
        if (Math.abs(xVelocity) > mMinVelocity) {
            mScroller.fling(0, 0, (int) xVelocity, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
        }
    }

    private int mMovePositionX;
    private int mMovePositionY;
    /**
     * Converts mMoveX pixels into a value change and makes mMovePositionX the new baseline.
     * Example with 6px spacing: a 12px move right subtracts 0.2 in scale 1 (12/6/10) or 2 in scale
     * 10 (12/6), so the labels follow the finger.
     */
    private double changeMoveAndValue() {
        double v =  mMoveX / DEVIDER_VALUE / 10f;
        mDownX = mMovePositionX;
        if (DEVIDER_TYPE==DEVIDER_TYPE_1){
            SHOW_VALUE-=v;
            mScroller.forceFinished(true);
        }else if (DEVIDER_TYPE==DEVIDER_TYPE_10){
            double v1 = mMoveX / DEVIDER_VALUE;
            SHOW_VALUE-=v1;
            mScroller.forceFinished(true);
        }
        // Clearing the offset keeps the same pixels from being applied twice.
        mMoveX = 0;
        postInvalidate();
        return v;
    }

    /**
     * Only scale 1 is handled: the leftover mMoveX is rounded to whole ticks and added in tenths,
     * e.g. 20px at 6px spacing gives round(3.33)=3, so +0.3. It does nothing when mMoveX is
     * already 0, which is the usual case after a horizontal move.
     */
    private void countMoveEnd() {
        double v = 0;
        if (DEVIDER_TYPE==DEVIDER_TYPE_1){
            float v1 = mMoveX / DEVIDER_VALUE;
            v = Math.round(v1) / 10.0;
        }
        if (v!=0){
            SHOW_VALUE+=v;
            if (SHOW_VALUE<=MIN_VALUE){
                SHOW_VALUE = MIN_VALUE;
            }
            if (SHOW_VALUE>=MAX_VALUE){
                SHOW_VALUE = MAX_VALUE;
            }
            mLastX = 0;
            mMoveX = 0;
            postInvalidate();
        }
    }

    private void drawLines(Canvas canvas) {
        // In scale 10, bounds that are not multiples of 10 make every draw show a toast and skip
        // all ticks and labels.
        int endGraduation = (int) (MAX_VALUE % DEVIDER_TYPE);
        int beginGraduation = (int) (MIN_VALUE % DEVIDER_TYPE);
        int currentGraduation = (int) (SHOW_VALUE % DEVIDER_TYPE);

        float startX;

        int ii = 0;
        if (endGraduation != 0 || beginGraduation != 0) {
            ToastUtil.showToast("设置参数不正确");
        } else {
            // Draws 101 fixed ticks to the left of the centre line. The first three use the accent
            // colour with stroke and height shrinking from 3dp/45dp to 2dp/35dp; the rest are
            // grey, 1.5dp wide and 35dp tall, and are skipped once x reaches the left edge.
            for (int i = 0; i <= 100; i++) {
                //必要的角标
                startX = measureWidth / 2 - (i + 1) * DEVIDER_VALUE;
                if (ii == 0) {
                    mColorPaint.setStrokeWidth(3 * mDensity);
                    canvas.drawLine(startX, mBottomLine, startX, measureHeight - lineHeightLong1, mColorPaint);
                } else if (ii == 1) {
                    mColorPaint.setStrokeWidth((float) (2.5 * mDensity));
                    canvas.drawLine(startX, mBottomLine, startX, measureHeight - lineHeightLong, mColorPaint);
                } else if (ii == 2) {
                    mColorPaint.setStrokeWidth(2 * mDensity);
                    canvas.drawLine(startX, mBottomLine, startX, measureHeight - lineHeightNomal, mColorPaint);
                } else {
                    if (startX > 0) {
                        paint.setStrokeWidth((float) (1.5 * mDensity));
                        paint.setColor(getResources().getColor(R.color.view_create_line));
                        canvas.drawLine(startX, mBottomLine, startX, measureHeight - lineHeightNomal, paint);
                    }
                }
                // ii stops at 3 so every later tick takes the grey branch.
                if (ii < 3) {
                    ii++;
                }

            }

            ii = 0;
            // Mirror of the loop above for the right side; the grey ticks stop at the right edge.
            for (int i = 0; i <= 100; i++) {
                startX = measureWidth / 2 + (i + 1) * DEVIDER_VALUE;

                if (ii == 0) {
                    mColorPaint.setStrokeWidth(3 * mDensity);
                    canvas.drawLine(startX, mBottomLine, startX, measureHeight - lineHeightLong1, mColorPaint);
                } else if (ii == 1) {
                    mColorPaint.setStrokeWidth((float) (2.5 * mDensity));
                    canvas.drawLine(startX, mBottomLine, startX, measureHeight - lineHeightLong, mColorPaint);
                } else if (ii == 2) {
                    mColorPaint.setStrokeWidth(2 * mDensity);
                    canvas.drawLine(startX, mBottomLine, startX, measureHeight - lineHeightNomal, mColorPaint);
                } else {
                    if (startX < measureWidth) {
                        paint.setStrokeWidth((float) (1.5 * mDensity));
                        paint.setColor(getResources().getColor(R.color.view_create_line));
                        canvas.drawLine(startX, mBottomLine, startX, measureHeight - lineHeightNomal, paint);
                    }
                }
                ii++;
            }

            if (DEVIDER_TYPE==DEVIDER_TYPE_1){

                // Scale 1 walks the value in tenths from the lower bound up to the current value,
                // labelling every tenth step, i.e. each whole number.
                for (int i = (int) (MIN_VALUE*10); i <= SHOW_VALUE*10; i++) {
                    startX = measureWidth / 2 - (i + 1) * DEVIDER_VALUE;
                    if (i % (DEVIDER_TYPE*10) == 0) {
                        int value = i/10;
                        // Each 0.1 of difference is one tick spacing. Example: value 36.5, label
                        // 36 gives 0.5*10*6dp = 30dp left of centre.
                        float valueDistance = (float)((SHOW_VALUE - (value))*10f * DEVIDER_VALUE);
                        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                        textPaint.setTextSize(TEXT_SIZE_SMALL * mDensity);
                        float textWidth = Layout.getDesiredWidth("0", textPaint);
                        String valueStr = value + "";
                        int valueLength = valueStr.length();

                        // The label width is estimated as digit count times the width of "0", so
                        // the text is centred on its point; labels sit at y = 85dp.
                        canvas.drawText("" + value, measureWidth / 2 - (valueLength * textWidth) / 2-valueDistance, 85 * mDensity, mColorPaint);
                    }
                }
                // Same for labels at or above the current value, placed to the right of the
                // centre.
                for (int i = (int) (SHOW_VALUE*10); i <= MAX_VALUE*10 ; i++) {
                    if (i % (DEVIDER_TYPE*10) == 0) {
                        int value = i/10;
                        float valueDistance = (float)((value - SHOW_VALUE)*10f * DEVIDER_VALUE);
                        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                        textPaint.setTextSize(TEXT_SIZE_SMALL * mDensity);
                        float textWidth = Layout.getDesiredWidth("0", textPaint);
                        String valueStr = value + "";
                        int valueLength = valueStr.length();
                        canvas.drawText("" + value, measureWidth / 2 - (valueLength * textWidth) / 2 + valueDistance, 85 * mDensity, mColorPaint);
                    }
                }

            }else if (DEVIDER_TYPE==DEVIDER_TYPE_10){
                // Scale 10 steps one unit per tick and labels multiples of 10. Example: value 63,
                // label 60 is 3*6dp = 18dp left of centre.
                for (int i = (int) MIN_VALUE; i <= SHOW_VALUE; i++) {
                    startX = measureWidth / 2 - (i + 1) * DEVIDER_VALUE;
                    if (i%DEVIDER_TYPE == 0) {
                        float valueDistance = (float)((SHOW_VALUE - i)* DEVIDER_VALUE);
                        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                        textPaint.setTextSize(TEXT_SIZE_SMALL*mDensity);
                        float textWidth = Layout.getDesiredWidth("0", textPaint);
                        String valueStr = i + "";
                        int valueLength = valueStr.length();
                        canvas.drawText("" + i, measureWidth / 2 - (valueLength * textWidth) / 2 - valueDistance, 85 * mDensity, mColorPaint);
                        if (i==SHOW_VALUE){
                            LogUtil.e("measureWidth / 2 - (valueLength * textWidth) / 2 - valueDistance ",""+(measureWidth / 2 - (valueLength * textWidth) / 2-valueDistance));
                        }
                    }
                }
                for (int i = (int) SHOW_VALUE; i <= MAX_VALUE; i++) {
                    if (i % DEVIDER_TYPE == 0) {
                        float valueDistance = (float)((i - SHOW_VALUE) * DEVIDER_VALUE);
                        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                        textPaint.setTextSize(TEXT_SIZE_SMALL*mDensity);
                        float textWidth = Layout.getDesiredWidth("0", textPaint);
                        String valueStr = i + "";
                        int valueLength = valueStr.length();
                        canvas.drawText("" + i, measureWidth / 2 - (valueLength * textWidth) / 2 + valueDistance, 85 * mDensity, mColorPaint);
                    }
                }
            }


        }

    }

    /**
     * The tallest mark, 3dp wide and reaching 50dp above the bottom edge, marks where the current
     * value sits.
     */
    private void drawMiddleLine(Canvas canvas) {
        //中间的角标
        mColorPaint.setStrokeWidth(3 * mDensity);
        canvas.drawLine(measureWidth / 2, mBottomLine, measureWidth / 2, measureHeight - lineHeightLong2, mColorPaint);
    }

    private HashMap<String, String> position;

    private void drawBackground(Canvas canvas) {
        // The paint is replaced on every draw, so colours and text size left by the previous frame
        // do not carry over.
        paint= new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#EAECF0"));
        // Grey card inset to 1/16..15/16 of the width; corner radii here are raw pixels, not
        // density-scaled.
        RectF rect = new RectF(measureWidth / 16,0,measureWidth*15/16,viewHeight);
        float rx = 40;
        float ry = 40;
        canvas.drawRoundRect(rect ,rx ,ry,paint);

        // The white card covers the full width but stops 2px short of the top and bottom, so only
        // a thin grey edge of the first rect stays visible.
        RectF rect1 = new RectF(0,2,measureWidth,viewHeight-2);
        float rx1 = 38;
        float ry1 = 38;
        paint.setColor(Color.parseColor("#ffffff"));
        canvas.drawRoundRect(rect1 ,rx1 ,ry1,paint);
        // Grey header band across the top fifth of the card.
        RectF rectTopBac= new RectF(0,2,measureWidth,viewHeight / 5);
        paint.setColor(Color.parseColor("#EAECF0"));
        canvas.drawRoundRect(rectTopBac ,rx1 ,rx1,paint);
        // Repaints the lower half of the band with square corners so only its top corners stay
        // rounded.
        RectF rectTopBac2= new RectF(0,viewHeight / 10,measureWidth,viewHeight / 5);
        canvas.drawRoundRect(rectTopBac2 ,0 ,0,paint);
        // Order matters: drawTitle sets the colour and text size that drawValue then uses for the
        // number.
        drawTitle(canvas);
        drawValue(canvas);
        drawDividerLine(canvas);
    }

    private void drawDividerLine(Canvas canvas) {
        // A 2dp accent bar at 60dp below the top separates the header text from the ruler.
        RectF rect = new RectF(0, 60 * mDensity, measureWidth, 62 * mDensity);
        canvas.drawRoundRect(rect, 0, 0, mColorPaint);

        Path path = new Path();
        // Filled triangle, 10dp wide, pointing down from the bar to 66dp at the centre, in line
        // with the centre line.
        path.moveTo(measureWidth / 2 - 5* mDensity, 60 * mDensity);
        path.lineTo(measureWidth / 2, 66 * mDensity);
        path.lineTo(measureWidth / 2 + 5* mDensity, 60 * mDensity);
        path.close();
        canvas.drawPath(path, mColorPaint);
    }

    private void drawValue(Canvas canvas) {

        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(TEXT_SIZE * mDensity);
        // Width of one "0" at the value size, used to estimate the width of the whole number
        // string.
        float textWidth = Layout.getDesiredWidth("0", textPaint);
        int valueLength = 0;
        if (DEVIDER_TYPE==DEVIDER_TYPE_1){
            // Scale 1 shows one decimal, e.g. 36.46 becomes "36.5" (4 characters) centred at y =
            // 50dp.
            DecimalFormat df = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
            double show = Double.parseDouble(df.format(SHOW_VALUE));

            String length = show + "";
            valueLength = length.length();
            canvas.drawText("" + (show), measureWidth / 2 - (valueLength * textWidth) / 2, 50 * mDensity, paint);
        }else if (DEVIDER_TYPE==DEVIDER_TYPE_10){
            // Scale 10 shows a rounded whole number, e.g. 62.7 becomes "63".
            DecimalFormat df = new DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.US));
            int show = Integer.parseInt(df.format(SHOW_VALUE));
            String length = show + "";
            valueLength = length.length();
            canvas.drawText("" + (show), measureWidth / 2 - (valueLength * textWidth) / 2, 50 * mDensity, paint);
        }


        //单位
        paint.setColor(Color.parseColor("#888888"));
        // The unit starts 5dp after the estimated right end of the number and is grey; the value
        // text keeps the colour set by drawTitle.
        canvas.drawText(mUnit, measureWidth / 2 - (valueLength * textWidth) / 2 + (valueLength * textWidth)+5f*mDensity, 50 * mDensity, paint);
    }

    private void drawTitle(Canvas canvas) {
        //标题
        paint.setColor(getResources().getColor(R.color.black333));
        paint.setTextSize(TEXT_SIZE*mDensity);
        canvas.drawText(mTitle, 10f * mDensity, 20 * mDensity, paint);
    }

    private ArrayList<Integer> valueList;
    private int mDownX;
    private int mDownY;
    private Scroller scroller;
    private int mMoveX;
    private int mNewMove;

    @Override
    public void computeScroll() {
        // Active only while mScroller runs, which here means after a fling; each step reuses the
        // drag logic with the scroller position standing in for the finger.
        if (mScroller.computeScrollOffset()) {
            // When the scroller has reached its final x, the leftover offset is applied instead of
            // another step.
            if (mScroller.getCurrX() == mScroller.getFinalX()) {
                countMoveEnd();
            }else {
                int xPosition = mScroller.getCurrX();
                    mMoveX = ( xPosition - mDownX );
                    changeMoveAndValue();
                    // Must come after changeMoveAndValue, which sets mDownX to the last touch x;
                    // the invalidate posted there triggers the next draw and so the next scroller
                    // step.
                    mDownX =  xPosition;
            }
        }
        super.computeScroll();
    }

    private HasResultChangedListener mOnResultChangedListener;
    private boolean mHasChanged = false;
    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void addHasResultChangedListener(HasResultChangedListener listener ){
        mOnResultChangedListener = listener;
    }
    /**
     * Receives true whenever the user drags the ruler horizontally or vertically.
     */
    public interface HasResultChangedListener{
        public  void  onResultChanged (boolean hasChanged);
    }
}
