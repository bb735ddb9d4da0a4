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
import com.elvano.healthyarchives.com.jklc.entity.responsebean.Temperature;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.ArrayList;
import java.util.Map;

public class VerticalSetTemperature extends View {

    //固定轴的文字内容
    private String[] rowCharactor = {"35", "36", "37", "38", "39", "40", "41", "42",};
    /**
     * Leading spaces right-align the labels, since all are drawn at x 0. The temperature set is
     * used for that type on every call; the others replace the labels only when the data list is
     * empty.
     */
    private String[] rowCharactorTemperature = {"  35", "  36", "  37", "  38", "  39", "  40", "  41", "  42",};
    private String[] rowCharactorBloodPressure = {"  60", "  70", "  80", "  90", "100", "110", "120",};
    private String[] rowCharactorBloodGlu = {"    2", "    3", "    4", "    5", "    6", "    7", "    8",};
    private String[] rowCharactorHeight = {"150", "155", "160", "165", "170", "175", "180"};
    private String[] rowCharactorWeight = {"  50", "  55", "  60", "  65", "  70", "  75", "  80",};
    /**
     * Pixel geometry (mBottomLine, mAverageHeight) is recomputed in each onDraw; mAverageDistance
     * is the value change between neighbouring labels.
     */
    private float mLeft, mBottomLine, mAverageHeight, mAverageDistance;
    //密度
    private float mDensity;

    private Paint mPaint;
    /**
     * mMin is the bottom label's value; the top label is mMin + 7 steps, which for every type
     * except glucose equals mMax minus one step.
     */
    private int mMax, mMin;
    private int viewWidth;
    private int viewHeight;
    private int mType;
    /**
     * Set by an empty setDatas call; it makes drawRow draw all labels and omit the reference
     * values.
     */
    private boolean mResize = false;

    private ArrayList<Map<String, Object>> mMonitorData = new ArrayList<>();

