package com.ixlevio.cards.controller

import com.google.android.material.tabs.TabLayout
import com.ixlevio.analytics.AnalyticsLogger

internal class TabSelectionListener : TabLayout.d_2 {

    override fun d(tab: TabLayout.g_2) {
        AnalyticsLogger.logCardScreenTab(tab.g())
    }

    override fun a(tab: TabLayout.g_2) {
    }

    override fun g(tab: TabLayout.g_2) {
    }

}
