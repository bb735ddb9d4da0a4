/*
 * Draws a scrollable blood-glucose chart with one column per day. Today is at the right and
 * earlier days step leftward. onMeasure sets the column width and the starting anchor, and setData
 * supplies two reading lists and picks one of three y scales. Each onDraw runs drawBackground
 * first, because it sets the baseline, row height and oldest-label x that drawRow, drawAbscissa
 * and touch handling read. Horizontal drags move the shared anchor baseX. On release, the listener
 * gets the index of any dataList record whose day column sits on the centre line.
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
import com.elvano.healthyarchives.com.jklc.entity.BgDTO;
import com.elvano.healthyarchives.com.jklc.entity.abscissaTime;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Each day column's x is baseX - padding_20dp - offset * averageWidth, where offset is the number
 * of days before today (0 for today). Scrolling only changes baseX.
 */
public class BloodGlouseWeek extends View {
    private Scroller scroller;
    private Paint paint, paintBloodSuger, paintLeftLow, paintRightLow, paintEmpty, paintRightHigh;
    private int measureWidth;
    private int measureHeigth;
    /**
     * The y-axis label sets: 2..14 in steps of 2, 2..20 in steps of 3, and 2..30 in steps of 4.
     * setData chooses one, and its length sets how many grid rows are drawn.
     */
    private String[] rowCharactor1 = {"  2", "  4", "  6", "  8", "10", "12", "14"};
    private String[] rowCharactor2 = {"  2", "  5", "  8", "11", "14", "17", "20"};
    private String[] rowCharactor3 = {"  2", "  6", "10", "14", "18", "22", "26", "30"};
    /**
     * Horizontal centre of the view. A released drag selects the record whose column lies within 5
     * px of it.
     */
    private float midLine;
    /**
     * Chart baseline, recomputed in every drawBackground. Before the first draw it is 0, so
     * onTouchEvent's lower-strip test uses 0 until then.
     */
    private float bottomLine;
    /**
     * Horizontal distance between two adjacent day columns.
     */
    private float averageWidth;
    private float downX;
    float totalDix = 0;
    private float downY;
    /**
     * x anchor for today's column. onMeasure resets it, and each ACTION_MOVE shifts it by the
     * finger's movement.
     */
    private float baseX;
    private float xPosition;
    /**
     * x of the oldest date label from the last drawBackground, whether or not that label was
     * drawn. onTouchEvent uses it to stop rightward drags.
     */
    float lastPosition = 0;
    private ArrayList<abscissaTime> abscissaData;
    private float averageHeight;
    private ArrayList<BgDTO> dataList;
    private ArrayList<BgDTO> emptyData;
    /**
     * Maps a dataList index to its day column's x from the last draw. Records with no computable
     * day offset are left out.
     */
    private HashMap<Integer, Double> hmPositon = new HashMap<>();

    private PositionChangedListener mListener;
    /**
     * Previous plotted point of the meal series (mLastCx/mLastCy) and of the empty series, so each
     * new point can be joined to it. -1 means no point yet in this draw.
     */
    private float mLastCy = -1;
    private float mLastCx = -1;
    private float cx2;
    private float mLastEmptyCx = -1;
    private float mLastEmptyCy = -1;
    private int mMaxNumber = 14;
    /**
     * Scale selected by setData. getCy uses it to pick the band size, and it must agree with
     * rowCharactor so points line up with the grid.
     */
    private int mType = TYPE_ONE;
    private static final int TYPE_ONE = 1;
    private static final int TYPE_TWO = 2;
    private static final int TYPE_THREE = 3;
    private String[] rowCharactor = null;

    /**
     * Both shorter constructors chain here, so the paints and scroller are built once whichever
     * one the inflater calls.
     */
    public BloodGlouseWeek(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initePaint();
    }

