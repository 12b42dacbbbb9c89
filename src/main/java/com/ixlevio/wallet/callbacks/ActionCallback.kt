/*
 * Declares five no-argument callbacks that an implementer supplies for action, refresh, dismiss
 * and reset events.
 */
package com.ixlevio.wallet.callbacks

interface ActionCallback {
    fun onAction()
    fun onRefresh()
    fun onRefresh2()
    fun onDismiss()
    fun onReset()
}
