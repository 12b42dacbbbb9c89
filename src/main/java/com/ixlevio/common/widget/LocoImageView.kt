/*
 * Image view that applies the theme image tint once, when it is built, through
 * applyThemeImageTint.
 */
package com.ixlevio.common.widget

import android.content.Context
import android.util.AttributeSet
import com.ixlevio.core.helper.applyThemeImageTint

class LocoImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : androidx.appcompat.widget.AppCompatImageView(context, attrs, defStyleAttr) {
    init {
        applyThemeImageTint()
    }
}
