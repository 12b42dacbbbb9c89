/*
 * Builds the four fixed reminder filter tabs from a count model: all, complete, upcoming and
 * overdue, with ids 1 to 4. Each count becomes the tab's subtitle, and each tab gets a status
 * colour resource.
 */
package com.ixlevio.reminders.tabs

import com.ixlevio.R
import com.ixlevio.common.model.ActionableTab
import com.ixlevio.core.helper.getPhrasedString
import com.ixlevio.maintenanceReminders.models.RemindersCountModel

object ReminderTabsBuilder {

    private fun createTab(id: Int, title: String, count: Int, color: Int): ActionableTab {
        return ActionableTab().apply {
            this.id = id
            this.name = title
            // Every tab built here has type 1.
            this.type = 1
            this.subTitle = count.toString()
            this.color = color
        }
    }

    /**
     * A null model still yields all four tabs, each with subtitle "0". For example, a model with
     * overdue = 5 gives tab 4 the subtitle "5".
     */
    fun buildTabs(data: RemindersCountModel?): ArrayList<ActionableTab> {
        val tabs = arrayListOf<ActionableTab>()

        tabs.add(createTab(1, tabs.getPhrasedString(R.string.all_text), data?.all ?: 0,
            R.color.dark_gray))

        tabs.add(createTab(2, tabs.getPhrasedString(R.string.complete), data?.completed ?: 0,
            R.color.running_color))

        tabs.add(createTab(3, tabs.getPhrasedString(R.string.upcoming), data?.upcoming ?: 0,
            R.color.awaiting_data_color)
        )

        tabs.add(createTab(4, tabs.getPhrasedString(R.string.overdue), data?.overdue ?: 0,
            R.color.stopped_color))

        return tabs
    }
}
