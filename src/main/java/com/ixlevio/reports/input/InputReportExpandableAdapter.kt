/*
 * Adapts a map of group key to PagedResult for an ExpandableListView. Each key is a group, and the
 * items of its PagedResult are that group's children, shown as InputRequestResponseData rows.
 * keyList holds the map's keys in iteration order, and every position method resolves through it.
 * Header and row views are recycled through holders kept in each view's tag.
 */
package com.ixlevio.reports.input

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import com.ixlevio.binding.InputListHeadingBinding
import com.ixlevio.binding.InputListItemBinding
import com.ixlevio.models.PagedResult

class InputReportExpandableAdapter(
    private val context: Context,
    private var inflater: LayoutInflater,
    private var inputReportKeyConfigMap: Map<String, PagedResult<*>>,
    private val inputReportType: String
) : BaseExpandableListAdapter() {
    /**
     * Built from the same map instance as the controller's keyList, so group positions from list
     * clicks index both lists alike.
     */
    private val keyList: MutableList<String> = mutableListOf()

    init {
        keyList.addAll(inputReportKeyConfigMap.keys)
    }

    fun updateData(expense: Map<String, PagedResult<*>>) {
        this.inputReportKeyConfigMap = expense
        keyList.clear()
        this.keyList.addAll(inputReportKeyConfigMap.keys)
        // Keys are rebuilt first, so the list redraws against the new keys.
        notifyDataSetChanged()
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any? =
        inputReportKeyConfigMap[keyList[groupPosition]]?.items?.get(childPosition)

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        // Child ids are the child index alone, so they repeat across groups.
        return childPosition.toLong()
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View? {
        // Every item must be an InputRequestResponseData, or this cast throws ClassCastException.
        val child = getChild(groupPosition, childPosition) as InputRequestResponseData

        val childViewHolder: InputChildViewHolder =
            if (convertView == null) {
                val itemBinding = InputListItemBinding.inflate(LayoutInflater.from(context))
                val viewHolder = InputChildViewHolder(itemBinding.root, itemBinding)
                // The holder is stored in the tag so that a recycled convertView can reuse it
                // below.
                viewHolder.rootView?.tag = viewHolder
                viewHolder
            } else {
                (convertView.tag as InputChildViewHolder)
            }
        childViewHolder.bindData(child)
        return childViewHolder.rootView
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // A position whose key is missing from the map throws instead of reporting 0 children.
        val group = inputReportKeyConfigMap[keyList[groupPosition]] ?: throw IllegalStateException("")
        return group.items?.size ?: 0
    }

    override fun getGroup(groupPosition: Int): Any = this.keyList[groupPosition]

    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()


    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View? {
        val listViewHolder: ChartListParentViewHolder =
            if (convertView == null) {
                val itemBinding = InputListHeadingBinding.inflate(LayoutInflater.from(context))
                val viewHolder =
                    ChartListParentViewHolder(itemBinding.root, itemBinding)
                viewHolder.rootView?.tag = viewHolder
                viewHolder
            } else {
                (convertView.tag as ChartListParentViewHolder)
            }
        listViewHolder.bindGroup(
            inputReportType,
            this.keyList,
            groupPosition, inputReportKeyConfigMap, isExpanded
        )
        return listViewHolder.rootView
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = true


    override fun getGroupCount(): Int = this.keyList.size


    /**
     * Ids are positions, so they stay stable only while the key list keeps its order.
     */
    override fun hasStableIds(): Boolean = true
}
