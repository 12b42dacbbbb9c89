package com.ixlevio.maintenanceReminders.models

enum class ReminderConditionKindEnum(val enumValue: Int) {
    BY_TIME(1),
    BY_MILEAGE(2),
    BY_ENGINE_RUNNING(3)
}
