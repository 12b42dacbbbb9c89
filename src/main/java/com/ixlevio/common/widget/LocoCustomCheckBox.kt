/*
 * Image view that acts as a checkbox by swapping its background each time its selected state is
 * set.
 */
package com.ixlevio.common.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.ixlevio.R
import com.ixlevio.core.ui.ThemeColors

class LocoCustomCheckBox @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // Falls back to dark_sky_blue when there is no brand colour.
        val brandColor = ThemeColors.getBrandColor() ?: ContextCompat.getColor(context, R.color.dark_sky_blue)
        background = if (selected) {
            (ContextCompat.getDrawable(context, R.drawable.checkbox_active) as? GradientDrawable)?.apply {
                setColor(brandColor)
            }
        } else {
            ContextCompat.getDrawable(context, R.drawable.checkbox_inactive)
        }
    }
}
