/*
 * Error subtype carrying a message and optional extras, plus two event name constants for
 * dashboard campaigns.
 */
package com.ixlevio.notification

import com.ixlevio.errors.BaseError

class InAppEventBus : BaseError {
    constructor(message: String, extras: Any?) : super(message, extras)

    constructor(message: String) : super(message)

    companion object {
        const val DASHBOARD_CAMPAIGN_RECEIVED = "dashboard_campaign_received"
        const val DASHBOARD_CAMPAIGN_DECLINED = "dashboard_campaign_declined"
    }
}
