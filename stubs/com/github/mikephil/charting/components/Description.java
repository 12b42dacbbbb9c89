// Stand-in for MPAndroidChart 3.0.x (not served): the chart description.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private String mText = "Description Label";

    public void setText(String text) { mText = text; }

    public String getText() { return mText; }
}
