/*
 * Hosts a language-selection fragment and picks its look from the "source" extra: "onboarding"
 * gets a theme with no action bar and no toolbar, and any other value gets the app theme. Each
 * visible period, from onStart to onStop, is timed in milliseconds and sent to the tracker with
 * the current AnalyticsHub identifier.
 */
package com.ixlevio.language.activity

import android.os.Bundle
import com.ixlevio.R
import com.ixlevio.analytics.AnalyticsHub
import com.ixlevio.common.base.BaseFragmentContainerActivity
import com.ixlevio.core.helper.applyThemeToActionBar
import com.ixlevio.languageselect.LanguageSelectFragment
import com.ixlevio.tracking.events.AnalyticsTracker

class SelectLanguageActivity : BaseFragmentContainerActivity() {

    private var startTime: Long = 0L

    private fun logScreenDuration() {
        val duration = System.currentTimeMillis() - startTime
        AnalyticsTracker.trackScreenDuration(
            AnalyticsHub.userIdentifier,
            duration
        )
        // The identifier is replaced only after it has been reported, so any later report that
        // reads it gets "Select Language".
        AnalyticsHub.userIdentifier = "Select Language"
    }

    override val containerId get() = R.id.fragment_container

    /**
     * Matches the theme choice in onCreate, so the toolbar is hidden only for onboarding.
     */
    override fun isToolbarVisible() = intent.getStringExtra("source") != "onboarding"

    override fun onCreate(savedInstanceState: Bundle?) {
        val source = intent.getStringExtra("source")
        // setTheme runs before super.onCreate so the chosen theme applies when the window is
        // built.
        if (source == "onboarding") setTheme(R.style.LocoTheme_NoActionBar)
        else {
            setTheme(R.style.AppTheme)
            supportActionBar?.apply { applyThemeToActionBar() }
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_language)
        // With no "source" extra, no fragment is added; otherwise the source is passed to the
        // fragment and also used as its tag.
        source?.let { replaceFragment(LanguageSelectFragment.newInstance(it), false, it) }
    }

    override fun onStart() {
        super.onStart()
        startTime = System.currentTimeMillis()
    }

    override fun onStop() {
        super.onStop()
        logScreenDuration()
    }
}
