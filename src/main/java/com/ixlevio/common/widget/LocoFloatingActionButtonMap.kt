/*
 * Floating action button that takes a darkened brand-color ripple when a brand color is set, and
 * keeps an open flag that it shows by rotation: 45 degrees when opened, 0 when closed.
 */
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

    private var opened = false

    // The map-config button opens and closes its menu; the icon turns to show the state.
    fun isOpened(): Boolean = opened

    /**
     * Flips the flag before it picks the angle, so a closed button turns to 45. With animate
     * false, the rotation jumps there at once.
     */
    fun toggle(animate: Boolean) {
        opened = !opened
        val angle = if (opened) 45f else 0f
        if (animate) animate().rotation(angle) else rotation = angle
    }

    fun showButton() = show()

    fun hideButton() = hide()
}
