package com.ixlevio.landing.vehiclefragment.controller;

import android.content.Context;

import dagger.MembersInjector;

public final class VehicleFilterPresenter_MembersInjector implements MembersInjector<VehicleFilterPresenter> {
    public static void injectContext(VehicleFilterPresenter instance, Context context) {
        instance.context = context;
    }
}
