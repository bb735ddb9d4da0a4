/*
 * Draws a horizontally draggable chart of daily counts. It has a white plot area with four grid
 * lines and a row of MM/dd date labels running from today back through the three previous months.
 * Each StoolsDTO record that falls in that span gets a dot, and the dots are joined by lines in
 * list order. onMeasure supplies the width, midLine, column width and starting baseX; onDraw calls
 * drawBackground first because it computes bottomLine and averageHeight, which drawRow and
 * drawAbscissa then read. Column i sits i columns left of baseX and stands for the date i days
 * before today, so getAbscissaData2 (labels) and getI1Dimen (records) share one index. Dragging in
 * onTouchEvent shifts baseX and redraws; on release, any dot within 5 px of the vertical midLine
 * is reported to the PositionChangedListener by its index in the list given to setData.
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
import com.elvano.healthyarchives.com.jklc.entity.StoolsDTO;
import com.elvano.healthyarchives.com.jklc.entity.abscissaTime;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ShitMonth extends View {
    /**
     * 可见画布的实际宽度
     */
    private int measureWidth;
    /**
     * 可见画布的实际高度
     */
    private int measureHeigth;
    /**
     * 普通画笔
     */
    private Paint paint;
    /**
     * 大便画笔
     *
     */
    private Paint paintBloodSuger;
    private Paint paintLeftLow;
    private Paint paintRightLow;
    private Paint paintRightHigh;
    private Paint paintHeartRate;
    /**
     * 纵坐标字符串
     */
    private String[] rowCharactor = {"0", "1", "2", "3"};
    /**
     * Drives computeScroll; its x is applied through the sign-flipped scrollTo(int), not View's
     * own two-argument form.
     */
    private Scroller scroller;
    /**
     * 横坐标数据的集合
     */
    private ArrayList<abscissaTime> abscissaData;
    /**
     * 视图主画布的中线X坐标
     */
    private float midLine;
    /**
     * 主画布的上下线的分隔Y坐标
     */
    private float bottomLine;
    /**
     * 横坐标单元格的平均宽度
     */
    private float averageWidth;
    /**
     * 上下分隔区域的纵坐标的平均高度
     */
    private float averageHeight;
    /**
     * 绘制区域的右侧上部x的基准位置（用于滑动操作）
     */
    private float baseX;
    /**
     * 触点的X坐标
     */
    private float downX;
    /**
     * 触点的Y坐标
     */
    private float downY;
    /**
     * 绘制横坐标的日期的起始X坐标
     */
    private float xPosition;
    /**
     * 接口对象，用于回调滑动位置
     */
    private PositionChangedListener mListener;
    float totalDix = 0;//滑动的总距离
    /**
     * Set at the end of drawBackground to the x of the oldest date label, whether or not that
     * label was drawn; onTouchEvent stops a rightward drag once this value is at least
     * averageWidth + padding_10.
     */
    float lastPosition = 0;//最后一个日期在主画布中的位置
    /**
     * Rebuilt on every drawAbscissa pass: the key is the record's index in stoolsList and the
     * value is its dot's x, so getCurrentCircle works with positions from the latest frame.
     */
    private HashMap<Integer, Double> hmPositon = new HashMap<>();//日期的X坐标集合

    /**
     * 用来保存坐标用于绘制图形
     */
    private float mLastCy = -1;
    private float mLastCyLeftLow = -1;
    private float mLastCyLeftHigh = -1;
    private float mLastCyRightHigh = -1;
    private float mLastCyRightLow = -1;
    /**
     * mLastCx and mLastCy hold the previously drawn dot so the next one can be joined to it; -1 in
     * mLastCy means no dot has been drawn yet in this pass.
     */
    private float mLastCx = -1;
    private float mLastCxRight = -1;

    /**
     * Records to plot, set by setData; while this is null, drawAbscissa draws no dots.
     */
    private ArrayList<StoolsDTO> stoolsList;

    /**
     * All three constructors end here, so the paints and the scroller exist before any measure or
     * draw.
     */
    public ShitMonth(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initePaint();
    }

    public ShitMonth(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ShitMonth(Context context) {
        this(context, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int wMode = MeasureSpec.getMode(widthMeasureSpec);
        int wSize = MeasureSpec.getSize(widthMeasureSpec);
        int hMode = MeasureSpec.getMode(heightMeasureSpec);
        int hSize = MeasureSpec.getSize(heightMeasureSpec);
        int wLength = 0;
        int hLength = 0;
        // Any mode other than EXACTLY, such as wrap_content, leaves that measured size at 0, so
        // the view needs match_parent or a fixed size to appear.
        if (wMode == MeasureSpec.EXACTLY) {// 如果match_parent或者具体的值，直接赋值
            wLength = wSize;
        }
        if (hMode == MeasureSpec.EXACTLY) {// 如果是具体的值或者match_parent，直接赋值
            hLength = hSize;
        }
        setMeasuredDimension(wLength, hLength);
        // 获得屏幕的宽和高
        WindowManager manager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        measureHeigth = hLength;
        // Width comes from the spec size even when its mode is not EXACTLY, while the height is
        // hLength.
        measureWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Integer division: a width of 1081 gives a midLine of 540.
        midLine = measureWidth / 2;
        // Width of one date column, and the step between adjacent days for both labels and dots.
        averageWidth = CommonUtils.getDimens(R.dimen.dialog_item_height) + CommonUtils.getDimens(R.dimen.margin_5);
        // 滑动初始位置时最右侧的一列
        baseX = measureWidth - CommonUtils.getDimens(R.dimen.dialog_item_height);
    }

    /**
     * 设置画笔
     */
    private void initePaint() {
        // paint is shared by the background, grid lines, axis labels and date text, and each of
        // these sets its own color and size before drawing.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#1698CC"));
        paintBloodSuger = new Paint(Paint.ANTI_ALIAS_FLAG);
        // paintBloodSuger draws every data dot and connecting line in drawAbscissa.
        paintBloodSuger.setColor(Color.parseColor("#EE690D"));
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

    /**
     * 视图重绘
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // drawBackground must run first: it computes bottomLine and averageHeight, which drawRow
        // and drawAbscissa read.
        drawBackground(canvas);// 绘制背景
        drawRow(canvas);// 绘制单元格
        drawAbscissa(canvas);
    }

    /**
     * 获取某一年全部日期的横坐标数据
     */
    private ArrayList<abscissaTime> getAbscissaData(int year) {
        // Builds one entry per day of the given year in calendar order, using getActualMaximum so
        // February gets 28 or 29 entries, for 365 or 366 in all.
        ArrayList<abscissaTime> abscissaData = new ArrayList<>();
        new SimpleDateFormat("yyyyMMdd");
        Calendar calendar = Calendar.getInstance();
        for (int m = 0; m <= 11; ++m) {
            // Calendar months are 0-based, so m runs from 0 to 11 while each entry stores m + 1.
            calendar.set(year, m, 1);
            int dayCount = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int d = 1; d < dayCount + 1; ++d) {
                abscissaTime abs_time = new abscissaTime(year, m + 1, d);
                abscissaData.add(abs_time);
            }
        }
        return abscissaData;
    }

    // 绘制大便次数的点和折线
    private void drawAbscissa(Canvas canvas) {
        // 初始化折线的坐标
        mLastCyLeftLow = -1;
        mLastCyLeftHigh = -1;
        mLastCyRightHigh = -1;
        mLastCyRightLow = -1;
        mLastCy = -1;
        mLastCx = -1;
        mLastCx = -1;
        mLastCxRight = -1;
        // Positions are rebuilt from scratch so that getCurrentCircle never sees a dot placed with
        // an earlier baseX.
        hmPositon.clear();
        if (stoolsList != null) {
            float circleW = bottomLine + (measureHeigth / 40);
            for (int i = 0; i <= stoolsList.size() - 1; ++i) {
                // 画点
                paint.setColor(Color.parseColor("#333333"));
                paint.setStrokeWidth(1f);
                paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));
                StoolsDTO healthAddition = stoolsList.get(i);
                String cTime = healthAddition.getCreate_date();
                // i1 is the number of days from the record to today, which is also its column
                // index. A future day gives a negative value and a date outside the handled span
                // gives -1; either way the record is skipped.
                int i1 = getI1Dimen(healthAddition);
                if (i1 < 0) {
                    continue;
                }
                // 获得点中心点坐标
                float cyGlu = 0;
                int stools_num = healthAddition.getStools_num();
                float radio = 8;
                if (stools_num == 2) {
                    cyGlu = (measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - (1 * averageHeight));
                }else if(stools_num == 3){
                    cyGlu = (measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - (2 * averageHeight));
                }else if(stools_num == 4){
                    cyGlu = (measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - (3 * averageHeight));
                }else if(stools_num == 1){
                    cyGlu = (measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - (0 * averageHeight));
                }
                float cxGlu = 0;
                float v = (float)(1.0 * (CommonUtils.getDimens(R.dimen.margin_55) / 2));
                // Both branches give the label formula from drawBackground shifted right by
                // width_15: the dot sits i1 * averageWidth left of baseX - padding_20dp, plus
                // width_15.
                if (i > 0) {
                    cxGlu = baseX - CommonUtils.getDimens(R.dimen.padding_20dp) - averageWidth * i1 + CommonUtils.getDimens(R.dimen.width_15);
                } else {
                    cxGlu = baseX - CommonUtils.getDimens(R.dimen.padding_20dp) - averageWidth * i1 + CommonUtils.getDimens(R.dimen.width_15);
                }
                canvas.drawCircle(cxGlu, cyGlu, radio, paintBloodSuger);
                hmPositon.put(i, (double) cxGlu);
                // Skipped records do not reset mLastCy, so each line joins the nearest drawn dots
                // in list order rather than date order; the caller's ordering decides the shape of
                // the line.
                if (mLastCy != -1) {
                    canvas.drawLine(mLastCx, mLastCy, cxGlu, cyGlu, paintBloodSuger);
                }
                mLastCx = cxGlu;
                mLastCy = cyGlu;
            }
        }
    }

    private int getI1Dimen(StoolsDTO healthAddition) {
        // Counts the days from create_date to today by adding whole month lengths. create_date
        // needs the year at 0-3, the month at 5-6 and only the day digits from index 8 on, as in
        // yyyy-MM-dd.
        String cTime = healthAddition.getCreate_date();
        String year = cTime.substring(0, 4);

        String string = cTime.substring(5, 7);
        String tString = cTime.substring(8);

        int ms = formatDayAndMonth(string);
        int ds = formatDayAndMonth(tString);

        int dayTime = getCurrentMonth();//获取当前月份
        int daymins = getCurrentDay();//获取当前日期
        String t_currentData = getCurrentTime().substring(0, 4);
        int i1 = -1;
        // For the current year, only records from the current month and up to three months back
        // are counted; earlier months fall through and keep -1.
        if (TextUtils.equals(year, t_currentData)) {// 如果与当前年份相同
            if (ms == dayTime) {// 月份值和当前月份相同
                // Example: today is day 20 and the record is day 15, giving 5.
                i1 = daymins - ds;
            } else if (ms == dayTime - 1) {// 月份值比当前月份小1
                int dayTime_1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), dayTime - 1);
                // Example: today is day 5 of month 3 and the record is day 27 of a 28-day month 2,
                // giving (28 - 27) + 5 = 6.
                i1 = (dayTime_1 - ds) + daymins;
            } else if (ms == dayTime - 2) {// 月份值比当前月份小2
                int dayTime_1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), dayTime - 1);
                int dayTime_2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), dayTime - 2);
                // Adds the full length of the month in between the record's month and the current
                // one.
                i1 = (dayTime_2 - ds) + daymins + dayTime_1;
            } else if (ms == dayTime - 3) {// 月份值比当前月份小3
                int dayTime_1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), dayTime - 1);
                int dayTime_2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), dayTime - 2);
                int dayTime_3 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), dayTime - 3);
                i1 = (dayTime_3 - ds) + daymins + dayTime_1 + dayTime_2;
            }
        } else if (Integer.parseInt(year) == Integer.parseInt(t_currentData) - 1) {
            if (ms == 10 && dayTime == 1) {
                int dayTime_1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 10);
                int dayTime_2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 11);
                int dayTime_3 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
                // Example: the record is day 31 of month 10 and today is day 1, giving 0 + 1 + 30
                // + 31 = 62.
                i1 = (dayTime_1 - ds) + daymins + dayTime_2 + dayTime_3;
            } else if (ms == 11) {
                if (dayTime == 1) {
                    int dayTime_1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 11);
                    int dayTime_2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
                    i1 = (dayTime_1 - ds) + daymins + dayTime_2;
                } else if (dayTime == 2) {
                    // dayTime - 1 is 1 here, so dayTime_1 is the length of the current year's
                    // first month.
                    int dayTime_1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), dayTime - 1);
                    int dayTime_2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 11);
                    int dayTime_3 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
                    i1 = (dayTime_2 - ds) + daymins + dayTime_1 + dayTime_3;
                }
            } else if (ms == 12) {
                if (dayTime == 1) {
                    int dayTime_1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
                    i1 = (dayTime_1 - ds) + daymins;
                } else if (dayTime == 2) {
                    int dayTime_1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), dayTime - 1);
                    int dayTime_2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
                    i1 = (dayTime_2 - ds) + daymins + dayTime_1;
                } else if (dayTime == 3) {
                    int dayTime_1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), dayTime - 1);
                    int dayTime_2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), dayTime - 2);
                    int dayTime_3 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
                    i1 = (dayTime_3 - ds) + daymins + dayTime_1 + dayTime_2;
                }
            }
        }
        return i1;
    }

    private int formatDayAndMonth(String string) {
        int ms;
        // Parses a two-digit field and drops a leading zero, so "08" gives 8 and "12" gives 12. A
        // non-digit first character throws NumberFormatException, and an empty string throws
        // StringIndexOutOfBoundsException.
        if (Integer.parseInt(string.substring(0, 1)) == 0) {
            ms = Integer.parseInt(string.substring(1));
        } else {
            ms = Integer.parseInt(string);
        }
        return ms;
    }

    // 获取数值的坐标位置
    private float getCy(double pageGlu) {
        // 绘制点的纵坐标位置（根据数值大小，计算出sy位移）
        float cyGlu = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height);
        // Maps a reading to a y position at two units per averageHeight band above the baseline.
        // For example, 3 gives the baseline minus averageHeight / 2, and 5 gives the baseline
        // minus 1.5 * averageHeight. Values above 16 return the baseline itself, and values below
        // 2 fall below it.
        if (pageGlu <= 4) {
            cyGlu = (float) (cyGlu - averageHeight * ((pageGlu - 2.0) / 2.0));
        } else if (pageGlu <= 6) {
            cyGlu = (float) (cyGlu - averageHeight * ((pageGlu - 4.0) / 2.0) - averageHeight);
        } else if (pageGlu <= 8) {
            cyGlu = (float) (cyGlu - averageHeight * ((pageGlu - 6.0)) / 2 - (averageHeight * 2));
        } else if (pageGlu <= 10) {
            cyGlu = (float) (cyGlu - averageHeight * ((pageGlu - 8.0)) / 2 - (averageHeight * 3));
        } else if (pageGlu <= 12) {
            cyGlu = (float) (cyGlu - averageHeight * ((pageGlu - 10.0)) / 2 - (averageHeight * 4));
        } else if (pageGlu <= 14) {
            cyGlu = (float) (cyGlu - averageHeight * ((pageGlu - 12.0)) / 2 - (averageHeight * 5));
        } else if (pageGlu <= 16) {
            cyGlu = (float) (cyGlu - averageHeight * ((pageGlu - 14.0)) / 2 - (averageHeight * 6));
        }
        return cyGlu;
    }

    /**
     * 获取某个日期读数在横坐标中的位置
     *
     * @param month 日期的月份
     * @param day   日期的天
     */
    private int getCurrentPosition(int month, int day) {
        // Scans the abscissaData field in order and keeps the first entry whose month and day
        // match, ignoring the year; the result is -1 when nothing matches.
        int p = -1;
        for (int i = 0; i < abscissaData.size(); ++i) {
            if (abscissaData.get(i).month == month && abscissaData.get(i).dayOfMonth == day) {
                p = i;
                break;
            }
        }
        return p;
    }

    /**
     * 获取当前系统时间并格式化
     */
    private String getCurrentTime() {
        long time = System.currentTimeMillis();
        // Callers cut fixed character positions from this string and read only the date part: the
        // year at 0-3, the month at 5-6 and the day at 8-9. Each call reads the clock again.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd    hh:mm:ss");
        return sDateFormat.format(new Date(time));
    }

    /**
     * 绘制单元格
     */
    private void drawRow(Canvas canvas) {
        paint.setColor(Color.parseColor("#39C8FF"));
        paint.setStrokeWidth(1f);
        // Grid lines start at width_15, which leaves room for the axis labels that drawCharactor
        // draws at x = 0.
        float startX = CommonUtils.getDimens(R.dimen.width_15);
        float stopX = measureWidth;
        for (int i = 0; i < rowCharactor.length; ++i) {
            paint.setColor(Color.parseColor("#cccccc"));
            paint.setStrokeWidth(1f);
            // Line i is i * averageHeight above the baseline. With four labels and averageHeight =
            // bottomLine / 4, the top line sits one band below the top edge.
            float startY = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - averageHeight * i;
            float stopY = startY;
            canvas.drawLine(startX, startY, stopX, stopY, paint);
            drawCharactor(canvas, averageHeight, i, startY);
        }
    }

    /**
     * 绘制纵坐标的字符串
     */
    private void drawCharactor(Canvas canvas, float averageHeight, int i, float startY) {
        paint.setColor(Color.parseColor("#333333"));
        paint.setStrokeWidth(1f);
        paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));
        float x = 0;
        // The baseline sits a tenth of a band above the grid line and then moves down by margin_7,
        // so each label lies close to its own line.
        float y = startY - averageHeight / 10 + CommonUtils.getDimens(R.dimen.margin_7);
        // Every case draws the same way; an index above 7 draws nothing, so more than eight labels
        // would need further cases.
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
     * 绘制背景
     */
    private void drawBackground(Canvas canvas) {
        float left = 0;
        float top = 0;
        float right = measureWidth;
        // Recomputed on every draw and read by drawRow, drawAbscissa and onTouchEvent; before the
        // first draw both values are 0.
        bottomLine = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height);
        // The four labels split the area above bottomLine into four bands; for example, a
        // bottomLine of 400 px gives 100 px per band.
        averageHeight = bottomLine / rowCharactor.length;
        paint.setColor(Color.parseColor("#ffffff"));
        canvas.drawRect(left, top, right, bottomLine, paint);
        paint.setColor(Color.parseColor("#ffffff"));
        // White strip of measureHeigth / 20 (integer division) below the baseline; onTouchEvent
        // treats touches below this strip as outside the chart.
        canvas.drawRect(left, bottomLine, right, bottomLine + (measureHeigth / 20), paint);

        paint.setColor(Color.parseColor("#ffffff"));
        paint.setStrokeWidth(3f);
        // Vertical marker at the center from the baseline to the top; getCurrentCircle reports
        // dots found on this line.
        canvas.drawLine(measureWidth / 2, bottomLine, midLine, 0, paint);
        // Entry i is the date i days before today, so label columns line up with the i1 values
        // from getI1Dimen.
        ArrayList<abscissaTime> abscissaData = getAbscissaData2();
        paint.setColor(Color.parseColor("#333333"));
        paint.setTextSize(CommonUtils.getDimens(R.dimen.textsize_12));
        for (int i = 0; i < abscissaData.size(); ++i) {
            float yDate = bottomLine + CommonUtils.getDimens(R.dimen.padding_25dp);
            if (i == 0) {
                xPosition = baseX - CommonUtils.getDimens(R.dimen.padding_20dp);
            } else {
                // Both branches give baseX - padding_20dp - i * averageWidth; for example, with i
                // = 2 the label sits two columns left of today's.
                xPosition = baseX - i * averageWidth - CommonUtils.getDimens(R.dimen.padding_20dp);
            }
            // 这里做一下限制，最左侧边界不需要日期文字
            if (xPosition > CommonUtils.getDimens(R.dimen.padding_30dp)) {
                // Labels too close to the left edge are skipped but still counted, so the columns
                // after them keep their spacing.
                int m = abscissaData.get(i).getMonth();
                int d = abscissaData.get(i).getDayOfMonth();
                String month = null;
                // Zero-pads the month and day so each label reads MM/dd; for example, month 3 and
                // day 7 give 03/07.
                if (m < 10) {
                    month = "0" + m;
                } else {
                    month = "" + m;
                }
                String day = null;
                if (d < 10) {
                    day = "0" + d;
                } else {
                    day = "" + d;
                }
                String date = month + "/" + day;
                canvas.drawText(date, xPosition, yDate, paint);
            }
        }
        // xPosition now holds the oldest date's x even if its label was skipped; onTouchEvent uses
        // it to limit rightward drags.
        lastPosition = xPosition;
    }

    /**
     * 获取一个月的最后一天
     */
    static public int getMonthLastDay(int year, int month) {
        // month is 1-based. The method sets the day to 1 and rolls the day back by one; roll wraps
        // within the same month, which gives the month's last day, so month 2 of a leap year gives
        // 29.
        Calendar a = Calendar.getInstance();
        a.set(Calendar.YEAR, year);
        a.set(Calendar.MONTH, month - 1);
        a.set(Calendar.DATE, 1);
        a.roll(Calendar.DATE, -1);
        return a.get(Calendar.DATE);
    }

    /**
     * 获取当前月(截至今天)及前三个月的日期，按从新到旧排列
     */
    private ArrayList<abscissaTime> getAbscissaData2() {
        // The result runs backward from today: the current month from today down to day 1, then
        // each of the three previous months from its last day to day 1. Index k is therefore the
        // date k days before today.
        ArrayList<abscissaTime> abscissaData = new ArrayList<>();
        String cDate = getCurrentTime();
        // The year, month and day are read from fixed positions in getCurrentTime().
        int year = Integer.parseInt(cDate.substring(0, 4));
        int month = Integer.parseInt(cDate.substring(5, 7));
        int day = Integer.parseInt(cDate.substring(8, 10));
        // 获取当前月的上一个月的日期
        int tempMonthLastDay1 = month > 1 ? getMonthLastDay(year, month - 1) : getMonthLastDay(year - 1, 12);
        // 获取当前月的上上个月的日期
        int tempMonthLastDay2 = -1;
        // Months before the current one wrap into the previous year; in month 1, for example, the
        // earlier months are 12, 11 and 10 of year - 1.
        if (month > 2) {
            tempMonthLastDay2 = getMonthLastDay(year, month - 2);
        } else if (month == 2) {
            tempMonthLastDay2 = getMonthLastDay(year - 1, 12);
        } else if (month == 1) {
            tempMonthLastDay2 = getMonthLastDay(year - 1, 11);
        }
        int tempMonthLastDay3 = -1;
        if (month > 3) {
            tempMonthLastDay3 = getMonthLastDay(year, month - 3);
        } else if (month == 3) {
            tempMonthLastDay3 = getMonthLastDay(year - 1, 12);
        } else if (month == 2) {
            tempMonthLastDay3 = getMonthLastDay(year - 1, 11);
        } else if (month == 1) {
            tempMonthLastDay3 = getMonthLastDay(year - 1, 10);
        }
        // 添加当前月的日期
        for (int d = day; d >= 1; --d) {
            abscissaTime abs_time = new abscissaTime();
            abs_time.setYear(year);
            abs_time.setMonth(month);
            abs_time.setDayOfMonth(d);
            abscissaData.add(abs_time);
        }
        // 添加当前月的上一个月的日期
        for (int d = tempMonthLastDay1; d >= 1; --d) {
            abscissaTime abs_time = new abscissaTime();
            if (month > 1) {
                abs_time.setMonth(month - 1);
                abs_time.setYear(year);
            } else {
                abs_time.setMonth(12);
                abs_time.setYear(year - 1);
            }
            abs_time.setDayOfMonth(d);
            abscissaData.add(abs_time);
        }
        // 添加当前月的上上个月的日期
        for (int d = tempMonthLastDay2; d >= 1; --d) {
            abscissaTime abs_time = new abscissaTime();
            if (month > 2) {
                abs_time.setMonth(month - 2);
                abs_time.setYear(year);
            } else if (month == 2) {
                abs_time.setMonth(12);
                abs_time.setYear(year - 1);
            } else if (month == 1) {
                abs_time.setMonth(11);
                abs_time.setYear(year - 1);
            }
            abs_time.setDayOfMonth(d);
            abscissaData.add(abs_time);
        }
        // 添加当前月的上上上个月的日期
        for (int d = tempMonthLastDay3; d >= 1; --d) {
            abscissaTime abs_time = new abscissaTime();
            if (month > 3) {
                abs_time.setMonth(month - 3);
                abs_time.setYear(year);
            } else if (month == 3) {
                abs_time.setMonth(12);
                abs_time.setYear(year - 1);
            } else if (month == 2) {
                abs_time.setMonth(11);
                abs_time.setYear(year - 1);
            } else if (month == 1) {
                abs_time.setMonth(10);
                abs_time.setYear(year - 1);
            }
            abs_time.setDayOfMonth(d);
            abscissaData.add(abs_time);
        }
        return abscissaData;
    }

    /**
     * 控制视图按照特定的方式滑动到指定的位置
     */
    public void scrollTo(int x) {
        // Overloads View.scrollTo(int, int) with a negated x and y fixed at 0, so a positive x
        // moves the content right; MygetScollX reverses the sign in the same way.
        super.scrollTo(-x, 0);
    }

    /**
     * 返回反向的滚动X坐标
     */
    private int MygetScollX() {
        return -getScrollX();
    }

    /**
     * 计算本画布的滚动位移
     */
    @Override
    public void computeScroll() {
        // 判断Scroller是否执行完毕
        if (scroller.computeScrollOffset()) {
            // 通知View重绘-invalidate()->onDraw()->computeScroll()
            int cuu = scroller.getCurrX();// 获取当前x坐标
            // Applies the scroller's current x; invalidate then schedules another draw, which
            // calls computeScroll again until the scroller finishes.
            scrollTo(cuu);// 即使改变位置
            invalidate();// 通知View重绘
        }
    }

    /**
     * 当前视图的触摸操作(单位视图的滑动)
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // true stops the parent from intercepting and is also returned as handled, unless a branch
        // below hands the gesture back.
        boolean isParent = true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // Touches below the white strip under the baseline go to View's default handling,
                // and its result is returned.
                if (downY > bottomLine + measureHeigth / 20) {
                    return super.onTouchEvent(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX();
                // dix is the distance since the last accepted move, because downX advances only on
                // moves that shift baseX.
                float dix = moveX - downX;
                totalDix += dix;//滑动总距离
                // A leftward drag stops once today's column is more than one column left of
                // center. baseX then snaps back to midLine and the parent may take the gesture.
                if (dix < 0 && baseX <= midLine - averageWidth) {//向左滑动到最左侧
                    baseX = midLine;
                    isParent = false;
                    getParent().requestDisallowInterceptTouchEvent(isParent);
                    return super.onTouchEvent(event);
                } else if (lastPosition >= averageWidth + CommonUtils.getDimens(R.dimen.padding_10) && dix > 0) {//向右滑动到最右侧
                    isParent = false;
                    getParent().requestDisallowInterceptTouchEvent(isParent);
                    return super.onTouchEvent(event);
                }
                baseX += dix;
                downX = moveX;
                break;
            case MotionEvent.ACTION_UP:
                // On release, the listener is told about the dot on the center line, using
                // positions from the last draw.
                if (mListener != null) {
                    getCurrentCircle();
                }
                break;
            default:
                break;
        }
        // Reached after DOWN inside the chart, after an accepted MOVE and after UP: the parent may
        // not intercept, and the view redraws with the new baseX.
        getParent().requestDisallowInterceptTouchEvent(isParent);
        invalidate();// 重新调用onDraw方法
        return isParent;
    }

    /**
     * position is the index, in the list given to setData, of a dot found within 5 px of the
     * center line.
     */
    public interface PositionChangedListener {
        /**
         * 触摸单位格子回调滑动格子
         *
         * @param position:当前地一条数据的位置
         */
        void onPositionChanged(int position);
    }

    /**
     * The view keeps the caller's list itself, so later changes to it show on the next redraw;
     * passing null clears the dots.
     */
    public void setData(ArrayList<StoolsDTO> data) {
        this.stoolsList = data;
        invalidate();// 重新调用onDraw方法
    }

    /**
     * 获取最新布局的X坐标索引
     */
    private void getCurrentCircle() {
        if (hmPositon.size() > 0) {
            Iterator<Map.Entry<Integer, Double>> iter = hmPositon.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<Integer, Double> entry = iter.next();
                // Each entry within 5 px of midLine fires a callback, so two close dots can both
                // be reported, in HashMap order; no callback fires when no dot is near the center.
                if (midLine >= entry.getValue() - 5 && midLine <= entry.getValue() + 5) {
                    mListener.onPositionChanged(entry.getKey());
                }
            }
        }
    }

    /**
     * 获取当前日
     */
    private int getCurrentDay() {
        int daymins = 0;//当前日
        String cTime = getCurrentTime();
        // Takes the two day characters of getCurrentTime() and drops a leading zero, so "07" gives
        // 7.
        String ds = cTime.substring(8, 10);//当前日
        String dsd = ds.substring(0, 1);
        if (Integer.parseInt(dsd) == 0) {
            daymins = Integer.parseInt(ds.substring(1));
        } else {
            daymins = Integer.parseInt(ds);
        }
        return daymins;
    }

    /**
     * 获取当前月
     */
    private int getCurrentMonth() {
        int dayTime = 0;//当前月
        String cTime = getCurrentTime();
        // Takes the two month characters and drops a leading zero in the same way, so "09" gives
        // 9.
        String ms = cTime.substring(5, 7);//当前月
        String mst = ms.substring(0, 1);
        if (Integer.parseInt(mst) == 0) {
            dayTime = Integer.parseInt(ms.substring(1));
        } else {
            dayTime = Integer.parseInt(ms);
        }
        return dayTime;
    }

    public void setOnPositionChangedListener(PositionChangedListener listener) {
        // A null listener turns off the release callback, since ACTION_UP checks for null first.
        mListener = listener;
    }
}
