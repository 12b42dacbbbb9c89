/*
 * Event posted on the EventBus with a text message to close the payment WebView.
 */
package com.ixlevio.webview

import com.ixlevio.errors.BaseError

class WebViewCloseEvent(
    message: String
) : BaseError(message) {
    companion object
}
