/*
 * Builds the action row for one vehicle: createContentView inflates the binding, shows share only
 * when the vehicle's permissions allow it, shows ETA and nearest-vehicle only when their feature
 * flags are on, and always wires navigate. Each click opens a dialog or screen, mostly through the
 * injected navigator, then logs an analytics event on the Live View screen with the vehicle's
 * movement status. Injection runs in init, before any handler can use the navigator.
 */
package com.ixlevio.vehicle1.location.fragment

import android.view.LayoutInflater
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.ixlevio.core.analytics.AnalyticsConstants
import com.ixlevio.analytics.EventProperties
import com.ixlevio.cache.IntentNavigator
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.show
import com.ixlevio.u.h.cards.VehicleFragmentDataManager
import com.ixlevio.dashboard.search.FeatureGatingManager
import com.ixlevio.binding.VehicleCtaBinding as VehicleActionsBinding
import com.ixlevio.landing.vehiclefragment.model.Vehicle
import com.ixlevio.permissions.PermissionType
import com.ixlevio.permissions.PermissionsManager
import com.ixlevio.vehicle1.analytics.AnalyticsTracker
import com.ixlevio.vehicle1.movementStatusText
import com.ixlevio.vehicle1.sharelink.ShareLocationDialog

import javax.inject.Inject

class VehicleActionsBinder(val vehicle: Vehicle) {

    /**
     * Filled by the app component during init; being lateinit, it must not be read before that
     * inject call.
     */
    @Inject
    lateinit var activityNavigator: IntentNavigator

    init {
        // Runs on construction, so every instance is injected before createContentView attaches
        // listeners.
        AppComponentHolder.getInstance().getAppComponent().inject(this)
    }

    private fun onShareClick(activity: FragmentActivity, view: View) {
        ShareLocationDialog.newInstance(vehicle.uniqueId.toLong()).show(
            activity.supportFragmentManager,
            "share_location_dialog_tag"
        )
        AnalyticsTracker.trackEventWithProperties(
            AnalyticsConstants.CLICKED_SHARE,
            "Live View",
            EventProperties().putString(
                AnalyticsConstants.VEHICLE_STATUS,
                vehicle.movementStatusText
            )
        )
    }

    private fun onEtaClick(activity: FragmentActivity, view: View) {
        activityNavigator.openEtaPlace(activity, vehicle.uniqueId.toLong(), null, vehicle.vehicleIcon)
        AnalyticsTracker.trackEventWithProperties(
            AnalyticsConstants.CLICKED_ETA,
            "Live View",
            EventProperties().putString(
                AnalyticsConstants.VEHICLE_STATUS,
                vehicle.movementStatusText
            )
        )
    }

    private fun onNearestVehicleClick(activity: FragmentActivity, view: View) {
        activityNavigator.openAssetLocator(activity)
        AnalyticsTracker.trackEventWithProperties(
            AnalyticsConstants.CLICKED_NEAREST_VEHICLE,
            "Live View",
            EventProperties().putString(
                AnalyticsConstants.VEHICLE_STATUS,
                vehicle.movementStatusText
            )
        )
    }

    private fun onLocationClick(activity: FragmentActivity,view: View) {
        // Uses the latest stored vehicle with this unique id, not the bound vehicle's location; if
        // that vehicle, its location or its coordinates are missing, nothing opens and no event is
        // logged.
        VehicleFragmentDataManager.getInstance().getVehicleByUniqueId(vehicle.uniqueId)?.location?.latLng?.let {
            activityNavigator.openGoogleNavigation(activity, it)
            // The logged status still comes from the bound vehicle.
            AnalyticsTracker.trackEventWithProperties(
                AnalyticsConstants.CLICKED_GOOGLE_NAVIGATION,
                "Live View",
                EventProperties().putString(
                    AnalyticsConstants.VEHICLE_STATUS,
                    vehicle.movementStatusText
                )
            )
        }
    }

    /**
     * Gates on a feature flag, not a vehicle permission; a hidden child gets no click listener.
     */
    private fun bindPermissionClick(feature: String, child: View, clickListener: View.OnClickListener) {
        if (FeatureGatingManager.getInstance().isFeatureEnabled(feature)) {
            child.show()
            child.setOnClickListener(clickListener)
        } else
            child.hide()
    }

    fun createContentView(activity: FragmentActivity): VehicleActionsBinding {
        // Each call inflates a fresh binding with no parent, so the caller places its root.
        val binding = VehicleActionsBinding.inflate(LayoutInflater.from(activity))
        if (PermissionsManager.hasPermission(PermissionType.SHARE_PERMISSION, vehicle.vehiclePermissions)) {
            binding.shareLocation.show()
            binding.shareLocation.setOnClickListener { onShareClick(activity, it) }
        } else binding.shareLocation.hide()
        bindPermissionClick("vehicle_eta", binding.eta) { onEtaClick(activity, it) }
        bindPermissionClick("general_nearest_asset_locator", binding.nearestVehicle) { onNearestVehicleClick(activity, it) }
        // Navigate is neither gated nor shown here; it keeps its layout visibility.
        binding.navigate.setOnClickListener { onLocationClick(activity, it) }
        return binding
    }
}
