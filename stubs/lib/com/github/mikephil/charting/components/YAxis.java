// Stand-in for the MPAndroidChart y axis: value labels and grid lines beside the chart.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    private float mSpaceTop = 10;
    private int mLabelCount = 6;

    /**
     * Room left above the highest value, in percent of the value range.
     */
    public void setSpaceTop(float percent) {
        mSpaceTop = percent;
    }

    public float getSpaceTop() {
        return mSpaceTop;
    }

    public void setLabelCount(int count) {
        // Not clamped to 2 through 25 as in the library.
        mLabelCount = count;
    }

    public int getLabelCount() {
        return mLabelCount;
    }
}
