package com.ixlevio.analytics

import android.os.Bundle
import e.a.a.b_2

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

    private fun mergeWithSuperProperties(properties: HashMap<String, String>): HashMap<String, String> {
        val updatedProperties = hashMapOf<String, String>()

        updatedProperties.putAll(superProperties)

        properties.forEach { (key, value) ->

            if (reservedKeys.contains(key)) return@forEach
            if (updatedProperties.size != 10) updatedProperties[key] = value else return@forEach

        }
        return updatedProperties

    }

    fun <T : Any> setUserProperty(keyName: String, value: T) {
        if (value is List<*>) b_2.b_3.b(
            keyName, (value.let { it as? MutableList<String> } ?: mutableListOf<String>())
        ) else b_2.b_3.a(
            keyName, value.let { it.toString() })


    }


    fun logEvent(eventName: String, eventDetails: HashMap<String, String>?) {
        eventDetails?.let { details ->
            b_2.c(eventName, mergeWithSuperProperties(details))
        }
    }


    fun registerSuperProperties(superProps: HashMap<String, String>) {
        superProps.forEach { (key, value) ->
            if (reservedKeys.contains(key)) return@forEach
            superProperties[key] = value
        }
    }

    fun setUserId(hashedUserId: String) {
        b_2.e(hashedUserId)
    }

    fun setUserProperties(userProps: Bundle) {
        userProps.keySet()?.forEach { key ->
            if (reservedKeys.contains(key)) return@forEach
            userProps.get(key)?.let { setUserProperty(key, it) } ?: return@forEach
        }
    }


}
