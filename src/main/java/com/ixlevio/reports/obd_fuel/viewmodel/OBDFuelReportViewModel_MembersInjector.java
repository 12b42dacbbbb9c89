/*
 * Dagger members injector that sets an OBDFuelReportViewModel's ReportFetcher and SpeedRangeHelper
 * from two providers. Besides the constructor, a static create method builds it. injectMembers
 * fetches both values and assigns them through static setters, which can also be called
 * individually.
 */
package com.ixlevio.reports.obd_fuel.viewmodel;

import com.ixlevio.e0.reportfetch.ReportFetcher;
import com.ixlevio.e0.timelabels.SpeedRangeHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OBDFuelReportViewModel_MembersInjector implements MembersInjector<OBDFuelReportViewModel> {
    private final Provider<ReportFetcher> httpReportRequestProvider;
    private final Provider<SpeedRangeHelper> reportUtilProvider;

    public OBDFuelReportViewModel_MembersInjector(Provider<ReportFetcher> httpReportRequestProvider, Provider<SpeedRangeHelper> reportUtilProvider) {
        this.httpReportRequestProvider = httpReportRequestProvider;
        this.reportUtilProvider = reportUtilProvider;
    }

    /**
     * Static factory that only calls the constructor with the same two providers, returning it as
     * the MembersInjector interface type.
     */
    public static MembersInjector<OBDFuelReportViewModel> create(Provider<ReportFetcher> httpReportRequestProvider, Provider<SpeedRangeHelper> reportUtilProvider) {
        return new OBDFuelReportViewModel_MembersInjector(httpReportRequestProvider, reportUtilProvider);
    }

    /**
     * Overwrites httpReportRequest with the argument; it can be used alone, for example to set
     * only this field.
     */
    public static void injectHttpReportRequest(OBDFuelReportViewModel instance, ReportFetcher httpReportRequest) {
        instance.httpReportRequest = httpReportRequest;
    }

    /**
     * Assigns the SpeedRangeHelper to reportUtil, replacing any earlier value.
     */
    public static void injectReportUtil(OBDFuelReportViewModel instance, SpeedRangeHelper reportUtil) {
        instance.reportUtil = reportUtil;
    }

    @Override
    public void injectMembers(OBDFuelReportViewModel instance) {
        // The fetcher provider is called before the helper provider; the assignments are
        // independent, so only the order of the provider calls depends on this.
        injectHttpReportRequest(instance, httpReportRequestProvider.get());
        injectReportUtil(instance, reportUtilProvider.get());
    }
}
