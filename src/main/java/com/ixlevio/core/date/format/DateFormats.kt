package com.ixlevio.core.date.format

import com.ixlevio.constants.DateFormats
import java.text.SimpleDateFormat

/** dd MMM, hh:mm a -> "15 Mar, 02:30 PM" in the user's time zone. */
val dateTimeAmPmFormat: SimpleDateFormat
    get() = DateFormats.createFormat("dd MMM, hh:mm a")
