/*
 * Draws the value labels of a chart's vertical axis as text at the left edge of the view. A caller
 * passes the data list, its maximum and minimum and a measurement type to setDatas. setDatas picks
 * a scale (mMin, mMax, mAverageDistance) and fills rowCharactor with eight labels, or with a fixed
 * set when the list is empty, then requests a redraw. onDraw derives the row spacing from the view
 * height and the label count. drawRow then places the labels and, for glucose and pressure types,
 * reference values using the same value-to-height mapping. Until setDatas is called, the labels 35
 * to 42 from the field initializer are drawn.
 */
package com.elvano.healthyarchives.com.jklc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.ArrayList;
import java.util.Map;

/**
 * Vertical axis labels of the chart panels
 */
public class VerticalSet extends View {

    // View width and height size
    private int viewWidth;
    private int viewHeight;
    private Paint mPaint;
    private float mDensity;

    /**
     * The height of the bottom line
     */
    private float mBottomLine;
    /**
     * The height of the average axis
     */
    private float mAverageHeight;

    /**
     * The string of the vertical axis
     */
    private String[] rowCharactor = new String[]{"35", "36", "37", "38",
            "39", "40", "41", "42"};
    /**
     * The string of temperature
     */
    private String[] rowCharactorTemperature = new String[]{"  35", "  36",
            "  37", "  38", "  39", "  40", "  41", "  42"};
    /**
     * The string of BloodPressure
     */
    private String[] rowCharactorBloodPressure = new String[]{"  60", "  70",
            "  80", "  90", "100", "110", "120"};
    /**
     * The string of blood glucose
     */
    private String[] rowCharactorBloodGlu = new String[]{"    2",
            "    3", "    4", "    5", "    6", "    7", "    8"};
    /**
     * The string of Height
     */
    private String[] rowCharactorHeight = new String[]{"150", "155", "160",
            "165", "170", "175", "180"};
    /**
     * The string of Weight
     */
    private String[] rowCharactorWeight = new String[]{"  50", "  55", "  60",
            "  65", "  70", "  75", "  80"};
    private ArrayList<Map<String, Object>> mMonitorData = new ArrayList<>();
    /**
     * The type of the measured values
     */
    private int mType;
    /**
     * Adjust to minimum scale
     */
    private int mMin;
    /**
     * Adjust the maximum value of the scale
     */
    private int mMax;
    private int measureHeight;
    private int measureWidth;
    /**
     * Value step between neighbouring labels. drawRow divides by it to turn a reference value into
     * a row offset, and setDatas sets it for every type except temperature.
     */
    private float mAverageDistance;
    /**
     * Set by setDatas when the data list is empty; while true, drawRow draws every label and
     * leaves out the glucose and pressure reference values.
     */
    private boolean mResize = false;

