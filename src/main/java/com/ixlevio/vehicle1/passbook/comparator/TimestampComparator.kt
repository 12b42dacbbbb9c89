/*
 * Takes each entry's start timestamp from its timeline when one is present, otherwise from its
 * alert, and compares the second value against the first. For example, timestamps 100 and 200 give
 * 200.compareTo(100) = 1, so the 200 entry is placed ahead.
 */
package com.ixlevio.vehicle1.passbook.comparator

import com.ixlevio.vehicle1.passbook.PassbookModel

// Orders newest first by start timestamp; entries without a timestamp sort last.
class TimestampComparator : Comparator<PassbookModel> {

    override fun compare(first: PassbookModel?, second: PassbookModel?): Int {
        val timestampA = getTimestamp(first)
        val timestampB = getTimestamp(second)

        if (timestampA != null) {
            // Equal timestamps reach this branch and return their difference, which is 0.
            if (timestampB?.compareTo(timestampA) == 0) {
                timestampB?.let {
                    return it - timestampA
                }
            }
            if (timestampB != null) {
                return timestampB.compareTo(timestampA)
            }
        }
        if (timestampA != null) return -1
        if (timestampB != null) return 1
        return 0
    }

    private fun getTimestamp(passbookModel: PassbookModel?) : Int? {
        return when {
            passbookModel?.timeline != null -> {
                passbookModel.timeline.startedTs

            }
            passbookModel?.alert != null -> {
                // An alert's start value is narrowed to Int with toInt() before comparison.
                passbookModel.alert.startedTS?.toInt()
            }
            else -> {
                null
            }
        }
    }
}
