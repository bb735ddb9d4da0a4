/*
 * Draws a scrolling line chart of dated health readings, with the view width split into six day
 * columns and each reading drawn as a dot joined to the previous dot of its series. A caller
 * supplies a page of entries through setData or one of the multi-series setters. These pick the
 * vertical scale (bottom value, value per grid row, number of rows) and post a redraw. onDraw uses
 * the size captured in onMeasure to paint background bands, horizontal grid lines and then every
 * series, and it records out-of-range glucose and pressure readings with their screen positions.
 * onTouchEvent hit-tests a finger-down against those recorded positions and passes each hit to the
 * abnormal-point listener.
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
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * All chart state lives in fields shared between the setters and the draw pass. Nothing is
 * computed lazily: every setter ends by scheduling a redraw, and onDraw reads whatever the last
 * setter left behind.
 */
public class MonitorView extends View {

    /**
     * paint is the one brush for grid lines, date text, dots and connecting lines. Its colour
     * changes for the grid and for each series, so every drawing step sets the colour it needs
     * before it draws.
     */
    private Paint paint, paint1, paint2, paint3, paint4;
    /**
     * Captured in onMeasure, and every coordinate in the draw pass is derived from these two
     * values. Until the first measure pass both are 0.
     */
    private int measureWidth;
    private int measureHeigth;
    /**
     * Width of one day column, measureWidth / 6 in integer division: 1080 px gives 180, and 1081
     * px also gives 180. Entries are placed leftward from the right edge in multiples of this
     * width.
     */
    private float averageWidth;
    private float xPosition;
    private float baseX;
    //异常的点
    private ArrayList<Object> mAbnormalList = new ArrayList<>();

    private Scroller scroller;
    private float downX;
    private float downY;
    private PositionChangedListener mListener;
    /**
     * Axis labels. Within this class only the array length is read: it sets how many grid lines
     * drawRow paints and, through averageHeight, the pixel height of one scale step. It starts
     * with nine entries and setData replaces it with eight computed labels or with a preset.
     */
    private String[] rowCharactor = {"40", "60", "80", "120", "140", "180", "7", "0", "0"};
    /**
     * Presets that setData swaps into rowCharactor. The temperature preset is used for every
     * temperature page; the others are used only when the supplied list is empty.
     */
    private String[] rowCharactorTemperature = {"35", "36", "37", "38", "39", "40", "41", "42"};
    private String[] rowCharactorBloodPressure = {"60", "70", "80", "90", "100", "110", "120"};
    private String[] rowCharactorBloodGlu = {"0", "1", "2", "3", "4", "5", "6"};
    private String[] rowCharactorHeight = {"150", "155", "160", "165", "170", "175", "180"};
    private String[] rowCharactorWeight = {"50", "55", "60", "65", "70", "75", "80"};
    private int mSize;
    float totalDix = 0;
    float lastPosition = 0;
    private boolean mIsLast;
    /**
     * Series lists, where each entry maps a date key to that day's reading or readings.
     * mMonitorData is the primary series and also decides whether the glucose background is drawn.
     * mMonitorData1 to mMonitorData4 hold the extra lipid, glucose and pressure series and are
     * read only for those types.
     */
    private ArrayList<Map<String, Object>> mMonitorData = new ArrayList<>();
    private ArrayList<Map<String, Object>> mMonitorData1 = new ArrayList<>();
    private ArrayList<Map<String, Object>> mMonitorData2 = new ArrayList<>();
    private ArrayList<Map<String, Object>> mMonitorData3 = new ArrayList<>();
    private ArrayList<Map<String, Object>> mMonitorData4 = new ArrayList<>();
    /**
     * Chooses the parsing, the scale and the drawing branch by comparison with the OtherConstants
     * type codes. It stays 0 until the first setData call.
     */
    private int mType = 0;
    /**
     * Value units per grid row. A reading maps to bottomLine - (value - mMin) * averageHeight /
     * mAverageDistance. setData assigns it for every type except temperature, which places
     * readings at one row per degree instead.
     */
    private float mAverageDistance;
    //最小值
    private int mMin;
    //最大值
    private int mMax;
    /**
     * Y of the lowest grid line, recomputed on each draw as measureHeigth minus 60 dp. The strip
     * below it holds the three-line date labels.
     */
    private float bottomLine;
    private float midLine;
    /**
     * True for the page that holds the first entries. On that page each entry sits one column
     * further left, and the first column compresses its time-of-day offset.
     */
    private boolean mIsFirst = true;
    /**
     * Previous dot of the series being drawn. A value of 0 means there is no previous dot yet,
     * which is why drawAbscissa clears it before each series: otherwise the first dot of one
     * series would be joined to the last dot of the one before.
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
    /**
     * Screen density multiplier, read once in initePaint, used to turn the dp offsets of the date
     * strip into pixels.
     */
    private float mDensity;
    /**
     * Pixel gap between grid lines, bottomLine / rowCharactor.length. A bottomLine of 800 with
     * eight labels gives 100.
     */
    private float averageHeight;
    /**
     * Fills for the background bands. setBloodglucoseData and setBloodPressureData assign their
     * colours, and drawBackground assigns the pressure colours again on every pressure draw.
     */
    private Paint paintBackground1;
    private Paint paintBackground2;
    private Paint paintBackground3;
    // 3: both arms, 2: right arm, 1: left arm
    private int mRightOrLeft = 3;
    /**
     * Receives taps on abnormal dots. It is only called from onTouchEvent, and only when it is
     * non-null.
     */
    private AbnormalPointClickedListener mAbnormalListener;

