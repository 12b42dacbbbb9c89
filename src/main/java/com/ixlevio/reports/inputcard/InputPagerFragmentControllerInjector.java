package com.ixlevio.reports.inputcard;

import com.ixlevio.e0.reportfetch.ReportFetcher;

import dagger.MembersInjector;

public final class InputPagerFragmentControllerInjector implements MembersInjector<InputPagerFragmentController> {
    public static void injectHttpReportRequest(InputPagerFragmentController instance, ReportFetcher httpReportRequest) {
        instance.httpReportRequest = httpReportRequest;
    }
}
