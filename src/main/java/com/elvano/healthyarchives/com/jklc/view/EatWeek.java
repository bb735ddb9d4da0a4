/*
 * Draws a draggable Android chart of appetite records: each record becomes a dot at one of four
 * levels, placed in a day column counted back from today, with dots joined in list order. setData
 * stores the records and requests a redraw. onMeasure derives the horizontal geometry from the
 * width. onDraw paints the background and date labels first, because drawBackground computes
 * bottomLine, averageHeight and lastPosition, which the later steps and onTouchEvent read.
 * Horizontal drags move baseX, the shared anchor for labels and dots, within limits. On release, a
 * registered listener gets the index of any record whose dot sits on the centre line.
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
import com.elvano.healthyarchives.com.jklc.entity.DietDTO1;
import com.elvano.healthyarchives.com.jklc.entity.abscissaTime;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class EatWeek extends View {
    private Paint paint;
    private Paint paintBloodSuger;
    private Paint paintRightHigh;
    private Paint paintLeftLow;
    private Paint paintRightLow;
    private Paint paintHeartRate;//心率
    private int measureHeigth;
    private int measureWidth;
    /**
     * Row labels from the bottom gridline (index 0) upward; the array length of 4 also sets
     * averageHeight = bottomLine / 4 in drawBackground.
     */
    private String[] rowCharactor = new String[]{"        厌食", "食欲不振", "食欲正常", "食欲亢进"};
    /**
     * Horizontal centre of the view; dots within 5 px of it are reported to the listener on
     * release.
     */
    private float midLine;  //中线
    private float bottomLine;//底部横坐标直线纵坐标
    private float averageWidth;
    private float averageHeight;
    private float cx2;
    /**
     * X anchor of today's column: the label for i days ago is drawn at baseX - i*averageWidth -
     * padding_20dp, and dots use the same offset. Reset on every measure.
     */
    private float baseX;
    float totalDix = 0;//用于记录总偏移量
    /**
     * Set by drawBackground to the x of the oldest date label; onTouchEvent uses it to stop
     * rightward drags.
     */
    float lastPosition = 0;//用于记录上一次的位置
    /**
     * Previous dot's coordinates for joining lines; drawAbscissa resets them to -1 each frame so
     * no line links to a dot from an earlier frame.
     */
    private float mLastCy = -1, mLastCyLeftLow = -1, mLastCyLeftHigh = -1,
            mLastCyRightHigh = -1, mLastCyRightLow = -1, mLastCx = -1, mLastCxRight = -1;
    private PositionChangedListener mListener;
    private float xPosition;
    private ArrayList<abscissaTime> abscissaData;
    private ArrayList<DietDTO1> dietRecords;

    /**
     * 存储横坐标对应X轴的位置
     * key:position 和 abscissa的index对齐
     * value:Double 坐标的X轴的值
     */
    private HashMap<Integer, Double> hmPositon = new HashMap<>();

    /**
     * Pointer position from the previous touch event, so each MOVE adds only the change since
     * then.
     */
    private float downX, downY;
    private Scroller scroller;

    public EatWeek(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initePaint();
    }

    public EatWeek(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public EatWeek(Context context) {
        this(context, null);
    }

    /**
     * 测量,setMeasuredDimension设置View占据多大的区域
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);

        int width = 0;
        int height = 0;

        if (widthMode == View.MeasureSpec.EXACTLY) { // match_parent or xxxdp
            width = widthSize;
        }

        if (heightMode == View.MeasureSpec.EXACTLY) {
            height = heightSize;
        }

        setMeasuredDimension(width, height);

        WindowManager wm = (WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        measureHeigth = height;
        // measureWidth uses the spec size even when the mode is not EXACTLY, whereas the measured
        // width above is 0 in that case.
        measureWidth = View.MeasureSpec.getSize(widthMeasureSpec);

        // Integer division before widening: a width of 1081 gives midLine 540.
        midLine = measureWidth / 2;
        // One day column is one item height plus a 5 margin wide.
        averageWidth = CommonUtils.getDimens(R.dimen.dialog_item_height) + CommonUtils.getDimens(R.dimen.margin_5);
        // Any drag offset is lost here, because every measure pass puts today's column back near
        // the right edge.
        baseX = measureWidth - CommonUtils.getDimens(R.dimen.dialog_item_height);

    }

    /**
     * 对画笔进行初始化
     */
    private void initePaint() {
        paint=new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor ("#1698CC")) ;

        paintBloodSuger=new Paint(Paint.ANTI_ALIAS_FLAG);
        paintBloodSuger.setColor(Color.parseColor ("#16B742")) ;

        paintLeftLow=new Paint(Paint.ANTI_ALIAS_FLAG);
        paintLeftLow.setColor(Color.parseColor ("#D74A64")) ;

        paintRightLow=new Paint(Paint.ANTI_ALIAS_FLAG);
        paintRightLow.setColor(Color.parseColor ("#DECF22")) ;

        paintRightHigh=new Paint(Paint.ANTI_ALIAS_FLAG);
        paintRightHigh.setColor(Color.parseColor ("#1FC5CD")) ;

        paintHeartRate=new Paint(Paint.ANTI_ALIAS_FLAG);
        paintHeartRate.setColor(Color.parseColor ("#A128D0")) ;


        // computeScroll reads this scroller; the paints above are only configured here, and
        // drawing picks among them.
        scroller = new Scroller(getContext());
    }

    /**
     * 画布,将图表的背景画出来，左侧的文字画出来，点和线画出来
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // drawBackground must run before the other two steps because it sets bottomLine and
        // averageHeight for the current height.
        super.onDraw(canvas);
        drawBackground(canvas);
        drawRow(canvas);
        drawAbscissa(canvas);
    }

    /**
     * 拦截，图表本身（this）对触摸事件的监听
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // Touches below the date-label band go to the default View handling, so only the
                // plot and label area start a drag.
                if (downY > bottomLine + measureHeigth / 20)
                    return super.onTouchEvent(event);
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX();
                // Delta since the previous event, not since the initial press, because downX is
                // updated after each handled move.
                float dix = moveX - downX;
                totalDix += dix;//将每次的偏移记录下来
                // Leftward drag stops once today's column passes one column left of centre. For
                // example, with midLine 540 and averageWidth 100 the limit is baseX <= 440, after
                // which baseX snaps to 540 and the parent may take over the gesture.
                if (dix < 0 && baseX <= midLine - averageWidth) {
                    baseX = midLine;
                    //已滑到边界，将事件交还给父控件，即不拦截
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return super.onTouchEvent(event);
                } else if (lastPosition >= averageWidth+CommonUtils.getDimens(R.dimen.padding_10) && dix > 0){
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return super.onTouchEvent(event);
                } else {
                    baseX += dix;
                }
                downX = moveX;
                break;
            case MotionEvent.ACTION_UP:
                if(mListener != null){
                    // Uses the dot positions recorded during the last draw, after the final move.
                    getCurrentCircle();
                }
                break;
            default:
                break;
        }
        // Any gesture handled here keeps the parent from intercepting, then redraws with the new
        // baseX.
        getParent().requestDisallowInterceptTouchEvent(true);
                invalidate();
        return true;
    }

    /**
     * 重写scrollTo并将其的操作反了过来，左右反转
     */
    public void scrollTo(int newPosition) {
        // Overload with a single argument that negates the offset: scrollTo(30) scrolls the
        // content by -30 on x.
        super.scrollTo(-newPosition, 0);
    }

    /**
     * 想获得整个view的移动距离要将getScrollX的结果取反
     */
    private int MygetScollX() {
        // Negates getScrollX to undo the sign flip of the scrollTo overload.
        return -getScrollX();
    }

    /**
     * 也是scrollTo重写的一部分操作
     */
    @Override
    public void computeScroll() {
        /**
         * 判断Scroller是否执行完毕：
         */
        if (scroller.computeScrollOffset()){
            // While the scroller is still animating, its current x is applied through the negating
            // scrollTo, and invalidate schedules the next step.
            int vx = scroller.getCurrX();

            scrollTo(vx);
            invalidate();
        }
    }

    /**
     * 生成指定年份的横坐标
     */
    private ArrayList<abscissaTime> getAbscissaData(int year) {
        // Builds every day of the given year in calendar order: 366 entries for 2024, 365 for
        // 2023.
        ArrayList<abscissaTime> abscissaData = new ArrayList<>();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i <= 11; i++){
            // Calendar months are zero-based here, while abscissaTime receives i + 1.
            calendar.set(year, i, 1);
            int lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int j = 1; j < lastDay + 1; j++){
                abscissaTime abscissaTime = new abscissaTime(year, i + 1, j);
                abscissaData.add(abscissaTime);
            }
        }

        return abscissaData;
    }

    /**
     * 横坐标日期打印含曲线
     */
    private void drawAbscissa(Canvas canvas) {

        mLastCyLeftLow = -1;
        mLastCyLeftHigh = -1;
        mLastCyRightHigh = -1;
        mLastCyRightLow = -1;

        mLastCy = -1;
        mLastCx = -1;

        mLastCx = -1;
        mLastCxRight = -1;
        // Rebuilt each frame, so getCurrentCircle only ever sees dots from the latest draw.
        hmPositon.clear();
        // With no data set, only the grid and labels appear.
        if (dietRecords == null)
            return;
        float y = bottomLine + measureHeigth / 40;
        for (int i = 0; i <= dietRecords.size() - 1; i++) {
            paint.setColor(Color.parseColor("#333333"));
            paint.setStrokeWidth(1);
            paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));
            DietDTO1 healthAddition = dietRecords.get(i);
            String create_date = healthAddition.getCreate_date();
            int i1 = getI1Dimen(healthAddition);
            // Records dated in the future or outside the range that getI1Dimen handles return a
            // negative offset and are not plotted.
            if (i1 < 0) {
                continue;
            }
            // Diet 1 sits on the top gridline (rowCharactor[3]) and diet 4 on the bottom one
            // (rowCharactor[0]). Any other value leaves y at 0, the top edge of the view.
            float cyGlu = 0;
            if(healthAddition.getDiet()==1){
                cyGlu = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) -  3*averageHeight;
            }else if(healthAddition.getDiet()==2){
                cyGlu = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) -  2*averageHeight;
            }else if(healthAddition.getDiet()==3){
                cyGlu = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) -  1*averageHeight;
            }else if(healthAddition.getDiet()==4){
                cyGlu = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) -  0*averageHeight;
            }

            float radio = 8;
            float probZh=(float) (1.0*(CommonUtils.getDimens(R.dimen.margin_55)/2));
            // Same column formula as the date labels, shifted right by width_15. A record from 2
            // days ago lands two averageWidth columns left of today's.
            float cx=baseX-CommonUtils.getDimens(R.dimen.padding_20dp)-i1*averageWidth+CommonUtils.getDimens(R.dimen.width_15);//偏移量

            canvas.drawCircle(cx,cyGlu,radio,paintBloodSuger);

            // Lines join dots in list order, not date order, and the first plotted dot has no
            // line.
            if(mLastCx!=-1){
                canvas.drawLine(mLastCx,mLastCy,cx,cyGlu,paintBloodSuger);
            }

            mLastCx=cx;
            mLastCy=cyGlu;
            // Keyed by the record's index in dietRecords, not by plot order, so skipped records
            // leave gaps in the keys.
            hmPositon.put(i, (double) cx);
        }
    }

    /**
     * 根据记录日期计算距今天的天数
     */
    private int getI1Dimen(DietDTO1 healthAddition) {
        String check_date = healthAddition.getCreate_date();
        String year = check_date.substring(0, 4);
        String month1 = check_date.substring(5, 7);
        String day1 = check_date.substring(8);
        int dataMonth = formatDayAndMonth(month1);
        int dataDay = formatDayAndMonth(day1);
        int currentMonth = getCurrentMonth();
        int currentDay = getCurrentDay();
        String currentYear = getCurrentTime().substring(0, 4);
        int i1 = -1;
        // Years are only compared as strings for equality, so any differing year goes through the
        // previous-year branches.
        if (TextUtils.equals(year, currentYear)) //同年
        {
            if (dataMonth == currentMonth) //同月
            {
                // A later day in the current month gives a negative value, which drawAbscissa
                // skips.
                i1=currentDay-dataDay;
            } else if (dataMonth == currentMonth - 1) //距离本月份差1
            {
                int monthLastDay=getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)),currentMonth-1);
                // Days left in last month plus today's day. For today March 3 and a record on
                // 2024-02-27: 29 - 27 + 3 = 5.
                i1=monthLastDay-dataDay+currentDay;
            } else if (dataMonth == currentMonth - 2) //距离本月份差2
            {
                int monthLastDay=getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)),currentMonth-1);
                int monthLastDay1=getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)),currentMonth-2);

                // Remaining days in the record's month, plus all of last month, plus today's day.
                // Only up to three months back is handled; earlier months stay -1.
                i1=monthLastDay1-dataDay+currentDay+monthLastDay;

            } else if (dataMonth == currentMonth - 3)//距离本月份差3
            {
                int monthLastDay=getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)),currentMonth-1);
                int monthLastDay1=getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)),currentMonth-2);
                int monthLastDay2=getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)),currentMonth-3);

                i1=monthLastDay2-dataDay+currentDay+monthLastDay+monthLastDay1;
            }
        } else //非同年 前一年
        {
            // Across the year end only October (with today in January), November (today in January
            // or February) and December (today in January to March) are handled.
            if (dataMonth == 10 && currentMonth == 1) {
                int monthLastDay=getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4))-1,10);
                int monthLastDay1=getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4))-1,11);
                int monthLastDay2=getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4))-1,12);
                // For 2025-01-02 and a record on 2024-10-30: 31 - 30 + 2 + 30 + 31 = 64.
                i1=monthLastDay-dataDay+currentDay+monthLastDay1+monthLastDay2;

            } else if (dataMonth == 11) {
                if (currentMonth == 1) //1月份
                {
                    int monthLastDay1=getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4))-1,11);
                    int monthLastDay2=getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4))-1,12);
                    i1=monthLastDay1-dataDay+currentDay+monthLastDay2;
                } else if (currentMonth == 2) {//2月份
                    int monthLastDay=getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)),currentMonth-1);
                    int monthLastDay1=getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4))-1,11);
                    int monthLastDay2=getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4))-1,12);

                    i1=monthLastDay1-dataDay+currentDay+monthLastDay+monthLastDay2;
                }
            } else if (dataMonth == 12) {
                if (currentMonth == 1) //1月份
                {
                    int monthLastDay2=getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4))-1,12);
                    i1=monthLastDay2-dataDay+currentDay;
                } else if (currentMonth == 2) //2月份
                {
                    int monthLastDay=getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)),currentMonth-1);
                    int monthLastDay2=getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4))-1,12);

                    i1=monthLastDay2-dataDay+currentDay+monthLastDay;
                } else if (currentMonth == 3)//3月份
                {
                    int monthLastDay=getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)),currentMonth-1);
                    int monthLastDay1=getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)),currentMonth-2);
                    int monthLastDay2=getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4))-1,12);

                    i1=monthLastDay2-dataDay+currentDay+monthLastDay+monthLastDay1;
                }
            }
        }
        return i1;
    }

    /**
     * Parses a two-digit field, dropping a leading zero first: "05" gives 5, "12" gives 12. A
     * non-digit first character throws NumberFormatException.
     */
    private int formatDayAndMonth(String month1) {
        String s = month1.substring(0, 1);
        int i = Integer.parseInt(s);
        int dataMonth;
        if(0 == i){
            String substring = month1.substring(1);
             dataMonth = Integer.parseInt(substring);
        }else{
            dataMonth = Integer.parseInt(month1);
        }
        return dataMonth;
    }

    /**
     * 根据数值决定纵坐标
     */
    private float getCy(double checkValue) {
        float cy=0;
        cy= measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height);
        if(checkValue<=4){
            cy=(float) (cy-averageHeight*((checkValue-2)/2));
        }else if(checkValue<=6){
            cy=(float) (cy-averageHeight*((checkValue-4)/2)-averageHeight);
        }else if(checkValue<=8){
            cy=(float) (cy-averageHeight*((checkValue-6)/2)-2*averageHeight);
        }else if(checkValue<=10){
            cy=(float) (cy-averageHeight*((checkValue-8)/2)-3*averageHeight);
        }else if(checkValue<=12){
            cy=(float) (cy-averageHeight*((checkValue-10)/2)-4*averageHeight);
        }else if(checkValue<=14){
            cy=(float) (cy-averageHeight*((checkValue-12)/2)-5*averageHeight);
        }else if(checkValue<=16){
            cy=(float) (cy-averageHeight*((checkValue-14)/2)-6*averageHeight);

        }
        return cy;
    }

    /**
     * Linear search for the first entry with this month and day, with the year ignored; returns -1
     * if none matches.
     */
    private int getCurrentPosition(int month, int day) {
        int index=-1;
        for (int i = 0; i < abscissaData.size(); i++) {
            if (abscissaData.get(i).month==month&&abscissaData.get(i).dayOfMonth==day){
                index=i;
                break;
            }
        }
        return index;
    }

    private String getCurrentTime() {
        long lcc_time = System.currentTimeMillis();
        // Callers take fixed substrings from this format: year 0-4, month 5-7, day 8-10. Changing
        // the pattern would break them.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd    hh:mm:ss");
        return sDateFormat.format(new Date(lcc_time));
    }

    /**
     * 画横线及左侧文字
     */
    private void drawRow(Canvas canvas) {
        paint.setColor(Color.parseColor ("#39C8FF")) ;
        paint.setStrokeWidth(1);
        float startX = CommonUtils.getDimens(R.dimen.margin_55);
        float stopX = measureWidth;

        for (int i = 0; i < rowCharactor.length; i++) {
            paint.setColor(Color.parseColor("#cccccc"));
            paint.setStrokeWidth(1);
            // Same value as bottomLine minus i rows, so row 0 lies on the axis and row 3 is one
            // quarter of bottomLine below the top.
            float startY = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - averageHeight * i;
            float stopY = startY;
            // Gridlines start at margin_55 to leave room for the labels at x = 0.
            canvas.drawLine(startX, startY, stopX, stopY, paint);

            /**
             * 画left
             */
            drawCharactor(canvas, averageHeight, i, startY);

        }
    }

    /**
     * 画left
     */
    private void drawCharactor(Canvas canvas, float averageHeight, int i, float startY) {
        paint.setColor(Color.parseColor("#333333"));
        paint.setStrokeWidth(1);
        paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));
        float x = 0;
        // The text baseline sits a tenth of a row above the gridline, plus margin_7.
        float y = startY- (averageHeight/10)+CommonUtils.getDimens(R.dimen.margin_7);
        // Every reachable case draws rowCharactor[i] at the same position; only indices 0-3 are
        // passed by drawRow.
        switch (i) {
            case 0:
                canvas.drawText(rowCharactor[i],x,y,paint);
                break;
            case 1:
                canvas.drawText(rowCharactor[i],x,y,paint);
                break;
            case 2:
                canvas.drawText(rowCharactor[i],x,y,paint);
                break;
            case 3:
                canvas.drawText(rowCharactor[i],x,y,paint);
                break;
            case 4:
                canvas.drawText(rowCharactor[i],x,y,paint);
                break;
            case 5:
                canvas.drawText(rowCharactor[i],x,y,paint);
                break;
            case 6:
                canvas.drawText(rowCharactor[i],x,y,paint);
                break;
            case 7:
                canvas.drawText(rowCharactor[i],x,y,paint);
                break;
            default:
                break;
        }
    }

    /**
     * 背景
     */
    private void drawBackground(Canvas canvas) {
        float left = 0;
        float top = 0;
        float right = measureWidth;
        // Recomputed on each draw from the measured height, before anything reads it.
        bottomLine = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height);
        averageHeight = bottomLine / rowCharactor.length;
        paint.setColor(Color.parseColor ("#ffffff")) ;
        canvas.drawRect(left, top, right, bottomLine, paint);

        paint.setColor(Color.parseColor ("#ffffff")) ;
        // White band under the axis, measureHeigth / 20 tall; onTouchEvent treats touches below
        // this band as outside the chart.
        canvas.drawRect(left, bottomLine, right, bottomLine + measureHeigth / 20, paint);

