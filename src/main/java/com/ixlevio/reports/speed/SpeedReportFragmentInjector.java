/*
 * Dagger members injector that fills three fields of a SpeedReportHolder: a ChartBuilder, a
 * ReportFetcher and a SpeedRangeHelper. Each injectMembers call takes one value from each
 * provider, in that order, and passes it to a matching static setter. The setters are independent
 * and public, so a single field can also be set without an injector.
 */
package com.ixlevio.reports.speed;

import com.ixlevio.chart.format.ChartBuilder;
import com.ixlevio.e0.reportfetch.ReportFetcher;
import com.ixlevio.e0.timelabels.SpeedRangeHelper;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SpeedReportFragmentInjector implements MembersInjector<SpeedReportHolder> {
    private final Provider<ChartBuilder> chartBuilderProvider;
    private final Provider<ReportFetcher> httpReportRequestProvider;
    private final Provider<SpeedRangeHelper> reportUtilProvider;

    public SpeedReportFragmentInjector(Provider<ChartBuilder> chartBuilderProvider,
            Provider<ReportFetcher> httpReportRequestProvider,
            Provider<SpeedRangeHelper> reportUtilProvider) {
        this.chartBuilderProvider = chartBuilderProvider;
        this.httpReportRequestProvider = httpReportRequestProvider;
        this.reportUtilProvider = reportUtilProvider;
    }

    @Override
    public void injectMembers(SpeedReportHolder instance) {
        // One get call per provider per injection; no value is kept in this injector, so later
        // injections ask the providers again.
        injectTimeRange(instance, chartBuilderProvider.get());
        injectHttpReportRequest(instance, httpReportRequestProvider.get());
        injectReportUtil(instance, reportUtilProvider.get());
    }

    /**
     * The ChartBuilder goes into the chartBuilder field, despite the setter's name.
     */
    public static void injectTimeRange(SpeedReportHolder instance, ChartBuilder chartBuilder) {
        instance.chartBuilder = chartBuilder;
    }

    /**
     * Replaces the holder's fetcher with the given one.
     */
    public static void injectHttpReportRequest(SpeedReportHolder instance, ReportFetcher httpReportRequest) {
        instance.httpReportRequest = httpReportRequest;
    }

    /**
     * Assigns the SpeedRangeHelper to reportUtil and overwrites any earlier value.
     */
    public static void injectReportUtil(SpeedReportHolder instance, SpeedRangeHelper reportUtil) {
        instance.reportUtil = reportUtil;
    }
}
