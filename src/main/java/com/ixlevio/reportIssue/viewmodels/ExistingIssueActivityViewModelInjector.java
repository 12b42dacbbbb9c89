package com.ixlevio.reportIssue.viewmodels;

import com.ixlevio.reportIssue.repository.ExistingIssuesRepository;

import dagger.MembersInjector;

public final class ExistingIssueActivityViewModelInjector implements MembersInjector<ExistingIssueActivityViewModel> {
    public static void injectIssuesRepository(ExistingIssueActivityViewModel instance, ExistingIssuesRepository issuesRepository) {
        instance.issuesRepository = issuesRepository;
    }
}
