/*
 * Dagger members injector for ReportIssueActivityViewModel that sets an issues repository right
 * away and preference storage lazily. The repository comes from its provider during injectMembers.
 * The PreferenceStore is wrapped in a Lazy, so its provider runs only when the view model first
 * calls get.
 */
package com.ixlevio.reportIssue.viewmodels;

import com.ixlevio.database.PreferenceStore;
import com.ixlevio.reportIssue.repository.ExistingIssuesRepository;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class ReportIssueActivityViewModelInjector implements MembersInjector<ReportIssueActivityViewModel> {
    private final Provider<ExistingIssuesRepository> issuesRepositoryProvider;
    private final Provider<PreferenceStore> sharedPrefProvider;

    public ReportIssueActivityViewModelInjector(
            Provider<ExistingIssuesRepository> issuesRepositoryProvider,
            Provider<PreferenceStore> sharedPrefProvider) {
        this.issuesRepositoryProvider = issuesRepositoryProvider;
        this.sharedPrefProvider = sharedPrefProvider;
    }

    @Override
    public void injectMembers(ReportIssueActivityViewModel instance) {
        // Eager: the repository provider is called during injection.
        injectIssuesRepository(instance, issuesRepositoryProvider.get());
        // DoubleCheck.lazy defers the provider call until the first get and caches that result for
        // this Lazy; a new Lazy is made per injection, so each view model has its own cache.
        injectSharedPref(instance, DoubleCheck.lazy(sharedPrefProvider));
    }

    public static void injectIssuesRepository(ReportIssueActivityViewModel instance, ExistingIssuesRepository issuesRepository) {
        instance.issuesRepository = issuesRepository;
    }

    /**
     * Stores the Lazy wrapper itself, so code using sharedPref has to call get to reach the
     * PreferenceStore.
     */
    public static void injectSharedPref(ReportIssueActivityViewModel instance, Lazy<PreferenceStore> sharedPref) {
        instance.sharedPref = sharedPref;
    }
}
