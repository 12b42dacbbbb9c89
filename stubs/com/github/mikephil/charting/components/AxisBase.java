// Stand-in for MPAndroidChart 3.0.x (not served): an axis; computes its range and label
// positions from the data and formats labels through the formatter the code sets.
package com.github.mikephil.charting.components;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.utils.Utils;

public abstract class AxisBase extends ComponentBase {
    public float[] mEntries = new float[0];
    public int mEntryCount;
    public int mDecimals;
    public float mAxisMaximum, mAxisMinimum, mAxisRange;
    protected boolean mCustomAxisMax, mCustomAxisMin;
    private int mLabelCount = 6;
    private boolean mForceLabels, mGranularityEnabled, mDrawGridLines = true;
    private float mGranularity = 1f, mAxisLineWidth = 1f;
    private int mGridColor = 0xFFA0A0A0;
    private DashPathEffect mGridDashPathEffect;
    private IAxisValueFormatter mAxisValueFormatter;

    public void setAxisMaximum(float max) {
        mCustomAxisMax = true;
        mAxisMaximum = max;
        mAxisRange = Math.abs(mAxisMaximum - mAxisMinimum);
    }

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
        mAxisRange = Math.abs(mAxisMaximum - mAxisMinimum);
    }

    public void setDrawGridLines(boolean enabled) { mDrawGridLines = enabled; }

    public void setGranularity(float granularity) {
        mGranularity = granularity;
        mGranularityEnabled = true;
    }

    public void setGridColor(int color) { mGridColor = color; }

    public void setAxisLineWidth(float width) { mAxisLineWidth = width; }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        mGridDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public void setLabelCount(int count, boolean force) {
        mLabelCount = Math.max(2, Math.min(25, count));
        mForceLabels = force;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) { mAxisValueFormatter = formatter; }

    public IAxisValueFormatter getValueFormatter() {
        if (mAxisValueFormatter == null) {
            mAxisValueFormatter = (value, axis) -> Utils.formatNumber(value, axis.mDecimals, false);
        }
        return mAxisValueFormatter;
    }

    public String getFormattedLabel(int index) {
        if (index < 0 || index >= mEntries.length) return "";
        return getValueFormatter().getFormattedValue(mEntries[index], this);
    }

    /** Sets the axis range from the data range (a value the code set wins) and places the labels. */
    public void calculate(float dataMin, float dataMax) {
        float min = mCustomAxisMin ? mAxisMinimum : dataMin;
        float max = mCustomAxisMax ? mAxisMaximum : dataMax;
        if (max == min) {
            max += 1f;
            min -= 1f;
        }
        mAxisMinimum = min;
        mAxisMaximum = max;
        mAxisRange = Math.abs(max - min);
        double interval = mForceLabels ? mAxisRange / (mLabelCount - 1) : mAxisRange / mLabelCount;
        if (mGranularityEnabled && interval < mGranularity) interval = mGranularity;
        if (Double.isNaN(interval) || Double.isInfinite(interval) || interval <= 0) {
            mEntries = new float[0];
            mEntryCount = 0;
            return;
        }
        double first = mForceLabels ? min : Math.ceil(min / interval) * interval;
        int n = mForceLabels ? mLabelCount : (int) Math.floor((max - first) / interval) + 1;
        mEntries = new float[Math.max(n, 0)];
        for (int i = 0; i < mEntries.length; i++) mEntries[i] = (float) (first + i * interval);
        mEntryCount = mEntries.length;
        mDecimals = interval < 1 ? (int) Math.ceil(-Math.log10(interval)) : 0;
    }
}
