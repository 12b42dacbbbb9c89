/*
 * Passes a vendor search query to the adapter, turning search mode on before setting it; a null
 * query changes nothing.
 */
package com.ixlevio.maintenanceReminders.fragments

import com.ixlevio.documents.adapters.DocumentSearchAdapter
import com.ixlevio.maintenanceReminders.models.VendorModel

internal class VendorSearchCallback(
    private val adapter: DocumentSearchAdapter<VendorModel>,
) : Function1<String?, Unit> {
    override fun invoke(p1: String?) {
        p1?.let {
            adapter.setSearchActive(true)
            adapter.setSearchQuery(it)
        }
    }
}
