/*
 * Draws a horizontally draggable monthly chart of blood glucose readings: a white panel with a
 * labelled value grid, month labels running from January of the previous year up to the current
 * month with the newest at the right, and each reading plotted as a dot joined to the previous
 * one. onMeasure sets the width, the column spacing and the starting x. onDraw runs drawBackground
 * first, which computes bottomLine and averageHeight, and then drawRow and drawAbscissa, which
 * read those values. Dragging shifts baseX and redraws. When the finger lifts, any dot lying
 * within 5 px of the vertical centre line is reported to the listener by its index in the data
 * list, and setData picks one of three value scales from the largest value.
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
import com.elvano.healthyarchives.com.jklc.entity.Bg2DTO;
import com.elvano.healthyarchives.com.jklc.entity.abscissaTime;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class BloodGlouseYearLand extends View {
    /**
     * Scale selectors stored in mType; each one picks both the label array and the band size that
     * getCy uses.
     */
    private static final int TYPE_ONE = 1;
    private static final int TYPE_TWO = 2;
    private static final int TYPE_THREE = 3;

    /**
     * Left-axis labels for the three scales, bottom to top; one-digit values are padded with two
     * spaces so they line up with two-digit ones. Each array starts at 2 and steps by 2, 3 or 4,
     * which matches the band arithmetic in getCy.
     */
    private String[] rowCharactor1 = new String[]{"  2", "  4",
            "  6", "  8", "10", "12","14"};
    private String[] rowCharactor2 = new String[]{"  2", "  5",
            "  8", "11", "14", "17", "20"};
    private String[] rowCharactor3 = new String[]{"  2", "  6",
            "10", "14", "18", "22", "26", "30"};


    private Scroller scroller; // scroller实例
    float totalDix = 0; // move时的ui总偏移
    float lastPosition = 0; //上一个面板的位置

    /**
     * Maps a reading's index in bloodGlucoseList to the x of its dot; it is cleared and refilled
     * on every draw and read when the finger lifts.
     */
    private HashMap<Integer, Double> hmPositon = new HashMap<Integer, Double>();

    private Paint paintBloodSuger;
    private Paint paintLeftLow;
    private Paint paintRightHigh;
    private Paint paintHeartRate;
    private Paint paintRightLow;

    /**
     * Position of the last plotted dot, reset to -1 at the start of each drawAbscissa pass;
     * mLastCx of -1 means no dot has been drawn yet, so no connecting line is drawn.
     */
    private float mLastCy = -1;
    private float mLastCyLeftLow = -1;
    private float mLastCyLeftHigh = -1;
    private float mLastCyRightHigh = -1;
    private float mLastCyRightLow = -1;

    private float mLastCx = -1;
    private float mLastCxRight = -1;
    private ArrayList<Bg2DTO> bloodGlucoseList;
    private ArrayList<abscissaTime> abscissaData;
    private int mMaxNumber = 14;
    private int mType = TYPE_ONE;

    /**
     * Notified by getCurrentCircle; the int it receives is the index of the reading in the list
     * passed to setData.
     */
    public interface PositionChangedListener {
        public void onPositionChanged(int year);
    }

    private PositionChangedListener mListener;

    public BloodGlouseYearLand(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initePaint();
    }

    public BloodGlouseYearLand(Context context, AttributeSet attrs) {
        // Delegates so that every constructor path ends in initePaint.
        this(context, attrs, -1);
    }

    public BloodGlouseYearLand(Context context) {
        this(context, null);
    }

    private Paint paint; // 画笔
    private float baseX; // 开始绘制点坐标
    private int measureHeigth, measureWidth;// 控件的高宽
    private float downX, downY;// touch点的坐标
    /**
     * averageWidth is the horizontal distance between adjacent month columns; averageHeight is the
     * vertical distance between grid lines and is recomputed on each draw.
     */
    private float averageWidth;
    private float averageHeight;
    /**
     * y of the bottom grid line; the month-label strip lies below it.
     */
    private float bottomLine;
    private float xPosition;
    private float midLine;
    private float secondCenterX;

    private String[] rowCharactor = rowCharactor1;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int width = 0;
        int height = 0;

        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        }

        // Only EXACTLY specs give a non-zero measured size; measureHeigth follows that rule, but
        // measureWidth takes the spec size whatever its mode.
        setMeasuredDimension(width, height);

        // 获取窗口服务接口
        WindowManager manager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // 获取手机参数对象
        DisplayMetrics dm = new DisplayMetrics();
        // 填充dm对象
        manager.getDefaultDisplay().getMetrics(dm);
        // 获取手机宽度的像素值
        int widthPixels = dm.widthPixels;
        // 获取手机高度的像素值
        int heightPixels = dm.heightPixels;
        measureHeigth = height;
        measureWidth = MeasureSpec.getSize(widthMeasureSpec);
        midLine = measureWidth / 2;
        // One month column is two dialog_item_height plus margin_5 wide.
        averageWidth = CommonUtils.getDimens(R.dimen.dialog_item_height) + CommonUtils.getDimens(R.dimen.margin_5) + CommonUtils.getDimens(R.dimen.dialog_item_height);
        // Each measure pass puts the newest month back at the right edge, one dialog_item_height
        // in, and discards any drag offset held in baseX.
        baseX = measureWidth - CommonUtils.getDimens(R.dimen.dialog_item_height);
    }

    private void initePaint() {
        // paint is shared by the grid, labels and background, so its colour, stroke and text size
        // are set again before each use; paintBloodSuger keeps one colour for the dots and their
        // lines.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#1698CC"));
        paintBloodSuger = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintBloodSuger.setColor(Color.parseColor("#FCB445"));
        paintLeftLow = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintLeftLow.setColor(Color.parseColor("#D74A64"));
        paintRightLow = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintRightLow.setColor(Color.parseColor("#DECF22"));
        paintRightHigh = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintRightHigh.setColor(Color.parseColor("#1FC5CD"));
        paintHeartRate = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintHeartRate.setColor(Color.parseColor("#A128D0"));
        scroller = new Scroller(getContext());



    }

    @Override
    protected void onDraw(Canvas canvas) {
        // drawBackground must run first, because it computes bottomLine and averageHeight, which
        // drawRow and drawAbscissa read during the same pass.
        super.onDraw(canvas);
        // 绘制背景
        drawBackground(canvas);
        // 绘制横纵坐标的分割条
        drawRow(canvas);
        drawAbscissa(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // Touches that start in the month-label strip, more than measureHeigth / 20 below
                // bottomLine, fall back to the default handling and do not claim the gesture.
                if (downY>bottomLine+ measureHeigth/20) {
                    return super.onTouchEvent(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX();
                // downX moves to the current x after each step, so dix is the movement since the
                // previous event, not since the press.
                float dix = moveX - downX;
                totalDix += dix;
                // Once the newest column has been dragged at least one column left of centre, any
                // further leftward drag snaps baseX back to the centre line and lets the parent
                // take the gesture.
                if (dix < 0 && baseX <= midLine - averageWidth) {
                    baseX = midLine;
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return super.onTouchEvent(event);
                }
                // lastPosition is the x of the oldest date label, set in drawBackground. When it
                // holds, a rightward drag is handed to the parent.
                if (lastPosition >= averageWidth + CommonUtils.getDimens(R.dimen.padding_10) && dix > 0) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return super.onTouchEvent(event);
                }
                // Shifting baseX moves every label and dot together, since both compute their x
                // from it.
                baseX += dix;
                downX = moveX;
                break;
            case MotionEvent.ACTION_UP:
                // getCurrentCircle calls the listener without checking for null itself, so this
                // guard is required.
                if (mListener != null) {
                    getCurrentCircle();
                }
                break;
        }

        // Any gesture handled here stops the parent from intercepting and triggers a redraw using
        // the new baseX.
        getParent().requestDisallowInterceptTouchEvent(true);
        invalidate();

        return true;

    }


    /**
     * Negates x, so a positive value moves the content right; MygetScollX reverses the negation.
     */
    public void scrollTo(int x) {
        super.scrollTo(-x, 0);
    }


    private int MygetScollX() {
        return -this.getScrollX();
    }

    @Override
    public void computeScroll() {
        // While the scroller is animating, each frame scrolls to its current x and requests
        // another draw, which calls back here until the animation ends.
        if (scroller.computeScrollOffset()) { // 判断Scroller 是否执行完毕
            int currX = scroller.getCurrX();
            scrollTo(currX);
            invalidate();
        }
    }


    /**
     * Lists every day of the given year in order, with months numbered 1 to 12; Calendar months
     * are 0-based, hence i + 1. A leap year gives 366 entries.
     */
    private ArrayList<abscissaTime> getAbscissaData(int year) {
        ArrayList<abscissaTime> abscissaData = new ArrayList<abscissaTime>();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        Calendar calendar = Calendar.getInstance();
        int j = 0;
        for (int i = 0; i <= 11; i++) {
            calendar.set(year, i, 1);
            int day = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (j = 1; j < day + 1; j++) {
                abscissaTime abscissaTime = new abscissaTime(year, i + 1, j);
                abscissaData.add(abscissaTime);
            }
        }
        return abscissaData;
    }

    private void drawAbscissa(Canvas canvas) {

        // Line tracking and dot positions are rebuilt from scratch on each draw, so nothing
        // computed from the previous frame's baseX carries over.
        mLastCyLeftLow = -1;
        mLastCyLeftHigh = -1;
        mLastCyRightHigh = -1;
        mLastCyRightLow = -1;
        mLastCy = -1;
        mLastCx = -1;
        mLastCx = -1;
        mLastCxRight = -1;
        hmPositon.clear();

        // Without data, only the grid and labels are drawn.
        if (bloodGlucoseList != null) {
            float lineY = bottomLine + measureHeigth / 40;
            for (int i = 0; i <= bloodGlucoseList.size() - 1; i++) {
                paint.setColor(Color.parseColor("#3A3A3A"));
                paint.setStrokeWidth(1);
                paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));
                Bg2DTO healthAddition = bloodGlucoseList.get(i);
                healthAddition.getCreate_date();
                // i1 is the month column counted back from the current month, the same index
                // drawBackground uses for its labels.
                int i1 = getI1Dimen(healthAddition);
                float cx = 0;
                float cy = 0;
                double glu = healthAddition.getValue();
                // A value of -1 marks a missing reading: no dot is drawn, and the line joins the
                // neighbouring dots across the gap.
                if (glu != -1) {
                    cy = getCy(glu);
                    float radio = 8F;
                    // Example: with i1 = 2 the dot sits two columns left of the newest one,
                    // padding_30dp to the right of where that month's label starts, since the
                    // label x is baseX - padding_20dp - i1 * averageWidth.
                    cx = baseX - CommonUtils.getDimens(R.dimen.padding_20dp) - i1 * averageWidth + CommonUtils.getDimens(R.dimen.padding_30dp);
                    canvas.drawCircle(cx, cy, radio, paintBloodSuger);
                    hmPositon.put(i, (double) cx);
                    // 只有存在上一个点时才连线
                    if (mLastCx != -1) {
                        canvas.drawLine(mLastCx, mLastCy, cx, cy, paintBloodSuger);
                    }
                    mLastCx = cx;
                    mLastCy = cy;
                }



            }
        }
    }

    /**
     * Reads year, month and day from fixed positions, so create_date must start in the yyyy-MM-dd
     * layout, and a shorter string throws. Same-year readings give currentMonth - month; readings
     * from any other year are offset by an extra 12. Example: current month 3 and a reading from
     * month 11 of last year gives 3 + 12 - 11 = 4.
     */
    private int getI1Dimen(Bg2DTO healthAddition) {
        String check_date = healthAddition.getCreate_date();
        String year = check_date.substring(0, 4);
        String month = check_date.substring(5, 7);
        String day = check_date.substring(8, 10);
        int dataMonth = formatDayAndMonth(month);
        int dataDay = formatDayAndMonth(day);
        int currentMonth = getCurrentMonth();
        int currentDay = getCurrentDay();
        int currentYear = getCurrentYear();
        int i1 = 0;
        if (currentYear == Integer.parseInt(year)) {
            i1 = currentMonth - dataMonth;

        } else {
            i1 = currentMonth + 12 - dataMonth;
        }
        return i1;
    }

    /**
     * Strips one leading zero before parsing, so "05" gives 5 and "12" gives 12; non-digit text
     * throws NumberFormatException.
     */
    private int formatDayAndMonth(String month) {
        int dataMonth;
        if (Integer.parseInt(month.substring(0, 1)) == 0) {
            dataMonth = Integer.parseInt(month.substring(1));
        } else {
            dataMonth = Integer.parseInt(month);
        }
        return dataMonth;
    }

    /**
     * Starts at bottomLine and rises one averageHeight for each band of 2, 3 or 4 units above 2,
     * linearly within each band, so the result equals base - averageHeight * (value - 2) / step.
     * Example on scale one with value 7: it falls in the band up to 8, giving 0.5 + 2 = 2.5
     * averageHeight above the base. Values above 14 on scale one or above 20 on scale two match no
     * branch and stay on the bottom line. Scale three caps values at 30, and values below 2 land
     * below the bottom line.
     */
    private float getCy(double checkValue) {
        float cy = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height);
        switch (mType) {
            case TYPE_ONE:
                if (checkValue <= 4) {
                    cy = (float) (cy - averageHeight * ((checkValue - 2) / 2));
                } else if (checkValue <= 6) {
                    cy = (float) (cy - averageHeight * ((checkValue - 4) / 2) - averageHeight);
                } else if (checkValue <= 8) {
                    cy = (float) (cy - averageHeight * ((checkValue - 6) / 2) - 2 * averageHeight);
                } else if (checkValue <= 10) {
                    cy = (float) (cy - averageHeight * ((checkValue - 8) / 2) - 3 * averageHeight);
                } else if (checkValue <= 12) {
                    cy = (float) (cy - averageHeight * ((checkValue - 10) / 2) - 4 * averageHeight);
                } else if (checkValue <= 14) {
                    cy = (float) (cy - averageHeight * ((checkValue - 12) / 2) - 5 * averageHeight);
                }
                break;
            case TYPE_TWO:
                if (checkValue <= 5) {
                    cy = (float) (cy - averageHeight * ((checkValue - 2) / 3));
                } else if (checkValue <= 8) {
                    cy = (float) (cy - averageHeight * ((checkValue - 5) / 3) - averageHeight);
                } else if (checkValue <= 11) {
                    cy = (float) (cy - averageHeight * ((checkValue - 8) / 3) - 2 * averageHeight);
                } else if (checkValue <= 14) {
                    cy = (float) (cy - averageHeight * ((checkValue - 11) / 3) - 3 * averageHeight);
                } else if (checkValue <= 17) {
                    cy = (float) (cy - averageHeight * ((checkValue - 14) / 3) - 4 * averageHeight);
                } else if (checkValue <= 20) {
                    cy = (float) (cy - averageHeight * ((checkValue - 17) / 3) - 5 * averageHeight);
                }
                break;
            case TYPE_THREE:
                if (checkValue <= 6) {
                    cy = (float) (cy - averageHeight * ((checkValue - 2) / 4));
                } else if (checkValue <= 10) {
                    cy = (float) (cy - averageHeight * ((checkValue - 6) / 4) - averageHeight);
                } else if (checkValue <= 14) {
                    cy = (float) (cy - averageHeight * ((checkValue - 10) / 4) - 2 * averageHeight);
                } else if (checkValue <= 18) {
                    cy = (float) (cy - averageHeight * ((checkValue - 14) / 4) - 3 * averageHeight);
                } else if (checkValue <= 22) {
                    cy = (float) (cy - averageHeight * ((checkValue - 18) / 4) - 4 * averageHeight);
                } else if (checkValue <= 26) {
                    cy = (float) (cy - averageHeight * ((checkValue - 22) / 4) - 5 * averageHeight);
                } else {
                    cy = (float) (cy - averageHeight * ((Math.min(checkValue, 30) - 26) / 4) - 6 * averageHeight);
                }
                break;
        }
        return cy;
    }


    /**
     * Returns the first index in abscissaData with the given month and day, or -1 when none
     * matches.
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
        long time = System.currentTimeMillis();
        // The getCurrent helpers and getAbscissaData2 rely on this pattern: the year is at
        // positions 0-4, the month at 5-7 and the day at 8-10.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd    hh:mm:ss");
        return sDateFormat.format(new Date(time));
    }

    /**
     * Draws one horizontal line per axis label, from padding_30dp to the right edge, stepping
     * averageHeight up from bottomLine. Example: 7 labels with bottomLine 700 put lines at 700,
     * 600 and so on up to 100, so the topmost line stays one step below the top.
     */
    private void drawRow(Canvas canvas) {
        paint.setColor(Color.parseColor("#39C8FF"));
        paint.setStrokeWidth(1);
        float startX = CommonUtils.getDimens(R.dimen.padding_30dp);
        float stopX = measureWidth;
        for (int i = 0; i < rowCharactor.length; i++) {
            paint.setColor(Color.parseColor("#cccccc"));
            paint.setStrokeWidth(1);
            float startY = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - averageHeight * i;
            float stopY = startY;
            canvas.drawLine(startX, startY, stopX, stopY, paint);
            drawCharactor(canvas, averageHeight, i, startY);
        }
    }

    /**
     * Every case draws the same label. Indexes beyond 7 draw nothing, and 7 is the last index of
     * the longest array, which has eight labels.
     */
    private void drawCharactor(Canvas canvas, float averageHeight, int i, float startY) {
            paint.setColor(Color.parseColor("#333333"));
            paint.setStrokeWidth(2);
            paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));
            float x = CommonUtils.getDimens(R.dimen.padding_10);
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

            }
    }


    /**
     * Sets the shared bottomLine and averageHeight before painting, then draws the month labels
     * and records lastPosition.
     */
    private void drawBackground(Canvas canvas) {
        float left = 0;
        float top = 0;
        float right = measureWidth;
        bottomLine = measureHeigth -  CommonUtils.getDimens(R.dimen.dialog_item_height);
        if (rowCharactor == null) {
            // averageHeight divides the chart height by the label count, so a scale with more
            // labels gives narrower bands.
            averageHeight = bottomLine / 7;
        } else {
            averageHeight = bottomLine / rowCharactor.length;
        }

        paint.setColor(Color.parseColor("#ffffff"));
        canvas.drawRect(left, top, right, bottomLine, paint);
        paint.setColor(Color.parseColor("#ffffff"));
        canvas.drawRect(left, bottomLine, right, bottomLine + measureHeigth / 20, paint);

        //绘制线条
        paint.setColor(Color.parseColor("#ffffff"));
        paint.setStrokeWidth(3);
        canvas.drawLine(measureWidth / 2, bottomLine, midLine, 0, paint);
        ArrayList<abscissaTime> abscissaData = getAbscissaData2();
        // 绘制横坐标
        paint.setColor(Color.parseColor("#333333"));
        paint.setTextSize(CommonUtils.getDimens(R.dimen.textsize_12));
        // Label i sits i columns left of baseX minus padding_20dp; the i == 0 branch gives the
        // same value as the general one.
        for (int i = 0; i < abscissaData.size(); i++) {
            float y = bottomLine+ CommonUtils.getDimens(R.dimen.padding_25dp) ;
            if (i == 0) {
                xPosition = baseX - CommonUtils.getDimens(R.dimen.padding_20dp);
            } else {
                xPosition = baseX - i * averageWidth- CommonUtils.getDimens(R.dimen.padding_20dp) ;
            }
            // Labels that would start left of padding_30dp are skipped so they do not overlap the
            // value axis, but xPosition is still updated.
            if (xPosition>CommonUtils.getDimens(R.dimen.padding_30dp)) {
                int month = abscissaData.get(i).getMonth();
                int year = abscissaData.get(i).getYear();
                int dayOfMonth = abscissaData.get(i).getDayOfMonth();
                String dayDate;
                String monthDate;
                if (month < 10) {
                    monthDate = "0" + month;
                } else {
                    monthDate = "" + month;
                }
                if (dayOfMonth < 10) {
                    dayDate = "0" + dayOfMonth;
                } else {
                    dayDate = "" + dayOfMonth;
                }
            String data = year + "年" + monthDate + "月";
                canvas.drawText(data, xPosition, y, paint);

            }
        }
        // lastPosition keeps the x of the oldest month whether it was drawn or not; onTouchEvent
        // uses it to stop rightward drags once that month has come into view.
        lastPosition = xPosition;
    }

    /**
     * roll moves the date from the 1st back to the last day of the same month without changing the
     * month, so month 2 of a leap year gives 29. month is 1-based.
     */
    public static int getMonthLastDay(int year, int month)

    {

        Calendar a = Calendar.getInstance();

        a.set(Calendar.YEAR, year);

        a.set(Calendar.MONTH, month - 1);

        a.set(Calendar.DATE, 1);

        a.roll(Calendar.DATE, -1);

        int maxDate = a.get(Calendar.DATE);

        return maxDate;

    }

    /**
     * Builds 12 + currentMonth entries, from the current month back to January of the previous
     * year, newest first. Example with current month 3: months 3, 2 and 1 of this year, then 12
     * down to 1 of last year, for 15 entries. Index i matches the column offset that getI1Dimen
     * returns.
     */
    private ArrayList<abscissaTime> getAbscissaData2() {
        ArrayList<abscissaTime> abscissaData = new ArrayList<abscissaTime>();
        String currentTime = getCurrentTime();
        int year = Integer.parseInt(currentTime.substring(0, 4));
        int month = Integer.parseInt(currentTime.substring(5, 7));
        int day = Integer.parseInt(currentTime.substring(8, 10));
        int i;
        for ( i=0;i<12+getCurrentMonth();i++){
            abscissaTime abscissaTime=new abscissaTime();
            int i1 = getCurrentMonth() - i;
            if (i1>0){
                abscissaTime.setDayOfMonth(i1);
                abscissaTime.setMonth(i1);
                abscissaTime.setYear(year);
            }else {
                abscissaTime.setMonth(getCurrentMonth()+12-i);
                abscissaTime.setYear(year-1);
            }

            abscissaData.add(abscissaTime);
        }

        return abscissaData;
    }

    /**
     * Keeps the list reference rather than a copy. maxNumber picks the scale: up to 14 uses labels
     * 2 to 14, up to 20 uses 2 to 20, and anything larger uses 2 to 30; for example, 15.5 selects
     * the second scale.
     */
    public void setData(ArrayList<Bg2DTO> data, double maxNumber) {
        bloodGlucoseList = data;
        if (maxNumber <= 14) {
            mType = TYPE_ONE;
        } else if (maxNumber <= 20) {
            mType = TYPE_TWO;
        } else {
            mType = TYPE_THREE;
        }
        switch (mType) {
            case TYPE_ONE:
                rowCharactor = rowCharactor1;
                break;
            case TYPE_TWO:
                rowCharactor = rowCharactor2;
                break;
            case TYPE_THREE:
                rowCharactor = rowCharactor3;
                break;
        }
        invalidate();
    }

    /**
     * A dot within 5 px either side of midLine counts as selected. If several qualify, each is
     * reported, in the HashMap's unspecified order. mListener must be non-null when this is
     * called.
     */
    private void getCurrentCircle() {
        if (hmPositon.size() > 0) {
            Iterator<Map.Entry<Integer, Double>> iterator = hmPositon.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Integer, Double> next = iterator.next();
                if ((midLine >= next.getValue() - 5) && (midLine <= next.getValue() + 5)) {
                    mListener.onPositionChanged(next.getKey());
                }
            }
        }
    }

    /**
     * Each of these helpers formats the current time again and parses its own field; getCurrentDay
     * and getCurrentMonth drop a leading zero first.
     */
    private int getCurrentDay() {
        String time = getCurrentTime();
        String day = time.substring(8, 10);
        String day0 = day.substring(0, 1);
        if (Integer.parseInt(day0) == 0) {
            return Integer.parseInt(day.substring(1));
        }
        return Integer.parseInt(day);
    }

    private int getCurrentYear() {
        String time = getCurrentTime();
        String day = time.substring(0, 4);
        String day0 = day.substring(0, 1);

        return Integer.parseInt(day);
    }

    private int getCurrentMonth() {
        String time = getCurrentTime();
        String month = time.substring(5, 7);
        String month0 = month.substring(0, 1);
        if (Integer.parseInt(month0) == 0) {
            return Integer.parseInt(month.substring(1));
        }
        return Integer.parseInt(month);
    }

    /**
     * Only one listener is kept: a later call replaces it, and passing null stops notifications.
     */
    public void setOnPositionChangedListener(PositionChangedListener listener) {
        mListener = listener;
    }
}
