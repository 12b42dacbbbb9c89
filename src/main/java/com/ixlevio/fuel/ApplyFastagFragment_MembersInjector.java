/*
 * Dagger member injection for ApplyFastagFragment, assigning the supplied IntentNavigator to its
 * helper field.
 */
package com.ixlevio.fuel;

import com.ixlevio.cache.IntentNavigator;

import dagger.MembersInjector;

public final class ApplyFastagFragment_MembersInjector implements MembersInjector<ApplyFastagFragment> {
    public static void injectRepository(ApplyFastagFragment instance, IntentNavigator helper) {
        instance.helper = helper;
    }
}
