/*
 * Connects a list of ActionableTab items to the TabController bar through the ListController base.
 * The getters turn each tab's fields into what the bar shows, with fallbacks for null items. Each
 * filter tab gets a listener that restyles it and forwards a selected tab's id to the
 * MaintenanceReminderFragment as a status update. setUp() runs from init, after the constructor
 * properties are assigned.
 */
package com.ixlevio.reminders.tabs

import android.widget.ArrayAdapter
import com.ixlevio.R
import com.ixlevio.common.controller.ListController
import com.ixlevio.common.model.ActionableTab
import com.ixlevio.common.widget.TabController
import com.ixlevio.maintenanceReminders.fragments.MaintenanceReminderFragment

class ActionableTabAdapter(
    private val actionableTabList: List<ActionableTab>,
    private val customTabsBar: TabController,                         //custom tab bar
    val actionableListener: MaintenanceReminderFragment
) : ListController<ActionableTab>(actionableTabList, customTabsBar) {

    /**
     * Returns null for every input, so no ArrayAdapter backs these tabs.
     */
    override fun createAdapter(data: List<ActionableTab>?): ArrayAdapter<ActionableTab>? {
        return null
    }

    override fun getTabId(item: ActionableTab?): Int = item?.id ?: 0

    override fun getTabName(item: ActionableTab?): String = item?.name.orEmpty()

    override fun getTabType(item: ActionableTab?): Byte = item?.type ?: 0

    /**
     * The colour is a resource id, as ReminderTabsBuilder supplies; a null item falls back to the
     * black_alpha_50 resource.
     */
    override fun getTabColor(item: ActionableTab?): Int = item?.color ?: R.color.black_alpha_50

    override fun getTabSubtitle(item: ActionableTab?): String = item?.subTitle.orEmpty()

    fun getTabIconRes(item: ActionableTab?): Int = 0

    override fun clearTabs() {}

    override fun bindSpinnerTab(spinnerTab: TabController.SpinnerTab?) {}

    /**
     * Falls back to the first list item's tab when no filter tab has tabId. For example,
     * selectTab(9) with tabs 1 to 4 selects tab 1. first() throws on an empty list, so the list
     * must not be empty.
     */
    fun selectTab(tabId: Int) {
        var tabToScroll = customTabsBar.getFilterTab(tabId)
        if (tabToScroll == null)
            tabToScroll = customTabsBar.getFilterTab(actionableTabList.first().id)
        // The tab is selected before it is scrolled to, so the bar ends showing the tab it just
        // marked.
        customTabsBar.selectFilterTab(tabToScroll)
        customTabsBar.scrollToFilterTab(tabToScroll)
    }

    init {
        setUp()
    }

    //To Add listeners on tabs Namely - When particular tab is clicked ,something must happen
    override fun bindFilterTab(tab: TabController.FilterTab?) {
        tab?.setListener(object : TabController.FilterTabListener {

            override fun onTabDeselected(tab: TabController.FilterTab?) {
                tab?.applyDefaultStyle()
            }

            override fun onTabSelected(tab: TabController.FilterTab?) {
                tab?.applySelectedStyle()
                // A null tab reports status id 0.
                actionableListener.onUpdateStatus(tab?.id ?: 0)
            }

            override fun onTabTapped(tab: TabController.FilterTab?) {
            }
        })
    }
}
