/*
 * Custom Android view that plots foot temperature records as connected dots on a horizontally
 * draggable day-by-day chart. The chart runs from today back through the three previous months.
 * onDraw calls drawBackground, drawRow and drawAbscissa in that order: drawBackground recomputes
 * bottomLine and averageHeight and lays out the date labels from baseX, and the two later steps
 * use those values to place gridlines and points. Dragging shifts baseX, and both label and point
 * x positions are derived from it, so they move together; lastPosition and bottomLine, written
 * while drawing, bound the drag and the touch area. When the finger lifts, points lying within 5
 * pixels of the horizontal center are reported by their list index to a PositionChangedListener
 * set by the caller.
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
import com.elvano.healthyarchives.com.jklc.entity.TemperatureDTO;
import com.elvano.healthyarchives.com.jklc.entity.abscissaTime;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class FootTempMonthLand extends View {
    private Paint paint;
    private Paint paintBloodSuger;
    private Paint paintLeftLow;
    private Paint paintRightLow;
    private Paint paintRightHigh;
    private Paint paintHeartRate;
    private Scroller scroller;
    /**
     * Row labels drawn at the left edge, one per gridline from the bottom up; the length of three
     * also sets averageHeight in drawBackground.
     */
    private String[] rowCharactor = {"冰凉", "正常", "温热"};
    private String[] rowCharactor2 = {"0", "1", "2", "3"};

    private ArrayList<abscissaTime> abscissaData;
    private float downX;
    /**
     * Horizontal position of the last date label computed in drawBackground; after its loop this
     * holds the oldest day's x and is copied into lastPosition.
     */
    private float xPosition;
    /**
     * Vertical spacing between gridlines, set on each draw to bottomLine divided by the number of
     * row labels.
     */
    private float averageHeight;
    /**
     * Horizontal spacing of one day column, fixed in onMeasure from two dimension resources.
     */
    private float averageWidth;

    /**
     * Anchor x of today's column; dragging moves it, and day i before today sits at baseX minus i
     * times averageWidth, shifted by fixed paddings.
     */
    private float baseX;

    private int measureWidth;
    private int measureHeigth;
    /**
     * Horizontal center of the view; the left-drag limit snaps baseX here and getCurrentCircle
     * matches points against it.
     */
    private float midLine;
    /**
     * Y of the lowest gridline, recomputed in drawBackground; the date label band lies just below
     * it.
     */
    private float bottomLine;
    float totalDix = 0;
    /**
     * X of the oldest date label from the last draw, used in onTouchEvent to stop dragging right
     * once that label has moved far enough into view.
     */
    float lastPosition = 0;
    private ArrayList<TemperatureDTO> temperatureList;
    private float downY;
    private float secondCenterX;
    private PositionChangedListener mListener;
    /**
     * Maps each drawn record's index in temperatureList to its on-screen x from the last draw;
     * rebuilt in every drawAbscissa call and read on ACTION_UP.
     */
    private HashMap<Integer, Double> hmPositon = new HashMap<>();

    public FootTempMonthLand(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initePaint();
    }

    public FootTempMonthLand(Context context, AttributeSet attrs) {
        this(context, attrs, -1);

    }

    public FootTempMonthLand(Context context) {
        this(context, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width = 0, height = 0;

        // Only an exact size from the parent is taken; under AT_MOST or UNSPECIFIED the measured
        // width and height stay 0, so the layout must give exact dimensions.
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        }

        setMeasuredDimension(width, height);

        WindowManager wm = (WindowManager) getContext().getSystemService(
                Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        measureHeigth = height;
        // measureWidth takes the spec size whatever its mode, unlike the measured width set above.
        measureWidth = MeasureSpec.getSize(widthMeasureSpec);
        midLine = measureWidth / 2;
        averageWidth = CommonUtils.getDimens(R.dimen.dialog_item_height)+CommonUtils.getDimens(R.dimen.margin_5);
        // Today's column starts one dialog_item_height in from the right edge; since baseX is
        // reassigned here, each new measure pass discards any drag offset.
        baseX = measureWidth-(CommonUtils.getDimens(R.dimen.dialog_item_height));
    }

    private void initePaint() {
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

        scroller = new Scroller(getContext());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Order matters: drawBackground sets bottomLine and averageHeight, which drawRow and
        // drawAbscissa read in the same pass.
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
                // A press below bottomLine plus a twentieth of the height, in the date label area,
                // goes to the default handling and is not claimed by the chart.
                if (downY > bottomLine + measureHeigth / 20) {
                    return super.onTouchEvent(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float currentX = event.getX();
                // downX moves to the current x after each applied step, so dix is the distance
                // since the last handled move, not since the press.
                float dix = currentX - downX;
                totalDix = totalDix + dix;

                // Left-drag limit: once today's anchor is one column or more left of center, baseX
                // snaps back to midLine and the parent may intercept, letting an enclosing
                // container take the gesture.
                if (dix < 0 && baseX <= midLine-averageWidth) {
                    baseX = midLine;
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return super.onTouchEvent(event);
                }

                // Right-drag limit: when the oldest label already sits at least one column plus
                // padding_10 from the left edge, further rightward motion is handed to the parent
                // instead.
                if (lastPosition >= averageWidth + CommonUtils.getDimens(R.dimen.padding_10) && dix > 0) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return super.onTouchEvent(event);
                }

                // Both limit branches return before this point and leave downX unchanged, so the
                // next move measures from the last applied position.
                baseX = baseX + dix;
                downX = currentX;
                break;

            case MotionEvent.ACTION_UP:
                // The lift is only checked against the center line when a listener is registered.
                if (null != mListener) {
                    getCurrentCircle();
                }
                break;

        }

        // Every handled event asks the parent not to intercept and redraws, so the chart follows
        // the finger.
        this.getParent().requestDisallowInterceptTouchEvent(true);
        invalidate();
        return true;
    }

    /**
     * Takes a positive offset and scrolls the other way, so content moves right for positive x;
     * MygetScollX below gives back the same sign.
     */
    public void scrollTo(int x) {
        super.scrollTo(-x, 0);
    }

    private int MygetScollX() {
        return -getScrollX();
    }

    @Override
    public void computeScroll() {
        // Drives any running Scroller animation frame by frame through the negated scrollTo until
        // it ends.
        if (scroller.computeScrollOffset()) {
            int x = scroller.getCurrX();
            scrollTo(x);
            invalidate();
        }
    }

    private ArrayList<abscissaTime> getAbscissaData(int year) {
        ArrayList<abscissaTime> abscissaData = new ArrayList<abscissaTime>();
        SimpleDateFormat minDate = new SimpleDateFormat("yyyyMMdd");
        Calendar cal = Calendar.getInstance();
        for (int i = 0; i <= 11; i++) {
            cal.set(year, i, 1);
            int monthLastDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int j = 1; j < monthLastDay + 1; j++) {
                abscissaTime abscissaTime = new abscissaTime(year, i + 1, j);
                abscissaData.add(abscissaTime);
            }
        }
        return abscissaData;
    }

    private void drawAbscissa(Canvas canvas) {
        // Resets the previous-point trackers so the polyline starts fresh each frame instead of
        // joining the last point of the previous draw.
        mLastCyLeftLow = -1;
        mLastCyLeftHigh = -1;
        mLastCyRightHigh = -1;
        mLastCyRightLow = -1;
        mLastCy = -1;
        mLastCx = -1;
        mLastCx = -1;
        mLastCxRight = -1;
        // Positions are rebuilt from scratch because baseX may have changed since the last frame.
        hmPositon.clear();
        if (temperatureList != null) {
            float cx = 0;
            float startLine = bottomLine + measureHeigth / 40;
            float radius = 8;
            // Records are drawn in list order and each is joined to the previously drawn one, so
            // the line follows list order rather than date order; skipped records do not break the
            // line.
            for (int i = 0; i <= temperatureList.size() - 1; i++) {
                paint.setColor(Color.parseColor("#333333"));
                paint.setStrokeWidth(1);
                paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));

                TemperatureDTO healthAddition = temperatureList.get(i);
                String date = healthAddition.getCreate_date();

                // A value of -1 (date outside the covered span) is not drawn.
                cx = getI1Dimen(healthAddition);
                if (cx < 0) {
                    continue;
                }
                float cy = 0;
                int Extremities_temperature = healthAddition.getExtremities_temperature();
                // Level 1 sits on the top gridline, 2 on the middle one, and 3 or 4 on the bottom
                // one; any other value leaves cy at 0, the top edge of the view.
                if (Extremities_temperature == 1) {
                    cy = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height)  - 2 * averageHeight;

                } else if (Extremities_temperature == 2) {
                    cy = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height)  - 1 * averageHeight;

                } else if (Extremities_temperature == 3) {
                    cy = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height)  - 0 * averageHeight;

                } else if (Extremities_temperature == 4) {
                    cy = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height)  - 0 * averageHeight;

                }

                // Turns days-ago into screen x with the same formula as the date labels in
                // drawBackground plus width_15, so a record lines up with its day's label; 5 days
                // ago with averageWidth 60 lands 300 pixels left of today's point.
                cx = baseX - CommonUtils.getDimens(R.dimen.padding_20dp) - cx* averageWidth + CommonUtils.getDimens(R.dimen.width_15);
                float leftCx = (float) (1.0 * (CommonUtils.getDimens(R.dimen.margin_55)/2));
                canvas.drawCircle(cx, cy, radius, paintBloodSuger);
                // -1 means no earlier point in this frame, so the first point gets no connecting
                // line.
                if (mLastCx != -1) {
                    canvas.drawLine(mLastCx, mLastCy, cx, cy, paintBloodSuger);
                }

                mLastCx = cx;
                mLastCy = cy;
                // Keyed by list index, not by date, so the listener receives a position in the
                // list given to setData.
                hmPositon.put(i, (double) cx);


            }
        }
    }

    /**
     * Returns how many days before today the record's create_date falls, which is also its index
     * in the list from getAbscissaData2. It expects the date to start as yyyy-MM-dd, with the day
     * running to the end of the string. Same-year records are handled up to three months back;
     * across a year boundary only the combinations below are handled, and every other case returns
     * -1. Example: a record on day 28 of the previous month, which has 30 days, with today being
     * day 3, gives 30 - 28 + 3 = 5.
     */
    private int getI1Dimen(TemperatureDTO healthAddition) {
        String check_date = healthAddition.getCreate_date();

        String year = check_date.substring(0, 4);

        String month1 = check_date.substring(5, 7);

        String day1 = check_date.substring(8);
        int dataMonth = formatDayAndMonth(month1);
        int dataDay = formatDayAndMonth(day1);
        int month = getCurrentMonth();
        int day = getCurrentDay();


        int i1 = -1;
        String currentYear = getCurrentTime().substring(0, 4);
        if (TextUtils.equals(year, currentYear)) {//同年
            if (dataMonth == month) {
                // A record later than today in the same month gives a negative value, which
                // drawAbscissa skips just like -1.
                i1 = day - dataDay;
            } else if (dataMonth == month - 1) {
                int monthLastDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), month - 1);
                i1 = monthLastDay - dataDay + day;
            } else if (dataMonth == month - 2) {
                int monthLastDay1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), month - 1);
                int monthLastDay2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), month - 2);
                // Two months back counts the rest of that month after the record's day, all of
                // last month, then the days of the current month so far.
                i1 = monthLastDay2 - dataDay + day + monthLastDay1;
            } else if (dataMonth == month - 3) {
                int monthLastDay1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), month - 1);
                int monthLastDay2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), month - 2);
                int monthLastDay3 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), month - 3);
                i1 = monthLastDay3 - dataDay + day + monthLastDay1 + monthLastDay2;
            }
        } else {//不同年
            // The record's year differs from the current one: lengths of October to December come
            // from the previous year, those of January and February from the current year. A
            // record on day 20 of October with today being day 5 of January gives 31 - 20 + 5 + 30
            // + 31 = 77.
            if (dataMonth == 10 && month == 1) {
                int monthLastDay10 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 10);
                int monthLastDay11 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 11);
                int monthLastDay12 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
                i1 = monthLastDay10 - dataDay + day + monthLastDay11 + monthLastDay12;
            } else if (dataMonth == 11) {
                if (month == 1) {
                    int monthLastDay11 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 11);
                    int monthLastDay12 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);

                    i1 = monthLastDay11 - dataDay + day + monthLastDay12;
                } else if (month == 2) {
                    int monthLastDay1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), month - 1);
                    int monthLastDay11 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 11);
                    int monthLastDay12 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);

                    i1 = monthLastDay11 - dataDay + day + monthLastDay1 + monthLastDay12;
                }

            } else if (dataMonth == 12) {
                if (month == 1) {
                    int monthLastDay12 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
                    i1 = monthLastDay12 - dataDay + day;
                } else if (month == 2) {
                    int monthLastDay1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), month - 1);
                    int monthLastDay12 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
                    i1 = monthLastDay12 - dataDay + day + monthLastDay1;
                } else if (month == 3) {
                    int monthLastDay1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), month - 1);
                    int monthLastDay2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), month - 2);
                    int monthLastDay12 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
                    i1 = monthLastDay12 - dataDay + day + monthLastDay1 + monthLastDay2;

                }

            }
        }

        return i1;
    }

    /**
     * Parses a two-digit month or day such as 07 or 12, dropping a leading zero first; a non-digit
     * throws NumberFormatException and an empty string throws StringIndexOutOfBoundsException.
     */
    private int formatDayAndMonth(String month1) {
        int dataMonth = 0;
        if (Integer.parseInt(month1.substring(0, 1)) == 0) {
            dataMonth = Integer.parseInt(month1.substring(1));
        } else {
            dataMonth = Integer.parseInt(month1);
        }
        return dataMonth;
    }

    private float getCy(double checkValue) {
        float cy = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height);


        if (checkValue <= 4) {
            cy = (float) (cy - averageHeight * ((checkValue - 2) / 2));

        } else if (checkValue <= 6) {
            cy = (float) (cy - averageHeight * ((checkValue - 4) / 2) - averageHeight);

        } else if (checkValue <= 8) {
            cy = (float) (cy - averageHeight * ((checkValue - 6) / 2) - 2 * averageHeight);

        } else if (checkValue <= 10) {
            cy = (float) (cy - averageHeight * ((checkValue - 8) / 2) - 3 * averageHeight);

        } else if (checkValue <= 12) {
            cy = (float) (cy - averageHeight * ((checkValue- 10) / 2) - 4 * averageHeight);

        } else if (checkValue <= 14) {
            cy = (float) (cy - averageHeight * ((checkValue - 12) / 2) - 5 * averageHeight);

        } else if (checkValue <= 16) {
            cy = (float) (cy - averageHeight * ((checkValue - 14) / 2) - 6 * averageHeight);

        }

        return cy;
    }

    private int getCurrentPosition(int month, int day) {
        int j = -1;
        for (int i = 0; i < abscissaData.size(); i++) {
            if (abscissaData.get(i).month == month && abscissaData.get(i).dayOfMonth == day) {
                j = i;
                break;
            }
        }
        return j;
    }

    /**
     * Formats the current instant in the default time zone; callers take fixed substrings of it
     * (0-4 year, 5-7 month, 8-10 day), so the date part must stay at the start of this pattern.
     */
    private String getCurrentTime() {
        long tmpcurrentTimeMillis = System.currentTimeMillis();
        SimpleDateFormat tmpsDateFormat = new SimpleDateFormat("yyyy-MM-dd    hh:mm:ss");
        return tmpsDateFormat.format(new Date(tmpcurrentTimeMillis));

    }

    /**
     * Draws one horizontal gridline per row label, spaced averageHeight upward from bottomLine and
     * running to the right edge, and labels each one.
     */
    private void drawRow(Canvas canvas) {
        paint.setColor(Color.parseColor("#39C8FF"));
        paint.setStrokeWidth(1);

        // Gridlines start right of the label column, the same left cutoff that drawBackground uses
        // for date labels.
        float startX = CommonUtils.getDimens(R.dimen.padding_30dp);
        float stopX = measureWidth ;
        for (int i = 0; i < rowCharactor.length; i++) {
            paint.setColor(Color.parseColor("#cccccc"));
            paint.setStrokeWidth(1);
            float startY = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height)  - (averageHeight * i);
            float stopY = startY;
            canvas.drawLine(startX, startY, stopX, stopY, paint);
            drawCharactor(canvas, averageHeight, i, startY);
        }

    }

    /**
     * Draws row label i at x 0, placed margin_7 below its gridline and raised by a tenth of a row;
     * drawRow only passes indexes within rowCharactor.
     */
    private void drawCharactor(Canvas canvas, float averageHeight, int i, float startY) {
        paint.setColor(Color.parseColor("#333333"));
        paint.setStrokeWidth(1);
        paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));
        float x = 0;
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
            default:
                break;
        }
    }

    private void drawBackground(Canvas canvas) {
        float startX = 0;
        float startY = 0;
        float stopX = measureWidth;
        // bottomLine and averageHeight are set here on every draw, from the height of the last
        // measure pass.
        bottomLine = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height);
        // With three row labels, a bottomLine of 400 pixels gives averageHeight 133.33, putting
        // gridlines at 400, 266.67 and 133.33.
        averageHeight = bottomLine / rowCharactor.length;
        paint.setColor(Color.parseColor("#ffffff"));
        canvas.drawRect(startX, startY, stopX, bottomLine - 0, paint);

        paint.setColor(Color.parseColor("#ffffff"));
        // This band lies under bottomLine and is a twentieth of the height tall; the same height
        // bounds the chart's touch area in onTouchEvent.
        canvas.drawRect(startX, bottomLine, stopX, bottomLine + measureHeigth / 20, paint);

        paint.setColor(Color.parseColor("#ffffff"));
        paint.setStrokeWidth(3);
        // Vertical line at the horizontal center, the x where getCurrentCircle looks for points.
        canvas.drawLine(measureWidth / 2, bottomLine, midLine, 0, paint);

        // Index i of this list is i days before today, the same scale getI1Dimen returns, which
        // keeps labels and points aligned.
        ArrayList<abscissaTime> abscissaData = getAbscissaData2();


        paint.setColor(Color.parseColor("#333333"));
        paint.setTextSize(CommonUtils.getDimens(R.dimen.textsize_12));
        for (int i = 0; i < abscissaData.size(); i++) {
            float textPosition = bottomLine + CommonUtils.getDimens(R.dimen.padding_25dp);

            // Label x for day i is baseX minus i columns minus padding_20dp; for i equal to 0 both
            // branches give the same value.
            if (i == 0) {
                xPosition = baseX - CommonUtils.getDimens(R.dimen.padding_20dp);
            } else {
                xPosition = (baseX - i * averageWidth) - CommonUtils.getDimens(R.dimen.padding_20dp);
            }

            // Labels that would reach the row label column on the left are not drawn, but
            // xPosition is still computed for every day, so its final value belongs to the oldest
            // day.
            if (xPosition > CommonUtils.getDimens(R.dimen.padding_30dp)) {
                int month = abscissaData.get(i).getMonth();
                int dayOfMonth = abscissaData.get(i).getDayOfMonth();
                String monthString;
                String dayString;
                // Zero-pads month and day to two digits, giving labels such as 03/07.
                if (month < 10) {
                    monthString = "0" + month;
                } else {
                    monthString = month + "";
                }

                if (dayOfMonth < 10) {
                    dayString = "0" + dayOfMonth;
                } else {
                    dayString = dayOfMonth + "";
                }


                String text = monthString + "/" + dayString;
                canvas.drawText(text, xPosition, textPosition, paint);
            }
        }
        // Kept for the right-drag limit in onTouchEvent.
        lastPosition = xPosition;
    }

    /**
     * 获得指定年月的天数
     */
    public static int getMonthLastDay(int year1, int month) {

        // Worked through for month 2: day 1 rolled back one day wraps within the month to day 28,
        // or day 29 in a leap year.
        Calendar cal = Calendar.getInstance();
        // 年
        cal.set(Calendar.YEAR, year1);
        // 月，因为Calendar里的月是从0开始，所以要-1
        cal.set(Calendar.MONTH, month - 1);
        // 日，设为一号
        cal.set(Calendar.DATE, 1);
        // 在本月内回滚一天，得到本月最后一天
        cal.roll(Calendar.DATE, -1);
        // 获得月末是几号
        return cal.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Builds the date axis: today back to day 1, then each of the three previous months from its
     * last day to day 1, moving into the previous year when needed. With today being day 3 of
     * January, that makes 3 + 31 + 30 + 31 = 95 entries: three from January, then the rest from
     * December, November and October of the year before.
     */
    private ArrayList<abscissaTime> getAbscissaData2() {
        ArrayList<abscissaTime> abscissaData = new ArrayList<abscissaTime>();
        String currentTime = getCurrentTime();
        int year = Integer.parseInt(currentTime.substring(0, 4));
        int month = Integer.parseInt(currentTime.substring(5, 7));
        int day = Integer.parseInt(currentTime.substring(8, 10));

        // Month lengths one, two and three months back are taken from the previous year whenever
        // counting back passes January.
        int monthLastDay = month > 1 ? getMonthLastDay(year, month - 1) : getMonthLastDay(year-1, 12);
        int monthLastDay2 = -1;
        if (month > 2) {
            monthLastDay2 = getMonthLastDay(year, month - 2);
        } else if (month == 2) {
            monthLastDay2 = getMonthLastDay(year-1, 12);
        } else if (month == 1) {
            monthLastDay2 = getMonthLastDay(year-1, 11);
        }


        int monthLastDay3 = -1;
        if (month > 3) {
            monthLastDay3 = getMonthLastDay(year, month - 3);
        } else if (month == 3) {
            monthLastDay3 = getMonthLastDay(year-1, 12);
        } else if (month == 2) {
            monthLastDay3 = getMonthLastDay(year-1, 11);
        } else if (month == 1) {
            monthLastDay3 = getMonthLastDay(year-1, 10);
        }

        // Entries run newest first, so each list index equals the number of days before today.
        for (int i = day; i >=1; i--) {
            abscissaTime abscissaTime = new abscissaTime();
            abscissaTime.setYear(year);
            abscissaTime.setMonth(month);
            abscissaTime.setDayOfMonth(i);
            abscissaData.add(abscissaTime);
        }

        for (int i = monthLastDay; i >= 1; i--) {
            abscissaTime abscissaTime = new abscissaTime();
            if (month > 1) {
                abscissaTime.setMonth(month - 1);
                abscissaTime.setYear(year);
            } else {
                abscissaTime.setMonth(12);
                abscissaTime.setYear(year -1);
            }
            abscissaTime.setDayOfMonth(i);
            abscissaData.add(abscissaTime);
        }
        for (int i = monthLastDay2; i >= 1; i--) {
            abscissaTime abscissaTime = new abscissaTime();
            if (month > 2) {
                abscissaTime.setMonth(month - 2);
                abscissaTime.setYear(year);
            } else if (month == 2) {
                abscissaTime.setMonth(12);
                abscissaTime.setYear(year -1);
            } else if (month == 1) {
                abscissaTime.setMonth(11);
                abscissaTime.setYear(year -1);
            }
            abscissaTime.setDayOfMonth(i);
            abscissaData.add(abscissaTime);
        }
        for (int i = monthLastDay3; i >=1; i--) {
            abscissaTime abscissaTime = new abscissaTime();
            if (month > 3) {
                abscissaTime.setMonth(month - 3);
                abscissaTime.setYear(year);
            } else if (month == 3) {
                abscissaTime.setMonth(12);
                abscissaTime.setYear(year - 1);
            } else if (month == 2) {
                abscissaTime.setMonth(11);
                abscissaTime.setYear(year - 1);
            } else if (month == 1) {
                abscissaTime.setMonth(10);
                abscissaTime.setYear(year - 1);
            }
            abscissaTime.setDayOfMonth(i);
            abscissaData.add(abscissaTime);
        }

        return abscissaData;
    }
    /**
     * Keeps the caller's list itself, not a copy, and redraws; later changes to that list show on
     * the next draw.
     */
    public void setData(ArrayList<TemperatureDTO> list) {
        this.temperatureList = list;
        invalidate();
    }



    private float mLastCy = -1;

    private float mLastCyLeftLow = -1;

    private float mLastCyLeftHigh = -1;

    private float mLastCyRightHigh = -1;

    private float mLastCyRightLow = -1;

    private float mLastCx = -1;

    private float mLastCxRight = -1;


    /**
     * Calls the listener once for each drawn point whose x is within 5 pixels of midLine, so a
     * lift can give zero, one or several callbacks, in HashMap iteration order rather than list
     * order.
     */
    private void getCurrentCircle() {
        if (hmPositon.size() > 0) {
            Iterator<Map.Entry<Integer, Double>> iterator = hmPositon.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Integer, Double> next = iterator.next();
                if (midLine >= next.getValue() - 5 && midLine <= next.getValue() + 5) {
                    mListener.onPositionChanged(next.getKey());
                }
            }
        }
    }

    /**
     * Day of the current date as a number with any leading zero removed; getCurrentMonth below
     * does the same for the month.
     */
    private int getCurrentDay() {
        String substring = getCurrentTime().substring(8, 10);
        String substring1 = substring.substring(0, 1);
        int day = 0;
        if (Integer.parseInt(substring1) == 0) {
            day = Integer.parseInt(substring.substring(1));
        } else {
            day = Integer.parseInt(substring);
        }
        return day;
    }

    private int getCurrentMonth() {
        String substring = getCurrentTime().substring(5, 7);
        String substring1 = substring.substring(0, 1);
        int month = 0;
        if (Integer.parseInt(substring1) == 0) {
            month = Integer.parseInt(substring.substring(1));
        } else {
            month = Integer.parseInt(substring);
        }
        return month;
    }

    /**
     * Receives the index, in the list passed to setData, of a point that lines up with the center
     * line when the finger lifts.
     */
    public interface PositionChangedListener {
        public void onPositionChanged(int position);
    }

    /**
     * 设置位置变化的监听
     *
     * @param listener
     */
    public void setOnPositionChangedListener(PositionChangedListener listener) {
        // Replaces any earlier listener; while none is set, a lift reports nothing.
        this.mListener = listener;
    }
}
