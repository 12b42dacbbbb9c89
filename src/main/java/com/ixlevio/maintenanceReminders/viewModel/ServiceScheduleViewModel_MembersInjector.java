package com.ixlevio.maintenanceReminders.viewModel;

import com.ixlevio.database.PreferenceStore;
import com.ixlevio.maintenance.repository.MaintenanceRepository;

import dagger.Lazy;
import dagger.MembersInjector;

public final class ServiceScheduleViewModel_MembersInjector implements MembersInjector<ServiceRecordActivityViewModel2> {
  public static void injectSession(ServiceRecordActivityViewModel2 instance,
      MaintenanceRepository maintenanceReminderRepository) {
    instance.maintenanceReminderRepository = maintenanceReminderRepository;
  }

  public static void injectRepository(ServiceRecordActivityViewModel2 instance,
      Lazy<PreferenceStore> sharedPref) {
    instance.sharedPref = sharedPref;
  }
}
