/*
 * Draws a column of vertical-axis labels for a health chart, from the bottom up, and draws no data
 * series itself. setDatas works out an axis minimum, a maximum and a step per label from the
 * largest and smallest readings and the chart type. It turns these into eight padded label strings
 * in rowCharactor, or uses a fixed seven-label set when the data list is empty, and then asks for
 * a redraw. onDraw keeps 60 dp free at the bottom, spreads the current labels evenly over the rest
 * and passes to drawRow. For blood glucose and blood pressure, drawRow hides most scale labels and
 * draws fixed reference values instead, using the range state that the latest setDatas call left
 * behind.
 */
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
import com.elvano.healthyarchives.com.jklc.entity.responsebean.BloodFatDataNew;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.ArrayList;
import java.util.Map;

public class VerticalSetLipids extends View {


    //固定轴的文字内容
    private String[] rowCharactor = {"35", "36", "37", "38", "39", "40", "41", "42",};
    /**
     * Padded label sets: leading spaces right-align the numbers, because every label is drawn at x
     * 0. The glucose, blood pressure, height and weight sets are swapped in by setDatas when the
     * data list is empty.
     */
    private String[] rowCharactorTemperature = {"  35", "  36", "  37", "  38", "  39", "  40", "  41", "  42",};
    private String[] rowCharactorBloodPressure = {"  60", "  70", "  80", "  90", "100", "110", "120",};
    private String[] rowCharactorBloodGlu = {"    2", "    3", "    4", "    5", "    6", "    7", "    8",};
    private String[] rowCharactorHeight = {"150", "155", "160", "165", "170", "175", "180"};
    private String[] rowCharactorWeight = {"  50", "  55", "  60", "  65", "  70", "  75", "  80",};
    /**
     * mBottomLine is the pixel y of the lowest label, mAverageHeight is the pixel gap between
     * labels, and mAverageDistance is the data units per label step.
     */
    private float mLeft, mBottomLine, mAverageHeight, mAverageDistance;
    //密度
    private float mDensity;

    private Paint mPaint;
    /**
     * mMin is the value of the bottom label, and labels reach mMin plus seven steps, so mMax can
     * lie above the top label (glucose mMax 14 with step 1.5 tops out at 12.5).
     */
    private int mMax, mMin;
    private int viewWidth;
    private int viewHeight;
    /**
     * Chart type constant from OtherConstants, stored by setDatas and read by the draw pass.
     */
    private int mType;
    /**
     * True after setDatas gets an empty list; drawRow then shows every label and skips the
     * reference values.
     */
    private boolean mResize = false;

    private ArrayList<Map<String, Object>> mMonitorData = new ArrayList<>();

