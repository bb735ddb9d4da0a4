/*
 * Draws a chart of appetite entries that the user can drag sideways. It has four labelled
 * horizontal rows and a strip of MM/dd date labels that runs from today back through the three
 * previous months. Each DietDTO1 entry gets one circle, and the circles are joined by lines in
 * list order. onDraw runs drawBackground first, which sets bottomLine, averageHeight and
 * lastPosition, then drawRow and drawAbscissa, which read them. A point's x comes from
 * getDataIndex, its day offset from today, which matches its slot in the label list from
 * getAbscissaData2, and its y comes from its diet value. Dragging moves baseX, which shifts labels
 * and points together, and on release the listener is told which entries sit under the centre
 * line.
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
import com.elvano.healthyarchives.com.jklc.entity.DietDTO1;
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
 * @描述: 饮食 
 */
public class EatMonth extends View {

    /**
     * Taken from the width spec in every measure mode, while measureHeigth stays 0 unless the
     * height spec is EXACTLY; every drawing coordinate is derived from these two.
     */
    private int measureWidth;
    private int measureHeigth;
    /**
     * x anchor of today's slot: labels and points sit at baseX minus a multiple of averageWidth,
     * so changing it pans the whole chart.
     */
    private float baseX;// 基准线点
    /**
     * Set in drawBackground to bottomLine divided by the number of rows, so it is 0 before the
     * first draw.
     */
    private float averageHeight;// 平均高度
    /**
     * Horizontal distance between consecutive days, fixed in onMeasure.
     */
    private float averageWidth;// 平均宽度
    /**
     * y of the lowest row and top of the date strip, recomputed on every draw as measureHeigth
     * minus dialog_item_height.
     */
    private float bottomLine;
    private Paint paint;

    private Paint paintBloodSuger;
    private Paint paintLeftLow;
    private Paint paintRightHigh;
    private Paint paintRightLow;
    private Paint paintHeartRate;
    /**
     * Entries drawn as points; while it is null no points are drawn.
     */
    private ArrayList<DietDTO1> bloodGlucoseList;

    /**
     * Scratch x of the label being placed in drawBackground; after the loop it holds the oldest
     * day's x.
     */
    private float xPosition;
    private Scroller scroller;
    private PositionChangedListener mListener;
    /**
     * Horizontal centre of the view, used for the release hit-test and the left drag limit.
     */
    private float midLine;
    private ArrayList<abscissaTime> abscissaData;


    /**
     * The other constructors chain here, so every instance gets its paints and scroller from
     * initePaint.
     */
    public EatMonth(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initePaint();
    }

