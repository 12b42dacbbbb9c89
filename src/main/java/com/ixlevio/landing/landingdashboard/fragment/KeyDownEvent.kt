/*
 * Wraps a key-down message and its KeyDownObj as a BaseError; the empty companion allows companion
 * extensions.
 */
package com.ixlevio.landing.landingdashboard.fragment

import com.ixlevio.errors.BaseError
import com.ixlevio.landing.landingdashboard.model.KeyDownObj

data class KeyDownEvent(
    private var msg: String,
    private val keydownObj: KeyDownObj
) : BaseError(msg, keydownObj) {
    companion object {}
}
