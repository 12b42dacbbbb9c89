/*
 * Builds the filter tabs for a card list from two shared data managers, one holding prepaid cards
 * and one holding fastags. Tabs only appear when the user has the required access and the session
 * is in the India region. Prepaid cards get a single count tab. Fastags get either one summary tab
 * (when prepaid cards are shown) or a breakdown into status tabs. Each tab carries a numeric id, a
 * count string and an optional color resource.
 */
package com.ixlevio.fastag.filter

import android.content.Context
import com.ixlevio.R
import com.ixlevio.common.manager.data.FasTagDataManager
import com.ixlevio.common.manager.data.PrepaidCardDataManager
import com.ixlevio.common.model.ActionableTab
import com.ixlevio.core.ui.SessionManager
import com.ixlevio.dashboard.tabs.binding.CardListFragment

object FastagFilterProvider {

    /**
     * Every tab gets type 1, and color falls back to 0 when no color resource is passed.
     */
    private fun createTab(id: Int, name: String, subTitle: String, color: Int = 0): ActionableTab {
        val actionableTab = ActionableTab()
        actionableTab.id = id
        actionableTab.name = name
        actionableTab.type = 1
        actionableTab.subTitle = subTitle
        actionableTab.color = color
        return actionableTab
    }

    /**
     * Example: with 3 prepaid cards, 5 fastags and all access granted, the result is two tabs
     * whose subtitles are "3" and "5".
     */
    suspend fun getFilterUiItems(context: Context): ArrayList<ActionableTab> {
        val prepaidList = PrepaidCardDataManager.getInstance().dataList
        val fasTagList = FasTagDataManager.getInstance().getDataList()
        // Returns before any access or region check, so two empty sources always give an empty
        // list.
        if (prepaidList.isNullOrEmpty() && fasTagList.isNullOrEmpty()) {
            return arrayListOf()
        }
        val tabs = arrayListOf<ActionableTab>()
        val prepaidCount = prepaidList.size
        if (prepaidCount > 0 &&
            CardListFragment.hasReadWriteAccess() &&
            SessionManager.isIndiaRegion()
        ) {
            tabs.add(
                createTab(2, context.getString(R.string.prepaid), prepaidCount.toString())
            )
        }
        val fastagCount = fasTagList.size
        if (fastagCount >= 0 && (
                CardListFragment.hasFastagAccess() &&
                    SessionManager.isIndiaRegion()
                )
        ) {
            // With prepaid cards shown, fastags get a single summary tab
            if (!prepaidList.isNullOrEmpty() && CardListFragment.hasReadWriteAccess()) {
                tabs.add(
                    createTab(4, context.getString(R.string.fastag_text), fastagCount.toString())
                )
                return tabs
            }
            // No fastags and no summary tab means no status tabs are built.
            if (fastagCount == 0) return tabs
            // These counts come from separate manager calls rather than from the list size. They
            // are added in display order, not id order: 10, 13, 15, 11, 12, 14.
            val totalFastag =
                FasTagDataManager.getInstance().allRequestedFastag().toInt()
            val open =
                FasTagDataManager.getInstance().openFastagCount().toInt()
            val applied =
                FasTagDataManager.getInstance().appliedFastagCount().toInt()
            val dispatched =
                FasTagDataManager.getInstance().dispatchedFastagCount().toInt()
            val active =
                FasTagDataManager.getInstance().activeFastagCount().toInt()
            val rejected =
                FasTagDataManager.getInstance().rejectedFastagCount().toInt()

            // One tab per fastag status, each with its count
            tabs.add(
                createTab(10, context.getString(R.string.fastag_text), totalFastag.toString(), R.color.black_alpha_50)
            )
            tabs.add(
                createTab(13, context.getString(R.string.active), active.toString(), R.color.running_color)
            )
            tabs.add(
                createTab(15, context.getString(R.string.no_fastag), open.toString(), R.color.no_fastag_grey)
            )

            tabs.add(
                createTab(11, context.getString(R.string.under_verification), applied.toString(), R.color.awaiting_data_color)
            )

            tabs.add(
                createTab(12, context.getString(R.string.dispatched), dispatched.toString(), R.color.dull_orange_two)
            )

            tabs.add(
                createTab(14, context.getString(R.string.rejected), rejected.toString(), R.color.device_offline_color)
            )
        }
        // If fastag access or the region check fails, only the prepaid tab, if any, is returned.
        return tabs
    }
}
