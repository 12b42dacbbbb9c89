/*
 * Binds one group header of the input report list. It shows the group's key as the date text and
 * the summed duration of the group's items.
 */
package com.ixlevio.reports.input

import android.content.Context
import android.view.View
import com.ixlevio.R
import com.ixlevio.binding.InputListHeadingBinding
import com.ixlevio.common.widget.card.ArrowCardViewHolder
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.ui.TimeUtils
import com.ixlevio.models.PagedResult

class ChartListParentViewHolder(
    val rootView: View?,
    itemBinding: InputListHeadingBinding
) :
    ArrowCardViewHolder<String, Map<String, PagedResult<*>>>(
        itemBinding
    ) {
    private val viewContext: Context = itemBinding.root.context

    init {
        AppComponentHolder.getInstance().getAppComponent().inject(this)
    }

    fun bindGroup(
        expenseListType: String,
        list: MutableList<String>?,
        groupPosition: Int,
        v: Map<String, PagedResult<*>>,
        isExpanded: Boolean
    ) {
        super.bindItem(expenseListType, list.orEmpty(), groupPosition, v, isExpanded)

        // A null list gives a null group, which leaves both texts as they were. The cast below
        // checks only that items is a List, and element types are not checked until use.
        val group = v[list?.get(groupPosition)]
        (group?.items as? List<InputRequestResponseData>)?.let {
            // Sums endTime minus startTime for each item, counting a missing start as 0 and an
            // item without an end as 0: spans 1000–4000 and 5000–6000 total 4000.
            var totalTime = 0L
            for (data in it) {
                totalTime += data.endTime?.let { endTime -> endTime - (data.startTime ?: 0) } ?: 0
            }
            val totalLength =
                TimeUtils.formatElapsed(totalTime.toDouble(), viewContext).let { duration ->
                    if (duration.isEmpty()) {
                        // Fallback text for when formatElapsed gives nothing to show.
                        viewContext.getString(R.string.no_data)
                    } else duration
                }
            binding.durationText.text =
                totalLength
            binding.dateText.text = list?.get(groupPosition)
        }
    }
}
