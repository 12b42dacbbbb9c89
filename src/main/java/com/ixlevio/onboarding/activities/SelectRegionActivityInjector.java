/*
 * Fills the two fields of a SelectRegionActivity. The navigator is fetched from its provider at
 * once, while the user repository is wrapped in a Dagger Lazy so it is resolved only when first
 * asked for. Either static setter can also be called on its own.
 */
package com.ixlevio.onboarding.activities;

import com.ixlevio.cache.IntentNavigator;
import com.ixlevio.user.data.UserRepository;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class SelectRegionActivityInjector implements MembersInjector<SelectRegionActivity> {
    private final Provider<IntentNavigator> activityNavigatorProvider;
    private final Provider<UserRepository> userApiServiceProvider;

    public SelectRegionActivityInjector(Provider<IntentNavigator> activityNavigatorProvider,
            Provider<UserRepository> userApiServiceProvider) {
        this.activityNavigatorProvider = activityNavigatorProvider;
        this.userApiServiceProvider = userApiServiceProvider;
    }

    @Override
    public void injectMembers(SelectRegionActivity instance) {
        injectSettings(instance, activityNavigatorProvider.get());
        // DoubleCheck.lazy caches the first get() result, so the repository provider is called at
        // most once per injection, and not at all if the activity never calls get().
        injectUserProfileProvider(instance, DoubleCheck.lazy(userApiServiceProvider));
    }

    public static void injectSettings(SelectRegionActivity instance, IntentNavigator activityNavigator) {
        instance.activityNavigator = activityNavigator;
    }

    /**
     * Stores the Lazy wrapper itself, not a repository; the activity obtains the repository by
     * calling get() on it.
     */
    public static void injectUserProfileProvider(SelectRegionActivity instance, Lazy<UserRepository> userApiService) {
        instance.userHttpApiService = userApiService;
    }
}
