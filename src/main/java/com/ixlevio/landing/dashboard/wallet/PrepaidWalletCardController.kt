/*
 * Controls the prepaid wallet card. At construction it hides the FAQ row and enables or disables
 * the load button according to the prepaid card permissions. The two click handlers log analytics
 * and post dashboard events on the default EventBus. The add-money handler opens a web link built
 * from the wallet's metadata, and the card tap opens the passbook with the argument 1.
 */
package com.ixlevio.landing.dashboard.wallet

import android.view.View
import android.widget.TableLayout
import androidx.core.view.isVisible
import com.ixlevio.R
import com.ixlevio.common.widget.LocoCardViewButton
import com.ixlevio.analytics.AnalyticsLogger
import com.ixlevio.core.helper.getPhrasedString
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.setEnabledState
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.common.api.event.DashboardEvent
import com.ixlevio.dashboard.search.errors.ErrorMessageException
import com.ixlevio.landing.dashboard.model.wallet.Wallet
import com.ixlevio.network.NetworkUtils
import com.ixlevio.permissions.PermissionsManager
import org.greenrobot.eventbus.EventBus

/**
 * cardView is kept as a property so that the init block can look up child views after the base
 * constructor has run.
 */
class PrepaidWalletCardController(private val cardView: View, wallet: Wallet) :
    BaseWalletViewController(cardView, wallet) {
    /**
     * Kotlin runs this after BaseWalletViewController's constructor, so the card's views already
     * exist when it is reached.
     */
    init {
        setupClickListeners()
    }

    private fun setupClickListeners() {
        cardView.apply {
            val faq = findViewById<TableLayout>(R.id.faqLayout)
            // The FAQ row is hidden only if it is currently visible, so it never appears on
            // prepaid cards.
            if (faq.isVisible) faq.hide()
            val loadButton = findViewById<LocoCardViewButton>(R.id.load_money)
            // The button is enabled only when permissions exist and are writable. Null permissions
            // disable it.
            loadButton.setEnabledState(PermissionsManager.getPrepaidCardPermissions()?.isWritable == true)
        }
    }

    override fun getLoadMoneyText(): String {
        return getPhrasedString(R.string.add_money)
    }

    override fun getWalletName(): String {
        return context.getString(R.string.prepaid_wallet)
    }

    override fun getWalletMarkRes(): Int {
        return  0
    }

    override fun onLoadMoneyAction() {
        if (NetworkUtils.isNetworkAvailable())
            // The wallet metadata travels with the event, and it may be null.
            EventBus.getDefault().post(DashboardEvent("open_web_link", wallet.walletMeta))
        else
            ToastUtils.showToastRes(R.string.no_internet)
        // The analytics event is logged whether or not the network check passed.
        AnalyticsLogger.logEvent("Frag_Dash_Prepaid_Money")
    }

    override fun onRootAction() {
        AnalyticsLogger.logEvent("Frag_Dash_Prepaid_Item")
        EventBus.getDefault().post(ErrorMessageException("open_wallet_passbook", 1))
    }
}
