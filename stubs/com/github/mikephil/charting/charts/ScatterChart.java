// Stand-in for MPAndroidChart 3.0.x (not served): a scatter chart view and its shapes.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.ScatterData;

public class ScatterChart extends BarLineChartBase<ScatterData> {
    public enum ScatterShape { CIRCLE }

    public ScatterChart(Context context) { super(context); }

    public ScatterChart(Context context, AttributeSet attrs) { super(context, attrs); }
}
