/*
 * Sets PerformanceDynamicController's context field from a provider; injectMembers draws one value
 * per call and passes it to the static injectContext, and showCard later uses that context to
 * build the list's layout manager.
 */
package com.ixlevio.landing.dashboard.controller.dashboardcards;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PerformanceDynamicController_MembersInjector implements
        MembersInjector<PerformanceDynamicController> {
    private final Provider<Context> contextProvider;

    public PerformanceDynamicController_MembersInjector(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public void injectMembers(PerformanceDynamicController instance) {
        injectContext(instance, contextProvider.get());
    }

    public static void injectContext(PerformanceDynamicController instance, Context context) {
        // A direct assignment, so the context field must be visible to this package.
        instance.context = context;
    }
}
