/*
 * Toolbar that uses the brand color as a solid background when one is set. It always applies the
 * OptionMenuLink popup theme and the PageHeading title appearance.
 */
package com.ixlevio.common.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.Toolbar
import com.ixlevio.R
import com.ixlevio.core.ui.ThemeColors

class LocoToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Toolbar(context, attrs, defStyleAttr) {
    init {
        ThemeColors.getBrandColor()?.let {
            background = ColorDrawable(it)
        }
        popupTheme = R.style.OptionMenuLink
        setTitleTextAppearance(context, R.style.PageHeading)
    }
}
