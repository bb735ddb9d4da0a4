/*
 * Draws a horizontally draggable glucose chart with three layers: a white background with eight
 * day labels running leftwards from today, horizontal grid lines labelled on one of three value
 * scales, and two point-and-line series. One series holds the three after-meal readings of each
 * record and the other holds fasting readings. onMeasure fixes the sizes and baseX, the x anchor
 * of today's column. onDraw then runs drawBackground, drawRow and drawAbscissa in that order,
 * because drawBackground computes bottomLine, averageHeight and lastPosition, which the later
 * steps and the touch handler read. setData supplies both record lists and picks the scale; a
 * horizontal drag shifts baseX and redraws, and on release the view reports through
 * PositionChangedListener the list index of any record whose column lies within 5 px of the centre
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
import com.elvano.healthyarchives.com.jklc.entity.BgDTO;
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
 * Records are placed by how many days old they are: column n has its anchor at baseX -
 * padding_20dp - n * averageWidth, so today is at the right and older days go left; the same
 * formula places the date labels, the dots and the hmPositon entries.
 */
public class BloodGlouseDayLand extends View {

    /**
     * Scale choices set by setData from the largest value: TYPE_ONE up to 14, TYPE_TWO above 14 up
     * to 20, TYPE_THREE above 20; each pairs with one label array and one branch of getCy.
     */
    private static final int TYPE_ONE = 1;
    private static final int TYPE_TWO = 2;
    private static final int TYPE_THREE = 3;

    private Paint paintBloodSuger;

    private Paint paintLeftLow;
    private Paint paintRightLow;
    private Paint paintRightHigh;
    private Paint paintEmpty;

    private int mType = TYPE_ONE;
    /**
     * Y-axis labels, bottom row first; leading spaces pad one-digit values so the labels line up.
     * The steps are 2, 3 and 4 units, matching the divisors in getCy, and the third array has
     * eight entries, so its rows are shorter.
     */
    private String[] rowCharactor1 = {"  2", "  4", "  6", "  8", "10", "12", "14"};
    private String[] rowCharactor2 = {"  2", "  5", "  8", "11", "14", "17", "20"};
    private String[] rowCharactor3 = {"  2", "  6", "10", "14", "18", "22", "26", "30"};
    /**
     * Active label array; its length sets the number of rows and so averageHeight in
     * drawBackground.
     */
    private String[] rowCharactor = rowCharactor1;
    /**
     * Running sum of horizontal move deltas; it grows on every ACTION_MOVE and is never reset.
     */
    float totalDix = 0;
    /**
     * x of the oldest date label from the last drawBackground; onTouchEvent checks it to stop a
     * rightward drag.
     */
    float lastPosition = 0;
    /**
     * Rebuilt on every drawAbscissa: maps the index of each placeable record in bloodGlucoseData
     * to its column anchor x, for getCurrentCircle to compare with midLine.
     */
    private HashMap<Integer, Double> hmPositon = new HashMap<>();
    /**
     * y of the lowest grid row; it is set in drawBackground, so it stays 0 until the first draw.
     */
    private float bottomLine;
    /**
     * Stays 0 when the height spec is not EXACTLY, which collapses the chart to zero height.
     */
    private int measureHeigth;
    private int measureWidth;
    private float xPosition;
    private Scroller scroller;
    /**
     * Last x accepted by the touch handler; it is advanced on each accepted move, so each move
     * adds only the distance since the previous one.
     */
    private float downX;
    private float downY;

    private ArrayList<BgDTO> bloodGlucoseData;
    private ArrayList<BgDTO> emptyData;
    private ArrayList<abscissaTime> abscissaData;
    private Paint paint;

    /**
     * Half the measured width: where the centre line is drawn and where getCurrentCircle looks for
     * a record.
     */
    private float midLine;
    /**
     * The previous point of each series; drawAbscissa resets all four to -1 at its start, so lines
     * never join across draws.
     */
    private float mLastCx = -1;
    private float mLastEmptyCx = -1;
    private float mLastEmptyCy = -1;

    private float mLastCy = -1;
    //表示用的最大数字
    private int mMaxNumber = 14;
    // 水平等分
    private float averageWidth;
    // 垂直等分
    private float averageHeight;
    // 实际数据基准填充
    private float baseX;

    private float cx2;
    /**
     * May stay null; ACTION_UP then skips the hit test.
     */
    private PositionChangedListener mListener;

    /**
     * Every constructor ends here, so the paints and the scroller exist before the first draw.
     */
    public BloodGlouseDayLand(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initePaint();

    }

