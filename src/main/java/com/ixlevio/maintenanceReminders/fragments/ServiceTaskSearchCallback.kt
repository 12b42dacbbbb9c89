/*
 * Passes a service task search query to the adapter, turning search mode on first; a null query is
 * ignored and leaves the adapter unchanged.
 */
package com.ixlevio.maintenanceReminders.fragments

import com.ixlevio.documents.adapters.DocumentSearchAdapter
import com.ixlevio.maintenanceReminders.models.ServiceTask

internal class ServiceTaskSearchCallback(
    private val adapter: DocumentSearchAdapter<ServiceTask>,
) : Function1<String?, Unit> {
    override operator fun invoke(event: String?) {
        event?.let {
            adapter.setSearchActive(true)
            adapter.setSearchQuery(it)
        }
    }
}
