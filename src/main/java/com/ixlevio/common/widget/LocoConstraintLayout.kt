/*
 * Gives this ConstraintLayout a foreground built by ThemeColors.rippleOrStateDrawable from white
 * and the brand colour. No foreground is set below API 23, where View.foreground is unavailable,
 * or when there is no brand colour.
 */
package com.ixlevio.common.widget

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixlevio.core.ui.ThemeColors

class LocoConstraintLayout(context: Context, attrs: AttributeSet?): ConstraintLayout(context, attrs) {
    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val brandColor = ThemeColors.getBrandColor()
            brandColor?.let { foreground = ThemeColors.rippleOrStateDrawable(Color.WHITE, it) }
        }
    }
}