//        画中线
        paint.setColor(Color.parseColor("#ffffff"));
        paint.setStrokeWidth(3);
        // Both ends share the x of the centre, so this is a vertical line from the axis to the
        // top.
        canvas.drawLine(measureWidth / 2, bottomLine, midLine, 0, paint);


        ArrayList<abscissaTime> abscissaData2 = getAbscissaData2();
        paint.setColor(Color.parseColor("#333333"));
        paint.setTextSize(CommonUtils.getDimens(R.dimen.textsize_12));
        // The list runs newest first, so index i is the date i days ago, matching the i1 offset
        // used for the dots.
        for (int i = 0; i < abscissaData2.size(); i++) { //打印日月
            float y = bottomLine+CommonUtils.getDimens(R.dimen.padding_25dp);
            if (i == 0) {
                // Gives the same value as the general formula with i = 0.
                xPosition = baseX-CommonUtils.getDimens(R.dimen.padding_20dp);
            }else{
                xPosition = baseX-i * averageWidth-CommonUtils.getDimens(R.dimen.padding_20dp);
            }
            // Labels scrolled too far left (x at or below padding_30dp) are skipped. Labels beyond
            // the right edge are drawn and clipped by the canvas.
            if(xPosition>CommonUtils.getDimens(R.dimen.padding_30dp)){
                int month = abscissaData2.get(i).getMonth();
                int dayOfMonth = abscissaData2.get(i).getDayOfMonth();
                String month1 = "";
                if(month<10){
                    month1 = "0"+month;
                }else {
                    month1 = ""+month;
                }
                String day = "";
                if(dayOfMonth<10){
                    day = "0"+dayOfMonth;
                }else {
                    day = ""+dayOfMonth;
                }
                // Zero-padded month/day: month 3, day 7 gives "03/07".
                String s = month1+"/"+day;
                canvas.drawText(s,  xPosition, y, paint);
            }
        }
        // Holds the x of the last (oldest) entry whether or not it was drawn.
        lastPosition = xPosition;
    }

    /**
     * 获取指定年月的最后一天
     */
    public static int getMonthLastDay(int year,int month){
        // month is 1-based. Setting day 1 and rolling DAY_OF_MONTH by -1 wraps to the month's last
        // day without changing the month: (2024, 2) gives 29.
        Calendar calendar=Calendar.getInstance();
        calendar.set(Calendar.YEAR,year);
        calendar.set(Calendar.MONTH,month-1);
        calendar.set(Calendar.DAY_OF_MONTH,1);
        calendar.roll(Calendar.DAY_OF_MONTH,-1);
        return calendar.get(Calendar.DATE);
    }

    /**
     * 横坐标日期 当前月到今天的日期及上个月的全部日期，倒序
     */
    private ArrayList<abscissaTime> getAbscissaData2() {
        // Lists today down to the 1st, then every day of the previous month from its last day
        // down. For March 3, 2024 this gives 03/03, 03/02, 03/01, 02/29 … 02/01, which is 32
        // entries.
        ArrayList<abscissaTime> abscissaData = new ArrayList<>();
        String currentTime = getCurrentTime();
        int year = Integer.parseInt(currentTime.substring(0, 4));
        int month = Integer.parseInt(currentTime.substring(5, 7));
        int day = Integer.parseInt(currentTime.substring(8, 10));
        int monthLastDay=0;
        // In January the previous month is December of the prior year.
        if(month>1){
            monthLastDay=getMonthLastDay(year,month-1);
        }else{
            monthLastDay=getMonthLastDay(year-1,12);
        }
        for (int i = day; i >=1; i--) {
            abscissaTime abscissaTime = new abscissaTime();
            abscissaTime.setYear(year);
            abscissaTime.setMonth(month);
            abscissaTime.setDayOfMonth(i);
            abscissaData.add(abscissaTime);
        }
        for (int i = monthLastDay; i >=1; i--) {
            abscissaTime abscissaTime = new abscissaTime();
            if(month>1){
                abscissaTime.setMonth(month-1);
                abscissaTime.setYear(year);
            }else{
                abscissaTime.setMonth(12);
                abscissaTime.setYear(year-1);
            }
            abscissaTime.setDayOfMonth(i);
            abscissaData.add(abscissaTime);
        }


        return abscissaData;
    }

    public void setData(ArrayList<DietDTO1> data) {
        // The list reference is kept as given; a null list clears the dots on the next draw.
        dietRecords = data;
        invalidate();
    }

    /**
     * Reports every dot within 5 px of the centre line, so close dots can trigger several calls.
     * HashMap iteration gives no fixed order.
     */
    private void getCurrentCircle(){
        if(hmPositon.size() > 0){
            Iterator iterator = hmPositon.entrySet().iterator();
            while (iterator.hasNext()){
                Map.Entry<Integer, Double> entry = (Map.Entry<Integer, Double>) iterator.next();
                if(midLine >= (entry.getValue() - 5) && midLine <= (entry.getValue() + 5)){
                    mListener.onPositionChanged(entry.getKey());
                }
            }
        }
    }

    /**
     * 位置改变监听器
     */
    public interface PositionChangedListener{
        /**
         * 当位置改变时被回调
         * @param index 圆点的索引
         */
        void onPositionChanged(int index);
    }

    /**
     * 设置位置改变监听器
     */
    public void setOnPositionChangedListener(PositionChangedListener listener){
        // A null listener turns off the release callback in onTouchEvent.
        mListener = listener;
    }

    /**
     * 获取当前时间的日
     */
    private int getCurrentDay() {
        // Day of the month from characters 8-10 of the current time string, without the leading
        // zero: "05" gives 5.
        String day = getCurrentTime().substring(8, 10);
        String substring = day.substring(0, 1);
        int i = Integer.parseInt(substring);
        int j=0;
        if(i==0){
            j = Integer.parseInt(day.substring(1));
        }else{
            j= Integer.parseInt(day);
        }
        return j;
    }

    /**
     * 获取当前时间的月
     */
    private int getCurrentMonth() {
        // Month from characters 5-7 of the current time string, parsed the same way as the day.
        String day = getCurrentTime().substring(5, 7);
        String substring = day.substring(0, 1);
        int i = Integer.parseInt(substring);
        int j=0;
        if(i==0){
            j = Integer.parseInt(day.substring(1));
        }else{
            j= Integer.parseInt(day);
        }
        return j;
    }


}
