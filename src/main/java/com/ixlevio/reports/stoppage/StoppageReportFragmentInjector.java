package com.ixlevio.reports.stoppage;

import com.ixlevio.core.ui.GoogleMapHelper;
import com.ixlevio.e0.reportfetch.ReportFetcher;
import com.ixlevio.e0.timelabels.SpeedRangeHelper;

import dagger.MembersInjector;

public final class StoppageReportFragmentInjector implements MembersInjector<StoppageReport> {
    public static void injectHttpReportRequest(StoppageReport instance, ReportFetcher httpReportRequest) {
        instance.httpReportRequest = httpReportRequest;
    }

    public static void injectReportSettings(StoppageReport instance, GoogleMapHelper mapUtils) {
        instance.mapUtils = mapUtils;
    }

    public static void injectReportUtil(StoppageReport instance, SpeedRangeHelper reportUtil) {
        instance.reportUtil = reportUtil;
    }
}
