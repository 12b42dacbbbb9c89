/*
 * Builds the document category tabs, each with the count of documents in that category from
 * DocumentDataManager as its subtitle. Vehicle, driver, consignor and user tabs appear only when
 * the matching permission check passes. Other is always added last. Tab ids are fixed per category
 * (vehicle 1 through other 5), so they don't follow list position: with only driver readable, the
 * first tab has id 2.
 */
package com.ixlevio.documents.filters

import com.ixlevio.R
import com.ixlevio.common.model.ActionableTab
import com.ixlevio.core.helper.getPhrasedString
import com.ixlevio.documents.DocumentDataManager
import com.ixlevio.landing.vehiclelist.VehicleListFragment
import com.ixlevio.permissions.PermissionsManager

object DocumentFilterUIProvider {

    private fun createTab(
        id: Int,
        tabText: String,
        docCount: String,
        textColor: Int
    ): ActionableTab {
        val actionableTab = ActionableTab()
        actionableTab.id = id
        actionableTab.name = tabText
        // Every tab gets type 1 and the same dark_gray color.
        actionableTab.type = 1
        actionableTab.subTitle = docCount
        actionableTab.color = textColor
        return actionableTab
    }

    suspend fun getFilterUiItems(): ArrayList<ActionableTab> {
        val actionableTabs = ArrayList<ActionableTab>()
            if (VehicleListFragment.hasVehiclesPermission()) {
                val name = actionableTabs.getPhrasedString(R.string.vehicle)
                val option = DocumentDataManager.getInstance().getVehicleDocuments()
                    .size.toString()
                actionableTabs.add(createTab(1, name, option, R.color.dark_gray))
            }
            // The == true comparison treats null permissions as unreadable, so the tab is left
            // out.
            if (PermissionsManager.getDriverPermissions()?.isReadable == true) {
                val name = actionableTabs.getPhrasedString(R.string.driver)
                val option = DocumentDataManager.getInstance().getDriverDocuments()
                    .size.toString()
                actionableTabs.add(createTab(2, name, option, R.color.dark_gray))
            }
            if (PermissionsManager.getConsignerPermissions()?.isReadable == true) {
                val name = actionableTabs.getPhrasedString(R.string.consignor)
                val option = DocumentDataManager.getInstance().getConsignerDocuments()
                    .size.toString()
                actionableTabs.add(createTab(3, name, option, R.color.dark_gray))
            }
            if (PermissionsManager.getUserPermissions()?.isReadable == true) {
                val name = actionableTabs.getPhrasedString(R.string.user)
                val option = DocumentDataManager.getInstance().getUserDocuments()
                    .size.toString()
                actionableTabs.add(createTab(4, name, option, R.color.dark_gray))
            }
            // Added without a check, so the returned list always holds at least one tab.
            val name = actionableTabs.getPhrasedString(R.string.other)
            val option = DocumentDataManager.getInstance().getOtherDocuments()
                .size.toString()
            actionableTabs.add(createTab(5, name, option, R.color.dark_gray))

        return actionableTabs
    }
}
