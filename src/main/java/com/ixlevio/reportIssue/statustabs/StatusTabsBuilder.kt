/*
 * Builds the four status tabs shown above the existing-issues list. Each tab carries a label, a
 * colour and the count of issues in its status. Status codes are 0 pending, 1 in progress and 2
 * resolved, with -1 meaning all issues. TabStyle maps a code to a colour and a label, and any
 * unknown code falls back to black_alpha_50 and the all label.
 */
package com.ixlevio.reportIssue.statustabs

import android.content.Context
import androidx.annotation.ColorRes
import com.ixlevio.R
import com.ixlevio.common.model.ActionableTab
import com.ixlevio.reportIssue.models.ExistingIssuesModel

class StatusTabsBuilder(context: Context, existingIssuesList : List<ExistingIssuesModel>)  {
    private val context : Context = context
    private val issues : List<ExistingIssuesModel> = existingIssuesList
    private fun buildTab(type: Int, id:Int) = ActionableTab().apply {
        this.id = id
        name = getLabel(context, type)
        // Every tab's own type field is set to 1, whatever status code it was built for.
        this.type = 1
        subTitle = countIssues(type).toString()
        color = getColor(type)
    }

    /**
     * Counts issues with the given status code, or all issues for -1. For statuses [0, 2, 2] the
     * counts are 3 for all, 1 for pending, 0 for in progress and 2 for resolved.
     */
    private fun countIssues(type: Int): Int {
        // -1 stands for all issues
        if(type == -1) {
            return issues.size
        }
        return  issues.filter { it.status == type }.size
    }

    companion object TabStyle {
        @ColorRes
        fun getColor(type: Int) = when(type) {
            0 ->  R.color.stopped_color
            1 ->  R.color.light_orange
            2 ->  R.color.running_color
            else -> R.color.black_alpha_50
        }

        fun getLabel(context: Context, type: Int) = when(type) {
            0 -> context.getString(R.string.pending_status)
            1 -> context.getString(R.string.in_progress)
            2 -> context.getString(R.string.resolved_text)
            else -> context.getString(R.string.all_text)
        }
    }

    /**
     * Tabs appear in the order All, Resolved, Pending, In progress. Their ids are 0, 3, 1 and 2,
     * so a tab's id is not its list position.
     */
    fun buildTabs(): ArrayList<ActionableTab> {
        val tabsList = ArrayList<ActionableTab>()
        tabsList.apply {
            add(buildTab(-1, 0))
            add(buildTab(2, 3))
            add(buildTab(0, 1))
            add(buildTab(1, 2))
        }
        return tabsList
    }
}
