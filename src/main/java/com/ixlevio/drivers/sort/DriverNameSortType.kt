/*
 * Supplies DriverNameComparator, passing itself so that the comparator's type check turns on name
 * ordering.
 */
package com.ixlevio.drivers.sort

import com.ixlevio.common.base.BaseSorter
import com.ixlevio.drivers.model.base.DriverModel

class DriverNameSortType : BaseSorter<DriverModel>() {
    override fun getComparator(): Comparator<DriverModel> {
        return DriverNameComparator(this)
    }
}
