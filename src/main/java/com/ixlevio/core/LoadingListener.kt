package com.ixlevio.core

/**
 * Listen to when some loading process has started and ended.
 */
interface LoadingListener {
    /**
     * Triggered every time the loading started or is finished.
     */
    fun onLoadingChanged(loading: Boolean)
}
