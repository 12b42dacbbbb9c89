/*
 * Statuses with integer codes. fromStatus maps a code back through a prebuilt map and returns null
 * for an unknown code such as 0.
 */
package com.ixlevio.maintenanceReminders.models

enum class ReminderStatus(val value: Int) {
    INITIATED(1),
    UPCOMING(2),
    OVERDUE(3),
    COMPLETED(4);

    companion object {
        private val map = values().associateBy(ReminderStatus::value)
        fun fromStatus(status: Int) = map[status]
    }
}
