package com.ixlevio.fuel;

import com.ixlevio.network.api.ApiService;

import f.b_2;

public final class FuelPresenter_MembersInjector implements b_2<ServiceHolder> {
    public static void injectRepository(ServiceHolder instance, ApiService service) {
        instance.service = service;
    }
}
