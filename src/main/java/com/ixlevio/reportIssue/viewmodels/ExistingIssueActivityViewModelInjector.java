/*
 * Dagger members injector that sets the issuesRepository field of an
 * ExistingIssueActivityViewModel from an ExistingIssuesRepository provider.
 */
package com.ixlevio.reportIssue.viewmodels;

import com.ixlevio.reportIssue.repository.ExistingIssuesRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ExistingIssueActivityViewModelInjector implements MembersInjector<ExistingIssueActivityViewModel> {
    private final Provider<ExistingIssuesRepository> issuesRepositoryProvider;

    public ExistingIssueActivityViewModelInjector(Provider<ExistingIssuesRepository> issuesRepositoryProvider) {
        this.issuesRepositoryProvider = issuesRepositoryProvider;
    }

    @Override
    public void injectMembers(ExistingIssueActivityViewModel instance) {
        // The repository is fetched from the provider on each call, so every view model injected
        // asks the provider again.
        injectIssuesRepository(instance, issuesRepositoryProvider.get());
    }

    /**
     * Static setter that assigns the repository directly and replaces any earlier value; it can be
     * called without an injector instance, for example to give a view model a specific repository.
     */
    public static void injectIssuesRepository(ExistingIssueActivityViewModel instance, ExistingIssuesRepository issuesRepository) {
        instance.issuesRepository = issuesRepository;
    }
}
