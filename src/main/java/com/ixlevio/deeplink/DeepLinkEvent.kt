/*
 * Carries a deep-link kind and its link through the BaseError constructor, so handlers post one
 * event type whose message names the destination and whose additionalData holds the Uri.
 */
package com.ixlevio.deeplink

import com.ixlevio.errors.BaseError

class DeepLinkEvent(message: String, additionalData: Any?) : BaseError(message, additionalData) {

    /**
     * Message values for DeepLinkEvent; each is chosen by a listener in DeepLinkHandler, and
     * subscribers tell destinations apart by comparing the message against them.
     */
    companion object {
        const val KYC = "kyc_form"
        const val HOME_TAB = "home_tab"
        const val WEB_VIEW = "web_view"
        const val VEHICLE_DETAIL = "vehicle_detail"
        const val SERVICE_REQUEST = "service_request"
        const val WALLET_PASSBOOK = "wallet_passbook"
        const val OTHER_DEEPLINK = "other_deeplink"
        const val DEEPLINK_MAINTENANCE = "deeplink_maintenance"
        const val APPLY_FASTAG_PAYMENT_STATUS = "apply_fastag_payment_status"
        const val LOAD_MONEY_REQUEST = "load_money_request"
        const val FASTAG_LIST = "fastag_list"
        const val DEEPLINK_BUY_FASTAG="deeplink_buy_fastag"
        const val SERVICE_DAILOG="service_dailog"
    }
}
