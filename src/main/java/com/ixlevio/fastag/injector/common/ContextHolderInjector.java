package com.ixlevio.fastag.injector.common;

import android.content.Context;

import dagger.MembersInjector;

public final class ContextHolderInjector implements MembersInjector<CardDetailPagerAdapter> {

    public static void injectContext(CardDetailPagerAdapter cardDetailPagerAdapter, Context context) {
        cardDetailPagerAdapter.context = context;
    }

}
