/*
 * Draws a horizontally draggable ruler with major ticks for the values 40 to 200 in steps of 10,
 * five minor ticks per step, inside a rounded frame, with a fixed red marker in the middle.
 * Dragging shifts baseCenterLine, the x of the value 120. Each redraw lays the ticks out to its
 * right and left from it, skipping any that fall outside the frame. The host must call
 * setWidthHeight before layout, because onMeasure sizes the view from those values.
 * getCurrentValue turns baseCenterLine's offset from the middle into a reading, and the listener
 * is told after each drag step.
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
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.HashMap;

public class BloodPressureRulerLow extends View{
    private Scroller scroller;
    private int BWScreenWidth;
    private int BWScreenHeight;
    private int measureWidth;
    private int measureHeight;
    /**
     * Total horizontal drag applied so far, in pixels; onTouchEvent stops further drag once it
     * passes eight major ticks either way, the count of values on each side of 120.
     */
    private float totalDix=0;
    /**
     * Maps each value's label to the x where it was last drawn, both as strings; entries are
     * overwritten on each draw but never removed, so values scrolled out of the frame keep their
     * last x.
     */
    private HashMap<String,String> position;
    private OnPositionChanged mListener;


    public BloodPressureRulerLow(Context context) {
        this(context,null);
    }

    public BloodPressureRulerLow(Context context,AttributeSet attrs){
        this(context,attrs,-1);
    }

    public BloodPressureRulerLow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        scroller = new Scroller(getContext());
        getData();
        position=new HashMap<>();
    }

    /**
     * Fills the 17 values 40, 50, ..., 200; index 8 holds 120, the value anchored at
     * baseCenterLine.
     */
    private void getData() {
        pressureValues = new ArrayList<>();
        for (int i = 40; i <= 200; i += 10) {
            pressureValues.add(i);
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureWidth = MeasureSpec.getSize(widthMeasureSpec);
        measureHeight = MeasureSpec.getSize(heightMeasureSpec);
        // The frame spans measureWidth/16 to 15/16 of the width, so it is 7/8 wide and
        // averageViewWidth, the gap between major ticks, equals measureWidth/8. For measureWidth
        // 800 that is 100 px, and the usable band is 70 to 730 after the averageViewWidth/5
        // margin.
        viewWidth = measureWidth*7/8;
        viewHeight = BWScreenHeight;

        averageViewWidth = viewWidth/7.0f;


        // Each measure pass puts the 120 tick back under the centre marker.
        baseCenterLine = measureWidth/2;
        // The measured size comes from setWidthHeight, not from the specs, so without that call
        // the view measures 0 by 0.
        setMeasuredDimension(BWScreenWidth, BWScreenHeight);
    }

    public void setWidthHeight(int BWScreenWidth,int BWScreenHeight){
        this.BWScreenHeight=BWScreenHeight;
        this.BWScreenWidth=BWScreenWidth;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBackground(canvas);
        drawNumber(canvas);
    }




    private float downX;
    private float downY;
    private float baseCenterLine;
    private float viewWidth;
    private float viewHeight;
    private ArrayList<Integer> pressureValues;
    private Paint paint;
    private float averageViewWidth;
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // Touches below the ruler's height go to the default handling and start no drag.
                if (downY > viewHeight){
                    return super.onTouchEvent(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX();
                float dix = moveX - downX;
                System.out.println("dix = "+dix);
                // Blocks a leftward drag once the total passes eight ticks left (200 reached) and
                // a rightward one past eight ticks right (40 reached). The test uses the total
                // before this step, so the last step may carry it slightly beyond.
                if(dix<0&&(totalDix+averageViewWidth*8)<0){
                    System.out.println("右边没有数据了!!1");
                    System.out.println("totalDix = "+totalDix);
                    System.out.println("averageViewWidth*8 = "+averageViewWidth*8);
                    return super.onTouchEvent(event);
                }else if((totalDix-averageViewWidth*8)>0&&dix>0){
                    System.out.println("zuo边没有数据了!!1");
                    System.out.println("totalDix = "+totalDix);
                    System.out.println("averageViewWidth*8 = "+averageViewWidth*8);
                    return super.onTouchEvent(event);
                }
                totalDix += dix;
                baseCenterLine = baseCenterLine+dix;
                // Resetting downX makes each move event add only its delta since the previous one.
                downX = moveX;
                if(mListener!=null){
                    mListener.onBaseLinePositionChanged(this);
                }
               break;
        }
        // Returning true keeps the gesture's later events coming to this view.
        invalidate();
        return true;
    }

    private void drawNumber(Canvas canvas) {
        drawCenterLine(canvas);
        drawLinesAndText(canvas);
    }

    private void drawLinesAndText(Canvas canvas) {
        drawRight(canvas);
        drawLeft(canvas);
    }

    /**
     * Walks from 120 down to 40, placing index i at (8 - i) ticks left of baseCenterLine. With
     * measureWidth 800 and no drag, the ticks land at 400, 300, 200, 100, 0 and so on, and only
     * 400 to 100 fall inside the 70 to 730 band.
     */
    private void drawLeft(Canvas canvas) {
        for (int i = 8; i >= 0; i--) {
            float startX = baseCenterLine - (8 - i)* averageViewWidth;
            System.out.println("baseCenterLine = "+baseCenterLine);
            System.out.println("averageViewWidth = "+averageViewWidth);
            float startY = viewHeight;
            float stopX = startX;
            float stopY = startY / 2;
            paint.setColor(Color.parseColor("#000000"));
            paint.setStrokeWidth(2);
            if (startX > measureWidth/16+averageViewWidth/5&&startX<viewWidth+measureWidth/16-averageViewWidth/5) {
                canvas.drawLine(startX, startY, stopX, stopY, paint);
                float x = startX - 35;
                float y = stopY - 60;
                paint.setTextSize(40);
                paint.setStrokeWidth(4);
                // Two-digit values are shifted right by 15 so their text sits roughly centred on
                // the tick like the three-digit ones.
                if (pressureValues.get(i)<100){
                    x=x+15;
                }
                position.put(""+String.valueOf(pressureValues.get(i)),""+startX);
                // the label at index 8 is already drawn by drawRight
                if (i!=8){
                    canvas.drawText("" + String.valueOf(pressureValues.get(i)), x, y, paint);
                }
            }


            // Minor ticks run leftward from the major tick, one fifth of a step apart; j = 0
            // redraws the major tick's lower quarter.
            for (int j = 0; j < 5; j++) {
                float startX_pin = startX - j * averageViewWidth / 5;
                float startY_pin = viewHeight;
                float stopX_pin = startX_pin;
                float stopY_pin = viewHeight * 3 / 4;
                if (startX_pin > measureWidth/16+averageViewWidth/5&&startX_pin<viewWidth+measureWidth/16-averageViewWidth/5) {
                    paint.setStrokeWidth(2);
                    canvas.drawLine(startX_pin, startY_pin, stopX_pin, stopY_pin, paint);
                }
            }
        }
    }

    private void drawRight(Canvas canvas) {
        // Walks from 120 up to 200, placing index i at (i - 8) ticks right of baseCenterLine, so
        // with no drag at width 800 the labels 120, 130, 140 and 150 are visible.
        for (int i = 8; i < pressureValues.size(); i++) {
            float startX = baseCenterLine + (i-8) *averageViewWidth;
            float startY = viewHeight;
            float stopX = startX;
            float stopY = startY / 2;
            paint.setColor(Color.parseColor("#000000"));
            paint.setStrokeWidth(2);
            if (startX < viewWidth+measureWidth/16-averageViewWidth/5&&startX>measureWidth/16+averageViewWidth/5) {
                canvas.drawLine(startX, startY, stopX, stopY, paint);
                position.put(""+String.valueOf(pressureValues.get(i)),""+startX);
                float x = startX - 35;
                float y = stopY - 60;
                paint.setTextSize(40);

                paint.setStrokeWidth(4);
                canvas.drawText("" + String.valueOf(pressureValues.get(i)), x, y, paint);
            }
            // Minor ticks run rightward from the major tick, each a quarter of the ruler's height.
            for (int j = 0; j < 5; j++) {
                float startX_pin = startX + j * averageViewWidth / 5;
                float startY_pin = viewHeight;
                float stopX_pin = startX_pin;
                float stopY_pin = viewHeight * 3 / 4;
                if (startX_pin < viewWidth+measureWidth/16-averageViewWidth/5&&startX>measureWidth/16+averageViewWidth/5) {
                    paint.setStrokeWidth(2);
                    canvas.drawLine(startX_pin, startY_pin, stopX_pin, stopY_pin, paint);
                }
            }

        }
    }

    /**
     * The marker stays at the middle of the measured width regardless of drag, and reaches up to a
     * third of the height, higher than the major ticks' half.
     */
    private void drawCenterLine(Canvas canvas) {
        float startX = measureWidth / 2;
        float startY = viewHeight;
        float stopX = startX;
        float stopY = viewHeight / 3;
        paint.setColor(Color.parseColor("#e43d3d"));
        paint.setStrokeWidth(4);
        canvas.drawLine(startX, startY, stopX, stopY, paint);
    }

    private void drawBackground(Canvas canvas) {
        // The paint is created here, so drawBackground must run before the ticks and the marker
        // are drawn, as onDraw orders it.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#000000"));
        RectF rect = new RectF(measureWidth/16, 0, measureWidth*15/16, viewHeight);
        float rx = 40;
        float ry = 40;
        canvas.drawRoundRect(rect,rx,ry,paint);
        // A white rectangle inset by 2 px over the black one leaves a 2 px black border.
        RectF rectF2 = new RectF(measureWidth/16+2, 2, measureWidth*15/16-2, viewHeight-2);
        float rx2 = 38;
        float ry2 = 38;
        paint.setColor(Color.parseColor("#ffffff"));
        canvas.drawRoundRect(rectF2,rx2,ry2,paint);
    }

    // converts the base line offset (in tick units) into the selected value
    public int getCurrentValue(){
        // The offset is measured in major-tick widths, with measureWidth/2 as its origin. For
        // example, number = 2.34 gives zhengShu 2, result 103, total 0.34 and result2 3, so the
        // method returns 103 - 3 + 12 = 112.
        float number = (baseCenterLine-measureWidth/2)/(averageViewWidth);
        // The integer part comes from the float's text up to the decimal point, which truncates
        // toward zero; for number -1.5 this gives zhengShu -1, result 133, total -0.5 and result2
        // -5, so it returns 150. averageViewWidth must be non-zero, so call this only after
        // measurement.
        int indexOf = String.valueOf(number).indexOf('.');
        int zhengShu = Integer.parseInt(String.valueOf(number).subSequence(0,indexOf).toString());
        int result = (123-zhengShu*10);
        float total = number-1*zhengShu;
        // averageViewWidth cancels out here, so result2 is just the fraction times ten, rounded.
        int result2 = Math.round(total*averageViewWidth*10/averageViewWidth);
        return result-result2+12;
    }



    /**
     * Only one listener is held; a later call replaces it, and passing null stops notifications.
     */
    public void setOnPositionChangedListener(OnPositionChanged onPositionChanged) {
        mListener = onPositionChanged;
    }

    @Override
    public void computeScroll() {
        // Steps the scroller's animation once per frame, applying its x and redrawing until it
        // finishes.
        if (scroller.computeScrollOffset()) {
            int currX = scroller.getCurrX();
            scrollTo(currX);
            invalidate();
        }
    }

    /**
     * The x is negated, so a positive value moves the content to the right; the vertical scroll is
     * always reset to 0.
     */
    public void scrollTo(int x) {
        super.scrollTo(-x, 0);
    }


    /**
     * Receives the ruler itself, so the listener can read getCurrentValue after each drag step.
     */
    public interface OnPositionChanged{
        void onBaseLinePositionChanged(BloodPressureRulerLow bloodPressureRulerLow);
    }
}
