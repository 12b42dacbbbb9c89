package com.ixlevio.permissions;

import com.ixlevio.accesscontrol.repository.PermissionsRepository;

import dagger.MembersInjector;

public final class ShareFieldInjector implements MembersInjector<PermissionsManager> {

    public static void injectTarget(PermissionsManager permissionsManager, PermissionsRepository permissionsRepository) {
        permissionsManager.permissionsRepository = permissionsRepository;
    }

}
