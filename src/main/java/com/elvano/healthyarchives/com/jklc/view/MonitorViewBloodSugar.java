/*
 * Draws a horizontally scrollable line chart of dated health readings, with horizontal grid rows
 * and coloured reference bands, and reports taps on blood-glucose and blood-pressure points
 * flagged as out of range. A caller first passes readings through setData or setBloodglucoseData.
 * These set the type, page flags and y-axis scale (mMin, mAverageDistance, rowCharactor) and post
 * a redraw. onMeasure records the size, and onDraw derives bottomLine and row spacing, then draws
 * bands, rows and series in that order. While drawing glucose series, out-of-range points are
 * saved with their screen positions in mAbnormalList, which onTouchEvent later hit-tests.
 * mLastX/mLastY carry the previous point of the current series so consecutive points are joined,
 * and they are reset between series.
 */
package com.elvano.healthyarchives.com.jklc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Scroller;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.Bloodglucose;
import com.elvano.healthyarchives.com.jklc.entity.Bloodpressure;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.BloodSugar;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.BloodSugarDate;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * All drawing state is set by setData and onMeasure, so both must run before onDraw produces a
 * meaningful chart.
 */
public class MonitorViewBloodSugar extends View {
    
    public interface PositionChangedListener {
        void onPositionChanged(int size);
    }
    
    /**
     * onTouchEvent calls this once for every saved point within 20 px of the touch, so overlapping
     * points can fire it more than once per touch.
     */
    public interface AbnormalPointClickedListener {
        void onAbnormalPointClicked(Object object);
    }
    
    /**
     * Only the length of the array affects drawing: onDraw divides bottomLine by it to get row
     * spacing, and drawRow draws one line per entry. setData replaces it with eight computed
     * labels or with one of the presets below.
     */
    private String[] rowCharactor = {"40", "60", "80", "120", "140", "180", "7", "0", "0"};
    /**
     * Used as the labels for TEMPERATURE; the remaining presets are picked by setData only when
     * the data list is empty.
     */
    private String[] rowCharactorTemperature = {"35", "36", "37", "38", "39", "40", "41", "42"};
    private String[] rowCharactorBloodPressure = {"60", "70", "80", "90", "100", "110", "120"};
    private String[] rowCharactorBloodGlu = {"0", "1", "2", "3", "4", "5", "6"};
    private String[] rowCharactorHeight = {"150", "155", "160", "165", "170", "175", "180"};
    private String[] rowCharactorWeight = {"50", "55", "60", "65", "70", "75", "80"};
    
    /**
     * bottomLine is the y of the lowest grid row, 60 dp above the measured bottom, which leaves
     * room for the three date label lines.
     */
    private float bottomLine, midLine;
    private Paint paint, paint1, paint2, paint3, paint4, paintBackground1, paintBackground2, paintBackground3;
    
    private int mSize;
    
    /**
     * measureHeigth stays 0 unless the height spec is EXACTLY, and then bottomLine and every y
     * position fall above the view.
     */
    private int measureHeigth, measureWidth;
    
    /**
     * averageHeight is the pixel gap between grid rows; averageWidth is the pixel width of one
     * date column, a sixth of the view width.
     */
    private float averageHeight, averageWidth;
    
    float totalDix = 0;
    
    private Scroller scroller;
    
    float lastPosition = 0;
    
    private float baseX;
    
    /**
     * mMonitorData is the first series and the only one whose dates are drawn; mMonitorData1 to
     * mMonitorData4 hold the other series, depending on mType.
     */
    private ArrayList<BloodSugarDate> mMonitorData = new ArrayList<>();
    private ArrayList<BloodSugarDate> mMonitorData1 = new ArrayList<>();
    private ArrayList<BloodSugarDate> mMonitorData2 = new ArrayList<>();
    private ArrayList<BloodSugarDate> mMonitorData3 = new ArrayList<>();
    
    private ArrayList<BloodSugarDate> mMonitorData4 = new ArrayList<>();
    
    /**
     * Rebuilt on each glucose draw: drawAbscissa clears it and paintLineAndCircle adds each
     * out-of-range reading after storing its screen position on it.
     */
    private ArrayList<Object> mAbnormalList = new ArrayList<>();
    
    /**
     * Axis bounds in data units; a value v is drawn at y = bottomLine - (v - mMin) * averageHeight
     * / mAverageDistance.
     */
    private int mMax, mMin;
    
