/*
 * Subclass of BaseError whose two constructors pass a message, and optionally an object, straight
 * to the superclass.
 */
package com.ixlevio.maintenanceReminders.models

import com.ixlevio.errors.BaseError

class MaintenanceDeepLinkEvent : BaseError {
    constructor(message: String) : super(message)

    constructor(message: String, obj: Any?) : super(message, obj)

    companion object {
        // This is the only message constant defined for this type.
        const val OPEN_REMINDER_LIST_SCREEN = "OPEN_REMINDER_LIST_SCREEN"
    }
}
