/*
 * Logs the position of each newly selected card-screen tab to AnalyticsLogger; reselection and
 * unselection do nothing.
 */
package com.ixlevio.cards.controller

import com.google.android.material.tabs.TabLayout
import com.ixlevio.analytics.AnalyticsLogger

internal class TabSelectionListener : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        AnalyticsLogger.logCardScreenTab(tab.position)
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

}
