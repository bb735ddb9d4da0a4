/*
 * Draws a horizontally draggable blood glucose line chart where each column is one day, counting
 * back from today; the date labels cover today back through the whole previous month. onMeasure
 * fixes the column width, the centre line and the starting x of today's column. onDraw then runs
 * drawBackground, drawRow and drawAbscissa in that order, and the later two rely on bottomLine and
 * averageHeight set by the first. Dragging shifts baseX, from which every column position is
 * derived, and on release the reading whose column sits on the centre line is reported to the
 * listener. setData supplies two series and picks one of three vertical scales from the largest
 * value.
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
import com.elvano.healthyarchives.com.jklc.entity.BgDTO;
import com.elvano.healthyarchives.com.jklc.entity.abscissaTime;
import com.elvano.healthyarchives.com.jklc.utils.LogUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import static com.elvano.healthyarchives.com.jklc.utils.CommonUtils.getDimens;

/**
 * @category 自定义横线折线图view
 */
public class BloodGlouseWeekLand extends View {
    /**
     * Shared paint for the background, grid lines, scale labels, date labels and the readings
     * series; each drawing step sets its own colour, stroke and text size before use, so no
     * setting should be assumed to carry over from an earlier step.
     */
    private Paint paint;

    /**
     * Set by drawBackground for each date label; after its loop it holds the x of the oldest day's
     * label, whether or not that label was drawn.
     */
    private float xPosition;
    /**
     * Drives computeScroll; its current x is passed to this class's scrollTo, which negates it.
     */
    private Scroller scroller;

    /**
     * Records plotted with their supper, lunch and breakfast two-hour values at three offsets
     * inside their day's column; a value of -1 is treated as missing.
     */
    private ArrayList<BgDTO> readings;
    /**
     * Records plotted as a second series from getGlu at the column's x, joined in list order with
     * paintEmpty.
     */
    private ArrayList<BgDTO> emptyData;
    /**
     * Height from onMeasure; it stays 0 unless the height spec is EXACTLY, and every vertical
     * position is derived from it.
     */
    private int measureHeigth;
    private int measureWidth;

    /**
     * Running sum of horizontal drag deltas, including moves that were rejected at the scroll
     * bounds.
     */
    float totalDix = 0;
    /**
     * x of the oldest date label from the last draw; onTouchEvent stops rightward drags once it is
     * one column plus padding_10 in from the left edge.
     */
    float lastPosition = 0;
    /**
     * Last point of each series inside drawAbscissa; -1 means no point has been drawn yet in the
     * current frame.
     */
    private float mLastCy = -1;
    private float mLastCx = -1;
    private float mLastEmptyCx = -1;
    private float mLastEmptyCy = -1;

    /**
     * 初始x刻度
     */
    private float baseX;
    /**
     * 每一个刻度间宽度
     */
    private float averageWidth;
    /**
     * Vertical gap between grid lines, set in drawBackground to bottomLine divided by the number
     * of scale labels, so 7 or 8 bands; getCy maps one scale step to this height.
     */
    private float averageHeight;
    /**
     * view底部线
     */
    private float bottomLine;
    private float secondCenterX;

    /**
     * x of the vertical centre line, half the measured width; getCurrentCircle selects a column
     * whose x ends within 5px of it.
     */
    private float midLine;
    /**
     * Last accepted touch x; it is moved forward on each accepted ACTION_MOVE, so each delta is
     * measured from the previous step rather than from the first touch.
     */
    private float downX;
    private float downY;

    /**
     * Day list searched by getCurrentPosition by month and day.
     */
    private ArrayList<abscissaTime> abscissaData;
    private Paint paintLeftLow;
    private Paint paintRightLow;
    private Paint paintRightHigh;
    private Paint paintBloodSuger;
    private Paint paintEmpty;

    /**
     * Receives the reading index on ACTION_UP; while it is null, getCurrentCircle is not called.
     */
    private PositionChangedListener mListener;

    /**
     * Maps each drawn reading's index in readings to its column x for the current frame; cleared
     * at the start of drawAbscissa, so records skipped by getI1Dimen have no entry.
     */
    private HashMap<Integer, Double> hmPositon = new HashMap<>();
    private int mMaxNumber = 14;
    /**
     * 当前的类型
     */
    private int mType = TYPE_ONE;
    /**
     * Scale types chosen by setData: 2, 3 and 4 units per grid band, matching rowCharactor1,
     * rowCharactor2 and rowCharactor3.
     */
    private static final int TYPE_ONE = 1;
    private static final int TYPE_TWO = 2;
    private static final int TYPE_THREE = 3;

