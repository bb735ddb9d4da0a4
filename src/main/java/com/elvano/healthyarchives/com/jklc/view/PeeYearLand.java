/*
 * Draws a horizontally draggable yearly line chart of pee records, with one month column per label
 * and one point per record. Each frame, drawBackground sets bottomLine and averageHeight and
 * writes the month labels. drawRow then draws the 0–12 grid, and drawAbscissa plots and joins the
 * points, so that order must hold. A finger drag shifts baseX, which every x coordinate is offset
 * from. On release, the indices of records whose point sits on the vertical centre line go to the
 * PositionChangedListener. Month offsets are all computed against the device's current month.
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
import com.elvano.healthyarchives.com.jklc.entity.PeeDTO;
import com.elvano.healthyarchives.com.jklc.entity.abscissaTime;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.LogUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

//历史记录折线视图
public class PeeYearLand extends View {
    /**
     * Full measured height, and 0 unless the height spec is EXACTLY; all vertical positions are
     * derived from it.
     */
    private int measureHeigth;
    private int measureWidth;
    /**
     * Y-axis labels, bottom to top, each row standing for 2 units; the array length (7) also
     * divides bottomLine into averageHeight.
     */
    private String[] rowCharactor = {"  0", "  2", "  4", "  6", "  8", "10", "12"};
    private ArrayList<abscissaTime> abscissaData;
    private float midLine;    //视图中线
    /**
     * X anchor of the current month's column; older months sit averageWidth further left each, and
     * dragging changes only this value.
     */
    private float baseX;
    private float xPosition;
    /**
     * Height of one grid row, bottomLine / rowCharactor.length, recomputed in every
     * drawBackground.
     */
    private float averageHeight;
    /**
     * Horizontal spacing between adjacent month columns, set in onMeasure.
     */
    private float averageWidth;
    private Paint paint;
    private Paint paintBloodSuger;
    /**
     * Y of the chart's bottom grid line; the label strip lies between it and bottomLine +
     * measureHeigth / 20.
     */
    private float bottomLine;
    private float downY;
    /**
     * X of the last processed touch point; updated on each accepted move so each delta is
     * incremental, not cumulative from the press.
     */
    private float downX;
    private Scroller scroller;
    float totalDix = 0;
    /**
     * X of the oldest month label from the latest drawBackground, used to stop dragging right once
     * the oldest month is fully in view.
     */
    float lastPosition = 0;
    private PositionChangedListener mListener;
    private float cx2;
    private Paint paintHeartRate;
    private ArrayList<PeeDTO> peeRecords;

    /**
     * Maps each record index to the x of its point in the latest drawAbscissa; cleared and
     * refilled every draw so hit tests match what is on screen.
     */
    private HashMap<Integer, Double> hmPositon = new HashMap<>();
    private float mLastCy = -1;
    private float mLastCyLeftLow = -1;
    private float mLastCyLeftHigh = -1;
    private float mLastCyRightHigh = -1;
    private float mLastCyRightLow = -1;
    /**
     * Previous point's coordinates, used as the start of the next connecting segment; reset to -1
     * at the start of every drawAbscissa.
     */
    private float mLastCx = -1;
    private float mLastCxRight = -1;

    /**
     * Every constructor chains to this one, so paints and the scroller are created exactly once
     * per instance.
     */
    public PeeYearLand(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initePaint();
    }

    public PeeYearLand(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public PeeYearLand(Context context) {
        this(context, null);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only EXACTLY specs are honoured; with wrap_content or unspecified, the view measures 0
        // in that dimension.
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int hightMode = MeasureSpec.getMode(heightMeasureSpec);
        int hightSize = MeasureSpec.getSize(heightMeasureSpec);
        int width = 0;
        int hight = 0;
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        }
        if (hightMode == MeasureSpec.EXACTLY) {
            hight = hightSize;
        }
        setMeasuredDimension(width, hight);

        WindowManager wm = (WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int widthPixels = dm.widthPixels;
        int heightPixels = dm.heightPixels;
        measureHeigth = hight;
        // Width is read from the spec whatever its mode, so drawing can use a width larger than
        // the 0 passed to setMeasuredDimension.
        measureWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Integer division: an odd width such as 1081 gives a centre of 540.
        midLine = measureWidth / 2;
        averageWidth = CommonUtils.getDimens(R.dimen.dialog_item_height) + CommonUtils.getDimens(R.dimen.margin_5) + CommonUtils.getDimens(R.dimen.dialog_item_height);
        // Reset on every measure pass, so any drag offset is lost when the view is re-measured.
        baseX = measureWidth - CommonUtils.getDimens(R.dimen.dialog_item_height);
    }

    /**
     * Colours for the line and for the unused series paints; the scroller feeds computeScroll.
     */
    private void initePaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#1698CC"));
        paintBloodSuger = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintBloodSuger.setColor(Color.parseColor("#FFB92E"));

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
        // Order matters: drawBackground computes bottomLine and averageHeight, which drawRow and
        // drawAbscissa read in the same frame.
        drawBackground(canvas);
        drawRow(canvas);
        drawAbscissa(canvas);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // Presses in the bottom label strip fall back to default handling, so drags only
                // start in the plot area above it.
                if (downY > bottomLine + measureHeigth / 20) {
                    return super.onTouchEvent(event);
                }
                break;

            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX();
                // Delta since the previous accepted move; negative means the finger moved left,
                // which moves all columns left.
                float dix = moveX - downX;
                totalDix += dix;
                // Left limit: once the current month's column is more than one column left of the
                // centre, it snaps back to the centre and the parent may take the gesture.
                // Example: midLine 540, averageWidth 200 stops at baseX ≤ 340 and resets it to
                // 540.
                if (dix < 0 && baseX <= midLine - averageWidth) {
                    baseX = midLine;
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return super.onTouchEvent(event);
                }

                // Right limit: when the oldest label's x is already at least one column plus
                // padding_10 from the left edge, further rightward drags are handed to the parent.
                if (lastPosition >= averageWidth + CommonUtils.getDimens(R.dimen.padding_10) && dix > 0) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return super.onTouchEvent(event);
                }
                baseX += dix;
                downX = moveX;
                break;

            case MotionEvent.ACTION_UP:
                if (mListener != null) {
                    // Only checks the centre line when a listener is set, since getCurrentCircle
                    // calls it unconditionally.
                    getCurrentCircle();
                }
                break;

            default:
                break;
        }
        // Accepted gestures keep the parent from intercepting, so a scrolling container does not
        // steal the horizontal drag.
        getParent().requestDisallowInterceptTouchEvent(true);
        invalidate();
        return result;

    }

    /**
     * Negates x, so a positive scroller value shifts content to the right.
     */
    public void scrollTo(int x) {
        super.scrollTo(-x, 0);
    }


    private int MygetScollX() {
        return -getScrollX();
    }

    /**
     * Each frame of an active scroller animation applies its x through the negating scrollTo, then
     * redraws to pull the next frame.
     */
    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {//返回false表示动画已经完成
            int x = scroller.getCurrX();
            scrollTo(x);
            invalidate();
        }
    }


    /**
     * Builds one entry per calendar day of the given year, with 1-based months. Calendar months
     * are 0-based, hence set(year, i, 1) but month i + 1. A leap year yields 366 entries.
     */
    private ArrayList<abscissaTime> getAbscissaData(int year) {
        ArrayList<abscissaTime> abscissaData = new ArrayList<>();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");

        Calendar c = Calendar.getInstance();
        for (int i = 0; i <= 11; i++) {
            c.set(year, i, 1);  //year表示年份，i +1 表示月份，1表示每月的第一天
            int number = c.getActualMaximum(Calendar.DATE); //该月天数
            for (int k = 1; k < number + 1; k++) {
                abscissaTime abscissaTime = new abscissaTime(year, i + 1, k);
                abscissaData.add(abscissaTime);
            }
        }

        return abscissaData;
    }

    private Paint paintRightHigh;
    private Paint paintRightLow;
    private Paint paintLeftLow;

    /**
     * Plots each record as a circle and joins it to the record before it, in list order rather
     * than date order.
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
        hmPositon.clear();
        if (peeRecords != null) {
            // Unused within the loop.
            float xcoordinate = bottomLine + measureHeigth / 40;
            for (int i = 0; i <= peeRecords.size() - 1; i++) {
                paint.setColor(Color.parseColor("#333333"));
                paint.setStrokeWidth(1);
                paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));
                PeeDTO healthAddition = peeRecords.get(i);
                String date = healthAddition.getCreate_date();

                // Column offset from the current month, so the point lines up with the month
                // labels drawn in drawBackground.
                int i1 = getI1Dimen(healthAddition);

                float cyGlu = 0f;


                int pee = healthAddition.getPee();
                float pointerRadio = 8;


                // Height is pee / 2 rows above the bottom line, matching the 2-unit labels.
                // Example: pee 5 gives bottom − 2.5 × averageHeight. Any value outside 0–12 leaves
                // cyGlu at 0, the top edge.
                if (pee == 1) {
                    cyGlu = (float) (measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - 0.5 * averageHeight);
                } else if (pee == 2) {
                    cyGlu = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - 1 * averageHeight;
                } else if (pee == 3) {
                    cyGlu = (float) (measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - 1.5 * averageHeight);
                } else if (pee == 4) {
                    cyGlu = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - 2 * averageHeight;

                } else if (pee == 5) {
                    cyGlu = (float) (measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - 2.5 * averageHeight);

                } else if (pee == 6) {
                    cyGlu = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - 3 * averageHeight;

                } else if (pee == 7) {
                    cyGlu = (float) (measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - 3.5 * averageHeight);

                } else if (pee == 8) {
                    cyGlu = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - 4 * averageHeight;

                } else if (pee == 9) {
                    cyGlu = (float) (measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - 4.5 * averageHeight);

                } else if (pee == 10) {
                    cyGlu = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - 5 * averageHeight;

                } else if (pee == 11) {
                    cyGlu = (float) (measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - 5.5 * averageHeight);

                } else if (pee == 12) {
                    cyGlu = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - 6 * averageHeight;

                } else if (pee == 0) {
                    cyGlu = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - 0 * averageHeight;

                }


                float cx = (float) (1 * (CommonUtils.getDimens(R.dimen.margin_55) / 2));
                // Same column x as the month label (baseX − padding_20 − i1 × averageWidth),
                // shifted right by padding_30. This local value, not the field, is what gets
                // stored.
                float cx2 = baseX - CommonUtils.getDimens(R.dimen.padding_20dp) - i1 * averageWidth + CommonUtils.getDimens(R.dimen.padding_30dp);


                canvas.drawCircle(cx2, cyGlu, pointerRadio, paintBloodSuger);
                hmPositon.put(i, (double) cx2);


                // The first record has no predecessor, so no segment is drawn for it.
                if (i > 0) {
                    canvas.drawLine(mLastCx, mLastCy, cx2, cyGlu, paintBloodSuger);

                }

                mLastCx = cx2;
                mLastCy = cyGlu;
            }
        }

    }

    /**
     * Expects create_date to hold the year in characters 0–3 and the month in 5–6. Any other year
     * is treated as the year before. Example: current month 3 and a record from month 11 of
     * another year gives 3 + 12 − 11 = 4 columns left.
     */
    private int getI1Dimen(PeeDTO healthAddition) {
        String check_date = healthAddition.getCreate_date();
        String year = check_date.substring(0, 4);
        String month = check_date.substring(5, 7);
        int dataMonth = formatDayAndMonth(month);
        int currentMonth = getCurrentMonth();
        int currentYear = Integer.parseInt(getCurrentTime().substring(0, 4));
        int i1;
        if (currentYear == Integer.parseInt(year)) {
            i1 = currentMonth - dataMonth;
        } else {
            i1 = currentMonth + 12 - dataMonth;
        }
        return i1;
    }


    /**
     * Drops a leading zero before parsing: "07" parses "7" and "11" parses whole; either way the
     * result equals the two-digit number.
     */
    private int formatDayAndMonth(String month) {
        int dataMonth;
        String m = month.substring(0, 1);
        if (Integer.parseInt(m) == 0) {
            String substring = month.substring(1);
            dataMonth = Integer.parseInt(substring);
        } else {
            dataMonth = Integer.parseInt(month);
        }
        return dataMonth;
    }

    /**
     * Maps a value linearly onto the grid with 2.0 at the bottom line and one averageHeight per 2
     * units. Every band reduces to bottom − averageHeight × (v − 2) / 2; 5.0 gives bottom − 1.5
     * rows. Values above 16 return the bottom line.
     */
    private float getCy(double checkValue) {
        float cy = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height);
        if (checkValue <= 4.0) {
            cy = (float) (cy - averageHeight * ((checkValue - 2.0) / 2.0));
        } else if (checkValue <= 6.0) {
            cy = (float) (cy - averageHeight * ((checkValue - 4.0) / 2.0) - averageHeight);
        } else if (checkValue <= 8.0) {
            cy = (float) (cy - averageHeight * ((checkValue - 6.0) / 2.0) - averageHeight * 2);
        } else if (checkValue <= 10.0) {
            cy = (float) (cy - averageHeight * ((checkValue - 8.0) / 2.0) - averageHeight * 3);
        } else if (checkValue <= 12.0) {
            cy = (float) (cy - averageHeight * ((checkValue - 10.0) / 2.0) - averageHeight * 4);
        } else if (checkValue <= 14.0) {
            cy = (float) (cy - averageHeight * ((checkValue - 12.0) / 2.0) - averageHeight * 5);
        } else if (checkValue <= 16.0) {
            cy = (float) (cy - averageHeight * ((checkValue - 14.0) / 2.0) - averageHeight * 6);
        }
        return cy;
    }

    /**
     * Linear scan of the abscissaData field for the first entry matching month and day; returns -1
     * when none match.
     */
    private int getCurrentPosition(int month, int dayOfMonth) {
        int redLinePostion = -1;
        for (int i = 0; i < abscissaData.size(); i++) {
            if (abscissaData.get(i).month == month && abscissaData.get(i).dayOfMonth == dayOfMonth) {
                redLinePostion = i;
                break;
            }
        }
        return redLinePostion;
    }


    private String getCurrentTime() {
        long time = System.currentTimeMillis();

        // Callers depend on fixed offsets in this pattern: year at 0–3, month at 5–6 and day at
        // 8–9.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd    hh:mm:ss");
        return sDateFormat.format(new Date(time));
    }

    /**
     * Draws one grid line per label, spaced averageHeight upward from bottomLine, starting at
     * padding_30 to leave room for the labels at x = 0.
     */
    private void drawRow(Canvas canvas) {
        paint.setColor(Color.parseColor("#39C8FF"));
        paint.setStrokeWidth(1);
        float startX = CommonUtils.getDimens(R.dimen.padding_30dp);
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

    private void drawCharactor(Canvas canvas, float averageHeight, int i, float startY) {
        paint.setColor(Color.parseColor("#333333"));
        paint.setStrokeWidth(1);
        paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));
        float x = 0;
        // Text baseline sits slightly above the grid line, then is pushed down by margin_7 to
        // roughly centre the label on it.
        float y = startY - averageHeight / 10 + CommonUtils.getDimens(R.dimen.margin_7);

        // Every case draws the same way; i only reaches 6 because drawRow loops over the 7 labels.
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


    private void drawBackground(Canvas canvas) {
        float left = 0;
        float top = 0;
        float right = measureWidth;
        // Must be computed here before drawRow and drawAbscissa run, and before touches compare
        // against bottomLine.
        bottomLine = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height);
        averageHeight = bottomLine / rowCharactor.length;

        paint.setColor(Color.parseColor("#ffffff"));
        canvas.drawRect(left, top, right, bottomLine, paint);
        paint.setColor(Color.parseColor("#ffffff"));
        // Fills the label strip below the chart; its height, measureHeigth / 20, is the same band
        // onTouchEvent hands to default handling.
        canvas.drawRect(left, bottomLine, right, bottomLine + measureHeigth / 20, paint);

        paint.setColor(Color.parseColor("#ffffff"));
        paint.setStrokeWidth(3);
        canvas.drawLine(measureWidth / 2, bottomLine, midLine, 0, paint);

        ArrayList<abscissaTime> abscissaData = getAbscissaData2();

        paint.setColor(Color.parseColor("#333333"));
        paint.setTextSize(CommonUtils.getDimens(R.dimen.textsize_12));
        for (int i = 0; i < abscissaData.size(); i++) {
            float y = bottomLine + CommonUtils.getDimens(R.dimen.padding_25dp);
            if (i == 0) {
                xPosition = baseX - CommonUtils.getDimens(R.dimen.padding_20dp);
            } else {
                // Column i sits i columns left of baseX; for i = 0 this gives the same value as
                // the branch above.
                xPosition = baseX - i * averageWidth - CommonUtils.getDimens(R.dimen.padding_20dp);
            }
            // Ends holding the oldest month's x, which onTouchEvent reads as the right-drag limit.
            lastPosition = xPosition;
            // Labels at or left of padding_30 are skipped so they do not overlap the y-axis text.
            if (xPosition <= CommonUtils.getDimens(R.dimen.padding_30dp)) {

            } else {
                String days;
                int month = abscissaData.get(i).getMonth();
                int dayOfMonth = abscissaData.get(i).getDayOfMonth();
                String month2;
                if (month < 10) {
                    month2 = "0" + (month);
                } else {
                    month2 = "" + (month);
                }
                String day2;
                if (dayOfMonth < 10) {
                    day2 = "0" + (dayOfMonth);
                } else {
                    day2 = "" + (dayOfMonth);
                }
                // Zero-padded "MM/dd"; entries from getAbscissaData2 always have day 1, so labels
                // read like "03/01".
                days = month2 + "/" + day2;
                canvas.drawText(days, xPosition, y, paint);
            }

        }

    }

    /**
     * Takes a 1-based month. Setting day 1 and rolling DATE by −1 wraps to the last day of the
     * same month without changing the month. Example: year 2024, month 2 gives 29.
     */
    public static int getMonthLastDay(int year, int month) {
        Calendar a = Calendar.getInstance();
        a.set(Calendar.YEAR, year);
        a.set(Calendar.MONTH, month - 1);
        a.set(Calendar.DATE, 1);
        a.roll(Calendar.DATE, -1);
        return a.get(Calendar.DATE);
    }

    /**
     * Builds one entry per month column, newest first, covering the current month plus the twelve
     * before it. Example: in March the loop runs 15 times, giving 3, 2, 1, then 12, 11 ... down to
     * 1 of last year. Every entry's dayOfMonth is the first day of its month.
     */
    private ArrayList<abscissaTime> getAbscissaData2() {
        ArrayList<abscissaTime> abscissaData = new ArrayList<>();
        String currentTime = getCurrentTime();
        int nowYear = Integer.parseInt(currentTime.substring(0, 4));
//       今天月份
        int nowMonth = Integer.parseInt(currentTime.substring(5, 7));
//   今天的日
        int nowDay = Integer.parseInt(currentTime.substring(8, 10));
        for (int i = 0; i < 12 + getCurrentMonth(); i++) {
            abscissaTime abscissaTime = new abscissaTime();
//            当前月-i
            int i1 = getCurrentMonth() - i;
            if (i1 > 0) {
                abscissaTime.setDayOfMonth(1);
                abscissaTime.setMonth(i1);
                abscissaTime.setYear(nowYear);
            } else {
                abscissaTime.setDayOfMonth(1);
                abscissaTime.setMonth(getCurrentMonth() + 12 - i);
                abscissaTime.setYear(nowYear - 1);
            }
            abscissaData.add(abscissaTime);
        }
        return abscissaData;
    }


    /**
     * Keeps the caller's list reference, so later changes to that list appear on the next redraw;
     * invalidate schedules one now.
     */
    public void setData(ArrayList<PeeDTO> data) {
        peeRecords = data;
        LogUtil.e("data  day = ", peeRecords.toString());
        invalidate();
    }

    /**
     * Receives indices into the list passed to setData, not month or day numbers.
     */
    public interface PositionChangedListener {
        void onPositionChanged(int position);
    }

    /**
     * Reports every key whose stored x lies within 5 px of the centre line; more than one key can
     * fire.
     */
    private void getCurrentCircle() {
        if (hmPositon.size() > 0) {
            Iterator<Map.Entry<Integer, Double>> iterator = hmPositon.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Integer, Double> x = iterator.next();
                // Tolerance is ±5 px: with midLine at 540, points stored at x 535 through 545 are
                // reported.
                if (midLine >= x.getValue() - 5 && midLine <= x.getValue() + 5) {
                    mListener.onPositionChanged(x.getKey());
                }
            }
        }
    }

    /**
     * Reads the day from characters 8–9 of getCurrentTime and drops a leading zero, so "07" gives
     * 7.
     */
    private int getCurrentDay() {
        String currentTime = getCurrentTime();
        String currentDay = currentTime.substring(8, 10);
        String s = currentDay.substring(0, 1);
        int i = Integer.parseInt(s);
        int day;
        if (i == 0) {
            day = Integer.parseInt(currentDay.substring(1));
        } else {
            day = Integer.parseInt(currentDay);
        }
        return day;
    }

    /**
     * Reads the month from characters 5–6 of getCurrentTime; this value is the reference point for
     * every column offset in the chart.
     */
    private int getCurrentMonth() {
        String currentTime = getCurrentTime();
        String currentDay = currentTime.substring(5, 7);
        String s = currentDay.substring(0, 1);
        int i = Integer.parseInt(s);
        int month;
        if (i == 0) {
            month = Integer.parseInt(currentDay.substring(1));
        } else {
            month = Integer.parseInt(currentDay);
        }
        return month;
    }

    /**
     * Until a listener is set, releasing a drag reports nothing.
     */
    public void setOnPositionChangedListener(PositionChangedListener mListener) {
        this.mListener = mListener;
    }
}