    public BloodGlouseDayLand(Context context, AttributeSet attrs) {
        // Passes -1 as the default style attribute.
        this(context, attrs, -1);
    }

    public BloodGlouseDayLand(Context context) {
        this(context, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The measured size follows EXACTLY specs only, with 0 in any other mode, while
        // measureWidth below takes the spec size in every mode.
        int widthmodel = MeasureSpec.getMode(widthMeasureSpec);
        int heightModel =
                MeasureSpec.getMode(heightMeasureSpec);
        int widthval =
                MeasureSpec.getSize(widthMeasureSpec);
        int val1 = widthval;
        int heightVal =
                MeasureSpec.getSize(heightMeasureSpec);
        int val2 = heightVal;
        // 通过宽度模式设定最终view宽度
        int w = 0;
        int h = 0;
        if (widthmodel == MeasureSpec.EXACTLY)
        {
            w = val1;
        }
        if (heightModel ==
                MeasureSpec.EXACTLY)
        {
            h = val2;
        }
        setMeasuredDimension(w, h);

        WindowManager wm = (WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm =
                new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;

        measureHeigth = h;
        measureWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Integer division, so an odd width rounds down: 721 gives 360.
        midLine = measureWidth / 2;
        // One day column is two dialog_item_height plus margin_5 wide.
        averageWidth = CommonUtils.getDimens(R.dimen.dialog_item_height) + CommonUtils.getDimens(R.dimen.margin_5) + CommonUtils.getDimens(R.dimen.dialog_item_height);
        // Puts today's anchor near the right edge; because this runs on every measure pass, a new
        // pass moves the chart back to today and drops any drag offset.
        baseX = measureWidth - CommonUtils.getDimens(R.dimen.dialog_item_height);

    }

    /**
     * paint is shared by the background, grid, labels and after-meal series, and each draw step
     * sets its own colour, width and text size before use, so a new step must do the same.
     */
    private void initePaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#1698CC"));// 设置画笔颜色


        paintBloodSuger = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintBloodSuger.setColor(Color.parseColor("#FCB445"));// 设置画笔颜色


        paintLeftLow = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintLeftLow.setColor(Color.parseColor("#D74A64"));// 设置画笔颜色

        paintRightLow = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintRightLow.setColor(Color.parseColor("#DECF22"));// 设置画笔颜色

        paintRightHigh = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintRightHigh.setColor(Color.parseColor("#1FC5CD"));// 设置画笔颜色


        paintEmpty = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintEmpty.setColor(Color.parseColor("#FCB445"));// 设置画笔颜色

        scroller = new Scroller(getContext());
    }



    /**
     * Order matters: drawBackground must run first because it sets bottomLine and averageHeight,
     * which drawRow and getCy read; drawAbscissa runs last so dots and lines paint over the grid.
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
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // A press in the date strip or below it, lower than bottomLine plus a twentieth of
                // the height, goes to the default View handling and does not move the chart.
                if (downY > bottomLine + measureHeigth / 20) {
                    return super.onTouchEvent(event);
                }
                break;


            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX();
                // dix is the move since the previous accepted event, not since the press, because
                // downX is advanced below.
                float dix = moveX - downX;
                totalDix += dix;
                // Dragging left stops once today's anchor has reached one column left of the
                // centre line; baseX then snaps back to midLine and the parent may take over the
                // gesture.
                if (dix < 0 && baseX <= (midLine - averageWidth)) {
                    baseX = midLine;
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return super.onTouchEvent(event);
                }
                // Dragging right stops once the oldest date label, as placed on the last draw,
                // lies at least averageWidth plus padding_10 from the left edge; baseX is left
                // unchanged.
                if (lastPosition >= averageWidth + CommonUtils.getDimens(R.dimen.padding_10) && dix > 0) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return super.onTouchEvent(event);
                }
                baseX += dix;
                downX = moveX;
                break;


            case MotionEvent.ACTION_UP:
                // The hit test uses hmPositon from the previous draw, because the redraw for this
                // event happens only after it.
                if (mListener != null) {

                    getCurrentCircle();

                }

                break;
        }

        // A handled event keeps the parent from intercepting and redraws with the new baseX; the
        // early returns above skip both steps.
        getParent().requestDisallowInterceptTouchEvent(true);
        invalidate();
        return true;
    }

    /**
     * Negates the position, so a positive value shifts the content to the right; MygetScollX
     * negates back to the same convention.
     */
    public void scrollTo(int position) {

        super.scrollTo(-position, 0);
    }

    private int MygetScollX() {
        return -getScrollX();
    }

    @Override
    public void computeScroll() {
        // On each frame while the scroller runs, applies its current x through the negating
        // scrollTo and asks for another frame.
        if (scroller.computeScrollOffset()) {
            int currX = scroller.getCurrX();

            scrollTo(currX);
            invalidate();
        }
    }

    //获取年月日数据
    private ArrayList<abscissaTime> getAbscissaData(int year) {
        // One entry per day of the given year. Calendar months are 0-based, so i goes to the
        // Calendar and i + 1 to the entry; getActualMaximum gives 29 for February of a leap year.
        ArrayList<abscissaTime> abscissaData = new ArrayList<>();

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        Calendar cal = Calendar.getInstance();

        for (int i = 0; i <= 11; i++) {
            cal.set(year, i, 1);
            int num = cal.getActualMaximum(Calendar.DATE);
            for (int j = 1; j < num + 1; j++) {
                abscissaTime abscissaTime = new abscissaTime(year, i + 1, j);
                abscissaData.add(abscissaTime);
            }
        }
        return abscissaData;
    }

    //绘制血糖点和连线
    private void drawAbscissa(Canvas canvas) {
        // 标识是否第一个血糖数据
        boolean isFirst = true;

        // Reset the series state so the first point of this draw is not joined to the last point
        // of the previous draw.
        mLastCy = -1;
        mLastCx = -1;
        mLastCx = -1;

        mLastEmptyCx = -1;
        mLastEmptyCy = -1;
        hmPositon.clear();
        if (bloodGlucoseData != null) {
            float heightAandb = bottomLine + measureHeigth / 40;

            for (int i = 0; i <= bloodGlucoseData.size() - 1; i++) {
                paint.setColor(Color.parseColor("#D0686F"));
                paint.setStrokeWidth(1);
                paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));
                BgDTO healthAddition = bloodGlucoseData.get(i);
                // Records the column logic cannot place get -1 and are neither drawn nor entered
                // in hmPositon.
                int currentPos = getI1Dimen(healthAddition);
                if (currentPos == -1) {
                    continue;
                }
                // The stored x is the column anchor, the same x as the date label; the after-meal
                // dots sit to its right, so the hit test ignores their offset.
                hmPositon.put(i, (double) (baseX - CommonUtils.getDimens(R.dimen.padding_20dp) - averageWidth * currentPos));

                // ------------------------------晚餐2小时血糖start----------------------------------
                double glu = healthAddition.getGlu();//空腹血糖
                // A reading of exactly -1.0 marks a missing value and that dot is skipped; any
                // other value, even 0, is plotted.
                double breakfast = healthAddition.getBreakfast_2h_bg();
                double lunch = healthAddition.getLunch_2h_bg();
                double supper = healthAddition.getSupper_2h_bg();
                float supper_2h_cy;
                float lunch_2h_cy;
                float breakfast_2h_cy;
                //晚餐
                if (supper != -1.0) {

                    supper_2h_cy = getCy(supper);
                    // Within a column the after-meal dots sit at 1/3, 2/3 and 3/3 of half
                    // margin_100 right of the anchor: breakfast, lunch and supper, from left to
                    // right.
                    float item_wideth = (float) (1.0 * (CommonUtils.getDimens(R.dimen.margin_100) / 2));

                    float cx = baseX - CommonUtils.getDimens(R.dimen.padding_20dp) - averageWidth * currentPos + item_wideth;
                    // Within each record the dots are drawn in the order supper, lunch, breakfast,
                    // and each joins the point drawn just before it, so the line runs right to
                    // left inside a day and then to the next record's supper in list order.
                    canvas.drawCircle(cx, supper_2h_cy, (float) 8.0, paint);
                    if (i >= 0) {
                        // The first dot of the draw has no previous point, so it is drawn again in
                        // place of a line.
                        if (isFirst) {
                            canvas.drawCircle(cx, supper_2h_cy, (float) 8.0, paint);
                            isFirst = false;
                        } else {
                            canvas.drawLine(mLastCx, mLastCy, cx, supper_2h_cy, paint);
                        }
                    }
                    mLastCx = cx;
                    mLastCy = supper_2h_cy;

                }


                // ------------------------------晚餐2小时血糖end----------------------------------

                // ------------------------------午餐2小时血糖start----------------------------------

                if (lunch != -1.0) {
                    lunch_2h_cy = getCy(lunch);

                    float item_wideth = (float) (0.6666666666666666 * (CommonUtils.getDimens(R.dimen.margin_100) / 2));

                    float cx = baseX - CommonUtils.getDimens(R.dimen.padding_20dp) - averageWidth * currentPos + item_wideth;

                    canvas.drawCircle(cx, lunch_2h_cy, (float) 8.0, paint);

                    if (i >= 0 || mLastCx != -1) {
                        if (isFirst) {
                            canvas.drawCircle(cx, lunch_2h_cy, (float) 8.0, paint);
                            isFirst = false;
                        } else {
                            canvas.drawLine(mLastCx, mLastCy, cx, lunch_2h_cy, paint);
                        }
                    }

                    mLastCx = cx;
                    mLastCy = lunch_2h_cy;

                }

                // ------------------------------午餐2小时血糖end----------------------------------
                // ------------------------------早餐2小时血糖start----------------------------------

                if (breakfast != -1.0) {
                    breakfast_2h_cy = getCy(breakfast);
                    float item_wideth = (float) (0.3333333333333333 * (CommonUtils.getDimens(R.dimen.margin_100) / 2));
                    float cx = baseX - CommonUtils.getDimens(R.dimen.padding_20dp) - averageWidth * currentPos + item_wideth;

                    canvas.drawCircle(cx, breakfast_2h_cy, (float) 8.0, paint);

                    // 绘制连接线
                    if (i >= 0 || mLastCx != -1) {
                        if (isFirst) {
                            canvas.drawCircle(cx, breakfast_2h_cy, (float) 8.0, paint);
                            isFirst = false;
                        } else {
                            canvas.drawLine(mLastCx, mLastCy, cx, breakfast_2h_cy, paint);
                        }
                    }

                    mLastCx = cx;
                    mLastCy = breakfast_2h_cy;

                }
            }
        }

