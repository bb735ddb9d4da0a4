/*
 * Draws a horizontally draggable chart of daily stool counts: a white plot area with four labelled
 * grid lines, a strip of up to eight "MM/dd" day labels ending today, and one dot per record
 * joined into a polyline. onMeasure fixes the size, the centre line midLine and the horizontal
 * origin baseX. Each onDraw then runs drawBackground, which derives bottomLine and averageHeight,
 * before drawRow and drawAbscissa, which read them. A record's x comes from getI1Dimen, the number
 * of days from its create_date to today, so newer records sit further right. Drags shift baseX and
 * redraw; on release, every dot within 5 px of midLine is reported to PositionChangedListener by
 * its index in the list passed to setData.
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
import com.elvano.healthyarchives.com.jklc.entity.StoolsDTO;
import com.elvano.healthyarchives.com.jklc.entity.abscissaTime;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

/**
 * 日排便次横屏
 */
public class ShitDayLand extends View {
    /**
     * bottomLine is the y of the chart's base line, recomputed by drawBackground each frame as
     * measured height minus dialog_item_height; midLine is half the measured width and serves as
     * the selection line.
     */
    private float bottomLine, midLine;
    /**
     * Grid-line labels from the bottom up; the array length (4) also divides bottomLine to give
     * averageHeight, so adding a label adds a row.
     */
    private String rowCharactor[] = new String[]{"0", "1", "2", "3"};
    private float averageHeight;
    private Paint paint;
    /**
     * Running sum of horizontal drag deltas, added to on every accepted or rejected move.
     */
    float totalDix = 0;
    /**
     * x of the eighth and oldest day label as placed by the last drawBackground, recorded even
     * when that label was too far left to be drawn.
     */
    float lastPosition = 0;
    private int measureWidth;
    private int measureHeigth;
    /**
     * Scratch x for day labels; after the label loop it holds the eighth label's position.
     */
    private float xPosition;


    /**
     * The shorter constructors delegate here, so the paints and scroller always exist before the
     * first measure or draw.
     */
    public ShitDayLand(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initePaint();
    }

    public ShitDayLand(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ShitDayLand(Context context) {
        this(context, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only EXACTLY specs give a size; any other mode measures that dimension as 0, so the
        // layout must give both fixed sizes.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width = 0, height = 0;

        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        }
        setMeasuredDimension(width, height);

        // 获取屏幕宽度像素
        WindowManager wm = (WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int screenWidth = outMetrics.widthPixels;
        int screenHeight = outMetrics.heightPixels;

        measureHeigth = height;
        // Measured width comes straight from the spec size whatever its mode.
        measureWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Integer division, so an odd width rounds down: 1081 px gives midLine 540.
        midLine = measureWidth / 2;

        // Horizontal step between consecutive days, shared by labels and dots so a dot lines up
        // with its day label.
        averageWidth = CommonUtils.getDimens(R.dimen.dialog_item_height) + CommonUtils.getDimens(R.dimen.margin_5);
        // Each measure pass resets baseX, which drops any drag offset; today's column is placed
        // relative to it.
        baseX = measureWidth - CommonUtils.getDimens(R.dimen.dialog_item_height);
    }

    private void initePaint() {
        // paint is shared by background, grid, labels and text, so each drawing step sets its own
        // colour and size before use.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#1698CC"));

        // paintBloodSuger draws every data dot and connecting line.
        paintBloodSuger = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintBloodSuger.setColor(Color.parseColor("#EE690D"));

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
        super.onDraw(canvas);
        // drawBackground must run first because it sets bottomLine and averageHeight, which
        // drawRow and drawAbscissa read.
        drawBackground(canvas);
        drawRow(canvas);
        drawAbscissa(canvas);
    }

    private float downX;
    /**
     * x origin for today's column; drags move it, and day n back is drawn n * averageWidth further
     * left.
     */
    private float baseX;
    private Paint paintBloodSuger;
    private Paint paintLeftLow;
    private Paint paintRightLow;
    private Paint paintRightHigh;
    private float averageWidth;
    private float secondCenterX;
    private Scroller scroller;
    private Paint paintHeartRate;
    private float downY;
    private ArrayList<abscissaTime> abscissaData;
    /**
     * Maps each drawn record's index in stoolsList to its dot's x; rebuilt on every drawAbscissa
     * and read by getCurrentCircle on release.
     */
    private HashMap<Integer, Double> hmPositon = new HashMap<>();
    /**
     * Last dot drawn in the current frame, -1 until the first dot; the x/y pairs let each dot be
     * joined to the previous one.
     */
    private float mLastCy = -1;
    private float mLastCyLeftLow = -1;
    private float mLastCyLeftHigh = -1;
    private float mLastCyRightHigh = -1;
    private float mLastCyRightLow = -1;
    private float mLastCx = -1;
    private float mLastCxRight = -1;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean isConsume = true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // Presses inside the label strip, which is measureHeigth / 20 tall under the plot,
                // go to default View handling instead of starting a drag.
                if (downY > bottomLine + measureHeigth / 20) {
                    return super.onTouchEvent(event);
                }
                break;
            case MotionEvent.ACTION_UP:
                // The centre-line check runs only on release and only when a listener has been
                // set.
                if (mListener != null) {
                    getCurrentCircle();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX();
                // dix is measured from the last accepted position, because downX advances only
                // when baseX actually moves.
                float dix = moveX - downX;
                totalDix += dix;
                // Dragging left once baseX is at or past midLine - averageWidth snaps it back to
                // midLine and lets the parent intercept: with midLine 540 and averageWidth 60, any
                // leftward move at baseX 480 or less resets baseX to 540.
                if (dix < 0 && (baseX <= midLine - averageWidth)) {
                    baseX = midLine;
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return super.onTouchEvent(event);
                }
                // Dragging right is released to the parent once the oldest date label, at
                // lastPosition, has reached its limit.
                if (lastPosition >= averageWidth + CommonUtils.getDimens(R.dimen.padding_10) && dix > 0) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return super.onTouchEvent(event);
                }
                baseX += dix;
                downX = moveX;
                break;
        }
        // 1.使得scrollBar不拦截event
        getParent().requestDisallowInterceptTouchEvent(true);
        invalidate();
        return isConsume;
    }

