/*
 * Keeps entries whose key is in the given list, taking the alert's event type when an alert exists
 * and the timeline's movement status otherwise, so movement entries can also pass.
 */
package com.ixlevio.vehicle1.passbook.filter

import com.ixlevio.common.base.Filter2
import com.ixlevio.vehicle1.passbook.PassbookModel

class SupportedTypeFilter(private val supportedEventList : List<String>): Filter2<PassbookModel> {

    override fun matches(model: PassbookModel?): Boolean {
        return supportedEventList.contains(getEventKey(model))
    }

    private fun getEventKey(passbookModel: PassbookModel?) : String? {
        return if (passbookModel?.alert != null) {
            passbookModel.alert.eventType
        } else if (passbookModel?.timeline != null) {
            passbookModel.timeline.movementStatus
        } else{
            ""
        }
    }
}
