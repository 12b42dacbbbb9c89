/*
 * Fills a ServiceRecordActivityViewModel2 with a MaintenanceRepository, resolved from its provider
 * during injectMembers, and a Lazy PreferenceStore whose provider is not called until the view
 * model first asks for it.
 */
package com.ixlevio.maintenanceReminders.viewModel;

import com.ixlevio.database.PreferenceStore;
import com.ixlevio.maintenance.repository.MaintenanceRepository;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class ServiceScheduleViewModel_MembersInjector implements MembersInjector<ServiceRecordActivityViewModel2> {
  private final Provider<MaintenanceRepository> maintenanceReminderRepositoryProvider;

  private final Provider<PreferenceStore> sharedPrefProvider;

  public ServiceScheduleViewModel_MembersInjector(
      Provider<MaintenanceRepository> maintenanceReminderRepositoryProvider,
      Provider<PreferenceStore> sharedPrefProvider) {
    this.maintenanceReminderRepositoryProvider = maintenanceReminderRepositoryProvider;
    this.sharedPrefProvider = sharedPrefProvider;
  }

  @Override
  public void injectMembers(ServiceRecordActivityViewModel2 instance) {
    injectSession(instance, maintenanceReminderRepositoryProvider.get());
    // A new Lazy is made per injectMembers call; within it DoubleCheck resolves the provider at
    // most once and returns that cached value afterwards.
    injectRepository(instance, DoubleCheck.lazy(sharedPrefProvider));
  }

  public static void injectSession(ServiceRecordActivityViewModel2 instance,
      MaintenanceRepository maintenanceReminderRepository) {
    instance.maintenanceReminderRepository = maintenanceReminderRepository;
  }

  /**
   * Stores the Lazy wrapper itself in sharedPref, not a PreferenceStore.
   */
  public static void injectRepository(ServiceRecordActivityViewModel2 instance,
      Lazy<PreferenceStore> sharedPref) {
    instance.sharedPref = sharedPref;
  }
}
