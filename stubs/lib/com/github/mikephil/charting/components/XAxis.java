// Stand-in for the MPAndroidChart x axis: labels under the chart.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    /**
     * The library defaults to TOP; the chart here never reads this.
     */
    private XAxisPosition mPosition = XAxisPosition.BOTTOM;
    private boolean mAvoidFirstLastClipping;

    public void setPosition(XAxisPosition position) {
        mPosition = position;
    }

    /**
     * The first label starts at the left edge and the last ends at the right edge instead of
     * being centred on their points.
     */
    public void setAvoidFirstLastClipping(boolean enabled) {
        mAvoidFirstLastClipping = enabled;
    }

    public boolean isAvoidFirstLastClippingEnabled() {
        return mAvoidFirstLastClipping;
    }

    public enum XAxisPosition {
        BOTTOM
    }
}
