package com.ixlevio.reports.hourly;

import com.ixlevio.core.ui.GoogleMapHelper;
import com.ixlevio.e0.reportfetch.ReportFetcher;
import com.ixlevio.e0.timelabels.SpeedRangeHelper;

import dagger.MembersInjector;

public final class HourlyReportFragmentInjector implements MembersInjector<HourlyReportViewHolder> {
    public static void injectHttpReportRequest(HourlyReportViewHolder instance, ReportFetcher httpReportRequest) {
        instance.httpReportRequest = httpReportRequest;
    }

    public static void injectReportSettings(HourlyReportViewHolder instance, GoogleMapHelper mapUtils) {
        instance.mapUtils = mapUtils;
    }

    public static void injectReportUtil(HourlyReportViewHolder instance, SpeedRangeHelper reportUtil) {
        instance.reportUtil = reportUtil;
    }
}
