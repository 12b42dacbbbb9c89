// Stand-in for MPAndroidChart 3.0.x (not served): number formatting.
package com.github.mikephil.charting.utils;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;

public final class Utils {
    private Utils() {}

    public static String formatNumber(float number, int digitCount, boolean separateThousands) {
        NumberFormat f = NumberFormat.getNumberInstance(Locale.US);
        f.setGroupingUsed(separateThousands);
        f.setMinimumFractionDigits(Math.max(digitCount, 0));
        f.setMaximumFractionDigits(Math.max(digitCount, 0));
        f.setRoundingMode(RoundingMode.HALF_UP);
        return f.format(number);
    }
}
