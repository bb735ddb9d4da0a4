/*
 * Draws a horizontally draggable chart of limb-temperature records by month. It has a white plot
 * area with three labelled grid rows, a label strip of month columns, and one dot per record, with
 * the dots joined in list order. The month columns run from the current month back through every
 * month of the previous year. onDraw must call drawBackground first, because it computes
 * bottomLine, averageHeight and lastPosition, which drawRow, drawAbscissa and onTouchEvent read.
 * Dragging shifts baseX, the x of the current month's column, and each redraw places every label
 * and dot relative to it. When the finger lifts, the list index of any dot within 5 px of the
 * vertical center line is sent to the registered listener.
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
import com.elvano.healthyarchives.com.jklc.entity.TemperatureDTO;
import com.elvano.healthyarchives.com.jklc.entity.abscissaTime;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class FootTempYear extends View {
    /**
     * Shared by the background, grid, text and center-line steps, so each step sets its own color,
     * and sometimes stroke and text size, before drawing.
     */
    private Paint paint;

    /**
     * Paint for the record dots and the lines that join them.
     */
    private Paint paintBloodSuger;

    private Paint paintLeftLow;

    private Paint paintRightLow;

    private Paint paintRightHigh;

    private Paint paintHeartRate;

    // 测量view
    private int measureHeigth;

    // 下层背景底部标识
    private float bottomLine;

    // 中线
    private float midLine;

    // 每一项长宽
    private float averageHeight;

    /**
     * Horizontal spacing of one month column, set in onMeasure to two dialog_item_height plus
     * margin_5.
     */
    private float averageWidth;

    // 基准x轴 基准点
    private float baseX;

    // 当前横坐标文字的x轴坐标
    private float xPosition;

    private Scroller scroller;

    private float downX;

    private float downY;

    // 四肢温度数据
    private ArrayList<TemperatureDTO> temperatureList;

    // x 轴数据
    private ArrayList<abscissaTime> abscissaData;

    // y 轴数据
    private String[] rowCharactor = new String[]{"冰凉","正常", "温热"};

    private String[] rowCharactor2 = new String[]{"0", "1", "2", "3"};

    /**
     * Running sum of every horizontal drag delta since the view was created.
     */
    float totalDix = 0;

    /**
     * X of the oldest month label from the most recent draw. onTouchEvent uses it to stop
     * rightward drags once that label has moved far enough in from the left.
     */
    float lastPosition = 0;

    private int measureWidth;

    // 位置与圆心x坐标
    private HashMap<Integer, Double> hmPositon = new HashMap<>();

    private PositionChangedListener mListener;

    // 上一个点的坐标，用于连线
    private float mLastCy = Float.valueOf(-1);

    private float mLastCyLeftLow = Float.valueOf(-1);

    private float mLastCyLeftHigh = Float.valueOf(-1);

    private float mLastCyRightHigh = Float.valueOf(-1);

    private float mLastCyRightLow = Float.valueOf(-1);

    private float mLastCx = Float.valueOf(-1);

    private float mLastCxRight = Float.valueOf(-1);

    public FootTempYear(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initePaint();
    }

    public FootTempYear(Context context, AttributeSet attrs) {
        // Passes -1 as defStyle to the three-argument constructor, which sets up the paints and
        // the Scroller.
        this(context, attrs, -1);
    }

    public FootTempYear(Context context) {
        this(context, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 设置宽度
        int specModeW = MeasureSpec.getMode(widthMeasureSpec);
        int specSizeW = MeasureSpec.getSize(widthMeasureSpec);
        // 设置高度
        int specModeH = MeasureSpec.getMode(heightMeasureSpec);
        int specSizeH = MeasureSpec.getSize(heightMeasureSpec);
        int width = 0;
        int height = 0;
        // A spec mode other than EXACTLY leaves the measured size at 0.
        if (specModeW == MeasureSpec.EXACTLY) {
            width = specSizeW;
        }
        if (specModeH == MeasureSpec.EXACTLY) {
            height = specSizeH;
        }
        setMeasuredDimension(width, height);

        WindowManager wm = (WindowManager) getContext().getSystemService(
                Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width1 = dm.widthPixels;
        int heigth = dm.heightPixels;

        measureHeigth = height;
        // Width is taken from the spec size whatever its mode, so the layout uses the parent's
        // offered width even when the measured width is 0.
        measureWidth = MeasureSpec.getSize(widthMeasureSpec);
        // With width 1080, midLine and the center divider sit at x 540.
        midLine = measureWidth / 2;
        averageWidth = CommonUtils.getDimens(R.dimen.dialog_item_height) + CommonUtils.getDimens(R.dimen.margin_5) + CommonUtils.getDimens(R.dimen.dialog_item_height);
        baseX = measureWidth - CommonUtils.getDimens(R.dimen.dialog_item_height);
    }

    private void initePaint() {
        // 网格画笔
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

        // The Scroller is created here so that computeScroll can query it.
        scroller = new Scroller(getContext());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Order matters: drawBackground sets bottomLine and averageHeight before the grid and dots
        // use them.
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
                // A press in the area below the month label strip goes to the default View
                // handling, so only drags on the chart or strip move it.
                if (downY > bottomLine + measureHeigth / 20) {
                    return super.onTouchEvent(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX();
                // Delta from the previous event, not from the first press, because downX is reset
                // to moveX after each move.
                float dix = moveX - downX;
                totalDix += dix;
                if (dix < 0){
                    // While dragging left, once the current-month column is more than one column
                    // width left of center, baseX snaps back to center and the parent may take
                    // over the gesture.
                    if (baseX <= measureWidth / 2 - averageWidth){
                        baseX = measureWidth / 2;
                        getParent().requestDisallowInterceptTouchEvent(false);
                        return super.onTouchEvent(event);
                    }
                }
                // While dragging right, once the oldest label from the last draw is at least one
                // column plus padding_10 in from the left edge, the gesture is released to the
                // parent and baseX stops moving.
                if (lastPosition >= averageWidth + CommonUtils.getDimens(R.dimen.padding_10) &&
                        dix > 0) {
                    // 交给父控件处理，不让继续滑动
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return super.onTouchEvent(event);
                } else {
                    baseX += dix;
                }
                downX = moveX;
                break;
            case MotionEvent.ACTION_UP:
                if (mListener != null) {
                    // With no case break here, the up event falls through into default, then keeps
                    // the gesture and redraws like the other actions.
                    getCurrentCircle();
                }
            default:
                break;
        }
        // Keeps the parent from stealing the rest of the gesture, and invalidate redraws with the
        // new baseX.
        getParent().requestDisallowInterceptTouchEvent(true);
        invalidate();
        return true;
    }

    public void scrollTo(int x) {
        // Negates x, so a positive value moves the content right. MygetScollX applies the same
        // sign convention when reading the offset.
        super.scrollTo(-x, 0);
    }

    private int MygetScollX() {
        return -getScrollX();
    }

    @Override
    public void computeScroll() {
        // Runs only while the Scroller reports an unfinished animation, and each step invalidates
        // so that computeScroll is called again on the next frame.
        if (scroller.computeScrollOffset()) {
            int currX = scroller.getCurrX();
            scrollTo(currX);
            invalidate();
        }
    }

    private ArrayList<abscissaTime> getAbscissaData(int year) {
        ArrayList<abscissaTime> abscissaData = new ArrayList<>();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        Calendar calendar = Calendar.getInstance();
        // 初始化起始时间
        for (int i = 0; i <= 11; i++) {
            // Calendar months are 0-based, so i counts 0 to 11 while each entry stores i + 1. The
            // day is set to 1 before getActualMaximum is read.
            calendar.set(year, i, 1);
            // 最大天数
            int maxDate = calendar.getActualMaximum(Calendar.DATE);
            // Adds one entry per day. In a leap year February gives 29 days and the list holds 366
            // entries.
            for (int j = 1; j < maxDate + 1; j++) {
                abscissaTime date1 = new abscissaTime(year, i + 1, j);
                abscissaData.add(date1);
            }
        }
        return abscissaData;
    }

    private void drawAbscissa(Canvas canvas) {
        // Cleared before every pass so that no line is drawn from a dot left over from the
        // previous frame.
        mLastCyLeftLow = Float.valueOf(-1);
        mLastCyLeftHigh = Float.valueOf(-1);
        mLastCyRightHigh = Float.valueOf(-1);
        mLastCyRightLow = Float.valueOf(-1);
        mLastCy = Float.valueOf(-1);
        mLastCx = Float.valueOf(-1);
        mLastCx = Float.valueOf(-1);
        mLastCxRight = Float.valueOf(-1);
        // Emptied too, so getCurrentCircle only sees dots from the latest draw.
        hmPositon.clear();
        if (this.temperatureList != null) {
            // 下层背景底部标识
            float bottomLine = this.bottomLine + measureHeigth / 40;
            for (int i = 0; i <= temperatureList.size() - 1; i++) {
                paint.setColor(Color.parseColor("#333333"));
                paint.setStrokeWidth(1);
                paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));
                TemperatureDTO healthAddition = this.temperatureList.get(i);
                String dateSrc = healthAddition.getCreate_date();
                int i1 = getI1Dimen(healthAddition);
                float cy = 0;

                // Record level 1 plots two rows above the bottom line, 2 plots one row up, and 3
                // or 4 plot on the bottom line. Any other value leaves cy at 0, the view's top
                // edge.
                int diet = healthAddition.getExtremities_temperature();

                float radio = 8;
                if (diet == 1) {
                    cy = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - 2 * averageHeight;
                } else if (diet == 2) {
                    cy = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - 1 * averageHeight;
                } else if (diet == 3) {
                    cy = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - 0 * averageHeight;
                } else if (diet == 4) {
                    cy = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - 0 * averageHeight;
                }

                float cx = (float) (1 * (CommonUtils.getDimens(R.dimen.margin_55) / 2));
                // The dot sits in its month's column, one padding_20dp left of baseX and one
                // padding_30dp right. For the current month (i1 = 0) that is baseX − padding_20dp
                // + padding_30dp, and each month further back is one averageWidth further left.
                cx = (baseX - CommonUtils.getDimens(R.dimen.padding_20dp)) -
                        i1 * averageWidth + CommonUtils.getDimens(R.dimen.padding_30dp);

                canvas.drawCircle(cx, cy, radio, paintBloodSuger);
                // Dots are joined in list order, not by date, so setData's list order decides the
                // line.
                if (i > 0) {
                    canvas.drawLine(mLastCx, mLastCy, cx, cy, paintBloodSuger);
                }
                mLastCx = cx;
                mLastCy = cy;
                hmPositon.put(i, (double) cx);
            }
        }
    }

    private int getI1Dimen(TemperatureDTO healthAddition) {
        String dateSrc = healthAddition.getCreate_date();
        // Expects create_date to start with a four-digit year, a separator, then a two-digit
        // month.
        String year = dateSrc.substring(0, 4);
        String month1 = dateSrc.substring(5, 7);
        int month = formatDayAndMonth(month1);
        int currentMonth = getCurrentMonth();
        int currentYear = Integer.parseInt(getCurrentTime().substring(0,4));
        int i1 = 0;
        // Returns how many month columns back from now the record lies. For a current month of 3
        // and a month-11 record from another year, 3 + 12 − 11 = 4. Any year other than the
        // current one is counted as the previous year.
        if (currentYear == Integer.parseInt(year)){
            i1 = currentMonth - month;
        }else {
            i1 = currentMonth + 12 - month;
        }
        return i1;
    }

    private int formatDayAndMonth(String month1) {
        int month;
        // Reads a two-digit month, with or without a leading zero, as a number. For example, "08"
        // gives 8 and "11" gives 11.
        if (Integer.parseInt(month1.substring(0, 1)) == 0) {
            month = Integer.parseInt(month1.substring(1));
        } else {
            month = Integer.parseInt(month1);
        }
        return month;
    }

    private float getCy(double value) {
        float cy;
        // Values above 16 keep this default, the bottom grid line.
        cy = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height);

        if (value <= 4.0) {
            // Each two units of value span one grid row, so the height above the bottom line is
            // (value − 2) / 2 rows. For example, 2 lands on the bottom line, 7 lands 2.5 rows up,
            // and values below 2 fall under it.
            cy = (float) ((measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height)
                    - averageHeight * ((value - 2.0) / 2.0)));
        } else if (value <= 6.0) {
            cy = (float) ((measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height)
                    - averageHeight * ((value - 4.0) / 2.0) -
                    averageHeight));
        } else if (value <= 8.0) {
            cy = (float) ((measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height)
                    - averageHeight * ((value - 6.0) / 2.0) -
                    2 * averageHeight));
        } else if (value <= 10.0) {
            cy = (float) ((measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height)
                    - averageHeight * ((value - 8.0) / 2.0) -
                    3 * averageHeight));
        } else if (value <= 12.0) {
            cy = (float) ((measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height)
                    - averageHeight * ((value - 10.0) / 2.0) -
                    4 * averageHeight));
        } else if (value <= 14.0) {
            cy = (float) ((measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height)
                    - averageHeight * ((value - 12.0) / 2.0) -
                    5 * averageHeight));
        } else if (value <= 16.0) {
            cy = (float) ((measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height)
                    - averageHeight * ((value - 14.0) / 2.0) -
                    6 * averageHeight));
        }
        return cy;
    }

    private int getCurrentPosition(int month, int day) {
        int currentPosition = -1;
        // Linear search of the abscissaData field for the first entry with a matching month and
        // day. It returns -1 when nothing matches.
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
        // 格式化时间
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd    hh:mm:ss");
        return sDateFormat.format(new Date(currentTime));
    }

    private void drawRow(Canvas canvas) {
        // 画横线
        paint.setColor(Color.parseColor("#39C8FF"));
        paint.setStrokeWidth(1);
        float xStart = CommonUtils.getDimens(R.dimen.padding_30dp);
        float xEnd = measureWidth;
        for (int i = 0; i < rowCharactor.length; i++) {
            paint.setColor(Color.parseColor("#cccccc"));
            paint.setStrokeWidth(1);
            // Row i=0 is the bottom line, and each higher row is one averageHeight up. For a
            // height of 600 and a dialog_item_height of 60, lines fall at y 540, 360 and 180.
            float yStart = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height)
                    - averageHeight * i;
            float yStop = yStart;
            canvas.drawLine(xStart, yStart, xEnd, yStop, paint);
            drawCharactor(canvas, averageHeight, i, yStart);
        }
    }

    private void drawCharactor(Canvas canvas, float averageHeight, int i,
                               float yStart) {
        paint.setColor(Color.parseColor("#333333"));
        paint.setStrokeWidth(1);
        paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));
        float xStart = 0;
        float yStop = 0;
        // Puts the label's text baseline a tenth of a row above the grid line, lowered again by
        // margin_7.
        yStop = yStart - averageHeight / 10 + CommonUtils.getDimens(R.dimen.margin_7);
        // drawRow passes i from 0 to rowCharactor.length − 1. Every case draws rowCharactor[i] the
        // same way, and an i outside 0 to 7 draws nothing.
        switch (i) {
            case 0:
                canvas.drawText(rowCharactor[i], xStart, yStop, paint);
                break;
            case 1:
                canvas.drawText(rowCharactor[i], xStart, yStop, paint);
                break;
            case 2:
                canvas.drawText(rowCharactor[i], xStart, yStop, paint);
                break;
            case 3:
                canvas.drawText(rowCharactor[i], xStart, yStop, paint);
                break;
            case 4:
                canvas.drawText(rowCharactor[i], xStart, yStop, paint);
                break;
            case 5:
                canvas.drawText(rowCharactor[i], xStart, yStop, paint);
                break;
            case 6:
                canvas.drawText(rowCharactor[i], xStart, yStop, paint);
                break;
            case 7:
                canvas.drawText(rowCharactor[i], xStart, yStop, paint);
                break;
            default:
                break;
        }
    }

    private void drawBackground(Canvas canvas) {
        // 矩形起始
        float xStart = 0;
        float yStart = 0;

        // 矩形结束
        float xStop = measureWidth;

        paint.setColor(Color.parseColor("#ffffff"));
        bottomLine = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height);
        // Three rows divide the plot area, so the top grid row sits one averageHeight below the
        // view's top edge.
        averageHeight = bottomLine / rowCharactor.length;
        float yStop = bottomLine;
        canvas.drawRect(xStart, yStart, xStop, yStop, paint);

        // 绘制下层背景底部标识
        // 矩形起始
        float xStartLow = 0;
        float yStartLow = bottomLine;

        // 矩形结束
        float xStopLow = measureWidth;
        // A white strip of one twentieth of the height under the plot area. The month labels are
        // drawn into it, and onTouchEvent uses its bottom edge as its touch limit.
        float yStopLow = bottomLine + measureHeigth / 20;

        paint.setColor(Color.parseColor("#ffffff"));

        canvas.drawRect(xStartLow, yStartLow, xStopLow, yStopLow, paint);

        // 绘制中间的分割线
        paint.setColor(Color.parseColor("#ffffff"));
        paint.setStrokeWidth(3);
        float midSTOP = 0;
        // Vertical divider at the horizontal center, from the bottom line to the top.
        // getCurrentCircle compares dots against this same center x.
        canvas.drawLine(measureWidth / 2, bottomLine, midLine, midSTOP, paint);

         ArrayList<abscissaTime> data = getAbscissaData2();

        paint.setColor(Color.parseColor("#333333"));
        paint.setTextSize(CommonUtils.getDimens(R.dimen.textsize_12));
        for (int i = 0; i < data.size(); i++) {
            float y;
            y = bottomLine + CommonUtils.getDimens(R.dimen.padding_25dp);
            if (i == 0) {
                xPosition = baseX
                        - CommonUtils.getDimens(R.dimen.padding_20dp);
            } else {
                // Both branches give baseX − i × averageWidth − padding_20dp, the same formula the
                // dots use, so labels and dots share columns.
                xPosition = baseX - i * averageWidth - CommonUtils.getDimens(R.dimen.padding_20dp);
            }
            // Labels that would reach the y-axis label area at the left are skipped, but xPosition
            // still advances for them.
            if (xPosition > CommonUtils.getDimens(R.dimen.padding_30dp)) {
                int month2 = data.get(i).getMonth();
                int year2 = data.get(i).getYear();
                int day2 = data.get(i).getDayOfMonth();
                String month;
                String day;
                if (month2 < 10) {
                    month = "0" + month2;
                } else {
                    month = "" + month2;
                }
                if (day2 < 10) {
                    day = "0" + day2;
                } else {
                    day = "" + day2;
                }
                String mmdd = year2+ "年" + month + "月";
                canvas.drawText(mmdd, xPosition, y, paint);
            }
        }
        // Taken from the last, oldest entry, whether or not it was drawn.
        lastPosition = xPosition;
    }


    public static int getMonthLastDay(int year, int month) {
        Calendar a = Calendar.getInstance();
        a.set(Calendar.YEAR, year);
        a.set(Calendar.MONTH, month - 1);
        a.set(Calendar.DATE, 1);//把日期设置为当月第一天
        // Rolling DATE back one day from the 1st wraps within the same month to its last day
        // without changing the month. For February this gives 28 or 29.
        a.roll(Calendar.DATE, -1);//日期回滚一天，也就是最后一天
        return a.get(Calendar.DATE);
    }

    private ArrayList<abscissaTime> getAbscissaData2() {
        ArrayList<abscissaTime> abscissaData = new ArrayList<>();
        String time = getCurrentTime();// ---YYYY--MM--DD----
        int year1 = Integer.parseInt(time.substring(0, 4));
        int month3 = Integer.parseInt(time.substring(5, 7));
        int dayOfMonth = Integer.parseInt(time.substring(8, 10));

        // Builds 12 + M entries, newest first, where M is the current month. For M = 3 the list is
        // months 3, 2 and 1 of this year, then 12 down to 1 of the previous year.
        for (int i = 0; i < 12 + getCurrentMonth(); i++) {
            abscissaTime date1 = new abscissaTime();
            int month = getCurrentMonth() - i;
            if (month > 0){
                date1.setDayOfMonth(month);
                date1.setMonth(month);
                date1.setYear(year1);
            }else {
                // Past month 1 the counter goes to 0 or below, so 12 is added and the year drops
                // by one.
                date1.setMonth(12 + getCurrentMonth() - i);
                date1.setYear(year1 - 1);
            }
            abscissaData.add(date1);
        }
        return abscissaData;
    }

    public void setData(ArrayList<TemperatureDTO> temperatureList){
        // Keeps the caller's list reference and schedules a redraw. A null list draws no dots.
        this.temperatureList = temperatureList;
        invalidate();
    }

    /**
     * 判断 当前位置离哪个圆心近,取出当前要改变颜色图标的位置
     */
    private void getCurrentCircle() {
        // Uses the dot x values from the last draw. Every dot within ±5 px of midLine triggers its
        // own callback, so close dots can report more than once.
        if (hmPositon.size() > 0) {
            for (Map.Entry<Integer, Double> entry : hmPositon.entrySet()) {
                if (midLine >= (entry.getValue() - 5)
                        && midLine <= (entry.getValue() + 5)) {
                    mListener.onPositionChanged(entry.getKey());
                }
            }
        }
    }

    private int getCurrentDay() {
        int day;
        String time = getCurrentTime();// ---YYYY--MM--DD----
        String substring = time.substring(8, 10);
        // Turns the two-digit day of the current time into a number, so "05" gives 5.
        if (Integer.parseInt(substring.substring(0,1)) == 0){
            day = Integer.parseInt(substring.substring(1));
        }else {
            day = Integer.parseInt(substring);
        }
        return day;
    }

    private  int getCurrentMonth(){
        int month;
        String time = getCurrentTime();// ---YYYY--MM--DD----
        String substring = time.substring(5, 7);
        // Reads the clock on each call. Callers that call it several times in one pass could see
        // different months if the month changes partway through.
        if (Integer.parseInt(substring.substring(0,1)) == 0){
            month = Integer.parseInt(substring.substring(1));
        }else {
            month = Integer.parseInt(substring);
        }
        return month;
    }

    // 设置接口监听
    public void setOnPositionChangedListener(PositionChangedListener listener) {
        mListener = listener;
    }

    // 位置改变接口回调
    public interface PositionChangedListener {
        void onPositionChanged(int position);
    }
}
