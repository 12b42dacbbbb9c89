/*
 * Controls the fuel wallet card on the dashboard. It supplies the text, name and mark resource
 * that BaseWalletViewController declares, plus two click handlers. Each handler acts by posting an
 * ErrorMessageException that carries a key string to the default EventBus, so navigation happens
 * in whatever subscribes.
 */
package com.ixlevio.landing.dashboard.wallet

import android.view.View
import com.ixlevio.R
import com.ixlevio.analytics.AnalyticsLogger
import com.ixlevio.core.helper.getPhrasedString
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.dashboard.search.errors.ErrorMessageException
import com.ixlevio.landing.dashboard.model.wallet.Wallet
import com.ixlevio.network.NetworkUtils
import org.greenrobot.eventbus.EventBus

class FuelWalletCardController(view: View, wallet: Wallet) :
    BaseWalletViewController(view, wallet) {

    override fun getLoadMoneyText(): String {
        return getPhrasedString(R.string.add_money)
    }

    override fun getWalletName(): String {
        return context.getString(R.string.fuel_wallet)
    }

    override fun getWalletMarkRes(): Int {
        return  0
    }

    override fun onLoadMoneyAction() {
        // The request-page event is posted only when a network is available. Otherwise a toast is
        // shown.
        if (NetworkUtils.isNetworkAvailable())
            EventBus.getDefault().post(ErrorMessageException("open_fuel_request_page"))
        else
            ToastUtils.showToastRes(R.string.no_internet)
        // The analytics event is logged on every tap, even when the toast branch ran.
        AnalyticsLogger.logEvent("Frag_Dash_Fuel_Money")
    }

    override fun onRootAction() {
        AnalyticsLogger.logEvent("Frag_Dash_Fuel_Item")
        // The trailing 0 sets this card apart from the prepaid (1) and Yes (2) controllers, which
        // post the same key.
        EventBus.getDefault().post(ErrorMessageException("open_wallet_passbook", 0))
    }
}
