/*
 * Draws a blood-lipid trend chart with up to four series (total cholesterol, triglycerides, HDL,
 * LDL). setLipidData stores the series and calls setData, which turns the given maximum and
 * minimum into a vertical scale: mMin, mAverageDistance (value units per grid row) and the row
 * labels. onDraw then paints background bands, one horizontal grid line per label and each series
 * as dots joined by lines, with dates drawn under the first series only. A value maps to y as
 * bottomLine - (value - mMin) * averageHeight / mAverageDistance, so setData must run before any
 * data is drawn. Points are placed right to left, one sixth of the width apart, and the first-page
 * and last-page flags shift the points at the edges.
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
import com.elvano.healthyarchives.com.jklc.entity.responsebean.BloodFatDataNew;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 血脂曲线View
 */
public class MonitorViewLipids extends View {

    /**
     * Only the length of this array matters when drawing: onDraw divides the plot height by it,
     * and drawRow draws one line per entry. setData replaces it with 8 labels, or with a fixed
     * 7-entry array when the data is empty.
     */
    private String[] rowCharactor = {"40", "60", "80", "120", "140", "180", "7", "0", "0"};
    private Paint paint, paint1, paint2, paint3, paint4;
    private Paint paintBackground1, paintBackground2, paintBackground3;
    /**
     * measureWidth comes from the width spec size whatever its mode, while measureHeigth is 0
     * unless the height spec is EXACTLY.
     */
    private int measureWidth, measureHeigth;
    /**
     * Y of the lowest grid line, 60dp above the view bottom, and the pixel gap between grid lines;
     * both are recomputed on every onDraw.
     */
    private float bottomLine;
    private float averageHeight;
    /**
     * One sixth of the width: the horizontal spacing between neighbouring data points.
     */
    private float averageWidth;
    private float baseX;
    private float midLine;
    private Scroller scroller;
    private float downX, downY;
    private float xPosition;

    private String[] rowCharactorTemperature = {"35", "36", "37", "38", "39", "40", "41", "42"};
    private String[] rowCharactorBloodPressure = {"60", "70", "80", "90", "100", "110", "120"};
    private String[] rowCharactorBloodGlu = {"0", "1", "2", "3", "4", "5", "6"};

    private String[] rowCharactorHeight = {"150", "155", "160", "165", "170", "175", "180"};
    private String[] rowCharactorWeight = {"50", "55", "60", "65", "70", "75", "80"};

    float totalDix = 0;
    float lastPosition = 0;

    /**
     * Screen density, used to turn dp offsets into pixels for the date rows and the bottom margin.
     */
    private float mDensity;
    /**
     * Value units per grid row, set by setData; it divides averageHeight, so at its initial 0 the
     * point positions would be infinite.
     */
    private float mAverageDistance;

    /**
     * mMonitorData to mMonitorData3 hold cholesterol, triglyceride, HDL and LDL in that order, and
     * are drawn in that order.
     */
    private ArrayList<BloodFatDataNew> mMonitorData = new ArrayList<>();
    private ArrayList<BloodFatDataNew> mMonitorData1 = new ArrayList<>();
    private ArrayList<BloodFatDataNew> mMonitorData2 = new ArrayList<>();
    private ArrayList<BloodFatDataNew> mMonitorData3 = new ArrayList<>();
    private ArrayList<BloodFatDataNew> mMonitorData4 = new ArrayList<>();
    /**
     * Read by onTouchEvent as Bloodglucose or Bloodpressure items, chosen by mType.
     */
    private ArrayList<Object> mAbnormalList = new ArrayList<>();
    private int mType = 0;
    /**
     * Paging flags from setData: mIsFirst and mIsLast choose which startX formula
     * paintLineAndCircle uses.
     */
    private boolean mIsFirst = true;
    /**
     * Previous point of the series being drawn; mLastX == 0 means no previous point, so no
     * connecting line is drawn.
     */
    private float mLastX = 0;
    private float mLastX1 = 0;
    private float mLastX2 = 0;
    private float mLastX3 = 0;
    private float mLastX4 = 0;
    private float mLastY = 0;
    private float mLastY1 = 0;
    private float mLastY2 = 0;
    private float mLastY3 = 0;
    private float mLastY4 = 0;
    private PositionChangedListener mListener;
    /**
     * Lower and upper values of the vertical scale; mMin is subtracted from every value before it
     * is scaled to pixels.
     */
    private int mMin;
    private int mMax;
    private AbnormalPointClickedListener mAbnormalListener;
    private int mRightOrLeft = 3;
    private boolean mIsLast;
    private int mSize;


