/*
 * Injects two dependencies into a ServiceRecordActivityViewModel: the MaintenanceRepository is
 * taken from its provider at once, while the PreferenceStore is wrapped in a Dagger Lazy so it is
 * fetched only on first use. injectMembers runs the two static setters in turn; they write
 * separate fields and neither depends on the other having run.
 */
package com.ixlevio.maintenanceReminders.viewModel;

import com.ixlevio.database.PreferenceStore;
import com.ixlevio.maintenance.repository.MaintenanceRepository;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class ServiceRecordActivityViewModel_MembersInjector implements MembersInjector<ServiceRecordActivityViewModel> {
  private final Provider<MaintenanceRepository> maintenanceReminderRepositoryProvider;

  private final Provider<PreferenceStore> sharedPrefProvider;

  public ServiceRecordActivityViewModel_MembersInjector(
      Provider<MaintenanceRepository> maintenanceReminderRepositoryProvider,
      Provider<PreferenceStore> sharedPrefProvider) {
    this.maintenanceReminderRepositoryProvider = maintenanceReminderRepositoryProvider;
    this.sharedPrefProvider = sharedPrefProvider;
  }

  @Override
  public void injectMembers(ServiceRecordActivityViewModel instance) {
    injectSession(instance, maintenanceReminderRepositoryProvider.get());
    // DoubleCheck.lazy caches the first value it obtains, so later get() calls on the same Lazy
    // return that one instance.
    injectRepository(instance, DoubleCheck.lazy(sharedPrefProvider));
  }

  public static void injectSession(ServiceRecordActivityViewModel instance,
      MaintenanceRepository maintenanceReminderRepository) {
    instance.maintenanceReminderRepository = maintenanceReminderRepository;
  }

  public static void injectRepository(ServiceRecordActivityViewModel instance,
      Lazy<PreferenceStore> sharedPref) {
    instance.sharedPref = sharedPref;
  }
}
