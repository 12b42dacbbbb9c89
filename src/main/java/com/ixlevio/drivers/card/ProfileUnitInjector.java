package com.ixlevio.drivers.card;

import com.ixlevio.drivers.data.DriversRepository;

import dagger.MembersInjector;

public final class ProfileUnitInjector implements MembersInjector<DriverListHolder> {
    public static void injectProfileData(DriverListHolder instance, DriversRepository driversApiService) {
        instance.driversApiService = driversApiService;
    }
}
