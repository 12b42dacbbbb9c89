package com.ixlevio.core.analytics

object ScreenViewTracker {
    var lastScreen: String? = null
}
