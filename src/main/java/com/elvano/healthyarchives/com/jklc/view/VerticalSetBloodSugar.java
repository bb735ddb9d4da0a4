package com.elvano.healthyarchives.com.jklc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.BloodSugarDate;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.ArrayList;
import java.util.Map;

public class VerticalSetBloodSugar extends View {

    /**
     * One anti-aliased paint shared by every label; drawing changes its colour and text size, and
     * onDraw never resets them.
     */
    private Paint mPaint;

    //屏幕密度
    private float mDensity;

    //视图宽度
    private int viewWidth;

    //视图高度
    private int viewHeight;

    private int measureWidth;
    private int measureHeight;

    //左侧偏移
    private float mLeft;

    //底部横轴
    private float mBottomLine;

    //每格的高度
    private float mAverageHeight;
    //每格的距离
    private float mAverageDistance;

    //纵向字体坐标点
    private String[] rowCharactor = {"35", "36", "37", "38", "39", "40", "41", "42"};

    //纵向字体坐标点
    private String[] rowCharactorTemperature = {"  35", "  36", "  37", "  38", "  39", "  40", "  41", "  42"};

    //纵向字体坐标点
    private String[] rowCharactorBloodPressure = { "  60","  70", "  80", "  90", "100", "110", "120"};

    //纵向字体坐标点
    private String[] rowCharactorBloodGlu = {"    2", "    3", "    4", "    5", "    6", "    7", "    8"};

    //纵向字体坐标点
    private String[] rowCharactorHeight = {"150", "155", "160", "165", "170", "175", "180"};

    //纵向字体坐标点
    private String[] rowCharactorWeight = {"  50", "  55", "  60", "  65", "  70", "  75", "  80"};

    //纵轴最大值和最小值
    private int mMax = 0;
    /**
     * Axis value at mBottomLine; with mAverageDistance it maps a value v to (v - mMin) /
     * mAverageDistance cells above the bottom line.
     */
    private int mMin = 0;

    private ArrayList<Map<String, Object>> mMonitorData = new ArrayList<>();

    /**
     * Measurement code from setDatas, compared with OtherConstants values to choose the scaling,
     * the label format and which labels are hidden.
     */
    private int mType;

    /**
     * True after setDatas got an empty data list: drawRow then draws every label in rowCharactor
     * and no fixed reference values.
     */
    private boolean mResize = false;

