/*
 * Callback through which DeepLinkHandler delivers a resolved deep-link Uri, which may be null.
 */
package com.ixlevio.deeplink

import android.net.Uri

interface DeepLinkListener {
    fun onLinkReceived(deepLink: Uri?)
}
