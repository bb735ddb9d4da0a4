/*
 * Draws a horizontally draggable chart frame: a white band over the top third of the screen
 * height, four labelled grid lines, and a row of month/day labels for today and the six days
 * before it. onMeasure fixes the sizes and the starting x of today's label (baseX). Each onDraw
 * rebuilds the seven dates from the system clock and redraws everything from baseX. Dragging
 * shifts baseX and redraws. drawAbscissa records each label's x in hmPositon, so that on finger
 * lift any label within 5 px of the center line is reported to the listener by its index.
 */
package com.elvano.healthyarchives.com.jklc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Scroller;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.entity.BloodGlouseEn;
import com.elvano.healthyarchives.com.jklc.entity.abscissaTime;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.LogUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class BloodFatView extends View {

    /**
     * One paint is shared by every draw step, and each step sets its own color and stroke before
     * drawing. drawAbscissa sets no text size, so it reuses the size drawCharactor left on the
     * paint, which relies on drawRow running before it in onDraw.
     */
    private Paint paint;
    private Paint paint1;
    private Paint paint2;
    private Paint paint3;
    private Paint paint4;

    /**
     * Y-axis labels, drawn bottom to top, one per grid line. The array length sets how many lines
     * drawRow draws.
     */
    private String rowCharactor[] = {"0","2","4","6"};

    /**
     * Horizontal center of the view. It is the selection point on finger lift and the anchor for
     * both drag limits.
     */
    private float midLine;
    private float bottomLine;
    private float averageHeight;
    private int measureWidth;
    /**
     * Holds the full screen height from the display metrics, not the height given to the view.
     * Every vertical position is a fraction of it.
     */
    private int measureHeigth;
    private Scroller scroller;
    private float downX;
    private float downY;//按下时的坐标值
    /**
     * x of today's label (index 0). Older days sit further left, one padding_20dp step each.
     */
    private float baseX;
    private float xPosition;
    private float averageWidth;
    private ArrayList<abscissaTime> abscissaData;
    private ArrayList<ArrayList<BloodGlouseEn>> bloodGlucoseList;
    /**
     * Running sum of every drag delta. It is never reset on touch down.
     */
    float totalDix = 0;
    /**
     * x of the last label drawn, which is the oldest and leftmost day. It is used to stop drags to
     * the right.
     */
    float lastPosition = 0;
    /**
     * 保存当前点的x坐标和position
     */
    private HashMap<Integer, Double> hmPositon = new HashMap<>();
    private PositionChangedListener mListener;

    /**
     * Called on finger lift with the index of a label at the center, where 0 is today and 6 is six
     * days earlier.
     */
    public interface PositionChangedListener {
        void onPositionChanged(int position);
    }

    public BloodFatView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initePaint();
    }

    public BloodFatView(Context context, AttributeSet attrs) {
        // Passes -1 as defStyle. Every constructor ends in the three-argument one, so initePaint
        // always runs.
        this(context, attrs, -1);
    }

    public BloodFatView(Context context) {
        this(context, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //获取屏幕的分辩率
        WindowManager manager = (WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();

        manager.getDefaultDisplay().getMetrics(dm);

        int width = dm.widthPixels;
        int height = dm.heightPixels;
        measureHeigth = height;
        // Width comes from the spec but height comes from the screen. For example, a 1080 spec on
        // a 1920-tall screen gives midLine 540 and baseX 540 - 24 = 516, since 1920 / 80 is
        // integer division.
        measureWidth = MeasureSpec.getSize(widthMeasureSpec);
        midLine = measureWidth / 2;
        averageWidth = CommonUtils.getDimens(R.dimen.dialog_item_height);
        baseX = midLine - measureHeigth / 80;
    }

    private void initePaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#1698CC"));
        paint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#4A90E2"));
        paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#D74A64"));
        paint3 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#1FC5CD"));
        paint4 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#DECF22"));
        scroller = new Scroller(getContext());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Rebuilding the dates on each frame keeps the labels on the current date without a call
        // to setData.
        abscissaData = getAbscissaData2();
        // Order matters here: drawBackground sets bottomLine, which onTouchEvent reads, and
        // drawRow leaves the text size that drawAbscissa uses.
        drawBackground(canvas);

        drawRow(canvas);

        drawAbscissa(canvas);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // Touches below the white strip go to the default View handling and skip the
                // redraw. bottomLine is 0 until the first draw.
                if (downY > (bottomLine + measureHeigth / 20))
                    return super.onTouchEvent(event);
                break;
            case MotionEvent.ACTION_UP:
                if (mListener != null){
                    getCurrentCircle();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX();

                // The delta is measured from the previous accepted point, because downX moves to
                // moveX after each accepted step.
                float dix = (moveX - downX);
                //总共移动的长度
                totalDix += dix;
                // Left limit: once today's label is at least averageWidth left of center, baseX
                // snaps back to midLine and the move is dropped. For example, with midLine 540 and
                // averageWidth 60, a left drag at baseX 480 resets it to 540.
                if ((dix < 0) && (baseX <= midLine - averageWidth)) {
                    baseX = midLine;
                    ToastUtil.showToast("右边没有数据了");
                    return super.onTouchEvent(event);
                }
                // Right limit: once the oldest label from the last draw is at least averageWidth
                // right of center, right drags are dropped and downX is left unchanged.
                if (lastPosition >= midLine + averageWidth && dix > 0) {
                    ToastUtil.showToast("这边没有数据了");
                    return super.onTouchEvent(event);
                }
                baseX = baseX + dix;
                downX = moveX;
                break;
        }

        // Every handled event, including DOWN, triggers a redraw.
        invalidate();

        return true;
    }

    private void getCurrentCircle() {
        if (hmPositon.size() > 0) {
            Iterator<Map.Entry<Integer, Double>> it = hmPositon.entrySet().iterator();
            //遍历hashMap，得到中间的点的位置
            while (it.hasNext()) {

                Map.Entry<Integer, Double> entry = it.next();
                // Each entry within ±5 px of midLine fires the callback, in HashMap order. A
                // release can therefore yield no call, or several if labels sit 10 px apart or
                // less.
                if (midLine >= entry.getValue() - 5 && midLine <= entry.getValue() + 5) {
                    mListener.onPositionChanged(entry.getKey());
                }
            }
        }
    }

    public void scrollTo(int xPosition) {
        // Negates the offset, so a positive xPosition shifts the content right. MygetScollX undoes
        // the sign.
        super.scrollTo(-xPosition, 0);
    }

    private int MygetScollX() {
        return -getScrollX();
    }

    @Override
    public void computeScroll() {
        // While the scroller is running, each frame applies its x and invalidates to request the
        // next frame.
        if (scroller.computeScrollOffset()) {
            int currX = scroller.getCurrX();
            scrollTo(currX);
            invalidate();
        }
    }
    /**
     * 获取本月一共有多少天
     */
    public static int getMonthLastDay(int year, int month)
    {
        Calendar a = Calendar.getInstance();
        a.set(Calendar.YEAR, year);
        // Calendar months are zero-based. A month of 0 gives -1, which the lenient Calendar
        // resolves to December of year-1, so January lookups get 31.
        a.set(Calendar.MONTH, month - 1);
        a.set(Calendar.DATE, 1);//把日期设置为当月第一天
        // roll changes only the day field, wrapping from 1 to the month's last day without moving
        // the month. For example, month 2 of a leap year gives 29.
        a.roll(Calendar.DATE, -1);//日期回滚一天，也就是最后一天
        return a.get(Calendar.DATE);
    }

    /**
     * 得到一年的数据
     */
    private ArrayList<abscissaTime> getAbscissaData(int currentYear) {
        ArrayList<abscissaTime> callender = new ArrayList<>();
        abscissaTime mCalendarCell;

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        Calendar calendar = Calendar.getInstance();
        int days;
        // i is the zero-based Calendar month and cells store i+1. The list holds 365 or 366 cells
        // in calendar order.
        for (int i = 0; i <= 11 ; i++) {
            calendar.set(currentYear, i, 1);
            days =calendar.getActualMaximum(Calendar.DATE);//这个月的天数

            for (int date = 1; date < days + 1; date++) {
                mCalendarCell = new abscissaTime(currentYear, i + 1, date);
                callender.add(mCalendarCell);
            }
        }

        return callender;
    }

    /**
     * 得到7天的数据
     */
    private ArrayList<abscissaTime> getAbscissaData2() {
        ArrayList<abscissaTime> callender = new ArrayList<>();
        abscissaTime month7days;
        String currenttime = getCurrentTime();
        // Offsets follow the "yyyy-MM-dd" prefix of getCurrentTime: 0–4 is the year, 5–7 the
        // month, 8–10 the day.
        int year = Integer.parseInt(currenttime.substring(0,4));
        int month = Integer.parseInt(currenttime.substring(5,7));
        int day = Integer.parseInt(currenttime.substring(8,10));
        int lastDays = 0;
        //如果day小于8,那么在固定7天的话,就要取上个月的日期
        if(day<8){
            lastDays = getMonthLastDay(year, month-1);

        }
        for(int i=0;i<7;i++){
            month7days = new abscissaTime();
            month7days.setYear(year);
            // Index 0 is today, counting backwards. For example, on day 3 after a 30-day month the
            // list is 3, 2, 1, 30, 29, 28, 27.
            int changeDay = (day-i);
            if(changeDay>0){
                month7days.setDayOfMonth(changeDay);
                month7days.setMonth(month);
            }else {
                int lastday = lastDays+changeDay;
                month7days.setDayOfMonth(lastday);
                month7days.setMonth(month == 1 ? 12 : month - 1);
                if (month == 1) {
                    month7days.setYear(year - 1);
                }
            }
            callender.add(month7days);

        }
        return callender;
    }



    private void drawAbscissa(Canvas canvas) {


        String currentTime = getCurrentTime();
        ArrayList<abscissaTime> abscissaData2 = getAbscissaData2();
        paint.setColor(Color.parseColor("#333333"));
        paint.setStrokeWidth(1);
        String string;
        float startX;
        float startY;

        abscissaTime abscissaTime;
        int dayofmonth ;
        int month;

        for (int j = 0; j < abscissaData2.size(); j++) {

            abscissaTime = abscissaData2.get(j);
            dayofmonth = abscissaTime.getDayOfMonth();
            month = abscissaTime.getMonth();
            //作为横坐标显示的string
            string = month+"" + "/" + dayofmonth;

            // Today is rightmost at baseX, and each older day is one padding_20dp step further
            // left.
            startX = baseX - CommonUtils.getDimens(R.dimen.padding_20dp) * j;
            startY = measureHeigth - CommonUtils.getDimens(R.dimen.padding_20dp);
            lastPosition = startX;
            // Keys 0–6 are overwritten on each draw, so the map holds only the latest positions.
            hmPositon.put(j, (double) startX);

            //绘制横坐标文字
            canvas.drawText(string, startX, startY, paint);

        }

    }

    /**
     * 根据当前的时间找到所在position
     */
    private int getCurrentPosition(int month, int day) {
        // Returns the first index whose month and day match, ignoring the year, or -1 if none
        // match. It needs abscissaData, which onDraw fills.
        int currentPosition = -1;
        for (int i = 0; i < abscissaData.size(); i++) {
            if (abscissaData.get(i).month == month && abscissaData.get(i).dayOfMonth == day) {
                currentPosition = i;
                break;
            }
        }
        return currentPosition;
    }

    /**
     * 得到系统的当前时间
     */
    private String getCurrentTime() {
        //获取系统的日期
        long currentTimeMillis = System.currentTimeMillis();
        // hh is the 12-hour clock, but only the date part is parsed.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd    hh:mm:ss");
        return sDateFormat.format(new Date(currentTimeMillis));
    }

    private void drawRow(Canvas canvas) {
        paint.setColor(Color.parseColor("#39C8FF"));
        paint.setStrokeWidth(2);
        // Replaces the bottomLine / 6 set by drawBackground. On a 1200-tall screen this gives 100,
        // so lines fall at y 400, 300, 200 and 100, with "0" on the bottom line.
        averageHeight = measureHeigth / 12;
        float startX = CommonUtils.getDimens(R.dimen.padding_20dp);
        float startY;
        float stopX = measureWidth;
        float stopY;
        for (int i = 0; i < rowCharactor.length; i++) {

            paint.setColor(Color.parseColor("#333333"));
            paint.setStrokeWidth(2);
            startY = measureHeigth / 3 - averageHeight * i;
            stopY = startY;
            canvas.drawLine(startX, startY, stopX, stopY, paint);
            drawCharactor(canvas, averageHeight, i, startY);
        }
    }

    private void drawCharactor(Canvas canvas, float averageHeight, int i, float startY) {
        paint.setColor(Color.parseColor("#333333"));
        paint.setStrokeWidth(2);
        paint.setTextSize(CommonUtils.getDimens(R.dimen.text_14));
        float x = CommonUtils.getDimens(R.dimen.padding_10);
        float y;
        switch (i) {
            case 0:
                // All four cases use one formula: the baseline sits a tenth of averageHeight above
                // the line, then padding_10 lower. With averageHeight 100, that is startY - 10 +
                // padding_10.
                y = startY - averageHeight / 10 + CommonUtils.getDimens(R.dimen.padding_10);
                canvas.drawText(rowCharactor[i], x, y, paint);
                break;
            case 1:
                y = startY - averageHeight / 10 + CommonUtils.getDimens(R.dimen.padding_10);
                canvas.drawText(rowCharactor[i], x, y, paint);
                break;
            case 2:
                y = startY - averageHeight / 10 + CommonUtils.getDimens(R.dimen.padding_10);
                canvas.drawText(rowCharactor[i], x, y, paint);
                break;
            case 3:
                y = startY - averageHeight / 10 + CommonUtils.getDimens(R.dimen.padding_10);
                canvas.drawText(rowCharactor[i], x, y, paint);
                break;
        }

    }

    private void drawBackground(Canvas canvas) {
        float left = 0;
        float top = 0;
        float right = measureWidth;
        float bottom = measureHeigth / 3;
        bottomLine = measureHeigth / 3;

        averageHeight = bottomLine / 6;


        paint.setColor(Color.parseColor("#ffffff"));
        canvas.drawRect(left, top, right, bottom, paint);

        paint.setColor(Color.parseColor("#ffffff"));
        // A second white strip, a twentieth of the screen height tall, sits below the band.
        // onTouchEvent ignores touches below it.
        canvas.drawRect(0, measureHeigth / 3, measureWidth, measureHeigth / 3 + measureHeigth / 20, paint);
    }

    public void setData(ArrayList<ArrayList<BloodGlouseEn>> data) {
        this.bloodGlucoseList = data;
        // With debug logging on, data must be non-null, since toString is called on it.
        if (ExitApplication.isDebug)
            LogUtil.e("data = ", data.toString());
        invalidate();
    }

    /**
     * 设置监听
     */
    public void setOnPositionChangedListener(PositionChangedListener listener) {
        // Passing null turns off the position scan on finger lift.
        this.mListener = listener;
    }

}
