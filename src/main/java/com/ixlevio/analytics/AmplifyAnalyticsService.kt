/*
 * Bridges app analytics to Amplify Analytics. It keeps a string-keyed user profile in memory,
 * pushes that profile to Amplify on each update, and records events and global properties
 * converted from Bundles. The profile is read lazily from the SAVED_PROFILE preference on first
 * use and written back as JSON five seconds after the last change. The object's init enables
 * Amplify Analytics the first time any member is touched. Every Amplify call sits in a try block
 * whose exceptions are dropped, so analytics failures never reach callers.
 */
package com.ixlevio.analytics

import com.ixlevio.core.analytics.AnalyticsConstants
import android.os.Bundle
import com.amplifyframework.analytics.AnalyticsEvent
import com.amplifyframework.analytics.AnalyticsProperties
import com.amplifyframework.analytics.UserProfile
import com.amplifyframework.core.Amplify
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixlevio.preferences.SharedPrefs
import com.ixlevio.core.ui.LocaleHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

object AmplifyAnalyticsService {

    private val preferences by lazy { SharedPrefs.getInstance() }
    /**
     * Shared by trackProperty and setUserProperties and changed only through putProfileEntry, so
     * every change also schedules a save.
     */
    val profile: HashMap<String, String> by lazy { this.loadSavedProfile() }
    /**
     * Uses the three-letter ISO country of the current locale. isO3Country throws when no such
     * code exists, in which case the two-letter country is used instead, and either one falls back
     * to "IN" when blank. It is computed once, so later locale changes are not seen.
     */
    private val countryCode: String by lazy {
        val locale = LocaleHelper.getLocale()
        try {
            val country = locale.isO3Country
            country.ifBlank { "IN" }
        } catch (ex: Throwable) {
            val country = locale.country
            country.ifBlank { "IN" }
        }
    }

    /**
     * Holds the delayed save so that a newer change can cancel it.
     */
    private var pendingSaveJob: Job? = null

    init {
        try {
            Amplify.Analytics.enable()
        } catch (e: Exception) {
        }
    }

    /**
     * Name and email entries fill the dedicated profile fields, and every other entry goes into
     * custom properties. Nothing is sent unless a username preference exists, and that value
     * becomes the Amplify user id.
     */
    private fun sendUserProfile() {
        try {
            val userProfileBuilder = UserProfile.builder()
            val userProfile = userProfileBuilder.apply {
                profile[AnalyticsConstants.nameKey()]?.let { this.name(it) }
                profile[AnalyticsConstants.emailKey()]?.let { this.email(it) }
                location(UserProfile.Location.builder().country(countryCode).build())
                customProperties(AnalyticsProperties.builder().apply {
                    profile.forEach { (key, value) ->
                        if (key != AnalyticsConstants.nameKey() && key != AnalyticsConstants.emailKey()) add(
                            key,
                            value
                        )
                    }
                }.build())
            }


            preferences.getString("username", null)?.let {
                Amplify.Analytics.identifyUser(it, userProfile.build())
            }

        } catch (e: Exception) {
        }

    }

    /**
     * Returns an empty map when nothing is saved or the JSON cannot be parsed, so unreadable saved
     * data resets the profile instead of throwing.
     */
    private fun loadSavedProfile(): HashMap<String, String> {
        val userData =
            preferences.getString("SAVED_PROFILE", "")

        return if (userData.isNullOrBlank()) hashMapOf() else try {
            val type = object : TypeToken<HashMap<String, String>>() {}.type
            Gson().fromJson(userData, type)
        } catch (ex: Throwable) {
            hashMapOf()
        }
    }

    /**
     * Lists are flattened to one string with the default ", " separator, so listOf("a", "b")
     * becomes "a, b". Any other value uses toString, so 3 becomes "3". An existing key is
     * overwritten.
     */
    private fun putProfileEntry(key: String, value: Any) {
        profile[key] = when (value) {
            is List<*> -> value.joinToString()
            else -> value.toString()
        }
        scheduleProfileSave()
    }

    private fun putAllProfileEntries(values: HashMap<String, Any>) {
        values.forEach { (key, value) ->
            putProfileEntry(key, value)
        }
    }

    // Persists the profile after a 5 second pause, replacing any save still pending.
    private fun scheduleProfileSave() {
        pendingSaveJob?.cancel()
        pendingSaveJob = CoroutineScope(Dispatchers.IO).launch {
            // Each new change cancels and restarts this wait, so updates that arrive less than 5
            // seconds apart keep postponing the write until they stop.
            delay(5000)
            // The map is serialized only when the delay ends, so the write includes every entry
            // added during the wait.
            preferences.putString(
                "SAVED_PROFILE", JSONObject(profile).toString()
            )
        }
    }


    /**
     * Locks on the object, as setUserProperties and registerGlobalProperties also do, so these
     * calls run one at a time across threads.
     */
    @Synchronized
    fun <T : Any> trackProperty(key: String, value: T) {
        putProfileEntry(key, value)
        sendUserProfile()
    }

    /**
     * Long values are sent as doubles, ArrayList values as ", "-joined strings, and every other
     * value as its toString, so a Boolean true becomes "true". Keys with null values are skipped.
     * A null bundle records the event with only its name.
     */
    fun recordEvent(eventName: String, propertyBundle: Bundle?) {
        try {

            val amplifyEvent = AnalyticsEvent.builder()
            amplifyEvent.name(eventName)
            propertyBundle?.let { bundle ->
                bundle.keySet()?.forEach { key ->
                    val value = bundle.get(key) ?: return@forEach

                    if (value is Long) amplifyEvent.addProperty(key, value.toDouble())
                    else if (value is java.util.ArrayList<*>) amplifyEvent.addProperty(
                        key, value.joinToString()
                    )
                    else amplifyEvent.addProperty(key, value.toString())
                }
            }
            Amplify.Analytics.recordEvent(amplifyEvent.build())
        } catch (ex: Exception) {
        }
    }

    fun flushEvents() {
        try {
            Amplify.Analytics.flushEvents()
        } catch (e: Exception) {
        }
    }

    /**
     * Converts the Bundle with the same rules as recordEvent and registers the result as Amplify
     * global properties for later events.
     */
    @Synchronized
    fun registerGlobalProperties(superProps: Bundle) {
        try {

            Amplify.Analytics.let { analytics ->

                analytics.registerGlobalProperties(
                    AnalyticsProperties.builder().apply {
                        superProps.keySet()?.forEach { key ->
                            superProps.get(key)?.let { value ->
                                if (value is Long) add(
                                    key, value.toDouble()
                                )
                                else if (value is java.util.ArrayList<*>) add(
                                    key, value.joinToString()
                                )
                                else add(key, value.toString())
                            }


                        }
                    }.build()
                )
            }
        } catch (ex: Exception) {
        }
    }


    /**
     * Stores every entry first and then sends the profile once, where repeated trackProperty calls
     * would send it once per entry.
     */
    @Synchronized
    fun setUserProperties(userProps: HashMap<String, Any>) {
        putAllProfileEntries(userProps)
        sendUserProfile()
    }

}
