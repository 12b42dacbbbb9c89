/*
 * Sets the repository field of a MaintenanceReminderViewModel from a provider each time
 * injectMembers runs, through the static injectSession.
 */
package com.ixlevio.maintenanceReminders.viewModel;

import com.ixlevio.maintenance.repository.MaintenanceRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ServiceListViewModel_MembersInjector implements MembersInjector<MaintenanceReminderViewModel> {
  private final Provider<MaintenanceRepository> repositoryProvider;

  public ServiceListViewModel_MembersInjector(Provider<MaintenanceRepository> repositoryProvider) {
    // Only stores the provider; nothing is resolved until injectMembers.
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(MaintenanceReminderViewModel instance) {
    injectSession(instance, repositoryProvider.get());
  }

  public static void injectSession(MaintenanceReminderViewModel instance,
      MaintenanceRepository repository) {
    // A later call replaces the earlier repository; no null check is made.
    instance.repository = repository;
  }
}
