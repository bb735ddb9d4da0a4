/*
 * Draws a chart of stool-count records by month that can be dragged sideways. drawBackground
 * computes the row height and bottom line, then places month labels from the current month back
 * through all of last year. drawRow adds four grid lines labelled 0 to 3. drawAbscissa places one
 * circle per record and joins the circles in list order. Dragging changes baseX, from which every
 * label and point is positioned, and lifting the finger reports each record whose point sits
 * within 5 pixels of the vertical center line; setData supplies the records and triggers a redraw.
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

public class ShitYear extends View{
    //私有成员
    private Paint paint, paintBloodSuger, paintLeftLow,paintRightHigh,paintRightLow,paintHeartRate;
    /**
     * measureHeigth stays 0 unless the height spec is EXACTLY, which leaves nothing visible to
     * draw.
     */
    private int measureWidth, measureHeigth;
    /**
     * Labels for the four horizontal rows; its length also sets how many rows bottomLine is
     * divided into.
     */
    private String rows[] = { "0", "1", "2", "3"};
    /**
     * The x of the view's center, used both as the drawn marker line and as the selection point on
     * release.
     */
    private float midLine;
    /**
     * averageHeight is one row's height and averageWidth one month column's width; they are
     * recomputed in drawBackground and onMeasure respectively.
     */
    private float averageHeight,averageWidth;
    private float bottomLine;
    private Scroller scroller;
    private float downX, downY;
    /**
     * Holds the x of the most recently positioned month label, including labels that were too far
     * left to draw.
     */
    private float xPosition;
    /**
     * baseX is the x from which the newest month column is measured; dragging adds to it and every
     * measure pass resets it, so a relayout drops any drag offset.
     */
    private float baseX, secondCx;
    private ArrayList<abscissaTime> abscissaData;
    private ArrayList<StoolsDTO> stools;

    /**
     * Maps a record's index in stools to the x of its drawn point, rebuilt on every draw so it
     * matches the current drag position.
     */
    private HashMap<Integer,Double> hmPositon=new HashMap<Integer, Double>();
    /**
     * Only mLastCx and mLastCy feed the connecting lines here; they hold the previous point of the
     * current draw pass.
     */
    private float mLastCy=-1,mLastCyLeftLow=-1,mLastCyLeftHigh=-1,mLastCyRightHigh=-1,mLastCyRightLow=-1;
    private float mLastCx=-1,mLastCxRight=-1;

    private PositionChangedListener mListener;
