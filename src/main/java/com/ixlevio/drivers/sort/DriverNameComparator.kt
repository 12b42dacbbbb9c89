/*
 * Orders DriverModel objects by name for the DriverNameSortType sorter. When both names begin with
 * digits, they compare by that leading number first; in every other case they compare as plain
 * strings. The comparator acts only when built with a DriverNameSortType. Any other sorter, or a
 * null model or name, makes the pair compare as equal.
 */
package com.ixlevio.drivers.sort

import com.ixlevio.common.base.BaseSorter
import com.ixlevio.drivers.model.base.DriverModel
import java.util.regex.Pattern

class DriverNameComparator(private val mSorterType: BaseSorter<*>) : Comparator<DriverModel> {
    /**
     * Compares names by their leading numbers when both names start with digits,
     * falling back to plain string comparison otherwise or when the numbers are equal.
     ***/
    private fun compareNames(
        str1: String,
        str2: String
    ): Int {
        var num1: Long
        var num2: Long
        val p = Pattern.compile("^\\d+")
        var m = p.matcher(str1)
        if (m.find()) {
            num1 = m.group().toLong()
        } else {
            return str1.compareTo(str2)
        }
        m = p.matcher(str2)
        if (m.find()) {
            num2 = m.group().toLong()
        } else {
            return str1.compareTo(str2)
        }
        // For "9 Alpha" against "10 Beta", 9 < 10 gives a negative result, although as text "9"
        // sorts after "1".
        val res = num1 compareTo num2
        return if (res != 0) res else str1.compareTo(str2)
    }

    override fun compare(o1: DriverModel?, o2: DriverModel?): Int {
        return when (mSorterType) {
            is DriverNameSortType -> {
                val str1 = o1?.name
                val str2 = o2?.name
                if (str1 == null || str2 == null) 0 else {
                    compareNames(str1, str2)
                }
            }
            else -> 0
        }
    }
}
