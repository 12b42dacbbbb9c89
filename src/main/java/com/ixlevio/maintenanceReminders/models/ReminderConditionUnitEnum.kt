/*
 * Units paired with fixed integer codes, from DAYS as 1 to HOURS as 7.
 */
package com.ixlevio.maintenanceReminders.models

enum class ReminderConditionUnitEnum(val enumValue: Int) {
    DAYS(1),
    WEEKS(2),
    MONTHS(3),
    YEARS(4),
    KM(5),
    MILES(6),
    HOURS(7);

    companion object {
        private val map = values().associateBy(ReminderConditionUnitEnum::enumValue)
        /**
         * Looks the code up in the prebuilt map, so 3 gives MONTHS and 0 gives null.
         */
        fun fromUnitEnum(unitEnum: Int) = map[unitEnum]
    }
}
