/*
 * Draws a sideways-scrolling chart of foot temperature readings over the days from the start of
 * last month up to today. onMeasure fixes the size, the day spacing averageWidth and the starting
 * anchor baseX near the right edge. Each onDraw fills the background with date labels, draws
 * horizontal grid rows with labels, then plots each TemperatureDTO from setData as a circle joined
 * to the one before it. Horizontal drags move baseX and redraw. When the finger lifts, the
 * listener gets the list index of any reading whose x lies within 5 px of the middle line, using
 * the x positions that drawing stored in hmPositon.
 */
package com.elvano.healthyarchives.com.jklc.view;

import android.annotation.SuppressLint;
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
import com.elvano.healthyarchives.com.jklc.entity.TemperatureDTO;
import com.elvano.healthyarchives.com.jklc.entity.abscissaTime;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class FootTempWeekLand extends View {
    /**
     * Touch x that the next drag step is measured from; it moves to the latest x after each
     * applied move, so each move gives a per-event delta.
     */
    private float downX;
    private float downY;
    private int measureWidth;
    private int measureHeigth;
    private Paint paint;
    /**
     * Horizontal distance between neighbouring day columns, set in onMeasure.
     */
    private float averageWidth;
    /**
     * The length of this array (3) sets both the number of grid rows and averageHeight, which is
     * bottomLine divided by 3.
     */
    private String[] rowCharactor = new String[]{"冰凉", "正常", "温热" };
    private String[] rowCharactor2 = new String[]{"0", "1", "2", "3"};
    /**
     * Vertical gap between grid rows, worked out again on every draw by drawBackground.
     */
    private float averageHeight;
    /**
     * X anchor of today's column. Date labels and points are placed to its left at their day
     * offset times averageWidth, and drags add to it.
     */
    private float baseX;
    private ArrayList<abscissaTime> abscissaData;
    /**
     * Y of the chart floor: the measured height minus dialog_item_height. The strip below it,
     * measureHeigth / 20 tall, holds the date labels.
     */
    private float bottomLine;
    private Scroller scroller;
    /**
     * X of the last date label computed in drawBackground; after the loop it belongs to the oldest
     * date and is copied into lastPosition.
     */
    private float xPosition;
    private Paint paintBloodSuger, paintLeftLow, paintRightLow, paintRightHigh, paintHeartRate;
    private ArrayList<TemperatureDTO> bloodGlucoseList;
    /**
     * A value of -1 means no point has been plotted yet in this pass, so the first circle gets no
     * connecting line.
     */
    private float mLastCy = -1;
    private float mLastCx = -1;
    private PositionChangedListener mListener;
    /**
     * Running sum of drag deltas from onTouchEvent.
     */
    float totalDix = 0;
    /**
     * X of the oldest date label from the latest draw; it limits how far a right drag can go.
     */
    float lastPosition = 0;
    /**
     * Maps a reading's index in bloodGlucoseList to the x of its circle. It is cleared and
     * refilled on every drawAbscissa and read on finger-up by getCurrentCircle.
     */
    private HashMap<Integer, Double> hmPositon = new HashMap<Integer, Double>();
    /**
     * Half the measured width. Selection is tested against it, and it limits left drags.
     */
    private float midLine;
    public FootTempWeekLand(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Every constructor passes through here, so the paints and the scroller are built exactly
        // once per view.
        initePaint();
    }

    private float mLastCyLeftLow = -1, mLastCyLeftHigh = -1, mLastCyRightHigh = -1, mLastCyRightLow = -1;
    private float mLastCxRight = -1;

    public FootTempWeekLand(Context context, AttributeSet attrs) {
        // Passes -1 as the default style.
        this(context, attrs, -1);
    }

    public FootTempWeekLand(Context context) {
        this(context, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int width = 0;
        int height = 0;
        // Only EXACTLY specs set a size; other modes measure as 0 for that side.
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        }
        setMeasuredDimension(width, height);
        WindowManager wm = (WindowManager) this.getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int i = dm.widthPixels;
        int j = dm.heightPixels;
        measureHeigth = height;
        // The width comes from the spec size whatever its mode, so drawing width can differ from
        // the measured width.
        measureWidth = MeasureSpec.getSize(widthMeasureSpec);
        midLine = measureWidth / 2;
        averageWidth = CommonUtils.getDimens(R.dimen.dialog_item_height) + CommonUtils.getDimens(R.dimen.margin_5);
        // Each measure pass resets baseX, which drops any offset built up by dragging.
        baseX = measureWidth - CommonUtils.getDimens(R.dimen.dialog_item_height);
    }

    private void initePaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#1698CC"));
        paintBloodSuger = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintBloodSuger.setColor(Color.parseColor("#3D2BE2"));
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
        // The order matters: drawBackground sets bottomLine, averageHeight and lastPosition, which
        // drawRow, drawAbscissa and the next touch events all read.
        drawBackground(canvas);

        drawRow(canvas);

        drawAbscissa(canvas);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // The selection callback only runs when a listener is set, which getCurrentCircle
            // relies on.
            case MotionEvent.ACTION_UP:
                if (mListener != null) {
                    getCurrentCircle();
                }
                break;
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // A touch that starts below the label strip gets default handling and is not
                // claimed from the parent.
                if (downY > bottomLine + measureHeigth / 20) {
                    return super.onTouchEvent(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX();
                // The delta since the previous applied move, because downX is moved forward at the
                // end of each step.
                float dix = moveX - downX;
                totalDix += dix;
                // A left drag that has already pushed today's anchor to at least one column left
                // of the middle snaps baseX back to midLine and hands the gesture to the parent.
                // Example: midLine 500 and averageWidth 60 give a limit at baseX 440 or less.
                if (dix < 0 && baseX <= midLine - averageWidth) {
                    baseX = midLine;
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return super.onTouchEvent(event);
                }
                // A right drag stops once the oldest label sits at or right of averageWidth plus
                // padding_10, so the start of the date range cannot be pulled far from the left
                // edge.
                if (lastPosition >= averageWidth
                        + CommonUtils.getDimens(R.dimen.padding_10) && dix > 0) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return super.onTouchEvent(event);
                }

                baseX += dix;
                downX = moveX;


                break;
        }
        // Any event not handed off above claims the gesture from the parent and redraws with the
        // new baseX.
        getParent().requestDisallowInterceptTouchEvent(true);
        invalidate();
        return true;
    }

    public void scrollTo(int x) {
        // The x is negated, so a positive value shifts the content to the right.
        super.scrollTo(-x, 0);
    }

    private int MygetScollX() {
        return -getScrollX();
    }

    @Override
    public void computeScroll() {
        // Steps the scroller animation one frame and keeps redrawing until computeScrollOffset
        // reports it has finished.
        if (scroller.computeScrollOffset()) {
            int currX = scroller.getCurrX();
            scrollTo(currX);
            invalidate();
        }
    }

    /**
     * Builds one entry for every day of the given year, from January 1 to December 31.
     */
    private ArrayList<abscissaTime> getAbscissaData(int year) {
        ArrayList<abscissaTime> abscissaData = new ArrayList<abscissaTime>();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i <= 11; i++) {
            // Calendar months count from 0, while abscissaTime stores them from 1.
            calendar.set(year, i, 1);
            int monthDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int j = 1; j < monthDays + 1; j++) {
                abscissaTime abscissaTime = new abscissaTime(year, i + 1, j);
                abscissaData.add(abscissaTime);
            }
        }
        return abscissaData;
    }

    private void drawAbscissa(Canvas canvas) {
        // The previous-point markers and the position map are reset on each pass, so lines never
        // join points across frames and no stale x is left for selection.
        mLastCyLeftLow = -1;
        mLastCyLeftHigh = -1;
        mLastCyRightHigh = -1;
        mLastCyRightLow = -1;
        mLastCx = -1;
        mLastCx = -1;
        mLastCy = -1;
        mLastCxRight = -1;
        hmPositon.clear();
        if (null != bloodGlucoseList) {
            float textHeight = bottomLine + measureHeigth / 40;
            // Points are joined in list order, not date order.
            for (int i = 0; i <= bloodGlucoseList.size() - 1; i++) {
                paint.setColor(Color.parseColor("#333333"));
                paint.setStrokeWidth(1);
                paint.setTextSize(CommonUtils
                        .getDimens(R.dimen.view_test_text_size));
                TemperatureDTO healthAddition = bloodGlucoseList.get(i);
                String checkDate = healthAddition.getCreate_date();
                // Day offset back from today. A negative result means the date is outside the
                // handled range; that reading is neither drawn nor put into the map.
                int i1 = getI1Dimen(healthAddition);
                if (i1 < 0) {
                    continue;
                }
                float cyGlu = 0;
                int diet = healthAddition.getExtremities_temperature();
                float radio = 8;

                // Codes 1, 2 and 3/4 put the point on grid row 2, row 1 and row 0 (the floor)
                // respectively, matching rowCharactor's order. Any other code leaves cyGlu at 0,
                // the top edge.
                if (diet == 1) {
                    cyGlu = measureHeigth
                            - CommonUtils
                            .getDimens(R.dimen.dialog_item_height)
                            - 2 * averageHeight;
                } else if (diet == 2) {
                    cyGlu = measureHeigth
                            - CommonUtils
                            .getDimens(R.dimen.dialog_item_height)
                            - 1 * averageHeight;
                } else if (diet == 3) {
                    cyGlu = measureHeigth
                            - CommonUtils
                            .getDimens(R.dimen.dialog_item_height)
                            - 0 * averageHeight;
                } else if (diet == 4) {
                    cyGlu = measureHeigth
                            - CommonUtils
                            .getDimens(R.dimen.dialog_item_height)
                            - 0 * averageHeight;
                }
                float textLength = (float) (1.0 * (CommonUtils
                        .getDimens(R.dimen.margin_55) / 2));
                float cx = 0f;
                // Uses the same column as that day's date label (baseX - i*averageWidth -
                // padding_20dp), moved right by width_15. Example: baseX 900, i1 3, averageWidth
                // 60, padding 20, width 15 gives 900 - 20 - 180 + 15 = 715.
                cx = baseX
                        - CommonUtils.getDimens(R.dimen.padding_20dp) - i1
                        * averageWidth + CommonUtils.getDimens(R.dimen.width_15);
                canvas.drawCircle(cx, cyGlu, radio, paintBloodSuger);
                if (mLastCx != -1) {
                    canvas.drawLine(mLastCx, mLastCy, cx, cyGlu, paintBloodSuger);
                }
                mLastCx = cx;
                mLastCy = cyGlu;
                // The key is the list index, and this index is what the listener finally receives.
                hmPositon.put(i, (double) cx);
            }
        }
    }

    /**
     * Reads create_date as yyyy-MM-dd, taking the year from 0-4, the month from 5-7 and everything
     * from index 8 as the day. It returns the number of days from that date to today, or -1 when
     * no branch fits. Example: today is day 3 of month 5, the data is day 28 of month 4, and month
     * 4 has 30 days, so 30 - 28 + 3 = 5.
     */
    private int getI1Dimen(TemperatureDTO healthAddition) {
        String checkDate = healthAddition.getCreate_date();
        String yearData = checkDate.substring(0, 4);
        String monthStr = checkDate.substring(5, 7);
        String dayStr = checkDate.substring(8);
        int dataMonth = formatDayAndMonth(monthStr);
        int dataDay = formatDayAndMonth(dayStr);
        int currentMonth = getCurrentMonth();
        int currentDay = getCurrentDay();
        String currentYear = getCurrentTime().substring(0, 4);
        int i1 = -1;
        if (TextUtils.equals(yearData, currentYear)) {
            if (dataMonth == currentMonth) {
                i1 = currentDay - dataDay;
            } else if (dataMonth == currentMonth - 1) {
                int lastMonthDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 1);
                i1 = lastMonthDay - dataDay + currentDay;
            } else if (dataMonth == currentMonth - 2) {
                // Two months back, the remainder of the data month is added to all of last month
                // plus today's day.
                int lastMonthDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 1);
                int lastMonthDay1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 2);
                i1 = lastMonthDay1 - dataDay + currentDay + lastMonthDay;
            } else if (dataMonth == currentMonth - 3) {
                int lastMonthDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 1);
                int lastMonthDay1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 2);
                int lastMonthDay2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 3);
                i1 = lastMonthDay2 - dataDay + currentDay + lastMonthDay + lastMonthDay1;
            }
        } else {
            // The year strings differ. Only late-year data months read while today falls early in
            // the next year are counted; everything else stays -1.
            if (dataMonth == 10 && currentMonth == 1) {
                int dataDayLastMonthDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 10);
                int lastMonthDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 11);
                int lastMonthDay1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
                // For month 10 this adds October's remainder and all of November and December,
                // plus today's day, which is the full count while today is in January.
                i1 = dataDayLastMonthDay - dataDay + currentDay + lastMonthDay + lastMonthDay1;
            } else if (dataMonth == 11) {
                // Example: today is day 5 of February and the data is November 20. That gives 30 -
                // 20 + 31 (December) + 31 (January) + 5 = 77.
                if(currentMonth == 1) {
                    int dataDayLastMonthDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 11);
                    int lastMonthDay1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
                    i1 = dataDayLastMonthDay - dataDay + currentDay + lastMonthDay1;
                } else if(currentMonth == 2) {
                    int dataDayLastMonthDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)),                                                     currentMonth - 1);
                                                                                                                                              int dataDayMonthDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 11);
                                                                                                                                              int lastMonthDay1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
                                                                                                                                              i1 = dataDayMonthDay - dataDay + currentDay + lastMonthDay1 + dataDayLastMonthDay;
                }
            } else if (dataMonth == 12) {
                // In January, a December date counts the rest of December plus today's day.
                if(currentMonth == 1) {
                    int lastMonthDay1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
                    i1 = lastMonthDay1 - dataDay + currentDay;
                } else if(currentMonth == 2) {
                    int dataDayLastMonthDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)),                                                     currentMonth - 1);
                                                                                                                                              int lastMonthDay1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
                
                                                                                                                                              
                                                                                                                                              i1 = lastMonthDay1 - dataDay + currentDay + dataDayLastMonthDay;
                } else if(currentMonth == 3) {
                    int dataDayLastMonthDay1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)),                                                     currentMonth - 1);
                    int dataDayLastMonthDay2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)),                                                     currentMonth - 2);
                                                                                                                                              int lastMonthDay1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
                                                                                                                                              i1 = lastMonthDay1 - dataDay + currentDay + dataDayLastMonthDay1 + dataDayLastMonthDay2;
                }
            }
        }
        return i1;
    }

    /**
     * Expects a two-digit string and drops a leading zero. A non-digit first character makes
     * parseInt throw.
     */
    private int formatDayAndMonth(String monthStr) {
        int dataMonth;
        if (Integer.parseInt(monthStr.substring(0, 1)) == 0) {
            dataMonth = Integer.parseInt(monthStr.substring(1));
        } else {
            dataMonth = Integer.parseInt(monthStr);
        }
        return dataMonth;
    }


    /**
     * Every branch works out to the floor minus averageHeight * (checkValue - 2) / 2, so each 2
     * units equals one row. Example: 5 gives 1.5 rows above the floor. Values above 16 stay on the
     * floor.
     */
    private float getCy(double checkValue) {
        float cy = measureHeigth
                - CommonUtils
                .getDimens(R.dimen.dialog_item_height);
        if (checkValue <= (4)) {
            cy = (float) (cy
                    - averageHeight
                    * ((checkValue - 2) / 2));
        } else if (checkValue <= (6)) {
            cy = (float) (cy
                    - averageHeight
                    * ((checkValue - 4) / 2) - averageHeight);
        } else if (checkValue <= (8)) {
            cy = (float) (cy
                    - averageHeight
                    * ((checkValue - 6) / 2) - 2
                    * averageHeight);
        } else if (checkValue <= (10)) {
            cy = (float) (cy
                    - averageHeight
                    * ((checkValue - 8) / 2) - 3
                    * averageHeight);
        } else if (checkValue <= (12)) {
            cy = (float) (cy
                    - averageHeight
                    * ((checkValue - 10) / 2) - 4
                    * averageHeight);
        } else if (checkValue <= (14)) {
            cy = (float) (cy
                    - averageHeight
                    * ((checkValue - 12) / 2) - 5
                    * averageHeight);
        } else if (checkValue <= (16)) {
            cy = (float) (cy
                    - averageHeight
                    * ((checkValue - 14) / 2) - 6
                    * averageHeight);
        }
        return cy;
    }

    /**
     * Linear search of the abscissaData field for the first entry with the given month and day; -1
     * when there is none.
     */
    private int getCurrentPosition(int currentMonth, int currentDay) {
        int i1 = -1;
        for (int i = 0; i < abscissaData.size(); i++) {
            if (abscissaData.get(i).month == currentMonth
                    && abscissaData.get(i).dayOfMonth == currentDay) {
                i1 = i;
                break;
            }
        }
        return i1;
    }

    /**
     * Callers read fixed slices of this string: year at 0-4, month at 5-7, day at 8-10.
     */
    private String getCurrentTime() {
        long l = System.currentTimeMillis();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd    hh:mm:ss");
        return format.format(new Date(l));
    }

    private void drawRow(Canvas canvas) {
        paint.setColor(Color.parseColor("#39C8FF"));
        paint.setStrokeWidth(1);
        // Grid lines start at padding_30dp, which leaves a gutter for the row labels drawn at x 0.
        float startX = CommonUtils.getDimens(R.dimen.padding_30dp);
        float stopX = measureWidth;
        for (int i = 0; i < rowCharactor.length; i++) {
            paint.setColor(Color.parseColor("#cccccc"));
            paint.setStrokeWidth(1);
            // Row 0 lies on the floor line, and each later row sits averageHeight higher.
            float startY = measureHeigth
                    - CommonUtils.getDimens(R.dimen.dialog_item_height)
                    - averageHeight * i;
            float stopY = startY;
            canvas.drawLine(startX, startY, stopX, stopY, paint);
            drawCharactor(canvas, averageHeight, i, startY);
        }
    }

    /**
     * Every case draws the same label for row i, just above the row's line.
     */
    private void drawCharactor(Canvas canvas, float averageHeight, int i,
                               float startY) {
        paint.setColor(Color.parseColor("#333333"));
        paint.setStrokeWidth(1);
        paint.setTextSize(CommonUtils
                .getDimens(R.dimen.view_test_text_size));
        float x = 0;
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
            default:
                break;
        }
    }

    private void drawBackground(Canvas canvas) {
        float left = 0, top = 0, right = measureWidth;
        bottomLine = measureHeigth
                - CommonUtils.getDimens(R.dimen.dialog_item_height);

        // Row spacing divides the whole height above the floor by the number of labels, so the top
        // row line lands averageHeight below the top.
        averageHeight = bottomLine / rowCharactor.length;
        paint.setColor(Color.parseColor("#ffffff"));
        canvas.drawRect(left, top, right, bottomLine, paint);
        paint.setColor(Color.parseColor("#ffffff"));
        canvas.drawRect(left, bottomLine, right, bottomLine + measureHeigth / 20, paint);
        paint.setColor(Color.parseColor("#ffffff"));
        paint.setStrokeWidth(3);
        canvas.drawLine(measureWidth / 2, bottomLine, midLine, 0, paint);
        // Labels run from today (index 0, rightmost) back through the previous month, one
        // averageWidth further left each.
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
            // Labels that would fall into the row-label gutter are skipped, but their x still
            // updates xPosition.
            if (xPosition > CommonUtils.getDimens(R.dimen.padding_30dp)) {

                int month = abscissaData2.get(i).getMonth();
                int dayOfMonth = abscissaData2.get(i).getDayOfMonth();
                String monthStr;
                String dayStr;
                // Zero-pads both parts so every label reads MM/dd.
                if (month < 10) {
                    monthStr = "0" + month;
                } else {
                    monthStr = "" + month;
                }
                if (dayOfMonth < 10) {
                    dayStr = "0" + dayOfMonth;
                } else {
                    dayStr = "" + dayOfMonth;
                }
                String text = monthStr + "/" + dayStr;
                canvas.drawText(text, xPosition, y, paint);
            }
        }
        // Stores the oldest label's x whether or not it was drawn. onTouchEvent compares it to
        // limit right drags.
        lastPosition = xPosition;
    }

    /**
     * Month is 1-based. Setting day 1 and then rolling the day back by one wraps within the same
     * month to its last day, without changing the month. Example: month 2 of a leap year gives 29.
     */
    public static int getMonthLastDay(int year, int month) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month - 1);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.roll(Calendar.DAY_OF_MONTH, -1);
        return cal.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Lists today down to day 1 of this month, then the previous month from its last day down to
     * day 1. In January the previous month is December of the year before. Example: today is the
     * 10th and last month had 30 days, giving 40 entries with index 10 as last month's 30th.
     */
    private ArrayList<abscissaTime> getAbscissaData2() {
        ArrayList<abscissaTime> abscissaData = new ArrayList<abscissaTime>();

        String currentTime = getCurrentTime();
        int year = Integer.parseInt(currentTime.substring(0, 4));
        int month = Integer.parseInt(currentTime.substring(5, 7));
        int day = Integer.parseInt(currentTime.substring(8, 10));

        int monthDays;
        if (month > 1) {
            monthDays = getMonthLastDay(year, month - 1);
        } else {
            monthDays = getMonthLastDay(year - 1, 12);
        }

        for (int j = day; j >= 1; j--) {
            abscissaTime abscissaTime = new abscissaTime();
            abscissaTime.setYear(year);
            abscissaTime.setMonth(month);
            abscissaTime.setDayOfMonth(j);
            abscissaData.add(abscissaTime);
        }
        for (int j = monthDays; j >= 1; j--) {
            abscissaTime abscissaTime = new abscissaTime();
            if (month > 1) {
                abscissaTime.setMonth(month - 1);
                abscissaTime.setYear(year);
            } else {
                abscissaTime.setMonth(12);
                abscissaTime.setYear(year - 1);
            }
            abscissaTime.setDayOfMonth(j);
            abscissaData.add(abscissaTime);
        }
        return abscissaData;
    }

    public void setData(ArrayList<TemperatureDTO> bloodGlucoseData) {
        // Keeps the caller's list itself and redraws. drawAbscissa reads it on every frame, so
        // later changes to the list show up on the next draw.
        this.bloodGlucoseList = bloodGlucoseData;
        invalidate();
    }

    private void getCurrentCircle() {
        // Every stored point within ±5 px of midLine triggers the callback. If several qualify,
        // each fires in HashMap iteration order, which is not defined.
        if (hmPositon.size() > 0) {
            Set<Map.Entry<Integer, Double>> entries = hmPositon.entrySet();
            Iterator<Map.Entry<Integer, Double>> iterator = entries.iterator();
            while (iterator.hasNext()) {
                Map.Entry<Integer, Double> next = iterator.next();
                if (midLine >= next.getValue() - 5
                        && midLine <= next.getValue() + 5) {
                    mListener.onPositionChanged(next.getKey());
                }
            }
        }
    }

    private int getCurrentDay() {
        // Today's day of month as an int, from the fixed slice of getCurrentTime.
        String dayStr = getCurrentTime().substring(8, 10);
        String substring = dayStr.substring(0, 1);
        int i = Integer.parseInt(substring);
        if (i == 0) {
            return Integer.parseInt(dayStr.substring(1));
        } else {
            return Integer.parseInt(dayStr);
        }
    }

    private int getCurrentMonth() {
        // Today's month as 1 to 12.
        String monthStr = getCurrentTime().substring(5, 7);
        String substring = monthStr.substring(0, 1);
        int i = Integer.parseInt(substring);
        if (i == 0) {
            return Integer.parseInt(monthStr.substring(1));
        } else {
            return Integer.parseInt(monthStr);
        }
    }

    /**
     * Passing null stops finger-up selection reports.
     */
    public void setOnPositionChangedListener(PositionChangedListener mListener) {
        this.mListener = mListener;
    }

    /**
     * The position passed in is the index of the reading in the list given to setData.
     */
    public interface PositionChangedListener {
        void onPositionChanged(int position);
    }
}
