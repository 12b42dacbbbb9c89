/*
 * Text view that acts as a radio button. Each setSelected call swaps its background to the checked
 * or unchecked drawable before passing the state on.
 */
package com.ixlevio.common.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.ixlevio.R
import com.ixlevio.core.ui.DeviceUtils
import com.ixlevio.core.ui.ThemeColors

class LocoTextViewRadioButton(context: Context, attrs: AttributeSet?) :
    androidx.appcompat.widget.AppCompatTextView(context, attrs) {

    override fun setSelected(selected: Boolean) {
        // Falls back to dark_sky_blue when no brand color is set.
        val brandColor: Int = ThemeColors.getBrandColor()
                ?: ContextCompat.getColor(context, R.color.dark_sky_blue)
        val drawable = if (selected) {
            val vectorDrawable =

                ContextCompat.getDrawable(context, R.drawable.radio_checked)
            // The stroke can only be set on a GradientDrawable. Any other drawable type leaves the
            // selected view with no background.
            if (vectorDrawable is GradientDrawable) {
                vectorDrawable.setStroke(DeviceUtils.dpToPx(5f, context).toInt(), brandColor)
                vectorDrawable
            } else {
                null
            }
        } else {
            ContextCompat.getDrawable(context, R.drawable.radio_unchecked)
        }
        background = drawable
        super.setSelected(selected)
    }
}