        // ------------------------------早餐2小时血糖end----------------------------------
        if (emptyData != null) {
            for (int i = 0; i <= emptyData.size() - 1; i++) {
                // Sets the fasting-series colour on every pass, replacing the colour given in
                // initePaint.
                paintEmpty.setColor(Color.parseColor("#436DD8"));
                paintEmpty.setStrokeWidth(1);
                paintEmpty.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));
                BgDTO healthAddition = emptyData.get(i);

                int currentPos = getI1Dimen(healthAddition);
                if (currentPos == -1) {
                    continue;
                }
                double glu = healthAddition.getGlu();
                float glu_cy;
                if (glu != -1.0) {
                    glu_cy = getCy(glu);

                    // Fasting dots sit exactly on the column anchor with no offset, to the left of
                    // that day's after-meal dots.
                    float cx = baseX - CommonUtils.getDimens(R.dimen.padding_20dp) - averageWidth * currentPos;

                    canvas.drawCircle(cx, glu_cy, (float) 8.0, paintEmpty);

                    // mLastEmptyCx stays -1 until a point has been drawn. This test therefore
                    // keeps the first drawn point from being joined to (-1, -1).
                    if (mLastEmptyCx != -1) {
                        canvas.drawLine(mLastEmptyCx, mLastEmptyCy, cx, glu_cy, paintEmpty);
                    }

                    mLastEmptyCx = cx;
                    mLastEmptyCy = glu_cy;

                }
            }
        }
    }


    /**
     * Returns how many days before today the record's create_date falls, which is its column index
     * on the x axis. 0 is today, and each step moves one averageWidth to the left. create_date is
     * read as "yyyy?MM?dd": characters 0-4 are the year, 5-7 the month, and everything from index
     * 8 on is the day. Dates more than three months back, or from the wrong part of last year,
     * give -1, and such records are not drawn.
     */
    private int getI1Dimen(BgDTO healthAddition) {
        String create_date = healthAddition.getCreate_date();
        String substringYear = create_date.substring(0, 4);
        String substringMonth = create_date.substring(5, 7);
        // The month is the two characters after the first separator and the day runs to the end of
        // the string, so create_date must hold nothing after the day or parsing throws.
        String substringDay = create_date.substring(8);

        int dataMonth = formatDayAndMonth(substringMonth);
        int dataDay = formatDayAndMonth(substringDay);

        int currentMonth = getCurrentMonth();
        int currentDay = getCurrentDay();
        String substringCurrentYear = getCurrentTime().substring(0, 4);


        int temporarily;

        // Years are compared as text, using the first four characters of each.
        if (TextUtils.equals(substringYear, substringCurrentYear)) {
            if (dataMonth == currentMonth) {
                temporarily = currentDay - dataDay;
            } else if (dataMonth == currentMonth - 1) {

                // m1 is the length of the previous month. Today 5 March and a record on 20
                // February in a common year: m1 = 28, giving (28 - 20) + 5 = 13 columns back.
                int m1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 1);

                temporarily = (m1 - dataDay) + currentDay;

            } else if (dataMonth == currentMonth - 2) {
                // Two months back also adds the full length of the month in between: today 10
                // April and a record on 25 February in a common year give (28 - 25) + 10 + 31 =
                // 44.
                int m1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 1);

                int m2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 2);

                temporarily = (m2 - dataDay) + currentDay + m1;
            } else if (dataMonth == currentMonth - 3) {
                int m1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 1);

                int m2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 2);

                int m3 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 3);

                temporarily = (m3 - dataDay) + currentDay + m1 + m2;
            } else
            {
                temporarily = -1;
            }

        } else {
            // 数据为上一年的日期

            if (dataMonth == 10 && currentMonth == 1) {
                // Across the year boundary, the month lengths come from the previous year: today 2
                // January and a record on 20 October give (31 - 20) + 2 + 30 + 31 = 74.
                int m1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 10);

                int m2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 11);

                int m3 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
                temporarily = (m1 - dataDay) + currentDay + m2 + m3;

            } else if (dataMonth == 11) {
                if (currentMonth == 1) {
                    int m1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 11);

                    int m2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);

                    temporarily = (m1 - dataDay) + currentDay + m2;

                } else if (currentMonth == 2) {
                    int m1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 1);

                    int m2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 11);

                    int m3 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);

                    temporarily = (m1 - dataDay) + currentDay + m2 + m3;
                } else {
                    temporarily = -1;
                }
            } else if (dataMonth == 12) {
                if (currentMonth == 1) {
                    int m1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);

                    temporarily = (m1 - dataDay) + currentDay;

                } else if (currentMonth == 2) {

                    int m1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 1);

                    int m2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);

                    temporarily = (m2 - dataDay) + currentDay + m1;

                } else if (currentMonth == 3) {
                    // A December record counts through the months of the current year: today 1
                    // March and a record on 31 December, common year, give (31 - 31) + 1 + 28 + 31
                    // = 60.
                    int m1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 1);

                    int m2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 2);

                    int m3 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);

                    temporarily = (m3 - dataDay) + currentDay + m1 + m2;

                } else {
                    temporarily = -1;
                }
            } else {
                // Any other month of an earlier year is out of range.
                temporarily = -1;
            }

        }

        return temporarily;

    }

    /**
     * Drops a leading zero before parsing: "07" gives 7, "12" gives 12, and a one-character "7"
     * also gives 7. An empty or non-numeric string throws NumberFormatException.
     */
    private int formatDayAndMonth(String substringMonth) {
        int i;
        if (Integer.parseInt(substringMonth.substring(0, 1)) == 0) {
            i = Integer.parseInt(substringMonth.substring(1));
        } else {
            i = Integer.parseInt(substringMonth);
        }
        return i;
    }

    //纵坐标换算
    private float getCy(double charactor) {
        float bgCy;
        // Same value as bottomLine, recomputed here from measureHeigth.
        float defaultNumber = (float) (measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height));

        switch (mType) {
            case TYPE_ONE:
                // TYPE_ONE, one row per 2 units: a reading of 7 takes the <= 8 branch, (7 - 6) / 2
                // = 0.5, so y = bottom - 2.5 * averageHeight, halfway between the 6 and 8 rows. A
                // reading below 2 lands under the bottom line; one above 14 is drawn on the bottom
                // line.
                if (charactor <= 4) {
                    bgCy = (float) (defaultNumber - averageHeight * ((charactor - 2) / 2.0));
                } else if (charactor <= 6) {
                    bgCy = (float) (defaultNumber - averageHeight * ((charactor - 4) / 2.0) - averageHeight);
                } else if (charactor <= 8) {
                    bgCy = (float) (defaultNumber - averageHeight * ((charactor - 6) / 2.0) - averageHeight * 2);
                } else if (charactor <= 10) {
                    bgCy = (float) (defaultNumber - averageHeight * ((charactor - 8) / 2.0) - averageHeight * 3);
                } else if (charactor <= 12) {
                    bgCy = (float) (defaultNumber - averageHeight * ((charactor - 10) / 2.0) - averageHeight * 4);
                } else if (charactor <= 14) {
                    bgCy = (float) (defaultNumber - averageHeight * ((charactor - 12) / 2.0) - averageHeight * 5);
                } else {
                    bgCy = defaultNumber;
                }

                break;
            case TYPE_TWO:
                // TYPE_TWO, one row per 3 units from 2 to 20; a reading above 20 goes to the
                // bottom line.
                if (charactor <= 5) {
                    bgCy = (float) (defaultNumber - averageHeight * ((charactor - 2) / 3.0));
                } else if (charactor <= 8) {
                    bgCy = (float) (defaultNumber - averageHeight * ((charactor - 5) / 3.0) - averageHeight);
                } else if (charactor <= 11) {
                    bgCy = (float) (defaultNumber - averageHeight * ((charactor - 8) / 3.0) - averageHeight * 2);
                } else if (charactor <= 14) {
                    bgCy = (float) (defaultNumber - averageHeight * ((charactor - 11) / 3.0) - averageHeight * 3);
                } else if (charactor <= 17) {
                    bgCy = (float) (defaultNumber - averageHeight * ((charactor - 14) / 3.0) - averageHeight * 4);
                } else if (charactor <= 20) {
                    bgCy = (float) (defaultNumber - averageHeight * ((charactor - 17) / 3.0) - averageHeight * 5);
                } else {
                    bgCy = defaultNumber;
                }
                break;
            case TYPE_THREE:
                // TYPE_THREE, one row per 4 units over eight labels; a reading above 26 is capped
                // at 30 rather than dropped, which puts it on the top row: (30 - 26) / 4 = 1, plus
                // 6 rows, gives 7 * averageHeight.
                if (charactor <= 6) {
                    bgCy = (float) (defaultNumber - averageHeight * ((charactor - 2) / 4.0));
                } else if (charactor <= 10) {
                    bgCy = (float) (defaultNumber - averageHeight * ((charactor - 6) / 4.0) - averageHeight);
                } else if (charactor <= 14) {
                    bgCy = (float) (defaultNumber - averageHeight * ((charactor - 10) / 4.0) - averageHeight * 2);
                } else if (charactor <= 18) {
                    bgCy = (float) (defaultNumber - averageHeight * ((charactor - 14) / 4.0) - averageHeight * 3);
                } else if (charactor <= 22) {
                    bgCy = (float) (defaultNumber - averageHeight * ((charactor - 18) / 4.0) - averageHeight * 4);
                } else if (charactor <= 26) {
                    bgCy = (float) (defaultNumber - averageHeight * ((charactor - 22) / 4.0) - averageHeight * 5);
                } else {
                    bgCy = (float) (defaultNumber - averageHeight * ((Math.min(charactor, 30) - 26) / 4.0) - averageHeight * 6);
                }

                break;
            default:
                bgCy = defaultNumber;
                break;


        }
        return bgCy;
    }


    // 获取当前日期所在数据列表的位置
    private int getCurrentPosition(int currentMonth, int currentDay) {
        // Linear search for the first entry with the given month and day; the year is not
        // compared, and -1 means no match.
        int i = -1;
        for (int index = 0; index < abscissaData.size(); index++) {

            if (abscissaData.get(index).month == currentMonth
                    && abscissaData.get(index).dayOfMonth == currentDay) {
                i = index;
                break;
            }
        }
        return i;
    }

    //获取当前时间
    private String getCurrentTime() {
        // The current-date helpers slice this string: year at 0-3, month at 5-6, day at 8-9. The
        // time part uses 12-hour hh and these callers never read it.
        long mCurrentTimeMills = System.currentTimeMillis();
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd    hh:mm:ss");
        return sDateFormat.format(new Date(mCurrentTimeMills));
    }

    /**
     * One grey grid line per label, from padding_30dp to the right edge, at the same heights getCy
     * uses, so a reading equal to a label sits on its line.
     */
    private void drawRow(Canvas canvas) {
        paint.setColor(Color.parseColor("#39C8FF"));
        paint.setStrokeWidth(1);
        float startX = (float) (CommonUtils.getDimens(R.dimen.padding_30dp));
        float stopX = measureWidth;

        for (int j = 0; j < rowCharactor.length; j++) {
            paint.setColor(Color.parseColor("#cccccc"));
            paint.setStrokeWidth(1);

            float startY = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - averageHeight * j;
            float stopY = startY;

            canvas.drawLine(startX, startY, stopX, stopY, paint);

            drawCharactor(canvas, averageHeight, j, startY);
        }

    }

    // 绘制文字
    private void drawCharactor(Canvas canvas, float averageHeight, int j, float defValue) {
        // Each label is drawn at padding_10, moved down by margin_7 and up by a tenth of a row so
        // the text sits near its line. Every case draws the same way; only indices 0 to 7 are
        // handled, enough for the eight-label scale, so a longer array would leave its extra
        // labels blank.
        paint.setColor(Color.parseColor("#333333"));
        paint.setStrokeWidth(2);
        paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));
        float startY = defValue - averageHeight / 10.0f + CommonUtils.getDimens(R.dimen.margin_7);

        float startX = (float) (CommonUtils.getDimens(R.dimen.padding_10));
        switch (j) {
            case 0:

                canvas.drawText(rowCharactor[j], startX, startY, paint);
                break;
            case 1:
                canvas.drawText(rowCharactor[j], startX, startY, paint);
                break;
            case 2:
                canvas.drawText(rowCharactor[j], startX, startY, paint);
                break;
            case 3:
                canvas.drawText(rowCharactor[j], startX, startY, paint);
                break;
            case 4:
                canvas.drawText(rowCharactor[j], startX, startY, paint);
                break;
            case 5:
                canvas.drawText(rowCharactor[j], startX, startY, paint);
                break;
            case 6:
                canvas.drawText(rowCharactor[j], startX, startY, paint);
                break;
            case 7:
                canvas.drawText(rowCharactor[j], startX, startY, paint);
                break;
        }

    }

    //绘制view背景
    private void drawBackground(Canvas canvas) {
        Paint paintBackground = paint;
        float left = 0;

        float top = 0;

        float right = measureWidth;
        // bottomLine and averageHeight are set here on every draw and read later in the same
        // onDraw by drawRow, getCy and the touch handler; the height above bottomLine is split
        // evenly into 7 or 8 rows by scale, with 7 when no labels are set.
        bottomLine = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height);

        if (rowCharactor == null) {
            averageHeight = bottomLine / 7.0f;
        } else {

            averageHeight = bottomLine / (float) rowCharactor.length;
        }
        float bottom1 = bottomLine;
        paintBackground.setColor(Color.parseColor("#ffffff"));

        canvas.drawRect(left, top, right, bottom1, paintBackground);

        paintBackground.setColor(Color.parseColor("#ffffff"));
        float top2 = bottomLine;
        // The date strip under the chart is a twentieth of the view height; onTouchEvent uses the
        // same bound.
        float bottom2 = bottomLine + measureHeigth / 20;
        canvas.drawRect(left, top2, right, bottom2, paintBackground);

        //画中线
        paintBackground.setColor(Color.parseColor("#ffffff"));
        paintBackground.setStrokeWidth(3);
        float stopY = (float) 0.0;
        // Marks the centre line where getCurrentCircle looks for a record.
        canvas.drawLine(measureWidth / 2, bottomLine, midLine, stopY, paintBackground);

        //获取日期“数据”
        // 设置文字位置

        ArrayList<abscissaTime> abscissaData = getAbscissaData2();

        paintBackground.setColor(Color.parseColor("#333333"));
        paintBackground.setTextSize(CommonUtils.getDimens(R.dimen.textsize_12));
        // 绘制横坐标
        float startY;
        // Eight labels: i = 0 is today at baseX - padding_20dp and each older day is one
        // averageWidth further left, matching column i in drawAbscissa. Records up to about three
        // months old still get a column, but only these eight days get a label.
        for (int i = 0; i < abscissaData.size(); i++) {
            startY = bottomLine + CommonUtils.getDimens(R.dimen.padding_25dp);
            if (i == 0) {
                xPosition = baseX - CommonUtils.getDimens(R.dimen.padding_20dp);
            } else {
                xPosition = baseX - i * averageWidth - CommonUtils.getDimens(R.dimen.padding_20dp);
            }
            // 超出左侧纵坐标区域的日期不绘制
            if (xPosition > CommonUtils.getDimens(R.dimen.padding_30dp)) {
                int month = abscissaData.get(i).getMonth();

                int day = abscissaData.get(i).getDayOfMonth();
                String monthString;
                if (month < 10) {
                    monthString = "0" + month;
                } else {
                    monthString = "" + month;
                }
                String dayString;
                if (day < 10) {
                    dayString = "0" + day;
                } else {
                    dayString = "" + day;
                }
                String text = monthString + "/" + dayString;

                //绘制文字
                canvas.drawText(text, xPosition, startY, paint);
            }
        }
        // After the loop, xPosition holds the eighth, oldest label's x whether or not it was
        // drawn.
        lastPosition = xPosition;
    }

    /**
     * @param year  传入的年份
     * @param month 传入的月份
     * @return 返回传入的年份的该月份的最大天数
     */
    public static int getMonthLastDay(int year, int month) {

        Calendar a = Calendar.getInstance();

        a.set(Calendar.YEAR, year);

        a.set(Calendar.MONTH, month - 1);

        a.set(Calendar.DATE, 1);

        a.roll(Calendar.DATE, -1);

        int maxDate = a.get(Calendar.DATE);

        return maxDate;
    }

    //获取日期“数据”
    private ArrayList<abscissaTime> getAbscissaData2() {
        // Eight entries, today first and then each earlier day in turn.
        ArrayList<abscissaTime> abscissaTime = new ArrayList<>();

        //当前时间
        String currentTime = getCurrentTime();

        int currentYear = Integer.parseInt(currentTime.substring(0, 4));
        int currentMonth = Integer.parseInt(currentTime.substring(5, 7));
        int currentDay = Integer.parseInt(currentTime.substring(8, 10));


        int currentMonthDay = 0;

        // The eight days can reach into the previous month only when today is the 7th or earlier,
        // so that month's length is needed only then; in January it is December of the previous
        // year.
        if (currentDay < 8) {
            if (currentMonth > 1) {
                currentMonthDay = getMonthLastDay(currentYear, currentMonth - 1);
            } else {
                currentMonthDay = getMonthLastDay(currentYear - 1, 12);
            }
        }

        for (int i = 0; i < 8; i++) {
            abscissaTime dayAndMonth = new abscissaTime();
            dayAndMonth.setYear(currentYear);
            if (currentDay - i > 0) {
                dayAndMonth.setDayOfMonth(currentDay - i);
                dayAndMonth.setMonth(currentMonth);
            } else {
                // Day numbers wrap into the previous month: with today the 3rd after a 30-day
                // month, i = 3 gives 30 + 3 - 3 = 30 and i = 7 gives 26.
                dayAndMonth.setDayOfMonth(currentMonthDay + currentDay - i);
                if (currentMonth > 1) {
                    dayAndMonth.setMonth(currentMonth - 1);
                } else {
                    dayAndMonth.setMonth(12);
                    dayAndMonth.setYear(currentYear - 1);
                }
            }
            abscissaTime.add(dayAndMonth);
        }

        return abscissaTime;
    }

    /**
     * Keeps references to both lists, picks the scale from maxNumber and redraws. Either list may
     * be null, and drawAbscissa then skips that series; the positions in bloodGlucoseData are what
     * the listener later reports. Example: maxNumber 15.2 gives TYPE_TWO and labels 2 to 20.
     */
    public void setData(ArrayList<BgDTO> bloodGlucoseData, ArrayList<BgDTO> emptyData, double maxNumber) {
        this.bloodGlucoseData = bloodGlucoseData;
        this.emptyData = emptyData;

        // 设置底部view的生成类型
        if (maxNumber <= 14) {
            mType = TYPE_ONE;
        } else if (maxNumber > 14 && maxNumber <= 20) {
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
     * Reports each record whose column anchor from the last draw lies within 5 px either side of
     * midLine. Records on the same day share one anchor, so each of them fires its own callback,
     * in HashMap iteration order.
     */
    private void getCurrentCircle() {
        if (hmPositon.size() > 0) {

            Iterator it = hmPositon.entrySet().iterator();

            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();

                if (midLine >= ((double) entry.getValue() - 5) &&
                        midLine <= ((double) entry.getValue() + 5)) {
                    mListener.onPositionChanged((Integer) entry.getKey());
                }

            }
        }

    }

    /**
     * Reads the day from characters 8-9 of getCurrentTime, dropping a leading zero: "05" gives 5.
     */
    private int getCurrentDay() {
        String currentTime = getCurrentTime();
        String substring = currentTime.substring(8, 10);
        int currentDay;
        String substring1 = substring.substring(0, 1);
        if (Integer.parseInt(substring1) == 0) {
            currentDay = Integer.parseInt(substring.substring(1));
        } else {
            currentDay = Integer.parseInt(substring);
        }
        return currentDay;
    }

    /**
     * Reads the month from characters 5-6 of getCurrentTime, dropping a leading zero: "09" gives
     * 9.
     */
    private int getCurrentMonth() {
        int currentMonth;
        String currentTime = getCurrentTime();
        String substring = currentTime.substring(5, 7);
        String substring1 = substring.substring(0, 1);
        if (Integer.parseInt(substring1) == 0) {
            currentMonth = Integer.parseInt(substring.substring(1));
        } else {
            currentMonth = Integer.parseInt(substring);
        }
        return currentMonth;
    }

    /**
     * Holds a single listener: a later call replaces it, and null turns the release hit test off.
     */
    public void setOnPositionChangedListener(PositionChangedListener listener) {
        this.mListener = listener;
    }

    /**
     * pos is the index of the record in the bloodGlucoseData list last passed to setData.
     */
    public interface PositionChangedListener {
        void onPositionChanged(int pos);
    }

}
