// Stand-in for MPAndroidChart 3.0.x (not served): a pie slice; its value is the entry's y.
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {
    private String label;

    public PieEntry(float value) { super(0f, value); }

    public String getLabel() { return label; }
}
