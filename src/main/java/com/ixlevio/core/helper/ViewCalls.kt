package com.ixlevio.core.helper

import android.view.View

// The view extensions in the call form the screens use: animateExpand(view, b), ...
fun animateExpand(view: View, isExpand: Boolean) = view.animateExpand(isExpand)

fun animateRotation(view: View, startValue: Float, endValue: Float) = view.animateRotation(startValue, endValue)