    /**
     * Scale labels from the bottom line upward, one per grid line; the first two arrays have 7
     * entries and the third has 8, which changes averageHeight.
     */
    private String[] rowCharactor1 = {"  2", "  4", "  6", "  8", "10", "12", "14"};
    private String[] rowCharactor2 = {"  2", "  5", "  8", "11", "14", "17", "20"};
    private String[] rowCharactor3 = {"  2", "  6", "10", "14", "18", "22", "26", "30"};
    /**
     * Active label set, replaced by setData; its length sets the number of grid lines in drawRow
     * and the band count in drawBackground.
     */
    private String[] rowCharactor = rowCharactor1;

    /**
     * Each constructor ends here, creating the paints and the Scroller; the two-argument form
     * passes -1 as defStyle and the one-argument form passes null attributes.
     */
    public BloodGlouseWeekLand(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initePaint();
    }

    public BloodGlouseWeekLand(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public BloodGlouseWeekLand(Context context) {
        this(context, null);
    }

    /**
     * Only an EXACTLY spec gives a non-zero measured size, so the view needs fixed dimensions from
     * its layout; the column width and the start x of today's column are then derived from
     * dimension resources and the width.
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
        WindowManager manager = (WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(dm);
        int widthPixels = dm.widthPixels;
        int heightPixels = dm.heightPixels;

        measureHeigth = height;
        // Taken from the spec size whatever the mode, so drawing uses this width even when the
        // measured width was set to 0.
        measureWidth = MeasureSpec.getSize(widthMeasureSpec);
        midLine = measureWidth / 2;
        // One day column is two dialog_item_height plus margin_5 wide; baseX, the anchor of
        // today's column, starts one dialog_item_height left of the right edge, so older days
        // extend leftward.
        averageWidth = getDimens(R.dimen.dialog_item_height)
                + getDimens(R.dimen.margin_5)
                + getDimens(R.dimen.dialog_item_height);
        // 初始位置
        baseX = measureWidth - getDimens(R.dimen.dialog_item_height);
    }

    private void initePaint() {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, so the paints created here draw anti-aliased.
        paint = new Paint(1);
        paint.setColor(Color.parseColor("#1698CC"));
        paintBloodSuger = new Paint(1);
        paintBloodSuger.setColor(Color.parseColor("#FCB445"));
        paintLeftLow = new Paint(1);
        paintLeftLow.setColor(Color.parseColor("#D74A64"));
        paintRightLow = new Paint(1);
        paintRightLow.setColor(Color.parseColor("#DECF22"));
        paintRightHigh = new Paint(1);
        paintRightHigh.setColor(Color.parseColor("#1FC5CD"));
        paintEmpty = new Paint(1);
        paintEmpty.setColor(Color.parseColor("#A128D0"));
        scroller = new Scroller(getContext());
    }

    /**
     * drawBackground must run first: it sets bottomLine and averageHeight, which drawRow, getCy
     * and drawAbscissa read in the same frame.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBackground(canvas);
        drawRow(canvas);
        drawAbscissa(canvas);
    }

    /**
     * A drag moves baseX by the horizontal delta and redraws; the view claims the gesture from its
     * parent except at the two scroll bounds, where it lets the parent intercept.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // A press below the date strip, which ends at bottomLine plus one twentieth of the
                // height, goes to the default handling without asking the parent to stop
                // intercepting.
                if (downY > bottomLine + (measureHeigth / 20)) {
                    return super.onTouchEvent(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX();
                float dix = moveX - downX;
                totalDix += dix;
                // Leftward bound: once today's column anchor is a full column left of the centre
                // line, baseX is snapped back to midLine and the parent may take over; downX is
                // not updated, so the next delta still counts from the last accepted point.
                if (dix < 0 && baseX <= midLine - averageWidth) {
                    baseX = midLine;
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return super.onTouchEvent(event);
                } else if (lastPosition >= averageWidth
                        + getDimens(R.dimen.padding_10) && dix > 0) {
                    // Rightward bound: the oldest label already sits at least one column plus
                    // padding_10 in from the left, so further rightward moves are left to the
                    // parent.
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return super.onTouchEvent(event);
                }
                // Every column, date label and hmPositon value is computed from baseX, so this
                // shift moves the whole chart.
                baseX += dix;
                downX = moveX;
                break;
            case MotionEvent.ACTION_UP:
                // Selection is resolved only on release, from the positions stored during the last
                // draw.
                if (mListener != null) {
                    getCurrentCircle();
                }
                break;

            default:
                break;
        }

        // Reached for accepted moves, presses inside the chart area and releases: the parent is
        // asked not to intercept and the view redraws.
        getParent().requestDisallowInterceptTouchEvent(true);
        invalidate();
        return true;
    }

    /**
     * Negates x before scrolling, so a positive value moves the content right; MygetScollX flips
     * the sign back.
     */
    public void scrollTo(int x) {
        super.scrollTo(-x, 0);
    }

    /***
     * @return view的x坐标
     */
    private int MygetScollX() {
        // Returns the scroll offset in the same sign convention that scrollTo(int) takes.
        return -getScrollX();
    }

    /**
     * Called by the framework during drawing; while the Scroller is still animating it applies the
     * next offset and requests another frame, and it stops once computeScrollOffset returns false.
     */
    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int currX = scroller.getCurrX();
            // 执行滚动方法
            scrollTo(currX);
            invalidate();
        }
    }

    /**
     * 获取一年中每一天的时间坐标
     */
    private ArrayList<abscissaTime> getAbscissaData(int year) {
        // Builds one entry per calendar day of the given year in order, with months stored
        // 1-based; a leap year gives 366 entries.
        ArrayList<abscissaTime> abscissaData = new ArrayList<>();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        Calendar calendar = Calendar.getInstance();
        // 循环遍历十二个月份，找有的天数
        for (int i = 0; i <= 11; i++) {
            // Calendar months are 0-based, hence i + 1 when the entry is created; day 1 is set so
            // getActualMaximum reads the length of month i.
            calendar.set(year, i, 1);// 设置i的月份
            // 计算每个月份的天数
            int actualMaximum = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int j = 1; j < actualMaximum + 1; j++) {
                abscissaTime abscissaTime = new abscissaTime(year, i + 1, j);
                abscissaData.add(abscissaTime);
            }
        }
        return abscissaData;
    }

    /**
     * Plots both series for the current baseX; per-frame state, the last points and hmPositon, is
     * reset first so nothing links to points from an earlier frame.
     */
    private void drawAbscissa(Canvas canvas) {
        mLastCy = -1;
        mLastCx = -1;
        mLastCx = -1;
        mLastEmptyCx = -1;
        mLastEmptyCy = -1;
        hmPositon.clear();
        if (readings != null) {
            float verticalX = bottomLine + measureHeigth
                    / 40;
            boolean isFirst = true;
            for (int i = 0; i <= (readings.size() - 1); i++) {

                paint.setColor(Color.parseColor("#D0686F"));
                paint.setStrokeWidth(1);
                paint.setTextSize(getDimens(R.dimen.view_test_text_size));
                // The index is the day offset from today, so the point moves left by index
                // columns. A record with an offset of -1 is not drawn.
                BgDTO healthAddition = readings.get(i);
                String check = healthAddition.getCreate_date();
                // Records outside the range getI1Dimen handles give -1 and are neither drawn nor
                // entered into hmPositon.
                int index = getI1Dimen(healthAddition);
                if (index == -1) {
                    continue;
                }
                // Same x as the date label for this offset in drawBackground, so the stored value
                // lines up with that day's label; getCurrentCircle compares it with midLine.
                hmPositon.put(i, (double) (baseX - getDimens(R.dimen.padding_20dp) - (index * averageWidth)));
                double breakfast_2hBg = healthAddition.getBreakfast_2h_bg();
                double lunch_2hBg = healthAddition.getLunch_2h_bg();
                double supper_2hBg = healthAddition.getSupper_2h_bg();
                float cx = 0;
                // radio is the circle radius in pixels.
                float radio = 8;
                // -1 marks a missing value. The three values sit right of the column x by
                // fractions of half margin_100: supper at the full half, lunch at two thirds and
                // breakfast at one third, and they are drawn in that order, right to left.
                if (supper_2hBg != -1) {
                    float cy = getCy(supper_2hBg);
                    cx = baseX - getDimens(R.dimen.padding_20dp)
                            - (index * averageWidth)
                            + (float) (1d / 1 * (getDimens(R.dimen.margin_100) / 2));
                    canvas.drawCircle(cx, cy, radio, paint);
                    // The readings series is one polyline across all records in list order: only
                    // the first point gets an extra circle instead of a segment, and each later
                    // point is joined from the previous one, which may belong to the previous
                    // record.
                    if (i >= 0) {
                        if (isFirst) {
                            canvas.drawCircle(cx, cy, radio, paint);
                            isFirst = false;
                        } else {
                            canvas.drawLine(mLastCx, mLastCy, cx, cy, paint);
                        }
                    }
                    mLastCx = cx;
                    mLastCy = cy;
                }
                if (lunch_2hBg != -1) {
                    float cy = getCy(lunch_2hBg);
                    cx = baseX - getDimens(R.dimen.padding_20dp)
                            - (index * averageWidth)
                            + (float) (2d / 3 * (getDimens(R.dimen.margin_100) / 2));
                    canvas.drawCircle(cx, cy, radio, paint);
                    if (i >= 0 || mLastCx != -1) {
                        if (isFirst) {
                            canvas.drawCircle(cx, cy, radio, paint);
                            isFirst = false;
                        } else {
                            canvas.drawLine(mLastCx, mLastCy, cx, cy, paint);
                        }
                    }
                    mLastCx = cx;
                    mLastCy = cy;
                }
                if (breakfast_2hBg != -1) {
                    float cy = getCy(breakfast_2hBg);
                    cx = baseX - getDimens(R.dimen.padding_20dp)
                            - (index * averageWidth)
                            + (float) (1d / 3 * (getDimens(R.dimen.margin_100) / 2));
                    canvas.drawCircle(cx, cy, radio, paint);
                    if (i >= 0 || mLastCx != -1) {
                        if (isFirst) {
                            canvas.drawCircle(cx, cy, radio, paint);
                            isFirst = false;
                        } else {
                            canvas.drawLine(mLastCx, mLastCy, cx, cy, paint);
                        }
                    }
                    mLastCx = cx;
                    mLastCy = cy;
                }
            }
        }
        // The second series has one value per record, placed on the column x itself with no
        // offset, and is joined only to its own previous point.
        if (emptyData != null) {
            for (int i = 0; i <= (emptyData.size() - 1); i++) {
                paintEmpty.setColor(Color.parseColor("#436DD8"));
                paintEmpty.setStrokeWidth(1);
                paintEmpty.setTextSize(getDimens(R.dimen.view_test_text_size));
                BgDTO healthAddition = emptyData.get(i);
                int index = getI1Dimen(healthAddition);
                if (index == -1) {
                    continue;
                }
                double glu = healthAddition.getGlu();
                float cx = 0;
                float radio = 8;
                if (glu != -1) {
                    float cy = getCy(glu);
                    cx = baseX - getDimens(R.dimen.padding_20dp)
                            - (index * averageWidth);
                    canvas.drawCircle(cx, cy, radio, paintEmpty);
                    // Since mLastEmptyCx is reset to -1 each draw, the first value drawn gets no
                    // connecting line.
                    if (mLastEmptyCx != -1) {
                        canvas.drawLine(mLastEmptyCx, mLastEmptyCy, cx, cy,
                                paintEmpty);
                    }
                    mLastEmptyCx = cx;
                    mLastEmptyCy = cy;
                }
            }
        }
    }

    /**
     * 获取与当前日期位置的计量
     */
    private int getI1Dimen(BgDTO healthAddition) {
        // 数据的日期
        String check_date = healthAddition.getCreate_date();
        // create_date is read as fixed fields: the year from 0 to 4, the month from 5 to 7 and the
        // day from 8 to the end, so the string must end with its two-digit day.
        String year = check_date.substring(0, 4);
        String month = check_date.substring(5, 7);
        String day = check_date.substring(8);
        int dataMonth = formatDayAndMonth(month);
        int dataDay = formatDayAndMonth(day);

        // Today's month, day and year are each read from a fresh clock string.
        int currentMonth = getCurrentMonth();
        int currentDay = getCurrentDay();
        String currentYear = getCurrentTime().substring(0, 4);
        // Stays -1 for any case not matched below, such as a month more than three back or a later
        // month.
        int i = -1;
        // Same year: the offset is today's day plus the full lengths of the months in between,
        // e.g. data on day 28 of a 30-day previous month with today on day 5 gives 30 - 28 + 5 =
        // 7, which is position 7 in getAbscissaData2's list.
        if (TextUtils.equals(year, currentYear)) {
            if (dataMonth == currentMonth) {
                i = currentDay - dataDay;
            } else if (dataMonth == (currentMonth - 1)) {
                int monthLastDay = getMonthLastDay(
                        Integer.parseInt(getCurrentTime().substring(0, 4)),
                        currentMonth - 1);
                i = monthLastDay - dataDay + currentDay;
            } else if (dataMonth == (currentMonth - 2)) {
                // Two months back adds the whole previous month; monthFirst holds the previous
                // month's length and monthLastDay the data month's length.
                int monthFirst = getMonthLastDay(
                        Integer.parseInt(getCurrentTime().substring(0, 4)),
                        currentMonth - 1);
                int monthLastDay = getMonthLastDay(
                        Integer.parseInt(getCurrentTime().substring(0, 4)),
                        currentMonth - 2);
                i = monthLastDay - dataDay + currentDay + monthFirst;
            } else if (dataMonth == (currentMonth - 3)) {
                // Three months back adds the lengths of both months in between.
                int monthFirst = getMonthLastDay(
                        Integer.parseInt(getCurrentTime().substring(0, 4)),
                        currentMonth - 1);
                int monthSecond = getMonthLastDay(
                        Integer.parseInt(getCurrentTime().substring(0, 4)),
                        currentMonth - 2);
                int monthLastDay = getMonthLastDay(
                        Integer.parseInt(getCurrentTime().substring(0, 4)),
                        currentMonth - 3);
                i = monthLastDay - dataDay + currentDay + monthFirst
                        + monthSecond;
            }
        } else {
            // 数据属于上一年
            if (dataMonth == 10 && currentMonth == 1) {
                // A different year is handled only for months 10 to 12 of the prior year against
                // current months 1 to 3, with prior-year month lengths taken from the current year
                // minus one; month 10 data counts only when today is in month 1.
                int monthLastDay = getMonthLastDay(
                        Integer.parseInt(getCurrentTime().substring(0, 4)) - 1,
                        10);
                int monthFirst = getMonthLastDay(
                        Integer.parseInt(getCurrentTime().substring(0, 4)) - 1,
                        11);
                int monthSecond = getMonthLastDay(
                        Integer.parseInt(getCurrentTime().substring(0, 4)) - 1,
                        12);
                i = monthLastDay - dataDay + currentDay + monthFirst
                        + monthSecond;
            } else if (dataMonth == 11) {
                // Month 11 data is reached from month 1 or 2; from month 2 the length of month 1
                // of the current year is added as well.
                if (currentMonth == 1) {
                    int monthFirst = getMonthLastDay(
                            Integer.parseInt(getCurrentTime().substring(0, 4)) - 1,
                            11);
                    int monthSecond = getMonthLastDay(
                            Integer.parseInt(getCurrentTime().substring(0, 4)) - 1,
                            12);
                    i = monthFirst - dataDay + currentDay + monthSecond;
                } else if (currentMonth == 2) {
                    int monthLastDay = getMonthLastDay(
                            Integer.parseInt(getCurrentTime().substring(0, 4)),
                            currentMonth - 1);
                    int monthFirst = getMonthLastDay(
                            Integer.parseInt(getCurrentTime().substring(0, 4)) - 1,
                            11);
                    int monthSecond = getMonthLastDay(
                            Integer.parseInt(getCurrentTime().substring(0, 4)) - 1,
                            12);
                    i = monthFirst - dataDay + currentDay + monthLastDay
                            + monthSecond;
                }
            } else if (dataMonth == 12) {
                // Month 12 data: from month 1 only today's day is added, e.g. day 30 with today on
                // day 2 gives 31 - 30 + 2 = 3; from months 2 and 3 the lengths of the current-year
                // months before today's are added.
                if (currentMonth == 1) {
                    int monthFirst = getMonthLastDay(
                            Integer.parseInt(getCurrentTime().substring(0, 4)) - 1,
                            12);
                    i = monthFirst - dataDay + currentDay;
                } else if (currentMonth == 2) {
                    int monthLastDay = getMonthLastDay(
                            Integer.parseInt(getCurrentTime().substring(0, 4)),
                            currentMonth - 1);
                    int monthFirst = getMonthLastDay(
                            Integer.parseInt(getCurrentTime().substring(0, 4)) - 1,
                            12);
                    i = monthFirst - dataDay + currentDay + monthLastDay;
                } else if (currentMonth == 3) {
                    int monthLastDay = getMonthLastDay(
                            Integer.parseInt(getCurrentTime().substring(0, 4)),
                            currentMonth - 1);
                    int monthMarch = getMonthLastDay(
                            Integer.parseInt(getCurrentTime().substring(0, 4)),
                            currentMonth - 2);
                    int monthFirst = getMonthLastDay(
                            Integer.parseInt(getCurrentTime().substring(0, 4)) - 1,
                            12);
                    i = monthFirst - dataDay + currentDay + monthLastDay
                            + monthMarch;
                }
            }
        }
        return i;
    }

    /**
     * Turns a two-digit field such as "07" into 7; the first character must be a digit or parsing
     * throws.
     */
    private int formatDayAndMonth(String string) {
        int month;
        int monthTemp = Integer.parseInt(string.substring(0, 1));
        if (monthTemp == 0) {
            month = Integer.parseInt(string.substring(1));
        } else {
            month = Integer.parseInt(string);
        }
        return month;
    }

    /**
     * Maps a value to y linearly, each band of averageHeight covering one scale step upward from
     * the bottom line at value 2. With TYPE_ONE, 5 takes the second branch: base - averageHeight *
     * 0.5 - averageHeight, halfway between the 4 and 6 lines. Values under 2 land below the bottom
     * line, and values above 14 or 20 in the first two types match no branch and stay on it.
     */
    private float getCy(double glu) {
        // This base is the same y as bottomLine, and averageHeight is only current after
        // drawBackground has run in this frame.
        float cy = measureHeigth - getDimens(R.dimen.dialog_item_height);
        switch (mType) {
            case TYPE_ONE:
                if (glu <= 4) {
                    cy = (float) (cy - averageHeight * ((glu - 2) / 2));
                } else if (glu <= 6) {
                    cy = (float) (cy - averageHeight * ((glu - 4) / 2) - averageHeight);
                } else if (glu <= 8) {
                    cy = (float) (cy - averageHeight * ((glu - 6) / 2) - 2 * averageHeight);
                } else if (glu <= 10) {
                    cy = (float) (cy - averageHeight * ((glu - 8) / 2) - 3 * averageHeight);
                } else if (glu <= 12) {
                    cy = (float) (cy - averageHeight * ((glu - 10) / 2) - 4 * averageHeight);
                } else if (glu <= 14) {
                    cy = (float) (cy - averageHeight * ((glu - 12) / 2) - 5 * averageHeight);
                }
                break;
            case TYPE_TWO:
                if (glu <= 5) {
                    cy = (float) (cy - averageHeight * ((glu - 2) / 3));
                } else if (glu <= 8) {
                    cy = (float) (cy - averageHeight * ((glu - 5) / 3) - averageHeight);
                } else if (glu <= 11) {
                    cy = (float) (cy - averageHeight * ((glu - 8) / 3) - 2 * averageHeight);
                } else if (glu <= 14) {
                    cy = (float) (cy - averageHeight * ((glu - 11) / 3) - 3 * averageHeight);
                } else if (glu <= 17) {
                    cy = (float) (cy - averageHeight * ((glu - 14) / 3) - 4 * averageHeight);
                } else if (glu <= 20) {
                    cy = (float) (cy - averageHeight * ((glu - 17) / 3) - 5 * averageHeight);
                }
                break;
            case TYPE_THREE:
                if (glu <= 6) {
                    cy = (float) (cy - averageHeight * ((glu - 2) / 4));
                } else if (glu <= 10) {
                    cy = (float) (cy - averageHeight * ((glu - 6) / 4) - averageHeight);
                } else if (glu <= 14) {
                    cy = (float) (cy - averageHeight * ((glu - 10) / 4) - 2 * averageHeight);
                } else if (glu <= 18) {
                    cy = (float) (cy - averageHeight * ((glu - 14) / 4) - 3 * averageHeight);
                } else if (glu <= 22) {
                    cy = (float) (cy - averageHeight * ((glu - 18) / 4) - 4 * averageHeight);
                } else if (glu <= 26) {
                    cy = (float) (cy - averageHeight * ((glu - 22) / 4) - 5 * averageHeight);
                } else {
                    cy = (float) (cy - averageHeight * ((Math.min(glu, 30) - 26) / 4) - 6 * averageHeight);
                }
                break;
        }
        return cy;
    }

    /**
     * Linear scan of abscissaData for the first entry with the given month and day, ignoring the
     * year; returns its index, or -1 when none matches.
     */
    private int getCurrentPosition(int month, int day) {
        int position = -1;
        for (int i = 0; i < abscissaData.size(); i++) {
            if (abscissaData.get(i).getMonth() == month) {
                if (abscissaData.get(i).getDayOfMonth() == day) {
                    position = i;
                    break;
                }
            }
        }
        return position;
    }

    /**
     * Formats the current time with the date in fixed columns (year 0-4, month 5-7, day 8-10),
     * which every substring caller relies on; the hour field is 12-hour, but only the date part is
     * read.
     */
    private String getCurrentTime() {
        long timeStamps = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd    hh:mm:ss");
        return sdf.format(new Date(timeStamps));
    }

    /**
     * Draws one horizontal grid line per scale label, starting at the bottom line and stepping up
     * averageHeight each time, and places the label beside it.
     */
    private void drawRow(Canvas canvas) {

        // 画线
        paint.setColor(Color.parseColor("#39C8FF"));
        paint.setStrokeWidth(1);
        // Lines start at padding_30dp, right of the label column that drawCharactor places at
        // padding_10.
        float x1 = getDimens(R.dimen.padding_30dp);
        float y1 = 0;
        float x2 = measureWidth;
        float y2 = 0;
        for (int i = 0; i < rowCharactor.length; i++) {
            paint.setColor(Color.parseColor("#cccccc"));
            paint.setStrokeWidth(1);
            y1 = y2 = (measureHeigth - getDimens(R.dimen.dialog_item_height))
                    - averageHeight * i;
            canvas.drawLine(x1, y1, x2, y2, paint);
            drawCharactor(canvas, averageHeight, i, y1);
        }
    }

    /**
     * Draws label i of rowCharactor at the left margin, offset from its grid line by margin_7 less
     * a tenth of a band; cases 0 to 7 cover the longest label set, and any other index draws
     * nothing.
     */
    private void drawCharactor(Canvas canvas, float averageHeight, int i,
                               float y1) {
        paint.setColor(Color.parseColor("#333333"));
        paint.setStrokeWidth(2);
        paint.setTextSize(getDimens(R.dimen.view_test_text_size));
        float x = getDimens(R.dimen.padding_10);
        float y = y1 - averageHeight / 10
                + getDimens(R.dimen.margin_7);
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
     * Sets bottomLine and averageHeight for the frame, fills the plot area and the date strip
     * below it, draws the centre line and writes the date labels. Labels run right to left from
     * today at baseX - padding_20dp, one averageWidth per day, and any at or left of padding_30dp
     * is skipped so it does not cover the scale labels.
     */
    private void drawBackground(Canvas canvas) {
        float left = 0;
        float top = 0;
        float right = measureWidth;
        bottomLine = measureHeigth - getDimens(R.dimen.dialog_item_height);
        if (rowCharactor == null) {
            // Falls back to 7 bands when no label set exists.
            averageHeight = bottomLine / 7;
        } else {
            averageHeight = bottomLine / rowCharactor.length;
        }
        paint.setColor(Color.parseColor("#ffffff"));
        canvas.drawRect(left, top, right, bottomLine, paint);
        paint.setColor(Color.parseColor("#ffffff"));
        // The date strip is one twentieth of the height tall; onTouchEvent passes presses below it
        // to the default handling.
        canvas.drawRect(left, bottomLine, right, bottomLine + (measureHeigth / 20), paint);
        paint.setColor(Color.parseColor("#ffffff"));

        paint.setStrokeWidth(3);
        // 画竖线
        canvas.drawLine(measureWidth / 2, bottomLine, midLine, 0, paint);
        ArrayList<abscissaTime> abscissaData2 = getAbscissaData2();
        // 画坐标上的日期
        paint.setColor(Color.parseColor("#333333"));
        paint.setTextSize(getDimens(R.dimen.textsize_12));
        // Index i equals the day offset getI1Dimen gives for that date, so each label shares its x
        // with the points of the same day.
        for (int i = 0; i < abscissaData2.size(); i++) {
            float x = 0;
            float y = bottomLine + getDimens(R.dimen.padding_25dp);

            if (i == 0) {
                xPosition = baseX
                        - getDimens(R.dimen.padding_20dp);
            } else {
                xPosition = baseX
                        - i
                        * averageWidth
                        - getDimens(R.dimen.padding_20dp);
            }
            if (xPosition > getDimens(R.dimen.padding_30dp)) {
                x = xPosition;
                int month = abscissaData2.get(i).getMonth();
                int dayOfMonth = abscissaData2.get(i).getDayOfMonth();
                String monthStr = "";
                // Month and day are zero-padded to two digits, giving labels like 03/07.
                if (month < 10) {
                    monthStr = "0" + month;
                } else {
                    monthStr = month + "";
                }
                String dayStr = "";
                if (dayOfMonth < 10) {
                    dayStr = "0" + dayOfMonth;
                } else {
                    dayStr = dayOfMonth + "";
                }
                String text = monthStr + "/" + dayStr;

                canvas.drawText(text, x, y, paint);
                LogUtil.e("xPosition = ", xPosition + "");
            }
        }
        // Holds the oldest day's x even when that label was skipped, because xPosition is assigned
        // before the visibility check.
        lastPosition = xPosition;
    }

    /**
     * Takes a 1-based month. Setting day 1 first keeps a current day such as 31 from spilling into
     * the next month, and rolling the day back by one wraps within the month to its last day
     * without changing the month, so month 2 of a leap year gives 29.
     */
    public static int getMonthLastDay(int year, int month) {
        Calendar c = Calendar.getInstance(); // 获得日历实例
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month - 1);
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.roll(Calendar.DAY_OF_MONTH, -1);
        return c.get(Calendar.DAY_OF_MONTH); // 获得当月最后一日为多少
    }

    /**
     * 获取本月到今天以及上个月每一天的时间坐标（倒序）
     */
    private ArrayList<abscissaTime> getAbscissaData2() {
        // 循环遍历两个月
        ArrayList<abscissaTime> abscissaData = new ArrayList<>();
        // Builds the label days newest first: today back to day 1 of this month, then the previous
        // month's last day back to its day 1, taking month 12 of the prior year in January. With
        // today on day 5 and a 30-day previous month the list has 35 entries, position 5 being day
        // 30.
        String currentTime = getCurrentTime();

        int year = Integer.parseInt(currentTime.substring(0, 4));
        int month = Integer.parseInt(currentTime.substring(5, 7));
        int day = Integer.parseInt(currentTime.substring(8, 10));
        int firstMonth = 0;
        // firstMonth holds the length of the previous month, not a month number.
        if (month > 1) {
            firstMonth = getMonthLastDay(year, month - 1);
        } else {
            firstMonth = getMonthLastDay(year - 1, 12);
        }
        // 本月
        for (int i = day; i >= 1; i--) {
            abscissaTime abscissaTime = new abscissaTime();
            abscissaTime.setYear(year);
            abscissaTime.setMonth(month);
            abscissaTime.setDayOfMonth(i);
            abscissaData.add(abscissaTime);
        }
        // 上个月
        for (int i = firstMonth; i >= 1; i--) {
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

    /**
     * 设置数据，并根据最大值选择纵坐标刻度
     */
    public void setData(ArrayList<BgDTO> readings, ArrayList<BgDTO> emptyData, double maxNumber) {
        // Both lists are read again on every later draw; switching the label set also changes the
        // band height, since drawBackground divides by its length.
        this.readings = readings;
        this.emptyData = emptyData;

        // The scale is chosen from the largest value: up to 14 uses steps of 2, up to 20 uses
        // steps of 3, and anything larger uses steps of 4 up to 30. Values above 30 are drawn
        // on the top line by getCy.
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
     * 判断midLine是否等于某一个圆心
     */
    private void getCurrentCircle() {
        // The position fires when midLine is within 5px of a stored centre. Several entries may
        // match and each is reported. drawAbscissa fills hmPositon with each drawn day's column x.
        if (hmPositon.size() > 0) {
            // Keys are indices into readings, not day offsets, so the listener receives a list
            // position; values are column x positions from the most recent draw.
            Iterator<Map.Entry<Integer, Double>> iterator = hmPositon.entrySet()
                    .iterator();
            while (iterator.hasNext()) {
                Map.Entry<Integer, Double> next = iterator.next();
                if (midLine >= next.getValue() - 5
                        && midLine <= next.getValue() + 5) {
                    mListener.onPositionChanged(next.getKey());
                }
            }
        }
    }

    /**
     * Parses today's day of month from the clock string, dropping a leading zero.
     */
    private int getCurrentDay() {
        String substring = getCurrentTime().substring(8, 10);
        String first = substring.substring(0, 1);
        int day = 0;
        if (Integer.parseInt(first) == 0) {
            day = Integer.parseInt(substring.substring(1));
        } else {
            day = Integer.parseInt(substring);
        }
        return day;
    }

    /**
     * Parses today's month the same way; it is 1-based, as SimpleDateFormat's MM field is.
     */
    private int getCurrentMonth() {
        String substring = getCurrentTime().substring(5, 7);
        String first = substring.substring(0, 1);
        int day = 0;
        if (Integer.parseInt(first) == 0) {
            day = Integer.parseInt(substring.substring(1));
        } else {
            day = Integer.parseInt(substring);
        }
        return day;
    }

    /**
     * Passing null stops release events from being reported.
     */
    public void setOnPositionChangedListener(PositionChangedListener listener) {
        mListener = listener;
    }

    /**
     * @category this listener will be called when position changed.
     */
    public interface PositionChangedListener {
        /**
         * Receives the index in the readings list of a reading whose column ended within 5px of
         * the centre line.
         */
        public void onPositionChanged(int position);
    }
}
