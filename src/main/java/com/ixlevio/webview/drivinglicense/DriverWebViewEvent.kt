/*
 * EventBus message for the driving-licence flow; the second constructor adds a payload object.
 */
package com.ixlevio.webview.drivinglicense

import com.ixlevio.errors.BaseError

class DriverWebViewEvent : BaseError {
    companion object {}

    constructor(message: String) : super(message)
    constructor(message: String, `object`: Any) : super(message, `object`)
}
