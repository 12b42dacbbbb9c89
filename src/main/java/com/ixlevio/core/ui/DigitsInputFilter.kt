/*
 * Limits input to unsigned decimals with at most maxDecimals fractional digits: DigitsKeyListener
 * drops disallowed characters, then the edit is rejected with an empty result when a dot before
 * the cursor, or one in the typed text, would leave too many digits after it.
 */
package com.ixlevio.core.ui

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.DigitsKeyListener
import java.util.Locale

class DigitsInputFilter : DigitsKeyListener {
    private var maxDecimals = 2

    constructor() : super(false, true)

    constructor(locale: Locale) : super(locale, false, true)

    // Accepts the input only while at most maxDecimals digits follow the decimal point.
    override fun filter(
        source: CharSequence,
        inStart: Int,
        inEnd: Int,
        dest: Spanned,
        dStart: Int,
        dEnd: Int
    ): CharSequence {
        var source: CharSequence = source
        var start = inStart
        var end = inEnd
        // super returns null when nothing was removed, else a filtered copy, whose whole range is
        // then used instead.
        val result = super.filter(source, start, end, dest, dStart, dEnd)
        if (result != null) {
            source = result
            start = 0
            end = result.length
        }

        val destLength = dest.length
        val sourceLength = end - start

        if (sourceLength == 0) return source

        var i = 0
        while (i < dStart) {
            if (dest[i] == '.') {
                // Example: with dest "12.3" the dot is at 2, so typing one digit gives 4 - 2 + 1 -
                // 1 = 2, accepted; with dest "12.34" it gives 3, rejected.
                val decimals = destLength - i + sourceLength - 1
                return if (decimals > maxDecimals) "" else SpannableStringBuilder(source, start, end)
            }
            i++
        }

        for (i in start until end) {
            if (source[i] == '.') {
                val numCharsAfterDotInDest = destLength - dEnd
                val numCharsAfterDotInSource = end - 1 - i

                return if ((numCharsAfterDotInSource + numCharsAfterDotInDest) > maxDecimals) {
                    ""
                } else {
                    SpannableStringBuilder(source, start, end)
                }
            }
        }

        return SpannableStringBuilder(source, start, end)
    }
}
