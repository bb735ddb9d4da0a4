/*
 * A custom Android view that plots stool-count records as orange points joined by lines, on a
 * four-row grid (counts 1 to 4) with one column per month from the current month back through
 * every month of the previous year. Dragging horizontally moves baseX, the x anchor of the newest
 * month; each onDraw redraws labels and points from it. drawBackground must run first in onDraw
 * because it computes bottomLine and averageHeight, which the grid, the points and the touch
 * limits use. On finger lift, the listener receives the list index of any point lying within 5 px
 * of the vertical centre line.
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
import com.elvano.healthyarchives.com.jklc.entity.StoolsDTO;
import com.elvano.healthyarchives.com.jklc.entity.abscissaTime;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ShitYearLand extends View {

    /**
     * Each paint gets its colour once in initePaint; paint is recoloured and resized before every
     * grid, text and background use.
     */
    private Paint paint, paintBloodSuger;
    private Paint paintLeftLow, paintRightLow, paintRightHigh, paintHeartRate;
    private Scroller scroller;
    private PositionChangedListener mListener;
    /**
     * measureHeigth is 0 unless the height spec is EXACTLY, so the layout must give this view a
     * fixed height.
     */
    private int measureHeigth, measureWidth;
    /**
     * averageWidth is the x step between month columns; averageHeight is bottomLine divided into
     * one band per rowCharactor entry.
     */
    private float averageWidth, averageHeight;
    private float downX, downY;
    /**
     * x of the newest month's column; each drag moves it by the finger's delta, and every
     * remeasure resets it.
     */
    private float baseX;
    /**
     * Vertical centre of the view; points are reported to the listener when they sit on it.
     */
    private float midLine;
    //Y轴
    private String[] rowCharactor = new String[]{"0", "1", "2", "3"};

    /**
     * y of the lowest grid line, which is row 0; the month label strip lies below it.
     */
    private float bottomLine;
    private ArrayList<abscissaTime> abscissaData;
    private ArrayList<StoolsDTO> bloodGlucoseList;
    private float xPosition;
    float totalDix = 0;
    /**
     * x of the oldest month label from the last draw, used to stop dragging too far right.
     */
    float lastPosition = 0;
    /**
     * List index to x of each point drawn, rebuilt every draw and scanned on finger lift.
     */
    private HashMap<Integer, Double> hmPositon = new HashMap<>();

    /**
     * Connecting segments read mLastCx/mLastCy, the previous point in list order; -1 means no
     * previous point yet.
     */
    private float mLastCyLeftLow = -1, mLastCyLeftHigh = -1, mLastCyRightHigh = -1, mLastCyRightLow = -1, mLastCy = -1, mLastCx = -1, mLastCxRight = -1;
    private float secondCenterX;

    public ShitYearLand(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initePaint();
    }

    public ShitYearLand(Context context, AttributeSet attrs) {

        // A defStyle of -1 goes straight to View; the drawing ignores attributes.
        this(context, attrs, -1);
    }

    public ShitYearLand(Context context) {
        this(context, null);
    }

    /**
     * Width and height become the spec size only for EXACTLY modes, otherwise 0, yet measureWidth
     * always takes the spec size.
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
        int widthPixels = dm.widthPixels;
        int heightPixels = dm.heightPixels;
        measureHeigth = height;
        measureWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Integer division: a width of 1081 gives 540.
        midLine = measureWidth / 2;
        // One month column spans two dialog_item_height dimensions plus margin_5.
        averageWidth = CommonUtils.getDimens(R.dimen.dialog_item_height) + CommonUtils.getDimens(R.dimen.margin_5) + CommonUtils.getDimens(R.dimen.dialog_item_height);
        // Places the newest month one dialog_item_height in from the right edge.
        baseX = measureWidth - CommonUtils.getDimens(R.dimen.dialog_item_height);
    }

    private void initePaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#1698CC"));//蓝色
        paintBloodSuger = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintBloodSuger.setColor(Color.parseColor("#EE690D"));//橘色
        paintLeftLow = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintLeftLow.setColor(Color.parseColor("#D74A64"));//红色
        paintRightLow = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintRightLow.setColor(Color.parseColor("#DECF22"));//黄色
        paintRightHigh = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintRightHigh.setColor(Color.parseColor("#1FC5CD"));//青色
        paintHeartRate = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintHeartRate.setColor(Color.parseColor("#A128D0"));//紫色
        scroller = new Scroller(getContext());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Order matters: drawBackground sets bottomLine, averageHeight and lastPosition before
        // drawRow and drawAbscissa read them.
        drawBackground(canvas);
        drawRow(canvas);
        drawAbscissa(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN://手指刚碰上屏幕时触发
                downX = event.getX();//相对于当前View 左上角x坐标(注意,这里的当前view是移动中的view)
                downY = event.getY();//相对于当前View 左上角y坐标
                // Touches on the chart or on the label strip (measureHeigth / 20 below bottomLine)
                // are kept; lower touches go to the default handler.
                if (downY <= bottomLine + measureHeigth / 20) {
                } else {
                    return super.onTouchEvent(event);
                }
                break;
            // Only a lift reports centred points, so the listener is not called during a drag.
            case MotionEvent.ACTION_UP:
                if (mListener != null) {
                    getCurrentCircle();
                }
                break;
            case MotionEvent.ACTION_MOVE://手指滑动时触发
                float moveX = event.getX();
                float dix = moveX - downX;
                totalDix += dix;
                // Dragging left once the newest column is averageWidth past the centre snaps baseX
                // back to midLine and lets the parent take the gesture.
                if (dix < 0 && baseX <= midLine - averageWidth) {
                    baseX = midLine;
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return super.onTouchEvent(event);
                }
                // lastPosition is the oldest month label's x, so this branch stops the rightward
                // drag once that label is one column in from the left edge.
                if (lastPosition >= averageWidth + CommonUtils.getDimens(R.dimen.padding_10) && dix > 0) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return super.onTouchEvent(event);
                }
                // downX moves to the current x so the next move adds only the new delta.
                baseX += dix;
                downX = moveX;
                break;
        }
        // Claims the gesture from scrolling parents and redraws at the new baseX.
        getParent().requestDisallowInterceptTouchEvent(true);
        invalidate();
        return true;
    }

    //手动模拟滚动
    public void scrollTo(int x) {
        // Mirrors the sign, so a positive x shifts content right; MygetScollX reads it back with
        // the same flip.
        super.scrollTo(-x, 0);
    }

    private int MygetScollX() {
        return -getScrollX();
    }

    /**
     * 模拟滚动
     */
    @Override
    public void computeScroll() {
        // Advances only while the Scroller is running, redrawing each frame at the mirrored
        // offset.
        if (scroller.computeScrollOffset()) {//模拟滚动结束时返回false
            int currX = scroller.getCurrX();
            scrollTo(currX);
            invalidate();
        }
    }

    /**
     * 按年生成每天的横坐标数据
     *
     * @param year
     */
    private ArrayList<abscissaTime> getAbscissaData(int year) {
        // Builds one entry per calendar day of the given year: 366 for 2024, 365 for 2023.
        ArrayList<abscissaTime> abscissaData = new ArrayList<abscissaTime>();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i <= 11; i++) {
            // Calendar months are zero based here, while the entries store i + 1.
            calendar.set(year, i, 1);
            int actualMaximum = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int j = 1; j < actualMaximum + 1; j++) {
                abscissaTime abscissa = new abscissaTime(year, i + 1, j);
                abscissaData.add(abscissa);
            }
        }
        return abscissaData;
    }

    /**
     * 绘制坐标点
     */
    private void drawAbscissa(Canvas canvas) {
        // Resets the previous-point state so the first point of this draw gets no line from the
        // last draw.
        mLastCyLeftLow = -1;
        mLastCyLeftHigh = -1;
        mLastCyRightHigh = -1;
        mLastCyRightLow = -1;
        mLastCy = -1;
        mLastCx = -1;
        mLastCx = -1;
        mLastCxRight = -1;
        hmPositon.clear();
        // With no data set, only the grid and labels show, and no centre callbacks fire.
        if (bloodGlucoseList == null) {
            return;
        }
        float labelLine = bottomLine + measureHeigth / 40;
        for (int i = 0; i <= bloodGlucoseList.size() - 1; i++) {
            paint.setColor(Color.parseColor("#333333"));
            paint.setStrokeWidth(1);
            paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));
            StoolsDTO heal = bloodGlucoseList.get(i);
            String healDate = heal.getCreate_date();
            // Column offset in months back from the current month; 0 puts the point in the newest
            // column.
            int i1 = getI1Dimen(heal);


            float cyGlu = 0f;

            // A count of 1 to 4 maps to row 0 to 3; any other count leaves cy at 0, the top edge.
            if (heal.getStools_num()==2){
                cyGlu  =  measureHeigth-CommonUtils.getDimens(R.dimen.dialog_item_height)-1*averageHeight;
            }else if (heal.getStools_num()==3){
                cyGlu  = measureHeigth-CommonUtils.getDimens(R.dimen.dialog_item_height) -  2*averageHeight;
            }else if (heal.getStools_num()==4){
                cyGlu  =  measureHeigth-CommonUtils.getDimens(R.dimen.dialog_item_height)-3*averageHeight;
            }else if (heal.getStools_num()==1){
                cyGlu  =  measureHeigth-CommonUtils.getDimens(R.dimen.dialog_item_height)-0*averageHeight;
            }
            float widthHalf=(float) (1.0*(CommonUtils.getDimens(R.dimen.margin_55)/2));

            // Same x as that month's label (baseX - i1 * averageWidth - padding_20dp), shifted
            // right by padding_30dp.
            float cx = baseX - CommonUtils.getDimens(R.dimen.padding_20dp) - i1 * averageWidth + CommonUtils.getDimens(R.dimen.padding_30dp);
            float cy = cyGlu;

            //点
            canvas.drawCircle(cx, cy, 8, paintBloodSuger);
            hmPositon.put(i, (double) cx);
            // Lines join list neighbours, so the list order sets the shape of the polyline.
            if (i > 0) {
                //线
                canvas.drawLine(mLastCx, mLastCy, cx, cy, paintBloodSuger);
            }
            mLastCx = cx;
            mLastCy = cy;

        }
    }

    private int getI1Dimen(StoolsDTO heal) {
        String healDate = heal.getCreate_date();
        // Expects the year at characters 0 to 3 and the month at 5 to 6, such as a yyyy-MM-...
        // string.
        String year = healDate.substring(0, 4);
        String month = healDate.substring(5, 7);
        int i = formatDayAndMonth(month);
        int currentMonth = getCurrentMonth();
        int currentYear = Integer.parseInt(getCurrentTime().substring(0, 4));
        int i1;
        // Any year other than the current one counts as last year: in March, a November record
        // gives 3 + 12 - 11 = 4.
        if (currentYear == Integer.parseInt(year)) {
            i1 = currentMonth - i;
        } else {
            i1 = currentMonth + 12 - i;
        }
        return i1;
    }

    /**
     * Drops a leading zero: "07" gives 7, and "12" parses whole.
     */
    private int formatDayAndMonth(String month) {
        int i = Integer.parseInt(month.substring(0, 1));
        if (i == 0) {
            i = Integer.parseInt(month.substring(1));
        } else {
            i = Integer.parseInt(month);
        }
        return i;
    }

    /**
     * Maps value v to rows (v - 2) / 2 above bottomLine, piecewise up to 16: v = 9 gives 0.5 + 3 =
     * 3.5 rows up; values over 16 stay on bottomLine.
     */
    private float getCy(double value) {
        float cy = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height);
        if (value <= 4) {
            cy = (float) (cy - averageHeight * ((value - 2) / 2));
        } else if (value <= 6) {
            cy = (float) (cy - averageHeight * ((value - 4) / 2) - averageHeight);
        } else if (value <= 8) {
            cy = (float) (cy - averageHeight * ((value - 6) / 2) - 2 * averageHeight);
        } else if (value <= 10) {
            cy = (float) (cy - averageHeight * ((value - 8) / 2) - 3 * averageHeight);
        } else if (value <= 12) {
            cy = (float) (cy - averageHeight * ((value - 10) / 2) - 4 * averageHeight);
        } else if (value <= 14) {
            cy = (float) (cy - averageHeight * ((value - 12) / 2) - 5 * averageHeight);
        } else if (value <= 16) {
            cy = (float) (cy - averageHeight * ((value - 14) / 2) - 6 * averageHeight);
        }
        return cy;
    }

    /**
     * Linear search of abscissaData for month and day; returns -1 when none matches.
     */
    private int getCurrentPosition(int month, int day) {
        int current = -1;
        for (int i = 0; i < abscissaData.size(); i++) {
            if ((abscissaData.get(i).getMonth() == month) && (abscissaData.get(i).getDayOfMonth() == day)) {
                current = i;
                break;

            }
        }
        return current;
    }

    /**
     * 说明: 获取系统当前的时间
     */
    private String getCurrentTime() {
        long time = System.currentTimeMillis();
        // The offsets used by callers (year 0-4, month 5-7, day 8-10) depend on this exact
        // pattern.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd    hh:mm:ss");
        return format.format(new Date(time));
    }

    /**
     * 绘制Y轴图例
     *
     * @param canvas
     */
    private void drawRow(Canvas canvas) {
        // Draws one grey line per rowCharactor entry from width_15 to the right edge; with
        // bottomLine 400 and four entries, they fall at y = 400, 300, 200, 100.
        paint.setColor(Color.parseColor("#39C8FF"));
        paint.setStrokeWidth(1);
        float startX = CommonUtils.getDimens(R.dimen.width_15);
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
     * 绘制Y轴的文字
     *
     * @param canvas
     * @param averageHeight
     * @param i
     * @param startY
     */
    private void drawCharactor(Canvas canvas, float averageHeight, int i, float startY) {
        paint.setColor(Color.parseColor("#333333"));
        paint.setStrokeWidth(1);
        paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));
        // Labels sit at the left edge, raised by a tenth of a row and lowered by margin_7 so they
        // line up with their grid line.
        float x = 0F, y = startY - averageHeight / 10 + CommonUtils.getDimens(R.dimen.margin_7);

        // Every case draws the same thing; i must index into rowCharactor.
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
     * 绘制背景
     *
     * @param canvas
     */
    private void drawBackground(Canvas canvas) {
        float left = 0f, top = 0f, right = measureWidth;
        // Also read by onTouchEvent and getCurrentCircle, so touch limits use the values from the
        // latest draw.
        bottomLine = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height);
        averageHeight = bottomLine / rowCharactor.length;
        paint.setColor(Color.parseColor("#ffffff"));
        canvas.drawRect(left, top, right, bottomLine, paint);
        paint.setColor(Color.parseColor("#ffffff"));
        canvas.drawRect(left, bottomLine, right, bottomLine + measureHeigth / 20, paint);
        paint.setColor(Color.parseColor("#ffffff"));
        paint.setStrokeWidth(3);
        // A white line down the centre marks the position reported to the listener.
        canvas.drawLine(measureWidth / 2, bottomLine, midLine, 0, paint);
        // Labels run newest to oldest, right to left, averageWidth apart.
        ArrayList<abscissaTime> monthData = getAbscissaData2();
        paint.setColor(Color.parseColor("#333333"));
        paint.setTextSize(CommonUtils.getDimens(R.dimen.textsize_12));
        for (int i = 0; i < monthData.size(); i++) {
            float y = bottomLine + CommonUtils.getDimens(R.dimen.padding_25dp);
            // Both branches give baseX - i * averageWidth - padding_20dp, since the i == 0 term is
            // zero.
            if (i == 0) {
                xPosition = baseX - CommonUtils.getDimens(R.dimen.padding_20dp);
            } else {
                xPosition = baseX - i * averageWidth - CommonUtils.getDimens(R.dimen.padding_20dp) ;
            }
            // Labels dragged to within padding_30dp of the left edge are skipped, but xPosition
            // still moves on.
            if (xPosition > CommonUtils.getDimens(R.dimen.padding_30dp)) {
                int month = monthData.get(i).getMonth();
                int year = monthData.get(i).getYear();
                int dayOfMonth = monthData.get(i).getDayOfMonth();
                String monthStr;
                String dayStr;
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
                String dateStr = year + "年" + monthStr + "月";
                canvas.drawText(dateStr, xPosition, y, paint);
            }

        }
        // Keeps the oldest label's x even when it was not drawn, for the right-drag limit.
        lastPosition = xPosition;
    }

    /**
     * 取得月天数
     */
    public static int getMonthLastDay(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month - 1);
        // Rolling the date back one day from the 1st wraps inside the same month to its last day,
        // so February 2024 gives 29.
        c.set(Calendar.DATE, 1);        //把日期设置为当月第一天
        c.roll(Calendar.DATE, -1);      //日期回滚一天，得到当月最后一天
        return c.get(Calendar.DATE);
    }

    /**
     * 生成X轴的月份数据
     */
    private ArrayList<abscissaTime> getAbscissaData2() {
        ArrayList<abscissaTime> abscissaData = new ArrayList<abscissaTime>();
        // Each getCurrentMonth call below reads the clock again.
        String currentTime = getCurrentTime();
        int currentYear = Integer.parseInt(currentTime.substring(0, 4));
        int currentMonth = Integer.parseInt(currentTime.substring(5, 7));
        int currentDay = Integer.parseInt(currentTime.substring(8, 10));

        // 从当前月份往前排列到上一年
        for (int i = 0; i < getCurrentMonth() + 12; i++) {
            abscissaTime abscissa = new abscissaTime();
            // Walks back from the current month: with March, i = 0 to 14 gives 3, 2, 1, then 12
            // down to 1 of last year.
            int j = getCurrentMonth() - i;
            if (j > 0) {
                abscissa.setDayOfMonth(j);
                abscissa.setMonth(j);
                abscissa.setYear(currentYear);
            } else {
                // Entries for the previous year leave dayOfMonth unset; only the current-year
                // branch fills it, with the month number.
                abscissa.setMonth(getCurrentMonth() + 12 - i);
                abscissa.setYear(currentYear - 1);
            }
            abscissaData.add(abscissa);

        }

        return abscissaData;
    }


    /**
     * Stores the list as given and redraws; passing null clears the points.
     */
    public void setData(ArrayList<StoolsDTO> healthAdditionList) {
        bloodGlucoseList = healthAdditionList;

        invalidate();

    }

    /**
     * 通知位于中线处的位置
     */
    private void getCurrentCircle() {

        // Each entry whose stored x is within 5 px of the centre line is reported. Several can
        // fire.
        if (hmPositon.size() > 0) {
            // Keys are positions in the list passed to setData.
            Iterator<Map.Entry<Integer, Double>> iterator = hmPositon.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Integer, Double> entry = iterator.next();
                if ((midLine >= entry.getValue() - 5) && (midLine <= entry.getValue() + 5)) {
                    mListener.onPositionChanged(entry.getKey());
                }
            }
        }
    }



    /**
     * Strips a leading zero from the day field of the current time, so day "05" gives 5.
     */
    private int getCurrentDay() {
        String time = getCurrentTime();
        String day = time.substring(8, 10);
        int a = Integer.parseInt(day.substring(0, 1));
        int day1;
        if (a == 0) {
            day1 = Integer.parseInt(day.substring(1));
        } else {
            day1 = Integer.parseInt(day);
        }
        return day1;
    }

    /**
     * Same as getCurrentDay but reads the month field, giving 1 to 12.
     */
    private int getCurrentMonth() {
        String time = getCurrentTime();
        String day = time.substring(5, 7);
        int a = Integer.parseInt(day.substring(0, 1));
        int day1;
        if (a == 0) {
            day1 = Integer.parseInt(day.substring(1));
        } else {
            day1 = Integer.parseInt(day);
        }
        return day1;
    }



    /**
     * Receives the list index of a point at the centre line when the finger lifts.
     */
    public interface PositionChangedListener {
        void onPositionChanged(int position);
    }

    /**
     * A null listener turns off the centre-point lookup on lift.
     */
    public void setOnPositionChangedListener(PositionChangedListener listener) {
        mListener = listener;
    }
}
