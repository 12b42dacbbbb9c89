/*
 * Image button that tints its drawable with the brand color, both when it is built and each time
 * setImageResource swaps the image. With no brand color set, it keeps its default look.
 */
package com.ixlevio.common.widget

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import androidx.core.graphics.drawable.DrawableCompat
import com.ixlevio.core.ui.ThemeColors

class LocoImageButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : androidx.appcompat.widget.AppCompatImageButton(context, attrs, defStyleAttr) {
    /**
     * The new drawable arrives untinted, so the tint is applied again after super. On API 23 and
     * later, the ripple foreground set in init is also cleared here.
     */
    override fun setImageResource(resId: Int) {
        super.setImageResource(resId)

        ThemeColors.getBrandColor()?.let {
            DrawableCompat.setTint(drawable, it)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                foreground = null
            }
        }
    }

    init {

        ThemeColors.getBrandColor()?.let {

            DrawableCompat.setTint(drawable, it)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val rippleColor = it
                val foregroundStateList =
                    ThemeColors.rippleOrStateDrawable(
                        Color.WHITE,
                        rippleColor
                    )
                foreground = foregroundStateList
            }
        }
    }
}
