// Stand-in for MPAndroidChart 3.0.x (not served): pie chart data (one data set).
package com.github.mikephil.charting.data;

public class PieData extends ChartData<PieDataSet> {
    public PieData(PieDataSet dataSet) { super(dataSet); }
}
