package com.ixlevio.fuel;

import com.ixlevio.cache.IntentNavigator;

import f.b_2;

public final class ApplyFastagFragment_MembersInjector implements b_2<ApplyFastagFragment> {
    public static void injectRepository(ApplyFastagFragment instance, IntentNavigator helper) {
        instance.helper = helper;
    }
}
