/*
 * Dagger members injector that sets the httpReportRequest field of an InputPagerFragmentController
 * from a ReportFetcher provider.
 */
package com.ixlevio.reports.inputcard;

import com.ixlevio.e0.reportfetch.ReportFetcher;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class InputPagerFragmentControllerInjector implements MembersInjector<InputPagerFragmentController> {
    private final Provider<ReportFetcher> httpReportRequestProvider;

    public InputPagerFragmentControllerInjector(Provider<ReportFetcher> httpReportRequestProvider) {
        this.httpReportRequestProvider = httpReportRequestProvider;
    }

    @Override
    public void injectMembers(InputPagerFragmentController instance) {
        // Asks the provider once per controller injected; the injector itself keeps no fetcher
        // between calls.
        injectHttpReportRequest(instance, httpReportRequestProvider.get());
    }
    /**
     * Static setter that writes the fetcher directly and overwrites any earlier value; usable
     * without building an injector.
     */
    public static void injectHttpReportRequest(InputPagerFragmentController instance, ReportFetcher httpReportRequest) {
        instance.httpReportRequest = httpReportRequest;
    }
}
