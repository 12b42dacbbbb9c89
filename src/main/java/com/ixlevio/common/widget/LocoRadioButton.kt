/*
 * Radio button whose button tint follows the checked state: brand color when checked,
 * unselected_state otherwise. The tint list is built only when a brand color is set.
 */
package com.ixlevio.common.widget

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.ixlevio.R
import com.ixlevio.core.ui.ThemeColors

class LocoRadioButton(context: Context, attributeSet: AttributeSet?) :
    androidx.appcompat.widget.AppCompatRadioButton(context, attributeSet) {
    init {
        ThemeColors.getBrandColor()?.let { checkedColor ->
            val unCheckedColor = ContextCompat.getColor(context, R.color.unselected_state)
            val buttonColorStateList =
                ThemeColors.checkedColorStateList(colorNormal = unCheckedColor, colorSelected = checkedColor)
            // Lollipop and later take buttonTintList directly, while older versions go through the
            // AppCompat support tint instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                buttonTintList = buttonColorStateList
            } else {
                this?.supportButtonTintList = buttonColorStateList
            }
        }
    }
}
