/*
 * Static helpers callable from Java: one enables or disables the picker's Done menu item, the
 * other shows or hides a view.
 */
package com.ixlevio.viewutils

import android.view.View
import androidx.appcompat.widget.Toolbar
import com.ixlevio.datetimepicker.R

object ViewUtils {

    @JvmStatic
    fun setDoneItemEnabled(toolbar: Toolbar, enabled: Boolean) {
        // Throws if the menu has no Done item, so the menu must be inflated first.
        toolbar.menu.findItem(R.id.dateTimeRangePickerDoneItem)!!.apply {
            isEnabled = enabled
        }
    }

    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        // Hiding uses GONE, so the view takes no layout space.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