    public BloodGlouseWeek(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public BloodGlouseWeek(Context context) {
        this(context, null);
    }

    /**
     * Reports the exact size when the parent gives EXACTLY and 0 otherwise. measureWidth, though,
     * always takes the spec's size, whatever the mode. Every measure pass resets baseX, so a
     * re-layout jumps the chart back to today.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize;
        int heightSize;
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int width;
        int height;
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            width = 0;
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            height = 0;
        }
        setMeasuredDimension(width, height);

        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width_sceen = dm.widthPixels;
        int height_sceen = dm.heightPixels;
        measureHeigth = height;
        measureWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Integer division: an odd width of 1081 gives a midLine of 540.
        midLine = measureWidth / 2;
        averageWidth = CommonUtils.getDimens(R.dimen.dialog_item_height) + CommonUtils.getDimens(R.dimen.margin_5);
        // Starting anchor. Today's label then sits padding_20dp left of this point.
        baseX = measureWidth - CommonUtils.getDimens(R.dimen.dialog_item_height);
        // The label set defaults to the 2..14 scale until setData chooses one.
        if (rowCharactor == null) {
            rowCharactor = rowCharactor1;
        }
    }


    /**
     * Builds the paints once. The draw methods set their colour, stroke and text size again before
     * each use, because the main paint is shared across them.
     */
    private void initePaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#1698CC"));
        // 血糖
        paintBloodSuger = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintBloodSuger.setColor(Color.parseColor("#FCB445"));
        // 左低
        paintLeftLow = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintLeftLow.setColor(Color.parseColor("#D74A64"));
        // 右低
        paintRightLow = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintRightLow.setColor(Color.parseColor("#DECF22"));
        // 右高
        paintRightHigh = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintRightHigh.setColor(Color.parseColor("#1FC5CD"));
        // 餐前
        paintEmpty = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintEmpty.setColor(Color.parseColor("#A128D0"));
        scroller = new Scroller(getContext());
    }

    /**
     * drawBackground must come first: it computes bottomLine, averageHeight and lastPosition,
     * which drawRow and drawAbscissa read in this same frame.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBackground(canvas);

        drawRow(canvas);
        drawAbscissa(canvas);

    }

    /**
     * Handles horizontal dragging of the chart. Returning super's result hands the gesture back,
     * and the requestDisallowInterceptTouchEvent calls decide whether a scrolling parent may take
     * over.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // A touch that starts below the date strip is not treated as a drag on the chart.
                if (downY > bottomLine + measureHeigth / 20) {
                    return super.onTouchEvent(event);
                }
                break;

            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX();
                // dix is the movement since the previous event, not since the first touch, because
                // downX is moved to the current x after each step.
                float dix = moveX - downX;
                totalDix += dix;
                if (dix < 0) {
                    // Dragging left stops once the anchor reaches one column left of centre. The
                    // anchor snaps to midLine and the parent may then take the gesture.
                    if (baseX <= midLine - averageWidth) {
                        baseX = midLine;
                        getParent().requestDisallowInterceptTouchEvent(false);
                        return super.onTouchEvent(event);
                    }
                }

                // lastPosition is the x of the oldest date label, set in drawBackground.
                if (lastPosition >= averageWidth + CommonUtils.getDimens(R.dimen.padding_10)) {
                    if (dix > 0) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                        return super.onTouchEvent(event);
                    }
                }

                // Applied only if neither edge check above returned, so the chart follows the
                // finger one step at a time.
                baseX = baseX + dix;

                downX = moveX;
                break;
            case MotionEvent.ACTION_UP:
                // hmPositon still holds the columns from the last frame, and ACTION_UP does not
                // move baseX, so those positions match what is on screen.
                if (mListener != null) {
                    getCurrentCircle();
                }
                break;
        }

        // 通知父容器不拦截事件的传递

        getParent().requestDisallowInterceptTouchEvent(true);
        // Redraws after every handled event so the labels and points track the new baseX.
        invalidate();
        return true;
    }

    /**
     * Negates x, so a positive value moves the content to the right. MygetScollX applies the same
     * sign flip when reading the offset back.
     */
    public void scrollTo(int x) {
        super.scrollTo(-x, 0);
    }

    private int MygetScollX() {
        return -getScrollX();
    }


