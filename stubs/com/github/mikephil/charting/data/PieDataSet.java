// Stand-in for MPAndroidChart 3.0.x (not served): a pie data set.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    public PieDataSet(List<PieEntry> values, String label) { super(values, label); }
}
