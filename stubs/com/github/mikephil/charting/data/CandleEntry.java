// Stand-in for MPAndroidChart 3.0.x (not served): a candle entry; its y is the middle of high and low.
package com.github.mikephil.charting.data;

public class CandleEntry extends Entry {
    private final float high;

    public CandleEntry(float x, float shadowH, float shadowL, float open, float close) {
        super(x, (shadowH + shadowL) / 2f);
        high = shadowH;
    }

    public float getHigh() { return high; }
}
