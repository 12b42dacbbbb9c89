/*
 * Holds one menu row's icon drawable, title and optional id and url. setAlertVisible swaps the
 * icon between a red bordered circle and a transparent drawable, so the row keeps its slot either
 * way.
 */
package com.ixlevio.menu

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.ixlevio.R
import com.ixlevio.common.application.LocoApplication

data class CustomMenuItem(var dot: Drawable?, var title: String?, var itemId:String? = null, var url: String? = null) {
    fun setAlertVisible(visible: Boolean) {
        dot = if (visible) {
            ContextCompat.getDrawable(LocoApplication.getInstance(), R.drawable.circle_red_white_border)
        } else {
            ColorDrawable(Color.TRANSPARENT)
        }
    }
}
