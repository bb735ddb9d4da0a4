/*
 * Draws a horizontally draggable chart of pee readings for today and the seven days before it: a
 * white plot area with seven grid rows labelled 0 to 12, a strip of MM/dd date labels along the
 * bottom, and each record from setData as a dot joined to the previous one. onMeasure fixes the
 * size, midline and column pitch. onDraw must run drawBackground first, since it sets bottomLine
 * and averageHeight, which drawRow and drawAbscissa use. Dragging moves baseX, and every date
 * label and dot is placed from it; drawBackground reports the oldest label's x in lastPosition so
 * right drags can be stopped. On release, the dot x positions saved in hmPositon are checked
 * against the midline, and the listener gets the matching record's index.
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
import com.elvano.healthyarchives.com.jklc.entity.PeeDTO;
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
 * 日内尿偏色情况
 */
public class PeeDayLand extends View {
    /**
     * Shared by the background, grid and label drawing; each step sets its own color, stroke width
     * and text size before using it.
     */
    private Paint paint;
    /**
     * Orange paint used for both the record dots and the lines joining them.
     */
    private Paint paintBloodSuger;
    private Paint paintLeftLow;
    private Paint paintRightHigh;
    private Paint paintRightLow;
    private Paint paintHeartRate;
    private Scroller scroller;
    /**
     * Seven y-axis labels, one per grid row; their count divides the plot height into
     * averageHeight rows, so label i (value 2i) sits i rows above bottomLine.
     */
    private String[] rowCharactor = new String[]{"  0", "  2", "  4", "  6",
            "  8", "10", "12"};
    /**
     * X of today's column: set near the right edge in onMeasure and shifted by drags, and every
     * date label and dot is placed leftward from it.
     */
    private float baseX;
    private float downX;
    /**
     * Horizontal centre of the view, the reference for the left-drag limit and for picking the dot
     * under it on release.
     */
    private float midLine;
    /**
     * Y of the plot's bottom grid line, computed in drawBackground; it stays 0 until the first
     * draw.
     */
    private float bottomLine;
    private int measureWidth;
    private int measureHeigth;
    float totalDix = 0;
    /**
     * X of the oldest (eighth) date label from the last drawBackground; onTouchEvent refuses right
     * drags once it reaches averageWidth plus padding_10.
     */
    float lastPosition = 0;
    /**
     * Height of one grid row: bottomLine divided by the seven labels.
     */
    private float averageHeight;
    /**
     * Horizontal distance between consecutive days, used for both date labels and dots.
     */
    private float averageWidth;
    private ArrayList<abscissaTime> abscissaData;
    /**
     * Maps a record's index in peeRecords to the x of its drawn dot; it is cleared and rebuilt on
     * every drawAbscissa.
     */
    private HashMap<Integer, Double> hmPositon = new HashMap<Integer, Double>();
    private PositionChangedListener mListener;
    private float downY;
    private ArrayList<PeeDTO> peeRecords;

    /**
     * Centre of the previously drawn dot; it is reset to -1 each draw so the first dot gets no
     * joining line.
     */
    private float mLastCy = -1;
    private float mLastCyLeftLow = -1;
    private float mLastCyLeftHigh = -1;
    private float mLastCyRightHigh = -1;
    private float mLastCyRightLow = -1;
    private float mLastCx = -1;
    private float mLastCxRight = -1;
    /**
     * Scratch x for the date label currently being drawn.
     */
    private float xPosition;

    /**
     * Every constructor ends here, so the paints and the scroller exist before any measuring or
     * drawing.
     */
    public PeeDayLand(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initePaint();
    }