// 对外成员

    /**
     * 接口方法，供获取选中状态变化时的position
     */
    public interface PositionChangedListener {
        /**
         * Receives the index, into the list given to setData, of a point that ended up under the
         * center line.
         */
        public void onPositionChanged(int currentPosition);
    }

    /**
     * All constructors chain to this one, so the paints and scroller always exist before any draw.
     */
    public ShitYear(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initePaint();
    }

    public ShitYear(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ShitYear(Context context) {
        this(context, null);
    }

    /**
     * 方法说明：根据上下文和attr重写测量方法
     * 方法参数：@param widthMeasureSpec
     * 方法参数：@param heightMeasureSpec
     * 返回类型：void
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Width and height stay 0 unless their spec is EXACTLY, so wrap_content measures to
        // nothing.
        int width = 0, height = 0;
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        }
        setMeasuredDimension(width, height);
        WindowManager manager = (WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(dm);
        int mScreenWidth = dm.widthPixels;
        int mScreenHeight=dm.heightPixels;
        measureHeigth = height;
        // Unlike the measured width, this takes the spec size whatever the mode, so layout math
        // still has a width under AT_MOST.
        measureWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Integer division, so an odd width of 1081 puts the center line at 540.
        midLine = measureWidth/2;
        // A month column is two item heights plus a small margin wide.
        averageWidth=CommonUtils.getDimens(R.dimen.dialog_item_height) + CommonUtils.getDimens(R.dimen.margin_5)+CommonUtils.getDimens(R.dimen.dialog_item_height);
        // Starts the newest month one item height in from the right edge.
        baseX =measureWidth-CommonUtils.getDimens(R.dimen.dialog_item_height);

    }

    /**
     * 方法说明：初始化
     * 方法参数：
     * 返回类型：void
     */
    private void initePaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#1698CC"));
        paintBloodSuger= new Paint(Paint.ANTI_ALIAS_FLAG);
        paintBloodSuger.setColor(Color.parseColor("#EE690D"));
        paintLeftLow= new Paint(Paint.ANTI_ALIAS_FLAG);
        paintLeftLow.setColor(Color.parseColor("#D74A64"));
        paintRightLow=new Paint(Paint.ANTI_ALIAS_FLAG);
        paintRightLow.setColor(Color.parseColor("#DECF22"));
        paintRightHigh=new Paint(Paint.ANTI_ALIAS_FLAG);
        paintRightHigh.setColor(Color.parseColor("#1FC5CD"));
        paintHeartRate=new Paint(Paint.ANTI_ALIAS_FLAG);
        paintHeartRate.setColor(Color.parseColor("#A128D0"));
        // The scroller only drives computeScroll; the drag itself moves baseX rather than
        // scrolling the view.
        scroller = new Scroller(getContext());
    }

    /*
     * (non-Javadoc)
     *
     * @see android.view.View#onDraw(android.graphics.Canvas)
     * 在view上绘制图形，根据所给的数据绘制出差异点。
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // drawBackground must run first because it sets bottomLine and averageHeight, which
        // drawRow and drawAbscissa read; the points then paint over the grid.
        drawBackground(canvas);
        drawRow(canvas);
        drawAbscissa(canvas);
    }

    /**
     * 重写onTouchEvent，并通过当前的X轴点确定是否在拖拽过程中。
     * 抬起时通过中线位置查找对应的数据并回调。
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A press below the label band goes to the default handling instead of starting a
                // drag; any other press is consumed so later move events arrive here.
                downX = event.getX();
                downY = event.getY();
                // 点击的X轴
                if (downY > bottomLine + measureHeigth / 20) {
                    // 点击的x轴
                    
                    return super.onTouchEvent(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX(); // 移动时的x坐标
                // downX is advanced to each move position, so dix is the step since the last
                // event, not since the press.
                float dix = moveX - downX;
                totalDix += dix;
                // When dragging left after the newest column has passed one column left of center,
                // baseX snaps back to the center and the parent may take the gesture.
                if (dix < 0 && baseX <= midLine - averageWidth) {
                    baseX = midLine;
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return super.onTouchEvent(event);
                }
                // lastPosition is the oldest month label's x, so the rightward drag stops once
                // that label is one column in from the left edge.
                if (lastPosition >= averageWidth + CommonUtils.getDimens(R.dimen.padding_10) && dix > 0) {
                    // Handing interception back lets an enclosing scroll container take over once
                    // the oldest label has reached its limit.
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return super.onTouchEvent(event);
                }
                // Shifting baseX moves every label and point together on the next draw.
                baseX += dix;
                downX = moveX;
                break;
            case MotionEvent.ACTION_UP:
                if (mListener != null) {
                    // Selection is checked only on release, and only when a listener is set, since
                    // getCurrentCircle calls it without a null check.
                    getCurrentCircle();
                }
                break;

            default:
                break;
        }
        // For every consumed event the parent is barred from intercepting, and the chart is
        // redrawn at the new baseX.
        getParent().requestDisallowInterceptTouchEvent(true);
        invalidate();
        return true;
    }

    /**
     * Accumulates the signed drag distance over all move events.
     */
    float totalDix=0;
    /**
     * Set at the end of each drawBackground pass from the oldest month label's x.
     */
    float lastPosition=0;
    /**
     * 方法说明：以反向x坐标滚动
     * 方法参数：@param x
     * 返回类型：
     */
    public void scrollTo(int x) {
        // Negates x, so scrollTo(100) sets scrollX to -100, shifting the content 100 pixels right;
        // MygetScollX reverses the sign again.
        super.scrollTo(-x, 0);
    }
    /**
     * 方法说明：自定义scrollX
     * 返回类型：void
     */
    private int MygetScollX() {
        return -getScrollX();
    }
    /**
     * 重写computeScroll方法完成弹性效果未完。
     * 返回类型：void
     */
    @Override
    public void computeScroll() {
        // While the scroller reports motion, each frame moves to its current x and requests
        // another frame until it finishes.
        if (scroller.computeScrollOffset()){
            int currX = scroller.getCurrX();
            scrollTo(currX);
            invalidate();
        }
    }

    /**
     * 方法说明：初始化阶梯表示
     */
    private ArrayList<abscissaTime> getAbscissaData(int year) {
        ArrayList<abscissaTime> abscissaData = new ArrayList<abscissaTime>();
        SimpleDateFormat sdateformat=new SimpleDateFormat("yyyyMMdd");
        Calendar calendar=Calendar.getInstance();
        //一年中每一天一个位置点
        for (int i = 0; i <=11; i++) {
            // 设置当前时间
            calendar.set(year, i, 1);
            // 获取当前年或月中的天数
            int actualMaximum = calendar.getActualMaximum(Calendar.DATE);

            // Adds one entry per day, so February of a leap year gives 29 entries and the whole
            // list 366.
            for (int j=1;j<actualMaximum+1;j++) {
                abscissaTime abscissaTime1 = new abscissaTime(year, i + 1, j);
                abscissaData.add(abscissaTime1);
            }

        }
        return abscissaData;

    }
    /**
     * 方法说明：根据数据绘制折线
     * 方法参数：@param canvas
     * 返回类型：void
     *
     */
    private void drawAbscissa(Canvas canvas) {
        // Clearing the previous-point state and hmPositon each frame keeps the first point from
        // joining the last point of the prior frame and keeps stale x values out of selection.
        mLastCy = -1;
        mLastCyLeftLow = -1;
        mLastCyLeftHigh=-1;
        mLastCyRightHigh=-1;
        mLastCyRightLow=-1;
        mLastCx=-1;
        mLastCxRight=-1;
        mLastCx=-1;
        hmPositon.clear();

        if (stools != null) {
            //averageHeight是单位高度。
            float cx = bottomLine + measureHeigth / 40, cy = bottomLine + measureHeigth / 40 + 2 * averageHeight;
            for (int i = 0; i <= stools.size()-1; i++) {
                paint.setColor(Color.parseColor("#333333"));
                paint.setStrokeWidth(1);
                paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));

                StoolsDTO healthAddition = stools.get(i);
                String create_date=healthAddition.getCreate_date();
                float cy1=0;

                int diet=healthAddition.getStools_num();
                // rx is the point radius in pixels; rx1 is not used in drawing.
                float rx = 8;
                float rx1 = (float) (1.0 * CommonUtils.getDimens(R.dimen.margin_55)/2);
                // i1 is how many months before the current month the record falls; with baseX 900,
                // padding_20dp 40, padding_30dp 60 and averageWidth 200, i1 = 2 gives cx = 900 -
                // 40 - 400 + 60 = 520, padding_30dp right of that month's label start.
                int i1=getI1Dimen(healthAddition);
                // Counts 1 to 4 sit on grid rows 0 to 3 above bottomLine; any other count leaves
                // cy1 at 0, the view's top edge.
                if (diet==2){
                    cy1=measureHeigth-CommonUtils.getDimens(R.dimen.dialog_item_height)-averageHeight*1;
                }else if (diet==3){
                    cy1=measureHeigth-CommonUtils.getDimens(R.dimen.dialog_item_height)-averageHeight*2;
                }else if (diet==4){
                    cy1=measureHeigth-CommonUtils.getDimens(R.dimen.dialog_item_height)-averageHeight*3;
                }else if (diet==1){
                    cy1=measureHeigth-CommonUtils.getDimens(R.dimen.dialog_item_height)-averageHeight*0;
                }
                //圆心横坐标，按月份偏移
                  cx = baseX-CommonUtils.getDimens(R.dimen.padding_20dp) - i1*averageWidth+CommonUtils.getDimens(R.dimen.padding_30dp);

                canvas.drawCircle(cx,cy1, rx, paintBloodSuger);
                // Records from the same month share one x, so they stack vertically and several
                // may match the center line together.
                hmPositon.put(i, (double) cx);

                //与上一个点连线
                if (i > 0) {
                    // Joins each point to the previous one in list order, not by date, so the list
                    // order decides the polyline.
                    canvas.drawLine(mLastCx, mLastCy, cx,cy1, paintBloodSuger);
                }

                mLastCx = cx;

                mLastCy = cy1;

            }

        }

    }

    private int getI1Dimen(StoolsDTO healthAddition) {
        String check_date=healthAddition.getCreate_date();

        // Expects create_date to start with a yyyy-MM date: characters 0 to 4 are the year and 5
        // to 7 the month.
        String year=check_date.substring(0,4);
        String month=check_date.substring(5,7);
        int dataMonth=formatDayAndMonth(month);
        int currentMonth=getCurrentMonth();
        int currentYear=Integer.parseInt(getCurrentTime().substring(0,4));
        int i1;
        // Any year other than the current one is placed exactly twelve months back; with the
        // current month 3, a November record gives 3 + 12 - 11 = 4, matching label index 4 from
        // getAbscissaData2.
        if (currentYear==Integer.parseInt(year)){
            i1=currentMonth-dataMonth;
        }else{
            i1=currentMonth+12-dataMonth;
        }
        return i1;
    }

    private int formatDayAndMonth(String month) {
        int dataMonth;

        // Strips a leading zero, so "07" yields 7 and "11" yields 11; a non-digit throws
        // NumberFormatException.
        if (Integer.parseInt(month.substring(0,1))==0){
            dataMonth=Integer.parseInt(month.substring(1));
        }else{
            dataMonth=Integer.parseInt(month);
        }
        return dataMonth;
    }


    /**
     * 方法说明：根据数值计算绘制的点y坐标值
     * 方法参数：@param checkValue
     * 方法参数：@return
     * 返回类型：float
     */
    private float getCy(double checkValue) {
        // Each 2 units of value is one row height, with a value of 2 on the bottom line; 5 lands
        // 1.5 rows up, values below 2 fall under the bottom line, and values over 16 stay on it.
        float cy = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height);
        if (checkValue <= 4)
            cy -= averageHeight * ((checkValue - 2) / 2);
        else if (checkValue <= 6)
            cy = (float) (cy - averageHeight * ((checkValue - 4) / 2) - averageHeight);
        else if (checkValue <= 8)
            cy = (float) (cy - averageHeight * ((checkValue - 6) / 2) - 2 * averageHeight);
        else if (checkValue <= 10)
            cy = (float) (cy - averageHeight * ((checkValue - 8) / 2) - 3 * averageHeight);
        else if (checkValue <= 12)
            cy = (float) (cy - averageHeight * ((checkValue - 10) / 2) - 4 * averageHeight);
        else if (checkValue <= 14)
            cy = (float) (cy - averageHeight * ((checkValue - 12) / 2) - 5 * averageHeight);
        else if (checkValue <= 16)
            cy = (float) (cy - averageHeight * ((checkValue - 14) / 2) - 6 * averageHeight);

        return cy;
    }

    /**
     * 方法说明：计算当前位置
     * 方法参数：@param month
     * 方法参数：@param date
     * 方法参数：@return
     * 返回类型：int
     */
    private int getCurrentPosition(int month, int date) {
        // Scans abscissaData for the first entry with this month and day, ignoring the year, and
        // returns -1 when none matches.
        int positon = -1;
        for (int x = 0; x < abscissaData.size(); x++) {
            if (abscissaData.get(x).month== month && abscissaData.get(x).dayOfMonth == date) {
                positon = x;
                break;
            }
        }

        return positon;
    }

    /**
     * 方法说明：获取当前时间
     * 返回类型：String
     */
    private String getCurrentTime() {
        long mPickerDate = System.currentTimeMillis();
        // Callers cut this string by position: 0 to 4 is the year, 5 to 7 the month and 8 to 10
        // the day, so the date part of the pattern must keep those offsets.
        SimpleDateFormat sDateFormat    =   new SimpleDateFormat("yyyy-MM-dd    hh:mm:ss");
        return sDateFormat.format(new Date(mPickerDate));
    }

    /**
     * 方法说明：绘制行字符
     * 方法参数：@param canvas
     * 返回类型：void
     */
    private void drawRow(Canvas canvas) {
        paint.setColor(Color.parseColor("#39C8FF"));
        paint.setStrokeWidth(1);
        // 画Y轴
        float startX = CommonUtils.getDimens(R.dimen.width_15);
        float stopX = measureWidth;
        for (int i = 0; i < rows.length; i++) {
            paint.setColor(Color.parseColor("#cccccc"));
            paint.setStrokeWidth(1);
            // Row i's line sits i row heights above the bottom line, so row 0 is the bottom line
            // itself.
            float startY = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - averageHeight * i;
            float stopY = startY;
            canvas.drawLine(startX, startY, stopX, stopY, paint);
            drawCharactor(canvas, averageHeight, i, startY);
        }
    }
    /**
     * 方法说明：根据画布，每格高度获取画的Y轴行
     * 方法参数：@param canvas
     * 方法参数：@param averageHeight
     * 方法参数：@param i
     * 方法参数：@param startY
     * 返回类型：void
     */
    private void drawCharactor(Canvas canvas, float averageHeight, int i,
                               float startY) {
        paint.setColor(Color.parseColor("#333333"));
        paint.setStrokeWidth(1);
        paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));
        float x = 0;
        // The label baseline sits a tenth of a row above the line, moved down by a fixed margin,
        // with x = 0 at the left edge.
        float y = startY - averageHeight / 10 + CommonUtils.getDimens(R.dimen.margin_7);
        switch (i) {
            case 0:
                canvas.drawText(rows[i], x, y, paint);
                break;
            case 1:
                canvas.drawText(rows[i], x, y, paint);
                break;
            case 2:
                canvas.drawText(rows[i], x, y, paint);

                break;
            case 3:
                canvas.drawText(rows[i], x, y, paint);
                break;
            case 4:
                canvas.drawText(rows[i], x, y, paint);
                break;
            case 5:
                canvas.drawText(rows[i], x, y, paint);
                break;
            case 6:
                canvas.drawText(rows[i], x, y, paint);
                break;
            case 7:
                canvas.drawText(rows[i], x, y, paint);
            default:
                break;
        }
    }

    /**
     * 方法说明：绘制背景
     * 方法参数：@param canvas
     * 返回类型：void
     */
    private void drawBackground(Canvas canvas) {
        float left = 0;
        float top = 0;
        float right = measureWidth;
        // bottomLine leaves one item height below the plot for the month labels, and the rows
        // split the remaining height evenly.
        bottomLine = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height);
        averageHeight = bottomLine / rows.length;
        paint.setColor(Color.parseColor("#ffffff"));
        // 画背景1
        canvas.drawRect(left, top, right, bottomLine, paint);
        // 画背景2
        paint.setColor(Color.parseColor("#ffffff"));
        // The strip from bottomLine down one twentieth of the height is the label band that
        // onTouchEvent treats as part of the chart.
        canvas.drawRect(left, bottomLine, right, bottomLine + measureHeigth / 20, paint);
        // 画线
        paint.setColor(Color.parseColor("#ffffff"));
        paint.setStrokeWidth(3);
        // The vertical center line is the marker that getCurrentCircle compares point positions
        // against.
        canvas.drawLine(measureWidth / 2, bottomLine, midLine, 0, paint);

        ArrayList<abscissaTime> abscissaData2 = getAbscissaData2();
        // 画刻度
        paint.setColor(Color.parseColor("#333333"));
        paint.setTextSize(CommonUtils.getDimens(R.dimen.textsize_12));
        for (int i = 0; i < abscissaData2.size(); i++) {
            float y = bottomLine + CommonUtils.getDimens(R.dimen.padding_25dp);

            // Both branches give the same result for i = 0, so label i always starts i columns
            // left of baseX minus padding_20dp.
            if (i==0){
                xPosition = baseX-CommonUtils.getDimens(R.dimen.padding_20dp);
            }else{
                xPosition = baseX - i*averageWidth-CommonUtils.getDimens(R.dimen.padding_20dp);
            }
            // Labels that would start within padding_30dp of the left edge are skipped, but
            // xPosition is still updated.
            if (xPosition > CommonUtils.getDimens(R.dimen.padding_30dp)) {
                int month = abscissaData2.get(i).getMonth();
                int year= abscissaData2.get(i).getYear();
                int day = abscissaData2.get(i).getDayOfMonth();
                String format ,formatDay;
                if (month<10){
                    format="0"+month;
                }else{
                    format=""+month;
                }
                if (day<10){
                    formatDay="0"+day;
                }else{
                    formatDay=""+day;
                }
                // Builds the label from the year, the zero-padded month and the Chinese characters
                // for year and month.
                String text = year+"年"+format+"月";
                canvas.drawText(text, xPosition, y, paint);
            }

        }
        // Because xPosition is set for every entry, this is the oldest label's x even when that
        // label was not drawn.
        lastPosition = xPosition;
    }

    public static int getMonthLastDay(int year, int month)
    {
        Calendar time=Calendar.getInstance();
        time.set(Calendar.YEAR,year);//年
        time.set(Calendar.MONTH,month-1);//月份，因为从0开始，所以1月为0
        time.set(Calendar.DAY_OF_MONTH,1);//日


        // Rolling DATE changes only the day within the month, so rolling back one day from the 1st
        // wraps to the month's last day: 29 for February of a leap year.
        time.roll(Calendar.DATE, -1);//日期回滚一天，也就是本月最后一天
        return time.get(Calendar.DATE);
    }
    /**
     * 方法说明：初始化阶梯表示
     */
    private ArrayList<abscissaTime> getAbscissaData2() {
        ArrayList<abscissaTime> abscissaData = new ArrayList<abscissaTime>();
        String currentTime=getCurrentTime();
        int year1 = Integer.parseInt(currentTime.substring(0,4));
        int month = Integer.parseInt(currentTime.substring(5,7));
        int day = Integer.parseInt(currentTime.substring(8,10));
        // Builds currentMonth + 12 entries, newest first; in March that is March, February and
        // January of this year, then December through January of last year, 15 in all.
        for (int i=0;i<getCurrentMonth()+12;i++){
                abscissaTime abscissaTime1 = new abscissaTime();
                int i1 = getCurrentMonth() -i;
                // Positive i1 means a month of the current year; otherwise the month counts down
                // from 12 in the previous year.
                if (i1>0){
                    abscissaTime1.setDayOfMonth(i1);
                    abscissaTime1.setMonth(i1);
                    abscissaTime1.setYear(year1);
                }else{
                    abscissaTime1.setMonth(getCurrentMonth()+12-i);
                    abscissaTime1.setYear(year1-1);
                }
                abscissaData.add(abscissaTime1);
        }

        return abscissaData;

    }

    public void setData(ArrayList<StoolsDTO> data) {
        // Keeps the list by reference, so changes made to it later appear on the next redraw.
        stools=data;
        invalidate();
    }
    /**
     *  获取当前圆心所在位置，并通过回调返回position。
     */
    private void getCurrentCircle() {
        // hmPositon holds each drawn point's x by record index. An entry matches when its x lies
        // within 5 pixels of the midline.
        if (hmPositon.size()>0){
            Iterator<Map.Entry<Integer,Double>> iterator=hmPositon.entrySet().iterator();
            while (iterator.hasNext()){
                Map.Entry<Integer,Double> next=iterator.next();
                // Every matching entry triggers a callback in HashMap iteration order, so stacked
                // points from one month can give several calls, and a release with no point near
                // the center gives none.
                if (midLine>=next.getValue()-5&&midLine<=next.getValue()+5){
                    mListener.onPositionChanged(next.getKey());
                }
            }
        }
    }


    /**
     * 方法说明：获取当前日
     * 方法参数：@return
     * 返回类型：int
     */
    private int getCurrentDay() {
        // Returns the day of month without a leading zero, so "05" yields 5.
        String date=getCurrentTime().substring(8, 10);
        String temp=date.substring(0,1);
        if (Integer.parseInt(temp)==0) {
            return Integer.parseInt(date.substring(1));
        }else {
            return Integer.parseInt(date);
        }

    }
    /**
     * 方法说明：获取当前月
     * 方法参数：@return
     * 返回类型：int
     */
    private int getCurrentMonth() {
        // Returns the current month as 1 to 12; each call formats the clock again.
        String month=getCurrentTime().substring(5, 7);
        String temp=month.substring(0,1);
        if (Integer.parseInt(temp) == 0) {
            return Integer.parseInt(month.substring(1));
        } else {
            return Integer.parseInt(month);
        }
    }

    /**
     * 方法说明：设置选中点位变化的监听
     */
    public void setOnPositionChangedListener(PositionChangedListener listener) {
        mListener = listener;
    }
}
