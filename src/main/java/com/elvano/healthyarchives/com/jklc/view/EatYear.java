/*
 * Draws a horizontally draggable month-by-month chart of diet records. It shows four labelled
 * horizontal lines and a row of year-month labels running leftward from the current month back
 * through all twelve months of the previous year. Each record gets one dot on the line matching
 * its diet level, and the dots are joined in list order. onMeasure fixes the month column width
 * and the anchor baseX. Every onDraw runs drawBackground first, because it computes bottomLine and
 * averageHeight, which drawRow, drawAbscissa and the touch handler read. Dragging shifts baseX and
 * redraws; on release, any dot drawn within 5 px of the horizontal centre is reported to the
 * PositionChangedListener by its list index.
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

public class EatYear extends View {
    /**
     * Each constructor ends here, so the paints and scroller exist before the first measure or
     * draw.
     */
    public EatYear(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initePaint();
    }

    public EatYear(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public EatYear(Context context) {
        this(context, null);
    }

    /**
     * measureHeigth stays 0 unless the parent gives an EXACTLY height, and then nothing below the
     * top edge is drawn.
     */
    private int measureWidth, measureHeigth;
    private Paint paint, paintBloodSuger, paintLeftLow, paintRightHigh, paintRightLow, paintHeartRate;
    private Scroller scroller;
    /**
     * Left over from the label loop in drawBackground: after a draw it holds the x of the last,
     * oldest month label.
     */
    private float xPosition;
    /**
     * Right-hand anchor of the newest month column; label i sits at baseX - padding_20dp - i *
     * averageWidth, and dragging adds the finger's movement to it.
     */
    private float baseX;//use for compute position
    /**
     * Horizontal centre of the view; a dot within 5 px of it on release is reported to the
     * listener.
     */
    private float midLine;
    /**
     * y of the lowest grid line, recomputed in every drawBackground as the view height minus
     * dialog_item_height.
     */
    private float bottomLine;
    private float averageHeight;//average Height except text height
    /**
     * Width of one month column, shared by labels and dots so a record lines up with its month
     * label.
     */
    private float averageWidth;//average Width except text height can use as per month width
    private float cx2;
    private ArrayList<abscissaTime> abscissaData;
    /**
     * Index 0 is drawn on the bottom line and index 3 on the top line; the array length (4)
     * divides bottomLine into averageHeight.
     */
    private String[] rowCharactor = {"        厌食", "食欲不振", "食欲正常", "食欲亢进"};

    float totalDix = 0;
    private float downX, downY;
    /**
     * Written at the end of drawBackground; the touch handler stops rightward drags once this
     * oldest label has moved far enough right.
     */
    float lastPosition = 0;//记录最后一次位置
    /**
     * Maps each record's index in dietRecords to the x of its dot, rebuilt on every drawAbscissa,
     * so it only reflects the latest frame.
     */
    private HashMap<Integer, Double> hmPositon = new HashMap<>();
    private ArrayList<DietDTO1> dietRecords;

    /**
     * Previous dot's position, used to draw the connecting line; -1 means no dot has been drawn
     * yet in this pass.
     */
    private float mLastCy = -1f;


    // 血糖Y轴坐标
    private float mLastCyLeftLow = -1f;
    private float mLastCyLeftHigh = -1f;
    // 血压Y轴坐标
    private float mLastCyRightHigh = -1f;
    private float mLastCyRightLow = -1f;
    // X轴坐标
    private float mLastCx = -1f;
    private float mLastCxRight = -1f;



    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size comes only from the specs: any non-EXACTLY mode gives 0 for that dimension.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int childViewWidth = 0;//as the measureWidth
        int childViewHeight = 0;//as the measureHeigth
        if (widthMode == MeasureSpec.EXACTLY) {//已经精确了
            childViewWidth = widthSize;
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            childViewHeight = heightSize;
        }

        setMeasuredDimension(childViewWidth, childViewHeight);
        //获取设备宽高
        WindowManager wm = (WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int deviceWidth = outMetrics.widthPixels;
        int heights = outMetrics.heightPixels;
        measureHeigth = childViewHeight;
        // Unlike the measured width, this uses the spec size whatever the mode, so drawing still
        // spans the offered width.
        measureWidth = MeasureSpec.getSize(widthMeasureSpec);

        midLine = measureWidth / 2;

        // One month column is two dialog_item_height plus margin_5; for example 40 + 5 + 40 = 85
        // px.
        averageWidth = CommonUtils.getDimens(R.dimen.dialog_item_height) + CommonUtils.getDimens(R.dimen.margin_5) + CommonUtils.getDimens(R.dimen.dialog_item_height);
        // Each measure pass puts baseX back here, so a relayout drops any drag offset.
        baseX = measureWidth - CommonUtils.getDimens(R.dimen.dialog_item_height);// minus a constant value
    }

    private void initePaint() {
        // paint is shared by the grid, labels and background, and each drawing step sets its own
        // colour, stroke and text size before use.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#1698CC"));

        paintBloodSuger =new Paint(Paint.ANTI_ALIAS_FLAG);
        paintBloodSuger.setColor(Color.parseColor("#16B742"));
        paintLeftLow =new Paint(Paint.ANTI_ALIAS_FLAG);
        paintLeftLow.setColor(Color.parseColor("#D74A64"));
        paintRightLow =new Paint(Paint.ANTI_ALIAS_FLAG);
        paintRightLow.setColor(Color.parseColor("#DECF22"));
        paintRightHigh =new Paint(Paint.ANTI_ALIAS_FLAG);
        paintRightHigh.setColor(Color.parseColor("#1FC5CD"));
        paintHeartRate =new Paint(Paint.ANTI_ALIAS_FLAG);
        paintHeartRate.setColor(Color.parseColor("#A128D0"));



        scroller = new Scroller(getContext());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // drawBackground must run first: it sets bottomLine and averageHeight, which drawRow and
        // drawAbscissa use for this frame.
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
                //点击在横轴标签区域以下时不处理
                if (downY > bottomLine + measureHeigth / 20) {
                    return super.onTouchEvent(event);
                }
                break;
            case MotionEvent.ACTION_UP:
                // The listener is only notified on release, and only for entries in hmPositon
                // within ±5 px of midLine.
                if (mListener != null) {
                    // Uses hmPositon from the last draw, so the result matches what was on screen
                    // when the finger lifted.
                    getCurrentCircle();
                }
                break;
            case MotionEvent.ACTION_MOVE: {
                float moveX = event.getX();
                // downX is moved to moveX at the end of this case, so dix is the movement since
                // the previous event, not since the press.
                float dix = moveX - downX;
                totalDix += dix;
                //向左滑到头，交还父控件处理
                if (dix < 0 && baseX <= midLine - averageWidth) {
                    baseX = midLine;
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return super.onTouchEvent(event);
                }
                //向右滑到头，交还父控件处理
                if (lastPosition >= averageWidth + CommonUtils.getDimens(R.dimen.padding_10) && dix > 0) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return super.onTouchEvent(event);
                }
                baseX += dix;
                downX = moveX;
                break;
            }
            default:
                break;
        }
        // Every event that reaches here keeps the parent from intercepting, then redraws with the
        // new baseX.
        getParent().requestDisallowInterceptTouchEvent(true);
        invalidate();
        return true;
    }

    public void scrollTo(int x) {
        // Negates the offset, so a positive x shifts the content to the right; MygetScollX applies
        // the same sign flip when reading back.
        super.scrollTo(-x, 0);
    }

    private int MygetScollX() {
        return -getScrollX();
    }

    @Override
    public void computeScroll() {
        // While the scroller is animating, each frame moves the view through the negated scrollTo
        // and asks for another frame.
        if (scroller.computeScrollOffset()) {
            int currX = scroller.getCurrX();
            scrollTo(currX);
            invalidate();
        }
    }

    /**
     * Builds one entry for every day of the given year, in calendar order.
     */
    private ArrayList<abscissaTime> getAbscissaData(int year) {
        ArrayList<abscissaTime> data = new ArrayList<>();
        new SimpleDateFormat("yyyyMMdd");
        Calendar calendar = Calendar.getInstance();
        //一年中每一天
        for (int month = 0; month <= 11; month++) {
            // Calendar months are 0-based here, so month + 1 is stored in each entry.
            calendar.set(year, month, 1);
            int daysOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int day = 1; day < daysOfMonth + 1; day++) {
                abscissaTime ad = new abscissaTime(year, month + 1, day);
                data.add(ad);
            }
        }
        return data;
    }

    /**
     * 画饮食数据点及连线
     *
     * @param canvas
     */

    private void drawAbscissa(Canvas canvas) {
        // Clear the previous frame's line state and positions so the first record of this pass
        // draws no connecting line.
        mLastCyLeftLow = -1f;
        mLastCyLeftHigh = -1f;
        mLastCyRightHigh = -1f;
        mLastCyRightLow = -1f;
        mLastCy = -1f;
        mLastCx = -1f;
        mLastCx = -1f;
        mLastCxRight = -1f;
        hmPositon.clear();

        if (dietRecords != null)
        {
            float Y_LENGTH = bottomLine + measureHeigth / 40;
            for (int i = 0; i <= dietRecords.size() - 1; i++) {
                //轴线与标签
                paint.setColor(Color.parseColor("#333333"));
                paint.setStrokeWidth(1);
                paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));

                DietDTO1 healthAddition = dietRecords.get(i);
                String createTime = healthAddition.getCreate_date();

                //1、月份所以是差
                int i1 = getI1Dimen(healthAddition);
                float cyBloodSuger = 0f;

                int diet = healthAddition.getDiet();
                float sugerHeight1 = 8f;
                // Diet 1 lands on the top line and 4 on the bottom line; any other value leaves cy
                // at 0, the top edge of the view.
                if (diet == 1) {
                    //得到底线高度
                    cyBloodSuger = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - 3*averageHeight;
                } else if(diet == 2) {
                    //得到底线高度
                    cyBloodSuger = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - 2*averageHeight;
                } else if (diet == 3) {
                    //得到底线高度
                    cyBloodSuger = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - 1*averageHeight;
                } else if (diet == 4) {
                    //得到底线高度
                    cyBloodSuger = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - 0*averageHeight;
                }
                float cx;
                float width = (float) (1.0*(CommonUtils.getDimens(R.dimen.margin_55)/2));//起始位置
                // The dot sits padding_30dp right of its month label's x; for example with baseX
                // 1000, padding_20dp 20, i1 2, averageWidth 85 and padding_30dp 30, cx = 1000 - 20
                // - 170 + 30 = 840.
                cx = baseX - CommonUtils.getDimens(R.dimen.padding_20dp) - i1 * averageWidth + CommonUtils.getDimens(R.dimen.padding_30dp);
                    canvas.drawCircle(cx, cyBloodSuger, sugerHeight1, paintBloodSuger);
                    //画线
                    if (i > 0) {
                        canvas.drawLine(mLastCx, mLastCy, cx, cyBloodSuger, paintBloodSuger);
                }

                mLastCx = cx;
                mLastCy = cyBloodSuger;
                hmPositon.put(i, (double) cx);
            }
        }

    }

    /**
     * Expects create_date to start with a yyyy-MM layout: characters 0-4 are read as the year and
     * 5-7 as the month.
     */
    private int getI1Dimen(DietDTO1 healthAddition) {
        String check_data = healthAddition.getCreate_date();
        String year = check_data.substring(0, 4);
        String month1 = check_data.substring(5, 7);
        int dataMonth = formatDayAndMonth(month1);
        int currentMonth =getCurrentMonth();
        int currentYear =getCurrentYear();
        int i1 ;
        // Any year other than the current one counts as one year back; for example, in March a
        // November record gives 3 + 12 - 11 = 4.
        if (currentYear == Integer.parseInt(year)){
            i1 = currentMonth-dataMonth;
        }else{
            i1= currentMonth+12-dataMonth;
        }
        return i1;
    }

    /**
     * Strips a leading zero before parsing, so "07" gives 7 and "11" gives 11.
     */
    private int formatDayAndMonth(String month1) {
        int dataMonth;
        if (Integer.parseInt(month1.substring(0, 1)) == 0) {
            dataMonth = Integer.parseInt(month1.substring(1));
        } else {
            dataMonth = Integer.parseInt(month1);
        }
        return dataMonth;
    }

    /**
     * Maps a value onto bands two units tall per averageHeight above the bottom line; for example
     * 5 gives cy = base - 0.5 * averageHeight - averageHeight. Values above 16 stay on the bottom
     * line.
     */
    private float getCy(double checkValue) {
        float cy = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height);
        if (checkValue <= 4) {
            cy -= averageHeight * ((checkValue - 2) / 2);
        } else if (checkValue <= 6) {
            cy = (float) (cy - averageHeight * ((checkValue - 4) / 2) - averageHeight);
        } else if (checkValue <= 8) {
            cy = (float) (cy - averageHeight * ((checkValue - 6) / 2) - 2 * averageHeight);
        } else if (checkValue <= 10) {
            cy = (float) (cy - averageHeight * ((checkValue - 8) / 2) - 3 * averageHeight);
        } else if (checkValue <= 12) {
            cy = (float) (cy - averageHeight * ((checkValue - 10) / 2) - 4 * averageHeight);
        } else if (checkValue <= 14) {
            cy = (float) (cy - averageHeight * ((checkValue - 12) / 2) - 5 * averageHeight);
        } else if (checkValue <= 16) {
            cy = (float) (cy - averageHeight * ((checkValue - 14) / 2) - 6 * averageHeight);
        }
        return cy;
    }

    /**
     * Linear search for the first entry with this month and day; returns -1 if none matches.
     */
    private int getCurrentPosition( int month, int day) {

        int position = -1;
        for (int index = 0; index < abscissaData.size(); index++) {
            if (abscissaData.get(index).month == month && abscissaData.get(index).dayOfMonth == day) {
                position = index;
                break;
            }
        }
        return position;
    }

    private String getCurrentTime() {
        long currentTime = System.currentTimeMillis();
        // The year, month and day substrings read elsewhere (0-4, 5-7, 8-10) depend on this exact
        // layout.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd    hh:mm:ss");
        return sDateFormat.format(new Date(currentTime));
    }

    /**
     * 画横向背景线及左侧文字标签
     *
     * @param canvas
     */
    private void drawRow(Canvas canvas) {
        //x轴
        paint.setColor(Color.parseColor("#39C8FF"));
        paint.setStrokeWidth(1);
        // Lines start right of the label column, whose width is margin_55, and run to the right
        // edge.
        float startX = CommonUtils.getDimens(R.dimen.margin_55);
        float stopX = measureWidth;
        for (int i = 0; i < rowCharactor.length; i++) {
            //背景灰色线（自下而上）
            paint.setColor(Color.parseColor("#cccccc"));
            paint.setStrokeWidth(1);
            // Row i sits i * averageHeight above bottomLine, so rows are drawn bottom to top.
            float startY = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - i * (averageHeight);
            float stopY = startY;
            canvas.drawLine(startX, startY, stopX, stopY, paint);
            //画文字标签
            drawCharactor(canvas, averageHeight, i, startY);

        }
    }

    private void drawCharactor(Canvas canvas, float averageHeight, int i, float startY) {
        paint.setColor(Color.parseColor("#333333"));
        paint.setStrokeWidth(1);
        paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));

        int locationX = 0;
        // Places the label's baseline just around its grid line: averageHeight / 10 above it, then
        // margin_7 down.
        float locationY = startY - averageHeight / 10 + CommonUtils.getDimens(R.dimen.margin_7);
        // Only cases 0 to 3 are reached, because rowCharactor has four entries.
        switch (i) {
            case 0:
                canvas.drawText(rowCharactor[i], locationX, locationY, paint);
                break;
            case 1:
                canvas.drawText(rowCharactor[i], locationX, locationY, paint);
                break;
            case 2:
                canvas.drawText(rowCharactor[i], locationX, locationY, paint);
                break;
            case 3:
                canvas.drawText(rowCharactor[i], locationX, locationY, paint);
                break;
            case 4:
                canvas.drawText(rowCharactor[i], locationX, locationY, paint);
                break;
            case 5:
                canvas.drawText(rowCharactor[i], locationX, locationY, paint);
                break;
            case 6:
                canvas.drawText(rowCharactor[i], locationX, locationY, paint);
                break;
            case 7:
                canvas.drawText(rowCharactor[i], locationX, locationY, paint);
                break;
            default:
                break;
        }

    }

    /**
     * draw background
     */
    private void drawBackground(Canvas canvas) {
        float left = 0, top = 0, right = measureWidth;
        // Same value as the grid's bottom line in drawRow and the diet rows in drawAbscissa.
        bottomLine = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height);
        // Four labels give four equal rows; the top quarter of the area above bottomLine has no
        // line.
        averageHeight = bottomLine / rowCharactor.length;

        paint.setColor(Color.parseColor("#ffffff"));
        canvas.drawRect(left, top, right, bottomLine, paint);
        paint.setColor(Color.parseColor("#ffffff"));
        // Fills the label band below the grid, whose height the touch handler also uses.
        canvas.drawRect(left, bottomLine, right, bottomLine + measureHeigth / 20, paint);
        //画纵轴
        paint.setColor(Color.parseColor("#ffffff"));
        paint.setStrokeWidth(3);
        canvas.drawLine(measureWidth / 2, bottomLine, midLine, 0, paint);
        // Index 0 is the current month, then earlier months of this year, then December down to
        // January of the previous year.
        ArrayList<abscissaTime> abscissaData2 = getAbscissaData2();//对应11月12月。。。。

        paint.setColor(Color.parseColor("#333333"));
        paint.setTextSize(CommonUtils.getDimens(R.dimen.textsize_12));
        for (int i = 0; i < abscissaData2.size(); i++) {
            float y = bottomLine + CommonUtils.getDimens(R.dimen.padding_25dp);
            if (i == 0) {
                // Both branches give baseX - padding_20dp - i * averageWidth; i = 0 is the newest
                // month at the right.
                xPosition = baseX - CommonUtils.getDimens(R.dimen.padding_20dp);
            } else {
                xPosition = (baseX - i * averageWidth - CommonUtils.getDimens(R.dimen.padding_20dp));
            }

            // Labels that would start within padding_30dp of the left edge are skipped.
            if (xPosition > CommonUtils.getDimens(R.dimen.padding_30dp)) {
                int month = abscissaData2.get(i).getMonth();
                int year = abscissaData2.get(i).getYear();
                int dayOfMonth = abscissaData2.get(i).getDayOfMonth();
                String s1;
                String s2;
                if (month < 10) {
                    s1 = "0" + month;
                } else {
                    s1 = "" + month;
                }
                if (dayOfMonth < 10) {
                    s2 = "0" + dayOfMonth;
                } else {
                    s2 = "" + dayOfMonth;
                }
                String text = year + "年" + s1 + "月" ;

                canvas.drawText(text, xPosition, y, paint);
            }
        }
        // The oldest month's x is stored even when that label was skipped, so the drag limit still
        // works after it has scrolled off to the left.
        lastPosition = xPosition;

    }

    /**
     * Takes a 1-based month.
     */
    public static int getMonthLastDay(int year, int month) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year); // 年
        cal.set(Calendar.MONTH, month - 1); // 月，因为Calendar里的月是从0开始，所以要-1
        cal.set(Calendar.DAY_OF_MONTH, 1); // 日，设为一号
        // roll moves within the month without carrying into the previous one, so from the 1st it
        // wraps to the last day; month 4 gives 30.
        cal.roll(Calendar.DAY_OF_MONTH, -1);
        return cal.get(Calendar.DATE);
    }

    private ArrayList<abscissaTime> getAbscissaData2() {


        ArrayList<abscissaTime> data = new ArrayList<>();

        //1、获得当前年月日
        String mCurrentTime = getCurrentTime();
        int year = Integer.parseInt(mCurrentTime.substring(0, 4));//年
        int monthInit = Integer.parseInt(mCurrentTime.substring(5, 7));//月
        int dayInit = Integer.parseInt(mCurrentTime.substring(8, 10));//日

        // Count is the current month plus twelve; for example in March, 15 entries: 3, 2, 1 of
        // this year, then 12 down to 1 of last year.
        for (int i = 0; i < 12+getCurrentMonth(); i++) {
            abscissaTime ad = new abscissaTime();
            int i1 = getCurrentMonth()-i;
            // A positive value is a month of this year; zero or below maps into the previous year
            // through currentMonth + 12 - i.
            if (i1>0) {
                ad.setDayOfMonth(i1);
                ad.setMonth(i1);
                ad.setYear(year);
            }else{
                ad.setMonth(getCurrentMonth()+12-i);
                ad.setYear(year-1);
            }
            data.add(ad);
        }
        return data;

    }


    /**
     * The list reference is kept, not copied; changes the caller makes to it show up on the next
     * redraw.
     */
    public void setData(ArrayList<DietDTO1> dietRecords) {
        this.dietRecords = dietRecords;
        invalidate();
    }

    /**
     * Implemented by the host to learn which record was under the centre line when a drag ended.
     */
    public interface PositionChangedListener {
        /**
         * position is the record's index in the list given to setData.
         */
        public void onPositionChanged(int position);
    }

    private PositionChangedListener mListener;

    /**
     * Checks every stored dot, so the listener can be called more than once if several dots lie
     * within 5 px of midLine.
     */
    private void getCurrentCircle() {
        if (hmPositon.size() > 0) {
            Iterator<Map.Entry<Integer, Double>> iter = hmPositon.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<Integer, Double> entry = iter.next();
                if (midLine >= (entry.getValue() - 5) && midLine <= (entry.getValue() + 5)) {
                    mListener.onPositionChanged(entry.getKey());
                }
            }
        }

    }
    /**
     * Reads the year from the first four characters of the formatted current time.
     */
    private int getCurrentYear() {
        //1、获得当前日期精确到分
        String mCurrentTime = getCurrentTime();
        String year = mCurrentTime.substring(0,4);//年
        year.substring(0, 1);
        return Integer.parseInt(year);
    }
    /**
     * Reads characters 8-10 of the formatted time and drops a leading zero, so "05" gives 5.
     */
    private int getCurrentDay() {
        //1、获得当前日期精确到分
        String mCurrentTime = getCurrentTime();
        String day = mCurrentTime.substring(8,10);//日
        char  c = day.charAt(0);
        int i1 = Integer.parseInt("" + c);
        if (i1==0){
            return Integer.parseInt(day.substring(1));
        }else{
            return Integer.parseInt(day);
        }

    }
    /**
     * Reads characters 5-7 and drops a leading zero, giving 1 to 12; this sets how many month
     * labels are built and how far back each record's column is.
     */
    private int getCurrentMonth() {
        //1、获得当前日期精确到分
        String mCurrentTime = getCurrentTime();
        String month = mCurrentTime.substring(5,7);//月
        char  c = month.charAt(0);
        int i1 = Integer.parseInt("" + c);
        if (i1==0){
            return Integer.parseInt(month.substring(1));
        }else{
            return Integer.parseInt(month);
        }

    }

    /**
     * Only one listener is kept; a later call replaces it.
     */
    public void setOnPositionChangedListener(PositionChangedListener listener) {
        mListener = listener;
    }

}
