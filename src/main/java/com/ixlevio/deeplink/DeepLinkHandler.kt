/*
 * Turns incoming intents into DeepLinkEvent posts on the default EventBus. Each public handle
 * method pairs a DeepLinkListener with a failure callback and passes both to resolveDynamicLink.
 * The listener picks the event kind from the link's path or its screen query parameter.
 * resolveDynamicLink either gives an already decoded intent Uri straight to the listener or asks
 * Firebase Dynamic Links to resolve the intent, and dispatchDynamicLink then sends the result to
 * the listener or to the failure callback. Failure callbacks pass the intent's data string and a
 * label to logFailure, except for home tab links, whose failures are dropped.
 */
package com.ixlevio.deeplink

import android.content.Intent
import android.net.Uri
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.ixlevio.R
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.core.helper.getPhrasedString
import org.greenrobot.eventbus.EventBus

object DeepLinkHandler {

    private var lastLinkTime: Long? = 0

    fun handleKycLink(intent: Intent) {
        resolveDynamicLink(intent, KycLinkListener(),
                OnFailureListener { e -> onWebUrlFailure(intent, e) })
    }

    fun handleHomeTabLink(intent: Intent) {
        resolveDynamicLink(intent, HomeTabLinkListener(),
                OnFailureListener { e -> ignoreFailure(e) })
    }

    fun handleWebViewLink(intent: Intent) {
        resolveDynamicLink(intent, WebViewLinkListener(),
                OnFailureListener { e -> onWebUrlFailureCopy(intent, e) })
    }

    fun handleVehicleDetailLink(intent: Intent) {
        resolveDynamicLink(intent, VehicleDetailLinkListener(),
                OnFailureListener { e -> onVehicleDetailFailure(intent, e) })
    }

    fun handleServiceRequestLink(intent: Intent) {
        resolveDynamicLink(intent, ServiceRequestLinkListener(),
                OnFailureListener { e -> onMarketFailure(intent, e) })
    }

    fun handleWalletLink(intent: Intent) {
        resolveDynamicLink(intent, WalletLinkListener(),
                OnFailureListener { e -> onWalletPassbookFailure(intent, e) })
    }

    /**
     * With DECODED_LINK set to true, the listener runs at once on the calling thread and receives
     * intent.data, which may be null. Otherwise both listeners run later, when the Firebase task
     * completes, and the caller gets no result back.
     */
    fun resolveDynamicLink(intent: Intent, successListener: DeepLinkListener, failureListener: OnFailureListener) {
        // Links that were already decoded are delivered without asking Firebase again
        if (intent.getBooleanExtra("DECODED_LINK", false)) {
            successListener.onLinkReceived(intent.data)
            return
        }
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(intent)
                .addOnSuccessListener { dynamicLinkData ->
                    dispatchDynamicLink(successListener, failureListener, dynamicLinkData)
                }
                .addOnFailureListener(failureListener)
    }

    /**
     * There are three outcomes. Null data (no pending link) calls neither listener, so nothing is
     * posted or reported. Data with a link goes to the success listener. Data without a link
     * becomes a failure whose exception message is the data's toString().
     */
    private fun dispatchDynamicLink(successListener: DeepLinkListener, failureListener: OnFailureListener, dynamicLinkData: PendingDynamicLinkData?) {
        if (dynamicLinkData != null) {
            val deepLink = dynamicLinkData.link
            if (deepLink != null) {
                successListener.onLinkReceived(deepLink)
            } else {
                failureListener.onFailure(Exception(dynamicLinkData.toString()))
            }
        }
    }

    /**
     * Each failure callback ignores the exception and reports only the original intent's data,
     * using an empty string when the intent has no data.
     */
    private fun onWalletPassbookFailure(intent: Intent, e: Exception) {
        logFailure(intent.data?.toString() ?: "", "wallet passbook Onfailure")
    }

    private fun onVehicleDetailFailure(intent: Intent, e: Exception) {
        logFailure(intent.data?.toString() ?: "", "vehicle details Onfailure")
    }

    private fun onWebUrlFailure(intent: Intent, e: Exception) {
        logFailure(intent.data?.toString() ?: "", "Web Url Onfailure")
    }

    private fun onWebUrlFailureCopy(intent: Intent, e: Exception) {
        logFailure(intent.data?.toString() ?: "", "Web Url Onfailure")
    }

    private fun onMarketFailure(intent: Intent, e: Exception) {
        logFailure(intent.data?.toString() ?: "", "Market request Onfailure")
    }

    private fun ignoreFailure(e: Exception) {
        // Failures of home tab links are ignored
    }

