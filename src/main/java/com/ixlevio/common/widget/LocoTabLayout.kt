/*
 * Tab layout that, when a brand color is set, uses it as the background and uses a darkened shade
 * of it for the pressed-tab ripple.
 */
package com.ixlevio.common.widget

import android.content.Context
import android.util.AttributeSet
import com.borax12.materialdaterangepicker.Utils
import com.ixlevio.core.ui.ThemeColors

class LocoTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : com.google.android.material.tabs.TabLayout(context, attrs, defStyleAttr) {
    init {
        ThemeColors.getBrandColor()?.let {
            setBackgroundColor(it)
            tabRippleColor = ThemeColors.pressedColorStateList(Utils.darkenColor(it))
        }
    }
}
