/*
 * Draws a horizontally draggable appetite chart for the current year and the previous one. It
 * shows four labelled horizontal rows, a strip of month labels along the bottom, and one circle
 * per diet record, with lines joining the circles. onMeasure sets the size, the midline and baseX,
 * a right-hand anchor. Every month label and data point is placed leftward from baseX by
 * averageWidth per month of offset. Dragging shifts baseX in onTouchEvent and redraws. On release,
 * the list index of any record drawn within 5 px of the midline goes to PositionChangedListener.
 * Within each onDraw, drawBackground must run before drawAbscissa because it recomputes bottomLine
 * and averageHeight, which point placement reads.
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
import java.util.Map;

public class EatYearLand extends View {
    /**
     * Receives the index, within the list given to setData, of a record whose circle sits on the
     * midline when a drag ends.
     */
    public interface PositionChangedListener {
        void onPositionChanged(int position);
    }

    private int measureHeigth;
    private int measureWidth;
    private Paint paint;
    private Paint paintBloodSuger; // 血糖画笔
    private Paint paintHeartRate; // 心率画笔

    private ArrayList<abscissaTime> abscissaData;

    private float downX;
    private float downY;
    /**
     * Half the width from the width spec; a circle must lie within 5 px of this x to be reported
     * on release.
     */
    private float midLine;
    private Paint paintLeftLow;
    private Paint paintRightHigh;
    private Paint paintRightLow;
    /**
     * Recomputed by every drawBackground as the measured height minus dialog_item_height; it is
     * the y of row 0 and the top of the month-label strip.
     */
    private float bottomLine;
    private float averageWidth; // 横向各个单位的平均宽度
    private float averageHeight; // 纵向各个单位的平均高度
    /**
     * Its length both sets how many rows are drawn and divides bottomLine into averageHeight, and
     * label i sits on the line i * averageHeight above bottomLine.
     */
    private String[] rowCharactor = {"        厌食", "食欲不振", "食欲正常", "食欲亢进"};
    float totalDix=0;
    private ArrayList<DietDTO1> bloodGlucoseList; // 饮食数据

    /**
     * The x of the last, oldest month label computed in drawBackground; onTouchEvent uses it to
     * end rightward drags.
     */
    float lastPosition=0; // 上一次月的位置
    /**
     * Maps each record's list index to the x it was last drawn at; it is cleared and refilled by
     * every drawAbscissa and read by getCurrentCircle.
     */
    private HashMap<Integer, Double> hmPositon = new HashMap<Integer, Double>();
    private Scroller scroller;
    private float mLastCy = -1;
    private float mLastCyLeftLow = -1;



    private float mLastCyLeftHigh = -1;
    private float mLastCyRightHigh = -1;
    private float mLastCyRightLow = -1;
    private float mLastCx = -1;
    /**
     * Right-hand anchor for all horizontal positions; reset in onMeasure and shifted by drags, so
     * a relayout discards the current drag position.
     */
    private float baseX;
    private float mLastCxRight = -1;
    private float xPosition;
    private PositionChangedListener mListener;

    public EatYearLand(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initePaint();
    }

    public EatYearLand(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public EatYearLand(Context context) {
        this(context, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width;
        int height;
        //量取宽度
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        //默认宽度
        width = 0;
        //默认高度
        height = 0;
        // Only EXACTLY specs yield a non-zero size; AT_MOST or UNSPECIFIED leave the measured
        // width or height at 0.
        if (widthMode == MeasureSpec.EXACTLY) {
            //依赖于父布局且execly
            width = widthSize;
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            //依赖于父布局且execly
            height = heightSize;
        }
        setMeasuredDimension(width, height);
        WindowManager manager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        measureHeigth = height; // 视图的高度
        // Width comes from the spec size whatever the mode, so drawing uses this value even when
        // the measured width stayed 0.
        measureWidth = MeasureSpec.getSize(widthMeasureSpec); // 视图的宽度
        midLine = measureWidth / 2; // 第一条分割线,中线

        /*
         * 横向各个单位的平均宽度
         */
        averageWidth = CommonUtils.getDimens(R.dimen.dialog_item_height) + CommonUtils.getDimens(R.dimen.margin_5) + CommonUtils.getDimens(R.dimen.dialog_item_height);

        // averageWidth, set just above, is the horizontal spacing per month: twice
        // dialog_item_height plus margin_5.
        baseX = measureWidth - CommonUtils.getDimens(R.dimen.dialog_item_height);
    }

    /**
     * Runs once from the constructor, so the paints and the Scroller exist before the first
     * measure or draw.
     */
    private void initePaint() {
        //时间坐标画笔
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#1698CC"));
        // 血糖
        paintBloodSuger = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintBloodSuger.setColor(Color.parseColor("#16B742"));
        paintLeftLow = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintLeftLow.setColor(Color.parseColor("#D74A64"));
        paintRightLow = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintRightLow.setColor(Color.parseColor("#DECF22"));

        paintRightHigh = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintRightHigh.setColor(Color.parseColor("#1FC5CD"));
        // 心率画笔
        paintHeartRate = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintHeartRate.setColor(Color.parseColor("#A128D0"));
        scroller = new Scroller(getContext());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 初始化背景
        drawBackground(canvas);
        drawRow(canvas);
        // 画横坐标
        drawAbscissa(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // 判断点击的是否是横坐标
                if (downY > bottomLine + measureHeigth / 20) {
                    return super.onTouchEvent(event);
                }

                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX();
                // dix is the change since the previous event, because downX is advanced below; for
                // example, down at 300 then a move to 280 gives dix -20, baseX drops by 20 and
                // downX becomes 280.
                float dix = moveX - downX;
                totalDix+=dix;
                // A leftward drag once baseX is at or below midLine - averageWidth snaps baseX
                // back to midLine and lets the parent take the gesture; with midLine 500 and
                // averageWidth 100 this triggers from baseX 400 down.
                if (dix < 0 && baseX<=midLine-averageWidth) {
                    baseX = midLine;
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return super.onTouchEvent(event);
                } else if(lastPosition>=averageWidth+ CommonUtils.getDimens(R.dimen.padding_10)&&(dix>0)){
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return super.onTouchEvent(event);
                }
                baseX += dix;
                downX = moveX;
                break;
            // 当抬起的时候开始获取当前数据在那个点击了
            case MotionEvent.ACTION_UP:
                // Selection is only worked out when a listener is registered.
                if(mListener!=null){
                    getCurrentCircle();
                }
                break;
        }
        // Asks the parent not to intercept for every event handled here, so a scrolling parent
        // does not steal the horizontal drag, then redraws with the new baseX.
        getParent().requestDisallowInterceptTouchEvent(true);
        invalidate();
        return true;
    }

    /**
     * Negates x, so a positive argument shifts the content to the right; computeScroll feeds the
     * Scroller's current x through here.
     */
    public void scrollTo(int x) {
        super.scrollTo(-x, 0);
    }

    /**
     * Inverse of the sign convention in scrollTo.
     */
    private int MygetScollX() {
        return -getScrollX();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int current = scroller.getCurrX();
            scrollTo(current);
            invalidate();
        }
    }

    /**
     * 横坐标的值
     */
    private ArrayList<abscissaTime> getAbscissaData(int year) {
        // Yields one entry per calendar day of the given year, for example 366 for a leap year;
        // Calendar months are zero-based, hence m + 1.
        ArrayList<abscissaTime> abscissaData = new ArrayList<abscissaTime>();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        Calendar cal = Calendar.getInstance();
        for (int m = 0; m <= 11; m++) {
            // The day is set to 1 before getActualMaximum so that the month's real length is read.
            cal.set(year, m, 1);
            int day = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int d = 1; d < day + 1; d++) {
                abscissaTime abscissa = new abscissaTime(year, m + 1, d);
                abscissaData.add(abscissa);
            }
        }
        return abscissaData;
    }

    private void drawAbscissa(Canvas canvas) {

        // The previous-point markers and the position map are reset on each pass, so lines never
        // join points from an earlier frame.
        mLastCyLeftLow = -1;
        mLastCyLeftHigh = -1;
        mLastCyRightHigh = -1;
        mLastCyRightLow = -1;
        mLastCy = -1;
        mLastCx = -1;
        mLastCx = -1;
        mLastCxRight = -1;
        hmPositon.clear();

        if (bloodGlucoseList != null) {
            float baseLine = bottomLine + measureHeigth / 40;
            for (int i = 0; i <= bloodGlucoseList.size() - 1; i++) {
                paint.setColor(Color.parseColor("#333333"));
                paint.setStrokeWidth(1);
                paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));
                DietDTO1 healthAddition = bloodGlucoseList.get(i);
                String check_date = healthAddition.getCreate_date();
                // x depends only on the month offset, so records from the same month share one x
                // whatever their day.
                int monthOffset = getMonthOffset(healthAddition);
                float cyGlu = 0;
                // 食欲等级
                int bg = healthAddition.getDiet();
                float circleBloodPressureRadius = 8f;
                // The diet level picks a row: level 1 sits three rows up, on the row with the last
                // label, and level 4 sits on bottomLine; any other value leaves cy at 0, the top
                // edge of the view.
                if (bg ==1) {
                    cyGlu = measureHeigth -  CommonUtils.getDimens(R.dimen.dialog_item_height) - 3 * averageHeight;
                } else
                    if (bg == 2) {
                    cyGlu = measureHeigth -  CommonUtils.getDimens(R.dimen.dialog_item_height) - 2 * averageHeight;
                } else if (bg == 3) {
                    cyGlu = measureHeigth -  CommonUtils.getDimens(R.dimen.dialog_item_height) - 1 * averageHeight;
                } else if (bg == 4) {
                    cyGlu = measureHeigth -  CommonUtils.getDimens(R.dimen.dialog_item_height) - 0 * averageHeight;
                }
                float cy = cyGlu;
                float cx = (float) (1*(CommonUtils.getDimens(R.dimen.margin_55)/2));
                // For example, baseX 900, padding_20dp 40, averageWidth 100, offset 2 and
                // padding_30dp 60 give 900 - 40 - 200 + 60 = 720, which is padding_30dp right of
                // where that month's label starts.
                cx=baseX- CommonUtils.getDimens(R.dimen.padding_20dp)-(monthOffset*averageWidth)+CommonUtils.getDimens(R.dimen.padding_30dp);
                 canvas.drawCircle(cx, cy, circleBloodPressureRadius, paintBloodSuger);
                // 画圆之间的连线
                if (i > 0) {
                    canvas.drawLine(mLastCx, mLastCy, cx, cy, paintBloodSuger);

                }
                mLastCx = cx;
                mLastCy = cy;
                hmPositon.put(i, (double) cx);
            }
        }
    }

    /**
     * 数据月份与当前月份相差的月数
     */
    private int getMonthOffset(DietDTO1 healthAddition) {
        // create_date must hold the year in characters 0 to 3 and the month in characters 5 and 6,
        // as in yyyy-MM-dd.
        String check_date = healthAddition.getCreate_date();
        String year = check_date.substring(0, 4);
        String month = check_date.substring(5, 7);
        int dataMonth = formatDayAndMonth(month);
        int currentMonth = getCurrentMonth();

        int monthOffset;
        int currentYear = getCurrentYear();
        // 判断是不是今年
        if (currentYear == Integer.parseInt(year)) {
            // Any year other than the current one counts as last year; for example, current month
            // 3 and data month 11 give 3 + 12 - 11 = 4.
            monthOffset = currentMonth - dataMonth;
        } else {
            monthOffset = currentMonth + 12 - dataMonth;
        }
        return monthOffset;
    }

    private int formatDayAndMonth(String month) {
        int dataMonth;
        // Drops a leading zero, so "07" gives 7 and "11" gives 11.
        if (Integer.parseInt(month.substring(0, 1)) == 0) {
            dataMonth = Integer.parseInt(month.substring(1));

        } else {
            dataMonth = Integer.parseInt(month);

        }
        return dataMonth;
    }

    /**
     * @param checkValue
     * @return 根据检测值来返回它唯一的纵坐标
     */
    private float getCy(double checkValue) {
        // Piecewise linear: every 2 units of value raise the point by one averageHeight above
        // bottomLine, so 5 gives 0.5 + 1 = 1.5 rows up; values above 16 stay at bottomLine.
        float cy = measureHeigth -  CommonUtils.getDimens(R.dimen.dialog_item_height);
        if (checkValue <= 4) {
            cy = (float) (cy - averageHeight * ((checkValue - 2) / 2.0));

        } else if (checkValue <= 6) {
            cy = (float) (cy - averageHeight * ((checkValue - 4) / 2.0) - averageHeight);

        } else if (checkValue <= 8) {
            cy = (float) (cy - averageHeight * ((checkValue - 6) / 2.0) - 2 * averageHeight);

        } else if (checkValue <= 10) {
            cy = (float) (cy - averageHeight * ((checkValue - 8) / 2.0) - 3 * averageHeight);

        } else if (checkValue <= 12) {
            cy = (float) (cy - averageHeight * ((checkValue - 10) / 2.0) - 4 * averageHeight);

        } else if (checkValue <= 14) {
            cy = (float) (cy - averageHeight * ((checkValue - 12) / 2.0) - 5 * averageHeight);

        } else if (checkValue <= 16) {
            cy = (float) (cy - averageHeight * ((checkValue - 14) / 2.0) - 6 * averageHeight);
        }
        return cy;
    }

    /**
     * @param month
     * @param day
     * @return 根据时间值和abscissaData来返回此刻的position
     */
    private int getCurrentPosition(int month, int day) {
        // Linear scan that returns the index of the first entry with a matching month and day, or
        // -1 when none matches.
        int currentPosition = -1;
        for (int i = 0; i < abscissaData.size(); i++) {
            if (abscissaData.get(i).month == month && abscissaData.get(i).dayOfMonth == day) {
                currentPosition = i;
                return currentPosition;
            }
        }
        return currentPosition;
    }

    /**
     * @return 当前的时间
     */
    private String getCurrentTime() {
        long sysTime = System.currentTimeMillis();
        // Callers slice this fixed-width text: year at 0 to 3, month at 5 and 6, day at 8 and 9.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd    hh:mm:ss");
        return sDateFormat.format(new java.util.Date(sysTime));
    }

    private void drawRow(Canvas canvas) {
        paint.setColor(Color.parseColor("#39C8FF"));
        paint.setStrokeWidth(1);
        // 开始画图
        float startX = CommonUtils.getDimens(R.dimen.margin_55);
        // Grid lines start at margin_55, leaving the left margin for the row labels drawn at x 0.
        float stopX = measureWidth;
        // 画横向的行数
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
     * @param canvas
     * @param averageHeight
     * @param i
     * @param startY
     *            画左边的字符
     */
    private void drawCharactor(Canvas canvas, float averageHeight, int i, float startY) {
        paint.setColor(Color.parseColor("#333333"));
        paint.setStrokeWidth(1);
        paint.setTextSize( CommonUtils.getDimens(R.dimen.view_test_text_size));
        float x = 0;
        // The label's baseline is lifted by a tenth of a row and lowered by margin_7, so the text
        // sits close to its grid line.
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

        }
    }

    // 初始化背景
    private void drawBackground(Canvas canvas) {
        float left = 0;
        float top = 0;

        // 使用横纵坐标的颜色填充
        float right = measureWidth;
        // For example, a height of 600 and a dialog_item_height of 100 give bottomLine 500 and
        // averageHeight 500 / 4 = 125.
        bottomLine = measureHeigth -  CommonUtils.getDimens(R.dimen.dialog_item_height);

        averageHeight = bottomLine / rowCharactor.length;
        // 白色填充趋势图内容
        paint.setColor(Color.parseColor("#ffffff"));
        canvas.drawRect(left, top, right, bottomLine, paint);
        // 白色填充横坐标
        paint.setColor(Color.parseColor("#ffffff"));
        canvas.drawRect(left, bottomLine, right, bottomLine + measureHeigth / 20, paint);
        // 画出竖线，top是第一个竖线的，也是中间标准线
        paint.setColor(Color.parseColor("#ffffff"));
        paint.setStrokeWidth(3);
        canvas.drawLine(measureWidth / 2, bottomLine, midLine, 0, paint);

        // Label i belongs to month offset i, so it shares its column with records whose
        // getMonthOffset is i.
        ArrayList<abscissaTime> abscissaData2 = getAbscissaData2();
        paint.setColor(Color.parseColor("#333333"));
        paint.setTextSize(CommonUtils.getDimens(R.dimen.textsize_12));
        for (int i = 0; i <abscissaData2.size(); i++) {
            float y=bottomLine+CommonUtils.getDimens(R.dimen.padding_25dp);
            if(i==0){

                xPosition=baseX- CommonUtils.getDimens(R.dimen.padding_20dp);

            }else{
                // The i == 0 branch gives the same value this formula gives for i = 0.
                xPosition=baseX-i*averageWidth- CommonUtils.getDimens(R.dimen.padding_20dp);
            }

            // Labels at or left of padding_30dp are skipped so they do not run into the row-label
            // column, but xPosition is still updated.
            if(xPosition>CommonUtils.getDimens(R.dimen.padding_30dp)){
                int month = abscissaData2.get(i).getMonth();
                int year = abscissaData2.get(i).getYear();
                int dayOfMonth = abscissaData2.get(i).getDayOfMonth();

                String monthString;
                if (month < 10) {
                    monthString = "0" + month;
                } else {
                    monthString = "" + month;
                }
                String dayString;
                if (dayOfMonth < 10) {
                    dayString = "0" + dayOfMonth;

                } else {
                    dayString = "" + dayOfMonth;
                }
                String jsonString = year + "年" + monthString + "月";
                canvas.drawText(jsonString,xPosition, y, paint);
            }
        }
        // Holds the x of the oldest label whether or not it was drawn.
        lastPosition=xPosition;
    }

    public static int getMonthLastDay(int year, int month) {
        Calendar time = Calendar.getInstance();
        time.set(Calendar.YEAR, year);
        time.set(Calendar.MONTH, month - 1); // Note: zero based!
        time.set(Calendar.DAY_OF_MONTH, 1);
        // roll moves back one day within the same month, wrapping from day 1 to the month's last
        // day; for example, year 2024 and month 2 give 29.
        time.roll(Calendar.DATE, -1);
        return time.get(Calendar.DATE);
    }

    private ArrayList<abscissaTime> getAbscissaData2() {
        // Lists months from the current one backwards through January of last year, currentMonth +
        // 12 entries; for current month 3 that is 3, 2, 1 of this year then 12 down to 1 of last
        // year.
        ArrayList<abscissaTime> abscissaData = new ArrayList<abscissaTime>();
        // 得到的格式为yyyy-mm-dd
        String res = getCurrentTime();
        int year1 = Integer.parseInt(res.substring(0, 4));
        int month1 = Integer.parseInt(res.substring(5, 7));
        int dayOfMonth1 = Integer.parseInt(res.substring(8, 10));
        // 从去年一月到现在的月份，倒序塞进去

        for (int e = 0; e < getCurrentMonth() + 12; e++) {
            abscissaTime abscissa = new abscissaTime();
            if (getCurrentMonth() - e > 0) {
                int month = getCurrentMonth() - e;
                abscissa.setDayOfMonth(month);
                abscissa.setMonth(month);
                abscissa.setYear(year1);
            } else {
                abscissa.setMonth(getCurrentMonth() + 12 - e);
                abscissa.setYear(year1 - 1);
            }
            abscissaData.add(abscissa);
        }
        return abscissaData;
    }

    /**
     * @param bloodGlucoseList
     *            设置饮食数据
     */
    public void setData(ArrayList<DietDTO1> bloodGlucoseList) {
        // Keeps the list reference and redraws; the indices reported to the listener refer to
        // positions in this list.
        this.bloodGlucoseList = bloodGlucoseList;
        invalidate();
    }

    /**
     *
     * 获得当前的转盘的指向
     */
    private void getCurrentCircle() {
        // HashMap iteration order is unspecified, so when several indices qualify their callbacks
        // arrive in no set order.
        if (hmPositon.size() > 0) {
            for (Map.Entry<Integer, Double> map : hmPositon.entrySet()) {
                // Fires the listener for every stored x within 5 px of the midline.
                if (midLine >= map.getValue() - 5 && midLine <= map.getValue() + 5) {
                    mListener.onPositionChanged(map.getKey());
                }
            }
        }
    }

    private int getCurrentYear() {
        // Reads the four-digit year at the start of the current-time text.
        String year = getCurrentTime().substring(0, 4);
        String first = year.substring(0, 1);
        return Integer.parseInt(year);
    }

    private int getCurrentDay() {
        // Reads the day at characters 8 and 9 and drops a leading zero.
        String day = getCurrentTime().substring(8, 10);
        int dataDay;
        String substring = day.substring(0, 1);
        if (Integer.parseInt(substring) == 0) {
            dataDay = Integer.parseInt(day.substring(1));

        } else {
            dataDay = Integer.parseInt(day);

        }
        return dataDay;
    }

    private int getCurrentMonth() {
        // Reads the month at characters 5 and 6 and drops a leading zero; getMonthOffset and
        // getAbscissaData2 both depend on it.
        String day = getCurrentTime().substring(5, 7);
        int dataDay;
        String substring = day.substring(0, 1);
        if (Integer.parseInt(substring) == 0) {
            dataDay = Integer.parseInt(day.substring(1));

        } else {
            dataDay = Integer.parseInt(day);

        }
        return dataDay;
    }

    public void setOnPositionChangedListener(PositionChangedListener listener) {
        // Holds one listener and replaces any earlier one; with null, releasing a drag reports
        // nothing.
        mListener = listener;
    }
}
