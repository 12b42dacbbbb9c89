package com.ixlevio.wallet.callbacks

interface ActionCallback {
    fun onAction()
    fun onRefresh()
    fun onDismiss()
    fun onReset()
}
