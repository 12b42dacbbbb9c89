/*
 * Update callback: posts the loader off and, on success, posts the data manager's current service
 * tasks; postValue allows any calling thread.
 */
package com.ixlevio.maintenanceReminders.viewModel

import com.ixlevio.maintenance.repository.MaintenanceReminderDataManager

internal class OnUpdatedCallback(private val viewModel: ServiceRecordActivityViewModel) : (Boolean) -> Unit {
    override fun invoke(statusCode: Boolean) {
        viewModel.showLoaderLiveData.postValue(false)
        if(statusCode){
            viewModel.serviceTasks.postValue(MaintenanceReminderDataManager.getInstance().getServiceTasks())
        }
    }
}
