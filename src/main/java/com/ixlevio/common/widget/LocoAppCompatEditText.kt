/*
 * Colours the text selection handles and the cursor of this EditText with the brand colour at
 * construction; when ThemeColors has no brand colour, both keep their default look.
 */
package com.ixlevio.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.ixlevio.core.helper.setCursorColor
import com.ixlevio.core.helper.setSelectHandlesColor
import com.ixlevio.core.ui.ThemeColors

class LocoAppCompatEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {
    init {
        ThemeColors.getBrandColor()?.let { brandColor ->
            setSelectHandlesColor(brandColor)
            setCursorColor(brandColor)
        }
    }
}
