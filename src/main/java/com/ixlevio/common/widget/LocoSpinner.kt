/*
 * Spinner whose background drawable gets the theme tint once, when it is built, through
 * applyThemeTint.
 */
package com.ixlevio.common.widget

import android.content.Context
import android.util.AttributeSet
import com.ixlevio.core.helper.applyThemeTint

class LocoSpinner(context: Context, attributeSet: AttributeSet?) :
    androidx.appcompat.widget.AppCompatSpinner(context, attributeSet) {
    init {
        background.applyThemeTint()
    }
}
