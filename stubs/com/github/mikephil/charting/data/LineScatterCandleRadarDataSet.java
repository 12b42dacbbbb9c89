// Stand-in for MPAndroidChart 3.0.x (not served): the highlight styling shared by line and scatter sets.
package com.github.mikephil.charting.data;

import android.graphics.DashPathEffect;

import java.util.List;

public abstract class LineScatterCandleRadarDataSet<T extends Entry> extends DataSet<T> {
    private int mHighLightColor = 0xFFBBBBBB;
    private DashPathEffect mHighlightDashPathEffect;

    public LineScatterCandleRadarDataSet(List<T> values, String label) { super(values, label); }

    public void setHighLightColor(int color) { mHighLightColor = color; }

    public void enableDashedHighlightLine(float lineLength, float spaceLength, float phase) {
        mHighlightDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }
}
