/*
 * Bottom navigation view whose menu icons are built by ThemeColors.buildBadgeDrawable and whose
 * icon, text and ripple colours follow the brand colour.
 */
package com.ixlevio.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MenuItem
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixlevio.core.ui.ThemeColors

class LocoBottomNavigationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : BottomNavigationView(context, attrs, defStyleAttr) {

    fun setMenuItemIcon(item: MenuItem, imageRes: Int) {
        // Selected and unselected icons differ only in the selected flag passed to the drawable
        // builder.
        item.icon = ThemeColors.buildBadgeDrawable(imageRes, selected = false, color = -1)
    }

    fun setMenuItemSelectedIcon(item: MenuItem, imageRes: Int) {
        item.icon = ThemeColors.buildBadgeDrawable(imageRes, selected = true, color = -1)
    }

    fun applyThemeColors() {
        // Without a brand colour, the view keeps its current colours.
        val brandColor = ThemeColors.getBrandColor() ?: return
        itemIconTintList = ThemeColors.selectedColorStateList(brandColor, brandColor)
        itemTextColor = ThemeColors.checkedColorStateList(brandColor, brandColor)
        itemRippleColor = ThemeColors.pressedColorStateList(brandColor)
    }
}
