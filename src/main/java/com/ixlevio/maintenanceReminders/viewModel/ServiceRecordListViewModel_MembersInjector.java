package com.ixlevio.maintenanceReminders.viewModel;

import com.ixlevio.maintenance.repository.MaintenanceRepository;

import dagger.MembersInjector;

public final class ServiceRecordListViewModel_MembersInjector implements MembersInjector<ServiceScheduleViewModel> {
  public static void injectSession(ServiceScheduleViewModel instance,
      MaintenanceRepository maintenanceReminderRepository) {
    instance.maintenanceReminderRepository = maintenanceReminderRepository;
  }
}
