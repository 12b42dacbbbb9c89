/*
 * Dagger members injector that sets the package-visible context field of a VehicleFilterPresenter.
 * injectMembers fetches a Context from the provider on each call, and the static injectContext
 * sets the field directly without a provider.
 */
package com.ixlevio.landing.vehiclefragment.controller;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class VehicleFilterPresenter_MembersInjector implements MembersInjector<VehicleFilterPresenter> {
    private final Provider<Context> contextProvider;

    public VehicleFilterPresenter_MembersInjector(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public void injectMembers(VehicleFilterPresenter instance) {
        injectContext(instance, contextProvider.get());
    }

    public static void injectContext(VehicleFilterPresenter instance, Context context) {
        instance.context = context;
    }
}
