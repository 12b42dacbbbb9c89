package com.ixlevio.i.interval

import com.ixlevio.R
import com.ixlevio.callback.DateRangePair
import com.ixlevio.core.helper.getPhrasedString

object IntervalFactory {

    /**
     * We need a Mapping between UI string and Actual value, for example,
     * we need a mapping between 5 mins & 5, where 5 is used as interval parameter
     * in the API
     * @param intervalsList is a list of Intervals
     * @return a list of DateRangePair(UIString, IntervalValue)
     */
    fun buildIntervals(intervalsList: List<Int>): List<DateRangePair<String, Int>> {
        // Input order is kept. Unknown values are dropped and duplicates produce repeated entries.
        val outList = arrayListOf<DateRangePair<String, Int>>()
        for (interval in intervalsList) {
            when (interval) {
                // 1 is labelled as one hour but maps to 60, the same API value as the 60 entry.
                1 -> outList.add(
                    DateRangePair(
                        String.format(
                            getPhrasedString(R.string.int_s_str),
                            1, getPhrasedString(R.string.hour_string)
                        ),
                        60
                    )
                )
                // The remaining values map to themselves, labelled with the interval_minutes
                // format.
                5 -> outList.add(DateRangePair(String.format(getPhrasedString(R.string.interval_minutes), 5), 5))
                15 -> outList.add(DateRangePair(String.format(getPhrasedString(R.string.interval_minutes), 15), 15))
                30 -> outList.add(DateRangePair(String.format(getPhrasedString(R.string.interval_minutes), 30), 30))
                60 -> outList.add(DateRangePair(String.format(getPhrasedString(R.string.interval_minutes), 60), 60))
                else -> {
                    // do nothing
                }
            }
        }
        return outList
    }
}
