package com.ixlevio.core.constants

object Constants {
    /** Marker tag id of a trip's start and end, apart from the truck (0), start (1) and end (2) ids of the history map. */
    const val TRIP_MARKER = 3
}
