/*
 * Draws a horizontally draggable chart of extremity temperature records. It has a white plot area
 * with three labelled horizontal levels, a strip of MM/dd labels for today and the seven days
 * before, and one dot per record, joined by lines in list order. onMeasure fixes the layout
 * constants and the anchor baseX. In onDraw, drawBackground must run first because it sets
 * bottomLine and averageHeight, which drawRow, drawAbscissa and the touch test read. Dragging
 * shifts baseX, from which every date label and dot is positioned, and lifting the finger reports
 * any record whose dot sits near the vertical centre line to a PositionChangedListener.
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

/**
 * Time runs right to left: the column for a day i days before today sits at baseX - i *
 * averageWidth, so raising baseX by dragging right brings older days into view.
 */
public class FootTempDayLand extends View {

    /**
     * Takes the exact height from the spec, or 0 when the parent gives no exact height; all
     * vertical positions are measured up from this height minus the dialog_item_height dimension.
     */
    private int measureHeigth;
    private int measureWidth;
    private Paint paint;
    private Paint paintBloodSuger;
    /**
     * Level labels from bottom to top: label i is drawn on the line averageHeight * i above
     * bottomLine, and the array length sets both the number of levels and averageHeight.
     */
    private String[] rowCharactor = new String[]{"冰凉", "正常", "温热"};
    private String[] rowCharactor2 = new String[]{"0", "1", "2", "3"};
    /**
     * Y of the lowest grid line, set in drawBackground; it stays 0 until the first draw, so a
     * press before then is tested against the top of the view.
     */
    private float bottomLine;
    /**
     * Horizontal spacing between consecutive days, in pixels.
     */
    private float averageWidth;
    /**
     * Vertical spacing between grid levels: bottomLine divided by the number of labels.
     */
    private float averageHeight;
    private float xPosition;
    private ArrayList<abscissaTime> abscissaData;
    private ArrayList<TemperatureDTO> bloodGlucoseList;
    private float downX;
    private float downY;
    /**
     * Half the width: the selection line that getCurrentCircle compares dot positions against.
     */
    private float midLine;
    private PositionChangedListener mListener;
    private Paint paintLeftLow;
    private Paint paintRightLow;
    private Paint paintRightHigh;
    private Paint paintHeartRate;
    /**
     * Anchor of today's column; it starts at the width minus dialog_item_height and is moved by
     * drags.
     */
    private float baseX;
    private float secondCenterX;
    float totalDix = 0;
    /**
     * Offset of baseX from its starting value after the last applied drag; positive means the
     * chart was dragged right.
     */
    float lastPosition = 0;
    /**
     * Maps an index into bloodGlucoseList to the x of that record's dot; rebuilt on every draw,
     * and only records that were drawn have an entry.
     */
    private HashMap<Integer, Double> hmPositon = new HashMap<>();
    private Scroller scroller;
    /**
     * Centre of the previous dot, -1 before the first dot of a draw; drawAbscissa joins each dot
     * to this one.
     */
    private float mLastCy = -1.0f;
    private float mLastCyLeftLow = -1.0f;
    private float mLastCyLeftHigh = -1.0f;
    private float mLastCyRightHigh = -1.0f;
    private float mLastCyRightLow = -1.0f;
    private float mLastCx = -1.0f;
    private float mLastCxRight = -1.0f;

    public FootTempDayLand(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initePaint();
    }

