package com.ixlevio.reports.controller;

import com.ixlevio.e0.reportfetch.ReportFetcher;

import dagger.MembersInjector;

public final class ReportFragmentControllerInjector implements MembersInjector<ReportFragmentController> {
    public static void injectHttpReportRequest(ReportFragmentController instance, ReportFetcher httpReportRequest) {
        instance.httpReportRequest = httpReportRequest;
    }
}
