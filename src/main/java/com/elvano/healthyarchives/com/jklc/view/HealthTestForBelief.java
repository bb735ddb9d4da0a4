/*
 * Callers set a style and a list of score maps. setData sums each map into one total and
 * invalidates, and onDraw scales those totals against the style's full score. setWidthHeight can
 * fix the view's size, overriding the measure spec from the layout.
 */
package com.elvano.healthyarchives.com.jklc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Bar chart of the drug-use evaluations of one kind, oldest first: one bar per evaluation, its
 * height the sum of the item scores. The style picks the kind and so the full score: 1 knowledge
 * (0-18), 2 belief (0-5), 3 adherence (0-18).
 */
public class HealthTestForBelief extends View {
    private int mWidth;
    private int mHeight;
    /**
     * Any value other than 1 or 2 draws in the third colour and uses a full score of 18.
     */
    private int mStyle = 1;
    private List<Integer> mScores = new ArrayList<>();
    private Paint mPaint;
    private float mDensity;

    public HealthTestForBelief(Context context) {
        this(context, null);
    }

    public HealthTestForBelief(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setTextSize(12 * mDensity);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setWidthHeight(int width, int height) {
        mWidth = width;
        mHeight = height;
        requestLayout();
    }

    public void setStyle(int style) {
        mStyle = style;
        invalidate();
    }

    public void setData(List<? extends Map<String, Integer>> results) {
        mScores.clear();
        if (results != null) {
            for (Map<String, Integer> result : results) {
                int score = 0;
                for (Integer sc : result.values()) {
                    // Every value in the map counts, whatever its key, and an empty map gives 0.
                    score += sc;
                }
                mScores.add(score);
            }
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A size set through setWidthHeight overrides the parent's measure spec. While either
        // dimension is 0, normal View measuring applies.
        if (mWidth > 0 && mHeight > 0) {
            setMeasuredDimension(mWidth, mHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int maxScore = mStyle == 2 ? 5 : 18;
        float left = 30 * mDensity;
        float top = 20 * mDensity;
        float bottom = getHeight() - 20 * mDensity;
        float right = getWidth() - 10 * mDensity;
        // 坐标轴
        mPaint.setColor(Color.parseColor("#888888"));
        mPaint.setStrokeWidth(mDensity);
        canvas.drawLine(left, top, left, bottom, mPaint);
        canvas.drawLine(left, bottom, right, bottom, mPaint);
        canvas.drawText("0", left / 2, bottom, mPaint);
        canvas.drawText(String.valueOf(maxScore), left / 2, top + mPaint.getTextSize() / 2, mPaint);
        if (mScores.isEmpty()) {
            return;
        }
        // The plot width is split into equal slots, one per score, with each bar centred in its
        // slot.
        float slot = (right - left) / mScores.size();
        // A bar is half a slot wide, but at most 30 dp. For example, a 300 dp plot with 4 scores
        // gives 75 dp slots and 30 dp bars.
        float barWidth = Math.min(slot / 2, 30 * mDensity);
        for (int i = 0; i < mScores.size(); i++) {
            int score = mScores.get(i);
            float x = left + slot * i + slot / 2;
            // Totals above the full score are drawn at full height, while the label still shows
            // the real total. Example for belief: a score of 4 out of 5 on a 200 px axis puts the
            // bar top 160 px above the bottom.
            float barTop = bottom - (bottom - top) * Math.min(score, maxScore) / maxScore;
            mPaint.setColor(Color.parseColor(mStyle == 1 ? "#1698CC" : mStyle == 2 ? "#FFB92E" : "#A128D0"));
            canvas.drawRect(x - barWidth / 2, barTop, x + barWidth / 2, bottom, mPaint);
            mPaint.setColor(Color.parseColor("#333333"));
            canvas.drawText(String.valueOf(score), x, barTop - 4 * mDensity, mPaint);
            // Below the axis, bars are numbered from 1 in list order.
            canvas.drawText(String.valueOf(i + 1), x, bottom + 15 * mDensity, mPaint);
        }
    }
}
