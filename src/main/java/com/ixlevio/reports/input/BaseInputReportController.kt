/*
 * Keeps a bar chart and an expandable list in step. Each key in keyList indexes dataMap, and a
 * group's hasMore flag records whether it is expanded, so at most one group stays open after a
 * click or a chart selection. Group clicks highlight the matching bar, and chart selections expand
 * the matching group. keyList must be assigned before either of them arrives.
 */
package com.ixlevio.reports.input

import android.util.SparseIntArray
import android.view.View
import android.widget.ExpandableListView
import com.github.mikephil.charting.charts.BarLineChartBase
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.ixlevio.common.widget.SwipeRefreshBaseViewHolder
import com.ixlevio.binding.InputReportBinding
import com.ixlevio.models.PagedResult

open class BaseInputReportController(
    private val itemBinding: InputReportBinding
) : SwipeRefreshBaseViewHolder(itemBinding.root), OnChartValueSelectedListener {

    protected var flatPositions: SparseIntArray? = null
    protected var dataMap: Map<String, PagedResult<*>> = HashMap()
    protected lateinit var keyList: List<String>
    private var suppressCallbacks = false

    override fun onRefresh() {}

    private fun collapseAllGroups() {
        for (i in 0 until keyList.size) {
            dataMap[keyList[i]]?.hasMore = false
            itemBinding.partialInputReport.inputReportExpandLv.collapseGroup(i)
        }
        refreshFlatPositions()
    }

    private fun handleGroupClick(chart: BarLineChartBase<*>?, listView: ExpandableListView?, view: View?, groupPosition: Int, id: Long): Boolean {
        // Stops the highlightValue call below from re-entering onValueSelected.
        suppressCallbacks = true
        val pos = flatPositions?.size() ?: 0
        var isExpanded: Boolean? = null
        if (groupPosition < 12) {
            chart?.apply {
                val flattenedGroup = dataMap[keyList[groupPosition]]
                // Bars run in reverse group order: with 5 groups, group 0 is x 4. A group that is
                // already expanded gets x -1 instead, as it is about to close.
                highlightValue(if (flattenedGroup?.hasMore == true) -1f else (pos - 1 - groupPosition).toFloat(), 0)
            }
        }
        val flattenedGroup = dataMap[keyList[groupPosition]]
        // Read before collapseAllGroups clears every flag.
        isExpanded = flattenedGroup?.hasMore
        collapseAllGroups()
        dataMap[keyList[groupPosition]]?.hasMore = isExpanded != true
        if (isExpanded == true) listView?.collapseGroup(groupPosition)
        else listView?.expandGroup(groupPosition)
        refreshFlatPositions()
        suppressCallbacks = false
        // Returning true consumes the click, so the list skips its own expand toggle.
        return true
    }

    // Maps each group index to its position in the flattened list
    protected fun refreshFlatPositions() {
        flatPositions?.clear()
        var idx = 0
        var pos = 0
        for (key in keyList) {
            flatPositions?.put(idx++, pos)
            // An expanded group takes its header row plus one row per item: if A is expanded with
            // 3 items, B lands at 4.
            pos += if (dataMap[key]?.hasMore == true) (dataMap[key]?.items?.size ?: 0) + 1 else 1
        }
    }

    protected fun setGroupClickListener(chart: BarLineChartBase<*>?) {
        itemBinding.partialInputReport.inputReportExpandLv.setOnGroupClickListener { listView, view, groupPosition, id ->
            handleGroupClick(chart, listView, view, groupPosition, id)
        }
    }

    override fun onValueSelected(e: Entry, h: Highlight) {
        if (suppressCallbacks) return
        collapseAllGroups()
        // The entry's data is the group key, matched against both dataMap and keyList.
        dataMap[e.data]?.hasMore = true
        itemBinding.partialInputReport.inputReportExpandLv.expandGroup(keyList.indexOf(e.data))
    }

    override fun onNothingSelected() {}
}
