package com.ixlevio.maintenanceReminders.viewModel

import com.ixlevio.maintenance.repository.MaintenanceReminderDataManager

internal class OnUpdatedCallback(private val viewModel: ServiceRecordActivityViewModel) : (Boolean) -> Unit {
    override fun invoke(statusCode: Boolean) {
        if(statusCode){
            viewModel.showLoaderLiveData.postValue(false)
            viewModel.serviceTasks.postValue(MaintenanceReminderDataManager.getInstance().getServiceTasks())
        }
    }
}
