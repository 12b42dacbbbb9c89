/*
 * Tints the checkbox button with a checked-state colour list built from the unselected_state
 * colour and the brand colour; it does nothing when ThemeColors has no brand colour.
 */
package com.ixlevio.common.widget

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import com.ixlevio.R
import com.ixlevio.core.ui.ThemeColors

class LocoCheckbox(context: Context, attrs: AttributeSet?) : AppCompatCheckBox
(context, attrs) {
    init {
        val brandColor = ThemeColors.getBrandColor()
        brandColor?.let {
            val colorList = ThemeColors.checkedColorStateList(ContextCompat.getColor(context, R.color
                .unselected_state), it)
            // API 21 and up use the platform button tint; older versions use the AppCompat support
            // tint.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                buttonTintList = colorList
            } else if (this != null) {
                supportButtonTintList = colorList
            }
        }
    }
}
