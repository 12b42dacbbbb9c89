// Stand-in for MPAndroidChart 3.0.x (not served): a line data set.
package com.github.mikephil.charting.data;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet extends LineScatterCandleRadarDataSet<Entry> implements ILineDataSet {
    private int mCircleColor = 0xFF8CEAFF, mFillColor = 0xFF8CEAFF;
    private float mCircleRadius = 8f, mLineWidth = 2.5f;
    private boolean mDrawCircleHole = true, mDrawFilled;
    private DashPathEffect mDashPathEffect;

    public LineDataSet(List<Entry> values, String label) { super(values, label); }

    public void setCircleColor(int color) { mCircleColor = color; }

    public void setCircleRadius(float radius) { mCircleRadius = radius; }

    public void setDrawCircleHole(boolean enabled) { mDrawCircleHole = enabled; }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        mDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public void setLineWidth(float width) { mLineWidth = width; }

    public void setDrawFilled(boolean filled) { mDrawFilled = filled; }

    public void setFillColor(int color) { mFillColor = color; }
}
