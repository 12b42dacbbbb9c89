// Stand-in for MPAndroidChart 3.0.x (not served): a pie chart view.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;

public class PieChart extends Chart<PieData> {
    private boolean mDrawHole = true, mDrawCenterText = true, mDrawEntryLabels = true;
    private int mHoleColor = 0xFFFFFFFF;
    private float mHoleRadius = 50f;
    private CharSequence mCenterText = "";

    public PieChart(Context context) { super(context); }

    public PieChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public boolean isDrawHoleEnabled() { return mDrawHole; }

    public void setDrawHoleEnabled(boolean enabled) { mDrawHole = enabled; }

    public int getHoleColor() { return mHoleColor; }

    public void setHoleColor(int color) { mHoleColor = color; }

    public float getHoleRadius() { return mHoleRadius; }

    public void setHoleRadius(float percent) { mHoleRadius = percent; }

    public CharSequence getCenterText() { return mCenterText; }

    public void setCenterText(CharSequence text) { mCenterText = text == null ? "" : text; }

    public void setDrawCenterText(boolean enabled) { mDrawCenterText = enabled; }

    public void setDrawEntryLabels(boolean enabled) { mDrawEntryLabels = enabled; }
}
