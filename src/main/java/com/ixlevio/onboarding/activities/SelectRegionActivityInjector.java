package com.ixlevio.onboarding.activities;

import com.ixlevio.cache.IntentNavigator;
import com.ixlevio.user.data.UserRepository;

import dagger.Lazy;
import dagger.MembersInjector;

public final class SelectRegionActivityInjector implements MembersInjector<SelectRegionActivity> {
    public static void injectSettings(SelectRegionActivity instance, IntentNavigator activityNavigator) {
        instance.activityNavigator = activityNavigator;
    }

    public static void injectUserProfileProvider(SelectRegionActivity instance, Lazy<UserRepository> userApiService) {
        instance.userApiService = userApiService;
    }
}
