/*
 * Declares a single no-argument refresh callback for implementers to provide.
 */
package com.ixlevio.documents

interface DocumentsRefreshListener {
    fun refresh()
}
