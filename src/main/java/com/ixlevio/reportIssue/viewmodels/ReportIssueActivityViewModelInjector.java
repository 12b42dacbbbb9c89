package com.ixlevio.reportIssue.viewmodels;

import com.ixlevio.database.PreferenceStore;
import com.ixlevio.reportIssue.repository.ExistingIssuesRepository;

import dagger.Lazy;
import dagger.MembersInjector;

public final class ReportIssueActivityViewModelInjector implements MembersInjector<ReportIssueActivityViewModel> {
    public static void injectIssuesRepository(ReportIssueActivityViewModel instance, ExistingIssuesRepository issuesRepository) {
        instance.issuesRepository = issuesRepository;
    }

    public static void injectSharedPref(ReportIssueActivityViewModel instance, Lazy<PreferenceStore> sharedPref) {
        instance.sharedPref = sharedPref;
    }
}
