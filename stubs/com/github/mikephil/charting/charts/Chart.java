// Stand-in for MPAndroidChart 3.0.x (not served): a chart view that keeps its data, components and
// listener; highlighting an x value finds the entry and tells the marker and the listener.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class Chart<T extends ChartData<?>> extends ViewGroup {
    protected T mData;
    protected XAxis mXAxis = new XAxis();
    private Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private MarkerView mMarker;
    private OnChartValueSelectedListener mSelectionListener;
    private Highlight[] mIndicesToHighlight;
    private boolean mTouchEnabled = true, mHighLightPerTapEnabled = true;
    private String mNoDataText = "No chart data available.";
    private float mDragDecelerationFrictionCoef = 0.9f;

    public Chart(Context context) { super(context); }

    public Chart(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {}

    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        if (data != null) notifyDataSetChanged();
    }

    public T getData() { return mData; }

    public void notifyDataSetChanged() {}

    public void clear() {
        mData = null;
        mIndicesToHighlight = null;
        invalidate();
    }

    public XAxis getXAxis() { return mXAxis; }

    public Legend getLegend() { return mLegend; }

    public Description getDescription() { return mDescription; }

    public void setDescription(Description desc) { mDescription = desc; }

    public ViewPortHandler getViewPortHandler() { return mViewPortHandler; }

    public void setMarker(MarkerView marker) { mMarker = marker; }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { mSelectionListener = l; }

    public void setTouchEnabled(boolean enabled) { mTouchEnabled = enabled; }

    public void setNoDataText(String text) { mNoDataText = text; }

    public void setDragDecelerationFrictionCoef(float coef) { mDragDecelerationFrictionCoef = coef; }

    public float getDragDecelerationFrictionCoef() { return mDragDecelerationFrictionCoef; }

    public void setHighlightPerTapEnabled(boolean enabled) { mHighLightPerTapEnabled = enabled; }

    public boolean isHighlightPerTapEnabled() { return mHighLightPerTapEnabled; }

    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs;
        invalidate();
    }

    /** Highlights the entry at x in the given data set (none if there is no such entry) and tells the listener. */
    public void highlightValue(float x, int dataSetIndex) {
        Entry e = null;
        if (mData != null && dataSetIndex >= 0 && dataSetIndex < mData.getDataSetCount()) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(dataSetIndex);
            for (int i = 0; i < set.getEntryCount() && e == null; i++) {
                if (set.getEntryForIndex(i).getX() == x) e = set.getEntryForIndex(i);
            }
        }
        Highlight h = e == null ? null : new Highlight(x, e.getY(), dataSetIndex);
        mIndicesToHighlight = h == null ? null : new Highlight[]{h};
        if (h != null && mMarker != null) mMarker.refreshContent(e, h);
        if (mSelectionListener != null) {
            if (h == null) mSelectionListener.onNothingSelected();
            else mSelectionListener.onValueSelected(e, h);
        }
        invalidate();
    }

    public void animateXY(int durationMillisX, int durationMillisY) { invalidate(); }
}