    /**
     * Data units covered by one grid row.
     */
    private float mAverageDistance;
    private float mDensity;
    
    /**
     * One of the OtherConstants type codes; it selects the axis rule, the background bands, the
     * series drawn and how touched points are cast.
     */
    private int mType = 0;
    /**
     * mIsFirst and mIsLast, set by setData, mark the first and last page of data and change how
     * date columns are placed.
     */
    private boolean mIsFirst = true;
    /**
     * Screen position of the previous point in the series being drawn; an x of 0 means there is
     * none yet, so no joining line is drawn.
     */
    private float mLastX = 0, mLastX1 = 0, mLastX2 = 0, mLastX3 = 0, mLastX4 = 0, mLastY = 0, mLastY1 = 0, mLastY2 =
            0, mLastY3 = 0, mLastY4 = 0;
    private boolean mIsLast;
    private float downX;
    private float downY;
    private PositionChangedListener mListener;
    
    private int mRightOrLeft = 3;
    
    private AbnormalPointClickedListener mAbnormalListener;
    
    /**
     * The other two constructors delegate here, so the paints, scroller and density are set up
     * once for every instance.
     */
    public MonitorViewBloodSugar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initePaint();
    }
    
    public MonitorViewBloodSugar(Context context, AttributeSet attrs) {
        // Passes -1 as defStyle.
        this(context, attrs, -1);
    }
    
    public MonitorViewBloodSugar(Context context) {
        this(context, null);
    }
    
    /**
     * Only EXACTLY sizes are honoured; any other mode measures to 0. measureWidth still takes the
     * spec size whatever the mode, so drawing uses it even when the measured width is 0.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        
        //宽/高
        int width = 0, height = 0;
        
        if (widthMode == MeasureSpec.EXACTLY) {// match_parent , accurate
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
        midLine = measureWidth / 2;
        // Integer division happens before the float conversion: a width of 1081 gives averageWidth
        // 180 and midLine 540.
        averageWidth = measureWidth / 6;
        baseX = measureWidth - CommonUtils.getDimens(R.dimen.dialog_item_height);
    }
    
    /**
     * paint is shared for text, grid lines, points and joining lines, and its colour is reset
     * before each use. The background paints get their colours in setBloodglucoseData or
     * drawBackground.
     */
    private void initePaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint3 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint4 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintBackground1 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintBackground2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintBackground3 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#1698CC"));
        scroller = new Scroller(getContext());
        mDensity = getContext().getResources().getDisplayMetrics().density;
    }
    
    /**
     * The layout values are recomputed on every draw. Example: height 800 px and density 3 give
     * bottomLine 620; with eight labels, averageHeight is 77.5. The bands are drawn first so rows
     * and points sit on top of them.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        bottomLine = measureHeigth - (mDensity * 60);
        averageHeight = bottomLine / (rowCharactor.length);// 行距
        drawBackground(canvas);
        drawRow(canvas);
        drawAbscissa(canvas);
    }
    
    /**
     * Only ACTION_DOWN is handled. It tests the touch against positions saved by the last draw,
     * using a 40 x 40 px square centred on each point. Returning true keeps the rest of the
     * gesture coming to this view.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                if (mAbnormalList.size() > 0) {
                    for (int i = 0; i < mAbnormalList.size(); i++) {
                        Object object = mAbnormalList.get(i);
                        // The cast follows mType, so the list must hold BloodSugar entries for
                        // glucose and Bloodpressure entries for blood pressure.
                        if (mType == OtherConstants.BLOODGLUCOSE) {
                            BloodSugar bloodglucose = (BloodSugar) object;
                            float viewPositionX = bloodglucose.getViewPositionX();
                            float viewPositionY = bloodglucose.getViewPositionY();
                            if (downX < viewPositionX + 20 && downX > viewPositionX - 20
                                    && downY < viewPositionY + 20 && downY > viewPositionY - 20) {
                                if (mAbnormalListener != null) {
                                    mAbnormalListener.onAbnormalPointClicked(bloodglucose);
                                }
                            }
                        } else if (mType == OtherConstants.BLOODPRESSURE) {
                            Bloodpressure bloodpressure = (Bloodpressure) object;
                            float viewPositionX = bloodpressure.getViewPositionX();
                            float viewPositionY = bloodpressure.getViewPositionY();
                            if (downX < viewPositionX + 20 && downX > viewPositionX - 20
                                    && downY < viewPositionY + 20 && downY > viewPositionY - 20) {
                                if (mAbnormalListener != null) {
                                    mAbnormalListener.onAbnormalPointClicked(bloodpressure);
                                }
                            }
                        }
                        
                    }
                    
                }
                
                break;
        }
        
        return true;
    }
    
    /**
     * The position is negated before scrolling, so a positive value moves the content right and
     * shows earlier columns on the left.
     */
    public void scrollTo(int position) {
        super.scrollTo(-position, 0);
    }
    
    /**
     * Returns the offset in the same sign convention that scrollTo(int) takes.
     */
    private int MygetScollX() {
        return -getScrollX();
    }
    
    /**
     * While a Scroller animation runs, each frame applies the current x through the negating
     * scrollTo and invalidates to request the next frame. It stops once computeScrollOffset
     * returns false.
     */
    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int currX = scroller.getCurrX();
            scrollTo(currX);
            invalidate();
        }
    }
    
    /**
     * Only the first series of each group is passed true for isDrawDate, so date labels always
     * come from mMonitorData. Resetting mLastX/mLastY between calls stops the last point of one
     * series from joining the first point of the next.
     */
    private void drawAbscissa(Canvas canvas) {
        mLastY = 0;
        mLastX = 0;
        if (mMonitorData != null) {
            if (mType == OtherConstants.LIPIDSDTO) {//血脂
                paintLineAndCircle(canvas, mMonitorData, "总胆固醇", true);
                mLastY = 0;
                mLastX = 0;
                paintLineAndCircle(canvas, mMonitorData1, "甘油三酯", false);
                mLastY = 0;
                mLastX = 0;
                paintLineAndCircle(canvas, mMonitorData2, "高密度脂蛋白", false);
                mLastY = 0;
                mLastX = 0;
                paintLineAndCircle(canvas, mMonitorData3, "低密度脂蛋白", false);
                
            } else if (mType == OtherConstants.BLOODGLUCOSE) {//血糖
                // The list is cleared once, before both glucose series, so it ends up holding
                // abnormal points from both before-meal and after-meal readings.
                mAbnormalList.clear();
                paintLineAndCircle(canvas, mMonitorData, "monitor_bloodglucose_before_meal", true);
                mLastY = 0;
                mLastX = 0;
                paintLineAndCircle(canvas, mMonitorData1, "monitor_bloodglucose_after_meal", false);
            } else if (mType == OtherConstants.BLOODPRESSURE) {//血压/心率
                paintLineAndCircle(canvas, mMonitorData, "monitor_left_high", true);
                mLastY = 0;
                mLastX = 0;
                paintLineAndCircle(canvas, mMonitorData1, "monitor_left_low", false);
                mLastY = 0;
                mLastX = 0;
                paintLineAndCircle(canvas, mMonitorData2, "monitor_right_high", false);
                mLastY = 0;
                mLastX = 0;
                paintLineAndCircle(canvas, mMonitorData3, "monitor_right_low", false);
                mLastY = 0;
                mLastX = 0;
                paintLineAndCircle(canvas, mMonitorData4, "monitor_heartrate", false);
                
            } else {//其余
                paintLineAndCircle(canvas, mMonitorData, "", true);
                
            }
            
        }
        
    }
    
    /**
     * For each date entry i, this computes the column's left x and draws the day, month and year
     * under it when isDrawDate is set. Points are plotted only when mType is BLOODGLUCOSE:
     * readings are filtered by series, meal flag and hour, then placed in the column by time of
     * day and joined to the previous point.
     */
    private void paintLineAndCircle(Canvas canvas, ArrayList<BloodSugarDate> mMonitorData1, String types, boolean isDrawDate) {
        for (int i = 0; i <= mMonitorData1.size() - 1; i++) {
            paint.setColor(getResources().getColor(R.color.black333));
            paint.setStrokeWidth(1);
            paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));
            
            BloodSugarDate bloodSugarDate = mMonitorData1.get(i);
            String date = bloodSugarDate.getCreateDate();
            List<BloodSugar> listBloodglucose = bloodSugarDate.getList();
            if (ExitApplication.isDebug) {
            }
            // The day, month and year lines sit 20, 35 and 50 dp below bottomLine.
            float startDayY = bottomLine + (mDensity * 20);
            float startMonthY = bottomLine + (mDensity * 35);
            float startYearY = bottomLine + (mDensity * 50);
            
            // By default entry i starts i columns left of the right edge. With width 1080, entry 0
            // starts at 1080 and entry 2 at 720.
            float startX = measureWidth - i * averageWidth;
            if (mIsFirst) {
                
                // On the first page every column moves one step left, so entry 0 starts inside the
                // view at 900 for width 1080.
                startX = measureWidth - (i + 1) * averageWidth;
                if (mType == OtherConstants.BLOODGLUCOSE) {//
                    // On the first page with exactly seven entries, the last one goes left of x =
                    // 0 by its gap in original positions. Positions 12 and 10 give a delta of 2
                    // and startX = -360 for width 1080. Each entry's list must hold at least one
                    // reading here.
                    if ((i == mMonitorData1.size() - 1)) {
                        if (i == 6) {
                            int originalListPosition1 = listBloodglucose.get(0).getOriginalListPosition();
                            BloodSugarDate bloodSugarDate1 = mMonitorData1.get(i - 1);
                            
                            List<BloodSugar> listBloodglucose2 = bloodSugarDate1.getList();
                            int originalListPosition2 = listBloodglucose2.get(0).getOriginalListPosition();
                            int positionDelta = (originalListPosition1 - originalListPosition2);
                            startX = 0 - positionDelta * averageWidth;
                        }
                    }
                }
                
            } else {
                
                if (mType == OtherConstants.BLOODGLUCOSE) {//
                    // On later pages, entry 0 is placed from the gap to entry 1. A gap of exactly
                    // one position gives x = measureWidth, so its column starts at the right edge.
                    // A lone entry has no gap and is placed like the others.
                    if (i == 0 && mMonitorData1.size() > 1) {
                        int originalListPosition1 = listBloodglucose.get(0).getOriginalListPosition();
                        BloodSugarDate bloodSugarDate1 = mMonitorData1.get(1);
                        List<BloodSugar> listBloodglucose2 = bloodSugarDate1.getList();
                        int originalListPosition2 = listBloodglucose2.get(0).getOriginalListPosition();
                        
                        int positionDelta = (originalListPosition2 - originalListPosition1 - 1);
                        // Example: original positions 3 and 6 give a delta of 2, so entry 0 starts
                        // at 1080 + 360 = 1440, off the right edge.
                        startX = measureWidth + positionDelta * averageWidth;
                    } else {
                        // On the last page every later entry keeps the plain placement.
                        if (mIsLast) {
                            startX = measureWidth - i * averageWidth;
                        } else {
                            if ((i == mMonitorData1.size() - 1)) {
                                // On a middle page with exactly eight entries, the last one is
                                // pushed left of x = 0 by its position gap, like the seven-entry
                                // case on the first page.
                                if (i == 7) {
                                    int originalListPosition1 = listBloodglucose.get(0).getOriginalListPosition();
                                    BloodSugarDate bloodSugarDate1 = mMonitorData1.get(i - 1);
                                    List<BloodSugar> listBloodglucose2 = bloodSugarDate1.getList();
                                    int originalListPosition2 = listBloodglucose2.get(0).getOriginalListPosition();
                                    
                                    int positionDelta = (originalListPosition1 - originalListPosition2);
                                    startX = 0 - positionDelta * averageWidth;
                                } else {
                                    startX = measureWidth - i * averageWidth;
                                }
                            } else {
                                startX = measureWidth - i * averageWidth;
                            }
                            
                        }
                        
                    }
                }
                
                
            }
            
            // The year is read from characters 0 to 3, the month from 5 to 6 and the day from 8
            // on, so a non-empty date needs at least eight characters.
            if (!TextUtils.isEmpty(date)) {
                if (isDrawDate) {
                    String substring = date.substring(0, 4);
                    String month = date.substring(5, 7);
                    String day = date.substring(8);
                    canvas.drawText(day + "日", startX, startDayY, paint);
                    canvas.drawText(month + "月", startX, startMonthY, paint);
                    canvas.drawText(substring + "年", startX, startYearY, paint);
                    
                }
            }
            
            // Pixels per data unit. Example: averageHeight 77.5 and mAverageDistance 1.5 give
            // about 51.67.
            float average1 = averageHeight / mAverageDistance;//一格代表多长
            if (mType == OtherConstants.BLOODGLUCOSE) {
                if (listBloodglucose != null) {
                    for (int j = 0; j < listBloodglucose.size(); j++) {
                        BloodSugar bloodglucose = listBloodglucose.get(j);
                        String check_time = bloodglucose.getCheckTime();
                        String glucose = bloodglucose.getGlucose();
                        String meals_before_after1 = bloodglucose.getMealsBeforeAfter();
                        int meals_before_after = 0;
                        // An empty meal flag stays 0, which counts as before-meal and is left out
                        // of the after-meal series.
                        if (TextUtils.isEmpty(meals_before_after1)) {
                            
                        } else {
                            meals_before_after = Integer.parseInt(meals_before_after1);
                        }
                        
                        // Before-meal keeps every flag except 3. For flag 5 it needs a check time
                        // and keeps times with a leading zero only when the hour is below 7; other
                        // times are dropped for hours 12 to 15 and 18 to 23.
                        if (TextUtils.equals("monitor_bloodglucose_before_meal", types)) {//血糖：餐前
                            if (meals_before_after == 3) {//餐后
                                continue;
                            } else if (meals_before_after == 5) {
                                if (!TextUtils.isEmpty(check_time)) {
                                    if (check_time.startsWith("0")) {
                                        int hour = Integer.parseInt(check_time.split(":")[0]);
                                        if (hour >= 7) {//时间不对
                                            continue;
                                        }
                                    } else {
                                        int hour = Integer.parseInt(check_time.substring(0, 2));
                                        if (hour >= 12 && hour < 16 || hour >= 18 && hour < 24) {//时间不对
                                            continue;
                                        }
                                    }
                                } else {
                                    continue;
                                }
                            }
                        } else if (TextUtils.equals("monitor_bloodglucose_after_meal", types)) {//血糖：餐后
                            if (meals_before_after == 3 || meals_before_after == 5) {
                                if (meals_before_after == 5) {
                                    if (!TextUtils.isEmpty(check_time)) {
                                        if (check_time.startsWith("0")) {
                                            int hour = Integer.parseInt(check_time.split(":")[0]);
                                            if (hour < 7) {//时间不对
                                                continue;
                                            }
                                        } else {
                                            int hour = Integer.parseInt(check_time.substring(0, 2));
                                            if (hour >= 10 && hour < 12 || hour >= 16 && hour < 18) {//时间不对
                                                continue;
                                            }
                                        }
                                    } else {
                                        continue;
                                    }
                                }
                            } else {
                                continue;
                            }
                        }
                        
                        // The check time must hold a colon with numeric hour and minute parts; a
                        // leading zero is stripped before each part is parsed.
                        String[] split = check_time.split(":");
                        int hour;
                        if (split[0].startsWith("0") && split[0].length() > 1) {
                            hour = Integer.parseInt(split[0].substring(1));
                        } else {
                            hour = Integer.parseInt(split[0]);
                        }
                        int minute;
                        if (split[1].startsWith("0")) {
                            minute = Integer.parseInt(split[1].substring(1));
                        } else {
                            minute = Integer.parseInt(split[1]);
                        }
                        // The hour and minute take their share of the column width, plus 8 px.
                        // With averageWidth 180, 12:30 lands 90 + 3.75 + 8 = 101.75 px right of
                        // startX.
                        float pointStartX = (startX + hour * averageWidth / 24 + minute * averageWidth / (24 * 60) + 8);
                        // For the first entry on the first page, only the hour term is squeezed to
                        // four fifths of the column, so 12:30 lands at 72 + 3.75 + 8.
                        if (mIsFirst && i == 0) {
                            pointStartX = (startX + hour * (averageWidth * 4 / 5) / 24 + minute * averageWidth / (24 * 60) + 8);
                            
                        }
                        
                        
                        float glucoseF = Float.parseFloat(glucose);
                        float v = glucoseF - mMin;
                        // Example: mMin 2, a glucose of 8.0 and 51.67 px per unit give 620 - 6 *
                        // 51.67 = 310.
                        float pointStartY = bottomLine - v * average1;
                        if (TextUtils.equals(types, "monitor_bloodglucose_before_meal")) {
                            paint.setColor(getResources().getColor(R.color.view_create_glucose1));
                            
                            // A before-meal value outside 3.9 to 6.1 is drawn with radius 12
                            // instead of 8, and its position and index within the date's list are
                            // saved for tap testing.
                            if (glucoseF > 6.1 || glucoseF < 3.9) {
                                bloodglucose.setViewPositionX(pointStartX);
                                bloodglucose.setViewPositionY(pointStartY);
                                bloodglucose.setSonListPosition(j);
                                mAbnormalList.add(bloodglucose);
                                canvas.drawCircle(pointStartX, pointStartY, 12, paint);
                            } else {
                                canvas.drawCircle(pointStartX, pointStartY, 8, paint);
                                
                            }
                        } else if (TextUtils.equals(types, "monitor_bloodglucose_after_meal")) {
                            paint.setColor(getResources().getColor(R.color.view_create_glucose2));
                            // After-meal uses an upper limit of 7.8 with the same lower limit and
                            // handling.
                            if (glucoseF > 7.8 || glucoseF < 3.9) {
                                bloodglucose.setViewPositionX(pointStartX);
                                bloodglucose.setViewPositionY(pointStartY);
                                bloodglucose.setSonListPosition(j);
                                mAbnormalList.add(bloodglucose);
                                canvas.drawCircle(pointStartX, pointStartY, 12, paint);
                            } else {
                                canvas.drawCircle(pointStartX, pointStartY, 8, paint);
                                
                            }
                        }
                        // The joining line uses the current series colour. A previous point lying
                        // exactly at x = 0 counts as none, so it is not joined.
                        if (mLastX != 0) {
                            canvas.drawLine(pointStartX, pointStartY, mLastX, mLastY, paint);
                        }
                        mLastX = pointStartX;
                        mLastY = pointStartY;
                        
                    }
                }
            }
        }
    }
    
    /**
     * Each map value is turned into JSON and parsed as a list. Each pass overwrites the result, so
     * the list from the last entry in iteration order is returned. An empty map returns the
     * passed-in list unchanged.
     */
    @Nullable
    private ArrayList<Bloodglucose> parseToListBloodglucose(Map<String, Object> map, ArrayList<Bloodglucose> listBloodglucose) {
        Set<Map.Entry<String, Object>> entries = map.entrySet();
        Iterator<Map.Entry<String, Object>> iterator = entries.iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Object> next = iterator.next();
            Object value1 = next.getValue();
            Gson gson = new Gson();
            String s = gson.toJson(value1);
            listBloodglucose = gson.fromJson(s, new TypeToken<ArrayList<Bloodglucose>>() {
            }.getType());
        }
        return listBloodglucose;
    }
    
    /**
     * Works the same way as the glucose parser but yields Bloodpressure lists.
     */
    @Nullable
    private ArrayList<Bloodpressure> parseToListBloodpressure(Map<String, Object> map, ArrayList<Bloodpressure> listBloodprssure) {
        Set<Map.Entry<String, Object>> entries = map.entrySet();
        Iterator<Map.Entry<String, Object>> iterator = entries.iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Object> next = iterator.next();
            Object value1 = next.getValue();
            Gson gson = new Gson();
            String s = gson.toJson(value1);
            listBloodprssure = gson.fromJson(s, new TypeToken<ArrayList<Bloodpressure>>() {
            }.getType());
        }
        return listBloodprssure;
    }
    
    /**
     * 画行
     */
    private void drawRow(Canvas canvas) {
        // Lines go up from bottomLine, one per label. With eight labels the top line sits at 620 -
        // 7 * 77.5 = 77.5 px, the row for mMin + 7 * mAverageDistance, while mMax falls at y = 0.
        float startX = 0, stopX = measureWidth;
        for (int i = 0; i < rowCharactor.length; i++) {
            paint.setColor(getResources().getColor(R.color.blackCC));
            paint.setStrokeWidth(1);
            float startY = (bottomLine - averageHeight * i), stopY = startY;
            canvas.drawLine(startX, startY, stopX, stopY, paint);
        }
    }
    
    private void drawBackground(Canvas canvas) {
        float left = 0, right = measureWidth;
        
        // Glucose bands are drawn only when there is data, using the paint colours set in
        // setBloodglucoseData. Example: 6.1 maps to 620 - 4.1 * 51.67, about 408, and 3.9 to about
        // 522.
        if (mType == OtherConstants.BLOODGLUCOSE) {
            if (mMonitorData.size() > 0) {
                float backgroud1 = 11.1f, backgroud2 = 7.8f, backgroud3 = 6.1f, backgroud4 = 3.9f;
                float average1 = averageHeight / mAverageDistance;//一格代表多长
                float backgroudStartY1 = (bottomLine - (backgroud1 - mMin) * average1);
                float backgroudStartY2 = (bottomLine - (backgroud2 - mMin) * average1);
                float backgroudStartY3 = (bottomLine - (backgroud3 - mMin) * average1);
                float backgroudStartY4 = (bottomLine - (backgroud4 - mMin) * average1);
                
                canvas.drawRect(left, backgroudStartY1, right, backgroudStartY2, paintBackground1);
                canvas.drawRect(left, backgroudStartY2, right, backgroudStartY3, paintBackground2);
                canvas.drawRect(left, backgroudStartY3, right, backgroudStartY4, paintBackground3);
            }
            
        } else if (mType == OtherConstants.BLOODPRESSURE) {
            // Blood pressure sets its band colours on every draw and fills 140 to 90 and 90 to 60
            // on the same scale.
            paintBackground1.setColor(getResources().getColor(R.color.view_background_pressure1));
            paintBackground2.setColor(getResources().getColor(R.color.view_background_pressure2));
            float backgroud1 = 140, backgroud2 = 90, backgroud3 = 60;
            float average1 = averageHeight / mAverageDistance;//一格代表多长
            float backgroudStartY1 = (bottomLine - (backgroud1 - mMin) * average1);
            float backgroudStartY2 = (bottomLine - (backgroud2 - mMin) * average1);
            float backgroudStartY3 = (bottomLine - (backgroud3 - mMin) * average1);
            
            canvas.drawRect(left, backgroudStartY1, right, backgroudStartY2, paintBackground1);
            canvas.drawRect(left, backgroudStartY2, right, backgroudStartY3, paintBackground2);
        }
        
        
    }
    
    /**
     * This stores the type, page flags and primary series, then works out mMin, mAverageDistance
     * and eight row labels for the type, and posts a redraw. For TEMPERATURE only mMin and the
     * labels change.
     */
    public void setData(ArrayList<BloodSugarDate> mMonitorData, double max, double min, boolean isFirst, boolean isLast, int type) {
        mType = type;
        mIsFirst = isFirst;
        mIsLast = isLast;
        double maxNumber = max;
        double minNumber = min;
        this.mMonitorData = mMonitorData;
        if (type == OtherConstants.TEMPERATURE) {
            rowCharactor = rowCharactorTemperature;
            mMin = 35;
        } else {//血糖血压
            if (type == OtherConstants.LIPIDSDTO) {
                // Integer division gives mAverageDistance 1, 2, 3 or 4. A maximum above 32 leaves
                // mMax at its previous value.
                if (maxNumber <= 8) {
                    mMax = 8;
                } else if (maxNumber <= 16) {
                    mMax = 16;
                } else if (maxNumber <= 24) {
                    mMax = 24;
                } else if (maxNumber <= 32) {
                    mMax = 32;
                }
                mMin = 0;
                mAverageDistance = (mMax - mMin) / 8;//每一格的间距
            } else if (type == OtherConstants.BLOODGLUCOSE) {
                if (maxNumber <= 13) {
                    mMax = 14;
                } else if (maxNumber <= 17) {
                    mMax = 18;
                } else if (maxNumber <= 25) {
                    mMax = 26;
                } else if (maxNumber <= 34) {
                    mMax = 34;
                }
                mMin = 2;
                // 14, 18, 26 and 34 give 1.5, 2.0, 3.0 and 4.0. The US locale keeps the point as
                // the decimal separator, so Float.parseFloat can read the rounded text.
                mAverageDistance = (float) ((mMax - mMin) / 8.0);//每一格的间距
                DecimalFormat df = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
                mAverageDistance = Float.parseFloat(df.format(mAverageDistance));
                
            } else if (type == OtherConstants.BLOODPRESSURE) {
                // The maximum is rounded up to the next ten, and the minimum down to one ten below
                // its own ten: a minimum of 72 gives 60.
                mMax = (int) ((Math.floor(maxNumber / 10) + 1) * 10);
                mMin = (int) ((Math.floor(minNumber / 10) - 1) * 10);
                
                
                if (mMax + 10 <= maxNumber || mMax + 10 >= maxNumber) {
                    mMax = (int) (maxNumber + 10);
                }
                // A top of 140 or less is raised to 150, so the 140 band line stays within the
                // chart.
                if (mMax > 140) {
                } else {
                    mMax = 150;
                }
                mAverageDistance = 0;
                if (mMin <= 0) {
                    mMin = 0;
                }
                // This steps mMin up, staying below minNumber, until the span divides by 8.
                // Example: 150 and 60 give 90, then 89, then 88 at mMin 62, so each row is 11.
                for (int i = mMin; i < minNumber; i++) {
                    mMin = i;
                    int i1 = (mMax - mMin) % 8;
                    if (i1 == 0) {
                        mAverageDistance = (mMax - mMin) / 8;
                        break;
                    }
                }
                // If no minimum fits, mMax grows until the span divides by 8, which takes at most
                // seven steps.
                if (mAverageDistance == 0) {
                    for (int i = mMax; ; i++) {
                        mMax = i;
                        int i1 = (mMax - mMin) % 8;
                        if (i1 == 0) {
                            mAverageDistance = (mMax - mMin) / 8;
                            break;
                        }
                    }
                }
                
                
            } else {
                // Other types use the same rounding and search without the 150 floor. Example: a
                // maximum of 68 and minimum of 55 give 70 and 40, then mMin 46 with a row of 3.
                mMax = (int) ((Math.floor(maxNumber / 10) + 1) * 10);
                mMin = (int) ((Math.floor(minNumber / 10) - 1) * 10);
                mAverageDistance = 0;
                if (mMin <= 0) {
                    mMin = 0;
                }
                for (int i = mMin; i < minNumber; i++) {
                    mMin = i;
                    int i1 = (mMax - mMin) % 8;
                    if (i1 == 0) {
                        mAverageDistance = (mMax - mMin) / 8;
                        break;
                    }
                }
                if (mAverageDistance == 0) {
                    for (int i = mMax; ; i++) {
                        mMax = i;
                        int i1 = (mMax - mMin) % 8;
                        if (i1 == 0) {
                            mAverageDistance = (mMax - mMin) / 8;
                            break;
                        }
                    }
                }
                
            }
            // The labels run from mMin in steps of mAverageDistance; values under 100 get two
            // leading spaces. Glucose with mMax 14 gives 2.0 up to 12.5.
            String[] numbers = new String[8];
            for (int i = 0; i < numbers.length; i++) {
                float m = mMin + i * mAverageDistance;
                if (m < 100) {
                    numbers[i] = "  " + m;
                } else {
                    numbers[i] = "" + m;
                }
            }
            rowCharactor = numbers;
            
            
        }
        // With no data, each listed type switches to a seven-entry preset, which changes row
        // spacing to bottomLine / 7 while the value scale above stays as it is. TEMPERATURE and
        // unlisted types keep their labels.
        if (mMonitorData.size() == 0) {
            if (type == OtherConstants.LIPIDSDTO || type == OtherConstants.BLOODGLUCOSE) {//血脂/血糖
                rowCharactor = rowCharactorBloodGlu;
            } else if (type == OtherConstants.WEIGHTDTO) {//体重
                rowCharactor = rowCharactorWeight;
            } else if (type == OtherConstants.HEIGHTDTO) {//身高
                rowCharactor = rowCharactorHeight;
            } else if (type == OtherConstants.WAISTLINEDTO) {//体重
                rowCharactor = rowCharactorWeight;
            } else if (type == OtherConstants.BLOODPRESSURE) {//血压
                rowCharactor = rowCharactorBloodPressure;
            }
        }
        // postInvalidate lets this run off the UI thread; the redraw happens later.
        postInvalidate();
    }
    
    /**
     * Both glucose series are stored and the three band colours set before delegating, so they are
     * ready by the first draw.
     */
    public void setBloodglucoseData(ArrayList<BloodSugarDate> mMonitorData, ArrayList<BloodSugarDate> mMonitorData1, double max, double min, boolean isFirst, boolean isLast, int type) {
        this.mMonitorData = mMonitorData;
        this.mMonitorData1 = mMonitorData1;
        paint1.setColor(getResources().getColor(R.color.view_create_glucose1));
        paint2.setColor(getResources().getColor(R.color.view_create_glucose2));
        paintBackground1.setColor(getResources().getColor(R.color.view_background_glucose1));
        paintBackground2.setColor(getResources().getColor(R.color.view_background_glucose2));
        paintBackground3.setColor(getResources().getColor(R.color.view_background_glucose3));
        
        
        setData(mMonitorData, max, min, isFirst, isLast, type);
    }
    
    /**
     * Keeps a single listener, replacing any earlier one.
     */
    public void setOnPositionChangedListener(PositionChangedListener listener) {
        mListener = listener;
    }
    
    
    /**
     * Keeps a single listener; null stops tap callbacks, since onTouchEvent checks for it.
     */
    public void setOnAbnormalPointClickedListener(AbnormalPointClickedListener listener) {
        mAbnormalListener = listener;
    }
}
