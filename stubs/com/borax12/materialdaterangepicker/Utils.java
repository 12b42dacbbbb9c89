// Stand-in for MaterialDateRangePicker (com.borax12, not served): colour helper.
package com.borax12.materialdaterangepicker;

import android.graphics.Color;

public class Utils {
    /** The colour with its HSV value (brightness) lowered by a fifth. */
    public static int darkenColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] = hsv[2] * 0.8f;
        return Color.HSVToColor(Color.alpha(color), hsv);
    }
}