    /**
     * Posts KYC only when the link path contains the deeplink_kyc phrase; any other path, a null
     * path or a null Uri posts nothing.
     */
    class KycLinkListener : DeepLinkListener {
        override fun onLinkReceived(deepLink: Uri?) {
            if (deepLink?.path?.contains(getPhrasedString(R.string.deeplink_kyc)) == true) {
                EventBus.getDefault().post(DeepLinkEvent(DeepLinkEvent.KYC, deepLink))
            }
        }
    }

    class WalletLinkListener : DeepLinkListener {
        override fun onLinkReceived(deepLink: Uri?) {
            // Kotlin's String?.equals is null-safe and case-sensitive.
            // screen=load_money_request_page gives LOAD_MONEY_REQUEST, while a missing screen
            // parameter, any other value or a null Uri falls through to WALLET_PASSBOOK.
            if (deepLink?.getQueryParameter("screen").equals(
                            "load_money_request_page")) {
                EventBus.getDefault().post(DeepLinkEvent(DeepLinkEvent.LOAD_MONEY_REQUEST, deepLink))
            } else {
                EventBus.getDefault().post(DeepLinkEvent(DeepLinkEvent.WALLET_PASSBOOK, deepLink))
            }
        }
    }

    /**
     * This listener and the next two post without any check, so a null Uri still produces an event
     * whose additionalData is null.
     */
    class WebViewLinkListener : DeepLinkListener {
        override fun onLinkReceived(deepLink: Uri?) {
            EventBus.getDefault().post(DeepLinkEvent(DeepLinkEvent.WEB_VIEW, deepLink))
        }
    }

    class VehicleDetailLinkListener : DeepLinkListener {
        override fun onLinkReceived(deepLink: Uri?) {
            EventBus.getDefault().post(DeepLinkEvent(DeepLinkEvent.VEHICLE_DETAIL, deepLink))
        }
    }

    class ServiceRequestLinkListener : DeepLinkListener {
        override fun onLinkReceived(deepLink: Uri?) {
            EventBus.getDefault().post(DeepLinkEvent(DeepLinkEvent.SERVICE_REQUEST, deepLink))
        }
    }

    class HomeTabLinkListener : DeepLinkListener {
        override fun onLinkReceived(deepLink: Uri?) {
            // The when takes the first matching branch, so branch order settles overlaps: a path
            // containing both the home tab path and the buy FASTag path yields HOME_TAB or
            // FASTAG_LIST, never DEEPLINK_BUY_FASTAG.
            EventBus.getDefault().post(
                    when {
                        deepLink?.path?.contains(LocoApplication.getInstance().getString(R.string.hometab_deeplink_path)) == true -> {
                            // Inside the home tab branch, the screen query parameter refines the
                            // event: a value equal to the fastag_list_deeplink_path string gives
                            // FASTAG_LIST, and any other value or no parameter gives HOME_TAB.
                            if(deepLink?.getQueryParameter("screen").equals( LocoApplication.getInstance().getString(R.string.fastag_list_deeplink_path))){
                                DeepLinkEvent(DeepLinkEvent.FASTAG_LIST, deepLink)
                            }else {
                                DeepLinkEvent(DeepLinkEvent.HOME_TAB, deepLink)
                            }
                        }
                        (deepLink?.path?.contains(LocoApplication.getInstance().getString(R.string.service_dialog_deeplink_path)) == true) ->{
                            DeepLinkEvent(DeepLinkEvent.SERVICE_DAILOG, deepLink)
                        }

                        (deepLink?.path?.contains(LocoApplication.getInstance().getString(R.string.deeplink_apply_fastag)) == true) ->{
                            DeepLinkEvent(DeepLinkEvent.APPLY_FASTAG_PAYMENT_STATUS, deepLink)
                        }

                        (deepLink?.path?.contains(LocoApplication.getInstance().getString(R.string.deeplink_buy_fastag)) == true) ->{
                            DeepLinkEvent(DeepLinkEvent.DEEPLINK_BUY_FASTAG, deepLink)
                        }

                        (deepLink?.path?.contains(LocoApplication.getInstance().getString(R.string.deeplink_maintenance)) == true) ->{
                            DeepLinkEvent(DeepLinkEvent.DEEPLINK_MAINTENANCE, deepLink)
                        }

                        else -> {
                            DeepLinkEvent(DeepLinkEvent.OTHER_DEEPLINK, deepLink)
                        }
                    })
        }
    }

    fun logFailure(deepLink:String, logInfo:String){
    }
}
