/*
 * Tab layout that, when a brand color is set, uses it for the selected-tab indicator, the selected
 * tab text and the pressed ripple. Unselected tab text uses smalltext_lightgrey.
 */
package com.ixlevio.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.ixlevio.R
import com.ixlevio.core.ui.ThemeColors

class LocoTabLayoutPrimaryIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : com.google.android.material.tabs.TabLayout(context, attrs, defStyleAttr) {
    init {
        ThemeColors.getBrandColor()?.let {
            setSelectedTabIndicatorColor(it)
            setTabTextColors(
                ThemeColors.selectedColorStateList(colorNormal = ContextCompat.getColor(context, R.color.smalltext_lightgrey), colorSelected = it)
            )
            setTabRippleColor(ThemeColors.pressedColorStateList(it))
        }
    }
}