    /**
     * Negates the offset, so a positive scrollX shifts content right; MygetScollX undoes the same
     * negation.
     */
    public void scrollTo(int scrollX) {
        super.scrollTo(-scrollX, 0);
    }

    private int MygetScollX() {
        return -getScrollX();
    }

    @Override
    public void computeScroll() {
        // While the scroller's animation is running, each frame applies its current x through the
        // negated scrollTo and schedules another draw.
        if (scroller.computeScrollOffset()) {
            int currX = scroller.getCurrX();
            scrollTo(currX);
            invalidate();
        }
    }

    /**
     * 获取x轴坐标{2011，1，1}
     */
    private ArrayList<abscissaTime> getAbscissaData(int year) {
        // One entry per calendar day of the year: Calendar takes the zero-based month i, the entry
        // stores i + 1, and getActualMaximum gives each month's length, so a leap year yields 366
        // entries.
        ArrayList<abscissaTime> abscissaData = new ArrayList<abscissaTime>();
        SimpleDateFormat date = new SimpleDateFormat("yyyyMMdd");
        Calendar calendar = Calendar.getInstance();
        int days;
        for (int i = 0; i <= 11; i++) {
            calendar.set(year, i, 1);
            days = calendar.getActualMaximum(Calendar.DATE);
            for (int j = 1; j < days + 1; j++) {
                abscissaTime abstime = new abscissaTime(year, i + 1, j);
                abscissaData.add(abstime);
            }
        }
        return abscissaData;
    }

    private void drawAbscissa(Canvas canvas) {
        // Trackers are reset each frame so the first dot is not joined to the previous frame's
        // last dot.
        mLastCyLeftLow = -1;
        mLastCyLeftHigh = -1;
        mLastCyRightHigh = -1;
        mLastCyRightLow = -1;
        mLastCy = -1;
        mLastCx = -1;
        mLastCx = -1;
        mLastCxRight = -1;
        hmPositon.clear();

        // Before setData, or after a null list, only the background and grid are drawn.
        if (stoolsList == null) {
            return;
        }
        float xBias = bottomLine + measureHeigth / 40;
        for (int i = 0; i <= stoolsList.size() - 1; i++) {
            paint.setColor(Color.parseColor("#333333"));
            paint.setStrokeWidth(1);
            paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));
            StoolsDTO healthCondition = stoolsList.get(i);
            String itemDate = healthCondition.getCreate_date();
            int i1 = getI1Dimen(healthCondition);
            // Records outside the window getI1Dimen handles, or dated after today, come back
            // negative and get no dot.
            if (i1 < 0) {
                continue;
            }
            float cy = 0f;
            // Count n is drawn on grid line n - 1: with bottomLine 400 and averageHeight 100, a
            // count of 3 gives cy 200; any count other than 1 to 4 leaves cy at 0, the top edge.
            int stools_num = healthCondition.getStools_num();
            float radio = 8;
            if (stools_num == 2) {
                cy = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - 1 * averageHeight;
            } else if (stools_num == 3) {
                cy = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - 2 * averageHeight;
            } else if (stools_num == 4) {
                cy = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - 3 * averageHeight;
            } else if (stools_num == 1) {
                cy = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - 0 * averageHeight;
            }

