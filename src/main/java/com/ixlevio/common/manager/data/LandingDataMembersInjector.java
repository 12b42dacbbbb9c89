/*
 * Dagger field injectors for SensorDataManager. One sets httpReportRequest to a ReportFetcher and
 * the other sets sensorsRepository to a SensorRepository. Because they write different fields,
 * their order does not matter.
 */
package com.ixlevio.common.manager.data;

import com.ixlevio.fuelcapacity.repository.SensorRepository;
import com.ixlevio.e0.reportfetch.ReportFetcher;

public final class LandingDataMembersInjector implements dagger.MembersInjector<SensorDataManager> {
  public static void injectDataModel(SensorDataManager instance, ReportFetcher httpReportRequest
      ) {
    instance.httpReportRequest = httpReportRequest;
  }

  public static void injectDataProvider(SensorDataManager instance,
      SensorRepository sensorsRepository) {
    instance.sensorsRepository = sensorsRepository;
  }
}
