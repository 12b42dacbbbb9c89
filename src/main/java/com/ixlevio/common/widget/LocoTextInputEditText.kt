/*
 * Text input that lays out text by locale direction. With a brand color set, it colors the cursor
 * and selection handles with it and tints its background: brand color while focused, the border
 * color otherwise.
 */
package com.ixlevio.common.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.ixlevio.R
import com.ixlevio.core.helper.setCursorColor
import com.ixlevio.core.helper.setSelectHandlesColor
import com.ixlevio.core.ui.ThemeColors

class LocoTextInputEditText(context: Context, attrs: AttributeSet?) :
    com.google.android.material.textfield.TextInputEditText(context, attrs) {

    /**
     * Declared above init, so it is already set when init's focus toggle runs.
     */
    private val borderColor: Int = ContextCompat.getColor(context, R.color.border)

    init {
        this.textDirection = View.TEXT_DIRECTION_LOCALE
        this.textAlignment = View.TEXT_ALIGNMENT_VIEW_START

        ThemeColors.getBrandColor()?.let {
            this.setSelectHandlesColor(it)
            this.setCursorColor(it)

            // toggle focus once so onFocusChanged applies the border tint
            this.requestFocus()
            this.clearFocus()
        }
    }

    /**
     * Builds a focused-state color list rather than a single color, so the view switches its tint
     * by itself as focus comes and goes.
     */
    private fun updateBorderTint() {
        ThemeColors.getBrandColor()?.let {
            ViewCompat.setBackgroundTintList(this, ThemeColors.focusedColorStateList(borderColor, it))
        }
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        updateBorderTint()
    }
}
