/*
 * Gives a ServiceScheduleViewModel its MaintenanceRepository: each injectMembers call asks the
 * stored provider once and assigns the result through injectSession.
 */
package com.ixlevio.maintenanceReminders.viewModel;

import com.ixlevio.maintenance.repository.MaintenanceRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ServiceRecordListViewModel_MembersInjector implements MembersInjector<ServiceScheduleViewModel> {
  private final Provider<MaintenanceRepository> maintenanceReminderRepositoryProvider;

  public ServiceRecordListViewModel_MembersInjector(
      Provider<MaintenanceRepository> maintenanceReminderRepositoryProvider) {
    this.maintenanceReminderRepositoryProvider = maintenanceReminderRepositoryProvider;
  }

  @Override
  public void injectMembers(ServiceScheduleViewModel instance) {
    injectSession(instance, maintenanceReminderRepositoryProvider.get());
  }

  /**
   * Public and static so a ready repository can be set without this injector's provider; the field
   * written cannot be private.
   */
  public static void injectSession(ServiceScheduleViewModel instance,
      MaintenanceRepository maintenanceReminderRepository) {
    instance.maintenanceReminderRepository = maintenanceReminderRepository;
  }
}
