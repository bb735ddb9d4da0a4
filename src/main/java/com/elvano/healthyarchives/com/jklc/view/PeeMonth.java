/*
 * Draws a horizontally scrollable line chart of daily readings covering today and the three
 * calendar months before it, with time running right to left. Measuring fixes the sizes and the
 * anchor baseX. Each draw then paints the background and date labels, which also set bottomLine,
 * averageHeight and lastPosition; then the seven grid rows labelled 0 to 12; then the data points,
 * so the order of calls inside onDraw matters. Horizontal drags shift baseX and redraw. When the
 * finger lifts, any point whose x lies within five pixels of the centre line is reported to the
 * listener by its index in the list passed to setData.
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
import java.util.Map;

/**
 * 我的一个月的图标
 */

public class PeeMonth extends View {
    /**
     * Horizontal centre of the view; a point is reported on lift only if it lies within five
     * pixels of this x.
     */
    private float midLine;
    private int measureHeigth;
    /**
     * Scroll anchor: today's date label sits at baseX minus padding_20dp and each earlier day one
     * averageWidth further left, so changing baseX moves every label and point together.
     */
    private float baseX;
    private int measureWidth;
    private Paint paint;
    private Paint paintBloodSuger;
    private Paint paintLeftLow;
    private Paint paintRightLow;
    private Paint paintRightHigh;
    private Paint paintHeartRate;
    /**
     * Horizontal spacing of one day on the chart.
     */
    private float averageWidth;
    /**
     * Readings supplied by setData and plotted in list order; their indices are the positions
     * handed to the listener.
     */
    private ArrayList<PeeDTO> bloodGlucoseList;
    private ArrayList<abscissaTime> abscissaData;
    private Scroller scroller;
    /**
     * Labels for the seven grid rows, bottom to top; the array length also sets the row height in
     * drawBackground.
     */
    private String[] rowCharactor=new String[]{"  0","  2","  4","  6","  8","10","12",};
    /**滑动的距离*/
    float totalDix=0;
    /**
     * X of the oldest date label from the last drawBackground pass; onTouchEvent reads it to stop
     * a rightward drag.
     */
    float lastPosition=0;
    private float xPosition;
    private float bottomLine;
    private float averageHeight;
    /**
     * Maps each drawn reading's list index to its x; it is cleared and refilled on every draw, so
     * it reflects the last frame.
     */
    private HashMap<Integer, Double> hmPositon = new HashMap<>();
    private PositionChangedListener mListener;
    /**
     * Centre of the previously drawn point, with -1 meaning none yet; drawAbscissa resets these
     * before each pass so the first point gets no connecting line.
     */
    private float mLastCy=-1;
    private float mLastCyLeftLow=-1;
    private float mLastCyLeftHigh=-1;
    private float mLastCyRightHigh=-1;
    private float mLastCyRightLow=-1;
    private float mLastCx=-1;
    private float mLastCxRight=-1;
    private float secondCenterX;
    /**
     * Receives the list index of a reading whose point comes to rest under the centre line after a
     * drag.
     */
    public interface PositionChangedListener {
        void onPositionChanged(int position);
    }
    public PeeMonth(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initePaint();
    }

    public PeeMonth(Context context, AttributeSet attrs) {
        // Both shorter constructors funnel into the three-argument one, so initePaint runs
        // whichever is used.
        this(context,attrs,-1);
    }

