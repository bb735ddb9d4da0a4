/*
 * Draws a horizontally draggable daily chart of appetite entries covering today and the three
 * months before it. The chart has four labelled grid rows and one date label per day, running
 * right to left from today. Each DietDTO1 gets a dot, placed by its diet level and by how many
 * days before today its create_date falls, and the dots are joined by lines. onMeasure fixes the
 * sizes and the starting baseX, and onDraw must run drawBackground first because it computes
 * bottomLine, averageHeight and lastPosition, which drawRow, drawAbscissa and onTouchEvent read.
 * Dragging shifts baseX and redraws within limits set by midLine and the oldest date label, and
 * releasing the finger reports the data index whose dot sits on the centre line.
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

public class EatMonthLand extends View {

    /**
     * Shared paint for grid lines, backgrounds and all text; each draw step sets its own color,
     * stroke and text size first, so no step can rely on state left by another.
     */
    private Paint paint;
    private Paint paintBloodSuger;//血糖
    private Paint paintLeftLow;//左低
    private Paint paintRightLow;//右低
    private Paint paintRightHigh;//右高
    private Paint paintHeartRate;//心率

    /**
     * Entries plotted by drawAbscissa; while null no dots are drawn. Positions reported to the
     * listener are indices into this list.
     */
    private ArrayList<DietDTO1> bloodGlucoseList;
    /**
     * Row labels; index i belongs to the grid line i * averageHeight above bottomLine, so the
     * first label sits on the bottom line. The array length also sets the row count that
     * averageHeight is derived from.
     */
    private String[] rowCharactor = {"        厌食", "食欲不振", "食欲正常", "食欲亢进"};
    private float averageHeight;//每行平均高度
    private float averageWidth;// 每天占用宽度
    private ArrayList<abscissaTime> abscissaData;
    private int measureHeigth;//控件的高
    private int measureWidth;//控件的宽
    private float midLine;//中线
    private float bottomLine;//底线
    /**
     * X of today's column before the padding offsets; every date label and dot is laid out
     * leftward from it, so dragging it is the scroll state. onMeasure resets it to its start
     * value.
     */
    private float baseX;
    private float xPosition;//横坐标
    private float secondCenterX;
    /**
     * 用于完成滚动操作的实例
     */
    private Scroller scroller;
    /**
     * 判断滑动的距离
     */
    float totalDix = 0;
    /**
     * X of the oldest date label from the last drawBackground pass; onTouchEvent stops right drags
     * once it reaches averageWidth plus padding_10.
     */
    float lastPosition = 0;
    /**
     * Maps each plotted entry's list index to its dot x from the last drawAbscissa pass; entries
     * skipped for a negative day offset have no key.
     */
    private HashMap<Integer, Double> hmPositon = new HashMap<>();
    private float downX, downY;
    private PositionChangedListener mListener;


    /**
     * 上一个点的ｙ坐标
     */
    private float mLastCy = -1;
    private float mLastCyLeftLow = -1;
    private float mLastCyLeftHigh = -1;
    private float mLastCyRightHigh = -1;
    private float mLastCyRightLow = -1;
    /**
     * 上一个点的ｘ坐标
     */
    private float mLastCx = -1;
    private float mLastCxRight = -1;

    /**
     * All constructors end here, so the paints and the scroller exist before the first measure or
     * draw.
     */
    public EatMonthLand(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initePaint();
    }

    public EatMonthLand(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public EatMonthLand(Context context) {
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
        // Only an exact size is honoured; wrap_content or unspecified leaves the measured size at
        // 0, so the view needs fixed dimensions in its layout.
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        }

        setMeasuredDimension(width, height);
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        /**
         * 控件的宽、高
         */
        measureHeigth = height;
        // Width comes from the spec size whatever its mode, unlike the measured width set above.
        measureWidth = MeasureSpec.getSize(widthMeasureSpec);
        //控件中轴线的位置
        midLine = measureWidth / 2;

        /**
         * 每天占用的宽度及最右侧的起始横坐标
         */
        averageWidth = CommonUtils.getDimens(R.dimen.dialog_item_height) + CommonUtils.getDimens(R.dimen.margin_5);
        // Today's column starts one dialog_item_height in from the right edge; every re-measure
        // puts the chart back at this unscrolled position.
        baseX = measureWidth - CommonUtils.getDimens(R.dimen.dialog_item_height);

    }


    private void initePaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#1698CC"));
        paintBloodSuger = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintBloodSuger.setColor(Color.parseColor("#16B742"));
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
        // drawBackground must come first: it sets bottomLine and averageHeight, which drawRow and
        // drawAbscissa use, and paints the white fill that the others draw over.
        super.onDraw(canvas);
        drawBackground(canvas);
        drawRow(canvas);
        drawAbscissa(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Stays true unless a branch hands the event to View's own handling, so drags on the chart
        // area are consumed.
        boolean downIntercept=true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // A press below the date-label strip (bottomLine plus one twentieth of the height)
                // goes to the default handling and does not start a drag.
                if (downY > bottomLine + measureHeigth / 20) {
                    downIntercept = super.onTouchEvent(event);
                    return downIntercept;
                }

                break;
            case MotionEvent.ACTION_MOVE: {
                float moveX = event.getX();
                // downX is moved to the current x after each applied step, so dix is the distance
                // since the previous move event, not since the press.
                float dix = moveX - downX;
                totalDix += dix;
                // Left drag limit: once today's column is a day width or more left of the centre
                // line, baseX snaps back to midLine and the parent may take over the gesture.
                if (dix < 0 && baseX <= midLine - averageWidth) {
                    baseX = midLine;
                    getParent().requestDisallowInterceptTouchEvent(false);
                    downIntercept = super.onTouchEvent(event);
                    return downIntercept;
                }
                // Right drag limit: when the oldest date label has moved right to averageWidth
                // plus padding_10 or beyond, further right moves go to the parent instead of
                // scrolling further back.
                if (this.lastPosition >= averageWidth + CommonUtils.getDimens(R.dimen.padding_10) && dix > 0) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    downIntercept = super.onTouchEvent(event);
                    return downIntercept;
                }

                // Every label and dot is placed relative to baseX on the next draw, so this one
                // change shifts the whole chart.
                baseX += dix;
                downX = moveX;
                break;
            }
            case MotionEvent.ACTION_UP:
                // Selection is only computed when a listener is set, because getCurrentCircle
                // calls it without a null check.
                if (mListener != null) {
                    getCurrentCircle();
                }
                break;
        }
        // Reached only by events this view handles itself; it keeps the parent from stealing the
        // drag, then redraws with the new baseX.
        getParent().requestDisallowInterceptTouchEvent(true);
        invalidate();
        return downIntercept;
    }


    /**
     * Negates x, so a positive value scrolls the content right; computeScroll feeds the scroller's
     * x through here.
     */
    public void scrollTo(int x) {
        super.scrollTo(-x, 0);
    }

    /**
     * Same sign flip as scrollTo, so the value read back matches the value passed in.
     */
    private int MygetScollX() {
        return -getScrollX();
    }

    //返回到初始位置
    @Override
    public void computeScroll() {
        // While the scroller is still running, each frame moves to its current x and requests
        // another frame, which calls back here until the animation ends.
        if (scroller.computeScrollOffset()) {
            int topY = scroller.getCurrX();
            scrollTo(topY);
            invalidate();
        }
    }

    //根据年获取12个月的数据
    private ArrayList<abscissaTime> getAbscissaData(int year) {
        // Builds one entry per calendar day of the year in order, with months stored 1-based; a
        // leap year gives 366 entries.
        ArrayList<abscissaTime> abscissaData = new ArrayList<abscissaTime>();
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        Calendar calendar = Calendar.getInstance();

        for (int i = 0; i <= 11; i++) {
            //根据年和月获取当前月一共有多少天
            calendar.set(year, i, 1);
            int executionDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

            for (int j = 1; j < executionDays + 1; j++) {
                abscissaTime bean = new abscissaTime(year, i + 1, j);
                abscissaData.add(bean);
            }

        }
        return abscissaData;
    }


    private void drawAbscissa(Canvas canvas) {

        // Previous-point state is reset on each draw so the first dot is not joined to the last
        // dot of the prior frame.
        mLastCyLeftLow = -1;
        mLastCyLeftHigh = -1;
        mLastCyRightHigh = -1;
        mLastCyRightLow = -1;
        mLastCy = -1;
        mLastCx = -1;

        mLastCx = -1;
        mLastCxRight = -1;
        // Cleared so positions from an earlier scroll offset are never reported after the chart
        // moves.
        hmPositon.clear();

        if (bloodGlucoseList != null) {

            float lineY = bottomLine + measureHeigth / 40;

            // Lines join consecutive drawn entries in list order, not date order.
            for (int i = 0; i <= bloodGlucoseList.size() - 1; i++) {

                paint.setColor(Color.parseColor("#333333"));
                paint.setStrokeWidth(1);
                paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));
                DietDTO1 healthAddition = bloodGlucoseList.get(i);

                String checkDate = healthAddition.getCreate_date();


                // Days between the entry's date and today; -1 for dates outside the handled window
                // and negative for future days in the current month, and both are skipped.
                int i1=getI1Dimen(healthAddition);
                if (i1 < 0) {
                    continue;
                }

                float cyGlu = 0f;
                // Diet 1 to 4 map to grid rows 3 to 0 above bottomLine, since height minus
                // dialog_item_height equals bottomLine; any other value leaves cy at 0, the top
                // edge of the view.
                if (healthAddition.getDiet() == 1) {
                    cyGlu = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - 3 *averageHeight ;
                } else if (healthAddition.getDiet() == 2) {
                    cyGlu = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - 2 * averageHeight ;
                } else if (healthAddition.getDiet() == 3) {
                    cyGlu = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - 1 * averageHeight ;
                } else if (healthAddition.getDiet() == 4) {
                    cyGlu = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - 0 * averageHeight ;
                }

                int widthCircle = 8;//圆的半径
                float left = (float) (1.0 * (CommonUtils.getDimens(R.dimen.margin_55) / 2));
                // Same x as the day's label in drawBackground (baseX - padding_20dp - i1 *
                // averageWidth) plus width_15, so an entry with i1 = 2 sits two day widths left of
                // one dated today.
                float cx = baseX - CommonUtils.getDimens(R.dimen.padding_20dp) - i1 * averageWidth + CommonUtils.getDimens(R.dimen.width_15);

                canvas.drawCircle(cx, cyGlu, widthCircle, paintBloodSuger);
                //画线
                if (mLastCx != -1) {
                    canvas.drawLine(mLastCx, mLastCy, cx, cyGlu, paintBloodSuger);
                }

                mLastCx = cx;
                mLastCy = cyGlu;
                // getCurrentCircle compares these x values with midLine on finger release.
                hmPositon.put(i, (double) cx);



            }

        }
    }

    /**
     * Expects create_date as yyyy-MM-dd with nothing after the day, because substring(8) takes the
     * rest of the string and extra characters make the parse throw. Example: data day 20 in a
     * 30-day previous month with today as day 5 gives 30 - 20 + 5 = 15.
     */
    private int getI1Dimen(DietDTO1 healthAddition) {
        String checkDate = healthAddition.getCreate_date();
        String subYear = checkDate.substring(0, 4);
        String subMonth = checkDate.substring(5, 7);
        String subDay = checkDate.substring(8);
        int dataMonth = formatDayAndMonth(subMonth);
        int dataDay = formatDayAndMonth(subDay);
        int currentMonth = getCurrentMonth();
        int currentDay = getCurrentDay();
        String currentYear = getCurrentTime().substring(0, 4);
        int i1 = -1;

        // Same year: covers the current month and up to three months back; older months keep -1.
        if (TextUtils.equals(subYear, currentYear)) {
            if (dataMonth == currentMonth) {
                i1=currentDay-dataDay;
            } else if (dataMonth == currentMonth - 1) {
                // Days left in the data month plus the days elapsed this month.
                int monthLastDay = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 1);
                i1=monthLastDay-dataDay+currentDay;
            } else if (dataMonth == currentMonth - 2) {
                // Two months back also adds the whole length of the month in between.
                int monthLastDay1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 1);
                int monthLastDay2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 2);
                i1=monthLastDay2-dataDay+currentDay+monthLastDay1;
            } else if (dataMonth == currentMonth - 3) {
                int monthLastDay1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 1);
                int monthLastDay2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 2);
                int monthLastDay3 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 3);
                i1=monthLastDay3-dataDay+currentDay+monthLastDay1+monthLastDay2;
            }
        } else {
            // Different year: only data months 10 to 12 paired with early current months are
            // handled, taking month lengths for 10 to 12 from the previous year and for months 1
            // and 2 from the current one; every other pairing returns -1.
            if (dataMonth == 10 && currentMonth == 1) {
                int monthLastDay10 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 10);
                int monthLastDay11 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 11);
                int monthLastDay12 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
                i1=monthLastDay10-dataDay+currentDay+monthLastDay11+monthLastDay12;
            }
            if (dataMonth == 11) {
                if (currentMonth == 1) {
                    int monthLastDay11 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 11);
                    int monthLastDay12 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
                    i1=monthLastDay11-dataDay+currentDay+monthLastDay12;
                }
                if (currentMonth == 2) {
                    int monthLastDay1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 1);
                    int monthLastDay11 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 11);
                    int monthLastDay12 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
                    i1=monthLastDay11-dataDay+currentDay+monthLastDay1+monthLastDay12;
                }
            }
            if (dataMonth == 12) {
                if (currentMonth == 1) {
                    int monthLastDay12 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
                    i1=monthLastDay12-dataDay+currentDay;
                }
                if (currentMonth == 2) {
                    int monthLastDay1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 1);
                    int monthLastDay12 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
                    i1=monthLastDay12-dataDay+currentDay+monthLastDay1;
                }
                if (currentMonth == 3) {
                    int monthLastDay1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 1);
                    int monthLastDay2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMonth - 2);
                    int monthLastDay12 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
                    i1=monthLastDay12-dataDay+currentDay+monthLastDay1+monthLastDay2;
                }


            }
        }
        return i1;
    }

    /**
     * Drops a leading 0 before parsing, so 07 gives 7 and 12 gives 12; an empty string throws.
     */
    private int formatDayAndMonth(String subMonth) {
        int dataMonth;
        if(Integer.parseInt(subMonth.substring(0,1))==0){
            dataMonth= Integer.parseInt(subMonth.substring(1));
        }else {
            dataMonth= Integer.parseInt(subMonth);
        }
        return dataMonth;
    }


    /**
     * Maps a value from 2 to 16 linearly onto seven bands of two units per averageHeight, measured
     * up from bottomLine: 5.0 gives bottomLine - 1.5 * averageHeight. Values above 16 stay on
     * bottomLine and values below 2 fall below it.
     */
    private float getCy(double checkValue) {
        float cy = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height);
        if (checkValue <= 4.0) {
            cy -= averageHeight * ((checkValue - 2.0) / 2);
        } else if (checkValue <= 6.0) {
            cy = (float) (cy - averageHeight * ((checkValue - 4.0) / 2) - averageHeight);
        } else if (checkValue <= 8.0) {
            cy = (float) (cy - averageHeight * ((checkValue - 6.0) / 2) - averageHeight * 2);
        } else if (checkValue <= 10.0) {
            cy = (float) (cy - averageHeight * ((checkValue - 8.0) / 2) - averageHeight * 3);
        } else if (checkValue <= 12.0) {
            cy = (float) (cy - averageHeight * ((checkValue - 10.0) / 2) - averageHeight * 4);
        } else if (checkValue <= 14.0) {
            cy = (float) (cy - averageHeight * ((checkValue - 12.0) / 2) - averageHeight * 5);
        } else if (checkValue <= 16.0) {
            cy = (float) (cy - averageHeight * ((checkValue - 14.0) / 2) - averageHeight * 6);
        }
        return cy;
    }


    //获取指定日期的位置
    private int getCurrentPosition(int month, int day) {
        // Linear search for the first entry matching month and day, ignoring the year; returns -1
        // if none matches. Needs abscissaData to be non-null.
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
     * 获取当前时间
     */
    private String getCurrentTime() {
        // Callers read only the year at 0-4, the month at 5-7 and the day at 8-10, so the spacing
        // and the 12-hour time after them do not affect results.
        long time = System.currentTimeMillis();
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd    hh:mm:ss");
        return sDateFormat.format(new Date(time));
    }

    private void drawRow(Canvas canvas) {
        paint.setColor(Color.parseColor("#39C8FF"));
        paint.setStrokeWidth(1);
        // Grid lines start margin_55 from the left, leaving the space before it for the row labels
        // drawn at x = 0.
        float startX = CommonUtils.getDimens(R.dimen.margin_55);
        float stopX = measureWidth;

        for (int i = 0; i < rowCharactor.length; i++) {
            paint.setColor(Color.parseColor("#cccccc"));
            paint.setStrokeWidth(1);
            // Row i's line is i * averageHeight above bottomLine; with four rows and averageHeight
            // = bottomLine / 4, the top line lands one row below the top edge.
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

        // The label baseline is a tenth of a row above the grid line, then pushed down by
        // margin_7.
        float y = startY - averageHeight / 10 + CommonUtils.getDimens(R.dimen.margin_7);

        // Every case draws the same way; drawRow only passes indexes within rowCharactor.
        switch (i) {
            case 0: {
                canvas.drawText(rowCharactor[i], x, y, paint);
            }
            break;
            case 1: {
                canvas.drawText(rowCharactor[i], x, y, paint);
            }
            break;
            case 2: {
                canvas.drawText(rowCharactor[i], x, y, paint);
            }
            break;
            case 3: {
                canvas.drawText(rowCharactor[i], x, y, paint);
            }
            break;
            case 4: {
                canvas.drawText(rowCharactor[i], x, y, paint);
            }
            break;
            case 5: {
                canvas.drawText(rowCharactor[i], x, y, paint);
            }
            break;
            case 6: {
                canvas.drawText(rowCharactor[i], x, y, paint);
            }
            break;
            case 7: {
                canvas.drawText(rowCharactor[i], x, y, paint);
            }
            break;

            default:
                break;

        }
    }





    private void drawBackground(Canvas canvas) {
        float left = 0;
        float top = 0;
        float right = measureWidth;
        // bottomLine and averageHeight are recomputed on each draw and read later by drawRow,
        // drawAbscissa and onTouchEvent.
        bottomLine = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height);
        float bottom = bottomLine;
        averageHeight = bottomLine / (float) (rowCharactor.length );

        paint.setColor(Color.parseColor("#ffffff"));
        canvas.drawRect(left, top, right, bottom, paint);

        paint.setColor(Color.parseColor("#ffffff"));
        // White strip under the chart for the date labels; its height of one twentieth of the view
        // matches the zone onTouchEvent treats as part of the chart.
        canvas.drawRect(left, bottom, right, bottom + measureHeigth / 20, paint);


        paint.setColor(Color.parseColor("#ffffff"));
        paint.setStrokeWidth(3);
        // Vertical line at the centre x from bottomLine to the top; midLine is the same x that
        // getCurrentCircle tests dots against.
        canvas.drawLine(measureWidth / 2, bottomLine, midLine, 0, paint);

        /**
         * 编辑表格中的文字
         */
        //获取横坐标的时间

        ArrayList<abscissaTime> abscissaData2 = getAbscissaData2();
        paint.setColor(Color.parseColor("#333333"));
        paint.setTextSize(CommonUtils.getDimens(R.dimen.textsize_12));


        // Index i counts days before today, the same as getI1Dimen's result, so label i and a dot
        // with i1 = i share an x apart from the dot's width_15 shift.
        for (int i = 0; i < abscissaData2.size(); i++) {

            float y = bottomLine + CommonUtils.getDimens(R.dimen.padding_25dp);
            if (i == 0) {
                xPosition = baseX - CommonUtils.getDimens(R.dimen.padding_20dp);
            } else {
                xPosition = baseX - i * averageWidth - CommonUtils.getDimens(R.dimen.padding_20dp);
            }
            //此处为了尽量显示最左边的坐标值，将大于30的均绘制坐标值
            if (xPosition > CommonUtils.getDimens(R.dimen.padding_30dp)) {
                int month = abscissaData2.get(i).getMonth();
                int dayOfMonth = abscissaData2.get(i).getDayOfMonth();
                String sMonth;
                String sDay;
                // Month and day are zero-padded to two digits, so the label reads as MM/dd.
                if (month < 10) {
                    sMonth = "0" + month;
                } else {
                    sMonth = "" + month;
                }
                if (dayOfMonth < 10) {
                    sDay = "0" + dayOfMonth;
                } else {
                    sDay = "" + dayOfMonth;
                }
                String text = sMonth + "/" + sDay;
                canvas.drawText(text, xPosition, y, paint);
            }
        }
        // After the loop xPosition holds the oldest day's x whether or not its label was drawn,
        // and onTouchEvent's right-drag limit reads it.
        lastPosition = xPosition;

    }

    /**
     * 获取指定年份中指定月份的天数
     *
     * @param year  年份
     * @param month 月份（1-12）
     * @return 该月的天数
     */
    public static int getMonthLastDay(int year, int month) {
        // roll on the day of month wraps within the month without carrying into the month field,
        // so stepping back from day 1 lands on the last day: month 2 of a leap year gives 29.
        Calendar a = Calendar.getInstance();
        a.set(Calendar.YEAR, year);
        a.set(Calendar.MONTH, month - 1);
        a.set(Calendar.DATE, 1);//把日期设置为当月第一天
        a.roll(Calendar.DATE, -1);//日期回滚一天，也就是最后一天
        return a.get(Calendar.DATE);
    }


    //从今天起倒序获取本月及前三个月的横坐标日期

    private ArrayList<abscissaTime> getAbscissaData2() {
        // Returns days newest first: today down to day 1, then each of the three previous months
        // from its last day down to 1, stepping into the previous year from January to March. With
        // today as day 5 of month 3 in a common year, the list holds 5 + 28 + 31 + 31 = 95
        // entries.
        ArrayList<abscissaTime> abscissaData = new ArrayList<abscissaTime>();
        String currentTime = getCurrentTime();
        int year1 = Integer.parseInt(currentTime.substring(0, 4));
        int month = Integer.parseInt(currentTime.substring(5, 7));
        int day = Integer.parseInt(currentTime.substring(8, 10));

        int firstMonthLastDay;
        // In January the previous month is December of the year before; the second and third month
        // lookups below wrap the same way.
        if (month > 1) {
            firstMonthLastDay = getMonthLastDay(year1, month - 1);
        } else {
            firstMonthLastDay = getMonthLastDay(year1 - 1, 12);
        }
        int secondMonthLastDay = -1;
        if (month > 2) {
            secondMonthLastDay = getMonthLastDay(year1, month - 2);
        } else if (month == 2) {
            secondMonthLastDay = getMonthLastDay(year1 - 1, 12);
        } else if (month == 1) {
            secondMonthLastDay = getMonthLastDay(year1 - 1, 11);
        }
        int thirdMonthLastDay = -1;
        if (month > 3) {
            thirdMonthLastDay = getMonthLastDay(year1, month - 3);
        } else if (month == 3) {
            thirdMonthLastDay = getMonthLastDay(year1 - 1, 12);
        } else if (month == 2) {
            thirdMonthLastDay = getMonthLastDay(year1 - 1, 11);
        } else if (month == 1) {
            thirdMonthLastDay = getMonthLastDay(year1 - 1, 10);
        }

        for (int i = day; i >= 1; i--) {
            abscissaTime bean = new abscissaTime();
            bean.setYear(year1);
            bean.setMonth(month);
            bean.setDayOfMonth(i);
            abscissaData.add(bean);
        }
        for (int i = firstMonthLastDay; i >= 1; i--) {
            abscissaTime bean = new abscissaTime();
            if (month > 1) {
                bean.setMonth(month - 1);
                bean.setYear(year1);
            } else {
                bean.setMonth(12);
                bean.setYear(year1 - 1);
            }
            bean.setDayOfMonth(i);
            abscissaData.add(bean);
        }
        for (int i = secondMonthLastDay; i >= 1; i--) {
            abscissaTime bean = new abscissaTime();
            if (month > 2) {
                bean.setMonth(month - 2);
                bean.setYear(year1);
            } else if (month == 2) {
                bean.setMonth(12);
                bean.setYear(year1 - 1);
            } else if (month == 1) {
                bean.setMonth(11);
                bean.setYear(year1 - 1);
            }

            bean.setDayOfMonth(i);
            abscissaData.add(bean);
        }
        for (int i = thirdMonthLastDay; i >= 1; i--) {
            abscissaTime bean = new abscissaTime();
            if (month > 3) {
                bean.setMonth(month - 3);
                bean.setYear(year1);
            } else if (month == 3) {
                bean.setMonth(12);
                bean.setYear(year1 - 1);
            } else if (month == 2) {
                bean.setMonth(11);
                bean.setYear(year1 - 1);
            } else if (month == 1) {
                bean.setMonth(10);
                bean.setYear(year1 - 1);
            }

            bean.setDayOfMonth(i);
            abscissaData.add(bean);
        }


        return abscissaData;
    }

    /**
     * Keeps the given list reference and redraws, so later changes to that list appear on the next
     * draw; null removes all dots.
     */
    public void setData(ArrayList<DietDTO1> bloodGlucoseList) {
        this.bloodGlucoseList = bloodGlucoseList;
        invalidate();
    }

    private void getCurrentCircle() {
        // Each entry within the tolerance triggers its own callback, so close dots can produce
        // several calls, in HashMap iteration order.
        if (hmPositon.size() > 0) {
            Iterator<Map.Entry<Integer, Double>> iterator = hmPositon.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Integer, Double> entry = iterator.next();
                // A dot within 5 px of the middle line counts as selected.
                if (midLine >= entry.getValue() - 5 && midLine <= entry.getValue() + 5) {
                    mListener.onPositionChanged(entry.getKey());
                }
            }
        }
    }

    /**
     * Day of month from the clock with the leading zero removed, the same parsing as
     * formatDayAndMonth.
     */
    private int getCurrentDay() {
        String currentTime = getCurrentTime();

        String subDay = currentTime.substring(8, 10);
        String i1 = subDay.substring(0, 1);

        int i = Integer.parseInt(i1);
        int currentDay;
        if (i == 0) {
            i = Integer.parseInt(subDay.substring(1));
            currentDay = i;
        } else {
            i = Integer.parseInt(subDay);
            currentDay = i;
        }
        return currentDay;
    }

    /**
     * Month 1 to 12 from the clock, parsed the same way as the day.
     */
    private int getCurrentMonth() {
        String currentTime = getCurrentTime();

        String subMonth = currentTime.substring(5, 7);
        String i1 = subMonth.substring(0, 1);

        int i = Integer.parseInt(i1);
        if (i == 0) {
            i = Integer.parseInt(subMonth.substring(1));
        } else {
            i = Integer.parseInt(subMonth);
        }
        return i;
    }


    /**
     * The listener is only consulted on ACTION_UP; passing null turns selection off.
     */
    public void setOnPositionChangedListener(PositionChangedListener listener) {
        this.mListener = listener;
    }

    /**
     * position is the index, in the list given to setData, of the dot under the centre line.
     */
    public interface PositionChangedListener {

        public void onPositionChanged(int position);

    }
}