    public FootTempDayLand(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public FootTempDayLand(Context context) {
        this(context, null);
    }


    /**
     * Only an EXACTLY spec gives a nonzero measured size; otherwise that dimension is reported as
     * 0. measureWidth takes the spec size in every mode, while measureHeigth takes the measured
     * result. Each measure pass resets baseX, so a re-layout puts the chart back at its starting
     * position and drops any drag.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int wMeasureSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int wMeasureSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int hMeasureSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int hMeasureSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        //计算结果宽高
        int resultWidth = 0;
        int resultHeight = 0;

        //解析Mode
        switch (wMeasureSpecMode) {
            case MeasureSpec.AT_MOST:
                break;
            case MeasureSpec.EXACTLY:
                resultWidth = wMeasureSpecSize;
                break;
            case MeasureSpec.UNSPECIFIED:
                break;
        }

        switch (hMeasureSpecMode) {
            case MeasureSpec.AT_MOST:
                break;
            case MeasureSpec.EXACTLY:
                resultHeight = hMeasureSpecSize;
                break;
            case MeasureSpec.UNSPECIFIED:
                break;
        }
        //设置结果宽高
        setMeasuredDimension(resultWidth, resultHeight);


        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int widthPixels = dm.widthPixels;
        int heightPixels = dm.heightPixels;
        measureHeigth = resultHeight;
        measureWidth = MeasureSpec.getSize(widthMeasureSpec);

        midLine = measureWidth / 2;
        // One day column is the dialog_item_height dimension plus margin_5 wide.
        averageWidth = CommonUtils.getDimens(R.dimen.dialog_item_height) + CommonUtils.getDimens(R.dimen.margin_5);
        //基准坐标点
        baseX = measureWidth - CommonUtils.getDimens(R.dimen.dialog_item_height);
    }


    /**
     * 初始化画笔
     */
    private void initePaint() {
        // Each series paint gets its colour once here, whereas paint is recoloured repeatedly
        // while drawing, so its colour at any moment depends on what was drawn last.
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


    /**
     * The order matters: drawBackground computes bottomLine and averageHeight for drawRow and
     * drawAbscissa, and drawAbscissa rebuilds the dot positions that the next finger lift looks
     * up.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //画背景
        drawBackground(canvas);
        //画表格,包括表格线和数轴
        drawRow(canvas);
        //画点
        drawAbscissa(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // A press below the date strip (bottomLine plus a twentieth of the height) is left
                // to default handling and does not start a drag.
                if (downY > bottomLine + measureHeigth / 20) {
                    return super.onTouchEvent(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX();
                float dix = moveX - downX;//在一个trace轨迹内,左滑为负数,右滑为正数
                totalDix += dix;

                // Left-drag limit: once today's anchor is at least one column left of the centre
                // line, baseX snaps back to midLine and the gesture goes to the parent. Example
                // with a 1080 px width and 100 px columns: the limit is 440, so a left drag with
                // baseX at 430 sets it to 540.
                if (dix < 0 && baseX <= midLine - averageWidth) {
                    baseX = midLine;
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return super.onTouchEvent(event);
                }

                // Right-drag limit: lastPosition is checked before this move is applied, so the
                // last accepted move can overshoot averageWidth plus padding_10; after that only
                // left drags move the chart.
                if (lastPosition >= averageWidth + CommonUtils.getDimens(R.dimen.padding_10) && dix > 0) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return super.onTouchEvent(event);
                }

                // Applying the delta and then resetting downX makes each MOVE use only the
                // distance since the previous event.
                baseX += dix;
                // Uses the same expression as the starting baseX in onMeasure, so this is 0 when
                // no net drag remains.
                lastPosition = baseX - (measureWidth - CommonUtils.getDimens(R.dimen.dialog_item_height));
                downX = moveX;
                break;
            // The lookup uses hmPositon from the latest draw, which reflects the last applied
            // move.
            case MotionEvent.ACTION_UP:
                if (mListener != null) {
                    //手指离开触发数据变化
                    getCurrentCircle();
                }
                break;

        }
        // Reached only for events handled here: keeps the parent from intercepting the gesture and
        // redraws at the new baseX.
        getParent().requestDisallowInterceptTouchEvent(true);
        invalidate();
        return true;
    }

    /**
     * Single-value overload that scrolls by the negated amount on x, so a positive value moves
     * content right; MygetScollX reads it back with the same sign.
     */
    public void scrollTo(int dix) {
        super.scrollTo(-dix, 0);
    }

    private int MygetScollX() {
        return -getScrollX();
    }

    /**
     * While the scroller has an animation running, each frame moves to its current x through the
     * negating scrollTo and requests another frame.
     */
    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int tempX = scroller.getCurrX();
            scrollTo(tempX);
            invalidate();
        }

    }