    public PeeMonth(Context context) {
        this(context,null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Only an EXACTLY spec, a fixed size or match_parent, yields a size below; any other mode
        // leaves that dimension at 0.
        int width = 0;
        int height = 0;
        //match_parent;
        if(widthMode == MeasureSpec.EXACTLY){
            width = widthSize;
        }
        if(heightMode == MeasureSpec.EXACTLY){
            height = heightSize;
        }
        setMeasuredDimension(width,height);
        WindowManager manager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(dm);
        int mScreenWidth = dm.widthPixels;
        int mScreenHeight = dm.heightPixels;
        measureHeigth= height;
        // Width is taken from the spec size whatever its mode, so drawing uses it even when the
        // measured width was set to 0.
        measureWidth = MeasureSpec.getSize(widthMeasureSpec);
        midLine=measureWidth/2;
        averageWidth= CommonUtils.getDimens(R.dimen.dialog_item_height)+CommonUtils.getDimens( R.dimen.margin_5);
        // Each measure pass puts baseX back at its starting value, so a relayout returns the chart
        // to today and drops any drag offset.
        baseX=measureWidth-CommonUtils.getDimens(R.dimen.dialog_item_height) ;
    }
    /**
     * Creates the anti-aliased paints with fixed colours and the scroller; it runs once from the
     * constructor, before any measure or draw.
     */
    private void initePaint(){
        paint=new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#1698CC"));
        paintBloodSuger=new Paint(Paint.ANTI_ALIAS_FLAG);
        paintBloodSuger.setColor(Color.parseColor("#FFB92E"));
        paintLeftLow=new Paint(Paint.ANTI_ALIAS_FLAG);
        paintLeftLow.setColor(Color.parseColor("#D74A64"));
        paintRightLow=new Paint(Paint.ANTI_ALIAS_FLAG);
        paintRightLow.setColor(Color.parseColor("#DECF22"));
        paintRightHigh=new Paint(Paint.ANTI_ALIAS_FLAG);
        paintRightHigh.setColor(Color.parseColor("#1FC5CD"));
        paintHeartRate=new Paint(Paint.ANTI_ALIAS_FLAG);
        paintHeartRate.setColor(Color.parseColor("#A128D0"));
        scroller=new Scroller(getContext());
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // drawBackground must come first: it computes bottomLine and averageHeight, which drawRow
        // and drawAbscissa use for every y, and lastPosition, which the touch handler reads.
        drawBackground(canvas);
        drawRow(canvas);
        drawAbscissa(canvas);
    }
    private float downX,downY;
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // A press below the date strip, that is below bottomLine plus a twentieth of the
                // height, is left to the default View handling instead of starting a drag.
                if (downY >  bottomLine +  measureHeigth / 20){
                    return  super.onTouchEvent(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX();
                // downX moves to the current x after each applied move, so dix is the step since
                // the previous event, not since the press; for example, events at 100, 90 and 85
                // give steps of -10 and -5.
                float dix = moveX - downX;
                totalDix += dix;
                // Dragging left stops once today's anchor is a day's width past the centre line.
                // baseX then snaps back to midLine and the parent may take over the gesture.
                if (dix < 0 && baseX <= midLine - averageWidth){
                    baseX = midLine;
                    getParent()
                            .requestDisallowInterceptTouchEvent(false);
                    return super.onTouchEvent(event);
                }else if(lastPosition>=averageWidth+CommonUtils.getDimens( R.dimen.padding_10)&&dix > 0 ){
                    getParent()
                            .requestDisallowInterceptTouchEvent(false);
                    return super.onTouchEvent(event);
                }
                baseX = baseX + dix;
                downX = moveX;
                break;
            case MotionEvent.ACTION_UP:
                if (mListener != null){
                    // Matching uses the point positions from the last draw, since the invalidate
                    // below only schedules a new one.
                    getCurrentCircle();
                }
                break;

            default:
                break;
        }
        // For every event not handed back above, the parent is kept from intercepting, so a
        // surrounding scroller does not steal the horizontal drag; returning true keeps the rest
        // of the gesture coming here.
        getParent()
                .requestDisallowInterceptTouchEvent(true);
        invalidate();
        return true;
    }
    /**
     * Scrolls by the negated x, so a positive startX moves the content right; MygetScollX undoes
     * the same sign flip.
     */
    public void scrollTo(int startX) {
        super.scrollTo(-startX, 0);
    }

    private int MygetScollX() {
        return -getScrollX();
    }
    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {// 这个方法，一旦调用返回true，就说明mScroller还没有结束操作
            // Each step scrolls through the sign-flipping scrollTo and requests another frame,
            // which calls computeScroll again until the animation ends.
            int x = scroller.getCurrX();
            scrollTo(x);
            invalidate();
        }
    }
    /**
     * 获取从1月1日到12月31日当前日期所包含的abscissaTime对象实例集合；
     * */
    private ArrayList<abscissaTime> getAbscissaData(int year) {
        ArrayList<abscissaTime> abscissaData = new ArrayList<abscissaTime>();
        SimpleDateFormat sdf=new SimpleDateFormat("yyyyMMdd");
        Calendar calendar=Calendar.getInstance();
        // Calendar months are 0-based here, while abscissaTime gets month+1. Setting day 1 first
        // lets getActualMaximum report that month's length, for example 29 for February of a leap
        // year.
        for(int month=0;month<=11;month++){
            calendar.set(year, month, 1);
            int daySize=calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            for(int day=1;day<daySize+1;day++){
                abscissaTime abscissaTime=new abscissaTime(year, month+1, day);
                abscissaData.add(abscissaTime);
            }
        }
        return abscissaData;
    }
    private void drawAbscissa(Canvas canvas) {
        mLastCyLeftLow=-1;
        mLastCyLeftHigh=-1;
        mLastCyRightHigh=-1;
        mLastCyRightLow=-1;
        mLastCy=-1;
        mLastCx=-1;
        mLastCx=-1;
        mLastCxRight=-1;
        // Positions are rebuilt from scratch so only points drawn in this pass can be reported.
        hmPositon.clear();
        if (bloodGlucoseList!=null) {
            float textlength = bottomLine + measureHeigth / 40;
            for (int i = 0; i <= bloodGlucoseList.size() - 1; i++) {
                paint.setColor(Color.parseColor("#333333"));
                paint.setStrokeWidth(1);
                paint.setTextSize( CommonUtils.getDimens(R.dimen.view_test_text_size));
                PeeDTO healthAddition = bloodGlucoseList.get(i);
                //获取到每一个小格子试历史纪录的数据时间
                String check_date = healthAddition.getCreate_date();
                // A reading whose date getDayOffset cannot place returns -1 and is skipped; the
                // line then runs straight from the previous drawn point to the next one.
                int cDate = getDayOffset( healthAddition );
                if (cDate == -1) {
                    continue;
                }
                float cy=0;
                // Each unit of the value lifts the point half a row, matching axis labels that
                // rise by 2 per row. For example, Pee 4 gives bottomLine minus 2*averageHeight,
                // the line labelled 4. A value outside 0 to 12 matches no branch and keeps cy at
                // 0, the top edge.
                int Pee = healthAddition.getPee();
                if (Pee==1){
                    cy=(float) (measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height)-0.5*averageHeight);
                }else if(Pee==2){
                    cy=measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height)-1*averageHeight;
                }else if (Pee==3){
                    cy=(float) (measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height)-1.5*averageHeight);
                }else if (Pee==4){
                    cy=measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height)-2*averageHeight;
                }else if (Pee==5){
                    cy=(float) (measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height)-2.5*averageHeight);
                }else if (Pee==6){
                    cy=measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height)-3*averageHeight;
                }else if (Pee==7){
                    cy=(float) (measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height)-3.5*averageHeight);
                }else if (Pee==8){
                    cy=measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height)-4*averageHeight;
                }else if (Pee==9){
                    cy=(float) (measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height)-4.5*averageHeight);
                }else if (Pee==10){
                    cy=measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height)-5*averageHeight;
                }else if (Pee==11){
                    cy=(float) (measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height)-5.5*averageHeight);
                }else if (Pee==12){
                    cy=measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height)-6*averageHeight;
                }else if (Pee==0){
                    cy=measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height)-0*averageHeight;
                }

                float separateWidth = (float) (1.0*( CommonUtils.getDimens(R.dimen.margin_55) / 2));

                    // X mirrors the date labels in drawBackground: the label for offset n sits at
                    // baseX - padding_20dp - n*averageWidth, and the point is shifted right of it
                    // by width_15. A reading from yesterday, offset 1, therefore sits one
                    // day-width left of today's.
                    float cx=baseX-CommonUtils.getDimens(R.dimen.padding_20dp) - cDate * averageWidth+CommonUtils.getDimens(R.dimen.width_15);
                    canvas.drawCircle(cx, cy, 8,     paintBloodSuger);
                    if (mLastCx != -1) {
                        //用直线连接上一个点和当前点
                        canvas.drawLine(mLastCx,mLastCy, cx,cy,     paintBloodSuger);

                    }
                    mLastCx=cx;
                    mLastCy=cy;
                    // Keyed by list index, not by day offset, so the listener receives positions
                    // in the caller's list.
                    hmPositon.put(i, (double) cx);

            }

        }
    }
    /**日期补正**/
    private int getDayOffset(PeeDTO healthAddition){
        // Returns how many days before today the reading was created, the same index the date
        // labels use, or -1 when its date is not handled. create_date is read at fixed positions
        // (year 0-4, month 5-7, day 8-10), so it must follow a yyyy-MM-dd layout.
        String check_date= healthAddition.getCreate_date();
        String yearData=check_date.substring(0,4);
        String monthData=check_date.substring( 5,7 );
        String dayData=check_date.substring( 8,10 );
        int dataMonth=formatDayAndMonth( monthData );
        int dataDay=formatDayAndMonth( dayData );
        int currentMonth=getCurrentMonth();
        int currentDay=getCurrentDay();
        String currentYear=getCurrentTime().substring( 0,4 );
        int differ=-1;
        // Within the current year it adds the full lengths of the months in between. For example,
        // today 5 March and a reading on 20 January give 31-20+5+28 = 44 in a non-leap year.
        if (TextUtils.equals( yearData,currentYear )) {
            if (dataMonth == currentMonth) {
                differ=currentDay-dataDay ;
            } else if (dataMonth == currentMonth - 1) {
                int before = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 1);
                // Example: today 5 March, reading 20 February, non-leap year: 28-20+5 = 13.
                differ = before - dataDay + currentDay;
            } else if (dataMonth == currentMonth - 2) {
                int before = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 1);
                int beforeBefore = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 2);
                differ = beforeBefore - dataDay + currentDay + before;
            } else if (dataMonth == currentMonth - 3) {
                int before = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 1);
                int beforeBefore = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 2);
                int beforeBeforeBefore = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 3);
                differ = beforeBeforeBefore  - dataDay + currentDay +before+beforeBefore;
            }
        }else{
            // Across a year boundary, only October to December of the year before are counted, and
            // only when today is early enough in the year for the gap to fit the chart's four
            // months.
            if (dataMonth==10 && currentMonth==1) {
                int before = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4))-1, 10);
                int beforeBefore = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4))-1, 11);
                int beforeBeforeBefore = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4))-1, 12);
                // Example: today 4 January, reading 30 October: 31-30+4+30+31 = 36.
                differ = before - dataDay + currentDay +beforeBefore+beforeBeforeBefore;
            }else if (dataMonth==11){
                if (currentMonth==1) {
                    int before = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 11);
                    int beforeBefore = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
                    differ = before - dataDay + currentDay+beforeBefore;
                }else if (currentMonth==2){
                    int before = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 1);
                    int beforeBefore = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 11);
                    int beforeBeforeBefore = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
                    differ = beforeBefore - dataDay + currentDay +before+beforeBeforeBefore;
                }
            }else if (dataMonth==12){
                if (currentMonth==1) {
                    int before = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
                    differ = before - dataDay + currentDay;
                }else if (currentMonth==2){
                    int before = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 1);
                    int beforeBefore = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
                    differ = beforeBefore - dataDay + currentDay +before ;
                }else if (currentMonth==3){
                    int before = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 1);
                    int beforeBefore = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 2);
                    int beforeBeforeBefore = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
                    differ = beforeBeforeBefore - dataDay + currentDay +before+beforeBefore;
                }
            }

        }
        return differ;
    }


    private int formatDayAndMonth(String month1) {
        // Strips a leading zero before parsing, so '07' gives 7 and '12' gives 12.
        return Integer.parseInt( month1.substring( 0,1 ))==0? Integer.parseInt( month1.substring( 1 )):Integer.parseInt( month1 )   ;
    }
    /**
     * 根据检测值分段计算纵坐标；
     * */
    private float getCy(double checkValue) {
        // Every branch reduces to the same line, cy = bottom - averageHeight*(value-2)/2; for
        // example, 8 gives bottom minus 3*averageHeight. Values above 16 fall through and stay on
        // the bottom line.
        float cy=measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height);
        if (checkValue<=4){
            cy= (float) (cy-averageHeight*((checkValue-2)/2));
        } else if (checkValue<=6){
            cy= (float) (cy-averageHeight*((checkValue-4)/2)-averageHeight);
        } else if (checkValue<=8){
            cy= (float) (cy-averageHeight*((checkValue-6)/2)-averageHeight*2);
        } else if (checkValue<=10){
            cy= (float) (cy-averageHeight*((checkValue-8)/2)-averageHeight*3);
        } else if (checkValue<=12){
            cy= (float) (cy-averageHeight*((checkValue-10)/2)-averageHeight*4);
        } else if (checkValue<=14){
            cy= (float) (cy-averageHeight*((checkValue-12)/2)-averageHeight*5);
        } else if (checkValue<=16){
            cy= (float) (cy-averageHeight*((checkValue-14)/2)-averageHeight*6);
        }
        return cy;
    }
    private int getCurrentPosition(int m, int d) {
        int month=m;
        int dayOfMonth=d;
        int position=-1;
        // Linear search of abscissaData by month and day only, ignoring year; returns -1 when no
        // entry matches.
        for (int i = 0; i < abscissaData.size(); i++) {
            if (abscissaData.get(i).month==month&&abscissaData.get(i).dayOfMonth==dayOfMonth){
                position=i;
                break;
            }
        }
        return position;
    }

    private String getCurrentTime(){
        long time=System.currentTimeMillis();
        // Callers read only the date part, at fixed positions 0-4, 5-7 and 8-10; the spaces and
        // 12-hour time after it are not read.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd    hh:mm:ss");
        return sDateFormat.format(new Date(time));
    }
    /**画横竖**/
    private void drawRow(Canvas canvas) {
        paint.setColor(Color.parseColor("#39C8FF"));
        paint.setStrokeWidth(1);
        float delt =  CommonUtils.getDimens(R.dimen.padding_30dp);
        float startX =delt ;
        float endX = measureWidth;

        for (int i=0;i<rowCharactor.length;i++){
            paint.setColor(Color.parseColor("#cccccc"));
            paint.setStrokeWidth(1);
            // Row i lies averageHeight*i above bottomLine, the same rows drawAbscissa targets, and
            // starts after the padding_30dp left gutter kept for the row labels.
            float startY = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - averageHeight * i;
            float stopY = startY;
             //绘制直线；
            canvas.drawLine(startX,startY,endX,stopY,paint);

            drawCharactor(canvas, averageHeight, i, startY);
        }
    }
    /**
     绘制对应的文字*/
    private void drawCharactor(Canvas canvas, float averageHeight, int i, float startY) {
        paint.setColor(Color.parseColor("#333333"));
        paint.setStrokeWidth(1);
        paint.setTextSize( CommonUtils.getDimens(R.dimen.view_test_text_size));
        float startX=0;
        // The text baseline sits slightly below the grid line: down by margin_7, up by a tenth of
        // a row.
        float stopY=startY-averageHeight/10+CommonUtils.getDimens( R.dimen.margin_7 );
        // Each branch draws rowCharactor[i] at the left edge.
        switch (i){
            case 0:
                canvas.drawText(rowCharactor[i],startX,stopY,paint);
                break;
            case 1:
                canvas.drawText(rowCharactor[i],startX,stopY,paint);
                break;
            case 2:
                canvas.drawText(rowCharactor[i],startX,stopY,paint);
                break;
            case 3:
                canvas.drawText(rowCharactor[i],startX,stopY,paint);
                break;
            case 4:
                canvas.drawText(rowCharactor[i],startX,stopY,paint);
                break;
            case 5:
                canvas.drawText(rowCharactor[i],startX,stopY,paint);
                break;
            case 6:
                canvas.drawText(rowCharactor[i],startX,stopY,paint);
                break;
            case 7:
                canvas.drawText(rowCharactor[i],startX,stopY,paint);
                break;
        }
    }
    /**
     * 绘制界面背景；
     * */
    private void drawBackground(Canvas canvas) {
        float left = 0;
        float top = 0 ;
        float right = measureWidth;
        // bottomLine is set here and read by the grid, the points and the touch handler, so a draw
        // must run before those values mean anything.
        bottomLine = measureHeigth- CommonUtils.getDimens(R.dimen.dialog_item_height);
        // Dividing by seven rows while drawing only indices 0 to 6 leaves one spare row above the
        // top line, labelled 12.
        averageHeight = bottomLine / rowCharactor.length; //每一格高
        paint.setColor(Color.parseColor("#ffffff"));
        //canvas.drawRect(x,y,x2,y2,paint) 绘制矩形 x左边点 y上顶点 x2右边点 y2底边点 画笔
        canvas.drawRect(left,top,right,bottomLine,paint);
        paint.setColor(Color.parseColor("#ffffff"));
        // This strip under the chart, a twentieth of the height tall, is the area onTouchEvent
        // still treats as part of the chart.
        canvas.drawRect(left,bottomLine,right,bottomLine+measureHeigth/20,paint);
        paint.setColor(Color.parseColor("#ffffff"));
        paint.setStrokeWidth(3);
        canvas.drawLine(measureWidth/2,bottomLine,midLine,0,paint);
        // Index i of this list is i days before today, so label i is placed i*averageWidth left of
        // today's.
        ArrayList<abscissaTime> arrayList = getAbscissaData2();
        paint.setColor(Color.parseColor("#333333"));
        paint.setTextSize( CommonUtils.getDimens(R.dimen.textsize_12));
        for (int i = 0; i < arrayList.size(); i++) {
            float y = bottomLine +  CommonUtils.getDimens(R.dimen.padding_25dp);
            if (i==0){
                xPosition=baseX-CommonUtils.getDimens(R.dimen.padding_20dp);
            }else{
                xPosition= baseX-i*averageWidth-CommonUtils.getDimens(R.dimen.padding_20dp);
            }
            // After the loop this holds the x of the oldest label, which bounds rightward
            // dragging.
            lastPosition = xPosition;
            // Labels that have scrolled into the left gutter of the row labels are skipped rather
            // than drawn over them.
            if (xPosition>CommonUtils.getDimens( R.dimen.padding_30dp) ) {
                int month=arrayList.get(i).getMonth();
                int dayOfMonth=arrayList.get(i).getDayOfMonth();
                String dataForm="";
                // Zero padding gives the MM/dd form; for example, month 3 and day 5 give 03/05.
                String m=month<10?"0"+month:""+month;
                String d=dayOfMonth<10?"0"+dayOfMonth:""+dayOfMonth;
                dataForm=""+m+"/"+d;
                canvas.drawText(dataForm, xPosition, y, paint);
            }
        }
    }
    /**
     * 取年，月；最后一天；
     * */
    public static int getMonthLastDay(int year, int month) {
        // month is 1-based. Setting DATE to 1 before any field is read keeps today's day number
        // from pushing a shorter month into the next. Rolling DATE by -1 then wraps within the
        // month to its last day; February of a leap year gives 29.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DATE, 1);
        calendar.roll(Calendar.DATE, -1);
        return calendar.get(Calendar.DATE);
    }
    private ArrayList<abscissaTime> getAbscissaData2() {
        // Builds the date axis from today backwards: the current month's days down to 1, then each
        // of the three earlier months from its last day to 1, stepping into the previous year when
        // needed. On 5 March of a non-leap year, entries 0 to 4 are 03/05 to 03/01, entry 5 is
        // 02/28 and entry 33 is 01/31.
        ArrayList<abscissaTime> abscissaData = new ArrayList<abscissaTime>();
        int lastDayBeforeBefore = -1;
        int lastDayBeforeBeforeBefore = -1;
        int lastDayBefore;
        String s=getCurrentTime();
        int year=Integer.parseInt(s.substring( 0,4));
        int month=Integer.parseInt(s.substring( 5,7));
        int dayOfMonth=Integer.parseInt(s.substring( 8,10));

        // Each last-day value uses the right year for its month; in January, the months before are
        // December, November and October of last year.
        if (month>1) {
             lastDayBefore= getMonthLastDay(year, month-1);

        }else{
             lastDayBefore= getMonthLastDay(year-1, 12);
        }
        if (month>2){
            lastDayBeforeBefore=getMonthLastDay( year,month-2 );
        }else if (month==2){
            lastDayBeforeBefore=getMonthLastDay( year-1,12 );
        }else if (month==1){
            lastDayBeforeBefore=getMonthLastDay( year-1,11 );
        }
        if (month>3){
            lastDayBeforeBeforeBefore=getMonthLastDay( year,month-3 );
        }else if (month==3){
            lastDayBeforeBeforeBefore=getMonthLastDay( year-1,12 );
        }else if (month==2){
            lastDayBeforeBeforeBefore=getMonthLastDay( year-1,11 );
        }else if (month==1){
            lastDayBeforeBeforeBefore=getMonthLastDay( year-1,10 );
        }

        for(int day=dayOfMonth;day>=1;day--){
            abscissaTime abscissaTime=new abscissaTime();
            abscissaTime.setYear( year );
            abscissaTime.setMonth( month );
            abscissaTime.setDayOfMonth( day );
            abscissaData.add(abscissaTime);
        }
        for (int i =lastDayBefore;i>=1;i--){
            abscissaTime abscissaTime=new abscissaTime();
            if (month>1){
                abscissaTime.setMonth( month-1 );
                abscissaTime.setYear( year );
            }else{
                abscissaTime.setMonth( 12 );
                abscissaTime.setYear( year-1 );
            }

            abscissaTime.setDayOfMonth( i );
            abscissaData.add(abscissaTime);

        }
        for (int i =lastDayBeforeBefore;i>=1;i--){
            abscissaTime abscissaTime=new abscissaTime();
            if (month>2){
                abscissaTime.setMonth( month-2 );
                abscissaTime.setYear( year );
            }else if (month==2){
                abscissaTime.setMonth( 12 );
                abscissaTime.setYear( year-1 );
            }else if (month==1){
                abscissaTime.setMonth( 11);
                abscissaTime.setYear( year-1 );
            }
            abscissaTime.setDayOfMonth( i );
            abscissaData.add(abscissaTime);
        }
        for (int i =lastDayBeforeBeforeBefore;i>=1;i--){
            abscissaTime abscissaTime=new abscissaTime();
            if (month>3){
                abscissaTime.setMonth( month-3 );
                abscissaTime.setYear( year );
            }else if (month==3){
                abscissaTime.setMonth( 12 );
                abscissaTime.setYear( year-1 );
            }else if (month==2){
                abscissaTime.setMonth( 11);
                abscissaTime.setYear( year-1 );
            }else if (month==1){
                abscissaTime.setMonth( 10 );
                abscissaTime.setYear( year-1 );
            }
            abscissaTime.setDayOfMonth( i );
            abscissaData.add(abscissaTime);

        }

        return abscissaData;
    }
    public void setData(ArrayList<PeeDTO> data) {
        // Only the reference is kept, so a later redraw plots whatever the list holds at that
        // time.
        this.bloodGlucoseList=data;
        invalidate();
    }
    //中线落在某个圆点附近时，通知监听器该点的位置；
    private void getCurrentCircle() {
        // Every point within five pixels either side of the centre line triggers a call, so close
        // neighbours can each report; HashMap order decides which is reported first.
        if (hmPositon.size()>0)
        for (Map.Entry<Integer, Double> entry:hmPositon.entrySet()){
            if (midLine>=entry.getValue()-5&&midLine<=(entry.getValue()+5)) {
                mListener.onPositionChanged(entry.getKey());
            }
        }
    }
    private int getCurrentDay() {
        // Same leading-zero handling as formatDayAndMonth, applied to today's day taken from
        // getCurrentTime.
        String s=getCurrentTime().substring( 8,10 );
        String day=s.substring( 0,1 );
        return Integer.parseInt(day)==0? Integer.parseInt(s.substring( 1 )):Integer.parseInt(s);
    }

    private int getCurrentMonth() {
        String s=getCurrentTime().substring( 5,7 );
        String day=s.substring( 0,1 );
        return Integer.parseInt(day)==0? Integer.parseInt(s.substring( 1 )):Integer.parseInt(s);
    }
    /**
     * The listener set here is called only on finger lift; with none set, a lift does no matching.
     */
    public void setOnPositionChangedListener(PeeMonth.PositionChangedListener listener) {
        mListener = listener;
    }

}
