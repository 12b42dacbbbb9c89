// Stand-in for MPAndroidChart 3.0.x (not served): a list of entries with its min/max and styling.
package com.github.mikephil.charting.data;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> implements IDataSet<T> {
    protected final List<T> mValues;
    private final String mLabel;
    private List<Integer> mColors = new ArrayList<>();
    private IValueFormatter mValueFormatter;
    private int mValueTextColor = 0xFF000000;
    private float mValueTextSize = 17f, mFormLineWidth = Float.NaN, mFormSize = Float.NaN;
    private boolean mDrawValues = true;
    private DashPathEffect mFormLineDashEffect;

    public DataSet(List<T> values, String label) {
        mValues = values == null ? new ArrayList<>() : values;
        mLabel = label;
        mColors.add(0xFF8CEAFF);
    }

    public String getLabel() { return mLabel; }

    @Override public int getEntryCount() { return mValues.size(); }

    @Override public T getEntryForIndex(int index) { return mValues.get(index); }

    @Override public float getYMin() { float m = Float.MAX_VALUE; for (T e : mValues) m = Math.min(m, e.getY()); return m; }

    @Override public float getYMax() { float m = -Float.MAX_VALUE; for (T e : mValues) m = Math.max(m, e.getY()); return m; }

    @Override public float getXMin() { float m = Float.MAX_VALUE; for (T e : mValues) m = Math.min(m, e.getX()); return m; }

    @Override public float getXMax() { float m = -Float.MAX_VALUE; for (T e : mValues) m = Math.max(m, e.getX()); return m; }

    public void setColor(int color) {
        mColors = new ArrayList<>();
        mColors.add(color);
    }

    public void setColors(int... colors) {
        mColors = new ArrayList<>();
        for (int c : colors) mColors.add(c);
    }

    public void setColors(List<Integer> colors) { mColors = colors; }

    public List<Integer> getColors() { return mColors; }

    @Override public void setValueFormatter(IValueFormatter formatter) { mValueFormatter = formatter; }

    public IValueFormatter getValueFormatter() { return mValueFormatter; }

    @Override public void setValueTextColor(int color) { mValueTextColor = color; }

    @Override public void setValueTextSize(float size) { mValueTextSize = size; }

    @Override public void setDrawValues(boolean enabled) { mDrawValues = enabled; }

    public void setFormLineWidth(float width) { mFormLineWidth = width; }

    public void setFormLineDashEffect(DashPathEffect effect) { mFormLineDashEffect = effect; }

    public void setFormSize(float size) { mFormSize = size; }
}
