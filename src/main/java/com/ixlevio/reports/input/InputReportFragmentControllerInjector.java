/*
 * Dagger members injector that fills three fields of an InputReportFragmentController: a
 * ChartBuilder, a ReportFetcher and an InputReportProcessor. Each injectMembers call asks every
 * provider once, in the order chart builder, fetcher, processor, and passes the values to separate
 * static setters. Those setters can also be used alone to set a single field without an injector
 * instance.
 */
package com.ixlevio.reports.input;

import com.ixlevio.chart.format.ChartBuilder;
import com.ixlevio.e0.reportfetch.ReportFetcher;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class InputReportFragmentControllerInjector implements MembersInjector<InputReportFragmentController> {
    private final Provider<ChartBuilder> chartsBuilderProvider;
    private final Provider<ReportFetcher> httpReportRequestProvider;
    private final Provider<InputReportProcessor> inputReportUtilProvider;

    public InputReportFragmentControllerInjector(Provider<ChartBuilder> chartsBuilderProvider,
            Provider<ReportFetcher> httpReportRequestProvider,
            Provider<InputReportProcessor> inputReportUtilProvider) {
        this.chartsBuilderProvider = chartsBuilderProvider;
        this.httpReportRequestProvider = httpReportRequestProvider;
        this.inputReportUtilProvider = inputReportUtilProvider;
    }

    @Override
    public void injectMembers(InputReportFragmentController instance) {
        // Each provider is called once here; the three assignments are independent, so reordering
        // them only changes the order of the provider calls.
        injectTimeRange(instance, chartsBuilderProvider.get());
        injectHttpReportRequest(instance, httpReportRequestProvider.get());
        injectInputReportTemplate(instance, inputReportUtilProvider.get());
    }

    /**
     * The ChartBuilder is stored in the field named chartsBuilder, despite the setter's name.
     */
    public static void injectTimeRange(InputReportFragmentController instance, ChartBuilder chartsBuilder) {
        instance.chartsBuilder = chartsBuilder;
    }

    /**
     * Replaces any fetcher already in the field with the one passed in.
     */
    public static void injectHttpReportRequest(InputReportFragmentController instance, ReportFetcher httpReportRequest) {
        instance.httpReportRequest = httpReportRequest;
    }

    /**
     * Stores the InputReportProcessor in the field named inputReportUtil.
     */
    public static void injectInputReportTemplate(InputReportFragmentController instance, InputReportProcessor inputReportUtil) {
        instance.inputReportUtil = inputReportUtil;
    }
}
