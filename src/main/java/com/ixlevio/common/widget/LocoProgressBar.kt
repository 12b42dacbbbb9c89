/*
 * Progress bar that applies the theme progress tint once, when it is built, through
 * applyThemeProgressTint.
 */
package com.ixlevio.common.widget

import android.content.Context
import android.util.AttributeSet
import com.ixlevio.core.helper.applyThemeProgressTint

class LocoProgressBar(context: Context, attributeSet: AttributeSet?) :
    android.widget.ProgressBar(context, attributeSet) {

    init {
        applyThemeProgressTint()
    }
}
