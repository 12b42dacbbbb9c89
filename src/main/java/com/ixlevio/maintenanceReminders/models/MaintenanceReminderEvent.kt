/*
 * Subclass of BaseError that carries a message, an optional object and a ReminderSource tag. Its
 * companion holds string constants used as message values.
 */
package com.ixlevio.maintenanceReminders.models

import com.ixlevio.errors.BaseError

class MaintenanceReminderEvent : BaseError {
    /**
     * Starts as MAINTENANCE_FRAGMENT. Only the three-argument constructor replaces it, and callers
     * can reassign it later because it is a var.
     */
    var source: ReminderSource = ReminderSource.MAINTENANCE_FRAGMENT

    constructor(message: String) : super(message)

    constructor(message: String, obj: Any?) : super(message, obj)

    constructor(message: String, obj: Any?, source: ReminderSource) : super(message, obj) {
        this.source = source
    }

    /**
     * Casing is mixed: the first three values are lowercase and the last three are uppercase, so
     * comparisons must use the exact strings.
     */
    companion object {
        const val SCHEDULE_LIST_RECEIVED = "schedule_list_received"
        const val REMINDER_LIST_RECEIVED = "reminder_list_received"
        const val UPDATE_REMINDER_LIST = "update_reminder_list"
        const val SERVICE_TASK_SELECTED_LIST_RECEIVED = "SERVICE_TASK_SELECTED_LIST_RECEIVED"
        const val SELECTED_VENDOR_RECEIVED = "SELECTED_VENDOR_RECEIVED"
        const val SELECTED_VEHICLE_RECEIVED = "SELECTED_VEHICLE_RECEIVED"
    }

    enum class ReminderSource {
        MAINTENANCE_FRAGMENT,
        SCHEDULE_DETAILS
    }
}
