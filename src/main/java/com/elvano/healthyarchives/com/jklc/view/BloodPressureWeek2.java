/*
 * Draws a horizontally scrollable chart of blood-pressure readings (systolic and diastolic, split
 * by arm code 1 or 2) and heart rate, one column per day counted back from today, with today near
 * the right edge. setData supplies the records and a value range, and from that range builds the
 * 10-unit y-axis labels. Each onDraw runs in a fixed order: drawBackground first sets bottomLine
 * and averageHeight and draws the date labels, then drawRow and drawAbscissa read those values to
 * draw grid lines and data points. Dragging moves baseX, which shifts dates and points together.
 * On release, any record whose x lies within 5 px of midLine is reported by its index through
 * PositionChangedListener.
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
import java.util.Map;

public class BloodPressureWeek2 extends View {
    private Paint paint;
    private Paint paintLeftHigh;
    private Paint paintLeftLow;
    private Paint paintRightHigh;
    private Paint paintRightLow;
    private Paint paintHeartRate;
    private int measureHeigth;
    private int measureWidth;
    /**
     * Default y-axis labels; setData replaces them, and the label count sets both the number of
     * grid rows and averageHeight.
     */
    private String[] rowCharactor = {"40", "60", "80", "120", "140", "180",};
    /**
     * Vertical distance between grid rows, computed in drawBackground as bottomLine divided by the
     * label count.
     */
    private float averageHeight;

    private ArrayList<abscissaTime> abscissaData;
    private PositionChangedListener mListener;

    /**
     * X of the most recent date label in drawBackground; after the loop it holds the oldest day's
     * x, which is copied into lastPosition.
     */
    private float xPosition;
    private float baseX; // 横坐标原点
    /**
     * Horizontal pixels per day; dates and data points both step left by this amount for each day
     * further back.
     */
    private float averageWidth;


    private float downY;
    private float downX;
    float totalDix = 0;
    /**
     * X of the oldest date label from the last draw; onTouchEvent uses it to stop a rightward drag
     * once the oldest day is in view.
     */
    float lastPosition = 0;


    private Scroller scroller;

    /**
     * Horizontal centre of the view; a record whose point lands within 5 px of it is the one
     * reported on release.
     */
    private float midLine;

    /**
     * Maps record index (in healthRecords) to the x where it was drawn; rebuilt on every draw and
     * read by getCurrentCircle.
     */
    private HashMap<Integer, Double> hmPositon = new HashMap<Integer, Double>();

    /**
     * Y of the lowest grid line, set in drawBackground; every y mapping measures upward from it.
     */
    private float bottomLine;
    /**
     * Previous point of each series within a single draw, so consecutive points can be joined; -1
     * means no earlier point yet.
     */
    private float mLastCyHeart = -1;
    private float mLastCyLeftLow = -1;
    private float mLastCyLeftHigh = -1;
    private float mLastCyRightHigh = -1;
    private float mLastCyRightLow = -1;
    private float mLastCx;
    private float mLastCxLeft = -1;
    private float mLastCxRight = -1;
    private ArrayList<HealthAddition> healthRecords;
    /**
     * Range from setData, rounded out to multiples of 10; mSize is the number of 10-unit bands
     * between mMin and mMax.
     */
    private int mMax;
    private int mMin;
    private int mSize;

    /**
     * Both shorter constructors delegate here, so the paints and scroller exist before any measure
     * or draw.
     */
    public BloodPressureWeek2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initePaint();
    }

    public BloodPressureWeek2(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public BloodPressureWeek2(Context context) {
        this(context, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Width and height are kept only when the parent gives an EXACTLY spec; otherwise the
        // measured size stays 0.
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int width = 0;
        int height = 0;

        if (widthMode == MeasureSpec.EXACTLY) {
            // Parent has told us how big to be. So be it.
            width = widthSize;
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            // Parent has told us how big to be. So be it.
            height = heightSize;
        }

        setMeasuredDimension(width, height);
        WindowManager wm = (WindowManager) this.getContext().getSystemService(this.getContext().WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width1 = dm.widthPixels;
        int height1 = dm.heightPixels;
        measureHeigth = height;// 得到实际画布的高
        // measureWidth takes the spec size whatever the mode, so drawing uses it even when the
        // measured width is 0.
        measureWidth = MeasureSpec.getSize(widthMeasureSpec);
        this.midLine = measureWidth / 2;
        // One day column is one item height plus a 5-unit margin wide.
        averageWidth = CommonUtils.getDimens(R.dimen.dialog_item_height)
                + CommonUtils.getDimens(R.dimen.margin_5);
        // Each measure pass puts baseX back one item height in from the right edge, which returns
        // the chart to today's column.
        baseX = measureWidth - CommonUtils.getDimens(R.dimen.dialog_item_height);
    }


    // 初始化画笔
    private void initePaint() {
        // One paint per series so each arm's high and low lines and the heart-rate line keep their
        // own colour; the shared paint is recoloured for backgrounds, grid and text.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#1698CC"));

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

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBackground(canvas);
        drawRow(canvas);
        drawAbscissa(canvas);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // Touches that start below the date strip (bottomLine plus a twentieth of the
                // height) go to the default View handling instead of scrolling the chart.
                if (downY > bottomLine + measureHeigth / 20) {
                    return super.onTouchEvent(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX();
                // dix is the distance since the last event, because downX is moved to moveX after
                // each applied step.
                float dix = moveX - downX;
                totalDix += dix;

                // 控制右滑到原点
                if (dix < 0 && baseX <= midLine - (averageWidth)) {
                    baseX = midLine;
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return super.onTouchEvent(event);
                }
                // When dragging right and the oldest label sits at least one column plus padding
                // in from the left edge, the drag goes to the parent, so the chart stops at its
                // oldest day.
                if (lastPosition
                        - (averageWidth + CommonUtils.getDimens(R.dimen.padding_10)) >= 0
                        && dix > 0) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return super.onTouchEvent(event);
                }

                baseX = baseX + dix;
                downX = moveX;
                break;
            case MotionEvent.ACTION_UP:
                // The selection check runs only on release and only if a listener is set; it uses
                // the x positions from the last draw.
                if (mListener != null) {
                    getCurrentCircle();
                }
                break;
        }

        // Touches the chart handled keep the parent from intercepting, and invalidate redraws with
        // the new baseX.
        getParent().requestDisallowInterceptTouchEvent(true);
        invalidate();
        return result;
    }

    /**
     * Negates x, so a positive argument scrolls the content to the right.
     */
    public void scrollTo(int x) {
        super.scrollTo(-x, 0);
    }

    private int MygetScollX() {
        return -getScrollX();
    }


    @Override
    public void computeScroll() {
        // Each frame the scroller is still running, its current x is applied through the negating
        // scrollTo and another frame is requested.
        if (scroller.computeScrollOffset()) {
            int currX = scroller.getCurrX();
            scrollTo(currX);
            invalidate();
        }
    }

    /**
     * Builds one entry per calendar day of the given year, in date order; Calendar months are
     * 0-based, so i + 1 is stored as the month.
     */
    private ArrayList<abscissaTime> getAbscissaData(int year) {

        ArrayList<abscissaTime> abscissaData = new ArrayList<abscissaTime>();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");

        Calendar calendar = Calendar.getInstance();

        for (int i = 0; i <= 11; i++) {
            calendar.set(year, i, 1);
            int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int j = 1; j < maxDay + 1; j++) {
                abscissaTime abscissaTime = new abscissaTime(year, i + 1, j);
                abscissaData.add(abscissaTime);
            }

        }

        return abscissaData;
    }

    /**
     * 绘制横坐标下的数据点
     *
     * @param canvas
     */

    private void drawAbscissa(Canvas canvas) {

        // Resetting the trackers each draw keeps lines from joining the last point of the previous
        // frame to the first point of this one.
        mLastCyLeftLow = -1;
        mLastCyLeftHigh = -1;
        mLastCyRightHigh = -1;
        mLastCyRightLow = -1;
        mLastCyHeart = -1;
        mLastCx = -1;
        mLastCxLeft = -1;
        mLastCxRight = -1;
        hmPositon.clear();
        if (healthRecords == null)
            return;

        float baseLineCircle = -1;

        // Heart-rate and both arms' points all go through getCyBySize, so they share the axis
        // built by setData.
        baseLineCircle = bottomLine + measureHeigth / 40;
        for (int i = 0; i <= healthRecords.size() - 1; i++) {
            float cx;
            float cyLeftLow;
            float cyLeftHigh;
            float cyRightHigh;
            float cyRightLow;
            float cyHeartRate;

            paint.setColor(Color.parseColor("#3A3A3A"));
            paint.setStrokeWidth(1);
            paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));
            HealthAddition healthAddition = healthRecords.get(i);
            String check_time = healthAddition.getCheck_time();
            if (!TextUtils.isEmpty(check_time)) {
                // check_time must have at least 13 characters, with the hour in positions 11 to
                // 12; an empty value skips the record.
                int hour = Integer.parseInt(check_time.substring(11, 13));
                // The hour moves the point right within its day, up to half of margin_55; for
                // example hour 12 gives 12 / 24 times half of margin_55, a quarter of margin_55.
                float hourDimen = (float) ((hour / 24.0) * (CommonUtils.getDimens(R.dimen.margin_55) / 2));
                // The number of days before today. 0 is today, and -1 means outside the supported
                // window, so the record is not drawn.
                int i1 = getI1Dimen(healthAddition);
                if (i1 < 0) {
                    continue;
                }
                if (i1 == 0) {
                    // This matches the formula drawBackground uses for the date label at index i1,
                    // so a record sits over its own day's label, moved right by hourDimen.
                    cx = baseX - CommonUtils.getDimens(R.dimen.padding_20dp) + hourDimen;
                } else {
                    cx = baseX - CommonUtils.getDimens(R.dimen.padding_20dp) - i1 * averageWidth
                            + hourDimen;
                }
                // Keyed by position in healthRecords, not by drawn order, so the listener gets an
                // index into the list passed to setData.
                hmPositon.put(i, (double) cx);
                int heart_rate = healthAddition.getHeart_rate();
                int low = healthAddition.getDiastolic_pressure();
                int high = healthAddition.getSystolic_pressure();
                int arm = healthAddition.getArm();
                // Arm 1 draws the left-arm pair, arm 2 the right-arm pair; any other arm value
                // draws only the heart-rate point.
                if (arm == 1) {
                    cyLeftLow = getCyBySize(low);
                    cyLeftHigh = getCyBySize(high);
                    canvas.drawCircle(cx, cyLeftLow, 8,
                            paintLeftLow);
                    canvas.drawCircle(cx, cyLeftHigh, 8,
                            paintLeftHigh);

                    // 画 曲线  左臂
                    if (i > 0 && this.mLastCyLeftHigh != -1 && this.mLastCyLeftLow != -1) {
                        canvas.drawLine(this.mLastCxLeft, this.mLastCyLeftLow, cx, cyLeftLow,
                                paintLeftLow);
                        canvas.drawLine(this.mLastCxLeft, this.mLastCyLeftHigh, cx, cyLeftHigh,
                                paintLeftHigh);
                    }
                    this.mLastCyLeftLow = cyLeftLow;
                    this.mLastCyLeftHigh = cyLeftHigh;
                    mLastCxLeft = cx;
                } else if (arm == 2) {
                    cyRightLow = getCyBySize(low);
                    cyRightHigh = getCyBySize(high);
                    canvas.drawCircle(cx, cyRightLow, 8,
                            paintRightLow);
                    canvas.drawCircle(cx, cyRightHigh, 8,
                            paintRightHigh);

                    // 画 曲线  右臂
                    if (i > 0 && this.mLastCyRightHigh != -1) {
                        canvas.drawLine(this.mLastCxRight, this.mLastCyRightLow, cx, cyRightLow,
                                paintRightLow);
                        canvas.drawLine(this.mLastCxRight, this.mLastCyRightHigh, cx, cyRightHigh,
                                paintRightHigh);
                    }
                    this.mLastCyRightLow = cyRightLow;
                    this.mLastCyRightHigh = cyRightHigh;
                    mLastCxRight = cx;
                }
                cyHeartRate = getCyBySize(heart_rate);
                canvas.drawCircle(cx, cyHeartRate, 8,
                        paintHeartRate);
                // The heart-rate line joins consecutive drawn records whatever their arm.
                if (i > 0 && mLastCyHeart != -1) {
                    canvas.drawLine(this.mLastCx, this.mLastCyHeart, cx, cyHeartRate,
                            paintHeartRate);// 画曲线
                }
                mLastCx = cx;
                mLastCyHeart = cyHeartRate;
                if (ExitApplication.isDebug) {
                }
            }
        }
    }

    /**
     * Counts whole days from create_date back to today. The date must start "yyyy-MM-dd", and the
     * day is read from index 8 to the end. For the current year, same month and up to three months
     * back are counted. For the previous year, only October to December are counted, and November
     * and December allow only certain current months. Example: today is 5 Mar and the record is 28 Feb
     * of a non-leap year. The result is 5 - 28 + 28 = 5.
     */
    private int getI1Dimen(HealthAddition healthAddition) {
        int i1;
        // The date comes from create_date, while the hour above comes from check_time.
        String check_date = healthAddition.getCreate_date();
        String year = check_date.substring(0, 4);
        String month1 = check_date.substring(5, 7);
        String day1 = check_date.substring(8);
        int dataMonth;
        int dataDay;

        dataMonth = formatDayAndMonth(month1);
        dataDay = formatDayAndMonth(day1);
        int currentMonth = getCurrentMonth();
        int currentDay = getCurrentDay();
        String currentYear = getCurrentTime().substring(0, 4);
        if (TextUtils.equals(year, currentYear)) {

            // Same year: up to three months back, the lengths of the whole months in between are
            // added. Example: today 10 May, record 20 Feb: 10 - 20 + 30 + 31 + 31 = 82.
            if (dataMonth == currentMonth) {
                i1 = currentDay - dataDay;
            } else if (dataMonth == currentMonth - 1) {
                //上个月天数
                int monthLastDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 1);
                i1 = currentDay - dataDay + monthLastDay;
            } else if (dataMonth == currentMonth - 2) {
                int monthLastDay2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 2);
                int monthLastDay1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 1);
                i1 = currentDay - dataDay + monthLastDay1 + monthLastDay2;
            } else if (dataMonth == currentMonth - 3) {
                int monthLastDay2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 2);
                int monthLastDay1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 1);
                int monthLastDay3 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 3);
                i1 = currentDay - dataDay + monthLastDay1 + monthLastDay2 + monthLastDay3;
            } else {
                i1 = -1;
            }
        } else if (Integer.parseInt(year) == Integer.parseInt(currentYear) - 1) {
            // The previous year's October counts through December, then the current year's earlier
            // months.
            if (dataMonth == 10) {
                int monthLastDay3 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 10);
                int monthLastDay2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 11);
                int monthLastDay1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
                i1 = currentDay - dataDay + monthLastDay1 + monthLastDay2 + monthLastDay3;
                for (int m = 1; m < currentMonth; m++) {
                    i1 += getMonthLastDay(Integer.parseInt(currentYear), m);
                }
            } else if (dataMonth == 11) {
                // Example: today 3 Jan, record 20 Nov: 3 - 20 + 31 + 30 = 44.
                if (currentMonth == 1) {
                    int monthLastDay2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 11);
                    int monthLastDay1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
                    i1 = currentDay - dataDay + monthLastDay1 + monthLastDay2;
                } else if (currentMonth == 2) {
                    int monthLastDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 1);
                    int monthLastDay2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 11);
                    int monthLastDay1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
                    i1 = currentDay - dataDay + monthLastDay + monthLastDay1 + monthLastDay2;
                } else {
                    i1 = -1;
                }
            } else if (dataMonth == 12) {
                // Example: today 2 Mar, record 30 Dec: 2 - 30 + 31 (Dec) + 31 (Jan) + Feb's
                // length.
                if (currentMonth == 1) {
                    int monthLastDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
                    i1 = currentDay - dataDay + monthLastDay;
                } else if (currentMonth == 2) {
                    int monthLastDay1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 1);
                    int monthLastDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
                    i1 = currentDay - dataDay + monthLastDay + monthLastDay1;
                } else if (currentMonth == 3) {
                    int monthLastDay2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 1);
                    int monthLastDay3 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 2);
                    int monthLastDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
                    i1 = currentDay - dataDay + monthLastDay + monthLastDay2 + monthLastDay3;
                } else {
                    i1 = -1;
                }
            } else {
                i1 = -1;
            }
        } else {
            i1 = -1;
        }
        return i1;
    }

    /**
     * Drops a leading zero before parsing, so "07" gives 7 and "12" gives 12; input that is not
     * digits throws NumberFormatException.
     */
    private int formatDayAndMonth(String month1) {
        int dataMonth = Integer.parseInt(month1.substring(0, 1)) == 0 ?
                Integer.parseInt(month1.substring(1)) :
                Integer.parseInt(month1);
        return dataMonth;
    }

    /**
     * 根据心率的脉搏计算Y坐标
     *
     * @param checkValue
     * @return
     */
    private float getCy(double checkValue) {
        // Maps a value onto a fixed scale where each grid row is one band: 40–60, 60–80, 80–120,
        // 120–140 and 140–180, with values above 180 at 20 per row. Example: 100 lies in 80–120,
        // so cy = bottomLine - 0.5 × averageHeight - 2 × averageHeight.
        float cy = bottomLine;
        if (checkValue <= 60) {
            cy = (float) (cy - this.averageHeight * ((checkValue - 40) / 20));
        } else if (checkValue <= 80) {
            cy = (float) (cy - this.averageHeight * ((checkValue - 60) / 20) - this.averageHeight);
        } else if (checkValue <= 120) {
            cy = (float) (cy - this.averageHeight * ((checkValue - 80) / 40) - 2 * this.averageHeight);
        } else if (checkValue <= 140) {
            cy = (float) (cy - this.averageHeight * ((checkValue - 120) / 20) - 3 * this.averageHeight);
        } else if (checkValue <= 180) {
            cy = (float) (cy - this.averageHeight * ((checkValue - 140) / 40) - 4 * this.averageHeight);
        } else {
            cy = (float) (cy - this.averageHeight * ((checkValue - 180) / 20) - 5 * this.averageHeight);
        }

        return cy;
    }

    /**
     * Finds the 10-unit band (mMin + 10i, mMin + 10(i + 1)] that holds the value and places it i
     * rows up plus the fraction within the band. Example: mMin 60 and value 85 give i = 2 and cy =
     * bottomLine - 2.5 × averageHeight, between the 80 and 90 grid lines. A value at or below
     * mMin, or above the last band, matches nothing and stays at bottomLine.
     */
    private float getCyBySize(double checkValue) {
        float cy = bottomLine;
        for (int i = 0; i <= this.mSize; i++) {
            if (checkValue <= this.mMin + (i + 1) * 10 && checkValue > this.mMin + i * 10) {
                cy = (float) (cy - this.averageHeight * ((checkValue - this.mMin - i * 10) / 10)
                        - i * this.averageHeight);
                break;
            }

        }
        return cy;
    }



    /**
     * Linear search matching month and day only, not year; returns the first matching index, or -1
     * if none matches.
     */
    private int getCurrentPosition(int month, int day) {

        int currentPosition = -1;

        for (int i = 0; i < abscissaData.size(); i++) {
            if (abscissaData.get(i).month == month && abscissaData.get(i).dayOfMonth == day) {
                currentPosition = i;
                break;
            }

        }

        return currentPosition;
    }

    private String getCurrentTime() {
        long currentTime = System.currentTimeMillis();

        // Callers read only the date prefix: year at 0–3, month at 5–6, day at 8–9.
        SimpleDateFormat sDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd    hh:mm:ss");
        return sDateFormat.format(new Date(currentTime));
    }

    /**
     * 画横向刻度线及纵坐标文字
     *
     * @param canvas
     */
    private void drawRow(Canvas canvas) {
        paint.setColor(Color.parseColor("#39C8FF"));
        paint.setStrokeWidth(1);

        // Lines start past the y-axis label column and run to the right edge.
        float startX = CommonUtils.getDimens(R.dimen.padding_30dp);

        float stopX = measureWidth;

        float stopY;
        for (int i = 0; i < this.rowCharactor.length; i++) {
            paint.setColor(Color.parseColor("#cccccc"));
            paint.setStrokeWidth(1);

            // measureHeigth minus padding_30dp equals bottomLine, so row i lies i × averageHeight
            // above the lowest line, the same height getCyBySize gives label mMin + 10i.
            float startY = measureHeigth - CommonUtils.getDimens(R.dimen.padding_30dp)
                    - this.averageHeight * i;

            stopY = startY;

            canvas.drawLine(startX, startY, stopX, stopY, paint);// 画刻度线

            drawCharactor(canvas, this.averageHeight, i, startY);
        }
    }

    /**
     * 画坐标轴上的字符
     *
     * @param canvas
     * @param averageHeight
     * @param i
     * @param startY
     */
    private void drawCharactor(Canvas canvas, float averageHeight, int i, float startY) {
        paint.setColor(Color.parseColor("#333333"));
        paint.setStrokeWidth(1);
        paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));

        float x = CommonUtils.getDimens(R.dimen.margin_5);
        // The text is shifted slightly from the grid line so it sits beside it.
        float y = startY - averageHeight / 10 + CommonUtils.getDimens(R.dimen.margin_7);
        // Indices 0 to 18 all draw the same way; any higher index matches no case and gets no
        // label.
        switch (i) {
            case 0:
                canvas.drawText(this.rowCharactor[i], x, y, paint);
                break;
            case 1:
                canvas.drawText(this.rowCharactor[i], x, y, paint);
                break;
            case 2:
                canvas.drawText(this.rowCharactor[i], x, y, paint);
                break;
            case 3:
                canvas.drawText(this.rowCharactor[i], x, y, paint);
                break;
            case 4:
                canvas.drawText(this.rowCharactor[i], x, y, paint);
                break;
            case 5:
                canvas.drawText(this.rowCharactor[i], x, y, paint);
                break;
            case 6:
                canvas.drawText(this.rowCharactor[i], x, y, paint);
                break;
            case 7:
                canvas.drawText(this.rowCharactor[i], x, y, paint);
                break;
            case 8:
                canvas.drawText(this.rowCharactor[i], x, y, paint);
                break;
            case 9:
                canvas.drawText(this.rowCharactor[i], x, y, paint);
                break;
            case 10:
                canvas.drawText(this.rowCharactor[i], x, y, paint);
                break;
            case 11:
                canvas.drawText(this.rowCharactor[i], x, y, paint);
                break;
            case 12:
                canvas.drawText(this.rowCharactor[i], x, y, paint);
                break;
            case 13:
                canvas.drawText(this.rowCharactor[i], x, y, paint);
                break;
            case 14:
                canvas.drawText(this.rowCharactor[i], x, y, paint);
                break;
            case 15:
                canvas.drawText(this.rowCharactor[i], x, y, paint);
                break;
            case 16:
                canvas.drawText(this.rowCharactor[i], x, y, paint);
                break;
            case 17:
                canvas.drawText(this.rowCharactor[i], x, y, paint);
                break;
            case 18:
                canvas.drawText(this.rowCharactor[i], x, y, paint);
                break;
        }

    }

    /**
     * 绘制背景
     */

    private void drawBackground(Canvas canvas) {

        // 绘制背景

        float left = 0;

        float top = 0;

        float right = measureWidth;

        // bottomLine and averageHeight are set here and read later in the same onDraw by drawRow
        // and drawAbscissa, so this method must run first.
        bottomLine = measureHeigth - CommonUtils.getDimens(R.dimen.padding_30dp);

        float bottom = bottomLine;
        averageHeight = bottom / this.rowCharactor.length;

        {
            paint.setColor(Color.parseColor("#ffffff"));

            canvas.drawRect(left, top, right, bottom, paint);
            paint.setColor(Color.parseColor("#ffffff"));
            // A strip a twentieth of the view height under the chart holds the date labels;
            // onTouchEvent treats touches below it differently.
            canvas.drawRect(left, bottom, right, bottom + measureHeigth / 20, paint);
        }

        // 画圆点左右的分割线
        {
            paint.setColor(Color.parseColor("#ffffff"));

            paint.setStrokeWidth(3);
            // Vertical line through the centre from the bottom line to the top, marking the
            // selection position used on release.
            canvas.drawLine(measureWidth / 2, bottomLine, midLine, 0, paint);
        }

        ArrayList<abscissaTime> abscissaData2 = getAbscissaData2();

        paint.setColor(Color.parseColor("#333333"));

        paint.setTextSize(CommonUtils.getDimens(R.dimen.textsize_12));

        for (int i = 0; i < abscissaData2.size(); i++) {
            String text;
            float y = bottomLine + CommonUtils.getDimens(R.dimen.padding_25dp);//Y轴的值

            if (i == 0) {
                // Label i is i days before today; its x uses the same formula as a record's cx
                // with i1 = i.
                xPosition = baseX - CommonUtils.getDimens(R.dimen.padding_20dp);
            } else {

                xPosition = baseX - i * averageWidth - CommonUtils.getDimens(
                        R.dimen.padding_20dp);

            }

            // Labels that would overlap the y-axis label column are not drawn, but their positions
            // still count for lastPosition.
            if (xPosition > CommonUtils.getDimens(R.dimen.padding_30dp)) {
                int month = abscissaData2.get(i).getMonth();
                int dayOfMonth = abscissaData2.get(i).getDayOfMonth();
                String monthString = month < 10 ? "0" + month : "" + month;
                String dayString = dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth;
                text = monthString + "/" + dayString;
                canvas.drawText(text, xPosition, y, paint);

            }

        }
        lastPosition = xPosition;


    }

    /**
     * 获取某年某月的最后一天
     *
     * @param year  年
     * @param month 月
     * return 日期
     */
    public static int getMonthLastDay(int year, int month) {
        // month is 1-based. Rolling the 1st back by one day wraps within the same month to its
        // last day, for example (2024, 2) gives 29.
        Calendar a = Calendar.getInstance();
        a.set(Calendar.YEAR, year);
        a.set(Calendar.MONTH, month - 1);
        a.set(Calendar.DATE, 1);
        //日期回滚一天，也就是本月最后一天
        a.roll(Calendar.DATE, -1);
        return a.get(Calendar.DATE);
    }

    private ArrayList<abscissaTime> getAbscissaData2() {

        // Index i in the result is i days before today: first today back to the 1st of this month,
        // then the previous month from its last day down to the 1st. Example: today 3 Mar 2024
        // gives Mar 3, 2, 1, then Feb 29 at index 3.
        ArrayList<abscissaTime> abscissaData = new ArrayList<>();
        String currentTime = getCurrentTime();
        int month;
        int dayOfMonth;
        int year = Integer.parseInt(currentTime.substring(0, 4));
        month = Integer.parseInt(currentTime.substring(5, 7));
        dayOfMonth = Integer.parseInt(currentTime.substring(8, 10));
        int maxDay;
        // In January the previous month is December of the previous year.
        if (month > 1) {
            maxDay = getMonthLastDay(year, month - 1);
        } else {
            maxDay = getMonthLastDay(year - 1,12);
        }

        for (int i = dayOfMonth; i >= 1; i--) {
            abscissaTime abscissaTime = new abscissaTime();
            abscissaTime.setYear(year);
            abscissaTime.setMonth(month);
            abscissaTime.setDayOfMonth(i);
            abscissaData.add(abscissaTime);
        }

        for (int i = maxDay; i >= 1; i--) {
            abscissaTime abscissaTime = new abscissaTime();
            if (month > 1) {
                abscissaTime.setMonth(month - 1);
                abscissaTime.setYear(year);
            } else {
                abscissaTime.setMonth(12);
                abscissaTime.setYear(year - 1);
            }
            abscissaTime.setDayOfMonth(i);
            abscissaData.add(abscissaTime);
        }


        return abscissaData;
    }

    public void setData(ArrayList<HealthAddition> data, double max, double min) {
        this.healthRecords = data;
        // max rounds up to the next multiple of 10 above it, and min down to the next one below.
        // Example: max 138, min 62 give mMax 140, mMin 50 and mSize 9, with labels 50 to 140.
        this.mMax = (int) ((Math.floor(max / 10) + 1) * 10);
        this.mMin = (int) ((Math.floor(min / 10) - 1) * 10);
        this.mSize = (mMax - mMin) / 10;
        String[] labels = new String[mSize + 1];
        for (int i = 0; i <= this.mSize; i++) {
            int value = mMin + i * 10;
            // Two-digit labels get two leading spaces so they line up with three-digit ones.
            if (value < 100) {
                labels[i] = "  " + value;
            } else {
                labels[i] = value + "";
            }
        }
        // The new label count changes the row count and averageHeight on the next draw.
        this.rowCharactor = labels;
        invalidate();
    }

    private void getCurrentCircle() {
        // Every record within 5 px of the centre is reported, so close records can trigger several
        // callbacks, in HashMap order.
        if (hmPositon.size() > 0) {
            for (Map.Entry<Integer, Double> entry : hmPositon.entrySet()) {
                if ((midLine >= entry.getValue() - 5 && midLine <= entry.getValue() + 5)) {
                    mListener.onPositionChanged(entry.getKey());
                }
            }
        }

    }

    private int getCurrentDay() {
        // Takes the two day digits and drops a leading zero before parsing.
        String substring = getCurrentTime().substring(8, 10);
        String substring1 = substring.substring(0, 1);
        int temp = Integer.parseInt(substring1);
        return Integer.parseInt(temp == 0 ? substring.substring(1) : substring);
    }

    private int getCurrentMonth() {
        // Takes the two month digits and drops a leading zero before parsing.
        String substring = getCurrentTime().substring(5, 7);
        String substring1 = substring.substring(0, 1);
        int temp = Integer.parseInt(substring1);
        return Integer.parseInt(temp == 0 ? substring.substring(1) : substring);
    }


    public void setOnPositionChangedListener(PositionChangedListener listener) {
        this.mListener = listener;
    }

    /**
     * Receives the index, within the list given to setData, of a record left under the centre line
     * when a drag ends.
     */
    public interface PositionChangedListener {
        void onPositionChanged(int position);
    }

}