    public EatMonth(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public EatMonth(Context context) {
        this(context, null);
    }

    /**
     * In a direction whose mode is not EXACTLY the measured size becomes 0.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int width = 0;
        int height = 0;
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        }
        setMeasuredDimension(width, height);
        WindowManager manager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(dm);
        int widthPixels = dm.widthPixels;//手机屏幕的宽度
        int heightPixels = dm.heightPixels;//手机屏幕的高度

        measureHeigth = height;
        measureWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Integer division, so an odd width such as 301 gives a centre of 150.
        midLine = measureWidth / 2;
        averageWidth = CommonUtils.getDimens(R.dimen.dialog_item_height) + CommonUtils.getDimens(R.dimen.margin_5);
        // Reset on every measure pass, so a new layout moves the chart back to today's position
        // and discards any drag.
        baseX = measureWidth - CommonUtils.getDimens(R.dimen.dialog_item_height);

    }

    /**
     * Creates the point paint and the scroller; the shared paint's colour, width and text size are
     * changed again by each draw method before use.
     */
    private void initePaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#1698CC"));

        paintBloodSuger = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintBloodSuger.setColor(Color.parseColor("#16B742"));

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

    /**
     * Order matters: drawBackground computes bottomLine, averageHeight and lastPosition, which the
     * later steps and the touch handler read.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBackground(canvas);
        drawRow(canvas);
        drawAbscissa(canvas);

    }

    /**
     * Pointer x from the last handled event; each move uses the delta from it, so panning is
     * incremental.
     */
    private float downX;
    private float downY;

    /**
     * Pans by moving baseX rather than scrolling the view, and always consumes the event unless a
     * drag limit or a press below the date strip hands it to the default View handling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // Presses that start below the date strip, whose height is measureHeigth / 20, are
                // not treated as a drag.
                if (downY > bottomLine + measureHeigth / 20) {
                    return super.onTouchEvent(event);
                }
                break;
            case MotionEvent.ACTION_UP:
                // The hit-test runs only when a listener is set, since getCurrentCircle calls
                // mListener without a null check.
                if (mListener != null) {
                    getCurrentCircle();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX();
                float dix = moveX - downX;
                totalDix += dix;
                // Left limit: dragging left once baseX is more than one day-width left of the
                // centre snaps it back to midLine and lets the parent take the gesture.
                if (dix < 0 && baseX <= midLine - averageWidth) {
                    baseX = midLine;
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return super.onTouchEvent(event);
                } else if (lastPosition >= averageWidth + CommonUtils.getDimens(R.dimen.padding_10) && dix > 0) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return super.onTouchEvent(event);
                } else {
                    baseX += dix;
                }
                // Updated only when the chart actually pans; the limit branches return before
                // this.
                downX = moveX;
                break;
        }
        // Stops the parent from intercepting while this view pans, then redraws at the new baseX.
        getParent().requestDisallowInterceptTouchEvent(true);
        invalidate();
        return true;
    }

    /**
     * Negates x, so a positive value moves the content right.
     */
    public void scrollTo(int x) {
        super.scrollTo(-x, 0);
    }

    /**
     * Reports the scroll offset with the same sign flip as scrollTo.
     */
    private int MygetScollX() {
        return -getScrollX();
    }

    /**
     * While the scroller reports motion in progress, applies its current x through the negating
     * scrollTo and asks for another frame.
     */
    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            //表示运算未完，需继续
            int currX = scroller.getCurrX();
            scrollTo(currX);
            invalidate();
        }
    }

    /**
     * Lists every day of the given year in order, so a leap year yields 366 entries.
     */
    private ArrayList<abscissaTime> getAbscissaData(int year) {
        ArrayList<abscissaTime> list = new ArrayList<>();
        SimpleDateFormat format2 = new SimpleDateFormat("yyyyMMdd");
        Calendar instance = Calendar.getInstance();
        abscissaTime time;
        for (int i = 0; i <= 11; i++) {
            // Calendar months are 0-based here, so i + 1 is stored as the month.
            instance.set(year, i, 1);
            int actualMaximum = instance.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int j = 1; j < actualMaximum + 1; j++) {
                time = new abscissaTime(year, i + 1, j);
                list.add(time);
            }
        }
        return list;
    }


    /**
     * Places one circle per entry at its day slot and diet row, joins each drawn point to the
     * previously drawn one, and records each x for the hit-test.
     */
    private void drawAbscissa(Canvas canvas) {
        mLastCyLeftLow = -1;
        mLastCyLeftHigh = -1;
        mLastCyRightHigh = -1;
        mLastCyRightLow = -1;
        mLastCy = -1;
        mLastCx = -1;
        mLastCx = -1;
        mLastCxRight = -1;
        // Rebuilt every frame so getCurrentCircle only sees positions from the latest draw.
        hmPositon.clear();
        if (bloodGlucoseList != null) {
            float baseY = bottomLine + measureHeigth / 40;
            for (int i = 0; i <= bloodGlucoseList.size() - 1; i++) {
                paint.setColor(Color.parseColor("#333333"));
                paint.setStrokeWidth(1);
                paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));

                DietDTO1 healthAddition = bloodGlucoseList.get(i);
                String check_date = healthAddition.getCreate_date();
                int index = getDataIndex(healthAddition);
                // Entries outside the four-month window are skipped and do not break the chain of
                // lines.
                if (index < 0) {
                    continue;
                }
                float cyGlu = 0f;
                float radio = 8f;

                int diet = healthAddition.getDiet();


                // diet 4 sits on bottomLine and diet 1 three rows up; any other value leaves cyGlu
                // at 0, the top edge. With bottomLine 360 and averageHeight 90, diet 2 gives 360 -
                // 180 = 180.
                if (diet == 1) {
                    cyGlu = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - 3 * averageHeight;
                } else if (diet == 2) {
                    cyGlu = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - 2 * averageHeight;
                } else if (diet == 3) {
                    cyGlu = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - 1 * averageHeight;
                } else if (diet == 4) {
                    cyGlu = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - 0 * averageHeight;
                }
                float baseXBloodSuger = (float) (1.0 * (CommonUtils.getDimens(R.dimen.margin_55) / (2)));

                // Same offset as the date label for that index plus width_15, so each point sits
                // just right of its label's start.
                float cx = baseX - CommonUtils.getDimens(R.dimen.padding_20dp) - index * averageWidth + CommonUtils.getDimens(R.dimen.width_15);
                canvas.drawCircle(cx, cyGlu, radio, paintBloodSuger);
                // Lines follow list order, not date order, so an unsorted list draws crossing
                // segments.
                if (mLastCx != -1) {
                    canvas.drawLine(mLastCx, mLastCy, cx, cyGlu, paintBloodSuger);
                }
                mLastCx = cx;
                mLastCy = cyGlu;
                // Key is the position in bloodGlucoseList, which is what the listener later
                // receives.
                hmPositon.put(i, (double) cx);
            }
        }

    }

    /**
     * Counts days back from today to the entry's date, matching its slot in getAbscissaData2. Same
     * month: today the 15th, entry on the 3rd gives 15 - 3 = 12. Previous month with 30 days,
     * entry on the 28th: 30 - 28 + 15 = 17.
     */
    private int getDataIndex(DietDTO1 healthAddition) {
        String check_date = healthAddition.getCreate_date();
        // Expects create_date as yyyy-MM-dd with nothing after it; the day is everything from
        // index 8, and non-digits there make parsing throw.
        String year = check_date.substring(0, 4);
        String month = check_date.substring(5, 7);
        String day = check_date.substring(8);
        int dataMonth = formatDayAndMonth(month);
        int dataDay = formatDayAndMonth(day);
        int currentMonth = getCurrentMonth();
        int currentDay = getCurrentDay();
        String currentYear = getCurrentTime().substring(0, 4);
        int index = -1;
        // Same calendar year: handles entries up to three months before the current month, adding
        // the full length of each month in between.
        if (TextUtils.equals(year, currentYear)) {
            if (dataMonth == currentMonth) {
                index = currentDay - dataDay;
            } else if (dataMonth == (currentMonth - 1)) {
                int month1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 1);
                index = month1 - dataDay + currentDay;

            } else if (dataMonth == (currentMonth - 2)) {
                int month2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 1);
                int month1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 2);
                index = month1 - dataDay + currentDay + month2;
            } else if (dataMonth == (currentMonth - 3)) {
                int month3 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 1);
                int month2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 2);
                int month1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 3);
                index = month1 - dataDay + currentDay + month2 + month3;
            }
        } else {
            // Different year: only October, November or December entries are handled, and only
            // when the current month is early enough that they fall within the last three months.
            if (dataMonth == 10 && currentMonth == 1) {
                int month3 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 10);
                int month2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 11);
                int month1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
                index = month3 - dataDay + currentDay + month2 + month1;
            } else if (dataMonth == 11) {
                if (currentMonth == 1) {
                    int month2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 11);
                    int month1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
                    index = month2 - dataDay + currentDay + month1;
                } else if (currentMonth == 2) {

                    int month3 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 1);
                    int month2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 11);
                    int month1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
                    index = month2 - dataDay + currentDay + month3 + month1;
                }
            } else if (dataMonth == 12) {
                if (currentMonth == 1) {
                    int month1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
                    index = month1 - dataDay + currentDay;
                } else if (currentMonth == 2) {
                    int month2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 1);
                    int month1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
                    index = month1 - dataDay + currentDay + month2;
                } else if (currentMonth == 3) {
                    int month3 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 1);
                    int month2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 2);
                    int month1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
                    index = month1 - dataDay + currentDay + month3 + month2;
                }

            }
        }
        // -1 means the date is outside the four-month window. The caller does not draw it.
        return index;
    }

    /**
     * Turns a two-digit field such as "07" into 7; input that is not digits throws
     * NumberFormatException.
     */
    private int formatDayAndMonth(String month) {
        int dataMonth = 0;
        int monthData = Integer.parseInt(month.substring(0, 1));
        if (monthData == 0) {
            dataMonth = Integer.parseInt(month.substring(1));
        } else {
            dataMonth = Integer.parseInt(month);
        }
        return dataMonth;
    }


    /**
     * Maps a value linearly onto the rows, one averageHeight per 2 units above 2: value 5 gives
     * bottomLine - 1.5 * averageHeight. Values above 16 stay on bottomLine, and values below 2
     * fall below it.
     */
    private float getCy(double checkValue) {
        float cy = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height);
        if (checkValue <= 4) {
            cy -= averageHeight * ((checkValue - 2) / 2);
        } else if (checkValue <= 6) {
            cy -= (averageHeight * ((checkValue - 4) / 2) + averageHeight);
        } else if (checkValue <= 8) {
            cy -= (averageHeight * ((checkValue - 6) / 2) + 2 * averageHeight);
        } else if (checkValue <= 10) {
            cy -= (averageHeight * ((checkValue - 8) / 2) + 3 * averageHeight);
        } else if (checkValue <= 12) {
            cy -= (averageHeight * ((checkValue - 10) / 2) + 4 * averageHeight);
        } else if (checkValue <= 14) {
            cy -= (averageHeight * ((checkValue - 12) / 2) + 5 * averageHeight);
        } else if (checkValue <= 16) {
            cy -= (averageHeight * ((checkValue - 14) / 2) + 6 * averageHeight);
        }
        return cy;
    }

    /**
     * 获取当前的点在第一个点的位置
     */
    private int getCurrentPosition(int month, int dayOfMonth) {
        // Matches month and day only, ignoring the year, and returns the first hit or -1.
        int position = -1;
        for (int i = 0; i < abscissaData.size(); i++) {
            if (abscissaData.get(i).month == month && abscissaData.get(i).dayOfMonth == dayOfMonth) {
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * Callers only read the first 10 characters, the yyyy-MM-dd part.
     */
    private String getCurrentTime() {
        long currentTime = System.currentTimeMillis();
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd    hh:mm:ss");
        return sDateFormat.format(new Date(currentTime));
    }


    /**
     * Row labels from bottom to top; the array length sets both the row count and averageHeight.
     * The leading spaces shift the first label right, since every label is drawn at x = 0.
     */
    private String[] rowCharactor = new String[]{"        厌食", "食欲不振", "食欲正常", "食欲亢进"};
    float totalDix = 0f;

    /**
     * Draws one grey line per label from margin_55 to the right edge, with its label at the left.
     */
    private void drawRow(Canvas canvas) {
        paint.setColor(Color.parseColor("#39C8FF"));
        paint.setStrokeWidth(1);
        float startY;
        float stopY;
        float startX = CommonUtils.getDimens(R.dimen.margin_55);
        float stopX = measureWidth;
        for (int i = 0; i < rowCharactor.length; i++) {
            paint.setColor(Color.parseColor("#cccccc"));
            paint.setStrokeWidth(1);
            // Row i sits i row-heights above bottomLine: with bottomLine 360 and averageHeight 90
            // the rows are at 360, 270, 180 and 90, leaving the top quarter empty.
            startY = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - averageHeight * (i);
            stopY = startY;
            canvas.drawLine(startX, startY, stopX, stopY, paint);
            drawCharactor(canvas, averageHeight, i, startY);

        }


    }

    /**
     * Draws row label i at the left edge, slightly offset from its line.
     */
    private void drawCharactor(Canvas canvas, float averageHeight, int i, float startY) {
        paint.setColor(Color.parseColor("#333333"));
        paint.setStrokeWidth(1);
        paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));
        float x = 0;
        // Baseline is a tenth of a row above the line, then moved down by margin_7.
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
     * Maps entry index to the circle's x from the latest draw.
     */
    private HashMap<Integer, Double> hmPositon = new HashMap<>();

    /**
     * Reports every key whose stored x is within 5 px of the centre line.
     */
    private void getCurrentCircle() {
        // Several points can match when they overlap, so the listener may fire more than once for
        // one release, or not at all.
        if (hmPositon.size() > 0) {
            Iterator<Map.Entry<Integer, Double>> iterator = hmPositon.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Integer, Double> next = iterator.next();
                if (midLine >= next.getValue() - 5 && midLine <= next.getValue() + 5) {
                    mListener.onPositionChanged(next.getKey());
                }

            }

        }

    }

    /**
     * x of the oldest date label from the last draw, whether or not it was visible; read by the
     * right drag limit.
     */
    float lastPosition = 0;

    /**
     * Fills the chart and date-strip areas, sets the row geometry used by the rest of onDraw, and
     * draws the date labels at positions derived from baseX.
     */
    private void drawBackground(Canvas canvas) {
        float startX = 0;
        float startY = 0;
        float stopX = measureWidth;
        bottomLine = (float) (measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height));
        // For example, height 400 and dialog_item_height 40 give bottomLine 360 and averageHeight
        // 90.
        averageHeight = bottomLine / rowCharactor.length;
        paint.setColor(Color.parseColor("#ffffff"));
        canvas.drawRect(startX, startY, stopX, bottomLine, paint);

        paint.setColor(Color.parseColor("#ffffff"));
        canvas.drawRect(startX, bottomLine, stopX, bottomLine + measureHeigth / 20, paint);


        paint.setColor(Color.parseColor("#ffffff"));
        paint.setStrokeWidth(3);
        canvas.drawLine(measureWidth / 2, bottomLine, midLine, 0, paint);

        ArrayList<abscissaTime> abscissaList = getAbscissaData2();
        paint.setColor(Color.parseColor("#333333"));
        paint.setTextSize(CommonUtils.getDimens(R.dimen.textsize_12));
        for (int i = 0; i < abscissaList.size(); i++) {
            float y = bottomLine + CommonUtils.getDimens(R.dimen.padding_25dp);
            if (i == 0) {
                // Label i sits i day-widths left of today's slot; the i == 0 branch gives the same
                // value as the general formula.
                xPosition = baseX - CommonUtils.getDimens(R.dimen.padding_20dp);
            } else {
                xPosition = baseX - i * averageWidth - CommonUtils.getDimens(R.dimen.padding_20dp);
            }


            // Labels at or left of padding_30dp are not drawn, but xPosition is still updated.
            if (xPosition > CommonUtils.getDimens(R.dimen.padding_30dp)) {
                int month = abscissaList.get(i).getMonth();
                int dayOfMonth = abscissaList.get(i).getDayOfMonth();
                String monthString;
                String dayString;
                if (month < 10) {
                    monthString = "0" + month;
                } else {
                    monthString = "" + month;
                }
                if (dayOfMonth < 10) {
                    dayString = "0" + dayOfMonth;
                } else {
                    dayString = "" + dayOfMonth;
                }
                // Zero-padded month and day, so month 3 day 7 becomes "03/07".
                String text = monthString + "/" + dayString;

                canvas.drawText(text, xPosition, y, paint);

            }

        }
        // After the loop this is the x of the oldest day in the window.
        lastPosition = xPosition;
    }

    /**
     * 获取指定年份指定月份的最后一天号数
     */
    public static int getMonthLastDay(int year, int month) {
        Calendar cal = Calendar.getInstance();//获取当前日期

        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month - 1);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        // roll changes only the day field, so rolling back from day 1 wraps to the month's last
        // day without changing the month: month 2 of a leap year gives 29.
        cal.roll(Calendar.DAY_OF_MONTH, -1);
        int maxDate = cal.get(Calendar.DAY_OF_MONTH);

        return maxDate;
    }

    /**
     * 获取当月及前三个月的每一天（从今天起倒序）
     */
    private ArrayList<abscissaTime> getAbscissaData2() {
        // Newest first, so a list index equals the day offset from getDataIndex. Today being the
        // 5th of March in a non-leap year gives 5 March days, then 28, 31 and 31 for February,
        // January and the previous December: 95 entries.
        ArrayList<abscissaTime> list = new ArrayList<>();
        String currentTime = getCurrentTime();
        int year = Integer.parseInt(currentTime.substring(0, 4));
        int month = Integer.parseInt(currentTime.substring(5, 7));
        int day = Integer.parseInt(currentTime.substring(8, 10));
        int monthLast1 = 1;
        int monthLast2 = -1;
        int monthLast3 = -1;
        // Month lengths of the three earlier months, wrapping into the previous year when the
        // current month is January to March.
        if (month > 1) {
            monthLast1 = getMonthLastDay(year, month - 1);
        } else {
            monthLast1 = getMonthLastDay(year - 1, 12);
        }

        if (month > 2) {
            monthLast2 = getMonthLastDay(year, month - 2);
        } else if (month == 2) {
            monthLast2 = getMonthLastDay(year - 1, 12);
        } else if (month == 1) {
            monthLast2 = getMonthLastDay(year - 1, 11);
        }

        if (month > 3) {
            monthLast3 = getMonthLastDay(year, month - 3);
        } else if (month == 3) {
            monthLast3 = getMonthLastDay(year - 1, 12);
        } else if (month == 2) {
            monthLast3 = getMonthLastDay(year - 1, 11);
        } else if (month == 1) {
            monthLast3 = getMonthLastDay(year - 1, 10);
        }

        // Days of the current month from today down to 1; later days of this month are not
        // included.
        for (int i = day; i >= 1; i--) {
            abscissaTime time = new abscissaTime();
            time.setYear(year);
            time.setMonth(month);
            time.setDayOfMonth(i);
            list.add(time);
        }

        for (int i = monthLast1; i >= 1; i--) {
            abscissaTime time = new abscissaTime();
            if (month > 1) {
                time.setMonth(month - 1);
                time.setYear(year);
            } else {
                time.setMonth(12);
                time.setYear(year - 1);
            }
            time.setDayOfMonth(i);
            list.add(time);
        }
        for (int i = monthLast2; i >= 1; i--) {
            abscissaTime time = new abscissaTime();
            if (month > 2) {
                time.setMonth(month - 2);
                time.setYear(year);
            } else if (month == 2) {
                time.setMonth(12);
                time.setYear(year - 1);
            } else if (month == 1) {
                time.setMonth(11);
                time.setYear(year - 1);
            }
            time.setDayOfMonth(i);
            list.add(time);
        }

        for (int i = monthLast3; i >= 1; i--) {
            abscissaTime time = new abscissaTime();
            if (month > 3) {
                time.setMonth(month - 3);
                time.setYear(year);
            } else if (month == 3) {
                time.setMonth(12);
                time.setYear(year - 1);
            } else if (month == 2) {
                time.setMonth(11);
                time.setYear(year - 1);
            } else if (month == 1) {
                time.setMonth(10);
                time.setYear(year - 1);
            }
            time.setDayOfMonth(i);
            list.add(time);
        }


        return list;
    }

    /**
     * Keeps the given list itself, so later changes to it appear on the next redraw.
     */
    public void setData(ArrayList<DietDTO1> data) {
        this.bloodGlucoseList = data;
        invalidate();
    }

    //Y 最初使用坐标
    private float mLastCyLeftLow = -1;
    private float mLastCyLeftHigh = -1;
    private float mLastCyRightHigh = -1;
    private float mLastCyRightLow = -1;
    //X 最初使用坐标
    private float mLastCx = -1;
    /**
     * -1 marks that no point has been drawn yet in the current frame; drawAbscissa resets it
     * before its loop.
     */
    private float mLastCy = -1;
    private float mLastCxRight = -1;


    /**
     * Needed for the release hit-test; while it is null the hit-test is skipped.
     */
    public void setOnPositionChangedListener(PositionChangedListener listener) {
        this.mListener = listener;
    }

    /**
     * Day of month from the current time, with the leading zero removed, so "07" gives 7.
     */
    private int getCurrentDay() {
        String day = getCurrentTime().substring(8, 10);
        int dataMonth = 0;
        String substring = day.substring(0, 1);
        if (Integer.parseInt(substring) == 0) {
            dataMonth = Integer.parseInt(day.substring(1));

        } else {
            dataMonth = Integer.parseInt(day);
        }
        return dataMonth;
    }

    /**
     * Month from the current time, 1-based, so "03" gives 3.
     */
    private int getCurrentMonth() {
        String day = getCurrentTime().substring(5, 7);
        int dataMonth = 0;
        String substring = day.substring(0, 1);
        if (Integer.parseInt(substring) == 0) {
            dataMonth = Integer.parseInt(day.substring(1));

        } else {
            dataMonth = Integer.parseInt(day);
        }
        return dataMonth;
    }


    /**
     * Receives an index into the list passed to setData.
     */
    public interface PositionChangedListener {
        void onPositionChanged(int position);
    }

}
