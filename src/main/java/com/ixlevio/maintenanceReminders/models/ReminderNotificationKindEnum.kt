/*
 * Notification channels, each paired with a fixed integer code, with no reverse lookup defined
 * here.
 */
package com.ixlevio.maintenanceReminders.models

enum class ReminderNotificationKindEnum(val enumValue: Int) {
    PUSH_NOTIFICATION(1),
    SMS(2),
    EMAIL(3)
}
