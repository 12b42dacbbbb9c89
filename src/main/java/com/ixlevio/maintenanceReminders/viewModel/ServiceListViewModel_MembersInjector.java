package com.ixlevio.maintenanceReminders.viewModel;

import com.ixlevio.maintenance.repository.MaintenanceRepository;

import dagger.MembersInjector;

public final class ServiceListViewModel_MembersInjector implements MembersInjector<MaintenanceReminderViewModel> {
  public static void injectSession(MaintenanceReminderViewModel instance,
      MaintenanceRepository repository) {
    instance.repository = repository;
  }
}
