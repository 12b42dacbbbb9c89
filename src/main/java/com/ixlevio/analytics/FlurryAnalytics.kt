/*
 * Sends events and user data to FlurryAgent. Registered super properties are kept in memory and
 * merged into every logged event. Keys in reservedKeys, such as user id, email, name and phone,
 * are dropped from super properties, event properties and Bundle user properties before they reach
 * Flurry.
 */
package com.ixlevio.analytics

import com.ixlevio.core.analytics.AnalyticsConstants
import android.os.Bundle
import com.flurry.android.FlurryAgent

object FlurryAnalytics {

    private val superProperties = hashMapOf<String, String>()
    private val reservedKeys = listOf<String>(
        AnalyticsConstants.userIdKey(),
        AnalyticsConstants.emailKey(),
        AnalyticsConstants.nameKey(),
        AnalyticsConstants.phoneKey(),
        AnalyticsConstants.countryKey(),
        AnalyticsConstants.usernameKey(),

        )

    /**
     * Event keys are added only while the map does not hold exactly 10 entries. With 8 super
     * properties and 4 new event keys, the first 2 in iteration order are kept and the other 2 are
     * dropped. At 10 entries, an event value cannot even overwrite a super property of the same
     * name.
     */
    private fun mergeWithSuperProperties(properties: HashMap<String, String>): HashMap<String, String> {
        val updatedProperties = hashMapOf<String, String>()

        updatedProperties.putAll(superProperties)

        properties.forEach { (key, value) ->

            if (reservedKeys.contains(key)) return@forEach
            if (updatedProperties.size != 10) updatedProperties[key] = value else return@forEach

        }
        return updatedProperties

    }

    /**
     * A list is sent as a string list, or as an empty list when the value is not a MutableList.
     * Any other value is sent as its toString.
     */
    fun <T : Any> setUserProperty(keyName: String, value: T) {
        if (value is List<*>) FlurryAgent.UserProperties.set(
            keyName, (value.let { it as? MutableList<String> } ?: mutableListOf<String>())
        ) else FlurryAgent.UserProperties.set(
            keyName, value.let { it.toString() })


    }


    /**
     * A null details map logs nothing.
     */
    fun logEvent(eventName: String, eventDetails: HashMap<String, String>?) {
        eventDetails?.let { details ->
            FlurryAgent.logEvent(eventName, mergeWithSuperProperties(details))
        }
    }


    /**
     * A later registration overwrites the earlier value for the same key, and entries are never
     * removed.
     */
    fun registerSuperProperties(superProps: HashMap<String, String>) {
        superProps.forEach { (key, value) ->
            if (reservedKeys.contains(key)) return@forEach
            superProperties[key] = value
        }
    }

    fun setUserId(hashedUserId: String) {
        FlurryAgent.setUserId(hashedUserId)
    }

    fun setUserProperties(userProps: Bundle) {
        userProps.keySet()?.forEach { key ->
            if (reservedKeys.contains(key)) return@forEach
            userProps.get(key)?.let { setUserProperty(key, it) } ?: return@forEach
        }
    }


}
