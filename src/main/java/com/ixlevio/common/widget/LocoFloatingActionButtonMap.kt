package com.ixlevio.common.widget

import android.content.Context
import android.util.AttributeSet
import com.borax12.materialdaterangepicker.Utils
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.ixlevio.core.ui.ThemeColors

class LocoFloatingActionButtonMap @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FloatingActionButton(context, attrs, defStyleAttr) {

    init {
        ThemeColors.getBrandColor()?.let {
            rippleColor = Utils.darkenColor(it)
        }
    }
}
