// Stand-in for RichPath (not served): a named path of a vector drawable and its colours.
package com.richpath;

public class RichPath {
    private final String name;
    private int fillColor, strokeColor;

    public RichPath(String name) { this.name = name; }

    public void setFillColor(int fillColor) { this.fillColor = fillColor; }

    public void setStrokeColor(int strokeColor) { this.strokeColor = strokeColor; }
}