    public PeeDayLand(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public PeeDayLand(Context context) {
        this(context, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only EXACTLY specs give a size; any other mode measures that side as 0.
        int iwidthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int iwidthSpecSize = MeasureSpec.getSize(widthMeasureSpec);

        int iwidthheightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int iwidthheightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        int w = 0;
        int h = 0;
        if (iwidthSpecMode == MeasureSpec.EXACTLY) {
            w = iwidthSpecSize;
        }
        if (iwidthheightSpecMode == MeasureSpec.EXACTLY) {
            h = iwidthheightSpecSize;
        }
        setMeasuredDimension(w, h);

        WindowManager mWindowManager = (WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        mWindowManager.getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        measureHeigth = h;
        // Reads the spec size whatever the mode, unlike w above.
        measureWidth = MeasureSpec.getSize(widthMeasureSpec);
        midLine = measureWidth / 2;
        // One day column equals dialog_item_height plus margin_5.
        averageWidth = CommonUtils.getDimens(R.dimen.dialog_item_height)
                + CommonUtils.getDimens(R.dimen.margin_5);
        // Each measure pass puts today's column back at this x, so a re-layout drops any drag
        // offset.
        baseX = measureWidth - CommonUtils.getDimens(R.dimen.dialog_item_height);

    }

    /**
     * 初始化画笔
     */
    private void initePaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#1698CC"));
        //尿样判定颜色修改,（橙色）
        paintBloodSuger = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintBloodSuger.setColor(Color.parseColor("#FFB92E"));
        paintLeftLow = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintLeftLow.setColor(Color.parseColor("#D74A64"));
        paintRightLow = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintRightLow.setColor(Color.parseColor("#DECF22"));
        paintRightHigh = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintRightHigh.setColor(Color.parseColor("#1FC5CD"));
        paintHeartRate = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintHeartRate.setColor(Color.parseColor("#A128D0"));
        // The Scroller only drives computeScroll; drag handling changes baseX directly rather than
        // scrolling the view.
        scroller = new Scroller(getContext());
    }

    /**
     * Order matters: drawBackground computes bottomLine and averageHeight, which the grid rows and
     * the dots need in the same frame.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBackground(canvas);
        drawRow(canvas);
        drawAbscissa(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // A drag moves baseX by the finger's movement since the previous event and redraws, and
        // releasing picks the dot under the midline. When a drag would pass either end, parent
        // interception is re-allowed and the event goes to the default handler, so a scrolling
        // parent can take over.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // A press below the date strip (bottomLine plus a twentieth of the height) is not
                // consumed, so the rest of that gesture is not delivered here.
                if (downY > bottomLine + measureHeigth / 20) {// 亲，你点下面干嘛，
                    // 不是叫你滑动的
                    return super.onTouchEvent(event);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mListener != null) {
                    // Runs only with a listener set, because getCurrentCircle calls it without
                    // checking.
                    getCurrentCircle();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX();
                // downX is moved to each event's x, so dix is the step since the last event, not
                // since the press.
                float dix = moveX - downX;
                totalDix += dix;
                // Left limit: once today's column is averageWidth or more left of the midline,
                // baseX snaps back to midLine. With midLine 540 and averageWidth 100, any leftward
                // move while baseX is 440 or less sets it to 540.
                if (dix < 0 && baseX <= midLine - averageWidth) {// 想要往左边滑动
                    baseX = midLine;
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return super.onTouchEvent(event);
                }
                // Right limit: stops once the oldest label has moved more than averageWidth plus
                // padding_10 from the left edge.
                if (lastPosition >= averageWidth
                        + CommonUtils.getDimens(R.dimen.padding_10) && dix > 0) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return super.onTouchEvent(event);
                }
                baseX += dix;
                downX = moveX;
                break;
            default:
                break;
        }
        // Keeps the parent from taking the gesture while this view is dragging, then redraws with
        // the new baseX.
        getParent().requestDisallowInterceptTouchEvent(true);
        invalidate();
        return true;
    }

    /**
     * Negates x, so a positive value shifts the content right; computeScroll passes the Scroller's
     * x through here.
     */
    public void scrollTo(int x) {
        super.scrollTo(-x, 0);
    }

    /**
     * Returns the scroll offset in the same positive-right sense as scrollTo(int).
     */
    private int MygetScollX() {
        return -getScrollX();
    }


    @Override
    public void computeScroll() {
        // While the Scroller is still animating, moves to its current x and invalidates so the
        // next frame calls this again.
        if (scroller.computeScrollOffset()) {
            int x = scroller.getCurrX();
            scrollTo(x);
            invalidate();
        }
    }

    /**
     * 获取指定年份每个月的数据
     */
    private ArrayList<abscissaTime> getAbscissaData(int year) {
        // Holds one entry per day of the year in calendar order, with 1-based months, so there are
        // 365 or 366 entries.
        ArrayList<abscissaTime> abscissaData = new ArrayList<abscissaTime>();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i <= 11; i++) {
            // Calendar months are 0-based, hence i + 1 below; setting day 1 lets getActualMaximum
            // read this month's length.
            calendar.set(year, i, 1);
            int lastDay = calendar.getActualMaximum(Calendar.DATE);

            for (int j = 1; j < lastDay + 1; j++) {
                abscissaTime abissatime = new abscissaTime(year, i + 1, j);
                abscissaData.add(abissatime);
            }
        }
        return abscissaData;
    }

    /**
     * 画图
     *
     * @param canvas
     */
    private void drawAbscissa(Canvas canvas) {
        // Reset so the first dot of this frame is not joined to the last dot of the previous
        // frame.
        mLastCyLeftLow = -1;
        mLastCyLeftHigh = -1;
        mLastCyRightHigh = -1;
        mLastCyRightLow = -1;
        mLastCy = -1;
        mLastCx = -1;
        mLastCx = -1;
        mLastCxRight = -1;
        // Positions are rebuilt from scratch each frame, so getCurrentCircle only sees dots that
        // are currently drawn.
        hmPositon.clear();
        if (peeRecords != null) {
            float halfW = measureHeigth / 40;
            float y2 = bottomLine + halfW;
            for (int i = 0; i <= peeRecords.size() - 1; i++) {
                paint.setColor(Color.parseColor("#333333"));//刻度轴数字颜色
                paint.setStrokeWidth(1);
                paint.setTextSize(CommonUtils
                        .getDimens(R.dimen.view_test_text_size));
                PeeDTO healthAddition = peeRecords.get(i);
                String create_date = healthAddition.getCreate_date();
                // Number of days before today for this record; -1 means the date is outside the
                // range getI1Dimen handles, and such records are neither drawn nor stored in
                // hmPositon.
                int i1 = getI1Dimen(healthAddition);
                if (i1 == -1) {
                    continue;
                }
                float cy = 0;
                // A pee value p sits p/2 rows above bottomLine, matching the labels that step by 2
                // per row: p = 5 is drawn 2.5 rows up, halfway between labels 4 and 6. A value
                // outside 0..12 leaves cy at 0, the top edge.
                int pee = healthAddition.getPee();
                // Dot radius in pixels.
                int stopY = 8;
                if (pee == 1) {
                    cy = (float) (measureHeigth
                            - CommonUtils.getDimens(R.dimen.dialog_item_height) - 0.5
                            * averageHeight);
                } else if (pee == 2) {
                    cy = (measureHeigth
                            - CommonUtils.getDimens(R.dimen.dialog_item_height) - 1.0f
                            * averageHeight);
                } else if (pee == 3) {
                    cy = (float) (measureHeigth
                            - CommonUtils.getDimens(R.dimen.dialog_item_height) - 1.5
                            * averageHeight);
                } else if (pee == 4) {
                    cy = (measureHeigth
                            - CommonUtils.getDimens(R.dimen.dialog_item_height) - 2.0f
                            * averageHeight);
                } else if (pee == 5) {
                    cy = (float) (measureHeigth
                            - CommonUtils.getDimens(R.dimen.dialog_item_height) - 2.5
                            * averageHeight);
                } else if (pee == 6) {
                    cy = (measureHeigth
                            - CommonUtils.getDimens(R.dimen.dialog_item_height) - 3.0f
                            * averageHeight);
                } else if (pee == 7) {
                    cy = (float) (measureHeigth
                            - CommonUtils.getDimens(R.dimen.dialog_item_height) - 3.5
                            * averageHeight);
                } else if (pee == 8) {
                    cy = (measureHeigth
                            - CommonUtils.getDimens(R.dimen.dialog_item_height) - 4.0f
                            * averageHeight);
                } else if (pee == 9) {
                    cy = (float) (measureHeigth
                            - CommonUtils.getDimens(R.dimen.dialog_item_height) - 4.5
                            * averageHeight);
                } else if (pee == 10) {
                    cy = (measureHeigth
                            - CommonUtils.getDimens(R.dimen.dialog_item_height) - 5.0f
                            * averageHeight);
                } else if (pee == 11) {
                    cy = (float) (measureHeigth
                            - CommonUtils.getDimens(R.dimen.dialog_item_height) - 5.5
                            * averageHeight);
                } else if (pee == 12) {
                    cy = (measureHeigth
                            - CommonUtils.getDimens(R.dimen.dialog_item_height) - 6.0f
                            * averageHeight);
                } else if (pee == 0) {
                    cy = (measureHeigth
                            - CommonUtils.getDimens(R.dimen.dialog_item_height) - 0.0f
                            * averageHeight);
                }
                float xOffset1 = (float) (1.0 * (CommonUtils
                        .getDimens(R.dimen.margin_55) / 2));
                // The x position uses the same column pitch as the date labels (baseX minus
                // padding_20dp, minus i1 columns), shifted right by width_15. Records with i1 of
                // -1 are skipped above.
                float cx = baseX - CommonUtils.getDimens(R.dimen.padding_20dp) - i1 * averageWidth + CommonUtils.getDimens(R.dimen.width_15);

                //自立小园点&垂直折线
                canvas.drawCircle(cx, cy, stopY, paintBloodSuger);
                // The key is the index into peeRecords, which is what the listener receives.
                hmPositon.put(i, (double) cx);
                if (mLastCx != -1) {
                    // Joins dots in list order, not in date order.
                    canvas.drawLine(mLastCx, mLastCy, cx, cy, paintBloodSuger);
                }
                mLastCx = cx;
                mLastCy = cy;
            }
        }
    }

    /**
     * Turns the record's create_date into a count of days before today, reading year, month and
     * day at fixed offsets 0-4, 5-7 and 8-10. Within the same year it reaches up to three months
     * back. For another year it handles only records in October to December while today falls
     * early in the following months. Every other case returns -1.
     */
    private int getI1Dimen(PeeDTO healthAddition) {
        String create_date = healthAddition.getCreate_date();
        String year = create_date.substring(0, 4);
        //月（数据库月的格式01，02）
        String month1 = create_date.substring(5, 7);
        String day1 = create_date.substring(8, 10);

        int month = formatDayAndMonth(month1);
        int day = formatDayAndMonth(day1);

        //当前的年，月，日
        int currentMonth = getCurrentMonth();
        int currentDay = getCurrentDay();
        String currentYear = getCurrentTime().substring(0, 4);
        int i1 = -1;
        //同年
        if (TextUtils.equals(year, currentYear)) {
            if (month == currentMonth) {
                // Same month: with today on day 20 and a record on day 15, this gives 5.
                i1 = currentDay - day;
            } else if (month == currentMonth - 1) {
                int lastmonthDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 1);
                // The rest of last month plus today's day: with today on day 5 of month 3 and a
                // record on day 27 of a 28-day month 2, this gives 28 - 27 + 5 = 6.
                i1 = lastmonthDay - day + currentDay;
            } else if (month == currentMonth - 2) {
                int lastmonthDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 1);
                int lastmonthDay1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 2);
                // With today on day 2 of month 4 and a record on day 20 of a 28-day month 2, this
                // gives 28 - 20 + 2 + 31 (month 3) = 41.
                i1 = lastmonthDay1 - day + currentDay + lastmonthDay;
            } else if (month == currentMonth - 3) {
                int lastmonthDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 1);
                int lastmonthDay1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 2);
                int lastmonthDay2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 3);
                i1 = lastmonthDay2 - day + currentDay + lastmonthDay + lastmonthDay1;
            }
        }
        //跨年
        else {
            // Any year other than the current one lands here; only the months are compared, not
            // how many years apart the dates are.
            if (month == 10 && currentMonth == 1) {
                int lastmonthDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 10);
                int lastmonthDay1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 11);
                int lastmonthDay2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
                // The rest of October, plus all of November and December, plus today's day in
                // January.
                i1 = lastmonthDay - day + currentDay + lastmonthDay1 + lastmonthDay2;
            } else if (month == 11) {
                if (currentMonth == 1) {
                    int lastmonthDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 11);
                    int lastmonthDay1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
                    i1 = lastmonthDay - day + currentDay + lastmonthDay1;
                } else if (currentMonth == 2) {
                    int lastmonthDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 1);
                    int lastmonthDay1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 11);
                    int lastmonthDay2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
                    // The rest of November, plus December of last year and January of this year,
                    // plus today's day.
                    i1 = lastmonthDay1 - day + currentDay + lastmonthDay + lastmonthDay2;
                }
            } else if (month == 12) {
                if (currentMonth == 1) {
                    int lastmonthDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
                    i1 = lastmonthDay - day + currentDay;
                } else if (currentMonth == 2) {
                    int lastmonthDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 1);
                    int lastmonthDay1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
                    i1 = lastmonthDay1 - day + currentDay + lastmonthDay;
                } else if (currentMonth == 3) {
                    int lastmonthDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 1);
                    int lastmonthDay1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 2);
                    int lastmonthDay2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
                    // The rest of December, plus January and February, plus today's day in March.
                    i1 = lastmonthDay2 - day + currentDay + lastmonthDay + lastmonthDay1;
                }
            }
        }
        return i1;
    }

    /**
     * 格式化判定时间，去掉00，01，剩下0，1；这样统一好算
     *
     * @param month1
     * @return
     */
    private int formatDayAndMonth(String month1) {
        int month;
        // Strips one leading zero, so "07" gives 7 and "12" gives 12; it throws
        // NumberFormatException if a character is not a digit.
        if (Integer.parseInt(month1.substring(0, 1)) == 0) {
            month = Integer.parseInt(month1.substring(1));
        } else {
            month = Integer.parseInt(month1);
        }
        return month;
    }

    private float getCy(double bloodGlucoseData) {
        float cy;
        // Maps a value on a 2-to-16 scale to a y, one grid row per 2 units, with 2 on bottomLine:
        // 5.0 gives bottomLine minus 1.5 rows. Values below 2 land under bottomLine, and values
        // above 16 return bottomLine unchanged.
        cy = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height);
        if (bloodGlucoseData <= 4.0) {
            cy -= averageHeight * ((bloodGlucoseData - 2.0) / 2);
        } else if (bloodGlucoseData <= 6.0) {
            cy = (float) (cy - averageHeight
                    * ((bloodGlucoseData - 4.0) / 2) - averageHeight);
        } else if (bloodGlucoseData <= 8.0) {
            cy = (float) (cy - averageHeight
                    * ((bloodGlucoseData - 6.0) / 2) - 2.0f * averageHeight);
        } else if (bloodGlucoseData <= 10.0) {
            cy = (float) (cy - averageHeight
                    * ((bloodGlucoseData - 8.0) / 2) - 3.0f * averageHeight);
        } else if (bloodGlucoseData <= 12.0) {
            cy = (float) (cy - averageHeight
                    * ((bloodGlucoseData - 10.0) / 2) - 4.0f * averageHeight);
        } else if (bloodGlucoseData <= 14.0) {
            cy = (float) (cy - averageHeight
                    * ((bloodGlucoseData - 12.0) / 2) - 5.0f * averageHeight);
        } else if (bloodGlucoseData <= 16.0) {
            cy = (float) (cy - averageHeight
                    * ((bloodGlucoseData - 14.0) / 2) - 6.0f * averageHeight);
        }

        return cy;
    }

    private int getCurrentPosition(int month, int day) {
        // A linear search of abscissaData for the first entry with this month and day, ignoring
        // the year; it returns -1 when none matches.
        int position = -1;
        for (int i = 0; i < abscissaData.size(); i++) {
            if (abscissaData.get(i).month == month
                    && abscissaData.get(i).dayOfMonth == day) {
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * @return 将时间戳数据 转换为时间日期格式字符串
     */
    private String getCurrentTime() {
        // Callers read only the date part at offsets 0-4, 5-7 and 8-10, so that part of the
        // pattern's layout must stay fixed; the time uses the 12-hour hh field.
        long timeStamp = System.currentTimeMillis();
        SimpleDateFormat sDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd    hh:mm:ss");
        return sDateFormat.format(new Date(timeStamp));
    }

    private void drawRow(Canvas canvas) {

        // Draws the seven horizontal grid lines from padding_30dp to the right edge, with row i
        // placed i * averageHeight above bottomLine, each with its label.
        paint.setColor(Color.parseColor("#39C8FF"));
        paint.setStrokeWidth(1);
        float startX = CommonUtils.getDimens(R.dimen.padding_30dp);
        float stopX = measureWidth;
        float startY;
        for (int i = 0; i < rowCharactor.length; i++) {
            paint.setColor(Color.parseColor("#cccccc"));
            paint.setStrokeWidth(1);

            startY = measureHeigth
                    - CommonUtils.getDimens(R.dimen.dialog_item_height) - averageHeight
                    * i;
            float stopY = startY;
            canvas.drawLine(startX, startY, stopX, stopY, paint);
            drawCharactor(canvas, averageHeight, i, startY);
        }
    }

    private void drawCharactor(Canvas canvas, float averageHeight, int i,
                               float startY) {
        // Draws label i at the left edge, offset from its line by margin_7 minus a tenth of a row;
        // every index the loop passes, 0 to 6, is drawn the same way.
        paint.setColor(Color.parseColor("#333333"));// 纵坐标数字颜色
        paint.setStrokeWidth(1);
        paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));
        float x = 0;
        float y = startY - averageHeight / 10
                + CommonUtils.getDimens(R.dimen.margin_7);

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

    /**
     * 绘画日期背景
     *
     * @param canvas
     */
    private void drawBackground(Canvas canvas) {

        float left = 0;
        float top = 0;
        float right = measureWidth;
        // bottomLine and averageHeight are recomputed here each frame and used later by drawRow
        // and drawAbscissa.
        bottomLine = measureHeigth
                - CommonUtils.getDimens(R.dimen.dialog_item_height);
        averageHeight = bottomLine / rowCharactor.length;//纵向刻度平均高度
        paint.setColor(Color.parseColor("#ffffff"));//刻度区背景颜色
        canvas.drawRect(left, top, right, bottomLine, paint);//画刻度
        paint.setColor(Color.parseColor("#ffffff"));//底部日期背景条颜色
        // The date strip below the plot is a twentieth of the view height, the same bound
        // onTouchEvent uses to ignore presses.
        canvas.drawRect(left, bottomLine, right, bottomLine + measureHeigth
                / 20, paint);//底部日期
        paint.setColor(Color.parseColor("#ffffff"));//刻度中间基准线颜色
        paint.setStrokeWidth(3);
        // Vertical midline from bottomLine to the top; the dot under it is the one selected on
        // release.
        canvas.drawLine(measureWidth / 2, bottomLine, midLine, 0, paint);//刻度中间基准线
        ArrayList<abscissaTime> abscissaData2 = getAbscissaData2();
        paint.setColor(Color.parseColor("#333333"));//底部日期数字颜色
        paint.setTextSize(CommonUtils.getDimens(R.dimen.textsize_12));//底部日期文本大小

        // Label i is the day i days before today, placed i columns left of baseX minus
        // padding_20dp; with i = 0 the else formula would give the same x.
        for (int i = 0; i < abscissaData2.size(); i++) {

            float startY = bottomLine + CommonUtils.getDimens(R.dimen.padding_25dp);
            if (i == 0) {
                xPosition = baseX - CommonUtils.getDimens(R.dimen.padding_20dp);
            } else {
                xPosition = baseX - averageWidth * i
                        - CommonUtils.getDimens(R.dimen.padding_20dp);
            }
            // After the loop this holds the oldest label's x, which serves as the right-drag
            // limit.
            lastPosition = xPosition;
            // Labels at or left of padding_30dp, where the grid lines start, are not drawn.
            if (xPosition > CommonUtils.getDimens(R.dimen.padding_30dp)) {
                int abm = abscissaData2.get(i).getMonth();
                int abd = abscissaData2.get(i).getDayOfMonth();
                String abms;
                String abds;
                if (abm < 10) {
                    abms = "0" + abm;
                } else {
                    abms = "" + abm;
                }
                if (abd < 10) {
                    abds = "0" + abd;
                } else {
                    abds = "" + abd;
                }
                // Zero-padded MM/dd: month 3, day 7 gives 03/07.
                String moth_day = abms + "/" + abds;
                canvas.drawText(moth_day, xPosition, startY, paint);
            }
        }
    }

    public static int getMonthLastDay(int year, int month) {
        // The month is 1-based. Setting day 1 and then rolling the day back by one wraps to the
        // last day of that same month without changing the month or year, so month 2 of a leap
        // year gives 29.
        Calendar time = Calendar.getInstance();

        time.set(Calendar.YEAR, year);

        time.set(Calendar.MONTH, month - 1);

        time.set(Calendar.DAY_OF_MONTH, 1);
        time.roll(Calendar.DAY_OF_MONTH, -1);

        return time.get(Calendar.DATE);
    }

    /**
     * 获取当天及前七天的数据
     *
     * @return
     */
    private ArrayList<abscissaTime> getAbscissaData2() {
        // Builds eight entries, today first and then each earlier day; days before the 1st
        // continue from the end of the previous month, or from December of last year when today is
        // in January.
        ArrayList<abscissaTime> abscissaData = new ArrayList<abscissaTime>();
        String currentTime = getCurrentTime();
        int currentYear = Integer.parseInt(currentTime.substring(0, 4));
        int currentMonth = Integer.parseInt(currentTime.substring(5, 7));
        int currentDay = Integer.parseInt(currentTime.substring(8, 10));
        int lastmonthDay;
        // Only a current day below 8 can reach back into last month, since i goes up to 7;
        // otherwise lastmonthDay stays 0 and is not read.
        if (currentDay < 8) {
            if (currentMonth > 1) {
                lastmonthDay = getMonthLastDay(currentYear, currentMonth - 1);
            } else {
                lastmonthDay = getMonthLastDay(currentYear - 1, 12);
            }
        } else {
            lastmonthDay = 0;
        }
        for (int i = 0; i < 8; i++) {
            abscissaTime abtime = new abscissaTime();
            abtime.setYear(currentYear);
            int dayDiff = currentDay - i;
            if (dayDiff > 0) {
                abtime.setDayOfMonth(dayDiff);
                abtime.setMonth(currentMonth);
            } else {
                // Here dayDiff is 0 or negative: on day 3 after a 30-day month, i = 3 gives 30 and
                // i = 7 gives 26.
                int dayOfmonth = lastmonthDay + dayDiff;
                abtime.setDayOfMonth(dayOfmonth);
                if (currentMonth > 1) {
                    abtime.setMonth(currentMonth - 1);
                } else {
                    abtime.setMonth(12);
                    abtime.setYear(currentYear - 1);
                }
            }

            abscissaData.add(abtime);
        }
        return abscissaData;
    }


    public void setData(ArrayList<PeeDTO> data) {
        // Keeps the caller's list reference and redraws; indices in this list are what the
        // listener receives.
        this.peeRecords = data;
        invalidate();
    }

    /**
     * 获取当期质点
     */
    private void getCurrentCircle() {
        // Notifies the listener for every dot whose x is within 5 px of the midline. Several dots
        // can match, and HashMap order decides which fires first; nothing fires if no dot is that
        // close.
        if (hmPositon.size() > 0) {
            Iterator<Map.Entry<Integer, Double>> iterator = hmPositon.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Integer, Double> next = iterator.next();
                if (midLine >= (next.getValue() - 5)
                        && midLine <= next.getValue() + 5) {
                    mListener.onPositionChanged(next.getKey());
                }
            }
        }
    }

    /**
     * 获取当前是当月的哪一天
     *
     * @return
     */
    private int getCurrentDay() {
        // Day of month from offsets 8-10 of getCurrentTime, with any leading zero dropped.
        String date = getCurrentTime().substring(8, 10);
        int d1 = Integer.parseInt(date.substring(0, 1));
        int currentDay = 0;
        if (d1 == 0) {
            currentDay = Integer.parseInt(date.substring(1));
        } else {
            currentDay = Integer.parseInt(date);
        }
        return currentDay;
    }

    /**
     * 获取当前月份
     *
     * @return
     */
    private int getCurrentMonth() {
        // Month from offsets 5-7 of getCurrentTime, 1-based, with any leading zero dropped.
        String date = getCurrentTime().substring(5, 7);
        int m1 = Integer.parseInt(date.substring(0, 1));
        int currentMonth = 0;
        if (m1 == 0) {
            currentMonth = Integer.parseInt(date.substring(1));
        } else {
            currentMonth = Integer.parseInt(date);
        }
        return currentMonth;
    }

    public void setOnPositionChangedListener(PositionChangedListener l) {
        // Only one listener is kept, so a later call replaces it; while it is null, onTouchEvent
        // skips selection.
        mListener = l;
    }

    /**
     * Receives the index of the selected record in the list passed to setData.
     */
    public interface PositionChangedListener {
        void onPositionChanged(int position);
    }


}
