// Stand-in for MPAndroidChart 3.0.x (not served): ComponentBase, keeps what the chart code sets.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    protected boolean mEnabled = true;
    protected int mTextColor = 0xFF000000;
    protected float mTextSize = 10f;

    public boolean isEnabled() { return mEnabled; }

    public void setEnabled(boolean enabled) { mEnabled = enabled; }

    public void setTextColor(int color) { mTextColor = color; }

    public void setTextSize(float size) { mTextSize = size; }
}
