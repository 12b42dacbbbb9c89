/*
 * Autocomplete field that tints its background and cursor with the brand colour and filters
 * suggestions whenever it gains focus. With the showAllOnEmpty attribute set, gaining focus with
 * empty text filters on an empty string to list all suggestions; otherwise the current text is
 * filtered.
 */
package com.ixlevio.common.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.ixlevio.R
import com.ixlevio.core.helper.setCursorColor
import com.ixlevio.core.helper.setSelectHandlesColor
import com.ixlevio.core.ui.ThemeColors

class LocoAutoCompleteTextView (context: Context, attrs : AttributeSet?) : AppCompatAutoCompleteTextView
(context, attrs) {

    private var showAllOnEmpty = false

    // Declared before the init block, so it is already set if the focus calls made there reach
    // applyTint.
    private val borderColor = ContextCompat.getColor(context, R.color
        .border)

    private fun applyTint() {
        val brandColor = ThemeColors.getBrandColor()
        brandColor?.let { ViewCompat.setBackgroundTintList(this, ThemeColors.focusedColorStateList(borderColor,
            it)) }
    }

    init {
        val attributes =
            context.obtainStyledAttributes(attrs, R.styleable.LocoAutoCompleteTextView, 0, 0)
        showAllOnEmpty = attributes.getBoolean(0,
            false)
        attributes.recycle()

        val brandColor = ThemeColors.getBrandColor()
        brandColor?.let {
            setSelectHandlesColor(it)
            setCursorColor(it)
            requestFocus()
            clearFocus()
        }
    }

    fun showAllSuggestions() {
        performFiltering("", 0)
    }

    // Returning true lets filtering and the dropdown run for any text length, empty text included.
    override fun enoughToFilter(): Boolean {
        return true
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        applyTint()
        // filter is null when the adapter is not filterable, and then no filtering is done.
        if(focused && filter!=null){
            if(text.isEmpty() && showAllOnEmpty){
                showAllSuggestions()
            }
            else{
                performFiltering(text, 0)
            }
        }
    }

}
