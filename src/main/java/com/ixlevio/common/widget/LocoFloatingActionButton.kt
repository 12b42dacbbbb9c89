/*
 * Colours the floating action button with the brand colour at construction and uses a darker shade
 * from Utils.darkenColor for the ripple; without a brand colour, the button keeps its styled
 * colours.
 */
package com.ixlevio.common.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import com.borax12.materialdaterangepicker.Utils
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.ixlevio.core.ui.ThemeColors

class LocoFloatingActionButton @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FloatingActionButton(context, attrs, defStyleAttr) {
    init {
        val brandColor = ThemeColors.getBrandColor()
        brandColor?.let { color ->
            backgroundTintList = ColorStateList.valueOf(color)
            setRippleColor(Utils.darkenColor(color))
        }
    }
}
