// Stand-in for MPAndroidChart 3.0.x (not served): line and scatter data in one chart;
// its data sets (and so its min/max) are those of the parts.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public class CombinedData extends ChartData<IDataSet<? extends Entry>> {
    private LineData mLineData;
    private ScatterData mScatterData;

    public CombinedData() { super(); }

    public void setData(LineData data) {
        mLineData = data;
        collect();
    }

    public void setData(ScatterData data) {
        mScatterData = data;
        collect();
    }

    private void collect() {
        mDataSets.clear();
        if (mLineData != null) mDataSets.addAll(mLineData.getDataSets());
        if (mScatterData != null) mDataSets.addAll(mScatterData.getDataSets());
    }
}
