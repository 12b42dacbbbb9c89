/*
 * Text input layout whose hint color, when a brand color is set, is the brand color while focused
 * and black_38 otherwise, applied through setUpperHintColor.
 */
package com.ixlevio.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.ixlevio.R
import com.ixlevio.core.helper.setUpperHintColor
import com.ixlevio.core.ui.ThemeColors

class LocoTextInputLayout(context: Context, attrs: AttributeSet?) :
    com.google.android.material.textfield.TextInputLayout(context, attrs) {

    init {

        ThemeColors.getBrandColor()?.let {
            setUpperHintColor(focusedColor = it, defaultColor = ContextCompat.getColor(context, R.color.black_38))
        }
    }
}
