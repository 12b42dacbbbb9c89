/*
 * Passes a vehicle search query to the adapter after turning search mode on; a null query leaves
 * the adapter untouched.
 */
package com.ixlevio.maintenanceReminders.fragments

import com.ixlevio.documents.adapters.DocumentSearchAdapter
import com.ixlevio.landing.vehiclefragment.model.Vehicle

internal class VehicleSearchCallback(
    private val adapter: DocumentSearchAdapter<Vehicle>,
) : Function1<String?, Unit> {

    override fun invoke(p1: String?) {
        p1?.let {
            adapter.setSearchActive(true)
            adapter.setSearchQuery(it)
        }
    }
}
