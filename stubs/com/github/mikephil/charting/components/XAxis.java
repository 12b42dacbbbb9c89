// Stand-in for MPAndroidChart 3.0.x (not served): the x axis.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    private float mLabelRotationAngle;
    private XAxisPosition mPosition = XAxisPosition.TOP;

    public enum XAxisPosition { TOP, BOTTOM }

    public void setLabelRotationAngle(float angle) { mLabelRotationAngle = angle; }

    public void setPosition(XAxisPosition pos) { mPosition = pos; }
}
