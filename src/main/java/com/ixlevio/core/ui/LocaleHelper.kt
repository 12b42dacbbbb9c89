/*
 * Keeps the chosen language in an in-memory cache and default SharedPreferences, reports it to
 * analytics, and hands it to the Phrase SDK to download translations. setLanguage drives the whole
 * path: it marks a language as chosen, updates cache and preferences, then sets Phrase's locale
 * and starts an update whose callback fires on success or failure. getLocale reads back from
 * Phrase's locale code, while getLanguageName prefers the cache and falls back to preferences.
 */
package com.ixlevio.core.ui

import android.content.Context
import android.preference.PreferenceManager
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.core.analytics.AnalyticsConstants
import com.ixlevio.analytics.AnalyticsHub
import com.ixlevio.analytics.EventProperties
import com.ixlevio.core.helper.underscoreToDash
import com.ixlevio.preferences.SharedPrefs
import com.phrase.android.sdk.Phrase
import com.phrase.android.sdk.TranslationsSyncCallback
import java.util.Locale

object LocaleHelper {

    private var cachedLanguage: String? = null
    private fun saveLanguagePreference(context: Context, language: String) {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        val editor = preferences.edit()
        editor.putString("Locale.Helper.Selected.Language", language)
        editor.apply()

        // The language user property is sent to Flurry only when the application instance is
        // available.
        LocoApplication.getInstance()?.let {
            AnalyticsHub.setUserProperties(
                EventProperties().putString(
                    AnalyticsConstants.getLanguageKey(),
                    language
                ),
                AnalyticsHub.AnalyticsService.FLURRY
            )
        }
    }

    fun loadTranslations(context: Context, language: String?, callback: (() -> Unit)?) {
        AppLogger.logDebug("Success Phrase $language")
        Phrase.setLocaleCode(language)
        Phrase.updateTranslations(PhraseCallback(callback))
    }

    /**
     * @param callback invoked after phrase (translation service) reports success or failure
     */
    fun setLanguage(context: Context, languageString: String, callback: (() -> Unit)? = null) {
        SharedPrefs.getNonDeletingInstance().putPersistentBoolean("language_selected", true)
        // Updating the cache before anything else lets getLanguageName return the new value at
        // once.
        cachedLanguage = languageString
        saveLanguagePreference(context, languageString)
        loadTranslations(context, languageString, callback)
    }

    fun getLocale(): Locale {
        // Splits Phrase's code on underscores: "en_GB" gives Locale("en", "GB"), "de" gives an
        // empty country, and a null code falls back to the UK language with no country.
        val languages = Phrase.getLocaleCode()?.split("_")?.toTypedArray()
        val emptyLocaleFlag = languages.isNullOrEmpty()
        var lang: String? = if (emptyLocaleFlag) null else languages!![0]
        val country = if (emptyLocaleFlag || languages!!.size <= 1) "" else languages!![1]

        lang = lang ?: Locale.UK.language
        return Locale(lang, country)
    }

    fun getLanguageName(context: Context?): String {
        val language = cachedLanguage ?: loadSavedLanguage(context)
        return language.underscoreToDash()
    }

    fun loadSavedLanguage(context: Context?): String {
        val defaultLang = getDefaultLanguage()
        // A null context returns the default without touching the cache; otherwise the stored
        // value, or the default when absent, is cached and returned directly from the function.
        return context?.let {
            val language = PreferenceManager.getDefaultSharedPreferences(it)
                .getString("Locale.Helper.Selected.Language", defaultLang) ?: defaultLang
            cachedLanguage = language
            return language
        } ?: defaultLang
    }

    private fun getDefaultLanguage(): String {
        return "en"
    }

    /**
     * @param callback is the callback that should be called after getting a success/failure callback from phrase
     */
    class PhraseCallback(private val callback: (() -> Unit)?) : TranslationsSyncCallback {
        override fun onSuccess(result: Boolean) {
            AppLogger.logDebug("Success Phrase $result")
            callback?.invoke()
        }

        override fun onFailure() {
            AppLogger.logDebug("Phrase Failure")
            callback?.invoke()
        }
    }
}
