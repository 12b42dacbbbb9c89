package com.ixlevio.reports.datepicker

import com.ixlevio.callback.DateRangePair

/**
 * Holds one picker choice: a type, a label, and an optional range and comparison range; the no-arg
 * form gives type 0 and nulls.
 */
class DateInterval(
    var type: Int,
    var label: String?,
    var range: DateRangePair<Long, Long>?,
    val rangeName: String?,
    var compareRange: DateRangePair<Long, Long>? = null,
) {
    constructor() : this(0, null, null, null)
}
