package com.ixlevio.reports.input;

import com.ixlevio.chart.format.ChartBuilder;
import com.ixlevio.e0.reportfetch.ReportFetcher;

import dagger.MembersInjector;

public final class InputReportFragmentControllerInjector implements MembersInjector<InputReportFragmentController> {
    public static void injectTimeRange(InputReportFragmentController instance, ChartBuilder chartsBuilder) {
        instance.chartsBuilder = chartsBuilder;
    }

    public static void injectHttpReportRequest(InputReportFragmentController instance, ReportFetcher httpReportRequest) {
        instance.httpReportRequest = httpReportRequest;
    }

    public static void injectInputReportTemplate(InputReportFragmentController instance, InputReportProcessor inputReportUtil) {
        instance.inputReportUtil = inputReportUtil;
    }
}