    @RequiresApi(api = Build.VERSION_CODES.M)
    public VerticalSetTemperature(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The shorter constructors reach this one with null attrs and defStyleAttr -1, so init
        // always runs here.
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public VerticalSetTemperature(Context context) {
        this(context, null);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public VerticalSetTemperature(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void init() {
        // Screen density, used to turn the 60 dp bottom reserve into pixels.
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

        // A mode other than EXACTLY leaves that size at 0, so wrap_content gives an empty view.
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
        // The real laid-out size replaces the measured one before drawing.
        viewWidth = getWidth();
        viewHeight = getHeight();
        super.onLayout(changed, left, top, right, bottom);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: a 700 px view at density 2.5 gives a bottom line at 550; eight temperature
        // labels give 68.75 px per step, with 35 at 550 and 42 at 68.75.
        mBottomLine = viewHeight - 60 * mDensity;
        // Seven labels in empty mode make the gaps wider than eight labels do.
        mAverageHeight = mBottomLine / rowCharactor.length;
        drawRow(canvas);

    }


    //画固定轴
    private void drawRow(Canvas canvas) {
        mPaint.setStrokeWidth(1);
        float start = CommonUtils.getDimens(R.dimen.width_15);
        float endX = measureWidth;
        for (int i = 0; i < rowCharactor.length; i++) {
            mPaint.setColor(getResources().getColor(R.color.view_line));
            // Labels are stacked upward from the bottom line, index 0 lowest.
            float startY = mBottomLine - (mAverageHeight * i);
            String aaa = rowCharactor[i];
            // Labels carry padding spaces, which parseDouble trims, so "  42" reads as 42.
            double doublevalue = Double.parseDouble(aaa);
            // When data is present, glucose labels between 3 and 12 and blood pressure labels
            // between 45 and 155 are left out. With mMin 2 and step 2, glucose keeps only 2.0 and
            // 16.0.
            if (mType == OtherConstants.BLOODGLUCOSE && doublevalue <= 12.0 && doublevalue >= 3.0 && mResize == false) {


            } else if (mType == OtherConstants.BLOODPRESSURE && doublevalue <= 155.0 && doublevalue >= 45.0 && mResize == false) {

            } else {
                drawCharactor(canvas, mAverageHeight, i, startY);
            }
        }
        // Each reference value v is (v - mMin) / mAverageDistance steps above the bottom line;
        // with mMin 2 and step 2, 6.1 is 2.05 steps up and 11.1 is 4.55. The text starts
        // padding_10 from the left, and margin_5 lowers each baseline. The paint keeps the color
        // and size the loop last set.
        if (mType == OtherConstants.BLOODGLUCOSE && mResize == false) {
            float startY1 = (float) (mBottomLine - mAverageHeight * ((3.9 - mMin) / mAverageDistance));
            float startY2 = (float) (mBottomLine - mAverageHeight * ((6.1 - mMin) / mAverageDistance));
            float startY3 = (float) (mBottomLine - mAverageHeight * ((7.8 - mMin) / mAverageDistance));
            float startY4 = (float) (mBottomLine - mAverageHeight * ((11.1 - mMin) / mAverageDistance));
            startY1=startY1+CommonUtils.getDimens(R.dimen.margin_5);
            startY2=startY2+CommonUtils.getDimens(R.dimen.margin_5);
            startY3=startY3+CommonUtils.getDimens(R.dimen.margin_5);
            startY4=startY4+CommonUtils.getDimens(R.dimen.margin_5);
            canvas.drawText("  3.9", CommonUtils.getDimens(R.dimen.padding_10), startY1, mPaint);
            canvas.drawText("  6.1", CommonUtils.getDimens(R.dimen.padding_10), startY2, mPaint);
            canvas.drawText("  7.8", CommonUtils.getDimens(R.dimen.padding_10), startY3, mPaint);
            canvas.drawText("11.1", CommonUtils.getDimens(R.dimen.padding_10), startY4, mPaint);
        }
        if (mType == OtherConstants.BLOODPRESSURE && mResize == false) {
            // Example: mMin 40 and step 15 put 60 at 1.33 steps, 90 at 3.33 and 140 at 6.67 steps
            // above the bottom line.
            float startY1 = mBottomLine - mAverageHeight * ((60 - mMin) / mAverageDistance);
            float startY2 = mBottomLine - mAverageHeight * ((90 - mMin) / mAverageDistance);
            float startY3 = mBottomLine - mAverageHeight * ((140 - mMin) / mAverageDistance);

            startY1=startY1+CommonUtils.getDimens(R.dimen.margin_5);
            startY2=startY2+CommonUtils.getDimens(R.dimen.margin_5);
            startY3=startY3+CommonUtils.getDimens(R.dimen.margin_5);
            canvas.drawText("  60", CommonUtils.getDimens(R.dimen.padding_10), startY1, mPaint);
            canvas.drawText("  90", CommonUtils.getDimens(R.dimen.padding_10), startY2, mPaint);
            canvas.drawText("140", CommonUtils.getDimens(R.dimen.padding_10), startY3, mPaint);
        }
    }

    /**
     * Sets text color and size on each call, then draws the label at x 0 with a baseline of y0
     * minus a tenth of the gap plus margin_6. The y is the same for every type.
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


    public void setDatas(ArrayList<ArrayList<Temperature>> data, double maxNumber, double minNumber, int type) {
        // Clearing mResize ends any empty-data mode from an earlier call. The list is checked only
        // for being empty; the range comes from the two number arguments.
        mResize = false;
        mType = type;
        if (type == OtherConstants.TEMPERATURE) {
            // Temperature always uses the fixed 35 to 42 set, and the label building below is
            // skipped for it. The range fields keep earlier values, and an empty list leaves this
            // set in place.
            rowCharactor = rowCharactorTemperature;
        } else if (type == OtherConstants.LIPIDSDTO) {
            // The top is the first of 8, 16, 24 or 32 not below maxNumber, over a base of 0, so
            // the step is mMax / 8: maxNumber 20 gives mMax 24, step 3 and labels 0 to 21. If
            // maxNumber exceeds 32, mMax is left as it was.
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
            // The minimum is fixed at 2 and the maximum steps through 14, 18, 26 and 34; maxNumber
            // 15 gives mMax 18, step 2 and labels 2.0 to 16.0. Past 34 the earlier mMax stays.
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
            // The step is rounded to one decimal through a DecimalFormat with a point as decimal
            // separator before it is parsed back.
            mAverageDistance = (float) ((mMax - mMin) / 8.0);
            DecimalFormat
                    fnum = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
            String s = fnum.format(mAverageDistance);
            mAverageDistance = Float.parseFloat(s);
        } else if (type == OtherConstants.BLOODPRESSURE) {
            // mMax first becomes the next ten above maxNumber. One of the two comparisons that
            // follow is true for any non-NaN maxNumber, so mMax is reset to maxNumber + 10
            // truncated, then lifted to 150 if at most 140. mMin is the tens of minNumber less
            // ten, not below 0.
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
            // Steps mMin up while it stays under minNumber until mMax - mMin is a multiple of 8.
            // Example: mMax 150 and minNumber 85 start at 70; span 80 divides at once, giving step
            // 10 and labels 70 to 140.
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
            // When no such mMin exists, mMin keeps the last value tried and mMax is raised one at
            // a time until the span is a multiple of 8, within seven steps.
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
            // Weight, height and similar types use the ten above maxNumber and the ten below
            // minNumber's tens. Example: 178 and 152 give mMax 180 and mMin 140, span 40, step 5
            // and labels 140 to 175. If minNumber is not above the clamped mMin, only mMax grows.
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
                // Values run mMin + i * step for i from 0 to 7. Glucose labels keep their decimal
                // and get two spaces below 10. Other labels lose ".0" and are padded to width: 7
                // gives "    7", 45 gives "  45" and 175 stays "175".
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
        // With no data, the listed types take a fixed seven-label set and mResize is set, while
        // the range fields stay as computed. Types not listed, temperature included, keep their
        // current labels.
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

        // Schedules a redraw through onDraw; safe to call from a background thread.
        postInvalidate();
    }

    public void setLeft(float left) {
        // Records the offset and requests a redraw.
        mLeft = left;
        postInvalidate();
    }

}
