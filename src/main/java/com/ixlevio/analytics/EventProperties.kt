/*
 * Chainable wrapper around a Bundle that collects event properties and converts them into the map
 * shapes used by the Amplify and Flurry paths. A null string becomes
 * AnalyticsConstants.VALUE_UNKNOWN and a null int becomes 0, so any key passed to putString or
 * putInt is always present.
 */
package com.ixlevio.analytics

import com.ixlevio.core.analytics.AnalyticsConstants
import android.os.Bundle

class EventProperties {

    val bundle = Bundle()


    /**
     * Lists are joined with ", " and other values use toString. A key mapped to null gets
     * VALUE_UNKNOWN.
     */
    fun getPropertiesAsStrings(): HashMap<String, String> {
        val propsAsStrings: HashMap<String, String> = hashMapOf()
        bundle.keySet().forEach { key ->
            val value = bundle.get(key)
            value?.let { props ->
                val strValue = if (props is List<*>) props.joinToString() else props.toString()
                propsAsStrings[key] = strValue
            } ?: run { propsAsStrings[key] = AnalyticsConstants.VALUE_UNKNOWN }

        }

        return propsAsStrings
    }

    /**
     * Keeps raw values, so a Long stays a Long and the receiver decides how to convert it.
     */
    fun getPropertiesAsObjects(): HashMap<String, Any> {
        val propsAsStrings: HashMap<String, Any> = hashMapOf()

        bundle.keySet().forEach { key ->
            propsAsStrings[key] =
                bundle.get(key) ?: AnalyticsConstants.VALUE_UNKNOWN
        }
        return propsAsStrings
    }


    fun putString(key: String, value: String?): EventProperties {
        bundle.putString(key, value ?: AnalyticsConstants.VALUE_UNKNOWN)
        return this
    }

    fun putInt(key: String, value: Int?): EventProperties {
        bundle.putInt(key, value ?: 0)
        return this
    }

    fun putBoolean(key: String, value: Boolean): EventProperties {
        bundle.putBoolean(key, value)
        return this
    }


    fun putLong(key: String, value: Long): EventProperties {
        bundle.putLong(key, value)
        return this
    }


    fun putStringArrayList(key: String, value: ArrayList<String>): EventProperties {
        bundle.putStringArrayList(key, value)
        return this
    }
}
