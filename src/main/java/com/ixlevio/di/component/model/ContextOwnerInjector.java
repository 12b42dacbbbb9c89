/*
 * Writes the given Context into a ContextOwner's context field through one static method, with no
 * checks.
 */
package com.ixlevio.di.component.model;

import android.content.Context;

import dagger.MembersInjector;

public final class ContextOwnerInjector implements MembersInjector<ContextOwner> {
    public static void injectContext(ContextOwner instance, Context context) {
        instance.context = context;
    }
}
