@file:JvmName("TextExtensionsKt")

package com.ixlevio.core.helper

import android.util.Log

/** Lower case in the app's locale; Java reaches it as TextExtensionsKt.lowerCaseLocale. */
@JvmName("lowerCaseLocale")
fun String.toLowerCaseLocale(): String = lowerCaseLocale()

/** "SAVE CHANGES" -> "Save Changes". */
fun String.capitalizeWords(): String = split(" ").joinToString(" ") { if (it.isEmpty()) it else it.capitalize() }

fun String.log() {
    Log.d("Loco", this)
}
