package com.ixlevio.driver.search;

import com.ixlevio.drivers.data.DriversRepository;

import dagger.MembersInjector;

public final class ProfileStatusInjector implements MembersInjector<DriverSearchPresenter> {
    public static void injectProfileData(DriverSearchPresenter instance, DriversRepository driversApiService) {
        instance.driversApiService = driversApiService;
    }
}
