/*
 * Decides whether named features are enabled, using a feature list stored as JSON in preferences
 * and a single lazily created instance. The first isFeatureEnabled call parses the stored list and
 * caches it; if parsing fails or yields nothing, a built-in default list is cached instead.
 * Storage is not read again after that, so saveFeatures is the only path that changes the answers,
 * and it updates storage and the cache together.
 */
package com.ixlevio.dashboard.search

import com.ixlevio.database.PreferenceStore
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.landing.dashboard.model.FeatureGatingResponse
import javax.inject.Inject
import dagger.Lazy

class FeatureGatingManager {
    companion object {
        /**
         * Created on first access under a class-level lock; the second null check stops two
         * threads that both saw null from each creating an instance.
         */
        private var cachedInstance: FeatureGatingManager? = null

        fun getInstance(): FeatureGatingManager = instance

        val instance: FeatureGatingManager
            @JvmName("instance") get() {
                if (cachedInstance == null) {
                    synchronized(FeatureGatingManager::class.java) {
                        if (cachedInstance == null) {
                            cachedInstance = FeatureGatingManager()
                        }
                    }
                }

                return cachedInstance!!
            }
    }

    /**
     * Filled by the injector in init, so it is set before any method runs; Lazy delays building
     * the store until the first get.
     */
    @Inject
    lateinit var sharedPref: Lazy<PreferenceStore>

    private var defaultFeatures: List<String>? = null
    private var cachedResponse: FeatureGatingResponse? = null

    private fun buildDefaultResponse(): FeatureGatingResponse {
        // Fallback feature list used when nothing usable is stored
        if (defaultFeatures == null)
            defaultFeatures = listOf(
                "onboarding_fleet_info",
                "dashboard_motion_status_chart",
                "general_nearest_asset_locator",
                "settings_support_tickets",
                "manage_reminders",
                "manage_documents_v2",
                "vehicle_eta",
                "vehicle_report_an_issue"
            )

        // The default list is built once and reused on later calls.
        return FeatureGatingResponse(defaultFeatures!!)
    }

    init {
        AppComponentHolder.getInstance().getAppInjector().inject(this)
    }

    fun isFeatureEnabled(featureName : String): Boolean  //pass to check for enabled feature
    {

        if(cachedResponse == null){
            // Only the first call reads storage; any parse exception is caught and treated as if
            // no list were stored.
            val prefStore = sharedPref.get()
            val json = prefStore.readStoredString("KEY_FEATURE_LIST", "")
            try {
                cachedResponse = prefStore.gson.fromJson(json, FeatureGatingResponse::class.java)
            } catch (e: Exception) {
                cachedResponse = null
            }
        }

        // The fallback is cached as well, so this instance sees a list written later only if it is
        // written through saveFeatures.
        if(cachedResponse == null)
            cachedResponse = buildDefaultResponse()

        // Matching is exact and case-sensitive; a null features list counts as disabled.
        val enabled = cachedResponse?.featuresList?.contains(featureName) == true
        return enabled
    }

    /**
     * True when any of the four onboarding flags is on; none of them is in the default list, so
     * without a stored list this returns false.
     */
    fun isOnboardingEnabled() : Boolean
        = isFeatureEnabled("onboarding_gps")
                || isFeatureEnabled("onboarding_fastags")
                || isFeatureEnabled("onboarding_savings")
                || isFeatureEnabled("onboarding_insurance")

    fun saveFeatures(enabledFeatures: FeatureGatingResponse) {
        sharedPref.get().saveObject(enabledFeatures, "KEY_FEATURE_LIST")
        cachedResponse = enabledFeatures
    }

    private val inAppFeatureNames: List<String> = listOf(
        "In_App_Notification", "APP_RATING", "Card_card_item_Prepaid"
        , "Card_card_item_Fuel", "TAB_EXPENSE_CARD", "MARKET_PLACE_GRID", "MARKET_PLACE_BANNER", "BANNER", "Top Stories"
    )

}
