/*
 * Event that carries a message, built on BaseError from a message alone or a message plus optional
 * data.
 */
package com.ixlevio.maintenanceReminders.models

import com.ixlevio.errors.BaseError

class ServiceScheduleEvent : BaseError {
    constructor(message: String) : super(message)

    constructor(message: String, data: Any?) : super(message, data)

    companion object {
        // Message codes for schedule create and update outcomes.
        const val SCHEDULE_CREATED_SUCCESS = "SCHEDULE_CREATED_SUCCESS"
        const val SCHEDULE_UPDATED_SUCCESS = "SCHEDULE_UPDATED_SUCCESS"
    }

}
