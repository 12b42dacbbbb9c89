// Stand-in for MPAndroidChart 3.0.x (not served): bar chart data.
package com.github.mikephil.charting.data;

public class BarData extends ChartData<BarDataSet> {
    private float mBarWidth = 0.85f;

    public BarData(BarDataSet... dataSets) { super(dataSets); }

    public void setBarWidth(float width) { mBarWidth = width; }
}