    public MonitorViewLipids(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initePaint();
    }


    public MonitorViewLipids(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public MonitorViewLipids(Context context) {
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
        // In any mode other than EXACTLY (wrap_content, for example) the measured size stays 0.
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;// match_parent , accurate
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;// match_parent , accurate
        }
        setMeasuredDimension(width, height);
        WindowManager manager = (WindowManager) this.getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();

        manager.getDefaultDisplay().getMetrics(dm);
        int widthPixels = dm.widthPixels;
        int heightPixels = dm.heightPixels;


        measureHeigth = height;
        measureWidth = MeasureSpec.getSize(widthMeasureSpec);
        midLine = measureWidth / 2;

        // measureWidth is an int, so this is integer division: a width of 1080 gives 180.
        averageWidth = measureWidth / 6;
        baseX = measureWidth - CommonUtils.getDimens(R.dimen.dialog_item_height);
    }

    private void initePaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint3 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint4 = new Paint(Paint.ANTI_ALIAS_FLAG);

        paintBackground1 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintBackground2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintBackground3 = new Paint(Paint.ANTI_ALIAS_FLAG);

        // One shared Paint draws dates, grid lines and points, so each drawing step sets its own
        // colour and size first.
        paint.setColor(Color.parseColor("#1698CC"));
        // Drives computeScroll.
        scroller = new Scroller(this.getContext());
        mDensity = getContext().getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawing order sets the stacking: background bands first, then grid lines, then the
        // series on top.
        super.onDraw(canvas);
        // Example: height 900 at density 3 gives bottomLine 720; with 8 labels, averageHeight is
        // 90.
        bottomLine = measureHeigth - 60 * mDensity;
        averageHeight = bottomLine / rowCharactor.length;
        //背景
        drawBackground(canvas);
        //横坐标
        drawRow(canvas);
        //图线
        drawAbscissa(canvas);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // Only a press is handled. Each stored abnormal point whose centre lies within 20
                // px of the press in both x and y is reported, so overlapping points can fire the
                // listener more than once.
                if (mAbnormalList.size() > 0) {
                    for (int i = 0; i < mAbnormalList.size(); i++) {
                        Object o = mAbnormalList.get(i);
                        if (mType == OtherConstants.BLOODGLUCOSE) {
                            Bloodglucose bloodglucose = (Bloodglucose) o;
                            float viewPositionX = bloodglucose.getViewPositionX();
                            float viewPositionY = bloodglucose.getViewPositionY();
                            //点击位置在点周围20像素内即视为点中
                            if (downX < viewPositionX + 20 && downX > viewPositionX - 20
                                    && downY < viewPositionY + 20 && downY > viewPositionY - 20) {
                                // Without a listener the hit is ignored.
                                if (mAbnormalListener != null)
                                    mAbnormalListener.onAbnormalPointClicked(bloodglucose);
                            }
                        } else if (mType == OtherConstants.BLOODPRESSURE) {
                            Bloodpressure bloodpressure = (Bloodpressure) o;
                            float viewPositionX = bloodpressure.getViewPositionX();
                            float viewPositionY = bloodpressure.getViewPositionY();
                            //点击位置在点周围20像素内即视为点中
                            if (downX < viewPositionX + 20 && downX > viewPositionX - 20
                                    && downY < viewPositionY + 20 && downY > viewPositionY - 20) {
                                if (mAbnormalListener != null)
                                    mAbnormalListener.onAbnormalPointClicked(bloodpressure);
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
        // Returning true consumes the press, so the view keeps getting the rest of the gesture.
        return true;
    }

    /**
     * The offset is negated, so a positive x moves the content to the right.
     */
    public void scrollTo(int x) {
        super.scrollTo(-x, 0);
    }

    /**
     * Returns the scroll offset in the same negated sense as scrollTo(int).
     */
    private int MygetScollX() {
        return -getScrollX();
    }

    @Override
    public void computeScroll() {
        // While the scroller is still animating, apply its current x through the negated scrollTo
        // and redraw, which calls this method again on the next frame.
        if (scroller.computeScrollOffset()) {
            int currX = scroller.getCurrX();

            scrollTo((currX));
            invalidate();
        }
    }

    private void drawAbscissa(Canvas canvas) {
        // mLastX and mLastY are reset before each series so that its first point does not connect
        // to the previous series' last point.
        mLastY = (float) 0.0;
        mLastX = (float) 0.0;

        // Only the lipid type draws series; for other types only the background and grid are
        // painted.
        if (mMonitorData != null && mType == OtherConstants.LIPIDSDTO) {
            paintLineAndCircle(canvas, mMonitorData, "总胆固醇", true);
            mLastY = (float) 0.0;
            mLastX = (float) 0.0;
            // The later series pass false, so dates are drawn once, taken from the cholesterol
            // list.
            paintLineAndCircle(canvas, mMonitorData1, "甘油三酯", false);
            mLastY = (float) 0.0;
            mLastX = (float) 0.0;
            paintLineAndCircle(canvas, mMonitorData2, "高密度脂蛋白", false);
            mLastY = (float) 0.0;
            mLastX = (float) 0.0;
            paintLineAndCircle(canvas, mMonitorData3, "低密度脂蛋白", false);

        }
    }

    private void paintLineAndCircle(Canvas canvas, ArrayList<BloodFatDataNew> datas, String types, boolean isDrawDate) {
        // Index i counts from the right edge: item 0 is the rightmost point on the page.
        for (int i = 0; i <= datas.size() - 1; i++) {
            // Reset to the date text style at each step, because the previous point left the
            // series colour on the shared paint.
            paint.setColor(getResources().getColor(R.color.black333));
            paint.setStrokeWidth(1);
            paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));
            BloodFatDataNew bloodFatData = datas.get(i);

            String date = bloodFatData.getCreateDate();

            if (ExitApplication.isDebug) {

            }
            //线性时间
            float startDayY = bottomLine + 20 * mDensity;
            // Day, month and year are drawn on three rows at 20, 35 and 50 dp below bottomLine.
            float startMonthY = bottomLine + 35 * mDensity;
            float startYearY = bottomLine + 50 * mDensity;
            float startX;
            // First page: width 1080 and step 180 give x = 900 for i = 0, down to x = 0 for i = 5.
            if (mIsFirst) {
                startX = measureWidth - (i + 1) * averageWidth;
                // A seventh item (index 6) on the first page is moved left of the view, in
                // proportion to how far it lies from its neighbour in the full list.
                if (mType == OtherConstants.LIPIDSDTO && i == datas.size() - 1 && i == 6) {
                    //记录当前数据
                    int originalListPosition1 = bloodFatData.getOriginalListPosition();
                    BloodFatDataNew bloodFatData1 = datas.get(i - 1);
                    //记录上一个数据
                    int originalListPosition2 = bloodFatData1.getOriginalListPosition();
                    //计算上一个数据与当前数据的差值
                    int gap = originalListPosition1 - originalListPosition2;
                    // Example: original positions 12 and 10 give gap 2, so startX = -360 (just
                    // off-screen to the left) and the joining line slopes in from the edge.
                    startX = 0 - gap * averageWidth;
                }
            } else if (mType == OtherConstants.LIPIDSDTO) {
                // On a later page the first item is placed at or past the right edge, depending on
                // how far the next item is in the full list.
                if (i == 0 && datas.size() > 1) {
                    //记录当前数据
                    int originalListPosition1 = bloodFatData.getOriginalListPosition();
                    // This reads index 1, so it only runs when the page has at least two
                    // items.
                    BloodFatDataNew bloodFatData1 = datas.get(1);
                    //记录下一个数据
                    int originalListPosition2 = bloodFatData1.getOriginalListPosition();
                    //计算下一个数据与当前数据的差值
                    int gap = originalListPosition2 - originalListPosition1 - 1;
                    // Example: positions 3 and 4 give gap 0, so x = 1080 (right edge); positions 3
                    // and 6 give gap 2, so x = 1440.
                    startX = measureWidth + gap * averageWidth;
                } else if (mIsLast) {
                    // On the last page there is no offset for the edge points: x = width - i *
                    // step.
                    startX = measureWidth - i * averageWidth;

                } else if (i == datas.size() - 1 && i == 7) {
                    //记录当前数据
                    int originalListPosition1 = bloodFatData.getOriginalListPosition();
                    BloodFatDataNew bloodFatData1 = datas.get(i - 1);
                    //记录上一个数据
                    int originalListPosition2 = bloodFatData1.getOriginalListPosition();
                    //计算上一个数据与当前数据的差值
                    int gap = originalListPosition1 - originalListPosition2;
                    // The eighth item (index 7) of a middle page goes off the left edge by its gap
                    // to the previous item, as on the first page.
                    startX = 0 - gap * averageWidth;
                } else {

                    // Example: i = 1 gives 900 and i = 6 gives 0.
                    startX = measureWidth - i * averageWidth;
                }

            } else {
                // Types other than lipids always use the plain right-to-left spacing.
                startX = measureWidth - i * averageWidth;
            }

            // Dates are drawn before the empty-value check, so a date still appears under an item
            // whose point is skipped.
            if (!TextUtils.isEmpty(date) && isDrawDate) {
                //取出时间 且显示
                String year = date.substring(0, 4);
                // The date must follow a yyyy-MM-dd layout: year is chars 0-3, month chars 5-6,
                // and day is everything from index 8 on. A string shorter than 8 chars throws.
                String month = date.substring(5, 7);
                String day = date.substring(8);
                canvas.drawText(day + "日", startX, startDayY, paint);
                canvas.drawText(month + "月", startX, startMonthY, paint);
                canvas.drawText(year + "年", startX, startYearY, paint);
            }

            //跳过空值以及为0的点
            if (OtherConstants.LIPIDSDTO == mType && TextUtils.equals("总胆固醇", types)) {
                // Only an empty value or the exact string "0" is skipped; "0.0" passes this check
                // and is plotted at bottomLine.
                String chol = bloodFatData.getValue();
                if (TextUtils.isEmpty(chol) || TextUtils.equals("0", chol)) {
                    continue;
                }
            } else if (OtherConstants.LIPIDSDTO == mType && TextUtils.equals("甘油三酯", types)) {
                String tg = bloodFatData.getValue();
                if (TextUtils.isEmpty(tg) || TextUtils.equals("0", tg)) {
                    continue;
                }
            } else if (OtherConstants.LIPIDSDTO == mType && TextUtils.equals("高密度脂蛋白", types)) {
                String hdl = bloodFatData.getValue();
                if (TextUtils.isEmpty(hdl) || TextUtils.equals("0", hdl)) {
                    continue;
                }
            } else if (OtherConstants.LIPIDSDTO == mType && TextUtils.equals("低密度脂蛋白", types)) {
                String ldl = bloodFatData.getValue();
                if (TextUtils.isEmpty(ldl) || TextUtils.equals("0", ldl)) {
                    continue;
                }
            }

            // Pixels per value unit. Example: averageHeight 90 and mAverageDistance 1 give 90 px
            // per mmol.
            float average1 = averageHeight / mAverageDistance;
            float v = 0;
            // The circle centre is offset by its radius (8 px) so that it sits right of the date
            // text start.
            float pointStartX = startX + 4 * 2;
            if (mType == OtherConstants.LIPIDSDTO && TextUtils.equals("总胆固醇", types)) {
                String chol = bloodFatData.getValue();
                // Float.parseFloat throws NumberFormatException on a non-numeric value.
                v = Float.parseFloat(chol) - mMin;
                paint.setColor(getResources().getColor(R.color.view_create_lipids1));
            } else if (mType == OtherConstants.LIPIDSDTO && TextUtils.equals("甘油三酯", types)) {
                String chol = bloodFatData.getValue();
                v = Float.parseFloat(chol) - mMin;
                paint.setColor(getResources().getColor(R.color.view_create_lipids2));
            } else if (mType == OtherConstants.LIPIDSDTO && TextUtils.equals("高密度脂蛋白", types)) {
                String chol = bloodFatData.getValue();
                v = Float.parseFloat(chol) - mMin;
                paint.setColor(getResources().getColor(R.color.view_create_lipids3));
            } else if (mType == OtherConstants.LIPIDSDTO && TextUtils.equals("低密度脂蛋白", types)) {
                String chol = bloodFatData.getValue();
                v = Float.parseFloat(chol) - mMin;
                paint.setColor(getResources().getColor(R.color.view_create_lipids4));
            }
            // Example: bottomLine 720, mMin 0, 90 px per unit and value 5.2 give y = 720 - 468 =
            // 252.
            float pointStartY = bottomLine - v * average1;

            //画数据点
            canvas.drawCircle(pointStartX, pointStartY, (float) (4 * 2), paint);
            // The line uses the series colour just set on the shared paint.
            if (mLastX != 0) {
                canvas.drawLine(pointStartX, pointStartY, mLastX, mLastY, paint);
            }
            // The current point becomes the start of the next segment in this series.
            mLastX = pointStartX;
            mLastY = pointStartY;

        }
    }

    @Nullable
    private ArrayList<Bloodglucose> parseToListBloodglucose(Map<String, Object> map, ArrayList<Bloodglucose> listBloodglucose2) {
        //表示所有的值
        Set<Map.Entry<String, Object>> entries1 = map.entrySet();

        for (Iterator<Map.Entry<String, Object>> iterator1 = entries1.iterator(); iterator1.hasNext(); ) {
            Map.Entry<String, Object> next1 = iterator1.next();
            Object value1 = next1.getValue();
            Gson gson = new Gson();
            String s = gson.toJson(value1);
            listBloodglucose2 = gson.fromJson(s, new TypeToken<ArrayList<Bloodglucose>>() {
            }.getType());
        }
        return listBloodglucose2;
    }

    @Nullable
    private ArrayList<Bloodpressure> parseToListBloodpressure(Map<String, Object> map, ArrayList<Bloodpressure> listBloodprssure) {
        //表示所有的值
        Set<Map.Entry<String, Object>> entries1 = map.entrySet();

        for (Iterator<Map.Entry<String, Object>> iterator1 = entries1.iterator(); iterator1.hasNext(); ) {
            Map.Entry<String, Object> next1 = iterator1.next();
            Object value1 = next1.getValue();
            Gson gson = new Gson();
            String s = gson.toJson(value1);
            listBloodprssure = gson.fromJson(s, new TypeToken<ArrayList<Bloodpressure>>() {
            }.getType());
        }

        return listBloodprssure;
    }

    //画横坐标
    private void drawRow(Canvas canvas) {
        // Each line spans the full width, from the bottom line upward in steps of averageHeight.
        float startX = 0;
        float stopX = measureWidth;

        // The loop runs once per label, so 8 labels give lines at bottomLine down to bottomLine -
        // 7 * averageHeight.
        for (int i = 0; i < rowCharactor.length; i++) {
            paint.setColor(getResources().getColor(R.color.blackCC));
            paint.setStrokeWidth(1);
            float startY = bottomLine - averageHeight * i;
            float stopY = startY;
            canvas.drawLine(startX, startY, stopX, stopY, paint);
        }

    }

    //画背景
    private void drawBackground(Canvas canvas) {
        // Bands use the same value-to-y mapping as the points, so they line up with the plotted
        // values; lipids get no bands.
        float left = 0;
        float right = measureWidth;
        float backgroudStartY1;
        float backgroudStartY2;
        float backgroudStartY3;
        float backgroudStartY4;
        float average1;
        // The glucose bands need data, because the mapping needs the scale set by setData.
        if (mType == OtherConstants.BLOODGLUCOSE && mMonitorData.size() > 0) {
            //当类型不同时 间均值取的不同
            average1 = averageHeight / mAverageDistance;
            float backgroud1 = (float) 11.1;
            float backgroud2 = (float) 7.8;
            float backgroud3 = (float) 6.1;
            float backgroud4 = (float) 3.9;
            // A higher value gives a smaller y, so each rectangle spans from the upper threshold
            // down to the lower one.
            backgroudStartY1 = bottomLine - (backgroud1 - mMin) * average1;
            backgroudStartY2 = bottomLine - (backgroud2 - mMin) * average1;
            backgroudStartY3 = bottomLine - (backgroud3 - mMin) * average1;
            backgroudStartY4 = bottomLine - (backgroud4 - mMin) * average1;
            canvas.drawRect(left, backgroudStartY1, right, backgroudStartY2, paintBackground1);
            canvas.drawRect(left, backgroudStartY2, right, backgroudStartY3, paintBackground2);
            canvas.drawRect(left, backgroudStartY3, right, backgroudStartY4, paintBackground3);


        } else if (mType == OtherConstants.BLOODPRESSURE) {
            // Blood pressure bands are drawn even without data.
            paintBackground1.setColor(getResources().getColor(R.color.view_background_pressure1));
            paintBackground2.setColor(getResources().getColor(R.color.view_background_pressure2));
            average1 = averageHeight / mAverageDistance;
            float backgroud1 = (float) 140;
            float backgroud2 = (float) 90;
            float backgroud3 = (float) 60;
            backgroudStartY1 = bottomLine - (backgroud1 - mMin) * average1;
            backgroudStartY2 = bottomLine - (backgroud2 - mMin) * average1;
            backgroudStartY3 = bottomLine - (backgroud3 - mMin) * average1;
            canvas.drawRect(left, backgroudStartY1, right, backgroudStartY2, paintBackground1);
            canvas.drawRect(left, backgroudStartY2, right, backgroudStartY3, paintBackground2);

        }


    }


    /**
     * Stores the type, paging flags and primary series, then builds the vertical scale from the
     * given range. With 8 labels, averageHeight = bottomLine / 8, so mMax = mMin + 8 *
     * mAverageDistance maps to y = 0, the top of the view.
     */
    public void setData(ArrayList<BloodFatDataNew> data, double maxNumber, double minNumber, boolean isFirst, boolean isLast, int type) {

        //记录type 绘图独立
        mType = type;
        //用来记录第一次数据
        mIsFirst = isFirst;
        //用来记录最后一次数据
        mIsLast = isLast;

        //数据源
        mMonitorData = data;


        //体温
        if (type == OtherConstants.TEMPERATURE) {
            //重置rowCharactor
            this.rowCharactor = rowCharactorTemperature;
            // Temperature keeps its fixed labels; mMax and mAverageDistance keep their earlier
            // values.
            mMin = 35;
        } else {
            if (type == OtherConstants.LIPIDSDTO) {
                // The lipid maximum is rounded up to 8, 16, 24 or 32. Above 32 no branch matches
                // and mMax keeps its earlier value (0 on a new view).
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
                // The int division happens before the value is stored as a float: 8, 16, 24 and 32
                // give 1, 2, 3 and 4.
                mAverageDistance = (mMax - mMin) / 8;
            } else if (type == OtherConstants.BLOODGLUCOSE) {
                // Glucose steps: a maximum of 13 or less gives 14, of 17 or less gives 18, of 25
                // or less gives 26, of 34 or less gives 34; with mMin 2, (14 - 2) / 8 gives 1.5.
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

                mAverageDistance = (float) ((mMax - mMin) / 8.0);

                // Formatting with US symbols always gives a "." decimal separator, which
                // Float.parseFloat needs; a comma locale would make it throw.
                DecimalFormat df = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
                mAverageDistance = Float.parseFloat(df.format(mAverageDistance));
            }
            //血压
            else if (type == OtherConstants.BLOODPRESSURE) {
                // Rounds up to the next ten above the maximum and down to the ten below the
                // minimum: max 135 gives 140, min 72 gives 60.
                mMax = (int) ((Math.floor(maxNumber / 10) + 1) * 10);

                mMin = (int) ((Math.floor(minNumber / 10) - 1) * 10);

                // One of the two comparisons holds for any non-NaN maxNumber, so mMax becomes
                // maxNumber + 10 truncated: 135 gives 145.
                if (mMax + 10 <= maxNumber || mMax + 10 >= maxNumber) {
                    mMax = (int) (maxNumber + 10);
                }

                // The top of the scale is at least 150.
                if (mMax <= 140)
                    mMax = 150;

                mAverageDistance = 0;

                //通过加1的方法寻找能被8整除的区间 以此作为均值
                if (mMin <= 0) {
                    mMin = 0;
                }

                // Raises mMin one step at a time, while it stays below minNumber, until (mMax -
                // mMin) is divisible by 8. Example: mMax 145, mMin 60, min 72 stops at 65 with 10
                // per row.
                for (int i = mMin; i < minNumber; i++) {
                    mMin = i;
                    int distance = mMax - mMin;
                    int remainder = distance % 8;
                    int integer = distance / 8;
                    if (remainder == 0) {
                        mAverageDistance = integer;
                        break;
                    }
                }

                // When no such mMin exists, mMin is left at the last value tried and mMax is
                // raised instead. Example: mMax 145, mMin 60, min 61 reaches 148, giving 11 per
                // row.
                if (mAverageDistance == 0) {
                    for (int i = mMax; ; i++) {
                        mMax = i;
                        int distance = mMax - mMin;
                        int remainder = distance % 8;
                        int integer = distance / 8;
                        if (remainder == 0) {
                            mAverageDistance = integer;
                            break;
                        }
                    }
                }
            } else {
                // Same search as blood pressure, without the +10 margin or the 150 floor.
                mMax = (int) ((Math.floor(maxNumber / 10) + 1) * 10);

                mMin = (int) ((Math.floor(minNumber / 10) - 1) * 10);

                mAverageDistance = 0;

                if (mMin <= 0) {
                    mMin = 0;
                }

                for (int i = mMin; i < minNumber; i++) {
                    mMin = i;
                    int distance = mMax - mMin;
                    int remainder = distance % 8;
                    int integer = distance / 8;
                    if (remainder == 0) {
                        mAverageDistance = integer;
                        break;
                    }
                }

                if (mAverageDistance == 0) {
                    for (int i = mMax; ; i++) {
                        mMax = i;
                        int distance = mMax - mMin;
                        int remainder = distance % 8;
                        int integer = distance / 8;
                        if (remainder == 0) {
                            mAverageDistance = integer;
                            break;
                        }
                    }
                }
            }
            // Builds the eight label values mMin, mMin + d, up to mMin + 7d, where d is
            // mAverageDistance.
            float[] needValue = new float[8];
            for (int i = 0; i < needValue.length; i++) {
                needValue[i] = mMin + i * mAverageDistance;
            }
            String[] labels = new String[8];
            for (int i = 0; i < needValue.length; i++) {

                // Values below 100 get two leading spaces; the float is printed as is, for example
                // "  65.0".
                if (needValue[i] < 100) {
                    labels[i] = "  " + needValue[i];
                } else {
                    labels[i] = needValue[i] + "";
                }
            }
            // With 8 labels, onDraw gets 8 grid rows.
            this.rowCharactor = labels;
        }
        //空值时 也要绘制
        if (data.size() == 0) {
            //重置 防止没有数据绘制横坐标时显示错误

            if (type == OtherConstants.LIPIDSDTO || type == OtherConstants.BLOODGLUCOSE) {
                // With no data, fixed 7-entry label arrays set the grid row count; waistline
                // reuses the weight labels.
                rowCharactor = rowCharactorBloodGlu;
            } else if (type == OtherConstants.HEIGHTDTO) {
                rowCharactor = rowCharactorHeight;
            } else if (type == OtherConstants.WEIGHTDTO) {
                rowCharactor = rowCharactorWeight;
            } else if (type == OtherConstants.WAISTLINEDTO) {
                rowCharactor = rowCharactorWeight;
            } else if (type == OtherConstants.BLOODPRESSURE) {
                rowCharactor = rowCharactorBloodPressure;
            }
        }
        // postInvalidate schedules a redraw and can be called from a thread other than the UI
        // thread.
        postInvalidate();
    }

    /**
     * Stores the four lipid series, then calls setData with cholesterol as the primary series. The
     * scale comes only from maxNumber, so the caller must pass a maximum that covers all four
     * series, and type must be the lipid type for them to be drawn.
     */
    public void setLipidData(ArrayList<BloodFatDataNew> chole, ArrayList<BloodFatDataNew> tg, ArrayList<BloodFatDataNew> hdl, ArrayList<BloodFatDataNew> ldl, double maxNumber, double minNumber, boolean isFirst, boolean isLast, int type) {
        mMonitorData = chole;

        mMonitorData1 = tg;
        mMonitorData2 = hdl;
        mMonitorData3 = ldl;


        // The series colours used when drawing are set on the shared paint inside
        // paintLineAndCircle.
        paint1.setColor(getResources().getColor(R.color.view_create_lipids2));
        paint2.setColor(getResources().getColor(R.color.view_create_lipids3));
        paint3.setColor(getResources().getColor(R.color.view_create_lipids4));

        // Must run last: setData ends by requesting the redraw that reads these lists.
        setData(chole, maxNumber, minNumber, isFirst, isLast, type);

    }

    public void setOnPositionChangedListener(PositionChangedListener listener) {
        mListener = listener;
    }

    /**
     * The listener receives the matched Bloodglucose or Bloodpressure object itself.
     */
    public void setOnAbnormalPointClickedListener(AbnormalPointClickedListener listener) {
        mAbnormalListener = listener;
    }

    public interface PositionChangedListener {
        void onPositionChanged(int position);
    }

    /**
     * The point is passed as Object, so the receiver must cast it according to the chart type.
     */
    public interface AbnormalPointClickedListener {
        void onAbnormalPointClicked(Object point);
    }
}
