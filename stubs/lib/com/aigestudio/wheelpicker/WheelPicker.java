// Stand-in for the aigestudio WheelPicker: a vertical wheel of text items, dragged to choose one.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<?> mData = new ArrayList<>();
    private int mVisibleItemCount = 5;
    private boolean mCyclic;
    private boolean mAtmospheric;
    private boolean mCurved;
    private int mItemTextColor = Color.GRAY;
    private int mSelectedItemTextColor = Color.BLACK;
    private int mCurrentItemPosition;
    private float mScrollOffset;
    private float mLastY;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setData(List<?> data) {
        mData = data;
        mCurrentItemPosition = 0;
        mScrollOffset = 0;
        invalidate();
    }

    public List<?> getData() {
        return mData;
    }

    public int getCurrentItemPosition() {
        return mCurrentItemPosition;
    }

    public void setVisibleItemCount(int count) {
        mVisibleItemCount = count;
        invalidate();
    }

    public void setCyclic(boolean isCyclic) {
        mCyclic = isCyclic;
        invalidate();
    }

    public void setItemTextColor(int color) {
        mItemTextColor = color;
        invalidate();
    }

    public void setSelectedItemTextColor(int color) {
        mSelectedItemTextColor = color;
        invalidate();
    }

    public void setItemTextSize(int size) {
        mPaint.setTextSize(size);
        invalidate();
    }

    /**
     * Items fade as they move away from the centre.
     */
    public void setAtmospheric(boolean hasAtmospheric) {
        mAtmospheric = hasAtmospheric;
        invalidate();
    }

    /**
     * Items flatten as they move away from the centre, as on a drum.
     */
    public void setCurved(boolean isCurved) {
        mCurved = isCurved;
        invalidate();
    }

    private float itemHeight() {
        return (float) getHeight() / mVisibleItemCount;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = mData.size();
        if (size == 0) {
            return;
        }
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float halfHeight = getHeight() / 2f;
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        int half = mVisibleItemCount / 2 + 1;
        for (int k = -half; k <= half; k++) {
            int index = mCurrentItemPosition + k;
            if (mCyclic) {
                index = ((index % size) + size) % size;
            } else if (index < 0 || index >= size) {
                continue;
            }
            float y = centerY + k * itemHeight + mScrollOffset;
            float distance = Math.min(1f, Math.abs(y - centerY) / halfHeight);
            mPaint.setColor(k == 0 ? mSelectedItemTextColor : mItemTextColor);
            if (mAtmospheric) {
                mPaint.setAlpha((int) (255 * (1 - distance * 0.8f)));
            }
            canvas.save();
            if (mCurved) {
                canvas.scale(1f, (float) Math.cos(distance * Math.PI / 2.4), getWidth() / 2f, y);
            }
            canvas.drawText(String.valueOf(mData.get(index)), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, mPaint);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int size = mData.size();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                mScrollOffset += event.getY() - mLastY;
                mLastY = event.getY();
                float itemHeight = itemHeight();
                while (mScrollOffset > itemHeight / 2 && size > 0 && (mCyclic || mCurrentItemPosition > 0)) {
                    mCurrentItemPosition = (mCurrentItemPosition - 1 + size) % size;
                    mScrollOffset -= itemHeight;
                }
                while (mScrollOffset < -itemHeight / 2 && size > 0 && (mCyclic || mCurrentItemPosition < size - 1)) {
                    mCurrentItemPosition = (mCurrentItemPosition + 1) % size;
                    mScrollOffset += itemHeight;
                }
                mScrollOffset = Math.max(-itemHeight / 2, Math.min(itemHeight / 2, mScrollOffset));
                invalidate();
                return true;
            // In this stub a release snaps back to the centred item with no fling and fires no
            // selection callback, whereas the library wheel flings, settles with a scroller and
            // reports the item to its OnItemSelectedListener.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mScrollOffset = 0;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
