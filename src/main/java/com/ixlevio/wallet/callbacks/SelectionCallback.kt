/*
 * Reports either a cancelled choice or a selected name with an optional value.
 */
package com.ixlevio.wallet.callbacks

interface SelectionCallback {
    fun onCancel()
    fun onSelected(name: String, value: String?)
}
