package com.ixlevio.maintenanceReminders.viewModel;

import com.ixlevio.maintenance.repository.MaintenanceRepository;

import dagger.MembersInjector;

public final class ServiceDetailViewModel_MembersInjector implements MembersInjector<MaintenanceReminderViewModel2> {
  public static void injectSession(MaintenanceReminderViewModel2 instance,
      MaintenanceRepository maintenanceReminderRepository) {
    instance.maintenanceReminderRepository = maintenanceReminderRepository;
  }
}
