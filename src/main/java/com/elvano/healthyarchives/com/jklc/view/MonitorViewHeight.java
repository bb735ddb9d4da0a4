/*
 * Draws a horizontally paged line chart of one kind of health record (height, weight, waistline,
 * temperature, blood lipids, blood glucose or blood pressure): grid rows, optional coloured value
 * bands, a three-line date under each column, and points joined by lines. A caller first calls
 * setData, which sets mType, the first and last page flags, the height/weight/waist list and the
 * vertical scale (mMin, mAverageDistance, rowCharactor); the map-based series come from
 * setLipidData, setBloodglucoseData or setBloodPressureData. onDraw then runs drawBackground,
 * drawRow and drawAbscissa, which all use the shared layout values bottomLine, averageHeight and
 * averageWidth. Columns are laid out from the right edge, one sixth of the width each, and a
 * reading's time of day shifts it within its column. Out-of-range glucose and pressure readings
 * record their screen position into mAbnormalList, which onTouchEvent hit-tests to report taps to
 * the AbnormalPointClickedListener.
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
import com.elvano.healthyarchives.com.jklc.entity.Temperature;
import com.elvano.healthyarchives.com.jklc.entity.WaistlineDto;
import com.elvano.healthyarchives.com.jklc.entity.WeightDto;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.HeightOrWeightOrWaist;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class MonitorViewHeight extends View{
    private PositionChangedListener mListener;
    /**
     * paint is the only Paint used for lines, text and points; its colour, stroke width and text
     * size are set again before each use, so the order of those setter calls inside a loop
     * matters.
     */
    private Paint paint, paint1, paint2, paint3, paint4;
    /**
     * Fill paints for the horizontal value bands in drawBackground; their colours come from
     * setBloodglucoseData or setBloodPressureData, and the pressure branch of drawBackground also
     * sets them itself.
     */
    private Paint paintBackground1, paintBackground2, paintBackground3;

    /**
     * Pixels per dp, used for the 60 dp bottom margin and the 20, 35 and 50 dp offsets of the date
     * lines.
     */
    private float mDensity;

    /**
     * Only the length of this array affects drawing: onDraw divides bottomLine by it to get
     * averageHeight, and drawRow draws one grid line per entry. setData replaces it with 8
     * generated labels or with one of the fixed arrays below.
     */
    private String[] rowCharactor = {"40", "60", "80", "120", "140", "180", "7", "0", "0"};
    /**
     * Fixed label sets. The temperature set has 8 entries, matching the generated scales; the
     * others have 7, which setData uses when the height/weight/waist list is empty, so the chart
     * then has 7 rows instead of 8.
     */
    private String[] rowCharactorTemperature = {"35", "36", "37", "38", "39", "40", "41", "42"};
    private String[] rowCharactorBloodPressure = {"60", "70", "80", "90", "100", "110", "120"};
    private String[] rowCharactorBloodGlu = {"0", "1", "2", "3", "4", "5", "6"};
    private String[] rowCharactorHeight = {"150", "155", "160", "165", "170", "175", "180"};
    private String[] rowCharactorWeight = {"50", "55", "60", "65", "70", "75", "80"};
    float totalDix = 0;
    float lastPosition = 0;
    /**
     * Animates scrolling through computeScroll; its current x is applied with the negating
     * scrollTo(int).
     */
    private Scroller scroller;
    /**
     * Each list holds one map per column, keyed by the date text, whose value is converted through
     * Gson into the bean for mType. mMonitorData is the first series and the only one that draws
     * dates; mMonitorData1 to mMonitorData4 are the extra lipid, glucose or pressure series.
     */
    private ArrayList<Map<String,Object>> mMonitorData = new ArrayList<>();
    private ArrayList<Map<String,Object>> mMonitorData1 = new ArrayList<>();
    private ArrayList<Map<String,Object>> mMonitorData2 = new ArrayList<>();
    private ArrayList<Map<String,Object>> mMonitorData3 = new ArrayList<>();
    private ArrayList<Map<String,Object>> mMonitorData4 = new ArrayList<>();
    /**
     * Holds Bloodglucose or Bloodpressure objects whose view position was recorded while drawing;
     * onTouchEvent casts each entry according to mType, so the entries must match the current
     * type.
     */
    private ArrayList<Object> mAbnormalList = new ArrayList<>();
    /**
     * Points for the height, weight and waistline chart, drawn by paintLineAndCircleNew; its size
     * also decides in setData whether the fixed label arrays are used.
     */
    private ArrayList<HeightOrWeightOrWaist> mOneHeighList = new ArrayList<>();
    /**
     * mMin is the value drawn on bottomLine and mMax is the top of the scale chosen in setData.
     */
    private int mMax,mMin,mSize;
    /**
     * Value units per grid row; drawing code turns values into pixels with averageHeight /
     * mAverageDistance.
     */
    private float mAverageDistance;
    /**
     * Y pixel of the value mMin, 60 dp above the view's bottom so the three date lines at +20, +35
     * and +50 dp fit below it.
     */
    private float bottomLine;
    /**
     * measureHeigth is 0 unless the height spec was EXACTLY; measureWidth is the width spec size
     * in any mode.
     */
    private int measureHeigth, measureWidth;
    /**
     * averageHeight is the gap between grid lines; averageWidth is the width of one date column, a
     * sixth of the view width.
     */
    private float averageHeight,  averageWidth;
    private float baseX;
    private float midLine;

    private float xPosition;
    /**
     * Coordinates of the last ACTION_DOWN, compared against recorded abnormal points.
     */
    private float downX, downY;

    /**
     * One of the OtherConstants kinds; it selects the parsing, scale, colours, bands and
     * thresholds used everywhere below.
     */
    private int mType = 0;
    /**
     * When true, column j sits at measureWidth - (j + 1) * averageWidth, one column in from the
     * right edge, and the first column packs its hours into a narrower span.
     */
    private boolean mIsFirst = true;
    /**
     * Used only when mIsFirst is false: it places every column after the first at measureWidth - j
     * * averageWidth, with no special case for the last column.
     */
    private boolean mIsLast;
    /**
     * mLastX and mLastY hold the previous point of the series being drawn; mLastX == 0 means no
     * previous point, so drawAbscissa resets both before each series to keep lines from joining
     * two series.
     */
    private float mLastX = 0, mLastX1 = 0, mLastX2 = 0, mLastX3 = 0, mLastX4 = 0, mLastY = 0, mLastY1 = 0, mLastY2 = 0, mLastY3 = 0, mLastY4 = 0;
    /**
     * Blood pressure side filter: 3 draws all five series, 2 only the right-side series and heart
     * rate, 1 only the left-side series and heart rate.
     */
    private int mRightOrLeft = 3;
    private AbnormalPointClickedListener mAbnormalListener;
    /**
     * Code constructor; goes through the three-argument constructor with no attributes.
     */
    public MonitorViewHeight(Context context) {
        this(context, null);
    }

    public MonitorViewHeight(Context context, AttributeSet mAttributeSet) {
        this(context, mAttributeSet, -1);
    }

    /**
     * All constructors end here, so the paints, scroller and density are ready before any measure
     * or draw.
     */
    public MonitorViewHeight(Context context, AttributeSet mAttributeSet, int mStyle) {
        super(context, mAttributeSet, mStyle);
        initePaint();
    }

    /**
     * The measured size is the spec size only in EXACTLY mode and 0 otherwise, so the layout must
     * give this view fixed dimensions or it measures as zero.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        int mWidth = 0;
        int mHeight = 0;

        if (widthSpecMode == MeasureSpec.EXACTLY) {
            mWidth = widthSpecSize;
        }

        if (heightSpecMode == MeasureSpec.EXACTLY) {
            mHeight = heightSpecSize;
        }

        setMeasuredDimension(mWidth, mHeight);

        //获得屏幕尺寸
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int widthPixels = outMetrics.widthPixels;
        int heightPixels = outMetrics.heightPixels;


        measureHeigth = mHeight;
        measureWidth = MeasureSpec.getSize(widthMeasureSpec);

        // measureWidth is an int, so these divisions truncate before being stored as floats: a
        // 1000 px width gives averageWidth 166, not 166.67, and a 1080 px width gives 180.
        midLine = measureWidth / 2;
        averageWidth = measureWidth / 6;
        baseX = measureWidth - CommonUtils.getDimens(R.dimen.dialog_item_height);
    }

    /**
     * Creates the eight anti-aliased paints, gives the main paint its starting colour and creates
     * the scroller. mDensity is read here, so it is set before the first draw.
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
        //mDensity为每单位dp的像素数
        mDensity = getContext().getResources().getDisplayMetrics().density;
    }



    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Layout is recomputed on every draw from the measured height. For example, with a height
        // of 800 px and a density of 2, bottomLine is 800 - 120 = 680, and 8 labels give
        // averageHeight 85, so grid lines sit at 680, 595, ... down to 85.
        bottomLine = measureHeigth - 60 * mDensity;
        averageHeight = bottomLine / rowCharactor.length;

        //拆分画线流程
        drawBackground(canvas);
        drawRow(canvas);
        drawAbscissa(canvas);
    }

    /**
     * 处理触摸点击
     * @param event
     * @return
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN does anything. Each recorded abnormal point inside a 40 by 40 px square
        // centred on the touch is passed to the listener, so overlapping points can each trigger a
        // callback from one touch.
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                if(mAbnormalList.size()>0){
                    for(int i=0;i<mAbnormalList.size();i++){
                        Object object = mAbnormalList.get(i);
                        // The cast depends on mType: glucose and pressure are the only kinds that
                        // add to mAbnormalList, and the objects must match the current type.
                        if(mType == OtherConstants.BLOODGLUCOSE){
                            Bloodglucose bloodglucose = (Bloodglucose)object;
                            float viewPositionX = bloodglucose.getViewPositionX();
                            float viewPositionY = bloodglucose.getViewPositionY();
                            if(downX < viewPositionX+20 && downX > viewPositionX-20 && downY<viewPositionY+20 && downY>viewPositionY-20){
                                if(mAbnormalListener != null){
                                    mAbnormalListener.onAbnormalPointClicked(bloodglucose);
                                }
                            }
                        }else if(mType == OtherConstants.BLOODPRESSURE){
                            Bloodpressure bloodpressure = (Bloodpressure) object;
                            float viewPositionX = bloodpressure.getViewPositionX();
                            float viewPositionY = bloodpressure.getViewPositionY();
                            if(downX < viewPositionX+20 && downX > viewPositionX-20 && downY<viewPositionY+20 && downY>viewPositionY-20){
                                if(mAbnormalListener != null){
                                    mAbnormalListener.onAbnormalPointClicked(bloodpressure);
                                }
                            }
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_MOVE:
                break;
        }
        // Returning true claims the whole gesture, so touches are not passed on to parents or
        // click handling.
        return true;
    }

    /**
     * 以相反方向滚动到x位置
     * @param x
     */
    public void scrollTo(int x) {
        // Overloads View.scrollTo with the sign reversed: a positive x gives a negative scrollX,
        // which moves the content to the right and shows what lies left of the view's origin.
        super.scrollTo(-x, 0);
    }

    /**
     * Same reversed sign convention as scrollTo(int), so a value passed to scrollTo(int) reads
     * back unchanged.
     */
    private int MygetScollX() {
        return -getScrollX();
    }
    /**
     * While the scroller is still animating, each frame applies its current x and requests another
     * draw, which calls this method again until computeScrollOffset returns false.
     */
    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int currX = scroller.getCurrX();
            scrollTo(currX);
            invalidate();
        }
    }


    /**
     * 画图表数据
     */
    private void drawAbscissa(Canvas canvas) {
        mLastY = 0;mLastX =0;
        if(mMonitorData != null){
            if(mType == OtherConstants.LIPIDSDTO){
                paintLineAndCircle(canvas,mMonitorData,"总胆固醇",true);
                mLastY = 0;mLastX =0;
                paintLineAndCircle(canvas,mMonitorData1,"甘油三酯",false);
                mLastY = 0;mLastX =0;
                paintLineAndCircle(canvas,mMonitorData2,"高密度脂蛋白",false);
                mLastY = 0;mLastX =0;
                paintLineAndCircle(canvas,mMonitorData3,"低密度脂蛋白",false);
            }else if(mType == OtherConstants.BLOODGLUCOSE){
                paintLineAndCircle(canvas,mMonitorData,"monitor_bloodglucose_before_meal",true);
                mLastY = 0;mLastX =0;
                paintLineAndCircle(canvas,mMonitorData1,"monitor_bloodglucose_after_meal",false);
            }else if(mType == OtherConstants.BLOODPRESSURE){
                paintLineAndCircle(canvas,mMonitorData,"monitor_left_high",true);
                mLastY = 0;mLastX =0;
                paintLineAndCircle(canvas,mMonitorData1,"monitor_left_low",false);
                mLastY = 0;mLastX =0;
                paintLineAndCircle(canvas,mMonitorData2,"monitor_right_high",false);
                mLastY = 0;mLastX =0;
                paintLineAndCircle(canvas,mMonitorData3,"monitor_right_low",false);
                mLastY = 0;mLastX =0;
                paintLineAndCircle(canvas,mMonitorData4,"monitor_heartrate",false);
            }else{
                //身高体重腰围
                paintLineAndCircleNew(canvas,mOneHeighList,"",true);
            }

        }
    }

    /**
     * 画图表中间的点和点间连接的线
     * @param canvas
     * @param mDatas1
     * @param s
     * @param isDrawDate
     */
    private void paintLineAndCircleNew(Canvas canvas, ArrayList<HeightOrWeightOrWaist> mDatas1, String s, boolean isDrawDate) {
        for (int j = 0; j <= mDatas1.size() - 1; j++) {
            paint.setColor(getResources().getColor(R.color.black333));
            paint.setStrokeWidth(1);
            //字体大小
            paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));
            HeightOrWeightOrWaist heightOrWeightOrWaist = mDatas1.get(j);
            //日月年
            float positionY1 = bottomLine + 20 * mDensity;
            float positionY2 = bottomLine + 35 * mDensity;
            float positionY3 = bottomLine + 50 * mDensity;
            float positionX;
            // With averageWidth 180 and width 1080, entry 0 lands at 900 when mIsFirst is true and
            // at 1080, the right edge, otherwise; each later entry is one column further left.
            if (mIsFirst) {//从右向左画坐标
                positionX = measureWidth - (j + 1) * averageWidth;
            } else {
                positionX = measureWidth - j * averageWidth;
            }
            String dates = heightOrWeightOrWaist.getData();
            // The date text must have the year at 0-3, the month at 5-6 and the day from index 8
            // onward; shorter text makes substring throw. The lines are drawn at the column's left
            // x, with day above month above year.
            if (!TextUtils.isEmpty(dates) && isDrawDate) {
                String year = dates.substring(0, 4);
                String month = dates.substring(5, 7);
                String day = dates.substring(8);
                canvas.drawText(day + "日", positionX, positionY1, paint);
                canvas.drawText(month + "月", positionX, positionY2, paint);
                canvas.drawText(year + "年", positionX, positionY3, paint);
            }
            float averageRatio = averageHeight / mAverageDistance;
            float x = positionX + 8;
            float y = 0;
            String number = heightOrWeightOrWaist.getNumber();
            // Float.parseFloat throws on null or non-numeric text, which would abort the whole
            // draw.
            float value = Float.parseFloat(number) - mMin;
            if(mType == OtherConstants.HEIGHTDTO){
                paint.setColor(getResources().getColor(R.color.view_create_height));
            }else if(mType == OtherConstants.WEIGHTDTO){
                paint.setColor(getResources().getColor(R.color.view_create_waistline));
            }else if(mType == OtherConstants.WAISTLINEDTO){
                paint.setColor(getResources().getColor(R.color.view_create_weight));
            }

            y = bottomLine - ( value ) * averageRatio;
            // The point is drawn 8 px right of the column edge with radius 8, so the column edge
            // is its left edge.
            canvas.drawCircle(x, y, 8, paint);
            if (mLastX != 0) {
                canvas.drawLine(x, y, mLastX, mLastY, paint);
            }
            mLastX = x;
            mLastY = y;


        }
    }

    /**
     * 画图表中间的点和点间连接的线
     *
     * @param canvas
     * @param mDatas1
     * @param isDrawDate 是否画日期
     */
    private void paintLineAndCircle(Canvas canvas, ArrayList<Map<String,Object>> mDatas1, String type, boolean isDrawDate) {
        for (int j = 0; j <= mDatas1.size() - 1; j++) {
            paint.setColor(getResources().getColor(R.color.black333));
            paint.setStrokeWidth(1);
            //字体大小
            paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));

            Map<String, Object> jsonObject = mDatas1.get(j);
            ArrayList<Temperature> mTemDataes = null;
            HeightDto heightDto = null;
            WeightDto weightDto = null;
            WaistlineDto waistlineDto = null;
            LipidsDto lipidsDto = null;
            ArrayList<Bloodglucose> mBloodglucoseDatas = null;
            ArrayList<Bloodpressure> mBloodpressureDatas = null;
            String date = "";
            // Every entry's key becomes the date and its value is turned into JSON and parsed back
            // into the type's bean or list. If a map holds more than one entry, the last one read
            // wins.
            Set<Map.Entry<String, Object>> entries = jsonObject.entrySet();
            Iterator<Map.Entry<String, Object>> iterator = entries.iterator();
            while (iterator.hasNext()){
                Map.Entry<String, Object> next = iterator.next();
                date = next.getKey();
                Object value1 = next.getValue();
                Gson gson = new Gson();
                String s = gson.toJson(value1);
                if(mType == OtherConstants.HEIGHTDTO) {
                    heightDto = GsonUtil.parseJsonToBean(s, HeightDto.class);
                }else if(mType == OtherConstants.WEIGHTDTO) {
                    weightDto = GsonUtil.parseJsonToBean(s,WeightDto.class);
                }else if(mType == OtherConstants.WAISTLINEDTO) {
                    waistlineDto = GsonUtil.parseJsonToBean(s,WaistlineDto.class);
                }else if(mType == OtherConstants.TEMPERATURE) {
                    mTemDataes = (ArrayList<Temperature>) gson.fromJson(s,new TypeToken<ArrayList<Temperature>>(){}.getType());
                }else if(mType == OtherConstants.LIPIDSDTO) {
                    lipidsDto = GsonUtil.parseJsonToBean(s,LipidsDto.class);
                }else if(mType == OtherConstants.BLOODGLUCOSE){
                    mBloodglucoseDatas = (ArrayList<Bloodglucose>) gson.fromJson(s,new TypeToken<ArrayList<Bloodglucose>>(){}.getType());
                }else if(mType == OtherConstants.BLOODPRESSURE){
                    mBloodpressureDatas = (ArrayList<Bloodpressure>) gson.fromJson(s,new TypeToken<ArrayList<Bloodpressure>>(){}.getType());
                }

            }

            if(ExitApplication.isDebug){
            }

            //日、月、年
            float positionY1 = bottomLine + 20 * mDensity;
            float positionY2 = bottomLine + 35 * mDensity;
            float positionY3 = bottomLine + 50 * mDensity;
            float positionX = 0;
            // On the first page, columns run leftward from one column in from the right edge: with
            // width 1080 and averageWidth 180, j = 0 gives 900 and j = 5 gives 0.
            if (mIsFirst) {//从右至左画坐标
                positionX = measureWidth - (j + 1) * averageWidth;
                if(mType == OtherConstants.LIPIDSDTO){
                    //血脂
                    if(j == mDatas1.size()-1&&j==6){
                        int mMidPositionOfSet =lipidsDto.getOriginalListPosition();
                        Map<String, Object> datas1 = mDatas1.get(j-1);
                        LipidsDto lipidsDto1 = null;
                        Set<Map.Entry<String, Object>> entries1 = datas1.entrySet();
                        Iterator<Map.Entry<String, Object>> iterator1 = entries1.iterator();
                        while(iterator1.hasNext()){
                            Map.Entry<String, Object> next = iterator1.next();
                            Object value1 = next.getValue();
                            Gson gson = new Gson();
                            String s = gson.toJson(value1);
                            lipidsDto1 = GsonUtil.parseJsonToBean(s, LipidsDto.class);
                        }
                        int mLastPositionOfSet =lipidsDto1.getOriginalListPosition();
                        int dValue = mMidPositionOfSet-mLastPositionOfSet;
                        positionX = 0 - dValue*averageWidth;
                    }
                }else if(mType == OtherConstants.BLOODGLUCOSE){
                    //血糖
                    if(j == mDatas1.size()-1&&j==6){
                        int mMidPositionOfSet =mBloodglucoseDatas.get(0).getOriginalListPosition();
                        Map<String, Object> datas1 = mDatas1.get(j-1);
                        ArrayList<Bloodglucose> bloodgluco1 = null;
                        bloodgluco1 = parseToListBloodglucose(datas1, bloodgluco1);
                        int mLastPositionOfSet = bloodgluco1.get(0).getOriginalListPosition();
                        int dValue = mMidPositionOfSet-mLastPositionOfSet;
                        positionX = 0 - dValue*averageWidth;
                    }
                }else if(mType == OtherConstants.BLOODPRESSURE){
                    //血压
                    if(j == mDatas1.size()-1&&j==6){
                        int mMidPositionOfSet =mBloodpressureDatas.get(0).getOriginalListPosition();
                        Map<String, Object> datas1 = mDatas1.get(j-1);
                        ArrayList<Bloodpressure> bloodpressures = null;
                        bloodpressures = parseToListBloodpressure(datas1, bloodpressures);
                        int mLastPositionOfSet = bloodpressures.get(0).getOriginalListPosition();
                        int dValue = mMidPositionOfSet-mLastPositionOfSet;
                        positionX = 0 - dValue*averageWidth;
                    }
                }
            } else {
                // When this is not the first page, column 0 is placed past the right edge by how
                // far the next entry's original position is from its own, minus one. For example,
                // positions 10 and 13 give dValue 2, so positionX = 1080 + 360 = 1440; consecutive
                // positions give exactly 1080.
                if(mType == OtherConstants.LIPIDSDTO){
                    if(j == 0){
                        int mMidPositionOfSet = lipidsDto.getOriginalListPosition();
                        Map<String, Object> datas1 = mDatas1.get(1);
                        LipidsDto lipidsDto1 = GsonUtil.parseMapValueToObject(datas1,LipidsDto.class);
                        int mRightPositionOfSet = lipidsDto1.getOriginalListPosition();
                        int dValue = mRightPositionOfSet-mMidPositionOfSet-1;
                        positionX = measureWidth + dValue * averageWidth;
                    }else if(mIsLast){//从右至左画坐标
                        positionX = measureWidth - j * averageWidth;
                    }else{
                        // On a middle page, the last entry of a list of exactly 8 is moved left of
                        // the origin by the original-position gap to the entry before it, just as
                        // in the first-page case. All other columns use the regular spacing.
                        if(j == mDatas1.size()-1&&j==7){
                            int mMidPositionOfSet =lipidsDto.getOriginalListPosition();
                            Map<String, Object> datas1 = mDatas1.get(j-1);
                            LipidsDto lipidsDto1 = GsonUtil.parseMapValueToObject(datas1,LipidsDto.class);
                            int mLastPositionOfSet = lipidsDto1.getOriginalListPosition();
                            int dValue = mMidPositionOfSet-mLastPositionOfSet;
                            positionX = 0 - dValue*averageWidth;
                        }else{
                            positionX = measureWidth - j * averageWidth;
                        }
                    }
                }else if(mType == OtherConstants.BLOODGLUCOSE){
                    if(j == 0){
                        int mMidPositionOfSet =mBloodglucoseDatas.get(0).getOriginalListPosition();
                        Map<String, Object> datas1 = mDatas1.get(1);
                        ArrayList<Bloodglucose> bloodgluco1 = null;
                        bloodgluco1 = parseToListBloodglucose(datas1, bloodgluco1);
                        int mRightPositionOfSet = bloodgluco1.get(0).getOriginalListPosition();
                        int dValue = mRightPositionOfSet-mMidPositionOfSet-1;
                        positionX = measureWidth + dValue * averageWidth;
                    }else if(mIsLast){//从右至左画坐标
                        positionX = measureWidth - j * averageWidth;
                    }else{
                        if(j == mDatas1.size()-1&&j==7){
                            int mMidPositionOfSet =mBloodglucoseDatas.get(0).getOriginalListPosition();
                            ArrayList<Bloodglucose> bloodgluco1 = null;
                            Map<String, Object> datas1 = mDatas1.get(j-1);
                            bloodgluco1 = parseToListBloodglucose(datas1, bloodgluco1);
                            int mLastPositionOfSet = bloodgluco1.get(0).getOriginalListPosition();
                            int dValue = mMidPositionOfSet-mLastPositionOfSet;
                            positionX = 0 - dValue*averageWidth;
                        }else{
                            positionX = measureWidth - j * averageWidth;
                        }
                    }
                }else if(mType == OtherConstants.BLOODPRESSURE){
                    if(j == 0){
                        int mMidPositionOfSet =mBloodpressureDatas.get(0).getOriginalListPosition();
                        Map<String, Object> datas1 = mDatas1.get(1);
                        ArrayList<Bloodpressure> datas2 = null;
                        datas2 = parseToListBloodpressure(datas1, datas2);
                        int mRightPositionOfSet = datas2.get(0).getOriginalListPosition();
                        int dValue = mRightPositionOfSet-mMidPositionOfSet-1;
                        positionX = measureWidth + dValue * averageWidth;
                    }else if(mIsLast){//从右至左画坐标
                        positionX = measureWidth - j * averageWidth;
                    }else{
                        if(j == mDatas1.size()-1&&j==7){
                            int mMidPositionOfSet =mBloodpressureDatas.get(0).getOriginalListPosition();
                            ArrayList<Bloodpressure> bloodpressure= null;
                            Map<String, Object> datas1 = mDatas1.get(j-1);
                            bloodpressure = parseToListBloodpressure(datas1, bloodpressure);
                            int mLastPositionOfSet = bloodpressure.get(0).getOriginalListPosition();
                            int dValue = mMidPositionOfSet-mLastPositionOfSet;
                            positionX = 0 - dValue*averageWidth;
                        }else{
                            positionX = measureWidth - j * averageWidth;
                        }
                    }
                }else{
                    positionX = measureWidth - j * averageWidth;
                }
            }
            // The date is drawn before the lipid checks below, so a column whose lipid value is
            // skipped still shows its date.
            if (!TextUtils.isEmpty(date) && isDrawDate) {
                String year = date.substring(0, 4);
                String month = date.substring(5, 7);
                String day = date.substring(8);
                canvas.drawText(day + "日", positionX, positionY1, paint);
                canvas.drawText(month + "月", positionX, positionY2, paint);
                canvas.drawText(year + "年", positionX, positionY3, paint);
            }
            //血脂中为空或为0的数值不画
            if(OtherConstants.LIPIDSDTO == mType && TextUtils.equals("总胆固醇",type)){
                String chol = lipidsDto.getChol();
                if(TextUtils.isEmpty(chol)||TextUtils.equals("0",chol)){
                    continue;
                }
            }else if(OtherConstants.LIPIDSDTO == mType && TextUtils.equals("甘油三酯",type)){
                String tg = lipidsDto.getTg();
                if(TextUtils.isEmpty(tg)||TextUtils.equals("0",tg)){
                    continue;
                }
            }else if(OtherConstants.LIPIDSDTO == mType && TextUtils.equals("高密度脂蛋白",type)){
                String hdl = lipidsDto.getHdl();
                if(TextUtils.isEmpty(hdl)||TextUtils.equals("0",hdl)){
                    continue;
                }
            }else if(OtherConstants.LIPIDSDTO == mType && TextUtils.equals("低密度脂蛋白",type)){
                String ldl = lipidsDto.getLdl();
                if(TextUtils.isEmpty(ldl)||TextUtils.equals("0",ldl)){
                    continue;
                }
            }




             // Pixels per value unit. For example, averageHeight 85 with mAverageDistance 1.5
             // gives about 56.67 px per unit.
             float averageRatio = averageHeight/mAverageDistance;
            if(mType == OtherConstants.TEMPERATURE){//temperature
                if(mTemDataes != null){
                    for (int i = 0; i < mTemDataes.size(); i++) {
                        Temperature temperature = mTemDataes.get(i);
                        String check_time = temperature.getCheck_time();
                        String tempareture = temperature.getTempareture();
                        // check_time must contain a colon; the parts before and after it are read
                        // as hour and minute after dropping one leading zero, so "08:05" gives 8
                        // and 5.
                        String[] split = check_time.split(":");
                        int split1Hour = 0;
                        int split2Minus = 0;
                        if(split[0].startsWith("0")){
                            split1Hour = Integer.parseInt(split[0].substring(1));
                        }else{
                            split1Hour = Integer.parseInt(split[0]);
                        }
                        if(split[1].startsWith("0")){
                            split2Minus = Integer.parseInt(split[1].substring(1));
                        }else{
                            split2Minus = Integer.parseInt(split[1]);
                        }
                        float x = 0;
                        float y = 0;
                        //采集点相对于格子中间位置的像素
                        x= split1Hour *averageWidth/24+positionX + split2Minus*averageWidth/1440 + 8;
                        // The first column of the first page spreads hours over only four fifths
                        // of the column (13 h gives 78 px instead of 97.5). Minutes still use the
                        // full width.
                        if(mIsFirst && j == 0){       //第一组且为头的情况
                            x = (split1Hour * (averageWidth*4/5))/24 + positionX + split2Minus*averageWidth/1440 + 8;
                        }
                        float temValue = Float.parseFloat(tempareture) - mMin;
                        // Temperature multiplies by averageHeight directly. This matches the other
                        // branches only because setData fixes mAverageDistance at 1 for
                        // temperature; for example, 37.5 with mMin 35 is 2.5 rows, 212.5 px at
                        // averageHeight 85.
                        y = bottomLine  - ( averageHeight)* temValue;
                        paint.setColor(getResources().getColor(R.color.view_create_tem));
                        canvas.drawCircle(x, y, 8, paint);
                        if (mLastX != 0) {
                            canvas.drawLine(x, y, mLastX, mLastY, paint);
                        }
                        mLastX = x;
                        mLastY = y;
                    }
                }
            }else if(mType == OtherConstants.BLOODGLUCOSE){//blood_glucose
                if(mBloodglucoseDatas != null){
                    for (int i = 0; i < mBloodglucoseDatas.size(); i++) {
                        Bloodglucose bloodglucose = mBloodglucoseDatas.get(i);
                        String check_time = bloodglucose.getCheck_time();
                        String glucose = bloodglucose.getGlucose();
                        String meals_before_after1 = bloodglucose.getMeals_before_after();
                        // Empty text counts as code 0; any other non-numeric text throws.
                        int meals_before_after=0;
                        if(!TextUtils.isEmpty(meals_before_after1)){
                            meals_before_after = Integer.parseInt(meals_before_after1);
                        }
                        // Before-meal series: code 3 is dropped. Code 5 needs a two-digit hour and
                        // is kept only for hours 00-06, 10-11 and 16-17. Every other code is kept
                        // whatever its time.
                        if(TextUtils.equals("monitor_bloodglucose_before_meal",type)){
                            //不显示餐后
                            if(meals_before_after == 3){
                                continue;
                            }else if(meals_before_after == 5){
                                if(TextUtils.isEmpty(check_time)){
                                    continue;
                                }else{
                                    if(check_time.startsWith("0")){
                                        int i12 = Integer.parseInt(check_time.substring(1,2));
                                        if(i12 >= 7){
                                            continue;
                                        }
                                    }else{
                                        int breakfast = Integer.parseInt(check_time.substring(0,2));
                                        if(breakfast >=12 &&  breakfast<16 || breakfast >=18 &&  breakfast<24){
                                            continue;
                                        }
                                    }

                                }
                            }
                        }else if(TextUtils.equals("monitor_bloodglucose_after_meal",type)){
                            //不显示餐前
                            if(meals_before_after == 3 || meals_before_after ==5){
                                if(meals_before_after == 5){
                                    //根据时间过滤
                                    if(TextUtils.isEmpty(check_time)){
                                        continue;
                                    }else{
                                        if(check_time.startsWith("0")){
                                            int i12 = Integer.parseInt(check_time.substring(1,2));
                                            if(i12 < 7){
                                                continue;
                                            }
                                        }else{
                                            int breakfast = Integer.parseInt(check_time.substring(0,2));
                                            if(breakfast >=10 &&  breakfast<12 || breakfast >=16 &&  breakfast<18){
                                                continue;
                                            }
                                        }
                                    }
                                }
                            }else{
                                continue;
                            }
                        }

                        // Every reading that survives the filter needs "HH:mm"-like text here. An
                        // empty or colon-free check_time throws when split[1] is read.
                        String[] split = check_time.split(":");
                        int split1Hour = 0;
                        int split2Minus = 0;
                        if(split[0].startsWith("0")){
                            split1Hour = Integer.parseInt(split[0].substring(1));
                        }else{
                            split1Hour = Integer.parseInt(split[0]);
                        }
                        if(split[1].startsWith("0")){
                            split2Minus = Integer.parseInt(split[1].substring(1));
                        }else{
                            split2Minus = Integer.parseInt(split[1]);
                        }
                        float x = 0;
                        float y = 0;
                        //采集点相对于格子中间位置的像素
                        x= split1Hour *averageWidth/24+positionX + split2Minus*averageWidth/1440+ 8;
                        if(mIsFirst && j == 0){       //第一组且为头的情况
                            x = (split1Hour * (averageWidth*4/5))/24 + positionX + split2Minus*averageWidth/1440 + 8;
                        }
                        float bloodglucoseValue = Float.parseFloat(glucose);
                        // For example, 6.1 with mMin 2 and 56.67 px per unit is drawn about 232 px
                        // above bottomLine.
                        y = bottomLine  -  ( bloodglucoseValue - mMin)* averageRatio;
                        if(TextUtils.equals(type,"monitor_bloodglucose_before_meal")){
                            paint.setColor(getResources().getColor(R.color.view_create_glucose1));
                            // Before-meal readings above 6.1 or below 3.9 are flagged, and
                            // after-meal readings above 7.8 or below 3.9. A flagged reading stores
                            // its drawn x, y and its index within the day's list, joins
                            // mAbnormalList, and is drawn at radius 12 instead of 8.
                            if(bloodglucoseValue>6.1 || bloodglucoseValue < 3.9){
                                bloodglucose.setViewPositionX(x);
                                bloodglucose.setViewPositionY(y);
                                bloodglucose.setSonListPosition(i);
                                mAbnormalList.add(bloodglucose);
                                canvas.drawCircle(x, y, 12, paint);
                            }else{
                                canvas.drawCircle(x, y, 8, paint);
                            }
                        }else if(TextUtils.equals("monitor_bloodglucose_after_meal",type)){
                            paint.setColor(getResources().getColor(R.color.view_create_glucose2));
                            if(bloodglucoseValue>7.8 || bloodglucoseValue < 3.9){
                                bloodglucose.setViewPositionX(x);
                                bloodglucose.setViewPositionY(y);
                                bloodglucose.setSonListPosition(i);
                                mAbnormalList.add(bloodglucose);
                                canvas.drawCircle(x, y, 12, paint);
                            }else{
                                canvas.drawCircle(x, y, 8, paint);
                            }
                        }
                        if (mLastX != 0) {
                            canvas.drawLine(x, y, mLastX, mLastY, paint);
                        }
                        mLastX = x;
                        mLastY = y;
                    }
                }
            }else if(mType == OtherConstants.BLOODPRESSURE){//blood_pressure
                if(mBloodpressureDatas != null){
                    for (int i = 0; i <= mBloodpressureDatas.size() - 1; i++) {
                        Bloodpressure bloodpressure = mBloodpressureDatas.get(i);
                        String check_time = bloodpressure.getCheck_time_bp();
                        String diastolic_pressure = bloodpressure.getDiastolic_pressure();//low
                        String systolic_pressure = bloodpressure.getSystolic_pressure();//high
                        String heart_rate = bloodpressure.getHeart_rate();
                        String pose1 = bloodpressure.getPose();
                        // pose must be numeric text, since Integer.parseInt throws on empty or
                        // null. For the four pressure series, left series drop pose 2 and right
                        // series drop pose 1; heart rate has no pose filter.
                        int pose = Integer.parseInt(pose1);
                        // Each series also drops readings whose own value is empty or "0", before
                        // the time is parsed.
                        if(TextUtils.equals(type,"monitor_left_high")){//高左
                            if(pose==2||TextUtils.equals("0",systolic_pressure)||TextUtils.isEmpty(systolic_pressure)){
                                continue;
                            }
                        }else if(TextUtils.equals(type,"monitor_left_low")){//低左
                            if(pose==2||TextUtils.equals("0",diastolic_pressure)||TextUtils.isEmpty(diastolic_pressure)){
                                continue;
                            }
                        }else if(TextUtils.equals(type,"monitor_right_high")){//高右
                            if(pose==1||TextUtils.equals("0",systolic_pressure)||TextUtils.isEmpty(systolic_pressure)){
                                continue;
                            }
                        }else if(TextUtils.equals(type,"monitor_right_low")){//低右
                            if(pose==1||TextUtils.equals("0",diastolic_pressure)||TextUtils.isEmpty(diastolic_pressure)){
                                continue;
                            }
                        }else if(TextUtils.equals(type,"monitor_heartrate")){//心率
                            if(TextUtils.equals("0",heart_rate)||TextUtils.isEmpty(heart_rate)){
                                continue;
                            }
                        }

                        String[] split = check_time.split(":");
                        int split1Hour = 0;
                        int split2Minus = 0;
                        if (split[0].startsWith("0")) {
                            split1Hour = Integer.parseInt(split[0].substring(1));
                        } else {
                            split1Hour = Integer.parseInt(split[0]);
                        }
                        if (split[1].startsWith("0")) {
                            split2Minus = Integer.parseInt(split[1].substring(1));
                        } else {
                            split2Minus = Integer.parseInt(split[1]);
                        }
                        float x = 0;
                        float y = 0;
                        //采集点相对于格子中间位置的像素
                        x = split1Hour * averageWidth / 24 + positionX + split2Minus * averageWidth / 1440 + 8;
                        if (mIsFirst && j == 0) {       //第一组且为头的情况
                            // The first column of the first page spreads hours over three quarters
                            // of the column, not the four fifths used for temperature and glucose.
                            x = (split1Hour * (averageWidth * 3 / 4)) / 24 + positionX + split2Minus * averageWidth / 1440 + 8;
                        }
                        float bloodpressureValueLow = 0 ;
                        float bloodpressureValueHigh= 0 ;
                        // bloodpressureValueHigh holds the raw reading of this series and
                        // bloodpressureValueLow holds that reading minus mMin. The paint colour is
                        // chosen per series.
                        if (TextUtils.equals(type, "monitor_left_high")) {//高左
                            bloodpressureValueHigh = Float.parseFloat(systolic_pressure);
                            bloodpressureValueLow = bloodpressureValueHigh - mMin;
                            paint.setColor(getResources().getColor(R.color.view_pressure_left_high));
                        } else if (TextUtils.equals(type, "monitor_left_low")) {//低左
                            bloodpressureValueHigh = Float.parseFloat(diastolic_pressure);
                            bloodpressureValueLow = bloodpressureValueHigh - mMin;
                            paint.setColor(getResources().getColor(R.color.view_pressure_left_low));
                        } else if (TextUtils.equals(type, "monitor_right_high")) {//高右
                            bloodpressureValueHigh = Float.parseFloat(systolic_pressure);
                            bloodpressureValueLow = bloodpressureValueHigh - mMin;
                            paint.setColor(getResources().getColor(R.color.view_pressure_right_high));
                        } else if (TextUtils.equals(type, "monitor_right_low")) {//低右
                            bloodpressureValueHigh = Float.parseFloat(diastolic_pressure);
                            bloodpressureValueLow = bloodpressureValueHigh - mMin;
                            paint.setColor(getResources().getColor(R.color.view_pressure_right_low));
                        } else if(TextUtils.equals(type,"monitor_heartrate")){//心率
                            bloodpressureValueHigh = Float.parseFloat(heart_rate);
                            bloodpressureValueLow = bloodpressureValueHigh - mMin;
                            paint.setColor(getResources().getColor(R.color.view_pressure_heart_rate));
                        }

                        // For example, systolic 120 with mMin 65, mAverageDistance 10 and
                        // averageHeight 85 is 55 * 8.5 = 467.5 px above bottomLine, so y = 680 -
                        // 467.5 = 212.5.
                        y = bottomLine - ( bloodpressureValueLow)*averageRatio;


                        // Systolic readings above 140 or below 90 and diastolic readings above 90
                        // or below 60 are flagged, recorded in mAbnormalList and drawn at radius
                        // 12. Heart rate matches neither test, takes the final else and is always
                        // drawn at radius 8.
                        if(mRightOrLeft == 3){
                            if(TextUtils.equals(type,"monitor_left_high")||TextUtils.equals(type,"monitor_right_high")){
                                if(bloodpressureValueHigh>140||bloodpressureValueHigh<90){
                                    bloodpressure.setViewPositionX(x);
                                    bloodpressure.setViewPositionY(y);
                                    bloodpressure.setSonListPosition(i);
                                    mAbnormalList.add(bloodpressure);
                                    canvas.drawCircle(x, y, 12, paint);
                                }else{
                                    canvas.drawCircle(x, y, 8, paint);
                                }
                            }
                            if(TextUtils.equals(type,"monitor_right_low")||TextUtils.equals(type,"monitor_left_low")){
                                if(bloodpressureValueHigh>90||bloodpressureValueHigh<60){
                                    bloodpressure.setViewPositionX(x);
                                    bloodpressure.setViewPositionY(y);
                                    bloodpressure.setSonListPosition(i);
                                    mAbnormalList.add(bloodpressure);
                                    canvas.drawCircle(x, y, 12, paint);
                                }else{
                                    canvas.drawCircle(x, y, 8, paint);
                                }
                            }else{
                                canvas.drawCircle(x, y, 8, paint);
                            }
                            if (mLastX != 0) {
                                canvas.drawLine(x, y, mLastX, mLastY, paint);
                            }
                            mLastX = x;
                            mLastY = y;
                        }else if(mRightOrLeft == 2){
                            if(TextUtils.equals(type,"monitor_right_high")
                                    ||TextUtils.equals(type,"monitor_right_low")
                                    ||TextUtils.equals(type,"monitor_heartrate")){
                                if(TextUtils.equals(type,"monitor_left_high")||TextUtils.equals(type,"monitor_right_high")){
                                    if(bloodpressureValueHigh>140||bloodpressureValueHigh<90){
                                        bloodpressure.setViewPositionX(x);
                                        bloodpressure.setViewPositionY(y);
                                        bloodpressure.setSonListPosition(i);
                                        mAbnormalList.add(bloodpressure);
                                        canvas.drawCircle(x, y, 12, paint);
                                    }else{
                                        canvas.drawCircle(x, y, 8, paint);
                                    }
                                }
                                if(TextUtils.equals(type,"monitor_right_low")||TextUtils.equals(type,"monitor_left_low")){
                                    if(bloodpressureValueHigh>90||bloodpressureValueHigh<60){
                                        bloodpressure.setViewPositionX(x);
                                        bloodpressure.setViewPositionY(y);
                                        bloodpressure.setSonListPosition(i);
                                        mAbnormalList.add(bloodpressure);
                                        canvas.drawCircle(x, y, 12, paint);
                                    }else{
                                        canvas.drawCircle(x, y, 8, paint);
                                    }
                                }else{
                                    canvas.drawCircle(x, y, 8, paint);
                                }
                                if (mLastX != 0) {
                                    canvas.drawLine(x, y, mLastX, mLastY, paint);
                                }
                                mLastX = x;
                                mLastY = y;
                            }
                        }else if(mRightOrLeft == 1){
                            if(TextUtils.equals(type,"monitor_left_high")
                                    ||TextUtils.equals(type,"monitor_left_low")
                                    ||TextUtils.equals(type,"monitor_heartrate")){
                                if(TextUtils.equals(type,"monitor_left_high")||TextUtils.equals(type,"monitor_right_high")){
                                    if(bloodpressureValueHigh>140||bloodpressureValueHigh<90){
                                        bloodpressure.setViewPositionX(x);
                                        bloodpressure.setViewPositionY(y);
                                        bloodpressure.setSonListPosition(i);
                                        mAbnormalList.add(bloodpressure);
                                        canvas.drawCircle(x, y, 12, paint);
                                    }else{
                                        canvas.drawCircle(x, y, 8, paint);
                                    }
                                }
                                if(TextUtils.equals(type,"monitor_right_low")||TextUtils.equals(type,"monitor_left_low")){
                                    if(bloodpressureValueHigh>90||bloodpressureValueHigh<60){
                                        bloodpressure.setViewPositionX(x);
                                        bloodpressure.setViewPositionY(y);
                                        bloodpressure.setSonListPosition(i);
                                        mAbnormalList.add(bloodpressure);
                                        canvas.drawCircle(x, y, 12, paint);
                                    }else{
                                        canvas.drawCircle(x, y, 8, paint);
                                    }
                                }else{
                                    canvas.drawCircle(x, y, 8, paint);
                                }
                                if (mLastX != 0) {
                                    canvas.drawLine(x, y, mLastX, mLastY, paint);
                                }
                                mLastX = x;
                                mLastY = y;
                            }
                        }

                    }
                }
            }else{//height,waistline,weight,lipids
                // One point per column for these types, at positionX + 8. For example, a weight of
                // 70 with mMin 62, mAverageDistance 2 and averageHeight 85 gives 8 * 42.5 = 340 px
                // above bottomLine.
                float x = 0;
                float y = 0;
                float value = 0;
                x = positionX + 8;
                if(mType == OtherConstants.HEIGHTDTO){//身高
                    String height = heightDto.getHeight();
                    value = Float.parseFloat(height) - mMin;
                    paint.setColor(getResources().getColor(R.color.view_create_height));
                }else if(mType == OtherConstants.WEIGHTDTO){//体重
                    String weight = weightDto.getWeight();
                    value = Float.parseFloat(weight) - mMin;
                    paint.setColor(getResources().getColor(R.color.view_create_weight));
                }else if(mType == OtherConstants.WAISTLINEDTO){//腰围
                    String waistLineDtoWeight = waistlineDto.getWaistline();
                    value = Float.parseFloat(waistLineDtoWeight) - mMin;
                    paint.setColor(getResources().getColor(R.color.view_create_waistline));
                }else if(mType == OtherConstants.LIPIDSDTO){//血脂
                    if(TextUtils.equals("总胆固醇",type)){
                        String chol = lipidsDto.getChol();
                        value = Float.parseFloat(chol) - mMin;
                        paint.setColor(getResources().getColor(R.color.view_create_lipids1));
                    }else if(TextUtils.equals("甘油三酯",type)){
                        String chol = lipidsDto.getTg();
                        value = Float.parseFloat(chol) - mMin;
                        paint.setColor(getResources().getColor(R.color.view_create_lipids2));
                    }else if(TextUtils.equals("高密度脂蛋白",type)){
                        String chol = lipidsDto.getHdl();
                        value = Float.parseFloat(chol) - mMin;
                        paint.setColor(getResources().getColor(R.color.view_create_lipids3));
                    }else if(TextUtils.equals("低密度脂蛋白",type)){
                        String chol = lipidsDto.getLdl();
                        value = Float.parseFloat(chol) - mMin;
                        paint.setColor(getResources().getColor(R.color.view_create_lipids4));
                    }
                }
                y = bottomLine - value * averageRatio;

                canvas.drawCircle(x, y, 8, paint);
                if (mLastX != 0) {
                    canvas.drawLine(x, y, mLastX, mLastY, paint);
                }
                mLastX = x;
                mLastY = y;
            }


        }
    }

    /**
     * Turns every entry's value into JSON and parses it as a glucose list, returning the list from
     * the last entry. When the map is empty, the argument passed in is returned unchanged, which
     * is null at every call site.
     */
    @Nullable
    private ArrayList<Bloodglucose> parseToListBloodglucose(Map<String, Object> datas1, ArrayList<Bloodglucose> bloodgluco1) {
        Set<Map.Entry<String, Object>> entries1 = datas1.entrySet();
        Iterator<Map.Entry<String, Object>> iterator1 = entries1.iterator();
        while(iterator1.hasNext()){
            Map.Entry<String, Object> next = iterator1.next();
            Object value1 = next.getValue();
            Gson gson = new Gson();
            String s = gson.toJson(value1);
            bloodgluco1 = (ArrayList<Bloodglucose>) gson.fromJson(s,new TypeToken<ArrayList<Bloodglucose>>(){}.getType());
        }
        return bloodgluco1;
    }

    /**
     * Same conversion as parseToListBloodglucose, but into a blood pressure list. It returns the
     * last entry's list, or the argument unchanged when the map is empty.
     */
    @Nullable
    private ArrayList<Bloodpressure> parseToListBloodpressure(Map<String, Object> datas1, ArrayList<Bloodpressure> datas2) {
        Set<Map.Entry<String, Object>> entries1 = datas1.entrySet();
        Iterator<Map.Entry<String, Object>> iterator1 = entries1.iterator();
        while(iterator1.hasNext()){
            Map.Entry<String, Object> next = iterator1.next();
            Object value1 = next.getValue();
            Gson gson = new Gson();
            String s = gson.toJson(value1);
            datas2 = (ArrayList<Bloodpressure>) gson.fromJson(s,new TypeToken<ArrayList<Bloodpressure>>(){}.getType());
        }
        return datas2;
    }

    /**
     * 画纵坐标
     * @param canvas
     */
    private void drawRow(Canvas canvas) {
        float strX = 0, stopX = measureWidth;
        for (int i = 0; i < rowCharactor.length; i++) {
            paint.setColor(getResources().getColor(R.color.blackCC));
            paint.setStrokeWidth(1);
            float strY = bottomLine - i * averageHeight;
            float stopY = bottomLine - i * averageHeight;
            canvas.drawLine(strX, strY, stopX, stopY, paint);
        }
    }

    /**
     * 画背景
     * @param canvas
     */
    private void drawBackground(Canvas canvas) {
        float strX = 0, stopX = measureWidth;

        if(mType == OtherConstants.BLOODGLUCOSE){//血糖
            if(mMonitorData.size()>0){
                float averageRatio = averageHeight/mAverageDistance;
                float backgroud1 = 11.1f;
                float backgroud2 = 7.8f;
                float backgroud3 = 6.1f;
                float backgroud4 = 3.9f;
                // For example, with mMin 2 and 56.67 px per unit at bottomLine 680, the 3.9 edge
                // lands at about 572 px and the 6.1 edge at about 448 px. Higher values get
                // smaller y, so each rect's top is the larger value.
                float strY1 = bottomLine - (backgroud1 - mMin)*averageRatio;
                float strY2 = bottomLine - (backgroud2 - mMin)*averageRatio;
                float strY3 = bottomLine - (backgroud3 - mMin)*averageRatio;
                float strY4 = bottomLine - (backgroud4 - mMin)*averageRatio;
                float stopY1 = strY2;
                float stopY2 = strY3;
                float stopY3 = strY4;
                canvas.drawRect(strX, strY1, stopX, stopY1, paintBackground1);
                canvas.drawRect(strX, strY2, stopX, stopY2, paintBackground2);
                canvas.drawRect(strX, strY3, stopX, stopY3, paintBackground3);
            }
        }else if(mType == OtherConstants.BLOODPRESSURE){//血压
            paintBackground1.setColor(getResources().getColor(R.color.view_background_pressure1));
            paintBackground2.setColor(getResources().getColor(R.color.view_background_pressure2));
            float averageRatio = averageHeight/mAverageDistance;
            float backgroud1 = 140f;
            float backgroud2 = 90f;
            float backgroud3 = 60f;
            float strY1 =  bottomLine - ( backgroud1 - mMin ) * averageRatio;//块的Y坐标
            float strY2 =  bottomLine - ( backgroud2 - mMin ) * averageRatio;
            float strY3 =  bottomLine - ( backgroud3 - mMin ) * averageRatio;
            float stopY1 = strY2;
            float stopY2 = strY3;
            //画背景色块（左上到右下）
            canvas.drawRect(strX, strY1, stopX, stopY1, paintBackground1);
            canvas.drawRect(strX, strY2, stopX, stopY2, paintBackground2);

        }
    }

    /**
     * 设置数据
     * @param mDevSportData2  数据
     * @param mMaxNumber    数据中最大值
     * @param mMinNumber    数据中最小值
     */
    public void setData( ArrayList<HeightOrWeightOrWaist> mDevSportData2, double mMaxNumber, double mMinNumber, boolean isFirst, boolean isLast, int type) {
        this.mType = type;
        mIsFirst = isFirst;
        mIsLast = isLast;
        this.mOneHeighList = mDevSportData2;
        // Temperature uses its fixed 35-42 labels, so mMaxNumber and mMinNumber are ignored.
        if(type == OtherConstants.TEMPERATURE){
            rowCharactor = rowCharactorTemperature;
            // Temperature keeps its fixed labels 35-42, one degree per row.
            mMin = 35;
            mAverageDistance = 1;
        }else{
            if(type == OtherConstants.LIPIDSDTO){//血脂
                // The lipid maximum is rounded up to 8, 16, 24 or 32. Above 32 no branch assigns,
                // so mMax keeps whatever value it already had.
                if(mMaxNumber <= 8){
                    mMax = 8;
                }else if(mMaxNumber <= 16){
                    mMax = 16;
                }else if(mMaxNumber <= 24 ){
                    mMax = 24;
                }else if(mMaxNumber <= 32){
                    mMax = 32;
                }
                mMin = 0;
                // Integer division gives 1, 2, 3 or 4 units per row for the four lipid maxima.
                mAverageDistance = (mMax-mMin)/8;
            }else if(type == OtherConstants.BLOODGLUCOSE){//血糖
                // Glucose maxima become 14, 18, 26 or 34 with a floor of 2, giving steps of 1.5,
                // 2.0, 3.0 and 4.0. Above 34 mMax keeps its earlier value.
                if(mMaxNumber <= 13){
                    mMax = 14;
                }else if(mMaxNumber <= 17){
                    mMax = 18;
                }else if(mMaxNumber <= 25 ){
                    mMax = 26;
                }else if(mMaxNumber <= 34){
                    mMax = 34;
                }
                mMin = 2;
                mAverageDistance = (float)((mMax-mMin)/8.0);
                // The step is rounded to one decimal. US symbols make the decimal separator a dot,
                // so Float.parseFloat can read the text back in any device locale.
                DecimalFormat df = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
                String format = df.format(mAverageDistance);
                mAverageDistance = Float.parseFloat(format);
            }else if(type == OtherConstants.BLOODPRESSURE){//血压
                // Starts from the next multiple of ten above the maximum and one multiple of ten
                // below the minimum's floor. For a maximum of 135 and a minimum of 72, that gives
                // 140 and 60.
                mMax = (int) ((Math.floor(mMaxNumber/10.0 )+1)*10);
                mMin = (int) ((Math.floor(mMinNumber/10.0) - 1)*10);
                // With a maximum of 135, this sets mMax to 145. It stays 145 because it is above
                // 140; a result of 140 or less would be raised to 150.
                if(mMax + 10 <= mMaxNumber || mMax + 10 >= mMaxNumber){
                    mMax =(int) (mMaxNumber+10);
                }
                if(mMax <= 140){
                    mMax =150;
                }
                mAverageDistance = 0;
                // A negative bottom is clamped to 0.
                if(mMin <= 0){
                    mMin = 0;
                }
                // Raises mMin one step at a time below mMinNumber until mMax - mMin divides by 8.
                // For 145 and 72, i = 60 gives 85 and so on, until i = 65 gives 80, so the step is
                // 10 and the labels run 65, 75, ... 135.
                for(int i=mMin;i<mMinNumber;i++){
                    mMin = i;
                    int v = mMax-mMin;
                    int g = v%8;
                    int k = v/8;
                    if(g == 0){
                        mAverageDistance = k;
                        break;
                    }
                }
                // If no start works, for example mMinNumber 0 so the loop above never runs, mMax
                // is raised one at a time until the range divides by 8. A range of 20 from 0, for
                // instance, grows to 24 with step 3.
                if(mAverageDistance == 0){
                    //特殊情况处理：增大最大值直到能被8整除
                    for(int i=mMax;;i++){
                        mMax = i;
                        int v = mMax-mMin;
                        int g = v%8;
                        int k = v/8;
                        if(g == 0){
                            mAverageDistance = k;
                            break;
                        }
                    }
                }
            }else{//其它
                // Same search as blood pressure but without the +10 and 150 adjustments. For a
                // maximum of 178 and a minimum of 160, mMax is 180 and mMin starts at 150; i = 156
                // gives a range of 24, so the step is 3 and the labels run 156 to 177.
                mMax = (int) ((Math.floor(mMaxNumber/10.0 )+1)*10);
                mMin = (int) ((Math.floor(mMinNumber/10.0) - 1)*10);
                mAverageDistance = 0;
                if(mMin <= 0){
                    mMin = 0;
                }
                for(int i=mMin;i<mMinNumber;i++){
                    mMin = i;
                    int v = mMax-mMin;
                    int g = v%8;
                    int k = v/8;
                    if(g == 0){
                        mAverageDistance = k;
                        break;
                    }
                }
                if(mAverageDistance == 0){
                    //特殊情况处理：增大最大值直到能被8整除
                    for(int i=mMax;;i++){
                        mMax = i;
                        int v = mMax-mMin;
                        int g = v%8;
                        int k = v/8;
                        if(g == 0){
                            mAverageDistance = k;
                            break;
                        }
                    }
                }
            }
            // Eight labels mMin + i * mAverageDistance, as float text. Values under 100 get two
            // leading spaces, for example "  65.0" but "105.0".
            String[] aaa = new String[8];
            for (int i = 0; i < aaa.length; i++) {
                float fff = mMin + i*mAverageDistance;
                if(fff < 100){
                    aaa[i] = "  "+fff;
                }else{
                    aaa[i] = ""+fff;
                }
            }
            rowCharactor = aaa;
        }

        // With no height/weight/waist points, the listed types fall back to a fixed 7-entry array.
        // This overrides the labels built above and turns the chart into 7 rows.
        if(mOneHeighList.size() == 0){
            if(type == OtherConstants.LIPIDSDTO || type == OtherConstants.BLOODGLUCOSE){
                rowCharactor = rowCharactorBloodGlu;
            }else if(type == OtherConstants.WEIGHTDTO){
                rowCharactor = rowCharactorWeight;
            }else if(type == OtherConstants.HEIGHTDTO){
                rowCharactor = rowCharactorHeight;
            }else if(type == OtherConstants.WAISTLINEDTO){
                rowCharactor = rowCharactorWeight;
            }else if(type == OtherConstants.BLOODPRESSURE){

                rowCharactor = rowCharactorBloodPressure;
            }
        }
        // postInvalidate queues the redraw on the UI thread, so this setter may be called from
        // another thread.
        postInvalidate();
    }
    /**
     * 设置血脂数据
     * @param mDevSportData  数据
     * @param mDevSportData1   数据
     * @param mDevSportData2   数据
     * @param mDevSportData3   数据
     * @param mMaxNumber  数据中最大值
     * @param mMinNumber  数据中最小值
     */
    public  void setLipidData( ArrayList<Map<String,Object>> mDevSportData,ArrayList<Map<String,Object>> mDevSportData1,ArrayList<Map<String,Object>> mDevSportData2,ArrayList<Map<String,Object>> mDevSportData3,double mMaxNumber,double mMinNumber,boolean isFirst,boolean isLast,int type) {
        this.mMonitorData = mDevSportData;
        this.mMonitorData1 = mDevSportData1;
        this.mMonitorData2 = mDevSportData2;
        this.mMonitorData3 = mDevSportData3;
        paint1.setColor(getResources().getColor(R.color.view_create_lipids2));
        paint2.setColor(getResources().getColor(R.color.view_create_lipids3));
        paint3.setColor(getResources().getColor(R.color.view_create_lipids4));
    }

    /**
     * 设置血糖数据
     * @param mDevSportData  数据
     * @param mDevSportData1   数据
     * @param mMaxNumber  数据中最大值
     * @param mMinNumber  数据中最小值
     */
    public  void setBloodglucoseData( ArrayList<Map<String,Object>> mDevSportData,ArrayList<Map<String,Object>> mDevSportData1,double mMaxNumber,double mMinNumber,boolean isFirst,boolean isLast,int type) {
        this.mMonitorData = mDevSportData;
        this.mMonitorData1 = mDevSportData1;
        paint1.setColor(getResources().getColor(R.color.view_create_glucose1));
        paint2.setColor(getResources().getColor(R.color.view_create_glucose2));
        paintBackground1.setColor(getResources().getColor(R.color.view_background_glucose1));
        paintBackground2.setColor(getResources().getColor(R.color.view_background_glucose2));
        paintBackground3.setColor(getResources().getColor(R.color.view_background_glucose3));
    }
    /**
     * 设置血压数据
     * @param mDevSportData  数据
     * @param mDevSportData1   数据
     * @param mDevSportData2   数据
     * @param mDevSportData3   数据
     * @param mDevSportData4   数据
     * @param mMaxNumber  数据中最大值
     * @param mMinNumber  数据中最小值
     */
    public  void setBloodPressureData( ArrayList<Map<String,Object>> mDevSportData,ArrayList<Map<String,Object>> mDevSportData1,ArrayList<Map<String,Object>> mDevSportData2,ArrayList<Map<String,Object>> mDevSportData3,ArrayList<Map<String,Object>> mDevSportData4,double mMaxNumber,double mMinNumber,boolean isFirst,boolean isLast,int type,int rightOrLeft) {
        this.mMonitorData = mDevSportData;
        this.mMonitorData1 = mDevSportData1;
        this.mMonitorData2 = mDevSportData2;
        this.mMonitorData3 = mDevSportData3;
        this.mMonitorData4 = mDevSportData4;
        mRightOrLeft = rightOrLeft;
        paint1.setColor(getResources().getColor(R.color.view_create_glucose1));
        paint2.setColor(getResources().getColor(R.color.view_create_glucose2));
        paintBackground1.setColor(getResources().getColor(R.color.view_background_pressure1));
        paintBackground2.setColor(getResources().getColor(R.color.view_background_pressure2));
    }
    public interface PositionChangedListener {
         void onPositionChanged(int position);
    }
    public void setOnPositionChangedListener(PositionChangedListener listener) {
        this.mListener = listener;
    }

    /**
     * The listener receives each abnormal point hit by an ACTION_DOWN, possibly several for one
     * touch.
     */
    public void setOnAbnormalPointClickedListener(AbnormalPointClickedListener listener) {
        this.mAbnormalListener = listener;
    }

    /**
     * item is a Bloodglucose or Bloodpressure with its view position and index within the day's
     * list already set.
     */
    public interface AbnormalPointClickedListener {
        void onAbnormalPointClicked(Object item);
    }
}
