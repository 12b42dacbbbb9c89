/*
 * Keeps entries whose alert event type is in the list; entries with no alert, or an alert with no
 * event type, never match.
 */
package com.ixlevio.vehicle1.passbook.filter

import com.ixlevio.common.base.Filter2
import com.ixlevio.vehicle1.passbook.PassbookModel

class SupportedEventFilter(private val supportedEventList : List<String>): Filter2<PassbookModel> {

    override fun matches(model: PassbookModel?): Boolean {
        return supportedEventList.contains(model?.alert?.eventType)
    }
}
