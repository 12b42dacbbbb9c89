// Stand-in for MPAndroidChart 3.0.x (not served): the chart legend.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
