/*
 * Event carrying a message string and an optional payload. The companion names the two messages
 * that the date-time picker posts.
 */
package com.ixlevio.datetimepicker

class DateTimePickerEventBus @JvmOverloads constructor(message: String, `object`: Any? = null) {

    var message: String
        protected set

    var `object`: Any? = null
        protected set


    init { this.message = message; this.`object` = `object` }


    companion object {
        const val DATE_SELECTED = "date_selected"

        const val DATE_SELECT_CANCEL = "date_selected_cancel"
    }
}
