/*
 * Draws a draggable chart of pressure and heart-rate readings over the last eight days, with today
 * at the right. setData supplies the records and a value range, from which it builds vertical
 * labels in steps of ten. Each onDraw runs drawBackground, then drawRow, then drawAbscissa. The
 * order matters because drawBackground sets bottomLine, averageHeight and the date labels that the
 * other two read. Dragging shifts baseX, which anchors both the date labels and the points. On
 * release, a registered PositionChangedListener is told which record's point lies near the
 * horizontal center, and record positions come from comparing each record's date with the device
 * clock.
 */
package com.elvano.healthyarchives.com.jklc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Scroller;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.entity.HealthAddition;
import com.elvano.healthyarchives.com.jklc.entity.abscissaTime;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 详细历史曲线的自定义view
 *
 */
public class BloodPressureDay extends View {
    /**
     * Drives computeScroll: while its offset computation reports motion, the view is scrolled to
     * its current X through the negating scrollTo(int).
     */
    private Scroller scroller;//模拟滚动视图？
    /**
     * Y of the chart's baseline, recomputed in drawBackground as the view height minus
     * padding_30dp and read by touch handling, drawRow and the value-to-y mappings.
     */
    private float bottomLine;
    /**
     * Half the measured width; getCurrentCircle matches points against it, and leftward drags snap
     * baseX to it.
     */
    private float midLine;//横坐标上的中值，下同
    /**
     * Vertical distance between grid rows, equal to bottomLine divided by the number of row
     * labels, so the rows fill the height upward from the baseline.
     */
    private float averageHeight;
    /**
     * Horizontal distance between adjacent day slots, set in onMeasure from two dimension
     * resources.
     */
    private float averageWidth;
    /**
     * X anchor of the newest day: the label and points for the day p days back sit at baseX -
     * padding_20dp - p * averageWidth. Drags add to it, and every onMeasure resets it to the width
     * minus dialog_item_height.
     */
    private float baseX;
    private Paint paint;//表格背景画笔
    private Paint paintLeftHigh;//左臂高压画笔
    private Paint paintLeftLow;//左臂低压画笔
    private Paint paintRightHigh;//右臂高压画笔
    private Paint paintRightLow;//右臂低压画笔
    private Paint paintHeartRate;//心率画笔
    /**
     * Stored only when the height spec is EXACTLY, otherwise 0, which collapses bottomLine and
     * every row position.
     */
    private int measureHeigth;//测量的view高
    private int measureWidth;


    public BloodPressureDay(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        initePaint();
    }

    public BloodPressureDay(Context context, AttributeSet attrs){
        this(context, attrs, -1);
    }

    public BloodPressureDay(Context context){
        this(context, null);
    }

