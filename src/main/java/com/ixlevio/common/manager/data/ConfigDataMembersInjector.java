/*
 * Dagger field injector that sets a DriverDataManager's driversHttpApiService field to the given
 * DriversRepository.
 */
package com.ixlevio.common.manager.data;

import com.ixlevio.drivers.data.DriversRepository;

public final class ConfigDataMembersInjector implements dagger.MembersInjector<DriverDataManager> {
  public static void injectFields(DriverDataManager instance, DriversRepository driversHttpApiService) {
    instance.driversHttpApiService = driversHttpApiService;
  }
}
