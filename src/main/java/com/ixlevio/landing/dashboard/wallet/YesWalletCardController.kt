/*
 * Controls the Yes wallet card. During construction the FAQ row is enabled according to the wallet
 * metadata's showMab flag, the FAQ label is made visible, and a click listener is attached that
 * opens the minimum-balance FAQ through IntentNavigator. Both the load-money button and a tap on
 * the card post "open_wallet_passbook" with the argument 2. Only the button checks the network
 * first, and each path logs to two analytics loggers.
 */
package com.ixlevio.landing.dashboard.wallet

import android.view.View
import android.widget.TableLayout
import android.widget.TextView
import com.ixlevio.R
import com.ixlevio.analytics.AnalyticsLogger
import com.ixlevio.cache.IntentNavigator
import com.ixlevio.core.helper.getPhrasedString
import com.ixlevio.core.helper.setEnabledState
import com.ixlevio.core.helper.show
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.dashboard.analytics.AnalyticsLogger.FilterEvents
import com.ixlevio.dashboard.search.errors.ErrorMessageException
import com.ixlevio.landing.dashboard.model.wallet.Wallet
import com.ixlevio.network.NetworkUtils
import org.greenrobot.eventbus.EventBus

class YesWalletCardController(private val cardView: View, wallet: Wallet) : BaseWalletViewController(cardView, wallet) {
    /**
     * mabDialog is readable from outside, but only this class can replace it.
     */
    var mabDialog: IntentNavigator = IntentNavigator()
        private set

    init {
        setupClickListeners()
    }

    private fun setupClickListeners() {
        cardView.apply {
            findViewById<TableLayout>(R.id.faqLayout).apply {
                // If walletMeta is null or showMab is false, the row is set to the disabled state.
                setEnabledState(wallet.walletMeta?.showMab == true)
            }
            // The FAQ label is shown unconditionally, even when the row itself is disabled.
            findViewById<TextView>(R.id.mabFaqTv).show()
            findViewById<TableLayout>(R.id.faqLayout).setOnClickListener { onFaqClicked() }
        }
    }

    private fun onFaqClicked() {
        // A null metadata object or a null mab value passes null instead of a balance string.
        mabDialog.openMinimumBalanceFaq(context, wallet.walletMeta?.mab?.toString())
    }

    override fun getLoadMoneyText(): String {
        // The button is labelled for viewing the passbook rather than adding money.
        return getPhrasedString(R.string.view_passbook_text)
    }

    override fun getWalletName(): String {
        return context.getString(R.string.account_balance)
    }

    override fun getWalletMarkRes(): Int {
        return  0
    }

    override fun onLoadMoneyAction() {
        if (NetworkUtils.isNetworkAvailable())
            // With no network, a toast replaces the passbook event, but both analytics calls below
            // still run.
            EventBus.getDefault().post(ErrorMessageException("open_wallet_passbook", 2))
        else
            ToastUtils.showToastRes(R.string.no_internet)
        AnalyticsLogger.logEvent("Dash_Yes_Wallet_View_Passbook")
        FilterEvents.logPassbookClicked("Dashboard")
    }

    override fun onRootAction() {
        AnalyticsLogger.logEvent("Frag_Dash_Yes_Item")
        // Unlike onLoadMoneyAction, this posts without checking the network.
        EventBus.getDefault().post(ErrorMessageException("open_wallet_passbook", 2))
        FilterEvents.logWalletCardClicked("Dashboard")
    }
}
