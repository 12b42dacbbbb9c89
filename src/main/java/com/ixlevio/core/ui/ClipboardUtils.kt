package com.ixlevio.core.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

object ClipboardUtils {

    @JvmStatic
    fun copyToClipboard(context: Context?, text: String?) {
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
    }
}
