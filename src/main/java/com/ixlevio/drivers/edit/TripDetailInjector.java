package com.ixlevio.drivers.edit;

import com.ixlevio.drivers.data.DriversRepository;

import dagger.MembersInjector;

public final class TripDetailInjector implements MembersInjector<DriverFormController> {
    public static void injectProfileData(DriverFormController instance, DriversRepository httpApiService) {
        instance.httpApiService = httpApiService;
    }
}
