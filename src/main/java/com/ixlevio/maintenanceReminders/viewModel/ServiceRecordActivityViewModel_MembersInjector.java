package com.ixlevio.maintenanceReminders.viewModel;

import com.ixlevio.database.PreferenceStore;
import com.ixlevio.maintenance.repository.MaintenanceRepository;

import dagger.Lazy;
import dagger.MembersInjector;

public final class ServiceRecordActivityViewModel_MembersInjector implements MembersInjector<ServiceRecordActivityViewModel> {
  public static void injectSession(ServiceRecordActivityViewModel instance,
      MaintenanceRepository maintenanceReminderRepository) {
    instance.maintenanceReminderRepository = maintenanceReminderRepository;
  }

  public static void injectRepository(ServiceRecordActivityViewModel instance,
      Lazy<PreferenceStore> sharedPref) {
    instance.sharedPref = sharedPref;
  }
}
