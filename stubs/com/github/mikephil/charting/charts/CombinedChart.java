// Stand-in for MPAndroidChart 3.0.x (not served): a chart of line and scatter data, in a set draw order.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.CombinedData;

public class CombinedChart extends BarLineChartBase<CombinedData> {
    private DrawOrder[] mDrawOrder = {DrawOrder.LINE, DrawOrder.SCATTER};

    public enum DrawOrder { LINE, SCATTER }

    public CombinedChart(Context context) { super(context); }

    public CombinedChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setDrawOrder(DrawOrder[] order) {
        if (order != null && order.length > 0) mDrawOrder = order;
    }
}
