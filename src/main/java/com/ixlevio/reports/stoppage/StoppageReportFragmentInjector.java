/*
 * Dagger members injector that fills three fields of a StoppageReport: a ReportFetcher, a
 * GoogleMapHelper and a SpeedRangeHelper. injectMembers asks each provider once per call, in the
 * order fetcher, map helper, speed-range helper, and assigns the results through separate static
 * setters. Each setter can also be called alone to set one field.
 */
package com.ixlevio.reports.stoppage;

import com.ixlevio.core.ui.GoogleMapHelper;
import com.ixlevio.e0.reportfetch.ReportFetcher;
import com.ixlevio.e0.timelabels.SpeedRangeHelper;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class StoppageReportFragmentInjector implements MembersInjector<StoppageReport> {
    private final Provider<ReportFetcher> httpReportRequestProvider;
    private final Provider<GoogleMapHelper> mapUtilsProvider;
    private final Provider<SpeedRangeHelper> reportUtilProvider;

    public StoppageReportFragmentInjector(Provider<ReportFetcher> httpReportRequestProvider,
            Provider<GoogleMapHelper> mapUtilsProvider, Provider<SpeedRangeHelper> reportUtilProvider) {
        this.httpReportRequestProvider = httpReportRequestProvider;
        this.mapUtilsProvider = mapUtilsProvider;
        this.reportUtilProvider = reportUtilProvider;
    }

    @Override
    public void injectMembers(StoppageReport instance) {
        // The three assignments are independent; the order only fixes when each provider's get
        // runs.
        injectHttpReportRequest(instance, httpReportRequestProvider.get());
        injectReportSettings(instance, mapUtilsProvider.get());
        injectReportUtil(instance, reportUtilProvider.get());
    }

    public static void injectHttpReportRequest(StoppageReport instance, ReportFetcher httpReportRequest) {
        instance.httpReportRequest = httpReportRequest;
    }

    /**
     * The GoogleMapHelper goes into the field named mapUtils, despite the setter's name.
     */
    public static void injectReportSettings(StoppageReport instance, GoogleMapHelper mapUtils) {
        instance.mapUtils = mapUtils;
    }

    /**
     * Assigns the SpeedRangeHelper to reportUtil, replacing any earlier value.
     */
    public static void injectReportUtil(StoppageReport instance, SpeedRangeHelper reportUtil) {
        instance.reportUtil = reportUtil;
    }
}
