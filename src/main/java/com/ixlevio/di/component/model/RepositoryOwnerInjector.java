/*
 * Stores the given GoogleMapHelper in MapController's googleMapHelper field through a single
 * static method, with no null check.
 */
package com.ixlevio.di.component.model;

import com.ixlevio.core.ui.GoogleMapHelper;

import dagger.MembersInjector;

public final class RepositoryOwnerInjector implements MembersInjector<MapController> {

    public static void injectRepository(MapController instance, GoogleMapHelper googleMapHelper) {
        instance.googleMapHelper = googleMapHelper;
    }
}
