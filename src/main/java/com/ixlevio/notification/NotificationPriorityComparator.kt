package com.ixlevio.notification

/**
 * Sorts in ascending priority. For example, type 1 against type 2 gives 2 - 3 = -1, so type 1
 * comes first. Type 3 and unlisted types map to 1 and sort ahead of all listed types.
 */
class NotificationPriorityComparator : Comparator<LocoNotification> {
    override fun compare(o1: LocoNotification?, o2: LocoNotification?): Int {
        val p1 = getPriorityFromType(o1?.type!!)
        val p2 = getPriorityFromType(o2?.type!!)
        return p1 - p2
    }

    // Maps a notification type to its sort priority; unlisted types share the lowest value.
    private fun getPriorityFromType(type: Int): Int {
        return when (type) {
            1 -> 2
            2 -> 3
            4 -> 4
            5 -> 6
            6 -> 7
            7 -> 8
            8 -> 9
            9 -> 10
            else -> 1
        }
    }
}
