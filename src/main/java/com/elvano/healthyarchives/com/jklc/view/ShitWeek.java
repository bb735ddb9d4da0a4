/*
 * Draws a horizontally draggable line chart of daily stool counts covering today and the previous
 * month or so, with dates running right to left from today. The host passes records to setData.
 * Each onDraw first paints the background and date labels, then the grid rows, then the points.
 * drawBackground must run first because it computes bottomLine, averageHeight and lastPosition,
 * which the later steps and the touch handling read. Dragging shifts baseX, which moves every
 * label and point together. On release, the point closest to the centre line is reported through
 * PositionChangedListener by its index in the data list.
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

public class ShitWeek extends View {


    /**
     * 画笔
     */
    private Paint paint;
    /**
     * Orange paint for both the data circles and the lines joining them in drawAbscissa.
     */
    private Paint paintBloodSuger;
    private Paint paintLeftLow;
    private Paint paintRightHigh;
    private Paint paintRightLow;

    private Paint paintHeartRate;

    /**
     * x轴坐标数据
     */
    private ArrayList<abscissaTime> abscissaData;
    /**
     * Records given to setData; while null, drawAbscissa plots nothing. Their list order sets both
     * the path of the connecting line and the index passed to the listener.
     */
    private ArrayList<StoolsDTO> bloodGlucoseList;
    /**
     * 行标坐标集合
     */
    private String[] rowCharactor = new String[]{"0", "1", "2", "3"};


    /**
     * 底部线坐标
     */
    private float bottomLine;


    /**
     * 高度的大致单位
     */
    private float averageHeight;


    /**
     * 宽度的大致单位
     */
    private float averageWidth;

    /**
     * 测量view的宽高-----像素
     */
    private int measureWidth;
    /**
     * Stays 0 unless the parent gives an EXACTLY height spec, and every vertical position is
     * derived from it.
     */
    private int measureHeigth;

    /**
     * 一个区域的中间线数值
     */
    private float midLine;
    private float secondCenterX;

    /**
     * x轴第一个坐标的基准位置
     */
    private float baseX;


    /**
     * x of the most recently computed date label; after drawBackground's loop it holds the oldest
     * day's x, even if that label was not drawn.
     */
    private float xPosition;
    private Scroller scroller;
    private float downX;
    private float downY;
    float totalDix = 0;

    /**
     * Copy of xPosition after each background pass, used by onTouchEvent to stop dragging right
     * once the oldest date has moved far enough in from the left edge.
     */
    float lastPosition = 0;

    /**
     * Optional; while null, a finished drag does not run the centre-line hit test.
     */
    private PositionChangedListener mListener;


    /**
     * position is the index of the record in the list passed to setData, not a day offset.
     */
    public static interface PositionChangedListener {
        void onPositionChanged(int position);
    }
    public void setOnPositionChangedListener(PositionChangedListener listener) {
        this.mListener = listener;
    }


    /**
     * Maps record index to the circle's x from the latest draw. It is cleared and refilled on
     * every drawAbscissa pass, so it always matches what is on screen.
     */
    private HashMap<Integer, Double> hmPositon = new HashMap<>();

    /**
     * Coordinates of the previous point, used to draw the joining line; -1 marks that no point has
     * been drawn yet in this pass.
     */
    private float mLastCy = -1;
    private float mLastCyLeftLow = -1;
    private float mLastCyLeftHigh = -1;
    private float mLastCyRightHigh = -1;
    private float mLastCyRightLow = -1;
    private float mLastCx = -1;
    private float mLastCxRight = -1;

    /**
     * Paints are built here, but sizes stay unknown until onMeasure runs, so drawing before
     * measurement uses zero dimensions.
     */
    public ShitWeek(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initePaint();
    }

    public ShitWeek(Context context, AttributeSet attrs) {
        this(context, attrs, 0xffffffff);
    }

    public ShitWeek(Context context) {
        this(context, null);
    }


    /**
     * 测量view的宽高
     *
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only EXACTLY specs are honoured; under AT_MOST or UNSPECIFIED the measured width or
        // height becomes 0.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        //View所在父容器给自身的宽和高
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width = 0;
        int height = 0;

        if (widthMode == MeasureSpec.EXACTLY) {
            //width 代表的是精准的尺寸
            width = widthSize;
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            //height 代表的是精准的尺寸
            height = heightSize;
        }

        setMeasuredDimension(width, height);
        WindowManager wm = (WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int screenWidth = outMetrics.widthPixels;
        int screenHeigth = outMetrics.heightPixels;


        this.measureHeigth = height;
        // Width is taken from the spec size whatever its mode, unlike the height, so horizontal
        // layout works even when the measured width is 0.
        this.measureWidth = MeasureSpec.getSize(widthMeasureSpec);

        /**
         * 一个象限的左右中间线的x轴坐标位置
         */
        this.midLine = this.measureWidth / 2;

        /**
         * 一个数据在宽度的大致单位
         */
        this.averageWidth = CommonUtils.getDimens(R.dimen.dialog_item_height) + CommonUtils.getDimens(R.dimen.margin_5);

        /**
         * 记录第一个数据的中点位置
         */
        this.baseX = measureWidth - CommonUtils.getDimens(R.dimen.dialog_item_height);
    }

    /**
     * 初始化画笔的样式
     */
    private void initePaint() {
        // The shared paint is recoloured and resized before every use, because the draw steps
        // reuse it for fills, lines and text.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#1698CC"));


        paintBloodSuger = new Paint(Paint.ANTI_ALIAS_FLAG);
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
     * 当调用invalidate方法的时候，view执行重新绘制，具体实现在该方法中
     *
     * @param canvas
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // Order matters: drawBackground sets bottomLine, averageHeight and lastPosition, and the
        // row and point steps rely on those values from the same frame.
        super.onDraw(canvas);
        drawBackground(canvas);
        drawRow(canvas);
        drawAbscissa(canvas);
    }


    /**
     * 滚动事件的分发
     *
     * @param event
     * @return
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean consumed = true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //移动开始
                this.downX = event.getX();
                this.downY = event.getY();
                // A press below the chart and its date strip (bottomLine plus one twentieth of the
                // height, the strip drawBackground paints) is left to default handling instead of
                // starting a drag.
                if (downY > bottomLine + this.measureHeigth / 20) {
                    return super.onTouchEvent(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                //移动中
                float moveX = event.getX();
                // downX is moved to the current x after each applied move, so dix is the step
                // since the last event, not the total since the press.
                float dix = moveX - downX;

                totalDix += dix;
                // Left-drag limit: once today's column has moved at least one averageWidth left of
                // the centre line, baseX snaps back to midLine and the parent may take the
                // gesture. For example, with midLine 540 and averageWidth 60, any left move with
                // baseX at 480 or less resets it to 540.
                if (dix < 0 && baseX <= midLine - this.averageWidth) {
                    baseX = midLine;
                    this.getParent().requestDisallowInterceptTouchEvent(false);
                    return super.onTouchEvent(event);
                }


                // Right-drag limit: once the oldest label sits at least padding_10 plus one column
                // width in from the left, further rightward moves go back to the parent.
                float avi = CommonUtils.getDimens(R.dimen.padding_10) + this.averageWidth;
                if (lastPosition >= avi && dix > 0) {
                    this.getParent().requestDisallowInterceptTouchEvent(false);
                    return super.onTouchEvent(event);
                }
                // Shifting baseX is the whole scroll; both label and point positions are computed
                // from it on the next draw.
                baseX += dix;
                this.downX = moveX;
                break;
            case MotionEvent.ACTION_UP:
                //移动结束
                if (mListener != null) {
                    getCurrentCircle();
                }
                break;
        }
        // Keeps ancestors such as scrolling containers from taking over the gesture, then redraws
        // with the new baseX.
        getParent().requestDisallowInterceptTouchEvent(true);
        invalidate();
        return consumed;
    }

    /**
     * Negates x so that a positive offset from the Scroller shifts the content to the right.
     */
    public void scrollTo(int x) {
        //将传递过来的x取反后交给父类滚动
        super.scrollTo(-x, 0);
    }

    private int MygetScollX() {
        return -this.getScrollX();
    }

    @Override
    public void computeScroll() {
        // Runs only while the Scroller reports an ongoing animation, applying each offset and
        // requesting another frame.
        if (this.scroller.computeScrollOffset()) {
            int currX = this.scroller.getCurrX();
            this.scrollTo(currX);
            invalidate();
        }
    }

    /**
     * 获取某一年中每一天的数据集合
     *
     * @param maxMonth
     * @return
     */
    private ArrayList<abscissaTime> getAbscissaData(int maxMonth) {
        ArrayList<abscissaTime> strings = new ArrayList<>();
        SimpleDateFormat dataFormat = new SimpleDateFormat("yyyyMMdd");
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i <= 11; i++) {
            calendar.set(maxMonth, i, 1);
            /**
             * 获取某一个月的最后一天
             */
            int maxDayOfMonth = calendar.getActualMaximum(Calendar.DATE);
            for (int j = 1; j < maxDayOfMonth + 1; j++) {
                abscissaTime ti = new abscissaTime(maxMonth, i + 1, j);
                strings.add(ti);
            }
        }
        return strings;

    }

    /**
     * 绘制排便次数的折线
     */
    private void drawAbscissa(Canvas canvas) {
        // Reset per frame so the first point of this pass is not joined to the last point of the
        // previous one.
        this.mLastCyLeftLow = -1;
        this.mLastCyLeftHigh = -1;
        this.mLastCyRightHigh = -1;
        this.mLastCyRightLow = -1;
        this.mLastCy = -1;
        this.mLastCx = -1;
        mLastCx = -1;
        mLastCxRight = -1;
        hmPositon.clear();


        if (bloodGlucoseList != null) {
            float drawTime = bottomLine + this.measureHeigth / 40;
            for (int i = 0; i <= bloodGlucoseList.size() - 1; i++) {
                paint.setColor(Color.parseColor("#333333"));
                paint.setStrokeWidth(1);
                paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));
                StoolsDTO healthAddition = bloodGlucoseList.get(i);
                String strTime = healthAddition.getCreate_date();
                // Day offset from today, where 0 is today and 1 is yesterday; a negative result
                // means the date cannot be placed, and the record is skipped.
                int i1 = getI1Dimen(healthAddition);
                if (i1 < 0) {
                    continue;
                }
                float cy = 0;
                // stools_num 1 to 4 maps to grid rows 0 to 3 above bottomLine; any other value
                // leaves cy at 0, the top edge. Example: height 400 and dialog_item_height 50 give
                // averageHeight 87.5, so a count of 3 lands at 400 - 50 - 175 = 175.
                if (healthAddition.getStools_num() == 2) {
                    cy = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - 1 * averageHeight;
                } else if (healthAddition.getStools_num() == 3) {
                    cy = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - 2 * averageHeight;
                } else if (healthAddition.getStools_num() == 4) {
                    cy = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - 3 * averageHeight;
                }else if (healthAddition.getStools_num() == 1) {
                    cy = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - 0 * averageHeight;
                }
                float baseWidth = (float) (1.0 * (CommonUtils.getDimens(R.dimen.margin_55) / 2));

                // Column centre for the record: each day back shifts left by averageWidth from
                // baseX, so dragging baseX moves every point together.
                float cx = baseX - CommonUtils.getDimens(R.dimen.padding_20dp) - (i1) * averageWidth + CommonUtils.getDimens(R.dimen.width_15);


                // Radius is in raw pixels, not scaled by density.
                float radius = 8;
                canvas.drawCircle(cx, cy, radius, paintBloodSuger);
                // Keyed by list index i rather than i1, so two records on the same day get
                // separate entries.
                hmPositon.put(i, (double) cx);
                // Lines join points in list order, so an unsorted list draws a zigzag across
                // dates.
                if (mLastCx != -1) {
                    canvas.drawLine(mLastCx, mLastCy, cx, cy, paintBloodSuger);
                }


                mLastCx = cx;
                mLastCy = cy;

            }

        }
    }

    //时间转化成i 几个不同日期点的位置
    private int getI1Dimen(StoolsDTO healthAddition) {
        // create_date is read as yyyy-MM-dd: year from 0 to 4, month from 5 to 7, and the day is
        // everything from index 8 on, so nothing may follow the day.
        String check_date = healthAddition.getCreate_date();
        String currentTime_Year = check_date.substring(0, 4);
        String currentTime_Mouth = check_date.substring(5, 7);
        String currentTime_Day = check_date.substring(8);
        int currTime_Mouth = formatDayAndMonth(currentTime_Mouth);
        int currTime_Day = formatDayAndMonth(currentTime_Day);
        //当前月份
        int currentMouth = getCurrentMonth();
        //当前天
        int currentDay = getCurrentDay();
        //当前年
        String currentYear = getCurrentTime().substring(0, 4);

        int i1 = -1;
        // Same year: the record's month may be the current one or up to three months earlier; any
        // other month keeps -1.
        if (TextUtils.equals(currentTime_Year, currentYear)) {
            //测量日期于当前月份相同 当前几号-测量的日期
            if (currTime_Mouth == currentMouth) {
                // Example: today is the 15th and the record is dated the 10th, giving 5. A date
                // later than today gives a negative value, which drawAbscissa skips.
                i1 = currentDay - currTime_Day;
            }
            //第一种情况======================================================================
            //测量日期于上个月相同 测量完 已经上个月总天数 +今天的号数
            else if (currTime_Mouth == (currentMouth - 1)) {
                int monthLastDay1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMouth - 1);
                // Days left in last month after the record, plus today's day. Example: today is 5
                // March and the record is 20 February in a 28-day February, giving 28 - 20 + 5 =
                // 13.
                i1 = (monthLastDay1 - currTime_Day) + currentDay;
            }
            //测量日期于上上个月相同 测量完 已经上上个月总天数 +上个月总天数+今天的号数
            else if (currTime_Mouth == (currentMouth - 2)) {
                // Adds the full length of the month in between. Example: today is 5 April and the
                // record is 20 February (28 days) with March at 31, giving 8 + 5 + 31 = 44.
                int monthLastDay1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMouth - 1);
                int monthLastDay2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMouth - 2);
                i1 = (monthLastDay2 - currTime_Day) + currentDay + monthLastDay1;
            }
            //第二种情况======================================================================
            else if (currTime_Mouth == (currentMouth - 3)) {
                int monthLastDay1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMouth - 1);
                int monthLastDay2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMouth - 2);
                int monthLastDay3 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMouth - 3);
                i1 = (monthLastDay3 - currTime_Day) + currentDay + monthLastDay1 + monthLastDay2;
            }

        } else if (Integer.parseInt(currentTime_Year) == Integer.parseInt(currentYear) - 1) {
            //当前年份-1
            //第三种情况======================================================================
            if (currTime_Mouth == 10 && currentMouth == 1) {
                int monthLastDay1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 10);
                int monthLastDay2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 11);
                int monthLastDay3 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
                // Month 10 of last year: rest of October plus all of November and December, plus
                // today's day, when today is in January.
                i1 = (monthLastDay1 - currTime_Day) + currentDay + monthLastDay2 + monthLastDay3;
            }
            //第四种情况======================================================================
            else if (currTime_Mouth == 11) {
                //1---11月
                if (currentMouth == 1) {
                    int monthLastDay1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 11);
                    int monthLastDay2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
                    // Example: today is 4 January and the record is 25 November, giving 30 - 25 +
                    // 4 + 31 = 40.
                    i1 = (monthLastDay1 - currTime_Day) + currentDay + monthLastDay2;
                }
                //2---11月
                else if (currentMouth == 2) {
                    int monthLastDay1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMouth - 1);
                    int monthLastDay2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 11);
                    int monthLastDay3 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
                    // Example: today is 3 February and the record is 25 November, giving (30 - 25)
                    // + 3 + 31 (January) + 31 (December) = 70.
                    i1 = (monthLastDay2 - currTime_Day) + currentDay + monthLastDay1 + monthLastDay3;
                }
            } else if (currTime_Mouth == 12) {
                //1---12月
                if (currentMouth == 1) {
                    int monthLastDay1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
                    // Example: today is 2 January and the record is 30 December, giving 31 - 30 +
                    // 2 = 3.
                    i1 = (monthLastDay1 - currTime_Day) + currentDay;
                }
                //2---12月
                else if (currentMouth == 2) {
                    int monthLastDay1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMouth - 1);
                    int monthLastDay2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
                    i1 = (monthLastDay2 - currTime_Day) + currentDay + monthLastDay1;
                }
                //3---12月
                else if (currentMouth == 3) {
                    int monthLastDay1 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMouth - 1);
                    int monthLastDay2 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)), currentMouth - 2);
                    int monthLastDay3 = getMonthLastDay(Integer.parseInt(getCurrentTime().substring(0, 4)) - 1, 12);
                    // Adds January and February of this year to the days left in last year's
                    // December.
                    i1 = (monthLastDay3 - currTime_Day) + currentDay + monthLastDay1 + monthLastDay2;
                }
            }
        }


        // -1 means the date falls outside the supported window.
        return i1;
    }

    /**
     * Drops one leading zero before parsing, so "07" gives 7 and "12" gives 12; the input must be
     * all digits.
     */
    private int formatDayAndMonth(String currentTime_Mouth) {
        String mouth = currentTime_Mouth.substring(0, 1);
        int curr_mouth = 0;
        if (Integer.parseInt(mouth) == 0) {
            curr_mouth = Integer.parseInt(currentTime_Mouth.substring(1));
        } else {
            curr_mouth = Integer.parseInt(currentTime_Mouth);
        }
        return curr_mouth;
    }

    /**
     * 根据数值返回实时的y轴坐标
     *
     * @param checkValue
     * @return
     */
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
            cy = (float) (cy - averageHeight * ((checkValue - 10) / 2) - 4 * averageHeight);
        } else if (checkValue <= 14) {
            cy = (float) (cy - averageHeight * ((checkValue - 12) / 2) - 5 * averageHeight);
        } else if (checkValue <= 16) {
            cy = (float) (cy - averageHeight * ((checkValue - 14) / 2) - 6 * averageHeight);
        }
        return cy;
    }


    /**
     * 获取在列表中的位置
     *
     * @param bloodMonth
     * @param bloodDay
     * @return
     */
    private int getCurrentPosition(int bloodMonth, int bloodDay) {
        int position = -1;
        for (int i = 0; i < abscissaData.size(); i++) {
            if (abscissaData.get(i).month == bloodMonth && abscissaData.get(i).dayOfMonth == bloodDay) {
                position = i;
                break;
            }
        }
        return position;
    }


    /**
     * Callers slice this by position: year from 0 to 4, month from 5 to 7, and day from 8 to 10.
     */
    private String getCurrentTime() {
        long time = System.currentTimeMillis();
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd    hh:mm:ss");
        return sDateFormat.format(new Date(time));
    }

    /**
     * 绘制行标上集合
     */
    private void drawRow(Canvas canvas) {
        /**
         * 画线
         */
        paint.setColor(Color.parseColor("#39C8FF"));
        // One grey horizontal line per entry in rowCharactor, stepping up by averageHeight from
        // bottomLine. These are the same heights drawAbscissa uses for counts 1 to 4.
        paint.setStrokeWidth(1);

        // Lines start after a width_15 margin, leaving room for the row labels drawn at x 0.
        float startx = CommonUtils.getDimens(R.dimen.width_15);
        float stopx = measureWidth;

        /**
         * 绘制水平的折线
         */
        for (int i = 0; i < rowCharactor.length; i++) {
            paint.setColor(Color.parseColor("#cccccc"));
            paint.setStrokeWidth(1);
            float starty = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height) - averageHeight * i;
            float stopy = starty;
            canvas.drawLine(startx, starty, stopx, stopy, paint);
            drawCharactor(canvas, averageHeight, i, starty);
        }
    }

    /**
     * 绘制y轴表格里面的数字
     *
     * @param canvas
     * @param averageHeight
     * @param i
     * @param starty
     */
    private void drawCharactor(Canvas canvas, float averageHeight, int i, float starty) {
        // Places the label slightly above the line by averageHeight / 10 and then down by
        // margin_7, so the text sits near its line; i selects the label from rowCharactor.
        paint.setColor(Color.parseColor("#333333"));
        paint.setStrokeWidth(1);
        paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));

        float x = 0;
        float y = starty - averageHeight / 10 + CommonUtils.getDimens(R.dimen.margin_7);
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

        // Recomputed on every draw: bottomLine is the height minus dialog_item_height, and
        // averageHeight splits it into four rows. For example, 400 and 50 give 350 and 87.5.
        float left = 0;
        float top = 0;
        float right = measureWidth;
        //底部坐标的数值
        bottomLine = measureHeigth - CommonUtils.getDimens(R.dimen.dialog_item_height);
        //行 一个的平均距离
        averageHeight = bottomLine / rowCharactor.length;


        // Fills the plot area and then the date strip below it, whose height matches the touch
        // cut-off in onTouchEvent.
        paint.setColor(Color.parseColor("#ffffff"));
        canvas.drawRect(left, top, right, bottomLine, paint);


        paint.setColor(Color.parseColor("#ffffff"));
        canvas.drawRect(left, bottomLine, right, bottomLine + this.measureHeigth / 20, paint);

        paint.setColor(Color.parseColor("#ffffff"));
        paint.setStrokeWidth(3);
        // Vertical line at midLine, the x that getCurrentCircle compares against.
        canvas.drawLine(this.measureWidth / 2, bottomLine, midLine, 0, paint);
        /**
         * 绘制x轴底部文字
         */
        ArrayList<abscissaTime> abscissaData = getAbscissaData2();
        paint.setColor(Color.parseColor("#333333"));
        paint.setTextSize(CommonUtils.getDimens(R.dimen.textsize_12));
        for (int i = 0; i < abscissaData.size(); i++) {
            float y = bottomLine + CommonUtils.getDimens(R.dimen.padding_25dp);


            if (i == 0) {
                xPosition = baseX - CommonUtils.getDimens(R.dimen.padding_20dp);
            } else {
                // Same step per day as the points, so label i lines up with records whose offset
                // is i.
                xPosition = baseX - i * averageWidth - CommonUtils.getDimens(R.dimen.padding_20dp);
            }

            /**
             * 只绘制左侧留白之外的日期
             */
            if (xPosition > CommonUtils.getDimens(R.dimen.padding_30dp)) {
                int bloodMonth = abscissaData.get(i).getMonth();
                int bloodDay = abscissaData.get(i).getDayOfMonth();

                String strBloodMonth = "";
                String strBloodDay = "";
                if (bloodMonth < 10) {
                    strBloodMonth = "0" + bloodMonth;
                } else {
                    strBloodMonth = "" + bloodMonth;
                }
                if (bloodDay < 10) {
                    strBloodDay = "0" + bloodDay;
                } else {
                    strBloodDay = "" + bloodDay;
                }
                String strDate = strBloodMonth + "/" + strBloodDay;
                canvas.drawText(strDate, xPosition, y, paint);
            }
        }
        // Keeps the oldest label's x for the right-drag limit in onTouchEvent.
        lastPosition = xPosition;
    }

    /**
     * 算出对应年月的最大多少号（代表当月多少天）
     */
    public static int getMonthLastDay(int year, int month) {
        // Moving to day 1 and rolling DATE back by one wraps to the month's last day without
        // changing the month. For example, year 2024 and month 2 give 29.
        Calendar a = Calendar.getInstance();
        a.set(Calendar.YEAR, year);
        a.set(Calendar.MONTH, month - 1);//月份从 0-11
        a.set(Calendar.DATE, 1); // Calendar.DAY_OF_MONTH 设置当前日期 为 1号
        a.roll(Calendar.DATE, -1);//是Calendar.DATE 减1 ,得到  当前月最大的一天
        return a.get(Calendar.DATE);
    }


    /**
     * Builds the axis dates from today back to the 1st, then from the last day of the previous
     * month back to its 1st; in January that month is December of last year. For example, 10 March
     * in a 28-day-February year gives 10 + 28 = 38 entries.
     */
    private ArrayList<abscissaTime> getAbscissaData2() {
        ArrayList<abscissaTime> strings = new ArrayList<>();
        //当前时间
        String currentTime = getCurrentTime();
        //当前年
        int currentTime_Year = Integer.parseInt(currentTime.substring(0, 4));
        //当前月
        int currentTime_Month = Integer.parseInt(currentTime.substring(5, 7));
        //当前天
        int currentTime_Day = Integer.parseInt(currentTime.substring(8, 10));

        //上个月总天数
        int monthLastDay1 = -1;
        if (currentTime_Month > 1) {
            //同年，不同月
            monthLastDay1 = getMonthLastDay(currentTime_Year, currentTime_Month - 1);//上个月的总天数
        } else {
            //1月份 (跨年)
            monthLastDay1 = getMonthLastDay(currentTime_Year - 1, 12);//12月总天数
        }


        /**
         * 当前月从今天到1号
         */
        for (int j = currentTime_Day; j >= 1; j--) {
            abscissaTime ti = new abscissaTime();
            ti.setYear(currentTime_Year);
            ti.setMonth(currentTime_Month);
            ti.setDayOfMonth(j);
            strings.add(ti);
        }

        /**
         * 上个月总天数
         */
        for (int i = monthLastDay1; i >= 1; i--) {
            abscissaTime ti = new abscissaTime();
            if (currentTime_Month > 1) {
                //同年，不同月
                ti.setMonth(currentTime_Month - 1);
                ti.setYear(currentTime_Year);
            } else {
                //1月份 (跨年)
                ti.setMonth(12);
                ti.setYear(currentTime_Year - 1);
            }
            ti.setDayOfMonth(i);
            strings.add(ti);
        }


        return strings;

    }

    /**
     * Keeps the given list reference and redraws; later changes to the list appear on the next
     * draw.
     */
    public void setData(ArrayList<StoolsDTO> strings) {
        this.bloodGlucoseList = strings;
        invalidate();
    }

    /**
     * Reports each point whose x lies within 5 px of the centre line, so a release can fire the
     * listener several times or not at all. HashMap iteration order decides the order of the
     * calls.
     */
    private void getCurrentCircle() {
        if (hmPositon.size() > 0) {
            Iterator<Map.Entry<Integer, Double>> iterator = hmPositon.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Integer, Double> next = iterator.next();
                //中间线落在该点前后5的范围内时，回调该位置
                if (midLine >= next.getValue() - 5 && midLine <= next.getValue() + 5) {
                    mListener.onPositionChanged(next.getKey());
                }

            }
        }
    }

    //当前几号
    private int getCurrentDay() {
        //当前时间
        String currentTime = getCurrentTime();
        //当前天
        String currentDay = currentTime.substring(8, 10);
        // Parses the day digits of getCurrentTime, dropping a leading zero. For example, "09"
        // gives 9.
        String substring = currentDay.substring(0, 1);
        int currTime_Day = -1;
        if (Integer.parseInt(substring) == 0) {
            currTime_Day = Integer.parseInt(currentDay.substring(1));
        } else {
            currTime_Day = Integer.parseInt(currentDay);
        }
        return currTime_Day;
    }

    //当前月份
    private int getCurrentMonth() {
        //月份
        String currentTime = getCurrentTime();
        //当前月
        String currentMouth = currentTime.substring(5, 7);
        // Same leading-zero handling for the month digits at index 5 to 7. For example, "03" gives
        // 3.
        String mouth = currentMouth.substring(0, 1);
        int curr_mouth = -1;
        if (Integer.parseInt(mouth) == 0) {
            curr_mouth = Integer.parseInt(currentMouth.substring(1));
        } else {
            curr_mouth = Integer.parseInt(currentMouth);
        }
        return curr_mouth;
    }
}
