package com.ixlevio.di.component.model;

import com.ixlevio.core.ui.GoogleMapHelper;

import f.b_2;

public final class RepositoryOwnerInjector implements b_2<MapController> {

    public static void injectRepository(MapController instance, GoogleMapHelper googleMapHelper) {
        instance.googleMapHelper = googleMapHelper;
    }
}
