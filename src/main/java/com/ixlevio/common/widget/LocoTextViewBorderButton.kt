/*
 * LocoTextView subclass shown as a bordered button. With a brand color set, both its background
 * drawable (through a color filter) and its text take that color.
 */
package com.ixlevio.common.widget

import android.content.Context
import android.util.AttributeSet
import com.ixlevio.core.helper.applyColorFilter
import com.ixlevio.core.ui.ThemeColors

class LocoTextViewBorderButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LocoTextView(context, attrs, defStyleAttr) {

    init {

        ThemeColors.getBrandColor()?.let {
            background.applyColorFilter(it)
            setTextColor(it)
        }
    }
}
