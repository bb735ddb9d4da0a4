/*
 * Draws a horizontally draggable day-by-day chart of extremity-temperature records. The chart has
 * a white area with date labels for today and the seven days before it, three labelled grid rows,
 * and one dot per record joined by line segments. Each record's date becomes a count of days
 * before today, and the dot is placed that many column widths left of baseX. Dragging shifts
 * baseX, and every redraw recomputes label and dot positions from it. When the finger lifts, any
 * dot within 5 pixels of the middle line is reported to the listener by its list index.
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
import java.util.Set;

public class FootTempDay extends View {
    /**
     * The number of labels sets the number of grid rows, and drawBackground divides bottomLine by
     * it to get averageHeight.
     */
    private String[] rowCharactor = {"冰凉", "正常", "温热"};//指末端体温

    private String[] rowCharactor2 = {"0", "1", "2", "3"};
    /**
     * paint is shared by the background, row and label drawing, so each method sets its colour,
     * stroke and text size before use; paintBloodSuger draws the record dots and the lines between
     * them.
     */
    private Paint paint, paintBloodSuger, paintLeftLow, paintRightLow, paintRightHigh, paintHeartRate;//画笔

    private int measureWidth;//整个视图宽度
    private int measureHeigth;//整个视图高度
    private float midLine;//中线x坐标
    private float secondCenterX;//第二中间区域中心x坐标
    private float averageWidth;//平均间距
    private float averageHeight;//平均纵间距
    /**
     * x of today's column. onMeasure puts it one item height in from the right edge, and each drag
     * moves it by the finger's movement.
     */
    private float baseX;//基点的x坐标

    /**
     * Recomputed in drawBackground on every frame, so it is only valid after the first draw.
     */
    private float bottomLine;//底部线坐标
    /**
     * downX is moved to the latest x on each move, so each move adds only the distance since the
     * previous event.
     */
    private float downX, downY;
    /**
     * x of the last date label computed in drawBackground; it is copied into lastPosition at the
     * end of that method.
     */
    private float xPosition;
    private Scroller scroller;
    /**
     * 当前位置
     */
    float totalDix = 0;

    /**
     * 每一次滚动的位置
     */
    float lastPosition = 0;
    /**
     * Keyed by index in temperatureList, valued by the dot's x. It is rebuilt on every draw, and
     * records that were skipped have no entry.
     */
    private HashMap<Integer, Double> hmPositon = new HashMap<>();
    private ArrayList<abscissaTime> abscissaData;
    private ArrayList<TemperatureDTO> temperatureList;


    /**
     * -1 means no earlier point in this frame, so the first dot is drawn without a connecting
     * line.
     */
    private float mLastCy = -1;
    private float mLastCyLeftLow = -1;
    private float mLastCyLeftHigh = -1;
    private float mLastCyRightHigh = -1;
    private float mLastCyRightLow = -1;
    private float mLastCx = -1;
    private float mLastCxRight = -1;
    private PositionChangedListener mListener;

    /**
     * All paints and the scroller are created here, so every constructor path goes through this
     * one.
     */
    public FootTempDay(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initePaint();
    }

    public FootTempDay(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public FootTempDay(Context context) {
        this(context, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int width = 0;
        int height = 0;
        if (widthMode == MeasureSpec.EXACTLY) {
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
        averageWidth = CommonUtils.getDimens(R.dimen.dialog_item_height) + CommonUtils.getDimens(R.dimen.margin_5);
        baseX = measureWidth - CommonUtils.getDimens(R.dimen.dialog_item_height);//baseX默认在最右边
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
        drawBackground(canvas);
        drawRow(canvas);
        drawAbscissa(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                if (downY > (bottomLine + measureHeigth / 20)) {
                    return super.onTouchEvent(event);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mListener != null) {
                    // getCurrentCircle calls the listener without checking it, so it is only
                    // reached when a listener is set.
                    getCurrentCircle();
                }
                break;
            case MotionEvent.ACTION_MOVE: {
                float moveX = event.getX();
                float dix = moveX - downX;
                totalDix += dix;
                // A left drag stops once today's column is a full column left of the middle. baseX
                // then snaps back to midLine. For example, with midLine 540 and averageWidth 60, a
                // left move while baseX is 480 or less resets it to 540 and lets the parent take
                // the gesture.
                if (dix < 0 && baseX <= midLine - averageWidth) {
                    baseX = midLine;
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return super.onTouchEvent(event);
                } else if (lastPosition >= (averageWidth + CommonUtils.getDimens(R.dimen.padding_10)) && dix > 0) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return super.onTouchEvent(event);
                }
                baseX = baseX + dix;
                downX = moveX;
            }
            break;
            default:
                break;
        }
        getParent().requestDisallowInterceptTouchEvent(true);
        invalidate();
        return true;
    }

    public void scrollTo(int x) {
        // The offset is negated, so a positive x moves the content right; MygetScollX undoes the
        // same negation.
        super.scrollTo(-x, 0);
    }

    private int MygetScollX() {
        return -getScrollX();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int currX = scroller.getCurrX();
            scrollTo(currX);
            invalidate();
        }
    }

    /**
     * Builds one entry per calendar day of the year. Calendar months are 0-based here, but each
     * entry stores month + 1; for example, 2024 yields 366 entries.
     */
    private ArrayList<abscissaTime> getAbscissaData(int year) {
        ArrayList<abscissaTime> arrayList = new ArrayList<>();
        SimpleDateFormat sf = new SimpleDateFormat("yyyyMMdd");
        Calendar c = Calendar.getInstance();
        for (int month = 0; month <= 11; month++) {
            c.set(year, month, 1);
            int maxDateOfMonth = c.getActualMaximum(Calendar.DATE);
            for (int i = 1; i < maxDateOfMonth + 1; i++) {
                abscissaTime abscissaTime = new abscissaTime(year, month + 1, i);
                arrayList.add(abscissaTime);
            }
        }
        return arrayList;
    }

    /**
     * 画标注的点
     *
     * @param canvas
     */
    private void drawAbscissa(Canvas canvas) {

        // The sentinels are reset on every frame, so the polyline does not join the last point of
        // the previous frame.
        mLastCyLeftLow = -1;
        mLastCyLeftHigh = -1;
        mLastCyRightHigh = -1;
        mLastCyRightLow = -1;
        mLastCy = -1;
        mLastCx = -1;
        mLastCx = -1;
        mLastCxRight = -1;
        // Cleared so that a finger lift cannot report positions from an earlier frame or an
        // earlier data set.
        hmPositon.clear();
        if (temperatureList != null) {
            float lineIntervalHeight = bottomLine + measureHeigth / 40;//间距
            for (int i = 0; i <= temperatureList.size() - 1; i++) {//测量次数i
                paint.setColor(Color.parseColor("#333333"));
                paint.setStrokeWidth(1);
                paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));
                TemperatureDTO healthAddition = temperatureList.get(i);
                String date = healthAddition.getCreate_date();//时间
                // Number of days before today; a negative value is a future date or a month
                // outside the handled window, and that record gets no dot.
                int i1 = getI1Dimen(healthAddition);
                if (i1 < 0) {
                    continue;
                }
                float cy = 0;
                int diet = healthAddition.getExtremities_temperature();
                float radio = 8;//半径
                // A value of 1 puts the dot on the top grid line, 2 on the middle line, and 3 or 4
                // on the bottom line, matching drawRow's rows at i * averageHeight above
                // bottomLine. Any other value leaves cy at 0, the top edge of the view.
                if (diet == 1) {
                    cy = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - 2 * averageHeight;
                } else if (diet == 2) {
                    cy = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - 1 * averageHeight;
                } else if (diet == 3) {
                    cy = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - 0 * averageHeight;
                } else if (diet == 4) {
                    cy = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - 0 * averageHeight;
                }

                double cx1 = 1.0 * ((CommonUtils.getDimens(R.dimen.margin_55)) / 2);

                // Date labels start at baseX - padding_20dp - i * averageWidth, so each dot sits
                // width_15 to the right of its day's label. If baseX is 1000, averageWidth 60,
                // padding_20dp 40 and width_15 30, a record two days old lands at 870.
                float cx = baseX - CommonUtils.getDimens(R.dimen.padding_20dp) - (i1 * averageWidth) + CommonUtils.getDimens(R.dimen.width_15);
                canvas.drawCircle(cx, cy, radio, paintBloodSuger);
                // Points are joined in list order, not date order, so the order of the list passed
                // to setData shapes the line.
                if (mLastCx != -1) {
                    canvas.drawLine(mLastCx, mLastCy, cx, cy, paintBloodSuger);/*相邻两个点连线*/
                }
                mLastCx = cx;
                mLastCy = cy;
                hmPositon.put(i, (double) cx);
            }
        }
    }

    /**
     * Returns how many days the record lies before today, which drawAbscissa turns into columns to
     * the left of baseX. It stays -1 for any month outside the handled window, and such a record
     * is not drawn.
     */
    private int getI1Dimen(TemperatureDTO healthAddition) {
        int i1 = -1;
        String check_date = healthAddition.getCreate_date();

        // create_date must be in the form yyyy-MM-dd with nothing after the day, since the day is
        // everything from index 8 on and must parse as an integer.
        String year = check_date.substring(0, 4);
        String month = check_date.substring(5, 7);
        String day = check_date.substring(8);
        int over_month = formatDayAndMonth(month);
        int over_date = formatDayAndMonth(day);
        int current_month = getCurrentMonth();
        int current_date = getCurrentDay();
        String current_year = getCurrentTime().substring(0, 4);
        // In the current year, records up to three months back are handled. For example, if today
        // is 5 March 2024 and the record is 27 February, getMonthLastDay(2024, 2) is 29, so i1 =
        // 29 - 27 + 5 = 7.
        if (TextUtils.equals(year, current_year)) {
            if (over_month == current_month) {
                i1 = current_date - over_date;
            } else if (over_month == current_month - 1) {
                int lastmonth_last_day = FootTempDay.getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), current_month - 1);
                i1 = lastmonth_last_day - over_date + current_date;
            } else if (over_month == current_month - 2) {
                int lastmonth_last_day = FootTempDay.getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), current_month - 1);
                int three_last = FootTempDay.getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), current_month - 2);
                i1 = three_last - over_date + current_date + lastmonth_last_day;
            } else if (over_month == current_month - 3) {
                int lastmonth_last_day = FootTempDay.getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), current_month - 1);
                int three_last = FootTempDay.getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), current_month - 2);
                int four_last = FootTempDay.getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), current_month - 3);
                i1 = four_last - over_date + current_date + lastmonth_last_day + three_last;
            }
        } else {
            if (over_month == 10 && current_month == 1) {
                // For October this adds October's remainder plus November and December of last
                // year, which is the full count while today is in January.
                int lastmonth_last_day = FootTempDay.getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 10);
                int three_last = FootTempDay.getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 11);
                int four_last = FootTempDay.getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
                i1 = lastmonth_last_day - over_date + current_date + three_last + four_last;
            } else if (over_month == 11) {
                if (current_month == 1) {
                    int lastmonth_last_day = FootTempDay.getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 11);
                    int lastone = FootTempDay.getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
                    i1 = lastmonth_last_day - over_date + current_date + lastone;
                } else if (current_month == 2) {
                    int lastmonth_last_day = FootTempDay.getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), current_month - 1);
                    int lastthree_last_day = FootTempDay.getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 11);

                    int lastone = FootTempDay.getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
                    i1 = lastthree_last_day - over_date + current_date + lastmonth_last_day + lastone;
                }
            } else if (over_month == 12) {
                // If today is 3 January and the record is 30 December, the result is 31 - 30 + 3 =
                // 4.
                if (current_month == 1) {
                    int lastmonth_last_day = FootTempDay.getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
                    i1 = lastmonth_last_day - over_date + current_date;
                } else if (current_month == 2) {
                    int lastmonth_last_day = FootTempDay.getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), current_month - 1);
                    int two_last_day = FootTempDay.getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
                    i1 = two_last_day - over_date + current_date + lastmonth_last_day;
                } else if (current_month == 3) {
                    int lastmonth_last_day = FootTempDay.getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), current_month - 1);
                    int one_last_day = FootTempDay.getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), current_month - 2);
                    int two_last_day = FootTempDay.getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
                    i1 = two_last_day - over_date + current_date + lastmonth_last_day + one_last_day;
                }
            }
        }
        return i1;
    }

    /**
     * 判断两位数和一位数二位数
     *
     * @return
     */
    private int formatDayAndMonth(String month) {
        int over_month = 0;
        int value = Integer.parseInt(month.substring(0, 1));
        if (value == 0) {
            over_month = Integer.parseInt(month.substring(1));
        } else {
            over_month = Integer.parseInt(month);
        }
        return over_month;
    }

    //判断y坐标位置
    private float getCy(double checkValue) {
        float cy = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height);//x轴值
        if (checkValue <= 4) {// 小于4
            cy = (float) (cy - averageHeight * ((checkValue - 2) / 2));
        } else if (checkValue <= 6) { //小于6
            cy = (float) (cy - averageHeight * ((checkValue - 4) / 2) - averageHeight);
        } else if (checkValue <= 8) {//小于8
            cy = (float) (cy - averageHeight * ((checkValue - 6) / 2) - averageHeight * 2);
        } else if (checkValue <= 10) {//小于10
            cy = (float) (cy - averageHeight * ((checkValue - 8) / 2) - averageHeight * 3);
        } else if (checkValue <= 12) {//小于12
            cy = (float) (cy - averageHeight * ((checkValue - 10) / 2) - averageHeight * 4);
        } else if (checkValue <= 14) {//小于14
            cy = (float) (cy - averageHeight * ((checkValue - 12) / 2) - averageHeight * 5);
        } else if (checkValue <= 16) {//小于16
            cy = (float) (cy - averageHeight * ((checkValue - 14) / 2) - averageHeight * 6);
        }
        return cy;
    }

    /**
     * 判断当前点的位置
     *
     * @param month
     * @param day
     * @return
     */
    private int getCurrentPosition(int month, int day) {
        int index = -1;
        for (int i = 0; i < abscissaData.size(); i++) {
            if ((abscissaData.get(i).month == month) && (abscissaData.get(i).dayOfMonth == day)) {
                index = i;
                break;
            }
        }
        return index;
    }


    /**
     * Callers only read fixed positions of this string: 0-4 for the year, 5-7 for the month and
     * 8-10 for the day.
     */
    private String getCurrentTime() {
        long time = System.currentTimeMillis();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd    hh:mm:ss");
        Date d1 = new Date(time);
        return format.format(d1);

    }

    /**
     * Draws one grey line per label from padding_30dp to the right edge. Because averageHeight is
     * a third of bottomLine, the three lines sit at bottomLine, two thirds and one third of its
     * height.
     */
    private void drawRow(Canvas canvas) {
        paint.setColor(Color.parseColor("#39C8FF"));
        paint.setStrokeWidth(1);
        float startX = CommonUtils.getDimens(R.dimen.padding_30dp);
        float stopX = measureWidth;
        for (int i = 0; i < rowCharactor.length; i++) {
            paint.setColor(Color.parseColor("#cccccc"));
            paint.setStrokeWidth(1);
            float startY = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - i * averageHeight;

            float stopY = startY;
            canvas.drawLine(startX, startY, stopX, stopY, paint);
            drawCharactor(canvas, averageHeight, i, startY);
        }
    }

    /**
     * 画每一行的文字
     *
     * @param canvas
     * @param averageHeight
     * @param i
     * @param startY
     */
    private void drawCharactor(Canvas canvas, float averageHeight, int i, float startY) {
        paint.setColor(Color.parseColor("#333333"));
        paint.setStrokeWidth(1);
        paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));
        float startX0 = 0;
        float startX1 = startX0;
        // The text is raised a tenth of a row above its grid line and then lowered by margin_7,
        // with x always at the left edge.
        float y = startY - averageHeight / 10 + CommonUtils.getDimens(R.dimen.margin_7);
        switch (i) {
            case 0:
                canvas.drawText(rowCharactor[i], startX0, y, paint);
                break;
            case 1:
                canvas.drawText(rowCharactor[i], startX1, y, paint);
                break;
            case 2:
                canvas.drawText(rowCharactor[i], startX1, y, paint);
                break;
            case 3:
                canvas.drawText(rowCharactor[i], startX1, y, paint);
                break;
            case 4:
                canvas.drawText(rowCharactor[i], startX1, y, paint);
                break;
            case 5:
                canvas.drawText(rowCharactor[i], startX1, y, paint);
                break;
            case 6:
                canvas.drawText(rowCharactor[i], startX1, y, paint);
                break;
            case 7:
                canvas.drawText(rowCharactor[i], startX1, y, paint);
                break;
        }
    }

    /**
     * Besides painting, this sets bottomLine and averageHeight on every frame, which the rest of
     * the drawing relies on.
     */
    private void drawBackground(Canvas canvas) {
        float startX = 0;
        float startY = 0;
        float stopX = measureWidth;
        bottomLine = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height);
        averageHeight = (bottomLine) / rowCharactor.length;
        float stopY = bottomLine;//底部距离
        paint.setColor(Color.parseColor("#ffffff"));

        canvas.drawRect(startX, startY, stopX, stopY, paint);//体温背景颜色
        paint.setColor(Color.parseColor("#ffffff"));
        // The date strip is one twentieth of the view height; onTouchEvent uses the same bound to
        // ignore touches there.
        canvas.drawRect(startX, bottomLine, stopX, bottomLine + measureHeigth / 20, paint);//底部时间条区域
        paint.setColor(Color.parseColor("#ffffff"));
        paint.setStrokeWidth(3);

        // Vertical marker at the middle from bottomLine to the top; getCurrentCircle matches dots
        // against this x.
        canvas.drawLine(measureWidth / 2, bottomLine, midLine, startY, paint);
        //在画布上显示当前日期
        ArrayList<abscissaTime> abscissaData2 = getAbscissaData2();
        paint.setColor(Color.parseColor("#333333"));
        paint.setTextSize(CommonUtils.getDimens(R.dimen.textsize_12));

        // Labels run from today leftward, one averageWidth apart; the i == 0 branch gives the same
        // value as the general formula.
        for (int i = 0; i < abscissaData2.size(); i++) {
            //要减去padding
            float y = bottomLine + CommonUtils.getDimens(R.dimen.padding_25dp);
            if (i == 0) {
                xPosition = (baseX - CommonUtils.getDimens(R.dimen.padding_20dp));
            } else {
                xPosition = baseX - i * averageWidth - CommonUtils.getDimens(R.dimen.padding_20dp);
            }
            // Labels at or left of padding_30dp are not drawn, which keeps them off the row labels
            // at the left edge.
            if (xPosition > CommonUtils.getDimens(R.dimen.padding_30dp)) {
                int month2 = abscissaData2.get(i).getMonth();
                int day = abscissaData2.get(i).getDayOfMonth();
                String text;
                // Month and day are zero-padded into MM/dd, so 3 March reads "03/07" for day 7.
                if (month2 < 10) {
                    text = "0" + month2;
                } else {
                    text = "" + month2;
                }
                String text2;
                if (day < 10) {
                    text2 = "0" + day;
                } else {
                    text2 = "" + day;
                }
                String text1 = "" + text + "/" + text2 + "";
                canvas.drawText(text1, xPosition, y, paint);
            }
        }
        // Takes the eighth label's x even when that label was not drawn, so drag limits follow its
        // computed position.
        lastPosition = xPosition;
    }

    /**
     * month is 1-based. Day 1 is set and then rolled back one day, and roll wraps within the same
     * month to its last day, so (2024, 2) returns 29.
     */
    public static int getMonthLastDay(int year, int month) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month - 1);
        cal.set(Calendar.DATE, 1);
        cal.roll(Calendar.DATE, -1);
        return cal.get(Calendar.DATE);
    }

    /**
     * 获取当前日期前倒过去七天的日期
     *
     * @return
     */
    private ArrayList<abscissaTime> getAbscissaData2() {
        ArrayList<abscissaTime> arrayList = new ArrayList<>();
        String currentTime = getCurrentTime();
        int current_year = Integer.parseInt(currentTime.substring(0, 4));
        int current_month = Integer.parseInt(currentTime.substring(5, 7));
        int current_day = Integer.parseInt(currentTime.substring(8, 10));
        int last_month_last_day = 0;
        if (current_day < 8) {
            if (current_month > 1) {
                last_month_last_day = FootTempDay.getMonthLastDay(current_year, current_month - 1);
            } else {
                last_month_last_day = FootTempDay.getMonthLastDay(current_year - 1, 12);
            }

        }

        for (int i = 0; i < 8; i++) {
            abscissaTime abscissaTime = new abscissaTime();
            abscissaTime.setYear(current_year);
            int j = current_day - i;
            if (j > 0) {
                abscissaTime.setDayOfMonth(j);
                abscissaTime.setMonth(current_month);
            } else {
                abscissaTime.setDayOfMonth(last_month_last_day + (j));
                if (current_month > 1) {
                    abscissaTime.setMonth(current_month - 1);
                } else {
                    abscissaTime.setMonth(12);
                    abscissaTime.setYear(current_year - 1);
                }
            }
            arrayList.add(abscissaTime);
        }
        return arrayList;
    }

    /**
     * The list is kept by reference and the view redraws; null removes all dots. Positions later
     * passed to the listener are indices into this list.
     */
    public void setData(ArrayList<TemperatureDTO> list) {
        this.temperatureList = list;
        invalidate();
    }

    /**
     * 中线附近有点时通知监听器该点的位置
     */
    private void getCurrentCircle() {
        // A matching entry is any point within 5 pixels of the middle line, and several may fire.
        if (hmPositon.size() > 0) {
            // Keys are list indices; HashMap iteration order is unspecified, so several matches
            // can be reported in any order.
            Set<Map.Entry<Integer, Double>> entries = hmPositon.entrySet();
            Iterator<Map.Entry<Integer, Double>> iterator = entries.iterator();
            while (iterator.hasNext()) {
                Map.Entry<Integer, Double> entry = iterator.next();
                // With midLine at 540, a dot at 543.5 matches and a dot at 546 does not.
                if ((midLine >= (entry.getValue() - 5)) && (midLine <= (entry.getValue() + 5))) {
                    mListener.onPositionChanged(entry.getKey());
                }
            }
        }
    }

    /**
     * 获取当前日期
     *
     * @return
     */
    private int getCurrentDay() {
        String day = getCurrentTime().substring(8, 10);
        String substring = day.substring(0, 1);
        int date = 0;
        if (Integer.parseInt(substring) == 0) {
            date = Integer.parseInt(day.substring(1));
        } else {
            date = Integer.parseInt(day);
        }
        return date;

    }

    /**
     * 获取当前月份
     *
     * @return
     */
    private int getCurrentMonth() {
        String day = getCurrentTime().substring(5, 7);
        String substring = day.substring(0, 1);
        int date = 0;
        if (Integer.parseInt(substring) == 0) {
            date = Integer.parseInt(day.substring(1));
        } else {
            date = Integer.parseInt(day);
        }
        return date;

    }

    /**
     * Without a listener, a finger lift skips the middle-line check entirely.
     */
    public void setOnPositionChangedListener(PositionChangedListener listener) {
        mListener = listener;
    }

    /**
     * position is the index, in the list given to setData, of a dot that lies on the middle line
     * when the finger lifts.
     */
    public interface PositionChangedListener {
        public void onPositionChanged(int position);
    }

}