    /**
     * Builds one entry per calendar day of the given year, in order. Calendar months are 0-based,
     * so the month is set with i and stored as i + 1; getActualMaximum gives 29 for a leap-year
     * February.
     */
    private ArrayList<abscissaTime> getAbscissaData(int year) {
        ArrayList<abscissaTime> abscissaData = new ArrayList<>();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i <= 11; i++) {
            calendar.set(year, i, 1);
            int dayCount = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int j = 1; j < dayCount + 1; j++) {
                abscissaTime abscissaTime = new abscissaTime(year, i + 1, j);
                abscissaData.add(abscissaTime);
            }
        }
        return abscissaData;
    }

    /**
     * Clearing the previous-point trackers and the position map first keeps lines and lookups from
     * carrying over between frames. Records are drawn in list order, so lines join list
     * neighbours, not nearest dates.
     */
    private void drawAbscissa(Canvas canvas) {
        mLastCyLeftLow = -1.0f;
        mLastCyLeftHigh = -1.0f;
        mLastCyRightHigh = -1.0f;
        mLastCyRightLow = -1.0f;
        mLastCy = -1.0f;
        mLastCx = -1.0f;
        mLastCx = -1.0f;
        mLastCxRight = -1.0f;
        hmPositon.clear();
        if (bloodGlucoseList != null) {
            float bottomLineNew = bottomLine + measureHeigth / 40;
            for (int i = 0; i <= bloodGlucoseList.size() - 1; i++) {
                paint.setColor(Color.parseColor("#333333"));
                paint.setStrokeWidth(1);
                paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));
                TemperatureDTO healthAddition = bloodGlucoseList.get(i);

                String check_date = healthAddition.getCreate_date();

                // A negative column index (a future date, or a month outside the range getI1Dimen
                // handles) skips the record, which then gets no map entry.
                int i1 = getI1Dimen(healthAddition);
                if (i1 < 0) {
                    continue;
                }
                float cy = 0;
                float radio = 8;

                // Level 1 sits on the top grid line, 2 on the middle line, and 3 and 4 on the
                // bottom line; any other value leaves cy at 0, the top edge of the view.
                int extremities_temperature = healthAddition.getExtremities_temperature();
                if (extremities_temperature == 1) {
                    cy = measureHeigth - CommonUtils.
                            getDimens(R.dimen.dialog_item_height) - averageHeight * 2;
                    radio = 8;
                } else if (extremities_temperature == 2) {
                    cy = measureHeigth - CommonUtils.
                            getDimens(R.dimen.dialog_item_height) - averageHeight * 1;
                    radio = 8;
                } else if (extremities_temperature == 3) {
                    cy = measureHeigth - CommonUtils.
                            getDimens(R.dimen.dialog_item_height) - averageHeight * 0;
                    radio = 8;
                } else if (extremities_temperature == 4) {
                    cy = measureHeigth - CommonUtils.
                            getDimens(R.dimen.dialog_item_height) - averageHeight * 0;
                    radio = 8;
                }

                float cx = 1.0f * (CommonUtils.
                        getDimens(R.dimen.margin_55) / 2);

                // Uses the same column formula as the date labels in drawBackground (baseX -
                // padding_20dp - i1 * averageWidth), moved right by width_15 from the label's
                // start.
                cx = baseX - CommonUtils.getDimens(R.dimen.padding_20dp) - i1 * averageWidth + CommonUtils.getDimens(R.dimen.width_15);
                canvas.drawCircle(cx, cy, radio, paintBloodSuger);
                // The first drawn dot has no predecessor, so it gets no line.
                if (mLastCx != -1) {
                    canvas.drawLine(mLastCx, mLastCy, cx, cy, paintBloodSuger);
                }
                mLastCx = cx;
                mLastCy = cy;
                hmPositon.put(i, (double) cx);
            }
        }
    }

    /**
     * Counts how many days before today the record's create_date lies; that count is its column
     * index. The date is read by position: year from characters 0-3, month from 5-6 and day from 8
     * to the end, so nothing may follow the day. Each branch adds the days left in the record's
     * month, the whole months in between, and today's day. Example: today is day 5 of month 3 in a
     * non-leap year and the record is day 27 of month 2, giving 28 - 27 + 5 = 6.
     */
    private int getI1Dimen(TemperatureDTO healthAddition) {
        String check_date = healthAddition.getCreate_date();
        String year = check_date.substring(0, 4);
        String month = check_date.substring(5, 7);
        String day = check_date.substring(8);
        int i = formatDayAndMonth(month);
        int dataDay = formatDayAndMonth(day);
        int currentMonth = getCurrentMonth();
        int currentDay = getCurrentDay();
        String currentYear = getCurrentTime().substring(0, 4);
        // Stays -1 when the record falls outside the months handled below. The dot is then not
        // drawn.
        int i1 = -1;
        // In the same year only the current month and the three before it get an index; any other
        // month keeps -1.
        if (TextUtils.equals(year, currentYear)) {// 如果年份相同
            if (i == currentMonth) {
                i1 = currentDay - dataDay;
            } else if (i == currentMonth - 1) {
                int monthLastDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 1);
                i1 = monthLastDay - dataDay + currentDay;
            } else if (i == currentMonth - 2) {
                int monthLastDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 1);
                int monthLastDay1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 2);
                i1 = monthLastDay1 - dataDay + currentDay + monthLastDay;
            } else if (i == currentMonth - 3) {
                int monthLastDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 1);
                int monthLastDay1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 2);
                int monthLastDay2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 3);
                i1 = monthLastDay2 - dataDay + currentDay + monthLastDay + monthLastDay1;
            }
        } else {// 上一年
            if (i == 10 && currentMonth == 1) {
                int monthLastDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 10);
                int monthLastDay1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 11);
                int monthLastDay2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
                // Example: today is day 2 of month 1 and the record is day 30 of month 10, giving
                // 31 - 30 + 2 + 30 + 31 = 64.
                i1 = monthLastDay - dataDay + currentDay + monthLastDay1 + monthLastDay2;
            } else if (i == 11) {
                if (currentMonth == 1) {
                    int monthLastDay1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 11);
                    int monthLastDay2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
                    i1 = monthLastDay1 - dataDay + currentDay + monthLastDay2;
                } else if (currentMonth == 2) {
                    int monthLastDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 1);
                    int monthLastDay1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 11);
                    int monthLastDay2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
                    i1 = monthLastDay1 - dataDay + currentDay + monthLastDay + monthLastDay2;
                }

            } else if (i == 12) {
                if (currentMonth == 1) {
                    int monthLastDay2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
                    i1 = monthLastDay2 - dataDay + currentDay;
                } else if (currentMonth == 2) {
                    int monthLastDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 1);
                    int monthLastDay2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
                    i1 = monthLastDay2 - dataDay + currentDay + monthLastDay;
                } else if (currentMonth == 3) {
                    int monthLastDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 1);
                    int monthLastDay1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 2);
                    int monthLastDay2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
                    i1 = monthLastDay2 - dataDay + currentDay + monthLastDay + monthLastDay1;
                }
            }
        }
        return i1;
    }

    /**
     * Parses a numeric field after dropping a leading zero, so "08" gives 8 and "12" gives 12; the
     * first character must be a digit or parseInt throws.
     */
    private int formatDayAndMonth(String month) {
        int i;
        int parseInt = Integer.parseInt(month.substring(0, 1));
        if (parseInt == 0) {
            String substring = month.substring(1);
            i = Integer.parseInt(substring);
        } else {
            i = Integer.parseInt(month);
        }
        return i;
    }

    /**
     * Maps a value to a y position with each band of 2 spanning one averageHeight. All bands
     * together reduce to the bottom line minus averageHeight * (v - 2) / 2, so 2 lands on the
     * bottom line and 5 sits one and a half levels above it. Values below 2 go under the bottom
     * line, and values above 16 match no band and stay on it.
     */
    private float getCy(double checkValue) {
        float cy = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height);
        if (checkValue <= 4) {
            cy = (float) (cy - averageHeight * ((checkValue - 2) / 2));
        } else if (4 < checkValue && checkValue <= 6) {
            cy = (float) (cy - averageHeight * ((checkValue - 4) / 2) - averageHeight);
        } else if (6 < checkValue && checkValue <= 8) {
            cy = (float) (cy - averageHeight * ((checkValue - 6) / 2) - averageHeight * 2);
        } else if (8 < checkValue && checkValue <= 10) {
            cy = (float) (cy - averageHeight * ((checkValue - 8) / 2) - averageHeight * 3);
        } else if (10 < checkValue && checkValue <= 12) {
            cy = (float) (cy - averageHeight * ((checkValue - 10) / 2) - averageHeight * 4);
        } else if (12 < checkValue && checkValue <= 14) {
            cy = (float) (cy - averageHeight * ((checkValue - 12) / 2) - averageHeight * 5);
        } else if (14 < checkValue && checkValue <= 16) {
            cy = (float) (cy - averageHeight * ((checkValue - 14) / 2) - averageHeight * 6);
        }
        return cy;
    }

    /**
     * 获取当前月份在ArrayList中的位置，方便定位
     * 月份从1开始
     */
    private int getCurrentPosition(int month, int day) {
        // Linear search of the abscissaData field for the first entry with this month and day; the
        // year is not compared, and -1 means no match.
        int currentPosition = -1;
        for (int i = 0; i < abscissaData.size(); i++) {
            int i1 = abscissaData.get(i).month;
            int dayOfMonth = abscissaData.get(i).dayOfMonth;
            if (i1 == month && dayOfMonth == day) {
                currentPosition = i;
                break;
            }
        }
        return currentPosition;
    }

    /**
     * 获取当前时间信息
     */
    private String getCurrentTime() {
        // Callers read only the date part, by fixed positions (year 0-4, month 5-7, day 8-10), so
        // the date must stay first in this pattern; hh is the 12-hour field, which they never
        // read.
        long time = System.currentTimeMillis();
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd    hh:mm:ss");
        return sDateFormat.format(new Date(time));
    }

    /**
     * 画表格线
     */
    private void drawRow(Canvas canvas) {
        // Draws one line per label, from padding_30dp to the right edge, leaving the left strip
        // for the labels. With bottomLine 540 and three labels the lines fall at y 540, 360 and
        // 180, and the top edge gets no line.
        paint.setColor(Color.parseColor("#39C8FF"));
        paint.setStrokeWidth(1);
        float startX = CommonUtils.
                getDimens(R.dimen.padding_30dp);
        float stopX = measureWidth;

        for (int i = 0; i < rowCharactor.length; i++) {
            paint.setColor(Color.parseColor("#cccccc"));
            paint.setStrokeWidth(1);
            float startY = measureHeigth - CommonUtils.
                    getDimens(R.dimen.dialog_item_height) - averageHeight * i;
            float stopY = startY;
            canvas.drawLine(startX, startY, stopX, stopY, paint);
            drawCharactor(canvas, averageHeight, i, startY);

        }


    }


    /**
     * Draws label i at the left edge, offset from its line by averageHeight / 10 and margin_7.
     * Every case draws the same way, and drawRow passes only indices below the label count.
     */
    private void drawCharactor(Canvas canvas, float averageHeight, int i, float startY) {
        paint.setColor(Color.parseColor("#333333"));
        paint.setStrokeWidth(1);
        paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));
        float X = 0;
        float Y = startY - averageHeight / 10 + CommonUtils.getDimens(R.dimen.margin_7);
        switch (i) {
            case 0:
                canvas.drawText(rowCharactor[i], X, Y, paint);
                break;
            case 1:
                canvas.drawText(rowCharactor[i], X, Y, paint);
                break;
            case 2:
                canvas.drawText(rowCharactor[i], X, Y, paint);
                break;
            case 3:
                canvas.drawText(rowCharactor[i], X, Y, paint);
                break;
            case 4:
                canvas.drawText(rowCharactor[i], X, Y, paint);
                break;
            case 5:
                canvas.drawText(rowCharactor[i], X, Y, paint);
                break;
            case 6:
                canvas.drawText(rowCharactor[i], X, Y, paint);
                break;
            case 7:
                canvas.drawText(rowCharactor[i], X, Y, paint);
                break;
        }
    }

    /**
     * 画背景
     */
    private void drawBackground(Canvas canvas) {
        // Sets bottomLine and averageHeight for the rest of the frame, fills the plot area and the
        // date strip in white, draws the centre line, then writes MM/dd labels for today and the
        // seven days before.
        float left = 0;
        float top = 0;
        float right = measureWidth;
        bottomLine = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height);
        float bottom = bottomLine;
        // Example: a height of 600 with a 60 px dialog_item_height gives bottomLine 540 and
        // averageHeight 180.
        averageHeight = bottomLine / (rowCharactor.length);

        paint.setColor(Color.parseColor("#ffffff"));
        canvas.drawRect(left, top, right, bottom, paint);
        paint.setColor(Color.parseColor("#ffffff"));
        canvas.drawRect(left, bottom, right, bottom + measureHeigth / 20, paint);//画数轴背景

        paint.setColor(Color.parseColor("#ffffff"));
        paint.setStrokeWidth(3);

        //画中间的线
        canvas.drawLine(measureWidth / 2, bottomLine, midLine, 0, paint);
        ArrayList<abscissaTime> abscissaData = getAbscissaData2();
        paint.setColor(Color.parseColor("#333333"));
        paint.setTextSize(CommonUtils.getDimens(R.dimen.textsize_12));
        for (int i = 0; i < abscissaData.size(); i++) {
            float Y = bottomLine + CommonUtils.getDimens(R.dimen.padding_25dp);
            if (i == 0) {
                // Both branches give baseX - i * averageWidth - padding_20dp, where i is the
                // number of days before today.
                xPosition = baseX - CommonUtils.getDimens(R.dimen.padding_20dp);
            } else {
                xPosition = baseX - i * averageWidth - CommonUtils.getDimens(R.dimen.padding_20dp);
            }
            // Labels that would start at or left of padding_30dp are skipped, which keeps them out
            // of the level label strip.
            if (xPosition > CommonUtils.getDimens(R.dimen.padding_30dp)) {
                int month = abscissaData.get(i).getMonth();
                int dayOfMonth = abscissaData.get(i).getDayOfMonth();
                String monthTx = "";
                if (month < 10) {
                    monthTx = "0" + month;
                } else {
                    monthTx = month + "";
                }
                String dayTx = "";
                if (dayOfMonth < 10) {
                    dayTx = "0" + dayOfMonth;
                } else {
                    dayTx = dayOfMonth + "";
                }
                String dateText = monthTx + "/" + dayTx;
                canvas.drawText(dateText, xPosition, Y, paint);
            }
        }

    }

    /**
     * month is 1-based. Rolling DATE back from day 1 wraps within the same month without changing
     * it, so it lands on the last day: 31 for month 1, and 29 or 28 for month 2.
     */
    public static int getMonthLastDay(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DATE, 1);//把日期设置为当月第一天
        calendar.roll(Calendar.DATE, -1);//日期回滚一天，也就是最后一天
        return calendar.get(Calendar.DATE);
    }

    /**
     * Returns today and the seven days before it, newest first. When day < 8 some of them fall in
     * the previous month, whose length is fetched only then. Example: on day 3 after a 30-day
     * month the days are 3, 2, 1, 30, 29, 28, 27, 26.
     */
    private ArrayList<abscissaTime> getAbscissaData2() {
        ArrayList<abscissaTime> abscissaData = new ArrayList<>();

        String currentTime = getCurrentTime();
        int year = Integer.parseInt(currentTime.substring(0, 4));
        int month = Integer.parseInt(currentTime.substring(5, 7));
        int day = Integer.parseInt(currentTime.substring(8, 10));
        int preMonthLastDay = 0;
        if (day < 8) {
            if (month > 1) {
                preMonthLastDay = getMonthLastDay(year, month - 1);
            } else {
                preMonthLastDay = getMonthLastDay(year - 1, 12);
            }
        }

        int targetDay = 0;
        for (int i = 0; i < 8; i++) {
            abscissaTime abscissaTime = new abscissaTime();
            abscissaTime.setYear(year);
            targetDay = day - i;
            if (targetDay > 0) {
                abscissaTime.setDayOfMonth(targetDay);
                abscissaTime.setMonth(month);
            } else {
                // targetDay is zero or negative here, so adding the previous month's length counts
                // back from its end: 0 gives that month's last day.
                targetDay = preMonthLastDay + targetDay;
                abscissaTime.setDayOfMonth(targetDay);
                if (month > 1) {
                    abscissaTime.setMonth(month - 1);
                } else {
                    // A wrap back from January goes to December of the previous year.
                    abscissaTime.setMonth(12);
                    abscissaTime.setYear(year - 1);
                }
            }
            abscissaData.add(abscissaTime);
        }
        return abscissaData;
    }


    /**
     * Stores the given list itself and redraws; its order decides which dots are joined and which
     * index the listener receives.
     */
    public void setData(ArrayList<TemperatureDTO> mDates) {
        bloodGlucoseList = mDates;
        invalidate();
    }

    /**
     * Reports every dot whose x lies within 5 px of midLine, using positions from the last draw;
     * if several qualify, each fires, in HashMap iteration order.
     */
    private void getCurrentCircle() {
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
     * Reads the day of month from positions 8-10 of getCurrentTime, dropping a leading zero.
     */
    private int getCurrentDay() {
        String currentTime = getCurrentTime();
        String s = currentTime.substring(8, 10);
        int monthInt;
        String substring = s.substring(0, 1);
        if (Integer.parseInt(substring) == 0) {
            monthInt = Integer.parseInt(s.substring(1));
        } else {
            monthInt = Integer.parseInt(s);
        }
        return monthInt;
    }

    /**
     * Reads the month from positions 5-7 of getCurrentTime, dropping a leading zero.
     */
    private int getCurrentMonth() {
        String currentTime = getCurrentTime();
        String s = currentTime.substring(5, 7);
        int monthInt;
        String substring = s.substring(0, 1);
        if (Integer.parseInt(substring) == 0) {
            monthInt = Integer.parseInt(s.substring(1));
        } else {
            monthInt = Integer.parseInt(s);
        }
        return monthInt;
    }

    /**
     * position is the index into the list passed to setData.
     */
    public interface PositionChangedListener {
        void onPositionChanged(int position);
    }

    /**
     * Without a listener, lifting the finger does not look for a centred dot.
     */
    public void setOnPositionChangedListener(PositionChangedListener listener) {
        mListener = listener;
    }

}
