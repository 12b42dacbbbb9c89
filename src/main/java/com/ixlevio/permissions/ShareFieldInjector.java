/*
 * Dagger members injector for PermissionsManager. Each injectMembers call takes a
 * PermissionsRepository from the provider and passes it to injectTarget.
 */
package com.ixlevio.permissions;

import com.ixlevio.accesscontrol.repository.PermissionsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareFieldInjector implements MembersInjector<PermissionsManager> {

    private final Provider<PermissionsRepository> permissionsRepositoryProvider;

    public ShareFieldInjector(Provider<PermissionsRepository> permissionsRepositoryProvider) {
        this.permissionsRepositoryProvider = permissionsRepositoryProvider;
    }

    @Override
    public void injectMembers(PermissionsManager instance) {
        injectTarget(instance, permissionsRepositoryProvider.get());
    }

    /**
     * This writes the permissionsRepository field directly, so that field must be visible to this
     * package. Calling it again simply replaces the earlier repository.
     */
    public static void injectTarget(PermissionsManager permissionsManager, PermissionsRepository permissionsRepository) {
        permissionsManager.permissionsRepository = permissionsRepository;
    }

}
