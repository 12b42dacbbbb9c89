/*
 * Tints this card's background drawable with the theme tint once, at construction; a background
 * set later is not tinted.
 */
package com.ixlevio.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import com.ixlevio.core.helper.applyThemeTint

class LocoCardViewButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    CardView(context, attrs, defStyleAttr) {
    init {
        val bg = this.background
        bg.applyThemeTint()
    }
}
