/*
 * Draws a horizontally draggable chart of blood glucose readings, one column per month, with the
 * current month at the right and earlier months going back to January of the previous year.
 * setData stores the readings and picks one of three value scales. Each onDraw runs drawBackground
 * first, which sets bottomLine and averageHeight; drawRow and the plotting step then read those
 * values. Dragging shifts baseX, which moves every month label and point on the next draw. On
 * release, the reading whose dot lies within 5 px of the center line is reported to the registered
 * PositionChangedListener.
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

public class BloodGlouseYear extends View {

    /**
     * Scale choices set by setData: TYPE_ONE labels run 2..14 in steps of 2, TYPE_TWO 2..20 in
     * steps of 3, TYPE_THREE 2..30 in steps of 4; getCy and the label array follow the same
     * choice.
     */
    private static final int TYPE_ONE = 1;
    private static final int TYPE_TWO = 2;
    private static final int TYPE_THREE = 3;

    /**
     * View height from onMeasure; it stays 0 unless the height spec is EXACTLY, and every vertical
     * position is derived from it.
     */
    private int measureHeigth;

    private int measureWidth;

    /**
     * Y of the month axis, recomputed at the start of each draw as height minus
     * dialog_item_height; touches below it plus a strip of measureHeigth/20 go to the superclass.
     */
    private float bottomLine;

    /**
     * Vertical spacing of grid rows, bottomLine divided by the label count, so the top line sits
     * one row below the top edge.
     */
    private float averageHeight;

    private Paint paint;

    /**
     * X where the newest month column starts before padding offsets; onMeasure sets it near the
     * right edge and each drag adds its delta, so this one value scrolls the whole chart.
     */
    private float baseX;

    private float averageWidth;

    private float secondCenterX;

    /**
     * X of the previous touch event; ACTION_MOVE resets it after each step, so dix is a per-event
     * delta, not a total.
     */
    private float downX;

    /**
     * Horizontal center of the view; a dot within 5 px of it on release is reported to the
     * listener.
     */
    private float midLine;

    private Scroller scroller;

    private Paint paintBloodSuger;

    private Paint paintLeftLow;

    private Paint paintRightLow;

    private Paint paintRightHigh;

    private Paint paintHeartRate;

    private ArrayList<abscissaTime> abscissaData;

    /***横坐标文字的位置**/
    private float xPosition;

    /**
     * Readings last passed to setData; they are plotted in list order, and a value of -1 is left
     * out.
     */
    private ArrayList<Bg2DTO> bloodGlucoseList;
    /**
     * Axis labels; the array length sets how many grid rows drawRow draws and how tall each one
     * is.
     */
    private String[] rowCharactor1 = {"  2", "  4", "  6", "  8", "10", "12",
            "14"};
    private String[] rowCharactor2 = {"  2", "  5", "  8", "11", "14", "17",
            "20"};
    private String[] rowCharactor3 = {"  2", "  6", "10", "14", "18", "22",
            "26", "30"};
    float totalDix = 0;

    /**
     * X of the oldest month label from the last drawBackground pass, kept even when that label was
     * not drawn; onTouchEvent uses it to stop rightward drags.
     */
    float lastPosition = 0;
    /**
     * 圆点序号与其中心x坐标的对应关系
     **/
    private HashMap<Integer, Double> hmPositon = new HashMap<Integer, Double>();

    private BloodGlouseYear.PositionChangedListener mListener;

    private float downY;
    /**
     * Coordinates of the previous plotted dot, -1 meaning none yet; they are reset on each pass so
     * no line joins the last dot of one frame to the first of the next.
     */
    private float mLastCy = -1;
    private float mLastCyLeftLow = -1.0f;
    private float mLastCyLeftHigh = -1.0f;
    private float mLastCyRightHigh = -1.0f;
    private float mLastCyRightLow = -1.0f;
    private float mLastCx = -1;
    private float mLastCxRight = -1;
    /**
     * 默认最大值为14
     */
    private int mMaxNumber = 14;
    private int mType = TYPE_ONE;

    /**
     * Starts as the TYPE_ONE labels, so a chart drawn before setData still has 7 rows.
     */
    private String[] rowCharactor = rowCharactor1;

    public BloodGlouseYear(Context context) {
        this(context, null);
    }

    public BloodGlouseYear(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * Paints and the Scroller are created once here; draw passes only change color, stroke and
     * text size.
     */
    public BloodGlouseYear(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initePaint();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Any mode other than EXACTLY, such as wrap_content, leaves the measured size at 0.
        int width = 0;
        int height = 0;

        if (widthMode == MeasureSpec.EXACTLY) {//精确模式 是一单位size
            //作为父容器，如果负责布局，要确定子View的大小
            width = widthSize;
        }

        if (heightMode == MeasureSpec.EXACTLY) {//精确模式 是一单位size
            height = heightSize;
        }

        setMeasuredDimension(width, height);

        WindowManager manager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(dm);
        // 获取屏幕信息
        int mScreenWidth = dm.widthPixels;
        int mScreenHeight = dm.heightPixels;

        measureHeigth = height;
        // Unlike the measured width, this takes the spec size in every mode, so the grid and
        // midLine use the width the parent offers.
        measureWidth = MeasureSpec.getSize(widthMeasureSpec);

        /**中间线的位置*/
        midLine = measureWidth / 2;

        // Every layout pass recomputes these and resets baseX, so any drag offset is lost on
        // remeasure.
        averageWidth = CommonUtils.getDimens(R.dimen.dialog_item_height) + CommonUtils.getDimens(R.dimen.margin_5) + CommonUtils.getDimens(R.dimen.dialog_item_height);

        //给XY轴上点到位置
        baseX = measureWidth - CommonUtils.getDimens(R.dimen.dialog_item_height);
    }

    private void initePaint() {
        // The shared paint is recolored by each draw step before use, so steps do not depend on
        // each other's settings.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#1698CC"));

        paintBloodSuger  = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintBloodSuger.setColor(Color.parseColor("#FCB445"));

        paintLeftLow  = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintLeftLow.setColor(Color.parseColor("#D74A64"));

        paintRightLow  = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintRightLow.setColor(Color.parseColor("#DECF22"));

        paintRightHigh  = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintRightHigh.setColor(Color.parseColor("#1FC5CD"));

        paintHeartRate = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintHeartRate.setColor(Color.parseColor("#A128D0"));

        scroller = new Scroller(getContext());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Order matters: drawBackground computes bottomLine and averageHeight before the grid and
        // the dots use them.
        super.onDraw(canvas);

        /**绘制背景颜色*/
        drawBackground(canvas);

        /***画中间行**/
        drawRow(canvas);

        /**画曲线图**/
        drawAbscissa(canvas);
    }

    /**
     * 获取XY轴数据
     *
     * @param year
     * @return
     */
    private ArrayList<abscissaTime> getAbscissaData(int year) {
        // Builds one entry per day of the given year, January first; getActualMaximum gives each
        // month's length, so February has 29 entries in a leap year.
        ArrayList<abscissaTime> abscissaData = new ArrayList<abscissaTime>();

        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");//设置日期格式

        Calendar calendar = Calendar.getInstance();

        for (int i = 0; i <= 11; i++) {
            // Calendar months are zero-based, so i is passed here and i + 1 is stored.
            calendar.set(year, i, 1);
            int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int j = 1; j < days + 1; j++) {
                abscissaTime abscissaTime = new abscissaTime(year, i + 1, j);
                abscissaData.add(abscissaTime);
            }
        }
        return abscissaData;
    }

    /**
     * 画血糖图
     *
     * @param canvas
     */
    private void drawAbscissa(Canvas canvas) {

        /**初始化上一个圆点到坐标*/
        mLastCyLeftLow = -1;
        mLastCyLeftHigh = -1;
        mLastCyRightHigh = -1;
        mLastCyRightLow = -1;
        mLastCy = -1;
        mLastCx = -1;

        mLastCxRight = -1;
        // Positions are rebuilt from the current baseX on every pass, so getCurrentCircle sees the
        // last drawn layout.
        hmPositon.clear();

        // Before setData there are no readings, so only the grid and month labels appear.
        if(bloodGlucoseList != null) {
            float lineBase = bottomLine + measureHeigth / 40;
            for (int i = 0; i <= bloodGlucoseList.size() - 1; i++) {

                /*画血糖曲线*/
                paint.setColor(Color.parseColor("#3A3A3A"));
                paint.setStrokeWidth(1);
                paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));

                Bg2DTO healthAddition = bloodGlucoseList.get(i);

                String create_date = healthAddition.getCreate_date();

                // Number of month columns back from the current month; every reading in one month
                // shares the same x.
                int i1 = getI1Dimen(healthAddition);

                /***画血糖值**/
                double glu = healthAddition.getValue();
                float cx =0.0f;
                // A value of -1 marks a missing reading: no dot and no map entry, and the line
                // joins the dots on either side of it.
                if (glu != -1) {
                    float cy = getCy(glu);

                    // Same column as the month label in drawBackground, baseX - padding_20dp -
                    // i1*averageWidth, shifted right by padding_30dp. Example: with averageWidth
                    // 100 and i1 = 2, cx = baseX - padding_20dp - 200 + padding_30dp.
                    cx = baseX - CommonUtils.getDimens(R.dimen.padding_20dp) - i1 * averageWidth + CommonUtils.getDimens(R.dimen.padding_30dp);

                    canvas.drawCircle(cx, cy, 8, paintBloodSuger);
                    // The key is the index into bloodGlucoseList, and the listener later receives
                    // that index.
                    hmPositon.put(i, (double) cx);

                    if (mLastCx != -1) {
                        canvas.drawLine(mLastCx, mLastCy, cx, cy, paintBloodSuger);
                    }

                    /**重新记住上一个值的位置*/
                    mLastCx = cx;
                    mLastCy = cy;
                }
            }
        }
    }

    /**
     * Expects create_date to hold the year at chars 0-3, the month at 5-6 and the day at 8-9;
     * shorter strings throw StringIndexOutOfBoundsException. Any year other than the current one
     * counts as the previous year. Example: in month 3, a reading from month 11 of last year gives
     * 3 + 12 - 11 = 4, the same index getAbscissaData2 gives that month.
     */
    private int getI1Dimen(Bg2DTO healthAddition) {
        String create_date = healthAddition.getCreate_date();
        String year = create_date.substring(0, 4);
        String month = create_date.substring(5, 7);
        String day = create_date.substring(8, 10);
        int dataMonth = formatDayAndMonth(month);
        int dataDay = formatDayAndMonth(day);
        int currentMonth = getCurrentMonth();
        int currentDay = getCurrentDay();
        int currentYear = getCurrentYear();

        int i1 ;
        /**说明是同一年的数据*/
        if(currentYear == Integer.parseInt(year)){
            i1 = currentMonth - dataMonth;
        }else{
            /**如果是上一年的数据*/
            i1 = currentMonth + 12 - dataMonth;
        }
        return i1;
    }

    /**
     * Turns a two-digit field into its number by dropping a leading zero: "07" gives 7 and "12"
     * gives 12. Non-digits throw NumberFormatException.
     */
    private int formatDayAndMonth(String month) {
        int dataMonth;
        if(Integer.parseInt(month.substring(0, 1)) == 0){
            dataMonth = Integer.parseInt(month.substring(1));
        }else{
            dataMonth = Integer.parseInt(month);
        }
        return dataMonth;
    }

    /**
     * Maps a glucose value to a y pixel on the scale chosen by setData. Each band spans one
     * averageHeight row: 2 units per row for TYPE_ONE, 3 for TYPE_TWO, 4 for TYPE_THREE. Example
     * for TYPE_ONE with averageHeight 50: the value 7 falls in the 6..8 band, so cy = base -
     * 50*(1/2) - 100 = base - 125. Values above the top label of the type are left at the base
     * line, except that values above 30 on TYPE_THREE sit on its top line. Values below 2 map
     * under it.
     */
    private float getCy(double checkValue) {
        // Starts from the grid's bottom line, the same value drawBackground stores in bottomLine,
        // where the label 2 sits.
        float cy = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height);
        switch (mType) {
            case TYPE_ONE:
                if (checkValue <= 4) {
                    cy = (float) (cy - averageHeight * ((checkValue - 2.0) / 2));
                } else if (checkValue <= 6) {
                    cy = (float) (cy - averageHeight * ((checkValue - 4.0) / 2) - averageHeight);
                } else if (checkValue <= 8) {
                    cy = (float) (cy - averageHeight * ((checkValue - 6.0) / 2) - averageHeight * 2);
                } else if (checkValue <= 10) {
                    cy = (float) (cy - averageHeight * ((checkValue - 8.0) / 2) - averageHeight * 3);
                } else if (checkValue <= 12) {
                    cy = (float) (cy - averageHeight * ((checkValue - 10.0) / 2) - averageHeight * 4);
                } else if (checkValue <= 14) {
                    cy = (float) (cy - averageHeight * ((checkValue - 12.0) / 2) - averageHeight * 5);
                }
                break;
            case TYPE_TWO:
                if (checkValue <= 5) {
                    cy = (float) (cy - averageHeight * ((checkValue - 2.0) / 3));
                } else if (checkValue <= 8) {
                    cy = (float) (cy - averageHeight * ((checkValue - 5.0) / 3) - averageHeight);
                } else if (checkValue <= 11) {
                    cy = (float) (cy - averageHeight * ((checkValue - 8.0) / 3) - averageHeight * 2);
                } else if (checkValue <= 14) {
                    cy = (float) (cy - averageHeight * ((checkValue - 11.0) / 3) - averageHeight * 3);
                } else if (checkValue <= 17) {
                    cy = (float) (cy - averageHeight * ((checkValue - 14.0) / 3) - averageHeight * 4);
                } else if (checkValue <= 20) {
                    cy = (float) (cy - averageHeight * ((checkValue - 17.0) / 3) - averageHeight * 5);
                }
                break;
            case TYPE_THREE:
                if (checkValue <= 6) {
                    cy = (float) (cy - averageHeight * ((checkValue - 2.0) / 4));
                } else if (checkValue <= 10) {
                    cy = (float) (cy - averageHeight * ((checkValue - 6.0) / 4) - averageHeight);
                } else if (checkValue <= 14) {
                    cy = (float) (cy - averageHeight * ((checkValue - 10.0) / 4) - averageHeight * 2);
                } else if (checkValue <= 18) {
                    cy = (float) (cy - averageHeight * ((checkValue - 14.0) / 4) - averageHeight * 3);
                } else if (checkValue <= 22) {
                    cy = (float) (cy - averageHeight * ((checkValue - 18.0) / 4) - averageHeight * 4);
                } else if (checkValue <= 26) {
                    cy = (float) (cy - averageHeight * ((checkValue - 22.0) / 4) - averageHeight * 5);
                } else {
                    cy = (float) (cy - averageHeight * ((Math.min(checkValue, 30) - 26.0) / 4) - averageHeight * 6);
                }
                break;

            default:
                break;

        }
        return cy;
    }

    /**
     * Linear search of abscissaData for the first entry with the given month and day. The year is
     * not compared, and -1 is returned when nothing matches.
     */
    private int getCurrentPosition(int month, int day) {
        int currentPosition = -1;
        for (int i = 0; i < abscissaData.size(); i++) {
            if (abscissaData.get(i).month == month) {
                if (abscissaData.get(i).dayOfMonth == day) {
                    currentPosition = i;
                    break;
                }
            }
        }
        return currentPosition;
    }

    /**
     * 获取当前时间
     *
     * @return
     */
    private String getCurrentTime() {
        // The pattern puts the year at chars 0-3, the month at 5-6 and the day at 8-9.
        // getCurrentYear, getCurrentMonth, getCurrentDay and getAbscissaData2 cut the string at
        // those positions, so the time part after them is never read.
        long currentTimeMillis = System.currentTimeMillis();

        SimpleDateFormat sDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd    hh:mm:ss");
        return sDateFormat.format(new Date(currentTimeMillis));
    }

    /**
     * Draws one gray line per label, from padding_30dp to the right edge, at bottomLine -
     * averageHeight * i; row 0 is the axis. Example: bottomLine 700 with 7 labels gives lines at
     * 700, 600, down to 100.
     */
    private void drawRow(Canvas canvas) {
        paint.setColor(Color.parseColor("#39C8FF"));
        paint.setStrokeWidth(1);

        /**绘制水平线条的*/
        float startX = CommonUtils.getDimens(R.dimen.padding_30dp);

        float stopX = measureWidth;
        float startY;
        float stopY;

        for (int i = 0; i < rowCharactor.length; i++) {
            paint.setColor(Color.parseColor("#cccccc"));
            paint.setStrokeWidth(1);

            /**计算changeY的位置*/
            startY = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - averageHeight * i;

            stopY = startY;

            /***绘制horizontalLine**/
            canvas.drawLine(startX, startY, stopX, stopY, paint);
            drawCharactor(canvas, averageHeight, i, startY);
        }
    }

    /**
     * Draws label i at the left margin, just below the line at startY. Indexes 0 to 7 all draw the
     * same way and higher ones draw nothing, which covers the longest, 8-label scale.
     */
    private void drawCharactor(Canvas canvas, float averageHeight, int i, float startY) {
        paint.setColor(Color.parseColor("#333333"));
        paint.setStrokeWidth(2);
        paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));

        /** 画纵坐标刻度*/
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

            default:
                break;
        }
    }

    /**
     * 画背景颜色
     *
     * @param canvas
     */
    private void drawBackground(Canvas canvas) {
        /** 画整个图背景颜色*/
        float left = 0;
        float top = 0;
        float right = measureWidth;

        // Recomputed on every draw, so a size change or a new label count from setData takes
        // effect on the next frame.
        bottomLine = measureHeigth
                - CommonUtils.getDimens(R.dimen.dialog_item_height);

        /** 画标尺*/
        if (rowCharactor == null) {
            averageHeight = bottomLine / (7);
        } else {
            averageHeight = bottomLine / (rowCharactor.length);
        }

        paint.setColor(Color.parseColor("#ffffff"));
        canvas.drawRect(left, top, right, bottomLine, paint);

        paint.setColor(Color.parseColor("#ffffff"));
        // The white strip under the axis holds the month labels; its height, measureHeigth/20,
        // also bounds the drag area in onTouchEvent.
        canvas.drawRect(left, bottomLine, right, bottomLine + measureHeigth / 20, paint);
        float linetop =0;

        /**中间线*/
        paint.setColor(Color.parseColor("#ffffff"));
        paint.setStrokeWidth(3);
        // Vertical marker at the center x, where a dot must sit to be reported on release.
        canvas.drawLine(measureWidth / 2, bottomLine, midLine, linetop, paint);

        ArrayList<abscissaTime> abscissaData2 = getAbscissaData2();

        /**画X轴*/
        paint.setColor(Color.parseColor("#333333"));
        paint.setTextSize(CommonUtils.getDimens(R.dimen.textsize_12));

        // Entry i is drawn i columns left of baseX, matching i1 in getI1Dimen. Labels at or left
        // of padding_30dp, where the grid lines start, are skipped but still update xPosition.
        for (int i = 0; i < abscissaData2.size(); i++) {
            float y = bottomLine + CommonUtils.getDimens(R.dimen.padding_25dp);
            if (i == 0) {//第一个数据
                xPosition = baseX - CommonUtils.getDimens(R.dimen.padding_20dp);
            } else {
                xPosition = baseX - i * averageWidth - CommonUtils.getDimens(R.dimen.padding_20dp);
            }

            if (xPosition > CommonUtils.getDimens(R.dimen.padding_30dp)) {

                int month = abscissaData2.get(i).getMonth();
                int year = abscissaData2.get(i).getYear();
                int dayOfMonth = abscissaData2.get(i).getDayOfMonth();

                String monthFinal;

                if (month < 10) {
                    monthFinal = "0" + month;
                } else {
                    monthFinal = month + "";
                }

                String dayOfMonthFinal;
                if (dayOfMonth < 10) {
                    dayOfMonthFinal = "0" + dayOfMonth;
                } else {
                    dayOfMonthFinal = dayOfMonth + "";
                }

                // Label is the year, 年, the zero-padded month and 月; month 2 becomes 02.
                String xText = year + "年" + monthFinal + "月";
                canvas.drawText(xText, xPosition, y, paint);
            }
        }
        // Ends as the x of the oldest month, the left end of the timeline.
        lastPosition = xPosition;
    }

    /**
     * Sets day 1 of the month (month is 1-based here) and rolls DATE back one, which wraps within
     * the same month to its last day; February of a leap year gives 29.
     */
    public static int getMonthLastDay(int year, int month) {

        Calendar cal = Calendar.getInstance();

        // 年
        cal.set(Calendar.YEAR, year);
        // 月，因为Calendar里的月是从0开始，所以要-1
        cal.set(Calendar.MONTH, month - 1);
        // 日，设为一号
        cal.set(Calendar.DATE, 1);

        // 日期在本月内回滚一天，得到本月最后一天
        cal.roll(Calendar.DATE, -1);
        int maxDate = cal.get(Calendar.DATE);

        return maxDate;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        boolean result = true;
        float x;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // Touches that begin below the label strip are left to default View handling and
                // do not block the parent from intercepting.
                if (downY > bottomLine + measureHeigth / 20) {
                    return super.onTouchEvent(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                x = event.getX();
                float dix = x - downX;
                totalDix += dix;

                /**右边日期等于中间日期或者大于中间日期，就不再往左边移动，交给父类处理*/
                if (dix < 0) {
                    // Leftward drags stop once the newest column is a full column left of midLine.
                    // baseX snaps back to midLine and the parent may intercept. Example: with
                    // midLine 300 and averageWidth 100, baseX 195 is snapped to 300.
                    if (baseX <= midLine - averageWidth) {
                        baseX = midLine;
                        getParent().requestDisallowInterceptTouchEvent(false);
                        return super.onTouchEvent(event);
                    }
                }

                /**说明到了最左边日期*/
                if (lastPosition >= averageWidth + CommonUtils
                        .getDimens(R.dimen.padding_10)) {
                    // Rightward drags are refused while the oldest label, as drawn in the previous
                    // frame, sits at least averageWidth + padding_10 from the left edge. This
                    // keeps the left end of the timeline from moving far into view.
                    if (dix > 0) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                        return super.onTouchEvent(event);
                    }
                }
                // Otherwise the chart moves by the per-event delta, and downX advances so the next
                // move measures from here.
                baseX = baseX + dix;
                downX = x;

                break;

            case MotionEvent.ACTION_UP:
                if (null != mListener) {
                    // Picks the dot nearest midLine, using the positions from the last draw.
                    getCurrentCircle();
                }
                break;
        }
        /**设置父类的View 不拦截*/
        getParent().requestDisallowInterceptTouchEvent(true);
        // Each event that reaches here redraws, which recomputes all positions from the new baseX.
        invalidate();
        return result;
    }

    /**
     * 更新数据源
     * @param data
     */
    public void setData(ArrayList<Bg2DTO> data,double maxNumber) {
        // Picks the scale from maxNumber: 14 or less gives TYPE_ONE, up to 20 gives TYPE_TWO, and
        // anything above gives TYPE_THREE. For example, 16 gives labels 2..20. The new label count
        // changes averageHeight on the next draw.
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
     * 获取当前属在圆中心点，回调
     */
    private void getCurrentCircle() {

        /**看当前中心点在哪个圆中心点位置，就回调回去*/
        if (hmPositon.size() > 0) {
            // Checks every recorded dot, so one release can fire the listener several times, for
            // example for readings in the same month, which share one x. Nothing fires when no dot
            // is within 5 px.
            Iterator<Map.Entry<Integer, Double>> iterator = hmPositon.entrySet()
                    .iterator();
            while (iterator.hasNext()) {
                Map.Entry<Integer, Double> next = iterator.next();
                // Any point within 5 px of midLine is reported. drawAbscissa adds each drawn
                // point's x to hmPositon.
                if (midLine >= (next.getValue() - 5) && midLine <= (next.getValue() + 5)) {
                    mListener.onPositionChanged(next.getKey());
                }
            }
        }
    }

    /**
     * Negates x before View.scrollTo, so a positive x moves content right, and MygetScollX flips
     * the sign back when reading. This one-argument method is an overload, not an override of
     * scrollTo(int, int).
     */
    public void scrollTo(int x) {
        super.scrollTo(-x, 0);

    }

    private int MygetScollX() {
        return -getScrollX();
    }

    @Override
    public void computeScroll() {
        // While the Scroller is still animating, applies its current x through the sign-flipping
        // scrollTo and requests another frame.
        if (scroller.computeScrollOffset()) {
            //代码执行到此说明滚动尚未结束
            int currX = scroller.getCurrX();

            scrollTo(currX);
            invalidate();
        }
    }

    /**
     * 获取横坐标的月份列表
     *
     * @return
     */
    private ArrayList<abscissaTime> getAbscissaData2() {
        // Returns currentMonth + 12 entries, newest first: this year's months from the current one
        // down to 1, then 12 down to 1 of the previous year. Example: month 3 gives 3, 2, 1, then
        // 12 through 1 of last year, 15 entries in all, and index i matches i1 in getI1Dimen.
        ArrayList<abscissaTime> abscissaData = new ArrayList<abscissaTime>();

        String currentTime = getCurrentTime();
        int year = Integer.parseInt(currentTime.substring(0, 4));
        int month = Integer.parseInt(currentTime.substring(5, 7));
        int day = Integer.parseInt(currentTime.substring(8, 10));

        /**获取今年已过的月份及上一年的12个月*/
        for (int i = 0; i < getCurrentMonth() + 12; i++) {
            abscissaTime abscissaTime = new abscissaTime();
            int currentMonth = getCurrentMonth();
            /**同一年内*/
            if (currentMonth - i > 0) {
                abscissaTime.setDayOfMonth(currentMonth - i);
                abscissaTime.setMonth(currentMonth - i);
                abscissaTime.setYear(year);
            }else{
                /**还有上一年的数据*/
                abscissaTime.setMonth(getCurrentMonth() + 12 - i);
                abscissaTime.setYear(year - 1);
            }

            abscissaData.add(abscissaTime);
        }
        return abscissaData;
    }

    /**
     * 获取中心点当前的圆中心位置并返回
     */
    public interface PositionChangedListener {
        /**
         * productId is the index of the reading in the list given to setData.
         */
        void onPositionChanged(int productId);
    }

    /**
     * 注册监听的方法
     */
    public void setOnPositionChangedListener(BloodGlouseYear.PositionChangedListener listener) {
        // Replaces any earlier listener; with null, releases report nothing.
        mListener = listener;
    }

    /**
     * Reads the day from its fixed position in getCurrentTime and drops a leading zero, so 05
     * gives 5.
     */
    private int getCurrentDay() {
        String currentTime = getCurrentTime();
        String substring = currentTime.substring(8, 10);
        String substring1 = substring.substring(0, 1);
        return Integer.parseInt(substring1) == 0 ? Integer.parseInt(substring.substring(1)) : Integer.parseInt(substring);
    }

    private int getCurrentYear() {
        String currentTime = getCurrentTime();
        String substring = currentTime.substring(0, 4);
        String substring1 = substring.substring(0, 1);
        return Integer.parseInt(substring);
    }

    /**
     * Returns 1 to 12, which getI1Dimen and getAbscissaData2 use as the newest column.
     */
    private int getCurrentMonth() {
        String currentTime = getCurrentTime();
        String substring = currentTime.substring(5, 7);
        String substring1 = substring.substring(0, 1);
        return Integer.parseInt(substring1) == 0 ? Integer.parseInt(substring.substring(1)) : Integer.parseInt(substring);
    }

}
