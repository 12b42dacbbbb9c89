// Stand-in for MPAndroidChart 3.0.x (not served): the chart's zoom/pan state.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;

public class ViewPortHandler {
    private final Matrix mMatrixTouch = new Matrix();

    /** Resets zoom and pan; returns the (identity) touch matrix. */
    public Matrix fitScreen() {
        mMatrixTouch.reset();
        return new Matrix(mMatrixTouch);
    }
}
