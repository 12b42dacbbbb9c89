/*
 * Groups input requests by the calendar day of their start time. groupByDate puts them in lists
 * keyed by slash-formatted date strings, and buildGroups wraps each list in an InputReportGroup
 * with no further pages. sortGroups then orders the groups by parsing each key back into a Date,
 * because string order in the TreeMap need not be date order. Within a day, requests keep their
 * input order.
 */
package com.ixlevio.reports.input

import javax.inject.Inject

import com.ixlevio.constants.DateFormats
import java.text.ParseException
import java.util.Collections
import java.util.Date
import java.util.TreeMap

class InputReportProcessor @Inject constructor() {

    fun groupRequests(inputRequestResponseDataList: List<InputRequestResponseData>): Map<String, InputReportGroup> {
        val group1 = groupByDate(inputRequestResponseDataList)
        val groups = buildGroups(group1)
        return sortGroups(groups)
    }

    private fun buildGroups(map: Map<String, List<InputRequestResponseData>>): Map<String, InputReportGroup> {
        val result = HashMap<String, InputReportGroup>()
        map.keys.forEach {
            val group = InputReportGroup()
            group.key = it
            group.hasMore = false
            // The cast only restates the list type. Each key comes from map.keys, so the lookup
            // finds a list.
            group.items = map[it] as List<InputRequestResponseData>
            result[it] = group
        }
        return result
    }

    private fun groupByDate(inputRequestResponseDataList: List<InputRequestResponseData>): Map<String, MutableList<InputRequestResponseData>> {
        val groups = TreeMap<String, MutableList<InputRequestResponseData>>()
        inputRequestResponseDataList.forEach { requestResponse ->
            val key = DateFormats.slashDateFormat().format(Date(requestResponse.startTime ?: 0))
            if (!groups.containsKey(key)) {
                groups[key] = ArrayList<InputRequestResponseData>().apply {
                    add(requestResponse)
                }
            } else {
                groups[key]?.add(requestResponse)
            }
        }
        return groups
    }

    private fun sortGroups(groups: Map<String, InputReportGroup>): Map<String, InputReportGroup> {
        val keys = ArrayList(groups.keys)
        // A key that fails to parse turns the ParseException into an IllegalArgumentException,
        // which aborts the sort.
        Collections.sort(keys) { o1, o2 ->
            compareDates(o1, o2)
        }
        // A LinkedHashMap keeps the sorted insertion order for callers. A HashMap would lose it.
        val sortedGroups = LinkedHashMap<String, InputReportGroup>()
        for (key in keys) {
            sortedGroups[key] = groups[key]!!
        }
        return sortedGroups
    }

    private fun compareDates(o1: String, o2: String): Int {
        try {
            val formatter = DateFormats
            return formatter.slashDateFormat().parse(o1).compareTo(formatter.slashDateFormat().parse(o2))
        } catch (e: ParseException) {
            throw IllegalArgumentException(e)
        }

    }
}
