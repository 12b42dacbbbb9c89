package com.ixlevio.reports.speed;

import com.ixlevio.chart.format.ChartBuilder;
import com.ixlevio.e0.reportfetch.ReportFetcher;
import com.ixlevio.e0.timelabels.SpeedRangeHelper;

import dagger.MembersInjector;

public final class SpeedReportFragmentInjector implements MembersInjector<SpeedReportHolder> {
    public static void injectTimeRange(SpeedReportHolder instance, ChartBuilder chartBuilder) {
        instance.chartBuilder = chartBuilder;
    }

    public static void injectHttpReportRequest(SpeedReportHolder instance, ReportFetcher httpReportRequest) {
        instance.httpReportRequest = httpReportRequest;
    }

    public static void injectReportUtil(SpeedReportHolder instance, SpeedRangeHelper reportUtil) {
        instance.reportUtil = reportUtil;
    }
}
