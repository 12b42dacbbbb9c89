/*
 * Writes the ApiService into a ServiceHolder's service field for Dagger member injection; no other
 * field is set.
 */
package com.ixlevio.fuel;

import com.ixlevio.network.api.ApiService;

import dagger.MembersInjector;

public final class FuelPresenter_MembersInjector implements MembersInjector<ServiceHolder> {
    public static void injectRepository(ServiceHolder instance, ApiService service) {
        instance.service = service;
    }
}
