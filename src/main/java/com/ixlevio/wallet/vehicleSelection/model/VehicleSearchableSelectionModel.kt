/*
 * One selectable vehicle number that search filters match by case-insensitive prefix through
 * doesSearchPresent, with a selection flag.
 */
package com.ixlevio.wallet.vehicleSelection.model

import com.ixlevio.common.base.SearchStateProvider
import com.ixlevio.core.helper.lowerCaseLocale

data class VehicleSearchableSelectionModel(
    var vehicleNumber: String? = null,
    var isSelected: Boolean? = false,
) : SearchStateProvider {
    /**
     * A null vehicleNumber never matches; a null filter becomes "", which every non-null number
     * starts with. For example, "KA01AB" with filter "ka0" matches, and with "01" it does not.
     */
    override fun doesSearchPresent(filter: String?): Boolean =
        vehicleNumber?.lowerCaseLocale()?.startsWith(filter?.lowerCaseLocale()
            ?.subSequence(0, filter.length) ?: "", true) ?: false
}
