/*
 * Routes analytics calls to a backend chosen by AnalyticsService. FLURRY sends each event,
 * property or user update to both AmplifyAnalyticsService and FlurryAnalytics. FIREBASE only
 * drives performance traces and returns early everywhere else. Calls that send data return at once
 * unless SessionManager.isIndiaRegion() is true, while the trace methods are not region-gated.
 */
package com.ixlevio.analytics

import com.ixlevio.core.analytics.AnalyticsConstants
import com.ixlevio.core.ui.SessionManager

object AnalyticsHub {

    /**
     * Exposes the object as a static field for Java callers.
     */
    @JvmField
    val instance: AnalyticsHub = this

    enum class AnalyticsService {
        FLURRY, FIREBASE
    }

    var userIdentifier: String = AnalyticsConstants.defaultUserIdentifier()

    /**
     * Maps each open trace by its name.
     */
    private val traces = hashMapOf<String, PerfTrace>()

    fun changeUserIdentifier(identifier: String) {
        userIdentifier = identifier
    }

    /**
     * Starting a name that is already open reuses its PerfTrace instead of creating a second one.
     * stopTrace removes the entry, so the next start with that name makes a fresh trace.
     */
    fun startTrace(traceName: String, service: AnalyticsService) {
        if (service != AnalyticsService.FIREBASE) return
        traces.getOrPut(traceName) { PerfTrace(traceName) }.start()
    }

    fun stopTrace(traceName: String, eventProperties: EventProperties?, service: AnalyticsService) {
        if (service != AnalyticsService.FIREBASE) return
        traces.remove(traceName)?.stop()
    }

    /**
     * previousScreen is written under screenKey into the caller's properties, which are changed in
     * place.
     */
    fun logScreenView(eventName: String, previousScreen: String, eventProperties: EventProperties) {
        logEvent(
            eventName,
            eventProperties.putString(AnalyticsConstants.screenKey(), previousScreen),
            AnalyticsService.FLURRY
        )
    }

    fun getServiceKey(service: AnalyticsService): String {
        when (service) {

            AnalyticsService.FLURRY -> return ""

            AnalyticsService.FIREBASE -> return ""
        }
    }


    /**
     * Amplify stores the value stringified in its profile, while Flurry keeps lists as lists.
     */
    fun <T : Any> setProperty(key: String, value: T, service: AnalyticsService) {
        if (!SessionManager.isIndiaRegion()) return
        when (service) {


            AnalyticsService.FLURRY -> {
                AmplifyAnalyticsService.trackProperty(key, value)
                FlurryAnalytics.setUserProperty(key, value)
            }

            AnalyticsService.FIREBASE -> return
        }


    }


    /**
     * A null eventProperties still records a name-only event in Amplify. FlurryAnalytics.logEvent
     * skips events without details, so such an event reaches only Amplify.
     */
    fun logEvent(
        eventName: String, eventProperties: EventProperties?, service: AnalyticsService
    ) {
        if (!SessionManager.isIndiaRegion()) return

        when (service) {

            AnalyticsService.FLURRY -> {
                AmplifyAnalyticsService.recordEvent(
                    eventName, eventProperties?.bundle
                )

                FlurryAnalytics.logEvent(eventName, eventProperties?.getPropertiesAsStrings())
            }
            AnalyticsService.FIREBASE -> return


        }
    }

    fun flush() {
        if (!SessionManager.isIndiaRegion()) return
        AmplifyAnalyticsService.flushEvents()
    }


    fun registerSuperProperties(
        superProps: EventProperties, service: AnalyticsService
    ) {
        if (!SessionManager.isIndiaRegion()) return
        when (service) {

            AnalyticsService.FLURRY -> {
                AmplifyAnalyticsService.registerGlobalProperties(superProps.bundle)
                FlurryAnalytics.registerSuperProperties(
                    superProps.getPropertiesAsStrings()
                )
            }
            AnalyticsService.FIREBASE -> return


        }
    }

    /**
     * Amplify receives the raw values and keeps every key. FlurryAnalytics drops its reserved
     * keys, such as name and email, before sending.
     */
    fun setUserProperties(userProps: EventProperties, service: AnalyticsService) {
        if (!SessionManager.isIndiaRegion()) return

        when (service) {

            AnalyticsService.FLURRY -> {
                AmplifyAnalyticsService.setUserProperties(
                    userProps.getPropertiesAsObjects()
                )
                FlurryAnalytics.setUserProperties(userProps.bundle)

            }
            AnalyticsService.FIREBASE -> return


        }
    }

    /**
     * Only hashedUserId is forwarded, and a null hash sends nothing.
     */
    fun setUserId(
        userId: String?, hashedUserId: String?, b: Boolean, service: AnalyticsService
    ) {
        if (!SessionManager.isIndiaRegion()) return
        when (service) {


            AnalyticsService.FLURRY -> {
                if (hashedUserId == null) return
                FlurryAnalytics.setUserId(hashedUserId)

            }
            AnalyticsService.FIREBASE -> return


        }
    }

    fun validateService(msg: String?, service: AnalyticsService) {
        if (!SessionManager.isIndiaRegion()) return
        when (service) {

            AnalyticsService.FLURRY -> {}

            AnalyticsService.FIREBASE -> {}
        }
    }


}
