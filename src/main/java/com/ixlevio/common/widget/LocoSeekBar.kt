/*
 * Seek bar recolored when it is built. The progress layer and the thumb take the theme tint, while
 * the background and secondary progress layers take an unselected_state color filter.
 */
package com.ixlevio.common.widget

import android.content.Context
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.ixlevio.R
import com.ixlevio.core.helper.applyColorFilter
import com.ixlevio.core.helper.applyThemeTint

class LocoSeekBar(context: Context, attributeSet: AttributeSet?) :
    androidx.appcompat.widget.AppCompatSeekBar(context, attributeSet) {
    init {

        // The layer lookups need a LayerDrawable. For any other drawable the cast gives null and
        // each layer step is skipped, though the thumb is still tinted.
        val wrappedProgressDrawable: LayerDrawable? = progressDrawable as? LayerDrawable
        val unSelectedProgressColor = ContextCompat.getColor(context, R.color.unselected_state)
        val progressBar = wrappedProgressDrawable?.findDrawableByLayerId(android.R.id.progress)
        progressBar?. applyThemeTint()
        wrappedProgressDrawable?.findDrawableByLayerId(android.R.id.background)?.applyColorFilter(unSelectedProgressColor)
        wrappedProgressDrawable?.findDrawableByLayerId(android.R.id.secondaryProgress)?.applyColorFilter(unSelectedProgressColor)
        thumb.applyThemeTint()
    }
}
