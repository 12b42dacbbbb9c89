package com.ixlevio.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import com.ixlevio.core.helper.applyThemeTextColor
import com.ixlevio.core.helper.applyThemeTint

/**
 * A [AppCompatTextView] that applies the brand colour to its text and to its compound drawables.
 */
class LocoBrandColorTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        applyThemeTextColor()
        applyBrandDrawableTints()
    }

    /**
     * Relative order is start, top, end, bottom. Null slots are skipped.
     */
    private fun applyBrandDrawableTints() {
        compoundDrawablesRelative.forEach { drawable ->
            drawable?.let { it.applyThemeTint() }
        }
    }

    /**
     * Sets a compound end drawable and applies the brand-color tint to the compound drawables.
     */
    fun setDrawableEnd(@DrawableRes endDrawableRes: Int) {
        // Start, top and bottom become empty, so only the end drawable remains. The new drawable
        // needs the tint applied as well.
        setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, endDrawableRes, 0)
        applyBrandDrawableTints()
    }
}
