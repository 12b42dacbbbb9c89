/*
 * Builds wallet cards on a dashboard card list from the wallet data manager and rebuilds them on
 * refresh. Construction starts a performance trace and runs the first load, and refreshWalletCards
 * reruns the same load. Each load runs on the main dispatcher and removes the cards added earlier,
 * found by tag. It then inflates one card for each wallet that passes its type, region and
 * permission checks, inserts it at a fixed place and registers a card controller for it as an
 * observer of the given lifecycle.
 */
package com.ixlevio.landing.dashboard.wallet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import com.ixlevio.R
import com.ixlevio.common.manager.data.FasTagDataManager
import com.ixlevio.common.manager.data.WalletDataManager
import com.ixlevio.analytics.AnalyticsKeys
import com.ixlevio.analytics.PerfTrace
import com.ixlevio.core.ui.SessionManager
import com.ixlevio.fastag.kycFlow.KycStatus
import com.ixlevio.dashboard.tabs.binding.CardListFragment
import com.ixlevio.landing.dashboard.model.wallet.Wallet
import com.ixlevio.permissions.PermissionsManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WalletCardController(
    dashboardCards: LinearLayout,
    val lifecycle: Lifecycle
) {
    private val context: Context = dashboardCards.context
    private val dataLoader = PerfTrace(AnalyticsKeys.AnalyticsConstants.dashboardLoadTrace)

    init {
        dataLoader.start()
        loadWalletCards(dashboardCards)
    }

    fun refreshWalletCards(dashboardCards: LinearLayout) {
        loadWalletCards(dashboardCards)
    }

    private fun loadWalletCards(dashboardCards: LinearLayout) {
        // Runs on the main dispatcher because it changes views, and isFastagWallet is a suspend
        // function, so the checks must run inside this coroutine.
        CoroutineScope(Dispatchers.Main).launch {
            // Remove existing wallet cards before adding new ones
            dashboardCards.findViewWithTag<View>(FASTAG_TAG)?.let { dashboardCards.removeView(it) }
            // findViewWithTag returns the first matching view, so one card per tag is removed
            // before the list is rebuilt.
            dashboardCards.findViewWithTag<View>(FUEL_TAG)?.let { dashboardCards.removeView(it) }
            dashboardCards.findViewWithTag<View>(YES_BANK_TAG)?.let { dashboardCards.removeView(it) }

            // An empty list gives the range 0..-1, so no card is built; the list is fetched from
            // the manager again on each pass.
            for (idx in 0..WalletDataManager.getInstance().getDataList().size - 1) {
                val wallet = WalletDataManager.getInstance().getDataList()[idx]

                // Inflated with no parent, so the layout params below are set by hand before the
                // view is added.
                val walletView = (context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE
                ) as LayoutInflater)
                    .inflate(R.layout.item_yes_wallet, null)
                val layoutParams =
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                // The side margins use the wallet card dimension, and the top and bottom margins
                // use the dashboard card dimension.
                layoutParams.setMargins(
                    context.resources.getDimension(R.dimen.yes_wallet_card_horizontal_padding)
                        .toInt(),
                    context.resources.getDimension(R.dimen.dashboard_card_horizontal_padding)
                        .toInt(),
                    context.resources.getDimension(R.dimen.yes_wallet_card_horizontal_padding)
                        .toInt(),
                    context.resources.getDimension(R.dimen.dashboard_card_horizontal_padding)
                        .toInt()
                )
                walletView.layoutParams = layoutParams
                // Cases are tried in order and the first match wins; a wallet that matches none is
                // inflated but never added.
                when {
                    isFastagWallet(wallet) -> {
                        walletView.tag = FASTAG_TAG
                        dashboardCards.addView(walletView, 1)
                        val controller = YesWalletCardController(walletView, wallet)
                        lifecycle.addObserver(controller)
                    }

                    isFuelWallet(wallet) -> {
                        walletView.tag = FUEL_TAG
                        // Inserted before the last two children: with five children it lands at
                        // index 3.
                        dashboardCards.addView(walletView, dashboardCards.childCount - 2)
                        val controller = FuelWalletCardController(walletView, wallet)
                        lifecycle.addObserver(controller)
                    }

                    isPrepaidWallet(wallet) -> {
                        walletView.tag = YES_BANK_TAG
                        dashboardCards.addView(walletView, dashboardCards.childCount - 2)
                        val controller = PrepaidWalletCardController(walletView, wallet)
                        lifecycle.addObserver(controller)

                    }
                }
            }
            dataLoader.stop()
        }
    }

    private fun isFuelWallet(wallet: Wallet): Boolean {
        return wallet.type == 0 && SessionManager.isIndiaRegion()
    }

    private fun isPrepaidWallet(wallet: Wallet): Boolean {
        return CardListFragment.hasReadWriteAccess() && wallet.type == 1 && SessionManager.isIndiaRegion()
    }

    /**
     * Checks short-circuit from left to right, so the permission, KYC and fastag checks run only
     * for type 2 wallets in the India region. A null permissions object counts as not readable,
     * and the KYC status must be at least the VERIFIED value.
     */
    private suspend fun isFastagWallet(wallet: Wallet): Boolean {
        return wallet.type == 2 && SessionManager.isIndiaRegion()
                && PermissionsManager.getFastTagsPermissions()?.isReadable == true
                && SessionManager.getKycStatus() >= KycStatus.VERIFIED.statusValue
                && FasTagDataManager.getInstance().isAnyFastagInitialised()
    }

    /**
     * The tags mark inserted cards so that a later load can find and remove them; each value
     * equals the wallet type its case tests.
     */
    companion object {
        private const val YES_BANK_TAG = 1
        private const val FUEL_TAG = 0
        private const val FASTAG_TAG = 2
    }
}
