/*
 * Draws a scrollable health chart with one column per day, date labels under the plot, horizontal
 * grid lines, optional reference-range bands and a polyline of readings placed by time of day.
 * setData fixes the chart type, the value range and the grid step, then posts a redraw. onDraw
 * derives the plot height and calls the background, grid and curve painters in that order. The
 * curve painters share mLastX and mLastY, so consecutive points join even across day columns.
 * Glucose and pressure readings outside fixed ranges are stored with their screen position, and a
 * touch near one reports it to the abnormal-point listener.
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
import com.elvano.healthyarchives.com.jklc.entity.HeightDto;
import com.elvano.healthyarchives.com.jklc.entity.LipidsDto;
import com.elvano.healthyarchives.com.jklc.entity.WaistlineDto;
import com.elvano.healthyarchives.com.jklc.entity.WeightDto;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.Temperature;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.TemperatureInside;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 体温曲线
 */

public class MonitorViewTemperature extends View {

    /**
     * Axis row labels. Only the array length is read while drawing, and it sets how many grid rows
     * split the plot height. setData always replaces this nine-entry default with an eight-entry
     * array, or with a seven-entry fallback when the day list is empty.
     */
    private String[] rowCharactor = new String[]{"40", "60", "80", "120", "140", "180", "7", "0", "0"};
    /**
     * Eight labels one degree apart starting at 35. This matches the mMin of 35 that setData sets
     * for temperature, so each grid row of the temperature curve is exactly one degree.
     */
    private String[] rowCharactorTemperature = new String[]{"35", "36", "37", "38", "39", "40", "41", "42"};
    /**
     * This and the three arrays below are seven-entry fallback label sets. setData uses them only
     * when it receives an empty day list, so the grid then has seven rows instead of eight.
     */
    private String[] rowCharactorBloodPressure = new String[]{"60", "70", "80", "90", "100", "110", "120"};
    private String[] rowCharactorBloodGlu = new String[]{"0", "1", "2", "3", "4", "5", "6"};
    private String[] rowCharactorHeight = new String[]{"150", "155", "160", "165", "170", "175", "180"};
    private String[] rowCharactorWeight = new String[]{"50", "55", "60", "65", "70", "75", "80"};
    /**
     * Lower bound of the value axis. A reading equal to mMin sits on bottomLine, and larger
     * readings rise by (value - mMin) times the pixels-per-unit scale, or by whole rows for
     * temperature.
     */
    private int mMin;
    /**
     * Upper bound chosen by setData. The drawing code reads only mMin and mAverageDistance, so the
     * visible top follows from the grid row count rather than from this value.
     */
    private int mMax;
    private int mSize;
    /**
     * Value units per grid row, so averageHeight / mAverageDistance gives pixels per unit. For
     * example, mMin 65 and mMax 145 give (145 - 65) / 8 = 10 units per row.
     */
    private float mAverageDistance;//除去上下空白，从小到大平均分为8份

    /**
     * Full view width in pixels, taken from the width spec whatever its mode. Day columns are
     * counted leftward from this right edge.
     */
    private int measureWidth;
    private Paint paintBackground1;
    private Paint paintBackground2;
    private Paint paintBackground3;
    private Paint paint;
    private Paint paint1;
    private Paint paint2;
    private Paint paint3;
    private Paint paint4;
    /**
     * Height set in onMeasure, which is zero unless the height spec was EXACTLY. bottomLine is
     * derived from it on every frame.
     */
    private int measureHeigth;
    private float midLine;
    /**
     * Width of one day column, computed in onMeasure as measureWidth / 6, so six columns span the
     * view.
     */
    private float averageWidth;
    private float baseX;
    private float xPosition;
    /**
     * Height of one grid row, equal to bottomLine divided by the label count. It is recomputed in
     * each onDraw.
     */
    private float averageHeight;
    /**
     * Y of the lowest grid row. It sits 60 dp above the view bottom so that three date lines fit
     * beneath it at 20, 35 and 50 dp.
     */
    private float bottomLine;

    /**
     * X of the previously plotted point, from which the next connecting segment is drawn. mLastX
     * == 0 means there is no previous point, so a point lying exactly at x 0 also starts a fresh
     * line. drawAbscissa resets this at the start of every frame.
     */
    private float mLastX;
    private float mLastX1;
    private float mLastX2;
    private float mLastX3;
    private float mLastX4;
    private float mLastY;
    private float mLastY1;
    private float mLastY2;
    private float mLastY3;
    private float mLastY4;
    float totalDix = 0;
    float lastPosition = 0;
    /**
     * Touch-down coordinates, compared in onTouchEvent against the stored positions of abnormal
     * points.
     */
    private float downX;
    private float downY;
    /**
     * Drives animated scrolling through computeScroll. The current X it yields is passed to this
     * class's negating scrollTo.
     */
    private Scroller scroller;
    /**
     * Series stored by the set*Data methods. Each element is a map keyed by a date string whose
     * value holds that day's readings, which is the shape paintLineAndCircle parses.
     */
    private ArrayList<Map<String, Object>> mMonitorData = new ArrayList<>();
    private ArrayList<Map<String, Object>> mMonitorData1 = new ArrayList<>();
    private ArrayList<Map<String, Object>> mMonitorData2 = new ArrayList<>();
    private ArrayList<Map<String, Object>> mMonitorData3 = new ArrayList<>();
    private ArrayList<Map<String, Object>> mMonitorData4 = new ArrayList<>();
    /**
     * Out-of-range Bloodglucose or Bloodpressure items, each carrying the screen position where it
     * was drawn and its index within its day. onTouchEvent casts the entries according to mType,
     * so the list must hold only items of the current chart type.
     */
    private ArrayList<Object> mAbnormalList = new ArrayList<>();
    /**
     * Chart kind, compared against OtherConstants codes. It selects the parsing, value scaling,
     * background bands and touch casting.
     */
    private int mType = 0;
    /**
     * When true, day j starts at measureWidth - (j + 1) * averageWidth instead of measureWidth - j
     * * averageWidth. The time axis of column 0 is also compressed when this is true.
     */
    private boolean mIsFirst = true;
    /**
     * Read by paintLineAndCircle so that columns after the first use plain right-to-left spacing,
     * without the gap adjustment for the eighth column.
     */
    private boolean mIsLast;
    /**
     * Display density, used to convert the dp offsets below the plot into pixels.
     */
    private float mDensity;
    private PositionChangedListener mListener;
    private AbnormalPointClickedListener mAbnormalListener;
    /**
     * Day list drawn by paintLineAndCircleNew. Each Temperature holds a createDate and its list of
     * timed readings.
     */
    private ArrayList<Temperature> mOneHeighList = new ArrayList<>();
    /**
     * Selects which blood pressure arm's curves are drawn: 3 draws all curves, 2 draws right-arm
     * curves plus heart rate, and 1 draws left-arm curves plus heart rate. setBloodPressureData
     * sets it, and it starts at 3.
     */
    private int mRightOrLeft = 3;

    /**
     * Both shorter constructors end here, so the paints, the scroller and mDensity are set up
     * exactly once whichever constructor layout inflation uses.
     */
    public MonitorViewTemperature(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initePaint();
    }

    public MonitorViewTemperature(Context context, AttributeSet attrs) {
        // Passes -1 as defStyleAttr.
        this(context, attrs, -1);
    }

    public MonitorViewTemperature(Context context) {
        this(context, null);
    }

