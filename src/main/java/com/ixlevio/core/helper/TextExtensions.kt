@file:JvmName("TextExtensionsKt")

package com.ixlevio.core.helper

import android.util.Log

/** "SAVE CHANGES" -> "Save Changes". */
fun String.capitalizeWords(): String = split(" ").joinToString(" ") { if (it.isEmpty()) it else it.lowercase().capitalize() }

fun String.log() {
    Log.d("Loco", this)
}
