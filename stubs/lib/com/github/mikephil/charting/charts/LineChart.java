// Stand-in for the MPAndroidChart line chart: keeps the data it is given and draws plain lines, axis labels and a legend.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

/**
 * Extends a plain View, so there is no touch, zoom, highlight, animation or description as on the
 * library chart.
 */
public class LineChart extends View {

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final float mDensity;
    private LineData mData;
    /**
     * Empty by default, where the library shows its own no-data message.
     */
    private String mNoDataText = "";
    private int mGridBackgroundColor = Color.rgb(240, 240, 240);
    private int mBorderColor = Color.BLACK;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setGridBackgroundColor(int color) {
        mGridBackgroundColor = color;
    }

    public void setBorderColor(int color) {
        mBorderColor = color;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setData(LineData data) {
        mData = data;
        invalidate();
    }

    public LineData getData() {
        return mData;
    }

    public void clear() {
        mData = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        if (mData != null) {
            for (LineDataSet set : mData.getDataSets()) {
                for (Entry e : set.getEntries()) {
                    min = Math.min(min, e.getVal());
                    max = Math.max(max, e.getVal());
                }
            }
        }
        mPaint.setStyle(Paint.Style.FILL);
        if (min > max) {
            mPaint.setColor(Color.GRAY);
            mPaint.setTextSize(14 * mDensity);
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        float bottomValue = min >= 0 ? 0 : min;
        float range = max - bottomValue == 0 ? 1 : max - bottomValue;
        float topValue = max + range * mAxisLeft.getSpaceTop() / 100f;

        float pad = 8 * mDensity;
        float yTextSize = mAxisLeft.getTextSize() * mDensity;
        float xTextSize = mXAxis.getTextSize() * mDensity;
        float legendSize = 10 * mDensity;
        mPaint.setTextSize(yTextSize);
        float labelWidth = mPaint.measureText(format(topValue)) + pad;
        float left = pad + (mAxisLeft.isEnabled() ? labelWidth : 0);
        float right = getWidth() - pad - (mAxisRight.isEnabled() ? labelWidth : 0);
        float top = pad + yTextSize / 2;
        float bottom = getHeight() - pad - xTextSize - pad - legendSize * 2;

        mPaint.setColor(mGridBackgroundColor);
        canvas.drawRect(left, top, right, bottom, mPaint);

        // Y labels and horizontal grid lines, evenly spaced from the bottom value to the top.
        int labelCount = Math.max(2, mAxisLeft.getLabelCount());
        for (int i = 0; i < labelCount; i++) {
            float value = bottomValue + (topValue - bottomValue) * i / (labelCount - 1);
            float y = bottom - (bottom - top) * i / (labelCount - 1);
            if (mAxisLeft.isDrawGridLinesEnabled()) {
                mPaint.setColor(mAxisLeft.getGridColor());
                canvas.drawLine(left, y, right, y, mPaint);
            }
            mPaint.setTextSize(yTextSize);
            if (mAxisLeft.isEnabled()) {
                mPaint.setColor(mAxisLeft.getTextColor());
                mPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(format(value), left - pad / 2, y + yTextSize / 3, mPaint);
            }
            // The right axis repeats the left axis's values and ignores its own space and label
            // count, which the library computes separately.
            if (mAxisRight.isEnabled()) {
                mPaint.setColor(mAxisRight.getTextColor());
                mPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(format(value), right + pad / 2, y + yTextSize / 3, mPaint);
            }
        }

        // X labels, thinned out so they do not overlap, and vertical grid lines.
        List<String> xVals = mData.getXVals();
        int count = xVals.size();
        mPaint.setTextSize(xTextSize);
        float widest = 0;
        for (String x : xVals) {
            widest = Math.max(widest, mPaint.measureText(x));
        }
        int step = Math.max(1, (int) Math.ceil((widest + pad) * count / (right - left)));
        for (int i = 0; i < count; i++) {
            float x = xPosition(i, count, left, right);
            if (mXAxis.isDrawGridLinesEnabled()) {
                mPaint.setColor(mXAxis.getGridColor());
                canvas.drawLine(x, top, x, bottom, mPaint);
            }
            if (i % step != 0 || !mXAxis.isEnabled()) {
                continue;
            }
            mPaint.setColor(mXAxis.getTextColor());
            mPaint.setTextAlign(Paint.Align.CENTER);
            if (mXAxis.isAvoidFirstLastClippingEnabled() && i == 0 && count > 1) {
                mPaint.setTextAlign(Paint.Align.LEFT);
            } else if (mXAxis.isAvoidFirstLastClippingEnabled() && i == count - 1 && count > 1) {
                mPaint.setTextAlign(Paint.Align.RIGHT);
            }
            canvas.drawText(xVals.get(i), x, bottom + pad + xTextSize, mPaint);
        }

        // The border is always drawn, while the library draws it only after borders are turned on.
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(mBorderColor);
        canvas.drawRect(left, top, right, bottom, mPaint);

        // The lines, each through its points in the order given, with a dot on every point.
        float legendX = left;
        float legendY = getHeight() - pad / 2;
        for (LineDataSet set : mData.getDataSets()) {
            mPaint.setColor(set.getColor());
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(2 * mDensity);
            mPath.reset();
            List<Entry> entries = set.getEntries();
            for (int i = 0; i < entries.size(); i++) {
                Entry e = entries.get(i);
                float x = xPosition(e.getXIndex(), count, left, right);
                float y = bottom - (e.getVal() - bottomValue) / (topValue - bottomValue) * (bottom - top);
                if (i == 0) {
                    mPath.moveTo(x, y);
                } else {
                    mPath.lineTo(x, y);
                }
            }
            canvas.drawPath(mPath, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
            for (Entry e : entries) {
                float x = xPosition(e.getXIndex(), count, left, right);
                float y = bottom - (e.getVal() - bottomValue) / (topValue - bottomValue) * (bottom - top);
                canvas.drawCircle(x, y, 3 * mDensity, mPaint);
            }
            mPaint.setStrokeWidth(0);

            canvas.drawRect(legendX, legendY - legendSize, legendX + legendSize, legendY, mPaint);
            mPaint.setColor(Color.BLACK);
            mPaint.setTextSize(legendSize);
            mPaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(set.getLabel(), legendX + legendSize * 1.5f, legendY, mPaint);
            legendX += legendSize * 3 + mPaint.measureText(set.getLabel());
        }
    }

    private static float xPosition(int index, int count, float left, float right) {
        return count <= 1 ? (left + right) / 2 : left + (right - left) * index / (count - 1);
    }

    private static String format(float value) {
        return value == (int) value ? String.valueOf((int) value) : String.format("%.1f", value);
    }
}