    /**
     * Only an EXACTLY spec (a fixed size or match_parent) sets the measured size, and any other
     * mode measures as 0. The method also caches the width-derived values that the drawing code
     * reads.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = 0;
        int height = 0;

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        switch (widthMode) {
            case MeasureSpec.EXACTLY://具体的值和match_parent
                width = widthSize;
                break;
        }

        switch (heightMode) {
            case MeasureSpec.EXACTLY://具体的值和match_parent
                height = heightSize;
                break;
        }
        setMeasuredDimension(width, height);
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width1 = dm.widthPixels;
        int height1 = dm.heightPixels;
        measureHeigth = height;
        measureWidth = MeasureSpec.getSize(widthMeasureSpec);
        midLine = measureWidth / 2;
        // The division happens in int before the conversion to float. For example, 1080 px gives
        // 180 px columns, and 1000 px gives 166 rather than 166.67.
        averageWidth = measureWidth / 6;
        // The right edge, moved left by the dialog_item_height dimension.
        baseX = measureWidth - CommonUtils.getDimens(R.dimen.dialog_item_height);
    }

    /**
     * Creates every Paint once so that drawing can reuse them. paint has its colour reset before
     * each drawing step, while paint1 to paint3 and the background paints get their colours from
     * the set*Data methods.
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

        // 屏幕密度
        mDensity = getContext().getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        bottomLine = measureHeigth - 60 * mDensity;
        averageHeight = bottomLine / rowCharactor.length;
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
                if (mAbnormalList.size() > 0) {
                    for (int i = 0; i < mAbnormalList.size(); i++) {
                        Object o = mAbnormalList.get(i);
                        // Glucose charts cast each stored entry to Bloodglucose, and pressure
                        // charts cast it to Bloodpressure. Other chart types never report a touch.
                        if (mType == OtherConstants.BLOODGLUCOSE) {
                            Bloodglucose bloodglucose = (Bloodglucose) o;
                            float positionX = bloodglucose.getViewPositionX();
                            float positionY = bloodglucose.getViewPositionY();
                            if (downX < positionX + 20 && downX > positionX - 20 && downY < positionY + 20 && downY > positionY - 20) {
                                if (mAbnormalListener != null) {
                                    mAbnormalListener.onAbnormalPointClicked(bloodglucose);
                                }
                            }
                        } else if (mType == OtherConstants.BLOODPRESSURE) {
                            Bloodpressure bloodpressure = (Bloodpressure) o;
                            float positionX = bloodpressure.getViewPositionX();
                            float positionY = bloodpressure.getViewPositionY();
                            if (downX < positionX + 20 && downX > positionX - 20 && downY < positionY + 20 && downY > positionY - 20) {
                                if (mAbnormalListener != null) {
                                    mAbnormalListener.onAbnormalPointClicked(bloodpressure);
                                }
                            }
                        }
                    }
                }

                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Negates x before calling View.scrollTo, so a positive x shifts the drawing to the right and
     * brings content drawn left of x 0 into view.
     */
    public void scrollTo(int x) {
        super.scrollTo(-x, 0);
    }

