/*
 * Picks at most one onboarding screen from feature flags, stored preferences and session state,
 * testing in a fixed order: region selection, then fleet info, then general onboarding. The first
 * screen whose conditions hold is opened, the calling activity is finished and true is returned.
 * When none holds, false is returned and nothing happens.
 */
package com.ixlevio.core.ui

import android.app.Activity
import com.ixlevio.cache.IntentNavigator
import com.ixlevio.preferences.SharedPrefs
import com.ixlevio.dashboard.search.FeatureGatingManager

/**
 * Decides which onboarding screen to show (if any) based on feature gating and session.
 */
object OnboardingNavigator {

        fun navigateOnboarding(activity: Activity): Boolean {
                val navigator = IntentNavigator()
                // The fleet-info and onboarding-shown flags come from the non-deleting store; the
                // entity type, region and sign-up flags come from the regular one.
                val nonDeletingPrefs = SharedPrefs.getNonDeletingInstance()
                val entityType = SharedPrefs.getInstance().getString("entity_type", "")
                val fleetInfoUploaded = nonDeletingPrefs.getBooleanOrDefault("FLEET_INFO_UPLOADED", false)
                val isOnboardingShown = nonDeletingPrefs.getBooleanOrDefault("is_on_boarding_show", false)
                val isRegionSelectionDone = SharedPrefs.getInstance()
                        .getBoolean("IS_REGION_SHOWN", false)
                val isSignUp = SharedPrefs.getInstance().getBoolean("IS_SIGN_UP", false)
                val fgm = FeatureGatingManager.getInstance()

                // Region choice applies only to sign-ups with more than one region; null regions
                // count as zero, so a single region skips this step.
                if (fgm.isFeatureEnabled("onboarding_select_region") &&
                        !isRegionSelectionDone &&
                        isSignUp &&
                        (SessionManager.getRegions()?.size ?: 0) > 1 &&
                        !SessionManager.isNonVehicleAsset()
                ) {
                        navigator.openSelectRegion(activity)
                        activity.finish()
                        return true
                }

                // Entity type is compared ignoring case, so Transporter also matches.
                if (fgm.isFeatureEnabled("onboarding_fleet_info") &&
                        entityType.equals("transporter", ignoreCase = true) &&
                        !fleetInfoUploaded &&
                        !SessionManager.isNonVehicleAsset()
                ) {
                        navigator.openFleetInfoInput(activity, "frag_vehicle_type")
                        activity.finish()
                        return true
                }

                if (fgm.isOnboardingEnabled() &&
                        !isOnboardingShown &&
                        !SessionManager.isNonVehicleAsset()
                ) {
                        navigator.openOnboarding(activity)
                        activity.finish()
                        return true
                }

                return false
        }
}
