package com.ixlevio.di.component.model;

import android.content.Context;

import f.b_2;

public final class ContextOwnerInjector implements b_2<ContextOwner> {
    public static void injectContext(ContextOwner instance, Context context) {
        instance.context = context;
    }
}
