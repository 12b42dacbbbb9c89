/*
 * Feeds a list of ActionableTab into a TabController through ListController, answering its
 * questions about each tab's name, id, type, color and subtitle, with a fallback when the tab is
 * null. setUp runs in init. Filter tabs get a listener that restyles them on selection changes and
 * passes the selected tab's id to the fragment's onUpdateStatus. selectTab lets a caller pick a
 * tab by id.
 */
package com.ixlevio.documents.filters

import android.widget.ArrayAdapter
import com.ixlevio.R
import com.ixlevio.common.controller.ListController
import com.ixlevio.common.model.ActionableTab
import com.ixlevio.common.widget.TabController
import com.ixlevio.common.widget.TabController.FilterTab
import com.ixlevio.common.widget.TabController.SpinnerTab
import com.ixlevio.documents.fragments.add.DocumentListFragment

class ActionableTabAdapter(
    private val actionableTabList: List<ActionableTab>, private val customTabsBar: TabController,
    val actionableListener: DocumentListFragment
) : ListController<ActionableTab>(actionableTabList, customTabsBar) {

    override fun defaultPosition(defaultItem: ActionableTab?): Int {
        return 0
    }

    override fun createAdapter(items: List<ActionableTab>): ArrayAdapter<ActionableTab>? {
        return null
    }

    override fun getTabName(tab: ActionableTab?): String {
        // The null fallbacks give a name of "", an id of 0, a type of 0 and an empty subtitle.
        return tab?.name ?: ""
    }

    override fun getTabId(tab: ActionableTab?): Int {
        return tab?.id ?: 0
    }

    override fun getTabType(tab: ActionableTab?): Byte {
        return tab?.type ?: 0
    }

    override fun getTabColor(tab: ActionableTab?): Int {
        // The fallback is a color resource id, not a resolved color value.
        return tab?.color ?: R.color.black_alpha_50
    }

    override fun getTabSubtitle(tab: ActionableTab?): String {
        return tab?.subTitle.orEmpty()
    }

    /**
     * An unknown id falls back to the first tab in the list, and an empty list makes first() throw
     * NoSuchElementException.
     */
    fun selectTab(id: Int) {
        var key = customTabsBar.getFilterTab(id)
        if (key == null) {
            key = customTabsBar.getFilterTab(actionableTabList.first().id)
        }
        customTabsBar.selectFilterTab(key)
        customTabsBar.scrollToFilterTab(key)
    }

    init {
        setUp()
    }

    override fun bindFilterTab(filterTab: FilterTab?) {
        filterTab?.setListener(object : TabController.FilterTabListener {
            override fun onTabSelected(filterTab: FilterTab?) {
                filterTab?.applySelectedStyle()
                // A null tab sends id 0 to the listener.
                actionableListener.onUpdateStatus(filterTab?.id ?: 0)
            }

            override fun onTabDeselected(filterTab: FilterTab?) {
                filterTab?.applyDefaultStyle()
            }

            override fun onTabTapped(filterTab: FilterTab?) {
            }
        })
    }

    override fun bindSpinnerTab(spinnerTab: SpinnerTab?) {
    }

    override fun clearTabs() {
    }
}
