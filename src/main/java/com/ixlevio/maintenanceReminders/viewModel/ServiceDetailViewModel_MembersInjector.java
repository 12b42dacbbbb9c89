/*
 * Supplies a MaintenanceReminderViewModel2 with a MaintenanceRepository: injectMembers takes one
 * value from the provider and passes it to injectSession, which writes the
 * maintenanceReminderRepository field.
 */
package com.ixlevio.maintenanceReminders.viewModel;

import com.ixlevio.maintenance.repository.MaintenanceRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ServiceDetailViewModel_MembersInjector implements MembersInjector<MaintenanceReminderViewModel2> {
  private final Provider<MaintenanceRepository> maintenanceReminderRepositoryProvider;

  public ServiceDetailViewModel_MembersInjector(
      Provider<MaintenanceRepository> maintenanceReminderRepositoryProvider) {
    this.maintenanceReminderRepositoryProvider = maintenanceReminderRepositoryProvider;
  }

  @Override
  public void injectMembers(MaintenanceReminderViewModel2 instance) {
    injectSession(instance, maintenanceReminderRepositoryProvider.get());
  }

  /**
   * Usable without a provider when a repository is already built; the target field must be
   * reachable from this package.
   */
  public static void injectSession(MaintenanceReminderViewModel2 instance,
      MaintenanceRepository maintenanceReminderRepository) {
    instance.maintenanceReminderRepository = maintenanceReminderRepository;
  }
}
