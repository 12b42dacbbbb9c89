/*
 * Dagger members injector that sets the httpReportRequest field of a ReportFragmentController from
 * a ReportFetcher provider.
 */
package com.ixlevio.reports.controller;

import com.ixlevio.e0.reportfetch.ReportFetcher;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ReportFragmentControllerInjector implements MembersInjector<ReportFragmentController> {
    private final Provider<ReportFetcher> httpReportRequestProvider;

    public ReportFragmentControllerInjector(Provider<ReportFetcher> httpReportRequestProvider) {
        this.httpReportRequestProvider = httpReportRequestProvider;
    }

    @Override
    public void injectMembers(ReportFragmentController instance) {
        // A ReportFetcher is taken from the provider on each call; none is kept in this injector.
        injectHttpReportRequest(instance, httpReportRequestProvider.get());
    }
    /**
     * Static setter that writes the fetcher directly and replaces any earlier value; usable
     * without an injector instance.
     */
    public static void injectHttpReportRequest(ReportFragmentController instance, ReportFetcher httpReportRequest) {
        instance.httpReportRequest = httpReportRequest;
    }
}
