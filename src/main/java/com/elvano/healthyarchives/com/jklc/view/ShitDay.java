/*
 * Draws a horizontally draggable daily chart of stool-count records: four numbered gridlines, a
 * strip of the last eight dates with today at the right, and one dot per record joined by a line
 * in list order. onMeasure sets the width, the centre line, the day spacing and today's x (baseX).
 * onDraw must run drawBackground first, because it sets bottomLine, averageHeight and
 * lastPosition, which drawRow, drawAbscissa and the touch code read. Dragging shifts baseX and
 * redraws. drawAbscissa stores each dot's x in hmPositon, and on finger-up any dot within 5 px of
 * the centre line is reported to PositionChangedListener by its index in the list given to
 * setData.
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
import java.util.Map;

public class ShitDay extends View {

    /**
     * Row labels from bottom to top. The array length sets how many gridlines are drawn and
     * divides bottomLine into averageHeight.
     */
    private String[] rowCharactor ={"0" , "1" , "2" , "3"};

    private PositionChangedListener mListener;
    private Paint paint;
    private Paint paintBloodSuger;
    private Paint paintLeftLow;
    private Paint paintRightHigh;
    private Paint paintRightLow;
    private Paint paintHeartRate;
    private int measureHeigth;
    /**
     * Y of the chart's bottom gridline, which is also the top of the date strip. It is recomputed
     * on every drawBackground call as measureHeigth minus dialog_item_height.
     */
    private float bottomLine;
    private int measureWidth;

    /**
     * Vertical gap between gridlines, which is bottomLine divided by the row count. With
     * bottomLine 400 and four rows it is 100, so the lines sit at 400, 300, 200 and 100.
     */
    private float averageHeight;
    /**
     * Horizontal spacing of one day on the chart. It is shared by the date labels and the record
     * dots, so both stay aligned.
     */
    private float averageWidth;

    /**
     * Horizontal centre of the view. getCurrentCircle reports the dot that sits on this line, and
     * the left drag limit is measured from it.
     */
    private float midLine;

    private Scroller scroller;

    float totalDix = 0;
    /**
     * X of the oldest (eighth) date label as of the last draw. onTouchEvent uses it to stop
     * dragging further right.
     */
    float lastPosition = 0;
    /**
     * Maps a record's index in stoolRecords to the x of its dot in the last frame. Records that
     * were skipped because their date is out of range have no entry.
     */
    private HashMap<Integer,Double> hmPositon = new HashMap<>();

    /**
     * X of today's column. The date labels and dots are placed leftward from it at averageWidth
     * per day, and each drag step adds its horizontal delta to it.
     */
    private float baseX;
    private float xPosition;

    private float downX;

    private float downY;
    private float secondCircleX;


    private ArrayList<abscissaTime> abscissaData;
    /**
     * mLastCx and mLastCy hold the previous plotted dot so the next one can be joined to it. A
     * value of -1 means no dot has been drawn yet in this frame.
     */
    private float mLastCy = -1;

    private float mLastCyLeftLow = -1;
    private float mLastCyLeftHigh = -1;

    private float mLastCyRightHigh = -1;
    private float mLastCyRightLow = -1;

    private float mLastCx = -1;
    private float mLastCxRight = -1;
    /**
     * Records passed to setData. When this is null, drawAbscissa plots nothing.
     */
    private ArrayList<StoolsDTO> stoolRecords;


    public ShitDay(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs,defStyle);
        initePaint();
    }

    public ShitDay(Context context, AttributeSet attrs){
        this(context, attrs, -1);

    }

    public ShitDay(Context context){
        this(context, null);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only an EXACTLY spec gives a measured size here; any other mode records 0. measureHeigth
        // takes that value, so the chart needs an exact height to lay out.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int width = 0, height = 0;
        if (widthMode == MeasureSpec.EXACTLY){
            width = widthSize;
        }
        if (heightMode == MeasureSpec.EXACTLY){
            height = heightSize;
        }
        setMeasuredDimension(width, height);

        WindowManager wm =(WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        //屏幕宽度
        int width2= dm.widthPixels;
        //屏幕高度
        int height2 = dm.heightPixels;
        this.measureHeigth = height;
        // The width is read from the spec whatever its mode, so later layout math uses the given
        // size even when the measured width is 0.
        this.measureWidth = MeasureSpec.getSize(widthMeasureSpec);
        this.midLine = this.measureWidth / 2;
        this.averageWidth = CommonUtils.getDimens(R.dimen.dialog_item_height)+CommonUtils.getDimens(R.dimen.margin_5);
        // Today's column starts one dialog_item_height in from the right edge. Dragging moves it
        // from there.
        this.baseX = measureWidth - CommonUtils.getDimens(R.dimen.dialog_item_height);
    }


    private void initePaint(){
        paint = new Paint(Paint.ANTI_ALIAS_FLAG );
        paint.setColor(Color.parseColor("#1698CC"));
        paintBloodSuger = new Paint(Paint.ANTI_ALIAS_FLAG );
        paintBloodSuger.setColor(Color.parseColor("#EE690D"));
        paintLeftLow = new Paint(Paint.ANTI_ALIAS_FLAG );
        paintLeftLow.setColor(Color.parseColor("#D74A64"));
        paintRightLow = new Paint(Paint.ANTI_ALIAS_FLAG );
        paintRightLow.setColor(Color.parseColor("#DECF22"));
        paintRightHigh = new Paint(Paint.ANTI_ALIAS_FLAG );
        paintRightHigh.setColor(Color.parseColor("#1FC5CD"));
        paintHeartRate = new Paint(Paint.ANTI_ALIAS_FLAG );
        paintHeartRate.setColor(Color.parseColor("#A128D0"));

        scroller = new Scroller(getContext());
    }



    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The order matters: drawBackground computes bottomLine and averageHeight before drawRow
        // and drawAbscissa use them.
        drawBackground(canvas);
        drawRow(canvas);
        drawAbscissa(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //坐标原点是view的最左上角位置

        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // A press below the date strip (bottomLine plus one twentieth of the height) goes
                // to the default View handling instead of starting a drag.
                if (downY > bottomLine + measureHeigth/20){
                    return super.onTouchEvent(event);
                }

                break;

            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX();
                // dix is the movement since the previous event, because downX is moved to the new
                // x after each accepted step.
                float dix = moveX - downX;

                totalDix = totalDix + dix;
                // Dragging left stops once today's column has reached one day-width left of the
                // centre line. baseX is then set back to midLine, and the parent is allowed to
                // take over the gesture.
                if (dix < 0 && baseX <= midLine - averageWidth){
                    //到达尽头  baseX推倒中线最左边

                    baseX =midLine;

                    getParent().requestDisallowInterceptTouchEvent(false);
                    return super.onTouchEvent(event);
                }

                // Dragging right stops once the oldest label is at least one day-width plus
                // padding_10 in from the left edge. The gesture is handed back to the parent.
                if (lastPosition >= averageWidth + CommonUtils.getDimens(R.dimen.padding_10) && dix>0){
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return super.onTouchEvent(event);
                }
                baseX +=  dix;

                downX = moveX;
                break;
            case MotionEvent.ACTION_UP:
                if (mListener != null){
                    // Checking happens only on finger-up, so a dot is reported once per gesture,
                    // after it has been dragged onto the centre line.
                    getCurrentCircle();
                }
                break;
            default:
                break;
        }
        // Every event that is not handed off keeps the parent from intercepting. invalidate then
        // redraws at the new baseX.
        getParent().requestDisallowInterceptTouchEvent(true);
        invalidate();
        return true;
    }



    public void scrollTo(int x) {
        super.scrollTo(-x, 0);
    }

    private int MygetScollX(){
        return -getScrollX();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {

            int currX = scroller.getCurrX();
            scrollTo(currX);
            invalidate();
        }
    }

    private ArrayList<abscissaTime> getAbscissaData(int year){

        ArrayList<abscissaTime> abscissaData = new ArrayList<abscissaTime>();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        Calendar calendar = Calendar.getInstance();
        for(int i=0;i<=11;i++){
            calendar.set(year,i,1);
            int actualMaximum = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            //一月的天数
            for(int j=1;j<actualMaximum+1;j++){
                abscissaTime abscissaTime = new abscissaTime(year,i+1,j);
                abscissaData.add(abscissaTime);
            }
        }
        return abscissaData;
    }



    private void drawAbscissa(Canvas canvas){
        // The polyline and the position map are rebuilt on every frame. Resetting them first keeps
        // the first dot from being joined to the last dot of the previous frame.
        mLastCyLeftLow = -1;
        mLastCyLeftHigh = -1;

        mLastCyRightHigh = -1;
        mLastCyRightLow = -1;

        mLastCy = -1;
        mLastCx = -1;
        mLastCx = -1;
        mLastCxRight = -1;
        hmPositon.clear();

        if (stoolRecords !=null ) {

            float dotY = bottomLine + measureHeigth / 40;

            for (int i = 0; i <= stoolRecords.size() - 1; i++) {

                paint.setColor(Color.parseColor("#333333"));
                paint.setStrokeWidth(1);
                paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));

                StoolsDTO healthAddition = stoolRecords.get(i);

                String checkDate = healthAddition.getCreate_date();
                int distance = getI1Dimen(healthAddition);
                // Records older than getI1Dimen can place (-1) are skipped. They also get no
                // hmPositon entry, so they can never be reported.
                if (distance < 0) {
                    continue;
                }
                //距离最右边有多少天
                float cyGlu = 0;
                float radio = 8;

                int diet = healthAddition.getStools_num();


                // stools_num values 1 to 4 put the dot on gridline rows 0 to 3, at bottomLine
                // minus row times averageHeight. Any other value leaves cyGlu at 0, the top edge
                // of the view.
                if (diet == 2){
                    cyGlu = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - 1 * averageHeight;

                }else if (diet == 3){
                    cyGlu = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - 2 * averageHeight;

                }else if (diet == 4){
                    cyGlu = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - 3 * averageHeight;

                }else if (diet == 1){
                    cyGlu = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - 0 * averageHeight;

                }


                float halfMargin = (float) (1.0 * (CommonUtils.getDimens(R.dimen.margin_55)/2 ));

                float cx = 0;

                // The dot sits at the date label's x for that day (baseX − padding_20dp − distance
                // × averageWidth), shifted right by width_15. For example, a record from two days
                // ago lands two day-widths left of today's dot.
                cx = baseX - CommonUtils.getDimens(R.dimen.padding_20dp) - distance * averageWidth + CommonUtils.getDimens(R.dimen.width_15);


                canvas.drawCircle(cx, cyGlu, radio, paintBloodSuger);
                // Dots are joined in list order, not date order, so the order of the list given to
                // setData decides the shape of the line.
                if (mLastCy != -1){
                    canvas.drawLine(mLastCx ,mLastCy ,cx,cyGlu,paintBloodSuger);
                }
                // The key is the list index i, not the day, so the listener gets a position in
                // stoolRecords.
                hmPositon.put(i, (double) cx);
                mLastCx = cx;
                mLastCy = cyGlu;
            }
        }
    }


    /**
     * Returns how many days before today the record's create date falls; 0 means today. Expects
     * create_date as "yyyy-MM-dd" or "yyyy-MM-d", with the day taken from index 8 to the end. Only
     * dates up to three months back in the current year, or in October to December of last year
     * for some current months, get a value; anything else stays -1.
     */
    private int getI1Dimen(StoolsDTO healthAddition) {
        String checkDate = healthAddition.getCreate_date();
        String year = checkDate.substring(0, 4);
        String monthOrigin = checkDate.substring(5, 7);
        String dayOrigin = checkDate.substring(8);
        int dataMonth = formatDayAndMonth(monthOrigin);
        int dataDay = formatDayAndMonth(dayOrigin);
        int currentMonth = getCurrentMonth();
        int currentDay = getCurrentDay();

        String currentYear = getCurrentTime().substring(0,4);

        int distance = -1;

        if (TextUtils.equals(year , currentYear)){
            if (dataMonth == currentMonth){
                distance = currentDay - dataDay;

            }else if (dataMonth == currentMonth -1){


                int lastMonthDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 1);
                distance = lastMonthDay - dataDay + currentDay;

            } else if (dataMonth == currentMonth -2){

                int lastMonthDay2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 1);
                int lastMonthDay1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 2);
                distance = lastMonthDay1 - dataDay + currentDay + lastMonthDay2;

            } else if (dataMonth == currentMonth -3){

                int lastMonthDay3 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 1);
                int lastMonthDay2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 2);
                int lastMonthDay1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 3);
                distance = lastMonthDay1 - dataDay + currentDay + lastMonthDay3 + lastMonthDay2;

            }
        }else if (Integer.parseInt(year) == Integer.parseInt(currentYear) - 1){

            // The year is the one before the current year, so only October to December records are
            // handled, measured against days of the current year's early months.
            if (dataMonth == 10 && currentMonth == 1){
                int lastMonthDay12 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4))-1, 10);
                int lastMonthDay11 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4))-1, 11);
                int lastMonthDay10 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4))-1, 12);

                distance = lastMonthDay12 - dataDay + currentDay + lastMonthDay11 + lastMonthDay10;
            }else if (dataMonth == 11){
                if (currentMonth == 1){
                    int lastMonthDay21 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4))-1, 11);
                    int lastMonthDay20 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4))-1, 12);
                    distance = lastMonthDay21 - dataDay + currentDay + lastMonthDay20;
                }else if (currentMonth == 2){
                    int lastMonthDay31 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 1);
                    int lastMonthDay30 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4))-1, 11);
                    int lastMonthDay32 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4))-1, 12);
                    distance = lastMonthDay30 - dataDay + currentDay + lastMonthDay31 + lastMonthDay32;
                }
            }else if ( dataMonth == 12){
                if (currentMonth == 1){
                    int lastMonthDay40 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4))-1, 12);

                    distance = lastMonthDay40 - dataDay + currentDay ;
                }else if (currentMonth == 2){
                    int lastMonthDay1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 1);
                    int lastMonthDay42 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4))-1, 12);
                    distance = lastMonthDay42 - dataDay + currentDay + lastMonthDay1;
                }else if (currentMonth == 3){
                    int lastMonthDay1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 1);
                    int lastMonthDay2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 2);
                    int lastMonthDay42 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4))-1, 12);
                    distance = lastMonthDay42 - dataDay + currentDay + lastMonthDay1 + lastMonthDay2;
                }
            }


        }
        return distance;
    }

    /**
     * Parses a one- or two-digit number, dropping a leading zero first: "07" gives 7 and "12"
     * gives 12.
     */
    private int formatDayAndMonth(String s) {
        int month ;
        if (Integer.parseInt(s.substring(0, 1)) == 0){

            month = Integer.parseInt(s.substring(1));

        }else{

            month = Integer.parseInt(s);

        }
        return month;
    }

    private float getCy(double checkValue) {
        float cy = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height);
        if (checkValue <=4.0){
            cy = (float) (cy - averageHeight * ( (checkValue - 2.0) /2.0));
        }else if (checkValue <= 6.0){
            cy = (float) (cy - averageHeight * ((checkValue - 4.0 )/2.0) - (1 * averageHeight));
        }else if (checkValue <= 8.0){
            cy = (float) (cy - averageHeight * ((checkValue - 6.0 )/2.0) - (2 * averageHeight));
        }else if (checkValue <= 10.0){
            cy = (float) (cy - averageHeight * ((checkValue - 8.0 )/2.0) - (3 * averageHeight));
        }else if (checkValue <= 12.0){
            cy = (float) (cy - averageHeight * ((checkValue - 10.0 )/2.0) - (4 * averageHeight));
        }else if (checkValue <= 14.0){
            cy = (float) (cy - averageHeight * ((checkValue - 12.0 )/2.0) - (5 * averageHeight));
        }else if (checkValue <= 16.0){
            cy = (float) (cy - averageHeight * ((checkValue - 14.0 )/2.0) - (6 * averageHeight));
        }
        return cy;
    }

    private  int getCurrentPosition(int month , int dayOfMonth){
        int currentPosition = -1;
        for (int i=0;i<abscissaData.size();i++){
            if (abscissaData.get(i).month == month && abscissaData.get(i).dayOfMonth == dayOfMonth){
                currentPosition = i;
                break;
            }
        }

        return currentPosition;
    }

    private String getCurrentTime(){
        long currentTimeMillis = System.currentTimeMillis();
        // getCurrentDay, getCurrentMonth, getI1Dimen and getAbscissaData2 read fixed positions of
        // this string: year at 0–4, month at 5–7 and day at 8–10.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd    hh:mm:ss");
        return sDateFormat.format(new Date(currentTimeMillis));
    }

    private void drawRow(Canvas canvas) {
        paint.setColor(Color.parseColor("#39C8FF"));
        paint.setStrokeWidth(1);

        // Gridlines start at width_15 and run to the right edge, which leaves the strip at x 0 for
        // the row labels drawn by drawCharactor.
        float startX = CommonUtils.getDimens(R.dimen.width_15);
        float stopX = measureWidth;

        for (int i=0;i<rowCharactor.length;i++){



            paint.setColor(Color.parseColor("#cccccc"));
            paint.setStrokeWidth(1);
            // Row i is placed i averageHeights above bottomLine, so row 0 is the bottom line and
            // the top quarter of the plot stays empty when there are four rows.
            float startY = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - averageHeight * i;
            float stopY = startY;
            canvas.drawLine(startX, startY, stopX, stopY, paint);
            drawCharactor(canvas, averageHeight, i, startY);


        }
    }

    private void drawCharactor(Canvas canvas, float averageHeight, int i, float startY) {
        paint.setColor(Color.parseColor("#333333"));
        paint.setStrokeWidth(1);
        paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));
        float textStartX = 0;
        // The label baseline is lifted a tenth of a row above the line and then moved down by
        // margin_7, so the text sits roughly level with its gridline.
        float textStartY = startY - averageHeight / 10  + CommonUtils.getDimens(R.dimen.margin_7);
        switch (i){
            case 0:
                canvas.drawText(rowCharactor[i], textStartX, textStartY, paint);
                break;
            case 1:

                canvas.drawText(rowCharactor[i], textStartX, textStartY, paint);
                break;
            case 2:

                canvas.drawText(rowCharactor[i], textStartX, textStartY, paint);
                break;
            case 3:

                canvas.drawText(rowCharactor[i], textStartX, textStartY, paint);
                break;
            case 4:

                canvas.drawText(rowCharactor[i], textStartX, textStartY, paint);
                break;
            case 5:

                canvas.drawText(rowCharactor[i], textStartX, textStartY, paint);
                break;
            case 6:

                canvas.drawText(rowCharactor[i], textStartX, textStartY, paint);
                break;
            case 7:

                canvas.drawText(rowCharactor[i], textStartX, textStartY, paint);
                break;
        }
    }

    private void drawBackground(Canvas canvas) {

        //横向y轴
        float left = 0;
        float top = 0;
        float right = measureWidth;
        bottomLine = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height);
        averageHeight = bottomLine / (rowCharactor.length);

        paint.setColor(Color.parseColor("#ffffff"));
        // This fills the plot area, and the fill below it fills the date strip, which is one
        // twentieth of the height tall.
        canvas.drawRect(left, top, right, bottomLine, paint);

        //横向x轴
        paint.setColor(Color.parseColor("#ffffff"));
        canvas.drawRect(left , bottomLine, right, bottomLine + measureHeigth / 20, paint);


        //屏幕中线
        paint.setColor(Color.parseColor("#ffffff"));
        paint.setStrokeWidth(3);
        canvas.drawLine(measureWidth /2 , bottomLine, midLine , 0,paint);

        ArrayList<abscissaTime> abscissaData2 = getAbscissaData2();


        paint.setColor(Color.parseColor("#333333"));
        paint.setTextSize(CommonUtils.getDimens(R.dimen.textsize_12));

        // Index 0 of abscissaData2 is today, at baseX − padding_20dp. Each later, older index
        // moves one averageWidth to the left.
        for (int i=0;i<abscissaData2.size();i++){
            //日期坐标位置 y
            float y = bottomLine + CommonUtils.getDimens(R.dimen.padding_25dp);
            if (i==0){
                xPosition = baseX -CommonUtils.getDimens(R.dimen.padding_20dp);
            }else{
                xPosition = baseX - (i * averageWidth) - CommonUtils.getDimens(R.dimen.padding_20dp);
            }


            // Labels at or left of padding_30dp are not drawn. xPosition is still updated, so
            // lastPosition always ends as the eighth label's x.
            if (xPosition > CommonUtils.getDimens(R.dimen.padding_30dp)){
                int month = abscissaData2.get(i).getMonth();
                int dayOfMonth = abscissaData2.get(i).getDayOfMonth();

                String strMonth = "";
                String strDay = "";
                if (month < 10){
                    strMonth = "0" + month;
                }else {
                    strMonth = "" + month;
                }
                if (dayOfMonth < 10){
                    strDay = "0" + dayOfMonth;
                }else{
                    strDay = "" + dayOfMonth;
                }
                // Month and day are zero-padded, so March 5 shows as "03/05".
                String stringBuilder = strMonth + "/" + strDay;
                canvas.drawText(stringBuilder, xPosition, y, paint);

            }
        }
        // lastPosition is read by onTouchEvent to limit dragging to the right.
        lastPosition = xPosition;
    }

    /**
     * Takes a 1-based month. Calendar.roll on DATE wraps within the same month without carrying
     * into the month field, so rolling day 1 back gives that month's last day: (2024, 2) gives 29.
     */
    public static int getMonthLastDay(int year, int month) {

        Calendar a = Calendar.getInstance();

        a.set(Calendar.YEAR, year);

        a.set(Calendar.MONTH, month - 1);

        a.set(Calendar.DATE, 1);// 把日期设置为当月第一天

        a.roll(Calendar.DATE, -1);// 日期回滚一天，也就是最后一天

        int maxDate = a.get(Calendar.DATE);

        return maxDate;

    }

    /**
     * Builds the eight dates from today backward, which are the labels drawBackground places
     * leftward from baseX.
     */
    private ArrayList<abscissaTime> getAbscissaData2(){

        ArrayList<abscissaTime> abscissaData = new ArrayList<abscissaTime>();
        String currentTime = getCurrentTime();


        //年   月  日
        int year = Integer.parseInt(currentTime.substring(0, 4));

        int month = Integer.parseInt(currentTime.substring(5, 7));
        int day = Integer.parseInt(currentTime.substring(8,10));

        int lastMonthDay = 0;
        // Only a day below 8 can reach into the previous month within eight days, so only then is
        // that month's length needed.
        if (day < 8){
            if (month > 1){


                lastMonthDay = getMonthLastDay(year,month-1);
            }else{
                //月份为1且小于8 是上年的12月
                lastMonthDay = getMonthLastDay(year-1,12);

            }
        }
        for(int i=0;i<8;i++){

            abscissaTime abscissaTime = new abscissaTime();
            abscissaTime.setYear(year);


            // A non-positive diff counts back from the previous month's end. For March 3 in a
            // common year, i = 3 gives diff 0 and so February 28, and i = 7 gives diff −4 and so
            // February 24.
            int diff = day - i;
            if (diff > 0){
                abscissaTime.setDayOfMonth(diff);
                abscissaTime.setMonth(month);
            }else{

                int i1 = lastMonthDay + diff;

                abscissaTime.setDayOfMonth(i1);
                if (month >1){
                    abscissaTime.setMonth(month-1);
                }else {
                    //上年的12月
                    abscissaTime.setMonth(12);
                    abscissaTime.setYear(year -1);
                }

            }
            abscissaData.add(abscissaTime);
        }
        return abscissaData;
    }

    /**
     * Keeps the given list and redraws. Listener indices refer to positions in this list.
     */
    public void setData(ArrayList<StoolsDTO> data){
        this.stoolRecords = data;
        invalidate();
    }



    /**
     * Reports every recorded dot within ±5 px of the centre line, so more than one callback can
     * fire if dots overlap. HashMap iteration order decides which fires first.
     */
    private void getCurrentCircle() {

        if (hmPositon.size()>0){
            for (Map.Entry<Integer, Double> m:hmPositon.entrySet()){
                if (midLine >= m.getValue() -5 && midLine <=m.getValue() +5){
                    mListener.onPositionChanged(m.getKey());
                }
            }

        }
    }

    /**
     * Today's day of month from getCurrentTime, with any leading zero removed. getCurrentMonth
     * does the same for the month.
     */
    private int getCurrentDay() {
        String s = getCurrentTime().substring(8, 10);
        String substring = s.substring(0, 1);
        int day;
        if (Integer.parseInt(substring) == 0){

             day = Integer.parseInt(s.substring(1));

        }else{

            day = Integer.parseInt(s);

        }
        return day;

    }

    private int getCurrentMonth() {
        String s = getCurrentTime().substring(5, 7);
        String substring = s.substring(0, 1);
        int month;
        if (Integer.parseInt(substring) == 0){

            month = Integer.parseInt(s.substring(1));

        }else{

            month = Integer.parseInt(s);

        }
        return month;
    }

    public void setOnPositionChangedListener(PositionChangedListener listener){
        mListener = listener;
    }

    /**
     * Receives the stoolRecords index of a dot found on the centre line after a drag ends.
     */
    public interface PositionChangedListener{
        void onPositionChanged(int p);
    }
}