    @RequiresApi(api = Build.VERSION_CODES.M)
    public VerticalSetLipids(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The one- and two-argument constructors chain here with null attrs and defStyleAttr -1,
        // so init runs once per instance.
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public VerticalSetLipids(Context context) {
        this(context, null);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public VerticalSetLipids(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void init() {
        // Density turns the 60 dp bottom margin used in onDraw into pixels.
        mDensity = getContext().getResources().getDisplayMetrics().density;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(getResources().getColor(R.color.view_text));
    }

    private int measureWidth, measureHeight;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int width = 0;
        int height = 0;

        // Only an EXACTLY spec gives a nonzero size; any other mode measures as 0, so the parent
        // must give exact dimensions for the view to show.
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
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = height;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Layout replaces the measured values with the real size, so onDraw works from the final
        // height.
        viewWidth = getWidth();
        viewHeight = getHeight();
        super.onLayout(changed, left, top, right, bottom);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: viewHeight 600 px at density 2 gives mBottomLine 480; with eight labels
        // mAverageHeight is 60, so label i sits at 480 - 60i.
        mBottomLine = viewHeight - 60 * mDensity;
        // Spacing depends on the label count: eight after a call with data, seven after an empty
        // call.
        mAverageHeight = mBottomLine / rowCharactor.length;
        drawRow(canvas);

    }

    //画固定轴
    private void drawRow(Canvas canvas) {
        mPaint.setStrokeWidth(1);
        float startX = CommonUtils.getDimens(R.dimen.width_15);
        float endX = measureWidth;
        for (int i = 0; i < rowCharactor.length; i++) {

            mPaint.setColor(getResources().getColor(R.color.view_line));
            // Index 0 is at the bottom line, and each later label is one gap higher.
            float startY = (mBottomLine - (mAverageHeight * i));
            String aaa = rowCharactor[i];
            // parseDouble trims surrounding whitespace, so padded labels such as "  35" read as
            // 35.
            double doublevalue = Double.parseDouble(aaa);
            // With data present, glucose hides scale labels from 3 to 12: with mMin 2 and step 1.5
            // only 2.0 and 12.5 are drawn. Blood pressure hides 45 to 155, which can leave no
            // scale label at all.
            if (mType == OtherConstants.BLOODGLUCOSE && doublevalue <= 12.0 && doublevalue >= 3.0 && mResize == false) {


            } else if (mType == OtherConstants.BLOODPRESSURE && doublevalue <= 155.0 && doublevalue >= 45.0 && mResize == false) {

            } else {
                drawCharactor(canvas, mAverageHeight, i, startY);
            }
        }
        // Reference values use the same linear mapping as the labels: value v sits (v - mMin) /
        // mAverageDistance steps above the bottom line, so 3.9 with mMin 2 and step 1.5 is 1.27
        // steps up. margin_5 moves each baseline down. Color and size come from whatever the loop
        // left in the paint.
        if (mType == OtherConstants.BLOODGLUCOSE && mResize == false) {
            float startY1 = (float) (mBottomLine - mAverageHeight * ((3.9- mMin) / mAverageDistance));
            float startY2 = (float) (mBottomLine - mAverageHeight * ((6.1 - mMin) / mAverageDistance));
            float startY3 = (float) (mBottomLine - mAverageHeight * ((7.8 - mMin) / mAverageDistance));
            float startY4 = (float) (mBottomLine - mAverageHeight * ((11.1 - mMin) / mAverageDistance));
            startY1=startY1+CommonUtils.getDimens(R.dimen.margin_5);
            startY2=startY2+CommonUtils.getDimens(R.dimen.margin_5);
            startY3=startY3+CommonUtils.getDimens(R.dimen.margin_5);
            startY4=startY4+CommonUtils.getDimens(R.dimen.margin_5);
            canvas.drawText("  3.9", 0, startY1, mPaint);
            canvas.drawText("  6.1", 0, startY2, mPaint);
            canvas.drawText("  7.8", 0, startY3, mPaint);
            canvas.drawText("11.1", 0, startY4, mPaint);
        }
        if (mType == OtherConstants.BLOODPRESSURE && mResize == false) {
            // Example: mMin 62 and step 10 put 60 at 0.2 steps below the bottom line, 90 at 2.8
            // steps and 140 at 7.8 steps above it.
            float startY1 =  (mBottomLine - mAverageHeight * ((60- mMin) / mAverageDistance));
            float startY2 = (mBottomLine - mAverageHeight * ((90 - mMin) / mAverageDistance));
            float startY3 = (mBottomLine - mAverageHeight * ((140 - mMin) / mAverageDistance));

            startY1=startY1+CommonUtils.getDimens(R.dimen.margin_5);
            startY2=startY2+CommonUtils.getDimens(R.dimen.margin_5);
            startY3=startY3+CommonUtils.getDimens(R.dimen.margin_5);
            canvas.drawText("  60", 0, startY1, mPaint);
            canvas.drawText("  90", 0, startY2, mPaint);
            canvas.drawText("140", 0, startY3, mPaint);
        }
    }

    /**
     * Resets the text color and size on every call, then draws label i at x 0 with its baseline a
     * tenth of a step above y0 and shifted down by margin_6. Both type branches give the same y.
     */
    private void drawCharactor(Canvas canvas, float perHeight, int i, float y0) {

        mPaint.setColor(getResources().getColor(R.color.view_text));
        mPaint.setTextSize(CommonUtils.getDimens(R.dimen.textsize_12));
        float startX;
        float startY;
        //y坐标
        if (mType == OtherConstants.BLOODGLUCOSE) {
            startX = CommonUtils.getDimens(R.dimen.width_0_5);
            startY = y0 - perHeight / 10+CommonUtils.getDimens(R.dimen.margin_6);
        } else {
            startX = CommonUtils.getDimens(R.dimen.width_2);
            startY = y0 - perHeight / 10+CommonUtils.getDimens(R.dimen.margin_6);
        }
        canvas.drawText(rowCharactor[i], 0, startY, mPaint);

    }


    /**
     * 格式化Y轴显示数值
     */
    public void setDatas(ArrayList<ArrayList<BloodFatDataNew>> data, double maxNumber, double minNumber, int type) {
        // Clearing mResize lets a call with data undo the fixed-label mode of an earlier empty
        // call. Only the size of the list is read; the range comes from maxNumber and minNumber.
        mResize = false;
        mType = type;
        if (type == OtherConstants.TEMPERATURE) {
            // For temperature, rowCharactor and the range fields keep whatever they held before
            // this call.
            rowCharactor = rowCharactor;
        } else if (type == OtherConstants.LIPIDSDTO) {
            // The lipid axis starts at 0 and tops at the first of 8, 16, 24 or 32 that is at least
            // maxNumber. Integer division gives steps of 1 to 4: maxNumber 10 gives mMax 16, step
            // 2 and labels 0 to 14. Above 32, mMax keeps its earlier value.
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
            // Glucose maxima of 14, 18, 26 or 34 over a fixed minimum of 2 give steps of 1.5, 2, 3
            // or 4. Above 34, mMax keeps its earlier value.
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
            // The step is rounded to one decimal, so labels like 3.5 stay short. The format
            // uses a point as decimal separator whatever the locale.
            mAverageDistance = (float) ((mMax - mMin) / 8.0);
            DecimalFormat
                    fnum  =   new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
            String s=fnum.format(mAverageDistance);
            mAverageDistance=Float.parseFloat(s);
        } else if (type == OtherConstants.BLOODPRESSURE) {
            // One of the two comparisons in the next test holds for any non-NaN maxNumber, so mMax
            // becomes maxNumber + 10 truncated. It is then raised to 150 if it is 140 or less.
            // mMin starts one ten below the tens of minNumber and is clamped at 0.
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
            // mMin rises one unit at a time, staying below minNumber, until the span divides by 8
            // and gives a whole step. Example: mMax 142 and minNumber 75 start mMin at 60; spans
            // 82 and 81 fail, and 80 at mMin 62 gives step 10 and labels 62 to 132.
            for (int i = mMin; i < minNumber; i++) {
                mMin = i;
                int leftDistance = mMax - mMin;
                int temp = leftDistance % 8;
                int temp1 = leftDistance / 8;
                if (temp == 0) {
                    mAverageDistance = temp1;
                    break;
                }
            }
            // If no mMin below minNumber fits, mMin stays at the last value tried and mMax grows
            // until the span divides by 8, which takes at most seven increments.
            if (mAverageDistance == 0) {
                for (int j = mMax; ; j++) {
                    mMax = j;

                    int leftDistance = mMax - mMin;
                    int temp = leftDistance % 8;
                    int temp1 = leftDistance / 8;
                    if (temp == 0) {
                        mAverageDistance = temp1;
                        break;
                    }
                }
            }
        } else {
            // Other types use the next ten above maxNumber and one ten below the tens of
            // minNumber, with the same fitting. Example: 72 and 58 give mMax 80 and mMin 40, step
            // 5. With minNumber 0 the first loop never runs, and maxNumber 5 grows mMax from 10 to
            // 16, step 2.
            mMax = (int) ((Math.floor(maxNumber / 10) + 1) * 10);
            mMin = (int) ((Math.floor(minNumber / 10) - 1) * 10);
            mAverageDistance = 0;
            if (mMin <= 0) {
                mMin = 0;
            }
            for (int i = mMin; i < minNumber; i++) {
                mMin = i;
                int leftDistance = mMax - mMin;
                int temp = leftDistance % 8;
                int temp1 = leftDistance / 8;
                if (temp == 0) {
                    mAverageDistance = temp1;
                    break;
                }
            }
            if (mAverageDistance == 0) {
                for (int j = mMax; ; j++) {
                    mMax = j;

                    int leftDistance = mMax - mMin;
                    int temp = leftDistance % 8;
                    int temp1 = leftDistance / 8;
                    if (temp == 0) {
                        mAverageDistance = temp1;
                        break;
                    }
                }
            }
        }

        //Y轴刻度文字
        if (type != OtherConstants.TEMPERATURE) {
            String aaa[] = new String[8];
            for (int i = 0; i < aaa.length; i++) {
                // Label i has value mMin + i * step. Glucose keeps one decimal and two spaces
                // below 10 ("  3.5", "12.5"). Other types drop ".0" and pad by width: 5 gives "
                // 5", 62 gives "  62" and 132 stays "132".
                float num = mMin + (i * mAverageDistance);
                if (mType == OtherConstants.BLOODGLUCOSE) {
                    if (num < 10) {
                        aaa[i] = "  " + num;
                    } else {
                        aaa[i] = num + "";
                    }
                } else {
                    if (num < 10) {
                        aaa[i] = ("    " + num).replace(".0", "");
                    } else if (num < 100) {
                        aaa[i] = ("  " + num).replace(".0", "");
                    } else {
                        aaa[i] = (num + "").replace(".0", "");
                    }
                }

            }
            rowCharactor = aaa;
        }
        // An empty list switches the listed types to a fixed seven-label set and sets mResize. The
        // range fields are not changed to match, and other types keep the labels already in
        // rowCharactor.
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

        // postInvalidate schedules onDraw and may be called from any thread.
        postInvalidate();
    }

    public void setLeft(float left) {
        // Stores the offset and schedules a redraw.
        mLeft = left;
        postInvalidate();
    }
}