    /**
     * Only EXACTLY specs produce a nonzero measured size, so the layout must give fixed
     * dimensions. The method also derives midLine, averageWidth and baseX, so each remeasure
     * returns the chart to its initial drag position.
     */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec){
        super.onMeasure(widthSpec, heightSpec);
        int widthMode = MeasureSpec.getMode(widthSpec);
        int widthSize = MeasureSpec.getSize(widthSpec);
        int heightMode = MeasureSpec.getMode(heightSpec);
        int heightSize = MeasureSpec.getSize(heightSpec);
        int mWidth = 0;
        int mHeight = 0;
        if (widthMode == MeasureSpec.EXACTLY) {
            //固定大小
            mWidth = widthSize;
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            mHeight = heightSize;
        }
        setMeasuredDimension(mWidth, mHeight);
        //获取当前android设备屏幕
        WindowManager wm = (WindowManager) getContext().getSystemService(android.content.Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();

        wm.getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        measureHeigth = mHeight;
        // Taken from the spec size in any mode, so it can be nonzero even when the measured width
        // above is 0.
        measureWidth = MeasureSpec.getSize(widthSpec);
        midLine = measureWidth / 2;
        averageWidth = CommonUtils.getDimens(R.dimen.dialog_item_height)+CommonUtils.getDimens(R.dimen.margin_5);
        baseX = measureWidth - CommonUtils.getDimens(R.dimen.dialog_item_height);
    }

    /**
     * Creates one anti-aliased paint per series (left and right arm high and low, and heart rate),
     * plus a shared paint for background, grid and text whose color and size each drawing step
     * resets before use.
     */
    private void initePaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#1698CC"));//以color的形式设置画笔颜色

        paintLeftHigh = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintLeftHigh.setColor(Color.parseColor("#4A90E2"));

        paintLeftLow = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintLeftLow.setColor(Color.parseColor("#D74A64"));

        paintRightLow = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintRightLow.setColor(Color.parseColor("#6CB159"));

        paintRightHigh = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintRightHigh.setColor(Color.parseColor("#1FC5CD"));

        paintHeartRate = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintHeartRate.setColor(Color.parseColor("#D7B76C"));

        scroller = new Scroller(getContext());
    }

    /**
     * Background first, because it computes bottomLine, averageHeight and lastPosition for this
     * frame, and its fills must lie under the grid and the points drawn after it.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBackground(canvas);
        drawRow(canvas);
        drawAbscissa(canvas);
    }

    /**
     * During a drag downX is updated after every move, so it holds the last processed x rather
     * than only the press position.
     */
    private float downX, downY;

    /**
     * Vertical labels from bottom to top. setData replaces this default set, and the array length
     * decides averageHeight and how many grid rows drawRow draws.
     */
    private String[] rowCharactor = new String[]{"  40", "  60", "  80", "120", "140", "180"};

    float totalDix = 0f;
    /**
     * X of the oldest date label from the latest drawBackground; it limits how far a rightward
     * drag may go.
     */
    float lastPosition = 0f;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // Presses that start below the date band (bottomLine plus a twentieth of the
                // height) go to the default handling instead of starting a drag.
                if (downY > bottomLine + measureHeigth / 20) {
                    return super.onTouchEvent(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float nowX = event.getX();//当前位横坐标，实时更新
                // Because downX is reset at the end of each move, dix is the distance since the
                // previous move event, not since the press.
                float dix = nowX - downX;//每次touch事件移动的距离，像素
                totalDix += dix;//总移动距离 = 总移动距离 + 以前每次移动的距离
                // Leftward drag once today's slot is at least one slot width left of center: baseX
                // snaps back to midLine and the parent is allowed to intercept the rest of the
                // gesture.
                if (dix < 0.0f && baseX <= (midLine - averageWidth)) {//左滑拉到最左健
                    baseX = midLine;
                    this.getParent().requestDisallowInterceptTouchEvent(false);
                    return super.onTouchEvent(event);
                } else if (lastPosition >=
                        averageWidth + CommonUtils.getDimens(R.dimen.padding_10) && dix > 0.0f) { //右滑拉到最右健
                    // Rightward drag once the oldest label is at least averageWidth plus
                    // padding_10 in from the left: baseX stays put and the parent may intercept.
                    this.getParent().requestDisallowInterceptTouchEvent(false);
                    return super.onTouchEvent(event);
                } else {
                    // Otherwise every label and point moves by the same pixel distance as the
                    // finger, since all of them are laid out from baseX.
                    baseX += dix;//每次touch事件移动的距离累加到原始XY位置上
                }
                downX = nowX;//将本次位置赋予开始位置
                break;
            case MotionEvent.ACTION_UP:
                // On release, getCurrentCircle compares the positions stored during the last draw
                // with the center.
                if(mListener != null){
                    getCurrentCircle();
                }
                break;
            default:
                break;
        }
        // Reached only when no branch returned early: the parent is kept from intercepting, the
        // chart is redrawn with the new baseX, and the event is consumed.
        this.getParent().requestDisallowInterceptTouchEvent(true);
        invalidate();//调用onDraw(Canvas canvas)函数
        return true;
    }

    //随滑动移动横坐标
    public void scrollTo(int x) {
        // Negates x, so a positive value shifts the content right; MygetScollX applies the same
        // sign flip when reading back.
        super.scrollTo(-x, 0);
    }

    /**
     * Returns the scroll offset in the sign convention used by scrollTo(int).
     */
    private int MygetScollX(){
        return  -getScrollX();
    }


    //在invalidate()方法重绘时调用
    @Override
    public void computeScroll() {
        // Each redraw takes the scroller's next X while it is still moving and requests another
        // redraw, so the chain continues until the scroller finishes.
        if (scroller.computeScrollOffset()) {
            int x = scroller.getCurrX();
            scrollTo(x);
            invalidate();
        }
    }

    /**
     * Day list that getCurrentPosition searches.
     */
    private ArrayList<abscissaTime> abscissaData;

    /**
     * Builds one entry per calendar day of the given year in date order. It uses Calendar's
     * zero-based month to find each month's length and stores months as 1 to 12, so a leap year
     * yields 366 entries.
     */
    private ArrayList<abscissaTime> getAbscissaData(int userSelectedYear) {
        ArrayList<abscissaTime> result = new ArrayList<abscissaTime>();
        SimpleDateFormat  sdf =   new SimpleDateFormat( "yyyyMMdd" );
        Calendar scalendar = Calendar.getInstance();
        for (int i = 0; i <= 11; i++) {
            scalendar.set(userSelectedYear, i, 1);
            int maxDate = scalendar.getActualMaximum(Calendar.DATE);

            for (int j = 1; j < maxDate + 1; j++) {
                abscissaTime t = new abscissaTime(userSelectedYear, i + 1, j);
                result.add(t);
            }
        }
        return result;
    }

    /**
     * Records from setData. drawAbscissa visits them in list order and joins consecutive points,
     * and listener positions are indices into this list.
     */
    private ArrayList<HealthAddition> healthRecords;

    /**
     * Coordinates of the previous point drawn in each series, reset to -1 at the start of every
     * drawAbscissa. A value of -1 means there is no earlier point, so no connecting line is drawn.
     */
    private float mLastCx;
    private float mLastCyHeart = -1f;
    private float mLastCyLeftLow = -1f;
    private float mLastCyLeftHigh = -1f;

    private float mLastCyRightHigh = -1f;
    private float mLastCyRightLow = -1f;
    private float mLastCxLeft = -1f;
    private float mLastCxRight = -1f;

    /**
     * Plots each record at the x of its day slot, offset by its hour, with pressure pairs per arm
     * and heart rate for all records. Each series is joined with lines in list order, and every
     * plotted x is recorded for center matching.
     */
    private void drawAbscissa(Canvas canvas) {
        mLastCyLeftLow = -1;
        mLastCyLeftHigh = -1;
        mLastCyRightHigh = -1;
        mLastCyRightLow = -1;
        mLastCyHeart = -1;
        mLastCx = -1;
        mLastCxLeft = -1;
        mLastCxRight = -1;
        // Cleared so that only this frame's points can be matched on the next release.
        hmPositon.clear();
        if (healthRecords != null) {

            float midMinHorizontalLine = bottomLine + (measureHeigth / 40);
            for (int i = 0; i <= healthRecords.size() - 1; i++) {
                paint.setColor(Color.parseColor("#3A3A3A"));
                paint.setStrokeWidth(1);
                paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));
                HealthAddition healthAddition = healthRecords.get(i);
                String check_timeHour = healthAddition.getCheck_time();
                if (!TextUtils.isEmpty(check_timeHour)) {
                    // The hour is read from characters 11 and 12 of check_time, so the value must
                    // use a date-time layout with a two-digit hour at that position.
                    int getHour = Integer.parseInt(check_timeHour.substring(11, 13));

                    double firstCx;
                    // Within a day slot, a point sits right of the slot's start by hour/24 of half
                    // of margin_55; for example, hour 18 gives 0.75 of that half-width.
                    firstCx = (double) ((CommonUtils.getDimens(R.dimen.margin_55)) / 2);
                    float secondCenterX = (float) (getHour / 24.00 * firstCx);
                    float cx;
                    // p is how many days before today the record was created. Records with -1 draw
                    // nothing and leave the trackers unchanged, so the neighbouring points of each
                    // series are joined across them.
                    int p = getI1Dimen(healthAddition);
                    if (p < 0) {
                        continue;
                    }
                    // Both branches apply the same formula (p = 0 here), which matches the x that
                    // drawBackground gives the date label of the same day.
                    if (p == 0) {
                        cx = baseX - CommonUtils.getDimens(R.dimen.padding_20dp) + (secondCenterX);
                    } else {

                        cx = baseX - CommonUtils.getDimens(R.dimen.padding_20dp) - averageWidth * p + (secondCenterX);
                    }
                    // Stores the point's x keyed by its index in healthRecords, for
                    // getCurrentCircle to compare with midLine.
                    hmPositon.put(i, (double) cx);
                    int dhr = healthAddition.getHeart_rate();
                    int dlp = healthAddition.getDiastolic_pressure();
                    int dhp = healthAddition.getSystolic_pressure();

                    int arm = healthAddition.getArm();
                    float radio = (float) 8;
                    // Arms 1 and 2 draw pressure pairs in separate series; any other arm value
                    // draws no pressure points but still draws heart rate below.
                    if (arm == 1) {
                        float cyLeftLow = getCyBySize(dlp);
                        float cyLeftHigh = getCyBySize(dhp);
                        canvas.drawCircle(cx, cyLeftLow, radio, paintLeftLow);
                        canvas.drawCircle(cx, cyLeftHigh, radio, paintLeftHigh);
                        // Lines join only points of the same arm, so left and right readings form
                        // two independent pairs of polylines.
                        if (i > 0 && mLastCyLeftHigh != -1 && mLastCyLeftLow != -1) {
                            canvas.drawLine(mLastCxLeft, mLastCyLeftLow, cx, cyLeftLow, paintLeftLow);
                            canvas.drawLine(mLastCxLeft, mLastCyLeftHigh, cx, cyLeftHigh, paintLeftHigh);
                        }
                        mLastCyLeftLow = cyLeftLow;
                        mLastCyLeftHigh = cyLeftHigh;
                        mLastCxLeft = cx;
                    } else if (arm == 2) {
                        float cyRightLow = getCyBySize(dlp);
                        float cyRightHigh = getCyBySize(dhp);
                        canvas.drawCircle(cx, cyRightLow, radio, paintRightLow);
                        canvas.drawCircle(cx, cyRightHigh, radio, paintRightHigh);

                        if (i > 0 && mLastCyRightHigh != -1) {
                            canvas.drawLine(mLastCxRight, mLastCyRightLow, cx, cyRightLow, paintRightLow);
                            canvas.drawLine(mLastCxRight, mLastCyRightHigh, cx, cyRightHigh, paintRightHigh);
                        }
                        mLastCyRightLow = cyRightLow;
                        mLastCyRightHigh = cyRightHigh;
                        mLastCxRight = cx;
                    }
                    // Heart rate is drawn for every record that gets this far and is joined across
                    // arms, so its line follows all plotted records in list order.
                    float cyHeart = getCyBySize(dhr);
                    canvas.drawCircle(cx, cyHeart, radio, paintHeartRate);
                    if (i > 0 && mLastCyHeart != -1) {
                        canvas.drawLine(mLastCx, mLastCyHeart, cx, cyHeart, paintHeartRate);
                    }
                    mLastCx = cx;
                    mLastCyHeart = cyHeart;
                    if (ExitApplication.isDebug) {
                    }
                }
            }
        }
    }

    /**
     * Counts the days from a record's create_date back to today on the device clock. The date is
     * expected as yyyy-MM-dd, with the day read from index 8 to the end. Handled cases are
     * same-year dates up to three months back and previous-year dates in the listed month pairs
     * (October to December against January to March). Today gives 0, and anything else returns -1.
     */
    private int getI1Dimen(HealthAddition healthAddition) {
        String check_date = healthAddition.getCreate_date();
        String createYear = check_date.substring(0, 4);
        String createMonthCheck = check_date.substring(5, 7);
        String createDayCheck = check_date.substring(8);
        int createMonth = formatDayAndMonth(createMonthCheck);
        int nowMonth = getCurrentMonth();
        int createDay = formatDayAndMonth(createDayCheck);
        int nowDay = getCurrentDay();
        //年份相同
        String nowYear = getCurrentTime().substring(0, 4);
        int i1 = -1;
        // Same month example: today day 10, created day 7, gives 3.
        if (TextUtils.equals(createYear, nowYear)) {
            if (createMonth == nowMonth) {
                //计算day距离
                i1 = nowDay - createDay;
            } else {
                // Previous month example: created day 28 of a 31-day month, today day 5, gives 31
                // - 28 + 5 = 8.
                if (createMonth == nowMonth - 1) {
                    int lastMonthLastDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), nowMonth - 1);
                    i1 = lastMonthLastDay - createDay + nowDay;
                } else if (createMonth == nowMonth - 2) {
                    int lastMonthLastDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), nowMonth - 1);
                    int last2MonthLastDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), nowMonth - 2);
                    // Two months back: the days left in the creation month, plus the whole
                    // previous month, plus today's day number.
                    i1 = last2MonthLastDay - createDay + nowDay + lastMonthLastDay;
                } else if (createMonth == nowMonth - 3) {
                    int lastMonthLastDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), nowMonth - 1);
                    int last2MonthLastDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), nowMonth - 2);
                    int last3MonthLastDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), nowMonth - 3);
                    i1 = last3MonthLastDay - createDay + nowDay + lastMonthLastDay + last2MonthLastDay;
                }
            }

        } else if (Integer.parseInt(createYear) == Integer.parseInt(nowYear) - 1) {
            //年份不相同，判断月份
            if (createMonth == 10 && nowMonth == 1) {//若所在月份为10月，需要计算距离当前月份已经过了多少天
                // October to January: the days left in October, plus all of November and December,
                // plus today's day number.
                int lastMonthLastDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 10);
                int last2MonthLastDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 11);
                int last3MonthLastDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
                i1 = lastMonthLastDay - createDay + nowDay + last2MonthLastDay + last3MonthLastDay;
            } else if (createMonth == 11) {
                if (nowMonth == 1) {//当前月为1月，11月和12月各过了lastMonthLastDay ，last2MonthLastDay天
                    int lastMonthLastDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 11);
                    int last2MonthLastDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
                    i1 = lastMonthLastDay - createDay + nowDay + last2MonthLastDay;
                } else if (nowMonth == 2) {//当前月为2月
                    // In February, January's length comes from the current year while November and
                    // December come from the previous one. The sum equals the days left in
                    // November, plus December, January and today's day.
                    int lastMonthLastDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), nowMonth - 1);
                    int last2MonthLastDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 11);
                    int last3MonthLastDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
                    i1 = lastMonthLastDay - createDay + nowDay + last2MonthLastDay + last3MonthLastDay;
                }
            } else if (createMonth == 12) {
                if (nowMonth == 1) {//当前月为1月
                    int lastMonthLastDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
                    i1 = lastMonthLastDay - createDay + nowDay;
                } else if (nowMonth == 2) {//当前月为2月
                    int lastMonthLastDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), nowMonth - 1);
                    int last2MonthLastDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
                    i1 = last2MonthLastDay - createDay + nowDay + lastMonthLastDay;
                } else if (nowMonth == 3) {
                    int lastMonthLastDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), nowMonth - 1);
                    int last2MonthLastDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), nowMonth - 2);
                    int last3MonthLastDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
                    i1 = last3MonthLastDay - createDay + nowDay + lastMonthLastDay + last2MonthLastDay;
                }
            }
        }

        // Stays -1 when no branch matched, which drawAbscissa treats as "do not draw".
        return i1;
    }

    /**
     * 解析两位的日或月，去掉首位的'0'
     */
    private int formatDayAndMonth(String dayOrMonth) {
        int dayOrMonthResult = 0;
        // Expects two characters: "07" parses "7" to give 7, and "12" parses whole to give 12. A
        // lone "0" would leave an empty string and throw NumberFormatException.
        int oneLetterDayOrMonth = Integer.parseInt(dayOrMonth.substring(0, 1));
        //说明首字母为'0'
        if (oneLetterDayOrMonth == 0) {
            dayOrMonthResult = Integer.parseInt(dayOrMonth.substring(1));
        } else {
            dayOrMonthResult = Integer.parseInt(dayOrMonth);
        }
        return dayOrMonthResult;
    }

    /**
     * Maps a value onto the default scale 40, 60, 80, 120, 140, 180, with one averageHeight per
     * band and bands spanning 20 or 40 units. For example, 100 falls in the 80 to 120 band, so cy
     * = bottomLine - 2.5 * averageHeight. Values below 40 land under the baseline, and values
     * above 180 keep rising one row per 20 units.
     */
    private float getCy(double checkValue) {
        float cy = bottomLine;
        if (checkValue <= 60) {
            cy = (float) (cy
                    - averageHeight * ((checkValue - 40) / 20));
        } else if (checkValue <= 80) {
            cy = (float) (cy
                    - averageHeight * ((checkValue - 60) / 20)
                    - averageHeight * 1);
        } else if (checkValue <= 120) {
            cy = (float) (cy
                    - averageHeight * ((checkValue - 80) / 40)
                    - averageHeight * 2);
        } else if (checkValue <= 140) {
            cy = (float) (cy
                    - averageHeight * ((checkValue - 120) / 20)
                    - averageHeight * 3);
        } else if (checkValue <= 180) {
            cy = (float) (cy
                    - averageHeight * ((checkValue - 140) / 40)
                    - averageHeight * 4);
        } else {
            cy = (float) (cy
                    - averageHeight * ((checkValue - 180) / 20)
                    - averageHeight * 5);
        }
        return cy;
    }

    //根据纵坐标个数和参数画图
    private int mSize;
    /**
     * Set by setData: mMin is the bottom label value and mSize the number of ten-unit steps to the
     * top label, so there are mSize + 1 rows.
     */
    private int mMax;
    private int mMin;
    /**
     * Finds the band (mMin + 10i, mMin + 10(i+1)] holding the value and rises i rows plus the
     * fraction inside the band. With mMin 50, the value 73 is in band i = 2, so cy = bottomLine -
     * 2.3 * averageHeight, matching drawRow's rows at bottomLine - i * averageHeight. Values at or
     * below mMin, or above mMin + 10(mSize + 1), match no band and stay on bottomLine.
     */
    private float getCyBySize(double checkValue) {
        float cy = bottomLine;

        for (int i = 0; i <= mSize; i++) {
            if (checkValue <= mMin + (i + 1) * 10 && checkValue > (mMin + i * 10)) {

                cy = (float) (cy
                        - averageHeight * ((checkValue - mMin - i * 10) / 10.0)
                        - averageHeight * i);
                break;
            }
        }
        return cy;
    }

    /**
     * Linear search for the first entry with the given month and day, ignoring the year; returns
     * -1 if none matches.
     */
    private int getCurrentPosition(int month, int dayOfMonth) {
        int result = -1;
        for (int i = 0; i < abscissaData.size(); i++) {
            if (abscissaData.get(i).getMonth() == month && abscissaData.get(i).getDayOfMonth() == dayOfMonth) {
                result = i;
                break;
            }
        }
        return result;
    }

    /**
     * Callers read the year at 0-4, the month at 5-7 and the day at 8-10, and these positions
     * depend on this pattern. The time part uses the 12-hour hh field and is not read by these
     * callers.
     */
    private String getCurrentTime() {
        long systemTime = System.currentTimeMillis();
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd    hh:mm:ss");
        return sDateFormat.format(new java.util.Date(systemTime));
    }

    /**
     * Draws a horizontal grid line from padding_30dp to the right edge for each label, then the
     * label itself. It relies on averageHeight having been set earlier in the same onDraw.
     */
    private void drawRow(Canvas canvas) {
        paint.setColor(Color.parseColor("#39C8FF"));
        paint.setStrokeWidth(1);
        float startX = CommonUtils.getDimens(R.dimen.padding_30dp);
        float stopX = measureWidth;
        for (int i = 0; i < rowCharactor.length; i++) {
            paint.setColor(Color.parseColor("#cccccc"));
            paint.setStrokeWidth(1);
            // Equal to bottomLine - averageHeight * i, since bottomLine is the height minus
            // padding_30dp, so row 0 lies on the baseline.
            float startY = measureHeigth - CommonUtils.getDimens(R.dimen.padding_30dp) - averageHeight * i;
            float stopY = startY;
            //绘制轴点
            canvas.drawLine(startX, startY, stopX, stopY, paint);
            drawCharactor(canvas, averageHeight, i, startY);
        }
    }

    //绘制纵坐标
    private void drawCharactor(Canvas canvas, float averageHeight, int i, float startY) {
        // Every case draws the same text at the same position, and only indices 0 through 18 have
        // a case, so rows above index 18 get a grid line but no label. Text starts margin_5 from
        // the left and is shifted from its line by a tenth of a row and margin_7.
        paint.setColor(Color.parseColor("#333333"));
        paint.setStrokeWidth(1);
        paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));

        float x = (float) CommonUtils.getDimens(R.dimen.margin_5);
        float y = startY - averageHeight / 10 + CommonUtils.getDimens(R.dimen.margin_7);
        switch (i) {
            case 0:
                canvas.drawText(rowCharactor[i], x, y, paint);
                break;
            case 1:
                canvas.drawText(rowCharactor[i], x, y, paint);
                break;
            case 2:
                canvas.drawText(rowCharactor[i], x, y, paint);
                break;
            case 3:
                canvas.drawText(rowCharactor[i], x, y, paint);
                break;
            case 4:
                canvas.drawText(rowCharactor[i], x, y, paint);
                break;
            case 5:
                canvas.drawText(rowCharactor[i], x, y, paint);
                break;
            case 6:
                canvas.drawText(rowCharactor[i], x, y, paint);
                break;
            case 7:
                canvas.drawText(rowCharactor[i], x, y, paint);
                break;
            case 8:
                canvas.drawText(rowCharactor[i], x, y, paint);
                break;
            case 9:
                canvas.drawText(rowCharactor[i], x, y, paint);
                break;
            case 10:
                canvas.drawText(rowCharactor[i], x, y, paint);
                break;
            case 11:
                canvas.drawText(rowCharactor[i], x, y, paint);
                break;
            case 12:
                canvas.drawText(rowCharactor[i], x, y, paint);
                break;
            case 13:
                canvas.drawText(rowCharactor[i], x, y, paint);
                break;
            case 14:
                canvas.drawText(rowCharactor[i], x, y, paint);
                break;
            case 15:
                canvas.drawText(rowCharactor[i], x, y, paint);
                break;
            case 16:
                canvas.drawText(rowCharactor[i], x, y, paint);
                break;
            case 17:
                canvas.drawText(rowCharactor[i], x, y, paint);
                break;
            case 18:
                canvas.drawText(rowCharactor[i], x, y, paint);
                break;
            default:
                break;
        }
    }

    /**
     * Recomputes bottomLine and averageHeight from the current height and label count. It fills
     * the plot area and the date band below it, draws a divider at the horizontal center, and
     * writes the last eight days as MM/dd labels, with label i (0 being today) at baseX -
     * padding_20dp - i * averageWidth.
     */
    private void drawBackground(Canvas canvas) {

        float left = 0;
        float top = 0;
        float right = measureWidth;

        bottomLine = measureHeigth - CommonUtils.     getDimens(R.dimen.padding_30dp);

        // For example, with bottomLine 600 and six labels each row is 100 pixels, putting the top
        // row 100 pixels below the view's top.
        averageHeight = bottomLine / rowCharactor.length;

        /*
         *调色板，填充颜色
         */
        paint.setColor(Color.parseColor("#ffffff"));
        canvas.drawRect(left, top, right, bottomLine, paint);
        paint.setColor(Color.parseColor("#ffffff"));
        // The date band is a twentieth of the height, the same band onTouchEvent excludes from
        // dragging.
        canvas.drawRect(left, bottomLine, right, bottomLine + measureHeigth / 20,
                paint);

        paint.setColor(Color.parseColor("#ffffff"));
        paint.setStrokeWidth(3);
        canvas.drawLine(measureWidth / 2, bottomLine, midLine, top,
                paint);//一条画至中点并结束的分割线，将中点线一分为二

        ArrayList<abscissaTime> abscissaData2 = getAbscissaData2();
        paint.setColor(Color.parseColor("#333333"));
        paint.setTextSize(CommonUtils.getDimens(R.dimen.textsize_12));
        for (int i = 0; i < abscissaData2.size(); i++) {
            float y = bottomLine + CommonUtils.getDimens(R.dimen.padding_25dp);

            if (i == 0) {
                xPosition = baseX - CommonUtils.getDimens(R.dimen.padding_20dp);
            } else {
                xPosition = baseX - i * averageWidth - CommonUtils.getDimens(R.dimen.padding_20dp);
            }
            // Labels are hidden once they move left of padding_30dp, which keeps them clear of the
            // vertical axis labels.
            if (xPosition > CommonUtils.getDimens(R.dimen.padding_30dp)) {
                int month = abscissaData2.get(i).getMonth();
                int dayOfMonth = abscissaData2.get(i).getDayOfMonth();
                String monthString;
                String dateString;
                // Zero-padded, so month 3, day 7 becomes "03/07".
                if (month < 10) {
                    monthString = "0" + month;
                } else {
                    monthString = "" + month;
                }
                if (dayOfMonth < 10) {
                    dateString = "0" + dayOfMonth;
                } else {
                    dateString = "" + dayOfMonth;
                }
                String text = monthString + "/" + dateString;
                canvas.drawText(text, xPosition, y, paint);
            }
        }
        // After the loop xPosition is the oldest label's x whether or not it was drawn;
        // onTouchEvent uses it to stop rightward drags.
        lastPosition = xPosition;
    }

    private float xPosition;

    /**
     * 年   月
     *
     * @param year
     * @param month
     * @return int    天数
     */
    public static int getMonthLastDay(int year, int month) {
        // The month is 1-based and converted to Calendar's 0-based field. Rolling DATE back one
        // from the 1st wraps within the same month to its last day without changing the month, so
        // month 2 of a leap year yields 29.
        Calendar c = Calendar.getInstance();

        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month - 1);
        c.set(Calendar.DATE, 1);

        c.roll(Calendar.DATE, -1);

        int maxDate = c.get(Calendar.DATE);

        return maxDate;
    }

    /**
     * 获取从当前日期往前8天的横坐标数据
     *
     * @return ArrayList
     */
    private ArrayList<abscissaTime> getAbscissaData2() {
        ArrayList<abscissaTime> result = new ArrayList<abscissaTime>();
        //获取当前日期
        String currentTime = getCurrentTime();
        //获取当前年，当前月，当前天
        int currentYear = Integer.parseInt(currentTime.substring(0, 4));
        int currentMonth = Integer.parseInt(currentTime.substring(5, 7));
        int currentDay = Integer.parseInt(currentTime.substring(8, 10));
        //若当前天数小于取值范围，获取上一个月的天数
        int scopeSize = 8;
        int maxDate = 0;
        // The previous month's length is needed only when the eight days reach back past the 1st,
        // that is when today's day is below 8. In January that month is December of the prior
        // year.
        if (currentDay < scopeSize) {
            if (currentMonth > 1) {
                maxDate = getMonthLastDay(currentYear, currentMonth - 1);
            } else {
                maxDate = getMonthLastDay(currentYear - 1, 12);
            }

        }
        // Entries run newest first. For example, on day 3 with a 30-day previous month the days
        // are 3, 2, 1 and then 30 down to 26 (30 + 3 - 7 = 26).
        for (int i = 0; i < scopeSize; i++) {
            abscissaTime atime = new abscissaTime();
            atime.setYear(currentYear);
            if (currentDay - i > 0) {
                atime.setDayOfMonth(currentDay - i);
                atime.setMonth(currentMonth);
            } else {
                atime.setDayOfMonth(maxDate + (currentDay - i));
                if (currentMonth > 1) {
                    atime.setMonth(currentMonth - 1);
                } else {
                    atime.setMonth(12);
                    atime.setYear(currentYear - 1);
                }
            }
            result.add(atime);
        }
        return result;
    }

    /**
     * Rounds the range outward to multiples of ten with one step of margin. For example, max 138
     * and min 62 give mMax 140, mMin 50, mSize 9 and ten labels from 50 to 140; values under 100
     * get two leading spaces so they line up with three-digit labels. The new label count changes
     * averageHeight on the next draw.
     */
    public void setData(ArrayList<HealthAddition> healthRecords, double max, double min) {
        this.healthRecords = healthRecords;

        mMax = (int) ((Math.floor(max / 10) + 1) * 10);
        mMin = (int) ((Math.floor(min / 10) - 1) * 10);
        mSize = (mMax - mMin) / 10;

        String[] rows = new String[mSize + 1];

        for (int i = 0; i <= mSize; i++) {
            int p = (mMin + i * 10);
            if (p < 100) {
                rows[i] = "  " + p;
            } else {
                rows[i] = p + "";
            }
        }

        rowCharactor = rows;
        for (int i = 0; i < rowCharactor.length; i++) {
        }
        invalidate();
    }

    /**
     * 保存圆点坐标用
     */
    private HashMap<Integer, Double> hmPositon = new HashMap<Integer, Double>();

    /**
     * 比较最中间的圆点的坐标
     */
    private void getCurrentCircle() {
        // Reports every point whose stored x lies within 5 pixels of midLine, so readings with the
        // same day and hour can each trigger a call. Nothing is reported when no point is near the
        // center.
        if (hmPositon.size() > 0) {
            for (Iterator<Map.Entry<Integer, Double>> it = hmPositon.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry<Integer, Double> entry = it.next();
                if (midLine >= (entry.getValue() - 5) && midLine <= (entry.getValue() + 5)) {
                    mListener.onPositionChanged(entry.getKey());
                }
            }
        }
    }

    /**
     * 获取当前天数
     */
    private int getCurrentDay() {
        //获取当前日期
        String currentTime = getCurrentTime();
        //获取当前天
        int currentDay = Integer.parseInt(currentTime.substring(8, 10));
        // Strips a leading zero as formatDayAndMonth does, so "05" gives 5, and this result
        // replaces the first parse above.
        String oneLetter = currentTime.substring(8, 10).substring(0, 1);
        if (Integer.parseInt(oneLetter) == 0) {
            currentDay = Integer.parseInt(currentTime.substring(8, 10).substring(1));
        } else {
            currentDay = Integer.parseInt(currentTime.substring(8, 10));
        }
        return currentDay;
    }

    /**
     * 获取当前月
     */
    private int getCurrentMonth() {
        //获取当前日期
        String currentTime = getCurrentTime();
        //获取当前月
        int currentMonth = Integer.parseInt(currentTime.substring(5, 7));
        // Same leading-zero handling for the month, so "09" gives 9.
        String oneLetter = currentTime.substring(5, 7).substring(0, 1);
        if (Integer.parseInt(oneLetter) == 0) {
            currentMonth = Integer.parseInt(currentTime.substring(5, 7).substring(1));
        } else {
            currentMonth = Integer.parseInt(currentTime.substring(5, 7));
        }
        return currentMonth;
    }

    /**
     * 位置发生改变，提供改变位置的日期
     *
     */
    public interface PositionChangedListener {
        /**
         * p is the index, in the list given to setData, of a record whose point lies near the
         * center after a drag ends.
         */
        public void onPositionChanged(int p);
    }

    /**
     * A single listener; while it is null, releasing a drag skips the center check entirely.
     */
    private PositionChangedListener mListener;

    public void setOnPositionChangedListener(PositionChangedListener l) {
        mListener = l;
    }
}