    /**
     * Every constructor leads to the three-argument one, and the two-argument form passes -1 as
     * defStyleAttr, so init runs once per instance.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public VerticalSetBloodSugar(Context context) {
        this(context, null);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public VerticalSetBloodSugar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public VerticalSetBloodSugar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 初始化画笔属性
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void init() {
        // Density turns the 60 dp bottom margin in onDraw into pixels.
        mDensity = getContext().getResources().getDisplayMetrics().density;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(getResources().getColor(R.color.view_text));
    }

    /**
     * 只在 EXACTLY 模式下采用父布局给出的宽高，否则为 0
     *
     * @param widthMeasureSpec  horizontal space requirements as imposed by the parent
     * @param heightMeasureSpec vertical space requirements as imposed by the parent
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first pair of locals reads the width spec and the second reads the height spec,
        // whatever their names. A spec that is not EXACTLY, such as AT_MOST or UNSPECIFIED,
        // measures that side as 0.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int heightSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(widthMeasureSpec);

        int weightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int weightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        int heightSize = 0;
        int weightSize = 0;

        if (heightSpecMode == MeasureSpec.EXACTLY) {
            heightSize = heightSpecSize;
        }

        if (weightSpecMode == MeasureSpec.EXACTLY) {
            weightSize = weightSpecSize;
        }

        setMeasuredDimension(heightSize, weightSize);

        WindowManager manager = (WindowManager) getContext().getSystemService(getContext().WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(displayMetrics);
        // viewWidth takes the width spec size in any mode, while viewHeight stays 0 unless the
        // height was EXACTLY. onLayout later replaces both with the laid-out size.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = weightSize;
    }

    /**
     * 记录视图的实际宽高
     *
     * @param changed This is a new size or position for this view
     * @param left    Left position, relative to parent
     * @param top     Top position, relative to parent
     * @param right   Right position, relative to parent
     * @param bottom  Bottom position, relative to parent
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // These laid-out sizes are the ones onDraw uses to place mBottomLine.
        viewWidth = getWidth();
        viewHeight = getHeight();
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * Implement this to do your drawing.
     *
     * @param canvas the canvas on which the background will be drawn
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: viewHeight 800 px at density 2 gives mBottomLine 680. With eight labels each
        // cell is 85 px, so label 0 sits at 680 and label 7 at 85, which leaves one empty cell at
        // the top.
        mBottomLine = viewHeight - 60 * mDensity;
        // The cell count follows the current label array: 8 after setDatas with data, and 7 for
        // the fixed empty-data arrays.
        mAverageHeight = mBottomLine / rowCharactor.length;

        //画纵轴刻度文字
        drawRow(canvas);
    }

    /**
     * 画纵轴刻度文字
     *
     * @param canvas
     */
    private void drawRow(Canvas canvas) {
        mPaint.setStrokeWidth(1);
        float left = CommonUtils.getDimens(R.dimen.width_15);

        float row_len;
        row_len = measureWidth;

        // Labels are laid out bottom-up, with index 0, the smallest value, on the bottom line.
        for (int i = 0; i < rowCharactor.length; i++) {
            mPaint.setColor(getResources().getColor(R.color.view_line));
            float y = mBottomLine - i * mAverageHeight;
            // Labels carry leading spaces for alignment; Double.parseDouble ignores surrounding
            // whitespace, so "    2" reads as 2.
            double value = Double.parseDouble(rowCharactor[i]);

            // With data, glucose labels from 3 to 12 and pressure labels from 45 to 155 are
            // skipped. Example: glucose labels 2.0, 3.5 … 12.5 leave only 2.0 and 12.5 drawn
            // beside the reference values.
            if (mType == OtherConstants.BLOODGLUCOSE && value <= 12 && value >= 3 && !mResize) {
                continue;
            } else if (mType == OtherConstants.BLOODPRESSURE && value <= 155 && value >= 45 && !mResize) {
                continue;
            }

            drawCharactor(canvas, mAverageHeight, i, y);
        }

        if (mType == OtherConstants.BLOODGLUCOSE && !mResize) {
            // Reference values use the same scale as the labels. Example: mMin 2 and step 1.5 put
            // 3.9 at (3.9 - 2) / 1.5 ≈ 1.27 cells above the bottom line.
            float y1 = (float) (mBottomLine - ((3.9 - mMin) / mAverageDistance) * mAverageHeight);
            float y2 = (float) (mBottomLine - ((6.1 - mMin) / mAverageDistance) * mAverageHeight);
            float y3 = (float) (mBottomLine - ((7.8 - mMin) / mAverageDistance) * mAverageHeight);
            float y4 = (float) (mBottomLine - ((11.1 - mMin) / mAverageDistance) * mAverageHeight);

            // margin_5 moves each reference baseline down from its computed height.
            y1 = y1 + CommonUtils.getDimens(R.dimen.margin_5);
            y2 = y2 + CommonUtils.getDimens(R.dimen.margin_5);
            y3 = y3 + CommonUtils.getDimens(R.dimen.margin_5);
            y4 = y4 + CommonUtils.getDimens(R.dimen.margin_5);

            // These are drawn with the paint as the loop left it: view_text if the last label was
            // drawn, or view_line if it was skipped.
            canvas.drawText("  3.9", 0, y1, mPaint);
            canvas.drawText("  6.1", 0, y2, mPaint);
            canvas.drawText("  7.8", 0, y3, mPaint);
            canvas.drawText("11.1", 0, y4, mPaint);
        }

        if (mType == OtherConstants.BLOODPRESSURE && !mResize) {
            // The int difference is divided by the float step. Example: mMin 65 and step 10 put 60
            // half a cell below the bottom line and 140 at 7.5 cells.
            float y1 = mBottomLine - ((60 - mMin) / mAverageDistance) * mAverageHeight;
            float y2 = mBottomLine - ((90 - mMin) / mAverageDistance) * mAverageHeight;
            float y3 = mBottomLine - ((140 - mMin) / mAverageDistance) * mAverageHeight;

            y1 = y1 + CommonUtils.getDimens(R.dimen.margin_5);
            y2 = y2 + CommonUtils.getDimens(R.dimen.margin_5);
            y3 = y3 + CommonUtils.getDimens(R.dimen.margin_5);

            canvas.drawText("  60", 0, y1, mPaint);
            canvas.drawText("  90", 0, y2, mPaint);
            canvas.drawText("140", 0, y3, mPaint);
        }
    }