            float interval = (float) (1 * (CommonUtils.getDimens(R.dimen.margin_55) / 2));
            // Same offset as the day labels plus width_15: with baseX 1000, padding_20dp 40,
            // averageWidth 60 and width_15 15, a record two days old lands at x 855.
            float cx = baseX - CommonUtils.getDimens(R.dimen.padding_20dp) - i1 * averageWidth + CommonUtils.getDimens(R.dimen.width_15);
            canvas.drawCircle(cx, cy, radio, paintBloodSuger);
            hmPositon.put(i, (double) cx);

            // 排便次数折线
            if (mLastCx != -1) {
                // Dots are joined in list order, so the polyline follows date order only if the
                // list is sorted by date.
                canvas.drawLine(mLastCx, mLastCy, cx, cy, paintBloodSuger);
            }
            mLastCx = cx;
            mLastCy = cy;
        }
    }

    /**
     * Returns how many days before today the record falls, or -1 when it is outside the handled
     * range. Same month is the day difference; each earlier month adds the full lengths of the
     * months in between. Example: today the 5th of March, record the 20th of February, February 28
     * days long: 28 - 20 + 5 = 13.
     */
    private int getI1Dimen(StoolsDTO healthCondition) {
        int i1 = -1;
        String check_date = healthCondition.getCreate_date();
        // create_date must follow yyyy-MM-dd with nothing after the day; extra characters after
        // the day reach parseInt and throw NumberFormatException.
        String year = check_date.substring(0, 4); // 年
        String month1 = check_date.substring(5, 7); // 月
        String day1 = check_date.substring(8); // 日
        int dataMonth = formatDayAndMonth(month1);
        int dataDay = formatDayAndMonth(day1);
        int currentMonth = getCurrentMonth();
        int currentDay = getCurrentDay();
        String currentYear = getCurrentTime().substring(0, 4);

        // Within the current year, only the current month and the three before it are placed;
        // anything older, or a later month, stays -1.
        if (TextUtils.equals(year, currentYear)) {
            if (dataMonth == currentMonth) {
                i1 = currentDay - dataDay;
            } else if (dataMonth == (currentMonth - 1)) {
                int monthLastDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), (currentMonth - 1));
                i1 = (monthLastDay - dataDay + currentDay);
            } else if (dataMonth == (currentMonth - 2)) {
                int monthLastDay1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), (currentMonth - 1));
                int monthLastDay2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), (currentMonth - 2));
                i1 = (monthLastDay2 - dataDay + currentDay) + monthLastDay1;
            } else if (dataMonth == (currentMonth - 3)) {
                int monthLastDay1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), (currentMonth - 1));
                int monthLastDay2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), (currentMonth - 2));
                int monthLastDay3 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), (currentMonth - 3));
                i1 = (monthLastDay3 - dataDay + currentDay) + monthLastDay1 + monthLastDay2;
            } else {
                i1 = -1;
            }
        } else if (Integer.parseInt(year) == Integer.parseInt(currentYear) - 1) {//当前年不等于数据年份
            if (dataMonth == 10 && currentMonth == 1) {
                int monthLastDay10 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 10);
                int monthLastDay11 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 11);
                int monthLastDay12 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
                i1 = (monthLastDay12 - dataDay + currentDay) + monthLastDay11 + monthLastDay10;
            } else if (dataMonth == 11) {
                if (currentMonth == 1) {
                    int monthLastDay11 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 11);
                    int monthLastDay12 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
                    i1 = (monthLastDay12 - dataDay + currentDay) + monthLastDay11;
                } else if (currentMonth == 2) {
                    int monthLastDay1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), (currentMonth - 1));
                    int monthLastDay11 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 11);
                    int monthLastDay12 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
                    i1 = (monthLastDay12 - dataDay + currentDay) + monthLastDay1 + monthLastDay11;
                } else {
                    i1 = -1;
                }
            } else if (dataMonth == 12) {
                if (currentMonth == 1) {
                    int monthLastDay12 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
                    i1 = (monthLastDay12 - dataDay + currentDay);
                } else if (currentMonth == 2) {
                    int monthLastDay1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), (currentMonth - 1));
                    int monthLastDay12 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
                    i1 = (monthLastDay12 - dataDay + currentDay) + monthLastDay1;
                } else if (currentMonth == 3) {
                    int monthLastDay1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), (currentMonth - 1));
                    int monthLastDay2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), (currentMonth - 2));
                    int monthLastDay12 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
                    i1 = (monthLastDay12 - dataDay + currentDay) + monthLastDay1 + monthLastDay2;
                } else {
                    i1 = -1;
                }
            } else {
                i1 = -1;
            }
        }
        return i1;
    }

    /**
     * Strips a leading zero before parsing, so "05" gives 5 and "12" gives 12; an empty string
     * throws StringIndexOutOfBoundsException and non-digits throw NumberFormatException.
     */
    private int formatDayAndMonth(String month1) {
        String substring;
        int dataMonth;
        int parseInt2 = Integer.parseInt(month1.substring(0, 1));
        if (parseInt2 == 0) {//不是双位数
            substring = month1.substring(1);
            dataMonth = Integer.parseInt(substring);
        } else {//双位数
            dataMonth = Integer.parseInt(month1);
        }
        return dataMonth;
    }

    /**
     * Maps a value linearly at two units per grid row with 2 on the base line: 7 gives bottomLine
     * - 2.5 * averageHeight; values below 2 fall under the base line and values above 16 return
     * the base line.
     */
    private float getCy(double checkValue) {
        float cy = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height);
        if (checkValue <= 4) {//0-4
            cy = (float) (cy - averageHeight * ((checkValue - 2) / 2));
        } else if (checkValue <= 6) {//4-6
            cy = (float) (cy - averageHeight * ((checkValue - 4) / 2) - averageHeight);
        } else if (checkValue <= 8) {//6-8
            cy = (float) (cy - averageHeight * ((checkValue - 6) / 2) - 2 * averageHeight);
        } else if (checkValue <= 10) {//8-10
            cy = (float) (cy - averageHeight * ((checkValue - 8) / 2) - 3 * averageHeight);
        } else if (checkValue <= 12) {//10-12
            cy = (float) (cy - averageHeight * ((checkValue - 10) / 2) - 4 * averageHeight);
        } else if (checkValue <= 14) {//12-14
            cy = (float) (cy - averageHeight * ((checkValue - 12) / 2) - 5 * averageHeight);
        } else if (checkValue <= 16) {//14-16
            cy = (float) (cy - averageHeight * ((checkValue - 14) / 2) - 6 * averageHeight);
        }
        return cy;
    }

    /**
     * Linear search of the abscissaData field for the first entry matching month and day, ignoring
     * the year; returns -1 when nothing matches.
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

    /**
     * 得到当前日期
     */
    private String getCurrentTime() {
        long systemTime = System.currentTimeMillis();
        // Callers cut year, month and day at fixed offsets 0-4, 5-7 and 8-10, so those positions
        // in this pattern must not change; the 12-hour time part is never read.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd    hh:mm:ss");
        return sDateFormat.format(new Date(systemTime));
    }

    /**
     * x,y轴坐标
     *
     * @param canvas
     */
    private void drawRow(Canvas canvas) {
        paint.setColor(Color.parseColor("#39C8FF"));
        paint.setStrokeWidth(1);
        // Grid lines start at width_15 so the row labels drawn at x 0 stay clear of them.
        float startX = CommonUtils.getDimens(R.dimen.width_15);
        float stopX = measureWidth;
        for (int i = 0; i < rowCharactor.length; i++) {
            paint.setColor(Color.parseColor("#cccccc"));
            paint.setStrokeWidth(1);
            // Row i sits i * averageHeight above the base line, so with 4 labels the top line is
            // at bottomLine / 4 and the top quarter has no line.
            float startY = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - averageHeight * i;
            float stopY = startY;
            canvas.drawLine(startX, startY, stopX, stopY, paint);
            drawCharactor(canvas, averageHeight, i, startY);
        }
    }

    /**
     * 绘制字符
     *
     * @param canvas
     * @param averageHeight
     * @param i
     * @param startY
     */
    private void drawCharactor(Canvas canvas, float averageHeight, int i, float startY) {
        // Draws the label for row i at the left edge, slightly below its line by margin_7 less a
        // tenth of a row; i must stay below rowCharactor.length, which drawRow ensures.
        paint.setColor(Color.parseColor("#333333"));
        paint.setStrokeWidth(1);
        paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));
        float xOriginalPosition = 0;
        float yPosition = startY - averageHeight / 10 + CommonUtils.getDimens(R.dimen.margin_7);
        switch (i) {
            case 0:
                canvas.drawText(rowCharactor[i], xOriginalPosition, yPosition, paint);
                break;
            case 1:
                canvas.drawText(rowCharactor[i], xOriginalPosition, yPosition, paint);
                break;
            case 2:
                canvas.drawText(rowCharactor[i], xOriginalPosition, yPosition, paint);
                break;
            case 3:
                canvas.drawText(rowCharactor[i], xOriginalPosition, yPosition, paint);
                break;
            case 4:
                canvas.drawText(rowCharactor[i], xOriginalPosition, yPosition, paint);
                break;
            case 5:
                canvas.drawText(rowCharactor[i], xOriginalPosition, yPosition, paint);
                break;
            case 6:
                canvas.drawText(rowCharactor[i], xOriginalPosition, yPosition, paint);
                break;
            case 7:
                canvas.drawText(rowCharactor[i], xOriginalPosition, yPosition, paint);
                break;
            default:
                break;
        }
    }


    /**
     * 绘制背景色
     *
     * @param canvas
     */
    private void drawBackground(Canvas canvas) {
        //绘制背景色
        float left = 0;
        float top = 0;
        float right = measureWidth;
        // bottomLine and averageHeight are recomputed here each frame from the measured height, so
        // drawRow and drawAbscissa depend on this call coming first.
        bottomLine = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height);
        averageHeight = bottomLine / rowCharactor.length;
        float bottom = bottomLine;
        paint.setColor(Color.parseColor("#ffffff"));
        canvas.drawRect(left, top, right, bottom, paint);
        paint.setColor(Color.parseColor("#ffffff"));
        // White label strip of measureHeigth / 20 under the plot, the same band onTouchEvent
        // excludes from dragging.
        canvas.drawRect(left, bottom, right, bottom + measureHeigth / 20, paint);
        paint.setColor(Color.parseColor("#ffffff"));
        paint.setStrokeWidth(3);
        // Vertical line at the centre, the position getCurrentCircle compares dots against.
        canvas.drawLine(measureWidth / 2, bottomLine, midLine, 0, paint);

        //x轴坐标
        ArrayList<abscissaTime> abscissaData = getAbscissaData2();
        paint.setColor(Color.parseColor("#333333"));
        paint.setTextSize(CommonUtils.getDimens(R.dimen.textsize_12));
        int month;
        int dayOfMonth;
        String substring;
        for (int i = 0; i < abscissaData.size(); i++) {
            float cy = bottomLine + CommonUtils.getDimens(R.dimen.padding_25dp);
            if (i == 0) {
                xPosition = baseX - CommonUtils.getDimens(R.dimen.padding_20dp);
            } else {
                // Label i sits i * averageWidth left of today's: with baseX 1000, averageWidth 60
                // and padding_20dp 40, label 3 is at 780; the i == 0 branch gives the same value
                // as this formula.
                xPosition = baseX - i * averageWidth - CommonUtils.getDimens(R.dimen.padding_20dp);
            }
            // Labels at or left of padding_30dp are skipped so their text does not run off the
            // left edge.
            if (xPosition > CommonUtils.getDimens(R.dimen.padding_30dp)) {//优化字符溢出
                month = abscissaData.get(i).getMonth();
                dayOfMonth = abscissaData.get(i).getDayOfMonth();
                String dateTime = "";
                if (month < 10) {
                    dateTime += "0" + month;
                } else {
                    dateTime = dateTime + month;
                }
                if (dayOfMonth < 10) {
                    substring = "0" + dayOfMonth;
                } else {
                    substring = dayOfMonth + "";
                }
                substring = dateTime + "/" + substring;
                canvas.drawText(substring, xPosition, cy, paint);
            }
        }
        // The oldest label's position is kept so onTouchEvent can stop rightward drags once it has
        // moved far enough right.
        lastPosition = xPosition;
    }

    /**
     * 求指定月份的最后一天
     *
     * @param year  年
     * @param month 月
     * @return int 天
     */
    public static int getMonthLastDay(int year, int month) {
        // Setting the day to 1 before rolling keeps the lenient Calendar in the requested month;
        // rolling the day back from 1 then wraps to the month's last day without changing the
        // month, giving 29 for month 2 in a leap year.
        Calendar cal = Calendar.getInstance();
        // 年
        cal.set(Calendar.YEAR, year);
        // 月，因为Calendar里的月是从0开始，所以要-1
        cal.set(Calendar.MONTH, month - 1);
        // 日，设为一号
        cal.set(Calendar.DATE, 1);
        // 日期回滚一天，得到本月最后一天
        cal.roll(Calendar.DATE, -1);
        return cal.get(Calendar.DATE);
    }



    /**
     * Builds today and the seven days before it, newest first, for the day labels.
     */
    private ArrayList<abscissaTime> getAbscissaData2() {
        ArrayList<abscissaTime> abscissaData = new ArrayList<abscissaTime>();
        String currentTime = getCurrentTime();
        int currentYear = Integer.parseInt(currentTime.substring(0, 4));
        int currentMonth = Integer.parseInt(currentTime.substring(5, 7));
        int day = Integer.parseInt(currentTime.substring(8, 10));
        int dayLast = 0;
        // Only when today is the 7th or earlier can the eight days reach back into the previous
        // month, whose length is then needed; January looks back to December of the previous year.
        if (day < 8) {//小于8取前一个月最后一天
            if (currentMonth > 1) {
                dayLast = getMonthLastDay(currentYear, currentMonth - 1);
            } else {
                dayLast = getMonthLastDay(currentYear - 1, 12);
            }
        }
        for (int i = 0; i < 8; i++) {
            abscissaTime abstime = new abscissaTime();
            abstime.setYear(currentYear);
            int i1 = day - i;
            if (i1 > 0) {
                abstime.setDayOfMonth(i1);
                abstime.setMonth(currentMonth);
            } else {
                // Days at or before 0 wrap into the previous month: on the 3rd with a 28-day
                // previous month, i = 3 gives 0 + 28 = the 28th and i = 7 gives the 24th.
                int i2 = dayLast + i1;
                abstime.setDayOfMonth(i2);
                if (currentMonth > 1) {
                    abstime.setMonth(currentMonth - 1);
                } else {
                    abstime.setMonth(12);
                    abstime.setYear(currentYear - 1);
                }
            }
            abscissaData.add(abstime);
        }
        return abscissaData;
    }

    private ArrayList<StoolsDTO> stoolsList;

    public void setData(ArrayList<StoolsDTO> list) {
        // Stores the caller's list itself and redraws; the list indices are what
        // PositionChangedListener reports.
        this.stoolsList = list;
        invalidate();
    }

    private PositionChangedListener mListener;

    /**
     * Fires the listener once for each dot whose x from the last frame lies within 5 px of
     * midLine, so several close dots can each be reported; with no dots drawn nothing fires.
     */
    private void getCurrentCircle() {
        if (hmPositon.size() <= 0) {
            return;
        }
        Iterator iter = hmPositon.entrySet().iterator();
        while (iter.hasNext()) {
            HashMap.Entry<Integer, Double> entry = (HashMap.Entry<Integer, Double>) iter.next();
            if (midLine >= entry.getValue() - 5 && midLine <= entry.getValue() + 5) {
                mListener.onPositionChanged(entry.getKey());
            }
        }
    }

    //获得当天数  day
    private int getCurrentDay() {
        // Day of month from the current time, leading zero removed, so "07" gives 7.
        String currentTime = getCurrentTime();
        String currentDay = currentTime.substring(8, 10);
        String substring = currentDay.substring(0, 1);
        int parseInt1 = Integer.parseInt(substring);
        String substring1;
        if (parseInt1 == 0) {
            substring1 = currentDay.substring(1);
            return Integer.parseInt(substring1);
        } else {
            return Integer.parseInt(currentDay);
        }
    }

    //获得当月month
    private int getCurrentMonth() {
        // Current month number from 1 to 12, read from the fixed month offset of getCurrentTime.
        String currentTime = getCurrentTime();
        String currentDay = currentTime.substring(5, 7);
        String substring = currentDay.substring(0, 1);
        int parseInt1 = Integer.parseInt(substring);
        String substring1;
        if (parseInt1 == 0) {
            substring1 = currentDay.substring(1);
            return Integer.parseInt(substring1);
        } else {
            return Integer.parseInt(currentDay);

        }
    }

    public void setOnPositionChangedListener(PositionChangedListener listener) {
        mListener = listener;
    }

    /**
     * Receives the stoolsList index of a dot that was on the centre line when a drag ended.
     */
    public interface PositionChangedListener {
        void onPositionChanged(int position);
    }
}
