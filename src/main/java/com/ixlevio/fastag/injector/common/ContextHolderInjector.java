/*
 * Dagger members injector that gets a Context from its provider on each injectMembers call and
 * stores it in the CardDetailPagerAdapter's context field. The static injectContext does the same
 * write for an existing Context.
 */
package com.ixlevio.fastag.injector.common;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ContextHolderInjector implements MembersInjector<CardDetailPagerAdapter> {

    private final Provider<Context> contextProvider;

    public ContextHolderInjector(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public void injectMembers(CardDetailPagerAdapter instance) {
        injectContext(instance, contextProvider.get());
    }

    public static void injectContext(CardDetailPagerAdapter cardDetailPagerAdapter, Context context) {
        cardDetailPagerAdapter.context = context;
    }

}