    /**
     * Returns the offset in the same sign convention as scrollTo(int), so passing the result back
     * keeps the current position.
     */
    private int MygetScollX() {
        return -getScrollX();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int currX = scroller.getCurrX();
            scrollTo(currX);
            // 使下次重绘时产生动画,毫无疑问也会再调用继续取值
            invalidate();
        }
    }

    /**
     * 画横坐标
     *
     * @param canvas
     */
    private void drawAbscissa(Canvas canvas) {
        // Resetting mLastX and mLastY keeps the first point of this frame from being joined to the
        // last point of the previous frame. Only mOneHeighList from setData is plotted here,
        // always with date labels.
        mLastX = 0;
        mLastY = 0;
        if (mMonitorData != null) {
            paintLineAndCircleNew(canvas, mOneHeighList, "", true);
        }

    }

    /**
     * Plots each day's temperature readings. Columns run from right to left as j increases, the
     * date is printed under column j, and each reading is placed by its clock time inside the
     * column and by its value on the degree grid. Segments join each point to the previous one
     * even across days, because mLastX and mLastY are not reset per column.
     */
    private void paintLineAndCircleNew(Canvas canvas, ArrayList<Temperature> temperature, String test, boolean isFirst) {
        // 画每条线
        for (int j = 0; j <= temperature.size() - 1; j++) {

            List<TemperatureInside> data = temperature.get(j).getList();
            paint.setColor(getResources().getColor(R.color.black333));
            paint.setStrokeWidth(1f);
            paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));
            Temperature stringObjectMap = temperature.get(j);
            String startDate = "";
            float startX = 0;
            // Three label baselines 20, 35 and 50 dp below bottomLine, inside the 60 dp strip that
            // onDraw reserves.
            float startY1 = bottomLine + 20 * mDensity;
            float startY2 = bottomLine + (35 * mDensity);
            float startY3 = bottomLine + 50 * mDensity;

            // With 1080 px width and 180 px columns: when mIsFirst is true, day 0 starts at 900
            // and fills the rightmost column. Otherwise day 0 starts at the right edge, 1080, and
            // day 1 starts at 900.
            if (mIsFirst) {
                startX = measureWidth - (j + 1) * averageWidth;
            } else {
                startX = measureWidth - j * averageWidth;
            }

            // 画底部日期
            startDate = stringObjectMap.getCreateDate();
            // createDate is split by character position and is expected to look like yyyy-MM-dd:
            // characters 0-3 are the year, 5-6 the month and 8 onward the day. Each part is drawn
            // on its own line at the column's left edge.
            if (!TextUtils.isEmpty(startDate) && isFirst) {
                String year = startDate.substring(0, 4);
                String month = startDate.substring(5, 7);
                String day = startDate.substring(8);
                canvas.drawText(day + "日", startX, startY1, paint);
                canvas.drawText(month + "月", startX, startY2, paint);
                canvas.drawText(year + "年", startX, startY3, paint);
            }


            // 画每一个曲线
            float scaleLineChart = averageHeight / mAverageDistance;
            if (data != null) {
                for (int i = 0; i < data.size(); i++) {
                    TemperatureInside kj = data.get(i);
                    String checkTime = kj.getCheckTime();
                    // A reading without a check time is skipped without breaking the line, so the
                    // next drawn point still joins the last one.
                    if (TextUtils.isEmpty(checkTime)) {
                        continue;
                    }
                    String tem = kj.getTempareture();

                    // checkTime is expected as HH:mm. One leading zero is dropped before parsing,
                    // and the length check keeps a lone "0" hour as it is.
                    String[] split = checkTime.split(":");
                    int hours;
                    if (split[0].startsWith("0") && split[0].length() > 1) {
                        hours = Integer.parseInt(split[0].substring(1));
                    } else {
                        hours = Integer.parseInt(split[0]);
                    }
                    int minus;
                    if (split[1].startsWith("0")) {
                        minus = Integer.parseInt(split[1].substring(1));
                    } else {
                        minus = Integer.parseInt(split[1]);
                    }
                    // The x position inside the column works like this: each hour takes 1/24 of
                    // the column and each minute 1/1440, which is one minute of the day, and 8 px
                    // is added. With 180 px columns, 12:30 gives 90 + 3.75 + 8 = 101.75 px right
                    // of startX.
                    float hoursPosition = hours * averageWidth / 24;
                    float minusPosition = minus * averageWidth / 1440;
                    float pointTime = hoursPosition + startX + minusPosition + 8;
                    // In column 0 of a set flagged first, the hours span only 4/5 of the column,
                    // so with 180 px columns 12:30 becomes 72 + 3.75 + 8 = 83.75 px.
                    if (mIsFirst && j == 0) {
                        hoursPosition = hours * (averageWidth * 4 / 5) / 24;
                        minusPosition = minus * averageWidth / 1440;
                        pointTime = hoursPosition + startX + minusPosition + 8;
                    }

                    float temperatures = Float.parseFloat(tem);
                    // Each grid row above mMin is one degree. With averageHeight 102.5, a reading
                    // of 37.5 sits 2.5 rows, or 256.25 px, above bottomLine.
                    float pointTemperature = bottomLine - (averageHeight * (temperatures - mMin));
                    // For type 222 the value is scaled in pixels per unit instead of one row per
                    // unit.
                    if (mType == 222) {//静态值
                        pointTemperature = bottomLine - ((temperatures - mMin) * scaleLineChart);
                    }
                    paint.setColor(getResources().getColor(R.color.AF45523));
                    // Each reading is drawn as an 8 px-radius dot. The segment runs back to the
                    // previous dot, wherever that dot lies.
                    canvas.drawCircle(pointTime, pointTemperature, 8, paint);
                    if (mLastX != 0) {
                        canvas.drawLine(pointTime, pointTemperature, mLastX, mLastY, paint);
                    }
                    mLastX = pointTime;
                    mLastY = pointTemperature;
                }
            }
        }
    }

    /**
     * Plots one series from a list of date-keyed maps. Each map value is re-serialized with Gson
     * and parsed into the entity for mType, and the column's startX is chosen, with edge columns
     * placed from gaps in the original list positions. The date is then printed and points are
     * drawn with type-specific filters, colours and out-of-range marking. test names the curve
     * being drawn in a multi-curve chart, and it drives both the filtering and the colour.
     */
    private void paintLineAndCircle(Canvas canvas, ArrayList<Map<String, Object>> data, String test, boolean isFirst) {
        // 画每条线
        for (int j = 0; j <= data.size() - 1; j++) {

            paint.setColor(getResources().getColor(R.color.black333));
            paint.setStrokeWidth(1f);
            paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));
            Map<String, Object> stringObjectMap = data.get(j);
            String startDate = "";
            float startX = 0;
            ArrayList<com.elvano.healthyarchives.com.jklc.entity.Temperature> temperatureList = null;
            ArrayList<Bloodglucose> bloodgluoseList = null;
            ArrayList<Bloodpressure> bloodpressureList = null;
            HeightDto heighDto = null;
            WeightDto weightDto = null;
            WaistlineDto waistlineDto = null;
            LipidsDto lipidsDto = null;
            // When a map holds several entries, each is parsed in turn, and the last one wins for
            // both startDate and the parsed value.
            Set<Map.Entry<String, Object>> entries = stringObjectMap.entrySet();

            Iterator<Map.Entry<String, Object>> iterator = entries.iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Object> next = iterator.next();
                startDate = next.getKey();
                Object value = next.getValue();
                Gson gson = new Gson();
                // The map value is a generic object, so it is turned back into JSON and then
                // parsed into the typed entity or list.
                String temparetureInstant = gson.toJson(value);
                if (mType == OtherConstants.HEIGHTDTO) {
                    heighDto = GsonUtil.parseJsonToBean(temparetureInstant, HeightDto.class);
                } else if (mType == OtherConstants.WEIGHTDTO) {
                    weightDto = GsonUtil.parseJsonToBean(temparetureInstant, WeightDto.class);
                } else if (mType == OtherConstants.WAISTLINEDTO) {
                    waistlineDto = GsonUtil.parseJsonToBean(temparetureInstant, WaistlineDto.class);
                } else if (mType == OtherConstants.TEMPERATURE) {
                    temperatureList = gson.fromJson(temparetureInstant, new TypeToken<ArrayList<com.elvano.healthyarchives.com.jklc.entity.Temperature>>() {

                    }.getType());
                } else if (mType == OtherConstants.LIPIDSDTO) {
                    lipidsDto = GsonUtil.parseJsonToBean(temparetureInstant, LipidsDto.class);
                } else if (mType == OtherConstants.BLOODGLUCOSE) {

                    bloodgluoseList = gson.fromJson(temparetureInstant, new TypeToken<ArrayList<Bloodglucose>>() {

                    }.getType());
                } else if (mType == OtherConstants.BLOODPRESSURE) {
                    bloodpressureList = gson.fromJson(temparetureInstant, new TypeToken<ArrayList<Bloodpressure>>() {

                    }.getType());
                }
            }
            if (ExitApplication.isDebug) {
            }
            float startY1 = bottomLine + 20 * mDensity;
            float startY2 = bottomLine + (35 * mDensity);
            float startY3 = bottomLine + 50 * mDensity;

            // By default, column j starts counting from the right edge, just as in
            // paintLineAndCircleNew.
            if (mIsFirst) {
                startX = measureWidth - (j + 1) * averageWidth;
                if (mType == OtherConstants.LIPIDSDTO) {
                    // When exactly seven days are given, the last column is placed from its gap in
                    // original list positions to the previous day. Positions 13 and 10 give num 3
                    // and startX = -3 * averageWidth, to the left of the view origin.
                    if (j == data.size() - 1 && j == 6) {
                        int dateInstant = lipidsDto.getOriginalListPosition();
                        Map<String, Object> dateInstant2 = data.get(j - 1);
                        LipidsDto lipidsDto1 = null;
                        Set<Map.Entry<String, Object>> entries1 = dateInstant2.entrySet();
                        Iterator<Map.Entry<String, Object>> iterator1 = entries1.iterator();
                        while (iterator1.hasNext()) {
                            Map.Entry<String, Object> next = iterator1.next();
                            Object value = next.getValue();
                            Gson gson = new Gson();
                            String temparetureInstant = gson.toJson(value);
                            lipidsDto1 = GsonUtil.parseJsonToBean(temparetureInstant, LipidsDto.class);
                        }
                        int dateInstant1 = lipidsDto1.getOriginalListPosition();
                        int num = dateInstant - dateInstant1;
                        startX = 0 - num * averageWidth;
                    }
                } else if (mType == OtherConstants.BLOODGLUCOSE) {
                    if (j == data.size() - 1 && j == 6) {
                        int dateInstant = bloodgluoseList.get(0).getOriginalListPosition();
                        Map<String, Object> dateInstant2 = data.get(j - 1);
                        ArrayList<Bloodglucose> bloodgluoseList2 = null;
                        bloodgluoseList2 = parseToListBloodglucose(dateInstant2, bloodgluoseList2);
                        int dateInstant1 = bloodgluoseList2.get(0).getOriginalListPosition();
                        int num = dateInstant - dateInstant1;
                        startX = 0 - num * averageWidth;
                    }
                } else if (mType == OtherConstants.BLOODPRESSURE) {
                    if (j == data.size() - 1 && j == 6) {
                        int dateInstant = bloodpressureList.get(0).getOriginalListPosition();
                        Map<String, Object> dateInstant2 = data.get(j - 1);
                        ArrayList<Bloodpressure> bloodpressureList2 = null;
                        bloodpressureList2 = parseToListBloodpressure(dateInstant2, bloodpressureList2);
                        int dateInstant1 = bloodpressureList2.get(0).getOriginalListPosition();
                        int num = dateInstant - dateInstant1;
                        startX = 0 - num * averageWidth;
                    }
                }
            } else {
                if (mType == OtherConstants.LIPIDSDTO) {
                    // The first column is pushed right by the number of positions missing before
                    // the next day. Positions 4 and 6 give num 1 and startX = measureWidth +
                    // averageWidth, while consecutive positions give exactly measureWidth.
                    if (j == 0) {
                        int dateInstant = lipidsDto.getOriginalListPosition();
                        Map<String, Object> dateInstant2 = data.get(1);
                        LipidsDto lipidsDto1 = GsonUtil.parseMapValueToObject(dateInstant2, LipidsDto.class);
                        int dateInstant1 = lipidsDto1.getOriginalListPosition();
                        int num = dateInstant1 - dateInstant - 1;
                        startX = measureWidth + num * averageWidth;
                    } else if (mIsLast) {
                        startX = measureWidth - j * averageWidth;
                    } else {
                        // When a set that is neither first nor last has eight days, the eighth
                        // column is placed from its gap to the seventh, as in the seven-day case
                        // above.
                        if (j == data.size() - 1 && j == 7) {
                            int dateInstant = lipidsDto.getOriginalListPosition();
                            Map<String, Object> dateInstant2 = data.get(j - 1);
                            LipidsDto lipidsDto1 = GsonUtil.parseMapValueToObject(dateInstant2, LipidsDto.class);
                            int dateInstant1 = lipidsDto1.getOriginalListPosition();
                            int num = dateInstant - dateInstant1;
                            startX = 0 - num * averageWidth;
                        } else {
                            startX = measureWidth - j * averageWidth;
                        }
                    }
                } else if (mType == OtherConstants.BLOODGLUCOSE) {
                    if (j == 0) {
                        // Glucose and pressure take the original position from the first reading
                        // of each day's list.
                        int dateInstant = bloodgluoseList.get(0).getOriginalListPosition();
                        Map<String, Object> dateInstant2 = data.get(1);
                        ArrayList<Bloodglucose> bloodgluoseList2 = null;
                        bloodgluoseList2 = parseToListBloodglucose(dateInstant2, bloodgluoseList2);
                        int dateInstant1 = bloodgluoseList2.get(0).getOriginalListPosition();
                        int num = dateInstant1 - dateInstant - 1;
                        startX = measureWidth + num * averageWidth;
                    } else if (mIsLast) {
                        startX = measureWidth - j * averageWidth;
                    } else {
                        if (j == data.size() - 1 && j == 7) {
                            int dateInstant = bloodgluoseList.get(0).getOriginalListPosition();
                            ArrayList<Bloodglucose> bloodgluoseList2 = null;
                            Map<String, Object> dateInstant2 = data.get(j - 1);
                            bloodgluoseList2 = parseToListBloodglucose(dateInstant2, bloodgluoseList2);
                            int dateInstant1 = bloodgluoseList2.get(0).getOriginalListPosition();
                            int num = dateInstant - dateInstant1;
                            startX = 0 - num * averageWidth;
                        } else {
                            startX = measureWidth - j * averageWidth;
                        }
                    }
                } else if (mType == OtherConstants.BLOODPRESSURE) {
                    if (j == 0) {
                        int dateInstant = bloodpressureList.get(0).getOriginalListPosition();
                        Map<String, Object> dateInstant2 = data.get(1);
                        ArrayList<Bloodpressure> bloodpressureList2 = null;
                        bloodpressureList2 = parseToListBloodpressure(dateInstant2, bloodpressureList2);
                        int dateInstant1 = bloodpressureList2.get(0).getOriginalListPosition();
                        int num = dateInstant1 - dateInstant - 1;
                        startX = measureWidth + num * averageWidth;
                    } else if (mIsLast) {
                        startX = measureWidth - j * averageWidth;
                    } else {
                        if (j == data.size() - 1 && j == 7) {
                            int dateInstant = bloodpressureList.get(0).getOriginalListPosition();
                            ArrayList<Bloodpressure> bloodpressureList2 = null;
                            Map<String, Object> dateInstant2 = data.get(j - 1);
                            bloodpressureList2 = parseToListBloodpressure(dateInstant2, bloodpressureList2);
                            int dateInstant1 = bloodpressureList2.get(0).getOriginalListPosition();
                            int num = dateInstant - dateInstant1;
                            startX = 0 - num * averageWidth;
                        } else {
                            startX = measureWidth - j * averageWidth;
                        }
                    }

                } else {

                    // Types without gap handling use plain spacing on every column.
                    startX = measureWidth - j * averageWidth;
                }

            }
            // 画底部日期
            if (!TextUtils.isEmpty(startDate) && isFirst) {
                String year = startDate.substring(0, 4);
                String month = startDate.substring(5, 7);
                String day = startDate.substring(8);
                canvas.drawText(day + "日", startX, startY1, paint);
                canvas.drawText(month + "月", startX, startY2, paint);
                canvas.drawText(year + "年", startX, startY3, paint);
            }

            // An empty or "0" value for the chosen lipid component skips the point for that day.
            // Its date is already printed, so the column keeps its label and the line jumps on to
            // the next day that has a value.
            if (OtherConstants.LIPIDSDTO == mType && TextUtils.equals("总胆固醇", test)) {
                String chol = lipidsDto.getChol();
                if (TextUtils.isEmpty(chol) || TextUtils.equals("0", chol)) {
                    continue;
                }
            } else if (OtherConstants.LIPIDSDTO == mType && TextUtils.equals("甘油三酯", test)) {
                String chol = lipidsDto.getTg();
                if (TextUtils.isEmpty(chol) || TextUtils.equals("0", chol)) {
                    continue;
                }
            } else if (OtherConstants.LIPIDSDTO == mType && TextUtils.equals("高密度脂蛋白", test)) {
                String chol = lipidsDto.getHdl();
                if (TextUtils.isEmpty(chol) || TextUtils.equals("0", chol)) {
                    continue;
                }
            } else if (OtherConstants.LIPIDSDTO == mType && TextUtils.equals("低密度脂蛋白", test)) {
                String chol = lipidsDto.getLdl();
                if (TextUtils.isEmpty(chol) || TextUtils.equals("0", chol)) {
                    continue;
                }
            }


            // 画每一个曲线
            float scaleLineChart = averageHeight / mAverageDistance;
            // Uses the same time-of-day and one-degree-per-row placement as paintLineAndCircleNew,
            // drawn in the view_create_tem colour.
            if (mType == OtherConstants.TEMPERATURE) {
                if (temperatureList != null) {
                    for (int i = 0; i < temperatureList.size(); i++) {
                        com.elvano.healthyarchives.com.jklc.entity.Temperature kj = temperatureList.get(i);
                        String checkTime = kj.getCheck_time();
                        String tem = kj.getTempareture();

                        String[] split = checkTime.split(":");
                        int hours;
                        if (split[0].startsWith("0")) {
                            hours = Integer.parseInt(split[0].substring(1));
                        } else {
                            hours = Integer.parseInt(split[0]);
                        }
                        int minus;
                        if (split[1].startsWith("0")) {
                            minus = Integer.parseInt(split[1].substring(1));
                        } else {
                            minus = Integer.parseInt(split[1]);
                        }
                        float hoursPosition = hours * averageWidth / 24;
                        float minusPosition = minus * averageWidth / 1440;
                        float pointTime = hoursPosition + startX + minusPosition + 8;
                        if (mIsFirst && j == 0) {
                            hoursPosition = hours * (averageWidth * 4 / 5) / 24;
                            minusPosition = minus * averageWidth / 1440;
                            pointTime = hoursPosition + startX + minusPosition + 8;
                        }

                        float temperatures = Float.parseFloat(tem);
                        float pointTemperature = bottomLine - (averageHeight * (temperatures - mMin));
                        paint.setColor(getResources().getColor(R.color.view_create_tem));
                        canvas.drawCircle(pointTime, pointTemperature, 8, paint);
                        if (mLastX != 0) {
                            canvas.drawLine(pointTime, pointTemperature, mLastX, mLastY, paint);
                        }
                        mLastX = pointTime;
                        mLastY = pointTemperature;
                    }
                }
            } else if (mType == OtherConstants.BLOODGLUCOSE) {
                if (bloodgluoseList != null) {
                    for (int i = 0; i < bloodgluoseList.size(); i++) {
                        Bloodglucose kj = bloodgluoseList.get(i);
                        String checkTime = kj.getCheck_time();//测量时间
                        String glucose = kj.getGlucose();//数值
                        String before = kj.getMeals_before_after();
                        int mealsBeforeAfter = 0;
                        // An empty meal code counts as 0, which only the before-meal curve
                        // accepts.
                        if (!TextUtils.isEmpty(before)) {
                            mealsBeforeAfter = Integer.parseInt(before);
                        }
                        // Before-meal curve: code 3 readings never appear, and code 5 readings are
                        // kept only for hours 00-06, 10-11 and 16-17, read from the first two
                        // characters of checkTime. Every other code is kept.
                        if (TextUtils.equals("monitor_bloodglucose_before_meal", test)) { //餐前
                            if (mealsBeforeAfter == 3) {
                                continue;
                            } else {
                                if (mealsBeforeAfter == 5) {
                                    if (TextUtils.isEmpty(checkTime)) {
                                        continue;
                                    }
                                    // A leading-zero hour is read from its second digit, so 07, 08
                                    // and 09 give 7 or more and are skipped.
                                    if (checkTime.startsWith("0")) {
                                        int checkTimeInt = Integer.parseInt(checkTime.substring(1, 2));
                                        if (checkTimeInt < 7) {
                                        } else {
                                            continue;
                                        }
                                    } else {
                                        int checkTimeInt = Integer.parseInt(checkTime.substring(0, 2));
                                        if (checkTimeInt >= 12 && checkTimeInt < 16) {
                                            continue;
                                        } else {
                                            if (checkTimeInt >= 18 && checkTimeInt < 24) {
                                                continue;
                                            }
                                        }
                                    }
                                }
                            }
                        } else if (TextUtils.equals("monitor_bloodglucose_after_meal", test)) {//餐后
                            // After-meal curve: only codes 3 and 5 are drawn. For code 5, only
                            // hours 07-09, 12-15 and 18-23 pass, which are exactly the hours the
                            // before-meal test drops, so each code 5 reading lands on one of the
                            // two curves.
                            if (mealsBeforeAfter == 3 || mealsBeforeAfter == 5) {
                            } else {
                                continue;
                            }
                            if (mealsBeforeAfter == 5) {
                                if (TextUtils.isEmpty(checkTime)) {
                                    continue;
                                }
                                if (checkTime.startsWith("0")) {
                                    int checkTimeInt = Integer.parseInt(checkTime.substring(1, 2));
                                    if (checkTimeInt < 7) {
                                        continue;
                                    }
                                } else {
                                    int checkTimeInt = Integer.parseInt(checkTime.substring(0, 2));
                                    if (checkTimeInt >= 10 && checkTimeInt < 12) {
                                        continue;
                                    } else {
                                        if (checkTimeInt >= 16 && checkTimeInt < 18) {
                                            continue;
                                        }
                                    }
                                }
                            }
                        }
                        String[] split = checkTime.split(":");
                        int hours;
                        if (split[0].startsWith("0")) {
                            hours = Integer.parseInt(split[0].substring(1));
                        } else {
                            hours = Integer.parseInt(split[0]);
                        }
                        int minus;
                        if (split[1].startsWith("0")) {
                            minus = Integer.parseInt(split[1].substring(1));
                        } else {
                            minus = Integer.parseInt(split[1]);
                        }
                        float hoursPosition = hours * averageWidth / 24;
                        float minusPosition = minus * averageWidth / 1440;
                        float pointTime = hoursPosition + startX + minusPosition + 8;
                        if (mIsFirst && j == 0) {
                            hoursPosition = hours * (averageWidth * 4 / 5) / 24;
                            minusPosition = minus * averageWidth / 1440;
                            pointTime = hoursPosition + startX + minusPosition + 8;
                        }

                        float bloodGlu = Float.parseFloat(glucose);
                        // With mMin 2, mAverageDistance 1.5 and averageHeight 102.5, the scale is
                        // about 68.3 px per unit, so a value of 8.0 sits about 410 px above
                        // bottomLine.
                        float pointBloodGlu = bottomLine - ((bloodGlu - mMin) * scaleLineChart);
                        if (TextUtils.equals(test, "monitor_bloodglucose_before_meal")) {
                            paint.setColor(getResources().getColor(R.color.view_create_glucose1));
                            // Before-meal values above 6.1 or below 3.9 are drawn at radius 12 and
                            // stored with their position and their index in the day list for touch
                            // lookup. In-range values use radius 8.
                            if (bloodGlu > 6.1 || bloodGlu < 3.9) {
                                kj.setViewPositionX(pointTime);
                                kj.setViewPositionY(pointBloodGlu);
                                kj.setSonListPosition(i);
                                mAbnormalList.add(kj);
                                canvas.drawCircle(pointTime, pointBloodGlu, 12, paint);
                            } else {
                                canvas.drawCircle(pointTime, pointBloodGlu, 8, paint);
                            }
                        } else if (TextUtils.equals("monitor_bloodglucose_after_meal", test)) {
                            paint.setColor(getResources().getColor(R.color.view_create_glucose2));
                            // The after-meal limits are 3.9 and 7.8, so for example 7.5 stays
                            // small while 8.2 is enlarged and stored.
                            if (bloodGlu > 7.8 || bloodGlu < 3.9) {
                                kj.setViewPositionX(pointTime);
                                kj.setViewPositionY(pointBloodGlu);
                                kj.setSonListPosition(i);
                                mAbnormalList.add(kj);
                                canvas.drawCircle(pointTime, pointBloodGlu, 12, paint);
                            } else {
                                canvas.drawCircle(pointTime, pointBloodGlu, 8, paint);
                            }
                        }

                        if (mLastX != 0) {
                            canvas.drawLine(pointTime, pointBloodGlu, mLastX, mLastY, paint);
                        }
                        mLastX = pointTime;
                        mLastY = pointBloodGlu;
                    }
                }
            } else if (mType == OtherConstants.BLOODPRESSURE) {
                if (bloodpressureList != null) {
                    for (int i = 0; i <= bloodpressureList.size() - 1; i++) {
                        Bloodpressure kj = bloodpressureList.get(i);
                        String checkTime = kj.getCheck_time_bp();
                        String diastolicPressure = kj.getDiastolic_pressure();
                        String systolicPressure = kj.getSystolic_pressure();
                        String heartRate = kj.getHeart_rate();

                        // pose 1 marks a left-arm reading and 2 a right-arm reading. The value
                        // must be a numeric string, since it is parsed before any filtering.
                        int left = Integer.parseInt(kj.getPose());
                        // Each test name picks one curve: left or right systolic, left or right
                        // diastolic, or heart rate. Readings from the other arm, or with an empty
                        // or "0" value for that curve, are skipped.
                        if (TextUtils.equals(test, "monitor_left_high")) {
                            if (left == 2) {//右边测量的数值不显示
                                continue;
                            }
                            if (TextUtils.equals("0", systolicPressure) || TextUtils.isEmpty(systolicPressure)) {
                                continue;
                            }
                        } else if (TextUtils.equals(test, "monitor_left_low")) {
                            if (left == 2) {//右边测量的数值不显示
                                continue;
                            }
                            if (TextUtils.equals("0", diastolicPressure) || TextUtils.isEmpty(diastolicPressure)) {
                                continue;
                            }
                        } else if (TextUtils.equals(test, "monitor_right_high")) {
                            if (left == 1) {//左边测量的数值不显示
                                continue;
                            }
                            if (TextUtils.equals("0", systolicPressure) || TextUtils.isEmpty(systolicPressure)) {
                                continue;
                            }
                        } else if (TextUtils.equals(test, "monitor_right_low")) {
                            if (left == 1) {//左边测量的数值不显示
                                continue;
                            }
                            if (TextUtils.equals("0", diastolicPressure) || TextUtils.isEmpty(diastolicPressure)) {
                                continue;
                            }
                        } else if (TextUtils.equals(test, "monitor_heartrate")) {
                            if (TextUtils.equals("0", heartRate) || TextUtils.isEmpty(heartRate)) {
                                continue;
                            }
                        }

                        String[] split = checkTime.split(":");
                        int hours;
                        if (split[0].startsWith("0")) {
                            hours = Integer.parseInt(split[0].substring(1));
                        } else {
                            hours = Integer.parseInt(split[0]);
                        }
                        int minus;
                        if (split[1].startsWith("0")) {
                            minus = Integer.parseInt(split[1].substring(1));
                        } else {
                            minus = Integer.parseInt(split[1]);
                        }
                        float hoursPosition = hours * averageWidth / 24;
                        float minusPosition = minus * averageWidth / 1440;
                        float pointTime = hoursPosition + startX + minusPosition + 8;
                        // Here column 0's time axis is compressed to 3/4 of its width, rather than
                        // the 4/5 used for temperature and glucose.
                        if (mIsFirst && j == 0) {
                            hoursPosition = hours * (averageWidth * 3 / 4) / 24;
                            minusPosition = minus * averageWidth / 1440;
                            pointTime = hoursPosition + startX + minusPosition + 8;
                        }
                        float pressurePress = 0;
                        // If test matches no curve, the point stays on bottomLine and keeps the
                        // previous colour.
                        float pointTemperature = bottomLine;
                        if (TextUtils.equals(test, "monitor_left_high")) {
                            pressurePress = Float.parseFloat(systolicPressure);
                            pointTemperature = bottomLine - ((pressurePress - mMin) * scaleLineChart);
                            paint.setColor(getResources().getColor(R.color.view_pressure_left_high));
                        } else if (TextUtils.equals(test, "monitor_left_low")) {
                            pressurePress = Float.parseFloat(diastolicPressure);
                            pointTemperature = bottomLine - ((pressurePress - mMin) * scaleLineChart);
                            paint.setColor(getResources().getColor(R.color.view_pressure_left_low));
                        } else if (TextUtils.equals(test, "monitor_right_high")) {
                            pressurePress = Float.parseFloat(systolicPressure);
                            pointTemperature = bottomLine - ((pressurePress - mMin) * scaleLineChart);
                            paint.setColor(getResources().getColor(R.color.view_pressure_right_high));
                        } else if (TextUtils.equals(test, "monitor_right_low")) {
                            pressurePress = Float.parseFloat(diastolicPressure);
                            pointTemperature = bottomLine - ((pressurePress - mMin) * scaleLineChart);
                            paint.setColor(getResources().getColor(R.color.view_pressure_right_low));
                        } else if (TextUtils.equals(test, "monitor_heartrate")) {
                            pressurePress = Float.parseFloat(heartRate);
                            pointTemperature = bottomLine - ((pressurePress - mMin) * scaleLineChart);
                            paint.setColor(getResources().getColor(R.color.view_pressure_heart_rate));
                        }

                        // Mode 3 draws every curve. Systolic values outside 90-140 and diastolic
                        // values outside 60-90 are drawn at radius 12 and stored for touch, while
                        // heart rate always uses radius 8 and is never stored.
                        if (mRightOrLeft == 3) {
                            if (TextUtils.equals(test, "monitor_left_high") || TextUtils.equals(test, "monitor_right_high")) {//高压
                                if (pressurePress > 140 || pressurePress < 90) {
                                    kj.setViewPositionX(pointTime);
                                    kj.setViewPositionY(pointTemperature);
                                    kj.setSonListPosition(i);
                                    mAbnormalList.add(kj);
                                    canvas.drawCircle(pointTime, pointTemperature, 12, paint);
                                } else {
                                    canvas.drawCircle(pointTime, pointTemperature, 8, paint);
                                }

                            }
                            // Any curve that is not diastolic, including the systolic ones drawn
                            // just above, also gets a radius-8 dot from the else branch.
                            if (TextUtils.equals(test, "monitor_right_low") || TextUtils.equals(test, "monitor_left_low")) {//低压
                                if (pressurePress > 90 || pressurePress < 60) {
                                    kj.setViewPositionX(pointTime);
                                    kj.setViewPositionY(pointTemperature);
                                    kj.setSonListPosition(i);
                                    mAbnormalList.add(kj);
                                    canvas.drawCircle(pointTime, pointTemperature, 12, paint);
                                } else {
                                    canvas.drawCircle(pointTime, pointTemperature, 8, paint);
                                }
                            } else {
                                canvas.drawCircle(pointTime, pointTemperature, 8, paint);
                            }
                            if (mLastX != 0) {
                                canvas.drawLine(pointTime, pointTemperature, mLastX, mLastY, paint);
                            }
                            mLastX = pointTime;
                            mLastY = pointTemperature;
                        } else if (mRightOrLeft == 2) {
                            // Right-arm mode keeps only the right-arm curves and heart rate.
                            // Skipped points leave mLastX untouched, so the next kept point joins
                            // the previous kept one.
                            if (TextUtils.equals(test, "monitor_right_high") || TextUtils.equals(test, "monitor_right_low") || TextUtils.equals(test, "monitor_heartrate")) {

                            } else {
                                continue;
                            }

                            if (TextUtils.equals(test, "monitor_left_high") || TextUtils.equals(test, "monitor_right_high")) {//高压
                                if (pressurePress > 140 || pressurePress < 90) {
                                    kj.setViewPositionX(pointTime);
                                    kj.setViewPositionY(pointTemperature);
                                    kj.setSonListPosition(i);
                                    mAbnormalList.add(kj);
                                    canvas.drawCircle(pointTime, pointTemperature, 12, paint);
                                } else {
                                    canvas.drawCircle(pointTime, pointTemperature, 8, paint);
                                }

                            }
                            if (TextUtils.equals(test, "monitor_right_low") || TextUtils.equals(test, "monitor_left_low")) {//低压
                                if (pressurePress > 90 || pressurePress < 60) {
                                    kj.setViewPositionX(pointTime);
                                    kj.setViewPositionY(pointTemperature);
                                    kj.setSonListPosition(i);
                                    mAbnormalList.add(kj);
                                    canvas.drawCircle(pointTime, pointTemperature, 12, paint);
                                } else {
                                    canvas.drawCircle(pointTime, pointTemperature, 8, paint);
                                }
                            } else {
                                canvas.drawCircle(pointTime, pointTemperature, 8, paint);
                            }
                            if (mLastX != 0) {
                                canvas.drawLine(pointTime, pointTemperature, mLastX, mLastY, paint);
                            }
                            mLastX = pointTime;
                            mLastY = pointTemperature;
                        } else if (mRightOrLeft == 1) {
                            // Left-arm mode keeps only the left-arm curves and heart rate, with
                            // the same range marking as above.
                            if (TextUtils.equals(test, "monitor_left_high") || TextUtils.equals(test, "monitor_left_low") || TextUtils.equals(test, "monitor_heartrate")) {

                            } else {
                                continue;
                            }

                            if (TextUtils.equals(test, "monitor_left_high") || TextUtils.equals(test, "monitor_right_high")) {//高压
                                if (pressurePress > 140 || pressurePress < 90) {
                                    kj.setViewPositionX(pointTime);
                                    kj.setViewPositionY(pointTemperature);
                                    kj.setSonListPosition(i);
                                    mAbnormalList.add(kj);
                                    canvas.drawCircle(pointTime, pointTemperature, 12, paint);
                                } else {
                                    canvas.drawCircle(pointTime, pointTemperature, 8, paint);
                                }

                            }
                            if (TextUtils.equals(test, "monitor_right_low") || TextUtils.equals(test, "monitor_left_low")) {//低压
                                if (pressurePress > 90 || pressurePress < 60) {
                                    kj.setViewPositionX(pointTime);
                                    kj.setViewPositionY(pointTemperature);
                                    kj.setSonListPosition(i);
                                    mAbnormalList.add(kj);
                                    canvas.drawCircle(pointTime, pointTemperature, 12, paint);
                                } else {
                                    canvas.drawCircle(pointTime, pointTemperature, 8, paint);
                                }
                            } else {
                                canvas.drawCircle(pointTime, pointTemperature, 8, paint);
                            }
                            if (mLastX != 0) {
                                canvas.drawLine(pointTime, pointTemperature, mLastX, mLastY, paint);
                            }
                            mLastX = pointTime;
                            mLastY = pointTemperature;
                        }
                    }
                }
            } else {
                // Single-value types draw one dot per day at the column's left edge plus 8 px,
                // with no time-of-day offset.
                float pointDate = startX + 8;
                float pointTemperature = bottomLine;
                // For weight with mMin 65, mAverageDistance 10 and averageHeight 102.5, a reading
                // of 72 sits 7 * 10.25 = 71.75 px above bottomLine.
                if (mType == OtherConstants.HEIGHTDTO) {
                    String tem = heighDto.getHeight();
                    float temperatures = Float.parseFloat(tem);
                    pointTemperature = bottomLine - ((temperatures - mMin) * scaleLineChart);
                    paint.setColor(getResources().getColor(R.color.view_create_height));
                } else if (mType == OtherConstants.WEIGHTDTO) {
                    String tem = weightDto.getWeight();
                    float temperatures = Float.parseFloat(tem);
                    pointTemperature = bottomLine - ((temperatures - mMin) * scaleLineChart);
                    paint.setColor(getResources().getColor(R.color.view_create_weight));
                } else if (mType == OtherConstants.WAISTLINEDTO) {
                    String tem = waistlineDto.getWaistline();
                    float temperatures = Float.parseFloat(tem);
                    pointTemperature = bottomLine - ((temperatures - mMin) * scaleLineChart);
                    paint.setColor(getResources().getColor(R.color.view_create_waistline));
                } else if (mType == OtherConstants.LIPIDSDTO && TextUtils.equals("总胆固醇", test)) {
                    String tem = lipidsDto.getChol();
                    float temperatures = Float.parseFloat(tem);
                    pointTemperature = bottomLine - ((temperatures - mMin) * scaleLineChart);
                    paint.setColor(getResources().getColor(R.color.view_create_lipids1));
                } else if (mType == OtherConstants.LIPIDSDTO && TextUtils.equals("甘油三酯", test)) {
                    String tem = lipidsDto.getTg();
                    float temperatures = Float.parseFloat(tem);
                    pointTemperature = bottomLine - ((temperatures - mMin) * scaleLineChart);
                    paint.setColor(getResources().getColor(R.color.view_create_lipids2));
                } else if (mType == OtherConstants.LIPIDSDTO && TextUtils.equals("高密度脂蛋白", test)) {
                    String tem = lipidsDto.getHdl();
                    float temperatures = Float.parseFloat(tem);
                    pointTemperature = bottomLine - ((temperatures - mMin) * scaleLineChart);
                    paint.setColor(getResources().getColor(R.color.view_create_lipids3));
                } else if (mType == OtherConstants.LIPIDSDTO && TextUtils.equals("低密度脂蛋白", test)) {
                    String tem = lipidsDto.getLdl();
                    float temperatures = Float.parseFloat(tem);
                    pointTemperature = bottomLine - ((temperatures - mMin) * scaleLineChart);
                    paint.setColor(getResources().getColor(R.color.view_create_lipids4));
                }
                canvas.drawCircle(pointDate, pointTemperature, 8, paint);
                if (mLastX != 0) {
                    canvas.drawLine(pointDate, pointTemperature, mLastX, mLastY, paint);
                }
                mLastX = pointDate;
                mLastY = pointTemperature;
            }

        }


    }

    /**
     * Parses the value of the map's last entry into a Bloodpressure list. With an empty map the
     * argument is returned unchanged, and every caller here passes null.
     */
    @Nullable
    private ArrayList<Bloodpressure> parseToListBloodpressure(Map<String, Object> dateInstant2, ArrayList<Bloodpressure> bloodpressureList) {
        Set<Map.Entry<String, Object>> entries1 = dateInstant2.entrySet();
        Iterator<Map.Entry<String, Object>> iterator1 = entries1.iterator();
        while (iterator1.hasNext()) {
            Map.Entry<String, Object> next = iterator1.next();
            Object value = next.getValue();
            Gson gson = new Gson();
            String temparetureInstant = gson.toJson(value);
            bloodpressureList = gson.fromJson(temparetureInstant, new TypeToken<ArrayList<Bloodpressure>>() {

            }.getType());
        }
        return bloodpressureList;
    }

    /**
     * Same as the pressure parser, for Bloodglucose lists: the last entry wins, and an empty map
     * returns the argument.
     */
    @Nullable
    private ArrayList<Bloodglucose> parseToListBloodglucose(Map<String, Object> dateInstant2, ArrayList<Bloodglucose> bloodgluoseList) {
        Set<Map.Entry<String, Object>> entries1 = dateInstant2.entrySet();
        Iterator<Map.Entry<String, Object>> iterator1 = entries1.iterator();
        while (iterator1.hasNext()) {
            Map.Entry<String, Object> next = iterator1.next();
            Object value = next.getValue();
            Gson gson = new Gson();
            String temparetureInstant = gson.toJson(value);
            bloodgluoseList = gson.fromJson(temparetureInstant, new TypeToken<ArrayList<Bloodglucose>>() {

            }.getType());
        }
        return bloodgluoseList;
    }

    /**
     * 画纵坐标
     *
     * @param canvas
     */
    private void drawRow(Canvas canvas) {
        // Draws one full-width line per label, starting at bottomLine and moving up by
        // averageHeight each time. With 8 labels the top line is at row 7, which leaves the band
        // above it without a line.
        float startX = 0;
        float stopX = measureWidth;
        for (int i = 0; i < rowCharactor.length; i++) {
            paint.setColor(getResources().getColor(R.color.blackCC));
            paint.setStrokeWidth(1f);
            float startY = bottomLine - averageHeight * i;
            float stopY = startY;
            canvas.drawLine(startX, startY, stopX, stopY, paint);

        }
    }

    /**
     * 画参考范围背景色块
     *
     * @param canvas
     */
    private void drawBackground(Canvas canvas) {
        float startX = 0;
        float stopX = measureWidth;
        // Glucose bands cover 11.1-7.8, 7.8-6.1 and 6.1-3.9 and use the three background paints
        // set in setBloodglucoseData. They are skipped while mMonitorData is empty.
        if (mType == OtherConstants.BLOODGLUCOSE && mMonitorData.size() > 0) {
            float scaleLineChart = averageHeight / mAverageDistance;
            float mmol1 = 11.1f;
            float mmol2 = 7.8f;
            float mmol3 = 6.1f;
            float mmol4 = 3.9f;
            // Higher values give smaller y, so startY1 is the top edge of the first rectangle.
            // With mMin 2 and a scale of 68.3 px, 11.1 lies about 622 px above bottomLine.
            float startY1 = bottomLine - ((mmol1 - mMin) * scaleLineChart);
            float startY2 = bottomLine - ((mmol2 - mMin) * scaleLineChart);
            float stopY2 = startY2;
            float startY3 = bottomLine - ((mmol3 - mMin) * scaleLineChart);
            float stopY3 = startY3;
            float startY4 = bottomLine - ((mmol4 - mMin) * scaleLineChart);
            float stopY4 = startY4;
            canvas.drawRect(startX, startY1, stopX, stopY2, paintBackground1);
            canvas.drawRect(startX, stopY2, stopX, stopY3, paintBackground2);
            canvas.drawRect(startX, stopY3, stopX, stopY4, paintBackground3);

        } else if (mType == OtherConstants.BLOODPRESSURE) {
            // The pressure colours are reapplied on every frame. The bands cover 140-90 and 90-60.
            paintBackground1.setColor(getResources().getColor(R.color.view_background_pressure1));
            paintBackground2.setColor(getResources().getColor(R.color.view_background_pressure2));
            float scaleLineChart = averageHeight / mAverageDistance;
            float mmol1 = 140;
            float mmol2 = 90;
            float mmol3 = 60;
            float startY1 = bottomLine - ((mmol1 - mMin) * scaleLineChart);
            float startY2 = bottomLine - ((mmol2 - mMin) * scaleLineChart);
            float stopY2 = startY2;
            float startY3 = bottomLine - ((mmol3 - mMin) * scaleLineChart);
            float stopY3 = startY3;
            canvas.drawRect(startX, startY1, stopX, stopY2, paintBackground1);
            canvas.drawRect(startX, stopY2, stopX, stopY3, paintBackground2);
        }
    }


    /**
     * Stores the day list and flags, derives mMin, mMax and the step per row for the chart type,
     * builds the row labels and posts a redraw. postInvalidate lets this be called from a thread
     * other than the UI thread.
     */
    public void setData(ArrayList<Temperature> temperatureList, double mmax, double mmin, boolean isFirst, boolean isLast, int type) {
        mType = type;
        mIsFirst = isFirst;
        mIsLast = isLast;
        mOneHeighList = temperatureList;
        if (type == OtherConstants.TEMPERATURE) {
            // Temperature keeps its fixed labels from 35 upward with one degree per row, and
            // mAverageDistance is left unchanged.
            rowCharactor = rowCharactorTemperature;
            mMin = 35;
        } else if (type == OtherConstants.LIPIDSDTO) {
            // Lipid maxima round up to 8, 16, 24 or 32, giving 1, 2, 3 or 4 units per row. For
            // example, mmax 10.5 gives 16 and a step of 2.
            if (mmax <= 8) {
                mMax = 8;
            } else if (mmax <= 16) {
                mMax = 16;
            } else if (mmax <= 24) {
                mMax = 24;
            } else if (mmax <= 32) {
                mMax = 32;
            }
            mMin = 0;
            mAverageDistance = (mMax - mMin) / 8;
        } else if (type == OtherConstants.BLOODGLUCOSE) {
            // Glucose maxima round up to 14, 18, 26 or 34 above a floor of 2. A maximum of 14
            // gives (14 - 2) / 8.0 = 1.5 per row, which is then rounded to one decimal through a
            // US-locale format so that the decimal point parses back.
            if (mmax <= 13) {
                mMax = 14;
            } else if (mmax <= 17) {
                mMax = 18;
            } else if (mmax <= 25) {
                mMax = 26;
            } else if (mmax <= 34) {
                mMax = 34;
            }
            mMin = 2;
            mAverageDistance = (float) ((mMax - mMin) / 8.0);
            DecimalFormat df = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
            mAverageDistance = Float.parseFloat(df.format(mAverageDistance));
        } else if (type == OtherConstants.BLOODPRESSURE) {
            // Blood pressure starts from the decade above mmax and the decade below mmin, then
            // adjusts. With mmax 135 and mmin 72 these are 140 and 60. mMax then becomes 145 and
            // stays above 140, and the loop raises mMin to 65, where 145 - 65 = 80 divides by 8,
            // giving 10 per row.
            mMax = (int) ((Math.floor(mmax / 10.0) + 1) * 10);
            mMin = (int) ((Math.floor(mmin / 10.0) - 1) * 10);
            mAverageDistance = 0;
            if ((mMax + 10) <= mmax || (mMax + 10) >= mmax) {
                mMax = (int) (mmax + 10);
            }
            if (mMax <= 140) {
                mMax = 150;
            }
            if (mMin <= 0) {
                mMin = 0;
            }
            // mMin climbs toward mmin until the span divides evenly into 8 rows. If no value fits,
            // the step stays 0 and the next loop grows mMax instead.
            for (int i = mMin; i < mmin; i++) {
                mMin = i;
                if (((mMax - mMin) % 8) == 0) {
                    mAverageDistance = (mMax - mMin) / 8;
                    break;
                }
            }
            // mMax grows one unit at a time. The span's remainder modulo 8 changes by one at each
            // step, so at most eight values are tried.
            if (mAverageDistance == 0) {
                // 向上扩大最大值，直到区间能被8整除
                for (int i = mMax; ; i++) {
                    mMax = i;
                    if (((mMax - mMin) % 8) == 0) {
                        mAverageDistance = (mMax - mMin) / 8;
                        break;
                    }
                }
            }
        } else {
            // Other types use the same even-span search without the pressure floor of 150. With
            // mmax 172 and mmin 158, the bounds are 180 and 140, and the span of 40 divides by 8
            // at once, giving 5 per row.
            mMax = (int) ((Math.floor(mmax / 10.0) + 1) * 10);
            mMin = (int) ((Math.floor(mmin / 10.0) - 1) * 10);
            mAverageDistance = 0;
            if (mMin <= 0) {
                mMin = 0;
            }
            for (int i = mMin; i < mmin; i++) {
                mMin = i;
                if (((mMax - mMin) % 8) == 0) {
                    mAverageDistance = (mMax - mMin) / 8;
                    break;
                }
            }
            if (mAverageDistance == 0) {
                // 向上扩大最大值，直到区间能被8整除
                for (int i = mMax; ; i++) {
                    mMax = i;
                    if (((mMax - mMin) % 8) == 0) {
                        mAverageDistance = (mMax - mMin) / 8;
                        break;
                    }
                }
            }
        }


        if (type != OtherConstants.TEMPERATURE) {
            // Builds eight labels from mMin upward in steps of mAverageDistance, as float text
            // such as "  65.0". Values under 100 get two leading spaces.
            String[] aaa = new String[8];
            for (int i = 0; i < aaa.length; i++) {
                float value = mMin + i * mAverageDistance;
                if (value < 100) {
                    aaa[i] = "  " + value;
                } else {
                    aaa[i] = value + "";
                }
            }
            rowCharactor = aaa;
        }

        // An empty day list swaps in a seven-label fallback, so onDraw uses seven rows.
        // Temperature keeps its eight labels.
        if (mOneHeighList.size() == 0) {
            if (type == OtherConstants.LIPIDSDTO || type == OtherConstants.BLOODGLUCOSE) {
                rowCharactor = rowCharactorBloodGlu;
            } else if (type == OtherConstants.WEIGHTDTO) {
                rowCharactor = rowCharactorWeight;
            } else if (type == OtherConstants.HEIGHTDTO) {
                rowCharactor = rowCharactorHeight;
            } else if (type == OtherConstants.WAISTLINEDTO) {
                rowCharactor = rowCharactorWeight;
            } else if (type == OtherConstants.BLOODPRESSURE) {
                rowCharactor = rowCharactorBloodPressure;
            }
        }

        postInvalidate();
    }

    /**
     * Stores the four lipid series and the colours for paint1 to paint3. It neither rescales nor
     * redraws, because setData does both.
     */
    public void setLipidData(ArrayList<Map<String, Object>> data, ArrayList<Map<String, Object>> data1, ArrayList<Map<String, Object>> data2, ArrayList<Map<String, Object>> data3, double mmax, double mmin, boolean isFirst, boolean isLast, int type) {
        mMonitorData = data;
        mMonitorData1 = data1;
        mMonitorData2 = data2;
        mMonitorData3 = data3;
        paint1.setColor(getResources().getColor(R.color.view_create_lipids2));
        paint2.setColor(getResources().getColor(R.color.view_create_lipids3));
        paint3.setColor(getResources().getColor(R.color.view_create_lipids4));
    }

    /**
     * Stores both glucose series and the band colours that drawBackground uses. A non-empty
     * mMonitorData is what lets those bands be drawn.
     */
    public void setBloodglucoseData(ArrayList<Map<String, Object>> data, ArrayList<Map<String, Object>> data1, double mmax, double mmin, boolean isFirst, boolean isLast, int type) {
        mMonitorData = data;
        mMonitorData1 = data1;

        paint1.setColor(getResources().getColor(R.color.view_create_glucose1));
        paint2.setColor(getResources().getColor(R.color.view_create_glucose2));
        paintBackground1.setColor(getResources().getColor(R.color.view_background_glucose1));
        paintBackground2.setColor(getResources().getColor(R.color.view_background_glucose2));
        paintBackground3.setColor(getResources().getColor(R.color.view_background_glucose3));
    }


    /**
     * Stores up to five pressure series and the arm filter that paintLineAndCircle reads.
     * isLeftOrRight should be 1, 2 or 3 to match one of its branches.
     */
    public void setBloodPressureData(ArrayList<Map<String, Object>> data, ArrayList<Map<String, Object>> data1, ArrayList<Map<String, Object>> data2, ArrayList<Map<String, Object>> data3, ArrayList<Map<String, Object>> data4, double mmax, double mmin, boolean isFirst, boolean isLast, int type, int isLeftOrRight) {
        mMonitorData = data;
        mMonitorData1 = data1;
        mMonitorData2 = data2;
        mMonitorData3 = data3;
        mMonitorData4 = data4;
        mRightOrLeft = isLeftOrRight;

        paint1.setColor(getResources().getColor(R.color.view_create_glucose1));
        paint2.setColor(getResources().getColor(R.color.view_create_glucose2));

        paintBackground1.setColor(getResources().getColor(R.color.view_background_pressure1));
        paintBackground2.setColor(getResources().getColor(R.color.view_background_pressure2));
    }

    /**
     * Callback type for changes of the scroll position, registered through
     * setOnPositionChangedListener.
     */
    public interface PositionChangedListener {
        void onPositionChanged(int scrollX);
    }

    public void setOnPositionChangedListener(PositionChangedListener lister) {
        mListener = lister;
    }


    /**
     * Receives the Bloodglucose or Bloodpressure item whose enlarged dot was touched. The item
     * carries its drawn position and its index within its day.
     */
    public interface AbnormalPointClickedListener {
        void onAbnormalPointClicked(Object item);
    }

    /**
     * Replaces any earlier listener. With none set, touches on abnormal points are ignored.
     */
    public void setOnAbnormalPointClickedListener(AbnormalPointClickedListener lister) {
        mAbnormalListener = lister;
    }
}
