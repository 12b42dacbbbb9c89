/*
 * Reacts to a payment gateway status check and does not use the tabs argument. The status is
 * matched against the enumValue of SUCCEEDED and of DELAYED, and both post the same
 * open_fastag_cards_screen event with the response on the default EventBus for a subscriber to
 * handle.
 */
package com.ixlevio.landing.landingdashboard

import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.PgCheckStatusResponse
import com.ixlevio.initlializer.notify.FastagManagerNotifier
import com.ixlevio.paymentgateway.TxnStatus
import org.greenrobot.eventbus.EventBus

/**
 * Opens the fastag cards screen when the payment succeeded or is delayed,
 * otherwise hands the response to the navigator.
 */
internal class FastagCardsAction(private val response: PgCheckStatusResponse, private val activity: LandingActivity) :
    (LandingDashboardTabs) -> Unit {
    override fun invoke(it: LandingDashboardTabs) {
        "Sleep for 2.5 sec" + response.status
        when {
            response.status == TxnStatus.SUCCEEDED.enumValue -> {
                EventBus.getDefault().post(FastagManagerNotifier("open_fastag_cards_screen", response))
            }
            response.status == TxnStatus.DELAYED.enumValue -> {
                EventBus.getDefault().post(FastagManagerNotifier("open_fastag_cards_screen", response))
            }
            else -> {
                // Any other status, including one that matches no known value, goes to the buy
                // fastag flow along with the response.
                activity.activityNavigator.openBuyFastagWithResponse(activity, response)
            }
        }
    }
}
