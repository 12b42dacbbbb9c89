/*
 * A ProgressDialog whose spinner uses a fresh ProgressBar's indeterminate drawable, mutated so the
 * theme tint doesn't touch shared drawable state.
 */
package com.ixlevio.common.widget.dialog

import android.app.ProgressDialog
import android.content.Context
import android.widget.ProgressBar
import com.ixlevio.core.helper.applyThemeTint

class TintedProgressDialog(context: Context) : ProgressDialog(context) {
    init {
        ProgressBar(context)
            .indeterminateDrawable
            .mutate()
            .apply { applyThemeTint() }
            .also(::setIndeterminateDrawable)
    }
}
