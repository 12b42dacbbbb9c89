/*
 * Dagger members injector that fills three fields of an HourlyReportViewHolder: a ReportFetcher, a
 * GoogleMapHelper and a SpeedRangeHelper. injectMembers takes one value from each provider per
 * call, in the order fetcher, map helper, speed-range helper, and hands each to its own static
 * setter. The setters are independent, so any one field can also be set on its own.
 */
package com.ixlevio.reports.hourly;

import com.ixlevio.core.ui.GoogleMapHelper;
import com.ixlevio.e0.reportfetch.ReportFetcher;
import com.ixlevio.e0.timelabels.SpeedRangeHelper;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HourlyReportFragmentInjector implements MembersInjector<HourlyReportViewHolder> {
    private final Provider<ReportFetcher> httpReportRequestProvider;
    private final Provider<GoogleMapHelper> mapUtilsProvider;
    private final Provider<SpeedRangeHelper> reportUtilProvider;

    public HourlyReportFragmentInjector(Provider<ReportFetcher> httpReportRequestProvider,
            Provider<GoogleMapHelper> mapUtilsProvider, Provider<SpeedRangeHelper> reportUtilProvider) {
        this.httpReportRequestProvider = httpReportRequestProvider;
        this.mapUtilsProvider = mapUtilsProvider;
        this.reportUtilProvider = reportUtilProvider;
    }

    @Override
    public void injectMembers(HourlyReportViewHolder instance) {
        // The three assignments do not depend on each other; the order only fixes the order in
        // which the providers are called.
        injectHttpReportRequest(instance, httpReportRequestProvider.get());
        injectReportSettings(instance, mapUtilsProvider.get());
        injectReportUtil(instance, reportUtilProvider.get());
    }
    public static void injectHttpReportRequest(HourlyReportViewHolder instance, ReportFetcher httpReportRequest) {
        instance.httpReportRequest = httpReportRequest;
    }

    /**
     * The GoogleMapHelper goes into the field named mapUtils, despite the setter's name.
     */
    public static void injectReportSettings(HourlyReportViewHolder instance, GoogleMapHelper mapUtils) {
        instance.mapUtils = mapUtils;
    }

    /**
     * Assigns the SpeedRangeHelper to reportUtil and replaces any earlier value.
     */
    public static void injectReportUtil(HourlyReportViewHolder instance, SpeedRangeHelper reportUtil) {
        instance.reportUtil = reportUtil;
    }
}
