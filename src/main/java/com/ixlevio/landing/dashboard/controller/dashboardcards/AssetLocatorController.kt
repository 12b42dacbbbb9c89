/*
 * Turns a dashboard card into the entry point of the asset locator screen. Construction shows the
 * card, registers this object as its click listener and hands it to the dashboard event listener,
 * so each instance is live once built. activityNavigator must be injected before a card click, or
 * the lateinit access throws. A click logs analytics, then on the main thread checks GPS
 * installation, then vehicle permission and data, and either navigates or shows a toast.
 */
package com.ixlevio.landing.dashboard.controller.dashboardcards

import android.app.Activity
import android.view.View
import androidx.cardview.widget.CardView
import com.ixlevio.R
import com.ixlevio.analytics.AnalyticsLogger
import com.ixlevio.cache.IntentNavigator
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.getPhrasedString
import com.ixlevio.core.helper.show
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.dashboard.analytics.AnalyticsLogger.FilterEvents
import com.ixlevio.landing.vehiclelist.VehicleListFragment
import com.ixlevio.u.h.cards.VehicleFragmentDataManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject

class AssetLocatorController(private val assetLocatorCardView: CardView, private val activity: Activity) :
    View.OnClickListener {
    @Inject
    lateinit var activityNavigator: IntentNavigator

    /**
     * True only with permission and a non-empty vehicle list; permission with an empty list leads
     * to the no_vehicle toast.
     */
    private fun checkAssetLocatorEnabled() =
        VehicleListFragment.hasVehiclesPermission() && VehicleFragmentDataManager.getInstance().getDataList().isNotEmpty()

    private fun setUpClickListener() {
        assetLocatorCardView.setOnClickListener(this)
    }

    fun refreshDashboardStatus() {
        // Only clears the geo cache; nothing here re-reads card state.
        AppComponentHolder.getInstance().clearGeoCache()
    }

    init {
        assetLocatorCardView.show()
        setUpClickListener()
        AppComponentHolder.getInstance().getDashboardEventListener().onDashboardCard(this)
    }

    override fun onClick(view: View) {
        // Clicks from any view with another id do nothing.
        if (view.id == R.id.asset_locator_card) {
            AnalyticsLogger.logEvent("Frag_Dash_Asset_Locator")
            FilterEvents.logFilterP("Dashboard")
            // A new scope on the main dispatcher for each click, so the toasts and navigation run
            // on the main thread.
            CoroutineScope(Dispatchers.Main).launch {
                // GPS is checked first, so with no GPS device the not-found message shows even
                // when permission is missing.
                if (VehicleFragmentDataManager.getInstance().hasAnyGpsInstalled()) {
                    if (checkAssetLocatorEnabled()) activityNavigator.openAssetLocator(activity)
                    else ToastUtils.showToastRes(R.string.no_vehicle)
                } else
                    ToastUtils.showToast(getPhrasedString(R.string.gps_devices_not_found))
            }
        }
    }
}