    @RequiresApi(api = Build.VERSION_CODES.M)
    public VerticalSet(Context context, @Nullable AttributeSet attrs,
                       int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public VerticalSet(Context context) {
        this(context, null);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public VerticalSet(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * Initial Values
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void init() {
        // Pixels per dp, used in onDraw to turn the 60 dp bottom margin into pixels.
        mDensity = getContext().getResources().getDisplayMetrics().density;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(getResources().getColor(R.color.view_text));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        int mHeight = 0;

        // Height is taken only under an EXACTLY spec; AT_MOST or UNSPECIFIED measure the view as 0
        // pixels tall, so it gets a real height only when the parent gives an exact one.
        if (heightSpecMode == MeasureSpec.EXACTLY) {
            mHeight = heightSpecSize;
        }

        // Width is the spec size whatever the mode.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(viewWidth, mHeight);
        viewHeight = mHeight;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // onDraw reads viewHeight, so it is refreshed here from the final bounds.
        viewWidth = getWidth();
        viewHeight = getHeight();
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Leaves 60 dp below the lowest label and splits the rest into one row per label: a 400 px
        // view at density 2 with eight labels puts the bottom line at 280 px and rows 35 px apart.
        // With eight labels the value mMax maps to y = 0, the top edge.
        mBottomLine = viewHeight - 60 * mDensity;
        mAverageHeight = mBottomLine / (rowCharactor.length);

        // Draw numbers
        drawRow(canvas);
    }


    /**
     * Draw the axis numbers
     *
     * @param canvas
     */
    private void drawRow(Canvas canvas) {
        float rowStartX;
        float rowStopX;
        float rowStartY;

        mPaint.setStrokeWidth(1.00f);

        // The initial X coordinate
        rowStartX = CommonUtils.getDimens(R.dimen.width_15);
        // The termination coordinates X
        rowStopX = measureWidth;

        // Label i sits i rows above the bottom line, so index 0 is the lowest value.
        for (int mRowCount = 0; mRowCount < rowCharactor.length; mRowCount++) {
            mPaint.setColor(getResources().getColor(R.color.view_line));
            rowStartY = mBottomLine - (mAverageHeight * mRowCount);
            String charactor = rowCharactor[mRowCount];
            // Labels carry leading spaces as padding; Double.parseDouble ignores surrounding
            // whitespace, so they parse as plain numbers.
            double number = Double.parseDouble(charactor);
            // Skip labels in the range covered by the reference values below
            if (!(mType == OtherConstants.BLOODGLUCOSE && number <= 12 && number >= 3 && !mResize) &&
                    !(mType == OtherConstants.BLOODPRESSURE && number <= 155 && number >= 45 && !mResize)) {
                // Draw numbers
                drawCharactor(canvas, mAverageHeight, mRowCount, rowStartY);
            }
        }

        if (mType == OtherConstants.BLOODGLUCOSE && !mResize) {
            // Reference values of blood glucose
            float size1 = (float) (mBottomLine - (mAverageHeight * ((3.9 - mMin) / mAverageDistance)));
            float size2 = (float) (mBottomLine - (mAverageHeight * ((6.1 - mMin) / mAverageDistance)));
            float size3 = (float) (mBottomLine
                    - (mAverageHeight * ((7.8 - mMin) / mAverageDistance)));
            float size4 = (float) (mBottomLine
                    - (mAverageHeight * ((11.1 - mMin) / mAverageDistance)));
            size1 = size1 + CommonUtils.getDimens(R.dimen.margin_5);
            size2 = size2 + CommonUtils.getDimens(R.dimen.margin_5);
            size3 = size3 + CommonUtils.getDimens(R.dimen.margin_5);
            size4 = size4 + CommonUtils.getDimens(R.dimen.margin_5);

            canvas.drawText("  3.9", 0, size1, mPaint);
            canvas.drawText("  6.1", 0, size2, mPaint);
            canvas.drawText("  7.8", 0, size3, mPaint);
            canvas.drawText("11.1", 0, size4, mPaint);
        }
        if (mType == OtherConstants.BLOODPRESSURE && !mResize) {
            mPaint.setColor(getResources().getColor(R.color.view_text));
            mPaint.setTextSize(CommonUtils.getDimens(R.dimen.textsize_12));
            // Reference values of blood pressure
            float size1 = mBottomLine - (mAverageHeight * ((60 - mMin) / mAverageDistance));
            float size2 = mBottomLine - (mAverageHeight * ((90 - mMin) / mAverageDistance));
            float size3 = mBottomLine - (mAverageHeight * ((140 - mMin) / mAverageDistance));
            size1 = size1 + CommonUtils.getDimens(R.dimen.margin_5);
            size2 = size2 + CommonUtils.getDimens(R.dimen.margin_5);
            size3 = size3 + CommonUtils.getDimens(R.dimen.margin_5);
            canvas.drawText("  60", 0, size1, mPaint);
            canvas.drawText("  90", 0, size2, mPaint);
            canvas.drawText("140", 0, size3, mPaint);
        }
    }

    /**
     * Draw numbers
     *
     * @param canvas
     * @param rowSpace
     * @param mRowCount
     * @param rowStartY
     */
    private void drawCharactor(Canvas canvas, float rowSpace, int mRowCount,
                               float rowStartY) {

        // Color and size are set on every call because drawRow switches the shared paint to the
        // line colour before each label.
        mPaint.setColor(this.getResources().getColor(R.color.view_text));
        mPaint.setTextSize(CommonUtils.getDimens(R.dimen.textsize_12));
        float size;
        // Both branches end with the same baseline, a tenth of a row above the row's line and then
        // margin_6 lower; the glucose branch only divides in double.
        if (mType == OtherConstants.BLOODGLUCOSE) {
            size = (float) (CommonUtils.getDimens(R.dimen.width_0_5));
            size = (float) (rowStartY
                    - (rowSpace / 10.0) + CommonUtils.getDimens(R.dimen.margin_6));
        } else {
            size = (float) (CommonUtils.getDimens(R.dimen.width_2));
            size = rowStartY - (rowSpace / 10) + CommonUtils.getDimens(R.dimen.margin_6);
        }
        // Text starts at x = 0, so the padding spaces in each label push shorter numbers to the
        // right.
        canvas.drawText(rowCharactor[mRowCount], 0, size, mPaint);
    }

    /**
     * Measured value set
     *
     * @param data
     */
    public void setDatas(ArrayList<Map<String, Object>> data, double maxNumber,
                         double minNumber, int type) {
        // Cleared first so that a non-empty list after an empty one returns to the computed scale.
        mResize = false;
        mType = type;
        // Temperature
        if (type == OtherConstants.TEMPERATURE) {
            // Temperature keeps the fixed 35 to 42 labels and leaves mMin, mMax and
            // mAverageDistance as they were.
            rowCharactor = rowCharactorTemperature;
        } else if (type == OtherConstants.LIPIDSDTO) {
            // Rounds the maximum up to 8, 16, 24 or 32 with the minimum at 0, so the integer step
            // mMax / 8 is exact: a maximum of 10 gives mMax 16, step 2 and labels 0 to 14. Above
            // 32 no branch matches and mMax keeps its earlier value.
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

            // A maximum of 10 gives mMax 14 and step 1.5, so labels run 2.0, 3.5 and on up to
            // 12.5; a maximum of 15 gives mMax 18 and step 2.0.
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
            // Rounds the step to one decimal; Locale.US keeps '.' as the separator so
            // Float.parseFloat can read the text in any device locale.
            DecimalFormat df = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
            mAverageDistance = Float.parseFloat(df.format(mAverageDistance));
        } else if (type == OtherConstants.BLOODPRESSURE) {
            // Worked case: maximum 120 and minimum 80 give mMax 130, raised to 150, and mMin 70.
            // The search below stops at once because 150 - 70 = 80 is a multiple of 8, so the step
            // is 10 and labels run 70 to 140.
            mMax = (int) ((Math.floor(maxNumber / 10) + 1) * 10);
            mMin = (int) ((Math.floor(minNumber / 10) - 1) * 10);
            if (mMax + 10 <= maxNumber || mMax + 10 >= maxNumber) {
                mMax = (int) (maxNumber + 10);
            }
            if (mMax <= 140) {
                mMax = 150;
            }
            mAverageDistance = 0;
            if (mMin <= 0) {
                mMin = 0;
            }
            // Walks mMin upward, staying below minNumber, until the span divides by 8 exactly, so
            // the integer step spaces the eight labels evenly. If the loop runs out, mMin is left
            // at the last value tried.
            for (int i = mMin; i < minNumber; i++) {
                mMin = i;
                if ((mMax - mMin) % 8 == 0) {
                    mAverageDistance = (mMax - mMin) / 8;
                    break;
                }
            }
            if (mAverageDistance == 0) {
                // Raise the maximum until the range splits into 8 equal steps
                for (int i = mMax; ; i++) {
                    mMax = i;
                    if ((mMax - mMin) % 8 == 0) {
                        mAverageDistance = (mMax - mMin) / 8;
                        break;
                    }
                }
            }
        } else {
            // Same scale search without the +10 and 150 adjustments. A maximum of 72 and minimum
            // of 58 give mMax 80 and mMin 40, whose span 40 divides by 8, so the step is 5 and
            // labels run 40 to 75.
            mMax = (int) ((Math.floor(maxNumber / 10) + 1) * 10);
            mMin = (int) ((Math.floor(minNumber / 10) - 1) * 10);
            mAverageDistance = 0;
            if (mMin <= 0) {
                mMin = 0;
            }
            for (int i = mMin; i < minNumber; i++) {
                mMin = i;
                if ((mMax - mMin) % 8 == 0) {
                    mAverageDistance = (mMax - mMin) / 8;
                    break;
                }
            }
            if (mAverageDistance == 0) {
                // Raise the maximum until the range splits into 8 equal steps
                for (int i = mMax; ; i++) {
                    mMax = i;
                    if ((mMax - mMin) % 8 == 0) {
                        mAverageDistance = (mMax - mMin) / 8;
                        break;
                    }
                }
            }
        }
        if (type != OtherConstants.TEMPERATURE) {
            String[] result = new String[8];
            for (int i = 0; i < result.length; i++) {
                // The highest label, mMin plus seven steps, is one step below mMax, which maps to
                // the top edge.
                float results = mMin + i * mAverageDistance;
                // Glucose labels keep their decimal; values under 10 get two padding spaces, as in
                // "  3.5" against "11.0".
                if (mType == OtherConstants.BLOODGLUCOSE) {
                    if (results < 10) {
                        result[i] = ("  " + results);
                    } else {
                        result[i] = ("" + results);
                    }
                } else {
                    // Other steps are whole numbers, so the float's trailing ".0" is removed: 5.0f
                    // becomes "    5" and 75.0f becomes "  75".
                    if (results < 10) {
                        result[i] = (("    " + results)).replace(".0", "");
                    } else if (results < 100) {
                        result[i] = (("  " + results)).replace(".0", "");
                    } else {
                        result[i] = ("" + results).replace(".0", "");
                    }
                }
            }
            rowCharactor = result;
        }
        // Replaces the computed labels with seven fixed ones for glucose, lipids, weight, height,
        // waist and pressure; other types keep their computed labels. Seven labels make onDraw
        // space rows one seventh of the bottom line apart.
        if (data.size() == 0) {
            // No data: use the fixed default axis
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
        // postInvalidate queues a redraw and may be called off the UI thread.
        this.postInvalidate();
    }

}
