/*
 * Connects the status tabs to a TabController bar through ListController, which receives the tab
 * list and bar and is set up in init. Selecting a tab restyles it and reports that tab's id to the
 * DashboardCallback. Deselecting restores the default style. The getters read each tab's name, id,
 * colour, subtitle and type, with empty or zero fallbacks for a null tab. selectTab lets callers
 * pick and reveal a tab by position.
 */
package com.ixlevio.reportIssue.tabs

import android.widget.ArrayAdapter
import com.ixlevio.R
import com.ixlevio.common.controller.ListController
import com.ixlevio.common.model.ActionableTab
import com.ixlevio.common.widget.TabController
import com.ixlevio.landing.landingdashboard.callback.DashboardCallback

class IssueTabsAdapter(
    actionableTabList: List<ActionableTab>,
    customTabsBar: TabController,
    actionableListener: DashboardCallback
) : ListController<ActionableTab>(actionableTabList, customTabsBar) {

    private val tabsBar : TabController = customTabsBar
    val listener : DashboardCallback = actionableListener

    init {
        setUp()
    }

    override fun bindFilterTab(tab: TabController.FilterTab?) {
        tab?.setListener(object : TabController.FilterTabListener {
            override fun onTabSelected(tab: TabController.FilterTab?) {
                tab?.applySelectedStyle()
                // Passes the tab's id, not its position, so with StatusTabsBuilder tabs, selecting
                // Resolved reports 3. A null tab reports 0.
                listener.onUpdateStatus(tab?.id ?: 0)
            }

            override fun onTabTapped(tab: TabController.FilterTab?) {
                //no-op
            }

            override fun onTabDeselected(tab: TabController.FilterTab?) {
                tab?.applyDefaultStyle()
            }
        })
    }

    override fun clearTabs() {
        // no-op
    }

    override fun bindSpinnerTab(spinnerTab: TabController.SpinnerTab?) {
        // no-op
    }

    override fun getTabName(tab: ActionableTab?): String = tab?.name ?: ""

    override fun defaultPosition(tab: ActionableTab?): Int {
        return 0
    }

    override fun getTabId(tab: ActionableTab?): Int  {
        return         tab?.id  ?: 0
    }

    override fun getTabColor(tab: ActionableTab?): Int =
        tab?.color  ?: R.color.black_alpha_50

    override fun getTabSubtitle(tab: ActionableTab?): String = tab?.subTitle ?: ""

    override fun getTabType(tab: ActionableTab?): Byte = tab?.type ?: 0

    /**
     * Returns no ArrayAdapter, since these tabs are filter tabs rather than spinner entries.
     */
    override fun createAdapter(elements: List<ActionableTab>?): ArrayAdapter<ActionableTab>? = null

    /**
     * Looks up the filter tab at the given bar position, selects it and scrolls the bar so that
     * tab is visible.
     */
    fun selectTab(position : Int) {
        val filterTab: TabController.FilterTab = tabsBar.getFilterTab(position)
        tabsBar.selectFilterTab(filterTab)
        tabsBar.scrollToFilterTab(filterTab)
    }


}
