// Stand-in for MPAndroidChart 3.0.x (not served): a scatter data set.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.charts.ScatterChart;

import java.util.List;

public class ScatterDataSet extends LineScatterCandleRadarDataSet<Entry> {
    private ScatterChart.ScatterShape mShape;
    private float mShapeSize = 15f, mHoleRadius;
    private int mHoleColor;

    public ScatterDataSet(List<Entry> values, String label) { super(values, label); }

    public void setScatterShape(ScatterChart.ScatterShape shape) { mShape = shape; }

    public void setScatterShapeSize(float size) { mShapeSize = size; }

    public void setScatterShapeHoleRadius(float radius) { mHoleRadius = radius; }

    public void setScatterShapeHoleColor(int color) { mHoleColor = color; }
}
