// Stand-in for the MPAndroidChart axis base: what both axes share (shown or not, grid, label text).
package com.github.mikephil.charting.components;

import android.graphics.Color;

public class AxisBase {

    private boolean mEnabled = true;
    private boolean mDrawGridLines = true;
    private int mGridColor = Color.LTGRAY;
    private int mTextColor = Color.BLACK;
    private float mTextSize = 10;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setGridColor(int color) {
        mGridColor = color;
    }

    public int getGridColor() {
        return mGridColor;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public int getTextColor() {
        return mTextColor;
    }

    /**
     * The size is in dp.
     */
    public void setTextSize(float size) {
        // Stored as given, without the 6 to 24 clamp the library applies.
        mTextSize = size;
    }

    public float getTextSize() {
        return mTextSize;
    }
}
