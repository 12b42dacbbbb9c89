/*
 * Switch whose track tint is the brand color when checked and the unselected_state color when
 * unchecked. With no brand color set, the track keeps its default tint.
 */
package com.ixlevio.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import com.ixlevio.R
import com.ixlevio.core.ui.ThemeColors

class LocoSwitchCompat(context: Context, attributeSet: AttributeSet?) : SwitchCompat(context, attributeSet) {

    init {
        ThemeColors.getBrandColor()?.let { checkedColor ->
            val unCheckedColor = ContextCompat.getColor(context, R.color.unselected_state)
            trackTintList = ThemeColors.checkedColorStateList(colorNormal = unCheckedColor, colorSelected = checkedColor)
        }
    }
}