    /**
     * While the scroller has a running animation, applies its current x through the negated
     * scrollTo and redraws to fetch the next step.
     */
    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int mx = scroller.getCurrX();
            scrollTo(mx);
            invalidate();
        }
    }


    /**
     * 获取某年的所有日期
     */
    private ArrayList<abscissaTime> getAbscissaData(int year) {
        ArrayList<abscissaTime> abscissaData = new ArrayList<>();

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");//设置日期格式
        Calendar calendar = Calendar.getInstance();//获得一个日历

        //设置月份
        for (int i = 0; i <= 11; i++) {
            // Calendar months are 0-based here, but each abscissaTime stores i + 1, a 1-based
            // month.
            calendar.set(year, i, 1);//日历初始化到那一年该月份的第一天
            int maxDate = calendar.getActualMaximum(Calendar.DATE); //计算出这一个月的最大天数
            for (int j = 1; j < maxDate + 1; j++) { //设置天
                abscissaTime abscissaTime = new abscissaTime(year, i + 1, j);
                abscissaData.add(abscissaTime);
            }
        }


        return abscissaData;
    }


    /**
     * 画横坐标
     *
     * @param canvas
     */
    private void drawAbscissa(Canvas canvas) {
        // Clears the previous-point trackers every frame, so the first point of this draw is not
        // joined to the last point of the previous frame.
        mLastCy = -1;
        mLastCx = -1;
        mLastCx = -1;
        mLastEmptyCx = -1;
        mLastEmptyCy = -1;
        // Rebuilt below in each draw, because the columns move whenever baseX changes.
        hmPositon.clear();
        if (dataList != null) {
            float markY = bottomLine + measureHeigth / 40;
            boolean isFirst = true;
            for (int i = 0; i <= dataList.size() - 1; i++) {
                paint.setColor(Color.parseColor("#D0686F"));
                paint.setStrokeWidth(1);
                paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));
                BgDTO healthAddition = dataList.get(i);

                String create_date = healthAddition.getCreate_date();

                // Offset in days from today. Records whose month this method does not handle give
                // -1, and they are neither plotted nor selectable.
                int i1 = getI1Dimen(healthAddition);
                if (i1 == -1) {
                    continue;
                }
                hmPositon.put(i, (double) (baseX - CommonUtils.getDimens(R.dimen.padding_20dp) - i1 * averageWidth));

                double glu = healthAddition.getGlu();

                double breakfast_2h_bg = healthAddition.getBreakfast_2h_bg();
                double lunch_2h_bg = healthAddition.getLunch_2h_bg();
                double supper_2h_bg = healthAddition.getSupper_2h_bg();
                float cxGlu2;
                float cyGlu;
                float cxGlu;
                // Point radius in pixels, the same for every reading.
                float radio = 8;
                // -1 marks a missing reading. Within a day, the supper, lunch and breakfast points
                // sit at 1, 2/3 and 1/3 of half of margin_55 to the right of the column x. If that
                // dimension were 60 px, the offsets would be 30, 20 and 10 px.
                if (supper_2h_bg != -1) {
                    cyGlu = getCy(supper_2h_bg);
                    cxGlu2 = (float) (1 * (CommonUtils.getDimens(R.dimen.margin_55) / 2));
                    cxGlu = baseX - CommonUtils.getDimens(R.dimen.padding_20dp) - i1 * averageWidth + cxGlu2;
                    canvas.drawCircle(cxGlu, cyGlu, radio, paint);
                    if (i >= 0) {
                        if (isFirst) {
                            canvas.drawCircle(cxGlu, cyGlu, radio, paint);
                            isFirst = false;
                        } else {
                            // Joins this point to the previous meal point, which may belong to an
                            // earlier record. The line runs supper, then lunch, then breakfast
                            // within a record, and then on to the next record's first point.
                            canvas.drawLine(mLastCx, mLastCy, cxGlu, cyGlu, paint);
                        }
                    }
                    mLastCx = cxGlu;
                    mLastCy = cyGlu;
                }
                if (lunch_2h_bg != -1) {
                    cyGlu = getCy(lunch_2h_bg);
                    // Lunch point at 2/3 of the half-width offset, between breakfast and supper.
                    cxGlu2 = (float) (0.6666666666666666 * (CommonUtils.getDimens(R.dimen.margin_55) / 2));
                    cxGlu = baseX - CommonUtils.getDimens(R.dimen.padding_20dp) - i1 * averageWidth + cxGlu2;
                    canvas.drawCircle(cxGlu, cyGlu, radio, paint);
                    if (i >= 0 || mLastCx != -1) {
                        if (isFirst) {
                            canvas.drawCircle(cxGlu, cyGlu, radio, paint);
                            isFirst = false;
                        } else {
                            canvas.drawLine(mLastCx, mLastCy, cxGlu, cyGlu, paint);
                        }
                    }
                    mLastCx = cxGlu;
                    mLastCy = cyGlu;
                }

                if (breakfast_2h_bg != -1) {
                    cyGlu = getCy(breakfast_2h_bg);
                    cxGlu2 = (float) (0.3333333333333333 * (CommonUtils.getDimens(R.dimen.margin_55) / 2));
                    cxGlu = baseX - CommonUtils.getDimens(R.dimen.padding_20dp) - i1 * averageWidth + cxGlu2;
                    canvas.drawCircle(cxGlu, cyGlu, radio, paint);
                    if (i >= 0 || mLastCx != -1) {
                        if (isFirst) {
                            canvas.drawCircle(cxGlu, cyGlu, radio, paint);
                            isFirst = false;
                        } else {
                            canvas.drawLine(mLastCx, mLastCy, cxGlu, cyGlu, paint);
                        }
                    }
                    mLastCx = cxGlu;
                    mLastCy = cyGlu;
                }


            }
        }


        if (emptyData != null) {
            // Fasting readings go in a second series in paintEmpty's colour, drawn on the day
            // column itself with no offset. They are joined only to each other.
            for (int i = 0; i <= emptyData.size() - 1; i++) {
                paintEmpty.setColor(Color.parseColor("#436DD8"));
                paintEmpty.setStrokeWidth(1);
                paintEmpty.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));
                BgDTO healthAddition = emptyData.get(i);

                int i1 = getI1Dimen(healthAddition);
                if (i1 == -1) {
                    continue;
                }

                double glu = healthAddition.getGlu();

                float cyGlu;
                float cxGlu;
                float radio = 8;
                if (glu != -1) {
                    cyGlu = getCy(glu);
                    cxGlu = baseX - CommonUtils.getDimens(R.dimen.padding_20dp) - i1 * averageWidth;
                    canvas.drawCircle(cxGlu, cyGlu, radio, paintEmpty);
                    // The first empty-series point in a draw gets a circle but no connecting line.
                    if (mLastEmptyCx != -1) {
                        canvas.drawLine(mLastEmptyCx, mLastEmptyCy, cxGlu, cyGlu, paintEmpty);

                    }
                    mLastEmptyCx = cxGlu;
                    mLastEmptyCy = cyGlu;
                }
            }
        }
    }


    /**
     * Turns a record's create_date into days before today. It reads the year from characters 0-3,
     * the month from 5-6 and the day from 8 to the end, so it expects a form like yyyy-MM-dd. A
     * shorter string makes substring throw.
     */
    private int getI1Dimen(BgDTO healthAddition) {
        String create_date = healthAddition.getCreate_date();

        String year = create_date.substring(0, 4);
        String month = create_date.substring(5, 7);
        String day = create_date.substring(8);


        int dataMonth;
        int dataDay;
        dataMonth = formatDayAndMonth(month);
        dataDay = formatDayAndMonth(day);


        int currentMonth = getCurrentMonth();
        int currentDay = getCurrentDay();
        int i1 = -1;
        // Same year: handles up to three months back. Each whole month in between adds its full
        // length.
        if (TextUtils.equals(year, getCurrentTime().substring(0, 4))) {
            if (dataMonth == currentMonth) {
                // Same month: today on day 20 and a record on day 14 give offset 6.
                i1 = currentDay - dataDay;
            } else if (dataMonth == currentMonth - 1) {
                // Previous month: with today on day 5 of month 3 in a non-leap year and a record
                // on day 27 of month 2, 28 - 27 + 5 = 6.
                int monthLastDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 1);
                i1 = monthLastDay - dataDay + currentDay;
            } else if (dataMonth == currentMonth - 2) {
                int monthLastDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 1);
                int monthLastDay1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 2);
                i1 = monthLastDay1 - dataDay + currentDay + monthLastDay;
            } else if (dataMonth == currentMonth - 3) {
                int monthLastDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 1);
                int monthLastDay1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 2);
                int monthLastDay2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 3);
                i1 = monthLastDay2 - dataDay + currentDay + monthLastDay + monthLastDay1;
            }
        } else {
            // Any other year is computed as the year before today. Month 10 is only handled when
            // today is in January, and month 11 only in January or February.
            if (dataMonth == 10 && currentMonth == 1) {
                int monthLastDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 10);
                int monthLastDay1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 11);
                int monthLastDay2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
                i1 = monthLastDay - dataDay + currentDay + monthLastDay1 + monthLastDay2;
            } else if (dataMonth == 11) {
                if (currentMonth == 1) {
                    int monthLastDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 11);
                    int monthLastDay1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
                    i1 = monthLastDay - dataDay + currentDay + monthLastDay1;
                } else if (currentMonth == 2) {
                    int monthLastDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 1);
                    int monthLastDay1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 11);
                    int monthLastDay2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
                    i1 = monthLastDay1 - dataDay + currentDay + monthLastDay + monthLastDay2;
                }
            } else if (dataMonth == 12) {
                if (currentMonth == 1) {
                    int monthLastDay2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
                    i1 = monthLastDay2 - dataDay + currentDay;
                } else if (currentMonth == 2) {
                    int monthLastDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 1);
                    int monthLastDay1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
                    i1 = monthLastDay1 - dataDay + currentDay + monthLastDay;
                } else if (currentMonth == 3) {
                    int monthLastDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 1);
                    int monthLastDay1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 2);
                    int monthLastDay2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
                    i1 = monthLastDay2 - dataDay + currentDay + monthLastDay + monthLastDay1;
                }
            }
        }
        // Stays -1 when no branch matched, for example a record four or more months back in the
        // same year.
        return i1;
    }

    /**
     * Turns a two-character field such as "05" into 5 by dropping a leading zero before parsing. A
     * non-digit first character throws NumberFormatException.
     */
    private int formatDayAndMonth(String day) {
        int dataDay;
        if (Integer.parseInt(day.substring(0, 1)) == 0) {
            dataDay = Integer.parseInt(day.substring(1));
        } else {
            dataDay = Integer.parseInt(day);
        }
        return dataDay;
    }

    /**
     * Maps a reading to a y pixel. Each band between two adjacent axis labels is one averageHeight
     * tall, and the value is placed linearly inside its band. For example, in TYPE_ONE a reading
     * of 7 falls in the 6-8 band: 2 full rows plus (7 - 6) / 2 = 0.5 row, so y = baseline - 2.5 *
     * averageHeight. A reading above 30 is drawn on the top line of the largest scale. A
     * reading below 2 gives a negative offset and is drawn below the baseline.
     */
    private float getCy(double supper_2h_bg) {
        // Same value as bottomLine: the baseline of the plotting area.
        float cyGlu = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height);


        switch (mType) {
            case TYPE_ONE:
                // In TYPE_ONE and TYPE_TWO a reading above the top label (14 or 20) matches no
                // branch, so y stays on the baseline. setData picks the scale from maxNumber so
                // readings up to that maximum fit.
                if (supper_2h_bg <= 4) {
                    cyGlu -= averageHeight * ((supper_2h_bg - 2) / 2);
                } else if (supper_2h_bg <= 6) {
                    cyGlu -= (averageHeight * ((supper_2h_bg - 4) / 2) + 1f * averageHeight);
                } else if (supper_2h_bg <= 8) {
                    cyGlu -= (averageHeight * ((supper_2h_bg - 6) / 2) + 2f * averageHeight);
                } else if (supper_2h_bg <= 10) {
                    cyGlu -= (averageHeight * ((supper_2h_bg - 8) / 2) + 3f * averageHeight);
                } else if (supper_2h_bg <= 12) {
                    cyGlu -= (averageHeight * ((supper_2h_bg - 10) / 2) + 4f * averageHeight);
                } else if (supper_2h_bg <= 14) {
                    cyGlu -= (averageHeight * ((supper_2h_bg - 12) / 2) + 5f * averageHeight);
                }

                break;
            case TYPE_TWO:
                // Bands 3 units tall: a reading of 12 lies in the 11-14 band, 3 rows plus 1/3 of a
                // row above the baseline.
                if (supper_2h_bg <= 5) {
                    cyGlu -= averageHeight * ((supper_2h_bg - 2) / 3);
                } else if (supper_2h_bg <= 8) {
                    cyGlu -= (averageHeight * ((supper_2h_bg - 5) / 3) + 1f * averageHeight);
                } else if (supper_2h_bg <= 11) {
                    cyGlu -= (averageHeight * ((supper_2h_bg - 8) / 3) + 2f * averageHeight);
                } else if (supper_2h_bg <= 14) {
                    cyGlu -= (averageHeight * ((supper_2h_bg - 11) / 3) + 3f * averageHeight);
                } else if (supper_2h_bg <= 17) {
                    cyGlu -= (averageHeight * ((supper_2h_bg - 14) / 3) + 4f * averageHeight);
                } else if (supper_2h_bg <= 20) {
                    cyGlu -= (averageHeight * ((supper_2h_bg - 17) / 3) + 5f * averageHeight);
                }

                break;
            case TYPE_THREE:
                if (supper_2h_bg <= 6) {
                    cyGlu -= averageHeight * ((supper_2h_bg - 2) / 4);
                } else if (supper_2h_bg <= 10) {
                    cyGlu -= (averageHeight * ((supper_2h_bg - 6) / 4) + 1f * averageHeight);
                } else if (supper_2h_bg <= 14) {
                    cyGlu -= (averageHeight * ((supper_2h_bg - 10) / 4) + 2f * averageHeight);
                } else if (supper_2h_bg <= 18) {
                    cyGlu -= (averageHeight * ((supper_2h_bg - 14) / 4) + 3f * averageHeight);
                } else if (supper_2h_bg <= 22) {
                    cyGlu -= (averageHeight * ((supper_2h_bg - 18) / 4) + 4f * averageHeight);
                } else if (supper_2h_bg <= 26) {
                    cyGlu -= (averageHeight * ((supper_2h_bg - 22) / 4) + 5f * averageHeight);
                } else {
                    // Readings above 26 fill the top band, capped at 30, which lies 7 rows up on
                    // the eighth label line.
                    cyGlu -= (averageHeight * ((Math.min(supper_2h_bg, 30) - 26) / 4) + 6f * averageHeight);
                }

                break;
        }


        return cyGlu;
    }

    /**
     * Returns the index of the first entry in the abscissaData field that matches month and day,
     * ignoring year. It returns -1 when nothing matches, and it requires that field to have been
     * assigned.
     */
    private int getCurrentPosition(int month, int day) {
        int currentPosition = -1;
        for (int i = 0; i < abscissaData.size(); i++) {
            if (abscissaData.get(i).month == month && abscissaData.get(i).dayOfMonth == day) {
                currentPosition = i;
                break;
            }
        }
        return currentPosition;


    }


    /**
     * Callers read only the date part by position: year from 0-4, month from 5-7, day from 8-10.
     * The 12-hour hh part is never parsed.
     */
    private String getCurrentTime() {
        long time = System.currentTimeMillis();
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd" + "    " + "hh:mm:ss");
        return sDateFormat.format(new Date(time));
    }

    /**
     * 画纵坐标
     *
     * @param canvas
     */
    private void drawRow(Canvas canvas) {
        // Draws one grey grid line per label, from padding_30dp to the right edge, leaving the
        // left margin for the label text.
        paint.setColor(Color.parseColor("#39C8FF"));
        paint.setStrokeWidth(1);
        float startX = CommonUtils.getDimens(R.dimen.padding_30dp);
        float stopX = measureWidth;

        for (int i = 0; i < rowCharactor.length; i++) {

            paint.setColor(Color.parseColor("#cccccc"));
            paint.setStrokeWidth(1);
            // Row i sits i * averageHeight above the baseline, so row 0 is the baseline itself.
            float startY = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - averageHeight * i;

            float stopY = startY;
            canvas.drawLine(startX, startY, stopX, stopY, paint);
            drawCharactor(canvas, averageHeight, i, startY);

        }
    }

    /**
     * 画纵坐标里面的参照物
     *
     * @param canvas
     * @param averageHeight
     * @param i
     * @param startY
     */
    private void drawCharactor(Canvas canvas, float averageHeight, int i, float startY) {
        paint.setColor(Color.parseColor("#333333"));
        paint.setStrokeWidth(2);
        paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));
        float startX = CommonUtils.getDimens(R.dimen.padding_10);
        // Shifts the text baseline down by margin_7 and up by a tenth of a row, so the label sits
        // near its grid line rather than wholly above it.
        float startY2 = startY - averageHeight / 10 + CommonUtils.getDimens(R.dimen.margin_7);
        switch (i) {
            case 0:
                canvas.drawText(rowCharactor[i], startX, startY2, paint);
                break;
            case 1:
                canvas.drawText(rowCharactor[i], startX, startY2, paint);
                break;
            case 2:
                canvas.drawText(rowCharactor[i], startX, startY2, paint);
                break;
            case 3:
                canvas.drawText(rowCharactor[i], startX, startY2, paint);
                break;
            case 4:
                canvas.drawText(rowCharactor[i], startX, startY2, paint);
                break;
            case 5:
                canvas.drawText(rowCharactor[i], startX, startY2, paint);
                break;
            case 6:
                canvas.drawText(rowCharactor[i], startX, startY2, paint);
                break;
            case 7:
                canvas.drawText(rowCharactor[i], startX, startY2, paint);
                break;
            // The cases cover indices 0 to 7, which is enough for the longest label set of 8
            // entries.
            default:
                break;

        }
    }

    /**
     * 画背景
     *
     * @param canvas
     */
    private void drawBackground(Canvas canvas) {
        // Recomputes the geometry from the current label count each frame. With 7 labels, each row
        // is a seventh of the area above the date strip.
        float left = 0;
        float top = 0;
        float right = measureWidth;

        //背景图表的高度
        bottomLine = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height);
        //每一行的平均高度
        averageHeight = bottomLine / rowCharactor.length;

        paint.setColor(Color.parseColor("#ffffff"));
        canvas.drawRect(left, top, right, bottomLine, paint);

        // 画横坐标
        paint.setColor(Color.parseColor("#ffffff"));
        // White strip under the baseline where the dates are written. onTouchEvent treats touches
        // below it as outside the chart.
        canvas.drawRect(left, bottomLine, right, bottomLine + measureHeigth / 20, paint);

        // 画中线
        paint.setColor(Color.parseColor("#ffffff"));
        paint.setStrokeWidth(3);

        // Vertical centre marker at the same x as midLine.
        float x1 = measureWidth / 2;
        float y1 = bottomLine;
        float stopX = midLine;
        float stopY = 0;

        canvas.drawLine(x1, y1, stopX, stopY, paint);
        // 画横坐标字
        ArrayList<abscissaTime> abscissaData = getAbscissaData2();

        // The dates run newest first: today, back to day 1 of this month, then the previous month
        // from its last day down. Index i is therefore the same day offset getI1Dimen returns.
        paint.setColor(Color.parseColor("#333333"));
        paint.setTextSize(CommonUtils.getDimens(R.dimen.textsize_12));
        for (int i = 0; i < abscissaData.size(); i++) {
            float startY = bottomLine + CommonUtils.getDimens(R.dimen.padding_25dp);
            if (i == 0) {
                xPosition = baseX - CommonUtils.getDimens(R.dimen.padding_20dp);

            } else {
                // The i == 0 branch gives the same x as this formula with i = 0.
                xPosition = baseX - i * averageWidth - CommonUtils.getDimens(R.dimen.padding_20dp);


            }
            // Labels that have scrolled into the left margin are skipped so they do not overlap
            // the y-axis labels.
            if (xPosition > CommonUtils.getDimens(R.dimen.padding_30dp)) {
                int month = abscissaData.get(i).getMonth();
                int dayOfMonth = abscissaData.get(i).getDayOfMonth();
                String monthText = "";
                // Zero-pads to MM/dd, so month 3, day 5 becomes "03/05".
                if (month < 10) {
                    monthText = "0" + month;
                } else {
                    monthText += month;
                }
                String dayText = "";
                if (dayOfMonth < 10) {
                    dayText = "0" + dayOfMonth;
                } else {
                    dayText += dayOfMonth;
                }
                String toString = monthText + "/" + dayText;
                canvas.drawText(toString, xPosition, startY, paint);
            }

        }
        // After the loop, xPosition holds the oldest entry's x even if that label was not drawn.
        // With today on day 5 and a 28-day previous month, there are 33 entries, so this is baseX
        // - padding_20dp - 32 * averageWidth.
        lastPosition = xPosition;
    }

    /**
     * month is 1-based. Rolling day 1 back by one wraps within the same month to its last day
     * without changing the month, so February of a leap year gives 29.
     */
    public static int getMonthLastDay(int year, int month) {

        Calendar cal = Calendar.getInstance();
        //年
        cal.set(Calendar.YEAR, year);
        //月，因为Calendar里的月是从0开始，所以要-1
        cal.set(Calendar.MONTH, month - 1);
        //日，设为一号
        cal.set(Calendar.DATE, 1);
        //一号回滚一天即为本月最后一天
        cal.roll(Calendar.DATE, -1);
        return cal.get(Calendar.DATE);

    }

    /**
     * Builds the x-axis dates from the current clock on every call, so the labels move on when the
     * date changes.
     */
    private ArrayList<abscissaTime> getAbscissaData2() {
        ArrayList<abscissaTime> abscissaData = new ArrayList<>();

        String currentTiem = getCurrentTime();
        int year = Integer.parseInt(currentTiem.substring(0, 4));
        int month = Integer.parseInt(currentTiem.substring(5, 7));
        int day = Integer.parseInt(currentTiem.substring(8, 10));

        int lastMonthLastDay;  //上个月的天数
        // In January, the previous month is December of the year before.
        if (month > 1) {
            lastMonthLastDay = getMonthLastDay(year, month - 1);
        } else {
            lastMonthLastDay = getMonthLastDay(year - 1, 12);
        }

        // Current month first, from today down to day 1, so index 0 is today.
        for (int i = day; i >= 1; i--) {
            abscissaTime abscissaTime = new abscissaTime();
            abscissaTime.setYear(year);
            abscissaTime.setMonth(month);
            abscissaTime.setDayOfMonth(i);
            abscissaData.add(abscissaTime);
        }

        // Then every day of the previous month, last day first, so the list runs continuously
        // backwards in time.
        for (int i = lastMonthLastDay; i >= 1; i--) {
            abscissaTime abscissaTime = new abscissaTime();
            if (month > 1) {
                abscissaTime.setMonth(month - 1);
                abscissaTime.setYear(year);

            } else {
                abscissaTime.setMonth(12);
                abscissaTime.setYear(year - 1);

            }
            abscissaTime.setDayOfMonth(i);
            abscissaData.add(abscissaTime);
        }

        return abscissaData;
    }

    /**
     * Stores both lists as given and picks the y scale from maxNumber: 16.5 chooses TYPE_TWO with
     * labels 2..20, and exactly 14 still chooses TYPE_ONE. Then it requests a redraw.
     */
    public void setData(ArrayList<BgDTO> data, ArrayList<BgDTO> empty, double maxNumber) {
        this.dataList = data;
        this.emptyData = empty;
        if (maxNumber <= 14) {
            mType = TYPE_ONE;
        } else if (maxNumber <= 20) {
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
        }
        invalidate();

    }

    /**
     * Calls the listener once for each recorded column within 5 px of midLine. Several records on
     * the same day can each fire, in HashMap iteration order. onTouchEvent checks that mListener
     * is set before calling this.
     */
    private void getCurrentCircle() {
        if (hmPositon.size() > 0) {
            Iterator<Map.Entry<Integer, Double>> iterator = hmPositon.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Integer, Double> next = iterator.next();
                // The ±5 px window is narrower than a column, so a drag that stops between days
                // selects nothing.
                if (midLine >= next.getValue() - 5 && midLine <= next.getValue() + 5) {
                    mListener.onPositionChanged(next.getKey());
                }

            }
        }


    }

    /**
     * Today's day of month, read from characters 8-9 of getCurrentTime with any leading zero
     * dropped.
     */
    private int getCurrentDay() {
        String mData = getCurrentTime().substring(8, 10);
        String monthStr = mData.substring(0, 1);
        int dataMonth;
        if (Integer.parseInt(monthStr) == 0) {
            dataMonth = Integer.parseInt(mData.substring(1));
        } else {
            dataMonth = Integer.parseInt(mData);
        }
        return dataMonth;
    }

    /**
     * Today's month, 1 to 12, from characters 5-6 of getCurrentTime.
     */
    private int getCurrentMonth() {
        String mData = getCurrentTime().substring(5, 7);
        String monthStr = mData.substring(0, 1);
        int dataMonth;
        if (Integer.parseInt(monthStr) == 0) {
            dataMonth = Integer.parseInt(mData.substring(1));
        } else {
            dataMonth = Integer.parseInt(mData);
        }
        return dataMonth;
    }

    /**
     * Without a listener, releasing a drag reports nothing.
     */
    public void setOnPositionChangedListener(PositionChangedListener listener) {
        mListener = listener;

    }

    /**
     * position is an index into the data list passed to setData, not a day offset.
     */
    public interface PositionChangedListener {
        void onPositionChanged(int position);
    }
}
