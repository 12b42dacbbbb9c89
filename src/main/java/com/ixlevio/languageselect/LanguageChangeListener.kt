/*
 * Implemented by a host activity to learn that a language change was confirmed.
 */
package com.ixlevio.languageselect

interface LanguageChangeListener {
    fun onLanguageConfirmed()
}