    /**
     * Every constructor ends here, so the paints, the Scroller and the density exist before any
     * setter or draw runs. The two-argument constructor passes -1 as defStyleAttr.
     */
    public MonitorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initePaint();
    }

    public MonitorView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public MonitorView(Context context) {
        this(context, null);
    }

    /**
     * Honours only exact sizes, from match_parent or a fixed dp value. Any other mode leaves that
     * measured dimension at 0, while measureWidth still takes the offered spec size whatever the
     * mode.
     */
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
            // match_parent or xxx dp
            width = widthSize;
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            // match_parent or xxx dp
            height = heightSize;
        }
        setMeasuredDimension(width, height);
        WindowManager manager = (WindowManager)
                getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(dm);
        int widthPixels = dm.widthPixels;
        int heightPixels = dm.heightPixels;
        measureHeigth = height;
        measureWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Both divisions run on ints before the result is stored as a float. With a width of 1085,
        // averageWidth is 180, not 180.83.
        midLine = measureWidth / 2;
        averageWidth = measureWidth / 6;
        baseX = measureWidth - CommonUtils.getDimens(R.dimen.dialog_item_height);
    }

    /**
     * Called once, from the constructor. Every Paint gets anti-aliasing; only paint receives a
     * colour here, and the band paints are coloured later by the setters.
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

        mDensity = getContext().getResources().getDisplayMetrics().density;
    }

    /**
     * Order matters: bands first, so the grid lines and series are painted over them, then the
     * grid, then the series. bottomLine and averageHeight are recalculated on every draw because
     * setData can change rowCharactor's length between frames.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Reserves 60 dp under the grid for the date rows. At density 3 with a 1000 px view,
        // bottomLine is 820, and eight labels make averageHeight 102.5.
        bottomLine = measureHeigth - 60 * mDensity;
        averageHeight = bottomLine / rowCharactor.length;
        drawBackground(canvas);
        drawRow(canvas);
        drawAbscissa(canvas);
    }

    /**
     * Only ACTION_DOWN does any work. Returning true for every action keeps the rest of the
     * gesture coming to this view.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // Each point recorded by the last draw is tested against an open 40 by 40 px box
                // around it. A touch at (105, 200) hits a point at (100, 190) because both offsets
                // are below 20. Overlapping boxes each fire the listener, so one tap can report
                // several points. The cast follows mType, because the draw pass adds only
                // Bloodglucose or Bloodpressure objects, matching the type it drew.
                if (mAbnormalList.size() > 0) {
                    for (int i = 0; i < mAbnormalList.size(); i++) {
                        Object o = mAbnormalList.get(i);
                        if (mType == OtherConstants.BLOODGLUCOSE) {
                            Bloodglucose bloodglucose = (Bloodglucose) o;
                            float viewPositionX = bloodglucose.getViewPositionX();
                            float viewPositionY = bloodglucose.getViewPositionY();
                            if (downX < viewPositionX + 20 && downX > viewPositionX - 20) {
                                if (downY < viewPositionY + 20 && downY > viewPositionY - 20) {
                                    if (mAbnormalListener != null) {
                                        mAbnormalListener.onAbnormalPointClicked(bloodglucose);
                                    }
                                }
                            }
                        } else if (mType == OtherConstants.BLOODPRESSURE) {
                            Bloodpressure bloodpressure = (Bloodpressure) o;
                            float viewPositionX = bloodpressure.getViewPositionX();
                            float viewPositionY = bloodpressure.getViewPositionY();
                            if (downX < viewPositionX + 20 && downX > viewPositionX - 20) {
                                if (downY < viewPositionY + 20 && downY > viewPositionY - 20) {
                                    if (mAbnormalListener != null) {
                                        mAbnormalListener.onAbnormalPointClicked(bloodpressure);
                                    }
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
        return true;
    }

    /**
     * One-argument overload that negates the offset, so a positive x moves the content right.
     * MygetScollX negates again when reading the offset back, so both sides use the same sign.
     */
    public void scrollTo(int x) {
        super.scrollTo(-x, 0);
    }

    private int MygetScollX() {
        return -getScrollX();
    }

    /**
     * The framework calls this while drawing. While the Scroller animation is running it applies
     * the current offset through the negating scrollTo and requests another frame. It stops once
     * computeScrollOffset returns false.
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
     * Rebuilt on every frame, so touch hit-testing always uses the positions from the latest draw.
     * Only the first series of each type passes true to draw dates, so the date row is printed
     * once per column.
     */
    private void drawAbscissa(Canvas canvas) {

        // abnormal points are collected again on every draw
        mAbnormalList.clear();
        mLastY = 0;
        mLastX = 0;
        if (mMonitorData != null) {
            if (mType == OtherConstants.LIPIDSDTO) {
                // The four lipid series are keyed by escaped strings. paintLineAndCircle matches
                // the same literals to choose the value and the colour, so a key changed here must
                // also be changed there.
                paintLineAndCircle(canvas, mMonitorData, "\u603b\u80c6\u56fa\u9187", true);
                mLastY = 0;
                mLastX = 0;
                paintLineAndCircle(canvas, mMonitorData1, "\u7518\u6cb9\u4e09\u916f", false);
                mLastY = 0;
                mLastX = 0;
                paintLineAndCircle(canvas, mMonitorData2, "\u9ad8\u5bc6\u5ea6\u8102\u86cb\u767d", false);
                mLastY = 0;
                mLastX = 0;
                paintLineAndCircle(canvas, mMonitorData3, "\u4f4e\u5bc6\u5ea6\u8102\u86cb\u767d", false);
            } else if (mType == OtherConstants.BLOODGLUCOSE) {
                // The two glucose series keys also drive the meal-code and time filters and the
                // abnormal ranges inside paintLineAndCircle.
                paintLineAndCircle(canvas, mMonitorData, "monitor_bloodglucose_before_meal", true);
                mLastY = 0;
                mLastX = 0;
                paintLineAndCircle(canvas, mMonitorData1, "monitor_bloodglucose_after_meal", false);
            } else if (mType == OtherConstants.BLOODPRESSURE) {
                // Five pressure series in the order left systolic, left diastolic, right systolic,
                // right diastolic, heart rate. Each is filtered by arm pose and by mRightOrLeft,
                // and heart rate is never flagged as abnormal.
                paintLineAndCircle(canvas, mMonitorData, "monitor_left_high", true);
                mLastY = 0;
                mLastX = 0;
                paintLineAndCircle(canvas, mMonitorData1, "monitor_left_low", false);
                mLastY = 0;
                mLastX = 0;
                paintLineAndCircle(canvas, mMonitorData2, "monitor_right_high", false);
                mLastY = 0;
                mLastX = 0;
                paintLineAndCircle(canvas, mMonitorData3, "monitor_right_low", false);
                mLastY = 0;
                mLastX = 0;
                paintLineAndCircle(canvas, mMonitorData4, "monitor_heartrate", false);
            } else {
                // Temperature, height, weight and waistline draw a single series with an empty
                // key, and mType alone picks the branch.
                paintLineAndCircle(canvas, mMonitorData, "", true);
            }
        }
    }

    /**
     * Walks one series entry by entry. For each entry it parses the value into the type's entity,
     * works out the column origin startX, draws the date row if asked, then plots one dot per
     * reading and joins it to the previous dot through mLastX and mLastY. mLastX is not reset
     * inside this loop, so lines run across day columns. Readings are dropped per series for a
     * meal code, an arm pose, or an empty or zero value.
     */
    private void paintLineAndCircle(Canvas canvas, ArrayList<Map<String, Object>> datas, String
            types, boolean isDrawDate) {
        for (int i = 0; i <= datas.size() - 1; i++) {
            paint.setColor(getResources().getColor(R.color.black333));
            paint.setStrokeWidth(1);
            paint.setTextSize(CommonUtils.getDimens(R.dimen.view_test_text_size));
            Map<String, Object> stringObjectMap = datas.get(i);
            float paintStartX;
            String date = "";
            float startX;
            float average1;
            float paintStartY = 0;
            float startDayY;
            float startMonthY;
            float startYearY;
            ArrayList<Temperature> list = null;
            ArrayList<Bloodglucose> listBloodglucose = null;
            ArrayList<Bloodpressure> listBloodpressure = null;
            HeightDto heightDto = null;
            WeightDto weightDto = null;
            WaistlineDto waistlineDto = null;
            LipidsDto lipidsDto = null;
            // Each entry is serialised back to JSON and parsed into the type's entity. If a map
            // holds several entries, only the last one's date and value survive the loop.
            Set<Map.Entry<String, Object>> entries = stringObjectMap.entrySet();
            Iterator<Map.Entry<String, Object>> iterator = entries.iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Object> next = iterator.next();
                date = next.getKey();
                Object value = next.getValue();
                Gson gson = new Gson();
                String s = gson.toJson(value);
                if (mType == OtherConstants.HEIGHTDTO) {
                    heightDto = GsonUtil.parseJsonToBean(s, HeightDto.class);
                } else if (mType == OtherConstants.WEIGHTDTO) {
                    weightDto = GsonUtil.parseJsonToBean(s, WeightDto.class);
                } else if (mType == OtherConstants.WAISTLINEDTO) {
                    waistlineDto = GsonUtil.parseJsonToBean(s, WaistlineDto.class);
                } else if (mType == OtherConstants.TEMPERATURE) {
                    list = gson.fromJson(s, new TypeToken<ArrayList<Temperature>>() {
                    }.getType());
                } else if (mType == OtherConstants.LIPIDSDTO) {
                    lipidsDto = GsonUtil.parseJsonToBean(s, LipidsDto.class);
                } else if (mType == OtherConstants.BLOODGLUCOSE) {
                    listBloodglucose = gson.fromJson(s, new
                            TypeToken<ArrayList<Bloodglucose>>() {
                            }.getType());
                } else if (mType == OtherConstants.BLOODPRESSURE) {
                    listBloodpressure = gson.fromJson(s, new
                            TypeToken<ArrayList<Bloodpressure>>() {
                            }.getType());
                }
            }

            if (ExitApplication.isDebug) {
            }

            // The three date rows sit 20, 35 and 50 dp below bottomLine, inside the 60 dp strip;
            // at density 3 that is 60, 105 and 150 px.
            startDayY = bottomLine + 20 * mDensity;
            startMonthY = bottomLine + 35 * mDensity;
            startYearY = bottomLine + 50 * mDensity;

            // On the first page the i-th entry starts at measureWidth - averageWidth * (i + 1).
            // With 1080 px and 180 px columns, entry 0 spans 900 to 1080 and entry 5 spans 0 to
            // 180.
            if (mIsFirst) {
                startX = measureWidth - averageWidth * (i + 1);
                if (mType == OtherConstants.LIPIDSDTO) {
                    // For lipid, glucose and pressure, the seventh entry (i == 6) of a seven-entry
                    // first page moves left of x = 0 by its gap in originalListPosition from entry
                    // 5. Positions 13 and 10 give a gap of 3, so startX is -540 with 180 px
                    // columns and the dot lies left of the visible area.
                    if (i == datas.size() - 1 && i == 6) {
                        int originalListPosition1 = lipidsDto.getOriginalListPosition();
                        Map<String, Object> map = datas.get(i - 1);
                        LipidsDto

                                lipidsDto1 = null;
                        Set<Map.Entry<String, Object>> entries1 = map.entrySet();
                        Iterator<Map.Entry<String, Object>> iterator1 = entries1.iterator();
                        while (iterator1.hasNext()) {
                            Map.Entry<String, Object> next = iterator1.next();
                            Object value = next.getValue();
                            Gson gson = new Gson();
                            String s = gson.toJson(value);
                            lipidsDto1 = GsonUtil.parseJsonToBean(s, LipidsDto.class);
                        }
                        int originalListPosition2 = lipidsDto1.getOriginalListPosition();
                        int i1 = originalListPosition1 - originalListPosition2;
                        startX = 0 - i1 * averageWidth;
                    }
                } else if (mType == OtherConstants.BLOODGLUCOSE) {
                    if (i == datas.size() - 1 && i == 6) {
                        // The day's list position is read from the first reading in its list, and
                        // the neighbour's list is parsed the same way by parseToListBloodglucose.
                        int originalListPosition1 = listBloodglucose.get(0).getOriginalListPosition();
                        Map<String, Object> map = datas.get(i - 1);
                        ArrayList<Bloodglucose>
                                listBloodglucose2 = null;
                        listBloodglucose2 = parseToListBloodglucose(map, listBloodglucose2);
                        int originalListPosition2 = listBloodglucose2.get(0)
                                .getOriginalListPosition();
                        int i1 = originalListPosition1 - originalListPosition2;
                        startX = 0 - i1 * averageWidth;
                    }
                } else if (mType == OtherConstants.BLOODPRESSURE) {
                    if (i == datas.size() - 1 && i == 6) {
                        int originalListPosition1 = listBloodpressure.get(0)
                                .getOriginalListPosition();
                        Map<String, Object> map = datas.get(i - 1);
                        ArrayList<Bloodpressure>
                                listBloodprssure = null;
                        listBloodprssure = parseToListBloodpressure(map, listBloodprssure);
                        int originalListPosition2 = listBloodprssure.get(0)
                                .getOriginalListPosition();
                        int i1 = originalListPosition1 - originalListPosition2;
                        startX = 0 - i1 * averageWidth;
                    }
                }
            } else {
                if (mType == OtherConstants.LIPIDSDTO) {
                    // On later pages entry 0 is placed beyond the right edge, pushed further by
                    // the number of skipped positions before entry 1. Positions 4 and 5 give i1 =
                    // 0, so startX = measureWidth; positions 4 and 7 give i1 = 2, so startX =
                    // measureWidth + 360 with 180 px columns.
                    if (i == 0 && datas.size() > 1) {
                        // Reads datas.get(1), so it only runs when the page holds at least two
                        // entries.
                        int originalListPosition = lipidsDto.getOriginalListPosition();
                        Map<String, Object> map = datas.get(1);
                        LipidsDto
                                lipidsDto1 = GsonUtil.parseMapValueToObject(map, LipidsDto.class);
                        int originalListPosition2 = lipidsDto1.getOriginalListPosition();
                        int i1 = originalListPosition2 - originalListPosition - 1;
                        startX = measureWidth + i1 * averageWidth;
                    } else if (mIsLast) {
                        // On the last page every entry after the first steps one column left per
                        // index, with no shift for a position gap.
                        startX = measureWidth - i * averageWidth;
                    } else {
                        // A full eight-entry middle page treats its last entry (i == 7) the way
                        // the first page treats its seventh: it is moved left of x = 0 by its
                        // position gap from entry 6.
                        if (i == datas.size() - 1 && i == 7) {
                            int originalListPosition1 = lipidsDto.getOriginalListPosition();
                            Map<String, Object> map = datas.get(i - 1);
                            LipidsDto
                                    lipidsDto1 = GsonUtil.parseMapValueToObject(map, LipidsDto
                                    .class);
                            int originalListPosition2 = lipidsDto1.getOriginalListPosition();
                            int i1 = originalListPosition1 - originalListPosition2;
                            startX = 0 - i1 * averageWidth;

                        } else {
                            // With 1080 px, entry 1 spans 900 to 1080 and entry 6 spans 0 to 180,
                            // so on these pages the visible columns are entries 1 to 6.
                            startX = measureWidth - i * averageWidth;
                        }
                    }
                } else if (mType == OtherConstants.BLOODGLUCOSE) {
                    // Reads datas.get(1) without a size check, so a non-first glucose page needs
                    // at least two entries.
                    if (i == 0) {
                        int originalListPosition = listBloodglucose.get(0)
                                .getOriginalListPosition();
                        Map<String, Object> map = datas.get(1);
                        ArrayList<Bloodglucose>
                                listBloodglucose2 = null;
                        listBloodglucose2 = parseToListBloodglucose(map, listBloodglucose2);
                        int originalListPosition2 = listBloodglucose2.get(0)
                                .getOriginalListPosition();
                        int i1 = originalListPosition2 - originalListPosition - 1;
                        startX = measureWidth + i1 * averageWidth;
                    } else if (mIsLast) {
                        startX = measureWidth - i * averageWidth;
                    } else {
                        if (i == datas.size() - 1 && i == 7) {
                            int originalListPosition1 = listBloodglucose.get(0)
                                    .getOriginalListPosition();
                            ArrayList<Bloodglucose>
                                    listBloodglucose2 = null;
                            Map<String, Object> map = datas.get(i - 1);
                            listBloodglucose2 = parseToListBloodglucose(map, listBloodglucose2);
                            int originalListPosition2 = listBloodglucose2.get(0)
                                    .getOriginalListPosition();
                            int i1 = originalListPosition1 - originalListPosition2;
                            startX = 0 - i1 * averageWidth;
                        } else {
                            startX = measureWidth - i * averageWidth;
                        }
                    }
                } else if (mType == OtherConstants.BLOODPRESSURE) {
                    // Reads datas.get(1) without a size check, so a non-first pressure page needs
                    // at least two entries.
                    if (i == 0) {
                        int originalListPosition = listBloodpressure.get(0)
                                .getOriginalListPosition();
                        Map<String, Object> map = datas.get(1);
                        ArrayList<Bloodpressure>
                                listBloodglucose2 = null;
                        listBloodglucose2 = parseToListBloodpressure(map, listBloodglucose2);
                        int originalListPosition2 = listBloodglucose2.get(0)
                                .getOriginalListPosition();
                        int i1 = originalListPosition2 - originalListPosition - 1;
                        startX = measureWidth + i1 * averageWidth;
                    } else if (mIsLast) {
                        startX = measureWidth - i * averageWidth;
                    } else {
                        if (i == datas.size() - 1 && i == 7) {
                            int originalListPosition1 = listBloodpressure.get(0)
                                    .getOriginalListPosition();
                            ArrayList<Bloodpressure>
                                    listBloodglucose2 = null;
                            Map<String, Object> map = datas.get(i - 1);
                            listBloodglucose2 = parseToListBloodpressure(map, listBloodglucose2);
                            int originalListPosition2 = listBloodglucose2.get(0)
                                    .getOriginalListPosition();
                            int i1 = originalListPosition1 - originalListPosition2;
                            startX = 0 - i1 * averageWidth;
                        } else {
                            startX = measureWidth - i * averageWidth;
                        }
                    }
                } else {
                    // Temperature, height, weight and waistline never shift for position gaps;
                    // each entry simply steps one column left per index.
                    startX = measureWidth - i * averageWidth;
                }
            }

            // The date is cut at fixed offsets, assuming a yyyy-MM-dd layout: characters 0 to 3
            // give the year, 5 to 6 the month, and everything from 8 on the day. Each part is
            // drawn on its own row at startX with its unit suffix.
            if (!TextUtils.isEmpty(date)) {
                if (isDrawDate) {
                    String year = date.substring(0, 4);
                    String month = date.substring(5, 7);
                    String day = date.substring(8);
                    canvas.drawText(day + "日", startX, startDayY, paint);
                    canvas.drawText(month + "月", startX, startMonthY, paint);
                    canvas.drawText(year + "年", startX, startYearY, paint);
                }
            }
            //值为空不应该画图
            if (OtherConstants.LIPIDSDTO == mType && TextUtils.equals("\u603b\u80c6\u56fa\u9187", types)) {
                String chol = lipidsDto.getChol();
                if (TextUtils.isEmpty(chol)) {
                    continue;
                }
                if (TextUtils.equals("0", chol)) {
                    continue;
                }
            } else if (OtherConstants.LIPIDSDTO == mType && TextUtils.equals("\u7518\u6cb9\u4e09\u916f", types)) {
                String tg = lipidsDto.getTg();
                if (TextUtils.isEmpty(tg)) {
                    continue;
                }
                if (TextUtils.equals("0", tg)) {
                    continue;
                }
            } else if (OtherConstants.LIPIDSDTO == mType && TextUtils.equals("\u9ad8\u5bc6\u5ea6\u8102\u86cb\u767d", types)) {
                String hdl = lipidsDto.getHdl();
                if (TextUtils.isEmpty(hdl)) {
                    continue;
                }
                if (TextUtils.equals("0", hdl)) {
                    continue;
                }
            } else if (OtherConstants.LIPIDSDTO == mType && TextUtils.equals("\u4f4e\u5bc6\u5ea6\u8102\u86cb\u767d", types)) {
                String ldl = lipidsDto.getLdl();
                if (TextUtils.isEmpty(ldl)) {
                    continue;
                }
                if (TextUtils.equals("0", ldl)) {
                    continue;
                }
            }
            // Pixels per value unit. averageHeight 100 with mAverageDistance 1.5 gives about 66.7,
            // which places glucose 6.1 with mMin 2 about 273 px above bottomLine. The temperature
            // branch does not use it.
            average1 = averageHeight / mAverageDistance;

            // A temperature reading is placed inside its day column by time of day: 12:30 with 180
            // px columns lands 90 + 3.75 + 8 = 101.75 px right of startX. Its height is the number
            // of degrees above mMin (35) times averageHeight, so one grid row is one degree.
            if (mType == OtherConstants.TEMPERATURE) {
                if (list != null) {
                    for (int j = 0; j < list.size(); j++) {
                        Temperature temperature = list.get(j);
                        String check_time = temperature.getCheck_time();
                        String tempareture = temperature.getTempareture();
                        String[] split = check_time.split(":");
                        int hour = 0;
                        // A leading zero is removed from a two-digit part before parsing, so "08"
                        // reads as 8, while an hour part of "0" is parsed as it is. check_time
                        // must contain a colon, because the minute is read from split[1].
                        if (split[0].startsWith("0") && split[0].length() > 1) {
                            hour = Integer.parseInt(split[0].substring(1));
                        } else {
                            hour = Integer.parseInt(split[0]);
                        }
                        int minute = 0;
                        if (split[1].startsWith("0")) {
                            minute = Integer.parseInt(split[1].substring(1));
                        } else {
                            minute = Integer.parseInt(split[1]);
                        }
                        paintStartX = hour * averageWidth / 24 + startX + minute * averageWidth /
                                (24 * 60) + 8;
                        // In the first page's first column the hour share shrinks to four fifths
                        // of the column. With 180 px columns, 23:00 lands 138 px plus the minute
                        // share in, instead of 172.5.
                        if (mIsFirst && i == 0) {
                            paintStartX = hour * (averageWidth * 4 / 5) / 24 + startX + minute *
                                    averageWidth /
                                    (24 * 60) + 8;
                        }
                        float v = Float.parseFloat(tempareture) - mMin;
                        paintStartY = bottomLine - (averageHeight * v);
                        paint.setColor(getResources().getColor(R.color.view_create_tem));
                        canvas.drawCircle(paintStartX, paintStartY, 8, paint);
                        if (mLastX != 0)
                            canvas.drawLine(paintStartX, paintStartY, mLastX, mLastY, paint);
                        mLastX = paintStartX;
                        mLastY = paintStartY;
                    }
                }
            } else if (mType == OtherConstants.BLOODGLUCOSE) {

                if (listBloodglucose != null) {
                    for (int j = 0; j < listBloodglucose.size(); j++) {
                        Bloodglucose bloodglucose = listBloodglucose.get(j);
                        String check_time = bloodglucose.getCheck_time();
                        String glucose = bloodglucose.getGlucose();
                        String meals_before_after1 = bloodglucose.getMeals_before_after();
                        // An empty meal code counts as 0, which the before-meal series keeps and
                        // the after-meal series drops. A non-numeric code makes parseInt throw
                        // NumberFormatException.
                        int meals_before_after = 0;
                        if (!TextUtils.isEmpty(meals_before_after1))
                            meals_before_after = Integer.parseInt(meals_before_after1);
                        // Before-meal series: code 3 is excluded. For code 5 the time decides:
                        // hours 07 to 09, 12 to 15 and 18 to 23 are dropped. A leading-zero hour
                        // is read up to the colon.
                        if (TextUtils.equals("monitor_bloodglucose_before_meal", types)) {
                            if (meals_before_after == 3) {
                                //过滤餐后
                                continue;
                            } else if (meals_before_after == 5) {
                                //过滤时间
                                if (TextUtils.isEmpty(check_time)) continue;

                                // Example: code 5 at "08:15" is dropped from this series and drawn
                                // in the after-meal series, while "11:00" stays here and is
                                // dropped from the after-meal series.
                                if (check_time.startsWith("0")) {
                                    int hour2 = Integer.parseInt(check_time.split(":")[0]);
                                    if (hour2 >= 7) {
                                        continue;
                                    }
                                } else {
                                    int hour2 = Integer.parseInt(check_time.substring(0, 2));
                                    if (hour2 >= 12 && hour2 < 16 || hour2 >= 18 && hour2 < 24) {
                                        continue;
                                    }
                                }
                            }
                        } else if (TextUtils.equals("monitor_bloodglucose_after_meal", types)) {
                            // Only codes 3 and 5 reach the after-meal series. Code 3 is kept at
                            // any hour; code 5 is dropped for hours 00 to 06, 10 to 11 and 16 to
                            // 17.
                            if (meals_before_after == 3 || meals_before_after == 5) {
                                //合法数据
                                //过滤时间
                                if (meals_before_after == 5) {
                                    if (TextUtils.isEmpty(check_time)) continue;

                                    if (check_time.startsWith("0")) {
                                        int hour2 = Integer.parseInt(check_time.split(":")[0]);
                                        if (hour2 < 7) {
                                            continue;
                                        }
                                    } else {
                                        int hour = Integer.parseInt(check_time.substring(0, 2));
                                        if (hour >= 10 && hour < 12 || hour >= 16 && hour < 18) {
                                            continue;
                                        }
                                    }
                                }
                            } else {
                                continue;
                            }
                        }
                        String[] split = check_time.split(":");
                        int hour = 0;
                        if (split[0].startsWith("0") && split[0].length() > 1) {
                            hour = Integer.parseInt(split[0].substring(1));
                        } else {
                            hour = Integer.parseInt(split[0]);
                        }
                        int minute = 0;
                        if (split[1].startsWith("0")) {
                            minute = Integer.parseInt(split[1].substring(1));
                        } else {
                            minute = Integer.parseInt(split[1]);
                        }
                        // Same time-of-day placement as temperature: 12:30 with 180 px columns
                        // sits 101.75 px right of startX.
                        paintStartX = hour * averageWidth / 24 + startX + minute * averageWidth /
                                (24 * 60) + 8;
                        if (mIsFirst && i == 0) {
                            // First page, first column: the hour share is again scaled to four
                            // fifths, so 12:00 contributes 72 px instead of 90.
                            paintStartX = (hour * (averageWidth * 4 / 5)) / 24 + startX + minute *
                                    averageWidth /
                                    (24 * 60) + 8;
                        }
                        float glucoseF = Float.parseFloat(glucose);
                        float v = glucoseF - mMin;
                        paintStartY = bottomLine - (v * average1);

                        // Before-meal readings outside 3.9 to 6.1 and after-meal readings outside
                        // 3.9 to 7.8 are flagged; the boundary values count as normal. A flagged
                        // reading gets its screen position and its index j in the day's list
                        // stored on the entity, joins mAbnormalList for hit-testing, and is drawn
                        // with radius 12 instead of 8.
                        if (TextUtils.equals(types, "monitor_bloodglucose_before_meal")) {
                            paint.setColor(getResources().getColor(R.color
                                    .view_create_glucose1));
                            if (glucoseF > 6.1 || glucoseF < 3.9) {
                                bloodglucose.setViewPositionX(paintStartX);
                                bloodglucose.setViewPositionY(paintStartY);
                                bloodglucose.setSonListPosition(j);
                                mAbnormalList.add(bloodglucose);
                                canvas.drawCircle(paintStartX, paintStartY, 12, paint);
                            } else {
                                canvas.drawCircle(paintStartX, paintStartY, 8, paint);
                            }
                        } else if (TextUtils.equals(types, "monitor_bloodglucose_after_meal")) {
                            paint.setColor(getResources().getColor(R.color
                                    .view_create_glucose2));
                            if (glucoseF > 7.8 || glucoseF < 3.9) {
                                bloodglucose.setViewPositionX(paintStartX);
                                bloodglucose.setViewPositionY(paintStartY);
                                bloodglucose.setSonListPosition(j);
                                mAbnormalList.add(bloodglucose);
                                canvas.drawCircle(paintStartX, paintStartY, 12, paint);
                            } else {
                                canvas.drawCircle(paintStartX, paintStartY, 8, paint);
                            }
                        }
                        if (mLastX != 0)
                            canvas.drawLine(paintStartX, paintStartY, mLastX, mLastY, paint);
                        mLastX = paintStartX;
                        mLastY = paintStartY;
                    }
                }
            } else if (mType == OtherConstants.BLOODPRESSURE) {
                String check_time;
                String diastolic_pressure;
                String systolic_pressure;
                String heart_rate;
                int hour;
                int minute;
                String pose;
                if (listBloodpressure != null) {
                    for (int j = 0; j <= listBloodpressure.size() - 1; j++) {
                        Bloodpressure bloodpressure = listBloodpressure.get(j);
                        check_time = bloodpressure.getCheck_time_bp();
                        diastolic_pressure = bloodpressure.getDiastolic_pressure();
                        systolic_pressure = bloodpressure.getSystolic_pressure();
                        heart_rate = bloodpressure.getHeart_rate();
                        pose = bloodpressure.getPose();
                        // pose picks the arm: pose 2 never enters a left series and pose 1 never
                        // enters a right series, while any other value passes both. pose must be
                        // numeric, or parseInt throws.
                        int pose_i = Integer.parseInt(pose);
                        if (TextUtils.equals(types, "monitor_left_high")) {
                            //左侧高压不取pose为2的数据
                            if (pose_i == 2 || TextUtils.equals("0", systolic_pressure) ||
                                    TextUtils.isEmpty
                                            (systolic_pressure)) {
                                //0值压
                                //空值压
                                continue;
                            }
                        } else if (TextUtils.equals(types, "monitor_left_low")) {
                            //左侧低压不取pose为2的数据
                            if (pose_i == 2 || TextUtils.equals("0", diastolic_pressure) ||
                                    TextUtils.isEmpty
                                            (diastolic_pressure)) {
                                //0值压
                                //空值压
                                continue;
                            }
                        } else if (TextUtils.equals(types, "monitor_right_high")) {
                            //右侧高压不取pose为1的数据
                            if (pose_i == 1 || TextUtils.equals("0", systolic_pressure) ||
                                    TextUtils.isEmpty
                                            (systolic_pressure)) {
                                //0值压
                                //空值压
                                continue;
                            }
                        } else if (TextUtils.equals(types, "monitor_right_low")) {
                            //右侧低压不取pose为1的数据
                            if (pose_i == 1 || TextUtils.equals("0", diastolic_pressure) ||
                                    TextUtils.isEmpty
                                            (diastolic_pressure)) {
                                //0值压
                                //空值压
                                continue;
                            }
                        } else if (TextUtils.equals(types, "monitor_heartrate")) {
                            //心率
                            if (TextUtils.equals("0", heart_rate) || TextUtils.isEmpty(heart_rate)) {
                                //0值
                                //空值
                                continue;
                            }
                        }
                        String[] split = check_time.split(":");
                        hour = 0;
                        if (split[0].startsWith("0") && split[0].length() > 1) {
                            hour = Integer.parseInt(split[0].substring(1));
                        } else {
                            hour = Integer.parseInt(split[0]);
                        }
                        minute = 0;
                        if (split[1].startsWith("0")) {
                            minute = Integer.parseInt(split[1].substring(1));
                        } else {
                            minute = Integer.parseInt(split[1]);
                        }
                        // Same time-of-day placement, but in the first page's first column the
                        // hour share is scaled to three quarters, so 12:00 contributes 67.5 px
                        // with 180 px columns instead of 90.
                        paintStartX = hour * averageWidth / 24 + startX + minute * averageWidth /
                                (24 * 60) + 8;
                        if (mIsFirst && i == 0) {
                            paintStartX = (hour * (averageWidth * 3 / 4)) / 24 + startX + minute *
                                    averageWidth /
                                    (24 * 60) + 8;
                        }
                        float v = 0;
                        float pressureF = 0;
                        // The value read depends on the series key: systolic for both high series,
                        // diastolic for both low series, heart rate for the last. Each key also
                        // sets its own colour.
                        if (TextUtils.equals(types, "monitor_left_high")) {
                            pressureF = Float.parseFloat(systolic_pressure);
                            v = pressureF - mMin;
                            paint.setColor(getResources().getColor(R.color
                                    .view_pressure_left_high));
                        } else if (TextUtils.equals(types, "monitor_left_low")) {
                            pressureF = Float.parseFloat(diastolic_pressure);
                            v = pressureF - mMin;
                            paint.setColor(getResources().getColor(R.color
                                    .view_pressure_left_low));
                        } else if (TextUtils.equals(types, "monitor_right_high")) {
                            pressureF = Float.parseFloat(systolic_pressure);
                            v = pressureF - mMin;
                            paint.setColor(getResources().getColor(R.color
                                    .view_pressure_right_high));
                        } else if (TextUtils.equals(types, "monitor_right_low")) {
                            pressureF = Float.parseFloat(diastolic_pressure);
                            v = pressureF - mMin;
                            paint.setColor(getResources().getColor(R.color
                                    .view_pressure_right_low));
                        } else if (TextUtils.equals(types, "monitor_heartrate")) {
                            pressureF = Float.parseFloat(heart_rate);
                            v = pressureF - mMin;
                            paint.setColor(getResources().getColor(R.color
                                    .view_pressure_heart_rate));
                        }
                        // Example: mMin 65, mAverageDistance 10 and averageHeight 100 give 10 px
                        // per unit, so systolic 135 sits (135 - 65) * 10 = 700 px above
                        // bottomLine.
                        paintStartY = bottomLine - (average1 * v);
                        //异常判定和绘制点
                        if (mRightOrLeft == 3) {
                            if (TextUtils.equals(types, "monitor_left_high") || TextUtils.equals
                                    (types, "monitor_right_high")) {
                                if (pressureF > 140 || pressureF < 90) {
                                    bloodpressure.setViewPositionX(paintStartX);
                                    bloodpressure.setViewPositionY(paintStartY);
                                    bloodpressure.setSonListPosition(j);
                                    mAbnormalList.add(bloodpressure);
                                    canvas.drawCircle(paintStartX, paintStartY, 12, paint);
                                } else {
                                    canvas.drawCircle(paintStartX, paintStartY, 8, paint);
                                }
                            }
                            if (TextUtils.equals(types, "monitor_right_low") || TextUtils.equals
                                    (types, "monitor_left_low")) {
                                if (pressureF > 90 || pressureF < 60) {
                                    bloodpressure.setViewPositionX(paintStartX);
                                    bloodpressure.setViewPositionY(paintStartY);
                                    bloodpressure.setSonListPosition(j);
                                    mAbnormalList.add(bloodpressure);
                                    canvas.drawCircle(paintStartX, paintStartY, 12, paint);
                                } else {
                                    canvas.drawCircle(paintStartX, paintStartY, 8, paint);
                                }
                            } else {
                                //不需要异常判断
                                canvas.drawCircle(paintStartX, paintStartY, 8, paint);
                            }
                            if (mLastX != 0)
                                canvas.drawLine(paintStartX, paintStartY, mLastX, mLastY, paint);
                            mLastX = paintStartX;
                            mLastY = paintStartY;
                        } else if (mRightOrLeft == 2) {
                            if (!(TextUtils.equals(types, "monitor_right_high") || TextUtils
                                            .equals(types, "monitor_right_low") || TextUtils
                                            .equals(types,
                                                    "monitor_heartrate"))) {
                                //过滤左侧数据
                                continue;
                            } else {
                                if (TextUtils.equals(types, "monitor_left_high") ||
                                        TextUtils.equals
                                                (types, "monitor_right_high")) {
                                    if (pressureF > 140 || pressureF < 90) {
                                        bloodpressure.setViewPositionX(paintStartX);
                                        bloodpressure.setViewPositionY(paintStartY);
                                        bloodpressure.setSonListPosition(j);
                                        mAbnormalList.add(bloodpressure);
                                        canvas.drawCircle(paintStartX, paintStartY, 12, paint);
                                    } else {
                                        canvas.drawCircle(paintStartX, paintStartY, 8, paint);
                                    }
                                }
                                if (TextUtils.equals(types, "monitor_right_low") || TextUtils
                                        .equals
                                                (types, "monitor_left_low")) {
                                    if (pressureF > 90 || pressureF < 60) {
                                        bloodpressure.setViewPositionX(paintStartX);
                                        bloodpressure.setViewPositionY(paintStartY);
                                        bloodpressure.setSonListPosition(j);
                                        mAbnormalList.add(bloodpressure);
                                        canvas.drawCircle(paintStartX, paintStartY, 12, paint);
                                    } else {
                                        canvas.drawCircle(paintStartX, paintStartY, 8, paint);
                                    }
                                } else {
                                    //不需要异常判断
                                    canvas.drawCircle(paintStartX, paintStartY, 8, paint);
                                }
                                if (mLastX != 0)
                                    canvas.drawLine(paintStartX, paintStartY, mLastX, mLastY,
                                            paint);
                                mLastX = paintStartX;
                                mLastY = paintStartY;
                            }

                        } else if (mRightOrLeft == 1) {
                            if (!(TextUtils.equals(types, "monitor_left_high") || TextUtils
                                            .equals(types, "monitor_left_low") || TextUtils
                                            .equals(types,
                                                    "monitor_heartrate"))) {
                                //过滤右侧数据
                                continue;
                            } else {
                                if (TextUtils.equals(types, "monitor_left_high") ||
                                        TextUtils
                                                .equals
                                                (types, "monitor_right_high")) {
                                    if (pressureF > 140 || pressureF < 90) {
                                        bloodpressure.setViewPositionX(paintStartX);
                                        bloodpressure.setViewPositionY(paintStartY);
                                        bloodpressure.setSonListPosition(j);
                                        mAbnormalList.add(bloodpressure);
                                        canvas.drawCircle(paintStartX, paintStartY, 12, paint);
                                    } else {
                                        canvas.drawCircle(paintStartX, paintStartY, 8, paint);
                                    }
                                }
                                if (TextUtils.equals(types, "monitor_right_low") ||
                                        TextUtils.equals
                                                (types, "monitor_left_low")) {
                                    if (pressureF > 90 || pressureF < 60) {
                                        bloodpressure.setViewPositionX(paintStartX);
                                        bloodpressure.setViewPositionY(paintStartY);
                                        bloodpressure.setSonListPosition(j);
                                        mAbnormalList.add(bloodpressure);
                                        canvas.drawCircle(paintStartX, paintStartY, 12, paint);
                                    } else {
                                        canvas.drawCircle(paintStartX, paintStartY, 8, paint);
                                    }
                                } else {
                                    //不需要异常判断
                                    canvas.drawCircle(paintStartX, paintStartY, 8, paint);
                                }
                                if (mLastX != 0)
                                    canvas.drawLine(paintStartX, paintStartY, mLastX, mLastY,
                                            paint);
                                mLastX = paintStartX;
                                mLastY = paintStartY;
                            }

                        }
                    }
                }
            } else {
                // Height, weight, waistline and each lipid series draw one dot per entry, 8 px in
                // from the column's left edge, with no time-of-day offset. Example: mMin 156, step
                // 3 and averageHeight 100 place height 171 at (171 - 156) * 33.3 = 500 px above
                // bottomLine.
                paintStartX = startX + 8;
                float v = 0;
                String chol;
                if (mType == OtherConstants.HEIGHTDTO) {
                    chol = heightDto.getHeight();
                    v = Float.parseFloat(chol) - mMin;
                    paint.setColor(getResources().getColor(R.color
                            .view_create_height));
                } else if (mType == OtherConstants.WEIGHTDTO) {
                    chol = weightDto.getWeight();
                    v = Float.parseFloat(chol) - mMin;
                    paint.setColor(getResources().getColor(R.color
                            .view_create_weight));
                } else if (mType == OtherConstants.WAISTLINEDTO) {
                    String waistLineDtoWeight = waistlineDto.getWaistline();
                    v = Float.parseFloat(waistLineDtoWeight) - mMin;
                    paint.setColor(getResources().getColor(R.color
                            .view_create_waistline));
                } else if (mType == OtherConstants.LIPIDSDTO && TextUtils.equals
                        ("\u603b\u80c6\u56fa\u9187", types)) {
                    chol = lipidsDto.getChol();
                    v = Float.parseFloat(chol) - mMin;
                    paint.setColor(getResources().getColor(R.color
                            .view_create_lipids1));
                } else if (mType == OtherConstants.LIPIDSDTO && TextUtils.equals
                        ("\u7518\u6cb9\u4e09\u916f", types)) {
                    chol = lipidsDto.getTg();
                    v = Float.parseFloat(chol) - mMin;
                    paint.setColor(getResources().getColor(R.color
                            .view_create_lipids2));
                } else if (mType == OtherConstants.LIPIDSDTO && TextUtils.equals
                        ("\u9ad8\u5bc6\u5ea6\u8102\u86cb\u767d", types)) {
                    chol = lipidsDto.getHdl();
                    v = Float.parseFloat(chol) - mMin;
                    paint.setColor(getResources().getColor(R.color
                            .view_create_lipids3));
                } else if (mType == OtherConstants.LIPIDSDTO && TextUtils.equals
                        ("\u4f4e\u5bc6\u5ea6\u8102\u86cb\u767d", types)) {
                    chol = lipidsDto.getLdl();
                    v = Float.parseFloat(chol) - mMin;
                    paint.setColor(getResources().getColor(R.color
                            .view_create_lipids4));
                }
                paintStartY = bottomLine - (v * average1);
                canvas.drawCircle(paintStartX, paintStartY, 8, paint);
                if (mLastX != 0)
                    canvas.drawLine(paintStartX, paintStartY, mLastX, mLastY, paint);
                mLastX = paintStartX;
                mLastY = paintStartY;
            }
        }
    }

    /**
     * Turns a neighbouring entry's value into a Bloodglucose list with the same Gson round trip
     * used for the current entry. The list argument is only a starting value that the loop
     * overwrites; for an empty map it is returned as passed, which is null at every call here.
     */
    @Nullable
    private ArrayList<Bloodglucose> parseToListBloodglucose(Map<String, Object> map,
                                                            ArrayList<Bloodglucose>
                                                                    listBloodglucose2) {
        Set<Map.Entry<String, Object>> entries1;
        Iterator<Map.Entry<String, Object>> iterator1;
        entries1 = map.entrySet();
        iterator1 = entries1.iterator();
        while (iterator1.hasNext()) {
            Map.Entry<String, Object> next = iterator1.next();
            Object value = next.getValue();
            Gson gson = new Gson();
            String s = gson.toJson(value);
            listBloodglucose2 = gson.fromJson(s, new
                    TypeToken<ArrayList<Bloodglucose>>() {
                    }.getType());
        }
        return listBloodglucose2;
    }

    /**
     * Pressure counterpart of parseToListBloodglucose: the last map entry's value is parsed into a
     * Bloodpressure list, and for an empty map the argument comes back unchanged.
     */
    @Nullable
    private ArrayList<Bloodpressure> parseToListBloodpressure(Map<String, Object> map,
                                                              ArrayList<Bloodpressure>
                                                                      listBloodprssure) {
        Set<Map.Entry<String, Object>> entries1;
        Iterator<Map.Entry<String, Object>> iterator1;
        entries1 = map.entrySet();
        iterator1 = entries1.iterator();
        while (iterator1.hasNext()) {
            Map.Entry<String, Object> next = iterator1.next();
            Object value = next.getValue();
            Gson gson = new Gson();
            String s = gson.toJson(value);
            listBloodprssure = gson.fromJson(s, new
                    TypeToken<ArrayList<Bloodpressure>>() {
                    }.getType());
        }
        return listBloodprssure;
    }

    /**
     * Draws rowCharactor.length lines upward from bottomLine, one averageHeight apart. With eight
     * labels and averageHeight 100 the top line is 700 px above bottomLine, leaving one row of
     * space at the top. No label text is drawn here.
     */
    private void drawRow(Canvas canvas) {
        float startX = 0;
        float stopX = measureWidth;

        for (int i = 0; i < rowCharactor.length; i++) {
            paint.setColor(getResources().getColor(R.color.blackCC));
            paint.setStrokeWidth(1);
            float startY = bottomLine - (averageHeight * i);
            float stopY = startY;
            canvas.drawLine(startX, startY, stopX, stopY, paint);
        }
    }

    private void drawBackground(Canvas canvas) {
        //背景颜色设置
        float left = 0;
        float right = measureWidth;
        // The glucose bands are skipped when the primary series is empty; the pressure bands below
        // are drawn whether or not there is data.
        if (mType == OtherConstants.BLOODGLUCOSE && mMonitorData.size() > 0) {
            float average1 = averageHeight / mAverageDistance;
            //血糖
            float backgroud1 = 11.1f;
            float backgroud2 = 7.8f;
            float backgroud3 = 6.1f;
            float backgroud4 = 3.9f;
            // With mMin 2, step 1.5 and averageHeight 100, the edges 3.9, 6.1, 7.8 and 11.1 fall
            // about 127, 273, 387 and 607 px above bottomLine. Each rectangle fills the space
            // between two neighbouring edges across the full width.
            float backgroudStartY1 = bottomLine - (backgroud1 - mMin) * average1;
            float backgroudStartY2 = bottomLine - (backgroud2 - mMin) * average1;
            float backgroudStartY3 = bottomLine - (backgroud3 - mMin) * average1;
            float backgroudStartY4 = bottomLine - (backgroud4 - mMin) * average1;
            canvas.drawRect(left, backgroudStartY1, right, backgroudStartY2, paintBackground1);
            canvas.drawRect(left, backgroudStartY2, right, backgroudStartY3, paintBackground2);
            canvas.drawRect(left, backgroudStartY3, right, backgroudStartY4, paintBackground3);
        } else if (mType == OtherConstants.BLOODPRESSURE) {
            paintBackground1.setColor(getResources().getColor(R.color
                    .view_background_pressure1));
            paintBackground2.setColor(getResources().getColor(R.color
                    .view_background_pressure2));
            float average1 = averageHeight / mAverageDistance;
            //血压
            float backgroud1 = 140;
            float backgroud2 = 90;
            float backgroud3 = 60;
            // Uses the same mapping as the dots. With mMin 65, step 10 and averageHeight 100, 140
            // lies 750 px above bottomLine and 90 lies 250 px above it. 60 is below mMin, so it
            // lands 50 px below bottomLine, inside the date strip.
            float backgroudStartY1 = bottomLine - (backgroud1 - mMin) * average1;
            float backgroudStartY2 = bottomLine - (backgroud2 - mMin) * average1;
            float backgroudStartY3 = bottomLine - (backgroud3 - mMin) * average1;
            canvas.drawRect(left, backgroudStartY1, right, backgroudStartY2, paintBackground1);
            canvas.drawRect(left, backgroudStartY2, right, backgroudStartY3, paintBackground2);
        }
    }

    //需要最大值代入
    public void setData(ArrayList<Map<String, Object>> data, double maxNumber, double minNumber,
                        boolean isFirst, boolean isLast, int type) {
        // Stores the page flags and the primary series, then derives mMin, mAverageDistance and
        // the eight axis labels from the page's max and min for the given type, and posts a
        // redraw. The scale is built only from maxNumber and minNumber, so they must bracket the
        // values in the data. The multi-series setters assign their extra lists before calling
        // this.
        mType = type;
        mIsFirst = isFirst;
        mIsLast = isLast;
        mMonitorData = data;
        // Temperature uses a fixed axis from 35 with eight rows and leaves mAverageDistance as it
        // was.
        if (type == OtherConstants.TEMPERATURE) {
            rowCharactor = rowCharactorTemperature;
            mMin = 35;
        } else if (type == OtherConstants.LIPIDSDTO) {
            // Lipid maxima round up to 8, 16, 24 or 32, and integer division gives steps of 1 to
            // 4: maxNumber 10.5 gives mMax 16 and step 2. Above 32 no branch runs, and mMax keeps
            // whatever value it held before.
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
            mAverageDistance = (mMax - mMin) / 8;
        } else if (type == OtherConstants.BLOODGLUCOSE) {
            //糖能出现小数
            if (maxNumber <= 13) {
                // Glucose steps can be fractional: maxNumber 12 gives mMax 14 and (14 - 2) / 8.0 =
                // 1.5. The tops 18, 26 and 34 give steps of 2.0, 3.0 and 4.0. Above 34, mMax keeps
                // its previous value.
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
            // Rounds to one decimal with US symbols so the text always uses a dot. Under a locale
            // with a decimal comma, Float.parseFloat would reject the formatted string.
            DecimalFormat df = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
            mAverageDistance = Float.parseFloat(df.format(mAverageDistance));
        } else if (type == OtherConstants.BLOODPRESSURE) {
            //需要最大和最小值 图标数字必须为10的倍数和0
            mMax = (int) ((Math.floor(maxNumber / 10) + 1) * 10);

            // Example with maxNumber 135 and minNumber 72: mMax starts at 140 and mMin at 60. The
            // next step sets mMax to 145. The search below then raises mMin from 60 until 145 -
            // mMin divides by 8, stopping at 65 with a step of 10, so the labels run from 65 to
            // 135.
            mMin = (int) ((Math.floor(minNumber / 10) - 1) * 10);

            if ((mMax + 10 <= maxNumber) || (mMax + 10 >= maxNumber)) {
                //X+10
                mMax = (int) (10 + maxNumber);
            }

            // Example: maxNumber 100 gives mMax 110 above, and this step lifts it to 150.
            if (mMax <= 140) {
                mMax = 150;
            }

            mAverageDistance = 0;

            //标签由mMin+i*(mAverageDistance)得到
            if (mMin <= 0) mMin = 0;
            // Searches upward from the rounded bottom for a value whose distance to mMax is a
            // multiple of 8, so all eight labels are whole numbers. The search stops before
            // minNumber, so the bottom stays below the lowest reading. If nothing fits, mMin is
            // left at the last value tried.
            for (int i = mMin; i < minNumber; i++) {
                mMin = i;
                int distance = mMax - mMin;
                int remainder = distance % 8;
                int quotient = distance / 8;
                if (remainder == 0) {
                    mAverageDistance = quotient;
                    break;
                }
            }

            // If no bottom fits, the top rises one unit at a time until the span divides by 8,
            // which takes at most eight steps. Example: maxNumber 5 and minNumber 0 give mMax 10
            // and mMin 0, this loop stops at 16, and the step is 2.
            if (mAverageDistance == 0) {
                for (int i = mMax; ; i++) {
                    mMax = i;
                    int distance = mMax - mMin;
                    int remainder = distance % 8;
                    int quotient = distance / 8;
                    if (remainder == 0) {
                        mAverageDistance = quotient;
                        break;
                    }
                }
            }
        } else {
            //需要最大和最小值 图标数字必须为10的倍数和0
            mMax = (int) ((Math.floor(maxNumber / 10) + 1) * 10);

            // Example with height readings between 160 and 172: mMax is 180 and mMin 150. The
            // search below stops at 156 with a step of 3, so the labels run from 156 to 177.
            mMin = (int) ((Math.floor(minNumber / 10) - 1) * 10);

            mAverageDistance = 0;

            //标签由mMin+i*(mAverageDistance)得到
            if (mMin <= 0) mMin = 0;
            for (int i = mMin; i < minNumber; i++) {
                mMin = i;
                int distance = mMax - mMin;
                int remainder = distance % 8;
                int quotient = distance / 8;
                if (remainder == 0) {
                    mAverageDistance = quotient;
                    break;
                }
            }

            if (mAverageDistance == 0) {
                for (int i = mMax; ; i++) {
                    mMax = i;
                    int distance = mMax - mMin;
                    int remainder = distance % 8;
                    int quotient = distance / 8;
                    if (remainder == 0) {
                        mAverageDistance = quotient;
                        break;
                    }
                }
            }
        }
        // Eight labels from mMin in steps of mAverageDistance. They are built from a float, so
        // they carry a decimal ("65.0"), and values under 100 get two leading spaces. Only their
        // count affects drawing in this class.
        if (type != OtherConstants.TEMPERATURE) {
            //纵坐标的标签转换
            String[] labels = new String[8];
            for (int i = 0; i < labels.length; i++) {
                float value = mMin + i * mAverageDistance;
                if (value < 100) {
                    //值为两位数
                    labels[i] = "  " + value;
                } else {
                    labels[i] = "" + value;
                }
            }
            rowCharactor = labels;
        }

        // With no entries, lipid, glucose, height, weight, waistline and pressure swap in a
        // seven-entry preset, which cuts the grid from eight rows to seven. Temperature keeps its
        // eight.
        if (mMonitorData.size() == 0) {
            if (type == OtherConstants.LIPIDSDTO || type == OtherConstants.BLOODGLUCOSE) {
                rowCharactor = rowCharactorBloodGlu;
            } else if (type == OtherConstants.WEIGHTDTO) {
                rowCharactor = rowCharactorWeight;
            } else if (type == OtherConstants.HEIGHTDTO) {
                rowCharactor = rowCharactorHeight;
            } else if (type == OtherConstants.WAISTLINEDTO) {
                rowCharactor = rowCharactorWeight;
            } else if (type == OtherConstants.BLOODPRESSURE) {
                //血压
                rowCharactor = rowCharactorBloodPressure;
            }
        }
        // postInvalidate can be called from any thread; the redraw it schedules reads every field
        // assigned above.
        postInvalidate();
    }

    /**
     * Assigns the three extra lipid series before delegating to setData, which sets mType and
     * schedules the draw that reads them.
     */
    public void setLipidData(ArrayList<Map<String, Object>> data, ArrayList<Map<String, Object>>
            data1, ArrayList<Map<String, Object>> data2, ArrayList<Map<String, Object>> data3,
                             double maxNumber, double minNumber,boolean isFirst, boolean isLast,
                             int type) {
        mMonitorData = data;
        mMonitorData1 = data1;
        mMonitorData2 = data2;
        mMonitorData3 = data3;
        paint1.setColor(getResources().getColor(R.color.view_create_lipids2));
        paint2.setColor(getResources().getColor(R.color.view_create_lipids3));
        paint3.setColor(getResources().getColor(R.color.view_create_lipids4));
        setData(data,maxNumber,minNumber, isFirst, isLast,  type);
    }

    /**
     * Sets the after-meal series and the three glucose band colours used by drawBackground, then
     * delegates to setData for the scale and the redraw.
     */
    public void setBloodglucoseData(ArrayList<Map<String, Object>> data, ArrayList<Map<String,
            Object>> data1, double maxNumber, double minNumber, boolean isFirst, boolean isLast,
                                    int type) {
        mMonitorData = data;
        mMonitorData1 = data1;
        paint1.setColor(getResources().getColor(R.color
                .view_create_glucose1));
        paint2.setColor(getResources().getColor(R.color
                .view_create_glucose2));
        paintBackground1.setColor(getResources().getColor(R.color
                .view_background_glucose1));
        paintBackground2.setColor(getResources().getColor(R.color
                .view_background_glucose2));
        paintBackground3.setColor(getResources().getColor(R.color
                .view_background_glucose3));
        setData(data,maxNumber,minNumber, isFirst, isLast, type);
    }

    /**
     * Stores all five pressure series and the arm selection read while drawing, sets the band
     * colours, then delegates to setData. data is left systolic, and data1 to data4 are left
     * diastolic, right systolic, right diastolic and heart rate, in the order drawAbscissa reads
     * them.
     */
    public void setBloodPressureData(ArrayList<Map<String, Object>> data, ArrayList<Map<String,
            Object>> data1, ArrayList<Map<String, Object>> data2, ArrayList<Map<String, Object>>
            data3, ArrayList<Map<String, Object>> data4, double maxNumber, double minNumber,
                                     boolean isFirst, boolean isLast, int type, int
                                             rightOrLeft) {
        mMonitorData = data;
        mMonitorData1 = data1;
        mMonitorData2 = data2;
        mMonitorData3 = data3;
        mMonitorData4 = data4;
        mRightOrLeft = rightOrLeft;
        paint1.setColor(getResources().getColor(R.color
                .view_create_glucose1));
        paint2.setColor(getResources().getColor(R.color
                .view_create_glucose2));
        paintBackground1.setColor(getResources().getColor(R.color
                .view_background_pressure1));
        paintBackground2.setColor(getResources().getColor(R.color
                .view_background_pressure2));
        setData(data,maxNumber,minNumber, isFirst, isLast, type);
    }

    /**
     * Callback type for position changes; the instance registered below is kept in mListener.
     */
    public interface PositionChangedListener {
        void onPositionChanged(int position);
    }

    public void setOnPositionChangedListener(PositionChangedListener listener) {
        this.mListener = listener;
    }

    /**
     * Receives the entity under a tapped abnormal dot, either a Bloodglucose or a Bloodpressure,
     * whose view position and sonListPosition were filled in by the last draw.
     */
    public interface AbnormalPointClickedListener {
        //监听异常点点击事件
        void onAbnormalPointClicked(Object abnormalPoint);
    }

    /**
     * Replaces any earlier listener. Passing null stops the callbacks, because onTouchEvent checks
     * for null before calling.
     */
    public void setOnAbnormalPointClickedListener(AbnormalPointClickedListener listener) {
        this.mAbnormalListener = listener;
    }

}
