package com.ixlevio.core.utils.date

import com.ixlevio.constants.DateFormats
import java.text.SimpleDateFormat

/** yyyy-MM-dd in the user's time zone. */
val isoDateFormat: SimpleDateFormat
    get() = DateFormats.isoDateFormat()
