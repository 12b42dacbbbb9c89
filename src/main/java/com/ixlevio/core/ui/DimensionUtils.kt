package com.ixlevio.core.ui

import android.content.res.Resources
import android.util.TypedValue

object DimensionUtils {

    @JvmStatic
    fun dpToPx(dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics).toInt()
}

fun Float.toPx(context: android.content.Context): Float = DeviceUtils.dpToPx(this, context)

fun Float.spToPx(): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, Resources.getSystem().displayMetrics)
