/*
 * Suspend function object that loads the FASTag filter tabs from FastagFilterProvider using the
 * fragment's context.
 */
package com.ixlevio.dashboard.tabs.binding

import com.ixlevio.common.model.ActionableTab
import com.ixlevio.fastag.filter.FastagFilterProvider
import kotlinx.coroutines.CoroutineScope

internal class DeferredFiltersLoader(
    private val fragment: CardListFragment,
) : suspend (CoroutineScope) -> ArrayList<ActionableTab> {
    override suspend fun invoke(scope: CoroutineScope): ArrayList<ActionableTab> {
        // requireContext throws if the fragment is not attached when this runs.
        val context = fragment.requireContext()
        return FastagFilterProvider.getFilterUiItems(context)
    }
}
