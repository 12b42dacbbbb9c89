// Stand-in for MPAndroidChart 3.0.x (not served): scatter chart data.
package com.github.mikephil.charting.data;

public class ScatterData extends ChartData<ScatterDataSet> {
    public ScatterData() { super(); }
}