    /**
     * 画纵向的字体
     */
    private void drawCharactor(Canvas canvas, float len, int i, float y) {
        // Colour and 12-size text are set on every call, which replaces the view_line colour
        // drawRow set just before.
        mPaint.setColor(getResources().getColor(R.color.view_text));
        mPaint.setTextSize(CommonUtils.getDimens(R.dimen.textsize_12));


        // Both branches lift the baseline by a tenth of a cell and lower it by margin_6; the
        // glucose branch only computes in double.
        if (mType == OtherConstants.BLOODGLUCOSE) {
            float w = CommonUtils.getDimens(R.dimen.width_0_5);
            y = (float) (y - len / 10.0 + CommonUtils.getDimens(R.dimen.margin_6));
        } else {
            float w = CommonUtils.getDimens(R.dimen.width_2);
            y = y - len / 10 + CommonUtils.getDimens(R.dimen.margin_6);
        }
        // Text starts at x 0, so the labels line up only through the leading spaces in each
        // string.
        canvas.drawText(rowCharactor[i], 0, y, mPaint);
    }

    /**
     * 设置各项数据并计算纵轴刻度
     */
    public void setDatas(ArrayList<ArrayList<BloodSugarDate>> data, double maxNumber, double minNumber, int type) {

        // mResize is cleared first so that an earlier empty call stops forcing the fixed arrays
        // and hiding the reference values.
        mResize = false;

        mType = type;

        // For TEMPERATURE the current label array is kept as it is: no minimum, top or step is
        // computed, and the label-building block below is skipped.
        if (type == OtherConstants.TEMPERATURE) {
            rowCharactor = rowCharactor;
        } else if (type == OtherConstants.LIPIDSDTO) {
            // mMax becomes the smallest of 8, 16, 24 and 32 that is not below maxNumber, each a
            // multiple of 8, so the integer division gives an exact step. Example: 10 gives mMax
            // 16, step 2 and labels 0 to 14. Above 32, mMax keeps its earlier value.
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
            // Example: maxNumber 10 gives mMax 14 and, with mMin 2, a step of 1.5, so the labels
            // run from 2.0 to 12.5. Above 34, mMax keeps its earlier value.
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
            // Formatting to one decimal and parsing back rounds the step to tenths. Locale.US
            // symbols keep "." as the separator, so Float.parseFloat can read the text under any
            // default locale.
            DecimalFormat decimalFormat = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
            mAverageDistance = Float.parseFloat(decimalFormat.format(mAverageDistance));
        } else if (type == OtherConstants.BLOODPRESSURE) {
            // Example: maxNumber 135 and minNumber 72 first give mMax 140 and mMin 60.
            mMax = (int) ((Math.floor(maxNumber / 10) + 1) * 10);
            mMin = (int) ((Math.floor(minNumber / 10) - 1) * 10);

            // One of the two comparisons holds for any non-NaN maxNumber, so mMax becomes
            // maxNumber + 10, truncated; for 135 that is 145.
            if (mMax + 10 <= maxNumber || mMax + 10 >= maxNumber) {
                mMax = (int) (10 + maxNumber);
            }

            // A top of 140 or below is raised to 150.
            if (mMax <= 140) {
                mMax = 150;
            }

            mAverageDistance = 0;

            // A negative minimum is clamped to 0.
            if (mMin <= 0) {
                mMin = 0;
            }

            // mMin rises one unit at a time toward minNumber until the range divides by 8, which
            // makes the step an integer. Example: with 145 as the top, 60 to 64 fail and 65
            // succeeds, giving step 10. With no match, mMin keeps the last value tried.
            for (int j = mMin; j < minNumber; j++) {
                mMin = j;
                int remainingSum = (mMax - mMin) % 8;
                int clustersSum = (mMax - mMin) / 8;

                if (remainingSum == 0) {
                    mAverageDistance = clustersSum;

                    break;
                }
            }

            // If the minimum search found no step, or never ran because mMin was already at or
            // above minNumber, the top is raised instead; a remainder of 0 comes within eight
            // increments.
            if (mAverageDistance == 0) {
                for (int i = mMax; ; i++) {
                    mMax = i;

                    int remainingSum = (mMax - mMin) % 8;
                    int clustersSum = (mMax - mMin) / 8;

                    if (remainingSum == 0) {
                        mAverageDistance = clustersSum;

                        break;
                    }
                }
            }
        } else {
            // This follows the blood-pressure rules without the +10 and 150 adjustments. Example:
            // max 72.5 and min 58 give mMax 80 and mMin 40; 40 already divides by 8, so the step
            // is 5 and the labels run 40 to 75.
            mMax = (int) ((Math.floor(maxNumber / 10) + 1) * 10);
            mMin = (int) ((Math.floor(minNumber / 10) - 1) * 10);

            mAverageDistance = 0;

            if (mMin <= 0) {
                mMin = 0;
            }

            for (int j = mMin; j < minNumber; j++) {
                mMin = j;
                int remainingSum = (mMax - mMin) % 8;
                int clustersSum = (mMax - mMin) / 8;

                if (remainingSum == 0) {
                    mAverageDistance = clustersSum;

                    break;
                }
            }

            if (mAverageDistance == 0) {
                for (int i = mMax; ; i++) {
                    mMax = i;

                    int remainingSum = (mMax - mMin) % 8;
                    int clustersSum = (mMax - mMin) / 8;

                    if (remainingSum == 0) {
                        mAverageDistance = clustersSum;

                        break;
                    }
                }
            }
        }

        if (type != OtherConstants.TEMPERATURE) {
            // Eight labels run from mMin upward in steps of mAverageDistance.
            String mangerMoney[] = new String[8];

            for (int i = 0; i < mangerMoney.length; i++) {
                float m = mMin + i * mAverageDistance;

                // Glucose labels keep one decimal and get two leading spaces below 10, for example
                // "  3.5" and "11.0".
                if (mType == OtherConstants.BLOODGLUCOSE) {
                    if (m < 10) {
                        mangerMoney[i] = "  " + m;
                    } else {
                        mangerMoney[i] = m + "";
                    }
                } else {
                    // Other types drop ".0" and pad by magnitude: 5 becomes "    5", 65 becomes "
                    // 65" and 105 becomes "105".
                    if (m < 10) {
                        mangerMoney[i] = ("    " + m).replace(".0", "");
                    } else if (m < 100) {
                        mangerMoney[i] = ("  " + m).replace(".0", "");
                    } else {
                        mangerMoney[i] = (m + "").replace(".0", "");
                    }
                }
            }

            rowCharactor = mangerMoney;
        }

        // An empty list replaces the computed labels with a fixed seven-label array, and waistline
        // shares the weight labels. Types not listed here keep the computed labels.
        if (data.size() == 0) {
            mResize = true;

            if (type == OtherConstants.LIPIDSDTO || type == OtherConstants.BLOODGLUCOSE) {
                rowCharactor = rowCharactorBloodGlu;
            } else if (type == OtherConstants.WEIGHTDTO) {
                rowCharactor = rowCharactorWeight;
            } else if (type == OtherConstants.HEIGHTDTO) {
                rowCharactor = rowCharactorHeight;
            } else if (type == OtherConstants.WAISTLINEDTO) {
                rowCharactor = rowCharactorWeight;
            } else if (type == OtherConstants.BLOODPRESSURE) {
                rowCharactor = rowCharactorBloodPressure;
            }
        }


        // postInvalidate queues onDraw, which recomputes the cell height from the new array
        // length; it may be called off the UI thread.
        postInvalidate();
    }

    /**
     * 设置左侧偏移
     *
     * @param left
     */
    public void setLeft(float left) {
        // This float overload sits beside View's setLeft(int) and does not move the view: it only
        // stores mLeft and schedules a redraw.
        mLeft = left;
        postInvalidate();
    }

}
