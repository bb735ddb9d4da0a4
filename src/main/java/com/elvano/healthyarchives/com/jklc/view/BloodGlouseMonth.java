/*
 * Draws a scrollable blood glucose line chart covering the current month and the three before it,
 * with one column per day and today near the right edge. setData picks one of three y ranges and
 * its labels. onDraw then draws the background and date labels, the gridlines with their labels,
 * and the points, in that order, because the later steps read bottomLine, averageHeight and the
 * label positions the background step stores. Each reading's date becomes a count of days before
 * today, which is also its index in the date-label list, so a point lines up with its label.
 * Horizontal drags shift baseX and redraw, and on release a listener gets the index of any point
 * lying on the middle line.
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
import com.elvano.healthyarchives.com.jklc.entity.Bg2DTO;
import com.elvano.healthyarchives.com.jklc.entity.abscissaTime;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class BloodGlouseMonth extends View {

    /**
     * mType holds one of these three values; setData sets it, and getCy uses it to pick a step of
     * 2, 3 or 4 units per gridline row.
     */
    private static final int TYPE_THREE = 3;
    private static final int TYPE_TWO = 2;
    private static final int TYPE_ONE = 1;
    //三个长度范围 2-14,2-20,2-30
    private String[] rowCharactor1 = new String[]{"  2", "  4", "  6", "  8",
            "10", "12", "14"};
    /**
     * The leading spaces pad one-digit labels so they line up with two-digit ones; each array
     * lists labels from the bottom gridline up.
     */
    private String[] rowCharactor2 = new String[]{"  2", "  5", "  8", "11",
            "14", "17", "20"};
    /**
     * This range has one more label than the other two, so drawBackground gives it 8 rows and
     * averageHeight is bottomLine / 8 instead of / 7.
     */
    private String[] rowCharactor3 = new String[]{"  2", "  6", "10", "14",
            "18", "22",
            "26", "30"};

    private ArrayList<Bg2DTO> bloodGlucoseList;

    /**
     * Shared by the background, row, label and text drawing, each of which sets its own color,
     * stroke and text size before use.
     */
    private Paint paint;
    private Paint paintEmpty;
    private int measureWidth;
    private int measureHeigth;
    /**
     * Width of one day column, set in onMeasure.
     */
    private float averageWidth;
    /**
     * Height of one gridline row, recomputed in drawBackground on every draw.
     */
    private float averageHeight;
    /**
     * x of the vertical selection line, half the measured width.
     */
    private float midLine;
    /**
     * x reference for today's column; drags add to it, and onMeasure resets it.
     */
    private float baseX;
    private String[] rowCharactor = rowCharactor1;
    private Scroller scroller;
    /**
     * Previous drawn point's y, paired with mLastCx so drawAbscissa can join it to the next point.
     */
    private float mLastCy = -1f;
    private float mLastCyLeftLow = -1f;//低压
    private float mLastCyLeftHigh = -1f;
    private float mLastCyRightHigh = -1f;

    private float mLastCyRightLow = -1f;
    private float mLastCx = -1f;
    private float mLastCxRight = -1f;
    private int mMaxNumber = 14;
    private int mType = TYPE_ONE;
    private Paint paintBloodSuger;
    private Paint paintLeftLow;
    private Paint paintRightLow;
    private Paint paintRightHigh;
    /**
     * Only getCurrentPosition reads this list.
     */
    private ArrayList<abscissaTime> abscissaData;

    /**
     * The other two constructors chain here, so the paints and the Scroller exist however the view
     * is created.
     */
    public BloodGlouseMonth(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initePaint();
    }

    public BloodGlouseMonth(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public BloodGlouseMonth(Context context) {
        this(context, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // This local holds the mode and shadows the field of the same name.
        int measureWidth = MeasureSpec.getMode(widthMeasureSpec);
        int measureWidthSize = MeasureSpec.getSize(widthMeasureSpec);
        int measureHeigth = MeasureSpec.getMode(heightMeasureSpec);
        int measureHeigthSize = MeasureSpec.getSize(heightMeasureSpec);

        int width = 0;
        int height = 0;

        // Any mode other than EXACTLY leaves the dimension at 0, so the view only gets a size when
        // its layout gives it an exact one.
        if (measureWidth == MeasureSpec.EXACTLY) {
            width = measureWidthSize;
        }
        if (measureHeigth == MeasureSpec.EXACTLY) {
            height = measureHeigthSize;
        }

        setMeasuredDimension(width, height);

        //获取屏幕宽度和高度
        WindowManager wm = (WindowManager) getContext().getSystemService(
                Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        this.measureHeigth = height;//View的总高度
        // The field takes the spec size whatever the mode, so drawing uses the offered width even
        // when the measured width was 0.
        this.measureWidth = MeasureSpec.getSize(widthMeasureSpec);//View的总宽度
        midLine = this.measureWidth / 2;

        // One day column is dialog_item_height plus margin_5 wide.
        averageWidth = CommonUtils.getDimens(R.dimen.dialog_item_height)
                + CommonUtils.getDimens(R.dimen.margin_5);
        // Recomputed on every measure, so a new layout pass puts today back near the right and
        // drops any drag offset.
        baseX = this.measureWidth - CommonUtils.getDimens(R.dimen.dialog_item_height);
    }

    private void initePaint() {

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#1698CC"));

        paintBloodSuger = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintBloodSuger.setColor(Color.parseColor("#FCB445"));

        paintLeftLow = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintLeftLow.setColor(Color.parseColor("#D74A64"));

        paintRightLow = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintRightLow.setColor(Color.parseColor("#DECF22"));

        paintRightHigh = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintRightHigh.setColor(Color.parseColor("#1FC5CD"));

        paintEmpty = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintEmpty.setColor(Color.parseColor("#FCB445"));

        scroller = new Scroller(getContext());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Order matters: drawBackground sets bottomLine, averageHeight and lastPosition, which
        // drawRow, drawAbscissa and onTouchEvent then read.
        super.onDraw(canvas);
        drawBackground(canvas);
        drawRow(canvas);
        drawAbscissa(canvas);

    }

    /**
     * Draws each reading as a circle and joins consecutive drawn readings in list order, so the
     * order of the list decides which points are connected.
     */
    private void drawAbscissa(Canvas canvas) {
        // Reset on every draw so the first point of this pass is never joined to a point from the
        // previous pass.
        mLastCyLeftLow = -1f;//低压
        mLastCyLeftHigh = -1f;
        mLastCyRightHigh = -1f;
        mLastCyRightLow = -1f;
        mLastCy = -1f;
        mLastCx = -1f;
        mLastCx = -1f;
        mLastCxRight = -1f;
        // Rebuilt from scratch each draw, so after a drag only the current x positions can match
        // the middle line.
        hmPositon.clear();
        if (bloodGlucoseList != null) {
            int day = 0;
            float mTop = bottomLine + measureHeigth / 40;
            for (int i = 0; i <= bloodGlucoseList.size() - 1; i++) {
                paint.setColor(Color.parseColor("#3A3A3A"));
                paint.setStrokeWidth(1f);
                paint.setTextSize(CommonUtils
                        .getDimens(R.dimen.view_test_text_size));
                Bg2DTO obj = bloodGlucoseList.get(i);
                String originDate = obj.getCreate_date();
                // Days before today, which is also the index of the matching date label from
                // getAbscissaData2.
                day = getI1Dimen(obj);
                double glu = obj.getValue();
                float nRadio = 8;
                // -1 in either value marks a reading with no value or a date outside the
                // four-month window; it is skipped, and the line runs from the previous drawn
                // point to the next one.
                if (glu != -1 && day != -1) {
                    float cy = getCy(glu);
                    // Matches the label x for index day, baseX - padding_20dp - day *
                    // averageWidth, shifted right by width_15. E.g. baseX 1000, padding_20dp 40,
                    // averageWidth 100, width_15 30, day 3: 1000 - 40 - 300 + 30 = 690.
                    float cx = baseX
                            - CommonUtils.getDimens(R.dimen.padding_20dp) - day
                            * averageWidth
                            + CommonUtils.getDimens(R.dimen.width_15);
                    canvas.drawCircle(cx, cy, nRadio, paintBloodSuger);
                    // The key is the list index, so the listener reports positions in
                    // bloodGlucoseList.
                    hmPositon.put(i, (double) cx);
                    // mLastCx starts at -1, so no line is drawn until a previous point exists.
                    if (mLastCx != -1) {
                        canvas.drawLine(mLastCx, mLastCy, cx, cy, paintBloodSuger);
                    }
                    mLastCx = cx;
                    mLastCy = cy;
                }

            }
        }


    }

    /**
     * Counts days from a reading's yyyy-MM-dd date back to today. Within the same year it handles
     * up to three months back. Across a year change it handles only October to January, November
     * to January or February, and December to January, February or March. Every other case returns
     * -1.
     */
    private int getI1Dimen(Bg2DTO obj) {
        int day;
        String check_date = obj.getCreate_date();
        String year = check_date.substring(0, 4);
        String month = check_date.substring(5, 7);
        // Everything from index 8 on is taken as the day, so the date must end right after the two
        // day digits or parseInt throws.
        String day1 = check_date.substring(8);

        int dataMonth = formatDayAndMonth(month);
        int dataDay = formatDayAndMonth(day1);

        int currentMonth = getCurrentMonth();
        int currentDay = getCurrentDay();

        String currentYear = getCurrentTime().substring(0, 4);

        day = -1;

        // Same year: months are subtracted directly, so dataMonth can be at most three below
        // currentMonth.
        if (TextUtils.equals(year, currentYear)) {
            if (dataMonth == currentMonth) {
                // Same month: the 3rd seen on the 10th gives 7, and a later day gives a negative
                // offset.
                day = currentDay - dataDay;
            } else if (dataMonth == currentMonth - 1) {
                int lastDayOfMonth1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4)), currentMonth - 1);

                // The rest of last month plus today's day: the 25th of a 30-day month, seen on the
                // 4th, gives 30 - 25 + 4 = 9.
                day = lastDayOfMonth1 - dataDay + currentDay;
            } else if (dataMonth == currentMonth - 2) {
                int lastDayOfMonth1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4)), currentMonth - 1);
                int lastDayOfMonth2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4)), currentMonth - 2);

                // E.g. today the 5th of March, data the 20th of January, February with 28 days: 31
                // - 20 + 5 + 28 = 44.
                day = lastDayOfMonth2 - dataDay + currentDay + lastDayOfMonth1;
            } else if (dataMonth == currentMonth - 3) {
                int lastDayOfMonth1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4)), currentMonth - 1);
                int lastDayOfMonth2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4)), currentMonth - 2);
                int lastDayOfMonth3 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4)), currentMonth - 3);

                day = lastDayOfMonth3 - dataDay + currentDay + lastDayOfMonth1 + lastDayOfMonth2;
            }
        } else {
            // Year differs: only data months 10, 11 or 12, with a current month early enough to
            // stay within three months back, get an offset.
            if (dataMonth == 10 && currentMonth == 1){
                int lastDayOfMonth10 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4))-1, 10);
                int lastDayOfMonth11 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4))-1, 11);
                int lastDayOfMonth12 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4))-1, 12);

                // Only reached in January, so it adds October's rest, November, December and
                // today's day.
                day = lastDayOfMonth10 - dataDay + currentDay + lastDayOfMonth11 + lastDayOfMonth12;
            }else if (dataMonth == 11){
                if (currentMonth == 1){
                    int lastDayOfMonth11 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4))-1, 11);
                    int lastDayOfMonth12 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4))-1, 12);

                    day = lastDayOfMonth11 - dataDay + currentDay + lastDayOfMonth12;
                }else if (currentMonth == 2){
                    // January here comes from the current year, while November and December come
                    // from the year before.
                    int lastDayOfMonth1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4)), currentMonth-1);
                    int lastDayOfMonth11 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4))-1, 11);
                    int lastDayOfMonth12 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4))-1, 12);

                    day = lastDayOfMonth11 - dataDay + currentDay + lastDayOfMonth1 + lastDayOfMonth12;
                }
            }else if (dataMonth == 12){
                if (currentMonth == 1){
                    int lastDayOfMonth12 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4))-1, 12);

                    // Data on the 28th of December, seen on the 2nd of January: 31 - 28 + 2 = 5.
                    day = lastDayOfMonth12 - dataDay + currentDay;
                }else if (currentMonth == 2){
                    int lastDayOfMonth1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4)), currentMonth-1);
                    int lastDayOfMonth12 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4))-1, 12);

                    day = lastDayOfMonth12 - dataDay + currentDay + lastDayOfMonth1;
                }else if (currentMonth == 3){
                    // For March, currentMonth - 1 and currentMonth - 2 are February and January of
                    // this year.
                    int lastDayOfMonth1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4)), currentMonth-1);
                    int lastDayOfMonth2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4)), currentMonth-2);
                    int lastDayOfMonth12 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0,4))-1, 12);

                    day = lastDayOfMonth12 - dataDay + currentDay + lastDayOfMonth1 + lastDayOfMonth2;
                }
            }
        }
        return day;
    }

    /**
     * Parses a two-digit field and drops a leading zero: "07" gives 7 and "11" gives 11. A
     * non-digit first character makes parseInt throw.
     */
    private int formatDayAndMonth(String month) {
        int dataMonth;
        if (Integer.parseInt(month.substring(0, 1)) == 0) {
            dataMonth = Integer.parseInt(month.substring(1));
        } else {
            dataMonth = Integer.parseInt(month);
        }
        return dataMonth;
    }

    /**
     * Maps a glucose value to a y pixel. It starts at the bottom gridline and rises one
     * averageHeight per label step, interpolating linearly inside the step.
     */
    private float getCy(double glu) {
        // Same y as bottomLine, which is the gridline labelled 2.
        float cy = measureHeigth
                - CommonUtils.getDimens(R.dimen.dialog_item_height);
        switch (mType) {
            case TYPE_ONE:
                // Values below 2 fall in this branch with a negative fraction and land below the
                // bottom line. Values above 14 match no branch and stay on it. E.g. 7 gives 0.5 +
                // 2 = 2.5 rows up.
                if (glu <= 4) {
                    cy -= averageHeight * ((glu - 2) / (4 - 2));
                } else if (glu <= 6) {
                    cy -= averageHeight * ((glu - 4) / (6 - 4)) + averageHeight;
                } else if (glu <= 8) {
                    cy -= averageHeight * ((glu - 6) / (8 - 6)) + averageHeight * 2;
                } else if (glu <= 10) {
                    cy -= averageHeight * ((glu - 8) / (10 - 8)) + averageHeight * 3;
                } else if (glu <= 12) {
                    cy -= averageHeight * ((glu - 10) / (12 - 10)) + averageHeight * 4;
                } else if (glu <= 14) {
                    cy -= averageHeight * ((glu - 12) / (14 - 12)) + averageHeight * 5;
                }
                break;
            case TYPE_TWO:
                // Above 20 no branch matches, so the point stays on the bottom line.
                if (glu <= 5) {
                    cy -= averageHeight * ((glu - 2) / (5 - 2));
                } else if (glu <= 8) {
                    cy -= averageHeight * ((glu - 5) / (8 - 5)) + averageHeight;
                } else if (glu <= 11) {
                    cy -= averageHeight * ((glu - 8) / (11 - 8))
                            + averageHeight * 2;
                } else if (glu <= 14) {
                    cy -= averageHeight * ((glu - 11) / (14 - 11))
                            + averageHeight * 3;
                } else if (glu <= 17) {
                    cy -= averageHeight * ((glu - 14) / (17 - 14))
                            + averageHeight * 4;
                } else if (glu <= 20) {
                    cy -= averageHeight * ((glu - 17) / (20 - 17))
                            + averageHeight * 5;
                }
                break;
            case TYPE_THREE:
                if (glu <= 6) {
                    cy -= averageHeight * ((glu - 2) / (6 - 2));
                } else if (glu <= 10) {
                    cy -= averageHeight * ((glu - 6) / (10 - 6)) + averageHeight;
                } else if (glu <= 14) {
                    cy -= averageHeight * ((glu - 10) / (14 - 10))
                            + averageHeight * 2;
                } else if (glu <= 18) {
                    cy -= averageHeight * ((glu - 14) / (18 - 14))
                            + averageHeight * 3;
                } else if (glu <= 22) {
                    cy -= averageHeight * ((glu - 18) / (22 - 18))
                            + averageHeight * 4;
                } else if (glu <= 26) {
                    cy -= averageHeight * ((glu - 22) / (26 - 22))
                            + averageHeight * 5;
                } else {
                    // E.g. 28 gives (28 - 26) / 4 = 0.5 plus 6 rows, so 6.5 averageHeight up; 30
                    // reaches the top label's row.
                    cy -= averageHeight * ((Math.min(glu, 30) - 26) / (30 - 26))
                            + averageHeight * 6;
                }
                break;

            default:
                break;
        }
        return cy;
    }

    /**
     * Searches abscissaData linearly for the first entry with the given month and day, ignoring
     * the year; returns -1 when none matches.
     */
    private int getCurrentPosition(int month, int day) {
        int position = -1;
        for (int i = 0; i < abscissaData.size(); i++) {
            if (abscissaData.get(i).month == month
                    && abscissaData.get(i).dayOfMonth == day) {
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * 获取当前时间，格式为 yyyy-MM-dd    hh:mm:ss
     *
     * @return
     */
    private String getCurrentTime() {
        // 获取当前时间
        long time = System.currentTimeMillis();
        // Callers read the date by index: year at 0-4, month at 5-7 and day at 8-10. The four
        // spaces and the 12-hour hh only affect characters after index 10.
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd    hh:mm:ss");
        Date curDate = new Date(time);
        return mSimpleDateFormat.format(curDate);
    }

    /**
     * Draws one horizontal gridline per y label, from padding_30dp to the right edge, with row i
     * at bottomLine - i * averageHeight, then draws its label.
     */
    private void drawRow(Canvas canvas) {

        paint.setColor(Color.parseColor("#39C8FF"));
        paint.setStrokeWidth(1f);
        float startX = CommonUtils.getDimens(R.dimen.padding_30dp);
        float stopX = measureWidth;
        for (int i = 0; i < rowCharactor.length; i++) {
            paint.setColor(Color.parseColor("#cccccc"));

            paint.setStrokeWidth(1f);
            float startY = measureHeigth
                    - CommonUtils.getDimens(R.dimen.dialog_item_height)
                    - averageHeight * i;
            float stopY = startY;
            canvas.drawLine(startX, startY, stopX, stopY, paint);
            drawCharactor(canvas, averageHeight, i, startY);
        }

    }

    /**
     * Draws label i at a fixed x, moved from its gridline up by averageHeight / 10 and down by
     * margin_7. Every case draws the same way, and an index above 7 draws nothing; the largest
     * label array has 8 entries.
     */
    private void drawCharactor(Canvas canvas, float averageHeight1, int i,
                               float startY) {
        paint.setColor(Color.parseColor("#333333"));
        paint.setStrokeWidth(2f);
        paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));
        float x = CommonUtils.getDimens(R.dimen.padding_10);
        float y = startY - averageHeight1 / 10 + CommonUtils.getDimens(R.dimen.margin_7);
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

    /**
     * y of the bottom gridline, set in drawBackground and read by drawAbscissa and onTouchEvent;
     * it is 0 until the first draw.
     */
    float bottomLine;

    /**
     * Fills the chart area and a strip measureHeigth / 20 tall below it, draws the vertical middle
     * line, then writes an MM/dd label for each date from getAbscissaData2, walking left from
     * today.
     */
    private void drawBackground(Canvas canvas) {
        float left = 0;
        float top = 0;
        float right = measureWidth;
        bottomLine = measureHeigth
                - CommonUtils.getDimens(R.dimen.dialog_item_height);
        // 7 rows for the 2-14 and 2-20 ranges and 8 for 2-30, computed here so that drawRow and
        // drawAbscissa, which run after, use the current value.
        if (rowCharactor == null) {
            averageHeight = bottomLine / 7;
        } else {
            averageHeight = bottomLine / rowCharactor.length;
        }
        paint.setColor(Color.parseColor("#ffffff"));
        canvas.drawRect(left, top, right, bottomLine, paint);
        paint.setColor(Color.parseColor("#ffffff"));
        canvas.drawRect(left, bottomLine, right,
                bottomLine + measureHeigth / 20, paint);
        paint.setColor(Color.parseColor("#ffffff"));
        paint.setStrokeWidth(3f);
        // Vertical line at midLine from bottomLine to the top; a point is selected on release when
        // it lies within 5 px of this x.
        canvas.drawLine(measureWidth / 2, bottomLine, midLine, 0, paint);

        ArrayList<abscissaTime> data = getAbscissaData2();

        paint.setColor(Color.parseColor("#333333"));
        paint.setTextSize(CommonUtils.getDimens(R.dimen.textsize_12));
        for (int i = 0; i < data.size(); i++) {
            float y = bottomLine + CommonUtils.getDimens(R.dimen.padding_25dp);
            if (i == 0) {
                // Both branches give baseX - padding_20dp - i * averageWidth, where index i is i
                // days before today.
                xPosition = baseX
                        - CommonUtils.getDimens(R.dimen.padding_20dp);
            } else {
                xPosition = baseX - i * averageWidth
                        - CommonUtils.getDimens(R.dimen.padding_20dp);
            }
            // Labels at or left of padding_30dp would overlap the y labels and are skipped; those
            // past the right edge are still drawn.
            if (xPosition > CommonUtils.getDimens(R.dimen.padding_30dp)) {

                int month = data.get(i).getMonth();
                int day = data.get(i).getDayOfMonth();
                String text;
                // Zero-padded, so month 3, day 7 reads "03/07".
                if (month < 10) {
                    text = "0" + month;
                } else {
                    text = "" + month;
                }

                if (day < 10) {
                    text += "/" + "0" + day;
                } else {
                    text += "/" + day;
                }

                canvas.drawText(text, xPosition, y, paint);

            }
        }
        // The loop ends on the oldest entry, so lastPosition follows the left end of the date
        // range as baseX moves.
        lastPosition = xPosition;
    }

    /**
     * Returns the number of days in a 1-based month. Calendar months are 0-based, hence month - 1,
     * and rolling day 1 back by one wraps within the same month to its last day, e.g. 30 for month
     * 4.
     */
    public static int getMonthLastDay(int year, int month)
    {
        Calendar a = Calendar.getInstance();
        a.set(Calendar.YEAR, year);
        a.set(Calendar.MONTH, month - 1);
        a.set(Calendar.DATE, 1);
        a.roll(Calendar.DATE, -1);
        return a.get(Calendar.DATE);
    }

    /**
     * Lists dates from today back to the first day of the month three months earlier, newest
     * first, so index i is i days before today, the same count getI1Dimen returns. Months before
     * January roll over into the previous year.
     */
    private ArrayList<abscissaTime> getAbscissaData2() {

        ArrayList<abscissaTime> data = new ArrayList<abscissaTime>();

        String currentTime = getCurrentTime();
        int year = Integer.parseInt(currentTime.substring(0, 4));
        int month = Integer.parseInt(currentTime.substring(5, 7));
        int day = Integer.parseInt(currentTime.substring(8, 10));

        //获取上一个月有多少天
        int minusOneMonthLastDay,minusTwoMonthLastDay = -1,minusThreeMonthLastDay = -1;
        if (month > 1){
            minusOneMonthLastDay = getMonthLastDay(year, month-1);
        }else{
            minusOneMonthLastDay = getMonthLastDay(year-1, 12);//1月的话就是上一年的12月
        }

        if (month > 2) {
            minusTwoMonthLastDay = getMonthLastDay(year, month - 2);
        } else if (month == 2){
            minusTwoMonthLastDay = getMonthLastDay(year - 1, 12);
        } else if (month == 1) {
            minusTwoMonthLastDay = getMonthLastDay(year - 1, 11);
        }

        if (month > 3) {
            minusThreeMonthLastDay = getMonthLastDay(year, month - 3);
        } else if (month == 3){
            minusThreeMonthLastDay = getMonthLastDay(year - 1, 12);
        } else if (month == 2) {
            minusThreeMonthLastDay = getMonthLastDay(year - 1, 11);
        } else if (month == 1){
            minusThreeMonthLastDay = getMonthLastDay(year - 1, 10);
        }

        // E.g. on the 5th of March: March 5 down to 1, then all of February, all of January, and
        // December of the previous year.
        for (int i = day; i >= 1; i--) {
            abscissaTime obj = new abscissaTime();
            obj.setYear(year);
            obj.setMonth(month);
            obj.setDayOfMonth(i);
            data.add(obj);
        }

        for (int i = minusOneMonthLastDay; i >= 1; i --){
            abscissaTime obj = new abscissaTime();
            if (month > 1){
                obj.setMonth(month-1);
                obj.setYear(year);
            }else{
                obj.setMonth(12);
                obj.setYear(year - 1);
            }
            obj.setDayOfMonth(i);
            data.add(obj);
        }

        for (int i = minusTwoMonthLastDay; i >= 1; i --){
            abscissaTime obj = new abscissaTime();
            if (month > 2){
                obj.setMonth(month-2);
                obj.setYear(year);
            }else if (month == 2){
                obj.setMonth(12);
                obj.setYear(year - 1);
            }else if (month == 1){
                obj.setMonth(11);
                obj.setYear(year -1);
            }
            obj.setDayOfMonth(i);
            data.add(obj);
        }

        for (int i = minusThreeMonthLastDay; i >= 1; i --) {
            abscissaTime obj = new abscissaTime();
            if (month > 3){
                obj.setMonth(month-3);
                obj.setYear(year);
            }else if (month == 3){
                obj.setMonth(12);
                obj.setYear(year - 1);
            }else if (month == 2){
                obj.setMonth(11);
                obj.setYear(year -1);
            } else if (month == 1){
                obj.setMonth(10);
                obj.setYear(year -1);
            }
            obj.setDayOfMonth(i);
            data.add(obj);
        }

        return data;
    }

    /**
     * maxNum picks the y-axis range: up to 14 uses 2-14, up to 20 uses 2-20, and anything higher
     * uses 2-30. Values above 30 are drawn on its top line.
     */
    public void setData(ArrayList<Bg2DTO> data, double maxNum) {
        // The list is kept, not copied; a null list makes drawAbscissa draw no points.
        this.bloodGlucoseList = data;
        // Values above the chosen range's top match no band in getCy and sit on the bottom line,
        // so maxNum has to be at least the largest value for those points to rise.
        if (maxNum <= 14) {
            mType = TYPE_ONE;
        } else if (maxNum <= 20) {
            mType = TYPE_TWO;
        } else {
            mType = TYPE_THREE;
        }

        switch (mType) {
            case TYPE_ONE:
                rowCharactor = rowCharactor1;
                break;
            case TYPE_TWO:
                rowCharactor = rowCharactor2;
                break;
            case TYPE_THREE:
                rowCharactor = rowCharactor3;
                break;

            default:
                break;
        }
        // Redraws; the row count and averageHeight follow the new rowCharactor at the next
        // drawBackground.
        invalidate();
    }

    //////////////////////////////////////////////////////////////////////////////
    // 有关手势的操作区域
    ///////////////////////////////////////////////////////////////
    private float downX;
    /**
     * downY is read only at ACTION_DOWN to tell presses in the chart from those below the date
     * strip.
     */
    private float downY;
    float totalDix = 0;
    float lastPosition = 0;

    /**
     * Shifts baseX on horizontal drags and redraws, and on release reports a point on the middle
     * line. Events it keeps end with a request that the parent not intercept, and it returns true.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // A press below the date-label strip goes to View's default handling and skips the
                // request and redraw at the end.
                if (downY > bottomLine + measureHeigth / 20) {
                    return super.onTouchEvent(event);
                }
                break;
            case MotionEvent.ACTION_UP:

                // Selection runs on every release, including after a drag, using the x positions
                // from the last draw.
                if (mListener != null) {
                    getCurrentCircle();//获取当前点击容器并实现监听
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX();
                // The step since the previous event, not since ACTION_DOWN, because downX moves
                // forward below.
                float dix = moveX - downX;

                totalDix += dix;
                // Dragging left moves today's column left. Once baseX is a full column left of
                // midLine it snaps to midLine and the parent may take the gesture. E.g. midLine
                // 540, averageWidth 100: baseX 430 is below 440 and snaps to 540.
                if (dix < 0) {
                    if (baseX <= midLine - averageWidth) {
                        baseX = midLine;
                        getParent().requestDisallowInterceptTouchEvent(false);
                        return super.onTouchEvent(event);
                    }
                }
                // lastPosition is the x of the oldest date label, set in drawBackground.
                if (lastPosition >= averageWidth
                        + CommonUtils.getDimens(R.dimen.padding_10) && dix > 0) {
                    // Dragging right stops here and hands the gesture back to the parent.
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return super.onTouchEvent(event);
                }
                // Right drags raise baseX and bring older dates in from the left.
                baseX += dix;
                downX = moveX;
                break;
            default:
                break;
        }
        // Kept events stop a scrolling parent from taking over the drag.
        getParent().requestDisallowInterceptTouchEvent(true);
        invalidate();
        return true;
    }

    /**
     * Scrolls by the negated x, so a positive x moves content right; MygetScollX negates
     * getScrollX to read it back the same way.
     */
    public void scrollTo(int x) {
        super.scrollTo(-x, 0);
    }

    private int MygetScollX() {
        return -this.getScrollX();
    }

    @Override
    public void computeScroll() {
        // While the Scroller runs, each frame applies its current x and schedules another frame.
        if (scroller.computeScrollOffset()) {
            // 获得当前的滚动坐标
            int x = scroller.getCurrX();
            scrollTo(x);
            invalidate();
        }
    }

    /**
     * Builds every date of the given year from the 1st of January to the 31st of December in
     * order; Calendar months are 0-based, so i + 1 is stored.
     */
    private ArrayList<abscissaTime> getAbscissaData(int year) {
        ArrayList<abscissaTime> data = new ArrayList<abscissaTime>();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        Calendar ca = Calendar.getInstance();// 获得当前系统总日期
        for (int i = 0; i <= 11; i++) {

            ca.set(year, i, 1);// 将当前对象的日期设为第i+1月1日
            int count = ca.getActualMaximum(Calendar.DAY_OF_MONTH);// 返回当月的天数
            for (int j = 1; j < count + 1; j++) {
                abscissaTime obj = new abscissaTime(year, i + 1, j);
                data.add(obj);
            }
        }
        return data;
    }

    /**
     * Working x of the current date label in drawBackground; after the loop it is copied to
     * lastPosition.
     */
    private float xPosition;

    ///////////////////////////////////////////////////////////////////////////////////
// 点击事件的处理
    public interface PositionChangedListener {
        //当设置Postion 改变的时候自定义实现的函数
        void onPositionChanged(int position);
    }

    /**
     * Maps a bloodGlucoseList index to the x of its drawn point; only readings drawn in the last
     * pass appear.
     */
    private HashMap<Integer, Double> hmPositon = new HashMap<Integer, Double>();
    /**
     * Null until setOnPositionChangedListener is called; onTouchEvent checks it before selecting.
     */
    private PositionChangedListener mListener;

    /**
     * Calls the listener for each stored entry whose x value is within 5 pixels of the middle
     * line. More than one entry can match. drawAbscissa fills hmPositon with each drawn point's x.
     */
    private void getCurrentCircle() {
        if (hmPositon.size() > 0) {
            Iterator<Map.Entry<Integer, Double>> iterator = hmPositon.entrySet()
                    .iterator();
            while (iterator.hasNext()) {
                Map.Entry<Integer, Double> next = iterator.next();
                // E.g. midLine 540 matches points at 536 or 545 but not 546. With HashMap
                // iteration, several matches are reported in no set order.
                if (midLine >= next.getValue() - 5
                        && midLine <= next.getValue() + 5) {
                    mListener.onPositionChanged(next.getKey());
                }
            }
        }
    }

    /**
     * Day of month from characters 8-10 of the current time, e.g. "09" gives 9; each call reads
     * the clock again.
     */
    private int getCurrentDay() {
        String currentTime = getCurrentTime().substring(8, 10);
        String substring = currentTime.substring(0, 1);
        int day = 0;
        if (Integer.parseInt(substring) == 0) {
            day = Integer.parseInt(currentTime.substring(1));
        } else {
            day = Integer.parseInt(currentTime);
        }
        return day;
    }

    /**
     * Month from characters 5-7, parsed the same way; the local named day holds the month.
     */
    private int getCurrentMonth() {
        String currentTime = getCurrentTime().substring(5, 7);
        String substring = currentTime.substring(0, 1);
        int day = 0;
        if (Integer.parseInt(substring) == 0) {
            day = Integer.parseInt(currentTime.substring(1));
        } else {
            day = Integer.parseInt(currentTime);
        }
        return day;
    }


    /**
     * Replaces any earlier listener; passing null stops callbacks on release.
     */
    public void setOnPositionChangedListener(PositionChangedListener listener) {
        mListener = listener;
    }
}
